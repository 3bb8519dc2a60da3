/*
 * Looks up by name the beans that handle each step of an async request: the argument classes and
 * the handlers for creating, listing and running commands, plus optional authorization and
 * processing handlers. The constructor receives one HK2 provider per kind of bean. Each public
 * method passes its provider and name either to resolve, which yields null when nothing matches,
 * or to require, which turns that null into a 400 reply. The providers are the only state and are
 * never reassigned after construction, so each call is an independent lookup.
 */
package branobex.service.asyncrequest;

import java.util.Collections;

import javax.inject.Inject;
import javax.ws.rs.BadRequestException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.hk2.api.IterableProvider;

/**
 * Finds the handlers and argument classes of an async request type among the HK2 bindings: each
 * is bound under the type's name ("GenAIEntitlementDescription"), a command's under the type and
 * the command joined by "_" ("GenAIEntitlementDescription_Submit"). Arguments or a handler a call
 * asks for that nothing is bound for are a BadRequestException (the caller named an unknown type or
 * command); an authorization or processor handler nothing is bound for is null.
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

    /**
     * Returns null for a null name without touching the provider. Otherwise it narrows the
     * provider to beans qualified by that name and checks getHandle first; a null handle means no
     * binding exists, so an unbound name yields null instead of reaching get.
     */
    private static <T> T resolve(IterableProvider<T> provider, String name) {
        if (name == null) {
            return null;
        }
        IterableProvider<T> named = provider.named(name);
        return (named.getHandle() == null) ? null : named.get();
    }

    /**
     * Builds on resolve, so a null name and an unbound name both end in a BadRequestException. For
     * example, require(fetchHandlers, "Foo", "list handler") with nothing named Foo throws with
     * the message "No list handler for Foo", and a null type gives "No list handler for null".
     */
    private static <T> T require(IterableProvider<T> provider, String name, String what) {
        T found = resolve(provider, name);
        if (found == null) {
            // answered as the other invalid parameters are: JSON with the message
            String message = "No " + what + " for " + name;
            // The exception carries a ready response: status 400 with a JSON object holding the
            // single key message, so the reply shows the same text as the exception.
            throw new BadRequestException(message, Response.status(Response.Status.BAD_REQUEST)
                    .type(MediaType.APPLICATION_JSON_TYPE).entity(Collections.singletonMap("message", message)).build());
        }
        return found;
    }

    @Override
    public BaseCreateAsyncRequestArgs resolveCreateArgsClass(String asyncRequestType) {
        return require(createArgs, asyncRequestType, "creation arguments");
    }

    @Override
    public BaseFetchAsyncRequestArgs resolveFetchArgsClass(String asyncRequestType) {
        return require(fetchArgs, asyncRequestType, "list arguments");
    }

    @Override
    public CreateAsyncRequestHandler resolveCreateHandler(String asyncRequestType) {
        return require(createHandlers, asyncRequestType, "creation handler");
    }

    @Override
    public AsyncRequestAuthorizationHandler resolveAuthorizeHandler(String asyncRequestType) {
        // Goes through resolve rather than require, so a null or unbound type returns null instead
        // of throwing, and callers must check for null before using the result.
        return resolve(authorizationHandlers, asyncRequestType);
    }

    @Override
    public AsyncRequestProcessorHandler resolveAsyncRequestProcessorHandler(String requestType) {
        return resolve(processorHandlers, requestType);
    }

    @Override
    public FetchAsyncRequestHandler resolveAsyncRequestFetchHandler(String asyncRequestType) {
        return require(fetchHandlers, asyncRequestType, "list handler");
    }

    @Override
    public CommandAsyncRequestHandler resolveCommandHandler(String key) {
        // The key is used unchanged as the binding name; this method adds nothing to it.
        return require(commandHandlers, key, "command handler");
    }

    @Override
    public BaseCommandAsyncRequestArgs resolveCommandArgsClass(String asyncRequestType) {
        return require(commandArgs, asyncRequestType, "command arguments");
    }
}
