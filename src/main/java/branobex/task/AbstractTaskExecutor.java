package branobex.task;

import java.util.ArrayList;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.api.RequestManager;
import branobex.object.Attributes;
import branobex.object.Request;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Base class of the classes named as executor by a TaskDefinition. The task manager makes one
 * instance per run, with the no-argument constructor, and calls execute.
 */
public abstract class AbstractTaskExecutor {

    /**
     * Runs the task. Messages and results go to result, which the task manager saves.
     *
     * @param schedule names the TaskDefinition being run
     * @param args the definition's arguments overlaid with those of this run
     */
    public abstract void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result,
                                 Attributes<String,Object> args)
        throws Exception;

    /**
     * Asks the running task to stop; returns whether it will.
     */
    public abstract boolean terminate();

    /**
     * Splits the task into the given requests. Each request is tied to the task's result and
     * gets a partition result of its own name on it, and is queued for the request processor,
     * which runs them in phase order. The task is done when all its requests are done.
     */
    @SuppressWarnings("unchecked")
    protected void launchPartitions(BranoBexContext context, TaskResult result, List<Request> partitions)
        throws GeneralException {

        Object o = result.get(TaskResult.ATT_PARTITIONS);
        List<TaskResult> partitionResults = (o instanceof List) ? (List<TaskResult>) o : new ArrayList<>();
        for (Request request : Util.safeIterable(partitions)) {
            boolean registered = false;
            for (TaskResult partitionResult : partitionResults) {
                registered |= Util.nullSafeEq(partitionResult.getName(), request.getName());
            }
            if (!registered) {
                partitionResults.add(result.getPartitionResult(request.getName()));
            }
        }
        result.setAttribute(TaskResult.ATT_PARTITIONS, partitionResults);
        context.saveObject(result);

        for (Request request : Util.safeIterable(partitions)) {
            request.setTaskResult(result);
            if (request.getLauncher() == null) {
                request.setLauncher(result.getLauncher());
            }
            RequestManager.addRequest(context, request);
        }
    }
}
