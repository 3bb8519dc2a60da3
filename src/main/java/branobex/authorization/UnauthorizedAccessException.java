package branobex.authorization;

import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Thrown by an Authorizer when the user fails its check.
 */
public class UnauthorizedAccessException extends GeneralException {

    public UnauthorizedAccessException(Message message) {
        super(message);
    }
}
