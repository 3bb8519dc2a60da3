package branobex.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.annotation.security.DenyAll;
import javax.ws.rs.GET;
import javax.ws.rs.Path;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.ServiceDefinition;
import branobex.server.Importer;
import branobex.server.Service;

/**
 * Starts the web application from src/main/webapp/WEB-INF/web.xml on an embedded Jetty: the
 * listener starts the server environment, which runs a ServiceDefinition, and /rest requests
 * reach Jersey, whose scanned resources are guarded by DenyAllFilter; the stop stops the
 * environment, whose services leave no lock held.
 */
public class WebStartTest {

    static final CountDownLatch executed = new CountDownLatch(2);

    /** A service the environment starts from its ServiceDefinition, by itself every minute. */
    public static class ProbeService extends Service {
        public ProbeService() {
            setInterval(60);
        }

        @Override
        public void execute(BranoBexContext context) {
            executed.countDown();
        }
    }

    /** A root resource found by the ResourceConfig's scan of branobex.rest. */
    @Path("webStartTest")
    public static class ProbeResource {
        @GET
        @Path("open")
        public String open() {
            return "open";
        }

        @GET
        @Path("denied")
        @DenyAll
        public String denied() {
            return "denied";
        }
    }

    @Test
    public void webAppStartsEnvironmentAndServesRest() throws Exception {
        String name = "WebStartTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("WebStartTest");
        new Importer(ctx).importXml("seed.xml");
        ServiceDefinition def = new ServiceDefinition();
        def.setName(name);
        def.setExecutor(ProbeService.class.getName());
        def.setInterval(1);
        ctx.saveObject(def);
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
            // twice within the minute: at the interval its definition gives
            assertTrue("the environment ran the service at its interval", executed.await(30, TimeUnit.SECONDS));
            String base = "http://127.0.0.1:" + connector.getLocalPort() + "/rest/webStartTest/";
            assertEquals("open", get(base + "open", 200));
            get(base + "denied", 404);
        } finally {
            server.stop();
            ctx.decache();
            // the locks of the definitions the environment starts, those that name a class
            assertEquals("service locks held after the stop", 0, ctx.countObjects(branobex.object.ServiceLock.class,
                    new QueryOptions(Filter.notnull("serviceDefinition.executor"))));
            ctx.removeObject(ctx.getObjectByName(ServiceDefinition.class, name));
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    private static String get(String url, int expectedStatus) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder()
                .encodeToString(WebClient.ADMIN.getBytes(StandardCharsets.UTF_8)));
        assertEquals(url, expectedStatus, conn.getResponseCode());
        if (expectedStatus != 200) {
            return null;
        }
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
