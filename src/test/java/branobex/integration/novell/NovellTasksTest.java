/*
 * Runs two task executors through the console against a DirectoryServer loaded from the fixture.
 * NovellApplicationGenerator creates an application for a chosen driver, and
 * NovellGroupEntitlementMapper fills that application's entitlement value map. Each task is saved
 * as a TaskDefinition, run by name with ConsoleRunner, and checked through the counters in the
 * console output and the reloaded Application. Cleanup finds the test's tasks by a per-instance
 * name prefix.
 */
package branobex.integration.novell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.novell.edirectory.DirectoryServer;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.NovellLdapConnector;
import branobex.integration.novell.connector.NovellDerivedConnector;
import branobex.integration.novell.task.NovellApplicationGenerator;
import branobex.integration.novell.task.NovellGroupEntitlementMapper;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.server.ConsoleRunner;

public class NovellTasksTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * nanoTime keeps names unique per test instance; cleanup removes task definitions and results
     * whose names start with this prefix.
     */
    private final String prefix = "NovellTasksTest" + System.nanoTime();

    /**
     * Copies each entry of args into the definition's arguments, then saves and commits at once so
     * that the console run, which looks the task up by name, can find it.
     */
    private void saveTask(BranoBexContext ctx, String name, Class<?> executor, Map<String, Object> args) throws Exception {
        TaskDefinition def = new TaskDefinition();
        def.setName(name);
        def.setExecutor(executor.getName());
        for (Map.Entry<String, Object> e : args.entrySet()) {
            def.setArgument(e.getKey(), e.getValue());
        }
        ctx.saveObject(def);
        ctx.commitTransaction();
    }

    @Test
    public void testApplicationGeneratorAndEntitlementMapper() throws Exception {
        // The SSL property is not set here, so the server listens in plain mode, matching useSSL
        // false below.
        System.setProperty(DirectoryServer.DATA_PROPERTY, NovellDirectoryFixture.write(tmp.getRoot()).getPath());
        System.setProperty(DirectoryServer.PORT_PROPERTY, "0");
        DirectoryServer directory = new DirectoryServer();
        BranoBexContext ctx = BranoBexFactory.createContext("NovellTasksTest");
        try {
            Application nidm = new Application();
            nidm.setName(prefix);
            nidm.setConnector(NovellLdapConnector.class.getName());
            nidm.setAttribute("isMultiplexing", "true");
            nidm.setAttribute("useSSL", "false");
            nidm.setAttribute("host", "127.0.0.1");
            nidm.setAttribute("port", String.valueOf(directory.getPort()));
            // The login matches the admin entry written by the fixture.
            nidm.setAttribute("user", "cn=admin,ou=services,o=da");
            nidm.setAttribute("password", "<password>");
            nidm.setAttribute("driversetDn", "cn=IDM Drivers,ou=services,o=da");
            ctx.saveObject(nidm);
            // toGenerateList names one of the fixture's two drivers, so the run is expected to
            // create one application and ignore the other, giving appsCreated = 1 and appsIgnored
            // = 1.
            saveTask(ctx, prefix + " generator", NovellApplicationGenerator.class,
                     Map.of("novellAppName", prefix, "toGenerateList", "Active Directory Driver"));

            String out = ConsoleRunner.run("run \"" + prefix + " generator\"");
            assertTrue(out, out.contains("appsCreated = 1") && out.contains("appsIgnored = 1"));
            // Cached objects are dropped so the application the task wrote is read from the store.
            ctx.decache();
            Application ad = ctx.getObjectByName(Application.class, "Novell IDM - Active Directory Driver");
            assertEquals(NovellDerivedConnector.class.getName(), ad.getConnector());
            assertEquals(NovellDirectoryFixture.DRIVER, ad.getAttributeValue("driverDn"));
            // entitlementMappings maps the entitlement's cn to its full DN, and superApplication
            // points back to the multiplexing application by name.
            assertEquals(NovellDirectoryFixture.ENTITLEMENT,
                         ((Map<?, ?>) ad.getAttributeValue("entitlementMappings")).get("Domain Groups"));
            assertEquals(prefix, ad.getAttributeValue("superApplication"));

            // adAppId takes the id of the reloaded generated application, so the mapper updates
            // that same object.
            saveTask(ctx, prefix + " mapper", NovellGroupEntitlementMapper.class,
                     Map.of("adAppId", ad.getId(), "adGroupEntitlementName", "Domain Groups"));
            out = ConsoleRunner.run("run \"" + prefix + " mapper\"");
            // The fixture's cached query lists two groups, CN=Admins,DC=corp and CN=Sales,DC=corp,
            // hence entitlementsMapped = 2.
            assertTrue(out, out.contains("entitlementsMapped = 2"));
            ctx.decache();
            ad = ctx.getObjectByName(Application.class, "Novell IDM - Active Directory Driver");
            Map<?, ?> values = (Map<?, ?>) ad.getAttributeValue("entitlementValueMapping");
            // Each raw group value maps to its short group name, Admins or Sales.
            assertEquals("Admins", values.get("CN=Admins,DC=corp"));
            assertEquals("Sales", values.get("CN=Sales,DC=corp"));
        } finally {
            directory.shutdown();
            // Cleanup removes task results and definitions by prefix; each application is removed
            // only if found, so cleanup works after a failure at any step.
            ctx.decache();
            ctx.removeObjects(TaskResult.class, new QueryOptions().add(Filter.like("name", prefix, Filter.MatchMode.START)));
            ctx.removeObjects(TaskDefinition.class, new QueryOptions().add(Filter.like("name", prefix, Filter.MatchMode.START)));
            for (String name : new String[] {"Novell IDM - Active Directory Driver", prefix}) {
                Application app = ctx.getObjectByName(Application.class, name);
                if (app != null) {
                    ctx.removeObject(app);
                }
            }
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }
}
