/*
 * Contract for turning one BaseAsyncRequestArgs into a list of AsyncRequest objects, failing with
 * GeneralException.
 */
package branobex.service.asyncrequest;

import java.util.List;

import branobex.object.AsyncRequest;
import branobex.tools.GeneralException;

public interface CreateAsyncRequestHandler {
    public List<AsyncRequest> create(BaseAsyncRequestArgs args) throws GeneralException;

}
