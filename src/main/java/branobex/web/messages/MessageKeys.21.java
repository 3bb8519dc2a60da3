package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Contains constants for message keys that are localized in the UI.
 */
@Untraced
public interface MessageKeys {

    /**
     * Every field of an interface is implicitly public, static and final, and each is initialised
     * with a string literal, so these are compile-time constants. Java copies such values into
     * each class that uses them when that class is compiled. Changing a value therefore has no
     * effect on callers until they are recompiled. The string, not the field name, is the key that
     * the UI looks up, and bundle lookups match case exactly. So "con_form_MSSQL_Hostnotnull" has
     * to keep its mixed case even though the field name is fully upper case. Each name is the key
     * upper-cased, so two keys that differ only in case would need the same name, and this scheme
     * can hold only one of them.
     */
    @MobileMessage
    public static final String CON_FORM_MSSQL_DRIVERCLASSNOTNULL = "con_form_MSSQL_DriverClassnotnull";

    @MobileMessage
    public static final String CON_FORM_MSSQL_HOSTNOTNULL = "con_form_MSSQL_Hostnotnull";

    @MobileMessage
    public static final String CON_FORM_MSSQL_PASSWORDNOTNULL = "con_form_MSSQL_Passwordnotnull";

    @MobileMessage
    public static final String CON_FORM_MSSQL_USERNOTNULL = "con_form_MSSQL_Usernotnull";

    @MobileMessage
    public static final String CON_FORM_MSSQL_DRIVER = "con_form_MSSQL_driver";

    @MobileMessage
    public static final String CON_FORM_MSSQL_PASSWORD = "con_form_MSSQL_password";

    @MobileMessage
    public static final String CON_FORM_MSSQL_SETTINGS = "con_form_MSSQL_settings";

    @MobileMessage
    public static final String CON_FORM_MSSQL_URL = "con_form_MSSQL_url";

    @MobileMessage
    public static final String CON_FORM_MSSQL_USER = "con_form_MSSQL_user";

    /**
     * Entries are sorted by the key string in case-sensitive character order, not by field name.
     * That is why Mongo follows MSSQL: after the shared "M", 'S' (0x53) sorts before 'o' (0x6F). A
     * new key belongs at the position its string sorts to.
     */
    @MobileMessage
    public static final String CON_FORM_MONGO_APIKEYUSERS = "con_form_Mongo_ApiKeyUsers";

    @MobileMessage
    public static final String CON_FORM_MONGO_APIURL = "con_form_Mongo_ApiUrl";

    @MobileMessage
    public static final String CON_FORM_MONGO_APIURLNOTNULL = "con_form_Mongo_ApiUrlnotnull";

    @MobileMessage
    public static final String CON_FORM_MONGO_ATLASUSERS = "con_form_Mongo_AtlasUsers";

    @MobileMessage
    public static final String CON_FORM_MONGO_DATABASEUSERS = "con_form_Mongo_DatabaseUsers";

    @MobileMessage
    public static final String CON_FORM_MONGO_MANAGEUSERS = "con_form_Mongo_ManageUsers";

    @MobileMessage
    public static final String CON_FORM_MONGO_PRIVATEKEY = "con_form_Mongo_PrivateKey";

    @MobileMessage
    public static final String CON_FORM_MONGO_PRIVATEKEYNOTNULL = "con_form_Mongo_PrivateKeynotnull";

    @MobileMessage
    public static final String CON_FORM_MONGO_PROJECTNAMEKEYNOTNULL = "con_form_Mongo_ProjectNameKeynotnull";

    @MobileMessage
    public static final String CON_FORM_MONGO_PUBLICKEY = "con_form_Mongo_PublicKey";

    @MobileMessage
    public static final String CON_FORM_MONGO_PUBLICKEYNOTNULL = "con_form_Mongo_PublicKeynotnull";

    @MobileMessage
    public static final String CON_FORM_MONGO_CONN_PROJECTNAME = "con_form_Mongo_conn_projectName";

    @MobileMessage
    public static final String CON_FORM_MONGO_CONN_TIMEOUT = "con_form_Mongo_conn_timeout";

    @MobileMessage
    public static final String CON_FORM_MONGO_EXCLUDE_PROJECT = "con_form_Mongo_exclude_project";

    @MobileMessage
    public static final String CON_FORM_MONGO_INCLUDE_PROJECT = "con_form_Mongo_include_project";

    @MobileMessage
    public static final String CON_FORM_MONGO_PAGE_SIZE = "con_form_Mongo_page_size";

    @MobileMessage
    public static final String CON_FORM_ORACLE_ADMINISTRATOR = "con_form_Oracle_Administrator";

    @MobileMessage
    public static final String CON_FORM_ORACLE_ATTRIBUTES = "con_form_Oracle_Attributes";

    @MobileMessage
    public static final String CON_FORM_ORACLE_HOSTNOTNULL = "con_form_Oracle_Hostnotnull";

    @MobileMessage
    public static final String CON_FORM_ORACLE_PASSWORDNOTNULL = "con_form_Oracle_Passwordnotnull";

    @MobileMessage
    public static final String CON_FORM_ORACLE_USERNOTNULL = "con_form_Oracle_Usernotnull";

    @MobileMessage
    public static final String CON_FORM_ORACLE_ADVANCED_SECURITY_PROPERTIES = "con_form_Oracle_advanced_security_properties";

    @MobileMessage
    public static final String CON_FORM_ORACLE_ADVANCED_SECURITY_PROPERTIES_INVALID = "con_form_Oracle_advanced_security_properties_invalid";

    @MobileMessage
    public static final String CON_FORM_ORACLE_DRIVER = "con_form_Oracle_driver";

    @MobileMessage
    public static final String CON_FORM_ORACLE_PASSWORD = "con_form_Oracle_password";

    @MobileMessage
    public static final String CON_FORM_ORACLE_URL = "con_form_Oracle_url";

    public static final String CON_FORM_PEOPLESOFT_CI_DETAILS = "con_form_PeopleSoft_CI_details";

    public static final String CON_FORM_PEOPLESOFT_CONNECTION_CREDENTIALS = "con_form_PeopleSoft_connection_credentials";

    public static final String CON_FORM_PEOPLESOFT_CONNECTION_SETTINGS = "con_form_PeopleSoft_connection_settings";

    public static final String CON_FORM_PEOPLESOFT_CREDENTIALS = "con_form_PeopleSoft_credentials";

    public static final String CON_FORM_PEOPLESOFT_EMPLOYEE_DATA_COMP_INTERFACE = "con_form_PeopleSoft_employee_data_comp_interface";

    public static final String CON_FORM_PEOPLESOFT_GROUP_COMPONENT_INTERFACE = "con_form_PeopleSoft_group_component_interface";

    public static final String CON_FORM_PEOPLESOFT_HOST = "con_form_PeopleSoft_host";

    public static final String CON_FORM_PEOPLESOFT_ITERATION_PARTITIONING = "con_form_PeopleSoft_iteration_partitioning";

    public static final String CON_FORM_PEOPLESOFT_JOB_DATA_COMP_INTERFACE = "con_form_PeopleSoft_job_data_comp_interface";

    public static final String CON_FORM_PEOPLESOFT_PASSWORD = "con_form_PeopleSoft_password";

    public static final String CON_FORM_PEOPLESOFT_PORT = "con_form_PeopleSoft_port";

    public static final String CON_FORM_PEOPLESOFT_ROUTECONTROL_COMPONENT_INTERFACE = "con_form_PeopleSoft_routeControl_component_interface";

    public static final String CON_FORM_PEOPLESOFT_USER = "con_form_PeopleSoft_user";

    public static final String CON_FORM_PEOPLESOFT_USER_COMPONENT_INTERFACE = "con_form_PeopleSoft_user_component_interface";

    /**
     * Within this group some keys are marked and some are not, for example the admin name is
     * marked and business number is not. Check each neighbour on its own before copying its
     * annotation.
     */
    @MobileMessage
    public static final String CON_FORM_RIC_ADMIN_NAME = "con_form_RIC_admin_name";

    @MobileMessage
    public static final String CON_FORM_RIC_ADMIN_PASSWORD = "con_form_RIC_admin_password";

    public static final String CON_FORM_RIC_BUSINESS_NUMBER = "con_form_RIC_business_number";

    public static final String CON_FORM_RIC_CLIENT_SENSITIVITY = "con_form_RIC_client_sensitivity";

    public static final String CON_FORM_RIC_CLIENT_TYPE = "con_form_RIC_client_type";

    public static final String CON_FORM_RIC_COMPANY = "con_form_RIC_company";

    @MobileMessage
    public static final String CON_FORM_RIC_CONNECTOR_SETTINGS = "con_form_RIC_connector_settings";

    public static final String CON_FORM_RIC_FIRST_NAME = "con_form_RIC_first_name";

    public static final String CON_FORM_RIC_FULL_NAME = "con_form_RIC_full_name";

    public static final String CON_FORM_RIC_GROUP_CATEGORY = "con_form_RIC_group_category";

    public static final String CON_FORM_RIC_GROUP_ID = "con_form_RIC_group_id";

    public static final String CON_FORM_RIC_GROUP_NAME = "con_form_RIC_group_name";

    public static final String CON_FORM_RIC_GROUP_TYPE = "con_form_RIC_group_type";

    public static final String CON_FORM_RIC_LAST_NAME = "con_form_RIC_last_name";

    public static final String CON_FORM_RIC_LICENSE_TYPE = "con_form_RIC_license_type";

    public static final String CON_FORM_RIC_LOGIN_NAME = "con_form_RIC_login_name";

    public static final String CON_FORM_RIC_LONG_GROUP_NAME = "con_form_RIC_long_group_name";

    public static final String CON_FORM_RIC_PASSWORD = "con_form_RIC_password";

    public static final String CON_FORM_RIC_PASSWORD_CHANGE = "con_form_RIC_password_change";

    @MobileMessage
    public static final String CON_FORM_RIC_PORT = "con_form_RIC_port";

    public static final String CON_FORM_RIC_REGION = "con_form_RIC_region";

    public static final String CON_FORM_RIC_REMEDY_LOGIN_ID = "con_form_RIC_remedy_login_id";

    @MobileMessage
    public static final String CON_FORM_RIC_SERVER_NAME = "con_form_RIC_server_name";

    public static final String CON_FORM_RIC_SITE = "con_form_RIC_site";

    public static final String CON_FORM_RIC_SITEADDRESS = "con_form_RIC_siteAddress";

    public static final String CON_FORM_RIC_SITEGROUP = "con_form_RIC_siteGroup";

    public static final String CON_FORM_RIC_SITEID = "con_form_RIC_siteId";

    public static final String CON_FORM_RIC_SP_COMPANY = "con_form_RIC_sp_company";

    public static final String CON_FORM_RIC_SP_GROUP_NAME = "con_form_RIC_sp_group_name";

    public static final String CON_FORM_RIC_SP_GROUP_ROLE = "con_form_RIC_sp_group_role";

    public static final String CON_FORM_RIC_SP_ON_CALL_GROUP = "con_form_RIC_sp_on_call_group";

    public static final String CON_FORM_RIC_SP_ORGANIZATION = "con_form_RIC_sp_organization";

    public static final String CON_FORM_RIC_SP_VENDOR_GROUP = "con_form_RIC_sp_vendor_group";

    public static final String CON_FORM_RIC_SUPPORT_STAFF = "con_form_RIC_support_staff";

    public static final String CON_FORM_RIC_UNRESTRICTED_ACCESS = "con_form_RIC_unrestricted_access";

    public static final String CON_FORM_RIC_VIP = "con_form_RIC_vip";

    public static final String CON_FORM_RSA_REALM = "con_form_RSA_Realm";

    public static final String CON_FORM_RSA_SECURITYDOMAIN = "con_form_RSA_SecurityDomain";

    public static final String CON_FORM_RSA_VERSION = "con_form_RSA_Version";

    public static final String CON_FORM_RSA_COMMANDCLIENTPASSWORD = "con_form_RSA_commandClientPassword";

    public static final String CON_FORM_RSA_COMMANDCLIENTUSER = "con_form_RSA_commandClientUser";

    public static final String CON_FORM_RSA_IDENTITYSOURCE = "con_form_RSA_identitySource";

    public static final String CON_FORM_RSA_PARTITION_FILTER_ATTRIBUTE = "con_form_RSA_partition_filter_attribute";

    public static final String CON_FORM_RSA_PARTITION_FILTER_VALUES = "con_form_RSA_partition_filter_values";

    public static final String CON_FORM_RSA_SEARCH_SUBDOMAINS = "con_form_RSA_search_SubDomains";

    public static final String CON_FORM_SCIM_FILTER_ATTRIBUTE_ACCOUNT = "con_form_SCIM_filter_attribute_account";

    public static final String CON_FORM_SCIM_FILTER_ATTRIBUTE_GROUP = "con_form_SCIM_filter_attribute_group";

    public static final String CON_FORM_SF_SCHEMA_ATTRIBUTE = "con_form_SF_schema_attribute";

    public static final String CON_FORM_SYBASE_DRIVERCLASSNOTNULL = "con_form_Sybase_DriverClassnotnull";

    public static final String CON_FORM_SYBASE_HOSTNOTNULL = "con_form_Sybase_Hostnotnull";

    public static final String CON_FORM_SYBASE_PASSWORDNOTNULL = "con_form_Sybase_Passwordnotnull";

    public static final String CON_FORM_SYBASE_USERNOTNULL = "con_form_Sybase_Usernotnull";

    /**
     * Upper-case letters sort before lower-case ones. So "API_User" ('U', 0x55) comes before
     * "API_password" ('p', 0x70), and "API_..." ('P', 0x50) comes before "admin" ('a', 0x61).
     */
    public static final String CON_FORM_TAM_API_USER = "con_form_TAM_API_User";

    public static final String CON_FORM_TAM_API_PASSWORD = "con_form_TAM_API_password";

    public static final String CON_FORM_TAM_ADMIN = "con_form_TAM_admin";

    public static final String CON_FORM_TAM_ADMIN_PASSWORD = "con_form_TAM_admin_password";

    public static final String CON_FORM_TAM_APP_NAME = "con_form_TAM_app_name";

    public static final String CON_FORM_TAM_AUTH_TYPE = "con_form_TAM_auth_type";

    public static final String CON_FORM_TAM_AUTH_TYPE_CERT_BASE = "con_form_TAM_auth_type_cert_base";

    public static final String CON_FORM_TAM_AUTH_TYPE_NORMAL = "con_form_TAM_auth_type_normal";

    public static final String CON_FORM_TAM_AUTHENTICATION = "con_form_TAM_authentication";

    public static final String CON_FORM_TAM_CONFIG_URL = "con_form_TAM_config_url";

    public static final String CON_FORM_TAM_DOMAIN = "con_form_TAM_domain";

    public static final String CON_FORM_TAM_ERR_MESSAGE_HOST_NULL = "con_form_TAM_err_message_host_null";

    public static final String CON_FORM_TAM_ERR_MESSAGE_LIMIUSER_NAME_NULL = "con_form_TAM_err_message_limiuser_name_null";

    public static final String CON_FORM_TAM_ERR_MESSAGE_LIMIUSER_PSW_NULL = "con_form_TAM_err_message_limiuser_psw_null";

    public static final String CON_FORM_TAM_ERR_MESSAGE_PARTITIONS_NULL = "con_form_TAM_err_message_partitions_null";

    public static final String CON_FORM_TAM_HOST_NAME = "con_form_TAM_host_name";

    public static final String CON_FORM_TAM_SETTINGS = "con_form_TAM_settings";

    /**
     * This is the last key whose segment after "con_form_" starts with an upper-case letter. Every
     * key from account_type on begins with a lower-case one, so the list switches there, not at a
     * connector boundary.
     */
    public static final String CON_FORM_USERNAME = "con_form_Username";

    public static final String CON_FORM_ACCOUNT_TYPE = "con_form_account_type";

    /**
     * The underscore (0x5F) sorts before every lower-case letter (0x61 and up). So "ad_caching"
     * precedes "adam", and "agg_settings" precedes "aggregationMode".
     */
    @MobileMessage
    public static final String CON_FORM_AD_CACHING_PORT = "con_form_ad_caching_port";

    @MobileMessage
    public static final String CON_FORM_ADAM_DIRECT_CONFIG = "con_form_adam_direct_config";

    public static final String CON_FORM_AGG_SETTINGS_TITLE = "con_form_agg_settings_title";

    @MobileMessage
    public static final String CON_FORM_AGGREGATIONMODE = "con_form_aggregationMode";

    @MobileMessage
    public static final String CON_FORM_AIR_CONFIGURATION_SETTING = "con_form_air_configuration_setting";

    @MobileMessage
    public static final String CON_FORM_AIR_ERR_ADMIN_CANNOT_BE_NULL = "con_form_air_err_admin_cannot_be_null";

    @MobileMessage
    public static final String CON_FORM_AIR_ERR_API_KEY_CANNOT_BE_NULL = "con_form_air_err_api_key_cannot_be_null";

    @MobileMessage
    public static final String CON_FORM_AIR_ERR_HOST_CANNOT_BE_NULL = "con_form_air_err_host_cannot_be_null";

    @MobileMessage
    public static final String CON_FORM_AIR_ERR_PASSWORD_CANNOT_BE_NULL = "con_form_air_err_password_cannot_be_null";

    @MobileMessage
    public static final String CON_FORM_AIR_WATCH_ADMIN = "con_form_air_watch_admin";

    @MobileMessage
    public static final String CON_FORM_AIR_WATCH_API_KEY = "con_form_air_watch_api_key";

    @MobileMessage
    public static final String CON_FORM_AIR_WATCH_HOST = "con_form_air_watch_host";

    @MobileMessage
    public static final String CON_FORM_AIR_WATCH_PASSWORD = "con_form_air_watch_password";

    public static final String CON_FORM_AIX_DIRECT_ADMGROUPS = "con_form_aix_direct_admgroups";

    public static final String CON_FORM_AIX_DIRECT_ADMIN = "con_form_aix_direct_admin";

    public static final String CON_FORM_AIX_DIRECT_DEFAULT_ROLES = "con_form_aix_direct_default_roles";

    public static final String CON_FORM_AIX_DIRECT_DESCRIPTION = "con_form_aix_direct_description";

    public static final String CON_FORM_AIX_DIRECT_GROUP = "con_form_aix_direct_group";

    public static final String CON_FORM_AIX_DIRECT_GROUPID = "con_form_aix_direct_groupid";

    public static final String CON_FORM_AIX_DIRECT_GROUPNAME = "con_form_aix_direct_groupname";

    public static final String CON_FORM_AIX_DIRECT_HOME = "con_form_aix_direct_home";

    public static final String CON_FORM_AIX_DIRECT_LOGIN = "con_form_aix_direct_login";

    public static final String CON_FORM_AIX_DIRECT_PASSWORD = "con_form_aix_direct_password";

    public static final String CON_FORM_AIX_DIRECT_RLOGIN = "con_form_aix_direct_rlogin";

    public static final String CON_FORM_AIX_DIRECT_SHELL = "con_form_aix_direct_shell";

    public static final String CON_FORM_AIX_DIRECT_SU = "con_form_aix_direct_su";

    public static final String CON_FORM_AIX_DIRECT_SUGROUPS = "con_form_aix_direct_sugroups";

    public static final String CON_FORM_AIX_DIRECT_UMASK = "con_form_aix_direct_umask";

    public static final String CON_FORM_AIX_DIRECT_USERID = "con_form_aix_direct_userid";

    public static final String CON_FORM_AIX_DIRECT_USERNAME = "con_form_aix_direct_username";

    public static final String CON_FORM_AIX_DIRECT_USERS = "con_form_aix_direct_users";

    public static final String CON_FORM_AIX_FULL_GID = "con_form_aix_full_gid";

    public static final String CON_FORM_AIX_FULL_GROUP = "con_form_aix_full_group";

    public static final String CON_FORM_AIX_FULL_GROUPNAME = "con_form_aix_full_groupname";

    public static final String CON_FORM_AIX_FULL_HOME = "con_form_aix_full_home";

    public static final String CON_FORM_AIX_FULL_PARENT = "con_form_aix_full_parent";

    public static final String CON_FORM_AIX_FULL_PASSWORD = "con_form_aix_full_password";

    public static final String CON_FORM_AIX_FULL_SHELL = "con_form_aix_full_shell";

    public static final String CON_FORM_AIX_FULL_USERID = "con_form_aix_full_userid";

    public static final String CON_FORM_ARIBA_AGGREGATE_ACCOUNTS_WITH_DIRECT_APIS = "con_form_ariba_aggregate_accounts_with_direct_apis";

    public static final String CON_FORM_ARIBA_AGGREGATION_SETTINGS = "con_form_ariba_aggregation_settings";

    public static final String CON_FORM_ARIBA_CONNECTION_SETTINGS = "con_form_ariba_connection_settings";

    public static final String CON_FORM_ARIBA_IPS_CLIENT_ID = "con_form_ariba_ips_client_id";

    public static final String CON_FORM_ARIBA_IPS_CLIENT_SECRET = "con_form_ariba_ips_client_secret";

    public static final String CON_FORM_ARIBA_IPS_PROXY_HOST = "con_form_ariba_ips_proxy_host";

    public static final String CON_FORM_ARIBA_IPS_PROXY_SYSTEM_ID = "con_form_ariba_ips_proxy_system_id";

    public static final String CON_FORM_ARIBA_PAGE_SIZE = "con_form_ariba_page_size";

    public static final String CON_FORM_ARIBA_PAGE_SIZE_SETTINGS = "con_form_ariba_page_size_settings";

    public static final String CON_FORM_ARIBA_SCIM_AN_ID = "con_form_ariba_scim_an_id";

    public static final String CON_FORM_ARIBA_SCIM_API_KEY = "con_form_ariba_scim_api_key";

    public static final String CON_FORM_ARIBA_SCIM_API_SETTINGS = "con_form_ariba_scim_api_settings";

    public static final String CON_FORM_ARIBA_SCIM_APPLICATION_URL = "con_form_ariba_scim_application_url";

    public static final String CON_FORM_ARIBA_SCIM_AUTHENTICATION_METHOD = "con_form_ariba_scim_authentication_method";

    public static final String CON_FORM_ARIBA_SCIM_CLIENT_ID = "con_form_ariba_scim_client_id";

    public static final String CON_FORM_ARIBA_SCIM_CLIENT_SECRET = "con_form_ariba_scim_client_secret";

    public static final String CON_FORM_ARIBA_SCIM_GRANT_TYPE = "con_form_ariba_scim_grant_type";

    public static final String CON_FORM_ARIBA_SCIM_TOKEN_URL = "con_form_ariba_scim_token_url";

    public static final String CON_FORM_ATLASSIAN_ACCOUNT_ADMIN_API_TOKEN = "con_form_atlassian_account_admin_api_token";

    public static final String CON_FORM_ATLASSIAN_ACCOUNT_API_TOKEN = "con_form_atlassian_account_api_token";

    public static final String CON_FORM_ATLASSIAN_ACCOUNT_FILTER_QUERY = "con_form_atlassian_account_filter_query";

    public static final String CON_FORM_ATLASSIAN_CONNECTION_TIMEOUT = "con_form_atlassian_connection_timeout";

    /**
     * "data_center" keys sort before "datacenter" keys because '_' (0x5F) comes before 'c' (0x63).
     * The two spellings stay as separate runs even though they sit next to each other.
     */
    public static final String CON_FORM_ATLASSIAN_DATA_CENTER_ACCOUNT_DETAILS_FILEPATH = "con_form_atlassian_data_center_account_details_filepath";

    public static final String CON_FORM_ATLASSIAN_DATA_CENTER_AGGREGATE_FROM_FILE = "con_form_atlassian_data_center_aggregate_from_file";

    public static final String CON_FORM_ATLASSIAN_DATA_CENTER_IS_CONFIG_SAME_FOR_SFTP = "con_form_atlassian_data_center_is_config_same_for_sftp";

    public static final String CON_FORM_ATLASSIAN_DATA_CENTER_SFTP_HOST = "con_form_atlassian_data_center_sftp_host";

    public static final String CON_FORM_ATLASSIAN_DATA_CENTER_SFTP_PORT = "con_form_atlassian_data_center_sftp_port";

    public static final String CON_FORM_ATLASSIAN_DATA_CENTER_SFTP_USER = "con_form_atlassian_data_center_sftp_user";

    public static final String CON_FORM_ATLASSIAN_DATA_CENTER_STFP_USERPASSWORD = "con_form_atlassian_data_center_stfp_userpassword";

    public static final String CON_FORM_ATLASSIAN_DATACENTER_DAYS_UNTIL_EXPIRY = "con_form_atlassian_datacenter_days_until_expiry";

    public static final String CON_FORM_ATLASSIAN_DATACENTER_ENABLE_AUTO_REFRESH = "con_form_atlassian_datacenter_enable_auto_refresh";

    public static final String CON_FORM_ATLASSIAN_DATACENTER_PAT = "con_form_atlassian_datacenter_pat";

    public static final String CON_FORM_ATLASSIAN_DATACENTER_TOKEN_NAME = "con_form_atlassian_datacenter_token_name";

    public static final String CON_FORM_ATLASSIAN_FILTERS = "con_form_atlassian_filters";

    public static final String CON_FORM_ATLASSIAN_INCLUDE_INACTIVE_USERS = "con_form_atlassian_include_inactive_users";

    public static final String CON_FORM_ATLASSIAN_SERVER_ACCOUNT_FILTER_QUERY = "con_form_atlassian_server_account_filter_query";

    public static final String CON_FORM_ATLASSIAN_SERVER_BASEURL = "con_form_atlassian_server_baseURL";

    public static final String CON_FORM_ATLASSIAN_SERVER_INCLUDE_INACTIVE_USERS = "con_form_atlassian_server_include_inactive_users";

    public static final String CON_FORM_ATLASSIAN_SERVER_PASSWORD = "con_form_atlassian_server_password";

    public static final String CON_FORM_ATLASSIAN_SERVER_USERNAME = "con_form_atlassian_server_username";

    public static final String CON_FORM_ATLASSIAN_SITE_URL = "con_form_atlassian_site_url";

    /**
     * Order is set by the first character that differs, so the capital "M" later in this key has
     * no effect on its place. It still sorts after every "atlassian" key because 'z' follows 't'.
     */
    @MobileMessage
    public static final String CON_FORM_AZURE_MAIL_CONTACT_GOVERNANCE = "con_form_azure_Mail_Contact_Governance";

}
