// Stand-in for the vendor's ALES entitlement query library (not on any registry).
// Queries about groups: attributes, parent and child groups, members, names matching a pattern.
package com.bea.ales.EntitlementQuery;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.bea.ales.EntitlementQuery.common.AttributeElement;
import com.bea.ales.EntitlementQuery.exception.QueryException;

public class GroupQuery {
    private final ALESServer server;

    GroupQuery(ALESServer server) {
        this.server = server;
    }

    /** The group's attributes; the second argument is unused by the stand-in (query depth). */
    public List<AttributeElement> getGroupAttributes(String group, int depth) throws QueryException {
        return new ArrayList<>(server.group(group));
    }

    public List<String> getDirectParentGroups(String group) throws QueryException {
        server.group(group);
        return new ArrayList<>(server.parents.getOrDefault(group, Set.of()));
    }

    public List<String> getAllParentGroups(String group) throws QueryException {
        List<String> all = server.ancestors(getDirectParentGroups(group));
        all.remove(group);
        return all;
    }

    public List<String> getDirectChildrenGroups(String group) throws QueryException {
        server.group(group);
        List<String> children = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : server.parents.entrySet()) {
            if (e.getValue().contains(group)) {
                children.add(e.getKey());
            }
        }
        return children;
    }

    public List<String> getAllChildrenGroups(String group) throws QueryException {
        Set<String> all = new LinkedHashSet<>();
        List<String> todo = new ArrayList<>(getDirectChildrenGroups(group));
        while (!todo.isEmpty()) {
            String g = todo.remove(0);
            if (all.add(g)) {
                todo.addAll(getDirectChildrenGroups(g));
            }
        }
        all.remove(group);
        return new ArrayList<>(all);
    }

    /** Direct members of the group whose names match the pattern. */
    public List<String> getDirectUsers(String group, String pattern) throws QueryException {
        server.group(group);
        List<String> users = new ArrayList<>();
        for (String u : server.users.keySet()) {
            if (server.directGroupsOfUser(u).contains(group)) {
                users.add(u);
            }
        }
        return ALESServer.matching(users, pattern);
    }

    /** Members of the group or of any group below it whose names match the pattern. */
    public List<String> getUserClosure(String group, String pattern) throws QueryException {
        Set<String> users = new LinkedHashSet<>(getDirectUsers(group, pattern));
        for (String child : getAllChildrenGroups(group)) {
            users.addAll(getDirectUsers(child, pattern));
        }
        return new ArrayList<>(users);
    }

    public List<String> filter(String pattern) throws QueryException {
        return ALESServer.matching(server.groups.keySet(), pattern);
    }
}
