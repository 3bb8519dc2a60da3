// Stand-in for a SCIM 1.1 service provider, which can't be had here: an HTTP server on 127.0.0.1
// answering ServiceProviderConfigs, Schemas, Users and Groups (GET, POST, PUT, DELETE) in the
// SCIM 1.1 JSON form. It reads its data when started from the JSON file named by the system
// property scim.data:
//   {"user": "admin", "password": "secret", "token": "bearer-token",
//    "Users": [{"id": "1", "userName": "jdoe", "name": {"givenName": "John"}, "active": true}],
//    "Groups": [{"id": "g1", "displayName": "Staff", "members": [{"value": "1"}]}]}
// Requests must carry Basic credentials of that user or the bearer token. A user's groups are
// computed from the groups' members. Changes last for the run.
// Run: java scim.server.SCIMServer <port>
package scim.server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;

import standin.ScimStandIn;

public class SCIMServer extends ScimStandIn {
    public static final String DATA = "scim.data";
    private static final String CORE = "urn:scim:schemas:core:1.0";

    private SCIMServer(int port) throws IOException {
        super(DATA);
        serve(port, "/");
    }

    /** Starts a server on the port (0: a free one) with the data named by scim.data. */
    public static SCIMServer start(int port) throws IOException {
        return new SCIMServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("SCIM 1.1 server on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).getPort());
    }

    protected synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            if (!authorized(ex.getRequestHeaders().getFirst("Authorization"))) {
                ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"scim\"");
                throw new ScimError(401, "Invalid credentials");
            }
            String[] parts = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/", 2);
            String method = ex.getRequestMethod();
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            String in = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (parts[0].equals("ServiceProviderConfigs")) {
                body = new JSONObject().put("schemas", new JSONArray().put(CORE))
                        .put("patch", new JSONObject().put("supported", false))
                        .put("filter", new JSONObject().put("supported", false))
                        .put("authenticationSchemes", new JSONArray().put(new JSONObject().put("name", "HTTP Basic")));
            } else if (parts[0].equals("Schemas")) {
                body = listResponse(Arrays.asList(schema("User"), schema("Group")), 1, 2);
            } else if (data.containsKey(parts[0])) {
                String endpoint = parts[0];
                String id = parts.length == 2 ? URLDecoder.decode(parts[1], "UTF-8") : null;
                List<String> attributes = q.containsKey("attributes") ? Arrays.asList(q.get("attributes").split(",")) : null;
                if (id == null && method.equals("GET")) {
                    int start = Math.max(1, Integer.parseInt(q.getOrDefault("startIndex", "1")));
                    int count = Integer.parseInt(q.getOrDefault("count", "100"));
                    List<Object> all = new ArrayList<>();
                    for (String rid : data.get(endpoint).keySet()) {
                        all.add(view(endpoint, rid, attributes));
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
                        if (String.valueOf(r.get(key)).equalsIgnoreCase(String.valueOf(other.get(key)))) {
                            throw new ScimError(409, key + " already in use: " + r.get(key));
                        }
                    }
                    id = newId(endpoint);
                    r.put("id", id);
                    store(endpoint, id, r);
                    status = 201;
                    body = view(endpoint, id, null);
                } else {
                    if (!data.get(endpoint).containsKey(id)) {
                        throw new ScimError(404, "Resource " + id + " not found");
                    }
                    switch (method) {
                    case "GET":
                        body = view(endpoint, id, attributes);
                        break;
                    case "PUT":
                        Map<String, Object> replaced = new JSONObject(in).toMap();
                        replaced.put("id", id);
                        store(endpoint, id, replaced);
                        body = view(endpoint, id, null);
                        break;
                    case "DELETE":
                        String gone = id;
                        data.get(endpoint).remove(gone);
                        for (Map<String, Object> g : data.get("Groups").values()) {
                            list(g.get("members")).removeIf(m -> m instanceof Map && gone.equals(String.valueOf(((Map<?, ?>) m).get("value"))));
                        }
                        body = null;
                        break;
                    default:
                        throw new ScimError(405, method + " not allowed");
                    }
                }
            } else {
                throw new ScimError(404, "No endpoint " + ex.getRequestURI().getPath());
            }
        } catch (ScimError e) {
            status = e.status;
            body = new JSONObject().put("Errors", new JSONArray().put(new JSONObject()
                    .put("code", String.valueOf(e.status)).put("description", e.getMessage())));
        } catch (Exception e) {
            status = 400;
            body = new JSONObject().put("Errors", new JSONArray().put(new JSONObject()
                    .put("code", "400").put("description", String.valueOf(e))));
        }
        byte[] out = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The resource as served: no password, the user's groups computed, only the asked attributes. */
    private JSONObject view(String endpoint, String id, List<String> attributes) {
        Map<String, Object> r = new LinkedHashMap<>(data.get(endpoint).get(id));
        r.remove("password");
        if (endpoint.equals("Users")) {
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> g : data.get("Groups").values()) {
                for (Object m : list(g.get("members"))) {
                    if (m instanceof Map && id.equals(String.valueOf(((Map<?, ?>) m).get("value")))) {
                        Map<String, Object> ref = new LinkedHashMap<>();
                        ref.put("value", g.get("id"));
                        ref.put("display", g.get("displayName"));
                        ref.put("type", "direct");
                        groups.add(ref);
                    }
                }
            }
            if (!groups.isEmpty()) {
                r.put("groups", groups);
            }
        }
        if (attributes != null) {
            r.keySet().removeIf(k -> !k.equals("id") && !attributes.contains(k));
        }
        r.put("schemas", Arrays.asList(CORE));
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("location", "/" + endpoint + "/" + id);
        r.put("meta", meta);
        return new JSONObject(r);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    private static JSONObject listResponse(List<?> resources, int start, int total) {
        return new JSONObject().put("schemas", new JSONArray().put(CORE))
                .put("totalResults", total).put("startIndex", start).put("itemsPerPage", resources.size())
                .put("Resources", new JSONArray(resources));
    }

    private static JSONObject attr(String name, String type, boolean multi, JSONObject... subs) {
        JSONObject a = new JSONObject().put("name", name).put("type", type).put("multiValued", multi)
                .put("schema", CORE).put("description", name).put("readOnly", false).put("required", false).put("caseExact", false);
        if (subs.length > 0) {
            a.put("subAttributes", new JSONArray(Arrays.asList(subs)));
        }
        return a;
    }

    private static JSONObject schema(String name) {
        JSONArray attrs = new JSONArray();
        attrs.put(attr("id", "string", false));
        if (name.equals("User")) {
            attrs.put(attr("userName", "string", false));
            attrs.put(attr("name", "complex", false, attr("givenName", "string", false), attr("familyName", "string", false)));
            attrs.put(attr("displayName", "string", false));
            attrs.put(attr("emails", "complex", true, attr("value", "string", false), attr("type", "string", false),
                    attr("primary", "boolean", false)));
            attrs.put(attr("active", "boolean", false));
            attrs.put(attr("password", "string", false));
            attrs.put(attr("groups", "complex", true, attr("value", "string", false), attr("display", "string", false)));
        } else {
            attrs.put(attr("displayName", "string", false));
            attrs.put(attr("members", "complex", true, attr("value", "string", false), attr("display", "string", false)));
        }
        return new JSONObject().put("schemas", new JSONArray().put(CORE)).put("id", CORE + ":" + name)
                .put("name", name).put("schema", CORE).put("description", name).put("endpoint", name + "s")
                .put("attributes", attrs);
    }
}
