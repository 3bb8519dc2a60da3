/*
 * Runs six IQService-based connectors, each named by class, against an IQServiceServer that starts
 * on a free port and loads a tab-separated temporary data file. The shared check method runs the
 * same sequence for every connector: a wrong-password login, single reads, account and group
 * iteration, and one plan holding a create, a modify and a delete. The results are verified
 * through the connector and on the server. A flag tells check whether the connector carries out
 * deletes. Some tests then add a disable, a boolean-typed template field, or a delete of a missing
 * account.
 */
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
import branobex.object.Field;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.object.Template;
import branobex.tools.CloseableIterator;
import iqservice.IQServiceServer;

/**
 * The IQService connectors through ConnectorFactory against the IQService stand-in: test
 * connection (also with a wrong password), iterate accounts and groups, read one, and a create,
 * a modify and a delete through provision.
 */
public class IQServiceConnectorsTest {

    /**
     * The server, data file and context are recreated by start before every test and torn down by
     * stop after it.
     */
    IQServiceServer server;
    File data;
    BranoBexContext ctx;

    @Before
    public void start() throws Exception {
        data = File.createTempFile("iqservice", ".data");
        // The file defines the login the good-password application uses, userName as the identity
        // attribute for both object types, two accounts with the first in group Users, and that
        // group.
        Files.writeString(data.toPath(), "login\tadmin\tsecret\n"
                + "identity\taccount\tuserName\nidentity\tgroup\tuserName\n"
                + "account\tjdoe\tfullName=John Doe\tgroups=Users\n"
                + "account\tbob\tfullName=Bob\n"
                + "group\tUsers\tfullName=All users\n");
        server = new IQServiceServer(data.getPath());
        // Port 0 lets the server take any free port, which app reads back through getPort.
        server.start(0);
        ctx = BranoBexFactory.createContext("IQServiceConnectorsTest");
    }

    @After
    public void stop() throws Exception {
        // The context is released before the server is stopped, and the data file is deleted last.
        BranoBexFactory.releaseContext(ctx);
        server.stop();
        data.delete();
    }

    /**
     * Every connector gets the same Application, with only the class and password changing.
     * pageSize is 1 while the data holds two accounts.
     */
    Application app(String connector, String password) {
        Application app = new Application();
        app.setName("iqApp");
        app.setConnector(connector);
        app.setAttribute("IQServiceHost", "127.0.0.1");
        app.setAttribute("IQServicePort", String.valueOf(server.getPort()));
        app.setAttribute("user", "admin");
        app.setAttribute("password", password);
        app.setAttribute("pageSize", "1");
        app.setAttribute("createAccountTimeLag", "0");
        app.setAttribute("SharePointServer", "sp1");
        // Both types get identical schemas keyed on userName, matching the identity lines in the
        // data file.
        for (String type : new String[] {"account", "group"}) {
            Schema schema = new Schema(type, type);
            schema.addAttributeDefinition("userName", "string");
            schema.addAttributeDefinition("fullName", "string");
            schema.addAttributeDefinition("groups", "string");
            schema.setIdentityAttribute("userName");
            app.addSchema(schema);
        }
        return app;
    }

    /**
     * Collects identities in the order the connector returns them, and closes the iterator even if
     * iteration fails.
     */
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

    /**
     * The deletes flag says whether the connector carries out the delete request. When it is
     * false, that request must fail with a not-supported error and the account must remain.
     */
    void check(String connector, boolean deletes) throws Exception {
        try {
            ConnectorFactory.getConnector(app(connector, "wrong"), null).testConfiguration();
            fail("wrong password accepted");
        } catch (ConnectorException e) {
            // The check requires the text Authentication failed, so the connector must pass on the
            // server's refusal rather than a generic message.
            assertTrue(e.getMessage(), e.getMessage().contains("Authentication failed"));
        }
        Connector c = ConnectorFactory.getConnector(app(connector, "secret"), null);
        c.testConfiguration();

        assertEquals("John Doe", c.getObject("account", "jdoe", null).getAttributes().get("fullName"));
        try {
            c.getObject("account", "nobody", null);
            // A missing identity must raise ObjectNotFoundException, not return null or a general
            // ConnectorException.
            fail("missing account found");
        } catch (ObjectNotFoundException e) {
            // the service's not-found answer is recognised
        }
        assertEquals(List.of("jdoe", "bob"), ids(c, "account"));
        assertEquals(List.of("Users"), ids(c, "group"));

        // All three requests share one plan and one provision call, and each request's result is
        // then checked on its own.
        ProvisioningPlan plan = new ProvisioningPlan();
        AccountRequest create = new AccountRequest(AccountRequest.Operation.Create, "iqApp", null, "asmith");
        create.add(new AttributeRequest("fullName", ProvisioningPlan.Operation.Set, "Ann Smith"));
        plan.add(create);
        AccountRequest modify = new AccountRequest(AccountRequest.Operation.Modify, "iqApp", null, "jdoe");
        modify.add(new AttributeRequest("fullName", ProvisioningPlan.Operation.Set, "John R. Doe"));
        plan.add(modify);
        AccountRequest delete = new AccountRequest(AccountRequest.Operation.Delete, "iqApp", null, "bob");
        plan.add(delete);
        c.provision(plan);
        for (AccountRequest r : deletes ? List.of(create, modify, delete) : List.of(create, modify))
            assertTrue(r.getResult().getErrors() + "", r.getResult().getErrors() == null || r.getResult().getErrors().isEmpty());
        // These reads go straight to the server, so they confirm the change reached it rather than
        // only the connector.
        assertEquals("Ann Smith", server.get("account", "asmith").get("fullName"));
        assertEquals("John R. Doe", server.get("account", "jdoe").get("fullName"));
        if (deletes) {
            assertNull(server.get("account", "bob"));
            // The created account is expected after the existing one in iteration.
            assertEquals(List.of("jdoe", "asmith"), ids(c, "account"));
        } else {
            // the connector refuses deletes
            assertTrue(delete.getResult().getErrors().toString().contains("not supported"));
            // The refused delete leaves three accounts, with the new one last.
            assertEquals(List.of("jdoe", "bob", "asmith"), ids(c, "account"));
        }
    }

    @Test
    public void testNTConnector() throws Exception {
        check("branobex.connector.NTConnector", true);
    }

    @Test
    public void testOffice365Connector() throws Exception {
        check("branobex.connector.Office365Connector", true);
        // A fresh connector on the same server sees the state check left behind, where the
        // modified account still exists.
        Connector c = ConnectorFactory.getConnector(app("branobex.connector.Office365Connector", "secret"), null);
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(new AccountRequest(AccountRequest.Operation.Disable, "iqApp", null, "jdoe"));
        c.provision(plan);
        // The disabled state is read back under the Connector.ATT_IIQ_DISABLED key as a Boolean.
        assertEquals(Boolean.TRUE, c.getObject("account", "jdoe", null).get(Connector.ATT_IIQ_DISABLED));
    }

    @Test
    public void testOffice365ConnectorTemplateBooleanField() throws Exception {
        // A Create template declares isLicensed as boolean, while the plan below sends the string
        // true.
        Application app = app("branobex.connector.Office365Connector", "secret");
        Field field = new Field();
        field.setName("isLicensed");
        field.setType("boolean");
        Template template = new Template();
        template.setUsage(Template.Usage.Create);
        template.setFields(List.of(field));
        app.setTemplates(List.of(template));
        Connector c = ConnectorFactory.getConnector(app, null);
        ProvisioningPlan plan = new ProvisioningPlan();
        AccountRequest create = new AccountRequest(AccountRequest.Operation.Create, "iqApp", null, "asmith");
        create.add(new AttributeRequest("isLicensed", ProvisioningPlan.Operation.Set, "true"));
        plan.add(create);
        c.provision(plan);
        // the Create template types the field boolean, so the service gets true, not "true"
        assertEquals(Boolean.TRUE, server.get("account", "asmith").get("isLicensed"));
    }

    @Test
    public void testO365ExchangeOnlineConnector() throws Exception {
        check("branobex.connector.O365ExchangeOnlineConnector", true);
        Connector c = ConnectorFactory.getConnector(app("branobex.connector.O365ExchangeOnlineConnector", "secret"), null);
        ProvisioningPlan plan = new ProvisioningPlan();
        // A delete of an account that does not exist comes first in the plan, before a valid
        // delete. Only its status is checked, and it must be failed.
        AccountRequest missing = new AccountRequest(AccountRequest.Operation.Delete, "iqApp", null, "nobody");
        plan.add(missing);
        plan.add(new AccountRequest(AccountRequest.Operation.Delete, "iqApp", null, "jdoe"));
        c.provision(plan);
        assertEquals("failed", missing.getResult().getStatus());
    }

    @Test
    public void testO365SharepointOnlineConnector() throws Exception {
        check("branobex.connector.O365SharepointOnlineConnector", true);
    }

    @Test
    public void testProjectServer() throws Exception {
        check("branobex.connector.ProjectServer", true);
    }

    @Test
    public void testSharePointServerConnector() throws Exception {
        // With deletes false, this connector runs the refused-delete branch of check.
        check("branobex.connector.SharePointServerConnector", false);
    }
}
