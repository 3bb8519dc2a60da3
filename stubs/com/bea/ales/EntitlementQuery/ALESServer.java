// Stand-in for the vendor's ALES entitlement query library (not on any registry).
// The ALES server can't be had here, so every factory reaches this in-memory directory of
// users, groups, group memberships and group nesting. Its data is read, when first used, from the
// JSON file named by the system property ales.data:
// {"credentials": {"admin": "secret"},
//  "users": {"jdoe": {"attributes": {"dept": "sales"}, "groups": ["g1"]}},
//  "groups": {"g1": {"attributes": {"ip": {"type": "ip", "value": "10.0.0.1"}}, "parents": ["g0"]}}}
// A plain attribute value has the ASI type CustomEnumerationValue.
package com.bea.ales.EntitlementQuery;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.ObjectMapper;

import com.bea.ales.EntitlementQuery.common.AttributeElement;
import com.bea.ales.EntitlementQuery.exception.QueryException;

public final class ALESServer {
    private static ALESServer instance;
    private static String loadedFrom;

    final Map<String, List<AttributeElement>> users = new LinkedHashMap<>();
    final Map<String, List<AttributeElement>> groups = new LinkedHashMap<>();
    /** user -> groups it is a direct member of. */
    final Map<String, Set<String>> memberships = new LinkedHashMap<>();
    /** group -> its direct parent groups. */
    final Map<String, Set<String>> parents = new LinkedHashMap<>();
    private final Map<String, Object> credentials = new LinkedHashMap<>();

    private ALESServer() {
    }

    /** The directory read from the file named by ales.data; read again when the setting names another file. */
    static synchronized ALESServer get() throws QueryException {
        String file = System.getProperty("ales.data");
        if (instance == null || !java.util.Objects.equals(file, loadedFrom)) {
            ALESServer s = new ALESServer();
            if (file != null) {
                try {
                    s.load(new ObjectMapper().readValue(new File(file), Map.class));
                } catch (IOException e) {
                    throw new QueryException("cannot read ALES data " + file + ": " + e.getMessage());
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
        Map<String, Map<String, Object>> us = (Map<String, Map<String, Object>>) data.getOrDefault("users", Map.of());
        for (Map.Entry<String, Map<String, Object>> u : us.entrySet()) {
            users.put(u.getKey(), attributes(u.getValue()));
            for (String g : (List<String>) u.getValue().getOrDefault("groups", List.of())) {
                memberships.computeIfAbsent(u.getKey(), k -> new LinkedHashSet<>()).add(g);
            }
        }
        Map<String, Map<String, Object>> gs = (Map<String, Map<String, Object>>) data.getOrDefault("groups", Map.of());
        for (Map.Entry<String, Map<String, Object>> g : gs.entrySet()) {
            groups.put(g.getKey(), attributes(g.getValue()));
            for (String p : (List<String>) g.getValue().getOrDefault("parents", List.of())) {
                parents.computeIfAbsent(g.getKey(), k -> new LinkedHashSet<>()).add(p);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<AttributeElement> attributes(Map<String, Object> entry) {
        List<AttributeElement> list = new ArrayList<>();
        Map<String, Object> attrs = (Map<String, Object>) entry.getOrDefault("attributes", Map.of());
        for (Map.Entry<String, Object> a : attrs.entrySet()) {
            if (a.getValue() instanceof Map) {
                Map<String, Object> typed = (Map<String, Object>) a.getValue();
                list.add(new AttributeElement(a.getKey(), typed.get("value"), (String) typed.get("type")));
            } else {
                list.add(new AttributeElement(a.getKey(), a.getValue(), "CustomEnumerationValue"));
            }
        }
        return list;
    }

    /** The connection properties must carry a user (a key ending in "user") and its password. */
    synchronized void authenticate(java.util.Properties props) throws QueryException {
        String user = null;
        String password = null;
        for (String key : props.stringPropertyNames()) {
            String k = key.toLowerCase();
            if (k.endsWith("user")) {
                user = props.getProperty(key);
            } else if (k.endsWith("password")) {
                password = props.getProperty(key);
            }
        }
        Object expected = user == null ? null : credentials.get(user);
        if (expected == null || !expected.equals(password)) {
            throw new QueryException("authentication failed for user " + user);
        }
    }

    synchronized List<AttributeElement> user(String name) throws QueryException {
        List<AttributeElement> a = users.get(name);
        if (a == null) {
            throw new QueryException("no user " + name);
        }
        return a;
    }

    synchronized List<AttributeElement> group(String name) throws QueryException {
        List<AttributeElement> a = groups.get(name);
        if (a == null) {
            throw new QueryException("no group " + name);
        }
        return a;
    }

    synchronized List<String> directGroupsOfUser(String user) {
        return new ArrayList<>(memberships.getOrDefault(user, Set.of()));
    }

    /** The given groups and every group above them. */
    synchronized List<String> ancestors(Collection<String> start) {
        Set<String> all = new LinkedHashSet<>();
        List<String> todo = new ArrayList<>(start);
        while (!todo.isEmpty()) {
            String g = todo.remove(0);
            if (all.add(g)) {
                todo.addAll(parents.getOrDefault(g, Set.of()));
            }
        }
        return new ArrayList<>(all);
    }

    /** Names matching a pattern where '*' matches anything. */
    static List<String> matching(Collection<String> names, String pattern) {
        String regex = Pattern.quote(pattern == null ? "*" : pattern).replace("*", "\\E.*\\Q");
        List<String> found = new ArrayList<>();
        for (String n : names) {
            if (n.matches(regex)) {
                found.add(n);
            }
        }
        return found;
    }
}
