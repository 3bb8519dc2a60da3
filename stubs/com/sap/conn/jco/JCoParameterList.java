// Stand-in for the vendor's SAP Java Connector (JCo) library (not on any registry; it needs a native library).
// The import, export or table parameters of a function. Inactive parameters are not transferred.
package com.sap.conn.jco;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JCoParameterList {
    /**
     * Any name is accepted, and getTable or getStructure adds it on first use, unlike JCo, where
     * the function's metadata fixes the parameters and an unknown name throws JCoRuntimeException.
     */
    final Map<String, Object> values = new LinkedHashMap<>();
    final Set<String> inactive = new HashSet<>();

    public void setValue(String name, Object value) {
        values.put(name, value);
    }

    public Object getValue(String name) {
        return values.get(name);
    }

    public String getString(String name) {
        return JCoParameterField.text(values.get(name));
    }

    public JCoTable getTable(String name) {
        Object v = values.get(name);
        if (v == null) {
            v = new JCoTable();
            values.put(name, v);
        }
        return (JCoTable) v;
    }

    public JCoStructure getStructure(String name) {
        Object v = values.get(name);
        if (v == null) {
            v = new JCoStructure(null);
            values.put(name, v);
        }
        return (JCoStructure) v;
    }

    public void setActive(String name, boolean active) {
        if (active) {
            inactive.remove(name);
        } else {
            inactive.add(name);
        }
    }

    public boolean isActive(String name) {
        return !inactive.contains(name);
    }

    public JCoParameterFieldIterator getParameterFieldIterator() {
        List<JCoParameterField> fields = new ArrayList<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            fields.add(new JCoParameterField(e.getKey(), e.getValue()));
        }
        return new JCoParameterFieldIterator(fields.iterator());
    }
}
