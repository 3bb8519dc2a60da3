// Stand-in for the vendor's SAP Java Connector (JCo) library (not on any registry; it needs a native library).
// Walks the fields of a parameter list.
package com.sap.conn.jco;

import java.util.Iterator;

public class JCoParameterFieldIterator {
    private final Iterator<JCoParameterField> fields;

    JCoParameterFieldIterator(Iterator<JCoParameterField> fields) {
        this.fields = fields;
    }

    public boolean hasNextField() {
        return fields.hasNext();
    }

    public JCoParameterField nextParameterField() {
        return fields.next();
    }
}
