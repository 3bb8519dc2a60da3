package branobex.service.applicationdefinition;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.api.FullTextifier;
import branobex.api.Localizer;
import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.Schema;
import branobex.server.ResultScoper;
import branobex.service.ApplicationActivityDataSourcesDTO;
import branobex.service.ApplicationConfigurationDTO;
import branobex.service.ApplicationCorrelationDTO;
import branobex.service.ApplicationDetailsDTO;
import branobex.service.ApplicationExtendedAttributesDTO;
import branobex.service.ApplicationModelDTO;
import branobex.service.ApplicationPasswordPolicyDTO;
import branobex.service.ApplicationPreferences;
import branobex.service.ApplicationRulesDTO;
import branobex.service.ApplicationUnstructuredTargetsDTO;
import branobex.service.BaseListService;
import branobex.service.ScorecardDTO;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;

/**
 * Implementation class of {@link ApplicationDefinitionService}.
 */
public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext> implements ApplicationDefinitionService {

    private static final Log log = LogFactory.getLog(ApplicationDefinitionServiceImpl.class);

    private ApplicationDefinitionDAO applicationDefinitionDAO;

    @Override
    public ListResult getAuthoritativeApps(QueryOptions queryOptions, BranoBexContext context, Identity loggedinUser) throws GeneralException {

        ResultScoper scoper = new ResultScoper(context, loggedinUser, queryOptions);
        List<ApplicationDefinitionResponseDTO> applicationDefinitions = new ArrayList<>();
        // When the scoper reports no visible results, the DAO is not queried and an empty list
        // with a total of 0 is returned.
        if (scoper.isReturnAnyResults()) {
            FullTextifier.SearchResult result = applicationDefinitionDAO.getAuthoritativeApps(scoper.getScopedQueryOptions());
            applicationDefinitions = convertToResponseDTO(result);
            // The total comes from result.totalRows, not from the size of the converted row list.
            return new ListResult(applicationDefinitions, result.totalRows);
        } else {
            return new ListResult(applicationDefinitions, 0);
        }
    }

    /**
     * Retrieves the application with the provided id. Validates if application is passThrough app or is referred to an
     * object at other place and set the error message accordingly. Along with the error, this will indicate that what
     * action should be taken to delete the given application.
     *
     * @param applicationId : id of the application.
     * @return Response
     * @throws GeneralException : Any general exception.
     */
    @Override
    public Response deleteApplication(String applicationId, Identity loggedInUser) throws GeneralException {
        Application application = null;
        List<String> errors = new ArrayList<>();
        QueryOptions queryOptions = getScopedQueryOptions(loggedInUser);
        queryOptions.add(Filter.eq("id", applicationId));
        try {
            application = applicationDefinitionDAO.getApplication(queryOptions);
            // A null lookup is raised as not-found here and rethrown by the first catch, so a
            // missing or out-of-scope id never reaches the conflict checks.
            if (application == null) {
                throw new ObjectNotFoundException(Application.class, applicationId);
            }
        } catch (ObjectNotFoundException ex) {
            throw new ObjectNotFoundException(Application.class, applicationId);
        } catch (GeneralException ex) {
            String errorMsg = "The selected application cannot be deleted at this time.";
            log.error(errorMsg, ex);
            errors.add(new Message("err_app_cant_be_deleted").getLocalizedMessage(this.listServiceContext.getLocale(), this.listServiceContext.getUserTimeZone()));
        }
        // The parent and pass-through checks still run after a lookup error, so the conflict
        // response can list several reasons at once. Each map entry becomes one localized message,
        // with the key as the message key and the value as its argument.
        Map<String, Object> resultMap = ApplicationDefinitionUtil.checkForParents(applicationId, getContext());
        if (!resultMap.isEmpty()) {
            resultMap.forEach((key, value) -> {
                errors.add(new Message(key, value).getLocalizedMessage(this.listServiceContext.getLocale(), this.listServiceContext.getUserTimeZone()));
            });
        }
        if (ApplicationDefinitionUtil.isApplicationPassThrough(getContext(), applicationId)) {
            errors.add(new Message("err_app_is_pass_through").getLocalizedMessage(this.listServiceContext.getLocale(), this.listServiceContext.getUserTimeZone()));
        }
        if (errors.isEmpty()) {
            ApplicationDefinitionUtil.deleteApplication(getContext(), application);
        }
        // An empty error list gives 204 No Content after the delete. Otherwise the delete is
        // skipped and the localized errors are returned with 409 Conflict.
        return errors.isEmpty() ? Response.noContent().build() : Response.status(Response.Status.CONFLICT.getStatusCode()).entity(errors).build();
    }

    /**
     * Converts the search result to the List of responseDTO by setting the values retrieved from search result.
     *
     * @param result SearchResult
     * @return List<ApplicationDefinitionResponseDTO>
     */
    private List<ApplicationDefinitionResponseDTO> convertToResponseDTO(FullTextifier.SearchResult result) {
        return result.rows.stream().map(this::getApplicationDefinition).collect(Collectors.toList());
    }

    /**
     * Sets the default ordering and limit to the QueryOptions if not present.
     *
     * @param queryOptions QueryOptions
     */
    private void setDefaultQueryOptions(QueryOptions queryOptions) {
        // Applies name ascending only when no ordering is set, and a limit of 25 only when the
        // limit is 0. Existing values are kept.
        if (queryOptions.getOrderings() == null || queryOptions.getOrderings().isEmpty()) {
            queryOptions.addOrdering("name", true);
            log.info("Default Filter : name applied for Application Definitions");
        }

        if (queryOptions.getResultLimit() == 0) {
            queryOptions.setResultLimit(25);
            log.info("Default Filter : 25 applied for Application Definitions");
        }

    }

    /**
     * Sets the Application Details into the responseDTO ie ApplicationDefinitionResponseDTO.
     *
     * @param definition Map<String, Object>
     * @return applicationDefResponseDTO ApplicationDefinitionResponseDTO
     */
    public ApplicationDefinitionResponseDTO getApplicationDefinition(Map<String, Object> definition) {
        // "id" must be present, or toString fails. Other keys fall back to an empty string only
        // when absent; a key present with a null value is not defaulted.
        ApplicationDefinitionResponseDTO applicationDefResponseDTO = new ApplicationDefinitionResponseDTO(
                definition.get("id").toString(),
                definition.getOrDefault("name", "").toString(),
                definition.getOrDefault("description", "").toString(),
                definition.getOrDefault("host", "").toString(),
                definition.getOrDefault("type", "").toString(),
                definition.getOrDefault("aggregationTypes", "").toString(),
                definition.getOrDefault("modified", "").toString(),
                definition.getOrDefault("ownerName", "").toString()
        );
        return applicationDefResponseDTO;
    }

    @Override
    public ApplicationExtendedAttributesDTO getExtendedAttributes(String appId, Identity loggedInUser) throws GeneralException {
        QueryOptions queryOptions = getScopedQueryOptions(loggedInUser);
        queryOptions.add(Filter.eq("id", appId));
        Application app = applicationDefinitionDAO.getApplication(queryOptions);
        // A null lookup becomes an empty Application. That is accepted only when appId is null or
        // empty; otherwise the missing id raises not-found.
        if (app == null) {
            app = new Application();
        }
        if (Util.isNotNullOrEmpty(appId) && Util.isEmpty(app.getId())) {
            throw new ObjectNotFoundException(Application.class, appId);
        }
        //Check if user has the ManageApplication capability
        boolean isRedactionAllowed = ApplicationDefinitionUtil.validateIfUserHasRequiredCapabilityEnabled(this.listServiceContext.getLoggedInUserRights(),
                this.listServiceContext.getLoggedInUserCapabilities(), "ManageApplication");
        return getExtendedAttributes(app, isRedactionAllowed);
    }

    /**
     * Prepare UI model for application
     *
     * @param appId    : application ID
     * @param appType  : application type
     * @param loggedInUser current logged in user
     *
     * @return ApplicationModelDTO
     */
    @Override
    public ApplicationModelDTO getApplicationData(String appId, String appType, Identity loggedInUser) throws GeneralException {
        QueryOptions queryOptions = getScopedQueryOptions(loggedInUser);
        Application app = ApplicationDefinitionUtil.fetchApplication(appId, appType, queryOptions, getContext());
        return getApplicationModelDTO(loggedInUser, app);
    }

    /**
     * Gets the applicationModelDTO from the application object.
     *
     * @param loggedInUser logged in user
     * @param app
     *
     * @return ApplicationModelDTO
     */
    private ApplicationModelDTO getApplicationModelDTO(Identity loggedInUser, Application app) throws GeneralException {
        ApplicationModelDTO applicationModelDTO = new ApplicationModelDTO();
        // Preapre Details Tab Data
        ApplicationDetailsDTO details = new ApplicationDetailsDTO();
        //Check if user has the ManageApplication capability
        boolean isRedactionAllowed = ApplicationDefinitionUtil.validateIfUserHasRequiredCapabilityEnabled(this.listServiceContext.getLoggedInUserRights(),
                this.listServiceContext.getLoggedInUserCapabilities(), "ManageApplication");
        details.setExtendedAttributes(getExtendedAttributes(app, isRedactionAllowed));
        setDetailsTabData(details, app);
        // Preapre Configuration Tab Data
        ApplicationConfigurationDTO applicationConfigurationDTO = new ApplicationConfigurationDTO();
        // The schemas set here are read back from this DTO when the rules data is built, so they
        // must be set first.
        applicationConfigurationDTO.setSchemas(getApplicationSchema(app))
                .setProvisioningPolicies(getProvisioningPolicy(app));
        // ScoreCard Details
        ScorecardDTO scoreCardDetails = getScoreCardDetailsForApplication(app);
        // Correlation Information
        ApplicationCorrelationDTO application_CorrelationDTO = getCorrelationData(app, loggedInUser);
        // Activity Tab Data
        ApplicationActivityDataSourcesDTO activityDataSources = getActivityDataSources(app);
        // Unstructured Targets Tabs Data
        ApplicationUnstructuredTargetsDTO unstructuredTargets = getUnstructuredTargets(app);
        // Application Rules
        ApplicationRulesDTO application_rulesDTO = getRulesData(app, applicationConfigurationDTO.getSchemas());
        // Password Policies
        ApplicationPasswordPolicyDTO passwordPolicyDTO = getPasswordPolicies(app);
        ApplicationPreferences preferences = getApplicationPreferences();

        // File Access Manager schema attributes
        if ("File Access Manager".equals(app.getType())) {
            // Copies each schema's config into the application attributes under
            // "schemaAttributes", keyed by object type, before the attributes are placed on the
            // model.
            setSchemaAttributesToAttributes(app);
        }

        // These steps change the application's own attributes, which are then returned to the
        // caller through setAttributes. The extended attributes and details are taken before them.
        Attributes attributes = app.getAttributes();
        // The two message keys are added only when a private key attribute exists.
        if (attributes.containsKey("private_key")) {
            attributes.put("private_key_uploaded_on_msg_key", "con_form_jwt_privatekeypresent");
            attributes.put("private_key_select_new_msg_key", "con_form_jwt_privatekeyfileselectnew");
        }

        // Types with no form path have their secret field values overwritten with the fixed
        // marker. Null values, and values already equal to the marker, are left as they are.
        if (Util.isNullOrEmpty(getFormPath(app.getType()))) {
            List secretFieldsList = getSecretFields(app);
            Attributes attrFromResponse = app.getAttributes();
            for (Object secretField : Util.safeIterable(secretFieldsList)) {
                String secretFieldKey = (String) secretField;
                Object secretFieldValue = attrFromResponse.get(secretFieldKey);
                if (Objects.nonNull(secretFieldValue) && !"tsewraf".equals(secretFieldValue.toString())) {
                    attrFromResponse.put(secretFieldKey, "tsewraf");
                }
            }
        } else {
            // A failure while handling secret fields is logged and ignored, and the model is still
            // returned.
            try {
                encryptSecretFields(app, false);
            } catch (Exception e) {
                log.info("exception occurred while encrypting secret fields" + e.getMessage());
            }
        }

        applicationModelDTO.setDetails(details)
                .setConfiguration(applicationConfigurationDTO)
                .setScoreCard(scoreCardDetails)
                .setCorrelation(application_CorrelationDTO)
                .setActivityDataSources(activityDataSources)
                .setUnstructuredTargets(unstructuredTargets)
                .setRules(application_rulesDTO)
                .setPasswordPolicy(passwordPolicyDTO)
                .setPreferences(preferences)
                .setAttributes(app.getAttributes());

        return applicationModelDTO;
    }

    /**
     * Encrypts or returns encrypted value for the fields that are marked as secret in the connector xml file.
     * @param app       Application object for which secret fields need to be encrypted
     * @param encrypted true if field need to be returned in encrypted form otherwise false
     */
    private void encryptSecretFields(Application app, boolean encrypted) throws Exception {
        // Secret paths come from the connector XML. The encrypted flag decides whether values are
        // returned encrypted; false is passed when building the UI model.
        String xml = ApplicationDefinitionUtil.fetchXMLString(app);
        Map<String, String> secretPathsWithUniqueKeys = ApplicationDefinitionUtil.extractSecretPaths(xml);
        Attributes attr = app.getAttributes();
        ApplicationDefinitionUtil.handleDummyPasswordsAndPasswordEncryption(attr, secretPathsWithUniqueKeys, encrypted, getContext());
    }


    /**
     * Writes into the attributes' backing map and sets it back, so "schemaAttributes" replaces any
     * earlier value under that key.
     */
    private static void setSchemaAttributesToAttributes(Application app) {
        Attributes attributes = app.getAttributes();
        Map map = attributes.getMap();

        // Collects the config of every schema, keyed by its object type
        Attributes schemaAttributes = new Attributes();
        for (Schema schema : Util.safeIterable(app.getSchemas())) {
            schemaAttributes.put(schema.getObjectType(), schema.getConfig());
        }
        map.put("schemaAttributes", schemaAttributes);
        attributes.setMap(map);
    }

    /**
     * Pre-process and sets the values of Details tab
     *
     * @param details {@link ApplicationDetailsDTO}
     * @param app     {@link Application}
     */
    private void setDetailsTabData(ApplicationDetailsDTO details, Application app) {
        details.setName(app.getName())
                .setAppId(app.getId())
                .setApplicationType(app.getType())
                .setAuthoritativeApplication(app.isAuthoritative())
                .setCaseInsensitive(app.isCaseInsensitive())
                .setNativeChangeDetectionEnabled(app.isNativeChangeDetectionEnabled())
                .setNativeChangeOperations(app.getNativeChangeOperations())
                .setNativeChangeScope(app.getNativeChangeAttributeScope())
                .setMaintenanceEnabled(app.getMaintenanceExpiration() != 0L)
                .setMaintenanceExpiration(app.getMaintenanceExpiration())
                .setProfileClass(app.getProfileClass())
                .setProxyApplication(app.getProxy() != null ? app
                        .getProxy()
                        .getName() : null)
                .setDescriptions(app.getDescriptions() == null ? new HashMap<>() : app.getDescriptions())
                .setOwner(app.getOwner() == null ? new IdentityInformationDTO(null, null) : new
                        IdentityInformationDTO(app.getOwner().getId(), app.getOwner().getDisplayableName()))
                .setScope(app.getAssignedScope() == null ? new ScopeInformationDTO(null, null) :
                        new ScopeInformationDTO(app.getAssignedScope().getId(), app.getAssignedScope().getName()));

        // Only the first remediator is reported as the revoker. A null or empty list gives a DTO
        // with null id and name.
        List<Identity> revokers = app.getRemediators();
        details.setRevoker(Util.isEmpty(revokers) ? new IdentityInformationDTO(null, null) : new IdentityInformationDTO(revokers.get(0).getId(), revokers.get(0).getDisplayableName()));
    }

    /**
     * Get Application preferences. Set Locale and boolean for the preference.
     * @return ApplicationPreferences
     * @throws GeneralException
     */
    private ApplicationPreferences getApplicationPreferences() throws GeneralException {
        ApplicationPreferences preferences = new ApplicationPreferences();
        boolean useLocalizedDescriptions = Util.otob(Configuration
                .getSystemConfig()
                .get("enableLocalizeApplicationDescriptions"));
        preferences.setEnableLocalizeApplicationDescriptions(useLocalizedDescriptions);
        // The locale depends on the system configuration flag read just above.
        Locale locale = getLocaleForDefaultDescription(useLocalizedDescriptions);
        preferences.setLocale(locale);
        return preferences;
    }

    /**
     * To get the Locale for default description field. If "enableLocalizeApplicationDescriptions" setting is true then it will return
     * user own locale or default system locale, otherwise return default system locale
     * @param useLocalizedDescriptions true if "enableLocalizeApplicationDescriptions" setting is true
     * @return Locale
     */
    private Locale getLocaleForDefaultDescription(boolean useLocalizedDescriptions) {
        Localizer localizer = new Localizer(this.listServiceContext.getContext());
        Locale locale = null;
        //If setting is true then return user  own locale or default system locale
        if (useLocalizedDescriptions) {
            locale = this.listServiceContext.getLocale();
            // A user locale the localizer does not support falls back to the system default
            // locale.
            if (!localizer.isLocaleSupported(locale.toString())) {
                locale = localizer.getDefaultLocale();
            }
        } else {
            //If false then the default system locale is used for default description
            locale = localizer.getDefaultLocale();
        }
        return locale;
    }
}
