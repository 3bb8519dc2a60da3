/*
 * Builds Lucene documents from async requests of type GenAIEntitlementDescription, adding the
 * managed attribute whose hash equals the request reference and that attribute's application, so
 * results can be filtered and sorted by those columns. Each displayed text column gets a lowercase
 * sortable twin. The index counts as stale when requests, managed attributes or applications
 * changed since the date and count in the static fields, which saveRefreshState fills after a run
 * and which every instance shares. saveResults adds this instance's document count to the task
 * result.
 */
package branobex.fulltext;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.lucene.document.DateTools;
import org.apache.lucene.document.Document;

import branobex.object.Application;
import branobex.object.AsyncRequest;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.object.BranoBexObject;
import branobex.object.TaskResult;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * AsyncRequestIndexer for GenAI Custom AsyncRequests.
 */
public class GAIEDAsyncRequestIndexer extends AbstractIndexer {
    private static final Log log = LogFactory.getLog(GAIEDAsyncRequestIndexer.class);
    /**
     * Total number of documents indexed.
     */
    int total;
    /**
     * Highest object date seen at the last index.
     */
    static Date LastIndexDate;
    /**
     * Number of {@link AsyncRequest} objects scanned at the last index.
     */
    static int LastIndexCount;

    public GAIEDAsyncRequestIndexer() {
    }

    @Override
    public boolean isSearchEnabled() {
        // Search is enabled unconditionally for this index.
        return true;
    }

    @Override
    public void prepare(Builder builder) throws GeneralException {
        super.prepare(builder);
    }

    @Override
    public void addDocuments() throws GeneralException {
        super.addDocuments();
        // The object-class flag is set only after the superclass has added its documents.
        super.setAddObjectClass(true);
    }


    @Override
    public boolean isIndexStale() throws GeneralException {
        // every check runs, no short-circuit
        boolean stale = isIndexStale(AsyncRequest.class, LastIndexDate, LastIndexCount, null);
        // LastIndexDate is static and stays null until saveRefreshState has run once.
        boolean maStale = isIndexStale(ManagedAttribute.class, LastIndexDate);
        boolean appStale = isIndexStale(Application.class, LastIndexDate);

        // A change in any one of the three classes marks the whole index stale.
        return appStale || stale || maStale;
    }

    @Override
    public Class<? extends BranoBexObject> getIndexClass() {
        return AsyncRequest.class;
    }

    @Override
    public Document index(BranoBexObject obj) {
        Document doc = new Document();
        AsyncRequest req = (AsyncRequest) obj;
        // Matching is exact and case-sensitive, and a null type throws NullPointerException in a
        // string switch.
        switch (req.getType()) {
        case "GenAIEntitlementDescription":
            // REQUIRED FIELDS
            addField(doc, "id", req.getId());
            // Objects.equals accepts a null status, so only requests whose status is exactly
            // "failed" skip the result fields.
            if (!Objects.equals("failed", req.getStatus())) {
                addField(doc, "suggestedDescription", req.getResult());
                // used to sort descriptions
                addField(doc, "sortableDescription",
                        Util.isNotNullOrEmpty(req.getResult()) ? req.getResult().toLowerCase() : "", true);
            }
            addField(doc, "status", req.getStatus());
            // used to sort status
            addField(doc, "sortableStatus", req.getStatus().toLowerCase(), true);

            // FILTERS / SORT COLUMNS / CELLS
            Date creationDate = req.getCreated();
            // The creation time is stored as epoch milliseconds for range filters.
            addField(doc, "creationDate", Long.valueOf(creationDate.getTime()));
            // DateTools gives a fixed-width yyyyMMddHHmmssSSS string, so lexical order equals time
            // order.
            addField(doc, "sortableCreationDate", DateTools.dateToString(creationDate, DateTools.Resolution.MILLISECOND), true); // used to sort
                                                                                                                                 // creationDate
            addField(doc, "reference", req.getReference());

            // FILTERS / SORT COLUMNS / CELLS NEEDED FOR UI DISPLAY
            // fetch linked MA
            ManagedAttribute ma = null;
            try {
                // The managed attribute is found by matching its hash against the request
                // reference.
                ma = _builder.getBranoBexContext().getObject(ManagedAttribute.class, new QueryOptions(Filter.eq("hash", req.getReference())));
            } catch (GeneralException e) {
                // On a lookup failure only the message is logged, and the document is still
                // returned without application or display-name fields.
                log.error(e.getMessage());
            }
            if (ma != null) {
                Application app = ma.getApplication();
                if (Objects.nonNull(app)) {
                    addField(doc, "application", app.getName());
                    // used to sort applications
                    addField(doc, "sortableApplication", app.getName().toLowerCase(), true);
                }
                addField(doc, "displayName", ma.getDisplayableName());
                // used to sort targets
                addField(doc, "sortableDisplayName", ma.getDisplayableName().toLowerCase(), true);
            }
            // Only documents of the handled type add to the count that saveResults reports.
            this.total++;
            break;
        default:
            // A null document is returned for every other request type.
            doc = null;
        }
        return doc;
    }

    @Override
    public void saveRefreshState() {
        // These values become the baseline for the next isIndexStale check.
        LastIndexDate = super.getHighestObjectDate();
        LastIndexCount = super.getObjectsScanned();
    }

    @Override
    public void saveResults(TaskResult result) {
        // find prior count
        int prior = result.getInt("GenAIEntitlementDescription");

        // update
        result.setAttribute("GenAIEntitlementDescription", Util.itoa(prior + this.total));
    }
}
