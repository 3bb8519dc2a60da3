package branobex.service.applicationdefinition;

/**
 * The rules an application runs while aggregating its accounts and groups: for each, the property of
 * the rule, the rule type it takes and the message key of its label.
 */
public enum AggregationRule {

    CORRELATION_RULE("correlationRule", "Correlation", "rule_correlation"),
    CREATION_RULE("creationRule", "IdentityCreation", "rule_creation"),
    MANAGER_CORRELATION_RULE("managerCorrelationRule", "ManagerCorrelation", "rule_manager_correlation"),
    CUSTOMIZATION_RULE("customizationRule", "ResourceObjectCustomization", "rule_customization"),
    MANAGED_ENTITLEMENT_CUSTOMIZATION_RULE("managedAttributeCustomizationRule", "ManagedAttributeCustomization", "rule_managed_entitlement_customization");

    private final String rule;

    private final String ruleType;

    private final String label;

    AggregationRule(String rule, String ruleType, String label) {
        this.rule = rule;
        this.ruleType = ruleType;
        this.label = label;
    }

    public String getRule() {
        return rule;
    }

    public String getRuleType() {
        return ruleType;
    }

    public String getLabel() {
        return label;
    }
}
