// Stand-in for the vendor's workflow provisioning SOAP client of the identity suite (not on any registry):
// a fault reported by the provisioning service.
package com.novell.soa.af.impl.soap;

public class AdminException extends Exception {
    private static final long serialVersionUID = 1L;

    public AdminException(String message) {
        super(message);
    }
}
