package branobex.service.applicationdefinition;

/**
 * The rules of one schema of an application; the schema's object type gives each its rule type: for each, the property of
 * the rule, the rule type it takes and the message key of its label.
 */
public enum SchemaRule {

    CORRELATION_RULE("correlationRule", null, "rule_correlation"),
    CREATION_RULE("creationRule", null, "rule_creation"),
    CUSTOMIZATION_RULE("customizationRule", "ResourceObjectCustomization", "rule_customization"),
    REFRESH_RULE("refreshRule", null, "rule_refresh");

    private final String rule;

    private final String ruleType;

    private final String label;

    SchemaRule(String rule, String ruleType, String label) {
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
