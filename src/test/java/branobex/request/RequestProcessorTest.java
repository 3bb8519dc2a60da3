/*
 * Queues three requests and runs them through RequestProcessor.processRequests with a test
 * executor whose outcome argument chooses success, permanent failure or a temporary retry. It then
 * checks each request's completion state and the per-request partition results under the shared
 * TaskResult. The single context is created inside the test and released after it.
 */
package branobex.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.RequestManager;
import branobex.object.Attributes;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.TaskResult;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * The request processor runs queued requests through their definition's executor (PostgreSQL).
 */
public class RequestProcessorTest {

    /**
     * The nanoTime prefix keeps the definition and result names unique across runs.
     */
    private final String prefix = "rpt" + System.nanoTime() + "-";
    private BranoBexContext ctx;

    /** Succeeds, fails for good, or asks to be run again, as its "outcome" argument says. */
    public static class OutcomeExecutor extends AbstractRequestExecutor {
        @Override
        public void execute(BranoBexContext context, Request request, Attributes<String, Object> args)
                throws RequestPermanentException, RequestTemporaryException {
            // Any outcome other than fail or again, such as ok, returns normally and counts as
            // success.
            String outcome = args.getString("outcome");
            if ("fail".equals(outcome)) {
                // The permanent failure wraps a GeneralException whose message names the request;
                // the test later finds "broken fail" among the errors of that request's partition
                // result.
                throw new RequestPermanentException(new GeneralException("broken " + request.getName()));
            }
            if ("again".equals(outcome)) {
                throw new RequestTemporaryException();
            }
        }
    }

    @After
    public void release() throws GeneralException {
        BranoBexFactory.releaseContext(ctx);
    }

    /**
     * Each request is named after its outcome, and the test later uses that same name to look up
     * the request's partition result under the shared TaskResult.
     */
    private Request queue(RequestDefinition def, TaskResult result, String outcome) throws GeneralException {
        Request request = new Request(def);
        request.setName(outcome);
        request.setTaskResult(result);
        request.put("outcome", outcome);
        RequestManager.addRequest(ctx, request);
        return request;
    }

    @Test
    public void queuedRequestsRunThroughTheirExecutor() throws Exception {
        ctx = BranoBexFactory.createContext("RequestProcessorTest");
        RequestDefinition def = new RequestDefinition();
        def.setName(prefix + "def");
        def.setExecutor(OutcomeExecutor.class.getName());
        ctx.saveObject(def);
        TaskResult result = new TaskResult();
        result.setName(prefix + "result");
        ctx.saveObject(result);
        ctx.commitTransaction();

        String ok = queue(def, result, "ok").getId();
        String fail = queue(def, result, "fail").getId();
        String again = queue(def, result, "again").getId();

        // All three requests count as processed, including the one that asked to run again.
        assertEquals(3, RequestProcessor.processRequests(ctx, result));

        ctx.decache();
        assertNotNull(ctx.getObjectById(Request.class, ok).getCompleted());
        assertNotNull(ctx.getObjectById(Request.class, fail).getCompleted());
        // The temporary exception puts the request back in the queue: it has neither a completion
        // time nor a launch time, and it is the only unfinished request left.
        Request requeued = ctx.getObjectById(Request.class, again);
        assertNull(requeued.getCompleted());
        assertNull(requeued.getLaunched());
        assertEquals(1, RequestProcessor.countUnfinished(ctx, result));

        TaskResult master = ctx.getObjectById(TaskResult.class, result.getId());
        TaskResult failed = master.getPartitionResult("fail");
        // Exactly one error lands in the fail partition, while the ok partition has none.
        assertEquals(1, failed.getMessagesByType(Message.Type.Error).size());
        assertTrue(failed.getMessagesByType(Message.Type.Error).get(0).getLocalizedMessage().contains("broken fail"));
        assertTrue(master.getPartitionResult("ok").getMessagesByType(Message.Type.Error).isEmpty());

        // the requeued request would run again in every later processor cycle
        ctx.removeObject(requeued);
        ctx.commitTransaction();
    }
}
