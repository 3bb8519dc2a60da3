package eldevan.connector.scim2;

import java.util.List;

import branobex.scim.mapping.SchemaMapping;
import branobex.service.scim.SchemaPropertyMapping;
import eldevan.ConnectorConfig;

/**
 * The schema mappings kept in the connector configuration (schemaPropertyMappings), by URN.
 */
public class SCIM2ClientMappingConfiguration {

    private final ConnectorConfig config;

    public SCIM2ClientMappingConfiguration(ConnectorConfig config) {
        this.config = config;
    }

    /** The configured mapping of the schema with that URN, or null. */
    @SuppressWarnings("unchecked")
    public SchemaMapping getSchemaPropertyMapping(String urn) {
        Object mappings = config.getAttribute("schemaPropertyMappings");
        if (mappings instanceof List) {
            for (SchemaPropertyMapping mapping : (List<SchemaPropertyMapping>) mappings) {
                if (mapping != null && urn != null && urn.equals(mapping.getUrn()))
                    return mapping;
            }
        }
        return null;
    }
}
