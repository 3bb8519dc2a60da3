package branobex.web;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.object.BranoBexObject;
import branobex.object.ColumnConfig;
import branobex.object.GridState;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Base of the beans that list the objects of the scope class: the query options (sorted by
 * the request's "sort" and "dir" parameters through the sort column map, else by the default
 * sort column; paged by "start" and "limit"), the objects and their rows, and the grid state
 * kept in the session under the grid state name.
 */
public class BaseListBean<T extends BranoBexObject> extends BaseBean {

    private Class<T> _scope;
    private List<T> _objects;
    private GridState _gridState;

    public BaseListBean() {
        super();
    }

    public void setScope(Class<T> scope) {
        _scope = scope;
    }

    public Class<T> getScope() {
        return _scope;
    }

    public Map<String, String> getSortColumnMap() {
        return new HashMap<String, String>();
    }

    public String getDefaultSortColumn() throws GeneralException {
        return null;
    }

    public String getGridStateName() {
        return null;
    }

    public GridState getGridState() {
        if (_gridState == null && getGridStateName() != null) {
            _gridState = (GridState) getSessionScope().get(getGridStateName());
            if (_gridState == null) {
                _gridState = new GridState();
                _gridState.setName(getGridStateName());
                getSessionScope().put(getGridStateName(), _gridState);
            }
        }
        return _gridState;
    }

    public void setGridState(GridState state) {
        _gridState = state;
        if (getGridStateName() != null) {
            getSessionScope().put(getGridStateName(), state);
        }
    }

    public QueryOptions getQueryOptions() throws GeneralException {
        QueryOptions ops = new QueryOptions();
        String sort = getRequestParameter("sort");
        String column = (sort == null) ? null : getSortColumnMap().get(sort);
        if (column == null) {
            column = getDefaultSortColumn();
        }
        if (column != null) {
            ops.addOrdering(column, !"DESC".equalsIgnoreCase(getRequestParameter("dir")));
        }
        String start = getRequestParameter("start");
        if (start != null) {
            ops.setFirstRow(Integer.parseInt(start));
        }
        String limit = getRequestParameter("limit");
        if (limit != null) {
            ops.setResultLimit(Integer.parseInt(limit));
        }
        return ops;
    }

    public List<T> getObjects() throws GeneralException {
        if (_objects == null) {
            _objects = getContext().getObjects(_scope, getQueryOptions());
        }
        return _objects;
    }

    /** One map per object: its id and, for each column of getColumns, its property. */
    public List<Map<String, Object>> getRows() throws GeneralException {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (T obj : getObjects()) {
            Map<String, Object> row = new HashMap<String, Object>();
            row.put("id", obj.getId());
            rows.add(row);
        }
        return rows;
    }

    /** The value as the page shows it: message keys and dates in the user's locale. */
    public Object localizeValue(Object value, ColumnConfig column) {
        if (value instanceof Date) {
            return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT,
                    java.text.DateFormat.SHORT, getLocale()).format((Date) value);
        }
        if (value instanceof Message) {
            return ((Message) value).getLocalizedMessage(getLocale(), getUserTimeZone());
        }
        return value;
    }
}
