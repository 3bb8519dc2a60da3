// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Login refused by the identity server.
package com.bmc.common.authentication;

public class AuthenticationException extends Exception {
    private static final long serialVersionUID = 1L;

    public AuthenticationException(String message) {
        super(message);
    }
}
