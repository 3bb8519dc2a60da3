/*
 * Opens a reader on the index directory that a Builder refreshes, turns the search terms and the
 * query-option filters into one Lucene boolean query, and runs it either directly or through a
 * supplied CustomSearcher. Enough hits are fetched to reach the first row plus the limit, the rows
 * before the first row are skipped, and each remaining document becomes a map of its stored
 * fields. Terms become conjunctions of 3-character grams of the lowercased text, and filters
 * become term, wildcard, prefix or long-range queries, with composite filters nested as boolean
 * queries.
 */
package branobex.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.LongPoint;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexableField;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.PrefixQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.search.WildcardQuery;

import branobex.fulltext.AbstractIndexer;
import branobex.fulltext.Builder;
import branobex.object.Filter;
import branobex.object.FullTextIndex;
import branobex.object.QueryOptions;
import branobex.service.applicationdefinition.CustomSearcher;
import branobex.tools.GeneralException;

/**
 * Searches a full-text index: the documents whose text holds every search term (matched on the
 * n-grams of the indexed text, in any case) and that pass the filters of the query options,
 * paged by the query options' first row and result limit.
 */
public class FullTextifier {

    /**
     * Gram length; a term no longer than this is matched as one whole token.
     */
    private static final int NGRAM = 3;

    /**
     * A page of hits: each row maps the stored fields of a document to their values; totalRows
     * counts every hit.
     */
    public static class SearchResult {
        public List<Map<String, Object>> rows = new ArrayList<>();
        /**
         * Counts every match of the query, not only the rows returned, so pages can be numbered.
         */
        public int totalRows;
    }

    private final BranoBexContext context;

    private final FullTextIndex index;

    public FullTextifier(BranoBexContext context, FullTextIndex index) {
        this.context = context;
        this.index = index;
    }

    public SearchResult search(List<String> terms, QueryOptions qo) throws GeneralException {
        return search(terms, qo, null);
    }

    public SearchResult search(List<String> terms, QueryOptions qo, CustomSearcher searcher) throws GeneralException {
        if (qo == null) {
            qo = new QueryOptions();
        }
        SearchResult result = new SearchResult();
        // The reader is opened afresh on each search and closed when it ends, so every call sees
        // the directory that the Builder's refresh returns at that time.
        try (DirectoryReader reader = DirectoryReader.open(new Builder(context, index).refresh())) {
            IndexSearcher indexSearcher = new IndexSearcher(reader);
            Query query = buildQuery(terms, qo);
            int first = Math.max(0, qo.getFirstRow());
            // Enough hits are fetched to cover the skipped rows too: first row 20 and limit 10
            // fetch 30 and keep rows 20 to 29. With no limit, every document in the index may be
            // returned, and the count is at least one so the search asks for a positive number.
            int limit = (qo.getResultLimit() > 0) ? first + qo.getResultLimit() : Math.max(1, reader.maxDoc());
            // A null query (no terms and no filters) matches every document on the direct path,
            // but is handed unchanged to a custom searcher.
            TopDocs hits = (searcher != null)
                    ? searcher.search(indexSearcher, query, limit)
                    : indexSearcher.search((query != null) ? query : new MatchAllDocsQuery(), limit);
            // The total uses the built query even when a custom searcher picked the hits.
            result.totalRows = indexSearcher.count((query != null) ? query : new MatchAllDocsQuery());
            ScoreDoc[] docs = hits.scoreDocs;
            // A first row past the end of the hits yields an empty page.
            for (int i = first; i < docs.length; i++) {
                result.rows.add(toRow(indexSearcher.doc(docs[i].doc)));
            }
        } catch (IOException e) {
            throw new GeneralException(e);
        }
        return result;
    }

    private static Map<String, Object> toRow(Document doc) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (IndexableField field : doc.getFields()) {
            Object value = (field.numericValue() != null) ? field.numericValue() : field.stringValue();
            // A field stored more than once keeps its first value; numeric fields give their
            // number, the others their text.
            row.putIfAbsent(field.name(), value);
        }
        return row;
    }

    /**
     * The query of the terms and filters; null when there are neither.
     */
    private static Query buildQuery(List<String> terms, QueryOptions qo) throws GeneralException {
        BooleanQuery.Builder all = new BooleanQuery.Builder();
        boolean any = false;
        if (terms != null) {
            for (String term : terms) {
                Query q = termQuery(term);
                if (q != null) {
                    all.add(q, BooleanClause.Occur.MUST);
                    any = true;
                }
            }
        }
        // Each filter is one more required clause, so filters narrow the term matches and never
        // widen them.
        for (Filter filter : qo.getFilters()) {
            all.add(filterQuery(filter), BooleanClause.Occur.MUST);
            any = true;
        }
        return any ? all.build() : null;
    }

    /**
     * Every n-gram of the term must be in the text; null for an empty term.
     */
    private static Query termQuery(String term) {
        String text = (term == null) ? "" : term.trim().toLowerCase();
        if (text.isEmpty()) {
            return null;
        }
        // A term of one to three characters, after trimming and lowercasing, must equal one
        // indexed token.
        if (text.length() <= NGRAM) {
            return new TermQuery(new Term(AbstractIndexer.FIELD_TEXT, text));
        }
        BooleanQuery.Builder grams = new BooleanQuery.Builder();
        // A term of length n gives n-2 grams, all required: "abcde" needs "abc", "bcd" and "cde".
        // Their positions are not checked, so text that holds the grams apart also matches.
        for (int i = 0; i + NGRAM <= text.length(); i++) {
            grams.add(new TermQuery(new Term(AbstractIndexer.FIELD_TEXT, text.substring(i, i + NGRAM))), BooleanClause.Occur.MUST);
        }
        return grams.build();
    }

    private static Query filterQuery(Filter filter) throws GeneralException {
        if (filter instanceof Filter.CompositeFilter) {
            Filter.CompositeFilter composite = (Filter.CompositeFilter) filter;
            BooleanQuery.Builder b = new BooleanQuery.Builder();
            // NOT keeps every document and then excludes each matching child, since a Lucene query
            // made only of excluding clauses matches nothing.
            if (composite.getOperation() == Filter.BooleanOperation.NOT) {
                b.add(new MatchAllDocsQuery(), BooleanClause.Occur.MUST);
            }
            for (Filter child : composite.getChildren()) {
                switch (composite.getOperation()) {
                    case AND:
                        b.add(filterQuery(child), BooleanClause.Occur.MUST);
                        break;
                    // With OR every child is optional, and a boolean query made only of optional
                    // clauses needs at least one of them to match.
                    case OR:
                        b.add(filterQuery(child), BooleanClause.Occur.SHOULD);
                        break;
                    default:
                        b.add(filterQuery(child), BooleanClause.Occur.MUST_NOT);
                }
            }
            return b.build();
        }
        Filter.LeafFilter leaf = (Filter.LeafFilter) filter;
        String property = leaf.getProperty();
        Object value = leaf.getValue();
        switch (leaf.getOperation()) {
            case EQ:
                // Values are compared by their string form against the field's indexed token; no
                // lowercasing is done here.
                return new TermQuery(new Term(property, String.valueOf(value)));
            case NE:
                return new BooleanQuery.Builder()
                        .add(new MatchAllDocsQuery(), BooleanClause.Occur.MUST)
                        .add(new TermQuery(new Term(property, String.valueOf(value))), BooleanClause.Occur.MUST_NOT)
                        .build();
            case IN:
                BooleanQuery.Builder in = new BooleanQuery.Builder();
                // The value must be a Collection; an empty one yields a query with no clauses,
                // which matches nothing.
                for (Object v : (Collection<?>) value) {
                    in.add(new TermQuery(new Term(property, String.valueOf(v))), BooleanClause.Occur.SHOULD);
                }
                return in.build();
            case LIKE:
                String s = String.valueOf(value);
                switch (leaf.getMatchMode()) {
                    case START:
                        return new PrefixQuery(new Term(property, s));
                    case END:
                        return new WildcardQuery(new Term(property, "*" + s));
                    case ANYWHERE:
                        return new WildcardQuery(new Term(property, "*" + s + "*"));
                    default:
                        return new TermQuery(new Term(property, s));
                }
            // Point ranges include both ends, so LT 10 searches up to 9 and GT 10 searches from
            // 11; dates compare as epoch milliseconds.
            case LT:
                return LongPoint.newRangeQuery(property, Long.MIN_VALUE, toLong(value) - 1);
            case LE:
                return LongPoint.newRangeQuery(property, Long.MIN_VALUE, toLong(value));
            case GT:
                return LongPoint.newRangeQuery(property, toLong(value) + 1, Long.MAX_VALUE);
            case GE:
                return LongPoint.newRangeQuery(property, toLong(value), Long.MAX_VALUE);
            default:
                throw new GeneralException("Full-text search can not filter with " + leaf.getOperation() + " on " + property);
        }
    }

    private static long toLong(Object value) throws GeneralException {
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        throw new GeneralException("Not a number or date: " + value);
    }
}
