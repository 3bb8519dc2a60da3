/*
 * Runs DB2WindowsServerConnector through ConnectorFactory, using db2.DB2StandInDriver as the JDBC
 * driver class. start writes a tab-separated data file and sets DB2StandIn.PROP_DATA to its path,
 * and stop clears the property and deletes the file. Tests read accounts from syscat.dbauth and
 * groups from syscat.roles, then provision accounts, role grants and table permissions. Results
 * are checked either through the connector or through DB2StandIn.current().
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Permission;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.ObjectOperation;
import branobex.object.ProvisioningPlan.ObjectRequest;
import branobex.object.ProvisioningPlan.PermissionRequest;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import db2.DB2StandIn;

/**
 * DB2WindowsServerConnector through ConnectorFactory against the DB2 stand-in reached through its
 * JDBC driver.
 */
public class DB2WindowsServerConnectorTest {

    File data;
    BranoBexContext ctx;

    @Before
    public void start() throws Exception {
        data = File.createTempFile("db2", ".data");
        // login gives the user and password a connection must match. Each dbauth line lists a
        // grantee and the authorities it holds, each role line gives a role name with optional
        // remarks, and roleauth grants ANALYST to JDOE.
        Files.writeString(data.toPath(), "login\tdb2admin\tsecret\n"
                + "dbauth\tDB2ADMIN\tCONNECTAUTH\tDBADMAUTH\n"
                + "dbauth\tJDOE\tCONNECTAUTH\n"
                + "dbauth\tBOB\tCONNECTAUTH\tCREATETABAUTH\n"
                + "role\tANALYST\tReads the sales data\nrole\tAUDITOR\n"
                + "roleauth\tANALYST\tJDOE\n");
        // The data path travels through a system property, so it is set before any connector
        // exists and cleared in stop so that later tests do not see it.
        System.setProperty(DB2StandIn.PROP_DATA, data.getPath());
        ctx = BranoBexFactory.createContext("DB2WindowsServerConnectorTest");
    }

    @After
    public void stop() throws Exception {
        BranoBexFactory.releaseContext(ctx);
        System.clearProperty(DB2StandIn.PROP_DATA);
        data.delete();
    }

    Application app(String password) {
        Application app = new Application();
        app.setName("db2App");
        app.setConnector("branobex.connector.DB2WindowsServerConnector");
        app.setAttribute("driverClass", "db2.DB2StandInDriver");
        app.setAttribute("url", "jdbc:db2://127.0.0.1:50000/SAMPLE");
        app.setAttribute("user", "db2admin");
        app.setAttribute("password", password);
        app.setAttribute("DeleteDatabaseUserBYdefault", "Y");
        Schema account = new Schema("account", "syscat.dbauth");
        for (String a : new String[] {"GRANTEE", "CONNECTAUTH", "CREATETABAUTH", "roles"})
            account.addAttributeDefinition(a, "string");
        account.setIdentityAttribute("GRANTEE");
        app.addSchema(account);
        Schema group = new Schema("group", "syscat.roles");
        group.addAttributeDefinition("ROLENAME", "string");
        group.addAttributeDefinition("ROLEID", "string");
        group.addAttributeDefinition("REMARKS", "string");
        group.setIdentityAttribute("ROLENAME");
        app.addSchema(group);
        return app;
    }

    /**
     * Unlike the Azure test's helper, this one sorts the ids, so the assertions do not depend on
     * the order in which the connector lists grantees.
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
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void testConnectReadIterateProvision() throws Exception {
        // A wrong password must make testConfiguration throw a ConnectorException carrying "User
        // ID or Password invalid".
        try {
            ConnectorFactory.getConnector(app("wrong"), null).testConfiguration();
            fail("wrong password accepted");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("User ID or Password invalid"));
        }
        Connector c = ConnectorFactory.getConnector(app("secret"), null);
        c.testConfiguration();

        ResourceObject jdoe = c.getObject("account", "JDOE", null);
        // CONNECTAUTH is read as "Y" because JDOE's dbauth line lists it, and roles comes back as
        // a list built from the roleauth line.
        assertEquals("Y", jdoe.get("CONNECTAUTH"));
        assertEquals(List.of("ANALYST"), jdoe.get("roles"));
        assertEquals(List.of("BOB", "DB2ADMIN", "JDOE"), ids(c, "account"));
        assertEquals(List.of("ANALYST", "AUDITOR"), ids(c, "group"));
        assertEquals("Reads the sales data", c.getObject("group", "ANALYST", null).get("REMARKS"));

        ProvisioningPlan plan = new ProvisioningPlan();
        // Unlike the Azure create, this create names the account ANN up front, sets CONNECTAUTH
        // and adds role AUDITOR.
        AccountRequest create = new AccountRequest(AccountRequest.Operation.Create, "db2App", null, "ANN");
        create.add(new AttributeRequest("CONNECTAUTH", ProvisioningPlan.Operation.Set, "Y"));
        create.add(new AttributeRequest("roles", ProvisioningPlan.Operation.Add, "AUDITOR"));
        plan.add(create);
        AccountRequest modify = new AccountRequest(AccountRequest.Operation.Modify, "db2App", null, "JDOE");
        modify.add(new AttributeRequest("roles", ProvisioningPlan.Operation.Remove, "ANALYST"));
        plan.add(modify);
        AccountRequest delete = new AccountRequest(AccountRequest.Operation.Delete, "db2App", null, "BOB");
        plan.add(delete);
        c.provision(plan);
        for (AccountRequest r : List.of(create, modify, delete))
            assertTrue(r.getResult() + "", r.getResult().getErrors() == null || r.getResult().getErrors().isEmpty());
        ResourceObject ann = c.getObject("account", "ANN", null);
        assertEquals("Y", ann.get("CONNECTAUTH"));
        assertEquals(List.of("AUDITOR"), ann.get("roles"));
        // The role removal is checked against DB2StandIn's own state rather than through the
        // connector: JDOE must hold no roles.
        assertEquals(List.of(), DB2StandIn.current().roles("JDOE"));
        // After the plan runs, BOB has been deleted and ANN added, and the sorted list places ANN
        // first.
        assertEquals(List.of("ANN", "DB2ADMIN", "JDOE"), ids(c, "account"));
    }

    @Test
    public void testTablePermissionGrantedAndRevokedOnNamedTable() throws Exception {
        Application app = app("secret");
        // setIncludePermissions makes getObject report directPermissions, which the read-back
        // below needs.
        app.getSchema("account").setIncludePermissions(true);
        Connector c = ConnectorFactory.getConnector(app, null);

        // a table whose catalog name is in mixed case, as aggregation reports its target
        ProvisioningPlan grant = new ProvisioningPlan();
        AccountRequest add = new AccountRequest(AccountRequest.Operation.Modify, "db2App", null, "JDOE");
        // The target is "TABLE" followed by schema.table, with Orders in mixed case, and the grant
        // must reach exactly that table name.
        add.add(new PermissionRequest("TABLE SALES.Orders", ProvisioningPlan.Operation.Add, "SELECT"));
        grant.add(add);
        c.provision(grant);
        assertTrue(add.getResult() + "", add.getResult().getErrors() == null || add.getResult().getErrors().isEmpty());
        List<String> perms = new ArrayList<String>();
        for (Permission p : (List<Permission>) c.getObject("account", "JDOE", null).get("directPermissions"))
            perms.add(p.getTarget() + " " + p.getRights().trim());
        assertEquals(List.of("TABLE SALES.Orders SELECT : YES"), perms);

        ProvisioningPlan revoke = new ProvisioningPlan();
        AccountRequest remove = new AccountRequest(AccountRequest.Operation.Modify, "db2App", null, "JDOE");
        remove.add(new PermissionRequest("TABLE SALES.Orders", ProvisioningPlan.Operation.Remove, "SELECT : YES "));
        revoke.add(remove);
        c.provision(revoke);
        assertTrue(remove.getResult() + "", remove.getResult().getErrors() == null || remove.getResult().getErrors().isEmpty());
        // After the revoke, JDOE must have no directPermissions attribute at all: the value is
        // null, not an empty list.
        assertEquals(null, c.getObject("account", "JDOE", null).get("directPermissions"));
    }

    @Test
    public void testRoleTablePermissionGrantedOnNamedTable() throws Exception {
        Connector c = ConnectorFactory.getConnector(app("secret"), null);
        ProvisioningPlan plan = new ProvisioningPlan();
        // A role is changed through an ObjectRequest of type group, addressed by its native
        // identity ANALYST, instead of through an AccountRequest.
        ObjectRequest role = new ObjectRequest();
        role.setApplication("db2App");
        role.setType("group");
        role.setOp(ObjectOperation.Modify);
        role.setNativeIdentity("ANALYST");
        role.add(new PermissionRequest("TABLE SALES.Orders", ProvisioningPlan.Operation.Add, "SELECT : GRANT"));
        plan.addRequest(role);
        c.provision(plan);
        assertTrue(role.getResult() + "", role.getResult().getErrors() == null || role.getResult().getErrors().isEmpty());
        List<String> granted = new ArrayList<String>();
        for (Map<String, Object> r : DB2StandIn.current().view("SYSCAT.TABAUTH"))
            granted.add(r.get("GRANTEE") + " " + r.get("GRANTEETYPE") + " " + r.get("TABSCHEMA") + "." + r.get("TABNAME")
                    + " " + r.get("SELECTAUTH"));
        // Exactly one TABAUTH row must exist: grantee ANALYST with grantee type R, the table name
        // kept as SALES.Orders, and SELECTAUTH Y.
        assertEquals(List.of("ANALYST R SALES.Orders Y"), granted);
    }

    @Test
    public void testRoleTablePermissionRevokedInItsSchema() throws Exception {
        Connector c = ConnectorFactory.getConnector(app("secret"), null);
        List<ObjectRequest> requests = new ArrayList<ObjectRequest>();
        // The same permission is granted and then revoked in two separate plans on one connector,
        // and each request is kept so its result can be checked afterwards.
        for (ProvisioningPlan.Operation op : List.of(ProvisioningPlan.Operation.Add, ProvisioningPlan.Operation.Remove)) {
            ProvisioningPlan plan = new ProvisioningPlan();
            ObjectRequest role = new ObjectRequest();
            role.setApplication("db2App");
            role.setType("group");
            role.setOp(ObjectOperation.Modify);
            role.setNativeIdentity("ANALYST");
            role.add(new PermissionRequest("TABLE SALES.ORDERS", op, "SELECT : GRANT"));
            plan.addRequest(role);
            c.provision(plan);
            requests.add(role);
        }
        for (ObjectRequest r : requests)
            assertTrue(r.getResult() + "", r.getResult().getErrors() == null || r.getResult().getErrors().isEmpty());
        // the revoke reaches the table in the target's schema, not one in the connecting user's schema
        assertEquals(List.of(), DB2StandIn.current().view("SYSCAT.TABAUTH"));
    }
}
