// Stand-in for a ServiceNow instance, which can't be had here: an HTTP server on 127.0.0.1 with
// the Table API (GET /api/now/v1/table/<table>[/<sys_id>] with sysparm_query, sysparm_fields,
// sysparm_limit, sysparm_offset, sysparm_display_value; a query that finds nothing is answered
// 404 "No Record found", as the instances the connector was written for do), the Import Set API the connector writes
// through (POST /api/now/v1/import/<staging table> on the connector's staging tables, transformed into
// sys_user, sys_user_group, sys_user_grmember, sys_user_has_role and sys_group_has_role) and
// /oauth_token.do. It reads its data when started from the JSON file named by the system
// property servicenow.data: an object mapping each table to its records (all values strings),
//   {"sys_user": [{"sys_id": "u1", "user_name": "admin", "user_password": "secret", "active": "true"}],
//    "sys_user_group": [{"sys_id": "g1", "name": "Staff"}],
//    "sys_user_grmember": [{"sys_id": "m1", "user": "u1", "group": "g1"}],
//    "sys_user_role": [{"sys_id": "r1", "name": "itil"}],
//    "sys_user_has_role": [{"sys_id": "h1", "user": "u1", "role": "r1", "inherited": "false"}],
//    "sys_user_role_contains": [], "sys_group_has_role": [],
//    "oauth_entity": [{"client_id": "c1", "client_secret": "s1", "refresh_token": "t1"}]}
// Basic credentials are checked against the active sys_user records' user_name and
// user_password; a bearer token must be one /oauth_token.do gave out for an oauth_entity's
// refresh token. Changes last for the run.
// Run: java servicenow.ServiceNowServer <port>
package servicenow;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;

import standin.BasicAuth;
import standin.HttpStandIn;

public class ServiceNowServer extends HttpStandIn {
    public static final String DATA = "servicenow.data";
    private static final String API = "/api/now/v1/";
    private static final String STAGING = "x_sapo_iiq_connect_";
    /** Reference fields and the tables they point at. */
    private static final Map<String, String> REFS = new HashMap<>();
    static {
        REFS.put("user", "sys_user");
        REFS.put("group", "sys_user_group");
        REFS.put("role", "sys_user_role");
        REFS.put("contains", "sys_user_role");
    }

    /** table -> sys_id -> record. */
    private final Map<String, Map<String, Map<String, String>>> tables = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();

    private ServiceNowServer(int port) throws IOException {
        String file = System.getProperty(DATA);
        JSONObject json = new JSONObject(file == null ? "{}" : new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        for (String table : json.keySet()) {
            JSONArray rows = json.getJSONArray(table);
            for (int i = 0; i < rows.length(); i++) {
                Map<String, String> r = new LinkedHashMap<>();
                JSONObject row = rows.getJSONObject(i);
                for (String k : row.keySet()) {
                    r.put(k, String.valueOf(row.get(k)));
                }
                r.putIfAbsent("sys_id", newId());
                table(table).put(r.get("sys_id"), r);
            }
        }
        serve(port, "/");
    }

    /** Starts a server on the port (0: a free one) with the data named by servicenow.data. */
    public static ServiceNowServer start(int port) throws IOException {
        return new ServiceNowServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("ServiceNow server on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).getPort());
    }

    private Map<String, Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    protected synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JSONObject body;
        String path = ex.getRequestURI().getPath();
        String in = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        if (path.equals("/oauth_token.do") && ex.getRequestMethod().equals("POST")) {
            body = token(params(in));
            status = body.has("error") ? 401 : 200;
        } else if (!authorized(ex.getRequestHeaders().getFirst("Authorization"))) {
            status = 401;
            ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Service-now\"");
            body = error("User Not Authenticated", "Required to provide Auth information");
        } else if (path.startsWith(API + "table/") && ex.getRequestMethod().equals("GET")) {
            String[] parts = path.substring((API + "table/").length()).split("/", 2);
            Map<String, Map<String, String>> table = table(parts[0]);
            boolean display = !"false".equals(q.get("sysparm_display_value"));
            String[] fields = q.containsKey("sysparm_fields") ? q.get("sysparm_fields").split(",") : null;
            if (parts.length == 2) {
                Map<String, String> r = table.get(parts[1]);
                if (r == null) {
                    status = 404;
                    body = error("No Record found", "Record doesn't exist or ACL restricts the record retrieval");
                } else {
                    body = new JSONObject().put("result", view(r, fields, display));
                }
            } else {
                List<JSONObject> found = new ArrayList<>();
                for (Map<String, String> r : table.values()) {
                    if (matches(r, q.get("sysparm_query"))) {
                        found.add(view(r, fields, display));
                    }
                }
                int offset = Integer.parseInt(q.getOrDefault("sysparm_offset", "0"));
                int limit = Integer.parseInt(q.getOrDefault("sysparm_limit", "10000"));
                List<JSONObject> page = found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()));
                if (page.isEmpty()) {
                    status = 404;
                    body = error("No Record found", "Records matching query not found. Check query parameter or offset parameter");
                } else {
                    body = new JSONObject().put("result", new JSONArray(page));
                }
            }
        } else if (path.startsWith(API + "import/" + STAGING) && ex.getRequestMethod().equals("POST")) {
            String staging = path.substring((API + "import/").length());
            body = new JSONObject().put("import_set", "ISET" + newId().substring(0, 7)).put("staging_table", staging)
                    .put("result", new JSONArray().put(transform(staging.substring(STAGING.length()), new JSONObject(in))));
            status = 201;
        } else {
            status = 400;
            body = error("Requested URI does not represent any resource", path);
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private boolean authorized(String header) {
        if (header != null && header.startsWith("Bearer ")) {
            return tokens.contains(header.substring(7));
        }
        String[] pair = BasicAuth.credentials(header);
        if (pair != null) {
            for (Map<String, String> u : table("sys_user").values()) {
                if (pair[0].equals(u.get("user_name")) && pair[1].equals(u.get("user_password")) && !"false".equals(u.get("active"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** /oauth_token.do: a refresh token of a registered client buys an access token. */
    private JSONObject token(Map<String, String> form) {
        for (Map<String, String> c : table("oauth_entity").values()) {
            if ("refresh_token".equals(form.get("grant_type")) && c.get("client_id").equals(form.get("client_id"))
                    && c.get("client_secret").equals(form.get("client_secret")) && c.get("refresh_token").equals(form.get("refresh_token"))) {
                String token = newId();
                tokens.add(token);
                return new JSONObject().put("access_token", token).put("refresh_token", form.get("refresh_token"))
                        .put("token_type", "Bearer").put("expires_in", 1800).put("scope", "useraccount");
            }
        }
        return new JSONObject().put("error", "access_denied").put("error_description", "invalid client or refresh token");
    }

    private static JSONObject error(String message, String detail) {
        return new JSONObject().put("error", new JSONObject().put("message", message).put("detail", detail)).put("status", "failure");
    }

    /** An encoded query of field=value conditions joined by ^ ("null" matches an empty field). */
    private static boolean matches(Map<String, String> r, String query) {
        if (query == null || query.isEmpty()) {
            return true;
        }
        for (String cond : query.split("\\^")) {
            String[] fv = cond.split("=", 2);
            String value = r.getOrDefault(fv[0], "");
            String wanted = fv.length > 1 ? fv[1] : "";
            if (!(wanted.equals("null") ? value.isEmpty() : value.equals(wanted))) {
                return false;
            }
        }
        return true;
    }

    /** A record as served: the asked fields (dot-walked through references), no password. */
    private JSONObject view(Map<String, String> r, String[] fields, boolean display) {
        JSONObject o = new JSONObject();
        if (fields == null) {
            for (Map.Entry<String, String> e : r.entrySet()) {
                if (!e.getKey().equals("user_password")) {
                    o.put(e.getKey(), display && REFS.containsKey(e.getKey()) ? displayValue(e.getKey(), e.getValue()) : e.getValue());
                }
            }
            return o;
        }
        for (String f : fields) {
            String[] walk = f.trim().split("\\.", 2);
            Map<String, String> target = r;
            if (walk.length == 2) {
                target = table(REFS.getOrDefault(walk[0], walk[0])).getOrDefault(r.get(walk[0]), new HashMap<>());
            }
            String name = walk[walk.length - 1];
            if (!name.equals("user_password")) {
                o.put(f.trim(), target.getOrDefault(name, ""));
            }
        }
        return o;
    }

    private String displayValue(String ref, String sysId) {
        Map<String, String> target = table(REFS.get(ref)).get(sysId);
        return target == null ? sysId : target.getOrDefault(ref.equals("user") ? "user_name" : "name", sysId);
    }

    /** What the connector's transform maps do with one staging row: write or delete the target. */
    private JSONObject transform(String staging, JSONObject row) {
        Map<String, String> in = new LinkedHashMap<>();
        for (String k : row.keySet()) {
            in.put(k, String.valueOf(row.get(k)));
        }
        JSONObject result = new JSONObject().put("transform_map", staging);
        switch (staging) {
        case "sysuser":
            return write(result, "sys_user", in, "user_sys_id");
        case "sysusergroup":
            return write(result, "sys_user_group", in, "group_sys_id");
        case "sysusergrmember":
            return link(result, "sys_user_grmember", in, "user", "group");
        case "sysuserhasrole":
            in.put("inherited", "false");
            return link(result, "sys_user_has_role", in, "user", "role");
        case "sysgrouphasrole":
            return link(result, "sys_group_has_role", in, "group", "role");
        case "sysuser_d":
            return delete(result, "sys_user", in.get("user_sys_id"));
        case "sysusergroup_d":
            return delete(result, "sys_user_group", in.get("group_sys_id"));
        case "sysusergrmember_d":
            return delete(result, "sys_user_grmember", in.get("sys_id"));
        case "sysuserhasrole_d":
            return delete(result, "sys_user_has_role", in.get("sys_id"));
        case "sysgrouphasrole_d":
            return delete(result, "sys_group_has_role", in.get("sys_id"));
        default:
            return result.put("status", "error").put("error_message", "No transform map for " + STAGING + staging);
        }
    }

    /** Inserts (key "11111") or updates the target record named by the row's key field. */
    private JSONObject write(JSONObject result, String tableName, Map<String, String> in, String key) {
        Map<String, Map<String, String>> table = table(tableName);
        String sysId = in.remove(key);
        String status = "updated";
        Map<String, String> r = table.get(sysId);
        if ("11111".equals(sysId)) {
            String unique = tableName.equals("sys_user") ? "user_name" : "name";
            for (Map<String, String> other : table.values()) {
                if (in.get(unique) != null && in.get(unique).equals(other.get(unique))) {
                    return result.put("status", "error").put("error_message", unique + " " + in.get(unique) + " already exists");
                }
            }
            sysId = newId();
            r = new LinkedHashMap<>();
            r.put("sys_id", sysId);
            table.put(sysId, r);
            status = "inserted";
        } else if (r == null) {
            return result.put("status", "error").put("error_message", "No " + tableName + " record " + sysId);
        }
        for (Map.Entry<String, String> e : in.entrySet()) {
            r.put(e.getKey().equals("password") ? "user_password" : e.getKey(), e.getValue().trim());
        }
        return result.put("table", tableName).put("status", status).put("sys_id", sysId);
    }

    /** Inserts a relation record between two existing records. */
    private JSONObject link(JSONObject result, String tableName, Map<String, String> in, String a, String b) {
        for (String ref : new String[] {a, b}) {
            if (!table(REFS.get(ref)).containsKey(in.get(ref))) {
                return result.put("status", "error").put("error_message", "No " + REFS.get(ref) + " record " + in.get(ref));
            }
        }
        String sysId = newId();
        in.put("sys_id", sysId);
        table(tableName).put(sysId, in);
        return result.put("table", tableName).put("status", "inserted").put("sys_id", sysId);
    }

    /** Deletes the target record; the row itself is then refused, which the connector reads as done. */
    private JSONObject delete(JSONObject result, String tableName, String sysId) {
        if (table(tableName).remove(sysId) == null) {
            return result.put("table", tableName).put("status", "ignored").put("status_message", "No " + tableName + " record " + sysId);
        }
        for (String rel : new String[] {"sys_user_grmember", "sys_user_has_role", "sys_group_has_role"}) {
            table(rel).values().removeIf(r -> sysId.equals(r.get("user")) || sysId.equals(r.get("group")) || sysId.equals(r.get("role")));
        }
        return result.put("table", tableName).put("status", "error").put("error_message", "Deleted " + tableName + " " + sysId);
    }
}
