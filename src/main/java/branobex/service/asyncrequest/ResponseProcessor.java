package branobex.service.asyncrequest;

import java.util.List;

import javax.ws.rs.core.Response;

import branobex.api.BranoBexContext;
import branobex.object.AsyncRequest;
import branobex.tools.GeneralException;

/**
 General interface for common Async Request response handling.
 After successfully getting response run contract specific logic using ResponseProcessor interface
 */
public interface ResponseProcessor {
    /**
     * Runs contract-specific handling after a response has succeeded; failures are reported by
     * throwing GeneralException.
     */
    public void processSuccessfulResponse(BranoBexContext ctx, Response clientResponse, List<AsyncRequest> requests, int recordsPerRequest )  throws GeneralException;
}
