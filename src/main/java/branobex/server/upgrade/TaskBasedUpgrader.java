package branobex.server.upgrade;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.TaskResult;
import branobex.server.ImportExecutor;
import branobex.server.TaskManager;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * An upgrader whose work is a task: performUpgrade runs the TaskDefinition named after the
 * upgrader class (e.g. "LinkStatusUpgrader") through the task manager and waits for it.
 * While the task runs, the share of its requests that are done is reported whenever it grew by
 * the minimum percentage difference, and a line is written at least every maximum report time
 * interval. Error messages of the task's result make the upgrade fail.
 */
public abstract class TaskBasedUpgrader extends BaseUpgrader {

    private static final long DEFAULT_MAX_REPORT_TIME_INTERVAL = 300L;

    private static final long DEFAULT_MIN_PERCENTAGE_REPORT_DIFFERENCE = 10L;

    /**
     * Milliseconds between two looks at the running task.
     */
    private static final long POLL_MILLIS = 1000L;

    /**
     * Seconds.
     */
    private long _maxReportTimeInterval = DEFAULT_MAX_REPORT_TIME_INTERVAL;

    private long _minPercentageReportDifference = DEFAULT_MIN_PERCENTAGE_REPORT_DIFFERENCE;

    /**
     * Longest time, in seconds, between two progress lines while the task runs.
     */
    protected void setMaxReportTimeInterval(long seconds) {
        _maxReportTimeInterval = seconds;
    }

    /**
     * Smallest growth, in percent, of the done requests that is reported.
     */
    protected void setMinPercentageReportDifference(long percent) {
        _minPercentageReportDifference = percent;
    }

    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        final String taskName = getClass().getSimpleName();
        final TaskManager manager = new TaskManager(context.getContext());
        final long start = System.currentTimeMillis();

        // the task runs in this thread, with the import's context; another thread reports
        Thread reporter = new Thread(() -> {
            long lastReport = start;
            long lastPercent = -1;
            try {
                while (true) {
                    Thread.sleep(POLL_MILLIS);
                    long now = System.currentTimeMillis();
                    int percent = percentDone(manager.getTaskResultId());
                    if (percent >= 0 && percent - lastPercent >= _minPercentageReportDifference) {
                        lastPercent = percent;
                        lastReport = now;
                        info("Task {0}: {1}% of its requests done", taskName, percent);
                    } else if (now - lastReport >= _maxReportTimeInterval * 1000L) {
                        lastReport = now;
                        info("Task {0} still running after {1} seconds", taskName, (now - start) / 1000);
                    }
                }
            } catch (InterruptedException e) {
                // the task is done
            }
        }, "TaskBasedUpgrader-" + taskName);
        reporter.setDaemon(true);

        info("Running task {0}", taskName);
        TaskResult result;
        reporter.start();
        try {
            result = manager.runSync(taskName, null);
        } finally {
            reporter.interrupt();
        }

        for (Message error : result.getMessagesByType(Message.Type.Error)) {
            throw new GeneralException("Task " + taskName + " failed: " + error.getLocalizedMessage());
        }
        info("Task {0} finished in {1} seconds", taskName, (System.currentTimeMillis() - start) / 1000);
    }

    /**
     * Percentage of the requests of the task result that are done, read with a context of
     * this thread; -1 when it has none or they can't be counted.
     */
    private int percentDone(String taskResultId) {
        if (taskResultId == null) {
            return -1;
        }
        BranoBexContext context = null;
        try {
            context = BranoBexFactory.createContext("TaskBasedUpgrader");
            int total = context.countObjects(Request.class,
                new QueryOptions(Filter.eq("taskResult.id", taskResultId)));
            if (total == 0) {
                return -1;
            }
            int done = context.countObjects(Request.class,
                new QueryOptions(Filter.eq("taskResult.id", taskResultId), Filter.notnull("completed")));
            return (int) ((done * 100L) / total);
        } catch (GeneralException e) {
            log("Unable to count the requests of task result {0}: {1}", taskResultId, e.getMessage());
            return -1;
        } finally {
            try {
                BranoBexFactory.releaseContext(context);
            } catch (GeneralException e) {
                log("Unable to release context: {0}", e.getMessage());
            }
        }
    }
}
