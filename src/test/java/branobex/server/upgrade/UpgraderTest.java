/*
 * Tests that each upgrader does its work when an import document names it in an ImportExecutor
 * element. The document is passed either inline through the upgrade helper or, from a temporary
 * file, through ConsoleRunner. Tests for task-based upgraders import seed.xml first. The @After
 * step replaces the test's context with a fresh one and deletes every object named with this run's
 * prefix. It also removes the two configuration flags, so flag-guarded upgraders start from a
 * state where they run again.
 */
package branobex.server.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.DelimitedFileConnector;
import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.BundleProfileRelation;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.ManagedAttribute;
import branobex.object.Profile;
import branobex.object.QueryOptions;
import branobex.object.Schema;
import branobex.object.ServiceDefinition;
import branobex.server.ConsoleRunner;
import branobex.server.Importer;
import branobex.tools.GeneralException;

/**
 * Upgraders make their change when run from an import file, the task-based ones through the
 * TaskDefinition the seed ships under their name (PostgreSQL).
 */
public class UpgraderTest {

    /**
     * System.nanoTime makes the prefix differ between runs, so the prefix-based deletes in release
     * reach only objects this test instance created.
     */
    private final String prefix = "upt" + System.nanoTime() + "-";
    /**
     * Each test assigns this, and release replaces it with a new context for cleanup.
     */
    private BranoBexContext ctx;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void release() throws GeneralException {
        // Releasing the test's context and opening a new one drops whatever it cached or left
        // uncommitted, so the deletes below act on committed database state.
        BranoBexFactory.releaseContext(ctx);
        ctx = BranoBexFactory.createContext("UpgraderTest");
        Bundle role = ctx.getObjectByName(Bundle.class, prefix + "role");
        // The role exists only if the bundle-relation test ran; its relation rows, keyed by its
        // id, are deleted before the bundle itself.
        if (role != null) {
            ctx.removeObjects(BundleProfileRelation.class, new QueryOptions(Filter.eq("bundleId", role.getId())));
            ctx.removeObject(role);
        }
        // MatchMode.START matches every identity whose name begins with the prefix, such as the
        // prefix plus "alice" or "bob".
        ctx.removeObjects(Identity.class, new QueryOptions(Filter.like("name", prefix, Filter.MatchMode.START)));
        ctx.removeObjects(ManagedAttribute.class, new QueryOptions(Filter.eq("name", prefix + "ma")));
        // Links are found through their application's name and removed before the Application they
        // point to.
        ctx.removeObjects(Link.class, new QueryOptions(Filter.eq("application.name", prefix + "app")));
        ctx.removeObjects(Application.class, new QueryOptions(Filter.eq("name", prefix + "app")));
        // Removing both flags lets BundleProfileRelationUpgrader and LinkStatusUpgrader run their
        // tasks again in a later test; a null configuration is skipped.
        Configuration config = ctx.getConfiguration();
        if (config != null) {
            config.remove("bundleProfileRelationsUpgraded");
            config.remove("linkStatusUpgraded");
            ctx.saveObject(config);
        }
        // All cleanup deletes and the configuration change are committed together here.
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    /**
     * Wraps one ImportExecutor element in an import document, using the class's binary name, and
     * imports it. Decache then makes the assertions read what the upgrader stored rather than
     * objects cached before it ran.
     */
    private void upgrade(Class<?> upgrader) throws GeneralException {
        new Importer(ctx).importXml("<branobex><ImportExecutor class=\"" + upgrader.getName() + "\"/></branobex>");
        ctx.decache();
    }

    @Test
    public void baseUpgraderNamedInImportFileMakesItsChange() throws Exception {
        ctx = BranoBexFactory.createContext("UpgraderTest");
        // The broker definition is created only when absent, so the test also works where the
        // database already holds one; the upgrader is expected to delete it.
        if (ctx.getObjectByName(ServiceDefinition.class, "EmbeddedBroker") == null) {
            ServiceDefinition broker = new ServiceDefinition();
            broker.setName("EmbeddedBroker");
            ctx.saveObject(broker);
            ctx.commitTransaction();
        }

        upgrade(EmbeddedBrokerServiceUpgrader.class);
        assertNull(ctx.getObjectByName(ServiceDefinition.class, "EmbeddedBroker"));
    }

    @Test
    public void bundleProfileRelationUpgraderRunsItsShippedTaskOnce() throws Exception {
        ctx = BranoBexFactory.createContext("UpgraderTest");
        // seed.xml is imported first for the TaskDefinition this upgrader runs.
        new Importer(ctx).importXml("seed.xml");
        Application app = new Application();
        app.setName(prefix + "app");
        ctx.saveObject(app);
        ManagedAttribute ma = new ManagedAttribute();
        ma.setName(prefix + "ma");
        ma.setApplication(app);
        ma.setAttribute("memberOf");
        ma.setValue("cn=admins");
        ctx.saveObject(ma);
        Profile profile = new Profile();
        profile.setApplication(app);
        // The profile's constraint matches the managed attribute's value cn=admins on memberOf,
        // giving the one relation row asserted below.
        profile.setConstraints(Arrays.asList(Filter.in("memberOf", Arrays.asList("cn=admins"))));
        Bundle role = new Bundle();
        role.setName(prefix + "role");
        role.setProfiles(Arrays.asList(profile));
        ctx.saveObject(role);
        ctx.commitTransaction();
        // The same query both counts and deletes the role's rows.
        QueryOptions rows = new QueryOptions(Filter.eq("bundleId", role.getId()));

        upgrade(BundleProfileRelationUpgrader.class);
        assertEquals(1, ctx.countObjects(BundleProfileRelation.class, rows));
        assertTrue(ctx.getConfiguration().getBoolean("bundleProfileRelationsUpgraded"));

        // the flag it set keeps a second import from running the task again
        ctx.removeObjects(BundleProfileRelation.class, rows);
        ctx.commitTransaction();
        upgrade(BundleProfileRelationUpgrader.class);
        // A count of zero after the rows were deleted and the import repeated shows the task did
        // not rebuild them.
        assertEquals(0, ctx.countObjects(BundleProfileRelation.class, rows));
    }

    @Test
    public void linkStatusUpgraderReadsEachAccountsStatus() throws Exception {
        ctx = BranoBexFactory.createContext("UpgraderTest");
        new Importer(ctx).importXml("seed.xml");
        File file = tmp.newFile("accounts.csv");
        // The CSV holds a header line and one account, u1, whose IIQDisabled value is true; the
        // Link saved below carries no such attribute, so a true value afterwards must come from
        // the upgrader reading the account.
        Files.writeString(file.toPath(), "id,IIQDisabled\nu1,true\n");
        Application app = new Application();
        app.setName(prefix + "app");
        app.setConnector(DelimitedFileConnector.class.getName());
        app.setAttribute("file", file.getPath());
        app.setAttribute("delimiter", ",");
        app.setAttribute("hasHeader", "true");
        Schema schema = new Schema("account", "account");
        schema.addAttributeDefinition("id", "string");
        schema.addAttributeDefinition("IIQDisabled", "string");
        // The id column is the identity attribute, which pairs the CSV row u1 with the link's
        // native identity u1.
        schema.setIdentityAttribute("id");
        app.addSchema(schema);
        ctx.saveObject(app);
        Link link = new Link();
        link.setApplication(app);
        link.setNativeIdentity("u1");
        ctx.saveObject(link);
        Identity identity = new Identity();
        identity.setName(prefix + "alice");
        identity.setLinks(new ArrayList<>(Arrays.asList(link)));
        ctx.saveObject(identity);
        ctx.commitTransaction();

        upgrade(LinkStatusUpgrader.class);
        Link after = ctx.getObjectByName(Identity.class, prefix + "alice").getLinks().get(0);
        // Comparing the textual form makes the check pass whether the value is stored as the
        // String "true" or as a Boolean.
        assertEquals("true", String.valueOf(after.getAttribute("IIQDisabled")));
        assertTrue(ctx.getConfiguration().getBoolean("linkStatusUpgraded"));
    }

    @Test
    public void roleAssignmentModelUpgraderRecordsAssignmentsOfAssignableRoles() throws Exception {
        ctx = BranoBexFactory.createContext("UpgraderTest");
        new Importer(ctx).importXml("seed.xml");
        Identity identity = new Identity();
        identity.setName(prefix + "bob");
        // "Payroll Clerk" is a role that seed.xml provides.
        identity.setAssignedRoles(new ArrayList<>(Arrays.asList(ctx.getObjectByName(Bundle.class, "Payroll Clerk"))));
        ctx.saveObject(identity);
        ctx.commitTransaction();

        upgrade(RoleAssignmentModelUpgrader.class);
        Identity after = ctx.getObjectByName(Identity.class, prefix + "bob");
        assertEquals(1, after.getRoleAssignments().size());
        assertEquals("Payroll Clerk", after.getRoleAssignments().get(0).getRoleName());
    }

    @Test
    public void upgradersRunFromTheConsoleOnTheSeedAlone() throws Exception {
        // Builds one document that lists all nine upgraders in order. The console imports seed.xml
        // and then this file in one run.
        StringBuilder xml = new StringBuilder("<branobex>");
        for (Class<?> upgrader : new Class<?>[] {WebServicesRightUpgrader.class, DashboardUpgrader.class,
                TaskResultOwnerUpgrader.class, HistoryItemPolicyViolationUpgrader.class,
                ServiceNowApplicationUpgrader.class, TaskDefinitionUpgrader.class,
                BundleProfileRelationUpgrader.class, LinkStatusUpgrader.class, RoleAssignmentModelUpgrader.class}) {
            xml.append("<ImportExecutor class=\"").append(upgrader.getName()).append("\"/>");
        }
        File file = tmp.newFile("upgrade.xml");
        Files.writeString(file.toPath(), xml.append("</branobex>").toString());

        String text = ConsoleRunner.run("import seed.xml", "import " + file.getPath());
        // The file holds only executors, so the console is expected to report 0 imported objects
        // for it; the full output is the failure message.
        assertTrue(text, text.contains("Imported 0 objects from " + file.getPath()));
    }

    @Test
    public void rapidSetupInstallerInstallsFromTheConsoleThenUpgrades() throws Exception {
        ctx = BranoBexFactory.createContext("UpgraderTest");
        // Deleting the existing RapidSetupConfiguration makes the first import take the install
        // path; the second import of the same file then finds the configuration and upgrades it.
        ctx.removeObject(ctx.getObjectByName(Configuration.class, "RapidSetupConfiguration"));
        ctx.commitTransaction();
        File file = tmp.newFile("rapidsetup.xml");
        Files.writeString(file.toPath(),
                "<branobex><ImportExecutor class=\"" + RapidSetupInstallerUpgrader.class.getName() + "\"/></branobex>");

        String text = ConsoleRunner.run("import seed.xml", "import " + file.getPath());
        assertTrue(text, text.contains("Rapid Setup installed successfully."));
        Configuration installed = ctx.getObjectByName(Configuration.class, "RapidSetupConfiguration");
        // A fresh install has no modified date; after the upgrade the same id with a modified date
        // shows the object was updated in place rather than recreated.
        assertNull(installed.getModified());

        text = ConsoleRunner.run("import " + file.getPath());
        assertTrue(text, text.contains("Rapid Setup upgraded successfully."));
        // Decache makes the second read come from the database, not the copy cached as installed.
        ctx.decache();
        Configuration upgraded = ctx.getObjectByName(Configuration.class, "RapidSetupConfiguration");
        assertEquals(installed.getId(), upgraded.getId());
        assertNotNull(upgraded.getModified());
    }
}
