// Stand-in for the PeopleSoft client library (psjoa, loaded from the PeopleSoft installation; not on any registry).
// Reading and writing the values of a record or row after its property descriptions.
package psft.pt8.joa;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backs property access for CompIntfc and PSItem: a collection property reads as a
 * PSDataCollection over its row list, created empty when absent, and set stores Long values for
 * types 2 and 3 and text otherwise.
 */
final class Values {
    private Values() {
    }

    static PSPropertyInfo info(Map<String, Object> properties, String name) {
        return properties.containsKey(name) ? new PSPropertyInfo(name, properties.get(name)) : null;
    }

    static Object get(Map<String, Object> properties, Map<String, Object> values, String name) {
        PSPropertyInfo info = info(properties, name);
        if (info != null && info.isCollection()) {
            return collection(properties, values, name);
        }
        return values.get(name);
    }

    /** Sets a value; numbers for number properties (type 2 and 3), text otherwise. */
    static void set(Map<String, Object> properties, Map<String, Object> values, String name, Object value) {
        PSPropertyInfo info = info(properties, name);
        if (info == null) {
            throw new IllegalArgumentException("no property " + name);
        }
        long type = info.getType();
        if (value != null && (type == 2 || type == 3) && !(value instanceof Number)) {
            value = Long.valueOf(value.toString().trim());
        } else if (value != null && type != 2 && type != 3 && !(value instanceof String)) {
            value = value.toString();
        }
        values.put(name, value);
    }

    @SuppressWarnings("unchecked")
    static PSDataCollection collection(Map<String, Object> properties, Map<String, Object> values, String name) {
        PSPropertyInfo info = info(properties, name);
        if (info == null || !info.isCollection()) {
            return null;
        }
        List<Map<String, Object>> rows = (List<Map<String, Object>>) values.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            values.put(name, rows);
        }
        return new PSDataCollection((Map<String, Object>) info.definition, rows);
    }

    static PSDataCollection firstCollection(Map<String, Object> properties, Map<String, Object> values) {
        for (String name : properties.keySet()) {
            PSDataCollection c = collection(properties, values, name);
            if (c != null) {
                return c;
            }
        }
        return null;
    }
}
