/*
 * Handles a rate-limit reply. It reads the response body as an ApiErrorResponse and marks every
 * request in the batch RETRY with the caller's poll interval and the reply's message, then logs a
 * warning.
 */
package branobex.service.asyncrequest.gaied;

import java.util.List;

import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.AsyncRequest;
import branobex.service.asyncrequest.ApiErrorResponse;
import branobex.service.asyncrequest.ErrorHandlingStrategy;
import branobex.tools.GeneralException;

/**
 * Error handler for rate limit responses from the LLM API.
 * Updates request status to RETRY and sets appropriate retry interval.
 */
public class RateLimitErrorHandler implements ErrorHandlingStrategy {
    private static final Log LOG = LogFactory.getLog(RateLimitErrorHandler.class);

    @Override
    public void handleError(BranoBexContext context, Response response,
                            List<AsyncRequest> requests, int pollInterval) throws GeneralException {
        ApiErrorResponse errorResponse = GAIEDUtil.readJsonFromEntity(ApiErrorResponse.class, response);
        // The retry delay comes from the caller's pollInterval, not from the response. If this
        // update throws, the warning below is never logged.
        GAIEDUtil.updateRequestStatus(context, requests, "RETRY", pollInterval, errorResponse.getMessage());
        LOG.warn(String.format("Rate limit encountered: %s", errorResponse.getMessage()));
    }
}
