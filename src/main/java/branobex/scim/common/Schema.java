package branobex.scim.common;

import java.util.List;

/**
 * A schema of the provider with its attribute definitions.
 */
public class Schema extends Resource {

    public List<SchemaAttribute> getAttributes() {
        return SchemaAttribute.list(getValues().get("attributes"));
    }
}
