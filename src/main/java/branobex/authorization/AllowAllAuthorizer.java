/*
 * An Authorizer whose authorize body is empty, so it never throws.
 */
package branobex.authorization;

import branobex.web.UserContext;

/**
 * Lets every user through.
 */
public class AllowAllAuthorizer implements Authorizer {

    @Override
    public void authorize(UserContext userContext) {
    }
}
