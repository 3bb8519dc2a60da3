package branobex.service.applicationdefinition;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.faces.model.SelectItem;
import branobex.object.Application;
import branobex.object.CorrelationConfig;
import branobex.object.Filter;
import branobex.object.Form;
import branobex.object.QueryOptions;
import branobex.object.Rule;
import branobex.object.Schema;
import branobex.service.ApplicationCorrelationDTO;
import branobex.service.ApplicationSchemaDTO;
import branobex.service.BaseListService;
import branobex.service.EntityDTO;
import branobex.service.ObjectUsageDTO;
import branobex.service.ProvisioningPolicyDTO;
import branobex.service.ProvisioningPolicyFormDTO;
import branobex.service.ProvisioningPolicyFormItemDTO;
import branobex.service.ProvisioningPolicyFormSectionDTO;
import branobex.service.SchemaAttributesDTO;
import branobex.service.SchemaDTO;
import branobex.tools.ErrorModel;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Message;
import branobex.tools.Util;

public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext> implements ApplicationDefinitionService {
    private ApplicationDefinitionDAO applicationDefinitionDAO;

    /**
     * Private method to validate the availability of the rule
     * @param ruleType rule type value
     * @param ruleName rule name
     * @param availableRules List of available rules
     * @return the matching rule, or null if none matches
     */
    private Rule validateIfRuleIsAvailableForRuleType(String ruleType, String ruleName, List<Rule> availableRules) {
        Rule rule = null;
        // The first rule matching both name and type wins. A rule with a null type never matches,
        // even if its name does.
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

            // Entries with a blank name or type are skipped without an error, leaving that rule on
            // the application unchanged.
            if (Util.isNotNullOrEmpty(ruleName) && Util.isNotNullOrEmpty(ruleType)) {
                Rule rule = validateIfRuleIsAvailableForRuleType(ruleType, ruleName, availableRules);
                if (rule != null) {
                    setAggregationProvisioningRules(application, ruleKey, rule, ruleName);
                } else {
                    // Processing continues after a missing rule so all unknown rules are reported
                    // together. The error key has the form subRule.ruleKey.ruleName.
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
        // Aggregation rules are stored as Rule objects, while the provisioning rules below are
        // stored by name only. A key that matches none of these is ignored.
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

        List<Form> formList = new ArrayList<>();

        for (ProvisioningPolicyDTO provisioningPolicyDTO : Util.safeIterable(provisioningPolicyDTOList)) {
            // Dependencies must be set before validateFieldDependencies runs, because that check
            // reads them back from the application. Only "account" policies with a non-empty
            // dependency list change them.
            if (provisioningPolicyDTO.getObjectType().equals("account") && !Util.isEmpty(provisioningPolicyDTO.getAppDependencyList()))
                setAppDependencies(provisioningPolicyDTO.getAppDependencyList(), application);
            validateFieldDependencies(provisioningPolicyDTO, application, errors);
            // Forms from every policy are collected even when validation has added errors; the
            // errors list is returned to the caller rather than stopping the mapping.
            for (ObjectUsageDTO objectUsage : Util.safeIterable(provisioningPolicyDTO.getObjectUsageList())) {
                if (objectUsage.getForm() != null) {
                    formList.add(ApplicationConverterAdapter.convertFormDTOToForm(objectUsage.getForm()));
                }
            }
        }
        // Replaces all provisioning forms. A null or empty policy list leaves the application with
        // an empty form list, not its previous forms.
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
        List<ProvisioningPolicyFormItemDTO> dependentFields = new ArrayList<>();
        for (ObjectUsageDTO objectUsageDTO : Util.safeIterable(provisioningPolicyDTO.getObjectUsageList())) {
            ProvisioningPolicyFormDTO form = objectUsageDTO.getForm();
            // Only Create forms are checked for field dependencies; fields on forms with any other
            // usage are never validated here.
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
            // Keyed by application id, so each field's dependent app name is matched against ids,
            // not names.
            for (Application app : Util.safeIterable(application.getDependencies())) {
                dependentApps.put(app.getId(), app.getName());
            }

            for (ProvisioningPolicyFormItemDTO field : dependentFields) {
                String appIdToFind = field.getDependentAppName();
                // One error is added per field whose dependency is missing, so the same
                // application can be reported several times.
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
        final QueryOptions qo = new QueryOptions();
        // Ids with no matching application are dropped without an error, and the result replaces
        // any existing dependencies.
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
        if (Util.isNotNullOrEmpty(selectedConfig)) {
            final CorrelationConfig config = applicationDefinitionDAO.getObjectByName(CorrelationConfig.class, selectedConfig);
            if(config == null){
                errors.add(new ErrorModel("correlationId", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                        new Message("err_object_not_found", CorrelationConfig.class.getSimpleName(), selectedConfig)), new Message("correlation").getKey()));
                // Fails at once with every error gathered so far, so the manager correlation
                // filter is not validated in this case.
                throw new InvalidParameterException(errors);
            }
            application.setAccountCorrelationConfig(config);
        }
        FilterResponseDTO managerCorrelationFilter = correlationRequest.getManagerCorrelationFilter();
        if (managerCorrelationFilter != null) {
            boolean isValidIdentityAttr = validateIdentityAttribute(managerCorrelationFilter.getProperty());
            boolean isValidApplicationAttribute = false;
            // A new application has no stored schemas yet, so the attribute is checked against the
            // schemas in the request. A saved application is checked against its stored account
            // schema instead.
            if (Util.isNullOrEmpty(application.getId()))
                isValidApplicationAttribute = validateApplicationAttribute(managerCorrelationFilter.getValue(), schemaDTO);
            else {
                // Only the first account schema is consulted; if none exists the attribute counts
                // as invalid.
                Schema accountSchema = Util.safeStream(application.getSchemas()).filter(schema -> "account".equals(schema.getObjectType())).findFirst().orElse(null);
                if (accountSchema != null) {
                    isValidApplicationAttribute = accountSchema.getAttributes().stream().anyMatch(attr -> attr.getName().equals(managerCorrelationFilter.getValue()));
                }
            }
            // Both checks report independently, so a request can get an identity error and an
            // application error together.
            if (!isValidIdentityAttr) {
                errors.add(new ErrorModel("identityId", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                        new Message(Message.Type.Error, "invalid_identity_attribute")), new Message("correlation").getKey()));
            }
            if (!isValidApplicationAttribute) {
                errors.add(new ErrorModel("application", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                        new Message(Message.Type.Error, "invalid_application_attribute")), new Message("correlation").getKey()));
            }
            // The filter is replaced only when both attributes are valid; otherwise any existing
            // manager correlation filter is kept. Enum valueOf throws IllegalArgumentException for
            // an unknown operation name.
            if (isValidApplicationAttribute && isValidIdentityAttr) {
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
        // A null schema holder, or no account schema containing the attribute, yields false. Every
        // account schema is searched, not just the first.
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
        // The identity attribute list is rebuilt on each call and compared by the string form of
        // each item's value.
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
        // An empty id passes, since a new application has nothing to check yet.
        if (Util.isNotNullOrEmpty(appId)) {

            // Scoped options restrict the lookup to the user's scope, so an application outside it
            // is reported the same way as one that does not exist.
            QueryOptions queryOptions = getScopedQueryOptions(listServiceContext.getLoggedInUser());
            queryOptions.add(Filter.eq("id", appId));
            Application app = applicationDefinitionDAO.getApplication(queryOptions);
            if (app == null) {
                throw new InvalidParameterException(List.of(new ErrorModel("appId", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(
                        new Message("err_object_not_found", Application.class.getSimpleName(), appId)))));
            }
        }
    }
}
