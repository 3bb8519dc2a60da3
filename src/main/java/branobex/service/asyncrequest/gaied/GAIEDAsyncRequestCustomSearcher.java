/*
 * Runs a Lucene search for async requests, with the result order taken from the orderings in a
 * caller-supplied QueryOptions. setQueryOptions must be called before search, because search maps
 * those orderings onto the index's sortable fields; when no ordering maps, it falls back to
 * Lucene's default ordering.
 */
package branobex.service.asyncrequest.gaied;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.TopDocs;

import branobex.object.QueryOptions;
import branobex.service.applicationdefinition.CustomSearcher;

/**
 * Custom searcher for async requests to sort on the modified properties.
 * Does a basic search and overwrites the sort with the orderings of a passed in queryOptions if appropriate.
 */
public class GAIEDAsyncRequestCustomSearcher implements CustomSearcher {

    private QueryOptions queryOptions;

    public QueryOptions getQueryOptions() {
        return this.queryOptions;
    }

    public void setQueryOptions(final QueryOptions queryOptions) {
        this.queryOptions = queryOptions;
    }

    @Override
    public TopDocs search(final IndexSearcher searcher, final Query query, final int luceneLimit) throws IOException {
        // Orderings on unknown columns are dropped, so this list can be empty even when orderings
        // exist.
        final List<SortField> sortFields = this.getSortedFields(this.queryOptions);
        // A null query searches every document.
        final Query targetQuery = (query != null) ? query : new MatchAllDocsQuery();
        // Sort fields keep the orderings' order, so the first is the primary key and later ones
        // only break ties.
        return sortFields.isEmpty() ? searcher.search(targetQuery, luceneLimit) : searcher.search(targetQuery, luceneLimit, new Sort(sortFields.toArray(SortField[]::new)));
    }

    private List<SortField> getSortedFields(final QueryOptions ops) {
        final List<SortField> fieldList = new ArrayList<SortField>();
        for (final QueryOptions.Ordering ordering : ops.getOrderings()) {
            final String sort = ordering.getColumn();
            switch (sort) {
                case "displayName": {
                    // SortField's third argument means reverse, so an ascending ordering gives
                    // false; for example, displayName descending becomes a reversed STRING sort on
                    // sortableDisplayName.
                    fieldList.add(new SortField("sortableDisplayName", SortField.Type.STRING, !ordering.isAscending()));
                    break;
                }
                case "creationDate": {
                    fieldList.add(new SortField("sortableCreationDate", SortField.Type.STRING, !ordering.isAscending()));
                    break;
                }
                case "application": {
                    fieldList.add(new SortField("sortableApplication", SortField.Type.STRING, !ordering.isAscending()));
                    break;
                }
                case "suggestedDescription": {
                    fieldList.add(new SortField("sortableDescription", SortField.Type.STRING, !ordering.isAscending()));
                    break;
                }
                case "status": {
                    fieldList.add(new SortField("sortableStatus", SortField.Type.STRING, !ordering.isAscending()));
                    break;
                }
                // Columns with no sortable field are skipped rather than failing the search.
                default: {
                    continue;
                }
            }
        }
        return fieldList;
    }
}
