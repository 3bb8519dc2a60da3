// Stand-in for a SCIM 2 service provider (RFC 7643/7644), which can't be had here: an HTTP server
// on 127.0.0.1 answering /scim/v2 (ResourceTypes, Schemas, ServiceProviderConfig, Users, Groups
// with GET, POST, PUT, PATCH and DELETE). It reads its data when started from the JSON file named
// by the system property scim2.data:
//   {"user": "admin", "password": "secret", "token": "bearer-token",
//    "Users": [{"id": "1", "userName": "jdoe", "name": {"givenName": "John"}, "active": true}],
//    "Groups": [{"id": "g1", "displayName": "Staff", "members": [{"value": "1"}]}]}
// Requests must carry Basic credentials of that user or the bearer token. A user's groups are
// computed from the groups' members. Changes last for the run.
// Run: java scim2.server.SCIM2Server <port>
package scim2.server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;

import standin.ScimStandIn;

public class SCIM2Server extends ScimStandIn {
    public static final String DATA = "scim2.data";
    private static final String USER_URN = "urn:ietf:params:scim:schemas:core:2.0:User";
    private static final String GROUP_URN = "urn:ietf:params:scim:schemas:core:2.0:Group";

    private SCIM2Server(int port) throws IOException {
        super(DATA);
        serve(port, "/scim/v2");
    }

    /** Starts a server on the port (0: a free one) with the data named by scim2.data. */
    public static SCIM2Server start(int port) throws IOException {
        return new SCIM2Server(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("SCIM 2 server on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).getPort());
    }

    protected synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            if (!authorized(ex.getRequestHeaders().getFirst("Authorization"))) {
                throw new ScimError(401, "Invalid credentials");
            }
            String path = ex.getRequestURI().getPath().substring("/scim/v2".length());
            String[] parts = path.replaceAll("^/+|/+$", "").split("/", 2);
            String method = ex.getRequestMethod();
            String in = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (parts[0].equals("ResourceTypes")) {
                body = listResponse(Arrays.asList(resourceType("User", USER_URN), resourceType("Group", GROUP_URN)), 1, 2);
            } else if (parts[0].equals("Schemas") && parts.length == 2) {
                body = schema(parts[1]);
            } else if (parts[0].equals("ServiceProviderConfig")) {
                // Only the patch setting is returned, while RFC 7643 also requires bulk, filter,
                // changePassword, sort, etag and authenticationSchemes in this resource.
                body = new JSONObject().put("patch", new JSONObject().put("supported", true));
            } else if (data.containsKey(parts[0])) {
                String endpoint = parts[0];
                String id = parts.length == 2 ? URLDecoder.decode(parts[1], "UTF-8") : null;
                if (id == null && method.equals("GET")) {
                    // Only startIndex and count are read; a filter or sortBy parameter is ignored,
                    // so every resource is paged out even where an RFC 7644 provider with
                    // filtering would narrow the result.
                    Map<String, String> q = params(ex.getRequestURI().getRawQuery());
                    int start = Math.max(1, Integer.parseInt(q.getOrDefault("startIndex", "1")));
                    int count = Integer.parseInt(q.getOrDefault("count", "100"));
                    List<Object> all = new ArrayList<>();
                    for (String rid : data.get(endpoint).keySet()) {
                        all.add(view(endpoint, rid));
                    }
                    List<Object> page = all.subList(Math.min(start - 1, all.size()), Math.min(start - 1 + count, all.size()));
                    body = listResponse(page, start, all.size());
                } else if (id == null && method.equals("POST")) {
                    Map<String, Object> r = new JSONObject(in).toMap();
                    String key = endpoint.equals("Users") ? "userName" : "displayName";
                    if (r.get(key) == null) {
                        throw new ScimError(400, key + " is required");
                    }
                    for (Map<String, Object> other : data.get(endpoint).values()) {
                        // For Groups this refuses a second equal displayName, though RFC 7643
                        // gives the Group displayName no uniqueness.
                        if (String.valueOf(r.get(key)).equalsIgnoreCase(String.valueOf(other.get(key)))) {
                            throw new ScimError(409, key + " already in use: " + r.get(key));
                        }
                    }
                    id = newId(endpoint);
                    r.put("id", id);
                    store(endpoint, id, r);
                    status = 201;
                    body = view(endpoint, id);
                } else {
                    Map<String, Object> r = data.get(endpoint).get(id);
                    if (r == null) {
                        throw new ScimError(404, "Resource " + id + " not found");
                    }
                    switch (method) {
                    case "GET":
                        break;
                    case "PUT":
                        Map<String, Object> replaced = new JSONObject(in).toMap();
                        replaced.put("id", id);
                        store(endpoint, id, replaced);
                        break;
                    case "PATCH":
                        JSONArray ops = new JSONObject(in).getJSONArray("Operations");
                        for (int i = 0; i < ops.length(); i++) {
                            patch(r, ops.getJSONObject(i).toMap());
                        }
                        store(endpoint, id, r);
                        break;
                    case "DELETE":
                        data.get(endpoint).remove(id);
                        for (Map<String, Object> g : data.get("Groups").values()) {
                            removeValues(g, "members", Arrays.asList(id));
                        }
                        status = 204;
                        break;
                    default:
                        throw new ScimError(405, method + " not allowed");
                    }
                    body = status == 204 ? null : view(endpoint, id);
                }
            } else {
                throw new ScimError(404, "No endpoint " + path);
            }
        } catch (ScimError e) {
            status = e.status;
            body = new JSONObject().put("schemas", new JSONArray().put("urn:ietf:params:scim:api:messages:2.0:Error"))
                    .put("status", String.valueOf(e.status)).put("detail", e.getMessage());
        } catch (Exception e) {
            status = 400;
            // Other failures get a body without the error schemas URN that RFC 7644 puts in every
            // error response.
            body = new JSONObject().put("status", "400").put("detail", String.valueOf(e));
        }
        byte[] out = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/scim+json");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject view(String endpoint, String id) {
        Map<String, Object> r = new LinkedHashMap<>(data.get(endpoint).get(id));
        boolean users = endpoint.equals("Users");
        r.remove("password");
        r.put("schemas", Arrays.asList(users ? USER_URN : GROUP_URN));
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("resourceType", users ? "User" : "Group");
        meta.put("location", "/scim/v2/" + endpoint + "/" + id);
        r.put("meta", meta);
        if (users) {
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> g : data.get("Groups").values()) {
                for (Object m : list(g.get("members"))) {
                    if (m instanceof Map && id.equals(String.valueOf(((Map<?, ?>) m).get("value")))) {
                        Map<String, Object> ref = new LinkedHashMap<>();
                        ref.put("value", g.get("id"));
                        ref.put("display", g.get("displayName"));
                        groups.add(ref);
                    }
                }
            }
            if (!groups.isEmpty()) {
                r.put("groups", groups);
            }
        }
        return new JSONObject(r);
    }

    private static List<?> list(Object o) {
        return o instanceof List ? (List<?>) o : new ArrayList<>();
    }

    private static JSONObject listResponse(List<?> resources, int start, int total) {
        return new JSONObject().put("schemas", new JSONArray().put("urn:ietf:params:scim:api:messages:2.0:ListResponse"))
                .put("totalResults", total).put("startIndex", start).put("itemsPerPage", resources.size())
                .put("Resources", new JSONArray(resources));
    }

    private static JSONObject resourceType(String name, String urn) {
        return new JSONObject().put("id", name).put("name", name).put("endpoint", "/" + name + "s").put("schema", urn)
                .put("schemaExtensions", new JSONArray()).put("meta", new JSONObject().put("resourceType", "ResourceType"));
    }

    private static JSONObject attr(String name, String type, boolean multi, JSONObject... subs) {
        JSONObject a = new JSONObject().put("name", name).put("type", type).put("multiValued", multi);
        if (subs.length > 0) {
            a.put("subAttributes", new JSONArray(Arrays.asList(subs)));
        }
        return a;
    }

    private static JSONObject schema(String urn) throws ScimError {
        JSONArray attrs = new JSONArray();
        attrs.put(attr("id", "string", false));
        if (urn.equals(USER_URN)) {
            attrs.put(attr("userName", "string", false));
            attrs.put(attr("name", "complex", false, attr("givenName", "string", false), attr("familyName", "string", false)));
            attrs.put(attr("displayName", "string", false));
            attrs.put(attr("emails", "complex", true, attr("value", "string", false),
                    attr("type", "string", false).put("canonicalValues", new JSONArray().put("work").put("home")),
                    attr("primary", "boolean", false)));
            attrs.put(attr("active", "boolean", false));
            attrs.put(attr("password", "string", false));
            attrs.put(attr("groups", "complex", true, attr("value", "string", false), attr("display", "string", false)));
        } else if (urn.equals(GROUP_URN)) {
            attrs.put(attr("displayName", "string", false));
            attrs.put(attr("members", "complex", true, attr("value", "string", false), attr("display", "string", false)));
        } else {
            throw new ScimError(404, "No schema " + urn);
        }
        // The schema carries only id and attributes, and each attribute only name, type,
        // multiValued and subAttributes, unlike RFC 7643 schemas, which also have a name, a
        // description and attribute characteristics such as mutability and returned.
        return new JSONObject().put("id", urn).put("attributes", attrs);
    }

    // ---- PATCH (RFC 7644 3.5.2): paths "attr", "attr.sub", "attr[filter]", "attr[filter].sub" ----

    @SuppressWarnings("unchecked")
    private static void patch(Map<String, Object> r, Map<String, Object> op) throws ScimError {
        // Any op other than add or remove is handled like replace, so an unknown op is applied
        // rather than refused with 400 as RFC 7644 requires.
        String kind = String.valueOf(op.get("op")).toLowerCase();
        String path = (String) op.get("path");
        Object value = op.get("value");
        if (path == null) {
            if (!(value instanceof Map)) {
                throw new ScimError(400, "A patch without path needs an object value");
            }
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                Map<String, Object> sub = new HashMap<>();
                sub.put("op", kind);
                sub.put("path", e.getKey());
                sub.put("value", e.getValue());
                patch(r, sub);
            }
            return;
        }
        String attr = path;
        String filter = null;
        String sub = null;
        int open = path.indexOf('[');
        if (open >= 0) {
            int close = path.indexOf(']', open);
            attr = path.substring(0, open);
            filter = path.substring(open + 1, close);
            sub = close + 2 <= path.length() ? path.substring(close + 2) : null;
        } else if (path.lastIndexOf('.') > path.lastIndexOf(':')) {
            attr = path.substring(0, path.lastIndexOf('.'));
            sub = path.substring(path.lastIndexOf('.') + 1);
        }
        if (attr.startsWith(USER_URN + ":") || attr.startsWith(GROUP_URN + ":")) {
            attr = attr.substring(attr.lastIndexOf(':') + 1);
        }
        if (filter == null) {
            if (sub != null) {
                Map<String, Object> complex = r.get(attr) instanceof Map ? (Map<String, Object>) r.get(attr) : new LinkedHashMap<>();
                if (kind.equals("remove")) {
                    complex.remove(sub);
                } else {
                    complex.put(sub, value);
                }
                r.put(attr, complex);
            } else if (kind.equals("remove")) {
                if (value instanceof List) {
                    List<Object> ids = new ArrayList<>();
                    for (Object v : (List<?>) value) {
                        ids.add(v instanceof Map ? ((Map<?, ?>) v).get("value") : v);
                    }
                    removeValues(r, attr, ids);
                } else {
                    r.remove(attr);
                }
            } else if (kind.equals("add") && value instanceof List) {
                List<Object> current = new ArrayList<>(list(r.get(attr)));
                for (Object v : (List<?>) value) {
                    if (!current.contains(v)) {
                        current.add(v);
                    }
                }
                r.put(attr, current);
            } else {
                r.put(attr, value);
            }
            return;
        }
        Map<String, Object> match = new LinkedHashMap<>();
        // Value filters support only eq, joined by and, where RFC 7644 also allows operators such
        // as ne, co, sw, gt, or and not.
        for (String cond : filter.split(" and ")) {
            String[] t = cond.trim().split(" eq ", 2);
            String v = t[1].trim();
            match.put(t[0].trim(), v.startsWith("\"") ? v.substring(1, v.length() - 1) : (Object) Boolean.valueOf(v));
        }
        List<Object> current = new ArrayList<>(list(r.get(attr)));
        boolean found = false;
        for (Iterator<Object> it = current.iterator(); it.hasNext();) {
            Object e = it.next();
            if (e instanceof Map && matches((Map<String, Object>) e, match)) {
                found = true;
                if (kind.equals("remove") && sub == null) {
                    it.remove();
                } else if (kind.equals("remove")) {
                    ((Map<String, Object>) e).remove(sub);
                } else {
                    ((Map<String, Object>) e).put(sub, value);
                }
            }
        }
        // When a replace filter matches nothing, a new element is appended here, where RFC 7644
        // answers 400 with scimType noTarget.
        if (!found && !kind.equals("remove") && sub != null) {
            Map<String, Object> e = new LinkedHashMap<>(match);
            e.put(sub, value);
            current.add(e);
        }
        r.put(attr, current);
    }

    private static boolean matches(Map<String, Object> e, Map<String, Object> match) {
        for (Map.Entry<String, Object> m : match.entrySet()) {
            Object v = e.get(m.getKey());
            if (m.getValue() instanceof Boolean ? !m.getValue().equals(Boolean.TRUE.equals(v)) : !String.valueOf(m.getValue()).equals(String.valueOf(v))) {
                return false;
            }
        }
        return true;
    }

    private static void removeValues(Map<String, Object> r, String attr, List<Object> values) {
        List<Object> current = new ArrayList<>(list(r.get(attr)));
        current.removeIf(e -> e instanceof Map && values.contains(((Map<?, ?>) e).get("value")));
        r.put(attr, current);
    }
}
