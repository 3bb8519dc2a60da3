/*
 * Splits text of every field into lower-cased character n-grams one to three characters long.
 */
package branobex.fulltext;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.LowerCaseFilter;
import org.apache.lucene.analysis.ngram.NGramTokenizer;

/**
 * Our custom analyzer for ngram indexing: lower-cased ngrams of length 1 to 3.
 *
 */
public class NGramAnalyzer extends Analyzer {


    /**
     * Constructor.
     */
    public NGramAnalyzer() {
        super();
    }


    @Override
    protected TokenStreamComponents createComponents(String fieldName) {
        // Emits grams of each length from 1 to 3, so "Ab" yields A, Ab and b.
        NGramTokenizer tokenizer = new NGramTokenizer(1, 3);
        // Lower-casing runs on the grams, so "AB" and "ab" produce identical tokens.
        LowerCaseFilter filter = new LowerCaseFilter(tokenizer);
        return new TokenStreamComponents(tokenizer, filter);
    }
}
