// Stand-in for the vendor's SAP Java Connector (JCo) library (not on any registry; it needs a native library).
// One field of a parameter list.
package com.sap.conn.jco;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JCoParameterField {
    private final String name;
    private final Object value;

    JCoParameterField(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public String getString() {
        return text(value);
    }

    /** Text of a field value: dates as yyyy-MM-dd, nothing as "". */
    static String text(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Date) {
            return new SimpleDateFormat("yyyy-MM-dd").format((Date) value);
        }
        return value.toString();
    }
}
