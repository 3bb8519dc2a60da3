/*
 * Runs the Box, Webex and Google connectors end to end through ConnectorFactory, with
 * EldeVanAdapter as the application's connector and the eldevan class named in its configuration.
 * Each test writes tab-separated seed data to a temporary file, starts a HostsServer service on
 * it, and points the JVM's HTTPS proxy and default socket factory at that server, so requests to
 * the connectors' fixed hosts reach it. Tests then check configuration refusal, reads, paged
 * listing and provisioning, and they check results both through the connector and through the
 * service's own lookups. Global proxy and TLS state set by serve is undone in stop after every
 * test.
 */
package eldevan.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.apache.commons.logging.LogFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.Connector;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.connector.EldeVanAdapter;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.ObjectRequest;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import cloudhosts.BoxService;
import cloudhosts.GoogleService;
import cloudhosts.HostsServer;
import cloudhosts.WebexService;
import eldevan.ConnectorConfig;

/**
 * The eldevan connectors that write their hosts into the code (Box, Webex, Google), each through
 * ConnectorFactory and EldeVanAdapter against its stand-in, reached through the JDK's HTTPS proxy.
 */
public class HostedConnectorsTest {

    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so the seed files
     * written by data never outlive a test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Created before each test and released in stop, giving the connectors a context to run in.
     */
    BranoBexContext ctx;
    /**
     * Stays null in tests that never call serve, and the aggregation test nulls it after stopping
     * it itself, which is why stop checks for null.
     */
    HostsServer server;
    /**
     * The JVM-wide default HTTPS socket factory as it was before serve replaced it, kept so stop
     * can put it back.
     */
    SSLSocketFactory oldFactory;

    /**
     * Runs before each test and captures the JDK default socket factory before any test can change
     * it.
     */
    @Before
    public void context() throws Exception {
        ctx = BranoBexFactory.createContext("HostedConnectorsTest");
        oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    /**
     * Undoes everything serve changed in JVM-wide state, so proxy settings and the replaced socket
     * factory cannot leak into later tests in the same JVM.
     */
    @After
    public void stop() throws Exception {
        BranoBexFactory.releaseContext(ctx);
        HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory);
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        // A test that never served, or one that already stopped the server, leaves the field null.
        if (server != null)
            server.stop();
    }

    /**
     * Writes the seed text to a new temporary file and returns its path, which each service
     * constructor reads as its initial data.
     */
    String data(String text) throws Exception {
        File f = tmp.newFile();
        Files.writeString(f.toPath(), text);
        return f.getPath();
    }

    /**
     * Starts the service and sends all HttpsURLConnection traffic to it: the proxy properties
     * route HTTPS requests to the local proxy port, and the socket factory from the server's
     * client context is used for the TLS handshakes.
     */
    void serve(HostsServer.Service service) throws Exception {
        server = new HostsServer(service);
        // Port zero lets the server choose a port, so the real proxy port must be read back from
        // getProxyPort below.
        server.start(0);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getProxyPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(server.getClientContext().getSocketFactory());
    }

    /**
     * Builds an application that the factory resolves to EldeVanAdapter, which loads the class
     * named by connectorClass. Both the account and group schemas take their string attributes
     * from the arrays and use id as identity attribute; callers whose group identity differs
     * override it afterwards. The account schema always gets an extra multi-valued "groups"
     * attribute, so for example box accounts read back group ids as lists such as ["21"].
     */
    static Application app(String name, String connectorClass, String id, String[] accountAttrs, String[] groupAttrs) {
        Application app = new Application();
        app.setName(name);
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, connectorClass);
        Schema account = new Schema("account", null);
        for (String a : accountAttrs)
            account.addAttributeDefinition(a, "string");
        AttributeDefinition groups = new AttributeDefinition("groups", "string");
        groups.setMulti(true);
        account.addAttributeDefinition(groups);
        account.setIdentityAttribute(id);
        app.addSchema(account);
        Schema group = new Schema("group", null);
        for (String a : groupAttrs)
            group.addAttributeDefinition(a, "string");
        group.setIdentityAttribute(id);
        app.addSchema(group);
        return app;
    }

    /**
     * Expects testConfiguration to throw a ConnectorException whose message contains text. The
     * fail call throws an AssertionError, which is not a ConnectorException, so the catch does not
     * swallow it and an accepted secret fails the test.
     */
    static void refused(Application app, String text) throws Exception {
        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("wrong secret accepted");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(text));
        }
    }

    /**
     * Lists the identities of every object of the type in the order the connector returns them.
     * The finally closes the iterator even when a page request fails part way through.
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

    /**
     * Adds an account request to the plan and returns it; a null id is used for creates where the
     * service assigns the identity.
     */
    static AccountRequest request(ProvisioningPlan plan, String app, AccountRequest.Operation op, String id, AttributeRequest... attrs) {
        AccountRequest req = new AccountRequest(op, app, null, id);
        for (AttributeRequest a : attrs)
            req.add(a);
        plan.add(req);
        return req;
    }

    /**
     * Runs the plan and asserts each account request was committed, using the plan's XML as the
     * failure message so the failing result is shown.
     */
    static void provision(Connector c, ProvisioningPlan plan) throws Exception {
        c.provision(plan);
        for (AccountRequest r : plan.getAccountRequests())
            assertTrue(plan.toXml(), r.getResult().isCommitted());
    }

    /**
     * Shorthand for a Set attribute request, which replaces the attribute's value.
     */
    static AttributeRequest set(String name, Object value) {
        return new AttributeRequest(name, ProvisioningPlan.Operation.Set, value);
    }

    /**
     * Box seed: the client line carries client id, secret and refresh token; user 12 is inactive;
     * only group 21 has a member, user 11.
     */
    @Test
    public void box() throws Exception {
        BoxService box = new BoxService(data("client\tcid\tcsecret\trefresh1\n"
                + "user\t11\tname=John Doe\tlogin=jdoe@example.com\n"
                + "user\t12\tname=Bob\tlogin=bob@example.com\tstatus=inactive\n"
                + "group\t21\tname=Sales\tmembers=11\n"
                + "group\t22\tname=News\n"));
        serve(box);
        Application app = app("box", BoxNetConnector.class.getName(), "id", new String[] {"id", "name", "login"},
                new String[] {"id", "name"});
        app.setAttribute("client_id", "cid");
        app.setAttribute("client_secret", "wrong");
        app.setAttribute("refresh_token", "refresh1");
        app.setAttribute("groupEntitlementAttr", "groups");
        // With one object per page, both account and group listings below need several requests,
        // so the ordered id checks cover page-to-page continuation.
        app.setAttribute("page_size", "1");
        refused(app, "invalid_client");
        app.setAttribute("client_secret", "csecret");
        Connector c = ConnectorFactory.getConnector(app, null);
        c.testConfiguration();

        ResourceObject jdoe = c.getObject("account", "11", null);
        assertEquals("John Doe", jdoe.get("name"));
        // Group membership is read back from group 21's members, as ids.
        assertEquals(List.of("21"), jdoe.get("groups"));
        // The seeded status=inactive shows up as IIQDisabled true.
        assertEquals(Boolean.TRUE, c.getObject("account", "12", null).get("IIQDisabled"));
        assertEquals(List.of("11", "12"), ids(c, "account"));
        assertEquals(List.of("21", "22"), ids(c, "group"));

        ProvisioningPlan plan = new ProvisioningPlan();
        // The create carries no identity, so the new id is looked up afterwards by login on the
        // service.
        request(plan, "box", AccountRequest.Operation.Create, null, set("name", "Ann Smith"), set("login", "ann@example.com"),
                new AttributeRequest("groups", ProvisioningPlan.Operation.Add, List.of("22")));
        provision(c, plan);
        String ann = (String) box.find("users", "login", "ann@example.com").get("id");
        assertEquals(List.of("22"), box.groupsOf(ann));

        plan = new ProvisioningPlan();
        request(plan, "box", AccountRequest.Operation.Modify, "11", set("name", "John Q. Doe"),
                new AttributeRequest("groups", ProvisioningPlan.Operation.Remove, "21"));
        request(plan, "box", AccountRequest.Operation.Enable, "12");
        // Deleting a user must leave the group it was in; group 22 is checked to still exist
        // below.
        request(plan, "box", AccountRequest.Operation.Delete, ann);
        provision(c, plan);
        assertEquals("John Q. Doe", c.getObject("account", "11", null).get("name"));
        assertEquals(List.of(), box.groupsOf("11"));
        assertEquals("active", box.get("users", "12").get("status"));
        assertNull(box.get("users", ann));
        assertNotNull(box.get("groups", "22"));

        plan = new ProvisioningPlan();
        request(plan, "box", AccountRequest.Operation.Modify, "12", set("login", "robert@example.com"));
        provision(c, plan);
        assertEquals("robert@example.com", c.getObject("account", "12", null).get("login"));
        plan = new ProvisioningPlan();
        // Group creates and deletes go through ObjectRequests of type group; group builds them and
        // they are added to the plan directly.
        plan.addRequest(group("box", ProvisioningPlan.ObjectOperation.Create, null, set("name", "Team")));
        plan.addRequest(group("box", ProvisioningPlan.ObjectOperation.Delete, "22"));
        c.provision(plan);
        for (ObjectRequest r : plan.getObjectRequests())
            assertTrue(plan.toXml(), r.getResult() == null || r.getResult().isCommitted());
        assertNotNull(box.find("groups", "name", "Team"));
        assertNull(box.get("groups", "22"));
    }

    @Test
    public void webex() throws Exception {
        // Webex seed: the site line holds site name, site id and partner id, followed by user and
        // meeting type records; admin is the site administrator whose credentials the connector
        // uses, and bob is deactivated and locked.
        WebexService webex = new WebexService(data("site\tacme\t243585\tg0webx!\n"
                + "user\tadmin\tpassword=adm1n\tfirstName=Site\tlastName=Admin\temail=admin@example.com\tsiteAdmin=true\n"
                + "user\tjdoe\tpassword=pw\tfirstName=John\tlastName=Doe\temail=jdoe@example.com\tmeetingType=1\n"
                + "user\tbob\tpassword=pw\tfirstName=Bob\tlastName=Lee\temail=bob@example.com\tactive=DEACTIVATED\tlockAccount=true\n"
                + "meetingtype\t1\tname=PRO\tdisplayName=Pro Meeting\tproductCodePrefix=PRO\tactive=ACTIVATED\tserviceType=MeetingCenter\n"
                + "meetingtype\t2\tname=TRS\tdisplayName=Training\tproductCodePrefix=TRS\tactive=ACTIVATED\tserviceType=TrainingCenter\n"));
        serve(webex);
        // Group objects here are meeting types, so the group schema's identity attribute is
        // switched to MeetingTypeID.
        Application app = app("webex", Webex.class.getName(), "WebexID", new String[] {"WebexID", "FirstName", "LastName", "Email", "MeetingType"},
                new String[] {"MeetingTypeID", "GroupName"});
        app.getSchema("group").setIdentityAttribute("MeetingTypeID");
        app.setAttribute("siteName", "acme");
        app.setAttribute("xmlURL", "WBXService/XMLService");
        app.setAttribute("siteID", "243585");
        app.setAttribute("partnerID", "g0webx!");
        app.setAttribute("webexID", "admin");
        app.setAttribute("password", "wrong");
        // One user per page, so the three accounts take three requests and their order shows that
        // paging continues correctly.
        app.setAttribute("pageSize", "1");
        app.setAttribute("disabled", "true");
        refused(app, "Incorrect user or password");
        app.setAttribute("password", "adm1n");
        Connector c = ConnectorFactory.getConnector(app, null);
        c.testConfiguration();

        ResourceObject jdoe = c.getObject("account", "jdoe", null);
        assertEquals("John", jdoe.get("FirstName"));
        // MeetingType comes back as a list of meeting type ids, here the seeded meetingType=1.
        assertEquals(List.of("1"), jdoe.get("MeetingType"));
        assertEquals(Boolean.TRUE, c.getObject("account", "bob", null).get("IIQDisabled"));
        assertEquals(List.of("admin", "jdoe", "bob"), ids(c, "account"));
        // Meeting type order is not asserted, so the two ids are compared as a set.
        assertEquals(Set.of("1", "2"), new HashSet<String>(ids(c, "group")));
        // a second listing on the same connector instance reads every page again
        ConnectorConfig config = new ConnectorConfig("WebexID");
        // The Webex class is built directly from a copy of the application's attributes with the
        // same identity attribute, bypassing the adapter, and it must be configured for accounts
        // before iterate is called.
        config.setConfig(new HashMap<String, Object>(app.getAttributes()));
        Webex direct = new Webex(config, new EldeVanAdapter.CommonsLogAdapter(LogFactory.getLog(Webex.class)));
        direct.configure("account", config);
        // Both passes must return all three ids in order, so the iterator's paging state cannot
        // carry over from one listing to the next on the same instance.
        for (int listing = 1; listing <= 2; listing++) {
            List<Object> listed = new ArrayList<Object>();
            for (Iterator<Map<String, Object>> it = direct.iterate((eldevan.Filter) null); it.hasNext();)
                listed.add(it.next().get(Webex.ATTR_WEBEXID));
            assertEquals("listing " + listing, List.of("admin", "jdoe", "bob"), listed);
        }

        ProvisioningPlan plan = new ProvisioningPlan();
        // The create passes its own WebexID, unlike Box, and sets MeetingType as a one-element
        // list.
        request(plan, "webex", AccountRequest.Operation.Create, "asmith", set("FirstName", "Ann"), set("LastName", "Smith"),
                set("Email", "ann@example.com"), set("password", "s3cret"), set("MeetingType", List.of("2")));
        request(plan, "webex", AccountRequest.Operation.Modify, "jdoe",
                new AttributeRequest("MeetingType", ProvisioningPlan.Operation.Add, "2"));
        request(plan, "webex", AccountRequest.Operation.Enable, "bob");
        request(plan, "webex", AccountRequest.Operation.Unlock, "bob");
        provision(c, plan);
        assertEquals("Ann", webex.get("asmith").get("firstName"));
        assertEquals(List.of("2"), c.getObject("account", "asmith", null).get("MeetingType"));
        // The added meeting type is stored ahead of the existing one, so the list reads ["2",
        // "1"].
        assertEquals(List.of("2", "1"), webex.get("jdoe").get("meetingType"));
        // Enable and Unlock on bob are separate requests and each clears one of the two seeded
        // flags.
        assertEquals("ACTIVATED", webex.get("bob").get("active"));
        assertEquals("false", webex.get("bob").get("lockAccount"));
        // Logging in with the password given at creation proves it reached the service.
        assertNotNull(c.authenticate("asmith", "s3cret"));

        plan = new ProvisioningPlan();
        request(plan, "webex", AccountRequest.Operation.Modify, "jdoe",
                new AttributeRequest("MeetingType", ProvisioningPlan.Operation.Remove, "1"));
        // A password change is an ordinary Modify setting the password attribute.
        request(plan, "webex", AccountRequest.Operation.Modify, "asmith", set("password", "n3w"));
        request(plan, "webex", AccountRequest.Operation.Disable, "asmith");
        request(plan, "webex", AccountRequest.Operation.Delete, "bob");
        provision(c, plan);
        assertEquals(List.of("2"), webex.get("jdoe").get("meetingType"));
        assertEquals("n3w", webex.get("asmith").get("password"));
        assertEquals("DEACTIVATED", webex.get("asmith").get("active"));
        assertNull(webex.get("bob"));
    }

    @Test
    public void webexValuesWithPlusAndPercent() throws Exception {
        // Seed values hold a plus sign in an email, a leading plus in a phone number, and a
        // percent sign followed by a space in a description.
        WebexService webex = new WebexService(data("site\tacme\t243585\tg0webx!\n"
                + "user\tadmin\tpassword=adm1n\tfirstName=Site\tlastName=Admin\temail=admin@example.com\tsiteAdmin=true\n"
                + "user\tann\tpassword=pw\tfirstName=Ann\tlastName=Lee\temail=ann+news@example.com\tphone=+1 555 0100\n"
                + "user\tbob\tpassword=pw\tfirstName=Bob\tlastName=Lee\temail=bob@example.com\tdescription=Works 80% remote\n"));
        serve(webex);
        Application app = app("webex", Webex.class.getName(), "WebexID", new String[] {"WebexID", "FirstName", "LastName", "Email", "Phone", "Description"},
                new String[] {"MeetingTypeID", "GroupName"});
        app.setAttribute("siteName", "acme");
        app.setAttribute("xmlURL", "WBXService/XMLService");
        app.setAttribute("siteID", "243585");
        app.setAttribute("partnerID", "g0webx!");
        app.setAttribute("webexID", "admin");
        app.setAttribute("password", "adm1n");
        // Two users per page means three accounts span two pages, so the listing check also covers
        // a value crossing a page boundary; order is not asserted.
        app.setAttribute("pageSize", "2");
        Connector c = ConnectorFactory.getConnector(app, null);
        // the answers are XML: a plus or a percent sign in a value is the character itself
        ResourceObject ann = c.getObject("account", "ann", null);
        assertEquals("ann+news@example.com", ann.get("Email"));
        assertEquals("+1 555 0100", ann.get("Phone"));
        assertEquals("Works 80% remote", c.getObject("account", "bob", null).get("Description"));
        assertEquals(Set.of("admin", "ann", "bob"), new HashSet<String>(ids(c, "account")));
    }

    /**
     * Shared Google seed, parsed anew by each test's GoogleService so no test sees another's
     * changes. Users are keyed by numeric id and carry a primary email; jdoe has admin as
     * delegate, bob is suspended, group 201 has jdoe as member and group 202 has bob.
     */
    static final String GOOGLE = "client\tcid.apps.googleusercontent.com\tcsecret\trefresh1\n"
            + "user\t101\tprimaryEmail=admin@example.com\tgivenName=Site\tfamilyName=Admin\tpassword=adm1n\tisAdmin=true\n"
            + "user\t102\tprimaryEmail=jdoe@example.com\tgivenName=John\tfamilyName=Doe\tpassword=pw\tdelegates=admin@example.com\n"
            + "user\t103\tprimaryEmail=bob@example.com\tgivenName=Bob\tfamilyName=Lee\tpassword=pw\tsuspended=true\n"
            + "group\t201\temail=sales@example.com\tname=Sales\tdescription=Sales team\tmembers=jdoe@example.com\twhoCanJoin=INVITED_CAN_JOIN\n"
            + "group\t202\temail=news@example.com\tname=News\tmembers=bob@example.com\n";

    @Test
    public void googleAppsDirect() throws Exception {
        GoogleService google = new GoogleService(data(GOOGLE));
        serve(google);
        // GoogleAppsDirect identifies accounts and groups by numeric objectID; requests can name
        // groups by email, but reads return the group ids.
        Application app = app("google", GoogleAppsDirect.class.getName(), "objectID",
                new String[] {"objectID", "primaryEmail", "givenName", "familyName", "Groups", "delegatedAdmins"},
                new String[] {"objectID", "email", "name", "description", "whoCanJoin"});
        app.setAttribute("clientID", "cid.apps.googleusercontent.com");
        app.setAttribute("clientSecret", "wrong");
        app.setAttribute("refreshToken", "refresh1");
        app.setAttribute("domainName", "example.com");
        app.setAttribute("groupDetails", "N");
        // Two objects per page: three accounts take two pages, and the two groups fit on one.
        app.setAttribute("pageSize", "2");
        refused(app, "invalid_client");
        app.setAttribute("clientSecret", "csecret");
        Connector c = ConnectorFactory.getConnector(app, null);
        c.testConfiguration();

        ResourceObject jdoe = c.getObject("account", "102", null);
        assertEquals("John", jdoe.get("givenName"));
        assertEquals(List.of("201"), jdoe.get("Groups"));
        // Delegates are returned as the delegate's email followed by a status in parentheses.
        assertEquals(List.of("admin@example.com (ACCEPTED)"), jdoe.get("delegatedAdmins"));
        assertEquals(Boolean.TRUE, c.getObject("account", "103", null).get("IIQDisabled"));
        assertEquals(List.of("101", "102", "103"), ids(c, "account"));
        assertEquals(List.of("201", "202"), ids(c, "group"));
        // Group members come back under MEMBERS as emails, though the schema does not declare it.
        assertEquals(List.of("jdoe@example.com"), c.getObject("group", "201", null).get("MEMBERS"));

        ProvisioningPlan plan = new ProvisioningPlan();
        // Groups is set by group email, while the read back below returns the id ("202").
        request(plan, "google", AccountRequest.Operation.Create, null, set("primaryEmail", "ann@example.com"), set("givenName", "Ann"),
                set("familyName", "Smith"), set("password", "s3cret!"), set("Groups", List.of("news@example.com")));
        request(plan, "google", AccountRequest.Operation.Modify, "102", set("givenName", "Johnny"),
                new AttributeRequest("Groups", ProvisioningPlan.Operation.Remove, "sales@example.com"),
                new AttributeRequest("delegatedAdmins", ProvisioningPlan.Operation.Remove, "admin@example.com"));
        request(plan, "google", AccountRequest.Operation.Enable, "103");
        request(plan, "google", AccountRequest.Operation.Modify, "101", set("password", "n3w"));
        provision(c, plan);
        String ann = (String) google.user("ann@example.com").get("id");
        assertEquals("s3cret!", google.user(ann).get("password"));
        assertEquals(List.of("202"), c.getObject("account", ann, null).get("Groups"));
        assertEquals("Johnny", c.getObject("account", "102", null).get("givenName"));
        // Removing jdoe from sales leaves the group with no members at all.
        assertEquals(Map.of(), google.members("sales@example.com"));
        assertEquals(List.of(), google.user("102").get("delegates"));
        assertEquals(Boolean.FALSE, google.user("103").get("suspended"));
        assertEquals("n3w", google.user("101").get("password"));

        plan = new ProvisioningPlan();
        // The new account is deleted in its own plan, ahead of the group changes below.
        request(plan, "google", AccountRequest.Operation.Delete, ann);
        provision(c, plan);
        plan = new ProvisioningPlan();
        plan.addRequest(group("google", ProvisioningPlan.ObjectOperation.Create, null, set("email", "team@example.com"), set("name", "Team")));
        // Setting OWNERS to bob, already a member of 202, leaves him as the group's only member
        // with role OWNER.
        plan.addRequest(group("google", ProvisioningPlan.ObjectOperation.Modify, "202", set("description", "World news"),
                set("whoCanJoin", "ALL_IN_DOMAIN_CAN_JOIN"), set("OWNERS", "bob@example.com")));
        plan.addRequest(group("google", ProvisioningPlan.ObjectOperation.Delete, "201"));
        c.provision(plan);
        for (ObjectRequest r : plan.getObjectRequests())
            assertTrue(plan.toXml(), r.getResult() == null || r.getResult().isCommitted());
        assertNull(google.user(ann));
        assertEquals("Team", google.group("team@example.com").get("name"));
        assertEquals("World news", google.group("202").get("description"));
        assertEquals("ALL_IN_DOMAIN_CAN_JOIN", google.group("202").get("whoCanJoin"));
        assertEquals(Map.of("bob@example.com", "OWNER"), google.members("202"));
        assertNull(google.group("201"));
    }

    /**
     * Same configuration as the googleAppsDirect test with the right secret and no page size, for
     * tests that only need a working connector.
     */
    static Application googleAppsDirectApp() {
        Application app = app("google", GoogleAppsDirect.class.getName(), "objectID",
                new String[] {"objectID", "primaryEmail", "givenName", "familyName", "Groups", "delegatedAdmins"},
                new String[] {"objectID", "email", "name", "description", "whoCanJoin"});
        app.setAttribute("clientID", "cid.apps.googleusercontent.com");
        app.setAttribute("clientSecret", "csecret");
        app.setAttribute("refreshToken", "refresh1");
        app.setAttribute("domainName", "example.com");
        app.setAttribute("groupDetails", "N");
        return app;
    }

    @Test
    public void googleAppsDirectGroupMembers() throws Exception {
        GoogleService google = new GoogleService(data(GOOGLE));
        serve(google);
        Connector c = ConnectorFactory.getConnector(googleAppsDirectApp(), null);
        ProvisioningPlan plan = new ProvisioningPlan();
        // Removal and addition of members in one request: afterwards jdoe is the group's only
        // member and bob is gone.
        plan.addRequest(group("google", ProvisioningPlan.ObjectOperation.Modify, "202",
                new AttributeRequest("MEMBERS", ProvisioningPlan.Operation.Remove, "bob@example.com"),
                new AttributeRequest("MEMBERS", ProvisioningPlan.Operation.Add, "jdoe@example.com")));
        c.provision(plan);
        for (ObjectRequest r : plan.getObjectRequests())
            assertTrue(plan.toXml(), r.getResult() == null || r.getResult().isCommitted());
        assertEquals(Map.of("jdoe@example.com", "MEMBER"), google.members("202"));
    }

    @Test
    public void googleAppsDirectRefusedDelegateNotCommitted() throws Exception {
        GoogleService google = new GoogleService(data(GOOGLE));
        serve(google);
        Connector c = ConnectorFactory.getConnector(googleAppsDirectApp(), null);
        ProvisioningPlan plan = new ProvisioningPlan();
        request(plan, "google", AccountRequest.Operation.Modify, "102",
                new AttributeRequest("delegatedAdmins", ProvisioningPlan.Operation.Add, "ann@example.com"));
        c.provision(plan);
        assertTrue(plan.toXml(), plan.getAccountRequests().get(0).getResult().isFailure());
    }

    /**
     * Builds a group ObjectRequest without adding it to any plan; callers pass it to addRequest
     * themselves.
     */
    static ObjectRequest group(String app, ProvisioningPlan.ObjectOperation op, String id, AttributeRequest... attrs) {
        ObjectRequest req = new ObjectRequest();
        req.setApplication(app);
        req.setType("group");
        req.setOp(op);
        req.setNativeIdentity(id);
        for (AttributeRequest a : attrs)
            req.add(a);
        return req;
    }

    @Test
    public void googleApps() throws Exception {
        GoogleService google = new GoogleService(data(GOOGLE));
        serve(google);
        // GoogleApps logs in with the admin's email and password, identifies users by login name
        // without the domain, and identifies groups by email.
        Application app = app("apps", GoogleApps.class.getName(), "UserID",
                new String[] {"UserID", "GivenName", "FamilyName", "Nickname", "AdminPrivileges"},
                new String[] {"GroupEmail", "GroupName", "GroupDescription", "GroupOwners"});
        app.getSchema("group").setIdentityAttribute("GroupEmail");
        app.setAttribute("email", "admin@example.com");
        app.setAttribute("password", "wrong");
        app.setAttribute("domain", "example.com");
        refused(app, "Invalid credentials");
        app.setAttribute("password", "adm1n");
        Connector c = ConnectorFactory.getConnector(app, null);
        c.testConfiguration();

        ResourceObject jdoe = c.getObject("account", "jdoe", null);
        assertEquals("John", jdoe.get("GivenName"));
        // Unlike GoogleAppsDirect, groups are read back as emails.
        assertEquals(List.of("sales@example.com"), jdoe.get("Groups"));
        assertEquals(Boolean.TRUE, c.getObject("account", "bob", null).get("IIQDisabled"));
        // Account and group order is not asserted, so both are compared as sets.
        assertEquals(Set.of("admin", "bob", "jdoe"), new HashSet<String>(ids(c, "account")));
        assertEquals(Set.of("sales@example.com", "news@example.com"), new HashSet<String>(ids(c, "group")));

        ProvisioningPlan plan = new ProvisioningPlan();
        request(plan, "apps", AccountRequest.Operation.Create, "ann", set("GivenName", "Ann"), set("FamilyName", "Smith"),
                set("password", "s3cret!"), set("Nickname", List.of("annie")), set("Groups", List.of("news@example.com")));
        request(plan, "apps", AccountRequest.Operation.Modify, "jdoe",
                new AttributeRequest("Groups", ProvisioningPlan.Operation.Remove, "sales@example.com"),
                new AttributeRequest("Groups", ProvisioningPlan.Operation.Add, "news@example.com"));
        request(plan, "apps", AccountRequest.Operation.Enable, "bob");
        provision(c, plan);
        ResourceObject ann = c.getObject("account", "ann", null);
        assertEquals("Smith", ann.get("FamilyName"));
        assertEquals(List.of("annie"), ann.get("Nickname"));
        assertEquals(List.of("news@example.com"), c.getObject("account", "jdoe", null).get("Groups"));
        // The service is queried by full email, although the connector named bob by login only.
        assertEquals(Boolean.FALSE, google.user("bob@example.com").get("suspended"));
        assertNotNull(c.authenticate("ann", "s3cret!"));

        plan = new ProvisioningPlan();
        request(plan, "apps", AccountRequest.Operation.Modify, "ann", set("password", "n3w"));
        request(plan, "apps", AccountRequest.Operation.Disable, "jdoe");
        request(plan, "apps", AccountRequest.Operation.Delete, "bob");
        provision(c, plan);
        // Authentication with the new password shows the Modify reached the service.
        assertNotNull(c.authenticate("ann", "n3w"));
        assertEquals(Boolean.TRUE, google.user("jdoe@example.com").get("suspended"));
        assertNull(google.user("bob@example.com"));

        plan = new ProvisioningPlan();
        plan.addRequest(group("apps", ProvisioningPlan.ObjectOperation.Create, "team", set("GroupName", "Team"),
                set("GroupDescription", "The team")));
        plan.addRequest(group("apps", ProvisioningPlan.ObjectOperation.Modify, "news@example.com", set("GroupDescription", "World news")));
        plan.addRequest(group("apps", ProvisioningPlan.ObjectOperation.Delete, "sales@example.com"));
        c.provision(plan);
        for (ObjectRequest r : plan.getObjectRequests())
            assertTrue(plan.toXml(), r.getResult() == null || r.getResult().isCommitted());
        assertEquals("The team", google.group("team@example.com").get("description"));
        assertEquals("World news", c.getObject("group", "news@example.com", null).get("GroupDescription"));
        assertNull(google.group("sales@example.com"));
    }

    /**
     * GoogleApps configuration with a caller-chosen admin password; any value other than the
     * seeded adm1n makes every call fail.
     */
    static Application googleAppsApp(String password) {
        Application app = app("apps", GoogleApps.class.getName(), "UserID",
                new String[] {"UserID", "GivenName", "FamilyName", "Nickname", "AdminPrivileges"},
                new String[] {"GroupEmail", "GroupName", "GroupDescription", "GroupOwners"});
        app.getSchema("group").setIdentityAttribute("GroupEmail");
        app.setAttribute("email", "admin@example.com");
        app.setAttribute("password", password);
        app.setAttribute("domain", "example.com");
        return app;
    }

    /**
     * With a wrong admin password every request must come back as failed rather than committed,
     * and the service's data must be left as seeded.
     */
    @Test
    public void googleAppsFailuresNotCommitted() throws Exception {
        GoogleService google = new GoogleService(data(GOOGLE));
        serve(google);
        Connector c = ConnectorFactory.getConnector(googleAppsApp("changed"), null);
        ProvisioningPlan plan = new ProvisioningPlan();
        request(plan, "apps", AccountRequest.Operation.Disable, "jdoe");
        request(plan, "apps", AccountRequest.Operation.Enable, "bob");
        request(plan, "apps", AccountRequest.Operation.Delete, "admin");
        request(plan, "apps", AccountRequest.Operation.Modify, "jdoe", set("password", "n3w"));
        request(plan, "apps", AccountRequest.Operation.Modify, "bob",
                new AttributeRequest("Groups", ProvisioningPlan.Operation.Add, "sales@example.com"));
        c.provision(plan);
        for (AccountRequest r : plan.getAccountRequests())
            assertTrue(plan.toXml(), r.getResult().isFailure());
        // jdoe stayed active, bob stayed suspended and admin still exists, so none of the refused
        // operations took effect.
        assertEquals(Boolean.FALSE, google.user("jdoe@example.com").get("suspended"));
        assertEquals(Boolean.TRUE, google.user("bob@example.com").get("suspended"));
        assertNotNull(google.user("admin@example.com"));
    }

    @Test
    public void googleAppsUpdateOfOtherAttributeJoinsNoGroup() throws Exception {
        GoogleService google = new GoogleService(data(GOOGLE));
        serve(google);
        Connector c = ConnectorFactory.getConnector(googleAppsApp("adm1n"), null);
        ProvisioningPlan plan = new ProvisioningPlan();
        request(plan, "apps", AccountRequest.Operation.Modify, "jdoe",
                new AttributeRequest("Nickname", ProvisioningPlan.Operation.Add, "news"));
        c.provision(plan);
        assertEquals(Map.of("bob@example.com", "MEMBER"), google.members("news@example.com"));
    }

    /**
     * The first three accounts are read, then the server is stopped before the next hasNext, so
     * any further request can only fail.
     */
    @Test
    public void googleAppsAggregationFailsWhenALaterPageFails() throws Exception {
        GoogleService google = new GoogleService(data(GOOGLE));
        serve(google);
        Connector c = ConnectorFactory.getConnector(googleAppsApp("adm1n"), null);
        CloseableIterator<ResourceObject> it = c.iterateObjects("account", null, null);
        try {
            for (int i = 0; i < 3; i++) {
                assertTrue(it.hasNext());
                it.next();
            }
            // Stopping the server here and clearing the field keeps stop from stopping it a second
            // time.
            server.stop();
            server = null;
            // The test expects this call to throw a RuntimeException; returning normally, true or
            // false, reaches the fail below.
            it.hasNext();
            fail("aggregation ended without the accounts of the page that failed");
        } catch (RuntimeException e) {
            // The caught exception must be the connector's aggregation failure, not some other
            // runtime error.
            assertTrue(e.getMessage(), e.getMessage().contains("Failed to Aggregate"));
        } finally {
            // Closed whether the expected exception arrived or an assertion failed.
            it.close();
        }
    }
}
