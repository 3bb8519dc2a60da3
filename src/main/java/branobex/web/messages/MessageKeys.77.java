package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field in this interface is implicitly public, static and final, so the modifiers written
 * on each line add nothing. Each value is a compile-time constant, which Java inlines into the
 * class files of the code that reads it. Changing a value therefore needs every caller recompiled,
 * or old class files keep the old string. Every value is exactly the lowercase form of its
 * constant's name, for example UI_MY_APPROVALS_DENY maps to "ui_my_approvals_deny". Java already
 * rejects two fields with the same name, so this rule also keeps the values distinct. Java would
 * not catch a duplicate value, so breaking the rule could let two keys collide silently. Entries
 * are ordered by their key strings, where an underscore sorts before a letter. That is why
 * UI_MY_APPROVALS_CREATE_ROLE comes before UI_MY_APPROVALS_CREATED_BY, and
 * UI_NO_SEARCH_RESULTS_NEED_FILTERS before UI_NONE. A new key belongs at the place its lowercase
 * value dictates.
 */
@Untraced
public interface MessageKeys {

    /**
     * Every constant in this file carries the same annotation, so a new key should carry it too to
     * stay consistent with its neighbours.
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_COLLAPSED_SR = "ui_my_approvals_collapsed_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_COMMENT_ADD_FAILED = "ui_my_approvals_comment_add_failed";

    @MobileMessage
    public static final String UI_MY_APPROVALS_COMMENT_REQUIRED = "ui_my_approvals_comment_required";

    @MobileMessage
    public static final String UI_MY_APPROVALS_COMPLETE = "ui_my_approvals_complete";

    /**
     * This key and UI_MY_APPROVALS_COMPLETE differ only by the _SR suffix. They are separate
     * strings, so editing one never changes the other. The same holds for every other base key and
     * its _SR twin in this file.
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_COMPLETE_SR = "ui_my_approvals_complete_sr";

    /**
     * The COMPLETION_TEXT and COMPLETION_TITLE keys are a separate pair from COMPLETE and
     * COMPLETE_SR above. They are not interchangeable with them.
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_COMPLETION_TEXT = "ui_my_approvals_completion_text";

    @MobileMessage
    public static final String UI_MY_APPROVALS_COMPLETION_TITLE = "ui_my_approvals_completion_title";

    @MobileMessage
    public static final String UI_MY_APPROVALS_CREATE_ENTITLEMENT = "ui_my_approvals_create_entitlement";

    @MobileMessage
    public static final String UI_MY_APPROVALS_CREATE_ROLE = "ui_my_approvals_create_role";

    @MobileMessage
    public static final String UI_MY_APPROVALS_CREATED_BY = "ui_my_approvals_created_by";

    @MobileMessage
    public static final String UI_MY_APPROVALS_DELETE_ENTITLEMENT = "ui_my_approvals_delete_entitlement";

    @MobileMessage
    public static final String UI_MY_APPROVALS_DENY = "ui_my_approvals_deny";

    @MobileMessage
    public static final String UI_MY_APPROVALS_DENY_ALL = "ui_my_approvals_deny_all";

    @MobileMessage
    public static final String UI_MY_APPROVALS_DENY_ALL_SR = "ui_my_approvals_deny_all_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_DENY_ENTITLEMENT_EDIT_SR = "ui_my_approvals_deny_entitlement_edit_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_DENY_IDENTITY_UPDATE_SR = "ui_my_approvals_deny_identity_update_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_DENY_ROLE_EDIT_SR = "ui_my_approvals_deny_role_edit_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_DENY_SR = "ui_my_approvals_deny_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_DESCRIPTION = "ui_my_approvals_description";

    @MobileMessage
    public static final String UI_MY_APPROVALS_DETAILS = "ui_my_approvals_details";

    @MobileMessage
    public static final String UI_MY_APPROVALS_DETAILS_ON_ITEM = "ui_my_approvals_details_on_item";

    @MobileMessage
    public static final String UI_MY_APPROVALS_EDIT_CHANGES_BTN_CHANGES_MADE_SR = "ui_my_approvals_edit_changes_btn_changes_made_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_EDIT_CHANGES_BTN_SR = "ui_my_approvals_edit_changes_btn_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_EDIT_PRIORITY_TITLE = "ui_my_approvals_edit_priority_title";

    @MobileMessage
    public static final String UI_MY_APPROVALS_END_DATE_EXPIRED_CONTENT = "ui_my_approvals_end_date_expired_content";

    /**
     * This key is the expired-content key with a _bulk suffix. It is a distinct string from
     * UI_MY_APPROVALS_END_DATE_EXPIRED_CONTENT, even though it shares that whole prefix.
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_END_DATE_EXPIRED_CONTENT_BULK = "ui_my_approvals_end_date_expired_content_bulk";

    @MobileMessage
    public static final String UI_MY_APPROVALS_END_DATE_EXPIRED_TITLE = "ui_my_approvals_end_date_expired_title";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ERROR = "ui_my_approvals_error";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ESIG_PASSWORD = "ui_my_approvals_esig_password";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ESIG_PASSWORD_REQUIRED = "ui_my_approvals_esig_password_required";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ESIG_TITLE = "ui_my_approvals_esig_title";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ESIG_USERNAME = "ui_my_approvals_esig_username";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ESIG_USERNAME_REQUIRED = "ui_my_approvals_esig_username_required";

    @MobileMessage
    public static final String UI_MY_APPROVALS_EXPANDED_SR = "ui_my_approvals_expanded_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_FOR = "ui_my_approvals_for";

    @MobileMessage
    public static final String UI_MY_APPROVALS_FORM_DIALOG_TITLE = "ui_my_approvals_form_dialog_title";

    @MobileMessage
    public static final String UI_MY_APPROVALS_FORWARD = "ui_my_approvals_forward";

    @MobileMessage
    public static final String UI_MY_APPROVALS_FORWARD_SR = "ui_my_approvals_forward_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_HIGH_PRIORITY = "ui_my_approvals_high_priority";

    @MobileMessage
    public static final String UI_MY_APPROVALS_IDENTITY_UPDATE = "ui_my_approvals_identity_update";

    @MobileMessage
    public static final String UI_MY_APPROVALS_IDENTITY_UPDATE_ADD_ACCOUNT = "ui_my_approvals_identity_update_add_account";

    @MobileMessage
    public static final String UI_MY_APPROVALS_IDENTITY_UPDATE_ADD_ROLE = "ui_my_approvals_identity_update_add_role";

    @MobileMessage
    public static final String UI_MY_APPROVALS_IDENTITY_UPDATE_MOVE_ACCOUNT = "ui_my_approvals_identity_update_move_account";

    @MobileMessage
    public static final String UI_MY_APPROVALS_IDENTITY_UPDATE_REMOVE_ACCOUNT = "ui_my_approvals_identity_update_remove_account";

    @MobileMessage
    public static final String UI_MY_APPROVALS_IDENTITY_UPDATE_REMOVE_ROLE = "ui_my_approvals_identity_update_remove_role";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_COMMENTS = "ui_my_approvals_item_comments";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAIL_ACTION = "ui_my_approvals_item_detail_action";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAIL_APP_DESC = "ui_my_approvals_item_detail_app_desc";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAIL_APP_OWNER = "ui_my_approvals_item_detail_app_owner";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAIL_ASSIGN_NOTE = "ui_my_approvals_item_detail_assign_note";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAIL_ATTRIBUTE = "ui_my_approvals_item_detail_attribute";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAIL_DATES = "ui_my_approvals_item_detail_dates";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAIL_DESCRIPTION = "ui_my_approvals_item_detail_description";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAIL_ENT_DESC = "ui_my_approvals_item_detail_ent_desc";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAIL_ENT_OWNER = "ui_my_approvals_item_detail_ent_owner";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAIL_ROLE_DESC = "ui_my_approvals_item_detail_role_desc";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAIL_ROLE_OWNER = "ui_my_approvals_item_detail_role_owner";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAIL_TAB_ACCOUNT_DETAILS = "ui_my_approvals_item_detail_tab_account_details";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAIL_TAB_DETAILS = "ui_my_approvals_item_detail_tab_details";

    /**
     * ITEM_DETAIL_* keys, which are singular, and ITEM_DETAILS keys, which are plural, are
     * different strings. They sit apart in the order only because "detail_" sorts before
     * "details".
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAIL_TITLE = "ui_my_approvals_item_detail_title";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAIL_VALUE = "ui_my_approvals_item_detail_value";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAILS = "ui_my_approvals_item_details";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_DETAILS_SR = "ui_my_approvals_item_details_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_EDIT_END_DATE = "ui_my_approvals_item_edit_end_date";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_EDIT_START_END_DATE = "ui_my_approvals_item_edit_start_end_date";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_SET_END_DATE_SR = "ui_my_approvals_item_set_end_date_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_SET_START_END_DATE_SR = "ui_my_approvals_item_set_start_end_date_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ITEM_SR = "ui_my_approvals_item_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_LOW_PRIORITY = "ui_my_approvals_low_priority";

    @MobileMessage
    public static final String UI_MY_APPROVALS_MODIFY_ENTITLEMENT = "ui_my_approvals_modify_entitlement";

    @MobileMessage
    public static final String UI_MY_APPROVALS_MODIFY_ROLE = "ui_my_approvals_modify_role";

    @MobileMessage
    public static final String UI_MY_APPROVALS_NATIVE_CHANGE_DESCRIPTION = "ui_my_approvals_native_change_description";

    @MobileMessage
    public static final String UI_MY_APPROVALS_NEW_ACCOUNT_REQUESTED = "ui_my_approvals_new_account_requested";

    @MobileMessage
    public static final String UI_MY_APPROVALS_NEW_COMMENT = "ui_my_approvals_new_comment";

    @MobileMessage
    public static final String UI_MY_APPROVALS_NO_APPROVALS = "ui_my_approvals_no_approvals";

    @MobileMessage
    public static final String UI_MY_APPROVALS_NORMAL_PRIORITY = "ui_my_approvals_normal_priority";

    @MobileMessage
    public static final String UI_MY_APPROVALS_PROFILE_DIFF = "ui_my_approvals_profile_diff";

    @MobileMessage
    public static final String UI_MY_APPROVALS_REMAINING_OF_TOTAL = "ui_my_approvals_remaining_of_total";

    /**
     * REQUEST_COUNT and REQUESTS_COUNT below differ by a single letter. Each holds its own value,
     * so choosing the wrong one compiles without complaint and simply yields a different key.
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_REQUEST_COUNT = "ui_my_approvals_request_count";

    @MobileMessage
    public static final String UI_MY_APPROVALS_REQUESTS_COUNT = "ui_my_approvals_requests_count";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ROLE_DISPLAY_TASK_RESULT = "ui_my_approvals_role_display_task_result";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ROLE_DISPLAY_TASK_RESULT_SR = "ui_my_approvals_role_display_task_result_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ROLE_MODIFICATION = "ui_my_approvals_role_modification";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ROLE_REVIEW_PENDING_CHANGE = "ui_my_approvals_role_review_pending_change";

    @MobileMessage
    public static final String UI_MY_APPROVALS_ROLE_REVIEW_PENDING_CHANGE_SR = "ui_my_approvals_role_review_pending_change_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_SEARCH_TEXT = "ui_my_approvals_search_text";

    @MobileMessage
    public static final String UI_MY_APPROVALS_SELECTOR_DIFF = "ui_my_approvals_selector_diff";

    @MobileMessage
    public static final String UI_MY_APPROVALS_SHOW_ALL_APPROVALS_TEXT = "ui_my_approvals_show_all_approvals_text";

    @MobileMessage
    public static final String UI_MY_APPROVALS_SR = "ui_my_approvals_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_SUNRISE_BUTTON = "ui_my_approvals_sunrise_button";

    @MobileMessage
    public static final String UI_MY_APPROVALS_TITLE = "ui_my_approvals_title";

    @MobileMessage
    public static final String UI_MY_APPROVALS_TOGGLE_APPROVAL = "ui_my_approvals_toggle_approval";

    @MobileMessage
    public static final String UI_MY_APPROVALS_UNDO = "ui_my_approvals_undo";

    @MobileMessage
    public static final String UI_MY_APPROVALS_VIEW_APPROVAL = "ui_my_approvals_view_approval";

    @MobileMessage
    public static final String UI_MY_APPROVALS_VIEW_APPROVAL_SR = "ui_my_approvals_view_approval_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_VIEW_FORM = "ui_my_approvals_view_form";

    @MobileMessage
    public static final String UI_MY_APPROVALS_VIEW_FORM_SR = "ui_my_approvals_view_form_sr";

    @MobileMessage
    public static final String UI_MY_APPROVALS_VIOLATION_COMPENSATING_CONTROLS_TAB = "ui_my_approvals_violation_compensating_controls_tab";

    @MobileMessage
    public static final String UI_MY_APPROVALS_VIOLATION_CORRECTION_ADVICE_TAB = "ui_my_approvals_violation_correction_advice_tab";

    @MobileMessage
    public static final String UI_MY_APPROVALS_VIOLATION_DETAILS_TAB = "ui_my_approvals_violation_details_tab";

    @MobileMessage
    public static final String UI_MY_APPROVALS_VIOLATION_FOUND = "ui_my_approvals_violation_found";

    @MobileMessage
    public static final String UI_MY_APPROVALS_VIOLATION_POLICY_DESCRIPTION = "ui_my_approvals_violation_policy_description";

    @MobileMessage
    public static final String UI_MY_APPROVALS_VIOLATION_POLICY_NAME = "ui_my_approvals_violation_policy_name";

    @MobileMessage
    public static final String UI_MY_APPROVALS_VIOLATION_RULE_DESCRIPTION = "ui_my_approvals_violation_rule_description";

    @MobileMessage
    public static final String UI_MY_APPROVALS_VIOLATION_RULE_NAME = "ui_my_approvals_violation_rule_name";

    @MobileMessage
    public static final String UI_MY_APPROVALS_VIOLATION_SCORE_WEIGHT = "ui_my_approvals_violation_score_weight";

    @MobileMessage
    public static final String UI_MY_APPROVALS_VIOLATION_SUMMARY = "ui_my_approvals_violation_summary";

    @MobileMessage
    public static final String UI_MY_APPROVALS_WORKGROUP_ASSIGNMENT_ASSIGNEE_REQUIRED = "ui_my_approvals_workgroup_assignment_assignee_required";

    @MobileMessage
    public static final String UI_MY_APPROVALS_WORKGROUP_ASSIGNMENT_REMOVE_ASSIGNEE = "ui_my_approvals_workgroup_assignment_remove_assignee";

    @MobileMessage
    public static final String UI_MY_APPROVALS_WORKGROUP_ASSIGNMENT_TITLE = "ui_my_approvals_workgroup_assignment_title";

    @MobileMessage
    public static final String UI_MY_APPROVALS_WORKITEM_ID = "ui_my_approvals_workitem_id";

    @MobileMessage
    public static final String UI_NEXT = "ui_next";

    @MobileMessage
    public static final String UI_NO = "ui_no";

    @MobileMessage
    public static final String UI_NO_ADDITIONAL_ITEMS_AVAILABLE = "ui_no_additional_items_available";

    /**
     * UI_NO_COMMENT and UI_NO_COMMENTS below are two different keys, one letter apart. Neither
     * falls back to the other.
     */
    @MobileMessage
    public static final String UI_NO_COMMENT = "ui_no_comment";

    @MobileMessage
    public static final String UI_NO_COMMENTS = "ui_no_comments";

    @MobileMessage
    public static final String UI_NO_HOME_PAGE_CONTENT = "ui_no_home_page_content";

    /**
     * UI_NO_RESULTS, UI_NO_RESULTS_FOUND, UI_NO_SEARCH_RESULTS and
     * UI_NO_SEARCH_RESULTS_NEED_FILTERS are four distinct strings. Nothing in this file links one
     * to another.
     */
    @MobileMessage
    public static final String UI_NO_RESULTS = "ui_no_results";

    @MobileMessage
    public static final String UI_NO_RESULTS_FOUND = "ui_no_results_found";

    @MobileMessage
    public static final String UI_NO_SEARCH_RESULTS = "ui_no_search_results";

    @MobileMessage
    public static final String UI_NO_SEARCH_RESULTS_NEED_FILTERS = "ui_no_search_results_need_filters";

    /**
     * This key comes after all the UI_NO_ keys because "ui_no_" sorts before "ui_non" when
     * compared by value.
     */
    @MobileMessage
    public static final String UI_NONE = "ui_none";

    @MobileMessage
    public static final String UI_NOT_APPLICABLE = "ui_not_applicable";

    @MobileMessage
    public static final String UI_NOTIFICATIONS_POPOVER_CONTENT = "ui_notifications_popover_content";

    @MobileMessage
    public static final String UI_NOTIFICATIONS_POPOVER_NO_WORKITEMS = "ui_notifications_popover_no_workitems";

    @MobileMessage
    public static final String UI_NOTIFICATIONS_POPOVER_TITLE = "ui_notifications_popover_title";

    @MobileMessage
    public static final String UI_NOTIFICATIONS_TITLE = "ui_notifications_title";

    @MobileMessage
    public static final String UI_NUMBER_FILTER_VALUE = "ui_number_filter_value";

    @MobileMessage
    public static final String UI_OAUTH_ACCESS_TOKEN_EXPIRES_IN_SECONDS = "ui_oauth_access_token_expires_in_seconds";

    @MobileMessage
    public static final String UI_OAUTH_API_AUDIENCE = "ui_oauth_api_audience";

    @MobileMessage
    public static final String UI_OAUTH_API_CORRELATION_VARIABLE = "ui_oauth_api_correlation_variable";

    @MobileMessage
    public static final String UI_OAUTH_API_ISSUERS = "ui_oauth_api_issuers";

    @MobileMessage
    public static final String UI_OAUTH_API_SCOPE = "ui_oauth_api_scope";

    @MobileMessage
    public static final String UI_OAUTH_BUTTON_CREATE = "ui_oauth_button_create";

    @MobileMessage
    public static final String UI_OAUTH_CLIENT_CREATE = "ui_oauth_client_create";

    @MobileMessage
    public static final String UI_OAUTH_CLIENT_CREATE_ERROR = "ui_oauth_client_create_error";

    @MobileMessage
    public static final String UI_OAUTH_CLIENT_DELETE = "ui_oauth_client_delete";

    @MobileMessage
    public static final String UI_OAUTH_CLIENT_DELETE_MSG = "ui_oauth_client_delete_msg";

    @MobileMessage
    public static final String UI_OAUTH_CLIENT_EDIT = "ui_oauth_client_edit";

    @MobileMessage
    public static final String UI_OAUTH_CLIENT_MANAGEMENT = "ui_oauth_client_management";

    @MobileMessage
    public static final String UI_OAUTH_CLIENT_REGENERATE_KEYS = "ui_oauth_client_regenerate_keys";

    @MobileMessage
    public static final String UI_OAUTH_CLIENT_REGENERATE_KEYS_MSG = "ui_oauth_client_regenerate_keys_msg";

    @MobileMessage
    public static final String UI_OAUTH_CLIENT_UPDATE_ERROR = "ui_oauth_client_update_error";

    @MobileMessage
    public static final String UI_OAUTH_GENERAL_SETTING = "ui_oauth_general_setting";

    @MobileMessage
    public static final String UI_OAUTH_GRID_HDR_ACTIONS = "ui_oauth_grid_hdr_actions";

    @MobileMessage
    public static final String UI_OAUTH_GRID_HDR_CLIENT_ID = "ui_oauth_grid_hdr_client_id";

    @MobileMessage
    public static final String UI_OAUTH_GRID_HDR_CREATE_DATE = "ui_oauth_grid_hdr_create_date";

    @MobileMessage
    public static final String UI_OAUTH_GRID_HDR_NAME = "ui_oauth_grid_hdr_name";

    @MobileMessage
    public static final String UI_OAUTH_GRID_HDR_PROXY_USER = "ui_oauth_grid_hdr_proxy_user";

    @MobileMessage
    public static final String UI_OAUTH_GRID_HDR_SECRET = "ui_oauth_grid_hdr_secret";

    @MobileMessage
    public static final String UI_OAUTH_GRID_HDR_SELECT_PROXY_USER = "ui_oauth_grid_hdr_select_proxy_user";

    @MobileMessage
    public static final String UI_OAUTH_TEAMS_SETTINGS = "ui_oauth_teams_settings";

    @MobileMessage
    public static final String UI_OAUTH_TOKEN_SETTING = "ui_oauth_token_setting";

    @MobileMessage
    public static final String UI_OK = "ui_ok";

    @MobileMessage
    public static final String UI_PAGE_PAGE_LABEL = "ui_page_page_label";

    @MobileMessage
    public static final String UI_PAGE_SIZE_SHOW = "ui_page_size_show";

    @MobileMessage
    public static final String UI_PAGE_SIZE_SHOW_NUMBER = "ui_page_size_show_number";

    @MobileMessage
    public static final String UI_PAGE_SIZE_SHOW_SR = "ui_page_size_show_sr";

    @MobileMessage
    public static final String UI_PAGE_SIZE_SHOWN = "ui_page_size_shown";

    @MobileMessage
    public static final String UI_PAGE_SIZE_SHOWN_ARIA = "ui_page_size_shown_aria";

    /**
     * UI_PAGE_TEXT sorts ahead of every UI_PAGER_ key because "page_" sorts before "pager". That
     * is why the page-size keys and the pager keys are not interleaved.
     */
    @MobileMessage
    public static final String UI_PAGE_TEXT = "ui_page_text";

    @MobileMessage
    public static final String UI_PAGER_ACTIVE_TEXT = "ui_pager_active_text";

    @MobileMessage
    public static final String UI_PAGER_FIRST = "ui_pager_first";

    @MobileMessage
    public static final String UI_PAGER_FIRST_TEXT = "ui_pager_first_text";

    @MobileMessage
    public static final String UI_PAGER_LAST = "ui_pager_last";

    @MobileMessage
    public static final String UI_PAGER_LAST_TEXT = "ui_pager_last_text";

    @MobileMessage
    public static final String UI_PAGER_NEXT = "ui_pager_next";

    @MobileMessage
    public static final String UI_PAGER_NEXT_TEXT = "ui_pager_next_text";

    /**
     * UI_PAGER_PAGE_X is a prefix of UI_PAGER_PAGE_X_OF_Y, but the two are separate keys with
     * separate values.
     */
    @MobileMessage
    public static final String UI_PAGER_PAGE_X = "ui_pager_page_x";

    @MobileMessage
    public static final String UI_PAGER_PAGE_X_OF_Y = "ui_pager_page_x_of_y";

    /**
     * UI_PAGER_PREV and UI_PAGER_PREVIOUS_TEXT are different keys. The shorter one sorts first
     * only because it is a prefix of the longer.
     */
    @MobileMessage
    public static final String UI_PAGER_PREV = "ui_pager_prev";

    @MobileMessage
    public static final String UI_PAGER_PREVIOUS_TEXT = "ui_pager_previous_text";

    @MobileMessage
    public static final String UI_PAM_APPLICATION_ERROR = "ui_pam_application_error";

    @MobileMessage
    public static final String UI_PAM_APPLICATION_ERROR_TITLE = "ui_pam_application_error_title";

    @MobileMessage
    public static final String UI_PAM_APPLICATION_NAME = "ui_pam_application_name";

    @MobileMessage
    public static final String UI_PAM_APPLICATION_TARGET_SOURCES_ERROR = "ui_pam_application_target_sources_error";
}
