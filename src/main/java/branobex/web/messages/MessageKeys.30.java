package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds message key strings only. Every member is implicitly public, static and final because it
 * is declared in an interface. Each value is a compile-time constant, so Java copies the string
 * into every class that reads it. After changing a value, recompile those classes as well, or they
 * keep the old string. Keys are grouped by the segment after "con_prov_policy_". Across the whole
 * file they are ordered by string value in plain character-code order: uppercase letters come
 * before "_", and "_" comes before lowercase letters. Keep that order when inserting a key.
 */
@Untraced
public interface MessageKeys {

    // -- Salesforce Direct --------------------------------------------------
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_LANGUAGELOCALEKEY = "con_prov_policy_salesforce_direct_LanguageLocaleKey";
    /**
     * The value keeps the mixed case of its last segment, while the constant name is all
     * uppercase. A key therefore cannot be rebuilt from the constant name by lowercasing it:
     * CON_PROV_POLICY_SALESFORCE_DIRECT_LASTNAME would give
     * "con_prov_policy_salesforce_direct_lastname", not
     * "con_prov_policy_salesforce_direct_LastName". Copy the value exactly as written.
     */
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_LASTNAME = "con_prov_policy_salesforce_direct_LastName";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_LOCALE = "con_prov_policy_salesforce_direct_Locale";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_NAME = "con_prov_policy_salesforce_direct_Name";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_NICKNAME = "con_prov_policy_salesforce_direct_NickName";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_OWNERID = "con_prov_policy_salesforce_direct_OwnerId";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_TIMEZONE = "con_prov_policy_salesforce_direct_TimeZone";
    /**
     * "UserType" sorts before "Username" because 'T' (84) is below 'n' (110). The order follows
     * character codes, not a case-blind comparison.
     */
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_USERTYPE = "con_prov_policy_salesforce_direct_UserType";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_USERNAME = "con_prov_policy_salesforce_direct_Username";

    // -- SER ----------------------------------------------------------------
    public static final String CON_PROV_POLICY_SER_BLUEPRINT = "con_prov_policy_ser_blueprint";
    public static final String CON_PROV_POLICY_SER_CONTACT_COMMENT = "con_prov_policy_ser_contact_comment";
    public static final String CON_PROV_POLICY_SER_ID = "con_prov_policy_ser_id";
    public static final String CON_PROV_POLICY_SER_NAME = "con_prov_policy_ser_name";
    /**
     * Mixed case again ("refResourceType"). The other values in this group equal their constant
     * name lowercased.
     */
    public static final String CON_PROV_POLICY_SER_REFRESOURCETYPE = "con_prov_policy_ser_refResourceType";
    public static final String CON_PROV_POLICY_SER_STATUS = "con_prov_policy_ser_status";

    // -- ServiceNow ---------------------------------------------------------
    public static final String CON_PROV_POLICY_SERVICENOW_ACTIVE = "con_prov_policy_servicenow_active";
    public static final String CON_PROV_POLICY_SERVICENOW_BUSINESS_PHONE = "con_prov_policy_servicenow_business_phone";
    public static final String CON_PROV_POLICY_SERVICENOW_CALENDER_INTEGRATION = "con_prov_policy_servicenow_calender_integration";
    public static final String CON_PROV_POLICY_SERVICENOW_COST_CENTRE = "con_prov_policy_servicenow_cost_centre";
    public static final String CON_PROV_POLICY_SERVICENOW_DEFAULT_ASIGNEE = "con_prov_policy_servicenow_default_asignee";
    public static final String CON_PROV_POLICY_SERVICENOW_DEPARTMENT = "con_prov_policy_servicenow_department";
    public static final String CON_PROV_POLICY_SERVICENOW_DESCRIPTION = "con_prov_policy_servicenow_description";
    public static final String CON_PROV_POLICY_SERVICENOW_EMAIL = "con_prov_policy_servicenow_email";
    public static final String CON_PROV_POLICY_SERVICENOW_EXCLUDE_MANAGER = "con_prov_policy_servicenow_exclude_manager";
    public static final String CON_PROV_POLICY_SERVICENOW_FIRST_NAME = "con_prov_policy_servicenow_first_name";
    public static final String CON_PROV_POLICY_SERVICENOW_GROUP_ACTIVE = "con_prov_policy_servicenow_group_active";
    public static final String CON_PROV_POLICY_SERVICENOW_GROUP_NAME = "con_prov_policy_servicenow_group_name";
    public static final String CON_PROV_POLICY_SERVICENOW_GROUPR_EMAIL = "con_prov_policy_servicenow_groupr_email";
    public static final String CON_PROV_POLICY_SERVICENOW_LAST_NAME = "con_prov_policy_servicenow_last_name";
    public static final String CON_PROV_POLICY_SERVICENOW_LOCKED_OUT = "con_prov_policy_servicenow_locked_out";
    public static final String CON_PROV_POLICY_SERVICENOW_MANAGER = "con_prov_policy_servicenow_manager";
    public static final String CON_PROV_POLICY_SERVICENOW_MOBILE_PHONE = "con_prov_policy_servicenow_mobile_phone";
    public static final String CON_PROV_POLICY_SERVICENOW_NOTIFICATIONS = "con_prov_policy_servicenow_notifications";
    public static final String CON_PROV_POLICY_SERVICENOW_PARENT = "con_prov_policy_servicenow_parent";
    public static final String CON_PROV_POLICY_SERVICENOW_PASSWORD = "con_prov_policy_servicenow_password";
    public static final String CON_PROV_POLICY_SERVICENOW_PASSWORD_NEED_RESET = "con_prov_policy_servicenow_password_need_reset";
    public static final String CON_PROV_POLICY_SERVICENOW_ROLES = "con_prov_policy_servicenow_roles";
    public static final String CON_PROV_POLICY_SERVICENOW_TIME_ZONE = "con_prov_policy_servicenow_time_zone";
    public static final String CON_PROV_POLICY_SERVICENOW_TITLE = "con_prov_policy_servicenow_title";
    public static final String CON_PROV_POLICY_SERVICENOW_URL_NULL = "con_prov_policy_servicenow_url_null";
    /**
     * This is the only ServiceNow key whose value ends in mixed case ("userID"). The other values
     * in this group equal their constant name lowercased.
     */
    public static final String CON_PROV_POLICY_SERVICENOW_USERID = "con_prov_policy_servicenow_userID";

    // -- Slack --------------------------------------------------------------
    public static final String CON_PROV_POLICY_SLACK_DEPARTMENT = "con_prov_policy_slack_department";
    public static final String CON_PROV_POLICY_SLACK_DISPLAYNAME = "con_prov_policy_slack_displayname";
    public static final String CON_PROV_POLICY_SLACK_EMAIL = "con_prov_policy_slack_email";
    public static final String CON_PROV_POLICY_SLACK_EMPLOYEENUMBER = "con_prov_policy_slack_employeenumber";
    public static final String CON_PROV_POLICY_SLACK_FIRSTNAME = "con_prov_policy_slack_firstname";
    /**
     * Four Slack values keep camel case: includeCreator, isRestricted, isUltraRestricted and
     * workspaceId. The rest are all lowercase, so the constant name alone does not show which form
     * a value has.
     */
    public static final String CON_PROV_POLICY_SLACK_INCLUDECREATOR = "con_prov_policy_slack_includeCreator";
    public static final String CON_PROV_POLICY_SLACK_ISRESTRICTED = "con_prov_policy_slack_isRestricted";
    public static final String CON_PROV_POLICY_SLACK_ISULTRARESTRICTED = "con_prov_policy_slack_isUltraRestricted";
    public static final String CON_PROV_POLICY_SLACK_LASTNAME = "con_prov_policy_slack_lastname";
    public static final String CON_PROV_POLICY_SLACK_LOCALE = "con_prov_policy_slack_locale";
    public static final String CON_PROV_POLICY_SLACK_ORG_WIDE = "con_prov_policy_slack_org_wide";
    public static final String CON_PROV_POLICY_SLACK_PASSWORD = "con_prov_policy_slack_password";
    public static final String CON_PROV_POLICY_SLACK_TIMEZONE = "con_prov_policy_slack_timezone";
    public static final String CON_PROV_POLICY_SLACK_USERNAME = "con_prov_policy_slack_username";
    public static final String CON_PROV_POLICY_SLACK_USERTYPE = "con_prov_policy_slack_usertype";
    public static final String CON_PROV_POLICY_SLACK_WORKSPACEID = "con_prov_policy_slack_workspaceId";

    // -- Solaris ------------------------------------------------------------
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_AUTHORIZATION = "con_prov_policy_solaris_direct_authorization";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_COMMENT = "con_prov_policy_solaris_direct_comment";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_DUP_USER = "con_prov_policy_solaris_direct_dup_user";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_FORCE_PSWD = "con_prov_policy_solaris_direct_force_pswd";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_GROUP = "con_prov_policy_solaris_direct_group";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_GROUP_DUP = "con_prov_policy_solaris_direct_group_dup";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_GROUP_ID = "con_prov_policy_solaris_direct_group_id";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_GROUP_NAME = "con_prov_policy_solaris_direct_group_name";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_HOME = "con_prov_policy_solaris_direct_home";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_HOME_DIR = "con_prov_policy_solaris_direct_home_dir";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_LOCK = "con_prov_policy_solaris_direct_lock";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_PASSWORD = "con_prov_policy_solaris_direct_password";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_PROFILES = "con_prov_policy_solaris_direct_profiles";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_PROJECT = "con_prov_policy_solaris_direct_project";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_PSWD_MAX_TIME = "con_prov_policy_solaris_direct_pswd_max_time";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_PSWD_MIN_TIME = "con_prov_policy_solaris_direct_pswd_min_time";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_PSWD_TIME = "con_prov_policy_solaris_direct_pswd_time";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_SHELL = "con_prov_policy_solaris_direct_shell";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_USER_EXP = "con_prov_policy_solaris_direct_user_exp";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_USER_ID = "con_prov_policy_solaris_direct_user_id";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_USER_NAME = "con_prov_policy_solaris_direct_user_name";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_USER_PERIOD = "con_prov_policy_solaris_direct_user_period";
    public static final String CON_PROV_POLICY_SOLARIS_FULL_CONTAINER = "con_prov_policy_solaris_full_container";
    public static final String CON_PROV_POLICY_SOLARIS_FULL_DEFAULT_GROUP = "con_prov_policy_solaris_full_default_group";
    public static final String CON_PROV_POLICY_SOLARIS_FULL_GROUP_ID = "con_prov_policy_solaris_full_group_id";
    public static final String CON_PROV_POLICY_SOLARIS_FULL_GROUP_NAME = "con_prov_policy_solaris_full_group_name";
    public static final String CON_PROV_POLICY_SOLARIS_FULL_PASSWORD = "con_prov_policy_solaris_full_password";
    public static final String CON_PROV_POLICY_SOLARIS_FULL_USER_ID = "con_prov_policy_solaris_full_user_id";

    // -- SP -----------------------------------------------------------------
    public static final String CON_PROV_POLICY_SP_ADGROUPS = "con_prov_policy_sp_ADGroups";
    public static final String CON_PROV_POLICY_SP_ACCOUNTNAME = "con_prov_policy_sp_AccountName";
    public static final String CON_PROV_POLICY_SP_ALLOWMEMBERSHIP = "con_prov_policy_sp_AllowMembership";
    public static final String CON_PROV_POLICY_SP_AUTOACCREQUEST = "con_prov_policy_sp_AutoAccRequest";
    public static final String CON_PROV_POLICY_SP_DEFAULTUSER = "con_prov_policy_sp_DefaultUser";
    public static final String CON_PROV_POLICY_SP_DESCRIPTION = "con_prov_policy_sp_Description";
    public static final String CON_PROV_POLICY_SP_EDITMEMBERSHIP = "con_prov_policy_sp_EditMembership";
    public static final String CON_PROV_POLICY_SP_EMAIL = "con_prov_policy_sp_Email";
    public static final String CON_PROV_POLICY_SP_GROUPNAME = "con_prov_policy_sp_GroupName";
    public static final String CON_PROV_POLICY_SP_GROUPOWNER = "con_prov_policy_sp_Groupowner";
    public static final String CON_PROV_POLICY_SP_PERMISSION = "con_prov_policy_sp_Permission";
    public static final String CON_PROV_POLICY_SP_VIEWMEMBERSHIP = "con_prov_policy_sp_ViewMembership";

    // -- SPOL ---------------------------------------------------------------
    public static final String CON_PROV_POLICY_SPOL_ALLOW_REQUEST_TO = "con_prov_policy_spol_Allow_Request_To";
    public static final String CON_PROV_POLICY_SPOL_AUTO_ACCEPT_REQUEST = "con_prov_policy_spol_Auto_Accept_Request";
    public static final String CON_PROV_POLICY_SPOL_AZUREGROUPS = "con_prov_policy_spol_AzureGroups";
    public static final String CON_PROV_POLICY_SPOL_DEFAULTUSER = "con_prov_policy_spol_DefaultUser";
    public static final String CON_PROV_POLICY_SPOL_DESCRIPTION = "con_prov_policy_spol_Description";
    public static final String CON_PROV_POLICY_SPOL_EDIT_GROUP_MEMBERSHIP = "con_prov_policy_spol_Edit_Group_Membership";
    public static final String CON_PROV_POLICY_SPOL_EMAIL_MEMBERSHIP = "con_prov_policy_spol_Email_Membership";
    public static final String CON_PROV_POLICY_SPOL_GROUPNAME = "con_prov_policy_spol_GroupName";
    public static final String CON_PROV_POLICY_SPOL_GROUPOWNER = "con_prov_policy_spol_GroupOwner";
    public static final String CON_PROV_POLICY_SPOL_ID = "con_prov_policy_spol_ID";
    public static final String CON_PROV_POLICY_SPOL_OWNERID = "con_prov_policy_spol_OwnerID";
    public static final String CON_PROV_POLICY_SPOL_OWNERTYPE = "con_prov_policy_spol_OwnerType";
    public static final String CON_PROV_POLICY_SPOL_PERMISSION = "con_prov_policy_spol_Permission";
    public static final String CON_PROV_POLICY_SPOL_REMOVELICENSE = "con_prov_policy_spol_RemoveLicense";
    public static final String CON_PROV_POLICY_SPOL_SITECOLLECTION = "con_prov_policy_spol_SiteCollection";
    public static final String CON_PROV_POLICY_SPOL_TITLE = "con_prov_policy_spol_Title";
    public static final String CON_PROV_POLICY_SPOL_USERNAME = "con_prov_policy_spol_UserName";
    public static final String CON_PROV_POLICY_SPOL_VIEW_MEMBERSHIP = "con_prov_policy_spol_View_Membership";

    // -- Sybase -------------------------------------------------------------
    public static final String CON_PROV_POLICY_SYBASE_DB_USER_NAME_DETAIL = "con_prov_policy_sybase_db_user_name_detail";
    public static final String CON_PROV_POLICY_SYBASE_DEFAULT_DATABASE = "con_prov_policy_sybase_default_database";
    public static final String CON_PROV_POLICY_SYBASE_DEFAULT_LANGUAGE = "con_prov_policy_sybase_default_language";
    public static final String CON_PROV_POLICY_SYBASE_FULL_NAME = "con_prov_policy_sybase_full_name";
    public static final String CON_PROV_POLICY_SYBASE_PASSWORD = "con_prov_policy_sybase_password";
    public static final String CON_PROV_POLICY_SYBASE_PASSWORD_CHANGED_DATE = "con_prov_policy_sybase_password_changed_date";
    public static final String CON_PROV_POLICY_SYBASE_PASSWORD_EXPIRATION_INTERVAL = "con_prov_policy_sybase_password_expiration_interval";
    public static final String CON_PROV_POLICY_SYBASE_ROLE_MEMBER_ROLES = "con_prov_policy_sybase_role_member_roles";
    public static final String CON_PROV_POLICY_SYBASE_ROLE_NAME = "con_prov_policy_sybase_role_name";
    public static final String CON_PROV_POLICY_SYBASE_ROLE_PASSWORD = "con_prov_policy_sybase_role_password";
    public static final String CON_PROV_POLICY_SYBASE_SERVER_ROLE_ID = "con_prov_policy_sybase_server_role_id";
    public static final String CON_PROV_POLICY_SYBASE_UPDATE_MEMBER_ROLES = "con_prov_policy_sybase_update_member_roles";
    public static final String CON_PROV_POLICY_SYBASE_USER_NAME = "con_prov_policy_sybase_user_name";

    // -- TSS LDAP -----------------------------------------------------------
    public static final String CON_PROV_POLICY_TSS_LDAP_CONSOLE = "con_prov_policy_tss_ldap_console";
    public static final String CON_PROV_POLICY_TSS_LDAP_DEPARTMENT = "con_prov_policy_tss_ldap_department";
    public static final String CON_PROV_POLICY_TSS_LDAP_FACILITIES = "con_prov_policy_tss_ldap_facilities";
    public static final String CON_PROV_POLICY_TSS_LDAP_TSOLPROC = "con_prov_policy_tss_ldap_tsolproc";

    // -- User Create --------------------------------------------------------
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_ACCTOLOAD = "con_prov_policy_user_create_acctoload";
    public static final String CON_PROV_POLICY_USER_CREATE_ARIBA_DISPLAY_NAME = "con_prov_policy_user_create_ariba_display_name";
    public static final String CON_PROV_POLICY_USER_CREATE_ARIBA_EMAILS = "con_prov_policy_user_create_ariba_emails";
    public static final String CON_PROV_POLICY_USER_CREATE_ARIBA_FAX_NUMBER = "con_prov_policy_user_create_ariba_fax_number";
    public static final String CON_PROV_POLICY_USER_CREATE_ARIBA_MANAGER_ID = "con_prov_policy_user_create_ariba_manager_id";
    public static final String CON_PROV_POLICY_USER_CREATE_ARIBA_PHONE_NUMBER = "con_prov_policy_user_create_ariba_phone_number";
    public static final String CON_PROV_POLICY_USER_CREATE_ARIBA_TIMEZONE = "con_prov_policy_user_create_ariba_timezone";
    /**
     * "userType" comes before "user_name" because 'T' (84) is below '_' (95).
     */
    public static final String CON_PROV_POLICY_USER_CREATE_ARIBA_USERTYPE = "con_prov_policy_user_create_ariba_userType";
    public static final String CON_PROV_POLICY_USER_CREATE_ARIBA_USER_NAME = "con_prov_policy_user_create_ariba_user_name";
    public static final String CON_PROV_POLICY_USER_CREATE_BILLING_ADDRESS = "con_prov_policy_user_create_billing_address";
    public static final String CON_PROV_POLICY_USER_CREATE_COMPANY_CODE_ID = "con_prov_policy_user_create_company_code_id";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_DEF_LANGU = "con_prov_policy_user_create_concur_def_langu";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_EMAIL = "con_prov_policy_user_create_concur_email";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_EMP_ID = "con_prov_policy_user_create_concur_emp_id";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_FIRST_NAME = "con_prov_policy_user_create_concur_first_name";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_LAST_NAME = "con_prov_policy_user_create_concur_last_name";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_LOGIN_NAME = "con_prov_policy_user_create_concur_login_name";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_REG_OF_RESIDENCE = "con_prov_policy_user_create_concur_reg_of_residence";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_REIMB_CURR = "con_prov_policy_user_create_concur_reimb_curr";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_TEST_EMPLOYEE = "con_prov_policy_user_create_concur_test_employee";
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_CONNTODB = "con_prov_policy_user_create_conntodb";
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_CONNTOQUIESDB = "con_prov_policy_user_create_conntoquiesdb";
    public static final String CON_PROV_POLICY_USER_CREATE_COST_CENTER_COMPANY_CODE_ID = "con_prov_policy_user_create_cost_center_company_code_id";
    public static final String CON_PROV_POLICY_USER_CREATE_COST_CENTER_ID = "con_prov_policy_user_create_cost_center_id";
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_CREEXTROUTINE = "con_prov_policy_user_create_creextroutine";
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_CREPKG = "con_prov_policy_user_create_crepkg";
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_CRESCHEMA = "con_prov_policy_user_create_creschema";
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_CRETAB = "con_prov_policy_user_create_cretab";
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_DBADMAUTH = "con_prov_policy_user_create_dbadmauth";
    public static final String CON_PROV_POLICY_USER_CREATE_DEFAULT_CURRENCY = "con_prov_policy_user_create_default_currency";
    public static final String CON_PROV_POLICY_USER_CREATE_DELIVER_TO = "con_prov_policy_user_create_deliver_to";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_COUNTRY = "con_prov_policy_user_create_fieldglass_country";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_DISPLAY_NAME = "con_prov_policy_user_create_fieldglass_display_name";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_DIVISION = "con_prov_policy_user_create_fieldglass_division";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_EMAIL = "con_prov_policy_user_create_fieldglass_email";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_EMPLOYEE_ID = "con_prov_policy_user_create_fieldglass_employee_id";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_FIRST_NAME = "con_prov_policy_user_create_fieldglass_first_name";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_LAST_NAME = "con_prov_policy_user_create_fieldglass_last_name";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_LOGIN_AUTH_TYPE = "con_prov_policy_user_create_fieldglass_login_auth_type";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_LOGIN_NAME = "con_prov_policy_user_create_fieldglass_login_name";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_MANAGER = "con_prov_policy_user_create_fieldglass_manager";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_PHONE_NUMBER = "con_prov_policy_user_create_fieldglass_phone_number";
    public static final String CON_PROV_POLICY_USER_CREATE_GL_ACCOUNT_ID = "con_prov_policy_user_create_gl_account_id";
    public static final String CON_PROV_POLICY_USER_CREATE_GL_COMPANY_CODE_ID = "con_prov_policy_user_create_gl_company_code_id";
    /**
     * "gl_company_code_id" comes before "global_uuid" because '_' (95) is below 'o' (111).
     */
    public static final String CON_PROV_POLICY_USER_CREATE_GLOBAL_UUID = "con_prov_policy_user_create_global_uuid";
}
