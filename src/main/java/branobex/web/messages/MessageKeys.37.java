package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Interface of string constants only. Every field here is implicitly public, static and final even
 * where a modifier is left off, and the interface cannot be instantiated. Code reaches a value
 * either as MessageKeys.NAME or by implementing the interface and using the bare name.
 */
@Untraced
public interface MessageKeys {
    /**
     * Each value is a compile-time constant, so javac copies the string itself into every class
     * that reads it. If a value is changed, every class that uses it must be recompiled, or those
     * classes keep the old string.
     */
    public static final String ERR_WORKDAY_MISSING_AUTH_ENDPOINT = "err_workday_missing_auth_endpoint";
    /**
     * The value is not always the constant name in lower case. Here it ends in "clientId" with a
     * capital I. String comparison in Java is case-sensitive, so a key built by lowercasing the
     * constant name would not equal this value.
     */
    public static final String ERR_WORKDAY_MISSING_CLIENTID = "err_workday_missing_clientId";
    public static final String ERR_WORKDAY_MISSING_CLIENT_SECRET = "err_workday_missing_client_secret";
    public static final String ERR_WORKDAY_MISSING_INTEGRATION_FIELD_OVERRIDE_SERVICE = "err_workday_missing_integration_field_override_service";
    public static final String ERR_WORKDAY_MISSING_INTEGRATION_FIELDS = "err_workday_missing_integration_fields";
    public static final String ERR_WORKDAY_MISSING_INTEGRATION_SYSTEM_ID = "err_workday_missing_integration_system_id";
    public static final String ERR_WORKDAY_MISSING_PASSWORD = "err_workday_missing_password";
    public static final String ERR_WORKDAY_MISSING_REFRESH_TOKEN = "err_workday_missing_refresh_token";
    public static final String ERR_WORKDAY_MISSING_REST_ENDPOINT = "err_workday_missing_rest_endpoint";
    public static final String ERR_WORKDAY_MISSING_TOKEN_ENDPOINT = "err_workday_missing_token_endpoint";
    public static final String ERR_WORKDAY_MISSING_URL = "err_workday_missing_url";
    public static final String ERR_WORKDAY_MISSING_USERNAME = "err_workday_missing_username";
    public static final String ERR_WORKDAY_NO_RESPONSE = "err_workday_no_response";
    public static final String ERR_WORKDAY_PHONE_DETAILS_NULL = "err_workday_phone_details_null";
    public static final String ERR_WORKDAY_STUDENT_MISSING_ACADEMIC_UNIT_ID = "err_workday_student_missing_academic_unit_id";
    /**
     * Both values in this pair keep mixed case: "clientId" here and "clientSecret" on the next
     * line. Refer to them through the constant rather than retyping the string.
     */
    public static final String ERR_WORKDAY_STUDENT_MISSING_CLIENTID = "err_workday_student_missing_clientId";
    public static final String ERR_WORKDAY_STUDENT_MISSING_CLIENTSECRET = "err_workday_student_missing_clientSecret";
    /**
     * The value ends in "refreshToken" with a capital T, while ERR_WORKDAY_MISSING_REFRESH_TOKEN
     * uses "refresh_token". The two constants therefore hold different strings, and neither can be
     * derived from the other.
     */
    public static final String ERR_WORKDAY_STUDENT_MISSING_REFRESHTOKEN = "err_workday_student_missing_refreshToken";
    public static final String ERR_WORKDAY_STUDENT_MISSING_TOKEN_ENDPOINT = "err_workday_student_missing_token_endpoint";
    public static final String ERR_WORKDAY_STUDENT_MISSING_URL = "err_workday_student_missing_url";
    public static final String ERR_WORKFLOW_ALGORITHM_ERROR = "err_workflow_algorithm_error";
    public static final String ERR_WORKFLOW_CASE_WITHOUT_TASK = "err_workflow_case_without_task";
    public static final String ERR_WORKFLOW_ERRORS = "err_workflow_errors";
    public static final String ERR_WORKFLOW_EVENTS_FAILED = "err_workflow_events_failed";
    public static final String ERR_WORKFLOW_FORWARD_TRANSIENT = "err_workflow_forward_transient";
    public static final String ERR_WORKFLOW_FORWARDING_USER = "err_workflow_forwarding_user";
    public static final String ERR_WORKFLOW_INVALID_CONFIG = "err_workflow_invalid_config";
    public static final String ERR_WORKFLOW_INVALID_NAME = "err_workflow_invalid_name";
    public static final String ERR_WORKFLOW_INVALID_STEP_NAME = "err_workflow_invalid_step_name";
    public static final String ERR_WORKFLOW_LAUNCH_NULL_WORKFLOW = "err_workflow_launch_null_workflow";
    public static final String ERR_WORKFLOW_MAL_WORKFLOWCASE = "err_workflow_mal_workflowcase";
    public static final String ERR_WORKFLOW_MISSING_STEP_NAME = "err_workflow_missing_step_name";
    public static final String ERR_WORKFLOW_MISSING_TASK = "err_workflow_missing_task";
    public static final String ERR_WORKFLOW_MISSING_VAR = "err_workflow_missing_var";
    public static final String ERR_WORKFLOW_MISSING_WORKFLOWLAUNCH = "err_workflow_missing_workflowlaunch";
    public static final String ERR_WORKFLOW_NO_WORKFLOW_NAME = "err_workflow_no_workflow_name";
    public static final String ERR_WORKFLOW_OWNER = "err_workflow_owner";
    public static final String ERR_WORKFLOW_UNABLE_GET_FORM = "err_workflow_unable_get_form";
    public static final String ERR_WORKFLOW_UNMATCHED_WORKITEM = "err_workflow_unmatched_workitem";
    public static final String ERR_WORKITEM_NOT_READY_FOR_COMPLETION = "err_workitem_not_ready_for_completion";
    public static final String ERR_WORKITEMCONFIG_DAYS_BEFORE_ESC_POSITIVE = "err_workitemconfig_days_before_esc_positive";
    public static final String ERR_WORKITEMCONFIG_DAYS_BEFORE_REMINDER_POSITIVE = "err_workitemconfig_days_before_reminder_positive";
    public static final String ERR_WORKITEMCONFIG_DAYS_BTWN_REMINDER_POSITIVE = "err_workitemconfig_days_btwn_reminder_positive";
    public static final String ERR_WORKITEMCONFIG_INVALID_EMAIL_TEMPLATE = "err_workitemconfig_invalid_email_template";
    public static final String ERR_WORKITEMCONFIG_INVALID_RULE = "err_workitemconfig_invalid_rule";
    public static final String ERR_WORKITEMCONFIG_MAX_REMINDERS_LIMIT = "err_workitemconfig_max_reminders_limit";
    public static final String ERR_WORKITEMCONFIG_MAX_REMINDERS_POSITIVE = "err_workitemconfig_max_reminders_positive";
    public static final String ERR_WORKITEMCONFIG_NO_ESC_EMAIL_TEMPLATE = "err_workitemconfig_no_esc_email_template";
    public static final String ERR_WORKITEMCONFIG_NO_ESC_RULE = "err_workitemconfig_no_esc_rule";
    public static final String ERR_WORKITEMCONFIG_NO_INITIAL_EMAIL_TEMPLATE = "err_workitemconfig_no_initial_email_template";
    public static final String ERR_WORKITEMCONFIG_NO_REMINDER_EMAIL_TEMPLATE = "err_workitemconfig_no_reminder_email_template";
    public static final String ERR_WORKITEMCONFIG_NO_SIGNERS = "err_workitemconfig_no_signers";
    public static final String ERR_WORKIVA_ACCOUNT_MISSING_URL = "err_workiva_account_missing_url";
    public static final String ERR_ZOOM_ACCOUNT_INVALID_PAGE_SIZE_ENTERED = "err_zoom_account_invalid_page_size_entered";
    public static final String ERR_ZOOM_ACCOUNT_INVALID_PAGE_SIZE_RANGE = "err_zoom_account_invalid_page_size_range";
    public static final String ERR_ZOOM_ACCOUNT_MISSING_API_KEY = "err_zoom_account_missing_api_key";
    public static final String ERR_ZOOM_ACCOUNT_MISSING_API_SECRET = "err_zoom_account_missing_api_secret";
    public static final String ERR_ZOOM_ACCOUNT_MISSING_URL = "err_zoom_account_missing_url";
    /**
     * Entries follow the character order of their lowercased values, not of the constant names.
     * "err_zoom_..." sorts before "error_..." because '_' comes before 'o'. Sorting by constant
     * name would put these lines first instead.
     */
    public static final String ERROR_ATTACHMENTS_MAX_INVALID = "error_attachments_max_invalid";
    public static final String ERROR_AUTH_QUESTION_BLANK = "error_auth_question_blank";
    public static final String ERROR_DASHBOARD_MANAGER_CERT_STATUS = "error_dashboard_manager_cert_status";
    public static final String ERROR_DASHBOARD_MANAGER_CERT_STATUS_COMPLIANCE_OFFICER = "error_dashboard_manager_cert_status_compliance_officer";
    public static final String ERROR_DESCRIPTION_DEPRECATED = "error_description_deprecated";
    public static final String ERROR_DUP_AUTH_QUESTION = "error_dup_auth_question";
    public static final String ERROR_EDIT_POLICY_SIMULATION_RUNNING = "error_edit_policy_simulation_running";
    public static final String ERROR_EDIT_RULE_SIMULATION_RUNNING = "error_edit_rule_simulation_running";
    public static final String ERROR_FORM_NAME_REQUIRED = "error_form_name_required";
    public static final String ERROR_IDENTITY_CONFIRM_PASS_MISMATCH = "error_identity_confirm_pass_mismatch";
    public static final String ERROR_IDENTITY_PROVISIONING_POLICY_NAME = "error_identity_provisioning_policy_name";
    public static final String ERROR_IDENTITY_PROVISIONING_POLICY_PASSWORD = "error_identity_provisioning_policy_password";
    public static final String ERROR_IDENTITY_PROVISIONING_POLICY_PASSWORD_CONFIRMATION = "error_identity_provisioning_policy_password_confirmation";
    public static final String ERROR_INSUFFICIENT_QUESTIONS_FOR_AUTHN = "error_insufficient_questions_for_authn";
    public static final String ERROR_INSUFFICIENT_QUESTIONS_FOR_REQ_ANSWERS = "error_insufficient_questions_for_req_answers";
    public static final String ERROR_INVALID_DATE_INPUT = "error_invalid_date_input";
    @MobileMessage
    public static final String ERROR_MESSAGE_ALREADY_EXISTS = "error_message_already_exists";
    @MobileMessage
    public static final String ERROR_MESSAGE_HEXADECIMAL_FORMAT = "error_message_hexadecimal_format";
    @MobileMessage
    public static final String ERROR_MESSAGE_INVALID_PAST_TIME = "error_message_invalid_past_time";
    @MobileMessage
    public static final String ERROR_MESSAGE_INVALID_TIME = "error_message_invalid_time";
    @MobileMessage
    public static final String ERROR_MESSAGE_ONLY_NUMBERS = "error_message_only_numbers";
    /**
     * These three constants are separate keys whose names differ only by ONE, TWO and THREE. They
     * sort as one, three, two because the order follows the value text, not the number.
     */
    public static final String ERROR_MESSAGE_PART_ONE_FOR_SALESFORCE_TEST_CONFIGURATION = "error_message_part_one_for_salesforce_test_configuration";
    public static final String ERROR_MESSAGE_PART_THREE_FOR_SALESFORCE_TEST_CONFIGURATION = "error_message_part_three_for_salesforce_test_configuration";
    public static final String ERROR_MESSAGE_PART_TWO_FOR_SALESFORCE_TEST_CONFIGURATION = "error_message_part_two_for_salesforce_test_configuration";
    @MobileMessage
    public static final String ERROR_MESSAGE_REQUIRED = "error_message_required";
    /**
     * Part of this value is mixed case ("Operation_PublicGroup_Notsupported"), unlike the
     * all-lowercase constant name. Any copy of the key typed elsewhere must match that case
     * exactly to be equal to it.
     */
    public static final String ERROR_MESSAGE_SALESFORCE_OPERATION_PUBLICGROUP_NOTSUPPORTED = "error_message_salesforce_Operation_PublicGroup_Notsupported";
    public static final String ERROR_MESSAGE_SAP_CUA = "error_message_sap_cua";
    public static final String ERROR_MESSAGE_SAP_NON_CUA = "error_message_sap_non_cua";
    @MobileMessage
    public static final String ERROR_MESSAGE_SPECIAL_CHARS = "error_message_special_chars";
    public static final String ERROR_NO_PASSWORD_INTEGRATION_FOR_LINK = "error_no_password_integration_for_link";
    public static final String ERROR_PROVISIONING_POLICY_NAME_REQUIRED = "error_provisioning_policy_name_required";
    public static final String ERROR_QUESTIONS_FOR_AUTHN_GT_ANSWERS_REQUIRED = "error_questions_for_authn_gt_answers_required";
    public static final String ERROR_REDIS_TIMEOUT = "error_redis_timeout";
    public static final String ERROR_REDIS_UNREACHABLE = "error_redis_unreachable";
    public static final String ERROR_RUNNING_SIMULATION = "error_running_simulation";
    public static final String ERROR_SAVING_ROLE = "error_saving_role";
    public static final String ERROR_SAVING_ROLE_DESCR = "error_saving_role_descr";
    public static final String ERROR_SAVING_ROLE_TITLE = "error_saving_role_title";
    @MobileMessage
    public static final String ERROR_SELECTOR_INCOMPLETE_CONFIG_MATCH_TERMS = "error_selector_incomplete_config_match_terms";
    @MobileMessage
    public static final String ERROR_SELECTOR_INCOMPLETE_CONFIG_NO_FILTER = "error_selector_incomplete_config_no_filter";
    @MobileMessage
    public static final String ERROR_SELECTOR_INCOMPLETE_CONFIG_NO_POPULATION = "error_selector_incomplete_config_no_population";
    @MobileMessage
    public static final String ERROR_SELECTOR_INCOMPLETE_CONFIG_NO_RULE = "error_selector_incomplete_config_no_rule";
    @MobileMessage
    public static final String ERROR_SELECTOR_INCOMPLETE_CONFIG_NO_SCRIPT = "error_selector_incomplete_config_no_script";
    public static final String ERROR_SELECTOR_NO_APPLICATION_SELECTED = "error_selector_no_application_selected";
    public static final String ERROR_SELECTOR_NO_SOURCE_SELECTED = "error_selector_no_source_selected";
    public static final String ERROR_SELECTOR_NO_SUMMARY = "error_selector_no_summary";
    public static final String ERROR_SIMULATION_ALREADY_RUNNING = "error_simulation_already_running";
    public static final String ERROR_SIMULATION_NOACTIVE_RULES = "error_simulation_noactive_rules";
    /**
     * The value repeats the constant name's spelling letter for letter. A change to either one
     * alone makes the name and the string differ.
     */
    public static final String ERROR_SIMULATION_STATLE_TASKRESULT = "error_simulation_statle_taskresult";
    public static final String ERROR_SIMULATION_TASK_TERMINATE = "error_simulation_task_terminate";
    public static final String ERROR_SIMULATION_UNKNOWN_TASK_STATUS = "error_simulation_unknown_task_status";
    @MobileMessage
    public static final String ERROR_TASK_NAME_EXISTS = "error_task_name_exists";
    public static final String ESCALATION_SELECT_RULE = "escalation_select_rule";
    @MobileMessage
    public static final String ESCALATIONS = "escalations";
    public static final String ESIG_DUPLICATE_ERROR = "esig_duplicate_error";
    public static final String ESIG_EDIT_DISPLAYNAME = "esig_edit_displayname";
    public static final String ESIG_EDIT_ERROR = "esig_edit_error";
    public static final String ESIG_EDIT_MEANING = "esig_edit_meaning";
    public static final String ESIG_EDIT_NAME = "esig_edit_name";
    public static final String ESIG_EDIT_PAGE_TITLE = "esig_edit_page_title";
    public static final String ESIG_NEW_PAGE_TITLE = "esig_new_page_title";
    public static final String ESIG_POPUP_AUTH_FAILURE = "esig_popup_auth_failure";
    public static final String ESIG_POPUP_BUTTON_SIGN = "esig_popup_button_sign";
    public static final String ESIG_POPUP_TITLE = "esig_popup_title";
    public static final String ESIG_REQUIRED_FIELDS = "esig_required_fields";
    public static final String ESIG_REQUIRED_MEANING_FIELDS = "esig_required_meaning_fields";
    public static final String ESIG_SELECT_ESIG = "esig_select_esig";
    public static final String ESIG_TIP_ACCOUNT = "esig_tip_account";
    public static final String ESIG_TIP_APP = "esig_tip_app";
    public static final String ESIG_TIP_DATE = "esig_tip_date";
    public static final String ESIG_TIP_MEANING = "esig_tip_meaning";
    public static final String ESIG_TIP_NAME = "esig_tip_name";
    public static final String ESIG_TIP_TITLE = "esig_tip_title";
    @MobileMessage
    public static final String EVENT_LOG_SERVER = "event_log_server";
    @MobileMessage
    public static final String EVENT_LOG_SETTINGS = "event_log_settings";
    public static final String EVENT_SUMMARY_ACTION_ADD = "event_summary_action_add";
    public static final String EVENT_SUMMARY_ACTION_REMOVE = "event_summary_action_remove";
    public static final String EVENT_SUMMARY_ENTITLEMENT = "event_summary_entitlement";
    public static final String EVENT_SUMMARY_ROLE = "event_summary_role";
    /**
     * "exception_immutable" precedes "exceptions" because '_' sorts before 's'. The same rule
     * places EXPLANATIONS after every EXPLANATION_ entry and EXPORTING after EXPORT_TO_CSV.
     */
    public static final String EXCEPTION_IMMUTABLE = "exception_immutable";
    public static final String EXCEPTIONS = "exceptions";
    public static final String EXCLUDE_INACTIVE = "exclude_inactive";
    @MobileMessage
    public static final String EXECUTING = "executing";
    @MobileMessage
    public static final String EXECUTION_COMPLETE = "execution_complete";
    @MobileMessage
    public static final String EXECUTION_ERROR = "execution_error";
    @MobileMessage
    public static final String EXECUTION_TIME = "execution_time";
    @MobileMessage
    public static final String EXECUTION_TIMEOUT = "execution_timeout";
    public static final String EXPAND_CHART = "expand_chart";
    public static final String EXPIRATION = "expiration";
    public static final String EXPIRATION_END_DATE = "expiration_end_date";
    public static final String EXPIRATION_START_DATE = "expiration_start_date";
    public static final String EXPLANATION_ADD = "explanation_add";
    public static final String EXPLANATION_BUTTON_EXPORT = "explanation_button_export";
    public static final String EXPLANATION_BUTTON_IMPORT = "explanation_button_import";
    public static final String EXPLANATION_BUTTON_NEW = "explanation_button_new";
    public static final String EXPLANATION_COL_HAS_DESCRIPTION = "explanation_col_has_description";
    public static final String EXPLANATION_COL_IIQ_ELEVATED_ACCESS = "explanation_col_iiq_elevated_access";
    public static final String EXPLANATION_COL_LANGUAGE = "explanation_col_language";
    public static final String EXPLANATION_COL_PURVIEW = "explanation_col_purview";
    public static final String EXPLANATION_COL_REQUESTABLE = "explanation_col_requestable";
    public static final String EXPLANATION_CONFIRM_DELETE = "explanation_confirm_delete";
    public static final String EXPLANATION_CONFIRM_DELETE_MSG = "explanation_confirm_delete_msg";
    public static final String EXPLANATION_DEFAULT = "explanation_default";
    public static final String EXPLANATION_DISPLAY_MISSING = "explanation_display_missing";
    public static final String EXPLANATION_EDIT_EXPLANATION = "explanation_edit_explanation";
    public static final String EXPLANATION_ENGLISH = "explanation_english";
    public static final String EXPLANATION_ERR_ATTRIBUTE = "explanation_err_attribute";
    public static final String EXPLANATION_ERR_DUPLICATE = "explanation_err_duplicate";
    public static final String EXPLANATION_ERR_EXPLANATION = "explanation_err_explanation";
    public static final String EXPLANATION_ERR_EXPLANATION_TOO_LONG = "explanation_err_explanation_too_long";
    public static final String EXPLANATION_ERR_TYPE = "explanation_err_type";
    public static final String EXPLANATION_ERR_UPLOAD_FILE = "explanation_err_upload_file";
    public static final String EXPLANATION_ERR_VALUE = "explanation_err_value";
    public static final String EXPLANATION_EXPORT = "explanation_export";
    public static final String EXPLANATION_EXPORT_APP = "explanation_export_app";
    public static final String EXPLANATION_EXPORT_CONNECTOR = "explanation_export_connector";
    public static final String EXPLANATION_EXPORT_FAILED = "explanation_export_failed";
    public static final String EXPLANATION_EXPORT_INFO = "explanation_export_info";
    public static final String EXPLANATION_EXPORT_KEEP_FORMATTING = "explanation_export_keep_formatting";
    public static final String EXPLANATION_FIND_MISSING_EXPLANATIONS = "explanation_find_missing_explanations";
    public static final String EXPLANATION_FRENCH = "explanation_french";
    public static final String EXPLANATION_GERMAN = "explanation_german";
    public static final String EXPLANATION_IMPORT = "explanation_import";
    public static final String EXPLANATION_IMPORT_APP = "explanation_import_app";
    public static final String EXPLANATION_IMPORT_CONNECTOR = "explanation_import_connector";
    public static final String EXPLANATION_IMPORT_DEFAULT_NOT_ALLOWED = "explanation_import_default_not_allowed";
    public static final String EXPLANATION_IMPORT_EXPECTING_COLUMNS = "explanation_import_expecting_columns";
    public static final String EXPLANATION_IMPORT_FAILED = "explanation_import_failed";
    public static final String EXPLANATION_IMPORT_FILE_CONTENTS_UNAVAILABLE = "explanation_import_file_contents_unavailable";
    public static final String EXPLANATION_IMPORT_IMPORTING = "explanation_import_importing";
    /**
     * Digits sort before '_', so INFO1, INFO2 and INFO3 come ahead of INFO_COMMENT_EXAMPLE. A
     * tenth entry named INFO10 would land between INFO1 and INFO2 under this ordering.
     */
    public static final String EXPLANATION_IMPORT_INFO1 = "explanation_import_info1";
    public static final String EXPLANATION_IMPORT_INFO2 = "explanation_import_info2";
    public static final String EXPLANATION_IMPORT_INFO3 = "explanation_import_info3";
    public static final String EXPLANATION_IMPORT_INFO_COMMENT_EXAMPLE = "explanation_import_info_comment_example";
    public static final String EXPLANATION_IMPORT_INVALID_APPLICATION_NAME = "explanation_import_invalid_application_name";
    public static final String EXPLANATION_IMPORT_INVALID_DATE = "explanation_import_invalid_date";
    public static final String EXPLANATION_IMPORT_INVALID_DEFAULT_VALUE = "explanation_import_invalid_default_value";
    public static final String EXPLANATION_IMPORT_INVALID_LINE = "explanation_import_invalid_line";
    public static final String EXPLANATION_IMPORT_INVALID_PROPERTIES = "explanation_import_invalid_properties";
    public static final String EXPLANATION_IMPORT_INVALID_PROPERTIES_LINE = "explanation_import_invalid_properties_line";
    public static final String EXPLANATION_IMPORT_INVALID_TYPE_NAME = "explanation_import_invalid_type_name";
    public static final String EXPLANATION_IMPORT_MALFORMED_COLUMN_DECLARATION = "explanation_import_malformed_column_declaration";
    public static final String EXPLANATION_IMPORT_MALFORMED_DEFAULT_VALUE = "explanation_import_malformed_default_value";
    public static final String EXPLANATION_IMPORT_MISSING_ATTRIBUTE_NAME = "explanation_import_missing_attribute_name";
    public static final String EXPLANATION_IMPORT_MISSING_COLUMN_DECLARATIONS = "explanation_import_missing_column_declarations";
    public static final String EXPLANATION_IMPORT_MISSING_VALUE = "explanation_import_missing_value";
    /**
     * "no_import_file" precedes "not_extended_or_locale" because '_' sorts before 't'. Keep this
     * comparison in mind when inserting a key whose name shares a prefix with an existing one.
     */
    public static final String EXPLANATION_IMPORT_NO_IMPORT_FILE = "explanation_import_no_import_file";
    public static final String EXPLANATION_IMPORT_NOT_EXTENDED_OR_LOCALE = "explanation_import_not_extended_or_locale";
    public static final String EXPLANATION_IMPORT_REDUNDANT_COLUMN = "explanation_import_redundant_column";
    public static final String EXPLANATION_IMPORT_SUCCESSFUL = "explanation_import_successful";
    public static final String EXPLANATION_IMPORT_UNRESOLVED_CLASSIFICATION_NAME = "explanation_import_unresolved_classification_name";
    public static final String EXPLANATION_IMPORT_UNRESOLVED_OWNER_NAME = "explanation_import_unresolved_owner_name";
    public static final String EXPLANATION_IMPORT_WARNINGS = "explanation_import_warnings";
    public static final String EXPLANATION_INHERIT = "explanation_inherit";
    public static final String EXPLANATION_ITALIAN = "explanation_italian";
    public static final String EXPLANATION_LAUNCH_INFO = "explanation_launch_info";
    public static final String EXPLANATION_LAUNCH_TASK = "explanation_launch_task";
    public static final String EXPLANATION_NEW_EXPLANATION = "explanation_new_explanation";
    public static final String EXPLANATION_PORTUGUESE = "explanation_portuguese";
    public static final String EXPLANATION_SELECT_ATTRIBUTE = "explanation_select_attribute";
    public static final String EXPLANATION_SELECT_LANGUAGE = "explanation_select_language";
    public static final String EXPLANATION_SELECT_TYPE = "explanation_select_type";
    public static final String EXPLANATION_SELECT_VALUE = "explanation_select_value";
    public static final String EXPLANATION_SPANISH = "explanation_spanish";
    public static final String EXPLANATION_TYPE_ENTITLEMENT = "explanation_type_entitlement";
    public static final String EXPLANATION_TYPE_PERMISSION = "explanation_type_permission";
    public static final String EXPLANATION_TYPE_TARGET_PERMISSION = "explanation_type_target_permission";
    public static final String EXPLANATION_UNAVAILABLE = "explanation_unavailable";
    public static final String EXPLANATION_VIEW_RESULTS = "explanation_view_results";
    public static final String EXPLANATIONS = "explanations";
    @MobileMessage
    public static final String EXPORT_AS_CEF = "export_as_cef";
    @MobileMessage
    public static final String EXPORT_AS_CSV = "export_as_csv";
    @MobileMessage
    public static final String EXPORT_AS_PDF = "export_as_pdf";
    @MobileMessage
    public static final String EXPORT_TO_CSV = "export_to_csv";
    @MobileMessage
    public static final String EXPORTING = "exporting";
}
