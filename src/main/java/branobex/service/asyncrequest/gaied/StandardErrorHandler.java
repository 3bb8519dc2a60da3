/*
 * Handles any other error reply. It reads the response body as an ErrorResponse and marks every
 * request in the batch as failed with its detail code, then logs the HTTP status and that code.
 */
package branobex.service.asyncrequest.gaied;

import java.util.List;

import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.AsyncRequest;
import branobex.service.asyncrequest.ErrorHandlingStrategy;
import branobex.service.asyncrequest.ErrorResponse;
import branobex.tools.GeneralException;

/**
 * Error handler for standard errors from the LLM API.
 * Updates requests to failed status with error details.
 */
public class StandardErrorHandler implements ErrorHandlingStrategy {
    private static final Log LOG = LogFactory.getLog(StandardErrorHandler.class);

    @Override
    public void handleError(BranoBexContext context, Response response,
                            List<AsyncRequest> requests, int pollInterval) throws GeneralException {
        ErrorResponse errorDto = GAIEDUtil.readJsonFromEntity(ErrorResponse.class, response);

        // A poll interval of 0 is passed because failed requests are not rescheduled. The stored
        // reason is the detail code, not a message. The status string is lowercase, unlike "RETRY"
        // in the rate-limit handler.
        GAIEDUtil.updateRequestStatus(context, requests,
                "failed", 0, errorDto.getDetailCode());

        // The status code comes from the response itself, so it is still available after the body
        // has been read.
        LOG.error(String.format("Standard error occurred in LLM API request. Status code: %d, Detail code: %s",
                response.getStatus(), errorDto.getDetailCode()));
    }
}
