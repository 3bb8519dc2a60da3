package branobex.service.applicationdefinition;

/**
 * The rules an application runs around provisioning: for each, the property of
 * the rule, the rule type it takes and the message key of its label.
 */
public enum ProvisioningRule {

    BEFORE_PROVISIONING_RULE("beforeProvisioningRule", "BeforeProvisioning", "rule_before_provisioning"),
    AFTER_PROVISIONING_RULE("afterProvisioningRule", "AfterProvisioning", "rule_after_provisioning");

    private final String rule;

    private final String ruleType;

    private final String label;

    ProvisioningRule(String rule, String ruleType, String label) {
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
