package branobex.scim.mapping;

import java.util.List;

/**
 * The attribute mappings of one SCIM schema.
 */
public interface SchemaMapping {

    String getUrn();

    List<AttributeMapping> getAttributeMappings();

    /** The mapping of the attribute of that name, or null. */
    AttributeMapping getAttributePropertyMapping(String name);
}
