package branobex.scim.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A SCIM resource as its JSON attributes: names to strings, numbers, booleans, maps and lists.
 * Extension attributes sit under their schema URN.
 */
public class Resource {

    private Map<String, Object> values = new LinkedHashMap<String, Object>();

    public Map<String, Object> getValues() {
        return values;
    }

    public void setValues(Map<String, Object> values) {
        this.values = values;
    }

    /** The meta attribute; null when the resource has none. */
    public Meta getMeta() {
        Object meta = values.get("meta");
        return (meta instanceof Map) ? new Meta((Map<?, ?>) meta) : null;
    }

    public static class Meta {
        private final Map<?, ?> meta;

        Meta(Map<?, ?> meta) {
            this.meta = meta;
        }

        public String getResourceType() {
            return (String) meta.get("resourceType");
        }
    }
}
