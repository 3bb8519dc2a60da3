package branobex.service.asyncrequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.AsyncRequest;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Processes async requests by calling the appropriate strategy handler methods.
 * This processor uses a registry of request type handlers and dispatches
 * operations to the appropriate handler based on the request type.
 */
public class AsyncRequestProcessor {

    private static final Log LOG = LogFactory.getLog(AsyncRequestProcessor.class);

    private final AsyncRequestStrategiesRegistry strategiesRegistry;

    /**
     * Constructor
     * 
     * @param strategiesRegistry Registry containing all request handlers
     */
    public AsyncRequestProcessor(AsyncRequestStrategiesRegistry strategiesRegistry) {
        this.strategiesRegistry = strategiesRegistry;
    }

    /**
     * Runs the submit operation for every distinct request type
     * 
     * @param context the BranoBex context
     * @throws GeneralException if there is an error
     */
    public void submitRequests(BranoBexContext context) throws GeneralException {
        // Submit, poll and prune all share the same per-type loop, null-handler skip and error
        // isolation.
        processRequests(context, (ctx, handler) -> handler.submit(ctx));
    }

    /**
     * Runs the polling operation for every distinct request type
     * 
     * @param context the BranoBex context
     * @throws GeneralException if there is an error
     */
    public void pollRequests(BranoBexContext context) throws GeneralException {
        processRequests(context, (ctx, handler) -> handler.polling(ctx));
    }

    /**
     * Runs the prune operation for every distinct request type
     * 
     * @param context the BranoBex context
     * @throws GeneralException if there is an error
     */
    public void pruneRequests(BranoBexContext context) throws GeneralException {
        processRequests(context, (ctx, handler) -> handler.prune(ctx));
    }

    /**
     * Interface for operations to be executed on handlers
     */
    @FunctionalInterface
    private interface RequestOperation {
        void execute(BranoBexContext context, AsyncRequestProcessorHandler handler) throws GeneralException;
    }

    /**
     * Processes all request types with the given operation
     * 
     * @param context the BranoBex context
     * @param operation the operation to execute on each handler
     * @throws GeneralException if there is an error
     */
    private void processRequests(BranoBexContext context, RequestOperation operation) throws GeneralException {
        // Types are read once before the loop, so each handler runs once per type rather than once
        // per request. A failure here propagates to the caller, because it happens outside the
        // per-type try.
        List<String> distinctRequestTypes = getDistinctRequestTypes(context);

        for (String requestType : distinctRequestTypes) {
            LOG.info(String.format("Processing request type: %s", requestType));
            
            // Any exception from one handler is caught and logged, so the remaining types are
            // still processed in the same run.
            try {
                // Get the handler for the request type
                AsyncRequestProcessorHandler handler = strategiesRegistry.resolveAsyncRequestProcessorHandler(requestType);
                
                // A type with no registered handler is logged and skipped rather than treated as
                // an error.
                if (handler == null) {
                    LOG.warn(String.format("No handler found for request type: %s", requestType));
                    continue;
                }
                
                operation.execute(context, handler);
                
                LOG.info(String.format("Successfully processed request type: %s", requestType));
            } catch (Exception e) {
                LOG.error(String.format("Error processing request type %s: %s", requestType, e.getMessage()), e);
                // Continue processing other request types even if one fails
            }
        }
    }

    /**
     * Retrieves all distinct request types from AsyncRequest records
     * 
     * @param context the BranoBex context
     * @return list of distinct request types
     * @throws GeneralException if there is an error
     */
    private List<String> getDistinctRequestTypes(BranoBexContext context) throws GeneralException {
        QueryOptions queryOptions = new QueryOptions();
        // With distinct set, 500 requests of one type and 3 of another yield 2 rows, so each
        // handler runs exactly once.
        queryOptions.setDistinct(true);
        
        // Projecting the single "type" column gives one-element Object[] rows.
        Iterator<Object[]> distinctTypesIterator = context.search(AsyncRequest.class, queryOptions, "type");
        
        List<String> distinctTypes = new ArrayList<>();
        while (distinctTypesIterator.hasNext()) {
            Object[] typeArray = distinctTypesIterator.next();
            
            // Null or non-String type values are dropped silently. If there are no requests at
            // all, the list is empty and no handler runs.
            if (typeArray.length > 0 && typeArray[0] instanceof String) {
                distinctTypes.add((String) typeArray[0]);
            }
        }
        
        LOG.debug(String.format("Retrieved %d distinct request types", distinctTypes.size()));
        
        return distinctTypes;
    }
}
