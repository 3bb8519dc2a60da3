package branobex.service.scim;

import java.util.ArrayList;
import java.util.List;

import branobex.scim.mapping.AttributeMapping;
import branobex.scim.mapping.SchemaMapping;
import branobex.tools.xml.AbstractXmlObject;

/**
 * The attribute mappings of one SCIM schema, kept in an application's configuration.
 */
public class SchemaPropertyMapping extends AbstractXmlObject implements SchemaMapping {

    private String urn;
    private final List<AttributeMapping> mappings = new ArrayList<AttributeMapping>();

    public String getUrn() {
        return urn;
    }

    public void setUrn(String urn) {
        this.urn = urn;
    }

    public List<AttributeMapping> getAttributeMappings() {
        return mappings;
    }

    public void addAttributePropertyMappings(List<AttributeMapping> list) {
        mappings.addAll(list);
    }

    public AttributeMapping getAttributePropertyMapping(String name) {
        for (AttributeMapping mapping : mappings) {
            if (mapping.getName() != null && mapping.getName().equals(name))
                return mapping;
        }
        return null;
    }
}
