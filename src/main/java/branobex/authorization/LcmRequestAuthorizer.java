package branobex.authorization;

import branobex.object.Capability;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * Lets a user make a lifecycle request for the identity: for itself, as a system administrator,
 * or as the identity's manager.
 */
public class LcmRequestAuthorizer implements Authorizer {

    private final Identity requestee;
    private String action;

    public LcmRequestAuthorizer(Identity requestee) {
        this.requestee = requestee;
    }

    /** The action asked for, named in the refusal. */
    public LcmRequestAuthorizer setAction(String action) {
        this.action = action;
        return this;
    }

    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        Identity user = userContext.getLoggedInUser();
        if (requestee == null || Capability.hasSystemAdministrator(userContext.getLoggedInUserCapabilities())) {
            return;
        }
        if (user != null && (user.getId().equals(requestee.getId())
                || (requestee.getManager() != null && user.getId().equals(requestee.getManager().getId())))) {
            return;
        }
        throw new UnauthorizedAccessException(new Message("lcm_request_unauthorized", action, requestee.getName()));
    }
}
