// Stand-in for Rally's web services API (WSAPI 1.x), which can't be had here: an HTTP server on
// 127.0.0.1 under /slm/webservice/<version>/ answering queries (GET <type>.js with fetch, query,
// start, pagesize), reads (GET <type>/<oid>.js), creates (POST <type>/create.js), updates
// (POST <type>/<oid>.js) and deletes (DELETE <type>/<oid>.js) of User, Workspace, Project,
// WorkspacePermission and ProjectPermission. It reads its data when started from the JSON file
// named by the system property rally.data:
//   {"User": [{"ObjectID": 101, "UserName": "admin@example.com", "Password": "secret", "Disabled": false}],
//    "Workspace": [{"ObjectID": 5, "Name": "Main"}], "Project": [{"ObjectID": 7, "Name": "Alpha"}],
//    "WorkspacePermission": [{"ObjectID": 501, "User": 101, "Workspace": 5, "Role": "Admin"}],
//    "ProjectPermission": [{"ObjectID": 701, "User": 101, "Project": 7, "Role": "Editor"}]}
// Requests carry Basic credentials of an enabled User (UserName and Password). A user's
// UserPermissions are computed from the permissions. Changes last for the run.
// Run: java rally.RallyServer <port>
package rally;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standin.BasicAuth;

/**
 * A single synchronized handler answers every request, so requests run one at a time against the
 * shared type-to-objects map, and nextId starts at 1000 or above the largest loaded ObjectID,
 * whichever is higher. Stored references hold only object ids, and view turns them back into ref
 * objects on each answer. A create or update that names a missing target is refused by apply.
 */
public class RallyServer {
    public static final String DATA = "rally.data";
    private static final String CONTEXT = "/slm/webservice/";
    private static final List<String> TYPES = Arrays.asList("User", "Workspace", "Project", "WorkspacePermission", "ProjectPermission");

    private final HttpServer server;
    /** type -> ObjectID -> object. */
    private final Map<String, Map<String, JSONObject>> data = new HashMap<>();
    private long nextId = 1000;

    private RallyServer(int port) throws IOException {
        String file = System.getProperty(DATA);
        JSONObject json = new JSONObject(file == null ? "{}" : new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        for (String type : TYPES) {
            Map<String, JSONObject> objects = new LinkedHashMap<>();
            JSONArray list = json.optJSONArray(type);
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                objects.put(String.valueOf(o.get("ObjectID")), o);
                nextId = Math.max(nextId, o.getLong("ObjectID") + 1);
            }
            data.put(type, objects);
        }
        // Listens on the loopback address over plain HTTP, whereas the hosted Rally service is
        // reached over HTTPS.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(CONTEXT, this::handle);
        server.start();
    }

    /** Starts a server on the port (0: a free one) with the data named by rally.data. */
    public static RallyServer start(int port) throws IOException {
        return new RallyServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Rally server on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).getPort());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(CONTEXT.length());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + CONTEXT + path.substring(0, path.indexOf('/') + 1);
        String[] parts = path.substring(path.indexOf('/') + 1).replaceAll("\\.js$", "").split("/");
        String type = type(parts[0]);
        String method = ex.getRequestMethod();
        int status = 200;
        String root = "OperationResult";
        JSONObject result = new JSONObject().put("Errors", new JSONArray()).put("Warnings", new JSONArray());
        if (!authorized(ex.getRequestHeaders().getFirst("Authorization"))) {
            status = 401;
            ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Rally ALM\"");
            result.getJSONArray("Errors").put("Not authorized");
        } else if (type == null) {
            status = 404;
            result.getJSONArray("Errors").put("Not found: " + path);
        } else if (parts.length == 1 && method.equals("GET")) {
            root = "QueryResult";
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            List<JSONObject> found = new ArrayList<>();
            // The fetch parameter is never read, so every result carries all its fields, whereas
            // WSAPI returns only the reference fields of query results unless fetch asks for more.
            for (JSONObject o : data.get(type).values()) {
                if (q.get("query") == null || matches(o, q.get("query").trim())) {
                    found.add(view(base, type, o));
                }
            }
            int start = Math.max(1, Integer.parseInt(q.getOrDefault("start", "1")));
            int size = Integer.parseInt(q.getOrDefault("pagesize", "20"));
            result.put("TotalResultCount", found.size()).put("StartIndex", start).put("PageSize", size)
                    .put("Results", new JSONArray(found.subList(Math.min(start - 1, found.size()), Math.min(start - 1 + size, found.size()))));
        } else if (parts.length == 2 && parts[1].equals("create") && method.equals("POST")) {
            root = "CreateResult";
            JSONObject in = body(ex);
            String key = type.equals("User") ? "UserName" : type.endsWith("Permission") ? "Role" : "Name";
            if (!in.has(key)) {
                result.getJSONArray("Errors").put("Validation error: " + type + "." + key + " should not be null");
            } else if (type.equals("User") && !find("User", "UserName", in.getString("UserName")).isEmpty()) {
                result.getJSONArray("Errors").put("Validation error: User.UserName is already in use: " + in.getString("UserName"));
            } else {
                JSONObject o = new JSONObject().put("ObjectID", nextId++);
                if (type.equals("User")) {
                    o.put("Disabled", false);
                }
                String error = apply(o, in);
                if (error != null) {
                    result.getJSONArray("Errors").put(error);
                } else {
                    data.get(type).put(String.valueOf(o.get("ObjectID")), o);
                    result.put("Object", view(base, type, o));
                }
            }
        } else if (parts.length == 2 && !data.get(type).containsKey(parts[1])) {
            result.getJSONArray("Errors").put("Cannot find object to " + (method.equals("GET") ? "read" : method.equals("DELETE") ? "delete" : "update"));
        } else if (parts.length == 2 && method.equals("GET")) {
            root = type;
            result = view(base, type, data.get(type).get(parts[1]));
        } else if (parts.length == 2 && method.equals("POST")) {
            JSONObject o = data.get(type).get(parts[1]);
            String error = apply(o, body(ex));
            if (error != null) {
                result.getJSONArray("Errors").put(error);
            } else {
                result.put("Object", view(base, type, o));
            }
        } else if (parts.length == 2 && method.equals("DELETE")) {
            data.get(type).remove(parts[1]);
            for (String perms : Arrays.asList("WorkspacePermission", "ProjectPermission")) {
                data.get(perms).values().removeIf(p -> parts[1].equals(p.optString(type)));
            }
        } else {
            status = 405;
            result.getJSONArray("Errors").put(method + " not allowed on " + path);
        }
        byte[] out = new JSONObject().put(root, result).toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String type(String name) {
        for (String t : TYPES) {
            if (t.equalsIgnoreCase(name)) {
                return t;
            }
        }
        return null;
    }

    private boolean authorized(String header) {
        String[] pair = BasicAuth.credentials(header);
        if (pair != null) {
            for (JSONObject u : find("User", "UserName", pair[0])) {
                if (pair[1].equals(u.optString("Password", null)) && !u.optBoolean("Disabled")) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<JSONObject> find(String type, String field, String value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : data.get(type).values()) {
            if (value.equals(o.opt(field) == null ? null : String.valueOf(o.get(field)))) {
                found.add(o);
            }
        }
        return found;
    }

    private static JSONObject body(HttpExchange ex) throws IOException {
        JSONObject wrapper = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        return wrapper.getJSONObject(wrapper.keys().next());
    }

    /** Copies the sent fields onto the object: references become object ids, "true"/"false" booleans. */
    private String apply(JSONObject o, JSONObject in) {
        for (String k : in.keySet()) {
            Object v = in.get(k);
            if (type(k) != null) {
                String oid = String.valueOf(v instanceof JSONObject ? ((JSONObject) v).opt("_ref") : v).replaceAll("\\.js$", "");
                oid = oid.substring(oid.lastIndexOf('/') + 1);
                if (!data.get(type(k)).containsKey(oid)) {
                    return "Could not read: " + k + " " + oid;
                }
                v = oid;
            } else if (v instanceof String && (v.equals("true") || v.equals("false"))) {
                v = Boolean.valueOf((String) v);
            }
            o.put(k, v);
        }
        return null;
    }

    private JSONObject ref(String base, String type, JSONObject o) {
        return new JSONObject().put("_ref", base + type.toLowerCase() + "/" + o.get("ObjectID") + ".js")
                .put("_refObjectName", name(type, o)).put("_type", type);
    }

    private String name(String type, JSONObject o) {
        if (type.equals("User")) {
            return o.optString("DisplayName", o.optString("UserName"));
        }
        if (type.endsWith("Permission")) {
            String target = type.equals("WorkspacePermission") ? "Workspace" : "Project";
            JSONObject t = data.get(target).get(o.optString(target));
            return (t == null ? "" : t.optString("Name")) + " " + o.optString("Role");
        }
        return o.optString("Name");
    }

    /** The object as fetched: references as {_ref, _refObjectName}, a user's permissions listed, no password. */
    private JSONObject view(String base, String type, JSONObject o) {
        JSONObject v = ref(base, type, o);
        for (String k : o.keySet()) {
            if (k.equals("Password")) {
                continue;
            }
            JSONObject target = type(k) != null ? data.get(type(k)).get(o.optString(k)) : null;
            v.put(k, target != null ? ref(base, type(k), target) : o.get(k));
        }
        if (type.equals("User")) {
            JSONArray perms = new JSONArray();
            for (String p : Arrays.asList("WorkspacePermission", "ProjectPermission")) {
                for (JSONObject perm : find(p, "User", String.valueOf(o.get("ObjectID")))) {
                    perms.put(ref(base, p, perm));
                }
            }
            v.put("UserPermissions", perms);
        }
        return v;
    }

    /** A WSAPI query: (field op value) terms joined by AND / OR, in parentheses. */
    private static boolean matches(JSONObject o, String query) {
        while (query.startsWith("(") && closing(query, 0) == query.length() - 1) {
            query = query.substring(1, query.length() - 1).trim();
        }
        int depth = 0;
        for (int i = 0; i < query.length(); i++) {
            char c = query.charAt(i);
            depth += c == '(' ? 1 : c == ')' ? -1 : 0;
            if (depth == 0 && query.startsWith(" OR ", i)) {
                return matches(o, query.substring(0, i)) || matches(o, query.substring(i + 4));
            }
            if (depth == 0 && query.startsWith(" AND ", i)) {
                return matches(o, query.substring(0, i)) && matches(o, query.substring(i + 5));
            }
        }
        // Only != is told apart from other operators: any other, such as contains, < or >, is
        // taken as case-insensitive equality here, while WSAPI gives each operator its own
        // meaning.
        String[] t = query.split(" ", 3);
        String value = t[2].replaceAll("^\"|\"$", "");
        String actual = o.opt(t[0]) == null ? "null" : String.valueOf(o.get(t[0]));
        return t[1].equals("!=") ? !actual.equalsIgnoreCase(value) : actual.equalsIgnoreCase(value);
    }

    private static int closing(String s, int open) {
        int depth = 0;
        for (int i = open; i < s.length(); i++) {
            depth += s.charAt(i) == '(' ? 1 : s.charAt(i) == ')' ? -1 : 0;
            if (depth == 0) {
                return i;
            }
        }
        return -1;
    }

    private static Map<String, String> params(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }
}
