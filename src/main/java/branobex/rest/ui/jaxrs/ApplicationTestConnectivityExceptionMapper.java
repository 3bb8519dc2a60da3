package branobex.rest.ui.jaxrs;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.service.applicationdefinition.ApplicationTestConnectivityException;

/**
 * ApplicationTestConnectivityExceptionMapper allows translation from the ApplicationTestConnectivityException to
 * a bad request response returned to the UI.
 */
@Provider
public class ApplicationTestConnectivityExceptionMapper extends AbstractExceptionMapper<ApplicationTestConnectivityException> {

    private static final Log log = LogFactory.getLog(ApplicationTestConnectivityExceptionMapper.class);
    
    /**
     * Convert an ApplicationTestConnectivityException into a bad request error response.
     * 
     * @param exception  The exception to map to a response.
     * 
     * @return The response for the given exception.
     */
    @Override
    protected Response buildResponse(ApplicationTestConnectivityException exception) {
        // Calls the inherited two-argument overload with status 400, not this method itself, so
        // this does not recurse.
        return this.buildResponse(Response.Status.BAD_REQUEST.getStatusCode(), exception);
    }
    
    
    @Override
    protected void logException(ApplicationTestConnectivityException exception) {
        // Logs at warn level with the stack trace, matching the bad request status this exception
        // is mapped to.
        log.warn("Caught JAX-RS exception.", exception);
    }
}
