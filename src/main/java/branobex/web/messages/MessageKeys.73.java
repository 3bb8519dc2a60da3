package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final, and each is initialised with a string
 * literal, so each is a compile-time constant. The Java compiler copies the value into every class
 * that reads it. Changing a value therefore reaches callers only after they are recompiled, and a
 * stale class keeps asking for the old key.
 */
@Untraced
public interface MessageKeys
{
    /**
     * Each value is the constant's name in lower case, for example
     * UI_DATAEXTRACT_CONFIG_BUTTON_SAVE_LABEL holds "ui_dataextract_config_button_save_label". New
     * keys should follow the same rule so a value can be found from its name and back. The string
     * value, not the field name, is what callers pass on, so renaming a field alone keeps the key
     * while editing the literal changes it.
     */
    @MobileMessage
    public static final String UI_DATAEXTRACT_CONFIG_BUTTON_SAVE_ARIA_LABEL="ui_dataextract_config_button_save_aria_label";
    
    @MobileMessage
    public static final String UI_DATAEXTRACT_CONFIG_BUTTON_SAVE_LABEL="ui_dataextract_config_button_save_label";

    @MobileMessage
    public static final String UI_DATAEXTRACT_CONFIG_ENABLE_HELP="ui_dataextract_config_enable_help";

    @MobileMessage
    public static final String UI_DATAEXTRACT_CONFIG_ENABLE_LABEL="ui_dataextract_config_enable_label";

    @MobileMessage
    public static final String UI_DATAEXTRACT_CONFIG_TITLE="ui_dataextract_config_title";
    
    @MobileMessage
    public static final String UI_DATAEXTRACT_CONTROLS="ui_dataextract_controls";
    
    /**
     * Entries are kept in alphabetical order with the underscore sorting before letters. That is
     * why UI_DATE_END through UI_DATE_START come before UI_DATEPICKER_BTN_ARIA_LABEL. Insert new
     * keys by the same rule so near-duplicates stay next to each other and are easy to spot.
     */
    @MobileMessage
    public static final String UI_DATE_END="ui_date_end";
    
    @MobileMessage
    public static final String UI_DATE_RANGE="ui_date_range";
    
    @MobileMessage
    public static final String UI_DATE_RANGE_FILTER_END_DATE="ui_date_range_filter_end_date";

    @MobileMessage
    public static final String UI_DATE_RANGE_FILTER_START_DATE="ui_date_range_filter_start_date";

    @MobileMessage
    public static final String UI_DATE_RANGE_PICKER_END_DATE_BEFORE_START_DATE="ui_date_range_picker_end_date_before_start_date";
    
    @MobileMessage
    public static final String UI_DATE_RANGE_PICKER_INVALID_DATE="ui_date_range_picker_invalid_date";
    
    @MobileMessage
    public static final String UI_DATE_RANGE_PICKER_MANDATORY_FIELD="ui_date_range_picker_mandatory_field";
    
    @MobileMessage
    public static final String UI_DATE_RANGE_PICKER_NO_FUTURE_DATE="ui_date_range_picker_no_future_date";
    
    @MobileMessage
    public static final String UI_DATE_RANGE_PLACEHOLDER_END_DATE="ui_date_range_placeholder_end_date";

    @MobileMessage
    public static final String UI_DATE_RANGE_PLACEHOLDER_START_DATE="ui_date_range_placeholder_start_date";
    
    @MobileMessage
    public static final String UI_DATE_START="ui_date_start";
    
    /**
     * Many keys here come in groups that differ only by a suffix such as _ARIA_LABEL, _LABEL or
     * _SR. Each member of a group is its own key with its own value. Removing one does not fall
     * back to another.
     */
    @MobileMessage
    public static final String UI_DATEPICKER_BTN_ARIA_LABEL="ui_datepicker_btn_aria_label";

    @MobileMessage
    public static final String UI_DATEPICKER_BTN_CLOSE_CALENDAR_LABEL="ui_datepicker_btn_close_calendar_label";
    
    @MobileMessage
    public static final String UI_DATEPICKER_DELETE_BTN_ARIA_LABEL="ui_datepicker_delete_btn_aria_label";

    @MobileMessage
    public static final String UI_DATEPICKER_FORMAT_ERROR="ui_datepicker_format_error";

    @MobileMessage
    public static final String UI_DATEPICKER_FORMAT_LETTER_DAY="ui_datepicker_format_letter_day";

    @MobileMessage
    public static final String UI_DATEPICKER_FORMAT_LETTER_MONTH="ui_datepicker_format_letter_month";

    @MobileMessage
    public static final String UI_DATEPICKER_FORMAT_LETTER_YEAR="ui_datepicker_format_letter_year";
    
    @MobileMessage
    public static final String UI_DATEPICKER_MAX_ERROR="ui_datepicker_max_error";
    
    @MobileMessage
    public static final String UI_DATEPICKER_MIN_ERROR="ui_datepicker_min_error";
    
    @MobileMessage
    public static final String UI_DATEPICKER_NEXT_MONTH_ARIA_LABEL="ui_datepicker_next_month_aria_label";
    
    @MobileMessage
    public static final String UI_DATEPICKER_NEXT_MULTI_YEAR_ARIA_LABEL="ui_datepicker_next_multi_year_aria_label";
    
    @MobileMessage
    public static final String UI_DATEPICKER_NEXT_YEAR_ARIA_LABEL="ui_datepicker_next_year_aria_label";
    
    @MobileMessage
    public static final String UI_DATEPICKER_PLACEHOLDER="ui_datepicker_placeholder";
    
    @MobileMessage
    public static final String UI_DATEPICKER_PREV_MONTH_ARIA_LABEL="ui_datepicker_prev_month_aria_label";
    
    @MobileMessage
    public static final String UI_DATEPICKER_PREV_MULTI_YEAR_ARIA_LABEL="ui_datepicker_prev_multi_year_aria_label";
    
    @MobileMessage
    public static final String UI_DATEPICKER_PREV_YEAR_ARIA_LABEL="ui_datepicker_prev_year_aria_label";
    
    @MobileMessage
    public static final String UI_DATEPICKER_SWITCH_TO_MONTH_VIEW_ARIA_LABEL="ui_datepicker_switch_to_month_view_aria_label";
    
    @MobileMessage
    public static final String UI_DATEPICKER_SWITCH_TO_MULTI_YEAR_VIEW_ARIA_LABEL="ui_datepicker_switch_to_multi_year_view_aria_label";
    
    @MobileMessage
    public static final String UI_DELEGATE_AUTO_APPROVALS_CONFIRM="ui_delegate_auto_approvals_confirm";
    
    @MobileMessage
    public static final String UI_DELEGATE_AUTO_APPROVALS_CONTENT="ui_delegate_auto_approvals_content";
    
    @MobileMessage
    public static final String UI_DELEGATE_AUTO_APPROVALS_TITLE="ui_delegate_auto_approvals_title";
    
    @MobileMessage
    public static final String UI_DELEGATION_DECISION_ERROR="ui_delegation_decision_error";
    
    @MobileMessage
    public static final String UI_DELEGATION_HELP_TEXT="ui_delegation_help_text";

    @MobileMessage
    public static final String UI_DELEGATION_RECIPIENT_ERROR="ui_delegation_recipient_error";

    @MobileMessage
    public static final String UI_DELEGATION_RECIPIENT_REQUIRED_ERROR="ui_delegation_recipient_required_error";

    @MobileMessage
    public static final String UI_DELEGATION_RETURNED="ui_delegation_returned";
    
    @MobileMessage
    public static final String UI_DELEGATION_REVIEW="ui_delegation_review";
    
    @MobileMessage
    public static final String UI_DELEGATION_SELF_CERTIFICATION_ERROR="ui_delegation_self_certification_error";
    
    @MobileMessage
    public static final String UI_DELEGATION_TITLE="ui_delegation_title";

    @MobileMessage
    public static final String UI_DELETE_CLIENT_SR="ui_delete_client_sr";

    @MobileMessage
    public static final String UI_DELETE_SUCCESS_MESSAGE="ui_delete_success_message";

    @MobileMessage
    public static final String UI_DESCRIPTION="ui_description";

    @MobileMessage
    public static final String UI_DESCRIPTION_TEXTAREA_PLACEHOLDER="ui_description_textarea_placeholder";
    
    @MobileMessage
    public static final String UI_DETAILS_BUTTON="ui_details_button";
    
    @MobileMessage
    public static final String UI_DETECTED_ON="ui_detected_on";

    /**
     * The UI_DIFFERENCE_ keys sort ahead of the UI_DIFFERENCES_ keys at line 219 because the
     * underscore ranks before "S". The two groups are distinct prefixes, and a key meant for one
     * should not be placed in the other.
     */
    @MobileMessage
    public static final String UI_DIFFERENCE_ADDED="ui_difference_added";
    
    @MobileMessage
    public static final String UI_DIFFERENCE_ADDED_DESCRIPTION="ui_difference_added_description";
    
    @MobileMessage
    public static final String UI_DIFFERENCE_ADDED_VALUES="ui_difference_added_values";
    
    @MobileMessage
    public static final String UI_DIFFERENCE_ATTRIBUTE="ui_difference_attribute";
    
    @MobileMessage
    public static final String UI_DIFFERENCE_CHANGE_TYPE_HEADER="ui_difference_change_type_header";

    @MobileMessage
    public static final String UI_DIFFERENCE_MODIFIED="ui_difference_modified";
    
    @MobileMessage
    public static final String UI_DIFFERENCE_NEW_DESCRIPTION="ui_difference_new_description";
    
    @MobileMessage
    public static final String UI_DIFFERENCE_NEW_VALUE="ui_difference_new_value";
    
    @MobileMessage
    public static final String UI_DIFFERENCE_OLD_DESCRIPTION="ui_difference_old_description";
    
    @MobileMessage
    public static final String UI_DIFFERENCE_OLD_VALUE="ui_difference_old_value";
    
    @MobileMessage
    public static final String UI_DIFFERENCE_REMOVED="ui_difference_removed";
    
    @MobileMessage
    public static final String UI_DIFFERENCE_REMOVED_DESCRIPTION="ui_difference_removed_description";
    
    @MobileMessage
    public static final String UI_DIFFERENCE_REMOVED_VALUES="ui_difference_removed_values";
    
    @MobileMessage
    public static final String UI_DIFFERENCE_SHOW_ALL_ROWS="ui_difference_show_all_rows";
    
    @MobileMessage
    public static final String UI_DIFFERENCE_SHOW_ALL_ROWS_SR="ui_difference_show_all_rows_sr";
    
    @MobileMessage
    public static final String UI_DIFFERENCE_SHOW_FEWER="ui_difference_show_fewer";

    @MobileMessage
    public static final String UI_DIFFERENCE_SHOW_FEWER_SR="ui_difference_show_fewer_sr";

    @MobileMessage
    public static final String UI_DIFFERENCE_VALUE_HEADER="ui_difference_value_header";

    @MobileMessage
    public static final String UI_DIFFERENCES_APP_HEADER="ui_differences_app_header";
    
    @MobileMessage
    public static final String UI_DIFFERENCES_ATTR_HEADER="ui_differences_attr_header";
    
    @MobileMessage
    public static final String UI_DIFFERENCES_POLICY_VIOLATION_HEADER="ui_differences_policy_violation_header";
    
    @MobileMessage
    public static final String UI_DIFFERENCES_RIGHT_HEADER="ui_differences_right_header";
    
    @MobileMessage
    public static final String UI_DIFFERENCES_ROLE_HEADER="ui_differences_role_header";

    @MobileMessage
    public static final String UI_DIFFERENCES_TARGET_HEADER="ui_differences_target_header";
    
    @MobileMessage
    public static final String UI_DISABLE_NOTIFICATIONS_LABEL="ui_disable_notifications_label";

    @MobileMessage
    public static final String UI_DONT_SHOW_AGAIN="ui_dont_show_again";
    
    @MobileMessage
    public static final String UI_DRAG="ui_drag";

    @MobileMessage
    public static final String UI_DROPDOWN_NO_SELECTION="ui_dropdown_no_selection";
    
    @MobileMessage
    public static final String UI_DURATION_AMOUNT="ui_duration_amount";

    @MobileMessage
    public static final String UI_DURATION_INVALID_AMOUNT="ui_duration_invalid_amount";

    @MobileMessage
    public static final String UI_DURATION_REQUIRED="ui_duration_required";

    @MobileMessage
    public static final String UI_DURATION_SCALE_SR="ui_duration_scale_sr";
    
    @MobileMessage
    public static final String UI_EDIT="ui_edit";
    
    @MobileMessage
    public static final String UI_EDIT_CLIENT_DETAILS_SR="ui_edit_client_details_sr";

    @MobileMessage
    public static final String UI_EDIT_DECISION_NO_DIALOG="ui_edit_decision_no_dialog";
    
    @MobileMessage
    public static final String UI_EDIT_END_ITEM_DATE="ui_edit_end_item_date";
    
    @MobileMessage
    public static final String UI_EDIT_HOME="ui_edit_home";

    @MobileMessage
    public static final String UI_EDIT_HOME_HELP_TEXT="ui_edit_home_help_text";

    @MobileMessage
    public static final String UI_EDIT_PREFERENCES="ui_edit_preferences";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_ANSWER_LABEL="ui_edit_preferences_answer_label";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_ANSWER_REQUIRED_ERROR="ui_edit_preferences_answer_required_error";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_CONFIRM_PASSWORD="ui_edit_preferences_confirm_password";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_CURRENT_PASSWORD="ui_edit_preferences_current_password";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_EMAIL="ui_edit_preferences_email";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_EMAIL_VALIDATION_ERROR="ui_edit_preferences_email_validation_error";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_FIRST_NAME="ui_edit_preferences_first_name";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_FORWARD_END_DATE="ui_edit_preferences_forward_end_date";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_FORWARD_END_DATE_LABEL="ui_edit_preferences_forward_end_date_label";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_FORWARD_START_DATE="ui_edit_preferences_forward_start_date";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_FORWARD_START_DATE_LABEL="ui_edit_preferences_forward_start_date_label";

    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_LAST_NAME="ui_edit_preferences_last_name";

    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_NEW_PASSWORD="ui_edit_preferences_new_password";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_NO_PREFERENCES_AVAILABLE="ui_edit_preferences_no_preferences_available";

    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_QUESTION_LABEL="ui_edit_preferences_question_label";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_QUESTION_REQUIRED_ERROR="ui_edit_preferences_question_required_error";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_SELECT_QUESTION="ui_edit_preferences_select_question";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_SHOWHIDE_TOGGLE_ARIA_LABEL="ui_edit_preferences_showhide_toggle_aria_label";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_SHOWHIDE_TOGGLE_LABEL="ui_edit_preferences_showhide_toggle_label";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_TAB_HEADER_CHANGE_PASSWORD="ui_edit_preferences_tab_header_change_password";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_TAB_HEADER_GENERAL="ui_edit_preferences_tab_header_general";

    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_TAB_HEADER_UPDATE_SECURITY_QUESTIONS="ui_edit_preferences_tab_header_update_security_questions";

    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_UNAUTHORIZED_USER_EXCEPTION="ui_edit_preferences_unauthorized_user_exception";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_UNIQUE_ANSWERS_REQUIRED_ERROR="ui_edit_preferences_unique_answers_required_error";
    
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_UNIQUE_QUESTIONS_REQUIRED_ERROR="ui_edit_preferences_unique_questions_required_error";
    
    public static final String UI_EDIT_REPORT_TEMPLATE_UNAUTHORIZED_ACCESS="ui_edit_report_template_unauthorized_access";
    
    @MobileMessage
    public static final String UI_EDIT_START_END_ITEM_DATES="ui_edit_start_end_item_dates";

    @MobileMessage
    public static final String UI_EMAIL_COMMENT="ui_email_comment";
    
    @MobileMessage
    public static final String UI_EMAIL_ERROR_DEFAULT_TEXT="ui_email_error_default_text";
    
    @MobileMessage
    public static final String UI_EMAIL_ERROR_NO_RECIPIENT="ui_email_error_no_recipient";
    
    @MobileMessage
    public static final String UI_EMAIL_ERROR_TITLE="ui_email_error_title";

    @MobileMessage
    public static final String UI_EMAIL_NO_EMAIL_ADDRESS="ui_email_no_email_address";

    @MobileMessage
    public static final String UI_EMAIL_SENT_NOTIFICATION="ui_email_sent_notification";
    
    @MobileMessage
    public static final String UI_EMAIL_SUBJECT="ui_email_subject";

    @MobileMessage
    public static final String UI_EMAIL_TO="ui_email_to";

    @MobileMessage
    public static final String UI_EMPTY_FILTER="ui_empty_filter";
    
    @MobileMessage
    public static final String UI_END="ui_end";
    
    /**
     * Keys in the UI_ENTITLEMENT_ group run on through line 509. They are followed by
     * UI_ENTITLEMENTS_ at line 512 and then UI_ENTITY_ at line 521, in underscore-first order.
     * Keep the singular and plural prefixes apart when adding keys.
     */
    @MobileMessage
    public static final String UI_ENTITLEMENT_CERT_ITEM_DETAIL_CERTIFICATION="ui_entitlement_cert_item_detail_certification";

    @MobileMessage
    public static final String UI_ENTITLEMENT_CERT_ITEM_DETAIL_CERTIFIER="ui_entitlement_cert_item_detail_certifier";
    
    @MobileMessage
    public static final String UI_ENTITLEMENT_CERT_ITEM_DETAIL_DECISION="ui_entitlement_cert_item_detail_decision";

    @MobileMessage
    public static final String UI_ENTITLEMENT_CERT_ITEM_DETAIL_DECISION_DATE="ui_entitlement_cert_item_detail_decision_date";

    @MobileMessage
    public static final String UI_ENTITLEMENT_CERT_ITEM_DETAIL_GRANULARITY="ui_entitlement_cert_item_detail_granularity";

    @MobileMessage
    public static final String UI_ENTITLEMENT_CERT_ITEM_DETAIL_MITIGATION_END_DATE="ui_entitlement_cert_item_detail_mitigation_end_date";

    /**
     * UI_ENTITLEMENT_DESCRIPTION and UI_ENTITLEMENT_DESCRIPTION_SR are separate keys with separate
     * values. Changing the text behind one does not change the other.
     */
    @MobileMessage
    public static final String UI_ENTITLEMENT_DESCRIPTION="ui_entitlement_description";

    @MobileMessage
    public static final String UI_ENTITLEMENT_DESCRIPTION_SR="ui_entitlement_description_sr";

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAIL_ACCOUNT_DIALOG_TITLE="ui_entitlement_detail_account_dialog_title";
    
    /**
     * The _JAWS keys at this line and line 428 each follow their plain counterpart and are
     * separate keys. A new dialog title that needs both forms needs two constants.
     */
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAIL_ACCOUNT_DIALOG_TITLE_JAWS="ui_entitlement_detail_account_dialog_title_jaws";
    
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAIL_DIALOG_TITLE="ui_entitlement_detail_dialog_title";

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAIL_INSTANCE_DIALOG_TITLE="ui_entitlement_detail_instance_dialog_title";
    
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAIL_INSTANCE_DIALOG_TITLE_JAWS="ui_entitlement_detail_instance_dialog_title_jaws";
    
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAIL_ROLE_DIALOG_TITLE="ui_entitlement_detail_role_dialog_title";

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_ACTIVATION="ui_entitlement_details_activation";

    /**
     * Whitespace around "=" makes no difference to the value. Only the literal itself counts when
     * it is compared or looked up.
     */
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_AGGREGATION_STATE_DISPLAY = "ui_entitlement_details_aggregation_state_display";
    
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_AGGREGATION_TYPE = "ui_entitlement_details_aggregation_type";

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_ASSIGNED="ui_entitlement_details_assigned";

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_ASSIGNER="ui_entitlement_details_assigner";

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_CERTIFICATION = "ui_entitlement_details_certification";

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_DATE="ui_entitlement_details_date";     

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_DEACTIVATION="ui_entitlement_details_deactivation";        

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_DETAILS_BUTTON="ui_entitlement_details_details_button";

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_DETAILS_HEADER="ui_entitlement_details_details_header";      

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_GRANTED_BY_ROLE="ui_entitlement_details_granted_by_role";
    
    @MobileMessage 
    public static final String UI_ENTITLEMENT_DETAILS_LAST_CERT_TAB="ui_entitlement_details_last_cert_tab";
    
    @MobileMessage 
    public static final String UI_ENTITLEMENT_DETAILS_LAST_REQUEST_TAB="ui_entitlement_details_last_request_tab";

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_PENDING_CERT_TAB="ui_entitlement_details_pending_cert_tab";
    
    @MobileMessage 
    public static final String UI_ENTITLEMENT_DETAILS_PENDING_REQUEST_TAB="ui_entitlement_details_pending_request_tab";

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_PERMISSION_ANNOTATION="ui_entitlement_details_permission_annotation";

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_REQUEST_DETAILS="ui_entitlement_details_request_details";

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_ROLE_ALLOWED="ui_entitlement_details_role_allowed";  
    
    @MobileMessage 
    public static final String UI_ENTITLEMENT_DETAILS_SOURCE="ui_entitlement_details_source";

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_SOURCE_ASSIGNED="ui_entitlement_details_source_assigned";       

    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_SOURCE_DETECTED="ui_entitlement_details_source_detected";

    @MobileMessage
    public static final String UI_ENTITLEMENT_MODIFICATION="ui_entitlement_modification";

    @MobileMessage
    public static final String UI_ENTITLEMENT_REQUEST_ITEM_DETAILS_OPERATION="ui_entitlement_request_item_details_operation";

    @MobileMessage
    public static final String UI_ENTITLEMENT_REQUEST_ITEM_DETAILS_REQUEST_ID="ui_entitlement_request_item_details_request_id";

    @MobileMessage
    public static final String UI_ENTITLEMENT_REQUEST_ITEM_DETAILS_REQUESTER="ui_entitlement_request_item_details_requester";

    @MobileMessage
    public static final String UI_ENTITLEMENT_REQUEST_ITEM_DETAILS_STATUS="ui_entitlement_request_item_details_status";

    @MobileMessage
    public static final String UI_ENTITLEMENTS_TABLE_ATTRIBUTE="ui_entitlements_table_attribute";
    
    @MobileMessage
    public static final String UI_ENTITLEMENTS_TABLE_DESCRIPTION="ui_entitlements_table_description";

    @MobileMessage
    public static final String UI_ENTITLEMENTS_TABLE_VALUE="ui_entitlements_table_value";

    @MobileMessage
    public static final String UI_ENTITY_LIST_VIEW="ui_entity_list_view";
    
    /**
     * No two values in this interface currently repeat. The compiler would accept a repeated
     * literal under a new name, so check for an existing value before adding one, or two constants
     * will silently share a key.
     */
    @MobileMessage
    public static final String UI_ENV_MON_APP_DETAIL_CLOSE_BUTTON_SR="ui_env_mon_app_detail_close_button_sr";
    
    @MobileMessage
    public static final String UI_ENV_MON_APP_DETAIL_HEADER_HOST="ui_env_mon_app_detail_header_host";
}
