package branobex.web.messages;

import branobex.tools.Untraced;

@Untraced
public interface MessageKeys {

    /**
     * Interface fields are implicitly public, static and final, so this bare form and the explicit
     * "public static final" form further down declare exactly the same thing. The //$NON-NLS-1$
     * marker tells Eclipse's string-externalization check to leave the literal on that line in
     * code.
     */
    String HELP_CON_FORM_SIEBEL_POSTNAME = "help_con_form_siebel_postname"; //$NON-NLS-1$
    String HELP_CON_FORM_SIEBEL_POSTTYPE = "help_con_form_siebel_posttype"; //$NON-NLS-1$
    
    public static final String HELP_CON_FORM_SIEBEL_PRIMARY_DUMMY_POSITION_ID = "help_con_form_siebel_primary_dummy_position_id";
    
    public static final String HELP_CON_FORM_SIEBEL_PSWD = "help_con_form_siebel_pswd";
    
    public static final String HELP_CON_FORM_SIEBEL_REPASS = "help_con_form_siebel_repass";
    
    String HELP_CON_FORM_SIEBEL_RESP = "help_con_form_siebel_resp"; //$NON-NLS-1$
    String HELP_CON_FORM_SIEBEL_SCBPORT = "help_con_form_siebel_scbport"; //$NON-NLS-1$
    String HELP_CON_FORM_SIEBEL_TRANS = "help_con_form_siebel_trans"; //$NON-NLS-1$
    String HELP_CON_FORM_SIEBEL_URL = "help_con_form_siebel_url"; //$NON-NLS-1$
    String HELP_CON_FORM_SIEBEL_USER = "help_con_form_siebel_user"; //$NON-NLS-1$
    public static final String HELP_CON_FORM_SIEBEL_USERNAME = "help_con_form_siebel_username";
    
    public static final String HELP_CON_FORM_SNOWFLAKE_ACCOUNT = "help_con_form_snowflake_account";
    
    public static final String HELP_CON_FORM_SNOWFLAKE_AUTH_TYPE = "help_con_form_snowflake_auth_type"; 
    
    public static final String HELP_CON_FORM_SNOWFLAKE_ORGANIZATION = "help_con_form_snowflake_organization";
    
    public static final String HELP_CON_FORM_SNOWFLAKE_PASSPHRASE = "help_con_form_snowflake_passphrase";
    
    public static final String HELP_CON_FORM_SNOWFLAKE_PRIVATE_KEY = "help_con_form_snowflake_private_key";
    
    public static final String HELP_CON_FORM_SNOWFLAKE_URL = "help_con_form_snowflake_url";				
    
    public static final String HELP_CON_FORM_SNOWFLAKE_USERNAME = "help_con_form_snowflake_username";
    
    public static final String HELP_CON_FORM_SQLLOADER_ADVANCED_SECURITY_PROPERTIES = "help_con_form_sqlloader_advanced_security_properties";
    
    public static final String HELP_CON_FORM_SQLLOADER_CONNECTION_PASSWORD = "help_con_form_sqlloader_connection_password";
    
    public static final String HELP_CON_FORM_SQLLOADER_CONNECTION_USER = "help_con_form_sqlloader_connection_user";
    
    public static final String HELP_CON_FORM_SQLLOADER_DRIVER_CLASS = "help_con_form_sqlloader_driver_class";
    
    public static final String HELP_CON_FORM_SQLLOADER_URL_OF_DATAFILES = "help_con_form_sqlloader_url_of_datafiles";
    
    public static final String HELP_CON_FORM_SUB_QUERY = "help_con_form_sub_query";
    
    public static final String HELP_CON_FORM_SUCCESSFACTORS_LMS_CLIENT_SECRET = "help_con_form_successfactors_lms_client_secret";
    
    public static final String HELP_CON_FORM_SUCCESSFACTORS_LMS_CLIENTID = "help_con_form_successfactors_lms_clientid";
    
    public static final String HELP_CON_FORM_SUCCESSFACTORS_LMS_COMPANYID = "help_con_form_successfactors_lms_companyid";
    
    public static final String HELP_CON_FORM_SUCCESSFACTORS_LMS_GRANT_TYPE = "help_con_form_successfactors_lms_grant_type";
    
    public static final String HELP_CON_FORM_SUCCESSFACTORS_LMS_PAGE_SIZE= "help_con_form_successfactors_lms_page_size";
    
    public static final String HELP_CON_FORM_SUCCESSFACTORS_LMS_URL= "help_con_form_successfactors_lms_url";
    
    public static final String HELP_CON_FORM_SUCCESSFACTORS_LMS_USERID= "help_con_form_successfactors_lms_userid";
    
    public static final String HELP_CON_FORM_SYABSE_EXCLUDE_DATABASES = "help_con_form_syabse_exclude_databases";
    
    public static final String HELP_CON_FORM_SYABSE_INCLUDE_DATABASES = "help_con_form_syabse_include_databases";

    public static final String HELP_CON_FORM_SYBASE_DB_USER_NAME_DETAIL = "help_con_form_sybase_db_user_name_detail";
    
    public static final String HELP_CON_FORM_SYBASE_DEFAULT_DATABASE = "help_con_form_sybase_default_database";
    
    public static final String HELP_CON_FORM_SYBASE_DEFAULT_LANGUAGE = "help_con_form_sybase_default_language";
    
    public static final String HELP_CON_FORM_SYBASE_DRIVER = "help_con_form_sybase_driver";
    
    public static final String HELP_CON_FORM_SYBASE_FULL_NAME = "help_con_form_sybase_full_name";
    
    public static final String HELP_CON_FORM_SYBASE_MEMBER_ROLES = "help_con_form_sybase_member_roles";
    
    public static final String HELP_CON_FORM_SYBASE_PASSWORD = "help_con_form_sybase_password";
    
    public static final String HELP_CON_FORM_SYBASE_PASSWORD_CHANGED_DATE = "help_con_form_sybase_password_changed_date";

    public static final String HELP_CON_FORM_SYBASE_PASSWORD_EXPIRATION_INTERVAL = "help_con_form_sybase_password_expiration_interval";

    public static final String HELP_CON_FORM_SYBASE_ROLE_NAME = "help_con_form_sybase_role_name";
    
    public static final String HELP_CON_FORM_SYBASE_SERVER_ROLE_ID = "help_con_form_sybase_server_role_id";
    
    public static final String HELP_CON_FORM_SYBASE_UPADTE_MEMBER_ROLES = "help_con_form_sybase_upadte_member_roles";
    
    public static final String HELP_CON_FORM_SYBASE_URL = "help_con_form_sybase_url";
    
    public static final String HELP_CON_FORM_SYBASE_USER = "help_con_form_sybase_user";
    
    public static final String HELP_CON_FORM_SYBASE_USER_NAME = "help_con_form_sybase_user_name";
    
    public static final String HELP_CON_FORM_TEAMS_BOT_URL = "help_con_form_teams_bot_url";
    
    public static final String HELP_CON_FORM_TOKEN_URL = "help_con_form_token_url";
    
    public static final String HELP_CON_FORM_TSS_PASSWORD = "help_con_form_tss_password";
    
    /**
     * The value keeps "targetName" in mixed case while the constant name is all upper case. The
     * constant name is not derived from the value, and any lookup through this constant uses the
     * value exactly as written.
     */
    public static final String HELP_CON_FORM_TSS_TARGETNAME = "help_con_form_tss_targetName";
    
    public static final String HELP_CON_FORM_TSS_TARGETTYPE = "help_con_form_tss_targetType";
    
    public static final String HELP_CON_FORM_TSS_TYPE = "help_con_form_tss_type";
    
    public static final String HELP_CON_FORM_TSS_USERNAME = "help_con_form_tss_userName";

    public static final String HELP_CON_FORM_UKGPRO_AGGREGATE_FUTURE_HIRES = "help_con_form_ukgpro_aggregate_future_hires";
    
    public static final String HELP_CON_FORM_UKGPRO_AGGREGATE_TERMINATED_EMPLOYEES = "help_con_form_ukgpro_aggregate_terminated_employees";
    
    public static final String HELP_CON_FORM_UKGPRO_AUTH_TYPE = "help_con_form_ukgpro_auth_type";
    
    public static final String HELP_CON_FORM_UKGPRO_CUSTOMER_API_KEY = "help_con_form_ukgpro_customer_api_key";
    
    public static final String HELP_CON_FORM_UKGPRO_FILTER_CRITERIA_EMPLOYEE_STATUS = "help_con_form_ukgpro_filter_criteria_employee_status";
    
    public static final String HELP_CON_FORM_UKGPRO_FUTUREOFFSET = "help_con_form_ukgpro_futureOffset";
    
    public static final String HELP_CON_FORM_UKGPRO_PAGE_SIZE = "help_con_form_ukgpro_page_size";
    
    public static final String HELP_CON_FORM_UKGPRO_PASSWORD = "help_con_form_ukgpro_password";
    
    public static final String HELP_CON_FORM_UKGPRO_TERMINATIONOFFSET = "help_con_form_ukgpro_terminationOffset";
    
    public static final String HELP_CON_FORM_UKGPRO_URL = "help_con_form_ukgpro_url";
    
    public static final String HELP_CON_FORM_UKGPRO_USERNAME = "help_con_form_ukgpro_username";
    
    /**
     * MobileMessage has no import, so it must resolve to a type in this package. In this interface
     * only the nine "unix_" keys carry it. A new key takes it only if it should be handled like
     * them.
     */
    @MobileMessage
    public static final String HELP_CON_FORM_UNIX_FILE_TRANSPORT = "help_con_form_unix_file_transport";
    
    @MobileMessage
    public static final String HELP_CON_FORM_UNIX_HOSTNAME = "help_con_form_unix_hostname";
    
    @MobileMessage
    public static final String HELP_CON_FORM_UNIX_KEYPATH = "help_con_form_unix_keypath";
    
    @MobileMessage
    public static final String HELP_CON_FORM_UNIX_PASSPHRASE = "help_con_form_unix_passphrase";
    
    @MobileMessage
    public static final String HELP_CON_FORM_UNIX_PASSWORD = "help_con_form_unix_password";
    
    @MobileMessage
    public static final String HELP_CON_FORM_UNIX_PRIVATEKEY = "help_con_form_unix_privatekey";
    
    @MobileMessage
    public static final String HELP_CON_FORM_UNIX_ROOT = "help_con_form_unix_root";
    
    @MobileMessage
    public static final String HELP_CON_FORM_UNIX_SSH = "help_con_form_unix_ssh";
    
    @MobileMessage
    public static final String HELP_CON_FORM_UNIX_USERNAME = "help_con_form_unix_username";
    
    /**
     * "unixrw" values follow "unix_username" because '_' (0x5F) sorts before 'r' (0x72).
     */
    public static final String HELP_CON_FORM_UNIXRW_APPSNAME = "help_con_form_unixrw_appsname";
    
    public static final String HELP_CON_FORM_UNIXRW_APPSNAMES = "help_con_form_unixrw_appsnames";
    
    public static final String HELP_CON_FORM_UNIXRW_PATH = "help_con_form_unixrw_path";

    public static final String HELP_CON_FORM_UNIXRW_UNIXPATH = "help_con_form_unixrw_unixpath";
    
    public static final String HELP_CON_FORM_UNLOCK_ACTION = "help_con_form_unlock_action";
    
    public static final String HELP_CON_FORM_UNLOCK_ATTRIBUTE_NAMES = "help_con_form_unlock_attribute_names";
    
    public static final String HELP_CON_FORM_UNLOCK_ATTRIBUTE_VALUE = "help_con_form_unlock_attribute_value";
    
    public static final String HELP_CON_FORM_URL = "help_con_form_url";
    
    public static final String HELP_CON_FORM_USER = "help_con_form_user";
    
    public static final String HELP_CON_FORM_USER_COMPONENT_INTERFACE = "help_con_form_user_component_interface";
    
    public static final String HELP_CON_FORM_VERITYSTREAM_ACCESS_KEY = "help_con_form_verityStream_Access_key";
    
    public static final String HELP_CON_FORM_VERITYSTREAM_CLIENTID = "help_con_form_verityStream_ClientId";
    
    public static final String HELP_CON_FORM_VERITYSTREAM_CLIENTSECRET = "help_con_form_verityStream_ClientSecret";
    
    public static final String HELP_CON_FORM_VERITYSTREAM_EXCLUDE_APPLICANT = "help_con_form_verityStream_Exclude_Applicant";
    
    public static final String HELP_CON_FORM_VERITYSTREAM_EXCLUDE_CANDIDATE = "help_con_form_verityStream_Exclude_Candidate";
    
    public static final String HELP_CON_FORM_VERITYSTREAM_EXCLUDE_INACTIVE = "help_con_form_verityStream_Exclude_Inactive";

    public static final String HELP_CON_FORM_VERITYSTREAM_EXCLUDE_RECRUIT = "help_con_form_verityStream_Exclude_Recruit";

    public static final String HELP_CON_FORM_VERITYSTREAM_EXCLUDE_REFERRING = "help_con_form_verityStream_Exclude_Referring";
    
    public static final String HELP_CON_FORM_VERITYSTREAM_EXCLUDE_TEMPORARY = "help_con_form_verityStream_Exclude_Temporary";
    
    public static final String HELP_CON_FORM_VERITYSTREAM_EXCLUDE_TRAINING = "help_con_form_verityStream_Exclude_Training";
    
    public static final String HELP_CON_FORM_VERITYSTREAM_EXCLUSIONFIELD = "help_con_form_verityStream_ExclusionField";
    
    public static final String HELP_CON_FORM_VERITYSTREAM_PAGESIZE = "help_con_form_verityStream_PageSize";
    
    /**
     * The lowercase "exclude..." values come after the capitalised "PageSize" because 'P' is 0x50
     * and 'e' is 0x65 in the value order.
     */
    public static final String HELP_CON_FORM_VERITYSTREAM_EXCLUDEPROVIDERBYCUSTOMCRITERIA = "help_con_form_verityStream_excludeProviderbyCustomCriteria";
    
    public static final String HELP_CON_FORM_VERITYSTREAM_EXCLUDEPROVIDERBYSTATUS = "help_con_form_verityStream_excludeProviderbyStatus";
    
    /**
     * "webexControlHub" sorts ahead of every "webex_" value because 'C' (0x43) precedes '_'
     * (0x5F).
     */
    public static final String HELP_CON_FORM_WEBEXCONTROLHUB_FILTER_ATTRIBUTE_GROUP = "help_con_form_webexControlHub_filter_attribute_group";
    
    public static final String HELP_CON_FORM_WEBEX_EMAIL = "help_con_form_webex_email";
    
    public static final String HELP_CON_FORM_WEBEX_FIRST_NAME = "help_con_form_webex_first_name";
    
    public static final String HELP_CON_FORM_WEBEX_LAST_NAME = "help_con_form_webex_last_name";
    
    public static final String HELP_CON_FORM_WEBEX_MANAGE_DISABLED_ACCOUNTS = "help_con_form_webex_manage_disabled_accounts";
    
    public static final String HELP_CON_FORM_WEBEX_PAGE_SIZE = "help_con_form_webex_page_size";
    
    public static final String HELP_CON_FORM_WEBEX_PARTNER_ID = "help_con_form_webex_partner_ID";
    
    public static final String HELP_CON_FORM_WEBEX_PASSWORD = "help_con_form_webex_password";
    
    public static final String HELP_CON_FORM_WEBEX_SITE_NAME = "help_con_form_webex_site_name";
    
    public static final String HELP_CON_FORM_WEBEX_WEBEX_ID = "help_con_form_webex_webex_ID";
    
    public static final String HELP_CON_FORM_WEBEX_XML_URL = "help_con_form_webex_xml_url";
    
    /**
     * Declarations follow ascending ASCII order of the values, not of the constant names. That is
     * why this mixed-case value comes before the lowercase "aggregate" keys below: 'F' is 0x46 and
     * 'a' is 0x61. A new key goes where its value sorts.
     */
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_FILENUMBER = "help_con_form_workday_accounts_Filenumber";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_USERNAME = "help_con_form_workday_accounts_Username";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_WORKERTYPE = "help_con_form_workday_accounts_Workertype";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_APPLICANT_ACCOUNTS = "help_con_form_workday_accounts_aggregate_applicant_accounts";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_EXTERNAL_LEARNING_USERS_ACCOUNT = "help_con_form_workday_accounts_aggregate_external_learning_users_account";

    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_IMPLEMENTER_USERS_ACCOUNT = "help_con_form_workday_accounts_aggregate_implementer_users_account";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_INTEGRATION_USERS_ACCOUNT = "help_con_form_workday_accounts_aggregate_integration_users_account";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_MATRICULANT_ACCOUNTS = "help_con_form_workday_accounts_aggregate_matriculant_accounts";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_PREMATRICULANT_ACCOUNTS = "help_con_form_workday_accounts_aggregate_preMatriculant_Accounts";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_PROSPECT_ACCOUNTS = "help_con_form_workday_accounts_aggregate_prospect_accounts";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_SERVICE_CENTER_REPRESENTATIVE_ACCOUNT = "help_con_form_workday_accounts_aggregate_service_center_representative_account";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_TERMINATED_ACCOUNT = "help_con_form_workday_accounts_aggregate_terminated_account";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_AUTH_TYPE = "help_con_form_workday_accounts_auth_type";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_CLIENTID = "help_con_form_workday_accounts_clientId";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_CLIENTSECRET = "help_con_form_workday_accounts_clientSecret";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_CUSTOM_TIMEOUT = "help_con_form_workday_accounts_custom_timeout";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_FETCH_ACCOUNTS_BY_ORGANIZATION = "help_con_form_workday_accounts_fetch_accounts_by_organization";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_FETCH_FUTURE_OFFSET = "help_con_form_workday_accounts_fetch_future_offset";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_FUTURE_OFFSET = "help_con_form_workday_accounts_future_offset";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_GRANT_TYPE = "help_con_form_workday_accounts_grant_type";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_ORGANIZATION_FILTER_TYPE = "help_con_form_workday_accounts_organization_filter_type";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_ORGANIZATION_REFERENCE = "help_con_form_workday_accounts_organization_reference";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_ORGANIZATION_TYPE = "help_con_form_workday_accounts_organization_type";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_PAGE_SIZE = "help_con_form_workday_accounts_page_size";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_PASSWORD = "help_con_form_workday_accounts_password";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_REFRESHTOKEN = "help_con_form_workday_accounts_refreshToken";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_RESTENDPOINT = "help_con_form_workday_accounts_restEndpoint";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_TERMINATION_OFFSET = "help_con_form_workday_accounts_termination_offset";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_TOKENENDPOINT = "help_con_form_workday_accounts_tokenEndpoint";
    
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_URL = "help_con_form_workday_accounts_url";
    
    public static final String HELP_CON_FORM_WORKDAY_AGGREGATE_RESCINDED_HIRES = "help_con_form_workday_aggregate_rescinded_hires";
    
    public static final String HELP_CON_FORM_WORKDAY_AGGREGATE_RESCINDED_HIRES_PAST = "help_con_form_workday_aggregate_rescinded_hires_past";
    
    /**
     * "authEndpoint" comes before "auth_type" because 'E' (0x45) precedes '_' (0x5F).
     */
    public static final String HELP_CON_FORM_WORKDAY_AUTHENDPOINT = "help_con_form_workday_authEndpoint";
    
    public static final String HELP_CON_FORM_WORKDAY_AUTH_TYPE = "help_con_form_workday_auth_type";
    
    public static final String HELP_CON_FORM_WORKDAY_CHUNK_SIZE = "help_con_form_workday_chunk_size";
    
    public static final String HELP_CON_FORM_WORKDAY_CLIENTID = "help_con_form_workday_clientId";
    
    public static final String HELP_CON_FORM_WORKDAY_CLIENTSECRET = "help_con_form_workday_clientSecret";
    
    public static final String HELP_CON_FORM_WORKDAY_CUSTOM_TIMEOUT = "help_con_form_workday_custom_timeout";
    
    public static final String HELP_CON_FORM_WORKDAY_DONT_ALLOW_TERMINATED = "help_con_form_workday_dont_allow_terminated";
    
    public static final String HELP_CON_FORM_WORKDAY_EFFECTIVE_OFFSET_DATE = "help_con_form_workday_effective_offset_date";
    
    public static final String HELP_CON_FORM_WORKDAY_EFFECTIVE_TIME_ZONE = "help_con_form_workday_effective_time_zone";
    
    public static final String HELP_CON_FORM_WORKDAY_ENABLE_REST_CONFIG = "help_con_form_workday_enable_rest_config";
    
    public static final String HELP_CON_FORM_WORKDAY_INTEGRATION_FIELD = "help_con_form_workday_integration_field";
    
    public static final String HELP_CON_FORM_WORKDAY_INTEGRATION_FIELD_OVERRIDE_SERVICE = "help_con_form_workday_integration_field_override_service";
    
    public static final String HELP_CON_FORM_WORKDAY_INTEGRATION_SYSTEN_ID = "help_con_form_workday_integration_systen_id";
    
    public static final String HELP_CON_FORM_WORKDAY_ORGANIZATION_REFERENCE_ID = "help_con_form_workday_organization_reference_id";
    
    public static final String HELP_CON_FORM_WORKDAY_PASSWORD = "help_con_form_workday_password";
    
    public static final String HELP_CON_FORM_WORKDAY_PAST_OFFSET_DATE = "help_con_form_workday_past_offset_date";
    
    public static final String HELP_CON_FORM_WORKDAY_PAST_TERMINATION_OFFSET = "help_con_form_workday_past_termination_offset";
    
    public static final String HELP_CON_FORM_WORKDAY_REFRESHTOKEN = "help_con_form_workday_refreshToken";
    
    public static final String HELP_CON_FORM_WORKDAY_RESTENDPOINT = "help_con_form_workday_restEndpoint";
    
    public static final String HELP_CON_FORM_WORKDAY_STUDENT_ACADEMIC_UNIT_ID = "help_con_form_workday_student_academic_unit_id";
    
    public static final String HELP_CON_FORM_WORKDAY_STUDENT_AUTH_TYPE = "help_con_form_workday_student_auth_type";
    
    public static final String HELP_CON_FORM_WORKDAY_STUDENT_CLIENTID = "help_con_form_workday_student_clientId";
    
    public static final String HELP_CON_FORM_WORKDAY_STUDENT_CLIENTSECRET = "help_con_form_workday_student_clientSecret";
    
    public static final String HELP_CON_FORM_WORKDAY_STUDENT_CONNECTION_TIMEOUT = "help_con_form_workday_student_connection_timeout";
    
    public static final String HELP_CON_FORM_WORKDAY_STUDENT_GRANT_TYPE = "help_con_form_workday_student_grant_type";
    
    public static final String HELP_CON_FORM_WORKDAY_STUDENT_PAGE_SIZE = "help_con_form_workday_student_page_size";
    
    public static final String HELP_CON_FORM_WORKDAY_STUDENT_REFRESHTOKEN = "help_con_form_workday_student_refreshToken";
    
    public static final String HELP_CON_FORM_WORKDAY_STUDENT_TOKENENDPOINT = "help_con_form_workday_student_tokenEndpoint";
    
    public static final String HELP_CON_FORM_WORKDAY_STUDENT_URL = "help_con_form_workday_student_url";
    
    public static final String HELP_CON_FORM_WORKDAY_TOKENENDPOINT = "help_con_form_workday_tokenEndpoint";
    
    public static final String HELP_CON_FORM_WORKDAY_UPDATE_PASSWORD = "help_con_form_workday_update_password";
    
    public static final String HELP_CON_FORM_WORKDAY_UPDATE_USERNAME = "help_con_form_workday_update_username";
    
    public static final String HELP_CON_FORM_WORKDAY_URL = "help_con_form_workday_url";
    
    public static final String HELP_CON_FORM_WORKDAY_USERNAME = "help_con_form_workday_username";
    
    public static final String HELP_CON_FORM_WORKIVA_ACCOUNT_FILTER = "help_con_form_workiva_account_filter";

}
