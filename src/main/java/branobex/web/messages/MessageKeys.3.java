package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field of an interface is implicitly public, static and final. Each value here is a
 * compile-time constant, so classes that use it take the string at their own build time; changing
 * a value means rebuilding those classes too. No two constants here share a value, so each one
 * names its own message.
 */
@Untraced
public interface MessageKeys {

    /**
     * Every value begins with "help_con_form_". The constant name is the value upper-cased, but
     * the string value is what gets looked up. Renaming a constant is safe; editing its value
     * changes which message it reaches.
     */
    public static final String HELP_CON_FORM_MAIN_QUERY = "help_con_form_main_query";

    public static final String HELP_CON_FORM_LABEL_AUTH_METHOD = "help_con_form_label_auth_method";
    public static final String HELP_CON_FORM_LDAP_HOST = "help_con_form_ldap_host";
    public static final String HELP_CON_FORM_LDAP_PORT = "help_con_form_ldap_port";
    public static final String HELP_CON_FORM_LDAP_AUTH_TYPE = "help_con_form_ldap_auth_type";
    public static final String HELP_CON_FORM_LDAP_USER = "help_con_form_ldap_user";
    public static final String HELP_CON_FORM_LDAP_PASSWORD = "help_con_form_ldap_password";
    public static final String HELP_CON_FORM_LDAP_SEARCH_ACCOUNT = "help_con_form_ldap_search_account";
    public static final String HELP_CON_FORM_LDAP_SEARCH_GROUP = "help_con_form_ldap_search_group";
    public static final String HELP_CON_FORM_LDAP_USE_SSL = "help_con_form_ldap_use_ssl";
    public static final String HELP_CON_FORM_LDAP_PAGE_SIZE = "help_con_form_ldap_page_size";
    public static final String HELP_CON_FORM_LDAP_GROUP_SEARCH_DN = "help_con_form_ldap_group_search_dn";
    public static final String HELP_CON_FORM_LDAP_AUTH_SRCH_ATTS = "help_con_form_ldap_auth_srch_atts";
    public static final String HELP_CON_FORM_LDAP_DELETED_OBJECTS_CONTAINER = "help_con_form_ldap_deleted_objects_container";
    /**
     * The value keeps "profileType" in mixed case, while the constant name is all upper case.
     * String keys match case exactly, so do not lower-case this value to suit the name.
     */
    public static final String HELP_CON_FORM_LDAP_PROFILETYPE ="help_con_form_ldap_profileType";

//Updated variants of the LDAP keys
    public static final String HELP_CON_FORM_LDAP_USER_UPDATED= "help_con_form_ldap_user_updated";
    /**
     * Only some base LDAP keys above have an "_updated" twin. SEARCH_ACCOUNT, SEARCH_GROUP,
     * DELETED_OBJECTS_CONTAINER and PROFILETYPE have none. Before switching a field to an _UPDATED
     * constant, check that one exists.
     */
    public static final String HELP_CON_FORM_LDAP_PASSWORD_UPDATED= "help_con_form_ldap_password_updated";
    public static final String HELP_CON_FORM_LDAP_HOST_UPDATED= "help_con_form_ldap_host_updated";
    public static final String HELP_CON_FORM_LDAP_PORT_UPDATED= "help_con_form_ldap_port_updated";
    public static final String HELP_CON_FORM_LDAP_AUTH_TYPE_UPDATED = "help_con_form_ldap_auth_type_updated";
    public static final String HELP_CON_FORM_LDAP_USE_SSL_UPDATED = "help_con_form_ldap_use_ssl_updated";
    public static final String HELP_CON_FORM_LDAP_PAGE_SIZE_UPDATED = "help_con_form_ldap_page_size_updated";
    public static final String HELP_CON_FORM_LDAP_GROUP_SEARCH_DN_UPDATED = "help_con_form_ldap_group_search_dn_updated";
    public static final String HELP_CON_FORM_LDAP_AUTH_SRCH_ATTS_UPDATED = "help_con_form_ldap_auth_srch_atts_updated";

    /**
     * From here on the LDAP keys have no "_updated" variant.
     */
    public static final String HELP_CON_FORM_LDAP_ITERATE_SRCH_FILTER = "help_con_form_ldap_iterate_srch_filter";
    public static final String HELP_CON_FORM_LDAP_ITERATE_GRPSRCH_FILTER = "help_con_form_ldap_iterate_grpsrch_filter";
    public static final String HELP_CON_FORM_LDAP_FILTER_STRING= "help_con_form_ldap_filter_string";
    public static final String HELP_CON_FORM_LDAP_SEARCH_DN = "help_con_form_ldap_search_dn";
    public static final String HELP_CON_FORM_LDAP_SEARCH_SCOPE = "help_con_form_ldap_search_scope";
    public static final String HELP_CON_FORM_LDAP_GRP_MBR_SRCH_DN ="help_con_form_ldap_grp_mbr_srch_dn";
    public static final String HELP_CON_FORM_LDAP_GRP_MBR_ATT ="help_con_form_ldap_grp_mbr_att";
    public static final String HELP_CON_FORM_LDAP_GRP_MBR_SRCH_FILTER ="help_con_form_ldap_grp_mbr_srch_filter";
    public static final String HELP_CON_FORM_LDAP_GRP_HIER_ATT ="help_con_form_ldap_grp_hier_att";
    public static final String HELP_CON_FORM_LDAP_PRIMARY_GRP_SRCH_DN ="help_con_form_ldap_primary_grp_srch_dn";
    /**
     * The value has "PosixGroups" capitalised, unlike most keys in this block. Keep its case
     * exactly as written.
     */
    public static final String HELP_CON_FORM_LDAP_ENABLE_POSIXGROUPS = "help_con_form_ldap_enable_PosixGroups";
    public static final String HELP_CON_FORM_LDAP_ENABLE_NETGROUPS = "help_con_form_ldap_enable_netgroups";
    /**
     * The value has mixed case ("PosixGroups_Mbr"). It is not simply the constant name
     * lower-cased.
     */
    public static final String HELP_CON_FORM_LDAP_MAP_POSIXGROUPS_MBR_ATTR= "help_con_form_ldap_map_PosixGroups_Mbr_attr";
    public static final String HELP_CON_FORM_LDAP_MAP_NETGROUPS_MBR_ATTR = "help_con_form_ldap_map_NetGroups_Mbr_attr";
    public static final String HELP_CON_FORM_LDAP_AGGREGATION_PAGINATION_MODE = "help_con_form_ldap_aggregation_pagination_mode";
    public static final String HELP_CON_FORM_LDAP_DELTA_AGGREGATION_MODE = "help_con_form_ldap_delta_aggregation_mode";
    public static final String HELP_CON_FORM_LDAP_BINARY_ATTRIBUTES = "help_con_form_ldap_binary_attributes";
    public static final String HELP_CON_FORM_LDAP_SETGROUPASCONNECTIONOWNER= "help_con_form_ldap_setgroupasconnectionowner";
    public static final String HELP_CON_FORM_LDAP_PROVISIONPROPERTIESTOALLCONNECTIONS = "help_con_form_ldap_provisionpropertiestoallconnections";


    public static final String HELP_CON_FORM_MANAGEEXCH = "help_con_form_manageExch";
    /**
     * This value is "manageLync". HELP_CON_FORM_MANAGE_LYNC below is a separate key,
     * "manage_lync". The two are not aliases and can hold different text.
     */
    public static final String HELP_CON_FORM_MANAGELYNC = "help_con_form_manageLync";
    public static final String HELP_CON_FORM_OBJECT_QUERY = "help_con_form_object_query";
    public static final String HELP_CON_FORM_MANAGE_CHANNELS = "help_con_form_manage_channels";
    /**
     * Distinct from HELP_CON_FORM_MANAGELYNC ("manageLync"). Pick the constant whose value matches
     * the intended message.
     */
    public static final String HELP_CON_FORM_MANAGE_LYNC = "help_con_form_manage_lync";
    /**
     * The value ends in camel-case "administrativeUnit". It must be kept as written.
     */
    public static final String HELP_CON_FORM_MANAGE_ADMINISTRATIVEUNIT = "help_con_form_manage_administrativeUnit";
    public static final String HELP_CON_FORM_MANAGE_HIDDEN_ACCESS_PACKAGE = "help_con_form_manage_hidden_access_package";

    public static final String HELP_CON_FORM_JDBC_SQL_STATEMENT = "help_con_form_jdbc_sql_statement";
    public static final String HELP_CON_FORM_JDBC_TEST_SQL_STATEMENT = "help_con_form_jdbc_test_sql_statement";
    public static final String HELP_CON_FORM_JDBC_OBJECT_SQL_STATEMENT = "help_con_form_jdbc_object_sql_statement";
    public static final String HELP_CON_FORM_JDBC_URL_OF_DATABASE = "help_con_form_jdbc_url_of_database";
    public static final String HELP_CON_FORM_JDBC_USE_EXECUTE_QUERY = "help_con_form_jdbc_use_execute_query";
    public static final String HELP_CON_FORM_JDBC_USE_STORED_PROCEDURE = "help_con_form_jdbc_use_stored_procedure";
    public static final String HELP_CON_FORM_JDBC_RETRY_COUNT = "help_con_form_jdbc_retry_count";
    public static final String HELP_CON_FORM_JDBC_RETRY_DELAY = "help_con_form_jdbc_retry_delay";
    public static final String HELP_CON_FORM_JDBC_PARTITIONENABLE = "help_con_form_jdbc_partitionEnable";
    public static final String HELP_CON_FORM_JDBC_PARTITIONS = "help_con_form_jdbc_partitions";
    public static final String HELP_CON_FORM_NET_BIOS_USER = "help_con_form_net_bios_user";

    /**
     * "manage_accessPackage" is a different key from "manage_hidden_access_package" above. They
     * differ both in wording and in case style.
     */
    public static final String HELP_CON_FORM_MANAGE_ACCESSPACKAGE = "help_con_form_manage_accessPackage";
	
	
    public static final String HELP_CON_FORM_OIM_HOST = "help_con_form_oim_host";
    public static final String HELP_CON_FORM_OIM_PAGE_SIZE = "help_con_form_oim_page_size";
    public static final String HELP_CON_FORM_OIM_PORT = "help_con_form_oim_port";
    public static final String HELP_CON_FORM_OIM_USERNAME = "help_con_form_oim_username";
    public static final String HELP_CON_FORM_OIM_PASSWORD = "help_con_form_oim_password";
    public static final String HELP_CON_FORM_OIM_CONF_FILE_PATH = "help_con_form_oim_conf_file_path";
    public static final String HELP_CON_FORM_OIM_AGG_INACTIVE_USER = "help_con_form_oim_agg_inactive_user";
    public static final String HELP_CON_FORM_OIM_AGG_TARGET_ACCOUNTS = "help_con_form_oim_agg_target_accounts";
    
    
    /**
     * Most NetSuite values keep the camel or capital case of the field they describe, such as
     * "Password", "EmpID" and "clientId". The constant names flatten that case, so read the value,
     * not the name, when matching a message.
     */
    public static final String HELP_CON_FORM_NETSUITE_PASSWORD = "help_con_form_netsuite_Password";
    public static final String HELP_CON_FORM_NETSUITE_EMAIL = "help_con_form_netsuite_Email";
    public static final String HELP_CON_FORM_NETSUITE_FAX = "help_con_form_netsuite_Fax";
    public static final String HELP_CON_FORM_NETSUITE_OFFICEPHONENUMBER = "help_con_form_netsuite_OfficePhoneNumber";
    public static final String HELP_CON_FORM_NETSUITE_ADMINISTRATOREMAIL = "help_con_form_netsuite_administratorEmail";
    public static final String HELP_CON_FORM_NETSUITE_EMPID = "help_con_form_netsuite_EmpID";
    public static final String HELP_CON_FORM_NETSUITE_ACCOUNTID = "help_con_form_netsuite_accountID";
    public static final String HELP_CON_FORM_NETSUITE_ROLEID = "help_con_form_netsuite_roleID";
    public static final String HELP_CON_FORM_NETSUITE_CLIENTID = "help_con_form_netsuite_clientId";
    public static final String HELP_CON_FORM_NETSUITE_CLIENTSECRET = "help_con_form_netsuite_clientSecret";
    public static final String HELP_CON_FORM_NETSUITE_TOKENID = "help_con_form_netsuite_tokenId";
    public static final String HELP_CON_FORM_NETSUITE_TOKENSECRET = "help_con_form_netsuite_tokenSecret";
    public static final String HELP_CON_FORM_NETSUITE_APPLICATIONID = "help_con_form_netsuite_applicationID";
    public static final String HELP_CON_FORM_NETSUITE_EMPLOYEE_PASSWORD = "help_con_form_netsuite_employee_password";
    public static final String HELP_CON_FORM_NETSUITE_TOKENAPPLICATIONID = "help_con_form_netsuite_tokenApplicationID";
    public static final String HELP_CON_FORM_NETSUITE_FETCHSIZE = "help_con_form_netsuite_fetchSize";
    public static final String HELP_CON_FORM_NETSUITE_API_PATH = "help_con_form_netsuite_api_path";
    public static final String HELP_CON_FORM_NETSUITE_AUTH_TYPE = "help_con_form_netsuite_auth_type";
    public static final String HELP_CON_FORM_NETSUITE_ADDITIONAL_SCHEMA = "help_con_form_netsuite_additional_schema";
    public static final String HELP_CON_FORM_NETSUITE_SCHEMA_NAME = "help_con_form_netsuite_schema_name";



    public static final String HELP_CON_FORM_JWT_AUDIENCE= "help_con_form_jwt_audience";
    public static final String HELP_CON_FORM_JWT_CLIENT_ID= "help_con_form_jwt_client_id";
    public static final String HELP_CON_FORM_JWT_CLIENT_SECRET= "help_con_form_jwt_client_secret";
    @MobileMessage
    public static final String HELP_CON_FORM_JWT_GRANT_TYPE= "help_con_form_jwt_grant_type";
    public static final String HELP_CON_FORM_JWT_ISSUER= "help_con_form_jwt_issuer";
    public static final String HELP_CON_FORM_JWT_PRIVATE_KEY= "help_con_form_jwt_private_key";
    public static final String HELP_CON_FORM_JWT_PRIVATE_KEY_PASSWORD= "help_con_form_jwt_private_key_password";
    public static final String HELP_CON_FORM_JWT_TOKEN_URL= "help_con_form_jwt_token_url";
    public static final String HELP_CON_FORM_JWT_SUBJECT= "help_con_form_jwt_subject";
    public static final String HELP_CON_FORM_JWT_HEADER= "help_con_form_jwt_header";
    public static final String HELP_CON_FORM_JWT_ADDITIONAL_PAYLOAD= "help_con_form_jwt_additional_payload";

    /* OAuth form keys **/
    public static final String HELP_CON_FORM_OAUTH2_GRANT_TYPE = "help_con_form_oauth2_grant_type";
    public static final String HELP_CON_FORM_OAUTH2_PASSWORD = "help_con_form_oauth2_password";
    public static final String HELP_CON_FORM_OAUTH2_USERNAME = "help_con_form_oauth2_username";
    /**
     * The OAuth values mix case, for example "JWT", "SAML", "authURL" and "refreshToken". The
     * "oauth_" prefix here also differs from "oauth2_" on the lines above. Both parts must match
     * exactly.
     */
    public static final String HELP_CON_FORM_OAUTH_JWT_CERTIFICATE = "help_con_form_oauth_JWT_certificate";
    public static final String HELP_CON_FORM_OAUTH_SAML_AUTHURL = "help_con_form_oauth_SAML_authURL";
    public static final String HELP_CON_FORM_OAUTH_SAML_PASSWORD = "help_con_form_oauth_SAML_password";
    public static final String HELP_CON_FORM_OAUTH_SAML_SAMLREQUESTBODY = "help_con_form_oauth_SAML_samlRequestBody";
    public static final String HELP_CON_FORM_OAUTH_SAML_USERNAME = "help_con_form_oauth_SAML_username";
    public static final String HELP_CON_FORM_OAUTH_REFRESHTOKEN = "help_con_form_oauth_refreshToken";

    /* Oracle Connector form keys **/
    @MobileMessage
    public static final String HELP_CON_FORM_ORACLE_DEFAULT_TABLESPACE = "help_con_form_oracle_Default_Tablespace";
    @MobileMessage
    public static final String HELP_CON_FORM_ORACLE_PROFILE = "help_con_form_oracle_Profile";
    @MobileMessage
    public static final String HELP_CON_FORM_ORACLE_ROLE = "help_con_form_oracle_Role";
    @MobileMessage
    public static final String HELP_CON_FORM_ORACLE_ROLE_NAME = "help_con_form_oracle_Role_Name";
    @MobileMessage
    public static final String HELP_CON_FORM_ORACLE_SYSTEM_PRIVILEGES = "help_con_form_oracle_System_Privileges";
    @MobileMessage
    public static final String HELP_CON_FORM_ORACLE_TEMPORARY_TABLESPACE = "help_con_form_oracle_Temporary_Tablespace";

    /** Oracle HCM account connector msg keys  **/
    public static final String HELP_CON_FORM_ORACLE_HCM_ACCOUNTS_ACTIVE = "help_con_form_oracle_hcm_accounts_active";
    public static final String HELP_CON_FORM_ORACLE_HCM_ACCOUNTS_EMAIL = "help_con_form_oracle_hcm_accounts_email";
    public static final String HELP_CON_FORM_ORACLE_HCM_ACCOUNTS_FAMILYNAME = "help_con_form_oracle_hcm_accounts_familyName";
    public static final String HELP_CON_FORM_ORACLE_HCM_ACCOUNTS_GIVENNAME = "help_con_form_oracle_hcm_accounts_givenName";
    public static final String HELP_CON_FORM_ORACLE_HCM_ACCOUNTS_USERNAME = "help_con_form_oracle_hcm_accounts_username";

    //Oracle HCM Cloud connector specific help messages
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_AGGREGATECONTRACTOR = "help_con_form_oracle_hcm_cloud_aggregateContractor";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_ACTIVEWORKERSFILE = "help_con_form_oracle_hcm_cloud_activeWorkersFile";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_AGGREGATEEMPLOYEE = "help_con_form_oracle_hcm_cloud_aggregateEmployee";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_AGGREGATENONWORKER = "help_con_form_oracle_hcm_cloud_aggregateNonWorker";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_AGGREGATEPENDINGWORKER = "help_con_form_oracle_hcm_cloud_aggregatePendingWorker";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_CONNECTIONTIMEOUT = "help_con_form_oracle_hcm_cloud_connectionTimeout";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_FUTUREOFFSET = "help_con_form_oracle_hcm_cloud_futureOffset";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_FILETRANSPORT = "help_con_form_oracle_hcm_cloud_filetransport";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_ENABLEREST= "help_con_form_oracle_hcm_cloud_enableRest";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_FUTUREWORKERSFILE = "help_con_form_oracle_hcm_cloud_futureWorkersFile";

    /** Oracle Fusion HCM account connector msg keys **/
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_URL = "help_con_form_oracle_fusion_hcm_accounts_url";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_USERNAME = "help_con_form_oracle_fusion_hcm_accounts_username";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_PASSWORD = "help_con_form_oracle_fusion_hcm_accounts_password";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_PAGE_SIZE = "help_con_form_oracle_fusion_hcm_accounts_page_size";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_CUSTOM_TIMEOUT = "help_con_form_oracle_fusion_hcm_accounts_custom_timeout";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_USER_FILTER = "help_con_form_oracle_fusion_hcm_accounts_user_filter";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_ROLE_FILTER = "help_con_form_oracle_fusion_hcm_accounts_role_filter";
    /**
     * These "account_" keys are separate from the "accounts_" keys above with the same suffix. For
     * example, ..._ACCOUNT_URL and ..._ACCOUNTS_URL name two different messages.
     */
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_URL = "help_con_form_oracle_fusion_hcm_account_url";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_USERNAME = "help_con_form_oracle_fusion_hcm_account_username";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_PASSWORD = "help_con_form_oracle_fusion_hcm_account_password";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_PAGE_SIZE = "help_con_form_oracle_fusion_hcm_account_page_size";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_CUSTOM_TIMEOUT = "help_con_form_oracle_fusion_hcm_account_custom_timeout";
    /**
     * The keys from here down have no "account" or "accounts" variant. Each one exists once.
     */
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_INCLUDE_INACTIVE_ACCOUNTS = "help_con_form_oracle_fusion_hcm_include_inactive_accounts";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_INCLUDE_PENDING_NON_WORKERS = "help_con_form_oracle_fusion_hcm_include_pending_non_workers";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_WORKERS_API_FIELDSS = "help_con_form_oracle_fusion_hcm_workers_api_fieldss";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_INCLUDE_WORKERS_API_IMPROVED_AGGS = "help_con_form_oracle_fusion_hcm_include_workers_api_improved_aggs";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_PAST_TERMINATION_OFFSET = "help_con_form_oracle_fusion_hcm_past_termination_offset";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_EFFECTIVE_DATE_OFFSET = "help_con_form_oracle_fusion_hcm_effective_date_offset";

    /** Oracle ERP Cloud connector msg keys **/
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_ACCOUNTS_FILTER = "help_con_form_oracle_erp_cloud_accounts_filter";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_AGGREGATE_DATA_ACCESS_CUSTOM_ROLES = "help_con_form_oracle_erp_cloud_aggregate_data_access_custom_roles";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_AGGREGATE_DATA_ACCESS_SEEDED_ROLES = "help_con_form_oracle_erp_cloud_aggregate_data_access_seeded_roles";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_CONN_TIMEOUT = "help_con_form_oracle_erp_cloud_conn_timeout";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_PAGE_SIZE = "help_con_form_oracle_erp_cloud_page_size";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_PASSWORD = "help_con_form_oracle_erp_cloud_password";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_REPORT_DIRECTORY_PATH = "help_con_form_oracle_erp_cloud_report_directory_path";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_ROLES_FILTER = "help_con_form_oracle_erp_cloud_roles_filter";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_URL = "help_con_form_oracle_erp_cloud_url";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_USERNAME = "help_con_form_oracle_erp_cloud_username";

    /**  Oracle EPM Cloud account connector Message Keys */
    @MobileMessage
    public static final String HELP_CON_FORM_ORACLE_EPM_CLOUD_ORACLE_CLOUD_SERVICE_NAME = "help_con_form_oracle_epm_cloud_oracle_cloud_service_name";
    @MobileMessage
    public static final String HELP_CON_FORM_ORACLE_EPM_CLOUD_USERNAME = "help_con_form_oracle_epm_cloud_username";
    @MobileMessage
    public static final String HELP_CON_FORM_ORACLE_EPM_CLOUD_USERNAME_SERVICE = "help_con_form_oracle_epm_cloud_username_service";
    @MobileMessage
    public static final String HELP_CON_FORM_ORACLE_EPM_CLOUD_EPM_URL = "help_con_form_oracle_epm_cloud_epm_url";
    @MobileMessage
    public static final String HELP_CON_FORM_ORACLE_EPM_CLOUD_CLIENT_ID = "help_con_form_oracle_epm_cloud_client_id";
    @MobileMessage
    public static final String HELP_CON_FORM_ORACLE_EPM_CLOUD_CLIENT_SECRET = "help_con_form_oracle_epm_cloud_client_secret";
    @MobileMessage
    public static final String HELP_CON_FORM_ORACLE_EPM_CLOUD_IDENTITY_CLOUD_SERVICE_URL = "help_con_form_oracle_epm_cloud_identity_cloud_service_url";
    @MobileMessage
    public static final String HELP_CON_FORM_ORACLE_EPM_CLOUD_REFRESH_TOKEN = "help_con_form_oracle_epm_cloud_refresh_token";
    @MobileMessage
    public static final String HELP_CON_FORM_ORACLE_ADVANCED_SECURITY_PROPERTIES = "help_con_form_oracle_advanced_security_properties";

}
