/*
 * Routes each async request operation to a handler picked by request type from the strategies
 * registry: creation builds requests through the type's create handler and then stores them via
 * the DAO, fetching is handed wholly to the type's fetch handler, and commands are resolved by a
 * combined type-and-command key.
 */
package branobex.service.asyncrequest;

import java.util.List;

import javax.inject.Inject;

import branobex.integration.RequestResult;
import branobex.tools.GeneralException;

/**
 * A concrete implementation of the AsyncRequestService.
 */
public class AsyncRequestServiceImpl implements AsyncRequestService {

    private AsyncRequestDAO asyncRequestDAO;

    private final AsyncRequestStrategiesRegistry asyncRequestStrategiesRegistry;

    /**
     * Constructor with dependency injection.
     *
     * @param asyncRequestDAO the DAO for async requests
     * @param asyncRequestStrategiesRegistry the registry for request handlers
     */
    @Inject
    public AsyncRequestServiceImpl(AsyncRequestDAO asyncRequestDAO,
            AsyncRequestStrategiesRegistry asyncRequestStrategiesRegistry) {
        this.asyncRequestDAO = asyncRequestDAO;
        this.asyncRequestStrategiesRegistry = asyncRequestStrategiesRegistry;
    }

    @Override
    public void createAsyncRequests(BaseCreateAsyncRequestArgs args) throws GeneralException {

        CreateAsyncRequestHandler createAsyncRequestHandler = asyncRequestStrategiesRegistry
                .resolveCreateHandler(args.getAsyncRequestType());

        List newAsyncRequests = createAsyncRequestHandler.create(args);

        // Saving happens only after the handler has returned its full list, so the DAO receives
        // every request created by this call in one batch.
        asyncRequestDAO.saveAsyncRequests(newAsyncRequests);
    }

    @Override
    public RequestResult fetchAsyncRequests(BaseFetchAsyncRequestArgs args) throws GeneralException {
        FetchAsyncRequestHandler fetchAsyncRequestHandler = asyncRequestStrategiesRegistry
                .resolveAsyncRequestFetchHandler(args.getAsyncRequestType());

        return fetchAsyncRequestHandler.fetchAsyncRequests(args);
    }

    @Override
    public RequestResult command(BaseCommandAsyncRequestArgs arguments) throws GeneralException {
        // The registry key joins type and command with an underscore, for example type "export"
        // and command "cancel" give "export_cancel"; a null part is joined as the text "null".
        String commandKey = String.join("_", arguments.getAsyncRequestType(), arguments.getCommand());
        CommandAsyncRequestHandler commandAsyncRequestHandler = asyncRequestStrategiesRegistry.resolveCommandHandler(commandKey);

        return commandAsyncRequestHandler.command(arguments);
    }
}
