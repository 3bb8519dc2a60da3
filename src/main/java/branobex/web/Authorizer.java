package branobex.web;

import java.util.Collection;
import java.util.List;

import branobex.object.Capability;

/**
 * Checks of what a user may see in the pages, from its capabilities and rights.
 */
public class Authorizer {

    private Authorizer() {
    }

    /**
     * Whether a user with these capabilities and rights holds one of the named rights; a system
     * administrator holds them all.
     */
    public static boolean hasAccess(List<Capability> caps, Collection<String> rights, String... requiredRights) {
        if (Capability.hasSystemAdministrator(caps)) {
            return true;
        }
        if (rights != null && requiredRights != null) {
            for (String right : requiredRights) {
                if (rights.contains(right)) {
                    return true;
                }
            }
        }
        return false;
    }
}
