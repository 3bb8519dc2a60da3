package branobex.rest;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web start on a free port, and JSON calls to its /rest resources as the seed's
 * administrator.
 */
class WebClient implements AutoCloseable {

    static final String ADMIN = "Administrator:admin";

    private final Server server = new Server();

    private final String base;

    int status;

    WebClient() throws Exception {
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        webapp.setParentLoaderPriority(true);
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
        base = "http://127.0.0.1:" + connector.getLocalPort() + "/rest/";
    }

    /** The body of the answer (error or not); its status is left in status. */
    String call(String method, String path, String credentials, String json) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setRequestProperty("Accept", "application/json");
            if (credentials != null) {
                conn.setRequestProperty("Authorization",
                        "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
            }
            if (json != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            status = conn.getResponseCode();
            InputStream in = (status < 400) ? conn.getInputStream() : conn.getErrorStream();
            return (in == null) ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }

    String call(String method, String path, String json) throws Exception {
        return call(method, path, ADMIN, json);
    }

    @Override
    public void close() throws Exception {
        server.stop();
    }
}
