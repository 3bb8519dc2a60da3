package branobex.object;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What a search asks for besides its class: the filters (all must match),
 * the ordering, paging, distinct rows, case folding, and the scoping of
 * results to what a user may see.
 */
public class QueryOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * One sort column.
     */
    public static class Ordering implements Serializable {

        private static final long serialVersionUID = 1L;

        String _column;
        boolean _ascending;
        boolean _ignoreCase;

        public Ordering(String column, boolean ascending) {
            _column = column;
            _ascending = ascending;
        }

        public String getColumn() {
            return _column;
        }

        public boolean isAscending() {
            return _ascending;
        }

        public boolean isIgnoreCase() {
            return _ignoreCase;
        }

        @Override
        public String toString() {
            return _column + (_ascending ? " asc" : " desc");
        }
    }

    List<Filter> _filters = new ArrayList<>();
    List<Ordering> _orderings = new ArrayList<>();
    int _resultLimit;
    int _firstRow;
    boolean _distinct;
    boolean _ignoreCase;
    boolean _scopeResults;
    List<Filter> _scopeExtensions = new ArrayList<>();
    List<Identity> _ownerScopes = new ArrayList<>();

    public QueryOptions() {
    }

    public QueryOptions(Filter... filters) {
        _filters.addAll(Arrays.asList(filters));
    }

    /**
     * Copy of other; the lists are copied, not shared.
     */
    public QueryOptions(QueryOptions other) {
        _filters.addAll(other._filters);
        _orderings.addAll(other._orderings);
        _resultLimit = other._resultLimit;
        _firstRow = other._firstRow;
        _distinct = other._distinct;
        _ignoreCase = other._ignoreCase;
        _scopeResults = other._scopeResults;
        _scopeExtensions.addAll(other._scopeExtensions);
        _ownerScopes.addAll(other._ownerScopes);
    }

    public QueryOptions add(Filter... filters) {
        for (Filter f : filters) {
            if (f != null) {
                _filters.add(f);
            }
        }
        return this;
    }

    public QueryOptions addFilter(Filter filter) {
        return add(filter);
    }

    public List<Filter> getFilters() {
        return _filters;
    }

    public void setFilters(List<Filter> filters) {
        _filters = (filters == null) ? new ArrayList<>() : new ArrayList<>(filters);
    }

    public List<Ordering> getOrderings() {
        return _orderings;
    }

    public void setOrderings(List<Ordering> orderings) {
        _orderings = (orderings == null) ? new ArrayList<>() : new ArrayList<>(orderings);
    }

    public QueryOptions addOrdering(String column, boolean ascending) {
        _orderings.add(new Ordering(column, ascending));
        return this;
    }

    /**
     * Sorts ascending on the one column, replacing any other ordering.
     */
    public void setOrderBy(String column) {
        _orderings.clear();
        if (column != null) {
            _orderings.add(new Ordering(column, true));
        }
    }

    /** At most this many rows; 0 means no limit. */
    public int getResultLimit() {
        return _resultLimit;
    }

    public void setResultLimit(int limit) {
        _resultLimit = limit;
    }

    public int getFirstRow() {
        return _firstRow;
    }

    public void setFirstRow(int firstRow) {
        _firstRow = firstRow;
    }

    public boolean isDistinct() {
        return _distinct;
    }

    public void setDistinct(boolean distinct) {
        _distinct = distinct;
    }

    public boolean isIgnoreCase() {
        return _ignoreCase;
    }

    public void setIgnoreCase(boolean ignoreCase) {
        _ignoreCase = ignoreCase;
    }

    /** Whether results are limited to what the searching user may see. */
    public boolean isScopeResults() {
        return _scopeResults;
    }

    public void setScopeResults(boolean scopeResults) {
        _scopeResults = scopeResults;
    }

    /**
     * Objects matching the filter are in scope as well as those the scoping
     * lets through.
     */
    public void extendScope(Filter filter) {
        if (filter != null) {
            _scopeExtensions.add(filter);
        }
    }

    public List<Filter> getScopeExtensions() {
        return _scopeExtensions;
    }

    /**
     * Objects owned by the identity are in scope.
     */
    public void addOwnerScope(Identity owner) {
        if (owner != null) {
            _ownerScopes.add(owner);
            extendScope(Filter.eq("owner.id", owner.getId()));
        }
    }

    /**
     * Like addOwnerScope, for the full-text index, where the owner is held in
     * the "owner" field as the owner's id.
     */
    public void addOwnerScopeForLucene(Identity owner) {
        if (owner != null) {
            _ownerScopes.add(owner);
            extendScope(Filter.eq("owner", owner.getId()));
        }
    }

    public List<Identity> getOwnerScopes() {
        return _ownerScopes;
    }

    @Override
    public String toString() {
        return "QueryOptions[filters=" + _filters + ", orderings=" + _orderings
            + ", firstRow=" + _firstRow + ", resultLimit=" + _resultLimit + "]";
    }
}
