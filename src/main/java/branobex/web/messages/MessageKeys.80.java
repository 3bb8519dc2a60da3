package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds message keys as string constants; each value is the constant's name in lower case, e.g.
 * UI_TO is "ui_to", and the names run in alphabetical order. New keys should follow both rules so
 * a key can be found from its constant name and the reverse. Because the fields are compile-time
 * constant strings, Java inlines their values into any class that refers to them. Changing a value
 * therefore has no effect in a dependent class until that class is recompiled.
 */
@Untraced
public interface MessageKeys {
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_FILTER_TITLE = "ui_task_management_filter_title";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_FILTER_TYPE = "ui_task_management_filter_type";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_GRID_HDR_ACTIONS = "ui_task_management_grid_hdr_actions";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_HOURS = "ui_task_management_hours";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_LAST_MODIFIED_TASK_RESULT = "ui_task_management_last_modified_task_result";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_LATEST_RESULT_HEADER = "ui_task_management_latest_result_header";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_MINUTES = "ui_task_management_minutes";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_POSTPONE_FAILED = "ui_task_management_postpone_failed";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_POSTPONE_TASK = "ui_task_management_postpone_task";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_REQUEST_STACK_SUCCESSFUL = "ui_task_management_request_stack_successful";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_REQUEST_STACK_TRACE = "ui_task_management_request_stack_trace";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_RESTART_500_ERROR_TITLE = "ui_task_management_restart_500_error_title";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_RESTART_TASK = "ui_task_management_restart_task";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_RESTART_TASK_CONFIRMATION_CONTENT = "ui_task_management_restart_task_confirmation_content";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_RESTART_TASK_CONFIRMATION_TITLE = "ui_task_management_restart_task_confirmation_title";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_RESTART_TASK_REQUESTED_CONTENT = "ui_task_management_restart_task_requested_content";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_RESTART_TASK_REQUESTED_TITLE = "ui_task_management_restart_task_requested_title";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_RUNTIME = "ui_task_management_runtime";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_SCHEDULE_DELETE = "ui_task_management_schedule_delete";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_SCHEDULE_DELETE_MSG = "ui_task_management_schedule_delete_msg";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_SCHEDULE_POSTPONE = "ui_task_management_schedule_postpone";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_SCHEDULE_POSTPONE_MSG = "ui_task_management_schedule_postpone_msg";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_SCHEDULED = "ui_task_management_scheduled";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_SCHEDULED_FILTER_TITLE = "ui_task_management_scheduled_filter_title";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_SCHEDULED_SEARCH = "ui_task_management_scheduled_search";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_SCHEDULED_TITLE = "ui_task_management_scheduled_title";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_SECONDS = "ui_task_management_seconds";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_STACK_TRACE_DUMP = "ui_task_management_stack_trace_dump";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_STACK_TRACE_DUMP_SR = "ui_task_management_stack_trace_dump_sr";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_STACK_TRACE_REQUESTED_CONTENT = "ui_task_management_stack_trace_requested_content";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_STACK_TRACE_REQUESTED_TITLE = "ui_task_management_stack_trace_requested_title";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_STACK_TRACE_TITLE = "ui_task_management_stack_trace_title";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_STATUS_ERROR = "ui_task_management_status_error";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_STATUS_SUCCESS = "ui_task_management_status_success";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_STATUS_TERMINATED = "ui_task_management_status_terminated";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_STATUS_WARNING = "ui_task_management_status_warning";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_TASK_NOT_FOUND_CONTENT = "ui_task_management_task_not_found_content";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_TASK_NOT_FOUND_TITLE = "ui_task_management_task_not_found_title";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_TERMINATE_TASK = "ui_task_management_terminate_task";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_TERMINATE_TASK_CONFIRMATION_CONTENT = "ui_task_management_terminate_task_confirmation_content";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_TERMINATE_TASK_CONFIRMATION_TITLE = "ui_task_management_terminate_task_confirmation_title";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_TERMINATE_TASK_REQUESTED_CONTENT = "ui_task_management_terminate_task_requested_content";
    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_TERMINATE_TASK_REQUESTED_TITLE = "ui_task_management_terminate_task_requested_title";
    /**
     * The UI_TASK_MANAGEMENT_ group ends above. The names still follow alphabetical order, with
     * the value always matching the lower-cased name.
     */
    @MobileMessage
    public static final String UI_TIME_INPUT_FORMAT_ERROR = "ui_time_input_format_error";
    @MobileMessage
    public static final String UI_TIME_INPUT_FORMAT_LETTER_HOUR = "ui_time_input_format_letter_hour";
    @MobileMessage
    public static final String UI_TIME_INPUT_FORMAT_LETTER_MINUTE = "ui_time_input_format_letter_minute";
    @MobileMessage
    public static final String UI_TIME_INPUT_PERIOD = "ui_time_input_period";
    @MobileMessage
    public static final String UI_TIME_INPUT_PERIOD_AM = "ui_time_input_period_am";
    @MobileMessage
    public static final String UI_TIME_INPUT_PERIOD_PM = "ui_time_input_period_pm";
    @MobileMessage
    public static final String UI_TITLE_ENTITLEMENT_DESCRIPTION = "ui_title_entitlement_description";
    @MobileMessage
    public static final String UI_TO = "ui_to";
    @MobileMessage
    public static final String UI_TOOLTIP_GEN_AI_ICON_STATUS = "ui_tooltip_gen_ai_icon_status";
    @MobileMessage
    public static final String UI_TOTAL = "ui_total";
    @MobileMessage
    public static final String UI_TRACK_REQUEST = "ui_track_request";
    @MobileMessage
    public static final String UI_TRACK_REQUEST_SR = "ui_track_request_sr";
    /**
     * Like the other keys, this value is a lookup name, not the word shown to the user.
     */
    @MobileMessage
    public static final String UI_TRUE = "ui_true";
    public static final String UI_UNAUTHORIZED_IDENTITY_REQUEST_ITEM = "ui_unauthorized_identity_request_item";
    public static final String UI_UNAUTHORIZED_IDENTITY_REQUEST_WORK_ITEM = "ui_unauthorized_identity_request_work_item";
    @MobileMessage
    public static final String UI_UNAUTHORIZED_USER_POLICY_VIOLATION = "ui_unauthorized_user_policy_violation";
    @MobileMessage
    public static final String UI_UNKNOWN_ERROR = "ui_unknown_error";
    @MobileMessage
    public static final String UI_UNMATCHED = "ui_unmatched";
    @MobileMessage
    public static final String UI_UNREMOVED_REMEDIATION_DECISION = "ui_unremoved_remediation_decision";
    @MobileMessage
    public static final String UI_UNSAVED_DECISIONS_CONTENT = "ui_unsaved_decisions_content";
    @MobileMessage
    public static final String UI_UNSAVED_DECISIONS_TITLE = "ui_unsaved_decisions_title";
    @MobileMessage
    public static final String UI_UPDATE_IDENTITY_FORM_TITLE = "ui_update_identity_form_title";
    @MobileMessage
    public static final String UI_VIEW_ALL = "ui_view_all";
    @MobileMessage
    public static final String UI_VIOLATION = "ui_violation";
    @MobileMessage
    public static final String UI_VIOLATION_CLASSIFICATIONS = "ui_violation_classifications";
    @MobileMessage
    public static final String UI_VIOLATION_CLASSIFICATIONS_FOR_SR = "ui_violation_classifications_for_sr";
    @MobileMessage
    public static final String UI_VIOLATION_CLICK_TO_NOT_REVOKE_SR = "ui_violation_click_to_not_revoke_sr";
    @MobileMessage
    public static final String UI_VIOLATION_CLICK_TO_REVOKE_SR = "ui_violation_click_to_revoke_sr";
    @MobileMessage
    public static final String UI_VIOLATION_CLICK_TO_TOGGLE_AND_NODE_SR = "ui_violation_click_to_toggle_and_node_sr";
    @MobileMessage
    public static final String UI_VIOLATION_CLICK_TO_TOGGLE_REVOKE_SR = "ui_violation_click_to_toggle_revoke_sr";
    @MobileMessage
    public static final String UI_VIOLATION_COMMENT_HEADER = "ui_violation_comment_header";
    @MobileMessage
    public static final String UI_VIOLATION_COMMENT_PLACEHOLDER_TEXT = "ui_violation_comment_placeholder_text";
    @MobileMessage
    public static final String UI_VIOLATION_COMMENT_REQUIRED_HEADER = "ui_violation_comment_required_header";
    @MobileMessage
    public static final String UI_VIOLATION_CONFLICTING_ROLES = "ui_violation_conflicting_roles";
    @MobileMessage
    public static final String UI_VIOLATION_COUNT = "ui_violation_count";
    @MobileMessage
    public static final String UI_VIOLATION_DESCRIPTION = "ui_violation_description";
    @MobileMessage
    public static final String UI_VIOLATION_ENT_IIQ_ELEVATED_ACCESS = "ui_violation_ent_iiq_elevated_access";
    @MobileMessage
    public static final String UI_VIOLATION_ENT_SOD_APPLICATION = "ui_violation_ent_sod_application";
    @MobileMessage
    public static final String UI_VIOLATION_ENT_SOD_ATTRIBUTE = "ui_violation_ent_sod_attribute";
    @MobileMessage
    public static final String UI_VIOLATION_ENT_SOD_CONFLICTING_ENTITLEMENTS_HDR = "ui_violation_ent_sod_conflicting_entitlements_hdr";
    @MobileMessage
    public static final String UI_VIOLATION_ENT_SOD_CONTRIBUTING_ATTRIBUTE = "ui_violation_ent_sod_contributing_attribute";
    @MobileMessage
    public static final String UI_VIOLATION_ENT_SOD_CONTRIBUTING_CLASSIFICATIONS = "ui_violation_ent_sod_contributing_classifications";
    @MobileMessage
    public static final String UI_VIOLATION_ENT_SOD_CONTRIBUTING_EXPLANATION = "ui_violation_ent_sod_contributing_explanation";
    @MobileMessage
    public static final String UI_VIOLATION_ENT_SOD_CONTRIBUTING_MORE_INFO = "ui_violation_ent_sod_contributing_more_info";
    @MobileMessage
    public static final String UI_VIOLATION_ENT_SOD_CONTRIBUTING_MORE_INFO_AR = "ui_violation_ent_sod_contributing_more_info_ar";
    @MobileMessage
    public static final String UI_VIOLATION_ENT_SOD_CONTRIBUTING_ROLE = "ui_violation_ent_sod_contributing_role";
    @MobileMessage
    public static final String UI_VIOLATION_ENT_SOD_EFFECTIVE = "ui_violation_ent_sod_effective";
    @MobileMessage
    public static final String UI_VIOLATION_ENT_SOD_ENTITLEMENTS_HDR = "ui_violation_ent_sod_entitlements_hdr";
    @MobileMessage
    public static final String UI_VIOLATION_ENT_SOD_INSTRUCTION = "ui_violation_ent_sod_instruction";
    @MobileMessage
    public static final String UI_VIOLATION_ENT_SOD_OR_OPERATOR = "ui_violation_ent_sod_or_operator";
    @MobileMessage
    public static final String UI_VIOLATION_ENT_SOD_SUBTREE_SELECTION_REQUIRED = "ui_violation_ent_sod_subtree_selection_required";
    @MobileMessage
    public static final String UI_VIOLATION_IIQ_ELEVATED_ACCESS = "ui_violation_iiq_elevated_access";
    @MobileMessage
    public static final String UI_VIOLATION_ORIGINAL_ROLES = "ui_violation_original_roles";
    @MobileMessage
    public static final String UI_VIOLATION_REVIEW_ALLREJECTED_CART_DESCR = "ui_violation_review_allrejected_cart_descr";
    @MobileMessage
    public static final String UI_VIOLATION_REVIEW_ALLREJECTED_CART_TITLE = "ui_violation_review_allrejected_cart_title";
    @MobileMessage
    public static final String UI_VIOLATION_REVIEW_COL_ACCOUNT_NAME = "ui_violation_review_col_account_name";
    @MobileMessage
    public static final String UI_VIOLATION_REVIEW_COL_APPLICATION = "ui_violation_review_col_application";
    @MobileMessage
    public static final String UI_VIOLATION_REVIEW_COL_ENTITLEMENT_NAME = "ui_violation_review_col_entitlement_name";
    @MobileMessage
    public static final String UI_VIOLATION_REVIEW_COL_ENTITLEMENT_VALUE = "ui_violation_review_col_entitlement_value";
    @MobileMessage
    public static final String UI_VIOLATION_REVIEW_COL_ROLE_NAME = "ui_violation_review_col_role_name";
    @MobileMessage
    public static final String UI_VIOLATION_REVIEW_HOW_TO_PROCEED = "ui_violation_review_how_to_proceed";
    @MobileMessage
    public static final String UI_VIOLATION_REVIEW_PROCESSING = "ui_violation_review_processing";
    @MobileMessage
    public static final String UI_VIOLATION_REVIEW_REQUIRE_COMMENTS = "ui_violation_review_require_comments";
    @MobileMessage
    public static final String UI_VIOLATION_REVIEW_SOLVE = "ui_violation_review_solve";
    @MobileMessage
    public static final String UI_VIOLATION_REVIEW_STILL_VIOLATIONS = "ui_violation_review_still_violations";
    @MobileMessage
    public static final String UI_VIOLATION_REVIEW_SUBMIT_VIOLATIONS = "ui_violation_review_submit_violations";
    @MobileMessage
    public static final String UI_VIOLATION_REVIEW_TITLE = "ui_violation_review_title";
    @MobileMessage
    public static final String UI_VIOLATION_ROLE_SOD_INSTRUCTION_HEADER = "ui_violation_role_sod_instruction_header";
    @MobileMessage
    public static final String UI_VIOLATION_ROLE_SOD_NOTICE = "ui_violation_role_sod_notice";
    @MobileMessage
    public static final String UI_VIOLATIONS_WIDGET_TYPE = "ui_violations_widget_type";
    @MobileMessage
    public static final String UI_VIOLATIONS_WIDGET_TYPE_BOTH = "ui_violations_widget_type_both";
    @MobileMessage
    public static final String UI_VIOLATIONS_WIDGET_TYPE_POLICY_VIOLATION = "ui_violations_widget_type_policy_violation";
    @MobileMessage
    public static final String UI_VIOLATIONS_WIDGET_TYPE_VIOLATION_REVIEW = "ui_violations_widget_type_violation_review";
    @MobileMessage
    public static final String UI_VIOLATIONS_WIDGET_TYPES_SR = "ui_violations_widget_types_sr";
    public static final String UI_WEB_RESOURCE_UNAUTHORIZED_ACCESS = "ui_web_resource_unauthorized_access";
    @MobileMessage
    public static final String UI_WIDGET_ALL = "ui_widget_all";
    @MobileMessage
    public static final String UI_WIDGET_ALL_ITEM_TYPE = "ui_widget_all_item_type";
    @MobileMessage
    public static final String UI_WIDGET_NO_DATA = "ui_widget_no_data";
    @MobileMessage
    public static final String UI_WORK_ITEM_CARD_SR_LABEL = "ui_work_item_card_sr_label";
    @MobileMessage
    public static final String UI_WORK_ITEM_DETAIL_TAB_DETAILS = "ui_work_item_detail_tab_details";
    @MobileMessage
    public static final String UI_WORK_ITEM_DETAIL_TAB_FORWARDING_HISTORY = "ui_work_item_detail_tab_forwarding_history";
    @MobileMessage
    public static final String UI_WORK_ITEM_DETAIL_TAB_IDENTITY_DETAILS = "ui_work_item_detail_tab_identity_details";
    @MobileMessage
    public static final String UI_WORK_ITEM_DETAILS_ACCESS_REQUEST_ID = "ui_work_item_details_access_request_id";
    @MobileMessage
    public static final String UI_WORK_ITEM_DETAILS_ASSIGNEE = "ui_work_item_details_assignee";
    @MobileMessage
    public static final String UI_WORK_ITEM_DETAILS_CREATED = "ui_work_item_details_created";
    @MobileMessage
    public static final String UI_WORK_ITEM_DETAILS_OWNER = "ui_work_item_details_owner";
    @MobileMessage
    public static final String UI_WORK_ITEM_DETAILS_PRIORITY = "ui_work_item_details_priority";
    @MobileMessage
    public static final String UI_WORK_ITEM_DETAILS_REQUESTER = "ui_work_item_details_requester";
    @MobileMessage
    public static final String UI_WORK_ITEM_DETAILS_TITLE = "ui_work_item_details_title";
    @MobileMessage
    public static final String UI_WORK_ITEM_DETAILS_WORK_ITEM_ID = "ui_work_item_details_work_item_id";
    @MobileMessage
    public static final String UI_WORK_ITEM_DIALOG_APPROVAL_ALERT = "ui_work_item_dialog_approval_alert";
    @MobileMessage
    public static final String UI_WORK_ITEM_DIALOG_COMPLETE_FORM = "ui_work_item_dialog_complete_form";
    @MobileMessage
    public static final String UI_WORK_ITEM_DIALOG_CONTENT = "ui_work_item_dialog_content";
    @MobileMessage
    public static final String UI_WORK_ITEM_DIALOG_GENERIC_ALERT = "ui_work_item_dialog_generic_alert";
    @MobileMessage
    public static final String UI_WORK_ITEM_DIALOG_LATER = "ui_work_item_dialog_later";
    @MobileMessage
    public static final String UI_WORK_ITEM_DIALOG_LATER_NOTIFICATION = "ui_work_item_dialog_later_notification";
    @MobileMessage
    public static final String UI_WORK_ITEM_DIALOG_MORE_INFO = "ui_work_item_dialog_more_info";
    @MobileMessage
    public static final String UI_WORK_ITEM_DIALOG_TITLE = "ui_work_item_dialog_title";
    @MobileMessage
    public static final String UI_WORK_ITEM_DIALOG_VIOLATION_ALERT = "ui_work_item_dialog_violation_alert";
    @MobileMessage
    public static final String UI_WORK_ITEM_FORWARD_COMMENT = "ui_work_item_forward_comment";
    @MobileMessage
    public static final String UI_WORK_ITEM_FORWARD_COMMENT_PLACEHOLDER = "ui_work_item_forward_comment_placeholder";
    @MobileMessage
    public static final String UI_WORK_ITEM_FORWARD_IDENTITY_REQUIRED = "ui_work_item_forward_identity_required";
    @MobileMessage
    public static final String UI_WORK_ITEM_FORWARD_TITLE = "ui_work_item_forward_title";
    @MobileMessage
    public static final String UI_WORK_ITEM_FORWARD_TO = "ui_work_item_forward_to";
    @MobileMessage
    public static final String UI_WORK_ITEM_FORWARD_TO_HELP = "ui_work_item_forward_to_help";
    @MobileMessage
    public static final String UI_WORK_ITEM_FORWARD_WITHOUT_COMMENT = "ui_work_item_forward_without_comment";
    @MobileMessage
    public static final String UI_WORK_ITEM_FORWARDING_HISTORY_FROM_TO = "ui_work_item_forwarding_history_from_to";
    @MobileMessage
    public static final String UI_WORK_ITEM_LIST_SORT_BY = "ui_work_item_list_sort_by";
    @MobileMessage
    public static final String UI_WORK_ITEM_LIST_SORT_BY_NEWEST = "ui_work_item_list_sort_by_newest";
    @MobileMessage
    public static final String UI_WORK_ITEM_LIST_SORT_BY_NEWEST_SR = "ui_work_item_list_sort_by_newest_sr";
    @MobileMessage
    public static final String UI_WORK_ITEM_LIST_SORT_BY_OLDEST = "ui_work_item_list_sort_by_oldest";
    @MobileMessage
    public static final String UI_WORK_ITEM_LIST_SORT_BY_OLDEST_SR = "ui_work_item_list_sort_by_oldest_sr";
    @MobileMessage
    public static final String UI_WORK_ITEM_LIST_SORT_BY_PRIORITY = "ui_work_item_list_sort_by_priority";
    @MobileMessage
    public static final String UI_WORK_ITEM_LIST_SORT_BY_PRIORITY_SR = "ui_work_item_list_sort_by_priority_sr";
    @MobileMessage
    public static final String UI_WORK_ITEM_LIST_SORT_BY_SR = "ui_work_item_list_sort_by_sr";
    @MobileMessage
    public static final String UI_WORK_ITEM_NO_FORWARDING_HISTORY = "ui_work_item_no_forwarding_history";
    @MobileMessage
    public static final String UI_WORK_ITEM_NOT_SUPPORTED = "ui_work_item_not_supported";
    @MobileMessage
    public static final String UI_WORK_ITEM_NOT_SUPPORTED_TITLE = "ui_work_item_not_supported_title";
    @MobileMessage
    public static final String UI_WORK_ITEM_SHOW_ALL_ITEMS = "ui_work_item_show_all_items";
    @MobileMessage
    public static final String UI_WORK_ITEM_SHOW_PERSONAL_INBOX = "ui_work_item_show_personal_inbox";
    @MobileMessage
    public static final String UI_WORK_ITEM_TYPE_APPROVAL = "ui_work_item_type_approval";
    @MobileMessage
    public static final String UI_WORK_ITEM_TYPE_CERTIFICATION = "ui_work_item_type_certification";
    @MobileMessage
    public static final String UI_WORK_ITEM_TYPE_CHALLENGE = "ui_work_item_type_challenge";
    @MobileMessage
    public static final String UI_WORK_ITEM_TYPE_DELEGATION = "ui_work_item_type_delegation";
    @MobileMessage
    public static final String UI_WORK_ITEM_TYPE_FORM = "ui_work_item_type_form";
    @MobileMessage
    public static final String UI_WORK_ITEM_TYPE_GENERIC = "ui_work_item_type_generic";
    /**
     * Every value shown here is distinct. Two constants sharing a value would resolve to the same
     * message, so a new key needs its own value.
     */
    @MobileMessage
    public static final String UI_WORK_ITEM_TYPE_MANUALACTION = "ui_work_item_type_manualaction";
}
