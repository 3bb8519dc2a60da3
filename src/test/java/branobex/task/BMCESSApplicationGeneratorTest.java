/*
 * Checks that running the generator task from the console creates one Application per managed
 * system in a JSON data file, and that a second run updates them without dropping a schema added
 * by hand. The test writes the data file, points the "ess.data" system property at it, saves a
 * parent Application using BMCESSConnector and sets the task's "essAppIds" argument to that
 * application's name. Created applications are found through their "proxy" attribute, which refers
 * to the parent. The @After method removes what the test made and restores the task definition it
 * found.
 */
package branobex.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.BMCESSConnector;
import branobex.connector.ConnectorFactory;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.object.TaskDefinition;
import branobex.server.ConsoleRunner;
import branobex.tools.CloseableIterator;

/**
 * run "BMC ESS Application Generator" from the console creates an Application for each managed
 * system of the ESS stand-in.
 */
public class BMCESSApplicationGeneratorTest {
    /**
     * Must equal the TaskDefinition name, since the console command picks the task by name; the
     * name has spaces, so the command quotes it.
     */
    private static final String TASK = "BMC ESS Application Generator";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BranoBexContext ctx;
    private String appName;
    /**
     * Earlier "essAppIds" value of a definition that existed before the test, put back by clear;
     * unused when taskCreated is true, since that definition is deleted instead.
     */
    private Object oldAppIds;
    private boolean taskCreated;

    @After
    public void clear() throws Exception {
        System.clearProperty("ess.data");
        ctx.decache();
        // appName stays null if the test failed before choosing it, and then only the task
        // definition is handled.
        if (appName != null) {
            Application ess = ctx.getObjectByName(Application.class, appName);
            for (Application ms : ctx.getObjects(Application.class, new QueryOptions(Filter.eq("proxy", ess)))) {
                ctx.removeObject(ms);
            }
            ctx.removeObject(ess);
        }
        TaskDefinition def = ctx.getObjectByName(TaskDefinition.class, TASK);
        if (taskCreated) {
            ctx.removeObject(def);
        } else if (def != null) {
            def.setArgument("essAppIds", oldAppIds);
            ctx.saveObject(def);
        }
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void runCreatesApplicationsForManagedSystems() throws Exception {
        File data = tmp.newFile("ess.json");
        // Two ManagedSystem entries, HOST1 and HOST2, give the expected count of 2. The one
        // account is on HOST1, and the labels map turns "shell" into "Shell", the key read back
        // below.
        Files.write(data.toPath(), ("{\"administrators\": {\"essadmin\": \"s3cret\"},"
                + " \"globalParameters\": {\"__99__LOGIN_ID_FIELD_NAME\": \"user_id\"}, \"transactionStatus\": \"2\","
                + " \"entities\": {\"ManagedSystemType\": [{\"rss_type\": \"UNIX\"}],"
                + "   \"ManagedSystem\": [{\"rss_name\": \"HOST1\", \"rss_type\": \"UNIX\"}, {\"rss_name\": \"HOST2\", \"rss_type\": \"UNIX\"}],"
                + "   \"Account\": [{\"rss_user_name\": \"jdoe\", \"rss_name\": \"HOST1\", \"rss_type\": \"UNIX\", \"user_id\": \"JDOE\", \"shell\": \"/bin/sh\"}],"
                + "   \"Group\": [{\"ug_name\": \"staff\", \"rss_name\": \"HOST1\", \"rss_type\": \"UNIX\"}]},"
                + " \"labels\": {\"rss_user_name\": \"Account ID\", \"ug_name\": \"Group\", \"shell\": \"Shell\"}}")
                .getBytes(StandardCharsets.UTF_8));
        // The connector finds its data through this property; clear removes it.
        System.setProperty("ess.data", data.getPath());
        ctx = BranoBexFactory.createContext("BMCESSApplicationGeneratorTest");

        appName = "essGen" + System.nanoTime();
        Application app = new Application();
        app.setName(appName);
        app.setConnector(BMCESSConnector.class.getName());
        app.setAttribute("host", "127.0.0.1");
        app.setAttribute("port", "1099");
        app.setAttribute("hostType", "JBOSS");
        app.setAttribute("user", "essadmin");
        app.setAttribute("password", ctx.encrypt("s3cret"));
        app.setSchemas(new BMCESSConnector(app).getDefaultSchemas());
        ctx.saveObject(app);
        // An existing definition is reused with its old argument kept for clear; otherwise one is
        // created and taskCreated tells clear to delete it.
        TaskDefinition def = ctx.getObjectByName(TaskDefinition.class, TASK);
        if (def == null) {
            def = new TaskDefinition();
            def.setName(TASK);
            def.setExecutor(BMCESSApplicationGenerator.class.getName());
            taskCreated = true;
        } else {
            oldAppIds = def.getArgument("essAppIds");
        }
        def.setArgument("essAppIds", appName);
        ctx.saveObject(def);
        // Committed before the run so the task reads the saved application and argument.
        ctx.commitTransaction();

        String text = ConsoleRunner.run("run \"" + TASK + "\"");
        // The output doubles as the failure message.
        assertTrue(text, text.contains("appsCreated = 2"));

        ctx.decache();
        Application ess = ctx.getObjectByName(Application.class, appName);
        List<Application> created = ctx.getObjects(Application.class, new QueryOptions(Filter.eq("proxy", ess)));
        assertEquals(2, created.size());
        for (Application ms : created) {
            assertNotNull(ms.getAttributeValue("rss_name"));
            if ("HOST1".equals(ms.getAttributeValue("rss_name"))) {
                // Reads accounts through the HOST1 application's own connector; jdoe is the only
                // HOST1 account, so it comes first.
                CloseableIterator<ResourceObject> it = ConnectorFactory.getConnector(ms, null).iterateObjects("account", null, null);
                ResourceObject jdoe = it.next();
                it.close();
                assertEquals("jdoe", jdoe.getIdentity());
                assertEquals("/bin/sh", jdoe.get("Shell"));
            }
        }

        // A schema type that discovery does not find stays on the stored application.
        Schema extra = new Schema();
        // No entity in the data file yields "extra", so discovery cannot add it; after the second
        // run reports both applications updated, the schema must still be stored.
        extra.setObjectType("extra");
        created.get(0).addSchema(extra);
        ctx.saveObject(created.get(0));
        ctx.commitTransaction();
        text = ConsoleRunner.run("run \"" + TASK + "\"");
        assertTrue(text, text.contains("appsUpdated = 2"));
        ctx.decache();
        assertNotNull(ctx.getObjectById(Application.class, created.get(0).getId()).getSchema("extra"));
    }
}
