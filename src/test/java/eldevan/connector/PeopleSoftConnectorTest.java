/*
 * Runs the component interface connectors against a server that reads its users and component
 * interface records from a JSON data file. Each test writes that file into a temporary folder and
 * points the system property peoplesoft.data at it before it builds a context or connector. Most
 * tests build an Application through run or componentInterfaceApp and drive it through
 * ConnectorFactory and EldeVanAdapter, checking reads, creates, modifies, deletes, password
 * changes and iteration. A few tests hold the eldevan connector itself, obtained through an
 * anonymous adapter subclass or its own constructor. clear() runs after every test, undoing the
 * property and releasing the context.
 */
package eldevan.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.LogFactory;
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
import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import eldevan.ConnectorConfig;

/**
 * The PeopleSoft component interface connectors through ConnectorFactory against the PeopleSoft
 * client replacement, whose server reads its users and records from a data file.
 */
public class PeopleSoftConnectorTest {

    /**
     * The rule gives each test a fresh folder and deletes it afterwards, so data files written by
     * one test never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit 4 makes a new instance per test, so this is null unless the running test created a
     * context; the test that builds the connector from ConnectorConfig never sets it.
     */
    private BranoBexContext ctx;

    @After
    public void clear() throws Exception {
        // The property is global to the JVM, so it is cleared here; otherwise the next test could
        // start against a data file that no longer exists.
        System.clearProperty("peoplesoft.data");
        BranoBexFactory.releaseContext(ctx);
    }

    /**
     * The adapter is the application connector, and the connector class attribute names the
     * branobex-side component interface implementation.
     */
    @Test
    public void componentInterfaceConnector() throws Exception {
        run(EldeVanAdapter.class.getName(), branobex.connector.peoplesoft.PeopleSoftConnector.class.getName());
    }

    /** The same connector behind the older adapter, as the PeopleSoft application type names it. */
    @Test
    public void branobexConnector() throws Exception {
        // The older adapter is itself the application connector, so run gets null and the
        // connector class attribute is set to null.
        run(branobex.connector.PeopleSoftConnector.class.getName(), null);
    }

    @Test
    public void eldevanConnector() throws Exception {
        // Same scenario as above, but the adapter loads the eldevan connector of this package.
        run(EldeVanAdapter.class.getName(), PeopleSoftConnector.class.getName());
    }

    /** Component interfaces given per object type: the connector tests, iterates groups and deletes a user. */
    @Test
    public void eldevanConnectorTypedInterfacesAndDelete() throws Exception {
        // Three interfaces are defined: users, a delete interface whose "deletes" member names the
        // user interface, and roles with two records.
        File data = tmp.newFile();
        Files.write(data.toPath(), ("{\"users\": {\"PSADMIN\": \"s3cret\"}, \"componentInterfaces\": {"
                + " \"USER_PROFILE\": {\"getKeys\": [\"UserID\"], \"properties\": {\"UserID\": 0},"
                + "   \"records\": [{\"UserID\": \"JDOE\"}, {\"UserID\": \"ASMITH\"}]},"
                + " \"DELETE_USER_PROFILE\": {\"deletes\": \"USER_PROFILE\", \"getKeys\": [\"UserID\"], \"properties\": {\"UserID\": 0}},"
                + " \"ROLE_MAINT\": {\"getKeys\": [\"RoleName\"], \"properties\": {\"RoleName\": 0},"
                + "   \"records\": [{\"RoleName\": \"Admin\"}, {\"RoleName\": \"Sales\"}]}}}")
                .getBytes(StandardCharsets.UTF_8));
        // The property is set before the context and connector are created, so the server reads
        // this file rather than one from an earlier test.
        System.setProperty("peoplesoft.data", data.getPath());
        ctx = BranoBexFactory.createContext("PeopleSoftConnectorTest");

        Application app = new Application();
        app.setName("psApp");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, PeopleSoftConnector.class.getName());
        app.setAttribute("host", "127.0.0.1");
        app.setAttribute("port", "9000");
        app.setAttribute("user", "PSADMIN");
        app.setAttribute("password", "s3cret");
        // The componentInterface attribute is a map from object type to interface here, instead of
        // the single name the other tests give.
        Map<String, String> cis = new HashMap<String, String>();
        cis.put("account", "USER_PROFILE");
        cis.put("group", "ROLE_MAINT");
        app.setAttribute("componentInterface", cis);
        // Only account gets a delete interface, mapped to the interface whose data entry deletes
        // USER_PROFILE records.
        app.setAttribute("deleteComponentInterface", Collections.singletonMap("account", "DELETE_USER_PROFILE"));
        Schema schema = new Schema("account", "USER_PROFILE");
        schema.addAttributeDefinition("UserID", "string");
        schema.setIdentityAttribute("UserID");
        app.addSchema(schema);
        Schema groups = new Schema("group", "ROLE_MAINT");
        groups.addAttributeDefinition("RoleName", "string");
        groups.setIdentityAttribute("RoleName");
        app.addSchema(groups);

        // The second argument is null in every call of this class.
        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();
        // Group iteration goes through ROLE_MAINT, so the identities are the two RoleName values
        // in record order, not user ids.
        assertEquals(Arrays.asList("Admin", "Sales"), identities(connector, "group"));

        // The native identity alone addresses the user to delete; the request carries no
        // attributes.
        AccountRequest delete = new AccountRequest(AccountRequest.Operation.Delete, "psApp", null, "JDOE");
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(delete);
        connector.provision(plan);
        // Of the two seeded users, only the one not deleted is left, which shows the delete
        // reached the USER_PROFILE records through the mapped delete interface.
        assertEquals(Arrays.asList("ASMITH"), identities(connector, "account"));
    }

    /** The connector closes its session after each request, so the next request of the plan connects again. */
    @Test
    public void eldevanConnectorTwoRequestsInOnePlan() throws Exception {
        File data = tmp.newFile();
        // The same two-user data as run, with get, find and create keys all on UserID.
        Files.write(data.toPath(), ("{\"users\": {\"PSADMIN\": \"s3cret\"}, \"componentInterfaces\": {\"USER_PROFILE\": {"
                + " \"getKeys\": [\"UserID\"], \"findKeys\": [\"UserID\"], \"createKeys\": [\"UserID\"],"
                + " \"properties\": {\"UserID\": 0, \"UserDescription\": 0},"
                + " \"records\": [{\"UserID\": \"JDOE\", \"UserDescription\": \"John Doe\"},"
                + "              {\"UserID\": \"ASMITH\", \"UserDescription\": \"Ann Smith\"}]}}}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("peoplesoft.data", data.getPath());
        ctx = BranoBexFactory.createContext("PeopleSoftConnectorTest");

        Application app = new Application();
        app.setName("psApp");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, PeopleSoftConnector.class.getName());
        app.setAttribute("host", "127.0.0.1");
        app.setAttribute("port", "9000");
        app.setAttribute("user", "PSADMIN");
        app.setAttribute("password", "s3cret");
        app.setAttribute("componentInterface", "USER_PROFILE");
        app.setAttribute("partitionMode", "false");
        Schema schema = new Schema("account", "USER_PROFILE");
        schema.addAttributeDefinition("UserID", "string");
        schema.addAttributeDefinition("UserDescription", "string");
        schema.setIdentityAttribute("UserID");
        app.addSchema(schema);
        Connector connector = ConnectorFactory.getConnector(app, null);

        // Both modifies go into one plan and one provision call, so the second request runs after
        // the first has finished with its session.
        ProvisioningPlan plan = new ProvisioningPlan();
        AccountRequest modify = new AccountRequest(AccountRequest.Operation.Modify, "psApp", null, "JDOE");
        modify.add(new AttributeRequest("UserDescription", ProvisioningPlan.Operation.Set, "John Q. Doe"));
        plan.add(modify);
        modify = new AccountRequest(AccountRequest.Operation.Modify, "psApp", null, "ASMITH");
        modify.add(new AttributeRequest("UserDescription", ProvisioningPlan.Operation.Set, "Ann B. Smith"));
        plan.add(modify);
        connector.provision(plan);
        // Each user is read back separately; a request dropped by the second connection would
        // leave the seeded description.
        assertEquals("John Q. Doe", connector.getObject("account", "JDOE", null).get("UserDescription"));
        assertEquals("Ann B. Smith", connector.getObject("account", "ASMITH", null).get("UserDescription"));
    }

    /** Built with its configuration and log, as a host without the adapter builds it, the connector reads a user. */
    @Test
    public void eldevanConnectorBuiltWithConfigAndLog() throws Exception {
        File data = tmp.newFile();
        // One user with a description is enough for a single read by id.
        Files.write(data.toPath(), ("{\"users\": {\"PSADMIN\": \"s3cret\"}, \"componentInterfaces\": {\"USER_PROFILE\": {"
                + " \"getKeys\": [\"UserID\"], \"properties\": {\"UserID\": 0, \"UserDescription\": 0},"
                + " \"records\": [{\"UserID\": \"JDOE\", \"UserDescription\": \"John Doe\"}]}}}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("peoplesoft.data", data.getPath());

        // Only ConnectorConfig and eldevan.Schema are used here, with no Application, factory or
        // context.
        ConnectorConfig config = new ConnectorConfig();
        config.setAttribute("host", "127.0.0.1");
        config.setAttribute("port", "9000");
        config.setAttribute("user", "PSADMIN");
        config.setAttribute("password", "s3cret");
        config.setAttribute("componentInterface", "USER_PROFILE");
        eldevan.Schema schema = new eldevan.Schema();
        schema.setObjectType("account");
        schema.setIdentityAttribute("UserID");
        config.addSchema(schema);

        // The commons-logging Log is wrapped in the adapter's CommonsLogAdapter, which is the log
        // the constructor accepts here.
        PeopleSoftConnector connector = new PeopleSoftConnector(config,
                new EldeVanAdapter.CommonsLogAdapter(LogFactory.getLog(PeopleSoftConnector.class)));
        // The object type is set and configure is called before read, in that order, as a host
        // building the connector directly must do.
        connector.setObjectType("account");
        connector.configure("account", config);
        assertEquals("John Doe", connector.read("JDOE").get("UserDescription"));
        // The connector is closed by hand because no adapter or factory owns it.
        connector.close();
    }

    /** A user is created through create keys other than the get keys, and then read back by the get keys. */
    @Test
    public void eldevanConnectorCreateKeysUnlikeGetKeys() throws Exception {
        // UserID is the only get key, while NewUserID is the only create key, so the create has to
        // supply NewUserID itself.
        Application app = componentInterfaceApp(PeopleSoftConnector.class.getName(),
                " \"getKeys\": [\"UserID\"], \"createKeys\": [\"NewUserID\"],"
                + " \"properties\": {\"UserID\": 0, \"NewUserID\": 0, \"UserDescription\": 0},"
                + " \"records\": [{\"UserID\": \"JDOE\", \"UserDescription\": \"John Doe\"}]", "UserDescription");
        Connector connector = ConnectorFactory.getConnector(app, null);

        AccountRequest create = new AccountRequest(AccountRequest.Operation.Create, "psApp", null, "BBROWN");
        // NewUserID gets the same value as the native identity, so a later read by UserID finds
        // the new record under that value.
        create.add(new AttributeRequest("NewUserID", ProvisioningPlan.Operation.Set, "BBROWN"));
        create.add(new AttributeRequest("UserDescription", ProvisioningPlan.Operation.Set, "Bob Brown"));
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(create);
        connector.provision(plan);
        // The result is read from the request, so a failure inside provision shows up as a status
        // other than committed rather than as a thrown exception.
        assertEquals(ProvisioningResult.STATUS_COMMITTED, create.getResult().getStatus());
        assertEquals("Bob Brown", connector.getObject("account", "BBROWN", null).get("UserDescription"));
    }

    /** A find the server rejects, here for a text value of a number find key, fails the aggregation. */
    @Test
    public void eldevanConnectorFindRejected() throws Exception {
        // Both find keys are declared, and the seeded records hold numbers for AccountLocked,
        // while the filter below compares it with text.
        Application app = componentInterfaceApp(PeopleSoftConnector.class.getName(),
                " \"getKeys\": [\"UserID\"], \"findKeys\": [\"UserID\", \"AccountLocked\"],"
                + " \"properties\": {\"UserID\": 0, \"AccountLocked\": 2},"
                + " \"records\": [{\"UserID\": \"JDOE\", \"AccountLocked\": 1}, {\"UserID\": \"ASMITH\", \"AccountLocked\": 0}]",
                "AccountLocked");
        // SEARCH is added before the factory builds the connector, so the connector is built from
        // an application that declares the feature.
        app.addFeature(Application.Feature.SEARCH);
        Connector connector = ConnectorFactory.getConnector(app, null);

        // Iteration is expected to throw, so an empty or silent result would fail the test through
        // fail().
        try {
            connector.iterateObjects("account", Filter.eq("AccountLocked", "yes"), null);
            fail("a rejected find gives an aggregation");
        } catch (ConnectorException e) {
            // The check is only that the message mentions find, and the message is passed as the
            // assertion text so it shows when the check fails.
            assertTrue(e.getMessage(), e.getMessage().contains("find"));
        }
    }

    /** A password change that gives the current password sets the new one. */
    @Test
    public void eldevanConnectorSetsPasswordGivenCurrent() throws Exception {
        // CHANGE_PWD_BTN is added to the schema so that getObject returns the flag checked at the
        // end.
        Application app = componentInterfaceApp(PeopleSoftConnector.class.getName(), PASSWORD_PROFILE, "CHANGE_PWD_BTN");
        Connector connector = ConnectorFactory.getConnector(app, null);

        AccountRequest modify = new AccountRequest(AccountRequest.Operation.Modify, "psApp", null, "JDOE");
        AttributeRequest password = new AttributeRequest("password", ProvisioningPlan.Operation.Set, "n3wSecret");
        // The current password travels as an argument on the attribute request itself, next to the
        // new value.
        password.put("currentPassword", "0ldSecret");
        modify.add(password);
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(modify);
        connector.provision(plan);
        assertEquals(ProvisioningResult.STATUS_COMMITTED, modify.getResult().getStatus());
        // "Y" in the change-password flag is the observable result of the password change in the
        // data.
        assertEquals("Y", connector.getObject("account", "JDOE", null).get("CHANGE_PWD_BTN"));
    }

    /** The password is set whether the tools release carries a patch level or was not found. */
    @Test
    public void eldevanConnectorSetsPasswordWhateverToolsRelease() throws Exception {
        // The schema holds only UserID, because this test reads the connector's returned Result
        // and its read map directly.
        Application app = componentInterfaceApp(PeopleSoftConnector.class.getName(), PASSWORD_PROFILE);
        // The anonymous subclass reaches createConnector, so the test holds the
        // PeopleSoftConnector itself rather than the adapter and can reach its private field.
        PeopleSoftConnector connector = (PeopleSoftConnector) new EldeVanAdapter(app) {
            eldevan.Connector open() throws ConnectorException {
                return createConnector("account", null);
            }
        }.open();
        // The private release field is set through reflection so that both a patch-level release
        // and an unknown one take the password path.
        Field release = PeopleSoftConnector.class.getDeclaredField("_peopleSoftVersion");
        release.setAccessible(true);

        // A release with a patch level is set before the first change.
        release.set(connector, "8.55.12");
        assertEquals(eldevan.Result.Status.Committed,
                connector.setPassword("JDOE", "n3wSecret", null, null, new HashMap<String, Object>()).getStatus());
        assertEquals("Y", connector.read("JDOE").get("CHANGE_PWD_BTN"));

        // read connected again, so the password is set on that connection, with no version
        release.set(connector, null);
        assertEquals(eldevan.Result.Status.Committed,
                connector.setPassword("JDOE", "0therSecret", null, null, new HashMap<String, Object>()).getStatus());
    }

    /** A Set without a value clears the attribute. */
    @Test
    public void eldevanConnectorClearsAttribute() throws Exception {
        // One user with a description, and the schema exposes that description.
        Application app = componentInterfaceApp(PeopleSoftConnector.class.getName(),
                " \"getKeys\": [\"UserID\"], \"properties\": {\"UserID\": 0, \"UserDescription\": 0},"
                + " \"records\": [{\"UserID\": \"JDOE\", \"UserDescription\": \"John Doe\"}]", "UserDescription");
        Connector connector = ConnectorFactory.getConnector(app, null);

        AccountRequest modify = new AccountRequest(AccountRequest.Operation.Modify, "psApp", null, "JDOE");
        // A Set whose value is null is the clear request; no Remove operation is used.
        modify.add(new AttributeRequest("UserDescription", ProvisioningPlan.Operation.Set, null));
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(modify);
        connector.provision(plan);
        assertEquals(ProvisioningResult.STATUS_COMMITTED, modify.getResult().getStatus());
        // After the clear the attribute is absent or null in the read object, not an empty string.
        assertNull(connector.getObject("account", "JDOE", null).get("UserDescription"));
    }

    /** USER_PROFILE with the password properties, among them the change-password flag of PeopleTools 8.55 on. */
    private static final String PASSWORD_PROFILE = " \"getKeys\": [\"UserID\"],"
            + " \"properties\": {\"UserID\": 0, \"Password\": 0, \"ConfirmPassword\": 0, \"CHANGE_PWD_BTN\": 0},"
            + " \"records\": [{\"UserID\": \"JDOE\"}]";

    /**
     * Collects identities in the order the iterator returns them, closing the iterator after it is
     * exhausted.
     */
    private static List<String> identities(Connector connector, String type) throws Exception {
        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects(type, null, null);
        while (it.hasNext()) {
            ids.add(it.next().getIdentity());
        }
        it.close();
        return ids;
    }

    /**
     * Shared by the three connector variants: appConnector is the application's connector class,
     * and connectorClass is the adapter's target, or null for the older adapter.
     */
    private void run(String appConnector, String connectorClass) throws Exception {
        File data = tmp.newFile();
        Files.write(data.toPath(), ("{\"users\": {\"PSADMIN\": \"s3cret\"}, \"componentInterfaces\": {\"USER_PROFILE\": {"
                + " \"getKeys\": [\"UserID\"], \"findKeys\": [\"UserID\"], \"createKeys\": [\"UserID\"],"
                + " \"properties\": {\"UserID\": 0, \"UserDescription\": 0},"
                + " \"records\": [{\"UserID\": \"JDOE\", \"UserDescription\": \"John Doe\"},"
                + "              {\"UserID\": \"ASMITH\", \"UserDescription\": \"Ann Smith\"}]}}}")
                .getBytes(StandardCharsets.UTF_8));
        // Each call writes its own two-user file, so the create below always starts from exactly
        // two records.
        System.setProperty("peoplesoft.data", data.getPath());
        ctx = BranoBexFactory.createContext("PeopleSoftConnectorTest");

        Application app = new Application();
        app.setName("psApp");
        app.setConnector(appConnector);
        // connectorClass may be null here, which stores a null connector class attribute for the
        // older adapter.
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, connectorClass);
        app.setAttribute("host", "127.0.0.1");
        app.setAttribute("port", "9000");
        app.setAttribute("user", "PSADMIN");
        app.setAttribute("password", "s3cret");
        app.setAttribute("componentInterface", "USER_PROFILE");
        app.setAttribute("partitionMode", "false");
        Schema schema = new Schema("account", "USER_PROFILE");
        schema.addAttributeDefinition("UserID", "string");
        schema.addAttributeDefinition("UserDescription", "string");
        schema.setIdentityAttribute("UserID");
        // The display attribute is the description, the same attribute the reads below check.
        schema.setDisplayAttribute("UserDescription");
        app.addSchema(schema);

        Connector connector = ConnectorFactory.getConnector(app, null);
        // testConfiguration runs first, so a connection failure shows up before any read or
        // provisioning.
        connector.testConfiguration();

        assertEquals("John Doe", connector.getObject("account", "JDOE", null).get("UserDescription"));

        // The create carries only the description; the new user's id comes from the request's
        // native identity, because the create key is UserID.
        AccountRequest create = new AccountRequest(AccountRequest.Operation.Create, "psApp", null, "BBROWN");
        create.add(new AttributeRequest("UserDescription", ProvisioningPlan.Operation.Set, "Bob Brown"));
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(create);
        // Create and modify go in separate plans, each provisioned before the reads that check
        // them.
        connector.provision(plan);
        AccountRequest modify = new AccountRequest(AccountRequest.Operation.Modify, "psApp", null, "JDOE");
        modify.add(new AttributeRequest("UserDescription", ProvisioningPlan.Operation.Set, "John Q. Doe"));
        plan = new ProvisioningPlan();
        plan.add(modify);
        connector.provision(plan);
        assertEquals("Bob Brown", connector.getObject("account", "BBROWN", null).get("UserDescription"));
        assertEquals("John Q. Doe", connector.getObject("account", "JDOE", null).get("UserDescription"));

        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext()) {
            ids.add(it.next().getIdentity());
        }
        it.close();
        // The two seeded users plus the created one make three identities.
        assertEquals(3, ids.size());
        assertTrue(ids.contains("BBROWN"));

        // The password is changed on the same Application, and a fresh connector is requested so
        // that the new credentials are used.
        app.setAttribute("password", "wrong");
        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("a wrong password connects");
        } catch (ConnectorException e) {
            // The expected message is the server's login rejection text.
            assertTrue(e.getMessage(), e.getMessage().contains("Invalid user ID or password"));
        }
    }

    /**
     * A find of 300 rows or more is split by appending a letter or digit to the id prefix; the ids
     * equal to a prefix or going on with another character come from the wide find itself.
     */
    @Test
    public void componentInterfaceConnectorIteratesMoreThan300() throws Exception {
        // The same 302-record data drives both connector classes through iteratesMoreThan300.
        iteratesMoreThan300(branobex.connector.peoplesoft.PeopleSoftConnector.class.getName());
    }

    @Test
    public void eldevanConnectorIteratesMoreThan300() throws Exception {
        iteratesMoreThan300(PeopleSoftConnector.class.getName());
    }

    private void iteratesMoreThan300(String connectorClass) throws Exception {
        // USER and USER.ADMIN are ids equal to the prefix or continuing with a character that is
        // neither letter nor digit, so no appended-character split covers them.
        StringBuilder records = new StringBuilder("{\"UserID\": \"USER\"}, {\"UserID\": \"USER.ADMIN\"}");
        for (int i = 0; i < 300; i++) {
            // %03d pads the counter, giving USER000 to USER299, 300 ids that all continue with a
            // digit.
            records.append(String.format(", {\"UserID\": \"USER%03d\"}", i));
        }
        Application app = componentInterfaceApp(connectorClass,
                " \"getKeys\": [\"UserID\"], \"properties\": {\"UserID\": 0}, \"records\": [" + records + "]");

        // Iteration goes through the factory with the adapter, as componentInterfaceApp sets it
        // up.
        List<String> ids = identities(ConnectorFactory.getConnector(app, null), "account");
        // 2 + 300 = 302, so no id is lost or repeated across the split finds.
        assertEquals(302, ids.size());
        assertTrue(ids.contains("USER299"));
        assertTrue(ids.contains("USER"));
        assertTrue(ids.contains("USER.ADMIN"));
    }

    /** Each partition statement gives a search per id initial in its range. */
    @Test
    public void componentInterfaceConnectorIteratesPartitions() throws Exception {
        // Three users whose initials are A, J and T.
        Application app = componentInterfaceApp(branobex.connector.peoplesoft.PeopleSoftConnector.class.getName(),
                " \"getKeys\": [\"UserID\"], \"properties\": {\"UserID\": 0},"
                + " \"records\": [{\"UserID\": \"JDOE\"}, {\"UserID\": \"ASMITH\"}, {\"UserID\": \"TJONES\"}]");
        app.setAttribute("partitionMode", "true");
        // The single statement "a-m" covers initials a through m, so it takes the A and J users
        // and leaves the T user out.
        app.setAttribute("partitionStatements", Arrays.asList("a-m"));
        // As in the password test, the subclass returns the eldevan connector so that partitions
        // can be asked for directly.
        eldevan.Connector connector = new EldeVanAdapter(app) {
            eldevan.Connector open() throws ConnectorException {
                return createConnector("account", null);
            }
        }.open();

        // One statement gives one partition here; the 1 and the nulls are passed as the test gives
        // them.
        List<eldevan.Partition> partitions = connector.getIteratorPartitions("account", 1, null, null);
        assertEquals(1, partitions.size());
        List<Object> ids = new ArrayList<Object>();
        for (Iterator<Map<String, Object>> it = connector.iterate(partitions.get(0), null); it.hasNext();) {
            ids.add(it.next().get("UserID"));
        }
        connector.close();
        // The two ids in range come back in ascending order, and the T user is absent.
        assertEquals(Arrays.asList("ASMITH", "JDOE"), ids);
    }

    /**
     * An application of that connector class on the PeopleSoft stand-in, whose component interface
     * USER_PROFILE is given as JSON members; the schema holds UserID and the attributes named.
     */
    private Application componentInterfaceApp(String connectorClass, String userProfile, String... attributes) throws Exception {
        // Each call writes a new file with only USER_PROFILE, whose JSON members come from
        // userProfile.
        File data = tmp.newFile();
        Files.write(data.toPath(), ("{\"users\": {\"PSADMIN\": \"s3cret\"}, \"componentInterfaces\": {\"USER_PROFILE\": {"
                + userProfile + "}}}").getBytes(StandardCharsets.UTF_8));
        // The property and context are replaced on every call, so the test's latest data file is
        // the one the server reads.
        System.setProperty("peoplesoft.data", data.getPath());
        ctx = BranoBexFactory.createContext("PeopleSoftConnectorTest");

        Application app = new Application();
        app.setName("psApp");
        app.setConnector(EldeVanAdapter.class.getName());
        // The adapter is always the application connector, and connectorClass picks the
        // implementation it loads.
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, connectorClass);
        app.setAttribute("host", "127.0.0.1");
        app.setAttribute("port", "9000");
        app.setAttribute("user", "PSADMIN");
        app.setAttribute("password", "s3cret");
        app.setAttribute("componentInterface", "USER_PROFILE");
        app.setAttribute("partitionMode", "false");
        Schema schema = new Schema("account", "USER_PROFILE");
        schema.addAttributeDefinition("UserID", "string");
        // Extra attributes become string definitions beside UserID, so a read returns them only if
        // a test names them here.
        for (String attribute : attributes) {
            schema.addAttributeDefinition(attribute, "string");
        }
        schema.setIdentityAttribute("UserID");
        app.addSchema(schema);
        return app;
    }
}
