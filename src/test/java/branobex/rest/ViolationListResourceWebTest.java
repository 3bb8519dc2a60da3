/*
 * Saves a manager identity, a report whose manager is that identity, and three violations, all
 * named from one run-unique prefix. It then serves src/main/webapp from an embedded Jetty on a
 * free loopback port and calls /rest/violations/{name} and its /subordinates path. The open helper
 * only builds a request with an Accept header and, when given credentials, a Basic Authorization
 * header. The body helper requires a 200 answer and reads it as UTF-8. The data is committed
 * before the server starts, and the finally block stops the server before removing the rows and
 * releasing the context.
 */
package branobex.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Identity;
import branobex.object.PolicyViolation;
import branobex.server.Importer;

/**
 * The violations resource through the web start: a caller who is not logged in, or who gives a
 * wrong password, is answered 401 with a Basic challenge; the seed's administrator logs in with
 * Basic credentials and gets the active violations an identity owns, and those of its reports.
 */
public class ViolationListResourceWebTest {

    @Test
    public void violationsAnswerOverHttp() throws Exception {
        // The nanoTime suffix gives each run its own names, so the contains checks below match
        // only this run's objects.
        String name = "ViolationListResourceWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("ViolationListResourceWebTest");
        // The seed provides the Administrator identity, whose password "admin" the authenticated
        // calls send.
        new Importer(ctx).importXml("seed.xml");
        Identity manager = new Identity();
        manager.setName(name);
        ctx.saveObject(manager);
        Identity report = new Identity();
        report.setName(name + "-report");
        // With the manager set, the report's violations are the ones /subordinates of the manager
        // is expected to list.
        report.setManager(manager);
        ctx.saveObject(report);
        // Of the three, "-owned" and "-of-report" are active and "-closed" is not. The owned list
        // must therefore leave out "-closed" even though the manager owns it.
        ctx.saveObject(violation(name + "-owned", manager, manager, true));
        ctx.saveObject(violation(name + "-closed", manager, manager, false));
        ctx.saveObject(violation(name + "-of-report", report, report, true));
        ctx.commitTransaction();

        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 makes the connector take any free port; the real one is read back with
        // getLocalPort once the server has started.
        connector.setPort(0);
        server.addConnector(connector);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        // Classes are looked up in the test's class loader first, so the web app runs with the
        // same branobex classes as the test.
        webapp.setParentLoaderPriority(true);
        // A failure while the web app starts is thrown from server.start(), so the test fails at
        // once instead of getting answers from an unavailable app.
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
        try {
            String base = "http://127.0.0.1:" + connector.getLocalPort() + "/rest/violations/";
            // With null credentials no Authorization header is sent, so the caller is not logged
            // in.
            HttpURLConnection conn = open(base + name, null);
            assertEquals(401, conn.getResponseCode());
            assertTrue(conn.getHeaderField("WWW-Authenticate").startsWith("Basic"));
            assertEquals(401, open(base + name, "Administrator:wrong").getResponseCode());

            String owned = body(open(base + name, "Administrator:admin"));
            assertTrue(owned, owned.contains(name + "-owned"));
            assertFalse(owned, owned.contains(name + "-closed"));
            assertFalse(owned, owned.contains(name + "-of-report"));
            String reports = body(open(base + name + "/subordinates", "Administrator:admin"));
            assertTrue(reports, reports.contains(name + "-of-report"));
            assertFalse(reports, reports.contains(name + "-owned"));
        } finally {
            // The server is stopped first, so no request is still running while the rows are
            // removed.
            server.stop();
            for (String violation : new String[] {"-owned", "-closed", "-of-report"}) {
                ctx.removeObject(ctx.getObjectByName(PolicyViolation.class, name + violation));
            }
            // The report, which names the manager, is removed before the manager.
            ctx.removeObject(ctx.getObjectByName(Identity.class, name + "-report"));
            ctx.removeObject(ctx.getObjectByName(Identity.class, name));
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    /**
     * Every violation is saved with status Open, so the active flag is the only thing that
     * separates "-closed" from the others.
     */
    private static PolicyViolation violation(String name, Identity owner, Identity identity, boolean active) {
        PolicyViolation violation = new PolicyViolation();
        violation.setName(name);
        violation.setOwner(owner);
        violation.setIdentity(identity);
        violation.setActive(active);
        violation.setStatus(PolicyViolation.Status.Open);
        return violation;
    }

    /**
     * No request is sent here. HttpURLConnection connects on the first getResponseCode or
     * getInputStream.
     */
    static HttpURLConnection open(String url, String credentials) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestProperty("Accept", "application/json");
        if (credentials != null) {
            conn.setRequestProperty("Authorization",
                    "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
        }
        return conn;
    }

    /**
     * The status is checked first because getInputStream throws on an error status, and the
     * assertion reports the code more clearly.
     */
    static String body(HttpURLConnection conn) throws Exception {
        assertEquals(200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            // The disconnect runs in finally, so the connection is released even when the read
            // fails.
            conn.disconnect();
        }
    }
}
