package branobex.service;

import branobex.web.UserContext;

/**
 * What a list service needs from the caller it works for: the user context (context, logged-in
 * user with its capabilities and rights, locale and time zone) and the logged-in user's name.
 */
public interface BaseListServiceContext extends UserContext {

    /**
     * The name of the logged-in user, or null when no user is logged in.
     */
    String getLoggedInUserName();
}
