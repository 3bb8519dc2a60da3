// Stand-in for the vendor's BMC ESS client library (not on any registry).
// How a caller proves who they are to the ESS service manager.
package com.bmc.security.ess.services;

public final class AuthenticationMethod implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public static final AuthenticationMethod USER_PASSWORD = new AuthenticationMethod("USER_PASSWORD");
    public static final AuthenticationMethod TRUSTED = new AuthenticationMethod("TRUSTED");

    private final String name;

    private AuthenticationMethod(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
