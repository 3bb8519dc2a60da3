/*
 * Exercises LDIFConnector on LDIF text files written to a temporary folder. One test reads a
 * content file with a version line and a folded value, both by distinguished name and by
 * iteration. Another reads a change record whose add operation supplies the only mail value. The
 * last joins a separate group file to accounts through a membership attribute and checks that
 * every member line reaches its account.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.object.Application;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

public class LDIFConnectorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void testReadOneAndIterate() throws Exception {
        File file = tmp.newFile("users.ldif");
        // The two entries follow the version header and are separated by blank lines. The second
        // entry's cn continues on a line starting with one space, which must be joined to the
        // value without that space.
        Files.write(file.toPath(),
                ("version: 1\n" +
                 "\n" +
                 "dn: uid=alice,ou=people,dc=example,dc=com\n" +
                 "objectClass: inetOrgPerson\n" +
                 "uid: alice\n" +
                 "cn: Alice Smith\n" +
                 "mail: alice@example.com\n" +
                 "\n" +
                 "dn: uid=bob,ou=people,dc=example,dc=com\n" +
                 "objectClass: inetOrgPerson\n" +
                 "uid: bob\n" +
                 "cn: Bob Jo\n" +
                 " nes\n" +
                 "mail: bob@example.com\n").getBytes(StandardCharsets.UTF_8));

        Application app = new Application();
        app.setName("ldifApp");
        app.setConnector(LDIFConnector.class.getName());
        app.setAttribute("file", file.getPath());
        Schema schema = new Schema("account", "inetOrgPerson");
        schema.addAttributeDefinition("dn", "string");
        schema.addAttributeDefinition("uid", "string");
        schema.addAttributeDefinition("cn", "string");
        schema.addAttributeDefinition("mail", "string");
        // With dn as identity, getObject takes a full distinguished name and iteration returns
        // distinguished names.
        schema.setIdentityAttribute("dn");
        schema.setDisplayAttribute("cn");
        app.addSchema(schema);

        Connector connector = ConnectorFactory.getConnectorNoClone(app, null);
        connector.testConfiguration();

        ResourceObject bob = connector.getObject("account", "uid=bob,ou=people,dc=example,dc=com", null);
        // the folded line continues the value
        assertEquals("Bob Jones", bob.getAttributes().get("cn"));
        assertEquals("bob@example.com", bob.getAttributes().get("mail"));

        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        try {
            while (it.hasNext()) {
                ids.add(it.next().getIdentity());
            }
        } finally {
            it.close();
        }
        // Only the count and one identity are checked, so iteration order is left open.
        assertEquals(2, ids.size());
        assertTrue(ids.contains("uid=alice,ou=people,dc=example,dc=com"));
    }

    @Test
    public void testModifyAddValue() throws Exception {
        File file = tmp.newFile("changes.ldif");
        // A change record, not a content entry: changetype modify with an add of mail, ended by
        // the dash line, and no objectClass line.
        Files.write(file.toPath(),
                ("dn: uid=carol,ou=people,dc=example,dc=com\n" +
                 "changetype: modify\n" +
                 "add: mail\n" +
                 "mail: carol@example.com\n" +
                 "-\n").getBytes(StandardCharsets.UTF_8));

        Application app = new Application();
        app.setName("ldifModifyApp");
        app.setConnector(LDIFConnector.class.getName());
        app.setAttribute("file", file.getPath());
        Schema schema = new Schema("account", "inetOrgPerson");
        schema.addAttributeDefinition("dn", "string");
        schema.addAttributeDefinition("mail", "string");
        schema.setIdentityAttribute("dn");
        app.addSchema(schema);

        Connector connector = ConnectorFactory.getConnectorNoClone(app, null);
        // The change record must still be readable as an object by its dn.
        ResourceObject carol = connector.getObject("account", "uid=carol,ou=people,dc=example,dc=com", null);
        // the value on the attribute line of the add is kept
        assertEquals("carol@example.com", carol.getAttributes().get("mail"));
    }

    @Test
    public void testGroupMembersAllKept() throws Exception {
        File users = tmp.newFile("members.ldif");
        // The account entries carry no membership attribute; membership comes only from the group
        // file.
        Files.write(users.toPath(),
                ("dn: uid=alice,ou=people,dc=example,dc=com\n" +
                 "uid: alice\n" +
                 "\n" +
                 "dn: uid=bob,ou=people,dc=example,dc=com\n" +
                 "uid: bob\n").getBytes(StandardCharsets.UTF_8));
        File groups = tmp.newFile("groups.ldif");
        // One group with two member values, each the dn of one account entry.
        Files.write(groups.toPath(),
                ("dn: cn=staff,ou=groups,dc=example,dc=com\n" +
                 "cn: staff\n" +
                 "member: uid=alice,ou=people,dc=example,dc=com\n" +
                 "member: uid=bob,ou=people,dc=example,dc=com\n").getBytes(StandardCharsets.UTF_8));

        Application app = new Application();
        app.setName("ldifGroupApp");
        app.setConnector(LDIFConnector.class.getName());
        app.setAttribute("file", users.getPath());
        app.setAttribute("group.file", groups.getPath());
        // group.file names the second file, and the membership setting makes member the attribute
        // that links its groups to accounts.
        app.setAttribute(LDIFConnector.CONFIG_GROUP_MEMBERSHIP_ATTR, "member");
        Schema schema = new Schema("account", "inetOrgPerson");
        schema.addAttributeDefinition("dn", "string");
        schema.addAttributeDefinition("uid", "string");
        // the membership attribute is single-valued in the account schema
        schema.addAttributeDefinition("member", "string");
        schema.setIdentityAttribute("dn");
        app.addSchema(schema);

        Connector connector = ConnectorFactory.getConnectorNoClone(app, null);
        List<Object> memberships = new ArrayList<Object>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        try {
            while (it.hasNext()) {
                // Each account's member value is collected as returned, to check that the group
                // reached it.
                memberships.add(it.next().getAttributes().get("member"));
            }
        } finally {
            it.close();
        }
        // both member lines of the group are kept, so each account gets the group
        assertEquals(2, memberships.size());
        // Every account, not just the first member listed, must get the one-element list holding
        // the group's dn, even though the schema declares member single-valued.
        for (Object groupDns : memberships) {
            assertEquals(List.of("cn=staff,ou=groups,dc=example,dc=com"), groupDns);
        }
    }
}
