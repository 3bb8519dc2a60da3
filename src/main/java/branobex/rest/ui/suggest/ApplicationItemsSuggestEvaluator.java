package branobex.rest.ui.suggest;

import java.util.Map;

import branobex.object.Filter;
import branobex.object.QueryOptions;

/**
 * This rule adds the context filter on the basis of the called method from UI side.
 * aggregationTypes like '*#TYPE#*' => Application should contain application entities of given TYPE.
 */
public class ApplicationItemsSuggestEvaluator implements ApplicationSuggestEvaluator {

    /**
     * Validated ContextType. Rule will be fired based on this evaluation. 
     * If it called from different context it will not fired.
     * 
     * @param params - Accept suggest parameter to evaluate on basics of the Context value.
     * @return boolean value
     */
    @Override public boolean isRuleApplicable(Map<String, Object> params) {
        // This uses the same context as the dependencies rule, so when aggregationType is present
        // both rules add their filters to the same QueryOptions.
        return ("ApplicationDependencies".equals(params.get("context"))
            && params.get("aggregationType") != null) ? true : false;

    }

    /**
     * Modifies Query Options to keep only applications supporting the requested aggregation type.
     *
     * @param params - application suggest parameters
     * @param queryOptions  - queryOptions that are used to query.
     */
    @Override public void executeRule(Map<String, Object> params, QueryOptions queryOptions) {
        // The raw parameter value becomes the like pattern; isRuleApplicable has already ensured
        // it is not null.
        queryOptions.add(Filter.like("aggregationTypes", params.get("aggregationType")));
    }
}
