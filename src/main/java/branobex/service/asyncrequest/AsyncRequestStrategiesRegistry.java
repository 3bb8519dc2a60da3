/*
 * Maps an async request type string to the argument objects and handlers used for creation,
 * fetching, authorization, background processing and commands.
 */
package branobex.service.asyncrequest;

public interface AsyncRequestStrategiesRegistry {

    BaseCreateAsyncRequestArgs resolveCreateArgsClass(String asyncRequestType);

    BaseFetchAsyncRequestArgs resolveFetchArgsClass(String asyncRequestType);

    CreateAsyncRequestHandler resolveCreateHandler(String asyncRequestType);

    AsyncRequestAuthorizationHandler resolveAuthorizeHandler(String asyncRequestType);

    AsyncRequestProcessorHandler resolveAsyncRequestProcessorHandler(String requestType);

    FetchAsyncRequestHandler resolveAsyncRequestFetchHandler(String asyncRequestType);

    /**
     * Takes a combined key rather than a bare type, such as "export_cancel" built by the service.
     */
    CommandAsyncRequestHandler resolveCommandHandler(String key);

    BaseCommandAsyncRequestArgs resolveCommandArgsClass(String asyncRequestType);
}
