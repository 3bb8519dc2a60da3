package branobex.web.messages;

import branobex.tools.Untraced;

@Untraced
public interface MessageKeys {

    /**
     * The email recipients input.
     */
    @MobileMessage
    String REPT_INPUT_EMAIL_RECIPS = "rept_input_email_recips";

    //////////////////////////////////////////////////////////////////////
    //
    // Apps / App Accounts
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The input label for the applications field.
     */
    @MobileMessage
    String REPT_INPUT_APP_REPORT_APPS = "rept_input_app_report_apps";

    /**
     * The input label for the owners field.
     */
    @MobileMessage
    String REPT_INPUT_APP_REPORT_OWNERS = "rept_input_app_report_owners";

    /**
     * The input label for the applications field.
     */
    @MobileMessage
    String REPT_INPUT_APP_USER_REPORT_APPS = "rept_input_app_user_report_apps";

    /**
     * The input label for the applications field.
     */
    @MobileMessage
    String REPT_INPUT_APP_ACCOUNTS_REPORT_APPS = "rept_input_app_accounts_report_apps";

    /**
     * The field label for inactive users.
     */
    String REPT_IDENTITY_INACTIVE_USERS = "rept_identity_inactive_users";

    //////////////////////////////////////////////////////////////////////
    //
    // Certifications
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The input label for the applications field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_APPS = "rept_input_cert_report_apps";

    /**
     * The input label for the application owners field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_APPS_OWNER = "rept_input_cert_report_apps_owner";

    /**
     * The input label for the creation date start field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_CREATE_DT_START = "rept_input_cert_report_create_dt_start";

    /**
     * The input label for the creation date start field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_CREATE_DT_START_USE = "rept_input_cert_report_create_dt_start_use";

    /**
     * The input label for the creation date end field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_CREATE_DT_END = "rept_input_cert_report_create_dt_end";

    /**
     * The input label for the creation date end field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_CREATE_DT_END_USE = "rept_input_cert_report_create_dt_end_use";

    /**
     * The input label for the expiration date field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_EXP_DT = "rept_input_cert_report_exp_dt";

    /**
     * The input label for the expiration date start field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_EXP_DT_START = "rept_input_cert_report_exp_dt_start";

    /**
     * The input label for the expiration date start field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_EXP_DT_START_USE = "rept_input_cert_report_exp_dt_start_use";

    /**
     * The input label for the expiration date end field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_EXP_DT_END = "rept_input_cert_report_exp_dt_end";

    /**
     * The input label for the expiration date end field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_EXP_DT_END_USE = "rept_input_cert_report_exp_dt_end_use";

    /**
     * The input label for the signed date field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_SIGNED_DATE = "rept_input_cert_report_signed_date";

    /**
     * The input label for the signed date start field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_SIGNED_DATE_START = "rept_input_cert_report_signed_date_start";

    /**
     * The input label for the signed date start field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_SIGNED_DATE_START_USE = "rept_input_cert_report_signed_date_start_use";

    /**
     * The input label for the signed date end field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_SIGNED_DATE_END = "rept_input_cert_report_signed_date_end";

    /**
     * The input label for the signed date end field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_SIGNED_DATE_END_USE = "rept_input_cert_report_signed_date_end_use";

    /**
     * The input label for the group multi suggest.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_GROUPS = "rept_input_cert_report_groups";

    /**
     * The input label for the manager multi suggest.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_MGRS = "rept_input_cert_report_mgrs";

    /**
     * The input label for the signer multi suggest.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_SIGNERS = "rept_input_cert_report_signers";

    /**
     * The input label for the tags field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_REPORT_TAGS = "rept_input_cert_report_tags";

    /**
     * The entitlement arguments field.
     */
    String REPT_IDENTITY_ENTITLEMENT_ARGUMENTS = "rept_identity_entitlement_arguments";

    //////////////////////////////////////////////////////////////////////
    //
    // Identities
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The section header label for the identity props report.
     */
    String REPT_IDENTITY_ROLES_SECTION_IDENTITY_PROPS = "rept_identity_roles_section_identity_props";

    /**
     * The section header label for the properties section.
     */
    String REPT_IDENTITY_ROLES_SECTION_PROPS = "rept_identity_roles_section_props";

    /**
     * The section header label for the extended identity report.
     */
    String REPT_IDENTITY_ROLES_SECTION_EXTENDED = "rept_identity_roles_section_extended";

    /**
     * The display name for the group definition field.
     */
    String REPT_IDENTITY_ROLES_FIELD_GROUP_DEF = "rept_identity_roles_field_group_def";

    /**
     * The display name for the capability field.
     */
    String REPT_IDENTITY_ROLES_FIELD_CAPABILITY = "rept_identity_roles_field_capability";

    /**
     * The display name for the capability help section field.
     */
    String REPT_IDENTITY_ROLES_HELP_CAPABILITY = "rept_identity_roles_help_capability";

    /**
     * The display name for the last login field.
     */
    String REPT_IDENTITY_ROLES_FIELD_LAST_LOGIN = "rept_identity_roles_field_last_login";

    /**
     * The help label for the last login field.
     */
    String REPT_IDENTITY_ROLES_HELP_LAST_LOGIN = "rept_identity_roles_help_last_login";

    /**
     * The label for the last refresh field.
     */
    String REPT_IDENTITY_ROLES_FIELD_LAST_REFRESH = "rept_identity_roles_field_last_refresh";

    /**
     * The help label for the last refresh field.
     */
    String REPT_IDENTITY_ROLES_HELP_LAST_REFRESH = "rept_identity_roles_help_last_refresh";

    /**
     * The display name for the group definition help section field.
     */
    String REPT_IDENTITY_ROLES_HELP_GROUP_DEF = "rept_identity_roles_help_group_def";

    /**
     * The field label for manager.
     */
    String REPT_IDENTITY_ROLES_FIELD_MANAGER = "rept_identity_roles_field_manager";

    /**
     * The help label for the manager field.
     */
    String REPT_IDENTITY_ROLES_HELP_MANAGER = "rept_identity_roles_help_manager";

    /**
     * The display name for the status field.
     */
    String REPT_IDENTITY_ROLES_FIELD_STATUS = "rept_identity_roles_field_status";

    /**
     * The help label for the status field.
     */
    String REPT_IDENTITY_ROLES_HELP_STATUS = "rept_identity_roles_help_status";

    /**
     * The display name for the roles field.
     */
    String REPT_IDENTITY_ROLES_FIELD_ROLES = "rept_identity_roles_field_roles";

    /**
     * The display name for the roles help field.
     */
    String REPT_IDENTITY_ROLES_HELP_ROLES = "rept_identity_roles_help_roles";

    /**
     * The display name for the application field.
     */
    String REPT_IDENTITY_ROLES_FIELD_APP = "rept_identity_roles_field_app";

    /**
     * The display name for the application help field.
     */
    String REPT_IDENTITY_ROLES_HELP_APP = "rept_identity_roles_help_app";

    /**
     * The section header label for the identity entitlement grid.
     */
    String REPT_IDENTITY_ENTITLEMENT_GRID_TITLE = "rept_identity_entitlement_grid_title";

    /**
     * The entitlements column label for the identity entitlement grid.
     */
    String REPT_IDENTITY_ENTITLEMENT_GRID_ENTITLEMENTS = "rept_identity_entitlement_grid_entitlements";

    /**
     * The accounts column label for the identity entitlement grid.
     */
    String REPT_IDENTITY_ENTITLEMENT_GRID_ACCOUNTS = "rept_identity_entitlement_grid_accounts";

    /**
     * The instances column label for the identity entitlement grid.
     */
    String REPT_IDENTITY_ENTITLEMENT_GRID_INSTANCES = "rept_identity_entitlement_grid_instances";

    /**
     * The assigners column label for the identity entitlement grid.
     */
    String REPT_IDENTITY_ENTITLEMENT_GRID_ASSIGNERS = "rept_identity_entitlement_grid_assigners";

    /**
     * The requested column label for the identity entitlement grid.
     */
    String REPT_IDENTITY_ENTITLEMENT_GRID_REQUESTED = "rept_identity_entitlement_grid_requested";

    /**
     * The certified column label for the identity entitlement grid.
     */
    String REPT_IDENTITY_ENTITLEMENT_GRID_CERTIFIED = "rept_identity_entitlement_grid_certified";

    /**
     * The pending request column label for the identity entitlement grid.
     */
    String REPT_IDENTITY_ENTITLEMENT_GRID_PENDING_REQUEST = "rept_identity_entitlement_grid_pending_request";

    /**
     * The pending certification column label for the identity entitlement grid.
     */
    String REPT_IDENTITY_ENTITLEMENT_GRID_PENDING_CERTIFICATION = "rept_identity_entitlement_grid_pending_certification";

    /**
     * The attributes column label for the identity entitlement grid.
     */
    String REPT_IDENTITY_ENTITLEMENT_GRID_ATTRIBUTES = "rept_identity_entitlement_grid_attributes";

    /**
     * The additional details column label for the identity entitlement grid.
     */
    String REPT_IDENTITY_ENTITLEMENT_GRID_ADDITIONAL = "rept_identity_entitlement_grid_additional";

    /** The title for the identity effective access report. */
    String REPT_IDENTITY_EFFECTIVE_ACCESS_REPORT_TITLE = "rept_identity_effective_access_report_title";

    /** The section header label. */
    String REPT_IDENTITY_EFFECTIVE_ACCESS_REPORT_SECTION_IDENTITY_ATTRS = "rept_identity_effective_access_report_section_identity_attrs";

    /** The section header label. */
    String REPT_IDENTITY_EFFECTIVE_ACCESS_REPORT_SECTION_IDENTITY_EXTENDED = "rept_identity_effective_access_report_section_identity_extended";

    /** The section header label. */
    String REPT_IDENTITY_EFFECTIVE_ACCESS_REPORT_SECTION_PROPS = "rept_identity_effective_access_report_section_props";

    /** The last name label in the identity effective access report's header section. */
    String REPT_IDENTITY_EFFECTIVE_ACCESS_REPORT_HEADER_LAST_NAME = "rept_identity_effective_access_report_header_last_name";

    /** The value label in the identity effective access report's header section. */
    String REPT_IDENTITY_EFFECTIVE_ACCESS_REPORT_HEADER_VALUE = "rept_identity_effective_access_report_header_value";

    /** The export label for status in the identity status summary report. */
    String REPT_IDENTITY_STATUS_SUMMARY_STATUS = "rept_identity_status_summary_status";

    /** The export label for name in the identity status summary report. */
    String REPT_IDENTITY_STATUS_SUMMARY_NAME = "rept_identity_status_summary_name";

    /** The export label for display name in the identity status summary report. */
    String REPT_IDENTITY_STATUS_SUMMARY_DISPLAY_NAME = "rept_identity_status_summary_display_name";

    /** The export label for filter summary in the identity status summary report. */
    String REPT_IDENTITY_STATUS_SUMMARY_FILTER_SUMMARY = "rept_identity_status_summary_filter_summary";

    /** The export label for inactive in the identity status summary report. */
    String REPT_IDENTITY_STATUS_SUMMARY_INACTIVE = "rept_identity_status_summary_inactive";

    /** The export label for active in the identity status summary report. */
    String REPT_IDENTITY_STATUS_SUMMARY_ACTIVE = "rept_identity_status_summary_active";

    /** The export label for correlated in the identity status summary report. */
    String REPT_IDENTITY_STATUS_SUMMARY_CORRELATED = "rept_identity_status_summary_correlated";

    /** The export label for uncorrelated in the identity status summary report. */
    String REPT_IDENTITY_STATUS_SUMMARY_UNCORRELATED = "rept_identity_status_summary_uncorrelated";

    /** The export label for total identities in the identity status summary report. */
    String REPT_IDENTITY_STATUS_SUMMARY_TOTAL_IDENTITIES = "rept_identity_status_summary_total_identities";

    /** The export label for active identities in the identity status summary report. */
    String REPT_IDENTITY_STATUS_SUMMARY_ACTIVE_IDENTITIES = "rept_identity_status_summary_active_identities";

    /** The export label for inactive identities in the identity status summary report. */
    String REPT_IDENTITY_STATUS_SUMMARY_INACTIVE_IDENTITIES = "rept_identity_status_summary_inactive_identities";

    /** The export label for the identity status summary report title. */
    String REPT_IDENTITY_STATUS_SUMMARY_TITLE = "rept_identity_status_summary_title";

    /** The export label for the identity status summary report header title. */
    String REPT_IDENTITY_STATUS_SUMMARY_SUMMARY_TITLE = "rept_identity_status_summary_summary_title";

    /** The export label for the identity status summary report summary only. */
    String REPT_IDENTITY_STATUS_SUMMARY_SUMMARY_ONLY = "rept_identity_status_summary_summary_only";

    //////////////////////////////////////////////////////////////////////
    //
    // Apps / App Centric Cert
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The input label for the application field.
     */
    @MobileMessage
    String REPT_INPUT_APP_CENTRIC_CERT_REPORT_APP = "rept_input_app_centric_cert_report_app";

    /**
     * The input label for the creation date start field.
     */
    @MobileMessage
    String REPT_INPUT_APP_CENTRIC_CERT_REPORT_CREATE_DT_START = "rept_input_app_centric_cert_report_create_dt_start";

    /**
     * The input label for the creation date start field.
     */
    @MobileMessage
    String REPT_INPUT_APP_CENTRIC_CERT_REPORT_CREATE_DT_START_USE = "rept_input_app_centric_cert_report_create_dt_start_use";

    /**
     * The input label for the creation date end field.
     */
    @MobileMessage
    String REPT_INPUT_APP_CENTRIC_CERT_REPORT_CREATE_DT_END = "rept_input_app_centric_cert_report_create_dt_end";

    /**
     * The input label for the creation date end field.
     */
    @MobileMessage
    String REPT_INPUT_APP_CENTRIC_CERT_REPORT_CREATE_DT_END_USE = "rept_input_app_centric_cert_report_create_dt_end_use";

    /**
     * The input label for the expiration date start field.
     */
    @MobileMessage
    String REPT_INPUT_APP_CENTRIC_CERT_REPORT_EXP_DT_START = "rept_input_app_centric_cert_report_exp_dt_start";

    /**
     * The input label for the expiration date start field.
     */
    @MobileMessage
    String REPT_INPUT_APP_CENTRIC_CERT_REPORT_EXP_DT_START_USE = "rept_input_app_centric_cert_report_exp_dt_start_use";

    /**
     * The input label for the expiration date end field.
     */
    @MobileMessage
    String REPT_INPUT_APP_CENTRIC_CERT_REPORT_EXP_DT_END = "rept_input_app_centric_cert_report_exp_dt_end";

    /**
     * The input label for the expiration date end field.
     */
    @MobileMessage
    String REPT_INPUT_APP_CENTRIC_CERT_REPORT_EXP_DT_END_USE = "rept_input_app_centric_cert_report_exp_dt_end_use";

    /**
     * The input label for the signed date start field.
     */
    @MobileMessage
    String REPT_INPUT_APP_CENTRIC_CERT_REPORT_SIGNED_DATE_START = "rept_input_app_centric_cert_report_signed_date_start";

    /**
     * The input label for the signed date start field.
     */
    @MobileMessage
    String REPT_INPUT_APP_CENTRIC_CERT_REPORT_SIGNED_DATE_START_USE = "rept_input_app_centric_cert_report_signed_date_start_use";

    /**
     * The input label for the signed date end field.
     */
    @MobileMessage
    String REPT_INPUT_APP_CENTRIC_CERT_REPORT_SIGNED_DATE_END = "rept_input_app_centric_cert_report_signed_date_end";

    /**
     * The input label for the signed date end field.
     */
    @MobileMessage
    String REPT_INPUT_APP_CENTRIC_CERT_REPORT_SIGNED_DATE_END_USE = "rept_input_app_centric_cert_report_signed_date_end_use";

    //////////////////////////////////////////////////////////////////////
    //
    // Account-Group Certification
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The input label for the applications field.
     */
    @MobileMessage
    String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_APPS = "rept_input_account_grp_cert_report_apps";

    /**
     * The input label for the creation date start field.
     */
    @MobileMessage
    String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_CREATE_DT_START = "rept_input_account_grp_cert_report_create_dt_start";

    /**
     * The input label for the creation date start field.
     */
    @MobileMessage
    String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_CREATE_DT_START_USE = "rept_input_account_grp_cert_report_create_dt_start_use";

    /**
     * The input label for the creation date end field.
     */
    @MobileMessage
    String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_CREATE_DT_END = "rept_input_account_grp_cert_report_create_dt_end";

    /**
     * The input label for the creation date end field.
     */
    @MobileMessage
    String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_CREATE_DT_END_USE = "rept_input_account_grp_cert_report_create_dt_end_use";

    /**
     * The input label for the expiration date start field.
     */
    @MobileMessage
    String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_EXP_DT_START = "rept_input_account_grp_cert_report_exp_dt_start";

    /**
     * The input label for the expiration date start field.
     */
    @MobileMessage
    String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_EXP_DT_START_USE = "rept_input_account_grp_cert_report_exp_dt_start_use";

    /**
     * The input label for the expiration date end field.
     */
    @MobileMessage
    String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_EXP_DT_END = "rept_input_account_grp_cert_report_exp_dt_end";

    /**
     * The input label for the expiration date end field.
     */
    @MobileMessage
    String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_EXP_DT_END_USE = "rept_input_account_grp_cert_report_exp_dt_end_use";

    /**
     * The input label for the signed date start field.
     */
    @MobileMessage
    String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_SIGNED_DATE_START = "rept_input_account_grp_cert_report_signed_date_start";

    /**
     * The input label for the signed date start field.
     */
    @MobileMessage
    String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_SIGNED_DATE_START_USE = "rept_input_account_grp_cert_report_signed_date_start_use";

    /**
     * The input label for the signed date end field.
     */
    @MobileMessage
    String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_SIGNED_DATE_END = "rept_input_account_grp_cert_report_signed_date_end";

    /**
     * The input label for the signed date end field.
     */
    @MobileMessage
    String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_SIGNED_DATE_END_USE = "rept_input_account_grp_cert_report_signed_date_end_use";

    /**
     * The input label for the cert type field.
     */
    @MobileMessage
    String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_CERT_TYPE = "rept_input_account_grp_cert_report_cert_type";

    //////////////////////////////////////////////////////////////////////
    //
    // Blank Entitlement Descriptions
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The input label for the start date field.
     */
    @MobileMessage
    String REPT_INPUT_BLANK_ENTITLEMENT_DESCR_REPORT_START_DATE = "rept_input_blank_entitlement_descr_report_start_date";

    /**
     * The input label for the start date use field.
     */
    @MobileMessage
    String REPT_INPUT_BLANK_ENTITLEMENT_DESCR_REPORT_USE_START_DATE = "rept_input_blank_entitlement_descr_report_use_start_date";

    /**
     * The input label for the end date field.
     */
    @MobileMessage
    String REPT_INPUT_BLANK_ENTITLEMENT_DESCR_REPORT_END_DATE = "rept_input_blank_entitlement_descr_report_end_date";

    /**
     * The input label for the end date use field.
     */
    @MobileMessage
    String REPT_INPUT_BLANK_ENTITLEMENT_DESCR_REPORT_USE_END_DATE = "rept_input_blank_entitlement_descr_report_use_end_date";

    /**
     * The input label for the applications field.
     */
    @MobileMessage
    String REPT_INPUT_BLANK_ENTITLEMENT_DESCR_REPORT_APPS = "rept_input_blank_entitlement_descr_report_apps";

    /**
     * The input label for the locale field.
     */
    @MobileMessage
    String REPT_INPUT_BLANK_ENTITLEMENT_DESCR_REPORT_LOCALE = "rept_input_blank_entitlement_descr_report_locale";

    //////////////////////////////////////////////////////////////////////
    //
    // LCM Request Status Report
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The input label for the approver field.
     */
    @MobileMessage
    String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_APPROVER = "rept_input_lcm_request_status_report_approver";

    /**
     * The input label for the applications field.
     */
    @MobileMessage
    String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_APPS = "rept_input_lcm_request_status_report_apps";

    //////////////////////////////////////////////////////////////////////
    //
    // Cert Status Report
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The input label for the start date field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_STATUS_REPORT_START_DATE = "rept_input_cert_status_report_start_date";

    /**
     * The input label for the start date use field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_STATUS_REPORT_USE_START_DATE = "rept_input_cert_status_report_use_start_date";

    /**
     * The input label for the end date field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_STATUS_REPORT_END_DATE = "rept_input_cert_status_report_end_date";

    /**
     * The input label for the end date use field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_STATUS_REPORT_USE_END_DATE = "rept_input_cert_status_report_use_end_date";

    /**
     * The input label for the cert-grp factory field.
     */
    @MobileMessage
    String REPT_INPUT_CERT_STATUS_REPORT_GRP_FACTORY = "rept_input_cert_status_report_grp_factory";

    //////////////////////////////////////////////////////////////////////
    //
    // App Activity Report
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The input label for the result field.
     */
    @MobileMessage
    String REPT_INPUT_APP_ACTIVITY_REPORT_RESULT = "rept_input_app_activity_report_result";

    /**
     * The input label for the start date field.
     */
    @MobileMessage
    String REPT_INPUT_APP_ACTIVITY_REPORT_START_DATE = "rept_input_app_activity_report_start_date";

    /**
     * The input label for the start date use field.
     */
    @MobileMessage
    String REPT_INPUT_APP_ACTIVITY_REPORT_USE_START_DATE = "rept_input_app_activity_report_use_start_date";

    /**
     * The input label for the end date field.
     */
    @MobileMessage
    String REPT_INPUT_APP_ACTIVITY_REPORT_END_DATE = "rept_input_app_activity_report_end_date";

    /**
     * The input label for the end date use field.
     */
    @MobileMessage
    String REPT_INPUT_APP_ACTIVITY_REPORT_USE_END_DATE = "rept_input_app_activity_report_use_end_date";

    /**
     * The input label for the applications field.
     */
    @MobileMessage
    String REPT_INPUT_APP_ACTIVITY_REPORT_APPS = "rept_input_app_activity_report_apps";

    /**
     * The input label for the identity field.
     */
    @MobileMessage
    String REPT_INPUT_APP_ACTIVITY_REPORT_IDENTITIES = "rept_input_app_activity_report_identities";

    /**
     * The input label for the action field.
     */
    @MobileMessage
    String REPT_INPUT_APP_ACTIVITY_REPORT_ACTION = "rept_input_app_activity_report_action";

    /**
     * The input label for the target field.
     */
    @MobileMessage
    String REPT_INPUT_APP_ACTIVITY_REPORT_TARGET = "rept_input_app_activity_report_target";

    //////////////////////////////////////////////////////////////////////
    //
    // Role Certification Actions
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The business roles input label.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_CERT_REPORT_BIZ_ROLES = "rept_input_biz_role_cert_report_biz_roles";

    /**
     * The certification type input label.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_CERT_REPORT_CERT_TYPE = "rept_input_biz_role_cert_report_cert_type";

    /**
     * The input label for the signed date start field.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_CERT_REPORT_SIGNED_DATE_START = "rept_input_biz_role_cert_report_signed_date_start";

    /**
     * The input label for the signed date start field.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_CERT_REPORT_SIGNED_DATE_START_USE = "rept_input_biz_role_cert_report_signed_date_start_use";

    /**
     * The input label for the signed date end field.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_CERT_REPORT_SIGNED_DATE_END = "rept_input_biz_role_cert_report_signed_date_end";

    /**
     * The input label for the signed date end field.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_CERT_REPORT_SIGNED_DATE_END_USE = "rept_input_biz_role_cert_report_signed_date_end_use";

    /**
     * The input label for the creation date start field.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_CERT_REPORT_CREATE_DT_START = "rept_input_biz_role_cert_report_create_dt_start";

    /**
     * The input label for the creation date start field.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_CERT_REPORT_CREATE_DT_START_USE = "rept_input_biz_role_cert_report_create_dt_start_use";

    /**
     * The input label for the creation date end field.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_CERT_REPORT_CREATE_DT_END = "rept_input_biz_role_cert_report_create_dt_end";

    /**
     * The input label for the creation date end field.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_CERT_REPORT_CREATE_DT_END_USE = "rept_input_biz_role_cert_report_create_dt_end_use";

    /**
     * The input label for the expiration date start field.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_CERT_REPORT_EXP_DT_START = "rept_input_biz_role_cert_report_exp_dt_start";

    /**
     * The input label for the expiration date start field.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_CERT_REPORT_EXP_DT_START_USE = "rept_input_biz_role_cert_report_exp_dt_start_use";

    /**
     * The input label for the expiration date end field.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_CERT_REPORT_EXP_DT_END = "rept_input_biz_role_cert_report_exp_dt_end";

    /**
     * The input label for the expiration date end field.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_CERT_REPORT_EXP_DT_END_USE = "rept_input_biz_role_cert_report_exp_dt_end_use";


    /**
     * The name input on the base biz role report.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_REPORT_ROLE_NAME = "rept_input_biz_role_report_role_name";

    /**
     * The roleType input on the base biz role report.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_REPORT_TYPE = "rept_input_biz_role_report_type";

    /**
     * The owner input on the base biz role report.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_REPORT_OWNERS = "rept_input_biz_role_report_owners";

    /**
     * The application input on the base biz role report.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_REPORT_APPS = "rept_input_biz_role_report_apps";

    /**
     * The status input on the base biz role report.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_REPORT_STATUS = "rept_input_biz_role_report_status";

    /**
     * The inheritance flag input on the base biz role report.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_REPORT_INHERITED = "rept_input_biz_role_report_inherited";

    /**
     * The composition exception input on the base biz role report.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_REPORT_COMPOSITION_EXCEPTIONS = "rept_input_biz_role_report_composition_exceptions";

    /**
     * The membership exception input on the base biz role report.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_REPORT_MEMBER_EXCEPTIONS = "rept_input_biz_role_report_member_exceptions";

    /**
     * The indirection input on the base biz role report.
     */
    @MobileMessage
    String REPT_INPUT_BIZ_ROLE_REPORT_INDIRECT = "rept_input_biz_role_report_indirect";

    /**
     * The input label for the authoritative applications field.
     */
    @MobileMessage
    String REPT_INPUT_IDENTITY_APP_RISK_REPORT_AUTH_APP_IDS = "rept_input_identity_app_risk_report_auth_app_ids";

    /**
     * The input label for whether the applications are correlated or not.
     */
    @MobileMessage
    String REPT_INPUT_IDENTITY_APP_RISK_REPORT_CORRELATED_APPS = "rept_input_identity_app_risk_report_correlated_apps";

}
