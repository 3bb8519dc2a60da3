/*
 * Drives the stages of GenAIEntitlementDescription async requests. submit loads requests in status
 * "created" and passes them to the submission handler. polling loads those in "requested" and
 * passes them to the polling handler. prune passes only the context and configuration to the
 * pruning handler, so that handler chooses which requests to prune. submit and polling return
 * early on an empty result without loading configuration. The singleton keeps no state of its own
 * beyond the three injected handlers, and each call fetches the GenAI configuration anew.
 */
package branobex.service.asyncrequest.gaied;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.AsyncRequest;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.service.asyncrequest.AsyncRequestProcessorHandler;
import branobex.tools.GeneralException;

@Singleton
public class GAIEDAsyncRequestProcessorHandler implements AsyncRequestProcessorHandler {
    private static final Log LOG = LogFactory.getLog(GAIEDAsyncRequestProcessorHandler.class);
    
    private final GAIEDSubmissionHandler submissionHandler;
    private final GAIEDPollingHandler pollingHandler;
    private final GAIEDPruningHandler pruningHandler;
    @Inject
    public GAIEDAsyncRequestProcessorHandler(GAIEDSubmissionHandler submissionHandler, 
                                             GAIEDPollingHandler pollingHandler,
                                             GAIEDPruningHandler pruningHandler) {
        this.submissionHandler = submissionHandler;
        this.pollingHandler = pollingHandler;
        this.pruningHandler = pruningHandler;
    }
    
    @Override
    public void submit(BranoBexContext context) throws GeneralException {
        // Only "created" requests are submitted; requests in other statuses wait for their own
        // stage.
        List<AsyncRequest> createdRequests = getAsyncRequestsByStatus(context, "created");
        if (createdRequests.isEmpty()) {
            LOG.info("No CREATED requests to submit for GAIED processing");
            return;
        }
        LOG.info(String.format("Submitting %d CREATED requests for GAIED processing", createdRequests.size()));
        // Configuration is fetched only after the non-empty check, so an idle run never loads it.
        Configuration config = getGenAIConfig();
        submissionHandler.submitCreatedRequests(context, createdRequests, config);
    }
    
    @Override
    public void polling(BranoBexContext context) throws GeneralException {
        // Requests reach "requested" after submission, so this stage picks up what submit has sent
        // out.
        List<AsyncRequest> requestedRequests = getAsyncRequestsByStatus(context, "requested");
        if (requestedRequests.isEmpty()) {
            LOG.info("No REQUESTED requests to poll for GAIED processing");
            return;
        }
        LOG.info(String.format("Polling for %d REQUESTED GAIED requests", requestedRequests.size()));
        Configuration config = getGenAIConfig();
        pollingHandler.pollRequestedRequests(context, requestedRequests, config);
    }
    
    @Override
    public void prune(BranoBexContext context) throws GeneralException {
        // No query or empty check here, unlike the other two stages; prune always loads
        // configuration and calls the pruning handler.
        Configuration config = getGenAIConfig();
        pruningHandler.pruneAsyncRequests(context, config);
        LOG.info("Pruning completed for GAIED AsyncRequests");
    }
    
    /**
     * Both a fixed type filter and the given status filter are added, so requests of other types
     * are never returned to these handlers.
     */
    private List<AsyncRequest> getAsyncRequestsByStatus(BranoBexContext context, String status) throws GeneralException {
        QueryOptions queryOptions = new QueryOptions();
        queryOptions.addFilter(Filter.eq("type", "GenAIEntitlementDescription"));
        queryOptions.addFilter(Filter.eq("status", status));
        
        List<AsyncRequest> requests = context.getObjects(AsyncRequest.class, queryOptions);
        LOG.debug(String.format("Retrieved %d AsyncRequests with status %s", requests.size(), status));
        
        return requests;
    }
    
    /**
     * Delegates to the static Configuration lookup on every call, so configuration changes are
     * seen on the next stage run.
     */
    private Configuration getGenAIConfig() {
        return Configuration.getGenAIConfig();
    }

}
