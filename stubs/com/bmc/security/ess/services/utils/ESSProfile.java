// Stand-in for the vendor's BMC ESS client library (not on any registry).
// A login profile of the ESS service manager.
package com.bmc.security.ess.services.utils;

public class ESSProfile implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;

    public ESSProfile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
