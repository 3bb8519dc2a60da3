// Stand-in for the REST service a web services application targets: an HTTP server on 127.0.0.1
// keeping users and groups in memory. It reads them when started from the JSON file named by the
// system property "webservices.data": {"admins":[{"username":..,"password":..}], "users":[{..}],
// "groups":[{..}]} (each user and group an object with an "id"; a user's "groups" lists group ids).
// Every request needs HTTP Basic credentials of an admin. Routes: GET /users, GET /users/{id},
// POST /users, PUT /users/{id}, DELETE /users/{id}, POST and DELETE /users/{id}/groups/{groupId},
// GET /groups, GET /groups/{id}. Lists answer {"elements":[..]}.
// Start: java branobex.connector.webservices.RestTargetServer [port]
package branobex.connector.webservices;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standin.BasicAuth;

public class RestTargetServer {

    public static final String DATA_PROPERTY = "webservices.data";

    private static final ObjectMapper JSON = new ObjectMapper();

    private final Map<String, List<Map<String, Object>>> _data;
    private HttpServer _server;
    private int _nextId = 1000;

    public RestTargetServer() throws IOException {
        String path = System.getProperty(DATA_PROPERTY);
        if (path == null) {
            throw new IOException("Set -D" + DATA_PROPERTY + " to the server's data file");
        }
        _data = JSON.readValue(new File(path), new TypeReference<Map<String, List<Map<String, Object>>>>() { });
        for (String key : new String[] {"admins", "users", "groups"}) {
            _data.putIfAbsent(key, new ArrayList<Map<String, Object>>());
        }
    }

    /** Starts on the port (0 for any free one); returns the port. */
    public int start(int port) throws IOException {
        _server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        _server.createContext("/", this::handle);
        _server.start();
        return _server.getAddress().getPort();
    }

    /** A user as the server holds it now, or null. */
    public synchronized Map<String, Object> getUser(String id) {
        return find(_data.get("users"), id);
    }

    public void stop() {
        _server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = new RestTargetServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("REST target listening on http://127.0.0.1:" + port);
    }

    private boolean authorized(HttpExchange ex) {
        String[] pair = BasicAuth.credentials(ex.getRequestHeaders().getFirst("Authorization"));
        for (Map<String, Object> admin : _data.get("admins")) {
            if (pair != null && pair[0].equals(admin.get("username")) && pair[1].equals(admin.get("password"))) {
                return true;
            }
        }
        return false;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            if (!authorized(ex)) {
                ex.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"rest\"");
                send(ex, 401, error("Unauthorized"));
                return;
            }
            String[] path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            String method = ex.getRequestMethod();
            String collection = path[0];
            if (!_data.containsKey(collection) || "admins".equals(collection)) {
                send(ex, 404, error("No such resource " + collection));
                return;
            }
            List<Map<String, Object>> list = _data.get(collection);
            if (path.length == 1) {
                if ("GET".equals(method)) {
                    send(ex, 200, Map.of("elements", list));
                } else if ("POST".equals(method)) {
                    Map<String, Object> obj = readBody(ex);
                    for (Map<String, Object> other : list) {
                        if (obj.get("userName") != null && obj.get("userName").equals(other.get("userName"))) {
                            send(ex, 409, error("userName exists: " + obj.get("userName")));
                            return;
                        }
                    }
                    obj.putIfAbsent("id", String.valueOf(_nextId++));
                    list.add(obj);
                    send(ex, 201, obj);
                } else {
                    send(ex, 405, error(method));
                }
                return;
            }
            Map<String, Object> obj = find(list, path[1]);
            if (obj == null) {
                send(ex, 404, error("Not found: " + path[1]));
                return;
            }
            if (path.length == 2) {
                if ("GET".equals(method)) {
                    send(ex, 200, obj);
                } else if ("PUT".equals(method)) {
                    Map<String, Object> changes = readBody(ex);
                    changes.remove("id");
                    obj.putAll(changes);
                    send(ex, 200, obj);
                } else if ("DELETE".equals(method)) {
                    list.remove(obj);
                    send(ex, 204, null);
                } else {
                    send(ex, 405, error(method));
                }
                return;
            }
            if (path.length == 4 && "users".equals(collection) && "groups".equals(path[2])) {
                if (find(_data.get("groups"), path[3]) == null) {
                    send(ex, 404, error("Not found: " + path[3]));
                    return;
                }
                @SuppressWarnings("unchecked")
                List<Object> groups = (List<Object>) obj.computeIfAbsent("groups", k -> new ArrayList<Object>());
                if ("POST".equals(method)) {
                    if (!groups.contains(path[3])) {
                        groups.add(path[3]);
                    }
                } else if ("DELETE".equals(method)) {
                    groups.remove(path[3]);
                } else {
                    send(ex, 405, error(method));
                    return;
                }
                send(ex, 200, obj);
                return;
            }
            send(ex, 404, error("No such resource " + ex.getRequestURI().getPath()));
        } catch (IOException | RuntimeException e) {
            send(ex, 400, error(e.toString()));
        }
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Iterator<Map<String, Object>> it = list.iterator(); it.hasNext(); ) {
            Map<String, Object> obj = it.next();
            if (id.equals(String.valueOf(obj.get("id")))) {
                return obj;
            }
        }
        return null;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("error", message);
        return map;
    }

    private static Map<String, Object> readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(out);
        }
        return JSON.readValue(out.toByteArray(), new TypeReference<LinkedHashMap<String, Object>>() { });
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = (body == null) ? new byte[0] : JSON.writeValueAsBytes(body);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
