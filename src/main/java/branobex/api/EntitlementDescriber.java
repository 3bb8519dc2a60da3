package branobex.api;

import branobex.object.Application;
import branobex.object.ManagedAttribute;
import branobex.tools.GeneralException;

/**
 * What the pages tell of an entitlement beyond its description: its risk score, the
 * ManagedAttribute's "riskScore" attribute (0 when it has none).
 */
public class EntitlementDescriber {

    public EntitlementDescriber() {
    }

    public int getEntitlementScore(BranoBexContext context, String application, String attribute, String value,
            String type) throws GeneralException {
        Application app = context.getObjectByName(Application.class, application);
        ManagedAttribute ma = ManagedAttributer.get(context, app, attribute, value);
        Object score = (ma == null) ? null : ma.getAttribute("riskScore");
        if (score == null) {
            return 0;
        }
        try {
            return Integer.parseInt(score.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
