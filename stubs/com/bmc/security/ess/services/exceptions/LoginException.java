// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Login to the ESS service manager refused.
package com.bmc.security.ess.services.exceptions;

public class LoginException extends ESSServiceException {
    private static final long serialVersionUID = 1L;

    public LoginException(String message) {
        super(message);
    }
}
