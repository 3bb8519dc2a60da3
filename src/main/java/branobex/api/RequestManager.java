package branobex.api;

import branobex.object.Request;
import branobex.request.RequestProcessor;
import branobex.tools.GeneralException;

/**
 * Queues requests for the request processor.
 */
public class RequestManager {

    /**
     * Saves the request as not yet run and commits, so that a request processor on any host
     * can pick it up, and wakes the processor of this process if it runs.
     */
    public static void addRequest(BranoBexContext context, Request request) throws GeneralException {
        if (request.getDefinition() == null) {
            throw new GeneralException("Request " + request.getName() + " has no RequestDefinition");
        }
        request.setLaunched(null);
        request.setCompleted(null);
        context.saveObject(request);
        context.commitTransaction();
        RequestProcessor.wakeProcessor();
    }
}
