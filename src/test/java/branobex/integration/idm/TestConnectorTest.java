/*
 * Checks TestConnector against three PostgreSQL tables of users, groups and memberships, which are
 * rebuilt before each test and dropped after it. setUp runs the DDL and rows through sql() and
 * opens a BranoBexContext. The test describes an Application whose account schema maps onto
 * idm_users plus a multi-valued groups attribute, and gets a connector for it from
 * ConnectorFactory. It then reads one account by id and two filtered lists.
 */
package branobex.integration.idm;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.Connector;
import branobex.connector.ConnectorFactory;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

public class TestConnectorTest {

    /**
     * JDBC URL of the test database, which -DdataSource.url can override; the same URL goes to the
     * connector as dbURL, so the setup and the connector work on one database.
     */
    private final String url = System.getProperty("dataSource.url", "jdbc:postgresql://127.0.0.1:5432/branobex");
    private BranoBexContext ctx;

    /**
     * Runs the statements in order on one connection as user postgres with an empty password. The
     * connection and statement are closed even when a statement throws, and then the statements
     * after it are skipped.
     */
    private void sql(String... statements) throws Exception {
        try (Connection c = DriverManager.getConnection(url, "postgres", ""); Statement st = c.createStatement()) {
            for (String s : statements) {
                st.execute(s);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        // Dropping first lets setUp work after a run that left the tables. alice (id 1) belongs to
        // g1 staff and g2 admins, while bobby and bob_x have no groups. bob_x and bobby share the
        // prefix bob and differ from the fourth character on, which the LIKE test uses.
        sql("drop table if exists idm_users, idm_groups, idm_members",
            "create table idm_users (id varchar(32), name varchar(64), email varchar(64))",
            "create table idm_groups (id varchar(32), name varchar(64))",
            "create table idm_members (user_id varchar(32), group_id varchar(32))",
            "insert into idm_users values ('1', 'alice', 'alice@example.com'), ('2', 'bobby', 'bob@example.com'),"
                + " ('3', 'bob_x', 'bx@example.com')",
            "insert into idm_groups values ('g1', 'staff'), ('g2', 'admins')",
            "insert into idm_members values ('1', 'g1'), ('1', 'g2')");
        ctx = BranoBexFactory.createContext("TestConnectorTest");
    }

    @After
    public void tearDown() throws Exception {
        sql("drop table if exists idm_users, idm_groups, idm_members");
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void testReadsAccountsWithGroups() throws Exception {
        Application app = new Application();
        app.setName("idm");
        app.setConnector(TestConnector.class.getName());
        app.setAttribute("dbURL", url);
        app.setAttribute("jdbcDriverClass", "org.postgresql.Driver");
        app.setAttribute("user", "postgres");
        app.setAttribute("password", "");
        app.addFeature(Application.Feature.SEARCH);
        Schema schema = new Schema("account", "idm_users");
        schema.addAttributeDefinition("id", "string");
        schema.addAttributeDefinition("name", "string");
        schema.addAttributeDefinition("email", "string");
        // Multi-valued and filled from memberships; alice's values are expected in insertion
        // order, staff then admins.
        schema.addMultiValuedAttributeDefinition("groups", "string", "groups");
        // With id as the identity attribute, getObject("account", "1", null) finds the row whose
        // id is 1.
        schema.setIdentityAttribute("id");
        schema.setDisplayAttribute("name");
        app.addSchema(schema);

        // testConfiguration runs before any read, so a wrong URL, driver or login fails here
        // rather than in a lookup.
        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();
        ResourceObject alice = connector.getObject("account", "1", null);
        assertEquals("alice@example.com", alice.get("email"));
        assertEquals(List.of("staff", "admins"), alice.get("groups"));

        List<String> names = new ArrayList<String>();
        // the "_" of the value is matched as itself, not as a LIKE wildcard
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account",
            Filter.like("name", "bob_", Filter.MatchMode.START), null);
        while (it.hasNext()) {
            names.add((String) it.next().get("name"));
        }
        it.close();
        // Had _ been a wildcard, bobby would match as well, because bobb starts with bob plus one
        // character.
        assertEquals(List.of("bob_x"), names);

        // the children of an AND are joined by AND
        names.clear();
        it = connector.iterateObjects("account", Filter.and(Filter.like("name", "bob", Filter.MatchMode.START),
            Filter.eq("email", "bob@example.com")), null);
        while (it.hasNext()) {
            names.add((String) it.next().get("name"));
        }
        it.close();
        // bob_x also starts with bob but its email differs, so only bobby meets both conditions.
        assertEquals(List.of("bobby"), names);
    }
}
