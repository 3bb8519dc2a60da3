package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Message key constants for the web UI.
 */
@Untraced
public interface MessageKeys {
    /**
     * Every field here is a compile-time constant, so classes that use it copy the string into
     * their own class files. After changing a value, recompile all users, or they keep looking up
     * the old key.
     */
    @MobileMessage
    public static final String TEMPLATES = "templates";

    public static final String TEXT_ACCEPT_REJECT_CHALLENGE = "text_accept_reject_challenge";

    public static final String TEXT_ADDED_NOT_PROVISIONED = "text_added_not_provisioned";

    @MobileMessage
    public static final String TEXT_APP_DESCRIPTION = "text_app_description";

    public static final String TEXT_APP_OWNER = "text_app_owner";

    public static final String TEXT_APP_REMEDIATORS = "text_app_remediators";

    public static final String TEXT_APP_TYPE = "text_app_type";

    public static final String TEXT_BIZ_ROLE_DETAILS = "text_biz_role_details";

    public static final String TEXT_CHALLENGE_EXPIRED = "text_challenge_expired";

    public static final String TEXT_CONFIRM_DELETE = "text_confirm_delete";

    public static final String TEXT_CURRENT_MITIGATION = "text_current_mitigation";

    public static final String TEXT_DEC_CHALLENGED_BY = "text_dec_challenged_by";

    public static final String TEXT_DEL_REJECTED_ITEM = "text_del_rejected_item";

    public static final String TEXT_ENTITLEMENTS_ON_APP = "text_entitlements_on_app";

    public static final String TEXT_EXPIRED_MITIGATION = "text_expired_mitigation";

    public static final String TEXT_NO_CERT_HISTORY = "text_no_cert_history";

    public static final String TEXT_NO_MATCHING_BIZ_ROLES = "text_no_matching_biz_roles";

    public static final String TEXT_NO_VIOLATIONS = "text_no_violations";

    public static final String TEXT_PROFILE_DETAILS = "text_profile_details";

    public static final String TEXT_REMED_NOT_REMOVED = "text_remed_not_removed";

    public static final String TEXT_REVIEW_DEL_DECISION = "text_review_del_decision";

    public static final String TEXT_SCHED_CERT_REQ_EML = "text_sched_cert_req_eml";

    public static final String TEXT_SCHED_OVERDUE_ESC = "text_sched_overdue_esc";

    public static final String TEXT_VIEW_COMMENTS = "text_view_comments";

    public static final String TEXT_VIEW_REMED_COMMENTS = "text_view_remed_comments";

    public static final String TEXT_VIOLATIONS_RETURNED = "text_violations_returned";

    public static final String THIRD_QUARTER = "third_quarter";

    /**
     * The value is "timeStamp" with a capital S, unlike the all-lowercase pattern of most keys
     * here. String keys match case-sensitively, so keep this exact spelling.
     */
    public static final String TIMESTAMP = "timeStamp";

    public static final String TIME_OVERDUE = "time_overdue";

    public static final String TIME_PERIOD = "time_period";

    public static final String TIME_PERIODS = "time_periods";

    public static final String TIME_REMAINING = "time_remaining";

    @MobileMessage
    public static final String TIP_FILTER_APPLICATION_LIST = "tip_filter_application_list";

    @MobileMessage
    public static final String TIP_FILTER_CERTIFICATION_LIST = "tip_filter_certification_list";

    public static final String TIP_FILTER_IDENTITIES = "tip_filter_identities";

    @MobileMessage
    public static final String TIP_FILTER_ITEM_LIST = "tip_filter_item_list";

    @MobileMessage
    public static final String TIP_FILTER_REPORTS_LIST = "tip_filter_reports_list";

    @MobileMessage
    public static final String TIP_FILTER_RESULTS_LIST = "tip_filter_results_list";

    @MobileMessage
    public static final String TIP_FILTER_SCHEDULES_LIST = "tip_filter_schedules_list";

    @MobileMessage
    public static final String TIP_FILTER_TASK_LIST = "tip_filter_task_list";

    public static final String TITLE_ACCESS_REQUEST = "title_access_request";

    public static final String TITLE_ACCOUNT_ATTRIBUTES = "title_account_attributes";

    public static final String TITLE_ACCOUNT_ATTRS_DIALOG = "title_account_attrs_dialog";

    @MobileMessage
    public static final String TITLE_ACCOUNT_GROUP_CONFIGURATION = "title_account_group_configuration";

    @MobileMessage
    public static final String TITLE_ACTIVITY_DATA_SOURCES = "title_activity_data_sources";

    public static final String TITLE_ACTIVITY_MONITORING = "title_activity_monitoring";

    public static final String TITLE_ACTIVITY_POLICY = "title_activity_policy";

    public static final String TITLE_ACTIVITY_TARGET_CATEGORIES = "title_activity_target_categories";

    public static final String TITLE_ADD_DASHBOARD_CONTENT = "title_add_dashboard_content";

    public static final String TITLE_ADD_ROLE = "title_add_role";

    public static final String TITLE_ADD_TARGETS_TO_ACTIVITY_CATEGORY = "title_add_targets_to_activity_category";

    @MobileMessage
    public static final String TITLE_APP_DEFINITION = "title_app_definition";

    @MobileMessage
    public static final String TITLE_APP_PASSWORD_POLICY_CONFIG = "title_app_password_policy_config";

    public static final String TITLE_APP_RISK_SCORING_CONF = "title_app_risk_scoring_conf";

    public static final String TITLE_APPLICATION_DETAILS = "title_application_details";

    public static final String TITLE_ARCHIVED_ROLE = "title_archived_role";

    public static final String TITLE_ARCHIVED_ROLES = "title_archived_roles";

    public static final String TITLE_AUTOMATED_DIRECTED_MINING = "title_automated_directed_mining";

    public static final String TITLE_AUTOMATED_MINING = "title_automated_mining";

    public static final String TITLE_BASELINE_ACCESS_RISK_OVERVIEW = "title_baseline_access_risk_overview";

    public static final String TITLE_BFR_MINING = "title_bfr_mining";

    public static final String TITLE_BIZ_ROLE_BASELINE_ACCESS_RISK_CONF = "title_biz_role_baseline_access_risk_conf";

    public static final String TITLE_BIZ_ROLE_ENTITLEMENTS = "title_biz_role_entitlements";

    public static final String TITLE_BUSINESS_SETTINGS = "title_business_settings";

    public static final String TITLE_CERTIFICATION_SCHEDULE_RESULT = "title_certification_schedule_result";

    public static final String TITLE_CHALLENGE = "title_challenge";

    public static final String TITLE_CHALLENGE_NOT_FOUND = "title_challenge_not_found";

    public static final String TITLE_CHALLENGE_SUBMITTED = "title_challenge_submitted";

    public static final String TITLE_CHARTS = "title_charts";

    public static final String TITLE_COMPOSITE_SCORING = "title_composite_scoring";

    public static final String TITLE_CONFIG_SCOPES = "title_config_scopes";

    public static final String TITLE_CONFIGURE_LIFECYCLE_MANAGER_SETTINGS = "title_configure_lifecycle_manager_settings";

    @MobileMessage
    public static final String TITLE_CONFIGURE_PASSWORD_FILTER = "title_configure_password_filter";

    @MobileMessage
    public static final String TITLE_CONFIGURE_PASSWORD_POLICY = "title_configure_password_policy";

    public static final String TITLE_CONFIGURE_SYSTEM_SETTINGS = "title_configure_system_settings";

    public static final String TITLE_CONFIRM_BULK_CERTIFICATION = "title_confirm_bulk_certification";

    public static final String TITLE_CONFIRM_BULK_SELECTION_COUNT = "title_confirm_bulk_selection_count";

    /**
     * This key is separate from TEXT_CONFIRM_DELETE. The two constants differ only in the "title_"
     * versus "text_" prefix, and each points to its own key.
     */
    public static final String TITLE_CONFIRM_DELETE = "title_confirm_delete";

    public static final String TITLE_CONFIRM_DELETE_ROLE = "title_confirm_delete_role";

    public static final String TITLE_CONFIRM_REVOKE_ACCOUNT_REMOVAL = "title_confirm_revoke_account_removal";

    public static final String TITLE_CREATE_SCOPE = "title_create_scope";

    public static final String TITLE_DEBUG = "title_debug";

    public static final String TITLE_DEBUG_ABOUT_IDENTITYIQ = "title_debug_about_identityiq";

    public static final String TITLE_DEBUG_CALL_TIMINGS = "title_debug_call_timings";

    public static final String TITLE_DEBUG_COUNT = "title_debug_count";

    public static final String TITLE_DEBUG_DATABASE_CONNECTIONS = "title_debug_database_connections";

    public static final String TITLE_DEBUG_DATABASE_PROPERTIES = "title_debug_database_properties";

    public static final String TITLE_DEBUG_IDENTITYIQ_THREADS = "title_debug_identityiq_threads";

    public static final String TITLE_DEBUG_JVM_MEMORY = "title_debug_jvm_memory";

    public static final String TITLE_DEBUG_LOGGING = "title_debug_logging";

    public static final String TITLE_DEBUG_MANAGED_BEANS = "title_debug_managed_beans";

    public static final String TITLE_DEBUG_OBJECT_BROWSER = "title_debug_object_browser";

    public static final String TITLE_DEBUG_RESULT = "title_debug_result";

    public static final String TITLE_DEBUG_SYSTEM_CACHES = "title_debug_system_caches";

    public static final String TITLE_DEBUG_TIME_MACHINE = "title_debug_time_machine";

    public static final String TITLE_DEFINE_APPS = "title_define_apps";

    public static final String TITLE_DEFINE_IDENTITIES = "title_define_identities";

    public static final String TITLE_DELETE_ROLE = "title_delete_role";

    public static final String TITLE_DELETE_SCOPE = "title_delete_scope";

    public static final String TITLE_DELETING_ROLE = "title_deleting_role";

    public static final String TITLE_DEPENDANT_DECISIONS = "title_dependant_decisions";

    @MobileMessage
    public static final String TITLE_DETAILS = "title_details";

    public static final String TITLE_EDIT_ACCOUNT_ATTRIBUTE = "title_edit_account_attribute";

    @MobileMessage
    public static final String TITLE_EDIT_ACCOUNT_GROUP = "title_edit_account_group";

    public static final String TITLE_EDIT_ACTIVITY_POLICY_RULE = "title_edit_activity_policy_rule";

    public static final String TITLE_EDIT_ADVANCED_RULE = "title_edit_advanced_rule";

    public static final String TITLE_EDIT_CERT_EVENT = "title_edit_cert_event";

    public static final String TITLE_EDIT_CERT_SCHEDULE = "title_edit_cert_schedule";

    public static final String TITLE_EDIT_ENT_ASSIGNMENTS = "title_edit_ent_assignments";

    public static final String TITLE_EDIT_ENTITLEMENT_SOD_RULE = "title_edit_entitlement_sod_rule";

    @MobileMessage
    public static final String TITLE_EDIT_GROUP = "title_edit_group";

    public static final String TITLE_EDIT_IDENTITY_ATTRIBUTE = "title_edit_identity_attribute";

    @MobileMessage
    public static final String TITLE_EDIT_POPULATION = "title_edit_population";

    public static final String TITLE_EDIT_PREFERENCES = "title_edit_preferences";

    public static final String TITLE_EDIT_ROLE_ASSIGNMENTS = "title_edit_role_assignments";

    public static final String TITLE_EDIT_SCOPE = "title_edit_scope";

    public static final String TITLE_EDIT_SOD_RULE = "title_edit_sod_rule";

    @MobileMessage
    public static final String TITLE_EDIT_SUBGROUP = "title_edit_subgroup";

    @MobileMessage
    public static final String TITLE_EDIT_TARGET_SOURCE = "title_edit_target_source";

    @MobileMessage
    public static final String TITLE_EDIT_TASK = "title_edit_task";

    public static final String TITLE_ENTITLEMENT_SOD_POLICY = "title_entitlement_sod_policy";

    public static final String TITLE_EXPIRED_PASSWORD = "title_expired_password";

    public static final String TITLE_EXPLANATIONS = "title_explanations";

    public static final String TITLE_GENERAL_SETTINGS = "title_general_settings";

    @MobileMessage
    public static final String TITLE_GROUP_CONFIGURATION = "title_group_configuration";

    @MobileMessage
    public static final String TITLE_IDENTITY_ACCESS_HISTORY = "title_identity_access_history";

    public static final String TITLE_IDENTITY_ATTRIBUTES = "title_identity_attributes";

    public static final String TITLE_IDENTITY_INFO_DIALOG = "title_identity_info_dialog";

    public static final String TITLE_IDENTITY_SEARCH_RESULT = "title_identity_search_result";

    public static final String TITLE_IDENTITY_TRIGGER = "title_identity_trigger";

    public static final String TITLE_IDENTITY_TRIGGERS = "title_identity_triggers";

    public static final String TITLE_IDENTITY_WAREHOUSE = "title_identity_warehouse";

    public static final String TITLE_IMPACT_ANALYSIS = "title_impact_analysis";

    public static final String TITLE_IMPACT_ANALYSIS_SUMMARY = "title_impact_analysis_summary";

    public static final String TITLE_IT_SETTINGS = "title_it_settings";

    @MobileMessage
    public static final String TITLE_LABEL_TOP_COMPOSITE_SCORE_CONT = "title_label_top_composite_score_cont";

    public static final String TITLE_MANAGE = "title_manage";

    public static final String TITLE_NEW_ACTIVITY_TARGET = "title_new_activity_target";

    public static final String TITLE_NEW_ROLE_DIRECTED_MINING = "title_new_role_directed_mining";

    @MobileMessage
    public static final String TITLE_NEW_TASK = "title_new_task";

    public static final String TITLE_ORGANIZATIONAL_SETTINGS = "title_organizational_settings";

    @MobileMessage
    public static final String TITLE_POLICIES = "title_policies";

    public static final String TITLE_POLICY_SIMULATION_RESULT = "title_policy_simulation_result";

    public static final String TITLE_POLICY_VIOLATIONS = "title_policy_violations";

    public static final String TITLE_PROVISIONING_TARGET_RULES = "title_provisioning_target_rules";

    public static final String TITLE_REGISTRATION = "title_registration";

    @MobileMessage
    public static final String TITLE_REPORT_RESULTS = "title_report_results";

    public static final String TITLE_REVOCATIONS = "title_revocations";

    public static final String TITLE_RISK_SCORING_CONFIGURATION = "title_risk_scoring_configuration";

    public static final String TITLE_ROLE_CREATION_RESULTS = "title_role_creation_results";

    public static final String TITLE_ROLE_DELETION = "title_role_deletion";

    public static final String TITLE_ROLE_EDITOR = "title_role_editor";

    public static final String TITLE_ROLE_INFO_DIALOG = "title_role_info_dialog";

    public static final String TITLE_ROLE_MINING = "title_role_mining";

    public static final String TITLE_ROLE_MINING_RESULTS = "title_role_mining_results";

    public static final String TITLE_ROLE_MINING_SAVE_TEMPLATE = "title_role_mining_save_template";

    public static final String TITLE_ROLE_MINING_TEMPLATE = "title_role_mining_template";

    public static final String TITLE_ROLE_MINING_TEMPLATES = "title_role_mining_templates";

    public static final String TITLE_ROLE_MODELER = "title_role_modeler";

    public static final String TITLE_ROLE_TABS = "title_role_tabs";

    public static final String TITLE_ROLE_VIEWER = "title_role_viewer";

    public static final String TITLE_RULE_SIMULATION_RESULT = "title_rule_simulation_result";

    /**
     * This key is separate from TITLE_ROLE_MINING_SAVE_TEMPLATE even though the two names read
     * alike. Each constant holds its own value, so editing one leaves the other unchanged.
     */
    public static final String TITLE_SAVE_MINING_TEMPLATE = "title_save_mining_template";

    public static final String TITLE_SCHEDULED_CERTS = "title_scheduled_certs";

    public static final String TITLE_SCOPES = "title_scopes";

    @MobileMessage
    public static final String TITLE_SCORECARD = "title_scorecard";

    public static final String TITLE_SOD_RULE = "title_sod_rule";

    public static final String TITLE_SUMMARY = "title_summary";

    @MobileMessage
    public static final String TITLE_TASK_RESULT = "title_task_result";

    @MobileMessage
    public static final String TITLE_TASKS = "title_tasks";

    public static final String TITLE_VIEW_LAST_MINING_RESULT = "title_view_last_mining_result";

    public static final String TITLE_VIEW_SIMULATION_PROGRESS = "title_view_simulation_progress";

    public static final String TITLE_VIEW_WORK_ITEM = "title_view_work_item";

    @MobileMessage
    public static final String TITLE_WORKFLOWS = "title_workflows";

    public static final String TITLE_WORKITEM_ARCHIVE = "title_workitem_archive";

    /**
     * The value is the bare word "to" with no prefix. Keys this short are easy to mistake for
     * plain text when searching, so search for the constant name instead.
     */
    public static final String TO = "to";

    @MobileMessage
    public static final String TOOLTIP_EXPORT_GROUP = "tooltip_export_group";

    @MobileMessage
    public static final String TOOLTIP_IMPORT_GROUP = "tooltip_import_group";

    @MobileMessage
    public static final String TOOLTIP_NEW_GROUP = "tooltip_new_group";

    /**
     * The value is "totalEntities" in camel case, not "total_entities". Renaming the constant
     * leaves the key as it is, but editing the value changes which message is found.
     */
    public static final String TOTALENTITIES = "totalEntities";

    @MobileMessage
    public static final String TOTAL_ITEMS = "total_items";

    public static final String TOTAL_SCORE = "total_score";

    public static final String TRANSFORM_CORRELATION_CANNOT_BE_SET = "transform_correlation_cannot_be_set";

    @MobileMessage
    public static final String TRANSFORMATION_RULE = "transformation_rule";

    public static final String TRANSITION_EDIT = "transition_edit";

    public static final String TRANSITION_END = "transition_end";

    public static final String TRANSITION_REMOVE = "transition_remove";

    public static final String TRANSITION_START = "transition_start";

    public static final String TRANSITION_TO = "transition_to";

    public static final String TRANSITIONS_EDIT = "transitions_edit";

    public static final String TRANSITIONS_EDIT_FROM = "transitions_edit_from";

    @MobileMessage
    public static final String TRANSPORT_SETTINGS = "transport_settings";

    @MobileMessage
    public static final String TRANSPORT_TYPE = "transport_type";

    @MobileMessage
    public static final String TRANSPORT_TYPE_FTP = "transport_type_ftp";

    @MobileMessage
    public static final String TRANSPORT_TYPE_LOCAL = "transport_type_local";

    @MobileMessage
    public static final String TRANSPORT_TYPE_SCP = "transport_type_scp";

    public static final String TRIGGER_CERT_DEFINITION_DESC = "trigger_cert_definition_desc";

    public static final String TRUSTED_AUTHENTICATION = "trusted_authentication";

    /**
     * These two keys start with "txt_", not the "text_" used by the keys above. A search or rename
     * by the "text_" prefix will miss them.
     */
    public static final String TXT_FALSE = "txt_false";

    public static final String TXT_TRUE = "txt_true";

    /**
     * The value is the bare word "type" with no prefix, so a text search for it will also hit many
     * unrelated strings.
     */
    @MobileMessage
    public static final String TYPE = "type";

    @MobileMessage
    public static final String UI_508_BUTTON_COMMENTS = "ui_508_button_comments";

    @MobileMessage
    public static final String UI_508_BUTTON_COMMENTS_EXIST = "ui_508_button_comments_exist";

    @MobileMessage
    public static final String UI_508_BUTTON_COMMENTS_REQUIRED = "ui_508_button_comments_required";

    @MobileMessage
    public static final String UI_508_BUTTON_GLOBAL_ADD_COMMENTS = "ui_508_button_global_add_comments";

    @MobileMessage
    public static final String UI_508_BUTTON_GLOBAL_ADD_COMMENTS_EXIST = "ui_508_button_global_add_comments_exist";

    /**
     * The key suffix is "endDate" in camel case inside an otherwise lowercase key. The "_set"
     * variant below repeats the same casing, so the pair must change together.
     */
    @MobileMessage
    public static final String UI_508_BUTTON_GLOBAL_ENDDATE = "ui_508_button_global_endDate";

    @MobileMessage
    public static final String UI_508_BUTTON_GLOBAL_ENDDATE_SET = "ui_508_button_global_endDate_set";

    @MobileMessage
    public static final String UI_508_BUTTON_GLOBAL_REMOVE_COMMENTS = "ui_508_button_global_remove_comments";

    @MobileMessage
    public static final String UI_508_BUTTON_GLOBAL_REMOVE_COMMENTS_EXIST = "ui_508_button_global_remove_comments_exist";

    /**
     * "startEnd" keeps mixed case like the other date keys in this group. A lowercase key would be
     * a different key.
     */
    @MobileMessage
    public static final String UI_508_BUTTON_GLOBAL_STARTEND = "ui_508_button_global_startEnd";

    @MobileMessage
    public static final String UI_508_BUTTON_GLOBAL_STARTEND_SET = "ui_508_button_global_startEnd_set";

    @MobileMessage
    public static final String UI_508_BUTTON_GLOBAL_SUNRISE = "ui_508_button_global_sunrise";

    @MobileMessage
    public static final String UI_508_BUTTON_GLOBAL_SUNRISE_SET = "ui_508_button_global_sunrise_set";

    @MobileMessage
    public static final String UI_508_BUTTON_GLOBAL_SUNSET = "ui_508_button_global_sunset";

    @MobileMessage
    public static final String UI_508_BUTTON_GLOBAL_SUNSET_SET = "ui_508_button_global_sunset_set";

    /**
     * The permitted, removed and requested item keys below follow the same pattern: a base key
     * plus a "_set" key. Both forms keep "startDate" or "endDate" in camel case.
     */
    @MobileMessage
    public static final String UI_508_BUTTON_PERMITTED_ITEM_STARTDATE = "ui_508_button_permitted_item_startDate";

    @MobileMessage
    public static final String UI_508_BUTTON_PERMITTED_ITEM_STARTDATE_SET = "ui_508_button_permitted_item_startDate_set";

    @MobileMessage
    public static final String UI_508_BUTTON_PERMITTED_ITEM_SUNRISE = "ui_508_button_permitted_item_sunrise";

    @MobileMessage
    public static final String UI_508_BUTTON_PERMITTED_ITEM_SUNRISE_SET = "ui_508_button_permitted_item_sunrise_set";

    @MobileMessage
    public static final String UI_508_BUTTON_REMOVED_ITEM_ENDDATE = "ui_508_button_removed_item_endDate";

    @MobileMessage
    public static final String UI_508_BUTTON_REMOVED_ITEM_ENDDATE_SET = "ui_508_button_removed_item_endDate_set";

    @MobileMessage
    public static final String UI_508_BUTTON_REMOVED_ITEM_SUNSET = "ui_508_button_removed_item_sunset";

    @MobileMessage
    public static final String UI_508_BUTTON_REMOVED_ITEM_SUNSET_SET = "ui_508_button_removed_item_sunset_set";

    @MobileMessage
    public static final String UI_508_BUTTON_REQUESTED_ITEM_STARTDATE = "ui_508_button_requested_item_startDate";

    @MobileMessage
    public static final String UI_508_BUTTON_REQUESTED_ITEM_STARTDATE_SET = "ui_508_button_requested_item_startDate_set";

    @MobileMessage
    public static final String UI_508_BUTTON_REQUESTED_ITEM_SUNRISE = "ui_508_button_requested_item_sunrise";

    @MobileMessage
    public static final String UI_508_BUTTON_REQUESTED_ITEM_SUNRISE_SET = "ui_508_button_requested_item_sunrise_set";

    @MobileMessage
    public static final String UI_508_DETAILS_BUTTON = "ui_508_details_button";

    @MobileMessage
    public static final String UI_508_FILTER_LABEL_NUMBERS_ONLY = "ui_508_filter_label_numbers_only";

    @MobileMessage
    public static final String UI_508_FILTER_VALUE = "ui_508_filter_value";

    @MobileMessage
    public static final String UI_508_HIDE = "ui_508_hide";

    @MobileMessage
    public static final String UI_508_SHOW = "ui_508_show";

    @MobileMessage
    public static final String UI_508_UNVIEWED_NOTIFICATIONS_POPOVER = "ui_508_unviewed_notifications_popover";

    @MobileMessage
    public static final String UI_508_VIEWED_NOTIFICATIONS_POPOVER = "ui_508_viewed_notifications_popover";

    @MobileMessage
    public static final String UI_508_WORKITEM_CLICK_HIDE = "ui_508_workitem_click_hide";

    @MobileMessage
    public static final String UI_508_WORKITEM_CLICK_LINK = "ui_508_workitem_click_link";

    @MobileMessage
    public static final String UI_508_WORKITEM_CLICK_SHOW = "ui_508_workitem_click_show";

    @MobileMessage
    public static final String UI_ACCESS_ACCOUNT = "ui_access_account";

    @MobileMessage
    public static final String UI_ACCESS_ADD = "ui_access_add";

    @MobileMessage
    public static final String UI_ACCESS_ADD_ACCESS = "ui_access_add_access";

    @MobileMessage
    public static final String UI_ACCESS_ADD_ITEM_BUTTON = "ui_access_add_item_button";

    @MobileMessage
    public static final String UI_ACCESS_ADDED_BADGE = "ui_access_added_badge";

    @MobileMessage
    public static final String UI_ACCESS_ALL = "ui_access_all";

    @MobileMessage
    public static final String UI_ACCESS_APPLICATION = "ui_access_application";

    @MobileMessage
    public static final String UI_ACCESS_APPLY = "ui_access_apply";

    @MobileMessage
    public static final String UI_ACCESS_APPLY_SR = "ui_access_apply_sr";

    @MobileMessage
    public static final String UI_ACCESS_ATTRIBUTE = "ui_access_attribute";

    @MobileMessage
    public static final String UI_ACCESS_CANCEL = "ui_access_cancel";

    @MobileMessage
    public static final String UI_ACCESS_CANCEL_REQUEST_DIALOG_TEXT = "ui_access_cancel_request_dialog_text";

    @MobileMessage
    public static final String UI_ACCESS_CANCEL_REQUEST_DIALOG_TITLE = "ui_access_cancel_request_dialog_title";

    @MobileMessage
    public static final String UI_ACCESS_CANCEL_REQUEST_DIALOG_VIOLATIONS_TEXT = "ui_access_cancel_request_dialog_violations_text";
}
