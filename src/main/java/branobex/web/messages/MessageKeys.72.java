package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds the string keys that UI code uses to look up localized text. Fields of an interface are
 * implicitly public, static and final, so every key here is a compile-time constant even though
 * none is declared final. The Java compiler inlines such String constants into the classes that
 * read them, so changing a value takes effect only after those classes are recompiled.
 */
@Untraced
public interface MessageKeys
{

    /**
     * Each value is the constant's name in lower case, for example UI_CLOSE maps to "ui_close".
     * Keep that mapping when adding a key so the name alone gives the lookup string. Entries are
     * ordered by that lower-case value, not by the Java name.
     */
    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_CHALLENGE_START_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_challenge_start_email_template";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_CLOSING_COMMENTS = "ui_certification_schedule_timeline_closing_comments";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_CLOSING_COMMENTS_DESCR = "ui_certification_schedule_timeline_closing_comments_descr";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_CLOSING_DURATION = "ui_certification_schedule_timeline_closing_duration";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_CLOSING_SIGNER = "ui_certification_schedule_timeline_closing_signer";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_CLOSING_SIGNER_PLACEHOLDER = "ui_certification_schedule_timeline_closing_signer_placeholder";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_CONFIRM_DELETE = "ui_certification_schedule_timeline_confirm_delete";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_CREATE_ANOTHER = "ui_certification_schedule_timeline_create_another";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_CREATE_SR = "ui_certification_schedule_timeline_create_sr";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_DAYS_AFTER_START = "ui_certification_schedule_timeline_days_after_start";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_DAYS_BEFORE_EXPIRATION = "ui_certification_schedule_timeline_days_before_expiration";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_DAYS_BEFORE_FIRST_REMINDER = "ui_certification_schedule_timeline_days_before_first_reminder";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_DECISION_CHALLENGED_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_decision_challenged_email_template";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_DECISION_EXPIRED_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_decision_expired_email_template";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_DELETE = "ui_certification_schedule_timeline_delete";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_DELETE_PROMPT = "ui_certification_schedule_timeline_delete_prompt";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_EDIT = "ui_certification_schedule_timeline_edit";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_EMAIL_NOTIFICATIONS = "ui_certification_schedule_timeline_email_notifications";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_ENABLE_AUTO_CLOSE = "ui_certification_schedule_timeline_enable_auto_close";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_ENABLE_CHALLENGE = "ui_certification_schedule_timeline_enable_challenge";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_ENABLE_REVOCATION = "ui_certification_schedule_timeline_enable_revocation";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_ENABLE_STAGING = "ui_certification_schedule_timeline_enable_staging";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_END = "ui_certification_schedule_timeline_end";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_ESCALATE = "ui_certification_schedule_timeline_escalate";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_ESCALATION_CERTIFICATION_CREATE = "ui_certification_schedule_timeline_escalation_certification_create";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_ESCALATION_CERTIFICATION_EDIT = "ui_certification_schedule_timeline_escalation_certification_edit";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_ESCALATION_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_escalation_email_template";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_ESCALATION_REMEDIATION_CREATE = "ui_certification_schedule_timeline_escalation_remediation_create";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_ESCALATION_REMEDIATION_EDIT = "ui_certification_schedule_timeline_escalation_remediation_edit";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_ESCALATION_RULE = "ui_certification_schedule_timeline_escalation_rule";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_EXECUTION_FREQUENCY = "ui_certification_schedule_timeline_execution_frequency";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_HELP_ARIA_LABEL = "ui_certification_schedule_timeline_help_aria_label";

    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_HELP_TITLE = "ui_certification_schedule_timeline_help_title";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_INITIAL_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_initial_email_template";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_INITIAL_NOTIFICATION = "ui_certification_schedule_timeline_initial_notification";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_INVALID_DATE = "ui_certification_schedule_timeline_invalid_date";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_MUST_REPEAT = "ui_certification_schedule_timeline_must_repeat";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_NOTIFICATION_ACTION = "ui_certification_schedule_timeline_notification_action";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_NOTIFICATION_ADD_SR = "ui_certification_schedule_timeline_notification_add_sr";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_NOTIFICATION_DATE = "ui_certification_schedule_timeline_notification_date";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_NOTIFICATION_ESCALATE = "ui_certification_schedule_timeline_notification_escalate";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_NOTIFICATION_ESCALATE_AFTER = "ui_certification_schedule_timeline_notification_escalate_after";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_NOTIFICATION_ESCALATIONS = "ui_certification_schedule_timeline_notification_escalations";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_NOTIFICATION_NONE = "ui_certification_schedule_timeline_notification_none";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_NOTIFICATION_REMIND = "ui_certification_schedule_timeline_notification_remind";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_NOTIFICATION_REMINDERS = "ui_certification_schedule_timeline_notification_reminders";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_NOTIFICATION_REPEAT = "ui_certification_schedule_timeline_notification_repeat";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_NOTIFICATION_SUCCESS = "ui_certification_schedule_timeline_notification_success";

    /**
     * Differs from UI_CERTIFICATION_SCHEDULE_TIMELINE_NOTIFICATION_REMINDERS only by the plural
     * NOTIFICATIONS. The two values are different strings, so each resolves separately and one
     * cannot stand in for the other.
     */
    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_NOTIFICATIONS_REMINDERS = "ui_certification_schedule_timeline_notifications_reminders";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_NOTIFICATIONS_REVOCATION_TITLE = "ui_certification_schedule_timeline_notifications_revocation_title";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_NOTIFICATIONS_TITLE = "ui_certification_schedule_timeline_notifications_title";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_NOTIFY_REMEDIATION = "ui_certification_schedule_timeline_notify_remediation";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_PROCESS_REVOKES = "ui_certification_schedule_timeline_process_revokes";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_RECIPIENT_RULE = "ui_certification_schedule_timeline_recipient_rule";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_REMINDER_CERTIFICATION_CREATE = "ui_certification_schedule_timeline_reminder_certification_create";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_REMINDER_CERTIFICATION_EDIT = "ui_certification_schedule_timeline_reminder_certification_edit";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_REMINDER_DAYS = "ui_certification_schedule_timeline_reminder_days";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_REMINDER_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_reminder_email_template";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_REMINDER_EVERY = "ui_certification_schedule_timeline_reminder_every";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_REMINDER_EVERY_SUMMARY = "ui_certification_schedule_timeline_reminder_every_summary";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_REMINDER_FREQUENCY = "ui_certification_schedule_timeline_reminder_frequency";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_REMINDER_ONCE = "ui_certification_schedule_timeline_reminder_once";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_REMINDER_REMEDIATION_CREATE = "ui_certification_schedule_timeline_reminder_remediation_create";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_REMINDER_REMEDIATION_EDIT = "ui_certification_schedule_timeline_reminder_remediation_edit";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_REMINDERS = "ui_certification_schedule_timeline_reminders";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_REVOCATION_DURATION = "ui_certification_schedule_timeline_revocation_duration";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_REVOCATION_NOTIFICATIONS = "ui_certification_schedule_timeline_revocation_notifications";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_REVOCATION_WARNING = "ui_certification_schedule_timeline_revocation_warning";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_RUN_NOW = "ui_certification_schedule_timeline_run_now";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_SAVE = "ui_certification_schedule_timeline_save";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_SELECT_RECIPIENTS = "ui_certification_schedule_timeline_select_recipients";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_SEND_FIRST_REMINDER = "ui_certification_schedule_timeline_send_first_reminder";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_STAGING_WARNING = "ui_certification_schedule_timeline_staging_warning";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_START = "ui_certification_schedule_timeline_start";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_START_DATE = "ui_certification_schedule_timeline_start_date";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_START_TIME = "ui_certification_schedule_timeline_start_time";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_SUPPRESS_NOTIFICATION = "ui_certification_schedule_timeline_suppress_notification";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_TAB_DATE_STAGING = "ui_certification_schedule_timeline_tab_date_staging";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_TAB_NOW = "ui_certification_schedule_timeline_tab_now";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_TAB_NOW_STAGING = "ui_certification_schedule_timeline_tab_now_staging";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_TAB_TITLE = "ui_certification_schedule_timeline_tab_title";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_TITLE = "ui_certification_schedule_timeline_title";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_UNABLE_BETWEEN_ERROR = "ui_certification_schedule_timeline_unable_between_error";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_UNABLE_DELETE = "ui_certification_schedule_timeline_unable_delete";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_UNABLE_ERROR = "ui_certification_schedule_timeline_unable_error";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_UNABLE_OUTSIDE_ERROR = "ui_certification_schedule_timeline_unable_outside_error";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TIMELINE_UNABLE_OUTSIDE_ESCALATION_ERROR = "ui_certification_schedule_timeline_unable_outside_escalation_error";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TITLE = "ui_certification_schedule_title";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_TYPE = "ui_certification_schedule_type";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_UNCORRELATED = "ui_certification_schedule_uncorrelated";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_UPDATE_ENTITLEMENT_ASSIGNMENTS = "ui_certification_schedule_update_entitlement_assignments";

    @MobileMessage
    public static String UI_CERTIFICATION_SCHEDULE_VALUE = "ui_certification_schedule_value";

    @MobileMessage
    public static String UI_CERTIFICATION_WARNING_DIALOG_TITLE = "ui_certification_warning_dialog_title";

    @MobileMessage
    public static String UI_CERTIFICATION_WARNING_MESSAGE = "ui_certification_warning_message";

    /**
     * Sorts after the UI_CERTIFICATION_* keys because ordering follows the lower-case values. In
     * ASCII the underscore (0x5F) comes before 's' (0x73), so "ui_certification_..." precedes
     * "ui_certifications_title". Uppercase names would sort the other way, because 'S' (0x53)
     * comes before the underscore.
     */
    @MobileMessage
    public static String UI_CERTIFICATIONS_TITLE = "ui_certifications_title";

    @MobileMessage
    public static String UI_CHALLENGE_REVIEW = "ui_challenge_review";

    @MobileMessage
    public static String UI_CHECKBOX_MULTISELECT_DESELECT_EVERYTHING = "ui_checkbox_multiselect_deselect_everything";

    @MobileMessage
    public static String UI_CHECKBOX_MULTISELECT_DESELECT_PAGE = "ui_checkbox_multiselect_deselect_page";

    @MobileMessage
    public static String UI_CHECKBOX_MULTISELECT_OPTIONS = "ui_checkbox_multiselect_options";

    @MobileMessage
    public static String UI_CHECKBOX_MULTISELECT_SELECT_DESELECT = "ui_checkbox_multiselect_select_deselect";

    @MobileMessage
    public static String UI_CHECKBOX_MULTISELECT_SELECT_DESELECT_GROUP = "ui_checkbox_multiselect_select_deselect_group";

    @MobileMessage
    public static String UI_CHECKBOX_MULTISELECT_SELECT_EVERYTHING = "ui_checkbox_multiselect_select_everything";

    @MobileMessage
    public static String UI_CHECKBOX_MULTISELECT_SELECT_PAGE = "ui_checkbox_multiselect_select_page";

    @MobileMessage
    public static String UI_CLASSIFICATION = "ui_classification";

    @MobileMessage
    public static String UI_CLASSIFICATIONS = "ui_classifications";

    public static String UI_CLASSIFICATIONS_DISABLED = "ui_classifications_disabled";

    @MobileMessage
    public static String UI_CLASSIFICATIONS_POPUP_ARIA_LABEL = "ui_classifications_popup_aria_label";

    @MobileMessage
    public static String UI_CLASSIFICATIONS_POPUP_SHOW_DETAILS = "ui_classifications_popup_show_details";

    @MobileMessage
    public static String UI_CLASSIFICATIONS_POPUP_SHOW_DETAILS_MORE = "ui_classifications_popup_show_details_more";

    @MobileMessage
    public static String UI_CLASSIFICATIONS_POPUP_TITLE = "ui_classifications_popup_title";

    @MobileMessage
    public static String UI_CLEAR_DECISIONS = "ui_clear_decisions";

    @MobileMessage
    public static String UI_CLOSE = "ui_close";

    @MobileMessage
    public static String UI_CLOUD = "ui_cloud";

    @MobileMessage
    public static String UI_COLUMN_EDITOR_HELP_TEXT = "ui_column_editor_help_text";

    @MobileMessage
    public static String UI_COLUMN_EDITOR_PANEL_TITLE = "ui_column_editor_panel_title";

    @MobileMessage
    public static String UI_COMMENT_SUBMIT_BUTTON = "ui_comment_submit_button";

    @MobileMessage
    public static String UI_COMMENT_TEXTAREA_PLACEHOLDER = "ui_comment_textarea_placeholder";

    @MobileMessage
    public static String UI_COMMENTS = "ui_comments";

    /**
     * The value is wrapped onto a second line only for width. It is still a single constant
     * expression, so it is inlined like the other keys.
     */
    @MobileMessage
    public static String UI_CONFIRM_CANCEL_HOME_PAGE_EDIT_MESSAGE =
            "ui_confirm_cancel_home_page_edit_message";

    @MobileMessage
    public static String UI_CONFIRM_CANCEL_HOME_PAGE_EDIT_TITLE =
            "ui_confirm_cancel_home_page_edit_title";

    @MobileMessage
    public static String UI_CONFIRM_DELETE_TEXT = "ui_confirm_delete_text";

    @MobileMessage
    public static String UI_CONFIRM_DELETE_TITLE = "ui_confirm_delete_title";

    public static String UI_CONTEXTUAL_HELP_TITLE = "ui_contextual_help_title";


    @MobileMessage
    public static String UI_CONTINUE_TO_WORK_ITEM_BUTTON = "ui_continue_to_work_item_button";

    @MobileMessage
    public static String UI_CONTINUE_TO_WORK_ITEM_CANCEL = "ui_continue_to_work_item_cancel";

    @MobileMessage
    public static String UI_CONTINUE_TO_WORK_ITEM_CONTENT = "ui_continue_to_work_item_content";

    @MobileMessage
    public static String UI_CONTINUE_TO_WORK_ITEM_TITLE = "ui_continue_to_work_item_title";

    @MobileMessage
    public static String UI_CORRECT_VIOLATION = "ui_correct_violation";

    @MobileMessage
    public static String UI_CREATED_ON = "ui_created_on";

    @MobileMessage
    public static String UI_CURRENT_MITIGATION_DECISION = "ui_current_mitigation_decision";

    @MobileMessage
    public static String UI_CURRENT_PAGE_INFO_SR = "ui_current_page_info_sr";

    public static String UI_CUSTOM_LOGO_POSITION = "ui_custom_logo_position";

    @MobileMessage
    public static String UI_DATA_TABLE_COLUMNS = "ui_data_table_columns";

    @MobileMessage
    public static String UI_DATA_TABLE_COLUMNS_DISPLAYED = "ui_data_table_columns_displayed";

    @MobileMessage
    public static String UI_DATA_TABLE_COLUMNS_NOT_DISPLAYED = "ui_data_table_columns_not_displayed";

    @MobileMessage
    public static String UI_DATA_TABLE_FILTER = "ui_data_table_filter";

    @MobileMessage
    public static String UI_DATA_TABLE_GROUP_BY = "ui_data_table_group_by";

    @MobileMessage
    public static String UI_DATA_TABLE_GROUP_BY_LABEL = "ui_data_table_group_by_label";

    @MobileMessage
    public static String UI_DATA_TABLE_SERVER_ERRORS = "ui_data_table_server_errors";

    @MobileMessage
    public static String UI_DATA_TABLE_SORTABLE_COLUMN_SR = "ui_data_table_sortable_column_sr";

    @MobileMessage
    public static String UI_DATA_TABLE_SORTED_ASCENDING_SR = "ui_data_table_sorted_ascending_sr";

    @MobileMessage
    public static String UI_DATA_TABLE_SORTED_DESCENDING_SR = "ui_data_table_sorted_descending_sr";

    @MobileMessage
    public static String UI_DATA_TABLE_UNGROUP = "ui_data_table_ungroup";

    @MobileMessage
    public static String UI_DATA_TABLE_UNGROUP_SR = "ui_data_table_ungroup_sr";

}
