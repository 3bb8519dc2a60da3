// Stand-in for the vendor's BMC ESS client library (not on any registry).
// The login manager's authentication provider failed.
package com.bmc.idm.glue.services.exception;

public class AuthenticationServiceProviderException extends Exception {
    private static final long serialVersionUID = 1L;

    public AuthenticationServiceProviderException(String message) {
        super(message);
    }
}
