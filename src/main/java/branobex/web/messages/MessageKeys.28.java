package branobex.web.messages;

import branobex.tools.Untraced;

/*
 * Message key constants for connector configuration forms and help text,
 * covering Zoom, TAM, Box, delimited files, JDBC, SAP, Salesforce, SharePoint,
 * and related connectors.
 */
@Untraced
public interface MessageKeys {

    /**
     * Each value here is a compile-time constant, so any class that references it copies the
     * string into its own class file when compiled. Changing a value has no effect on those
     * classes until they are recompiled too. Renaming a constant fails at compile time instead,
     * which makes it the easier change to catch. The value, not the constant name, is what callers
     * receive, so keep each value exactly as written, including its mixed case.
     */
    String CON_FORM_ZOOM_FIRST_NAME = "con_form_zoom_first_name";
    String CON_FORM_ZOOM_GRANT_TYPE = "con_form_zoom_grant_type";
    String CON_FORM_ZOOM_GRANT_TYPE_ACCOUNT_CREDENTIALS = "con_form_zoom_grant_type_account_credentials";
    String CON_FORM_ZOOM_GRANT_TYPE_REFRESH_TOKEN = "con_form_zoom_grant_type_refresh_token";
    String CON_FORM_ZOOM_INCLUDE_INACTIVE_USERS = "con_form_zoom_include_inactive_users";
    String CON_FORM_ZOOM_INCLUDE_PENDING_USERS = "con_form_zoom_include_pending_users";
    String CON_FORM_ZOOM_LAST_NAME = "con_form_zoom_last_name";
    String CON_FORM_ZOOM_OAUTH2 = "con_form_zoom_oauth2";
    String CON_FORM_ZOOM_PAGE_SIZE = "con_form_zoom_page_size";
    String CON_FORM_ZOOM_PASSWORD = "con_form_zoom_password";
    String CON_FORM_ZOOM_REFRESH_TOKEN = "con_form_zoom_refresh_token";
    String CON_FORM_ZOOM_REFRESH_TOKEN_NULL = "con_form_zoom_refresh_token_null";
    String CON_FORM_ZOOM_TOKEN_URL = "con_form_zoom_token_url";
    String CON_FORM_ZOOM_TOKEN_URL_NULL = "con_form_zoom_token_url_null";
    String CON_FORM_ZOOM_USER_TYPE = "con_form_zoom_user_type";

    /**
     * In an interface every field is public, static and final, whether or not the modifiers are
     * written. The plain declarations in this file are therefore the same kind of constant as this
     * one, and the only difference is the MobileMessage annotation. Moving a key into or out of
     * that set means adding or removing the annotation, not changing modifiers.
     */
    @MobileMessage
    public static final String CON_GROUP_MEMBERSHIP_FILTERS = "con_group_membership_filters";

    /**
     * The part after "con_help_" is not cased the same way across related keys. This value uses
     * "GECentricity", while the user name and password keys further down use "gecentricity". Java
     * string equality is case-sensitive, so these are distinct values, not one shared prefix.
     */
    String CON_HELP_CYBERARK_FILE = "con_help_CyberArk_file";
    String CON_HELP_GECENTRICITY_URL = "con_help_GECentricity_url";

    String CON_HELP_TAM_ADMIN = "con_help_TAM_admin";
    String CON_HELP_TAM_ADMIN_PASSWORD = "con_help_TAM_admin_password";
    String CON_HELP_TAM_AUTH_TYPE = "con_help_TAM_auth_type";
    String CON_HELP_TAM_CONFIG_URL = "con_help_TAM_config_url";
    String CON_HELP_TAM_DOMAIN = "con_help_TAM_domain";



    @MobileMessage
    public static final String CON_HELP_BOX_ACCESSTOKEN = "con_help_box_AccessToken";

    @MobileMessage
    public static final String CON_HELP_BOX_CLIENTID = "con_help_box_ClientId";

    @MobileMessage
    public static final String CON_HELP_BOX_CLIENTSECRET = "con_help_box_ClientSecret";

    @MobileMessage
    public static final String CON_HELP_BOX_PAGESIZE = "con_help_box_PageSize";

    @MobileMessage
    public static final String CON_HELP_BOX_REFRESHTOKEN = "con_help_box_RefreshToken";

    @MobileMessage
    public static final String CON_HELP_BOX_ENTERPRISE_ID = "con_help_box_enterprise_id";

    @MobileMessage
    public static final String CON_HELP_BOX_PUBLIC_KEY_ID = "con_help_box_public_key_id";

    @MobileMessage
    public static final String CON_HELP_CLOUD_BLOCK_SIZE = "con_help_cloud_block_size";

    @MobileMessage
    public static final String CON_HELP_CLOUD_HOST = "con_help_cloud_host";

    @MobileMessage
    public static final String CON_HELP_CLOUD_PASSWORD = "con_help_cloud_password";

    @MobileMessage
    public static final String CON_HELP_CLOUD_PORT = "con_help_cloud_port";

    @MobileMessage
    public static final String CON_HELP_CLOUD_SSLOPTS = "con_help_cloud_sslOpts";

    @MobileMessage
    public static final String CON_HELP_CLOUD_TIMEOUT = "con_help_cloud_timeout";

    @MobileMessage
    public static final String CON_HELP_CLOUD_USER = "con_help_cloud_user";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_BUILDMAP = "con_help_delimited_buildMap";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_COLUMNS = "con_help_delimited_columns";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_COMMENTCHAR = "con_help_delimited_commentChar";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_DELIMITER = "con_help_delimited_delimiter";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_ENCODING = "con_help_delimited_encoding";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_FILE = "con_help_delimited_file";

    /**
     * The transport keys spell this part three ways: "fileTransportSFTP" here,
     * "fileTransport_FTPS" below, and "filetransport" for the general transport key. A search or
     * grouping by one spelling misses the others, so copy the spelling from the exact key wanted.
     */
    @MobileMessage
    public static final String CON_HELP_DELIMITED_FILETRANSPORTSFTP_AUTHENTICATION = "con_help_delimited_fileTransportSFTP_authentication";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_FILETRANSPORTSFTP_AUTHENTICATION_PASSPHRASE = "con_help_delimited_fileTransportSFTP_authentication_passphrase";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_FILETRANSPORTSFTP_AUTHENTICATION_PRIVATEKEYFILEPATH = "con_help_delimited_fileTransportSFTP_authentication_privateKeyFilePath";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_FILETRANSPORT_FTPS_AUTHENTICATION = "con_help_delimited_fileTransport_FTPS_authentication";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_FILETRANSPORT_FTPS_CLIENT_CERTIFICATE_FILE_PATH = "con_help_delimited_fileTransport_FTPS_client_certificate_file_path";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_FILETRANSPORT_FTPS_CLIENT_CERTIFICATE_PASSPHRASE = "con_help_delimited_fileTransport_FTPS_client_certificate_passphrase";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_FILETRANSPORT = "con_help_delimited_filetransport";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_FILTEREMPTY = "con_help_delimited_filterEmpty";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_FILTERSTRING = "con_help_delimited_filterString";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_HASHEADER = "con_help_delimited_hasHeader";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_INDEXCOLUMN = "con_help_delimited_indexColumn";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_MERGECOLUMNS = "con_help_delimited_mergeColumns";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_MERGEMAPS = "con_help_delimited_mergeMaps";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_MERGEROWS = "con_help_delimited_mergeRows";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_MERGE_CASE_INSENSITIVE = "con_help_delimited_merge_case_insensitive";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_METHOD = "con_help_delimited_method";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_PARTITIONCONFIG = "con_help_delimited_partitionConfig";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_PARTITIONOBJECTCOUNT = "con_help_delimited_partitionObjectCount";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_POSTITERATE = "con_help_delimited_postIterate";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_PREITERATE = "con_help_delimited_preIterate";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_REGEXP = "con_help_delimited_regexp";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_SKIPLINES = "con_help_delimited_skipLines";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_SORTEDINDEXCOLUMN = "con_help_delimited_sortedIndexColumn";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_STOPONWRONGLENGTH = "con_help_delimited_stopOnWrongLength";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_TRANSFORMATION = "con_help_delimited_transformation";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_TRANSPORTHOST = "con_help_delimited_transportHost";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_TRANSPORTPORT = "con_help_delimited_transportPort";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_TRANSPORTPW = "con_help_delimited_transportPw";

    @MobileMessage
    public static final String CON_HELP_DELIMITED_TRANSPORTUSER = "con_help_delimited_transportUser";

    /**
     * Unlike the delimited keys above, these declarations carry no MobileMessage annotation. Their
     * values still follow the same "con_help_" pattern, with mixed case kept as written.
     */
    String CON_HELP_FILE_SER_DELIMITER = "con_help_file_ser_delimiter";
    String CON_HELP_GECENTRICITY_USERNAME = "con_help_gecentricity_UserName";
    String CON_HELP_GECENTRICITY_PASSWORD = "con_help_gecentricity_password";



    @MobileMessage
    public static final String CON_HELP_JDBC_OPERATION_PROVISIONING = "con_help_jdbc_operation_provisioning";

    @MobileMessage
    public static final String CON_HELP_JDBC_PROVISION = "con_help_jdbc_provision";

    @MobileMessage
    public static final String CON_HELP_JDBC_PROVISIONRULETYPE = "con_help_jdbc_provisionRuleType";

    /**
     * This value has no connector part after "con_help_", unlike the JDBC key just above it. The
     * two are distinct values, so text kept under one is not reached through the other.
     */
    @MobileMessage
    public static final String CON_HELP_PROVISIONRULETYPE = "con_help_provisionRuleType";

    String CON_HELP_SALESFORCE_SEARCHSTRINGFORPROFILE = "con_help_salesforce_SearchStringForProfile";
    String CON_HELP_SALESFORCE_SEARCHSTRINGFORUSER = "con_help_salesforce_SearchStringForUser";
    String CON_HELP_SALESFORCE_ISACTIVE = "con_help_salesforce_isActive";
    String CON_HELP_SALESFORCE_PASSWORD = "con_help_salesforce_password";
    String CON_HELP_SALESFORCE_URL = "con_help_salesforce_url";
    String CON_HELP_SALESFORCE_USER = "con_help_salesforce_user";

    @MobileMessage
    public static final String CON_HELP_SAP_CREATE_OPERATION_PROVISIONING = "con_help_sap_create_operation_provisioning";

    @MobileMessage
    public static final String CON_HELP_SAP_DELETE_OPERATION_PROVISIONING = "con_help_sap_delete_operation_provisioning";

    @MobileMessage
    public static final String CON_HELP_SAP_DISABLE_OPERATION_PROVISIONING = "con_help_sap_disable_operation_provisioning";

    @MobileMessage
    public static final String CON_HELP_SAP_ENABLE_OPERATION_PROVISIONING = "con_help_sap_enable_operation_provisioning";

    @MobileMessage
    public static final String CON_HELP_SAP_MODIFY_OPERATION_PROVISIONING = "con_help_sap_modify_operation_provisioning";

    @MobileMessage
    public static final String CON_HELP_SAP_OPERATION_PROVISIONING = "con_help_sap_operation_provisioning";

    String CON_HELP_SAP_PORTAL_ACCOUNT_FILTERSTRING = "con_help_sap_portal_account_filterString";
    String CON_HELP_SAP_PORTAL_GROUP_FILTERSTRING = "con_help_sap_portal_group_filterString";
    String CON_HELP_SAP_PORTAL_SOAP_URL = "con_help_sap_portal_soap_url";
    String CON_HELP_SAP_PORTAL_SOAP_USER = "con_help_sap_portal_soap_user";

    @MobileMessage
    public static final String CON_HELP_SAP_PROVISION = "con_help_sap_provision";

    @MobileMessage
    public static final String CON_HELP_SAP_TRACE = "con_help_sap_trace";

    @MobileMessage
    public static final String CON_HELP_SAP_UNLOCKONCHANGEPASSWORD = "con_help_sap_unlockOnChangePassword";

    @MobileMessage
    public static final String CON_HELP_SAP_UNLOCK_OPERATION_PROVISIONING = "con_help_sap_unlock_operation_provisioning";

    String CON_HELP_SCIM_GRANT_TYPE = "con_help_scim_grant_type";
    String CON_HELP_SCIM_OAUTH_BEARER_TOKEN = "con_help_scim_oauth_bearer_token";

    String CON_HELP_SER_BLUEPRINT_FILE = "con_help_ser_blueprint_file";
    String CON_HELP_SER_FILE_DELIMITER_INNER = "con_help_ser_file_delimiter_inner";
    String CON_HELP_SER_PROVIDER_FILE = "con_help_ser_provider_file";

    String CON_HELP_SHAREPOINT_AUTHAPP = "con_help_sharepoint_authApp";
    String CON_HELP_SHAREPOINT_AUTHAPPCORRELATIONATTRIBUTE = "con_help_sharepoint_authAppCorrelationAttribute";
    String CON_HELP_SHAREPOINT_FETCHSQL = "con_help_sharepoint_fetchSql";
    String CON_HELP_SHAREPOINT_PASSWORD = "con_help_sharepoint_password";
    String CON_HELP_SHAREPOINT_QUERYSQL = "con_help_sharepoint_querySql";
    String CON_HELP_SHAREPOINT_URL = "con_help_sharepoint_url";
    String CON_HELP_SHAREPOINT_USER = "con_help_sharepoint_user";

    String CON_HELP_SM_ACCOUNT_STARTS_WITH_FILTER = "con_help_sm_account_starts_with_filter";
    String CON_HELP_SM_CONTAINER = "con_help_sm_container";
    String CON_HELP_SM_ENABLE_CLIENTAUTH = "con_help_sm_enable_clientauth";
    String CON_HELP_SM_ENABLE_TLS = "con_help_sm_enable_tls";
    String CON_HELP_SM_ENCRYPTION = "con_help_sm_encryption";
    String CON_HELP_SM_ENCRYPTION_FILE = "con_help_sm_encryption_file";
    String CON_HELP_SM_HOST = "con_help_sm_host";
    String CON_HELP_SM_KEYPASSWORD = "con_help_sm_keypassword";
    String CON_HELP_SM_KEYSTOREPASSWORD = "con_help_sm_keystorepassword";
    String CON_HELP_SM_KEYSTOREPATH = "con_help_sm_keystorepath";
    String CON_HELP_SM_MANAGE_PRIVILEGED_ACCESS = "con_help_sm_manage_privileged_access";
    String CON_HELP_SM_MSCS_NAME = "con_help_sm_mscs_name";
    String CON_HELP_SM_MSCS_TYPE = "con_help_sm_mscs_type";
    String CON_HELP_SM_PASSWORD = "con_help_sm_password";
    String CON_HELP_SM_PORT = "con_help_sm_port";
    String CON_HELP_SM_USER = "con_help_sm_user";

    @MobileMessage
    public static final String CON_HELP_SUCCESS_FACTORS_PROVISIONING = "con_help_success_factors_provisioning";

    String CON_HELP_XML_ACCOUNTELEMENT = "con_help_xml_accountElement";
    String CON_HELP_XML_ATTRIBUTEDEFINITION = "con_help_xml_attributeDefinition";
    String CON_HELP_XML_FILE = "con_help_xml_file";
    String CON_HELP_XML_FILETRANSPORT = "con_help_xml_filetransport";
    String CON_HELP_XML_GROUPELEMENT = "con_help_xml_groupElement";
    String CON_HELP_XML_TRANSPORTHOST = "con_help_xml_transportHost";
    String CON_HELP_XML_TRANSPORTPW = "con_help_xml_transportPw";
    String CON_HELP_XML_TRANSPORTUSER = "con_help_xml_transportUser";



    String CON_JDBC_ADVANCE_SETTINGS_GROUP = "con_jdbc_advance_settings_group";
    String CON_JDBC_DIRECT_PERMISSION_EXECUTE_QUERY = "con_jdbc_direct_permission_execute_query";
    String CON_JDBC_DIRECT_PERMISSION_OBJECT_SQL = "con_jdbc_direct_permission_object_sql";
    String CON_JDBC_ENABLE_RETRY = "con_jdbc_enable_retry";
    String CON_JDBC_ENABLE_RETRY_CONFIGURATION = "con_jdbc_enable_retry_configuration";
    String CON_JDBC_ENABLE_RETRY_COUNT = "con_jdbc_enable_retry_count";
    String CON_JDBC_ENABLE_RETRY_DELAY = "con_jdbc_enable_retry_delay";
    String CON_JDBC_USE_STORED_PROCEDURE = "con_jdbc_use_stored_procedure";

    String CON_OKTA_API_HOST_NAME = "con_okta_api_host_name";
    String CON_OKTA_API_TOKEN = "con_okta_api_token";

    String CON_PRO_POLICY_DESCRIPTION = "con_pro_policy_description";
    String CON_PRO_POLICY_GROUP_CONNECTIONS = "con_pro_policy_group_connections";
    String CON_PRO_POLICY_PROFILE_NAME = "con_pro_policy_profile_name";

    /**
     * The value keeps "Mongo" with a capital M, while the constant name is all upper case. A new
     * key in this group has to use the same spelling in its value to match the existing ones.
     */
    @MobileMessage
    public static final String CON_PROV_MONGO_AUTHENTICATION_METHOD = "con_prov_Mongo_authentication_method";

    @MobileMessage
    public static final String CON_PROV_MONGO_DATABASE_NAME = "con_prov_Mongo_database_name";

    @MobileMessage
    public static final String CON_PROV_MONGO_LDAP_AUTH_TYPE = "con_prov_Mongo_ldap_auth_type";

    @MobileMessage
    public static final String CON_PROV_MONGO_PASSWORD = "con_prov_Mongo_password";

    @MobileMessage
    public static final String CON_PROV_MONGO_PROJECT_NAME = "con_prov_Mongo_project_name";

    @MobileMessage
    public static final String CON_PROV_MONGO_TEMPORARY_USER_DURATION = "con_prov_Mongo_temporary_user_duration";

    @MobileMessage
    public static final String CON_PROV_MONGO_USER_NAME = "con_prov_Mongo_user_name";

    @MobileMessage
    public static final String CON_PROV_MONGO_X509_AUTH_TYPE = "con_prov_Mongo_x509_auth_type";

    String CON_PROV_CLIENT_ID_NOT_NULL = "con_prov_client_id_not_null";
    String CON_PROV_CLIENT_SECRET_NOT_NULL = "con_prov_client_secret_not_null";
    String CON_PROV_HELP_POLICY_CUA_SYSTEM = "con_prov_help_policy_cua_system";
    String CON_PROV_HOST_URL_NOT_NULL = "con_prov_host_url_not_null";
    String CON_PROV_IPS_PROXY_SYSTEM_ID_NOT_NULL = "con_prov_ips_proxy_system_id_not_null";
    /**
     * This annotated constant directly follows plain declarations with no blank line. The
     * annotation applies only to the declaration immediately after it, not to the keys listed
     * above.
     */
    @MobileMessage
    public static final String CON_PROV_ORACLE_EPM_CLOUD_PASSWORD = "con_prov_oracle_epm_cloud_password";

    @MobileMessage
    public static final String CON_PROV_ORACLE_EPM_CLOUD_USER_LOGIN = "con_prov_oracle_epm_cloud_user_login";

    String CON_PROV_ORACLE_ERP_CLOUD_PASSWORD = "con_prov_oracle_erp_cloud_password";

    /**
     * The AWS IAM and AWS keys case the same kind of field differently, for example "AWSIAM_Arn"
     * here against "AWS_Group_ARN" below. These are separate values, so take the casing from the
     * exact key in use rather than from a neighbouring one.
     */
    @MobileMessage
    public static final String CON_PROV_POLICY_AWSIAM_ARN = "con_prov_policy_AWSIAM_Arn";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWSIAM_CREATEDATE = "con_prov_policy_AWSIAM_CreateDate";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWSIAM_GROUPID = "con_prov_policy_AWSIAM_GroupId";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWSIAM_GROUPPERMISSIONS = "con_prov_policy_AWSIAM_GroupPermissions";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWSIAM_GROUP_NAME = "con_prov_policy_AWSIAM_Group_Name";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWSIAM_MANAGEDPOLICIES = "con_prov_policy_AWSIAM_ManagedPolicies";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWSIAM_PASSWORD = "con_prov_policy_AWSIAM_Password";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWSIAM_PATH = "con_prov_policy_AWSIAM_Path";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWSIAM_USER_NAME = "con_prov_policy_AWSIAM_user_name";

    /**
     * Fields in this group are unannotated, while the AWS IAM keys above and the AWS keys below
     * carry MobileMessage. Each group keeps its own setting, so adding a field to a group means
     * choosing the annotation per constant.
     */
    String CON_PROV_POLICY_AWSIDENTITYCENTER_DISPLAYNAME = "con_prov_policy_AWSIdentityCenter_DisplayName";
    String CON_PROV_POLICY_AWSIDENTITYCENTER_EMAIL = "con_prov_policy_AWSIdentityCenter_Email";
    String CON_PROV_POLICY_AWSIDENTITYCENTER_FIRSTNAME = "con_prov_policy_AWSIdentityCenter_FirstName";
    String CON_PROV_POLICY_AWSIDENTITYCENTER_LASTNAME = "con_prov_policy_AWSIdentityCenter_LastName";
    String CON_PROV_POLICY_AWSIDENTITYCENTER_USERNAME = "con_prov_policy_AWSIdentityCenter_UserName";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_AWSMANAGEDPOLICIES = "con_prov_policy_AWS_AWSManagedPolicies";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_ACCESSKEY = "con_prov_policy_AWS_AccessKey";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_ACCOUNTID = "con_prov_policy_AWS_AccountId";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_CUSTOMERMANAGEDPOLICIES = "con_prov_policy_AWS_CustomerManagedPolicies";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_ENABLE_ACCESSKEYS = "con_prov_policy_AWS_Enable_AccessKeys";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_ENABLE_HTTPSCREDENTIALS = "con_prov_policy_AWS_Enable_HTTPSCredentials";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_ENABLE_SSHKEYS = "con_prov_policy_AWS_Enable_SSHKeys";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_GROUPID = "con_prov_policy_AWS_GroupId";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_GROUPNAME = "con_prov_policy_AWS_GroupName";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_GROUP_ARN = "con_prov_policy_AWS_Group_ARN";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_GROUP_ACCOUNTID = "con_prov_policy_AWS_Group_AccountId";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_GROUP_CREATEDATE = "con_prov_policy_AWS_Group_CreateDate";

    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_GROUP_PATH = "con_prov_policy_AWS_Group_Path";

}
