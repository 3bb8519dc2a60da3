package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * This interface contains the message keys to messages defined in the
 * resource bundles.
 */
@Untraced
public interface MessageKeys {

    /** Label for input - report end date for completion. **/
    @MobileMessage
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_COMPLETION_DT_END = "rept_input_lcm_request_status_report_completion_dt_end";

    /** Label for use flag for report input - report end date for completion. **/
    @MobileMessage
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_COMPLETION_DT_END_USE = "rept_input_lcm_request_status_report_completion_dt_end_use";

    /** Label for input - report start date for completion. **/
    @MobileMessage
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_COMPLETION_DT_START = "rept_input_lcm_request_status_report_completion_dt_start";

    /** Label for use flag for report input - report start date for completion. **/
    @MobileMessage
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_COMPLETION_DT_START_USE = "rept_input_lcm_request_status_report_completion_dt_start_use";

    /** Label for input - report end date for created. **/
    @MobileMessage
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_CREATE_DT_END = "rept_input_lcm_request_status_report_create_dt_end";

    /** Label for use flag for report input - report end date for created. **/
    @MobileMessage
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_CREATE_DT_END_USE = "rept_input_lcm_request_status_report_create_dt_end_use";

    /** Label for input report - start date for created. **/
    @MobileMessage
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_CREATE_DT_START = "rept_input_lcm_request_status_report_create_dt_start";

    /** Label for use flag for report input - start date for created. **/
    @MobileMessage
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_CREATE_DT_START_USE = "rept_input_lcm_request_status_report_create_dt_start_use";

    /** Label for input report - entitlements. **/
    @MobileMessage
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_ENTITLEMENTS = "rept_input_lcm_request_status_report_entitlements";

    /** Label for input report - requesters. **/
    @MobileMessage
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_REQUESTER = "rept_input_lcm_request_status_report_requester";

    /** Label for input report - roles **/
    @MobileMessage
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_ROLES = "rept_input_lcm_request_status_report_roles";

    /** Label for input report - request status. **/
    @MobileMessage
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_STATUS = "rept_input_lcm_request_status_report_status";

    /** Label for input report - target identities. **/
    @MobileMessage
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_TARGET_IDENTITY = "rept_input_lcm_request_status_report_target_identity";

    /** Label for input - max rows. **/
    @MobileMessage
    public static final String REPT_INPUT_MAX_ROWS = "rept_input_max_rows";

    /** Label for input - Business Roles. **/
    public static final String REPT_INPUT_MITIGATION_REPORT_BIZ_ROLES = "rept_input_mitigation_report_biz_roles";

    /** Label for input report - expiration start date. **/
    public static final String REPT_INPUT_MITIGATION_REPORT_EXP_DT = "rept_input_mitigation_report_exp_dt";

    /** Label for input report - identities. **/
    public static final String REPT_INPUT_MITIGATION_REPORT_IDENTITIES = "rept_input_mitigation_report_identities";

    /** Label for input report - managers. **/
    public static final String REPT_INPUT_MITIGATION_REPORT_MGRS = "rept_input_mitigation_report_mgrs";

    /** Label for use flag for report input - report expiration date. **/
    public static final String REPT_INPUT_MITIGATION_REPORT_USE_EXP_DT = "rept_input_mitigation_report_use_exp_dt";

    /** Label for input report - active role. **/
    @MobileMessage
    public static final String REPT_INPUT_OPT_ACTIVE_ROLES = "rept_input_opt_active_roles";

    /** Label for input report - empty role. **/
    @MobileMessage
    public static final String REPT_INPUT_OPT_EMPTY_ROLES = "rept_input_opt_empty_roles";

    /** Label for input report - full role. **/
    @MobileMessage
    public static final String REPT_INPUT_OPT_FULL_ROLES = "rept_input_opt_full_roles";

    /** Label for input report - inactive role. **/
    @MobileMessage
    public static final String REPT_INPUT_OPT_INACTIVE_ROLES = "rept_input_opt_inactive_roles";

    /** Label for input - cause **/
    public static final String REPT_INPUT_PASSWORD_MANAGEMENT_CAUSE = "rept_input_password_management_cause";

    /** Label for input report - application. **/
    @MobileMessage
    public static final String REPT_INPUT_REMED_PROGR_REPORT_APPS = "rept_input_remed_progr_report_apps";

    /** Label for input report - report end date for created. **/
    @MobileMessage
    public static final String REPT_INPUT_REMED_PROGR_REPORT_CREATE_DT_END = "rept_input_remed_progr_report_create_dt_end";

    /** Label for use flag for report input - report end date for created. **/
    @MobileMessage
    public static final String REPT_INPUT_REMED_PROGR_REPORT_CREATE_DT_END_USE = "rept_input_remed_progr_report_create_dt_end_use";

    /** Label for input report - report start date for created. **/
    @MobileMessage
    public static final String REPT_INPUT_REMED_PROGR_REPORT_CREATE_DT_START = "rept_input_remed_progr_report_create_dt_start";

    /** Label for use flag for report input - start date for created. **/
    @MobileMessage
    public static final String REPT_INPUT_REMED_PROGR_REPORT_CREATE_DT_START_USE = "rept_input_remed_progr_report_create_dt_start_use";

    /** Label for input report - report end date for expiration. **/
    @MobileMessage
    public static final String REPT_INPUT_REMED_PROGR_REPORT_EXP_DT_END = "rept_input_remed_progr_report_exp_dt_end";

    /** Label for use flag for report input - report end date for expiration. **/
    @MobileMessage
    public static final String REPT_INPUT_REMED_PROGR_REPORT_EXP_DT_END_USE = "rept_input_remed_progr_report_exp_dt_end_use";

    /** Label for input report - report start date for expiration. **/
    @MobileMessage
    public static final String REPT_INPUT_REMED_PROGR_REPORT_EXP_DT_START = "rept_input_remed_progr_report_exp_dt_start";

    /** Label for use flag for report input - start date for expiration. **/
    @MobileMessage
    public static final String REPT_INPUT_REMED_PROGR_REPORT_EXP_DT_START_USE = "rept_input_remed_progr_report_exp_dt_start_use";

    /** Label for input report - comments for certification. **/
    @MobileMessage
    public static final String REPT_INPUT_REMED_PROGR_REPORT_INCLUDE_COMMENTS = "rept_input_remed_progr_report_include_comments";

    /** Label for input report - managers. **/
    @MobileMessage
    public static final String REPT_INPUT_REMED_PROGR_REPORT_MGRS = "rept_input_remed_progr_report_mgrs";

    /** Label for input report - report end date for signed. **/
    @MobileMessage
    public static final String REPT_INPUT_REMED_PROGR_REPORT_SIGNED_DATE_END = "rept_input_remed_progr_report_signed_date_end";

    /** Label for use flag for report input - report end date for signed. **/
    @MobileMessage
    public static final String REPT_INPUT_REMED_PROGR_REPORT_SIGNED_DATE_END_USE = "rept_input_remed_progr_report_signed_date_end_use";

    /** Label for input report - report start date for signed. **/
    @MobileMessage
    public static final String REPT_INPUT_REMED_PROGR_REPORT_SIGNED_DATE_START = "rept_input_remed_progr_report_signed_date_start";

    /** Label for use flag for report input - start date for signed. **/
    @MobileMessage
    public static final String REPT_INPUT_REMED_PROGR_REPORT_SIGNED_DATE_START_USE = "rept_input_remed_progr_report_signed_date_start_use";

    /** Label for report type of the user. **/
    @MobileMessage
    public static final String REPT_INPUT_REPORT_TYPE = "rept_input_report_type";
    
    /** Label for input field for end date or most recent date of change. **/
    @MobileMessage
    public static final String REPT_INPUT_ROLE_CHANGE_REPORT_DT_END = "rept_input_role_change_report_dt_end";

    /** Label for input field for start date or least recent date of change. **/
    @MobileMessage
    public static final String REPT_INPUT_ROLE_CHANGE_REPORT_DT_START = "rept_input_role_change_report_dt_start";

    /** Label for input. **/
    @MobileMessage
    public static final String REPT_INPUT_SEARCH_REPORT_COLUMNS = "rept_input_search_report_columns";

    /** Label for input. **/
    @MobileMessage
    public static final String REPT_INPUT_SEARCH_REPORT_FILTERS = "rept_input_search_report_filters";

    /** Label for input report - authoritative application. **/
    @MobileMessage
    public static final String REPT_INPUT_UNCORRELATED_IDENT_REPORT_AUTH_APP_IDS = "rept_input_uncorrelated_ident_report_auth_app_ids";

    /** Label for input report - correlated applications. **/
    @MobileMessage
    public static final String REPT_INPUT_UNCORRELATED_IDENT_REPORT_CORRELATED_APPS = "rept_input_uncorrelated_ident_report_correlated_apps";

    /** Label for input report - applications. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_APPS = "rept_input_user_report_apps";

    /** Label for input report - business roles. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_BIZ_ROLES = "rept_input_user_report_biz_roles";

    /** Label for input report - capabilities. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_CAPABILITIES = "rept_input_user_report_capabilities";

    /** Label for option - scopes & capabilities. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_DISPLAY_SCOPES_CAPS = "rept_input_user_report_display_scopes_caps";

    /** Label for input report - email. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_EMAIL = "rept_input_user_report_email";

    /** Label for input report - first names. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_FNAME = "rept_input_user_report_fname";

    /** Label for input report - Group Factory. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_GROUP_FACTORY = "rept_input_user_report_group_factory";

    /** Label for input report - identities. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_IDENTITIES = "rept_input_user_report_identities";

    /** Label for input report - inactive. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_INACTIVE = "rept_input_user_report_inactive";

    /** Label for option - ipops. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_IPOPS = "rept_input_user_report_ipops";

    /** Label for input report - last login end date. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_LAST_LOGIN = "rept_input_user_report_last_login";

    /** Label for input report - report date for last login. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_LAST_LOGIN_TYPE = "rept_input_user_report_last_login_type";

    /** Label for input report - last correlated end date. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_LAST_REFRESH = "rept_input_user_report_last_refresh";

    /** Label for input report - report date for last correlated. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_LAST_REFRESH_TYPE = "rept_input_user_report_last_refresh_type";

    /** Label for input report - last names. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_LNAME = "rept_input_user_report_lname";

    /** Label for input report - managers. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_MGRS = "rept_input_user_report_mgrs";

    /** Label for input parameter - business roles. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_NO_BIZ_ROLES = "rept_input_user_report_no_biz_roles";

    /** Label for input report - report date for last login. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_NO_LAST_LOGIN = "rept_input_user_report_no_last_login";

    /** Label for input report - report date for last correlated. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_NO_LAST_REFRESH = "rept_input_user_report_no_last_refresh";

    /** Label for option - scopes. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_SCOPES_CAPS = "rept_input_user_report_scopes_caps";

    /** Label for use flag for report input - inactive. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_USE_INACTIVE = "rept_input_user_report_use_inactive";

    /** Label for use flag for report input - last login end date. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_USE_LAST_LOGIN = "rept_input_user_report_use_last_login";

    /** Label for use flag for report input - last correlated end date. **/
    @MobileMessage
    public static final String REPT_INPUT_USER_REPORT_USE_LAST_REFRESH = "rept_input_user_report_use_last_refresh";

    /** Label for include option - active flag. **/
    public static final String REPT_INPUT_VIOLATION_REPORT_ACTIVE = "rept_input_violation_report_active";

    /** Label for input - Business Roles. **/
    @MobileMessage
    public static final String REPT_INPUT_VIOLATION_REPORT_BIZ_ROLES = "rept_input_violation_report_biz_roles";

    /** Label for input - identities. **/
    @MobileMessage
    public static final String REPT_INPUT_VIOLATION_REPORT_IDENTITIES = "rept_input_violation_report_identities";

    /** Label for include option - inactive flag. **/
    public static final String REPT_INPUT_VIOLATION_REPORT_INACTIVE = "rept_input_violation_report_inactive";

    /** Label for input - policies. **/
    @MobileMessage
    public static final String REPT_INPUT_VIOLATION_REPORT_POLICIES = "rept_input_violation_report_policies";

    /** Label for input - rules. **/
    @MobileMessage
    public static final String REPT_INPUT_VIOLATION_REPORT_RULES = "rept_input_violation_report_rules";

    /** Label for status field. **/
    @MobileMessage
    public static final String REPT_INPUT_VIOLATION_REPORT_STATUS = "rept_input_violation_report_status";

    /** Label for status option - active. **/
    @MobileMessage
    public static final String REPT_INPUT_VIOLATION_REPORT_STATUS_ACTIVE = "rept_input_violation_report_status_active";

    /** Label for status option - all. **/
    @MobileMessage
    public static final String REPT_INPUT_VIOLATION_REPORT_STATUS_ALL = "rept_input_violation_report_status_all";

    /** Label for status option - complete. **/
    @MobileMessage
    public static final String REPT_INPUT_VIOLATION_REPORT_STATUS_COMPLETE = "rept_input_violation_report_status_complete";

    /** Label for use flag for report input - violation date. **/
    @MobileMessage
    public static final String REPT_INPUT_VIOLATION_REPORT_USE_VIOLATION_DATE = "rept_input_violation_report_use_violation_date";

    /** Label for input - violation date. **/
    @MobileMessage
    public static final String REPT_INPUT_VIOLATION_REPORT_VIOLATION_DATE = "rept_input_violation_report_violation_date";

    /** Label for input report - report end date for expiration. **/
    @MobileMessage
    public static final String REPT_INPUT_WORK_ITEM_REPORT_EXP_DT = "rept_input_work_item_report_exp_dt";

    /** Label for input report - expiration date type. **/
    @MobileMessage
    public static final String REPT_INPUT_WORK_ITEM_REPORT_EXP_DT_TYPE = "rept_input_work_item_report_exp_dt_type";

    /** Label for no expiration date field. **/
    @MobileMessage
    public static final String REPT_INPUT_WORK_ITEM_REPORT_NO_EXP_DT = "rept_input_work_item_report_no_exp_dt";

    /** Label for input report - owners. **/
    @MobileMessage
    public static final String REPT_INPUT_WORK_ITEM_REPORT_OWNERS = "rept_input_work_item_report_owners";

    /** Label for input report - work item priorities. **/
    @MobileMessage
    public static final String REPT_INPUT_WORK_ITEM_REPORT_PRIORITY = "rept_input_work_item_report_priority";

    /** Label for input report - number of reminders. **/
    @MobileMessage
    public static final String REPT_INPUT_WORK_ITEM_REPORT_REMINDERS = "rept_input_work_item_report_reminders";

    /** Label for input report - requesters. **/
    @MobileMessage
    public static final String REPT_INPUT_WORK_ITEM_REPORT_REQUESTERS = "rept_input_work_item_report_requesters";

    /** Label for input report - work item states. **/
    @MobileMessage
    public static final String REPT_INPUT_WORK_ITEM_REPORT_STATES = "rept_input_work_item_report_states";

    /** Label for input report - work item status **/
    @MobileMessage
    public static final String REPT_INPUT_WORK_ITEM_REPORT_STATUS = "rept_input_work_item_report_status";

    /** Label for input report - work item types. **/
    @MobileMessage
    public static final String REPT_INPUT_WORK_ITEM_REPORT_TYPES = "rept_input_work_item_report_types";

    /** Label for use flag for report input - report end date for expiration. **/
    @MobileMessage
    public static final String REPT_INPUT_WORK_ITEM_REPORT_USE_EXP_DT = "rept_input_work_item_report_use_exp_dt";

    /** Access Request Report Title. **/
    @MobileMessage
    public static final  String REPT_LCM_ACCESS_REQUEST_CHART_TITLE = "rept_lcm_access_request_chart_title";

    /**
     * Parameters heading for the account request report. Like every key here, this is a
     * compile-time constant, so classes that read it copy the string into their own bytecode.
     * Changing the text means recompiling those classes as well as renaming the entry in the
     * resource bundles.
     */
    @MobileMessage
    public static final  String REPT_LCM_ACCOUNT_REQUEST_PARAMETERS = "rept_lcm_account_request_parameters";

    /** Account Request Status Audit Report Title. **/
    @MobileMessage
    public static final  String REPT_LCM_ACCOUNT_REQUEST_STATUS_AUDIT_TITLE =
            "rept_lcm_account_request_status_audit_title";

    /** Account Request Status Report Title. **/
    @MobileMessage
    public static final  String REPT_LCM_ACCOUNT_REQUEST_STATUS_TITLE =
            "rept_lcm_account_request_status_title";

    /** Title for the Attribute Request Status audit report. **/
    @MobileMessage
    public static final  String REPT_LCM_ATTRIBUTE_REQUEST_STATUS_AUDIT_TITLE =
            "rept_lcm_attribute_request_status_audit_title";

    /** Title for the Attribute Request Status report. **/
    @MobileMessage
    public static final  String REPT_LCM_ATTRIBUTE_REQUEST_STATUS_TITLE =
            "rept_lcm_attribute_request_status_title";

    /** Edit Identity Requests Report Parameters **/
    @MobileMessage
    public static final  String REPT_LCM_EDIT_IDENTITY_REQUEST_PARAMETERS =
        "rept_lcm_edit_identity_request_parameters";

    /** Entitlement Request Report Parameters **/
    @MobileMessage
    public static final  String REPT_LCM_ENTITLEMENT_REQUEST_PARAMETERS =
        "rept_lcm_entitlement_request_parameters";

    /** Entitlement Request Status Audit Report Title. **/
    @MobileMessage
    public static final  String REPT_LCM_ENTITLEMENT_REQUEST_STATUS_AUDIT_TITLE =
            "rept_lcm_entitlement_request_status_audit_title";

    /** Entitlement Request Status Report Title. **/
    @MobileMessage
    public static final  String REPT_LCM_ENTITLEMENT_REQUEST_STATUS_TITLE =
            "rept_lcm_entitlement_request_status_title";

    /** Identity Creation Request Status Audit Report Title. **/
    @MobileMessage
    public static final  String REPT_LCM_IDENTITY_CREATE_REQUEST_STATUS_AUDIT_TITLE =
            "rept_lcm_identity_create_request_status_audit_title";

    /** Identity Creation Request Status Report Title. **/
    @MobileMessage
    public static final  String REPT_LCM_IDENTITY_CREATE_REQUEST_STATUS_TITLE =
            "rept_lcm_identity_create_request_status_title";

    /**
     * Parameters heading for the identity request report. It is a separate entry from
     * REPT_LCM_EDIT_IDENTITY_REQUEST_PARAMETERS, so both must be present in the bundles.
     */
    @MobileMessage
    public static final  String REPT_LCM_IDENTITY_REQUEST_PARAMETERS =
        "rept_lcm_identity_request_parameters";

    /**
     * Parameters heading for the password management requests report. It is a separate key from
     * the REPT_INPUT_PASSWORD_MANAGEMENT_CAUSE input label.
     */
    @MobileMessage
    public static final  String REPT_LCM_PASSWORD_MANAGEMENT_REQUESTS_PARAMETERS =
            "rept_lcm_password_management_requests_parameters";

    /** Registration Request Status Report Title. **/
    @MobileMessage
    public static final  String REPT_LCM_REGISTRATION_REQUEST_STATUS_TITLE =
            "rept_lcm_registration_request_status_title";

    /**
     * Parameters heading for the registration requests report. This key says "requests" in the
     * plural, while REPT_LCM_REGISTRATION_REQUEST_STATUS_TITLE says "request". The two keys are
     * separate bundle entries and cannot be used in place of each other.
     */
    @MobileMessage
    public static final  String REPT_LCM_REGISTRATION_REQUESTS_PARAMETERS =
            "rept_lcm_registration_requests_parameters";

    /** Completed request operation - add entitlement. **/
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_COMPLETE_OP_ADD_ENTITLEMENT =
            "rept_lcm_request_complete_op_add_entitlement";

    /** Completed request operation - add role. **/
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_COMPLETE_OP_ADD_ROLE = "rept_lcm_request_complete_op_add_role";

    /** Completed request operation - create identity. **/
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_COMPLETE_OP_CREATE_IDENTITY =
            "rept_lcm_request_complete_op_create_identity";

    /** Completed request operation - disable account. **/
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_COMPLETE_OP_DISABLE_ACCOUNT =
            "rept_lcm_request_complete_op_disable_account";

    /** Completed request operation - remove account. **/
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_COMPLETE_OP_REM_ACCOUNT =
            "rept_lcm_request_complete_op_rem_account";

    /** Completed request operation - remove entitlement. **/
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_COMPLETE_OP_REM_ENTITLEMENT =
            "rept_lcm_request_complete_op_rem_entitlement";

    /** Completed request operation - remove role. **/
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_COMPLETE_OP_REM_ROLE = "rept_lcm_request_complete_op_rem_role";

    /** Completed request operation - unlock account. **/
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_COMPLETE_OP_UNLOCK_ACCOUNT =
            "rept_lcm_request_complete_op_unlock_account";

    /** Completed request operation - update identity. **/
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_COMPLETE_OP_UPDATE_IDENTITY =
            "rept_lcm_request_complete_op_update_identity";

    /**
     * Message for showing an old value alongside a new value in a request row. The bundle text
     * supplies the wording around the two values.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_OLD_NEW_VAL =
            "rept_lcm_request_old_new_val";

    /**
     * Summary text for attribute rows in the request status report. This is a separate key from
     * the column header REPT_LCM_REQUEST_STATUS_COL_ATTR_SUMMARY, so editing one message leaves
     * the other unchanged.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_ATTR_SUMMARY_TEXT =
            "rept_lcm_request_status_attr_summary_text";

    /**
     * Title for the audit summary of the request status report. It is separate from the per-type
     * audit titles above, such as REPT_LCM_ACCOUNT_REQUEST_STATUS_AUDIT_TITLE.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_AUDIT_SUMMARY_TITLE =
            "rept_lcm_request_status_audit_summary_title";

    /**
     * Column header for the account. Each column key takes the constant name in lower case as its
     * value. For example, REPT_LCM_REQUEST_STATUS_COL_ACCOUNT becomes
     * "rept_lcm_request_status_col_account". A value that breaks this pattern or does not match a
     * bundle entry exactly, case included, finds no message.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_ACCOUNT =
            "rept_lcm_request_status_col_account";

    /**
     * Column header for the application.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_APP =
            "rept_lcm_request_status_col_app";

    /**
     * Column header for the approver. REPT_LCM_REQUEST_STATUS_COL_REJECTER is a separate column.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_APPROVER =
            "rept_lcm_request_status_col_approver";

    /**
     * Column header for the attachments count.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_ATTACHMENTS_COUNT =
            "rept_lcm_request_status_col_attachments_count";

    /**
     * Column header for the attribute. REPT_LCM_REQUEST_STATUS_COL_ATTRIBUTE is a separate key
     * with its own value, so merging the two would change which bundle entry each caller reads.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_ATTR =
            "rept_lcm_request_status_col_attr";

    /**
     * Column header for the attribute summary. Its name differs from
     * REPT_LCM_REQUEST_STATUS_ATTR_SUMMARY_TEXT only by COL, but the two keys are separate bundle
     * entries.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_ATTR_SUMMARY =
            "rept_lcm_request_status_col_attr_summary";

    /**
     * Column header for the attribute value. It is separate from the attribute name headers
     * REPT_LCM_REQUEST_STATUS_COL_ATTR and REPT_LCM_REQUEST_STATUS_COL_ATTRIBUTE.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_ATTR_VALUE =
            "rept_lcm_request_status_col_attr_value";

    /**
     * Column header for the attribute, kept apart from REPT_LCM_REQUEST_STATUS_COL_ATTR. Each key
     * resolves to its own bundle entry.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_ATTRIBUTE =
            "rept_lcm_request_status_col_attribute";

    /**
     * Column header for classifications.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_CLASSIFICATIONS =
            "rept_lcm_request_status_col_classifications";

    /**
     * Column header for general comments. REPT_LCM_REQUEST_STATUS_COL_COMPLETION_COMMENTS and
     * REPT_LCM_REQUEST_STATUS_COL_REQUESTER_COMMENTS are separate keys.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_COMMENTS =
            "rept_lcm_request_status_col_comments";

    /**
     * Column header for completion comments. It is distinct from
     * REPT_LCM_REQUEST_STATUS_COL_COMMENTS.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_COMPLETION_COMMENTS =
            "rept_lcm_request_status_col_completion_comments";

    /**
     * Column header for the completion date. REPT_LCM_REQUEST_STATUS_COL_REQUEST_DATE is a
     * separate column.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_COMPLETION_DATE =
            "rept_lcm_request_status_col_completion_date";

    /**
     * Column header for the engine.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_ENGINE =
            "rept_lcm_request_status_col_engine";

    /**
     * Column header for the entitlement. The description and value of the entitlement have their
     * own keys below.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_ENTITLEMENT =
            "rept_lcm_request_status_col_entitlement";

    /**
     * Column header for the entitlement description. It is separate from
     * REPT_LCM_REQUEST_STATUS_COL_ENTITLEMENT.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_ENTITLEMENT_DESCRIPTION =
            "rept_lcm_request_status_col_entitlement_description";

    /**
     * Column header for the entitlement value. It is separate from
     * REPT_LCM_REQUEST_STATUS_COL_ENTITLEMENT.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_ENTITLEMENT_VALUE =
            "rept_lcm_request_status_col_entitlement_value";

    /**
     * Column header for the identity. REPT_LCM_REQUEST_STATUS_COL_REQUESTED_FOR and
     * REPT_LCM_REQUEST_STATUS_COL_REQUESTER are separate columns.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_IDENTITY =
            "rept_lcm_request_status_col_identity";

    /**
     * Column header for IIQ elevated access. The value keeps "iiq" in lower case to match the
     * bundle key.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_IIQ_ELEVATED_ACCESS =
            "rept_lcm_request_status_col_iiq_elevated_access";

    /**
     * Column header for the operation. The completed operation labels above, such as
     * REPT_LCM_REQUEST_COMPLETE_OP_ADD_ROLE, are separate keys.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_OPERATION =
            "rept_lcm_request_status_col_operation";

    /**
     * Column header for the owner.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_OWNER =
            "rept_lcm_request_status_col_owner";

    /**
     * Column header for the provisioning status.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_PROVISIONING_STATUS =
            "rept_lcm_request_status_col_provisioning_status";

    /**
     * Column header for the recommendation. Its reasons and timestamp use the two keys that
     * follow.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_RECOMMENDATION =
            "rept_lcm_request_status_col_recommendation";

    /**
     * Column header for the recommendation reasons. It is separate from
     * REPT_LCM_REQUEST_STATUS_COL_RECOMMENDATION.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_RECOMMENDATION_REASONS =
            "rept_lcm_request_status_col_recommendation_reasons";

    /**
     * Column header for the recommendation timestamp. It is separate from
     * REPT_LCM_REQUEST_STATUS_COL_RECOMMENDATION.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_RECOMMENDATION_TIMESTAMP =
            "rept_lcm_request_status_col_recommendation_timestamp";

    /**
     * Column header for the rejecter. It is distinct from REPT_LCM_REQUEST_STATUS_COL_APPROVER.
     */
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_REJECTER =
            "rept_lcm_request_status_col_rejecter";

    /** Access Request Report Column Header. **/
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_REQUEST_DATE =
            "rept_lcm_request_status_col_request_date";

    /** Access Request Report Column Header. **/
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_REQUEST_ID =
            "rept_lcm_request_status_col_request_id";

    /** Access Request Report Column Header. **/
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_REQUESTED_FOR =
            "rept_lcm_request_status_col_requested_for";

    /** Access Request Report Column Header. **/
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_REQUESTER =
            "rept_lcm_request_status_col_requester";

    /** Access Request Report Column Header. **/
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_REQUESTER_COMMENTS =
            "rept_lcm_request_status_col_requester_comments";

    /** Access Request Report Column Header. **/
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_ROLE =
            "rept_lcm_request_status_col_role";

    /** Access Request Report Column Header. **/
    @MobileMessage
    public static final  String REPT_LCM_REQUEST_STATUS_COL_SOURCE =
            "rept_lcm_request_status_col_source";

}
