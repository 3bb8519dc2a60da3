package branobex.fulltext;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.store.ByteBuffersDirectory;
import org.apache.lucene.store.Directory;

import branobex.api.BranoBexContext;
import branobex.object.FullTextIndex;
import branobex.tools.GeneralException;

/**
 * Builds the Lucene index a FullTextIndex names. Its indexer is the class
 * branobex.fulltext.&lt;index name&gt;Indexer (e.g. ApplicationDefinitionIndexer for the index
 * "ApplicationDefinition"). The index is kept in memory for the run of the program and is built
 * again whenever its indexer finds it stale, as the indexers keep their refresh state for the run.
 */
public class Builder {

    private static final Log log = LogFactory.getLog(Builder.class);

    private static final String INDEXER_PACKAGE = "branobex.fulltext.";

    private static final Map<String, Directory> DIRECTORIES = new HashMap<>();

    private final BranoBexContext context;

    private final FullTextIndex index;

    private IndexWriter writer;

    public Builder(BranoBexContext context, FullTextIndex index) {
        this.context = context;
        this.index = index;
    }

    public BranoBexContext getBranoBexContext() {
        return context;
    }

    /**
     * The index, built again first when it is missing or stale.
     */
    public Directory refresh() throws GeneralException {
        synchronized (DIRECTORIES) {
            AbstractIndexer indexer = createIndexer();
            indexer.prepare(this);
            Directory directory = DIRECTORIES.get(index.getName());
            if (directory == null || indexer.isIndexStale()) {
                directory = new ByteBuffersDirectory();
                try (IndexWriter w = new IndexWriter(directory, new IndexWriterConfig(new NGramAnalyzer()))) {
                    writer = w;
                    indexer.addDocuments();
                    w.commit();
                } catch (IOException e) {
                    throw new GeneralException(e);
                } finally {
                    writer = null;
                }
                indexer.saveRefreshState();
                DIRECTORIES.put(index.getName(), directory);
                log.info("Full-text index " + index.getName() + " built from " + indexer.getObjectsScanned() + " objects");
            }
            return directory;
        }
    }

    void addDocument(Document doc) throws IOException {
        writer.addDocument(doc);
    }

    private AbstractIndexer createIndexer() throws GeneralException {
        String className = INDEXER_PACKAGE + index.getName() + "Indexer";
        try {
            return (AbstractIndexer) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new GeneralException("No indexer " + className + " for the full-text index " + index.getName(), e);
        }
    }
}
