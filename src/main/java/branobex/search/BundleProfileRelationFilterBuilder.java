package branobex.search;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.tools.Util;

/**
 * Query conditions on BundleProfileRelation rows.
 */
public class BundleProfileRelationFilterBuilder {

    private BundleProfileRelationFilterBuilder() {
    }

    /**
     * Adds the condition selecting the relation rows of one role, optionally
     * only those on one application, ordered by role when ordered is set.
     */
    public static void setBundleProfileRelationStepSubQuery(String bundleId, String applicationId,
            QueryOptions qo, boolean ordered) {
        List<Filter> filters = new ArrayList<>();
        filters.add(Filter.eq("bundleId", bundleId));
        if (applicationId != null)
            filters.add(Filter.eq("applicationId", applicationId));
        qo.add(filters.size() == 1 ? filters.get(0) : Filter.and(filters));
        if (ordered)
            qo.addOrdering("bundleId", true);
    }

    /**
     * Adds the condition selecting the relation rows of the given roles,
     * optionally only those on the given applications, ordered by the given
     * property.
     */
    public static void setBundleProfileRelationQuery(QueryOptions qo, Collection<String> bundleIds,
            Collection<String> applicationIds, String orderBy) {
        qo.add(Filter.in("bundleId", bundleIds));
        if (!Util.isEmpty(applicationIds))
            qo.add(Filter.in("applicationId", applicationIds));
        if (orderBy != null)
            qo.addOrdering(orderBy, true);
    }
}
