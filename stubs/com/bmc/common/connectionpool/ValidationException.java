// Stand-in for the vendor's BMC ESS client library (not on any registry).
// A pooled connection failed validation.
package com.bmc.common.connectionpool;

public class ValidationException extends Exception {
    private static final long serialVersionUID = 1L;

    public ValidationException(String message) {
        super(message);
    }
}
