// Stand-in for the vendor's BMC ESS client library (not on any registry).
// One named value of an entity or of a change request.
package com.bmc.security.ess.services.utils;

import com.bmc.security.ess.services.IAttribute;

public class ESSProperties implements IAttribute {
    private static final long serialVersionUID = 1L;

    private String name;
    private Object value;
    private String description;

    public ESSProperties() {
    }

    public ESSProperties(String name, Object value, String description) {
        this.name = name;
        this.value = value;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String toString() {
        return name + "=" + value;
    }
}
