// Stand-in for the vendor's BMC ESS client library (not on any registry).
// A password change was refused.
package com.bmc.security.ess.services.exceptions;

public class PasswordChangeException extends ESSServiceException {
    private static final long serialVersionUID = 1L;

    public PasswordChangeException(String message) {
        super(message);
    }
}
