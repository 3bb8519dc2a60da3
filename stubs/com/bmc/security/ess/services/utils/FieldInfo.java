// Stand-in for the vendor's BMC ESS client library (not on any registry).
// A field to return from a list call.
package com.bmc.security.ess.services.utils;

import com.bmc.security.ess.services.IField;

public class FieldInfo implements IField {
    private static final long serialVersionUID = 1L;

    private String name;

    public FieldInfo() {
    }

    public FieldInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
