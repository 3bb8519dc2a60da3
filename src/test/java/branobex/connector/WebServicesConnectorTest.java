/*
 * Drives the generic web-services connector against a local REST server loaded from a JSON file
 * with one admin login, two users and two groups. setUp starts a fresh server and context before
 * each test, and tearDown stops them afterwards. application turns the server's port into the base
 * URL and describes every operation as an endpoint map built by endPoint. The tests list accounts
 * and groups and check that a second connector leaves the first one's configuration alone. They
 * also run create, modify, entitlement, delete, disable, enable and password changes, checking
 * results through the connector or the server's stored user.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.webservices.RestTargetServer;
import branobex.connector.webservices.WebServicesConnector;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

public class WebServicesConnectorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private RestTargetServer server;
    private int port;
    private BranoBexContext ctx;

    /**
     * Each test gets its own data file and server, so each starts from the same users and groups;
     * the admins entry is the login that the BasicLogin settings must match.
     */
    @Before
    public void setUp() throws Exception {
        File data = tmp.newFile("rest.json");
        Files.write(data.toPath(), ("{\"admins\":[{\"username\":\"admin\",\"password\":\"secret\"}],"
            + "\"users\":[{\"id\":\"1\",\"userName\":\"alice\",\"email\":\"alice@example.com\",\"groups\":[\"g1\"]},"
            + "{\"id\":\"2\",\"userName\":\"bob\",\"email\":\"bob@example.com\",\"groups\":[]}],"
            + "\"groups\":[{\"id\":\"g1\",\"name\":\"Admins\"},{\"id\":\"g2\",\"name\":\"Users\"}]}")
            .getBytes(StandardCharsets.UTF_8));
        System.setProperty(RestTargetServer.DATA_PROPERTY, data.getPath());
        server = new RestTargetServer();
        port = server.start(0);
        ctx = BranoBexFactory.createContext("WebServicesConnectorTest");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        BranoBexFactory.releaseContext(ctx);
    }

    /**
     * Builds one endpoint description. operationType picks the operation it serves, contextUrl is
     * the path it calls, and rootPath and resMappingObj say where the records sit in the response
     * and which field fills each schema attribute. The unique name joins the operation and the
     * sequence number, e.g. Create Account1.
     */
    private static Map<String, Object> endPoint(String op, int seq, String method, String url, String rootPath,
                                                Map<String, String> mapping, String jsonBody) {
        Map<String, Object> ep = new HashMap<String, Object>();
        ep.put("operationType", op);
        ep.put("sequenceNumberForEndpoint", String.valueOf(seq));
        ep.put("uniqueNameForEndPoint", op + seq);
        ep.put("httpMethodType", method);
        ep.put("contextUrl", url);
        ep.put("rootPath", rootPath);
        ep.put("resMappingObj", mapping);
        // Header and body maps are HashMap copies because Map.of gives an immutable map.
        ep.put("header", new HashMap<String, Object>(Map.of("Content-Type", "application/json")));
        // Only endpoints that send a request body get one, in raw JSON form.
        if (jsonBody != null) {
            ep.put("body", new HashMap<String, Object>(Map.of("bodyFormat", "raw", "jsonBody", jsonBody)));
        }
        return ep;
    }

    private Application application(String password) {
        // Each schema attribute is read from the response field of the same name.
        Map<String, String> user = Map.of("id", "id", "userName", "userName", "email", "email", "groups", "groups",
                                          "active", "active");
        List<Object> eps = new ArrayList<Object>();
        // Test Connection reads /users with the admin login, so a bad password shows up as the 401
        // checked in testConnectorAgainstRestServer; its mapping counts the elements array.
        eps.add(endPoint("Test Connection", 1, "GET", "/users", "$", Map.of("count", "$.elements.length()"), null));
        eps.add(endPoint("Account Aggregation", 1, "GET", "/users", "$", user, null));
        eps.add(endPoint("Group Aggregation", 1, "GET", "/groups", "$", Map.of("id", "id", "name", "name"), null));
        // Names between dollar signs are filled per request, e.g. $plan.nativeIdentity$ for a
        // request on account 1 gives /users/1.
        eps.add(endPoint("Get Object", 1, "GET", "/users/$getobject.nativeIdentity$", "$", user, null));
        eps.add(endPoint("Create Account", 1, "POST", "/users", "$", user,
            "{\"userName\":\"$plan.userName$\",\"email\":\"$plan.email$\"}"));
        eps.add(endPoint("Update Account", 1, "PUT", "/users/$plan.nativeIdentity$", "$", user,
            "{\"email\":\"$plan.email$\"}"));
        // Add and Remove Entitlement put the group id from $plan.groups$ in the path, so adding g2
        // to a user targets /users/<id>/groups/g2.
        eps.add(endPoint("Add Entitlement", 1, "POST", "/users/$plan.nativeIdentity$/groups/$plan.groups$", "$", user, null));
        eps.add(endPoint("Remove Entitlement", 1, "DELETE", "/users/$plan.nativeIdentity$/groups/$plan.groups$", "$", user, null));
        eps.add(endPoint("Delete Account", 1, "DELETE", "/users/$plan.nativeIdentity$", "$", Map.of(), null));
        // Disable, Enable and Change Password all PUT to the user's own URL and differ only in the
        // body they send.
        eps.add(endPoint("Disable Account", 1, "PUT", "/users/$plan.nativeIdentity$", "$", user, "{\"active\":\"false\"}"));
        eps.add(endPoint("Enable Account", 1, "PUT", "/users/$plan.nativeIdentity$", "$", user, "{\"active\":\"true\"}"));
        eps.add(endPoint("Change Password", 1, "PUT", "/users/$plan.nativeIdentity$", "$", user,
            "{\"password\":\"$plan.password$\"}"));

        Application app = new Application();
        app.setName("rest");
        app.setConnector(WebServicesConnector.class.getName());
        app.setAttribute("genericWebServiceBaseUrl", "http://127.0.0.1:" + port);
        app.setAttribute("authenticationMethod", "BasicLogin");
        app.setAttribute("username", "admin");
        app.setAttribute("password", password);
        // testAggregationWithArrayAtRootPath reads this endpoint list back through
        // getAttributeValue and edits one endpoint map in it.
        app.setAttribute("connectionParameters", eps);
        Schema account = new Schema("account", "user");
        account.addAttributeDefinition("id", "string");
        account.addAttributeDefinition("userName", "string");
        account.addAttributeDefinition("email", "string");
        account.addAttributeDefinition("active", "string");
        // groups is marked multi-valued and an entitlement; the Add of g2 on create and the Remove
        // of g2 on modify exercise it.
        AttributeDefinition groups = new AttributeDefinition("groups", "string");
        groups.setEntitlement(true);
        groups.setMulti(true);
        account.addAttributeDefinition(groups);
        // The identity is the server-assigned id, not the user name, so requests and getObject use
        // ids such as 1 and 2.
        account.setIdentityAttribute("id");
        account.setDisplayAttribute("userName");
        app.addSchema(account);
        Schema group = new Schema("group", "group");
        group.addAttributeDefinition("id", "string");
        group.addAttributeDefinition("name", "string");
        group.setIdentityAttribute("id");
        app.addSchema(group);
        return app;
    }

    /**
     * Collects one attribute per object in iteration order; the cast means att must be
     * single-valued, and the iterator is closed in finally even if reading fails.
     */
    private List<String> iterate(Connector connector, String type, String att) throws Exception {
        List<String> values = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects(type, null, null);
        try {
            while (it.hasNext()) {
                values.add((String) it.next().get(att));
            }
        } finally {
            it.close();
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void testAggregationWithArrayAtRootPath() throws Exception {
        Application app = application("secret");
        // The endpoint maps come back as Object, hence the unchecked casts; only the Account
        // Aggregation endpoint gets the new root path.
        for (Object ep : (List<Object>) app.getAttributeValue("connectionParameters")) {
            if ("Account Aggregation".equals(((Map<String, Object>) ep).get("operationType"))) {
                ((Map<String, Object>) ep).put("rootPath", "$.elements");
            }
        }
        // Reading records from $.elements gives the same two users as the default root path $
        // gives in the other tests.
        assertEquals(List.of("alice", "bob"), iterate(ConnectorFactory.getConnector(app, null), "account", "userName"));
    }

    @Test
    public void testTwoConnectorsKeepTheirOwnApplication() throws Exception {
        // The first connector exists before the second application, which has a different name and
        // base URL, is turned into a connector; the first one's listing must still reach the real
        // server.
        Connector connector = ConnectorFactory.getConnector(application("secret"), null);
        Application other = application("secret");
        other.setName("rest2");
        other.setAttribute("genericWebServiceBaseUrl", "http://127.0.0.1:1");
        ConnectorFactory.getConnector(other, null);
        assertEquals(List.of("alice", "bob"), iterate(connector, "account", "userName"));
    }

    @Test
    public void testConnectorAgainstRestServer() throws Exception {
        try {
            ConnectorFactory.getConnector(application("wrong"), null).testConfiguration();
            fail("bad password accepted");
        } catch (ConnectorException e) {
            // The rejected login comes back as a ConnectorException carrying the HTTP status and
            // its text.
            assertTrue(e.getMessage(), e.getMessage().contains("401 : Unauthorized"));
        }
        Connector connector = ConnectorFactory.getConnector(application("secret"), null);
        connector.testConfiguration();

        assertEquals(List.of("alice", "bob"), iterate(connector, "account", "userName"));
        assertEquals(List.of("Admins", "Users"), iterate(connector, "group", "name"));
        ResourceObject alice = connector.getObject("account", "1", null);
        assertEquals("alice@example.com", alice.get("email"));
        // alice's groups come back as a list even with a single member.
        assertEquals(List.of("g1"), alice.get("groups"));

        ProvisioningPlan plan = new ProvisioningPlan();
        AccountRequest create = new AccountRequest(AccountRequest.Operation.Create, "rest", null, "carol");
        create.add(new AttributeRequest("userName", Operation.Set, "carol"));
        create.add(new AttributeRequest("email", Operation.Set, "carol@example.com"));
        create.add(new AttributeRequest("groups", Operation.Add, List.of("g2")));
        plan.add(create);
        // The outcome is read from the request's result; the assertion message shows its errors if
        // the status is not committed.
        connector.provision(plan);
        assertEquals(String.valueOf(create.getResult().getErrors()), "committed", create.getResult().getStatus());
        // The new account's identity is the id the server assigned, taken from the result object;
        // carol, the request's native identity, is only the user name.
        String id = create.getResult().getObject().getIdentity();
        ResourceObject carol = connector.getObject("account", id, null);
        assertEquals("carol@example.com", carol.get("email"));
        assertEquals(List.of("g2"), carol.get("groups"));

        plan = new ProvisioningPlan();
        AccountRequest modify = new AccountRequest(AccountRequest.Operation.Modify, "rest", null, id);
        modify.add(new AttributeRequest("email", Operation.Set, "carol@example.org"));
        modify.add(new AttributeRequest("groups", Operation.Remove, "g2"));
        plan.add(modify);
        // One plan can hold requests for different accounts; this one also deletes bob, account 2,
        // so the next listing shows alice and carol.
        plan.add(new AccountRequest(AccountRequest.Operation.Delete, "rest", null, "2"));
        connector.provision(plan);
        carol = connector.getObject("account", id, null);
        assertEquals("carol@example.org", carol.get("email"));
        // With its only group removed, groups reads as null, not as an empty list.
        assertEquals(null, carol.get("groups"));
        assertEquals(List.of("alice", "carol"), iterate(connector, "account", "userName"));

        plan = new ProvisioningPlan();
        plan.add(new AccountRequest(AccountRequest.Operation.Disable, "rest", null, "1"));
        // A password change is a Modify with a password attribute; the schema has no password
        // attribute, so the result is checked on the server's stored user.
        AccountRequest password = new AccountRequest(AccountRequest.Operation.Modify, "rest", null, id);
        password.add(new AttributeRequest("password", Operation.Set, "n3w-secret"));
        plan.add(password);
        connector.provision(plan);
        assertEquals("false", connector.getObject("account", "1", null).get("active"));
        assertEquals("n3w-secret", server.getUser(id).get("password"));
        plan = new ProvisioningPlan();
        // Enable, in a separate plan after Disable, shows active switching back to true.
        plan.add(new AccountRequest(AccountRequest.Operation.Enable, "rest", null, "1"));
        connector.provision(plan);
        assertEquals("true", connector.getObject("account", "1", null).get("active"));
    }
}
