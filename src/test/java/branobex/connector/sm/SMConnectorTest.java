/*
 * Tests SMConnector against an SMServer started inside the test, with a pipe-separated data file
 * named by sm.data and a key file both sides point at, after importing seed.xml. The long test
 * walks through testConfiguration, reads, iteration, account create, modify, disable, enable,
 * unlock and delete, group create, modify and delete, and permission removal, checking each effect
 * by reading back or through the server's state. The second test has a schema of a type outside
 * the keyword records. iterate and the two provision overloads wrap connector calls; clear stops
 * the server, removes app and releases the context.
 */
package branobex.connector.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.Connector;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.connector.ConnectorProxy;
import branobex.connector.ObjectNotFoundException;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.ObjectRequest;
import branobex.object.ProvisioningPlan.PermissionRequest;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.server.Importer;
import branobex.tools.CloseableIterator;
import smserver.SMServer;

/**
 * The SM connector through ConnectorFactory against the SM server stand-in, with triple DES
 * encrypted messages: test connection, read, iterate and every provisioning operation.
 */
public class SMConnectorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BranoBexContext ctx;
    private Application app;
    /**
     * Started per test and stopped in clear; stays null if a test fails before starting it.
     */
    private SMServer server;

    @After
    public void clear() throws Exception {
        System.clearProperty("sm.data");
        if (server != null) {
            // The server is stopped before the application is removed.
            server.stop();
        }
        if (app != null) {
            ctx.removeObject(ctx.getObjectByName(Application.class, app.getName()));
            ctx.commitTransaction();
        }
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void testConnectReadIterateProvision() throws Exception {
        File keys = tmp.newFile("des.keys");
        // The same key lines are written in both tests; the data file's keyFile record and
        // EncryptionKeyFileName both name this file, so server and connector use one key set.
        Files.write(keys.toPath(), "0003\n0123456789ABCDEF\nFEDCBA9876543210\n13579BDF02468ACE\n".getBytes(StandardCharsets.US_ASCII));
        File data = tmp.newFile("sm.txt");
        // One record per line with fields split by |. system and admin must match MscsName,
        // MscsType, user and password below. There are two users, two groups, both users connected
        // to STAFF, and one FILE1 READ permission that the revoke at the end removes.
        Files.write(data.toPath(), ("system|SYS1|UNIX\n"
                + "admin|smadmin|s3cret\n"
                + "keyFile|" + keys.getPath() + "\n"
                + "user|JDOE|USER_OE_PR=SALES|UG_DEF=STAFF|User_STA=0|FULL_NAME=John Doe\n"
                + "user|ASMITH|USER_OE_PR=SALES|UG_DEF=STAFF|User_STA=0|FULL_NAME=Ann Smith\n"
                + "group|STAFF|GROUP_OE_PR=SALES|GROUP_PR=|DESCRIPTION=All staff\n"
                + "group|ADMINS|GROUP_OE_PR=IT|GROUP_PR=|DESCRIPTION=Administrators\n"
                + "connection|JDOE|STAFF\n"
                + "connection|ASMITH|STAFF\n"
                + "permission|FILE1|READ\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("sm.data", data.getPath());
        // Started with 0, and the port actually used is read back through getPort for the
        // application's port attribute.
        server = SMServer.start(0);
        ctx = BranoBexFactory.createContext("SMConnectorTest");
        // the connector reads its timeouts and limits from the system configuration
        new Importer(ctx).importXml("seed.xml");

        app = new Application();
        app.setName("smApp" + System.nanoTime());
        app.setConnector(SMConnector.class.getName());
        app.setType(SMConnector.CONNECTOR_TYPE);
        // the schema handshake covers the applications of the same cluster
        app.setCluster(app.getName());
        app.setAttribute("host", "127.0.0.1");
        app.setAttribute("port", String.valueOf(server.getPort()));
        app.setAttribute("MscsName", "SYS1");
        app.setAttribute("MscsType", "UNIX");
        app.setAttribute("user", "smadmin");
        app.setAttribute("password", ctx.encrypt("s3cret"));
        app.setAttribute("Encryption", "T");
        app.setAttribute("EncryptionKeyFileName", keys.getPath());
        app.setAttribute("pageSize", "100");
        Schema account = new Schema("account", "user");
        for (String name : new String[] {"USER_ID", "USER_OE_PR", "UG_DEF", "User_STA", "FULL_NAME"}) {
            account.addAttributeDefinition(name, "string");
        }
        // A multi-valued entitlement attribute tied to the group schema; reads return it as a list
        // such as [STAFF].
        AttributeDefinition groups = new AttributeDefinition("groups", "string");
        groups.setMulti(true);
        groups.setEntitlement(true);
        groups.setSchemaObjectType("group");
        account.addAttributeDefinition(groups);
        // The identities JDOE and ASMITH are the second field of each user record, not a key=value
        // pair.
        account.setIdentityAttribute("USER_ID");
        app.addSchema(account);
        Schema group = new Schema("group", "group");
        for (String name : new String[] {"GROUP_ID", "GROUP_OE_PR", "GROUP_PR", "DESCRIPTION"}) {
            group.addAttributeDefinition(name, "string");
        }
        group.setIdentityAttribute("GROUP_ID");
        app.addSchema(group);
        ctx.saveObject(app);
        ctx.commitTransaction();

        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();

        ResourceObject jdoe = connector.getObject("account", "JDOE", null);
        assertEquals("John Doe", jdoe.get("FULL_NAME"));
        assertEquals(Arrays.asList("STAFF"), jdoe.get("groups"));
        assertEquals("Administrators", connector.getObject("group", "ADMINS", null).get("DESCRIPTION"));

        // Each account maps to its groups; both users were connected only to STAFF.
        Map<String, Object> accounts = iterate(connector, "account");
        assertEquals(new HashSet<String>(Arrays.asList("JDOE", "ASMITH")), accounts.keySet());
        assertEquals(Arrays.asList("STAFF"), accounts.get("JDOE"));
        assertEquals(Arrays.asList("STAFF"), accounts.get("ASMITH"));
        assertEquals(new HashSet<String>(Arrays.asList("STAFF", "ADMINS")), iterate(connector, "group").keySet());
        // Unwraps the ConnectorProxy the factory returns and filters on USER_ID directly against
        // the inner connector; the first match must be Ann Smith.
        CloseableIterator<ResourceObject> found = ((ConnectorProxy) connector).getInternalConnector()
                .iterateObjects("account", Filter.eq("USER_ID", "ASMITH"), null);
        assertTrue(found.hasNext());
        assertEquals("Ann Smith", found.next().get("FULL_NAME"));
        found.close();

        // Creates BNEW with a name, default group and password, then reads FULL_NAME back.
        AccountRequest create = new AccountRequest(AccountRequest.Operation.Create, app.getName(), null, "BNEW");
        create.add(new AttributeRequest("FULL_NAME", ProvisioningPlan.Operation.Set, "Bob New"));
        create.add(new AttributeRequest("UG_DEF", ProvisioningPlan.Operation.Set, "STAFF"));
        create.add(new AttributeRequest("password", ProvisioningPlan.Operation.Set, "pw1"));
        provision(connector, create);
        assertEquals("Bob New", connector.getObject("account", "BNEW", null).get("FULL_NAME"));

        AccountRequest modify = new AccountRequest(AccountRequest.Operation.Modify, app.getName(), null, "JDOE");
        modify.add(new AttributeRequest("FULL_NAME", ProvisioningPlan.Operation.Set, "Johnny Doe"));
        // Add ADMINS and Remove STAFF in one request; a result of only ADMINS shows both were
        // applied.
        modify.add(new AttributeRequest("groups", ProvisioningPlan.Operation.Add, Arrays.asList("ADMINS")));
        modify.add(new AttributeRequest("groups", ProvisioningPlan.Operation.Remove, Arrays.asList("STAFF")));
        provision(connector, modify);
        jdoe = connector.getObject("account", "JDOE", null);
        assertEquals("Johnny Doe", jdoe.get("FULL_NAME"));
        assertEquals(Arrays.asList("ADMINS"), jdoe.get("groups"));

        // User_STA goes from 0 in the data file to 1 after Disable and to 2 after Enable, so
        // Enable does not restore the original 0.
        provision(connector, new AccountRequest(AccountRequest.Operation.Disable, app.getName(), null, "ASMITH"));
        assertEquals("1", connector.getObject("account", "ASMITH", null).get("User_STA"));
        provision(connector, new AccountRequest(AccountRequest.Operation.Enable, app.getName(), null, "ASMITH"));
        assertEquals("2", connector.getObject("account", "ASMITH", null).get("User_STA"));
        // Unlock is checked through IIQLocked reading Boolean.FALSE.
        provision(connector, new AccountRequest(AccountRequest.Operation.Unlock, app.getName(), null, "ASMITH"));
        assertEquals(Boolean.FALSE, connector.getObject("account", "ASMITH", null).get("IIQLocked"));

        provision(connector, new AccountRequest(AccountRequest.Operation.Delete, app.getName(), null, "BNEW"));
        // After Delete, reading BNEW must raise ObjectNotFoundException.
        try {
            connector.getObject("account", "BNEW", null);
            fail("a deleted account is read");
        } catch (ObjectNotFoundException e) {
            // deleted
        }

        // Group requests go through groupRequest and the ObjectRequest overload of provision,
        // which uses addRequest.
        ObjectRequest addGroup = groupRequest(ProvisioningPlan.ObjectOperation.Create, "AUDIT");
        addGroup.add(new AttributeRequest("GROUP_OE_PR", ProvisioningPlan.Operation.Set, "IT"));
        addGroup.add(new AttributeRequest("DESCRIPTION", ProvisioningPlan.Operation.Set, "Auditors"));
        provision(connector, addGroup);
        assertEquals("Auditors", connector.getObject("group", "AUDIT", null).get("DESCRIPTION"));
        ObjectRequest updateGroup = groupRequest(ProvisioningPlan.ObjectOperation.Modify, "AUDIT");
        // GROUP_PR is read back as the group name it was set to.
        updateGroup.add(new AttributeRequest("GROUP_PR", ProvisioningPlan.Operation.Set, "ADMINS"));
        provision(connector, updateGroup);
        assertEquals("ADMINS", connector.getObject("group", "AUDIT", null).get("GROUP_PR"));
        // After the delete, the group set is back to the two groups from the data file.
        provision(connector, groupRequest(ProvisioningPlan.ObjectOperation.Delete, "AUDIT"));
        assertEquals(new HashSet<String>(Arrays.asList("STAFF", "ADMINS")), iterate(connector, "group").keySet());

        AccountRequest revoke = new AccountRequest(AccountRequest.Operation.Modify, app.getName(), null, "JDOE");
        // Removes READ on FILE1 for JDOE; the server's permission count goes from the one seeded
        // record to 0.
        revoke.add(new PermissionRequest("FILE1", ProvisioningPlan.Operation.Remove, "READ"));
        provision(connector, revoke);
        assertEquals(0, server.getPermissions().size());

        Application bad = new Application();
        bad.setName(app.getName() + "-bad");
        bad.setConnector(SMConnector.class.getName());
        // Shares app's cluster, so the same cluster's handshake covers it while its wrong
        // password, encrypted like the real one, is still sent.
        bad.setCluster(app.getCluster());
        bad.setAttributes(app.getAttributes());
        bad.setAttribute("password", ctx.encrypt("wrong"));
        bad.setSchemas(app.getSchemas());
        try {
            ConnectorFactory.getConnector(bad, null).testConfiguration();
            fail("a wrong password connects");
        } catch (ConnectorException e) {
            // Checked by substring, with the full message as assertion text.
            assertTrue(e.getMessage(), e.getMessage().contains("Administrator or Password is invalid"));
        }
    }

    @Test
    public void testSchemaOfOtherTypeInHandshake() throws Exception {
        File keys = tmp.newFile("des.keys");
        Files.write(keys.toPath(), "0003\n0123456789ABCDEF\nFEDCBA9876543210\n13579BDF02468ACE\n".getBytes(StandardCharsets.US_ASCII));
        File data = tmp.newFile("sm.txt");
        // Only one user and no groups, connections or permissions.
        Files.write(data.toPath(), ("system|SYS1|UNIX\n"
                + "admin|smadmin|s3cret\n"
                + "keyFile|" + keys.getPath() + "\n"
                + "user|JDOE|USER_OE_PR=SALES|UG_DEF=STAFF|User_STA=0|FULL_NAME=John Doe\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("sm.data", data.getPath());
        server = SMServer.start(0);
        ctx = BranoBexFactory.createContext("SMConnectorTest");
        new Importer(ctx).importXml("seed.xml");

        app = new Application();
        app.setName("smApp" + System.nanoTime());
        app.setConnector(SMConnector.class.getName());
        app.setType(SMConnector.CONNECTOR_TYPE);
        app.setCluster(app.getName());
        app.setAttribute("host", "127.0.0.1");
        app.setAttribute("port", String.valueOf(server.getPort()));
        app.setAttribute("MscsName", "SYS1");
        app.setAttribute("MscsType", "UNIX");
        app.setAttribute("user", "smadmin");
        app.setAttribute("password", ctx.encrypt("s3cret"));
        app.setAttribute("Encryption", "T");
        app.setAttribute("EncryptionKeyFileName", keys.getPath());
        Schema account = new Schema("account", "user");
        for (String name : new String[] {"USER_ID", "USER_OE_PR", "UG_DEF", "User_STA", "FULL_NAME"}) {
            account.addAttributeDefinition(name, "string");
        }
        account.setIdentityAttribute("USER_ID");
        app.addSchema(account);
        // a schema whose object type is none of those the keyword records name
        Schema alias = new Schema("alias", "alias");
        alias.addAttributeDefinition("ALIAS_ID", "string");
        alias.setIdentityAttribute("ALIAS_ID");
        app.addSchema(alias);
        ctx.saveObject(app);
        ctx.commitTransaction();

        // Passes if testConfiguration does not throw with the alias schema present and an account
        // read still returns JDOE's name.
        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();
        assertEquals("John Doe", connector.getObject("account", "JDOE", null).get("FULL_NAME"));
    }

    /**
     * Builds a group ObjectRequest on app for the given operation and identity, with no attribute
     * requests; callers add those.
     */
    private ObjectRequest groupRequest(ProvisioningPlan.ObjectOperation op, String id) {
        ObjectRequest req = new ObjectRequest();
        req.setApplication(app.getName());
        req.setType("group");
        req.setOp(op);
        req.setNativeIdentity(id);
        return req;
    }

    /**
     * Wraps one AccountRequest in a plan through add.
     */
    private void provision(Connector connector, AccountRequest req) throws Exception {
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(req);
        connector.provision(plan);
    }

    /**
     * ObjectRequest needs addRequest instead of add, hence the second overload.
     */
    private void provision(Connector connector, ObjectRequest req) throws Exception {
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.addRequest(req);
        connector.provision(plan);
    }

    /**
     * The identities iterated, each with the groups iterated for it.
     */
    private Map<String, Object> iterate(Connector connector, String type) throws Exception {
        // Group iterations have no groups attribute, so their identities map to null.
        Map<String, Object> objects = new HashMap<String, Object>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects(type, null, null);
        while (it.hasNext()) {
            ResourceObject obj = it.next();
            // A non-null groups value is always stored, and a later null never replaces one
            // already recorded. For example, if JDOE first arrives with [STAFF] and then again
            // without groups, the map keeps [STAFF]; a first null is overwritten by a later
            // non-null.
            if (obj.get("groups") != null || !objects.containsKey(obj.getIdentity())) {
                objects.put(obj.getIdentity(), obj.get("groups"));
            }
        }
        it.close();
        return objects;
    }
}
