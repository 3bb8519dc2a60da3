// Stand-in for the vendor's SAP Java Connector (JCo) library (not on any registry; it needs a native library).
// A function module call: set imports, execute on a destination, read exports and tables.
package com.sap.conn.jco;

public class JCoFunction {
    private final String name;
    private final JCoParameterList imports = new JCoParameterList();
    private final JCoParameterList exports = new JCoParameterList();
    private final JCoParameterList tables = new JCoParameterList();

    JCoFunction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public JCoParameterList getImportParameterList() {
        return imports;
    }

    public JCoParameterList getExportParameterList() {
        return exports;
    }

    public JCoParameterList getTableParameterList() {
        return tables;
    }

    public void execute(JCoDestination destination) throws JCoException {
        destination.system().execute(this);
    }
}
