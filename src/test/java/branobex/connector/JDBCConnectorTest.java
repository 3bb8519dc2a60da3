/*
 * Runs JDBCConnector against a local PostgreSQL database, creating a two-row table before each
 * test and dropping it after. One test reads a row by identity and iterates using an explicit SQL
 * query. The other leaves SQL unset, declares SEARCH and iterates with an AND of two equality
 * filters. Both build the connector with getConnectorNoClone.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

/**
 * Runs the JDBC connector against the local PostgreSQL database "branobex".
 */
public class JDBCConnectorTest {

    private static final String URL = "jdbc:postgresql://127.0.0.1:5432/branobex";
    /**
     * Both tests share one table, which createTable drops and rebuilds, so each test starts with
     * exactly the rows u1 and u2.
     */
    private static final String TABLE = "jdbc_connector_test_users";

    @Before
    public void createTable() throws Exception {
        // Connects as postgres with a null password; try-with-resources closes the statement and
        // the connection even if a statement fails.
        try (Connection c = DriverManager.getConnection(URL, "postgres", null);
             Statement s = c.createStatement()) {
            // Dropping first clears a table left behind by an earlier run that stopped before
            // dropTable.
            s.execute("drop table if exists " + TABLE);
            s.execute("create table " + TABLE + " (id varchar(20) primary key, name varchar(50))");
            s.execute("insert into " + TABLE + " values ('u1', 'Alice'), ('u2', 'Bob')");
        }
    }

    @After
    public void dropTable() throws Exception {
        try (Connection c = DriverManager.getConnection(URL, "postgres", null);
             Statement s = c.createStatement()) {
            s.execute("drop table if exists " + TABLE);
        }
    }

    @Test
    public void testReadOneAndIterate() throws Exception {
        Application app = new Application();
        app.setName("jdbcApp");
        app.setConnector(JDBCConnector.class.getName());
        app.setAttribute("driverClass", "org.postgresql.Driver");
        app.setAttribute("url", URL);
        app.setAttribute("user", "postgres");
        // The query orders by id so that the iteration order asserted below is fixed.
        app.setAttribute("SQL", "select id, name from " + TABLE + " order by id");
        Schema schema = new Schema("account", TABLE);
        schema.addAttributeDefinition("id", "string");
        schema.addAttributeDefinition("name", "string");
        schema.setIdentityAttribute("id");
        schema.setDisplayAttribute("name");
        app.addSchema(schema);

        Connector connector = ConnectorFactory.getConnectorNoClone(app, null);
        connector.testConfiguration();

        ResourceObject bob = connector.getObject("account", "u2", null);
        assertEquals("Bob", bob.getAttributes().get("name"));

        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        try {
            while (it.hasNext()) {
                ids.add(it.next().getIdentity());
            }
        } finally {
            it.close();
        }
        assertEquals(List.of("u1", "u2"), ids);
    }

    @Test
    public void testIterateWithAndFilter() throws Exception {
        Application app = new Application();
        app.setName("jdbcFilterApp");
        app.setConnector(JDBCConnector.class.getName());
        // SEARCH is declared only on this application, the one that passes a filter to
        // iterateObjects.
        app.addFeature(Application.Feature.SEARCH);
        app.setAttribute("driverClass", "org.postgresql.Driver");
        app.setAttribute("url", URL);
        app.setAttribute("user", "postgres");
        // Without an SQL attribute, the connector has the schema, whose second argument is the
        // table name, but no query.
        Schema schema = new Schema("account", TABLE);
        schema.addAttributeDefinition("id", "string");
        schema.addAttributeDefinition("name", "string");
        schema.setIdentityAttribute("id");
        app.addSchema(schema);

        Connector connector = ConnectorFactory.getConnectorNoClone(app, null);
        List<String> ids = new ArrayList<String>();
        // Both conditions must hold: u2 matches both and u1 matches neither, so exactly one
        // identity is expected.
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account",
                Filter.and(Filter.eq("id", "u2"), Filter.eq("name", "Bob")), null);
        try {
            while (it.hasNext()) {
                ids.add(it.next().getIdentity());
            }
        } finally {
            it.close();
        }
        assertEquals(List.of("u2"), ids);
    }
}
