package branobex.rest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import branobex.connector.Connector;
import branobex.object.Application;
import branobex.object.Configuration;
import branobex.object.Link;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * What the pages show of an identity's account: its status and the operations a user may ask
 * for on it.
 */
public class LinksResource {

    private LinksResource() {
    }

    /**
     * Puts into the result the operations ("decisions") that may be asked on the account:
     * Delete always; Enable or Disable as it stands, when the application can; Unlock when it
     * is locked and the application can.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static void calculateDecisions(Link link, Map result, Configuration config) {
        List<String> decisions = new ArrayList<String>();
        if (link != null) {
            Application app = link.getApplication();
            decisions.add("Delete");
            if (app == null || app.supportsFeature(Application.Feature.ENABLE)) {
                decisions.add(isDisabled(link) ? "Enable" : "Disable");
            }
            if (isLocked(link) && (app == null || app.supportsFeature(Application.Feature.UNLOCK))) {
                decisions.add("Unlock");
            }
        }
        result.put("decisions", decisions);
    }

    /** Puts into the result the account's status (active, disabled or locked) and its text. */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static void calculateStatus(Link link, Map result, Locale locale, TimeZone timeZone) {
        String status = null;
        if (link != null) {
            status = isLocked(link) ? "locked" : (isDisabled(link) ? "disabled" : "active");
        }
        result.put("status", status);
        result.put("statusMessage", (status == null) ? null
                : new Message("lcm_account_status_" + status).getLocalizedMessage(locale, timeZone));
    }

    private static boolean isDisabled(Link link) {
        return Util.otob(link.getAttribute(Connector.ATT_IIQ_DISABLED));
    }

    private static boolean isLocked(Link link) {
        return Util.otob(link.getAttribute(Connector.ATT_IIQ_LOCKED));
    }
}
