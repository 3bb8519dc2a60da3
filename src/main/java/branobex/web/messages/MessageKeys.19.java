package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Declares string keys for user-facing messages.
 */
@Untraced
public interface MessageKeys {
    /**
     * Fields declared in an interface are implicitly public, static and final. These first entries
     * leave out the modifiers, but they are constants just like the ones declared with them
     * further down. Any class that implements this interface can use every key without qualifying
     * it. Each value is a compile-time constant string, so it is inlined into the classes that
     * read it. After changing a value, recompile those classes or they keep the old text.
     */
    public String CM_TIP_INDENT_TEXT  = "cm_tip_indent_text";
    /**
     * The compiler rejects two constants with the same name, but it accepts two constants with the
     * same value. Nothing here stops two names from pointing at one key, so check the value for
     * clashes before adding an entry.
     */
    public String CM_TIP_INDENT_TITLE = "cm_tip_indent_title";
    public String CM_TIP_LINE_NUMBER_TEXT  = "cm_tip_line_number_text";
    public String CM_TIP_LINE_NUMBER_TITLE = "cm_tip_line_number_title";
    /**
     * The tip keys come in _TEXT and _TITLE pairs, one pair per tip. Adding a tip takes both
     * constants so the pair stays complete.
     */
    public String CM_TIP_LINE_WRAP_TEXT  = "cm_tip_line_wrap_text";
    public String CM_TIP_LINE_WRAP_TITLE = "cm_tip_line_wrap_title";
    public String CM_WARNING_LARGE_FILE = "cm_warning_large_file";
    /**
     * The singular and plural forms are kept as two separate keys rather than one key with a count
     * in it.
     */
    public static final String CNT_REMEDIATION_ITEM = "cnt_remediation_item";
    public static final String CNT_REMEDIATION_ITEMS = "cnt_remediation_items";
    public static final String COL_FORM_ACF2_APPNAME = "col_form_acf2_appname";
    public static final String COL_FORM_ACF2_PASSWORD = "col_form_acf2_password";
    public static final String COL_FORM_ACF2_SUBTITLE = "col_form_acf2_subtitle";
    /**
     * The value keeps the mixed case of "targetName" even though the constant name is all
     * capitals. The string value, not the Java name, is what leaves this file. Keep it exactly as
     * written, character for character, rather than normalising it to match the name.
     */
    public static final String COL_FORM_ACF2_TARGETNAME = "col_form_acf2_targetName";
    public static final String COL_FORM_ACF2_TARGETTYPE = "col_form_acf2_targetType";
    public static final String COL_FORM_ACF2_TITLE = "col_form_acf2_title";
    public static final String COL_FORM_ACF2_TYPE = "col_form_acf2_type";
    public static final String COL_FORM_ACF2_TYPE_NEXTKEYS = "col_form_acf2_type_nextkeys";
    public static final String COL_FORM_ACF2_TYPE_PREFIX = "col_form_acf2_type_prefix";
    public static final String COL_FORM_ACF2_USER = "col_form_acf2_user";

    public static final String COL_FORM_RACF_APPNAME = "col_form_racf_appname";
    public static final String COL_FORM_RACF_GETGENERIC = "col_form_racf_getgeneric";
    public static final String COL_FORM_RACF_GETGENERIC_BLANK = "col_form_racf_getgeneric_blank";
    public static final String COL_FORM_RACF_GETGENERIC_NO = "col_form_racf_getgeneric_no";
    public static final String COL_FORM_RACF_GETGENERIC_YES = "col_form_racf_getgeneric_yes";
    public static final String COL_FORM_RACF_GETTYPE = "col_form_racf_gettype";
    public static final String COL_FORM_RACF_GETTYPE_ID = "col_form_racf_gettype_id";
    public static final String COL_FORM_RACF_GETTYPE_PREFIX = "col_form_racf_gettype_prefix";
    public static final String COL_FORM_RACF_PASSWORD = "col_form_racf_password";
    public static final String COL_FORM_RACF_SUBTITLE = "col_form_racf_subtitle";
    public static final String COL_FORM_RACF_TARGETNAME = "col_form_racf_targetName";
    public static final String COL_FORM_RACF_TARGETTYPE = "col_form_racf_targetType";
    public static final String COL_FORM_RACF_TITLE = "col_form_racf_title";
    public static final String COL_FORM_RACF_USER = "col_form_racf_user";
    public static final String COL_FORM_RACF_VOLUME = "col_form_racf_volume";
    public static final String COL_FORM_SHAREPOINT_PASSWORD = "col_form_sharepoint_password";
    public static final String COL_FORM_SHAREPOINT_SITEURL = "col_form_sharepoint_siteURL";
    public static final String COL_FORM_SHAREPOINT_SITEFILTER = "col_form_sharepoint_sitefilter";
    public static final String COL_FORM_SHAREPOINT_SUBTITLE = "col_form_sharepoint_subtitle";
    public static final String COL_FORM_SHAREPOINT_TITLE = "col_form_sharepoint_title";
    public static final String COL_FORM_SHAREPOINT_USER = "col_form_sharepoint_user";
    public static final String COL_FORM_TSS_APPNAME = "col_form_tss_appname";
    public static final String COL_FORM_TSS_PASSWORD = "col_form_tss_password";
    public static final String COL_FORM_TSS_SUBTITLE = "col_form_tss_subtitle";
    public static final String COL_FORM_TSS_TARGETNAME = "col_form_tss_targetName";
    public static final String COL_FORM_TSS_TARGETTYPE = "col_form_tss_targetType";
    public static final String COL_FORM_TSS_TITLE = "col_form_tss_title";
    public static final String COL_FORM_TSS_TYPE = "col_form_tss_type";
    public static final String COL_FORM_TSS_TYPE_ID = "col_form_tss_type_id";
    public static final String COL_FORM_TSS_TYPE_PREFIX = "col_form_tss_type_prefix";
    public static final String COL_FORM_TSS_USER = "col_form_tss_user";
    /**
     * These four keys use the prefix "col_from_sharepoint" in both the constant name and the
     * value. They sort apart from the col_form_sharepoint keys above, so look under both prefixes
     * when searching for SharePoint collector keys.
     */
    public static final String COL_FROM_SHAREPOINT_INCLUDEINHERITEDPERMISSION = "col_from_sharepoint_includeInheritedPermission";
    public static final String COL_FROM_SHAREPOINT_SITEFILTERTYPE = "col_from_sharepoint_siteFilterType";
    public static final String COL_FROM_SHAREPOINT_SITEFILTERS = "col_from_sharepoint_sitefilters";
    public static final String COL_FROM_SHAREPOINT_TARGETTYPEFILTER = "col_from_sharepoint_targetTypeFilter";
    public static final String COL_HDR_BASE_SCORE = "col_hdr_base_score";
    public static final String COL_HDR_COMPENSATED_SCORE = "col_hdr_compensated_score";
    public static final String COL_HDR_SCORE_CATEGORY = "col_hdr_score_category";
    public static final String COL_HELP_SHAREPOINT_SITEFILTER = "col_help_sharepoint_sitefilter";
    public static final String COL_HELP_SHAREPOINT_SITEURL = "col_help_sharepoint_siteurl";
    @MobileMessage
    public static final String COL_HELP_WINDOWS_FILESHARE_ADMINISTRATOR = "col_help_windows_fileshare_administrator";
    @MobileMessage
    public static final String COL_HELP_WINDOWS_FILESHARE_DEPTH = "col_help_windows_fileshare_depth";
    @MobileMessage
    public static final String COL_HELP_WINDOWS_FILESHARE_DIRECTORIES_ONLY = "col_help_windows_fileshare_directories_only";
    @MobileMessage
    public static final String COL_HELP_WINDOWS_FILESHARE_PASSWORD = "col_help_windows_fileshare_password";
    @MobileMessage
    public static final String COL_HELP_WINDOWS_FILESHARE_PATH = "col_help_windows_fileshare_path";
    @MobileMessage
    public static final String COL_HELP_WINDOWS_FILESHARE_WILDCARD = "col_help_windows_fileshare_wildcard";
    public static final String COMMENT_PARENT_ROLE_REJECTED = "comment_parent_role_rejected";
    public static final String COMMENT_TERMINATED_PREFIX = "comment_terminated_prefix";
    public static final String COMMENT_TEXT = "comment_text";
    @MobileMessage
    public static final String COMMENTS = "comments";
    public static final String COMMON_WORK_ITEM_TITLE = "common_work_item_title";
    public static final String COMP_CATEGORY_ENTITLEMENT = "comp_category_entitlement";
    public static final String COMP_CATEGORY_POLICY_VIOLATION = "comp_category_policy_violation";
    public static final String COMP_CATEGORY_ROLE = "comp_category_role";
    public static final String COMPENSATING_CONTROL = "compensating_control";
    public static final String COMPENSATION_BIZ_ROLE_ACTIVITYMONITORINGFACTOR = "compensation_biz_role_activityMonitoringFactor";
    public static final String COMPENSATION_CERTIFIEDFACTOR = "compensation_certifiedFactor";
    public static final String COMPENSATION_ENTITLEMENT_ACTIVITYMONITORINGFACTOR = "compensation_entitlement_activityMonitoringFactor";
    public static final String COMPENSATION_EXPIREDFACTOR = "compensation_expiredFactor";
    public static final String COMPENSATION_FACTOR = "compensation_factor";
    public static final String COMPENSATION_MITIGATEDFACTOR = "compensation_mitigatedFactor";
    public static final String COMPENSATION_REMEDIATEDFACTOR = "compensation_remediatedFactor";
    public static final String COMPENSATION_SOD_ACTIVITYMONITORINGFACTOR = "compensation_sod_activityMonitoringFactor";
    public static final String COMPENSATION_SOD_MITIGATEDFACTOR = "compensation_sod_mitigatedFactor";
    public static final String COMPENSATION_SOD_REMEDIATEDFACTOR = "compensation_sod_remediatedFactor";
    public static final String COMPENSATION_UNCERTIFIEDFACTOR = "compensation_uncertifiedFactor";
    public static final String COMPLETED = "completed";
    public static final String COMPLETEDDATE = "completedDate";
    public static final String COMPLETEDENTITIES = "completedEntities";

    @MobileMessage
    public static final String COMPLETED_ITEMS = "completed_items";
    public static final String COMPLETER = "completer";
    public static final String COMPLETION_COMMENT = "completion_comment";
    @MobileMessage
    public static final String COMPLETION_RULE_INVALID_ERROR_MSG = "completion_rule_invalid_error_msg";
    @MobileMessage
    public static final String COMPLIANCE_MANAGER = "compliance_manager";
    @MobileMessage
    public static final String COMPONENT_SCORES = "component_scores";
    @MobileMessage
    public static final String COMPOSITE = "composite";

    public static final String COMPOSITESCORE = "compositeScore";

    public static final String COMPOSITE_RISK_SCORE = "composite_risk_score";

    @MobileMessage
    public static final String COMPOSITE_SCORE = "composite_score";

    public static final String COMPOSITE_SCORE_PERCENT_CONTRIBUTION = "composite_score_percent_contribution";
    public static final String COMPOSITE_SCORING = "composite_scoring";
    public static final String CON_APPLICATION_LIBRARIES = "con_application_libraries";
    public static final String CON_APPLICATION_LIBRARY_CONFIGURATION = "con_application_library_configuration";
    @MobileMessage
    public static final String CON_AZURE_MANAGE_EXCHANGEONLINE = "con_azure_manage_exchangeonline";
    @MobileMessage
    public static final String CON_CON_PROV_EPM_CLOUD_FIRSTNAME= "con_con_prov_epm_cloud_firstname"; // Firstname
    @MobileMessage
    public static final String CON_CON_PROV_ORACLE_EPM_CLOUD_EMAIL = "con_con_prov_oracle_epm_cloud_email"; // Email
    @MobileMessage
    public static final String CON_CON_PROV_ORACLE_EPM_CLOUD_LASTNAME = "con_con_prov_oracle_epm_cloud_lastname"; // Lastname
    @MobileMessage
    public static final String CON_CON_PROV_ORACLE_EPM_CLOUD_MANAGE_APPLICATION_ROLES = "con_con_prov_oracle_epm_cloud_manage_application_roles"; // Manage Application Roles
    /**
     * The trailing comments on these lines are free text next to the constant. The compiler
     * ignores them, and they do not change the key.
     */
    public static final String CON_CON_PROV_ORACLE_ERP_CLOUD_EMAIL = "con_con_prov_oracle_erp_cloud_email"; // E-Mail Address
    public static final String CON_CON_PROV_ORACLE_ERP_CLOUD_FIRSTNAME = "con_con_prov_oracle_erp_cloud_firstname"; //First Name
    public static final String CON_CON_PROV_ORACLE_ERP_CLOUD_LASTNAME = "con_con_prov_oracle_erp_cloud_lastname"; //Last Name
    public static final String CON_CON_PROV_ORACLE_ERP_CLOUD_PERSON_NUMBER = "con_con_prov_oracle_erp_cloud_person_number"; // Person Number
    public static final String CON_CON_PROV_ORACLE_ERP_CLOUD_USER_CATEGORY = "con_con_prov_oracle_erp_cloud_user_category"; // User Category
    public static final String CON_CON_PROV_ORACLE_ERP_CLOUD_USERNAME = "con_con_prov_oracle_erp_cloud_username"; //Username

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_ALL_SITES = "con_conf_form_o365_sharepoint_online_All_Sites"; // All Sites
    /**
     * Within this O365 SharePoint Online group, the value keeps the capitalised word from its
     * source, such as "Auth2", "Client_Credentials" and "JWT". The constant name is upper-cased
     * regardless, so the name alone does not show the casing that the value uses.
     */
    @MobileMessage
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_AUTH2 = "con_conf_form_o365_sharepoint_online_Auth2";
    /**
     * This "_notNull" key and the plain CLIENT_ID key further down are distinct strings with
     * different casing inside the value. Copy the value from the constant that is actually wanted
     * rather than rebuilding it from the name.
     */
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_CLIENT_ID_NOTNULL = "con_conf_form_o365_sharepoint_online_CLient_id_notNull"; // Client ID
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_CLIENT_SECRET_NOTNULL = "con_conf_form_o365_sharepoint_online_CLient_secret_notNull"; // Client Secret
    @MobileMessage
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_CLIENT_CREDENTIALS = "con_conf_form_o365_sharepoint_online_Client_Credentials";
    @MobileMessage
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_CONNECTION_CREDS = "con_conf_form_o365_sharepoint_online_Connection_Creds";
    @MobileMessage
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_JWT = "con_conf_form_o365_sharepoint_online_JWT"; // JWTToken
    @MobileMessage
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_REFRESH_TOKEN = "con_conf_form_o365_sharepoint_online_Refresh_Token";
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_REQUESTBODY_NOTNULL = "con_conf_form_o365_sharepoint_online_RequestBody_notNull";
    @MobileMessage
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_SAML = "con_conf_form_o365_sharepoint_online_SAML"; // SAML
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_AUTHURL_NOTNULL = "con_conf_form_o365_sharepoint_online_authUrl_notNull";
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_AUTHENTICATION_ENDPOINT_URL = "con_conf_form_o365_sharepoint_online_authentication_endpoint_url";
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_AUTHENTICATION_TYPE = "con_conf_form_o365_sharepoint_online_authentication_type";
    /**
     * See the "_notNull" key above. This one and that one are separate entries, and renaming
     * either value leaves the other untouched.
     */
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_CLIENT_ID = "con_conf_form_o365_sharepoint_online_client_id";
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_CLIENT_SECRET = "con_conf_form_o365_sharepoint_online_client_secret";
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_DOMAIN_NOTNULL = "con_conf_form_o365_sharepoint_online_domain_notNull";
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_PAGE_SIZE = "con_conf_form_o365_sharepoint_online_page_size";
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_PASSWORD_NOTNULL = "con_conf_form_o365_sharepoint_online_password_notNull";
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_PRIVATEKEY_NOTNULL = "con_conf_form_o365_sharepoint_online_privatekey_notNull";
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_PRIVATEKEYPASSWORD_NOTNULL = "con_conf_form_o365_sharepoint_online_privatekeypassword_notNull";
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_REFRESHTOKEN_NOTNULL = "con_conf_form_o365_sharepoint_online_refreshToken_notNull";
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_SHAREPOINT_DOMAIN = "con_conf_form_o365_sharepoint_online_sharepoint_domain";
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_SITE_URL_EXCLUSION = "con_conf_form_o365_sharepoint_online_site_URL_Exclusion";
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_SITE_URL_INCLUSION = "con_conf_form_o365_sharepoint_online_site_URL_Inclusion";
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_USERNAME_NOTNULL = "con_conf_form_o365_sharepoint_online_username_notNull";
    @MobileMessage
    public static final String CON_DUO_API_HOST_NAME = "con_duo_api_host_name"; //API Hostname
    @MobileMessage
    public static final String CON_DUO_INTEGRATION_KEY = "con_duo_integration_key";
    @MobileMessage
    public static final String CON_DUO_SECRET_KEY = "con_duo_secret_key"; // Secret Key
    @MobileMessage
    public static final String CON_DUO_TITLE_ADMIN_API = "con_duo_title_admin_api"; // Admin API Credentials
    @MobileMessage
    public static final String CON_DUO_TITLE_AUTH_API = "con_duo_title_auth_api";
    @MobileMessage
    public static final String CON_DUO_TITLE_CONNECTION_CREDENTIALS = "con_duo_title_connection_credentials"; // Duo Connection Credentials
    @MobileMessage
    public static final String CON_DUO_TITLE_INTEGRATION_CREDENTIALS = "con_duo_title_integration_credentials";
    @MobileMessage
    public static final String CON_DUO_TITLE_MANAGE_ADMINISTRATOR_USERS = "con_duo_title_manage_administrator_users"; // Manage Administrator Users
    /**
     * Each Epic key's value keeps the camel-cased field name after the "con_epic_prov_policy_"
     * prefix, for example "AuthenticationConfigurationID". The upper-cased constant name does not
     * show that casing.
     */
    public static final String CON_EPIC_PROV_POLICY_AUTHENTICATIONCONFIGURATIONID = "con_epic_prov_policy_AuthenticationConfigurationID"; // Authentication Configuration ID
    public static final String CON_EPIC_PROV_POLICY_CONTACTCOMMENT = "con_epic_prov_policy_ContactComment"; // Contact Comment
    /**
     * Indexed keys come in fixed slots ending in _0 and _1, with one constant per slot. A third
     * slot needs its own new constants, because nothing in this file generates keys from a number.
     */
    public static final String CON_EPIC_PROV_POLICY_CUSTOMUSERDICTIONARY_INDEX_0 = "con_epic_prov_policy_CustomUserDictionary_index_0";
    public static final String CON_EPIC_PROV_POLICY_CUSTOMUSERDICTIONARY_INDEX_1 = "con_epic_prov_policy_CustomUserDictionary_index_1";
    public static final String CON_EPIC_PROV_POLICY_CUSTOMUSERDICTIONARY_VALUE_0 = "con_epic_prov_policy_CustomUserDictionary_value_0";
    public static final String CON_EPIC_PROV_POLICY_CUSTOMUSERDICTIONARY_VALUE_1 = "con_epic_prov_policy_CustomUserDictionary_value_1";
    public static final String CON_EPIC_PROV_POLICY_DEFAULTLINKEDTEMPLATEID = "con_epic_prov_policy_DefaultLinkedTemplateID"; // Default Linked Template ID
    public static final String CON_EPIC_PROV_POLICY_DEFAULTLOGINDEPT = "con_epic_prov_policy_DefaultloginDept"; //Default login department
    /**
     * These keys combine a demographic number from 1 to 3 with a slot of 0 or 1. Three numbers
     * times two slots gives the six constants here. The two _INDEX keys after them are extra
     * entries outside that grid.
     */
    public static final String CON_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_EMPLOYEEDEMOGRAPHIC1_0 = "con_epic_prov_policy_EmployeeDemographics_EmployeeDemographic1_0";
    public static final String CON_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_EMPLOYEEDEMOGRAPHIC1_1 = "con_epic_prov_policy_EmployeeDemographics_EmployeeDemographic1_1";
    public static final String CON_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_EMPLOYEEDEMOGRAPHIC2_0 = "con_epic_prov_policy_EmployeeDemographics_EmployeeDemographic2_0";
    public static final String CON_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_EMPLOYEEDEMOGRAPHIC2_1 = "con_epic_prov_policy_EmployeeDemographics_EmployeeDemographic2_1";
    public static final String CON_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_EMPLOYEEDEMOGRAPHIC3_0 = "con_epic_prov_policy_EmployeeDemographics_EmployeeDemographic3_0";
    public static final String CON_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_EMPLOYEEDEMOGRAPHIC3_1 = "con_epic_prov_policy_EmployeeDemographics_EmployeeDemographic3_1";
    public static final String CON_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_INDEX_0 = "con_epic_prov_policy_EmployeeDemographics_Index_0";
    public static final String CON_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_INDEX_1 = "con_epic_prov_policy_EmployeeDemographics_Index_1";
    public static final String CON_EPIC_PROV_POLICY_ENDDATE = "con_epic_prov_policy_EndDate"; // End Date
    /**
     * Each external identifier field (id, isActive, password, type) exists once for slot 0 and
     * once for slot 1, which gives eight constants. Adding a field means adding both its _0 and
     * its _1 key.
     */
    public static final String CON_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_ID_0 = "con_epic_prov_policy_ExternalIdentifier_id_0";
    public static final String CON_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_ID_1 = "con_epic_prov_policy_ExternalIdentifier_id_1";
    public static final String CON_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_ISACTIVE_0 = "con_epic_prov_policy_ExternalIdentifier_isActive_0";
    public static final String CON_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_ISACTIVE_1 = "con_epic_prov_policy_ExternalIdentifier_isActive_1";
    public static final String CON_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_PASSWORD_0 = "con_epic_prov_policy_ExternalIdentifier_password_0";
    public static final String CON_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_PASSWORD_1 = "con_epic_prov_policy_ExternalIdentifier_password_1";
    public static final String CON_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_TYPE_0 = "con_epic_prov_policy_ExternalIdentifier_type_0";
    public static final String CON_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_TYPE_1 = "con_epic_prov_policy_ExternalIdentifier_type_1";
    public static final String CON_EPIC_PROV_POLICY_INBASKETCLASSIFICATIONS = "con_epic_prov_policy_InBasketClassifications"; // In Basket Classifications
    public static final String CON_EPIC_PROV_POLICY_LDAPOVERRIDEID = "con_epic_prov_policy_LDAPOverrideID"; // LDAP Override ID
    public static final String CON_EPIC_PROV_POLICY_NAME = "con_epic_prov_policy_Name"; // Name
    public static final String CON_EPIC_PROV_POLICY_NOTES = "con_epic_prov_policy_Notes"; // Notes
    public static final String CON_EPIC_PROV_POLICY_PASSWORD = "con_epic_prov_policy_Password"; // Password
    public static final String CON_EPIC_PROV_POLICY_STARTDATE = "con_epic_prov_policy_StartDate"; // Start Date
    public static final String CON_EPIC_PROV_POLICY_SYSTEMLOGINID = "con_epic_prov_policy_SystemLoginID"; // SystemLoginID
    public static final String CON_EPIC_PROV_POLICY_USERDICTIONARYPATH = "con_epic_prov_policy_UserDictionaryPath"; // User Dictionary Path
    public static final String CON_EPIC_PROV_POLICY_USERID = "con_epic_prov_policy_UserID"; // User ID
    /**
     * Each Snowflake error key names one missing input. A new required input needs its own
     * constant here, because no shared key covers several inputs.
     */
    public static final String CON_ERR_SNOWFLAKE_MISSING_ACCOUNT = "con_err_snowflake_missing_account";
    public static final String CON_ERR_SNOWFLAKE_MISSING_ORGANIZATION = "con_err_snowflake_missing_organization";
    public static final String CON_ERR_SNOWFLAKE_MISSING_PASSPHRASE = "con_err_snowflake_missing_passphrase";
    public static final String CON_ERR_SNOWFLAKE_MISSING_PRIVATE_KEY = "con_err_snowflake_missing_private_key";
    public static final String CON_ERR_SNOWFLAKE_MISSING_URL = "con_err_snowflake_missing_url";
    public static final String CON_ERR_SNOWFLAKE_MISSING_USERNAME = "con_err_snowflake_missing_username";
    /**
     * The value capitalises "Directory" while the other filter keys stay lower case. As with the
     * other mixed-case values, keep the string as it stands when touching this entry.
     */
    @MobileMessage
    public static final String CON_FILTER_DIRECTORY_ROLES_FILTER = "con_filter_Directory_roles_filter"; // Filter Directory Roles
    @MobileMessage
    public static final String CON_FILTER_GROUP_FILTERS = "con_filter_group_filters"; //Filter Groups
    @MobileMessage
    public static final String CON_FILTER_USER_FILTERS = "con_filter_user_filters"; //Filter Users

}
