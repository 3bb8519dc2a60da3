/*
 * Checks RightAuthorizer against a stub user context that holds only capabilities and rights. A
 * single authorizer passes with any one of its rights or with the system administrator capability,
 * while AuthorizationUtility requires every authorizer given to pass.
 */
package branobex.authorization;

import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.object.Capability;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.web.UserContext;

public class RightAuthorizerTest {

    private static UserContext user(List<Capability> caps, List<String> rights) {
        // Only the capability and right lists matter to these checks; the context and logged-in
        // identity are left null.
        return new UserContext() {
            public BranoBexContext getContext() { return null; }
            public Identity getLoggedInUser() { return null; }
            public List<Capability> getLoggedInUserCapabilities() { return caps; }
            public List<String> getLoggedInUserRights() { return rights; }
            public Locale getLocale() { return Locale.US; }
            public TimeZone getUserTimeZone() { return TimeZone.getDefault(); }
        };
    }

    @Test
    public void anyRightOrSystemAdministratorPasses() throws GeneralException {
        Capability admin = new Capability();
        admin.setName(Capability.SYSTEM_ADMINISTRATOR);

        // Holding just one of the two listed rights is enough.
        new RightAuthorizer("ViewApplication", "ManageApplication")
                .authorize(user(Collections.emptyList(), List.of("ManageApplication")));
        // The system administrator capability passes even with no rights at all.
        new RightAuthorizer("ManageRules").authorize(user(List.of(admin), Collections.emptyList()));
        try {
            // The user holds the first right but not the second, so the combined check must throw.
            AuthorizationUtility.authorize(user(Collections.emptyList(), List.of("ManageRules")),
                    new RightAuthorizer("ManageRules"), new RightAuthorizer("ManageApplication"));
            fail("every authorizer must pass");
        } catch (UnauthorizedAccessException expected) {
        }
    }
}
