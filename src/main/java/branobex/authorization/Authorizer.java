package branobex.authorization;

import branobex.tools.GeneralException;
import branobex.web.UserContext;

/**
 * A check that the user may do something.
 */
public interface Authorizer {

    /**
     * Returns when the user passes the check, throws UnauthorizedAccessException otherwise.
     */
    void authorize(UserContext userContext) throws GeneralException;
}
