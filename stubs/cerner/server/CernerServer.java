// Stand-in for the Cerner Millennium user service, which can't be had here: an HTTP server on
// 127.0.0.1 holding personnel users in memory, as eldevan.connector.cerner.CernerConnectorImpl
// speaks to it (JSON): GET /users[?status=ACTIVE,SUSPENDED&firstName=&lastName=], GET/PUT
// /users/{UserName}, POST /users, PUT /users/{UserName}/password. It reads its data when started
// from the JSON file named by the system property cerner.data:
//   {"user": "admin", "password": "secret",
//    "users": [{"UserName": "jdoe", "FirstName": "John", "LastName": "Doe", "Status": "ACTIVE"}]}
// Requests must carry Basic credentials of that user. Changes last for the run.
// Run: java cerner.server.CernerServer <port>
package cerner.server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standin.BasicAuth;

public class CernerServer {
    public static final String DATA = "cerner.data";

    private final HttpServer server;
    private final String credentials;
    private final Map<String, JSONObject> users = new LinkedHashMap<>();

    private CernerServer(int port) throws IOException {
        String file = System.getProperty(DATA);
        JSONObject data = new JSONObject(file == null ? "{}" : new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        credentials = data.optString("user", null) + ":" + data.optString("password", null);
        JSONArray list = data.optJSONArray("users");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject u = list.getJSONObject(i);
            users.put(u.getString("UserName").toLowerCase(), u);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0: a free one) with the data named by cerner.data. */
    public static CernerServer start(int port) throws IOException {
        return new CernerServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Cerner user service on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).getPort());
    }

    private static JSONObject view(JSONObject u) {
        JSONObject copy = new JSONObject(u.toMap());
        copy.remove("Password");
        return copy;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            String[] login = BasicAuth.credentials(ex.getRequestHeaders().getFirst("Authorization"));
            if (login == null || !credentials.equals(login[0] + ":" + login[1])) {
                // This 401, like every reply, is sent without a WWW-Authenticate header, which
                // HTTP requires on a 401 response.
                throw new Failure(401, "Invalid user name or password");
            }
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String in = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String[] parts = path.replaceAll("^.*?/users/?", "").split("/");
            String name = parts[0].isEmpty() ? null : URLDecoder.decode(parts[0], "UTF-8");
            if (!path.matches(".*/users(/.*)?")) {
                throw new Failure(404, "No resource " + path);
            } else if (name == null && method.equals("GET")) {
                Map<String, String> q = new HashMap<>();
                String raw = ex.getRequestURI().getRawQuery();
                for (String pair : raw == null ? new String[0] : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
                JSONArray found = new JSONArray();
                String statuses = q.getOrDefault("status", "");
                for (JSONObject u : users.values()) {
                    boolean ok = statuses.isEmpty() || Arrays.asList(statuses.split(",")).contains(u.optString("Status", "ACTIVE"));
                    ok &= u.optString("FirstName").toLowerCase().startsWith(q.getOrDefault("firstName", "").toLowerCase());
                    ok &= u.optString("LastName").toLowerCase().startsWith(q.getOrDefault("lastName", "").toLowerCase());
                    if (ok && (!q.containsKey("count") || found.length() < Integer.parseInt(q.get("count")))) {
                        found.put(view(u));
                    }
                }
                body = new JSONObject().put("users", found);
            } else if (name == null && method.equals("POST")) {
                JSONObject u = new JSONObject(in);
                String userName = u.optString("UserName", "");
                if (userName.isEmpty()) {
                    throw new Failure(400, "UserName is required");
                }
                if (users.containsKey(userName.toLowerCase())) {
                    throw new Failure(409, "User " + userName + " exists");
                }
                users.put(userName.toLowerCase(), u);
                status = 201;
                body = view(u);
            } else {
                JSONObject u = name == null ? null : users.get(name.toLowerCase());
                if (u == null) {
                    throw new Failure(404, "No user " + name);
                }
                if (parts.length == 2 && parts[1].equals("password") && method.equals("PUT")) {
                    u.put("Password", new JSONObject(in).getString("password"));
                    body = view(u);
                } else if (parts.length == 1 && method.equals("PUT")) {
                    JSONObject changed = new JSONObject(in);
                    changed.put("UserName", u.getString("UserName"));
                    if (u.has("Password") && !changed.has("Password")) {
                        changed.put("Password", u.get("Password"));
                    }
                    users.put(name.toLowerCase(), changed);
                    body = view(changed);
                } else if (parts.length == 1 && method.equals("GET")) {
                    body = view(u);
                } else {
                    throw new Failure(405, method + " " + path + " is not allowed");
                }
            }
        } catch (Failure f) {
            status = f.status;
            body = new JSONObject().put("error", f.getMessage());
        } catch (Exception e) {
            status = 400;
            body = new JSONObject().put("error", String.valueOf(e));
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
