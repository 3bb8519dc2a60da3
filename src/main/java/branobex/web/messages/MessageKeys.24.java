package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Fields of an interface are implicitly public, static and final, and each one here is set from a
 * string literal, so every field is a compile-time constant. Java copies such values into the
 * class files of any code that reads them. A changed value therefore reaches a using class only
 * after that class is recompiled as well.
 */
@Untraced
public interface MessageKeys {

    /**
     * A value is not the constant name in lower case; it keeps its own mixed case, here
     * "UnlockOnPasswordChange". String comparison in Java is case sensitive, so a value must be
     * copied exactly and never rebuilt from the field name.
     */
    public static final String CON_FORM_SAP_UNLOCKONPASSWORDCHANGE = "con_form_sap_UnlockOnPasswordChange";

    public static final String CON_FORM_SAP_SEARCHSTRINGFORUSER = "con_form_sap_SearchStringForUser";

    public static final String CON_FORM_SAP_SEARCHSTRINGFORPROFILE = "con_form_sap_SearchStringForProfile";

    public static final String CON_FORM_SAP_LOADBALANCER_PORT = "con_form_sap_LOADBALANCER_Port";

    public static final String CON_FORM_SAP_MANAGER_MODE = "con_form_sap_Manager_Mode";

    public static final String CON_FORM_SAP_ACTIONTOSUPPORT = "con_form_sap_actionToSupport";

    public static final String CON_FORM_SAP_LOADBALANCER_CLIENTGROUP = "con_form_sap_LOADBALANCER_ClientGroup";

    public static final String CON_FORM_SAP_MANAGER_RULE = "con_form_sap_Manager_Rule";

    public static final String CON_FORM_SAP_MANAGER = "con_form_sap_Manager";

    public static final String CON_FORM_SAP_LOADBALANCER = "con_form_sap_LOADBALANCER";

    public static final String CON_FORM_SAP_LOADBALANCER_MODE = "con_form_sap_LOADBALANCER_Mode";

    public static final String CON_FORM_SAP_LOADBALANCER_HOST = "con_form_sap_LOADBALANCER_Host";

    public static final String CON_FORM_SAP_SNC_MANAGER_OOSP = "con_form_sap_SNC_Manager_OOSP";

    public static final String CON_FORM_SAP_SNC_MANAGER_SS = "con_form_sap_SNC_Manager_SS";

    public static final String CON_FORM_SAP_SNC_MANAGER_CM = "con_form_sap_SNC_Manager_CM";

    public static final String CON_FORM_SAP_SNC_QOP = "con_form_sap_SNC_QOP";

    public static final String CON_FORM_SAP_SNC_MODE = "con_form_sap_SNC_Mode";

    public static final String CON_FORM_SAP_SNC_PARNTER_NAME = "con_form_sap_SNC_Parnter_Name";

    /**
     * ON and OFF are two separate keys next to CON_FORM_SAP_SNC_MODE. Each needs its own literal,
     * and neither is derived from the mode key at run time.
     */
    public static final String CON_FORM_SAP_SNC_MODE_ON = "con_form_sap_SNC_Mode_ON";

    public static final String CON_FORM_SAP_SNC_MODE_OFF = "con_form_sap_SNC_Mode_OFF";

    public static final String CON_FORM_SAP_SNC_NAME = "con_form_sap_SNC_Name";

    public static final String CON_FORM_SAP_SNC_LIB = "con_form_sap_SNC_Lib";
    
    public static final String CON_FORM_SAP_SNC = "con_form_sap_SNC";

    public static final String CON_FORM_ORACLE_FUSION_HCM_EFFECTIVE_DATE_OFFSET = "con_form_oracle_fusion_hcm_effective_date_offset";

    /**
     * The ACCOUNT keys in this group and the ACCOUNTS keys further down differ by a single letter.
     * For example, "con_form_oracle_fusion_hcm_account_url" is not
     * "con_form_oracle_fusion_hcm_accounts_url". They are separate values, and merging a pair
     * changes which string a caller gets.
     */
    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_USERNAME = "con_form_oracle_fusion_hcm_account_username";

    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_URL = "con_form_oracle_fusion_hcm_account_url";

    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_PASSWORD = "con_form_oracle_fusion_hcm_account_password";

    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_CONFIG = "con_form_oracle_fusion_hcm_account_config";

    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_CUSTOM_TIMEOUT = "con_form_oracle_fusion_hcm_account_custom_timeout";

    /**
     * This value ends in "connection_Timeout" with a capital T, unlike its neighbours. The
     * upper-case constant name hides that, and lowercasing the value would turn it into a
     * different string.
     */
    public static final String CON_FORM_ORACLE_FUSION_HCM_CONNECTION_TIMEOUT = "con_form_oracle_fusion_hcm_connection_Timeout";

    public static final String CON_FORM_ORACLE_FUSION_HCM_PAST_TERMINATION_OFFSET = "con_form_oracle_fusion_hcm_past_termination_offset";

    public static final String CON_FORM_ORACLE_FUSION_HCM_INCLUDE_PENDING_NON_WORKERS = "con_form_oracle_fusion_hcm_include_pending_non_workers";

    public static final String CON_FORM_ORACLE_FUSION_HCM_INCLUDE_INACTIVE_ACCOUNTS = "con_form_oracle_fusion_hcm_include_inactive_accounts";

    public static final String CON_FORM_ORACLE_FUSION_HCM_INCLUDE_WORKERS_API_IMPROVED_AGG = "con_form_oracle_fusion_hcm_include_workers_api_improved_agg";

    public static final String CON_FORM_ORACLE_FUSION_HCM_WORKERS_API_ADDITIONAL_FIELDS = "con_form_oracle_fusion_hcm_workers_api_additional_fields";

    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_URL = "con_form_oracle_fusion_hcm_accounts_url";

    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_USERNAME = "con_form_oracle_fusion_hcm_accounts_username";

    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_USER_FILTER = "con_form_oracle_fusion_hcm_accounts_user_filter";

    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_ROLE_FILTER = "con_form_oracle_fusion_hcm_accounts_role_filter";
    
    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_PASSWORD = "con_form_oracle_fusion_hcm_accounts_password";

    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_PAGE_SIZE = "con_form_oracle_fusion_hcm_accounts_page_size";

    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_CUSTOM_TIMEOUT = "con_form_oracle_fusion_hcm_accounts_custom_timeout";

    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_AGG_FILTER = "con_form_oracle_fusion_hcm_accounts_agg_filter";

    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_CONFIG = "con_form_oracle_fusion_hcm_accounts_config";

    /**
     * This page-size key has no ACCOUNTS segment. It is distinct from
     * "con_form_oracle_fusion_hcm_accounts_page_size" above, and the two cannot be used in place
     * of each other.
     */
    public static final String CON_FORM_ORACLE_FUSION_HCM_PAGE_SIZE = "con_form_oracle_fusion_hcm_page_size";

    public static final String CON_FORM_ORACLE_ERP_CLOUD_CONFIG = "con_form_oracle_erp_cloud_config";

    public static final String CON_FORM_ORACLE_ERP_CLOUD_DATA_ACCESS_AGGREGATION_SETTINGS = "con_form_oracle_erp_cloud_data_access_aggregation_settings";
	public static final String CON_FORM_ORACLE_ERP_CLOUD_REPORT_DIRECTORY_PATH = "con_form_oracle_erp_cloud_report_directory_path";
	public static final String CON_FORM_ORACLE_ERP_CLOUD_CONNECTION_TIMEOUT = "con_form_oracle_erp_cloud_connection_timeout";
	public static final String CON_FORM_ORACLE_ERP_CLOUD_AGGREGATE_DATA_ACCESS_CUSTOM_ROLES = "con_form_oracle_erp_cloud_aggregate_data_access_custom_roles";
	public static final String CON_FORM_ORACLE_ERP_CLOUD_AGGREGATE_DATA_ACCESS_SEEDED_ROLES = "con_form_oracle_erp_cloud_aggregate_data_access_seeded_roles";
	public static final String CON_FORM_ORACLE_ERP_CLOUD_PAGE_SIZE = "con_form_oracle_erp_cloud_page_size";
	public static final String CON_FORM_ORACLE_ERP_CLOUD_PASSWORD = "con_form_oracle_erp_cloud_password";
	public static final String CON_FORM_ORACLE_ERP_CLOUD_URL = "con_form_oracle_erp_cloud_url";
	public static final String CON_FORM_ORACLE_ERP_CLOUD_USERNAME = "con_form_oracle_erp_cloud_username";
    public static final String CON_FORM_ORACLE_ERP_CLOUD_ROLES_FILTER = "con_form_oracle_erp_cloud_roles_filter";
	public static final String CON_FORM_ORACLE_ERP_CLOUD_ACCOUNTS_FILTER = "con_form_oracle_erp_cloud_accounts_filter";

    public static final String CON_FORM_SALESFORCE_SETTINGS = "con_form_salesforce_settings";

    public static final String CON_FORM_SALESFORCE_URL = "con_form_salesforce_url";

    public static final String CON_FORM_SALESFORCE_PRIVATEKEYPASSWORD = "con_form_salesforce_privateKeyPassword";

    public static final String CON_FORM_SALESFORCE_PRIVATEKEY = "con_form_salesforce_privateKey";

    public static final String CON_FORM_SALESFORCE_ISSUER = "con_form_salesforce_issuer";

    public static final String CON_FORM_SALESFORCE_CLIENTSECRET = "con_form_salesforce_clientSecret";

    public static final String CON_FORM_SALESFORCE_CLIENTID = "con_form_salesforce_clientId";

    public static final String CON_FORM_SALESFORCE_REFRESHTOKEN = "con_form_salesforce_refreshToken";

    public static final String CON_FORM_SALESFORCE_SERURLMSPECIFY = "con_form_salesforce_serUrlmspecify";

    public static final String CON_FORM_SALESFORCE_IDADMINIMSPECIFY = "con_form_salesforce_idadminimspecify";

    public static final String CON_FORM_SALESFORCE_PASSADMINIMSPECIFY = "con_form_salesforce_passadminimspecify";

    public static final String CON_FORM_SALESFORCE_CREATE_CONTACTS_CONFIG = "con_form_salesforce_create_contacts_config";

    public static final String CON_FORM_SALESFORCE_ISFROZEN_CONFIG = "con_form_salesforce_isfrozen_config";
 
    public static final String CON_FORM_SALESFORCE_CUSTOM_TIMEOUT = "con_form_salesforce_custom_timeout";
 
    public static final String CON_FORM_SALESFORCE_ENABLE_OAUTH2_CONFIG = "con_form_salesforce_enable_oauth2_config" ; 
 
    public static final String CON_FORM_SALESFORCE_OAUTH2_CONFIG = "con_form_salesforce_oauth2_config" ; 
 
    public static final String CON_FORM_SALESFORCE_AUTH_TYPE = "con_form_salesforce_auth_type" ;
 
    public static final String CON_FORM_SALESFORCE_GRANT_TYPE = "con_form_salesforce_grant_type" ;

    public static final String CON_FORM_SALESFORCE_GRANT_TYPE_JWT = "con_form_salesforce_grant_type_jwt" ; 
 
    /**
     * Each auth type option has its own key, built by adding a suffix to the parent value. For
     * example, "con_form_salesforce_auth_type" plus "_oauth2" gives
     * "con_form_salesforce_auth_type_oauth2". The grant type options follow the same pattern with
     * "_jwt", "_password" and "_refresh_token".
     */
    public static final String CON_FORM_SALESFORCE_AUTH_TYPE_OAUTH2 = "con_form_salesforce_auth_type_oauth2";
 
    public static final String CON_FORM_SALESFORCE_AUTH_TYPE_BASIC = "con_form_salesforce_auth_type_basic";

    public static final String CON_FORM_SALESFORCE_GRANT_TYPE_PASSWORD = "con_form_salesforce_grant_type_password";

    public static final String CON_FORM_SALESFORCE_GRANT_TYPE_REFRESH_TOKEN = "con_form_salesforce_grant_type_refresh_token";
    public static final String CON_FORM_SALESFORCE_AUDIENCE = "con_form_salesforce_audience" ;
    public static final String CON_FORM_SALESFORCE_SUBJECT = "con_form_salesforce_subject" ;
    public static final String CON_FORM_REMEDYFORCE_SETTINGS = "con_form_remedyforce_settings";

    public static final String CON_FORM_SAC_IPS_CLIENT_ID = "con_form_sac_ips_client_id";

    public static final String CON_FORM_SAC_IPS_CLIENT_SECRET = "con_form_sac_ips_client_secret";

    public static final String CON_FORM_SAC_IPS_PROXY_SYSTEM_ID = "con_form_sac_ips_proxy_system_id";

    public static final String CON_FORM_SAC_IPS_PROXY_HOST = "con_form_sac_ips_proxy_host";

    public static final String CON_FORM_SAC_IPS_CONNECTION_SETTINGS = "con_form_sac_ips_connection_settings";

    public static final String CON_FORM_SAC_CONNECTION_SETTINGS = "con_form_sac_connection_settings";

    public static final String CON_FORM_SAC_ARIBA_REALMTYPE_SETTINGS = "con_form_sac_ariba_realmtype_settings";
    /**
     * These two keys use the sap prefix while the fields around them use sac. A lookup goes by the
     * exact value, so placing them in this group does not change which key applies.
     */
    public static final String CON_FORM_SAP_ARIBA_CLIENT_ID = "con_form_sap_ariba_client_id";
    public static final String CON_FORM_SAC_ARIBA_CONNECTION_SETTINGS = "con_form_sac_ariba_connection_settings";
    public static final String CON_FORM_SAP_ARIBA_CHILD_RELAM = "con_form_sap_ariba_child_relam";

    public static final String CON_FORM_SAC_PAGE_SIZE = "con_form_sac_page_size";

    public static final String CON_FORM_SAC_PAGE_SIZE_SETTINGS = "con_form_sac_page_size_settings";

    public static final String CON_FORM_PARTITION_STATEMENT_FIRSTNAME = "con_form_partition_statement_FirstName";

    public static final String CON_FORM_PARTITION_STATEMENT_LASTNAME = "con_form_partition_statement_LastName";

    @MobileMessage
    public static final String CON_FORM_PARTITIONINGMODE = "con_form_partitioningMode";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_PGPPRIVATEKEYPASSWORD = "con_form_oracle_hcm_cloud_pgpPrivateKeyPassword";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_TERMINATEDWORKERFILEPATH = "con_form_oracle_hcm_cloud_terminatedWorkerFilePath";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_PGPPRIVATEKEY = "con_form_oracle_hcm_cloud_pgpPrivateKey";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_PGPPUBLICKEY = "con_form_oracle_hcm_cloud_pgpPublicKey";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_PASTTERMINATIONOFFSET = "con_form_oracle_hcm_cloud_pastTerminationOffset";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_FUTUREWORKERFILEPATH = "con_form_oracle_hcm_cloud_futureWorkerFilePath";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_FILETRANSPORTSFTP = "con_form_oracle_hcm_cloud_fileTransportSFTP";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_FILETRANSPORTLOCAL = "con_form_oracle_hcm_cloud_fileTransportLocal";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_FUTUREOFFSET = "con_form_oracle_hcm_cloud_futureOffset";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_CONNECTIONTIMEOUT = "con_form_oracle_hcm_cloud_connectionTimeout";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_AGGREGATEEMPLOYEE = "con_form_oracle_hcm_cloud_aggregateEmployee";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_AGGREGATECONTRACTOR = "con_form_oracle_hcm_cloud_aggregateContractor";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_AGGREGATENONWORKER = "con_form_oracle_hcm_cloud_aggregateNonWorker";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_AGGREGATEPENDINGWORKER = "con_form_oracle_hcm_cloud_aggregatePendingWorker";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_PAGESIZE = "con_form_oracle_hcm_cloud_pageSize";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_NONSIGNED = "con_form_oracle_hcm_cloud_nonSigned";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_ENABLEREST = "con_form_oracle_hcm_cloud_enableRest";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_ACTIVEWORKERFILEPATH = "con_form_oracle_hcm_cloud_activeWorkerFilePath";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_FILETRANSPORT = "con_form_oracle_hcm_cloud_fileTransport";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_SFTPHOST = "con_form_oracle_hcm_cloud_sftpHost";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_SFTPPASSWORD = "con_form_oracle_hcm_cloud_sftpPassword";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_SFTPPORT = "con_form_oracle_hcm_cloud_sftpPort";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_SFTPUSER = "con_form_oracle_hcm_cloud_sftpUser";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_DELTA_AGG_CONFIG = "con_form_oracle_hcm_cloud_delta_agg_config";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_COMMON_FILTER_CONFIG = "con_form_oracle_hcm_cloud_common_filter_config";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_CONNECTION_SETTINGS = "con_form_oracle_hcm_cloud_connection_settings";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_REST_USERNAME = "con_form_oracle_hcm_cloud_rest_username";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_REST_PASSWORD = "con_form_oracle_hcm_cloud_rest_password";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_REST_PAGESIZE = "con_form_oracle_hcm_cloud_rest_pageSize";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_REST_ENDPOINT = "con_form_oracle_hcm_cloud_rest_endpoint";

    public static final String CON_FORM_RSA_COMMAND_CLIENT_PASSWORD_NOT_NULL = "con_form_rsa_command_client_password_not_null";

    public static final String CON_FORM_RSA_COMMAND_CLIENT_NOT_NULL = "con_form_rsa_command_client_not_null";

    public static final String CON_FORM_RSA_IDENTITY_SOURCE_NOT_NULL = "con_form_rsa_identity_source_not_null";

    public static final String CON_FORM_RSA_ADMINISTRATOR_PASSWORD_NOT_NULL = "con_form_rsa_administrator_password_not_null";

    public static final String CON_FORM_RSA_ADMINISTRATOR_NOT_NULL = "con_form_rsa_administrator_not_null";

    public static final String CON_FORM_RSA_REALM_NOT_NULL = "con_form_rsa_realm_not_null";

    /**
     * The values of CON_FORM_PORT_NOT_NULL, CON_FORM_PASSWORD_NOT_NULL and CON_FORM_PASSWORD
     * contain no connector segment, unlike the rsa keys above, which all begin with
     * "con_form_rsa_". A not-null key is its own value: "con_form_password_not_null" is a
     * different string from "con_form_password".
     */
    public static final String CON_FORM_PORT_NOT_NULL = "con_form_port_not_null";

    public static final String CON_FORM_PASSWORD_NOT_NULL = "con_form_password_not_null";

    public static final String CON_FORM_PASSWORD = "con_form_password";

    public static final String CON_FORM_PRIMARY_DUMMY_POSITION_ID = "con_form_primary_dummy_position_id";

    public static final String CON_FORM_PROVISION_TYPE = "con_form_provision_type";

    public static final String CON_FORM_PROVISION = "con_form_provision";
    /**
     * These values start with "con_form_oracle_hcm_accounts_". They are distinct from both the
     * "con_form_oracle_hcm_cloud_" values and the "con_form_oracle_fusion_hcm_accounts_" values,
     * so similar names do not mean shared strings.
     */
    public static final String CON_FORM_ORACLE_HCM_ACCOUNTS_ACTIVE = "con_form_oracle_hcm_accounts_active";

    public static final String CON_FORM_ORACLE_HCM_ACCOUNTS_USERNAME = "con_form_oracle_hcm_accounts_username";

    public static final String CON_FORM_ORACLE_HCM_ACCOUNTS_EMAILS = "con_form_oracle_hcm_accounts_emails";

    public static final String CON_FORM_ORACLE_HCM_ACCOUNTS_GIVENNAME = "con_form_oracle_hcm_accounts_givenName";

    public static final String CON_FORM_ORACLE_HCM_ACCOUNTS_FAMILYNAME = "con_form_oracle_hcm_accounts_familyName";

    /**
     * The operation values keep the capitalised operation name after the prefix, for example
     * "con_form_operation_provisioning_Unlock". The same case rule applies as for the other
     * mixed-case values.
     */
    public static final String CON_FORM_OPERATION_PROVISIONING_UNLOCK = "con_form_operation_provisioning_Unlock";

    public static final String CON_FORM_OPERATION_PROVISIONING_MODIFY = "con_form_operation_provisioning_Modify";

    public static final String CON_FORM_OPERATION_PROVISIONING_ENABLE = "con_form_operation_provisioning_Enable";

    public static final String CON_FORM_OPERATION_PROVISIONING_DISABLE = "con_form_operation_provisioning_Disable";

    public static final String CON_FORM_PAGE_SIZE = "con_form_page_size";
    /**
     * As elsewhere in this interface, the annotation applies only to the field declared directly
     * below it. CON_FORM_PAGE_SIZE just above is not marked.
     */
    @MobileMessage
    public static final String CON_FORM_PAGE_SIZE_NOT_VALID = "con_form_page_size_not_valid";

    public static final String CON_FORM_PAM_PERMISSIONS = "con_form_pam_permissions";

    public static final String CON_FORM_PAM_COLLECTOR_MISSING_HOST = "con_form_pam_collector_missing_host";
    public static final String CON_FORM_PAM_COLLECTOR_MISSING_USER = "con_form_pam_collector_missing_user";
    public static final String CON_FORM_PAM_COLLECTOR_MISSING_PASSWORD = "con_form_pam_collector_missing_password";
    public static final String CON_FORM_PAM_COLLECTOR_MISSING_AUTH_TYPE = "con_form_pam_collector_missing_auth_type";
    public static final String CON_FORM_PAM_COLLECTOR_MISSING_OAUTH_TOKEN = "con_form_pam_collector_missing_oauth_token";
    public static final String CON_FORM_PAM_COLLECTOR_MODIFIED_VALUES_WARNING = "con_form_pam_collector_modified_values_warning";

    // ORACLE EPM Cloud
	@MobileMessage
	public static final String CON_FORM_ORACLE_EPM_CLOUD_EPM_URL = "con_form_oracle_epm_cloud_epm_url";
	@MobileMessage
	public static final String CON_FORM_ORACLE_EPM_CLOUD_USERNAME = "con_form_oracle_epm_cloud_username";
	@MobileMessage
	public static final String CON_FORM_ORACLE_EPM_CLOUD_IDENTITY_CLOUD_SERVICE_URL = "con_form_oracle_epm_cloud_identity_cloud_service_url";
	@MobileMessage
	public static final String CON_FORM_ORACLE_EPM_CLOUD_IDENTITY_DOMAIN_CONFIG = "con_form_oracle_epm_cloud_identity_domain_config";
	@MobileMessage
	public static final String CON_FORM_ORACLE_EPM_CLOUD_ENVIRONMENT_CONFIG = "con_form_oracle_epm_cloud_environment_config";
	@MobileMessage
	public static final String CON_FORM_ORACLE_EPM_CLOUD_CERTIFICATE_ALIAS = "con_form_oracle_epm_cloud_certificate_alias";
	@MobileMessage
	public static final String CON_FORM_ORACLE_EPM_CLOUD_CERTIFICATE = "con_form_oracle_epm_cloud_certificate";
	@MobileMessage
	public static final String CON_FORM_ORACLE_EPM_CLOUD_PRIVATE_KEY = "con_form_oracle_epm_cloud_private_key";
	@MobileMessage
	public static final String CON_FORM_ORACLE_EPM_CLOUD_CLIENT_SECRET = "con_form_oracle_epm_cloud_client_secret";
	@MobileMessage
	public static final String CON_FORM_ORACLE_EPM_CLOUD_CLIENT_ID = "con_form_oracle_epm_cloud_client_id";
	@MobileMessage
	public static final String CON_FORM_ORACLE_EPM_CLOUD_ORACLE_CLOUD_SERVICE_NAME = "con_form_oracle_epm_cloud_oracle_cloud_service_name";

	@MobileMessage
	public static final String CON_FORM_RACF_LDAP_CONFIG = "con_form_racf_ldap_config";
	@MobileMessage
	public static final String CON_FORM_ORACLE_INTERNET_DIRECTORY_CONFIG = "con_form_oracle_internet_directory_config";
}
