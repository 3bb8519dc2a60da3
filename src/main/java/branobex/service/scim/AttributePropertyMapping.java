package branobex.service.scim;

import java.util.List;

import branobex.scim.mapping.AttributeMapping;

/**
 * An attribute mapping kept in an application's configuration.
 */
public class AttributePropertyMapping implements AttributeMapping {

    private String name;
    private String property;
    private String getter;
    private String setter;
    private List<AttributeMapping> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getGetter() {
        return getter;
    }

    public void setGetter(String getter) {
        this.getter = getter;
    }

    public String getSetter() {
        return setter;
    }

    public void setSetter(String setter) {
        this.setter = setter;
    }

    public List<AttributeMapping> getChildAttributeMappingList() {
        return children;
    }

    public void setChildAttributeMappingList(List<AttributeMapping> children) {
        this.children = children;
    }
}
