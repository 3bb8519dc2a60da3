package branobex.authorization;

import branobex.tools.GeneralException;
import branobex.web.UserContext;

public class AuthorizationUtility {

    /**
     * Runs every authorizer in turn; the user must pass all of them.
     */
    public static void authorize(UserContext userContext, Authorizer... authorizers) throws GeneralException {
        for (Authorizer authorizer : authorizers) {
            authorizer.authorize(userContext);
        }
    }
}
