// Stand-in for the vendor's SAP Java Connector (JCo) library (not on any registry; it needs a native library).
// Hands out destinations by name, logged on with the user and password of the given properties.
package com.sap.conn.jco;

import java.util.Properties;

public final class JCoDestinationManager {
    public static final String USER = "jco.client.user";
    public static final String PASSWORD = "jco.client.passwd";

    private JCoDestinationManager() {
    }

    public static JCoDestination getDestination(String name, Properties properties) throws JCoException {
        if (name == null || name.isEmpty()) {
            throw new JCoException("no destination name");
        }
        SAPSystem system = SAPSystem.get();
        system.logon(properties.getProperty(USER), properties.getProperty(PASSWORD));
        return new JCoDestination(system);
    }
}
