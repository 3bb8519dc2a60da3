package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Interface holding all of the messages keys.
 */
@Untraced
public interface MessageKeys {
    
    /**
     * Entries are kept in ascending order of their string value, compared character by character
     * as in String.compareTo, not in order of the constant names. So "iai_config_connect_timeout"
     * comes before "iai_config_connection_title" because '_' (95) sorts below 'i' (105), even
     * though the names would sort the other way. New keys go where their value falls in that
     * order. Every field of an interface is implicitly public, static and final, and each value
     * here is a compile-time constant. Java copies such constants into every class that reads
     * them, so a changed value only reaches a referencing class once that class is recompiled.
     */
    public final static String HEADER_NO_RECENT_ACTIVITY = "header_no_recent_activity";

    public final static String HEADER_NO_WORKGROUPS = "header_no_workgroups";

    public final static String HEADER_PAST_IDENTITY_EVENTS = "header_past_identity_events";

    public final static String HEADER_POLICY_VIOLATIONS = "header_policy_violations";

    public final static String HEADER_RECENT_ACTIVITY = "header_recent_activity";

    public final static String HEADER_SIMULATION_NO_OF_IDENTITIES_WITH_VIOLATIONS = "header_simulation_no_of_identities_with_violations";

    public final static String HEADER_SIMULATION_NO_OF_VIOLATIONS = "header_simulation_no_of_violations";

    /**
     * This value sorts before "header_simulation_result_type" and "header_simulation_results"
     * because '_' (95) is below 's' (115) after the shared "result".
     */
    public final static String HEADER_SIMULATION_RESULT_COUNT = "header_simulation_result_count";

    public final static String HEADER_SIMULATION_RESULT_TYPE = "header_simulation_result_type";

    public final static String HEADER_SIMULATION_RESULTS = "header_simulation_results";

    public final static String HEADER_SIMULATION_RULE_NAME = "header_simulation_rule_name";

    public final static String HEADER_USER_RIGHTS = "header_user_rights";

    public final static String HEADER_WORKGROUPS = "header_workgroups";

    public final static String HEADER_YOUR_CONTENT = "header_your_content";

    public final static String HELP = "help";

    public final static String HELP_CON_FORM_DIRECT_PERMISSION_SQL_QUERY = "help_con_form_direct_permission_sql_query";

    public final static String HELP_CON_FORM_JDBC_DIRECT_PERMISSION = "help_con_form_jdbc_direct_permission";

    public final static String HELP_CON_FORM_JDBC_ENABLE_ADVANCE_OPTION_ACCOUNT = "help_con_form_jdbc_enable_advance_option_account";
    
    public final static String HELP_CON_FORM_JDBC_ENABLE_ADVANCE_OPTION_GROUP = "help_con_form_jdbc_enable_advance_option_group";
    
    public final static String HELP_CON_FORM_SQLOADER_DELIMITER_TYPE = "help_con_form_sqloader_delimiter_type";

    /**
     * Only the "P" of "folderPath" is upper-case in the value, while the name spells it
     * FOLDERPATH. The string must be copied exactly when it is matched anywhere else, because
     * String comparison is case-sensitive.
     */
    public final static String HELP_CON_FORM_SQLOADER_FOLDERPATH_TYPE = "help_con_form_sqloader_folderPath_type";

    public final static String HELP_CON_FORM_SQLOADER_HEADER_IN_FIRST_LINE = "help_con_form_sqloader_header_in_first_line";

    @MobileMessage
    public final static String HELP_TASK_DESCRIPTION_SYNC_CLASS = "help_task_description_sync_class";

    @MobileMessage
    public final static String HELP_TASK_DESCRIPTION_SYNC_OBJECTS = "help_task_description_sync_objects";

    @MobileMessage
    public final static String HELP_TASK_DESCRIPTION_SYNC_SOURCE = "help_task_description_sync_source";

    public final static String HELP_TUTORIAL_ACCESS_REVIEW_ENTITLEMENT = "help_tutorial_access_review_entitlement";

    public final static String HELP_TUTORIAL_ACCESS_REVIEW_ENTITLEMENT_DESCRIPTION = "help_tutorial_access_review_entitlement_description";

    public final static String HELP_TUTORIAL_ACCESS_REVIEW_IDENTITY = "help_tutorial_access_review_identity";

    public final static String HELP_TUTORIAL_ACCESS_REVIEW_IDENTITY_DESCRIPTION = "help_tutorial_access_review_identity_description";

    public final static String HELP_TUTORIAL_HOME_PAGE_OVERVIEW = "help_tutorial_home_page_overview";

    public final static String HELP_TUTORIAL_HOME_PAGE_OVERVIEW_DESCRIPTION = "help_tutorial_home_page_overview_description";

    public final static String HELP_TUTORIAL_INDIVIDUAL_ACCESS_REQUEST = "help_tutorial_individual_access_request";

    public final static String HELP_TUTORIAL_INDIVIDUAL_ACCESS_REQUEST_DESCRIPTION = "help_tutorial_individual_access_request_description";

    public final static String HELP_TUTORIAL_LIFECYCLE_MANAGER_OVERVIEW = "help_tutorial_lifecycle_manager_overview";

    public final static String HELP_TUTORIAL_LIFECYCLE_MANAGER_OVERVIEW_DESCRIPTION = "help_tutorial_lifecycle_manager_overview_description";

    public final static String HIDE_SUBORDINATE_CERT_STATUS = "hide_subordinate_cert_status";

    @MobileMessage
    public final static String HIERARCHY_ATTRIBUTE = "hierarchy_attribute";

    public final static String HISTORY = "history";

    public final static String HOLIDAYS = "holidays";

    public final static String HOME_TITLE = "home_title";

    @MobileMessage
    public final static String HOST = "host";

    /**
     * Singular and plural are separate keys with separate values. A change to one does not carry
     * over to the other.
     */
    public final static String HOUR = "hour";

    public final static String HOURS = "hours";

    @MobileMessage
    public final static String HTML_EDITOR_COUNTER_TEXT_FORMAT = "html_editor_counter_text_format";

    public final static String IAI_CONFIG_ADVANCED_TITLE = "iai_config_advanced_title";

    public final static String IAI_CONFIG_CLIENT_ID = "iai_config_client_id";

    public final static String IAI_CONFIG_CLIENT_ID_REQUIRED = "iai_config_client_id_required";

    public final static String IAI_CONFIG_CLIENT_SECRET = "iai_config_client_secret";

    public final static String IAI_CONFIG_CLIENT_SECRET_REQUIRED = "iai_config_client_secret_required";

    public final static String IAI_CONFIG_CONFIG_REQUIRED = "iai_config_config_required";

    public final static String IAI_CONFIG_CONNECT_TIMEOUT = "iai_config_connect_timeout";

    public final static String IAI_CONFIG_CONNECTION_TITLE = "iai_config_connection_title";

    public final static String IAI_CONFIG_COULD_NOT_CREATE_RECOMMENDER = "iai_config_could_not_create_recommender";

    public final static String IAI_CONFIG_ENABLE_GENAI_ENTITLEMENT_APPROVAL = "iai_config_enable_genai_entitlement_approval";

    public final static String IAI_CONFIG_ENABLE_GENAI_ENTITLEMENT_DESC = "iai_config_enable_genai_entitlement_desc";

    public final static String IAI_CONFIG_ENDPOINTS_TITLE = "iai_config_endpoints_title";

    public final static String IAI_CONFIG_GENAI_CONNECTION_TITLE = "iai_config_genai_connection_title";

    public final static String IAI_CONFIG_GENAI_SETTINGS_TITLE = "iai_config_genai_settings_title";

    public final static String IAI_CONFIG_HOSTNAME = "iai_config_hostname";

    public final static String IAI_CONFIG_HOSTNAME_REQUIRED = "iai_config_hostname_required";

    public final static String IAI_CONFIG_IDENTITY_NOW_URL = "iai_config_identity_now_url";

    public final static String IAI_CONFIG_IDENTITY_NOW_URL_REQUIRED = "iai_config_identity_now_url_required";

    public final static String IAI_CONFIG_LLM_PROXY_CLIENT_ID = "iai_config_llm_proxy_client_id";

    public final static String IAI_CONFIG_LLM_PROXY_CLIENT_ID_REQUIRED = "iai_config_llm_proxy_client_id_required";

    public final static String IAI_CONFIG_LLM_PROXY_CLIENT_SECRET = "iai_config_llm_proxy_client_secret";

    public final static String IAI_CONFIG_LLM_PROXY_CLIENT_SECRET_REQUIRED = "iai_config_llm_proxy_client_secret_required";

    public final static String IAI_CONFIG_LLM_PROXY_CONNECT_TIMEOUT = "iai_config_llm_proxy_connect_timeout";

    public final static String IAI_CONFIG_LLM_PROXY_HOSTNAME = "iai_config_llm_proxy_hostname";

    public final static String IAI_CONFIG_LLM_PROXY_HOSTNAME_REQUIRED = "iai_config_llm_proxy_hostname_required";

    public final static String IAI_CONFIG_LLM_PROXY_READ_TIMEOUT = "iai_config_llm_proxy_read_timeout";

    public final static String IAI_CONFIG_MIN_NUM_IDENTITIES_ROLE = "iai_config_min_num_identities_role";

    public final static String IAI_CONFIG_PRUNE_AFTER_DAYS_DESC = "iai_config_prune_after_days_desc";

    public final static String IAI_CONFIG_RATE_LIMIT = "iai_config_rate_limit";

    public final static String IAI_CONFIG_READ_TIMEOUT = "iai_config_read_timeout";

    /**
     * "reco_endpoint" precedes "reco_endpoint_required", which precedes "recommender_", because a
     * shorter prefix sorts first and '_' is below 'm'.
     */
    public final static String IAI_CONFIG_RECO_ENDPOINT = "iai_config_reco_endpoint";

    public final static String IAI_CONFIG_RECO_ENDPOINT_REQUIRED = "iai_config_reco_endpoint_required";

    public final static String IAI_CONFIG_RECOMMENDER_PLUGIN_NOT_INSTALLED = "iai_config_recommender_plugin_not_installed";

    public final static String IAI_CONFIG_RECOMMENDER_PLUGIN_NOT_SELECTED = "iai_config_recommender_plugin_not_selected";

    public final static String IAI_CONFIG_ROLE_MINING_TITLE = "iai_config_role_mining_title";

    public final static String IAI_CONFIG_TEST_CONNECTION_FAILED = "iai_config_test_connection_failed";

    public final static String IAI_CONFIG_TEST_CONNECTION_SUCCEEDED = "iai_config_test_connection_succeeded";

    public final static String IAI_CONFIG_TITLE = "iai_config_title";

    public final static String IAI_CONFIG_URL_REQUIRED = "iai_config_url_required";

    public final static String IAI_GENAI_CONFIG_ADVANCED_TITLE = "iai_genai_config_advanced_title";

    public final static String IAI_GENAI_CONFIG_TEST_CONNECTION_FAILED = "iai_genai_config_test_connection_failed";

    public final static String IAI_GENAI_CONFIG_TEST_CONNECTION_SUCCEEDED = "iai_genai_config_test_connection_succeeded";

    /**
     * At two characters this is the shortest value here. Every "id_" and "ident" key after it
     * extends it, so it must stay first in the run.
     */
    @MobileMessage
    public final static String ID = "id";

    public final static String ID_ASSIGNED_SCOPE = "id_assigned_scope";

    public final static String ID_ASSIGNED_SCOPE_DEFAULT = "id_assigned_scope_default";

    public final static String ID_CTRLS_ASSIGNED_SCOPE = "id_ctrls_assigned_scope";

    public final static String ID_FILTER_BY_DATE = "id_filter_by_date";

    /**
     * "ident_attr_scorer" precedes "ident_attribute" because '_' is below 'i'. The whole "ident_"
     * run precedes "identities" for the same reason.
     */
    public final static String IDENT_ATTR_SCORER_TARGET_ATTR_VALUE = "ident_attr_scorer_target_attr_value";

    public final static String IDENT_ATTR_SCORER_TARGET_RULE = "ident_attr_scorer_target_rule";

    public final static String IDENT_ATTRIBUTE_ATTR_SYNC = "ident_attribute_attr_sync";

    public final static String IDENT_ATTRIBUTE_ATTR_SYNC_WITH_WORKFLOW = "ident_attribute_attr_sync_with_workflow";

    @MobileMessage
    public final static String IDENT_ATTRIBUTE_EDITABLE = "ident_attribute_editable";

    public final static String IDENT_ATTRIBUTE_EXTERNAL = "ident_attribute_external";

    public final static String IDENT_ATTRIBUTE_GROUP_FACTORY = "ident_attribute_group_factory";

    public final static String IDENT_ATTRIBUTE_LISTENER_RULE = "ident_attribute_listener_rule";

    public final static String IDENT_ATTRIBUTE_LISTENER_WORKFLOW = "ident_attribute_listener_workflow";

    public final static String IDENT_ATTRIBUTE_SEARCHABLE = "ident_attribute_searchable";

    @MobileMessage
    public final static String IDENTITIES = "identities";

    @MobileMessage
    public final static String IDENTITIES_LCASE = "identities_lcase";

    public final static String IDENTITIES_MERGED = "identities_merged";

    @MobileMessage
    public final static String IDENTITIES_ONE_OR_MORE = "identities_one_or_more";

    public final static String IDENTITIES_SET_FOR_MERGE = "identities_set_for_merge";

    public final static String IDENTITIZER_LINKS_UNAVAILABLE_WARN = "identitizer_links_unavailable_warn";

    public final static String IDENTITIZER_NOAUTHAPP_WARN = "identitizer_noauthapp_warn";

    @MobileMessage
    public final static String IDENTITY = "identity";

    /**
     * The value keeps its mixed case, and the name is that value upper-cased with no underscore
     * added at the word break. This entry sits before the "identity_" keys because 'E' (69) sorts
     * below '_' (95). Two values differing only in case, such as "identityName" and
     * "identityname", would both map to IDENTITYNAME, and Java rejects a duplicate field name. One
     * of them would need a name that breaks the upper-casing rule.
     */
    @MobileMessage
    public final static String IDENTITYENTITLEMENT = "identityEntitlement";

    @MobileMessage
    public final static String IDENTITYHISTORYITEM = "identityHistoryItem";

    public final static String IDENTITYNAME = "identityName";

    @MobileMessage
    public final static String IDENTITYREQUEST = "identityRequest";

    @MobileMessage
    public final static String IDENTITYREQUESTITEM = "identityRequestItem";

    public final static String IDENTITY_ACCOUNTS_MOVE_ERR_DUP_NAME = "identity_accounts_move_err_dup_name";

    public final static String IDENTITY_ACCT_EXPANDO_BUTTON_CLOSE = "identity_acct_expando_button_close";

    /**
     * The value ends in the mixed-case "mappedAttributeDisplay", which sorts before "title_acct"
     * because 'm' (109) is below 't' (116).
     */
    public final static String IDENTITY_ACCT_EXPANDO_MAPPEDATTRIBUTEDISPLAY = "identity_acct_expando_mappedAttributeDisplay";

    public final static String IDENTITY_ACCT_EXPANDO_TITLE_ACCT = "identity_acct_expando_title_acct";

    public final static String IDENTITY_ACCT_PENDING_DELETE = "identity_acct_pending_delete";

    public final static String IDENTITY_ACCT_PENDING_MOVE = "identity_acct_pending_move";

    public final static String IDENTITY_APP_ACCOUNT_ENTITLEMENTS = "identity_app_account_entitlements";

    public final static String IDENTITY_APP_ENTITLEMENTS = "identity_app_entitlements";

    public final static String IDENTITY_APP_INSTANCE_ACCOUNT_ENTITLEMENTS = "identity_app_instance_account_entitlements";

    public final static String IDENTITY_APP_INSTANCE_ENTITLEMENTS = "identity_app_instance_entitlements";

    public final static String IDENTITY_APP_RISK_DS_INACTIVE_ID = "identity_app_risk_ds_inactive_id";

    public final static String IDENTITY_ASSIGNED_BY_UNKNOWN = "identity_assigned_by_unknown";

    public final static String IDENTITY_ATTR_BTN_SHOW_ENTITLEMENT_DESC = "identity_attr_btn_show_entitlement_desc";

    public final static String IDENTITY_ATTR_BTN_SHOW_ENTITLEMENT_NAME = "identity_attr_btn_show_entitlement_name";

    @MobileMessage
    public final static String IDENTITY_ATTRIBUTE = "identity_attribute";

    public final static String IDENTITY_ATTRIBUTE_NAME_ERROR = "identity_attribute_name_error";

    @MobileMessage
    public final static String IDENTITY_ATTRS_CHANGES = "identity_attrs_changes";

    public final static String IDENTITY_BUTTON_NEW_ROLE = "identity_button_new_role";

    public final static String IDENTITY_CORRELATION_ACCOUNT_INFO = "identity_correlation_account_info";

    public final static String IDENTITY_CORRELATION_BUTTON_MERGE = "identity_correlation_button_merge";

    public final static String IDENTITY_CORRELATION_DIALOG_MERGING = "identity_correlation_dialog_merging";

    public final static String IDENTITY_CORRELATION_FIELD_CORRELATION_STATUS = "identity_correlation_field_correlation_status";

    public final static String IDENTITY_CORRELATION_IDENTITY_GRID_COL_ADMINISTRATOR = "identity_correlation_identity_grid_col_administrator";

    public final static String IDENTITY_CORRELATION_IDENTITY_GRID_COL_CORRELATED = "identity_correlation_identity_grid_col_correlated";

    public final static String IDENTITY_CORRELATION_IDENTITY_GRID_COL_EMAIL = "identity_correlation_identity_grid_col_email";

    public final static String IDENTITY_CORRELATION_IDENTITY_GRID_COL_FNAME = "identity_correlation_identity_grid_col_fname";

    public final static String IDENTITY_CORRELATION_IDENTITY_GRID_COL_INACTIVE = "identity_correlation_identity_grid_col_inactive";

    public final static String IDENTITY_CORRELATION_IDENTITY_GRID_COL_LAST_REFRESH = "identity_correlation_identity_grid_col_last_refresh";

    public final static String IDENTITY_CORRELATION_IDENTITY_GRID_COL_LNAME = "identity_correlation_identity_grid_col_lname";

    public final static String IDENTITY_CORRELATION_IDENTITY_GRID_COL_MGR = "identity_correlation_identity_grid_col_mgr";

    public final static String IDENTITY_CORRELATION_IDENTITY_GRID_COL_NAME = "identity_correlation_identity_grid_col_name";

    public final static String IDENTITY_CORRELATION_IDENTITY_GRID_COL_SOFTWARE_VERSION = "identity_correlation_identity_grid_col_software_version";

    public final static String IDENTITY_CORRELATION_IDENTITY_GRID_COL_TYPE = "identity_correlation_identity_grid_col_type";

    public final static String IDENTITY_CORRELATION_IDENTITY_GRID_LABEL_SEARCH = "identity_correlation_identity_grid_label_search";

    public final static String IDENTITY_CORRELATION_IDENTITY_GRID_TITLE = "identity_correlation_identity_grid_title";

    public final static String IDENTITY_CORRELATION_INST = "identity_correlation_inst";

    /**
     * The link-grid keys sort after the identity-grid keys and "identity_correlation_inst" because
     * "l" follows "i". Within the link grid, "col_" entries precede "label_" entries, which
     * precede "title" and "type_filter_no_options".
     */
    public final static String IDENTITY_CORRELATION_LINK_GRID_COL_ACCOUNT_CREATE_DATE = "identity_correlation_link_grid_col_account_create_date";

    public final static String IDENTITY_CORRELATION_LINK_GRID_COL_ACCOUNT_DISPLAY_NAME = "identity_correlation_link_grid_col_account_display_name";

    public final static String IDENTITY_CORRELATION_LINK_GRID_COL_ACCOUNT_ID = "identity_correlation_link_grid_col_account_id";

    public final static String IDENTITY_CORRELATION_LINK_GRID_LABEL_NAME_FILTER = "identity_correlation_link_grid_label_name_filter";

    public final static String IDENTITY_CORRELATION_LINK_GRID_LABEL_SEARCH = "identity_correlation_link_grid_label_search";

    public final static String IDENTITY_CORRELATION_LINK_GRID_LABEL_TYPE_FILTER = "identity_correlation_link_grid_label_type_filter";

    public final static String IDENTITY_CORRELATION_LINK_GRID_TITLE = "identity_correlation_link_grid_title";

    public final static String IDENTITY_CORRELATION_LINK_GRID_TYPE_FILTER_NO_OPTIONS = "identity_correlation_link_grid_type_filter_no_options";

    public final static String IDENTITY_CORRELATION_MISSING_ACCOUNT = "identity_correlation_missing_account";

    public final static String IDENTITY_CORRELATION_MISSING_TARGET_IDENTITY = "identity_correlation_missing_target_identity";

    public final static String IDENTITY_CORRELATION_PENDING_ACTIONS = "identity_correlation_pending_actions";

    public final static String IDENTITY_CORRELATION_PENDING_MOVE_FORMAT = "identity_correlation_pending_move_format";

    public final static String IDENTITY_CORRELATION_TARGET_LOCKED = "identity_correlation_target_locked";

    public final static String IDENTITY_CORRELATION_TITLE = "identity_correlation_title";

    public final static String IDENTITY_DETAIL_PANEL_TAB_APP_ACCOUNTS = "identity_detail_panel_tab_app_accounts";

    public final static String IDENTITY_DETAIL_PANEL_TAB_IDENTITY_ATTRIBUTES = "identity_detail_panel_tab_identity_attributes";

    public final static String IDENTITY_DETAIL_PANEL_TITLE = "identity_detail_panel_title";

    public final static String IDENTITY_EFFECTIVE_ACCESS_REPORT_ARG_ERROR_NO_IDENTITY = "identity_effective_access_report_arg_error_no_identity";

    public final static String IDENTITY_ENTITLEMENTS_ACCOUNTS = "identity_entitlements_accounts";

    public final static String IDENTITY_ENTITLEMENTS_AFTER_END_DATE = "identity_entitlements_after_end_date";

    public final static String IDENTITY_ENTITLEMENTS_AFTER_START_DATE = "identity_entitlements_after_start_date";

    public final static String IDENTITY_ENTITLEMENTS_AGGREGATION_STATE = "identity_entitlements_aggregation_state";

    public final static String IDENTITY_ENTITLEMENTS_AGGREGATION_STATE_DISCONNECTED_TOOLTIP = "identity_entitlements_aggregation_state_disconnected_tooltip";

    public final static String IDENTITY_ENTITLEMENTS_AGGREGATION_STATE_DISPLAY = "identity_entitlements_aggregation_state_display";

    public final static String IDENTITY_ENTITLEMENTS_AGGREGATION_TYPE = "identity_entitlements_aggregation_type";

    public final static String IDENTITY_ENTITLEMENTS_ALLOWED = "identity_entitlements_allowed";

    public final static String IDENTITY_ENTITLEMENTS_APPLICATIONS = "identity_entitlements_applications";

    public final static String IDENTITY_ENTITLEMENTS_ASSIGNED = "identity_entitlements_assigned";

    public final static String IDENTITY_ENTITLEMENTS_ASSIGNER = "identity_entitlements_assigner";

    public final static String IDENTITY_ENTITLEMENTS_BEFORE_END_DATE = "identity_entitlements_before_end_date";

    public final static String IDENTITY_ENTITLEMENTS_BEFORE_START_DATE = "identity_entitlements_before_start_date";

    public final static String IDENTITY_ENTITLEMENTS_BY_APPLICATION = "identity_entitlements_by_application";

    public final static String IDENTITY_ENTITLEMENTS_BY_NAME = "identity_entitlements_by_name";

    /**
     * The value ends in "roleName" with an upper-case N, so the name BY_ROLENAME differs from the
     * value by more than case alone.
     */
    public final static String IDENTITY_ENTITLEMENTS_BY_ROLENAME = "identity_entitlements_by_roleName";

    public final static String IDENTITY_ENTITLEMENTS_CERT_DECISION = "identity_entitlements_cert_decision";

    public final static String IDENTITY_ENTITLEMENTS_CERT_DECISION_DATE = "identity_entitlements_cert_decision_date";

    public final static String IDENTITY_ENTITLEMENTS_CERT_GRAINULARITY = "identity_entitlements_cert_grainularity";

    public final static String IDENTITY_ENTITLEMENTS_CERT_INFO = "identity_entitlements_cert_info";

    public final static String IDENTITY_ENTITLEMENTS_CERT_LAST = "identity_entitlements_cert_last";

    public final static String IDENTITY_ENTITLEMENTS_CERT_LAST_DATE = "identity_entitlements_cert_last_date";

    public final static String IDENTITY_ENTITLEMENTS_CERT_MITIGATION_END_DATE = "identity_entitlements_cert_mitigation_end_date";

    public final static String IDENTITY_ENTITLEMENTS_CERT_NOT_FOUND = "identity_entitlements_cert_not_found";

    public final static String IDENTITY_ENTITLEMENTS_CERT_PENDING = "identity_entitlements_cert_pending";

    public final static String IDENTITY_ENTITLEMENTS_CERT_PENDING_DATE = "identity_entitlements_cert_pending_date";

    /**
     * "cert_pending_not_found" follows "cert_pending_date" because 'd' precedes 'n'. Both follow
     * the bare "cert_pending", since a shorter prefix sorts first.
     */
    public final static String IDENTITY_ENTITLEMENTS_CERT_PENDING_NOT_FOUND = "identity_entitlements_cert_pending_not_found";

    public final static String IDENTITY_ENTITLEMENTS_CLASSIFICATIONS = "identity_entitlements_classifications";

    public final static String IDENTITY_ENTITLEMENTS_DETAILS = "identity_entitlements_details";

    public final static String IDENTITY_ENTITLEMENTS_DETAILS_INSTANCE = "identity_entitlements_details_instance";

    public final static String IDENTITY_ENTITLEMENTS_DIRECT = "identity_entitlements_direct";

    public final static String IDENTITY_ENTITLEMENTS_EFFECTIVE = "identity_entitlements_effective";

    public final static String IDENTITY_ENTITLEMENTS_EFFECTIVE_BY_VALUE = "identity_entitlements_effective_by_value";

    public final static String IDENTITY_ENTITLEMENTS_EFFECTIVE_ENTITLEMENTS = "identity_entitlements_effective_entitlements";

    public final static String IDENTITY_ENTITLEMENTS_GRANTED_BY_ROLE = "identity_entitlements_granted_by_role";

    public final static String IDENTITY_ENTITLEMENTS_HAS_PENDING_CERT = "identity_entitlements_has_pending_cert";

    public final static String IDENTITY_ENTITLEMENTS_HAS_PENDING_REQUEST = "identity_entitlements_has_pending_request";

    public final static String IDENTITY_ENTITLEMENTS_IS_DENY_PERMISSION = "identity_entitlements_is_deny_permission";

    public final static String IDENTITY_ENTITLEMENTS_LOADING_DETAILS = "identity_entitlements_loading_details";

}
