package branobex.service.applicationdefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import branobex.connector.DefaultApplicationFactory;
import branobex.object.ActivityDataSource;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.Rule;
import branobex.object.Schema;
import branobex.object.TargetSource;
import branobex.service.ApplicationActivityDataSourcesDTO;
import branobex.service.ApplicationRulesDTO;
import branobex.service.BaseListService;
import branobex.tools.ErrorModel;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Maps tab DTOs onto an Application. Validation problems are appended to the caller's error list,
 * each with a field name and a section key, instead of being thrown. Mapping continues past
 * errors, so the application may be partly updated.
 */
public class ApplicationDefinitionServiceImpl
        extends BaseListService<ApplicationDefinitionServiceContext>
        implements ApplicationDefinitionService {

    private ApplicationDefinitionDAO applicationDefinitionDAO;

    /**
     * Unlike activity data sources, current rules are not cleared here. An empty name keeps
     * whatever rule the target already had, and an unknown name adds an error and keeps it too.
     */
    private void setUnstructuredTargetsRules(List<ErrorModel> errors, List<Rule> availableRules, UnstructuredTargetDTO unstructuredTargetsDTO, TargetSource unstructuredTarget) {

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
        List<ActivityDataSourcesDTO> activityDataSourcesDTOs = applicationActivityDataSourcesDTO.getActivityDataSourceList();
        List<ActivityDataSource> activityDataSources = new ArrayList<>();

        //Iterating through each activity data source DTO and mapping the required data
        for (ActivityDataSourcesDTO activityDataSourceDTO : Util.safeIterable(activityDataSourcesDTOs)) {
            ActivityDataSource activityDataSource = null;

            // An id marks an existing source to update in place, and no id means a new one.
            if (activityDataSourceDTO.getId() != null) {
                activityDataSource = application.getActivityDataSourceById(activityDataSourceDTO.getId());
                // Clear both rules on an existing source first, because the rule setters below
                // only assign when a name is given. An empty name then removes the rule, and a
                // name that is not found leaves it cleared besides the error.
                activityDataSource.setTransformationRule(null);
                activityDataSource.setCorrelationRule(null);
            } else {
                activityDataSource = new ActivityDataSource();
            }

            // Missing name or type is recorded as a "required" error, and the rest of the source
            // is still mapped.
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
        // The registry is read again for every source, and the collector is chosen by the source's
        // type.
        Configuration activityCollectorRegistry = applicationDefinitionDAO.getConfigurationByName("ActivityCollectorRegistry");
        Map<String, String> activityCollectorRegistryMap = new HashMap<>();

        // Registry values are read with getString so the map holds strings keyed by each attribute
        // key's toString.
        if (activityCollectorRegistry != null && Util.isNotNullOrEmpty(activityDataSourceDTO.getType())) {

            Attributes attr = activityCollectorRegistry.getAttributes();
            if (attr != null) {
                for (Object key : attr.keySet()) {
                    String activityKey = key.toString();
                    activityCollectorRegistryMap.put(activityKey, attr.getString(activityKey));
                }
            }

            String activityKey      = activityDataSourceDTO.getType();
            // A type missing from the registry gives a null collector, which overwrites any
            // collector the source already had. Without the registry or a type, the collector is
            // left untouched.
            String activityCollector = activityCollectorRegistryMap.get(activityKey);
            activityDataSource.setCollector(activityCollector);
        }
    }

    private void setActivityDataSourcesRequiredFields(List<ErrorModel> errors, ActivityDataSourcesDTO activityDataSourceDTO, ActivityDataSource activityDataSource) throws GeneralException {
        //Setting the name of activity data source
        if (Util.isNotNullOrEmpty(activityDataSourceDTO.getName())) {

            ActivityDataSource availableADS = applicationDefinitionDAO.getActivityDataSourceByName(activityDataSourceDTO.getName());

            // Name uniqueness check. A match is accepted only when it is the same source by id, so
            // for a new source (null id) any existing match is a conflict. On conflict the name is
            // not set.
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

    /**
     * Returns the first rule whose name equals the given name exactly, which is case-sensitive.
     * Returns null for a null or empty list or when nothing matches.
     */
    private Rule validateIfRuleIsValid(String ruleName, List<Rule> availableRules) {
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
        // The template is looked up by application type. These fields are copied only when a
        // template exists, otherwise the application keeps its current values.
        Application templateApplication = DefaultApplicationFactory.getDefaultApplicationByTemplate(application.getType());

        if (templateApplication != null) {
            application.setTemplateApplication(templateApplication.getTemplateApplication());
            application.setFeatures(templateApplication.getFeatures());
            application.setConnector(templateApplication.getConnector());
            application.setIcon(templateApplication.getIcon());
        }

    }

    private void mapRulesTabData(ApplicationRulesDTO applicationRulesDTO, Application application, List<ErrorModel> errors) throws GeneralException {
        // Load all rules once and share them across aggregation, provisioning and schema lookups.
        List<Rule> availableRules = applicationDefinitionDAO.getAllRules();
        List<SelectedRuleDetailsDTO> aggregationRuleDTOs = applicationRulesDTO.getAggregationRules();

        setAggregationAndProvisioningRules(aggregationRuleDTOs, availableRules, application, errors, "aggregationRules");

        List<SelectedRuleDetailsDTO> provisioningRuleDTOs = applicationRulesDTO.getProvisioningRules();

        setAggregationAndProvisioningRules(provisioningRuleDTOs, availableRules, application, errors, "provisioningRules");

        // Copy into a LinkedHashMap so schemas are processed in the iteration order of the
        // supplied map.
        Map<String, List<SelectedRuleDetailsDTO>> schemaRules = new LinkedHashMap(applicationRulesDTO.getSchemaRules());

        setSchemaRules(availableRules, application, errors, schemaRules);
    }

    private void setSchemaRules(List<Rule> availableRules, Application application, List<ErrorModel> errors, Map<String, List<SelectedRuleDetailsDTO>> schemaRules) {
        Iterator itr = schemaRules.entrySet().iterator();

        while (itr.hasNext()) {
            Map.Entry<String, List<SelectedRuleDetailsDTO>> schemaObjectRule = (Map.Entry) itr.next();
            Schema schema = application.getSchema(schemaObjectRule.getKey());

            // An unknown schema object type is reported under the key given in the request, and no
            // rules are applied for it.
            if (schema == null) {
                errors.add(new ErrorModel(schemaObjectRule.getKey(), Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message("err_object_not_found", Schema.class.getSimpleName(), schemaObjectRule.getKey())), new Message("rules").getKey()));
            } else {
                fetchAndSetSchemaRules(errors, schemaObjectRule.getValue(), schema, availableRules);
            }

            application.setSchema(schema);
        }
    }

    private void fetchAndSetSchemaRules(List<ErrorModel> errors, List<SelectedRuleDetailsDTO> objectRules, Schema schema, List<Rule> availableRules) {
        for (SelectedRuleDetailsDTO objectRule : objectRules) {
            String ruleName = objectRule.getRuleName();
            String currentRule = objectRule.getRule();
            String ruleType = objectRule.getRuleType();

            // Entries lacking a rule name or a rule type are skipped without an error, leaving
            // that schema rule as it was.
            if (Util.isNotNullOrEmpty(ruleName) && Util.isNotNullOrEmpty(ruleType)) {
                Rule rule = validateIfRuleIsAvailableForRuleType(ruleType, ruleName, availableRules);

                if (rule == null) {
                    // The field path is built from the entry's rule key so the error points at
                    // that rule's name field.
                    errors.add(new ErrorModel("schemaRules." + currentRule + ".ruleName", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                            new Message("err_object_not_found", Rule.class.getSimpleName(), ruleName)), new Message("rules").getKey()));
                } else {
                    setSchemaRules(currentRule, schema, rule);
                }
            }
        }
    }

    /**
     * A rule key that matches none of the known schema rules is ignored without an error.
     */
    private static void setSchemaRules(String currentRule, Schema schema, Rule rule) {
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
}
