package branobex.request;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Request;
import branobex.object.RequestState;
import branobex.task.TaskMonitor;
import branobex.tools.GeneralException;

/**
 * Base class of the classes named by a RequestDefinition. The request processor makes one
 * instance per request, with the no-argument constructor, and calls execute.
 */
public abstract class AbstractRequestExecutor {

    /**
     * Set by terminate.
     */
    private volatile boolean _terminated;

    /**
     * Runs the request.
     *
     * @throws RequestPermanentException the request failed and is not run again
     * @throws RequestTemporaryException the request failed and stays queued to run again
     */
    public abstract void execute(BranoBexContext context, Request request,
                                 Attributes<String,Object> args)
        throws RequestPermanentException, RequestTemporaryException;

    /**
     * Asks a running request to stop. Executors that check for termination override this
     * and isTerminated.
     */
    public boolean terminate() {
        _terminated = true;
        return true;
    }

    public boolean isTerminated() {
        return _terminated;
    }

    /**
     * Called by TaskMonitor.updateTaskState to store the executor's progress in the request's
     * RequestState, so that a restarted request resumes from there. This base class keeps no
     * state.
     */
    public void saveState(TaskMonitor monitor, RequestState state, BranoBexContext context,
                          Object currentState)
        throws GeneralException {
    }
}
