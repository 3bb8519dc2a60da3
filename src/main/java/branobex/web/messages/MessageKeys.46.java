package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field declared in an interface is implicitly public, static and final, so the modifiers
 * written on each line add nothing and may be dropped without any change in meaning. Each value is
 * a compile-time String constant, which Java copies into every class that reads it. Editing a
 * value therefore takes effect in a calling class only after that class is recompiled. Throughout
 * the file, each value is the constant's own name in lower case. For example, PROFILE_CLASS holds
 * "profile_class". New entries should follow the same pattern so a key can be found from its
 * constant and the reverse.
 */
@Untraced
public interface MessageKeys {

    /**
     * The constants are kept in alphabetical order by name. The compiler ignores the order, so a
     * new key can go anywhere, but keeping the order makes duplicates easy to spot. The compiler
     * rejects two constants with the same name. It does not reject two constants that hold the
     * same string, so a copied line with only the name changed would compile and silently share
     * one key.
     */
    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_PROCESS_PARTICIPANT = "process_instrumentation_search_result_process_participant";
    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_START_DATE = "process_instrumentation_search_result_start_date";
    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_STARTED_BY = "process_instrumentation_search_result_started_by";
    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_STEP_NAME = "process_instrumentation_search_result_step_name";
    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_STEP_OR_APPROVAL_NAME = "process_instrumentation_search_result_step_or_approval_name";
    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_STEP_OR_PROCESS = "process_instrumentation_search_result_step_or_process";
    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULTS = "process_instrumentation_search_results";
    public static final String PROCESS_INSTRUMENTATION_SEARCH_SHOW_TIMES_IN = "process_instrumentation_search_show_times_in";
    public static final String PROCESS_INSTRUMENTATION_SEARCH_STEP_DETAILS = "process_instrumentation_search_step_details";
    public static final String PROCESS_INSTRUMENTATION_SEARCH_STEP_DETAILS_FOR = "process_instrumentation_search_step_details_for";
    public static final String PROCESS_INSTRUMENTATION_SEARCH_STEP_EXECUTORS = "process_instrumentation_search_step_executors";
    public static final String PROCESS_INSTRUMENTATION_SEARCH_STEP_EXECUTORS_IN = "process_instrumentation_search_step_executors_in";
    public static final String PROCESS_INSTRUMENTATION_SEARCH_STEP_OVERVIEW = "process_instrumentation_search_step_overview";
    public static final String PROCESS_INSTRUMENTATION_SEARCH_STEP_OVERVIEW_FOR = "process_instrumentation_search_step_overview_for";
    /**
     * The constant name and its string are spelled identically, letter for letter. Renaming the
     * constant does not change the string. Callers receive only the string value, so the string is
     * what must stay stable.
     */
    public static final String PROCESS_INSTRUMENTATION_SELECT_PARTICPANT = "process_instrumentation_select_particpant";
    public static final String PROCESS_INSTRUMENTATION_SELECT_PROCESS = "process_instrumentation_select_process";
    public static final String PROCESS_INSTRUMENTATION_STEP_INFO = "process_instrumentation_step_info";
    public static final String PROCESS_INSTRUMENTATION_SUCCESSFUL_EXECUTIONS = "process_instrumentation_successful_executions";
    public static final String PROCESS_INSTRUMENTATION_VIEW_APPROVAL_OVERVIEW = "process_instrumentation_view_approval_overview";
    public static final String PROCESS_INSTRUMENTATION_VIEW_EXECUTIONS = "process_instrumentation_view_executions";
    public static final String PROCESS_INSTRUMENTATION_VIEW_PARTICIPANTS = "process_instrumentation_view_participants";
    public static final String PROCESS_INSTRUMENTATION_VIEW_STEP_OVERVIEW = "process_instrumentation_view_step_overview";

    @MobileMessage
    public static final String PROCESS_LCASE = "process_lcase";

    @MobileMessage
    public static final String PROCESSES = "processes";

    @MobileMessage
    public static final String PROCESSES_LCASE = "processes_lcase";

    public static final String PROCESSING_SPINNER = "processing_spinner";

    @MobileMessage
    public static final String PROFILE = "profile";

    public static final String PROFILE_CHANGES_NOT_SUBMITTED = "profile_changes_not_submitted";

    public static final String PROFILE_CHANGES_NOT_SUBMITTED_DUE_TO_CTXT = "profile_changes_not_submitted_due_to_ctxt";

    public static final String PROFILE_CHANGES_SUBMITTED = "profile_changes_submitted";

    @MobileMessage
    public static final String PROFILE_CLASS = "profile_class";

    public static final String PROFILE_FOR_NAMED_ENTITY = "profile_for_named_entity";

    public static final String PROFILE_IMPACT_ANALYSIS_LAUNCHED = "profile_impact_analysis_launched";

    public static final String PROFILE_INVALID = "profile_invalid";

    public static final String PROFILE_IS_BLANK = "profile_is_blank";

    public static final String PROFILE_NOT_CREATED_SELECT_ENTS = "profile_not_created_select_ents";

    public static final String PROFILE_REF_BY_ROLES = "profile_ref_by_roles";

    public static final String PROFILE_WITH_ORD_FOR_NAMED_ENTITY = "profile_with_ord_for_named_entity";

    public static final String PROFILES_FROM_ENTITLEMENTS = "profiles_from_entitlements";

    public static final String PROFILES_FROM_GROUPINGS = "profiles_from_groupings";

    /**
     * The PROV_ prefix and the PROVISION_ and PROVISIONING_ prefixes below are separate families.
     * Their strings never overlap, so a key is not shared between them.
     */
    public static final String PROV_APP_IN_MAINTENANCE = "prov_app_in_maintenance";

    public static final String PROV_BUTTON_ANALYZE = "prov_button_analyze";

    public static final String PROV_BUTTON_ANALYZE_AGAIN = "prov_button_analyze_again";

    public static final String PROV_BUTTON_CLEAR = "prov_button_clear";

    public static final String PROV_BUTTON_PROVISION = "prov_button_provision";

    public static final String PROV_LABEL_IDENTITIES_TO_PROVISION = "prov_label_identities_to_provision";

    public static final String PROV_LABEL_LAST_PROVISIONING_DATE = "prov_label_last_provisioning_date";

    public static final String PROV_LABEL_ROLE_NAME = "prov_label_role_name";

    public static final String PROV_LABEL_ROLES_ANALYZED = "prov_label_roles_analyzed";

    public static final String PROV_LABEL_ROLES_MODIFIED = "prov_label_roles_modified";

    public static final String PROV_MSG_NEED_ANALYSIS = "prov_msg_need_analysis";

    public static final String PROV_NOT_ENABLED_FOR_ALL_APPS = "prov_not_enabled_for_all_apps";

    @MobileMessage
    public static final String PROV_REQUIREMENTS_DESC = "prov_requirements_desc";

    public static final String PROV_SECTION_ANALYSIS_DATE = "prov_section_analysis_date";

    public static final String PROV_SECTION_ROLES_MODIFIED = "prov_section_roles_modified";

    public static final String PROV_TITLE_ROLE_PROVISIONING = "prov_title_role_provisioning";

    public static final String PROVISION_ACCOUNT_ID = "provision_account_id";

    public static final String PROVISION_ASSIGNED_ROLES = "provision_assigned_roles";

    public static final String PROVISION_FIRST_NAME = "provision_first_name";

    public static final String PROVISION_IDENTITY_REFRESH_DESCRIPTION = "provision_identity_refresh_description";

    public static final String PROVISION_IDENTITY_REFRESH_TITLE = "provision_identity_refresh_title";

    public static final String PROVISION_IDENTITY_UPDATE_DESCRIPTION = "provision_identity_update_description";

    public static final String PROVISION_IDENTITY_UPDATE_TITLE = "provision_identity_update_title";

    public static final String PROVISION_LAST_NAME = "provision_last_name";

    public static final String PROVISION_REQUEST_INFORMATION = "provision_request_information";

    public static final String PROVISION_REQUESTED_ROLES = "provision_requested_roles";

    public static final String PROVISION_REQUESTER = "provision_requester";

    public static final String PROVISION_TARGET_IDENTITY = "provision_target_identity";

    @MobileMessage
    public static final String PROVISIONING_ACTION = "provisioning_action";

    @MobileMessage
    public static final String PROVISIONING_PLAN_OP_ADD = "provisioning_plan_op_add";

    @MobileMessage
    public static final String PROVISIONING_PLAN_OP_CREATE = "provisioning_plan_op_create";

    @MobileMessage
    public static final String PROVISIONING_PLAN_OP_DELETE = "provisioning_plan_op_delete";

    @MobileMessage
    public static final String PROVISIONING_PLAN_OP_DISABLE = "provisioning_plan_op_disable";

    @MobileMessage
    public static final String PROVISIONING_PLAN_OP_ENABLE = "provisioning_plan_op_enable";

    @MobileMessage
    public static final String PROVISIONING_PLAN_OP_LOCK = "provisioning_plan_op_lock";

    @MobileMessage
    public static final String PROVISIONING_PLAN_OP_MODIFY = "provisioning_plan_op_modify";

    @MobileMessage
    public static final String PROVISIONING_PLAN_OP_PROV_REQ = "provisioning_plan_op_prov_req";

    @MobileMessage
    public static final String PROVISIONING_PLAN_OP_REMOVE = "provisioning_plan_op_remove";

    @MobileMessage
    public static final String PROVISIONING_PLAN_OP_RETAIN = "provisioning_plan_op_retain";

    @MobileMessage
    public static final String PROVISIONING_PLAN_OP_REVOKE = "provisioning_plan_op_revoke";

    @MobileMessage
    public static final String PROVISIONING_PLAN_OP_SET = "provisioning_plan_op_set";

    @MobileMessage
    public static final String PROVISIONING_PLAN_OP_UNLOCK = "provisioning_plan_op_unlock";

    @MobileMessage
    public static final String PROVISIONING_RULES = "provisioning_rules";

    /**
     * Every PROVISIONING_TRANSACTION_ action key from here through SELECT_USER is annotated. The
     * LEVEL_, STATUS_ and TYPE_ keys further down are not.
     */
    @MobileMessage
    public static final String PROVISIONING_TRANSACTION_ASSIGN_OTHER = "provisioning_transaction_assign_other";

    @MobileMessage
    public static final String PROVISIONING_TRANSACTION_ASSIGN_OWNER = "provisioning_transaction_assign_owner";

    @MobileMessage
    public static final String PROVISIONING_TRANSACTION_ASSIGN_SELF = "provisioning_transaction_assign_self";

    @MobileMessage
    public static final String PROVISIONING_TRANSACTION_ASSIGN_SR = "provisioning_transaction_assign_sr";

    @MobileMessage
    public static final String PROVISIONING_TRANSACTION_ASSIGN_USER_SR = "provisioning_transaction_assign_user_sr";

    @MobileMessage
    public static final String PROVISIONING_TRANSACTION_COMMENT = "provisioning_transaction_comment";

    @MobileMessage
    public static final String PROVISIONING_TRANSACTION_FORCE_ERROR = "provisioning_transaction_force_error";

    @MobileMessage
    public static final String PROVISIONING_TRANSACTION_FORCE_SUCCESS = "provisioning_transaction_force_success";

    /**
     * The _MESSAGE and _CONTENT suffixes are part of the key string. They are distinct keys from
     * the shorter forms beside them, not variants chosen at run time.
     */
    @MobileMessage
    public static final String PROVISIONING_TRANSACTION_FORCE_SUCCESS_MESSAGE = "provisioning_transaction_force_success_message";

    /**
     * The LEVEL_ keys name FAILURE, RETRY and SUCCESS, while the STATUS_ keys name FAILED, PENDING
     * and SUCCESS. The two sets differ in wording and in members, so one set cannot stand in for
     * the other.
     */
    public static final String PROVISIONING_TRANSACTION_LEVEL_FAILURE = "provisioning_transaction_level_failure";

    public static final String PROVISIONING_TRANSACTION_LEVEL_RETRY = "provisioning_transaction_level_retry";

    public static final String PROVISIONING_TRANSACTION_LEVEL_SUCCESS = "provisioning_transaction_level_success";

    @MobileMessage
    public static final String PROVISIONING_TRANSACTION_OVERRIDE = "provisioning_transaction_override";

    @MobileMessage
    public static final String PROVISIONING_TRANSACTION_RETRY = "provisioning_transaction_retry";

    @MobileMessage
    public static final String PROVISIONING_TRANSACTION_RETRY_ERROR = "provisioning_transaction_retry_error";

    @MobileMessage
    public static final String PROVISIONING_TRANSACTION_RETRY_ERROR_CONTENT = "provisioning_transaction_retry_error_content";

    @MobileMessage
    public static final String PROVISIONING_TRANSACTION_RETRY_SUCCESS = "provisioning_transaction_retry_success";

    @MobileMessage
    public static final String PROVISIONING_TRANSACTION_RETRY_SUCCESS_CONTENT = "provisioning_transaction_retry_success_content";

    @MobileMessage
    public static final String PROVISIONING_TRANSACTION_SELECT_USER = "provisioning_transaction_select_user";

    public static final String PROVISIONING_TRANSACTION_STATUS_FAILED = "provisioning_transaction_status_failed";

    public static final String PROVISIONING_TRANSACTION_STATUS_PENDING = "provisioning_transaction_status_pending";

    public static final String PROVISIONING_TRANSACTION_STATUS_SUCCESS = "provisioning_transaction_status_success";

    public static final String PROVISIONING_TRANSACTION_TYPE_AUTO = "provisioning_transaction_type_auto";

    public static final String PROVISIONING_TRANSACTION_TYPE_MANUAL = "provisioning_transaction_type_manual";

    @MobileMessage
    public static final String PRUNED = "pruned";

    @MobileMessage
    public static final String PSWD_ALLOWABLE_CHARACTERS = "pswd_allowable_characters";

    @MobileMessage
    public static final String PSWD_ALLOWABLE_LOWER_CHARACTERS = "pswd_allowable_lower_characters";

    @MobileMessage
    public static final String PSWD_ALLOWABLE_NUMBER_OF_REPEATED_CHARACTERS = "pswd_allowable_number_of_repeated_characters";

    @MobileMessage
    public static final String PSWD_ALLOWABLE_NUMERIC_CHARACTERS = "pswd_allowable_numeric_characters";

    @MobileMessage
    public static final String PSWD_ALLOWABLE_SPECIAL_CHARACTERS = "pswd_allowable_special_characters";

    @MobileMessage
    public static final String PSWD_ALLOWABLE_UPPER_CHARACTERS = "pswd_allowable_upper_characters";

    /**
     * The string matches the constant name exactly as spelled. The related help key below is
     * spelled differently, so the two strings are not derived from one another and must each be
     * kept as written.
     */
    @MobileMessage
    public static final String PSWD_CASE_SENSITVITY_CHECK = "pswd_case_sensitvity_check";

    @MobileMessage
    public static final String PSWD_CHANGE_MIN_DURATION = "pswd_change_min_duration";

    @MobileMessage
    public static final String PSWD_CHAR_REQUIREMENT_TYPES = "pswd_char_requirement_types";

    @MobileMessage
    public static final String PSWD_CHECK_PASSWORD_ACCOUNT_ID = "pswd_check_password_account_id";

    @MobileMessage
    public static final String PSWD_CHECK_PASSWORD_DISPLAY_NAME = "pswd_check_password_display_name";

    @MobileMessage
    public static final String PSWD_CHECK_PASSWORDS_ACCOUNT_ATTRIBUTES = "pswd_check_passwords_account_attributes";

    @MobileMessage
    public static final String PSWD_CHECK_PASSWORDS_DICTIONARY = "pswd_check_passwords_dictionary";

    @MobileMessage
    public static final String PSWD_CHECK_PASSWORDS_IDENTITY_ATTRIBUTES = "pswd_check_passwords_identity_attributes";

    @MobileMessage
    public static final String PSWD_CHECK_PASSWORDS_IDENTITY_ATTRIBUTES_MIN_LENGTH = "pswd_check_passwords_identity_attributes_min_length";

    @MobileMessage
    public static final String PSWD_CUSTOMIZE_CHARACTERS = "pswd_customize_characters";

    @MobileMessage
    public static final String PSWD_EXPIRATION_DAYS = "pswd_expiration_days";

    @MobileMessage
    public static final String PSWD_HELP_CASE_SENSITIVITY_CHECK = "pswd_help_case_sensitivity_check";

    @MobileMessage
    public static final String PSWD_HELP_CHECK_ACCOUNT_ID = "pswd_help_check_account_id";

    @MobileMessage
    public static final String PSWD_HELP_CHECK_CHANGE_MIN_DURATION = "pswd_help_check_change_min_duration";

    @MobileMessage
    public static final String PSWD_HELP_CHECK_DISPLAY_NAME = "pswd_help_check_display_name";

    @MobileMessage
    public static final String PSWD_HELP_CHECK_PASSWORDS_ACCOUNT_ATTRIBUTES = "pswd_help_check_passwords_account_attributes";

    @MobileMessage
    public static final String PSWD_HELP_CHECK_PASSWORDS_DICTIONARY = "pswd_help_check_passwords_dictionary";

    @MobileMessage
    public static final String PSWD_HELP_CHECK_PASSWORDS_IDENTITY_ATTRIBUTES = "pswd_help_check_passwords_identity_attributes";

    @MobileMessage
    public static final String PSWD_HELP_CHECK_PASSWORDS_IDENTITY_ATTRIBUTES_MIN_LENGTH = "pswd_help_check_passwords_identity_attributes_min_length";

    @MobileMessage
    public static final String PSWD_HELP_DAYS_EXPIRATION_FOR_GENERATED_PASSWORD = "pswd_help_days_expiration_for_generated_password";

    @MobileMessage
    public static final String PSWD_HELP_DAYS_EXPIRATION_FOR_MANUALLY_SET_PASSWORD = "pswd_help_days_expiration_for_manually_set_password";

    @MobileMessage
    public static final String PSWD_HELP_FILTER = "pswd_help_filter";

    @MobileMessage
    public static final String PSWD_HELP_HISTORY = "pswd_help_history";

    @MobileMessage
    public static final String PSWD_HELP_MAX_NUMBER_CHARACTERS = "pswd_help_max_number_characters";

    @MobileMessage
    public static final String PSWD_HELP_MAX_NUMBER_REPEATED_CHARACTERS = "pswd_help_max_number_repeated_characters";

    @MobileMessage
    public static final String PSWD_HELP_MIN_CHARACTER_TYPES = "pswd_help_min_character_types";

    @MobileMessage
    public static final String PSWD_HELP_MIN_HISTORY_UNIQUE_CHARS = "pswd_help_min_history_unique_chars";

    @MobileMessage
    public static final String PSWD_HELP_MIN_ID_UNIQUE_CHARS = "pswd_help_min_id_unique_chars";

    @MobileMessage
    public static final String PSWD_HELP_MIN_NUMBER_CHARACTERS = "pswd_help_min_number_characters";

    @MobileMessage
    public static final String PSWD_HELP_MIN_NUMBER_DIGITS = "pswd_help_min_number_digits";

    @MobileMessage
    public static final String PSWD_HELP_MIN_NUMBER_LETTERS = "pswd_help_min_number_letters";

    @MobileMessage
    public static final String PSWD_HELP_MIN_NUMBER_LOWERCASE = "pswd_help_min_number_lowercase";

    @MobileMessage
    public static final String PSWD_HELP_MIN_NUMBER_SPECIAL = "pswd_help_min_number_special";

    @MobileMessage
    public static final String PSWD_HELP_MIN_NUMBER_UPPERCASE = "pswd_help_min_number_uppercase";

    @MobileMessage
    public static final String PSWD_HELP_MIN_UNIQUE_CHARS = "pswd_help_min_unique_chars";

    @MobileMessage
    public static final String PSWD_HELP_POLICY_DESCR = "pswd_help_policy_descr";

    @MobileMessage
    public static final String PSWD_HELP_POLICY_NAME = "pswd_help_policy_name";

    @MobileMessage
    public static final String PSWD_HELP_REQUIRE_CURRENT_PASSWORD = "pswd_help_require_current_password";

    @MobileMessage
    public static final String PSWD_HELP_REQUIRE_FROM_LIST = "pswd_help_require_from_list";

    @MobileMessage
    public static final String PSWD_HELP_TRIVIALITY_CHECK = "pswd_help_triviality_check";

    @MobileMessage
    public static final String PSWD_HISTORY = "pswd_history";

    @MobileMessage
    public static final String PSWD_LOWER_CASE = "pswd_lower_case";

    @MobileMessage
    public static final String PSWD_MAX_NUMBER_CHARACTERS = "pswd_max_number_characters";

    @MobileMessage
    public static final String PSWD_MIN_HISTORY_UNIQUE_CHARS = "pswd_min_history_unique_chars";

    @MobileMessage
    public static final String PSWD_MIN_NUMBER_CHARACTERS = "pswd_min_number_characters";

    @MobileMessage
    public static final String PSWD_MIN_NUMBER_DIGITS = "pswd_min_number_digits";

    @MobileMessage
    public static final String PSWD_MIN_NUMBER_LETTERS = "pswd_min_number_letters";

    @MobileMessage
    public static final String PSWD_MIN_NUMBER_LOWERCASE = "pswd_min_number_lowercase";

    @MobileMessage
    public static final String PSWD_MIN_NUMBER_SPECIAL = "pswd_min_number_special";

    @MobileMessage
    public static final String PSWD_MIN_NUMBER_UNIQUE_CHARS = "pswd_min_number_unique_chars";

    /**
     * These long names hold equally long strings. Nothing here limits key length, so any limit
     * would come from wherever the strings are used.
     */
    @MobileMessage
    public static final String PSWD_MIN_NUMBER_UNIQUE_CHARS_CHECK_PASSWORD_ACCOUNT_ID = "pswd_min_number_unique_chars_check_password_account_id";

    @MobileMessage
    public static final String PSWD_MIN_NUMBER_UNIQUE_CHARS_CHECK_PASSWORD_DISPLAY_NAME = "pswd_min_number_unique_chars_check_password_display_name";

    @MobileMessage
    public static final String PSWD_MIN_NUMBER_UPPERCASE = "pswd_min_number_uppercase";

    @MobileMessage
    public static final String PSWD_NUMERIC = "pswd_numeric";

    @MobileMessage
    public static final String PSWD_POLICY = "pswd_policy";

    @MobileMessage
    public static final String PSWD_POLICY_DESCR = "pswd_policy_descr";

    public static final String PSWD_POLICY_INVALID_CHAR_IN_LOWER = "pswd_policy_invalid_char_in_lower";

    public static final String PSWD_POLICY_INVALID_CHAR_IN_NUMBER = "pswd_policy_invalid_char_in_number";

    public static final String PSWD_POLICY_INVALID_CHAR_IN_SPECIAL = "pswd_policy_invalid_char_in_special";

    public static final String PSWD_POLICY_INVALID_CHAR_IN_UPPER = "pswd_policy_invalid_char_in_upper";

    @MobileMessage
    public static final String PSWD_POLICY_NAME = "pswd_policy_name";

    @MobileMessage
    public static final String PSWD_POLICY_SELECT_POLICY = "pswd_policy_select_policy";

    @MobileMessage
    public static final String PSWD_REQUIRE_CURRENT_PASSWORD = "pswd_require_current_password";

    @MobileMessage
    public static final String PSWD_REQUIRE_FROM_LIST = "pswd_require_from_list";

    @MobileMessage
    public static final String PSWD_RESET_EXPIRATION_DAYS = "pswd_reset_expiration_days";

    @MobileMessage
    public static final String PSWD_SPECIAL_CHARS = "pswd_special_chars";

    @MobileMessage
    public static final String PSWD_TRIVIALITY_CHECK = "pswd_triviality_check";

    @MobileMessage
    public static final String PSWD_UNICODE = "pswd_unicode";

    @MobileMessage
    public static final String PSWD_UPPER_CASE = "pswd_upper_case";

    @MobileMessage
    public static final String PUBLIC = "public";

    /**
     * Within the QLP_EDITOR_ group, only the two CONFIRM_DELETE keys are annotated. The
     * CONFIRM_PAGE_DIRTY pair and the rest of the group are not.
     */
    public static final String QLP_EDITOR_APPLICATION_REQUEST_RULE = "qlp_editor_application_request_rule";

    @MobileMessage
    public static final String QLP_EDITOR_CONFIRM_DELETE_MESSAGE = "qlp_editor_confirm_delete_message";

    @MobileMessage
    public static final String QLP_EDITOR_CONFIRM_DELETE_TITLE = "qlp_editor_confirm_delete_title";

    public static final String QLP_EDITOR_CONFIRM_PAGE_DIRTY_MESSAGE = "qlp_editor_confirm_page_dirty_message";

    public static final String QLP_EDITOR_CONFIRM_PAGE_DIRTY_TITLE = "qlp_editor_confirm_page_dirty_title";

    public static final String QLP_EDITOR_CREATE_SUCCESSFUL = "qlp_editor_create_successful";

    public static final String QLP_EDITOR_DEFAULT = "qlp_editor_default";

    public static final String QLP_EDITOR_DELETE_FAILURE = "qlp_editor_delete_failure";

    public static final String QLP_EDITOR_DELETE_SUCCESSFUL = "qlp_editor_delete_successful";

    public static final String QLP_EDITOR_DETAILS = "qlp_editor_details";

    public static final String QLP_EDITOR_ENTITLEMENT_REQUEST_RULE = "qlp_editor_entitlement_request_rule";

    /**
     * The ERR_*_REQUIRED keys share one naming shape. A new required-field key should take the
     * same shape so the family stays uniform.
     */
    public static final String QLP_EDITOR_ERR_ATTRIBUTE_REQUIRED = "qlp_editor_err_attribute_required";

    public static final String QLP_EDITOR_ERR_CUSTOM_REQUIRED = "qlp_editor_err_custom_required";

    public static final String QLP_EDITOR_ERR_FILTER_RULE_REQUIRED = "qlp_editor_err_filter_rule_required";

    public static final String QLP_EDITOR_ERR_OBJECT_REQUIRED = "qlp_editor_err_object_required";

    public static final String QLP_EDITOR_ERR_SPECIFIC_REQUIRED = "qlp_editor_err_specific_required";

}
