package branobex.request;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.PersistenceManager;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.TaskResult;
import branobex.server.Service;
import branobex.task.TaskMonitor;
import branobex.tools.GeneralException;

/**
 * The service of ServiceDefinition "Request": runs the queued Requests, each through a new
 * instance of the executor class its RequestDefinition names, with the definition's arguments
 * overlaid by the request's attributes.
 *
 * A request is queued while it has no launched date. It runs when no unfinished request of the
 * same task result has a lower phase or the request's dependent phase. It is claimed under a
 * row lock by setting its launched date, so each request runs once even with several
 * processors. After the run it gets its completed date; a RequestTemporaryException puts it back
 * in the queue instead. Any other failure is recorded on the request's partition result.
 */
public class RequestProcessor extends Service {

    private static final Log log = LogFactory.getLog(RequestProcessor.class);

    /**
     * Name of the ServiceDefinition of this service.
     */
    public static final String NAME = "Request";

    /**
     * Seconds between two looks at the queue when the definition gives no interval.
     */
    public static final int DEFAULT_INTERVAL = 10;

    private static final int CLAIM_LOCK_TIMEOUT_SECONDS = 10;

    /**
     * Executors running in this process, by request id.
     */
    private static final Map<String, AbstractRequestExecutor> _running = new ConcurrentHashMap<>();

    /**
     * The started processor of this process, if any.
     */
    private static volatile RequestProcessor _instance;

    public RequestProcessor() {
        setInterval(DEFAULT_INTERVAL);
    }

    @Override
    public void configure(BranoBexContext context) throws GeneralException {
        if (getDefinition() != null && getDefinition().getInterval() > 0) {
            setInterval(getDefinition().getInterval());
        }
    }

    @Override
    public void start() throws GeneralException {
        super.start();
        _instance = this;
    }

    @Override
    public void suspend() throws GeneralException {
        super.suspend();
        if (_instance == this) {
            _instance = null;
        }
    }

    /**
     * Stops the service and asks the requests running in this process to stop.
     */
    @Override
    public void terminate() throws GeneralException {
        super.terminate();
        if (_instance == this) {
            _instance = null;
        }
        for (AbstractRequestExecutor executor : _running.values()) {
            executor.terminate();
        }
    }

    /**
     * Runs every request that is ready.
     */
    @Override
    public void execute(BranoBexContext context) throws GeneralException {
        if (isStarted()) {
            processRequests(context, null);
        }
    }

    /**
     * Wakes the thread running this service, so new requests start without waiting for the
     * interval.
     */
    @Override
    public void wake() {
        synchronized (this) {
            notifyAll();
        }
    }

    /**
     * Wakes the started processor of this process, if any.
     */
    public static void wakeProcessor() {
        RequestProcessor processor = _instance;
        if (processor != null) {
            processor.wake();
        }
    }

    /**
     * The executor running the request in this process, or null.
     */
    public static AbstractRequestExecutor getRunningExecutor(Request request) {
        return (request == null || request.getId() == null) ? null : _running.get(request.getId());
    }

    /**
     * Runs the ready requests, those of one task result when result is given, until none is
     * left ready. Each request is tried at most once per call.
     *
     * @return the number of requests run
     */
    public static int processRequests(BranoBexContext context, TaskResult result) throws GeneralException {
        Set<String> tried = new HashSet<>();
        int count = 0;
        boolean ranOne = true;
        while (ranOne) {
            ranOne = false;
            QueryOptions qo = new QueryOptions(Filter.isnull("launched"));
            if (result != null) {
                qo.add(Filter.eq("taskResult", result));
            }
            qo.addOrdering("phase", true);
            qo.addOrdering("created", true);
            List<Request> queued = context.getObjects(Request.class, qo);
            for (Request request : queued) {
                if (tried.contains(request.getId()) || !isReady(context, request)) {
                    continue;
                }
                tried.add(request.getId());
                if (claim(context, request.getId())) {
                    run(context, request.getId());
                    count++;
                    ranOne = true;
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Number of requests of the task result that are not completed.
     */
    public static int countUnfinished(BranoBexContext context, TaskResult result) throws GeneralException {
        return context.countObjects(Request.class,
            new QueryOptions(Filter.eq("taskResult", result), Filter.isnull("completed")));
    }

    private static boolean isReady(BranoBexContext context, Request request) throws GeneralException {
        TaskResult result = request.getTaskResult();
        if (result == null) {
            return true;
        }
        Filter earlier = Filter.lt("phase", request.getPhase());
        if (request.getDependentPhase() > 0) {
            earlier = Filter.or(earlier, Filter.eq("phase", request.getDependentPhase()));
        }
        int waitingFor = context.countObjects(Request.class,
            new QueryOptions(Filter.eq("taskResult", result), Filter.isnull("completed"),
                             Filter.ne("id", request.getId()), earlier));
        return waitingFor == 0;
    }

    /**
     * Marks the request launched under a row lock; false when another processor got it first.
     */
    private static boolean claim(BranoBexContext context, String requestId) throws GeneralException {
        PersistenceManager.LockParameters params = new PersistenceManager.LockParameters();
        params.setColumn("id");
        params.setValue(requestId);
        params.setLockType(PersistenceManager.LockParameters.LOCK_TYPE_TRANSACTION);
        params.setLockTimeout(CLAIM_LOCK_TIMEOUT_SECONDS);
        Request locked;
        try {
            locked = context.lockObject(Request.class, params);
        } catch (GeneralException e) {
            log.debug("Request " + requestId + " is being claimed elsewhere", e);
            return false;
        }
        if (locked == null || locked.getLaunched() != null) {
            context.rollbackTransaction();
            return false;
        }
        locked.setLaunched(new Date());
        context.saveObject(locked);
        context.commitTransaction();
        return true;
    }

    private static void run(BranoBexContext context, String requestId) throws GeneralException {
        Request request = context.getObjectById(Request.class, requestId);
        RequestDefinition definition = request.getDefinition();
        log.info("Running request " + request.getName());

        boolean requeue = false;
        Throwable error = null;
        try {
            AbstractRequestExecutor executor = createExecutor(definition);
            Attributes<String,Object> args = new Attributes<>();
            if (definition.getArguments() != null) {
                args.putAll(definition.getArguments());
            }
            if (request.getAttributes() != null) {
                args.putAll(request.getAttributes());
            }
            _running.put(requestId, executor);
            try {
                executor.execute(context, request, args);
            } finally {
                _running.remove(requestId);
            }
            context.commitTransaction();
        } catch (RequestTemporaryException e) {
            log.warn("Request " + request.getName() + " failed and is queued again", e);
            requeue = true;
            context.rollbackTransaction();
        } catch (Throwable t) {
            log.error("Request " + request.getName() + " failed", t);
            error = t;
            context.rollbackTransaction();
        }

        // the executor may have committed, decached or rolled back: work on a fresh copy
        context.decache();
        request = context.getObjectById(Request.class, requestId);
        if (request == null) {
            return;
        }
        if (error != null && request.getTaskResult() != null) {
            TaskMonitor monitor = new TaskMonitor(context, request);
            try {
                monitor.lockPartitionResult().addException(error);
            } finally {
                monitor.commitPartitionResult();
            }
            request = context.getObjectById(Request.class, requestId);
        }
        if (requeue) {
            request.setLaunched(null);
        } else {
            request.setCompleted(new Date());
        }
        context.saveObject(request);
        context.commitTransaction();

        TaskResult result = request.getTaskResult();
        if (!requeue && result != null && countUnfinished(context, result) == 0) {
            log.info("All requests of task result " + result.getName() + " are done");
        }
    }

    private static AbstractRequestExecutor createExecutor(RequestDefinition definition) throws GeneralException {
        if (definition == null || definition.getExecutor() == null) {
            throw new GeneralException("Request has no RequestDefinition executor");
        }
        try {
            return (AbstractRequestExecutor) Class.forName(definition.getExecutor())
                .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new GeneralException("Unable to create request executor " + definition.getExecutor(), e);
        }
    }
}
