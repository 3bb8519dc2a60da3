package branobex.service.asyncrequest;

import branobex.object.QueryOptions;

/**
 * The arguments of a listing of async requests: the page and order (query options), the search
 * text, and the UIConfig key of the list's columns.
 */
public class BaseFetchAsyncRequestArgs extends BaseAsyncRequestArgs {

    private final String tableColumnKey;

    private QueryOptions queryOptions;

    private String query;

    public BaseFetchAsyncRequestArgs(String tableColumnKey) {
        this.tableColumnKey = tableColumnKey;
    }

    public String getTableColumnKey() {
        return tableColumnKey;
    }

    public QueryOptions getQueryOptions() {
        return queryOptions;
    }

    public void setQueryOptions(QueryOptions queryOptions) {
        this.queryOptions = queryOptions;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
