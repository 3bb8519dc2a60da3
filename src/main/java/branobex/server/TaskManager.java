package branobex.server;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.request.RequestProcessor;
import branobex.task.AbstractTaskExecutor;
import branobex.tools.GeneralException;

/**
 * Runs tasks: a TaskDefinition's executor with the definition's arguments overlaid by those of
 * the run, recording the outcome in a new TaskResult.
 */
public class TaskManager {

    private static final Log log = LogFactory.getLog(TaskManager.class);

    /**
     * Milliseconds between two looks at a task's requests that run elsewhere.
     */
    private static final long REQUEST_POLL_MILLIS = 1000;

    private final BranoBexContext _context;

    /**
     * Id of the result of the running task, once it is saved.
     */
    private volatile String _taskResultId;

    public TaskManager(BranoBexContext context) {
        _context = context;
    }

    /**
     * Runs the task definition of that name and returns its result when the task is done.
     * The result is saved before the executor runs, named after the definition and the start
     * time. An exception of the executor is recorded on the result. When the executor splits
     * the task into requests, they run here, in this thread, with the request processor's
     * rules (requests claimed by another processor are waited for), and the task is done when
     * they all are.
     *
     * @param args arguments of this run over the definition's, may be null
     */
    public TaskResult runSync(String taskDefinitionName, Attributes<String,Object> args) throws GeneralException {
        TaskDefinition definition = _context.getObjectByName(TaskDefinition.class, taskDefinitionName);
        if (definition == null) {
            throw new GeneralException("No TaskDefinition named '" + taskDefinitionName + "'");
        }
        AbstractTaskExecutor executor = createExecutor(definition);

        Attributes<String,Object> runArgs = new Attributes<>();
        if (definition.getArguments() != null) {
            runArgs.putAll(definition.getArguments());
        }
        if (args != null) {
            runArgs.putAll(args);
        }

        TaskSchedule schedule = new TaskSchedule();
        schedule.setName(definition.getName());
        schedule.setArguments(new Attributes<>(runArgs));
        schedule.setDefinitionName(definition.getName());

        TaskResult result = new TaskResult();
        result.setName(definition.getName() + " - "
                       + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
        result.setDefinition(definition);
        result.setLauncher(System.getProperty("user.name"));
        _context.saveObject(result);
        _context.commitTransaction();
        String resultId = result.getId();
        _taskResultId = resultId;

        // requests run on this host, so the Request service is available here
        ServicerUtil.registerLocalServer(_context);

        log.info("Running task " + definition.getName());
        try {
            executor.execute(_context, schedule, result, runArgs);
            _context.saveObject(result);
            _context.commitTransaction();
        } catch (Exception e) {
            log.error("Task " + definition.getName() + " failed", e);
            _context.rollbackTransaction();
            _context.decache();
            result = _context.getObjectById(TaskResult.class, resultId);
            result.addException(e);
            _context.saveObject(result);
            _context.commitTransaction();
        }

        runRequests(resultId);

        _context.decache();
        return _context.getObjectById(TaskResult.class, resultId);
    }

    /**
     * Id of the result of the task being run, null before it is saved.
     */
    public String getTaskResultId() {
        return _taskResultId;
    }

    /**
     * Runs the requests of the task result until none is left unfinished.
     */
    private void runRequests(String resultId) throws GeneralException {
        while (true) {
            _context.decache();
            TaskResult result = _context.getObjectById(TaskResult.class, resultId);
            if (RequestProcessor.countUnfinished(_context, result) == 0) {
                return;
            }
            if (RequestProcessor.processRequests(_context, result) == 0) {
                try {
                    Thread.sleep(REQUEST_POLL_MILLIS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new GeneralException("Interrupted while waiting for the requests of " + result.getName());
                }
            }
        }
    }

    private AbstractTaskExecutor createExecutor(TaskDefinition definition) throws GeneralException {
        String className = definition.getExecutor();
        if (className == null) {
            throw new GeneralException("TaskDefinition '" + definition.getName() + "' names no executor");
        }
        try {
            return (AbstractTaskExecutor) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new GeneralException("Unable to create task executor " + className, e);
        }
    }
}
