package branobex.service.applicationdefinition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.api.ObjectUtil;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.BaseAttributeDefinition;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.CorrelationConfig;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.Scope;
import branobex.service.ApplicationDetailsDTO;
import branobex.service.BaseListService;
import branobex.service.ObjectAttributeResponseDTO;
import branobex.service.RuleService;
import branobex.tools.ConnectorRegistryUtil;
import branobex.tools.ErrorModel;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;
import branobex.web.util.WebUtil;

public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext> implements ApplicationDefinitionService {

    private static final Log log = LogFactory.getLog(ApplicationDefinitionServiceImpl.class);

    private ApplicationDefinitionDAO applicationDefinitionDAO;

    private RuleService ruleService;

    /**
     * Details tab: Validate and map received data to application
     * @param appId: application id (in case of update), can be null
     * @param applicationDetailsSaveReq: request data during details tab save API call
     * @param application: Query app object
     * @param errors: List of errors
     */
    private void validateAndMapDetailsTabData(String appId, ApplicationDetailsDTO applicationDetailsSaveReq, Application application, List<ErrorModel> errors) throws GeneralException {
        // Required fields go first so the name, owner and type are set before the optional fields
        // and extended attributes. Problems are added to errors rather than thrown, so the caller
        // gets them all at once. Only the scope check for an existing application throws directly.
        validateAndSetRequiredFields(applicationDetailsSaveReq, application, appId, errors);
        setNonMandatoryFields(applicationDetailsSaveReq, application, errors);

        // map extended attributes
        Attributes attributes = application.getAttributes();
        // For rule-type attributes the rule's id is stored, not the name sent in the request. An
        // empty rule value, and every other type, is stored as received.
        for (ObjectAttributeResponseDTO objectAttr: Util.safeIterable(applicationDetailsSaveReq.getExtendedAttributes().getObjectAttributeList())) {
            attributes.put(objectAttr.getAttributeDetails().getName(),
                    BaseAttributeDefinition.TYPE_RULE.equals(objectAttr.getAttributeDetails().getType()) && Util.isNotNullOrEmpty((String) objectAttr.getAttributeValue()) ?
                            ruleService.getRuleByName((String) objectAttr.getAttributeValue()).getId() : objectAttr.getAttributeValue()
            );
        }
    }

    /**
     * Details tab: Set non-mandatory fields
     * @param applicationDetailsSaveReq: request data during details tab save API call
     * @param application: Query app object
     * @param errors: List of errors
     */
    private void setNonMandatoryFields(ApplicationDetailsDTO applicationDetailsSaveReq, Application application, List<ErrorModel> errors) throws GeneralException {
        setMaintenanceDetails(applicationDetailsSaveReq, application, errors);

        application.setProfileClass(applicationDetailsSaveReq.getProfileClass());
        application.setDescriptions(applicationDetailsSaveReq.getDescriptions());
        application.setAuthoritative(applicationDetailsSaveReq.isAuthoritativeApplication());
        application.setCaseInsensitive(applicationDetailsSaveReq.isCaseInsensitive());


        // The revoker is replaced only when an id is sent. The new list holds just that one
        // identity.
        if(!Objects.isNull(applicationDetailsSaveReq.getRevoker()) && Util.isNotNullOrEmpty(applicationDetailsSaveReq.getRevoker().getId())) {
            Identity revoker = applicationDefinitionDAO.getObjectById(Identity.class, applicationDetailsSaveReq.getRevoker().getId());
            if(revoker == null) {
                errors.add(new ErrorModel("revoker", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "identity_not_found")), new Message("details").getKey()));
            }
            application.setRemediators(Collections.singletonList(revoker));
        }

        // With no proxy name the existing proxy is kept.
        if(Util.isNotNullOrEmpty(applicationDetailsSaveReq.getProxyApplication())) {
            Application proxyApplication = applicationDefinitionDAO.getObjectByName(Application.class, applicationDetailsSaveReq.getProxyApplication());
            application.setProxy(proxyApplication);
        }

        if(!Objects.isNull(applicationDetailsSaveReq.getScope()) && Util.isNotNullOrEmpty(applicationDetailsSaveReq.getScope().getId())) {
            QueryOptions queryOptions = getScopedQueryOptions(listServiceContext.getLoggedInUser());
            queryOptions.add(Filter.eq("id", applicationDetailsSaveReq.getScope().getId()));
            Scope scope = applicationDefinitionDAO.getObject(Scope.class, queryOptions);

            // The lookup at 96-98 only finds scopes visible to the user. For an existing
            // application, a miss gets a second check that can still accept the scope. For a new
            // one, the miss is recorded as an error.
            if(scope == null) {
                if(application.getId() != null) {
                    validateReceivedScope(applicationDetailsSaveReq, application);
                }else {
                    errors.add(new ErrorModel("scope", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message("err_app_scope_object_identity_not_found","id")), new Message("details").getKey()));
                }
            }else {
                application.setAssignedScope(scope);
            }

        }else {
            //No scope given: default to the user's only controlled scope when scoping is enabled and the user is not a system administrator
            boolean scopingEnabled = Configuration.getSystemConfig().getBoolean("scopingEnabled");
            // A default scope is assigned only with scoping on, a user who is not a system
            // administrator, and exactly one controlled scope. With zero or several, the scope is
            // left as it was.
            if (scopingEnabled) {
                List controlledScopes = listServiceContext.getLoggedInUser().getEffectiveControlledScopes(getContext().getConfiguration());
                if (!Capability.hasSystemAdministrator(listServiceContext.getLoggedInUser().getCapabilityManager().getEffectiveCapabilities()) && controlledScopes.size() == 1) {
                    application.setAssignedScope((Scope)controlledScopes.get(0));
                }
            }
        }

        // These settings are written only when enabled. A request with it off leaves the stored
        // values untouched.
        if(applicationDetailsSaveReq.isNativeChangeDetectionEnabled()) {
            application.setNativeChangeDetectionEnabled(applicationDetailsSaveReq.isNativeChangeDetectionEnabled());
            application.setNativeChangeOperations(applicationDetailsSaveReq.getNativeChangeOperations());
            application.setNativeChangeAttributeScope(applicationDetailsSaveReq.getNativeChangeScope());
        }
    }

    /**
     * If Scope id received is not same as existing, then valid if in controlled scopes of receiver
     * @param applicationDetailsSaveReq: request data during details tab save API call
     * @param application: application object
     */
    private void validateReceivedScope(ApplicationDetailsDTO applicationDetailsSaveReq, Application application) throws GeneralException {
        Application existingApplication = applicationDefinitionDAO.getObjectById(Application.class, application.getId());
        Scope existingScope = existingApplication.getAssignedScope();

        Scope receivedScope = applicationDefinitionDAO.getObjectById(Scope.class, applicationDetailsSaveReq.getScope().getId());
        // A scope is accepted if it is the application's current scope, even when the user does
        // not control it, or if it is among the user's effective controlled scopes. Any other
        // scope throws immediately instead of being collected.
        if(receivedScope != null
                && ((existingScope != null && existingScope.getId().equals(receivedScope.getId()))
                || listServiceContext.getLoggedInUser().getEffectiveControlledScopes(getContext().getConfiguration()).contains(receivedScope ))) {
            application.setAssignedScope(receivedScope);
        }else {
            throw new InvalidParameterException(List.of(new ErrorModel("scope_id", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message("err_object_not_found", Scope.class.getSimpleName(), applicationDetailsSaveReq.getScope().getId())))));
        }
    }

    /**
     * Details tab: Validate and set required fields
     * @param applicationDetailsSaveReq: request data during details tab save API call
     * @param application: Query app object
     * @param errors: List of errors
     */
    private void validateAndSetRequiredFields(ApplicationDetailsDTO applicationDetailsSaveReq, Application application, String appId, List<ErrorModel> errors) throws GeneralException {
        // mandatory field: name
        validateAndSetApplicationName(application, applicationDetailsSaveReq.getName(), appId, errors);

        if(!Objects.isNull(applicationDetailsSaveReq.getOwner()) && Util.isNotNullOrEmpty(applicationDetailsSaveReq.getOwner().getId())) {
            Identity owner = applicationDefinitionDAO.getObjectById(Identity.class, applicationDetailsSaveReq.getOwner().getId());
            if(owner == null) {
                errors.add(new ErrorModel("owner", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "identity_not_found")), new Message("details").getKey()));
            }
            application.setOwner(owner);
        }else {
            errors.add(new ErrorModel("owner", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_app_field_required")), new Message("details").getKey(), true));
        }

        // mandatory field: application type
        if(Util.isNullOrEmpty(applicationDetailsSaveReq.getApplicationType())) {
            errors.add(new ErrorModel("applicationType", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_app_field_required")), new Message("details").getKey(), true));
        }else {
            // Installed connectors are checked only for a new application. An update keeps
            // whatever type is sent without checking the registry.
            if (application.getId() == null) {
                ConnectorRegistryUtil connectorRegistryUtil = new ConnectorRegistryUtil();
                Set<String> appTypes = connectorRegistryUtil.getApplicationTypes(getContext(), "ConnectorRegistry", "installedConnectors").keySet();
                if (!appTypes.contains(applicationDetailsSaveReq.getApplicationType())) {
                    errors.add(new ErrorModel("applicationType", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_app_type_invalid")), new Message("details").getKey()));
                }
            }
            application.setType(applicationDetailsSaveReq.getApplicationType());
        }
    }

    /**
     * Details tab: Set maintenance mode details
     * @param applicationDetailsSaveReq: request data during details tab save API call
     * @param application: Query app object
     * @param errors: List of errors
     */
    private void setMaintenanceDetails(ApplicationDetailsDTO applicationDetailsSaveReq, Application application, List<ErrorModel> errors) {
        // Expiration is in epoch milliseconds. A positive value must not be in the past. Any
        // negative value is stored as -1, so -5 becomes -1. Zero while enabled leaves the stored
        // value unchanged. Disabling always stores 0.
        if (applicationDetailsSaveReq.isMaintenanceEnabled()) {
            if(applicationDetailsSaveReq.getMaintenanceExpiration() > 0L) {
                Date maintenanceExpiration = new Date(applicationDetailsSaveReq.getMaintenanceExpiration());
                if (!validateMaintenanceExpiration(maintenanceExpiration)) {
                    errors.add(new ErrorModel("maintenanceExpiration", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_invalid_maintenance_expiration")), new Message("details").getKey()));
                }else {
                    application.setMaintenanceExpiration(applicationDetailsSaveReq.getMaintenanceExpiration());
                }
            } else if(applicationDetailsSaveReq.getMaintenanceExpiration() < 0L) {
                application.setMaintenanceExpiration(-1L);
            }
        } else {
            application.setMaintenanceExpiration(0L);
        }
    }

    /**
     * Check if maintenance expiration is valid date: returns false if maintenance expiration date is in the past
     * @param date: maintenance expiration date
     * @return boolean
     */
    public boolean validateMaintenanceExpiration(Date date) {
        Date currentDate = new Date();

        // A time equal to now counts as valid, since only a strictly earlier date is rejected.
        return !date.before(currentDate);
    }

    /**
     * Validate application name and set it to application
     * @param name: name provided
     * @param errors: List of error
     */
    private void validateAndSetApplicationName(Application application, String name, String appId, List<ErrorModel> errors) {
        // Just like required for other fields like owner, application type etc
        if (Util.isNullOrEmpty(name)) {
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_app_field_required")), new Message("details").getKey(), true));
        }

        // Each check adds its own error, so one bad name can produce several entries. An empty
        // name is still passed through the later checks.
        if (!WebUtil.isSafeValue(name)) {
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_app_name_unsafe_chars")), new Message("details").getKey()));
        }

        // The reserved name is matched in any letter case. The all-lowercase form is reported with
        // its own message argument, and any other casing echoes the name as typed.
        if ("IdentityIQ".equalsIgnoreCase(name)) {
            String value = "identityiq".equals(name) ? "identityiq_lowercase" : name;
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_reserved_application_name", value)), new Message("details").getKey()));
        }

        if (Util.isObjectId(name)) {
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_app_name_object_id_format")), new Message("details").getKey()));
        }
        //only check for the duplicate name on the add mode
        if(appId == null) {
            Application existingApp = null;
            try {
                existingApp = applicationDefinitionDAO.getObjectByName(Application.class, name);
                if(existingApp != null) {
                    errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message("err_duplicate_app_name", name)), new Message("details").getKey()));
                }
            } catch (GeneralException e) {
                log.error("Unable to save application object", e);
                errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_app_save_failed", e)), new Message("details").getKey()));
            }
        }
        // check for illegal name change while in use
        application.setName(name);
        try {
            ObjectUtil.checkIllegalRename(getContext(), application);
        } catch (GeneralException e) {
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_exception")), new Message("details").getKey()));
        }
    }

    /**
     * Creates response for given application object.
     * @return response
     * @throws GeneralException if the application cannot be loaded
     * @param appId: application id in case of update
     * @param appName: application name in case of create
     */
    public Response createResponse(String appId, String appName) throws GeneralException {
        Response response;

        // An update answers 200 with the application loaded by id. A create answers 201 and
        // reloads the saved application by name, because the caller has no id yet.
        if(appId != null) {
            Application app = applicationDefinitionDAO.getObjectById(Application.class, appId);
            response = Response.ok().entity(getApplicationModelDTO(listServiceContext.getLoggedInUser(), app)).build();

        }else {
            Application savedApplication = applicationDefinitionDAO.getObjectByName(Application.class, appName);
            response = Response.status(Response.Status.CREATED).entity(getApplicationModelDTO(listServiceContext.getLoggedInUser(), savedApplication)).build();
        }

        return response;
    }

    /**
     * A null correlationId means create, otherwise update. All validation errors are gathered
     * first, and nothing is saved if any were found.
     */
    private Response createOrUpdateCorrelationConfig(Map<String, Object> correlationRequest, Identity loggedInUser, String correlationId) throws GeneralException {
        List<ErrorModel> errors = new ArrayList<>();
        CorrelationConfig correlationConfigDb;
        Response response;
        try {
            //Is correlationId is null that means create case
            if (correlationId == null) {
                correlationConfigDb = validateAndMapCreateCorrelationData(correlationRequest, loggedInUser, errors);
            } else {
                correlationConfigDb = validateAndMapUpdateCorrelationData(correlationRequest, loggedInUser, correlationId, errors);
            }
            if (!Util.isEmpty(errors)) {
                throw new InvalidParameterException(errors);
            }
            applicationDefinitionDAO.saveCorrelationConfig(correlationConfigDb);
            response = Response.noContent().build();
        } catch (InvalidParameterException e) {
            throw Util.isEmpty(e.getListOfErrorsInstance()) ? new InvalidParameterException(e.getParameter()) : new InvalidParameterException(e.getListOfErrorsInstance());
        } catch (ObjectNotFoundException e) {
            throw new ObjectNotFoundException(e.getObjectClass(), e.getObjectIdentifier());
        } catch (Exception e) {
            // Only the message is carried into the new exception.
            throw new GeneralException(e.getMessage());
        }
        return response;
    }

}
