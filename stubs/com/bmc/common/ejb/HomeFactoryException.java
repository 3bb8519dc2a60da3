// Stand-in for the vendor's BMC ESS client library (not on any registry).
// An EJB home could not be found.
package com.bmc.common.ejb;

public class HomeFactoryException extends Exception {
    private static final long serialVersionUID = 1L;

    public HomeFactoryException(String message) {
        super(message);
    }
}
