package branobex.web.identity;

import branobex.api.BranoBexContext;
import branobex.object.Bundle;
import branobex.tools.GeneralException;
import branobex.web.modeler.RoleConfig;

/**
 * Rules of role assignment the pages follow.
 */
public class RoleAssignmentUtil {

    private RoleAssignmentUtil() {
    }

    /** Whether the role (by id or name) is of a type users may assign by hand. */
    public static boolean isRoleAssignable(BranoBexContext context, String roleIdOrName) throws GeneralException {
        Bundle role = context.getObject(Bundle.class, roleIdOrName);
        return role != null && new RoleConfig().getManuallyAssignableRoleTypes().contains(role.getType());
    }
}
