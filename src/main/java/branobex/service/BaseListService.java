package branobex.service;

import java.util.ArrayList;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.QueryOptions;

/**
 * Base of the services that return pages of a list for a caller. The caller (the list service
 * context) gives the user, the requested page and the search text; the column selector, when
 * there is one, gives the columns the results are projected on.
 *
 * @param <T> the type of the list service context
 */
public class BaseListService<T extends BaseListServiceContext> {

    protected BranoBexContext context;

    protected T listServiceContext;

    protected ListServiceColumnSelector columnSelector;

    public BaseListService(BranoBexContext context, T listServiceContext, ListServiceColumnSelector columnSelector) {
        this.context = context;
        this.listServiceContext = listServiceContext;
        this.columnSelector = columnSelector;
    }

    public BranoBexContext getContext() {
        return context;
    }

    public T getListServiceContext() {
        return listServiceContext;
    }

    public ListServiceColumnSelector getColumnSelector() {
        return columnSelector;
    }

    /**
     * Query options for the page the caller asked for, with the caller's filters.
     */
    protected QueryOptions createQueryOptions() {
        QueryOptions qo = new QueryOptions();
        if (listServiceContext != null) {
            if (listServiceContext.getFilters() != null) {
                for (Filter filter : listServiceContext.getFilters()) {
                    qo.add(filter);
                }
            }
            qo.setFirstRow(Math.max(0, listServiceContext.getStart()));
            if (listServiceContext.getLimit() > 0) {
                qo.setResultLimit(listServiceContext.getLimit());
            }
        }
        return qo;
    }

    /**
     * The requested page of results that were computed in memory as a whole.
     */
    protected <E> List<E> trimAndSortResults(List<E> results) {
        List<E> page = new ArrayList<>();
        if (results == null) {
            return page;
        }
        int start = (listServiceContext == null) ? 0 : Math.max(0, listServiceContext.getStart());
        int limit = (listServiceContext == null) ? 0 : listServiceContext.getLimit();
        int end = (limit > 0) ? Math.min(results.size(), start + limit) : results.size();
        for (int i = start; i < end; i++) {
            page.add(results.get(i));
        }
        return page;
    }
}
