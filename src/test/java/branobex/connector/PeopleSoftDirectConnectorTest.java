/*
 * Runs PeopleSoftDirectConnector, obtained through ConnectorFactory, over a fresh MariaDB database
 * of user rows together with a PeopleSoft session whose users come from a JSON file named by the
 * peoplesoft.data property. The test creates and fills the database, writes the JSON file, creates
 * the context, then builds the application with a hand-made schema; clear drops the database,
 * clears the property and releases the context. It checks that a wrong session password fails
 * testConfiguration, then reads one row and iterates all of them.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;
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
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

/**
 * The PeopleSoft direct connector through ConnectorFactory: its tables (made in MariaDB for the
 * test) and its session on the PeopleSoft application server stand-in.
 */
public class PeopleSoftDirectConnectorTest {
    /**
     * The root URL carries no database; each test appends its own, and the root user connects
     * without a password.
     */
    private static final String SERVER = "jdbc:mysql://127.0.0.1:3306/";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BranoBexContext ctx;
    private String database;

    @After
    public void clear() throws Exception {
        System.clearProperty("peoplesoft.data");
        // database stays null if the test fails before choosing a name, and then nothing is
        // dropped.
        if (database != null) {
            try (Connection c = DriverManager.getConnection(SERVER + "?user=root"); Statement s = c.createStatement()) {
                s.execute("DROP DATABASE IF EXISTS " + database);
            }
        }
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void testConnectReadIterate() throws Exception {
        // A nanoTime suffix gives each run its own database, so leftovers from an earlier run
        // cannot collide.
        database = "psdirect" + System.nanoTime();
        try (Connection c = DriverManager.getConnection(SERVER + "?user=root"); Statement s = c.createStatement()) {
            s.execute("CREATE DATABASE " + database);
            s.execute("USE " + database);
            s.execute("CREATE TABLE PS_OPRDEFN (OPRID VARCHAR(30), OPRDEFNDESC VARCHAR(30), EMAILID VARCHAR(70))");
            try (PreparedStatement insert = c.prepareStatement("INSERT INTO PS_OPRDEFN VALUES (?, ?, ?)")) {
                // Rows go in JDOE first, then ASMITH, the order the iteration assertion below
                // expects.
                for (String[] row : new String[][] {{"JDOE", "John Doe", "jdoe@example.com"}, {"ASMITH", "Ann Smith", "asmith@example.com"}}) {
                    for (int i = 0; i < row.length; i++) {
                        insert.setString(i + 1, row[i]);
                    }
                    insert.executeUpdate();
                }
            }
        }
        File data = tmp.newFile("peoplesoft.json");
        // Maps the session user to its password; pspassword in the application is checked against
        // this entry.
        Files.write(data.toPath(), "{\"users\": {\"PSADMIN\": \"s3cret\"}}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("peoplesoft.data", data.getPath());
        ctx = BranoBexFactory.createContext("PeopleSoftDirectConnectorTest");

        Application app = new Application();
        app.setName("psDirect");
        app.setConnector(PeopleSoftDirectConnector.class.getName());
        app.setAttribute("url", SERVER + database);
        app.setAttribute("user", "root");
        app.setAttribute("driverClass", "com.mysql.cj.jdbc.Driver");
        // SQL is the iteration query, and its columns match the schema attributes one for one.
        app.setAttribute("SQL", "SELECT OPRID, OPRDEFNDESC, EMAILID FROM PS_OPRDEFN");
        app.setAttribute("host", "127.0.0.1");
        app.setAttribute("port", "9000");
        app.setAttribute("psuser", "PSADMIN");
        // Starts wrong so the first testConfiguration fails; the same Application is then
        // corrected and reused.
        app.setAttribute("pspassword", "wrong");
        Schema schema = new Schema("account", "PS_OPRDEFN");
        for (String name : new String[] {"OPRID", "OPRDEFNDESC", "EMAILID"}) {
            schema.addAttributeDefinition(name, "string");
        }
        // OPRID is the identity, so getObject takes an OPRID value and getIdentity returns one.
        schema.setIdentityAttribute("OPRID");
        app.addSchema(schema);

        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("a wrong password connects");
        } catch (ConnectorException e) {
            // The database settings are the same in both attempts, so this failure comes down to
            // pspassword alone.
            assertTrue(e.getMessage(), e.getMessage().contains("Invalid user ID or password"));
        }
        app.setAttribute("pspassword", "s3cret");
        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();

        ResourceObject ann = connector.getObject("account", "ASMITH", null);
        assertEquals("Ann Smith", ann.get("OPRDEFNDESC"));
        assertEquals("asmith@example.com", ann.get("EMAILID"));

        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext()) {
            ids.add(it.next().getIdentity());
        }
        it.close();
        assertEquals(List.of("JDOE", "ASMITH"), ids);
    }
}
