/*
 * Tests the internal directory connector against a JSON data file in a temporary folder, found
 * through the ales.data system property. Each test creates a context, which encrypts the
 * application password that the connector decrypts, and builds an account schema. The tests then
 * read a single object, walk through all accounts, and check that a wrong password fails the
 * configuration test.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

public class ALESInternalConnectorTest {

    /**
     * Each test gets a fresh folder, so the data files do not collide.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BranoBexContext ctx;

    /**
     * The property and the context are cleared after every test so later tests cannot pick up this
     * file or context.
     */
    @After
    public void clear() throws Exception {
        System.clearProperty("ales.data");
        if (ctx != null) {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void testReadKeepsValueOfOtherAsiType() throws Exception {
        File data = tmp.newFile("ales.json");
        // Here the attribute value is an object carrying a type and a value, not a plain string.
        Files.write(data.toPath(), ("{\"credentials\": {\"alesadmin\": \"s3cret\"},"
                + " \"users\": {\"jdoe\": {\"attributes\": {\"title\": {\"type\": \"string\", \"value\": \"clerk\"}}}}}")
                .getBytes(StandardCharsets.UTF_8));
        // The property must be set before the connector is built, because that is how it finds the
        // data file.
        System.setProperty("ales.data", data.getPath());
        ctx = BranoBexFactory.createContext("ALESInternalConnectorTest");

        Application app = new Application();
        app.setName("alesApp");
        app.setConnector(ALESInternalConnector.class.getName());
        app.setAttribute("user", "alesadmin");
        // The stored password is encrypted through the context, just as the server would store it.
        app.setAttribute("password", ctx.encrypt("s3cret"));
        Schema schema = new Schema("account", "user");
        schema.addAttributeDefinition("qualifiedName", "string");
        schema.addAttributeDefinition("title", "string");
        schema.setIdentityAttribute("qualifiedName");
        app.addSchema(schema);

        ResourceObject jdoe = ConnectorFactory.getConnector(app, null).getObject("account", "jdoe", null);
        // The typed entry is read back as its plain value, "clerk".
        assertEquals("clerk", jdoe.getAttributes().get("title"));
    }

    @Test
    public void testConnectReadAndIterate() throws Exception {
        File data = tmp.newFile("ales.json");
        Files.write(data.toPath(), ("{\"credentials\": {\"alesadmin\": \"s3cret\"},"
                + " \"users\": {\"jdoe\": {\"attributes\": {\"dept\": \"sales\"}, \"groups\": [\"staff\"]},"
                + "            \"asmith\": {\"groups\": [\"admins\"]}},"
                + " \"groups\": {\"staff\": {\"parents\": [\"everyone\"]}, \"everyone\": {}, \"admins\": {}}}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("ales.data", data.getPath());
        // the password is decrypted through the context, as in the server
        ctx = BranoBexFactory.createContext("ALESInternalConnectorTest");

        Application app = new Application();
        app.setName("alesApp");
        app.setConnector(ALESInternalConnector.class.getName());
        app.setAttribute("user", "alesadmin");
        app.setAttribute("password", ctx.encrypt("s3cret"));
        Schema schema = new Schema("account", "user");
        schema.addAttributeDefinition("qualifiedName", "string");
        schema.addAttributeDefinition("dept", "string");
        // This multi-valued attribute collects a user's groups together with the parents of those
        // groups.
        AttributeDefinition all = new AttributeDefinition("allGroups", "string");
        all.setMulti(true);
        schema.addAttributeDefinition(all);
        schema.setIdentityAttribute("qualifiedName");
        app.addSchema(schema);

        Connector connector = ConnectorFactory.getConnector(app, null);
        // testConfiguration checks the credentials in the data file before any reads are made.
        connector.testConfiguration();

        ResourceObject jdoe = connector.getObject("account", "jdoe", null);
        assertEquals("sales", jdoe.getAttributes().get("dept"));
        // The direct group comes first, followed by its parent, which is reached only through that
        // group.
        assertEquals(Arrays.asList("staff", "everyone"), jdoe.getAttributes().get("allGroups"));

        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext()) {
            ids.add(it.next().getIdentity());
        }
        it.close();
        // Iteration is expected to return the accounts in the order the data file lists them; the
        // iterator is closed after use.
        assertEquals(Arrays.asList("jdoe", "asmith"), ids);

        // This value is not encrypted, so it cannot decrypt to the stored password.
        app.setAttribute("password", "wrong");
        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("a wrong password connects");
        } catch (ConnectionFailedException e) {
            // The failure is expected to be a ConnectionFailedException carrying the connector's
            // connection-failure message.
            assertTrue(e.getMessage().startsWith("Failed to make a connection to ALES Server."));
        }
    }
}
