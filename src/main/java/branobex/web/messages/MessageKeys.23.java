package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final, and each is a String compile-time
 * constant. A class that references a key therefore holds a copy of its value from when that class
 * was compiled, so changing a value without recompiling those classes leaves them using the old
 * string. Renaming a constant fails at compile time in every user, while changing only the value
 * compiles cleanly everywhere, which makes a value change the riskier edit. Any class that
 * implements this interface can use the keys without qualifying them.
 */
@Untraced
public interface MessageKeys {

    // ----------- JDBC form ------------
    @MobileMessage
    public static final String CON_FORM_JDBC_OPERATION_PROVISIONING_MODIFY = "con_form_jdbc_operation_provisioning_Modify";
    /**
     * The value keeps mixed case ("..._Unlock") while the name is all upper case. Java string
     * comparison is case-sensitive, so the value cannot be derived from the name. Lowercasing
     * CON_FORM_LDAP_GROUPTYPE, for example, gives "con_form_ldap_grouptype", but its value is
     * "con_form_ldap_groupType".
     */
    @MobileMessage
    public static final String CON_FORM_JDBC_OPERATION_PROVISIONING_UNLOCK = "con_form_jdbc_operation_provisioning_Unlock";
    
    @MobileMessage
    public static final String CON_FORM_JDBC_PARTITION_STATEMENTS = "con_form_jdbc_partition_statements";
    
    @MobileMessage
    public static final String CON_FORM_JDBC_PROVISION = "con_form_jdbc_provision";
    @MobileMessage
    public static final String CON_FORM_JDBC_PROVISION_TYPE = "con_form_jdbc_provision_type";
    //--------- JWT Auth type ------------
    public static final String CON_FORM_JWT_ADDITIONALPAYLOADFILESELECTNEW = "con_form_jwt_additionalPayloadfileselectnew";
    /**
     * CON_FORM_JWT_ADDITIONALPAYLOADFILESELECTNEW above has a value with an upper-case "P"
     * ("additionalPayloadfileselectnew"), while this key and the private key pair use all lower
     * case.
     */
    public static final String CON_FORM_JWT_ADDITIONALPAYLOADPRESENT = "con_form_jwt_additionalpayloadpresent";
    public static final String CON_FORM_JWT_CLIENT_ID = "con_form_jwt_client_id";
    public static final String CON_FORM_JWT_CLIENT_SECRET = "con_form_jwt_client_secret";
    public static final String CON_FORM_JWT_DATEFORMAT = "con_form_jwt_dateformat";
    public static final String CON_FORM_JWT_JWT_SUBJECT = "con_form_jwt_jwt_subject";
    public static final String CON_FORM_JWT_PRIVATE_KEY = "con_form_jwt_private_key";
    public static final String CON_FORM_JWT_PRIVATE_KEY_PASSWORD = "con_form_jwt_private_key_password";
    public static final String CON_FORM_JWT_PRIVATEKEYFILESELECTNEW = "con_form_jwt_privatekeyfileselectnew";
    public static final String CON_FORM_JWT_PRIVATEKEYPRESENT = "con_form_jwt_privatekeypresent";
    public static final String CON_FORM_JWT_TOKEN_URL = "con_form_jwt_token_url";

    // LDAP
    public static final String CON_FORM_LABEL_AUTH_METHOD = "con_form_label_auth_method";
    @MobileMessage
    public static final String CON_FORM_LDAP_ACCOUNT_SEARCH_SCOPE = "con_form_ldap_account_search_scope";
    @MobileMessage
    public static final String CON_FORM_LDAP_ACCT_SETTINGS = "con_form_ldap_acct_settings";
    @MobileMessage
    public static final String CON_FORM_LDAP_AUTH_SRCH_ATTS = "con_form_ldap_auth_srch_atts";
    @MobileMessage
    public static final String CON_FORM_LDAP_AUTH_TYPE = "con_form_ldap_auth_type";
    @MobileMessage
    public static final String CON_FORM_LDAP_AUTH_TYPE_NONE = "con_form_ldap_auth_type_none";
    @MobileMessage
    public static final String CON_FORM_LDAP_AUTH_TYPE_SIMPLE = "con_form_ldap_auth_type_simple";
    @MobileMessage
    public static final String CON_FORM_LDAP_CONFIG_TITLE = "con_form_ldap_config_title";
    public static final String CON_FORM_LDAP_DELTAITERATIONMODE = "con_form_ldap_deltaIterationMode";
    @MobileMessage
    public static final String CON_FORM_LDAP_ENABLE_POSIXGROUPS = "con_form_ldap_enable_PosixGroups";
    @MobileMessage
    public static final String CON_FORM_LDAP_ENABLE_NETGROUPS = "con_form_ldap_enable_netgroups";
    @MobileMessage
    public static final String CON_FORM_LDAP_EXCHANGE = "con_form_ldap_exchange";
    @MobileMessage
    public static final String CON_FORM_LDAP_FILTER_STRING = "con_form_ldap_filter_string";
    @MobileMessage
    public static final String CON_FORM_LDAP_GROUPTYPE = "con_form_ldap_groupType";
    public static final String CON_FORM_LDAP_GROUP_SEARCH_SCOPE = "con_form_ldap_group_search_scope";
    @MobileMessage
    public static final String CON_FORM_LDAP_GRP_HIER_ATT = "con_form_ldap_grp_hier_att";
    @MobileMessage
    public static final String CON_FORM_LDAP_GRP_MBR_ATT = "con_form_ldap_grp_mbr_att";
    @MobileMessage
    public static final String CON_FORM_LDAP_GRP_MBR_SRCH_DN = "con_form_ldap_grp_mbr_srch_dn";
    @MobileMessage
    public static final String CON_FORM_LDAP_GRP_MBR_SRCH_FILTER = "con_form_ldap_grp_mbr_srch_filter";
    public static final String CON_FORM_LDAP_GRP_MBR_SRCH_SCPE = "con_form_ldap_grp_mbr_srch_scpe";
    @MobileMessage
    public static final String CON_FORM_LDAP_GRP_SETTINGS = "con_form_ldap_grp_settings";
    @MobileMessage
    public static final String CON_FORM_LDAP_HOST = "con_form_ldap_host";
    public static final String CON_FORM_LDAP_IBM_SECURITY_MANAGER_CONFIGURATION = "con_form_ldap_ibm_security_manager_configuration";
    @MobileMessage
    public static final String CON_FORM_LDAP_ITERATE_SEARCH_FILTER = "con_form_ldap_iterate_search_filter";
    /**
     * This key and CON_FORM_LDAP_ITERATE_SEARCH_FILTER just above are separate strings, not
     * aliases. They compare unequal, so code holding one will never match the other, and each has
     * to be kept on its own.
     */
    @MobileMessage
    public static final String CON_FORM_LDAP_ITERATE_SRCH_FILTER = "con_form_ldap_iterate_srch_filter";
    @MobileMessage
    public static final String CON_FORM_LDAP_LYNC = "con_form_ldap_lync";
    @MobileMessage
    public static final String CON_FORM_LDAP_MAP_TO_POSIXGROUPS_MEMBER = "con_form_ldap_map_to_PosixGroups_member";
    @MobileMessage
    public static final String CON_FORM_LDAP_MAP_TO_NETGROUPS_MEMBER = "con_form_ldap_map_to_netgroups_member";
    public static final String CON_FORM_LDAP_OBJECTTYPE = "con_form_ldap_objectType";
    @MobileMessage
    public static final String CON_FORM_LDAP_PAGE_SIZE = "con_form_ldap_page_size";
    @MobileMessage
    public static final String CON_FORM_LDAP_PASSWORD = "con_form_ldap_password";
    public static final String CON_FORM_LDAP_POPUP_TITLE = "con_form_ldap_popup_title";
    @MobileMessage
    public static final String CON_FORM_LDAP_PORT = "con_form_ldap_port";
    @MobileMessage
    public static final String CON_FORM_LDAP_PRIMARY_GRP_SRCH_DN = "con_form_ldap_primary_grp_srch_dn";
    @MobileMessage
    public static final String CON_FORM_LDAP_PROFILETYPE = "con_form_ldap_profileType";
    @MobileMessage
    public static final String CON_FORM_LDAP_PROVISIONPROPERTIESTOALLCONNECTIONS = "con_form_ldap_provisionpropertiestoallconnections";
    @MobileMessage
    public static final String CON_FORM_LDAP_SEARCH_DN = "con_form_ldap_search_dn";
    @MobileMessage
    public static final String CON_FORM_LDAP_SEARCH_SCOPE = "con_form_ldap_search_scope";
    @MobileMessage
    public static final String CON_FORM_LDAP_SEARCH_SCOPE_BASE = "con_form_ldap_search_scope_base";
    @MobileMessage
    public static final String CON_FORM_LDAP_SEARCH_SCOPE_ONE = "con_form_ldap_search_scope_one";
    @MobileMessage
    public static final String CON_FORM_LDAP_SEARCH_SCOPE_SUBTREE = "con_form_ldap_search_scope_subtree";
    @MobileMessage
    public static final String CON_FORM_LDAP_SETGROUPASCONNECTIONOWNER = "con_form_ldap_setgroupasconnectionowner";
    @MobileMessage
    public static final String CON_FORM_LDAP_USE_SSL = "con_form_ldap_use_ssl";
    @MobileMessage
    public static final String CON_FORM_LDAP_USER = "con_form_ldap_user";
    /**
     * The direct and full Linux groups each define their own PASSWORD, GID, GRPNAME and USERID
     * keys with different values. A change to one group does not carry over to the other.
     */
    public static final String CON_FORM_LINUX_DIRECT_ACCDUR = "con_form_linux_direct_accdur";
    public static final String CON_FORM_LINUX_DIRECT_ACCTIME = "con_form_linux_direct_acctime";
    public static final String CON_FORM_LINUX_DIRECT_COMMENT = "con_form_linux_direct_comment";
    public static final String CON_FORM_LINUX_DIRECT_DUPGRP = "con_form_linux_direct_dupgrp";
    public static final String CON_FORM_LINUX_DIRECT_DUPID = "con_form_linux_direct_dupid";
    public static final String CON_FORM_LINUX_DIRECT_GID = "con_form_linux_direct_gid";
    public static final String CON_FORM_LINUX_DIRECT_GROUP = "con_form_linux_direct_group";
    public static final String CON_FORM_LINUX_DIRECT_GRPNAME = "con_form_linux_direct_grpname";
    public static final String CON_FORM_LINUX_DIRECT_HOME = "con_form_linux_direct_home";
    public static final String CON_FORM_LINUX_DIRECT_HOMEDIR = "con_form_linux_direct_homedir";
    public static final String CON_FORM_LINUX_DIRECT_LOGIN = "con_form_linux_direct_login";
    public static final String CON_FORM_LINUX_DIRECT_MAXDAYS = "con_form_linux_direct_maxdays";
    public static final String CON_FORM_LINUX_DIRECT_MINDAYS = "con_form_linux_direct_mindays";
    public static final String CON_FORM_LINUX_DIRECT_PASSWORD = "con_form_linux_direct_password";
    public static final String CON_FORM_LINUX_DIRECT_PSWDLOGIN = "con_form_linux_direct_pswdlogin";
    public static final String CON_FORM_LINUX_DIRECT_SHELL = "con_form_linux_direct_shell";
    public static final String CON_FORM_LINUX_DIRECT_USERID = "con_form_linux_direct_userid";
    public static final String CON_FORM_LINUX_DIRECT_USERNAME = "con_form_linux_direct_username";
    public static final String CON_FORM_LINUX_DIRECT_WARNTIME = "con_form_linux_direct_warntime";
    public static final String CON_FORM_LINUX_FULL_CONTAINER = "con_form_linux_full_container";
    public static final String CON_FORM_LINUX_FULL_DEFGRP = "con_form_linux_full_defgrp";
    public static final String CON_FORM_LINUX_FULL_GID = "con_form_linux_full_gid";
    public static final String CON_FORM_LINUX_FULL_GRPNAME = "con_form_linux_full_grpname";
    public static final String CON_FORM_LINUX_FULL_PASSWORD = "con_form_linux_full_password";
    public static final String CON_FORM_LINUX_FULL_USERID = "con_form_linux_full_userid";
    @MobileMessage
    public static final String CON_FORM_MANAGE_O365GROUP = "con_form_manage_O365Group";
    @MobileMessage
    public static final String CON_FORM_MANAGE_ACCESSPACKAGE = "con_form_manage_accessPackage";
    @MobileMessage
    public static final String CON_FORM_MANAGE_ADMINISTRATIVEUNITS = "con_form_manage_administrativeUnits";
    @MobileMessage
    public static final String CON_FORM_MANAGE_B2CTENANT = "con_form_manage_b2cTenant";
    public static final String CON_FORM_MANAGE_CHANNELS = "con_form_manage_channels";
    @MobileMessage
    public static final String CON_FORM_MANAGE_HIDDEN_ACCESS_PACKAGE = "con_form_manage_hidden_access_package";
    public static final String CON_FORM_MEDITECH_ACCOUNT_AGG_FILTER = "con_form_meditech_account_agg_filter";
    public static final String CON_FORM_MEDITECH_AGG_FILTER_LABEL = "con_form_meditech_agg_filter_label";
    public static final String CON_FORM_MEDITECH_API_URL = "con_form_meditech_api_url";
    public static final String CON_FORM_MEDITECH_AUTH_TYPE = "con_form_meditech_auth_type";
    public static final String CON_FORM_MEDITECH_CLIENT_ID = "con_form_meditech_client_ID";
    public static final String CON_FORM_MEDITECH_CLIENT_CREDENTAILS = "con_form_meditech_client_credentails";
    /**
     * Field keys and their _NULL partners do not share a spelled stem. CON_FORM_MEDITECH_CLIENT_ID
     * maps to "con_form_meditech_client_ID", but this key maps to
     * "con_form_meditech_client_id_null". Each pair has to be written out in full rather than
     * built by appending a suffix.
     */
    public static final String CON_FORM_MEDITECH_CLIENT_ID_NULL = "con_form_meditech_client_id_null";
    public static final String CON_FORM_MEDITECH_CLIENT_SECRET = "con_form_meditech_client_secret";
    public static final String CON_FORM_MEDITECH_CLIENT_SECRET_NULL = "con_form_meditech_client_secret_null";
    public static final String CON_FORM_MEDITECH_GRANT_TYPE = "con_form_meditech_grant_type";
    public static final String CON_FORM_MEDITECH_HOST_NULL = "con_form_meditech_host_null";
    public static final String CON_FORM_MEDITECH_OAUTH2 = "con_form_meditech_oauth2";
    public static final String CON_FORM_MEDITECH_PAGE_SIZE = "con_form_meditech_page_size";
    public static final String CON_FORM_MEDITECH_SCOPE = "con_form_meditech_scope";
    public static final String CON_FORM_MEDITECH_SCOPE_NULL = "con_form_meditech_scope_null";
    public static final String CON_FORM_MEDITECH_TOKEN_URL = "con_form_meditech_token_url";
    public static final String CON_FORM_MEDITECH_TOKEN_URL_NULL = "con_form_meditech_token_url_null";
    public static final String CON_FORM_NERM_API_KEY = "con_form_nerm_api_key";
    public static final String CON_FORM_NERM_FETCH_INACTIVE_USER = "con_form_nerm_fetch_inactive_user";
    public static final String CON_FORM_NERM_PAGE_SIZE = "con_form_nerm_page_size";
    public static final String CON_FORM_NERM_TENANT_DOMAIN_NAME = "con_form_nerm_tenant_domain_name";
    /**
     * NetSuite pairs its field keys with a NOTNULL suffix that has no separator, and the stems
     * differ. CON_FORM_NETSUITE_ACCOUNTID is "con_form_netsuite_accountID", while its partner here
     * is "con_form_netsuite_accntidnotnull".
     */
    public static final String CON_FORM_NETSUITE_ACCNTIDNOTNULL = "con_form_netsuite_accntidnotnull";
    public static final String CON_FORM_NETSUITE_ACCOUNTID = "con_form_netsuite_accountID";
    public static final String CON_FORM_NETSUITE_ADMINEMAILNOTNULL = "con_form_netsuite_adminemailnotnull";
    public static final String CON_FORM_NETSUITE_ADMINISTRATOREMAIL = "con_form_netsuite_administratorEmail";
    public static final String CON_FORM_NETSUITE_ADMINISTRATORPASSWORD = "con_form_netsuite_administratorPassword";
    public static final String CON_FORM_NETSUITE_ADMINPASSWORDNOTNULL = "con_form_netsuite_adminpasswordnotnull";
    public static final String CON_FORM_NETSUITE_APPLICATIONID = "con_form_netsuite_applicationID";
    public static final String CON_FORM_NETSUITE_APPLICATIONIDNOTNULL = "con_form_netsuite_applicationidnotnull";
    public static final String CON_FORM_NETSUITE_ATTRIBUTE_MAPPING = "con_form_netsuite_attribute_mapping";
    public static final String CON_FORM_NETSUITE_AUTHTYPE_TOKENBASEDAUTHENTICATION = "con_form_netsuite_authType_tokenBasedAuthentication";
    public static final String CON_FORM_NETSUITE_AUTHTYPE_USERCREDENTIALS = "con_form_netsuite_authType_userCredentials";
    public static final String CON_FORM_NETSUITE_AUTH_TYPE = "con_form_netsuite_auth_type";
    public static final String CON_FORM_NETSUITE_CLIENTID = "con_form_netsuite_clientId";
    public static final String CON_FORM_NETSUITE_CLIENTSECRET = "con_form_netsuite_clientSecret";
    public static final String CON_FORM_NETSUITE_CLIENTIDNOTNULL = "con_form_netsuite_clientidnotnull";
    public static final String CON_FORM_NETSUITE_CLIENTSECRETNOTNULL = "con_form_netsuite_clientsecretnotnull";
    public static final String CON_FORM_NETSUITE_CREDENTIALS = "con_form_netsuite_credentials";
    public static final String CON_FORM_NETSUITE_PAGESIZE = "con_form_netsuite_pageSize";
    public static final String CON_FORM_NETSUITE_ROLEID = "con_form_netsuite_roleID";
    public static final String CON_FORM_NETSUITE_SCHEMA_ATTRIBUTE = "con_form_netsuite_schema_attribute";
    public static final String CON_FORM_NETSUITE_TOKENID = "con_form_netsuite_tokenID";
    public static final String CON_FORM_NETSUITE_TOKENSECRET = "con_form_netsuite_tokenSecret";
    public static final String CON_FORM_NETSUITE_TOKENIDNOTNULL = "con_form_netsuite_tokenidnotnull";
    public static final String CON_FORM_NETSUITE_TOKENSECRETNOTNULL = "con_form_netsuite_tokensecretnotnull";
    public static final String CON_FORM_NETSUITE_XPATH = "con_form_netsuite_xpath";
    public static final String CON_FORM_NEW_AWSIDENTITYCENTER_CONFIG_EXTERNALID = "con_form_new_AWSIdentityCenter_Config_ExternalId";
    public static final String CON_FORM_NEW_AWSIDENTITYCENTER_CONFIG_ROLE_ARN = "con_form_new_AWSIdentityCenter_Config_Role_ARN";
    public static final String CON_FORM_NEW_AWSIDENTITYCENTER_CONFIG_ROLE_NAME = "con_form_new_AWSIdentityCenter_Config_Role_Name";
    public static final String CON_FORM_NEW_AWSIDENTITYCENTER_SETTING = "con_form_new_AWSIdentityCenter_setting";


    @MobileMessage
    public static final String CON_FORM_NEW_AWS_CONFIG_EXTERNALID = "con_form_new_AWS_Config_ExternalId";
    @MobileMessage
    public static final String CON_FORM_NEW_AWS_CONFIG_MANAGEMENT_ACCOUNTID = "con_form_new_AWS_Config_Management_AccountId";
    @MobileMessage
    public static final String CON_FORM_NEW_AWS_CONFIG_ROLE_NAME = "con_form_new_AWS_Config_Role_Name";
    @MobileMessage
    public static final String CON_FORM_NEW_AWS_ENCLUDE_ACCOUNTS = "con_form_new_AWS_Enclude_Accounts";
    @MobileMessage
    public static final String CON_FORM_NEW_AWS_INCLUDE_ACCOUNTS = "con_form_new_AWS_Include_Accounts";
    @MobileMessage
    public static final String CON_FORM_NEW_AWS_MANAGE_ALL_ACCOUNTS = "con_form_new_AWS_Manage_All_Accounts";
    @MobileMessage
    public static final String CON_FORM_NEW_AWS_PAGE_SIZE = "con_form_new_AWS_Page_Size";
    @MobileMessage
    public static final String CON_FORM_NEW_AWS_SETTING = "con_form_new_AWS_setting";
    @MobileMessage
    public static final String CON_FORM_NEW_MONGO_SETTING = "con_form_new_Mongo_setting";
    public static final String CON_FORM_OAUTH_JWT_CERTIFICATE = "con_form_oauth_JWT_certificate";
    public static final String CON_FORM_OAUTH_SAML_AUTHURL = "con_form_oauth_SAML_authURL";
    public static final String CON_FORM_OAUTH_SAML_PASSWORD = "con_form_oauth_SAML_password";
    public static final String CON_FORM_OAUTH_SAML_SAMLREQUESTBODY = "con_form_oauth_SAML_samlRequestBody";
    public static final String CON_FORM_OAUTH_SAML_USERNAME = "con_form_oauth_SAML_username";
    public static final String CON_FORM_OAUTH_REFRESHTOKEN = "con_form_oauth_refreshToken";
    public static final String CON_FORM_OIM_AGG_INACTIVE_OIM_USER = "con_form_oim_agg_inactive_oim_user";
    public static final String CON_FORM_OIM_AGG_TARGET_ACCOUNTS = "con_form_oim_agg_target_accounts";
    public static final String CON_FORM_OIM_CONFIG_TITLE = "con_form_oim_config_title";
    public static final String CON_FORM_OIM_ERR_FILE_PATH_VALUE_EMPTY = "con_form_oim_err_file_path_value_empty";
    public static final String CON_FORM_OIM_ERR_HOST_VALUE_EMPTY = "con_form_oim_err_host_value_empty";
    public static final String CON_FORM_OIM_ERR_PAGE_SIZE_VALUE_NUMERIC = "con_form_oim_err_page_size_value_numeric";
    public static final String CON_FORM_OIM_ERR_PASSWORD_VALUE_EMPTY = "con_form_oim_err_password_value_empty";
    public static final String CON_FORM_OIM_ERR_PORT_VALUE_EMPTY = "con_form_oim_err_port_value_empty";
    public static final String CON_FORM_OIM_ERR_PORT_VALUE_NUMERIC = "con_form_oim_err_port_value_numeric";
    public static final String CON_FORM_OIM_ERR_USERNAME_VALUE_EMPTY = "con_form_oim_err_username_value_empty";
    public static final String CON_FORM_OIM_FILE_PATH = "con_form_oim_file_path";
    public static final String CON_FORM_OIM_HOST = "con_form_oim_host";
    public static final String CON_FORM_OIM_PAGE_SIZE = "con_form_oim_page_size";
    public static final String CON_FORM_OIM_PASSWORD = "con_form_oim_password";
    public static final String CON_FORM_OIM_PORT = "con_form_oim_port";
    public static final String CON_FORM_OIM_USERNAME = "con_form_oim_username";
    /**
     * Okta follows the same layout as Meditech: most field keys, such as CON_FORM_OKTA_TOKEN_URL,
     * have a _NULL key beside them. CON_FORM_OKTA_PVT_KEY_PSW is paired with
     * CON_FORM_OKTA_PRIVATE_KEY_PASSWORD_NULL, whose name is spelled differently.
     */
    public static final String CON_FORM_OKTA_ACCOUNT_AGG_FILTER = "con_form_okta_account_agg_filter";
    public static final String CON_FORM_OKTA_AGG_FILTER_LABEL = "con_form_okta_agg_filter_label";
    public static final String CON_FORM_OKTA_APP_AGG_FILTER = "con_form_okta_app_agg_filter";
    public static final String CON_FORM_OKTA_AUDIENCE = "con_form_okta_audience";
    public static final String CON_FORM_OKTA_AUDIENCE_NULL = "con_form_okta_audience_null";
    public static final String CON_FORM_OKTA_AUTH_TYPE = "con_form_okta_auth_type";
    public static final String CON_FORM_OKTA_CLIENT_CREDENTAILS = "con_form_okta_client_credentails";
    public static final String CON_FORM_OKTA_CONNECTION_SETTINGS = "con_form_okta_connection_settings";
    public static final String CON_FORM_OKTA_GRANT_TYPE = "con_form_okta_grant_type";
    public static final String CON_FORM_OKTA_GROUP_AGG_FILTER = "con_form_okta_group_agg_filter";
    public static final String CON_FORM_OKTA_ISSUER = "con_form_okta_issuer";
    public static final String CON_FORM_OKTA_ISSUER_NULL = "con_form_okta_issuer_null";
    public static final String CON_FORM_OKTA_JWT_HEADER = "con_form_okta_jwt_header";
    public static final String CON_FORM_OKTA_JWT_HEADER_NULL = "con_form_okta_jwt_header_null";
    public static final String CON_FORM_OKTA_OAUTH2 = "con_form_okta_oauth2";
    public static final String CON_FORM_OKTA_PAGE_SIZE = "con_form_okta_page_size";
    public static final String CON_FORM_OKTA_PRIVATEKEY = "con_form_okta_privateKey";
    public static final String CON_FORM_OKTA_PRIVATE_KEY_PASSWORD_NULL = "con_form_okta_private_key_password_null";
    public static final String CON_FORM_OKTA_PVT_KEY_PSW = "con_form_okta_pvt_key_psw";
    public static final String CON_FORM_OKTA_SCOPE = "con_form_okta_scope";
    public static final String CON_FORM_OKTA_SCOPE_NULL = "con_form_okta_scope_null";
    public static final String CON_FORM_OKTA_SUBJECT = "con_form_okta_subject";
    public static final String CON_FORM_OKTA_SUBJECT_NULL = "con_form_okta_subject_null";
    public static final String CON_FORM_OKTA_TOKEN_URL = "con_form_okta_token_url";
    public static final String CON_FORM_OKTA_TOKEN_URL_NULL = "con_form_okta_token_url_null";

    @MobileMessage
    public static final String CON_FORM_OPERATIONRULE_PROVISIONRULETYPE = "con_form_operationRule_provisionRuleType";
    public static final String CON_FORM_OPERATION_PROVISIONING_CREATE = "con_form_operation_provisioning_Create";
    public static final String CON_FORM_OPERATION_PROVISIONING_DELETE = "con_form_operation_provisioning_Delete";

}
