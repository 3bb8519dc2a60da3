package branobex.authorization;

import branobex.Version;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * Lets through only when lifecycle requests are turned on (system configuration lcmEnabled).
 */
public class LcmEnabledAuthorizer implements Authorizer {

    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        if (!Version.isLCMEnabled()) {
            throw new UnauthorizedAccessException(new Message("lcm_not_enabled"));
        }
    }
}
