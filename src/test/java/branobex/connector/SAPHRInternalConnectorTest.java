/*
 * Runs the connector end to end against a JSON data file whose path goes into the "sap.data"
 * system property. The test saves a provisioning rule in a fresh context and builds an application
 * whose attributes name that rule. It reads one account, iterates all accounts, provisions an
 * e-mail change that the rule writes, and reads the change back. It then checks that a wrong
 * password fails the configuration test. clear() removes the property, deletes the saved rule when
 * one was named, and releases the context, so a run leaves no rule behind.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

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
 * The SAP HR connector through ConnectorFactory against the SAP system stand-in filled from a
 * data file; provisioning runs the application's rule, which writes through the destination.
 */
public class SAPHRInternalConnectorTest {

    /**
     * Each test gets a new directory, deleted after the test, so the data file never outlives the
     * run that wrote it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * ctx and ruleName are fields rather than locals so clear() can still reach them when an
     * assertion fails halfway through the test.
     */
    private BranoBexContext ctx;
    private String ruleName;

    @After
    public void clear() throws Exception {
        // Clearing the property keeps later tests in the same JVM from being pointed at a file the
        // temporary folder deletes.
        System.clearProperty("sap.data");
        // ruleName stays null until the test names its rule, so a test that fails before that
        // point has nothing to remove.
        if (ruleName != null) {
            ctx.removeObject(ctx.getObjectByName(branobex.object.Rule.class, ruleName));
            ctx.commitTransaction();
        }
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void testConnectReadIterateProvision() throws Exception {
        File data = tmp.newFile("sap.json");
        // The expected values can be traced in these rows: employee 00001000 has ORGEH 50000100,
        // which is the HRP1000 row with STEXT "Sales"; its PLANS 50000200 is linked by one HRP1001
        // row to 50000201, and a second row links that to 00001001, the expected supervisor. Its
        // PA0105 row has SUBTY 0010, which T591S names "E-mail", the same as the schema attribute.
        // Employee 00001001 has no PA0105 row.
        Files.write(data.toPath(), ("{\"users\": {\"RFCUSER\": \"s3cret\"}, \"tables\": {"
                + "\"PA0001\": [{\"PERNR\": \"00001000\", \"BEGDA\": \"20200101\", \"ENDDA\": \"99991231\", \"ENAME\": \"John Doe\", \"ORGEH\": \"50000100\", \"PLANS\": \"50000200\"},"
                + "             {\"PERNR\": \"00001001\", \"BEGDA\": \"20200101\", \"ENDDA\": \"99991231\", \"ENAME\": \"Ann Smith\", \"ORGEH\": \"50000100\", \"PLANS\": \"50000201\"}],"
                + "\"PA0002\": [{\"PERNR\": \"00001000\", \"BEGDA\": \"20200101\", \"ENDDA\": \"99991231\", \"VORNA\": \"John\", \"NACHN\": \"Doe\"},"
                + "             {\"PERNR\": \"00001001\", \"BEGDA\": \"20200101\", \"ENDDA\": \"99991231\", \"VORNA\": \"Ann\", \"NACHN\": \"Smith\"}],"
                + "\"PA0105\": [{\"PERNR\": \"00001000\", \"SUBTY\": \"0010\", \"BEGDA\": \"20200101\", \"ENDDA\": \"99991231\", \"USRID\": \"jdoe@example.com\"}],"
                + "\"T591S\": [{\"SUBTY\": \"0010\", \"STEXT\": \"E-mail\"}],"
                + "\"HRP1000\": [{\"PLVAR\": \"01\", \"OTYPE\": \"O\", \"OBJID\": \"50000100\", \"ENDDA\": \"99991231\", \"LANGU\": \"EN\", \"STEXT\": \"Sales\"}],"
                + "\"HRP1001\": [{\"PLVAR\": \"01\", \"OTYPE\": \"S\", \"OBJID\": \"50000200\", \"RELAT\": \"002\", \"RSIGN\": \"A\", \"ISTAT\": \"1\", \"ENDDA\": \"99991231\", \"SOBID\": \"50000201\"},"
                + "              {\"PLVAR\": \"01\", \"OTYPE\": \"S\", \"OBJID\": \"50000201\", \"RELAT\": \"008\", \"RSIGN\": \"A\", \"ISTAT\": \"1\", \"ENDDA\": \"99991231\", \"SOBID\": \"00001001\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        // The property is set before the context and the connector are created, so both are built
        // against this file.
        System.setProperty("sap.data", data.getPath());
        ctx = BranoBexFactory.createContext("SAPHRInternalConnectorTest");

        // The nanoTime suffix gives each run its own rule name, so a rule stored by an earlier run
        // cannot clash with this one.
        ruleName = "sapHrProvision" + System.nanoTime();
        branobex.object.Rule rule = new branobex.object.Rule();
        rule.setName(ruleName);
        // The rule script uses the plan and destination it is given. It sends the first account
        // request's native identity, subtype 0010 and the value of its "E-mail" attribute request
        // to the function, then runs the function on the destination.
        rule.setSource("import com.sap.conn.jco.*;\n"
                + "req = plan.getAccountRequests().get(0);\n"
                + "f = destination.getRepository().getFunction(\"BAPI_EMPLCOMM_CREATE\");\n"
                + "f.getImportParameterList().setValue(\"EMPLOYEENUMBER\", req.getNativeIdentity());\n"
                + "f.getImportParameterList().setValue(\"SUBTYPE\", \"0010\");\n"
                + "f.getImportParameterList().setValue(\"COMMUNICATIONID\", req.getAttributeRequest(\"E-mail\").getValue());\n"
                + "f.execute(destination);\n"
                + "return null;\n");
        ctx.saveObject(rule);
        // The commit stores the rule before the connector looks it up through the
        // saphrProvisionRule attribute.
        ctx.commitTransaction();

        Application app = new Application();
        app.setName("sapHr");
        app.setConnector(SAPHRInternalConnector.class.getName());
        app.setAttribute("host", "127.0.0.1");
        app.setAttribute("client", "800");
        // The data file keys the user in upper case, so this lower-case login succeeds only if
        // user names are matched without regard to case.
        app.setAttribute("user", "rfcuser");
        // The password is stored encrypted through the context. The wrong-password check at the
        // end stores a plain value instead.
        app.setAttribute("password", ctx.encrypt("s3cret"));
        app.setAttribute("saphrProvisionRule", ruleName);
        Schema schema = new Schema("account", "person");
        for (String name : new String[] {"Employee Number", "First Name", "Last Name", "Org Unit", "Org Unit Description",
                "Position", "Supervisor", "E-mail"}) {
            schema.addAttributeDefinition(name, "string");
        }
        // This attribute name comes from the connector's own mapper for ORGTXT, not from a literal
        // string.
        schema.addAttributeDefinition(SAPHRInternalConnector.ATTRIBUTE_MAPPER.getDisplayName("ORGTXT"), "string");
        // Because Employee Number is the identity, getIdentity() returns employee numbers during
        // iteration below.
        schema.setIdentityAttribute("Employee Number");
        app.addSchema(schema);

        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();

        // Employee 00001000 has a row in every table, so each derived attribute can be checked on
        // this one account.
        ResourceObject jdoe = connector.getObject("account", "00001000", null);
        assertEquals("Doe", jdoe.get("Last Name"));
        assertEquals("Sales", jdoe.get("Org Unit Description"));
        assertEquals("00001001", jdoe.get("Supervisor"));
        assertEquals("jdoe@example.com", jdoe.get("E-mail"));

        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext()) {
            ids.add(it.next().getIdentity());
        }
        it.close();
        // The expected order matches the order of the rows in the data file.
        assertEquals(Arrays.asList("00001000", "00001001"), ids);

        // 00001001 starts with no e-mail row, so the read-back below can only succeed if the rule
        // wrote the new value.
        AccountRequest req = new AccountRequest(AccountRequest.Operation.Modify, "sapHr", null, "00001001");
        req.add(new AttributeRequest("E-mail", ProvisioningPlan.Operation.Set, "asmith@example.com"));
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(req);
        connector.provision(plan);
        assertEquals("asmith@example.com", connector.getObject("account", "00001001", null).get("E-mail"));

        // The application is changed in place, and a new connector is built from it, so only the
        // password differs from the working setup.
        app.setAttribute("password", "wrong");
        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("a wrong password connects");
        } catch (ConnectionFailedException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Name or password is incorrect"));
        }
    }
}
