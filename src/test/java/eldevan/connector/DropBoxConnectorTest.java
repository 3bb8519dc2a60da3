/*
 * Drives the connector class through ConnectorFactory and EldeVanAdapter against a local HTTP
 * server that serves a team's members and groups from a JSON file written before each test. One
 * test walks the whole life of accounts and groups: token check, iteration, reads, create, modify
 * and delete. The other sets a page size of two to check that iteration carries on across pages.
 * Account changes go through AccountRequest and group changes through ObjectRequest, each built by
 * a helper at the bottom.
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
import dropbox.DropboxServer;

/** DropBoxConnector through ConnectorFactory and EldeVanAdapter against the Dropbox team API stand-in over HTTP. */
public class DropBoxConnectorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private DropboxServer server;

    @Before
    public void start() throws Exception {
        BranoBexFactory.createContext("DropBoxConnectorTest");
        File data = tmp.newFile("dropbox.json");
        // One active member who owns g:1, and a second group g:2 without members; the member has
        // is_admin but no permission field.
        Files.write(data.toPath(), ("{\"token\": \"team-token\","
                + " \"members\": [{\"member_id\": \"dbmid:1\", \"email\": \"jdoe@example.com\", \"given_name\": \"John\", \"surname\": \"Doe\","
                + " \"status\": \"active\", \"is_admin\": false}],"
                + " \"groups\": [{\"group_id\": \"g:1\", \"group_name\": \"Staff\", \"members\": [{\"member_id\": \"dbmid:1\", \"access_type\": \"owner\"}]},"
                + " {\"group_id\": \"g:2\", \"group_name\": \"Sales\"}]}").getBytes(StandardCharsets.UTF_8));
        // The server finds its data through this property, so it must be set before start.
        System.setProperty(DropboxServer.DATA, data.getPath());
        server = DropboxServer.start(0);
    }

    @After
    public void stop() throws Exception {
        server.stop();
        BranoBexFactory.releaseContext(BranoBexFactory.getCurrentContext());
    }

    @Test
    public void connectsIteratesReadsAndProvisions() throws Exception {
        Application app = new Application();
        app.setName("dropbox");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, DropBoxConnector.class.getName());
        app.setAttribute("host", "http://127.0.0.1:" + server.getPort());
        // A wrong token first, so testConfiguration must throw before the right one is set.
        app.setAttribute("accesstoken", "wrong");
        Schema account = new Schema("account", "member");
        account.setIdentityAttribute("member_id");
        account.setDisplayAttribute("email");
        for (String name : Arrays.asList("member_id", "email", "given_name", "surname", "status", "permission"))
            account.addAttributeDefinition(name, "string");
        account.addAttributeDefinition(multi("groups"));
        app.addSchema(account);
        Schema group = new Schema("group", "group");
        group.setIdentityAttribute("group_id");
        group.setDisplayAttribute("group_name");
        group.addAttributeDefinition("group_id", "string");
        group.addAttributeDefinition("group_name", "string");
        group.addAttributeDefinition(multi("members"));
        // The name contains a space and has to be used exactly so, here and in requests.
        group.addAttributeDefinition(multi("group owners"));
        app.addSchema(group);

        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("bad token accepted");
        } catch (ConnectorException expected) {
        }
        app.setAttribute("accesstoken", "team-token");
        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();

        assertEquals(Arrays.asList("jdoe@example.com"), names(connector.iterateObjects("account", null, null), "email"));
        // Groups come back in the order of the data file.
        assertEquals(Arrays.asList("Staff", "Sales"), names(connector.iterateObjects("group", null, null), "group_name"));
        ResourceObject jdoe = connector.getObject("account", "dbmid:1", null);
        assertEquals("John", jdoe.get("given_name"));
        assertEquals(Arrays.asList("g:1"), jdoe.get("groups"));
        // The data holds only is_admin false for this member, yet the read is expected to report
        // the permission Member.
        assertEquals("Member", jdoe.get("permission"));
        ResourceObject staff = connector.getObject("group", "g:1", null);
        // The data names the owner by member id, but owners are expected back by email.
        assertEquals(Arrays.asList("jdoe@example.com"), staff.get("group owners"));

        // No identity is given; the server assigns one, read back from the Result's object below.
        ProvisioningPlan create = plan(AccountRequest.Operation.Create, null,
                new AttributeRequest("email", ProvisioningPlan.Operation.Set, "asmith@example.com"),
                new AttributeRequest("given_name", ProvisioningPlan.Operation.Set, "Ann"),
                new AttributeRequest("surname", ProvisioningPlan.Operation.Set, "Smith"),
                new AttributeRequest("groups", ProvisioningPlan.Operation.Set, Arrays.asList("g:1")));
        connector.provision(create);
        assertTrue(create.toXml(), create.getAccountRequests().get(0).getResult().isCommitted());
        String id = create.getAccountRequests().get(0).getResult().getObject().getIdentity();
        assertEquals(Arrays.asList("g:1"), connector.getObject("account", id, null).get("groups"));

        // Add and Remove on groups in one request: g:2 is added and g:1 removed, leaving only g:2.
        connector.provision(plan(AccountRequest.Operation.Modify, id,
                new AttributeRequest("given_name", ProvisioningPlan.Operation.Set, "Anne"),
                new AttributeRequest("permission", ProvisioningPlan.Operation.Set, "Team Admin"),
                new AttributeRequest("groups", ProvisioningPlan.Operation.Add, Arrays.asList("g:2")),
                new AttributeRequest("groups", ProvisioningPlan.Operation.Remove, Arrays.asList("g:1"))));
        ResourceObject changed = connector.getObject("account", id, null);
        assertEquals("Anne", changed.get("given_name"));
        assertEquals("Team Admin", changed.get("permission"));
        assertEquals(Arrays.asList("g:2"), changed.get("groups"));

        // Delete removes the member outright, so the next read throws ObjectNotFoundException.
        connector.provision(plan(AccountRequest.Operation.Delete, id));
        try {
            connector.getObject("account", id, null);
            fail("deleted member still read");
        } catch (ObjectNotFoundException expected) {
        }

        connector.provision(group(ProvisioningPlan.ObjectOperation.Create, null,
                new AttributeRequest("group_name", ProvisioningPlan.Operation.Set, "Ops")));
        assertEquals(Arrays.asList("Staff", "Sales", "Ops"), names(connector.iterateObjects("group", null, null), "group_name"));
        // The new group is expected to get g:3, after the two groups in the data file.
        connector.provision(group(ProvisioningPlan.ObjectOperation.Modify, "g:3",
                new AttributeRequest("members", ProvisioningPlan.Operation.Set, Arrays.asList("jdoe@example.com")),
                new AttributeRequest("group owners", ProvisioningPlan.Operation.Set, Arrays.asList("jdoe@example.com"))));
        ResourceObject ops = connector.getObject("group", "g:3", null);
        assertEquals(Arrays.asList("jdoe@example.com"), ops.get("members"));
        assertEquals(Arrays.asList("jdoe@example.com"), ops.get("group owners"));
        // After the delete, iteration is back to the two original groups.
        connector.provision(group(ProvisioningPlan.ObjectOperation.Delete, "g:3"));
        assertEquals(Arrays.asList("Staff", "Sales"), names(connector.iterateObjects("group", null, null), "group_name"));
    }

    @Test
    public void iteratesEveryMemberOfAPage() throws Exception {
        Application app = new Application();
        app.setName("dropbox");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, DropBoxConnector.class.getName());
        app.setAttribute("host", "http://127.0.0.1:" + server.getPort());
        app.setAttribute("accesstoken", "team-token");
        // With a page size of two and three members, iteration needs a second page; the expected
        // list checks that no member is lost at the boundary and that order is kept.
        app.setAttribute("memberpagesize", "2");
        Schema account = new Schema("account", "member");
        account.setIdentityAttribute("member_id");
        account.setDisplayAttribute("email");
        for (String name : Arrays.asList("member_id", "email", "given_name", "surname"))
            account.addAttributeDefinition(name, "string");
        app.addSchema(account);
        Connector connector = ConnectorFactory.getConnector(app, null);
        for (String name : Arrays.asList("asmith", "bkim"))
            connector.provision(plan(AccountRequest.Operation.Create, null,
                    new AttributeRequest("email", ProvisioningPlan.Operation.Set, name + "@example.com"),
                    new AttributeRequest("given_name", ProvisioningPlan.Operation.Set, name),
                    new AttributeRequest("surname", ProvisioningPlan.Operation.Set, name)));

        assertEquals(Arrays.asList("jdoe@example.com", "asmith@example.com", "bkim@example.com"),
                names(connector.iterateObjects("account", null, null), "email"));
    }

    /**
     * Group requests are ObjectRequests added with addRequest, while plan adds account requests
     * with add.
     */
    private static ProvisioningPlan group(ProvisioningPlan.ObjectOperation op, String id, AttributeRequest... attrs) {
        ProvisioningPlan.ObjectRequest req = new ProvisioningPlan.ObjectRequest();
        req.setApplication("dropbox");
        req.setType("group");
        req.setOp(op);
        req.setNativeIdentity(id);
        for (AttributeRequest attr : attrs)
            req.add(attr);
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.addRequest(req);
        return plan;
    }

    private static AttributeDefinition multi(String name) {
        AttributeDefinition def = new AttributeDefinition(name, "string");
        def.setMulti(true);
        return def;
    }

    /**
     * Drains the iterator and then closes it, so no call leaves one open.
     */
    private static List<Object> names(CloseableIterator<ResourceObject> it, String attr) {
        List<Object> names = new ArrayList<Object>();
        while (it.hasNext())
            names.add(it.next().get(attr));
        it.close();
        return names;
    }

    private static ProvisioningPlan plan(AccountRequest.Operation op, String id, AttributeRequest... attrs) {
        AccountRequest req = new AccountRequest(op, "dropbox", null, id);
        for (AttributeRequest attr : attrs)
            req.add(attr);
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(req);
        return plan;
    }
}
