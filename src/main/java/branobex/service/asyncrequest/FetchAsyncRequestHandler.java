package branobex.service.asyncrequest;

import branobex.integration.RequestResult;
import branobex.tools.GeneralException;

/**
 * Lists the async requests of one type.
 */
public interface FetchAsyncRequestHandler {

    RequestResult fetchAsyncRequests(BaseFetchAsyncRequestArgs args) throws GeneralException;
}
