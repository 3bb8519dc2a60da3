/*
 * Returns when the logged-in user holds the system administrator capability or has the same name
 * as the Identity given at construction; otherwise throws UnauthorizedAccessException.
 */
package branobex.authorization;

import branobex.object.Capability;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * Passes the user who is the given Identity, or a system administrator.
 */
public class IdentityMatchAuthorizer implements Authorizer {

    private final Identity identity;

    public IdentityMatchAuthorizer(Identity identity) {
        this.identity = identity;
    }

    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        if (Capability.hasSystemAdministrator(userContext.getLoggedInUserCapabilities())) {
            return;
        }
        Identity user = userContext.getLoggedInUser();
        // Matches by name only, so a null user, identity or user name falls through to the
        // refusal.
        if (user != null && identity != null && user.getName() != null && user.getName().equals(identity.getName())) {
            return;
        }
        throw new UnauthorizedAccessException(new Message("ui_work_item_unauthorized_access"));
    }
}
