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
}
