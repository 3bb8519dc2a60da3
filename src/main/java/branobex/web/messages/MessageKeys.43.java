package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final, and each is a compile-time constant, so
 * its text is copied into the class files of the code that reads it. Changing a value takes effect
 * in a caller only once that caller is recompiled. Renaming a constant leaves the text unchanged,
 * but it breaks every caller's source. Any class that implements this interface also inherits all
 * of these names unqualified.
 */
@Untraced
public interface MessageKeys {

    @MobileMessage
    public static final String LOG_FILE_DROP_NULLS = "log_file_drop_nulls";
    @MobileMessage
    public static final String LOG_FILE_FILTER_NULLS = "log_file_filter_nulls";
    @MobileMessage
    public static final String LOG_FILE_LINES_TO_SKIP = "log_file_lines_to_skip";
    @MobileMessage
    public static final String LOG_FILE_LINES_TO_SKIP_LIMIT_ERR_MSG = "log_file_lines_to_skip_limit_err_msg";
    @MobileMessage
    public static final String LOG_FILE_MULTI_LINED_DATA = "log_file_multi_lined_data";
    @MobileMessage
    public static final String LOG_FILE_NAME = "log_file_name";
    @MobileMessage
    public static final String LOG_FILE_REGEXP = "log_file_regexp";
    @MobileMessage
    public static final String LOG_FILE_SETTINGS = "log_file_settings";
    @MobileMessage
    public static final String LOG_FILE_TRIM_VALUE = "log_file_trim_value";
    public static final String LOGGED_IN_AS = "logged_in_as";
    public static final String LOGIN = "login";
    public static final String LOGIN_AUTHENTICATION_FAILED = "login_authentication_failed";
    public static final String LOGIN_CONF = "login_conf";
    public static final String LOGIN_CONF_AUTH_LOCKOUT_ATTEMPTS = "login_conf_auth_lockout_attempts";
    public static final String LOGIN_CONF_AUTH_LOCKOUT_DURATION = "login_conf_auth_lockout_duration";
    public static final String LOGIN_CONF_PASS_THRU_APP = "login_conf_pass_thru_app";
    public static final String LOGIN_CONF_TAB_LOGIN = "login_conf_tab_login";
    public static final String LOGIN_CONF_TAB_PASS_RESET = "login_conf_tab_pass_reset";
    public static final String LOGIN_CONF_WARNING_MSG = "login_conf_warning_msg";
    public static final String LOGIN_CONF_WARNING_TITLE = "login_conf_warning_title";

    public static final String LOGIN_CONFIRMATION_ERROR = "login_confirmation_error";
    public static final String LOGIN_ERR_STYLE = "login_err_style";
    public static final String LOGIN_ERR_STYLE_DETAILED = "login_err_style_detailed";
    public static final String LOGIN_ERR_STYLE_SIMPLE = "login_err_style_simple";
    public static final String LOGIN_EXPIRED_PROMPT = "login_expired_prompt";
    public static final String LOGIN_INVALID_CURRENT_PASSWORD = "login_invalid_current_password";
    public static final String LOGIN_MISSING_CONFIRMATION = "login_missing_confirmation";
    public static final String LOGIN_MISSING_CURRENT_PASSWORD = "login_missing_current_password";
    public static final String LOGIN_MISSING_PASSWORD = "login_missing_password";
    @MobileMessage
    public static final String LOGIN_NO_USER_RESET_CONFIG = "login_no_user_reset_config";
    public static final String LOGIN_PASSWORD_REQUIRED = "login_password_required";
    public static final String LOGIN_REG_LINK = "login_reg_link";
    public static final String LOGIN_RETURNS_TO_DASHBOARD = "login_returns_to_dashboard";
    public static final String LOGIN_UI_WELCOME = "login_ui_welcome";
    public static final String LOGIN_USERNAME_REQUIRED = "login_username_required";
    public static final String LOGIN_WELCOME = "login_welcome";
    public static final String LOGOUT = "logout";
    /**
     * The value is the lowercased constant name with its underscores kept. Most, but not all,
     * constants here follow that pattern.
     */
    public static final String LOSSLIMIT_GE_OBJECTSPERPARTITION = "losslimit_ge_objectsperpartition";
    public static final String MAIN_QUERY = "main_query";
    public static final String MANAGE_SHOW_ALL_ITEMS = "manage_show_all_items";
    public static final String MANAGE_SHOW_MY_ITEMS = "manage_show_my_items";
    /**
     * The value keeps mixed case, so lowercasing this name does not give its value. String
     * comparison in Java is case-sensitive, so any match against this value must use exactly this
     * casing. It is also a different string from MANAGED_ATTRIBUTES below, which differs by both
     * underscore and plural.
     */
    @MobileMessage
    public static final String MANAGEDATTRIBUTE = "managedAttribute";

    /**
     * From here through MANAGED_ATTRIBUTES, every constant is marked. The values share the
     * managed_attribute_ prefix with the underscore, unlike MANAGEDATTRIBUTE above.
     */
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_ALREADY_EXISTS = "managed_attribute_already_exists";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_ATT_APP_REQUIRED = "managed_attribute_att_app_required";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_ATTRIBUTE_REQUIRED = "managed_attribute_attribute_required";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_ATTRIBUTES_INVALID = "managed_attribute_attributes_invalid";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_CREATE_TITLE = "managed_attribute_create_title";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_DELETE_FAILED_WORKFLOW_UNDEFINED = "managed_attribute_delete_failed_workflow_undefined";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_DELETE_SUCCESSFUL = "managed_attribute_delete_successful";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_DESCRIPTION_REQUIRED = "managed_attribute_description_required";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_EDIT_TITLE = "managed_attribute_edit_title";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_EXPORT_SELECT_APPS = "managed_attribute_export_select_apps";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_EXPORT_TYPE = "managed_attribute_export_type";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_EXPORT_TYPE_DESCRIPTIONS = "managed_attribute_export_type_descriptions";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_EXPORT_TYPE_PROPERTIES = "managed_attribute_export_type_properties";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_EXPORTED_ENTITLEMENTS = "managed_attribute_exported_entitlements";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_EXPORTING_ENTITLEMENTS = "managed_attribute_exporting_entitlements";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_IMPORTING_ENTITLEMENTS = "managed_attribute_importing_entitlements";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_NO_SUPPORTED_TYPE = "managed_attribute_no_supported_type";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_NOT_FOUND = "managed_attribute_not_found";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_PERMISSION_ALREADY_EXISTS = "managed_attribute_permission_already_exists";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_READ_ONLY_VALUE_INSTRUCTIONS = "managed_attribute_read_only_value_instructions";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_SELECT_DESCRIPTION_LANGUAGES = "managed_attribute_select_description_languages";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_TITLE_EXPORT_ENTITLEMENTS = "managed_attribute_title_export_entitlements";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_TITLE_IMPORT_ENTITLEMENTS = "managed_attribute_title_import_entitlements";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_TYPE_OVERRIDDEN = "managed_attribute_type_overridden";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_TYPE_OVERRIDDEN_TO_GROUP = "managed_attribute_type_overridden_to_group";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_TYPES_UNAVAILABLE = "managed_attribute_types_unavailable";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_UPDATE_FAILED = "managed_attribute_update_failed";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_UPDATE_FAILED_VALIDATION_FAILURE = "managed_attribute_update_failed_validation_failure";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_UPDATE_FAILED_WORKFLOW_UNDEFINED = "managed_attribute_update_failed_workflow_undefined";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_UPDATE_SUCCESSFUL = "managed_attribute_update_successful";

    /**
     * This is a separate value from MANAGED_ATTRIBUTE_UPDATE_SUCCESSFUL. The two are distinct
     * strings, and neither is derived from the other.
     */
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_UPDATE_SUCCESSFUL_NULL_NAME = "managed_attribute_update_successful_null_name";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_VALUE_ASSIGN_CLASSIFICATION_INSTRUCTIONS = "managed_attribute_value_assign_classification_instructions";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_VALUE_NOT_SUPPORTED_INSTRUCTIONS = "managed_attribute_value_not_supported_instructions";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_VALUE_REQUIRED = "managed_attribute_value_required";

    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_WORKFLOW_ALREADY_EXISTS = "managed_attribute_workflow_already_exists";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_WORKFLOW_SUBMIT_FAILED = "managed_attribute_workflow_submit_failed";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTE_WORKFLOW_UNDEFINED = "managed_attribute_workflow_undefined";
    @MobileMessage
    public static final String MANAGED_ATTRIBUTES = "managed_attributes";
    /**
     * The MANAGEDATT_ prefix is shorter than MANAGED_ATTRIBUTE_, in both the name and the value. A
     * text search on one prefix will not find this group.
     */
    public static final String MANAGEDATT_APPROVAL_CREATE_TITLE = "managedatt_approval_create_title";
    public static final String MANAGEDATT_APPROVAL_TITLE = "managedatt_approval_title";
    public static final String MANAGEDATT_APPROVAL_UPDATE_TITLE = "managedatt_approval_update_title";
    public static final String MANAGER = "manager";
    /**
     * Like MANAGEDATTRIBUTE, the value is mixed case rather than the name lowercased. With
     * MANAGERNAME it also differs from the all-lowercase MANAGER.
     */
    public static final String MANAGERID = "managerID";
    public static final String MANAGERNAME = "managerName";
    @MobileMessage
    public static final String MANAGER_IS_VIOLATION_OWNER = "manager_is_violation_owner";
    @MobileMessage
    public static final String MANDATORY_FIELDS_LABEL = "mandatory_fields_label";
    public static final String MARKING_DORMANT_SCOPES_INACCURATE = "marking_dormant_scopes_inaccurate";
    public static final String MATCHED_IDENTITIES = "matched_identities";
    @MobileMessage
    public static final String MEANING = "meaning";
    @MobileMessage
    public static final String MEMBER_ATTRIBUTE = "member_attribute";
    @MobileMessage
    public static final String MEMBER_COUNT = "member_count";
    @MobileMessage
    public static final String MEMBERS = "members";
    /**
     * The MENU_ constants come in parallel groups (MENU_DESC_, MENU_LABEL_, MENU_HEAD_), each with
     * its own prefix in the value. Two constants are kept apart only by their text, and Java does
     * not reject two fields holding the same string, so a repeated value here would still compile.
     */
    public static final String MENU_ADD_COMMENT = "menu_add_comment";
    public static final String MENU_ADMIN_ARIA_LABEL = "menu_admin_aria_label";
    public static final String MENU_ARIA_HELP = "menu_aria_help";
    public static final String MENU_CERTIFICATION_DECISION = "menu_certification_decision";
    public static final String MENU_CHANGE_DECISION = "menu_change_decision";
    public static final String MENU_COMPLETE = "menu_complete";
    public static final String MENU_DELEGATE = "menu_delegate";

    @MobileMessage
    public static final String MENU_DELETE = "menu_delete";
    /**
     * Each MENU_DESC_ constant here has a MENU_LABEL_ counterpart with the same suffix further
     * down. The pairing exists only in the names and values; nothing here enforces it.
     */
    public static final String MENU_DESC_ACCESS_HISTORY_CONFIG = "menu_desc_access_history_config";
    public static final String MENU_DESC_ACCESS_REQUESTS = "menu_desc_access_requests";
    public static final String MENU_DESC_ACOUNT_MAPPINGS = "menu_desc_acount_mappings";
    public static final String MENU_DESC_ACTIVITY_SEARCH = "menu_desc_activity_search";
    public static final String MENU_DESC_ACTIVITY_TARGET_CATS = "menu_desc_activity_target_cats";
    public static final String MENU_DESC_ALERTS = "menu_desc_alerts";
    public static final String MENU_DESC_ANALYZE_ACCOUNT_GROUPS = "menu_desc_analyze_account_groups";
    public static final String MENU_DESC_ANALYZE_CERTS = "menu_desc_analyze_certs";
    public static final String MENU_DESC_ANALYZE_ROLES = "menu_desc_analyze_roles";
    public static final String MENU_DESC_ANALYZE_SEARCH = "menu_desc_analyze_search";
    public static final String MENU_DESC_APP_ONBOARDING = "menu_desc_app_onboarding";
    public static final String MENU_DESC_APP_ONBOARDING_CONFIG = "menu_desc_app_onboarding_config";
    public static final String MENU_DESC_APP_RISK_MODEL = "menu_desc_app_risk_model";
    public static final String MENU_DESC_APP_RISK_SCORES = "menu_desc_app_risk_scores";

    public static final String MENU_DESC_APPLICATION_CONFIG = "menu_desc_application_config";
    public static final String MENU_DESC_APPS = "menu_desc_apps";
    public static final String MENU_DESC_AUDIT_CONFIG = "menu_desc_audit_config";
    public static final String MENU_DESC_AUDIT_SEARCH = "menu_desc_audit_search";
    public static final String MENU_DESC_BATCH_REQUESTS = "menu_desc_batch_requests";
    public static final String MENU_DESC_CAM_CONFIG = "menu_desc_cam_config";
    public static final String MENU_DESC_CERT_SCHEDULES = "menu_desc_cert_schedules";
    public static final String MENU_DESC_DATA_EXTRACT_CONFIG = "menu_desc_data_extract_config";
    public static final String MENU_DESC_E_SIG_CONFIG = "menu_desc_e_sig_config";
    public static final String MENU_DESC_ENTITLEMENT_CATALOG = "menu_desc_entitlement_catalog";
    public static final String MENU_DESC_FAM_ACTIVITY = "menu_desc_fam_activity";
    public static final String MENU_DESC_FAM_CONFIG = "menu_desc_fam_config";
    public static final String MENU_DESC_FAM_DASHBOARD = "menu_desc_fam_dashboard";
    public static final String MENU_DESC_FAM_DATA_CLASSIFICATION = "menu_desc_fam_data_classification";
    public static final String MENU_DESC_FAM_OWNER_ELECTION = "menu_desc_fam_owner_election";
    public static final String MENU_DESC_FAM_REPORTS = "menu_desc_fam_reports";
    public static final String MENU_DESC_FAM_RESOURCES = "menu_desc_fam_resources";
    public static final String MENU_DESC_FAM_TASKS = "menu_desc_fam_tasks";
    public static final String MENU_DESC_FORMS = "menu_desc_forms";
    public static final String MENU_DESC_GROUPS = "menu_desc_groups";
    public static final String MENU_DESC_IAI_CONFIG = "menu_desc_iai_config";
    public static final String MENU_DESC_ID_CORRELATION = "menu_desc_id_correlation";
    public static final String MENU_DESC_ID_MAPPINGS = "menu_desc_id_mappings";
    public static final String MENU_DESC_ID_RISK_MODEL = "menu_desc_id_risk_model";
    public static final String MENU_DESC_ID_RISK_SCORES = "menu_desc_id_risk_scores";
    public static final String MENU_DESC_IDENTITIES = "menu_desc_identities";
    public static final String MENU_DESC_IDENTITIES_SEARCH = "menu_desc_identities_search";
    public static final String MENU_DESC_IDENTITY_ACCESS_HISTORY = "menu_desc_identity_access_history";
    public static final String MENU_DESC_IDENTITY_OPERATIONS = "menu_desc_identity_operations";
    public static final String MENU_DESC_IDENTITY_TRIGGERS = "menu_desc_identity_triggers";
    public static final String MENU_DESC_IDENTITYIQ_CONFIG = "menu_desc_identityiq_config";
    public static final String MENU_DESC_IMPORT = "menu_desc_import";
    public static final String MENU_DESC_LOGIN_CONFIG = "menu_desc_login_config";
    public static final String MENU_DESC_MANAGED_ATTRIBUTE_CONFIG = "menu_desc_managed_attribute_config";
    public static final String MENU_DESC_MY_CERTS = "menu_desc_my_certs";
    public static final String MENU_DESC_OAUTH_CONFIG = "menu_desc_oauth_config";
    public static final String MENU_DESC_POLICIES = "menu_desc_policies";
    public static final String MENU_DESC_POLICY_VIOLATIONS = "menu_desc_policy_violations";
    public static final String MENU_DESC_PROVISIONING = "menu_desc_provisioning";
    public static final String MENU_DESC_QUICK_LINK_POPULATIONS = "menu_desc_quick_link_populations";
    public static final String MENU_DESC_REPORTS = "menu_desc_reports";
    public static final String MENU_DESC_ROLE_CONFIG = "menu_desc_role_config";
    public static final String MENU_DESC_ROLE_MINING = "menu_desc_role_mining";
    public static final String MENU_DESC_ROLES = "menu_desc_roles";
    public static final String MENU_DESC_SCOPES = "menu_desc_scopes";
    public static final String MENU_DESC_SYS_CONFIG = "menu_desc_sys_config";
    public static final String MENU_DESC_TASKS = "menu_desc_tasks";
    public static final String MENU_DESC_TIME_PERIODS = "menu_desc_time_periods";
    public static final String MENU_DESC_WORKFLOWS = "menu_desc_workflows";
    public static final String MENU_DESC_WORKITEMS = "menu_desc_workitems";
    public static final String MENU_DETAILS = "menu_details";

    @MobileMessage
    public static final String MENU_EDIT = "menu_edit";

    @MobileMessage
    public static final String MENU_EXEC = "menu_exec";

    @MobileMessage
    public static final String MENU_EXEC_IN_BACKGROUND = "menu_exec_in_background";
    public static final String MENU_FORWARD = "menu_forward";
    @MobileMessage
    public static final String MENU_GENERATE_DESCRIPTIONS = "menu_generate_descriptions";
    /**
     * The value is exactly the lowercased constant name. Whatever reads it must use this same
     * text.
     */
    public static final String MENU_HANDLE_CHALENGE = "menu_handle_chalenge";
    public static final String MENU_HEAD_CERT_SCHEDULE = "menu_head_cert_schedule";
    public static final String MENU_HEAD_DELETE = "menu_head_delete";
    public static final String MENU_HEAD_EDIT = "menu_head_edit";
    public static final String MENU_HEAD_VIEW_LAST_RESULT = "menu_head_view_last_result";
    public static final String MENU_HEADING_POLICY = "menu_heading_policy";
    public static final String MENU_HEADING_RULE = "menu_heading_rule";
    public static final String MENU_IDENTITY_ACTIONS = "menu_identity_actions";
    /**
     * This MENU_LABEL_ group mirrors the MENU_DESC_ group above. It also includes labels with no
     * MENU_DESC_ counterpart shown here, such as MENU_LABEL_ANALYZE and MENU_LABEL_DASH.
     */
    public static final String MENU_LABEL_ACCESS_HISTORY_CONFIG = "menu_label_access_history_config";
    public static final String MENU_LABEL_ACCESS_REQUESTS = "menu_label_access_requests";
    public static final String MENU_LABEL_ACOUNT_MAPPINGS = "menu_label_acount_mappings";
    public static final String MENU_LABEL_ACTIVITY_SEARCH = "menu_label_activity_search";
    public static final String MENU_LABEL_ACTIVITY_TARGET_CATS = "menu_label_activity_target_cats";
    public static final String MENU_LABEL_ALERTS = "menu_label_alerts";
    public static final String MENU_LABEL_ANALYZE = "menu_label_analyze";
    public static final String MENU_LABEL_ANALYZE_ACCOUNT_GROUPS = "menu_label_analyze_account_groups";
    public static final String MENU_LABEL_ANALYZE_CERTS = "menu_label_analyze_certs";
    public static final String MENU_LABEL_ANALYZE_ROLES = "menu_label_analyze_roles";
    public static final String MENU_LABEL_ANALYZE_SEARCH = "menu_label_analyze_search";
    public static final String MENU_LABEL_APP_DEFINITION = "menu_label_app_definition";
    public static final String MENU_LABEL_APP_ONBOARDING = "menu_label_app_onboarding";
    public static final String MENU_LABEL_APP_ONBOARDING_CONFIG = "menu_label_app_onboarding_config";
    public static final String MENU_LABEL_APP_RISK_MODEL = "menu_label_app_risk_model";
    public static final String MENU_LABEL_APP_RISK_SCORES = "menu_label_app_risk_scores";
    public static final String MENU_LABEL_APPLICATION_CONFIG = "menu_label_application_config";
    public static final String MENU_LABEL_APPLICATIONS = "menu_label_applications";
    public static final String MENU_LABEL_APPS = "menu_label_apps";
    public static final String MENU_LABEL_AUDIT_CONFIG = "menu_label_audit_config";
    public static final String MENU_LABEL_AUDIT_SEARCH = "menu_label_audit_search";
    public static final String MENU_LABEL_AUDITING = "menu_label_auditing";
    public static final String MENU_LABEL_BATCH_REQUESTS = "menu_label_batch_requests";
    public static final String MENU_LABEL_CAM_CONFIG = "menu_label_cam_config";
    public static final String MENU_LABEL_CERT_SCHEDULES = "menu_label_cert_schedules";
    public static final String MENU_LABEL_DASH = "menu_label_dash";
    public static final String MENU_LABEL_DATA_EXTRACT_CONFIG = "menu_label_data_extract_config";
    public static final String MENU_LABEL_DEBUG = "menu_label_debug";
    public static final String MENU_LABEL_DEFINE = "menu_label_define";
    public static final String MENU_LABEL_E_SIG_CONFIG = "menu_label_e_sig_config";
    public static final String MENU_LABEL_ENTITLEMENT_CATALOG = "menu_label_entitlement_catalog";
    public static final String MENU_LABEL_FAM = "menu_label_fam";
    public static final String MENU_LABEL_FAM_ACTIVITY = "menu_label_fam_activity";
    public static final String MENU_LABEL_FAM_CONFIG = "menu_label_fam_config";
    public static final String MENU_LABEL_FAM_DASHBOARD = "menu_label_fam_dashboard";
    public static final String MENU_LABEL_FAM_DATA_CLASSIFICATION = "menu_label_fam_data_classification";
    public static final String MENU_LABEL_FAM_OWNER_ELECTION = "menu_label_fam_owner_election";
    public static final String MENU_LABEL_FAM_REPORTS = "menu_label_fam_reports";
    public static final String MENU_LABEL_FAM_RESOURCES = "menu_label_fam_resources";
    public static final String MENU_LABEL_FAM_TASKS = "menu_label_fam_tasks";
    public static final String MENU_LABEL_FORMS = "menu_label_forms";
    public static final String MENU_LABEL_GLOBAL_SETTINGS = "menu_label_global_settings";
    public static final String MENU_LABEL_GROUPS = "menu_label_groups";
    public static final String MENU_LABEL_HELP = "menu_label_help";
    public static final String MENU_LABEL_HOME = "menu_label_home";
    public static final String MENU_LABEL_IAI_CONFIG = "menu_label_iai_config";
    public static final String MENU_LABEL_ID_CORRELATION = "menu_label_id_correlation";
    public static final String MENU_LABEL_ID_MAPPINGS = "menu_label_id_mappings";
    public static final String MENU_LABEL_ID_RISK_MODEL = "menu_label_id_risk_model";
    public static final String MENU_LABEL_ID_RISK_SCORES = "menu_label_id_risk_scores";
    public static final String MENU_LABEL_IDENTITIES = "menu_label_identities";
    public static final String MENU_LABEL_IDENTITIES_SEARCH = "menu_label_identities_search";
    public static final String MENU_LABEL_IDENTITY_ACCESS_HISTORY = "menu_label_identity_access_history";
    public static final String MENU_LABEL_IDENTITY_OPERATIONS = "menu_label_identity_operations";
    public static final String MENU_LABEL_IDENTITY_TRIGGERS = "menu_label_identity_triggers";
    public static final String MENU_LABEL_IDENTITY_WAREHOUSE = "menu_label_identity_warehouse";
    public static final String MENU_LABEL_IDENTITYIQ_CONFIG = "menu_label_identityiq_config";
    public static final String MENU_LABEL_IMPORT = "menu_label_import";
    public static final String MENU_LABEL_INTELLIGENCE = "menu_label_intelligence";
    public static final String MENU_LABEL_LOGIN_CONFIG = "menu_label_login_config";
    public static final String MENU_LABEL_MANAGE = "menu_label_manage";
    public static final String MENU_LABEL_MANAGED_ATTRIBUTE_CONFIG = "menu_label_managed_attribute_config";
    public static final String MENU_LABEL_MONITOR = "menu_label_monitor";
    public static final String MENU_LABEL_MY_CERTS = "menu_label_my_certs";
    public static final String MENU_LABEL_MY_WORK = "menu_label_my_work";
    public static final String MENU_LABEL_OAUTH_CONFIG = "menu_label_oauth_config";

}
