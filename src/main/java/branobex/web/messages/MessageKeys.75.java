package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * The interface holds only string constants, each naming a message key. Fields declared in an
 * interface are implicitly public, static and final, so the modifiers written on each line change
 * nothing. Each value is a compile-time constant, so Java copies the string into every class that
 * reads it. After changing a value, those classes must be recompiled too, or they keep the old
 * string.
 */
@Untraced
public interface MessageKeys {

	/**
	 * Almost every value is the constant's name in lower case, so the constant can be found from
	 * the key text and back. Keep that pattern when adding keys, and keep each key in the group
	 * that shares its prefix.
	 */
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_INSTANCE = "ui_identity_request_item_instance";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_ITEM = "ui_identity_request_item_item";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_LOCK_OPERATION = "ui_identity_request_item_lock_operation";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_NAME = "ui_identity_request_item_name";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_OPERATION = "ui_identity_request_item_operation";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_OPERATION_DETAILS = "ui_identity_request_item_operation_details";
	/**
	 * This value keeps a capital S ("provisioningState"), so it is not the lowercased constant
	 * name. Leave it exactly as written: "provisioningstate" is a different string and would name
	 * a different key.
	 */
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_PROVISIONINGSTATE = "ui_identity_request_item_provisioningState";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_REMOVE_ENTITLEMENT_OPERATION = "ui_identity_request_item_remove_entitlement_operation";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_REMOVE_OPERATION = "ui_identity_request_item_remove_operation";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_REMOVE_ROLE_OPERATION = "ui_identity_request_item_remove_role_operation";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_ROLE_OPERATION_DETAILS_SR = "ui_identity_request_item_role_operation_details_sr";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_SET_OPERATION = "ui_identity_request_item_set_operation";	
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_SET_PASSWORD_DETAILS = "ui_identity_request_item_set_password_details";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_STATUS_CANCELED = "ui_identity_request_item_status_canceled";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_STATUS_COMPLETE = "ui_identity_request_item_status_complete";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_STATUS_DENIED = "ui_identity_request_item_status_denied";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_STATUS_FAILED = "ui_identity_request_item_status_failed";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_STATUS_NOT_VERIFIABLE = "ui_identity_request_item_status_not_verifiable";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_STATUS_PROVISIONING = "ui_identity_request_item_status_provisioning";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_STATUS_UNVERIFIED = "ui_identity_request_item_status_unverified";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_STATUS_WAITING = "ui_identity_request_item_status_waiting";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_STATUS_WAITING_APPROVAL = "ui_identity_request_item_status_waiting_approval";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_STATUS_WAITING_APPROVAL_DAYS = "ui_identity_request_item_status_waiting_approval_days";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_UNLOCK_OPERATION = "ui_identity_request_item_unlock_operation";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_ITEM_VALUE = "ui_identity_request_item_value";
	
	public static final @MobileMessage String UI_IDENTITY_REQUEST_MESSAGE_TYPE_ERROR = "ui_identity_request_message_type_error";
	/**
	 * A second semicolon follows the declaration here. It does not alter the constant or its
	 * value.
	 */
	public static final @MobileMessage String UI_IDENTITY_REQUEST_MESSAGE_TYPE_INFO = "ui_identity_request_message_type_info";;
	public static final @MobileMessage String UI_IDENTITY_REQUEST_MESSAGE_TYPE_WARN = "ui_identity_request_message_type_warn";
	
	public static final @MobileMessage String UI_IDENTITY_REQUEST_MESSAGES_MESSAGE = "ui_identity_request_messages_message";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_MESSAGES_TABLE_HEADER = "ui_identity_request_messages_table_header";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_MESSAGES_TYPE = "ui_identity_request_messages_type";
	
	public static final @MobileMessage String UI_IDENTITY_REQUEST_PARTIAL_SUCCESS_DATE = "ui_identity_request_partial_success_date";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_PENDING = "ui_identity_request_pending";
	
	public static final @MobileMessage String UI_IDENTITY_REQUEST_POLICY_VIOLATIONS_BUTTON = "ui_identity_request_policy_violations_button";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_POLICY_VIOLATIONS_DIALOG_TITLE = "ui_identity_request_policy_violations_dialog_title";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_POLICY_VIOLATIONS_POLICY_NAME = "ui_identity_request_policy_violations_policy_name";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_POLICY_VIOLATIONS_POLICY_TYPE = "ui_identity_request_policy_violations_policy_type";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_POLICY_VIOLATIONS_RULE_NAME = "ui_identity_request_policy_violations_rule_name";
	
	public static final @MobileMessage String UI_IDENTITY_REQUEST_PROVISIONING_ENGINE_MANUAL = "ui_identity_request_provisioning_engine_manual";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_ACCOUNT = "ui_identity_request_provisioning_items_account";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_APPLICATION = "ui_identity_request_provisioning_items_application";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_END_DATE = "ui_identity_request_provisioning_items_end_date";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_ITEM = "ui_identity_request_provisioning_items_item";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_OPERATION = "ui_identity_request_provisioning_items_operation";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_PROVISIONING_ENGINE = "ui_identity_request_provisioning_items_provisioning_engine";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_REASON = "ui_identity_request_provisioning_items_reason";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_REQUEST_ID = "ui_identity_request_provisioning_items_request_id";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_RETRIES = "ui_identity_request_provisioning_items_retries";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_START_DATE = "ui_identity_request_provisioning_items_start_date";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_STATUS = "ui_identity_request_provisioning_items_status";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_TABLE_HEADER = "ui_identity_request_provisioning_items_table_header";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_VALUE = "ui_identity_request_provisioning_items_value";
	
	public static final @MobileMessage String UI_IDENTITY_REQUEST_SUCCESS_DATE = "ui_identity_request_success_date";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_UNAUTHORIZED_ACCESS = "ui_identity_request_unauthorized_access";
	public static final @MobileMessage String UI_IDENTITY_REQUEST_UNAUTHORIZED_ACCESS_CANCEL = "ui_identity_request_unauthorized_access_cancel";
	
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_CANCEL_BUTTON_SR = "ui_identity_requests_cancel_button_sr";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_CANCEL_REQUEST_BUTTON = "ui_identity_requests_cancel_request_button";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_CREATE_IDENTITY = "ui_identity_requests_create_identity";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_DETAILS_BUTTON = "ui_identity_requests_details_button";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_DETAILS_BUTTON_SR = "ui_identity_requests_details_button_sr";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_EDIT_IDENTITY = "ui_identity_requests_edit_identity";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_EXPIRED_PASSWORD = "ui_identity_requests_expired_password";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_EXTERNAL_TICKET_ID = "ui_identity_requests_external_ticket_id";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_FORGOT_PASSWORD = "ui_identity_requests_forgot_password";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_HISTORY_BUTTON_SR = "ui_identity_requests_history_button_sr";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_HISTORY_DIALOG_HEADER = "ui_identity_requests_history_dialog_header";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_MANAGE_ACCOUNTS = "ui_identity_requests_manage_accounts";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_MANAGE_PASSWORDS = "ui_identity_requests_manage_passwords";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_POLICY_VIOLATIONS_BUTTON_SR = "ui_identity_requests_policy_violations_button_sr";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_REQUEST_ACCESS = "ui_identity_requests_request_access";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_REQUEST_ID = "ui_identity_requests_request_id";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_REQUESTED_BY = "ui_identity_requests_requested_by";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_SEARCH = "ui_identity_requests_search";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_SELF_SERVICE_REGISTRATION = "ui_identity_requests_self_service_registration";
	public static final @MobileMessage String UI_IDENTITY_REQUESTS_TITLE = "ui_identity_requests_title";
		
	public static final @MobileMessage String UI_IDENTITY_REQUIRE_RESET = "ui_identity_require_reset";
	public static final @MobileMessage String UI_IDENTITY_RISK = "ui_identity_risk";
	
	public static final @MobileMessage String UI_IDENTITY_ROLE = "ui_identity_role";
	public static final @MobileMessage String UI_IDENTITY_ROLE_DETAILS_SR = "ui_identity_role_details_sr";
	public static final @MobileMessage String UI_IDENTITY_ROLE_SEARCH = "ui_identity_role_search";
	public static final String UI_IDENTITY_ROLE_UNAUTHORIZED_ACCESS = "ui_identity_role_unauthorized_access";
	
	public static final @MobileMessage String UI_IDENTITY_SEARCH_BUTTON_SR = "ui_identity_search_button_sr";
	public static final @MobileMessage String UI_IDENTITY_SEARCH_IDENTITIES = "ui_identity_search_identities";
	public static final @MobileMessage String UI_IDENTITY_SEARCH_IDENTITIES_TOGGLE_DROPDOWN = "ui_identity_search_identities_toggle_dropdown";
	public static final @MobileMessage String UI_IDENTITY_SHOW = "ui_identity_show";
	public static final @MobileMessage String UI_IDENTITY_SUBMIT_PASSWORD = "ui_identity_submit_password";
	public static final @MobileMessage String UI_IDENTITY_SUBMIT_PASSWORD_ARIA = "ui_identity_submit_password_aria";

	public static final @MobileMessage String UI_IDENTITY_TRIGGER_THRESHOLD = "ui_identity_trigger_threshold";
	public static final @MobileMessage String UI_IDENTITY_TRIGGER_THRESHOLD_PROCESS = "ui_identity_trigger_threshold_process";
	public static final @MobileMessage String UI_IDENTITY_TRIGGER_THRESHOLD_PROCESS_ARIA_LABEL = "ui_identity_trigger_threshold_process_aria_label";
	public static final @MobileMessage String UI_IDENTITY_TRIGGER_THRESHOLD_TYPE = "ui_identity_trigger_threshold_type";
	public static final @MobileMessage String UI_IDENTITY_TRIGGER_THRESHOLD_TYPE_FIXED = "ui_identity_trigger_threshold_type_fixed";
	public static final @MobileMessage String UI_IDENTITY_TRIGGER_THRESHOLD_TYPE_FIXED_ARIA_LABEL = "ui_identity_trigger_threshold_type_fixed_aria_label";
	public static final @MobileMessage String UI_IDENTITY_TRIGGER_THRESHOLD_TYPE_PERCENTAGE = "ui_identity_trigger_threshold_type_percentage";
	public static final @MobileMessage String UI_IDENTITY_TRIGGER_THRESHOLD_TYPE_PERCENTAGE_ARIA_LABEL = "ui_identity_trigger_threshold_type_percentage_aria_label";
	
	public static final @MobileMessage String UI_IDENTITY_UNAUTHORIZED_FORWARD = "ui_identity_unauthorized_forward";
	public static final @MobileMessage String UI_IDENTITY_UNAUTHORIZED_UNLOCK = "ui_identity_unauthorized_unlock";
	public static final @MobileMessage String UI_IDENTITY_UNLOCK_BUTTON = "ui_identity_unlock_button";
	public static final @MobileMessage String UI_IDENTITY_UNLOCKED = "ui_identity_unlocked";
	public static final @MobileMessage String UI_IDENTITY_USER_RIGHTS = "ui_identity_user_rights";
	public static final String UI_IDENTITY_WORK_ITEM_OWNER_UNAUTHORIZED_ACCESS = "ui_identity_work_item_owner_unauthorized_access";
	public static final @MobileMessage String UI_IDENTITY_WORKFLOW_LAUNCH_FAILED = "ui_identity_workflow_launch_failed";	
	public static final @MobileMessage String UI_IDENTITYAI_MODULE_DESC = "ui_identityai_module_desc";	
	
	public static final @MobileMessage String UI_IDENTS_GRID_HDR_COMPOSITE_SCORE = "ui_idents_grid_hdr_composite_score";
	public static final @MobileMessage String UI_IDENTS_GRID_HDR_FIRST_NAME = "ui_idents_grid_hdr_first_name";
	public static final @MobileMessage String UI_IDENTS_GRID_HDR_LAST_NAME = "ui_idents_grid_hdr_last_name";
	public static final @MobileMessage String UI_IDENTS_GRID_HDR_MANAGER = "ui_idents_grid_hdr_manager";
	public static final @MobileMessage String UI_IDENTS_GRID_HDR_NAME = "ui_idents_grid_hdr_name";
	public static final @MobileMessage String UI_IDENTS_GRID_HDR_POLICY_VIOLATIONS = "ui_idents_grid_hdr_policy_violations";
	
	public static final @MobileMessage String UI_IIQ_ELEVATED_ACCESS = "ui_iiq_elevated_access";
	
	public static final @MobileMessage String UI_INHERITED_GROUP_APPLICATION = "ui_inherited_group_application";
	public static final @MobileMessage String UI_INHERITED_GROUP_ATTRIBUTE = "ui_inherited_group_attribute";
	public static final @MobileMessage String UI_INHERITED_GROUP_NAME = "ui_inherited_group_name";
	public static final @MobileMessage String UI_INHERITED_GROUP_OWNER = "ui_inherited_group_owner";
	public static final @MobileMessage String UI_INHERITED_GROUP_VALUE = "ui_inherited_group_value";
	public static final @MobileMessage String UI_INST_AUTO_APPROVE_SIGN_OFF_MSG = "ui_inst_auto_approve_sign_off_msg";
	public static final @MobileMessage String UI_INST_CLICK_FINISH = "ui_inst_click_finish";
	public static final @MobileMessage String UI_INST_SIGN_OFF_MSG = "ui_inst_sign_off_msg";
	public static final @MobileMessage String UI_INVALID_REQUESTEES_LIMIT = "ui_invalid_requestees_limit";
	public static final @MobileMessage String UI_IS_AUTO_APPROVED = "ui_is_auto_approved";
	
	public static final @MobileMessage String UI_ITEM_DETAIL_ACCOUNT_NAME = "ui_item_detail_account_name";
	public static final @MobileMessage String UI_ITEM_DETAIL_APPLICATION = "ui_item_detail_application";
	public static final @MobileMessage String UI_ITEM_DETAIL_ASSIGNED = "ui_item_detail_assigned";
	public static final @MobileMessage String UI_ITEM_DETAIL_ATTRIBUTE = "ui_item_detail_attribute";
	public static final @MobileMessage String UI_ITEM_DETAIL_DIRECT = "ui_item_detail_direct";
	public static final @MobileMessage String UI_ITEM_DETAIL_IIQ_ELEVATED_ACCESS = "ui_item_detail_iiq_elevated_access";
	public static final @MobileMessage String UI_ITEM_DETAIL_NAME = "ui_item_detail_name";
	public static final @MobileMessage String UI_ITEM_DETAIL_NEW_ACCOUNT = "ui_item_detail_new_account";
	public static final @MobileMessage String UI_ITEM_DETAIL_NO_ALLOWED_ROLES = "ui_item_detail_no_allowed_roles";
	public static final @MobileMessage String UI_ITEM_DETAIL_NO_ENTITLEMENTS = "ui_item_detail_no_entitlements";
	public static final @MobileMessage String UI_ITEM_DETAIL_NO_TARGET_ACCOUNTS = "ui_item_detail_no_target_accounts";
	public static final @MobileMessage String UI_ITEM_DETAIL_ONLY_COMPLEX_ENTITLEMENTS = "ui_item_detail_only_complex_entitlements";
	public static final @MobileMessage String UI_ITEM_DETAIL_PERMITTED_ROLES = "ui_item_detail_permitted_roles";
	public static final @MobileMessage String UI_ITEM_DETAIL_REQUIRED_ROLES = "ui_item_detail_required_roles";
	public static final @MobileMessage String UI_ITEM_DETAIL_ROLE = "ui_item_detail_role";
	public static final @MobileMessage String UI_ITEM_DETAIL_SOURCE_ROLES = "ui_item_detail_source_roles";
	
	public static final @MobileMessage String UI_ITEM_EDIT_END_DATE = "ui_item_edit_end_date";
	public static final @MobileMessage String UI_ITEM_EDIT_START_END_DATE = "ui_item_edit_start_end_date";
	public static final @MobileMessage String UI_ITEM_END_DATE = "ui_item_end_date";
	public static final @MobileMessage String UI_ITEM_START_DATE = "ui_item_start_date";
	
	public static final @MobileMessage String UI_ITEMS_PER_PAGE = "ui_items_per_page";
	public static final @MobileMessage String UI_LABEL_ENTITLEMENT_SELECTION_LIMIT_FAILURE_MESSAGE = "ui_label_entitlement_selection_limit_failure_message";
	public static final @MobileMessage String UI_LABEL_OPEN_FILTERS = "ui_label_open_filters";
	public static final @MobileMessage String UI_LABEL_SEPARATOR = "ui_label_separator";

	public static final String UI_LCM_ACTION_UNAUTHORIZED_ACCESS = "ui_lcm_action_unauthorized_access";
	public static final String UI_LCM_IDENTITY_ACTION_UNAUTHORIZED_ACCESS = "ui_lcm_identity_action_unauthorized_access";

	/**
	 * These five status keys share one prefix and differ only in the final word, one key per
	 * status value shown.
	 */
	public static final @MobileMessage String UI_LCM_MANAGE_PASSWORD_ACTION_STATUS_CANCEL = "ui_lcm_manage_password_action_status_cancel";
	public static final @MobileMessage String UI_LCM_MANAGE_PASSWORD_ACTION_STATUS_COMPLETE = "ui_lcm_manage_password_action_status_complete";
	public static final @MobileMessage String UI_LCM_MANAGE_PASSWORD_ACTION_STATUS_ERROR = "ui_lcm_manage_password_action_status_error";
	public static final @MobileMessage String UI_LCM_MANAGE_PASSWORD_ACTION_STATUS_PENDING = "ui_lcm_manage_password_action_status_pending";
	public static final @MobileMessage String UI_LCM_MANAGE_PASSWORD_ACTION_STATUS_REJECT = "ui_lcm_manage_password_action_status_reject";

	public static final String UI_LCM_REQUEST_UNAUTHORIZED_ACCESS = "ui_lcm_request_unauthorized_access";
	public static final String UI_LCM_SELF_REQUEST_UNAUTHORIZED_ACCESS = "ui_lcm_self_request_unauthorized_access";
	public static final String UI_LCM_UNAUTHORIZED_ACCESS = "ui_lcm_unauthorized_access";

	public static final @MobileMessage String UI_LINK_ACTION_STATUS_DETAILS = "ui_link_action_status_details";

	public static final String UI_LOGIN_LOGO = "ui_login_logo";

	/**
	 * From here the constants are indented with spaces rather than tabs. The declarations are
	 * otherwise the same, each an annotated key whose value is the lowercased name.
	 */
	public static final @MobileMessage String UI_MANAGE_ACCOUNT_CREATE_SUMMARY = "ui_manage_account_create_summary";
    public static final @MobileMessage String UI_MANAGE_ACCOUNTS_ACCOUNT_DETAIL = "ui_manage_accounts_account_detail";
    public static final @MobileMessage String UI_MANAGE_ACCOUNTS_ACCOUNT_DETAIL_BUTTON = "ui_manage_accounts_account_detail_button";
    public static final @MobileMessage String UI_MANAGE_ACCOUNTS_ACCOUNT_ID = "ui_manage_accounts_account_id";
    public static final @MobileMessage String UI_MANAGE_ACCOUNTS_ACCOUNT = "ui_manage_accounts_account";
    public static final @MobileMessage String UI_MANAGE_ACCOUNTS_ACTION = "ui_manage_accounts_action";
    public static final @MobileMessage String UI_MANAGE_ACCOUNTS_ACTION_STATUS = "ui_manage_accounts_action_status";
    public static final @MobileMessage String UI_MANAGE_ACCOUNTS_ACTIONS = "ui_manage_accounts_actions";

}
