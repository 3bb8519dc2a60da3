/*
 * Maps InvalidParameterException to a 400 response through AbstractExceptionMapper.
 */
package branobex.rest.ui.jaxrs;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.InvalidParameterException;

/**
 * Answers a request with a missing or wrong parameter with 400.
 */
@Provider
public class InvalidParameterExceptionMapper extends AbstractExceptionMapper<InvalidParameterException> {

    private static final Log log = LogFactory.getLog(InvalidParameterExceptionMapper.class);

    @Override
    protected Response buildResponse(InvalidParameterException exception) {
        // 400 Bad Request: the caller sent the wrong input, so the same request will fail again
        // unchanged.
        return this.buildResponse(Response.Status.BAD_REQUEST.getStatusCode(), exception);
    }

    @Override
    protected void logException(InvalidParameterException exception) {
        // A client error, so it is logged only at debug level, with the stack trace.
        log.debug("Invalid parameter.", exception);
    }
}
