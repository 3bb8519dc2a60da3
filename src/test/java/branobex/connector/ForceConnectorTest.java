/*
 * Runs ForceConnector against org data read from a temporary JSON file, whose path is passed
 * through a system property before any connector is built. The test covers a refused login, and
 * reading one account with its profile, group and permission set names resolved from ids. It then
 * iterates accounts and groups and provisions a create, a modify, a disable, an enable and a
 * two-request plan. The application helper builds the same Application each time, varying only the
 * password, and iterate collects one attribute per object.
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

public class ForceConnectorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each schema's second argument names the record list it reads from the data file, User for
     * accounts and Profile for groups. Only IsActive is typed boolean, and PublicGroups and
     * PermissionSet are multi-valued so they can hold lists of names.
     */
    private Application application(String password) {
        Application app = new Application();
        app.setName("force");
        app.setConnector(ForceConnector.class.getName());
        app.setAttribute("url", "http://127.0.0.1/services/Soap/u/20.0");
        app.setAttribute("user", "admin@example.com");
        app.setAttribute("password", password);
        Schema account = new Schema("account", "User");
        for (String att : new String[] {"Username", "LastName", "Email", "IsActive", "ProfileName"}) {
            account.addAttributeDefinition(att, "IsActive".equals(att) ? "boolean" : "string");
        }
        account.addMultiValuedAttributeDefinition("PublicGroups", "string", "public groups");
        account.addMultiValuedAttributeDefinition("PermissionSet", "string", "permission sets");
        account.setIdentityAttribute("Username");
        app.addSchema(account);
        Schema group = new Schema("group", "Profile");
        group.addAttributeDefinition("Name", "string");
        group.setIdentityAttribute("Name");
        app.addSchema(group);
        return app;
    }

    /**
     * String.valueOf keeps the loop from failing on a missing attribute, which becomes the text
     * null in the returned list.
     */
    private List<String> iterate(Connector connector, String type, String att) throws Exception {
        List<String> values = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects(type, null, null);
        try {
            while (it.hasNext()) {
                values.add(String.valueOf(it.next().get(att)));
            }
        } finally {
            it.close();
        }
        return values;
    }

    @Test
    public void testConnectorAgainstOrg() throws Exception {
        File data = tmp.newFile("org.json");
        // Users refer to profiles, groups and permission sets only by id. The GroupMember and
        // PermissionSetAssignment rows link the second user to one group and one permission set,
        // which the reads below must turn into names. The first user carries the password the good
        // login uses.
        Files.write(data.toPath(), ("{\"User\": ["
            + "{\"Id\":\"005A\",\"Username\":\"admin@example.com\",\"Password\":\"adminpass\",\"LastName\":\"Admin\",\"IsActive\":true,\"ProfileId\":\"00eA\"},"
            + "{\"Id\":\"005B\",\"Username\":\"alice@example.com\",\"LastName\":\"Smith\",\"Email\":\"alice@example.com\",\"IsActive\":true,\"ProfileId\":\"00eS\"}],"
            + "\"Profile\": [{\"Id\":\"00eA\",\"Name\":\"System Administrator\"},{\"Id\":\"00eS\",\"Name\":\"Standard User\"}],"
            + "\"UserRole\": [], \"Group\": [{\"Id\":\"00GS\",\"Name\":\"Sales\"},{\"Id\":\"00GM\",\"Name\":\"Marketing\"}],"
            + "\"GroupMember\": [{\"GroupId\":\"00GM\",\"UserOrGroupId\":\"005B\"}],"
            + "\"PermissionSet\": [{\"Id\":\"0PS1\",\"Name\":\"Reports\",\"IsOwnedByProfile\":false}],"
            + "\"PermissionSetAssignment\": [{\"AssigneeId\":\"005B\",\"PermissionSetId\":\"0PS1\"}]}").getBytes(StandardCharsets.UTF_8));
        // The property is set before the context and connectors are created, and this test never
        // clears it, so it stays set for the rest of the JVM.
        System.setProperty("salesforce.data", data.getPath());
        BranoBexContext ctx = BranoBexFactory.createContext("ForceConnectorTest");
        try {
            // A refused login must surface from testConfiguration as ConnectorException, and both
            // message fragments are required, so a generic error text fails the test.
            try {
                ConnectorFactory.getConnector(application("wrong"), null).testConfiguration();
                fail("bad password accepted");
            } catch (ConnectorException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("Login failed for admin@example.com") && e.getMessage().contains("INVALID_LOGIN"));
            }
            Connector connector = ConnectorFactory.getConnector(application("adminpass"), null);
            connector.testConfiguration();

            ResourceObject alice = connector.getObject("account", "alice@example.com", null);
            assertEquals("Smith", alice.get("LastName"));
            // ProfileName is not a field of the user record: the connector must follow ProfileId
            // 00eS to the matching Profile and return its Name.
            assertEquals("Standard User", alice.get("ProfileName"));
            // The value comes from the single GroupMember row for this user's Id, so only one of
            // the two defined groups is listed.
            assertEquals(List.of("Marketing"), alice.get("PublicGroups"));
            assertEquals(List.of("Reports"), alice.get("PermissionSet"));
            // For both types the expected order is the order of records in the data file.
            assertEquals(List.of("admin@example.com", "alice@example.com"), iterate(connector, "account", "Username"));
            assertEquals(List.of("System Administrator", "Standard User"), iterate(connector, "group", "Name"));

            ProvisioningPlan plan = new ProvisioningPlan();
            AccountRequest create = new AccountRequest(AccountRequest.Operation.Create, "force", null, "carol@example.com");
            create.add(new AttributeRequest("Username", Operation.Set, "carol@example.com"));
            create.add(new AttributeRequest("LastName", Operation.Set, "Jones"));
            create.add(new AttributeRequest("ProfileName", Operation.Set, "Standard User"));
            // Group membership on create is given by group name, and the read below shows it
            // stored as a one-element list.
            create.add(new AttributeRequest("PublicGroups", Operation.Add, List.of("Sales")));
            plan.add(create);
            connector.provision(plan);
            // The error list is the assertion message, so a failed create shows its errors; the
            // status must be the string committed.
            assertEquals(String.valueOf(create.getResult().getErrors()), "committed", create.getResult().getStatus());
            ResourceObject carol = connector.getObject("account", "carol@example.com", null);
            assertEquals("Jones", carol.get("LastName"));
            assertEquals("Standard User", carol.get("ProfileName"));
            assertEquals(List.of("Sales"), carol.get("PublicGroups"));

            plan = new ProvisioningPlan();
            AccountRequest modify = new AccountRequest(AccountRequest.Operation.Modify, "force", null, "carol@example.com");
            modify.add(new AttributeRequest("Email", Operation.Set, "carol@example.com"));
            // Removing the only group makes PublicGroups read back as null, not as an empty list.
            modify.add(new AttributeRequest("PublicGroups", Operation.Remove, List.of("Sales")));
            plan.add(modify);
            connector.provision(plan);
            carol = connector.getObject("account", "carol@example.com", null);
            assertEquals("carol@example.com", carol.get("Email"));
            assertEquals(null, carol.get("PublicGroups"));

            plan = new ProvisioningPlan();
            // Disable and enable carry no attribute requests. IsActive is compared as text, so a
            // Boolean or a String value both pass.
            plan.add(new AccountRequest(AccountRequest.Operation.Disable, "force", null, "alice@example.com"));
            connector.provision(plan);
            assertEquals("false", String.valueOf(connector.getObject("account", "alice@example.com", null).get("IsActive")));
            plan = new ProvisioningPlan();
            plan.add(new AccountRequest(AccountRequest.Operation.Enable, "force", null, "alice@example.com"));
            connector.provision(plan);
            assertEquals("true", String.valueOf(connector.getObject("account", "alice@example.com", null).get("IsActive")));

            // One plan carries two requests, a create and a modify that also sets password, a name
            // the account schema does not define. Each request is checked through its own result.
            plan = new ProvisioningPlan();
            AccountRequest dave = new AccountRequest(AccountRequest.Operation.Create, "force", null, "dave@example.com");
            dave.add(new AttributeRequest("Username", Operation.Set, "dave@example.com"));
            dave.add(new AttributeRequest("LastName", Operation.Set, "Brown"));
            dave.add(new AttributeRequest("ProfileName", Operation.Set, "Standard User"));
            plan.add(dave);
            modify = new AccountRequest(AccountRequest.Operation.Modify, "force", null, "carol@example.com");
            modify.add(new AttributeRequest("password", Operation.Set, "carolpass1"));
            modify.add(new AttributeRequest("LastName", Operation.Set, "Miller"));
            plan.add(modify);
            connector.provision(plan);
            // A null error list and an empty one both count as success.
            for (AccountRequest r : List.of(dave, modify))
                assertTrue(r.getResult() + "", r.getResult().getErrors() == null || r.getResult().getErrors().isEmpty());
            assertEquals("Miller", connector.getObject("account", "carol@example.com", null).get("LastName"));
        } finally {
            // Releasing in finally keeps a failed assertion from leaving the context open.
            BranoBexFactory.releaseContext(ctx);
        }
    }
}
