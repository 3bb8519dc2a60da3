/*
 * Starts an embedded Jetty server from src/main/webapp on a free loopback port and probes the
 * rights and rules paths with raw HttpURLConnection calls, comparing only status codes. The seed
 * is imported through a short-lived context first, and the server is stopped in a finally.
 */
package branobex.rest;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

/**
 * The first-commit rights and rules resources are served through the web start: their paths
 * exist (a method they do not declare answers 405, not 404), and because both are DenyAll,
 * every method they declare answers 404 as if absent.
 */
public class RightsResourceWebTest {

    @Test
    public void rightsAndRulesAnswerOverHttp() throws Exception {
        branobex.api.BranoBexContext ctx = branobex.api.BranoBexFactory.createContext("RightsResourceWebTest");
        try {
            new branobex.server.Importer(ctx).importXml("seed.xml");
        } finally {
            branobex.api.BranoBexFactory.releaseContext(ctx);
        }
        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 binds any free port; getLocalPort() reads it back once the server has started.
        connector.setPort(0);
        server.addConnector(connector);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        // The webapp's class loader asks the test classpath first, so the web start uses the same
        // classes as the test.
        webapp.setParentLoaderPriority(true);
        // A failure while starting the webapp is thrown from start() instead of leaving the app
        // answering as unavailable.
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
        try {
            String base = "http://127.0.0.1:" + connector.getLocalPort() + "/rest/";
            // A method these paths do not declare gets 405, which shows the path itself exists; a
            // declared method gets 404 because of DenyAll.
            assertEquals(405, status("GET", base + "rights/validate", null));
            assertEquals(404, status("POST", base + "rights/validate", "{\"rights\":[\"ViewRules\"]}"));
            assertEquals(405, status("DELETE", base + "rules", null));
            assertEquals(404, status("GET", base + "rules?ruleType=Correlation", null));
        } finally {
            server.stop();
        }
    }

    /**
     * Returns only the status code, reading no body. The WebClient.ADMIN string is sent
     * Base64-encoded as Basic credentials.
     */
    private static int status(String method, String url, String json) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder()
                    .encodeToString(WebClient.ADMIN.getBytes(StandardCharsets.UTF_8)));
            if (json != null) {
                // Output is turned on only when there is a body, so GET and DELETE go out without
                // one.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getResponseCode returns 4xx codes instead of throwing, which the 404 and 405 checks
            // depend on.
            return conn.getResponseCode();
        } finally {
            conn.disconnect();
        }
    }
}
