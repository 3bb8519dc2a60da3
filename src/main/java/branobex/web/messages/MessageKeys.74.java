package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Message key constants used to look up localized UI text, covering
 * environment monitoring, forms, filters, the home page, and identity screens.
 */
@Untraced
public interface MessageKeys {

    /**
     * Environment Monitoring
     */
    @MobileMessage
    String UI_ENV_MON_OTHER_TYPE = "ui_env_mon_other_type";


    /**
     * Environment Monitoring - Dashboard
     */
    @MobileMessage
    String UI_ENV_MONITORING_APPS = "ui_env_monitoring_apps";
    /**
     * Every key in this interface holds its own constant name in lower case, for example
     * UI_FAM_CLIENT_ID holds "ui_fam_client_id". New keys should keep that rule so a name and its
     * value can always be matched by eye.
     */
    @MobileMessage
    String UI_ENV_MONITORING_APPS_TITLE = "ui_env_monitoring_apps_title";
    /**
     * Fields of an interface are implicitly public, static and final. These string values are
     * compile-time constants, so Java copies them into every class that reads them. A changed
     * value only reaches those classes once they are recompiled as well.
     */
    @MobileMessage
    String UI_ENV_MONITORING_HOSTS = "ui_env_monitoring_hosts";
    @MobileMessage
    String UI_ENV_MONITORING_HOSTS_TITLE = "ui_env_monitoring_hosts_title";
    @MobileMessage
    String UI_ENV_MONITORING_MODULES = "ui_env_monitoring_modules";

    /**
     * Environment Monitoring - Host grid
     */
    @MobileMessage
    String UI_ENV_MON_HOST_GRID_HDR_NAME = "ui_env_mon_host_grid_hdr_name";
    @MobileMessage
    String UI_ENV_MON_HOST_GRID_HDR_HEARTBEAT = "ui_env_mon_host_grid_hdr_heartbeat";
    @MobileMessage
    String UI_ENV_MON_HOST_GRID_HDR_INACTIVE = "ui_env_mon_host_grid_hdr_inactive";
    @MobileMessage
    String UI_ENV_MON_HOST_GRID_HDR_ACTIONS = "ui_env_mon_host_grid_hdr_actions";
    @MobileMessage
    String UI_ENV_MON_HOST_GRID_HOST_STATUS_ACTIVE = "ui_env_mon_host_grid_host_status_active";
    @MobileMessage
    String UI_ENV_MON_HOST_GRID_HOST_STATUS_INACTIVE = "ui_env_mon_host_grid_host_status_inactive";
    /**
     * The value is the lookup key for the localized text. If a value is renamed here, the text
     * entry stored under the old key must be renamed too, or the lookup will no longer find it.
     */
    @MobileMessage
    String UI_ENV_MON_HOST_SEARCH_BTN_SR = "ui_env_mon_host_search_btn_sr";
    @MobileMessage
    String UI_ENV_MON_HOST_SEARCH_TEXT_SR = "ui_env_mon_host_search_text_sr";

    /**
     * Environment Monitoring - Module Grid
     */
    @MobileMessage
    String UI_ENV_MON_MODULE_GRID_HDR_NAME = "ui_env_mon_module_grid_hdr_name";
    @MobileMessage
    String UI_ENV_MON_MODULE_GRID_HDR_DESC = "ui_env_mon_module_grid_hdr_desc";
    @MobileMessage
    String UI_ENV_MON_MODULE_GRID_HDR_STATUS = "ui_env_mon_module_grid_hdr_status";
    @MobileMessage
    String UI_ENV_MON_MODULE_SEARCH_BTN_SR = "ui_env_mon_module_search_btn_sr";
    @MobileMessage
    String UI_ENV_MON_MODULE_SEARCH_TEXT_SR = "ui_env_mon_module_search_text_sr";

    /**
     * Environment Monitoring - Application grid
     */
    @MobileMessage
    String UI_ENV_MON_APP_GRID_HDR_NAME = "ui_env_mon_app_grid_hdr_name";
    @MobileMessage
    String UI_ENV_MON_APP_GRID_HDR_TYPE = "ui_env_mon_app_grid_hdr_type";
    @MobileMessage
    String UI_ENV_MON_APP_GRID_HDR_STATUS = "ui_env_mon_app_grid_hdr_status";
    @MobileMessage
    String UI_ENV_MON_APP_SEARCH_TEXT_SR = "ui_env_mon_app_search_text_sr";
    @MobileMessage
    String UI_ENV_MON_APP_SEARCH_BTN_SR = "ui_env_mon_app_search_btn_sr";

    /**
     * Environment Monitoring - Host Details
     */
    @MobileMessage
    String UI_ENV_MON_HOST_DETAIL_HEADER_CAPTURE = "ui_env_mon_host_detail_header_capture";
    @MobileMessage
    String UI_ENV_MON_HOST_DETAIL_HEADER_STAT = "ui_env_mon_host_detail_header_stat";
    @MobileMessage
    String UI_ENV_MON_HOST_DETAIL_HEADER_VALUE = "ui_env_mon_host_detail_header_value";

    /**
     * Environment Monitoring - Host snapshots
     */
    @MobileMessage
    String UI_ENV_MON_HOST_DETAIL_PREV_SNAPSHOT_SR = "ui_env_mon_host_detail_prev_snapshot_sr";
    @MobileMessage
    String UI_ENV_MON_HOST_DETAIL_NEXT_SNAPSHOT_SR = "ui_env_mon_host_detail_next_snapshot_sr";
    @MobileMessage
    String UI_ENV_MON_HOST_DETAIL_SNAPSHOT = "ui_env_mon_host_detail_snapshot";
    @MobileMessage
    String UI_ENV_MON_HOST_DETAIL_NO_STATISTICS = "ui_env_mon_host_detail_no_statistics";
    @MobileMessage
    String UI_ENV_MON_HOST_DETAIL_SNAPSHOT_PULLDOWN_SR = "ui_env_mon_host_detail_snapshot_pulldown_sr";

    /**
     * Environment Monitoring - Application Details
     */
    @MobileMessage
    String UI_ENV_MON_APP_STATUS_REQUESTED_TITLE = "ui_env_mon_app_status_requested_title";
    @MobileMessage
    String UI_ENV_MON_APP_STATUS_REQUESTED_CONTENT = "ui_env_mon_app_status_requested_content";
    @MobileMessage
    String UI_ENV_MON_APP_DETAILS_REFRESH = "ui_env_mon_app_details_refresh";
    @MobileMessage
    String UI_ENV_MON_APP_DETAILS_REFRESH_SR = "ui_env_mon_app_details_refresh_sr";

    /**
     * Environment Monitoring - Application detail grid
     */
    @MobileMessage
    String UI_ENV_MON_APP_DETAIL_HEADER_STATUS = "ui_env_mon_app_detail_header_status";
    @MobileMessage
    String UI_ENV_MON_APP_DETAIL_HEADER_LAST_PING = "ui_env_mon_app_detail_header_last_ping";
    @MobileMessage
    String UI_ENV_MON_APP_DETAIL_NO_STATUS = "ui_env_mon_app_detail_no_status";

    /**
     * Environment Monitoring settings - menu
     */
    @MobileMessage
    String UI_ENV_MON_GLOBAL_SETTINGS_TITLE = "ui_env_mon_global_settings_title";
    @MobileMessage
    String UI_ENV_MON_CONFIGURE_APP_MONITORING = "ui_env_mon_configure_app_monitoring";
    @MobileMessage
    String UI_ENV_MON_HOST_SETTINGS_TITLE = "ui_env_mon_host_settings_title";

    /**
     * Environment Monitoring settings - menu items
     */
    @MobileMessage
    String UI_ENV_MON_CONFIGURE_GENERAL = "ui_env_mon_configure_general";
    @MobileMessage
    String UI_ENV_MON_CONFIGURE_TOGGLE_SERVICES = "ui_env_mon_configure_toggle_services";
    @MobileMessage
    String UI_ENV_MON_CONFIGURE_POLLING_INTERVAL = "ui_env_mon_configure_polling_interval";
    @MobileMessage
    String UI_ENV_MON_CONFIGURE_RETENTION = "ui_env_mon_configure_retention";
    @MobileMessage
    String UI_ENV_MON_CONFIGURE_HOST = "ui_env_mon_configure_host";
    @MobileMessage
    String UI_ENV_MON_CONFIGURE_CONFIG = "ui_env_mon_configure_config";
    @MobileMessage
    String UI_ENV_MON_CONFIGURE_SERVICES = "ui_env_mon_configure_services";
    @MobileMessage
    String UI_ENV_MON_CONFIGURE_APPLICATIONS = "ui_env_mon_configure_applications";
    @MobileMessage
    String UI_ENV_MON_CONFIGURE_STATISTICS = "ui_env_mon_configure_statistics";

    /**
     * Environment Monitoring settings - validation and save errors
     */
    @MobileMessage
    String UI_ENV_POLLING_INTERVAL_VALIDATION_ERROR = "ui_env_polling_interval_validation_error";
    @MobileMessage
    String UI_ENV_RETENTION_VALIDATION_ERROR = "ui_env_retention_validation_error";
    @MobileMessage
    String UI_ENV_MON_HOST_SAVE_ERR = "ui_env_mon_host_save_err";
    @MobileMessage
    String UI_ENV_MON_GLOBAL_SETTINGS_FAILED = "ui_env_mon_global_settings_failed";

    /**
     * Environment Monitoring polling interval and host retention
     */
    @MobileMessage
    String UI_ENV_POLLING_PLACEHOLDER = "ui_env_polling_placeholder";
    @MobileMessage
    String UI_ENV_POLLING_INTERVAL_HELP = "ui_env_polling_interval_help";
    @MobileMessage
    String UI_ENV_RETENTION_HELP = "ui_env_retention_help";
    @MobileMessage
    String UI_ENV_RETENTION_PLACEHOLDER = "ui_env_retention_placeholder";

    /**
     * Environment Monitoring stats
     */
    @MobileMessage
    String UI_ENV_MON_HOST_GRID_PERCENTAGE = "ui_env_mon_host_grid_percentage";
    @MobileMessage
    String UI_ENV_MON_HOST_GRID_MILLISECONDS = "ui_env_mon_host_grid_milliseconds";
    @MobileMessage
    String UI_ENV_MON_HOST_GRID_MEGABYTES = "ui_env_mon_host_grid_megabytes";

    /**
     * These two keys sit below the stats header but are declared apart from the unit keys above
     * them. Grouping here is only for reading, and order has no effect on lookup.
     */
    @MobileMessage
    String UI_ENV_MON_STATUS_POPUP_TITLE = "ui_env_mon_status_popup_title";
    @MobileMessage
    String UI_ENV_MON_DETAIL_NO_STATUSES = "ui_env_mon_detail_no_statuses";

    @MobileMessage
    String UI_ENV_MONITORING_DELETE_BUTTON_SR = "ui_env_monitoring_delete_button_sr";

    //DELETE - Host
    @MobileMessage
    String UI_ENV_MONITORING_GLOBAL_HOST_SETTINGS = "ui_env_monitoring_global_host_settings";
    @MobileMessage
    String UI_ENV_MONITORING_HOST_DELETE = "ui_env_monitoring_host_delete";
    @MobileMessage
    String UI_ENV_MONITORING_HOST_DELETE_MSG = "ui_env_monitoring_host_delete_msg";
    @MobileMessage
    String UI_ENV_MON_HOST_DETAIL_CLOSE_BUTTON_SR = "ui_env_mon_host_detail_close_button_sr";

    /**
     * Error messages
     */
    @MobileMessage
    String UI_ERR_CLIENT_NAME_NOT_UNIQUE = "ui_err_client_name_not_unique";
    @MobileMessage
    String UI_ERROR_FORM_RESOURCE_NOT_FOUND_SSR = "ui_error_form_resource_not_found_ssr";

    @MobileMessage
    String UI_ERR_INVALID_NUMBER_ENTERED = "ui_err_invalid_number_entered";
    @MobileMessage
    String UI_ERR_INVALID_TOKEN_EXPIRATION = "ui_err_invalid_token_expiration";

    @MobileMessage
    String UI_ERR_IDENTITY_TRIGGER_THRESHOLD_MISSING_LIFECYCLE_EVENT = "ui_err_identity_trigger_threshold_missing_lifecycle_event";
    @MobileMessage
    String UI_ERR_IDENTITY_TRIGGER_THRESHOLD_MISSING_TYPE = "ui_err_identity_trigger_threshold_missing_type";
    @MobileMessage
    String UI_ERR_IDENTITY_TRIGGER_THRESHOLD_NEGATIVE = "ui_err_identity_trigger_threshold_negative";
    @MobileMessage
    String UI_ERR_IDENTITY_TRIGGER_THRESHOLD_NOT_NUMERIC = "ui_err_identity_trigger_threshold_not_numeric";
    @MobileMessage
    String UI_ERR_IDENTITY_TRIGGER_THRESHOLD_TOO_HIGH = "ui_err_identity_trigger_threshold_too_high";

    @MobileMessage
    String UI_ERR_FATAL_SYSTEM = "ui_err_fatal_system";

    @MobileMessage
    String UI_ERR_FATAL_SYSTEM_QK = "ui_err_fatal_system_qk";

    @MobileMessage
    String UI_ERROR_FORM_RESOURCE = "ui_error_form_resource";

    @MobileMessage
    String UI_ERROR_CLOSE = "ui_error_close";

    @MobileMessage
    String UI_ERROR_SEVERE_TITLE = "ui_error_severe_title";
    @MobileMessage
    String UI_ERROR_WARN_MESSAGE = "ui_error_warn_message";
    @MobileMessage
    String UI_ERROR_WARN_TITLE = "ui_error_warn_title";

    String UI_ESIG_INVALID_OBJECT_TYPE = "ui_esig_invalid_object_type";

    @MobileMessage
    String UI_EXPIRED_MITIGATION_DECISION = "ui_expired_mitigation_decision";

    @MobileMessage
    String UI_FALSE = "ui_false";

    /**
     * FAM
     */
    @MobileMessage
    String UI_FAM_BASIC_CONNECTION = "ui_fam_basic_connection";
    @MobileMessage
    String UI_FAM_BUTTON_CANCEL = "ui_fam_button_cancel";
    @MobileMessage
    String UI_FAM_BUTTON_SAVE = "ui_fam_button_save";
    @MobileMessage
    String UI_FAM_BUTTON_SAVE_ARIA_LABEL = "ui_fam_button_save_aria_label";
    @MobileMessage
    String UI_FAM_BUTTON_TEST_CONNECTION = "ui_fam_button_test_connection";
    @MobileMessage
    String UI_FAM_BUTTON_TEST_CONNECTION_ARIA_LABEL = "ui_fam_button_test_connection_aria_label";
    @MobileMessage
    String UI_FAM_CLIENT_ID = "ui_fam_client_id";
    @MobileMessage
    String UI_FAM_CLIENT_ID_HELP = "ui_fam_client_id_help";
    @MobileMessage
    String UI_FAM_CLIENT_SECRET = "ui_fam_client_secret";
    @MobileMessage
    String UI_FAM_CLIENT_SECRET_HELP = "ui_fam_client_secret_help";
    @MobileMessage
    String UI_FAM_CONFIG_TITLE = "ui_fam_config_title";
    @MobileMessage
    String UI_FAM_CONNECTION_INFORMATION = "ui_fam_connection_information";
    @MobileMessage
    String UI_FAM_CONNECTION_SUCCESS = "ui_fam_connection_success";
    @MobileMessage
    String UI_FAM_CORRELATION_INFORMATION = "ui_fam_correlation_information";
    @MobileMessage
    String UI_FAM_HOSTNAME = "ui_fam_hostname";
    @MobileMessage
    String UI_FAM_MODULE_DESC = "ui_fam_module_desc";
    @MobileMessage
    String UI_FAM_OAUTH_CONNECTION = "ui_fam_oauth_connection";
    @MobileMessage
    String UI_FAM_OVEREXPOSED_SENSITIVE_RESOURCES = "ui_fam_overexposed_sensitive_resources";
    @MobileMessage
    String UI_FAM_PASSWORD = "ui_fam_password";
    @MobileMessage
    String UI_FAM_PASSWORD_HELP = "ui_fam_password_help";
    @MobileMessage
    String UI_FAM_USERNAME = "ui_fam_username";
    @MobileMessage
    String UI_FAM_USERNAME_HELP = "ui_fam_username_help";
    @MobileMessage
    String UI_FAM_WIDGET_SCORE = "ui_fam_widget_score";
    @MobileMessage
    String UI_FAM_CONFIG_HOSTNAME_HELP = "ui_fam_config_hostname_help";

    //SCIM
    @MobileMessage
    String UI_FAM_SCIM_CORRELATION_APPS = "ui_fam_scim_correlation_apps";
    @MobileMessage
    String UI_FAM_SCIM_CORRELATION_RULE = "ui_fam_scim_correlation_rule";
    @MobileMessage
    String UI_FAM_SCIM_CORRELATION_APPS_HELP = "ui_fam_scim_correlation_apps_help";
    @MobileMessage
    String UI_FAM_SCIM_CORRELATION_RULE_HELP = "ui_fam_scim_correlation_rule_help";


    @MobileMessage
    String UI_FILTER_AGGREGATION_TYPES = "ui_filter_aggregation_types";
    @MobileMessage
    String UI_FILTER_CLOUD_LABEL = "ui_filter_cloud_label";
    @MobileMessage
    String UI_FILTER_MODIFIED = "ui_filter_modified";
    @MobileMessage
    String UI_FILTER_OWNER = "ui_filter_owner";

    // access reason
    @MobileMessage
    String UI_FILTER_REASON_EXISTS = "ui_filter_reason_exists";
    @MobileMessage
    String UI_FILTER_REASON_DOES_NOT_EXIST = "ui_filter_reason_does_not_exist";
    @MobileMessage
    String UI_FILTER_REASON_REQUESTED = "ui_filter_reason_requested";
    @MobileMessage
    String UI_FILTER_REASON_DEPENDENCY = "ui_filter_reason_dependency";

    @MobileMessage
    String UI_FLOW_LEAVE_FLOW_MESSAGE = "ui_flow_leave_flow_message";
    @MobileMessage
    String UI_FLOW_LEAVE_FLOW_TITLE = "ui_flow_leave_flow_title";
    @MobileMessage
    String UI_FLOW_LEAVE_POLICY_VIOLATION_FLOW_MESSAGE = "ui_flow_leave_policy_violation_flow_message";

    @MobileMessage
    String UI_FOOTER_BUTTONS = "ui_footer_buttons";

    @MobileMessage
    String UI_FORM_BGPROCESS_CONTENT = "ui_form_bgprocess_content";
    @MobileMessage
    String UI_FORM_BGPROCESS_TITLE = "ui_form_bgprocess_title";
    @MobileMessage
    String UI_FORM_BUTTON_NEXT = "ui_form_button_next";
    @MobileMessage
    String UI_FORM_BUTTON_PREVIOUS = "ui_form_button_previous";
    @MobileMessage
    String UI_FORM_INVALID_FIELDS = "ui_form_invalid_fields";
    @MobileMessage
    String UI_FORM_INVALID_NUMBER = "ui_form_invalid_number";
    @MobileMessage
    String UI_FORM_MULTI_HIDE_MORE = "ui_form_multi_hide_more";
    @MobileMessage
    String UI_FORM_MULTI_REMOVE_ITEM = "ui_form_multi_remove_item";
    @MobileMessage
    String UI_FORM_MULTI_SHOW_X_MORE = "ui_form_multi_show_x_more";
    @MobileMessage
    String UI_FORM_PREVIOUS_VALUE = "ui_form_previous_value";
    @MobileMessage
    String UI_FORM_REQUIRED = "ui_form_required";
    @MobileMessage
    String UI_FORM_SUGGEST_JAWS_MESSAGE = "ui_form_suggest_jaws_message";
    @MobileMessage
    String UI_FORM_TYPEAHEAD_LOAD_MORE = "ui_form_typeahead_load_more";
    @MobileMessage
    String UI_FORM_TYPEAHEAD_LOAD_MORE_SR = "ui_form_typeahead_load_more_sr";
    @MobileMessage
    String UI_FORMS_NO_FORMS = "ui_forms_no_forms";
    @MobileMessage
    String UI_FORMS_TITLE = "ui_forms_title";
    @MobileMessage
    String UI_FORMS_WIDGET_TYPES_SR = "ui_forms_widget_types_sr";

    /**
     * Forwarding users
     */
    @MobileMessage
    String UI_FORWARDING_USER = "ui_forwarding_user";
    @MobileMessage
    String UI_FORWARDING_USER_ARIA_LABEL = "ui_forwarding_user_aria_label";
    @MobileMessage
    String UI_FORWARDING_USER_END_DATE = "ui_forwarding_user_end_date";
    @MobileMessage
    String UI_FORWARDING_USER_START_DATE = "ui_forwarding_user_start_date";

    @MobileMessage
    String UI_GAUGE_COMPLETED = "ui_gauge_completed";
    @MobileMessage
    String UI_GAUGE_X_OF_Y = "ui_gauge_x_of_y";

    /**
     * Gen AI popup
     */
    @MobileMessage
    String UI_GEN_AI_DISCARD_HELP_TEXT = "ui_gen_ai_discard_help_text";
    @MobileMessage
    String UI_GEN_AI_DISCARD_POPUP_CONFIRM_TEXT = "ui_gen_ai_discard_popup_confirm_text";
    @MobileMessage
    String UI_GEN_AI_DISCARD_POPUP_TITLE = "ui_gen_ai_discard_popup_title";
    @MobileMessage
    String UI_GEN_AI_FAILED_STATUS_DESCRIPTION = "ui_gen_ai_failed_status_description";
    @MobileMessage
    String UI_GEN_AI_SEARCH_PLACEHOLDER = "ui_gen_ai_search_placeholder";
    @MobileMessage
    String UI_GEN_AI_SUBMIT_HELP_TEXT = "ui_gen_ai_submit_help_text";

    // home page
    @MobileMessage
    String UI_HOME = "ui_home";
    @MobileMessage
    String UI_HOME_PAGE_CARD = "ui_home_page_card";
    @MobileMessage
    String UI_HOME_PAGE_CONTENT_QUICK_LINKS = "ui_home_page_content_quick_links";
    @MobileMessage
    String UI_HOME_PAGE_CONTENT_TOP_ROW = "ui_home_page_content_top_row";
    @MobileMessage
    String UI_HOME_PAGE_CONTENT_WIDGETS = "ui_home_page_content_widgets";
    @MobileMessage
    String UI_HOME_PAGE_LOSE_CHANGES_WARNING = "ui_home_page_lose_changes_warning";
    @MobileMessage
    String UI_HOME_PAGE_WIDGET = "ui_home_page_widget";
    // identity page
    @MobileMessage
    String UI_IDENTITY = "ui_identity";
    @MobileMessage
    String UI_IDENTITY_ACTIVITY = "ui_identity_activity";
    @MobileMessage
    String UI_IDENTITY_ACCESS = "ui_identity_access";
    @MobileMessage
    String UI_IDENTITY_ACCESS_DETAILS = "ui_identity_access_details";
    @MobileMessage
    String UI_IDENTITY_ACCESS_EXPIRATION_TITLE = "ui_identity_access_expiration_title";
    @MobileMessage
    String UI_IDENTITY_ACCESS_EXPIRATION_BUTTON = "ui_identity_access_expiration_button";

    @MobileMessage
    String UI_IDENTITY_ACCESS_SUNRISE = "ui_identity_access_sunrise";
    @MobileMessage
    String UI_IDENTITY_ACCESS_SUNSET = "ui_identity_access_sunset";

    @MobileMessage
    String UI_IDENTITY_ACCOUNT_CHANGE_SUCCESS = "ui_identity_account_change_success";

    @MobileMessage
    String UI_IDENTITY_ACCOUNT_DIFFS_TITLE = "ui_identity_account_diffs_title";

    @MobileMessage
    String UI_IDENTITY_ACCOUNTS = "ui_identity_accounts";
    @MobileMessage
    String UI_IDENTITY_ATTR_DIFFS_TITLE = "ui_identity_attr_diffs_title";
    @MobileMessage
    String UI_IDENTITY_ATTRIBUTES = "ui_identity_attributes";
    @MobileMessage
    String UI_IDENTITY_ATTRIBUTES_CANCEL = "ui_identity_attributes_cancel";
    @MobileMessage
    String UI_IDENTITY_ATTRIBUTES_LINK_SR = "ui_identity_attributes_link_sr";
    @MobileMessage
    String UI_IDENTITY_ATTRIBUTES_SUBMIT = "ui_identity_attributes_submit";
    @MobileMessage
    String UI_IDENTITY_CHANGE_LOGIN_SUBMITTED = "ui_identity_change_login_submitted";
    @MobileMessage
    String UI_IDENTITY_CHANGE_PASSWORD = "ui_identity_change_password";

}
