/*
 * Snapshots an attribute's name and extended number, with the given object type, into read-only
 * fields.
 */
package branobex.web.system;

import branobex.object.ObjectAttribute;

/**
 * An attribute of an object class's ObjectConfig, as the pages list it.
 */
public class ObjectAttributeDTO {

    private final String objectType;

    private final String name;

    /**
     * WebUtil.isLastExtendedAttribute treats zero or below as not extended and compares it with
     * other attributes' numbers.
     */
    private final int extendedNumber;

    public ObjectAttributeDTO(String objectType, ObjectAttribute attribute) {
        this.objectType = objectType;
        this.name = attribute.getName();
        this.extendedNumber = attribute.getExtendedNumber();
    }

    public String getObjectType() {
        return objectType;
    }

    public String getName() {
        return name;
    }

    public int getExtendedNumber() {
        return extendedNumber;
    }
}
