package branobex.request;

import branobex.tools.GeneralException;

/**
 * Thrown by a request executor when the request failed for a passing reason. The request
 * processor leaves the request queued so that it runs again.
 */
public class RequestTemporaryException extends GeneralException {

    private static final long serialVersionUID = 1L;
}
