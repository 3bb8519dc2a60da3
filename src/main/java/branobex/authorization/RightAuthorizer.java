/*
 * Returns when the logged-in user holds the system administrator capability or holds any one of
 * the rights given at construction, and throws UnauthorizedAccessException otherwise.
 */
package branobex.authorization;

import java.util.Arrays;
import java.util.List;

import branobex.object.Capability;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * Passes a system administrator or a user holding at least one of the rights.
 */
public class RightAuthorizer implements Authorizer {

    private final List<String> rights;

    /**
     * With no rights given the loop never runs, so only an administrator passes.
     */
    public RightAuthorizer(String... rights) {
        this.rights = Arrays.asList(rights);
    }

    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        if (Capability.hasSystemAdministrator(userContext.getLoggedInUserCapabilities())) {
            return;
        }
        List<String> userRights = userContext.getLoggedInUserRights();
        for (String right : rights) {
            // A null rights list from the user context fails each check rather than throwing.
            if (userRights != null && userRights.contains(right)) {
                return;
            }
        }
        throw new UnauthorizedAccessException(new Message("ui_work_item_unauthorized_access"));
    }
}
