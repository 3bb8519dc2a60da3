/*
 * Drives provisioning requests end to end through the request pages and checks what reaches each
 * backend. Each integration test saves its configuration objects through a BranoBexContext and
 * commits them. It then posts a JSON request for a saved Identity with PageClient.submit and
 * asserts on the returned page text and on the state held by the in-process server. Its finally
 * block removes what it saved and releases the context. The last test calls TestIntegration and
 * TestAuthenticator directly, with no server or context.
 */
package branobex.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.tdi.TDIServer;
import com.novell.soa.ws.portable.VdxServer;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.integration.tdi.TDIIntegrationExecutor;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Identity;
import branobex.object.IntegrationConfig;
import branobex.object.ManagedResource;
import branobex.web.PageClient;

public class IntegrationExecutorTest {

    /**
     * Gives each test a fresh directory for its JSON data files, so newFile never finds an
     * existing tdi.json or nidm.json from another test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Application name the second test sends; the page's error for an unknown entitlement echoes
     * it back, so the expected text is built from the same constant.
     */
    private static final String NOVELL_APP = "Novell IDM - Active Directory";
    /**
     * DN that prefixes each DirXML-EntitlementRef value in the seeded data; the expected remaining
     * value is built from it so both sides match character for character.
     */
    private static final String GROUPS = "cn=Domain Groups,cn=Active Directory Driver,cn=IDM Drivers,ou=services,o=da";

    /**
     * Builds a two-request plan on one application: a Create for createId with no attribute
     * changes, then a Modify for modifyId carrying one attribute change. For plan("App", "bob",
     * "alice", "groups", "Add", "x") the plan holds Create bob, then Modify alice adding x to
     * groups.
     */
    private static ProvisioningPlan plan(String app, String createId, String modifyId, String attr, String op, Object value) {
        ProvisioningPlan plan = new ProvisioningPlan();
        ProvisioningPlan.AccountRequest create = new ProvisioningPlan.AccountRequest();
        create.setApplication(app);
        create.setNativeIdentity(createId);
        create.setOperation("Create");
        plan.add(create);
        ProvisioningPlan.AccountRequest modify = new ProvisioningPlan.AccountRequest();
        modify.setApplication(app);
        modify.setNativeIdentity(modifyId);
        modify.setOperation("Modify");
        ProvisioningPlan.AttributeRequest change = new ProvisioningPlan.AttributeRequest();
        change.setName(attr);
        change.setOperation(op);
        change.setValue(value);
        // The attribute change belongs to the Modify request, so the Create request stays without
        // attributes.
        modify.add(change);
        plan.add(modify);
        return plan;
    }

    /** A request of one attribute change on an account, as the request pages post it. */
    private static String request(String app, String account, String attr, String op, String value) {
        // Arguments are pasted into the JSON text as they are, so callers pass plain values with
        // no quotes or backslashes; the outer type is always role and the op always Modify, and
        // only the attribute op varies.
        return "[{\"type\":\"role\",\"application\":\"" + app + "\",\"nativeIdentity\":\"" + account
            + "\",\"op\":\"Modify\",\"attributes\":[{\"name\":\"" + attr + "\",\"op\":\"" + op + "\",\"value\":\"" + value + "\"}]}]";
    }

    @Test
    public void testTDIIntegration() throws Exception {
        // Seeds one login, user tdi with its password, and an account alice on LDAP that already
        // holds group staff.
        File data = tmp.newFile("tdi.json");
        Files.write(data.toPath(), ("{\"users\":[{\"username\":\"tdi\",\"password\":\"secret\"}],"
            + "\"accounts\":[{\"application\":\"LDAP\",\"nativeIdentity\":\"alice\",\"groups\":[\"staff\"]}]}")
            .getBytes(StandardCharsets.UTF_8));
        // The data path is set before the server is built or started, so it is in place whichever
        // of the two reads it.
        System.setProperty(TDIServer.DATA_PROPERTY, data.getPath());
        TDIServer server = new TDIServer();
        // Port 0 asks for any free port; the returned port goes into the config url below.
        int port = server.start(0);
        // The nanoTime suffix keeps every saved object's name unique, so objects left by an
        // aborted run cannot collide with this one.
        String name = "IntegrationExecutorTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("IntegrationExecutorTest");
        try (PageClient c = new PageClient()) {
            Application ldap = new Application();
            ldap.setName(name + "-ldap");
            ctx.saveObject(ldap);
            IntegrationConfig config = new IntegrationConfig();
            config.setName(name);
            config.setExecutor(TDIIntegrationExecutor.class.getName());
            ManagedResource resource = new ManagedResource();
            // The resource is named LDAP like the application key in the data file, while the
            // Application it points to gets the unique name; the request names that Application,
            // and the test expects the change under server.getAccount("LDAP", "alice").
            resource.setName("LDAP");
            resource.setApplication(ldap);
            config.setResources(List.of(resource));
            Attributes<String, Object> attrs = new Attributes<String, Object>();
            attrs.put("url", "http://127.0.0.1:" + port + "/tdi");
            attrs.put("username", "tdi");
            // A wrong password first, so the first submit is expected to fail at the executor's
            // ping with status 401, before anything is provisioned.
            attrs.put("password", "wrong");
            config.setAttributes(attrs);
            ctx.saveObject(config);
            Identity identity = new Identity();
            identity.setName(name);
            ctx.saveObject(identity);
            // Committed before any submit, since the request is handled outside this context's
            // open transaction.
            ctx.commitTransaction();

            String page = c.submit(identity.getId(), request(ldap.getName(), "alice", "groups", "Add", "admins"));
            assertTrue(page, page.contains("through " + name + " failed: java.lang.Exception: ping failed: 401"));
            // The config is saved and committed again with the right password so that the next
            // submit gets past the ping.
            attrs.put("password", "secret");
            ctx.saveObject(config);
            ctx.commitTransaction();
            c.submit(identity.getId(), request(ldap.getName(), "alice", "groups", "Add", "admins"));
            // Order matters: the existing staff stays first and admins is appended after it.
            assertEquals(List.of("staff", "admins"), server.getAccount("LDAP", "alice").get("groups"));
            // decache drops cached objects, so the Identity is reloaded with the link that
            // provisioning added.
            ctx.decache();
            // The link records only the requested value admins, not the server's full list of
            // staff and admins.
            assertEquals(List.of("admins"), ctx.getObjectByName(Identity.class, name).getLinks().get(0).getAttribute("groups"));

            // An account missing from the data file is expected to surface as the server's error
            // in brackets after the config name.
            page = c.submit(identity.getId(), request(ldap.getName(), "nobody", "groups", "Add", "x"));
            assertTrue(page, page.contains("through " + name + " failed: [No account nobody on LDAP]"));
        } finally {
            // Cleanup runs after a failed assertion too; by then the PageClient has already been
            // closed by try-with-resources.
            server.stop();
            removeIdentity(ctx, name);
            ctx.removeObject(ctx.getObjectByName(IntegrationConfig.class, name));
            ctx.removeObject(ctx.getObjectByName(Application.class, name + "-ldap"));
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    /** The seed's Novell Identity Manager: an entitlement removed on its application is revoked by the workflow. */
    @Test
    public void testNovellIntegration() throws Exception {
        // The user DN used both as the account in the request and as the entity key in the data
        // file, so the two match.
        String user = "cn=alice,ou=Active,ou=Users,ou=Vault,o=da";
        File data = tmp.newFile("nidm.json");
        // Seeds one credential, user alice with two entitlement refs on GROUPS (admins and staff),
        // a Remove Entitlement process, and a workflow version.
        Files.write(data.toPath(), ("{\"credentials\":{\"cn=admin,ou=services,o=da\":\"<password>\"},"
            + "\"entities\":{\"user\":{\"" + user + "\":{\"cn\":[\"alice\"],\"DirXML-EntitlementRef\":["
            + "\"" + GROUPS + "#1#<ref><src>UA</src><id/><param>admins</param></ref>\","
            + "\"" + GROUPS + "#1#<ref><src>UA</src><id/><param>staff</param></ref>\"]}}},"
            + "\"processes\":{\"cn=Remove Entitlement,cn=RequestDefs,cn=AppConfig,cn=User Application Driver,cn=IDM Drivers,ou=services,o=da\":"
            + "{\"action\":\"entitlement\",\"entitlementAction\":\"0\"}},\"versions\":{\"workflow\":\"4.0.0\"}}")
            .getBytes(StandardCharsets.UTF_8));
        // Set before any submit and cleared in finally, so the path does not reach later tests in
        // the same JVM.
        System.setProperty("nidm.data", data.getPath());
        String name = "IntegrationExecutorTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("IntegrationExecutorTest");
        try (PageClient c = new PageClient()) {
            Identity identity = new Identity();
            identity.setName(name);
            ctx.saveObject(identity);
            ctx.commitTransaction();

            // Removing admins through the entitlement name Domain Groups is expected to leave only
            // the staff ref.
            String page = c.submit(identity.getId(), request(NOVELL_APP, user, "Domain Groups", "Remove", "admins"));
            assertTrue(page, page.contains("The request was submitted."));
            assertEquals(List.of(GROUPS + "#1#<ref><src>UA</src><id/><param>staff</param></ref>"),
                VdxServer.get().find(user).get("DirXML-EntitlementRef"));

            // An entitlement name that the application's EntitlementMappings lack is refused, and
            // the page reports that.
            page = c.submit(identity.getId(), request(NOVELL_APP, user, "Other Groups", "Remove", "staff"));
            assertTrue(page, page.contains("failed: [EntitlementMappings for Application: " + NOVELL_APP
                + " doesn't contain name: Other Groups]"));
        } finally {
            System.clearProperty("nidm.data");
            removeIdentity(ctx, name);
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    /**
     * Drops cached objects first, so the Identity removed is the current stored one; does nothing
     * when no Identity has that name, for example when a test failed before saving it.
     */
    private static void removeIdentity(BranoBexContext ctx, String name) throws Exception {
        ctx.decache();
        Identity identity = ctx.getObjectByName(Identity.class, name);
        if (identity != null) {
            ctx.removeObject(identity);
        }
    }

    @Test
    public void testTestIntegrationAndAuthenticator() throws Exception {
        // The assertions expect ping to return a fixed greeting and provision to return null for
        // an ordinary identity. For the name in the second provision call, provision is expected
        // to return a result with one simulated error, and authenticate to refuse that same name
        // while accepting any password for others.
        TestIntegration integration = new TestIntegration();
        assertEquals("Good morning starshine, the earth says hello!", integration.ping());
        assertNull(integration.provision("alice", plan("App", "bob", "alice", "groups", "Add", "x")));
        assertEquals(List.of("Simulated provisioning error"),
                     integration.provision("Xavier", new ProvisioningPlan()).getErrors());
        TestAuthenticator authenticator = new TestAuthenticator();
        assertTrue(authenticator.authenticate("alice", "any"));
        assertFalse(authenticator.authenticate("Xavier", "any"));
    }
}
