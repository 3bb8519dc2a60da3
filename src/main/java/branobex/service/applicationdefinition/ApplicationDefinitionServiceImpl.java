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

/**
 * An implementation of ApplicationDefinitionService to fetch details of an Application definition.
 */
public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext> implements ApplicationDefinitionService {

    private static final Log log = LogFactory.getLog(ApplicationDefinitionServiceImpl.class);

    private ApplicationDefinitionDAO applicationDefinitionDAO;
    private RuleService ruleService;

    /**
     * "Application" and "application" differ only in case and are kept as separate keys.
     */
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
     * Each name is wrapped in vertical bars, including at both ends, so that a search for "|name|"
     * can only match a whole entry.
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
        super(listServiceContext.getContext(), listServiceContext, columnSelector);

        this.applicationDefinitionDAO = applicationDefinitionDAO;
        this.ruleService = ruleService;
    }

    /**
     * Returns application definitions matching the query text, limited to what the logged-in user
     * may see. This method never returns null.
     */
    @Override
    public ApplicationDefinitionListResult getApplicationDefinitionsList(String query, BranoBexContext context, Identity loggedInUser) throws GeneralException {
        // Scoping is set on the options before the ResultScoper is built from them. The scoper
        // reads these options, so changes made after line 115 would not reach the scoped query.
        final QueryOptions queryOptions = super.createQueryOptions();
        queryOptions.setScopeResults(true);
        queryOptions.addOwnerScopeForLucene(loggedInUser);
        setDefaultQueryOptions(queryOptions);
        ResultScoper resultScoper = new ResultScoper(super.context, loggedInUser, queryOptions);
        List<ApplicationDefinitionResponseDTO> listResult = new ArrayList<>();
        // When the scoper finds that the user can see nothing, the search is skipped and the
        // method returns an empty list with a total of 0.
        if (resultScoper.isReturnAnyResults()) {
            FullTextifier.SearchResult applications = applicationDefinitionDAO.getApplications(resultScoper.getScopedQueryOptions(), query);
            // A null result or one with no rows gets the same empty, zero-count result as a user
            // who can see nothing. Because of that, the returned count is never taken from a
            // search that found no rows.
            if (applications != null && !Util.isEmpty(applications.rows)) {
                // The count comes from the search's totalRows, not from the size of the converted
                // list. Paging code can therefore see a total larger than the page returned.
                return new ApplicationDefinitionListResult(convertToResponseDTO(applications), applications.totalRows);
            }
        }
        return new ApplicationDefinitionListResult(listResult, 0);
    }
}
