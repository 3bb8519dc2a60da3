// Stand-in for the vendor's Siebel Java Data Bean library (not on any registry).
// The Siebel server can't be had here, so every connect string reaches this in-memory one. It
// holds the records of each business component (each with a generated "Id") and, per record and
// multi-value field, the ids of the associated records of the business component named like the
// field. One user exists: system properties siebel.user / siebel.password (default sadmin/sadmin).
package com.siebel.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class SiebelServer {
    private static final SiebelServer INSTANCE = new SiebelServer();

    /** business component -> row id -> fields. */
    final Map<String, Map<String, Map<String, String>>> components = new HashMap<>();
    /** parent row id + "/" + multi-value field -> associated row ids. */
    final Map<String, Set<String>> associations = new HashMap<>();
    private final AtomicLong ids = new AtomicLong();

    private SiebelServer() {
    }

    public static SiebelServer get() {
        return INSTANCE;
    }

    boolean checkLogin(String user, String password) {
        return user != null && user.equalsIgnoreCase(System.getProperty("siebel.user", "sadmin"))
                && System.getProperty("siebel.password", "sadmin").equals(password);
    }

    synchronized Map<String, Map<String, String>> component(String name) {
        return components.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    /** Adds a record to a business component and returns its row id. */
    public synchronized String addRecord(String component, Map<String, String> fields) {
        String id = "1-" + ids.incrementAndGet();
        Map<String, String> record = new LinkedHashMap<>(fields);
        record.put("Id", id);
        component(component).put(id, record);
        return id;
    }

    synchronized Set<String> associated(String parentId, String field) {
        return associations.computeIfAbsent(parentId + "/" + field, k -> new LinkedHashSet<>());
    }

    synchronized List<Map<String, String>> query(String component, Map<String, String> specs, Set<String> only) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> r : component(component).values()) {
            if (only != null && !only.contains(r.get("Id"))) {
                continue;
            }
            boolean ok = true;
            for (Map.Entry<String, String> s : specs.entrySet()) {
                ok &= matches(r.get(s.getKey()), s.getValue());
            }
            if (ok) {
                found.add(r);
            }
        }
        return found;
    }

    /** A search spec: a value, optionally quoted, where '*' matches anything; case is ignored. */
    private static boolean matches(String value, String spec) {
        String s = spec.trim();
        if (s.length() >= 2 && (s.startsWith("'") && s.endsWith("'") || s.startsWith("\"") && s.endsWith("\""))) {
            s = s.substring(1, s.length() - 1);
        }
        String regex = java.util.regex.Pattern.quote(s.toLowerCase()).replace("*", "\\E.*\\Q");
        return (value == null ? "" : value.toLowerCase()).matches(regex);
    }
}
