// Stand-in for the vendor's BMC ESS client library (not on any registry).
// A login profile offered by the login manager.
package com.bmc.common.authentication;

public class LoginProfile implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;

    public LoginProfile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
