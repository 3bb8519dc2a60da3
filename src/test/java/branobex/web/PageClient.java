package branobex.web;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web start on a free port, and page requests (GET, form POST) as the seed's administrator,
 * keeping the session cookie between them.
 */
public class PageClient implements AutoCloseable {

    private final Server server;
    private final java.net.CookieManager cookies = new java.net.CookieManager();
    private WebAppContext webapp;
    final String base;
    private final HttpClient client = HttpClient.newBuilder().cookieHandler(cookies).build();
    private String auth = "Basic " + Base64.getEncoder()
            .encodeToString("Administrator:admin".getBytes(StandardCharsets.UTF_8));
    public int status;
    HttpResponse<String> response;

    public PageClient() throws Exception {
        branobex.api.BranoBexContext ctx = branobex.api.BranoBexFactory.createContext("PageClient");
        try {
            new branobex.server.Importer(ctx).importXml("seed.xml");
            ctx.commitTransaction();
        } finally {
            branobex.api.BranoBexFactory.releaseContext(ctx);
        }
        server = branobex.rest.WebClient.start();
        webapp = (WebAppContext) server.getHandler();
        base = "http://127.0.0.1:" + branobex.rest.WebClient.port(server);
    }

    /** Logs in as that identity in a new session. */
    void login(String name, String password) {
        cookies.getCookieStore().removeAll();
        auth = "Basic " + Base64.getEncoder().encodeToString((name + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    public String get(String path) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(base + path)).header("Authorization", auth).GET());
    }

    /** A page asked for in this client's session with the given headers. */
    String get(String path, String... headers) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(base + path)).header("Authorization", auth).headers(headers).GET());
    }

    /** Sets an attribute of this client's server session (what a login step would set). */
    void setSessionAttribute(String name, Object value) {
        for (java.net.HttpCookie cookie : cookies.getCookieStore().getCookies()) {
            if ("JSESSIONID".equals(cookie.getName())) {
                String id = webapp.getSessionHandler().getSessionIdManager().getId(cookie.getValue());
                webapp.getSessionHandler().getSession(id).setAttribute(name, value);
            }
        }
    }

    /**
     * The SAML login's first part: /saml/login, then the identity provider with its user's
     * credentials; answers the SAML Response its form would post to the assertion consumer.
     */
    String samlResponse(String idpCredentials) throws Exception {
        send(HttpRequest.newBuilder(URI.create(base + "/saml/login")).GET());
        String form = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(response.headers().firstValue("Location").get()))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString(idpCredentials.getBytes(StandardCharsets.UTF_8)))
                .build(), HttpResponse.BodyHandlers.ofString()).body();
        Matcher m = Pattern.compile("name=\"SAMLResponse\" value=\"([^\"]+)\"").matcher(form);
        if (!m.find()) {
            throw new IllegalStateException(form);
        }
        return m.group(1);
    }

    /** Posts a SAML Response to the assertion consumer in this client's session. */
    void postSAMLResponse(String samlResponse) throws Exception {
        send(HttpRequest.newBuilder(URI.create(base + "/saml/acs"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("SAMLResponse=" + enc(samlResponse))));
    }

    /** A call in this client's session without credentials, with the given headers. */
    String callInSession(String method, String path, String body, String... headers) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(base + path)).headers(headers)
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)));
    }

    /** The status of the page asked for without credentials, in a new session. */
    int getWithoutLogin(String path) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + path)).GET().build(),
                HttpResponse.BodyHandlers.discarding()).statusCode();
    }

    /** Posts the form of the last page with the given fields changed and the given button pressed. */
    public String post(String path, String page, Map<String, String> fields, String button) throws Exception {
        Map<String, String> form = new java.util.LinkedHashMap<String, String>();
        Matcher m = Pattern.compile("<input[^>]*name=\"([^\"]+)\"[^>]*value=\"([^\"]*)\"").matcher(page);
        while (m.find()) {
            if (!m.group(0).contains("type=\"submit\"")) {
                form.put(m.group(1), m.group(2).replace("&#58;", ":").replace("&amp;", "&"));
            }
        }
        form.putAll(fields);
        form.put(button, button);
        String body = form.entrySet().stream()
                .map(e -> enc(e.getKey()) + "=" + enc(e.getValue())).collect(Collectors.joining("&"));
        return send(HttpRequest.newBuilder(URI.create(base + path)).header("Authorization", auth)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body)));
    }

    /**
     * Posts the requests (a JSON list) on the entitlements page of that identity, submits the cart on
     * the summary page and answers the home page with the messages the submit left.
     */
    public String submit(String identityId, String requestsJSON) throws Exception {
        String page = get("/requestEntitlements.jsf?identityId=" + identityId);
        post("/requestEntitlements.jsf", page, Map.of("form:requestsJSON", requestsJSON), "form:submit");
        page = get("/summaryOfRequests.jsf");
        post("/summaryOfRequests.jsf", page, Map.of(), "form:submit");
        return get("/ui/index.jsf");
    }

    private String send(HttpRequest.Builder request) throws Exception {
        response = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
        status = response.statusCode();
        return response.body();
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    @Override
    public void close() throws Exception {
        server.stop();
    }
}
