package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Keys of the localized UI messages.
 */
@Untraced
public interface MessageKeys {
    // ////////////////////////////////////////////////////////////////////
    // Alerts
    // ////////////////////////////////////////////////////////////////////

    @MobileMessage
    public static final String UI_ALERTS_LABEL = "ui_alerts_label";
    /**
     * Fields of an interface are implicitly public, static and final. A String set from a literal
     * is a compile-time constant, which the compiler copies into every class that reads it. After
     * changing a value, recompile those classes or they keep the old key.
     */
    @MobileMessage
    public static final String UI_ALERT_FILTER_ALERT_DATE_END = "ui_alert_filter_alert_date_end";
    @MobileMessage
    public static final String UI_ALERT_FILTER_ALERT_DATE_START = "ui_alert_filter_alert_date_start";
    @MobileMessage
    public static final String UI_ALERT_FILTER_LAST_PROCESSED_END = "ui_alert_filter_last_processed_end";
    @MobileMessage
    public static final String UI_ALERT_FILTER_LAST_PROCESSED_START = "ui_alert_filter_last_processed_start";
    @MobileMessage
    public static final String UI_ALERT_DETAILS_TITLE = "ui_alert_details_title";
    @MobileMessage
    public static final String UI_ALERT_DETAILS_TYPE = "ui_alert_details_type";
    /**
     * The value keeps the mixed-case segment targetId, as the two keys below keep targetType and
     * targetDisplayName. Java string comparison is case-sensitive, so "ui_alert_details_targetid"
     * would be a different key.
     */
    @MobileMessage
    public static final String UI_ALERT_DETAILS_TARGETID = "ui_alert_details_targetId";
    @MobileMessage
    public static final String UI_ALERT_DETAILS_TARGETTYPE = "ui_alert_details_targetType";
    @MobileMessage
    public static final String UI_ALERT_DETAILS_TARGETDISPLAYNAME = "ui_alert_details_targetDisplayName";
    @MobileMessage
    public static final String UI_ALERT_FILTER_ACTIONS = "ui_alert_filter_actions";
    @MobileMessage
    public static final String UI_ALERT_NO_ACTIONS = "ui_alert_no_actions";
    @MobileMessage
    public static final String UI_ALERT_DETAILS_TAB_HEADER = "ui_alert_details_tab_header";
    @MobileMessage
    public static final String UI_ALERT_FILTER_NAME = "ui_alert_filter_name";
    @MobileMessage
    public static final String UI_ALERT_FILTER_TYPE = "ui_alert_filter_type";
    @MobileMessage
    public static final String UI_ALERT_FILTER_SOURCE = "ui_alert_filter_source";
    @MobileMessage
    public static final String UI_ALERT_FILTER_TARGET_TYPE = "ui_alert_filter_target_type";
    @MobileMessage
    public static final String UI_ALERT_FILTER_TARGET_NAME = "ui_alert_filter_target_name";
    @MobileMessage
    public static final String UI_ALERT_FILTER_NATIVEID = "ui_alert_filter_nativeid";
    /**
     * The search label and the search field label are separate keys with separate values, so each
     * can carry different text.
     */
    @MobileMessage
    public static final String UI_ALERT_SEARCH_ARIA_LABEL = "ui_alert_search_aria_label";
    @MobileMessage
    public static final String UI_ALERT_SEARCH_FIELD_ARIA_LABEL = "ui_alert_search_field_aria_label";
    @MobileMessage
    public static final String UI_ALERT_GRID_FILTER_TITLE = "ui_alert_grid_filter_title";
    @MobileMessage
    public static final String UI_ALERT_GRID_HDR_NAME = "ui_alert_grid_hdr_name";
    @MobileMessage
    public static final String UI_ALERT_GRID_HDR_DISPLAY_NAME = "ui_alert_grid_hdr_display_name";
    @MobileMessage
    public static final String UI_ALERT_GRID_HDR_SOURCE = "ui_alert_grid_hdr_source";
    @MobileMessage
    public static final String UI_ALERT_GRID_HDR_TYPE = "ui_alert_grid_hdr_type";
    @MobileMessage
    public static final String UI_ALERT_GRID_HDR_TARGET_TYPE = "ui_alert_grid_hdr_target_type";
    @MobileMessage
    public static final String UI_ALERT_GRID_HDR_TARGET_NAME = "ui_alert_grid_hdr_target_name";
    @MobileMessage
    public static final String UI_ALERT_GRID_HDR_ALERT_DATE = "ui_alert_grid_hdr_alert_date";
    @MobileMessage
    public static final String UI_ALERT_GRID_HDR_LAST_PROCESSED = "ui_alert_grid_hdr_last_processed";
    @MobileMessage
    public static final String UI_ALERT_GRID_HDR_ACTIONS = "ui_alert_grid_hdr_actions";
    @MobileMessage
    public static final String UI_ALERT_GRID_HDR_CREATED = "ui_alert_grid_hdr_created";

    // ////////////////////////////////////////////////////////////////////
    // Allow Button dialog
    // ////////////////////////////////////////////////////////////////////

    @MobileMessage
    public static final String UI_ALLOWED_OPERATION_DROPDOWN = "ui_allowed_operation_dropdown";
    /**
     * The expiration, button, title and items keys use the prefix ui_allow_exception_. The
     * dropdown key above uses ui_allowed_, so one prefix search does not find the whole dialog.
     */
    @MobileMessage
    public static final String UI_ALLOW_EXCEPTION_EXPIRATION_LABEL = "ui_allow_exception_expiration_label";
    @MobileMessage
    public static final String UI_ALLOW_EXCEPTION_ALLOW_BUTTON = "ui_allow_exception_allow_button";
    @MobileMessage
    public static final String UI_ALLOW_EXCEPTION_DIALOG_TITLE = "ui_allow_exception_dialog_title";
    @MobileMessage
    public static final String UI_ALLOW_EXCEPTION_DIALOG_ITEMS = "ui_allow_exception_dialog_items";

    // Buttons
    @MobileMessage
    public static final String UI_AP_NEXT = "ui_ap_next";
    /**
     * These button keys use the prefix ui_ap_, not the ui_allow prefix of the dialog keys above,
     * so a search by section prefix misses them.
     */
    @MobileMessage
    public static final String UI_AP_PREV = "ui_ap_prev";
    @MobileMessage
    public static final String UI_AP_SAVE = "ui_ap_save"; // generic save
    @MobileMessage
    public static final String UI_AP_TAB_DEFAULT_ADDITIONAL_TEXT = "ui_ap_tab_default_additional_text";

    // ////////////////////////////////////////////////////////////////////
    // Application onboarding
    // ////////////////////////////////////////////////////////////////////

    // Navigation
    @MobileMessage
    public static final String UI_APP_ONBOARD = "ui_app_onboard";
    @MobileMessage
    public static final String UI_APP_ONBOARD_ERROR_PANEL = "ui_app_onboard_error_panel";
    @MobileMessage
    public static final String UI_APP_ONBOARD_ERROR_ARIA = "ui_app_onboard_error_aria";
    @MobileMessage
    public static final String UI_APP_ONBOARD_BREAKGLASS_LEAVER_OPTIONS = "ui_app_onboard_breakglass_leaver_options";
    @MobileMessage
    public static final String UI_APP_ONBOARD_BREAKGLASS_LEAVER_OPTIONS_SUBTITLE = "ui_app_onboard_breakglass_leaver_options_subtitle";

    // Save / discard

    @MobileMessage
    public static final String UI_APP_ONBOARD_DISCARD = "ui_app_onboard_discard";
    @MobileMessage
    public static final String UI_APP_ONBOARD_DISCARD_STAY = "ui_app_onboard_discard_stay";
    @MobileMessage
    public static final String UI_APP_ONBOARD_DISCARD_CONFIRM = "ui_app_onboard_discard_confirm";

    // Joiner

    @MobileMessage
    public static final String UI_APP_ONBOARD_APP_SELECT = "ui_app_onboard_app_select";
    @MobileMessage
    public static final String UI_APP_ONBOARD_CHOOSE_APP = "ui_app_onboard_choose_app";
    @MobileMessage
    public static final String UI_APP_ONBOARD_CURRENTLY_SELECTED = "ui_app_onboard_currently_selected";
    @MobileMessage
    public static final String UI_APP_ONBOARD_DEFINE_APP_MSG = "ui_app_onboard_define_app_msg";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_ALLOW_BAREBONE_PROV = "ui_app_onboard_joiner_allow_barebone_prov";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_DISABLED_GLOBALLY = "ui_app_onboard_joiner_disabled_globally";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_EMAIL_INSTRUCTIONS = "ui_app_onboard_joiner_email_instructions";
    /**
     * This key ends in _DESCR, while the selector keys below end in _DESC. The value follows the
     * name, so a lookup must use the exact suffix.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_EMAIL_INSTRUCTIONS_DESCR = "ui_app_onboard_joiner_email_instructions_descr";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_EMAIL_PASSWORD_INSTRUCTIONS = "ui_app_onboard_joiner_email_password_instructions";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_EMAIL_PASSWORD_INSTRUCTIONS_DESCR = "ui_app_onboard_joiner_email_password_instructions_descr";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_FILTER_INVALID = "ui_app_onboard_joiner_filter_invalid";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_IDENTITY_SELECTION = "ui_app_onboard_joiner_identity_selection";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_INCOMPLETE_SELECTOR = "ui_app_onboard_joiner_incomplete_selector";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_TITLE = "ui_app_onboard_joiner_selector_title";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_RULE = "ui_app_onboard_joiner_selector_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_RULE_DESC = "ui_app_onboard_joiner_selector_rule_desc";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_SCRIPT = "ui_app_onboard_joiner_selector_script";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_SCRIPT_DESC = "ui_app_onboard_joiner_selector_script_desc";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_POPULATION = "ui_app_onboard_joiner_selector_population";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_POPULATION_DESC = "ui_app_onboard_joiner_selector_population_desc";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_FILTER = "ui_app_onboard_joiner_selector_filter";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_FILTER_DESC = "ui_app_onboard_joiner_selector_filter_desc";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_EVERYONE = "ui_app_onboard_joiner_selector_everyone";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_UNKNOWN_RULE = "ui_app_onboard_joiner_unknown_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_UNKNOWN_POPULATION = "ui_app_onboard_joiner_unknown_population";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_PRODUCER = "ui_app_onboard_joiner_producer";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_PRODUCER_WARNING = "ui_app_onboard_joiner_producer_warning";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_TAB_TITLE = "ui_app_onboard_joiner_tab_title";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_TAB_HEADER = "ui_app_onboard_joiner_settings_tab_header";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ENABLE = "ui_app_onboard_joiner_settings_enable";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_BUSINESS_PROCESS_WORKFLOW = "ui_app_onboard_joiner_settings_business_process_workflow";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_BUSINESS_PROCESS_WORKFLOW_ARIA_LABEL = "ui_app_onboard_joiner_settings_business_process_workflow_aria_label";
    /**
     * The value keeps the capital A of generateApprovals, unlike the all-lower-case values around
     * it.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_GENERATEAPPROVALS = "ui_app_onboard_joiner_settings_generateApprovals";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_AUTO_JOIN_NEW_EMPTY = "ui_app_onboard_joiner_settings_auto_join_new_empty";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_POST_JOINER_RULE = "ui_app_onboard_joiner_settings_post_joiner_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_POST_JOINER_RULE_ARIA_LABEL = "ui_app_onboard_joiner_settings_post_joiner_rule_aria_label";
    /**
     * Here the aria-label key comes before its visible-label key, the reverse of the neighbouring
     * pairs. Declaration order has no effect on any value.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ALT_NOTIFY_WORKGROUP_ARIA_LABEL = "ui_app_onboard_joiner_settings_alt_notify_workgroup_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ALT_NOTIFY_WORKGROUP = "ui_app_onboard_joiner_settings_alt_notify_workgroup";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_EMAIL_ENABLE_SEND_TEMPORARY_PASSWORD_EMAIL = "ui_app_onboard_joiner_settings_email_enable_send_temporary_password_email";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_EMAIL_TEMPLATE_SEND_TEMPORARY_PASSWORD_EMAIL = "ui_app_onboard_joiner_settings_email_template_send_temporary_password_email";
    /**
     * This _REQUIRED key is separate from the template key above, so its text can differ from that
     * label.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_EMAIL_TEMPLATE_SEND_TEMPORARY_PASSWORD_EMAIL_REQUIRED = "ui_app_onboard_joiner_settings_email_template_send_temporary_password_email_required";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_EMAIL_TEMPLATE_JOINER_COMPLETED = "ui_app_onboard_joiner_settings_email_template_joiner_completed";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_SELECT_RULE = "ui_app_onboard_joiner_settings_select_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_SELECT_EMAIL_TEMPLATE = "ui_app_onboard_joiner_settings_select_email_template";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_REQUIRE_CORRELATED = "ui_app_onboard_joiner_settings_require_correlated";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ERROR_ALT_NOTIFY_WORKGROUP_BAD = "ui_app_onboard_joiner_settings_error_alt_notify_workgroup_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ERROR_JOINER_COMPLETED_EMAIL_BAD = "ui_app_onboard_joiner_settings_error_joiner_completed_email_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ERROR_JOINER_COMPLETED_EMAIL_TEMPLATE = "ui_app_onboard_joiner_settings_error_joiner_completed_email_template";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ERROR_JOINER_WORKFLOW_BAD = "ui_app_onboard_joiner_settings_error_joiner_workflow_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ERROR_POST_JOINER_RULE_BAD = "ui_app_onboard_joiner_settings_error_post_joiner_rule_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ERROR_VALID_WORKFLOW = "ui_app_onboard_joiner_settings_error_valid_workflow";

    // Aggregation
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_BAD_ATTRIBUTES = "ui_app_onboard_aggregation_bad_attributes";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_TAB_TITLE = "ui_app_onboard_aggregation_tab_title";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_SUBTITLE = "ui_app_onboard_aggregation_subtitle";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_IDENTITY_CORR = "ui_app_onboard_aggregation_identity_corr";
    /**
     * Identity correlation, manager correlation and the disable, lock, service and RPA account
     * filters below each have their own _INCOMPLETE and _INVALID keys. A new filter kind needs
     * both, each with a value of its own.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_IDENTITY_CORR_INCOMPLETE = "ui_app_onboard_aggregation_identity_corr_incomplete";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_IDENTITY_CORR_INVALID = "ui_app_onboard_aggregation_identity_corr_invalid";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_CORR_ADD = "ui_app_onboard_aggregation_corr_add";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_CORR_REMOVE = "ui_app_onboard_aggregation_corr_remove";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_IDENTITY_FILTER_PROPERTY = "ui_app_onboard_aggregation_identity_filter_property";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_APPLICATION_FILTER_PROPERTY = "ui_app_onboard_aggregation_application_filter_property";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_MANAGER_CORR = "ui_app_onboard_aggregation_manager_corr";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_MANAGER_CORR_INCOMPLETE = "ui_app_onboard_aggregation_manager_corr_incomplete";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_MANAGER_CORR_INVALID = "ui_app_onboard_aggregation_manager_corr_invalid";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_CREATE_NON_REQUESTABLE_ENTITLEMENTS = "ui_app_onboard_aggregation_create_non_requestable_entitlements";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_NOT_REQUESTABLE_SCHEMAS = "ui_app_onboard_aggregation_not_requestable_schemas";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_NOT_REQUESTABLE_SCHEMAS_ARIA_LABEL = "ui_app_onboard_aggregation_not_requestable_schemas_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_IDENTITY_CORR_SHARED_OBJECT_WARNING = "ui_app_onboard_aggregation_identity_corr_shared_object_warning";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_DISABLE_ACCOUNT_FILTER = "ui_app_onboard_aggregation_disable_account_filter";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_LOCK_ACCOUNT_FILTER = "ui_app_onboard_aggregation_lock_account_filter";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_DISABLE_INCOMPLETE = "ui_app_onboard_aggregation_disable_incomplete";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_LOCK_INCOMPLETE = "ui_app_onboard_aggregation_lock_incomplete";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_DISABLE_ACCOUNT_INVALID = "ui_app_onboard_aggregation_disable_account_invalid";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_LOCK_ACCOUNT_INVALID = "ui_app_onboard_aggregation_lock_account_invalid";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_SERVICE_ACCOUNT_FILTER = "ui_app_onboard_aggregation_service_account_filter";
    /**
     * Of these account filters, only the service and RPA ones have a _WARNING key. The disable and
     * lock filters have none.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_SERVICE_ACCOUNT_FILTER_WARNING = "ui_app_onboard_aggregation_service_account_filter_warning";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_SERVICE_ACCOUNT_INCOMPLETE = "ui_app_onboard_aggregation_service_account_incomplete";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_SERVICE_ACCOUNT_INVALID = "ui_app_onboard_aggregation_service_account_invalid";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_RPA_ACCOUNT_FILTER = "ui_app_onboard_aggregation_rpa_account_filter";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_RPA_ACCOUNT_FILTER_WARNING = "ui_app_onboard_aggregation_rpa_account_filter_warning";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_RPA_ACCOUNT_INCOMPLETE = "ui_app_onboard_aggregation_rpa_account_incomplete";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_RPA_ACCOUNT_INVALID = "ui_app_onboard_aggregation_rpa_account_invalid";

    // Leaver
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DEFAULT = "ui_app_onboard_leaver_default";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DEFAULT_OR_RULE = "ui_app_onboard_leaver_default_or_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_ADD_COMMENT = "ui_app_onboard_leaver_add_comment";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_COMMENT = "ui_app_onboard_leaver_comment";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_COMMENT_ARIA_LABEL = "ui_app_onboard_leaver_comment_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_COMMENT_ATTRIBUTE = "ui_app_onboard_leaver_comment_attribute";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_COMMENT_ATTRIBUTE_ARIA_LABEL = "ui_app_onboard_leaver_comment_attribute_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DAYS_TO_DELAY = "ui_app_onboard_leaver_days_to_delay";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DAYS_TO_DELAY_ARIA_LABEL = "ui_app_onboard_leaver_days_to_delay_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DELETE_ACCOUNT = "ui_app_onboard_leaver_delete_account";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_BREAKGLASS_USE_DEFAULT = "ui_app_onboard_leaver_breakglass_use_default";

    // App Filter Messages
    @MobileMessage
    public static final String UI_APP_FILTER_ENTER_TEXT = "ui_app_filter_enter_text";
}
