/*
 * Stand-in for the Azure AD Graph service (https://graph.windows.net) and its token endpoint
 * (https://login.windows.net) as AzureADConnector calls them. The connector writes those hosts
 * into its URLs; the JDK reaches this stand-in through its HTTPS proxy setting
 * (https.proxyHost/https.proxyPort): the stand-in is the proxy, answers CONNECT for any host and
 * serves the tunnel itself over TLS with a certificate made for the run (trust store written
 * beside it). Tenants, applications, users and groups are held in memory.
 */
package azuread;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import com.sun.net.httpserver.HttpExchange;

import standin.HttpsProxyStandIn;

/**
 * The data file (system property {@code azuread.data}, read at start) has one entry a line,
 * fields separated by tabs; '#' starts a comment:
 * <pre>
 * client  contoso.onmicrosoft.com  clientId  clientSecret   (an application allowed to get tokens)
 * user    objectId   displayName=John Doe   userPrincipalName=jdoe@contoso.onmicrosoft.com   accountEnabled=true
 * group   objectId   displayName=Sales      securityEnabled=true   members=userObjectId
 * role    objectId   displayName=Company Administrator   members=userObjectId   (a directory role)
 * </pre>
 * "true"/"false" become booleans; a name given twice makes a list. Run alone:
 * {@code java azuread.GraphServer} with {@code -Dazuread.data=FILE -Dazuread.port=8443}; it
 * prints the proxy port and the trust store (password "changeit") to give the program as
 * {@code -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=PORT -Djavax.net.ssl.trustStore=FILE
 * -Djavax.net.ssl.trustStorePassword=changeit}.
 */
public class GraphServer extends HttpsProxyStandIn {

    public static final String PROP_DATA = "azuread.data";
    public static final String PROP_PORT = "azuread.port";

    /** tenant -> client id -> secret */
    final Map<String, Map<String, String>> _clients = new HashMap<String, Map<String, String>>();
    /** "users" / "groups" -> objectId -> object */
    final Map<String, Map<String, Map<String, Object>>> _objects = new HashMap<String, Map<String, Map<String, Object>>>();
    final Set<String> _tokens = new HashSet<String>();
    /** open listings: skip token -> objects left */
    final Map<String, List<Map<String, Object>>> _pages = new HashMap<String, List<Map<String, Object>>>();

    public GraphServer(String dataFile) throws IOException {
        super("graph", "graph.windows.net");
        _objects.put("users", new LinkedHashMap<String, Map<String, Object>>());
        _objects.put("groups", new LinkedHashMap<String, Map<String, Object>>());
        _objects.put("directoryRoles", new LinkedHashMap<String, Map<String, Object>>());
        if (dataFile != null)
            load(dataFile);
    }

    public static void main(String[] args) throws Exception {
        GraphServer s = new GraphServer(System.getProperty(PROP_DATA));
        s.start(Integer.getInteger(PROP_PORT, 0));
        System.out.println("Azure AD Graph stand-in: -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + s.getProxyPort()
                + " -Djavax.net.ssl.trustStore=" + s.getTrustStore() + " -Djavax.net.ssl.trustStorePassword="
                + new String(STORE_PASSWORD));
    }

    void load(String file) throws IOException {
        try (BufferedReader r = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.trim().isEmpty() || line.trim().startsWith("#"))
                    continue;
                String[] f = line.split("\t");
                if ("client".equals(f[0])) {
                    _clients.computeIfAbsent(f[1].toLowerCase(), k -> new HashMap<String, String>()).put(f[2], f[3]);
                    continue;
                }
                Map<String, Object> o = new LinkedHashMap<String, Object>();
                o.put("objectId", f[1]);
                o.put("objectType", "user".equals(f[0]) ? "User" : "role".equals(f[0]) ? "Role" : "Group");
                for (int i = 2; i < f.length; i++) {
                    int eq = f[i].indexOf('=');
                    String v = f[i].substring(eq + 1);
                    add(o, f[i].substring(0, eq), "true".equals(v) ? Boolean.TRUE : "false".equals(v) ? (Object) Boolean.FALSE : v);
                }
                _objects.get("role".equals(f[0]) ? "directoryRoles" : f[0] + "s").put(f[1], o);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static void add(Map<String, Object> o, String name, Object value) {
        Object old = o.get(name);
        if (old == null) {
            o.put(name, value);
        } else {
            List<Object> l = old instanceof List ? (List<Object>) old : new ArrayList<Object>(List.of(old));
            if (!l.contains(value))
                l.add(value);
            o.put(name, l);
        }
    }

    /** The object ("users" or "groups") with this id, as the service holds it now. */
    public synchronized Map<String, Object> get(String kind, String id) {
        return _objects.get(kind).get(id);
    }

    /** The first object of the kind whose attribute holds the value. */
    public synchronized Map<String, Object> find(String kind, String name, Object value) {
        for (Map<String, Object> o : _objects.get(kind).values())
            if (value.equals(o.get(name)))
                return o;
        return null;
    }

    protected Collection<String> hosts() {
        return List.of("graph.windows.net", "login.windows.net");
    }

    //////////////////////////////////////////////////////////////////////
    // The service
    //////////////////////////////////////////////////////////////////////

    protected void handle(HttpExchange ex) throws IOException {
        int code;
        Object body;
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String method = ex.getRequestMethod();
            if (ex.getRequestHeaders().getFirst("X-HTTP-Method-Override") != null)
                method = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object[] answer;
            synchronized (this) {
                if (host != null && host.startsWith("login."))
                    answer = token(ex.getRequestURI().getRawPath(), text);
                else
                    answer = graph(ex, method, text);
            }
            code = (Integer) answer[0];
            body = answer[1];
        } catch (Exception e) {
            // Any exception, including a malformed body or a non-numeric $top, becomes a 400 with
            // its message here, whereas the Graph service uses distinct codes and error codes.
            code = 400;
            body = error(String.valueOf(e.getMessage()));
        }
        byte[] b = body == null ? new byte[0] : toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        }
        ex.close();
    }

    static String toJson(Object body) {
        return body instanceof List ? JSONArray.toJSONString((List<?>) body) : JSONObject.toJSONString((Map<?, ?>) body);
    }

    static Map<String, Object> error(String message) {
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("value", message);
        Map<String, Object> e = new HashMap<String, Object>();
        e.put("message", m);
        Map<String, Object> r = new HashMap<String, Object>();
        r.put("odata.error", e);
        return r;
    }

    static Map<String, String> form(String text) throws IOException {
        Map<String, String> m = new HashMap<String, String>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    /** POST /{tenant}/oauth2/token with the client credentials. */
    Object[] token(String path, String text) throws IOException {
        String tenant = URLDecoder.decode(path.split("/")[1], "UTF-8").toLowerCase();
        Map<String, String> f = form(text);
        Map<String, String> clients = _clients.get(tenant);
        if (clients == null) {
            return new Object[] {400, Map.of("error", "invalid_request", "error_description", "Tenant '" + tenant + "' not found.")};
        }
        String secret = clients.get(f.get("client_id"));
        if (secret == null || !secret.equals(f.get("client_secret"))) {
            return new Object[] {401, Map.of("error", "invalid_client", "error_description", "Invalid client secret is provided.")};
        }
        String token = UUID.randomUUID().toString();
        _tokens.add(token);
        // Only access_token and token_type are returned, unlike the Azure AD token endpoint, which
        // also gives expires_in among other fields. Tokens here never expire.
        return new Object[] {200, Map.of("access_token", token, "token_type", "Bearer")};
    }

    @SuppressWarnings("unchecked")
    Object[] graph(HttpExchange ex, String method, String text) throws Exception {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // Any token issued for any tenant is accepted, and neither the tenant segment nor the
        // api-version query parameter is checked, which the Graph service requires.
        if (auth == null || !auth.startsWith("Bearer ") || !_tokens.contains(auth.substring(7)))
            return new Object[] {401, error("Access Token missing or malformed.")};
        // /{tenant}/{kind}[/{id}[/$links/members[/{memberId}]]]
        String[] p = ex.getRequestURI().getRawPath().split("/");
        Map<String, String> q = form(ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery());
        String kind = p.length > 2 ? p[2] : "";
        // Always an empty list in this stub, whatever the tenant.
        if ("subscribedSkus".equals(kind))
            return new Object[] {200, Map.of("value", new ArrayList<Object>())};
        Map<String, Map<String, Object>> all = _objects.get(kind);
        if (all == null)
            return new Object[] {404, error("Resource not found for the segment '" + kind + "'.")};
        if (p.length == 3) {
            if ("GET".equals(method))
                return list(kind, all.values(), q);
            if ("POST".equals(method)) {
                // The body is stored as sent, without the required properties the Graph service
                // demands for a new user, such as accountEnabled, displayName, mailNickname and
                // passwordProfile.
                Map<String, Object> o = new LinkedHashMap<String, Object>((Map<String, Object>) new JSONParser().parse(text));
                if ("users".equals(kind) && o.get("userPrincipalName") != null
                        && find(kind, "userPrincipalName", o.get("userPrincipalName")) != null)
                    return new Object[] {400, error("Another object with the same value for property userPrincipalName already exists.")};
                String id = UUID.randomUUID().toString();
                o.put("objectId", id);
                o.put("objectType", "users".equals(kind) ? "User" : "Group");
                all.put(id, o);
                return new Object[] {201, o};
            }
        }
        String id = p[3];
        Map<String, Object> o = all.get(id);
        if (o == null)
            return new Object[] {404, error("Resource '" + id + "' does not exist or one of its queried reference-property objects are not present.")};
        if (p.length == 4) {
            if ("GET".equals(method))
                return new Object[] {200, o};
            if ("PATCH".equals(method)) {
                // Any properties are merged in without validation, including names the Graph
                // service would reject.
                o.putAll((Map<String, Object>) new JSONParser().parse(text));
                return new Object[] {204, null};
            }
            if ("DELETE".equals(method)) {
                all.remove(id);
                for (String k : new String[] {"groups", "directoryRoles"})
                for (Map<String, Object> g : _objects.get(k).values())
                    if (g.get("members") instanceof List)
                        ((List<Object>) g.get("members")).remove(id);
                    else if (id.equals(g.get("members")))
                        g.remove("members");
                return new Object[] {204, null};
            }
        }
        if (p.length == 5 && "memberOf".equals(p[4]) && "users".equals(kind) && "GET".equals(method)) {
            List<Map<String, Object>> of = new ArrayList<Map<String, Object>>();
            for (String k : new String[] {"groups", "directoryRoles"})
                for (Map<String, Object> g : _objects.get(k).values()) {
                    Object m = g.get("members");
                    if (id.equals(m) || (m instanceof List && ((List<Object>) m).contains(id))) {
                        Map<String, Object> r = new LinkedHashMap<String, Object>(g);
                        r.remove("members");
                        if ("groups".equals(k))
                            r.putIfAbsent("mailEnabled", Boolean.FALSE);
                        of.add(r);
                    }
                }
            return list("users/" + id + "/memberOf", of, q);
        }
        if (p.length >= 6 && "$links".equals(p[4]) && "members".equals(p[5])) {
            if ("POST".equals(method)) {
                String url = (String) ((Map<String, Object>) new JSONParser().parse(text)).get("url");
                String member = url.substring(url.lastIndexOf('/') + 1);
                if (get("users", member) == null)
                    return new Object[] {404, error("Resource '" + member + "' does not exist.")};
                add(o, "members", member);
                return new Object[] {204, null};
            }
            if ("DELETE".equals(method) && p.length == 7) {
                Object m = o.get("members");
                if (m instanceof List)
                    ((List<Object>) m).remove(p[6]);
                else if (p[6].equals(m))
                    o.remove("members");
                return new Object[] {204, null};
            }
        }
        return new Object[] {405, error("The request is not supported: " + method + " " + ex.getRequestURI())};
    }

    /** One page of a listing: $top, $skiptoken and a $filter of "name eq value" joined by "and". */
    Object[] list(String kind, java.util.Collection<Map<String, Object>> all, Map<String, String> q) {
        List<Map<String, Object>> left = q.get("$skiptoken") != null ? _pages.remove(q.get("$skiptoken")) : null;
        if (left == null) {
            left = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> o : all)
                if (matches(o, q.get("$filter")))
                    left.add(o);
        }
        int top = q.get("$top") != null ? Integer.parseInt(q.get("$top")) : 100;
        List<Map<String, Object>> page = new ArrayList<Map<String, Object>>();
        while (!left.isEmpty() && page.size() < top)
            page.add(left.remove(0));
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("value", page);
        if (!left.isEmpty()) {
            String token = UUID.randomUUID().toString().replace("-", "");
            _pages.put(token, left);
            r.put("odata.nextLink", kind + "?$skiptoken=" + token);
        }
        return new Object[] {200, r};
    }

    static boolean matches(Map<String, Object> o, String filter) {
        if (filter == null || filter.trim().isEmpty())
            return true;
        // Only "name eq value" terms joined by "and" are understood, with parentheses dropped and
        // values compared case-insensitively as text. Any other term, such as a startswith call,
        // is skipped, so it filters nothing, where the Graph service would apply or reject it.
        for (String term : filter.replace("(", " ").replace(")", " ").split("\\s+and\\s+")) {
            String[] t = term.trim().split("\\s+eq\\s+", 2);
            if (t.length != 2)
                continue;
            String want = t[1].trim();
            if (want.startsWith("'") && want.endsWith("'"))
                want = want.substring(1, want.length() - 1).replace("''", "'");
            Object have = o.get(t[0].trim());
            if (have == null || !String.valueOf(have).equalsIgnoreCase(want))
                return false;
        }
        return true;
    }
}
