package branobex.service.applicationdefinition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.faces.model.SelectItem;
import branobex.api.ScopeService;
import branobex.object.Application;
import branobex.object.Capability;
import branobex.object.CorrelationConfig;
import branobex.object.DirectAssignment;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.Rule;
import branobex.object.Scope;
import branobex.service.ApplicationCorrelationDTO;
import branobex.service.ApplicationRulesDTO;
import branobex.service.ApplicationSchemaDTO;
import branobex.service.ApplicationTabKeyValuePairDTO;
import branobex.service.BaseListService;
import branobex.service.SchemaDTO;
import branobex.tools.GeneralException;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;

/**
 * Implements the Service interface for Application Definition Services 
 */
@SuppressWarnings("unchecked")
public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext> implements ApplicationDefinitionService {

    private ApplicationDefinitionDAO applicationDefinitionDAO;

    /**
     * checks if the scoping control needs to be shown or not
     * @return boolean
     * @throws GeneralException
     */
    public boolean isShowAssignedScopeControl() throws GeneralException {
        ScopeService scopeSvc = new ScopeService(getContext());
        boolean show = scopeSvc.isScopingEnabled();
        // When scoping is disabled the control is hidden for every user and no user lookup
        // happens.
        if (show) {
            Identity user = listServiceContext.getLoggedInUser();

            List<Scope> controlled = new ArrayList<>();
            if (null != user) {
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
        Map<Integer, ApplicationTabKeyValuePairDTO> tabSequenceMap = getTabsForApplication(app.getId(), app);
        ApplicationTabKeyValuePairDTO fetchRulesTab = tabSequenceMap.get(ApplicationDefinitionTabs.RULES.getIndex());

        // Returns null when the application has no rules tab, so callers must treat a null result
        // as "tab not shown".
        if (Objects.isNull(fetchRulesTab)) {
            return null;
        } else {
            ApplicationRulesDTO applicationRule = new ApplicationRulesDTO();
            List<SelectedRuleDetailsDTO> aggregationRules = getAggregationRules(app);
            applicationRule.setAggregationRules(aggregationRules);
            List<SelectedRuleDetailsDTO> provisioningRules = getProvisioningRules(app);
            applicationRule.setProvisioningRules(provisioningRules);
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
        return schemaDTO.isAggregationEnabled();
    }

    /**
     *checks if the schema refresh rule is supported.
     * @param objectType
     * @return boolean
     */
    public boolean isSupportsRefreshRule(String objectType){
        // Only the exact lowercase type "unstructured" matches. A null objectType throws a
        // NullPointerException here.
        return objectType.equals("unstructured");
    }

    /**
     * gets the provisioning rules.
     * @param application
     * @return list of provisioning rules.
     */
    private List<SelectedRuleDetailsDTO> getProvisioningRules(Application application) {
        // Always two entries, before then after, even when a rule name is null, so the rules tab
        // shows a fixed slot for each.
        List<SelectedRuleDetailsDTO> provisioningRules = new ArrayList<>();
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
        // Always five entries in this fixed order. A rule that is not set yields an entry with a
        // null name instead of being skipped.
        List<SelectedRuleDetailsDTO> aggregationRules = new ArrayList<>();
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
        Map<String, List<SelectedRuleDetailsDTO>> schemaRules = new LinkedHashMap<>();
        for (SchemaDTO schemaDTO : Util.safeIterable(schemasDtoList)) {
            // Schemas that support none of the four rule kinds are left out of the map entirely,
            // rather than mapped to an empty list.
            if(isShowSchemaRules(schemaDTO)){
                List<SelectedRuleDetailsDTO> schemaDetailsList = new ArrayList<>();
                if(ApplicationDefinitionUtil.isSupportsCorrelationRule(schemaDTO.getObjectType())) {
                    schemaDetailsList.add(new SelectedRuleDetailsDTO(SchemaRule.CORRELATION_RULE,
                            schemaDTO.getCorrelationRule(), ApplicationDefinitionUtil.getCorrelationRuleType(schemaDTO.getObjectType())));
                }
                if(ApplicationDefinitionUtil.isSupportsCreationRule(schemaDTO.getObjectType())) {
                    schemaDetailsList.add(new SelectedRuleDetailsDTO(SchemaRule.CREATION_RULE,
                            schemaDTO.getCreationRule(), ApplicationDefinitionUtil.getCreationRuleType(schemaDTO.getObjectType())));
                }
                if(isSupportsCustomizationRule(schemaDTO)) {
                    schemaDetailsList.add(new SelectedRuleDetailsDTO(SchemaRule.CUSTOMIZATION_RULE,
                            schemaDTO.getCustomizationRule(), Rule.Type.ResourceObjectCustomization.name()));
                }
                if(isSupportsRefreshRule(schemaDTO.getObjectType())) {
                    schemaDetailsList.add(new SelectedRuleDetailsDTO(SchemaRule.REFRESH_RULE,
                            schemaDTO.getRefreshRule(), ApplicationDefinitionUtil.getRefreshRuleType(schemaDTO.getObjectType())));
                }
                // Keyed by object type, so a later schema with the same object type replaces the
                // earlier entry. The LinkedHashMap keeps schemas in their listed order for
                // display.
                schemaRules.put(schemaDTO.getObjectType(), schemaDetailsList);
            }
        }
        return schemaRules;
    }

    /**
     * Returns null for a null rule so unset rules can still be listed by slot.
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
        // Scoped options limit the lookup to configs visible to this user. A config outside the
        // user's scope is reported as not found, the same as a missing name.
        QueryOptions queryOptions = getScopedQueryOptions(loggedInUser);
        queryOptions.add(Filter.eq("name", configName));
        CorrelationConfig correlationConfig = applicationDefinitionDAO.getCorrelationConfigByNameOrId(queryOptions);
        // Throwing here means the caller never receives a partial DTO for an unknown name.
        if (correlationConfig == null) {
            throw new ObjectNotFoundException(CorrelationConfig.class, configName);
        }
        List<FilterResponseDTO> attributeCorrelations = getAttributeBasedCorrelations(correlationConfig);
        List<ConditionCorrelationsDTO> conditionalCorrelations = getConditionalCorrelations(correlationConfig);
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
        // With no account correlation config, the DTO carries a null config name and empty lists,
        // never null lists. The existing configs are still listed so one can be chosen.
        String accountCorrelationConfig = null;
        List<FilterResponseDTO> attributeBasedCorrelations = new ArrayList<>();
        List<ConditionCorrelationsDTO> conditionCorrelations = new ArrayList<>();

        List<Map<String, Object>> existingCorrelationConfigs = getExistingConfigObjectsJson(loggedInUser);
        CorrelationConfig correlationConfig = app.getAccountCorrelationConfig();
        Filter.LeafFilter managerCorrelationFilter = app.getManagerCorrelationFilter();
        FilterResponseDTO managerCorrFilter = null;
        // The manager filter stays null when the application has none. Its identity attribute
        // label is resolved the same way as for correlation filters.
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
        List<DirectAssignment> direct = correlationConfig.getDirectAssignments();
        // An empty or null assignment list yields an empty result, not null.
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
        // Each direct assignment must have an identity; a null one throws a NullPointerException
        // here.
        conditionCorrelation.setIdentityId(dir.getIdentity().getId());
        conditionCorrelation.setIdentityDisplayableName(dir.getIdentity().getDisplayableName());
        List<Filter> filters = dir.getFilters();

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
        List<Filter> filters = correlationConfig.getAttributeAssignments();
        // An empty or null attribute assignment list yields an empty result, not null.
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
        // Every filter passed in must be a LeafFilter. A composite filter would fail this cast
        // with a ClassCastException.
        Filter.LeafFilter leafFilter = (Filter.LeafFilter) filter;
        FilterResponseDTO correlation = new FilterResponseDTO();
        correlation.setOperation(leafFilter.getOperation().name());
        correlation.setProperty(leafFilter.getProperty());
        // The filter value must be non-null, or toString() throws a NullPointerException.
        correlation.setValue(leafFilter.getValue().toString());
        // Match mode is optional. When it is absent the response leaves it unset rather than
        // sending a name.
        if (!Objects.isNull(leafFilter.getMatchMode())) {
            correlation.setMatchMode(leafFilter.getMatchMode().name());
        }
        correlation.setExpression(leafFilter.getExpression());
        setIdentityAttributeLabel(leafFilter.getProperty(), correlation);
        return correlation;
    }

    /**
     * Sets the label of the identity attribute whose value matches the filter property. With no
     * match the label stays unset, and if several match, the last one wins.
     */
    private void setIdentityAttributeLabel(String property, FilterResponseDTO correlation) {
        // The attribute list is rebuilt on every call with the user's locale and time zone, so
        // labels come back localized.
        List<SelectItem> identityAttrs = ApplicationDefinitionUtil.getIdentityAttributes(listServiceContext.getLocale(), listServiceContext.getUserTimeZone());
        for (SelectItem attribute : identityAttrs) {
            if(attribute.getValue().toString().equals(property)) {
                correlation.setIdentityAttributeLabel(attribute.getLabel());
            }
        }
    }
}
