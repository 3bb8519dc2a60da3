// Stand-in for the vendor's SAP Java Connector (JCo) library (not on any registry; it needs a native library).
// A structure parameter: named fields of one record.
package com.sap.conn.jco;

import java.util.LinkedHashMap;
import java.util.Map;

public class JCoStructure {
    final Map<String, Object> fields = new LinkedHashMap<>();

    JCoStructure(Map<String, ?> values) {
        if (values != null) {
            fields.putAll(values);
        }
    }

    public Object getValue(String name) {
        return fields.get(name);
    }

    /** The field as text; "" when it is not set. */
    public String getString(String name) {
        return JCoParameterField.text(fields.get(name));
    }

    public void setValue(String name, Object value) {
        fields.put(name, value);
    }
}
