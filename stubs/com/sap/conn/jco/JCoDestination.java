// Stand-in for the vendor's SAP Java Connector (JCo) library (not on any registry; it needs a native library).
// A named connection to an SAP system; here always the in-memory SAPSystem.
package com.sap.conn.jco;

public class JCoDestination {
    private final String name;
    private final SAPSystem system;

    JCoDestination(String name, SAPSystem system) {
        this.name = name;
        this.system = system;
    }

    public String getDestinationName() {
        return name;
    }

    public JCoRepository getRepository() throws JCoException {
        return new JCoRepository(system);
    }

    public void ping() throws JCoException {
        system.newFunction(SAPSystem.READ_TABLE);
    }

    SAPSystem system() {
        return system;
    }
}
