package branobex.service.applicationdefinition;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import branobex.connector.DefaultLogicalConnector;
import branobex.object.Application;
import branobex.object.ApplicationScorecard;
import branobex.object.Attributes;
import branobex.object.BaseAttributeDefinition;
import branobex.object.Form;
import branobex.object.Identity;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.Permission;
import branobex.object.QueryOptions;
import branobex.object.Schema;
import branobex.object.ScoreConfig;
import branobex.service.ApplicationExtendedAttributesDTO;
import branobex.service.ApplicationProvisioningPolicyDTO;
import branobex.service.ApplicationTabDetailsDTO;
import branobex.service.ApplicationTabKeyValuePairDTO;
import branobex.service.BaseListService;
import branobex.service.EntityDTO;
import branobex.service.ExtendedAttributeResponseDTO;
import branobex.service.ObjectAttributeResponseDTO;
import branobex.service.ProvisioningPolicyDTO;
import branobex.service.RuleService;
import branobex.service.ScorecardDTO;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.modeler.EditablePermissions;
import branobex.web.system.ObjectAttributeDTO;
import branobex.web.util.WebUtil;

public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext> implements ApplicationDefinitionService {

    /**
     * Application Definition DAO
     */
    private ApplicationDefinitionDAO applicationDefinitionDAO;

    private RuleService ruleService;


    /**
     * Method to get correlation configs associated with the Logged In user
     * @return list of correlation configs
     * @throws GeneralException
     */
    public List<Map<String, Object>> getExistingConfigObjectsJson(Identity loggedInUser) throws GeneralException {
        // Correlation configs are limited to those owned within the user's scope, and only their
        // id and name columns are read.
        QueryOptions ops = getScopedQueryOptions(loggedInUser);
        List<Map<String, Object>> objects = new ArrayList<>();
        Iterator<Map<String, Object>> rows = applicationDefinitionDAO.getCorrelationConfigs(ops, List.of("id", "name"));
        // A null iterator yields an empty list rather than null.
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
        // The result is never null: when the application has no scorecard, or none could be built
        // from it, an empty scorecard with no score items is returned.
        ScorecardDTO scoreCardDTO = null;
        ApplicationScorecard card = app.getScorecard();
        if (card != null) {
            // The score configuration is always looked up by the fixed name "ScoreConfig".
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
        ObjectConfig config = Application.getObjectConfig();
        if (null == config) {
            config = new ObjectConfig();
        }
        // An application with no attributes is filled in one of two ways. A new application (null
        // id) gets the ObjectConfig default values. An existing one gets an empty Attributes, so
        // stored applications are never given defaults here.
        if (app.getAttributes() == null || app.getAttributes().isEmpty()) {
            if (app.getId() == null) {
                app.setAttributes(config.getDefaultValues());
            } else {
                app.setAttributes(new Attributes<>());
            }
        }

        Map<String, EditablePermissions> permissions = new HashMap<>();
        List<ObjectAttributeResponseDTO> objectAttributeList = new ArrayList<>();
        List<String> availableRights = new ArrayList<>();
        // Available rights are looked up only when at least one attribute definition exists;
        // otherwise the list stays empty.
        List<BaseAttributeDefinition> objectAttributes = getOrderedAttrList(config.getObjectAttributes());
        if (!Util.isEmpty(objectAttributes)){
            availableRights = EditablePermissions.getAvailableRights(getContext());
        }
        Attributes attributes = app.getAttributes();
        buildObjectAttrList(objectAttributes,attributes,permissions, objectAttributeList, isAllowed,app.getId());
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
        // Definitions are keyed by name, so when two share a name the later one replaces the
        // earlier. The result follows HashMap iteration order, not the input order.
        Map<String, BaseAttributeDefinition> objectAttributeMap = new HashMap<>();
        for (BaseAttributeDefinition objectAttribute : Util.safeIterable(objectAttributes)) {
            objectAttributeMap.put(objectAttribute.getName(), objectAttribute);
        }
        List<BaseAttributeDefinition> baseAttributeDefinitions = objectAttributeMap.values().stream().collect(Collectors.toList());
        return baseAttributeDefinitions;
    }

    /**
     * Fills the permission map and the response list from the given attribute definitions.
     */
    private void buildObjectAttrList(List<BaseAttributeDefinition> objectAttributes, Attributes<String, Object> attributes,
                                     Map<String, EditablePermissions> permissions, List<ObjectAttributeResponseDTO> objectAttributeList,
                                     boolean isAllowed, String appId) throws GeneralException {
        for (BaseAttributeDefinition attrDef : Util.safeIterable(objectAttributes)) {
            if ( attrDef != null ) {
                String attributeName = attrDef.getName();
                if ("permission".equals(attrDef.getType())) {
                    // Any attribute of type "permission" must hold a Permission or null, or the
                    // cast fails.
                    Permission p = (Permission) attributes.get(attributeName);
                    EditablePermissions permsDTO = new EditablePermissions(p);
                    permissions.put(attributeName, permsDTO);
                }
                Object value = null;
                // For a rule attribute the value shown is the rule's name, not its id. A new
                // application (null or empty appId) resolves the id held in the definition's
                // default value. An existing application resolves the stored attribute value. When
                // no id is present, the raw attribute value is used instead.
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
                // Every definition reaching this point must be an ObjectAttribute, because of the
                // casts below.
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

    /**
     * Rule and Identity types get a suggest URL, and Identity also gets an "IdentityAttribute"
     * context. Every other type gets an empty map, never null.
     */
    private Map<String, String> getAttributeSuggestData(BaseAttributeDefinition attrDef) {
        Map<String, String> attributes = new HashMap<>();
        // Types are compared as fully qualified class name strings.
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
        ApplicationProvisioningPolicyDTO provisioningPolicy = new ApplicationProvisioningPolicyDTO(new ArrayList<>());
        List<Schema> schemaList = app.getSchemas();
        List<Form> provisioningForms = app.getProvisioningForms();
        String appTemplateAccountUsages = "applicationTemplateAccountUsages";
        List<String> accountUsages = ApplicationDefinitionUtil.getAccountUsage(appTemplateAccountUsages, getContext());
        List<String> objectTypes = new ArrayList<>();
        // One policy is created per distinct non-empty object type, in schema order. Schemas
        // without an object type are skipped, so getObjectType() is non-null in the loop below.
        for (Schema schema : Util.safeIterable(schemaList)) {
            String objectType = schema.getObjectType();
            if (!Util.isEmpty(objectType) && !objectTypes.contains(objectType)) {
                objectTypes.add(objectType);
                provisioningPolicy.getProvisioningPolicyList().add(new ProvisioningPolicyDTO(objectType, null, null));
            }
        }
        for (ProvisioningPolicyDTO policy : provisioningPolicy.getProvisioningPolicyList()) {
            // The "account" policy takes its usages from the account usages loaded by
            // ApplicationDefinitionUtil.getAccountUsage and also lists the application's
            // dependencies. Every other object type is limited to the Create and Update usages.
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
        List<EntityDTO> appDependencyList = new ArrayList<>();
        for (Application application : Util.safeIterable(dependencies)) {
            appDependencyList.add(new EntityDTO(application.getId(), application.getName()));
        }
        return appDependencyList;
    }

    @Override
    public ApplicationTabDetailsDTO getTabDetails(String appId, String appType, Identity user) throws GeneralException {
        QueryOptions queryOptions = getScopedQueryOptions(user);
        // The application is fetched under the user's owner scope before its tabs are built.
        Application app = ApplicationDefinitionUtil.fetchApplication(appId,appType,queryOptions,getContext());
        Map<Integer, ApplicationTabKeyValuePairDTO> tabSequenceMap = getTabsForApplication(appId, app);
        return new ApplicationTabDetailsDTO(new ArrayList<>(tabSequenceMap.values()));
    }

    private Map<Integer, ApplicationTabKeyValuePairDTO> getTabsForApplication(String appId, Application app) {
        List<ApplicationTabKeyValuePairDTO> configTabs = new ArrayList<>();
        // Keyed by tab index in a TreeMap, so tabs come out in index order whatever order they are
        // added in.
        Map<Integer, ApplicationTabKeyValuePairDTO> tabSequenceMap = new TreeMap<>();

        boolean unstructuredTargets = (app.getFeatures() != null && app.getFeatures().contains(Application.Feature.UNSTRUCTURED_TARGETS));
        // Applications that are logical and use DefaultLogicalConnector skip the correlation,
        // activity data sources, rules, password policy and templates tabs.
        boolean isAllowTiersEdit = app.isLogical() && DefaultLogicalConnector.class.getName().equals(app.getConnector());

        // This call must come first: addTabsForNonCompositeApp reads the configuration tab it
        // creates. Without it, that lookup returns null.
        addDefaultTabs(configTabs, tabSequenceMap);

        // The accounts tab is shown only for an application that already has an id.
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
        // Relies on addDefaultTabs having put the configuration tab at this index; "templates" is
        // appended to that tab's own sub-tab list.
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
        // Results are scoped, with owner scope set to the given user, so only objects within that
        // user's scope are returned.
        QueryOptions queryOptions = super.createQueryOptions();
        queryOptions.setScopeResults(true);
        queryOptions.addOwnerScope(user);
        return queryOptions;
    }
}
