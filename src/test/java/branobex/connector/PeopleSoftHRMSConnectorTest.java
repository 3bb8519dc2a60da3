/*
 * Tests PeopleSoftHRMSConnector, obtained through ConnectorFactory, on reading employees from HR
 * tables built in a fresh MariaDB database and on provisioning through rule objects that drive a
 * component interface described in a JSON file named by peoplesoft.data. Tests store their
 * database name in database and any saved rule's name in ruleName, and clear uses both to drop the
 * database and delete the rule before releasing the context. Helpers build the shared scenarios,
 * drain iterators and read values back through a fresh session.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.peoplesoftv2.PeopleSoftAPI;
import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

/**
 * The PeopleSoft HRMS connector through ConnectorFactory: reads the HR tables (made in MariaDB
 * for the test) and provisions through its rule on the component interfaces of the PeopleSoft
 * client replacement.
 */
public class PeopleSoftHRMSConnectorTest {
    /**
     * The root URL carries no database; each test appends its own name.
     */
    private static final String SERVER = "jdbc:mysql://127.0.0.1:3306/";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BranoBexContext ctx;
    private String database;
    /**
     * Set only by tests that save a rule, so clear knows which one to remove.
     */
    private String ruleName;

    @After
    public void clear() throws Exception {
        System.clearProperty("peoplesoft.data");
        if (database != null) {
            try (Connection c = DriverManager.getConnection(SERVER + "?user=root"); Statement s = c.createStatement()) {
                s.execute("DROP DATABASE IF EXISTS " + database);
            }
        }
        if (ruleName != null) {
            // The rule is removed and committed before the context is released, so rules from
            // earlier runs don't accumulate.
            ctx.removeObject(ctx.getObjectByName(branobex.object.Rule.class, ruleName));
            ctx.commitTransaction();
        }
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void testConnectReadIterateProvision() throws Exception {
        // Assigned before the database is created, so clear drops it even when a later step fails.
        database = "pshr" + System.nanoTime();
        try (Connection c = DriverManager.getConnection(SERVER + "?user=root"); Statement s = c.createStatement()) {
            s.execute("CREATE DATABASE " + database);
            s.execute("USE " + database);
            createTables(s);
            try (PreparedStatement person = c.prepareStatement(
                         "INSERT INTO PS_PERSONAL_DATA (EMPLID, FIRST_NAME, LAST_NAME, NAME) VALUES (?, ?, ?, ?)");
                 PreparedStatement email = c.prepareStatement("INSERT INTO PS_EMAIL_ADDRESSES VALUES (?, 'BUSN', ?)");
                 PreparedStatement phone = c.prepareStatement("INSERT INTO PS_PERSONAL_PHONE VALUES (?, 'BUSN', '555-0100')");
                 PreparedStatement job = c.prepareStatement("INSERT INTO PS_JOB (EMPLID, EMPL_RCD, EFFDT, EFFSEQ, DEPTID,"
                         + " HR_STATUS, JOB_INDICATOR, HIRE_DT) VALUES (?, 0, '2020-01-01', 0, '10000', 'A', 'P', '2020-01-01')")) {
                // The four statements all take EMPLID as parameter 1, so each employee sets it on
                // all of them, fills the remaining person and email values, then runs all four.
                for (String[] p : new String[][] {{"K0001", "John", "Doe"}, {"K0002", "Ann", "Smith"}}) {
                    for (PreparedStatement each : new PreparedStatement[] {person, email, phone, job}) {
                        each.setString(1, p[0]);
                    }
                    person.setString(2, p[1]);
                    person.setString(3, p[2]);
                    // NAME is last name, comma, first name, as in Doe,John.
                    person.setString(4, p[2] + "," + p[1]);
                    // The email is the lowercased first name at the example domain, the value read
                    // back for K0001 below.
                    email.setString(2, p[1].toLowerCase() + "@example.com");
                    for (PreparedStatement each : new PreparedStatement[] {person, email, phone, job}) {
                        each.executeUpdate();
                    }
                }
            }
        }
        File data = tmp.newFile("peoplesoft.json");
        // CI_PERSONAL_DATA is keyed on KEYPROP_EMPLID and has a preferred-first-name property; its
        // records are K0001 and K0002, the same employees as in the database.
        Files.write(data.toPath(), ("{\"users\": {\"PSADMIN\": \"s3cret\"}, \"componentInterfaces\": {\"CI_PERSONAL_DATA\": {"
                + " \"getKeys\": [\"KEYPROP_EMPLID\"], \"properties\": {\"KEYPROP_EMPLID\": 0, \"PROP_PREF_FIRST_NAME\": 0},"
                + " \"records\": [{\"KEYPROP_EMPLID\": \"K0001\"}, {\"KEYPROP_EMPLID\": \"K0002\"}]}}}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("peoplesoft.data", data.getPath());
        ctx = BranoBexFactory.createContext("PeopleSoftHRMSConnectorTest");

        ruleName = "psHrProvision" + System.nanoTime();
        branobex.object.Rule rule = new branobex.object.Rule();
        rule.setName(ruleName);
        // The rule takes the plan's first account request, loads that employee's component
        // interface, throws when get finds no record, and saves the new preferred first name;
        // connector and plan are names bound when the rule runs.
        rule.setSource("req = plan.getAccountRequests().get(0);\n"
                + "ci = connector.getCIHandle(\"CI_PERSONAL_DATA\");\n"
                + "ci.setPropertyByName(\"KEYPROP_EMPLID\", req.getNativeIdentity());\n"
                + "if (!ci.get()) throw new Exception(\"no employee \" + req.getNativeIdentity());\n"
                + "ci.setPropertyByName(\"PROP_PREF_FIRST_NAME\", req.getAttributeRequest(\"PREF_FIRST_NAME\").getValue());\n"
                + "ci.save();\n"
                + "return null;\n");
        // Committed so the connector can find the rule by the name set in
        // peoplesofthrProvisionRule.
        ctx.saveObject(rule);
        ctx.commitTransaction();

        // initObjects runs before the static _mainSQL, _getObjectSql and _subQuerySql are read, so
        // the application gets the connector's default queries.
        PeopleSoftHRMSConnector defaults = new PeopleSoftHRMSConnector(new Application());
        defaults.initObjects();
        Application app = new Application();
        app.setName("psHr");
        app.setConnector(PeopleSoftHRMSConnector.class.getName());
        app.setAttribute("url", SERVER + database);
        app.setAttribute("user", "root");
        app.setAttribute("driverClass", "com.mysql.cj.jdbc.Driver");
        app.setAttribute("SQL", PeopleSoftHRMSConnector._mainSQL.toString());
        app.setAttribute("getObjectSQL", PeopleSoftHRMSConnector._getObjectSql.toString());
        app.setAttribute("getSubSQL", PeopleSoftHRMSConnector._subQuerySql.toString());
        app.setAttribute("host", "127.0.0.1");
        app.setAttribute("port", "9000");
        app.setAttribute("psuser", "PSADMIN");
        app.setAttribute("pspassword", "s3cret");
        app.setAttribute("peoplesofthrProvisionRule", ruleName);
        Schema schema = new Schema("account", "EMPLID");
        for (String name : new String[] {"EMPLID", "FIRST_NAME", "LAST_NAME", "EMAIL_ADDR", "DEPTID", "HR_STATUS", "PREF_FIRST_NAME"}) {
            schema.addAttributeDefinition(name, "string");
        }
        schema.setIdentityAttribute("EMPLID");
        app.addSchema(schema);

        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();

        ResourceObject jdoe = connector.getObject("account", "K0001", null);
        assertEquals("Doe", jdoe.get("LAST_NAME"));
        // The email comes from PS_EMAIL_ADDRESSES and the department from PS_JOB, so getObject
        // reads beyond the person table.
        assertEquals("john@example.com", jdoe.get("EMAIL_ADDR"));
        assertEquals("10000", jdoe.get("DEPTID"));

        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext()) {
            ids.add(it.next().getIdentity());
        }
        it.close();
        // Only the count and one member are checked, since the iteration order is not asserted.
        assertEquals(2, ids.size());
        assertTrue(ids.contains("K0002"));

        AccountRequest req = new AccountRequest(AccountRequest.Operation.Modify, "psHr", null, "K0002");
        req.add(new AttributeRequest("PREF_FIRST_NAME", ProvisioningPlan.Operation.Set, "Annie"));
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(req);
        connector.provision(plan);
        // ConnectorFactory hands back a ConnectorProxy; the inner connector is unwrapped to open
        // its own session and read back what the rule saved.
        PeopleSoftHRMSConnector hr = (PeopleSoftHRMSConnector) ((ConnectorProxy) connector).getInternalConnector();
        hr.initSessionObject();
        PeopleSoftAPI.ComponentInterface ci = hr.getCIHandle("CI_PERSONAL_DATA");
        ci.setPropertyByName("KEYPROP_EMPLID", "K0002");
        assertTrue(ci.get());
        assertEquals("Annie", ci.getPropertyByName("PROP_PREF_FIRST_NAME"));

        // The wrong password is tried last on the same Application, after provisioning has used
        // the right one.
        app.setAttribute("pspassword", "wrong");
        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("a wrong password connects");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Invalid user ID or password"));
        }
    }

    /** 00002 has two business phones, so a phone read as a single value fails on that employee alone. */
    private Application twoPhonesApplication(String sql, String subSql, String chunk) throws Exception {
        // Assigned before the database is created, so clear drops it even if setup fails halfway.
        database = "pshr" + System.nanoTime();
        try (Connection c = DriverManager.getConnection(SERVER + "?user=root"); Statement s = c.createStatement()) {
            s.execute("CREATE DATABASE " + database);
            s.execute("USE " + database);
            s.execute("CREATE TABLE PS_PERSONAL_DATA (EMPLID VARCHAR(11) PRIMARY KEY, NAME VARCHAR(50))");
            s.execute("CREATE TABLE PS_PERSONAL_PHONE (EMPLID VARCHAR(11), PHONE_TYPE VARCHAR(4), PHONE VARCHAR(24))");
            s.execute("INSERT INTO PS_PERSONAL_DATA VALUES ('00001', 'Doe,John'), ('00002', 'Smith,Ann'), ('00003', 'Brown,Bob')");
            s.execute("INSERT INTO PS_PERSONAL_PHONE VALUES ('00001', 'BUSN', '555-0101'), ('00002', 'BUSN', '555-0102'),"
                    + " ('00002', 'BUSN', '555-0112'), ('00003', 'BUSN', '555-0103')");
        }
        ctx = BranoBexFactory.createContext("PeopleSoftHRMSConnectorTest");
        Application app = new Application();
        app.setName("psHr");
        app.setConnector(PeopleSoftHRMSConnector.class.getName());
        app.setAttribute("url", SERVER + database);
        app.setAttribute("user", "root");
        app.setAttribute("driverClass", "com.mysql.cj.jdbc.Driver");
        app.setAttribute("SQL", sql);
        // The $(identity) token sits inside SQL quotes, so the value put there is a bare employee
        // id.
        app.setAttribute("getObjectSQL", "SELECT EMPLID, NAME FROM PS_PERSONAL_DATA WHERE EMPLID = '$(identity)'");
        app.setAttribute("getSubSQL", subSql);
        app.setAttribute("exceptionToThrow", "timed out,socket write error,Connection reset");
        // chunk is passed straight through: the tests use 1000 to hold all three employees at once
        // and 1 to give each its own chunk.
        app.setAttribute("chunkToFetch", chunk);
        Schema schema = new Schema("account", "EMPLID");
        for (String name : new String[] {"EMPLID", "NAME", "PHONE"}) {
            schema.addAttributeDefinition(name, "string");
        }
        schema.setIdentityAttribute("EMPLID");
        app.addSchema(schema);
        return app;
    }

    /**
     * A scalar subquery on the phone works for one row, but for 00002's two business phones
     * MariaDB raises Subquery returns more than 1 row.
     */
    private static final String PHONE_SUB_SQL = "SELECT (SELECT PHONE FROM PS_PERSONAL_PHONE WHERE EMPLID = '$(identity)'"
            + " AND PHONE_TYPE = 'BUSN') AS PHONE";

    /** The person, email, phone and job tables the default SQL reads. */
    private static void createTables(Statement s) throws Exception {
        s.execute("CREATE TABLE PS_PERSONAL_DATA (EMPLID VARCHAR(11), NAME_PREFIX VARCHAR(4), NAME_SUFFIX VARCHAR(15),"
                + " FIRST_NAME VARCHAR(30), LAST_NAME VARCHAR(30), MIDDLE_NAME VARCHAR(30), NAME VARCHAR(50),"
                + " NAME_TITLE VARCHAR(30), ADDRESS1 VARCHAR(55), ADDRESS2 VARCHAR(55), ADDRESS3 VARCHAR(55), BIRTHDATE DATE,"
                + " CITY VARCHAR(30), COUNTRY VARCHAR(3), PREF_FIRST_NAME VARCHAR(30), POSTAL VARCHAR(12),"
                + " HR_RESPONSIBLE_ID VARCHAR(11), STATE VARCHAR(6))");
        s.execute("CREATE TABLE PS_EMAIL_ADDRESSES (EMPLID VARCHAR(11), E_ADDR_TYPE VARCHAR(4), EMAIL_ADDR VARCHAR(70))");
        s.execute("CREATE TABLE PS_PERSONAL_PHONE (EMPLID VARCHAR(11), PHONE_TYPE VARCHAR(4), PHONE VARCHAR(24))");
        s.execute("CREATE TABLE PS_JOB (EMPLID VARCHAR(11), EMPL_RCD INT, EFFDT DATE, EFFSEQ INT, PER_ORG VARCHAR(3),"
                + " DEPTID VARCHAR(10), JOBCODE VARCHAR(6), POSITION_NBR VARCHAR(8), SUPERVISOR_ID VARCHAR(11),"
                + " HR_STATUS VARCHAR(1), EMPL_STATUS VARCHAR(1), ACTION VARCHAR(3), ACTION_REASON VARCHAR(3),"
                + " LOCATION VARCHAR(10), FULL_PART_TIME VARCHAR(1), COMPANY VARCHAR(3), EMPL_TYPE VARCHAR(1),"
                + " OFFICER_CD VARCHAR(1), EMPL_CLASS VARCHAR(3), ACCT_CD VARCHAR(25), BUSINESS_UNIT VARCHAR(5),"
                + " REPORTS_TO VARCHAR(8), TERMINATION_DT DATE, HIRE_DT DATE, JOB_INDICATOR VARCHAR(1))");
    }

    /**
     * Closes in finally, so a hasNext that throws still releases the iterator.
     */
    private static List<String> identities(CloseableIterator<ResourceObject> it) {
        List<String> ids = new ArrayList<String>();
        try {
            while (it.hasNext()) {
                ids.add(it.next().getIdentity());
            }
        } finally {
            it.close();
        }
        return ids;
    }

    @Test
    public void testRowThatFailsToBuildIsSkipped() throws Exception {
        // EMPLID>? with ORDER BY EMPLID lets each chunk start after a given id; with 1000 all
        // three come in one chunk, only 00002 fails in its sub query, and 00001 and 00003 remain.
        Application app = twoPhonesApplication("SELECT EMPLID, NAME FROM PS_PERSONAL_DATA WHERE EMPLID>? ORDER BY EMPLID",
                PHONE_SUB_SQL, "1000");
        Connector connector = ConnectorFactory.getConnector(app, null);
        assertEquals(Arrays.asList("00001", "00003"), identities(connector.iterateObjects("account", null, null)));
    }

    @Test
    public void testFailedNextChunkDoesNotEndAggregation() throws Exception {
        // the employee who fails to build opens the second chunk: the third still comes
        Application app = twoPhonesApplication("SELECT EMPLID, NAME FROM PS_PERSONAL_DATA WHERE EMPLID>? ORDER BY EMPLID",
                PHONE_SUB_SQL, "1");
        // With a chunk of 1, 00002 alone fills the second chunk and fails while being built, yet
        // 00003 after it still arrives.
        assertEquals(Arrays.asList("00001", "00003"),
                identities(ConnectorFactory.getConnector(app, null).iterateObjects("account", null, null)));

        // the second chunk's query itself fails
        app.setAttribute("SQL", "SELECT EMPLID, NAME, (SELECT PHONE FROM PS_PERSONAL_PHONE Phone WHERE Phone.EMPLID = Person.EMPLID"
                + " AND PHONE_TYPE = 'BUSN') AS PHONE FROM PS_PERSONAL_DATA Person WHERE EMPLID>? ORDER BY EMPLID");
        // The phone subquery now sits in the main query, so the chunk query reaching 00002 fails
        // itself; getSubSQL becomes a single-row read so only that failure is left.
        app.setAttribute("getSubSQL", "SELECT NAME FROM PS_PERSONAL_DATA WHERE EMPLID = '$(identity)'");
        CloseableIterator<ResourceObject> it = ConnectorFactory.getConnector(app, null).iterateObjects("account", null, null);
        assertTrue(it.hasNext());
        assertEquals("00001", it.next().getIdentity());
        try {
            // The second hasNext runs the next chunk's query, which must throw rather than report
            // the end of the data.
            it.hasNext();
            fail("a failed chunk query ends the aggregation as if it were complete");
        } catch (RuntimeException e) {
            // String.valueOf turns a null message into the text null, so the contains check fails
            // cleanly instead of throwing.
            assertTrue(String.valueOf(e.getMessage()), String.valueOf(e.getMessage()).contains("Subquery returns more than 1 row"));
        } finally {
            it.close();
        }
    }

    /**
     * An application that provisions each request through the rule of its operation; its modify
     * rule sets the preferred first name on the employee's component interface, whose employees
     * have no email addresses yet.
     */
    private Connector operationRuleConnector() throws Exception {
        File data = tmp.newFile("peoplesoft.json");
        Files.write(data.toPath(), ("{\"users\": {\"PSADMIN\": \"s3cret\"}, \"componentInterfaces\": {\"CI_PERSONAL_DATA\": {"
                + " \"getKeys\": [\"KEYPROP_EMPLID\"], \"properties\": {\"KEYPROP_EMPLID\": 0, \"PROP_PREF_FIRST_NAME\": 0,"
                + " \"COLL_EMAIL_ADDRESSES\": {\"PROP_E_ADDR_TYPE\": 0, \"PROP_EMAIL_ADDR\": 0}},"
                + " \"records\": [{\"KEYPROP_EMPLID\": \"K0001\"}, {\"KEYPROP_EMPLID\": \"K0002\"}]}}}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("peoplesoft.data", data.getPath());
        ctx = BranoBexFactory.createContext("PeopleSoftHRMSConnectorTest");
        ruleName = "psHrModify" + System.nanoTime();
        branobex.object.Rule rule = new branobex.object.Rule();
        rule.setName(ruleName);
        // Unlike the plan rule, this one reads a single request bound as request and throws when
        // get finds no employee; that error must stay on that request.
        rule.setSource("ci = connector.getCIHandle(\"CI_PERSONAL_DATA\");\n"
                + "ci.setPropertyByName(\"KEYPROP_EMPLID\", request.getNativeIdentity());\n"
                + "if (!ci.get()) throw new Exception(\"no employee \" + request.getNativeIdentity());\n"
                + "ci.setPropertyByName(\"PROP_PREF_FIRST_NAME\", request.getAttributeRequest(\"PREF_FIRST_NAME\").getValue());\n"
                + "ci.save();\n"
                + "return null;\n");
        ctx.saveObject(rule);
        ctx.commitTransaction();
        Application app = new Application();
        app.setName("psHr");
        app.setConnector(PeopleSoftHRMSConnector.class.getName());
        app.setAttribute("host", "127.0.0.1");
        app.setAttribute("port", "9000");
        app.setAttribute("psuser", "PSADMIN");
        app.setAttribute("pspassword", "s3cret");
        // operationRule selects one rule per operation, and the modify rule is the one named in
        // peoplesofthrModifyProvisioningRule; no database settings are given, since these tests
        // never read tables.
        app.setAttribute("provisionRule", "operationRule");
        app.setAttribute("peoplesofthrModifyProvisioningRule", ruleName);
        Schema schema = new Schema("account", "EMPLID");
        for (String name : new String[] {"EMPLID", "PREF_FIRST_NAME"}) {
            schema.addAttributeDefinition(name, "string");
        }
        schema.setIdentityAttribute("EMPLID");
        app.addSchema(schema);
        return ConnectorFactory.getConnector(app, null);
    }

    private static AccountRequest prefFirstName(String emplid, String name) {
        AccountRequest req = new AccountRequest(AccountRequest.Operation.Modify, "psHr", null, emplid);
        req.add(new AttributeRequest("PREF_FIRST_NAME", ProvisioningPlan.Operation.Set, name));
        return req;
    }

    private static Object prefFirstNameOf(Connector connector, String emplid) throws Exception {
        PeopleSoftHRMSConnector hr = (PeopleSoftHRMSConnector) ((ConnectorProxy) connector).getInternalConnector();
        // A new session and a fresh handle with its own get read the value after the rule's save,
        // not what the rule's handle still holds.
        hr.initSessionObject();
        PeopleSoftAPI.ComponentInterface ci = hr.getCIHandle("CI_PERSONAL_DATA");
        ci.setPropertyByName("KEYPROP_EMPLID", emplid);
        assertTrue(ci.get());
        return ci.getPropertyByName("PROP_PREF_FIRST_NAME");
    }

    @Test
    public void testOperationRulesOfOnePlanAllRunOnAnOpenSession() throws Exception {
        Connector connector = operationRuleConnector();
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(prefFirstName("K0001", "Johnny"));
        plan.add(prefFirstName("K0002", "Annie"));
        connector.provision(plan);
        assertEquals("Johnny", prefFirstNameOf(connector, "K0001"));
        assertEquals("Annie", prefFirstNameOf(connector, "K0002"));
        // The second request runs after the first and still ends without errors, so the session
        // stays usable across the requests of one plan.
        assertNull(plan.getAccountRequests().get(1).getResult().getErrors());
    }

    @Test
    public void testOperationRuleResultsStayWithTheirRequest() throws Exception {
        Connector connector = operationRuleConnector();
        ProvisioningPlan plan = new ProvisioningPlan();
        // K0009 has no record, so its rule throws; that error must land on the first request alone
        // while K0002 is still committed.
        plan.add(prefFirstName("K0009", "Zed"));
        plan.add(prefFirstName("K0002", "Annie"));
        connector.provision(plan);
        ProvisioningResult missing = plan.getAccountRequests().get(0).getResult();
        ProvisioningResult done = plan.getAccountRequests().get(1).getResult();
        assertEquals(1, missing.getErrors().size());
        assertTrue(done.isCommitted());
        assertNull(done.getErrors());
        assertEquals("Annie", prefFirstNameOf(connector, "K0002"));
    }

    @Test
    public void testCollectionItemIsAddedToAnEmptyCollection() throws Exception {
        PeopleSoftHRMSConnector hr = (PeopleSoftHRMSConnector) ((ConnectorProxy) operationRuleConnector()).getInternalConnector();
        hr.initSessionObject();
        PeopleSoftAPI.ComponentInterface ci = hr.getCIHandle("CI_PERSONAL_DATA");
        ci.setPropertyByName("KEYPROP_EMPLID", "K0001");
        assertTrue(ci.get());
        Map<String, Object> email = new HashMap<String, Object>();
        email.put("PROP_E_ADDR_TYPE", "BUSN");
        email.put("PROP_EMAIL_ADDR", "john@example.com");
        // Called directly on an employee whose email collection is still empty, with
        // PROP_E_ADDR_TYPE as the property passed last.
        assertTrue(hr.updateCollectionAttributes("COLL_EMAIL_ADDRESSES", email, ci, "PROP_E_ADDR_TYPE"));
        // A new handle and get reread the record, so a count of 1 shows the item was stored and
        // not only held on the old handle.
        ci = hr.getCIHandle("CI_PERSONAL_DATA");
        ci.setPropertyByName("KEYPROP_EMPLID", "K0001");
        assertTrue(ci.get());
        PeopleSoftAPI.DataCollection emails = ci.getCollectionPropertyByName("COLL_EMAIL_ADDRESSES");
        assertEquals(1, emails.getCount());
        assertEquals("john@example.com", emails.getItem(0).getPropertyByName("PROP_EMAIL_ADDR"));
    }

    @Test
    public void testBusinessPhoneIsReadWithoutBusinessEmail() throws Exception {
        // K0003 has a business phone row but no email row, so the default queries must still
        // return the phone when no email is found.
        database = "pshr" + System.nanoTime();
        try (Connection c = DriverManager.getConnection(SERVER + "?user=root"); Statement s = c.createStatement()) {
            s.execute("CREATE DATABASE " + database);
            s.execute("USE " + database);
            createTables(s);
            s.execute("INSERT INTO PS_PERSONAL_DATA (EMPLID, FIRST_NAME, LAST_NAME, NAME) VALUES ('K0003', 'Bob', 'Brown', 'Brown,Bob')");
            s.execute("INSERT INTO PS_PERSONAL_PHONE VALUES ('K0003', 'BUSN', '555-0103')");
        }
        ctx = BranoBexFactory.createContext("PeopleSoftHRMSConnectorTest");
        PeopleSoftHRMSConnector defaults = new PeopleSoftHRMSConnector(new Application());
        // initObjects fills the static default queries before they are read below.
        defaults.initObjects();
        Application app = new Application();
        app.setName("psHr");
        app.setConnector(PeopleSoftHRMSConnector.class.getName());
        app.setAttribute("url", SERVER + database);
        app.setAttribute("user", "root");
        app.setAttribute("driverClass", "com.mysql.cj.jdbc.Driver");
        app.setAttribute("SQL", PeopleSoftHRMSConnector._mainSQL.toString());
        app.setAttribute("getObjectSQL", PeopleSoftHRMSConnector._getObjectSql.toString());
        app.setAttribute("getSubSQL", PeopleSoftHRMSConnector._subQuerySql.toString());
        Schema schema = new Schema("account", "EMPLID");
        // EMAIL_ADDR is in the schema though no row supplies it.
        for (String name : new String[] {"EMPLID", "LAST_NAME", "EMAIL_ADDR", "PHONE"}) {
            schema.addAttributeDefinition(name, "string");
        }
        schema.setIdentityAttribute("EMPLID");
        app.addSchema(schema);

        Connector connector = ConnectorFactory.getConnector(app, null);
        assertEquals("555-0103", connector.getObject("account", "K0003", null).get("PHONE"));
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        try {
            assertTrue(it.hasNext());
            assertEquals("555-0103", it.next().get("PHONE"));
        } finally {
            it.close();
        }
    }

    @Test
    public void testConnectorsFormatDatesApartInTheirThreads() throws Exception {
        database = "pshr" + System.nanoTime();
        try (Connection c = DriverManager.getConnection(SERVER + "?user=root"); Statement s = c.createStatement()) {
            s.execute("CREATE DATABASE " + database);
            s.execute("USE " + database);
            // DATETIME(1) keeps tenths of a second, so the time and fraction must be dropped from
            // the formatted birthdate.
            s.execute("CREATE TABLE PS_PERSONAL_DATA (EMPLID VARCHAR(11), BIRTHDATE DATETIME(1))");
            s.execute("INSERT INTO PS_PERSONAL_DATA VALUES ('K0001', '1980-07-04 10:30:00.5'), ('K0002', '1995-12-25 08:15:45.2')");
        }
        ctx = BranoBexFactory.createContext("PeopleSoftHRMSConnectorTest");
        Application app = new Application();
        app.setName("psHr");
        app.setConnector(PeopleSoftHRMSConnector.class.getName());
        // No url or SQL is set, because each thread passes its own connection straight to
        // getResourceObject.
        app.setAttribute("getObjectSQL", "SELECT EMPLID, BIRTHDATE FROM PS_PERSONAL_DATA WHERE EMPLID = '$(identity)'");
        app.setAttribute("getSubSQL", "SELECT EMPLID FROM PS_PERSONAL_DATA WHERE EMPLID = '$(identity)'");
        Schema schema = new Schema("account", "EMPLID");
        for (String name : new String[] {"EMPLID", "BIRTHDATE"}) {
            schema.addAttributeDefinition(name, "string");
        }
        schema.setIdentityAttribute("EMPLID");
        app.addSchema(schema);
        String[][] people = {{"K0001", "07/04/1980"}, {"K0002", "12/25/1995"}};
        // Synchronized because both threads add to it, and its isEmpty check lets either thread's
        // failure end the other's loop.
        List<String> wrong = Collections.synchronizedList(new ArrayList<String>());
        List<Thread> threads = new ArrayList<Thread>();
        for (String[] person : people) {
            // One connector per thread, so the connectors run side by side on the same
            // Application.
            PeopleSoftHRMSConnector hr = new PeopleSoftHRMSConnector(app);
            threads.add(new Thread(() -> {
                try (Connection c = DriverManager.getConnection(SERVER + database + "?user=root")) {
                    for (int i = 0; i < 2000 && wrong.isEmpty(); i++) {
                        Object birthdate = hr.getResourceObject("account", person[0], null, c).get("BIRTHDATE");
                        if (!person[1].equals(birthdate)) {
                            wrong.add(person[0] + ": " + birthdate);
                        }
                    }
                } catch (Exception e) {
                    wrong.add(person[0] + ": " + e);
                }
            }));
        }
        for (Thread t : threads) {
            t.start();
        }
        for (Thread t : threads) {
            t.join();
        }
        // Comparing with an empty list prints every recorded failure when the check fails.
        assertEquals(new ArrayList<String>(), wrong);
    }
}
