package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Keys into the message catalog. This section holds string constants for
 * report environment information, report form and identity risk labels,
 * and identity effective access labels.
 */
@Untraced
public interface MessageKeys
{
    // --- Report Environment Information Keys ---
    String REPT_ENVIRONMENT_INFORMATION_PROPERTY = "rept_environment_information_property";
    /**
     * Fields declared in an interface are implicitly public, static and final. Each one here is a
     * compile-time String constant, so the compiler copies its value into every class that reads
     * it. A changed value therefore takes effect only in classes compiled again afterwards.
     */
    String REPT_ENVIRONMENT_INFORMATION_VALUE = "rept_environment_information_value";
    /**
     * The string value is the catalog key, not the field name, and each value is its field name in
     * lower case. Renaming a field while keeping its value leaves existing catalog entries
     * working. Changing a value means the catalog entry must be renamed to match, or the lookup no
     * longer finds its text.
     */
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_TYPE = "rept_environment_information_object_type";
    /**
     * No two constants in this interface share a value. A new constant that repeated an existing
     * value would still compile, but both would resolve to the same catalog text, so every new
     * value must be unique.
     */
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_IDENTITY_TYPE = "rept_environment_information_object_identity_type";
    String REPT_ENVIRONMENT_INFORMATION_TASK_SCHEDULE = "rept_environment_information_task_schedule";
    String REPT_ENVIRONMENT_INFORMATION_TASK_SCHEDULE_COUNT = "rept_environment_information_task_schedule_count";
    String REPT_ENVIRONMENT_INFORMATION_TASK_SCHEDULE_PENDING = "rept_environment_information_task_schedule_pending";
    String REPT_ENVIRONMENT_INFORMATION_TASK_SCHEDULE_COMPLETE = "rept_environment_information_task_schedule_complete";
    String REPT_ENVIRONMENT_INFORMATION_TASK_SCHEDULE_FAILED = "rept_environment_information_task_schedule_failed";
    String REPT_ENVIRONMENT_INFORMATION_POLICY_ACTIVE = "rept_environment_information_policy_active";
    String REPT_ENVIRONMENT_INFORMATION_POLICY_INACTIVE = "rept_environment_information_policy_inactive";
    String REPT_ENVIRONMENT_INFORMATION_INTEGRATION_CONFIG = "rept_environment_information_integration_config";
    String REPT_ENVIRONMENT_INFORMATION_INTEGRATION_CONFIG_CLASS = "rept_environment_information_integration_config_class";
    String REPT_ENVIRONMENT_INFORMATION_ENTITLEMENT_CATALOG_REQUESTABLE = "rept_environment_information_entitlement_catalog_requestable";
    String REPT_ENVIRONMENT_INFORMATION_ENTITLEMENT_CATALOG_TYPE_TOTAL = "rept_environment_information_entitlement_catalog_type_total";
    String REPT_ENVIRONMENT_INFORMATION_ENTITLEMENT_CATALOG_TOTAL = "rept_environment_information_entitlement_catalog_total";
    String REPT_ENVIRONMENT_INFORMATION_WORKITEM_TOP = "rept_environment_information_workitem_top";
    /**
     * This is a separate key next to WORKITEM_TOP, not a replacement for it. Both stay in the
     * catalog.
     */
    String REPT_ENVIRONMENT_INFORMATION_WORKITEM_TOP_EXCLUDE_WORKGROUP = "rept_environment_information_workitem_top_exclude_workgroup";
    String REPT_ENVIRONMENT_INFORMATION_WORKITEM_TOTAL = "rept_environment_information_workitem_total";
    String REPT_ENVIRONMENT_INFORMATION_WORKGROUP_TOP = "rept_environment_information_workgroup_top";
    String REPT_ENVIRONMENT_INFORMATION_WORKGROUP_TOTAL = "rept_environment_information_workgroup_total";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_ROLE = "rept_environment_information_object_role";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_ROLE_TYPE_TOTAL = "rept_environment_information_object_role_type_total";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_ROLE_TOTAL = "rept_environment_information_object_role_total";
    /**
     * ASSIGNABLE_COUNT and ISASSIGNABLE are distinct keys with distinct values. One cannot stand
     * in for the other.
     */
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_ROLE_ASSIGNABLE_COUNT = "rept_environment_information_object_role_assignable_count";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_ROLE_ISASSIGNABLE = "rept_environment_information_object_role_isassignable";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_ROLE_TYPE_COUNT = "rept_environment_information_object_role_type_count";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_POLICY = "rept_environment_information_object_policy";
    String REPT_ENVIRONMENT_INFORMATION_IDENTITY_ENTITLEMENT_TOP = "rept_environment_information_identity_entitlement_top";
    String REPT_ENVIRONMENT_INFORMATION_IDENTITY_ENTITLEMENT_TOTAL = "rept_environment_information_identity_entitlement_total";
    String REPT_ENVIRONMENT_INFORMATION_POLICY_VIOLATION_TYPE_TOTAL = "rept_environment_information_policy_violation_type_total";
    String REPT_ENVIRONMENT_INFORMATION_POLICY_VIOLATION_TOTAL = "rept_environment_information_policy_violation_total";
    String REPT_ENVIRONMENT_INFORMATION_POLICY_TYPE_TOTAL = "rept_environment_information_policy_type_total";
    String REPT_ENVIRONMENT_INFORMATION_POLICY_TOTAL = "rept_environment_information_policy_total";
    String REPT_ENVIRONMENT_INFORMATION_IDENTITY_REQUEST_ITEM = "rept_environment_information_identity_request_item";
    String REPT_ENVIRONMENT_INFORMATION_IDENTITY_SNAPSHOTS = "rept_environment_information_identity_snapshots";
    String REPT_ENVIRONMENT_INFORMATION_IDENTITY_REQUEST_TOTAL_REQUEST_FOR_OTHER = "rept_environment_information_identity_request_total_request_for_other";
    String REPT_ENVIRONMENT_INFORMATION_IDENTITY_REQUEST_TOTAL_REQUEST_FOR_ME = "rept_environment_information_identity_request_total_request_for_me";
    String REPT_ENVIRONMENT_INFORMATION_IDENTITY_REQUEST_TOTAL_PWD_CHANGE = "rept_environment_information_identity_request_total_pwd_change";
    String REPT_ENVIRONMENT_INFORMATION_IDENTITY_REQUEST_WEEKLY_AVG = "rept_environment_information_identity_request_weekly_avg";
    String REPT_ENVIRONMENT_INFORMATION_IDENTITY_REQUEST_TOTAL = "rept_environment_information_identity_request_total";
    String REPT_ENVIRONMENT_INFORMATION_IDENTITY_REQUEST_TOP = "rept_environment_information_identity_request_top";
    String REPT_ENVIRONMENT_INFORMATION_IDENTITY_TYPE_UNKNOWN = "rept_environment_information_identity_type_unknown";
    String REPT_ENVIRONMENT_INFORMATION_IDENTITY_ACTIVE = "rept_environment_information_identity_active";
    String REPT_ENVIRONMENT_INFORMATION_IDENTITY_LICENSE = "rept_environment_information_identity_license";
    String REPT_ENVIRONMENT_INFORMATION_IDENTITY_UNCORRELATED = "rept_environment_information_identity_uncorrelated";
    String REPT_ENVIRONMENT_INFORMATION_IDENTITY_INACTIVE = "rept_environment_information_identity_inactive";
    String REPT_ENVIRONMENT_INFORMATION_IDENTITY_TOTAL = "rept_environment_information_identity_total";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_CENTIFICATION = "rept_environment_information_object_centification";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_WORKITEM = "rept_environment_information_object_workitem";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_WORKGROUP = "rept_environment_information_object_workgroup";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_ACCESS_REQUEST = "rept_environment_information_object_access_request";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_SYSCONFIG = "rept_environment_information_object_sysconfig";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_ENTITLEMENT_CATALOG = "rept_environment_information_object_entitlement_catalog";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_CLASSIFICATION = "rept_environment_information_object_classification";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_IDENTITY_ENTITLEMENT = "rept_environment_information_object_identity_entitlement";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_IDENTITY = "rept_environment_information_object_identity";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_ACCOUNT = "rept_environment_information_object_account";
    String REPT_ENVIRONMENT_INFORMATION_OBJECT_APPLICATION = "rept_environment_information_object_application";
    String REPT_ENVIRONMENT_INFORMATION_CLASSIFICATION_TOTAL = "rept_environment_information_classification_total";
    String REPT_ENVIRONMENT_INFORMATION_ELEVATED_ACCESS_POSITIVE_ENTITLEMENTS = "rept_environment_information_elevated_access_positive_entitlements";
    String REPT_ENVIRONMENT_INFORMATION_ELEVATED_ACCESS_POSITIVE_ROLES = "rept_environment_information_elevated_access_positive_roles";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_LCM_ENABLED = "rept_environment_information_sysconfig_lcm_enabled";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_CAM_ENABLED = "rept_environment_information_sysconfig_cam_enabled";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_FAM_ENABLED = "rept_environment_information_sysconfig_fam_enabled";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_PAM_ENABLED = "rept_environment_information_sysconfig_pam_enabled";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_IAI_ENABLED = "rept_environment_information_sysconfig_iai_enabled";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_RAPID_SETUP_ENABLED = "rept_environment_information_sysconfig_rapid_setup_enabled";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_DB_VERSION = "rept_environment_information_sysconfig_db_version";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_DB_NAME = "rept_environment_information_sysconfig_db_name";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_DB_TYPE = "rept_environment_information_sysconfig_db_type";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_PROCESSOR_COUNT = "rept_environment_information_sysconfig_processor_count";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_HOSTS_COUNT = "rept_environment_information_sysconfig_hosts_count";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_APP_HOME = "rept_environment_information_sysconfig_app_home";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_DRIVER_NAME = "rept_environment_information_sysconfig_driver_name";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_DRIVER_VERSION = "rept_environment_information_sysconfig_driver_version";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_ACCPACK_VERSION = "rept_environment_information_sysconfig_accpack_version";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_IIQ_VERSION = "rept_environment_information_sysconfig_iiq_version";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_CURRENT_RECOMMENDER = "rept_environment_information_sysconfig_current_recommender";
    /**
     * The three DRIVER_DETAILS keys share a prefix but are separate catalog entries. Each suffix
     * needs its own text.
     */
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_DRIVER_DETAILS_BAD_VERSION = "rept_environment_information_sysconfig_driver_details_bad_version";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_DRIVER_DETAILS_UPGRADED_VERSION = "rept_environment_information_sysconfig_driver_details_upgraded_version";
    String REPT_ENVIRONMENT_INFORMATION_SYSCONFIG_DRIVER_DETAILS_OOTB_VERSION = "rept_environment_information_sysconfig_driver_details_ootb_version";


    // --- Report Form and Other Report Keys ---
    String REPT_FORM_EMAIL_FORMAT_CSV = "rept_form_email_format_csv";
    /**
     * Each email format has its own key under the REPT_FORM_EMAIL_FORMAT_ prefix, separate from
     * the error key below. A new format needs a new key here as well.
     */
    String REPT_FORM_EMAIL_FORMAT_PDF = "rept_form_email_format_pdf";
    String REPT_FORM_ERR_NO_EMAIL_FORMAT = "rept_form_err_no_email_format";
    /**
     * Form fields and their help texts come in pairs with matching suffixes: DISABLE_DETAIL,
     * DISABLE_SUMMARY, ENABLE_CSV_HEADER and DISABLE_HEADER each have a FIELD key and a HELP key.
     * A new form field needs both.
     */
    String REPT_FORM_FIELD_DISABLE_DETAIL = "rept_form_field_disable_detail";
    String REPT_FORM_FIELD_DISABLE_SUMMARY = "rept_form_field_disable_summary";
    String REPT_FORM_FIELD_ENABLE_CSV_HEADER = "rept_form_field_enable_csv_header";
    String REPT_FORM_HELP_DISABLE_DETAIL = "rept_form_help_disable_detail";
    String REPT_FORM_HELP_DISABLE_SUMMARY = "rept_form_help_disable_summary";
    String REPT_FORM_HELP_ENABLE_CSV_HEADER = "rept_form_help_enable_csv_header";
    String REPT_FORM_LABEL_EMAIL_FORMAT = "rept_form_label_email_format";
    String REPT_FORM_FIELD_DISABLE_HEADER = "rept_form_field_disable_header";
    String REPT_FORM_HELP_DISABLE_HEADER = "rept_form_help_disable_header";
    String REPT_HEADER_CREATION_DATE = "rept_header_creation_date";
    String REPT_HEADER_CREATOR = "rept_header_creator";
    /**
     * Active and all users are separate keys, so the two labels can differ in the catalog.
     */
    String REPT_IDENTITY_ACTIVE_USERS = "rept_identity_active_users";
    String REPT_IDENTITY_ALL_USERS = "rept_identity_all_users";
    String REPT_EXCLUDE_APPLICATION_BY_NAME = "rept_exclude_application_by_name";
    String REPT_EXCLUDE_APPLICATION_ATTRIBUTES = "rept_exclude_application_attributes";
    String REPT_EXCLUDE_APPLICATION_BY_TYPE = "rept_exclude_application_by_type";

    // --- Identity Risk/Roles Report Keys ---
    String REPT_ID_APP_RISK_GRID_COL_IDENTITY_ISSUES = "rept_id_app_risk_grid_col_identity_issues";
    /**
     * APP, LAST_NAME, FIRST_NAME and USERNAME also appear under other prefixes in this group, with
     * different values. Each grid column keeps its own catalog entry, and reusing another group's
     * key would link their texts.
     */
    String REPT_ID_APP_RISK_GRID_COL_APP = "rept_id_app_risk_grid_col_app";
    String REPT_ID_APP_RISK_GRID_COL_LAST_NAME = "rept_id_app_risk_grid_col_last_name";
    String REPT_ID_APP_RISK_GRID_COL_USERNAME = "rept_id_app_risk_grid_col_username";
    String REPT_ID_APP_RISK_GRID_COL_FIRST_NAME = "rept_id_app_risk_grid_col_first_name";
    String REPT_ID_APP_RISK_GRID_LABEL_AUTH_SOURCES = "rept_id_app_risk_grid_label_auth_sources";
    String REPT_ID_APP_RISK_GRID_TITLE = "rept_id_app_risk_grid_title";
    String REPT_ID_RISK_COL_MANAGER = "rept_id_risk_col_manager";
    String REPT_ID_RISK_COL_CERTIFICATION = "rept_id_risk_col_certification";
    String REPT_ID_RISK_COL_POLICY = "rept_id_risk_col_policy";
    String REPT_ID_RISK_COL_ROLE = "rept_id_risk_col_role";
    String REPT_ID_RISK_COL_ENTITLEMENTS = "rept_id_risk_col_entitlements";
    String REPT_ID_RISK_COL_SCORE = "rept_id_risk_col_score";
    String REPT_ID_RISK_COL_LAST_NAME = "rept_id_risk_col_last_name";
    String REPT_ID_RISK_COL_FIRST_NAME = "rept_id_risk_col_first_name";
    String REPT_ID_RISK_COL_USERNAME = "rept_id_risk_col_username";
    /**
     * The FIELD keys here and the HELP keys below match one for one by suffix: APP, MANAGER,
     * LAST_LOGIN_END, LAST_LOGIN_START, LAST_REFRESH_END, LAST_REFRESH_START, ROLES, GROUP_DEF and
     * CAPABILITY. Adding or removing one side means doing the same to the other.
     */
    String REPT_ID_RISK_FIELD_APP = "rept_id_risk_field_app";
    String REPT_ID_RISK_FIELD_MANAGER = "rept_id_risk_field_manager";
    /**
     * START and END keys bound a single range, once for last login and once for last refresh. They
     * are added or removed as pairs, with a HELP key for each.
     */
    String REPT_ID_RISK_FIELD_LAST_LOGIN_END = "rept_id_risk_field_last_login_end";
    String REPT_ID_RISK_FIELD_LAST_LOGIN_START = "rept_id_risk_field_last_login_start";
    String REPT_ID_RISK_FIELD_LAST_REFRESH_END = "rept_id_risk_field_last_refresh_end";
    String REPT_ID_RISK_FIELD_LAST_REFRESH_START = "rept_id_risk_field_last_refresh_start";
    String REPT_ID_RISK_FIELD_ROLES = "rept_id_risk_field_roles";
    String REPT_ID_RISK_FIELD_GROUP_DEF = "rept_id_risk_field_group_def";
    String REPT_ID_RISK_FIELD_CAPABILITY = "rept_id_risk_field_capability";
    String REPT_ID_RISK_SECTION_IDENTITY_DETAILS = "rept_id_risk_section_identity_details";
    String REPT_ID_RISK_SECTION_IDENTITY_PROPS = "rept_id_risk_section_identity_props";
    String REPT_ID_RISK_SECTION_EXTENDED = "rept_id_risk_section_extended";
    String REPT_ID_RISK_HELP_APP = "rept_id_risk_help_app";
    String REPT_ID_RISK_HELP_MANAGER = "rept_id_risk_help_manager";
    String REPT_ID_RISK_HELP_LAST_LOGIN_END = "rept_id_risk_help_last_login_end";
    String REPT_ID_RISK_HELP_LAST_LOGIN_START = "rept_id_risk_help_last_login_start";
    String REPT_ID_RISK_HELP_LAST_REFRESH_END = "rept_id_risk_help_last_refresh_end";
    String REPT_ID_RISK_HELP_LAST_REFRESH_START = "rept_id_risk_help_last_refresh_start";
    String REPT_ID_RISK_HELP_ROLES = "rept_id_risk_help_roles";
    String REPT_ID_RISK_HELP_GROUP_DEF = "rept_id_risk_help_group_def";
    String REPT_ID_RISK_HELP_CAPABILITY = "rept_id_risk_help_capability";
    String REPT_ID_RISK_CHART_BOTTOM_LABEL = "rept_id_risk_chart_bottom_label";
    String REPT_ID_RISK_CHART_LEFT_LABEL = "rept_id_risk_chart_left_label";
    String REPT_ID_RISK_CHART_TITLE = "rept_id_risk_chart_title";
    String REPT_ID_RISK_TITLE = "rept_id_risk_title";
    String REPT_ID_ROLES_COL_METHOD = "rept_id_roles_col_method";
    String REPT_ID_ROLES_COL_ASSIGNED = "rept_id_roles_col_assigned";
    String REPT_ID_ROLES_COL_ROLE = "rept_id_roles_col_role";
    String REPT_ID_ROLES_COL_IDENTITY = "rept_id_roles_col_identity";
    String REPT_ID_ROLES_COL_DETECTED = "rept_id_roles_col_detected";
    String REPT_ID_ROLES_LAST_CERT = "rept_id_roles_last_cert";
    String REPT_ID_ROLES_NO_ROLES = "rept_id_roles_no_roles";
    String REPT_ID_ROLES_TITLE = "rept_id_roles_title";

    // --- Identity Effective Access Report Keys ---
    String REPT_IDENTITY_EFFECTIVE_ACCESS_INPUT_IDENTITY_DESC = "rept_identity_effective_access_input_identity_desc";
    /**
     * The HELP keys here and the FIELD keys below match one for one by suffix. They have the same
     * suffixes as the REPT_ID_RISK_ keys but different values, so the text for this report can
     * change without touching the risk report.
     */
    String REPT_IDENTITY_EFFECTIVE_ACCESS_HELP_APP = "rept_identity_effective_access_help_app";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_HELP_MANAGER = "rept_identity_effective_access_help_manager";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_HELP_STATUS = "rept_identity_effective_access_help_status";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_HELP_LAST_LOGIN = "rept_identity_effective_access_help_last_login";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_HELP_LAST_REFRESH = "rept_identity_effective_access_help_last_refresh";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_HELP_ROLES = "rept_identity_effective_access_help_roles";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_HELP_GROUP_DEF = "rept_identity_effective_access_help_group_def";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_HELP_CAPABILITY = "rept_identity_effective_access_help_capability";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_FIELD_APP = "rept_identity_effective_access_field_app";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_FIELD_MANAGER = "rept_identity_effective_access_field_manager";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_FIELD_STATUS = "rept_identity_effective_access_field_status";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_FIELD_LAST_LOGIN = "rept_identity_effective_access_field_last_login";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_FIELD_LAST_REFRESH = "rept_identity_effective_access_field_last_refresh";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_FIELD_ROLES = "rept_identity_effective_access_field_roles";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_FIELD_GROUP_DEF = "rept_identity_effective_access_field_group_def";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_FIELD_CAPABILITY = "rept_identity_effective_access_field_capability";
    /**
     * Every REPORT_HEADER_ key is a separate catalog entry, including those whose suffixes also
     * appear in other report groups.
     */
    String REPT_IDENTITY_EFFECTIVE_ACCESS_REPORT_HEADER_ACCOUNT = "rept_identity_effective_access_report_header_account";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_REPORT_HEADER_ACCOUNT_GROUP = "rept_identity_effective_access_report_header_account_group";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_REPORT_HEADER_APP = "rept_identity_effective_access_report_header_app";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_REPORT_HEADER_ASSIGNED_ROLE = "rept_identity_effective_access_report_header_assigned_role";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_REPORT_HEADER_DETECTED_ROLE = "rept_identity_effective_access_report_header_detected_role";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_REPORT_HEADER_DISPLAY_NAME = "rept_identity_effective_access_report_header_display_name";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_REPORT_HEADER_ENTITLEMENT = "rept_identity_effective_access_report_header_entitlement";
    String REPT_IDENTITY_EFFECTIVE_ACCESS_REPORT_HEADER_FIRST_NAME = "rept_identity_effective_access_report_header_first_name";
}
