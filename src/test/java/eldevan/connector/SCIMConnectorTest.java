/*
 * Drives SCIMConnector through ConnectorFactory and EldeVanAdapter against a SCIMServer started on
 * a free port over a JSON file that holds the admin credentials, one user and two groups. @Before
 * writes the file, publishes its path through SCIMServer.DATA and starts the server; @After stops
 * it and releases the BranoBex context created first. The test defines an account schema with a
 * multi-valued groups attribute and a group schema with a multi-valued members attribute. It then
 * checks a rejected login, listing of both types, a read, and a create, group add and remove,
 * disable, enable and delete cycle on one new account.
 */
package eldevan.connector;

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
import scim.server.SCIMServer;

/** SCIMConnector (SCIM 1.1) through ConnectorFactory and EldeVanAdapter against the SCIM 1.1 stand-in. */
public class SCIMConnectorTest {

    /**
     * Gives each test its own folder, so the data file is never shared between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private SCIMServer server;

    @Before
    public void start() throws Exception {
        BranoBexFactory.createContext("SCIMConnectorTest");
        File data = tmp.newFile("scim.json");
        // Membership is recorded only in g1's members list, yet the test expects both sides to
        // show it: reading user 7 gives groups [g1], and reading g1 gives members [7]. Group g2
        // starts with no members.
        Files.write(data.toPath(), ("{\"user\": \"admin\", \"password\": \"secret\","
                + " \"Users\": [{\"id\": \"7\", \"userName\": \"jdoe\", \"name\": {\"givenName\": \"John\"}, \"active\": true}],"
                + " \"Groups\": [{\"id\": \"g1\", \"displayName\": \"Staff\", \"members\": [{\"value\": \"7\"}]},"
                + " {\"id\": \"g2\", \"displayName\": \"Sales\"}]}").getBytes(StandardCharsets.UTF_8));
        // The server learns the data path only from this property, so it is set before start.
        System.setProperty(SCIMServer.DATA, data.getPath());
        // Port 0 picks a free port, and getPort supplies it to the host URL.
        server = SCIMServer.start(0);
    }

    @After
    public void stop() throws Exception {
        server.stop();
        BranoBexFactory.releaseContext(BranoBexFactory.getCurrentContext());
    }

    @Test
    public void connectsIteratesReadsAndProvisions() throws Exception {
        Application app = new Application();
        app.setName("scim");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, SCIMConnector.class.getName());
        app.setAttribute("host", "http://127.0.0.1:" + server.getPort());
        app.setAttribute("user", "admin");
        app.setAttribute("password", "wrong");
        // givenName is a flat schema attribute although the data nests it under name; the read
        // below expects John under the flat name.
        Schema account = new Schema("account", "User");
        account.setIdentityAttribute("id");
        account.setDisplayAttribute("userName");
        account.addAttributeDefinition("id", "string");
        account.addAttributeDefinition("userName", "string");
        account.addAttributeDefinition("givenName", "string");
        account.addAttributeDefinition("active", "boolean");
        // groups and members are marked multi so that reads return lists, which are compared below
        // against Arrays.asList values.
        AttributeDefinition groups = new AttributeDefinition("groups", "string");
        groups.setMulti(true);
        account.addAttributeDefinition(groups);
        app.addSchema(account);
        Schema group = new Schema("group", "Group");
        group.setIdentityAttribute("id");
        group.setDisplayAttribute("displayName");
        group.addAttributeDefinition("id", "string");
        group.addAttributeDefinition("displayName", "string");
        AttributeDefinition members = new AttributeDefinition("members", "string");
        members.setMulti(true);
        group.addAttributeDefinition(members);
        app.addSchema(group);

        // Wrong credentials must raise a ConnectorException; reaching fail means the bad password
        // was accepted.
        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("bad password accepted");
        } catch (ConnectorException e) {
            // Matching only nvalid credentials lets the check hold whether the message starts with
            // Invalid or invalid.
            assertTrue(e.getMessage(), e.getMessage().contains("nvalid credentials"));
        }
        app.setAttribute("password", "secret");
        // A fresh connector is fetched after the password change instead of reusing the rejected
        // one.
        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();

        List<String> names = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext())
            names.add((String) it.next().get("userName"));
        it.close();
        assertEquals(Arrays.asList("jdoe"), names);
        // Cleared so that the group listing is compared on its own, without the account name left
        // over.
        names.clear();
        it = connector.iterateObjects("group", null, null);
        while (it.hasNext())
            names.add((String) it.next().get("displayName"));
        it.close();
        // Groups come back in file order, Staff then Sales.
        assertEquals(Arrays.asList("Staff", "Sales"), names);
        ResourceObject jdoe = connector.getObject("account", "7", null);
        assertEquals("John", jdoe.get("givenName"));
        assertEquals(Arrays.asList("g1"), jdoe.get("groups"));

        // active is passed as a Boolean to match its boolean definition.
        ProvisioningPlan create = plan(AccountRequest.Operation.Create, null,
                new AttributeRequest("userName", ProvisioningPlan.Operation.Set, "asmith"),
                new AttributeRequest("givenName", ProvisioningPlan.Operation.Set, "Ann"),
                new AttributeRequest("active", ProvisioningPlan.Operation.Set, true));
        connector.provision(create);
        assertTrue(create.toXml(), create.getAccountRequests().get(0).getResult().isCommitted());
        // The new identity is cast to String and reused as the id for every later request.
        String id = (String) create.getAccountRequests().get(0).getResult().getObject().getIdentity();
        assertEquals("Ann", connector.getObject("account", id, null).get("givenName"));

        // Adds g1 and g2 in one request; the next plan removes g1, which leaves the new account
        // only in g2.
        connector.provision(plan(AccountRequest.Operation.Modify, id,
                new AttributeRequest("givenName", ProvisioningPlan.Operation.Set, "Anne"),
                new AttributeRequest("groups", ProvisioningPlan.Operation.Add, Arrays.asList("g1", "g2"))));
        connector.provision(plan(AccountRequest.Operation.Modify, id,
                new AttributeRequest("groups", ProvisioningPlan.Operation.Remove, Arrays.asList("g1"))));
        connector.provision(plan(AccountRequest.Operation.Disable, id));
        ResourceObject changed = connector.getObject("account", id, null);
        assertEquals("Anne", changed.get("givenName"));
        assertEquals(Arrays.asList("g2"), changed.get("groups"));
        assertEquals(Boolean.TRUE, changed.get("IIQDisabled"));
        // g1 still lists only user 7, so adding the new account and then removing it leaves the
        // group as it started.
        assertEquals(Arrays.asList("7"), connector.getObject("group", "g1", null).get("members"));
        connector.provision(plan(AccountRequest.Operation.Enable, id));
        // Enable is checked through active reading Boolean.TRUE, while Disable above is checked
        // through IIQDisabled.
        assertEquals(Boolean.TRUE, connector.getObject("account", id, null).get("active"));

        connector.provision(plan(AccountRequest.Operation.Delete, id));
        try {
            connector.getObject("account", id, null);
            fail("deleted user still read");
        } catch (ObjectNotFoundException expected) {
        }
    }

    /**
     * Wraps one AccountRequest for application scim in a new plan. The id is null for Create, and
     * the attribute requests are added in argument order.
     */
    private static ProvisioningPlan plan(AccountRequest.Operation op, String id, AttributeRequest... attrs) {
        AccountRequest req = new AccountRequest(op, "scim", null, id);
        for (AttributeRequest attr : attrs)
            req.add(attr);
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(req);
        return plan;
    }
}
