package branobex.request;

import branobex.tools.GeneralException;

/**
 * Thrown by a request executor when the request failed and running it again would fail the
 * same way. The request processor records the error and does not retry the request.
 */
public class RequestPermanentException extends GeneralException {

    private static final long serialVersionUID = 1L;

    public RequestPermanentException(Throwable t) {
        super(t);
    }
}
