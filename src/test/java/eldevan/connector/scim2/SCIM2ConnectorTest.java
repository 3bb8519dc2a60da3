/*
 * Runs SCIM2Connector end to end against a SCIM2Server on a local port, reaching the connector
 * only through ConnectorFactory and the EldeVanAdapter named in each Application. Before each test
 * a JSON data file holding one login pair, one user and one group is written to a fresh temporary
 * folder, and its path is handed to the server through a system property. After each test the
 * server stops and the BranoBex context is released. The first test walks a user from a rejected
 * login through read, create, modify, password, disable, enable and delete; the second deletes a
 * group; plan wraps account requests for both.
 */
package eldevan.connector.scim2;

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
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexFactory;
import branobex.connector.Connector;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.connector.EldeVanAdapter;
import branobex.connector.ObjectNotFoundException;
import branobex.object.AttributeDefinition;
import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import scim2.server.SCIM2Server;

/** SCIM2Connector through ConnectorFactory and EldeVanAdapter against the SCIM 2 stand-in over HTTP. */
public class SCIM2ConnectorTest {

    /**
     * JUnit gives each test a new folder and deletes it afterwards, so every test starts from the
     * seeded data file below.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set in start and stopped in stop; its port is read to build the host attribute of each
     * Application.
     */
    private SCIM2Server server;

    @Before
    public void start() throws Exception {
        // The context is created before any connector is built and is released again in stop.
        BranoBexFactory.createContext("SCIM2ConnectorTest");
        // The user and password keys are the Basic login the server checks, as the 401 on "wrong"
        // and the success on "secret" show. Group g1 lists member "1", which is why jdoe's groups
        // read back as ["g1"].
        File data = tmp.newFile("scim2.json");
        Files.write(data.toPath(), ("{\"user\": \"admin\", \"password\": \"secret\","
                + " \"Users\": [{\"id\": \"1\", \"userName\": \"jdoe\", \"name\": {\"givenName\": \"John\"}, \"active\": true}],"
                + " \"Groups\": [{\"id\": \"g1\", \"displayName\": \"Staff\", \"members\": [{\"value\": \"1\"}]}]}")
                .getBytes(StandardCharsets.UTF_8));
        // The property is set before start is called, so the server is given this test's file.
        System.setProperty(SCIM2Server.DATA, data.getPath());
        // Port 0 leaves the choice of port open; the test reads the actual one back through
        // getPort.
        server = SCIM2Server.start(0);
    }

    @After
    public void stop() throws Exception {
        // The server is stopped before the context is released, the reverse of the order in start.
        server.stop();
        BranoBexFactory.releaseContext(BranoBexFactory.getCurrentContext());
    }

    /**
     * Each step relies on the state left by the one before: the created user's identity is found,
     * then modified, disabled, enabled and finally deleted.
     */
    @Test
    public void connectsIteratesReadsAndProvisions() throws Exception {
        Application app = new Application();
        app.setName("scim2");
        // The factory builds EldeVanAdapter, which is told through CONFIG_CONNECTOR_CLASS to wrap
        // SCIM2Connector.
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, SCIM2Connector.class.getName());
        app.setAttribute("host", "http://127.0.0.1:" + server.getPort());
        app.setAttribute("authType", "Basic");
        app.setAttribute("user", "admin");
        // Wrong on purpose: the first testConfiguration must be refused with a 401.
        app.setAttribute("password", "wrong");
        Schema account = new Schema("account", "User");
        account.setIdentityAttribute("id");
        account.setDisplayAttribute("userName");
        account.addAttributeDefinition("id", "string");
        account.addAttributeDefinition("userName", "string");
        // Dotted names address nested SCIM values; name.givenName reads "John" out of
        // {"name":{"givenName":"John"}} in the seeded user.
        account.addAttributeDefinition("name.givenName", "string");
        // Written on create and read back under the same dotted name further down.
        account.addAttributeDefinition("emails.work.primary.value", "string");
        account.addAttributeDefinition("active", "boolean");
        // Multi-valued, so groups come back as a list such as ["g1"] rather than a single string.
        AttributeDefinition groups = new AttributeDefinition("groups", "string");
        groups.setMulti(true);
        account.addAttributeDefinition(groups);
        app.addSchema(account);
        Schema group = new Schema("group", "Group");
        group.setIdentityAttribute("id");
        group.setDisplayAttribute("displayName");
        group.addAttributeDefinition("id", "string");
        group.addAttributeDefinition("displayName", "string");
        app.addSchema(group);

        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("bad password accepted");
        } catch (ConnectorException e) {
            // The rejection must surface as a ConnectorException whose message carries the HTTP
            // status 401.
            assertTrue(e.getMessage(), e.getMessage().contains("401"));
        }
        app.setAttribute("password", "secret");
        // A new connector is fetched after the password change and is used for the rest of the
        // test.
        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();

        List<String> names = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext())
            names.add((String) it.next().get("userName"));
        // Each iterator is closed once read to its end.
        it.close();
        assertEquals(Arrays.asList("jdoe"), names);
        it = connector.iterateObjects("group", null, null);
        // Exactly one group is seeded, so after Staff the iterator must be empty.
        assertEquals("Staff", it.next().get("displayName"));
        assertTrue(!it.hasNext());
        it.close();
        // "1" is the seeded user's id, the identity attribute of the account schema.
        ResourceObject jdoe = connector.getObject("account", "1", null);
        assertEquals("John", jdoe.get("name.givenName"));
        assertEquals(Arrays.asList("g1"), jdoe.get("groups"));

        // Create passes a null identity; active is set with a Boolean to match its boolean
        // definition.
        ProvisioningPlan create = plan(AccountRequest.Operation.Create, null,
                new AttributeRequest("userName", ProvisioningPlan.Operation.Set, "asmith"),
                new AttributeRequest("name.givenName", ProvisioningPlan.Operation.Set, "Ann"),
                new AttributeRequest("emails.work.primary.value", ProvisioningPlan.Operation.Set, "ann@example.com"),
                new AttributeRequest("active", ProvisioningPlan.Operation.Set, true));
        connector.provision(create);
        // Only the commit flag is checked here; the new identity is looked up next.
        assertTrue(create.getAccountRequests().get(0).getResult().isCommitted());
        String id = null;
        // The new user's identity is found by scanning every account for userName asmith.
        it = connector.iterateObjects("account", null, null);
        while (it.hasNext()) {
            ResourceObject ro = it.next();
            if ("asmith".equals(ro.get("userName")))
                id = ro.getIdentity();
        }
        it.close();
        ResourceObject ann = connector.getObject("account", id, null);
        assertEquals("ann@example.com", ann.get("emails.work.primary.value"));

        // Set replaces givenName, while Add puts g1 into the user's groups.
        connector.provision(plan(AccountRequest.Operation.Modify, id,
                new AttributeRequest("name.givenName", ProvisioningPlan.Operation.Set, "Anne"),
                new AttributeRequest("groups", ProvisioningPlan.Operation.Add, Arrays.asList("g1"))));
        // The password goes in its own plan; the plan's XML is the failure message so a refused
        // request shows its result.
        ProvisioningPlan password = plan(AccountRequest.Operation.Modify, id,
                new AttributeRequest("password", ProvisioningPlan.Operation.Set, "n3w"));
        connector.provision(password);
        assertTrue(password.toXml(), password.getAccountRequests().get(0).getResult().isCommitted());
        // After Disable the read must report IIQDisabled as TRUE, alongside the earlier modify.
        connector.provision(plan(AccountRequest.Operation.Disable, id));
        ResourceObject changed = connector.getObject("account", id, null);
        assertEquals("Anne", changed.get("name.givenName"));
        assertEquals(Arrays.asList("g1"), changed.get("groups"));
        assertEquals(Boolean.TRUE, changed.get("IIQDisabled"));
        connector.provision(plan(AccountRequest.Operation.Enable, id));
        // Enable must bring active back as Boolean TRUE, the type its schema declares.
        assertEquals(Boolean.TRUE, connector.getObject("account", id, null).get("active"));

        // After Delete, reading the same identity must throw ObjectNotFoundException rather than
        // return null.
        connector.provision(plan(AccountRequest.Operation.Delete, id));
        try {
            connector.getObject("account", id, null);
            fail("deleted user still read");
        } catch (ObjectNotFoundException expected) {
        }
    }

    /**
     * Deletes group g1 through an ObjectRequest and checks that jdoe, its only member, can still
     * be read.
     */
    @Test
    public void deletesAGroup() throws Exception {
        Application app = new Application();
        app.setName("scim2");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, SCIM2Connector.class.getName());
        app.setAttribute("host", "http://127.0.0.1:" + server.getPort());
        app.setAttribute("authType", "Basic");
        app.setAttribute("user", "admin");
        app.setAttribute("password", "secret");
        Schema account = new Schema("account", "User");
        account.setIdentityAttribute("id");
        account.setDisplayAttribute("userName");
        account.addAttributeDefinition("id", "string");
        account.addAttributeDefinition("userName", "string");
        app.addSchema(account);
        Schema group = new Schema("group", "Group");
        group.setIdentityAttribute("id");
        group.setDisplayAttribute("displayName");
        group.addAttributeDefinition("id", "string");
        group.addAttributeDefinition("displayName", "string");
        app.addSchema(group);
        // No testConfiguration here; the first request is the provision below.
        Connector connector = ConnectorFactory.getConnector(app, null);

        ProvisioningPlan.ObjectRequest req = new ProvisioningPlan.ObjectRequest();
        req.setApplication("scim2");
        req.setType("group");
        req.setOp(ProvisioningPlan.ObjectOperation.Delete);
        // g1 is the seeded group's id.
        req.setNativeIdentity("g1");
        ProvisioningPlan delete = new ProvisioningPlan();
        delete.addRequest(req);
        connector.provision(delete);
        try {
            connector.getObject("group", "g1", null);
            fail("deleted group still read");
        } catch (ObjectNotFoundException expected) {
        }
        // The member's account must survive the deletion of its group.
        assertEquals("jdoe", connector.getObject("account", "1", null).get("userName"));
    }

    /**
     * Wraps one AccountRequest for the application "scim2", which must match the name set on the
     * Application; id is null for Create.
     */
    private static ProvisioningPlan plan(AccountRequest.Operation op, String id, AttributeRequest... attrs) {
        AccountRequest req = new AccountRequest(op, "scim2", null, id);
        for (AttributeRequest attr : attrs)
            req.add(attr);
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(req);
        return plan;
    }
}
