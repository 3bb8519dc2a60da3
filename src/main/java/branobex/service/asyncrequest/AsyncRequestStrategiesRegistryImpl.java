package branobex.service.asyncrequest;

import javax.inject.Inject;

import org.glassfish.hk2.api.IterableProvider;

/**
 * Finds the handlers and argument classes of an async request type among the HK2 bindings: each
 * is bound under the type's name ("GenAIEntitlementDescription"), a command's under the type and
 * the command joined by "_" ("GenAIEntitlementDescription_Submit"). A type nothing is bound for
 * gives null.
 */
public class AsyncRequestStrategiesRegistryImpl implements AsyncRequestStrategiesRegistry {

    private final IterableProvider<BaseCreateAsyncRequestArgs> createArgs;
    private final IterableProvider<BaseFetchAsyncRequestArgs> fetchArgs;
    private final IterableProvider<BaseCommandAsyncRequestArgs> commandArgs;
    private final IterableProvider<CreateAsyncRequestHandler> createHandlers;
    private final IterableProvider<AsyncRequestAuthorizationHandler> authorizationHandlers;
    private final IterableProvider<AsyncRequestProcessorHandler> processorHandlers;
    private final IterableProvider<FetchAsyncRequestHandler> fetchHandlers;
    private final IterableProvider<CommandAsyncRequestHandler> commandHandlers;

    @Inject
    public AsyncRequestStrategiesRegistryImpl(IterableProvider<BaseCreateAsyncRequestArgs> createArgs,
                                              IterableProvider<BaseFetchAsyncRequestArgs> fetchArgs,
                                              IterableProvider<BaseCommandAsyncRequestArgs> commandArgs,
                                              IterableProvider<CreateAsyncRequestHandler> createHandlers,
                                              IterableProvider<AsyncRequestAuthorizationHandler> authorizationHandlers,
                                              IterableProvider<AsyncRequestProcessorHandler> processorHandlers,
                                              IterableProvider<FetchAsyncRequestHandler> fetchHandlers,
                                              IterableProvider<CommandAsyncRequestHandler> commandHandlers) {
        this.createArgs = createArgs;
        this.fetchArgs = fetchArgs;
        this.commandArgs = commandArgs;
        this.createHandlers = createHandlers;
        this.authorizationHandlers = authorizationHandlers;
        this.processorHandlers = processorHandlers;
        this.fetchHandlers = fetchHandlers;
        this.commandHandlers = commandHandlers;
    }

    private static <T> T resolve(IterableProvider<T> provider, String name) {
        if (name == null) {
            return null;
        }
        IterableProvider<T> named = provider.named(name);
        return (named.getHandle() == null) ? null : named.get();
    }

    @Override
    public BaseCreateAsyncRequestArgs resolveCreateArgsClass(String asyncRequestType) {
        return resolve(createArgs, asyncRequestType);
    }

    @Override
    public BaseFetchAsyncRequestArgs resolveFetchArgsClass(String asyncRequestType) {
        return resolve(fetchArgs, asyncRequestType);
    }

    @Override
    public CreateAsyncRequestHandler resolveCreateHandler(String asyncRequestType) {
        return resolve(createHandlers, asyncRequestType);
    }

    @Override
    public AsyncRequestAuthorizationHandler resolveAuthorizeHandler(String asyncRequestType) {
        return resolve(authorizationHandlers, asyncRequestType);
    }

    @Override
    public AsyncRequestProcessorHandler resolveAsyncRequestProcessorHandler(String requestType) {
        return resolve(processorHandlers, requestType);
    }

    @Override
    public FetchAsyncRequestHandler resolveAsyncRequestFetchHandler(String asyncRequestType) {
        return resolve(fetchHandlers, asyncRequestType);
    }

    @Override
    public CommandAsyncRequestHandler resolveCommandHandler(String key) {
        return resolve(commandHandlers, key);
    }

    @Override
    public BaseCommandAsyncRequestArgs resolveCommandArgsClass(String asyncRequestType) {
        return resolve(commandArgs, asyncRequestType);
    }
}
