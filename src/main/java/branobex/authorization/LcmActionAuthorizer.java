package branobex.authorization;

import branobex.Version;
import branobex.object.Capability;
import branobex.service.LCMConfigService;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * Lets a user take a lifecycle action (a quick link action such as managePasswords): a system
 * administrator always; others when lifecycle requests are on and the action is for themselves
 * or one of their dynamic scopes lets them request for others.
 */
public class LcmActionAuthorizer implements Authorizer {

    private final String action;
    private final boolean selfService;

    public LcmActionAuthorizer(String action) {
        this(action, true);
    }

    public LcmActionAuthorizer(String action, boolean selfService) {
        this.action = action;
        this.selfService = selfService;
    }

    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        if (Capability.hasSystemAdministrator(userContext.getLoggedInUserCapabilities())) {
            return;
        }
        boolean allowed = Version.isLCMEnabled() && userContext.getLoggedInUser() != null;
        if (allowed && !selfService) {
            LCMConfigService svc = new LCMConfigService(userContext.getContext());
            allowed = svc.canRequestForOthers(userContext.getLoggedInUser(),
                    svc.getDynamicScopeNames(userContext.getLoggedInUser()));
        }
        if (!allowed) {
            throw new UnauthorizedAccessException(new Message("lcm_action_unauthorized", action));
        }
    }
}
