/*
 * Looks up the first ManagedAttribute that matches an application id, attribute and value through
 * the current context, then picks one of its descriptions by falling back from the locale to
 * broader ones. Lookup failures are logged and turned into null, so a GeneralException never
 * reaches the caller.
 */
package branobex.api;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * The descriptions of entitlements: the description, in the user's language, of the
 * ManagedAttribute of an application attribute value.
 */
public class Explanator {

    private static final Log log = LogFactory.getLog(Explanator.class);

    private Explanator() {
    }

    public static String getDescription(Application app, String attribute, String value, Locale locale) {
        // A null application gives null before any search; otherwise the lookup goes by its id.
        return (app == null) ? null : getDescription(app.getId(), attribute, value, locale);
    }

    /**
     * The description in the locale (else its language, else the default locale's, else any),
     * or null when the entitlement has none.
     */
    public static String getDescription(String applicationId, String attribute, String value, Locale locale) {
        if (applicationId == null || attribute == null || value == null) {
            return null;
        }
        try {
            // Uses whatever context BranoBexFactory reports as current rather than taking one as
            // an argument.
            BranoBexContext context = BranoBexFactory.getCurrentContext();
            QueryOptions qo = new QueryOptions(Filter.eq("applicationId", applicationId),
                    Filter.eq("attribute", attribute), Filter.eq("value", value));
            Iterator<ManagedAttribute> it = context.search(ManagedAttribute.class, qo);
            if (!it.hasNext()) {
                return null;
            }
            // Only the first match is read; any further matching attributes are ignored.
            Map<String, String> descriptions = it.next().getDescriptions();
            if (descriptions == null || descriptions.isEmpty()) {
                return null;
            }
            Locale loc = (locale == null) ? Locale.getDefault() : locale;
            // With locale fr_CA and default en_US, the keys tried are "fr_CA", then "fr", then
            // "en_US".
            for (String key : new String[] {loc.toString(), loc.getLanguage(), Locale.getDefault().toString()}) {
                if (descriptions.get(key) != null) {
                    return descriptions.get(key);
                }
            }
            // When no key matched, the map's first value in its own iteration order is returned.
            return descriptions.values().iterator().next();
        } catch (GeneralException e) {
            log.warn("Unable to read the description of " + attribute + "=" + value + ": " + e.getMessage());
            return null;
        }
    }
}
