// Stand-in for the vendor's Siebel Java Data Bean library (not on any registry).
// The Siebel server can't be had here, so every connect string reaches this in-memory one. It
// holds the records of each business component (each with a generated "Id") and, per record and
// multi-value field, the ids of the associated records of the business component named like the
// field. Its data is read, when first used, from the JSON file named by the system property
// siebel.data: {"credentials": {"sadmin": "secret"}, "components": {"Employee": [{"Id": "e1",
// "Login Name": "JDOE", "Responsibility": ["r1"]}], "Responsibility": [{"Id": "r1", "Name": "Admin"}]}}.
// A list value holds the ids of the records associated through that multi-value field.
package com.siebel.data;

import java.io.File;
import java.io.IOException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class SiebelServer {
    private static SiebelServer instance;
    private static String loadedFrom;

    /** business component -> row id -> fields. */
    final Map<String, Map<String, Map<String, String>>> components = new HashMap<>();
    /** parent row id + "/" + multi-value field -> associated row ids. */
    final Map<String, Set<String>> associations = new HashMap<>();
    private final AtomicLong ids = new AtomicLong();
    private final Map<String, Object> credentials = new HashMap<>();

    private SiebelServer() {
    }

    /** The server read from the file named by siebel.data; read again when the setting names another file. */
    static synchronized SiebelServer get() throws SiebelException {
        String file = System.getProperty("siebel.data");
        if (instance == null || !java.util.Objects.equals(file, loadedFrom)) {
            SiebelServer s = new SiebelServer();
            if (file != null) {
                try {
                    s.load(new ObjectMapper().readValue(new File(file), Map.class));
                } catch (IOException e) {
                    throw new SiebelException(0, "cannot read Siebel data " + file + ": " + e.getMessage());
                }
            }
            instance = s;
            loadedFrom = file;
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private void load(Map<String, Object> data) {
        credentials.putAll((Map<String, Object>) data.getOrDefault("credentials", Map.of()));
        Map<String, List<Map<String, Object>>> comps = (Map<String, List<Map<String, Object>>>) data.getOrDefault("components", Map.of());
        for (Map.Entry<String, List<Map<String, Object>>> c : comps.entrySet()) {
            for (Map<String, Object> rec : c.getValue()) {
                Map<String, String> fields = new LinkedHashMap<>();
                String id = rec.get("Id") == null ? "1-" + ids.incrementAndGet() : rec.get("Id").toString();
                for (Map.Entry<String, Object> f : rec.entrySet()) {
                    if (f.getValue() instanceof List) {
                        for (Object a : (List<Object>) f.getValue()) {
                            associated(id, f.getKey()).add(String.valueOf(a));
                        }
                    } else {
                        fields.put(f.getKey(), f.getValue() == null ? null : f.getValue().toString());
                    }
                }
                fields.put("Id", id);
                component(c.getKey()).put(id, fields);
            }
        }
    }

    /** The user name is matched ignoring case, the password exactly. */
    void checkLogin(String user, String password) throws SiebelException {
        for (Map.Entry<String, Object> c : credentials.entrySet()) {
            if (c.getKey().equalsIgnoreCase(user) && c.getValue().equals(password)) {
                return;
            }
        }
        throw new SiebelException(0, "The user name or password is invalid for " + user);
    }

    synchronized Map<String, Map<String, String>> component(String name) {
        return components.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    synchronized String newId() {
        return "1-" + ids.incrementAndGet();
    }

    /** Adds a record to a business component and returns its row id (the one newRecord gave it). */
    synchronized String addRecord(String component, Map<String, String> fields) {
        String id = fields.containsKey("Id") ? fields.get("Id") : newId();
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
