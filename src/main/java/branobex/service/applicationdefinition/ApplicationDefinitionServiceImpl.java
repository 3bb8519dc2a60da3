/*
 * Turns stored Application objects into the tabbed UI model returned to clients, and maps request
 * maps back onto an Application for saving, previewing and connection testing. Lookups use
 * getScopedQueryOptions or the full-text owner scope, so users reach only applications in their
 * scope. Locale, time zone, user, rights and capabilities come from listServiceContext.
 * saveApplication walks the request section by section, collecting ErrorModel entries, then runs
 * type-specific settings processing, restores and encrypts secrets, prunes, saves, stores
 * localized descriptions and commits, all only when no error was gathered. Preview and test
 * connection reuse that mapping without saving.
 */
package branobex.service.applicationdefinition;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.api.FullTextifier;
import branobex.api.BranoBexContext;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.server.ResultScoper;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.BaseListService;
import branobex.service.RuleService;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import javax.ws.rs.core.Response;
import branobex.api.Localizer;
import branobex.integration.ListResult;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Schema;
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
import branobex.service.ScorecardDTO;
import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;
import java.util.LinkedHashMap;
import javax.faces.model.SelectItem;
import branobex.api.ScopeService;
import branobex.object.Capability;
import branobex.object.CorrelationConfig;
import branobex.object.DirectAssignment;
import branobex.object.Rule;
import branobex.object.Scope;
import branobex.service.ApplicationSchemaDTO;
import branobex.service.ApplicationTabKeyValuePairDTO;
import branobex.service.SchemaDTO;
import java.util.Iterator;
import java.util.TreeMap;
import branobex.connector.DefaultLogicalConnector;
import branobex.object.ApplicationScorecard;
import branobex.object.BaseAttributeDefinition;
import branobex.object.Form;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.Permission;
import branobex.object.ScoreConfig;
import branobex.service.ApplicationProvisioningPolicyDTO;
import branobex.service.ApplicationTabDetailsDTO;
import branobex.service.EntityDTO;
import branobex.service.ExtendedAttributeResponseDTO;
import branobex.service.ObjectAttributeResponseDTO;
import branobex.service.ProvisioningPolicyDTO;
import branobex.web.modeler.EditablePermissions;
import branobex.web.system.ObjectAttributeDTO;
import branobex.web.util.WebUtil;
import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import branobex.connector.Connector;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.object.AttributeDefinition;
import branobex.service.SchemaAttributesDTO;
import branobex.tools.InvalidParameterException;
import branobex.web.ApplicationReconfigMapping;
import branobex.web.Authorizer;
import com.google.common.collect.ImmutableMap;
import branobex.api.Describer;
import branobex.api.ObjectUtil;
import branobex.connector.DefaultApplicationFactory;
import branobex.object.ActivityDataSource;
import branobex.service.SortingPreferenceDTO;
import branobex.tools.DynamicSortStrategy;
import branobex.tools.JsonHelper;
import branobex.tools.ListSorter;
import java.util.Arrays;
import java.util.TimeZone;
import branobex.credential.CredentialRetriever;
import branobex.object.Link;
import branobex.object.TargetSource;
import branobex.tools.ErrorModel;
import branobex.web.application.DependencyValidator;
import branobex.service.ObjectUsageDTO;
import branobex.service.ProvisioningPolicyFormDTO;
import branobex.service.ProvisioningPolicyFormItemDTO;
import branobex.service.ProvisioningPolicyFormSectionDTO;
import java.util.Date;
import branobex.tools.ConnectorRegistryUtil;
import branobex.object.WindowsShare;
import java.util.function.Function;
import branobex.object.IdentitySelector;
import branobex.object.PasswordPolicy;
import branobex.object.PasswordPolicyHolder;
import branobex.object.BranoBexObject;
import branobex.object.Script;
import branobex.service.IdentitySelectorDTO;
import branobex.service.IdentitySelectorFilterDTO;
import branobex.service.IdentitySelectorMatchExpressionDTO;
import branobex.service.IdentitySelectorMatchTermDTO;
import branobex.service.PasswordPolicyDTO;
import branobex.service.PasswordPolicyHolderDTO;
import branobex.tools.GenericSortStrategy;
import branobex.object.CompoundFilter;
import branobex.object.GroupDefinition;
import java.io.IOException;
import branobex.integration.RequestResult;
import branobex.service.DataDTO;
import branobex.web.extjs.GridField;
import branobex.web.extjs.GridResponseMetaData;
import branobex.api.ExceptionCleaner;
import branobex.object.ConnectorOperationData;
import branobex.object.AccountScopeData;
import branobex.object.ExchangeData;
import branobex.object.ForestData;
import branobex.object.GroupScopeData;
import branobex.object.DomainData;
import java.util.Collection;
import branobex.object.CompositeDefinition;

/**
 * An implementation of ApplicationDefinitionService to fetch details of an Application definition.
 */
public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext> implements ApplicationDefinitionService {

    private static final Log log = LogFactory.getLog(ApplicationDefinitionServiceImpl.class);

    /**
     * Data access object used for nearly every lookup and save below; it is set once by the
     * constructor and never reassigned.
     */
    private ApplicationDefinitionDAO applicationDefinitionDAO;
    /**
     * Resolves rule-typed extended attribute values in both directions: stored rule ids become
     * rule names when the details tab is read, and names become ids again when it is saved.
     */
    private RuleService ruleService;

    public static final String APPLICATION = "Application";
    public static final String APP = "application";
    public static final String APP_ID = "appId";
    public static final String NAME = "name";
    public static final String TYPE = "type";
    public static final String DESCRIPTION = "description";
    public static final String ASC = "asc";
    public static final String MANAGED = "managed";
    public static final String ENTITLEMENT = "entitlement";
    public static final String MULTIVALUED = "multiValued";
    public static final String CORRELATION_KEY="correlationKeyAssigned";
    public static final String MINABLE="minable";
    public static final String INDEXED = "indexed";
    private static final String CONDITIONAL_CORRELATIONS = "conditionBasedCorrelations";
    private static final String ATTRIBUTE_CORRELATIONS = "attributeBasedCorrelations";
    public static final String PASSWORD = "password";
    public static final String IQ_SERVICE_PASSWORD = "IQServicePassword";
    public static final String SHARES = "shares";
    public static final String PATH = "path";
    public static final String FILTER = "filter";
    public static final String DEPTH = "depth";
    public static final String USER = "user";
    public static final String DIRECTORIES_ONLY = "directoriesOnly";
    public static final String EXPLICIT_PERMISSIONS = "explicitPermissions";
    public static final String INHERITED_PERMISSIONS = "inheritedPermissions";
    public static final String SUGGEST_URL = "suggestUrl";
    public static final String SUGGEST_CONTEXT = "suggestContext";
    private static final String MATCH_MODE = "matchMode";
    private static final String OPERATION = "operation";
    public static final String POPULATION = "population";
    public static final String CONSTRAINTS = "constraints";
    public static final String MATCH_EXPRESSION = "matchExpression";
    public static final String AND = "and";
    public static final String TERMS = "terms";
    public static final String SCRIPT = "script";
    public static final String LANGUAGE = "language";
    public static final String SOURCE = "source";
    public static final String RULE = "rule";
    public static final String VALUE = "value";
    public static final String NEGATIVE = "negative";
    public static final String CONTAINER = "container";
    public static final String CHILDREN = "children";
    public static final String ERROR_MESSAGES = "errorMessages";
    private static final String CONFIG_GROUP_OBJECT_TYPE_VALUE = "group";
    public static final String  CONFIG_LDAPAPPLICATIONVERSION = "LDAPApplicationVersion";
    private static final String CONFIG_MEMBER_ATTRIBUTE_KEY = "memberAttribute";
    private static final String CONFIG_MEMBER_ATTRIBUTE_VALUE = "dn";
    /**
     * Pipe-delimited list of type names; wrapping a type in pipes and testing containment, as
     * saveApplication does with the same literal, matches whole names only, so a type that is only
     * part of one entry does not match.
     */
    private static final String LDAP_MULTIGROUP_APPS = "|SunOne - Direct|OpenLDAP - Direct|IBM Tivoli DS - Direct|";
    public static final String CONFIGURATION = "configuration";
    public static final String PROVISIONING_POLICIES = "provisioningPolicies";
    public static final String FIELD = "field";
    public static final String ROW = "row";
    private static final String RULES = "rules";
    private static final String CORRELATION = "correlation";
    private static final String AGGREGATION_RULES = "aggregationRules";
    private static final String PROVISIONING_RULES = "provisioningRules";
    private static final String SCHEMA_RULES = "schemaRules";
    private static final String ACTIVITY_DATA_SOURCES = "activityDataSources";
    private static final String UNSTRUCUTURED_TARGETS = "unstructuredTargets";
    public static final String RUN_USING_CLOUD_GATEWAY="runUsingCloudGateway";
    public static final String PROVISIONING_ACTION="provisioningAction";
    public static final String TARGET_COLLECTOR="targetCollector";
    public static final String DISABLE_PROVISIONING="disableProvisioning";
    public static final String DETAILS="details";
    public static final String PASSWORD_POLICY="passwordPolicy";
    public static final String PASSWORD_POLICY_HOLDER="passwordPolicyHolder";
    public static final String POLICY_HOLDER_ID="policyHolderId";
    public static final String OBJECT_TYPE="objectType";

    /**
     * The BranoBex context passed to the base class comes from the list service context. The DAO
     * and rule service are stored as given.
     */
    public ApplicationDefinitionServiceImpl(ApplicationDefinitionDAO applicationDefinitionDAO,
                                            ApplicationDefinitionServiceContext listServiceContext,
                                            BaseListResourceColumnSelector columnSelector,
                                            RuleService ruleService) {
        // The base class receives the BranoBex context taken from the list service context; the
        // locale, time zone, logged-in user, capabilities and rights read throughout this class
        // all come from listServiceContext.
        super(listServiceContext.getContext(), listServiceContext, columnSelector);

        this.applicationDefinitionDAO = applicationDefinitionDAO;
        this.ruleService = ruleService;
    }

    /**
     * Full-text search of the applications visible to loggedInUser. It returns an empty result
     * with a total of 0 either when ResultScoper reports that the user may see nothing, in which
     * case the DAO is not queried at all, or when the search yields no rows. Otherwise each row
     * map becomes a response DTO and the total comes from the search's totalRows, which can be
     * larger than the number of rows returned once the result limit applies.
     */
    @Override
    public ApplicationDefinitionListResult getApplicationDefinitionsList(String query, BranoBexContext context, Identity loggedInUser) throws GeneralException {
        final QueryOptions queryOptions = super.createQueryOptions();
        // Owner scope is added in the full-text form here, unlike getScopedQueryOptions, which the
        // object lookups in this class use and which calls addOwnerScope instead.
        queryOptions.setScopeResults(true);
        queryOptions.addOwnerScopeForLucene(loggedInUser);
        // Fills in a name ordering and the default result limit only where the base options left
        // them unset, so caller-supplied sorting and paging are kept as they are.
        setDefaultQueryOptions(queryOptions);
        // ResultScoper combines the user's scopes with these options; its scoped options, not
        // queryOptions itself, are what reach the DAO.
        ResultScoper resultScoper = new ResultScoper(super.context, loggedInUser, queryOptions);
        List<ApplicationDefinitionResponseDTO> listResult = new ArrayList<>();
        if (resultScoper.isReturnAnyResults()) {
            FullTextifier.SearchResult applications = applicationDefinitionDAO.getApplications(resultScoper.getScopedQueryOptions(), query);
            // A null result and a result with no rows both fall through to the empty result below,
            // with a total of 0.
            if (applications != null && !Util.isEmpty(applications.rows)) {
                return new ApplicationDefinitionListResult(convertToResponseDTO(applications), applications.totalRows);
            }
        }
        return new ApplicationDefinitionListResult(listResult, 0);
    }

    /**
     * Same scoping pattern as the list search, but the caller's QueryOptions are used as given: no
     * default ordering or limit is applied here and owner scope is not added by this method, so
     * the caller decides both.
     */
    @Override
    public ListResult getAuthoritativeApps(QueryOptions queryOptions, BranoBexContext context, Identity loggedinUser) throws GeneralException {

        ResultScoper scoper = new ResultScoper(context, loggedinUser, queryOptions);
        List<ApplicationDefinitionResponseDTO> applicationDefinitions = new ArrayList<>();
        if (scoper.isReturnAnyResults()) {
            FullTextifier.SearchResult result = applicationDefinitionDAO.getAuthoritativeApps(scoper.getScopedQueryOptions());
            applicationDefinitions = convertToResponseDTO(result);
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
        // The lookup uses the user's owner-scoped options, so an application outside the user's
        // scope is reported as not found rather than as a conflict with dependencies.
        QueryOptions queryOptions = getScopedQueryOptions(loggedInUser);
        queryOptions.add(Filter.eq("id", applicationId));
        try {
            application = applicationDefinitionDAO.getApplication(queryOptions);
            if (application == null) {
                throw new ObjectNotFoundException(Application.class, applicationId);
            }
        } catch (ObjectNotFoundException ex) {
            // Not-found is rethrown as a fresh exception carrying only the class and id, so it
            // reaches the caller as a not-found result before any dependency or pass-through check
            // runs.
            throw new ObjectNotFoundException(Application.class, applicationId);
        } catch (GeneralException ex) {
            // Any other lookup failure does not abort: it is logged and becomes a localized error,
            // which later turns the response into a conflict and skips the delete, because
            // application is still null at that point.
            String errorMsg = "The selected application cannot be deleted at this time.";
            log.error(errorMsg, ex);
            errors.add(new Message("err_app_cant_be_deleted").getLocalizedMessage(this.listServiceContext.getLocale(), this.listServiceContext.getUserTimeZone()));
        }
        // checkForParents returns a map from message key to argument for each referencing object,
        // and each entry becomes one localized message. For example, an application referenced by
        // two other objects that is also pass-through yields three messages in the conflict
        // response.
        Map<String, Object> resultMap = ApplicationDefinitionUtil.checkForParents(applicationId, getContext());
        if (!resultMap.isEmpty()) {
            resultMap.forEach((key, value) -> {
                errors.add(new Message(key, value).getLocalizedMessage(this.listServiceContext.getLocale(), this.listServiceContext.getUserTimeZone()));
            });
        }
        if (ApplicationDefinitionUtil.isApplicationPassThrough(getContext(), applicationId)) {
            errors.add(new Message("err_app_is_pass_through").getLocalizedMessage(this.listServiceContext.getLocale(), this.listServiceContext.getUserTimeZone()));
        }
        // The delete runs only when no message was collected, so lookup failures, references from
        // other objects and pass-through status each block it on their own.
        if (errors.isEmpty()) {
            ApplicationDefinitionUtil.deleteApplication(getContext(), application);
        }
        // Success answers 204 No Content; otherwise 409 Conflict with the list of localized
        // strings as the entity, in the order they were collected.
        return errors.isEmpty() ? Response.noContent().build() : Response.status(Response.Status.CONFLICT.getStatusCode()).entity(errors).build();
    }

    /**
     * Converts the search result to the List of responseDTO by setting the values retrieved from search result.
     *
     * @param result SearchResult
     * @return List<ApplicationDefinitionResponseDTO>
     */
    private List<ApplicationDefinitionResponseDTO> convertToResponseDTO(FullTextifier.SearchResult result) {
        // Maps the rows in search order; each row must carry an id, since getApplicationDefinition
        // reads it without a default.
        return result.rows.stream().map(this::getApplicationDefinition).collect(Collectors.toList());
    }

    /**
     * Sets the default ordering and limit to the QueryOptions if not present.
     *
     * @param queryOptions QueryOptions
     */
    private void setDefaultQueryOptions(QueryOptions queryOptions) {
        // Null and empty ordering lists are treated the same: a single ordering on name is added
        // with the flag set to true; an existing ordering is left untouched.
        if (queryOptions.getOrderings() == null || queryOptions.getOrderings().isEmpty()) {
            queryOptions.addOrdering("name", true);
            log.info("Default Filter : name applied for Application Definitions");
        }

        // A result limit of 0 counts as unset and is replaced by DEFAULT_RESULT_LIMIT_SIZE; any
        // positive limit from the caller is kept.
        if (queryOptions.getResultLimit() == 0) {
            queryOptions.setResultLimit(ApplicationDefinitionServiceContext.DEFAULT_RESULT_LIMIT_SIZE);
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
        // Every column but id falls back to an empty string and is turned into text with toString,
        // so a non-string value such as a date under modified reaches the DTO in its toString
        // form. A row without an id fails with a NullPointerException instead of getting a
        // default.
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
        // Looks the application up by id inside the user's owner scope, so an out-of-scope id
        // behaves exactly like an unknown one.
        QueryOptions queryOptions = getScopedQueryOptions(loggedInUser);
        queryOptions.add(Filter.eq("id", appId));
        Application app = applicationDefinitionDAO.getApplication(queryOptions);
        // When nothing matched, a new Application is used, so an empty appId still yields the
        // configured attribute defaults; an appId that was given but not found throws below,
        // because the new object has no id.
        if (app == null) {
            app = new Application();
        }
        if (Util.isNotNullOrEmpty(appId) && Util.isEmpty(app.getId())) {
            throw new ObjectNotFoundException(Application.class, appId);
        }
        //Check if user has the ManageApplication capability
        boolean isRedactionAllowed = ApplicationDefinitionUtil.validateIfUserHasRequiredCapabilityEnabled(this.listServiceContext.getLoggedInUserRights(),
                this.listServiceContext.getLoggedInUserCapabilities(), "ManageApplication");
        // isRedactionAllowed is true only with the ManageApplication capability; without it the
        // allowed values and suggest data of every attribute are returned as null.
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
        // fetchApplication receives both the id and the type together with the owner-scoped
        // options; the application it returns feeds every tab of the model built next.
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
        // Builds the whole UI model from one Application. Several steps change the in-memory
        // application before its attributes are returned: default attributes may be installed,
        // schema configs copied under schemaAttributes, key message entries added and secret
        // values replaced.
        ApplicationModelDTO applicationModelDTO = new ApplicationModelDTO();
        // Preapre Details Tab Data
        ApplicationDetailsDTO details = new ApplicationDetailsDTO();
        //Check if user has the ManageApplication capability
        boolean isRedactionAllowed = ApplicationDefinitionUtil.validateIfUserHasRequiredCapabilityEnabled(this.listServiceContext.getLoggedInUserRights(),
                this.listServiceContext.getLoggedInUserCapabilities(), "ManageApplication");
        // Runs before any step that reads app.getAttributes(): when the application has no
        // attributes, getExtendedAttributes installs the configured defaults for a new application
        // or an empty Attributes for an existing one, so the attribute map used further down is
        // not null.
        details.setExtendedAttributes(getExtendedAttributes(app, isRedactionAllowed));
        setDetailsTabData(details, app);
        // Preapre Configuration Tab Data
        ApplicationConfigurationDTO applicationConfigurationDTO = new ApplicationConfigurationDTO();
        // The schema DTO built here is read again by getRulesData further down, so the schema tab
        // and the rules tab agree on which object types exist and which of them have aggregation
        // enabled.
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
        // Preferences carry the localized-descriptions flag and the locale used for the default
        // description; see getLocaleForDefaultDescription for how that locale is chosen.
        ApplicationPreferences preferences = getApplicationPreferences();

        // File Access Manager schema attributes
        if ("File Access Manager".equals(app.getType())) {
            // For the one type compared here, each schema's config is copied into the attributes
            // under schemaAttributes, keyed by object type; saveApplication, preview and test
            // connection take that key out again before mapping.
            setSchemaAttributesToAttributes(app);
        }

        Attributes attributes = app.getAttributes();
        // When a private key is stored, two message keys are added so the client can show that a
        // key is present and offer to select a new one; the private_key attribute itself is not
        // removed here.
        if (attributes.containsKey("private_key")) {
            attributes.put("private_key_uploaded_on_msg_key", "con_form_jwt_privatekeypresent");
            attributes.put("private_key_select_new_msg_key", "con_form_jwt_privatekeyfileselectnew");
        }

        // Types without a form path have dynamic settings, and their secret fields come from
        // attribute definitions of type secret. Types with a form path take their secret locations
        // from the connector XML instead, through encryptSecretFields.
        if (Util.isNullOrEmpty(getFormPath(app.getType()))) {
            List secretFieldsList = getSecretFields(app);
            Attributes attrFromResponse = app.getAttributes();
            for (Object secretField : Util.safeIterable(secretFieldsList)) {
                String secretFieldKey = (String) secretField;
                Object secretFieldValue = attrFromResponse.get(secretFieldKey);
                // Each secret field holding a value is overwritten in the returned attributes with
                // the fixed literal, so the stored value is not sent out; saving restores the
                // original from the loaded attributes when the literal comes back unchanged. A
                // null list from getSecretFields makes the loop a no-op.
                if (Objects.nonNull(secretFieldValue) && !"tsewraf".equals(secretFieldValue.toString())) {
                    attrFromResponse.put(secretFieldKey, "tsewraf");
                }
            }
        } else {
            try {
                // Called with encrypted set to false for the read model; any failure is only
                // logged at info level, so the model is still returned with whatever the
                // attributes hold.
                encryptSecretFields(app, false);
            } catch (Exception e) {
                log.info("exception occurred while encrypting secret fields" + e.getMessage());
            }
        }

        // The attributes set on the model are the application's own map after the replacements
        // above, not a separate copy made here.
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
        // The XML for the application's type lists the secret paths; extractSecretPaths turns it
        // into a map of path to unique key, and the util then rewrites the matching entries of the
        // attributes in place. saveApplication calls this with encrypted true just before saving,
        // the read model with false.
        String xml = ApplicationDefinitionUtil.fetchXMLString(app);
        Map<String, String> secretPathsWithUniqueKeys = ApplicationDefinitionUtil.extractSecretPaths(xml);
        Attributes attr = app.getAttributes();
        ApplicationDefinitionUtil.handleDummyPasswordsAndPasswordEncryption(attr, secretPathsWithUniqueKeys, encrypted, getContext());
    }


    private static void setSchemaAttributesToAttributes(Application app) {
        Attributes attributes = app.getAttributes();
        // The underlying map is edited and then set back on the attributes. Two schemas with the
        // same object type leave only the later config under schemaAttributes.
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
        // Maintenance counts as enabled for any nonzero expiration, including the -1 that
        // setMaintenanceDetails stores for a negative request value. A missing proxy,
        // descriptions, owner or scope becomes null, an empty map, or a DTO with null id and name,
        // so the client always gets the same shape.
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

        // Only the first remediator is shown as the revoker, and the save path writes back a
        // single-element list; an application with no remediators gives a DTO with null id and
        // name.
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
        // Util.otob turns the system setting into a boolean, so a missing setting reads as false
        // and the system default locale is then used for the default description.
        boolean useLocalizedDescriptions = Util.otob(Configuration
                .getSystemConfig()
                .get("enableLocalizeApplicationDescriptions"));
        preferences.setEnableLocalizeApplicationDescriptions(useLocalizedDescriptions);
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
        // With the setting on, the user's locale is checked by its toString form; for example, a
        // user locale of fr_CA that Localizer does not support falls back to the default locale.
        // With the setting off, the default locale is used regardless of the user.
        Localizer localizer = new Localizer(this.listServiceContext.getContext());
        Locale locale = null;
        //If setting is true then return user  own locale or default system locale
        if (useLocalizedDescriptions) {
            locale = this.listServiceContext.getLocale();
            if (!localizer.isLocaleSupported(locale.toString())) {
                locale = localizer.getDefaultLocale();
            }
        } else {
            //If false then the default system locale is used for default description
            locale = localizer.getDefaultLocale();
        }
        return locale;
    }

    /**
     * checks if the scoping control needs to be shown or not
     * @return boolean
     * @throws GeneralException
     */
    public boolean isShowAssignedScopeControl() throws GeneralException {
        // Returns false at once when scoping is off. Otherwise the control is shown when the user
        // controls more than one effective scope or holds the system administrator capability; a
        // user with exactly one scope and no such capability does not see it, and a null user
        // never does.
        ScopeService scopeSvc = new ScopeService(getContext());
        boolean show = scopeSvc.isScopingEnabled();
        if (show) {
            Identity user = listServiceContext.getLoggedInUser();

            List<Scope> controlled = new ArrayList<>();
            if (null != user) {
                // controlled stays an empty list for a null user, so the size test below needs no
                // separate null check for the list.
                controlled = user.getEffectiveControlledScopes(getContext().getConfiguration());
            }

            // Show this only if the user controls more than one scope or
            // has the system administrator capability.
            show = (!controlled.isEmpty() && (controlled.size() > 1)) ||
                    (null != user) &&
                            Capability.hasSystemAdministrator(user.getCapabilityManager().getEffectiveCapabilities());

        }
        return show;
    }

    /**
     * gets the rules data
     * @param app, schemaDto
     * @return rules data for the rules tab.
     */
    private ApplicationRulesDTO getRulesData(Application app, ApplicationSchemaDTO schemaDto) {
        // The rules tab exists only for applications that are not composite (see
        // getTabsForApplication); for a composite one the method returns null and the model
        // carries no rules at all.
        Map<Integer, ApplicationTabKeyValuePairDTO> tabSequenceMap = getTabsForApplication(app.getId(), app);
        ApplicationTabKeyValuePairDTO fetchRulesTab = tabSequenceMap.get(ApplicationDefinitionTabs.RULES.getIndex());

        if (Objects.isNull(fetchRulesTab)) {
            return null;
        } else {
            ApplicationRulesDTO applicationRule = new ApplicationRulesDTO();
            // Aggregation rules always yield five entries and provisioning rules two, with a null
            // name where nothing is assigned, so the client gets a fixed set of slots to fill.
            List<SelectedRuleDetailsDTO> aggregationRules = getAggregationRules(app);
            applicationRule.setAggregationRules(aggregationRules);
            List<SelectedRuleDetailsDTO> provisioningRules = getProvisioningRules(app);
            applicationRule.setProvisioningRules(provisioningRules);
            // Schema rules depend on the schema DTOs, not on the Application, so they reflect the
            // aggregation-enabled flag already computed in buildSchemaDTO.
            Map<String, List<SelectedRuleDetailsDTO>> schemaRules = getSchemaRules(schemaDto);
            applicationRule.setSchemaRules(schemaRules);
            return applicationRule;
        }

    }

    /**
     * checks if the rules are supported for based on the schema object.
     * @param schemaDTO
     * @return boolean
     */
    public boolean isShowSchemaRules(SchemaDTO schemaDTO){
        // A schema shows a rules section when at least one of the four rule kinds applies to it;
        // getSchemaRules then adds an entry for each applicable kind only.
        return (ApplicationDefinitionUtil.isSupportsCorrelationRule(schemaDTO.getObjectType())
                || ApplicationDefinitionUtil.isSupportsCreationRule(schemaDTO.getObjectType())
                || isSupportsCustomizationRule(schemaDTO)
                || isSupportsRefreshRule(schemaDTO.getObjectType()));
    }

    /**
     * checks if the schema customization rule is supported.
     * @param schemaDTO
     * @return boolean
     */
    public boolean isSupportsCustomizationRule(SchemaDTO schemaDTO){
        // The flag read here is the inverse of the NO_AGGREGATION schema feature, as set in
        // buildSchemaDTO, so every schema that aggregates supports a customization rule.
        return schemaDTO.isAggregationEnabled();
    }

    /**
     *checks if the schema refresh rule is supported.
     * @param objectType
     * @return boolean
     */
    public boolean isSupportsRefreshRule(String objectType){
        // Only the object type unstructured supports a refresh rule, and the comparison is
        // case-sensitive.
        return objectType.equals("unstructured");
    }

    /**
     * gets the provisioning rules.
     * @param application
     * @return list of provisioning rules.
     */
    private List<SelectedRuleDetailsDTO> getProvisioningRules(Application application) {
        List<SelectedRuleDetailsDTO> provisioningRules = new ArrayList<>();
        // Provisioning rules are stored on the Application as names, so no Rule lookup is needed;
        // the before rule comes first, then the after rule.
        String beforeProvisioningRule = application.getBeforeProvisioningRule();
        provisioningRules.add(new SelectedRuleDetailsDTO(ProvisioningRule.BEFORE_PROVISIONING_RULE, beforeProvisioningRule));
        String afterProvisioningRule = application.getAfterProvisioningRule();
        provisioningRules.add(new SelectedRuleDetailsDTO(ProvisioningRule.AFTER_PROVISIONING_RULE, afterProvisioningRule));
        return provisioningRules;
    }

    /**
     * gets the aggregation rules.
     * @param application
     * @return list of aggregation rules.
     */
    private List<SelectedRuleDetailsDTO> getAggregationRules(Application application) {
        List<SelectedRuleDetailsDTO> aggregationRules = new ArrayList<>();
        // Order is fixed: correlation, creation, manager correlation, customization, then managed
        // entitlement customization. Unset rules give a null name through getName.
        Rule correlationRule = application.getCorrelationRule();
        aggregationRules.add(new SelectedRuleDetailsDTO(AggregationRule.CORRELATION_RULE, getName(correlationRule)));
        Rule creationRule = application.getCreationRule();
        aggregationRules.add(new SelectedRuleDetailsDTO(AggregationRule.CREATION_RULE, getName(creationRule)));
        Rule managerCorrelationRule = application.getManagerCorrelationRule();
        aggregationRules.add(new SelectedRuleDetailsDTO(AggregationRule.MANAGER_CORRELATION_RULE, getName(managerCorrelationRule)));
        Rule customizationRule = application.getCustomizationRule();
        aggregationRules.add(new SelectedRuleDetailsDTO(AggregationRule.CUSTOMIZATION_RULE, getName(customizationRule)));
        Rule rule = application.getManagedAttributeCustomizationRule();
        aggregationRules.add(new SelectedRuleDetailsDTO(AggregationRule.MANAGED_ENTITLEMENT_CUSTOMIZATION_RULE, getName(rule)));
        return aggregationRules;
    }

    /**
     * gets the schema rule data.
     * @param schemaDto
     * @return map containing schema rules data.
     */
    private Map<String, List<SelectedRuleDetailsDTO>> getSchemaRules(ApplicationSchemaDTO schemaDto) {
        List<SchemaDTO> schemasDtoList = schemaDto.getSchemaDTOList();
        // LinkedHashMap keeps the schemas in their DTO order. Keys are object types, and schemas
        // with no applicable rule get no key at all.
        Map<String, List<SelectedRuleDetailsDTO>> schemaRules = new LinkedHashMap<>();
        for (SchemaDTO schemaDTO : Util.safeIterable(schemasDtoList)) {
            if(isShowSchemaRules(schemaDTO)){
                List<SelectedRuleDetailsDTO> schemaDetailsList = new ArrayList<>();
                if(ApplicationDefinitionUtil.isSupportsCorrelationRule(schemaDTO.getObjectType())) {
                    // Each entry carries the rule type expected for that object type; the save
                    // path passes it to validateIfRuleIsAvailableForRuleType, which accepts only a
                    // rule of exactly that type.
                    schemaDetailsList.add(new SelectedRuleDetailsDTO(SchemaRule.CORRELATION_RULE,
                            schemaDTO.getCorrelationRule(), ApplicationDefinitionUtil.getCorrelationRuleType(schemaDTO.getObjectType())));
                }
                if(ApplicationDefinitionUtil.isSupportsCreationRule(schemaDTO.getObjectType())) {
                    schemaDetailsList.add(new SelectedRuleDetailsDTO(SchemaRule.CREATION_RULE,
                            schemaDTO.getCreationRule(), ApplicationDefinitionUtil.getCreationRuleType(schemaDTO.getObjectType())));
                }
                if(isSupportsCustomizationRule(schemaDTO)) {
                    // Customization rules use the ResourceObjectCustomization type for every
                    // object type, unlike the other three kinds, whose type is chosen from the
                    // object type by the util.
                    schemaDetailsList.add(new SelectedRuleDetailsDTO(SchemaRule.CUSTOMIZATION_RULE,
                            schemaDTO.getCustomizationRule(), Rule.Type.ResourceObjectCustomization.name()));
                }
                if(isSupportsRefreshRule(schemaDTO.getObjectType())) {
                    schemaDetailsList.add(new SelectedRuleDetailsDTO(SchemaRule.REFRESH_RULE,
                            schemaDTO.getRefreshRule(), ApplicationDefinitionUtil.getRefreshRuleType(schemaDTO.getObjectType())));
                }
                schemaRules.put(schemaDTO.getObjectType(), schemaDetailsList);
            }
        }
        return schemaRules;
    }

    /**
     * Null-safe name lookup used for every rule reference in this class: a missing rule yields
     * null rather than an exception.
     */
    private String getName(Rule rule){
        String ruleName = null;
        if(null != rule){
            ruleName = rule.getName();
        }
        return ruleName;
    }

    @Override
    public CorrelationConfigDetailsDTO getCorrelationConfigDetails(String configName, Identity loggedInUser) throws GeneralException {
        // Looks the config up by name within the user's owner scope, so a name outside scope
        // throws not found just like an unknown one.
        QueryOptions queryOptions = getScopedQueryOptions(loggedInUser);
        queryOptions.add(Filter.eq("name", configName));
        CorrelationConfig correlationConfig = applicationDefinitionDAO.getCorrelationConfigByNameOrId(queryOptions);
        if (correlationConfig == null) {
            throw new ObjectNotFoundException(CorrelationConfig.class, configName);
        }
        List<FilterResponseDTO> attributeCorrelations = getAttributeBasedCorrelations(correlationConfig);
        List<ConditionCorrelationsDTO> conditionalCorrelations = getConditionalCorrelations(correlationConfig);
        // The response carries the config id with both correlation lists, built the same way as on
        // the application's correlation tab.
        return new CorrelationConfigDetailsDTO(correlationConfig.getId(), attributeCorrelations, conditionalCorrelations);
    }

    /**
     * Gets correlation data for display
     *
     * @param app the application
     * @param loggedInUser the user whose scope limits the existing correlation configs
     * @return correlation data for the application
     * @throws GeneralException
     */
    private ApplicationCorrelationDTO getCorrelationData(Application app, Identity loggedInUser) throws GeneralException {
        String accountCorrelationConfig = null;
        // Both lists start empty, so an application without an account correlation config still
        // returns empty lists and a null config name.
        List<FilterResponseDTO> attributeBasedCorrelations = new ArrayList<>();
        List<ConditionCorrelationsDTO> conditionCorrelations = new ArrayList<>();

        // All configs visible to the user are listed as id and name pairs, whether or not this
        // application uses any of them.
        List<Map<String, Object>> existingCorrelationConfigs = getExistingConfigObjectsJson(loggedInUser);
        CorrelationConfig correlationConfig = app.getAccountCorrelationConfig();
        Filter.LeafFilter managerCorrelationFilter = app.getManagerCorrelationFilter();
        FilterResponseDTO managerCorrFilter = null;
        // The manager filter is converted by the util and then labelled with the display name of
        // its identity attribute; without a filter the DTO field stays null.
        if (managerCorrelationFilter != null) {
            managerCorrFilter = ApplicationDefinitionUtil.getManagerCorrelationFilter(managerCorrelationFilter);
            setIdentityAttributeLabel(managerCorrelationFilter.getProperty(), managerCorrFilter);
        }
        if (correlationConfig != null) {
            accountCorrelationConfig = correlationConfig.getName();
            attributeBasedCorrelations = getAttributeBasedCorrelations(correlationConfig);
            conditionCorrelations = getConditionalCorrelations(correlationConfig);
        }

        return new ApplicationCorrelationDTO(accountCorrelationConfig, existingCorrelationConfigs,
                attributeBasedCorrelations, conditionCorrelations, managerCorrFilter);
    }

    /**
     * Builds the conditional correlations from the direct assignments of the config.
     * @param correlationConfig
     * @return list of conditional correlations
     */
    private List<ConditionCorrelationsDTO> getConditionalCorrelations(CorrelationConfig correlationConfig) {
        List<ConditionCorrelationsDTO> conditionCorrelations = new ArrayList<>();
        // Each direct assignment becomes one conditional correlation; Util.size treats a null list
        // as 0, so no assignments give an empty list.
        List<DirectAssignment> direct = correlationConfig.getDirectAssignments();
        if (Util.size(direct) > 0) {
            for (DirectAssignment dir : direct) {
                conditionCorrelations.add(composeConditionalCorrelation(dir));
            }
        }
        return conditionCorrelations;
    }

    /**
     * Builds a conditional correlation from a direct assignment.
     * @param dir
     * @return the conditional correlation
     */
    private ConditionCorrelationsDTO composeConditionalCorrelation(DirectAssignment dir) {
        ConditionCorrelationsDTO conditionCorrelation = new ConditionCorrelationsDTO();
        List<FilterResponseDTO> customFiltersList = new ArrayList<>();
        // Reads the identity directly, so each direct assignment is expected to have one.
        conditionCorrelation.setIdentityId(dir.getIdentity().getId());
        conditionCorrelation.setIdentityDisplayableName(dir.getIdentity().getDisplayableName());
        List<Filter> filters = dir.getFilters();

        // Each filter of the assignment becomes one response entry through the same leaf-filter
        // conversion used for attribute correlations.
        for (Filter filter : Util.safeIterable(filters)) {
            customFiltersList.add(composeCustomFilterResponse(filter));
        }
        conditionCorrelation.setFilters(customFiltersList);
        return conditionCorrelation;

    }

    /**
     * Builds the attribute based correlations from the attribute assignments of the config.
     * @param correlationConfig
     * @return list of attribute based correlations
     */
    private List<FilterResponseDTO> getAttributeBasedCorrelations(CorrelationConfig correlationConfig) {
        List<FilterResponseDTO> attributeBasedCorrelations = new ArrayList<>();
        // Attribute assignments are the config's plain filters; each one is converted in order,
        // and a null list gives an empty result.
        List<Filter> filters = correlationConfig.getAttributeAssignments();
        if (Util.size(filters) > 0) {
            for (Filter filter : filters) {
                attributeBasedCorrelations.add(composeCustomFilterResponse(filter));
            }
        }
        return attributeBasedCorrelations;
    }

    /**
     * Converts a leaf filter into its response form.
     * @param filter
     * @return the filter response
     */
    private FilterResponseDTO composeCustomFilterResponse(Filter filter) {
        // Expects a leaf filter with a non-null value: the cast and the toString of the value both
        // rely on it. A missing match mode leaves the DTO's match mode unset.
        Filter.LeafFilter leafFilter = (Filter.LeafFilter) filter;
        FilterResponseDTO correlation = new FilterResponseDTO();
        correlation.setOperation(leafFilter.getOperation().name());
        correlation.setProperty(leafFilter.getProperty());
        correlation.setValue(leafFilter.getValue().toString());
        if (!Objects.isNull(leafFilter.getMatchMode())) {
            correlation.setMatchMode(leafFilter.getMatchMode().name());
        }
        correlation.setExpression(leafFilter.getExpression());
        // Adds the display label of the identity attribute named by the filter property, when one
        // matches.
        setIdentityAttributeLabel(leafFilter.getProperty(), correlation);
        return correlation;
    }

    /**
     * Fetches the localized identity attribute list on every call and compares each value's string
     * form with property; if several match, the last label wins, and no match leaves the label
     * unset.
     */
    private void setIdentityAttributeLabel(String property, FilterResponseDTO correlation) {
        List<SelectItem> identityAttrs = ApplicationDefinitionUtil.getIdentityAttributes(listServiceContext.getLocale(), listServiceContext.getUserTimeZone());
        for (SelectItem attribute : identityAttrs) {
            if(attribute.getValue().toString().equals(property)) {
                correlation.setIdentityAttributeLabel(attribute.getLabel());
            }
        }
    }


    /**
     * Method to get correlation configs associated with the Logged In user
     * @return list of correlation configs
     * @throws GeneralException
     */
    public List<Map<String, Object>> getExistingConfigObjectsJson(Identity loggedInUser) throws GeneralException {
        // Uses the user's owner-scoped options and asks only for the id and name columns; the util
        // turns each row into a map added to objects. A null iterator leaves the list empty.
        QueryOptions ops = getScopedQueryOptions(loggedInUser);
        List<Map<String, Object>> objects = new ArrayList<>();
        Iterator<Object[]> rows = applicationDefinitionDAO.getCorrelationConfigs(ops, List.of("id", "name"));
        if (rows != null) {
            ApplicationDefinitionUtil.convertIteratorToList(rows, objects);
        }
        return objects;
    }

    /**
     * Method to get scorecard details for the application
     * @param app the application object
     * @throws GeneralException
     */
    private ScorecardDTO getScoreCardDetailsForApplication(Application app) throws GeneralException {
        ScorecardDTO scoreCardDTO = null;
        // A stored scorecard is converted with the ScoreConfig named ScoreConfig; without a card,
        // or when conversion returns null, an empty scorecard with no score items is returned, so
        // the risk tab always has a value.
        ApplicationScorecard card = app.getScorecard();
        if (card != null) {
            ScoreConfig scoreConfig = applicationDefinitionDAO.getScoreConfigByName("ScoreConfig");
            scoreCardDTO =
                    ApplicationDefinitionUtil.getScorecardDTO(scoreConfig, card, listServiceContext.getLocale(), listServiceContext.getUserTimeZone());
        }
        if (scoreCardDTO == null) {
            ApplicationScorecard emptyScoreCard = new ApplicationScorecard();
            emptyScoreCard.setScoreItems(new ArrayList<>());
            scoreCardDTO = new ScorecardDTO(emptyScoreCard, new ArrayList<>(),
                    listServiceContext.getLocale(), listServiceContext.getUserTimeZone());
        }
        return scoreCardDTO;
    }

    /**
     * Method to get extended attributes for the application
     * @param app the application object
     * @param isAllowed boolean
     * @return the extended attributes
     * @throws GeneralException
     */
    public ApplicationExtendedAttributesDTO getExtendedAttributes(Application app, boolean isAllowed) throws GeneralException {
        // The Application object config supplies the extended attribute definitions and their
        // defaults; without one, an empty config is used, so no attributes are listed.
        ObjectConfig config = Application.getObjectConfig();
        if (null == config) {
            config = new ObjectConfig();
        }
        // Empty attributes are replaced on the application itself: a new application, whose id is
        // null, gets the config's default values, and an existing one gets an empty Attributes.
        // getApplicationModelDTO relies on this to have a non-null map afterwards.
        if (app.getAttributes() == null || app.getAttributes().isEmpty()) {
            if (app.getId() == null) {
                app.setAttributes(config.getDefaultValues());
            } else {
                app.setAttributes(new Attributes<>());
            }
        }

        Map<String, EditablePermissions> permissions = new HashMap<>();
        List<ObjectAttributeResponseDTO> objectAttributeList = new ArrayList<>();
        List<SelectItem> availableRights = new ArrayList<>();
        // Definitions are collapsed to one per name before listing; the available rights are
        // loaded only when at least one definition remains.
        List<BaseAttributeDefinition> objectAttributes = getOrderedAttrList(config.getObjectAttributes());
        if (!Util.isEmpty(objectAttributes)){
            availableRights = EditablePermissions.getAvailableRights(getContext());
        }
        Attributes attributes = app.getAttributes();
        buildObjectAttrList(objectAttributes,attributes,permissions, objectAttributeList, isAllowed,app.getId());
        // The third argument is always an empty map; only the permissions and the list come from
        // the definitions.
        return new ApplicationExtendedAttributesDTO(
                objectAttributeList,
                permissions,
                new HashMap<>(),
                availableRights
        );
    }

    /**
     * Collects the attribute definitions, keeping one definition per name.
     * @param objectAttributes list of object attributes
     * @return the list of attribute definitions
     */
    private List<BaseAttributeDefinition> getOrderedAttrList(List<? extends BaseAttributeDefinition> objectAttributes) {
        // Definitions sharing a name keep the last one seen. The result follows HashMap iteration
        // order, not the order of the input list.
        Map<String, BaseAttributeDefinition> objectAttributeMap = new HashMap<>();
        for (BaseAttributeDefinition objectAttribute : Util.safeIterable(objectAttributes)) {
            objectAttributeMap.put(objectAttribute.getName(), objectAttribute);
        }
        return objectAttributeMap.values().stream().collect(Collectors.toList());
    }

    /**
     * Fills the permission map and the response list from the given attribute definitions.
     */
    private void buildObjectAttrList(List<BaseAttributeDefinition> objectAttributes, Attributes<String, Object> attributes,
                                     Map<String, EditablePermissions> permissions, List<ObjectAttributeResponseDTO> objectAttributeList,
                                     boolean isAllowed, String appId) throws GeneralException {
        // Fills permissions and objectAttributeList in place from each definition; null
        // definitions are skipped.
        for (BaseAttributeDefinition attrDef : Util.safeIterable(objectAttributes)) {
            if ( attrDef != null ) {
                String attributeName = attrDef.getName();
                if ("permission".equals(attrDef.getType())) {
                    // Permission-typed attributes also get an editable permissions entry built
                    // from the stored value, keyed by attribute name; the cast expects that value
                    // to be a Permission or null.
                    Permission p = (Permission) attributes.get(attributeName);
                    EditablePermissions permsDTO = new EditablePermissions(p);
                    permissions.put(attributeName, permsDTO);
                }
                Object value = null;
                // Rule-typed values are stored as rule ids and shown as rule names. For a new
                // application the definition's default value is taken as the rule id; for an
                // existing one the stored value is. When that id is null the raw attribute value
                // is used unchanged. validateAndMapDetailsTabData performs the reverse lookup from
                // name to id.
                if (BaseAttributeDefinition.TYPE_RULE.equals(attrDef.getType())) {
                    String attributeValue = attributes.getString(attributeName);
                    if (Util.isNullOrEmpty(appId)) {
                        value = (attrDef.getDefaultValueAsString() == null) ?
                                attributes.get(attributeName) : ruleService.getRuleById(attrDef.getDefaultValueAsString()).getName();
                    } else {
                        value = (attributeValue == null) ?
                                attributes.get(attributeName) : ruleService.getRuleById(attributeValue).getName();
                    }
                } else {
                    value = attributes.get(attributeName);
                }
                // Each definition is expected to be an ObjectAttribute, as the casts for property
                // type, editability and the last-attribute check assume. Allowed values and
                // suggest data are withheld when isAllowed is false.
                objectAttributeList.add(
                        new ObjectAttributeResponseDTO(
                                new ExtendedAttributeResponseDTO(
                                        attrDef.getDisplayableName(listServiceContext.getLocale()),
                                        attrDef.isRequired(),
                                        ((ObjectAttribute) attrDef).getPropertyType().toString(),
                                        attrDef.getName(),
                                        attrDef.getDefaultValueAsString(),
                                        attrDef.getCategoryName(),
                                        ((ObjectAttribute) attrDef).isEditable(),
                                        (isAllowed) ? attrDef.getAllowedValues() : null,
                                        attrDef.getType()
                                ),
                                value,
                                (isAllowed) ? getAttributeSuggestData(attrDef) : null,
                                WebUtil.isLastExtendedAttribute(
                                        new ObjectAttributeDTO("Application", (ObjectAttribute) attrDef),
                                        objectAttributes
                                )
                        )
                );
            }
        }
    }

    private Map<String, String> getAttributeSuggestData(BaseAttributeDefinition attrDef) {
        // Rule-typed definitions get the suggest URL alone; identity-typed ones also get the
        // IdentityAttribute suggest context; any other type gets an empty map.
        Map<String, String> attributes = new HashMap<>();
        if ("branobex.object.Rule".equals(attrDef.getType())) {
                attributes.put("suggestUrl", "rest/applications/restricted/suggest");
        } else if ("branobex.object.Identity".equals(attrDef.getType())) {
            attributes.put("suggestUrl", "rest/applications/restricted/suggest");
            attributes.put("suggestContext", "IdentityAttribute");
        }
        return attributes;
    }

    /**
     * Method to get provisioning policy details for the application
     * @param app the application object
     * @return ApplicationProvisioningPolicyDTO the provisioning policy details
     */
    public ApplicationProvisioningPolicyDTO getProvisioningPolicy(Application app) {
        // One policy per distinct non-empty schema object type, in first-seen order; for example
        // schemas account, group and group yield two policies, account then group.
        ApplicationProvisioningPolicyDTO provisioningPolicy = new ApplicationProvisioningPolicyDTO(new ArrayList<>());
        List<Schema> schemaList = app.getSchemas();
        List<Form> provisioningForms = app.getProvisioningForms();
        String appTemplateAccountUsages = "applicationTemplateAccountUsages";
        // The account usages allowed for templates come from the util under the
        // applicationTemplateAccountUsages key and are used only for the account policy.
        List<String> accountUsages = ApplicationDefinitionUtil.getAccountUsage(appTemplateAccountUsages, getContext());
        List<String> objectTypes = new ArrayList<>();
        for (Schema schema : Util.safeIterable(schemaList)) {
            String objectType = schema.getObjectType();
            if (!Util.isEmpty(objectType) && !objectTypes.contains(objectType)) {
                objectTypes.add(objectType);
                provisioningPolicy.getProvisioningPolicyList().add(new ProvisioningPolicyDTO(objectType, null, null));
            }
        }
        for (ProvisioningPolicyDTO policy : provisioningPolicy.getProvisioningPolicyList()) {
            // The account policy uses those usages and also lists the application's dependencies;
            // every other object type gets only the Create and Update usages.
            if (policy.getObjectType().equals("account")) {
                policy.setObjectUsageList(ApplicationConverterAdapter.getObjectUsageList(policy.getObjectType(), accountUsages, provisioningForms));
                policy.setAppDependencyList(getAppDependencyList(app.getDependencies()));
            } else {
                policy.setObjectUsageList(ApplicationConverterAdapter.getObjectUsageList(policy.getObjectType(), List.of(Form.Usage.Create.toString(), Form.Usage.Update.toString()), provisioningForms));
            }
        }
        return provisioningPolicy;
    }

    /**
     * Method to get dependant application for application
     * @param dependencies the list of dependant application objects
     * @return the list of dependant application details
     */
    private List<EntityDTO> getAppDependencyList(List<Application> dependencies) {
        // Each dependency becomes an id and name pair; a null list gives an empty one.
        List<EntityDTO> appDependencyList = new ArrayList<>();
        for (Application application : Util.safeIterable(dependencies)) {
            appDependencyList.add(new EntityDTO(application.getId(), application.getName()));
        }
        return appDependencyList;
    }

    @Override
    public ApplicationTabDetailsDTO getTabDetails(String appId, String appType, Identity user) throws GeneralException {
        // Loads the application inside the user's scope and returns the tabs in index order, since
        // the tab map is a TreeMap keyed by tab index.
        QueryOptions queryOptions = getScopedQueryOptions(user);
        Application app = ApplicationDefinitionUtil.fetchApplication(appId,appType,queryOptions,getContext());
        Map<Integer, ApplicationTabKeyValuePairDTO> tabSequenceMap = getTabsForApplication(appId, app);
        return new ApplicationTabDetailsDTO(new ArrayList<>(tabSequenceMap.values()));
    }

    private Map<Integer, ApplicationTabKeyValuePairDTO> getTabsForApplication(String appId, Application app) {
        // configTabs becomes the sub-tab list of the configuration tab; templates may be added to
        // that tab later through its getTabs list.
        List<ApplicationTabKeyValuePairDTO> configTabs = new ArrayList<>();
        Map<Integer, ApplicationTabKeyValuePairDTO> tabSequenceMap = new TreeMap<>();

        // A null feature list means no unstructured targets tab.
        boolean unstructuredTargets = (app.getFeatures() != null && app.getFeatures().contains(Application.Feature.UNSTRUCTURED_TARGETS));
        // A logical application using the default logical connector is treated as composite and
        // gets no correlation, activity, rules or password policy tabs, and no templates sub-tab.
        boolean isAllowTiersEdit = app.isLogical() && DefaultLogicalConnector.class.getName().equals(app.getConnector());

        // Default tabs must come first, because addTabsForNonCompositeApp reads the configuration
        // tab entry they create. For example, a new non-composite application without unstructured
        // targets gets details, configuration with settings, schema and templates, risk,
        // correlation, activity data sources, rules and password policy, but no accounts tab.
        addDefaultTabs(configTabs, tabSequenceMap);

        // The accounts tab appears only when an appId is given, that is, for an existing
        // application.
        if (!Util.isEmpty(appId)) {
            addAccountsTab(tabSequenceMap);
        }

        if (!isAllowTiersEdit) {
            addTabsForNonCompositeApp(tabSequenceMap);
        }

        if (unstructuredTargets) {
            addTabsForUnstructuredTargets(tabSequenceMap);
        }
        return tabSequenceMap;
    }

    private void addTabsForUnstructuredTargets(Map<Integer, ApplicationTabKeyValuePairDTO> tabSequenceMap) {
        tabSequenceMap.put(
                ApplicationDefinitionTabs.UNSTRUCTURED_TARGETS.getIndex(),
                new ApplicationTabKeyValuePairDTO("unstructured_targets")
        );
    }

    private void addTabsForNonCompositeApp(Map<Integer, ApplicationTabKeyValuePairDTO> tabSequenceMap) {
        tabSequenceMap.put(
                ApplicationDefinitionTabs.CORRELATION.getIndex(),
                new ApplicationTabKeyValuePairDTO("correlation")
        );
        tabSequenceMap.put(
                ApplicationDefinitionTabs.ACTIVITY_DATA_SOURCES.getIndex(),
                new ApplicationTabKeyValuePairDTO("activity_data_sources")
        );
        tabSequenceMap.put(
                ApplicationDefinitionTabs.RULES.getIndex(),
                new ApplicationTabKeyValuePairDTO("rules")
        );
        tabSequenceMap.put(
                ApplicationDefinitionTabs.PASSWORD_POLICY.getIndex(),
                new ApplicationTabKeyValuePairDTO("password_policy")
        );
        // The configuration tab was put in by addDefaultTabs; getTabsForApplication calls that
        // first, so this lookup finds it.
        ApplicationTabKeyValuePairDTO configuration = tabSequenceMap.get(ApplicationDefinitionTabs.APP_TAB_CONF.getIndex());
        configuration.getTabs().add(new ApplicationTabKeyValuePairDTO("templates"));
    }

    private void addAccountsTab(Map<Integer, ApplicationTabKeyValuePairDTO> tabSequenceMap) {
        tabSequenceMap.put(
                ApplicationDefinitionTabs.APP_ACCTS_GRID_TITLE.getIndex(),
                new ApplicationTabKeyValuePairDTO("app_accts_grid_title")
        );
    }

    private void addDefaultTabs(List<ApplicationTabKeyValuePairDTO> configTabs, Map<Integer, ApplicationTabKeyValuePairDTO> tabSequenceMap) {
        // Details, configuration and risk are added for every application; the configuration tab
        // starts with the settings and schema sub-tabs in that order.
        tabSequenceMap.put(
                ApplicationDefinitionTabs.DETAILS.getIndex(),
                new ApplicationTabKeyValuePairDTO("details")
        );
        configTabs.add(new ApplicationTabKeyValuePairDTO("app_tab_conf_settings"));
        configTabs.add(new ApplicationTabKeyValuePairDTO("schema"));
        tabSequenceMap.put(
                ApplicationDefinitionTabs.APP_TAB_CONF.getIndex(),
                new ApplicationTabKeyValuePairDTO("app_tab_conf", configTabs)
        );
        tabSequenceMap.put(
                ApplicationDefinitionTabs.RISK.getIndex(),
                new ApplicationTabKeyValuePairDTO("risk")
        );
    }

    /**
     * Returns query option with owner scope.
     * @return Query options
     */
    private QueryOptions getScopedQueryOptions(Identity user) throws GeneralException {
        // Owner-scoped options used for direct object lookups throughout this class; the full-text
        // list search adds owner scope in its Lucene form instead.
        QueryOptions queryOptions = super.createQueryOptions();
        queryOptions.setScopeResults(true);
        queryOptions.addOwnerScope(user);
        return queryOptions;
    }


    /**
     * Builds the schema tab: one SchemaDTO per distinct object type plus the select lists, and,
     * for a new application only, the attribute select lists and reconfiguration mappings.
     */
    public ApplicationSchemaDTO getApplicationSchema(Application app) throws GeneralException {
        ApplicationSchemaDTO appSchema = new ApplicationSchemaDTO();
        List<String> groupHierarchySchemaList = new ArrayList<>();
        List<String> groupMemberAttrSchemaList = new ArrayList<>();
        List<SelectItem> schemaAttributeTypes = new ArrayList<>();
        List<ApplicationReconfigMapping> appReconfigAttributeList = new ArrayList<>();
        List<SchemaDTO> schemaDTOList = new ArrayList<>();
        // Object types already turned into DTOs, so a repeated object type yields only one DTO.
        Set<String> types = new HashSet<>();

        for (Schema schema : Util.safeIterable(app.getSchemas())) {
            // Correlation keys are initialised on each schema before buildSchemaDTO reads the
            // attributes' correlation-key flags.
            schema.initCorrelationKeys();

            String objectType = schema.getObjectType();
            if (Util.isNotNullOrEmpty(objectType)) {
                // only one DTO per object type
                if (!types.contains(objectType)) {
                    types.add(objectType);
                    schemaDTOList.add(buildSchemaDTO(schema, app));
                }

                // Unlike the DTO list, the hierarchy and member-attribute lists get an entry for
                // every schema, so a repeated object type can appear more than once in them.
                if (schema.getHierarchyAttribute() != null) {
                    groupHierarchySchemaList.add(objectType);
                }

                if (schema.getStringAttributeValue("groupMemberAttribute") != null) {
                    groupMemberAttrSchemaList.add(objectType);
                }

                // Every non-account object type is offered as an attribute type, ahead of the
                // built-in attribute types appended after the loop.
                if (!objectType.equals("account")) {
                    schemaAttributeTypes.add(new SelectItem(objectType, objectType));
                    // For a new application only: each non-account schema sets the group select
                    // list and group attributes, so with several such schemas the last one
                    // remains, while reconfiguration mappings accumulate for all of them.
                    if (Util.isEmpty(app.getId())) {
                        appSchema.setNewApplicationGroupSelectList(WebUtil.getSelectItems(
                                        schema.getAttributeNames(),false,
                                        getListServiceContext().getLocale(),
                                        getListServiceContext().getUserTimeZone()))
                                .setNewAppGroupAttributes(schema.getAttributeNames());
                        appReconfigAttributeList.addAll(getApplicationReconfigMappings(schema));
                    }
                }

                // The account schema of a new application fills the account select list and adds
                // its own reconfiguration mappings.
                if (objectType.equals("account") && Util.isEmpty(app.getId())) {
                    appSchema.setNewApplicationAccountSelectList(WebUtil.getSelectItems(
                                    schema.getAttributeNames(),false,
                                    getListServiceContext().getLocale(),
                                    getListServiceContext().getUserTimeZone()))
                            .setNewAppAccountAttributes(schema.getAttributeNames());
                    appReconfigAttributeList.addAll(getApplicationReconfigMappings(schema));
                }
            }
        }

        // Built-in attribute types follow the schema object types in the same select list.
        for (AttributeDefinition.AttributeType type : AttributeDefinition.AttributeType.values()) {
            schemaAttributeTypes.add(new SelectItem(type.getValue(), type.getDisplayName()));
        }

        return buildAppSchemaDTO(app, appSchema, schemaDTOList,
                groupHierarchySchemaList, groupMemberAttrSchemaList, schemaAttributeTypes,
                appReconfigAttributeList);
    }

    /**
     * Adds the application-level flags and select lists to the schema DTO; called only from
     * getApplicationSchema with the lists built there.
     */
    private ApplicationSchemaDTO buildAppSchemaDTO(Application app, ApplicationSchemaDTO appSchema,
                                                   List<SchemaDTO> schemaDTOList,
                                                   List<String> groupHierarchySchemaList,
                                                   List<String> groupMemberAttrSchemaList,
                                                   List<SelectItem> schemaAttributeTypes,
                                                   List<ApplicationReconfigMapping> appReconfigAttributeList) {

        // Only a new application gets the three aggregation type choices, group, alert and
        // unstructured, with localized labels.
        if (Util.isEmpty(app.getId())) {
            appSchema.setAggregationTypes(
                    List.of(new SelectItem("group", new Message("aggregation_type_group").getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())),
                            new SelectItem("alert", new Message("aggregation_type_alert").getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())),
                            new SelectItem("unstructured", new Message("aggregation_type_unstructured").getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()))
                    )
            );
        }

        // The composite flag uses the same test as getTabsForApplication. hasRight is checked with
        // Authorizer for ManageApplication, while group schema empty, keep extra and add missing
        // attributes are fixed at false rather than taken from the application.
        return appSchema
                .setSchemaDTOList(schemaDTOList)
                .setGroupHierarchySchemaList(groupHierarchySchemaList)
                .setGroupMemberAttrSchemaList(groupMemberAttrSchemaList)
                .setSchemaAttributeTypes(schemaAttributeTypes)
                .setAppName(Util.isEmpty(app.getId()) ? null : app.getName())
                .setAllowTiersEdit(app.isLogical() && DefaultLogicalConnector.class.getName().equals(app.getConnector()))
                .setSupportsSchemaDiscovery(app.supportsFeature(Application.Feature.DISCOVER_SCHEMA))
                .setSupportsNoAggregation(app.supportsFeature(Application.Feature.NO_AGGREGATION))
                .setSupportsComposite(app.supportsFeature(Application.Feature.COMPOSITE))
                .setSupportsPermissions(app.supportsFeature(Application.Feature.DIRECT_PERMISSIONS))
                .setAppReconfigAttributeList(appReconfigAttributeList)
                .setGroupSchemaEmpty(false)
                .setKeepExtraAttr(false)
                .setAddMissingAttr(false)
                .setHasRight(Authorizer.hasAccess(listServiceContext.getLoggedInUserCapabilities(), listServiceContext.getLoggedInUserRights(), "ManageApplication"))
                .setRemediationModificationTypes(List.of(new SelectItem(AttributeDefinition.UserInterfaceInputType.None, new Message(AttributeDefinition.UserInterfaceInputType.None.getMessageKey()).getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())),
                        new SelectItem(AttributeDefinition.UserInterfaceInputType.Select, new Message(AttributeDefinition.UserInterfaceInputType.Select.getMessageKey()).getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())),
                        new SelectItem(AttributeDefinition.UserInterfaceInputType.Freetext, new Message(AttributeDefinition.UserInterfaceInputType.Freetext.getMessageKey()).getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()))));
    }

    /**
     * One mapping per schema attribute: the old attribute is its name, the new attribute is that
     * same name when getAttributeNames lists it and an empty string otherwise, and the type is the
     * schema's object type.
     */
    private List<ApplicationReconfigMapping> getApplicationReconfigMappings(Schema schema) {
        List<ApplicationReconfigMapping> appReconfigMappings = new ArrayList<>();
        for (int i = 0; i < schema.getAttributes().size(); i++) {
            ApplicationReconfigMapping reconfigAppObj = new ApplicationReconfigMapping();
            reconfigAppObj.setOldApplicationAttribute(schema.getAttributes().get(i).getName());
            List attr = schema.getAttributeNames();
            String newAttr = "";
            if (attr != null && attr.contains(schema.getAttributes().get(i).getName())) {
                newAttr = schema.getAttributes().get(i).getName();
            }
            reconfigAppObj.setNewApplicationAttribute(newAttr);
            reconfigAppObj.setType(schema.getObjectType());
            appReconfigMappings.add(reconfigAppObj);
        }

        return appReconfigMappings;
    }

    /**
     * Converts one Schema into its DTO; getSchemaAttributesDiscovered also uses it for a
     * discovered schema that is never saved.
     */
    private SchemaDTO buildSchemaDTO(Schema schema, Application application) {

        SchemaDTO
        schemaDTO = new SchemaDTO();
        // csvAttrMap holds, per attribute name, the text the util builds from six flags, matching
        // the six property attribute names set further down.
        Map<String, String> csvAttrMap = new HashMap<>();
        for (AttributeDefinition attr : Util.safeIterable(schema.getAttributes())) {
            csvAttrMap.put(attr.getName(), ApplicationDefinitionUtil.getCSVAttributes(
                    attr.isManaged(),
                    attr.isEntitlement(),
                    attr.isMultiValued(),
                    attr.isCorrelationKeyAssigned(),
                    attr.isMinable(),
                    attr.isIndexed()));
        }

        // Disable and lock filters come from the application, not the schema, and are rendered
        // with a localized text for filters too complex to display; each display value is set only
        // when its filter list is not null.
        List disableFilter = application.getDisableAccountFilter();
        String disableFilterValueDisplay = ApplicationDefinitionUtil.createListFilterDisplayValue(disableFilter, new Message("filter_too_complex_to_display").getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()));
        List lockFilter = application.getLockAccountFilter();
        String lockFilterValueDisplay = ApplicationDefinitionUtil.createListFilterDisplayValue(lockFilter, new Message("filter_too_complex_to_display").getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()));

        // Order inside this chain matters: needsAggregationType reads the object type and
        // aggregation-enabled flag that earlier setters in the same chain have already stored. The
        // object type passes through WebUtil.safeHTML, so the value checked by
        // Schema.isAggregationType is the escaped one.
        return schemaDTO.setId(schema.getId())
                .setObjectType(WebUtil.safeHTML(schema.getObjectType()))
                .setAggregationType(schema.getAggregationType())
                .setNativeObjectType(schema.getNativeObjectType())
                .setDisplayAttribute(schema.getDisplayAttribute())
                .setIdentityAttribute(schema.getIdentityAttribute())
                .setGroupAttribute(schema.getGroupAttribute())
                .setHierarchyAttribute(schema.getHierarchyAttribute())
                .setInstanceAttribute(schema.getInstanceAttribute())
                .setDescriptionAttribute(schema.getDescriptionAttribute())
                .setIncludePermissions(schema.getIncludePermissions())
                .setIndexPermissions(schema.isIndexPermissions())
                .setChildHierarchy(schema.isChildHierarchy())
                .setRemediationModifiable(schema.getPermissionsRemediationModificationType())
                .setAttributes(convertAttributeDefinitionToSchemaAttributesDTO(schema.getAttributes()))
                .setCsvAttributesMap(csvAttrMap)
                .setPropertyAttributes(List.of("correlationKeyAssigned", "entitlement", "indexed", "managed", "minable", "multiValued"))
                .setProvisioningEnabled(schema.supportsFeature(Application.Feature.PROVISIONING))
                .setAggregationEnabled(!schema.supportsFeature(Application.Feature.NO_AGGREGATION))
                .setConfig(schema.getConfig())
                .setNeedsAggregationType(!Schema.isAggregationType(schemaDTO.getObjectType()) && schemaDTO.isAggregationEnabled())
                .setCorrelationRule(getName(schema.getCorrelationRule()))
                .setCreationRule(getName(schema.getCreationRule()))
                .setCustomizationRule(getName(schema.getCustomizationRule()))
                .setRefreshRule(getName(schema.getRefreshRule()))
                .setSupportsDisable(application.supportsFeature(Application.Feature.ENABLE) && "account".equalsIgnoreCase(schema.getObjectType()))
                .setSupportsLock(application.supportsFeature(Application.Feature.UNLOCK) && "account".equalsIgnoreCase(schema.getObjectType()))
                .setDisableFilterValue(disableFilter == null ? null : disableFilterValueDisplay)
                .setLockFilterValue(lockFilter == null ? null : lockFilterValueDisplay);
    }

    /**
     * Expects a non-null list; each AttributeDefinition is copied field by field into a
     * SchemaAttributesDTO in the same order.
     */
    private List<SchemaAttributesDTO> convertAttributeDefinitionToSchemaAttributesDTO(List<AttributeDefinition> attributes) {
        List<SchemaAttributesDTO> schemaAttributes = new ArrayList<>();
        for (AttributeDefinition attr : attributes) {
            SchemaAttributesDTO attrDTO = new SchemaAttributesDTO();
            attrDTO.setInternalName(attr.getInternalName())
                    .setSource(attr.getSource())
                    .setRemediationModifiableType(attr.getRemediationModificationType())
                    .setEntitlement(attr.isEntitlement())
                    .setSchemaObjectType(attr.getSchemaObjectType())
                    .setManaged(attr.isManaged())
                    .setGroup(attr.isGroup())
                    .setMiniable(attr.isMinable())
                    .setIndexed(attr.isIndexed())
                    .setCorrelationKey(attr.getCorrelationKey())
                    .setObjectMapping(attr.getObjectMapping())
                    .setName(attr.getName())
                    .setType(attr.getType())
                    .setDefaultValue(attr.getDefaultValue())
                    .setDescription(attr.getDescription())
                    .setRequired(attr.isRequired())
                    .setMulti(attr.isMulti())
                    .setCompositeSourceAttribute(attr.getCompositeSourceAttribute())
                    .setCompositeSourceApplication(attr.getCompositeSourceApplication());
            schemaAttributes.add(attrDTO);
        }
        return schemaAttributes;
    }

    @Override
    public SchemaDTO getSchemaAttributesDiscovered(String appId, String appType, String objectType, Identity loggedInUser) throws GeneralException {
        // Loads the application in the user's scope and rejects types without schema discovery
        // before any connector is contacted.
        QueryOptions queryOptions = getScopedQueryOptions(loggedInUser);
        Application app = ApplicationDefinitionUtil.fetchApplication(appId, appType, queryOptions, getContext());

        if (!app.supportsFeature(Application.Feature.DISCOVER_SCHEMA)) {
            throw new InvalidParameterException("Application does not support schema discovery");
        }

        // A null schema list counts as empty; an object type with no matching schema throws not
        // found with the object type in the message.
        List<Schema> schemas = Optional.ofNullable(app.getSchemas()).orElseGet(Collections::emptyList).stream()
                .filter(schema -> schema.getObjectType().equals(objectType))
                .collect(Collectors.toList());
        if (schemas.size() == 0) {
            throw new ObjectNotFoundException(new Message("Schema '" + objectType + "' not available for this application"));
        }

        if (app != null && objectType != null) {
            // Uses getConnectorNoClone with the loaded application; when no connector comes back,
            // or discovery yields no schema, the method ends by returning null.
            Connector connector = ConnectorFactory.getConnectorNoClone(app, null);
            if (connector != null) {
                try {
                    Schema discovered = connector.discoverSchema(objectType, null);
                    Schema current = app.getSchema(objectType);
                    // Settings are copied from the current schema only where they still name an
                    // attribute of the discovered one; for example, a display attribute missing
                    // from the discovered schema is not carried over.
                    if (discovered != null && current != null) {
                        // carry the identifying settings of the current schema over to the discovered one
                        String display = current.getDisplayAttribute();
                        if (Util.getString(display) != null && discovered.getAttributeDefinition(display) != null) {
                            discovered.setDisplayAttribute(display);
                        }
                        String id = current.getIdentityAttribute();
                        if (Util.getString(id) != null && discovered.getAttributeDefinition(id) != null) {
                            discovered.setIdentityAttribute(id);
                        }
                        String instance = current.getInstanceAttribute();
                        if (Util.getString(instance) != null && discovered.getAttributeDefinition(instance) != null) {
                            discovered.setInstanceAttribute(instance);
                        }
                        String description = current
                                .getDescriptionAttribute();
                        if (Util.getString(description) != null &&
                                discovered.getAttributeDefinition(description)
                                        != null) {
                            discovered.setDescriptionAttribute(description);
                        }
                        // These two settings are copied without any check against the discovered
                        // attributes.
                        discovered.setIncludePermissions(current.getIncludePermissions());
                        discovered.setPermissionsRemediationModificationType(current.getPermissionsRemediationModificationType());


                        // populate description fields (if missing)
                        for (AttributeDefinition def :
                                Util.safeIterable(discovered.getAttributes())) {
                            // A discovered attribute without a description takes the description
                            // of the current attribute with the same name, when that one has a
                            // non-blank description.
                            if (Util.getString(def.getDescription()) == null) {
                                AttributeDefinition attrDef = Optional.ofNullable(current.getAttributes()).orElseGet(Collections::emptyList).stream()
                                        .filter(attr -> attr.getName().equals(def.getName()))
                                        .findFirst()
                                        .orElse(null);
                                if (attrDef != null) {
                                    String attrDescription =
                                            attrDef.getDescription();
                                    if (Util.getString(attrDescription) != null) {
                                        def.setDescription(attrDescription);
                                    }
                                }
                            }
                        }

                        // The DTO is built from the discovered schema, which is not saved here.
                        return buildSchemaDTO(discovered, app);
                    } else {
                        log.info("Connector returned an empty schema for [" + objectType + "].");
                    }
                } catch (ConnectorException ce) {
                    // A connector failure is logged and reported as not found, with the object
                    // type and the connector message in the text.
                    log.error("Exception while discovering schema [" + ce.toString() + "]");
                    throw new ObjectNotFoundException(new Message("Unable to discover the [" + objectType
                            + "] schema for this application.[" + ce.toString() + "]"));
                }
            }
        }

        return null;
    }

    /**
     * Returns the Activity Data sources details for application definition
     * @param app application
     * @return ApplicationActivityDataSourcesDTO
     * @throws GeneralException
     */
    public ApplicationActivityDataSourcesDTO getActivityDataSources(Application app) throws GeneralException {
        ApplicationActivityDataSourcesDTO applicationActivityDataSourcesDTO = new ApplicationActivityDataSourcesDTO();

        List<ActivityDataSourcesDTO> activityDataSourcesDTOList = new ArrayList<>();
        // Each data source is converted on its own; a null list gives an empty one.
        for(ActivityDataSource ads : Util.safeIterable(app.getActivityDataSources())) {
            ActivityDataSourcesDTO adsDTO = mapActivityDataSourceToDTO(ads);
            activityDataSourcesDTOList.add(adsDTO);
        }
        // Sorting the list
        final String key = "applicationsActivityDataTableColumns";
        final String DEFAULT_FIELD = "name";
        final String ASC = "asc";
        // Sorting follows the user's saved table preference for this table key, falling back to
        // name ascending when the user has saved none.
        Map<String, SortingPreferenceDTO> sortingPreferenceMap = getSortingPreferences(key, DEFAULT_FIELD, ASC);
        // When the user has saved preferences for other tables only, this key is missing and the
        // list keeps its stored order.
        if(sortingPreferenceMap.containsKey(key)) {
            ListSorter listSorter = new ListSorter<>(new DynamicSortStrategy<>(sortingPreferenceMap.get(key).getProp()));
            // Any direction other than asc sorts descending.
            listSorter.sort(activityDataSourcesDTOList, ASC.equals(sortingPreferenceMap.get(key).getDir()));
        }
        applicationActivityDataSourcesDTO.setActivityDataSourceList(activityDataSourcesDTOList);
        return applicationActivityDataSourcesDTO;
    }

    /**
     * This constructs the map for setting the sortingPreference for table.
     * @param key UI key for sorting preference
     * @param defaultField Default field
     * @param defaultDir default direction
     * @return map containing user preference for sorting
     */
    private Map<String, SortingPreferenceDTO> getSortingPreferences(String key, String defaultField, String defaultDir) throws GeneralException {
        Map<String, SortingPreferenceDTO> sortingPreferences;
        String PREFERENCE_TABLE_SORTING = "userTableSortingPreferences";
        // Reads the user's saved UI preference for table sorting. Any non-empty map is returned as
        // it stands, so it may hold preferences for other tables only, and callers check for their
        // own key. Otherwise an immutable map with one entry for the requested key is built from
        // the defaults, for example name ascending.
        Object sortingPreferencesObj = listServiceContext.getLoggedInUser().getUIPreference(PREFERENCE_TABLE_SORTING);
        if(sortingPreferencesObj instanceof Map && !(((Map) sortingPreferencesObj).isEmpty())) {
            sortingPreferences = (Map<String, SortingPreferenceDTO>) sortingPreferencesObj;
        }
        else {
            sortingPreferences = ImmutableMap.of(key, new SortingPreferenceDTO(defaultField, defaultDir));
        }
        return sortingPreferences;
    }

    /**
     * Maps activity data source to ActivityDataSourcesDTO object
     * @param activityDataSource input activityDataSource
     * @return ActivityDataSourcesDTO
     */
    private ActivityDataSourcesDTO mapActivityDataSourceToDTO(ActivityDataSource activityDataSource) {
        ActivityDataSourcesDTO adsDTO = new ActivityDataSourcesDTO();
        // Copies the plain fields one by one; the rule fields are filled only when the rules are
        // set.
        adsDTO.setId(activityDataSource.getId());
        adsDTO.setName(activityDataSource.getName());
        adsDTO.setDescription(activityDataSource.getDescription());
        adsDTO.setCollector(activityDataSource.getCollector());
        adsDTO.setType(activityDataSource.getType());
        adsDTO.setModified(activityDataSource.getModified());
        adsDTO.setTargets(activityDataSource.getTargets());
        Rule correlationRuleObj = activityDataSource.getCorrelationRule();
        if(correlationRuleObj != null)
            adsDTO.setCorrelationRule(correlationRuleObj.getName());
        Rule transformationRuleObj = activityDataSource.getTransformationRule();
        if(transformationRuleObj != null)
            adsDTO.setTransformationRule(transformationRuleObj.getName());
        Attributes masterConfig = activityDataSource.getConfiguration();
        if(masterConfig!=null) {
            // The data source's own configuration object is passed to the util and then set on the
            // DTO.
            ObjectUtil.iterateAndAddDummyPassword(masterConfig);
            adsDTO.setConfiguration(masterConfig);
        }
        return adsDTO;
    }

    /**
     * Creates correlation configuration
     * @param correlationData Correlation configuration data
     * @param loggedInUser logged in user
     * @return Response
     * @throws GeneralException
     */
    @Override
    public Response createCorrelationConfig(Map<String, Object> correlationData, Identity loggedInUser) throws GeneralException {
        // A null correlation id selects the create path in createOrUpdateCorrelationConfig.
        return createOrUpdateCorrelationConfig(correlationData, loggedInUser, null);
    }

    /**
     * Updates correlation configuration
     * @param correlationData Correlation configuration data
     * @param loggedInUser logged in user
     * @param correlationId correlation id
     * @return Response
     * @throws GeneralException
     */
    @Override
    public Response updateCorrelationConfig(Map<String, Object> correlationData, Identity loggedInUser, String correlationId) throws GeneralException {
        // A non-null id selects the update path, which checks that the id is visible in the user's
        // scope.
        return createOrUpdateCorrelationConfig(correlationData, loggedInUser, correlationId);
    }

    /**
     * Create or update application definition.
     *
     * @param appId appId in case if update operation, null in case of create operation
     * @param applicationRequest Application definition request which contain data to be saved.
     * @return Response
     * @throws GeneralException
     */
    @Override
    public Response saveApplication(String appId, Map<String, Object> applicationRequest) throws GeneralException {
        // Errors from every section are collected here; nothing is saved unless the list is still
        // empty at the end.
        List<ErrorModel> errors = new ArrayList<>();
        // For an update, the application must be visible in the current user's owner scope before
        // anything is mapped; otherwise this throws at once.
        validateIfApplicationIsUserControlled(appId);
        // A new application must carry details, because name, owner and type come only from that
        // section.
        if (Util.isNullOrEmpty(appId) && applicationRequest.get("details") == null) {
            throw new InvalidParameterException("Details can not be empty for new application");
        }

        Attributes loadedAttributes = null;
        Map<String, Object> existingSchemaConfigData = new HashMap<>();
        String fetchXMLString = null;
        Application application = new Application();
        // For an update, the stored application becomes the object being edited. Its attributes
        // and per-object-type schema configs are kept aside here, before the request replaces
        // them, so secret values the client left unchanged can be restored later.
        if(Util.isNotNullOrEmpty(appId)){
            QueryOptions ops = getScopedQueryOptions(listServiceContext.getLoggedInUser());
            application = ApplicationDefinitionUtil.fetchApplication(appId, null, ops, context);
            loadedAttributes = application.getAttributes();
            getExistingSchemaConfigData(application, existingSchemaConfigData);
        }

        // For File Access Manager, take schemaAttributes out of the attributes payload
        Attributes applicationSchemaListFromPayload = null;
        // Request attributes replace the application's attributes wholesale. For the one type
        // compared here, schemaAttributes is removed and kept for mapSchemaTabData; for a new
        // application the type is still unset at this point.
        if (applicationRequest.get("attributes") != null) {
            Attributes attributesData = JsonHelper.fromJson(Attributes.class, JsonHelper.toJson(applicationRequest.get("attributes")));
            if("File Access Manager".equals(application.getType()) &&
                    attributesData.containsKey("schemaAttributes")) {
                applicationSchemaListFromPayload = JsonHelper.fromJson(Attributes.class, JsonHelper.toJson(attributesData.remove("schemaAttributes")));
            }
            application.setAttributes(attributesData);
        }
        // Details are mapped after the attributes because extended attributes are written into the
        // attribute map set just above.
        if (applicationRequest.get("details") != null) {
            ApplicationDetailsDTO applicationsDetailsSaveRequest = JsonHelper.fromJson(ApplicationDetailsDTO.class, JsonHelper.toJson(applicationRequest.get("details")));
            validateAndMapDetailsTabData(appId, applicationsDetailsSaveRequest, application, errors);
        }

        // The connector XML is fetched once the details have set the type; it lists the secret
        // paths used when secrets are restored before saving.
        fetchXMLString = ApplicationDefinitionUtil.fetchXMLString(application);
        // A new application with a type takes template, features, connector and icon from the
        // template for that type.
        if (Util.isNullOrEmpty(appId) && Util.isNotNullOrEmpty(application.getType())) {
            setMiscellaneousData(application);
        }
        // This empty schema request stays in use when no schemas are sent, so later validation and
        // correlation checks see no schema DTOs.
        ApplicationSchemaDTO applicationsSchemaSaveRequest = new ApplicationSchemaDTO();
        if(applicationRequest.get("configuration") != null) {
            HashMap<String, Object> configuration = (HashMap<String, Object>) applicationRequest.get("configuration");
            if(configuration.get("schemas") != null ) {
                applicationsSchemaSaveRequest = JsonHelper.fromJson(ApplicationSchemaDTO.class, JsonHelper.toJson(configuration.get("schemas")));
                // listServiceContext maps the schema request onto the application, including the
                // schemaAttributes set aside above.
                listServiceContext.mapSchemaTabData(applicationsSchemaSaveRequest, application, applicationSchemaListFromPayload);
            }

            if(configuration.get("provisioningPolicies") != null) {
                ApplicationProvisioningPolicyDTO applicationProvisioningPolicyDTO = JsonHelper.fromJson(ApplicationProvisioningPolicyDTO.class, JsonHelper.toJson(configuration.get("provisioningPolicies")));
                // Provisioning forms are mapped only while no error has been recorded yet.
                if (applicationProvisioningPolicyDTO != null && !Util.isEmpty(applicationProvisioningPolicyDTO.getProvisioningPolicyList()) && Util.isEmpty(errors)) {
                    mapProvisioningPolicyData(applicationProvisioningPolicyDTO.getProvisioningPolicyList(), application, errors);
                }
            }

        }
        // Runs the required-field, schema, dependency, IQService and correlation-key checks; see
        // validateMiscellaneousData.
        validateMiscellaneousData(application, errors, applicationsSchemaSaveRequest);

        // Warnings are kept apart from the errors, so they do not stop the save; they are logged.
        List<ErrorModel> warnings = new ArrayList<>();
        // Warnings go to a separate list and are only logged, so they never block the save.
        warnAboutRemediationSelectableAttrs(application, warnings, listServiceContext.getLocale(), listServiceContext.getUserTimeZone());
        for (ErrorModel warning : warnings) {
            log.warn(warning.getMessage());
        }

        // Type-specific processing runs only when the request is still valid, and exactly one
        // branch applies, chosen by the application type.
        if (Util.isEmpty(errors)) {
            if ("Unix".equals(application.getType())) {
                Application.Feature auth = Application.Feature.AUTHENTICATE;
                String fileTransport = application.getStringAttributeValue("filetransport");
                // A local file transport removes the AUTHENTICATE feature; any other value,
                // including none, adds it when missing.
                if ("local".equals(fileTransport)) {
                    application.removeFeature(auth);
                } else if (!application.supportsFeature(auth)) {
                    application.addFeature(auth);
                }
            } else if (ApplicationDefinitionConstants.AZURE_AS_IDP_APPS.contains(application.getType())) {
                // For types in AZURE_AS_IDP_APPS a non-empty encrypted attribute is rewritten by
                // the util and stored back.
                String encrypted = application.getAttributes().getString("encrypted");
                if (Util.isNotNullOrEmpty(encrypted)) {
                    encrypted = ApplicationDefinitionUtil.updateEncryptedTagForSecrets(encrypted);
                    application.getAttributes().put("encrypted", encrypted);
                }
            } else if ("|SunOne - Direct|OpenLDAP - Direct|IBM Tivoli DS - Direct|".toLowerCase()
                    .contains("|" + application.getType().toLowerCase() + "|")) {
                // The three multi-group directory types are matched case-insensitively as whole
                // names between pipes. Group scopes are written before the account scope is
                // validated, and that validation can throw.
                ApplicationDefinitionUtil.validateLDAPMultiGroupApplications(application);
                List<GroupScopeData> groupScopeDataList = getGroupDataListLDAP(application);
                List<AccountScopeData> accountScopeDataList = getAccountDataListLDAP(application);
                setGroupSearchScopeLdap(application, groupScopeDataList);
                validateAndSetAccountSearchScopeLDAP(application, accountScopeDataList);
            } else if ("Active Directory - Direct".equals(application.getType())) {
                // Forest, domain, search scope, group scope and exchange settings are rebuilt from
                // the request attributes; see processADApplication.
                processADApplication(application);
            } else if ("LDAP".equals(application.getType())) {
                // Plain LDAP rebuilds the account, contact and gMSA search scopes, then the group
                // scopes.
                processApplicationSearchScopeData(application);
                processApplicationGroupScopeData(application);
            } else if ("RACF LDAP".equals(application.getType())) {
                // This type drops the two listed attributes before saving.
                application.removeAttribute("authSearchAttributes");
                application.removeAttribute("pageSize");
            } else if (application.getType().equals("Web Services") || application.getType().equals("SCIM 2.0")) {
                // Endpoint settings are rebuilt with isTestConnection false, so OAuth values that
                // do not apply to the type are removed first.
                setWebServiceParams(application, false);
            } else if("Workday".equals(application.getType())) {
                setWorkdayOauthParams(application);
            } else if (application.getType().equalsIgnoreCase("Oracle HCM Cloud")) {
                processPgpPrivateKeyInfo(application);
            } else if (ApplicationDefinitionConstants.JWT_SUPPORTED_APPS.contains(application.getType())) {
                processJWTSupportedApplications(application);
            }
            // Client certificate processing runs for every type on this valid path.
            processClientCertificateInfo(application);
        }

        // Correlation is mapped even when earlier sections failed; an unknown correlation config
        // name makes it throw at once with every error collected so far.
        if (!Objects.isNull(applicationRequest.get("correlation"))) {
            ApplicationCorrelationDTO applicationCorrelationDTO = JsonHelper.fromJson(ApplicationCorrelationDTO.class, JsonHelper.toJson(applicationRequest.get("correlation")));
            validateAndMapCorrelationTabData(applicationCorrelationDTO, application, applicationsSchemaSaveRequest, errors);
        }

        // All rules are loaded once and shared by the activity data source and unstructured target
        // mappings, which match rules by name only.
        List<Rule> rules = applicationDefinitionDAO.getAllRules();
        if (!Objects.isNull(applicationRequest.get("activityDataSources"))) {
            ApplicationActivityDataSourcesDTO activityDataSourcesDTO = JsonHelper.fromJson(ApplicationActivityDataSourcesDTO.class, JsonHelper.toJson(applicationRequest.get("activityDataSources")));
            if (!Objects.isNull(activityDataSourcesDTO)) {
                mapActivityDataSourcesData(activityDataSourcesDTO, application, errors, rules);
            }
        }

        if (!Objects.isNull(applicationRequest.get("unstructuredTargets"))) {
            ApplicationUnstructuredTargetsDTO applicationUnstructuredTargetsSaveRequest = JsonHelper.fromJson(ApplicationUnstructuredTargetsDTO.class, JsonHelper.toJson(applicationRequest.get("unstructuredTargets")));
            if (!Objects.isNull(applicationUnstructuredTargetsSaveRequest)) {
                mapUnStructuredTargetsData(applicationUnstructuredTargetsSaveRequest, application, errors, rules);
            }
        }

        if (!Objects.isNull(applicationRequest.get("rules"))) {
            ApplicationRulesDTO applicationRulesRequest = JsonHelper.fromJson(ApplicationRulesDTO.class, JsonHelper.toJson(applicationRequest.get("rules")));
             mapRulesTabData(applicationRulesRequest, application, errors);
        }

        //For new application creation from template
        if (Util.isNullOrEmpty(appId) && Util.isNotNullOrEmpty(application.getType())
                && "|SunOne - Direct|OpenLDAP - Direct|IBM Tivoli DS - Direct|".toLowerCase()
                .contains("|" + application.getType().toLowerCase() + "|")) {
            // A new application of the multi-group directory types without LDAPApplicationVersion
            // gets the group schema's member attribute set to dn.
            boolean isOldVersion = application.getAttributeValue("LDAPApplicationVersion") == null;
            if(isOldVersion && application.getSchema("group") != null) {
                application.getSchema("group").addConfig("memberAttribute", "dn");
            }
        }
        // Password policies are mapped after the other sections; mapPasswordPolicyData saves each
        // policy and deletes unsent ones while mapping, before the final error check below.
        Map<String, Object> passwordPolicyRequest = (Map<String, Object>) applicationRequest.get("passwordPolicy");
        if (passwordPolicyRequest != null) {
            List<Map<String, Object>> passwordPolicyList = (List<Map<String, Object>>) passwordPolicyRequest.get("passwordPolicyList");
            if (passwordPolicyList != null) {
                mapPasswordPolicyData(passwordPolicyList, application, errors);
            }
        }

        // Only an error-free request reaches persistence. Dynamic-settings types restore and
        // encrypt secret fields from attribute definitions; others restore secret paths from the
        // XML and then encrypt them. Every password is then encrypted, the config pruned and the
        // application saved.
        if (Util.isEmpty(errors)) {
            try {
                if (Util.isNullOrEmpty(getFormPath(application.getType()))) {
                    replaceAndEncryptDummySecretFieldWithOriginalDynamicApp(application, loadedAttributes);
                } else {
                    replaceDummyValuesInSecretPathsWithOriginal(application, fetchXMLString, loadedAttributes, existingSchemaConfigData);
                    encryptSecretFields(application, true);
                }
                ObjectUtil.encryptPasswordsInApplication(application, context);
                pruneConfig(application);
                applicationDefinitionDAO.saveApplication(application);

            } catch (Throwable e) {
                // Any failure in this block, including unchecked ones, becomes a GeneralException
                // carrying only the message.
                throw new GeneralException(e.getMessage());
            }
            Describer describer = null;
            // Localized descriptions are saved through a Describer; a new application is reloaded
            // by name so the Describer sees the persisted object.
            if (Util.isNotNullOrEmpty(appId)) {
                describer = new Describer(application);
            } else {
                Application savedApplication = applicationDefinitionDAO.getApplicationByName(application.getName());
                describer = new Describer(savedApplication);
            }

            BranoBexContext context = getContext();
            describer.saveLocalizedAttributes(context);
            // The commit covers the application and the localized attributes; the response is then
            // built from a fresh load.
            context.commitTransaction();
            return createResponse(appId, application.getName());

        } else
            throw new InvalidParameterException(errors);
    }

    private void replaceAndEncryptDummySecretFieldWithOriginalDynamicApp(Application application, Attributes<String, Object> loadedAttributes)
            throws GeneralException {
        // Secret field names come from the attribute definitions; loadedAttributes is null for a
        // new application, and the util receives it together with the context.
        List<String> secretFields = getSecretFields(application);
        ApplicationDefinitionUtil.handleAttributesForDynamicSettingsApplications(application, loadedAttributes, secretFields, getContext());
    }

    /**
     * Private method to retrieve the secret fields for given application to handle secret attr mapping for dynamic apps.
     *
     * @param application the application
     * @return List of secret fields as String
     * @throws GeneralException if any exception occurs while processing
     */
    private List<String> getSecretFields(Application application) throws GeneralException {
        // Returns null, not an empty list, when the application has no attribute definitions; only
        // definitions of type secret are kept.
        List<AttributeDefinition> attributeConfigs = getAttributeDefinitions(application);
        List<String> secretFields = null;
        if (!Util.isEmpty(attributeConfigs)) {
            secretFields = attributeConfigs.stream()
                    .filter(attributeDefinition -> "secret".equals(attributeDefinition.getType()))
                    .map(BaseAttributeDefinition::getName).
                    collect(Collectors.toList());
        }

        return secretFields;
    }

    /**
     * Private method to retrieve the attribute config for given application.
     *
     * @param application the application
     * @return List of AttributeDefinition from application's attribute config
     * @throws GeneralException if any exception occurs while processing
     */
    private List<AttributeDefinition> getAttributeDefinitions(Application application) throws GeneralException {
        List<AttributeDefinition> attributeConfigs;
        // Applications with a template name get definitions from listServiceContext; others use
        // the defaults of the template found for their type.
        if (Util.isNotNullOrEmpty(application.getTemplateApplication())) {
            attributeConfigs = listServiceContext.getAttributeConfig(application);
        } else {
            Application defaultApp = DefaultApplicationFactory.getDefaultApplicationByTemplate(application.getType());
            attributeConfigs = DefaultApplicationFactory.getDefaultConfigAttributesByTemplate(defaultApp.getTemplateApplication());
        }
        return attributeConfigs;
    }
	
	
	private void validateMiscellaneousData(Application application, List<ErrorModel> errors, ApplicationSchemaDTO schemaRequest) throws GeneralException {
		// appAttrs stays null and hasCredentialConfiguration stays true if loading fails, but any
		// failure is rethrown with only its message.
		List<AttributeDefinition> appAttrs = null;
		boolean hasCredentialConfiguration = true;
		try {
			appAttrs = listServiceContext.getAttributeConfig(application);
			hasCredentialConfiguration = isHasCredentialConfiguration(application);
		} catch(GeneralException ex) {
			 log.info("exception occured while validating Application Miscelinious data : "+ex.getMessage());
			 throw new GeneralException(ex.getMessage());
		}
		// Required fields are checked only when CredentialRetriever reports no credential
		// configuration for the application.
		if (appAttrs != null && !hasCredentialConfiguration) {
			for (AttributeDefinition attr : appAttrs) {
				if (attr != null && attr.isRequired()) {
					Object val = application.getAttributeValue(attr.getName());
					// ignoring field validation for these search attributes
					if (!"|searchDN|searchScope|group.searchScope|".contains(attr.getName()) && ((val == null) || (val != null && val.toString().isEmpty()))) {
						String msg = Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_app_field_required"));
						errors.add(new ErrorModel(attr.getName(), msg, new Message("settings").getKey(), true));
					}
				}
			}
		}
		
		// Schema request checks add errors for duplicate or empty attribute names and repeated
		// object types; see persistAPISchemaDTOs.
		persistAPISchemaDTOs(schemaRequest, application, errors);
		
		validateDependencies(application, errors);

		// The IQService checks need a type, since the attribute keys to check depend on it.
		if (Util.isNotNullOrEmpty(application.getType())) {
			validateIQServiceConfiguration(application, errors);
		}


		List<Schema> schemas = application.getSchemas();
		if(!Util.isEmpty(schemas)) {
			// At most four correlation keys are allowed per schema; when assignCorrelationKeys
			// reports failure for that limit, an error naming the object type and the limit goes
			// to the schema tab.
			int maxCorrelationKeyCnt = 4;
			Iterator<Schema> sIter = Util.safeIterable(schemas).iterator();
			while (sIter.hasNext()) {
				Schema s = sIter.next();
				s.initCorrelationKeys();
				if(!s.assignCorrelationKeys(maxCorrelationKeyCnt)) {
					String msg = Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_schema_correlation_key_cnt", s.getObjectType(), Util.itoa(maxCorrelationKeyCnt)));
					errors.add(new ErrorModel("correlationKeyAssigned", msg, new Message("schema").getKey(), true));
				}
			}
		}
		
	}
	
	/**
	 * @param application Application
	 * @param errors List of ErrorModels to add this error to
	 * @throws GeneralException
	 */
    private void validateIQServiceConfiguration(Application application, List<ErrorModel> errors) throws GeneralException {
        // Types are compared trimmed and lower-cased; the single type in skipAppList is never
        // checked.
        List<String> skipAppList = Arrays.asList("Microsoft Forefront Identity Manager".trim().toLowerCase());
        String applicationType = application.getType().trim().toLowerCase();
        boolean isInvalidConfig = false;
        List<String> keysNames = new ArrayList<>();
        if (!skipAppList.contains(applicationType)) {
            try {
                // Checks run only when the IQService map is non-empty and its TLS flag is true;
                // each key required for the type goes to the util, which adds missing key names to
                // keysNames and keeps isInvalidConfig true once set.
                Map<String, Object> iQServiceInfoMap = getIQServiceInfo(application);
                if (!Util.isEmpty(iQServiceInfoMap)) {
                    boolean isTLSChecked = Util.otob(iQServiceInfoMap.get("useTLSForIQService"));
                    if (isTLSChecked) {
                        List attributeKeysList = ApplicationDefinitionUtil.getIqServiceAttributesKeys(applicationType);
                        Message message = new Message();
                        for (String attributeKey : (List<String>)attributeKeysList) {
                            isInvalidConfig = ApplicationDefinitionUtil.isInvalidConfiguration(attributeKey, iQServiceInfoMap, message, keysNames, isInvalidConfig, listServiceContext.getLocale());
                        }
                    }
                }
            } catch (GeneralException e) {
                // A lookup failure is printed rather than thrown, so the save goes on without this
                // check.
                e.printStackTrace();
            }
            // All missing keys are combined into one error on the settings tab.
            if (isInvalidConfig) {
                StringBuilder attributesBuilder = ApplicationDefinitionUtil.processMissingAttributes(keysNames);
                String msg =
                        Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                .apply(new Message(Message.Type.Error, "err_incomplete_iqservice_configuration",
                                                attributesBuilder.toString()));
                errors.add(
                        new ErrorModel("IQServiceConfiguration", msg, new Message("settings").getKey(),
                                true));
            }
        }
    }
	
	/**
	 * Method to return IQ Service information of app.
	 * @param app Application
	 * @return IQ Service infoemation map
	 * @throws GeneralException
	 */
	private Map<String, Object> getIQServiceInfo(Application app) throws GeneralException {
	    // For the directory type handled by processADApplication, attributes with neither
	    // IQServiceHost nor IQServicePort get the TLS flag forced on, so the TLS key checks run;
	    // for example, empty host and port with TLS off still lead to the checks.
	    Map<String, Object> iQSeriveMap = getDefaultIQServiceInfo(app);
        if("Active Directory - Direct".equals(app.getType()) && iQSeriveMap.get("IQServiceHost") == null && iQSeriveMap.get("IQServicePort") == null) {
            iQSeriveMap.put("useTLSForIQService", true);
        }
	        
	    return iQSeriveMap;
	}
	
	/**
	 * Method to return Default IQ Service information of app.
	 * @param app Application
	 * @return Default IQ Service infoemation map
	 */
	private Map<String, Object> getDefaultIQServiceInfo(Application app) {
		// Returns an empty map for a null application or empty attributes; otherwise the util
		// extracts the IQService entries from the attributes.
		Map<String, Object> iQSeriveMap = new HashMap<String, Object>();
		if (app != null) {
			Attributes<String, Object> attrs = app.getAttributes();
			if (!Util.isEmpty(attrs)) {
				iQSeriveMap = ApplicationDefinitionUtil.getIIQServiceInfo(attrs);
			}
		}
		return iQSeriveMap;
	}
	
	/**
	 * Send a warning message for any schema attribute that is selectable for
	 * remediation modification and has no corresponding searchable or
	 * multi-valued link attribute.
	 * 
	 * @param  application  The Application to validate.
	 * @param  errors       The List of ErrorModel objects to add to.
	 */
	 private void warnAboutRemediationSelectableAttrs(Application application,
				List<ErrorModel> errors, Locale locale, TimeZone userTimeZone) {
		// Each attribute whose remediation type is Select needs a Link object attribute sourced
		// from this application and attribute that is searchable or multi-valued. Without a Link
		// object config every such attribute gets a warning.
		if (null != application) {
			ObjectConfig linkConfig = Link.getObjectConfig();
			for (Schema schema : Util.safeIterable(application.getSchemas())) {
				for (AttributeDefinition attr :
					Util.safeIterable(schema.getAttributes())) {
					if (AttributeDefinition.UserInterfaceInputType.Select.name().equals(attr.getRemediationModificationType())) {
						ObjectAttribute oa = (linkConfig == null) ? null : linkConfig.getObjectAttributeWithSource(application, attr.getName());
						if (null == oa || (!oa.isSearchable() && !oa.isMulti())) {
							String msg = Util.getLocalizedMessage(locale, userTimeZone).apply(new Message(Message.Type.Warn, "warn_no_link_attribute_for_remed_attr", attr.getDisplayableName()));
							errors.add(new ErrorModel("remediationModifiable", msg, new Message("schema").getKey(), true));
						}
					}
				}
			}
		}
    }
	
	/**
	 * Check the application's dependencies for cycles
	 * 
	 * @param application       The application
	 * @param errors            A List of ErrorModels to add to
	 */
	private void validateDependencies(Application application, List<ErrorModel> errors) {
		// DependencyValidator returns the applications forming a cycle; their names are joined as
		// CSV into one error on the name field of the details tab.
		DependencyValidator validator = new DependencyValidator();
		Set<Application> cyclicApps = validator.checkCycles(application);
		if (!Util.isEmpty(cyclicApps)) {
			String cyclicString = Util.listToCsv(ObjectUtil.getObjectNames(cyclicApps));
			String errMsg = Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "app_err_dependencies_cycle_detected", cyclicString));
			errors.add(new ErrorModel("name", errMsg, new Message("details").getKey()));
		}
	}
	
	
	/**
     * Determine if application has credential related information
     */
    private boolean isHasCredentialConfiguration(Application application) {
        // True when CredentialRetriever has configuration for the application; required-setting
        // checks and some search scope checks are skipped in that case.
        CredentialRetriever cr = new CredentialRetriever(getContext());
        return cr.hasConfiguration(application);
    }
    
    
    /**
	 * Fetch unstructured target by name
	 * @param name name of unstructured target to be fetched 
	 * @return UnstructuredTargetDTO DTO representing TargetSource Object
	 * @throws GeneralException
	 */
	@Override
	public UnstructuredTargetDTO getTargetSourceByName(String name) throws GeneralException {
		// Looks the target up by name without owner scope; an unknown name throws not found.
		TargetSource availableUnstructuredTarget = applicationDefinitionDAO.getObjectByName(TargetSource.class, name);
		if(availableUnstructuredTarget != null) {
			UnstructuredTargetDTO unstructuredTargetDTO = convertTargetSourceToUnStructuredTargetDTO(availableUnstructuredTarget);
			
			// Stored configuration keys are renamed for the client and secrets replaced in the
			// same Attributes object; see setUnStructuredTargetConfigurations.
			Attributes<String,Object> config = availableUnstructuredTarget.getConfiguration();
			if (config != null) {
				setUnStructuredTargetConfigurations(config, unstructuredTargetDTO);
			}
			return unstructuredTargetDTO;
		} else {
			throw new ObjectNotFoundException(TargetSource.class, name);
			
		}
	}

	/**
	 * Mapping TargetSource Object to UnstructuredTargetDTO Object
	 * @param targetSource TargetSource Object
	 * @return UnstructuredTargetDTO Object
	 */
	private static UnstructuredTargetDTO convertTargetSourceToUnStructuredTargetDTO(TargetSource targetSource) {
		// Copies the basic fields and the names of the three rules, leaving a rule name unset when
		// the rule is absent.
		UnstructuredTargetDTO unstructuredTargetDTO = new UnstructuredTargetDTO();
		unstructuredTargetDTO.setId(targetSource.getId());
		unstructuredTargetDTO.setName(targetSource.getName());
		unstructuredTargetDTO.setDescription(targetSource.getDescription());
		unstructuredTargetDTO.setCollector(targetSource.getCollector());
		unstructuredTargetDTO.setModified(targetSource.getModified());
		Rule correlationRule = targetSource.getCorrelationRule();
		if(correlationRule != null) {
			unstructuredTargetDTO.setCorrelationRule(correlationRule.getName());
		}
		Rule creationRule = targetSource.getCreationRule();
		if(creationRule != null) {
			unstructuredTargetDTO.setCreationRule(creationRule.getName());
		}
		Rule refreshRule = targetSource.getRefreshRule();
		if(refreshRule != null) {
			unstructuredTargetDTO.setRefreshRule(refreshRule.getName());
		}
		return unstructuredTargetDTO;
	}
	
	/**
	 * Mapping the Unstructured Targets Data to Application object.
	 * @param unstructuredTargetsDTO DTO
	 * @param application branobex.object.Application
	 * @param errors List of ErrorModels to add errors to
	 * @param rules rules associated with unstructured targets
	 * @throws GeneralException
	 */
	private void mapUnStructuredTargetsData(ApplicationUnstructuredTargetsDTO unstructuredTargetsDTO, Application application, 
							List<ErrorModel> errors, List<Rule> rules) throws GeneralException {
		// Builds a fresh list of targets from the request and replaces the application's targets
		// with it, so targets not sent are dropped from the application.
		List<UnstructuredTargetDTO> unstructuredTargetDTOs = unstructuredTargetsDTO.getUnstructuredTargetList();
		List<TargetSource> unstructuredTargets = new ArrayList<TargetSource>();
		Iterator<UnstructuredTargetDTO> dtoIter = Util.safeIterable(unstructuredTargetDTOs).iterator();
			while(dtoIter.hasNext()) {
				UnstructuredTargetDTO unstructuredTargetDTO= dtoIter.next();
				TargetSource targetSource = null;
				// An id must match a stored target; an unknown id adds an error and the entry is
				// skipped. The three rules of a found target are cleared, so only the rules named
				// in the request are attached again.
				if(unstructuredTargetDTO.getId() != null) {
					targetSource = applicationDefinitionDAO.getUnstructuredTargetById(unstructuredTargetDTO.getId());
					if (targetSource == null) {
						errors.add(new ErrorModel("id", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
								new Message("err_object_not_found", TargetSource.class.getSimpleName(), unstructuredTargetDTO.getId())), new Message("unstructured_targets").getKey()));
						continue;
					}
					targetSource.setCorrelationRule(null);
					targetSource.setCreationRule(null);
					targetSource.setRefreshRule(null);
				} else {
					targetSource = new TargetSource();
				}
				// Name, type, description and collector are set before the configuration; a
				// duplicate or missing name adds an error but the target is still built.
				setUnstructuredTargetsRequiredFields(errors, unstructuredTargetDTO, targetSource);
				targetSource.setDescription(unstructuredTargetDTO.getDescription());
				setUnStructuredTargetsCollector(unstructuredTargetDTO, targetSource);
				
				Attributes<String,Object> configuration = unstructuredTargetDTO.getConfiguration();
				
				// Client key names are turned back into stored ones, the reverse of
				// setUnStructuredTargetConfigurations; a key the client did not send is stored as
				// null.
				if (configuration != null) {
					configuration.put("isAgainstCIB", configuration.remove("runUsingCloudGateway"));
					configuration.put("targetCollector", configuration.remove("provisioningAction"));
				}
				
				//If user didn't change the Unstructured Target Source password,
				//keep the previous password
				if(configuration != null &&
						"SecurityIQ Collector".equals(unstructuredTargetDTO.getConfiguration().get("type")) &&
						Util.isNotNullOrEmpty(unstructuredTargetDTO.getId()) &&
						"tsewraf".equals(unstructuredTargetDTO.getConfiguration().get("password"))) {
							// For an existing target of the collector type compared above, a
							// password equal to the fixed literal means the user did not change
							// it, so the stored password is copied into the request configuration.
							if (targetSource.getConfiguration().containsKey("password")) {
								unstructuredTargetDTO.getConfiguration().put("password", targetSource.getConfiguration().get("password"));
								targetSource.getConfiguration().setMap(unstructuredTargetDTO.getConfiguration());
							}
						}
				
				// The request configuration becomes the target's configuration.
				targetSource.setConfiguration(unstructuredTargetDTO.getConfiguration());	
				setUnstructuredTargetsRules(errors, rules, unstructuredTargetDTO, targetSource);				
				unstructuredTargets.add(targetSource);				
			}
			// Targets with errors are still included; the save is stopped later by the error list.
			application.setTargetSources(unstructuredTargets);
	}

	/**
	 * This method will set Collector property of TargetSource Object to the class registered
	 * in the TargetCollectorRegistry for the type specified into configuration
	 * @param unstructuredTargetDTO
	 * @param targetSource
	 * @throws GeneralException
	 */
	private void setUnStructuredTargetsCollector(UnstructuredTargetDTO unstructuredTargetDTO, TargetSource targetSource)
			throws GeneralException {
		// The registry maps each type key to a map of settings; the value under a key equal to
		// class, ignoring case, is the collector class name. A type entry with a class value makes
		// that class the target's collector, while a type absent from the registry sets the
		// collector to null.
		Configuration collectorRegistry = applicationDefinitionDAO.getConfigurationByName("TargetCollectorRegistry");
		Map<String,String> typeToCollectorMap = new HashMap<>();
		if(collectorRegistry != null) {
			// Nothing is set when the registry is missing or the request gives no type.
			if(unstructuredTargetDTO.getAttributeValue("type") != null) {
				Attributes<String, Object> attrs = collectorRegistry.getAttributes();
				if(attrs != null) {
					for (Object key : attrs.keySet()) {
						String keyVal = key.toString();
						HashMap colConfigMap = (HashMap) attrs.get(key);
						for (Object keyType : colConfigMap.keySet()) {
							if(keyType.toString().equalsIgnoreCase("class")) {
								typeToCollectorMap.put(keyVal, (String)colConfigMap.get(keyType));
							}	
						}
					}
				}
				targetSource.setCollector(typeToCollectorMap.get(unstructuredTargetDTO.getAttributeValue("type")));
			}
		}
	}
	
	
	/**
	 * Set unstructured required fields.
	 * @param errors List of ErrorModels to add errors to
	 * @param unstructuredTargetDTO DTO representing unstructured target
	 * @param targetSource TargetSource to be set 
	 * @throws GeneralException
	 */
	private void setUnstructuredTargetsRequiredFields(List<ErrorModel> errors, UnstructuredTargetDTO unstructuredTargetDTO,
			TargetSource targetSource) throws GeneralException{
		if(Util.isNotNullOrEmpty(unstructuredTargetDTO.getName())) {
			// A target with the same name and a different id is a duplicate, and the name is then
			// left unset; a new target, whose id is null, conflicts with any existing target of
			// that name.
			TargetSource target = applicationDefinitionDAO.getUnstructuredTargetByName(unstructuredTargetDTO.getName());
			if (target != null && !target.getId().equals(unstructuredTargetDTO.getId())) {
				String msg = Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
						.apply(new Message(Message.Type.Error,
								"error_message_already_exists"));
				errors.add(new ErrorModel("name", msg, new Message("unstructured_targets").getKey()));
			} else {
				targetSource.setName(unstructuredTargetDTO.getName());
			}
		} else {
			String msg = Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
					.apply(new Message(Message.Type.Error, "required"));
			errors.add(new ErrorModel("name", msg, new Message("unstructured_targets").getKey()));
		}

		// The type is required but not stored here; the collector lookup reads it from the
		// configuration.
		if (unstructuredTargetDTO.getAttributeValue("type") == null) {
			String msg = Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
					.apply(new Message(Message.Type.Error, "required"));
			errors.add(new ErrorModel("type", msg, new Message("unstructured_targets").getKey()));
		}
	}

    private void setUnstructuredTargetsRules(List<ErrorModel> errors, List<Rule> availableRules, UnstructuredTargetDTO unstructuredTargetsDTO, TargetSource unstructuredTarget) {

        // Each of the three rule names, when given, must name an existing rule; the match is by
        // name only, without checking the rule type.
        if (Util.isNotNullOrEmpty(unstructuredTargetsDTO.getCorrelationRule())) {
            Rule correlationRule = validateIfRuleIsValid(unstructuredTargetsDTO.getCorrelationRule(), availableRules);
            if (correlationRule != null) {
                unstructuredTarget.setCorrelationRule(correlationRule);
            } else {
                errors.add(new ErrorModel("correlationRule", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                        new Message("err_object_not_found", Rule.class.getSimpleName(), unstructuredTargetsDTO.getCorrelationRule())), new Message("unstructured_targets").getKey()));
            }
        }

        if (Util.isNotNullOrEmpty(unstructuredTargetsDTO.getCreationRule())) {
            Rule creationRule = validateIfRuleIsValid(unstructuredTargetsDTO.getCreationRule(), availableRules);
            if (creationRule != null) {
                unstructuredTarget.setCreationRule(creationRule);
            } else {
                errors.add(new ErrorModel("creationRule", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                        new Message("err_object_not_found", Rule.class.getSimpleName(), unstructuredTargetsDTO.getCreationRule())), new Message("unstructured_targets").getKey()));
            }
        }

        if (Util.isNotNullOrEmpty(unstructuredTargetsDTO.getRefreshRule())) {
            Rule refreshRule = validateIfRuleIsValid(unstructuredTargetsDTO.getRefreshRule(), availableRules);
            if (refreshRule != null) {
                unstructuredTarget.setRefreshRule(refreshRule);
            } else {
                errors.add(new ErrorModel("refreshRule", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                        new Message("err_object_not_found", Rule.class.getSimpleName(), unstructuredTargetsDTO.getRefreshRule())), new Message("unstructured_targets").getKey()));
            }
        }
    }

    private void mapActivityDataSourcesData(ApplicationActivityDataSourcesDTO applicationActivityDataSourcesDTO, Application application, List<ErrorModel> errors, List<Rule> availableRules) throws GeneralException {
        // Replaces the application's activity data sources with a list built from the request.
        List<ActivityDataSourcesDTO> activityDataSourcesDTOs = applicationActivityDataSourcesDTO.getActivityDataSourceList();
        List<ActivityDataSource> activityDataSources = new ArrayList<>();

        //Iterating through each activity data source DTO and mapping the required data
        for (ActivityDataSourcesDTO activityDataSourceDTO : Util.safeIterable(activityDataSourcesDTOs)) {
            ActivityDataSource activityDataSource = null;

            if (activityDataSourceDTO.getId() != null) {
                // Existing data sources are looked up on the application itself, not through the
                // DAO; an id that is not on this application adds an error and is skipped. The two
                // rules of a found source are cleared before new ones are attached.
                activityDataSource = application.getActivityDataSourceById(activityDataSourceDTO.getId());
                if (activityDataSource == null) {
                    errors.add(new ErrorModel("id", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                            new Message("err_object_not_found", ActivityDataSource.class.getSimpleName(), activityDataSourceDTO.getId())), new Message("activity_data_sources").getKey()));
                    continue;
                }
                activityDataSource.setTransformationRule(null);
                activityDataSource.setCorrelationRule(null);
            } else {
                activityDataSource = new ActivityDataSource();
            }

            // Required fields come first, then the collector, which is found from the type.
            setActivityDataSourcesRequiredFields(errors, activityDataSourceDTO, activityDataSource);
            setActivityDataSourcesCollector(activityDataSourceDTO, activityDataSource);

            activityDataSource.setDescription(activityDataSourceDTO.getDescription());
            activityDataSource.setConfiguration(activityDataSourceDTO.getConfiguration());
            activityDataSource.setTargets(activityDataSourceDTO.getTargets());

            setActivityDataSourcesRules(errors, availableRules, activityDataSourceDTO, activityDataSource);

            activityDataSources.add(activityDataSource);
        }

        //Finally set the activity data sources in application
        application.setActivityDataSources(activityDataSources);
    }

    private void setActivityDataSourcesRules(List<ErrorModel> errors, List<Rule> availableRules, ActivityDataSourcesDTO activityDataSourceDTO, ActivityDataSource activityDataSource) {
        // Same pattern as for unstructured targets: names are matched against all rules, and an
        // unknown name adds an error on the activity data sources tab.
        if (Util.isNotNullOrEmpty(activityDataSourceDTO.getCorrelationRule())) {
            Rule correlationRule = validateIfRuleIsValid(activityDataSourceDTO.getCorrelationRule(), availableRules);
            if (correlationRule != null) {
                activityDataSource.setCorrelationRule(correlationRule);
            } else {
                errors.add(new ErrorModel("correlationRule", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                        new Message("err_object_not_found", Rule.class.getSimpleName(), activityDataSourceDTO.getCorrelationRule())), new Message("activity_data_sources").getKey()));
            }
        }

        if (Util.isNotNullOrEmpty(activityDataSourceDTO.getTransformationRule())) {
            Rule transformationRule = validateIfRuleIsValid(activityDataSourceDTO.getTransformationRule(), availableRules);
            if (transformationRule != null) {
                activityDataSource.setTransformationRule(transformationRule);
            } else {
                errors.add(new ErrorModel("transformationRule", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                        new Message("err_object_not_found", Rule.class.getSimpleName(), activityDataSourceDTO.getTransformationRule())), new Message("activity_data_sources").getKey()));
            }
        }
    }

    private void setActivityDataSourcesCollector(ActivityDataSourcesDTO activityDataSourceDTO, ActivityDataSource activityDataSource) throws GeneralException {
        // Unlike the target collector registry, each value here is read directly as a string; the
        // collector is the value stored under the data source's type, or null for an unknown type.
        Configuration activityCollectorRegistry = applicationDefinitionDAO.getConfigurationByName("ActivityCollectorRegistry");
        Map<String, String> activityCollectorRegistryMap = new HashMap<>();

        if (activityCollectorRegistry != null && Util.isNotNullOrEmpty(activityDataSourceDTO.getType())) {

            Attributes attr = activityCollectorRegistry.getAttributes();
            if (attr != null) {
                for (Object key : attr.keySet()) {
                    String activityKey = key.toString();
                    activityCollectorRegistryMap.put(activityKey, attr.getString(activityKey));
                }
            }

            String activityKey      = activityDataSourceDTO.getType();
            String activityCollector = activityCollectorRegistryMap.get(activityKey);
            activityDataSource.setCollector(activityCollector);
        }
    }

    private void setActivityDataSourcesRequiredFields(List<ErrorModel> errors, ActivityDataSourcesDTO activityDataSourceDTO, ActivityDataSource activityDataSource) throws GeneralException {
        //Setting the name of activity data source
        if (Util.isNotNullOrEmpty(activityDataSourceDTO.getName())) {

            // A data source with the same name and a different id is a duplicate; for a new
            // source, whose id is null, any match is one.
            ActivityDataSource availableADS = applicationDefinitionDAO.getActivityDataSourceByName(activityDataSourceDTO.getName());

            if (availableADS != null && !availableADS.getId().equals(activityDataSourceDTO.getId())) {
                errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                        new Message(Message.Type.Error, "error_message_already_exists")), new Message("activity_data_sources").getKey()));
            } else {
                activityDataSource.setName(activityDataSourceDTO.getName());
            }
        } else {
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                    new Message(Message.Type.Error, "required")), new Message("activity_data_sources").getKey()));
        }

        //Setting the type of activity data source
        if (Util.isNotNullOrEmpty(activityDataSourceDTO.getType())) {
            activityDataSource.setType(activityDataSourceDTO.getType());
        } else {
            errors.add(new ErrorModel("type", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                    new Message(Message.Type.Error, "required")), new Message("activity_data_sources").getKey()));
        }
    }

    private Rule validateIfRuleIsValid(String ruleName, List<Rule> availableRules) {
        // Returns the first rule with exactly this name, or null when none matches or the list is
        // empty; rule types are not checked.
        if (!Util.isEmpty(availableRules)) {
            for (Rule rule : availableRules) {
                if (rule.getName().equals(ruleName)) {
                    return rule;
                }
            }
        }
        return null;
    }

    private void setMiscellaneousData(Application application) throws GeneralException {
        // Only runs for new applications; when no template exists for the type, nothing is copied.
        Application templateApplication = DefaultApplicationFactory.getDefaultApplicationByTemplate(application.getType());

        if (templateApplication != null) {
            application.setTemplateApplication(templateApplication.getTemplateApplication());
            application.setFeatures(templateApplication.getFeatures());
            application.setConnector(templateApplication.getConnector());
            application.setIcon(templateApplication.getIcon());
        }

    }

    private void mapRulesTabData(ApplicationRulesDTO applicationRulesDTO, Application application, List<ErrorModel> errors) throws GeneralException {
        // Loads all rules again rather than reusing the list from saveApplication; aggregation and
        // provisioning rules share one method, told apart by the prefix used in error field names.
        List<Rule> availableRules = applicationDefinitionDAO.getAllRules();
        List<SelectedRuleDetailsDTO> aggregationRuleDTOs = applicationRulesDTO.getAggregationRules();

        setAggregationAndProvisioningRules(aggregationRuleDTOs, availableRules, application, errors, "aggregationRules");

        List<SelectedRuleDetailsDTO> provisioningRuleDTOs = applicationRulesDTO.getProvisioningRules();

        setAggregationAndProvisioningRules(provisioningRuleDTOs, availableRules, application, errors, "provisioningRules");

        // The schema rules are copied into a LinkedHashMap, keeping the request order.
        Map<String, List<SelectedRuleDetailsDTO>> schemaRules = new LinkedHashMap(applicationRulesDTO.getSchemaRules());

        setSchemaRules(availableRules, application, errors, schemaRules);
    }

    private void setSchemaRules(List<Rule> availableRules, Application application, List<ErrorModel> errors, Map<String, List<SelectedRuleDetailsDTO>> schemaRules) {
        // For each object type in the request, an unknown schema adds an error and a known one has
        // its rules set; the schema is then passed to application.setSchema in both cases.
        Iterator itr = schemaRules.entrySet().iterator();

        while (itr.hasNext()) {
            Map.Entry<String, List<SelectedRuleDetailsDTO>> schemaObjectRule = (Map.Entry) itr.next();
            Schema schema = application.getSchema(schemaObjectRule.getKey());

            if (schema == null) {
                errors.add(new ErrorModel(schemaObjectRule.getKey(), Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message("err_object_not_found", Schema.class.getSimpleName(), schemaObjectRule.getKey())), new Message("rules").getKey()));
            } else {
                fetchAndSetSchemaRules(errors, schemaObjectRule.getValue(), schema, availableRules);
            }

            application.setSchema(schema);
        }
    }

    private void fetchAndSetSchemaRules(List<ErrorModel> errors, List<SelectedRuleDetailsDTO> objectRules, Schema schema, List<Rule> availableRules) {
        // Entries with a blank rule name or type are skipped, so leaving a name blank does not
        // clear an assigned rule.
        for (SelectedRuleDetailsDTO objectRule : objectRules) {
            String ruleName = objectRule.getRuleName();
            String currentRule = objectRule.getRule();
            String ruleType = objectRule.getRuleType();

            if (Util.isNotNullOrEmpty(ruleName) && Util.isNotNullOrEmpty(ruleType)) {
                Rule rule = validateIfRuleIsAvailableForRuleType(ruleType, ruleName, availableRules);

                if (rule == null) {
                    // The error field names the rule slot, in the form
                    // schemaRules.<rule>.ruleName.
                    errors.add(new ErrorModel("schemaRules." + currentRule + ".ruleName", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                            new Message("err_object_not_found", Rule.class.getSimpleName(), ruleName)), new Message("rules").getKey()));
                } else {
                    setSchemaRules(currentRule, schema, rule);
                }
            }
        }
    }

    private static void setSchemaRules(String currentRule, Schema schema, Rule rule) {
        // Maps the rule key to the matching schema setter; unknown keys are ignored.
        if (SchemaRule.CORRELATION_RULE.getRule().equals(currentRule)) {
            schema.setCorrelationRule(rule);
        } else if (SchemaRule.CREATION_RULE.getRule().equals(currentRule)) {
            schema.setCreationRule(rule);
        } else if (SchemaRule.CUSTOMIZATION_RULE.getRule().equals(currentRule)) {
            schema.setCustomizationRule(rule);
        } else if (SchemaRule.REFRESH_RULE.getRule().equals(currentRule)) {
            schema.setRefreshRule(rule);
        }
    }

    /**
     * Private method to validate the availability of the rule
     * @param ruleType rule type value
     * @param ruleName rule name
     * @param availableRules List of available rules
     * @return the matching rule, or null if none matches
     */
    private Rule validateIfRuleIsAvailableForRuleType(String ruleType, String ruleName, List<Rule> availableRules) {
        // A rule matches only when both its name and its type name equal the request values; a
        // rule without a type never matches, and the first match wins.
        Rule rule = null;
        for (Rule tempRule : availableRules) {
            if (tempRule.getName().equals(ruleName)) {
                if(!Objects.isNull(tempRule.getType()) && tempRule.getType().name().equals(ruleType)) {
                    rule = tempRule;
                    break;
                }
            }
        }
        return rule;
    }

    /**
     * Private method to map aggregation and provisioning rules
     * @param rules selected rules
     * @param availableRules List of available rules
     * @param application source application
     * @param errors errors
     * @param subRule subsection of rules
     */
    private void setAggregationAndProvisioningRules(List<SelectedRuleDetailsDTO> rules, List<Rule> availableRules, Application application, List<ErrorModel> errors, String subRule) {
        for (SelectedRuleDetailsDTO selectedRule : rules) {
            String ruleName = selectedRule.getRuleName();
            String ruleKey = selectedRule.getRule();
            String ruleType = selectedRule.getRuleType();

            // A blank name or type skips the entry; an unknown rule adds an error whose field has
            // the form subRule.ruleKey.ruleName, for example aggregationRules.<key>.ruleName.
            if (Util.isNotNullOrEmpty(ruleName) && Util.isNotNullOrEmpty(ruleType)) {
                Rule rule = validateIfRuleIsAvailableForRuleType(ruleType, ruleName, availableRules);
                if (rule != null) {
                    setAggregationProvisioningRules(application, ruleKey, rule, ruleName);
                } else {
                    errors.add(new ErrorModel(subRule + "." + ruleKey + ".ruleName",
                            Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                    .apply(new Message("err_object_not_found", Rule.class.getSimpleName(), ruleName)),
                            new Message("rules").getKey()));
                }
            }
        }
    }

    /**
     * Private Method to set Aggregation and Provisioning Rules
     * @param application source application
     * @param ruleKey rule key
     * @param rule selected rules
     * @param ruleName selected rule name
     */
    private static void setAggregationProvisioningRules(Application application, String ruleKey, Rule rule, String ruleName) {
        // Aggregation rules are set as Rule objects, while the two provisioning rules are stored
        // as names; unknown keys are ignored.
        if (AggregationRule.CORRELATION_RULE.getRule().equals(ruleKey)) {
            application.setCorrelationRule(rule);
        } else if (AggregationRule.CREATION_RULE.getRule().equals(ruleKey)) {
            application.setCreationRule(rule);
        } else if (AggregationRule.MANAGER_CORRELATION_RULE.getRule().equals(ruleKey)) {
            application.setManagerCorrelationRule(rule);
        } else if (AggregationRule.CUSTOMIZATION_RULE.getRule().equals(ruleKey)) {
            application.setCustomizationRule(rule);
        } else if (AggregationRule.MANAGED_ENTITLEMENT_CUSTOMIZATION_RULE.getRule().equals(ruleKey)) {
            application.setManagedAttributeCustomizationRule(rule);
        } else if (ProvisioningRule.AFTER_PROVISIONING_RULE.getRule().equals(ruleKey)) {
            application.setAfterProvisioningRule(ruleName);
        } else if (ProvisioningRule.BEFORE_PROVISIONING_RULE.getRule().equals(ruleKey)) {
            application.setBeforeProvisioningRule(ruleName);
        }
    }

    /**
     * Parses, validates and maps data for provisioning policy
     * @param provisioningPolicyDTOList list of provisioning policies
     * @param application source application
     * @param errors errors
     */
    private void mapProvisioningPolicyData(List<ProvisioningPolicyDTO> provisioningPolicyDTOList, Application application, List<ErrorModel> errors) throws GeneralException {

        // All forms from all policies are collected into one list that replaces the application's
        // provisioning forms.
        List<Form> formList = new ArrayList<>();

        for (ProvisioningPolicyDTO provisioningPolicyDTO : Util.safeIterable(provisioningPolicyDTOList)) {
            // For the account policy, dependencies are set first, so validateFieldDependencies
            // checks against the dependencies named in this request.
            if (provisioningPolicyDTO.getObjectType().equals("account") && !Util.isEmpty(provisioningPolicyDTO.getAppDependencyList()))
                setAppDependencies(provisioningPolicyDTO.getAppDependencyList(), application);
            validateFieldDependencies(provisioningPolicyDTO, application, errors);
            for (ObjectUsageDTO objectUsage : Util.safeIterable(provisioningPolicyDTO.getObjectUsageList())) {
                // Usages without a form contribute nothing.
                if (objectUsage.getForm() != null) {
                    formList.add(ApplicationConverterAdapter.convertFormDTOToForm(objectUsage.getForm()));
                }
            }
        }
        application.setProvisioningForms(formList);
    }

    /**
     * Validates the data dependencies arising from provisioning
     * @param provisioningPolicyDTO provisioningPolicyDTO
     * @param application source application
     * @param errors errors
     *
     */
    private void validateFieldDependencies(ProvisioningPolicyDTO provisioningPolicyDTO, Application application, List<ErrorModel> errors) {
        // Only fields of Create forms that name a dependent application are checked.
        List<ProvisioningPolicyFormItemDTO> dependentFields = new ArrayList<>();
        for (ObjectUsageDTO objectUsageDTO : Util.safeIterable(provisioningPolicyDTO.getObjectUsageList())) {
            ProvisioningPolicyFormDTO form = objectUsageDTO.getForm();
            if (Objects.nonNull(form) && Form.Usage.Create.equals(form.getUsage())) {
                for (ProvisioningPolicyFormSectionDTO sectionDto : Util.safeIterable(form.getSectionList())) {
                    for (ProvisioningPolicyFormItemDTO fieldDto : Util.safeIterable(sectionDto.getFormItemList())) {
                        if (!Util.isNullOrEmpty(fieldDto.getDependentAppName())) {
                            dependentFields.add(fieldDto);
                        }
                    }
                }
            }
        }

        if (!Util.isEmpty(dependentFields)) {
            Map<String, String> dependentApps = new HashMap<>();
            // The map is keyed by dependency id, so a field's dependent app value must equal the
            // id of one of the application's dependencies; each mismatch adds an error naming the
            // field and that value.
            for (Application app : Util.safeIterable(application.getDependencies())) {
                dependentApps.put(app.getId(), app.getName());
            }

            for (ProvisioningPolicyFormItemDTO field : dependentFields) {
                String appIdToFind = field.getDependentAppName();
                if (!dependentApps.containsKey(appIdToFind)) {
                    errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                            new Message(Message.Type.Error, "app_err_field_dependency_missing", field.getName(), appIdToFind)), new Message("provisioningPolicies").getKey()));
                }
            }
        }
    }

    /**
     * Maps app dependencies to the source application
     * @param appDependencyList app dependency list
     * @param application source application
     */
    private void setAppDependencies(List<EntityDTO> appDependencyList, Application application) throws GeneralException {
        // Loads the dependencies by id without owner scope; ids that match nothing are left out
        // without an error.
        final QueryOptions qo = new QueryOptions();
        qo.add(Filter.in("id", appDependencyList.stream().map(EntityDTO::getId).collect(Collectors.toList())));
        application.setDependencies(getContext().getObjects(Application.class, qo));
    }

    /**
     * Validates and maps correlation configuration
     * @param correlationRequest Correlation settings
     * @param application source application
     * @param schemaDTO schema
     * @param errors errors
     */
    private void validateAndMapCorrelationTabData(ApplicationCorrelationDTO correlationRequest, Application application, ApplicationSchemaDTO schemaDTO, List<ErrorModel> errors) throws GeneralException {
        final String selectedConfig = correlationRequest.getAccountCorrelationConfig();
        // A blank config name leaves whatever config the application already has. An unknown one
        // adds an error and throws at once with all errors gathered so far.
        if (Util.isNotNullOrEmpty(selectedConfig)) {
            final CorrelationConfig config = applicationDefinitionDAO.getObjectByName(CorrelationConfig.class, selectedConfig);
            if(config == null){
                errors.add(new ErrorModel("correlationId", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                        new Message("err_object_not_found", CorrelationConfig.class.getSimpleName(), selectedConfig)), new Message("correlation").getKey()));
                throw new InvalidParameterException(errors);
            }
            application.setAccountCorrelationConfig(config);
        }
        FilterResponseDTO managerCorrelationFilter = correlationRequest.getManagerCorrelationFilter();
        if (managerCorrelationFilter != null) {
            // The manager filter property must be a known identity attribute and its value an
            // attribute of the account schema; the filter is replaced only when both hold.
            boolean isValidIdentityAttr = validateIdentityAttribute(managerCorrelationFilter.getProperty());
            boolean isValidApplicationAttribute = false;
            // For a new application the account attribute is looked up in the schema request; for
            // an existing one, in the application's account schema.
            if (Util.isNullOrEmpty(application.getId()))
                isValidApplicationAttribute = validateApplicationAttribute(managerCorrelationFilter.getValue(), schemaDTO);
            else {
                Schema accountSchema = Util.safeStream(application.getSchemas()).filter(schema -> "account".equals(schema.getObjectType())).findFirst().orElse(null);
                if (accountSchema != null) {
                    isValidApplicationAttribute = accountSchema.getAttributes().stream().anyMatch(attr -> attr.getName().equals(managerCorrelationFilter.getValue()));
                }
            }
            if (!isValidIdentityAttr) {
                errors.add(new ErrorModel("identityId", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                        new Message(Message.Type.Error, "invalid_identity_attribute")), new Message("correlation").getKey()));
            }
            if (!isValidApplicationAttribute) {
                errors.add(new ErrorModel("application", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                        new Message(Message.Type.Error, "invalid_application_attribute")), new Message("correlation").getKey()));
            }
            if (isValidApplicationAttribute && isValidIdentityAttr) {
                // The operation must be a LogicalOperation name; the new filter has no match mode.
                application.setManagerCorrelationFilter(new Filter.LeafFilter(Filter.LogicalOperation.valueOf(managerCorrelationFilter.getOperation()), managerCorrelationFilter.getProperty(), managerCorrelationFilter.getValue()));
            }
        }

    }

    /**
     * Validates uploaded application attribute
     * @param applicationAttr application attribute from request
     * @param schemaDTO source map of application attribute
     * @return true if the attribute exists in an account schema
     */
    private boolean validateApplicationAttribute(String applicationAttr, ApplicationSchemaDTO schemaDTO) {
        // True only when an account schema DTO lists an attribute with exactly this name; a null
        // schema request gives false.
        if (schemaDTO != null) {
            for (SchemaDTO schema : Util.safeIterable(schemaDTO.getSchemaDTOList())) {
                if (schema.getObjectType().equals("account")) {
                    List<SchemaAttributesDTO> attributes = schema.getAttributes();
                    for (SchemaAttributesDTO attribute : attributes) {
                        if (attribute.getName().equals(applicationAttr)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Validates uploaded identity attribute
     *
     * @param identityAttr identity attribute
     * @return true if the attribute is a known identity attribute
     */
    private boolean validateIdentityAttribute(String identityAttr) {
        // Compares against the string form of each identity attribute value.
        List<String> identityAttributes = convertSelectItemToString(ApplicationDefinitionUtil.getIdentityAttributes(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()));
        return identityAttributes.contains(identityAttr);
    }

    /**
     * Converts list of selectItem into List of String
     * @param selectItems selectItem
     * @return the values of the select items as strings
     */
    private List<String> convertSelectItemToString(List<SelectItem> selectItems) {
        List<String> attrList = new ArrayList<>();
        for (SelectItem selectItem : selectItems) {
            attrList.add(selectItem.getValue().toString());
        }
        return attrList;
    }

    /**
     * Verifies that the application is within the logged in user's scope
     * @param appId source application id
     */
    private void validateIfApplicationIsUserControlled(String appId) throws GeneralException {
        // A blank id means a new application and skips the check; otherwise the id must be found
        // within the current user's owner scope, or an error list with one entry is thrown.
        if (Util.isNotNullOrEmpty(appId)) {

            QueryOptions queryOptions = getScopedQueryOptions(listServiceContext.getLoggedInUser());
            queryOptions.add(Filter.eq("id", appId));
            Application app = applicationDefinitionDAO.getApplication(queryOptions);
            if (app == null) {
                throw new InvalidParameterException(List.of(new ErrorModel("appId", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                        new Message("err_object_not_found", Application.class.getSimpleName(), appId)))));
            }
        }
    }

    /**
     * Details tab: Validate and map received data to application
     * @param appId: application id (in case of update), can be null
     * @param applicationDetailsSaveReq: request data during details tab save API call
     * @param application: Query app object
     * @param errors: List of errors
     */
    private void validateAndMapDetailsTabData(String appId, ApplicationDetailsDTO applicationDetailsSaveReq, Application application, List<ErrorModel> errors) throws GeneralException {
        // Required fields first, then optional ones; both add errors rather than throwing, except
        // validateReceivedScope.
        validateAndSetRequiredFields(applicationDetailsSaveReq, application, appId, errors);
        setNonMandatoryFields(applicationDetailsSaveReq, application, errors);

        // map extended attributes
        Attributes attributes = application.getAttributes();
        // Each extended attribute from the request is stored in the application's attributes. A
        // non-empty rule-typed value is taken as a rule name and stored as that rule's id, the
        // reverse of buildObjectAttrList; other values are stored as sent.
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
        // Maintenance is validated first; the remaining plain fields are then copied even when it
        // added an error.
        setMaintenanceDetails(applicationDetailsSaveReq, application, errors);

        application.setProfileClass(applicationDetailsSaveReq.getProfileClass());
        application.setDescriptions(applicationDetailsSaveReq.getDescriptions());
        application.setAuthoritative(applicationDetailsSaveReq.isAuthoritativeApplication());
        application.setCaseInsensitive(applicationDetailsSaveReq.isCaseInsensitive());


        // A revoker id that matches no identity adds an error on the details tab.
        if(!Objects.isNull(applicationDetailsSaveReq.getRevoker()) && Util.isNotNullOrEmpty(applicationDetailsSaveReq.getRevoker().getId())) {
            Identity revoker = applicationDefinitionDAO.getObjectById(Identity.class, applicationDetailsSaveReq.getRevoker().getId());
            if(revoker == null) {
                errors.add(new ErrorModel("revoker", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "identity_not_found")), new Message("details").getKey()));
            }
            application.setRemediators(Collections.singletonList(revoker));
        }

        // The proxy is looked up by name; a name that matches nothing sets the proxy to null.
        if(Util.isNotNullOrEmpty(applicationDetailsSaveReq.getProxyApplication())) {
            Application proxyApplication = applicationDefinitionDAO.getObjectByName(Application.class, applicationDetailsSaveReq.getProxyApplication());
            application.setProxy(proxyApplication);
        }

        // A scope sent with the request is looked up inside the user's owner scope.
        if(!Objects.isNull(applicationDetailsSaveReq.getScope()) && Util.isNotNullOrEmpty(applicationDetailsSaveReq.getScope().getId())) {
            QueryOptions queryOptions = getScopedQueryOptions(listServiceContext.getLoggedInUser());
            queryOptions.add(Filter.eq("id", applicationDetailsSaveReq.getScope().getId()));
            Scope scope = applicationDefinitionDAO.getObject(Scope.class, queryOptions);

            if(scope == null) {
                // When it is not visible there, an existing application goes through
                // validateReceivedScope, which may keep the current scope or throw, while a new
                // one gets an error.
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
            if (scopingEnabled) {
                List controlledScopes = listServiceContext.getLoggedInUser().getEffectiveControlledScopes(getContext().getConfiguration());
                // For example, a user controlling exactly one scope, without the system
                // administrator capability, has that scope assigned; two scopes or the capability
                // leave the scope unset.
                if (!Capability.hasSystemAdministrator(listServiceContext.getLoggedInUser().getCapabilityManager().getEffectiveCapabilities()) && controlledScopes.size() == 1) {
                    application.setAssignedScope((Scope)controlledScopes.get(0));
                }
            }
        }

        // Native change settings are written only when the request enables them; a request with
        // the flag off leaves the three stored values as they are.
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
        // Reloads the stored application to compare scopes. The received scope is accepted when it
        // is the one already assigned or among the user's effective controlled scopes; otherwise
        // an error list is thrown at once.
        Application existingApplication = applicationDefinitionDAO.getObjectById(Application.class, application.getId());
        Scope existingScope = existingApplication.getAssignedScope();

        Scope receivedScope = applicationDefinitionDAO.getObjectById(Scope.class, applicationDetailsSaveReq.getScope().getId());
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

        // An owner is required; an id matching no identity adds an error, and a missing owner adds
        // a required error flagged true.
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
            // The type is checked against the installed connectors in the connector registry only
            // for a new application, whose id is null; the type is set on the application whether
            // or not it is valid.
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
        // A disabled request stores 0. With maintenance enabled, a positive expiration in
        // milliseconds is stored only if it is not in the past, a negative one stores -1, and 0
        // leaves the stored value unchanged. For example, yesterday's time adds an error, while -5
        // stores -1.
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
        // An expiration equal to the current instant still counts as valid.
        Date currentDate = new Date();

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
            // The checks do not stop at the first failure, so one name can collect several errors,
            // for example an empty name that is also an unsafe value.
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_app_field_required")), new Message("details").getKey(), true));
        }

        if (!WebUtil.isSafeValue(name)) {
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_app_name_unsafe_chars")), new Message("details").getKey()));
        }

        // The reserved name is rejected ignoring case; the all-lowercase spelling passes a
        // different message argument than other spellings.
        if ("IdentityIQ".equalsIgnoreCase(name)) {
            String value = "identityiq".equals(name) ? "identityiq_lowercase" : name;
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_reserved_application_name", value)), new Message("details").getKey()));
        }

        // Names in object id format are rejected.
        if (Util.isObjectId(name)) {
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_app_name_object_id_format")), new Message("details").getKey()));
        }
        //only check for the duplicate name on the add mode
        if(appId == null) {
            // Duplicate names are checked only when appId is null, that is, on create; a lookup
            // failure is logged and reported as a save error.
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
            // The name is set first because checkIllegalRename inspects the application as
            // renamed; a failure adds a generic error on the name.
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

        // An update answers 200 with the model of the reloaded application, a create 201 with the
        // model of the application loaded by name; both build the model for the logged-in user.
        if(appId != null) {
            Application app = applicationDefinitionDAO.getObjectById(Application.class, appId);
            response = Response.ok().entity(getApplicationModelDTO(listServiceContext.getLoggedInUser(), app)).build();

        }else {
            Application savedApplication = applicationDefinitionDAO.getObjectByName(Application.class, appName);
            response = Response.status(Response.Status.CREATED).entity(getApplicationModelDTO(listServiceContext.getLoggedInUser(), savedApplication)).build();
        }

        return response;
    }

    private Response createOrUpdateCorrelationConfig(Map<String, Object> correlationRequest, Identity loggedInUser, String correlationId) throws GeneralException {
        // Both paths collect errors before anything is saved, and the config is saved only when
        // the list stays empty.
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
            // Invalid-parameter failures are rebuilt with either their error list or their
            // parameter, not-found keeps class and identifier, and every other failure becomes a
            // GeneralException with only the message.
            throw Util.isEmpty(e.getListOfErrorsInstance()) ? new InvalidParameterException(e.getParameter()) : new InvalidParameterException(e.getListOfErrorsInstance());
        } catch (ObjectNotFoundException e) {
            throw new ObjectNotFoundException(e.getObjectClass(), e.getObjectIdentifier());
        } catch (Exception e) {
            throw new GeneralException(e.getMessage());
        }
        return response;
    }

    /**
     * Validates and returns update-correlation-Data
     *
     * @param correlationRequest CorrelationRequest.
     * @param loggedInUser       loggedInUser
     * @param correlationId      correlationId
     * @return CorrelationConfig
     * @throws GeneralException
     */
    private CorrelationConfig validateAndMapUpdateCorrelationData(Map<String, Object> correlationRequest, Identity loggedInUser, String correlationId, List<ErrorModel> errors) throws GeneralException {
        /* call to validateCorrelationConfigId */
        validateCorrelationConfigId(correlationId, loggedInUser, errors);

        //Set the correlation id
        CorrelationConfig correlationConfig = new CorrelationConfig();
        // The id is set before the name check, so validateCorrelationName accepts this config
        // keeping its own name; a different config with that name is still a duplicate.
        correlationConfig.setId(correlationId);

        //Set name
        String configName = (String) correlationRequest.get("name");
        // A missing or blank name adds a required error; otherwise the name is checked for
        // duplicates in the user's scope.
        if (Objects.isNull(correlationRequest.get("name")) || !Util.isNotNullOrEmpty(configName)) {
            log.error("UPDATE : validation failed for name : " + correlationRequest.get("name"));
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message("err_app_field_required")),
                    new Message("correlation").getKey(), true));
        } else {
            /* call to validateCorrelationName */
            validateCorrelationName(loggedInUser, errors, configName, correlationConfig);
        }

        /* call to Map attribute correlations */
        mapAttributeCorrelations(correlationRequest, correlationConfig);
        /* call to map conditional correlations */
        mapConditionalCorrelations(correlationRequest, correlationConfig, errors);
        // The config later saved is this new object, carrying only the id, the name and whichever
        // correlation lists the request held.
        return correlationConfig;
    }

    private void validateCorrelationConfigId(String correlationId, Identity loggedInUser, List<ErrorModel> errors) throws GeneralException {
        QueryOptions queryOptions = getScopedQueryOptions(loggedInUser);
        queryOptions.add(Filter.eq("id", correlationId));
        // Looks the id up within the user's owner scope; an id outside scope is reported as not
        // found.
        CorrelationConfig config = applicationDefinitionDAO.getCorrelationConfigByNameOrId(queryOptions);
        if (config == null) {
            errors.add(new ErrorModel("correlationId",
                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message("err_object_not_found", CorrelationConfig.class.getSimpleName(), correlationId)),
                    new Message("correlation").getKey()));
        }
    }

    /**
     * Validates and returns the created correlation data
     *
     * @param correlationRequest CorrelationRequest parameters
     * @param loggedInUser
     * @return CorrelationConfig
     * @throws GeneralException
     */
    private CorrelationConfig validateAndMapCreateCorrelationData(Map<String, Object> correlationRequest, Identity loggedInUser, List<ErrorModel> errors) throws GeneralException {
        // A new config has no id, so any existing config with the same name in the user's scope is
        // a duplicate.
        CorrelationConfig correlationConfig = new CorrelationConfig();

        //Set name
        String configName = (String) correlationRequest.get("name");
        if (Objects.isNull(correlationRequest.get("name")) || !Util.isNotNullOrEmpty(configName)) {
            log.error("CREATE : validation failed for name : " + correlationRequest.get("name"));
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message("err_app_field_required")),
                    new Message("correlation").getKey(), true));
        } else {
            validateCorrelationName(loggedInUser, errors, configName, correlationConfig);
        }

        /* call to Map attribute correlations */
        mapAttributeCorrelations(correlationRequest, correlationConfig);
        /* call to map conditional correlations */
        mapConditionalCorrelations(correlationRequest, correlationConfig, errors);
        return correlationConfig;
    }

    private void validateCorrelationName(Identity loggedInUser, List<ErrorModel> errors, String configName, CorrelationConfig correlationConfig) throws GeneralException {
        QueryOptions queryOptions = getScopedQueryOptions(loggedInUser);
        queryOptions.add(Filter.eq("name", configName));
        // A config found by name is a duplicate unless the config being mapped has an id equal to
        // its id; only a non-duplicate name is set.
        CorrelationConfig existingConfig = applicationDefinitionDAO.getCorrelationConfigByNameOrId(queryOptions);
        if (existingConfig != null && !(Util.isNotNullOrEmpty(correlationConfig.getId()) && existingConfig.getId().equals(correlationConfig.getId()))) {
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message("error_message_already_exists")),
                    new Message("correlation").getKey()));
        } else{
            correlationConfig.setName(configName);
        }
    }

    /**
     * Map conditional Correlations
     * @param request
     * @param correlationConfig
     * @throws GeneralException
     */
    private void mapConditionalCorrelations(Map<String, Object> request, CorrelationConfig correlationConfig, List<ErrorModel> errors) throws GeneralException {
        // Condition-based correlations arrive as raw JSON lists; they are rewritten in place
        // first, so operation codes such as SW become a LogicalOperation name with a match mode
        // before the JSON is converted to DTOs.
        Object conditionBasedCorrelations = request.get("conditionBasedCorrelations");
        if (!Objects.isNull(conditionBasedCorrelations)) {
            ArrayList conditionCorrelationsList = (ArrayList) conditionBasedCorrelations;
            interceptAndSetMatchMode(conditionCorrelationsList);
            List<ConditionCorrelationsDTO> correlationsList = JsonHelper.listFromJson(ConditionCorrelationsDTO.class, JsonHelper.toJson(conditionBasedCorrelations));
            List<DirectAssignment> directAssignments = new ArrayList<>();
            for (ConditionCorrelationsDTO conditionalCorrelation : correlationsList) {
                String id = conditionalCorrelation.getIdentityId();
                // Each entry needs an identity id that matches an identity; the lookup is not
                // owner-scoped. A missing id adds a required error and an unknown one a not-found
                // error, and neither entry is kept.
                if (Util.isNotNullOrEmpty(id)) {
                    QueryOptions qo = new QueryOptions();
                    qo.add(Filter.eq("id", id));
                    Identity identity = applicationDefinitionDAO.getIdentityById(qo);
                    if (identity == null) {
                        errors.add(new ErrorModel("id", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                .apply(new Message("err_object_not_found", Identity.class.getSimpleName(), id)),
                                new Message("correlation").getKey()));
                    } else {
                        directAssignments.add(new DirectAssignment(identity, convertAttributeCorrelationFilterToFilter(conditionalCorrelation.getFilters())));
                    }
                } else {
                    errors.add(new ErrorModel("identityId", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message("err_app_field_required")),
                            new Message("correlation").getKey(), true));
                }
            }

            // The direct assignments are replaced by the valid entries only.
            correlationConfig.setDirectAssignments(directAssignments);
        }

    }

    private static void interceptAndSetMatchMode(ArrayList<?> conditionCorrelationsList) {
        // Expects each element to be a HashMap holding a filters ArrayList of HashMap entries, as
        // produced from the JSON request.
        for (Object correlation : conditionCorrelationsList) {
            HashMap correlationMap = (HashMap) correlation;
            ArrayList filterList = (ArrayList) correlationMap.get("filters");
            for (Object filter : filterList) {
                HashMap filterMap = (HashMap) filter;
                String operation = (String) filterMap.get("operation");
                setMatchMode(operation, filterMap);
            }
        }
    }

    private static void setMatchMode(String operation, HashMap<String, String> objectMap) {
        // SW becomes LIKE with match mode START, EW becomes LIKE with END, LIKE keeps its
        // operation and gets ANYWHERE, and any other code, such as EQ, gets a null match mode.
        switch (operation) {
            case "SW":
                objectMap.put("matchMode", Filter.MatchMode.START.name());
                objectMap.put("operation", Filter.LogicalOperation.LIKE.name());
                break;

            case "EW":
                objectMap.put("matchMode", Filter.MatchMode.END.name());
                objectMap.put("operation", Filter.LogicalOperation.LIKE.name());
                break;
            case "LIKE":
                objectMap.put("matchMode", Filter.MatchMode.ANYWHERE.name());
                break;
            default:
                objectMap.put("matchMode", null);
        }
    }

    /**
     * Map attribute-Correlations
     * @param request
     * @param correlationConfig
     * @throws GeneralException
     */
    private void mapAttributeCorrelations(Map<String, Object> request, CorrelationConfig correlationConfig) throws GeneralException {
        // Unlike the conditional path, these entries are not passed through
        // interceptAndSetMatchMode, so their operation must already be a LogicalOperation name.
        Object attributeBasedCorrelations = request.get("attributeBasedCorrelations");
        if (!Objects.isNull(attributeBasedCorrelations)) {
            List<FilterResponseDTO> attributeCorrelationsList = JsonHelper.listFromJson(FilterResponseDTO.class, JsonHelper.toJson(attributeBasedCorrelations));
            List<Filter> attributeAssignments = convertAttributeCorrelationFilterToFilter(attributeCorrelationsList);
            correlationConfig.setAttributeAssignments(attributeAssignments);
        }
    }

    /**
     * Convenience method for converting a list of FilterResponseDTO's to a List of Filter.LeafFilter objects.
     * 
     * @param attributeCorrelationsDTOS list of FilterResponseDTO to convert.
     * @return List of Filter objects.
     */
    private List<Filter> convertAttributeCorrelationFilterToFilter(List<FilterResponseDTO> attributeCorrelationsDTOS) {
        List<Filter> filtersList = new ArrayList<>();
        for (FilterResponseDTO filterDto : attributeCorrelationsDTOS) {
            // A filter with a match mode uses the four-argument constructor, and a blank one
            // yields a plain leaf filter; unknown operation or match mode names fail in valueOf.
            if(Util.isNotNullOrEmpty(filterDto.getMatchMode())) {
                filtersList.add(new Filter.LeafFilter(Filter.LogicalOperation.valueOf(filterDto.getOperation()), filterDto.getProperty(), filterDto.getValue(), Filter.MatchMode.valueOf(filterDto.getMatchMode())));
            } else {
                filtersList.add(new Filter.LeafFilter(Filter.LogicalOperation.valueOf(filterDto.getOperation()), filterDto.getProperty(), filterDto.getValue()));
            }
        }
        return filtersList;
    }

    /**
     * Get the unstructured targets.
     *
     * @param app Application
     * @return ApplicationUnstructuredTargetsDTO, or null if the application does not support unstructured targets
     * @throws GeneralException
     */
    private ApplicationUnstructuredTargetsDTO getUnstructuredTargets(Application app) throws GeneralException {
        ApplicationUnstructuredTargetsDTO unstructuredTargets = null;
        // Returns null when the feature is absent, which leaves the model's unstructured targets
        // empty.
        if (app.supportsFeature(Application.Feature.UNSTRUCTURED_TARGETS)) {
            unstructuredTargets = new ApplicationUnstructuredTargetsDTO();
            // Each target's configuration is renamed and its secrets replaced in place before it
            // is attached to the DTO.
            List<UnstructuredTargetDTO> unstructuredTargetsList = Optional.ofNullable(app.getTargetSources()).orElseGet(Collections::emptyList)
                    .stream().map(targetSource -> {
                        UnstructuredTargetDTO unstructuredTarget = convertTargetSourceToUnStructuredTargetDTO(targetSource);
                        Attributes<String, Object> config = targetSource.getConfiguration();
                        if (config != null) {
                            setUnStructuredTargetConfigurations(config, unstructuredTarget);
                        }
                        return unstructuredTarget;
                    }).collect(Collectors.toList());
            //Sort the unstructuredTargets then set the unstructuredTargetList.
            String tableId = "applicationsUnstructuredTableTableColumns";
            // Sorted by the user's saved preference for this table, or by name ascending when the
            // user has none; preferences without this table's key leave the list unsorted.
            Map<String, SortingPreferenceDTO> sortingPreferences = getSortingPreferences(tableId, "name", "asc");
            // sort based on user preferences
            if (sortingPreferences.containsKey(tableId)) {
                ListSorter<UnstructuredTargetDTO> sorter = new ListSorter<>(new DynamicSortStrategy<>(sortingPreferences.get(tableId).getProp()));
                sorter.sort(unstructuredTargetsList, ("asc").equals(sortingPreferences.get(tableId).getDir()));
            }
            unstructuredTargets.setUnstructuredTargetList(unstructuredTargetsList);
        }
        return unstructuredTargets;
    }

    /**
     * Set the unstructured target configurations
     *
     * @param config             Attributes<String, Object>
     * @param unstructuredTarget UnstructuredTargetDTO
     */
    private void setUnStructuredTargetConfigurations(Attributes<String, Object> config, UnstructuredTargetDTO unstructuredTarget) {

        // Stored key names are turned into the names the client uses, the reverse of the mapping
        // in mapUnStructuredTargetsData, and an absent key becomes a null entry.
        // disableProvisioning is true only for the collector type compared here.
        config.put("runUsingCloudGateway", config.remove("isAgainstCIB"));
        config.put("provisioningAction", config.remove("targetCollector"));
        config.put("disableProvisioning", "SecurityIQ Collector".equals(config.get("type")));

        // Shares are rebuilt as plain maps with the password set to the fixed literal; if the JSON
        // conversion fails, the error is logged and the stored shares are left.
        if (!Util.isEmpty((List) config.get("shares"))) {
            List<Map<String, Object>> shares = new ArrayList<>();
            List<WindowsShare> windowsShares = null;
            try {
                windowsShares = JsonHelper.listFromJson(WindowsShare.class, JsonHelper.toJson(config.get("shares")));
                for (WindowsShare windowsShare : windowsShares) {
                    Map<String, Object> share = new HashMap<>();
                    share.put("path", windowsShare.getPath());
                    share.put("filter", windowsShare.getFilter());
                    share.put("depth", windowsShare.getDepth());
                    share.put("user", windowsShare.getUser());
                    share.put("password", "tsewraf");
                    share.put("directoriesOnly", windowsShare.isDirectoriesOnly());
                    share.put("explicitPermissions", windowsShare.getIncludeExplicitPermissions());
                    share.put("inheritedPermissions", windowsShare.getIncludeInheritedPermissions());
                    shares.add(share);
                }
                config.put("shares", shares);
            } catch (GeneralException e) {
                log.error(e.getMessage());
            }
        }

        // Remaining password values in the configuration are handled by the util before the config
        // is set on the DTO.
        ObjectUtil.iterateAndAddDummyPassword(config);

        unstructuredTarget.setConfiguration(config);
    }

    /**
     * Retrieves the password policies based on application and returns DTO object.
     *
     * @param app on which policies should be retrieved.
     * @return ApplicationPasswordPolicyDTO
     * @throws GeneralException on DB failure
     */
    public ApplicationPasswordPolicyDTO getPasswordPolicies(Application app) throws GeneralException {
        ApplicationPasswordPolicyDTO passwordPolicy = new ApplicationPasswordPolicyDTO();

        // Policy ids used by applications other than this one.
        QueryOptions qo = new QueryOptions();
        // Collects, with a distinct query, the policy ids used by any application with a different
        // name; a policy in that set is flagged as shared.
        qo.addFilter(Filter.ne("name", app.getName()));
        qo.setDistinct(true);
        Set usedPolicyIds = ApplicationDefinitionUtil.getUsedPolicyIds(qo, context);

        // Create a list of used policy name for this application to calculate isPasswordPolicyExist.
        List appPolicyList = new ArrayList();
        // Holders without a policy still appear, with only their holder id.
        List policyList = Util.safeStream(app.getPasswordPolicies()).map(policyHolder -> {
            PasswordPolicyHolderDTO policyHolderDTO = new PasswordPolicyHolderDTO();
            policyHolderDTO.setPolicyHolderId(policyHolder.getId());
            if (policyHolder.getPolicy() != null) {
                // Collect the policy names for this application.
                appPolicyList.add(policyHolder.getPolicyName());
                policyHolderDTO.setPasswordPolicy(new PasswordPolicyDTO(policyHolder.getPolicy().getId(), policyHolder.getPolicyName(), policyHolder.getPolicyDescription(), null, usedPolicyIds.contains(policyHolder.getPolicy().getId())));
            }
            return policyHolderDTO;
        }).collect(Collectors.toList());

        // Sort the policies.
        String tableId = "applicationsPasswordPolicyTableColumns";
        // Only name and description sorts are supported, both case-insensitive; any other saved
        // property leaves the list unsorted.
        Map<String, SortingPreferenceDTO> sortingPreferences = getSortingPreferences(tableId, "name", "asc");
        SortingPreferenceDTO sortingPreference = sortingPreferences.get(tableId);

        if (sortingPreference != null) {
            Function<PasswordPolicyHolderDTO, String> extractor = null;
            // A holder without a policy sorts as an empty string.
            if ("name".equals(sortingPreference.getProp())) {
                extractor = obj -> obj != null && obj.getPasswordPolicy() != null ? obj.getPasswordPolicy().getName() : "";
            } else if ("description".equals(sortingPreference.getProp())) {
                extractor = obj -> obj != null && obj.getPasswordPolicy() != null ? obj.getPasswordPolicy().getDescription() : "";
            }
            if (extractor != null) {
                Function<PasswordPolicyHolderDTO, String> finalExtractor = extractor;
                ListSorter<PasswordPolicyHolderDTO> sorter = new ListSorter<>(new GenericSortStrategy<>((dto1, dto2) -> {
                    String value1 = finalExtractor.apply(dto1);
                    String lowerValue1 = value1.toLowerCase();
                    String value2 = finalExtractor.apply(dto2);
                    String lowerValue2 = value2.toLowerCase();
                    return lowerValue1.compareTo(lowerValue2);
                }));
                boolean isAscending = "asc".equals(sortingPreference.getDir());
                sorter.sort(policyList, isAscending);
            }
        }
        // passwordPolicyExist is true when at least one stored policy's name is not among this
        // application's policy names; for example, three stored policies with two used here gives
        // true.
        passwordPolicy.setPasswordPolicyList(policyList);

        // Check if there is any password policy that was not assign to this application.
        passwordPolicy.setPasswordPolicyExist(
                Util.safeStream(ApplicationDefinitionUtil.getPasswordPolicyList(context))
                        .filter(policy -> !appPolicyList.contains(policy.getName()))
                        .collect(Collectors.toList()).size() > 0
        );

        return passwordPolicy;
    }

    /**
     * Retrieves the password policy constraint based on the locale and time zone.
     *
     * @param policyId to get constraints from.
     * @return List of converted string that will be display on the password policy
     * @throws GeneralException on DB failure
     */
    @Override
    public List<String> getConvertedConstraints(String policyId) throws GeneralException {
        // Throws an invalid parameter for an unknown id; the constraints are converted with the
        // user's locale and time zone.
        PasswordPolicy passwordPolicy = getPasswordPolicyByPolicyId(policyId);

        return ApplicationDefinitionUtil.convertConstraints(listServiceContext.getLocale(), listServiceContext.getUserTimeZone(),
                true, passwordPolicy.getPasswordConstraints());
    }

    /**
     * Retrieves the password policy using the policy id.
     *
     * @param policyId to search
     * @return PasswordPolicy object
     * @throws GeneralException on DB failure
     */
    public PasswordPolicy getPasswordPolicyByPolicyId(String policyId) throws GeneralException {
        // The lookup is by id only, without owner scope.
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq("id", policyId));
        PasswordPolicy policy = applicationDefinitionDAO.getPasswordPolicy(qo);

        if (policy != null) return policy;
        else throw new InvalidParameterException("policyId");
    }

    /**
     * Retrieves the policy holder using the policy holder id.
     *
     * @param appId Application id to retrieve the policy holder
     * @param policyHolderId Policy holder id to search.
     * @return PasswordPolicyHolderDTO object
     * @throws GeneralException on DB failure
     */
    @Override
    public PasswordPolicyHolderDTO getPasswordPolicyHolder(String appId, String policyHolderId) throws GeneralException {
        // The application is loaded in the user's scope; the holder must belong to it, or an
        // invalid parameter naming policyHolderId is thrown.
        QueryOptions qo = getScopedQueryOptions(listServiceContext.getLoggedInUser());
        Application app = ApplicationDefinitionUtil.fetchApplication(appId, null, qo, getContext());

        // Get the used policy ids from other than current application
        qo = new QueryOptions();
        qo.addFilter(Filter.ne("name", app.getName()));
        qo.setDistinct(true);
        Set usedPolicyIds = ApplicationDefinitionUtil.getUsedPolicyIds(qo, context);

        PasswordPolicyHolder policyHolder = Util.safeStream(app.getPasswordPolicies()).filter(policy -> policy.getId().equals(policyHolderId)).findFirst().orElse(null);
        if (policyHolder != null) {
            return buildPasswordPolicyHolderDTO(policyHolder, usedPolicyIds);
        }
        throw new InvalidParameterException("policyHolderId");
    }

    /**
     * Internal method to build PasswordPolicyHolderDTO object based on the policy holder parameter.
     *
     * @param policyHolder to be converted into a DTO object.
     * @param usedPolicyIds ids of policies used by other applications.
     * @return PasswordPolicyHolderDTO object
     */
    private PasswordPolicyHolderDTO buildPasswordPolicyHolderDTO(PasswordPolicyHolder policyHolder, Set<String> usedPolicyIds) {
        // Unlike the list built in getPasswordPolicies, this DTO includes the constraints and the
        // identity selector.
        PasswordPolicyHolderDTO policyHolderDTO = new PasswordPolicyHolderDTO();
        policyHolderDTO.setPolicyHolderId(policyHolder.getId());
        if (policyHolder.getPolicy() != null) {
            policyHolderDTO.setPasswordPolicy(new PasswordPolicyDTO(policyHolder.getPolicy().getId(), policyHolder.getPolicyName(), policyHolder.getPolicyDescription(), policyHolder.getPasswordConstraints(), usedPolicyIds.contains(policyHolder.getPolicy().getId())));
        }
        if (policyHolder.getSelector() != null) {
            policyHolderDTO.setIdentitySelector(buildIdentitySelectorDTO(policyHolder));
        }
        return policyHolderDTO;
    }

    /**
     * Internal method to build IdentitySelectorDTO object from policy holder.
     *
     * @param policyHolder to be converted into a DTO object.
     * @return IdentitySelectorDTO object
     */
    private IdentitySelectorDTO buildIdentitySelectorDTO(PasswordPolicyHolder policyHolder) {
        IdentitySelectorDTO identitySelector = new IdentitySelectorDTO();

        // The selector is shown in one form only, checked in this order: match expression, filter,
        // script, rule, population.
        if (policyHolder.getSelector().getMatchExpression() != null) {
            IdentitySelectorMatchExpressionDTO matchExpression = new IdentitySelectorMatchExpressionDTO(
                    policyHolder.getSelector().getMatchExpression().getApplication() == null ? null : policyHolder.getSelector().getMatchExpression().getApplication().getId(),
                    getMatchTermList(policyHolder.getSelector().getMatchExpression().getTerms()),
                    policyHolder.getSelector().getMatchExpression().isAnd());
            identitySelector.setMatchExpression(matchExpression);
        } else if (policyHolder.getSelector().getFilter() != null) {
            IdentitySelectorFilterDTO filter = new IdentitySelectorFilterDTO();
            filter.setAppIdList(Optional.ofNullable(policyHolder.getSelector().getFilter().getApplications()).orElse(Collections.emptyList()).stream().map(BranoBexObject::getId).collect(Collectors.toList()));
            filter.setFilter(policyHolder.getSelector().getFilter().getFilter());
            identitySelector.setFilter(filter);
        } else if (policyHolder.getSelector().getScript() != null) {
            // The script is copied into a new Script holding only source and language.
            Script script = new Script();
            script.setSource(policyHolder.getSelector().getScript().getSource());
            script.setLanguage(policyHolder.getSelector().getScript().getLanguage());
            identitySelector.setScript(script);
        } else if (policyHolder.getSelector().getRule() != null) {
            // Rule and population are reduced to id and name, plus the type text for a rule;
            // Map.of rejects null values, so each of these must be set.
            identitySelector.setRule(Map.of(
                    "id", policyHolder.getSelector().getRule().getId(),
                    "name", policyHolder.getSelector().getRule().getName(),
                    "type", policyHolder.getSelector().getRule().getType().toString()));
        } else if (policyHolder.getSelector().getPopulation() != null) {
            identitySelector.setPopulation(Map.of(
                    "id", policyHolder.getSelector().getPopulation().getId(),
                    "name", policyHolder.getSelector().getPopulation().getName()));
        }

        return identitySelector;
    }

    /**
     * Builds the match term list
     * @param terms match terms to convert
     * @return match term list
     */
    private List<IdentitySelectorMatchTermDTO> getMatchTermList(List<IdentitySelector.MatchTerm> terms) {
        // Terms are converted recursively through their children, and an empty or null list gives
        // null. A term without an application is shown with a fixed id and the localized name from
        // IIQ_APPLICATION_KEY.
        return Util.isEmpty(terms) ? null : terms.stream().map(term -> {
            Map application = term.getApplication() == null ? Map.of(
                    "id", "IIQ",
                    "name", new Message(branobex.web.policy.IdentitySelectorDTO.IIQ_APPLICATION_KEY)
                            .getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())) :
                    Map.of("id", term.getApplication().getId(), "name", term.getApplication().getName());
            String type = term.getType() == null ? null : term.getType().toString();
            String typeLabel = ApplicationDefinitionUtil.getTypeLabel(type, listServiceContext.getLocale(), listServiceContext.getUserTimeZone(), false);
            return new IdentitySelectorMatchTermDTO(
                    application,
                    type,
                    typeLabel,
                    Optional.ofNullable(term.getName()).orElse(null),
                    Optional.ofNullable(term.getValue()).orElse(null),
                    term.isAnd(),
                    term.isNegative(),
                    term.isContainer(),
                    getMatchTermList(term.getChildren()));
        }).collect(Collectors.toList());
    }

    /**
     * Builds the IdentitySelector
     * @param identitySelector IdentitySelector source
     * @param errors errors that we are tracking
     * @return IdentitySelector object
     * @throws GeneralException Error during validation
     */
    private IdentitySelector getIdentitySelectorData(Map<String, Object> identitySelector, List<ErrorModel> errors) throws GeneralException {
        IdentitySelector newIdentitySelector = null;

        // Nothing is built when every value in the selector map is null. Invalid-parameter errors
        // from building or validating are added to errors rather than thrown; if building fails
        // the result is null, and if only validation fails the built selector is still returned.
        if (isSelectorValidationRequired(identitySelector)) {
            try {
                newIdentitySelector = buildIdentitySelector(identitySelector);

                validateIdentitySelectorDTO(context, new branobex.web.policy.IdentitySelectorDTO(newIdentitySelector));
            } catch (InvalidParameterException ipe) {
                // Collect the validation errors.
                errors.addAll(ipe.getListOfErrorsInstance());
            }
        }

        return newIdentitySelector;
    }

    /**
     * Builds the password policy object, with the information being set, and save it.
     *
     * @param newPasswordPolicy PasswordPolicy object to save
     * @param name Name of the policy.
     * @param description Policy description.
     * @param inputConstraints Policy constraints to be set.
     * @throws GeneralException on DB failure
     */
    private void buildAndSavePasswordPolicy(PasswordPolicy newPasswordPolicy, String name, String description, Map<String, Object> inputConstraints) throws GeneralException {
        // Name and description are replaced; constraint entries are added or overwritten one by
        // one, so constraints already on the policy but not sent are kept. The policy is saved
        // right away.
        newPasswordPolicy.setName(name);
        newPasswordPolicy.setDescription(description);
        if (!Util.isEmpty(inputConstraints)) {
            for (Map.Entry<String, Object> inputConstraint : inputConstraints.entrySet()) {
                newPasswordPolicy.getPasswordConstraints().put(inputConstraint.getKey(), inputConstraint.getValue());
            }
        }
        applicationDefinitionDAO.savePasswordPolicy(newPasswordPolicy);
    }

    /**
     * Check whether identity selector is required and return boolean
     *
     * @param identitySelector identity selector map
     * @return selector validation required or not
     */
    private boolean isSelectorValidationRequired(Map<String, Object> identitySelector) {
        // True when any value in the map is non-null; an empty map gives false.
        boolean isRequired = false;
        Iterator<Map.Entry<String, Object>> it = identitySelector.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> pair = it.next();
            if (pair.getValue() != null) {
                isRequired = true;
                break;
            }
        }
        return isRequired;
    }

    /**
     * Verify whether the Identity Selector is properly configured.
     *
     * @param context BranoBexContext
     * @param selector IdentitySelectorDTO
     * @throws GeneralException on failure.
     */
    private void validateIdentitySelectorDTO(BranoBexContext context, branobex.web.policy.IdentitySelectorDTO selector)
            throws GeneralException {
        // Each selector type has its own check, and the first problem is thrown as a list with one
        // error, so at most one error per selector is reported. Types other than these five pass
        // without checks.
        if (branobex.web.policy.IdentitySelectorDTO.SELECTOR_TYPE_FILTER.equals(selector.getType())) {
            if (Util.isNullOrEmpty(selector.getFilterSource())) {
                throw new InvalidParameterException(
                        List.of(new ErrorModel(
                                "filter",
                                Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                        .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_filter")),
                                new Message("title_app_password_policy_config").getKey())
                        )
                );
            } else {
                CompoundFilter f = new CompoundFilter();
                try {
                    // The filter text must compile through CompoundFilter.update; a runtime
                    // failure becomes the same no-filter error.
                    f.update(context, selector.getFilterSource());
                } catch (RuntimeException e) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "filter",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_filter")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }
            }
        } else if (branobex.web.policy.IdentitySelectorDTO.SELECTOR_TYPE_SCRIPT.equals(selector.getType())) {
            if (Util.isNullOrEmpty(selector.getScriptSource())) {
                throw new InvalidParameterException(
                        List.of(new ErrorModel(
                                "script",
                                Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                        .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_script")),
                                new Message("title_app_password_policy_config").getKey())
                        )
                );
            } else {
                // Only a non-empty source is required; the script is not compiled or run here.
                Script s = new Script();
                s.setSource(selector.getScriptSource());
            }
        } else if (branobex.web.policy.IdentitySelectorDTO.SELECTOR_TYPE_MATCH.equals(selector.getType())) {
            if (selector.getMatchExpression() == null) {
                throw new InvalidParameterException(
                        List.of(new ErrorModel(
                                "matchExpression",
                                Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                        .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_match_terms")),
                                new Message("title_app_password_policy_config").getKey())
                        )
                );
            } else {
                List<branobex.web.policy.IdentitySelectorDTO.MatchTermDTO> terms = selector.getMatchExpression().getTerms();
                if (terms == null || terms.isEmpty()) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "matchExpression",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_match_terms")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                } else {
                    validateTerms(terms);
                }
            }
        } else if (branobex.web.policy.IdentitySelectorDTO.SELECTOR_TYPE_POPULATION.equals(selector.getType())) {
            if (selector.getPopulation() == null) {
                throw new InvalidParameterException(
                        List.of(new ErrorModel(
                                "population",
                                Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                        .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_population")),
                                new Message("title_app_password_policy_config").getKey())
                        )
                );
            }
        } else if (branobex.web.policy.IdentitySelectorDTO.SELECTOR_TYPE_RULE.equals(selector.getType())) {
            if (selector.getRule() == null) {
                throw new InvalidParameterException(
                        List.of(new ErrorModel(
                                "rule",
                                Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                        .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_rule")),
                                new Message("title_app_password_policy_config").getKey())
                        )
                );
            }
        }
    }

    /**
     * Validate the terms of the Identity Selector.
     *
     * @param terms List of match terms
     * @throws GeneralException on failure.
     */
    private void validateTerms(List<branobex.web.policy.IdentitySelectorDTO.MatchTermDTO> terms) throws GeneralException {
        // Containers are checked through their children; a leaf needs a name, and a value unless
        // it is marked as a null test.
        for (branobex.web.policy.IdentitySelectorDTO.MatchTermDTO term : Util.safeIterable(terms)) {
            if (!term.isContainer()) {
                String name = term.getName();
                String value = term.getValue();
                if (Util.isNullOrEmpty(name)) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    branobex.web.policy.IdentitySelectorDTO.SELECTOR_TYPE_MATCH,
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_match_terms")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }

                if (!term.getIsNull() && Util.isNullOrEmpty(value)) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    branobex.web.policy.IdentitySelectorDTO.SELECTOR_TYPE_MATCH,
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_match_terms")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }
            } else {
                validateTerms(term.getChildren());
            }
        }
    }

    /**
     * Build the Identity Selector from the Identity Selector Map.
     *
     * @param identitySelector Map representing the Identity Selector.
     * @return IdentitySelector
     * @throws GeneralException
     */
    private IdentitySelector buildIdentitySelector(Map<String, Object> identitySelector) throws GeneralException {
        // Only the first non-null section is built, in the order match expression, filter, script,
        // rule, population, so a map with both a filter and a script yields a filter selector.
        IdentitySelector selector = new IdentitySelector();
        if (identitySelector != null) {
            if (identitySelector.get("matchExpression") != null) {
                try {
                    Map expression = (Map)identitySelector.get("matchExpression");
                    IdentitySelector.MatchExpression matchExpression = new IdentitySelector.MatchExpression();
                    Application application = new Application();
                    // The match expression's application carries only the id from appId.
                    application.setId((String)expression.get("appId"));
                    matchExpression.setApplication(application);
                    matchExpression.setAnd(Util.otob(expression.get("and")));
                    matchExpression.setTerms(buildMatchTerms((List)expression.get("terms")));
                    selector.setMatchExpression(matchExpression);
                } catch (Exception e) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "matchExpression",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_match_terms")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }
            } else if (identitySelector.get("filter") != null) {
                try {
                    Map selectorFilter = (Map)identitySelector.get("filter");
                    CompoundFilter filter = new CompoundFilter();
                    List appIdList = (List)selectorFilter.get("appIdList");
                    // Filter applications are loaded by id inside the user's owner scope; ids
                    // outside scope are left out.
                    if (!Util.isEmpty(appIdList)) {
                        QueryOptions queryOptions = getScopedQueryOptions(listServiceContext.getLoggedInUser());
                        queryOptions.addFilter(Filter.in("id", appIdList));
                        List<Application> applicationList = context.getObjects(Application.class, queryOptions);
                        filter.setApplications(applicationList);
                    }
                    filter.setFilter(JsonHelper.fromJson(Filter.LeafFilter.class, JsonHelper.toJson(selectorFilter.get("filter"))));
                    selector.setFilter(filter);
                } catch (Exception e) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "filter",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_filter")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }
            } else if (identitySelector.get("script") != null) {
                try {
                    Map<String, String> selectorScript = (Map<String, String>)identitySelector.get("script");
                    Script script = new Script();
                    script.setLanguage(selectorScript.get("language"));
                    script.setSource(selectorScript.get("source"));
                    selector.setScript(script);
                } catch (Exception e) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "script",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_script")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }
            } else if (identitySelector.get("rule") != null) {
                Map<String, String> selectorRule = (Map<String, String>)identitySelector.get("rule");
                // A rule needs an id that resolves in the user's scope; the selector gets a new
                // Rule with only the id, name and type copied.
                if (Util.isNullOrEmpty(selectorRule.get("id"))) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "rule",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_rule")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }

                QueryOptions qo = getScopedQueryOptions(listServiceContext.getLoggedInUser());
                qo.add(Filter.eq("id", selectorRule.get("id")));
                Rule ruleById = applicationDefinitionDAO.getRule(qo);
                if (ruleById == null) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "rule",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_rule")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }

                Rule rule = new Rule();
                rule.setId(ruleById.getId());
                rule.setName(ruleById.getName());
                rule.setType(ruleById.getType());
                selector.setRule(rule);
            } else if (identitySelector.get("population") != null) {
                Map<String, String> population = (Map<String, String>)identitySelector.get("population");
                // A population needs an id that resolves to a GroupDefinition in the user's scope;
                // only its id and name are copied.
                if (Util.isNullOrEmpty(population.get("id"))) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "population",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_population")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }

                QueryOptions qo = getScopedQueryOptions(listServiceContext.getLoggedInUser());
                qo.add(Filter.eq("id", population.get("id")));
                GroupDefinition groupDefById = applicationDefinitionDAO.getGroupDefinition(qo);
                if (groupDefById == null) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "population",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_population")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }

                GroupDefinition groupDefinition = new GroupDefinition();
                groupDefinition.setId(groupDefById.getId());
                groupDefinition.setName(groupDefById.getName());
                selector.setPopulation(groupDefinition);
            }
        }
        return selector;
    }

    /**
     * Build the Match Terms of the Identity Selector.
     *
     * @param terms List of match term rows
     * @return List of Match Terms
     */
    private List<IdentitySelector.MatchTerm> buildMatchTerms(List<Map<String, Object>> terms) {
        // Recursive: each term's children are built the same way, and an empty list yields null. A
        // missing type gives a null type, an unknown type name fails in valueOf, and the flags go
        // through Util.otob, so absent flags read as false.
        if (Util.isEmpty(terms)) {
            return null;
        } else {
            List<IdentitySelector.MatchTerm> matchTerms = new ArrayList<>();
            for (Map<String, Object> term : terms) {
                IdentitySelector.MatchTerm matchTerm = new IdentitySelector.MatchTerm();
                Application application = new Application();
                Map<String, String> app = (Map<String, String>)term.get("application");
                // A term without an application map still gets an empty Application.
                if (!Util.isEmpty(app)) {
                    application.setId(app.get("id"));
                    application.setName(app.get("name"));
                }
                matchTerm.setApplication(application);
                matchTerm.setType((term.get("type") == null) ? null : IdentitySelector.MatchTerm.Type.valueOf((String)term.get("type")));
                matchTerm.setName((String)term.get("name"));
                matchTerm.setValue((String)term.get("value"));
                matchTerm.setAnd(Util.otob(term.get("and")));
                matchTerm.setNegative(Util.otob(term.get("negative")));
                matchTerm.setContainer(Util.otob(term.get("container")));
                matchTerm.setChildren(buildMatchTerms((List)term.get("children")));
                matchTerms.add(matchTerm);
            }
            return matchTerms;
        }
    }

    /**
     * Map the password policy data which is sent from client to application definition for update.
     *
     * @param policyHolderList List of password policy holders from application definition request
     * @param application Application object to be updated
     * @param errors List collecting the validation errors
     * @throws GeneralException
     */
    private void mapPasswordPolicyData(List<Map<String, Object>> policyHolderList, Application application,
                                       List<ErrorModel> errors) throws GeneralException {
        // Existing policy names are lower-cased up front, so a new name clashes with any stored
        // policy name ignoring case.
        List<PasswordPolicy> passwordPolicyListFromDB = ApplicationDefinitionUtil.getPasswordPolicyList(context);
        List<String> policyNameList = Util.safeStream(passwordPolicyListFromDB).map(pp -> (pp.getName().toLowerCase())).collect(Collectors.toList());
        List<String> policyIdList = new ArrayList<>();
        List<PasswordPolicyHolder> holdersToAdd = new ArrayList<>();
        List<String> updateHolderIdList = new ArrayList<>();
        for (Map<String, Object> policyHolder : Util.safeIterable(policyHolderList)) {

            // Check if sent policy holder is null
            if (policyHolder == null) {
                errors.add(new ErrorModel(
                        "passwordPolicyHolder",
                        Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                .apply(new Message(Message.Type.Error, "required")),
                        new Message("title_app_password_policy_config").getKey(), true)
                );
                continue;
            }

            // Check if sent password policy data is null
            PasswordPolicyDTO passwordPolicy = JsonHelper.fromJson(PasswordPolicyDTO.class,
                    JsonHelper.toJson(policyHolder.get("passwordPolicy")));

            if (passwordPolicy == null) {
                errors.add(new ErrorModel(
                        "passwordPolicy",
                        Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                .apply(new Message(Message.Type.Error, "required")),
                        new Message("title_app_password_policy_config").getKey(), true)
                );
                continue;
            }

            // Each holder is resolved and validated, and when both holder and policy resolve, the
            // policy is saved and the holder queued in holdersToAdd.
            validateHolderAndPolicy(policyHolder, application, passwordPolicy,
                    passwordPolicyListFromDB, updateHolderIdList, policyIdList, policyNameList, holdersToAdd,
                    errors);
        }

        // Delete the policies of the existing holders that were not sent for update
        List<String> policyNameListToDelete = Util.safeStream(application.getPasswordPolicies())
                .filter(pph -> !updateHolderIdList.contains(pph.getId())).map(pph -> (pph.getPolicy().getName())).collect(Collectors.toList());

        // Existing holders whose ids were not sent are treated as removed; their policies are
        // deleted by name through the util before the holder list is replaced.
        for (String policyName : Util.safeIterable(policyNameListToDelete)) {
            ApplicationDefinitionUtil.deletePasswordPolicy(application, policyName, context, listServiceContext.getLoggedInUserName());
        }

        // The application's holders become exactly the holders resolved from this request.
        application.setPasswordPolicies(holdersToAdd);
    }

    private void validateHolderAndPolicy(Map<String, Object> policyHolder, Application application, PasswordPolicyDTO
            passwordPolicy, List<PasswordPolicy> passwordPolicyListFromDB, List<String> updateHolderIdList, List<String>
                                                 policyIdList, List<String> policyNameList, List<PasswordPolicyHolder> holdersToAdd, List<ErrorModel> errors)
            throws GeneralException {
        // A holder id resolves to the application's holder and a blank one gives a new holder; a
        // blank policy id gives a new PasswordPolicy, while a non-blank one must match a stored
        // policy.
        PasswordPolicyHolder holder = getHolder(policyHolder, updateHolderIdList, application, errors);
        String policyId = Util.isNullOrEmpty(passwordPolicy.getId()) ? "" : passwordPolicy.getId();
        final PasswordPolicy policy = getPolicy(policyId, passwordPolicyListFromDB, errors);

        if (holder != null && policy != null) {
            // The name falls back from the request to the stored policy's name to an empty string;
            // the description from the request to the stored one.
            String policyName = Util.isNullOrEmpty(passwordPolicy.getName()) ?
                    Util.isNullOrEmpty(policy.getName()) ? "" : policy.getName() : passwordPolicy.getName();
            String policyDesc = Util.isNullOrEmpty(passwordPolicy.getDescription()) ? policy.getDescription() :
                    passwordPolicy.getDescription();
            validateDuplicatePolicyIdAndName(policyIdList, policyNameList, errors, policyName, policy, policyId);
            Map constraints = passwordPolicy.getConstraints() == null ? Collections.emptyMap() : passwordPolicy.getConstraints();
            validateNameAndConstraints(policyName, constraints, errors);
            // The policy is saved here whether or not the validations just above added errors;
            // those errors only stop the application save.
            buildAndSavePasswordPolicy(policy, policyName, policyDesc, constraints);
            IdentitySelector selector = null;
            // A selector map with all values null gives no selector.
            Map identitySelector = (Map) policyHolder.get("identitySelector");
            if (identitySelector != null) {
                selector = getIdentitySelectorData(identitySelector, errors);
            }
            holder.setPolicy(policy);
            holder.setSelector(selector);
            holdersToAdd.add(holder);
        }
    }

    private void validateDuplicatePolicyIdAndName(List<String> policyIdList, List<String> policyNameList,
                                                  List<ErrorModel> errors, String policyName, PasswordPolicy policy, String policyId) {
        // The id and name lists grow with each holder processed, so the same policy id twice in
        // one request, or a name taken by another policy, adds an error. For example, two holders
        // naming the same policy id: the second finds it in policyIdList.
        if (policyIdList.contains(policyId.toLowerCase()) ) {
            errors.add(new ErrorModel("passwordPolicy", Util.getLocalizedMessage(
                    listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                    .apply(new Message(Message.Type.Error, "error_message_already_exists")),
                    new Message("title_app_password_policy_config").getKey()));
        }

        // Keeping the policy's current name is never a clash, even though the name list holds
        // every stored name.
        if (!policyName.equals(policy.getName()) && policyNameList.contains(policyName.toLowerCase())) {
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(
                    listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                    .apply(new Message(Message.Type.Error, "error_message_already_exists")),
                    new Message("title_app_password_policy_config").getKey()));
        }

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
        // Messages for a missing or invalid name go to the name field flagged true; all other
        // messages go to constraints.
        if (!messageList.isEmpty()) {
            for (Message message : messageList) {
                boolean isErrorForName = "error_message_required".equals(message.getKey()) ||
                        "err_invalid_password_policy_name".equals(message.getKey());
                errors.add(new ErrorModel(isErrorForName ? "name" : "constraints", Util.getLocalizedMessage(
                        listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(message),
                        new Message("title_app_password_policy_config").getKey(), isErrorForName));
            }
        }
    }

    private PasswordPolicyHolder getHolder(Map<String, Object> policyHolder, List<String> updateHolderIdList, Application
            application, List<ErrorModel> errors) {
        // A given holder id is recorded as sent even when it matches no holder; a missing match
        // adds an invalid holder error and returns null.
        String holderId = policyHolder.get("policyHolderId") == null ? null : policyHolder.get("policyHolderId")
                .toString();
        PasswordPolicyHolder holder = new PasswordPolicyHolder();
        if (Util.isNotNullOrEmpty(holderId)) {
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


    private PasswordPolicy getPolicy(String policyId, List<PasswordPolicy> passwordPolicyListFromDB,
                                     List<ErrorModel> errors) {
        // A blank id returns a new, unsaved policy; a given id that matches no stored policy adds
        // an error and returns null.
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
        // Used ids are collected across all applications with no name filter, so the flag reports
        // whether any application uses this policy.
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
            // For an existing application, the settings come from the template for its type, then
            // the template named by its template application, then the composite tiers XML for
            // composite applications; the lookup by id is not owner-scoped.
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
        // Otherwise appType alone selects the template; no match in either path throws not found.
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
        // Checks the payload shape first; missing parts are all reported together.
        validatePreviewData(previewData, errors, appId, appType);
        if (!Util.isEmpty(errors)) {
            throw new InvalidParameterException(errors);
        }

        RequestResult result = null;
        GridResponseMetaData gridMeta = new GridResponseMetaData();
        gridMeta.addField(new GridField("id"));
        try {
            Application app = new Application();
            Attributes existingAttributes = null;
            Map existingSchemaConfigData = new HashMap<>();
            String xmlString = null;
            // An existing application is loaded in the user's scope, and its attributes and schema
            // configs are kept for secret restoration; a new one only gets appType.
            if (Util.isNotNullOrEmpty(appId)) {
                QueryOptions scopedOptions = getScopedQueryOptions(listServiceContext.getLoggedInUser());
                scopedOptions.add(Filter.eq("id", appId));
                app = applicationDefinitionDAO.getApplication(scopedOptions);
                if (app == null) {
                    throw new ObjectNotFoundException(Application.class, appId);
                }
                existingAttributes = app.getAttributes();
                getExistingSchemaConfigData(app, existingSchemaConfigData);
            }
            if (Util.isNullOrEmpty(appId)) {
                app.setType(appType);
            }
            xmlString = ApplicationDefinitionUtil.fetchXMLString(app);
            String objectType = previewData.get("objectType").toString();
            Attributes applicationSchemaListFromPayload = null;
            Attributes attributes = JsonHelper.fromJson(Attributes.class, JsonHelper.toJson(previewData.
                    get("attributes")));
            // Mapping follows the same steps as saveApplication, but nothing is saved.
            if ("File Access Manager".equals(app.getType()) && attributes.containsKey("schemaAttributes")) {
                applicationSchemaListFromPayload = JsonHelper.fromJson(Attributes.class, JsonHelper.toJson(attributes.
                        remove("schemaAttributes")));
            }
            app.setAttributes(attributes);
            ApplicationSchemaDTO schemaRequest = JsonHelper.fromJson(ApplicationSchemaDTO.class,
                    JsonHelper.toJson(previewData.get("schemas")));
            listServiceContext.mapSchemaTabData(schemaRequest, app, applicationSchemaListFromPayload);
            if(Util.isNullOrEmpty(appId)) {
                setMiscellaneousData(app);
            }
            // Types without a form path are dynamic apps and handle their secrets differently
            if (Util.isNullOrEmpty(getFormPath(app.getType()))) {
                replaceAndEncryptDummySecretFieldWithOriginalDynamicApp(app, existingAttributes);

            } else {
                // Secret paths are restored but not encrypted, since the application is only used
                // for the preview.
                replaceDummyValuesInSecretPathsWithOriginal(app, xmlString, existingAttributes,
                        existingSchemaConfigData);
            }
            // The preview name and object type come from the payload.
            result = ApplicationDefinitionUtil.getPreviewResponse(app, previewData.get("name").toString(),
                    objectType, gridMeta, listServiceContext.getLocale(), listServiceContext.getUserTimeZone());
        } catch (ObjectNotFoundException e) {
            // A missing application is reported as not found; any other failure becomes an error
            // response for the grid instead of an exception.
            throw new ObjectNotFoundException(Application.class, appId);
        } catch (Throwable e) {
            log.error(e);
            result = ApplicationDefinitionUtil.getPreviewErrorResponse(e, gridMeta, listServiceContext.getLocale(),
                    listServiceContext.getUserTimeZone());
        }
        return result;
    }

    private void validatePreviewData(Map<String, Object> previewData, List<ErrorModel> errors, String appId, String
            appType) {
        // A null or empty payload gets all five required errors. Otherwise each missing part adds
        // one, and the appId and type error appears only when both are blank.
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

    /**
     * Shared required-field errors: each names the field, a localized message and the tab key
     * where the client shows it.
     */
    private void setAppIdAppTypeRequiredError(List<ErrorModel> errors) {
        errors.add(new ErrorModel("applicationType/appId",
                Util.getLocalizedMessage(listServiceContext.getLocale(),
                        listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "app_type_app_id_required")),
                new Message("details").getKey()));
    }

    private void setNameRequiredError(List<ErrorModel> errors) {
        errors.add(new ErrorModel("name",
                Util.getLocalizedMessage(listServiceContext.getLocale(),
                        listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "err_app_field_required")),
                new Message("details").getKey(), true));
    }

    private void setObjectTypeRequiredError(List<ErrorModel> errors) {
        errors.add(new ErrorModel("objectType",
                Util.getLocalizedMessage(listServiceContext.getLocale(),
                        listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "required")),
                new Message("schema").getKey()));
    }

    private void setSchemasRequiredError(List<ErrorModel> errors) {
        errors.add(new ErrorModel("schemas",
                Util.getLocalizedMessage(listServiceContext.getLocale(),
                        listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "required")),
                new Message("schema").getKey()));
    }

    private void setAttributesRequiredError(List<ErrorModel> errors) {
        errors.add(new ErrorModel("attributes",
                Util.getLocalizedMessage(listServiceContext.getLocale(),
                        listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "required")),
                new Message("settings").getKey()));
    }

    @Override
    public Response testConnection(Map<String, Object> testConnectionPayload, String appId, String appType)
            throws GeneralException {

        // Same loading and mapping path as the preview, plus the schema request checks from
        // persistAPISchemaDTOs, which throw here instead of being collected for a save.
        List<ErrorModel> errors = new ArrayList<>();
        validateTestConnectionPayload(testConnectionPayload, errors, appId, appType);
        if (!Util.isEmpty(errors)) {
            throw new InvalidParameterException(errors);
        }
        Attributes existingAttributes = null;
        Map<String, Object> existingSchemaConfigData = new HashMap<>();
        Map<String, Object> testConnectionResult = new HashMap<>();
        String xmlString = null;
        Application app = new Application();
        if (Util.isNotNullOrEmpty(appId)) {
            //App id is there for edit flow so getting the application
            QueryOptions scopedOptions = getScopedQueryOptions(listServiceContext.getLoggedInUser());
            scopedOptions.add(Filter.eq("id", appId));
            app = applicationDefinitionDAO.getApplication(scopedOptions);
            if (app == null) {
                throw new ObjectNotFoundException(Application.class, appId);
            }
            existingAttributes = app.getAttributes();
            getExistingSchemaConfigData(app, existingSchemaConfigData);
        }

        if (Util.isNullOrEmpty(appId)) {
            //Setting the type for create app
            app.setType(appType);
        }
        //Getting the XML string from application type
        xmlString = ApplicationDefinitionUtil.fetchXMLString(app);
        //Getting attributes from payload
        Attributes applicationSchemaListFromPayload = null;
        Attributes attributes = JsonHelper.fromJson(Attributes.class,
                JsonHelper.toJson(testConnectionPayload.get("attributes")));

        //Retrieve schemaAttributes from the attributes map for File Access Manager
        if ("File Access Manager".equals(app.getType())
                && attributes.containsKey("schemaAttributes")) {
            applicationSchemaListFromPayload = JsonHelper.fromJson(Attributes.class,
                    JsonHelper.toJson(attributes.remove("schemaAttributes")));
        }
        app.setAttributes(attributes);
        //Getting schema from payload
        ApplicationSchemaDTO schemaRequest = JsonHelper.fromJson(ApplicationSchemaDTO.class,
                JsonHelper.toJson(testConnectionPayload.get("schemas")));
        listServiceContext.mapSchemaTabData(schemaRequest, app,
                applicationSchemaListFromPayload);

        if (Util.isNullOrEmpty(appId)) {
            //Setting other application data
            setMiscellaneousData(app);
        }

        persistAPISchemaDTOs(schemaRequest, app, errors);
        if (!Util.isEmpty(errors)) {
            throw new InvalidParameterException(errors);
        }

        try {
            // Unlike saveApplication, these type checks are independent ifs rather than one
            // else-if chain, and client certificate processing runs for every type.
            if (app.getType().equalsIgnoreCase("Active Directory - Direct")) {
                processADApplication(app);
            }
            if (ApplicationDefinitionConstants.JWT_SUPPORTED_APPS.contains(app.getType())) {
                processJWTSupportedApplications(app);
            }
            if (app.getType().equalsIgnoreCase("Oracle HCM Cloud")) {
                processPgpPrivateKeyInfo(app);
            }
            if (ApplicationDefinitionConstants.AZURE_AS_IDP_APPS.contains(app.getType())) {
                String encrypted = app.getAttributes().getString("encrypted");
                if (Util.isNotNullOrEmpty(encrypted)) {
                    app.getAttributes().put("encrypted", ApplicationDefinitionUtil.updateEncryptedTagForSecrets(encrypted));
                }
            }
            processClientCertificateInfo(app);
            if (app.getType().equalsIgnoreCase("Web Services")
                    || app.getType().equals("SCIM 2.0")) {
                // isTestConnection true keeps the OAuth values that a save would clean up.
                setWebServiceParams(app, true);
            }
            if (app.getType().equals("Workday")) {
                setWorkdayOauthParams(app);
            }
            // Secrets are restored from the stored values so the connector sees the real ones; for
            // dynamic-settings types the util also encrypts them.
            if (Util.isNullOrEmpty(getFormPath(app.getType()))) {
                replaceAndEncryptDummySecretFieldWithOriginalDynamicApp(app, existingAttributes);
            } else {
                replaceDummyValuesInSecretPathsWithOriginal(app, xmlString, existingAttributes,
                        existingSchemaConfigData);
            }
            // The connector is created from the pruned configuration; nothing is saved.
            pruneConfig(app);
            Connector conn = ConnectorFactory.getConnector(app, null);
            conn.testConfiguration();
            testConnectionResult.put("response", "Test Successful");
        } catch (Throwable e) {
            // Any failure, checked or not, becomes ApplicationTestConnectivityException with the
            // connector message cleaned by ExceptionCleaner.
            log.error("Connector failed.", e);
            throw new ApplicationTestConnectivityException(ExceptionCleaner.cleanConnectorException(e));
        }
        return Response.ok().entity(testConnectionResult).build();
    }

    /**
     * Retrieves the form path associated with the given application type.
     *
     * @param appType The application type for which to fetch the form path. This should match the type of an existing application.
     * @return The form path of the application if found, null otherwise.
     * @throws GeneralException if any general error occurs during the retrieval of the template application.
     */
    public static String getFormPath(String appType) throws GeneralException {
        // Callers treat a null or empty form path as a type with dynamic settings; the path is
        // null when no template exists for the type.
        String formPath = null;
        Application application = DefaultApplicationFactory.getTemplateByType(appType);
        if (application != null) {
            formPath = application.getFormPath();
        }
        return formPath;
    }

    /**
     * Process and validate AD Application
     */
    private void processADApplication(Application app) throws GeneralException {

        // Each list is built from the request attributes and is null when the attribute is empty.
        List<ForestData> forestDataList = getForestDataList(app);
        List<DomainData> domainDataList = getDomainDataList(app);
        List<ExchangeData> exchangeDataList = getExchangeDataList(app);

        boolean upgradedSuccessfully = false;
        // The upgrade applies only when no forest entries exist but domain entries do; it fills
        // missing forest names of the domain entries and reports whether any were filled.
        if (Util.isEmpty(forestDataList) && !Util.isEmpty(domainDataList)) {
            upgradedSuccessfully = isApplicationUpgraded(app, forestDataList, domainDataList, exchangeDataList);
        }

        // Forests are handled before domains because a forest that manages all its domains copies
        // its user, password and SSL flag into matching domain entries, which validateAndSetDomain
        // then writes out.
        validateAndSetForest(app, upgradedSuccessfully, forestDataList, domainDataList);

        validateAndSetDomain(app, domainDataList, forestDataList);

        // If search scope is added
        processApplicationSearchScopeData(app);

        processApplicationGroupScopeData(app);

        // Exchange account forests are checked against the forest list from the request.
        validateAndSetExchangeSettings(app, exchangeDataList, forestDataList);

    }

    private void processJWTSupportedApplications(Application app) {

        // Private key processing runs for every type in the JWT list; the additional payload step
        // only for SCIM 2.0.
        processPrivateKeyInfo(app);
        if (app.getType().equalsIgnoreCase("SCIM 2.0")) {
            processAdditionalPayloadInfo(app);
        }
    }

    /**
     * Gets group search scope data from the request and sets it in the application
     * @param app
     */
    private void processApplicationGroupScopeData(Application app) throws GeneralException {

        // If group search scope is added
        List<GroupScopeData> groupScopeDataList = getGroupScopes(app);
        // Group scopes come from group.searchDNs, or from the plain group.searchDN attributes when
        // that list is empty.
        validateAndSetGroupSearchScope(app, groupScopeDataList);
    }

    /**
     * Gets search scope data from the request and sets it in the application
     * @param app
     */
    private void processApplicationSearchScopeData(Application app) throws GeneralException {

        // If search scope is added
        List<AccountScopeData> accountScopeDataList = getAccountSearchScopes(app);
        // Contact and gMSA scopes are optional; an empty list clears a previously set value.
        List<AccountScopeData> contactScopeDataList = getContactScopes(app);
        List<AccountScopeData> gmsaScopeDataList = getGMSASearchScopes(app);

        validateAndSetAccountSearchScope(app, accountScopeDataList, contactScopeDataList, gmsaScopeDataList);
    }

    /**
     * Method to replace dummy values with original values in payload
     * @param application
     * @param xmlString
     * @param existingAttributes
     * @throws Exception
     */
    private void replaceDummyValuesInSecretPathsWithOriginal(Application application, String xmlString,
            Attributes<String, Object> existingAttributes,
            Map<String, Object> existingSchemaConfigData) throws Exception {
        // For an existing application other than the schema-config type, with XML and stored
        // attributes, secret values are taken from the stored attributes at each secret path; a
        // new application has nothing to restore.
        if (Util.isNotNullOrEmpty(application.getId()) && Util.isNotNullOrEmpty(xmlString)
                && !Util.isEmpty(existingAttributes) && !"File Access Manager".equals(application.getType())) {
            //Extract secret paths from the XML
            Map secretPathsWithUniqueKeys = ApplicationDefinitionUtil
                    .extractSecretPaths(xmlString);

            if (!Util.isEmpty(secretPathsWithUniqueKeys)) {
                Attributes attr = application.getAttributes();
                ApplicationDefinitionUtil.replaceDummySecretValuesInAttributes(attr, existingAttributes,
                        secretPathsWithUniqueKeys);
            }
        } else if ("File Access Manager".equals(application.getType())) {
            // The schema-config type restores per schema instead. A new application first takes
            // association schema names and configs from the template found for its template name,
            // or for its type when it has none.
            if (Util.isEmpty(application.getId())) {
                String appKey = application.getTemplateApplication();
                if (appKey == null) {
                    appKey = application.getType();
                }
                Application connectorRegistryApp = DefaultApplicationFactory.getDefaultApplicationByTemplate(appKey);
                setAssociateSchemas(connectorRegistryApp.getSchemas(), application.getSchemas());
                getExistingSchemaConfigData(connectorRegistryApp, existingSchemaConfigData);
            }
            // Each schema's config is restored from the stored config of the same object type.
            for (Schema schema : Util.safeIterable(application.getSchemas())) {
                ApplicationDefinitionUtil.replaceDummyValuesInPayloadSchema(schema, existingSchemaConfigData);
            }
        }
    }

    // Sets association schema name from sourceSchemas to targetSchemas.
    // Only processes objectTypes present in sourceSchemas.
    private void setAssociateSchemas(List<Schema> sourceSchemas, List<Schema> targetSchemas) {

        // Every target schema with a matching object type gets the source's association name;
        // targets without a match keep theirs.
        for (Schema sourceSchema : Util.safeIterable(sourceSchemas)) {
            String associateSchemaName = sourceSchema.getAssociationSchemaName();
            for (Schema targetSchema : Util.safeIterable(targetSchemas)) {
                if (targetSchema.getObjectType().equals(sourceSchema.getObjectType())) {
                    targetSchema.setAssociationSchemaName(associateSchemaName);
                }
            }
        }
    }

    private void getExistingSchemaConfigData(Application application, Map<String, Object> existingSchemaConfigData) {
        // Keyed by object type, so a repeated object type keeps the later config.
        for (Schema schema : Util.safeIterable(application.getSchemas())) {
            existingSchemaConfigData.put(schema.getObjectType(), schema.getConfig());
        }
    }

    /**
     * Method to prune config attributes.
     * @param app - application
     * @throws GeneralException 
     */
    private void pruneConfig(Application app) throws GeneralException {
        // Keys are read from a copy so the util can remove entries from the original while
        // iterating; the pruned attributes are then set back on the application.
        Attributes orig = app.getAttributes();
        if (orig != null) {
            List defs = listServiceContext.getAttributeConfig(app);
            Attributes configCopy = new Attributes(orig);
            Iterator configKeys = configCopy.keySet().iterator();
            ApplicationDefinitionUtil.pruneConfig(configKeys, orig, defs);
            ApplicationDefinitionUtil.setAttributesToApplicationAfterPruning(app, orig);
        }

    }
    /**
     * Sets default web service application level attributes in the application object
     * @param app
     */
    private void setWebServiceParams(Application app, boolean isTestConnection) {
        // With isTestConnection false the util first removes OAuth values that do not apply to the
        // type.
        Attributes attrs = app.getAttributes();

        if (!isTestConnection) {
            ApplicationDefinitionUtil.removeNonRelavantOAuthValuesBeforeSave(attrs, app.getType());
        }
        
        List<Integer> delRecList = new ArrayList<>();
        
        //Prepare connectionParameters, authenticationParameters, parsingRuleset datas
        List<ConnectorOperationData> beans = getConnectorOperationData(app);
        // Without connectionParameters the attributes are left as they are.
        if (beans != null) {
            List connectionParametersList = new ArrayList();
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i) instanceof ConnectorOperationData) {
                    /* Order value will be null if user adds a new endpoint and does not do anything
                     * just moves to next tab. In such case delete that endpoint record from application attributes
                     */
                    if (Util.isNotNullOrEmpty(beans.get(i).getOrder())) {
                        Map data = prepareEndpointConfig(beans, i);
                        connectionParametersList.add(data);
                    }else {
                        delRecList.add(i);
                    }
                }

            }
            // The rebuilt endpoint list replaces connectionParameters in the attribute map.
            Map map = attrs.getMap();
            if (!Util.isEmpty(delRecList)) {
                for (Integer integer : delRecList) {
                    connectionParametersList.remove(integer);
                }                
            }
            
            map.put("connectionParameters", connectionParametersList);

            attrs.setMap(map);

        }

    }

    /**
     * method to map few service layer objects into application attributes for
     * further persistence
     */
    protected Map<String, Object> prepareEndpointConfig(List<ConnectorOperationData> beans, int i) {
        // Builds the stored form of one endpoint. With curl enabled only the trimmed curl command
        // is kept and the URL, auth URL, method, header and body fields are null or empty; without
        // curl the curl command is null.
        Map<String, Object> values = new HashMap<>();
        values.put("sequenceNumberForEndpoint", beans.get(i).getOrder());
        boolean curlEnabled = beans.get(i).getCurlEnabled();
        values.put("curlEnabled", curlEnabled);
        values.put("curlCommand", (curlEnabled ? (beans.get(i).getCurlCommand() != null ?
                beans.get(i).getCurlCommand().trim()
                : null) : null));
        values.put("contextUrl", (!curlEnabled ? beans.get(i).getContextUrl() : null));
        values.put("customAuthUrl", (!curlEnabled ? beans.get(i).getCustomAuthUrl() : null));
        values.put("httpMethodType", (!curlEnabled ? beans.get(i).getHttpMethodType() : null));
        values.put("uniqueNameForEndPoint", beans.get(i).getName());
        values.put("operationType", beans.get(i).getOperation());
        values.put("afterRule", beans.get(i).getAfterRule());
        values.put("beforeRule", beans.get(i).getBeforeRule());
        values.put("header", (!curlEnabled) ? beans.get(i).getConfigObject("header") : null);

        //Construct the body Map
        Map<String, Object> body = new HashMap<>();
        if (!curlEnabled) {
            body.put("bodyFormat", beans.get(i).getBodyFormat());
            // A blank body format defaults to raw; raw keeps the JSON body, and any other format
            // keeps the form data instead.
            if (Util.isNullOrEmpty((String) body.get("bodyFormat"))) {
                body.put("bodyFormat", "raw");
            }
            if (body.get("bodyFormat").equals("raw")) {
                body.put("bodyFormData", null);
                body.put("jsonBody", beans.get(i).getJsonBody());
            } else {
                body.put("bodyFormData", beans.get(i).getConfigObject("bodyFormData"));
                body.put("jsonBody", null);
            }
        }
        values.put("body", body);
        values.put("resMappingObj", beans.get(i).getConfigObject("resMappingObj"));
        String resStr;
        // A response code CSV is split by Util.csvToList and stored as a list; without one the key
        // is not written.
        if (beans.get(i).getResponseCode() != null) {
            resStr = beans.get(i).getResponseCode();
            if (resStr != null) {
                List<String> resList = Util.csvToList(resStr);
                if (resList != null) {
                    values.put("responseCode", resList);
                }
            }
        }
        values.put("rootPath", beans.get(i).getRootPath());
        values.put("paginationSteps", beans.get(i).getPaginationSteps());
        values.put("pagingInitialOffset", beans.get(i).getPagingInitialOffset());
        values.put("pagingSize", beans.get(i).getPagingSize());
        values.put("xpathNamespaces", beans.get(i).getConfigObject("xpathNamespaces"));

        values.put("parentEndpointName", beans.get(i).getParentEndpointName());

        return values;
    }

    private List<ConnectorOperationData> getConnectorOperationData(Application app) {
        List<ConnectorOperationData> connectionOps = null;
        // Each stored endpoint map is wrapped in a ConnectorOperationData; the list is null when
        // there are none.
        List<Map<String, Object>> parameters = (List<Map<String, Object>>) app.getListAttributeValue("connectionParameters");
        if (!Util.isEmpty(parameters)) {
            connectionOps = new ArrayList<>();
            for (Map<String, Object> param : parameters) {
                connectionOps.add(new ConnectorOperationData(param));
            }
        }
        // For version v1, endpoints of the three operation types checked in
        // removeV2EndpointDetails are removed.
        if (app.getAttributeValue("version") != null && app.getAttributeValue("version").equals("v1")) {
            removeV2EndpointDetails(connectionOps);
        }
        return connectionOps;
    }

    private void removeV2EndpointDetails(List<ConnectorOperationData> connectionOps) {
        List<ConnectorOperationData> tempList = new ArrayList<>();
        if (!Util.isEmpty(connectionOps)) {
            for (int i = 0; i < connectionOps.size(); i++) {
                String operationType;
                if (connectionOps.get(i) instanceof ConnectorOperationData) {
                    operationType = connectionOps.get(i).getOperation();
                } else {
                    Map<String, Object> obj = (Map<String, Object>) connectionOps.get(i);
                    operationType = (String) obj.get("operationType");
                }
                // endpoints of these operation types are v2 only
                if ("Custom Authentication".equals(operationType) || "Get Partitions".equals(operationType)
                        || "Partitioned Account Aggregation".equals(operationType)) {
                    {
                        tempList.add(connectionOps.get(i));
                    }
                }
            }
            // The matching endpoints are removed in one step after the scan, so indexes stay
            // stable while iterating.
            connectionOps.removeAll(tempList);
        }
    }

    /**
     * Set additional Workday OAuth params
     *
     * @param app the application
     */
    public void setWorkdayOauthParams(Application app) throws GeneralException {
        // The util adds the OAuth settings to the attributes directly.
        Attributes attrs = app.getAttributes();
        ApplicationDefinitionUtil.setWorkdayOauthParams(attrs);
    }

    private void processClientCertificateInfo(Application app) {
        Attributes attrs = app.getAttributes();
        ApplicationDefinitionUtil.processClientCertificateInfo(attrs);
    }

    private void processPrivateKeyInfo(Application app) {
        Attributes attrs = app.getAttributes();
        ApplicationDefinitionUtil.processPrivateKeyInfo(attrs);
    }

    private void processAdditionalPayloadInfo(Application app) {
        ApplicationDefinitionUtil.processAdditionalJWTAppPayloadInfo(app.getAttributes());
    }

    /**
     * Process PGP private key info of the application
     *
     * @param app The application object
     */
    private void processPgpPrivateKeyInfo(Application app) {
        Attributes attrs = app.getAttributes();

        ApplicationDefinitionUtil.processPgpPrivateKeyInfo(attrs);

    }

    /**
     * Validate and set exchange settings
     * 
     */
    private void validateAndSetExchangeSettings(Application app, List<ExchangeData> exchangeDataList,
            List<ForestData> forestDataList) throws GeneralException {

        Attributes attrs = app.getAttributes();
        // The exchange version is read from the attributes and passed to the util with the rebuilt
        // list.
        String exchangeVersion = Util.otos(app.getAttributeValue("exchangeversion"));

        List<Map<String, Object>> exchangeDataListMap = null;
        Map<String, Object> data = null;

        if (!Util.isEmpty(exchangeDataList)) {
            exchangeDataListMap = new ArrayList<>();

            for (ExchangeData exchangeData : exchangeDataList) {

                // Every entry needs user, password, exchange forest, hosts and account forests,
                // and each account forest must be a configured forest; the first failing entry
                // throws, so nothing is written.
                if (!Util.isNullOrEmpty(exchangeData.getUser()) && !Util.isNullOrEmpty(exchangeData.getPassword()) && !Util.isNullOrEmpty(exchangeData.getExchangeForest()) && !Util.isEmpty(exchangeData.getExchHost()) && !Util.isEmpty(exchangeData.getAccountForestList())) {

                    if (!validateExchangeAccountForestName(exchangeData.getAccountForestList(), forestDataList)) {
                        throw new GeneralException("Exchange Account Forest Name is invalid or not defined in forest setting");
                    }

                    data = new HashMap<>();
                    data.put("exchangeForest", exchangeData.getExchangeForest());
                    data.put("ExchHost", exchangeData.getExchHost());
                    data.put("user", exchangeData.getUser());
                    data.put("password", exchangeData.getPassword());
                    data.put("accountForestList", exchangeData.getAccountForests());
                    data.put("useTLS", exchangeData.isUseTLS());
                    exchangeDataListMap.add(data);
                } else {
                    throw new GeneralException("Exchange Forest Name, Exchange hosts, User, Password and Account Forest Name details are required.");
                }
            }

            ApplicationDefinitionUtil.setExchangeSettingsAttributes(attrs, exchangeDataListMap, exchangeVersion);

        } else {
            // No exchange entries removes the exchangeSettings attribute.
            attrs.remove("exchangeSettings");
        }
    }

    /**
     * This method validates Exchange AccountForest Name
     *
     * @param accountForestList ,forestDataList
     *                          with forest Name defined in forest settings.
     * @return true if every account forest name is defined in the forest settings
     */
    private boolean validateExchangeAccountForestName(List<String> accountForestList, List<ForestData> forestDataList) {
        // Forest names are lower-cased and blank ones skipped; every non-blank account forest must
        // match one, ignoring case. For example, forests Corp and Res with account forests corp
        // and other give false.
        List<String> forestNamesList = new ArrayList<>();
        boolean isAccountForestNameExist = true;
        for (ForestData forestdata : forestDataList) {

            String forestName = null;
            if (forestdata instanceof ForestData) {
                forestName = forestdata.getForestName();
            } else {
                Map<String, String> mapObj = (Map<String, String>) forestdata;
                forestName = mapObj.get("forestName");
            }

            if (Util.isNotNullOrEmpty(forestName)) {
                forestNamesList.add(forestName.toLowerCase());
            }
        }

        for (String accountForestName : Util.safeIterable(accountForestList)) {
            if (Util.isNotNullOrEmpty(accountForestName) && !forestNamesList.contains(accountForestName.toLowerCase())) {
                isAccountForestNameExist = false;
            }
        }

        return isAccountForestNameExist;
    }

    /**
     * This method sets group search scope for LDAP app
     */
    private void setGroupSearchScopeLdap(Application app, List<GroupScopeData> beans) {

        Attributes attrs = app.getAttributes();
        // Applications without LDAPApplicationVersion get member attribute dn on their group
        // schema.
        boolean isLdapMultigrp = (app.getAttributeValue("LDAPApplicationVersion") != null);
        if (!isLdapMultigrp && app.getSchema("group") != null) {
            app.getSchema("group").addConfig("memberAttribute",
                    "dn");
        }
        if (!Util.isEmpty(beans)) {
            List<Map<String, String>> groupDataList = null;
            Map<String, String> data = null;
            Map<String, Object> map = attrs.getMap();
            String objectType = "";
            // Each entry is written under its own object type key with search scope SUBTREE. When
            // the key already exists the entry is appended to a copy of the existing list,
            // otherwise a new one-entry list is started; two group entries with no group.searchDNs
            // key give a two-entry list.
            for (GroupScopeData groupScopeData : beans) {
                boolean multiScope = false;
                data = new HashMap<>();
                data.put("objectType", groupScopeData.getObjectType());
                objectType = groupScopeData.getObjectType();
                data.put("iterateSearchFilter", groupScopeData.getIterateSearchFilter());
                data.put("searchDN", groupScopeData.getSearchDN());
                data.put("searchScope", "SUBTREE");
                if (map.containsKey(objectType + ".searchDNs")) {
                    groupDataList = new ArrayList<>();
                    groupDataList.addAll((List<Map<String, String>>) map.get(objectType + ".searchDNs"));
                    groupDataList.add(data);
                    multiScope = true;
                }


                if (multiScope) {
                    map.put(objectType + ".searchDNs", groupDataList);
                    groupDataList = null;
                } else {
                    groupDataList = new ArrayList<>();
                    groupDataList.add(data);
                    map.put(objectType + ".searchDNs", groupDataList);
                }
            }
            attrs.setMap(map);
        } else {
            Map<String, Object> map = attrs.getMap();
            // No group entries removes group.searchDNs.
            map.remove("group.searchDNs");
            attrs.setMap(map);
        }
    }

    /**
     * This method validates account search scope and sets in attributes object
     *
     * @param app   The application.
     * @param beans The list of AccountScopeData objects.
     */
    private void validateAndSetAccountSearchScopeLDAP(Application app, List<AccountScopeData> beans) throws GeneralException {
        Attributes attrs = app.getAttributes();

        // Every account entry needs a search DN; a missing one, or no entries at all, throws only
        // when the application has no credential configuration.
        if (beans != null && !beans.isEmpty()) {
            List<Map<String, String>> accountDataList = new ArrayList<>();
            Map<String, String> data = null;
            for (AccountScopeData bean : beans) {
                if (Util.isNullOrEmpty(bean.getSearchDN())) {
                    throwWhenNotConfigured("Search DN is mandatory for each entry", app);
                }
                data = new HashMap<>();
                data.put("searchDN", bean.getSearchDN());
                data.put("searchScope", bean.getSearchScope());
                data.put("iterateSearchFilter", bean.getIterateSearchFilter());
                data.put("groupMembershipSearchScope", bean.getGroupMembershipSearchScope());
                accountDataList.add(data);
            }
            Map<String, Object> map = attrs.getMap();
            // The list is always stored under searchDNs.
            map.put("searchDNs", accountDataList);
            attrs.setMap(map);
        } else {
            throwWhenNotConfigured("Entry for at least one search DN is required for account search scope", app);
        }
    }

    private void throwWhenNotConfigured(String textMessage, Application app) throws GeneralException {
    	// Throws the message unless credential configuration exists, in which case the check is
    	// waived.
    	if (!isHasCredentialConfiguration(app)) {
            throw new GeneralException(textMessage);
        }
 	}
    
    /**
     * This method validates group search scope and sets in attributes object
     *
     * @param app   The application.
     * @param beans The list of GroupScopeData objects.
     */
    private void validateAndSetGroupSearchScope(Application app, List<GroupScopeData> beans) throws GeneralException {

        Attributes attrs = app.getAttributes();
        // Every group entry needs a search DN or the whole call throws; for LDAP the plain group
        // search attributes are removed once the list is built.
        if (!Util.isEmpty(beans)) {
            List<Map<String, String>> groupDataList = new ArrayList<>();
            Map<String, String> data = null;
            for (GroupScopeData groupScopeData : beans) {
                if (Util.isNullOrEmpty(groupScopeData.getSearchDN())) {
                    throw new GeneralException("Search DN is mandatory for each 'Group Search Scope' entry");
                }
                data = new HashMap<>();
                data.put("searchDN", groupScopeData.getSearchDN());
                data.put("searchScope", groupScopeData.getSearchScope());
                data.put("iterateSearchFilter", groupScopeData.getIterateSearchFilter());
                groupDataList.add(data);
            }

            if (!Util.isEmpty(groupDataList) && app.getType().equals("LDAP")) {
                ApplicationDefinitionUtil.removeGroupSearchAttributes(attrs);
            }

            Map<String, Object> map = attrs.getMap();
            map.put("group.searchDNs", groupDataList);
            attrs.setMap(map);
        } else {
            // No entries removes group.searchDNs.
            Map<String, Object> map = attrs.getMap();
            map.remove("group.searchDNs");
            attrs.setMap(map);
        }
    }


    /**
     * This method returns a list of AccountScopeData objects i.e. DNs under which search
     * for all types of accounts to be considered for aggregation
     * @param app - Active Directory application
     */
	public List<AccountScopeData> getAccountSearchScopes(Application app) {
        List<Map<String, Object>> searchDNS = null;
        // Prefers searchDNs and falls back to account.searchDNs; returns null when both are empty.
        searchDNS = app.getListAttributeValue("searchDNs");

        if (searchDNS == null && app.getListAttributeValue("account.searchDNs") != null){
            searchDNS = app.getListAttributeValue("account.searchDNs");
        }

        List<AccountScopeData> scopes = null;
        if (!Util.isEmpty(searchDNS)) {
            scopes = new ArrayList<AccountScopeData>();
            for (Map<String, Object> data : searchDNS) {
                scopes.add(new AccountScopeData(data));
            }
        }

        return scopes;
    }

    /**
     * This method returns a list of AccountScopeData objects i.e. DNs under which search
     * for contacts will be performed
     * @param app - Active Directory application
     */
	public List<AccountScopeData> getContactScopes(Application app) {
        List<Map<String, Object>> scopes = null;
        // Returns null, not an empty list, when no contact scopes are stored.
        scopes = app.getListAttributeValue("contact.searchDNs");

        List<AccountScopeData> accountScopesList = null;
        if (!Util.isEmpty(scopes)){
            accountScopesList = new ArrayList<>();
            for (Map<String, Object> scope : scopes) {
                accountScopesList.add(new AccountScopeData(scope));
            }
        }
        return accountScopesList;
    }

    /**
     * This method returns a list of AccountScopeData objects i.e. DNs under which search
     * for all types of GMSA accounts will be performed to check required gmsa attributes are updated in existing accounts.
     * @param app - Active Directory application
     */
	public List<AccountScopeData> getGMSASearchScopes(Application app) {
        List<Map<String, Object>> scopes = null;
        // Returns null, not an empty list, when no gMSA scopes are stored.
        scopes = app.getListAttributeValue("gmsa.searchDNs");

        List<AccountScopeData> gmsaScopeDataList = null;
        if (!Util.isEmpty(scopes)) {
            gmsaScopeDataList = new ArrayList<>();
        	for (Map<String, Object> scope : scopes) {
        	    gmsaScopeDataList.add(new AccountScopeData(scope));
            }
        }
        return gmsaScopeDataList;
    }

    /**
     * This method returns a list of GroupScopeData objects i.e. DNs under which search
     * for OUs will be performed to look for groups
     * @param app - Active Directory application
     */
	public List<GroupScopeData> getGroupScopes(Application app) {
        List<Map<String, Object>> scopes = null;
        // Falls back to the plain group.searchDN attributes when group.searchDNs is empty; returns
        // null when neither has entries.
        scopes = app.getListAttributeValue("group.searchDNs");

        List<GroupScopeData> groupScopeDataList = null;

        if (Util.isEmpty(scopes)) {
        	scopes = getPlainAttributesAsList(app);
        }

        if (!Util.isEmpty(scopes)) {
            groupScopeDataList = new ArrayList<>();
            for (int i = 0; i < scopes.size(); i++) {
                groupScopeDataList.add(new GroupScopeData(scopes.get(i)));
            }
        }
        return groupScopeDataList;
    }

    /**
     * This method returns a list of Map objects that contains attributes for searching groups,
     * built from the group scope settings stored as separate attributes.
     * @param app - Active Directory application
     */
	private List<Map<String, Object>> getPlainAttributesAsList(final Application app) {
        List<Map<String, Object>> attributesList = new ArrayList<>();
        Map<String, Object> attributes = new HashMap<>();
        // At most one entry, built only when group.searchDN is non-blank.
        if (Util.isNotNullOrEmpty(app.getStringAttributeValue("group.searchDN"))) {
            attributes.put("searchDN", app.getStringAttributeValue("group.searchDN"));
            attributes.put("iterateSearchFilter", app.getStringAttributeValue("group.iterateSearchFilter"));
            attributesList.add(attributes);
        }
        return attributesList;
    }

    /**
     * This method returns a list of DomainData objects 
     * which will be used to search user accounts in the domains
     * @param app - Active Directory application
     */
	public List<DomainData> getDomainDataList(Application app) {
        List<Map<String, Object>> domainSettings = null;
        // Returns null when no domain settings are stored.
        domainSettings = app.getListAttributeValue("domainSettings");
        
        List<DomainData> domainDataList = null;
        if (!Util.isEmpty(domainSettings)) {
            domainDataList = new ArrayList<>();
            for (Map<String, Object> data : domainSettings) {
                domainDataList.add(new DomainData(data));
            }
        }
        return domainDataList;
    }

    /**
     * This method returns a list of ForestData objects which are forest settings for the 
     * Active Directory application
     * @param app - Active Directory application
     */
	public List<ForestData> getForestDataList(Application app) {
        List<Map<String, Object>> forestSettings = null;
        // Returns null when no forest settings are stored.
        forestSettings = app.getListAttributeValue("forestSettings");
        
        List<ForestData> forestDataList = null;
        if (!Util.isEmpty(forestSettings)) {
            forestDataList = new ArrayList<>();
            for (Map<String, Object> data : forestSettings) {
                forestDataList.add(new ForestData(data));
            }
        }
        return forestDataList;
    }
    
    /**
     * This method returns a list of ExchangeData objects which will be
     * used search and retrieve information related to a Windows Email System
     * @param app - Active Directory application
     */
	public List<ExchangeData> getExchangeDataList(Application app) {
        List<Map<String, Object>> exchangeSettings = null;
        // Returns null when no exchange settings are stored.
        exchangeSettings = app.getListAttributeValue("exchangeSettings");
        
        List<ExchangeData> exchangeDataList = null;
        if (!Util.isEmpty(exchangeSettings)) {
            exchangeDataList = new ArrayList<>();
            for (Map<String, Object> data : exchangeSettings) {
                exchangeDataList.add(new ExchangeData(data));
            }
        }
        return exchangeDataList;
    }

    /**
     * This method returns a list of GroupScopeData objects i.e. DNs under which search
     * for OUs will be performed to look for groups for LDAP
     * @param app - LDAP application
     */
	public List<GroupScopeData> getGroupDataListLDAP(Application app) {
        List<Map<String, Object>> groupDNS = null;
        List<GroupScopeData> groupDataList = null;

        // Unlike getGroupScopes, this returns an empty list rather than null when no scope is
        // stored.
        groupDNS = app.getListAttributeValue("group.searchDNs");
        if (!Util.isEmpty(groupDNS)) {
        	groupDataList = new ArrayList<>();
            for (Map<String, Object> data : groupDNS) {
            	groupDataList.add(new GroupScopeData(data));
            }
        } else {
        	groupDataList = getPlainGroupScopeAttributesAsList(app);
        }

        return groupDataList;
    }

    /**
     * This method returns a list of AccountScopeData objects i.e. DNs under which search
     * for all types of accounts to be considered for aggregation for LDAP
     * @param app - LDAP application
     */
	public List<AccountScopeData> getAccountDataListLDAP(Application app) {
        List<Map<String, Object>> searchDNS = new ArrayList<>();
        List<AccountScopeData> accountScopeDataList = null;

        // Falls back to account.searchDNs when searchDNs is empty; returns null when neither has
        // entries.
        searchDNS = app.getListAttributeValue("searchDNs");

        if (Util.isEmpty(searchDNS)) {
            searchDNS = app.getListAttributeValue("account.searchDNs");
        }

        if (!Util.isEmpty(searchDNS)) {
        	accountScopeDataList = new ArrayList<>();
            for (Map<String, Object> data : searchDNS) {
            	accountScopeDataList.add(new AccountScopeData(data));
            }
        }

        return accountScopeDataList;
    }

    /**
     * This method returns a list of GroupScopeData objects i.e. DNs under which search
     * for OUs will be performed to look for groups for LDAP
     * @param app - LDAP application
     */
    private List<GroupScopeData> getPlainGroupScopeAttributesAsList(Application app) {
        List<GroupScopeData> groupScopeDataList = new ArrayList<>();
        // At most one entry from group.searchDN and group.iterateSearchFilter; a null application
        // gives an empty list.
        if (null != app && Util.isNotNullOrEmpty(app.getStringAttributeValue("group.searchDN"))) {
        	GroupScopeData groupScopeData = new GroupScopeData();
        	groupScopeData.setSearchDN(app.getStringAttributeValue("group.searchDN"));
        	groupScopeData.setIterateSearchFilter(app.getStringAttributeValue("group.iterateSearchFilter"));
        	groupScopeDataList.add(groupScopeData);
        }
        return groupScopeDataList;
    }

    /**
     * This method validates accounts search scopes and set to the map by
     * removing old attribute
     * @param app - Active Directory application
     * @param accountScopeDataList - accounts search scopes list
     * @param contactScopeDataList - contact account search scopes list
     * @param gmsaScopeDataList - gMSA search scope lit
     * @throws GeneralException
     */
	private void validateAndSetAccountSearchScope(Application app, List<AccountScopeData> accountScopeDataList, List<AccountScopeData> contactScopeDataList,
												  List<AccountScopeData> gmsaScopeDataList) throws GeneralException {
    	//validate account scope data list
        Attributes attrs = app.getAttributes();
        // An empty account list leaves the stored scopes as they are. Each entry needs a search
        // DN, and for LDAP the plain account search attributes are removed.
        if (!Util.isEmpty(accountScopeDataList)) {
            List<Map<String, Object>> accountDataList = new ArrayList<>();
            Map<String, Object> data = null;
            for (AccountScopeData accountScopeData : accountScopeDataList) {
                if (Util.isNullOrEmpty(accountScopeData.getSearchDN())) {
                    throw new GeneralException("Search DN is mandatory for each entry in user search scope");
                }
                data = new HashMap<String, Object>();
                data.put("searchDN", accountScopeData.getSearchDN());
                data.put("groupMembershipSearchDN", accountScopeData.getGroupMembershipSearchDN());
                data.put("primaryGroupSearchDN", accountScopeData.getPrimaryGroupSearchDN());
                data.put("searchScope", accountScopeData.getSearchScope());
                data.put("iterateSearchFilter", accountScopeData.getIterateSearchFilter());
                data.put("groupMemberFilterString", accountScopeData.getGroupMemberFilterString());
                accountDataList.add(data);
                if (!Util.isEmpty(accountDataList) && app.getType().equals("LDAP")) {
                    ApplicationDefinitionUtil.removeAccountSearchAttrs(attrs);
                }
            }
            Map<String, Object> map = attrs.getMap();
            // The list is written back under account.searchDNs when the attributes already use
            // that key, otherwise under searchDNs.
            if (map.containsKey("account.searchDNs")) {
                map.put("account.searchDNs", accountDataList);
            } else {
                map.put("searchDNs", accountDataList);
            }
            attrs.setMap(map);
        }

        //validate contact scope data list
        if (!Util.isEmpty(contactScopeDataList)) {
            List<Map<String, Object>> contactDataList = new ArrayList<>();
            Map<String, Object> data = null;
            for (AccountScopeData contactBean : contactScopeDataList) {
                if (Util.isNullOrEmpty(contactBean.getSearchDN())) {
                    throw new GeneralException("Search DN is mandatory for each entry in contact search scope");
                }
                data = new HashMap<String, Object>();
                data.put("searchDN", contactBean.getSearchDN());
                data.put("groupMembershipSearchDN", contactBean.getGroupMembershipSearchDN());
                data.put("searchScope", contactBean.getSearchScope());
                data.put("iterateSearchFilter", contactBean.getIterateSearchFilter());
                contactDataList.add(data);
            }
            Map<String, Object> map = attrs.getMap();
            map.put("contact.searchDNs", contactDataList);
            attrs.setMap(map);
        } else {
            // No contact entries sets a previously non-null contact.searchDNs to null instead of
            // removing the key.
            if (attrs.containsKey("contact.searchDNs") && attrs.getMap().get("contact.searchDNs") != null){
                Map<String, Object> map = attrs.getMap();
                map.put("contact.searchDNs", null);
                attrs.setMap(map);
            }
        }

        //validate GMSA scope data list
        if (!Util.isEmpty(gmsaScopeDataList)) {
            List<Map<String, Object>> gmsaDataList = new ArrayList<>();
            Map<String, Object> data = null;
            for (AccountScopeData gmsaScopeData : gmsaScopeDataList) {
                if (Util.isNullOrEmpty(gmsaScopeData.getSearchDN())) {
                    throw new GeneralException("Search DN is mandatory for each entry in gMSA search scope");
                }
                data = new HashMap<String, Object>();
                data.put("searchDN", gmsaScopeData.getSearchDN());
                data.put("groupMembershipSearchDN", gmsaScopeData.getGroupMembershipSearchDN());
                data.put("searchScope", gmsaScopeData.getSearchScope());
                data.put("iterateSearchFilter", gmsaScopeData.getIterateSearchFilter());
                gmsaDataList.add(data);
            }
            Map<String, Object> map = attrs.getMap();
            map.put("gmsa.searchDNs", gmsaDataList);
            attrs.setMap(map);
        } else {
            // No gMSA entries sets a previously non-null gmsa.searchDNs to null instead of
            // removing the key.
            if (attrs.containsKey("gmsa.searchDNs") && attrs.getMap().get("gmsa.searchDNs") != null){
                Map<String, Object> map = attrs.getMap();
                map.put("gmsa.searchDNs", null);
                attrs.setMap(map);
            }
        }
    }

    /**
     * This method validates domain list and sets it to the map
     * @param app - active directory application 
     * @param domainDataList - domains search scopes list
     * @param forestSettings - forest settings
     * @throws GeneralException
     */
	private void validateAndSetDomain(Application app, List<DomainData> domainDataList, List<ForestData> forestSettings) throws GeneralException {
        Attributes attrs = app.getAttributes();
        // An empty domain list leaves domainSettings untouched.
        if (!Util.isEmpty(domainDataList)) {
            List<Map<String, Object>> domainDatas = new ArrayList<>();
            Map<String, Object> data = null;
            for (DomainData domaindata : domainDataList) {
                // Forest name, domain DN and user are required for each domain; the first missing
                // one throws.
                if (Util.isNullOrEmpty(domaindata.getUser()) || Util.isNullOrEmpty(domaindata.getDomainDN()) || Util.isNullOrEmpty(domaindata.getDomainForestName())) {
                    throw new GeneralException("Forest Name, Domain DN and User details are mandatory for each entry of domain");
                }
                data = new HashMap<String, Object>();
                data.put("forestName", domaindata.getDomainForestName());
                data.put("domainDN", domaindata.getDomainDN());
                data.put("domainNetBiosName", domaindata.getNetBIOS());
                data.put("servers", domaindata.getServerList());
                data.put("useSSL", domaindata.isUseSSL());
                data.put("authenticationType", domaindata.getAuthenticationType());
                data.put("enablePasswordLessAuthenticationForDomain", domaindata.isEnablePasswordLessAuthentication());
                // The port follows the SSL flag: with SSL on, 389 becomes 636, with SSL off, 636
                // becomes 389, and other ports are kept.
                if (domaindata.isUseSSL() == true && domaindata.getPort() != null && domaindata.getPort().equalsIgnoreCase("389")) {
                    domaindata.setPort("636");
                }
                if (domaindata.isUseSSL() == false && domaindata.getPort() != null && domaindata.getPort().equalsIgnoreCase("636")) {
                    domaindata.setPort("389");
                }
                // Strong authentication needs a user name containing @; otherwise the error names
                // the domain DN.
                if ("strong".equals(domaindata.getAuthenticationType()) && domaindata.getUser() != null && !domaindata.getUser().contains("@")) {
                    throw new GeneralException("Error in domain [" + domaindata.getDomainDN() + "]  For strong authentication to work, username must be in UPN format i.e UserName@DNSDomainName.com");
                }
                data.put("user", domaindata.getUser());
                // Password-less domains store a null password.
                if (domaindata.isEnablePasswordLessAuthentication()) {
                	data.put("password", null);
                } else {
                    data.put("password", domaindata.getPassword());
                }
                data.put("port", domaindata.getPort());
                data.put("authorizationType", domaindata.getAuthType());
                data.put("domainIterateSearchFilter", domaindata.getDomainIterateSearchFilter());
                // Shadow account membership settings are stored only for domains of a resource
                // forest.
                if (ApplicationDefinitionServiceImpl.isResourceForestDomain(domaindata, forestSettings)) {
                    data.put("disableShadowAccountMembership", domaindata.isDisableShadowAccountMembership());
                    data.put("shadowAccountMembershipFilter", domaindata.getShadowAccountMembershipFilter());
                }
                domainDatas.add(data);
            }
            Map<String, Object> map = attrs.getMap();
            map.put("domainSettings", domainDatas);
            attrs.setMap(map);
        }
    }

    /**
     * This method will check the resourceForest setting from forestSetting for a domain.
     * @param domainBean
     * @param forestSettingBeans
     * @return true when resource forest flag set true
     */
    public static boolean isResourceForestDomain(DomainData domainBean, List<ForestData> forestSettingBeans) {
        // Case-insensitive match on forest name; when several forests match, the last one decides,
        // and a blank forest name gives false.
        boolean isResourceForestDomain = false;
        String forestName = domainBean.getDomainForestName();
        if (Util.isNotNullOrEmpty(forestName)) {
            for (ForestData fbean : Util.safeIterable(forestSettingBeans)) {
                if (forestName.equalsIgnoreCase(fbean.getForestName())) {
                    isResourceForestDomain = fbean.getIsResourceForest();
                }
            }
        }
        return isResourceForestDomain;
    }

    private void validateAndSetForest(Application appData, boolean upgradedSucessfully, List<ForestData> forestBeanList,
                                      List<DomainData> domainBeanList) throws GeneralException {

        Attributes attrs = appData.getAttributes();

        // if the application is upgraded, then remove redundant parameters and reset the cache settings
        if (upgradedSucessfully) {
            // After an upgrade the old single-forest attributes are removed and the cache settings
            // reset to fixed values; disableFspAggregation is rewritten from its own boolean
            // value.
            appData.removeAttribute("forestGC");
            appData.removeAttribute("forestAdmin");
            appData.removeAttribute("forestAdminPassword");
            appData.setAttribute("enableCache", false);
            appData.setAttribute("cacheRmiPort", "40001");
            appData.setAttribute("cacheRemoteObjectPort", "40002");
            appData.setAttribute("disableComputePreloading", true);
            appData.setAttribute("disableFspAggregation", appData.getBooleanAttributeValue("disableFspAggregation"));
        }

        // build the forest settings from the configured forest entries
        if (!Util.isEmpty(forestBeanList)) {
            List<Map> forestSettings = new ArrayList<Map>();
            Map forestDataMap = null;
            for (ForestData forestBean : forestBeanList) {
                // Each forest needs a name and at least one domain entry naming it; either failure
                // throws.
                if (Util.isNullOrEmpty(forestBean.getForestName())) {
                    throw new GeneralException("Forest Name is mandatory for each entry of forest please re-configure domains for forest");
                }
                // checks if forest has atleast one domain
                if (!isDomainEntryPresentForForest(forestBean, domainBeanList)) {
                    throw new GeneralException("Details for at least one Domain under Forest : " + forestBean.getForestName() + " is required ");
                }
                // if forest data manages all the domain associated to it then sync forest users to the domain under
                if (forestBean.isManageAllDomain()) {
                    // Forests that manage all domains copy their credentials and SSL flag into the
                    // matching domain entries before validateAndSetDomain writes them.
                    syncForestDataWithDomain(forestBean, domainBeanList);
                }
                forestDataMap = new HashMap<String, Object>();
                forestDataMap.put("forestName", forestBean.getForestName());
                forestDataMap.put("useSSL", forestBean.isUseSSL());
                forestDataMap.put("authenticationType", forestBean.getAuthenticationType());
                forestDataMap.put("enablePasswordLessAuthenticationForForest", forestBean.isEnablePasswordLessAuthentication());

                // The GC server gets a default port when none is given: 3269 with SSL, 3268
                // without. For example gc1 with SSL becomes gc1:3269, while gc1:1234 is kept,
                // trimmed.
                if (forestBean.isUseSSL()) {
                    if (!forestBean.getGcServer().contains(":")) {
                        StringBuilder GCServer = new StringBuilder(forestBean.getGcServer().trim());
                        GCServer = GCServer.append(":").append("3269");
                        forestDataMap.put("gcServer", GCServer.toString());
                    } else {
                        forestDataMap.put("gcServer", forestBean.getGcServer().trim());
                    }
                }
                if (!forestBean.isUseSSL()) {
                    if (Util.isNotNullOrEmpty(forestBean.getGcServer()) && !forestBean.getGcServer().contains(":")) {
                        StringBuilder GCServer = new StringBuilder(forestBean.getGcServer().trim());
                        GCServer = GCServer.append(":").append("3268");
                        forestDataMap.put("gcServer", GCServer.toString());
                    } else {
                        forestDataMap.put("gcServer", forestBean.getGcServer() == null ? null : forestBean.getGcServer().trim());
                    }

                }

                // Strong authentication with a user set requires a user name containing @.
                if("strong".equals(forestBean.getAuthenticationType()) && Util.isNotNullOrEmpty(forestBean.getUser()) && !forestBean.getUser().contains("@")) {
                    throw new GeneralException("Error in forest [" + forestBean.getForestName() + "]  For strong authentication to work, username must be in UPN format i.e UserName@DNSDomainName.com");
                }

                forestDataMap.put("manageAllDomains", forestBean.isManageAllDomain());
                forestDataMap.put("user", forestBean.getUser());
                // Password-less forests store a null password.
                if (forestBean.isEnablePasswordLessAuthentication()) {
                    forestDataMap.put("password", null);
                } else {
                    forestDataMap.put("password", forestBean.getPassword());
                }
                forestDataMap.put("authorizationType", forestBean.getAuthType());
                forestDataMap.put("useGroupMembershipPreloading", forestBean.getUseGroupMembershipPreloading());
                forestDataMap.put("isResourceForest", forestBean.getIsResourceForest());
                forestSettings.add(forestDataMap);
            }
            Map map = attrs.getMap();
            map.put("forestSettings", forestSettings);
            attrs.setMap(map);
        }
    }

    private void syncForestDataWithDomain(ForestData forestDataBean, List<DomainData> domainBeanList) {
        // Only domains whose forest name matches, ignoring case, are touched.
        String forestName = forestDataBean.getForestName();
        for (DomainData domainBean : domainBeanList) {
            // check if forest name matches with domain.
            if (Util.isNotNullOrEmpty(forestName) && Util.isNotNullOrEmpty(domainBean.getDomainForestName()) && forestName.equalsIgnoreCase(domainBean.getDomainForestName())) {
                if (forestDataBean.isManageAllDomain()) {
                    // if domain entries are managed through same account as that of managed through forests then copy forest credentials to domain
                    domainBean.setUser(forestDataBean.getUser());
                    domainBean.setPassword(forestDataBean.getPassword());
                    domainBean.setUseSSL(forestDataBean.isUseSSL());
                } else {
                    // for specific domain entries under forest as per configuration useSSL option will work
                    domainBean.setUseSSL(forestDataBean.isUseSSL());
                }
            }
        }
    }

    public static boolean isDomainEntryPresentForForest(ForestData forestDataBean, List<DomainData> domainBeanList) {
        // A null domain list counts as empty, and a blank forest name never matches.
        boolean isDomainExist = false;
        String forestName = forestDataBean.getForestName();
        if (domainBeanList == null) {
            domainBeanList = new ArrayList<>();
        }
        for (DomainData domainBean : domainBeanList) {
            if (Util.isNotNullOrEmpty(forestName) && Util.isNotNullOrEmpty(domainBean.getDomainForestName()) && forestName.equalsIgnoreCase(domainBean.getDomainForestName())) {
                isDomainExist = true;
                break;
            }
        }
        return isDomainExist;
    }

    public boolean isApplicationUpgraded(Application appData, List<ForestData> forestBeanList, List<DomainData> domainDataList,
                                         List<ExchangeData> exchangeDataList) {

        // Reads the single-forest attributes, using empty strings for missing ones.
        boolean upgradedSucessfully = false;
        String forestGC = Util.isNotNullOrEmpty(appData.getStringAttributeValue("forestGC")) ? appData.getStringAttributeValue("forestGC") : new String();
        String forestAdmin = Util.isNotNullOrEmpty(appData.getStringAttributeValue("forestAdmin")) ? appData.getStringAttributeValue("forestAdmin") : new String();
        String forestAdminPassword = Util.isNotNullOrEmpty(appData.getStringAttributeValue("forestAdminPassword")) ? appData.getStringAttributeValue("forestAdminPassword") : new String();
        boolean useSSLForGC = appData.getBooleanAttributeValue("useSSLForGC");
        String exchangeVersion = Util.isNotNullOrEmpty(appData.getStringAttributeValue("exchangeversion")) ? appData.getStringAttributeValue("exchangeversion") : new String();
        List<String> exchangeServers = !Util.isEmpty(appData.getListAttributeValue("ExchHost")) ? appData.getListAttributeValue("ExchHost") : new ArrayList<>();

        if (forestBeanList == null) {
            forestBeanList = new ArrayList<>();
        }
        if (domainDataList == null) {
            domainDataList = new ArrayList<>();
        }
        if (exchangeDataList == null) {
            exchangeDataList = new ArrayList<>();
        }

        // add a default exchange entry when an exchange version other than 2007 or DEFAULT is set
        // but no exchange data has been configured yet
        if (Util.isNotNullOrEmpty(exchangeVersion) && !exchangeVersion.equals("2007") && !exchangeVersion.equalsIgnoreCase("DEFAULT")) {
            // With an exchange version other than 2007 or DEFAULT and no exchange entries, a
            // default entry is added for defaultForest with the stored exchange hosts.
            if (Util.isEmpty(exchangeDataList)) {
                ExchangeData exch = new ExchangeData();
                if (!Util.isEmpty(exchangeServers)) {
                    exch.setExchHost(exchangeServers);
                }
                exch.setExchangeForest("defaultForest");
                exch.setAccountForestList(Util.stringToList("defaultForest"));
                exchangeDataList.add(exch);
            }
        }

        // When all three forest values are empty, a bare defaultForest is added; otherwise
        // defaultForest takes the GC server and credentials, SSL from useSSLForGC or, failing
        // that, from whether every domain uses SSL, and simple authentication.
        if (!Util.isNotNullOrEmpty(forestGC) && !Util.isNotNullOrEmpty(forestAdmin) && !Util.isNotNullOrEmpty(forestAdminPassword)) {
            ForestData forest = new ForestData();
            forest.setForestName("defaultForest");
            forestBeanList.add(forest);
            // In both cases each domain without a forest name is assigned defaultForest, and the
            // result is true if at least one was; two domains, one with no forest name, give true.
            for (DomainData dom : domainDataList) {
                if (Util.isNullOrEmpty(dom.getDomainForestName())) {
                    dom.setDomainForestName("defaultForest");
                    upgradedSucessfully = true;
                }
            }
        } else {
            ForestData forest = new ForestData();
            forest.setForestName("defaultForest");
            forest.setGcServer(forestGC);
            forest.setUser(forestAdmin);
            forest.setPassword(forestAdminPassword);
            if (useSSLForGC) {
                forest.setUseSSL(true);
            } else {
                forest.setUseSSL(doesAllDomainSSLUnabled(domainDataList));
            }
            forest.setAuthenticationType("simple");
            forestBeanList.add(forest);

            for (DomainData dom : domainDataList) {
                if (Util.isNullOrEmpty(dom.getDomainForestName())) {
                    dom.setDomainForestName("defaultForest");
                    upgradedSucessfully = true;
                }
            }
        }
        return upgradedSucessfully;
    }

    public boolean doesAllDomainSSLUnabled(List<DomainData> domainDataList) {
        // True only when every domain uses SSL; an empty or null list gives false. For example,
        // three domains all with SSL reach a count of 3 and return true.
        boolean isUseSSLUnable = false;
        if (!Util.isEmpty(domainDataList)) {
            int sslUnabledCount = 0;
            for (DomainData bean : domainDataList) {
                if (bean.isUseSSL()) {
                    sslUnabledCount++;
                    if (sslUnabledCount == domainDataList.size()) {
                        isUseSSLUnable = true;
                    }
                }
            }
        }
        return isUseSSLUnable;
    }

    private void persistAPISchemaDTOs(ApplicationSchemaDTO schemaRequest, Application appData, List<ErrorModel> errors) throws GeneralException {
        // Checks the schema request and adds errors; it does not write the schemas. A null DTO
        // list skips all checks.
        Collection<SchemaDTO> schemaDTOs = schemaRequest.getSchemaDTOList();
        if (schemaDTOs != null) {
            List<String> duplicateNames = new ArrayList<>();
            List<String> duplicateObjectType = new ArrayList<>();
            boolean filterEmpty = false;
            boolean missingAppTier = false;
            List<String> compositeApps = null;
            // For a logical application, the tier applications are read from the
            // compositeDefinition attribute.
            if (appData.isLogical()) {
                Object compositeDefinitionObj = appData.getAttributeValue("compositeDefinition");
                if (Objects.nonNull(compositeDefinitionObj)) {
                    CompositeDefinition compDefinition =  JsonHelper.fromJson(CompositeDefinition.class, JsonHelper.toJson(appData.getAttributeValue("compositeDefinition")));
                    if (compDefinition.getTiers() != null) {
                        compositeApps = compDefinition.getTierAppList();
                    }
                }
            }

            for (SchemaDTO schemaDTO : schemaDTOs) {
                // Attribute names must be unique per schema, while the duplicate names found
                // accumulate across schemas.
                List<String> attributeNames = new ArrayList<>();
                duplicateObjectType.clear();

                if(schemaDTO == null){
                    continue;
                }

                List<SchemaAttributesDTO> attributeDTOs = schemaDTO.getAttributes();
                if(attributeDTOs==null){
                    continue;
                }
                List<String> objectTypes = new ArrayList<>();
                for(SchemaAttributesDTO attributeDTO: attributeDTOs) {
                    if (attributeDTO == null) {
                        continue;
                    }

                    String attributeName = attributeDTO.getName();
                    // A null or empty attribute name sets a flag reported once for the whole
                    // request.
                    if(attributeName == null || attributeName.isEmpty()) {
                        filterEmpty = true;
                    }

                    if (attributeNames.contains(attributeName)) {
                        duplicateNames.add(attributeName);
                    } else {
                        attributeNames.add(attributeName);
                    }

                    // When the composite definition has no account rule, an attribute naming a
                    // source application must name one of the tiers; a tier list of A and B with
                    // an attribute sourced from C sets the missing tier flag.
                    if (appData.isLogical()) {
                        Object compositeDefinitionObj = appData.getAttributeValue("compositeDefinition");
                        if (Objects.nonNull(compositeDefinitionObj)) {
                            CompositeDefinition compDefinition =  JsonHelper.fromJson(CompositeDefinition.class, JsonHelper.toJson(appData.getAttributeValue("compositeDefinition")));
                            if (Util.isNullOrEmpty(compDefinition.getAccountRule())) {
                                String tierApp = attributeDTO.getCompositeSourceApplication();
                                if (tierApp != null) {
                                    if (compositeApps == null || !compositeApps.contains(tierApp)) {
                                        missingAppTier = true;
                                    }
                                }
                            }
                        }
                    }

                    // Primitive types skip the type check; among other types, a type repeated
                    // within one schema is recorded and ends the scan of that schema.
                    if (attributeDTO.isPrimitiveType()) {
                        continue;
                    }

                    if (!objectTypes.contains(attributeDTO.getType())) {
                        objectTypes.add(attributeDTO.getType());
                    } else {
                        duplicateObjectType.add(attributeDTO.getType());
                        break;
                    }
                }

                // stop at the first schema that has validation errors
                if (filterEmpty || !duplicateNames.isEmpty() || !duplicateObjectType.isEmpty()) {
                    break;
                }
            }

            // Each kind of problem adds one error on the schema tab, or the settings tab for a
            // missing tier; two attributes named title in one schema give a unique-name error
            // listing title.
            if (!duplicateNames.isEmpty()) {
                errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "err_all_schema_attr_unique_name", Util.listToCsv(duplicateNames))),
                        new Message("schema").getKey()));
            }

            if (filterEmpty) {
                errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "err_all_schema_attr_req_name", Util.listToCsv(duplicateNames))),
                        new Message("schema").getKey()));
            }

            if (!duplicateObjectType.isEmpty()) {
                errors.add(new ErrorModel("objectType", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "err_all_schema_attr_unique_object_type", Util.listToCsv(duplicateObjectType))),
                        new Message("schema").getKey()));
            }

            if (missingAppTier) {
                errors.add(new ErrorModel("compositeSourceAttribute", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "err_app_tier_missing", Util.listToCsv(duplicateNames))),
                        new Message("settings").getKey()));
            }
        }
    }

    private void validateTestConnectionPayload(Map<String, Object> testConnectionPayload, List<ErrorModel> errors,
                                               String id, String type) {
        // Like validatePreviewData, but name and object type are not required; an empty payload
        // gets all three required errors.
        if (!Util.isEmpty(testConnectionPayload)) {
            if (Util.isNullOrEmpty(id) && Util.isNullOrEmpty(type)) {//If either of app ID or type is passed, skip appType and appId error check
                setAppIdAppTypeRequiredError(errors);
            }
            if (testConnectionPayload.get("schemas") == null) {
                setSchemasRequiredError(errors);
            }
            if (testConnectionPayload.get("attributes") == null) {
                setAttributesRequiredError(errors);
            }

        } else {
            setAppIdAppTypeRequiredError(errors);
            setSchemasRequiredError(errors);
            setAttributesRequiredError(errors);
        }
    }

    private Map<String, Map> getSettingsJson(String xmlString) throws IOException {
        // Converts the template settings XML to JSON; blank XML gives an empty map.
        if (Util.isNotNullOrEmpty(xmlString)) {
            Map json = JsonHelper.fromXmlStringToJson(xmlString);
            return json;
        } else {
            return Collections.emptyMap();
        }
    }
}
