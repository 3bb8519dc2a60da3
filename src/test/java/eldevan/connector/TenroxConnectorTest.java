/*
 * Drives TenroxConnector through ConnectorFactory and EldeVanAdapter, with its data taken from a
 * properties file named by the tenrox.data system property. The file lists numbered users as
 * user.N.Key=value lines and approval groups as group.N=name: user 1 is the service login and user
 * 2 belongs to group 10. @Before creates the BranoBex context and @After releases it. The test
 * checks a rejected password, listing, a read that resolves the group name, and create, modify,
 * disable, enable and delete of one account, which is addressed by its numeric unique id once
 * created.
 */
package eldevan.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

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
import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

/** TenroxConnector through ConnectorFactory and EldeVanAdapter against the Tenrox stand-in. */
public class TenroxConnectorTest {

    /**
     * Gives each test its own folder for the properties file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void context() throws Exception {
        BranoBexFactory.createContext("TenroxConnectorTest");
    }

    @After
    public void release() throws Exception {
        BranoBexFactory.releaseContext(BranoBexFactory.getCurrentContext());
    }

    @Test
    public void connectsIteratesReadsAndProvisions() throws Exception {
        File data = tmp.newFile("tenrox.properties");
        // User 2 has ApprovalGroupId 10 and group.10 is named Approvers, so the read below expects
        // Approvers in ApprovalGroup. The org line matches the orgname attribute set on the
        // application.
        Files.write(data.toPath(), ("org=ACME\n"
                + "user.1.LoginName=svc\nuser.1.Password=s3cret\nuser.1.Security=ADMIN\n"
                + "user.2.LoginName=jdoe\nuser.2.FirstName=John\nuser.2.ApprovalGroupId=10\n"
                + "group.10=Approvers\n").getBytes(StandardCharsets.UTF_8));
        // Set before any connector is built, so the connector reads this file.
        System.setProperty("tenrox.data", data.getPath());

        Application app = new Application();
        app.setName("tenrox");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, TenroxConnector.class.getName());
        app.setAttribute("host", "http://127.0.0.1/tenrox");
        app.setAttribute("user", "svc");
        app.setAttribute("password", "wrong");
        app.setAttribute("orgname", "ACME");
        // The schema's object type is null. Accounts are identified by UniqueId, which the listing
        // below returns as the N of each user.N key.
        Schema account = new Schema("account", null);
        account.setIdentityAttribute("UniqueId");
        account.setDisplayAttribute("LoginName");
        account.addAttributeDefinition("UniqueId", "string");
        account.addAttributeDefinition("LoginName", "string");
        account.addAttributeDefinition("FirstName", "string");
        account.addAttributeDefinition("ApprovalGroupId", "int");
        account.addAttributeDefinition("ApprovalGroup", "string");
        account.addAttributeDefinition("UserAccessStatus", "string");
        app.addSchema(account);

        // The wrong password must raise a ConnectorException whose message contains Login failed.
        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("bad password accepted");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Login failed"));
        }
        app.setAttribute("password", "s3cret");
        // A fresh connector is fetched after the password change instead of reusing the rejected
        // one.
        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();

        Map<String, String> logins = new HashMap<String, String>();
        // Maps each identity to its LoginName. The asserts expect key 2 to hold jdoe and exactly
        // two entries, users 1 and 2.
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext()) {
            ResourceObject ro = it.next();
            logins.put(ro.getIdentity(), (String) ro.get("LoginName"));
        }
        it.close();
        assertEquals("jdoe", logins.get("2"));
        assertEquals(2, logins.size());
        assertEquals("Approvers", connector.getObject("account", "2", null).get("ApprovalGroup"));

        ProvisioningPlan create = plan(AccountRequest.Operation.Create, null,
                new AttributeRequest("LoginName", ProvisioningPlan.Operation.Set, "asmith"),
                new AttributeRequest("FirstName", ProvisioningPlan.Operation.Set, "Ann"));
        connector.provision(create);
        assertTrue(create.getAccountRequests().get(0).getResult().isCommitted());
        // Read back by the login name asmith, not by an id, and the read supplies UniqueId for the
        // requests that follow.
        ResourceObject ann = connector.getObject("account", "asmith", null);
        assertEquals("Ann", ann.get("FirstName"));
        // update and delete take the numeric unique id only
        String id = (String) ann.get("UniqueId");

        connector.provision(plan(AccountRequest.Operation.Modify, id,
                new AttributeRequest("FirstName", ProvisioningPlan.Operation.Set, "Anne")));
        connector.provision(plan(AccountRequest.Operation.Disable, id));
        ResourceObject changed = connector.getObject("account", id, null);
        assertEquals("Anne", changed.get("FirstName"));
        // Disable is checked through IIQDisabled reading Boolean.TRUE. Enable is checked below
        // through the same attribute reading null, not false.
        assertEquals(Boolean.TRUE, changed.get("IIQDisabled"));
        connector.provision(plan(AccountRequest.Operation.Enable, id));
        assertEquals(null, connector.getObject("account", id, null).get("IIQDisabled"));

        // After Delete, getObject must throw ObjectNotFoundException; any returned object ends the
        // test through fail.
        connector.provision(plan(AccountRequest.Operation.Delete, id));
        try {
            connector.getObject("account", id, null);
            fail("deleted user still read");
        } catch (ObjectNotFoundException expected) {
        }
    }

    /**
     * Wraps one AccountRequest for application tenrox in a new plan. The id is null for Create,
     * and the attribute requests are added in argument order.
     */
    private static ProvisioningPlan plan(AccountRequest.Operation op, String id, AttributeRequest... attrs) {
        AccountRequest req = new AccountRequest(op, "tenrox", null, id);
        for (AttributeRequest attr : attrs)
            req.add(attr);
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(req);
        return plan;
    }
}
