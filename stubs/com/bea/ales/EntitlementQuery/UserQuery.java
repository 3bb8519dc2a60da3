// Stand-in for the vendor's ALES entitlement query library (not on any registry).
// Queries about users: attributes, group memberships, names matching a pattern.
package com.bea.ales.EntitlementQuery;

import java.util.ArrayList;
import java.util.List;

import com.bea.ales.EntitlementQuery.common.AttributeElement;
import com.bea.ales.EntitlementQuery.exception.QueryException;

public class UserQuery {
    private final ALESServer server;

    UserQuery(ALESServer server) {
        this.server = server;
    }

    /** The user's attributes; the second argument is unused by the stand-in (query depth). */
    public List<AttributeElement> getUserAttributes(String user, int depth) throws QueryException {
        return new ArrayList<>(server.user(user));
    }

    public List<String> getDirectGroups(String user) throws QueryException {
        server.user(user);
        return server.directGroupsOfUser(user);
    }

    public List<String> getAllGroups(String user) throws QueryException {
        server.user(user);
        return server.ancestors(server.directGroupsOfUser(user));
    }

    /** Groups the user belongs to only through other groups. */
    public List<String> getIndirectGroups(String user) throws QueryException {
        List<String> all = getAllGroups(user);
        all.removeAll(server.directGroupsOfUser(user));
        return all;
    }

    public List<String> filter(String pattern) throws QueryException {
        return ALESServer.matching(server.users.keySet(), pattern);
    }
}
