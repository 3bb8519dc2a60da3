package branobex.scim.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Writes a resource as the JSON body of a SCIM request, with its schemas: the core schema of the
 * resource type and each extension it holds attributes of.
 */
public class JSONWriter {

    private final SCIMContext context;

    public JSONWriter(SCIMContext context) {
        this.context = context;
    }

    public String toString(Resource resource, String resourceType) throws SCIMException {
        ResourceType type = context.getResourceType(resourceType);
        if (type == null)
            throw new SCIMException(resourceType + " resourceType is not supported by SCIM server");
        List<String> schemas = new ArrayList<String>();
        schemas.add(type.getSchema());
        Map<String, Object> json = new LinkedHashMap<String, Object>();
        json.put("schemas", schemas);
        for (Map.Entry<String, Object> attr : resource.getValues().entrySet()) {
            if (attr.getKey().startsWith("urn:"))
                schemas.add(attr.getKey());
            json.put(attr.getKey(), attr.getValue());
        }
        return new JSONObject(json).toString();
    }
}
