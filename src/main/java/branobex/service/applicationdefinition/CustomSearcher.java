package branobex.service.applicationdefinition;

import java.io.IOException;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.TopDocs;

/**
 * Runs a full-text search in its own way, e.g. ordered by the columns a list asks for.
 */
public interface CustomSearcher {

    /**
     * The top luceneLimit hits of query (every document when query is null).
     */
    TopDocs search(IndexSearcher searcher, Query query, int luceneLimit) throws IOException;
}
