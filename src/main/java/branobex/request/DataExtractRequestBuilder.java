/*
 * Turns one data extract task into partition requests. The constructor records the task definition
 * name, monitor, arguments and context, and looks up the partition RequestDefinition.
 * createDataExtractionRequest builds a Request from those arguments. createPartitions then counts
 * objects of each type with an ObjectSelector, adds the counts from the failed-object list stored
 * on the NamedTimestamp, and asks ExtractPartitioningPlanner for a plan. It runs one
 * PartitioningPlanCallable per partition plan on a pool of five threads. The NamedTimestamp is
 * locked before counting and unlocked with a commit when createPartitions exits, so it stays
 * locked for the whole pass.
 */
package branobex.request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.dataextract.FailedObjectList;
import branobex.dataextract.ObjectSelector;
import branobex.dataextract.ObjectSelectorFactory;
import branobex.object.Attributes;
import branobex.object.NamedTimestamp;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.TaskResult;
import branobex.task.BaseDataExtractExecutor;
import branobex.task.TaskMonitor;
import branobex.task.dataextract.ExtractPartitioningPlan;
import branobex.task.dataextract.ExtractPartitioningPlanner;
import branobex.task.dataextract.ExtractPartitioningSuggestions;
import branobex.task.dataextract.PartitioningPlanCallable;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

public class DataExtractRequestBuilder {

    /**
     * Name of the RequestDefinition used for the partition requests
     */
    public static final String REQUEST_DEFINITION_NAME = "Data Extract Partition";

    /**
     * RequestDefinition for the partition requests
     */
    private RequestDefinition _requestDefinition;

    /**
     * Task monitor to use
     */
    private TaskMonitor _taskMonitor;

    /**
     * Task definition name to pass to the requests
     */
    private String _taskDefinitionName;

    /**
     * Arguments passed on to the requests
     */
    private Attributes<String,Object> _args;

    /**
     * Database context
     */
    private BranoBexContext _context;

    /**
     * Logging for this class
     */
    private static final Log log = LogFactory.getLog(DataExtractRequestBuilder.class);

    /**
     * Constructor
     * @param context database context to use
     * @param taskMonitor TaskMonitor to use for locking and progress
     * @param args Attributes Map to pass to the new task instance
     */
    public DataExtractRequestBuilder(BranoBexContext context,
                                     TaskMonitor taskMonitor,
                                     Attributes<String,Object> args) throws GeneralException {
        //this is the name for the new child instances
        _taskDefinitionName = taskMonitor.getTaskResult().getDefinition().getName();
        _taskMonitor = taskMonitor;
        // Fails the whole construction with a GeneralException when the "Data Extract Partition"
        // definition does not exist, so no builder exists without a RequestDefinition.
        _requestDefinition = this.getRequestDefinition(context);
        _args = args;
        _context = context;
    }

    /**
     * Returns the combined partition states from every callable. It returns an empty list when the
     * executor is terminated at any of the three checkpoints or the plan is empty. The object
     * selector and the callables use the builder's _args, while the partitioning suggestions are
     * loaded from the args parameter.
     */
    public List<PartitioningPlanCallable.PartitionAndRequestState> createPartitions(Request request, Attributes<String, Object> args, DataExtractPartitioningRequestExecutor requestExecutor) throws GeneralException {
        // Shared by all callables as they run concurrently, so it must be atomic rather than a
        // plain int.
        AtomicInteger inboundMessageCount = new AtomicInteger(0);
        List<PartitioningPlanCallable.PartitionAndRequestState> createdRequests = null;

        String extractYAMLConfigName = request.getString("configuration");
        String taskDefName = request.getString("taskDefinitionName");
        args.getDate("extractedObjectDate");

        // Checked before the NamedTimestamp is locked, so a terminated request returns without
        // taking or holding the lock.
        if (requestExecutor.isTerminated()) {
            log.debug("Request is terminated, aborting partition creation");
            return List.of();
        }

        // Null when named timestamps are disabled. In that case no failed-object list is read and
        // nothing is unlocked in the outer finally.
        NamedTimestamp namedTimestamp = getAndLockNamedTimestamp(_context, _args, taskDefName);
        try {

            // get the object selector used to count the objects
            log.debug("getting ObjectSelector");
            ObjectSelector objectSelector = ObjectSelectorFactory.createObjectSelector(_context, _args, extractYAMLConfigName, namedTimestamp);

            // pull all the object counts
            LinkedHashMap<String, Integer> objectCountMap = new LinkedHashMap<>();
            // Types with a zero count are left out, so the planner only sees types that have
            // objects. The LinkedHashMap keeps the selector's type order.
            for (String objectType : Util.safeIterable(objectSelector.getObjectsTypesToExtract())) {
                try {
                    log.debug("Counting objects of type: " + objectType);
                    int count = objectSelector.countObjects(objectType);
                    if (count > 0) {
                        objectCountMap.put(objectType, count);
                    }
                    log.debug("Found " + count +  " objects of type: " + objectType);
                } catch (GeneralException e) {
                    // A failed count for any single type aborts the whole partitioning pass. The
                    // error message names both the type and the extract configuration.
                    Message msg = new Message(Message.Type.Error, "task_msg_obj_type_count_failed", objectType, extractYAMLConfigName);
                    throw new GeneralException(msg, e);
                }
            }

            // Retry counts are merged into the fresh counts. For example, 100 selected plus 5
            // failed for a type gives 105. A type that appears only in the failed list is added at
            // the end with its failed count.
            FailedObjectList failedObjectList = FailedObjectListUtil.readFailureObjectList(namedTimestamp);
            if (failedObjectList != null) {
                LinkedHashMap<String, Integer> failedObjectCountMap = failedObjectList.createObjectCountMap();
                for (String objectType : failedObjectCountMap.keySet()) {
                    Integer count = failedObjectCountMap.get(objectType);
                    if (count != null && count > 0) {
                        Integer currentCount = objectCountMap.get(objectType);
                        if (currentCount != null) {
                            log.debug("Adding " + count + " retry objects to " + objectType);
                            count = count + currentCount;
                        }
                        objectCountMap.put(objectType, count);
                    }
                }
            }
            log.debug("objectCountMap: " + objectCountMap);

            // process the count map
            ExtractPartitioningSuggestions suggestions = ExtractPartitioningSuggestions.load(args);
            ExtractPartitioningPlanner planner = new ExtractPartitioningPlanner();
            ExtractPartitioningPlan partitioningPlan = planner.build(objectCountMap, suggestions);

            log.debug("partitioningPlan: \n" + partitioningPlan);

            // if no partitions, skip
            if (partitioningPlan.isEmpty()) {
                log.debug("No partitioning plan created, no objects to process.");
                return List.of();
            }

            // Second termination checkpoint, after the counting and planning work but before any
            // threads or partitions are created.
            if (requestExecutor.isTerminated()) {
                log.debug("Request is terminated, aborting partition creation");
                return List.of();
            }

            // A single counter shared by every callable, so each partition can draw its own index
            // across threads.
            AtomicInteger partitionIndex = new AtomicInteger(0);

            List<Future<List<PartitioningPlanCallable.PartitionAndRequestState>>> results = null;
            // allocate threads
            ExecutorService executor = null;
            try {
                executor = Executors.newFixedThreadPool(5);
                List<Callable<List<PartitioningPlanCallable.PartitionAndRequestState>>> partitionCreators = new ArrayList<>();
                for (ExtractPartitioningPlan.PartitionPlan partitionPlan : partitioningPlan.getPartitionPlans()) {
                    PartitioningPlanCallable callable = new PartitioningPlanCallable(partitionPlan, partitioningPlan,
                            _args, extractYAMLConfigName, taskDefName, namedTimestamp, suggestions.getMaxObjectsPerPartition(),
                            inboundMessageCount, partitionIndex, requestExecutor, request, failedObjectList);
                    partitionCreators.add(callable);
                }

                List<PartitioningPlanCallable.PartitionAndRequestState> partitionAndRequests = new ArrayList<>();

                // invokeAll blocks until every callable has finished. It returns the futures in
                // the same order as partitionCreators, so the states are collected in plan order.
                results = executor.invokeAll(partitionCreators);
                Exception error = null;
                // Every future is drained even after one fails. This collects all partitions that
                // were created, so cleanup can remove them. Only the last error is kept.
                for (Future<List<PartitioningPlanCallable.PartitionAndRequestState>> result : results) {
                    List<PartitioningPlanCallable.PartitionAndRequestState> partitionAndRequestsFromThread = null;
                    try {
                        partitionAndRequestsFromThread = result.get();
                        if (partitionAndRequestsFromThread != null) {
                            partitionAndRequests.addAll(partitionAndRequestsFromThread);
                        }
                    } catch (Exception e) {
                        log.error("Error generating partitions from partition plans", e);
                        error = new GeneralException("Error generating partitions from partition plans", e);
                    }
                }
                if (error != null) {
                    // remove the partitions that were created before failing
                    PartitioningPlanCallable.cleanup(_context, partitionAndRequests);
                    // Commits the removal of partial partitions before throwing, so they do not
                    // remain once the exception leaves this method.
                    _context.commitTransaction();
                    throw (GeneralException) error;
                }

                // Third termination checkpoint. The partitions were already created here, so they
                // are removed and the removal is committed before the empty list is returned.
                if (requestExecutor.isTerminated()) {
                    log.debug("Request is terminated, aborting partition creation");
                    PartitioningPlanCallable.cleanup(_context, partitionAndRequests);
                    _context.commitTransaction();
                    return List.of();
                }

                createdRequests = partitionAndRequests;
            } catch (Exception e) {
                log.error("Error processing partition plans", e);

                // A GeneralException, including the one thrown above for a failed callable, passes
                // through unchanged. Any other exception is wrapped.
                if (e instanceof GeneralException) {
                    throw (GeneralException) e;
                } else {
                    throw new GeneralException("Error processing partition plans", e);
                }
            } finally {
                // make sure the executor is closed
                if (executor != null) {
                    // By this point the callables have already completed through invokeAll. The
                    // 800 ms wait normally returns at once, and shutdownNow is only the fallback
                    // on timeout or interruption.
                    executor.shutdown();
                    try {
                        if (!executor.awaitTermination(800, TimeUnit.MILLISECONDS)) {
                            executor.shutdownNow();
                        }
                    } catch (InterruptedException e) {
                        executor.shutdownNow();
                    }
                }
            }

            return createdRequests;

        } finally {

            // Runs on every exit, including early returns and exceptions, so the lock taken in
            // getAndLockNamedTimestamp is always released and the release is committed.
            if (namedTimestamp != null) {
                ObjectUtil.unlockObject(_context, namedTimestamp, "persistent");
                _context.commitTransaction();
            }
        }
    }

    /**
     * Convenience method to create a Request
     */
    public Request createDataExtractionRequest()
            throws GeneralException {

        if (log.isDebugEnabled()) {
            log.debug("Building process events request");
        }

        Request request = new Request(_requestDefinition);

        Attributes argsForRequest = new Attributes<>(_args);
        request.setAttributes(argsForRequest);
        // createPartitions reads this value back through request.getString("taskDefinitionName")
        // to name the NamedTimestamp and the partitions.
        request.put("taskDefinitionName", this._taskDefinitionName);
        // Starts the request in the partition execution phase with a dependent phase of 0.
        request.setPhase(DataExtractRequestExecutor.PHASE_PARTITION_EXECUTION);
        request.setDependentPhase(0);
        TaskResult result = _taskMonitor.getTaskResult();
        request.setLauncher(result.getLauncher());

        return request;
    }

    /**
     * Fetch RequestDefinition from database
     * @return the partition RequestDefinition
     * @throws GeneralException if the definition cannot be found or read
     */
    private RequestDefinition getRequestDefinition(BranoBexContext context)
            throws GeneralException {

        RequestDefinition requestDef =
                context.getObjectByName(RequestDefinition.class, REQUEST_DEFINITION_NAME);
        if (null == requestDef) {
            throw new GeneralException("Could not find RequestDefinition " + REQUEST_DEFINITION_NAME);
        }
        return requestDef;
    }

    /**
     * Returns null unless "enableNamedTimestamp" is true. When "namedTimestamp" is empty, the task
     * definition name is written back into args, so later readers of the same args see the
     * defaulted name. The lock is committed right away so it persists before the caller continues.
     */
    public static NamedTimestamp getAndLockNamedTimestamp(BranoBexContext context, Attributes<String, Object> args, String taskDefinitionName) throws GeneralException {
        if (args.getBoolean("enableNamedTimestamp")) {
            String namedTimestampName = args.getString("namedTimestamp");
            if (Util.isEmpty(namedTimestampName)) {
                args.put("namedTimestamp", taskDefinitionName);
                namedTimestampName = taskDefinitionName; // so new timestamp will get the task def name
            }

            NamedTimestamp timestamp = null;
            try {
                // Can only be empty here when the task definition name is empty as well, and then
                // null is returned without any lock.
                if (!Util.isEmpty(namedTimestampName)) {
                    timestamp = ObjectUtil.getNamedTimestamp(context, namedTimestampName);
                    timestamp = ObjectUtil.lockNamedTimestamp(context, timestamp, BaseDataExtractExecutor.class.getSimpleName(), 10);
                    context.commitTransaction();
                }
            } catch (GeneralException e) {
                // Any fetch or lock failure is rethrown with the timestamp name that was tried,
                // and the caller's work does not start.
                throw new GeneralException("Unable to create/fetch NamedTimestamp for provided name: " + namedTimestampName, e);
            }

            // If the operation reached here (no exceptions), we know the lock was made
            // successfully and could keep going.
            return timestamp;
        }

        return null;
    }

}
