package branobex.web;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import branobex.api.BranoBexContext;
import branobex.object.Capability;
import branobex.object.Identity;
import branobex.tools.GeneralException;

/**
 * What code acting for a user needs to know about that user: the context the request works in,
 * the logged-in Identity with its capabilities and rights, and its locale and time zone.
 */
public interface UserContext {

    BranoBexContext getContext() throws GeneralException;

    /**
     * The Identity of the logged-in user, or null when no user is logged in.
     */
    Identity getLoggedInUser() throws GeneralException;

    List<Capability> getLoggedInUserCapabilities();

    /**
     * The names of the rights the logged-in user has through its capabilities.
     */
    List<String> getLoggedInUserRights();

    Locale getLocale();

    TimeZone getUserTimeZone();
}
