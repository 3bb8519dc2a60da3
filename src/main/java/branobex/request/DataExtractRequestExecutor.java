/*
 * Runs one data extract request in two phases chosen by the request's phase number. The partition
 * phase rebuilds the saved request state, reads each object named in the state's extract map,
 * turns it into an extracted object, publishes its JSON and records counts and failures. The
 * finish phase merges the partition results, checks failure limits, stores the combined failure
 * list and then advances or just unlocks the named timestamp. Results are always locked through
 * the TaskMonitor and committed in a finally block. saveState writes the remaining map and the
 * counters so a later run can resume. terminate sets a flag that the loops check between steps.
 */
package branobex.request;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.DatabaseInstance;
import branobex.api.ObjectUtil;
import branobex.api.Publisher;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.dataextract.DataExtractMap;
import branobex.dataextract.FailedObjectList;
import branobex.dataextract.ObjectSelection;
import branobex.dataextract.ObjectSelectionSet;
import branobex.dataextract.ObjectSelector;
import branobex.dataextract.PublisherWrapper;
import branobex.dataextract.SenderContext;
import branobex.dataextract.model.ExtractedObject;
import branobex.dataextract.model.builders.ExtractedObjectBuilder;
import branobex.dataextract.model.builders.ImageValueObjectBuilder;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.integration.publishers.PublishersFactory;
import branobex.object.Attributes;
import branobex.object.NamedTimestamp;
import branobex.object.Partition;
import branobex.object.Request;
import branobex.object.RequestState;
import branobex.object.BranoBexObject;
import branobex.object.TaskResult;
import branobex.task.BaseDataExtractExecutor;
import branobex.task.TaskMonitor;
import branobex.tools.Compressor;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Message;
import branobex.tools.Util;

public class DataExtractRequestExecutor extends AbstractRequestExecutor {

    /**
     * One logger shared by all instances; several debug messages are guarded by isDebugEnabled so
     * their strings are only built when needed.
     */
    private static Log log = LogFactory.getLog(DataExtractRequestExecutor.class);

    /**
     * Written by terminate() and read by isTerminated(); volatile so a flag set on another thread
     * is seen by the processing loop without locking.
     */
    volatile boolean _terminate;

    /**
     * Argument key for the date set as each extracted object's detected date; in the finish phase
     * the request value under this key is what a named timestamp is advanced to.
     */
    public static final String ARG_EXTRACTED_OBJECT_DATE = "extractedObjectDate";
    public static final String EXTRACT_YAML_CONFIG_NAME = "extractYAMLConfigName";
    /**
     * Request key holding the task definition name, which doFinish passes to
     * DataExtractRequestBuilder to find and lock the named timestamp that stores the failure list.
     */
    public static final String ARG_TASK_DEF_NAME = "taskDefinitionName";
    /**
     * The requests partition.
     */
    public static final String ARG_PARTITION = "partition";
    /**
     * Request phase where the partitions execute.
     */
    public static final int PHASE_PARTITION_EXECUTION = 5;
    /**
     * Request phase where the requests gather and wrap up.
     */
    public static final int PHASE_FINISH = 10;

    /**
     * store the extractMap binding in the RequestState
     */
    public static final String STATE_ARG_COMPRESSED_EXTRACT_MAP = "compressedExtractMap";



    public static final String STATE_ARG_COMPRESSED_FAILURE_LIST = "compressedFailureList";

    /**
     * saveState stores the original modified object count under this key; with the reattempt count
     * it forms the total that progress messages count against.
     */
    public static final String STATE_ORIG_MODIFIED_OBJECT_COUNT = "originalModifiedObjectCount";

    /**
     * Stored next to the modified count; doExtractMapExecution adds the two original counts to get
     * totalSize.
     */
    public static final String STATE_ORIG_REATTEMPT_OBJECT_COUNT = "originalReattemptObjectCount";

    /**
     * saveState writes the current host name here on every save.
     */
    public static final String STATE_LAST_HOSTNAME = "lastHostname";

    /**
     * saveState writes the time of each save here.
     */
    public static final String STATE_LAST_UPDATE_TIME = "lastUpdateTime";

    /**
     * The maximum number of modified objects we will allow
     * this partition to complete successfully without processing.
     * The default is zero.
     */
    public static final String ARG_LOSS_LIMIT = "lossLimit";

    /**
     * Name of the class used to do the objectSelection.
     */
    public static final String ARG_OBJECT_SELECTOR_CLASS = "objectSelectorClass";

    /**
     * Applied by the constructor and replaced in doPartitionExecution only when the lossLimit
     * argument is present.
     */
    public static final int DEFAULT_LOSS_LIMIT = 0;

    /**
     * The request arguments
     */
    Attributes<String,Object> _args;

    /**
     * The BranoBexContext.
     */
    BranoBexContext _context;

    /**
     * The request being executed.
     */
    Request _request;

    /**
     * The task result to drive the UI
     */
    TaskResult _result;

    /**
     * Used to manage state and other items that might get thrashed in clustered environment.
     */
    TaskMonitor _taskMonitor;

    /**
     * Collaborator that Provides Objects reference by DataExtractMap
     */
    ObjectSelector _objectSelector;

    /**
     * Date representing when objects were processed for this run
     */
    Date _extractDate;

    /**
     * request state for data extraction information
     */
    private DataExtractRequestState _requestState;

    /**
     * How many modified objects we can lose
     * that will still allow this partition to successfully complete
     */
    int _lossLimit;

    public DataExtractRequestExecutor() {
        _lossLimit = DEFAULT_LOSS_LIMIT;
    }

    //////////////////////////////////////////////////////////////////////
    //
    //  TaskExecutor Interface
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * TaskExecutor main entry point.
     *
     * @throws RequestPermanentException
     *            This indicates that a problem occurred while executing
     *            the task, and this problem is not recoverable. Throwing this
     *            exception will cause this task to not be restarted on this
     *            or any other node in the cluster.
     *
     *
     * @throws RequestTemporaryException
     *            This indicates that a problem occurred while executing
     *            the task, and this problem is idempotent. Throwing this
     *            exception will cause this task to be restarted on this
     *            or any other node in the cluster.
     *
     */
    @Override
    public void execute(BranoBexContext ctx, Request request, Attributes<String,Object> args)
            throws RequestPermanentException, RequestTemporaryException {
        // Examine the phase to decide how to run
        _taskMonitor = new TaskMonitor(ctx, request);

        // All other methods read these fields, so they are set before either phase runs.
        _context = ctx;
        _request = request;
        _result = request.getTaskResult();
        _args = args;

        // Kept outside the try so the finally block can release the access history context whether
        // or not a phase throws.
        BranoBexContext ahCtx = null;
        try {
            ahCtx = BranoBexFactory.createContext(DatabaseInstance.ACCESS_HISTORY);
            // Only phase 5 and phase 10 do any work; any other phase number falls through and
            // returns normally.
            int phase = request.getPhase();
            if (phase == PHASE_PARTITION_EXECUTION) {
                // Must run first: it sets _requestState, which doExtractMapExecution reads
                // directly.
                restoreRestartInfo(); // checking for restart
                doPartitionExecution();
            } else if (phase == PHASE_FINISH) {
                doFinish();
            }
        } catch (GeneralException ex) {
            // Only GeneralException is caught here; a RequestPermanentException thrown by
            // doPartitionExecution passes through unchanged.
            if (log.isErrorEnabled())
                log.error("Error encountered while trying to perform data extraction : " + request.getName(), ex);
            // Wrapping as permanent means, per the javadoc above, the task is not restarted on any
            // node.
            throw new RequestPermanentException(ex);
        } finally {
            try {
                BranoBexFactory.releaseContext(ahCtx);
            } catch (GeneralException e) {
                log.error("Error release context.", e);
            }
        }
    }

    /**
     * Perform phase PHASE_FINISHED of the master and partitions.
     */
    private void doFinish() {
        // Stays null if the master result cannot be locked, which sends control to the error log
        // at the end instead of the timestamp handling.
        TaskResult mergedResult = null;
        TaskResult masterResult = null;
        // Collects the failures from every partition read before a terminated partition is found;
        // it is empty if none report failures.
        FailedObjectList allFailedObjects = new FailedObjectList();

        boolean anyRequestsTerminated = false;
        try {
            // The master result is committed in the outer finally even on the early return below,
            // because that return is inside the try.
            masterResult = _taskMonitor.lockMasterResult();
            if (masterResult != null) {
                mergedResult = masterResult.mergePartitionResults();

                int maxAttempts = _args.getInt("maxObjectAttempts");
                int maxFailuresAbsolute = _args.getInt("maxFailuresAbsolute");
                float maxFailuresPercent = _args.getFloat("maxFailuresPercent");

                int totalObjectsCount = _args.getInt("totalObjectsCount");
                int totalModObjectsCount = _args.getInt("totalModifiedObjectsCount");

                List<TaskResult> taskResult = masterResult.getPartitionResults(_context);

                // Null entries are skipped. The first terminated partition stops the loop, so
                // failure lists of later partitions are not read and the threshold and timestamp
                // steps below are skipped.
                for (TaskResult tr : taskResult) {
                    if (tr == null) {
                        continue;
                    }
                    if (tr.isTerminated()) {
                        anyRequestsTerminated = true;
                        break;
                    }

                    // This JSON is written by updateTaskResult in the partition phase. It is
                    // removed after reading even when parsing fails, and a parse error is only
                    // logged.
                    String failureListStr = (String)tr.getAttribute("failureList");
                    if (Util.isNotNullOrEmpty(failureListStr)) {
                        try {
                            FailedObjectList failedObjectList = JsonHelper.fromJson(FailedObjectList.class, failureListStr);
                            if (failedObjectList != null) {
                                allFailedObjects.addAll(failedObjectList);
                            }
                        } catch (Exception ex) {
                            log.error("Error processing failure list.", ex);
                        }
                        tr.remove("failureList");
                    }
                }

                if (!anyRequestsTerminated) {
                    // check if we have semi-successful run
                    // failuresAbsolute, failuresPercentage
                    int numNewFailures = FailedObjectList.countNewFailures(allFailedObjects);
                    float percentFailures = 0f;
                    if (totalModObjectsCount > 0) {
                        percentFailures = (float)(numNewFailures * 100) / (float)totalModObjectsCount;
                    }

                    // A limit of zero turns that check off. The absolute limit is checked first,
                    // so at most one error message is added; with a limit of 5, exactly 5 new
                    // failures already counts as too many because the test is >=.
                    if (maxFailuresAbsolute > 0 && (numNewFailures >= maxFailuresAbsolute) ) {
                        log.error("Error for partition[" + _request.getName() + "] : too many new failures.");
                        masterResult.addMessage(Message.error("task_msg_error_too_many_new_failures", numNewFailures, maxFailuresAbsolute));
                    } else if (maxFailuresPercent > 0.0 && (percentFailures >= maxFailuresPercent) ) {
                        log.error("Error for partition[" + _request.getName() + "] : too high percentage failures.");
                        masterResult.addMessage(Message.error("task_msg_error_too_high_perc_new_failures", percentFailures, maxFailuresPercent));
                    } else {
                        // process in normal way - no error
                        int numPurged = FailedObjectList.purgeExpired(allFailedObjects, maxAttempts);
                        if (numPurged > 0) {
                            try {
                                // The partition result is committed in the finally below even if
                                // setting the attribute throws, so the lock is not left held.
                                TaskResult result = _taskMonitor.lockPartitionResult();
                                result.setAttribute("droppedObjects", numPurged);
                            } catch (Exception ex) {
                                log.error("Error processing for partition[" + _request.getName() + "] ", ex);
                            } finally {
                                try {
                                    _taskMonitor.commitPartitionResult();
                                } catch (GeneralException ex) {
                                    log.error("Error saving partition result for partition[" + _request.getName() + "] ", ex);
                                }
                            }
                        }

                        String taskDefName = _request.getString(ARG_TASK_DEF_NAME);
                        // If no named timestamp comes back, the failure list is not stored
                        // anywhere in this run.
                        NamedTimestamp namedTimestamp = DataExtractRequestBuilder.getAndLockNamedTimestamp(_context, _args, taskDefName);
                        if (namedTimestamp != null) {
                            try {
                                // An empty list writes null, so the attribute left on the
                                // timestamp always matches this run's failures rather than an
                                // older list.
                                if (allFailedObjects != null && allFailedObjects.size() != 0) {
                                    String failureListJson = JsonHelper.toJson(allFailedObjects);
                                    namedTimestamp.setAttribute("failedObjectList", failureListJson);
                                } else {
                                    namedTimestamp.setAttribute("failedObjectList", null);
                                }
                                // The timestamp is saved before the finally unlocks it, and the
                                // unlock runs even if the save throws.
                                _context.saveObject(namedTimestamp);
                            } finally {
                                try {
                                    ObjectUtil.unlockObject(_context, namedTimestamp, "persistent");
                                } catch (GeneralException ex) {
                                    log.error("Error unlocking named timestamp.", ex);
                                }
                            }
                        }
                    }
                }
            } else {
                // With no master result nothing is merged or committed here; mergedResult stays
                // null and the finally still calls commitMasterResult.
                log.error("Error for master result.");
                return;
            }
        } catch (GeneralException ex) {
            // Lock or processing errors are logged, not rethrown, so the finish phase itself never
            // fails the request.
            log.error("Error locking master result when processing Final Request.", ex);
        } finally {
            try {
                _taskMonitor.commitMasterResult();
            } catch (GeneralException ex) {
                log.error("Error when committing master result.", ex);
            }
        }

        if (mergedResult == null) {
            log.error("Error for merged master result.");
        } else {
            try {
                // The run counts as failed when either result holds an error message (including
                // the limit errors added above), this executor was terminated, or any partition
                // was terminated.
                boolean taskTerminated = !Util.isEmpty(mergedResult.getMessagesByType(Message.Type.Error)) || !Util.isEmpty(masterResult.getMessagesByType(Message.Type.Error)) || isTerminated()
                        || anyRequestsTerminated;
                if (taskTerminated) {
                    String namedTimestampName = null;
                    // On failure only unlockObject is called, without passing the extract date.
                    if (_request.getBoolean("enableNamedTimestamp")) {
                        namedTimestampName = _request.getString("namedTimestamp");
                        if (Util.isEmpty(namedTimestampName)) {
                            log.error("Parameter namedTimestampName is missing from request.");
                        } else {
                            NamedTimestamp namedTimestamp = ObjectUtil.getNamedTimestamp(_context, namedTimestampName);
                            ObjectUtil.unlockObject(_context, namedTimestamp, "persistent");
                        }
                    }
                } else {
                    if (_request.getBoolean("enableNamedTimestamp")) {
                        // On success the timestamp is advanced to the extracted object date from
                        // the request through unlockAndUpdateNamedTimestamp.
                        Date timestamp = _request.getDate(ARG_EXTRACTED_OBJECT_DATE);
                        String namedTimestampName = _request.getString("namedTimestamp");
                        if (timestamp == null) {
                            log.error("Parameter timestamp is missing from request.");
                        }
                        if (Util.isEmpty(namedTimestampName)) {
                            log.error("Parameter namedTimestampName is missing from request.");
                        }
                        NamedTimestamp namedTimestamp = ObjectUtil.getNamedTimestamp(_context, namedTimestampName);
                        ObjectUtil.unlockAndUpdateNamedTimestamp(_context, namedTimestamp, timestamp);
                    }
                }
            } catch (Exception ex) {
                log.error("Error processing Final Request result.", ex);
            }
        }
    }

    /**
     * Execute the PHASE_PARTITION_EXECUTION phase.
     *
     *
     * @throws RequestPermanentException
     */
    public void doPartitionExecution() throws RequestPermanentException {
        // The partition comes from the request attributes and is passed on to
        // doExtractMapExecution.
        Partition partition = (Partition) _request.getAttribute(ARG_PARTITION);
        if (partition == null) {
            log.error("Error encountered processing partition[" + _request.getName() + "]");
        }

        log.debug("starting partition[" + _request.getName() + "]");

        // The extract date is read again on each run from the arguments, so a resumed partition
        // uses the value currently in its arguments.
        _extractDate = getExtractDate(_args);
        String extractYAMLConfigName = getExtractYAMLConfigName(_args);

        // Only a present key replaces the default of zero; a value of zero or below gives no debug
        // message.
        if (_args.containsKey(ARG_LOSS_LIMIT)) {
            _lossLimit = _args.getInt(ARG_LOSS_LIMIT);
            if (_lossLimit > 0 && log.isDebugEnabled()) {
                log.debug("Using loss limit of " + _lossLimit);
            }
        }
        try {
            // If termination was requested before this point, no selector is built and no objects
            // are processed.
            if (!isTerminated()) {
                // Must be set before doExtractMapExecution, since createExtractedObject takes the
                // TransformationConfig from this selector for every object.
                _objectSelector = new ObjectSelector(_context, extractYAMLConfigName);

                // start processing objects found in extractMap
                doExtractMapExecution(_request, partition);
            }
        } catch (GeneralException e) {
            log.error("Failed to obtain ObjectSelector and generate extracted objects", e);
            // A failure to build the selector or to process the map becomes a permanent error, so
            // the request is not retried.
            throw new RequestPermanentException(e);
        }
    }

    /**
     * @return value of argument extractedObjectDate
     */
    private Date getExtractDate(Attributes<String,Object> args) {
        return args.getDate(ARG_EXTRACTED_OBJECT_DATE);
    }

    /**
     * @return name used to find TransformationConfig
     */
    private String getExtractYAMLConfigName(Attributes<String,Object> args) {
        // The transformation configuration name is read from the "configuration" argument.
        return args.getString("configuration");
    }

    /**
     * Load all the relevant ObjectSelections and create ExtractedObjects
     * The logic is:
     *  1. iterate over all ObjectSelection in extract Map.
     *  2. Lookup object associated with each ObjectSelection id
     *  3. Transform the Object to an ExtractedObject base on a TransformationConfig
     *  4. Publish a JSON version of the ExtractedObject using the publisher.
     *  5. Record failures and statistics in the request state.
     *
     * @throws GeneralException if TransformationConfig cannot be instantiated
     */
    private void doExtractMapExecution(Request request, Partition partition) throws GeneralException {
        // The elapsed time from here is added to the execution time in the request state, so the
        // total accumulates across resumed runs.
        long startTime = System.currentTimeMillis();

        // The map comes from the restored request state; processed entries are removed as the loop
        // goes, so a resume sees only what was left when state was last saved.
        DataExtractMap dataExtractMap = _requestState.getDataExtractMap();
        if (dataExtractMap != null && dataExtractMap.size() != 0) {
            log.debug("Partition[" + request.getName() + "] starting to pull object messages to process");
            _taskMonitor.updateProgress("Initializing");
            // keep a set of objectType->error Messages unique
            Map<String, Message> errorMessages = new HashMap<>();

            Message msg = new Message("task_out_data_extract_extracted_objects_dispatched");
            String outerStatsName = msg.getLocalizedMessage();
            String innerStatsName = "extractedObject type";

            // need to get the original size of the map
            int totalSize = _requestState.getOriginalModifiedObjectCount() + _requestState.getOriginalReattemptObjectCount();

            _taskMonitor.resetStateUpdateCount(_requestState.getObjectsProcessed());
            // Progress is reported before the publisher is created.
            _taskMonitor.updateProgress("Processing " + totalSize + " objects");

            Publisher publisher = null;
            boolean forcePublishWrapper = _args.getBoolean("forcePublishWrapper");
            String publisherName = _args.getString("publisher");
            try {

                // With no publisher name an error goes on the partition result and the method
                // returns without touching the map, so every entry stays unprocessed.
                if (Util.isEmpty(publisherName)) {
                    TaskResult partitionResult = _taskMonitor.lockPartitionResult();
                    try {
                        log.error("Publisher name is empty, unable to create Publisher");
                        partitionResult.addMessage(Message.error("task_msg_error_missing_publisher_name"));
                    } finally {
                        _taskMonitor.commitPartitionResult();
                    }
                    return;
                }

                PublishersFactory publishersFactory = new PublishersFactory();
                publisher = publishersFactory.createPublisher(publisherName, _context);
            } catch (Exception ex) {
                // Any exception while creating the publisher is handled the same way: error
                // message, commit, return.
                TaskResult partitionResult = _taskMonitor.lockPartitionResult();
                try {
                    log.error("Error creating Publisher for partition[" + request.getName() + "]", ex);
                    partitionResult.addMessage(Message.error("task_msg_error_publisher_create_failed", publisherName));
                } finally {
                    _taskMonitor.commitPartitionResult();
                }
                return;
            }

            try {
                // Termination is checked before each entry, so a stop request leaves the remaining
                // entries in the map.
                for (Iterator<ObjectSelection> iterator = dataExtractMap.iterator(); iterator.hasNext() && !isTerminated(); ) {
                    boolean currentFailed = false;
                    ObjectSelection objectSelection = iterator.next();

                    ObjectSelectionSet.ObjectInstanceDetails objectInstanceDetails = objectSelection.getObjectInstanceDetails();
                    String id = objectInstanceDetails.getObjectId();

                    String type = objectSelection.getObjectType();
                    Class typeClass = objectSelection.getTypeClass();

                    // Counted before extraction so the processed count includes failed and
                    // not-found objects.
                    _requestState.incrementObjectsProcessed();

                    _context.decache();

                    // report progress at most every modulus objects
                    int modulus = totalSize / 100;
                    if (modulus < 100) {
                        modulus = 100;
                    }

                    // Compares the cumulative processed count, so the last object still matches
                    // totalSize after a resume.
                    boolean isFinal = _requestState.getObjectsProcessed() == totalSize;
                    // The totalSize check avoids progress messages when both original counts are
                    // zero.
                    if (totalSize > 0 && (_requestState.getObjectsProcessed() == 1 || _requestState.getObjectsProcessed() % modulus == 0 || isFinal)) {
                        _taskMonitor.updateProgress("Processing object " + _requestState.getObjectsProcessed() +" of "+ totalSize +" objects");
                    }

                    ExtractedObject extractedObject = null;
                    boolean errorExtracting = false;
                    // create the extracted object from object type class name and id/name
                    try {
                        // Returns null for a missing object or missing inputs and throws for build
                        // errors, which the branches below treat differently.
                        extractedObject = createExtractedObject(type, typeClass, id);
                    } catch (GeneralException ex) {
                        log.warn("Failed to create extractedObject for " + type + " with id: " + id, ex);
                        errorExtracting = true;
                        if (!errorMessages.containsKey(type)) {
                            errorMessages.put(type, Message.warn("task_msg_error_data_extract_object_failure", type));
                        }
                    }
                    // Each of the four outcomes (published, publish failure, extract failure, not
                    // found) removes the entry from the map, so what is left after the loop is
                    // only entries never reached.
                    if (extractedObject != null) {
                        try {
                            _requestState.incrementObjectsExtracted();
                            log.debug("processing extractedObject " + _requestState.getObjectsExtracted() + " for " + type + " with id " + id);
                            String extractedObjectJson = JsonHelper.toJson(extractedObject);
                            // Serialization and publishing share one try, so a failure in either
                            // is counted as a publishing failure.
                            PublisherWrapper.publish(_context, publisher, forcePublishWrapper, extractedObjectJson, SenderContext.POLL);

                            // The entry is removed only after publish returns, so a publish
                            // exception leaves it for the failure branch below.
                            iterator.remove();
                            _requestState.incrementObjectsPublished();

                            BaseDataExtractExecutor.ExtractedObjectsStatsHelper statsHelper = _requestState.getExtractedObjectStatsHelper();
                            statsHelper.incrementStatistics(outerStatsName, innerStatsName, type);
                        } catch (Exception ex) {
                            _requestState.incrementObjectsPublishingFailed();
                            log.warn("Failed to processing extractedObject for " + type + " with id: " + id, ex);
                            errorExtracting = true;
                            if (!errorMessages.containsKey(type)) {
                                errorMessages.put(type, Message.warn("task_msg_error_data_process_object_failure", type));
                            }
                            // The attempt count is increased on the shared details object before
                            // it is copied into the failure list; doFinish later purges entries by
                            // maxObjectAttempts.
                            objectInstanceDetails.incrementNumberOfAttempts();
                            // add to failure list
                            ObjectSelection failedObjectSelection = new ObjectSelection(type, typeClass, objectInstanceDetails);
                            _requestState.addFailedObjectSelection(failedObjectSelection);

                            iterator.remove();
                            currentFailed = true;
                        }
                    } else {
                        if (errorExtracting) {
                            // Only a thrown build error reaches here; the object was found but
                            // could not be transformed.
                            _requestState.incrementObjectsExtractFailed();

                            // update the number attempts made
                            objectInstanceDetails.incrementNumberOfAttempts();

                            // add to failure list
                            ObjectSelection failedObjectSelection = new ObjectSelection(type, typeClass, objectInstanceDetails);
                            _requestState.addFailedObjectSelection(failedObjectSelection);

                            // remove from the map
                            iterator.remove();
                            currentFailed = true;
                        } else {
                            // Objects not found are removed without being added to the failure
                            // list, so they are not tried again.
                            _requestState.incrementObjectsNotFound();
                            iterator.remove();
                        }
                    }

                    // Called with false after every object and with true once after the loop.
                    _taskMonitor.updateTaskState(_requestState, false);
                    // The failure limits are only checked again after a failed object.
                    if (!currentFailed) {
                        continue;
                    }

                    // check to see if we might have error scenario
                    int maxFailuresAbsolute = _args.getInt("maxFailuresAbsolute");
                    float maxFailuresPercent = _args.getFloat("maxFailuresPercent");

                    // Uses the same limit arguments and total as doFinish, so the same percentage
                    // formula applies here within the partition.
                    int totalModObjectsCount = _args.getInt("totalModifiedObjectsCount");

                    // semi-successful run
                    FailedObjectList allFailedObjects = _requestState.getFailedObjectList();
                    // failuresAbsolute, failuresPercentage
                    int numNewFailures = FailedObjectList.countNewFailures(allFailedObjects);
                    float percentFailures = 0f;
                    if (totalModObjectsCount > 0) {
                        percentFailures = (float)(numNewFailures * 100) / (float)totalModObjectsCount;
                    }

                    if (maxFailuresAbsolute > 0 && (numNewFailures >= maxFailuresAbsolute) ) {
                        log.error("Error for partition[" + _request.getName() + "] : too many new failures.");
                        errorMessages.put(type, Message.error("task_msg_error_too_many_new_failures", numNewFailures, maxFailuresAbsolute));
                        // Breaking out leaves the rest of the map unprocessed; the error message
                        // reaches the partition result through updateTaskResult.
                        break;
                    } else if (maxFailuresPercent > 0.0 && (percentFailures >= maxFailuresPercent) ) {
                        log.error("Error for partition[" + _request.getName() + "] : too high percentage failures.");
                        errorMessages.put(type, Message.error("task_msg_error_too_high_perc_new_failures", percentFailures, maxFailuresPercent));
                        break;
                    }

                }

                // update the request state with number of objects unprocessed
                int remaining = dataExtractMap.size();
                if (remaining > 0) {
                    _requestState.setObjectsUnprocessed(remaining);
                }

                // After a stop the final state update and progress message are skipped.
                if (!isTerminated()) {
                    _taskMonitor.updateTaskState(_requestState, true);
                    if (totalSize > 0 && _requestState.getObjectsProcessed() > 0) {
                        _taskMonitor.updateProgress("Processing object " + _requestState.getObjectsProcessed() +" of "+ totalSize +" objects");
                    }
                }
            } finally {
                // The publisher is closed whether the loop finished, broke or threw; a close error
                // is only logged.
                if (publisher != null) {
                    try {
                        publisher.close();
                    } catch (Exception ex) {
                        log.error("Failed to close publisher for partition[" + request.getName() + "]", ex);
                    }
                }
            }
            // The partition result is written only when not terminated, so a stopped partition
            // reports nothing here.
            if (!isTerminated()) {
                log.debug("partition[" + request.getName() + "] done, finished with doExtractMapExecution, setting results");

                long executionTime = System.currentTimeMillis() - startTime;

                _requestState.incrementExecutionTime(executionTime);
                updateTaskResult(_taskMonitor, request, errorMessages, false);
            }
        } else {
            // An empty or missing map produces no partition result update at all.
            log.debug("Partition["+ request.getName() +"] found no objects to process");
        }
    }

    /**
     * Update the TaskResult with the current request state info
     */
    private void updateTaskResult(TaskMonitor taskMonitor, Request request, Map<String, Message> errorMessages, boolean requestStateOnly) throws GeneralException {
        try {
            // The lock is committed in the finally block even if an attribute write throws, and
            // errors are only logged.
            TaskResult result = _taskMonitor.lockPartitionResult();
            // All counts are written as strings; the optional counts below are set only when above
            // zero, so a missing attribute means zero.
            result.setAttribute("totalSeenObjects", Util.itoa(_requestState.getObjectsProcessed()));

            if (_requestState.getObjectsUnprocessed() > 0) {
                result.setAttribute("totalUnseenObjects", Util.itoa(_requestState.getObjectsUnprocessed()));
            }
            result.setAttribute("totalExtractedObjectsPublished", Util.itoa(_requestState.getObjectsPublished()));
            result.setAttribute("totalExtractedObjects", Util.itoa(_requestState.getObjectsExtracted()));

            result.setAttribute("executionTimeMilliseconds", Util.otoa(_requestState.getExecutionTime()));

            if (_requestState.getObjectsExtractFailed() > 0) {
                result.setAttribute("totalExtractedObjectsFailed", Util.itoa(_requestState.getObjectsExtractFailed()));
            }

            if (_requestState.getObjectsPublishingFailed() > 0) {
                result.setAttribute("totalPublishingFails", Util.itoa(_requestState.getObjectsPublishingFailed()));
            }

            if (_requestState.getObjectsNotFound() > 0) {
                result.setAttribute("totalExtractedObjectsNotFound", Util.itoa(_requestState.getObjectsNotFound()));
            }

            // The per-type statistics gathered by incrementStatistics in the loop are stored as
            // extractDetails.
            result.setAttribute("extractDetails", _requestState.getExtractedObjectStatsHelper().getStats());

            // updating the unprocessed
            if (_requestState.getFailedObjectList() != null) {
                // This JSON is read back, merged and then removed by doFinish.
                String failureListJson = JsonHelper.toJson(_requestState.getFailedObjectList());
                result.setAttribute("failureList", failureListJson);
            }

            // The progress message and the collected warnings or errors are only added when
            // requestStateOnly is false, which is what doExtractMapExecution passes.
            if (!requestStateOnly) {
                taskMonitor.updateProgress("Finished Partition[" + request.getName() + "]");
                if (!Util.isEmpty(errorMessages)) {
                    result.addMessages(Util.asList(errorMessages.values()));
                }
            }
        } catch(Exception ex) {
            log.error("Error processing for partition[" + request.getName() + "] ", ex);
        } finally {
            try {
                taskMonitor.commitPartitionResult();
            } catch (GeneralException ex) {
                log.error("Error saving partition result for partition[" + request.getName() + "] ", ex);
            }
        }
    }

    /**
     * Create an ExtractedObject using the POJO properties
     * found on the ObjectSelection. This uses the provided
     * transformationConfig to do the actual transformation.
     * @return extractedObject, or null if the object was not found
     * @throws GeneralException
     */
    private ExtractedObject createExtractedObject(String type, Class typeClass, String id) throws GeneralException {
        ExtractedObject extractedObject = null;
        // Missing type, class or id logs an error and returns null, which the caller counts as not
        // found rather than as a failure.
        if (Util.isNotNullOrEmpty(type) && typeClass != null && Util.isNotNullOrEmpty(id)) {
            log.debug("creating ExtractedObject " + _requestState.getObjectsProcessed() + " for type: " + type + " id: " + id + "of class: " + typeClass);
            try {
                ExtractedObjectBuilder builder = new ExtractedObjectBuilder();
                builder.setDetectedDate(_extractDate);

                builder.setObjectType(type);

                // object not found - either deleted or incorrect ID - yields null
                BranoBexObject branoBexObject = ImageValueObjectBuilder.readBranoBexObject(_context, typeClass, id, ImageValueObjectBuilder.ReadType.ID);
                if (branoBexObject != null) {
                    builder.setObject(branoBexObject);
                    TransformationConfig transformationConfig = _objectSelector.getTransformationConfig();
                    builder.setTransformationConfig(transformationConfig);
                    extractedObject = builder.build(_context);
                    // Every object built here is marked with the capture operation.
                    extractedObject.setOperation(ExtractedObject.EventOperation.capture);
                }

            } catch (Exception ex) {
                log.error("An error occurred while creating an ExtractedObject for type of '" + typeClass.getName() + "' with id/name of '" + id + "' " +
                        "of class '" + typeClass + "'.", ex);
                throw new GeneralException(ex);
            }
        } else {
            log.error("Object type , Object class, and id are required.");
        }
        return extractedObject;
    }

    //////////////////////////////////////////////////////////////////////
    //
    //  LiveTaskExecutor
    //
    //////////////////////////////////////////////////////////////////////

    @Override
    public boolean terminate() {
        // Only sets the flag and always returns true; the loops notice it at their next
        // isTerminated check.
        log.debug("Terminate in request " + _request.getName());
        _terminate = true;

        return true;
    }

    public boolean isTerminated() {
        return _terminate;
    }

    /**
     * Persist the necessary state in the request state
     * so that if we are shut down politely we can resume where
     * we left off. The state is saved and the transaction committed.
     * @throws GeneralException
     */
    @Override
    public void saveState(TaskMonitor monitor, RequestState state, BranoBexContext context, Object currentState) throws GeneralException {
        // A null current state saves nothing and does not commit.
        DataExtractRequestState currState = (DataExtractRequestState)currentState;
        if (currState != null) {
            DataExtractMap extractMap = currState.getDataExtractMap();
            // The extract map is compressed before storage while the failure list below is stored
            // as plain JSON.
            String json = JsonHelper.toJson(extractMap);
            String compressed = Compressor.compress(json);
            // note that we are setting the compressed form
            state.setAttribute(DataExtractRequestState.ATT_COMP_EXTRACT_MAP, compressed);


            // With no failure list the old failure list attribute is left unchanged.
            FailedObjectList failedObjectList = currState.getFailedObjectList();
            if (failedObjectList != null) {
                String failedObjectListJson = JsonHelper.toJson(failedObjectList);
                // the failure list is saved uncompressed
                state.setAttribute(DataExtractRequestState.ATT_UNCOMP_FAILURE_LIST, failedObjectListJson);
            }

            // These two originals let a resumed run rebuild totalSize for its progress messages.
            state.setAttribute(STATE_ORIG_MODIFIED_OBJECT_COUNT, currState.getOriginalModifiedObjectCount());
            state.setAttribute(STATE_ORIG_REATTEMPT_OBJECT_COUNT, currState.getOriginalReattemptObjectCount());

            state.setAttribute(STATE_LAST_HOSTNAME, Util.getHostName());
            state.setAttribute(STATE_LAST_UPDATE_TIME, new Date());
            state.setAttribute(DataExtractRequestState.ATT_OBJECTS_PROCESSED, currState.getObjectsProcessed());
            state.setAttribute(DataExtractRequestState.ATT_OBJECTS_UNPROCESSED, currState.getObjectsUnprocessed());
            state.setAttribute(DataExtractRequestState.ATT_OBJECTS_EXTRACTED, currState.getObjectsExtracted());
            state.setAttribute(DataExtractRequestState.ATT_OBJECTS_EXTRACT_FAILED, currState.getObjectsExtractFailed());
            state.setAttribute(DataExtractRequestState.ATT_OBJECTS_NOT_FOUND, currState.getObjectsNotFound());
            state.setAttribute(DataExtractRequestState.ATT_OBJECTS_PUBLISHED, currState.getObjectsPublished());
            state.setAttribute(DataExtractRequestState.ATT_OBJECTS_PUBLISHING_FAILS, currState.getObjectsPublishingFailed());
            state.setAttribute(DataExtractRequestState.ATT_EXEC_TIME, currState.getExecutionTime());

            // The statistics helper is stored as JSON only when present.
            BaseDataExtractExecutor.ExtractedObjectsStatsHelper statsHelper = currState.getExtractedObjectStatsHelper();
            if (statsHelper != null) {
                String statsHelperJson = JsonHelper.toJson(statsHelper);
                // saving the json
                state.setAttribute(DataExtractRequestState.ATT_EXTRACTED_OBJECT_STATS_HELPER, statsHelperJson);
            }

            // last step - commit this to the db
            context.saveObject(state);

            // The size logged is the map's remaining entry count at the time of this save.
            if (log.isDebugEnabled()) {
                log.debug("Updating restartInfo of req '" +
                        monitor.getPartitionedRequestName() + "'.  Total saved size is now " + currState.getDataExtractMap().size() + " remaining identities");
            }
            // The commit comes after saveObject so the stored state is visible to whichever run
            // resumes the partition.
            context.commitTransaction();
        }
    }

    /**
     * Look for restart info from another node, retrieve it, stash it in
     * the request state, and log a message to indicate it was being
     * resumed.
     *
     * @throws GeneralException
     */
    private void restoreRestartInfo() throws GeneralException {
        // Pick up where we left off by calling back into the TaskMonitor
        _requestState = initializeState(_taskMonitor);
        // A null state becomes a GeneralException, which execute turns into a permanent error.
        if (_requestState == null) {
            throw new GeneralException("Unable to restore request state for partition[" + _request.getName() + "]");
        }

        if (_requestState != null) {
            // The partition result is committed in the finally below whatever happens while
            // building the restart message.
            TaskResult partitionResult = _taskMonitor.lockPartitionResult();

            try {
                String lastHost = _requestState.getLastHostName();
                Date lastUpdate = _requestState.getLastUpdate();
                // The restart message is added only when a previous host and update time are both
                // present and entries remain in the map.
                if (Util.isNotNullOrEmpty(lastHost) && lastUpdate != null) {
                    DataExtractMap dataExtractMap = _requestState.getDataExtractMap();
                    if (dataExtractMap != null && dataExtractMap.size() > 0) {
                        Message msg = new Message(Message.Type.Info,
                                "dataextract_partition_request_restarted",
                                _taskMonitor.getPartitionedRequestName(), Util.getHostName(),
                                new Date(), lastHost, lastUpdate, dataExtractMap.size());
                        partitionResult.addMessage(msg);
                        if (log.isDebugEnabled()) {
                            log.debug(msg.getLocalizedMessage());
                        }
                    }
                }
                // The current host is recorded whether or not this is a restart.
                _requestState.setLastHostName(Util.getHostName());
            } finally {
                _taskMonitor.commitPartitionResult();
            }
        }
    }

    /**
     * Return whether loss limit is something that we support.
     */
    private boolean supportsLossLimit() {
        // Only supported for partitioned requests.
        return _taskMonitor != null &&
               _taskMonitor.isPartitioned() &&
               _lossLimit > 0;
    }

    /**
     * This should perform the needed initialization steps to prepare the state,
     * for example, retrieving and uncompressing state attributes
     * @param monitor The TaskMonitor that can be used to restore the request state
     */
    protected DataExtractRequestState initializeState(TaskMonitor monitor) {
        // Returns null when no monitor is given or the state cannot be built; both cases are only
        // logged here and reported by restoreRestartInfo.
        DataExtractRequestState state = null;
        try {
            if (monitor != null) {
                // updating the request state.
                state = new DataExtractRequestState(monitor.getPartitionedRequestState(), monitor);
            } else {
                log.error("No TaskMonitor provided");
            }
        } catch (GeneralException ge) {
            log.error("Error initializing RequestState", ge);
        }
        return state;
    }
}
