/*
 * Groups the rules selected for an application into three collections. Each collection is stored
 * as given and returned by its getter. The setters return this for chaining, and any collection
 * not set stays null.
 */
package branobex.service;

import java.util.List;
import java.util.Map;

import branobex.service.applicationdefinition.SelectedRuleDetailsDTO;

/**
 * The rules tab of an application: its aggregation and provisioning rules and the rules of each schema.
 */
public class ApplicationRulesDTO {

    /**
     * Holds SelectedRuleDetailsDTO entries. It is independent of provisioningRules, so the same
     * rule may appear in both lists.
     */
    private List<SelectedRuleDetailsDTO> aggregationRules;

    private List<SelectedRuleDetailsDTO> provisioningRules;

    /**
     * One list per schema under a String key. Map.get returns null for a key that is absent, so
     * readers must handle both a missing key and an empty list.
     */
    private Map<String, List<SelectedRuleDetailsDTO>> schemaRules;

    public ApplicationRulesDTO() {
    }


    public List<SelectedRuleDetailsDTO> getAggregationRules() {
        return aggregationRules;
    }

    public ApplicationRulesDTO setAggregationRules(List<SelectedRuleDetailsDTO> aggregationRules) {
        this.aggregationRules = aggregationRules;
        return this;
    }

    public List<SelectedRuleDetailsDTO> getProvisioningRules() {
        return provisioningRules;
    }

    public ApplicationRulesDTO setProvisioningRules(List<SelectedRuleDetailsDTO> provisioningRules) {
        this.provisioningRules = provisioningRules;
        return this;
    }

    public Map<String, List<SelectedRuleDetailsDTO>> getSchemaRules() {
        return schemaRules;
    }

    public ApplicationRulesDTO setSchemaRules(Map<String, List<SelectedRuleDetailsDTO>> schemaRules) {
        this.schemaRules = schemaRules;
        return this;
    }
}
