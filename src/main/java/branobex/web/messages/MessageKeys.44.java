package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Message key constants used by the web layer.
 */
@Untraced
public interface MessageKeys { 

    /**
     * Interface fields are implicitly public, static and final, so every value here is a
     * compile-time constant. The compiler copies each string into every class that reads it. A
     * changed value therefore reaches callers only after they are recompiled, and a stale class
     * keeps the old string with no error.
     */
    public static final String MENU_LABEL_POLICIES = "menu_label_policies";
    public static final String MENU_LABEL_POLICY_VIOLATIONS = "menu_label_policy_violations";
    public static final String MENU_LABEL_PROVISIONING = "menu_label_provisioning";
    public static final String MENU_LABEL_QUICK_LINK_POPULATIONS = "menu_label_quick_link_populations";
    public static final String MENU_LABEL_REPORTS = "menu_label_reports";
    public static final String MENU_LABEL_ROLE_CONFIG = "menu_label_role_config";
    public static final String MENU_LABEL_ROLE_MINING = "menu_label_role_mining";
    public static final String MENU_LABEL_ROLES = "menu_label_roles";
    public static final String MENU_LABEL_SCOPES = "menu_label_scopes";
    public static final String MENU_LABEL_SETUP = "menu_label_setup";
    public static final String MENU_LABEL_SYS_CONFIG = "menu_label_sys_config";
    public static final String MENU_LABEL_SYS_SETUP = "menu_label_sys_setup";
    public static final String MENU_LABEL_TASKS = "menu_label_tasks";
    public static final String MENU_LABEL_TIME_PERIODS = "menu_label_time_periods";
    public static final String MENU_LABEL_WORKFLOWS = "menu_label_workflows";
    public static final String MENU_LABEL_WORKITEMS ="menu_label_workitems";

    @MobileMessage    
    public static final String MENU_NEW_GROUP="menu_new_group";

    public static final String MENU_NOTIFICATIONS_ITEM_APPROVALS="menu_notifications_item_approvals";
    public static final String MENU_NOTIFICATIONS_ITEM_FORMS="menu_notifications_item_forms";
    public static final String MENU_NOTIFICATIONS_ITEM_OTHER="menu_notifications_item_other";
    public static final String MENU_NOTIFICATIONS_ITEM_VIOLATIONS="menu_notifications_item_violations";
    public static final String MENU_NOTIFICATIONS_NEW_ITEMS="menu_notifications_new_items";
    public static final String MENU_NOTIFICATIONS_SUBMENU_TITLE="menu_notifications_submenu_title";
    public static final String MENU_QUICK_LINKS_ARIA_LABEL="menu_quick_links_aria_label";
    public static final String MENU_REMEDIATION_ITEM="menu_remediation_item";

    /**
     * Annotated and plain keys are mixed throughout the file. Whether a key is marked depends only
     * on the annotation directly above it, never on the keys around it.
     */
    @MobileMessage
    public static final String MENU_RESTART = "menu_restart";
    
    public static final String MENU_REVIEW="menu_review";
    public static final String MENU_REVIEW_DELEGATION="menu_review_delegation";
    
    @MobileMessage    
    public static final String MENU_SAVE_AS_NEW = "menu_save_as_new";

    @MobileMessage    
    public static final String MENU_SCHEDULE = "menu_schedule";
    
    @MobileMessage    
    public static final String MENU_TERMINATE = "menu_terminate";
    
    public static final String MENU_UNDO_DECISION="menu_undo_decision";
    public static final String MENU_UNDO_DELEGATION="menu_undo_delegation";
    
    @MobileMessage 
    public static final String MENU_VIEW = "menu_view";

    public static final String MENU_VIEW_DETAILS = "menu_view_details";
    public static final String MENU_VIEW_HISTORY = "menu_view_history";
    public static final String MENU_VIEW_IDENTITIES = "menu_view_identities";
    public static final String MENU_VIEW_SUMMARY = "menu_view_summary";
    public static final String MENU_VIEW_WORK_ITEM="menu_view_work_item";

    public static final String MESSAGE_RATE_EXCEEDED = "message_rate_exceeded";

    public static final String MFA_ADD_WORKFLOWS = "mfa_add_workflows";
    public static final String MFA_CONFIG = "mfa_config";
    public static final String MFA_INCOMPLETE_CONFIGURATION_WARNING = "mfa_incomplete_configuration_warning";
    public static final String MFA_POPULATIONS = "mfa_populations";
    public static final String MFA_POPULATIONS_REQUIRED = "mfa_populations_required";

    public static final String MGR_CERT_SCHEDULED="mgr_cert_scheduled";
    public static final String MGR_CERT_WITH_SUBORDINATES_SCHEDULED="mgr_cert_with_subordinates_scheduled";
    public static final String MGR_EXECUTION_FAILED="mgr_execution_failed";

    /**
     * Singular and plural forms are separate keys. Nothing here chooses between them, so both must
     * stay when one is renamed.
     */
    public static final String MILLISECOND = "millisecond";
    public static final String MILLISECONDS = "milliseconds";

    public static final String MINED_PROFILE_SUBMITTED="mined_profile_submitted";
    public static final String MINING_ALREADY_RUNNING="mining_already_running";
    public static final String MINING_CONF_REQUIRES_NAME="mining_conf_requires_name"; 
    public static final String MINING_CONF_REQUIRES_ONE_APP="mining_conf_requires_one_app";
    public static final String MINING_ERR_SELECT_APP="mining_err_select_app";
    public static final String MINING_FAILED="mining_failed";
    public static final String MINING_SHOW_MATCHED_IDENTITIES="mining_show_matched_identities";
    public static final String MINING_SHOW_UNMATCHED_IDENTITIES="mining_show_unmatched_identities";

    /**
     * Kept as a separate singular and plural pair, like the millisecond and month keys.
     */
    public static final String MINUTE = "minute";
    public static final String MINUTES = "minutes";

    public static final String MISSING_ROLES_AUTOMATIC_REMEDIATION_CONFIRMATION="missing_roles_automatic_remediation_confirmation";
    public static final String MISSING_TASK_DEF="missing_task_def";
    
    public static final String MITIGATION_EXP_ACTION_DO_NOTHING="mitigation_exp_action_do_nothing";
    public static final String MITIGATION_EXP_ACTION_NOTIFY_CERTIFIER="mitigation_exp_action_notify_certifier";
    public static final String MITIGATION_EXP_ENTITLEMENTS_DESC="mitigation_exp_entitlements_desc";
    public static final String MITIGATION_EXP_GENERIC_VIOLATION_DESC="mitigation_exp_generic_violation_desc";
    public static final String MITIGATION_EXP_ROLE_DESC="mitigation_exp_role_desc";
    public static final String MITIGATION_EXP_SPECIFIC_VIOLATION_DESC="mitigation_exp_specific_violation_desc";
    
    @MobileMessage
    public static final String MITIGATION_REPORT_OPTIONS="mitigation_report_options";
    
    public static final String MODELER_ERR_SELECT_ONE_APP="modeler_err_select_one_app";
    public static final String MODELER_QUICK_ANALYSIS_HEADER="modeler_quick_analysis_header";
    public static final String MODELER_SAVE_FAILED="modeler_save_failed";
    
    @MobileMessage
    public static final String MODIFIED = "modified";

    public static final String MODIFIED_DATE_RANGE="modified_date_range";
    public static final String MODIFIED_END_DATE="modified_end_date";
    public static final String MODIFIED_NAMED_PROFILE="modified_named_profile";
    public static final String MODIFIED_START_DATE="modified_start_date";
    
    @MobileMessage
    public static final String MONITOR_STAT_LABEL_APPLICATION_RESPONSE_TIME="monitor_stat_label_application_response_time";
    @MobileMessage
    public static final String MONITOR_STAT_LABEL_CPU="monitor_stat_label_cpu";
    @MobileMessage
    public static final String MONITOR_STAT_LABEL_DATABASE_RESPONSE_TIME="monitor_stat_label_database_response_time";
    @MobileMessage
    public static final String MONITOR_STAT_LABEL_MEMORY_USAGE="monitor_stat_label_memory_usage";
    @MobileMessage
    public static final String MONITOR_STAT_LABEL_MEMORY_USAGE_PERCENTAGE="monitor_stat_label_memory_usage_percentage";
    @MobileMessage
    public static final String MONITOR_STAT_LABEL_OPEN_FILE_COUNT="monitor_stat_label_open_file_count";
    @MobileMessage
    public static final String MONITOR_STAT_LABEL_QUARTZ_THREADS="monitor_stat_label_quartz_threads";
    @MobileMessage
    public static final String MONITOR_STAT_LABEL_REQUEST_PROC_THREADS="monitor_stat_label_request_proc_threads";
    
    public static final String MONITOR_WORKFLOW="monitor_workflow";

    /**
     * Kept as a separate singular and plural pair, like the millisecond and minute keys.
     */
    public static final String MONTH = "month";
    public static final String MONTHS = "months";

    @MobileMessage
    public static final String MORE_ACTIONS = "more_actions";
    
    @MobileMessage
    public static final String MOVER_CERT_GEN_TIMEOUT_MSG = "mover_cert_gen_timeout_msg";

    @MobileMessage
    public static final String MSG_ACCOUNT_GROUP_CONFIRM_DELETION = "msg_account_group_confirm_deletion";
    
    @MobileMessage
    public static final String MSG_ACCOUNT_GROUP_DELETION_QUESTION = "msg_account_group_deletion_question";
    
    @MobileMessage
    public static final String MSG_ACCOUNT_GROUP_HAS_NO_INHERITED = "msg_account_group_has_no_inherited";
    
    @MobileMessage
    public static final String MSG_ACCOUNT_GROUP_HAS_NO_INHERITING = "msg_account_group_has_no_inheriting";
    
    @MobileMessage
    public static final String MSG_ACCOUNT_GROUP_HAS_NO_MEMBERS = "msg_account_group_has_no_members";
        
    @MobileMessage
    public static final String MSG_ACCOUNT_GROUP_HAS_NO_PERMISSIONS = "msg_account_group_has_no_permissions";
    
    public static final String MSG_LOADING_CHART="msg_loading_chart";
    public static final String MSG_NO_APP_WITH_OPEN_CERTS="msg_no_app_with_open_certs";
    public static final String MSG_NO_APPLICATION_STATISTICS="msg_no_application_statistics";
    public static final String MSG_NO_CERTIFICATIONS_FOUND="msg_no_certifications_found";
    public static final String MSG_NO_INBOX_ITEMS = "msg_no_inbox_items";
    public static final String MSG_NO_OPEN_CERITICATIONS="msg_no_open_ceritications";
    public static final String MSG_NO_OUTBOX_ITEMS = "msg_no_outbox_items";

    @MobileMessage
    public static final String MSG_NO_POPULATIONS_CONFIGURED="msg_no_populations_configured";

    @MobileMessage    
    public static final String MSG_NO_RESULTS_RETURNED="msg_no_results_returned";
    
    @MobileMessage    
    public static final String MSG_NO_SCORECARD="msg_no_scorecard";

    public static final String MSG_NO_SUGGESTION="msg_no_suggestion";
    public static final String MSG_NO_VIOLATIONS_FOUND="msg_no_violations_found";
    public static final String MSG_PLAIN_TEXT="msg_plain_text";
    public static final String MSG_PLEASE_SELECT_APPLICATION_DETAILS="msg_please_select_application_details";
    public static final String MSG_REQUIRED_FIELD="msg_required_field";
    
    @MobileMessage
    public static final String MSG_ROLE_MINING_RESULT_CONFIRM_DELETION = "msg_role_mining_result_confirm_deletion";
    
    @MobileMessage
    public static final String MSG_ROLE_MINING_RESULT_DELETION_QUESTION = "msg_role_mining_result_deletion_question";

    public static final String MSG_TRUNCATED="msg_truncated";
    public static final String MSG_VIOLATIONS_FOUND="msg_violations_found";
    public static final String MSG_WITH_SUGGESTION="msg_with_suggestion";
    public static final String MSG_WORK_ITEM_GONE="msg_work_item_gone";
    public static final String MSG_WORK_ITEM_NOT_FOUND="msg_work_item_not_found";

    public static final String MSGBOX_POLICY_SIMULATION_TEXT_IN_BACKGROUND="msgbox_policy_simulation_text_in_background";
    public static final String MSGBOX_RULE_SIMULATION_TEXT_IN_BACKGROUND="msgbox_rule_simulation_text_in_background";
    public static final String MSGBOX_TEXT_IN_BACKGROUND="msgbox_text_in_background";
    public static final String MSGBOX_TEXT_REPORT_SAVE_AS_NEW="msgbox_text_report_save_as_new";
    public static final String MSGBOX_TEXT_WORKFLOW_DIRTY="msgbox_text_workflow_dirty";
    public static final String MSGBOX_TEXT_WORKFLOW_SAVED="msgbox_text_workflow_saved";
    public static final String MSGBOX_TITLE_EXEC_IN_BACKGROUND="msgbox_title_exec_in_background";
    public static final String MSGBOX_TITLE_REPORT_SAVE_AS_NEW="msgbox_title_report_save_as_new";
    public static final String MSGBOX_TITLE_WORKFLOW_DIRTY="msgbox_title_workflow_dirty";
    public static final String MSGBOX_TITLE_WORKFLOW_ERROR="msgbox_title_workflow_error";
    public static final String MSGBOX_TITLE_WORKFLOW_FORM_ERROR="msgbox_title_workflow_form_error";
    public static final String MSGBOX_TITLE_WORKFLOW_SAVED="msgbox_title_workflow_saved";

    /**
     * This key, MSG_NO_CERTIFICATIONS_FOUND and NO_CERTS_FOUND are three separate strings. Editing
     * one value leaves the other two as they are.
     */
    public static final String MSGS_NO_CERTIFICATIONS_FOUND="msgs_no_certifications_found";
    public static final String MULTI_SUGGEST_ADD="multi_suggest_add";
    public static final String MULTI_SUGGEST_ADD_LEFT="multi_suggest_add_left";
    public static final String MULTI_SUGGEST_ADD_NEW_VALUE="multi_suggest_add_new_value";
    public static final String MULTI_SUGGEST_DELETE="multi_suggest_delete";
    public static final String MULTI_SUGGEST_NONE_SELECTED_TEXT="multi_suggest_none_selected_text";
    public static final String MULTI_VALUED="multi_valued";
    /**
     * This prefix has no underscore after "multi", unlike the MULTI_SUGGEST keys above. A search
     * by the prefix "multi_suggest" does not find it.
     */
    public static final String MULTISUGGEST_REMOVE="multisuggest_remove";
    public static final String MY_ACCESS_REQ_INST="my_access_req_inst";

    public static final String MY_ACCESS_REQ_TITLE="my_access_req_title";
    public static final String MY_ACCESS_REVIEW_TITLE="my_access_review_title";
    /**
     * Each boolean state has its own key. Both values must be kept for the pair to cover true and
     * false.
     */
    public static final String MY_ACCESS_REVIEWS_ELECTRONICALLY_SIGNED_FALSE="my_access_reviews_electronically_signed_false";
    public static final String MY_ACCESS_REVIEWS_ELECTRONICALLY_SIGNED_TRUE="my_access_reviews_electronically_signed_true";
    
    @MobileMessage
    public static final String MY_APPROVALS_ACCOUNT_COL = "my_approvals_account_col";
    
    @MobileMessage
    public static final String MY_APPROVALS_ACTION_COL = "my_approvals_action_col";
    
    @MobileMessage
    public static final String MY_APPROVALS_APPLICATION_COL = "my_approvals_application_col";

    @MobileMessage
    public static final String MY_APPROVALS_ATTRIBUTE_COL = "my_approvals_attribute_col";
    
    @MobileMessage 
    public static final String MY_APPROVALS_DATES_COL = "my_approvals_dates_col";
    
    @MobileMessage
    public static final String MY_APPROVALS_EDIT_SUNRISE_SUNSET = "my_approvals_edit_sunrise_sunset";
    
    @MobileMessage
    public static final String MY_APPROVALS_END_DATE = "my_approvals_end_date";
    
    @MobileMessage
    public static final String MY_APPROVALS_ITEMS_REMAINING = "my_approvals_items_remaining";
    
    @MobileMessage
    public static final String MY_APPROVALS_NOT_FOUND_CLOSE_TO_REFRESH = "my_approvals_not_found_close_to_refresh";
    
    @MobileMessage
    public static final String MY_APPROVALS_NOT_FOUND_TITLE = "my_approvals_not_found_title";

    @MobileMessage
    public static final String MY_APPROVALS_RISK_COL = "my_approvals_risk_col";

    @MobileMessage   
    public static final String MY_APPROVALS_ROLE_COL = "my_approvals_role_col";
    
    @MobileMessage
    public static final String MY_APPROVALS_SELECTED = "my_approvals_selected";
    
    @MobileMessage
    public static final String MY_APPROVALS_SELECTED_SR = "my_approvals_selected_sr";
    
    @MobileMessage
    public static final String MY_APPROVALS_START_DATE = "my_approvals_start_date";
    
    @MobileMessage
    public static final String MY_APPROVALS_SUNRISE_END = "my_approvals_sunrise_end";
    
    @MobileMessage
    public static final String MY_APPROVALS_SUNRISE_START = "my_approvals_sunrise_start";
    
    @MobileMessage
    public static final String MY_APPROVALS_TYPE_COL = "my_approvals_type_col";
    
    @MobileMessage
    public static final String MY_APPROVALS_TYPE_ROLE = "my_approvals_type_role";
    
    @MobileMessage
    public static final String MY_APPROVALS_VALUE_COL = "my_approvals_value_col";

    public static final String MY_SUBORDINATES_NO_REQUESTEES_MSG="my_subordinates_no_requestees_msg";
    public static final String MY_SUBORDINATES_NO_REQUESTESS_TITLE="my_subordinates_no_requestess_title";

    /**
     * The digits are part of the key. The value spells them with underscores exactly as the field
     * name does, so they must not be reformatted with dots.
     */
    public static final String MYSQL_5_1_49_USE_SERVER_PREP_STMTS_ERROR_MESSAGE = "mysql_5_1_49_use_server_prep_stmts_error_message";
        
    @MobileMessage    
    public static final String NAME = "name";

    public static final String NAME_ALREADY_EXISTS="name_already_exists";
    public static final String NAME_IS_OBJECT_ID="name_is_object_id";
    public static final String NAME_REQUIRED="name_required";
    public static final String NAME_TEMPLATE_APPLICATION="name_template_application";

    /**
     * Each name-template key that needs the marker has its own annotation.
     * NAME_TEMPLATE_FILTER_BY_OWNER and the keys from NAME_TEMPLATE_GLOBAL onward have none.
     */
    @MobileMessage    
    public static final String NAME_TEMPLATE_CERTIFIER_FULL_NAME="name_template_certifier_full_name";  
    
    @MobileMessage    
    public static final String NAME_TEMPLATE_DATE_MONTH="name_template_date_month";
    
    @MobileMessage    
    public static final String NAME_TEMPLATE_DATE_QUARTER="name_template_date_quarter";
    
    @MobileMessage    
    public static final String NAME_TEMPLATE_DATE_YEAR="name_template_date_year";
    
    
    public static final String NAME_TEMPLATE_FILTER_BY_OWNER="name_template_filter_by_owner";
    
    @MobileMessage    
    public static final String NAME_TEMPLATE_FULL_DATE="name_template_full_date";
    public static final String NAME_TEMPLATE_GLOBAL="name_template_global";
    public static final String NAME_TEMPLATE_GROUP_FACTORY_NAME="name_template_group_factory_name";
    public static final String NAME_TEMPLATE_GROUP_NAME="name_template_group_name";
    public static final String NAME_TEMPLATE_GROUP_OWNER="name_template_group_owner";
    public static final String NAME_TEMPLATE_MANAGER_FULL_NAME="name_template_manager_full_name";
    public static final String NAME_TEMPLATE_SELECT_A_PARAMETER="name_template_select_a_parameter";

    @MobileMessage    
    public static final String NAME_TEMPLATE_TYPE = "name_template_type";

    public static final String NAME_UNSAFE="name_unsafe";

    public static final String NAMED_VIOLATION = "named_violation"; 
    public static final String NATIVE_CHANGE_APPROVAL="native_change_approval";

    @MobileMessage 
    public static final String NATIVE_IDENTITY = "native_identity";

    /**
     * The value keeps the abbreviation "obj" exactly as the field name does. The string must match
     * character for character to remain the same key.
     */
    @MobileMessage    
    public static final String NATIVE_OBJ_TYPE="native_obj_type";

    public static final String NAV_CANCEL="nav_cancel";
    public static final String NAV_CURRENT_OBJECT="nav_current_object";
    public static final String NAV_FIRST="nav_first";
    public static final String NAV_LAST="nav_last";
    public static final String NAV_NEXT="nav_next";

    public static final String NAV_NEXT_ENTITY="nav_next_entity";
    public static final String NAV_PREV="nav_prev";
    public static final String NAV_PREV_ENTITY="nav_prev_entity";
    public static final String NAV_RESET="nav_reset";
    public static final String NAV_SAVE="nav_save";
    /**
     * Short values such as "new", "no" and "name" are easy to reuse by accident. The compiler
     * rejects a repeated field name but accepts a repeated value, and two fields with the same
     * string act as one key.
     */
    public static final String NEW="new";
    public static final String NEW_FILTER="new_filter";
    public static final String NEW_MINING_TASK_LAUNCHED="new_mining_task_launched";
    public static final String NEW_PROFILE="new_profile";
    public static final String NEW_PROFILE_ENTITLEMENT_MINING="new_profile_entitlement_mining";
    
    @MobileMessage
    public static final String NEW_REPORT = "new_report";
    
    public static final String NEW_RIGHTS="new_rights";
    public static final String NEW_ROLE="new_role";
    public static final String NEW_USER_REGISTRATION_DESCRIPTION="new_user_registration_description";
    public static final String NEW_USER_REGISTRATION_TITLE="new_user_registration_title";
    public static final String NEW_WORKFLOW="new_workflow";

    public static final String NEXT_EVENT_DATE = "next_event_date";
    
    @MobileMessage
    public static final String NEXT_EXECUTION = "next_execution";
    
    public static final String NEXT_LAUNCH="next_launch";
    public static final String NO="no";

    public static final String NO_ACCOUNT_ERROR = "no_account_error";
    public static final String NO_ACCOUNT_REQUESTS="no_account_requests";
    
    @MobileMessage
    public static final String NO_ACTIVITY_DATA_SOURCE_MESSAGE = "no_activity_data_source_message";
    
    @MobileMessage
    public static final String NO_ACTIVITY_TARGETS_DEFINED = "no_activity_targets_defined";
    public static final String NO_ADDITIONAL_ENTITLEMENTS="no_additional_entitlements";
    public static final String NO_APPLICATION_ACCOUNTS="no_application_accounts";
    
    @MobileMessage
    public static final String NO_APPLICATION_CREATE_NEW_APPLICATION = "no_application_create_new_application";

    @MobileMessage
    public static final String NO_ATTR_CHANGES_FOUND = "no_attr_changes_found";

    public static final String NO_ATTRS_FOUND_FOR_APP="no_attrs_found_for_app";
    public static final String NO_AUTH_TO_DELETE_SIGNED_TASK_RESULT="no_auth_to_delete_signed_task_result";
    public static final String NO_BASELINE_SPECIFIED="no_baseline_specified";
    public static final String NO_BUSINESS_ROLES="no_business_roles";
    public static final String NO_CERTS_FOUND = "no_certs_found";
    public static final String NO_CHANGES="no_changes";
    
    @MobileMessage
    public static final String NO_CHANGES_SINCE_LAST_CERT ="no_changes_since_last_cert";
    
    public static final String NO_DATA_FOR_CHART="no_data_for_chart";
    
    @MobileMessage
    public static final String NO_DATA_TO_DISPLAY = "no_data_to_display";
    
    @MobileMessage
    public static final String NO_EMAIL = "no_email";
    
    @MobileMessage
    public static final String NO_ENGLISH_SUPPORTED_LANGUAGES_ERROR = "no_english_supported_languages_error";
    
    public static final String NO_ENTITLEMENTS="no_entitlements";
    public static final String NO_ENTITLEMENTS_MEET_CRITERIA="no_entitlements_meet_criteria";
    
    @MobileMessage
    public static final String NO_GROUPS_AVAIL = "no_groups_avail";
    
    public static final String NO_ID_ATTR="no_id_attr";
    public static final String NO_IDENTITY="no_identity";
    
    @MobileMessage
    public static final String NO_IDENTITY_ATTRS_CHANGES_FOUND = "no_identity_attrs_changes_found";
    
    public static final String NO_IMPACT_ANALYSIS_RESULT_FOUND="no_impact_analysis_result_found";
    public static final String NO_MATCHING_BIZ_ROLES="no_matching_biz_roles";
    public static final String NO_MATCHING_PROFILES="no_matching_profiles";
    public static final String NO_METRICS_AVAILABLE="no_metrics_available";
    public static final String NO_MODIFICATION_REQUESTS="no_modification_requests";
    public static final String NO_PASSWORD_CONSTRAINTS="no_password_constraints";
    
    @MobileMessage
    public static final String NO_PASSWORD_POLICY_MESSAGE="no_password_policy_message";
    
    @MobileMessage
    public static final String NO_PERMS_CHANGES_FOUND = "no_perms_changes_found";
    
    @MobileMessage
    public static final String NO_POLICY_VIOLATION_CHANGES_FOUND = "no_policy_violation_changes_found";
    
    public static final String NO_RESULTS_FOUND="no_results_found";
    public static final String NO_RESULTS_FOUND_TAB_CLICK="no_results_found_tab_click";
    
    @MobileMessage
    public static final String NO_ROLE_CHANGES_FOUND = "no_role_changes_found";
    
    public static final String NO_ROLES="no_roles";
    public static final String NO_RULES_DEFINED="no_rules_defined";
    public static final String NO_SCOPE="no_scope";
    public static final String NO_TARGET_PROCESS_SELECTED="no_target_process_selected";
    public static final String NO_TARGETS_SELECT_ITEM="no_targets_select_item";
    public static final String NO_TASK_RESULT_FOUND="no_task_result_found";
    public static final String NO_TASK_RESULTS="no_task_results";
    public static final String NO_UNCONFIGURED_APPS_AVAILABLE="no_unconfigured_apps_available";
    
    @MobileMessage
    public static final String NO_UNSTRUCTURED_TARGETS_MESSAGE = "no_unstructured_targets_message";
    
    public static final String NO_VALUE="no_value";
    public static final String NO_VALUES_AVAIL="no_values_avail";
    public static final String NO_VIOLATIONS="no_violations";

    /**
     * No constant refers to another, so the compiler does not depend on declaration order.
     * Alphabetical order only keeps keys easy to find and duplicates easy to spot.
     */
    @MobileMessage
    public static final String NON_GROUPS = "non_groups";	
	
	// Note that all messages should be added in alphabetical order
}
