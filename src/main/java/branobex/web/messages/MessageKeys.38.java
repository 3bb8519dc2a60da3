package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final, and each is a compile-time constant.
 * Classes that use one get the string copied into them when they compile. After editing a value,
 * recompile every class that refers to it, or that class keeps passing the old string. Renaming a
 * field leaves its value unchanged; editing a value changes the key that every caller passes.
 * Nothing here stops two fields from holding the same value, and two fields with equal values are
 * the same key.
 */
@Untraced
public interface MessageKeys {

    @MobileMessage
    public static final String EXPORTING_SEARCH = "exporting_search";

    /**
     * The EXTATT_ fields use the value prefix "extatt_" and the EXT_ATTR_ fields use "ext_attr_".
     * Keep each value exactly as written, since a value that differs by one character is a
     * different key.
     */
    public static final String EXTATT_MISSING_OCONFIG = "extatt_missing_oconfig";
    public static final String EXTRA_ENTITLEMENTS = "extra_entitlements";
    public static final String EXTATT_MISSING_NAMED = "extatt_missing_named";
    public static final String EXTATT_MISSING_NAMED_OR_NUMBERED = "extatt_missing_named_or_numbered";
    public static final String EXTATT_BAD_ACCESS = "extatt_bad_access";
    public static final String EXTATT_REDUNDANT = "extatt_redundant";
    public static final String EXT_ATTR_FILTER_LABEL = "ext_attr_filter_label";
    public static final String EXT_ATTR_FILTER_AND = "ext_attr_filter_and";
    public static final String EXT_ATTR_FILTER_OR = "ext_attr_filter_or";

    public static final String FACTORY_ALREADY_BEING_CERTIFIED = "factory_already_being_certified";
    public static final String FAM_TEST_CONNECTION_FAIL = "fam_test_connection_fail";
    public static final String FAM_TEST_CONNECTION_FAIL_WITH_STATUS = "fam_test_connection_fail_with_status";

    public static final String FEATURE_NOT_SUPPORTED = "feature_not_supported";

    /**
     * This value is camel case ("fileName"), unlike the snake case used by most keys here. Keys
     * are matched as exact strings, case included, so the capital N must stay.
     */
    public static final String FILENAME = "fileName";

    public static final String FIELD = "field";

    public static final String FIELD_SELECT = "field_select";

    public static final String FIELD_EDITOR_ACTION = "field_editor_action";

    public static final String FIELD_EDITOR_APPLY_BUTTON = "field_editor_apply_button";

    public static final String FIELD_EDITOR_AUTHORITATIVE = "field_editor_authoritative";

    public static final String FIELD_EDITOR_BASIC_PANEL = "field_editor_basic_panel";

    public static final String FIELD_EDITOR_DEPENDENT = "field_editor_dependent";

    public static final String FIELD_EDITOR_DEPENDENT_APP = "field_editor_dependent_app";

    public static final String FIELD_EDITOR_DEPENDENT_ATTR = "field_editor_dependent_attr";

    public static final String FIELD_EDITOR_DISPLAY_NAME = "field_editor_display_name";

    public static final String FIELD_EDITOR_DISPLAY_ONLY = "field_editor_display_only";

    public static final String FIELD_EDITOR_DYNAMIC = "field_editor_dynamic";

    public static final String FIELD_EDITOR_ERROR_DUPLICATE_FORM_ITEM = "field_editor_error_duplicate_form_item";

    public static final String FIELD_EDITOR_ERROR_NO_ACTIONS_LEFT = "field_editor_error_no_actions_left";

    public static final String FIELD_EDITOR_FALSE = "field_editor_false";

    public static final String FIELD_EDITOR_FIELD_REQUIRED = "field_editor_field_required";

    public static final String FIELD_EDITOR_FIELD_TYPE = "field_editor_field_type";

    public static final String FIELD_EDITOR_HELP_KEY = "field_editor_help_key";

    public static final String FIELD_EDITOR_HIDDEN = "field_editor_hidden";

    public static final String FIELD_EDITOR_HIDENULLS = "field_editor_hidenulls";

    public static final String FIELD_EDITOR_LABEL = "field_editor_label";

    public static final String FIELD_EDITOR_LABEL_REQUESTER = "field_editor_label_requester";

    public static final String FIELD_EDITOR_NAME = "field_editor_name";

    public static final String FIELD_EDITOR_NAME_REQUIRED = "field_editor_name_required";

    public static final String FIELD_EDITOR_OWNER = "field_editor_owner";

    public static final String FIELD_EDITOR_OWNER_APP = "field_editor_owner_app";

    public static final String FIELD_EDITOR_OWNER_ROLE = "field_editor_owner_role";

    public static final String FIELD_EDITOR_PARAMETER = "field_editor_parameter";

    public static final String FIELD_EDITOR_POST_BACK = "field_editor_post_back";

    public static final String FIELD_EDITOR_READONLY = "field_editor_readonly";

    public static final String FIELD_EDITOR_REVIEW_REQUIRED = "field_editor_review_required";

    public static final String FIELD_EDITOR_RULE = "field_editor_rule";

    public static final String FIELD_EDITOR_SCRIPT = "field_editor_script";

    public static final String FIELD_EDITOR_SETTING_PANEL = "field_editor_setting_panel";

    public static final String FIELD_EDITOR_SKIP_VALIDATION = "field_editor_skip_validation";

    public static final String FIELD_EDITOR_SUBTITLE = "field_editor_subtitle";

    public static final String FIELD_EDITOR_TITLE = "field_editor_title";

    public static final String FIELD_EDITOR_TRUE = "field_editor_true";

    public static final String FIELD_EDITOR_TYPE_REQUIRED = "field_editor_type_required";

    public static final String FIELD_EDITOR_TYPE_SETTING_PANEL = "field_editor_type_setting_panel";

    public static final String FIELD_EDITOR_VALUE = "field_editor_value";

    public static final String FIELD_EDITOR_VALUE_SETTING_PANEL = "field_editor_value_setting_panel";

    @MobileMessage
    public static final String FIELD_LABEL_NATIVE_CHANGE_ATTRIBUTES = "field_label_native_change_attributes";

    public static final String FIELDS_TO_DISPLAY = "fields_to_display";

    @MobileMessage
    public static final String FILE_SHARES = "file_shares";

    @MobileMessage
    public static final String FILE_SHARES_ADMINISTRATOR = "file_shares_administrator";

    @MobileMessage
    public static final String FILE_SHARES_DEPTH_ONE_LEVEL = "file_shares_depth_one_level";

    @MobileMessage
    public static final String FILE_SHARES_DEPTH_SUB_TREE = "file_shares_depth_sub_tree";

    @MobileMessage
    public static final String FILE_SHARES_DIRECTORIES_ONLY = "file_shares_directories_only";

    @MobileMessage
    public static final String FILE_SHARES_DIRECTORY_DEPTH = "file_shares_directory_depth";

    public static final String FILE_SHARES_INCLUDE_INHERITED = "file_shares_include_inherited";

    @MobileMessage
    public static final String FILE_SHARES_PASSWORD = "file_shares_password";

    @MobileMessage
    public static final String FILE_SHARES_PATH = "file_shares_path";

    @MobileMessage
    public static final String FILE_SHARES_WILDCARD = "file_shares_wildcard";

    @MobileMessage
    public static final String FILLING_REPORT = "filling_report";

    public static final String FILTER = "filter";

    public static final String FILTER_ADD = "filter_add";

    public static final String FILTER_AND = "filter_and";

    public static final String FILTER_BY = "filter_by";

    public static final String FILTER_BY_NAME = "filter_by_name";

    public static final String FILTER_CHANGES = "filter_changes";

    public static final String FILTER_COLLECTION_INVALID_IN_CONTEXT = "filter_collection_invalid_in_context";

    public static final String FILTER_ERROR = "filter_error";

    @MobileMessage
    public static final String FILTER_FIELD_RESULT = "filter_field_result";

    /**
     * The part after "filter_match_mode_" is upper case in all four match mode values. Keep that
     * case, because "filter_match_mode_exact" would be a different key.
     */
    public static final String FILTER_MATCH_MODE_ANYWHERE = "filter_match_mode_ANYWHERE";

    public static final String FILTER_MATCH_MODE_END = "filter_match_mode_END";

    public static final String FILTER_MATCH_MODE_EXACT = "filter_match_mode_EXACT";

    public static final String FILTER_MATCH_MODE_START = "filter_match_mode_START";

    /**
     * The operator keys share the prefix "filter_op_" followed by an upper case operator name.
     * FILTER_AND and FILTER_OR are separate keys with all lower case values and cannot stand in
     * for these.
     */
    public static final String FILTER_OP_AND = "filter_op_AND";

    public static final String FILTER_OP_COLLECTION_CONDITION = "filter_op_COLLECTION_CONDITION";

    /**
     * Only the trailing "_value" is lower case, so this key is
     * "filter_op_COLLECTION_CONDITION_value". It is a distinct key from
     * FILTER_OP_COLLECTION_CONDITION just above.
     */
    public static final String FILTER_OP_COLLECTION_CONDITION_VALUE = "filter_op_COLLECTION_CONDITION_value";

    public static final String FILTER_OP_CONTAINS_ALL = "filter_op_CONTAINS_ALL";

    public static final String FILTER_OP_EQ = "filter_op_EQ";

    public static final String FILTER_OP_GE = "filter_op_GE";

    public static final String FILTER_OP_GT = "filter_op_GT";

    public static final String FILTER_OP_IN = "filter_op_IN";

    public static final String FILTER_OP_ISEMPTY = "filter_op_ISEMPTY";

    public static final String FILTER_OP_ISNULL = "filter_op_ISNULL";

    public static final String FILTER_OP_JOIN = "filter_op_JOIN";

    public static final String FILTER_OP_LE = "filter_op_LE";

    public static final String FILTER_OP_LIKE = "filter_op_LIKE";

    public static final String FILTER_OP_LT = "filter_op_LT";

    public static final String FILTER_OP_NE = "filter_op_NE";

    public static final String FILTER_OP_NOTNULL = "filter_op_NOTNULL";

    public static final String FILTER_OP_OR = "filter_op_OR";

    public static final String FILTER_OP_UNAVAILABLE = "filter_op_UNAVAILABLE";

    public static final String FILTER_OPERATION = "filter_operation";

    public static final String FILTER_OR = "filter_or";

    public static final String FILTER_POLICY_VIOLATIONS = "filter_policy_violations";

    public static final String FILTER_PROPERTY = "filter_property";

    public static final String FILTER_TOO_COMPLEX_TO_DISPLAY = "filter_too_complex_to_display";

    public static final String FILTER_TOO_LONG_TO_DISPLAY = "filter_too_long_to_display";

    public static final String FILTER_VALUE_REQ = "filter_value_req";

    public static final String FINDING_IDENTITIES = "finding_identities";

    public static final String FINISHED = "finished";

    /**
     * FIRSTNAME ("firstName") and FIRST_NAME ("first_name") hold two different strings and so are
     * two different keys. Merging them into one constant would change the string passed by the
     * callers of the other.
     */
    public static final String FIRSTNAME = "firstName";

    public static final String FIRST_ENTITLEMENT_SET = "first_entitlement_set";

    @MobileMessage
    public static final String FIRST_EXECUTION = "first_execution";

    public static final String FIRST_NAME = "first_name";

    public static final String FIRST_QUARTER = "first_quarter";

    public static final String FOR = "for";

    public static final String FOR_ME = "for_me";

    public static final String FOR_OTHERS = "for_others";

    public static final String FORGOT_PASSWORD_LINK = "forgot_password_link";

    public static final String FORM_ADD = "form_add";
    public static final String FORM_BEANTYPE_APPLICATION = "form_beantype_application";
    public static final String FORM_BEANTYPE_IDENTITY = "form_beantype_identity";
    public static final String FORM_BEANTYPE_ROLE = "form_beantype_role";
    public static final String FORM_BEANTYPE_WORKFLOW = "form_beantype_workflow";
    public static final String FORM_CONFIGURE = "form_configure";
    public static final String FORM_CREATE_BUTTON = "form_create_button";
    public static final String FORM_CREATE_DIALOG_BUTTON_CANCEL = "form_create_dialog_button_cancel";
    public static final String FORM_CREATE_DIALOG_BUTTON_NEXT = "form_create_dialog_button_next";
    public static final String FORM_CREATE_DIALOG_SELECT_TYPE = "form_create_dialog_select_type";
    public static final String FORM_CREATE_DIALOG_SELECT_TYPE_LABEL = "form_create_dialog_select_type_label";
    public static final String FORM_CREATE_DIALOG_TITLE = "form_create_dialog_title";
    public static final String FORM_DISPLAY_ERROR = "form_display_error";
    public static final String FORM_DUPLICATE_ERROR = "form_duplicate_error";
    public static final String FORM_EDIT = "form_edit";
    public static final String FORM_EDIT_DIALOG_SELECT_TYPE_LABEL = "form_edit_dialog_select_type_label";
    public static final String FORM_EDIT_DIALOG_TITLE = "form_edit_dialog_title";
    public static final String FORM_EDIT_ERROR = "form_edit_error";
    public static final String FORM_EDITOR_ADD_BUTTON = "form_editor_add_button";
    public static final String FORM_EDITOR_ADD_FIELD = "form_editor_add_field";
    public static final String FORM_EDITOR_ADD_FORM = "form_editor_add_form";
    public static final String FORM_EDITOR_ADD_ROW = "form_editor_add_row";
    public static final String FORM_EDITOR_ADD_SECTION = "form_editor_add_section";
    public static final String FORM_EDITOR_APP_NAME_REQUIRED = "form_editor_app_name_required";
    public static final String FORM_EDITOR_APPLICATION_TYPE_LABEL = "form_editor_application_type_label";
    public static final String FORM_EDITOR_BACK_BUTTON = "form_editor_back_button";
    public static final String FORM_EDITOR_CONFIRM_CLOSE_MSG = "form_editor_confirm_close_msg";
    public static final String FORM_EDITOR_CONFIRM_CLOSE_TITLE = "form_editor_confirm_close_title";
    public static final String FORM_EDITOR_CONFIRM_SAVE = "form_editor_confirm_save";
    public static final String FORM_EDITOR_CONFIRM_SAVE_MSG = "form_editor_confirm_save_msg";
    public static final String FORM_EDITOR_DELETE_FORM = "form_editor_delete_form";
    public static final String FORM_EDITOR_DELETE_POLICY = "form_editor_delete_policy";
    public static final String FORM_EDITOR_DESCRIPTION = "form_editor_description";
    public static final String FORM_EDITOR_DETAIL_BUTTON = "form_editor_detail_button";
    public static final String FORM_EDITOR_EDIT_FIELDS = "form_editor_edit_fields";
    public static final String FORM_EDITOR_FORM = "form_editor_form";
    public static final String FORM_EDITOR_HIDE_INCOMPLETE = "form_editor_hide_incomplete";
    public static final String FORM_EDITOR_INCLUDE_HIDDEN = "form_editor_include_hidden";
    public static final String FORM_EDITOR_INTRO = "form_editor_intro";
    public static final String FORM_EDITOR_NAME = "form_editor_name";
    public static final String FORM_EDITOR_NAME_REQUIRED = "form_editor_name_required";
    public static final String FORM_EDITOR_NO_FORMS = "form_editor_no_forms";
    public static final String FORM_EDITOR_PREVIEW_BUTTON = "form_editor_preview_button";
    public static final String FORM_EDITOR_PREVIEW_LABEL = "form_editor_preview_label";
    public static final String FORM_EDITOR_ROLE_TYPE_LABEL = "form_editor_role_type_label";
    public static final String FORM_EDITOR_ROW_COMBO_LABEL = "form_editor_row_combo_label";
    public static final String FORM_EDITOR_SUBTITLE = "form_editor_subtitle";
    public static final String FORM_EDITOR_TITLE = "form_editor_title";
    public static final String FORM_EDITOR_WIZARD = "form_editor_wizard";
    public static final String FORM_EDITOR_WORKFLOW_TYPE_LABEL = "form_editor_workflow_type_label";
    public static final String FORM_FIELD_STANDALONE = "form_field_standalone";
    public static final String FORM_ITEM_DELETE_CONFIRM_MSG = "form_item_delete_confirm_msg";
    public static final String FORM_ITEM_DELETE_CONFIRM_TITLE = "form_item_delete_confirm_title";
    public static final String FORM_ITEM_EDIT_CONFIRM_MSG = "form_item_edit_confirm_msg";
    public static final String FORM_ITEM_EDIT_CONFIRM_TITLE = "form_item_edit_confirm_title";
    public static final String FORM_NOTICE = "form_notice";
    public static final String FORM_PANEL_ALREADY_SUBMITTED = "form_panel_already_submitted";
    public static final String FORM_PANEL_LABEL_PREV_VALUE = "form_panel_label_prev_value";
    public static final String FORM_PANEL_LEGEND_REQUIRED_FIELD = "form_panel_legend_required_field";
    public static final String FORM_PANEL_SIMPLE_VALIDATION_REQUIRED = "form_panel_simple_validation_required";
    public static final String FORM_PANEL_VALIDATION_DATE = "form_panel_validation_date";
    public static final String FORM_PANEL_VALIDATION_GENERIC = "form_panel_validation_generic";
    public static final String FORM_PANEL_VALIDATION_HEADER = "form_panel_validation_header";
    public static final String FORM_PANEL_VALIDATION_HIDDEN = "form_panel_validation_hidden";
    public static final String FORM_PANEL_VALIDATION_HIDDEN_NO_DEPS = "form_panel_validation_hidden_no_deps";
    public static final String FORM_PANEL_VALIDATION_INT = "form_panel_validation_int";
    public static final String FORM_PANEL_VALIDATION_LONG = "form_panel_validation_long";
    public static final String FORM_PANEL_VALIDATION_REQUIRED = "form_panel_validation_required";
    public static final String FORM_PANEL_VALIDATION_XSS = "form_panel_validation_xss";
    public static final String FORM_PANEL_WIZARD_BUTTON_NEXT = "form_panel_wizard_button_next";
    public static final String FORM_PANEL_WIZARD_BUTTON_PREV = "form_panel_wizard_button_prev";
    public static final String FORM_PANEL_WIZARD_SECTIONS = "form_panel_wizard_sections";
    public static final String FORM_PANEL_WIZARD_SUMMARY = "form_panel_wizard_summary";
    public static final String FORM_REMOVE = "form_remove";
    public static final String FORM_SAVE_ERROR = "form_save_error";
    public static final String FORM_TITLE = "form_title";

    public static final String FORWARD_HISTORY_DESC = "forward_history_desc";

    public static final String FORWARDING_USER = "forwarding_user";

    public static final String FORWARDING_USER_END_DATE = "forwarding_user_end_date";

    public static final String FORWARDING_USER_START_DATE = "forwarding_user_start_date";

    public static final String FOURTH_QUARTER = "fourth_quarter";

    @MobileMessage
    public static final String FREQUENCY_ANNUALLY = "frequency_annually";

    public static final String FREQUENCY_CONTINUOUS = "frequency_continuous";

    @MobileMessage
    public static final String FREQUENCY_DAILY = "frequency_daily";

    @MobileMessage
    public static final String FREQUENCY_HOURLY = "frequency_hourly";

    @MobileMessage
    public static final String FREQUENCY_MONTHLY = "frequency_monthly";

    @MobileMessage
    public static final String FREQUENCY_ONCE = "frequency_once";

    public static final String FREQUENCY_ONCE_EVERY = "frequency_once_every";

    @MobileMessage
    public static final String FREQUENCY_QUARTERLY = "frequency_quarterly";

    @MobileMessage
    public static final String FREQUENCY_WEEKLY = "frequency_weekly";

    public static final String FROM = "from";

    @MobileMessage
    public static final String FTP_HOST = "ftp_host";

    @MobileMessage
    public static final String FTP_PASSWORD = "ftp_password";

    @MobileMessage
    public static final String FTP_USER = "ftp_user";

    public static final String FULL_IDENTITY = "full_identity";

    public static final String FUTURE_DATE = "future_date";

    @MobileMessage
    public static final String FAIL = "fail";

    @MobileMessage
    public static final String FAILED = "failed";

    /**
     * From here on the keys do not follow the alphabetical order of the fields above. The order of
     * fields in an interface has no effect on their values, so a new key can go anywhere.
     */
    public static final String FIELD_CERT_ALL = "field_cert_all";
    
    public static final String HEADER_NO_POLICY_VIOLATIONS = "header_no_policy_violations";

    public static final String HEADER_NO_POLICY_CONFLICTS = "header_no_policy_conflicts";
    
    public static final String HEADER_NO_IDENTITY_SNAPSHOTS = "header_no_identity_snapshots";
    
    public static final String HEADER_IDENTITY_SNAPSHOTS = "header_identity_snapshots";
    
    public static final String HEADER_NO_IDENTITY_EVENTS = "header_no_identity_events";
    
    public static final String HEADER_IDENTITY_EVENTS = "header_identity_events";

    public static final String HEADER_IDENTITY_CERT_HISTORY = "header_identity_cert_history";
    
    public static final String HEADER_MODIFY_MEMBERSHIP = "header_modify_membership";
    
    public static final String HEADER_IDENTITY_REQUESTS = "header_identity_requests";
    
    public static final String HEADER_EDIT_ENTITLEMENTS = "header_edit_entitlements";
    
    public static final String HEADER_ACTIVITY_SETTINGS = "header_activity_settings";
    
    public static final String HEADER_ACTIVITY_ENABLED_BY_ROLE = "header_activity_enabled_by_role";
    
    public static final String HEADER_NO_CORRELATED_ROLES = "header_no_correlated_roles";
    
    public static final String HEADER_CORRELATED_ROLES = "header_correlated_roles";
    
    public static final String HEADER_NO_ASSIGNED_ROLES = "header_no_assigned_roles";
    
    public static final String HEADER_ASSIGNED_ROLES = "header_assigned_roles";
    
    public static final String HEADER_NO_ADDITIONAL_ENTITLEMENTS = "header_no_additional_entitlements";
    
    public static final String HEADER_ENTITLEMENTS = "header_entitlements";
    
    public static final String HEADER_INDIRECT_SCOPES = "header_indirect_scopes";
    
    public static final String HEADER_INDIRECT_CAPABILITIES = "header_indirect_capabilities";
    
    public static final String HEADER_INDIRECT_RIGHTS = "header_indirect_rights";

    public static final String HEADER_AVAILABLE_CONTENT = "header_available_content";

    public static final String HEADER_DASHBOARD_CONTENT = "header_dashboard_content";
    
    public static final String HEADER_LAYOUT_TYPE = "header_layout_type";
    
    public static final String HEADER_DASHBOARD_LAYOUT_CHOICES = "header_dashboard_layout_choices";

    public static final String GBL_APP_CERT_SCHEDULED = "gbl_app_cert_scheduled";
    
    public static final String GBL_MGR_CERT_SCHEDULED = "gbl_mgr_cert_scheduled";
    
    public static final String GENAI_ARTIFACT_ERROR_RESULT = "genai_artifact_error_result";
    
    @MobileMessage
    public static final String GEN_AI_VIEW_DETAILS = "gen_ai_view_details";
    
    @MobileMessage
    public static final String GENERAL_INFORMATION = "general_information";
    
    @MobileMessage
    public static final String GRID_MY_REPORTS = "grid_my_reports";
    
    @MobileMessage
    public static final String GRID_SCHEDULED_REPORTS = "grid_scheduled_reports";
    
    @MobileMessage
    public static final String GRID_TITLE_SCHEDULED_CERTIFICATIONS = "grid_title_scheduled_certifications";
    
    @MobileMessage
    public static final String GRID_TITLE_SCHEDULED_TASKS = "grid_title_scheduled_tasks";

    @MobileMessage
    public static final String GRID_TITLE_RESULTS_CERTIFICATIONS = "grid_title_results_certifications";
    
    @MobileMessage
    public static final String GRID_TITLE_TASKS = "grid_title_tasks";

    @MobileMessage
    public static final String GRID_REPORT_RESULTS = "grid_report_results";

    @MobileMessage
    public static final String GROUP = "group";

    @MobileMessage
    public static final String GROUP_SELECTED = "group_selected";

    @MobileMessage
    public static final String GROUP_ATTRIBUTE = "group_attribute";

    @MobileMessage
    public static final String GROUP_ATTRIBUTES = "group_attributes";

    @MobileMessage
    public static final String GROUP_HIERARCHY = "group_hierarchy";

    @MobileMessage
    public static final String GROUP_ADVANCED_FILTERS = "group_advanced_filters";

    @MobileMessage
    public static final String GROUP_OPTIONS = "group_options";

    @MobileMessage
    public static final String GROUP_OWNER_RULE = "group_owner_rule";

    @MobileMessage
    public static final String GROUPS = "groups";

    public static final String GRID_TITLE_CERTIFICATION_EVENTS = "grid_title_certification_events";

    public static final String GROUP_AND_ANALYZE = "group_and_analyze";

    public static final String GRID_TITLE_IDENTITY_TRIGGERS = "grid_title_identity_triggers";
    
    public static final String GLOBAL_APP_CERT_SCHEDULE_TASK_DESC = "global_app_cert_schedule_task_desc";
    
    public static final String GLOBAL_DATA_OWNER_CERT_SCHEDULE_TASK_DESC = "global_data_owner_cert_schedule_task_desc";

    public static final String GROUP_SEARCH_FILTER = "group_search_filter";

    public static final String GRP_SELECTOR_EMPTY_TXT_GROUP = "grp_selector_empty_txt_group";

    public static final String GRP_SELECTOR_EMPTY_TXT_VALUE = "grp_selector_empty_txt_value";

    public static final String GRID_PAGING_EMPTY_MSG = "grid_paging_empty_msg";

    public static final String GRID_PAGING_DISPLAY_MSG = "grid_paging_display_msg";

    public static final String GRID_PAGING_LABEL_OF = "grid_paging_label_of";
    
    public static final String GRID_PAGING_LABEL_PAGE = "grid_paging_label_page";
    
    public static final String GRID_HDR_NAME = "grid_hdr_name";

    public static final String GRID_HDR_DESCRIPTION = "grid_hdr_description";

    public static final String GRID_HDR_LAST_EXEC = "grid_hdr_last_exec";

    public static final String GRID_HDR_NEXT_EXEC = "grid_hdr_next_exec";

    public static final String GRID_HDR_LAST_RESULT = "grid_hdr_last_result";

    public static final String GRID_TITLE_OPEN_CERTS = "grid_title_open_certs";

    public static final String GRID_LABEL_COLUMN_WIDTH = "grid_label_column_width";

    public static final String GROUP_FACTORIES_WILL_BE_DELETED_WITH_ATTR = "group_factories_will_be_deleted_with_attr";

    @MobileMessage
    public static final String EXTRA_RIGHTS = "extra_rights";

}
