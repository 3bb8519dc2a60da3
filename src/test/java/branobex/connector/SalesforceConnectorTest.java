/*
 * Tests the connector against an org read from a JSON file whose path goes into the
 * "salesforce.data" system property. Each test writes its own file, creates a context and releases
 * it in a finally block. application() builds the configuration for a given password, and
 * iterate() collects one attribute over every object of a type. run() covers login failure, reads,
 * creates with and without password or IsActive, a modify and a disable. The other tests cover a
 * refused group membership, a missing account, and clearing an attribute with a null value.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

public class SalesforceConnectorTest {

    /**
     * Each test gets its own folder, so every test can write a file named org.json without seeing
     * another test's file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The password is passed as given, unencrypted. The account schema pairs with the User records
     * and the group schema with the Profile records, which is why iterating groups yields profile
     * names in run(). Only IsActive is typed boolean.
     */
    private Application application(String password) {
        Application app = new Application();
        app.setName("salesforce");
        app.setConnector(SalesforceConnector.class.getName());
        app.setAttribute("url", "http://127.0.0.1/services/Soap/c/20.0");
        app.setAttribute("user", "admin@example.com");
        app.setAttribute("password", password);
        Schema account = new Schema("account", "User");
        for (String att : new String[] {"Username", "LastName", "Email", "IsActive", "ProfileId", "ProfileName", "PublicGroups"}) {
            account.addAttributeDefinition(att, "IsActive".equals(att) ? "boolean" : "string");
        }
        account.setIdentityAttribute("Username");
        app.addSchema(account);
        Schema group = new Schema("group", "Profile");
        group.addAttributeDefinition("Name", "string");
        group.setIdentityAttribute("Name");
        app.addSchema(group);
        return app;
    }

    /**
     * Values are collected in iteration order, and the iterator is closed in the finally block
     * even when an assertion or the String cast fails, so the attribute must hold a single string.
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

    @Test
    public void testConnectorAgainstOrg() throws Exception {
        // The admin record carries the password that every working connector logs in with. Alice's
        // ProfileId 00eS resolves to "Standard User", and the one GroupMember row puts her (005B)
        // in Marketing (00GM). Sales has no members.
        File data = tmp.newFile("org.json");
        Files.write(data.toPath(), ("{\"User\": ["
            + "{\"Id\":\"005A\",\"Username\":\"admin@example.com\",\"Password\":\"adminpass\",\"LastName\":\"Admin\",\"IsActive\":true,\"ProfileId\":\"00eA\"},"
            + "{\"Id\":\"005B\",\"Username\":\"alice@example.com\",\"LastName\":\"Smith\",\"Email\":\"alice@example.com\",\"IsActive\":true,\"ProfileId\":\"00eS\"}],"
            + "\"Profile\": [{\"Id\":\"00eA\",\"Name\":\"System Administrator\"},{\"Id\":\"00eS\",\"Name\":\"Standard User\"}],"
            + "\"UserRole\": [], \"Group\": [{\"Id\":\"00GS\",\"Name\":\"Sales\"},{\"Id\":\"00GM\",\"Name\":\"Marketing\"}],"
            + "\"GroupMember\": [{\"GroupId\":\"00GM\",\"UserOrGroupId\":\"005B\"}]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("salesforce.data", data.getPath());
        BranoBexContext ctx = BranoBexFactory.createContext("SalesforceConnectorTest");
        try {
            // The test steps live in run(), so the finally block releases the context even when
            // one of them fails.
            run();
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void testFailedGroupMembershipStaysFailed() throws Exception {
        File data = tmp.newFile("org.json");
        // "All Internal Users" has Type Organization, which is the group the org refuses members
        // for. Alice starts in Marketing only.
        Files.write(data.toPath(), ("{\"User\": ["
            + "{\"Id\":\"005A\",\"Username\":\"admin@example.com\",\"Password\":\"adminpass\",\"LastName\":\"Admin\",\"IsActive\":true},"
            + "{\"Id\":\"005B\",\"Username\":\"alice@example.com\",\"LastName\":\"Smith\",\"IsActive\":true}],"
            + "\"Group\": [{\"Id\":\"00GO\",\"Name\":\"All Internal Users\",\"Type\":\"Organization\"},{\"Id\":\"00GM\",\"Name\":\"Marketing\"}],"
            + "\"GroupMember\": [{\"GroupId\":\"00GM\",\"UserOrGroupId\":\"005B\"}]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("salesforce.data", data.getPath());
        BranoBexContext ctx = BranoBexFactory.createContext("SalesforceConnectorTest");
        try {
            Connector connector = ConnectorFactory.getConnector(application("adminpass"), null);
            ProvisioningPlan plan = new ProvisioningPlan();
            AccountRequest modify = new AccountRequest(AccountRequest.Operation.Modify, "salesforce", null, "alice@example.com");
            // The order is: the refused add first, then a removal and a plain attribute change, so
            // the test shows that later steps run after the failure.
            modify.add(new AttributeRequest("PublicGroups", Operation.Add, List.of("All Internal Users")));
            modify.add(new AttributeRequest("PublicGroups", Operation.Remove, List.of("Marketing")));
            modify.add(new AttributeRequest("LastName", Operation.Set, "Jones"));
            plan.add(modify);
            connector.provision(plan);
            // the org refuses the membership; the removal and user update after it do not hide that
            assertTrue(modify.getResult().getStatus(), modify.getResult().isFailure());
            assertTrue(String.valueOf(modify.getResult().getErrors()),
                String.valueOf(modify.getResult().getErrors()).contains("takes no members"));
            // The read-back shows that the steps after the refused one still took effect. LastName
            // is now Jones, and PublicGroups is null because Marketing was removed and the refused
            // group was never added.
            ResourceObject alice = connector.getObject("account", "alice@example.com", null);
            assertEquals("Jones", alice.get("LastName"));
            assertNull(alice.get("PublicGroups"));
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void testMissingAccountIsNotFound() throws Exception {
        File data = tmp.newFile("org.json");
        // Only the admin exists, so any other user name is absent.
        Files.write(data.toPath(), ("{\"User\": ["
            + "{\"Id\":\"005A\",\"Username\":\"admin@example.com\",\"Password\":\"adminpass\",\"LastName\":\"Admin\",\"IsActive\":true}]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("salesforce.data", data.getPath());
        BranoBexContext ctx = BranoBexFactory.createContext("SalesforceConnectorTest");
        try {
            Connector connector = ConnectorFactory.getConnector(application("adminpass"), null);
            try {
                // If getObject returned null instead of throwing, fail() would run and its
                // AssertionError would not be caught, so the test demands the specific exception.
                connector.getObject("account", "nobody@example.com", null);
                fail("missing account found");
            } catch (ObjectNotFoundException e) {
                // a missing account is told apart from a failure
            }
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void testNullValueClearsAttribute() throws Exception {
        File data = tmp.newFile("org.json");
        Files.write(data.toPath(), ("{\"User\": ["
            + "{\"Id\":\"005A\",\"Username\":\"admin@example.com\",\"Password\":\"adminpass\",\"LastName\":\"Admin\",\"IsActive\":true},"
            + "{\"Id\":\"005B\",\"Username\":\"alice@example.com\",\"LastName\":\"Smith\",\"Email\":\"alice@example.com\",\"IsActive\":true}],"
            + "\"Group\": [{\"Id\":\"00GS\",\"Name\":\"Sales\"}], \"GroupMember\": [{\"GroupId\":\"00GS\",\"UserOrGroupId\":\"005A\"}]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("salesforce.data", data.getPath());
        BranoBexContext ctx = BranoBexFactory.createContext("SalesforceConnectorTest");
        try {
            Connector connector = ConnectorFactory.getConnector(application("adminpass"), null);
            ProvisioningPlan plan = new ProvisioningPlan();
            AccountRequest modify = new AccountRequest(AccountRequest.Operation.Modify, "salesforce", null, "alice@example.com");
            // Alice starts with an Email. A null Set value must clear it rather than be skipped,
            // and the LastName change in the same request checks that the other attribute still
            // changes.
            modify.add(new AttributeRequest("Email", Operation.Set, null));
            modify.add(new AttributeRequest("LastName", Operation.Set, "Jones"));
            plan.add(modify);
            connector.provision(plan);
            assertTrue(String.valueOf(modify.getResult().getErrors()), modify.getResult().isCommitted());
            ResourceObject alice = connector.getObject("account", "alice@example.com", null);
            assertNull(alice.get("Email"));
            assertEquals("Jones", alice.get("LastName"));
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    private void run() throws Exception {

        try {
            // A new connector with a wrong password must fail before anything else runs, and its
            // message must carry both texts.
            ConnectorFactory.getConnector(application("wrong"), null).testConfiguration();
            fail("bad password accepted");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Exception during login") && e.getMessage().contains("INVALID_LOGIN"));
        }

        Connector connector = ConnectorFactory.getConnector(application("adminpass"), null);
        connector.testConfiguration();

        ResourceObject alice = connector.getObject("account", "alice@example.com", null);
        assertEquals("Smith", alice.get("LastName"));
        // The profile name is not stored on the user. It is expected to be resolved from ProfileId
        // 00eS through the Profile records.
        assertEquals("Standard User", alice.get("ProfileName"));
        assertEquals(List.of("Marketing"), alice.get("PublicGroups"));
        // Both lists follow the order of the records in the data file.
        assertEquals(List.of("admin@example.com", "alice@example.com"), iterate(connector, "account", "Username"));
        assertEquals(List.of("System Administrator", "Standard User"), iterate(connector, "group", "Name"));

        ProvisioningPlan plan = new ProvisioningPlan();
        AccountRequest create = new AccountRequest(AccountRequest.Operation.Create, "salesforce", null, "carol@example.com");
        create.add(new AttributeRequest("LastName", Operation.Set, "Jones"));
        create.add(new AttributeRequest("IsActive", Operation.Set, Boolean.TRUE));
        // The profile is given by name, and the schema attribute pairs with the "Standard User"
        // record in the data.
        create.add(new AttributeRequest("ProfileName", Operation.Set, "Standard User"));
        // The lower-case "password" attribute is not in the schema. Its effect is checked only
        // through the authenticate call below.
        create.add(new AttributeRequest("password", Operation.Set, "carolpass1"));
        create.add(new AttributeRequest("PublicGroups", Operation.Add, List.of("Sales", "Marketing")));
        plan.add(create);
        connector.provision(plan);
        assertTrue(String.valueOf(create.getResult().getErrors()), create.getResult().isCommitted());
        ResourceObject carol = connector.getObject("account", "carol@example.com", null);
        assertEquals("Jones", carol.get("LastName"));
        // The group order read back matches the order of the Add request.
        assertEquals(List.of("Sales", "Marketing"), carol.get("PublicGroups"));
        // the password set at creation logs carol in
        ConnectorFactory.getConnector(application("adminpass"), null)
            .authenticate("carol@example.com", "carolpass1");

        // without IsActive the org makes the user active, and the password is still set
        plan = new ProvisioningPlan();
        // No IsActive is given here. Requiring getErrors() to be null as well as committed means
        // even a reported warning fails the check.
        AccountRequest plain = new AccountRequest(AccountRequest.Operation.Create, "salesforce", null, "dave@example.com");
        plain.add(new AttributeRequest("LastName", Operation.Set, "Brown"));
        plain.add(new AttributeRequest("password", Operation.Set, "davepass1"));
        plan.add(plain);
        connector.provision(plan);
        assertTrue(String.valueOf(plain.getResult().getErrors()),
            plain.getResult().isCommitted() && plain.getResult().getErrors() == null);
        ConnectorFactory.getConnector(application("adminpass"), null)
            .authenticate("dave@example.com", "davepass1");

        // a create without a password leaves the password to the org
        plan = new ProvisioningPlan();
        // No authenticate call follows, since no password was set for this user.
        AccountRequest nopass = new AccountRequest(AccountRequest.Operation.Create, "salesforce", null, "erin@example.com");
        nopass.add(new AttributeRequest("LastName", Operation.Set, "White"));
        nopass.add(new AttributeRequest("IsActive", Operation.Set, Boolean.TRUE));
        plan.add(nopass);
        connector.provision(plan);
        assertTrue(String.valueOf(nopass.getResult().getErrors()),
            nopass.getResult().isCommitted() && nopass.getResult().getErrors() == null);

        plan = new ProvisioningPlan();
        // One plan carries two requests: a modify for carol and a disable for alice.
        AccountRequest modify = new AccountRequest(AccountRequest.Operation.Modify, "salesforce", null, "carol@example.com");
        modify.add(new AttributeRequest("Email", Operation.Set, "carol@example.com"));
        // Carol is removed from both groups she was added to at creation. Marketing also holds
        // alice.
        modify.add(new AttributeRequest("PublicGroups", Operation.Remove, List.of("Sales", "Marketing")));
        plan.add(modify);
        plan.add(new AccountRequest(AccountRequest.Operation.Disable, "salesforce", null, "alice@example.com"));
        connector.provision(plan);
        carol = connector.getObject("account", "carol@example.com", null);
        assertEquals("carol@example.com", carol.get("Email"));
        // With no groups left, PublicGroups is expected to read as null rather than as an empty
        // list.
        assertNull(carol.get("PublicGroups"));
        // alice keeps her own group membership
        alice = connector.getObject("account", "alice@example.com", null);
        // Removing carol from Marketing must touch only her membership, so alice's Marketing row
        // survives.
        assertEquals(List.of("Marketing"), alice.get("PublicGroups"));
        // The disable request from the same plan shows up as the IIQDisabled attribute being TRUE.
        assertEquals(Boolean.TRUE, alice.get("IIQDisabled"));
    }
}
