package branobex.web;

import java.util.Collection;
import java.util.List;

import branobex.object.Capability;

/**
 * Whether a user may do what a page offers.
 */
public class Authorizer {

    /**
     * True for a system administrator and for a user holding one of the rights.
     */
    public static boolean hasAccess(List<Capability> capabilities, Collection<String> rights, String... requiredRights) {
        if (Capability.hasSystemAdministrator(capabilities)) {
            return true;
        }
        if (rights != null) {
            for (String right : requiredRights) {
                if (rights.contains(right)) {
                    return true;
                }
            }
        }
        return false;
    }
}
