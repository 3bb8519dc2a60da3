/*
 * Starts a local HTTP server on a free port that records each posted body and its Authorization
 * header. It then enables the notification flag in the system configuration and saves an
 * application holding the bot settings and three identities. It runs a teams chat and a teams
 * status command through the console and checks what was posted and what was printed. The seeded
 * objects are committed and the context is released before the console runs. The finally block
 * stops the server and, in a new context, restores the flag or removes it if it was absent before.
 */
package branobex.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.tools.JsonHelper;

/**
 * teams chat through the console reaches the Teams bot (a local stand-in server) (PostgreSQL).
 */
public class TeamsConsoleTest {

    @Test
    public void chatAdaptiveCardReachesBotAndStatusListsIdentities() throws Exception {
        // nanoTime makes every object name unique, so repeated runs against the same database
        // don't collide.
        String prefix = "teams" + System.nanoTime();
        // The server's handler thread adds to these lists while the test thread reads them, so
        // both are synchronized.
        List<String> received = Collections.synchronizedList(new ArrayList<>());
        List<String> auth = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port; the chosen port is read back through getAddress
        // when building teamsBotUrl.
        HttpServer bot = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bot.createContext("/proactive", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            auth.add(exchange.getRequestHeaders().getFirst("Authorization"));
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        bot.start();
        // Declared outside the try so the finally block can restore it; null there means the key
        // did not exist.
        Object oldFlag = null;
        BranoBexContext ctx = BranoBexFactory.createContext("TeamsConsoleTest");
        try {
            Configuration sys = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
            // With no system configuration stored yet, a new one is created so the flag can be
            // set.
            if (sys == null) {
                sys = new Configuration();
                sys.setName(Configuration.OBJ_NAME);
            }
            oldFlag = sys.get("enableTeamsNotifications");
            sys.put("enableTeamsNotifications", Boolean.TRUE);
            ctx.saveObject(sys);

            String tenant = prefix + "-tenant";
            Application app = new Application();
            app.setName(prefix + "-aad");
            app.setType("Azure Active Directory");
            Attributes<String, Object> attrs = new Attributes<>();
            attrs.put("enableTeamsNotifications", Boolean.TRUE);
            attrs.put("teamsBotId", "bot1");
            attrs.put("teamsAppProxyId", "proxy1");
            attrs.put("teamsApprovalsTabId", "tab1");
            attrs.put("tenantId", tenant);
            attrs.put("subscribedSkus", Arrays.asList(Collections.singletonMap("objectId", tenant + "_sku")));
            // The bot URL aims the application at the local server's /proactive context on the
            // port chosen above.
            attrs.put("teamsBotUrl", "http://127.0.0.1:" + bot.getAddress().getPort() + "/proactive");
            attrs.put("teamsBotSecret", "bot-secret-of-at-least-32-bytes!");
            app.setAttributes(attrs);
            ctx.saveObject(app);

            Identity identity = new Identity();
            identity.setName(prefix + "-alice");
            identity.setEmail(prefix + "@example.com");
            Map<String, Object> teamsData = new HashMap<>();
            teamsData.put("teamsUserId", "teams-user-1");
            // Alice's conversation is keyed by the tenant and carries teamsUserId, which the chat
            // is expected to post as user_id.
            identity.setAttribute("teamsConversations", Collections.singletonMap(tenant, teamsData));
            ctx.saveObject(identity);
            Identity carol = new Identity();
            carol.setName(prefix + "-carol");
            // Carol's conversation under the same tenant names the application's id instead of a
            // Teams user.
            carol.setAttribute("teamsConversations", Collections.singletonMap(tenant,
                    Collections.singletonMap("applicationId", app.getId())));
            ctx.saveObject(carol);
            Identity plain = new Identity();
            plain.setName(prefix + "-bob");
            ctx.saveObject(plain);
            // The seeded objects must be committed before the console runs. ctx is then set to
            // null so the finally block does not hand the released context back a second time.
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
            ctx = null;

            File card = File.createTempFile("card", ".json");
            // The card file stays until the JVM exits, since the console reads it during run.
            card.deleteOnExit();
            Files.writeString(card.toPath(), "{\"type\":\"AdaptiveCard\",\"body\":[{\"type\":\"TextBlock\",\"text\":\"Hi\"}]}");

            // Both commands go into one command file and run in a single console session, in this
            // order.
            String text = ConsoleRunner.run("teams chat --type adaptive --to " + prefix + "-alice --file " + card.getPath(),
                    "teams status --identities");
            // carol's conversation is of the application; bob, with no attributes, is passed over
            assertTrue(text, text.contains("Application name '" + prefix + "-aad' are : \n" + prefix + "-carol\n"));

            // Only the chat command posts to the bot, so exactly one request must have arrived.
            assertEquals(text, 1, received.size());
            Map<String, Object> payload = JsonHelper.mapFromJson(String.class, Object.class, received.get(0));
            assertEquals(tenant, payload.get("tenant_id"));
            assertEquals("teams-user-1", payload.get("user_id"));
            assertEquals(Boolean.TRUE, payload.get("isAdaptiveCard"));
            // The message field carries the card JSON encoded as Base64, so it is decoded before
            // the check.
            String body = new String(Base64.getDecoder().decode((String) payload.get("message")), StandardCharsets.UTF_8);
            assertTrue(body, body.contains("AdaptiveCard") && body.contains("Hi"));
            // The header must be a bearer token of three dot-separated segments, the shape of a
            // JSON Web Token.
            assertTrue(auth.get(0), auth.get(0).startsWith("Bearer ") && auth.get(0).split("\\.").length == 3);
        } finally {
            bot.stop(0);
            BranoBexFactory.releaseContext(ctx);
            // A new context is used because ctx is null after the commit, or still open only if a
            // step before it failed.
            BranoBexContext restore = BranoBexFactory.createContext("TeamsConsoleTest");
            try {
                Configuration sys = restore.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
                // If no system configuration can be found, there is nothing to restore.
                if (sys != null) {
                    if (oldFlag == null) {
                        sys.remove("enableTeamsNotifications");
                    } else {
                        sys.put("enableTeamsNotifications", oldFlag);
                    }
                    restore.saveObject(sys);
                    restore.commitTransaction();
                }
            } finally {
                BranoBexFactory.releaseContext(restore);
            }
        }
    }
}
