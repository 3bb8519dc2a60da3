package branobex.workflow.ara;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mc_style.functions.soap.sap.document.sap_com.GracIdmRiskWoutNoServicesResponse;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Sends the account requests held by a SAPRiskAnalysis to SAP GRC and returns any risks found as
 * violation maps.
 */
public class SAPPolicyViolationsService {

    private static final Log log = LogFactory.getLog(SAPPolicyViolationsService.class);

    private final SAPRiskAnalysis sapRiskAnalysis;
    private final AraRequestExecutor araRequestExecutor;
    private final Application sapGRCApp;
    private final List ruleSetIds;
    private boolean isMSMP;

    /**
     * Constructor of SAPPolicyViolationsService
     *
     * @param sapRiskAnalysis Reference to a SAPRiskAnalysis object.
     */
    public SAPPolicyViolationsService(final SAPRiskAnalysis sapRiskAnalysis, final boolean isMSMP) throws GeneralException {
        this.sapRiskAnalysis = sapRiskAnalysis;
        this.isMSMP = isMSMP;
        // The MSMP flag picks both this application and, in getSAPViolations, which account
        // requests are sent. The two choices must stay paired.
        sapGRCApp = this.isMSMP ? sapRiskAnalysis.getSAPGRCApplicationMSMP() : sapRiskAnalysis.getSAPGRCApplication();
        // Read once here and reused for every request this instance makes.
        ruleSetIds = sapGRCApp.getListAttributeValue(SAPAraConstants.LIST_RULESET_IDS);
        araRequestExecutor = new AraRequestExecutor(sapGRCApp);
    }

    /**
     * Returns an empty list, never null, when nothing is found. Any failure is logged and rethrown
     * as a GeneralException carrying only the cause's message text.
     */
    public List<Map<String, Object>> addAdditionalViolations() throws GeneralException {
        List<Map<String, Object>> additionalViolation = new ArrayList<>();

        try {
            // Check if any violation is there using SAP GRC to evaluate policy violation
            final List sapViolations = getSAPViolations();
            if (!Util.isEmpty(sapViolations)) {
                // Add additional violation
                additionalViolation.addAll(sapViolations);
            }
        } catch (final Exception ex) {
            String errMsg = "Exception occurred while running SAP GRC risk analysis. ";
            log.error(errMsg, ex);
            throw new GeneralException(errMsg + ex.getMessage());
        }

        return additionalViolation;
    }


    /**
     * Make a web services request to SAP GRC to query for Policy Violations
     * based on the ProvisioningPlan data, then creates a Violation object if any
     * violations are found.
     *
     */
    private List<Map<String,Object>> getSAPViolations() throws Exception {
        List<Map<String, Object>> violations = new ArrayList<>();
        Map<String, List<ProvisioningPlan.AccountRequest>> sapAccountRequests;

        if(ObjectUtils.isNotEmpty(sapGRCApp)) {

            if(isMSMP){
                sapAccountRequests = sapRiskAnalysis.getSAPGRCAccountRequests();
            }
            else {
                sapAccountRequests = sapRiskAnalysis.getSAPDirectAccountRequests();
            }

        // With no account requests, SAP GRC is not called at all.
        if(!Util.isEmpty(sapAccountRequests)) {
            log.info("Routing LCM request to SAP GRC for risk analysis check.");
            // Sends one request per configured ruleset, in list order, and joins the results. A
            // ruleset listed twice is queried twice and its violations appear twice. With no
            // rulesets configured, a single request is sent with a null ruleset.
            if(!Util.isEmpty(ruleSetIds)){
                for(final Object ruleSetId:ruleSetIds){
                    violations.addAll(getViolations(sapAccountRequests,Util.otos(ruleSetId)));
                }
            } else {
                violations.addAll(getViolations(sapAccountRequests,null));
            }
        }
    }
        return violations;
    }

    /***
     * This method will call the service per ruleset to get the violations
     * @param sapAccountRequests Account request to run against
     * @param rulesetId ID of ruleset we are currently running against. Null for default ruleset.
     */
    private List<Map<String, Object>> getViolations(final Map<String, List<ProvisioningPlan.AccountRequest>> sapAccountRequests, String rulesetId) throws Exception {
        // An exception here stops the remaining rulesets and discards violations already gathered.
        final GracIdmRiskWoutNoServicesResponse serviceResponse = araRequestExecutor.executeRequestForRiskAnalysis(sapAccountRequests, rulesetId);
        return sapRiskAnalysis.deriveViolationFromRiskResponse(serviceResponse);
    }

}
