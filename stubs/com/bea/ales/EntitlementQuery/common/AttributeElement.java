// Stand-in for the vendor's ALES entitlement query library (not on any registry).
// One attribute of a user or group, with its ASI type name.
package com.bea.ales.EntitlementQuery.common;

public class AttributeElement {
    private final String name;
    private final Object value;
    private final String asiType;

    public AttributeElement(String name, Object value, String asiType) {
        this.name = name;
        this.value = value;
        this.asiType = asiType;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public String getASIType() {
        return asiType;
    }
}
