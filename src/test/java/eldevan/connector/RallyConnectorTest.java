/*
 * Drives RallyConnector end to end through ConnectorFactory, with EldeVanAdapter set as the
 * application's connector and RallyConnector passed to it by name, against a RallyServer started
 * on a free port over a JSON file in a temporary folder. The @Before step creates a BranoBex
 * context, writes the data and publishes its path through a system property before starting the
 * server, since start receives only a port. @After stops the server and releases the context. The
 * single test checks a rejected login, listing, a read with permissions, a permission removal and
 * a create, modify, disable, enable and delete cycle, reading each change back through the same
 * connector.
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
import branobex.object.Application;
import branobex.object.Permission;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.GenericRequest;
import branobex.object.ProvisioningPlan.PermissionRequest;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import rally.RallyServer;

/** RallyConnector through ConnectorFactory and EldeVanAdapter against the Rally stand-in over HTTP. */
public class RallyConnectorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private RallyServer server;

    @Before
    public void start() throws Exception {
        // Opened first so that @After can find it again through getCurrentContext and release it.
        BranoBexFactory.createContext("RallyConnectorTest");
        File data = tmp.newFile("rally.json");
        // User 101 holds the login the test signs in with and user 102 holds the permissions.
        // Record 501 links 102 to workspace 5 with role User, and record 701 links 102 to project
        // 7 with role Editor; these ids and roles reappear in the rights strings checked below.
        Files.write(data.toPath(), ("{\"User\": [{\"ObjectID\": 101, \"UserName\": \"admin@example.com\", \"Password\": \"secret\", \"Disabled\": false},"
                + " {\"ObjectID\": 102, \"UserName\": \"jdoe@example.com\", \"FirstName\": \"John\", \"Disabled\": false}],"
                + " \"Workspace\": [{\"ObjectID\": 5, \"Name\": \"Main\"}], \"Project\": [{\"ObjectID\": 7, \"Name\": \"Alpha\"}],"
                + " \"WorkspacePermission\": [{\"ObjectID\": 501, \"User\": 102, \"Workspace\": 5, \"Role\": \"User\"}],"
                + " \"ProjectPermission\": [{\"ObjectID\": 701, \"User\": 102, \"Project\": 7, \"Role\": \"Editor\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        // The data path reaches the server only through this property, so it must be set before
        // start.
        System.setProperty(RallyServer.DATA, data.getPath());
        // Port 0 lets the system pick a free port, and getPort later builds the host URL from it.
        server = RallyServer.start(0);
    }

    @After
    public void stop() throws Exception {
        server.stop();
        BranoBexFactory.releaseContext(BranoBexFactory.getCurrentContext());
    }

    @Test
    public void connectsIteratesReadsAndProvisions() throws Exception {
        // ConnectorFactory builds EldeVanAdapter from setConnector, and the adapter receives
        // RallyConnector through CONFIG_CONNECTOR_CLASS.
        Application app = new Application();
        app.setName("rally");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, RallyConnector.class.getName());
        app.setAttribute("host", "http://127.0.0.1:" + server.getPort());
        app.setAttribute("user", "admin@example.com");
        // Wrong on purpose so that the first testConfiguration fails; the right password is set
        // only after that check.
        app.setAttribute("password", "wrong");
        // Maps accounts to the User type, identified by ObjectID and shown by UserName.
        // setIncludePermissions is what makes reads carry the directPermissions list that rights()
        // unpacks.
        Schema account = new Schema("account", "User");
        account.setIdentityAttribute("ObjectID");
        account.setDisplayAttribute("UserName");
        account.setIncludePermissions(true);
        for (String name : Arrays.asList("ObjectID", "UserName", "FirstName", "Disabled", "UserPermissions"))
            account.addAttributeDefinition(name, "string");
        app.addSchema(account);

        // A 401 from the server must surface as a ConnectorException whose message contains the
        // status; reaching fail means the wrong password was accepted.
        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("bad password accepted");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("401"));
        }
        app.setAttribute("password", "secret");
        // A fresh connector is fetched after the password change rather than reusing the one that
        // failed.
        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();

        List<Object> names = new ArrayList<Object>();
        // A null filter and null options give a full listing. The assertion expects file order,
        // 101 then 102, and the iterator is closed before the list is compared.
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext())
            names.add(it.next().get("UserName"));
        it.close();
        assertEquals(Arrays.asList("admin@example.com", "jdoe@example.com"), names);
        // The identity is passed as a string even though ObjectID is a number in the data.
        ResourceObject jdoe = connector.getObject("account", "102", null);
        assertEquals("John", jdoe.get("FirstName"));
        // Each right has the form type::role::permissionid=record, so workspace record 501 with
        // role User gives WorkspacePermission::User::permissionid=501, listed before the project
        // right.
        assertEquals(Arrays.asList("WorkspacePermission::User::permissionid=501", "ProjectPermission::Editor::permissionid=701"),
                rights(jdoe));

        // A Modify holding one PermissionRequest removes record 701 by its full rights string,
        // with the project name Alpha as the target; afterwards only the workspace right remains.
        AccountRequest remove = new AccountRequest(AccountRequest.Operation.Modify, "rally", null, "102");
        remove.add((GenericRequest) new PermissionRequest("Alpha", ProvisioningPlan.Operation.Remove, "ProjectPermission::Editor::permissionid=701"));
        ProvisioningPlan removePlan = new ProvisioningPlan();
        removePlan.add(remove);
        connector.provision(removePlan);
        assertEquals(Arrays.asList("WorkspacePermission::User::permissionid=501"), rights(connector.getObject("account", "102", null)));

        // Create carries no identity. The new id is read back from the result object and used for
        // every later request.
        ProvisioningPlan create = plan(AccountRequest.Operation.Create, null,
                new AttributeRequest("UserName", ProvisioningPlan.Operation.Set, "asmith@example.com"),
                new AttributeRequest("FirstName", ProvisioningPlan.Operation.Set, "Ann"));
        connector.provision(create);
        // The plan's XML is the failure message, so a failed commit shows the whole request and
        // its result.
        assertTrue(create.toXml(), create.getAccountRequests().get(0).getResult().isCommitted());
        String id = create.getAccountRequests().get(0).getResult().getObject().getIdentity();

        connector.provision(plan(AccountRequest.Operation.Modify, id,
                new AttributeRequest("FirstName", ProvisioningPlan.Operation.Set, "Anne")));
        // Disable is checked through IIQDisabled reading Boolean.TRUE, while Enable below is
        // checked through the raw Disabled attribute coming back as the string false.
        connector.provision(plan(AccountRequest.Operation.Disable, id));
        ResourceObject changed = connector.getObject("account", id, null);
        assertEquals("Anne", changed.get("FirstName"));
        assertEquals(Boolean.TRUE, changed.get("IIQDisabled"));
        connector.provision(plan(AccountRequest.Operation.Enable, id));
        assertEquals("false", connector.getObject("account", id, null).get("Disabled"));

        // After Delete, getObject must throw ObjectNotFoundException; any returned object ends the
        // test through fail.
        connector.provision(plan(AccountRequest.Operation.Delete, id));
        try {
            connector.getObject("account", id, null);
            fail("deleted user still read");
        } catch (ObjectNotFoundException expected) {
        }
    }

    @SuppressWarnings("unchecked")
    private static List<String> rights(ResourceObject ro) {
        List<String> rights = new ArrayList<String>();
        for (Permission p : (List<Permission>) ro.get("directPermissions"))
            rights.add(p.getRights());
        return rights;
    }

    /**
     * Wraps one AccountRequest for application rally in a new plan. The id is null for Create, and
     * the attribute requests are added in argument order.
     */
    private static ProvisioningPlan plan(AccountRequest.Operation op, String id, AttributeRequest... attrs) {
        AccountRequest req = new AccountRequest(op, "rally", null, id);
        for (AttributeRequest attr : attrs)
            req.add(attr);
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(req);
        return plan;
    }
}
