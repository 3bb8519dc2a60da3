// Stand-in for the vendor's SAP Java Connector (JCo) library (not on any registry; it needs a native library).
// Hands out destinations by name.
package com.sap.conn.jco;

public final class JCoDestinationManager {
    private JCoDestinationManager() {
    }

    public static JCoDestination getDestination(String name) throws JCoException {
        if (name == null || name.isEmpty()) {
            throw new JCoException("no destination name");
        }
        return new JCoDestination(name, SAPSystem.get());
    }
}
