/*
 * Drives the connector class through ConnectorFactory and EldeVanAdapter against a local HTTP
 * server that each test starts from a JSON data file. The tests check that a wrong password is
 * refused and that reads, iteration and provisioning give the expected results. They also check
 * that a custom class loader reads the same data, that a multi-valued attribute stays a list, and
 * that the library class loader defines its own copy of a class. Each test gets a fresh context
 * and server, and both are released after it.
 */
package eldevan.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexFactory;
import branobex.connector.Connector;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.connector.EldeVanAdapter;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import cerner.server.CernerServer;

/** CernerConnector through ConnectorFactory and EldeVanAdapter against the Cerner stand-in over HTTP. */
public class CernerConnectorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CernerServer server;

    @Before
    public void start() throws Exception {
        // The context is created first and released in stop, so each test runs in its own.
        BranoBexFactory.createContext("CernerConnectorTest");
        File data = tmp.newFile("cerner.json");
        // Two users, one active and one inactive, plus the login the connector must present.
        Files.write(data.toPath(), ("{\"user\": \"admin\", \"password\": \"secret\", \"users\": ["
                + "{\"UserName\": \"jdoe\", \"FirstName\": \"John\", \"LastName\": \"Doe\", \"Status\": \"ACTIVE\"},"
                + "{\"UserName\": \"old\", \"FirstName\": \"Olga\", \"LastName\": \"Old\", \"Status\": \"INACTIVE\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        // The server finds its data file through this property, so it must be set before start.
        System.setProperty(CernerServer.DATA, data.getPath());
        // Port 0 lets the system pick a free port, read back through getPort when each test builds
        // the URL.
        server = CernerServer.start(0);
    }

    @After
    public void stop() throws Exception {
        server.stop();
        BranoBexFactory.releaseContext(BranoBexFactory.getCurrentContext());
    }

    @Test
    public void connectsIteratesReadsAndProvisions() throws Exception {
        Application app = new Application();
        app.setName("cerner");
        // The factory builds the adapter, which learns which class to load from the connector
        // class attribute.
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, CernerConnector.class.getName());
        app.setAttribute("url", "http://127.0.0.1:" + server.getPort());
        app.setAttribute("user", "admin");
        app.setAttribute("password", "wrong");
        app.setAttribute("status", "activeSuspend");
        Schema account = new Schema("account", "user");
        account.setIdentityAttribute("UserName");
        account.setDisplayAttribute("UserName");
        for (String attr : new String[] { "UserName", "FirstName", "LastName", "Status" })
            account.addAttributeDefinition(attr, "string");
        app.addSchema(account);

        // The first connector has a wrong password, so testConfiguration must throw; after the
        // correction a new connector is built, since the first was made with the old settings.
        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("bad password accepted");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Test connection to Cerner failed"));
        }
        app.setAttribute("password", "secret");
        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();

        Map<String, Object> names = new HashMap<String, Object>();
        // Builds a map from identity to first name, and the iterator is closed once drained.
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext()) {
            ResourceObject ro = it.next();
            names.put(ro.getIdentity(), ro.get("FirstName"));
        }
        it.close();
        // the inactive user is left out by the status setting
        assertEquals(1, names.size());
        assertEquals("John", names.get("jdoe"));
        assertEquals("Doe", connector.getObject("account", "jdoe", null).get("LastName"));

        ProvisioningPlan create = plan(AccountRequest.Operation.Create, "asmith",
                new AttributeRequest("FirstName", ProvisioningPlan.Operation.Set, "Ann"),
                new AttributeRequest("LastName", ProvisioningPlan.Operation.Set, "Smith"));
        connector.provision(create);
        assertTrue(create.toXml(), create.getAccountRequests().get(0).getResult().isCommitted());
        // A second create for the same identity is expected to fail instead of overwriting.
        ProvisioningPlan again = plan(AccountRequest.Operation.Create, "asmith");
        connector.provision(again);
        assertTrue(again.toXml(), again.getAccountRequests().get(0).getResult().isFailure());

        connector.provision(plan(AccountRequest.Operation.Modify, "asmith",
                new AttributeRequest("FirstName", ProvisioningPlan.Operation.Set, "Anne")));
        assertEquals("Anne", connector.getObject("account", "asmith", null).get("FirstName"));
        // The password goes as an ordinary attribute named password and is expected to commit.
        ProvisioningPlan password = plan(AccountRequest.Operation.Modify, "asmith",
                new AttributeRequest("password", ProvisioningPlan.Operation.Set, "n3w"));
        connector.provision(password);
        assertTrue(password.toXml(), password.getAccountRequests().get(0).getResult().isCommitted());
        // Delete does not remove the user here: the read after it still finds asmith, with status
        // INACTIVE and the disabled flag set.
        connector.provision(plan(AccountRequest.Operation.Delete, "asmith"));
        ResourceObject deleted = connector.getObject("account", "asmith", null);
        assertEquals("INACTIVE", deleted.get("Status"));
        assertEquals(Boolean.TRUE, deleted.get("IIQDisabled"));
        // Enable is expected to set the status back to ACTIVE.
        connector.provision(plan(AccountRequest.Operation.Enable, "asmith"));
        assertEquals("ACTIVE", connector.getObject("account", "asmith", null).get("Status"));

        // through its own class loader the implementation reads the same users
        app.setAttribute("isCustomClassloader", true);
        assertEquals("Anne", ConnectorFactory.getConnector(app, null).getObject("account", "asmith", null).get("FirstName"));
    }

    @Test
    public void aConnectorWithoutItsOwnLoaderReadsWithItsOwnSettings() throws Exception {
        Application app = new Application();
        app.setName("cerner");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, CernerConnector.class.getName());
        app.setAttribute("url", "http://127.0.0.1:" + server.getPort());
        app.setAttribute("user", "admin");
        app.setAttribute("password", "wrong");
        // The custom loader is switched on together with the wrong password, so the first read
        // must throw.
        app.setAttribute("isCustomClassloader", true);
        Schema account = new Schema("account", "user");
        account.setIdentityAttribute("UserName");
        account.setDisplayAttribute("UserName");
        account.addAttributeDefinition("UserName", "string");
        account.addAttributeDefinition("FirstName", "string");
        app.addSchema(account);
        try {
            ConnectorFactory.getConnector(app, null).getObject("account", "jdoe", null);
            fail("bad password accepted");
        } catch (ConnectorException expected) {
        }

        // With the loader off and the right password, the new connector must read with these
        // settings, not those of the one that failed.
        app.setAttribute("isCustomClassloader", false);
        app.setAttribute("password", "secret");
        assertEquals("John", ConnectorFactory.getConnector(app, null).getObject("account", "jdoe", null).get("FirstName"));
    }

    @Test
    public void addingAValueKeepsAListAList() throws Exception {
        Application app = new Application();
        app.setName("cerner");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, CernerConnector.class.getName());
        app.setAttribute("url", "http://127.0.0.1:" + server.getPort());
        app.setAttribute("user", "admin");
        app.setAttribute("password", "secret");
        Schema account = new Schema("account", "user");
        account.setIdentityAttribute("UserName");
        account.setDisplayAttribute("UserName");
        account.addAttributeDefinition("UserName", "string");
        // Roles is marked multi-valued, so its value is handled as a list.
        AttributeDefinition roles = new AttributeDefinition("Roles", "string");
        roles.setMulti(true);
        account.addAttributeDefinition(roles);
        app.addSchema(account);
        Connector connector = ConnectorFactory.getConnector(app, null);

        connector.provision(plan(AccountRequest.Operation.Create, "bwhite",
                new AttributeRequest("Roles", ProvisioningPlan.Operation.Set, Arrays.asList("Nurse"))));
        // Adding a value already held must leave a one-element list, with no duplicate and not a
        // plain string.
        connector.provision(plan(AccountRequest.Operation.Modify, "bwhite",
                new AttributeRequest("Roles", ProvisioningPlan.Operation.Add, "Nurse")));
        assertEquals(Arrays.asList("Nurse"), connector.getObject("account", "bwhite", null).get("Roles"));
    }

    @Test
    public void aLibraryClassAlsoOnTheServerClassPathComesFromTheLibraryDirectory() throws Exception {
        // With branobex.home pointed at the temporary root, this folder is where the loader named
        // cernerlib looks for jars.
        File lib = tmp.newFolder("WEB-INF", "lib", "cernerlib");
        // The jar holds only the bytes of JSONObject.class copied from the test class path;
        // try-with-resources closes it before the loader reads it.
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(lib, "json.jar")));
             InputStream in = JSONObject.class.getResourceAsStream("JSONObject.class")) {
            jar.putNextEntry(new JarEntry("org/json/JSONObject.class"));
            in.transferTo(jar);
        }
        // The old value is kept for the finally block, which calls clearProperty when there was
        // none, because System.setProperty throws on a null value.
        String home = System.getProperty("branobex.home");
        System.setProperty("branobex.home", tmp.getRoot().getPath());
        try {
            CustomClassLoader loader = CustomClassLoader.getInstance("cernerlib", false);
            loader.setClassPath();
            // The class is also on the test class path, so requiring this loader to define it
            // shows the library directory is searched before the parent.
            assertSame(loader, loader.loadClass(JSONObject.class.getName()).getClassLoader());
        } finally {
            if (home == null)
                System.clearProperty("branobex.home");
            else
                System.setProperty("branobex.home", home);
        }
    }

    /**
     * One account request for the application named cerner with no instance, alone in a plan.
     */
    private static ProvisioningPlan plan(AccountRequest.Operation op, String id, AttributeRequest... attrs) {
        AccountRequest req = new AccountRequest(op, "cerner", null, id);
        for (AttributeRequest attr : attrs)
            req.add(attr);
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(req);
        return plan;
    }
}
