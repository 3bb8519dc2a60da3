// Stand-in for the vendor's ALES entitlement query library (not on any registry).
// A failed entitlement query.
package com.bea.ales.EntitlementQuery.exception;

public class QueryException extends Exception {
    private static final long serialVersionUID = 1L;

    public QueryException(String message) {
        super(message);
    }
}
