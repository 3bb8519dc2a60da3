/*
 * Checks logical applications whose accounts are joined from two DelimitedFileConnector tiers
 * backed by CSV files. The hr tier is marked primary, and the mail tier is correlated by hr's
 * login against mail's uid. setUp saves both tier applications in a BranoBexContext and commits;
 * logical builds the composite application that refers to them by name; tearDown removes the tiers
 * and any rule by name before releasing the context. One test joins attributes with
 * DefaultCompositeConnector, and the other runs RuleCompositeConnector with a saved rule that can
 * drop or change each joined account.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

public class CompositeConnectorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The nanoTime prefix makes the names of objects saved by one run differ from those saved by
     * another, so lookups and removals by name find only this run's objects.
     */
    private final String prefix = "composite" + System.nanoTime();
    private BranoBexContext ctx;

    @Before
    public void setUp() throws Exception {
        ctx = BranoBexFactory.createContext("CompositeConnectorTest");
        // The hr rows e1 and e2 have logins alice and bob, but the mail tier has a row only for
        // alice, so only e1 finds a matching mail tier account.
        ctx.saveObject(tier("hr", "empId,name,login\ne1,Alice,alice\ne2,Bob,bob\n", "empId"));
        ctx.saveObject(tier("mail", "uid,mail\nalice,alice@example.com\n", "uid"));
        // The tiers must be committed before a logical application can resolve them by name.
        ctx.commitTransaction();
    }

    @After
    public void tearDown() throws Exception {
        // The logical application is never saved, so cleanup covers only the two tiers and the
        // rule. Names ending in "rule" are looked up as Rule and all others as Application, and a
        // null result, such as a rule that was never saved, is skipped.
        for (String name : new String[] {prefix + "hr", prefix + "mail", prefix + "rule"}) {
            Object obj = name.endsWith("rule") ? ctx.getObjectByName(branobex.object.Rule.class, name)
                                               : ctx.getObjectByName(Application.class, name);
            if (obj != null) {
                ctx.removeObject((branobex.object.BranoBexObject) obj);
            }
        }
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    /**
     * Writes the CSV as UTF-8 into the temporary folder and builds the schema from the header
     * line. The text up to the first newline is split on commas, each column becomes a string
     * attribute, and id becomes the identity.
     */
    private Application tier(String name, String csv, String id) throws Exception {
        File file = tmp.newFile(name + ".csv");
        Files.write(file.toPath(), csv.getBytes(StandardCharsets.UTF_8));
        Application app = new Application();
        app.setName(prefix + name);
        app.setConnector(DelimitedFileConnector.class.getName());
        app.setAttribute("file", file.getPath());
        app.setAttribute("delimiter", ",");
        app.setAttribute("hasHeader", "true");
        Schema schema = new Schema("account", "account");
        for (String att : csv.substring(0, csv.indexOf('\n')).split(",")) {
            schema.addAttributeDefinition(att, "string");
        }
        schema.setIdentityAttribute(id);
        app.addSchema(schema);
        return app;
    }

    /**
     * Builds an unsaved logical application. Its compositeDefinition lists the hr tier flagged
     * primary and the mail tier, whose correlationMap pairs the primary's login with the tier's
     * uid. The email attribute is sourced from the mail tier's mail column.
     */
    private Application logical(String connector, String accountRule) {
        Map<String, Object> primary = new HashMap<String, Object>();
        primary.put("application", prefix + "hr");
        primary.put("primary", Boolean.TRUE);
        Map<String, Object> mail = new HashMap<String, Object>();
        mail.put("application", prefix + "mail");
        Map<String, Object> correlation = new HashMap<String, Object>();
        correlation.put("login", "uid");
        mail.put("correlationMap", correlation);
        Map<String, Object> definition = new HashMap<String, Object>();
        definition.put("tiers", List.of(primary, mail));
        definition.put("accountRule", accountRule);

        Application app = new Application();
        app.setName(prefix + "logical");
        app.setLogical(true);
        app.setConnector(connector);
        app.setAttribute("compositeDefinition", definition);
        Schema schema = new Schema("account", "account");
        schema.addAttributeDefinition("name", "string");
        AttributeDefinition mailDef = new AttributeDefinition("email", "string");
        mailDef.setCompositeSourceApplication(prefix + "mail");
        mailDef.setCompositeSourceAttribute("mail");
        schema.addAttributeDefinition(mailDef);
        app.addSchema(schema);
        return app;
    }

    @Test
    public void testDefaultCompositeJoinsTierAccounts() throws Exception {
        Connector connector = ConnectorFactory.getConnector(
            logical(DefaultCompositeConnector.class.getName(), null), null);
        connector.testConfiguration();

        // getObject takes hr's empId e1 as the identity, so the composite identity comes from the
        // primary tier.
        ResourceObject alice = connector.getObject("account", "e1", null);
        assertEquals("Alice", alice.get("name"));
        assertEquals("alice@example.com", alice.get("email"));

        Map<String, Object> emails = new HashMap<String, Object>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        try {
            while (it.hasNext()) {
                ResourceObject obj = it.next();
                emails.put(obj.getIdentity(), obj.get("email"));
            }
        } finally {
            it.close();
        }
        // Both hr accounts are returned; e2 has no mail row, so its email is null rather than the
        // whole account being dropped.
        assertEquals(2, emails.size());
        assertNull(emails.get("e2"));
    }

    @Test
    public void testRuleCompositeRunsAccountRule() throws Exception {
        branobex.object.Rule rule = new branobex.object.Rule();
        rule.setName(prefix + "rule");
        // accounts without a mail tier account are left out
        rule.setSource("if (account.get(\"email\") == null) return null; "
                + "account.put(\"tiers\", tierAccounts.size()); return account;");
        ctx.saveObject(rule);
        ctx.commitTransaction();

        Connector connector = ConnectorFactory.getConnector(
            logical(RuleCompositeConnector.class.getName(), prefix + "rule"), null);
        List<ResourceObject> accounts = new ArrayList<ResourceObject>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        try {
            while (it.hasNext()) {
                accounts.add(it.next());
            }
        } finally {
            it.close();
        }
        // Only e1 has an email, so it is the single account the rule keeps, and the accounts are
        // printed if the count differs.
        assertEquals(accounts.toString(), 1, accounts.size());
        assertEquals("e1", accounts.get(0).getIdentity());
        assertEquals(1, accounts.get(0).get("tiers"));
    }
}
