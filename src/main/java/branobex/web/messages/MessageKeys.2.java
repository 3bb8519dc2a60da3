package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Fields declared in an interface are implicitly public, static and final, so every key here is
 * public, and the written modifiers add nothing. Each value is a compile-time constant String, so
 * javac copies the literal into every class that reads it. Changing a value therefore needs those
 * classes recompiled, or they keep using the old string. A class that implements this interface
 * gets all of these names in scope without qualification.
 */
@Untraced
public interface MessageKeys {
    @MobileMessage
    static final String HELP_CON_FORM_GOTOMEETING_EMAIL = "help_con_form_gotomeeting_email";

    @MobileMessage
    static final String HELP_CON_FORM_GOTOMEETING_FIRST_NAME = "help_con_form_gotomeeting_first_name";

    @MobileMessage
    static final String HELP_CON_FORM_GOTOMEETING_LAST_NAME = "help_con_form_gotomeeting_last_name";

    /**
     * From here on, unannotated keys follow the same pattern. The constant name is the value in
     * upper case, and the value is the string the lookup actually uses.
     */
    static final String HELP_CON_FORM_IBP_PAGE_SIZE_SETTINGS = "help_con_form_ibp_page_size_settings";

    static final String HELP_CON_FORM_IBP_IPS_CLIENT_ID = "help_con_form_ibp_ips_client_id";

    /**
     * This is only the key string, whose value is its own lowercase name. The constant holds no
     * client secret, and the same is true of every PASSWORD, SECRET, TOKEN and PRIVATE_KEY key
     * below.
     */
    static final String HELP_CON_FORM_IBP_IPS_CLIENT_SECRET = "help_con_form_ibp_ips_client_secret";

    static final String HELP_CON_FORM_IBP_IPS_PROXY_SYSTEM_ID = "help_con_form_ibp_ips_proxy_system_id";

    static final String HELP_CON_FORM_IBP_IPS_PROXY_HOST = "help_con_form_ibp_ips_proxy_host";

    static final String HELP_CON_FORM_IBP_HOST = "help_con_form_ibp_host";

    static final String HELP_CON_FORM_CTSA_HOST_NAME = "help_con_form_ctsa_host_name";

    static final String HELP_CON_FORM_CTSA_PORT = "help_con_form_ctsa_port";

    static final String HELP_CON_FORM_CTSA_CONNECTION_TYPE = "help_con_form_ctsa_connection_type";

    static final String HELP_CON_FORM_CTSA_EJB_CONTAINER = "help_con_form_ctsa_ejb_container";

    static final String HELP_CON_FORM_CTSA_SECURITY_PROVIDER = "help_con_form_ctsa_security_provider";

    static final String HELP_CON_FORM_CTSA_USER = "help_con_form_ctsa_user";

    static final String HELP_CON_FORM_CTSA_PASSWORD = "help_con_form_ctsa_password";

    static final String HELP_CON_FORM_CTSA_ESS_PROFILE = "help_con_form_ctsa_ess_profile";

    /**
     * The value keeps camel case ("blockSize") while the name is all upper case. Lowercasing the
     * constant name gives "help_con_form_ctsa_blocksize", which String.equals does not match
     * against "help_con_form_ctsa_blockSize". Always copy the value exactly, never derive it from
     * the name.
     */
    static final String HELP_CON_FORM_CTSA_BLOCKSIZE = "help_con_form_ctsa_blockSize";

    static final String HELP_CON_FORM_CTSA_AUTH_ATTRIBUTE = "help_con_form_ctsa_auth_attribute";

    static final String HELP_CON_FORM_CTSA_KEYSTORE_ALIAS_NAME = "help_con_form_ctsa_keystore_alias_name";

    static final String HELP_CON_FORM_CTSA_KEYSTORE_PASSWORD = "help_con_form_ctsa_keystore_password";

    static final String HELP_CON_FORM_CTSA_KEYSTORE_LOCATION = "help_con_form_ctsa_keystore_location";

    static final String HELP_CON_FORM_CTSA_KEYSTORE_FILE_LOCATION_FOR_AUTHENTICATION = "help_con_form_ctsa_keystore_file_location_for_authentication";

    static final String HELP_CON_FORM_CTSA_FILTER = "help_con_form_ctsa_filter";

    static final String HELP_CON_FORM_CTSA_GROUP_FILTER = "help_con_form_ctsa_group_filter";

    static final String HELP_CON_FORM_CTSA_INCLUDE_ACCOUNTS = "help_con_form_ctsa_include_accounts";

    /**
     * The ERP keys also carry camel case ("loadBalancerEnable", "deltaAggEnable",
     * "partitionEnable"). Any renamed or added entry must match that exact spelling.
     */
    static final String HELP_CON_FORM_ERP_LOADBALANCERENABLE = "help_con_form_erp_loadBalancerEnable";

    static final String HELP_CON_FORM_ERP_DELTAAGGENABLE = "help_con_form_erp_deltaAggEnable";

    static final String HELP_CON_FORM_ERP_PARTITIONENABLE = "help_con_form_erp_partitionEnable";

    static final String HELP_CON_FORM_ERP_PARTITIONS = "help_con_form_erp_partitions";

    static final String HELP_CON_FORM_ERP_GRC_CONNECTOR_NAME = "help_con_form_erp_grc_connector_name";

    static final String HELP_CON_FORM_ERP_GRC_ENABLED = "help_con_form_erp_grc_enabled";

    static final String HELP_CON_FORM_IQ_SERVICE_HOST = "help_con_form_iq_service_host";

    static final String HELP_CON_FORM_IQ_SERVICE_PORT = "help_con_form_iq_service_port";

    static final String HELP_CON_FORM_IQ_SERVICE_USER = "help_con_form_iq_service_user";

    static final String HELP_CON_FORM_IQ_SERVICE_PASSWORD = "help_con_form_iq_service_password";

    static final String HELP_CON_FORM_IQ_SERVICE_CONF = "help_con_form_iq_service_conf";

    static final String HELP_CON_FORM_IQ_SERVICE_TLS = "help_con_form_iq_service_tls";

    static final String HELP_CON_FORM_JDBC_ENABLE_PROVISIONING = "help_con_form_jdbc_enable_provisioning";

    static final String HELP_CON_FORM_JDBC_ENABLE_RETRY = "help_con_form_jdbc_enable_retry";

    static final String HELP_CON_FORM_JDBC_DRIVER = "help_con_form_jdbc_driver";

    static final String HELP_CON_FORM_JDBC_DELTA_SQL_STATEMENT = "help_con_form_jdbc_delta_sql_statement";

    static final String HELP_CON_FORM_JDBC_DELTA_TABLE = "help_con_form_jdbc_delta_table";

    /**
     * The JDBC delta key repeats the ERP camel-case suffix "deltaAggEnable". The two values stay
     * distinct only through the "erp" and "jdbc" segments.
     */
    static final String HELP_CON_FORM_JDBC_DELTAAGGENABLE = "help_con_form_jdbc_deltaAggEnable";

    static final String HELP_CON_FORM_CUSTOM_AUTH_URL = "help_con_form_custom_auth_url";

    static final String HELP_CON_FORM_ARIBA_SCIM_AUTHENTICATION_METHOD = "help_con_form_ariba_scim_authentication_method";

    static final String HELP_CON_FORM_ARIBA_SCIM_CLIENT_ID = "help_con_form_ariba_scim_client_id";

    static final String HELP_CON_FORM_ARIBA_SCIM_CLIENT_SECRET = "help_con_form_ariba_scim_client_secret";

    static final String HELP_CON_FORM_ARIBA_SCIM_GRANT_TYPE = "help_con_form_ariba_scim_grant_type";

    static final String HELP_CON_FORM_ARIBA_SCIM_TOKEN_URL = "help_con_form_ariba_scim_token_url";

    static final String HELP_CON_FORM_ASSERTION_URL = "help_con_form_assertion_url";

    static final String HELP_CON_FORM_ATLASSIAN_ACCOUNT_ADMIN_API_TOKEN = "help_con_form_atlassian_account_admin_api_token";

    static final String HELP_CON_FORM_ATLASSIAN_ACCOUNT_API_TOKEN = "help_con_form_atlassian_account_api_token";

    static final String HELP_CON_FORM_ATLASSIAN_ACCOUNT_CONNECTION_TIMEOUT = "help_con_form_atlassian_account_connection_timeout";

    static final String HELP_CON_FORM_ATLASSIAN_ACCOUNT_FILTER_QUERY = "help_con_form_atlassian_account_filter_query";

    static final String HELP_CON_FORM_ATLASSIAN_ACCOUNT_INCLUDE_INACTIVE_USERS = "help_con_form_atlassian_account_include_inactive_users";

    static final String HELP_CON_FORM_ATLASSIAN_ACCOUNT_PAGE_SIZE = "help_con_form_atlassian_account_page_size";

    static final String HELP_CON_FORM_ATLASSIAN_DATA_CENTER_ACCOUNT_DETAILS_FILEPATH = "help_con_form_atlassian_data_center_account_details_filepath";

    static final String HELP_CON_FORM_ATLASSIAN_DATA_CENTER_AGGREGATE_FROM_FILE = "help_con_form_atlassian_data_center_aggregate_from_file";

    static final String HELP_CON_FORM_ATLASSIAN_DATA_CENTER_AGGREGATE_IS_CONFIG_SAME_FOR_SFTP = "help_con_form_atlassian_data_center_aggregate_is_config_same_for_sftp";

    static final String HELP_CON_FORM_ATLASSIAN_DATA_CENTER_SFTP_HOST = "help_con_form_atlassian_data_center_sftp_host";

    static final String HELP_CON_FORM_ATLASSIAN_DATA_CENTER_SFTP_PORT = "help_con_form_atlassian_data_center_sftp_port";

    static final String HELP_CON_FORM_ATLASSIAN_DATA_CENTER_SFTP_USER = "help_con_form_atlassian_data_center_sftp_user";

    static final String HELP_CON_FORM_ATLASSIAN_DATA_CENTER_STFP_USERPASSWORD = "help_con_form_atlassian_data_center_stfp_userpassword";

    /**
     * "baseURL" ends in upper case in the value, as does the Atlassian server key below it. A
     * lowercase "baseurl" would be a different string.
     */
    static final String HELP_CON_FORM_ATLASSIAN_DATACENTER_BASEURL = "help_con_form_atlassian_datacenter_baseURL";

    static final String HELP_CON_FORM_ATLASSIAN_DATACENTER_DAYS_UNTIL_EXPIRY = "help_con_form_atlassian_datacenter_days_until_expiry";

    static final String HELP_CON_FORM_ATLASSIAN_DATACENTER_ENABLE_AUTO_REFRESH = "help_con_form_atlassian_datacenter_enable_auto_refresh";

    static final String HELP_CON_FORM_ATLASSIAN_DATACENTER_PASSWORD = "help_con_form_atlassian_datacenter_password";

    static final String HELP_CON_FORM_ATLASSIAN_DATACENTER_PAT = "help_con_form_atlassian_datacenter_pat";

    static final String HELP_CON_FORM_ATLASSIAN_DATACENTER_TOKEN_NAME = "help_con_form_atlassian_datacenter_token_name";

    static final String HELP_CON_FORM_ATLASSIAN_DATACENTER_USERNAME = "help_con_form_atlassian_datacenter_username";

    static final String HELP_CON_FORM_ATLASSIAN_EMAIL_ADDRESS = "help_con_form_atlassian_email_address";

    static final String HELP_CON_FORM_ATLASSIAN_SERVER_ACCOUNT_FILTER_QUERY = "help_con_form_atlassian_server_account_filter_query";

    static final String HELP_CON_FORM_ATLASSIAN_SERVER_BASEURL = "help_con_form_atlassian_server_baseURL";

    static final String HELP_CON_FORM_ATLASSIAN_SERVER_CONNECTION_TIMEOUT = "help_con_form_atlassian_server_connection_timeout";

    static final String HELP_CON_FORM_ATLASSIAN_SERVER_INCLUDE_INACTIVE_USERS = "help_con_form_atlassian_server_include_inactive_users";

    static final String HELP_CON_FORM_ATLASSIAN_SERVER_PAGE_SIZE = "help_con_form_atlassian_server_page_size";

    static final String HELP_CON_FORM_ATLASSIAN_SERVER_PASSWORD = "help_con_form_atlassian_server_password";

    static final String HELP_CON_FORM_ATLASSIAN_SERVER_USERNAME = "help_con_form_atlassian_server_username";

    static final String HELP_CON_FORM_ATLASSIAN_SITE_URL = "help_con_form_atlassian_site_url";

    static final String HELP_CON_FORM_EMPLOYEE_DATA_COMP_INTERFACE = "help_con_form_employee_data_comp_interface";

    static final String HELP_CON_FORM_GROUP_DATA_COMP_INTERFACE = "help_con_form_group_data_comp_interface";

    static final String HELP_CON_FORM_GROUP_COMPONENT_INTERFACE = "help_con_form_group_component_interface";

    static final String HELP_CON_FORM_IVANTI_CHERWELL_AUTH_TYPE = "help_con_form_ivanti_cherwell_auth_type";

    static final String HELP_CON_FORM_IVANTI_CHERWELL_API_URL = "help_con_form_ivanti_cherwell_api_url";

    static final String HELP_CON_FORM_IVANTI_CHERWELL_GRANT_TYPE = "help_con_form_ivanti_cherwell_grant_type";

    static final String HELP_CON_FORM_IVANTI_CHERWELL_TOKEN_URL = "help_con_form_ivanti_cherwell_token_url";

    static final String HELP_CON_FORM_IVANTI_CHERWELL_CLIENT_ID = "help_con_form_ivanti_cherwell_client_id";

    static final String HELP_CON_FORM_IVANTI_CHERWELL_CLIENT_SECRET = "help_con_form_ivanti_cherwell_client_secret";

    static final String HELP_CON_FORM_IVANTI_CHERWELL_REFRESH_TOKEN = "help_con_form_ivanti_cherwell_refresh_token";

    static final String HELP_CON_FORM_IVANTI_CHERWELL_USERNAME = "help_con_form_ivanti_cherwell_username";

    static final String HELP_CON_FORM_IVANTI_CHERWELL_PASSWORD = "help_con_form_ivanti_cherwell_password";

    static final String HELP_CON_FORM_IVANTI_CHERWELL_USER_TYPE = "help_con_form_ivanti_cherwell_user_type";

    static final String HELP_CON_FORM_IVANTI_CHERWELL_ACCOUNT_LOGIN_FILTER = "help_con_form_ivanti_cherwell_account_login_filter";

    static final String HELP_CON_FORM_ATTR_VALUE_ON_ADMIN_RESET = "help_con_form_attr_value_on_admin_reset";

    static final String HELP_CON_FORM_DFO_PAGE_SIZE = "help_con_form_dfo_page_size";

    static final String HELP_CON_FORM_DFO_ENV_URL = "help_con_form_dfo_env_url";

    static final String HELP_CON_FORM_DFO_NETWORK_DOMAIN = "help_con_form_dfo_network_domain";

    static final String HELP_CON_FORM_DFO_EMAIL = "help_con_form_dfo_email";

    /**
     * The values for the DFO tenant and client keys end in "_ID" in upper case. The Coupa,
     * Business Central and Azure client ID values do the same, while HELP_CON_FORM_CLIENT_ID and
     * the IBP, Ariba and Ivanti client ID values use lowercase "_id".
     */
    static final String HELP_CON_FORM_DFO_TENANT_ID = "help_con_form_dfo_tenant_ID";

    static final String HELP_CON_FORM_DFO_CLIENT_ID = "help_con_form_dfo_client_ID";

    static final String HELP_CON_FORM_DFO_CLIENT_SECRET = "help_con_form_dfo_client_secret";

    static final String HELP_CON_FORM_DFO_CERTIFICATE = "help_con_form_dfo_certificate";

    static final String HELP_CON_FORM_DFO_ACCOUNT_TYPE = "help_con_form_dfo_account_type";

    static final String HELP_CON_FORM_DFO_USER_ID = "help_con_form_dfo_user_id";

    static final String HELP_CON_FORM_DYNAMICS_JWT_PRIVATE_KEY = "help_con_form_dynamics_jwt_private_key";

    static final String HELP_CON_FORM_COUPA_ACCOUNT_FILTERS = "help_con_form_coupa_account_filters";

    static final String HELP_CON_FORM_DFO_COMPANY = "help_con_form_dfo_company";

    static final String HELP_CON_FORM_CRM_ENV_URL = "help_con_form_crm_env_url";

    static final String HELP_CON_FORM_BCENTRAL_CERTIFICATE = "help_con_form_bcentral_certificate";

    static final String HELP_CON_FORM_BCENTRAL_REFRESHTOKEN = "help_con_form_bcentral_refreshToken";

    static final String HELP_CON_FORM_BCENTRAL_PAGE_SIZE = "help_con_form_bcentral_page_size";

    static final String HELP_CON_FORM_BCENTRAL_ENV_URL = "help_con_form_bcentral_env_url";

    static final String HELP_CON_FORM_COUPA_CLIENT_ID = "help_con_form_coupa_client_ID";

    static final String HELP_CON_FORM_COUPA_CLIENT_SECRET = "help_con_form_coupa_client_secret";

    static final String HELP_CON_FORM_BCENTRAL_CLIENT_ID = "help_con_form_bcentral_client_ID";

    static final String HELP_CON_FORM_BCENTRAL_CLIENT_SECRET = "help_con_form_bcentral_client_secret";

    static final String HELP_CON_FORM_BCENTRAL_JWT_PRIVATE_KEY = "help_con_form_bcentral_jwt_private_key";

    static final String HELP_CON_FORM_BCENTRAL_JWT_PRIVATE_KEY_PASSWORD = "help_con_form_bcentral_jwt_private_key_password";

    static final String HELP_CON_FORM_DFO_ENABLE_CREATE = "help_con_form_dfo_enable_create";

    static final String HELP_CON_FORM_COUPA_SCOPES = "help_con_form_coupa_scopes";

    static final String HELP_CON_FORM_COUPA_GRANT_TYPE = "help_con_form_coupa_grant_type";

    static final String HELP_CON_FORM_COUPA_TOKEN_URL = "help_con_form_coupa_token_url";

    static final String HELP_CON_FORM_COUPA_PAGE_SIZE = "help_con_form_coupa_page_size";

    @MobileMessage
    static final String HELP_CON_FORM_IBMI_PROXYSERVER = "help_con_form_ibmi_proxyserver";

    @MobileMessage
    static final String HELP_CON_FORM_IBMI_HOSTNAME = "help_con_form_ibmi_hostname";

    @MobileMessage
    static final String HELP_CON_FORM_IBMI_USERNAME = "help_con_form_ibmi_username";

    @MobileMessage
    static final String HELP_CON_FORM_IBMI_PASSWORD = "help_con_form_ibmi_password";

    @MobileMessage
    static final String HELP_CON_FORM_IBMI_USESSL = "help_con_form_ibmi_usessl";

    @MobileMessage
    static final String HELP_CON_FORM_IBMI_PARTITIONS = "help_con_form_ibmi_partitions";

    static final String HELP_CON_FORM_FORCEFULLY_ADD_USER_TO_WORKSPACE = "help_con_form_forcefully_add_user_to_workspace";

    static final String HELP_CON_FORM_BASE_URL = "help_con_form_base_url";

    /**
     * The two generic certificate keys are annotated, but HELP_CON_FORM_CLIENT_CERTIFICATE and the
     * connector-specific certificate keys are not. Being annotated follows the field, not the word
     * in its name.
     */
    @MobileMessage
    static final String HELP_CON_FORM_CERTIFICATE = "help_con_form_certificate";

    @MobileMessage
    static final String HELP_CON_FORM_CERTIFICATE_ALIAS = "help_con_form_certificate_alias";

    /**
     * These generic client keys sit alongside the connector-specific ones (Azure, Coupa, DFO,
     * Business Central and others). Each has its own value, so switching a reference between a
     * generic and a specific constant changes which string is looked up.
     */
    static final String HELP_CON_FORM_CLIENT_ID = "help_con_form_client_id";

    static final String HELP_CON_FORM_CLIENT_SECRET = "help_con_form_client_secret";

    static final String HELP_CON_FORM_CERNER_MANAGEUSERS = "help_con_form_cerner_manageUsers";

    static final String HELP_CON_FORM_DELTAITERATIONMODE = "help_con_form_deltaIterationMode";

    static final String HELP_CON_FORM_AZURE_REFRESHTOKEN = "help_con_form_azure_refreshToken";

    static final String HELP_CON_FORM_AZURE_TEAMS_BOT_SECRET = "help_con_form_azure_teams_bot_secret";

    static final String HELP_CON_FORM_AZURE_TEAMS_APP_PROXY_ID = "help_con_form_azure_teams_app_proxy_id";

    static final String HELP_CON_FORM_AZURE_TEAMS_BOT_ID = "help_con_form_azure_teams_bot_id";

    static final String HELP_CON_FORM_AZURE_CLIENT_SECRET = "help_con_form_azure_client_secret";

    static final String HELP_CON_FORM_AZURE_CLIENT_ID = "help_con_form_azure_client_ID";

    static final String HELP_CON_FORM_AZURE_DOMAIN_NAME = "help_con_form_azure_domain_name";

    static final String HELP_CON_FORM_AZURE_AUTHURL = "help_con_form_azure_authURL";

    static final String HELP_CON_FORM_AZURE_SAMLREQUESTBODY = "help_con_form_azure_samlRequestBody";

    static final String HELP_CON_FORM_AZURE_CERTIFICATE = "help_con_form_azure_certificate";

    static final String HELP_CON_FORM_AZURE_TENANT_ID = "help_con_form_azure_tenant_id";

    static final String HELP_CON_FORM_AZURE_EXO_USER = "help_con_form_azure_exo_user";

    static final String HELP_CON_FORM_AZURE_EXO_PASSWORD = "help_con_form_azure_exo_password";

    static final String HELP_CON_FORM_AZURE_EXO_CERT_THUMBRPRINT = "help_con_form_azure_exo_cert_thumbrprint";

    static final String HELP_CON_FORM_AZURE_USERNAME = "help_con_form_azure_username";

    static final String HELP_CON_FORM_AZURE_PASSWORD = "help_con_form_azure_password";

    static final String HELP_CON_FORM_AZURE_DEVOPS_BASE_URL = "help_con_form_azure_devops_base_url";

    static final String HELP_CON_FORM_AZURE_DEVOPS_ORGANIZATION_NAME = "help_con_form_azure_devops_organization_name";

    static final String HELP_CON_FORM_AZURE_DEVOPS_PERSONAL_ACCESS_TOKEN = "help_con_form_azure_devops_personal_access_token";

    /**
     * Every Jack Henry key is annotated. Their values are kept exactly as spelled, including the
     * "inclued" segment shared by the name and the value.
     */
    @MobileMessage
    static final String HELP_CON_FORM_JACK_HENRY_ACCOUNT_CONNECTION_TIMEOUT = "help_con_form_jack_henry_account_connection_timeout";

    @MobileMessage
    static final String HELP_CON_FORM_JACK_HENRY_ACCOUNT_DEVICE_NUMBER = "help_con_form_jack_henry_account_device_number";

    @MobileMessage
    static final String HELP_CON_FORM_JACK_HENRY_ACCOUNT_DEVICE_TYPE = "help_con_form_jack_henry_account_device_type";

    @MobileMessage
    static final String HELP_CON_FORM_JACK_HENRY_ACCOUNT_FILE_NAME = "help_con_form_jack_henry_account_file_name";

    @MobileMessage
    static final String HELP_CON_FORM_JACK_HENRY_ACCOUNT_INCLUED_FROZEN = "help_con_form_jack_henry_account_inclued_frozen";

    @MobileMessage
    static final String HELP_CON_FORM_JACK_HENRY_ACCOUNT_INCLUED_INACTIVE = "help_con_form_jack_henry_account_inclued_inactive";

    @MobileMessage
    static final String HELP_CON_FORM_JACK_HENRY_ACCOUNT_PASSWORD = "help_con_form_jack_henry_account_password";

    @MobileMessage
    static final String HELP_CON_FORM_JACK_HENRY_ACCOUNT_URL = "help_con_form_jack_henry_account_url";

    /**
     * The JDBC connection user and password keys are separate values from the DB user and password
     * keys that follow. Replacing one pair with the other changes the string that is looked up.
     */
    static final String HELP_CON_FORM_JDBC_CONNECTION_USER = "help_con_form_jdbc_connection_user";

    static final String HELP_CON_FORM_JDBC_CONNECTION_PASSWORD = "help_con_form_jdbc_connection_password";

    static final String HELP_CON_FORM_DB_USER = "help_con_form_db_user";

    static final String HELP_CON_FORM_DB_PASSWORD = "help_con_form_db_password";

    static final String HELP_CON_FORM_CLIENT_CERTIFICATE = "help_con_form_client_certificate";

    static final String HELP_CON_FORM_CLIENT_CERTIFICATE_KEY = "help_con_form_client_certificate_key";

    static final String HELP_CON_FORM_EXCHANGE_HOST = "help_con_form_exchange_host";

    /**
     * HELP_CON_FORM_HOST is distinct from the connector-specific host keys (Exchange, GMC, IBP, IQ
     * service, IBMi). Like the generic driver key, it is one string shared by whatever refers to
     * it.
     */
    static final String HELP_CON_FORM_HOST = "help_con_form_host";

    static final String HELP_CON_FORM_FETCHPREHIRERECORDS = "help_con_form_fetchPreHireRecords";

    static final String HELP_CON_FORM_GENERIC_LDAP_LOCK_ATTRIBUTE_NAME = "help_con_form_generic_ldap_lock_attribute_name";

    static final String HELP_CON_FORM_GENERIC_LDAP_UNIQUE_ATTR = "help_con_form_generic_ldap_unique_attr";

    static final String HELP_CON_FORM_GMC_HOST = "help_con_form_gmc_host";

    static final String HELP_CON_FORM_GMC_PAGESIZE = "help_con_form_gmc_pagesize";

    static final String HELP_CON_FORM_GMC_PASSWORD = "help_con_form_gmc_password";

    static final String HELP_CON_FORM_GMC_PORT = "help_con_form_gmc_port";

    static final String HELP_CON_FORM_GMC_USER = "help_con_form_gmc_user";

    static final String HELP_CON_FORM_DRIVER = "help_con_form_driver";

    static final String HELP_CON_FORM_EXO_AUTHENTICATION_TYPE = "help_con_form_exo_authentication_type";
}
