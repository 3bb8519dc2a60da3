/*
 * Builds a lookup from HTTP status code to ErrorHandlingStrategy. The strategies are drawn by HK2
 * name from a provider injected at construction. Each call to getErrorHandlers builds a fresh
 * HashMap, so callers never share or mutate one instance.
 */
package branobex.service.asyncrequest;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.core.Response;

import org.glassfish.hk2.api.IterableProvider;

public class ErrorHandlerMapProvider {

    private final IterableProvider<ErrorHandlingStrategy> errorHandlingStrategies;

    @Inject
    public ErrorHandlerMapProvider(IterableProvider<ErrorHandlingStrategy> errorHandlingStrategies) {
        this.errorHandlingStrategies = errorHandlingStrategies;
    }

    public Map<Integer, ErrorHandlingStrategy> getErrorHandlers() {
        // Codes 400, 403 and 500 share the standard strategy, 401 maps to unauthorized and 429 to
        // rateLimit; any other code has no entry, so a map lookup for it returns null.
        Map<Integer, ErrorHandlingStrategy> errorHandlers = new HashMap<>();

        // All three named strategies are resolved before any entry is added.
        ErrorHandlingStrategy standardErrorStrategy = this.getNamedStrategy("standard");
        ErrorHandlingStrategy unauthorizedStrategy = this.getNamedStrategy("unauthorized");
        ErrorHandlingStrategy rateLimitedStrategy = this.getNamedStrategy("rateLimit");

        errorHandlers.put(Response.Status.BAD_REQUEST.getStatusCode(), standardErrorStrategy);
        errorHandlers.put(Response.Status.FORBIDDEN.getStatusCode(), standardErrorStrategy);
        errorHandlers.put(Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), standardErrorStrategy);
        errorHandlers.put(Response.Status.UNAUTHORIZED.getStatusCode(), unauthorizedStrategy);
        errorHandlers.put(Response.Status.TOO_MANY_REQUESTS.getStatusCode(), rateLimitedStrategy);

        return errorHandlers;
    }

    private ErrorHandlingStrategy getNamedStrategy(String name) {
        // Narrows the injected providers by HK2 name qualifier, then fetches the matching service.
        return errorHandlingStrategies.named(name).get();
    }

}
