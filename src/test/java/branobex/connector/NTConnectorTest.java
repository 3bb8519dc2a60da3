package branobex.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import iqservice.IQServiceServer;

/**
 * The Windows local connector through ConnectorFactory against the IQService stand-in.
 */
public class NTConnectorTest {

    IQServiceServer server;
    File data;
    BranoBexContext ctx;

    @Before
    public void start() throws Exception {
        data = File.createTempFile("iqservice", ".data");
        Files.writeString(data.toPath(), "login\tadmin\tsecret\n"
                + "identity\taccount\tsAMAccountName\nidentity\tgroup\tsAMAccountName\n"
                + "account\tjdoe\tfullName=John Doe\tgroups=Users\n"
                + "account\tbob\tfullName=Bob\n"
                + "group\tUsers\tdescription=All users\n");
        server = new IQServiceServer(data.getPath());
        server.start(0);
        ctx = BranoBexFactory.createContext("NTConnectorTest");
    }

    @After
    public void stop() throws Exception {
        BranoBexFactory.releaseContext(ctx);
        server.stop();
        data.delete();
    }

    Application app(String password) {
        Application app = new Application();
        app.setName("ntApp");
        app.setConnector("branobex.connector.NTConnector");
        app.setAttribute("IQServiceHost", "127.0.0.1");
        app.setAttribute("IQServicePort", String.valueOf(server.getPort()));
        app.setAttribute("user", "admin");
        app.setAttribute("password", password);
        app.setAttribute("server", "HOST1");
        app.setAttribute("pageSize", "1");
        for (String type : new String[] {"account", "group"}) {
            Schema schema = new Schema(type, type);
            schema.addAttributeDefinition("sAMAccountName", "string");
            schema.addAttributeDefinition("fullName", "string");
            schema.addAttributeDefinition("groups", "string");
            schema.setIdentityAttribute("sAMAccountName");
            app.addSchema(schema);
        }
        return app;
    }

    static List<String> ids(Connector c, String type) throws Exception {
        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = c.iterateObjects(type, null, null);
        try {
            while (it.hasNext())
                ids.add(it.next().getIdentity());
        } finally {
            it.close();
        }
        return ids;
    }

    @Test
    public void testConnectReadIterateProvision() throws Exception {
        try {
            ConnectorFactory.getConnector(app("wrong"), null).testConfiguration();
            fail("wrong password accepted");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Authentication failed"));
        }
        Connector c = ConnectorFactory.getConnector(app("secret"), null);
        c.testConfiguration();

        assertEquals("John Doe", c.getObject("account", "jdoe", null).getAttributes().get("fullName"));
        assertEquals(List.of("jdoe", "bob"), ids(c, "account"));
        assertEquals(List.of("Users"), ids(c, "group"));

        ProvisioningPlan plan = new ProvisioningPlan();
        AccountRequest create = new AccountRequest(AccountRequest.Operation.Create, "ntApp", null, "asmith");
        create.add(new AttributeRequest("fullName", ProvisioningPlan.Operation.Set, "Ann Smith"));
        plan.add(create);
        AccountRequest modify = new AccountRequest(AccountRequest.Operation.Modify, "ntApp", null, "jdoe");
        modify.add(new AttributeRequest("groups", ProvisioningPlan.Operation.Add, "Admins"));
        plan.add(modify);
        plan.add(new AccountRequest(AccountRequest.Operation.Delete, "ntApp", null, "bob"));
        c.provision(plan);
        assertEquals("committed", create.getResult().getStatus());
        assertEquals("Ann Smith", server.get("account", "asmith").get("fullName"));
        assertEquals("committed", modify.getResult().getStatus());
        assertEquals(List.of("Users", "Admins"), server.get("account", "jdoe").get("groups"));
        assertNull(server.get("account", "bob"));
        assertEquals(List.of("jdoe", "asmith"), ids(c, "account"));
    }
}
