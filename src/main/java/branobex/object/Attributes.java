/*
 * Extends HashMap, so it can be used wherever a map is expected, and adds lenient typed reads on
 * top. Each getter fetches the raw value with get and passes it to a static converter (toBoolean,
 * toInteger, toList) or to inline parsing. A bad number never throws; the getter falls back to a
 * default, zero or null. mediumClone and the map constructor copy entries, setMap replaces every
 * entry, and putClean keeps null values out.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A map of named values with typed getters. Getters convert what is stored:
 * strings are parsed to numbers and booleans, and a comma separated string
 * is read as a list.
 */
public class Attributes<K, V> extends HashMap<K, V> {

    private static final long serialVersionUID = 1L;

    public Attributes() {
    }

    /**
     * A null map gives an empty Attributes instead of a NullPointerException.
     */
    public Attributes(Map<? extends K, ? extends V> map) {
        if (map != null) {
            putAll(map);
        }
    }

    public String getString(String name) {
        Object o = get(name);
        // Any non-null value is rendered with toString, so the number 5 gives "5".
        return (o == null) ? null : o.toString();
    }

    public boolean getBoolean(String name) {
        return getBoolean(name, false);
    }

    public boolean getBoolean(String name, boolean dflt) {
        return toBoolean(get(name), dflt);
    }

    public int getInt(String name) {
        return getInt(name, 0);
    }

    public int getInt(String name, int dflt) {
        // A missing key or unparsable text gives dflt: " 42 " is trimmed and gives 42, but "4.2"
        // fails Integer.valueOf and gives dflt. A Double 4.7, however, is truncated to 4 by
        // intValue.
        Integer i = toInteger(get(name));
        return (i == null) ? dflt : i;
    }

    public float getFloat(String name) {
        Object o = get(name);
        if (o instanceof Number) {
            return ((Number) o).floatValue();
        }
        if (o instanceof String) {
            try {
                return Float.parseFloat(((String) o).trim());
            } catch (NumberFormatException e) {
                // Unparsable text reads as 0, the same as a missing key, so callers cannot tell
                // the two apart.
                return 0;
            }
        }
        return 0;
    }

    /**
     * A copy whose map, list and nested Attributes values are copied too,
     * one level down; other values are shared.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Attributes<K, V> mediumClone() {
        Attributes<K, V> copy = new Attributes<>();
        for (Map.Entry<K, V> e : entrySet()) {
            Object v = e.getValue();
            // Attributes is tested before Map because it is also a Map; testing Map first would
            // turn nested Attributes into a plain HashMap without the typed getters.
            if (v instanceof Attributes) {
                v = new Attributes((Attributes) v);
            } else if (v instanceof Map) {
                v = new java.util.HashMap((Map) v);
            } else if (v instanceof Collection) {
                v = new ArrayList((Collection) v);
            }
            copy.put(e.getKey(), (V) v);
        }
        return copy;
    }

    /** The value as an Integer, null when absent or not a number. */
    public Integer getInteger(String name) {
        return toInteger(get(name));
    }

    public long getLong(String name) {
        Object o = get(name);
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        if (o instanceof Date) {
            // A Date reads as its epoch milliseconds, which mirrors getDate turning a number back
            // into a Date.
            return ((Date) o).getTime();
        }
        if (o != null) {
            try {
                return Long.parseLong(o.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public Date getDate(String name) {
        Object o = get(name);
        if (o instanceof Date) {
            return (Date) o;
        }
        if (o instanceof Number) {
            return new Date(((Number) o).longValue());
        }
        // Blank text counts as absent. Otherwise the text must be a whole number of epoch
        // milliseconds, so a formatted date string gives null.
        if (o instanceof String && !((String) o).trim().isEmpty()) {
            try {
                return new Date(Long.parseLong(((String) o).trim()));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * The value as a list: a list as is, another collection copied, an array
     * or a comma separated string split, one other value in a list of one.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public List getList(String name) {
        return toList(get(name));
    }

    /** The value as a list of strings, null when absent. */
    @SuppressWarnings("unchecked")
    public List<String> getStringList(String name) {
        List<Object> list = toList(get(name));
        if (list == null) {
            return null;
        }
        List<String> result = new ArrayList<>();
        for (Object o : list) {
            // Null elements stay null and do not become the string "null".
            result.add((o == null) ? null : o.toString());
        }
        return result;
    }

    @SuppressWarnings("rawtypes")
    public Map getMap(String name) {
        Object o = get(name);
        // A value that is not a map gives null; it is not converted.
        return (o instanceof Map) ? (Map) o : null;
    }

    public Map<K, V> getMap() {
        // Returns this object itself rather than a copy, so changes made through it change these
        // attributes.
        return this;
    }

    public void setMap(Map<K, V> map) {
        // Clearing first drops keys that the new map lacks; passing null leaves the map empty.
        clear();
        if (map != null) {
            putAll(map);
        }
    }

    /**
     * Puts the value, or removes the key when the value is null.
     */
    @SuppressWarnings("unchecked")
    public void putClean(String name, Object value) {
        if (value == null) {
            remove(name);
        } else {
            put((K) name, (V) value);
        }
    }

    static boolean toBoolean(Object o, boolean dflt) {
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        if (o instanceof String) {
            String s = ((String) o).trim();
            if (s.isEmpty()) {
                return dflt;
            }
            // Any other non-blank text is false. For example, "no", "on" and "2" read as false,
            // while "YES" and "True" read as true.
            return s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes") || s.equals("1");
        }
        if (o instanceof Number) {
            // intValue truncates, so 0.5 reads as false.
            return ((Number) o).intValue() != 0;
        }
        return dflt;
    }

    static Integer toInteger(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        if (o instanceof String) {
            try {
                return Integer.valueOf(((String) o).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static List toList(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof List) {
            // A List is returned as is, so changing the result changes the stored value. Other
            // collections and arrays are copied.
            return (List) o;
        }
        if (o instanceof Collection) {
            return new ArrayList((Collection) o);
        }
        if (o instanceof Object[]) {
            return new ArrayList(Arrays.asList((Object[]) o));
        }
        if (o instanceof String) {
            List<String> list = new ArrayList<>();
            // "a, b,,c" gives [a, b, c]: pieces are trimmed and empty ones are dropped, so ""
            // gives an empty list rather than null.
            for (String s : ((String) o).split(",")) {
                String t = s.trim();
                if (!t.isEmpty()) {
                    list.add(t);
                }
            }
            return list;
        }
        List list = new ArrayList();
        list.add(o);
        return list;
    }
}
