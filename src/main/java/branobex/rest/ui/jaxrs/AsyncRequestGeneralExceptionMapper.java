package branobex.rest.ui.jaxrs;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.AsyncRequestGeneralException;

/**
 * Answers an async request command the request can't take (e.g. a Discard of a request pending
 * approval) with 400.
 */
@Provider
public class AsyncRequestGeneralExceptionMapper extends AbstractExceptionMapper<AsyncRequestGeneralException> {

    private static final Log log = LogFactory.getLog(AsyncRequestGeneralExceptionMapper.class);

    @Override
    protected Response buildResponse(AsyncRequestGeneralException exception) {
        return this.buildResponse(Response.Status.BAD_REQUEST.getStatusCode(), exception);
    }

    @Override
    protected void logException(AsyncRequestGeneralException exception) {
        log.debug("Async request refused.", exception);
    }
}
