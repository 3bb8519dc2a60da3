package branobex.web.modeler;

import java.util.ArrayList;
import java.util.List;

import branobex.object.Bundle;
import branobex.object.ObjectConfig;
import branobex.object.RoleTypeDefinition;

/**
 * The role configuration: the role types the Bundle ObjectConfig defines.
 */
public class RoleConfig {

    /**
     * The role types; empty when the Bundle ObjectConfig defines none.
     */
    public List<RoleTypeDefinition> getRoleTypeDefinitionsList() {
        ObjectConfig config = ObjectConfig.getObjectConfig(Bundle.class);
        return (config == null || config.getRoleTypesList() == null) ? new ArrayList<>() : config.getRoleTypesList();
    }

    /** The names of the role types users may assign by hand. */
    public List<String> getManuallyAssignableRoleTypes() {
        List<String> names = new ArrayList<>();
        for (RoleTypeDefinition type : getRoleTypeDefinitionsList()) {
            if (type.isManuallyAssignable()) {
                names.add(type.getName());
            }
        }
        return names;
    }

    /** The names of the role types that may be assigned, by hand or by assignment rules. */
    public List<String> getAssignableRoleTypes() {
        List<String> names = new ArrayList<>();
        for (RoleTypeDefinition type : getRoleTypeDefinitionsList()) {
            if (type.isManuallyAssignable() || !type.isNoAutoAssignment()) {
                names.add(type.getName());
            }
        }
        return names;
    }
}
