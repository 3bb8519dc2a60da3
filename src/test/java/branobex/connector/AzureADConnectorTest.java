/*
 * Exercises the Azure AD connector against a GraphServer, both directly and through EldeVanAdapter
 * wrapping an eldevan connector class. start writes a tab-separated data file for the server and
 * points the JDK's https proxy properties at the server's proxy port. It also swaps the default
 * HTTPS socket factory for one from the server's client context, so the connector's
 * HttpsURLConnection traffic reaches that server. stop undoes each of these steps. Each test
 * builds its Application through app(...), drives the connector, and then checks the outcome
 * either through the connector or through the server's find and get.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import azuread.GraphServer;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

/**
 * AzureADConnector through ConnectorFactory against the Azure AD Graph stand-in, reached through
 * the JDK's HTTPS proxy setting.
 */
public class AzureADConnectorTest {

    GraphServer server;
    File data;
    BranoBexContext ctx;
    /**
     * Holds the default HTTPS socket factory that start saves, so stop can put it back; without
     * this, later tests in the same JVM would keep using the server's client context.
     */
    SSLSocketFactory oldFactory;

    @Before
    public void start() throws Exception {
        // Each data line is tab-separated: a kind (client, user, group or role), an id, then
        // name=value pairs. The client line carries the domain, client id and secret that match
        // app's attributes. The members values tie u1 to group g1 and to role r1, which the reads
        // below expect.
        data = File.createTempFile("azuread", ".data");
        Files.writeString(data.toPath(), "client\tcontoso.onmicrosoft.com\tapp1\ts3cret\n"
                + "user\tu1\tdisplayName=John Doe\tuserPrincipalName=jdoe@contoso.onmicrosoft.com\taccountEnabled=true\tdepartment=Sales\n"
                + "user\tu2\tdisplayName=Bob\tuserPrincipalName=bob@contoso.onmicrosoft.com\taccountEnabled=false\n"
                + "group\tg1\tdisplayName=Sales\tsecurityEnabled=true\tmembers=u1\n"
                + "group\tg2\tdisplayName=News\tsecurityEnabled=false\n"
                + "role\tr1\tdisplayName=Helpdesk Administrator\tmembers=u1\n");
        server = new GraphServer(data.getPath());
        server.start(0);
        System.setProperty("https.proxyHost", "127.0.0.1");
        // The proxy port is read from the server only after start, so these properties must be set
        // in this order.
        System.setProperty("https.proxyPort", String.valueOf(server.getProxyPort()));
        oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        // The replacement factory comes from the server's client SSL context, so every
        // HttpsURLConnection handshake made during the test uses that context.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.getClientContext().getSocketFactory());
        ctx = BranoBexFactory.createContext("AzureADConnectorTest");
    }

    @After
    public void stop() throws Exception {
        // The teardown order mirrors start: the context is released first, then the JDK settings
        // are restored, and only then are the server stopped and the file deleted.
        BranoBexFactory.releaseContext(ctx);
        HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory);
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        server.stop();
        data.delete();
    }

    /**
     * Overload used by most tests; it selects the connector class by the name string of the direct
     * Azure connector.
     */
    Application app(String secret) {
        return app(secret, "branobex.connector.AzureADConnector");
    }

    Application app(String secret, String connector) {
        Application app = new Application();
        app.setName("azureApp");
        app.setConnector(connector);
        app.setAttribute("clientID", "app1");
        app.setAttribute("clientSecret", secret);
        app.setAttribute("domainName", "contoso.onmicrosoft.com");
        app.setAttribute("pageSize", "1");
        app.setAttribute("createAccountTimelag", "0");
        Schema account = new Schema("account", "User");
        // groups and roles are declared as plain string attributes, yet the reads below expect
        // both to come back as lists.
        for (String a : new String[] {"objectId", "displayName", "userPrincipalName", "accountEnabled", "department", "mailNickname", "groups", "roles"})
            account.addAttributeDefinition(a, "string");
        account.setIdentityAttribute("objectId");
        app.addSchema(account);
        Schema group = new Schema("group", "Group");
        group.addAttributeDefinition("objectId", "string");
        group.addAttributeDefinition("displayName", "string");
        group.setIdentityAttribute("objectId");
        app.addSchema(group);
        return app;
    }

    /**
     * Collects identities in the order the connector returns them and closes the iterator even
     * when hasNext or next throws. The assertions below therefore depend on that order, such as u1
     * before u2.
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
        // A wrong secret must make testConfiguration throw a ConnectorException whose message
        // carries "Invalid client secret"; reaching fail means the secret was never checked.
        try {
            ConnectorFactory.getConnector(app("wrong"), null).testConfiguration();
            fail("wrong secret accepted");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Invalid client secret"));
        }
        Connector c = ConnectorFactory.getConnector(app("s3cret"), null);
        c.testConfiguration();

        ResourceObject u1 = c.getObject("account", "u1", null);
        assertEquals("John Doe", u1.getAttributes().get("displayName"));
        assertEquals(List.of("g1"), u1.getAttributes().get("groups"));
        // Roles are reported by display name rather than id: r1 lists u1 as a member, so u1 shows
        // "Helpdesk Administrator" instead of r1.
        assertEquals(List.of("Helpdesk Administrator"), u1.getAttributes().get("roles"));
        assertEquals(List.of("u1", "u2"), ids(c, "account"));
        // The data defines g1 and g2, but only g1 is expected here; g2 is the group with
        // securityEnabled=false.
        assertEquals(List.of("g1"), ids(c, "group"));

        ProvisioningPlan plan = new ProvisioningPlan();
        // The create request has no native identity because the server assigns the objectId; the
        // lookup by userPrincipalName below recovers it.
        AccountRequest create = new AccountRequest(AccountRequest.Operation.Create, "azureApp", null, null);
        create.add(new AttributeRequest("displayName", ProvisioningPlan.Operation.Set, "Ann Smith"));
        create.add(new AttributeRequest("userPrincipalName", ProvisioningPlan.Operation.Set, "ann@contoso.onmicrosoft.com"));
        create.add(new AttributeRequest("mailNickname", ProvisioningPlan.Operation.Set, "ann"));
        create.add(new AttributeRequest("password", ProvisioningPlan.Operation.Set, "Secret#1"));
        create.add(new AttributeRequest("groups", ProvisioningPlan.Operation.Add, "g2"));
        plan.add(create);
        AccountRequest modify = new AccountRequest(AccountRequest.Operation.Modify, "azureApp", null, "u1");
        modify.add(new AttributeRequest("department", ProvisioningPlan.Operation.Set, "Marketing"));
        plan.add(modify);
        AccountRequest delete = new AccountRequest(AccountRequest.Operation.Delete, "azureApp", null, "u2");
        plan.add(delete);
        c.provision(plan);
        // Each request keeps its own result, and a null or empty error list counts as success. A
        // failing request puts its errors in the assertion message.
        for (AccountRequest r : List.of(create, modify, delete))
            assertTrue(r.getResult().getErrors() + "", r.getResult().getErrors() == null || r.getResult().getErrors().isEmpty());
        Object ann = server.find("users", "userPrincipalName", "ann@contoso.onmicrosoft.com").get("objectId");
        // g2 starts without members, so after the create its members value must equal the new
        // user's objectId alone.
        assertEquals(ann, server.get("groups", "g2").get("members"));
        assertEquals("Marketing", server.get("users", "u1").get("department"));
        // The delete must remove u2 from the server's users, so get returns null.
        assertNull(server.get("users", "u2"));
    }

    /**
     * Two users are created in one plan, and only the first is given accountEnabled false. The
     * second user, sent with no accountEnabled, must come out enabled on the server.
     */
    @Test
    public void testCreateWithoutAccountEnabledIsEnabled() throws Exception {
        Connector c = ConnectorFactory.getConnector(app("s3cret"), null);
        ProvisioningPlan plan = new ProvisioningPlan();
        for (String name : new String[] {"ann", "bea"}) {
            AccountRequest create = new AccountRequest(AccountRequest.Operation.Create, "azureApp", null, null);
            create.add(new AttributeRequest("displayName", ProvisioningPlan.Operation.Set, name));
            create.add(new AttributeRequest("userPrincipalName", ProvisioningPlan.Operation.Set, name + "@contoso.onmicrosoft.com"));
            create.add(new AttributeRequest("mailNickname", ProvisioningPlan.Operation.Set, name));
            create.add(new AttributeRequest("password", ProvisioningPlan.Operation.Set, "Secret#1"));
            if (name.equals("ann"))
                create.add(new AttributeRequest("accountEnabled", ProvisioningPlan.Operation.Set, Boolean.FALSE));
            plan.add(create);
        }
        c.provision(plan);
        // Only the user without accountEnabled is checked here; the eldevan variant below also
        // checks the one set to false.
        assertEquals(Boolean.TRUE, server.find("users", "userPrincipalName", "bea@contoso.onmicrosoft.com").get("accountEnabled"));
    }

    @Test
    public void testEldeVanReadsAccountsWithGroups() throws Exception {
        // EldeVanAdapter is the connector, and CONFIG_CONNECTOR_CLASS names the eldevan class it
        // wraps. The same reads must give the same groups, roles and ids as the direct connector.
        Application app = app("s3cret", EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, "eldevan.connector.AzureADConnector");
        Connector c = ConnectorFactory.getConnector(app, null);
        c.testConfiguration();
        ResourceObject u1 = c.getObject("account", "u1", null);
        assertEquals(List.of("g1"), u1.getAttributes().get("groups"));
        assertEquals(List.of("Helpdesk Administrator"), u1.getAttributes().get("roles"));
        assertEquals(List.of("u1", "u2"), ids(c, "account"));
    }

    /**
     * Walks an eldevan connector with a null filter and gathers each row's objectId. Unlike
     * ids(Connector, String), it has nothing to close, because iterate returns a plain
     * java.util.Iterator.
     */
    static List<Object> ids(eldevan.Connector c) {
        List<Object> ids = new ArrayList<Object>();
        for (java.util.Iterator<java.util.Map<String, Object>> it = c.iterate((eldevan.Filter) null); it.hasNext();)
            ids.add(it.next().get("objectId"));
        return ids;
    }

    @Test
    public void testEldeVanAggregatesTwiceOnOneConnector() throws Exception {
        Application app = app("s3cret", EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, "eldevan.connector.AzureADConnector");
        // A single eldevan connector is built for the account type and then walked twice. The
        // second full iteration must return the same two ids as the first, so nothing left over
        // from the first walk may change the second.
        eldevan.Connector c = new EldeVanAdapter(app).createConnector("account", null);
        try {
            assertEquals(List.of("u1", "u2"), ids(c));
            assertEquals(List.of("u1", "u2"), ids(c));
        } finally {
            // close runs in finally so the connector is released even when an assertion fails.
            c.close();
        }
    }

    @Test
    public void testEldeVanReadWithPartitionsAfterAggregation() throws Exception {
        Application app = app("s3cret", EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, "eldevan.connector.AzureADConnector");
        // pageSize 10 fits both users in one page, and userPartitions supplies one filter
        // partition. After that aggregation, a single read by id must still return u2.
        app.setAttribute("pageSize", "10");
        app.setAttribute("userPartitions", List.of("objectType eq 'User'"));
        eldevan.Connector c = new EldeVanAdapter(app).createConnector("account", null);
        try {
            assertEquals(List.of("u1", "u2"), ids(c));
            assertEquals("u2", c.read("u2").get("objectId"));
        } finally {
            c.close();
        }
    }

    @Test
    public void testEldeVanCreateWithoutAccountEnabledIsEnabled() throws Exception {
        Application app = app("s3cret", EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, "eldevan.connector.AzureADConnector");
        Connector c = ConnectorFactory.getConnector(app, null);
        ProvisioningPlan plan = new ProvisioningPlan();
        for (String name : new String[] {"ann", "bea"}) {
            AccountRequest create = new AccountRequest(AccountRequest.Operation.Create, "azureApp", null, null);
            create.add(new AttributeRequest("displayName", ProvisioningPlan.Operation.Set, name));
            create.add(new AttributeRequest("userPrincipalName", ProvisioningPlan.Operation.Set, name + "@contoso.onmicrosoft.com"));
            create.add(new AttributeRequest("mailNickname", ProvisioningPlan.Operation.Set, name));
            create.add(new AttributeRequest("password", ProvisioningPlan.Operation.Set, "Secret#1"));
            if (name.equals("ann"))
                create.add(new AttributeRequest("accountEnabled", ProvisioningPlan.Operation.Set, Boolean.FALSE));
            plan.add(create);
        }
        c.provision(plan);
        // Unlike the direct-connector test, both users are checked: the explicit false must stay
        // false and the unset one must be enabled.
        assertEquals(Boolean.FALSE, server.find("users", "userPrincipalName", "ann@contoso.onmicrosoft.com").get("accountEnabled"));
        assertEquals(Boolean.TRUE, server.find("users", "userPrincipalName", "bea@contoso.onmicrosoft.com").get("accountEnabled"));
    }

    @Test
    public void testEldeVanUpdateWithUnknownGroupAddsTheOthers() throws Exception {
        Application app = app("s3cret", EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, "eldevan.connector.AzureADConnector");
        Connector c = ConnectorFactory.getConnector(app, null);
        ProvisioningPlan plan = new ProvisioningPlan();
        AccountRequest modify = new AccountRequest(AccountRequest.Operation.Modify, "azureApp", null, "u2");
        // One Add carries two groups: g9, which the data does not define, and g1, which exists.
        modify.add(new AttributeRequest("groups", ProvisioningPlan.Operation.Add, List.of("g9", "g1")));
        plan.add(modify);
        c.provision(plan);
        // The unknown g9 must appear in the request's errors, while g1 still gains u2 after u1, so
        // one bad group does not stop the others.
        assertTrue(modify.getResult().getErrors() + "", String.valueOf(modify.getResult().getErrors()).contains("g9"));
        assertEquals(List.of("u1", "u2"), server.get("groups", "g1").get("members"));
    }
}
