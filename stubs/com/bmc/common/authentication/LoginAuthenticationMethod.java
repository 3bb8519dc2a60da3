// Stand-in for the vendor's BMC ESS client library (not on any registry).
// How a user proves who they are to the login manager.
package com.bmc.common.authentication;

public final class LoginAuthenticationMethod implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public static final LoginAuthenticationMethod USER_PASSWORD = new LoginAuthenticationMethod("USER_PASSWORD");

    private final String name;

    private LoginAuthenticationMethod(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
