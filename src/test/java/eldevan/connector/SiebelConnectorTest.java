/*
 * Drives SiebelConnector through ConnectorFactory and EldeVanAdapter, with the connector's data
 * read from a JSON file named by the siebel.data system property. The file holds a credential map
 * plus Employee and Responsibility components. The schema identifies accounts by Login Name and
 * links the multi-valued Responsibility attribute to groups. The single test checks a read, a
 * create with an initial password, authentication with that password, adding a responsibility, a
 * listing of all accounts and, last, a rejected wrong password. @After clears the property and
 * releases the context only if the test got far enough to create one.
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
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexContext;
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

public class SiebelConnectorTest {

    /**
     * Gives each test its own folder for the data file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BranoBexContext ctx;

    @After
    public void clear() throws Exception {
        // Cleared so that this data path does not carry over to later tests in the same JVM.
        System.clearProperty("siebel.data");
        if (ctx != null) {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void testConnectReadIterateCreate() throws Exception {
        File data = tmp.newFile("siebel.json");
        // The credential key is SADMIN while adminuser below is sadmin, and the test expects that
        // login to connect. JDOE holds responsibility id r1, and ASMITH has no status or
        // responsibilities.
        Files.write(data.toPath(), ("{\"credentials\": {\"SADMIN\": \"s3cret\"}, \"components\": {\"Employee\": ["
                + "{\"Id\": \"e1\", \"Login Name\": \"JDOE\", \"First Name\": \"John\", \"Employment Status\": \"Active\", \"Responsibility\": [\"r1\"]},"
                + "{\"Id\": \"e2\", \"Login Name\": \"ASMITH\", \"First Name\": \"Ann\"}],"
                + " \"Responsibility\": [{\"Id\": \"r1\", \"Name\": \"Admin\"}, {\"Id\": \"r2\", \"Name\": \"Sales\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        // Set before the context and the connector are created, and cleared again in @After.
        System.setProperty("siebel.data", data.getPath());
        // Stored in ctx rather than looked up later, so @After can release this exact context.
        ctx = BranoBexFactory.createContext("SiebelConnectorTest");

        Application app = new Application();
        app.setName("siebelApp");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, SiebelConnector.class.getName());
        app.setAttribute("siebelURL", "siebel://127.0.0.1:2321/SBA/SCCObjMgr_enu");
        app.setAttribute("adminuser", "sadmin");
        app.setAttribute("passwd", "s3cret");
        app.setAttribute("language", "enu");
        app.setAttribute("transport", "none");
        app.setAttribute("bo", "Employee");
        app.setAttribute("bc", "Employee");
        app.setAttribute("pbo", "Position");
        app.setAttribute("pbc", "Position");
        Schema schema = new Schema("account", "Employee");
        schema.addAttributeDefinition("Login Name", "string");
        schema.addAttributeDefinition("First Name", "string");
        schema.addAttributeDefinition("Employment Status", "string");
        schema.addAttributeDefinition("Password", "string");
        AttributeDefinition resp = new AttributeDefinition("Responsibility", "string");
        resp.setMulti(true);
        schema.addAttributeDefinition(resp);
        // Links the multi-valued Responsibility attribute to the group schema.
        schema.setGroupAttribute("Responsibility", "group");
        schema.setIdentityAttribute("Login Name");
        schema.setDisplayAttribute("Login Name");
        app.addSchema(schema);

        Connector connector = ConnectorFactory.getConnector(app, null);
        // The password given here matches the credential map, so this call must succeed before any
        // reads run.
        connector.testConfiguration();

        // Accounts are read by Login Name, the identity attribute; responsibilities come back as
        // names, so r1 turns into Admin.
        ResourceObject jdoe = connector.getObject("account", "JDOE", null);
        assertEquals("John", jdoe.get("First Name"));
        assertEquals(Arrays.asList("Admin"), jdoe.get("Responsibility"));

        // Create uses the login name BBROWN as its identity and names the responsibility Admin
        // rather than its id.
        AccountRequest req = new AccountRequest(AccountRequest.Operation.Create, "siebelApp", null, "BBROWN");
        req.add(new AttributeRequest("First Name", ProvisioningPlan.Operation.Set, "Bob"));
        req.add(new AttributeRequest("Responsibility", ProvisioningPlan.Operation.Add, "Admin"));
        req.add(new AttributeRequest("password", ProvisioningPlan.Operation.Set, "b0bpw"));
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(req);
        connector.provision(plan);
        assertEquals("Bob", connector.getObject("account", "BBROWN", null).get("First Name"));
        // the initial password is set in the Password field
        assertEquals("BBROWN", connector.authenticate("BBROWN", "b0bpw").getIdentity());
        AccountRequest mod = new AccountRequest(AccountRequest.Operation.Modify, "siebelApp", null, "BBROWN");
        mod.add(new AttributeRequest("Responsibility", ProvisioningPlan.Operation.Add, "Sales"));
        plan = new ProvisioningPlan();
        plan.add(mod);
        connector.provision(plan);
        // Add keeps existing values and appends the new one, which gives Admin then Sales in that
        // order.
        assertEquals(Arrays.asList("Admin", "Sales"), connector.getObject("account", "BBROWN", null).get("Responsibility"));

        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext()) {
            ids.add(it.next().getIdentity());
        }
        it.close();
        // Two employees come from the file and BBROWN was created above, so the listing holds
        // three accounts.
        assertEquals(3, ids.size());
        assertTrue(ids.contains("ASMITH"));

        // Changed only after every other check, so that a fresh connector from the same
        // application must fail with the connection message.
        app.setAttribute("passwd", "wrong");
        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("a wrong password connects");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Cannot connect to Siebel Server"));
        }
    }
}
