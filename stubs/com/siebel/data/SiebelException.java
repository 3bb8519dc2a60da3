// Stand-in for the vendor's Siebel Java Data Bean library (not on any registry).
// A failed Siebel call, with the server's error code.
package com.siebel.data;

public class SiebelException extends Exception {
    private static final long serialVersionUID = 1L;

    /** No current record. */
    static final int NO_RECORD = 7667927;
    /** The record is already associated. */
    static final int DUPLICATE = 7668069;

    private final int errorCode;

    public SiebelException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
