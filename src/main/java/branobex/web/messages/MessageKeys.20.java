package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Interface fields are implicitly public static final, and these initializers are compile-time
 * constants, so each caller copies the string into its own class file. A changed value reaches a
 * caller only after that caller is recompiled. The constant name is only the Java handle; the
 * string is what leaves this type.
 */
@Untraced
public interface MessageKeys {

    /**
     * Every value in this interface is distinct. The compiler accepts two constants holding the
     * same string, so a new value has to be checked against the existing ones by hand.
     */
    String CON_FORM_AD_ACCOUNT_SEARCH_SCOPE = "con_form_AD_account_search_scope";
    String CON_FORM_AD_ADMINISTRATOR = "con_form_AD_administrator";
    String CON_FORM_AD_AUTHENTICATIONTYPE = "con_form_AD_authenticationtype";
    /**
     * These two values extend the value of CON_FORM_AD_AUTHENTICATIONTYPE by a suffix. The link
     * exists only in the text, so changing the base value leaves these two as they are.
     */
    String CON_FORM_AD_AUTHENTICATIONTYPE_SIMPLE = "con_form_AD_authenticationtype_simple";
    String CON_FORM_AD_AUTHENTICATIONTYPE_STRONG = "con_form_AD_authenticationtype_strong";
    String CON_FORM_AD_DOMAIN_CONF = "con_form_AD_domain_conf";
    String CON_FORM_AD_ALL_AUTO_PARTITIONING_WARNING = "con_form_AD_all_auto_partitioning_warning";
    String CON_FORM_AD_AUTO_PARTITION_COUNT = "con_form_AD_auto_partition_count";
    String CON_FORM_AD_AUTO_PARTITIONING_ENABLE = "con_form_AD_auto_partitioning_enable";
    String CON_FORM_AD_AUTO_PARTITIONING_WARNING = "con_form_AD_auto_partitioning_warning";
    String CON_FORM_AD_CONFIG = "con_form_AD_config";
    String CON_FORM_AD_CONTACT_AUTO_PARTITIONING_WARNING = "con_form_AD_contact_auto_partitioning_warning";
    String CON_FORM_AD_CONTACT_GMSA_AUTO_PARTITIONING_WARNING = "con_form_AD_contact_gmsa_auto_partitioning_warning";
    String CON_FORM_AD_CONTACT_SEARCH_SCOPE = "con_form_AD_contact_search_scope";
    String CON_FORM_AD_DISCOVER_DOMAINS = "con_form_AD_discover_domains";
    String CON_FORM_AD_DOMAIN = "con_form_AD_domain";
    String CON_FORM_AD_EXCHANGE_ACCOUNT_FOREST = "con_form_AD_exchange_account_forest";
    String CON_FORM_AD_EXCHANGE_CONF = "con_form_AD_exchange_conf";
    String CON_FORM_AD_EXCHANGE_FOREST = "con_form_AD_exchange_forest";
    String CON_FORM_AD_EXCHANGE_HOSTS = "con_form_AD_exchange_hosts";
    String CON_FORM_AD_FOREST_CONFIG = "con_form_AD_forest_config";
    String CON_FORM_AD_FOREST_NAME = "con_form_AD_forest_name";
    String CON_FORM_AD_GC = "con_form_AD_gc";
    String CON_FORM_AD_GMSA_AS_SERVICE_ACCOUNT = "con_form_AD_gmsa_as_service_account";
    String CON_FORM_AD_GMSA_AUTO_PARTITIONING_WARNING = "con_form_AD_gmsa_auto_partitioning_warning";
    String CON_FORM_AD_GMSA_SEARCH_SCOPE = "con_form_AD_gmsa_search_scope";
    String CON_FORM_AD_GROUP_MEMBER_FILTER_STRING = "con_form_AD_group_member_filter_string";
    String CON_FORM_AD_GROUP_MEMBERSHIP_SEARCH_DN = "con_form_AD_group_membership_search_dn";
    String CON_FORM_AD_GROUP_SEARCH_SCOPE = "con_form_AD_group_search_scope";
    String CON_FORM_AD_IQSERVICE_CONFIG = "con_form_AD_iqservice_config";
    String CON_FORM_AD_ITERATE_SEARCH_FILTER = "con_form_AD_iterate_search_filter";
    String CON_FORM_AD_MANAGE_ALL_DOMAINS = "con_form_AD_manage_all_domains";
    String CON_FORM_AD_NET_BIOS = "con_form_AD_net_bios";
    String CON_FORM_AD_PASSWORD = "con_form_AD_password";
    String CON_FORM_AD_PRIMARY_GROUP_SEARCH_DN = "con_form_AD_primary_group_search_dn";
    String CON_FORM_AD_RESOURCEFOREST = "con_form_AD_resourceForest";
    String CON_FORM_AD_SEARCH_DN = "con_form_AD_search_dn";
    String CON_FORM_AD_SERVERS = "con_form_AD_servers";
    String CON_FORM_AD_SSL = "con_form_AD_ssl";
    String CON_FORM_AD_USER = "con_form_AD_user";
    String CON_FORM_AD_USER_CONTACT_AUTO_PARTITIONING_WARNING = "con_form_AD_user_contact_auto_partitioning_warning";
    String CON_FORM_AD_USER_GMSA_AUTO_PARTITIONING_WARNING = "con_form_AD_user_gmsa_auto_partitioning_warning";
    String CON_FORM_AWSIDENTITYCENTER_ACCESSIDNOTNULL = "con_form_AWSIdentityCenter_AccessIDnotnull";
    String CON_FORM_AWSIDENTITYCENTER_AUTH_METHOD = "con_form_AWSIdentityCenter_Auth_Method";
    String CON_FORM_AWSIDENTITYCENTER_ENABLE_LOCAL_IDENTITY_CENTER_USER_PROVISIONING = "con_form_AWSIdentityCenter_Enable_Local_Identity_Center_User_Provisioning";
    String CON_FORM_AWSIDENTITYCENTER_PROVISIONING_SETTINGS = "con_form_AWSIdentityCenter_Provisioning_settings";
    String CON_FORM_AWSIDENTITYCENTER_SECRETKEY = "con_form_AWSIdentityCenter_SecretKey";
    String CON_FORM_AWSIDENTITYCENTER_SECRETKEYNOTNULL = "con_form_AWSIdentityCenter_Secretkeynotnull";
    String CON_FORM_AWSIDENTITYCENTER_AGGREGATION_SETTINGS = "con_form_AWSIdentityCenter_aggregation_settings";
    String CON_FORM_AWSIDENTITYCENTER_AUTHMETHOD_IAM_ROLE = "con_form_AWSIdentityCenter_authMethod_IAM_Role";
    String CON_FORM_AWSIDENTITYCENTER_AUTHMETHOD_IAM_USER = "con_form_AWSIdentityCenter_authMethod_IAM_User";
    String CON_FORM_AWSIDENTITYCENTER_KEYID = "con_form_AWSIdentityCenter_keyID";
    String CON_FORM_AWSIDENTITYCENTER_PAGE_SIZE = "con_form_AWSIdentityCenter_page_size";
    String CON_FORM_AWSIDENTITYCENTER_REGIONNAMEIDNOTNULL = "con_form_AWSIdentityCenter_regionNameIdnotnull";
    String CON_FORM_AWSIDENTITYCENTER_ROLENAMEIDNOTNULL = "con_form_AWSIdentityCenter_roleNameIdnotnull";
    @MobileMessage
    String CON_FORM_AWS_ACCESSIDNOTNULL = "con_form_AWS_AccessIDnotnull";
    @MobileMessage
    String CON_FORM_AWS_AUTH_METHOD = "con_form_AWS_Auth_Method";
    @MobileMessage
    String CON_FORM_AWS_SECRETKEY = "con_form_AWS_SecretKey";
    @MobileMessage
    String CON_FORM_AWS_SECRETKEYNOTNULL = "con_form_AWS_Secretkeynotnull";
    @MobileMessage
    String CON_FORM_AWS_AUTHMETHOD_IAM_ROLE = "con_form_AWS_authMethod_IAM_Role";
    @MobileMessage
    String CON_FORM_AWS_AUTHMETHOD_IAM_USER = "con_form_AWS_authMethod_IAM_User";
    @MobileMessage
    String CON_FORM_AWS_KEYID = "con_form_AWS_keyID";
    @MobileMessage
    String CON_FORM_AWS_MANAGEMENTACCOUNTIDNOTNULL = "con_form_AWS_managementAccountIdnotnull";
    @MobileMessage
    String CON_FORM_AWS_REGIONNAMEIDNOTNULL = "con_form_AWS_regionNameIdnotnull";
    @MobileMessage
    String CON_FORM_AWS_ROLENAMEIDNOTNULL = "con_form_AWS_roleNameIdnotnull";
    @MobileMessage
    String CON_FORM_AWS_SETTING = "con_form_AWS_setting";
    /**
     * These two values differ only in the AzureAD versus Azure segment. They are separate keys,
     * and each caller picks one by its constant name.
     */
    @MobileMessage
    String CON_FORM_AZUREAD_PIM_ACTIVE_AND_ELIGIBLE_ROLES_FILTER = "con_form_AzureAD_PIM_Active_and_Eligible_Roles_Filter";
    @MobileMessage
    String CON_FORM_AZURE_PIM_ACTIVE_AND_ELIGIBLE_ROLES_FILTER = "con_form_Azure_PIM_Active_and_Eligible_Roles_Filter";
    String CON_FORM_CERNER_TARGETID = "con_form_Cerner_targetID";
    String CON_FORM_CYBERARK_ERROR_NUMBER_OF_OBJECTS_TO_SKIP_LARGE  = "con_form_CyberArk_error_number_of_objects_to_skip_large";
    String CON_FORM_CYBERARK_ERROR_NUMBER_OF_OBJECTS_TO_SKIP_SMALL  = "con_form_CyberArk_error_number_of_objects_to_skip_small";
    String CON_FORM_CYBERARK_FILE = "con_form_CyberArk_file";
    String CON_FORM_CYBERARK_SETTINGS = "con_form_CyberArk_settings";
    String CON_FORM_DOMAIN_CONNECTION_PASSWORD = "con_form_Domain_Connection_Password";
    String CON_FORM_DOMAIN_PASS_MODE = "con_form_Domain_Pass_Mode";
    /**
     * Within this group the keys are ordered by value in code-point order, where upper-case
     * letters sort before '_' and '_' sorts before lower case. For example, "auditUserPassword"
     * comes before "audit_settings" because 'U' is 0x55 and '_' is 0x5F, and "clientId" comes
     * before "clientid_required" because 'I' precedes 'i'. The same order also places the EPIC
     * group before Employee and AWSIdentityCenter before AWS_.
     */
    String CON_FORM_EPIC_ADMINUSERID = "con_form_EPIC_adminUserID";
    String CON_FORM_EPIC_ADMINUSERTYPE = "con_form_EPIC_adminUserType";
    String CON_FORM_EPIC_ADMINUSERTYPE_REQUIRED = "con_form_EPIC_adminUserType_required";
    String CON_FORM_EPIC_AUDITUSERID = "con_form_EPIC_auditUserId";
    String CON_FORM_EPIC_AUDITUSERIDTYPE = "con_form_EPIC_auditUserIdType";
    String CON_FORM_EPIC_AUDITUSERPASSWORD = "con_form_EPIC_auditUserPassword";
    String CON_FORM_EPIC_AUDIT_SETTINGS = "con_form_EPIC_audit_settings";
    /**
     * Letter case in the values is not uniform, even inside one group ("clientId" next to
     * "clientid_required", "resourceForest" among lower-case AD keys). Java string comparison is
     * case-sensitive, and the all-upper-case constant names do not record the case, so each value
     * must be kept exactly as written.
     */
    String CON_FORM_EPIC_CLIENTID = "con_form_EPIC_clientId";
    String CON_FORM_EPIC_CLIENTID_REQUIRED = "con_form_EPIC_clientid_required";
    String CON_FORM_EPIC_COMMON_PASSWORD_REQUIRED = "con_form_EPIC_common_password_required";
    String CON_FORM_EPIC_COMMON_USERNAME_REQUIRED = "con_form_EPIC_common_username_required";
    String CON_FORM_EPIC_COREUSERID = "con_form_EPIC_coreUserID";
    String CON_FORM_EPIC_CORE_PASSWORD_REQUIRED = "con_form_EPIC_core_password_required";
    String CON_FORM_EPIC_CORE_USERNAME_REQUIRED = "con_form_EPIC_core_username_required";
    String CON_FORM_EPIC_CORE_WEBSERVICE_CONFIGURATION = "con_form_EPIC_core_webService_configuration";
    String CON_FORM_EPIC_ENABLE_AUDITING = "con_form_EPIC_enable_auditing";
    String CON_FORM_EPIC_ENABLE_WSSECURITY = "con_form_EPIC_enable_wssecurity";
    String CON_FORM_EPIC_ISACTIVE = "con_form_EPIC_isActive";
    String CON_FORM_EPIC_PAGE_SIZE = "con_form_EPIC_page_size";
    String CON_FORM_EPIC_PARTITION_COUNT = "con_form_EPIC_partition_count";
    String CON_FORM_EPIC_PASSWORD = "con_form_EPIC_password";
    String CON_FORM_EPIC_PASSWORD_REQUIRED = "con_form_EPIC_password_required";
    String CON_FORM_EPIC_PERSONNEL_MANAGEMENT_WEBSERVICE_CONFIGURATION = "con_form_EPIC_personnel_management_webService_configuration";
    String CON_FORM_EPIC_PERSONNEL_PASSWORD_REQUIRED = "con_form_EPIC_personnel_password_required";
    String CON_FORM_EPIC_PERSONNEL_USERNAME_REQUIRED = "con_form_EPIC_personnel_username_required";
    String CON_FORM_EPIC_SETTINGS = "con_form_EPIC_settings";
    String CON_FORM_EPIC_URL = "con_form_EPIC_url";
    String CON_FORM_EPIC_URL_REQUIRED = "con_form_EPIC_url_required";
    String CON_FORM_EPIC_USERNAME = "con_form_EPIC_username";
    String CON_FORM_EPIC_USERNAME_REQUIRED = "con_form_EPIC_username_required";
    String CON_FORM_EPIC_WSSECURITY = "con_form_EPIC_wssecurity";
    String CON_FORM_EMPLOYEE_CUSTOM_ATTRIBUTE = "con_form_Employee_custom_attribute";
    String CON_FORM_GAR_ACCOUNT_FILTER = "con_form_GAR_account_filter";
    String CON_FORM_GAR_CLIENT_ID = "con_form_GAR_client_ID";
    String CON_FORM_GAR_CLIENT_SECRET = "con_form_GAR_client_secret";
    String CON_FORM_GAR_DISPLAY_NAME = "con_form_GAR_display_name";
    String CON_FORM_GAR_DOMAIN_NAME = "con_form_GAR_domain_name";
    String CON_FORM_GAR_EMAIL_PARTITION = "con_form_GAR_email_partition";
    String CON_FORM_GAR_FAMILY_NAME_PARTITION = "con_form_GAR_family_name_partition";
    String CON_FORM_GAR_FIRST_NAME = "con_form_GAR_first_name";
    String CON_FORM_GAR_GIVEN_NAME_PARTITION = "con_form_GAR_given_name_partition";
    String CON_FORM_GAR_GROUP_CONNECTIONS = "con_form_GAR_group_connections";
    String CON_FORM_GAR_GROUP_DETAILS = "con_form_GAR_group_details";
    String CON_FORM_GAR_GROUP_EMAIL = "con_form_GAR_group_email";
    String CON_FORM_GAR_GROUP_NAME = "con_form_GAR_group_name";
    String CON_FORM_GAR_IAMROLE_DISCRIPTION = "con_form_GAR_iamrole_discription";
    String CON_FORM_GAR_IAMROLE_INCLUDEDPERMISSIONS = "con_form_GAR_iamrole_includedPermissions";
    String CON_FORM_GAR_IAMROLE_NAME = "con_form_GAR_iamrole_name";
    String CON_FORM_GAR_IAMROLE_STAGE = "con_form_GAR_iamrole_stage";
    String CON_FORM_GAR_IAMROLE_TITLE = "con_form_GAR_iamrole_title";
    String CON_FORM_GAR_IMPERSONATING_USER_EMAIL = "con_form_GAR_impersonating_user_email";
    String CON_FORM_GAR_LAST_NAME = "con_form_GAR_last_name";
    String CON_FORM_GAR_OBJECT_TYPE = "con_form_GAR_object_type";
    String CON_FORM_GAR_ORGANIZATION_ID = "con_form_GAR_organization_id";
    String CON_FORM_GAR_PARTITIONING = "con_form_GAR_partitioning";
    String CON_FORM_GAR_PARTITIONINGMODE = "con_form_GAR_partitioningMode";
    String CON_FORM_GAR_PASSWORD = "con_form_GAR_password";
    String CON_FORM_GAR_PRIMARY_EMAIL = "con_form_GAR_primary_email";
    String CON_FORM_GAR_PROJECT_ID = "con_form_GAR_project_id";
    String CON_FORM_GAR_REFRESH_TOKEN = "con_form_GAR_refresh_token";
    String CON_FORM_GAR_ROLE_DISCRIPTION = "con_form_GAR_role_discription";
    String CON_FORM_GAR_ROLE_NAME = "con_form_GAR_role_name";
    String CON_FORM_GAR_ROLE_PRIVILEGES = "con_form_GAR_role_privileges";
    String CON_FORM_GAR_SCOPES = "con_form_GAR_scopes";
    String CON_FORM_GAR_SERVICE_ACCOUNT_EMAIL = "con_form_GAR_service_account_email";
    String CON_FORM_GAR_SERVICE_ACCOUNT_ID = "con_form_GAR_service_account_id";
    String CON_FORM_GECENTRICITY_URL = "con_form_GECentricity_url";
    String CON_FORM_HANA_AGGREGATE_TERMINATED_ACCOUNTS = "con_form_HANA_Aggregate_Terminated_Accounts";
    String CON_FORM_HANA_CONN_SETTINGS = "con_form_HANA_Conn_Settings";
    String CON_FORM_HANA_DRIVER="con_form_HANA_Driver";
    String CON_FORM_HANA_DRIVERNOTNULL="con_form_HANA_DriverNotNull";
    String CON_FORM_HANA_EFFECTIVE_DATE = "con_form_HANA_Effective_Date";
    String CON_FORM_HANA_EFFECTIVE_DATESHOULDNOTBEINFUTUREERROR = "con_form_HANA_Effective_DateShouldNotBeInFutureError";
    String CON_FORM_HANA_EFFECTIVE_DATEVALIDATIONERROR = "con_form_HANA_Effective_DateValidationError";
    String CON_FORM_HANA_PASSWORD = "con_form_HANA_Password";
    String CON_FORM_HANA_PASSWORDNOTNULL = "con_form_HANA_PasswordNotNull";
    String CON_FORM_HANA_URL = "con_form_HANA_Url";
    String CON_FORM_HANA_URLNOTNULL = "con_form_HANA_UrlNotNull";
    String CON_FORM_HANA_USER = "con_form_HANA_User";
    String CON_FORM_HANA_USERNOTNULL = "con_form_HANA_UserNotNull";
    String  CON_FORM_JOB_CUSTOM_ATTRIBUTE = "con_form_Job_custom_attribute";
    String CON_FORM_LDC_ADMIN_ID = "con_form_LDC_admin_id";
    String CON_FORM_LDC_ADMIN_NAME = "con_form_LDC_admin_name";
    String CON_FORM_LDC_ADMIN_PASSWORD = "con_form_LDC_admin_password";
    String CON_FORM_LDC_CERTIFIER_ID = "con_form_LDC_certifier_id";
    String CON_FORM_LDC_CERTIFIER_NAME = "con_form_LDC_certifier_name";
    String CON_FORM_LDC_CERTIFIER_PASSWORD = "con_form_LDC_certifier_password";
    String CON_FORM_LDC_DATABASE_NAME = "con_form_LDC_database_name";
    String CON_FORM_LDC_GROUP_COMMENTS = "con_form_LDC_group_comments";
    String CON_FORM_LDC_GROUP_NAME = "con_form_LDC_group_name";
    String CON_FORM_LDC_GROUP_NET_ADDRESS = "con_form_LDC_group_net_address";
    String CON_FORM_LDC_GROUP_TYPE = "con_form_LDC_group_type";
    String CON_FORM_LDC_HOST_NAME = "con_form_LDC_host_name";
    String CON_FORM_LDC_ID_TYPE = "con_form_LDC_id_type";
    String CON_FORM_LDC_INDEXED_DATABASE = "con_form_LDC_indexed_database";
    String CON_FORM_LDC_LAST_NAME = "con_form_LDC_last_name";
    String CON_FORM_LDC_LIST_DESCRIPTION = "con_form_LDC_list_description";
    String CON_FORM_LDC_LIST_OWNER = "con_form_LDC_list_owner";
    String CON_FORM_LDC_LOCAL_ADMIN = "con_form_LDC_local_admin";
    String CON_FORM_LDC_MAIL_DOMAIN = "con_form_LDC_mail_domain";
    String CON_FORM_LDC_SEARCH_FORMULA_ACCOUNT = "con_form_LDC_search_formula_account";
    String CON_FORM_LDC_SEARCH_FORMULA_ACCOUNT_GROUP = "con_form_LDC_search_formula_account_group";
    String CON_FORM_LDC_SERVER_NAME = "con_form_LDC_server_name";
    String CON_FORM_LDC_USE_CA_PROCESS = "con_form_LDC_use_ca_process";
    String CON_FORM_LDC_USER_FULL_NAME = "con_form_LDC_user_full_name";
    String CON_FORM_LDC_USER_ID = "con_form_LDC_user_id";
    String CON_FORM_LDC_USER_ID_PASSWORD = "con_form_LDC_user_id_password";
    @MobileMessage
    String CON_FORM_MSAZURESQLDATABASE_DRIVERCLASSNOTNULL = "con_form_MSAzureSQLDatabase_DriverClassnotnull";
    @MobileMessage
    String CON_FORM_MSAZURESQLDATABASE_HOSTNOTNULL = "con_form_MSAzureSQLDatabase_Hostnotnull";
    @MobileMessage
    String CON_FORM_MSAZURESQLDATABASE_LOGINNOTNULL = "con_form_MSAzureSQLDatabase_Loginnotnull";
    @MobileMessage
    String CON_FORM_MSAZURESQLDATABASE_PASSWORDNOTNULL = "con_form_MSAzureSQLDatabase_Passwordnotnull";
    @MobileMessage
    String CON_FORM_MSAZURESQLDATABASE_ACCOUNT_SETTINGS = "con_form_MSAzureSQLDatabase_account_settings";
    @MobileMessage
    String CON_FORM_MSAZURESQLDATABASE_AGGREGATE_DBUSERS_WITHOUT_ROLES = "con_form_MSAzureSQLDatabase_aggregate_dbusers_without_roles";
    @MobileMessage
    String CON_FORM_MSAZURESQLDATABASE_AGGREGATE_FIXED_DBROLES_FROM_MASTER = "con_form_MSAzureSQLDatabase_aggregate_fixed_dbroles_from_master";
    @MobileMessage
    String CON_FORM_MSAZURESQLDATABASE_AGGREGATION_SETTINGS = "con_form_MSAzureSQLDatabase_aggregation_settings";
    @MobileMessage
    String CON_FORM_MSAZURESQLDATABASE_DRIVER = "con_form_MSAzureSQLDatabase_driver";
    @MobileMessage
    String CON_FORM_MSAZURESQLDATABASE_EXCLUDE_DATABASES = "con_form_MSAzureSQLDatabase_exclude_databases";
    @MobileMessage
    String CON_FORM_MSAZURESQLDATABASE_INCLUDE_DATABASES = "con_form_MSAzureSQLDatabase_include_databases";
    @MobileMessage
    String CON_FORM_MSAZURESQLDATABASE_PASSWORD = "con_form_MSAzureSQLDatabase_password";
    @MobileMessage
    String CON_FORM_MSAZURESQLDATABASE_SETTINGS = "con_form_MSAzureSQLDatabase_settings";
    @MobileMessage
    String CON_FORM_MSAZURESQLDATABASE_URL = "con_form_MSAzureSQLDatabase_url";
    @MobileMessage
    String CON_FORM_MSAZURESQLDATABASE_USER = "con_form_MSAzureSQLDatabase_user";

}
