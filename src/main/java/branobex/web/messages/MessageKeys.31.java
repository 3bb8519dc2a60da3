package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Constants interface of message keys. Every field in an interface is implicitly public, static
 * and final, so the modifiers spelled out below add nothing. Each field is a compile-time
 * constant, and javac copies its value into every class file that uses it. A changed value
 * therefore reaches those classes only after they are recompiled, and a stale class file keeps
 * passing the old key. Because these are constant expressions, they may also appear in switch case
 * labels and annotation elements. The compiler does not check that values are distinct. A new
 * constant must not reuse an existing string, or two names would stand for one key.
 */
@Untraced
public interface MessageKeys {
    
    
    /**
     * Most values here are the constant name in lower case. Callers pass the value, not the name.
     * Renaming a constant leaves the key unchanged, while editing the string changes it for every
     * caller.
     */
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_USERNAME = "con_prov_policy_user_create_oracle_ebs_username";
    
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_USERPASSWORD = "con_prov_policy_user_create_oracle_ebs_userpassword";
    
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_DESC = "con_prov_policy_user_create_oracle_ebs_desc";
    
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_PASS_EXP = "con_prov_policy_user_create_oracle_ebs_pass_exp";
    
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_PASS_PERMANENT = "con_prov_policy_user_create_oracle_ebs_pass_permanent";
    
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_PASS_NOD = "con_prov_policy_user_create_oracle_ebs_pass_nod";
    
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_ED = "con_prov_policy_user_create_oracle_ebs_ed";
    
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_SD = "con_prov_policy_user_create_oracle_ebs_sd";
    
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_EMPLOYEE_ID = "con_prov_policy_user_create_oracle_ebs_employee_id";
    
    public static final String CON_PROV_POLICY_USER_CREATE_GRC_USERID = "con_prov_policy_user_create_grc_userid";
    
    public static final String CON_PROV_POLICY_USER_CREATE_GRC_FIRSTNAME = "con_prov_policy_user_create_grc_firstname";
    
    public static final String CON_PROV_POLICY_USER_CREATE_GRC_LASTNAME = "con_prov_policy_user_create_grc_lastname";
    
    public static final String CON_PROV_POLICY_USER_CREATE_GRC_EMAIL = "con_prov_policy_user_create_grc_email";
    
    public static final String CON_PROV_POLICY_USER_CREATE_GRC_MANAGERID = "con_prov_policy_user_create_grc_managerid";
    
    public static final String CON_PROV_POLICY_USER_CREATE_GRC_SYSTEM = "con_prov_policy_user_create_grc_system";
    /**
     * This is an error-message key, not a field label, though it sits among the GRC create fields.
     * Its value starts with con_sap_grc rather than con_prov_policy_user_create, so it does not
     * follow the prefix of its neighbours.
     */
    public static final String CON_SAP_GRC_PARTIAL_PROVISIONING_CONFIG_ERROR = "con_sap_grc_partial_provisioning_config_error";
    
    /**
     * Unlike most keys in this interface, the WL values keep mixed case, such as "Description",
     * "objectSid" and "sAMAccountName". Java string equality and hashing are case-sensitive, so
     * lowercasing one of these values produces a different key. The constant names are upper case,
     * so the name alone no longer shows the exact value.
     */
    public static final String CON_PROV_POLICY_WL_DESCRIPTION = "con_prov_policy_wl_Description";
    
    public static final String CON_PROV_POLICY_WL_DISABLE = "con_prov_policy_wl_Disable";
    
    public static final String CON_PROV_POLICY_WL_PASSWORDEXPIRED = "con_prov_policy_wl_PasswordExpired";
    
    public static final String CON_PROV_POLICY_WL_PASSWORDNEVEREXPIRES = "con_prov_policy_wl_PasswordNeverExpires";
    
    public static final String CON_PROV_POLICY_WL_PASSWORDUNCHANGEABLE = "con_prov_policy_wl_PasswordUnchangeable";
    
    public static final String CON_PROV_POLICY_WL_DIRECTORYPATH = "con_prov_policy_wl_DirectoryPath";
    
    public static final String CON_PROV_POLICY_WL_FULLNAME="con_prov_policy_wl_FullName";
    
    public static final String CON_PROV_POLICY_WL_GROUPTYPE="con_prov_policy_wl_GroupType";
    
    public static final String CON_PROV_POLICY_WL_PASSWORD = "con_prov_policy_wl_Password";
    
    public static final String CON_PROV_POLICY_WL_OBJECTSID = "con_prov_policy_wl_objectSid";
    
    public static final String CON_PROV_POLICY_WL_SAMACCOUNTNAME = "con_prov_policy_wl_sAMAccountName";
    
    public static final String CON_PROV_POLICY_WL_GROUPMEMBERS = "con_prov_policy_wl_GroupMembers";

    public static final String CON_PROV_POLICY_USER_CREATE_LOCALE="con_prov_policy_user_create_locale";
    
    public static final String CON_TEMPLATE_ATLASSIAN_NAME = "con_template_atlassian_name";

    public static final String CON_TEMPLATE_ATLASSIAN_EMAIL_ADDRESS = "con_template_atlassian_email_address";
    
    public static final String CON_TEMPLATE_ATLASSIAN_PASSWORD = "con_template_atlassian_password";
    
    public static final String CON_TEMPLATE_ATLASSIAN_NOTIFICATION = "con_template_atlassian_notification";
    
    public static final String CON_TEMPLATE_ATLASSIAN_DISPLAY_NAME = "con_template_atlassian_display_name";
    
    public static final String CON_TEMPLATE_ATLASSIAN_GROUP_NAME = "con_template_atlassian_group_name";
    
    /**
     * MobileMessage is used without an import, so under Java name resolution it is a type in this
     * package. It is applied one constant at a time. Neighbouring keys of the same connector or
     * dialog are not marked just because one of them is.
     */
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_REGROUTINE = "con_prov_policy_user_create_regroutine";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_SECADM = "con_prov_policy_user_create_secadm";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_USERNAMEDB = "con_prov_policy_user_create_usernamedb";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_COMMERCE_CLOUD_DISPLAY_NAME = "con_prov_policy_user_create_sap_commerce_cloud_display_name";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_COMMERCE_CLOUD_LOGIN_NAME = "con_prov_policy_user_create_sap_commerce_cloud_login_name";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_COMMERCE_CLOUD_EMAIL = "con_prov_policy_user_create_sap_commerce_cloud_email";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_COMMERCE_CLOUD_MANAGER_ID = "con_prov_policy_user_create_sap_commerce_cloud_manager_id";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_COMMERCE_CLOUD_FIRST_NAME = "con_prov_policy_user_create_sap_commerce_cloud_first_name";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_COMMERCE_CLOUD_LAST_NAME = "con_prov_policy_user_create_sap_commerce_cloud_last_name";

    public static final String CON_PROV_POLICY_USER_CREATE_IBP_EMAIL = "con_prov_policy_user_create_ibp_email";
    
    public static final String CON_PROV_POLICY_USER_CREATE_IBP_FIRST_NAME = "con_prov_policy_user_create_ibp_first_name";
    
    public static final String CON_PROV_POLICY_USER_CREATE_IBP_LAST_NAME = "con_prov_policy_user_create_ibp_last_name";
    
    public static final String CON_PROV_POLICY_USER_CREATE_IBP_USER_NAME = "con_prov_policy_user_create_ibp_user_name";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAC_USER_NAME = "con_prov_policy_user_create_sac_user_name";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAC_DISPLAY_NAME = "con_prov_policy_user_create_sac_display_name";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAC_EMAIL = "con_prov_policy_user_create_sac_email";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAC_FIRST_NAME = "con_prov_policy_user_create_sac_first_name";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAC_LAST_NAME = "con_prov_policy_user_create_sac_last_name";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAC_MANAGER_ID = "con_prov_policy_user_create_sac_manager_id";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SF_USERNAME="con_prov_policy_user_create_sf_username";
    public static final String CON_PROV_POLICY_USER_CREATE_SF_USERPASSWORD="con_prov_policy_user_create_sf_userpassword";
    public static final String CON_PROV_POLICY_USER_CREATE_SF_USERFIRSTNAME="con_prov_policy_user_create_sf_userfirstname";
    public static final String CON_PROV_POLICY_USER_CREATE_SF_USERLASTNAME="con_prov_policy_user_create_sf_userlastname";
    public static final String CON_PROV_POLICY_USER_CREATE_SF_USEREMAIL="con_prov_policy_user_create_sf_useremail";
    public static final String CON_PROV_POLICY_USER_CREATE_SF_USERSTATUS="con_prov_policy_user_create_sf_userstatus";
    public static final String CON_PROV_POLICY_USER_CREATE_SF_USERID="con_prov_policy_user_create_sf_userid";
    /**
     * These two keys have no connector segment, unlike the SF keys around them. They are also
     * distinct from CON_PROV_POLICY_USER_CREATE_USERNAME further down. The name ends in USER_NAME
     * rather than USER_CREATE_USERNAME, and the values differ to match.
     */
    public static final String CON_PROV_POLICY_USER_NAME="con_prov_policy_user_name";
    public static final String CON_PROV_POLICY_USER_ID="con_prov_policy_user_id";    
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_PASSWORD="con_prov_policy_user_create_sapep_password";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_DISPNAME="con_prov_policy_user_create_sapep_dispname";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_FIRSTNAME="con_prov_policy_user_create_sapep_firstname";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_LASTNAME="con_prov_policy_user_create_sapep_lastname";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_EMAIL="con_prov_policy_user_create_sapep_email";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_CELLPHONE="con_prov_policy_user_create_sapep_cellphone";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_CITY="con_prov_policy_user_create_sapep_city";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_COUNTRY="con_prov_policy_user_create_sapep_country";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_STATE="con_prov_policy_user_create_sapep_state";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_STREET="con_prov_policy_user_create_sapep_street";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_ZIP="con_prov_policy_user_create_sapep_zip";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_TITLE="con_prov_policy_user_create_sapep_title";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_SALUTATION="con_prov_policy_user_create_sapep_salutation";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_FAX="con_prov_policy_user_create_sapep_fax";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_TELEPHONE="con_prov_policy_user_create_sapep_telephone";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_DEPARTMENT="con_prov_policy_user_create_sapep_department";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_JOTITLE="con_prov_policy_user_create_sapep_jotitle";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_UNIQUE_NAME="con_prov_policy_user_create_sapep_unique_name";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_SECURITY_TYPE="con_prov_policy_user_create_sapep_security_type";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_LOCK_STATUS="con_prov_policy_user_create_sapep_lock_status";

    public static final String CON_PROV_POLICY_USER_CREATE_USERLASTNM="con_prov_policy_user_create_userlastnm";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SHIPPING_ADDRESS="con_prov_policy_user_create_shipping_address";
    public static final String CON_PROV_POLICY_USER_CREATE_PURCHASING_ORG_ID="con_prov_policy_user_create_purchasing_org_id";
    public static final String CON_PROV_POLICY_USER_CREATE_PURCHASING_UNIT="con_prov_policy_user_create_purchasing_unit";
    public static final String CON_PROV_POLICY_USER_CREATE_PURCHASING_GROUP_ID="con_prov_policy_user_create_purchasing_group_id";
    
    /**
     * These are generic user-create keys with no connector segment. Connector-specific keys such
     * as CON_PROV_POLICY_USER_CREATE_SF_USERNAME and CON_PROV_POLICY_USER_CREATE_SAP_HANA_USERNAME
     * hold different strings. Replacing one with the other changes the key even though the suffix
     * matches.
     */
    public static final String CON_PROV_POLICY_USER_CREATE_USERNAME="con_prov_policy_user_create_username";
    
    public static final String CON_PROV_POLICY_USER_CREATE_USERPASSWORD="con_prov_policy_user_create_userpassword";
    
    public static final String CON_PROV_POLICY_USER_CREATE_IDENTITY_DIRECTORY_FIRST_NAME = "con_prov_policy_user_create_identity_directory_first_name";
    
    public static final String CON_PROV_POLICY_USER_CREATE_IDENTITY_DIRECTORY_LAST_NAME = "con_prov_policy_user_create_identity_directory_last_name";
    
    public static final String CON_PROV_POLICY_USER_CREATE_IDENTITY_DIRECTORY_EMAIL = "con_prov_policy_user_create_identity_directory_email";
    
    public static final String CON_PROV_POLICY_USER_CREATE_IDENTITY_DIRECTORY_USER_TYPE = "con_prov_policy_user_create_identity_directory_user_type";
    
    public static final String CON_PROV_POLICY_USER_CREATE_IDENTITY_DIRECTORY_DISPLAY_NAME = "con_prov_policy_user_create_identity_directory_display_name";
    
    public static final String CON_PROV_POLICY_USER_CREATE_IDENTITY_DIRECTORY_USER_NAME = "con_prov_policy_user_create_identity_directory_user_name";
    
    public static final String CON_PROV_SNOWFLAKE_EMAIL ="con_prov_snowflake_email";
    
    public static final String CON_PROV_SNOWFLAKE_LOGIN_NAME ="con_prov_snowflake_login_name";
    
    public static final String CON_PROV_SNOWFLAKE_FIRSTNAME="con_prov_snowflake_firstname";
    
    public static final String CON_PROV_SNOWFLAKE_LASTNAME="con_prov_snowflake_lastname";
    
    public static final String CON_PROV_SNOWFLAKE_NAME = "con_prov_snowflake_name";
    
    public static final String CON_PROV_SNOWFLAKE_DISPLAY_NAME="con_prov_snowflake_display_name";
    
    public static final String CON_PROV_SNOWFLAKE_PASSWORD="con_prov_snowflake_password";
    
    public static final String CON_PROV_SNOWFLAKE_DEFAULT_ROLE="con_prov_snowflake_default_role";
    
    public static final String CON_PROV_SNOWFLAKE_DEFAULT_SECONDARY_ROLES="con_prov_snowflake_default_secondary_roles";
    
    public static final String CON_PROV_SNOWFLAKE_DEFAULT_WAREHOUSE="con_prov_snowflake_default_warehouse";
    
    public static final String CON_PROV_SNOWFLAKE_MUST_CHANGE_PASSWORD="con_prov_snowflake_must_change_password";
    
    public static final String CON_PROV_SNOWFLAKE_DISABLED="con_prov_snowflake_disabled";
    
    public static final String CON_PROV_SAIL_READ_TABLE="con_prov_sail_read_table";
    
    /**
     * This key and CON_PROV_SAIL_READ_TABLE differ only by the _leg suffix. The two are separate
     * entries, not one key with an option.
     */
    public static final String CON_PROV_SAIL_READ_TABLE_LEG="con_prov_sail_read_table_leg";
    
    public static final String CON_PROV_RFC_READ_TABLE="con_prov_rfc_read_table";

    public static final String CONFIGURE_SYSTEM_SETTINGS="configure_system_settings";

    @MobileMessage
    public static final String CONFIGURE_COLUMNS="configure_columns";

    public static final String CONFIGURE_SCOPES="configure_scopes";
    
    
    
    @MobileMessage
    public static final String CONFIGURE_PASSWORD_POLICIES=  "configure_password_policies";

    
    
    
    /**
     * This restart pair carries no MobileMessage mark, while the delete pair below,
     * CONF_DELETE_WIN_TEXT and CONF_DELETE_WIN_TITLE, carries it on both entries. Marking or
     * unmarking one half of a pair leaves the other half as it was.
     */
    public static final  String CONF_RESTART_WIN_TEXT = "conf_restart_win_text";

    
    
    public static final  String CONF_RESTART_WIN_TITLE = "conf_restart_win_title";

    
    
    
    @MobileMessage
    public static final  String CONF_DELETE_WIN_TEXT = "conf_delete_win_text";

    
    
    
    @MobileMessage
    public static final  String CONF_DELETE_WIN_TITLE = "conf_delete_win_title";

    
    
    
    
    @MobileMessage
    public static final String CONFIGURATION  = "configuration";

    
    
    
    @MobileMessage
    public static final String CONN_TEST_CONNECTING_TO_APP  = "conn_test_connecting_to_app";

    
    
    
    
    @MobileMessage
    public static final String CONDITION_BUILDER  = "condition_builder";

    
    
    
    public static final String CONDITION_EDIT_TITLE = "condition_edit_title";
    
    
    
    
    public static final String CONF_TIME_PERIODS  = "conf_time_periods";

    
    
    
    public static final String CONF_TIME_PERIOD  = "conf_time_period";

    
    
    
    public static final String CONFIRM_DEPENDANT_DECISIONS  = "confirm_dependant_decisions";
    
    
    
    
    @MobileMessage
    public static final String CONFIRM_POLICY_DELETE = "confirm_policy_delete";

    
    
    
    public static final String CONFIRM_RUN_SIMULATION = "confirm_run_simulation";
    
    /**
     * The confirm-save and confirm-cancel keys come as title and message pairs that differ only in
     * the _TITLE or _MSG suffix. Each half is its own key, so renaming one does not rename its
     * partner.
     */
    public static final  String CONFIRM_SAVE_TITLE = "confirm_save_title";

    public static final  String CONFIRM_SAVE_MSG = "confirm_save_msg";

    public static final  String CONFIRM_CANCEL_TITLE = "confirm_cancel_title";

    public static final  String CONFIRM_CANCEL_MSG = "confirm_cancel_msg";
    
    
    
    
    public static final String CONFIRM_CHANGE_FILTER = "confirm_change_filter";

    
    
    
    public static final String CONFIRM_DELETE_SEARCH = "confirm_delete_search";

    
    
    
    public static final String CONFIRM_DELETE_ATTRIBUTES = "confirm_delete_attributes";

    
    
    
    /**
     * CONFIRM_DELETE_OF and CONFIRM_DELETE are separate keys. The shorter value is a prefix of the
     * longer one, so any code that matches keys by prefix rather than by equality would treat them
     * as related.
     */
    public static final String CONFIRM_DELETE_OF = "confirm_delete_of";

    public static final String CONFIRM_DELETE = "confirm_delete";

   
    public static final String CONFIRM_PASSWORD="confirm_password";

    public static final String CONFIRM_REVOKE_ACCOUNT_REMOVAL = "confirm_revoke_account_removal";
    
    public static final String CONFIRM_ATTR_DELETION= "confirm_attr_deletion";

    public static final String CONFIRM_DUPLICATE_SCOPE="confirm_duplicate_scope";
    
    
    
    public static final  String CONFIRM_CATEGORY_DELETE ="confirm_category_delete";

    
    
    public static final String CONFIRM_LEAVE_PAGE = "confirm_leave_page";
    
    
    
    
    public static final String CONNECTED  = "connected";
    
    
    
    
    public static final String CONNECTOR_TYPE_ACCOUNT  = "connector_type_account";

    
    
    
    
    
    @MobileMessage
    public static final String CONNECTION_USER = "connection_user";
    
    @MobileMessage
    public static final String CONNECTION_PASSWORD = "connection_password";
    
    public static final  String CON_SETTINGS_OPEN_LDAP_DIRECT_NAME = "con_settings_open_ldap_direct_name";

    
    public static final  String CON_SETTINGS_IBM_TIVOLI_DIRECT_NAME = "con_settings_ibm_tivoli_direct_name";

    
    public static final  String CON_RSA_NAME = "con_rsa_name";
    
    
    public static final String CON_SIQ_ALERT_HEADER = "con_siq_alert_header";
    public static final String CON_SIQ_UNSTRUCT_HEADER = "con_siq_unstruct_header";
    
    
    public static final String CON_SLACK_API_HOST_NAME = "con_slack_api_host_name";
    
    public static final String CON_SLACK_API_TOKEN = "con_slack_api_token";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_USERNAME="con_prov_policy_user_create_sap_hana_username";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_USERPASSWORD="con_prov_policy_user_create_sap_hana_userpassword";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_PWDCHANGE="con_prov_policy_user_create_sap_hana_pwdchange";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_TIMEZONE="con_prov_policy_user_create_sap_hana_timezone";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_KERBEROS="con_prov_policy_user_create_sap_hana_kerberos";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML="con_prov_policy_user_create_sap_hana_saml";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_RESTRICTED="con_prov_policy_user_create_sap_hana_restricted";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_PROVIDER="con_prov_policy_user_create_sap_hana_saml_provider";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_EXTERNALIDENTIFIER="con_prov_policy_user_create_sap_hana_saml_externalidentifier";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_EXTERNALIDENTIFIER_ANY="con_prov_policy_user_create_sap_hana_saml_externalidentifier_any";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_VALIDFROM="con_prov_policy_user_create_sap_hana_validfrom";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_VALIDUNTIL="con_prov_policy_user_create_sap_hana_validuntil";
    
    /**
     * This plain external-identifier key is separate from
     * CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_EXTERNALIDENTIFIER and its _ANY variant above. All
     * three hold different strings, so swapping one for another changes the key passed.
     */
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_EXTERNALIDENTIFIER="con_prov_policy_user_create_sap_hana_externalidentifier";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_DISABLE_PASSWORD="con_prov_policy_user_create_sap_hana_disable_password";
    
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_EMAILADDRESS="con_prov_policy_user_create_sap_hana_emailaddress";

    /**
     * This differs from CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_PROVIDER only by a trailing S in
     * the name and s in the value. They are two separate keys, and code that picks the wrong one
     * still compiles.
     */
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_PROVIDERS="con_prov_policy_user_create_sap_hana_saml_providers";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_ZENDESK_ACCOUNT_NAME = "con_prov_policy_zendesk_account_name";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_ZENDESK_ACCOUNT_EMAIL = "con_prov_policy_zendesk_account_email";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_ZENDESK_ACCOUNT_DETAILS = "con_prov_policy_zendesk_account_details";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_ZENDESK_ACCOUNT_NOTES = "con_prov_policy_zendesk_account_notes";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_ZENDESK_ACCOUNT_ROLE = "con_prov_policy_zendesk_account_role";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_ZENDESK_ACCOUNT_VERIFIED = "con_prov_policy_zendesk_account_verified";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_ZENDESK_GROUP_NAME = "con_prov_policy_zendesk_group_name";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_ZENDESK_GROUP_DESCRIPTION = "con_prov_policy_zendesk_group_description";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_ZENDESK_ORGANIZATION_NAME = "con_prov_policy_zendesk_organization_name";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_ZENDESK_ORGANIZATION_DETAILS = "con_prov_policy_zendesk_organization_details";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_ZENDESK_ORGANIZATION_NOTES = "con_prov_policy_zendesk_organization_notes";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_ZENDESK_ROLE_NAME = "con_prov_policy_zendesk_role_name";
    
    @MobileMessage
    public static final String CON_PROV_POLICY_ZENDESK_ROLE_DECRIPTION = "con_prov_policy_zendesk_role_decription";
    
}
