/*
 * Wraps one attribute definition map and reads its fields on demand; list wraps each map of a
 * definitions array, sub-attributes included.
 */
package branobex.scim.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An attribute definition of a schema, read from its JSON form.
 */
public class SchemaAttribute {

    public enum Type {
        STRING, BOOLEAN, DECIMAL, INTEGER, DATE_TIME, BINARY, REFERENCE, COMPLEX
    }

    private final Map<?, ?> definition;

    SchemaAttribute(Map<?, ?> definition) {
        this.definition = definition;
    }

    static List<SchemaAttribute> list(Object definitions) {
        List<SchemaAttribute> attributes = new ArrayList<SchemaAttribute>();
        // Anything but a list gives an empty list; elements that aren't maps are skipped.
        if (definitions instanceof List) {
            for (Object def : (List<?>) definitions) {
                if (def instanceof Map)
                    attributes.add(new SchemaAttribute((Map<?, ?>) def));
            }
        }
        return attributes;
    }

    public String getName() {
        return (String) definition.get("name");
    }

    /** The type; SCIM's camel case names ("dateTime") become the constants (DATE_TIME). */
    public Type getType() {
        String type = (String) definition.get("type");
        // A missing type defaults to STRING. For "dateTime" the regex puts _ between a lowercase
        // and an uppercase letter, giving "date_Time", then DATE_TIME; a name with no matching
        // constant makes valueOf throw IllegalArgumentException.
        return (type == null) ? Type.STRING : Type.valueOf(type.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase());
    }

    public boolean isMultiValued() {
        // Only a JSON true counts; a missing key gives false.
        return Boolean.TRUE.equals(definition.get("multiValued"));
    }

    public String getDescription() {
        return (String) definition.get("description");
    }

    public List<SchemaAttribute> getSubAttributes() {
        return list(definition.get("subAttributes"));
    }

    @SuppressWarnings("unchecked")
    public List<String> getCanonicalValues() {
        Object values = definition.get("canonicalValues");
        // Null, not an empty list, when the key is missing.
        return (values instanceof List) ? (List<String>) values : null;
    }
}
