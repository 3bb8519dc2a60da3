package branobex.service.applicationdefinition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.connector.DefaultApplicationFactory;
import branobex.connector.DefaultLogicalConnector;
import branobex.integration.RequestResult;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.IdentitySelector;
import branobex.object.PasswordPolicy;
import branobex.object.PasswordPolicyHolder;
import branobex.object.QueryOptions;
import branobex.service.ApplicationSchemaDTO;
import branobex.service.BaseListService;
import branobex.service.DataDTO;
import branobex.service.PasswordPolicyDTO;
import branobex.tools.ErrorModel;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.JsonHelper;
import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;
import branobex.web.extjs.GridField;
import branobex.web.extjs.GridResponseMetaData;

public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext>
        implements ApplicationDefinitionService {
    private static final Log log = LogFactory.getLog(ApplicationDefinitionServiceImpl.class);
    private ApplicationDefinitionDAO applicationDefinitionDAO;

    /**
     * Resolves the holder and policy for one payload entry; the pair is only added to holdersToAdd
     * when both resolve, and every failure is recorded in errors instead of thrown.
     */
    private void validateHolderAndPolicy(Map<String, Object> policyHolder, Application application, PasswordPolicyDTO
            passwordPolicy, List<PasswordPolicy> passwordPolicyListFromDB, List<String> updateHolderIdList, List<String>
                                                 policyIdList, List<String> policyNameList, List<PasswordPolicyHolder> holdersToAdd, List<ErrorModel> errors)
            throws GeneralException {
        PasswordPolicyHolder holder = getHolder(policyHolder, updateHolderIdList, application, errors);
        // An empty id makes getPolicy return a new, unsaved PasswordPolicy rather than look one
        // up.
        String policyId = Util.isNullOrEmpty(passwordPolicy.getId()) ? "" : passwordPolicy.getId();
        final PasswordPolicy policy = getPolicy(policyId, passwordPolicyListFromDB, errors);

        if (holder != null && policy != null) {
            // Name falls back from the payload to the stored policy name, then to "", so later
            // checks never see null.
            String policyName = Util.isNullOrEmpty(passwordPolicy.getName()) ?
                    Util.isNullOrEmpty(policy.getName()) ? "" : policy.getName() : passwordPolicy.getName();
            // Description falls back to the stored one only; it may still be null.
            String policyDesc = Util.isNullOrEmpty(passwordPolicy.getDescription()) ? policy.getDescription() :
                    passwordPolicy.getDescription();
            validateDuplicatePolicyIdAndName(policyIdList, policyNameList, errors, policyName, policy, policyId);
            // Validation and building always get a non-null map, even when the payload omits
            // constraints.
            Map constraints = passwordPolicy.getConstraints() == null ? Collections.emptyMap() : passwordPolicy.getConstraints();
            validateNameAndConstraints(policyName, constraints, errors);
            buildAndSavePasswordPolicy(policy, policyName, policyDesc, constraints);
            IdentitySelector selector = null;
            Map identitySelector = (Map) policyHolder.get("identitySelector");
            if (identitySelector != null) {
                selector = getIdentitySelectorData(identitySelector, errors);
            }
            holder.setPolicy(policy);
            holder.setSelector(selector);
            holdersToAdd.add(holder);
        }
    }

    /**
     * Ids and names are compared lowercased, so "Basic" and "basic" count as duplicates across
     * entries in one request.
     */
    private void validateDuplicatePolicyIdAndName(List<String> policyIdList, List<String> policyNameList,
                                                  List<ErrorModel> errors, String policyName, PasswordPolicy policy, String policyId) {
        // An empty id is never added to policyIdList, so entries creating new policies are never
        // flagged here.
        if (policyIdList.contains(policyId.toLowerCase()) ) {
            errors.add(new ErrorModel("passwordPolicy", Util.getLocalizedMessage(
                    listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                    .apply(new Message(Message.Type.Error, "error_message_already_exists")),
                    new Message("title_app_password_policy_config").getKey()));
        }

        // Keeping a policy's current name is not a duplicate; the check only applies when the name
        // changes (compared case-sensitively).
        if (!policyName.equals(policy.getName()) && policyNameList.contains(policyName.toLowerCase())) {
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(
                    listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                    .apply(new Message(Message.Type.Error, "error_message_already_exists")),
                    new Message("title_app_password_policy_config").getKey()));
        }

        // Recorded after the checks, so the first use of an id or name passes and only later
        // repeats are flagged.
        if (Util.isNotNullOrEmpty(policyId)) {
            policyIdList.add(policyId.toLowerCase());
        }
        if (Util.isNotNullOrEmpty(policyName)) {
            policyNameList.add(policyName.toLowerCase());
        }
    }

    private void validateNameAndConstraints(String policyName, Map<String, Object> constraints, List<ErrorModel> errors) {
        List<Message> messageList = ApplicationDefinitionUtil.getPolicyValidationMessages(policyName, constraints,
                null, "api");
        if (!messageList.isEmpty()) {
            for (Message message : messageList) {
                // These two keys are reported against the "name" field; every other message goes
                // to "constraints".
                boolean isErrorForName = "error_message_required".equals(message.getKey()) ||
                        "err_invalid_password_policy_name".equals(message.getKey());
                errors.add(new ErrorModel(isErrorForName ? "name" : "constraints", Util.getLocalizedMessage(
                        listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(message),
                        new Message("title_app_password_policy_config").getKey(), isErrorForName));
            }
        }
    }

    /**
     * No policyHolderId means a new, empty holder. A given id that matches none of the
     * application's holders yields null and an error.
     */
    private PasswordPolicyHolder getHolder(Map<String, Object> policyHolder, List<String> updateHolderIdList, Application
            application, List<ErrorModel> errors) {
        String holderId = policyHolder.get("policyHolderId") == null ? null : policyHolder.get("policyHolderId")
                .toString();
        PasswordPolicyHolder holder = new PasswordPolicyHolder();
        if (Util.isNotNullOrEmpty(holderId)) {
            // The id is recorded even when no matching holder is found.
            updateHolderIdList.add(holderId);
            holder = Util.safeStream(application.getPasswordPolicies()).filter(pph -> pph.getId().equals(holderId))
                    .findFirst().orElse(null);
        }
        if (holder == null) {
            errors.add(new ErrorModel("passwordPolicyHolder", Util.getLocalizedMessage(
                    listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                    .apply(new Message(Message.Type.Error, "invalid_holder_id")),
                    new Message("title_app_password_policy_config").getKey()));
        }
        return holder;
    }


    /**
     * An empty id yields a new policy; a non-empty id not in passwordPolicyListFromDB yields null
     * and an error.
     */
    private PasswordPolicy getPolicy(String policyId, List<PasswordPolicy> passwordPolicyListFromDB,
                                     List<ErrorModel> errors) {
        PasswordPolicy policy = new PasswordPolicy();
        if (Util.isNotNullOrEmpty(policyId)) {
            policy = Util.safeStream(passwordPolicyListFromDB).filter(pp -> pp.getId().equals(policyId)).findFirst()
                    .orElse(null);
        }
        if (policy == null) {
            errors.add(new ErrorModel("passwordPolicy", Util.getLocalizedMessage(
                    listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                    .apply(new Message(Message.Type.Error, "invalid_policy_id")),
                    new Message("title_app_password_policy_config").getKey()));
        }
        return policy;
    }

    @Override
    public PasswordPolicyDTO getPasswordPolicy(String policyId) throws GeneralException {
        QueryOptions qo = new QueryOptions();
        qo.setDistinct(true);
        // The last DTO argument is true when the policy appears among the ids in this distinct
        // set.
        Set usedPolicyIds = ApplicationDefinitionUtil.getUsedPolicyIds(qo, context);
        PasswordPolicy passwordPolicy = getPasswordPolicyByPolicyId(policyId);
        return new PasswordPolicyDTO(passwordPolicy.getId(), passwordPolicy.getName(),
                passwordPolicy.getDescription(),
                passwordPolicy.getPasswordConstraints(), usedPolicyIds.contains(policyId));
    }

    @Override
    public DataDTO getAppSettings(String appId, String appType) throws GeneralException, IOException {
        // Look up the template by the existing application's type, then its template name, then logical tiers
        if (Util.isNotNullOrEmpty(appId)) {
            Application application = applicationDefinitionDAO.getApplicationById(appId);
            if (application != null) {
                Application app = DefaultApplicationFactory.getTemplateByType(application.getType());
                if (app != null) {
                    return new DataDTO(getSettingsJson(app.getSettings()));
                }
                app = DefaultApplicationFactory.getTemplateByName(application.getTemplateApplication());
                if (app != null) {
                    return new DataDTO(getSettingsJson(app.getSettings()));
                }
                if (application.isLogical() && DefaultLogicalConnector.class.getName().equals(
                        application.getConnector())) {
                    String filePath = ".../CompositeTiers.xml";

                    return new DataDTO(JsonHelper.fromXmlFileToJson(filePath));
                }
            }
        }
        // Also reached when appId matches no application or no template, so appType acts as a
        // fallback.
        if (Util.isNotNullOrEmpty(appType)) {
            Application application = DefaultApplicationFactory.getTemplateByType(appType);
            if (application != null) {
                return new DataDTO(getSettingsJson(application.getSettings()));
            }
        }
        throw new ObjectNotFoundException(new Message("settings not found"));
    }

    @Override
    public RequestResult getPreviewResponse(Map<String, Object> previewData, String appId, String appType)
            throws GeneralException {
        List<ErrorModel> errors = new ArrayList<>();
        // All missing fields are gathered first and reported together in one exception.
        validatePreviewData(previewData, errors, appId, appType);
        if (!Util.isEmpty(errors)) {
            throw new InvalidParameterException(errors);
        }

        RequestResult result = null;
        GridResponseMetaData gridMeta = new GridResponseMetaData();
        // Every preview response carries an "id" grid field, including the error response.
        gridMeta.addField(new GridField("id"));
        try {
            Application app = new Application();
            Attributes existingAttributes = null;
            Map existingSchemaConfigData = new HashMap<>();
            String xmlString = null;
            if (Util.isNotNullOrEmpty(appId)) {
                app = applicationDefinitionDAO.getApplicationById(appId);
                if (app == null) {
                    throw new ObjectNotFoundException(Application.class, appId);
                }
                // Captured before the payload attributes replace them at setAttributes, so secret
                // fields still sent as dummy values can be restored from the stored ones.
                existingAttributes = app.getAttributes();
                getExistingSchemaConfigData(app, existingSchemaConfigData);
            }
            // Only a new application takes its type from appType; an existing one keeps its stored
            // type.
            if (Util.isNullOrEmpty(appId)) {
                app.setType(appType);
            }
            // Computed before the payload attributes are applied.
            xmlString = ApplicationDefinitionUtil.fetchXMLString(app);
            // Safe to dereference: validatePreviewData rejects a missing objectType, name, schemas
            // or attributes.
            String objectType = previewData.get("objectType").toString();
            Attributes applicationSchemaListFromPayload = null;
            Attributes attributes = JsonHelper.fromJson(Attributes.class, JsonHelper.toJson(previewData.
                    get("attributes")));
            // For this type, schemaAttributes are taken out of the application attributes and
            // passed separately to the schema mapping.
            if ("File Access Manager".equals(app.getType()) && attributes.containsKey("schemaAttributes")) {
                applicationSchemaListFromPayload = JsonHelper.fromJson(Attributes.class, JsonHelper.toJson(attributes.
                        remove("schemaAttributes")));
            }
            app.setAttributes(attributes);
            ApplicationSchemaDTO schemaRequest = JsonHelper.fromJson(ApplicationSchemaDTO.class,
                    JsonHelper.toJson(previewData.get("schemas")));
            listServiceContext.mapSchemaTabData(schemaRequest, app, applicationSchemaListFromPayload);
            // Only new applications get the miscellaneous defaults.
            if(Util.isNullOrEmpty(appId)) {
                setMiscellaneousData(app);
            }
            // Types without a form path are dynamic apps and handle their secrets differently
            if (Util.isNullOrEmpty(getFormPath(app.getType()))) {
                replaceAndEncryptDummySecretFieldWithOriginalDynamicApp(app, existingAttributes);

            } else {
                replaceDummyValuesInSecretPathsWithOriginal(app, xmlString, existingAttributes,
                        existingSchemaConfigData);
            }
            result = ApplicationDefinitionUtil.getPreviewResponse(app, previewData.get("name").toString(),
                    objectType, gridMeta, listServiceContext.getLocale(), listServiceContext.getUserTimeZone());
        } catch (ObjectNotFoundException e) {
            throw new ObjectNotFoundException(Application.class, appId);
        } catch (Throwable e) {
            log.error(e);
            result = ApplicationDefinitionUtil.getPreviewErrorResponse(e, gridMeta, listServiceContext.getLocale(),
                    listServiceContext.getUserTimeZone());
        }
        return result;
    }

    /**
     * A null or empty payload reports all five required-field errors at once.
     */
    private void validatePreviewData(Map<String, Object> previewData, List<ErrorModel> errors, String appId, String
            appType) {
        if (!Util.isEmpty(previewData)) {
            if (Util.isNullOrEmpty(appId) && Util.isNullOrEmpty(appType)) {
                setAppIdAppTypeRequiredError(errors);
            }
            if (previewData.get("name") == null) {
                setNameRequiredError(errors);
            }
            if (previewData.get("objectType") == null) {
                setObjectTypeRequiredError(errors);
            }
            if (previewData.get("schemas") == null) {
                setSchemasRequiredError(errors);
            }
            if (previewData.get("attributes") == null) {
                setAttributesRequiredError(errors);
            }
        } else {
            setAppIdAppTypeRequiredError(errors);
            setNameRequiredError(errors);
            setObjectTypeRequiredError(errors);
            setSchemasRequiredError(errors);
            setAttributesRequiredError(errors);
        }
    }

}
