/*
 * Runs ServiceNowConnector end to end against a ServiceNowServer on a local port through
 * ConnectorFactory and EldeVanAdapter, and drives ServiceNowRestClient directly in one test.
 * Before each test a JSON data file seeds tables: users u0, whose name and password are the Basic
 * login, and u1; groups g1 and g2; u1's membership in g1; role r1 granted to u1; and one OAuth
 * client entry. Its path reaches the server through a system property, and stop shuts the server
 * and releases the context. Tests cover Basic and OAuth2 login, a user lifecycle, password
 * authentication, group roles and HTTP client closing.
 */
package eldevan.connector.servicenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.CloseableHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexFactory;
import branobex.connector.Connector;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.connector.EldeVanAdapter;
import branobex.connector.ObjectNotFoundException;
import branobex.object.AttributeDefinition;
import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import servicenow.ServiceNowServer;

/** ServiceNowConnector through ConnectorFactory and EldeVanAdapter against the ServiceNow stand-in over HTTP. */
public class ServiceNowConnectorTest {

    /**
     * JUnit gives each test a new folder, so each starts from the seeded tables.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set in start, stopped in stop, and read for its port when building the url attribute.
     */
    private ServiceNowServer server;

    @Before
    public void start() throws Exception {
        BranoBexFactory.createContext("ServiceNowConnectorTest");
        File data = tmp.newFile("servicenow.json");
        // Values are strings, active included, which is why active reads back as "true" and not a
        // Boolean. The oauth_entity row holds the client id, secret and refresh token the OAuth2
        // steps use.
        Files.write(data.toPath(), ("{\"sys_user\": [{\"sys_id\": \"u0\", \"user_name\": \"admin\", \"user_password\": \"secret\", \"active\": \"true\"},"
                + " {\"sys_id\": \"u1\", \"user_name\": \"jdoe\", \"first_name\": \"John\", \"active\": \"true\"}],"
                + " \"sys_user_group\": [{\"sys_id\": \"g1\", \"name\": \"Staff\"}, {\"sys_id\": \"g2\", \"name\": \"Sales\"}],"
                + " \"sys_user_grmember\": [{\"user\": \"u1\", \"group\": \"g1\"}],"
                + " \"sys_user_role\": [{\"sys_id\": \"r1\", \"name\": \"itil\"}],"
                + " \"sys_user_has_role\": [{\"user\": \"u1\", \"role\": \"r1\", \"inherited\": \"false\"}],"
                + " \"oauth_entity\": [{\"client_id\": \"c1\", \"client_secret\": \"s1\", \"refresh_token\": \"t1\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        // Set before start is called, so the server is given this test's file.
        System.setProperty(ServiceNowServer.DATA, data.getPath());
        server = ServiceNowServer.start(0);
    }

    @After
    public void stop() throws Exception {
        // The server stops before the context from start is released.
        server.stop();
        BranoBexFactory.releaseContext(BranoBexFactory.getCurrentContext());
    }

    /**
     * Tries each login type with a wrong and then the right secret, then runs a user from read
     * through create, modify, disable, enable and delete.
     */
    @Test
    public void connectsIteratesReadsAndProvisions() throws Exception {
        Application app = new Application();
        app.setName("servicenow");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, ServiceNowConnector.class.getName());
        // This connector takes url, authtype and username, where SCIM2ConnectorTest uses host,
        // authType and user.
        app.setAttribute("url", "http://127.0.0.1:" + server.getPort());
        app.setAttribute("authtype", "Basic");
        app.setAttribute("username", "admin");
        // Wrong on purpose: the first testConfiguration must fail with a 401.
        app.setAttribute("password", "wrong");
        Schema account = new Schema("account", "sys_user");
        account.setIdentityAttribute("sys_id");
        account.setDisplayAttribute("user_name");
        // active is declared string because the tables store it as "true".
        for (String name : Arrays.asList("sys_id", "user_name", "first_name", "active"))
            account.addAttributeDefinition(name, "string");
        // Both are multi-valued, so they read back as lists such as ["g1"] and ["r1"].
        for (String name : Arrays.asList("groups", "roles")) {
            AttributeDefinition multi = new AttributeDefinition(name, "string");
            multi.setMulti(true);
            account.addAttributeDefinition(multi);
        }
        app.addSchema(account);
        Schema group = new Schema("group", "sys_user_group");
        group.setIdentityAttribute("sys_id");
        group.setDisplayAttribute("name");
        group.addAttributeDefinition("sys_id", "string");
        group.addAttributeDefinition("name", "string");
        app.addSchema(group);

        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("bad password accepted");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("401"));
        }
        // Switches to OAuth2 with the right client id and refresh token but a wrong client secret,
        // which must also give a 401.
        app.setAttribute("authtype", "OAuth2");
        app.setAttribute("clientId", "c1");
        app.setAttribute("clientSecret", "wrong");
        app.setAttribute("refreshToken", "t1");
        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("bad client secret accepted");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("401"));
        }
        // With the seeded secret s1 the OAuth2 configuration test passes.
        app.setAttribute("clientSecret", "s1");
        ConnectorFactory.getConnector(app, null).testConfiguration();

        // Back to Basic with the right password for the rest of the test.
        app.setAttribute("authtype", "Basic");
        app.setAttribute("password", "secret");
        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();

        // The lists are compared in order, so iteration must keep the seeded order: admin then
        // jdoe, Staff then Sales.
        assertEquals(Arrays.asList("admin", "jdoe"), names(connector.iterateObjects("account", null, null), "user_name"));
        assertEquals(Arrays.asList("Staff", "Sales"), names(connector.iterateObjects("group", null, null), "name"));
        // groups and roles come from the membership and role-grant tables: u1 is in g1 and holds
        // r1.
        ResourceObject jdoe = connector.getObject("account", "u1", null);
        assertEquals("John", jdoe.get("first_name"));
        assertEquals(Arrays.asList("g1"), jdoe.get("groups"));
        assertEquals(Arrays.asList("r1"), jdoe.get("roles"));

        // Groups can be set at creation; the new user must come back in g1.
        ProvisioningPlan create = plan(AccountRequest.Operation.Create, null,
                new AttributeRequest("user_name", ProvisioningPlan.Operation.Set, "asmith"),
                new AttributeRequest("first_name", ProvisioningPlan.Operation.Set, "Ann"),
                new AttributeRequest("groups", ProvisioningPlan.Operation.Set, Arrays.asList("g1")));
        connector.provision(create);
        assertTrue(create.toXml(), create.getAccountRequests().get(0).getResult().isCommitted());
        // The new identity is taken from the result object the connector returns with the
        // committed request.
        String id = create.getAccountRequests().get(0).getResult().getObject().getIdentity();
        assertEquals(Arrays.asList("g1"), connector.getObject("account", id, null).get("groups"));

        // Add g2 and Remove g1 in one request must leave exactly ["g2"].
        connector.provision(plan(AccountRequest.Operation.Modify, id,
                new AttributeRequest("first_name", ProvisioningPlan.Operation.Set, "Anne"),
                new AttributeRequest("groups", ProvisioningPlan.Operation.Add, Arrays.asList("g2")),
                new AttributeRequest("groups", ProvisioningPlan.Operation.Remove, Arrays.asList("g1"))));
        connector.provision(plan(AccountRequest.Operation.Disable, id));
        ResourceObject changed = connector.getObject("account", id, null);
        assertEquals("Anne", changed.get("first_name"));
        assertEquals(Arrays.asList("g2"), changed.get("groups"));
        // Disable is reported as IIQDisabled TRUE, while active below is compared as the string
        // "true".
        assertEquals(Boolean.TRUE, changed.get("IIQDisabled"));
        connector.provision(plan(AccountRequest.Operation.Enable, id));
        assertEquals("true", connector.getObject("account", id, null).get("active"));

        // After Delete, reading the user must throw ObjectNotFoundException.
        connector.provision(plan(AccountRequest.Operation.Delete, id));
        try {
            connector.getObject("account", id, null);
            fail("deleted user still read");
        } catch (ObjectNotFoundException expected) {
        }
    }

    /**
     * Under OAuth2, authenticate takes the user's sys_id and password; u0 with "secret" returns an
     * object whose display name is its user_name, and a wrong password must throw
     * ConnectorException.
     */
    @Test
    public void authenticatesWithTheUsersPasswordUnderOAuth2() throws Exception {
        Application app = new Application();
        app.setName("servicenow");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, ServiceNowConnector.class.getName());
        app.setAttribute("url", "http://127.0.0.1:" + server.getPort());
        app.setAttribute("authtype", "OAuth2");
        app.setAttribute("clientId", "c1");
        app.setAttribute("clientSecret", "s1");
        app.setAttribute("refreshToken", "t1");
        Schema account = new Schema("account", "sys_user");
        account.setIdentityAttribute("sys_id");
        account.setDisplayAttribute("user_name");
        for (String name : Arrays.asList("sys_id", "user_name", "active"))
            account.addAttributeDefinition(name, "string");
        app.addSchema(account);
        Connector connector = ConnectorFactory.getConnector(app, null);

        assertEquals("admin", connector.authenticate("u0", "secret").getDisplayName());
        try {
            connector.authenticate("u0", "wrong");
            fail("wrong password accepted");
        } catch (ConnectorException expected) {
        }
    }

    /**
     * With ManageRolesforGroup on, roles on a group schema can be added and removed through an
     * ObjectRequest Modify.
     */
    @Test
    public void changesTheRolesOfAGroup() throws Exception {
        Application app = new Application();
        app.setName("servicenow");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, ServiceNowConnector.class.getName());
        app.setAttribute("url", "http://127.0.0.1:" + server.getPort());
        app.setAttribute("authtype", "Basic");
        app.setAttribute("username", "admin");
        app.setAttribute("password", "secret");
        // Turns on role handling for groups; the roles attribute is declared on the group schema
        // below.
        app.setAttribute("ManageRolesforGroup", true);
        Schema group = new Schema("group", "sys_user_group");
        group.setIdentityAttribute("sys_id");
        group.setDisplayAttribute("name");
        group.addAttributeDefinition("sys_id", "string");
        group.addAttributeDefinition("name", "string");
        AttributeDefinition roles = new AttributeDefinition("roles", "string");
        roles.setMulti(true);
        group.addAttributeDefinition(roles);
        app.addSchema(group);
        Connector connector = ConnectorFactory.getConnector(app, null);

        // Adding r1 to g1 must read back as ["r1"].
        connector.provision(group(ProvisioningPlan.ObjectOperation.Modify, "g1",
                new AttributeRequest("roles", ProvisioningPlan.Operation.Add, Arrays.asList("r1"))));
        assertEquals(Arrays.asList("r1"), connector.getObject("group", "g1", null).get("roles"));
        // After r1 is removed the group has no roles left, and the attribute reads as null rather
        // than an empty list.
        connector.provision(group(ProvisioningPlan.ObjectOperation.Modify, "g1",
                new AttributeRequest("roles", ProvisioningPlan.Operation.Remove, Arrays.asList("r1"))));
        assertEquals(null, connector.getObject("group", "g1", null).get("roles"));
    }

    /** A request, also one answered with an error status, leaves no client open once the next request has built its own. */
    @Test
    public void closesTheClientOfTheRequestBefore() throws Exception {
        // Collects the httpClient used by each request so the first one can be tried after the
        // second request.
        final List<CloseableHttpClient> built = new ArrayList<CloseableHttpClient>();
        String users = "http://127.0.0.1:" + server.getPort() + "/api/now/v1/table/sys_user";
        // With no credentials every request is refused with a 401, which doRawGet reports as an
        // IOException.
        ServiceNowRestClient client = new ServiceNowRestClient(new URI("http://127.0.0.1:" + server.getPort()),
                null, null, null, null, null) {
            @Override
            protected String doRequest(HttpRequestBase request) throws IOException {
                try {
                    return super.doRequest(request);
                } finally {
                    // Recorded in finally, so the client is kept even when the request ends in an
                    // error status.
                    built.add(httpClient);
                }
            }
        };
        // Two requests, so the second one builds its own client after the first.
        for (int i = 0; i < 2; i++) {
            try {
                client.doRawGet(users);
                fail("a request without credentials answered");
            } catch (IOException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("401"));
            }
        }
        try {
            // Using the first client again must throw IllegalStateException, the test's sign that
            // the client was closed.
            built.get(0).execute(new HttpGet(users));
            fail("the first request's client is still open");
        } catch (IllegalStateException expected) {
        }
        // Closes the client still held after the second request.
        client.close();
    }

    /**
     * Wraps one group ObjectRequest for the application "servicenow", which must match the
     * Application's name.
     */
    private static ProvisioningPlan group(ProvisioningPlan.ObjectOperation op, String id, AttributeRequest... attrs) {
        ProvisioningPlan.ObjectRequest req = new ProvisioningPlan.ObjectRequest();
        req.setApplication("servicenow");
        req.setType("group");
        req.setOp(op);
        req.setNativeIdentity(id);
        for (AttributeRequest attr : attrs)
            req.add(attr);
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.addRequest(req);
        return plan;
    }

    /**
     * Reads one attribute from every object in order and closes the iterator once it is exhausted.
     */
    private static List<Object> names(CloseableIterator<ResourceObject> it, String attr) {
        List<Object> names = new ArrayList<Object>();
        while (it.hasNext())
            names.add(it.next().get(attr));
        it.close();
        return names;
    }

    /**
     * Wraps one AccountRequest for "servicenow"; id is null for Create.
     */
    private static ProvisioningPlan plan(AccountRequest.Operation op, String id, AttributeRequest... attrs) {
        AccountRequest req = new AccountRequest(op, "servicenow", null, id);
        for (AttributeRequest attr : attrs)
            req.add(attr);
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(req);
        return plan;
    }
}
