/*
 * Runs NovellLdapConnector, obtained through ConnectorFactory, against a DirectoryServer loaded
 * from an LDIF file written in setUp: an organization with a services unit holding the admin entry
 * and a users unit holding two people and a group. setUp must set the data and port properties
 * before constructing the server, and application reads the server's port, so it can only be
 * called after setUp. The test checks a rejected bind, reads one entry and a missing one, iterates
 * all and filtered accounts, then reads the group.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.novell.edirectory.DirectoryServer;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.integration.novell.schemas.AccountSchema;
import branobex.integration.novell.schemas.GroupSchema;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.tools.CloseableIterator;

public class NovellLdapConnectorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private DirectoryServer server;
    private BranoBexContext ctx;

    @Before
    public void setUp() throws Exception {
        // TemporaryFolder removes this file after the test, so tearDown only stops the server and
        // releases the context.
        File ldif = tmp.newFile("directory.ldif");
        Files.write(ldif.toPath(), ("dn: o=da\nobjectClass: organization\no: da\n\n"
            + "dn: ou=services,o=da\nobjectClass: organizationalUnit\nou: services\n\n"
            + "dn: cn=Admin,ou=services,o=da\nobjectClass: inetOrgPerson\ncn: Admin\nsn: Admin\nuserPassword: adminpw\n\n"
            + "dn: ou=users,o=da\nobjectClass: organizationalUnit\nou: users\n\n"
            + "dn: cn=alice,ou=users,o=da\nobjectClass: inetOrgPerson\ncn: alice\nsn: Smith\nmail: alice@example.com\n"
            + "groupMembership: cn=staff,ou=users,o=da\n\n"
            + "dn: cn=bob,ou=users,o=da\nobjectClass: inetOrgPerson\ncn: bob\nsn: Jones\n\n"
            + "dn: cn=staff,ou=users,o=da\nobjectClass: groupOfUniqueNames\ncn: staff\nuniqueMember: cn=alice,ou=users,o=da\n")
            .getBytes(StandardCharsets.UTF_8));
        System.setProperty(DirectoryServer.DATA_PROPERTY, ldif.getPath());
        // Port 0 is passed so that no fixed port is assumed; application reads the real one back
        // through getPort.
        System.setProperty(DirectoryServer.PORT_PROPERTY, "0");
        // Constructed only after both properties are set, so it sees the data file and the port.
        server = new DirectoryServer();
        ctx = BranoBexFactory.createContext("NovellLdapConnectorTest");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        BranoBexFactory.releaseContext(ctx);
    }

    private Application application(String password) {
        Application app = new Application();
        app.setName("novell");
        app.setConnector(NovellLdapConnector.class.getName());
        app.setAttribute("isMultiplexing", "false");
        app.setAttribute("useSSL", "false");
        app.setAttribute("host", "127.0.0.1");
        app.setAttribute("port", String.valueOf(server.getPort()));
        app.setAttribute("user", "cn=Admin,ou=services,o=da");
        app.setAttribute("password", password);
        // Searches are rooted at the users unit, so the admin entry under services is never
        // returned as an account.
        app.setAttribute("searchDN", "ou=users,o=da");
        app.addFeature(Application.Feature.SEARCH);
        app.addSchema(AccountSchema.getInstance());
        app.addSchema(GroupSchema.getInstance());
        return app;
    }

    @Test
    public void testConnectorAgainstDirectory() throws Exception {
        try {
            // A bad bind raises AuthenticationFailedException, whose message names the bind DN.
            ConnectorFactory.getConnector(application("wrong"), null).testConfiguration();
            fail("bad password accepted");
        } catch (AuthenticationFailedException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Authentication failed for cn=Admin,ou=services,o=da"));
        }
        Connector connector = ConnectorFactory.getConnector(application("adminpw"), null);
        connector.testConfiguration();

        ResourceObject alice = connector.getObject("account", "cn=alice,ou=users,o=da", null);
        assertEquals("alice@example.com", alice.get("mail"));
        // groupMembership is multi-valued, so even a single value comes back as a list.
        assertEquals(List.of("cn=staff,ou=users,o=da"), alice.get("groupMembership"));
        try {
            // A DN under the search base with no entry must raise ObjectNotFoundException rather
            // than return null.
            connector.getObject("account", "cn=nobody,ou=users,o=da", null);
            fail("missing entry found");
        } catch (ObjectNotFoundException expected) {
        }

        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext()) {
            ids.add(it.next().getIdentity());
        }
        it.close();
        // Only the two people count as accounts; the staff group, which also sits under users, is
        // not among them.
        assertEquals(List.of("cn=alice,ou=users,o=da", "cn=bob,ou=users,o=da"), ids);

        // Filter.eq on sn matches bob alone, so hasNext must be false after the first object.
        it = connector.iterateObjects("account", Filter.eq("sn", "Jones"), null);
        assertEquals("cn=bob,ou=users,o=da", it.next().getIdentity());
        assertTrue(!it.hasNext());
        it.close();

        // staff is the only group, so it comes first; it is read after the iterator is closed, so
        // the object must not depend on it.
        it = connector.iterateObjects("group", null, null);
        ResourceObject staff = it.next();
        it.close();
        assertEquals(List.of("cn=alice,ou=users,o=da"), staff.get("uniqueMember"));
    }
}
