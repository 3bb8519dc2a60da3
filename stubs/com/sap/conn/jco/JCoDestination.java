// Stand-in for the vendor's SAP Java Connector (JCo) library (not on any registry; it needs a native library).
// A named, logged-on connection to an SAP system; here always the in-memory SAPSystem.
package com.sap.conn.jco;

public class JCoDestination {
    private final SAPSystem system;

    JCoDestination(SAPSystem system) {
        this.system = system;
    }

    public JCoRepository getRepository() throws JCoException {
        return new JCoRepository(system);
    }

    public void ping() throws JCoException {
        system.execute(system.newFunction("MSS_GET_SY_DATE_TIME"));
    }

    SAPSystem system() {
        return system;
    }
}
