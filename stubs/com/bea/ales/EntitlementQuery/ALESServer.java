// Stand-in for the vendor's ALES entitlement query library (not on any registry).
// The ALES server can't be had here, so every factory reaches this in-memory directory of
// users, groups, group memberships and group nesting.
package com.bea.ales.EntitlementQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import com.bea.ales.EntitlementQuery.common.AttributeElement;
import com.bea.ales.EntitlementQuery.exception.QueryException;

public final class ALESServer {
    private static final ALESServer INSTANCE = new ALESServer();

    final Map<String, List<AttributeElement>> users = new LinkedHashMap<>();
    final Map<String, List<AttributeElement>> groups = new LinkedHashMap<>();
    /** user -> groups it is a direct member of. */
    final Map<String, Set<String>> memberships = new LinkedHashMap<>();
    /** group -> its direct parent groups. */
    final Map<String, Set<String>> parents = new LinkedHashMap<>();

    private ALESServer() {
    }

    public static ALESServer get() {
        return INSTANCE;
    }

    public synchronized void addUser(String name, List<AttributeElement> attributes) {
        users.put(name, new ArrayList<>(attributes));
    }

    public synchronized void addGroup(String name, List<AttributeElement> attributes) {
        groups.put(name, new ArrayList<>(attributes));
    }

    public synchronized void addMember(String group, String user) {
        memberships.computeIfAbsent(user, u -> new LinkedHashSet<>()).add(group);
    }

    public synchronized void addSubgroup(String parent, String child) {
        parents.computeIfAbsent(child, c -> new LinkedHashSet<>()).add(parent);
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
