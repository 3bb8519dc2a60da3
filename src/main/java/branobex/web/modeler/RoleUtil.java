package branobex.web.modeler;

import java.util.HashSet;
import java.util.Set;

import branobex.object.Bundle;
import branobex.tools.Util;

/**
 * Checks on the role model.
 */
public class RoleUtil {

    private RoleUtil() {
    }

    /**
     * True when following the inherited roles from the role leads back to a
     * role already on the path (a role that inherits itself, directly or
     * through others).
     */
    public static boolean isCircularReferencesDetected(Bundle role) {
        return role != null && hasCycle(role, new HashSet<>());
    }

    private static boolean hasCycle(Bundle role, Set<Bundle> path) {
        if (!path.add(role)) {
            return true;
        }
        for (Bundle parent : Util.safeIterable(role.getInheritance())) {
            if (parent != null && hasCycle(parent, path)) {
                return true;
            }
        }
        path.remove(role);
        return false;
    }
}
