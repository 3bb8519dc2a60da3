/*
 * Stand-in for the GenAI gateway (an LLM gateway reached over HTTP with OAuth client-credentials
 * tokens) that the async entitlement description requests (GAIED) use. It can't be had here, so
 * this small HTTP server on 127.0.0.1 does its work on the data of a JSON file named by the system
 * property genai.data (port: genai.port, 0 for a free one):
 *
 *   {"clients": {"<clientId>": "<clientSecret>"},
 *    "pollIntervalMs": 1000,
 *    "rateLimit": 0,
 *    "prompts": {"<prompt name>": {"model_params": {"model": "m", "modelParams": {...},
 *                   "modelParamsPromptFieldPath": "a.b", "modelParamsSystemFieldPath": "a.c",
 *                   "entitlementsPerPrompt": 10, "responseFieldPath": "x.y"},
 *               "system_prompt": "...", "user_prompt": "<Velocity template>"}},
 *    "descriptions": {"<entitlement display name or value>": "<description>"}}
 *
 * POST /oauth/token?grant_type=client_credentials with Basic credentials of a client gives
 * {"access_token", "expires_in"}; every other call needs that token (401 with {"error"} if not).
 * GET .../prompts/<name>/artifacts gives the prompt's model_params.json, system_prompt.txt and
 * user_prompt.txt as a ZIP. POST /llm-request-async takes {"prompts": [{"requestId", "model",
 * "modelParams"}]} and answers {"batchId"} with X-Poll-Interval; while rateLimit is above 0 it
 * instead answers 429 (Retry-After: 1) and counts it down. GET /llm-request-async?filters=id in
 * ("<requestId>",...) answers {"statuses": [{"requestId", "status": "COMPLETED", "result"}]}: the
 * result holds, at the prompt's responseFieldPath, the JSON text of [{"id", "value", "message"}],
 * one per JSON object line ({"id": ..., "name": ..., "value": ...}) of the prompt text, the value
 * being the description the data holds for its name (or value); none gives a message instead.
 */
package branobex.identityai.gateway;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standin.BasicAuth;

public class GenAIGatewayServer {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private static final Pattern ARTIFACTS = Pattern.compile(".*/prompts/([^/]+)/artifacts$");

    private static final Pattern QUOTED = Pattern.compile("\"([^\"]+)\"");

    private final JsonNode data;

    private final HttpServer server;

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    /** Submitted prompts by requestId. */
    private final Map<String, JsonNode> prompts = new ConcurrentHashMap<>();

    private int rateLimit;

    public GenAIGatewayServer(File dataFile, int port) throws IOException {
        this.data = MAPPER.readTree(dataFile);
        this.rateLimit = data.path("rateLimit").asInt(0);
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws Exception {
        GenAIGatewayServer s = new GenAIGatewayServer(new File(System.getProperty("genai.data")),
                Integer.getInteger("genai.port", 8099));
        s.start();
        System.out.println("GenAI gateway stand-in on http://127.0.0.1:" + s.getPort());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("/oauth/token") && "POST".equals(ex.getRequestMethod())) {
                token(ex);
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
                send(ex, 401, json("error", "invalid or missing token"), null);
                return;
            }
            Matcher m = ARTIFACTS.matcher(path);
            if (m.matches() && "GET".equals(ex.getRequestMethod())) {
                artifacts(ex, m.group(1));
            } else if (path.endsWith("/llm-request-async") && "POST".equals(ex.getRequestMethod())) {
                submit(ex);
            } else if (path.endsWith("/llm-request-async") && "GET".equals(ex.getRequestMethod())) {
                poll(ex);
            } else {
                send(ex, 404, json("error", "no such resource " + path), null);
            }
        } catch (RuntimeException e) {
            send(ex, 500, json("detailCode", e.getClass().getSimpleName()), null);
        } finally {
            ex.close();
        }
    }

    /**
     * The grant_type parameter and the request body are never read, so any grant is served as
     * client credentials; an OAuth 2.0 server answers a missing or unsupported grant_type with an
     * error.
     */
    private void token(HttpExchange ex) throws IOException {
        String[] credentials = BasicAuth.credentials(ex.getRequestHeaders().getFirst("Authorization"));
        JsonNode secret = (credentials != null) ? data.path("clients").get(credentials[0]) : null;
        if (secret == null || !secret.asText().equals(credentials[1])) {
            // The error text is "invalid client", where OAuth 2.0 defines the error code
            // invalid_client.
            send(ex, 401, json("error", "invalid client"), null);
            return;
        }
        String token = UUID.randomUUID().toString();
        // The token stays valid until the server stops, even though the answer gives it an
        // expires_in of 3600 seconds; under OAuth 2.0 a token lapses after that lifetime.
        tokens.add(token);
        // The answer carries only access_token and expires_in, without the token_type that OAuth
        // 2.0 requires in a token response.
        ObjectNode answer = MAPPER.createObjectNode();
        answer.put("access_token", token);
        answer.put("expires_in", 3600);
        send(ex, 200, answer.toString(), null);
    }

    private void artifacts(HttpExchange ex, String name) throws IOException {
        JsonNode prompt = data.path("prompts").get(name);
        if (prompt == null) {
            send(ex, 404, json("error", "no prompt " + name), null);
            return;
        }
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            entry(out, "model_params.json", prompt.path("model_params").toString());
            entry(out, "system_prompt.txt", prompt.path("system_prompt").asText(""));
            entry(out, "user_prompt.txt", prompt.path("user_prompt").asText(""));
        }
        ex.getResponseHeaders().set("Content-Type", "application/zip");
        ex.sendResponseHeaders(200, zip.size());
        try (OutputStream os = ex.getResponseBody()) {
            os.write(zip.toByteArray());
        }
    }

    private static void entry(ZipOutputStream out, String name, String text) throws IOException {
        out.putNextEntry(new ZipEntry(name));
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.closeEntry();
    }

    private synchronized void submit(HttpExchange ex) throws IOException {
        if (rateLimit > 0) {
            rateLimit--;
            ObjectNode error = MAPPER.createObjectNode();
            error.put("error", "rate_limited");
            error.put("message", "Too many requests");
            send(ex, 429, error.toString(), Map.of("Retry-After", "1"));
            return;
        }
        JsonNode body = MAPPER.readTree(read(ex.getRequestBody()));
        if (!body.path("prompts").isArray() || body.path("prompts").size() == 0) {
            send(ex, 400, json("detailCode", "NO_PROMPTS"), null);
            return;
        }
        for (JsonNode prompt : body.path("prompts")) {
            prompts.put(prompt.path("requestId").asText(), prompt);
        }
        send(ex, 200, json("batchId", UUID.randomUUID().toString()),
                Map.of("X-Poll-Interval", String.valueOf(data.path("pollIntervalMs").asInt(1000))));
    }

    private void poll(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String filters = (query == null) ? "" : URLDecoder.decode(query.replaceFirst("^filters=", ""), StandardCharsets.UTF_8);
        ArrayNode statuses = MAPPER.createArrayNode();
        Matcher m = QUOTED.matcher(filters);
        Set<String> seen = new HashSet<>();
        while (m.find()) {
            String requestId = m.group(1);
            if (!seen.add(requestId)) {
                continue;
            }
            ObjectNode status = statuses.addObject();
            status.put("requestId", requestId);
            JsonNode prompt = prompts.get(requestId);
            if (prompt == null) {
                status.put("status", "ERROR");
                status.put("error", "unknown request " + requestId);
                continue;
            }
            JsonNode params = modelParamsOf(prompt.path("model").asText());
            String promptText = at(prompt.path("modelParams"), params.path("modelParamsPromptFieldPath").asText()).asText("");
            ObjectNode result = MAPPER.createObjectNode();
            put(result, params.path("responseFieldPath").asText(), answer(promptText).toString());
            status.put("status", "COMPLETED");
            status.put("result", result.toString());
        }
        ObjectNode answer = MAPPER.createObjectNode();
        answer.set("statuses", statuses);
        send(ex, 200, answer.toString(), null);
    }

    /**
     * One answer item per entitlement line of the prompt text.
     */
    private ArrayNode answer(String promptText) {
        ArrayNode items = MAPPER.createArrayNode();
        for (String line : promptText.split("\n")) {
            line = line.trim();
            if (!line.startsWith("{")) {
                continue;
            }
            JsonNode ent;
            try {
                ent = MAPPER.readTree(line);
            } catch (IOException e) {
                continue;
            }
            ObjectNode item = items.addObject();
            item.put("id", ent.path("id").asText());
            JsonNode description = data.path("descriptions").get(ent.path("name").asText());
            if (description == null) {
                description = data.path("descriptions").get(ent.path("value").asText());
            }
            if (description != null) {
                item.put("value", description.asText());
            } else {
                item.put("message", "No description known for " + ent.path("name").asText());
            }
        }
        return items;
    }

    private JsonNode modelParamsOf(String model) {
        Map<String, JsonNode> byModel = new LinkedHashMap<>();
        data.path("prompts").forEach(p -> byModel.put(p.path("model_params").path("model").asText(), p.path("model_params")));
        JsonNode params = byModel.get(model);
        return (params != null) ? params : MAPPER.createObjectNode();
    }

    private static JsonNode at(JsonNode node, String dottedPath) {
        return node.at("/" + dottedPath.replace(".", "/"));
    }

    private static void put(ObjectNode root, String dottedPath, String value) {
        String[] names = dottedPath.split("\\.");
        ObjectNode parent = root;
        for (int i = 0; i < names.length - 1; i++) {
            parent = parent.with(names[i]);
        }
        parent.put(names[names.length - 1], value);
    }

    private static String json(String name, String value) {
        ObjectNode n = MAPPER.createObjectNode();
        n.put(name, value);
        return n.toString();
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String body, Map<String, String> headers) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        if (headers != null) {
            headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
