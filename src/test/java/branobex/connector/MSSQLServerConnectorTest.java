/*
 * Drives MSSQLServerConnector, obtained through ConnectorFactory, end to end against the server
 * that SqlServerStandIn builds from a tab-separated data file. start writes that file and
 * publishes its path through PROP_DATA before creating a context; stop releases the context,
 * clears the property and deletes the file. app builds the application with the connector's own
 * default schemas, and ids drains an iterator into a list of identities. The test rejects a wrong
 * password, reads and iterates logins and roles, then provisions two plans and checks their
 * effects through SqlServerStandIn.current().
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
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import sqlserver.SqlServerStandIn;

/**
 * MSSQLServerConnector through ConnectorFactory against the SQL Server stand-in reached through
 * its JDBC driver.
 */
public class MSSQLServerConnectorTest {

    File data;
    BranoBexContext ctx;

    @Before
    public void start() throws Exception {
        // Each test gets a fresh file, so whatever provisioning writes starts anew every run. Rows
        // are tab separated: one server name, then logins with password and type, then roles, then
        // role memberships.
        data = File.createTempFile("sqlserver", ".data");
        Files.writeString(data.toPath(), "server\tSRV1\n"
                + "login\tsa\tsecret\tSQL_LOGIN\n"
                + "login\tjdoe\tpw1\tSQL_LOGIN\n"
                + "login\tbob\tpw2\tSQL_LOGIN\n"
                + "role\tsysadmin\nrole\tdbcreator\n"
                + "member\tsysadmin\tsa\n");
        // Set before the context or any connector exists, so the data file is named when the
        // driver is first used; stop clears it again.
        System.setProperty(SqlServerStandIn.PROP_DATA, data.getPath());
        ctx = BranoBexFactory.createContext("MSSQLServerConnectorTest");
    }

    @After
    public void stop() throws Exception {
        BranoBexFactory.releaseContext(ctx);
        System.clearProperty(SqlServerStandIn.PROP_DATA);
        data.delete();
    }

    Application app(String password) {
        Application app = new Application();
        app.setName("sqlApp");
        app.setConnector("branobex.connector.MSSQLServerConnector");
        app.setAttribute("driverClass", "sqlserver.SqlServerStandInDriver");
        app.setAttribute("url", "jdbc:sqlserver://127.0.0.1:1433");
        app.setAttribute("user", "sa");
        app.setAttribute("password", password);
        // A chunkToFetch of 2 is smaller than the three logins, so if it bounds a fetch, the
        // account iterations below span more than one chunk.
        app.setAttribute("chunkToFetch", "2");
        app.setAttribute("DeleteLoginBYdefault", "Y");
        // The schemas come from a throwaway connector over the same application, so the attribute
        // names asserted below are that connector's defaults.
        for (Schema s : new MSSQLServerConnector(app).getDefaultSchemas())
            app.addSchema(s);
        return app;
    }

    /**
     * The iterator is closed in finally, so a failing hasNext or next still releases it.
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

    @Test
    public void testConnectReadIterateProvision() throws Exception {
        try {
            // A wrong password must fail testConfiguration with a message naming the configured
            // user.
            ConnectorFactory.getConnector(app("wrong"), null).testConfiguration();
            fail("wrong password accepted");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Login failed for user 'sa'"));
        }
        Connector c = ConnectorFactory.getConnector(app("secret"), null);
        c.testConfiguration();

        // Identities carry the server name from the data file after an @, and roles come back as a
        // list of such identities.
        ResourceObject sa = c.getObject("account", "sa@SRV1", null);
        assertEquals("SQL_LOGIN", sa.getAttributes().get("type_desc"));
        assertEquals(List.of("sysadmin@SRV1"), sa.getAttributes().get("roles"));
        // Lists are compared in order: both come back sorted by name, not in file order.
        assertEquals(List.of("bob@SRV1", "jdoe@SRV1", "sa@SRV1"), ids(c, "account"));
        assertEquals(List.of("dbcreator@SRV1", "sysadmin@SRV1"), ids(c, "group"));

        ProvisioningPlan plan = new ProvisioningPlan();
        AccountRequest create = new AccountRequest(AccountRequest.Operation.Create, "sqlApp", null, "ann@SRV1");
        create.add(new AttributeRequest("type_desc", ProvisioningPlan.Operation.Set, "SQL_LOGIN"));
        create.add(new AttributeRequest("password", ProvisioningPlan.Operation.Set, "pw3"));
        plan.add(create);
        AccountRequest modify = new AccountRequest(AccountRequest.Operation.Modify, "sqlApp", null, "jdoe@SRV1");
        modify.add(new AttributeRequest("roles", ProvisioningPlan.Operation.Add, "dbcreator@SRV1"));
        plan.add(modify);
        AccountRequest delete = new AccountRequest(AccountRequest.Operation.Delete, "sqlApp", null, "bob@SRV1");
        plan.add(delete);
        c.provision(plan);
        // A request passes when it has no result, a result with null errors, or an empty error
        // list.
        for (AccountRequest r : List.of(create, modify, delete))
            assertTrue(r.getResult() + "", r.getResult() == null || r.getResult().getErrors() == null || r.getResult().getErrors().isEmpty());
        SqlServerStandIn server = SqlServerStandIn.current();
        assertEquals("pw3", server.password("ann"));
        assertEquals(List.of("jdoe"), server.members("dbcreator"));
        // The delete removes the login entirely, so no principal of that name remains.
        assertNull(server.principal("bob"));
        plan = new ProvisioningPlan();
        // A password set and a role add on one request must both apply, and ann is appended after
        // jdoe in the dbcreator members.
        AccountRequest both = new AccountRequest(AccountRequest.Operation.Modify, "sqlApp", null, "ann@SRV1");
        both.add(new AttributeRequest("password", ProvisioningPlan.Operation.Set, "pw4"));
        both.add(new AttributeRequest("roles", ProvisioningPlan.Operation.Add, "dbcreator@SRV1"));
        plan.add(both);
        c.provision(plan);
        assertEquals("pw4", server.password("ann"));
        assertEquals(List.of("jdoe", "ann"), server.members("dbcreator"));
        // an aggregation runs on a connector of its own
        assertEquals(List.of("ann@SRV1", "jdoe@SRV1", "sa@SRV1"), ids(ConnectorFactory.getConnector(app("secret"), null), "account"));
        // groups, then accounts, on one connector
        Connector d = ConnectorFactory.getConnector(app("secret"), null);
        assertEquals(List.of("dbcreator@SRV1", "sysadmin@SRV1"), ids(d, "group"));
        assertEquals(List.of("ann@SRV1", "jdoe@SRV1", "sa@SRV1"), ids(d, "account"));
    }
}
