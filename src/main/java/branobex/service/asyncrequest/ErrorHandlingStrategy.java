/*
 * Callback reacting to a failed JAX-RS Response for the request at a given index within a list of
 * async requests.
 */
package branobex.service.asyncrequest;

import java.util.List;

import javax.ws.rs.core.Response;

import branobex.api.BranoBexContext;
import branobex.object.AsyncRequest;
import branobex.tools.GeneralException;

public interface ErrorHandlingStrategy {

    void handleError(BranoBexContext context, Response response, List<AsyncRequest> asyncRequests, int index) throws GeneralException;
}
