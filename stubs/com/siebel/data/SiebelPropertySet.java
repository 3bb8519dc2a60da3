// Stand-in for the vendor's Siebel Java Data Bean library (not on any registry).
// Named string properties, used to read and write several fields at once.
package com.siebel.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class SiebelPropertySet {
    final Map<String, String> properties = new LinkedHashMap<>();

    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    public String getProperty(String name) {
        return properties.get(name);
    }
}
