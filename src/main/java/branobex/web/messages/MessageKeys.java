package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final, and each is a compile-time constant.
 * Java copies such strings into the classes that use them, so after changing a value, rebuild
 * those classes or they keep the old string. The string value, not the field name, is the key that
 * gets looked up. Any class that implements this interface can use the constants without
 * qualifying them.
 */
@Untraced
public interface MessageKeys {
    ////////////////////////////////////////////////////////////////////////////
    //
    // Connector configuration form help messages 
    //
    ////////////////////////////////////////////////////////////////////////////

    // all the help messages contexts should be unique should be prepended by keyword help_
    String HELP_CON_FORM_DOMAIN_CONN_PASSWORD = "help_con_form_Domain_Conn_Password";
    /**
     * An annotation covers only the single declaration right after it. When a constant is moved or
     * re-sorted, move its annotation with it, or the tag passes to whichever field ends up below.
     * This key also sits apart from the other MSSQL keys further down.
     */
    @MobileMessage
    String HELP_CON_FORM_MSSQL_EXCLUDE_DATABASES = "help_con_form_MSSQL_exclude_databases";
    /**
     * Java does not check that values are unique. Two constants with the same string compile
     * without complaint and end up sharing one lookup. Search the existing values before adding a
     * key.
     */
    String HELP_CON_FORM_DOMAIN_CONN_PASSWORD_ENABLE = "help_con_form_Domain_Conn_Password_Enable";
    String HELP_CON_FORM_RSA_HOST = "help_con_form_RSA_host";
    String HELP_CON_FORM_RSA_PORT = "help_con_form_RSA_port";
    String HELP_CON_FORM_RSA_USER = "help_con_form_RSA_user";
    String HELP_CON_FORM_RSA_PASSWORD = "help_con_form_RSA_password";
    /**
     * Letter case in the values follows no single pattern: "_Version" is capitalised while the RSA
     * keys around it are mostly lower case. Keep each string exactly as spelled, because the whole
     * string is matched.
     */
    String HELP_CON_FORM_RSA_VERSION = "help_con_form_RSA_Version";
    String HELP_CON_FORM_RSA_SEARCH_SUBDOMAINS = "help_con_form_RSA_search_SubDomains";
    String HELP_CON_FORM_RSA_SECURITYDOMAIN = "help_con_form_RSA_SecurityDomain";
    String HELP_CON_FORM_RSA_IDENTITYSOURCE = "help_con_form_RSA_identitySource";
    String HELP_CON_FORM_RSA_PARTITION_ATTRIBUTE = "help_con_form_RSA_partition_attribute";
    String HELP_CON_FORM_RSA_PARTITION_VALUES = "help_con_form_RSA_partition_values";
    String HELP_CON_FORM_RSA_REALM = "help_con_form_RSA_Realm";
    String HELP_CON_FORM_RSA_COMMANDCLIENTUSER = "help_con_form_RSA_commandClientUser";
    String HELP_CON_FORM_RSA_COMMANDCLIENTPASSWORD = "help_con_form_RSA_commandClientPassword";
    String HELP_CON_FORM_SHAREPOINT_SITEFILTERTYPE = "help_con_form_SharePoint_siteFilterType";
    String HELP_CON_FORM_SHAREPOINT_INCLUDEINHERITEDPERMISSION = "help_con_form_SharePoint_includeInheritedPermission";
    String HELP_CON_FORM_SHAREPOINT_VERSION = "help_con_form_SharePoint_Version";
    String HELP_CON_FORM_SHAREPOINT_SERVER_URL = "help_con_form_SharePoint_Server_URL";
    String HELP_CON_FORM_SHAREPOINT_USER_UNSTRUCTURED = "help_con_form_SharePoint_User_Unstructured";
    String HELP_CON_FORM_SHAREPOINT_PASSWORD = "help_con_form_SharePoint_Password";
    String HELP_CON_FORM_SHAREPOINT_URL = "help_con_form_SharePoint_URL";
    String HELP_CON_FORM_SHAREPOINT_TARGETTYPEFILTER = "help_con_form_SharePoint_targetTypeFilter";
    String HELP_CON_FORM_SHAREPOINT_USER = "help_con_form_SharePoint_User";

    String HELP_CON_FORM_MSAZURESQLDATABASE_GROUP_PASSWORD = "help_con_form_MSAzureSQLDatabase_group_Password";
    String HELP_CON_FORM_MSAZURESQLDATABASE_GROUP_TYPE = "help_con_form_MSAzureSQLDatabase_Group_Type";
    String HELP_CON_FORM_MSAZURESQLDATABASE_EXCLUDE_DATABASES = "help_con_form_MSAzureSQLDatabase_exclude_databases";
    String HELP_CON_FORM_MSAZURESQLDATABASE_ACCOUNT_TYPE = "help_con_form_MSAzureSQLDatabase_Account_type";
    String HELP_CON_FORM_MSAZURESQLDATABASE_AGGREGATE_DBUSERS_WITHOUT_ROLES = "help_con_form_MSAzureSQLDatabase_aggregate_dbusers_without_roles";
    String HELP_CON_FORM_MSAZURESQLDATABASE_LOGIN_NAME = "help_con_form_MSAzureSQLDatabase_Login_name";
    String HELP_CON_FORM_MSAZURESQLDATABASE_AGGREGATE_FIXED_DBROLES_FROM_MASTER = "help_con_form_MSAzureSQLDatabase_aggregate_fixed_dbroles_from_master";
    String HELP_CON_FORM_MSAZURESQLDATABASE_NATIVE_IDENTITY = "help_con_form_MSAzureSQLDatabase_Native_Identity";
    String HELP_CON_FORM_MSAZURESQLDATABASE_LOGIN_PASSWORD = "help_con_form_MSAzureSQLDatabase_Login_password";
    String HELP_CON_FORM_MSAZURESQLDATABASE_USER_MAPPING = "help_con_form_MSAzureSQLDatabase_User_Mapping";
    String HELP_CON_FORM_MSAZURESQLDATABASE_USER = "help_con_form_MSAzureSQLDatabase_user";
    String HELP_CON_FORM_MSAZURESQLDATABASE_INCLUDE_DATABASES = "help_con_form_MSAzureSQLDatabase_include_databases";
    String HELP_CON_FORM_MSAZURESQLDATABASE_PASSWORD = "help_con_form_MSAzureSQLDatabase_password";
    String HELP_CON_FORM_MSAZURESQLDATABASE_DRIVER = "help_con_form_MSAzureSQLDatabase_driver";
    String HELP_CON_FORM_MSAZURESQLDATABASE_URL = "help_con_form_MSAzureSQLDatabase_url";

    String HELP_CON_FORM_RIC_GROUP_NAME = "help_con_form_RIC_group_name";
    String HELP_CON_FORM_RIC_FIRST_NAME = "help_con_form_RIC_first_name";
    String HELP_CON_FORM_RIC_CLIENT_TYPE = "help_con_form_RIC_client_type";
    String HELP_CON_FORM_RIC_LICENSE_TYPE = "help_con_form_RIC_license_type";
    String HELP_CON_FORM_RIC_SITE = "help_con_form_RIC_site";
    String HELP_CON_FORM_RIC_LOGIN_NAME = "help_con_form_RIC_login_name";
    String HELP_CON_FORM_RIC_GROUP_TYPE = "help_con_form_RIC_group_type";
    String HELP_CON_FORM_RIC_FULL_NAME = "help_con_form_RIC_full_name";
    String HELP_CON_FORM_RIC_BUSINESS_NUMBER = "help_con_form_RIC_business_number";
    @MobileMessage
    String HELP_CON_FORM_RIC_SERVER_NAME = "help_con_form_RIC_server_name";
    @MobileMessage
    String HELP_CON_FORM_RIC_ADMIN = "help_con_form_RIC_admin";
    String HELP_CON_FORM_RIC_VIP = "help_con_form_RIC_vip";
    @MobileMessage
    String HELP_CON_FORM_RIC_PORT = "help_con_form_RIC_port";
    String HELP_CON_FORM_RIC_SITEID = "help_con_form_RIC_siteId";
    String HELP_CON_FORM_RIC_GROUP_ID = "help_con_form_RIC_group_id";
    String HELP_CON_FORM_RIC_SUPPORT_STAFF = "help_con_form_RIC_support_staff";
    String HELP_CON_FORM_RIC_LAST_NAME = "help_con_form_RIC_last_name";
    String HELP_CON_FORM_RIC_GROUP_CATEGORY = "help_con_form_RIC_group_category";
    String HELP_CON_FORM_RIC_LONG_GROUP_NAME = "help_con_form_RIC_long_group_name";
    String HELP_CON_FORM_RIC_SITEADDRESS = "help_con_form_RIC_siteAddress";
    String HELP_CON_FORM_RIC_COMPANY = "help_con_form_RIC_company";
    @MobileMessage
    String HELP_CON_FORM_RIC_PAGE_SIZE = "help_con_form_RIC_page_size";
    String HELP_CON_FORM_RIC_PASSWORD = "help_con_form_RIC_password";
    @MobileMessage
    String HELP_CON_FORM_RIC_ADMIN_PASSWORD = "help_con_form_RIC_admin_password";
    String HELP_CON_FORM_RIC_SITEGROUP = "help_con_form_RIC_siteGroup";
    String HELP_CON_FORM_RIC_UNRESTRICTED_ACCESS = "help_con_form_RIC_unrestricted_access";
    String HELP_CON_FORM_RIC_REMEDY_LOGIN_ID = "help_con_form_RIC_remedy_login_id";
    String HELP_CON_FORM_RIC_PASSWORD_CHANGE = "help_con_form_RIC_password_change";
    String HELP_CON_FORM_RIC_SP_ON_CALL_GROUP = "help_con_form_RIC_sp_on_call_group";
    String HELP_CON_FORM_RIC_SP_VENDOR_GROUP = "help_con_form_RIC_sp_vendor_group";
    String HELP_CON_FORM_RIC_SP_GROUP_ROLE = "help_con_form_RIC_sp_group_role";
    String HELP_CON_FORM_RIC_SP_GROUP_NAME = "help_con_form_RIC_sp_group_name";
    String HELP_CON_FORM_RIC_SP_COMPANY = "help_con_form_RIC_sp_company";
    String HELP_CON_FORM_RIC_CLIENT_SENSITIVITY = "help_con_form_RIC_client_sensitivity";
    String HELP_CON_FORM_RIC_SP_ORGANIZATION = "help_con_form_RIC_sp_organization";
    String HELP_CON_FORM_RIC_REGION = "help_con_form_RIC_region";

    String HELP_CON_FORM_AD_USER = "help_con_form_ad_user";

    /**
     * All four Air Watch keys are tagged. A new key added to this group is untagged unless it gets
     * its own annotation.
     */
    @MobileMessage
    String HELP_CON_FORM_AIR_WATCH_API_KEY = "help_con_form_air_watch_api_key";
    @MobileMessage
    String HELP_CON_FORM_AIR_WATCH_ADMIN = "help_con_form_air_watch_admin";
    @MobileMessage
    String HELP_CON_FORM_AIR_WATCH_PASSWORD = "help_con_form_air_watch_password";
    @MobileMessage
    String HELP_CON_FORM_AIR_WATCH_HOST = "help_con_form_air_watch_host";

    String HELP_CON_FORM_ACF2_USERNAME = "help_con_form_acf2_userName";
    String HELP_CON_FORM_ACF2_TARGETTYPE = "help_con_form_acf2_targetType";
    String HELP_CON_FORM_ACF2_TYPE = "help_con_form_acf2_type";
    String HELP_CON_FORM_ACF2_PASSWORD = "help_con_form_acf2_password";
    String HELP_CON_FORM_ACF2_TARGETNAME = "help_con_form_acf2_targetName";
    /**
     * This value has no connector segment after "help_con_form_", unlike its neighbours. It sits
     * beside the ACF2 keys only by position, and its string ties it to no connector.
     */
    String HELP_CON_FORM_ACCOUNT_TYPE = "help_con_form_account_type";

    @MobileMessage
    String HELP_CON_FORM_MSSQL_ACCOUNT_TYPE = "help_con_form_MSSQL_Account_type";
    @MobileMessage
    String HELP_CON_FORM_MSSQL_LOGIN_NAME = "help_con_form_MSSQL_Login_name";
    @MobileMessage
    String HELP_CON_FORM_MSSQL_GROUP_TYPE = "help_con_form_MSSQL_Group_Type";
    @MobileMessage
    String HELP_CON_FORM_MSSQL_NATIVE_IDENTITY = "help_con_form_MSSQL_Native_Identity";
    @MobileMessage
    String HELP_CON_FORM_MSSQL_USER_MAPPING = "help_con_form_MSSQL_User_Mapping";
    @MobileMessage
    String HELP_CON_FORM_MSSQL_USER = "help_con_form_MSSQL_user";
    @MobileMessage
    String HELP_CON_FORM_MSSQL_DRIVER = "help_con_form_MSSQL_driver";
    @MobileMessage
    String HELP_CON_FORM_MSSQL_PASSWORD = "help_con_form_MSSQL_password";
    @MobileMessage
    String HELP_CON_FORM_MSSQL_INCLUDE_DATABASES = "help_con_form_MSSQL_include_databases";
    @MobileMessage
    String HELP_CON_FORM_MSSQL_GROUP_PASSWORD = "help_con_form_MSSQL_group_Password";
    @MobileMessage
    String HELP_CON_FORM_MSSQL_URL = "help_con_form_MSSQL_url";

    String HELP_CON_FORM_HANA_URL = "help_con_form_HANA_URL";
    String HELP_CON_FORM_HANA_USER = "help_con_form_HANA_User";
    String HELP_CON_FORM_HANA_PASSWORD = "help_con_form_HANA_Password";
    String HELP_CON_FORM_HANA_DRIVER = "help_con_form_HANA_Driver";
    String HELP_CON_FORM_HANA_EFFECTIVE_DATE = "help_con_form_HANA_Effective_Date";
    String HELP_CON_FORM_HANA_AGGREGATE_TERMINATED_ACCOUNTS = "help_con_form_HANA_Aggregate_Terminated_Accounts";


    @MobileMessage
    String HELP_CON_FORM_ORACLE_DRIVER = "help_con_form_Oracle_Driver";
    @MobileMessage
    String HELP_CON_FORM_ORACLE_ADMIN_PASSWORD = "help_con_form_Oracle_Admin_Password";
    @MobileMessage
    String HELP_CON_FORM_ORACLE_URL = "help_con_form_Oracle_URL";
    @MobileMessage
    String HELP_CON_FORM_ORACLE_ADMINISTRATOR = "help_con_form_Oracle_Administrator";

    String HELP_CON_FORM_LDC_GROUP_NET_ADDRESS = "help_con_form_LDC_group_net_address";
    String HELP_CON_FORM_LDC_ADMIN_PASSWORD = "help_con_form_LDC_admin_password";
    String HELP_CON_FORM_LDC_DATABASE_NAME = "help_con_form_LDC_database_name";
    String HELP_CON_FORM_LDC_USER_ID = "help_con_form_LDC_user_id";
    String HELP_CON_FORM_LDC_INDEXED_DATABASE = "help_con_form_LDC_indexed_database";
    String HELP_CON_FORM_LDC_ID_TYPE = "help_con_form_LDC_id_type";
    String HELP_CON_FORM_LDC_LIST_OWNER = "help_con_form_LDC_list_owner";
    String HELP_CON_FORM_LDC_USE_CA_PROCESS = "help_con_form_LDC_use_ca_process";
    String HELP_CON_FORM_LDC_MAIL_DOMAIN = "help_con_form_LDC_mail_domain";
    String HELP_CON_FORM_LDC_USER_ID_PASSWORD = "help_con_form_LDC_user_id_password";
    String HELP_CON_FORM_LDC_CERTIFIER_PASSWORD = "help_con_form_LDC_certifier_password";
    String HELP_CON_FORM_LDC_CERTIFIER_ID = "help_con_form_LDC_certifier_id";
    String HELP_CON_FORM_LDC_GROUP_NAME = "help_con_form_LDC_group_name";
    String HELP_CON_FORM_LDC_ADMIN_ID = "help_con_form_LDC_admin_id";
    String HELP_CON_FORM_LDC_LOCAL_ADMIN = "help_con_form_LDC_local_admin";
    String HELP_CON_FORM_LDC_LIST_DESCRIPTION = "help_con_form_LDC_list_description";
    String HELP_CON_FORM_LDC_HOST_NAME = "help_con_form_LDC_host_name";
    String HELP_CON_FORM_LDC_USER_FULL_NAME = "help_con_form_LDC_user_full_name";
    String HELP_CON_FORM_LDC_SERVER_NAME = "help_con_form_LDC_server_name";
    String HELP_CON_FORM_LDC_GROUP_TYPE = "help_con_form_LDC_group_type";
    String HELP_CON_FORM_LDC_LAST_NAME = "help_con_form_LDC_last_name";
    String HELP_CON_FORM_LDC_CERTIFIER_NAME = "help_con_form_LDC_certifier_name";
    String HELP_CON_FORM_LDC_ADMIN_NAME = "help_con_form_LDC_admin_name";
    String HELP_CON_FORM_LDC_SEARCH_FORMULA_ACCOUNT = "help_con_form_LDC_search_formula_account";
    String HELP_CON_FORM_LDC_SEARCH_FORMULA_ACCOUNT_GROUP = "help_con_form_LDC_search_formula_account_group";

    String HELP_CON_FORM_ROUTECONTROL_COMPONENT_INTERFACE = "help_con_form_RouteControl_component_interface";

    //GAR connector help messages
    String HELP_CON_FORM_GAR_ACCOUNT_FILTER = "help_con_form_GAR_account_filter";
    /**
     * This constant and the other secret, token and password keys hold only the lookup key for a
     * help text. No credential value is kept in this interface.
     */
    String HELP_CON_FORM_GAR_CLIENT_SECRET = "help_con_form_GAR_client_secret";
    String HELP_CON_FORM_GAR_CLIENT_ID = "help_con_form_GAR_client_ID";
    String HELP_CON_FORM_GAR_DOMAIN_NAME = "help_con_form_GAR_domain_name";
    String HELP_CON_FORM_GAR_EMAIL_PARTITIONS = "help_con_form_GAR_email_partitions";
    String HELP_CON_FORM_GAR_FAMILY_NAME = "help_con_form_GAR_family_name";
    String HELP_CON_FORM_GAR_FAMILY_NAME_PARTITIONS = "help_con_form_GAR_family_name_partitions";
    String HELP_CON_FORM_GAR_GIVEN_NAME = "help_con_form_GAR_given_name";
    String HELP_CON_FORM_GAR_GIVEN_NAME_PARTITIONS = "help_con_form_GAR_given_name_partitions";
    String HELP_CON_FORM_GAR_GROUP_CONNECTIONS = "help_con_form_GAR_group_connections";
    String HELP_CON_FORM_GAR_GROUP_DETAILS = "help_con_form_GAR_group_details";
    /**
     * Keep the value spelled exactly as it is. Editing the constant name alone changes nothing
     * that is looked up, and editing the string breaks the match.
     */
    String HELP_CON_FORM_GAR_IAMROLE_DISCRIPTION = "help_con_form_GAR_iamrole_discription";
    String HELP_CON_FORM_GAR_IAMROLE_INCLUDEDPERMISSIONS = "help_con_form_GAR_iamrole_includedPermissions";
    String HELP_CON_FORM_GAR_IAMROLE_NAME = "help_con_form_GAR_iamrole_name";
    String HELP_CON_FORM_GAR_IAMROLE_STAGE = "help_con_form_GAR_iamrole_stage";
    String HELP_CON_FORM_GAR_IAMROLE_TITLE = "help_con_form_GAR_iamrole_title";
    String HELP_CON_FORM_GAR_IMPERSONATING_USER_EMAIL = "help_con_form_GAR_impersonating_user_email";
    String HELP_CON_FORM_GAR_ORGANIZATION_ID = "help_con_form_GAR_organization_id";
    String HELP_CON_FORM_GAR_PARTITIONENABLE = "help_con_form_GAR_partitionEnable";
    String HELP_CON_FORM_GAR_PASSWORD_USER = "help_con_form_GAR_password_user";
    String HELP_CON_FORM_GAR_PRIMARY_GROUP_EMAIL = "help_con_form_GAR_primary_group_email";
    String HELP_CON_FORM_GAR_PRIMARY_GROUP_NAME = "help_con_form_GAR_primary_group_name";
    String HELP_CON_FORM_GAR_PRIMARY_USER_EMAIL = "help_con_form_GAR_primary_user_email";
    String HELP_CON_FORM_GAR_REFRESH_TOKEN = "help_con_form_GAR_refresh_token";
    String HELP_CON_FORM_GAR_ROLE_DESCRIPTION = "help_con_form_GAR_role_description";
    String HELP_CON_FORM_GAR_ROLE_NAME = "help_con_form_GAR_role_name";
    String HELP_CON_FORM_GAR_ROLE_PRIVILEGES = "help_con_form_GAR_role_privileges";
    String HELP_CON_FORM_GAR_SCOPES = "help_con_form_GAR_scopes";
    String HELP_CON_FORM_GAR_SERVICE_ACCOUNT_DISPLAY_NAME = "help_con_form_GAR_service_account_display_name";
    String HELP_CON_FORM_GAR_SERVICE_ACCOUNT_EMAIL = "help_con_form_GAR_service_account_email";
    String HELP_CON_FORM_GAR_SERVICE_ACCOUNT_ID = "help_con_form_GAR_service_account_id";
    String HELP_CON_FORM_GAR_SERVICE_ACCOUNT_PROJECT_ID = "help_con_form_GAR_service_account_project_id";
    /**
     * This key and the one below have no "GAR" segment in their values, so they belong to the GAR
     * group only by position in the file.
     */
    String HELP_CON_FORM_EMPLOYEE_CUSTOM_ATTRIBUTE = "help_con_form_Employee_custom_attribute";
    String HELP_CON_FORM_JOB_CUSTOM_ATTRIBUTE = "help_con_form_Job_custom_attribute";

    // SAP SuccessFactors connector messages
    String HELP_CON_FORM_SF_API_PATH= "help_con_form_SF_api_path";
    String HELP_CON_FORM_SF_SCHEMA_NAME= "help_con_form_SF_schema_name";
    String HELP_CON_FORM_SF_EXCLUDE_COMPOUND_EMPLOYEE_API_ENTITIES = "help_con_form_SF_exclude_compound_employee_api_entities";
    String HELP_CON_FORM_SF_INCLUDE_COMPOUND_EMPLOYEE_API_ENTITIES = "help_con_form_SF_include_compound_employee_api_entities";

    //DropBox Connector messages
    String HELP_CON_FORM_DROPBOX_PAGESIZE = "help_con_form_DropBox_pagesize";
    String HELP_CON_FORM_DROPBOX_ACCESSTOKEN = "help_con_form_DropBox_accesstoken";
    /**
     * This value spells "Dropbox" while the two keys above spell "DropBox". Each string must keep
     * its own spelling, since it is the literal key that is matched.
     */
    String HELP_CON_FORM_DROPBOX_URL = "help_con_form_Dropbox_url";
    
    //Ariba Direct Connector configuration
    String HELP_CON_FORM_ARIBA_IPS_PROXY_HOST         = "help_con_form_ariba_ips_proxy_host";
    String HELP_CON_FORM_ARIBA_IPS_PROXY_SYSTEM_ID    = "help_con_form_ariba_ips_proxy_system_id";
    String HELP_CON_FORM_ARIBA_IPS_CLIENT_ID          = "help_con_form_ariba_ips_client_id";
    String HELP_CON_FORM_ARIBA_IPS_CLIENT_SECRET      = "help_con_form_ariba_ips_client_secret";
    String HELP_CON_FORM_ARIBA_SCIM_AN_ID             = "help_con_form_ariba_scim_an_id";
    String HELP_CON_FORM_ARIBA_SCIM_API_KEY           = "help_con_form_ariba_scim_api_key";
    String HELP_CON_FORM_ARIBA_SCIM_APPLICATION_URL   = "help_con_form_ariba_scim_application_url";
    String HELP_CON_FORM_ARIBA_AGGREGATE_ACCOUNTS_WITH_DIRECT_APIS = "help_con_form_ariba_aggregate_accounts_with_direct_apis";
    String HELP_CON_FORM_ARIBA_PAGE_SIZE_SETTINGS = "help_con_form_ariba_page_size_settings"; 

    //OracleHR related message
    String HELP_CON_FORM_ORACLEHRMS_PROXY_USER = "help_con_form_OracleHRMS_proxy_user";

    //OracleEBS connector messages
    String HELP_CON_FORM_ORACLEEBS_ADVANCED_SECURITY_PROPERTIES = "help_con_form_OracleEBS_advanced_security_properties";
    String HELP_CON_FORM_ORACLEEBS_EFFECTIVEDATE = "help_con_form_OracleEBS_effectiveDate";
    String HELP_CON_FORM_ORACLEEBS_AGGREGATION_FILTERS = "help_con_form_OracleEBS_aggregation_filters";
}
