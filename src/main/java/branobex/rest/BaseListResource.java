package branobex.rest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.QueryParam;

import branobex.api.BranoBexContext;
import branobex.object.BranoBexObject;
import branobex.object.ColumnConfig;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.UIConfig;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * Base of the resources that return pages of a list. The page and the search text come from the
 * query parameters start, limit and query; a sub-resource takes them from its parent.
 */
public class BaseListResource extends BaseResource {

    private static final String PARAM_QUERY = "query";
    private static final String PARAM_START = "start";
    private static final String PARAM_LIMIT = "limit";
    private static final String PARAM_SORT = "sort";

    @QueryParam(PARAM_QUERY)
    protected String query;

    @QueryParam(PARAM_START)
    protected int start;

    @QueryParam(PARAM_LIMIT)
    protected int limit;

    /**
     * Filters the caller set on the list, applied to every query of its page.
     */
    protected List<Filter> filters = new ArrayList<>();

    @QueryParam(PARAM_SORT)
    protected String sortBy;

    public BaseListResource() {
    }

    public BaseListResource(BaseResource parent) {
        super(parent);
        if (parent instanceof BaseListResource) {
            BaseListResource listParent = (BaseListResource) parent;
            this.query = listParent.query;
            this.start = listParent.start;
            this.limit = listParent.limit;
            this.filters = new ArrayList<>(listParent.filters);
            this.sortBy = listParent.sortBy;
        }
    }

    /**
     * The context of the request; a failure to open one is an IllegalStateException, so list
     * services can take the context of their caller.
     */
    @Override
    public BranoBexContext getContext() {
        try {
            return super.getContext();
        } catch (GeneralException e) {
            throw new IllegalStateException("Unable to open the context of the request", e);
        }
    }

    public String getQuery() {
        return query;
    }

    public int getStart() {
        return start;
    }

    public int getLimit() {
        return limit;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = (filters == null) ? new ArrayList<>() : new ArrayList<>(filters);
    }

    /**
     * The UIConfig key of the columns of this list; null when the resource names none.
     */
    protected String getColumnKey() {
        return null;
    }

    /**
     * Query options for the requested page.
     */
    protected QueryOptions getQueryOptions() {
        QueryOptions qo = new QueryOptions();
        for (Filter filter : filters) {
            qo.add(filter);
        }
        qo.setFirstRow(start);
        if (limit > 0) {
            qo.setResultLimit(limit);
        }
        return qo;
    }

    /**
     * Query options for the requested page of a list shown with the columns configured in the
     * UIConfig under columnsKey.
     */
    protected QueryOptions getQueryOptions(String columnsKey) throws GeneralException {
        getColumns(columnsKey);
        return getQueryOptions();
    }

    /**
     * The orderings the sort parameter asks for: a JSON list of {"property": ..., "direction":
     * "ASC" or "DESC"}; none when it is absent.
     */
    protected List<QueryOptions.Ordering> parseSorters() throws GeneralException {
        List<QueryOptions.Ordering> orderings = new ArrayList<>();
        if (sortBy != null && !sortBy.trim().isEmpty()) {
            for (Map<String, String> sorter : JsonHelper.listOfMapsFromJson(String.class, String.class, sortBy)) {
                orderings.add(new QueryOptions.Ordering(sorter.get("property"), !"DESC".equalsIgnoreCase(sorter.get("direction"))));
            }
        }
        return orderings;
    }

    /**
     * The query parameters other than query, start and limit, first value of each.
     */
    public Map<String, String> getOtherQueryParams() {
        Map<String, String> params = new HashMap<>();
        uriInfo.getQueryParameters().forEach((name, values) -> {
            if (!PARAM_QUERY.equals(name) && !PARAM_START.equals(name) && !PARAM_LIMIT.equals(name) && !PARAM_SORT.equals(name)
                    && !values.isEmpty()) {
                params.put(name, values.get(0));
            }
        });
        return params;
    }

    /**
     * How many objects match the options, whatever the page.
     */
    protected <T extends BranoBexObject> int countResults(Class<T> cls, QueryOptions qo) throws GeneralException {
        QueryOptions countOptions = new QueryOptions(qo);
        countOptions.setFirstRow(0);
        countOptions.setResultLimit(0);
        return getContext().countObjects(cls, countOptions);
    }

    /**
     * One row per matching object: the properties of the configured columns, keyed by each
     * column's dataIndex (its property when it has none).
     */
    protected <T extends BranoBexObject> List<Map<String, Object>> getResults(String columnsKey, Class<T> cls, QueryOptions qo)
            throws GeneralException {
        List<String> properties = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (ColumnConfig column : getColumns(columnsKey)) {
            if (column.getProperty() != null) {
                properties.add(column.getProperty());
                keys.add((column.getDataIndex() != null) ? column.getDataIndex() : column.getProperty());
            }
        }
        List<Map<String, Object>> results = new ArrayList<>();
        if (properties.isEmpty()) {
            return results;
        }
        Iterator<Object[]> rows = getContext().search(cls, qo, properties);
        while (rows.hasNext()) {
            Object[] row = rows.next();
            Map<String, Object> result = new LinkedHashMap<>();
            for (int i = 0; i < keys.size(); i++) {
                result.put(keys.get(i), row[i]);
            }
            results.add(result);
        }
        return results;
    }

    @SuppressWarnings("unchecked")
    private List<ColumnConfig> getColumns(String columnsKey) throws GeneralException {
        UIConfig uiConfig = getContext().getObjectByName(UIConfig.class, UIConfig.OBJ_NAME);
        Object columns = (uiConfig == null) ? null : uiConfig.getObject(columnsKey);
        if (!(columns instanceof List)) {
            throw new GeneralException("No columns configured in the UIConfig under " + columnsKey);
        }
        return (List<ColumnConfig>) columns;
    }
}
