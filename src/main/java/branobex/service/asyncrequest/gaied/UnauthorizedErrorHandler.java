/*
 * Handles an unauthorized API response by reading its JSON error body, marking the given async
 * requests as failed with that error text, then logging it.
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

public class UnauthorizedErrorHandler implements ErrorHandlingStrategy {

    private static final Log LOG = LogFactory.getLog(UnauthorizedErrorHandler.class);

    @Override
    public void handleError(BranoBexContext context, Response response, List<AsyncRequest> requests, int pollInterval) throws GeneralException {
        // The body is parsed as an ApiErrorResponse, and its error text is used for both the
        // status update and the log line.
        ApiErrorResponse apiError = GAIEDUtil.readJsonFromEntity(ApiErrorResponse.class, response);
        // The poll interval is not passed on; this call receives 0 instead.
        GAIEDUtil.updateRequestStatus(context, requests, "failed", 0, apiError.getError());
        LOG.error(String.format("Unauthorized error: %s", apiError.getError()));
    }
}
