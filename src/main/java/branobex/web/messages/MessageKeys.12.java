package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds UI message keys as String constants. Fields declared in an interface are always public,
 * static and final, so the modifiers written on each line change nothing. Every value here is a
 * compile-time constant, and Java copies it into each class that reads it. After changing a value,
 * recompile those classes, or they keep using the old string.
 */
@Untraced
public interface MessageKeys
{


    //////////////////////////////////////////////////////////////////////
    //
    // Activity
    //
    //////////////////////////////////////////////////////////////////////

    public static final String ACTIVITY_DATA_SRC_REQUIRED = "activity_data_src_required";

    @MobileMessage
    public static final String ACTIVITY_DATA_SRC_TYPE = "activity_data_src_type";

    public static final String ACTIVITY_DETAILS = "activity_details";

    @MobileMessage
    public static final String ACTIVITY_LCASE = "activity_lcase";

    public static final String ACTIVITY_POLICY_RULES = "activity_policy_rules";
    public static final String ACTIVITY_RESULT_FAILURE = "activity_result_failure";
    public static final String ACTIVITY_RESULT_SUCCESS = "activity_result_success";
    public static final String ACTIVITY_RULE = "activity_rule";
    public static final String ACTIVITY_SEARCH_ATTRIBUTES = "activity_search_attributes";
    public static final String ACTIVITY_SEARCH_BUTTON_CLEAR_SEARCH = "activity_search_button_clear_search";
    public static final String ACTIVITY_SEARCH_BUTTON_RUN_SEARCH = "activity_search_button_run_search";
    public static final String ACTIVITY_SEARCH_CONF_DELETE_WIN_TEXT = "activity_search_conf_delete_win_text";
    public static final String ACTIVITY_SEARCH_CONF_DELETE_WIN_TITLE = "activity_search_conf_delete_win_title";
    public static final String ACTIVITY_SEARCH_CRITERIA = "activity_search_criteria";
    public static final String ACTIVITY_SEARCH_ERR_SELECT_ONE_COLUMN = "activity_search_err_select_one_column";
    public static final String ACTIVITY_SEARCH_FIELDS_TO_DISPLAY = "activity_search_fields_to_display";
    public static final String ACTIVITY_SEARCH_INST = "activity_search_inst";
    public static final String ACTIVITY_SEARCH_LABEL_ACTION = "activity_search_label_action";
    public static final String ACTIVITY_SEARCH_LABEL_IDS_OR_POPS = "activity_search_label_ids_or_pops";
    public static final String ACTIVITY_SEARCH_LABEL_RESULT = "activity_search_label_result";
    public static final String ACTIVITY_SEARCH_LABEL_TARGET_TYPE = "activity_search_label_target_type";
    public static final String ACTIVITY_SEARCH_LABEL_TARGETS = "activity_search_label_targets";
    public static final String ACTIVITY_SEARCH_LABEL_TYPE_TIME_SPAN = "activity_search_label_type_time_span";
    public static final String ACTIVITY_SEARCH_OPTION_DATE_OF_ACTIVITY = "activity_search_option_date_of_activity";
    public static final String ACTIVITY_SEARCH_OPTION_IDENTITIES = "activity_search_option_identities";
    public static final String ACTIVITY_SEARCH_OPTION_IPOPS = "activity_search_option_ipops";
    public static final String ACTIVITY_SEARCH_OPTION_TARGET_MODE_CATEGORY = "activity_search_option_target_mode_category";
    public static final String ACTIVITY_SEARCH_OPTION_TARGET_MODE_SPECIFIC = "activity_search_option_target_mode_specific";
    public static final String ACTIVITY_SEARCH_OPTION_TIME_PERIODS = "activity_search_option_time_periods";
    public static final String ACTIVITY_SEARCH_RESULTS_TITLE = "activity_search_results_title";
    public static final String ACTIVITY_SEARCH_SECTION_ACTIONS = "activity_search_section_actions";
    public static final String ACTIVITY_SEARCH_SECTION_APPS = "activity_search_section_apps";
    public static final String ACTIVITY_SEARCH_SECTION_IDENTITIES = "activity_search_section_identities";
    public static final String ACTIVITY_SEARCH_TITLE = "activity_search_title";

    public static final String ACTIVITY_TARGET = "activity_target";

    /**
     * In search window to pick target for searching
     */
    @MobileMessage
    public static final String ACTIVITY_TARGETS = "activity_targets";

    //////////////////////////////////////////////////////////////////////
    //
    // Adaptive Card Notification Templates
    //
    //////////////////////////////////////////////////////////////////////
    public static final String ADAPTIVE_CARD_NOTIFICATION_TEMPLATE_WORKITEM_ACCESS_REQUEST = "adaptive_card_notification_template_workitem_access_request";
    /**
     * A new key must hold a string used by no other constant in this interface. Code that receives
     * only the string cannot tell two constants with the same value apart. The four adaptive card
     * keys share one prefix and differ only after it.
     */
    public static final String ADAPTIVE_CARD_NOTIFICATION_TEMPLATE_WORKITEM_ASSIGNMENT = "adaptive_card_notification_template_workitem_assignment";
    public static final String ADAPTIVE_CARD_NOTIFICATION_TEMPLATE_WORKITEM_ASSIGNMENT_REMOVAL = "adaptive_card_notification_template_workitem_assignment_removal";
    public static final String ADAPTIVE_CARD_NOTIFICATION_TEMPLATE_WORKITEM_FORWARD = "adaptive_card_notification_template_workitem_forward";

    //////////////////////////////////////////////////////////////////////
    //
    // Application
    //
    //////////////////////////////////////////////////////////////////////
    public static final String ADD_ACCOUNT_SCHEMA = "add_account_schema";
    @MobileMessage
    public static final String ADD_ACTIVITY_DATA_SRC = "add_activity_data_src";
    public static final String ADD_ATTRIBUTE = "add_attribute";
    @MobileMessage
    public static final String ADD_CONDITIONS_BTN = "add_conditions_btn";
    @MobileMessage
    public static final String ADD_CONFIGURATION = "add_configuration";
    public static final String ADD_GROUP = "add_group";
    public static final String ADD_GROUP_SCHEMA = "add_group_schema";
    public static final String ADD_FILTER = "add_filter";
    @MobileMessage
    public static final String ADD_POLICY = "add_policy";

    /**
     * "Add Application" section action.
     */
    @MobileMessage
    public static final String ADD_APPLICATION = "add_application";

    /**
     * "Add Identity to blah" section action, with replacer "Attribute", "Entitlement", or "Role".
     */
    public static final String ADD_IDENTITY_ATTRIBUTE = "add_identity_attribute";
    public static final String ADD_IDENTITY_ATTR_TARGET_TITLE = "add_identity_attr_target_title";
    public static final String ADD_SRC_TO_IDENTITY_ATTR = "add_src_to_identity_attr";
    /**
     * Show list of additional entitlements.
     */
    @MobileMessage
    public static final String ADDITIONAL_ENTITLEMENTS = "additional_entitlements";

    /**
     * Confirm an additional entitlement.
     */
    @MobileMessage
    public static final String ADDITIONAL_ENTITLEMENT = "additional_entitlement";

    /**
     * Confirm additional items
     */
    @MobileMessage
    public static final String ADDITIONAL_ITEMS = "additional_items";
    /**
     * The name and the value are both abbreviated here, and they must stay matched as written.
     * This key is distinct from ADDITIONAL_ENTITLEMENTS and ADDITIONAL_ENTITLEMENT above, which
     * differ from each other by a single trailing letter.
     */
    public static final String ADDTL_ENTS_DETECTED = "addtl_ents_detected";

    @MobileMessage
    public static final String ADMINISTRATOR_CONSOLE = "administrator_console";

    public static final String ADV_CERT_SCHEDULED = "adv_cert_scheduled";
    public static final String ADV_IDENTITY_SEARCH_ARE_YOU_SURE_DELETE_SEARCH = "adv_identity_search_are_you_sure_delete_search";
    public static final String ADV_IDENTITY_SEARCH_BUTTON_RUN_SEARCH = "adv_identity_search_button_run_search";
    public static final String ADV_IDENTITY_SEARCH_CHOOSE_FIELDS_TO_DISPLAY = "adv_identity_search_choose_fields_to_display";
    public static final String ADV_IDENTITY_SEARCH_CONFIRM_DELETE_SEARCH = "adv_identity_search_confirm_delete_search";
    public static final String ADV_IDENTITY_SEARCH_ERR_NO_SEARCHABLE_FIELDS = "adv_identity_search_err_no_searchable_fields";
    public static final String ADV_IDENTITY_SEARCH_ERR_SELECT_ONE_FIELD = "adv_identity_search_err_select_one_field";
    public static final String ADV_IDENTITY_SEARCH_INST = "adv_identity_search_inst";
    public static final String ADV_IDENTITY_SEARCH_RESULTS_SCHED_CERT_FOR_IDENTITIES = "adv_identity_search_results_sched_cert_for_identities";
    public static final String ADV_IDENTITY_SEARCH_RESULTS_SCHED_CERT_FOR_IDENTITY = "adv_identity_search_results_sched_cert_for_identity";
    public static final String ADV_IDENTITY_SEARCH_RESULTS_TITLE = "adv_identity_search_results_title";
    public static final String ADV_IDENTITY_SEARCH_TITLE = "adv_identity_search_title";
    /**
     * This key and ADV_IDENTITY_SEARCH_ERR_NO_SEARCHABLE_FIELDS hold different strings. Editing
     * one leaves the other as it was.
     */
    public static final String ADV_SEARCH_ERR_NO_SEARCHABLE_FIELDS = "adv_search_err_no_searchable_fields";
    public static final String ADVANCED_CERT_SCHEDULE_TASK_DESC = "advanced_cert_schedule_task_desc";
    public static final String ADVANCED_RULE = "advanced_rule";
    public static final String ADVANCED_SEARCH = "advanced_search";
    public static final String AFTER = "after";
    public static final String AGGR_APP_IN_MAINTENANCE = "aggr_app_in_maintenance";
    public static final String AGGR_DELETED_GROUPS_NOT_CHECKED = "aggr_deleted_groups_not_checked";
    public static final String AGGR_DELETED_NOT_CHECKED = "aggr_deleted_not_checked";
    public static final String AGGR_EXCEPTION = "aggr_exception";
    public static final String AGGR_EXCEPTION_ACCT = "aggr_exception_acct";
    public static final String AGGR_EXCEPTION_APP = "aggr_exception_app";
    public static final String AGGR_EXCEPTION_GRP = "aggr_exception_grp";
    public static final String AGGR_EXCEPTION_GRP_SCHEMA = "aggr_exception_grp_schema";
    public static final String AGGR_EXCEPTION_IDENTITY = "aggr_exception_identity";
    public static final String AGGR_EXCEPTION_TOO_MANY_ERRORS = "aggr_exception_too_many_errors";
    public static final String AGGR_PARTITION_REQUEST_RESTARTED = "aggr_partition_request_restarted";
    public static final String AGGR_WARN_UUID_RENAME = "aggr_warn_uuid_rename";

    @MobileMessage
    public static final String AGGREGATE_TASK_EXEC_OPTIONS = "aggregate_task_exec_options";
    @MobileMessage
    public static final String AGGREGATE_TASK_OPTIONS = "aggregate_task_options";

    /**
     * Unlike its neighbours, this value is mixed case: "aggregationTypes", not "aggregationtypes"
     * or "aggregation_types". String comparison is case sensitive, so bringing it into line with
     * the pattern would produce a different key.
     */
    public static final String AGGREGATIONTYPES = "aggregationTypes";
    /**
     * The seven AGGREGATION_ACTION_* keys each hold a separate string. Adding an action means
     * adding a constant with a new value, not reusing one of these.
     */
    @MobileMessage
    public static final String AGGREGATION_ACTION_CREATE_IDENTITY = "aggregation_action_create_identity";
    @MobileMessage
    public static final String AGGREGATION_ACTION_IGNORE = "aggregation_action_ignore";
    @MobileMessage
    public static final String AGGREGATION_ACTION_MAINTAIN = "aggregation_action_maintain";
    @MobileMessage
    public static final String AGGREGATION_ACTION_MANUAL = "aggregation_action_manual";
    @MobileMessage
    public static final String AGGREGATION_ACTION_NEW_ACCT = "aggregation_action_new_acct";
    @MobileMessage
    public static final String AGGREGATION_ACTION_REASSIGN = "aggregation_action_reassign";
    @MobileMessage
    public static final String AGGREGATION_ACTION_REMOVE_ACCT = "aggregation_action_remove_acct";

    @MobileMessage
    public static final String AGGREGATION_RULES = "aggregation_rules";

    @MobileMessage
    public static final String AGGREGATION_TYPE = "aggregation_type";
    @MobileMessage
    public static final String AGGREGATION_TYPE_ALERT = "aggregation_type_alert";
    @MobileMessage
    public static final String AGGREGATION_TYPE_GROUP = "aggregation_type_group";
    @MobileMessage
    public static final String AGGREGATION_TYPE_UNSTRUCTURED = "aggregation_type_unstructured";
    public static final String AGO_LCASE = "ago_lcase";
    public static final String AH_OBJ_CONFIG_IDENTITY_ID = "ah_obj_config_identity_id";
    public static final String AH_OBJ_CONFIG_IDENTITY_NAME = "ah_obj_config_identity_name";
    public static final String AH_OBJ_CONFIG_ROLE_ID = "ah_obj_config_role_id";
    public static final String AH_OBJ_CONFIG_ROLE_NAME = "ah_obj_config_role_name";
    @MobileMessage
    public static final String ALERT_ACTION_TYPE_CERTIFICATION = "alert_action_type_certification";
    @MobileMessage
    public static final String ALERT_ACTION_TYPE_NOTIFICATION = "alert_action_type_notification";
    @MobileMessage
    public static final String ALERT_ACTION_TYPE_NOTIFICATION_ONLY = "alert_action_type_notification_only";
    @MobileMessage
    public static final String ALERT_ACTION_TYPE_WORKFLOW = "alert_action_type_workflow";
    // aggregation of alert(s) options
    @MobileMessage
    public static final String ALERT_AGGREGATION_OPTIONS = "alert_aggregation_options";
    public static final String ALERT_PROPERTIES = "alert_properties";
    public static final String ALL_APPLICATIONS = "all_applications";
    public static final String ALL_MANAGERS = "all_managers";
    public static final String ALLOW_ANALYSIS_NOT_PROV_TASK = "allow_analysis_not_prov_task";
    public static final String ALPHANUMERIC_FIELD_ERROR = "alphanumeric_field_error";
    public static final String ALPHANUMERIC_SPACES_FIELD_ERROR = "alphanumeric_spaces_field_error";

    /**
     * Title for "Annotation" dialog in Identity Profile view/edit panel.
     */
    @MobileMessage
    public static final String ANNOTATION = "annotation";

    /**
     * Anonymous identity name.
     */
    @MobileMessage
    public static final String ANONYMOUS = "anonymous";

    /**
     * Field order in this interface has no effect on any value. Sections and the rough
     * alphabetical order only make constants easier to find, and moving a field changes nothing at
     * run time.
     */
    public static final String ANSWER_AUTH_QUESTIONS_PAGE_INFO = "answer_auth_questions_page_info";

    public static final String APP_ACCTS_GRID_ACCOUNT_NAME = "app_accts_grid_account_name";
    public static final String APP_ACCTS_GRID_IDENTITY_DISPLAY_NAME = "app_accts_grid_identity_display_name";
    public static final String APP_ACCTS_GRID_IDENTITY_NAME = "app_accts_grid_identity_name";
    public static final String APP_ACCTS_GRID_INSTANCE = "app_accts_grid_instance";
    public static final String APP_ACCTS_GRID_LAST_REFRESH = "app_accts_grid_last_refresh";
    public static final String APP_ACCTS_GRID_NATIVE_IDENTITY = "app_accts_grid_native_identity";
    public static final String APP_ACCTS_GRID_STATUS = "app_accts_grid_status";

    @MobileMessage
    public static final String APP_ACCTS_GRID_TITLE = "app_accts_grid_title";
    @MobileMessage
    public static final String APP_ACTIVITY_REPORT_OPTS = "app_activity_report_opts";
    public static final String APP_ARG_NOT_SPECIFIED = "app_arg_not_specified";
    @MobileMessage
    public static final String APP_ATTR_CHANGES = "app_attr_changes";
    public static final String APP_ATTRIBUTES = "app_attributes";
    @MobileMessage
    public static final String APP_BUTTON_ADD_OBJECT_TYPE = "app_button_add_object_type";
    @MobileMessage
    public static final String APP_BUTTON_ADD_OBJECT_TYPE_PROMPT = "app_button_add_object_type_prompt";
    @MobileMessage
    public static final String APP_BUTTON_SELECT_OBJECT_TYPE_PROMPT = "app_button_select_object_type_prompt";
    @MobileMessage
    public static final String APP_CASE_INSENSITIVE = "app_case_insensitive";
    public static final String APP_CERT_SCHEDULED = "app_cert_scheduled";
    @MobileMessage
    public static final String APP_CREDENTIALS_ENABLED = "app_credentials_enabled";
    public static final String APP_DEPENDENCIES = "app_dependencies";
    /**
     * This key and APP_ERR_FIELD_DEPENDENCY_MISSING below are separate strings under one APP_ERR_
     * prefix. Each must keep its own value.
     */
    public static final String APP_ERR_DEPENDENCIES_CYCLE_DETECTED = "app_err_dependencies_cycle_detected";
    public static final String APP_ERR_FIELD_DEPENDENCY_MISSING = "app_err_field_dependency_missing";
    @MobileMessage
    public static final String APP_ERR_VALIDATION_NO_COMPOSITE_PRIMARY_TIER = "app_err_validation_no_composite_primary_tier";
    public static final String APP_INSTANCE = "app_instance";
    @MobileMessage
    public static final String APP_JDBC_TAB_DELTA = "app_jdbc_tab_delta";
    @MobileMessage
    public static final String APP_MAINTENANCE_AMPM = "app_maintenance_ampm";
    @MobileMessage
    public static final String APP_MAINTENANCE_ENABLED = "app_maintenance_enabled";
    @MobileMessage
    public static final String APP_MAINTENANCE_EXPIRATION = "app_maintenance_expiration";
    @MobileMessage
    public static final String APP_MAINTENANCE_MONTH = "app_maintenance_month";
    @MobileMessage
    public static final String APP_NATIVE_CHANGE_ATTRIBUTES = "app_native_change_attributes";
    @MobileMessage
    public static final String APP_NATIVE_CHANGE_ATTRIBUTES_TITLE = "app_native_change_attributes_title";
    @MobileMessage
    public static final String APP_NATIVE_CHANGE_ENABLED = "app_native_change_enabled";
    @MobileMessage
    public static final String APP_NATIVE_CHANGE_OPERATION_CREATE = "app_native_change_operation_create";
    @MobileMessage
    public static final String APP_NATIVE_CHANGE_OPERATION_DELETE = "app_native_change_operation_delete";
    @MobileMessage
    public static final String APP_NATIVE_CHANGE_OPERATION_UPDATE = "app_native_change_operation_update";

    /**
     * Option in Monitoring > Application Activity report editor.
     */
    @MobileMessage
    public static final String APP_NATIVE_CHANGE_OPERATIONS = "app_native_change_operations";

    @MobileMessage
    public static final String APP_NC_SELECT_ENTITLEMENT_ATTRIBUTES = "app_nc_select_entitlement_attributes";
    @MobileMessage
    public static final String APP_NC_SELECT_USER_DEFINED = "app_nc_select_user_defined";

    /**
     * Used as a warning message.
     */
    @MobileMessage
    public static final String APP_NO_PASSWORD_POLICIES_DEFINED = "app_no_password_policies_defined";
    
    public static final String APP_NOT_REMOVED = "app_not_removed";
    @MobileMessage
    public static final String APP_OBJECT_TYPE_LABEL = "app_object_type_label";
    @MobileMessage
    public static final String APP_OBJECT_TYPE_PANEL_HEADER = "app_object_type_panel_header";
    public static final String APP_ONBOARD_BUTTON_CHG_APP = "app_onboard_button_chg_app";
    public static final String APP_ONBOARD_BUTTON_GOTO_FIRST = "app_onboard_button_goto_first";
    public static final String APP_ONBOARD_DESC = "app_onboard_desc";
    public static final String APP_ONBOARD_PAGETITLE = "app_onboard_pagetitle";
    public static final String APP_ONBOARD_SEC_AGGR_ACCT_CORR_ATTR = "app_onboard_sec_aggr_acct_corr_attr";
    public static final String APP_ONBOARD_SEC_AGGR_ACCT_CORR_ATTR_ERROR = "app_onboard_sec_aggr_acct_corr_attr_error";
    public static final String APP_ONBOARD_SEC_AGGR_ACCT_CORR_ATTR_HELP = "app_onboard_sec_aggr_acct_corr_attr_help";
    public static final String APP_ONBOARD_SEC_AGGR_IDENT_ATTR = "app_onboard_sec_aggr_ident_attr";
    public static final String APP_ONBOARD_SEC_AGGR_IDENT_ATTR_HELP = "app_onboard_sec_aggr_ident_attr_help";
    public static final String APP_ONBOARD_SEC_AGGR_LABEL = "app_onboard_sec_aggr_label";
    public static final String APP_ONBOARD_SEC_AGGR_MGR_ACCT_CORR_ATTR = "app_onboard_sec_aggr_mgr_acct_corr_attr";
    public static final String APP_ONBOARD_SEC_AGGR_MGR_ACCT_CORR_ATTR_ERROR = "app_onboard_sec_aggr_mgr_acct_corr_attr_error";
    public static final String APP_ONBOARD_SEC_AGGR_MGR_ACCT_CORR_ATTR_HELP = "app_onboard_sec_aggr_mgr_acct_corr_attr_help";
    public static final String APP_ONBOARD_SEC_AGGR_MGR_IDENT_ATTR = "app_onboard_sec_aggr_mgr_ident_attr";
    public static final String APP_ONBOARD_SEC_AGGR_MGR_IDENT_ATTR_HELP = "app_onboard_sec_aggr_mgr_ident_attr_help";
    public static final String APP_ONBOARD_SEC_AGGR_SUBTITLE = "app_onboard_sec_aggr_subtitle";
    public static final String APP_OWNER = "app_owner";
    
    /**
     * App password policy shared warning message.
     */
    @MobileMessage
    public static final String APP_PASSWORD_POLICY_SHARED_WARNING = "app_password_policy_shared_warning";
    
    public static final String APP_PERMISSIONS = "app_permissions";
    public static final String APP_RECONF_ACCOUNT = "app_reconf_account";
    public static final String APP_RECONF_ADD_MISSING_ATTR = "app_reconf_add_missing_attr";
    public static final String APP_RECONF_BTN_VALUE = "app_reconf_btn_value";
    public static final String APP_RECONF_CANCEL_BTN_VALUE = "app_reconf_cancel_btn_value";
    public static final String APP_RECONF_CONFIRM_PROV_POLICIES_MSG = "app_reconf_confirm_prov_policies_msg";
    public static final String APP_RECONF_ERR_APPSAVE_MSG = "app_reconf_err_appsave_msg";
    public static final String APP_RECONF_ERR_NO_MAPPING = "app_reconf_err_no_mapping";
    public static final String APP_RECONF_ERR_SAVE_MAPPING_MSG = "app_reconf_err_save_mapping_msg";
    public static final String APP_RECONF_FINAL_CONFIRM_MSG = "app_reconf_final_confirm_msg";
    public static final String APP_RECONF_FIRST_CONFIRM_MSG = "app_reconf_first_confirm_msg";
    public static final String APP_RECONF_GROUP = "app_reconf_group";
    public static final String APP_RECONF_INVALID_APPTYPE_MSG = "app_reconf_invalid_apptype_msg";
    public static final String APP_RECONF_KEEP_EXTRA_ATTR = "app_reconf_keep_extra_attr";
    public static final String APP_RECONF_NEW_APP_SCHEMA_ATTR = "app_reconf_new_app_schema_attr";
    public static final String APP_RECONF_NEW_APP_TYPE = "app_reconf_new_app_type";
    public static final String APP_RECONF_NEW_PROV_POLICIES = "app_reconf_new_prov_policies";
    public static final String APP_RECONF_OLD_APP_TYPE = "app_reconf_old_app_type";
    public static final String APP_RECONF_OLD_PROV_POLICIES = "app_reconf_old_prov_policies";
    public static final String APP_RECONF_PREVIOUS_SCHEMA_ATTR = "app_reconf_previous_schema_attr";
    public static final String APP_RECONF_PROVISION_POL_CONFIRM_BTN_VALUE = "app_reconf_provision_pol_confirm_btn_value";
    public static final String APP_RECONF_SAVE_BTN_VALUE = "app_reconf_save_btn_value";
    public static final String APP_RECONF_SAVE_MAPPING = "app_reconf_save_mapping";
    public static final String APP_RECONF_SCHEMA_MAPPING = "app_reconf_schema_mapping";
    public static final String APP_RECONF_SELECT_ALERT_PROV_POLICIES_MSG = "app_reconf_select_alert_prov_policies_msg";
    public static final String APP_RECONF_SELECT_ONE = "app_reconf_select_one";
    public static final String APP_RECONF_SELECT_TYPE = "app_reconf_select_type";
    public static final String APP_RECONF_WINPANEL_HEADER = "app_reconf_winpanel_header";
    @MobileMessage
    public static final String APP_REPORT_OPTIONS = "app_report_options";
    /**
     * The APP_RES_TEST_CONNECTOR_* keys share one prefix. Their suffixes, including NOD_ID_ATTR,
     * are part of the stored string exactly as spelled. Respelling a suffix in the value gives a
     * different key, even if the constant name is left alone.
     */
    public static final String APP_RES_TEST_CONNECTOR_AUTH = "app_res_test_connector_auth";
    public static final String APP_RES_TEST_CONNECTOR_BUTTON_LABEL_GENERIC = "app_res_test_connector_button_label_generic";
    public static final String APP_RES_TEST_CONNECTOR_ERR = "app_res_test_connector_err";
    public static final String APP_RES_TEST_CONNECTOR_ERR_NO_APP = "app_res_test_connector_err_no_app";
    public static final String APP_RES_TEST_CONNECTOR_ERR_NOD_ID_ATTR = "app_res_test_connector_err_nod_id_attr";
    public static final String APP_RES_TEST_CONNECTOR_EXCEPTION = "app_res_test_connector_exception";
    public static final String APP_RES_TEST_CONNECTOR_INVALID_TYPE = "app_res_test_connector_invalid_type";
    public static final String APP_RES_TEST_CONNECTOR_NO_APP = "app_res_test_connector_no_app";
    public static final String APP_RES_TEST_CONNECTOR_NO_CONNECTOR = "app_res_test_connector_no_connector";
    
    @MobileMessage
    public static final String APP_RISK_SCORES = "app_risk_scores";
    @MobileMessage
    public static final String APP_SCHEMA_BTN_ADD_TIER_ATTR = "app_schema_btn_add_tier_attr";
    @MobileMessage
    public static final String APP_SCHEMA_BTN_CANCEL_CREATE_TIER_ATTR = "app_schema_btn_cancel_create_tier_attr";
    @MobileMessage
    public static final String APP_SCHEMA_BTN_CREATE_TIER_ATTR = "app_schema_btn_create_tier_attr";
    @MobileMessage
    public static final String APP_SCHEMA_BTN_DISCOVER_SCHEMA_ATTRS = "app_schema_btn_discover_schema_attrs";

    
}
