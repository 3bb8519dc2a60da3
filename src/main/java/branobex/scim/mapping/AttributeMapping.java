package branobex.scim.mapping;

import java.util.List;

/**
 * How one SCIM attribute maps to a property of the other side: the SCIM name, the property, the
 * classes (by name) that get and set the value, and the mappings of its sub-attributes.
 */
public interface AttributeMapping {

    String getName();

    void setName(String name);

    String getProperty();

    void setProperty(String property);

    String getGetter();

    void setGetter(String getter);

    String getSetter();

    void setSetter(String setter);

    List<AttributeMapping> getChildAttributeMappingList();

    void setChildAttributeMappingList(List<AttributeMapping> children);
}
