/*
 * Stand-in for the Box API as BoxNetConnector calls it: the OAuth2 refresh-token grant at
 * https://www.box.com/api/oauth2/token and the 2.0 users, groups, memberships and email aliases
 * at https://www.box.com/api/2.0 and https://api.box.com/2.0. Served through HostsServer; the
 * users and groups come from a data file and the changes are kept in memory.
 */
package cloudhosts;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;

import com.sun.net.httpserver.Headers;

/**
 * The data file (system property {@code box.data}) has one tab-separated entry a line:
 * <pre>
 * client  clientId  clientSecret  refreshToken   (an application allowed to get tokens)
 * user    id   name=John Doe   login=jdoe@example.com   status=active
 * group   id   name=Sales   members=userId
 * </pre>
 */
public class BoxService implements HostsServer.Service {

    public static final String PROP_DATA = "box.data";

    /** client id -> {secret, refresh token} */
    final Map<String, String[]> _clients = new HashMap<String, String[]>();
    /**
     * Access tokens are kept for the life of the service with no expiry, unlike Box, where an
     * access token stops working once the expires_in time it was issued with has passed.
     */
    final Set<String> _tokens = new HashSet<String>();
    /** "users" / "groups" -> id -> object */
    final Map<String, Map<String, Map<String, Object>>> _objects = new HashMap<String, Map<String, Map<String, Object>>>();
    /** membership id -> {user id, group id} */
    final Map<String, String[]> _memberships = new LinkedHashMap<String, String[]>();
    /** user id -> alias id -> email */
    final Map<String, Map<String, String>> _aliases = new HashMap<String, Map<String, String>>();
    int _next = 1000;

    public BoxService(String dataFile) throws Exception {
        _objects.put("users", new LinkedHashMap<String, Map<String, Object>>());
        _objects.put("groups", new LinkedHashMap<String, Map<String, Object>>());
        for (String[] f : HostsServer.lines(dataFile)) {
            if ("client".equals(f[0])) {
                _clients.put(f[1], new String[] {f[2], f[3]});
                continue;
            }
            Map<String, Object> o = HostsServer.fields(f, 2);
            o.put("type", f[0]);
            o.put("id", f[1]);
            Object members = o.remove("members");
            for (Object m : members == null ? List.of() : members instanceof List ? (List<?>) members : List.of(members))
                _memberships.put(String.valueOf(_next++), new String[] {(String) m, f[1]});
            if ("user".equals(f[0]))
                o.putIfAbsent("status", "active");
            _objects.get(f[0] + "s").put(f[1], o);
            if (f[1].matches("\\d{1,9}"))
                _next = Math.max(_next, Integer.parseInt(f[1]) + 1);
        }
    }

    public String[] hosts() {
        return new String[] {"www.box.com", "api.box.com"};
    }

    /** The user or group ("users" / "groups") with this id, as Box holds it now. */
    public synchronized Map<String, Object> get(String kind, String id) {
        return _objects.get(kind).get(id);
    }

    /** The first user or group whose attribute holds the value. */
    public synchronized Map<String, Object> find(String kind, String name, Object value) {
        for (Map<String, Object> o : _objects.get(kind).values())
            if (value.equals(o.get(name)))
                return o;
        return null;
    }

    /** The ids of the groups the user is a member of. */
    public synchronized List<String> groupsOf(String userId) {
        List<String> l = new ArrayList<String>();
        for (String[] m : _memberships.values())
            if (m[0].equals(userId))
                l.add(m[1]);
        return l;
    }

    static Object[] json(int code, Object body) {
        return new Object[] {code, "application/json", body == null ? null : JSONValue.toJSONString(body)};
    }

    static Object[] error(int code, String what, String message) {
        return json(code, Map.of("type", "error", "status", code, "code", what, "message", message));
    }

    public Object[] answer(String host, String method, URI uri, Headers headers, String body) throws Exception {
        String path = uri.getPath();
        if (host.startsWith("www.")) {
            if ("/api/oauth2/token".equals(path))
                return token(HostsServer.form(body));
            path = path.substring("/api".length());
        }
        String auth = headers.getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !_tokens.contains(auth.substring(7)))
            return error(401, "unauthorized", "Unauthorized");
        // /2.0/{kind}[/{id}[/{sub}[/{subId}]]]
        String[] p = path.split("/");
        if (p.length < 3)
            return error(404, "not_found", "Not Found");
        Map<String, String> q = HostsServer.form(uri.getRawQuery());
        @SuppressWarnings("unchecked")
        Map<String, Object> in = body.isEmpty() ? new HashMap<String, Object>() : (Map<String, Object>) new JSONParser().parse(body);
        if ("group_memberships".equals(p[2]))
            return membership(method, p.length > 3 ? p[3] : null, in);
        Map<String, Map<String, Object>> all = _objects.get(p[2]);
        if (all == null)
            return error(404, "not_found", "Not Found");
        String type = "users".equals(p[2]) ? "user" : "group";
        if (p.length == 3) {
            if ("GET".equals(method))
                return list(all, q);
            if ("POST".equals(method))
                return create(p[2], type, all, in);
        }
        Map<String, Object> o = all.get(p[3]);
        if (o == null)
            return error(404, "not_found", "Not Found");
        if (p.length == 4) {
            if ("GET".equals(method))
                return json(200, fields(o, q.get("fields")));
            if ("PUT".equals(method))
                return update(p[3], o, in);
            if ("DELETE".equals(method)) {
                all.remove(p[3]);
                _memberships.values().removeIf(m -> m[type.equals("user") ? 0 : 1].equals(p[3]));
                return json(204, null);
            }
        }
        if ("memberships".equals(p[4]) && "GET".equals(method)) {
            List<Object> entries = new ArrayList<Object>();
            for (Map.Entry<String, String[]> m : _memberships.entrySet())
                if (m.getValue()[0].equals(p[3]))
                    entries.add(membershipJson(m.getKey(), m.getValue()));
            // The offset and limit of the query are not read, so every membership of the user
            // comes back in one page, where Box pages this list by them.
            return json(200, page(entries, 0, entries.size()));
        }
        if ("email_aliases".equals(p[4]))
            return alias(method, p[3], p.length > 5 ? p[5] : null, in);
        return error(405, "method_not_allowed", method + " " + path);
    }

    Object[] token(Map<String, String> f) {
        String[] client = _clients.get(f.get("client_id"));
        if (client == null || !client[0].equals(f.get("client_secret")))
            return json(400, Map.of("error", "invalid_client", "error_description", "The client credentials are invalid"));
        if (!"refresh_token".equals(f.get("grant_type")) || !client[1].equals(f.get("refresh_token")))
            return json(400, Map.of("error", "invalid_grant", "error_description", "Invalid refresh token"));
        String token = UUID.randomUUID().toString().replace("-", "");
        _tokens.add(token);
        // The refresh token sent in is handed back and stays good for later grants; Box makes each
        // refresh token single use and returns a new one with every grant.
        return json(200, Map.of("access_token", token, "refresh_token", client[1], "expires_in", 3600, "token_type", "bearer"));
    }

    static Map<String, Object> fields(Map<String, Object> o, String fields) {
        if (fields == null)
            return o;
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("type", o.get("type"));
        r.put("id", o.get("id"));
        for (String f : fields.split(","))
            if (o.containsKey(f))
                r.put(f, o.get(f));
        return r;
    }

    static Map<String, Object> page(List<Object> entries, int offset, int limit) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("total_count", entries.size());
        r.put("entries", entries.subList(Math.min(offset, entries.size()), Math.min(offset + limit, entries.size())));
        r.put("offset", offset);
        r.put("limit", limit);
        return r;
    }

    Object[] list(Map<String, Map<String, Object>> all, Map<String, String> q) {
        List<Object> entries = new ArrayList<Object>();
        for (Map<String, Object> o : all.values())
            entries.add(fields(o, q.get("fields")));
        int offset = q.get("offset") == null ? 0 : Integer.parseInt(q.get("offset"));
        int limit = q.get("limit") == null ? 100 : Integer.parseInt(q.get("limit"));
        return json(200, page(entries, offset, limit));
    }

    Object[] create(String kind, String type, Map<String, Map<String, Object>> all, Map<String, Object> in) {
        if (in.get("name") == null || "user".equals(type) && in.get("login") == null)
            return error(400, "bad_request", "name" + ("user".equals(type) ? " and login are" : " is") + " required");
        if (find(kind, "user".equals(type) ? "login" : "name", "user".equals(type) ? in.get("login") : in.get("name")) != null)
            return error(409, "user".equals(type) ? "user_login_already_used" : "conflict", "Item with the same name already exists");
        Map<String, Object> o = new LinkedHashMap<String, Object>();
        o.put("type", type);
        o.put("id", String.valueOf(_next++));
        if ("user".equals(type))
            o.put("status", "active");
        o.putAll(in);
        all.put((String) o.get("id"), o);
        return json(201, o);
    }

    Object[] update(String id, Map<String, Object> o, Map<String, Object> in) {
        Object login = in.get("login");
        if (login != null && !login.equals(o.get("login"))) {
            // the new login must be one of the user's email aliases; the old login becomes one
            Map<String, String> aliases = _aliases.computeIfAbsent(id, k -> new LinkedHashMap<String, String>());
            if (!aliases.values().remove(login))
                return error(400, "bad_request", "The new login must be an email alias of the user");
            aliases.put(String.valueOf(_next++), (String) o.get("login"));
        }
        in.remove("id");
        in.remove("type");
        o.putAll(in);
        return json(200, o);
    }

    Object[] alias(String method, String userId, String aliasId, Map<String, Object> in) {
        Map<String, String> aliases = _aliases.computeIfAbsent(userId, k -> new LinkedHashMap<String, String>());
        if ("GET".equals(method)) {
            List<Object> entries = new ArrayList<Object>();
            for (Map.Entry<String, String> a : aliases.entrySet())
                entries.add(Map.of("type", "email_alias", "id", a.getKey(), "email", a.getValue(), "is_confirmed", true));
            return json(200, Map.of("total_count", entries.size(), "entries", entries));
        }
        if ("POST".equals(method)) {
            if (aliases.containsValue(in.get("email")) || find("users", "login", in.get("email")) != null)
                return error(409, "conflict", "Email address already in use");
            String id = String.valueOf(_next++);
            aliases.put(id, (String) in.get("email"));
            return json(201, Map.of("type", "email_alias", "id", id, "email", in.get("email"), "is_confirmed", true));
        }
        if ("DELETE".equals(method) && aliasId != null)
            return aliases.remove(aliasId) == null ? error(404, "not_found", "Not Found") : json(204, null);
        return error(405, "method_not_allowed", method);
    }

    Map<String, Object> membershipJson(String id, String[] m) {
        Map<String, Object> u = _objects.get("users").get(m[0]);
        Map<String, Object> g = _objects.get("groups").get(m[1]);
        // Every membership is reported with the member role, and a role sent when one is created
        // is not kept, unlike Box, which holds member or admin.
        return Map.of("type", "group_membership", "id", id, "role", "member",
                "user", Map.of("type", "user", "id", m[0], "name", u.get("name"), "login", u.get("login")),
                "group", Map.of("type", "group", "id", m[1], "name", g.get("name")));
    }

    @SuppressWarnings("unchecked")
    Object[] membership(String method, String id, Map<String, Object> in) {
        if ("POST".equals(method) && id == null) {
            Object user = ((Map<String, Object>) in.getOrDefault("user", Map.of())).get("id");
            Object group = ((Map<String, Object>) in.getOrDefault("group", Map.of())).get("id");
            if (user == null || group == null || get("users", user.toString()) == null || get("groups", group.toString()) == null)
                return error(404, "not_found", "User or group not found");
            for (String[] m : _memberships.values())
                if (m[0].equals(user.toString()) && m[1].equals(group.toString()))
                    return error(409, "conflict", "User is already a member of the group");
            String mid = String.valueOf(_next++);
            String[] m = {user.toString(), group.toString()};
            _memberships.put(mid, m);
            return json(201, membershipJson(mid, m));
        }
        if ("DELETE".equals(method) && id != null)
            return _memberships.remove(id) == null ? error(404, "not_found", "Not Found") : json(204, null);
        // A GET or PUT of one membership by its id falls through to 405 here, though Box answers
        // both.
        return error(405, "method_not_allowed", method);
    }
}
