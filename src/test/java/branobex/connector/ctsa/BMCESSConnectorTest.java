/*
 * Tests the ESS connector end to end through ConnectorFactory. Each test writes a JSON data file
 * into a temporary folder, points the ess.data system property at it, creates a context, and saves
 * an Application whose schemas come from the connector's own defaults. The essApp helper does this
 * setup for the shorter tests, where only the entities section varies, while the first test writes
 * the file inline. The @After method undoes the shared state (the system property, the saved
 * application and the context), relying on each test having assigned ctx and app.
 */
package branobex.connector.ctsa;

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
import branobex.connector.BMCESSConnector;
import branobex.connector.Connector;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ResourceObject;
import branobex.tools.CloseableIterator;

/**
 * The BMC ESS connector through ConnectorFactory against the ESS stand-in filled from a data file.
 */
public class BMCESSConnectorTest {

    /**
     * Gives each test its own fresh folder, so the two setups that both create ess.json never meet
     * in one directory.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by each test or by essApp and released in clear.
     */
    private BranoBexContext ctx;
    /**
     * Stays null if a test fails before building it, and clear then skips the removal step.
     */
    private Application app;

    @After
    public void clear() throws Exception {
        // Cleared so a later test in the same JVM cannot pick up this test's data file.
        System.clearProperty("ess.data");
        // The saved copy is looked up by name, because the in-memory app may have been changed
        // after saving, and the removal is committed at once.
        if (app != null) {
            ctx.removeObject(ctx.getObjectByName(Application.class, app.getName()));
            ctx.commitTransaction();
        }
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void testConnectReadIterateDisable() throws Exception {
        File data = tmp.newFile("ess.json");
        // administrators pairs essadmin with the password the application sends, and
        // globalParameters names user_id as the login field. Two Person rows are both not revoked,
        // and links ties the profile Clerks to JDOE only, which the Profiles assertion reads back.
        Files.write(data.toPath(), ("{\"administrators\": {\"essadmin\": \"s3cret\"},"
                + " \"globalParameters\": {\"__99__LOGIN_ID_FIELD_NAME\": \"user_id\"}, \"transactionStatus\": \"2\","
                + " \"entities\": {\"Person\": [{\"user_id\": \"JDOE\", \"user_name\": \"John Doe\", \"revoked\": \"N\"},"
                + "                             {\"user_id\": \"ASMITH\", \"user_name\": \"Ann Smith\", \"revoked\": \"N\"}],"
                + "   \"Profile\": [{\"jc_name\": \"Clerks\", \"description\": \"clerks\"}]},"
                + " \"links\": {\"profile-person\": [[\"Clerks\", \"JDOE\"]]}}").getBytes(StandardCharsets.UTF_8));
        // Set before the context and connector are created, so everything built afterwards sees
        // this file.
        System.setProperty("ess.data", data.getPath());
        ctx = BranoBexFactory.createContext("BMCESSConnectorTest");

        app = new Application();
        // The nanoTime suffix gives each run a distinct application name.
        app.setName("essApp" + System.nanoTime());
        app.setConnector(BMCESSConnector.class.getName());
        app.setAttribute("host", "127.0.0.1");
        app.setAttribute("port", "1099");
        app.setAttribute("hostType", "JBOSS");
        app.setAttribute("user", "essadmin");
        // Stored encrypted through the context, unlike the plain wrong value the bad application
        // uses further down.
        app.setAttribute("password", ctx.encrypt("s3cret"));
        // A connector instance built on this app supplies the default schemas, so the attribute
        // names asserted below (User Name, Profiles, Revoked) come from that default schema.
        app.setSchemas(new BMCESSConnector(app).getDefaultSchemas());
        ctx.saveObject(app);
        ctx.commitTransaction();

        // The factory is given the saved application, and testConfiguration logs in with essadmin
        // and s3cret from the data file.
        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();

        // Raw fields surface under schema names: user_name is read as User Name, and the single
        // Clerks link as a one-element Profiles list.
        ResourceObject jdoe = connector.getObject("account", "JDOE", null);
        assertEquals("John Doe", jdoe.get("User Name"));
        assertEquals(Arrays.asList("Clerks"), jdoe.get("Profiles"));

        // Identities are collected without relying on order, so the check below uses size plus
        // containsAll.
        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext()) {
            ids.add(it.next().getIdentity());
        }
        it.close();
        assertEquals(2, ids.size());
        assertTrue(ids.containsAll(Arrays.asList("JDOE", "ASMITH")));

        // A Disable request with no attribute requests; ASMITH's revoked field starts as N in the
        // file and is expected to read back as Y under Revoked.
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(new AccountRequest(AccountRequest.Operation.Disable, app.getName(), null, "ASMITH"));
        connector.provision(plan);
        assertEquals("Y", connector.getObject("account", "ASMITH", null).get("Revoked"));

        // sessions are pooled by application name: a new application logs in afresh
        Application bad = new Application();
        bad.setName(app.getName() + "-bad");
        bad.setConnector(BMCESSConnector.class.getName());
        // Copies every attribute of the working application and overrides only password, so the
        // login failure can come only from the credential.
        bad.setAttributes(app.getAttributes());
        bad.setAttribute("password", "wrong");
        bad.setSchemas(app.getSchemas());
        try {
            // bad is never saved to the context, and clear removes only app, so nothing is left
            // behind for it.
            ConnectorFactory.getConnector(bad, null).testConfiguration();
            fail("a wrong password connects");
        } catch (ConnectorException e) {
            // The message is also passed as the assertion text, so a different failure shows what
            // was actually raised.
            assertTrue(e.getMessage(), e.getMessage().contains("Basic Authentication Failed"));
        }
    }

    @Test
    public void testIterateWithOneCondition() throws Exception {
        // Only Person rows; essApp wraps this JSON as the value of entities.
        essApp("{\"Person\": [{\"user_id\": \"JDOE\", \"user_name\": \"John Doe\", \"revoked\": \"N\"},"
                + " {\"user_id\": \"ASMITH\", \"user_name\": \"Ann Smith\", \"revoked\": \"N\"}]}");
        // The SEARCH feature is added to the in-memory app after it was saved, and this same
        // object is handed to the factory, so the User ID filter below applies to it; only JDOE is
        // expected back.
        app.addFeature(Application.Feature.SEARCH);
        Connector connector = ConnectorFactory.getConnector(app, null);
        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", Filter.eq("User ID", "JDOE"), null);
        while (it.hasNext()) {
            ids.add(it.next().getIdentity());
        }
        it.close();
        assertEquals(Arrays.asList("JDOE"), ids);
    }

    @Test
    public void testPasswordChange() throws Exception {
        // JDOE starts with password old. The Set request carries the encrypted new value, while
        // authenticate is called with the plain n3wpass and must return JDOE.
        essApp("{\"Person\": [{\"user_id\": \"JDOE\", \"user_name\": \"John Doe\", \"revoked\": \"N\", \"password\": \"old\"}]}");
        Connector connector = ConnectorFactory.getConnector(app, null);
        AccountRequest req = new AccountRequest(AccountRequest.Operation.Modify, app.getName(), null, "JDOE");
        req.add(new AttributeRequest("password", ProvisioningPlan.Operation.Set, ctx.encrypt("n3wpass")));
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(req);
        connector.provision(plan);
        assertEquals("JDOE", connector.authenticate("JDOE", "n3wpass").getIdentity());
    }

    @Test
    public void testSetAssignedProfile() throws Exception {
        // The string closes the entities object early and appends links as a sibling key, and
        // essApp's trailing brace then closes the root; for example, entities {...}, "links":
        // {...} plus "}" gives a valid document with both sections.
        essApp("{\"Person\": [{\"user_id\": \"JDOE\", \"user_name\": \"John Doe\", \"revoked\": \"N\"}],"
                + " \"Profile\": [{\"jc_name\": \"Clerks\", \"description\": \"clerks\"}]}, \"links\": {\"profile-person\": [[\"Clerks\", \"JDOE\"]]}");
        Connector connector = ConnectorFactory.getConnector(app, null);
        AccountRequest req = new AccountRequest(AccountRequest.Operation.Modify, app.getName(), null, "JDOE");
        // Sets Profiles to the one profile JDOE already holds; the read-back must still list
        // Clerks exactly once.
        req.add(new AttributeRequest("Profiles", ProvisioningPlan.Operation.Set, "Clerks"));
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(req);
        connector.provision(plan);
        assertEquals(Arrays.asList("Clerks"), connector.getObject("account", "JDOE", null).get("Profiles"));
    }

    @Test
    public void testAccountRequestWithoutUserIdFailsPlan() throws Exception {
        essApp("{\"Person\": [{\"user_id\": \"JDOE\", \"user_name\": \"John Doe\", \"revoked\": \"N\"},"
                + " {\"user_id\": \"ASMITH\", \"user_name\": \"Ann Smith\", \"revoked\": \"N\"}]}");
        Connector connector = ConnectorFactory.getConnector(app, null);
        ProvisioningPlan plan = new ProvisioningPlan();
        // The first two requests name this application; the third names app plus -ms, which was
        // never saved.
        plan.add(new AccountRequest(AccountRequest.Operation.Disable, app.getName(), null, "JDOE"));
        plan.add(new AccountRequest(AccountRequest.Operation.Disable, app.getName(), null, "ASMITH"));
        plan.add(new AccountRequest(AccountRequest.Operation.Disable, app.getName() + "-ms", null, "JDOE"));
        // provision is not expected to throw here: the outcome is read from the plan's result,
        // which must be a failure whose errors mention err_user_id_missing_in_plan.
        connector.provision(plan);
        // The result's string form is the assertion message, so a wrong outcome is visible in the
        // report.
        assertTrue(String.valueOf(plan.getResult()), plan.getResult() != null
                && plan.getResult().isFailure() && plan.getResult().getErrors().toString().contains("err_user_id_missing_in_plan"));
    }

    /**
     * Writes the shared administrators, globalParameters and transactionStatus sections around the
     * given entities JSON, sets ess.data, and saves and commits an application configured like the
     * first test's. It leaves ctx and app set for clear. It works only once per test, since
     * TemporaryFolder.newFile fails if ess.json already exists.
     */
    private void essApp(String entities) throws Exception {
        File data = tmp.newFile("ess.json");
        Files.write(data.toPath(), ("{\"administrators\": {\"essadmin\": \"s3cret\"},"
                + " \"globalParameters\": {\"__99__LOGIN_ID_FIELD_NAME\": \"user_id\"}, \"transactionStatus\": \"2\","
                + " \"entities\": " + entities + "}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("ess.data", data.getPath());
        ctx = BranoBexFactory.createContext("BMCESSConnectorTest");
        app = new Application();
        app.setName("essApp" + System.nanoTime());
        app.setConnector(BMCESSConnector.class.getName());
        app.setAttribute("host", "127.0.0.1");
        app.setAttribute("port", "1099");
        app.setAttribute("hostType", "JBOSS");
        app.setAttribute("user", "essadmin");
        app.setAttribute("password", ctx.encrypt("s3cret"));
        app.setSchemas(new BMCESSConnector(app).getDefaultSchemas());
        ctx.saveObject(app);
        ctx.commitTransaction();
    }
}
