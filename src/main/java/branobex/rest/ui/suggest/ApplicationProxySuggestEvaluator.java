package branobex.rest.ui.suggest;

import java.util.Map;

import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.QueryOptions;

/**
 * This rule adds the context filter on the basis of the called method from UI side.
 * featuresString like '*#PROXY#*' => Application contains the 'PROXY' features in it.
 */
public class ApplicationProxySuggestEvaluator implements ApplicationSuggestEvaluator {

    /**
     * Validated ContextType. Rule will be fired based on this evaluation. 
     * If it called from different context it will not fired.
     * 
     * @param params - Accept suggest parameter to evaluate on basics of the Context value.
     * @return boolean value
     */
    @Override public boolean isRuleApplicable(Map<String, Object> params) {
        // Its context is "ProxyApplication", unlike the "ApplicationDependencies" rules, so this
        // rule never fires together with them.
        return "ProxyApplication".equals(params.get("context"));
    }

    /**
     * Modifies Query Options to keep only applications with the 'PROXY' feature.
     *
     * @param params - application suggest parameters
     * @param queryOptions  - queryOptions that are used to query.
     */
    @Override public void executeRule(Map<String, Object> params, QueryOptions queryOptions) {

        //only those application which contains 'PROXY' features
        queryOptions.add(Filter.like("featuresString", Application.Feature.PROXY.toString()));
    }
}
