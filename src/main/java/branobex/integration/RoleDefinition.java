/*
 * Holds a role's name and description; toMap writes "name" then "description", including nulls, as
 * the JSON body RemoteIntegration posts when adding a role.
 */
package branobex.integration;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A role as an integration receives it: its name and description.
 */
public class RoleDefinition {

    private String _name;
    private String _description;

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("name", _name);
        map.put("description", _description);
        return map;
    }
}
