package branobex.service;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.web.UserContext;

/**
 * What a list service needs from the caller it works for: the user context (context, logged-in
 * user with its capabilities and rights, locale and time zone), the logged-in user's name and
 * the requested page (first row, page size, search text, filters).
 */
public interface BaseListServiceContext extends UserContext {

    /**
     * The name of the logged-in user, or null when no user is logged in.
     */
    String getLoggedInUserName();

    /**
     * The context the list works in.
     */
    @Override
    BranoBexContext getContext();

    /**
     * The first row of the requested page.
     */
    int getStart();

    /**
     * The size of the requested page; 0 for no limit.
     */
    int getLimit();

    /**
     * The search text, or null.
     */
    String getQuery();

    /**
     * The filters the caller set on the list; empty for none.
     */
    List<Filter> getFilters();
}
