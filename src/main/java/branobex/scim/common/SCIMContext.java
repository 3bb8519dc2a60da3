package branobex.scim.common;

/**
 * What the readers, writers and mappers learn from a SCIM service provider: its resource types and
 * schemas.
 */
public interface SCIMContext {

    /** The resource type of the given name, or null when the provider has none. */
    ResourceType getResourceType(String name) throws SCIMException;

    /** The schema of the given URN, or null when the provider has none. */
    Schema getSchema(String urn) throws SCIMException;
}
