/*
 * Holds the compile-time string and int constants that the SAP GRC risk analysis classes share, so
 * each attribute key, label and code is written once. The policy violations service, for example,
 * uses LIST_RULESET_IDS to read the rule-set list from the GRC application. Because these are
 * static final constants, Java copies their values into the classes that use them at compile time,
 * so a changed value takes effect only once those classes are recompiled too.
 */
package branobex.workflow.ara;

/**
 * Names shared by the SAP GRC risk analysis classes. Only the three workflow names are public. The
 * rest are package-private, so code outside branobex.workflow.ara cannot use them.
 */
public class SAPAraConstants {

    /**
     * The MSMP and NonMSMP names both start with this exact string, so a prefix or contains check
     * on this value also matches them.
     */
    public static final String SAP_GRC_RISK_ANALYSIS = "RunSAPGRCRiskAnalysis";
    public static final String SAP_GRC_RISK_ANALYSIS_MSMP = "RunSAPGRCRiskAnalysisMSMP";
    public static final String SAP_GRC_RISK_ANALYSIS_NON_MSMP = "RunSAPGRCRiskAnalysisNonMSMP";
    final static String SAP_DIRECT = "SAP - Direct";
    final static String SAP_GRC_INTEGRATION_MODE = "integrationMode";
    final static String SAP_GRC_RISK_MANAGEMENT_MODE = "Risk Management";
    final static String DUMMY_USER = "DummyUser";
    final static String GRC_CONNECTOR_NAME = "GRCConnectorName";
    final static String PROJECT = "project";
    final static String PARTITIONED_PROJECT = "partitionedProject";
    /**
     * Shares the value "url" with HEADER_WEB_SERVICE_URL, but the two constants are separate, so
     * changing one leaves the other unchanged.
     */
    final static String URL = "url";
    final static String USERNAME = "username";
    final static String PASSWORD = "password";
    final static String RESPONSE_TIMEOUT = "responseTimeout";
    final static String GRC_RISK_URL = "grc_risk_api_detail";
    final static String GRC_USER = "grc_user_id";
    final static String GRC_PASSWORD = "grc_password";
    final static String SAP_GRC_POLICY = "SAP GRC Risk Analysis Policy";
    final static String POLICY_NAME = "policyName";
    final static String RULE_NAME = "ruleName";
    final static String DESCRIPTION = "description";
    final static String REPORT_TYPE_VALUES = "reportTypeValues";
    /**
     * The policy violations service reads this list attribute and sends one request per rule-set
     * ID. If the list is empty, it sends a single request with a null rule-set ID.
     */
    final static String LIST_RULESET_IDS = "listRuleSetIDs";
    final static String IS_SIMULATION_RISK_ONLY = "isSimulationRiskOnly";
    final static String USR = "USR";
    final static String TWO = "2";
    final static String RISK_DESCRIPTION = "Risky entitlements found while running risk analysis.";
    final static String PRF = "PRF";
    final static String ROLES = "Roles";
    final static String PROFILES = "Profiles";
    final static String ROL = "ROL";
    final static String X = "X";
    final static String INDENT_YES = "yes";
    /**
     * Has the same value "2" as TWO but is a separate constant, so editing one does not change the
     * other.
     */
    final static String INDENT_PROP = "2";
    final static String EMPTY = "";
    final static String HEADER_WEB_SERVICE_URL = "url";
    final static int DEFAULT_TIMEOUT = 60000;
    /**
     * The leading and trailing spaces let this label go straight between two values when strings
     * are concatenated, with no extra separator.
     */
    final static String RISKY_ACCESS = " Risky access : ";
    final static String ERROR = "Error";
    final static String BASIC_AUTHENTICATION = "Basic";
    final static String IS_MSMP_CONFIGURED = "isMSMPConfigured";
    final static String SAP_GRC = "SAP GRC";
    final static String DELIMITER_SLASH = "/";
    final static String GRC_DELIMITER = "grc_delimiter";
    final static String ROLE_NAME = "Role Name";
    final static String ROLE_TYPE = "Role Type";
    final static String VALUE = "value";
    final static String DISPLAYABLE_NAME = "displayableName";
    final static String ASSOCIATED_CHILD_ROLE = "Associated Child Roles";
    final static String ROLETYPE_BUSINESS  = "BUS";
    final static String ATTR_SYSTEM = "System";
}
