package branobex.rest;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Collections;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppClassLoader;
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

    /**
     * The web start (src/main/webapp) started on a free port of 127.0.0.1; its handler is the WebAppContext.
     * Its naming is that of `mvn jetty:run`: the web app reads no jndi.properties of the class path (under
     * Jetty's JNDI the program's file is not in effect) and gets the system properties of the Jetty plugin's
     * systemPropertiesFile in pom.xml.
     */
    public static Server start() throws Exception {
        Matcher file = Pattern.compile("<systemPropertiesFile>(.*)</systemPropertiesFile>")
                .matcher(Files.readString(Path.of("pom.xml")));
        if (file.find()) {
            try (Reader in = Files.newBufferedReader(Path.of(file.group(1)))) {
                System.getProperties().load(in);
            }
        }
        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        webapp.setParentLoaderPriority(true);
        webapp.setClassLoader(new WebAppClassLoader(new ClassLoader(WebClient.class.getClassLoader()) {
            @Override
            public Enumeration<URL> getResources(String name) throws IOException {
                return "jndi.properties".equals(name) ? Collections.emptyEnumeration() : super.getResources(name);
            }
        }, webapp));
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
