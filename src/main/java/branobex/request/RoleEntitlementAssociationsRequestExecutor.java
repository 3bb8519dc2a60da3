package branobex.request;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Partition;
import branobex.object.Request;
import branobex.object.TaskResult;
import branobex.service.bundle.BundleProfileRelationProcessor;
import branobex.task.TaskMonitor;
import branobex.tools.Compressor;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Request Executor for the Role Entitlement Associations task. This request
 * records statistics for the partition in the partition result and merges the
 * partitioned results into it before the partition result is saved.
 *
 */
public class RoleEntitlementAssociationsRequestExecutor extends AbstractRequestExecutor {

    /**
     * Logger
     */
    Log log = LogFactory.getLog(RoleEntitlementAssociationsRequestExecutor.class);
    /**
     * Name of list of Role IDs
     */
    public static final String ARG_ROLE_ID_LIST = "roleIdList";

    /**
     * Task definition name
     */
    public static final String ARG_TASK_DEF_NAME = "taskDefinitionName";

    /**
     * Partition object
     */
    public static final String ARG_PARTITION = "partition";

    /**
     * Lock time out in seconds
     */
    private static final int LOCK_TIME_OUT = 30 * 60;

    /**
     * Branobex context
     */
    BranoBexContext _context;

    /**
     * Task partition
     */
    Partition _partition;

    /**
     * Request for this instance
     */
    Request _request;

    /**
     * Task result from the request
     */
    TaskResult _result;

    /**
     * The partition results created for each partition in this task
     */
    List<TaskResult> _partitionedResults;

    /**
     * Task monitor
     */
    TaskMonitor _taskMonitor;

    /**
     * Default constructor
     */
    public RoleEntitlementAssociationsRequestExecutor() {
    }

    @Override
    public void execute(BranoBexContext ctx, Request request, Attributes<String, Object> args) throws RequestPermanentException, RequestTemporaryException {
        this._taskMonitor = new TaskMonitor(ctx, request);
        this._context = ctx;
        this._request = request;
        this._result = request.getTaskResult();
        this._partition = (Partition) request.getAttribute(ARG_PARTITION);
        if (this._partition == null) {
            log.error("Error encountered processing partition[" + request.getName() + "]");
        }

        TaskMonitor monitor = new TaskMonitor(ctx, request);
        monitor.updateProgress("Starting Partition[" + request.getName() + "]");
        try {

            String compressedIds = this._partition.getString(ARG_ROLE_ID_LIST);
            // The partition stores the role IDs as a compressed CSV string, so it is decompressed
            // before being split into a list of IDs.
            String idListString = Compressor.decompress(compressedIds);
            List idList = Util.csvToList(idListString);
            BundleProfileRelationProcessor bprProcessor = new BundleProfileRelationProcessor(this._context, monitor);
            bprProcessor.generateBundleProfileRelations(idList);
            // Commit the generated relations before locking the partition result, so they are
            // persisted separately from the statistics update.
            this._context.commitTransaction();

            TaskResult result = monitor.lockPartitionResult();
            // Counts are stored as strings, not numbers, in the partition result.
            result.setAttribute("totalRolesAnalyzed", Util.itoa(bprProcessor.getRolesAnalyzed()));
            result.setAttribute("totalBundleProfileRelations", Util.itoa(bprProcessor.getBundleProfileRelationsCreated()));
            result.setAttribute("totalRolesSkipped", Util.itoa(bprProcessor.getRolesSkipped()));
            this.mergePartitionedResults(result);
            monitor.updateProgress("Finished Partition[" + request.getName() + "]");

        } catch (GeneralException ge) {
            log.error(ge.getMessage(), ge);
            // The decache below drops this record, so the error is also rethrown for the request
            // processor to record on the partition result.
            this._result.addException(ge);
            // try to decache the context
            try {
                // Decaching drops objects left in the context by the failed work; a decache
                // failure is only logged so it doesn't mask the original error.
                this._context.decache();
            } catch (GeneralException ge2) {
                log.error(ge2.getMessage(), ge2);
            }
            throw new RequestPermanentException(ge);
        } finally {
            try {
                // Runs on success and after a caught error, so the partition result is always
                // committed; a failure to save is logged, not rethrown.
                monitor.commitPartitionResult();
            } catch (GeneralException ge) {
                log.error("Error saving partition result", ge);
            }
        }

    }

    /**
     * Assimilate the partitioned results into the master result
     *
     * @param masterResult The master task result to merge the results into
     */
    private void mergePartitionedResults(TaskResult masterResult) {
        masterResult.assimilateResults(this._partitionedResults);
    }

}
