package branobex.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.tdi.TDIServer;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.integration.novell.NovellIntegrationExecutor;
import branobex.integration.novell.connector.NovellDerivedConnector;
import branobex.integration.tdi.TDIIntegrationExecutor;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.IntegrationConfig;
import branobex.object.IntegrationExecutor;
import branobex.object.ManagedResource;

public class IntegrationExecutorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** As provisioning runs an integration: the config's executor class, configured with its attributes. */
    private static IntegrationExecutor executor(IntegrationConfig config) throws Exception {
        IntegrationExecutor executor = (IntegrationExecutor) Class.forName(config.getExecutor())
            .getDeclaredConstructor().newInstance();
        Map<String, Object> args = new HashMap<String, Object>(config.getAttributes());
        args.put("integrationConfig", config.getName());
        executor.configure(args);
        return executor;
    }

    private static ProvisioningPlan plan(String app, String createId, String modifyId, String attr, String op, Object value) {
        ProvisioningPlan plan = new ProvisioningPlan();
        ProvisioningPlan.AccountRequest create = new ProvisioningPlan.AccountRequest();
        create.setApplication(app);
        create.setNativeIdentity(createId);
        create.setOperation("Create");
        ProvisioningPlan.AttributeRequest mail = new ProvisioningPlan.AttributeRequest();
        mail.setName("mail");
        mail.setOperation("Set");
        mail.setValue(createId + "@example.com");
        create.add(mail);
        plan.add(create);
        ProvisioningPlan.AccountRequest modify = new ProvisioningPlan.AccountRequest();
        modify.setApplication(app);
        modify.setNativeIdentity(modifyId);
        modify.setOperation("Modify");
        ProvisioningPlan.AttributeRequest change = new ProvisioningPlan.AttributeRequest();
        change.setName(attr);
        change.setOperation(op);
        change.setValue(value);
        modify.add(change);
        plan.add(modify);
        return plan;
    }

    @Test
    public void testTDIIntegration() throws Exception {
        File data = tmp.newFile("tdi.json");
        Files.write(data.toPath(), ("{\"users\":[{\"username\":\"tdi\",\"password\":\"secret\"}],"
            + "\"accounts\":[{\"application\":\"LDAP\",\"nativeIdentity\":\"alice\",\"groups\":[\"staff\"]}]}")
            .getBytes(StandardCharsets.UTF_8));
        System.setProperty(TDIServer.DATA_PROPERTY, data.getPath());
        TDIServer server = new TDIServer();
        int port = server.start(0);
        try {
            IntegrationConfig config = new IntegrationConfig();
            config.setName("TDI");
            config.setExecutor(TDIIntegrationExecutor.class.getName());
            Attributes<String, Object> attrs = new Attributes<String, Object>();
            attrs.put("url", "http://127.0.0.1:" + port + "/tdi");
            attrs.put("username", "tdi");
            attrs.put("password", "wrong");
            attrs.put("iiqServiceURL", "http://127.0.0.1/iiq");
            config.setAttributes(attrs);
            try {
                executor(config).ping();
                fail("bad password accepted");
            } catch (Exception e) {
                assertTrue(e.getMessage(), e.getMessage().contains("ping failed: 401"));
            }
            attrs.put("password", "secret");
            IntegrationExecutor executor = executor(config);
            assertEquals("TDI integration: 1 accounts", executor.ping());

            ProvisioningPlan plan = plan("LDAP", "carol", "alice", "groups", "Add", List.of("admins"));
            RequestResult result = executor.provision("carol", plan);
            assertEquals("committed", result.getStatus());
            assertEquals("TDI-1", result.getRequestID());
            assertEquals("http://127.0.0.1/iiq", plan.getIntegrationData().get("iiqServiceURL"));
            assertEquals("carol@example.com", server.getAccount("LDAP", "carol").get("mail"));
            assertEquals(List.of("staff", "admins"), server.getAccount("LDAP", "alice").get("groups"));

            result = executor.provision("dave", plan("LDAP", "dave", "nobody", "groups", "Add", "x"));
            assertEquals("failure", result.getStatus());
            assertEquals(List.of("No account nobody on LDAP"), result.getErrors());
        } finally {
            server.stop();
        }
    }

    @Test
    public void testNovellIntegration() throws Exception {
        File data = tmp.newFile("nidm.json");
        Files.write(data.toPath(), ("{\"credentials\":{\"cn=admin,ou=sa,o=data\":\"secret\"},"
            + "\"entities\":{\"user\":{\"cn=alice,ou=users,o=data\":{\"cn\":[\"alice\"],"
            + "\"DirXML-EntitlementRef\":[\"cn=Group,cn=AD,o=data#1#<ref><src>UA</src><id/><param>admins</param></ref>\"]}}},"
            + "\"processes\":{\"cn=Revoke,cn=RequestDefs,o=data\":{\"action\":\"entitlement\"}},\"versions\":{\"workflow\":\"4.0.0\"}}")
            .getBytes(StandardCharsets.UTF_8));
        System.setProperty("nidm.data", data.getPath());
        String prefix = "novellint" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("IntegrationExecutorTest");
        try {
            Application ad = new Application();
            ad.setName(prefix + "AD");
            ad.setConnector(NovellDerivedConnector.class.getName());
            ad.setAttribute("entitlementMappings", new HashMap<String, String>(Map.of("groups", "cn=Group,cn=AD,o=data")));
            ctx.saveObject(ad);
            IntegrationConfig config = new IntegrationConfig();
            config.setName(prefix);
            config.setExecutor(NovellIntegrationExecutor.class.getName());
            ManagedResource resource = new ManagedResource();
            resource.setName("AD");
            resource.setApplication(ad);
            config.setResources(List.of(resource));
            Attributes<String, Object> attrs = new Attributes<String, Object>();
            attrs.put("url", "http://127.0.0.1:8180/IDMProv/provisioning/service");
            attrs.put("accountId", "cn=admin,ou=sa,o=data");
            attrs.put("password", "secret");
            attrs.put("nidmRemoveEntitlementWorkflowId", "cn=Revoke,cn=RequestDefs,o=data");
            config.setAttributes(attrs);
            ctx.saveObject(config);
            ctx.commitTransaction();

            IntegrationExecutor executor = executor(config);
            assertEquals("Version Info:: Major: 4, Minor: 0, Revision: 0", executor.ping());
            RequestResult result = executor.provision("cn=alice,ou=users,o=data",
                plan("AD", "cn=alice,ou=users,o=data", "cn=alice,ou=users,o=data", "groups", "Remove", "admins"));
            assertNull(String.valueOf(result.getErrors()), result.getErrors());
            assertEquals("inProcess", result.getStatus());
            assertTrue(result.getRequestID(), result.getRequestID().matches("\\[[0-9a-f]{32}\\]"));

            result = executor.provision("cn=alice,ou=users,o=data",
                plan("HR", "cn=bob,ou=users,o=data", "cn=alice,ou=users,o=data", "groups", "Remove", "admins"));
            assertEquals("failure", result.getStatus());
            assertEquals(List.of("Could not find managed resource for application: HR"), result.getErrors());
        } finally {
            ctx.removeObject(ctx.getObjectByName(IntegrationConfig.class, prefix));
            ctx.removeObject(ctx.getObjectByName(Application.class, prefix + "AD"));
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void testTestIntegrationAndAuthenticator() throws Exception {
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
