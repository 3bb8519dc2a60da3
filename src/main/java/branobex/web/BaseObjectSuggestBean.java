package branobex.web;

import branobex.object.Filter;

/**
 * Filters of the objects the pages suggest to choose from.
 */
public class BaseObjectSuggestBean {

    public BaseObjectSuggestBean() {
    }

    /**
     * The applications on which an account alone (no entitlement) may be requested for the
     * identity: those with a connector to create the account.
     */
    public Filter getLCMAccountOnlyAppFilter(String identityId) {
        return Filter.notnull("connector");
    }
}
