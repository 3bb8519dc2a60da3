/*
 * Turns one partition plan into partitions of selected object IDs and returns them from a
 * Callable, each paired with the ID of a stored, compressed RequestState. call opens a context and
 * builds an ObjectSelector. By the plan's distribution mode it then runs processIntra, which
 * gathers every object type of the plan into one partition, or processMulti, which pages through
 * each type to make one partition per page. Both merge in retry objects from the failed object
 * list, raise the passed-in inbound message counter and check the executor's terminated flag
 * between steps. createPartition numbers partitions from a passed-in counter. createRequestStateId
 * commits each RequestState at once, so cleanup can remove them when a run is abandoned.
 */
package branobex.task.dataextract;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.dataextract.DataExtractMap;
import branobex.dataextract.FailedObjectList;
import branobex.dataextract.ObjectSelectionSet;
import branobex.dataextract.ObjectSelector;
import branobex.dataextract.ObjectSelectorFactory;
import branobex.object.Attributes;
import branobex.object.NamedTimestamp;
import branobex.object.Partition;
import branobex.object.Request;
import branobex.object.RequestState;
import branobex.request.DataExtractPartitioningRequestExecutor;
import branobex.request.DataExtractRequestState;
import branobex.tools.Compressor;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Each instance handles a single plan and returns its partitions in creation order; the list is
 * empty when no objects or retries were found.
 */
public class PartitioningPlanCallable implements Callable<List<PartitioningPlanCallable.PartitionAndRequestState>> {
    /**
     * _plan supplies the object types and the distribution mode; the page size comes from
     * _extractpartitioningPlan instead.
     */
    private final ExtractPartitioningPlan.PartitionPlan _plan;
    private final ExtractPartitioningPlan _extractpartitioningPlan;
    private final String _extractYAMLConfigName;
    private final String _taskDefName;
    private final NamedTimestamp _namedTimestamp;
    private static final Log log = LogFactory.getLog(PartitioningPlanCallable.class);
    /**
     * Incremented once for each object or retry added to any map; it is passed in, so this
     * callable adds onto the caller's running total.
     */
    private final AtomicInteger _inboundMessageCount;
    /**
     * Source of partition numbers; incrementAndGet gives each partition a distinct number among
     * all users of this counter.
     */
    private final AtomicInteger _partitionIndex;
    private final int _maxObjectsPerPartition;
    private final DataExtractPartitioningRequestExecutor _extractExecutor;
    private final Request _request;
    /**
     * May be null; both process methods check for null and for an empty failure list before
     * reading failures.
     */
    private final FailedObjectList _failedObjectList;
    private final Attributes<String, Object> _args;

    public PartitioningPlanCallable(
            ExtractPartitioningPlan.PartitionPlan plan,
            ExtractPartitioningPlan extractPartitioningPlan,
            Attributes<String, Object> args,
            String extractYAMLConfigName,
            String taskDefinitionName,
            NamedTimestamp namedTimestamp,
            int maxObjectsPerPartition,
            AtomicInteger inboundMessageCount,
            AtomicInteger partitionIndex,
            DataExtractPartitioningRequestExecutor extractExecutor,
            Request request,
            FailedObjectList failedObjectList) {
        _plan = plan;
        _extractpartitioningPlan = extractPartitioningPlan;
        _args = args;
        _extractYAMLConfigName = extractYAMLConfigName;
        _taskDefName = taskDefinitionName;
        _namedTimestamp = namedTimestamp;
        _inboundMessageCount = inboundMessageCount;
        _partitionIndex = partitionIndex;
        _maxObjectsPerPartition = maxObjectsPerPartition;
        _extractExecutor = extractExecutor;
        _request = request;
        _failedObjectList = failedObjectList;
    }

    @Override
    public List<PartitionAndRequestState> call() throws Exception {
        // A fresh context is opened for each call and released in the finally block, whether
        // processing returns or throws.
        BranoBexContext context = BranoBexFactory.createContext();
        List<PartitionAndRequestState> partitionAndRequests = null;
        try {
            ObjectSelector objectSelector =
                    ObjectSelectorFactory.createObjectSelector(context,
                            _args.getMap(),
                            _extractYAMLConfigName,
                            _namedTimestamp);

            // Any mode other than INTRA_PARTITION takes the paging path.
            if (_plan.getDistributionMode() == ExtractPartitioningPlan.DistributionMode.INTRA_PARTITION) {
                partitionAndRequests = processIntra(context, objectSelector);
            } else {
                partitionAndRequests = processMulti(context, objectSelector);
            }
        } catch (Exception e) {
            // Logged here and rethrown, so the caller still sees the failure.
            log.error("Error processing partitioning plan", e);
            throw e;
        } finally {
            BranoBexFactory.releaseContext(context);
        }

        return partitionAndRequests;
    }

    /**
     * Deletes the RequestState of each listed entry. Entries without an ID, or whose state no
     * longer exists, are skipped. A GeneralException on one entry is logged, so the remaining
     * entries are still removed. No commit happens here, so the caller must commit.
     */
    public static void cleanup(BranoBexContext context, List<PartitionAndRequestState> list) {
        for (PartitionAndRequestState partitionAndRequestState : list) {
            String requestStateId = partitionAndRequestState.getRequestStateId();
            if (requestStateId != null) {
                try {
                    RequestState requestState = context.getObjectById(RequestState.class, requestStateId);
                    if (requestState != null) {
                        context.removeObject(requestState);
                    }
                } catch (GeneralException e) {
                    log.warn("Error removing abandoned request " + requestStateId, e);
                }
            }
        }
    }

    /**
     * Collects every object type of the plan into one DataExtractMap, so at most one partition and
     * one RequestState result. For each type, retry objects from the failed list are added first,
     * then the selector's current objects. The selector gets -1 and 0 as the size and offset
     * arguments rather than a page.
     */
    private List<PartitionAndRequestState> processIntra(BranoBexContext context, ObjectSelector objectSelector) throws GeneralException {
        List<PartitionAndRequestState> partitionAndRequests = null;
        DataExtractMap dataExtractMap = new DataExtractMap();
        AtomicInteger modifiedObjectCount = new AtomicInteger(0);
        AtomicInteger reattemptCount = new AtomicInteger(0);
        log.debug("Processing intra partition for " + _plan.getObjectTypes());
        for (String objectType : _plan.getObjectTypes()) {
            log.debug("Processing intra partition for " + objectType);
            // A retry counts toward reattemptCount, not modifiedObjectCount; both totals are
            // stored on the RequestState.
            if ( ( _failedObjectList != null ) && ( !Util.isEmpty(_failedObjectList.getFailures()))) {
                _failedObjectList.getFailures().forEach(
                        failure -> {
                            if (failure.getObjectType().equals(objectType)) {
                                // Once the executor is terminated, failures are skipped, but
                                // forEach still walks the rest of the list.
                                if (!_extractExecutor.isTerminated()) {
                                    dataExtractMap.add(
                                            failure.getObjectType(),
                                            failure.getTypeClass(),
                                            failure.getObjectInstanceDetails());
                                    if (log.isDebugEnabled()) {
                                        log.debug("Found retry object for " + failure.getObjectType() + " with id " + failure.getObjectId());
                                    }
                                    _inboundMessageCount.getAndIncrement();
                                    reattemptCount.getAndIncrement();
                                }
                            }
                        });
            }
            objectSelector.handleType(
                    objectType, -1, 0,
                    (type, clazz, id) -> {
                        if (!_extractExecutor.isTerminated()) {
                            // Newly selected objects get 0 as the second ObjectInstanceDetails
                            // argument, while retries keep the details stored in the failure.
                            ObjectSelectionSet.ObjectInstanceDetails objectInstanceDetails = new ObjectSelectionSet.ObjectInstanceDetails(id, 0);
                            dataExtractMap.add(type, clazz, objectInstanceDetails);
                            log.debug("Found pending object for " + type + " with id " + id);
                            _inboundMessageCount.getAndIncrement();
                            modifiedObjectCount.getAndIncrement();
                        }
                    });
        }

        log.debug("Found " + dataExtractMap.size() + " records for the PartitionPlan");
        // When nothing is found, an immutable empty list is returned and no RequestState is
        // written.
        if (dataExtractMap.isEmpty()) {
            partitionAndRequests =  List.of();
        } else {
            // Termination during the scan also yields an empty list, checked before any
            // RequestState is committed.
            if ( _extractExecutor.isTerminated()) {
                partitionAndRequests = List.of();
            } else {
                partitionAndRequests = new ArrayList<>();
                // The name is built from all the plan's types; for example, index 7 with two types
                // gives a name from "007" and the comma-separated types.
                Partition partition = createPartition(_plan.getObjectTypes());
                String requestStateId = createRequestStateId(context, dataExtractMap, modifiedObjectCount, reattemptCount);
                PartitionAndRequestState partitionAndRequestState = new PartitionAndRequestState(partition, requestStateId);
                partitionAndRequests.add(partitionAndRequestState);

            }
        }
        return partitionAndRequests;
    }

    /**
     * Splits each object type into partitions of at most getObjectsPerPartition objects each,
     * fetched from the running offset. Failed objects for a type are added only to its last pass,
     * when handleType reports that it found no objects.
     */
    private List<PartitionAndRequestState> processMulti(BranoBexContext context,
                                                        ObjectSelector objectSelector)
            throws GeneralException {

        List<PartitionAndRequestState> partitionAndRequests = null;
        partitionAndRequests = new ArrayList<>();
        log.debug("Processing multi partition for " + _plan.getObjectTypes());
        // The offset is declared outside the object type loop and is reset for each type.
        AtomicInteger offset = new AtomicInteger(0);
        outer:
        for (String objectType : _plan.getObjectTypes()) {
            log.debug("Processing multi partition for " + objectType);
            offset.set(0);
            boolean keepProcessing = true;
            // The loop ends on termination, when handleType finds no objects, or when a pass
            // finds nothing.
            while(keepProcessing && !_extractExecutor.isTerminated()) {
                DataExtractMap dataExtractMap = new DataExtractMap();
                AtomicInteger modifiedObjectCount = new AtomicInteger(0);
                AtomicInteger reattemptCount = new AtomicInteger(0);
                // Counts the objects seen in this pass; used to advance the offset
                AtomicInteger countIterated = new AtomicInteger(0);

                // Each pass asks for up to getObjectsPerPartition objects starting at offset. For
                // example, with 500 per partition and 1120 objects of a type, passes run at
                // offsets 0, 500 and 1000, then a fourth pass at 1120 returns false.
                boolean foundObjects = objectSelector.handleType(objectType,
                        _extractpartitioningPlan.getObjectsPerPartition(), offset.get(),
                        (type, clazz, id) -> {
                            // Counted before the termination check, so objects seen after
                            // termination still advance the offset.
                            countIterated.getAndIncrement();
                            if (!_extractExecutor.isTerminated()) {
                                ObjectSelectionSet.ObjectInstanceDetails objectInstanceDetails = new ObjectSelectionSet.ObjectInstanceDetails(id, 0);
                                dataExtractMap.add(type, clazz, objectInstanceDetails);
                                modifiedObjectCount.getAndIncrement();
                                log.debug("Found pending object for " + type + " with id " + id);
                                _inboundMessageCount.getAndIncrement();
                            }
                        });
                // Removes the RequestStates committed in earlier passes, then replaces the whole
                // list, including partitions built in earlier passes.
                if ( _extractExecutor.isTerminated() ) {
                    cleanup(context, partitionAndRequests);
                    context.commitTransaction();
                    partitionAndRequests = List.of();
                    break outer;
                }

                // Only the pass past the last page merges retries; when the selector adds nothing
                // on that pass, the retries make up the type's last partition.
                if ( !foundObjects ) {

                    if ((_failedObjectList != null) && (!Util.isEmpty(_failedObjectList.getFailures()))) {
                        _failedObjectList.getFailures().forEach(
                                failure -> {
                                    // Increase countIterated to keep count moving
                                    if (failure.getObjectType().equals(objectType)) {
                                        countIterated.getAndIncrement();
                                        if (!_extractExecutor.isTerminated()) {
                                            dataExtractMap.add(
                                                    failure.getObjectType(),
                                                    failure.getTypeClass(),
                                                    failure.getObjectInstanceDetails());
                                            reattemptCount.getAndIncrement();
                                            if (log.isDebugEnabled()) {
                                                log.debug("Found retry object for " + failure.getObjectType() + " with id " + failure.getObjectId());
                                            }
                                            _inboundMessageCount.getAndIncrement();
                                        }
                                    }
                                });
                    }
                    // Set even when retries were added, so the loop ends after this partition is
                    // built.
                    keepProcessing = false;
                }

                log.debug("Found " + dataExtractMap.size() + " records for the PartitionPlan");
                if (dataExtractMap.isEmpty()) {
                    log.debug("No records to process for " + objectType);
                    keepProcessing = false;
                    continue;
                }

                // This second check catches termination that happened while retries were being
                // added.
                if ( _extractExecutor.isTerminated() ) {
                    cleanup(context, partitionAndRequests);
                    context.commitTransaction();
                    partitionAndRequests = List.of();
                    break outer;
                }

                // One partition per pass, named with this single type.
                Partition partition = createPartition(new ArrayList<>(List.of(objectType)));
                String requestStateId = createRequestStateId(context, dataExtractMap, modifiedObjectCount, reattemptCount);
                PartitionAndRequestState partitionAndRequestState = new PartitionAndRequestState(partition, requestStateId);
                partitionAndRequests.add(partitionAndRequestState);
                // For example, offset 500 plus 120 objects visited gives 620 for the next pass.
                offset.set(offset.get() + countIterated.get());
            }
        }
        return partitionAndRequests;
    }

    private Partition createPartition(List<String> objectTypes) {
        String partitionName = getPartitionName(_partitionIndex.incrementAndGet(), Util.listToCsv(objectTypes)).getLocalizedMessage();
        // The localized name is cut to 120 characters.
        partitionName = Util.truncate(partitionName, 120);
        Partition partition = new Partition();
        partition.setName(partitionName);
        return partition;
    }

    private Message getPartitionName(int i, String objectTypes) {
        // %03d pads to at least three digits: 7 gives "007", while 1234 stays "1234".
        String formattedIndex = String.format("%03d", i);
        return new Message("task_data_extract_partition_name", formattedIndex, objectTypes);
    }

    /**
     * Serializes the map to JSON, compresses it and stores it on a new RequestState along with
     * both counts, then saves and commits at once. The ID is read only after saving. Because every
     * call commits, termination later in processMulti relies on cleanup to remove these states.
     */
    private String createRequestStateId(BranoBexContext context, DataExtractMap dataExtractMap, AtomicInteger modifiedObjectCount, AtomicInteger reattemptCount) throws GeneralException {
        RequestState requestState = new RequestState();
        String jsonStr = JsonHelper.toJson(dataExtractMap);
        String compressed = Compressor.compress(jsonStr);


        requestState.setAttribute(DataExtractRequestState.ATT_COMP_EXTRACT_MAP, compressed);
        requestState.setAttribute("originalModifiedObjectCount", modifiedObjectCount.get());
        requestState.setAttribute("originalReattemptObjectCount", reattemptCount.get());
        context.saveObject(requestState);
        context.commitTransaction();
        context.decache();

        return requestState.getId();
    }
    /**
     * Pairs a partition with the ID of its committed RequestState; cleanup reads that ID to delete
     * the state.
     */
    public static class PartitionAndRequestState {
        private final Partition partition;
        private final String requestStateId;

        public PartitionAndRequestState(Partition partition, String requestStateId) {
            this.partition = partition;
            this.requestStateId = requestStateId;
        }

        public Partition getPartition() {
            return partition;
        }

        public String getRequestStateId() {
            return requestStateId;
        }
    }
}
