/*
 * Tests that TaskManager runs a TaskDefinition's executor with the given arguments and then the
 * requests it launches, in ascending phase order, both through runSync and through the console
 * "run" command. SplittingExecutor writes two arguments onto the result and launches two requests
 * of a saved RequestDefinition, phase 2 first. RecordingRequestExecutor appends each request name
 * to a shared static list and sets "done" on its own partition result. Each test saves both
 * definitions under a per-instance prefix and commits before running.
 */
package branobex.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Attributes;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.request.AbstractRequestExecutor;
import branobex.request.RequestPermanentException;
import branobex.request.RequestProcessor;
import branobex.server.ConsoleRunner;
import branobex.server.TaskManager;
import branobex.tools.GeneralException;

/**
 * The task manager runs a TaskDefinition's executor and the requests it launches (PostgreSQL).
 */
public class TaskManagerTest {

    /**
     * The nanoTime prefix keeps definition names from clashing with those saved by other runs or
     * tests.
     */
    private final String prefix = "tmt" + System.nanoTime() + "-";
    private BranoBexContext ctx;

    /** Records its arguments and splits the task into a phase 2 and a phase 1 request. */
    public static class SplittingExecutor extends AbstractTaskExecutor {
        @Override
        public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result,
                            Attributes<String, Object> args) throws Exception {
            // Copies the effective "color" argument and the definition name onto the result so the
            // test can see what the executor received.
            result.setAttribute("color", args.getString("color"));
            result.setAttribute("definition", schedule.getTaskDefinitionName(context));
            RequestDefinition def = context.getObjectByName(RequestDefinition.class, args.getString("requestDefinition"));
            List<Request> requests = new ArrayList<>();
            // Phase 2 is built first, so a run order of part1 then part2 shows that requests run
            // by phase, not by launch order.
            for (int phase : new int[] {2, 1}) {
                Request request = new Request(def);
                request.setName("part" + phase);
                request.setPhase(phase);
                requests.add(request);
            }
            launchPartitions(context, result, requests);
        }

        @Override
        public boolean terminate() {
            // Returns false, so a request to stop this executor is not honoured.
            return false;
        }
    }

    /** Records the order of the requests it runs and marks their partition results. */
    public static class RecordingRequestExecutor extends AbstractRequestExecutor {
        /**
         * Static so the test can read what executor instances created by the framework recorded;
         * it survives between tests and is cleared before a run.
         */
        static final List<String> RAN = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void execute(BranoBexContext context, Request request, Attributes<String, Object> args)
                throws RequestPermanentException {
            RAN.add(request.getName());
            // The partition result is locked, changed and committed through the monitor; a
            // GeneralException becomes a permanent request failure.
            TaskMonitor monitor = new TaskMonitor(context, request);
            try {
                monitor.lockPartitionResult().setAttribute("done", args.getString("mark"));
                monitor.commitPartitionResult();
            } catch (GeneralException e) {
                throw new RequestPermanentException(e);
            }
        }
    }

    @After
    public void release() throws GeneralException {
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void runSyncRunsTheExecutorAndItsRequestsInPhaseOrder() throws Exception {
        ctx = BranoBexFactory.createContext("TaskManagerTest");
        RequestDefinition reqDef = new RequestDefinition();
        reqDef.setName(prefix + "request");
        reqDef.setExecutor(RecordingRequestExecutor.class.getName());
        reqDef.setArgument("mark", "yes");
        ctx.saveObject(reqDef);
        TaskDefinition taskDef = new TaskDefinition();
        taskDef.setName(prefix + "task");
        taskDef.setExecutor(SplittingExecutor.class.getName());
        taskDef.setArgument("color", "red");
        taskDef.setArgument("requestDefinition", reqDef.getName());
        ctx.saveObject(taskDef);
        ctx.commitTransaction();
        // Cleared after setup so only this run's requests are recorded.
        RecordingRequestExecutor.RAN.clear();

        Attributes<String, Object> args = new Attributes<>();
        // "blue" passed here must win over the definition's "red", as the first assertion checks.
        args.put("color", "blue");
        TaskResult result = new TaskManager(ctx).runSync(prefix + "task", args);

        assertEquals("blue", result.getAttribute("color"));
        assertEquals(prefix + "task", result.getAttribute("definition"));
        assertEquals(Arrays.asList("part1", "part2"), RecordingRequestExecutor.RAN);
        assertEquals("yes", result.getPartitionResult("part1").getAttribute("done"));
        assertEquals("yes", result.getPartitionResult("part2").getAttribute("done"));
        // Zero means every launched request finished before runSync returned.
        assertEquals(0, RequestProcessor.countUnfinished(ctx, result));
    }

    @Test
    public void consoleRunPrintsEachPartitionWithItsAttributes() throws Exception {
        ctx = BranoBexFactory.createContext("TaskManagerTest");
        RequestDefinition reqDef = new RequestDefinition();
        reqDef.setName(prefix + "request");
        reqDef.setExecutor(RecordingRequestExecutor.class.getName());
        reqDef.setArgument("mark", "yes");
        ctx.saveObject(reqDef);
        TaskDefinition taskDef = new TaskDefinition();
        taskDef.setName(prefix + "task");
        taskDef.setExecutor(SplittingExecutor.class.getName());
        // No "color" argument here, so the executor stores whatever getString returns for a
        // missing key.
        taskDef.setArgument("requestDefinition", reqDef.getName());
        ctx.saveObject(taskDef);
        ctx.commitTransaction();

        String text = ConsoleRunner.run("run " + prefix + "task");

        // Each partition is printed as "Partition: name" followed by its attributes indented two
        // spaces.
        assertTrue(text, text.contains("Partition: part1\n  done = yes") && text.contains("Partition: part2\n  done = yes"));
        // The output must not fall back to the default object text of TaskResult.
        assertFalse(text, text.contains("TaskResult@"));
    }
}
