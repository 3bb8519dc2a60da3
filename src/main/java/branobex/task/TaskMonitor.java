package branobex.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.PersistenceManager;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.RequestState;
import branobex.object.TaskResult;
import branobex.request.AbstractRequestExecutor;
import branobex.request.RequestProcessor;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Gives a running request safe access to the results it shares with the other requests of its
 * task.
 *
 * The master TaskResult holds one partition result per request, named after the request (see
 * TaskResult.ATT_PARTITIONS). Requests of one task may run at the same time on several threads
 * or hosts, so a result is changed only between lockXResult, which takes a row lock on the
 * master result, and commitXResult, which saves it and commits, releasing the lock.
 *
 * updateTaskState stores the executor's restart state in the request's RequestState through
 * the executor's saveState.
 */
public class TaskMonitor {

    private static final Log log = LogFactory.getLog(TaskMonitor.class);

    /**
     * Seconds to wait for the row lock of the master result.
     */
    private static final int LOCK_TIMEOUT_SECONDS = 60;

    /**
     * Without forceCommit, updateTaskState saves the state every this many calls.
     */
    private static final int STATE_UPDATE_INTERVAL = 100;

    BranoBexContext _context;
    Request _request;

    /**
     * The master result while it is locked.
     */
    TaskResult _lockedMaster;

    /**
     * Calls of updateTaskState, counted from resetStateUpdateCount.
     */
    int _stateUpdateCount;

    public TaskMonitor(BranoBexContext context, Request request) {
        _context = context;
        _request = request;
    }

    /**
     * The master result of the request's task.
     */
    public TaskResult getTaskResult() {
        return _request.getTaskResult();
    }

    /**
     * True when the request is one partition of a task.
     */
    public boolean isPartitioned() {
        return _request.getTaskResult() != null;
    }

    public String getPartitionedRequestName() {
        return _request.getName();
    }

    /**
     * Locks the master result of the request's task and returns it, re-read from the database.
     * Release the lock with commitMasterResult.
     */
    public TaskResult lockMasterResult() throws GeneralException {
        TaskResult master = _request.getTaskResult();
        if (master == null || master.getId() == null) {
            throw new GeneralException("Request " + _request.getName() + " has no task result");
        }
        PersistenceManager.LockParameters params = new PersistenceManager.LockParameters();
        params.setColumn("id");
        params.setValue(master.getId());
        params.setLockType(PersistenceManager.LockParameters.LOCK_TYPE_TRANSACTION);
        params.setLockTimeout(LOCK_TIMEOUT_SECONDS);
        _lockedMaster = _context.lockObject(TaskResult.class, params);
        if (_lockedMaster == null) {
            throw new GeneralException("Task result " + master.getId() + " no longer exists");
        }
        return _lockedMaster;
    }

    /**
     * Saves the locked master result and commits, which releases the lock. Commits also when
     * nothing is locked, so that it can stand in a finally block.
     */
    public void commitMasterResult() throws GeneralException {
        try {
            if (_lockedMaster != null) {
                _context.saveObject(_lockedMaster);
            }
            _context.commitTransaction();
        } finally {
            _lockedMaster = null;
        }
    }

    /**
     * Locks the master result and returns the partition result of this request, adding it to
     * the master when the master has none of its name yet. Release with commitPartitionResult.
     */
    @SuppressWarnings("unchecked")
    public TaskResult lockPartitionResult() throws GeneralException {
        TaskResult master = lockMasterResult();
        String name = _request.getName();
        Object o = master.get(TaskResult.ATT_PARTITIONS);
        List<TaskResult> partitions = (o instanceof List) ? (List<TaskResult>) o : new ArrayList<>();
        for (TaskResult partition : partitions) {
            if (partition != null && Util.nullSafeEq(partition.getName(), name)) {
                return partition;
            }
        }
        TaskResult partition = master.getPartitionResult(name);
        partitions.add(partition);
        master.setAttribute(TaskResult.ATT_PARTITIONS, partitions);
        return partition;
    }

    /**
     * Saves the master result holding the partition result and commits, which releases the
     * lock.
     */
    public void commitPartitionResult() throws GeneralException {
        commitMasterResult();
    }

    /**
     * Reports what the request is doing.
     */
    public void updateProgress(String progress) {
        if (log.isInfoEnabled()) {
            String prefix = (_request.getTaskResult() != null) ? _request.getTaskResult().getName() + ": " : "";
            log.info(prefix + progress);
        }
    }

    /**
     * The RequestState of this request, a new unsaved one when it has none.
     */
    public RequestState getPartitionedRequestState() throws GeneralException {
        RequestState state = null;
        if (_request.getId() != null) {
            List<RequestState> states =
                _context.getObjects(RequestState.class, new QueryOptions(Filter.eq("request", _request)));
            if (!Util.isEmpty(states)) {
                state = states.get(0);
            }
        }
        if (state == null) {
            state = new RequestState();
            state.setRequest(_request);
        }
        return state;
    }

    /**
     * Counts one unit of progress and, every STATE_UPDATE_INTERVAL units or when forceCommit
     * is true, has the running executor save currentState into the request's RequestState.
     */
    public void updateTaskState(Object currentState, boolean forceCommit) throws GeneralException {
        _stateUpdateCount++;
        if (forceCommit || _stateUpdateCount % STATE_UPDATE_INTERVAL == 0) {
            AbstractRequestExecutor executor = RequestProcessor.getRunningExecutor(_request);
            if (executor == null) {
                log.debug("No running executor for request " + _request.getName() + ", state not saved");
                return;
            }
            executor.saveState(this, getPartitionedRequestState(), _context, currentState);
        }
    }

    /**
     * Restarts the count of updateTaskState calls at count, e.g. the number of objects a
     * restarted request had already processed.
     */
    public void resetStateUpdateCount(int count) {
        _stateUpdateCount = count;
    }
}
