package branobex.request;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.RequestManager;
import branobex.api.BranoBexContext;
import branobex.dataextract.ObjectSelector;
import branobex.object.Attributes;
import branobex.object.Partition;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.RequestState;
import branobex.object.TaskResult;
import branobex.task.TaskMonitor;
import branobex.task.dataextract.PartitioningPlanCallable;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * This class is the request executor for the partitioning of data extractions.
 *
 */
public class DataExtractPartitioningRequestExecutor extends AbstractRequestExecutor {

    Log log = LogFactory.getLog(DataExtractPartitioningRequestExecutor.class);

    volatile boolean _terminate;

    // Constants for use with Attributes Map passed to the request executor ---
    // String constants used for passing the partition information as Request arguments
    public static final String ARG_PARTITION = "partition";
    public static final String REQUEST_ARG_PARTITION_RESULT = "partitionResult";
    private static final String TASK_ARG_TASK_RESULT_PARTITIONS = "taskResultPartitions";
    public static final int PHASE_FINISH = 10;

    // Fields derived from the passed Map
    Attributes<String,Object> _args; // the Map passed into the method
    BranoBexContext _context;
    Request _request;
    TaskResult _result;
    TaskMonitor _taskMonitor;
    ObjectSelector _objectSelector;

    /**
     * Default constructor as required by request executor
     */
    public DataExtractPartitioningRequestExecutor() {
    }
    
    /**
     * This method is called by the request processor to execute the
     * DataExtractPartitioning request, which creates the data extraction
     * requests for each partition plus a finish request and submits them.
     *
     * @param ctx
     *            an open branobex context for use by the request executor.
     *
     * @param request
     *            the partitioning request.
     *
     * @param args
     *            the arguments for the partitioning request.
     *
     * @throws RequestPermanentException
     *             if creating the partitions fails.
     *
     * @throws RequestTemporaryException
     *             declared by the request executor contract.
     */
    @Override
    public void execute(BranoBexContext ctx, Request request,
                        Attributes<String, Object> args)
            throws RequestPermanentException, RequestTemporaryException {
        _taskMonitor = new TaskMonitor(ctx, request);
        _context = ctx;
        _request = request;
        _result = request.getTaskResult();
        _args = args;

        try {
            doCreateExtractPartitions();
        } catch (GeneralException e) {
            if (log.isErrorEnabled()) {
                log.error("Error encountered while trying to create data extraction partitions : " + request.getName(), e);
            }
            // add job level error
            Message msg = new Message(Message.Type.Error, "task_msg_data_extract_partitioning_error", e.getMessage());
            addErrorToPartitionResult(msg);
            throw new RequestPermanentException(e);
        }

    }

    private void addErrorToPartitionResult(Message msg) {

        TaskResult partitionResult = null;
        try {
            partitionResult = _taskMonitor.lockPartitionResult();
            partitionResult.addMessage(msg);
        } catch (GeneralException e) {
            log.error("Error locking partition result for " + _request.getName(), e);
        } finally {
            try {
                // Commit only if the lock succeeded; a failed lock leaves partitionResult null.
                if (partitionResult != null) {
                    _taskMonitor.commitPartitionResult();
                }
            } catch (GeneralException e) {
                if (log.isErrorEnabled()) {
                    log.error("Error encountered while trying to add error message to partition result : " + _request.getName(), e);
                }
            }
        }

    }

    private void doCreateExtractPartitions()
            throws GeneralException {

        // total modified object count that has been extracted
        AtomicInteger originalModifiedObjectCount = new AtomicInteger(0);

        // total object count that failed on first partition pass due to configurable errors and required reattempts
        AtomicInteger originalReattemptObjectCount = new AtomicInteger(0);

        // collect all requests first, then submit them to the RequestManager
        List<Request> requestsToSpawn = new ArrayList<Request>();

        // create partitions and their extraction requests
        try {

            // The counters are set only after every request has been built, so if building throws
            // they still hold zero and no extraction request is submitted.
            List<Request> extractRequests = buildDataExtractRequests(_context, _args, originalModifiedObjectCount, originalReattemptObjectCount);

            requestsToSpawn.addAll(extractRequests);
        } catch (GeneralException e) {

            /* swallow exception and still launch Finish requests to cleanup */

            // reset original number counters to 0
            originalModifiedObjectCount = new AtomicInteger(0);
            originalReattemptObjectCount = new AtomicInteger(0);

            // add job level error and still launch finish requests to cleanup
            Message msg = new Message(Message.Type.Error, "task_msg_data_extract_partitioning_error", e.getMessage());
            log.error(msg.getLocalizedMessage(), e);
            addErrorToPartitionResult(msg);
        }

        // always create the finish request to run after the partitions (regardless of how they ended)
        String taskDefName = _request.getString("taskDefinitionName");
        // The finish request is created even when partitioning failed, so cleanup still runs after
        // whatever was built.
        Request finishRequest = createFinishPartitionRequest(taskDefName, _args, originalModifiedObjectCount, originalReattemptObjectCount);
        requestsToSpawn.add(finishRequest);

        // Submission starts only after every request has been built and saved, with the finish
        // request added last.
        for (Request requestToSpawn : requestsToSpawn) {
            RequestManager.addRequest(_context, requestToSpawn);
        }

        // now that we are done persisting requests, store the object counts on the partition result
        setOriginalObjectCounts(originalModifiedObjectCount.get(), originalReattemptObjectCount.get());
    }

    private void setOriginalObjectCounts(int modifiedCount, int reattemptCount) throws GeneralException{

        TaskResult partitionResult = null;
        try {
            partitionResult = _taskMonitor.lockPartitionResult();

            // set total object count
            partitionResult.setAttribute("totalObjectMessages", modifiedCount+reattemptCount);

            // if there were reattempts then we need to store original modified and reattempt counts
            if (reattemptCount > 0) {
                partitionResult.setAttribute("totalModifiedObjectMessages", modifiedCount);
                partitionResult.setAttribute("totalReattemptObjectMessages", reattemptCount);
            }
        } catch (GeneralException e) {
            log.error("Error locking partition result for " + _request.getName(), e);
        }  finally {
            // Commit only if the lock succeeded; a failed lock leaves partitionResult null.
            if (partitionResult != null) {
                _taskMonitor.commitPartitionResult();
            }
        }
    }


    private Request createFinishPartitionRequest(String taskDefinitionName, Attributes<String,Object> args, AtomicInteger originalModifiedObjectCount, AtomicInteger originalReattemptObjectCount) throws GeneralException {

        Request finishRequest = null;

        RequestDefinition reqdef = _context.getObjectByName(RequestDefinition.class, "Data Extract Partition");
        if ( reqdef == null )
            throw new GeneralException("Missing RequestDefinition: " + "Data Extract Partition");

        finishRequest = new Request(reqdef);
        finishRequest.setName("Finish Request");
        finishRequest.setAttributes(args);
        finishRequest.put("taskDefinitionName", taskDefinitionName);
        finishRequest.setDependentPhase(0);
        // The finish request runs in phase PHASE_FINISH (10).
        finishRequest.setPhase(PHASE_FINISH);
        finishRequest.setLauncher(_result.getLauncher());


        // the task result is saved onto the request attributes, so the request
        // must not be deleted when it is canceled
        finishRequest.addAttribute("notDeleteOnCancel", true);

        // now add extract object counts and extractedObjectDate to the finish request arguments
        finishRequest.addAttribute("totalObjectsCount", originalModifiedObjectCount.get() + originalReattemptObjectCount.get());
        finishRequest.addAttribute("totalModifiedObjectsCount", originalModifiedObjectCount.get());
        finishRequest.addAttribute("extractedObjectDate", _args.getDate("extractedObjectDate"));

        // The request is saved before finishDataExtractRequest looks up its partition result by
        // name and registers it on the master result.
        _context.saveObject(finishRequest);

        // attach the task result and partition result to the new request
        finishDataExtractRequest(finishRequest);

        return finishRequest;
    }

    private List<Request> buildDataExtractRequests(BranoBexContext context, Attributes<String, Object> args, AtomicInteger originalModifiedObjectCount, AtomicInteger originalReattemptObjectCount) throws GeneralException {

        List<Request> requests = new ArrayList<Request>();
        // Failure thresholds default to 0 when absent, and the same values are copied onto every
        // extraction request.
        int maxFailuresAbsolute = _args.getInt("maxFailuresAbsolute", 0);
        int maxFailuresPercent = _args.getInt("maxFailuresPercent", 0);

        int modifiedObjCount = 0;
        int reattemptObjCount = 0;

        DataExtractRequestBuilder requestBuilder = new DataExtractRequestBuilder(context, _taskMonitor, args);

        // create partitions, each paired with its request state
        List<PartitioningPlanCallable.PartitionAndRequestState> partitionAndRequestStates = requestBuilder.createPartitions(_request, args, this);

        // now create requests using partition and request state pairs
        for (PartitioningPlanCallable.PartitionAndRequestState partitionAndRequestState : Util.safeIterable(partitionAndRequestStates)) {


            // exit out of loop if this request has been terminated
            if (isTerminated()) {
                break;
            }

            Request request = requestBuilder.createDataExtractionRequest();

            String requestStateId = partitionAndRequestState.getRequestStateId();

            // set new request name
            Partition partition = partitionAndRequestState.getPartition();
            // The name must be set before finishDataExtractRequest, which finds the partition
            // result by request name.
            request.setName(partition.getName());

            // add the partition to the request
            if (partition.getAttributes() == null) {
                // The partition takes a copy of the request's attributes; request values overwrite
                // partition keys of the same name.
                partition.setAttributes(new Attributes<>(request.getAttributes()));
            } else {
                partition.getAttributes().putAll(request.getAttributes());
            }
            request.put(ARG_PARTITION, partition);

            // pass failure thresholds to request
            request.put("maxFailuresAbsolute", maxFailuresAbsolute);
            request.put("maxFailuresPercent", maxFailuresPercent);

            // load request state, add its modified and reattempt object counts to the totals
            // and link it to the new request
            RequestState requestState = context.getObjectById(RequestState.class, requestStateId);
            // A missing request state adds nothing to the totals, and the request is left unlinked
            // to any state.
            if (requestState != null) {

                modifiedObjCount += requestState.getInt(DataExtractRequestState.ATT_ORIG_MODIFIED_OBJECT_COUNT);
                reattemptObjCount += requestState.getInt(DataExtractRequestState.ATT_ORIG_REATTEMPT_OBJECT_COUNT);

                requestState.setRequest(request);
                context.saveObject(requestState);
            }

            // Each request is saved before finishDataExtractRequest attaches the task and
            // partition results.
            context.saveObject(request);
            finishDataExtractRequest(request);

            requests.add(request);
        }

        // set the TOTAL object counts (modified + reattempt) on each created request
        for (Request req : requests) {
            req.setAttribute("totalObjectsCount", modifiedObjCount+reattemptObjCount);
            req.addAttribute("totalModifiedObjectsCount", modifiedObjCount);
            context.saveObject(req);
        }

        // The caller reads these counts for the finish request and the partition result.
        originalModifiedObjectCount.set(modifiedObjCount);
        originalReattemptObjectCount.set(reattemptObjCount);

        return requests;
    }

    /**
     * Attaches the task result and the matching partition result to the
     * request and registers the partition result on the master task result.
     * @param request the request to finish
     */
    private void finishDataExtractRequest(Request request) throws GeneralException {

        TaskResult result = _taskMonitor.getTaskResult();

        // Get the partition result named after the request.
        TaskResult partitionResult = result.getPartitionResult(request.getName());

        request.setTaskResult(result);
        request.addAttribute(REQUEST_ARG_PARTITION_RESULT, partitionResult);

        // add the partition result to the master task result's partition list
        addPartitionResultToTaskResult(partitionResult);
    }

    private void addPartitionResultToTaskResult(TaskResult partitionResult) throws GeneralException {

        TaskResult result = _taskMonitor.lockMasterResult();
        try {
            // The partition list is kept on the master result's attributes and is created on first
            // use.
            List<TaskResult> partitionResults = (List<TaskResult>) result.get(TASK_ARG_TASK_RESULT_PARTITIONS);
            if (partitionResults == null) {
                partitionResults = new ArrayList<TaskResult>();
                result.addAttribute(TASK_ARG_TASK_RESULT_PARTITIONS, partitionResults);
            }

            // Partition results are matched by name, so a repeated name is registered only once;
            // two null names also count as a match.
            boolean alreadyExists = false;
            String partitionName = partitionResult.getName();
            for (TaskResult existingResult : partitionResults) {
                alreadyExists |= Util.nullSafeEq(existingResult.getName(), partitionName);
            }

            if (!alreadyExists) {
                partitionResults.add(partitionResult);
            }
        } finally {
            // Commit is in finally so the master result is committed even if adding the partition
            // result throws.
            _taskMonitor.commitMasterResult();
        }
    }


    /*
     * This method is called if the request is terminated.
     *
     * @return boolean, false if preferred to do a hard termination, true if
     * the termination has been intercepted nicely.
     */
    @Override
    public boolean terminate() {
        log.debug("Terminate in request " + _request.getName());
        // The flag is read only between partitions in buildDataExtractRequests, so a request being
        // built finishes first. Returning true reports that termination was intercepted.
        _terminate = true;
        return true;
    }

    /*
     * Method to use to check if this request has been terminated.
     *
     * @return boolean, true if this request has been terminated.
     */
    public boolean isTerminated() {
        return _terminate;
    }


}
