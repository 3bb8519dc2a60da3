package branobex.web.messages;

import branobex.tools.Untraced;

/*
 * String constants used as message keys.
 */
@Untraced
public interface MessageKeys {

    //Automated Mining
    public static final String AUTOMATED_MINING_FILTER_SOURCE = "automated_mining_filter_source";
    /**
     * Every field here is a compile-time constant, so each class that reads one holds its own copy
     * of the string. A new value reaches those classes only once they are recompiled. Renaming a
     * constant breaks them at compile time instead.
     */
    public static final String AUTOMATED_MINING_GROUP_FILTER = "automated_mining_group_filter";
    public static final String AUTOMATED_MINING_GROUPS_TO_MINE = "automated_mining_groups_to_mine";
    public static final String AUTOMATED_MINING_IDENTITY_FILTER = "automated_mining_identity_filter";
    public static final String AUTOMATED_MINING_MINING_SETTINGS = "automated_mining_mining_settings";
    public static final String AUTOMATED_MINING_NO_EDITABLE_ROLE_TYPES = "automated_mining_no_editable_role_types";
    public static final String AUTOMATED_MINING_REQUIRES_EXISTING_ROLE_NAME = "automated_mining_requires_existing_role_name";
    public static final String AUTOMATED_MINING_REQUIRES_NEW_ROLE_NAME = "automated_mining_requires_new_role_name";
    public static final String AUTOMATED_MINING_REQUIRES_OWNER = "automated_mining_requires_owner";
    public static final String AUTOMATED_MINING_REQUIRES_ROLE = "automated_mining_requires_role";
    public static final String AUTOMATED_MINING_REQUIRES_TYPE = "automated_mining_requires_type";
    public static final String AUTOMATED_MINING_ROLE_CREATION_OPTIONS = "automated_mining_role_creation_options";
    public static final String AUTOMATED_MINING_ROLE_CREATION_SETTINGS = "automated_mining_role_creation_settings";
    public static final String AUTOMATED_MINING_SIMULATE_ACTIVITY = "automated_mining_simulate_activity";
    public static final String AUTOMATED_MINING_SUCCESSFUL = "automated_mining_successful";
    public static final String AUTOMATED_MINING_TARGET_ROLE = "automated_mining_target_role";
    public static final String AUTOMATED_MINING_THRESHOLD = "automated_mining_threshold";

    //Automatic Remediation
    public static final String AUTOMATIC_REMEDIATION_CONFIRMATION = "automatic_remediation_confirmation";

    // Band Label -> Mobile App
    @MobileMessage
    public static final String BAND_LABEL = "band_label";

    // Band Range -> Mobile App
    @MobileMessage
    public static final String BAND_RANGE = "band_range";

    /**
     * Each value is a lookup key and is matched exactly, by character and case. Two constants with
     * the same value would resolve to the same text, so each value stays distinct.
     */
    public static final String BASELINE_ACCESS_RISK = "baseline_access_risk";
    public static final String BASIC_AUTHENTICATION = "basic_authentication";

    // Batch provisioner options
    public static final String BATCH_ACCOUNT_SELECTION_OPTION = "batch_account_selection_option";
    /**
     * The _CREATE and _SKIP suffixed keys are separate entries from the key they share a prefix
     * with. Editing one leaves the others unchanged.
     */
    public static final String BATCH_ACCOUNT_SELECTION_OPTION_CREATE = "batch_account_selection_option_create";
    public static final String BATCH_ACCOUNT_SELECTION_OPTION_SKIP = "batch_account_selection_option_skip";
    /**
     * The BATCH_DETAIL_POPUP_GRID_ keys and the BATCH_DETAILS_GRID_ keys below are parallel but
     * separate. A wording change made to one set does not carry over to the other.
     */
    public static final String BATCH_DETAIL_POPUP_GRID_REQUEST_DATA = "batch_detail_popup_grid_request_data";
    public static final String BATCH_DETAIL_POPUP_GRID_RESULT = "batch_detail_popup_grid_result";
    public static final String BATCH_DETAIL_POPUP_GRID_STATUS = "batch_detail_popup_grid_status";
    public static final String BATCH_DETAILS_DATE_COMPLETED = "batch_details_date_completed";
    public static final String BATCH_DETAILS_DATE_LAUNCHED = "batch_details_date_launched";
    public static final String BATCH_DETAILS_DATE_REQUESTED = "batch_details_date_requested";
    public static final String BATCH_DETAILS_ERROR_PROCESSING = "batch_details_error_processing";
    public static final String BATCH_DETAILS_FILE_NAME = "batch_details_file_name";
    public static final String BATCH_DETAILS_GRID_HEADER = "batch_details_grid_header";
    public static final String BATCH_DETAILS_GRID_IDENTITY_REQUEST_ID = "batch_details_grid_identity_request_id";
    public static final String BATCH_DETAILS_GRID_REQUEST_DATA = "batch_details_grid_request_data";
    public static final String BATCH_DETAILS_GRID_RESULT = "batch_details_grid_result";
    public static final String BATCH_DETAILS_GRID_STATUS = "batch_details_grid_status";
    public static final String BATCH_DETAILS_STATUS = "batch_details_status";
    public static final String BATCH_DETAILS_TITLE = "batch_details_title";
    public static final String BATCH_DETAILS_TOTAL_COMPLETED = "batch_details_total_completed";
    public static final String BATCH_DETAILS_TOTAL_ERRORS = "batch_details_total_errors";
    public static final String BATCH_DETAILS_TOTAL_INVALID = "batch_details_total_invalid";
    public static final String BATCH_DETAILS_TOTAL_RECORDS = "batch_details_total_records";
    public static final String BATCH_ERROR_HANDLING_OPTION = "batch_error_handling_option";
    public static final String BATCH_FILE_HELP_REFER = "batch_file_help_refer";
    public static final String BATCH_FILE_MISSING_OR_TOO_BIG = "batch_file_missing_or_too_big";
    public static final String BATCH_GENERATE_IDENTITY_REQUEST_OPTION = "batch_generate_identity_request_option";
    public static final String BATCH_HANDLE_CREATE_OPTION = "batch_handle_create_option";
    public static final String BATCH_ITEMS_TITLE = "batch_items_title";
    public static final String BATCH_MANUAL_FORM_OPTION = "batch_manual_form_option";
    public static final String BATCH_MANUAL_FORM_OPTION_CREATE = "batch_manual_form_option_create";
    public static final String BATCH_MANUAL_FORM_OPTION_SKIP = "batch_manual_form_option_skip";
    /**
     * BATCH_OPTION_STOP_ON_ERRORS and BATCH_STOP_ON_ERRORS further down hold different values, so
     * they are two keys that each need their own text.
     */
    public static final String BATCH_OPTION_IGNORE_ERRORS = "batch_option_ignore_errors";
    public static final String BATCH_OPTION_STOP_ON_ERRORS = "batch_option_stop_on_errors";
    public static final String BATCH_POLICY_OPTION = "batch_policy_option";
    public static final String BATCH_POLICY_OPTION_DISABLE_LABEL = "batch_policy_option_disable_label";
    public static final String BATCH_POLICY_OPTION_FAIL_LABEL = "batch_policy_option_fail_label";

    // Batch Requests Module
    public static final String BATCH_REQ_TITLE = "batch_req_title";
    /**
     * This group uses the "batch_request_" prefix, while BATCH_REQ_TITLE just above uses
     * "batch_req_". A search on one prefix does not find the other.
     */
    public static final String BATCH_REQUEST_AMBIGUOUS_ACCOUNT = "batch_request_ambiguous_account";
    public static final String BATCH_REQUEST_APPLICATION_NOT_FOUND = "batch_request_application_not_found";
    public static final String BATCH_REQUEST_APPROVER = "batch_request_approver";
    public static final String BATCH_REQUEST_EMPTY_FILE = "batch_request_empty_file";
    public static final String BATCH_REQUEST_ENT_NOT_FOUND = "batch_request_ent_not_found";
    public static final String BATCH_REQUEST_FILE_PARSE_ERROR = "batch_request_file_parse_error";
    public static final String BATCH_REQUEST_GRID_BUTTON_NEW = "batch_request_grid_button_new";
    public static final String BATCH_REQUEST_GRID_DELETE_PROMPT_TEXT = "batch_request_grid_delete_prompt_text";
    public static final String BATCH_REQUEST_GRID_DELETE_PROMPT_TITLE = "batch_request_grid_delete_prompt_title";
    public static final String BATCH_REQUEST_GRID_FILTER_BY_FILE = "batch_request_grid_filter_by_file";
    public static final String BATCH_REQUEST_GRID_TERMINATE_PROMPT_TEXT = "batch_request_grid_terminate_prompt_text";
    public static final String BATCH_REQUEST_GRID_TERMINATE_PROMPT_TITLE = "batch_request_grid_terminate_prompt_title";
    public static final String BATCH_REQUEST_IDENTITY_ALREADY_EXISTS = "batch_request_identity_already_exists";
    public static final String BATCH_REQUEST_INVALID_HEADER = "batch_request_invalid_header";
    public static final String BATCH_REQUEST_INVALID_HEADER_TASK_RESULT = "batch_request_invalid_header_task_result";
    public static final String BATCH_REQUEST_INVALID_OPERATION = "batch_request_invalid_operation";
    public static final String BATCH_REQUEST_INVALID_PAST_RUN_DATE = "batch_request_invalid_past_run_date";
    public static final String BATCH_REQUEST_INVALID_STOP_NUMBER = "batch_request_invalid_stop_number";
    public static final String BATCH_REQUEST_ITEM_RESULT_APPROVAL = "batch_request_item_result_approval";
    public static final String BATCH_REQUEST_ITEM_RESULT_FAILED = "batch_request_item_result_failed";
    public static final String BATCH_REQUEST_ITEM_RESULT_MANUAL_WORK_ITEM = "batch_request_item_result_manual_work_item";
    public static final String BATCH_REQUEST_ITEM_RESULT_POLICY_VIOLATION = "batch_request_item_result_policy_violation";
    public static final String BATCH_REQUEST_ITEM_RESULT_PROVISIONING_FORM = "batch_request_item_result_provisioning_form";
    public static final String BATCH_REQUEST_ITEM_RESULT_SKIPPED = "batch_request_item_result_skipped";
    public static final String BATCH_REQUEST_ITEM_RESULT_SUCCESS = "batch_request_item_result_success";
    /**
     * The BATCH_REQUEST_ITEM_STATUS_ keys and the BATCH_REQUEST_STATUS_ keys further down are
     * distinct values. Changing a label in one set leaves the matching label in the other as it
     * was.
     */
    public static final String BATCH_REQUEST_ITEM_STATUS_FINISHED = "batch_request_item_status_finished";
    public static final String BATCH_REQUEST_ITEM_STATUS_INVALID = "batch_request_item_status_invalid";
    public static final String BATCH_REQUEST_ITEM_STATUS_REJECTED = "batch_request_item_status_rejected";
    public static final String BATCH_REQUEST_ITEM_STATUS_RUNNING = "batch_request_item_status_running";
    public static final String BATCH_REQUEST_ITEM_STATUS_TERMINATED = "batch_request_item_status_terminated";
    public static final String BATCH_REQUEST_LINK_NOT_FOUND = "batch_request_link_not_found";
    public static final String BATCH_REQUEST_MISSING_BATCH_REQUEST_ID = "batch_request_missing_batch_request_id";
    public static final String BATCH_REQUEST_MISSING_DATA_ELEMENTS = "batch_request_missing_data_elements";
    public static final String BATCH_REQUEST_MISSING_REQUIRED_FIELD = "batch_request_missing_required_field";
    public static final String BATCH_REQUEST_NO_DATA_RECORD = "batch_request_no_data_record";
    public static final String BATCH_REQUEST_NO_FILE = "batch_request_no_file";
    public static final String BATCH_REQUEST_NOT_FOUND = "batch_request_not_found";
    public static final String BATCH_REQUEST_PREVALIDATION_ERROR = "batch_request_prevalidation_error";
    public static final String BATCH_REQUEST_ROLE_NOT_FOUND = "batch_request_role_not_found";
    public static final String BATCH_REQUEST_STATUS_APPROVAL = "batch_request_status_approval";
    public static final String BATCH_REQUEST_STATUS_EXECUTED = "batch_request_status_executed";
    public static final String BATCH_REQUEST_STATUS_INVALID = "batch_request_status_invalid";
    public static final String BATCH_REQUEST_STATUS_REJECTED = "batch_request_status_rejected";
    public static final String BATCH_REQUEST_STATUS_RUNNING = "batch_request_status_running";
    public static final String BATCH_REQUEST_STATUS_SCHEDULED = "batch_request_status_scheduled";
    public static final String BATCH_REQUEST_STATUS_TERMINATED = "batch_request_status_terminated";
    public static final String BATCH_REQUEST_TARGET_APPLICATION_NOT_FOUND = "batch_request_target_application_not_found";
    public static final String BATCH_REQUEST_TARGET_IDENTITY_NOT_FOUND = "batch_request_target_identity_not_found";
    public static final String BATCH_REQUEST_TASK_RESULT_OBJECT_NOT_FOUND = "batch_request_task_result_object_not_found";
    public static final String BATCH_REQUEST_VALIDATION_DATE_PARSE_ERROR = "batch_request_validation_date_parse_error";
    public static final String BATCH_REQUEST_VALIDATION_INVALID_SUNSET_BEFORE_SUNRISE_DATE = "batch_request_validation_invalid_sunset_before_sunrise_date";
    public static final String BATCH_REQUEST_VALIDATION_INVALID_SUNSET_DATE = "batch_request_validation_invalid_sunset_date";
    public static final String BATCH_REQUEST_VALIDATION_WRONG_HEADER = "batch_request_validation_wrong_header";
    public static final String BATCH_SCHEDULE_OPTION = "batch_schedule_option";
    public static final String BATCH_SCHEDULE_RUN_DATE = "batch_schedule_run_date";
    public static final String BATCH_SCHEDULE_RUN_LATER = "batch_schedule_run_later";
    public static final String BATCH_SCHEDULE_RUN_NOW = "batch_schedule_run_now";
    public static final String BATCH_STOP_ON_ERRORS = "batch_stop_on_errors";
    public static final String BATCH_WORK_ITEM_OPTION = "batch_work_item_option";
    public static final String BATCH_WORK_ITEM_OPTION_CREATE = "batch_work_item_option_create";
    public static final String BATCH_WORK_ITEM_OPTION_SKIP = "batch_work_item_option_skip";

    public static final String BEFORE = "before";

    public static final String BFR_MINING_SUCCESSFUL = "bfr_mining_successful";
    public static final String BFR_MINING_TERMINATED = "bfr_mining_terminated";
    public static final String BFR_REQUIRES_APPLICATIONS = "bfr_requires_applications";
    public static final String BFR_REQUIRES_NAME = "bfr_requires_name";
    public static final String BFR_REQUIRES_OWNER = "bfr_requires_owner";
    public static final String BFR_REQUIRES_SCOPING_ATTRIBUTES = "bfr_requires_scoping_attributes";

    // Biz Role -> Mobile App
    @MobileMessage
    public static final String BIZ_ROLE = "biz_role";

    //--task descriptions--
    public static final String BIZ_ROLE_CERT_SCHEDULE_TASK_DESC = "biz_role_cert_schedule_task_desc";
    public static final String BIZ_ROLE_CERT_SCHEDULED = "biz_role_cert_scheduled";

    // Biz Role composite certification -> Mobile App
    @MobileMessage
    public static final String BIZ_ROLE_COMP_CERT = "biz_role_comp_cert";

    // Biz Role -> Mobile App
    @MobileMessage
    public static final String BIZ_ROLE_LCASE = "biz_role_lcase";

    // Biz Role membership certification -> Mobile App
    @MobileMessage
    public static final String BIZ_ROLE_MEMB_CERT = "biz_role_memb_cert";

    // Biz Roles -> Mobile App
    @MobileMessage
    public static final String BIZ_ROLES = "biz_roles";

    @MobileMessage
    public static final String BLANK_ENTITLEMENT_DESCR_REPORT_OPTS = "blank_entitlement_descr_report_opts";

    @MobileMessage
    public static final String BLOCK_SIZE = "block_size";

    public static final String BMC_ESS_OPENSERVICES_SETTINGS = "bmc_ess_openservices_settings";
    public static final String BMC_ESS_USERNAME = "bmc_ess_username";

    public static final String BOOL_RADIO_OPT_EMPTY = "bool_radio_opt_empty";
    public static final String BOOL_RADIO_OPT_FALSE = "bool_radio_opt_false";
    public static final String BOOL_RADIO_OPT_TRUE = "bool_radio_opt_true";
    public static final String BRACKET_NEW = "bracket_new";

    public static final String BTN_CANCEL_WORKFLOW = "btn_cancel_workflow";
    public static final String BTN_CHECK_POLICY_CONFLICTS = "btn_check_policy_conflicts";
    public static final String BTN_DELETE_PERMISSIONS = "btn_delete_permissions";
    public static final String BTN_NEW_PERMISSION = "btn_new_permission";
    public static final String BTN_SUBMIT_WITH_ANALYSIS = "btn_submit_with_analysis";
    public static final String BULK_ACTION_WIN_TITLE = "bulk_action_win_title";
    public static final String BULK_CUSTOM_CERT_OVERWRITE_EXISTING = "bulk_custom_cert_overwrite_existing";
    public static final String BULK_REVOKE_DELEGATION_CONFIRMATION = "bulk_revoke_delegation_confirmation";
    public static final String BULK_REVOKE_ENTITY_DELEGATION_CONFIRMATION = "bulk_revoke_entity_delegation_confirmation";

    // businessRoleRawScore/businessRoleScore are labels for the raw and normalized
    // business role scores
    public static final String BUSINESSROLERAWSCORE = "businessRoleRawScore";

    /**
     * The value is camelCase, unlike most keys here. Rewriting it in snake case would make it a
     * different key and would no longer match text stored under the current one.
     */
    public static final String BUSINESSROLESCORE = "businessRoleScore";
    /**
     * "businessRoles" and BUSINESS_ROLES below ("business_roles") differ only in form, but they
     * are two separate keys. They are not interchangeable.
     */
    public static final String BUSINESSROLES = "businessRoles";

    // Business Role -> Mobile App
    @MobileMessage
    public static final String BUSINESS_ROLE = "business_role";

    // Business Role lower case -> Mobile App
    @MobileMessage
    public static final String BUSINESS_ROLE_LCASE = "business_role_lcase";

    // Business Roles -> Mobile App
    @MobileMessage
    public static final String BUSINESS_ROLES = "business_roles";

    // Business Roles lower case -> Mobile App
    @MobileMessage
    public static final String BUSINESS_ROLES_LCASE = "business_roles_lcase";

    public static final String BUTTON_ACKNOWLEDGE = "button_acknowledge";

    //Button Labels
    //Button Add -> Mobile App
    @MobileMessage
    public static final String BUTTON_ADD = "button_add";

    //Button Add Activity Target -> Mobile App
    @MobileMessage
    public static final String BUTTON_ADD_ACTIVITY_TARGET = "button_add_activity_target";

    /**
     * These button keys carry no annotation. An annotation applies only to the single declaration
     * directly after it, so the annotated fields above do not mark these.
     */
    public static final String BUTTON_ADD_NEW_ATTRIBUTE = "button_add_new_attribute";
    public static final String BUTTON_ADD_ROLE = "button_add_role";
    public static final String BUTTON_ADD_SOURCE_MAPPING = "button_add_source_mapping";
    public static final String BUTTON_ADD_TARGET = "button_add_target";

    public static final String BUTTON_ADD_TARGETS = "button_add_targets";

    public static final String BUTTON_ADD_TO_SELECTED = "button_add_to_selected";

    public static final String BUTTON_ADD_USER = "button_add_user";

    public static final String BUTTON_AI_ACCESS_MODELING = "button_ai_access_modeling";
    public static final String BUTTON_AI_ACCESS_MODELING_TOOLTIP = "button_ai_access_modeling_tooltip";
    public static final String BUTTON_AI_COMMON_ACCESS = "button_ai_common_access";
    public static final String BUTTON_AI_COMMON_ACCESS_TOOLTIP = "button_ai_common_access_tooltip";

    public static final String BUTTON_ALLOW_EXCEPTIONS = "button_allow_exceptions";
    public static final String BUTTON_APPLY = "button_apply";
    /**
     * BUTTON_APPLY_FILTER and BUTTON_APPLY_FILTERS are separate keys. Callers that pick the
     * singular or the plural get different entries.
     */
    public static final String BUTTON_APPLY_FILTER = "button_apply_filter";
    public static final String BUTTON_APPLY_FILTERS = "button_apply_filters";
    public static final String BUTTON_APPROVE = "button_approve";
    public static final String BUTTON_BACK = "button_back";
    public static final String BUTTON_BACK_TO_HOME = "button_back_to_home";
    public static final String BUTTON_BACK_TO_LIST = "button_back_to_list";
    public static final String BUTTON_BACK_TO_MINING_TEMPLATES = "button_back_to_mining_templates";
    public static final String BUTTON_BACK_TO_PASSWORD_POLICIES = "button_back_to_password_policies";
    public static final String BUTTON_BACK_TO_WORK_ITEM = "button_back_to_work_item";
    public static final String BUTTON_CANCEL = "button_cancel";
    public static final String BUTTON_CANCEL_SIMULATION_TASK = "button_cancel_simulation_task";
    public static final String BUTTON_CHALLENGE = "button_challenge";
    public static final String BUTTON_CHALLENGE_ME = "button_challenge_me";
    public static final String BUTTON_CHANGE = "button_change";
    /**
     * As with the apply-filter pair, the singular and plural clear-filter keys resolve separately.
     */
    public static final String BUTTON_CLEAR_FILTER = "button_clear_filter";
    public static final String BUTTON_CLEAR_FILTERS = "button_clear_filters";
    public static final String BUTTON_CLEAR_MINING_TEMPLATE = "button_clear_mining_template";
    public static final String BUTTON_CLEAR_SEARCH = "button_clear_search";
    public static final String BUTTON_CLICK_TO_CLOSE = "button_click_to_close";
    public static final String BUTTON_CLOSE = "button_close";
    public static final String BUTTON_COMPLETE = "button_complete";
    public static final String BUTTON_CONFIGURE = "button_configure";
    public static final String BUTTON_CONTINUE = "button_continue";
    public static final String BUTTON_CONTINUE_TO_VIOLATION = "button_continue_to_violation";
    public static final String BUTTON_CORRECT_VIOLATION = "button_correct_violation";
    public static final String BUTTON_CREATE = "button_create";

    //Button Create New Group -> Mobile App
    @MobileMessage
    public static final String BUTTON_CREATE_NEW_GROUP = "button_create_new_group";

    public static final String BUTTON_CREATE_NEW_PASSWORD_POLICY = "button_create_new_password_policy";

    // Button Delete -> Mobile App
    @MobileMessage
    public static final String BUTTON_DELETE = "button_delete";

    public static final String BUTTON_DELETE_FROM_RESULT = "button_delete_from_result";

    //Button Delete Password Policy -> Mobile App
    @MobileMessage
    public static final String BUTTON_DELETE_PASSWORD_POLICY = "button_delete_password_policy";

    public static final String BUTTON_DELETE_ROLE = "button_delete_role";
    //Button Delete Schema Attribute -> Mobile App
    @MobileMessage
    public static final String BUTTON_DELETE_SCHEMA_ATTRIBUTE = "button_delete_schema_attribute";

    public static final String BUTTON_DELETE_SEARCH = "button_delete_search";
    public static final String BUTTON_DELETE_SIMULATION_RESULT = "button_delete_simulation_result";
    public static final String BUTTON_DELETE_SOURCE_MAPPING = "button_delete_source_mapping";
    public static final String BUTTON_DELETE_SOURCE_MAPPINGS = "button_delete_source_mappings";
    public static final String BUTTON_DELETE_TARGETS = "button_delete_targets";

    public static final String BUTTON_DISCARD = "button_discard";
    public static final String BUTTON_DISCOVER = "button_discover";

    //Button discover schema attribute -> Mobile APP
    @MobileMessage
    public static final String BUTTON_DISCOVER_SCHEMA_ATTRIBUTE = "button_discover_schema_attribute";

    public static final String BUTTON_DONE = "button_done";
    public static final String BUTTON_EDIT = "button_edit";

    // Button Edit Password Policy -> Mobile App
    @MobileMessage
    public static final String BUTTON_EDIT_PASSWORD_POLICY = "button_edit_password_policy";

    public static final String BUTTON_EDIT_ROLE = "button_edit_role";
    public static final String BUTTON_EDIT_RULE = "button_edit_rule";
    public static final String BUTTON_EDIT_USER_PREFERENCES = "button_edit_user_preferences";
    public static final String BUTTON_EDITOR_ACTION_REQUIRED = "button_editor_action_required";
    public static final String BUTTON_EDITOR_LABEL_REQUIRED = "button_editor_label_required";

    public static final String BUTTON_ELLIPSIS = "button_ellipsis";

    //Button Event Initiate -> Mobile App
    @MobileMessage
    public static final String BUTTON_EVENT_INITIATE = "button_event_initiate";

    public static final String BUTTON_EXEC_IN_BACKGROUND = "button_exec_in_background";
    public static final String BUTTON_EXECUTE = "button_execute";
    public static final String BUTTON_FILTER = "button_filter";

    //Button Filter Reports -> Mobile App
    @MobileMessage
    public static final String BUTTON_FILTER_REPORTS = "button_filter_reports";

    public static final String BUTTON_FILTER_SEARCH_RESULTS = "button_filter_search_results";
    public static final String BUTTON_FINISH = "button_finish";
    public static final String BUTTON_FORWARD = "button_forward";

    /**
     * The annotation marks only BUTTON_HELP. BUTTON_IGNORE on the next line is not annotated, even
     * with no blank line between them.
     */
    @MobileMessage
    public static final String BUTTON_HELP = "button_help";
    public static final String BUTTON_IGNORE = "button_ignore";

    public static final String BUTTON_IMPORT = "button_import";
    public static final String BUTTON_IMPORT_ANOTHER_FILE = "button_import_another_file";

    //Button Login -> Mobile App
    @MobileMessage
    public static final String BUTTON_LOGIN = "button_login";

    public static final String BUTTON_LONG_RUNNING_TASK_DEFAULT_RUNNING_MSG = "button_long_running_task_default_running_msg";
    public static final String BUTTON_LONG_RUNNING_TASK_DEFAULT_TITLE = "button_long_running_task_default_title";
    public static final String BUTTON_MARK_REMEDS_COMPLETE = "button_mark_remeds_complete";
    public static final String BUTTON_MITIGATE = "button_mitigate";
    public static final String BUTTON_MOVE_ACCOUNT = "button_move_account";
    public static final String BUTTON_MOVE_DOWN = "button_move_down";
    public static final String BUTTON_MOVE_TO_BOTTOM = "button_move_to_bottom";
    public static final String BUTTON_MOVE_TO_TOP = "button_move_to_top";
    public static final String BUTTON_MOVE_UP = "button_move_up";
    public static final String BUTTON_NARROW_RESULTS = "button_narrow_results";

    //New Activity Data Sources button -> Mobile App
    @MobileMessage
    public static final String BUTTON_NEW_ACTIVITY_DATA_SRC = "button_new_activity_data_src";

    //New Application button -> Mobile App
    @MobileMessage
    public static final String BUTTON_NEW_APP = "button_new_app";

    public static final String BUTTON_NEW_CATEGORY = "button_new_category";

    //New Group button -> Mobile App
    @MobileMessage
    public static final String BUTTON_NEW_GROUP = "button_new_group";

    //New Schema Attribute button -> Mobile App
    @MobileMessage
    public static final String BUTTON_NEW_SCHEMA_ATTRIBUTE = "button_new_schema_attribute";

    //New unstructured data sources button -> Mobile App
    @MobileMessage
    public static final String BUTTON_NEW_UNSTRUCTURED_DATA_SRC = "button_new_unstructured_data_src";

    public static final String BUTTON_NEXT = "button_next";
    public static final String BUTTON_NO = "button_no";
    public static final String BUTTON_OK = "button_ok";
    public static final String BUTTON_PERFORM_MERGE = "button_perform_merge";
    public static final String BUTTON_PREVIEW = "button_preview";
    /**
     * The value keeps its mixed case, "previewAllDomains". Lowercasing it would produce a
     * different key from the one the rest of the code reads through this constant.
     */
    public static final String BUTTON_PREVIEWALLDOMAINS = "button_previewAllDomains";
    public static final String BUTTON_PROMOTE = "button_promote";

}
