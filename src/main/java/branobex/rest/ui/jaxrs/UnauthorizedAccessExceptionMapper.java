/*
 * Maps UnauthorizedAccessException to a 401 response through AbstractExceptionMapper.
 */
package branobex.rest.ui.jaxrs;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.authorization.UnauthorizedAccessException;

/**
 * Answers a caller that fails an authorizer with 401, which asks for Basic credentials.
 */
@Provider
public class UnauthorizedAccessExceptionMapper extends AbstractExceptionMapper<UnauthorizedAccessException> {

    private static final Log log = LogFactory.getLog(UnauthorizedAccessExceptionMapper.class);

    @Override
    protected Response buildResponse(UnauthorizedAccessException exception) {
        // Only the status is chosen here; the response itself is built by the shared buildResponse
        // from the exception.
        return this.buildResponse(Response.Status.UNAUTHORIZED.getStatusCode(), exception);
    }

    @Override
    protected void logException(UnauthorizedAccessException exception) {
        // Logged only at debug level, so refused callers don't fill the log with stack traces.
        log.debug("Unauthorized JAX-RS request.", exception);
    }
}
