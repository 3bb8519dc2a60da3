package branobex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.PasswordPolicy;
import branobex.object.PasswordPolicyHolder;
import branobex.object.PolicyViolation;
import samlidp.SAMLIdentityProvider;

/**
 * The JSF pages through the web start, logged in as the seed's administrator.
 */
public class PagesWebTest {

    @Test
    @SuppressWarnings("unchecked")
    public void dataExtractConfigurationShownAndSaved() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        Object level = null;
        try (PageClient c = new PageClient()) {
            level = ((Map<String, Object>) ctx.getObjectByName(Configuration.class, "PublishersConfiguration")
                    .getAttributes().get("LogPublisher")).get("level");
            String page = c.get("/dataExtractConfig.jsf");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("JMSPublisher"));
            assertTrue(page, page.contains("value=\"info\""));
            page = c.post("/dataExtractConfig.jsf", page, Collections.singletonMap("form:logLevel", "debug"), "form:save");
            assertEquals(page, 200, c.status);
            ctx.decache();
            Configuration config = ctx.getObjectByName(Configuration.class, "PublishersConfiguration");
            assertEquals("debug", ((Map<String, Object>) config.getAttributes().get("LogPublisher")).get("level"));
        } finally {
            ctx.decache();
            Configuration config = ctx.getObjectByName(Configuration.class, "PublishersConfiguration");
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
                v.setActive(suffix.equals("-open"));
                ctx.saveObject(v);
            }
            ctx.commitTransaction();

            assertEquals(401, c.getWithoutLogin("/listViolations.jsf"));
            String page = c.get("/listViolations.jsf");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains(name + "-open"));
            assertFalse(page, page.contains(name + "-closed"));
            page = c.get("/listViolations.jsf?username=nobody-" + name);
            assertFalse(page, page.contains(name + "-open"));
        } finally {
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
        String email = "pages-" + System.nanoTime() + "@example.com";
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        String saved = null;
        try (PageClient c = new PageClient()) {
            saved = ctx.getObjectByName(Identity.class, "Administrator").getEmail();
            String page = c.get("/preferences.jsf");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("Preferences of Administrator"));
            c.post("/preferences.jsf", page, Collections.singletonMap("form:email", email), "form:save");
            assertEquals(302, c.status);
            ctx.decache();
            assertEquals(email, ctx.getObjectByName(Identity.class, "Administrator").getEmail());

            page = c.get("/preferences.jsf");
            Map<String, String> fields = new java.util.HashMap<String, String>();
            fields.put("form:password", "short1");
            fields.put("form:confirmation", "short1");
            page = c.post("/preferences.jsf", page, fields, "form:save");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("The password must be at least 8 characters long."));
            ctx.decache();
            assertEquals("admin", ctx.decrypt(ctx.getObjectByName(Identity.class, "Administrator").getPassword()));
        } finally {
            ctx.decache();
            Identity admin = ctx.getObjectByName(Identity.class, "Administrator");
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

            String page = c.get("/requestRoles.jsf?identityId=" + identity.getId());
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("Request roles for " + name));
            c.post("/requestRoles.jsf", page, Collections.singletonMap("form:roleIdList", "Payroll Clerk"), "form:chooseRole");
            assertEquals(302, c.status);
            page = c.get("/summaryOfRequests.jsf");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("<td>assignedRoles</td><td>Add</td><td>Payroll Clerk</td>"));
            c.post("/summaryOfRequests.jsf", page, Collections.singletonMap("form:comments", "for payroll"), "form:submit");
            assertEquals(302, c.status);
            assertTrue(c.get("/ui/index.jsf"), c.response.body().contains("lcm_success_message"));

            ctx.decache();
            identity = ctx.getObjectByName(Identity.class, name);
            assertEquals(1, identity.getAssignedRoles().size());
            assertEquals("Payroll Clerk", identity.getAssignedRoles().get(0).getName());
            page = c.get("/requestRoles.jsf?identityId=" + identity.getId());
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
    public void passwordPageRefusesWhatThePolicyForbids() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            Application app = new Application();
            app.setName(name + "-app");
            PasswordPolicyHolder holder = new PasswordPolicyHolder();
            holder.setPolicy(ctx.getObjectByName(PasswordPolicy.class, "Identity Password Policy"));
            app.setPasswordPolicies(Collections.singletonList(holder));
            ctx.saveObject(app);
            Link link = new Link();
            link.setApplication(app);
            link.setApplicationName(app.getName());
            link.setNativeIdentity(name);
            ctx.saveObject(link);
            Identity identity = new Identity();
            identity.setName(name);
            identity.setLinks(new java.util.ArrayList<Link>(Collections.singletonList(link)));
            ctx.saveObject(identity);
            ctx.commitTransaction();

            String page = c.get("/managePasswords.jsf?identityId=" + identity.getId());
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("Manage passwords of " + name));
            assertTrue(page, page.contains(name + "-app: " + name));
            Map<String, String> fields = new java.util.HashMap<String, String>();
            fields.put("form:accountIds", link.getId());
            fields.put("form:synchronize", "on");
            fields.put("form:syncPassword", "short1");
            fields.put("form:syncConfirm", "short1");
            page = c.post("/managePasswords.jsf", page, fields, "form:validate");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("The password must be at least 8 characters long."));

            fields.put("form:syncPassword", "longenough1");
            fields.put("form:syncConfirm", "longenough1");
            c.post("/managePasswords.jsf", page, fields, "form:validate");
            assertEquals(302, c.status);
            page = c.get("/summaryOfRequests.jsf");
            assertTrue(page, page.contains("<td>" + name + "-app</td><td>Modify</td><td>password</td>"));
            c.post("/summaryOfRequests.jsf", page, Collections.<String, String>emptyMap(), "form:submit");
            assertEquals(302, c.status);
            ctx.decache();
            Link changed = ctx.getObjectByName(Identity.class, name).getLinks().get(0);
            assertEquals("longenough1", ctx.decrypt(changed.getPasswordHistory()));
        } finally {
            Identity identity = ctx.getObjectByName(Identity.class, name);
            if (identity != null) {
                ctx.removeObject(identity);
            }
            for (Link link : ctx.getObjects(Link.class, new branobex.object.QueryOptions(branobex.object.Filter.eq("nativeIdentity", name)))) {
                ctx.removeObject(link);
            }
            Application app = ctx.getObjectByName(Application.class, name + "-app");
            if (app != null) {
                ctx.removeObject(app);
            }
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void accountsListedAndStatusRefreshed() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        try (PageClient c = new PageClient()) {
            Application app = new Application();
            app.setName(name + "-app");
            ctx.saveObject(app);
            Link link = new Link();
            link.setApplication(app);
            link.setApplicationName(app.getName());
            link.setNativeIdentity(name);
            link.setAttribute("IIQDisabled", "true");
            ctx.saveObject(link);
            Identity identity = new Identity();
            identity.setName(name);
            identity.setLinks(new java.util.ArrayList<Link>(Collections.singletonList(link)));
            ctx.saveObject(identity);
            ctx.commitTransaction();

            String page = c.get("/manageAccounts.jsf?identityId=" + identity.getId());
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("<td>" + link.getId() + "</td><td>" + name + "-app</td><td>" + name + "</td>"));
            page = c.post("/manageAccounts.jsf", page, Collections.singletonMap("form:linkId", link.getId()), "form:refresh");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("\"status\":\"disabled\""));
        } finally {
            ctx.decache();
            Identity identity = ctx.getObjectByName(Identity.class, name);
            if (identity != null) {
                ctx.removeObject(identity);
            }
            for (Link link : ctx.getObjects(Link.class, new branobex.object.QueryOptions(branobex.object.Filter.eq("nativeIdentity", name)))) {
                ctx.removeObject(link);
            }
            Application app = ctx.getObjectByName(Application.class, name + "-app");
            if (app != null) {
                ctx.removeObject(app);
            }
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    public void entitlementsPageOpens() throws Exception {
        try (PageClient c = new PageClient()) {
            String page = c.get("/requestEntitlements.jsf");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("quicklink_request_entitlements for Administrator"));
            assertTrue(page, page.contains("<span id=\"identityAttributes\">{\"identityAttributes\":[]}</span>"));
        }
    }

    @Test
    public void accessPageOpens() throws Exception {
        try (PageClient c = new PageClient()) {
            String page = c.get("/requestAccess.jsf");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("quicklink_request_access for Administrator"));
            assertTrue(page, page.contains("<span id=\"rolesEnabled\">true</span>"));
            assertTrue(page, page.contains("<span id=\"assignableTypes\">[\"business\"]</span>"));
        }
    }

    @Test
    public void teamsRequestSignsInThroughSAMLAndGetsTheTeamsHeaders() throws Exception {
        String name = "PagesWebTest-" + System.nanoTime();
        String wrapper = "https://wrapper.example";
        BranoBexContext ctx = BranoBexFactory.createContext("PagesWebTest");
        SAMLIdentityProvider idp = identityProvider();
        try (PageClient c = new PageClient()) {
            Configuration config = ctx.getObjectByName(Configuration.class, "SystemConfiguration");
            config.put("teamsSAMLEnabled", true);
            config.put("enableTeamsNotifications", true);
            config.put("teamsAuthWrapperAddress", wrapper);
            putSAMLSettings(config, idp, c);
            ctx.saveObject(config);
            Application app = new Application();
            app.setName(name + "-app");
            app.setAttribute("enableTeamsNotifications", true);
            app.setAttribute("entraProxyConnectorIps", Collections.singletonList("127.0.0.1"));
            ctx.saveObject(app);
            ctx.commitTransaction();

            assertEquals(200, c.getWithoutLogin("/ui/?inMSTeams=true"));
            // not yet a Teams session: passed through without the Teams headers
            c.get("/preferences.jsf");
            assertEquals(200, c.status);
            assertFalse(c.response.headers().firstValue("Access-Control-Allow-Origin").isPresent());

            // the login sees the new Teams application (phase 1), and phase 2 makes this a Teams session
            c.postSAMLResponse(c.samlResponse("Administrator:admin"));
            assertEquals(302, c.status);
            assertTrue(c.response.headers().firstValue("Location").get().endsWith("/ui/msTeamsAuthEnd.jsf?msTeamsAuthComplete=true"));
            String end = c.callInSession("GET", "/ui/msTeamsAuthEnd.jsf?msTeamsAuthComplete=true", null, "origin", wrapper);
            assertEquals(end, 200, c.status);
            assertTrue(end, end.contains("Signed in as Administrator."));
            c.callInSession("GET", "/ui/index.jsf", null, "origin", wrapper, "sec-fetch-dest", "iframe");
            assertEquals(200, c.status);
            assertEquals(wrapper, c.response.headers().firstValue("Access-Control-Allow-Origin").get());
            assertEquals("frame-ancestors https://teams.microsoft.com",
                    c.response.headers().firstValue("Content-Security-Policy").get());
            c.callInSession("GET", "/preferences.jsf", null, "origin", wrapper);
            assertEquals(500, c.status);
        } finally {
            idp.stop();
            ctx.decache();
            Configuration config = ctx.getObjectByName(Configuration.class, "SystemConfiguration");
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
            config.put("SAMLEnabled", true);
            putSAMLSettings(config, idp, c);
            ctx.saveObject(config);
            ctx.commitTransaction();

            String saml = c.samlResponse("Administrator:admin");
            String xml = new String(java.util.Base64.getDecoder().decode(saml), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(xml, xml.contains("/sso</saml2:Issuer>"));
            c.postSAMLResponse(java.util.Base64.getEncoder().encodeToString(
                    xml.replace("/sso</saml2:Issuer>", "/other</saml2:Issuer>").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            assertEquals("a changed assertion is refused", 403, c.status);
            c.postSAMLResponse(saml);
            assertEquals(302, c.status);
            assertTrue(c.response.headers().firstValue("Location").get().endsWith("/ui/index.jsf"));
            String json = "application/json";
            String status = c.callInSession("GET", "/rest/electronicSignature/samlAuth", null, "Accept", json);
            assertTrue(status, status.contains("\"samlEnabled\":true"));
            String info = c.callInSession("POST", "/rest/electronicSignature/esigSamlInfo", null, "Accept", json);
            assertTrue(info, info.contains("\"success\":true") && info.contains("\"samlNameId\":\"Administrator\""));
            String signed = c.callInSession("POST", "/rest/electronicSignature/check",
                    "{\"accountId\":\"Administrator\",\"samlNameId\":\"Administrator\"}", "Accept", json, "Content-Type", json);
            assertTrue(signed, signed.contains("\"success\":true"));

            c.postSAMLResponse(saml);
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
        java.nio.file.Files.writeString(data.toPath(), "user\tAdministrator\tadmin\n");
        SAMLIdentityProvider idp = new SAMLIdentityProvider(data, 0);
        idp.start();
        return idp;
    }

    private static void putSAMLSettings(Configuration config, SAMLIdentityProvider idp, PageClient c) {
        config.put("samlIdentityProviderUrl", "http://127.0.0.1:" + idp.getPort() + "/sso");
        config.put("samlIdentityProviderPublicKey", idp.getPublicKey());
        config.put("samlAssertionConsumerService", c.base + "/saml/acs");
    }

    private static void removeSAMLSettings(Configuration config) {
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
            identity.setAttribute("department", "Sales");
            ctx.saveObject(identity);
            ctx.commitTransaction();

            String page = c.get("/manageAttributes.jsf?identityId=" + identity.getId());
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("value=\"Sales\""));
            Map<String, String> fields = new java.util.HashMap<String, String>();
            fields.put("form:fields:0:items:0:value", "Finance");
            fields.put("form:action", "next");
            page = c.post("/manageAttributes.jsf", page, fields, "form:next");
            assertEquals(page, 302, c.status);
            page = c.get("/summaryOfRequests.jsf");
            assertTrue(page, page.contains("<td>department</td><td>Set</td><td>Finance</td>"));
            c.post("/summaryOfRequests.jsf", page, Collections.<String, String>emptyMap(), "form:submit");
            assertEquals(302, c.status);

            ctx.decache();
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
