// Shared by the SCIM stand-ins under stubs/ (SCIM 1.1, SCIM 2; no outside product of its own): the
// service provider's data, read when started from the JSON file a system property names (the user,
// password and bearer token requests must carry, and the Users and Groups by id), the credential
// check, new ids and the keeping of changed resources, which both versions do alike.
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ScimStandIn extends HttpStandIn {

    private final String user;
    private final String password;
    private final String token;
    /** "Users" / "Groups" -> id -> resource. */
    protected final Map<String, Map<String, Map<String, Object>>> data = new HashMap<>();
    private int nextId = 1;

    /** Reads the data of the JSON file the property names (none: no data). */
    protected ScimStandIn(String property) throws IOException {
        String file = System.getProperty(property);
        JSONObject json = new JSONObject(file == null ? "{}" : new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        user = json.optString("user", null);
        password = json.optString("password", null);
        token = json.optString("token", null);
        for (String endpoint : Arrays.asList("Users", "Groups")) {
            Map<String, Map<String, Object>> resources = new LinkedHashMap<>();
            JSONArray list = json.optJSONArray(endpoint);
            for (int i = 0; list != null && i < list.length(); i++) {
                Map<String, Object> r = list.getJSONObject(i).toMap();
                resources.put(String.valueOf(r.get("id")), r);
            }
            data.put(endpoint, resources);
        }
    }

    protected boolean authorized(String header) {
        if (header == null) {
            return false;
        }
        if (header.startsWith("Bearer ")) {
            return token != null && token.equals(header.substring(7));
        }
        String[] pair = BasicAuth.credentials(header);
        return pair != null && pair[0].equals(user) && pair[1].equals(password);
    }

    protected String newId(String endpoint) {
        while (data.get(endpoint).containsKey(String.valueOf(nextId))) {
            nextId++;
        }
        return String.valueOf(nextId++);
    }

    /** Keeps a resource without the attributes the server computes. */
    protected void store(String endpoint, String id, Map<String, Object> r) {
        r.remove("meta");
        r.remove("schemas");
        if (endpoint.equals("Users")) {
            r.remove("groups");
        }
        data.get(endpoint).put(id, r);
    }

    /** A SCIM error: the HTTP status and its detail. */
    protected static class ScimError extends Exception {
        public final int status;

        public ScimError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
