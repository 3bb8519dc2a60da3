/*
 * Runs the Sun IDM connector against a local SPML server fed from a JSON file of users, covering
 * the connection test, reads, listing and the four provisioning operations. The data file path
 * reaches the server through a system property, which is set before the server is created and
 * started. The server's bound port then goes into the rpcRouterURL built by application. plan
 * wraps a single account request, and every change is checked either through the connector or
 * directly on the server's stored user.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.idm.SpmlServer;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

public class SunIDMConnectorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * identifier is both the identity and the display attribute and holds the user's key from the
     * data file, so getObject and provision address users as alice or carol.
     */
    private Application application(int port, String password) {
        Application app = new Application();
        app.setName("sunidm");
        app.setConnector(SunIDMConnector.class.getName());
        app.setAttribute("rpcRouterURL", "http://127.0.0.1:" + port + "/idm/servlet/rpcrouter2");
        app.setAttribute("user", "configurator");
        app.setAttribute("password", password);
        Schema account = new Schema("account", "user");
        account.addAttributeDefinition("identifier", "string");
        account.addAttributeDefinition("email", "string");
        account.addAttributeDefinition("disabled", "string");
        account.setIdentityAttribute("identifier");
        account.setDisplayAttribute("identifier");
        app.addSchema(account);
        return app;
    }

    /**
     * Builds a one-request plan for the application named sunidm; the email is set only when
     * given, so the Disable and Delete plans carry no attributes.
     */
    private static ProvisioningPlan plan(AccountRequest.Operation op, String id, String email) {
        ProvisioningPlan plan = new ProvisioningPlan();
        // the IDM user the plan is for, as provisioning gives it
        plan.setNativeIdentity(id);
        AccountRequest request = new AccountRequest(op, "sunidm", null, id);
        if (email != null) {
            request.add(new AttributeRequest("email", Operation.Set, email));
        }
        plan.add(request);
        return plan;
    }

    @Test
    public void testConnectorAgainstSpmlInterface() throws Exception {
        File data = tmp.newFile("idm.json");
        Files.write(data.toPath(), ("{\"configurator\":{\"password\":\"secret\",\"email\":\"conf@example.com\"},"
            + "\"alice\":{\"password\":\"alicepw\",\"email\":\"alice@example.com\",\"disabled\":\"false\"}}")
            .getBytes(StandardCharsets.UTF_8));
        System.setProperty(SpmlServer.DATA_PROPERTY, data.getPath());
        SpmlServer server = new SpmlServer();
        // Port 0 lets the operating system pick a free port; start returns the port actually
        // bound, which goes into the router URL.
        int port = server.start(0);
        BranoBexContext ctx = BranoBexFactory.createContext("SunIDMConnectorTest");
        // The nested try lets the outer finally stop the server and release the context even when
        // an assertion fails.
        try {
            try {
                ConnectorFactory.getConnector(application(port, "wrong"), null).testConfiguration();
                fail("bad password accepted");
            } catch (ConnectorException e) {
                // A rejected login surfaces as a ConnectorException carrying the server's own
                // message text.
                assertTrue(e.getMessage(), e.getMessage().contains("Invalid account ID or password"));
            }
            Connector connector = ConnectorFactory.getConnector(application(port, "secret"), null);
            connector.testConfiguration();

            ResourceObject alice = connector.getObject("account", "alice", null);
            assertEquals("alice@example.com", alice.get("email"));
            List<String> ids = new ArrayList<String>();
            CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
            while (it.hasNext()) {
                ids.add(it.next().getIdentity());
            }
            it.close();
            // configurator is a user in the data file too, so it is listed along with alice, in
            // file order.
            assertEquals(List.of("configurator", "alice"), ids);

            connector.provision(plan(AccountRequest.Operation.Create, "carol", "carol@example.com"));
            assertEquals("carol@example.com", connector.getObject("account", "carol", null).get("email"));
            connector.provision(plan(AccountRequest.Operation.Modify, "alice", "alice@example.org"));
            // The modify is checked on the server's own record rather than through the connector.
            assertEquals("alice@example.org", server.getUser("alice").get("email"));
            connector.provision(plan(AccountRequest.Operation.Disable, "alice", null));
            // disabled comes back as the string true, matching its string type in the schema.
            assertEquals("true", connector.getObject("account", "alice", null).get("disabled"));
            connector.provision(plan(AccountRequest.Operation.Delete, "carol", null));
            // After the delete the server has no record for carol, so getUser gives null.
            assertEquals(null, server.getUser("carol"));
        } finally {
            server.stop();
            BranoBexFactory.releaseContext(ctx);
        }
    }
}
