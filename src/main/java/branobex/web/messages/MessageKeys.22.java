package branobex.web.messages;

import branobex.tools.Untraced;

/*
 * Message key constants for connector configuration form labels.
 */
@Untraced
public interface MessageKeys
{

    /**
     * Interface fields are implicitly public, static and final, and every initializer here is a
     * string literal. That makes each one a compile-time constant, which the compiler copies into
     * every class that reads it. After changing a value, those classes must be recompiled, or they
     * keep the old string. The value is the key that gets looked up. Renaming a constant leaves
     * lookups unchanged, but editing its string changes which text is found.
     */
    @MobileMessage
    public final static String CON_FORM_DB2_SERVER_SETTINGS = "con_form_db2_server_settings";

    @MobileMessage
    public final static String CON_FORM_DB2_SERVER_URL = "con_form_db2_server_url";

    @MobileMessage
    public final static String CON_FORM_DB2_SERVER_DRIVER = "con_form_db2_server_driver";

    @MobileMessage
    public final static String CON_FORM_DB2_SERVER_USER = "con_form_db2_server_user";

    @MobileMessage
    public final static String CON_FORM_DB2_SERVER_PASSWORD = "con_form_db2_server_password";

    /**
     * Each help key is its field key with "_help" appended. For example, "con_form_db2_server_url"
     * becomes "con_form_db2_server_url_help". A new field that needs help text follows the same
     * pattern.
     */
    @MobileMessage
    public final static String CON_FORM_DB2_SERVER_URL_HELP = "con_form_db2_server_url_help";

    @MobileMessage
    public final static String CON_FORM_DB2_SERVER_DRIVER_HELP = "con_form_db2_server_driver_help";

    @MobileMessage
    public final static String CON_FORM_DB2_SERVER_USER_HELP = "con_form_db2_server_user_help";

    @MobileMessage
    public final static String CON_FORM_DB2_SERVER_PASSWORD_HELP = "con_form_db2_server_password_help";

    //dropbox////
    @MobileMessage
    public final static String CON_FORM_DROPBOX_CONFIG_SETTINGS = "con_form_dropbox_config_settings";

    @MobileMessage
    public final static String CON_FORM_DROPBOX_CONFIG_TITLE = "con_form_dropbox_config_title";

    @MobileMessage
    public final static String CON_FORM_DROPBOX_APPKEY = "con_form_dropbox_appkey";

    @MobileMessage
    public final static String CON_FORM_DROPBOX_APPSECRET = "con_form_dropbox_appsecret";

    @MobileMessage
    public final static String CON_FORM_DROPBOX_REFRESHTOKEN = "con_form_dropbox_refreshtoken";

    @MobileMessage
    public final static String CON_FORM_DROPBOX_URL = "con_form_dropbox_url";

    @MobileMessage
    public final static String CON_FORM_DROPBOX_MEMBERLIMIT = "con_form_dropbox_memberlimit";

    /**
     * The error keys in this group follow the pattern con_form_dropbox_err_, then the field, then
     * the failed check. The checks are value_empty for a missing field and value_number for a
     * field that expects a number.
     */
    @MobileMessage
    public final static String CON_FORM_DROPBOX_ERR_APPKEY_VALUE_EMPTY = "con_form_dropbox_err_appkey_value_empty";

    @MobileMessage
    public final static String CON_FORM_DROPBOX_ERR_APPSECRET_VALUE_EMPTY = "con_form_dropbox_err_appsecret_value_empty";

    @MobileMessage
    public final static String CON_FORM_DROPBOX_ERR_REFRESHTOKEN_VALUE_EMPTY = "con_form_dropbox_err_refreshtoken_value_empty";

    @MobileMessage
    public final static String CON_FORM_DROPBOX_ERR_MEMBERLIST_VALUE_NUMBER = "con_form_dropbox_err_memberlist_value_number";

    @MobileMessage
    public final static String CON_FORM_DROPBOX_ERR_URL_VALUE_EMPTY = "con_form_dropbox_err_url_value_empty";

    ////cloud directory
    @MobileMessage
    public final static String CON_FORM_CLOUD_SETTINGS = "con_form_cloud_settings";

    @MobileMessage
    public final static String CON_FORM_CLOUD_HOST = "con_form_cloud_host";

    @MobileMessage
    public final static String CON_FORM_CLOUD_PORT = "con_form_cloud_port";

    @MobileMessage
    public final static String CON_FORM_CLOUD_USER = "con_form_cloud_user";

    @MobileMessage
    public final static String CON_FORM_CLOUD_PASSWORD = "con_form_cloud_password";

    @MobileMessage
    public final static String CON_FORM_CLOUD_BLOCK_SIZE = "con_form_cloud_block_size";

    @MobileMessage
    public final static String CON_FORM_CLOUD_TIMEOUT = "con_form_cloud_timeout";

    //ssl opts
    @MobileMessage
    public final static String CON_FORM_CLOUD_SSLOPTS = "con_form_cloud_sslOpts";

    /**
     * The values in this group spell sslOpts in mixed case, while the constant names are all upper
     * case. String keys match case exactly, so a value cannot be rebuilt by lower-casing its name.
     * Copy the value verbatim.
     */
    @MobileMessage
    public final static String CON_FORM_CLOUD_SSLOPTS_TRUST_ALL = "con_form_cloud_sslOpts_trust_all";

    @MobileMessage
    public final static String CON_FORM_CLOUD_SSLOPTS_SELF_SIGNED_CERTIFICATE = "con_form_cloud_sslOpts_self_signed_certificate";

    @MobileMessage
    public final static String CON_FORM_CLOUD_SSLOPTS_CA_SIGNED_CERTIFICATE = "con_form_cloud_sslOpts_ca_signed_certificate";


    ///boxnet
    @MobileMessage
    public final static String CON_FORM_BOX_SETTINGS = "con_form_box_Settings";

    /**
     * Each Box value keeps its own casing, such as Standard_OAUth, ClientId and Clientsecret. The
     * names are uniformly upper case, so a value cannot be derived from its name.
     */
    @MobileMessage
    public final static String CON_FORM_BOX_STANDARD_OAUTH = "con_form_box_Standard_OAUth";

    @MobileMessage
    public final static String CON_FORM_BOX_JWT_OAUTH = "con_form_box_JWT_OAUth";

    @MobileMessage
    public final static String CON_FORM_BOX_CLIENTID = "con_form_box_ClientId";

    @MobileMessage
    public final static String CON_FORM_BOX_CLIENTSECRET = "con_form_box_Clientsecret";

    @MobileMessage
    public final static String CON_FORM_BOX_REFRESHTOKEN = "con_form_box_RefreshToken";

    @MobileMessage
    public final static String CON_FORM_BOX_PAGESIZE = "con_form_box_PageSize";

    @MobileMessage
    public final static String CON_FORM_BOX_ACCESSTOKEN = "con_form_box_AccessToken";

    @MobileMessage
    public final static String CON_FORM_BOX_ENTERPRISEID = "con_form_box_EnterpriseId";

    @MobileMessage
    public final static String CON_FORM_BOX_PUBLICKEYID = "con_form_box_PublicKeyId";

    /**
     * Most of these error keys end in notnull after the field abbreviation, such as clntId and
     * clntSec. Each value must be copied as written, including its capitals.
     */
    @MobileMessage
    public final static String CON_FORM_BOX_CLNTIDNOTNULL = "con_form_box_clntIdnotnull";

    @MobileMessage
    public final static String CON_FORM_BOX_CLNTSECNOTNULL = "con_form_box_clntSecnotnull";

    @MobileMessage
    public final static String CON_FORM_BOX_REFTOKNOTNULL = "con_form_box_refToknotnull";

    @MobileMessage
    public final static String CON_FORM_BOX_ACCTOKNOTNULL = "con_form_box_accToknotnull";

    @MobileMessage
    public final static String CON_FORM_BOX_PUBKEYIDNOTNULL = "con_form_box_pubKeyIdnotnull";

    @MobileMessage
    public final static String CON_FORM_BOX_ENTIDNULL = "con_form_box_entIdnull";

    @MobileMessage
    public final static String CON_FORM_BOX_PRVTKEYNOTNULL = "con_form_box_prvtKeynotnull";

    @MobileMessage
    public final static String CON_FORM_BOX_PRVTKEYPASSNOTNULL = "con_form_box_prvtKeyPassnotnull";

    /**
     * This key sits at the end of the Box group but is lower case throughout, unlike the Box keys
     * above it.
     */
    @MobileMessage
    public final static String CON_FORM_BOX_AUTH_TYPE = "con_form_box_auth_type";

    //delete login Sybase
    public final static String CON_FORM_DELETE_LOGIN_SYBASE_YES = "con_form_delete_login_sybase_yes";

    public final static String CON_FORM_DELETE_LOGIN_SYBASE_NO = "con_form_delete_login_sybase_no";

    //delimited

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILETRANSPORTSFTP = "con_form_delimited_fileTransportSFTP";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILETRANSPORTSFTP_AUTHENTICATION = "con_form_delimited_fileTransportSFTP_authentication";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILETRANSPORTSFTP_AUTHENTICATION_BASIC = "con_form_delimited_fileTransportSFTP_authentication_basic";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILETRANSPORTSFTP_AUTHENTICATION_PUBLICKEY = "con_form_delimited_fileTransportSFTP_authentication_publicKey";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILETRANSPORTSFTP_AUTHENTICATION_PASSPHRASE = "con_form_delimited_fileTransportSFTP_authentication_passphrase";

    /**
     * The value keeps the mixed-case privateKeyFilePath after the authentication prefix. The name
     * has no such casing, so copy the value exactly.
     */
    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILETRANSPORTSFTP_AUTHENTICATION_PRIVATEKEYFILEPATH = "con_form_delimited_fileTransportSFTP_authentication_privateKeyFilePath";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILETRANSPORTSCP = "con_form_delimited_fileTransportSCP";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILETRANSPORTFTPS = "con_form_delimited_fileTransportFTPS";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILETRANSPORTFTP = "con_form_delimited_fileTransportFTP";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILETRANSPORT = "con_form_delimited_fileTransport";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_TRANSPORTPORT = "con_form_delimited_transportPort";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILETRANSPORTLOCAL = "con_form_delimited_fileTransportLocal";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILETRANSPORT_FTPS_AUTHENTICATION = "con_form_delimited_fileTransport_FTPS_authentication";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILETRANSPORT_FTPS_AUTHENTICATION_BASIC = "con_form_delimited_fileTransport_FTPS_authentication_basic";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILETRANSPORT_FTPS_AUTHENTICATION_CLIENT_CERTIFICATE = "con_form_delimited_fileTransport_FTPS_authentication_client_certificate";

    /**
     * These keys extend the FTPS prefix with client_certificate and the detail, such as file_path
     * or passphrase. They do not continue from the authentication option key above.
     */
    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILETRANSPORT_FTPS_CLIENT_CERTIFICATE_FILE_PATH = "con_form_delimited_fileTransport_FTPS_client_certificate_file_path";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILETRANSPORT_FTPS_CLIENT_CERTIFICATE_PASSPHRASE = "con_form_delimited_fileTransport_FTPS_client_certificate_passphrase";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_TRANSPORTUSER = "con_form_delimited_transportUser";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_TRANSPORTPW = "con_form_delimited_transportPw";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_TRANSPORTHOST = "con_form_delimited_transportHost";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_PARTITIONING = "con_form_delimited_partitioning";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_LINESTOSKIP = "con_form_delimited_linesToSkip";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_GROUPSETTINGS = "con_form_delimited_groupSettings";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_GROUP = "con_form_delimited_group";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_ACCOUNTSETTINGS = "con_form_delimited_accountSettings";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_ACCOUNT = "con_form_delimited_account";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILTERING = "con_form_delimited_filtering";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_MERGING = "con_form_delimited_merging";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_TRANSFORMATION = "con_form_delimited_transformation";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_MERGE_CASE_INSENSITIVE = "con_form_delimited_merge_case_insensitive";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_SECTION_FILE = "con_form_delimited_section_file";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_DELIMITEDTYPE = "con_form_delimited_delimitedType";

    /**
     * The option values keep a capital first letter, UserDefined and Auto. Other keys in this
     * group use the lower-camel form, such as delimitedType.
     */
    @MobileMessage
    public final static String CON_FORM_DELIMITED_USERDEFINED = "con_form_delimited_UserDefined";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_AUTO = "con_form_delimited_Auto";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILE = "con_form_delimited_file";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_DELIMITER = "con_form_delimited_delimiter";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_PARSINGMETHOD = "con_form_delimited_parsingMethod";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_HASHEADER = "con_form_delimited_hasHeader";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_COLS = "con_form_delimited_cols";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FAILONCOL = "con_form_delimited_failOnCol";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_INDEXCOL = "con_form_delimited_indexCol";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_COMMENTCHARACTER = "con_form_delimited_commentCharacter";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_ENCODING = "con_form_delimited_encoding";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_TOMERGE = "con_form_delimited_toMerge";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_MERGEMAPS = "con_form_delimited_mergeMaps";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILTERSTRING = "con_form_delimited_filterString";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_FILTEREMPTY = "con_form_delimited_filterEmpty";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_OBJECTCOUNT = "con_form_delimited_objectCount";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_REGEXPTYPE = "con_form_delimited_regexpType";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_REGEXP = "con_form_delimited_regexp";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_MERGECOLS = "con_form_delimited_mergeCols";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_TRANSPORT = "con_form_delimited_transport";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_BUILDMAP = "con_form_delimited_buildMap";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_PREITERATE = "con_form_delimited_preIterate";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_POSTITERATE = "con_form_delimited_postIterate";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_RULES = "con_form_delimited_rules";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_PARTITIONCONFIG = "con_form_delimited_partitionConfig";

    @MobileMessage
    public final static String CON_FORM_DELIMITED_SORTED = "con_form_delimited_sorted";

    /************************************************************************************************/
    ////////////DFO////////////////////
    /////////////////////////////////////////////////
    public final static String CON_FORM_DFO_CONNECTION_SETTINGS = "con_form_dfo_connection_settings";

    public final static String CON_FORM_DFO_CERTIFICATE = "con_form_dfo_certificate";

    /**
     * The value ends in upper-case ID while its neighbours are lower case. The client-ID keys for
     * COUPA, BCENTRAL and AZURE are spelled the same way.
     */
    public final static String CON_FORM_DFO_CLIENT_ID = "con_form_dfo_client_ID";

    public final static String CON_FORM_DFO_CLIENT_SECRET = "con_form_dfo_client_secret";

    public final static String CON_FORM_DFO_COMPANY = "con_form_dfo_company";

    public final static String CON_FORM_DFO_EMAIL = "con_form_dfo_email";

    public final static String CON_FORM_DFO_NETWORK_DOMAIN = "con_form_dfo_network_domain";

    public final static String CON_FORM_DFO_TENANT_ID = "con_form_dfo_tenant_ID";

    public final static String CON_FORM_DFO_ENV_URL = "con_form_dfo_env_url";

    public final static String CON_FORM_DFO_USER_ID = "con_form_dfo_user_id";

    public final static String CON_FORM_DFO_ACCOUNT_TYPE = "con_form_dfo_account_type";

    public final static String CON_FORM_DFO_ENABLE_CREATE_ACCOUNT = "con_form_dfo_enable_create_account";

    public final static String CON_FORM_DFO_PROVISIONING_SETTINGS = "con_form_dfo_provisioning_Settings";

    //Client Cert

    public final static String CON_FORM_CLIENT_CERT_CERTSELECTNEW = "con_form_client_cert_certselectnew";

    public final static String CON_FORM_CLIENT_CERT_PRESENT = "con_form_client_cert_present";

    public final static String CON_FORM_CLIENT_CERT_KEY = "con_form_client_cert_key";

    public final static String CON_FORM_CLIENT_CERT_CERTIFICATE = "con_form_client_cert_certificate";

    public final static String CON_FORM_CLIENT_CERT_DATEFORMAT = "con_form_client_cert_dateformat";

    //COUPA

    public final static String CON_FORM_COUPA_CONFIG = "con_form_coupa_config";

    public final static String CON_FORM_COUPA_CONNECTOR_CREDENTIALS = "con_form_coupa_connector_credentials";

    public final static String CON_FORM_COUPA_CLIENT_ID = "con_form_coupa_client_ID";

    public final static String CON_FORM_COUPA_CLIENT_SECRET = "con_form_coupa_client_secret";

    public final static String CON_FORM_COUPA_GRANT_TYPE = "con_form_coupa_grant_type";

    public final static String CON_FORM_COUPA_SCOPES = "con_form_coupa_scopes";

    public final static String CON_FORM_COUPA_TOKEN_URL = "con_form_coupa_token_url";

    public final static String CON_FORM_COUPA_AGGREGATION_CONFIG = "con_form_coupa_aggregation_config";

    public final static String CON_FORM_COUPA_ACCOUNT_FILTERS = "con_form_coupa_account_filters";

    public final static String CON_FORM_COUPA_PAGE_SIZE = "con_form_coupa_page_size";

    @MobileMessage
    public final static String CON_FORM_AZURE_ACTIVE_DIRECTORY_CONFIG = "con_form_azure_active_directory_config";

    @MobileMessage
    public final static String CON_FORM_AZURE_TENANT_ID = "con_form_azure_tenant_id";

    @MobileMessage
    public final static String CON_FORM_AZURE_ENABLE_AZURE_PIM = "con_form_azure_enable_azure_pim";

    /**
     * The values here keep their mixed-case tails, authURL and samlRequestBody, and must be
     * matched exactly.
     */
    @MobileMessage
    public final static String CON_FORM_AZURE_AUTHURL = "con_form_azure_authURL";

    @MobileMessage
    public final static String CON_FORM_AZURE_SAMLREQUESTBODY = "con_form_azure_samlRequestBody";

    public final static String CON_FORM_AZURE_CERTIFICATE = "con_form_azure_certificate";

    @MobileMessage
    public final static String CON_FORM_AZURE_REFRESHTOKEN = "con_form_azure_refreshToken";

    @MobileMessage
    public final static String CON_FORM_AZURE_ACTIVE_NOVELL_E_DIRECTORY_CONFIG = "con_form_azure_active_novell_e_directory_config";

    @MobileMessage
    public final static String CON_FORM_AZURE_USERNAME = "con_form_azure_username";

    @MobileMessage
    public final static String CON_FORM_AZURE_PASSWORD = "con_form_azure_password";

    @MobileMessage
    public final static String CON_FORM_AZURE_DOMAIN_NAME = "con_form_azure_domain_name";

    /**
     * These two keys carry no connector prefix in either name or value. Keys in the connector
     * groups start with con_form_ followed by the connector name.
     */
    public final static String CON_FORM_BASE_URL = "con_form_base_url";

    public final static String CON_FORM_CONNECTION_SETTINGS = "con_form_connection_settings";

    public final static String CON_FORM_BCENTRAL_ENV_URL = "con_form_bcentral_env_url";

    public final static String CON_FORM_BCENTRAL_CLIENT_ID = "con_form_bcentral_client_ID";

    public final static String CON_FORM_BCENTRAL_CLIENT_SECRET = "con_form_bcentral_client_secret";

    public final static String CON_FORM_BCENTRAL_CERTIFICATE = "con_form_bcentral_certificate";

    public final static String CON_FORM_BCENTRAL_REFRESHTOKEN = "con_form_bcentral_refreshToken";

    /**
     * The value spells Mail_Contact with capitals, unlike the other Azure keys.
     */
    @MobileMessage
    public final static String CON_FORM_AZURE_MAIL_CONTACT_FILTER = "con_form_azure_Mail_Contact_filter";

    @MobileMessage
    public final static String CON_FORM_AZURE_ENABLE_CAE = "con_form_azure_enable_cae";

    @MobileMessage
    public final static String CON_FORM_AZURE_ENABLE_TEAMS_GOVERNANCE = "con_form_azure_enable_teams_governance";

    @MobileMessage
    public final static String CON_FORM_AZURE_ENABLE_TEAMS_NOTIFICATIONS = "con_form_azure_enable_teams_notifications";

    @MobileMessage
    public final static String CON_FORM_AZURE_CHANNEL_FILTER = "con_form_azure_channel_filter";

    @MobileMessage
    public final static String CON_FORM_AZURE_CLIENT_ID = "con_form_azure_client_ID";

    @MobileMessage
    public final static String CON_FORM_AZURE_CLIENT_SECRET = "con_form_azure_client_secret";

    @MobileMessage
    public final static String CON_FORM_AZURE_TEAMS_BOT_ID = "con_form_azure_teams_bot_id";

    @MobileMessage
    public final static String CON_FORM_AZURE_TEAMS_BOT_SECRET = "con_form_azure_teams_bot_secret";

    @MobileMessage
    public final static String CON_FORM_AZURE_TEAMS_APP_PROXY_ID = "con_form_azure_teams_app_proxy_id";

    @MobileMessage
    public final static String CON_FORM_AZURE_EXO_USER = "con_form_azure_exo_user";

    @MobileMessage
    public final static String CON_FORM_AZURE_EXO_PASSWORD = "con_form_azure_exo_password";

    /**
     * Option keys extend their parent key with an underscore and the option. For example,
     * "con_form_datacenter_auth_type" plus "_pat" gives the PAT option. The SFTP and FTPS
     * authentication keys and the sslOpts keys follow the same pattern.
     */
    public final static String CON_FORM_DATACENTER_AUTH_TYPE = "con_form_datacenter_auth_type";

    public final static String CON_FORM_DATACENTER_AUTH_TYPE_PAT = "con_form_datacenter_auth_type_pat";

    public final static String CON_FORM_DATACENTER_AUTH_TYPE_BASIC = "con_form_datacenter_auth_type_basic";

    public final static String CON_FORM_DYNAMICS_GRANT_TYPE_OPT_CLIENT_CREDENTIALS = "con_form_dynamics_grant_type_opt_client_credentials";

    public final static String CON_FORM_DYNAMICS_GRANT_TYPE_OPT_JWT_CERTIFICATE_CREDENTIALS = "con_form_dynamics_grant_type_opt_jwt_certificate_credentials";

    public final static String CON_FORM_DYNAMICS_GRANT_TYPE_OPT_REFRESH_TOKEN = "con_form_dynamics_grant_type_opt_refresh_token";

    public final static String CON_FORM_AZURE_DEVOPS_ORG_NAME = "con_form_azure_devops_org_name";

    public final static String CON_FORM_AZURE_DEVOPS_PAT = "con_form_azure_devops_pat";

    /**
     * The value ends in baseURL with capitals, unlike the lower-case org_name and pat keys above.
     */
    public final static String CON_FORM_AZURE_DEVOPS_BASEURL = "con_form_azure_devops_baseURL";

    public final static String CON_FORM_CERNER_SETTINGS = "con_form_cerner_settings";

    public final static String CON_FORM_CERNER_TIMEOUT = "con_form_cerner_timeout";

    public final static String CON_FORM_CERNER_URL = "con_form_cerner_url";

    public final static String CON_FORM_CERNER_STATUS = "con_form_cerner_status";

    public final static String CON_FORM_CERNER_ALL = "con_form_cerner_all";

    public final static String CON_FORM_CERNER_ACTIVE_ONLY = "con_form_cerner_active_only";

    public final static String CON_FORM_CERNER_ACTIVE_SUSPEND = "con_form_cerner_active_suspend";

    /**
     * The search keys keep the mixed-case firstName and lastName in their values.
     */
    public final static String CON_FORM_CERNER_SEARCH_FIRSTNAME = "con_form_cerner_search_firstName";

    public final static String CON_FORM_CERNER_SEARCH_LASTNAME = "con_form_cerner_search_lastName";

    /**
     * The value keeps the mixed-case manageUsers.
     */
    public final static String CON_FORM_CERNER_MANAGEUSERS = "con_form_cerner_manageUsers";


}
