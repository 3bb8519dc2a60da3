package branobex.rest;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web start on a free port, and JSON calls to its /rest resources as the seed's
 * administrator.
 */
public class WebClient implements AutoCloseable {

    static final String ADMIN = "Administrator:admin";

    private final Server server;

    private final String base;

    int status;

    private HttpResponse<String> response;

    WebClient() throws Exception {
        server = start();
        base = "http://127.0.0.1:" + port(server) + "/rest/";
    }

    /** The web start (src/main/webapp) started on a free port of 127.0.0.1; its handler is the WebAppContext. */
    public static Server start() throws Exception {
        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        webapp.setParentLoaderPriority(true);
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
        return server;
    }

    /** The port the given started server listens on. */
    public static int port(Server server) {
        return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    /** The body of the answer (error or not); its status is left in status. */
    String call(String method, String path, String credentials, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path))
                .header("Accept", "application/json")
                .method(method, (json == null) ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        if (credentials != null) {
            request.header("Authorization",
                    "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
        }
        if (json != null) {
            request.header("Content-Type", "application/json");
        }
        // a new client a call: a connection the server closed after an answer is never reused
        HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
        this.response = response;
        status = response.statusCode();
        return response.body();
    }

    /** A header of the last answer, or null. */
    String header(String name) {
        return response.headers().firstValue(name).orElse(null);
    }

    String call(String method, String path, String json) throws Exception {
        return call(method, path, ADMIN, json);
    }

    @Override
    public void close() throws Exception {
        server.stop();
    }
}
