// Stand-in for the remote end of the TDI (Tivoli Directory Integrator) integration: an HTTP server on
// 127.0.0.1 that RemoteIntegration talks JSON to. It reads, when started, the JSON file named by the
// system property "tdi.data": {"users":[{"username":..,"password":..}], "accounts":[{"application":..,
// "nativeIdentity":.., other attributes}]}; every request needs HTTP Basic credentials of a user.
// GET /ping answers a line naming the account count; POST /provision {"identity","plan"} applies the
// plan's account requests (Create, Modify with Set/Add/Remove, Delete, Disable, Enable) and answers
// {"status":"committed","requestID":"TDI-n"} or {"status":"failure","errors":[..]};
// GET /requests/{id} answers that request's result again. Start: java com.ibm.tdi.TDIServer [port]
package com.ibm.tdi;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standin.BasicAuth;

public class TDIServer {

    public static final String DATA_PROPERTY = "tdi.data";

    private static final ObjectMapper JSON = new ObjectMapper();

    private final Map<String, List<Map<String, Object>>> _data;
    private final Map<String, Map<String, Object>> _requests = new HashMap<String, Map<String, Object>>();
    private HttpServer _server;

    public TDIServer() throws IOException {
        String path = System.getProperty(DATA_PROPERTY);
        if (path == null) {
            throw new IOException("Set -D" + DATA_PROPERTY + " to the server's data file");
        }
        _data = JSON.readValue(new File(path), new TypeReference<Map<String, List<Map<String, Object>>>>() { });
        _data.putIfAbsent("users", new ArrayList<Map<String, Object>>());
        _data.putIfAbsent("accounts", new ArrayList<Map<String, Object>>());
    }

    public int start(int port) throws IOException {
        _server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        _server.createContext("/", this::handle);
        _server.start();
        return _server.getAddress().getPort();
    }

    public void stop() {
        _server.stop(0);
    }

    /** The account of an application as the server holds it now, or null. */
    public synchronized Map<String, Object> getAccount(String application, String nativeIdentity) {
        for (Map<String, Object> account : _data.get("accounts")) {
            if (application.equals(account.get("application")) && nativeIdentity.equals(account.get("nativeIdentity"))) {
                return account;
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        int port = new TDIServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("TDI integration listening on http://127.0.0.1:" + port);
    }

    private boolean authorized(HttpExchange ex) {
        String[] pair = BasicAuth.credentials(ex.getRequestHeaders().getFirst("Authorization"));
        for (Map<String, Object> user : _data.get("users")) {
            if (pair != null && pair[0].equals(user.get("username")) && pair[1].equals(user.get("password"))) {
                return true;
            }
        }
        return false;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        if (!authorized(ex)) {
            ex.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"tdi\"");
            send(ex, 401, "Unauthorized");
            return;
        }
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        if (path.endsWith("/ping") && "GET".equals(ex.getRequestMethod())) {
            send(ex, 200, "TDI integration: " + _data.get("accounts").size() + " accounts");
        } else if (path.endsWith("/provision") && "POST".equals(ex.getRequestMethod())) {
            Map<String, Object> body;
            try (InputStream in = ex.getRequestBody()) {
                body = JSON.readValue(in, new TypeReference<Map<String, Object>>() { });
            }
            Map<String, Object> result = provision(body);
            send(ex, 200, JSON.writeValueAsString(result));
        } else if (path.contains("/requests/") && "GET".equals(ex.getRequestMethod())) {
            Map<String, Object> result = _requests.get(path.substring(path.lastIndexOf('/') + 1));
            send(ex, result == null ? 404 : 200, result == null ? "No such request" : JSON.writeValueAsString(result));
        } else {
            send(ex, 404, "No such resource " + path);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> provision(Map<String, Object> body) {
        List<String> errors = new ArrayList<String>();
        Map<String, Object> plan = (Map<String, Object>) body.get("plan");
        List<Map<String, Object>> requests = (plan == null) ? null : (List<Map<String, Object>>) plan.get("accounts");
        if (requests != null) {
            for (Map<String, Object> request : requests) {
                String app = (String) request.get("application");
                String id = (String) request.get("nativeIdentity");
                String op = (String) request.get("op");
                Map<String, Object> account = getAccount(app, id);
                if ("Create".equals(op)) {
                    if (account != null) {
                        errors.add("Account " + id + " exists on " + app);
                        continue;
                    }
                    account = new LinkedHashMap<String, Object>();
                    account.put("application", app);
                    account.put("nativeIdentity", id);
                    _data.get("accounts").add(account);
                } else if (account == null) {
                    errors.add("No account " + id + " on " + app);
                    continue;
                } else if ("Delete".equals(op)) {
                    _data.get("accounts").remove(account);
                    continue;
                } else if ("Disable".equals(op) || "Enable".equals(op)) {
                    account.put("disabled", "Disable".equals(op));
                } else if (!"Modify".equals(op)) {
                    errors.add("Operation " + op + " is not supported");
                    continue;
                }
                List<Map<String, Object>> attributes = (List<Map<String, Object>>) request.get("attributes");
                if (attributes != null) {
                    for (Map<String, Object> attr : attributes) {
                        apply(account, (String) attr.get("name"), (String) attr.get("op"), attr.get("value"));
                    }
                }
            }
        }
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        String requestID = "TDI-" + (_requests.size() + 1);
        result.put("status", errors.isEmpty() ? "committed" : "failure");
        result.put("requestID", requestID);
        if (!errors.isEmpty()) {
            result.put("errors", errors);
        }
        _requests.put(requestID, result);
        return result;
    }

    @SuppressWarnings("unchecked")
    private static void apply(Map<String, Object> account, String name, String op, Object value) {
        if ("Add".equals(op) || "Remove".equals(op)) {
            Object current = account.get(name);
            List<Object> values = new ArrayList<Object>();
            if (current instanceof List) {
                values.addAll((List<Object>) current);
            } else if (current != null) {
                values.add(current);
            }
            List<Object> given = (value instanceof List) ? (List<Object>) value : List.of(value);
            if ("Add".equals(op)) {
                for (Object v : given) {
                    if (!values.contains(v)) {
                        values.add(v);
                    }
                }
            } else {
                values.removeAll(given);
            }
            account.put(name, values);
        } else {
            account.put(name, value);
        }
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", body.startsWith("{") ? "application/json" : "text/plain");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
