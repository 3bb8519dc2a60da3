package branobex.fulltext;

import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.LongPoint;
import org.apache.lucene.document.SortedDocValuesField;
import org.apache.lucene.document.StoredField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.util.BytesRef;

import branobex.api.BranoBexContext;
import branobex.object.BranoBexObject;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Scope;
import branobex.object.TaskResult;
import branobex.tools.GeneralException;

/**
 * Base of the classes that put the objects of one class into a full-text index. The Builder
 * prepares the indexer, asks whether its part of the index is stale and, when it is, has it add
 * one document per object.
 *
 * Each string field is stored and indexed as one exact term under its name (for filters), and
 * its text also goes into the catch-all field {@link #FIELD_TEXT}, cut into n-grams by the
 * NGramAnalyzer, which the search terms are matched against. A sortable field also gets sorted
 * doc values under its name.
 */
public abstract class AbstractIndexer {

    private static final Log log = LogFactory.getLog(AbstractIndexer.class);

    /**
     * The catch-all field of the text of every string field of a document.
     */
    public static final String FIELD_TEXT = "_text";

    /**
     * The field naming the class of the indexed object, added when addObjectClass is set.
     */
    public static final String FIELD_OBJECT_CLASS = "objectClass";

    protected Builder _builder;

    private boolean _addObjectClass;

    private Date _highestObjectDate;

    private int _objectsScanned;

    public AbstractIndexer() {
    }

    public abstract boolean isSearchEnabled();

    public abstract boolean isIndexStale() throws GeneralException;

    public abstract Class<? extends BranoBexObject> getIndexClass();

    /**
     * The document of one object; null leaves the object out of the index.
     */
    public abstract Document index(BranoBexObject obj) throws GeneralException, IOException;

    public abstract void saveRefreshState();

    public abstract void saveResults(TaskResult result);

    public void prepare(Builder builder) throws GeneralException {
        _builder = builder;
        _highestObjectDate = null;
        _objectsScanned = 0;
    }

    /**
     * Adds one document for each object of the index class to the builder's index.
     */
    public void addDocuments() throws GeneralException {
        BranoBexContext context = _builder.getBranoBexContext();
        Class<? extends BranoBexObject> cls = getIndexClass();
        Iterator<Object[]> ids = context.search(cls, new QueryOptions(), List.of("id"));
        while (ids.hasNext()) {
            BranoBexObject obj = context.getObjectById(cls, (String) ids.next()[0]);
            if (obj == null) {
                continue;
            }
            _objectsScanned++;
            noteDate(obj.getCreated());
            noteDate(obj.getModified());
            try {
                Document doc = index(obj);
                if (doc != null) {
                    if (_addObjectClass) {
                        doc.add(new StringField(FIELD_OBJECT_CLASS, obj.getClass().getSimpleName(), Field.Store.YES));
                    }
                    _builder.addDocument(doc);
                }
            } catch (IOException e) {
                throw new GeneralException(e);
            }
        }
        log.debug(cls.getSimpleName() + ": " + _objectsScanned + " objects scanned");
    }

    private void noteDate(Date date) {
        if (date != null && (_highestObjectDate == null || date.after(_highestObjectDate))) {
            _highestObjectDate = date;
        }
    }

    public void setAddObjectClass(boolean addObjectClass) {
        _addObjectClass = addObjectClass;
    }

    /**
     * The latest creation or modification date of the objects scanned by the last addDocuments.
     */
    public Date getHighestObjectDate() {
        return _highestObjectDate;
    }

    public int getObjectsScanned() {
        return _objectsScanned;
    }

    /**
     * True when the objects of cls (matching filter, when given) are no longer those indexed at
     * the last refresh: never indexed, another count, or one created or modified since lastDate.
     */
    public boolean isIndexStale(Class<? extends BranoBexObject> cls, Date lastDate, int lastCount, Filter filter)
            throws GeneralException {
        if (lastDate == null) {
            return true;
        }
        BranoBexContext context = _builder.getBranoBexContext();
        QueryOptions qo = new QueryOptions();
        if (filter != null) {
            qo.add(filter);
        }
        if (context.countObjects(cls, qo) != lastCount) {
            return true;
        }
        return isIndexStale(cls, lastDate);
    }

    /**
     * True when an object of cls was created or modified after lastDate (or nothing was indexed).
     */
    public boolean isIndexStale(Class<? extends BranoBexObject> cls, Date lastDate) throws GeneralException {
        if (lastDate == null) {
            return true;
        }
        QueryOptions qo = new QueryOptions(Filter.or(Filter.gt("created", lastDate), Filter.gt("modified", lastDate)));
        return _builder.getBranoBexContext().countObjects(cls, qo) > 0;
    }

    protected void addField(Document doc, String name, String value) {
        addField(doc, name, value, false);
    }

    protected void addField(Document doc, String name, String value, boolean sortable) {
        if (value == null) {
            return;
        }
        doc.add(new StringField(name, value, Field.Store.YES));
        doc.add(new TextField(FIELD_TEXT, value, Field.Store.NO));
        if (sortable) {
            doc.add(new SortedDocValuesField(name, new BytesRef(value)));
        }
    }

    protected void addField(Document doc, String name, long value) {
        doc.add(new StoredField(name, value));
        doc.add(new LongPoint(name, value));
    }

    protected void addField(Document doc, String name, boolean value) {
        doc.add(new StringField(name, String.valueOf(value), Field.Store.YES));
    }

    /**
     * Adds the scope's path (its name) under name; nothing for no scope.
     */
    protected void addScope(Document doc, String name, Scope scope) {
        if (scope != null && scope.getName() != null) {
            doc.add(new StringField(name, scope.getName(), Field.Store.YES));
        }
    }
}
