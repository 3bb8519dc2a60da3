/*
 * Maps ObjectNotFoundException to a 404 response through AbstractExceptionMapper.
 */
package branobex.rest.ui.jaxrs;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.ObjectNotFoundException;

/**
 * Answers a request for an object that does not exist with 404.
 */
@Provider
public class ObjectNotFoundExceptionMapper extends AbstractExceptionMapper<ObjectNotFoundException> {

    private static final Log log = LogFactory.getLog(ObjectNotFoundExceptionMapper.class);

    @Override
    protected Response buildResponse(ObjectNotFoundException exception) {
        // 404 Not Found, e.g. for a work item id that matches no object.
        return this.buildResponse(Response.Status.NOT_FOUND.getStatusCode(), exception);
    }

    @Override
    protected void logException(ObjectNotFoundException exception) {
        // Logged only at debug level, since a missing object is an expected outcome of a request,
        // not a server fault.
        log.debug("Object not found.", exception);
    }
}
