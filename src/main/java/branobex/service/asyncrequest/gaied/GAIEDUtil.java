package branobex.service.asyncrequest.gaied;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.Version;
import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.AsyncRequest;
import branobex.object.Configuration;
import branobex.object.Field;
import branobex.object.Form;
import branobex.object.Identity;
import branobex.object.ManagedAttribute;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.ObjectOperation;
import branobex.object.ProvisioningPlan.ObjectRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.Schema;
import branobex.object.Source;
import branobex.service.asyncrequest.ConfigurationDTO;
import branobex.service.form.renderer.extjs.FormRenderer;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;
import branobex.web.BaseBean;
import branobex.web.group.AccountGroupDTO;

/** 
 * Utility class for GAIED operations
 */
@SuppressWarnings("unchecked")
public class GAIEDUtil {

    private static final Log log = LogFactory.getLog(GAIEDUtil.class);
    
    /**
     * Generate Provisioning Plan from object request details
     * 
     * @param accountGroup AccountGroupDTO
     * @param loggedInUser String The name of the logged in user who is submitting the object request
     * @param context BranoBexContext
     * @param isBeanFlow boolean Signifies if the method is being called from the 'bean' flow.
     *     When true, the group attribute requests of the account group are also added to the
     *     object request and the display values are synchronized.
     * @param or ObjectRequest
     * @return ProvisioningPlan
     * @throws GeneralException
     */
    public static ProvisioningPlan getProvisioningPlan(AccountGroupDTO accountGroup, String loggedInUser, BranoBexContext context, boolean isBeanFlow, ObjectRequest or)
            throws GeneralException {
        or.setApplication(accountGroup.getApplicationName());
        // Non-group entries are typed as ManagedAttribute instead of the schema type.
        or.setType((accountGroup.isGroup()) ? accountGroup.getType() : "ManagedAttribute");
        or.setNativeIdentity(Util.trimnull(accountGroup.getNativeIdentity()));
        // Any id of "new", null or blank means the group does not exist yet, so the request
        // creates it. Every other id modifies an existing group.
        if (Util.nullSafeEq(accountGroup.getId(), "new")||accountGroup.getId()==null||accountGroup.getId().trim().length() == 0)
            or.setOp(ObjectOperation.Create);
        else
            or.setOp(ObjectOperation.Modify);

        List<AttributeRequest> standardAttributeRequests = accountGroup.getStandardAttributeRequests();

        // A new group with provisioning disabled is flagged as no-provisioning and gets no group
        // attribute requests at all.
        if (accountGroup.isNew() && !accountGroup.isProvisioningEnabled()) {
            or.addAll(standardAttributeRequests);
            or.addArgument(ProvisioningPlan.ObjectRequest.ATT_OBJ_REQ_NO_PROVISIONING, true);
        } else {
            // Outside the bean flow this list stays empty, so no group attribute requests are
            // added.
            List<AttributeRequest> groupAttributeRequests = new ArrayList<>();
            if (isBeanFlow) {
                groupAttributeRequests = accountGroup.getGroupAttributeRequests();
                // This may replace or append entries in both lists. It runs before the standard
                // requests are handed to addAll below.
                syncDisplayValue(standardAttributeRequests, groupAttributeRequests, accountGroup, context);
            }
            or.addAll(standardAttributeRequests);
            or.addAll(groupAttributeRequests);
        }

        // Extended attribute requests are added whether or not provisioning is enabled.
        or.addAll(accountGroup.getExtendedAttributeRequests(isBeanFlow));

        // Set the account group hierarchy attribute to set the parents
        // This has to happen even when there are none to clear
        // any existing values if the hierarchy was cleared out.
        final String groupHierarchyAttribute = getGroupHierarchyAttribute(accountGroup, context);
        // The Set is sent even with no parents, so a cleared hierarchy removes existing values. It
        // is skipped when provisioning is off or the application defines no hierarchy attribute.
        if (groupHierarchyAttribute != null && accountGroup.isProvisioningEnabled()) {
            List<String> accountGroupIDs = accountGroup.getInheritedAccountGroups();
            if (accountGroupIDs != null && !accountGroupIDs.isEmpty()) {
                List<Object> groupValues = new ArrayList<Object>();
                for (String accountGroupID : accountGroupIDs) {
                    ManagedAttribute group =
                            context.getObjectById(ManagedAttribute.class, accountGroupID);
                    // IDs that no longer resolve are dropped silently. If none resolve, the
                    // hierarchy is cleared as if the list were empty.
                    if (group != null) {
                        // The hierarchy holds the parent groups' values, not their object IDs.
                        groupValues.add(group.getValue());
                    }
                }
                if (groupValues.isEmpty()) {
                    or.add(new AttributeRequest(groupHierarchyAttribute, Operation.Set, null));
                } else {
                    or.add(new AttributeRequest(groupHierarchyAttribute, Operation.Set,
                            groupValues));
                }
            } else {
                or.add(new AttributeRequest(groupHierarchyAttribute, Operation.Set, null));
            }
        }

        ProvisioningPlan plan = new ProvisioningPlan();
        plan.setSource(Source.GroupManagement);
        Identity identity = null;
        // With no user name the requester stays null.
        if (null != loggedInUser) {
            identity = context.getObjectByName(Identity.class, loggedInUser);
        }
        
        plan.addRequester(identity);
        // The plan carries exactly this one object request.
        plan.addRequest(or);
        
        return plan;
    }

    /**
     * Synchronizes the display attribute values between standard and group attribute requests.
     * 
     * @param standardAttributeRequests List of standard attribute requests
     * @param groupAttributeRequests List of group attribute requests
     * @param accountGroup The account group DTO containing group information
     * @param context The BranoBex context
     */
    private static void syncDisplayValue(List<AttributeRequest> standardAttributeRequests,
                                      List<AttributeRequest> groupAttributeRequests,
                                      AccountGroupDTO accountGroup,
                                      BranoBexContext context) {
        // Without group requests there is no native display value to compare, so sysDisplayName is
        // left alone too.
        if (groupAttributeRequests==null || groupAttributeRequests.isEmpty()) {
            return;
        }
        String iiqDisplayValue = accountGroup.getDisplayValue();
        String displayAttribute = null;
        String nativeDisplayValue = null;
        int nativeDisplayValueRequestIdx = -1;
        int iiqDisplayValueRequestIdx = -1;
        boolean isWritableNativeDisplayAttributeInCreateForm = false;

        String application = accountGroup.getApplicationName();
        if (application != null && application.trim().length() > 0) {
            try {
                Application applicationObj =
                        context.getObjectByName(Application.class, application);
                if (applicationObj != null) {
                    Schema groupSchema = applicationObj.getSchema(accountGroup.getType());
                    if (groupSchema != null) {
                        displayAttribute = groupSchema.getDisplayAttribute();
                        if (displayAttribute != null && displayAttribute.trim().length() > 0) {

                            // Get display attribute value from request
                            for (int i = 0; i < groupAttributeRequests.size(); i++) {
                                AttributeRequest request = groupAttributeRequests.get(i);
                                if (request == null) {
                                    continue;
                                }
                                String requestName = request.getName();
                                if (requestName == null
                                        || !requestName.equals(displayAttribute)) {
                                    continue;
                                }

                                // Only the first request naming the display attribute is used. A
                                // request with a null value counts as a null native value but
                                // still records its index.
                                nativeDisplayValue = (request.getValue() == null) ? null
                                        : request.getValue().toString();
                                nativeDisplayValueRequestIdx = i;
                                break;
                            }

                            // Determine if the nativeDisplayAttribute is writable in the account
                            // group creation form
                            FormRenderer groupAttributeFormBean =
                                    accountGroup.getGroupAttributeFormBean();
                            Form form = groupAttributeFormBean.getForm();
                            isWritableNativeDisplayAttributeInCreateForm =
                                    isWritableAttributeInForm(form, displayAttribute);
                        }
                    }
                }
            } catch (GeneralException e) {
                // A lookup failure is logged and swallowed. If the display attribute was not
                // resolved, neither branch below applies.
                log.error(
                        "The Account Group Edit Bean is attempting to process a ManagedAttribute that references an inaccessible application named " + application, e);
            }
        }

        // Find Attribute request index for IIQ displayValue related to standard
        // request
        for (int i = 0; i < standardAttributeRequests.size(); i++) {
            AttributeRequest request = standardAttributeRequests.get(i);
            if (request == null) {
                continue;
            }
            String requestName = request.getName();
            if (requestName == null) {
                continue;
            }
            // No break here, so the last sysDisplayName request wins. The loop above keeps the
            // first match.
            if ("sysDisplayName".equals(request.getName())) {
                iiqDisplayValueRequestIdx = i;
            }
        }

        // If the account group is new, the IIQ display value is set, the native display value is
        // null and the native display attribute is writable in the group form, then set the
        // native display attribute to the IIQ display value
        if (accountGroup.isNew() && displayAttribute != null && iiqDisplayValue != null
                && nativeDisplayValue == null
                && isWritableNativeDisplayAttributeInCreateForm) {
            // Example: for a new group with display attribute "cn", display value "Sales", no cn
            // value and a writable cn field, this yields Set cn = "Sales". A blank display value
            // still passes the null check and is copied.
            AttributeRequest displayValueRequest =
                    new AttributeRequest(displayAttribute, Operation.Set, iiqDisplayValue);
            // Replacing at the same index keeps one request per attribute and preserves list
            // order.
            if (nativeDisplayValueRequestIdx >= 0) {
                groupAttributeRequests.remove(nativeDisplayValueRequestIdx);
                groupAttributeRequests.add(nativeDisplayValueRequestIdx, displayValueRequest);
            } else {
                groupAttributeRequests.add(displayValueRequest);
            }
        }

        // If the account group is new, the IIQ display value is empty and the native display
        // value is not null, then set sysDisplayName to the value of the native display attribute
        else if (accountGroup.isNew() && (iiqDisplayValue == null || iiqDisplayValue.trim().length() == 0) && displayAttribute != null
                && nativeDisplayValue != null) {
            // This runs only when the branch above did not apply. Example: a new group with a
            // blank display value and a cn request of "Sales" gets Set sysDisplayName = "Sales".
            AttributeRequest displayValueRequest =
                    new AttributeRequest("sysDisplayName", Operation.Set, nativeDisplayValue);
            // This overwrites the existing sysDisplayName request in place instead of adding a
            // second one.
            if (iiqDisplayValueRequestIdx >= 0) {
                standardAttributeRequests.remove(iiqDisplayValueRequestIdx);
                standardAttributeRequests.add(iiqDisplayValueRequestIdx, displayValueRequest);
            } else {
                standardAttributeRequests.add(displayValueRequest);
            }
        }
    }

    /**
     * Returns true if the value exists in the form fields and is non readOnly, else returns false
     * @param provisioningForm Form
     * @param attribute String
     * @return boolean
     */
    private static boolean isWritableAttributeInForm(Form provisioningForm, String attribute) {
        if (attribute == null) {
            return false;
        }
        boolean isInForm = false;

        // A null form means the attribute counts as not writable.
        if (provisioningForm != null) {
            Field field = provisioningForm.getField(attribute);
            isInForm = (null != field && !field.isReadOnly());
        }

        return isInForm;
    }

    /**
     * Returns the attribute name for the group hierarchy if one exists for the group.
     * 
     * @return The attribute name for the group hierarchy, or null if one does not exist.
     */
    public static String getGroupHierarchyAttribute(AccountGroupDTO accountGroup, BranoBexContext context) {
        String groupHierarchyAttribute = null;
        String application = accountGroup.getApplicationName();
        if (application != null && application.trim().length() > 0) {
            try {
                Application applicationObj =
                        context.getObjectByName(Application.class, application);
                if (applicationObj != null) {
                    Schema groupSchema = applicationObj.getSchema(accountGroup.getType());
                    // A hierarchy attribute is only looked up when the application has a schema
                    // for this group type.
                    if (groupSchema != null) {
                        groupHierarchyAttribute =
                                applicationObj.getGroupHierarchyAttribute(accountGroup.getType());
                    }
                }
            } catch (GeneralException e) {
                // A failed lookup returns null, so the caller adds no hierarchy request.
                log.error(
                        "The Account Group Edit Bean is attempting to process a ManagedAttribute that references an inaccessible application named " + application, e);
            }
        }
        return groupHierarchyAttribute;
    }
    
    /**
     * Get List of supported Languages, always including the default language.
     *
     * @param context BranoBexContext
     * @return List<String>
     * @throws GeneralException
     */
    public static List<String> getIIQSupportedLanguages(BranoBexContext context) throws GeneralException {
        List<String> langs = null;
        final Configuration config = context.getConfiguration();
        langs = BaseBean.getIIQSupportedLanguages(langs, config);
        String defaultLanguage = config.getString("defaultLanguage");
        // The default language is always present. It is appended last when missing, or it becomes
        // the only entry when the list is empty.
        if (Util.isEmpty(langs)) {
            langs = new ArrayList<>();
            langs.add(defaultLanguage);
        } else if (!langs.contains(defaultLanguage)) {
            langs.add(defaultLanguage);
        }
        return langs;
    }

    /**
     * Checks if the GenAI feature is enabled both in Version and in the Configuration.
     * 
     * @return true if the GenAI feature is enabled, false otherwise.
     */
    public static boolean isGenAIFeatureEnabled() {
        // The configuration flag is read only when Version reports Identity AI as enabled.
        return Version.isIdentityAIEnabled()
                && Configuration.getGenAIConfig().getBoolean("genAIEntitlementDescriptionCheckBox");
    }

    /**
     * Executes a given operation within a transaction.
     * Starts a transaction, executes the operation, and commits the transaction.
     * If an exception occurs during the operation, the transaction is rolled back.
     *
     * @param context The BranoBexContext to manage the transaction
     * @param operation The operation to be executed within the transaction
     * @throws GeneralException If an error occurs during the operation execution
     */
    public static void executeInTransaction(BranoBexContext context, Runnable operation) throws GeneralException {
        // A Runnable cannot throw checked exceptions. The checked case below therefore comes only
        // from starting or committing, and a failed commit is rolled back too.
        try {
            context.startTransaction();
            operation.run();
            context.commitTransaction();
        } catch (RuntimeException e) {
            context.rollbackTransaction();
            throw e;
        } catch (Exception e) {
            context.rollbackTransaction();
            throw new GeneralException("Error executing transaction", e);
        }
    }

    /**
     * Updates the status of multiple AsyncRequest objects.
     * 
     * @param context The BranoBexContext used to save the updated requests
     * @param requests The list of AsyncRequest objects to update
     * @param status The new status to set for all requests
     * @param pollInterval The poll interval to set. If it is not positive then do not update
     * @param errorMessage The error message to set or null to do not set
     * @throws GeneralException If there is an error saving any of the requests
     */
    public static void updateRequestStatus(BranoBexContext context, List<AsyncRequest> requests, String status, int pollInterval, String errorMessage) throws GeneralException {
        // Each request is saved but not committed here, so the caller owns the transaction, for
        // example through executeInTransaction.
        for (AsyncRequest request : requests) {
            request.setStatus(status);
            // Zero or a negative value keeps the request's current poll interval.
            if (pollInterval>0) {
                request.setPollInterval(pollInterval);
            }
            // Null keeps the existing result, while an empty string overwrites it.
            if (errorMessage!=null) { 
                request.setResult(errorMessage);
            }
            context.saveObject(request);
        }
        log.info("Updated status to " + status + " for " + requests.size() + " requests");
    }

    /**
     * Fetches the prompt configuration through the LLM API service, using the prompt name
     * from the GenAI configuration.
     * 
     * @param llmApiService The GAIEDLLMApiService instance to use for the API call
     * @return ConfigurationDTO The prompt configuration
     * @throws GeneralException If there is an error fetching the prompt configuration
     */
    public static ConfigurationDTO fetchPromptConfiguration(GAIEDLLMApiService llmApiService) throws GeneralException {
        Configuration configuration = Configuration.getGenAIConfig();
        // The prompt name comes from the GenAI configuration entry, not from the caller.
        return llmApiService.getPromptConfiguration(configuration.getString("genAIEntitlementDescriptionsPromptName"));
    }

    /**
     * Read a JSON object from the entity.
     * 
     * @param clazz The class to parse the JSON object into
     * @param response Response
     * @return The parsed object
     * @throws GeneralException GeneralException
     */
    public static <T extends Object> T readJsonFromEntity(Class<T> clazz, Response response) throws GeneralException {
        // Failures while reading the entity happen outside the try, so they are not wrapped in
        // GeneralException.
        String jsonString = response.readEntity(String.class);
        try {
            return JsonHelper.fromJson(clazz, jsonString);
        } catch (Exception e) {
            log.error("Error parsing JSON response: " + e.getMessage(), e);
            throw new GeneralException("Error parsing JSON response", e);
        }
    }

}
