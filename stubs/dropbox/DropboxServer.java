// Stand-in for the Dropbox Business team API v1, which can't be had here: an HTTP server on
// 127.0.0.1 answering the POST calls under /1/team/ that DropBoxConnector makes
// (members/list, get_info, add, remove, set_profile, set_permissions; groups/list, get_info,
// create, delete, members/add, members/remove, members/set_access_type). It reads its data when
// started from the JSON file named by the system property dropbox.data:
//   {"token": "team-token",
//    "members": [{"member_id": "dbmid:1", "email": "jdoe@example.com", "given_name": "John",
//                 "surname": "Doe", "status": "active", "is_admin": false}],
//    "groups": [{"group_id": "g:1", "group_name": "Staff",
//                "members": [{"member_id": "dbmid:1", "access_type": "member"}]}]}
// Requests must carry "Authorization: Bearer <token>". A member's groups are computed from the
// groups' members. Changes last for the run.
// Run: java dropbox.DropboxServer <port>
package dropbox;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves the team calls from in-memory maps that are filled once from the data file at startup;
 * each request goes through the synchronized handle, which checks the bearer token, parses the
 * body and hands the path after /1/team/ to call. An ApiError becomes its own status with an error
 * message, and any other runtime failure becomes 400 with the exception text. Group membership is
 * stored only in each group's members array, so removing a member also means scanning every group.
 */
public class DropboxServer {
    public static final String DATA = "dropbox.data";
    private static final String BASE = "/1/team/";

    private final HttpServer server;
    private final String token;
    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    /** group_id -> group with "members": [{member_id, access_type}]. */
    private final Map<String, JsonObject> groups = new LinkedHashMap<>();
    private int nextId = 1;

    private DropboxServer(int port) throws IOException {
        String file = System.getProperty(DATA);
        JsonObject json = JsonParser.parseString(file == null ? "{}" : new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        token = json.has("token") ? json.get("token").getAsString() : null;
        for (JsonElement m : array(json, "members")) {
            members.put(m.getAsJsonObject().get("member_id").getAsString(), m.getAsJsonObject());
        }
        for (JsonElement g : array(json, "groups")) {
            JsonObject group = g.getAsJsonObject();
            if (!group.has("members")) {
                group.add("members", new JsonArray());
            }
            groups.put(group.get("group_id").getAsString(), group);
        }
        // The real service is reached over HTTPS at Dropbox's public hosts; this one speaks plain
        // HTTP and listens only on the loopback address.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BASE, this::handle);
        server.start();
    }

    /** Starts a server on the port (0: a free one) with the data named by dropbox.data. */
    public static DropboxServer start(int port) throws IOException {
        return new DropboxServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Dropbox server on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).getPort());
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject body;
        try {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Unlike the real service, which issues and revokes tokens, only the single token from
            // the data file is accepted, and with no token in the file every call gets 401.
            if (token == null || !("Bearer " + token).equals(auth)) {
                throw new ApiError(401, "The given OAuth 2 access token doesn't exist or has expired.");
            }
            String in = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject req = in.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(in).getAsJsonObject();
            body = call(ex.getRequestURI().getPath().substring(BASE.length()), req);
        } catch (ApiError e) {
            status = e.status;
            body = new JsonObject();
            body.addProperty("error", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            body = new JsonObject();
            body.addProperty("error", String.valueOf(e));
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject call(String op, JsonObject req) throws ApiError {
        JsonObject res = new JsonObject();
        switch (op) {
        case "members/list": {
            int limit = req.has("limit") ? req.get("limit").getAsInt() : 1000;
            // Unlike the real API, whose cursors are opaque strings, the cursor here is a decimal
            // offset into the members in insertion order. For example, five members with limit 2
            // and cursor "4" return one member, cursor "5" and has_more false.
            int start = req.has("cursor") ? Integer.parseInt(req.get("cursor").getAsString()) : 0;
            List<String> ids = new ArrayList<>(members.keySet());
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(start + limit, ids.size()); i++) {
                page.add(memberInfo(ids.get(i)));
            }
            res.add("members", page);
            res.addProperty("cursor", String.valueOf(Math.min(start + limit, ids.size())));
            res.addProperty("has_more", start + limit < ids.size());
            return res;
        }
        case "members/get_info":
            return memberInfo(member(req).get("member_id").getAsString());
        case "members/add": {
            String email = str(req, "member_email");
            if (email == null) {
                throw new ApiError(400, "member_email is required");
            }
            for (JsonObject m : members.values()) {
                if (email.equalsIgnoreCase(str(m, "email"))) {
                    throw new ApiError(409, "user_already_on_team");
                }
            }
            JsonObject m = new JsonObject();
            String id = newId("dbmid:");
            m.addProperty("member_id", id);
            m.addProperty("email", email);
            m.addProperty("given_name", str(req, "member_given_name"));
            m.addProperty("surname", str(req, "member_surname"));
            m.addProperty("external_id", str(req, "member_external_id"));
            m.addProperty("status", "invited");
            m.addProperty("is_admin", false);
            members.put(id, m);
            return memberInfo(id);
        }
        case "members/remove": {
            String id = member(req).get("member_id").getAsString();
            members.remove(id);
            for (JsonObject g : groups.values()) {
                removeMember(g, id);
            }
            return res;
        }
        case "members/set_profile": {
            JsonObject m = member(req);
            for (String key : req.keySet()) {
                if (key.startsWith("new_")) {
                    m.add(key.substring(4), req.get(key));
                } else if (!key.equals("member_id") && !key.equals("external_id") && !key.equals("email")) {
                    throw new ApiError(400, "Unknown field " + key);
                }
            }
            return memberInfo(m.get("member_id").getAsString());
        }
        case "members/set_permissions": {
            JsonObject m = member(req);
            m.addProperty("is_admin", req.get("new_is_admin").getAsBoolean());
            return memberInfo(m.get("member_id").getAsString());
        }
        case "groups/list": {
            JsonArray list = new JsonArray();
            for (JsonObject g : groups.values()) {
                JsonObject summary = new JsonObject();
                summary.add("group_id", g.get("group_id"));
                summary.add("group_name", g.get("group_name"));
                summary.addProperty("num_members", array(g, "members").size());
                list.add(summary);
            }
            res.add("groups", list);
            return res;
        }
        case "groups/get_info": {
            JsonArray list = new JsonArray();
            for (JsonElement id : array(req, "group_ids")) {
                list.add(groupInfo(group(id.getAsString())));
            }
            res.add("groups", list);
            return res;
        }
        case "groups/create": {
            String name = str(req, "group_name");
            for (JsonObject g : groups.values()) {
                if (g.get("group_name").getAsString().equals(name)) {
                    throw new ApiError(409, "group_name_already_used");
                }
            }
            JsonObject g = new JsonObject();
            g.addProperty("group_id", newId("g:"));
            g.addProperty("group_name", name);
            g.add("members", new JsonArray());
            groups.put(g.get("group_id").getAsString(), g);
            return groupInfo(g);
        }
        case "groups/delete":
            groups.remove(group(str(req, "group_id")).get("group_id").getAsString());
            return res;
        case "groups/members/add": {
            JsonObject g = group(str(req, "group_id"));
            for (JsonElement e : array(req, "members")) {
                String id = member(e.getAsJsonObject().get("team_member_id").getAsString()).get("member_id").getAsString();
                if (entry(g, id) != null) {
                    throw new ApiError(409, "duplicate_user");
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("member_id", id);
                entry.addProperty("access_type", e.getAsJsonObject().has("access_type") ? e.getAsJsonObject().get("access_type").getAsString() : "member");
                g.getAsJsonArray("members").add(entry);
            }
            return groupInfo(g);
        }
        case "groups/members/remove": {
            JsonObject g = group(str(req, "group_id"));
            for (JsonElement e : array(req, "members")) {
                if (!removeMember(g, e.getAsJsonObject().get("team_member_id").getAsString())) {
                    throw new ApiError(409, "users_not_in_group");
                }
            }
            return groupInfo(g);
        }
        case "groups/members/set_access_type": {
            JsonObject g = group(str(req, "group_id"));
            JsonObject entry = entry(g, str(req, "team_member_id"));
            if (entry == null) {
                throw new ApiError(409, "user_not_in_group");
            }
            entry.addProperty("access_type", str(req, "access_type"));
            return groupInfo(g);
        }
        default:
            throw new ApiError(404, "Unknown endpoint " + op);
        }
    }

    private String newId(String prefix) {
        while (members.containsKey(prefix + nextId) || groups.containsKey(prefix + nextId)) {
            nextId++;
        }
        return prefix + nextId++;
    }

    /** The member named by member_id or email (get_info takes either). */
    private JsonObject member(JsonObject req) throws ApiError {
        String id = str(req, "member_id");
        if (id == null && str(req, "email") != null) {
            for (JsonObject m : members.values()) {
                if (str(req, "email").equalsIgnoreCase(str(m, "email"))) {
                    return m;
                }
            }
        }
        return member(id);
    }

    private JsonObject member(String id) throws ApiError {
        JsonObject m = id == null ? null : members.get(id);
        if (m == null) {
            throw new ApiError(404, "user_not_on_team");
        }
        return m;
    }

    private JsonObject group(String id) throws ApiError {
        JsonObject g = id == null ? null : groups.get(id);
        if (g == null) {
            throw new ApiError(400, "Some groups are not on the team");
        }
        return g;
    }

    private static JsonObject entry(JsonObject g, String memberId) {
        for (JsonElement e : array(g, "members")) {
            if (memberId.equals(str(e.getAsJsonObject(), "member_id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean removeMember(JsonObject g, String memberId) {
        JsonObject entry = entry(g, memberId);
        return entry != null && g.getAsJsonArray("members").remove(entry);
    }

    private JsonObject profile(String id) {
        JsonObject m = members.get(id);
        JsonObject p = new JsonObject();
        for (String key : new String[] {"given_name", "surname", "status", "member_id", "email", "external_id"}) {
            p.add(key, m.get(key));
        }
        JsonArray memberOf = new JsonArray();
        for (JsonObject g : groups.values()) {
            if (entry(g, id) != null) {
                memberOf.add(g.get("group_id"));
            }
        }
        p.add("groups", memberOf);
        return p;
    }

    private JsonObject memberInfo(String id) {
        JsonObject info = new JsonObject();
        info.add("profile", profile(id));
        JsonObject permissions = new JsonObject();
        permissions.addProperty("is_admin", members.get(id).has("is_admin") && members.get(id).get("is_admin").getAsBoolean());
        info.add("permissions", permissions);
        return info;
    }

    private JsonObject groupInfo(JsonObject g) {
        JsonObject info = new JsonObject();
        info.add("group_id", g.get("group_id"));
        info.add("group_name", g.get("group_name"));
        info.addProperty("num_members", array(g, "members").size());
        JsonArray list = new JsonArray();
        for (JsonElement e : array(g, "members")) {
            JsonObject entry = new JsonObject();
            entry.add("profile", profile(e.getAsJsonObject().get("member_id").getAsString()));
            entry.add("access_type", e.getAsJsonObject().get("access_type"));
            list.add(entry);
        }
        info.add("members", list);
        return info;
    }

    private static class ApiError extends Exception {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
