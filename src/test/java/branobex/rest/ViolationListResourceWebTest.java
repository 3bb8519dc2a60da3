package branobex.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.net.HttpURLConnection;
import java.net.URL;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Identity;

/**
 * A first-commit resource on BaseListResource answers through the web start: it looks up the
 * Identity named in the path in the context the request opens (no such Identity: 204), and does
 * not list the violations of an existing Identity to a caller who is not logged in.
 */
public class ViolationListResourceWebTest {

    @Test
    public void violationsAnswerOverHttp() throws Exception {
        String name = "ViolationListResourceWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("ViolationListResourceWebTest");
        Identity identity = new Identity();
        identity.setName(name);
        ctx.saveObject(identity);
        ctx.commitTransaction();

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
        try {
            String base = "http://127.0.0.1:" + connector.getLocalPort() + "/rest/violations/";
            // No such identity: the resource answers with no body.
            assertEquals(204, status(base + "nobody-" + System.nanoTime()));
            // The identity exists, but nobody is logged in as it: refused, never listed.
            int refused = status(base + name);
            assertNotEquals(200, refused);
            assertNotEquals(204, refused);
        } finally {
            server.stop();
            ctx.removeObject(ctx.getObjectByName(Identity.class, name));
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    private static int status(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            return conn.getResponseCode();
        } finally {
            conn.disconnect();
        }
    }
}
