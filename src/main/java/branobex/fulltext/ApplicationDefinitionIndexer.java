package branobex.fulltext;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.lucene.document.DateTools;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.CorruptIndexException;

import branobex.api.Localizer;
import branobex.object.Application;
import branobex.object.Identity;
import branobex.object.BranoBexObject;
import branobex.object.TaskResult;
import branobex.service.applicationdefinition.ApplicationDefinitionUtil;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.util.WebUtil;

/**
 * A class that indexes ApplicationDefinition objects.
 */
public class ApplicationDefinitionIndexer extends AbstractIndexer {

    public static final String AGGREGATION_TYPES = "aggregationTypes";

    public static final String FIELD_TYPE = "type";

    public static final String FIELD_MODIFIED_DATE = "modified";

    public static final String FIELD_HOST = "host";

    public static final String PARSED_NAME = "parsedName";

    public static final String OWNER = "owner";

    public static final String AUTHORITATIVE_APP = "authoritative";

    public static final String SORTABLE_DESCRIPTION = "sortableDescription";

    public static final String SEARCHABLE_DESCRIPTION = "searchableDescription";

    public static final String SORTABLE_MODIFIED_DATE = "sortableModifiedDate";

    public static final String FILTERED_MODIFIED_DATE = "filteredModifiedDate";

    public static final String SORTABLE_FIELD_TYPE = "sortableType";

    public static final String SORTABLE_HOST = "sortableHost";

    public static final String SYS_DESCRIPTIONS = "sysDescriptions";

    public static final String OWNER_NAME = "ownerName";
    
    public static final String SORTABLE_OWNER_NAME = "sortableOwnerName";

    /**
     * Count of the number of indexed objects.
     */
    int _total;

    /**
     * The date of the last application definition indexed. Saved for doing
     * stale checks of the index.
     */
    static Date LastIndexDate;

    /**
     * The number of objects processed last time the Applications were
     * indexed.
     */
    static int LastIndexCount;
        
    /**
     * Constructor.
     */
    public ApplicationDefinitionIndexer() {
        super();
    }

    /**
     * Indicates whether this class supports search or not.
     */
    @Override
    public boolean isSearchEnabled() {
        return true;
    }

    /**
     * Optionally preprocess the environment (e.g. read indexes into memory)
     * for builders that use the indexers in batches.
     */
    @Override
    public void prepare(Builder b)
        throws GeneralException {

        super.prepare(b);
    }

    /**
     * Add the documents to the index.
     */
    @Override
    public void addDocuments()
        throws GeneralException {

        super.addDocuments();
        super.setAddObjectClass(true);
    }

    /**
     * Return true if the index needs processing by comparing the currently
     * registered highest date of the last application processed.
     */
    @Override
    public boolean isIndexStale()
        throws GeneralException {
        return super.isIndexStale(Application.class,
                                  LastIndexDate,
                                  LastIndexCount,
                                  null);
    }

    /**
     * Returns the Class that this indexer indexes.
     */
    @Override
    public Class<? extends BranoBexObject> getIndexClass() {
        return Application.class;
    }

    /**
     * Builds the Lucene Document for this ApplicationDefinition
     *
     * @throws CorruptIndexException
     * @throws IOException
     */
    @Override
    public Document index(BranoBexObject obj) throws GeneralException,
    CorruptIndexException, IOException {

        Document doc = new Document();
        Application td = (Application) obj;
        // index aggregation types
        String aggTypes = td.getAggregationTypes();

        String host = ApplicationDefinitionUtil
                .getHost(td.getAttributes());
        
        Localizer localizer = new Localizer(_builder.getBranoBexContext());
        String appDescr = localizer.getDefaultLocalizedValue(td.getId(), "description");
        // A missing description is indexed as an empty string, so the field is present on every
        // document.
        addField(doc, "description", appDescr != null ? appDescr : "");
        addField(doc, FIELD_HOST, host);
        // Sortable fields are lowercased so sorting ignores case.
        addField(doc, SORTABLE_HOST, host.toLowerCase(), true);
        addField(doc, "id", td.getId());
        addField(doc, "name", td.getName() != null ? td.getName() : "");
        addField(doc, AGGREGATION_TYPES, aggTypes != null ? aggTypes : "");
        addField(doc, FIELD_TYPE, td.getType() != null ? td.getType() : "");

        Date modifiedDate = td.getModified();
        // With no modified date, none of the three date fields are added, so this document has no
        // value to sort or filter on by date.
        if (null != modifiedDate) {
            addModifiedDateInGMT(doc, modifiedDate);
        }

        // A null name becomes an empty string; otherwise the name is trimmed and lowercased for
        // matching and sorting.
        addField(doc, PARSED_NAME,
                td.getName() != null ? td.getName().trim().toLowerCase() : "",
                true);
        addScope(doc, "assignedScope.path", td.getAssignedScope());
        addField(doc, AUTHORITATIVE_APP, td.isAuthoritative());
        addField(doc, SEARCHABLE_DESCRIPTION, appDescr != null
                ? WebUtil.stripHTML(appDescr)
                : "");
        addField(doc, SORTABLE_DESCRIPTION, appDescr != null
                ? WebUtil.stripHTML(appDescr).toLowerCase()
                : "", true);
        addField(doc, SORTABLE_FIELD_TYPE, td.getType() != null
                ? td.getType().toLowerCase()
                : "", true);
        Identity owner = td.getOwner();
        if (null != owner) {
            addField(doc, OWNER_NAME, owner.getDisplayableName());
            addField(doc, SORTABLE_OWNER_NAME, owner.getDisplayableName().toLowerCase(), true);
            // Stored under the field name "owner.id".
            addField(doc, OWNER + ".id", owner.getId());
        }
        // Counts only documents built by this instance; saveResults reports it.
        _total++;
        return doc;
    }

    private void addModifiedDateInGMT(Document doc, Date modifiedDate) {
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state and
        // is not thread-safe. The pattern is a 12-hour clock with an AM/PM marker, so it is for
        // display, not sorting.
        SimpleDateFormat outputDateFormat = new SimpleDateFormat(
                "MM/dd/yyyy hh:mm:ss a");
        // Fixing the zone to GMT keeps the displayed value the same whatever the server's default
        // zone is.
        outputDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        addField(doc, FIELD_MODIFIED_DATE, outputDateFormat.format(
                modifiedDate));
        // Lucene's DateTools writes the date in GMT as a fixed-width digit string down to
        // milliseconds, so sorting those strings as text gives chronological order.
        addField(doc, SORTABLE_MODIFIED_DATE,
                DateTools.dateToString(modifiedDate,
                        DateTools.Resolution.MILLISECOND), true);
        // Epoch milliseconds are stored so range filters can compare dates numerically.
        addField(doc, FILTERED_MODIFIED_DATE, modifiedDate.getTime());
    }

    /**
     * Called by the builder at the end of a refresh of just the
     * ApplicationDefinition objects to save the new refresh state of the
     * index.
     */
    @Override
    public void saveRefreshState() {

        // These fields are static, so every instance shares them, and isIndexStale compares
        // against the values saved by the last refresh.
        LastIndexDate = super.getHighestObjectDate();
        LastIndexCount = super.getObjectsScanned();
    }

    /**
     * Called by the indexer builder to record the results of this index part.
     */
    @Override
    public void saveResults(TaskResult result) {

        String key = "applicationDefinitionIndexed";
        int prev = result.getInt(key);
        // Adds to the count already in the result instead of overwriting it. For example, a prior
        // 10 plus 5 indexed here stores "15".
        result.setAttribute(key, Util.itoa(prev + _total));
    }
}
