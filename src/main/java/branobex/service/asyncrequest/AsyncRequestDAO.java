package branobex.service.asyncrequest;

import java.util.List;

import branobex.object.AsyncRequest;
import branobex.tools.GeneralException;

/**
 * Persists a batch of AsyncRequest objects in a single saveAsyncRequests call.
 */
public interface AsyncRequestDAO {

    /**
     * Saves a list of async requests
     * @param asyncRequestList async request list
     * @throws GeneralException if failure to save
     */
    void saveAsyncRequests(final List<AsyncRequest> asyncRequestList) throws GeneralException;
}
