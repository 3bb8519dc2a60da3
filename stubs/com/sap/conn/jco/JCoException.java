// Stand-in for the vendor's SAP Java Connector (JCo) library (not on any registry; it needs a native library).
// A failed call to the SAP system.
package com.sap.conn.jco;

public class JCoException extends Exception {
    private static final long serialVersionUID = 1L;

    public JCoException(String message) {
        super(message);
    }
}
