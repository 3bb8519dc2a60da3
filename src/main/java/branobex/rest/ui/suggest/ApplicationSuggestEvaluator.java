package branobex.rest.ui.suggest;

import java.util.Map;

import branobex.object.QueryOptions;

/**
 * This class Evaluate Rule for Application Suggest on the basics of the Context
 *
 */
public interface ApplicationSuggestEvaluator {
    
    /**
     * Validated ContextType. Rule will be fired based on this evaluation. 
     * If it called from different context it will not fired.
     * 
     * @param params - Accept suggest parameter to evaluate on basics of the Context value.
     * @return boolean value
     */
    public boolean isRuleApplicable(Map<String, Object> params);

    /**
     * Modified Query Options.
     *
     * @param params - application suggest parameters
     * @param queryOptions  - queryOptions that are used to query.
     */
    public void executeRule(Map<String, Object> params, QueryOptions queryOptions);
}
