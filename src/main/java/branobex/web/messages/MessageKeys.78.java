package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Interface to hold all message keys in common use.
 */
@Untraced
public interface MessageKeys {

    /**
     * Every field here is implicitly public, static and final, and each is a compile-time String
     * constant. Java copies such values into each class that uses them, so changing a value takes
     * effect in a caller only after that caller is recompiled. Each value is the constant's name
     * in lower case; for example UI_PLUGIN_TITLE holds "ui_plugin_title". Keep that rule when
     * adding a key so the name and the looked-up text stay in step.
     */
    @MobileMessage
    String UI_PLUGIN_NO_RESULTS = "ui_plugin_no_results";
    @MobileMessage
    String UI_PLUGIN_NOT_FOUND_CONTENT = "ui_plugin_not_found_content";
    @MobileMessage
    String UI_PLUGIN_NOT_FOUND_TITLE = "ui_plugin_not_found_title";
    @MobileMessage
    String UI_PLUGIN_NOT_UPGRADABLE = "ui_plugin_not_upgradable";
    @MobileMessage
    String UI_PLUGIN_PROCESS_MANIFEST_ERROR = "ui_plugin_process_manifest_error";
    @MobileMessage
    String UI_PLUGIN_RESTRICTED_PACKAGES_ERROR = "ui_plugin_restricted_packages_error";
    @MobileMessage
    String UI_PLUGIN_SEARCH_BUTTON = "ui_plugin_search_button";
    @MobileMessage
    String UI_PLUGIN_SEARCH_PLACEHOLDER = "ui_plugin_search_placeholder";
    @MobileMessage
    String UI_PLUGIN_TITLE = "ui_plugin_title";
    @MobileMessage
    String UI_PLUGIN_UNINSTALL_CONFIRMATION_CONTENT = "ui_plugin_uninstall_confirmation_content";
    @MobileMessage
    String UI_PLUGIN_UNINSTALL_CONFIRMATION_TITLE = "ui_plugin_uninstall_confirmation_title";
    @MobileMessage
    String UI_PLUGIN_UNINSTALL_ERROR_CONTENT = "ui_plugin_uninstall_error_content";
    /**
     * ERROR_CONTENT, ERROR_OCCURRED and ERROR_TITLE are separate keys for the same uninstall
     * failure. Each caller depends on its own value.
     */
    @MobileMessage
    String UI_PLUGIN_UNINSTALL_ERROR_OCCURRED = "ui_plugin_uninstall_error_occurred";
    @MobileMessage
    String UI_PLUGIN_UNINSTALL_ERROR_TITLE = "ui_plugin_uninstall_error_title";
    @MobileMessage
    String UI_PLUGIN_UNINSTALL_SR = "ui_plugin_uninstall_sr";
    @MobileMessage
    String UI_PLUGIN_UNINSTALLATION_IN_PROGRESS = "ui_plugin_uninstallation_in_progress";
    @MobileMessage
    String UI_PLUGIN_UPLOAD_SR = "ui_plugin_upload_sr";

    @MobileMessage
    String UI_POLICY_VIOLATION_ACTION_ALLOW = "ui_policy_violation_action_allow";
    @MobileMessage
    String UI_POLICY_VIOLATION_ACTION_ALLOW_SR = "ui_policy_violation_action_allow_sr";
    @MobileMessage
    String UI_POLICY_VIOLATION_ACTION_CERTIFY = "ui_policy_violation_action_certify";
    @MobileMessage
    String UI_POLICY_VIOLATION_ACTION_CERTIFY_SR = "ui_policy_violation_action_certify_sr";
    @MobileMessage
    String UI_POLICY_VIOLATION_ACTION_COLUMN_MENU_BUTTON_SR = "ui_policy_violation_action_column_menu_button_sr";
    @MobileMessage
    String UI_POLICY_VIOLATION_ACTION_DELEGATE = "ui_policy_violation_action_delegate";
    @MobileMessage
    String UI_POLICY_VIOLATION_ACTION_DELEGATE_SR = "ui_policy_violation_action_delegate_sr";
    @MobileMessage
    String UI_POLICY_VIOLATION_ACTION_DETAILS = "ui_policy_violation_action_details";
    @MobileMessage
    String UI_POLICY_VIOLATION_ACTION_DETAILS_SR = "ui_policy_violation_action_details_sr";
    @MobileMessage
    String UI_POLICY_VIOLATION_ACTION_EDIT_DECISION = "ui_policy_violation_action_edit_decision";
    @MobileMessage
    String UI_POLICY_VIOLATION_ACTION_EDIT_DECISION_SR = "ui_policy_violation_action_edit_decision_sr";
    @MobileMessage
    String UI_POLICY_VIOLATION_ACTION_REVOKE = "ui_policy_violation_action_revoke";
    @MobileMessage
    String UI_POLICY_VIOLATION_ACTION_REVOKE_SR = "ui_policy_violation_action_revoke_sr";
    @MobileMessage
    String UI_POLICY_VIOLATION_ACTION_VIEW_DECISION = "ui_policy_violation_action_view_decision";
    @MobileMessage
    String UI_POLICY_VIOLATION_ACTION_VIEW_DECISION_SR = "ui_policy_violation_action_view_decision_sr";
    @MobileMessage
    String UI_POLICY_VIOLATION_BULK_DECISION_ALLOW = "ui_policy_violation_bulk_decision_allow";
    @MobileMessage
    String UI_POLICY_VIOLATION_BULK_DECISION_CERTIFIED = "ui_policy_violation_bulk_decision_certified";
    @MobileMessage
    String UI_POLICY_VIOLATION_BULK_DECISION_CERTIFY = "ui_policy_violation_bulk_decision_certify";
    @MobileMessage
    String UI_POLICY_VIOLATION_BULK_DECISION_DELEGATE = "ui_policy_violation_bulk_decision_delegate";
    @MobileMessage
    String UI_POLICY_VIOLATION_BULK_DECISION_SR = "ui_policy_violation_bulk_decision_sr";
    /**
     * The plural "bulk_decisions" is a different key from the singular "bulk_decision_*" keys
     * above. Merging them would change which text each caller gets.
     */
    @MobileMessage
    String UI_POLICY_VIOLATION_BULK_DECISIONS = "ui_policy_violation_bulk_decisions";
    @MobileMessage
    String UI_POLICY_VIOLATION_BULK_DELEGATED = "ui_policy_violation_bulk_delegated";
    @MobileMessage
    String UI_POLICY_VIOLATION_DECISION_ERROR = "ui_policy_violation_decision_error";
    @MobileMessage
    String UI_POLICY_VIOLATION_DIFFS_TITLE = "ui_policy_violation_diffs_title";
    @MobileMessage
    String UI_POLICY_VIOLATION_INVALID_ITEMS = "ui_policy_violation_invalid_items";
    @MobileMessage
    String UI_POLICY_VIOLATION_STATUS_DELEGATED = "ui_policy_violation_status_delegated";
    @MobileMessage
    String UI_POLICY_VIOLATION_STATUS_MITIGATED = "ui_policy_violation_status_mitigated";
    @MobileMessage
    String UI_POLICY_VIOLATION_STATUS_REMEDIATED = "ui_policy_violation_status_remediated";
    @MobileMessage
    String UI_POLICY_VIOLATIONS_DETECTED = "ui_policy_violations_detected";
    /**
     * These values spell "policyviolations" with no underscore, while the keys above use
     * "policy_violation". A search for one spelling will not find the other, and the two spellings
     * must not be normalised without also changing every place that holds the key text.
     */
    @MobileMessage
    String UI_POLICYVIOLATIONS_TAB_TITLE_COMPLETE = "ui_policyviolations_tab_title_complete";
    @MobileMessage
    String UI_POLICYVIOLATIONS_TAB_TITLE_OPEN = "ui_policyviolations_tab_title_open";
    @MobileMessage
    String UI_POLICYVIOLATIONS_TITLE = "ui_policyviolations_title";
    @MobileMessage
    String UI_POPULATION = "ui_population";
    @MobileMessage
    String UI_PREVIOUS = "ui_previous";
    @MobileMessage
    String UI_PRIORITY = "ui_priority";
    @MobileMessage
    String UI_PRIORITY_CLICK = "ui_priority_click";
    /**
     * HIGH, HIGH_SR and HIGH_XS are three independent keys, and the same holds for LOW and NORMAL.
     * Each needs its own text, and removing one variant does not fall back to another.
     */
    @MobileMessage
    String UI_PRIORITY_HIGH = "ui_priority_high";
    @MobileMessage
    String UI_PRIORITY_HIGH_SR = "ui_priority_high_sr";
    @MobileMessage
    String UI_PRIORITY_HIGH_XS = "ui_priority_high_xs";
    @MobileMessage
    String UI_PRIORITY_LOW = "ui_priority_low";
    @MobileMessage
    String UI_PRIORITY_LOW_SR = "ui_priority_low_sr";
    @MobileMessage
    String UI_PRIORITY_LOW_XS = "ui_priority_low_xs";
    @MobileMessage
    String UI_PRIORITY_NORMAL = "ui_priority_normal";
    @MobileMessage
    String UI_PRIORITY_NORMAL_SR = "ui_priority_normal_sr";
    @MobileMessage
    String UI_PRIORITY_NORMAL_XS = "ui_priority_normal_xs";
    @MobileMessage
    String UI_PRIORITY_SELECT = "ui_priority_select";
    @MobileMessage
    String UI_PRIORITY_SELECTED = "ui_priority_selected";
    String UI_PRIVILEGE_UNAUTHORIZED_ACCESS =  "ui_privilege_unauthorized_access";

    @MobileMessage
    String UI_PROMISE_TRACKER_MASK_MESSAGE = "ui_promise_tracker_mask_message";

    // Provisioning Transactions - Grid Filter
    @MobileMessage
    String UI_PROV_TRANS_BTN_EMAIL = "ui_prov_trans_btn_email";
    @MobileMessage
    String UI_PROV_TRANS_BTN_FILTER  = "ui_prov_trans_btn_filter";

    // Provisioning Transactions - Grid Report
    @MobileMessage
    String UI_PROV_TRANS_BTN_REPORT =  "ui_prov_trans_btn_report";
    @MobileMessage
    String UI_PROV_TRANS_REPORT_BTN     = "ui_prov_trans_report_btn";
    @MobileMessage
    String UI_PROV_TRANS_REPORT_MODAL_MESSAGE     = "ui_prov_trans_report_modal_message";
    @MobileMessage
    String UI_PROV_TRANS_REPORT_MODAL_TITLE     = "ui_prov_trans_report_modal_title";

    // Provisioning Transactions - Filter Modal
    @MobileMessage
    String UI_PROV_TRANS_FILTER_ACCOUNT = "ui_prov_trans_filter_account";
    @MobileMessage
    String UI_PROV_TRANS_FILTER_APP = "ui_prov_trans_filter_app";
    @MobileMessage
    String UI_PROV_TRANS_FILTER_DATE_END = "ui_prov_trans_filter_date_end";
    @MobileMessage
    String UI_PROV_TRANS_FILTER_DATE_START = "ui_prov_trans_filter_date_start";
    @MobileMessage
    String UI_PROV_TRANS_FILTER_IDENTITY = "ui_prov_trans_filter_identity";
    @MobileMessage
    String UI_PROV_TRANS_FILTER_INTEGRATION = "ui_prov_trans_filter_integration";
    @MobileMessage
    String UI_PROV_TRANS_FILTER_OP = "ui_prov_trans_filter_op";
    @MobileMessage
    String UI_PROV_TRANS_FILTER_OVERRIDDEN = "ui_prov_trans_filter_overridden";
    @MobileMessage
    String UI_PROV_TRANS_FILTER_SOURCE =  "ui_prov_trans_filter_source";
    @MobileMessage
    String UI_PROV_TRANS_FILTER_TITLE = "ui_prov_trans_filter_title";
    @MobileMessage
    String UI_PROV_TRANS_FILTER_TYPE = "ui_prov_trans_filter_type";

    // Provisioning Transactions - Details Modal
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_ACCESS_REQUEST_ID = "ui_prov_trans_details_access_request_id";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_ACCOUNT_DISPLAY_NAME = "ui_prov_trans_details_account_display_name";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_APP = "ui_prov_trans_details_app";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_CERT_NAME = "ui_prov_trans_details_cert_name";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_DATE = "ui_prov_trans_details_date";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_ERRORS = "ui_prov_trans_details_errors";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_FILTERED = "ui_prov_trans_details_filtered";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_FORCED = "ui_prov_trans_details_forced";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_GENERAL = "ui_prov_trans_details_general";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_ID = "ui_prov_trans_details_id";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_IDENTITY = "ui_prov_trans_details_identity";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_INTEGRATION = "ui_prov_trans_details_integration";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_LAST_RETRY = "ui_prov_trans_details_last_retry";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_NATIVE_IDENTITY = "ui_prov_trans_details_native_identity";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_OP = "ui_prov_trans_details_op";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_REQ_NAME = "ui_prov_trans_details_req_name";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_REQ_OP = "ui_prov_trans_details_req_op";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_REQ_REASON = "ui_prov_trans_details_req_reason";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_REQ_RESULT = "ui_prov_trans_details_req_result";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_REQ_RIGHTS =  "ui_prov_trans_details_req_rights";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_REQ_TARGET = "ui_prov_trans_details_req_target";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_REQ_VALUE = "ui_prov_trans_details_req_value";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_REQUESTS = "ui_prov_trans_details_requests";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_RETRY_COUNT = "ui_prov_trans_details_retry_count";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_SOURCE = "ui_prov_trans_details_source";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_STATUS = "ui_prov_trans_details_status";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_TICKET = "ui_prov_trans_details_ticket";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_TITLE = "ui_prov_trans_details_title";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_TITLE_IDENTITY = "ui_prov_trans_details_title_identity";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_TYPE = "ui_prov_trans_details_type";
    @MobileMessage
    String UI_PROV_TRANS_DETAILS_WORK_ITEM = "ui_prov_trans_details_work_item";

    @MobileMessage
    String UI_PROV_TRANS_ERR_NO_OWNER = "ui_prov_trans_err_no_owner";

    @MobileMessage
    String UI_PROV_TRANS_GRID_HDR_ACTIONS = "ui_prov_trans_grid_hdr_actions";
    @MobileMessage
    String UI_PROV_TRANS_GRID_HDR_APPLICATION = "ui_prov_trans_grid_hdr_application";
    @MobileMessage
    String UI_PROV_TRANS_GRID_HDR_CREATED = "ui_prov_trans_grid_hdr_created";
    @MobileMessage
    String UI_PROV_TRANS_GRID_HDR_ID = "ui_prov_trans_grid_hdr_id";
    @MobileMessage
    String UI_PROV_TRANS_GRID_HDR_IDENTITY = "ui_prov_trans_grid_hdr_identity";
    @MobileMessage
    String UI_PROV_TRANS_GRID_HDR_INTEGRATION = "ui_prov_trans_grid_hdr_integration";
    /**
     * This value is written "nativeidentity" as one word, while the details key
     * UI_PROV_TRANS_DETAILS_NATIVE_IDENTITY uses "native_identity". They are distinct keys and are
     * not interchangeable.
     */
    @MobileMessage
    String UI_PROV_TRANS_GRID_HDR_NATIVEIDENTITY = "ui_prov_trans_grid_hdr_nativeidentity";
    @MobileMessage
    String UI_PROV_TRANS_GRID_HDR_OPERATION = "ui_prov_trans_grid_hdr_operation";
    @MobileMessage
    String UI_PROV_TRANS_GRID_HDR_SOURCE = "ui_prov_trans_grid_hdr_source";
    @MobileMessage
    String UI_PROV_TRANS_GRID_HDR_STATUS = "ui_prov_trans_grid_hdr_status";
    @MobileMessage
    String UI_PROV_TRANS_GRID_HDR_TYPE = "ui_prov_trans_grid_hdr_type";

    @MobileMessage
    String UI_PROV_TRANS_MORE_INFO = "ui_prov_trans_more_info";

    // Provisioning Transactions - Search
    @MobileMessage
    String UI_PROV_TRANS_SEARCH_TEXT_SR = "ui_prov_trans_search_text_sr";

    // Provisioning Transactions - Tabs
    @MobileMessage
    String UI_PROV_TRANS_TAB_ALL = "ui_prov_trans_tab_all";
    @MobileMessage
    String UI_PROV_TRANS_TAB_FAILED = "ui_prov_trans_tab_failed";
    @MobileMessage
    String UI_PROV_TRANS_TAB_PENDING = "ui_prov_trans_tab_pending";
    @MobileMessage
    String UI_PROV_TRANS_TAB_SUCCESS = "ui_prov_trans_tab_success";

    // Provisioning Transactions - Page
    @MobileMessage
    String UI_PROV_TRANS_TITLE = "ui_prov_trans_title";

    // Provisioning Transactions - Work Item
    @MobileMessage
    String UI_PROV_TRANS_WORK_ITEM_DESC = "ui_prov_trans_work_item_desc";

    // Query Builder - Add group
    @MobileMessage
    String UI_QUERY_BUILDER_ADD_GROUP = "ui_query_builder_add_group";

    // Query Builder - Add row
    @MobileMessage
    String UI_QUERY_BUILDER_ADD_ROW = "ui_query_builder_add_row";
    @MobileMessage
    String UI_QUERY_BUILDER_AND = "ui_query_builder_and";
    @MobileMessage
    String UI_QUERY_BUILDER_ATTRIBUTE = "ui_query_builder_attribute";
    @MobileMessage
    String UI_QUERY_BUILDER_COERCE = "ui_query_builder_coerce";
    /**
     * UI_QUERY_BUILDER_ERROR_DATE_FORMAT further down has a similar name but is a different key.
     * The two must not share a value.
     */
    @MobileMessage
    String UI_QUERY_BUILDER_DATE_FORMAT = "ui_query_builder_date_format";
    @MobileMessage
    String UI_QUERY_BUILDER_DELETE = "ui_query_builder_delete";

    // Query Builder - Delete group
    @MobileMessage
    String UI_QUERY_BUILDER_DELETE_GROUP = "ui_query_builder_delete_group";
    @MobileMessage
    String UI_QUERY_BUILDER_DELETE_GROUP_CONFIRM = "ui_query_builder_delete_group_confirm";
    @MobileMessage
    String UI_QUERY_BUILDER_DELETE_GROUP_NO = "ui_query_builder_delete_group_no";
    @MobileMessage
    String UI_QUERY_BUILDER_DELETE_GROUP_YES = "ui_query_builder_delete_group_yes";

    // Query Builder - Duplicate row
    @MobileMessage
    String UI_QUERY_BUILDER_DUPLICATE = "ui_query_builder_duplicate";


    @MobileMessage
    String UI_QUERY_BUILDER_DURATION_LABEL = "ui_query_builder_duration_label";

    /**
     * This key is separate from UI_QUERY_BUILDER_DATE_FORMAT above, which has no "error_" in its
     * value. Each must stay distinct.
     */
    @MobileMessage
    String UI_QUERY_BUILDER_ERROR_DATE_FORMAT = "ui_query_builder_error_date_format";
    @MobileMessage
    String UI_QUERY_BUILDER_ERROR_VALID_ATTRIBUTE = "ui_query_builder_error_valid_attribute";
    @MobileMessage
    String UI_QUERY_BUILDER_ERROR_VALID_POPULATION = "ui_query_builder_error_valid_population";
    @MobileMessage
    String UI_QUERY_BUILDER_ERROR_VALUE_BLANK = "ui_query_builder_error_value_blank";
    @MobileMessage
    String UI_QUERY_BUILDER_IDENTITY_ATTRIBUTE = "ui_query_builder_identity_attribute";

    @MobileMessage
    String UI_QUERY_BUILDER_MOVE_DOWN = "ui_query_builder_move_down";
    @MobileMessage
    String UI_QUERY_BUILDER_MOVE_DOWN_SR = "ui_query_builder_move_down_sr";
    @MobileMessage
    String UI_QUERY_BUILDER_MOVE_UP = "ui_query_builder_move_up";
    @MobileMessage
    String UI_QUERY_BUILDER_MOVE_UP_SR = "ui_query_builder_move_up_sr";

    @MobileMessage
    String UI_QUERY_BUILDER_OR = "ui_query_builder_or";

    // Query Builder - Population selection
    @MobileMessage
    String UI_QUERY_BUILDER_POPULATION = "ui_query_builder_population";
    @MobileMessage
    String UI_QUERY_BUILDER_POPULATION_CONTAINS = "ui_query_builder_population_contains";
    @MobileMessage
    String UI_QUERY_BUILDER_POPULATION_NOT_CONTAINS = "ui_query_builder_population_not_contains";
    @MobileMessage
    String UI_QUERY_BUILDER_POPULATION_OPERATOR = "ui_query_builder_population_operator";

    @MobileMessage
    String UI_QUERY_BUILDER_REQUIRED = "ui_query_builder_required";
    @MobileMessage
    String UI_QUERY_BUILDER_ROW_SETTINGS = "ui_query_builder_row_settings";

    @MobileMessage
    String UI_QUERY_BUILDER_SELECT_POPULATION = "ui_query_builder_select_population";

    // The following are attribute type for query builder
    @MobileMessage
    String UI_QUERY_BUILDER_TYPE_DATE = "ui_query_builder_type_date";
    @MobileMessage
    String UI_QUERY_BUILDER_TYPE_INTEGER = "ui_query_builder_type_integer";
    @MobileMessage
    String UI_QUERY_BUILDER_TYPE_STRING = "ui_query_builder_type_string";

    String UI_QUICK_LINK_LAUNCH_UNAUTHORIZED_ACCESS =  "ui_quick_link_launch_unauthorized_access";
    String UI_QUICKLINK_ACTION_UNAUTHORIZED_ACCESS  =  "ui_quicklink_action_unauthorized_access";
    @MobileMessage
    String UI_QUICKLINK_NOT_SUPPORTED   = "ui_quicklink_not_supported";

    @MobileMessage
    String UI_READ_LESS = "ui_read_less";
    @MobileMessage
    String UI_READ_LESS_SR = "ui_read_less_sr";
    @MobileMessage
    String UI_READ_MORE = "ui_read_more";
    @MobileMessage
    String UI_READ_MORE_SR = "ui_read_more_sr";
    @MobileMessage
    String UI_RECIPIENT = "ui_recipient";
    @MobileMessage
    String UI_RECOMMENDATION_FOR = "ui_recommendation_for";
    @MobileMessage
    String UI_RECOMMENDATION_REASONS = "ui_recommendation_reasons";
    @MobileMessage
    String UI_RECOMMENDATION_THIS = "ui_recommendation_this";
    @MobileMessage
    String UI_RECOMMENDATIONS = "ui_recommendations";
    @MobileMessage
    String UI_RECOMMENDATIONS_CERT_HELP = "ui_recommendations_cert_help";
    @MobileMessage
    String UI_RECOMMENDATIONS_ERROR = "ui_recommendations_error";
    @MobileMessage
    String UI_RECOMMENDATIONS_NO = "ui_recommendations_no";
    @MobileMessage
    String UI_RECOMMENDATIONS_NO_REC = "ui_recommendations_no_rec";

}
