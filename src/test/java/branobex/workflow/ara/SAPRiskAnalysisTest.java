package branobex.workflow.ara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningProject;
import branobex.workflow.WorkflowContext;

/**
 * The workflow engine's part, in short: a step with the RunSAPGRCRiskAnalysis argument runs on a
 * project whose plan requests SAP roles; the GRC stand-in finds the risks the requested roles
 * complete with the roles the user holds, and they come back as violations.
 */
public class SAPRiskAnalysisTest {

    @Test
    public void requestedRolesAreAnalysedByGrc() throws Exception {
        File data = File.createTempFile("grc", ".json");
        data.deleteOnExit();
        Files.writeString(data.toPath(), "{\"credentials\": {\"grcuser\": \"secret\"},"
                + " \"risks\": [{\"ruleSet\": \"GLOBAL\", \"id\": \"F001\", \"description\": \"Pay and approve\","
                + " \"roles\": [\"AP_CLERK\", \"AP_APPROVER\"]}],"
                + " \"roles\": {\"ECC_100\": {\"JDOE\": [\"AP_CLERK\"]}}}");
        System.setProperty("grc.data", data.getPath());

        String name = "SAPRiskAnalysisTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("SAPRiskAnalysisTest");
        try {
            Application grc = new Application();
            grc.setName(name + "-grc");
            grc.setType("SAP GRC");
            grc.setConnector("branobex.connector.DelimitedFileConnector");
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
            ctx.commitTransaction();

            List<Map<String, Object>> violations = analyse(ctx, grc, sap, "AP_APPROVER");
            assertEquals(2, violations.size());
            assertTrue(violations.toString(), violations.get(0).get("ruleName").toString().startsWith("F001 Risky access"));
            assertEquals("Pay and approve", violations.get(0).get("description"));
            assertTrue(analyse(ctx, grc, sap, "DISPLAY_ONLY").isEmpty());
        } finally {
            ctx.removeObject(ctx.getObjectByName(Application.class, name + "-grc"));
            ctx.removeObject(ctx.getObjectByName(Application.class, name + "-sap"));
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
            System.clearProperty("grc.data");
        }
    }

    private static List<Map<String, Object>> analyse(BranoBexContext ctx, Application grc, Application sap, String role)
            throws Exception {
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.setTargetIntegration(sap.getName());
        ProvisioningPlan.AccountRequest request = new ProvisioningPlan.AccountRequest(
                ProvisioningPlan.AccountRequest.Operation.Modify, sap.getName(), null, "JDOE");
        request.add(new ProvisioningPlan.AttributeRequest("Roles", ProvisioningPlan.Operation.Add, role));
        plan.add(request);
        ProvisioningProject project = new ProvisioningProject();
        project.add(plan);

        Attributes<String, Object> step = new Attributes<>();
        step.put("RunSAPGRCRiskAnalysis", grc.getName());
        WorkflowContext wfc = new WorkflowContext(ctx, step);
        wfc.set("project", project);
        return new SAPPolicyViolationsService(new SAPRiskAnalysis(wfc), false).addAdditionalViolations();
    }
}
