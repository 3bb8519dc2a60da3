package branobex.service.asyncrequest;

import branobex.integration.RequestResult;
import branobex.tools.GeneralException;

/**
 * Service to execute async requests.
 */
public interface AsyncRequestService {
    
    /**
     * Creates new async requests.
     *
     * @param args the arguments for creating requests
     * @throws GeneralException if error during creation
     */
    void createAsyncRequests(BaseCreateAsyncRequestArgs args) throws GeneralException;
    
    /**
     * Fetches async requests.
     *
     * @param args the arguments for fetching requests
     * @return the request result
     * @throws GeneralException if error during fetching
     */
    RequestResult fetchAsyncRequests(BaseFetchAsyncRequestArgs args) throws GeneralException;
    
    /**
     * Executes a command on async request.
     *
     * @param arguments command arguments
     * @return the request result
     * @throws GeneralException if error during command
     */
    RequestResult command(BaseCommandAsyncRequestArgs arguments) throws GeneralException;
}
