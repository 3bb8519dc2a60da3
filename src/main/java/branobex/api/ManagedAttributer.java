/*
 * Finds the ManagedAttribute for an application's id, an attribute name and a value by a search,
 * returning the first result.
 */
package branobex.api;

import java.util.Iterator;

import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Finds the ManagedAttribute of an application attribute value.
 */
public class ManagedAttributer {

    private ManagedAttributer() {
    }

    public static ManagedAttribute get(BranoBexContext context, Application app, String attribute, String value)
            throws GeneralException {
        // Any null input yields null without running a query.
        if (app == null || attribute == null || value == null) {
            return null;
        }
        QueryOptions qo = new QueryOptions(Filter.eq("applicationId", app.getId()),
                Filter.eq("attribute", attribute), Filter.eq("value", value));
        Iterator<ManagedAttribute> it = context.search(ManagedAttribute.class, qo);
        // Null when nothing matches; with several matches, the first one the iterator yields is
        // returned.
        return it.hasNext() ? it.next() : null;
    }
}
