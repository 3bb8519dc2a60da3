// Stand-in for the vendor's BMC ESS client library (not on any registry).
// An ESS server call failed.
package com.bmc.security.ess.services.exceptions;

public class ESSServiceException extends Exception {
    private static final long serialVersionUID = 1L;

    public ESSServiceException(String message) {
        super(message);
    }
}
