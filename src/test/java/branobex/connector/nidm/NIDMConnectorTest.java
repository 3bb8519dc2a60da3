/*
 * Tests NIDMConnector through ConnectorFactory. Each test writes a JSON data file, sets nidm.data
 * to it, creates a context and saves applications of NIDMConnector.CONNECTOR_TYPE. The file's
 * credentials, user entities keyed by DN, and processes keyed by request-definition DN drive reads
 * and provisioning. The tests cover login, read, iterate, a queued disable, a failed login, a
 * group entitlement sent through a proxy child, and per-application attribute mappings. clear
 * removes only app, so tests that save further applications remove them in their own finally
 * blocks.
 */
package branobex.connector.nidm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.Connector;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.connector.ObjectNotFoundException;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import com.novell.soa.ws.portable.VdxServer;

/**
 * The Novell IDM connector through ConnectorFactory: reads from the VDX stand-in and provisions
 * through the workflow stand-in, both filled from one data file.
 */
public class NIDMConnectorTest {
    /**
     * Full DN used as the native identity; the schemas make dn the identity, so iterated
     * identities compare against it directly.
     */
    private static final String JDOE = "cn=jdoe,ou=users,o=data";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BranoBexContext ctx;
    private Application app;

    @After
    public void clear() throws Exception {
        // Cleared so a later test cannot read this test's data file.
        System.clearProperty("nidm.data");
        // Removes the saved app by name and commits; child or second applications are removed by
        // the tests themselves.
        if (app != null) {
            ctx.removeObject(ctx.getObjectByName(Application.class, app.getName()));
            ctx.commitTransaction();
        }
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void testConnectReadIterateDisable() throws Exception {
        File data = tmp.newFile("nidm.json");
        // credentials pairs the admin DN with its password. Two users keyed by DN hold
        // single-element lists. processes maps the Disable User request definition, which
        // prdDisableUser names below, to a modify action.
        Files.write(data.toPath(), ("{\"credentials\": {\"cn=uaadmin,ou=sa,o=data\": \"s3cret\"},"
                + " \"entities\": {\"user\": {"
                + "   \"cn=jdoe,ou=users,o=data\": {\"LastName\": [\"Doe\"], \"FirstName\": [\"John\"], \"loginDisabled\": [\"false\"]},"
                + "   \"cn=asmith,ou=users,o=data\": {\"LastName\": [\"Smith\"], \"FirstName\": [\"Ann\"], \"loginDisabled\": [\"false\"]}}},"
                + " \"processes\": {\"cn=Disable User,cn=RequestDefs,o=data\": {\"action\": \"modify\"}}, \"versions\": {\"vdx\": \"3.5.1\"}}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("nidm.data", data.getPath());
        ctx = BranoBexFactory.createContext("NIDMConnectorTest");

        app = new Application();
        app.setName("nidm" + System.nanoTime());
        app.setConnector(NIDMConnector.class.getName());
        app.setType(NIDMConnector.CONNECTOR_TYPE);
        app.setAttribute("url", "http://127.0.0.1:8180/IDMProv");
        // mappedApplication stores its attribute mapping under an attribute named after this same
        // value.
        app.setAttribute("version", "4.0");
        app.setAttribute("username", "cn=uaadmin,ou=sa,o=data");
        app.setAttribute("password", ctx.encrypt("s3cret"));
        // Must equal a key under processes in the data file, since this is the request definition
        // a Disable is sent to.
        app.setAttribute("prdDisableUser", "cn=Disable User,cn=RequestDefs,o=data");
        // Built by hand with dn as identity, so getObject and iterateObjects work in DNs.
        Schema schema = new Schema("account", "user");
        schema.addAttributeDefinition("dn", "string");
        schema.addAttributeDefinition("LastName", "string");
        schema.addAttributeDefinition("FirstName", "string");
        schema.addAttributeDefinition("loginDisabled", "string");
        schema.setIdentityAttribute("dn");
        app.addSchema(schema);
        ctx.saveObject(app);
        ctx.commitTransaction();

        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();

        ResourceObject jdoe = connector.getObject("account", JDOE, null);
        assertEquals("John", jdoe.get("FirstName"));
        // An unknown DN must raise ObjectNotFoundException; the empty catch is the passing path.
        try {
            connector.getObject("account", "cn=nobody,ou=users,o=data", null);
            fail("an unknown DN is read");
        } catch (ObjectNotFoundException e) {
        }

        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext()) {
            ids.add(it.next().getIdentity());
        }
        it.close();
        // Both users in the file are expected, with no filter.
        assertEquals(2, ids.size());
        assertTrue(ids.contains(JDOE));

        AccountRequest req = new AccountRequest(AccountRequest.Operation.Disable, app.getName(), null, JDOE);
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(req);
        connector.provision(plan);
        // Disable runs asynchronously: the request's own result is queued with a request ID.
        // checkStatus on that ID reports committed, and after that loginDisabled reads true where
        // the file had false.
        ProvisioningResult queued = req.getResult();
        assertEquals(ProvisioningResult.STATUS_QUEUED, queued.getStatus());
        assertEquals(ProvisioningResult.STATUS_COMMITTED, connector.checkStatus(queued.getRequestID()).getStatus());
        assertEquals("true", connector.getObject("account", JDOE, null).get("loginDisabled"));

        // Changes only the in-memory app, with an unencrypted value; clear still removes the saved
        // copy by name.
        app.setAttribute("password", "wrong");
        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("a wrong password connects");
        } catch (ConnectorException e) {
            // The exact message string is compared, not a fragment.
            assertEquals("nidm_auth_failure_invalid_username_password", e.getMessage());
        }
    }

    /** A version 4 group request holding a list grants each group with its own parameter. */
    @Test
    public void testGroupListEntitlement() throws Exception {
        // The entitlement DN the Group mapping points to; it becomes the prefix of the stored
        // reference.
        String groups = "cn=Groups,cn=Entitlements,o=data";
        File data = tmp.newFile("nidm.json");
        // One user with only LastName, and one process registered with an entitlement action under
        // the name prdEntitlements gives below.
        Files.write(data.toPath(), ("{\"credentials\": {\"cn=uaadmin,ou=sa,o=data\": \"s3cret\"},"
                + " \"entities\": {\"user\": {\"" + JDOE + "\": {\"LastName\": [\"Doe\"]}}},"
                + " \"processes\": {\"cn=Entitlement,cn=RequestDefs,o=data\": {\"action\": \"entitlement\"}}}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("nidm.data", data.getPath());
        ctx = BranoBexFactory.createContext("NIDMConnectorTest");

        app = new Application();
        app.setName("nidm" + System.nanoTime());
        app.setConnector(NIDMConnector.class.getName());
        app.setType(NIDMConnector.CONNECTOR_TYPE);
        app.setAttribute("url", "http://127.0.0.1:8180/IDMProv");
        app.setAttribute("version", "4.0");
        app.setAttribute("username", "cn=uaadmin,ou=sa,o=data");
        app.setAttribute("password", ctx.encrypt("s3cret"));
        app.setAttribute("prdEntitlements", "cn=Entitlement,cn=RequestDefs,o=data");
        // The parent is saved first, then the child is linked to it through setProxy and carries
        // the schema and mappings itself.
        ctx.saveObject(app);
        Application child = new Application();
        child.setName("nidmchild" + System.nanoTime());
        child.setProxy(app);
        Schema schema = new Schema("account", "user");
        schema.addAttributeDefinition("dn", "string");
        schema.setIdentityAttribute("dn");
        // Marks groups as the group attribute of object type group, so the attribute request on
        // groups below is treated as a group grant.
        schema.setGroupAttribute("groups", "group");
        child.addSchema(schema);
        Attributes<String, Object> mappings = new Attributes<String, Object>();
        // Maps the Group entitlement name to the groups DN.
        mappings.put("Group", groups);
        child.setAttribute("entitlementMappings", mappings);
        ctx.saveObject(child);
        ctx.commitTransaction();
        try {
            AccountRequest req = new AccountRequest(AccountRequest.Operation.Modify, child.getName(), null, JDOE);
            // A one-element list wrapped in an ArrayList, so the value is a mutable list.
            req.add(new AttributeRequest("groups", ProvisioningPlan.Operation.Add, new ArrayList<String>(List.of("g1"))));
            ProvisioningPlan plan = new ProvisioningPlan();
            plan.add(req);
            // The plan names the child application but is provisioned through the parent's
            // connector.
            ConnectorFactory.getConnector(app, null).provision(plan);
            // Expected for g1: the groups DN, then #1#, then a ref element whose param holds g1 as
            // both ID and ID2. It is read straight from VdxServer by DN, not through the
            // connector.
            assertEquals(List.of(groups + "#1#<ref><src>UA</src><id/><param>{\"ID\":\"g1\",\"ID2\":\"g1\"}</param></ref>"),
                    VdxServer.get().find(JDOE).get("DirXML-EntitlementRef"));
        } finally {
            // clear does not know about child, so it is removed here whether or not the assertion
            // passed.
            ctx.removeObject(ctx.getObjectByName(Application.class, child.getName()));
            ctx.commitTransaction();
        }
    }

    /** Two applications of the same version each read the disabled flag through their own mapping. */
    @Test
    public void testAttributeMappingPerApplication() throws Exception {
        File data = tmp.newFile("nidm.json");
        // JDOE holds loginDisabled false and disabledFlag true, so each mapping yields a different
        // answer.
        Files.write(data.toPath(), ("{\"credentials\": {\"cn=uaadmin,ou=sa,o=data\": \"s3cret\"},"
                + " \"entities\": {\"user\": {\"" + JDOE + "\": {\"loginDisabled\": [\"false\"], \"disabledFlag\": [\"true\"]}}}}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("nidm.data", data.getPath());
        ctx = BranoBexFactory.createContext("NIDMConnectorTest");

        // app is the one clear removes; other is removed in the finally block.
        app = mappedApplication("loginDisabled");
        Application other = mappedApplication("disabledFlag");
        ctx.saveObject(app);
        ctx.saveObject(other);
        ctx.commitTransaction();
        try {
            // Both applications have version 4.0 and come from the same factory. The differing
            // IIQDisabled values, false then true, show each connector reads through its own
            // application's mapping.
            assertEquals("false", ConnectorFactory.getConnector(app, null).getObject("account", JDOE, null).get("IIQDisabled"));
            assertEquals("true", ConnectorFactory.getConnector(other, null).getObject("account", JDOE, null).get("IIQDisabled"));
        } finally {
            ctx.removeObject(ctx.getObjectByName(Application.class, other.getName()));
            ctx.commitTransaction();
        }
    }

    /**
     * Builds an unsaved application whose attribute named 4.0, matching its version, maps
     * loginDisabled to the given source attribute. The schema declares both possible sources, so
     * either mapping target exists; the caller saves it.
     */
    private Application mappedApplication(String loginDisabled) throws Exception {
        Application mapped = new Application();
        mapped.setName("nidm" + System.nanoTime());
        mapped.setConnector(NIDMConnector.class.getName());
        mapped.setType(NIDMConnector.CONNECTOR_TYPE);
        mapped.setAttribute("url", "http://127.0.0.1:8180/IDMProv");
        mapped.setAttribute("version", "4.0");
        mapped.setAttribute("username", "cn=uaadmin,ou=sa,o=data");
        mapped.setAttribute("password", ctx.encrypt("s3cret"));
        Attributes<String, Object> mapping = new Attributes<String, Object>();
        mapping.put("loginDisabled", loginDisabled);
        mapped.setAttribute("4.0", mapping);
        Schema schema = new Schema("account", "user");
        schema.addAttributeDefinition("dn", "string");
        schema.addAttributeDefinition("loginDisabled", "string");
        schema.addAttributeDefinition("disabledFlag", "string");
        schema.setIdentityAttribute("dn");
        mapped.addSchema(schema);
        return mapped;
    }
}
