/*
 * Publishes the stored intercepted delete records of one data extract configuration to a publisher
 * named in the request arguments, and removes each record once it is published. execute keeps the
 * context, request, arguments and a new statistics helper in fields. doInterceptedDelete then
 * opens an access-history context and builds the publisher, and processDeletions walks the record
 * ids. For each delete event it adds the extract and deletion times to the JSON, publishes it,
 * deletes the record and counts it by type. terminate sets a volatile flag that the loop checks
 * before each id, and every lock of the partition result is committed in a finally block.
 */
package branobex.request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.LongNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.DatabaseInstance;
import branobex.api.Publisher;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.dataextract.ObjectSelector;
import branobex.dataextract.PublisherWrapper;
import branobex.dataextract.SenderContext;
import branobex.dataextract.model.ExtractedObject;
import branobex.integration.publishers.PublishersFactory;
import branobex.object.Attributes;
import branobex.object.InterceptedDelete;
import branobex.object.Request;
import branobex.object.TaskResult;
import branobex.service.dataextract.InterceptedDeleteService;
import branobex.task.BaseDataExtractExecutor;
import branobex.task.TaskMonitor;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.JsonParseException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * <p>Request executor that publishes the intercepted deletes of a data extract configuration
 * and removes the ones that were published.</p>
 */
public class InterceptedDeleteRequestExecutor extends AbstractRequestExecutor {

    Log log = LogFactory.getLog(InterceptedDeleteRequestExecutor.class);

    /**
     * Keys under which the found and dispatched counts are stored, as strings, on the partition
     * task result.
     */
    public static final String RET_DELETE_EXTRACTED_OBJECTS = "totalDeletionExtractedObjects";
    public static final String RET_DELETE_EXTRACTED_OBJECTS_DISPATCHED = "totalDeletionExtractedObjectsDispatched";
    public static final String ARG_PARTITION = "partition";
    public static final int PHASE_FINISH = 10;

    /**
     * Set by terminate() to stop the loop over the intercepted deletes.
     */
    volatile boolean _terminate;

    /**
     * Accumulates dispatched counts keyed by the localized outer name, the fixed inner name and
     * the event image type; a new one is made on each execute call.
     */
    private BaseDataExtractExecutor.ExtractedObjectsStatsHelper _deletedObjectsStatsHelper;
    Attributes<String, Object> _args;
    BranoBexContext _context;
    Request _request;
    TaskMonitor _taskMonitor;
    ObjectSelector _objectSelector;
    /**
     * Read from the "extractedObjectDate" argument and written into every published event as
     * "detectedDate" in epoch milliseconds.
     */
    Date _extractDate;
    /**
     * Counts events that produced non-empty JSON, while the dispatched count only includes those
     * that were published and whose record deletion returned true. For example, with 5 ids where
     * one has invalid JSON and one fails to publish, the counts are 4 found and 3 dispatched.
     */
    int _deletionObjectCount;
    int _deletionObjectDispatchedCount;


    public InterceptedDeleteRequestExecutor() {
    }

    @Override
    public void execute(BranoBexContext ctx, Request request, Attributes<String, Object> args)
            throws RequestPermanentException, RequestTemporaryException {

        // The helper methods read these fields instead of taking parameters, so they must be set
        // before doInterceptedDelete runs.
        _taskMonitor = new TaskMonitor(ctx, request);
        _context = ctx;
        _request = request;
        _args = args;
        _deletedObjectsStatsHelper = new BaseDataExtractExecutor.ExtractedObjectsStatsHelper();

        _extractDate = args.getDate("extractedObjectDate");

        try {
            doInterceptedDelete();
        } catch (GeneralException ex) {
            if (log.isErrorEnabled()) {
                log.error("Error encountered while trying to process intercepted deletes : " + request.getName(), ex);
            }
            // Only GeneralExceptions that escape the inner handlers get here, such as a failure
            // creating the access-history context, and they are turned into a permanent request
            // failure.
            throw new RequestPermanentException(ex);
        }
    }

    /**
     * Create the publisher named in the arguments and dispatch the intercepted delete events to it
     *
     * @throws GeneralException if anything goes wrong
     */
    private void doInterceptedDelete() throws GeneralException {

        BranoBexContext ahCtx = null;
        Publisher publisher = null;
        // Passed unchanged to every PublisherWrapper.publish call for this run.
        boolean forcePublishWrapper = _args.getBoolean("forcePublishWrapper");
        try {

            // Released in the finally block on every path, including the early returns below.
            ahCtx = BranoBexFactory.createContext(DatabaseInstance.ACCESS_HISTORY);

            String publisherName = (String) _args.get("publisher");
            String extractYAMLConfigName = (String) _args.get("configuration");

            try {
                // With no publisher name, a warning is recorded and nothing is processed;
                // publisher stays null, so the finally block skips close.
                if (Util.isEmpty(publisherName)) {
                    TaskResult result = _taskMonitor.lockPartitionResult();
                    try {
                        log.error("Publisher name is empty, unable to create Publisher");
                        result.addMessage(Message.warn("task_msg_error_missing_publisher_name"));
                    } finally {
                        _taskMonitor.commitPartitionResult();
                    }
                    return;
                }

                PublishersFactory pf = new PublishersFactory();
                publisher = pf.createPublisher(publisherName, _context);
            } catch (Exception e) {
                TaskResult result = _taskMonitor.lockPartitionResult();
                try {
                    log.error("Error creating Publisher " + publisherName, e);
                    result.addMessage(Message.warn("task_msg_error_publisher_create_failed", publisherName));
                } finally {
                    _taskMonitor.commitPartitionResult();
                }
                return;
            }
            log.debug("trying to processDeletions");
            // Counters are reset here because processDeletions only increments them.
            _deletionObjectCount = 0;
            _deletionObjectDispatchedCount = 0;
            processDeletions(extractYAMLConfigName, publisher, forcePublishWrapper);

        } finally {
            if (publisher != null) {
                try {
                    // Close failures are only logged, so releaseContext still runs.
                    publisher.close();
                } catch (Exception ex) {
                    log.error("Failed to close publisher for data extract delete collection", ex);
                }
            }
            BranoBexFactory.releaseContext(ahCtx);
        }
    }


    /**
     * Publishes the intercepted deletes of the given extract configuration and removes the ones
     * that were published
     *
     * @param publisher - the publisher to send the json formatted object to
     * @throws GeneralException - indicates issue processing found ids
     */
    private void processDeletions(String extractYAMLConfigName, Publisher publisher, boolean forcePublishWrapper) throws GeneralException {
        log.debug("Processing Deletions for this Extract YAMLConfig");
        try {

            Message msg = new Message("task_out_data_extract_deleted_objects_published");
            // The outer statistics key is localized text, so the stored stats keys follow the
            // message locale.
            String outerStatsName = msg.getLocalizedMessage();
            String innerStatsName = "publishedDeletedObject type";

            InterceptedDeleteService inDeleteService = new InterceptedDeleteService(_context);
            //get all the ids from the service
            List<String> idsToProcess = inDeleteService.getIdsByExtractConfig(extractYAMLConfigName);

            // A null or empty id list skips the loop; the count stays 0, so no result attributes
            // are written.
            if (!Util.isEmpty(idsToProcess)) {
                //go get all the objects
                for (String id : idsToProcess) {
                    // Checked before each id: records already published and deleted stay gone,
                    // while the rest remain for a later run.
                    if (isTerminated()) {
                        log.debug("while looping through idsToProcess for intercepted delete, the task has been terminated");
                        break;
                    }

                    String objectJson = null;

                    // A missing record, a null deleted date, invalid JSON or an operation other
                    // than "delete" leaves objectJson null, so the id reaches the error log below
                    // and its record is not deleted.
                    InterceptedDelete objectToDelete = inDeleteService.getInterceptedDelete(id);
                    if (objectToDelete != null) {

                        Date objectDeletedDate = objectToDelete.getObjectDeletedDate();
                        if (objectDeletedDate != null) {

                            String dbJson = objectToDelete.getExtractedObjectJson();
                            JsonNode eoJsonNode = null;
                            try {
                                eoJsonNode = JsonHelper.getJsonNode(dbJson);
                            } catch (JsonParseException e) {
                                log.error("Failed to process intercepted delete for entity with ID '" + id + "'. The JSON is invalid.\n"
                                        + dbJson);
                            }

                            if (eoJsonNode != null) {
                                String operation = JsonHelper.findJsonPropertyAsString(eoJsonNode, "operation");

                                // only do deletes
                                if (ExtractedObject.EventOperation.delete.name().equals(operation)) {

                                    // The Date becomes epoch milliseconds, e.g. a Date 1500 ms
                                    // after the epoch is stored as 1500.
                                    LongNode extractDateNode = LongNode.valueOf(_extractDate.getTime());

                                    // This cast requires the stored JSON to be an object at its
                                    // top level.
                                    ObjectNode eoJsonObject = (ObjectNode) eoJsonNode;
                                    eoJsonObject.set("detectedDate", extractDateNode);

                                    LongNode deletedDateNode = LongNode.valueOf(objectDeletedDate.getTime());
                                    eoJsonObject.set("deletedDate", deletedDateNode);

                                    // The node is serialized again so the published text carries
                                    // the two added date fields.
                                    objectJson = JsonHelper.toJson(eoJsonNode);
                                }
                            }
                        }
                    }

                    // the extract json is looked up but not used
                    if (objectJson == null) {
                        inDeleteService.getObjectExtractJson(id);
                    }

                    log.debug("processing deletion of object: " + objectJson);

                    if (Util.isNotNullOrEmpty(objectJson)) {
                        _deletionObjectCount++;

                        // Read through the JSON pointer before publishing and used only as the
                        // statistics key.
                        String type = JsonHelper.findJsonProperty(objectJson, "/eventImage/imageType");
                        try {
                            // Publish comes before the record delete. If publish throws, the
                            // record is kept and the event counts as found but not dispatched.
                            PublisherWrapper.publish(_context, publisher, forcePublishWrapper, objectJson, SenderContext.POLL);
                            // remove the published intercepted delete
                            boolean deleted = inDeleteService.deleteInterceptedDelete(id);
                            // When the delete returns false the event has already been published
                            // but is not counted as dispatched or added to the statistics.
                            if (deleted) {
                                _deletionObjectDispatchedCount++;

                                //increment stats
                                _deletedObjectsStatsHelper.incrementStatistics(outerStatsName, innerStatsName, type);
                            }
                        } catch (Exception ex) {
                            log.error("Failed to process deleted object", ex);
                        }
                    } else {
                        log.error("objectJson is null or empty, no message will be dispatched for id: " + id);
                    }
                }
            } else {
                log.debug("No deletion objects exist for this Extract YAMLConfig, done processing deletions");
            }

            // don't record task results if we didn't find any deleted objects
            if (_deletionObjectCount > 0) {
                // Lock and commit are paired with finally so the partition result is committed
                // even if setting an attribute fails.
                TaskResult result = _taskMonitor.lockPartitionResult();
                try {
                    log.debug("setting number of deletion objects found to: " + _deletionObjectCount);
                    result.setAttribute(RET_DELETE_EXTRACTED_OBJECTS, Util.itoa(_deletionObjectCount));
                    log.debug("setting number of deletion object messages dispatched to: " + _deletionObjectDispatchedCount);
                    result.setAttribute(RET_DELETE_EXTRACTED_OBJECTS_DISPATCHED, Util.itoa(_deletionObjectDispatchedCount));

                    log.debug("setting statistics for deletion objects dispatched");
                    result.setAttribute("extractDetails", _deletedObjectsStatsHelper.getStats());
                } finally {
                    _taskMonitor.commitPartitionResult();
                }
            }

        } catch (GeneralException ex) {
            // A GeneralException thrown inside the loop skips the count attributes above, so only
            // this warning is recorded for the run.
            TaskResult result = _taskMonitor.lockPartitionResult();
            try {
                log.error("Failed to process deletions for this task.", ex);
                result.addMessage(Message.warn("task_msg_warn_data_extract_processing_deletions_failed"));
            } finally {
                _taskMonitor.commitPartitionResult();
            }
        }
    }

    @Override
    public boolean terminate() {
        // This reads _request, which is only assigned by execute.
        log.debug("Terminate in request " + _request.getName());
        // The flag is volatile, so the thread running the loop sees this write at its next
        // isTerminated check.
        _terminate = true;
        return true;
    }

    public boolean isTerminated() {
        return _terminate;
    }

}
