/*
 * Reads a resource type's fields on demand from its JSON attribute map, giving null for a missing
 * name or schema.
 */
package branobex.scim.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A resource type of the provider: its name, core schema and schema extensions.
 */
public class ResourceType extends Resource {

    public String getName() {
        return (String) getValues().get("name");
    }

    /** The URN of the core schema. */
    public String getSchema() {
        return (String) getValues().get("schema");
    }

    public List<SchemaExtension> getSchemaExtensions() {
        // Builds a fresh list on each call: a missing or non-list schemaExtensions gives an empty
        // list, and entries that aren't JSON objects are skipped.
        List<SchemaExtension> extensions = new ArrayList<SchemaExtension>();
        Object list = getValues().get("schemaExtensions");
        if (list instanceof List) {
            for (Object ext : (List<?>) list) {
                if (ext instanceof Map)
                    extensions.add(new SchemaExtension((String) ((Map<?, ?>) ext).get("schema")));
            }
        }
        return extensions;
    }

    public static class SchemaExtension {
        private final String schema;

        SchemaExtension(String schema) {
            this.schema = schema;
        }

        public String getSchema() {
            return schema;
        }
    }
}
