package branobex.rest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * The entitlements (ManagedAttributes) a user chose from on the request pages.
 */
public class ManagedAttributesResource {

    /** Session key of the Filter the entitlement list was last shown with (none: all). */
    public static final String ATT_SAVED_FILTER = "lcmManagedAttributesFilter";

    private ManagedAttributesResource() {
    }

    /** The ids of the entitlements that match the filter the session saved. */
    public static List<String> getSavedFilterEntitlementIds(Map<String, Object> session, BranoBexContext context)
            throws GeneralException {
        Filter filter = (session == null) ? null : (Filter) session.get(ATT_SAVED_FILTER);
        QueryOptions qo = (filter == null) ? new QueryOptions() : new QueryOptions(filter);
        List<String> ids = new ArrayList<String>();
        Iterator<Object[]> rows = context.search(ManagedAttribute.class, qo, "id");
        while (rows.hasNext()) {
            ids.add((String) rows.next()[0]);
        }
        return ids;
    }
}
