/*
 * Checks the SharePoint connector end to end in read-only use, going through ConnectorFactory
 * rather than building the connector directly. Before the test, start writes a tab-separated data
 * file describing a login, two users, a domain group and two site groups, then opens the in-memory
 * site on it. app builds an Application with account and group schemas for a given password. The
 * test then checks the configuration, reads single objects and lists every object of each type.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import branobex.connector.sharepoint.webservices.SharePointSite;
import branobex.object.Application;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

/**
 * SharePointConnector (read only: test, read, iterate) through ConnectorFactory against the
 * in-memory SharePoint site behind its web service stubs.
 */
public class SharePointConnectorTest {

    File data;

    /**
     * Runs before the test so it starts from known data; the login line holds the credentials that
     * app("secret") matches, and the repeated groups= fields give jdoe two group memberships.
     */
    @Before
    public void start() throws Exception {
        data = File.createTempFile("sharepoint", ".data");
        Files.writeString(data.toPath(), "login\tCORP\\admin\tsecret\n"
                + "user\tCORP\\jdoe\tPreferredName=John Doe\tFirstName=John\tgroups=Members\tgroups=Owners\n"
                + "user\tCORP\\bob\tPreferredName=Bob\tgroups=Members\n"
                + "domaingroup\tCORP\\Sales\n"
                + "group\tMembers\tDescription=Site members\n"
                + "group\tOwners\tDescription=Site owners\n");
        SharePointSite.open(data.getPath());
    }

    @After
    public void stop() {
        data.delete();
    }

    /**
     * Builds a fresh Application per call, so the wrong and right passwords give separate
     * configurations; pageSize 1 asks for pages of a single object, and disableMerging is set to
     * true.
     */
    Application app(String password) {
        Application app = new Application();
        app.setName("spApp");
        app.setConnector("branobex.connector.SharePointConnector");
        app.setAttribute("url", "http://127.0.0.1/sites/test");
        app.setAttribute("user", "CORP\\admin");
        app.setAttribute("password", password);
        app.setAttribute("pageSize", "1");
        app.setAttribute("disableMerging", "true");
        Schema account = new Schema("account", "User");
        for (String a : new String[] {"AccountName", "PreferredName", "FirstName", "SharePointGroups"})
            account.addAttributeDefinition(a, "string");
        // SharePointGroups is the only multi-valued account attribute, so jdoe's groups come back
        // as a list, in the order the groups= fields appear (Members, Owners).
        account.getAttributeDefinition("SharePointGroups").setMulti(true);
        account.setIdentityAttribute("AccountName");
        app.addSchema(account);
        Schema group = new Schema("group", "Group");
        group.addAttributeDefinition("Name", "string");
        group.addAttributeDefinition("Description", "string");
        group.setIdentityAttribute("Name");
        app.addSchema(group);
        return app;
    }

    /**
     * Collects identities in the order the iterator returns them; the iterator is closed in
     * finally so it is released even if hasNext or next throws.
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
    public void testConnectReadIterate() throws Exception {
        // A wrong password must make testConfiguration throw a RuntimeException whose message
        // names the SharePoint error and the 401 status; the message text is matched exactly as
        // the connector words it.
        try {
            ConnectorFactory.getConnector(app("wrong"), null).testConfiguration();
            fail("wrong password accepted");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Error retured from SharePoint") && e.getMessage().contains("401"));
        }
        Connector c = ConnectorFactory.getConnector(app("secret"), null);
        c.testConfiguration();

        ResourceObject jdoe = c.getObject("account", "CORP\\jdoe", null);
        assertEquals("John Doe", jdoe.getAttributes().get("PreferredName"));
        assertEquals(List.of("Members", "Owners"), jdoe.getAttributes().get("SharePointGroups"));
        assertEquals("Site owners", c.getObject("group", "Owners", null).getAttributes().get("Description"));

        assertEquals(List.of("CORP\\jdoe", "CORP\\bob"), ids(c, "account"));
        // The domain group CORP\\Sales is listed with the site groups, ahead of them, so group
        // iteration yields three identities from two kinds of line.
        assertEquals(List.of("CORP\\Sales", "Members", "Owners"), ids(c, "group"));
    }
}
