/*
 * End-to-end checks of the JSF pages and a few REST endpoints, each run against a web server that
 * PageClient starts after importing the seed, with requests sent as the seed's administrator
 * unless a test logs in as another identity. Beside the client, each test opens its own
 * BranoBexContext to create objects, commit them before the pages ask for them, call decache
 * before reading back what a page stored, and remove what it made in finally. Names built from
 * System.nanoTime() keep each run's objects apart and let removeIdentityAndApps find them by
 * prefix. Request flows follow one pattern: a request page fills the session's cart and redirects
 * (302), then summaryOfRequests submits the cart.
 */
package branobex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.ManagedAttribute;
import branobex.object.PasswordPolicy;
import branobex.object.PasswordPolicyHolder;
import branobex.object.PolicyViolation;
import branobex.object.QueryOptions;
import branobex.rest.ManagedAttributesResource;
import samlidp.SAMLIdentityProvider;

/**
 * The JSF pages through the web start, logged in as the seed's administrator.
 */
public class PagesWebTest {

    @Test
    @SuppressWarnings("unchecked")
    public void dataExtractConfigurationShownAndSaved() throws Exception {
        // The context is made outside the try-with-resources so that the finally block, which runs
        // after the client's server has stopped, can still restore the configuration and release
        // it.
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        // Stays null until the level is read, so the finally block restores nothing if the test
        // failed before reading it.
        Object level = null;
        try (PageClient c = new PageClient()) {
            // Reads the stored LogPublisher level before the page changes it; the finally block
            // puts this value back.
            level = ((Map<String, Object>) ctx.getObjectByName(Configuration.class, "PublishersConfiguration")
                    .getAttributes().get("LogPublisher")).get("level");
            String page = c.get("/dataExtractConfig.jsf");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("JMSPublisher"));
            // The log level field is rendered as an input whose value is the current level.
            assertTrue(page, page.contains("value=\"info\""));
            // post gathers every non-submit input of the rendered page, replaces form:logLevel
            // with debug and adds form:save as the pressed button; a 200 means the page was
            // rendered again rather than redirected.
            page = c.post("/dataExtractConfig.jsf", page, Collections.singletonMap("form:logLevel", "debug"), "form:save");
            assertEquals(page, 200, c.status);
            // Drops cached objects so the configuration is read again from the store, where the
            // page saved it, not from this context's earlier copy.
            ctx.decache();
            Configuration config = ctx.getObjectByName(Configuration.class, "PublishersConfiguration");
            assertEquals("debug", ((Map<String, Object>) config.getAttributes().get("LogPublisher")).get("level"));
        } finally {
            ctx.decache();
            Configuration config = ctx.getObjectByName(Configuration.class, "PublishersConfiguration");
            // config is null if the object is missing; both checks keep a failed start from
            // writing a null level into the map.
            if (config != null && level != null) {
                ((Map<String, Object>) config.getAttributes().get("LogPublisher")).put("level", level);
                ctx.saveObject(config);
                ctx.commitTransaction();
            }
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void policyViolationsListed() throws Exception {
        // The nanoTime suffix makes the identity and violation names unique to this run.
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            Identity identity = new Identity();
            identity.setName(name);
            ctx.saveObject(identity);
            for (String suffix : new String[] {"-open", "-closed"}) {
                PolicyViolation v = new PolicyViolation();
                v.setName(name + suffix);
                v.setIdentity(identity);
                v.setOwner(identity);
                // Only the "-open" violation is active, so the list can be checked for showing
                // active violations and hiding inactive ones.
                v.setActive(suffix.equals("-open"));
                ctx.saveObject(v);
            }
            // The identity and both violations are committed before any page is requested.
            ctx.commitTransaction();

            // getWithoutLogin uses a new HttpClient with neither the Authorization header nor this
            // client's cookies, so the page must refuse it with 401.
            assertEquals(401, c.getWithoutLogin("/listViolations.jsf"));
            String page = c.get("/listViolations.jsf");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains(name + "-open"));
            assertFalse(page, page.contains(name + "-closed"));
            // A username filter that names no identity leaves the open violation out of the list.
            page = c.get("/listViolations.jsf?username=nobody-" + name);
            assertFalse(page, page.contains(name + "-open"));
            // A fresh, unfiltered list supplies the form that the detail post copies its inputs
            // from.
            page = c.get("/listViolations.jsf");
            String id = ctx.getObjectByName(PolicyViolation.class, name + "-open").getId();
            // The selected violation's id goes in detail:selectedPolicyViolationId, and
            // detail:policyViolationDetail is the button pressed, so the answer is the detail view
            // of that violation.
            page = c.post("/listViolations.jsf", page, Collections.singletonMap("detail:selectedPolicyViolationId", id),
                    "detail:policyViolationDetail");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("<tr><th>Name</th><td>" + name + "-open</td></tr>"));
        } finally {
            // Each object is looked up and null-checked, so cleanup works however far the setup
            // got.
            for (String suffix : new String[] {"-open", "-closed"}) {
                PolicyViolation v = ctx.getObjectByName(PolicyViolation.class, name + suffix);
                if (v != null) {
                    ctx.removeObject(v);
                }
            }
            Identity identity = ctx.getObjectByName(Identity.class, name);
            if (identity != null) {
                ctx.removeObject(identity);
            }
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void preferencesSavedAndPasswordPolicyEnforced() throws Exception {
        // A unique address, so the assertion after saving cannot pass on a value stored earlier.
        String email = "pages-" + System.nanoTime() + "@example.com";
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        String saved = null;
        try (PageClient c = new PageClient()) {
            // The administrator's current email is kept for the finally block to restore.
            saved = ctx.getObjectByName(Identity.class, "Administrator").getEmail();
            String page = c.get("/preferences.jsf");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("Preferences of Administrator"));
            // A successful save redirects (302); compare the failed password save below, which
            // renders the page again with 200.
            c.post("/preferences.jsf", page, Collections.singletonMap("form:email", email), "form:save");
            assertEquals(302, c.status);
            ctx.decache();
            assertEquals(email, ctx.getObjectByName(Identity.class, "Administrator").getEmail());

            // The page is asked for again after the redirect so the next post copies the current
            // inputs.
            page = c.get("/preferences.jsf");
            Map<String, String> fields = new java.util.HashMap<String, String>();
            fields.put("form:password", "short1");
            fields.put("form:confirmation", "short1");
            // Both password fields carry a six-character value, too short for the policy, so the
            // save is refused and the page shows the policy's message.
            page = c.post("/preferences.jsf", page, fields, "form:save");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("The password must be at least 8 characters long."));
            ctx.decache();
            // The stored password, decrypted, is still the seed's, so the refused change wrote
            // nothing.
            assertEquals("admin", ctx.decrypt(ctx.getObjectByName(Identity.class, "Administrator").getPassword()));
        } finally {
            ctx.decache();
            Identity admin = ctx.getObjectByName(Identity.class, "Administrator");
            // Only the email is restored: the password save above was refused and changed nothing.
            admin.setEmail(saved);
            ctx.saveObject(admin);
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void roleRequestSubmittedChangesTheIdentity() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            Identity identity = new Identity();
            identity.setName(name);
            ctx.saveObject(identity);
            ctx.commitTransaction();

            // identityId selects whose roles the page requests; here the new identity, not the
            // logged-in administrator.
            String page = c.get("/requestRoles.jsf?identityId=" + identity.getId());
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("Request roles for " + name));
            // form:roleIdList takes the role's name, and form:chooseRole puts the role into the
            // cart and redirects.
            c.post("/requestRoles.jsf", page, Collections.singletonMap("form:roleIdList", "Payroll Clerk"), "form:chooseRole");
            assertEquals(302, c.status);
            page = c.get("/summaryOfRequests.jsf");
            assertEquals(page, 200, c.status);
            // The summary lists the cart as table rows of attribute, operation and value.
            assertTrue(page, page.contains("<td>assignedRoles</td><td>Add</td><td>Payroll Clerk</td>"));
            c.post("/summaryOfRequests.jsf", page, Collections.singletonMap("form:comments", "for payroll"), "form:submit");
            assertEquals(302, c.status);
            // c.get renders the home page as the failure message, and c.response still holds that
            // response, whose body must carry the submit's message.
            assertTrue(c.get("/ui/index.jsf"), c.response.body().contains("The request was submitted."));

            ctx.decache();
            identity = ctx.getObjectByName(Identity.class, name);
            // Exactly one assigned role after the submit, so the request was applied once.
            assertEquals(1, identity.getAssignedRoles().size());
            assertEquals("Payroll Clerk", identity.getAssignedRoles().get(0).getName());
            page = c.get("/requestRoles.jsf?identityId=" + identity.getId());
            // The request page now lists the identity's current roles by id in the currentRoles
            // span.
            assertTrue(page, page.contains("<span id=\"currentRoles\">" + identity.getAssignedRoles().get(0).getId() + "</span>"));
        } finally {
            Identity identity = ctx.getObjectByName(Identity.class, name);
            if (identity != null) {
                ctx.removeObject(identity);
            }
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void roleRequestWaitingOnApprovalIsTheSessionsWorkItem() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            // Importing an LCM Provisioning workflow whose approver is the administrator makes the
            // role request wait for an approval instead of being applied at once.
            new branobex.server.Importer(ctx).importXml("<branobex><Workflow name=\"LCM Provisioning\"><Attributes>"
                    + "<entry key=\"approver\" value=\"Administrator\"/></Attributes></Workflow>"
                    + "<Identity name=\"" + name + "\"/></branobex>");
            ctx.commitTransaction();
            Identity identity = ctx.getObjectByName(Identity.class, name);

            String page = c.get("/requestRoles.jsf?identityId=" + identity.getId());
            c.post("/requestRoles.jsf", page, Collections.singletonMap("form:roleIdList", "Payroll Clerk"), "form:chooseRole");
            page = c.get("/summaryOfRequests.jsf");
            c.post("/summaryOfRequests.jsf", page, Collections.singletonMap("form:comments", "needs approval"), "form:submit");
            // With an approval pending, the submit redirects to the work item page instead of the
            // home page.
            assertTrue(c.response.headers().firstValue("Location").get().endsWith("/workItem.jsf"));
            page = c.get("/workItem.jsf");
            // The work item page shows the case name (workflow name, " - ", identity name), the
            // approver and the approval's description.
            assertTrue(page, page.contains("<td>LCM Provisioning - " + name + "</td>") && page.contains("<td>Administrator</td>")
                    && page.contains("<td>Approve the request for " + name + "</td>"));

            // The REST endpoint answers the work item held in this session as JSON when asked for
            // application/json.
            String item = c.get("/rest/workItems/session", "Accept", "application/json");
            assertEquals(item, 200, c.status);
            assertTrue(item, item.contains("\"type\":\"Approval\"") && item.contains("Approve the request for " + name));
            ctx.decache();
            // Until the approval is decided, the identity has no assigned roles.
            assertTrue(branobex.tools.Util.isEmpty(ctx.getObjectByName(Identity.class, name).getAssignedRoles()));

            // Keeps only the captured id; the leading .* is greedy, so the last "id" in the JSON
            // is taken, e.g. {"id":"w1","type":"Approval"} gives w1.
            String id = item.replaceAll(".*\"id\":\"([^\"]+)\".*", "$1");
            // callInSession sends no Authorization header, only the session cookie; the body maps
            // the identity's name to the decision.
            c.callInSession("PATCH", "/rest/workItems/violationReviews/" + id, "{\"" + name + "\": \"Approved\"}",
                    "Content-Type", "application/json");
            c.get("/rest/workItems/session", "Accept", "application/json");
            // A 204 from the session endpoint means the session holds no work item any longer.
            assertEquals(204, c.status);
            assertFalse(c.get("/workItem.jsf").contains(name));
        } finally {
            ctx.decache();
            // Open cases of the workflow are terminated before the workflow and identity they
            // point to are removed.
            for (branobex.object.WorkflowCase wc : ctx.getObjects(branobex.object.WorkflowCase.class,
                    new branobex.object.QueryOptions(branobex.object.Filter.eq("name", "LCM Provisioning - " + name)))) {
                new branobex.api.Workflower(ctx).terminate(wc);
            }
            ctx.removeObject(ctx.getObjectByName(branobex.object.Workflow.class, "LCM Provisioning"));
            ctx.removeObject(ctx.getObjectByName(Identity.class, name));
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void launchWaitingOnApprovalHasItsCaseInTheSession() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        // No web server here: the launch goes straight through the API, so a plain try is enough.
        try {
            new branobex.server.Importer(ctx).importXml("<branobex><Identity name=\"" + name + "\"/><Workflow name=\"" + name
                    + "\"><Attributes><entry key=\"approver\" value=\"" + name + "\"/></Attributes></Workflow></branobex>");
            ctx.commitTransaction();
            // Launches an update with an empty provisioning plan through the workflow named after
            // the identity; its approver is that same identity, so the launch stops at a work
            // item.
            branobex.api.WorkflowSession session = new branobex.api.IdentityLifecycler(ctx).launchUpdate(null,
                    ctx.getObjectByName(Identity.class, name), new branobex.object.ProvisioningPlan(), name, null);
            assertTrue(session.hasWorkItem());
            // The case name joins workflow name and identity name with " - ", here both the same
            // generated name.
            assertEquals(name + " - " + name, session.getWorkflowCase().getName());
        } finally {
            ctx.decache();
            // The case is found by that joined name and terminated before its workflow is removed.
            for (branobex.object.WorkflowCase wc : ctx.getObjects(branobex.object.WorkflowCase.class,
                    new QueryOptions(Filter.eq("name", name + " - " + name)))) {
                new branobex.api.Workflower(ctx).terminate(wc);
            }
            ctx.removeObject(ctx.getObjectByName(branobex.object.Workflow.class, name));
            ctx.removeObject(ctx.getObjectByName(Identity.class, name));
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void passwordPageRefusesWhatThePolicyForbidsAndKeepsTheHistory() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            Application app = new Application();
            app.setName(name + "-app");
            PasswordPolicyHolder holder = new PasswordPolicyHolder();
            // The application gets the seed's Identity Password Policy through a
            // PasswordPolicyHolder, so passwords for its accounts are checked against that policy.
            holder.setPolicy(ctx.getObjectByName(PasswordPolicy.class, "Identity Password Policy"));
            app.setPasswordPolicies(Collections.singletonList(holder));
            ctx.saveObject(app);
            ctx.commitTransaction();
            // An empty account XML gives the identity one plain account on the new application;
            // its link id is what the page offers.
            Identity identity = importIdentity(ctx, name, "", app.getName());
            String linkId = identity.getLinks().get(0).getId();

            String page = c.get("/managePasswords.jsf?identityId=" + identity.getId());
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("Manage passwords of " + name));
            // Each account is offered with the link id as option value and "application: native
            // identity" as label.
            assertTrue(page, page.contains("value=\"" + linkId + "\"") && page.contains(name + "-app: " + name));
            Map<String, String> fields = new java.util.HashMap<String, String>();
            fields.put("form:accountIds", linkId);
            // synchronize set to on sends one password to the selected accounts through
            // syncPassword and syncConfirm.
            fields.put("form:synchronize", "on");
            fields.put("form:syncPassword", "short1");
            fields.put("form:syncConfirm", "short1");
            // A six-character password is refused on validate: the page renders again (200) with
            // the policy's message.
            page = c.post("/managePasswords.jsf", page, fields, "form:validate");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("The password must be at least 8 characters long."));

            // The same map is reused with a long enough password, posted against the refused
            // page's inputs.
            fields.put("form:syncPassword", "longenough1");
            fields.put("form:syncConfirm", "longenough1");
            c.post("/managePasswords.jsf", page, fields, "form:validate");
            assertEquals(302, c.status);
            page = c.get("/summaryOfRequests.jsf");
            // The summary masks the password value as five asterisks.
            assertTrue(page, page.contains("<td>" + name + "-app</td><td>Modify</td><td>password</td><td>Set</td><td>*****</td>"));
            c.post("/summaryOfRequests.jsf", page, Collections.<String, String>emptyMap(), "form:submit");
            assertEquals(302, c.status);

            // the password set is in the account's history: the page refuses it the next time
            page = c.get("/managePasswords.jsf?identityId=" + identity.getId());
            // The very same fields, whose password is now in the account's history, posted to a
            // freshly rendered page.
            page = c.post("/managePasswords.jsf", page, fields, "form:validate");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("The password was used before."));
        } finally {
            // Removes everything named with the prefix and also releases the context.
            removeIdentityAndApps(ctx, name);
        }
    }

    @Test
    public void accountsListedAndStatusRefreshed() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            // the application's accounts: a file the delimited file connector reads
            java.nio.file.Path accounts = java.nio.file.Files.createTempFile("accounts", ".csv");
            // The file has a header row and one account whose IIQDisabled is false, while the
            // identity's imported link below says true, so a refresh has something to change.
            java.nio.file.Files.write(accounts, ("id,IIQDisabled\n" + name + ",false\n").getBytes("UTF-8"));
            Application app = new Application();
            app.setName(name + "-app");
            app.setConnector(branobex.connector.DelimitedFileConnector.class.getName());
            // The connector reads this file with a comma delimiter and a header row.
            app.setAttribute("file", accounts.toString());
            app.setAttribute("delimiter", ",");
            app.setAttribute("hasHeader", "true");
            branobex.object.Schema schema = new branobex.object.Schema("account", "account");
            schema.addAttributeDefinition("id", "string");
            schema.addAttributeDefinition("IIQDisabled", "string");
            // The account schema names id as the identity attribute, matching the file's first
            // column and the link's native identity.
            schema.setIdentityAttribute("id");
            app.addSchema(schema);
            ctx.saveObject(app);
            ctx.commitTransaction();
            // The account XML puts IIQDisabled=true on the link, the opposite of the file's value.
            Identity identity = importIdentity(ctx, name, "<Attributes><entry key=\"IIQDisabled\" value=\"true\"/></Attributes>",
                    app.getName());
            String linkId = identity.getLinks().get(0).getId();

            String page = c.get("/manageAccounts.jsf?identityId=" + identity.getId());
            assertEquals(page, 200, c.status);
            // Each account row shows link id, application name and native identity.
            assertTrue(page, page.contains("<td>" + linkId + "</td><td>" + name + "-app</td><td>" + name + "</td>"));
            // form:linkId picks the account and form:refresh reads it again through the connector;
            // the answer carries the status as JSON.
            page = c.post("/manageAccounts.jsf", page, Collections.singletonMap("form:linkId", linkId), "form:refresh");
            assertEquals(page, 200, c.status);
            // active follows from the file's IIQDisabled being false.
            assertTrue(page, page.contains("\"status\":\"active\""));
            // the identity holds the account as refreshed
            ctx.decache();
            // The refresh also stored the file's value on the identity's link.
            assertEquals("false", ctx.getObjectByName(Identity.class, name).getLinks().get(0).getAttribute("IIQDisabled"));
            java.nio.file.Files.delete(accounts);
        } finally {
            removeIdentityAndApps(ctx, name);
        }
    }

    /**
     * Imports the identity with an account on each application, written inside it (with the
     * account XML given), as the console's import does.
     */
    private static Identity importIdentity(BranoBexContext ctx, String name, String accountXml, String... apps)
            throws Exception {
        // Builds the Identity XML; for one application "A" it gives <Identity
        // name="n"><Links><Link nativeIdentity="n">…<Application><Reference class=…
        // name="A"/></Application></Link></Links></Identity>, one link per application, all with
        // the identity's name as native identity.
        StringBuilder xml = new StringBuilder("<Identity name=\"" + name + "\"><Links>");
        for (String app : apps) {
            // The account XML is inserted as given inside each Link, so it must be well-formed XML
            // or empty.
            xml.append("<Link nativeIdentity=\"" + name + "\">" + accountXml + "<Application>"
                    + "<Reference class=\"branobex.object.Application\" name=\"" + app + "\"/></Application></Link>");
        }
        // The applications must already be committed, since each link refers to its application by
        // name.
        new branobex.server.Importer(ctx).importXml(xml.append("</Links></Identity>").toString());
        return ctx.getObjectByName(Identity.class, name);
    }

    /** Removes the identities (with their accounts), roles and applications the name starts. */
    private static void removeIdentityAndApps(BranoBexContext ctx, String name) throws Exception {
        // decache first, so removal works from the stored objects rather than this context's
        // cached ones.
        ctx.decache();
        // START matching takes every name beginning with the given one: for "PagesWebTest-42" it
        // also takes "PagesWebTest-42-app" and "PagesWebTest-42-report".
        QueryOptions named = new QueryOptions(Filter.like("name", name, Filter.MatchMode.START));
        ctx.removeObjects(Identity.class, named);
        ctx.removeObjects(Bundle.class, named);
        ctx.removeObjects(Application.class, named);
        // After committing, the context is released, so callers must not use it after this call.
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void entitlementRequestChangesTheStoredAccountOfADelimitedFileApplication() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            // One account on a new application with the delimited file connector.
            Identity identity = identityWithAccount(ctx, name, branobex.connector.DelimitedFileConnector.class.getName());
            String page = c.get("/requestEntitlements.jsf?identityId=" + identity.getId());
            assertEquals(page, 200, c.status);
            // One Modify request setting the account's groups attribute to admins; form:submit on
            // this page puts it into the cart and redirects.
            c.post("/requestEntitlements.jsf", page, Collections.singletonMap("form:requestsJSON",
                    "[{\"application\":\"" + name + "-app\",\"nativeIdentity\":\"" + name
                    + "\",\"op\":\"Modify\",\"attributes\":[{\"name\":\"groups\",\"op\":\"Set\",\"value\":\"admins\"}]}]"),
                    "form:submit");
            assertEquals(302, c.status);
            page = c.get("/summaryOfRequests.jsf");
            c.post("/summaryOfRequests.jsf", page, Collections.<String, String>emptyMap(), "form:submit");
            assertEquals(302, c.status);
            ctx.decache();
            // The submit was carried out on the stored link, whose groups is now admins.
            assertEquals("admins", ctx.getObjectByName(Identity.class, name).getLinks().get(0).getAttribute("groups"));
        } finally {
            removeIdentityAndApps(ctx, name);
        }
    }

    @Test
    public void entitlementRequestedForAnotherIdentityIsApplied() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            Application app = new Application();
            app.setName(name + "-app");
            ctx.saveObject(app);
            ManagedAttribute group = new ManagedAttribute();
            group.setName(name + "-group");
            group.setApplication(app);
            // A group entitlement on the application: attribute memberOf whose value is the
            // group's name.
            group.setAttribute("memberOf");
            group.setValue(name + "-group");
            ctx.saveObject(group);
            ctx.commitTransaction();
            Identity identity = importIdentity(ctx, name, "", app.getName());

            String page = c.get("/requestEntitlements.jsf?identityId=" + identity.getId());
            assertTrue(page, page.contains("for " + name));
            // what the entitlement search leaves in the session
            c.setSessionAttribute(ManagedAttributesResource.ATT_SAVED_FILTER, Filter.eq("value", name + "-group"));
            // allEntitlementsSelected asks for every entitlement the saved filter matches, here
            // the one group.
            page = c.post("/requestEntitlements.jsf", page, Collections.singletonMap("form:allEntitlementsSelected", "true"), "form:submit");
            assertEquals(page, 302, c.status);
            page = c.get("/summaryOfRequests.jsf");
            assertTrue(page, page.contains("<td>" + name + "-app</td><td>Modify</td><td>memberOf</td><td>Add</td><td>" + name + "-group</td>"));
            c.post("/summaryOfRequests.jsf", page, Collections.<String, String>emptyMap(), "form:submit");
            assertEquals(302, c.status);

            ctx.decache();
            Object memberOf = ctx.getObjectByName(Identity.class, name).getLinks().get(0).getAttribute("memberOf");
            // String.valueOf turns the attribute into text whether it holds one value or a list,
            // so contains works either way.
            assertTrue(String.valueOf(memberOf), String.valueOf(memberOf).contains(name + "-group"));
        } finally {
            ctx.decache();
            // The managed attribute is removed first, since removeIdentityAndApps does not remove
            // ManagedAttribute objects and releases the context.
            ctx.removeObjects(ManagedAttribute.class, new QueryOptions(Filter.eq("name", name + "-group")));
            removeIdentityAndApps(ctx, name);
        }
    }

    @Test
    public void accessRequestAddedCommentedAndSubmitted() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            Identity identity = new Identity();
            identity.setName(name);
            ctx.saveObject(identity);
            ctx.commitTransaction();

            String page = c.get("/requestAccess.jsf?identityId=" + identity.getId());
            assertTrue(page, page.contains("Request access for " + name));
            // One role request carrying an arguments id, r1, by which the summary page refers to
            // it later; form:addRequest keeps the page and shows the cart's count.
            page = c.post("/requestAccess.jsf", page, Collections.singletonMap("form:requestsJSON",
                    "[{\"type\":\"role\",\"application\":\"IIQ\",\"op\":\"Modify\",\"arguments\":{\"id\":\"r1\"},"
                    + "\"attributes\":[{\"name\":\"assignedRoles\",\"op\":\"Add\",\"value\":\"Payroll Clerk\"}]}]"),
                    "form:addRequest");
            assertTrue(page, page.contains("<span id=\"cartCount\">1</span>"));
            // form:submit on the access page leaves for the summary with a redirect.
            c.post("/requestAccess.jsf", page, Collections.<String, String>emptyMap(), "form:submit");
            assertEquals(302, c.status);

            page = c.get("/summaryOfRequests.jsf");
            Map<String, String> fields = new java.util.HashMap<String, String>();
            // form:requestId picks the request by the id given in its arguments.
            fields.put("form:requestId", "r1");
            fields.put("form:requestComment", "for payroll");
            page = c.post("/summaryOfRequests.jsf", page, fields, "form:updateComment");
            // The map is reused, so this post also resends the comment along with the note.
            fields.put("form:assignmentNote", "until March");
            // Each post uses the page the previous one answered, so the form reflects the comment
            // just saved.
            page = c.post("/summaryOfRequests.jsf", page, fields, "form:updateAssignmentNote");
            // The summary row shows request id, comment and assignment note.
            assertTrue(page, page.contains("<td>r1</td><td>for payroll</td><td>until March</td>"));
            c.post("/summaryOfRequests.jsf", page, Collections.<String, String>emptyMap(), "form:submit");
            assertEquals(302, c.status);

            ctx.decache();
            assertEquals("Payroll Clerk", ctx.getObjectByName(Identity.class, name).getAssignedRoles().get(0).getName());
        } finally {
            Identity identity = ctx.getObjectByName(Identity.class, name);
            if (identity != null) {
                ctx.removeObject(identity);
            }
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void emptyCartAndAnotherIdentitysRolesAreRefused() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            String page = c.get("/summaryOfRequests.jsf");
            // A new administrator session starts with an empty cart, so the submit is refused and
            // the page renders again with 200.
            page = c.post("/summaryOfRequests.jsf", page, Collections.<String, String>emptyMap(), "form:submit");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("The cart is empty: add a request first."));

            Identity user = new Identity();
            user.setName(name);
            // The password is stored encrypted through the context; the administrator is set as
            // this identity's manager.
            user.setPassword(ctx.encrypt("secret-" + name));
            user.setManager(ctx.getObjectByName(Identity.class, "Administrator"));
            ctx.saveObject(user);
            ctx.commitTransaction();
            // login clears the cookies and changes the Basic header, so the next request opens a
            // new session as the new identity.
            c.login(name, "secret-" + name);
            // the pages of its manager are refused to an identity without capabilities
            String admin = ctx.getObjectByName(Identity.class, "Administrator").getId();
            page = c.get("/requestRoles.jsf?identityId=" + admin);
            assertEquals(page, 403, c.status);
            // Requests for an identity the user may not act for are answered 403 with the page's
            // own message.
            assertTrue(page, page.contains("You may not make requests for this identity."));
            page = c.get("/managePasswords.jsf?identityId=" + admin);
            assertEquals(page, 403, c.status);
            assertTrue(page, page.contains("You may not use managePasswords for Administrator."));
            // the refused identity is not kept: the own page without identityId is for itself
            page = c.get("/requestRoles.jsf");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("Request roles for " + name));
        } finally {
            Identity identity = ctx.getObjectByName(Identity.class, name);
            if (identity != null) {
                ctx.removeObject(identity);
            }
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void identityWithoutCapabilitiesRequestsARoleForItself() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            Identity user = new Identity();
            user.setName(name);
            user.setPassword(ctx.encrypt("secret-" + name));
            ctx.saveObject(user);
            ctx.commitTransaction();
            c.login(name, "secret-" + name);
            // an id that names no identity is not kept in the session
            c.get("/managePasswords.jsf?identityId=nobody-" + name);

            // the seed's lcmEnabled and its dynamic scope "Everyone" let it request for itself
            String page = c.get("/requestRoles.jsf");
            // With no identityId the page is for the logged-in identity.
            assertEquals(page, 200, c.status);
            c.post("/requestRoles.jsf", page, Collections.singletonMap("form:roleIdList", "Payroll Clerk"), "form:chooseRole");
            assertEquals(302, c.status);
            page = c.get("/summaryOfRequests.jsf");
            c.post("/summaryOfRequests.jsf", page, Collections.<String, String>emptyMap(), "form:submit");
            assertEquals(302, c.status);
            ctx.decache();
            // The identity now holds the role, so the request for itself went through.
            assertEquals("Payroll Clerk", ctx.getObjectByName(Identity.class, name).getAssignedRoles().get(0).getName());
        } finally {
            removeIdentityAndApps(ctx, name);
        }
    }

    /** Saves an identity of that name (password "secret-" + name) and its report, name + "-report". */
    private static Identity saveManagerAndReport(BranoBexContext ctx, String name) throws Exception {
        // The manager gets a password so tests can log in as it; the report gets none.
        Identity manager = new Identity();
        manager.setName(name);
        manager.setPassword(ctx.encrypt("secret-" + name));
        ctx.saveObject(manager);
        Identity report = new Identity();
        report.setName(name + "-report");
        report.setManager(manager);
        ctx.saveObject(report);
        // Nothing is committed here: callers commit before logging in.
        return report;
    }

    @Test
    public void managersCartForHisReportOutlivesARefusedSummaryPage() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            Identity report = saveManagerAndReport(ctx, name);
            ctx.commitTransaction();
            c.login(name, "secret-" + name);

            // The manager names his report, so the cart started here belongs to the report.
            String page = c.get("/requestRoles.jsf?identityId=" + report.getId());
            c.post("/requestRoles.jsf", page, Collections.singletonMap("form:roleIdList", "Payroll Clerk"), "form:chooseRole");
            // A summary for the administrator is refused to this manager with 403.
            c.get("/summaryOfRequests.jsf?identityId=" + ctx.getObjectByName(Identity.class, "Administrator").getId());
            assertEquals(403, c.status);
            // The summary without identityId still finds the report's cart the refused request
            // left in place.
            page = c.get("/summaryOfRequests.jsf");
            c.post("/summaryOfRequests.jsf", page, Collections.<String, String>emptyMap(), "form:submit");
            assertEquals(302, c.status);
            ctx.decache();
            // The submitted role went to the report, so the cart survived the refusal.
            assertEquals("Payroll Clerk", ctx.getObjectByName(Identity.class, name + "-report").getAssignedRoles().get(0).getName());
        } finally {
            removeIdentityAndApps(ctx, name);
        }
    }

    @Test
    public void namingAnotherIdentityStartsANewCart() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            Identity report = saveManagerAndReport(ctx, name);
            Bundle badge = new Bundle();
            badge.setName(name + "-badge");
            // Two business roles, one for the manager's own cart and one for the report's.
            badge.setType("business");
            ctx.saveObject(badge);
            Bundle desk = new Bundle();
            desk.setName(name + "-desk");
            desk.setType("business");
            ctx.saveObject(desk);
            ctx.commitTransaction();
            c.login(name, "secret-" + name);

            // a cart for himself, not submitted, is dropped when he names his report
            String page = c.get("/requestRoles.jsf");
            // desk goes into a cart for the manager himself, which is never submitted.
            c.post("/requestRoles.jsf", page, Collections.singletonMap("form:roleIdList", name + "-desk"), "form:chooseRole");
            // Naming the report drops the manager's cart and starts the report's, to which badge
            // is added.
            page = c.get("/requestRoles.jsf?identityId=" + report.getId());
            c.post("/requestRoles.jsf", page, Collections.singletonMap("form:roleIdList", name + "-badge"), "form:chooseRole");
            // a page without identityId adds to the report's cart
            page = c.get("/requestAccess.jsf");
            // A role request without arguments, added to the report's cart.
            page = c.post("/requestAccess.jsf", page, Collections.singletonMap("form:requestsJSON",
                    "[{\"type\":\"role\",\"application\":\"IIQ\",\"op\":\"Modify\","
                    + "\"attributes\":[{\"name\":\"assignedRoles\",\"op\":\"Add\",\"value\":\"Payroll Clerk\"}]}]"),
                    "form:addRequest");
            c.post("/requestAccess.jsf", page, Collections.<String, String>emptyMap(), "form:submit");
            page = c.get("/summaryOfRequests.jsf");
            assertTrue(page, page.contains("summary of requests for " + name + "-report"));
            // The summary names the report and no longer shows desk from the dropped cart.
            assertFalse(page, page.contains(name + "-desk"));
            c.post("/summaryOfRequests.jsf", page, Collections.<String, String>emptyMap(), "form:submit");
            assertEquals(302, c.status);
            ctx.decache();
            // The report holds two roles, badge and Payroll Clerk.
            assertEquals(2, ctx.getObjectByName(Identity.class, name + "-report").getAssignedRoles().size());
            // The manager has no roles at all; the getter answers null rather than an empty list
            // here.
            assertNull(ctx.getObjectByName(Identity.class, name).getAssignedRoles());
        } finally {
            removeIdentityAndApps(ctx, name);
        }
    }

    @Test
    public void accountDisableRequestedAndCarriedOutThroughTheJdbcConnector() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        // The accounts table lives in the same database as the store, reached through the store's
        // data source URL.
        String url = branobex.persistence.PersistenceSettings.get("dataSource.url");
        // A fixed table name; "if not exists" lets runs reuse the table, and each run's row is
        // keyed by its unique name.
        String table = "pages_web_test_accounts";
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        // Resources close in reverse order: statement, connection, then the client and its server.
        try (PageClient c = new PageClient();
             java.sql.Connection db = java.sql.DriverManager.getConnection(url, "postgres", null);
             java.sql.Statement st = db.createStatement()) {
            st.execute("create table if not exists " + table + " (id varchar(100) primary key, disabled boolean)");
            // The account starts enabled: disabled is false.
            st.execute("insert into " + table + " values ('" + name + "', false)");
            branobex.object.Rule rule = new branobex.object.Rule();
            rule.setName(name + "-disable");
            // The rule's source uses the names connection and request, which it expects bound when
            // it runs; it sets disabled for the request's native identity.
            rule.setSource("java.sql.PreparedStatement st = connection.prepareStatement(\"update " + table
                    + " set disabled = true where id = ?\"); st.setString(1, request.getNativeIdentity()); st.executeUpdate(); st.close();");
            ctx.saveObject(rule);
            Identity identity = identityWithAccount(ctx, name, branobex.connector.JDBCConnector.class.getName());
            // The application is read back to add the JDBC settings, the disable rule and an
            // account schema over the table.
            Application app = ctx.getObjectByName(Application.class, name + "-app");
            app.setAttribute("driverClass", "org.postgresql.Driver");
            app.setAttribute("url", url);
            app.setAttribute("user", "postgres");
            app.setAttribute("provisionRule", "operationRule");
            app.setAttribute("jdbcDisableProvisioningRule", rule.getName());
            app.addSchema(new branobex.object.Schema("account", table));
            ctx.saveObject(app);
            ctx.commitTransaction();

            String page = c.get("/manageAccounts.jsf?identityId=" + identity.getId());
            // The account offers Disable and Enable, available because identityWithAccount gives
            // the application the ENABLE feature.
            assertTrue(page, page.contains("<span id=\"operations\">[Disable, Enable]</span>"));
            // A Disable request; form:submitRequest puts it in the cart and redirects.
            page = c.post("/manageAccounts.jsf", page, Collections.singletonMap("form:requestsJSON",
                    "[{\"application\":\"" + app.getName() + "\",\"nativeIdentity\":\"" + name + "\",\"op\":\"Disable\"}]"),
                    "form:submitRequest");
            assertEquals(page, 302, c.status);
            page = c.get("/summaryOfRequests.jsf");
            c.post("/summaryOfRequests.jsf", page, Collections.<String, String>emptyMap(), "form:submit");
            assertEquals(302, c.status);

            // The row exists and disabled is now true, so the submit ran the rule against the
            // table.
            try (java.sql.ResultSet rs = st.executeQuery("select disabled from " + table + " where id = '" + name + "'")) {
                assertTrue(rs.next());
                assertTrue(rs.getBoolean(1));
            }
            ctx.decache();
            // The identity's link records the account as disabled as well.
            assertEquals("true", ctx.getObjectByName(Identity.class, name).getLinks().get(0).getAttribute("IIQDisabled"));
        } finally {
            // The rule is removed before removeIdentityAndApps, which releases the context.
            branobex.object.Rule rule = ctx.getObjectByName(branobex.object.Rule.class, name + "-disable");
            if (rule != null) {
                ctx.removeObject(rule);
            }
            removeIdentityAndApps(ctx, name);
        }
    }

    @Test
    public void passwordOfOneAccountChanged() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            // A null connector: the application has no connector class.
            Identity identity = identityWithAccount(ctx, name, null);
            String page = c.get("/managePasswords.jsf?identityId=" + identity.getId());
            // A password Set on one account, with the identity's id as trackingId; validate
            // accepts it and redirects.
            c.post("/managePasswords.jsf", page, Collections.singletonMap("form:requestsJSON",
                    "[{\"application\":\"" + name + "-app\",\"nativeIdentity\":\"" + name + "\",\"trackingId\":\""
                    + identity.getId() + "\",\"op\":\"Modify\",\"attributes\":[{\"name\":\"password\",\"op\":\"Set\",\"value\":\"another12\"}]}]"),
                    "form:validate");
            assertEquals(302, c.status);
            page = c.get("/summaryOfRequests.jsf");
            assertTrue(page, page.contains("<td>password</td><td>Set</td><td>*****</td>"));
            c.post("/summaryOfRequests.jsf", page, Collections.<String, String>emptyMap(), "form:submit");
            assertEquals(302, c.status);
            ctx.decache();
            // The link's password history decrypts to the new password, so the change was recorded
            // on the account.
            assertEquals("another12", ctx.decrypt(ctx.getObjectByName(Identity.class, name).getLinks().get(0).getPasswordHistory()));
        } finally {
            removeIdentityAndApps(ctx, name);
        }
    }

    @Test
    public void batchRefusedAsDuplicateLeavesTheCartAsItWas() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            Identity identity = identityWithAccount(ctx, name, null);
            // %s takes the operation: String.format(request, "Disable") gives
            // {"application":"n-app","nativeIdentity":"n","op":"Disable"}.
            String request = "{\"application\":\"" + name + "-app\",\"nativeIdentity\":\"" + name + "\",\"op\":\"%s\"}";
            String page = c.get("/manageAccounts.jsf?identityId=" + identity.getId());
            c.post("/manageAccounts.jsf", page, Collections.singletonMap("form:requestsJSON",
                    "[" + String.format(request, "Disable") + "]"), "form:submitRequest");
            assertEquals(302, c.status);
            // the batch's second request is already in the cart: the whole batch is refused
            page = c.get("/manageAccounts.jsf");
            page = c.post("/manageAccounts.jsf", page, Collections.singletonMap("form:requestsJSON",
                    "[" + String.format(request, "Enable") + "," + String.format(request, "Disable") + "]"), "form:submitRequest");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("A request for " + name + "-app is already in the cart."));
            page = c.get("/summaryOfRequests.jsf");
            // The cart still has the first Disable and no Enable.
            assertTrue(page, page.contains("<td>" + name + "-app</td><td>Disable</td>"));
            assertFalse(page, page.contains("<td>Enable</td>"));
        } finally {
            removeIdentityAndApps(ctx, name);
        }
    }

    @Test
    public void cartWideDatesSavedForRequestsWithoutArguments() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            Identity identity = new Identity();
            identity.setName(name);
            ctx.saveObject(identity);
            ctx.commitTransaction();

            String page = c.get("/requestAccess.jsf?identityId=" + identity.getId());
            // A role request without arguments, added and then submitted to the summary.
            page = c.post("/requestAccess.jsf", page, Collections.singletonMap("form:requestsJSON",
                    "[{\"type\":\"role\",\"application\":\"IIQ\",\"op\":\"Modify\","
                    + "\"attributes\":[{\"name\":\"assignedRoles\",\"op\":\"Add\",\"value\":\"Payroll Clerk\"}]}]"),
                    "form:addRequest");
            c.post("/requestAccess.jsf", page, Collections.<String, String>emptyMap(), "form:submit");
            assertEquals(302, c.status);
            page = c.get("/summaryOfRequests.jsf");
            // an activation date for every request, no deactivation date
            page = c.post("/summaryOfRequests.jsf", page, Collections.singletonMap("form:activationDate", "2030-01-01"),
                    "form:updateRequest");
            assertEquals(page, 200, c.status);
            // The page renders again (200) with the request still listed.
            assertTrue(page, page.contains("<td>assignedRoles</td><td>Add</td><td>Payroll Clerk</td>"));
        } finally {
            removeIdentityAndApps(ctx, name);
        }
    }

    /** An identity with one account, imported, on a new application of that connector. */
    private static Identity identityWithAccount(BranoBexContext ctx, String name, String connector) throws Exception {
        Application app = new Application();
        app.setName(name + "-app");
        app.setConnector(connector);
        // ENABLE lets the accounts offer Disable and Enable.
        app.addFeature(Application.Feature.ENABLE);
        ctx.saveObject(app);
        // Committed before the import, whose links refer to the application by name.
        ctx.commitTransaction();
        return importIdentity(ctx, name, "", app.getName());
    }

    @Test
    public void basicLoginOfAnotherIdentityInASessionRenewsItsId() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            Identity user = new Identity();
            user.setName(name);
            user.setPassword(ctx.encrypt("secret-" + name));
            ctx.saveObject(user);
            ctx.commitTransaction();
            // Opens an administrator session whose cookie the next call reuses.
            c.get("/ui/index.jsf");
            assertEquals(200, c.status);
            // callInSession sends only the given headers, so this Basic login of another identity
            // arrives inside the administrator's session.
            c.callInSession("GET", "/ui/index.jsf", null, "Authorization", "Basic " + java.util.Base64.getEncoder()
                    .encodeToString((name + ":secret-" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            assertEquals(200, c.status);
            // A JSESSIONID in Set-Cookie shows the server issued a new session id on that login.
            assertTrue("the login renews the session id", c.response.headers().allValues("Set-Cookie").stream()
                    .anyMatch(v -> v.startsWith("JSESSIONID=")));
        } finally {
            Identity identity = ctx.getObjectByName(Identity.class, name);
            if (identity != null) {
                ctx.removeObject(identity);
            }
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void teamsRequestSignsInThroughSAMLAndGetsTheTeamsHeaders() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        String wrapper = "https://wrapper.example";
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        // Started before the try and stopped in finally, since it outlives the client.
        SAMLIdentityProvider idp = identityProvider();
        try (PageClient c = new PageClient()) {
            Configuration config = ctx.getObjectByName(Configuration.class, "SystemConfiguration");
            config.put("teamsSAMLEnabled", true);
            config.put("enableTeamsNotifications", true);
            config.put("teamsAuthWrapperAddress", wrapper);
            // Points the SAML settings at this provider's /sso and at this client's assertion
            // consumer.
            putSAMLSettings(config, idp, c);
            ctx.saveObject(config);
            Application app = new Application();
            app.setName(name + "-app");
            app.setAttribute("enableTeamsNotifications", true);
            // The loopback address is where the client's requests come from.
            app.setAttribute("entraProxyConnectorIps", Collections.singletonList("127.0.0.1"));
            ctx.saveObject(app);
            ctx.commitTransaction();

            // The UI entry with inMSTeams=true answers 200 even without a login.
            assertEquals(200, c.getWithoutLogin("/ui/?inMSTeams=true"));
            // not yet a Teams session: passed through without the Teams headers
            c.get("/preferences.jsf");
            assertEquals(200, c.status);
            // No Access-Control-Allow-Origin header outside a Teams session.
            assertFalse(c.response.headers().firstValue("Access-Control-Allow-Origin").isPresent());

            // the login sees the new Teams application (phase 1), and phase 2 makes this a Teams session
            c.postSAMLResponse(c.samlResponse("Administrator:admin"));
            assertEquals(302, c.status);
            // After the SAML login this session is sent to the Teams auth end page.
            assertTrue(c.response.headers().firstValue("Location").get().endsWith("/ui/msTeamsAuthEnd.jsf?msTeamsAuthComplete=true"));
            // The origin header names the wrapper address set in the configuration.
            String end = c.callInSession("GET", "/ui/msTeamsAuthEnd.jsf?msTeamsAuthComplete=true", null, "origin", wrapper);
            assertEquals(end, 200, c.status);
            assertTrue(end, end.contains("Signed in as Administrator."));
            c.callInSession("GET", "/ui/index.jsf", null, "origin", wrapper, "sec-fetch-dest", "iframe");
            assertEquals(200, c.status);
            // For a framed request from the wrapper the answer carries the wrapper as allowed
            // origin and limits frame ancestors.
            assertEquals(wrapper, c.response.headers().firstValue("Access-Control-Allow-Origin").get());
            assertEquals("frame-ancestors https://teams.microsoft.com",
                    c.response.headers().firstValue("Content-Security-Policy").get());
            c.callInSession("GET", "/ui/", null, "origin", wrapper);
            assertEquals(200, c.status);
            c.callInSession("GET", "/preferences.jsf", null, "origin", wrapper);
            // In this Teams session the UI answers 200 but the preferences page is refused with
            // 403.
            assertEquals(403, c.status);
        } finally {
            idp.stop();
            ctx.decache();
            Configuration config = ctx.getObjectByName(Configuration.class, "SystemConfiguration");
            // Each added key is removed so other tests see the configuration as before.
            config.getAttributes().remove("teamsSAMLEnabled");
            config.getAttributes().remove("enableTeamsNotifications");
            config.getAttributes().remove("teamsAuthWrapperAddress");
            removeSAMLSettings(config);
            ctx.saveObject(config);
            Application app = ctx.getObjectByName(Application.class, name + "-app");
            if (app != null) {
                ctx.removeObject(app);
            }
            ctx.commitTransaction();
            // Refreshes the application attribute cache after removing the application.
            branobex.web.ApplicationsAttributesCache.forceRefresh();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void samlSignedInUserSignsBySamlNameIdAndAReplayedResponseIsRefused() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        SAMLIdentityProvider idp = identityProvider();
        try (PageClient c = new PageClient()) {
            Configuration config = ctx.getObjectByName(Configuration.class, "SystemConfiguration");
            // SAML login is turned on for the whole system, with the provider's settings below.
            config.put("SAMLEnabled", true);
            putSAMLSettings(config, idp, c);
            ctx.saveObject(config);
            ctx.commitTransaction();

            String saml = c.samlResponse("Administrator:admin");
            // The response is Base64 of the XML, decoded to check and change its issuer.
            String xml = new String(java.util.Base64.getDecoder().decode(saml), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(xml, xml.contains("/sso</saml2:Issuer>"));
            c.postSAMLResponse(java.util.Base64.getEncoder().encodeToString(
                    xml.replace("/sso</saml2:Issuer>", "/other</saml2:Issuer>").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            assertEquals("a changed assertion is refused", 403, c.status);
            c.postSAMLResponse(saml);
            // The unchanged response is accepted: redirect to the home page and a new session id.
            assertEquals(302, c.status);
            assertTrue(c.response.headers().firstValue("Location").get().endsWith("/ui/index.jsf"));
            assertTrue("the login renews the session id", c.response.headers().allValues("Set-Cookie").stream()
                    .anyMatch(v -> v.startsWith("JSESSIONID=")));
            String json = "application/json";
            String status = c.callInSession("GET", "/rest/electronicSignature/samlAuth", null, "Accept", json);
            assertTrue(status, status.contains("\"samlEnabled\":true"));
            String info = c.callInSession("POST", "/rest/electronicSignature/esigSamlInfo", null, "Accept", json);
            // The SAML name id stored for the session is the administrator's.
            assertTrue(info, info.contains("\"success\":true") && info.contains("\"samlNameId\":\"Administrator\""));
            String signed = c.callInSession("POST", "/rest/electronicSignature/check",
                    "{\"accountId\":\"Administrator\",\"samlNameId\":\"Administrator\"}", "Accept", json, "Content-Type", json);
            assertTrue(signed, signed.contains("\"success\":true"));

            c.postSAMLResponse(saml);
            // The same response posted a second time is refused.
            assertEquals(403, c.status);
        } finally {
            idp.stop();
            ctx.decache();
            Configuration config = ctx.getObjectByName(Configuration.class, "SystemConfiguration");
            config.getAttributes().remove("SAMLEnabled");
            removeSAMLSettings(config);
            ctx.saveObject(config);
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    /** The identity-provider stand-in on a free port, signing in the seed's administrator. */
    private static SAMLIdentityProvider identityProvider() throws Exception {
        java.io.File data = java.io.File.createTempFile("saml", ".txt");
        data.deleteOnExit();
        // One tab-separated line naming the seed's administrator and its password.
        java.nio.file.Files.writeString(data.toPath(), "user\tAdministrator\tadmin\n");
        // Port 0 leaves the choice of a free port to the provider; getPort reports it.
        SAMLIdentityProvider idp = new SAMLIdentityProvider(data, 0);
        idp.start();
        return idp;
    }

    private static void putSAMLSettings(Configuration config, SAMLIdentityProvider idp, PageClient c) {
        // The provider's login address is its /sso on the port it got.
        config.put("samlIdentityProviderUrl", "http://127.0.0.1:" + idp.getPort() + "/sso");
        config.put("samlIdentityProviderPublicKey", idp.getPublicKey());
        // base is the client's server address, so assertions go to this client's /saml/acs.
        config.put("samlAssertionConsumerService", c.base + "/saml/acs");
    }

    private static void removeSAMLSettings(Configuration config) {
        // Removes exactly the three keys putSAMLSettings adds.
        config.getAttributes().remove("samlIdentityProviderUrl");
        config.getAttributes().remove("samlIdentityProviderPublicKey");
        config.getAttributes().remove("samlAssertionConsumerService");
    }

    @Test
    public void attributesRequestSubmittedChangesTheIdentity() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            Identity identity = new Identity();
            identity.setName(name);
            // The department attribute starts as Sales, shown as the field's value.
            identity.setAttribute("department", "Sales");
            ctx.saveObject(identity);
            ctx.commitTransaction();

            String page = c.get("/manageAttributes.jsf?identityId=" + identity.getId());
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("value=\"Sales\""));
            Map<String, String> fields = new java.util.HashMap<String, String>();
            // The field name selects the first item of the first attribute field, department here.
            fields.put("form:fields:0:items:0:value", "Finance");
            fields.put("form:action", "next");
            page = c.post("/manageAttributes.jsf", page, fields, "form:next");
            // form:next with action next puts the change in the cart and redirects.
            assertEquals(page, 302, c.status);
            page = c.get("/summaryOfRequests.jsf");
            // The summary shows the change as a Set of Finance on department.
            assertTrue(page, page.contains("<td>department</td><td>Set</td><td>Finance</td>"));
            c.post("/summaryOfRequests.jsf", page, Collections.<String, String>emptyMap(), "form:submit");
            assertEquals(302, c.status);

            ctx.decache();
            // After the submit the stored identity's department is Finance.
            assertEquals("Finance", ctx.getObjectByName(Identity.class, name).getAttribute("department"));
        } finally {
            ctx.decache();
            Identity identity = ctx.getObjectByName(Identity.class, name);
            if (identity != null) {
                ctx.removeObject(identity);
            }
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }
}
