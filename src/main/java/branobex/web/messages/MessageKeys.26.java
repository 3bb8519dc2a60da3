package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final, and each value is a compile-time
 * constant string. Classes that read a constant get the literal built into their own compiled
 * code, so changing a value takes effect only after those classes are recompiled. The value, not
 * the constant name, is the message key. Renaming a constant leaves the key alone, while editing
 * the string changes which message is found. No two constants here share a value, and that must
 * stay true, or two names would resolve to the same message.
 */
@Untraced
public interface MessageKeys {

    /////////////////////////////////////////////////////////
    //
    // Connector Configuration Form
    //
    /////////////////////////////////////////////////////////

    /** con_form_  prefixed message keys */

    // SAP S/4HANA Cloud Connector
    @MobileMessage
    String CON_FORM_SAPS4HANACLOUD_ROLEDETAILS_FILEPATHNOTNULL = "con_form_saps4hanacloud_roledetails_filepathnotnull";
    @MobileMessage
    String CON_FORM_SAPS4HANACLOUD_ROLEDETAILSFILEPATH = "con_form_saps4hanacloud_roledetailsfilepath";
    @MobileMessage
    String CON_FORM_SAPS4HANACLOUD_URL = "con_form_saps4hanacloud_url";
    @MobileMessage
    String CON_FORM_SAPS4HANACLOUD_URLNOTNULL = "con_form_saps4hanacloud_urlnotnull";
    @MobileMessage
    String CON_FORM_SAPS4HANACLOUD_USER = "con_form_saps4hanacloud_user";
    @MobileMessage
    String CON_FORM_SAPS4HANACLOUD_USERNOTNULL = "con_form_saps4hanacloud_usernotnull";
    @MobileMessage
    String CON_FORM_SAPS4HANACLOUD_WORKER_ID_API = "con_form_saps4hanacloud_worker_id_api";

    // SCIM Connector
    String CON_FORM_SCIM_ACCEPT_HEADER = "con_form_scim_accept_header";
    String CON_FORM_SCIM_AUTH_TYPE = "con_form_scim_auth_type";
    String CON_FORM_SCIM_AUTH_TYPE_API_TOKEN = "con_form_scim_auth_type_api_token";
    String CON_FORM_SCIM_AUTH_TYPE_BASIC = "con_form_scim_auth_type_basic";
    String CON_FORM_SCIM_AUTH_TYPE_NO_AUTHENTICATION = "con_form_scim_auth_type_no_authentication";
    String CON_FORM_SCIM_AUTH_TYPE_OAUTH = "con_form_scim_auth_type_oauth";
    String CON_FORM_SCIM_BASE_URL = "con_form_scim_base_url";
    String CON_FORM_SCIM_CLIENT_ID = "con_form_scim_client_id";
    String CON_FORM_SCIM_CLIENT_SECRET = "con_form_scim_client_secret";
    String CON_FORM_SCIM_CONFIG_TITLE = "con_form_scim_config_title";
    String CON_FORM_SCIM_CONNECT_NON_COMPLIANT_SERVER = "con_form_scim_connect_non_compliant_server";
    String CON_FORM_SCIM_CONTENT_TYPE = "con_form_scim_content_type";
    String CON_FORM_SCIM_CONTENT_TYPE_HEADER = "con_form_scim_content_type_header";
    String CON_FORM_SCIM_CONTENT_TYPE_JSON = "con_form_scim_content_type_json";
    String CON_FORM_SCIM_CONTENT_TYPE_XML = "con_form_scim_content_type_xml";
    String CON_FORM_SCIM_CUSTOM_TIMEOUT = "con_form_scim_custom_timeout";
    String CON_FORM_SCIM_ENTITLEMENT_FILTER = "con_form_scim_entitlement_filter";
    /**
     * Two prefix families, ERR_ and ERROR_, sit side by side in this group, and each value follows
     * its own constant's prefix. A key from one family never matches a key from the other, so a
     * lookup must use the exact constant, not a guessed spelling.
     */
    String CON_FORM_SCIM_ERR_MESSAGE_BASEURL_NULL = "con_form_scim_err_message_baseurl_null";
    String CON_FORM_SCIM_ERR_MESSAGE_OAUTH2PASSWORD_NULL = "con_form_scim_err_message_oauth2password_null";
    String CON_FORM_SCIM_ERR_MESSAGE_OAUTH2USERNAME_NULL = "con_form_scim_err_message_oauth2username_null";
    String CON_FORM_SCIM_ERR_MESSAGE_OAUTTOKEN_NULL = "con_form_scim_err_message_oauttoken_null";
    String CON_FORM_SCIM_ERR_MESSAGE_PASSWORD_NULL = "con_form_scim_err_message_password_null";
    String CON_FORM_SCIM_ERR_MESSAGE_USERNAME_NULL = "con_form_scim_err_message_username_null";
    String CON_FORM_SCIM_ERR_PAGESIZE_VALUE = "con_form_scim_err_pagesize_value";
    String CON_FORM_SCIM_ERROR_APITOKEN_REQUIRED = "con_form_scim_error_apitoken_required";
    String CON_FORM_SCIM_ERROR_CLIENTID_REQUIRED = "con_form_scim_error_clientid_required";
    String CON_FORM_SCIM_ERROR_CLIENTSECRET_REQUIRED = "con_form_scim_error_clientsecret_required";
    String CON_FORM_SCIM_ERROR_HOST_PROTOCOL_INVALID = "con_form_scim_error_host_protocol_invalid";
    String CON_FORM_SCIM_ERROR_HOST_REQUIRED = "con_form_scim_error_host_required";
    String CON_FORM_SCIM_ERROR_OAUTHHOST_REQUIRED = "con_form_scim_error_oauthhost_required";
    String CON_FORM_SCIM_ERROR_PRIVATEKEY_PASS_REQUIRED = "con_form_scim_error_privatekey_pass_required";
    String CON_FORM_SCIM_ERROR_PRIVATEKEY_REQUIRED = "con_form_scim_error_privatekey_required";
    /**
     * Unlike its neighbours, this value keeps an uppercase letter inside it. Java string
     * comparison is case-sensitive, so whatever looks the key up or defines its text must use the
     * same case.
     */
    String CON_FORM_SCIM_ERROR_REFRESHTOKEN_REQUIRED = "con_form_scim_error_refreshToken_required";
    String CON_FORM_SCIM_EXPLICIT_ATTRIBUTE_REQUEST = "con_form_scim_explicit_attribute_request";
    String CON_FORM_SCIM_GRANT_TYPE = "con_form_scim_grant_type";
    String CON_FORM_SCIM_GRANT_TYPE_CLIENT_CREDENTIALS = "con_form_scim_grant_type_client_credentials";
    String CON_FORM_SCIM_GRANT_TYPE_JWT = "con_form_scim_grant_type_jwt";
    String CON_FORM_SCIM_GRANT_TYPE_PASSWORD = "con_form_scim_grant_type_password";
    String CON_FORM_SCIM_GRANT_TYPE_REFRESH_TOKEN = "con_form_scim_grant_type_refresh_token";
    String CON_FORM_SCIM_GROUP_FILTER = "con_form_scim_group_filter";
    String CON_FORM_SCIM_JWT_ADDITIONAL_PAYLOAD = "con_form_scim_jwt_additional_payload";
    String CON_FORM_SCIM_JWT_AUDIENCE = "con_form_scim_jwt_audience";
    String CON_FORM_SCIM_JWT_HEADER = "con_form_scim_jwt_header";
    String CON_FORM_SCIM_JWT_ISSUER = "con_form_scim_jwt_issuer";
    String CON_FORM_SCIM_JWT_PVT_KEY = "con_form_scim_jwt_pvt_key";
    String CON_FORM_SCIM_JWT_PVT_KEY_PWD = "con_form_scim_jwt_pvt_key_pwd";
    String CON_FORM_SCIM_JWT_SUBJECT = "con_form_scim_jwt_subject";
    String CON_FORM_SCIM_OAUTH2PASSWORD = "con_form_scim_oauth2password";
    String CON_FORM_SCIM_OAUTH2USERNAME = "con_form_scim_oauth2username";
    String CON_FORM_SCIM_OAUTH_BEARER_TOKEN = "con_form_scim_oauth_bearer_token";
    String CON_FORM_SCIM_PAGE_SIZE = "con_form_scim_page_size";
    String CON_FORM_SCIM_PASSWORD = "con_form_scim_password";
    String CON_FORM_SCIM_ROLE_FILTER = "con_form_scim_role_filter";
    String CON_FORM_SCIM_SERVER_TIME_ZONE = "con_form_scim_server_time_zone";
    String CON_FORM_SCIM_TOKEN_HOST = "con_form_scim_token_host";
    String CON_FORM_SCIM_USER_FILTER = "con_form_scim_user_filter";
    String CON_FORM_SCIM_USERNAME = "con_form_scim_username";

    // ServiceNow Connector
    String CON_FORM_SERVICENOW_AUTH_TYPE = "con_form_servicenow_auth_type";
    String CON_FORM_SERVICENOW_AUTH_TYPE_NORMAL = "con_form_servicenow_auth_type_normal";
    String CON_FORM_SERVICENOW_AUTH_TYPE_OAUTH2 = "con_form_servicenow_auth_type_oauth2";
    String CON_FORM_SERVICENOW_CLIENT_CREDENTIALS = "con_form_servicenow_client_credentials";
    String CON_FORM_SERVICENOW_CLIENT_ID = "con_form_servicenow_client_id";
    String CON_FORM_SERVICENOW_CLIENT_SECRET = "con_form_servicenow_client_secret";
    String CON_FORM_SERVICENOW_ERROR_MESSAGE_CLIENT_ID_NULL = "con_form_servicenow_error_message_client_id_null";
    String CON_FORM_SERVICENOW_ERROR_MESSAGE_CLIENT_SECRET_NULL = "con_form_servicenow_error_message_client_secret_null";
    String CON_FORM_SERVICENOW_ERROR_MESSAGE_PASSWORD_NULL = "con_form_servicenow_error_message_password_null";
    String CON_FORM_SERVICENOW_ERROR_MESSAGE_REFRESH_TOKEN_NULL = "con_form_servicenow_error_message_refresh_token_null";
    String CON_FORM_SERVICENOW_ERROR_MESSAGE_TOKEN_URL_NULL = "con_form_servicenow_error_message_token_url_null";
    String CON_FORM_SERVICENOW_ERROR_MESSAGE_URL_NULL = "con_form_servicenow_error_message_url_null";
    String CON_FORM_SERVICENOW_ERROR_MESSAGE_USERNAME_NULL = "con_form_servicenow_error_message_username_null";
    String CON_FORM_SERVICENOW_FILTER_ATTRIBUTE_ACCOUNT = "con_form_servicenow_filter_attribute_account";
    String CON_FORM_SERVICENOW_FILTER_ATTRIBUTE_GROUP = "con_form_servicenow_filter_attribute_group";
    String CON_FORM_SERVICENOW_FILTER_ATTRIBUTE_ROLE = "con_form_servicenow_filter_attribute_role";
    String CON_FORM_SERVICENOW_FILTER_ATTRIBUTE_STRING = "con_form_servicenow_filter_attribute_string";
    String CON_FORM_SERVICENOW_GRANT_TYPE = "con_form_servicenow_grant_type";
    String CON_FORM_SERVICENOW_INSTANCE_FUJI = "con_form_servicenow_instance_fuji";
    String CON_FORM_SERVICENOW_MANAGE_INHERITED_ROLES = "con_form_servicenow_manage_inherited_roles";
    String CON_FORM_SERVICENOW_PAGE_SIZE = "con_form_servicenow_page_size";
    String CON_FORM_SERVICENOW_REFRESH_TOKEN = "con_form_servicenow_refresh_token";
    String CON_FORM_SERVICENOW_SETTINGS = "con_form_servicenow_settings";
    String CON_FORM_SERVICENOW_TOKEN_URL = "con_form_servicenow_token_url";
    String CON_FORM_SERVICENOW_UNLOCK_ON_ENABLE_ACCOUNT = "con_form_servicenow_unlock_on_enable_account";
    String CON_FORM_SERVICENOW_URL = "con_form_servicenow_url";
    String CON_FORM_SERVICENOW_USER_NAME = "con_form_servicenow_user_name";
    String CON_FORM_SERVICENOW_USER_PASSWORD = "con_form_servicenow_user_password";

    // SER API Connector
    String CON_FORM_SER_API_CLIENTID = "con_form_ser_api_clientId";
    /**
     * Most SER API field keys are followed by a matching _NULL key with the same stem. A field
     * added to this group and checked for presence needs both entries.
     */
    String CON_FORM_SER_API_CLIENTID_NULL = "con_form_ser_api_clientId_null";
    String CON_FORM_SER_API_DELIMITER_NULL = "con_form_ser_api_delimiter_null";
    String CON_FORM_SER_API_HOST_NAME = "con_form_ser_api_host_name";
    String CON_FORM_SER_API_HOST_NAME_NULL = "con_form_ser_api_host_name_null";
    String CON_FORM_SER_API_IMPORT_DATA = "con_form_ser_api_import_data";
    String CON_FORM_SER_API_IMPORT_DATA_LOG = "con_form_ser_api_import_data_log";
    String CON_FORM_SER_API_IMPORT_DATA_LOG_NULL = "con_form_ser_api_import_data_log_null";
    String CON_FORM_SER_API_IMPORT_DATA_NULL = "con_form_ser_api_import_data_null";
    String CON_FORM_SER_API_IMPORT_ID = "con_form_ser_api_import_id";
    String CON_FORM_SER_API_IMPORT_ID_NULL = "con_form_ser_api_import_id_null";
    String CON_FORM_SER_API_IMPORT_ID_TYPE = "con_form_ser_api_import_id_type";
    String CON_FORM_SER_API_IMPORT_ID_TYPE_NULL = "con_form_ser_api_import_id_type_null";
    String CON_FORM_SER_API_PASSWORD = "con_form_ser_api_password";
    String CON_FORM_SER_API_PASSWORD_NULL = "con_form_ser_api_password_null";
    String CON_FORM_SER_API_PRACTITIONER_NULL = "con_form_ser_api_practitioner_null";
    String CON_FORM_SER_API_PRACTITIONER_SEARCH = "con_form_ser_api_practitioner_search";
    String CON_FORM_SER_API_PROVIDERIDTYPE = "con_form_ser_api_providerIdType";
    String CON_FORM_SER_API_PROVIDERIDTYPE_NULL = "con_form_ser_api_providerIdType_null";
    String CON_FORM_SER_API_PROVIDERTYPENAME = "con_form_ser_api_providerTypeName";
    String CON_FORM_SER_API_PROVIDERTYPENAME_NULL = "con_form_ser_api_providerTypeName_null";
    String CON_FORM_SER_API_USERNAME = "con_form_ser_api_username";
    String CON_FORM_SER_API_USERNAME_NULL = "con_form_ser_api_username_null";
    /**
     * The three blueprint-force keys share one stem. FORCE names the setting, and FORCE_DISABLED
     * and FORCE_ENABLED are its two choices, so a further choice would follow the same stem.
     */
    String CON_FORM_SER_BLUEPRINT_FILE = "con_form_ser_blueprint_file";
    String CON_FORM_SER_BLUEPRINT_FORCE = "con_form_ser_blueprint_force";
    String CON_FORM_SER_BLUEPRINT_FORCE_DISABLED = "con_form_ser_blueprint_force_disabled";
    String CON_FORM_SER_BLUEPRINT_FORCE_ENABLED = "con_form_ser_blueprint_force_enabled";
    String CON_FORM_SER_CERTFILEPATH_NULL = "con_form_ser_certFilePath_null";
    String CON_FORM_SER_FILE_DELIMITER = "con_form_ser_file_delimiter";
    String CON_FORM_SER_FILE_DELIMITER_INNER = "con_form_ser_file_delimiter_inner";
    String CON_FORM_SER_FILE_PATH_NULL = "con_form_ser_file_path_null";
    String CON_FORM_SER_FILE_TRANSPORT_NULL = "con_form_ser_file_transport_null";
    String CON_FORM_SER_HOST_NULL = "con_form_ser_host_null";
    String CON_FORM_SER_PASSPHRASE_NULL = "con_form_ser_passphrase_null";
    String CON_FORM_SER_PASSWORD_NULL = "con_form_ser_password_null";
    String CON_FORM_SER_PORT_NULL = "con_form_ser_port_null";
    String CON_FORM_SER_PROVIDER_FILE = "con_form_ser_provider_file";
    String CON_FORM_SER_PVTKEYFILEPATH_NULL = "con_form_ser_pvtKeyFilePath_null";
    String CON_FORM_SER_USERNAME_NULL = "con_form_ser_username_null";

    // SF Connector
    String CON_FORM_SF_API_PATH = "con_form_sf_api_path";
    String CON_FORM_SF_ATTRIBUTE_MAPPING = "con_form_sf_attribute_mapping";
    String CON_FORM_SF_EXCLUDE_COMPOUND_EMPLOYEE_API_ENTITIES = "con_form_sf_exclude_compound_employee_api_entities";
    String CON_FORM_SF_INCLUDE_COMPOUND_EMPLOYEE_API_ENTITIES = "con_form_sf_include_compound_employee_api_entities";

    // Sharepoint Connector
    String CON_FORM_SHAREPINT_ENABLE_PARTITIONING = "con_form_sharepint_enable_partitioning";
    String CON_FORM_SHAREPOINT_ADDITIONAL_SECTION = "con_form_sharepoint_additional_section";
    /**
     * The values authApp, authAppCorrelationAttribute, fetchSql and querySql keep their inner
     * capitals. Each must be matched exactly as written.
     */
    String CON_FORM_SHAREPOINT_AUTHAPP = "con_form_sharepoint_authApp";
    String CON_FORM_SHAREPOINT_AUTHAPPCORRELATIONATTRIBUTE = "con_form_sharepoint_authAppCorrelationAttribute";
    String CON_FORM_SHAREPOINT_ERROR_MESSAGE_PASSWORD_NULL = "con_form_sharepoint_error_message_password_null";
    String CON_FORM_SHAREPOINT_ERROR_MESSAGE_USER_ID_NULL = "con_form_sharepoint_error_message_user_id_null";
    String CON_FORM_SHAREPOINT_FETCHSQL = "con_form_sharepoint_fetchSql";
    String CON_FORM_SHAREPOINT_ONLINE_CONFIGURATION = "con_form_sharepoint_online_configuration";
    String CON_FORM_SHAREPOINT_PASSWORD = "con_form_sharepoint_password";
    String CON_FORM_SHAREPOINT_QUERYSQL = "con_form_sharepoint_querySql";
    String CON_FORM_SHAREPOINT_SETTINGS = "con_form_sharepoint_settings";
    String CON_FORM_SHAREPOINT_SITE_COLLECTION_SECTION = "con_form_sharepoint_site_collection_section";
    String CON_FORM_SHAREPOINT_URL = "con_form_sharepoint_url";
    String CON_FORM_SHAREPOINT_USER = "con_form_sharepoint_user";
    String CON_FORM_SHAREPOINT_VERSION = "con_form_sharepoint_version";

    // SIQ Connector
    String CON_FORM_SIQ_BASE_URL = "con_form_siq_base_url";
    String CON_FORM_SIQ_CONFIG_TITLE = "con_form_siq_config_title";
    /**
     * Each SIQ error key names the field it reports with a _NULL suffix, paired with the plain
     * field keys below it for password and user.
     */
    String CON_FORM_SIQ_ERROR_MESSAGE_DATABASE_URL_NULL = "con_form_siq_error_message_database_url_null";
    String CON_FORM_SIQ_ERROR_MESSAGE_DRIVERCLASS_NULL = "con_form_siq_error_message_driverclass_null";
    String CON_FORM_SIQ_ERROR_MESSAGE_PASSWORD_NULL = "con_form_siq_error_message_password_null";
    String CON_FORM_SIQ_ERROR_MESSAGE_SCHEMA_NULL = "con_form_siq_error_message_schema_null";
    String CON_FORM_SIQ_ERROR_MESSAGE_USERNAME_NULL = "con_form_siq_error_message_username_null";
    String CON_FORM_SIQ_PASSWORD = "con_form_siq_password";
    String CON_FORM_SIQ_USER = "con_form_siq_user";

    // Site Collections Connector
    String CON_FORM_SITE_COLLECTIONS_SETTINGS = "con_form_site_collections_settings";

    // Siebel Connector Form
    String CON_FORM_SIEBEL_ABC = "con_form_siebel_abc";
    /**
     * In this group a NOTNULL key usually follows the field key it pairs with by name, as ABC with
     * ABCNOTNULL. A few NOTNULL keys, such as ADMINNOTNULL, ENTNOTNULL and SOMNOTNULL, have no
     * field key with the same stem.
     */
    String CON_FORM_SIEBEL_ABCNOTNULL = "con_form_siebel_abcnotnull";
    String CON_FORM_SIEBEL_ABO = "con_form_siebel_abo";
    String CON_FORM_SIEBEL_ABONOTNULL = "con_form_siebel_abonotnull";
    String CON_FORM_SIEBEL_ADMINNOTNULL = "con_form_siebel_adminnotnull";
    String CON_FORM_SIEBEL_COMP = "con_form_siebel_comp";
    String CON_FORM_SIEBEL_DIVISION = "con_form_siebel_division";
    String CON_FORM_SIEBEL_EBC = "con_form_siebel_ebc";
    String CON_FORM_SIEBEL_EBCNOTNULL = "con_form_siebel_ebcnotnull";
    String CON_FORM_SIEBEL_EBO = "con_form_siebel_ebo";
    String CON_FORM_SIEBEL_EBONOTNULL = "con_form_siebel_ebonotnull";
    String CON_FORM_SIEBEL_EMPTYPE = "con_form_siebel_emptype";
    String CON_FORM_SIEBEL_ENCRYP = "con_form_siebel_encryp";
    String CON_FORM_SIEBEL_ENTNAME = "con_form_siebel_entname";
    String CON_FORM_SIEBEL_ENTNOTNULL = "con_form_siebel_entnotnull";
    String CON_FORM_SIEBEL_FIRSTNAME = "con_form_siebel_firstname";
    String CON_FORM_SIEBEL_HOST = "con_form_siebel_host";
    String CON_FORM_SIEBEL_HOSTNOTNULL = "con_form_siebel_hostnotnull";
    String CON_FORM_SIEBEL_JOBTITLE = "con_form_siebel_jobtitle";
    String CON_FORM_SIEBEL_LANG = "con_form_siebel_lang";
    String CON_FORM_SIEBEL_LANGNOTNULL = "con_form_siebel_langnotnull";
    String CON_FORM_SIEBEL_LASTNAME = "con_form_siebel_lastname";
    String CON_FORM_SIEBEL_LOGINNAME = "con_form_siebel_loginname";
    String CON_FORM_SIEBEL_NONE = "con_form_siebel_none";
    String CON_FORM_SIEBEL_OBJMGR = "con_form_siebel_objmgr";
    String CON_FORM_SIEBEL_PARID = "con_form_siebel_parid";
    String CON_FORM_SIEBEL_PASSWORD = "con_form_siebel_password";
    String CON_FORM_SIEBEL_PORT = "con_form_siebel_port";
    String CON_FORM_SIEBEL_PORTNOTNULL = "con_form_siebel_portnotnull";
    String CON_FORM_SIEBEL_POSITION = "con_form_siebel_position";
    String CON_FORM_SIEBEL_POSITION_ID = "con_form_siebel_position_id";
    String CON_FORM_SIEBEL_POSTID = "con_form_siebel_postid";
    String CON_FORM_SIEBEL_POSTTYPE = "con_form_siebel_posttype";
    /**
     * PSWD and PASSWORD are separate keys with separate values, and only PSWD has a NOTNULL
     * partner. Code reporting a missing value pairs it with PSWD.
     */
    String CON_FORM_SIEBEL_PSWD = "con_form_siebel_pswd";
    String CON_FORM_SIEBEL_PSWDNOTNULL = "con_form_siebel_pswdnotnull";
    String CON_FORM_SIEBEL_REPASS = "con_form_siebel_repass";
    String CON_FORM_SIEBEL_RESP = "con_form_siebel_resp";
    String CON_FORM_SIEBEL_ROLE = "con_form_siebel_role";
    String CON_FORM_SIEBEL_RSA = "con_form_siebel_rsa";
    String CON_FORM_SIEBEL_SETTING = "con_form_siebel_setting";
    String CON_FORM_SIEBEL_SOMNOTNULL = "con_form_siebel_somnotnull";
    String CON_FORM_SIEBEL_STARTDATE = "con_form_siebel_startdate";
    String CON_FORM_SIEBEL_TCPIP = "con_form_siebel_tcpip";
    String CON_FORM_SIEBEL_TRANS = "con_form_siebel_trans";
    String CON_FORM_SIEBEL_URL = "con_form_siebel_url";
    String CON_FORM_SIEBEL_USER = "con_form_siebel_user";
    String CON_FORM_SIEBEL_ZLIB = "con_form_siebel_zlib";

    // Slack Connector
    String CON_FORM_SLACK_ACCOUNT_AGG_FILTER = "con_form_slack_account_agg_filter";
    /**
     * Both Slack keys describe the aggregation filter, but they are distinct values: one for the
     * account filter setting and one for its label.
     */
    String CON_FORM_SLACK_AGG_FILTER_LABEL = "con_form_slack_agg_filter_label";

}
