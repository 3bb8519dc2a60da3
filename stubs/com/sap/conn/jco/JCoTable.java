// Stand-in for the vendor's SAP Java Connector (JCo) library (not on any registry; it needs a native library).
// A table parameter: rows of named fields, read through a current-row cursor.
package com.sap.conn.jco;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JCoTable {
    final List<Map<String, Object>> rows = new ArrayList<>();
    private int row;

    public int getNumRows() {
        return rows.size();
    }

    public void setRow(int row) {
        if (row < 0 || row >= rows.size()) {
            throw new IndexOutOfBoundsException("row " + row + " of " + rows.size());
        }
        this.row = row;
    }

    /** Adds an empty row and makes it current. */
    public void appendRow() {
        rows.add(new LinkedHashMap<>());
        row = rows.size() - 1;
    }

    public Object getValue(String name) {
        return rows.isEmpty() ? null : rows.get(row).get(name);
    }

    public String getString(String name) {
        return JCoParameterField.text(getValue(name));
    }

    /** The fields of the current row. */
    public JCoParameterFieldIterator getFieldIterator() {
        java.util.List<JCoParameterField> fields = new ArrayList<>();
        if (!rows.isEmpty()) {
            for (Map.Entry<String, Object> e : rows.get(row).entrySet()) {
                fields.add(new JCoParameterField(e.getKey(), e.getValue()));
            }
        }
        return new JCoParameterFieldIterator(fields.iterator());
    }

    public void setValue(String name, Object value) {
        if (rows.isEmpty()) {
            throw new IllegalStateException("table has no rows");
        }
        rows.get(row).put(name, value);
    }
}
