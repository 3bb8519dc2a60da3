package branobex.web.messages;

import branobex.tools.Untraced;

@Untraced
public interface MessageKeys {

	/**
	 * The value does not always equal the lower-cased field name. Here it keeps "nonSigned" in
	 * mixed case while the field name is all upper case, so the value cannot be rebuilt from the
	 * name. When adding an entry, copy the exact key string rather than deriving it.
	 */
	public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_NONSIGNED = "help_con_form_oracle_hcm_cloud_nonSigned";
	public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_PAGESIZE = "help_con_form_oracle_hcm_cloud_pageSize";
	public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_PASTTERMINATIONOFFSET = "help_con_form_oracle_hcm_cloud_pastTerminationOffset";
	public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_PRIVATEKEY = "help_con_form_oracle_hcm_cloud_privateKey";
	public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_PRIVATEKEYPASSWORD = "help_con_form_oracle_hcm_cloud_privateKeyPassword";
	public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_PUBLICKEY = "help_con_form_oracle_hcm_cloud_publicKey";
	
	/**
	 * The REST endpoint keys form their own block under the Oracle HCM Cloud prefix. Their values
	 * contain "_rest_", which keeps them apart from "pageSize" in the group above even though both
	 * groups have a page-size setting.
	 */
	public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_REST_ENDPOINT = "help_con_form_oracle_hcm_cloud_rest_endpoint";
	public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_REST_PAGESIZE = "help_con_form_oracle_hcm_cloud_rest_pageSize";
	public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_REST_PASSWORD = "help_con_form_oracle_hcm_cloud_rest_password";
	public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_REST_USERNAME = "help_con_form_oracle_hcm_cloud_rest_username";
	
	public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_TERMINATEDWORKERSFILE = "help_con_form_oracle_hcm_cloud_terminatedWorkersFile";
	public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_TRANSPORTHOST = "help_con_form_oracle_hcm_cloud_transportHost";
	public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_TRANSPORTPORT = "help_con_form_oracle_hcm_cloud_transportPort";
	public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_TRANSPORTPW = "help_con_form_oracle_hcm_cloud_transportPw";
	public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_TRANSPORTUSER = "help_con_form_oracle_hcm_cloud_transportUser";

	@MobileMessage
	public static final String HELP_CON_FORM_ORACLE_PASSWORD = "help_con_form_oracle_password";
	@MobileMessage
	public static final String HELP_CON_FORM_ORACLE_PASSWORD_ROLE = "help_con_form_oracle_password_role";
	@MobileMessage
	public static final String HELP_CON_FORM_ORACLE_USERNAME = "help_con_form_oracle_username";
	/**
	 * This is the generic page-size key, separate from the vendor-specific ones such as
	 * "help_con_form_sap_iag_page_size". Each value is a distinct string, so changing one does not
	 * affect the others.
	 */
	public static final String HELP_CON_FORM_PAGE_SIZE = "help_con_form_page_size";
	public static final String HELP_CON_FORM_PASSWORD = "help_con_form_password";
	public static final String HELP_CON_FORM_PASSWORD_ATTR_NAME = "help_con_form_password_attr_name";
	public static final String HELP_CON_FORM_PORT = "help_con_form_port";
	@MobileMessage
	public static final String HELP_CON_FORM_PRIVATE_KEY = "help_con_form_private_key";
	public static final String HELP_CON_FORM_PWD_EXPIRY_ATTR_NAME = "help_con_form_pwd_expiry_attr_name";
	public static final String HELP_CON_FORM_RACF_GETGENERIC = "help_con_form_racf_getgeneric";
	public static final String HELP_CON_FORM_RACF_GETTYPE = "help_con_form_racf_gettype";
	public static final String HELP_CON_FORM_RACF_PASSWORD = "help_con_form_racf_password";
	public static final String HELP_CON_FORM_RACF_TARGETNAME = "help_con_form_racf_targetName";
	public static final String HELP_CON_FORM_RACF_TARGETTYPE = "help_con_form_racf_targetType";
	public static final String HELP_CON_FORM_RACF_USERNAME = "help_con_form_racf_userName";
	public static final String HELP_CON_FORM_RACF_VOLUME = "help_con_form_racf_volume";
	public static final String HELP_CON_FORM_REFRESH_TOKEN = "help_con_form_refresh_token";
	public static final String HELP_CON_FORM_RESTORE_ACTION = "help_con_form_restore_action";
	public static final String HELP_CON_FORM_RESTORE_ATTRIBUTE_NAME = "help_con_form_restore_attribute_name";
	public static final String HELP_CON_FORM_RESTORE_ATTRIBUTE_VALUE = "help_con_form_restore_attribute_value";
	public static final String HELP_CON_FORM_RETRY_AGGREGATION = "help_con_form_retry_aggregation";
	public static final String HELP_CON_FORM_REVOKE_ACTION = "help_con_form_revoke_action";
	public static final String HELP_CON_FORM_REVOKE_ATTRIBUTE_NAME = "help_con_form_revoke_attribute_name";
	public static final String HELP_CON_FORM_REVOKE_ATTRIBUTE_VALUE = "help_con_form_revoke_attribute_value";
	public static final String HELP_CON_FORM_RMI_PORT = "help_con_form_rmi_port";
	public static final String HELP_CON_FORM_RWS_AFTERPROVRULE = "help_con_form_rws_afterprovrule";
	@MobileMessage
	public static final String HELP_CON_FORM_RWS_API_TOKEN = "help_con_form_rws_api_token";
	@MobileMessage
	public static final String HELP_CON_FORM_RWS_AUTHENTICATION_METHOD = "help_con_form_rws_authentication_method";
	public static final String HELP_CON_FORM_RWS_BEFOREPROVRULE = "help_con_form_rws_beforeprovrule";
	public static final String HELP_CON_FORM_RWS_CA_JSON_PATH = "help_con_form_rws_ca_json_path";
	public static final String HELP_CON_FORM_RWS_CA_RESPONSE_ATTR = "help_con_form_rws_ca_response_attr";
	public static final String HELP_CON_FORM_RWS_CLIENT_CERT_AUTH = "help_con_form_rws_client_cert_auth";
	public static final String HELP_CON_FORM_RWS_CONTEXTURL = "help_con_form_rws_contexturl";
	public static final String HELP_CON_FORM_RWS_CURL_COMMAND = "help_con_form_rws_curl_command";
	@MobileMessage
	public static final String HELP_CON_FORM_RWS_ENABLESTATUS = "help_con_form_rws_enablestatus";
	public static final String HELP_CON_FORM_RWS_JSON_PATH = "help_con_form_rws_json_path";
	public static final String HELP_CON_FORM_RWS_METHODTYPE = "help_con_form_rws_methodtype";
	public static final String HELP_CON_FORM_RWS_NSPREFIX = "help_con_form_rws_nsprefix";
	public static final String HELP_CON_FORM_RWS_NSURI = "help_con_form_rws_nsuri";
	@MobileMessage
	public static final String HELP_CON_FORM_RWS_PASSWORD = "help_con_form_rws_password";
	public static final String HELP_CON_FORM_RWS_RESPONSECODE = "help_con_form_rws_responsecode";
	public static final String HELP_CON_FORM_RWS_ROOTPATH = "help_con_form_rws_rootpath";
	public static final String HELP_CON_FORM_RWS_SCHEMA_ATTR = "help_con_form_rws_schema_attr";
	@MobileMessage
	public static final String HELP_CON_FORM_RWS_TIMEOUT_SECONDS = "help_con_form_rws_timeout_seconds";
	@MobileMessage
	public static final String HELP_CON_FORM_RWS_UNAME = "help_con_form_rws_uname";
	@MobileMessage
	public static final String HELP_CON_FORM_RWS_URL = "help_con_form_rws_url";
	public static final String HELP_CON_FORM_SAC_IPS_CLIENT_ID = "help_con_form_sac_ips_client_id";
	public static final String HELP_CON_FORM_SAC_IPS_CLIENT_SECRET = "help_con_form_sac_ips_client_secret";
	public static final String HELP_CON_FORM_SAC_IPS_PROXY_HOST = "help_con_form_sac_ips_proxy_host";
	public static final String HELP_CON_FORM_SAC_IPS_PROXY_SYSTEM_ID = "help_con_form_sac_ips_proxy_system_id";
	public static final String HELP_CON_FORM_SAC_PAGE_SIZE_SETTINGS = "help_con_form_sac_page_size_settings";
	public static final String HELP_CON_FORM_SALESFORCE_ACCOUNTNAME = "help_con_form_salesforce_accountname";
	public static final String HELP_CON_FORM_SALESFORCE_AUDIENCE = "help_con_form_salesforce_audience";
	public static final String HELP_CON_FORM_SALESFORCE_AUTH_TYPE = "help_con_form_salesforce_auth_type";
	public static final String HELP_CON_FORM_SALESFORCE_CLIENTID = "help_con_form_salesforce_clientId";
	public static final String HELP_CON_FORM_SALESFORCE_CLIENTSECRET = "help_con_form_salesforce_clientSecret";
	public static final String HELP_CON_FORM_SALESFORCE_CREATE_CONTACTS_CONFIG = "help_con_form_salesforce_create_contacts_config";
	public static final String HELP_CON_FORM_SALESFORCE_CUSTOM_TIMEOUT = "help_con_form_salesforce_custom_timeout";
	public static final String HELP_CON_FORM_SALESFORCE_ENABLE_OAUTH2_CONFIG = "help_con_form_salesforce_enable_oauth2_config";
	public static final String HELP_CON_FORM_SALESFORCE_ISFROZEN_CONFIG = "help_con_form_salesforce_isfrozen_config";
	public static final String HELP_CON_FORM_SALESFORCE_ISSUER = "help_con_form_salesforce_issuer";
	public static final String HELP_CON_FORM_SALESFORCE_PRIVATEKEYPASSWORD = "help_con_form_salesforce_privateKeyPassword";
	public static final String HELP_CON_FORM_SALESFORCE_REFRESHTOKEN = "help_con_form_salesforce_refreshToken";
	public static final String HELP_CON_FORM_SALESFORCE_SUBJECT = "help_con_form_salesforce_subject";
	public static final String HELP_CON_FORM_SALESFORCE_USERTYPE = "help_con_form_salesforce_usertype";
	public static final String HELP_CON_FORM_SAML_REQUEST_BODY = "help_con_form_saml_request_body";
	/**
	 * Entries are ordered by their string value in plain character-code order, not by field name.
	 * Upper-case letters sort before lower-case ones, so "sap_LoadBalancer_..." comes before
	 * "sap_ariba_...". Keep new entries in the same order so that a key is found where its value
	 * says it should be.
	 */
	public static final String HELP_CON_FORM_SAP_LOADBALANCER_CLIENTGROUP = "help_con_form_sap_LoadBalancer_ClientGroup";
	public static final String HELP_CON_FORM_SAP_LOADBALANCER_HOST = "help_con_form_sap_LoadBalancer_Host";
	public static final String HELP_CON_FORM_SAP_LOADBALANCER_PORT = "help_con_form_sap_LoadBalancer_Port";
	public static final String HELP_CON_FORM_SAP_MANAGER_MODE = "help_con_form_sap_Manager_Mode";
	public static final String HELP_CON_FORM_SAP_SNC_LIB = "help_con_form_sap_SNC_Lib";
	public static final String HELP_CON_FORM_SAP_SNC_MODE = "help_con_form_sap_SNC_Mode";
	public static final String HELP_CON_FORM_SAP_SNC_NAME = "help_con_form_sap_SNC_Name";
	public static final String HELP_CON_FORM_SAP_SNC_PARTNER_NAME = "help_con_form_sap_SNC_Partner_Name";
	public static final String HELP_CON_FORM_SAP_SNC_QOP = "help_con_form_sap_SNC_QOP";
	public static final String HELP_CON_FORM_SAP_ARIBA_CLIENT_ID = "help_con_form_sap_ariba_client_id";
	public static final String HELP_CON_FORM_SAP_ARIBA_CLIENT_SECRET = "help_con_form_sap_ariba_client_secret";
	public static final String HELP_CON_FORM_SAP_ARIBA_MANAGE_GENERAL_INFO = "help_con_form_sap_ariba_manage_general_info";
	public static final String HELP_CON_FORM_SAP_ARIBA_REALM_ID = "help_con_form_sap_ariba_realm_id";
	public static final String HELP_CON_FORM_SAP_BTP_ACCOUNT_TYPE = "help_con_form_sap_btp_account_type";
	public static final String HELP_CON_FORM_SAP_BTP_AUTHENTICATION_METHOD = "help_con_form_sap_btp_authentication_method";
	public static final String HELP_CON_FORM_SAP_BTP_BASE_URL = "help_con_form_sap_btp_base_url";
	public static final String HELP_CON_FORM_SAP_BTP_GRANT_TYPE = "help_con_form_sap_btp_grant_type";
	public static final String HELP_CON_FORM_SAP_BTP_PAGE_SIZE_SETTINGS = "help_con_form_sap_btp_page_size_settings";
	public static final String HELP_CON_FORM_SAP_BTP_PASSWORD = "help_con_form_sap_btp_password";
	public static final String HELP_CON_FORM_SAP_BTP_TOKEN_URL = "help_con_form_sap_btp_token_url";
	public static final String HELP_CON_FORM_SAP_BTP_USER = "help_con_form_sap_btp_user";
	public static final String HELP_CON_FORM_SAP_CIS_IAG_USERNAME = "help_con_form_sap_cis_iag_username";
	/**
	 * These five SAP Commerce Cloud keys all carry the annotation. The matching "sac_..." keys
	 * above, which cover the same five settings, do not, so adding or removing the annotation on
	 * one group does not change the other.
	 */
	@MobileMessage
	public static final String HELP_CON_FORM_SAP_COMMERCE_CLOUD_IPS_CLIENT_ID = "help_con_form_sap_commerce_cloud_ips_client_id";
	@MobileMessage
	public static final String HELP_CON_FORM_SAP_COMMERCE_CLOUD_IPS_CLIENT_SECRET = "help_con_form_sap_commerce_cloud_ips_client_secret";
	@MobileMessage
	public static final String HELP_CON_FORM_SAP_COMMERCE_CLOUD_IPS_PROXY_HOST = "help_con_form_sap_commerce_cloud_ips_proxy_host";
	@MobileMessage
	public static final String HELP_CON_FORM_SAP_COMMERCE_CLOUD_IPS_PROXY_SYSTEM_ID = "help_con_form_sap_commerce_cloud_ips_proxy_system_id";
	@MobileMessage
	public static final String HELP_CON_FORM_SAP_COMMERCE_CLOUD_PAGE_SIZE_SETTINGS = "help_con_form_sap_commerce_cloud_page_size_settings";
	public static final String HELP_CON_FORM_SAP_IAG_ACCESS_REQUEST_PRIORITY = "help_con_form_sap_iag_access_request_priority";
	public static final String HELP_CON_FORM_SAP_IAG_ACCESS_REQUEST_REASON_CODE = "help_con_form_sap_iag_access_request_reason_code";
	public static final String HELP_CON_FORM_SAP_IAG_AGGREGATION_DELIMITER = "help_con_form_sap_iag_aggregation_delimiter";
	public static final String HELP_CON_FORM_SAP_IAG_AUTHENTICATION_TYPE = "help_con_form_sap_iag_authentication_type";
	public static final String HELP_CON_FORM_SAP_IAG_CIS_BASE_URL = "help_con_form_sap_iag_cis_base_url";
	public static final String HELP_CON_FORM_SAP_IAG_CIS_PASSWORD = "help_con_form_sap_iag_cis_password";
	public static final String HELP_CON_FORM_SAP_IAG_CIS_SECTION_HELP = "help_con_form_sap_iag_cis_section_help";
	public static final String HELP_CON_FORM_SAP_IAG_CLIENT_ID = "help_con_form_sap_iag_client_id";
	public static final String HELP_CON_FORM_SAP_IAG_CLIENT_SECRET = "help_con_form_sap_iag_client_secret";
	public static final String HELP_CON_FORM_SAP_IAG_GRANT_TYPE = "help_con_form_sap_iag_grant_type";
	public static final String HELP_CON_FORM_SAP_IAG_HOST_URL = "help_con_form_sap_iag_host_url";
	public static final String HELP_CON_FORM_SAP_IAG_LANGUAGE = "help_con_form_sap_iag_language";
	public static final String HELP_CON_FORM_SAP_IAG_PAGE_SIZE = "help_con_form_sap_iag_page_size";
	public static final String HELP_CON_FORM_SAP_IAG_POLLING_INTERVAL = "help_con_form_sap_iag_polling_interval";
	public static final String HELP_CON_FORM_SAP_IAG_TOKEN_URL = "help_con_form_sap_iag_token_url";
	public static final String HELP_CON_FORM_SAP_IDENTITY_DIRECTORY_APPLICATION_URL = "help_con_form_sap_identity_directory_application_url";
	public static final String HELP_CON_FORM_SAP_IDENTITY_DIRECTORY_AUTHENTICATION_METHOD = "help_con_form_sap_identity_directory_authentication_method";
	public static final String HELP_CON_FORM_SAP_IDENTITY_DIRECTORY_PAGE_SIZE_SETTINGS = "help_con_form_sap_identity_directory_page_size_settings";
	public static final String HELP_CON_FORM_SAP_IDENTITY_DIRECTORY_PASSWORD = "help_con_form_sap_identity_directory_password";
	public static final String HELP_CON_FORM_SAP_IDENTITY_DIRECTORY_USER = "help_con_form_sap_identity_directory_user";
	public static final String HELP_CON_FORM_SAP_PARTITIONS = "help_con_form_sap_partitions";
	/**
	 * The "_" character (0x5F) sorts before "h" (0x68), so every "sap_..." value, ending with
	 * "sap_partitions", comes before "saphr_...". The same rule puts "saphr_LoadBalancer_..."
	 * ahead of "saphr_delta_...", because "L" sorts before "d".
	 */
	public static final String HELP_CON_FORM_SAPHR_LOADBALANCER_CLIENTGROUP = "help_con_form_saphr_LoadBalancer_ClientGroup";
	public static final String HELP_CON_FORM_SAPHR_LOADBALANCER_HOST = "help_con_form_saphr_LoadBalancer_Host";
	public static final String HELP_CON_FORM_SAPHR_LOADBALANCER_PORT = "help_con_form_saphr_LoadBalancer_Port";
	public static final String HELP_CON_FORM_SAPHR_DELTA_SERVICE_HOST = "help_con_form_saphr_delta_service_host";
	public static final String HELP_CON_FORM_SAPHR_DELTA_SERVICE_PORT = "help_con_form_saphr_delta_service_port";
	public static final String HELP_CON_FORM_SAPHR_LOADBALANCERENABLE = "help_con_form_saphr_loadBalancerEnable";
	public static final String HELP_CON_FORM_SAPHR_PARTITIONENABLE = "help_con_form_saphr_partitionEnable";
	public static final String HELP_CON_FORM_SAPHR_PARTITIONS = "help_con_form_saphr_partitions";
	/**
	 * The "saps4hanacloud" entries follow "saphr" because "h" sorts before "s" in the fifth
	 * character of the product segment.
	 */
	@MobileMessage
	public static final String HELP_CON_FORM_SAPS4HANACLOUD_AGGREGATE_ACCOUNTS_WITH_DIRECT_APIS = "help_con_form_saps4hanacloud_aggregate_accounts_with_direct_apis";
	@MobileMessage
	public static final String HELP_CON_FORM_SAPS4HANACLOUD_CREATE_BUSINESS_USER = "help_con_form_saps4hanacloud_create_business_user";
	@MobileMessage
	public static final String HELP_CON_FORM_SAPS4HANACLOUD_PASSWORD = "help_con_form_saps4hanacloud_password";
	@MobileMessage
	public static final String HELP_CON_FORM_SAPS4HANACLOUD_ROLEDETAILSFILEPATH = "help_con_form_saps4hanacloud_roledetailsfilepath";
	@MobileMessage
	public static final String HELP_CON_FORM_SAPS4HANACLOUD_URL = "help_con_form_saps4hanacloud_url";
	@MobileMessage
	public static final String HELP_CON_FORM_SAPS4HANACLOUD_USER = "help_con_form_saps4hanacloud_user";
	@MobileMessage
	public static final String HELP_CON_FORM_SAPS4HANACLOUD_WORKER_ID_API = "help_con_form_saps4hanacloud_worker_id_api";
	public static final String HELP_CON_FORM_SER_API_CLIENTID = "help_con_form_ser_api_clientId";
	public static final String HELP_CON_FORM_SER_API_PROVIDERIDTYPE = "help_con_form_ser_api_providerIdType";
	public static final String HELP_CON_FORM_SER_API_PROVIDERTYPENAME = "help_con_form_ser_api_providerTypeName";
	public static final String HELP_CON_FORM_SER_BLUEPRINT_FORCE = "help_con_form_ser_blueprint_force";
	public static final String HELP_CON_FORM_SHAREPOINT_ENABLE_PARTITIONING = "help_con_form_sharepoint_enable_partitioning";
	/**
	 * The include and exclude keys differ only in the word "include" versus "exclude". The rest of
	 * the value is spelled the same in both and must match the stored key exactly.
	 */
	public static final String HELP_CON_FORM_SHAREPOINT_SERVER_EXCLUDE_SITE_SOLLECTIONS = "help_con_form_sharepoint_server_exclude_site_sollections";
	public static final String HELP_CON_FORM_SHAREPOINT_SERVER_INCLUDE_SITE_SOLLECTIONS = "help_con_form_sharepoint_server_include_site_sollections";
	/**
	 * These Siebel values are short lower-case tokens, and each must stay character-for-character
	 * equal to the key used wherever the message text is defined. Each name differs from its
	 * "...NAME" partner below only by the "name" suffix, and the two must stay distinct.
	 */
	public static final String HELP_CON_FORM_SIEBEL_ABC = "help_con_form_siebel_abc";
	public static final String HELP_CON_FORM_SIEBEL_ABCNAME = "help_con_form_siebel_abcname";
	public static final String HELP_CON_FORM_SIEBEL_ABO = "help_con_form_siebel_abo";
	public static final String HELP_CON_FORM_SIEBEL_ABONAME = "help_con_form_siebel_aboname";
	public static final String HELP_CON_FORM_SIEBEL_AOM = "help_con_form_siebel_aom";
	public static final String HELP_CON_FORM_SIEBEL_AOMNAME = "help_con_form_siebel_aomname";
	public static final String HELP_CON_FORM_SIEBEL_COMPRS = "help_con_form_siebel_comprs";
	public static final String HELP_CON_FORM_SIEBEL_CONN = "help_con_form_siebel_conn";
	public static final String HELP_CON_FORM_SIEBEL_DIV = "help_con_form_siebel_div";
	public static final String HELP_CON_FORM_SIEBEL_EBC = "help_con_form_siebel_ebc";
	public static final String HELP_CON_FORM_SIEBEL_EBCNAME = "help_con_form_siebel_ebcname";
	public static final String HELP_CON_FORM_SIEBEL_EBO = "help_con_form_siebel_ebo";
	public static final String HELP_CON_FORM_SIEBEL_EBONAME = "help_con_form_siebel_eboname";
	public static final String HELP_CON_FORM_SIEBEL_EMPTYPE = "help_con_form_siebel_emptype";
	public static final String HELP_CON_FORM_SIEBEL_ENCRYPT = "help_con_form_siebel_encrypt";
	public static final String HELP_CON_FORM_SIEBEL_ENTNAME = "help_con_form_siebel_entname";
	public static final String HELP_CON_FORM_SIEBEL_ENTRP = "help_con_form_siebel_entrp";
	public static final String HELP_CON_FORM_SIEBEL_FIRSTNAME = "help_con_form_siebel_firstname";
	public static final String HELP_CON_FORM_SIEBEL_GROUP_DIV = "help_con_form_siebel_group_div";
	public static final String HELP_CON_FORM_SIEBEL_GROUP_LASTNAME = "help_con_form_siebel_group_lastname";
	public static final String HELP_CON_FORM_SIEBEL_HOST = "help_con_form_siebel_host";
	public static final String HELP_CON_FORM_SIEBEL_HOSTNAME = "help_con_form_siebel_hostname";
	public static final String HELP_CON_FORM_SIEBEL_JOBTITLE = "help_con_form_siebel_jobtitle";
	public static final String HELP_CON_FORM_SIEBEL_LANG = "help_con_form_siebel_lang";
	public static final String HELP_CON_FORM_SIEBEL_LASTNAME = "help_con_form_siebel_lastname";
	public static final String HELP_CON_FORM_SIEBEL_LOGINNAME = "help_con_form_siebel_loginname";
	public static final String HELP_CON_FORM_SIEBEL_PARID = "help_con_form_siebel_parid";
	/**
	 * "siebel_pass" and "siebel_password" are two separate keys with different values. Merging
	 * them or giving them the same value would make both fields resolve to a single message.
	 */
	public static final String HELP_CON_FORM_SIEBEL_PASS = "help_con_form_siebel_pass";
	public static final String HELP_CON_FORM_SIEBEL_PASSWORD = "help_con_form_siebel_password";
	public static final String HELP_CON_FORM_SIEBEL_PORT = "help_con_form_siebel_port";
	public static final String HELP_CON_FORM_SIEBEL_POSITION = "help_con_form_siebel_position";
	public static final String HELP_CON_FORM_SIEBEL_POST = "help_con_form_siebel_post";
	/**
	 * No two fields here share a value. Reusing an existing string for a new constant would make
	 * both constants resolve to the same message.
	 */
	public static final String HELP_CON_FORM_SIEBEL_POSTID = "help_con_form_siebel_postid";
}
