package branobex.rest.ui.suggest;

import java.util.List;
import java.util.Map;

import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.tools.Util;

/**
 * This rule excludes the selected application.
 * It also adds the context filter on the basis of the called method from UI side.
 * noAggregation = false => Application shouldn't be aggregation container application
 * syncProvisioning = true => Application shouldn't be disabled for provisioning
 */
public class ApplicationDependenciesSuggestEvaluator implements ApplicationSuggestEvaluator{

    /*Parameters to pass from UI if any*/
    Object[] objects;

    /**
     * Constructor
     * @param objects - parameter to pass from UI side for particular rule
     */
    public ApplicationDependenciesSuggestEvaluator(Object[] objects){
        this.objects=objects;
    }

    /**
     * Validated ContextType. Rule will be fired based on this evaluation. 
     * If it called from different context it will not fired.
     * 
     * @param params - Accept suggest parameter to evaluate on basics of the Context value.
     * @return boolean value
     */
    @Override public boolean isRuleApplicable(Map<String, Object> params) {
        // Putting the constant first makes a missing "context" key return false instead of
        // throwing.
        return "ApplicationDependencies".equals(params.get("context"));
    }

    /**
     * Modifies Query Options to keep only non-aggregating applications with sync provisioning
     * and to exclude the current application.
     *
     * @param params - application suggest parameters
     * @param queryOptions - queryOptions that are used to query.
     */
    @Override public void executeRule(Map<String, Object> params, QueryOptions queryOptions) {

        //Get only the applications which are not the aggregation containers and sync provisioning true
        List<Filter> applicationValidationFilters = List.of(Filter.eq("noAggregation", false),
                Filter.eq("syncProvisioning", true));

        // Both conditions are joined with AND, so an application must meet both to be suggested.
        queryOptions.add(Filter.and(applicationValidationFilters));

        /*Exclude Current Application from list*/
        if(!Util.isEmpty(objects) && objects[0] instanceof String){
            // Only the first element is read, and only if it is a String. It is turned into a list
            // of ids, and every id in it is excluded. An empty array, or a first element that is
            // not a String, adds no exclusion.
            queryOptions.add(Filter.not(Filter.in("id", Util.stringToList((String) objects[0]))));
        }
    }
}
