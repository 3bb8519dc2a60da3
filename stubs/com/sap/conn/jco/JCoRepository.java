// Stand-in for the vendor's SAP Java Connector (JCo) library (not on any registry; it needs a native library).
// The function modules a destination's system offers.
package com.sap.conn.jco;

public class JCoRepository {
    private final SAPSystem system;

    JCoRepository(SAPSystem system) {
        this.system = system;
    }

    /** A new call of the function, or null when the system has no such function. */
    public JCoFunction getFunction(String name) throws JCoException {
        return system.newFunction(name);
    }
}
