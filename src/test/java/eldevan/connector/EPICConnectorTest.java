/*
 * Drives the connector class through ConnectorFactory and EldeVanAdapter with users and templates
 * read from a properties file. Each test writes that file and names it through the epic.data
 * system property before building a connector. The tests check that an unknown site user and a
 * wrong WS-Security password are refused. They then read, iterate and provision accounts, set a
 * password with pre-expiry turned off, authenticate users and read template names. application
 * builds the configuration the shorter tests share, logged in as SVC.
 */
package eldevan.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexFactory;
import branobex.connector.AuthenticationFailedException;
import branobex.connector.Connector;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.connector.EldeVanAdapter;
import branobex.connector.ObjectNotFoundException;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

/** EPICConnector through ConnectorFactory and EldeVanAdapter against the Epic stand-in. */
public class EPICConnectorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void context() throws Exception {
        // A fresh context per test, which also encrypts the WS-Security passwords below.
        BranoBexFactory.createContext("EPICConnectorTest");
    }

    @After
    public void release() throws Exception {
        BranoBexFactory.releaseContext(BranoBexFactory.getCurrentContext());
    }

    @Test
    public void connectsIteratesReadsAndProvisions() throws Exception {
        File data = tmp.newFile("epic.properties");
        // SVC is the login the connector uses; user 100 links template T1, and T2 is named in the
        // data but linked by no user.
        Files.write(data.toPath(), ("user.SVC.Name=Service, Account\nuser.SVC.Password=s3cret\n"
                + "user.100.Name=Doe, John\nuser.100.SystemLoginID=jdoe\nuser.100.UserRoles=Nurse\n"
                + "user.100.LinkedTemplateID=T1\nuser.100.DefaultTemplateID=T1\ntemplate.T1=Nursing\ntemplate.T2=Pharmacy\n")
                .getBytes(StandardCharsets.UTF_8));
        // Each test points this property at its own file before any connector is built.
        System.setProperty("epic.data", data.getPath());

        Application app = new Application();
        app.setName("epic");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, EPICConnector.class.getName());
        app.setAttribute("xmlURL", "http://127.0.0.1/epic");
        // NOBODY matches no user in the data, so testConfiguration must throw with the expected
        // message.
        app.setAttribute("siteName", "NOBODY");
        app.setAttribute("password", "s3cret");
        Schema account = new Schema("account", "EMP");
        account.setIdentityAttribute("UserID");
        account.setDisplayAttribute("Name");
        account.addAttributeDefinition("UserID", "string");
        account.addAttributeDefinition("Name", "string");
        account.addAttributeDefinition("SystemLoginID", "string");
        for (String multi : new String[] { "UserRoles", "LinkedTemplateID" }) {
            AttributeDefinition def = new AttributeDefinition(multi, "string");
            def.setMulti(true);
            account.addAttributeDefinition(def);
        }
        app.addSchema(account);
        Schema template = new Schema("group", "LinkedTemplate");
        template.setIdentityAttribute("LinkedTemplateID");
        template.setDisplayAttribute("LinkedTemplateName");
        template.addAttributeDefinition("LinkedTemplateID", "string");
        template.addAttributeDefinition("LinkedTemplateName", "string");
        app.addSchema(template);
        // the PersonnelManagement calls carry the WS-Security user, checked as the Core login is
        app.setAttribute("engageWSSecurity", "true");
        app.setAttribute("authUserID", "SVC");
        // The WS-Security password is stored encrypted through the current context, so that
        // context must exist before the application is built.
        app.setAttribute("authUserPassword", BranoBexFactory.getCurrentContext().encrypt("s3cret"));

        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("unknown site user accepted");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("No user found of ID NOBODY"));
        }
        app.setAttribute("siteName", "SVC");
        // The site user is now valid but the WS-Security password is wrong, so even a single read
        // must be refused as unauthorized.
        app.setAttribute("authUserPassword", BranoBexFactory.getCurrentContext().encrypt("wrong"));
        try {
            ConnectorFactory.getConnector(app, null).getObject("account", "100", null);
            fail("a wrong WS-Security password reads");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Unauthorized"));
        }
        app.setAttribute("authUserPassword", BranoBexFactory.getCurrentContext().encrypt("s3cret"));
        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();

        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext())
            ids.add(it.next().getIdentity());
        it.close();
        // Account order is not fixed, so only membership and count are checked.
        assertTrue(ids.toString(), ids.containsAll(Arrays.asList("SVC", "100")) && ids.size() == 2);
        // Only T1 is expected: it is the one template a user links, though the data also names T2.
        it = connector.iterateObjects("group", null, null);
        ResourceObject nursing = it.next();
        assertEquals("T1", nursing.getIdentity());
        assertEquals("Nursing", nursing.get("LinkedTemplateName"));
        assertTrue(!it.hasNext());
        it.close();
        ResourceObject jdoe = connector.getObject("account", "100", null);
        assertEquals("jdoe", jdoe.get("SystemLoginID"));
        // Multi-valued attributes come back as lists even when they hold one value.
        assertEquals(Arrays.asList("Nurse"), jdoe.get("UserRoles"));
        assertEquals(Arrays.asList("T1"), jdoe.get("LinkedTemplateID"));

        // asmith is passed as the id, but the created user is found afterwards by SystemLoginID,
        // because its UserID is assigned on creation.
        ProvisioningPlan create = plan(AccountRequest.Operation.Create, "asmith",
                new AttributeRequest("Name", ProvisioningPlan.Operation.Set, "Smith, Ann"),
                new AttributeRequest("SystemLoginID", ProvisioningPlan.Operation.Set, "asmith"),
                new AttributeRequest("UserRoles", ProvisioningPlan.Operation.Add, "Pharmacist"));
        connector.provision(create);
        assertTrue(create.toXml(), create.getAccountRequests().get(0).getResult().isCommitted());
        ids.clear();
        it = connector.iterateObjects("account", null, null);
        while (it.hasNext()) {
            ResourceObject ro = it.next();
            if ("asmith".equals(ro.get("SystemLoginID")))
                ids.add(ro.getIdentity());
        }
        it.close();
        String id = ids.get(0);
        assertEquals(Arrays.asList("Pharmacist"), connector.getObject("account", id, null).get("UserRoles"));

        // the new password is the user's Core login
        ProvisioningPlan password = plan(AccountRequest.Operation.Modify, id,
                new AttributeRequest("password", ProvisioningPlan.Operation.Set, "n3w"));
        connector.provision(password);
        assertTrue(password.toXml(), password.getAccountRequests().get(0).getResult().isCommitted());
        // A new connector logs in as the new user with the new password, and one listed account is
        // enough to show the login worked.
        app.setAttribute("siteName", id);
        app.setAttribute("password", "n3w");
        it = ConnectorFactory.getConnector(app, null).iterateObjects("account", null, null);
        assertTrue(it.hasNext());
        it.close();

        connector.provision(plan(AccountRequest.Operation.Modify, id,
                new AttributeRequest("Name", ProvisioningPlan.Operation.Set, "Smith, Anne"),
                new AttributeRequest("LinkedTemplateID", ProvisioningPlan.Operation.Add, Arrays.asList("T2"))));
        // Disable and enable show up as the disabled flag on the reads that follow.
        connector.provision(plan(AccountRequest.Operation.Disable, id));
        ResourceObject changed = connector.getObject("account", id, null);
        assertEquals("Smith, Anne", changed.get("Name"));
        assertEquals(Arrays.asList("T2"), changed.get("LinkedTemplateID"));
        assertEquals(Boolean.TRUE, changed.get("IIQDisabled"));
        connector.provision(plan(AccountRequest.Operation.Enable, id));
        assertEquals(Boolean.FALSE, connector.getObject("account", id, null).get("IIQDisabled"));

        // Delete removes the user, so the next read throws ObjectNotFoundException.
        connector.provision(plan(AccountRequest.Operation.Delete, id));
        try {
            connector.getObject("account", id, null);
            fail("deleted user still read");
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void setsAPasswordNotPreExpired() throws Exception {
        File data = tmp.newFile("epic.properties");
        // User 100 starts with a different password, so the later login can succeed only with the
        // new one.
        Files.write(data.toPath(), ("user.SVC.Name=Service, Account\nuser.SVC.Password=s3cret\n"
                + "user.100.Name=Doe, John\nuser.100.Password=old\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("epic.data", data.getPath());
        Application app = application();

        AttributeRequest password = new AttributeRequest("password", ProvisioningPlan.Operation.Set, "n3w");
        // preExpire false goes as an argument on the attribute request; the login with the new
        // password below is expected to succeed.
        password.put("preExpire", false);
        ProvisioningPlan plan = plan(AccountRequest.Operation.Modify, "100", password);
        ConnectorFactory.getConnector(app, null).provision(plan);
        assertTrue(plan.toXml(), plan.getAccountRequests().get(0).getResult().isCommitted());
        app.setAttribute("siteName", "100");
        app.setAttribute("password", "n3w");
        CloseableIterator<ResourceObject> it = ConnectorFactory.getConnector(app, null).iterateObjects("account", null, null);
        assertTrue(it.hasNext());
        it.close();
    }

    @Test
    public void authenticatesOnlyWithTheUsersPassword() throws Exception {
        File data = tmp.newFile("epic.properties");
        Files.write(data.toPath(), ("user.SVC.Name=Service, Account\nuser.SVC.Password=s3cret\n"
                + "user.100.Name=Doe, John\nuser.100.Password=pw\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("epic.data", data.getPath());
        Connector connector = ConnectorFactory.getConnector(application(), null);

        // authenticate returns the user's object when the password matches the one stored for that
        // user.
        assertEquals("Doe, John", connector.authenticate("100", "pw").get("Name"));
        try {
            // A wrong password must raise AuthenticationFailedException and not a general
            // connector error.
            connector.authenticate("100", "wrong");
            fail("a wrong password authenticates");
        } catch (AuthenticationFailedException expected) {
        }
    }

    @Test
    public void namesOnlyTheTemplatesThatHaveANameOfTheirOwn() throws Exception {
        File data = tmp.newFile("epic.properties");
        // User 100 lists subtemplates S1 and S2 and templates T1 and T2, but the data names only
        // S1 and T1.
        Files.write(data.toPath(), ("user.SVC.Name=Service, Account\nuser.SVC.Password=s3cret\n"
                + "user.100.Name=Doe, John\nuser.100.UserSubtemplateIDs=S1,S2\nsubtemplate.S1=Cardiology\n"
                + "user.100.LinkedTemplateID=T1,T2\ntemplate.T1=Nursing\n")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("epic.data", data.getPath());

        Map<String, Object> names = new HashMap<String, Object>();
        CloseableIterator<ResourceObject> it = ConnectorFactory.getConnector(application(), null)
                .iterateObjects("linkedSubTemplate", null, null);
        while (it.hasNext()) {
            ResourceObject ro = it.next();
            names.put(ro.getIdentity(), ro.get("LinkedSubTemplateName"));
        }
        it.close();
        assertEquals("Cardiology", names.get("S1"));
        // S2 must be listed without taking the name of S1, so a name from one entry never carries
        // over to the next.
        assertTrue(names.toString(), names.containsKey("S2") && !"Cardiology".equals(names.get("S2")));

        names.clear();
        it = ConnectorFactory.getConnector(application(), null).iterateObjects("group", null, null);
        while (it.hasNext()) {
            ResourceObject ro = it.next();
            names.put(ro.getIdentity(), ro.get("LinkedTemplateName"));
        }
        it.close();
        assertEquals("Nursing", names.get("T1"));
        // The same holds for templates: T2 is listed without the name Nursing.
        assertTrue(names.toString(), names.containsKey("T2") && !"Nursing".equals(names.get("T2")));
    }

    /** The application of the stand-in, logged in as SVC. */
    private static Application application() throws Exception {
        Application app = new Application();
        app.setName("epic");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, EPICConnector.class.getName());
        app.setAttribute("xmlURL", "http://127.0.0.1/epic");
        app.setAttribute("siteName", "SVC");
        app.setAttribute("password", "s3cret");
        Schema account = new Schema("account", "EMP");
        account.setIdentityAttribute("UserID");
        account.setDisplayAttribute("Name");
        account.addAttributeDefinition("UserID", "string");
        account.addAttributeDefinition("Name", "string");
        for (String multi : new String[] { "LinkedSubtemplateIDs", "LinkedTemplateID" }) {
            AttributeDefinition def = new AttributeDefinition(multi, "string");
            def.setMulti(true);
            account.addAttributeDefinition(def);
        }
        app.addSchema(account);
        Schema template = new Schema("group", "LinkedTemplate");
        template.setIdentityAttribute("LinkedTemplateID");
        template.setDisplayAttribute("LinkedTemplateName");
        template.addAttributeDefinition("LinkedTemplateID", "string");
        template.addAttributeDefinition("LinkedTemplateName", "string");
        app.addSchema(template);
        // A third object type, iterated as linkedSubTemplate in the template-name test.
        Schema subTemplate = new Schema("linkedSubTemplate", "LinkedSubtemplate");
        subTemplate.setIdentityAttribute("LinkedSubtemplateIDs");
        subTemplate.setDisplayAttribute("LinkedSubTemplateName");
        subTemplate.addAttributeDefinition("LinkedSubtemplateIDs", "string");
        subTemplate.addAttributeDefinition("LinkedSubTemplateName", "string");
        app.addSchema(subTemplate);
        app.setAttribute("engageWSSecurity", "true");
        app.setAttribute("authUserID", "SVC");
        // Encrypted through the current context, so application can only be called inside a test,
        // after the context is created.
        app.setAttribute("authUserPassword", BranoBexFactory.getCurrentContext().encrypt("s3cret"));
        return app;
    }

    /**
     * One account request for the application named epic with no instance, alone in a plan.
     */
    private static ProvisioningPlan plan(AccountRequest.Operation op, String id, AttributeRequest... attrs) {
        AccountRequest req = new AccountRequest(op, "epic", null, id);
        for (AttributeRequest attr : attrs)
            req.add(attr);
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(req);
        return plan;
    }
}
