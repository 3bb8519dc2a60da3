// Stand-in for the vendor's BMC ESS client library (not on any registry).
// A change lacked a required property.
package com.bmc.security.ess.services.exceptions;

public class MissingPropertiesException extends ESSServiceException {
    private static final long serialVersionUID = 1L;

    public MissingPropertiesException(String message) {
        super(message);
    }
}
