/*
 * Runs a Lucene search over an index, ordered by the columns named in the stored query options
 * when any of them map to a known sort field. search first turns the options' orderings into sort
 * fields through getSortedFields. It then uses a match-all query when no query is given and caps
 * the hits at the given limit.
 */
package branobex.service.applicationdefinition;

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

public class ApplicationDefinitionSearcherImpl implements CustomSearcher {

    /**
     * Must be set before search is called, because getSortedFields reads its orderings directly.
     */
    private QueryOptions queryOptions;

    public QueryOptions getQueryOptions() {
        return this.queryOptions;
    }

    public void setQueryOptions(QueryOptions queryOptions) {
        this.queryOptions = queryOptions;
    }

    @Override
    public TopDocs search(IndexSearcher searcher, Query query, int luceneLimit) throws IOException {
        // Sort fields are rebuilt on every call, so changing the query options between searches
        // changes the ordering of the next search.
        List<SortField> sortFields = getSortedFields(queryOptions);

        // A null query does not fail; the branch below searches every document instead.
        if (query != null) {
            // An empty sort list leaves Lucene's default relevance order. Otherwise the fields
            // keep the order of the orderings, so the first ordering is the primary sort key and
            // later ones only break ties.
            return sortFields.isEmpty()
                    ? searcher.search(query, luceneLimit)
                    : searcher.search(query, luceneLimit, new Sort(sortFields.stream().toArray(SortField[]::new)));
        }

        return sortFields.isEmpty()
                ? searcher.search(new MatchAllDocsQuery(), luceneLimit)
                : searcher.search(new MatchAllDocsQuery(), luceneLimit, new Sort(sortFields.stream().toArray(SortField[]::new)));
    }

    /**
     * Maps the orderings of the query options to Lucene sort fields; unknown columns are ignored.
     */
    private List<SortField> getSortedFields(QueryOptions ops) {
        List<SortField> fieldList = new ArrayList<>();

        for (QueryOptions.Ordering ordering : ops.getOrderings()) {
            switch (ordering.getColumn()) {
                case "name":
                    // The reverse flag is the negation of ascending; for example, a descending
                    // "name" ordering becomes a parsedName sort with reverse set to true.
                    fieldList.add(new SortField("parsedName", SortField.Type.STRING, !ordering.isAscending()));
                    break;
                case "modified":
                    fieldList.add(new SortField("sortableModifiedDate", SortField.Type.STRING, !ordering.isAscending()));
                    break;
                case "sysDescriptions":
                    fieldList.add(new SortField("sortableDescription", SortField.Type.STRING, !ordering.isAscending()));
                    break;
                case "type":
                    fieldList.add(new SortField("sortableType", SortField.Type.STRING, !ordering.isAscending()));
                    break;
                case "host":
                    fieldList.add(new SortField("sortableHost", SortField.Type.STRING, !ordering.isAscending()));
                    break;
                case "owner":
                    fieldList.add(new SortField("sortableOwnerName", SortField.Type.STRING, !ordering.isAscending()));
                    break;
            }
        }

        return fieldList;
    }
}
