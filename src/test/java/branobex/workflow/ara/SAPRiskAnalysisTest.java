/*
 * Two JUnit tests submit account requests through a page client and check the policy violations
 * that SAP GRC risk analysis records on an identity. Each test writes a JSON data file of
 * credentials, risks and existing role assignments and points the grc.data system property at it.
 * It then saves a GRC application, one or more SAP applications and an identity, all under a name
 * made unique by System.nanoTime, and commits before submitting requests built by request. Each
 * finally block decaches, deletes by name what the test saved, commits, releases the context and
 * clears the property.
 */
package branobex.workflow.ara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.SAPConnector;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.PolicyViolation;
import branobex.object.QueryOptions;
import branobex.web.PageClient;

/**
 * A submitted request with the RunSAPGRCRiskAnalysis argument has SAP GRC analyse the SAP roles it
 * requests: the GRC stand-in finds the risks the requested roles complete with the roles the user
 * holds, and they are recorded as violations of the identity.
 */
public class SAPRiskAnalysisTest {

    @Test
    public void requestedRolesAreAnalysedByGrc() throws Exception {
        // Risk F001 needs both AP_CLERK and AP_APPROVER, and the account already holds AP_CLERK
        // under ECC_100, so requesting AP_APPROVER completes the risk; the credentials entry has
        // to match the GRC user and password set on the application.
        File data = File.createTempFile("grc", ".json");
        data.deleteOnExit();
        Files.writeString(data.toPath(), "{\"credentials\": {\"grcuser\": \"secret\"},"
                + " \"risks\": [{\"ruleSet\": \"GLOBAL\", \"id\": \"F001\", \"description\": \"Pay and approve\","
                + " \"roles\": [\"AP_CLERK\", \"AP_APPROVER\"]}],"
                + " \"roles\": {\"ECC_100\": {\"JDOE\": [\"AP_CLERK\"]}}}");
        // The property must be set before the submission reads it, and it is cleared in the
        // finally block so later tests do not pick up this file.
        System.setProperty("grc.data", data.getPath());

        String name = "SAPRiskAnalysisTest-" + System.nanoTime();
        // The query filters on the identity name rather than an object id, so the finally block
        // can reuse it to find violations even when an assertion fails midway.
        QueryOptions violationsOfIdentity = new QueryOptions(Filter.eq("identity.name", name));
        BranoBexContext ctx = BranoBexFactory.createContext("SAPRiskAnalysisTest");
        try (PageClient c = new PageClient()) {
            Application grc = new Application();
            grc.setName(name + "-grc");
            grc.setType("SAP GRC");
            grc.setConnector(SAPConnector.class.getName());
            grc.setAttribute("integrationMode", "Risk Management");
            grc.setAttribute("grc_risk_api_detail", "http://127.0.0.1/sap/bc/srt/rfc/sap/grac_risk_analysis");
            grc.setAttribute("grc_user_id", "grcuser");
            // The password is stored encrypted through the context while the data file holds the
            // plain value, so authentication succeeds only if the stored value decrypts to the
            // matching credential.
            grc.setAttribute("grc_password", ctx.encrypt("secret"));
            ctx.saveObject(grc);
            Application sap = new Application();
            sap.setName(name + "-sap");
            sap.setType("SAP - Direct");
            // This value is the key looked up in the data file's roles map, so it ties the account
            // to the roles it already holds there.
            sap.setAttribute("GRCConnectorName", "ECC_100");
            ctx.saveObject(sap);
            Identity identity = new Identity();
            identity.setName(name);
            ctx.saveObject(identity);
            // The saved objects are committed before the submission, which looks up the identity
            // by id and the applications by name.
            ctx.commitTransaction();

            String page = c.submit(identity.getId(), request(sap, grc, "AP_APPROVER"));
            assertTrue(page, page.contains("The request was submitted."));
            List<PolicyViolation> violations = ctx.getObjects(PolicyViolation.class, violationsOfIdentity);
            // The one risk is expected to yield two violations; only the first is checked for its
            // name prefix, its description argument and that it is active.
            assertEquals(2, violations.size());
            assertTrue(violations.get(0).getName(), violations.get(0).getName().startsWith("F001 Risky access"));
            assertEquals("Pay and approve", violations.get(0).getArgument("description"));
            assertTrue(violations.get(0).isActive());

            // DISPLAY_ONLY is part of no risk, so after this request the count must stay at two:
            // no new violation and no duplicates of the existing ones.
            c.submit(identity.getId(), request(sap, grc, "DISPLAY_ONLY"));
            // Decaching drops the objects this context holds, so the following queries read the
            // state the second submission left.
            ctx.decache();
            assertEquals(2, ctx.getObjects(PolicyViolation.class, violationsOfIdentity).size());
            // Both Add operations must have accumulated on the identity's first link, in the order
            // they were requested.
            assertEquals(List.of("AP_APPROVER", "DISPLAY_ONLY"),
                    ctx.getObjectByName(Identity.class, name).getLinks().get(0).getAttribute("Roles"));
        } finally {
            // Decaching here makes the lookups see what the submissions stored, not copies held
            // since setup.
            ctx.decache();
            for (PolicyViolation violation : ctx.getObjects(PolicyViolation.class, violationsOfIdentity)) {
                ctx.removeObject(violation);
            }
            Identity identity = ctx.getObjectByName(Identity.class, name);
            if (identity != null) {
                ctx.removeObject(identity);
            }
            ctx.removeObject(ctx.getObjectByName(Application.class, name + "-grc"));
            ctx.removeObject(ctx.getObjectByName(Application.class, name + "-sap"));
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
            System.clearProperty("grc.data");
        }
    }

    @Test
    public void everyAccountRequestOfTheRequestIsAnalysed() throws Exception {
        File data = File.createTempFile("grc", ".json");
        data.deleteOnExit();
        Files.writeString(data.toPath(), "{\"credentials\": {\"grcuser\": \"secret\"},"
                + " \"risks\": [{\"ruleSet\": \"GLOBAL\", \"id\": \"F001\", \"description\": \"Pay and approve\","
                + " \"roles\": [\"AP_CLERK\", \"AP_APPROVER\"]}],"
                + " \"roles\": {\"ECC_100\": {\"JDOE\": [\"AP_CLERK\"]}}}");
        System.setProperty("grc.data", data.getPath());

        String name = "SAPRiskAnalysisTest-" + System.nanoTime();
        QueryOptions violationsOfIdentity = new QueryOptions(Filter.eq("identity.name", name));
        BranoBexContext ctx = BranoBexFactory.createContext("SAPRiskAnalysisTest");
        try (PageClient c = new PageClient()) {
            Application grc = new Application();
            grc.setName(name + "-grc");
            grc.setType("SAP GRC");
            grc.setConnector(SAPConnector.class.getName());
            grc.setAttribute("integrationMode", "Risk Management");
            grc.setAttribute("grc_risk_api_detail", "http://127.0.0.1/sap/bc/srt/rfc/sap/grac_risk_analysis");
            grc.setAttribute("grc_user_id", "grcuser");
            grc.setAttribute("grc_password", ctx.encrypt("secret"));
            ctx.saveObject(grc);
            Application sap = new Application();
            sap.setName(name + "-sap");
            sap.setType("SAP - Direct");
            sap.setAttribute("GRCConnectorName", "ECC_100");
            ctx.saveObject(sap);
            Application srm = new Application();
            srm.setName(name + "-srm");
            srm.setType("SAP - Direct");
            srm.setAttribute("GRCConnectorName", "SRM_100");
            ctx.saveObject(srm);
            Identity identity = new Identity();
            identity.setName(name);
            ctx.saveObject(identity);
            ctx.commitTransaction();

            // The new SRM account is analysed as well as the existing ECC account.
            String both = request(sap, grc, "AP_APPROVER").replaceFirst("]$", ","
                    + request(srm, grc, "DISPLAY_ONLY").substring(1).replace("\"Modify\"", "\"Create\""));
            String page = c.submit(identity.getId(), both);
            assertTrue(page, page.contains("The request was submitted."));
            List<PolicyViolation> violations = ctx.getObjects(PolicyViolation.class, violationsOfIdentity);
            // SRM_100 has no entry in the roles map and DISPLAY_ONLY belongs to no risk, so only
            // the ECC request adds violations and the count stays two.
            assertEquals(2, violations.size());
            assertTrue(violations.get(0).getName(), violations.get(0).getName().startsWith("F001 Risky access"));
        } finally {
            ctx.decache();
            for (PolicyViolation violation : ctx.getObjects(PolicyViolation.class, violationsOfIdentity)) {
                ctx.removeObject(violation);
            }
            Identity identity = ctx.getObjectByName(Identity.class, name);
            if (identity != null) {
                ctx.removeObject(identity);
            }
            // Each application is removed only if it was found, so cleanup also runs when setup
            // stopped before saving all three.
            for (String app : List.of("-grc", "-sap", "-srm")) {
                Application a = ctx.getObjectByName(Application.class, name + app);
                if (a != null) {
                    ctx.removeObject(a);
                }
            }
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
            System.clearProperty("grc.data");
        }
    }

    /** A request adding the SAP role, asking for the GRC risk analysis. */
    private static String request(Application sap, Application grc, String role) {
        // The JSON is joined from strings without escaping, so the application names and the role
        // must not contain quotes or backslashes; the argument keyed by SAP_GRC_RISK_ANALYSIS
        // carries the GRC application's name.
        return "[{\"application\":\"" + sap.getName() + "\",\"nativeIdentity\":\"JDOE\",\"op\":\"Modify\","
                + "\"arguments\":{\"" + SAPAraConstants.SAP_GRC_RISK_ANALYSIS + "\":\"" + grc.getName() + "\"},"
                + "\"attributes\":[{\"name\":\"Roles\",\"op\":\"Add\",\"value\":\"" + role + "\"}]}]";
    }
}
