package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field in this interface is implicitly public, static and final, so each is a compile-time
 * constant that javac copies into the classes that read it. A changed value reaches another class
 * only after that class is recompiled. Renaming a constant instead breaks compilation of its
 * users, which is the louder failure.
 */
@Untraced
public interface MessageKeys {

    /**
     * Most values are the constant name in lower case, e.g. CON_FORM_SAP_BTP_PAGE_SIZE maps to
     * "con_form_sap_btp_page_size". Declarations are grouped by the segment after CON_FORM_SAP_ in
     * alphabetical order, so add a new key at its sorted place. Java does not stop two constants
     * from sharing one value, so check that a new value is not already used here.
     */
    public static final String CON_FORM_SAP_ARIBA_CLIENT_SECRET    = "con_form_sap_ariba_client_secret";
    public static final String CON_FORM_SAP_ARIBA_MANAGE_GENERAL_INFO    = "con_form_sap_ariba_manage_general_info";
    public static final String CON_FORM_SAP_ARIBA_PARENT_RELAM    = "con_form_sap_ariba_parent_relam";
    public static final String CON_FORM_SAP_ARIBA_REALM_ID    = "con_form_sap_ariba_realm_id";
    public static final String CON_FORM_SAP_ARIBA_TYPE    = "con_form_sap_ariba_type";
    public static final String CON_FORM_SAP_BTP_ACCOUNT_TYPE   = "con_form_sap_btp_account_type";
    public static final String CON_FORM_SAP_BTP_AUTHENTICATION_METHOD   = "con_form_sap_btp_authentication_method";
    public static final String CON_FORM_SAP_BTP_BASE_URL   = "con_form_sap_btp_base_url";
    public static final String CON_FORM_SAP_BTP_CLIENT_ID   = "con_form_sap_btp_client_id";
    public static final String CON_FORM_SAP_BTP_CLIENT_SECRET   = "con_form_sap_btp_client_secret";
    public static final String CON_FORM_SAP_BTP_CONNECTION_SETTINGS   = "con_form_sap_btp_connection_settings";
    public static final String CON_FORM_SAP_BTP_DIRECTORY   = "con_form_sap_btp_directory";
    public static final String CON_FORM_SAP_BTP_GLOBAL_ACCOUNT   = "con_form_sap_btp_global_account";
    public static final String CON_FORM_SAP_BTP_GRANT_TYPE   = "con_form_sap_btp_grant_type";
    public static final String CON_FORM_SAP_BTP_PAGE_SIZE   = "con_form_sap_btp_page_size";
    public static final String CON_FORM_SAP_BTP_PAGE_SIZE_SETTINGS   = "con_form_sap_btp_page_size_settings";
    public static final String CON_FORM_SAP_BTP_SUB_ACCOUNT   = "con_form_sap_btp_sub_account";
    public static final String CON_FORM_SAP_BTP_TOKEN_URL   = "con_form_sap_btp_token_url";

    /**
     * Keys with no product segment after CON_FORM_SAP_ sort in among the product groups. Examples
     * are BUILDMAP, CLIENT, HOST, PAGE_SIZE and PASSWORD, so these generic keys are spread through
     * the file rather than kept together.
     */
    public static final String CON_FORM_SAP_BUILDMAP    = "con_form_sap_buildmap";
    public static final String CON_FORM_SAP_CLIENT    = "con_form_sap_client";
    public static final String CON_FORM_SAP_CLIENTLANG    = "con_form_sap_clientlang";

    @MobileMessage
    public static final String CON_FORM_SAP_COMMERCE_CLOUD_CONNECTION_SETTINGS = "con_form_sap_commerce_cloud_connection_settings";

    @MobileMessage
    public static final String CON_FORM_SAP_COMMERCE_CLOUD_IPS_CLIENT_ID = "con_form_sap_commerce_cloud_ips_client_id";

    @MobileMessage
    public static final String CON_FORM_SAP_COMMERCE_CLOUD_IPS_CLIENT_SECRET = "con_form_sap_commerce_cloud_ips_client_secret";

    @MobileMessage
    public static final String CON_FORM_SAP_COMMERCE_CLOUD_IPS_CONNECTION_SETTINGS = "con_form_sap_commerce_cloud_ips_connection_settings";

    @MobileMessage
    public static final String CON_FORM_SAP_COMMERCE_CLOUD_IPS_PROXY_HOST = "con_form_sap_commerce_cloud_ips_proxy_host";

    @MobileMessage
    public static final String CON_FORM_SAP_COMMERCE_CLOUD_IPS_PROXY_SYSTEM_ID = "con_form_sap_commerce_cloud_ips_proxy_system_id";

    @MobileMessage
    public static final String CON_FORM_SAP_COMMERCE_CLOUD_PAGE_SIZE = "con_form_sap_commerce_cloud_page_size";

    @MobileMessage
    public static final String CON_FORM_SAP_COMMERCE_CLOUD_PAGE_SIZE_SETTINGS = "con_form_sap_commerce_cloud_page_size_settings";

    public static final String CON_FORM_SAP_CONCUR_BASE_URL    = "con_form_sap_concur_base_url";
    public static final String CON_FORM_SAP_CONCUR_CLIENT_ID    = "con_form_sap_concur_client_id";
    public static final String CON_FORM_SAP_CONCUR_CLIENT_SECRET    = "con_form_sap_concur_client_secret";
    public static final String CON_FORM_SAP_CONCUR_COMPANY_ID    = "con_form_sap_concur_company_id";
    public static final String CON_FORM_SAP_CONCUR_CONFIG_TITLE    = "con_form_sap_concur_config_title";
    public static final String CON_FORM_SAP_CONCUR_GRANT_TYPE    = "con_form_sap_concur_grant_type";
    public static final String CON_FORM_SAP_CONCUR_GRANT_TYPE_REFRESH_TOKEN    = "con_form_sap_concur_grant_type_refresh_token";
    public static final String CON_FORM_SAP_CONCUR_INCLUDE_INACTIVE_USERS    = "con_form_sap_concur_include_inactive_users";
    public static final String CON_FORM_SAP_CONCUR_PAGE_SIZE    = "con_form_sap_concur_page_size";

    public static final String CON_FORM_SAP_FIELDGLASS_AGGREGATE_FUTURE_WORKERS    = "con_form_sap_fieldglass_aggregate_future_workers";
    public static final String CON_FORM_SAP_FIELDGLASS_AGGREGATE_TERMINATED_WORKERS    = "con_form_sap_fieldglass_aggregate_terminated_workers";
    public static final String CON_FORM_SAP_FIELDGLASS_AGGREGATION_SETTINGS    = "con_form_sap_fieldglass_aggregation_settings";
    public static final String CON_FORM_SAP_FIELDGLASS_APPLICATION_KEY    = "con_form_sap_fieldglass_application_key";
    public static final String CON_FORM_SAP_FIELDGLASS_BASE_URL    = "con_form_sap_fieldglass_base_url";
    public static final String CON_FORM_SAP_FIELDGLASS_CONNECTOR_INTEGRATION_NAME    = "con_form_sap_fieldglass_connector_integration_name";
    public static final String CON_FORM_SAP_FIELDGLASS_FILTER_CRITERIA_WORKERS    = "con_form_sap_fieldglass_filter_criteria_workers";
    public static final String CON_FORM_SAP_FIELDGLASS_FUTURE_DATED_HIRES_OFFSET    = "con_form_sap_fieldglass_future_dated_hires_offset";
    public static final String CON_FORM_SAP_FIELDGLASS_PAGE_SIZE    = "con_form_sap_fieldglass_page_size";
    public static final String CON_FORM_SAP_FIELDGLASS_PAGE_SIZE_SETTINGS    = "con_form_sap_fieldglass_page_size_settings";
    public static final String CON_FORM_SAP_FIELDGLASS_PASSWORD    = "con_form_sap_fieldglass_password";
    public static final String CON_FORM_SAP_FIELDGLASS_PROVISIONING_SETTINGS    = "con_form_sap_fieldglass_provisioning_settings";
    public static final String CON_FORM_SAP_FIELDGLASS_SETTINGS    = "con_form_sap_fieldglass_settings";
    public static final String CON_FORM_SAP_FIELDGLASS_SINGLE_WORKER_REPORT_ID    = "con_form_sap_fieldglass_single_worker_report_id";
    public static final String CON_FORM_SAP_FIELDGLASS_TERMINATION_OFFSET    = "con_form_sap_fieldglass_termination_offset";
    public static final String CON_FORM_SAP_FIELDGLASS_USER_REPORT_ID    = "con_form_sap_fieldglass_user_report_id";
    public static final String CON_FORM_SAP_FIELDGLASS_USERNAME    = "con_form_sap_fieldglass_username";
    public static final String CON_FORM_SAP_FIELDGLASS_WORKER_REPORT_ID    = "con_form_sap_fieldglass_worker_report_id";

    public static final String CON_FORM_SAP_FUNCTION_MODULE_CONFIGURATION    = "con_form_sap_function_module_configuration";
    public static final String CON_FORM_SAP_FUNCTION_MODULE_NAME    = "con_form_sap_function_module_name";
    /**
     * The value keeps "futureOffset" in mixed case, so it cannot be rebuilt by lower-casing the
     * constant name. String comparison is case-sensitive, so "con_form_sap_futureoffset" would not
     * equal this value.
     */
    public static final String CON_FORM_SAP_FUTUREOFFSET    = "con_form_sap_futureOffset";
    public static final String CON_FORM_SAP_GRC_ACCESS_MANAGEMENT    = "con_form_sap_grc_access_management";
    public static final String CON_FORM_SAP_GRC_ACCESS_REQ_CONF    = "con_form_sap_grc_access_req_conf";
    public static final String CON_FORM_SAP_GRC_ACCESS_REQ_PRIORITY   = "con_form_sap_grc_access_req_priority";
        public static final String CON_FORM_SAP_GRC_ACCESS_REQ_PRIORITY_INVALID_LENGTH    = "con_form_sap_grc_access_req_priority_invalid_length";
    public static final String CON_FORM_SAP_GRC_ACCESS_REQUEST_TYPE_MAPPING    = "con_form_sap_grc_access_request_type_mapping";
    public static final String CON_FORM_SAP_GRC_ADDITIONAL_SETTINGS    = "con_form_sap_grc_additional_settings";
    public static final String CON_FORM_SAP_GRC_AUDIT_LOG_URL    = "con_form_sap_grc_audit_log_url";
    public static final String CON_FORM_SAP_GRC_BUSINESS_PROCESS    = "con_form_sap_grc_business_process";
    public static final String CON_FORM_SAP_GRC_CLIENT_LANGUAGE    = "con_form_sap_grc_client_language";
    public static final String CON_FORM_SAP_GRC_CLIENT_NUMBER    = "con_form_sap_grc_client_number";
    public static final String CON_FORM_SAP_GRC_CODE    = "con_form_sap_grc_code";
    public static final String CON_FORM_SAP_GRC_CONNECTION    = "con_form_sap_grc_connection";
    public static final String CON_FORM_SAP_GRC_CUST_BAPI_CONF    = "con_form_sap_grc_cust_bapi_conf";
    public static final String CON_FORM_SAP_GRC_CUST_BAPI_NAME    = "con_form_sap_grc_cust_bapi_name";
    public static final String CON_FORM_SAP_GRC_DELIMITER    = "con_form_sap_grc_delimiter";
    public static final String CON_FORM_SAP_GRC_DISABLE_ALL    = "con_form_sap_grc_disable_all";
    public static final String CON_FORM_SAP_GRC_DISABLE_ONLY_MASTER    = "con_form_sap_grc_disable_only_master";
    public static final String CON_FORM_SAP_GRC_ENABLE_ADDITIONAL_SETTINGS    = "con_form_sap_grc_enable_additional_settings";
    public static final String CON_FORM_SAP_GRC_ENABLE_DISABLE_CONF    = "con_form_sap_grc_enable_disable_conf";
    public static final String CON_FORM_SAP_GRC_FILTERS    = "con_form_sap_grc_filters";
    public static final String CON_FORM_SAP_GRC_FUNCTION_MODULE_CONFIGURATION    = "con_form_sap_grc_function_module_configuration";
    public static final String CON_FORM_SAP_GRC_FUNCTION_MODULE_NAME    = "con_form_sap_grc_function_module_name";
    public static final String CON_FORM_SAP_GRC_HOST    = "con_form_sap_grc_host";
    public static final String CON_FORM_SAP_GRC_IAG_INTEGRATION_CONFIGURATION    = "con_form_sap_grc_iag_integration_configuration";
    public static final String CON_FORM_SAP_GRC_INTEGRATION_MODE    = "con_form_sap_grc_integration_mode";
    public static final String CON_FORM_SAP_GRC_MSMP_CONFIGURED    = "con_form_sap_grc_msmp_configured";
    public static final String CON_FORM_SAP_GRC_MSMP_HEADER    = "con_form_sap_grc_msmp_header";
    public static final String CON_FORM_SAP_GRC_PAGE_SIZE    = "con_form_sap_grc_page_size";
    public static final String CON_FORM_SAP_GRC_PARTIAL_PROVISIONING    = "con_form_sap_grc_partial_provisioning";
    public static final String CON_FORM_SAP_GRC_PASSWORD    = "con_form_sap_grc_password";
    public static final String CON_FORM_SAP_GRC_POLLING_INTERVAL    = "con_form_sap_grc_polling_interval";
    public static final String CON_FORM_SAP_GRC_PROV_ACTION    = "con_form_sap_grc_prov_action";
    public static final String CON_FORM_SAP_GRC_PROV_ACTION_FOR_ROLE    = "con_form_sap_grc_prov_action_for_role";
    public static final String CON_FORM_SAP_GRC_PROV_ACTION_FOR_SYSTEM    = "con_form_sap_grc_prov_action_for_system";
    public static final String CON_FORM_SAP_GRC_REPORT_TYPE    = "con_form_sap_grc_report_type";
    public static final String CON_FORM_SAP_GRC_REQUEST_DETAILS_URL    = "con_form_sap_grc_request_details_url";
    public static final String CON_FORM_SAP_GRC_REQUEST_INITIATION_SYSTEM    = "con_form_sap_grc_request_initiation_system";
    public static final String CON_FORM_SAP_GRC_REQUEST_TYPE    = "con_form_sap_grc_request_type";
    public static final String CON_FORM_SAP_GRC_RISK_ANALYSIS    = "con_form_sap_grc_risk_analysis";
    public static final String CON_FORM_SAP_GRC_RISK_ANALYSIS_API_DETAIL_URL    = "con_form_sap_grc_risk_analysis_api_detail_url";
    public static final String CON_FORM_SAP_GRC_RISK_ANALYSIS_CHECK_URL    = "con_form_sap_grc_risk_analysis_check_url";
    public static final String CON_FORM_SAP_GRC_RISK_MANAGEMENT    = "con_form_sap_grc_risk_management";
    public static final String CON_FORM_SAP_GRC_RISK_MANAGEMENT_SETTINGS    = "con_form_sap_grc_risk_management_settings";
    public static final String CON_FORM_SAP_GRC_ROLE_DETAILS    = "con_form_sap_grc_role_details";
    public static final String CON_FORM_SAP_GRC_ROLE_TYPE    = "con_form_sap_grc_role_type";
    public static final String CON_FORM_SAP_GRC_RULE_SET_ID    = "con_form_sap_grc_rule_set_id";
    public static final String CON_FORM_SAP_GRC_SEARCH_ROLES    = "con_form_sap_grc_search_roles";
    public static final String CON_FORM_SAP_GRC_SETTINGS    = "con_form_sap_grc_settings";
    public static final String CON_FORM_SAP_GRC_SIMULATE_RISK_ONLY    = "con_form_sap_grc_simulate_risk_only";
    public static final String CON_FORM_SAP_GRC_SNC    = "con_form_sap_grc_snc";
    public static final String CON_FORM_SAP_GRC_SNC_LEVEL    = "con_form_sap_grc_snc_level";
    public static final String CON_FORM_SAP_GRC_SNC_LIB    = "con_form_sap_grc_snc_lib";
    public static final String CON_FORM_SAP_GRC_SNC_MODE    = "con_form_sap_grc_snc_mode";
    public static final String CON_FORM_SAP_GRC_SNC_NAME    = "con_form_sap_grc_snc_name";
    public static final String CON_FORM_SAP_GRC_SNC_PARTNER_NAME    = "con_form_sap_grc_snc_partner_name";
    public static final String CON_FORM_SAP_GRC_SUB_PROCESS    = "con_form_sap_grc_sub_process";
    public static final String CON_FORM_SAP_GRC_SYSTEM_BYPASS_CONF    = "con_form_sap_grc_system_bypass_conf";
    public static final String CON_FORM_SAP_GRC_SYSTEM_NUMBER    = "con_form_sap_grc_system_number";
    public static final String CON_FORM_SAP_GRC_USER_ACCESS_URL    = "con_form_sap_grc_user_access_url";
    public static final String CON_FORM_SAP_GRC_USERNAME    = "con_form_sap_grc_username";
    public static final String CON_FORM_SAP_GRC_WEBURL    = "con_form_sap_grc_weburl";

    public static final String CON_FORM_SAP_HOST    = "con_form_sap_host";
    public static final String CON_FORM_SAP_IAG_ACCESS_REQUEST_CONFIGURATION    = "con_form_sap_iag_access_request_configuration";
    public static final String CON_FORM_SAP_IAG_ACCESS_REQUEST_PRIORITY    = "con_form_sap_iag_access_request_priority";
    public static final String CON_FORM_SAP_IAG_ACCESS_REQUEST_REASON_CODE    = "con_form_sap_iag_access_request_reason_code";
    public static final String CON_FORM_SAP_IAG_AGGREGATION_DELIMITER    = "con_form_sap_iag_aggregation_delimiter";
    public static final String CON_FORM_SAP_IAG_AGGREGATION_SETTING    = "con_form_sap_iag_aggregation_setting";
    public static final String CON_FORM_SAP_IAG_AUTHENTICATION_TYPE    = "con_form_sap_iag_authentication_type";
    public static final String CON_FORM_SAP_IAG_CIS_BASE_URL    = "con_form_sap_iag_cis_base_url";
    public static final String CON_FORM_SAP_IAG_CLIENT_ID    = "con_form_sap_iag_client_id";
    public static final String CON_FORM_SAP_IAG_CLIENT_SECRET        = "con_form_sap_iag_client_secret";
    public static final String CON_FORM_SAP_IAG_CONNECTION_SETTINGS = "con_form_sap_iag_connection_settings";
    public static final String CON_FORM_SAP_IAG_DOMAIN    = "con_form_sap_iag_domain";
    public static final String CON_FORM_SAP_IAG_GRANT_TYPE    = "con_form_sap_iag_grant_type";

    public static final String CON_FORM_SAP_IAG_HOST_URL    = "con_form_sap_iag_host_url";
    public static final String CON_FORM_SAP_IAG_LANGUAGE    = "con_form_sap_iag_language";
    public static final String CON_FORM_SAP_IAG_PAGE_SIZE = "con_form_sap_iag_page_size";
    public static final String CON_FORM_SAP_IAG_POLLING_INTERVAL    = "con_form_sap_iag_polling_interval";
    public static final String CON_FORM_SAP_IAG_PROVISIONING_SETTINGS = "con_form_sap_iag_provisioning_settings";
    public static final String CON_FORM_SAP_IAG_SERVICE_URL_DETAILS = "con_form_sap_iag_service_url_details";
    public static final String CON_FORM_SAP_IAG_TOKEN_URL    = "con_form_sap_iag_token_url";

    public static final String CON_FORM_SAP_IBP_AUTHENTICATION_METHOD    = "con_form_sap_ibp_authentication_method";
    public static final String CON_FORM_SAP_IDENTITY_DIRECTORY_APPLICATION_URL    = "con_form_sap_identity_directory_application_url";
    public static final String CON_FORM_SAP_IDENTITY_DIRECTORY_AUTHENTICATION_METHOD    = "con_form_sap_identity_directory_authentication_method";
    public static final String CON_FORM_SAP_IDENTITY_DIRECTORY_CLIENT_ID    = "con_form_sap_identity_directory_client_id";
    public static final String CON_FORM_SAP_IDENTITY_DIRECTORY_CLIENT_SECRET    = "con_form_sap_identity_directory_client_secret";
    public static final String CON_FORM_SAP_IDENTITY_DIRECTORY_CONNECTION_SETTINGS    = "con_form_sap_identity_directory_connection_settings";
    public static final String CON_FORM_SAP_IDENTITY_DIRECTORY_PAGE_SIZE    = "con_form_sap_identity_directory_page_size";
    public static final String CON_FORM_SAP_IDENTITY_DIRECTORY_PAGE_SIZE_SETTINGS    = "con_form_sap_identity_directory_page_size_settings";

    /**
     * Mixed-case value as well ("includeTerminatedEmployees"), so it does not match the
     * lower-cased constant name.
     */
    public static final String CON_FORM_SAP_INCLUDETERMINATEDEMPLOYEES    = "con_form_sap_includeTerminatedEmployees";
    /**
     * Mixed-case value ("isActive"), so it does not match the lower-cased constant name.
     */
    public static final String CON_FORM_SAP_ISACTIVE    = "con_form_sap_isActive";

    public static final String CON_FORM_SAP_PAGE_SIZE    = "con_form_sap_page_size";
    public static final String CON_FORM_SAP_PASSWORD    = "con_form_sap_password";

    /**
     * Each *_NULL key in this group shares its stem with a plain key: ACCESS_TOKEN, CLIENT_ID,
     * CLIENT_SECRET and REFRESH_TOKEN. Keep each pair in step when a stem changes.
     */
    @MobileMessage
    public static final String CON_FORM_SAP_PORTAL_ACCESS_TOKEN = "con_form_sap_portal_access_token";

    @MobileMessage
        public static final String CON_FORM_SAP_PORTAL_ACCESS_TOKEN_NULL    = "con_form_sap_portal_access_token_null";


    /**
     * Mixed-case value ("filterString"), so it does not match the lower-cased constant name.
     */
    @MobileMessage
    public static final String CON_FORM_SAP_PORTAL_ACCOUNT_FILTERSTRING = "con_form_sap_portal_account_filterString";

    @MobileMessage
    public static final String CON_FORM_SAP_PORTAL_AGG_FILTER_LABEL = "con_form_sap_portal_agg_filter_label";

    @MobileMessage
    public static final String CON_FORM_SAP_PORTAL_AUTH2 = "con_form_sap_portal_auth2";

    @MobileMessage
    public static final String CON_FORM_SAP_PORTAL_AUTHENTICATION_TYPE = "con_form_sap_portal_authentication_type";

    @MobileMessage
    public static final String CON_FORM_SAP_PORTAL_BASIC_AUTHENTICATION = "con_form_sap_portal_basic_authentication";

    @MobileMessage
    public static final String CON_FORM_SAP_PORTAL_CLIENT_CREDENTAILS = "con_form_sap_portal_client_credentails";

    @MobileMessage
    public static final String CON_FORM_SAP_PORTAL_CLIENT_ID = "con_form_sap_portal_client_id";

    @MobileMessage
    public static final String CON_FORM_SAP_PORTAL_CLIENT_ID_NULL= "con_form_sap_portal_client_id_null";

    @MobileMessage
    public static final String CON_FORM_SAP_PORTAL_CLIENT_SECRET = "con_form_sap_portal_client_secret";

    @MobileMessage
        public static final String CON_FORM_SAP_PORTAL_CLIENT_SECRET_NULL = "con_form_sap_portal_client_secret_null";

    @MobileMessage
    public static final String CON_FORM_SAP_PORTAL_GRANT_TYPE = "con_form_sap_portal_grant_type";

    /**
     * Mixed-case value ("filterString"), as with the account filter key above.
     */
    @MobileMessage
    public static final String CON_FORM_SAP_PORTAL_GROUP_FILTERSTRING = "con_form_sap_portal_group_filterString";

    @MobileMessage
    public static final String CON_FORM_SAP_PORTAL_REFRESH_TOKEN = "con_form_sap_portal_refresh_token";

    @MobileMessage
        public static final String CON_FORM_SAP_PORTAL_REFRESH_TOKEN_NULL    = "con_form_sap_portal_refresh_token_null";

    @MobileMessage
    public static final String CON_FORM_SAP_PORTAL_SOAP_SETTINGS = "con_form_sap_portal_soap_settings";

    @MobileMessage
    public static final String CON_FORM_SAP_PORTAL_SOAP_URL = "con_form_sap_portal_soap_url";

    public static final String CON_FORM_SAP_SETTINGS    = "con_form_sap_settings";
    public static final String CON_FORM_SAP_SYSTEMID    = "con_form_sap_systemid";
    /**
     * Mixed-case value ("terminationOffset"), so it does not match the lower-cased constant name.
     */
    public static final String CON_FORM_SAP_TERMINATIONOFFSET    = "con_form_sap_terminationOffset";

    public static final String CON_FORM_SAP_USER   = "con_form_sap_user";
    /**
     * These values start "con_form_saphr_" with no underscore after "sap". A check such as
     * startsWith("con_form_sap_") is therefore false for them, and they sort after the whole
     * CON_FORM_SAP_ block.
     */
    public static final String CON_FORM_SAPHR_DELTA_SERVICE_HOST    = "con_form_saphr_delta_service_host";
    public static final String CON_FORM_SAPHR_DELTA_SERVICE_PORT    = "con_form_saphr_delta_service_port";
    public static final String CON_FORM_SAPHR_PAGE_SIZE    = "con_form_saphr_page_size";

    @MobileMessage
    public static final String CON_FORM_SAPS4HANACLOUD_AGGREGATE_ACCOUNTS_WITH_DIRECT_APIS="con_form_saps4hanacloud_aggregate_accounts_with_direct_apis";

    @MobileMessage
    public static final String CON_FORM_SAPS4HANACLOUD_CONN_SETTINGS="con_form_saps4hanacloud_conn_settings";

    @MobileMessage
    public static final String CON_FORM_SAPS4HANACLOUD_CREATE_BUSINESS_USER="con_form_saps4hanacloud_create_business_user";

    @MobileMessage
    public static final String CON_FORM_SAPS4HANACLOUD_DIRECT_ROLE_AGGREGATION_REQUIRED="con_form_saps4hanacloud_direct_role_aggregation_required";

    @MobileMessage
    public static final String CON_FORM_SAPS4HANACLOUD_PASSWORD="con_form_saps4hanacloud_password";

    @MobileMessage
    public static final String CON_FORM_SAPS4HANACLOUD_PASSWORDNOTNULL="con_form_saps4hanacloud_passwordnotnull";

}
