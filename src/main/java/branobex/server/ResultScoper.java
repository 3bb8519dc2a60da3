package branobex.server;

import java.util.ArrayList;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.api.ScopeService;
import branobex.object.Capability;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.Scope;
import branobex.tools.GeneralException;

/**
 * Limits a query to the objects a user may see. Without scoping (the system configuration's
 * scopingEnabled) or for a system administrator the query is left as it is. Otherwise it is
 * limited to the objects in the scopes the user controls (matched on the assigned scope's path,
 * which is its name) and to those the query's scope extensions (e.g. its owner scopes) let in; a
 * user who controls no scope and has no extension sees no results at all.
 */
public class ResultScoper {

    private final QueryOptions scopedQueryOptions;

    private final boolean returnAnyResults;

    public ResultScoper(BranoBexContext context, Identity user, QueryOptions queryOptions) throws GeneralException {
        QueryOptions qo = (queryOptions == null) ? new QueryOptions() : queryOptions;
        if (!new ScopeService(context).isScopingEnabled() || !qo.isScopeResults()
                || (user != null && Capability.hasSystemAdministrator(user.getCapabilityManager().getEffectiveCapabilities()))) {
            this.scopedQueryOptions = qo;
            this.returnAnyResults = true;
            return;
        }
        List<Filter> allowed = new ArrayList<>();
        if (user != null && user.getControlledScopes() != null) {
            List<String> paths = new ArrayList<>();
            for (Scope scope : user.getControlledScopes()) {
                paths.add(scope.getName());
            }
            if (!paths.isEmpty()) {
                allowed.add(Filter.in("assignedScope.path", paths));
            }
        }
        allowed.addAll(qo.getScopeExtensions());
        this.returnAnyResults = !allowed.isEmpty();
        QueryOptions scoped = new QueryOptions(qo);
        if (returnAnyResults) {
            scoped.add(allowed.size() == 1 ? allowed.get(0) : Filter.or(allowed));
        }
        this.scopedQueryOptions = scoped;
    }

    /**
     * False when the user may see none of the objects, so no query needs to run.
     */
    public boolean isReturnAnyResults() {
        return returnAnyResults;
    }

    public QueryOptions getScopedQueryOptions() {
        return scopedQueryOptions;
    }
}
