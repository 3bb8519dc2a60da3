package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final. Each one is a compile-time String
 * constant, so callers compile the literal into their own classes. A changed value reaches a
 * caller only after that caller is recompiled. Any class that implements this interface can use
 * these names without qualifying them. Almost every value is the constant name in lower case; the
 * exceptions are noted where they occur.
 */
@Untraced
public interface MessageKeys {

	//////////////////////////////////////////////////////////////////////
	//
	// P
	//
	//////////////////////////////////////////////////////////////////////

    // password policy messages
    public static final String PASSWD_CHECK_TRIVIALITY                        = "passwd_check_triviality";
    /**
     * "passwd_check_repeated_consecutive_chars" is separate from PASSWD_REPEATED_CHARS
     * ("passwd_repeated_chars") below. The word "consecutive" is part of the string, not a variant
     * of the same key.
     */
    public static final String PASSWD_CHECK_REPEATED_CONSECUTIVE_CHARS       = "passwd_check_repeated_consecutive_chars";
    public static final String PASSWD_DIGITS                                  = "passwd_digits";
    public static final String PASSWD_LETTERS                                 = "passwd_letters";
    public static final String PASSWD_LCASE                                   = "passwd_lcase";
    public static final String PASSWD_MAX                                     = "passwd_max";
    public static final String PASSWD_MIN                                     = "passwd_min";
    public static final String PASSWD_MIN_CHARTYPE                            = "passwd_min_chartype";
    /**
     * Differs from PASSWD_MIN_CHARTYPE above only by the underscore in "char_type". Both strings
     * exist side by side and are not interchangeable, so replacing one with the other changes the
     * key that is used.
     */
    public static final String PASSWD_MIN_CHAR_TYPE                           = "passwd_min_char_type";
    public static final String PASSWD_MIN_MAX_CONFLICT                        = "passwd_min_max_conflict";
    public static final String PASSWD_MIN_REQUIRED                            = "passwd_min_required";
    /**
     * The two unique-character keys differ only in the "case_sensitive" versus "no_case_sensitive"
     * suffix. Keep them as a pair, each value matching its constant name.
     */
    public static final String PASSWD_MIN_UNIQUECHARS_CASE_SENSITIVE          = "passwd_min_uniquechars_case_sensitive";
    public static final String PASSWD_MIN_UNIQUECHARS_NO_CASE_SENSITIVE       = "passwd_min_uniquechars_no_case_sensitive";
    public static final String PASSWD_REPEATED_CHARS                          = "passwd_repeated_chars";
    public static final String PASSWD_SPECIAL_CHARS                           = "passwd_special_chars";
    public static final String PASSWD_UCASE                                   = "passwd_ucase";
    public static final String PASSWD_UNICODE                                 = "passwd_unicode";
    public static final String PASSWD_POLICY_NOT_A_NUMBER                     = "passwd_policy_not_a_number";
    public static final String PASSWD_INVALID_TERM                            = "passwd_invalid_term";
    public static final String PASSWD_GENERATOR_NO_MATCHING_POLICY_FOUND      = "passwd_generator_no_matching_policy_found";
    public static final String PASSWD_GENERATOR_INPUT_REQUIRED                = "passwd_generator_input_required";
    public static final String PASSWD_GENERATOR_IMPOSSIBLE_POLICY             = "passwd_generator_impossible_policy";
    public static final String PASSWD_HISTORY_LENGTH_INVALID                  = "passwd_history_length_invalid";
    public static final String PASSWD_HISTORY_CONFLICT                        = "passwd_history_conflict";
    /**
     * These two keys and the title below use the "passwords_" prefix, not "passwd_". The reset
     * keys further down use "password_reset_". A search on any one prefix alone misses part of the
     * password-related keys.
     */
    public static final String PASSWORDS_DO_NOT_MATCH                         = "passwords_do_not_match";
    public static final String PASSWORDS_MATCH                                = "passwords_match";
    public static final String PASSWORDS_REQUIREMENTS_TITLE                   = "passwords_requirements_title";

    // password reset messages
    public static final String PASSWORD_RESET_SUCCESS                                = "password_reset_success";
    public static final String PASSWORD_RESET_MISSING_WORKFLOW               = "password_reset_missing_workflow";
    public static final String PASSWORD_RESET_NO_QUESTIONS                                = "password_reset_no_questions";
    //failure messages
    public static final String PASSWORD_RESET_UNLOCK_WORKFLOW_FAILED     = "password_reset_unlock_workflow_failed";
    public static final String PASSWORD_RESET_WORKFLOW_FAILED                            = "password_reset_workflow_failed";

    /**
     * Each past identity event column has its own key under "past_identity_event_column_", one per
     * column: cause, date, event, source and summary. A new column needs a new key with the same
     * prefix.
     */
    public static final String PAST_IDENTITY_EVENT_COLUMN_CAUSE                  = "past_identity_event_column_cause";
    public static final String PAST_IDENTITY_EVENT_COLUMN_DATE                      = "past_identity_event_column_date";
    public static final String PAST_IDENTITY_EVENT_COLUMN_EVENT                  = "past_identity_event_column_event";
    public static final String PAST_IDENTITY_EVENT_COLUMN_SOURCE                  = "past_identity_event_column_source";
    public static final String PAST_IDENTITY_EVENT_COLUMN_SUMMARY          = "past_identity_event_column_summary";

    @MobileMessage
    public static final String PENDING = "pending";

    @MobileMessage
    public static final String PENDING_APPROVAL = "pending_approval";

    @MobileMessage
    public static final String PATH = "path";

    @MobileMessage
    public static final String PASSWORD = "password";

    @MobileMessage
    public static final String PASSWORD_POLICIES = "password_policies";

    @MobileMessage
    public static final String PASSWORD_POLICY = "password_policy";

    @MobileMessage
    public static final String PASSWORD_POLICY_TOOLTIP = "password_policy_tooltip";

    @MobileMessage
    public static final String PASSWORD_POLICY_INFORMATIONAL_TEXT = "password_policy_informational_text";

    public static final String PERCENT_COMPLETE_WITH_COUNT = "percent_complete_with_count";

    /**
     * Three completion keys exist with separate values: "per_complete" here,
     * "percent_complete_with_count" just above and "percentage_complete" further down. None of
     * them stands in for another.
     */
    public static final String PER_COMPLETE = "per_complete";

    @MobileMessage
    public static final String PERMISSION = "permission";

    @MobileMessage
    public static final String PERMISSIONS = "permissions";

    /**
     * PERM_CHANGES ("perm_changes") and PERMISSION_CHANGES ("permission_changes") hold different
     * values. The shorter name is not an alias of the longer one, so callers of each must keep
     * using their own constant.
     */
    @MobileMessage
    public static final String PERM_CHANGES = "perm_changes";

    public static final String PERMISSION_CHANGES = "permission_changes";

    public static final String PERMISSION_DESC_MESSAGE = "permission_desc_message";

    @MobileMessage
    public static final String PERMISSION_REMEDIATION_MODIFICATION_TYPE = "permission_remediation_modification_type";


    /**
     * The add, remove and set summaries form a trio with parallel values under
     * "permission_request_summary_". Each kind of change has its own key rather than sharing one.
     */
    public static final String PERMISSION_REQUEST_SUMMARY_ADD = "permission_request_summary_add";


    public static final String PERMISSION_REQUEST_SUMMARY_REMOVE = "permission_request_summary_remove";

    public static final String PERMISSION_REQUEST_SUMMARY_SET = "permission_request_summary_set";


    public static final String PERMISSION_WEIGHT = "permission_weight";

    @MobileMessage
    public static final String PRIVATE = "private";

    @MobileMessage
    public static final String PRIMARY_OWNER = "primary_owner";

    @MobileMessage
    public static final String PRIORITY = "priority";

    @MobileMessage
    public static final String PROCESS = "process";

    @MobileMessage
    public static final String PLACEHOLDER_APPLICATION_TYPE = "placeholder_application_type";

    @MobileMessage
    public static final String PLACEHOLDER_ATTRIBUTE_NAMES = "placeholder_attribute_names";

    @MobileMessage
    public static final String PLACEHOLDER_NAME = "placeholder_name";

    @MobileMessage
    public static final String PLACEHOLDER_OWNER = "placeholder_owner";

    @MobileMessage
    public static final String PLACEHOLDER_PROFILE_CLASS = "placeholder_profile_class";

    @MobileMessage
    public static final String PLACEHOLDER_PROXY_APPLICATION = "placeholder_proxy_application";

    @MobileMessage
    public static final String PLACEHOLDER_REVOKER = "placeholder_revoker";

    public static final String PLEASE_PERFORM_CHANGES = "please_perform_changes";

    public static final String PLEASE_PERFORM_BIZ_ROLE_CHANGES = "please_perform_biz_role_changes";

    public static final String PLEASE_REMOVE_ENTITLEMENT_FROM_USER = "please_remove_entitlement_from_user";

    public static final String PLZ_CERTIFY_ACT_GRPS = "plz_certify_act_grps";

    @MobileMessage
    public static final String PLZ_CERTIFY_IDENTITIES = "plz_certify_identities";

    @MobileMessage
    public static final String PLZ_CERTIFY_ITEMS = "plz_certify_items";


    public static final String PLZ_CERTIFY_ROLES = "plz_certify_roles";

    public static final String PLZ_REVOKE_ACCOUNTS = "plz_revoke_accounts";

    public static final String PLZ_REMEDIATE_ACT_GRPS = "plz_remediate_act_grps";

    public static final String PLZ_REMEDIATE_IDENTITIES = "plz_remediate_identities";


    public static final String PLZ_REMEDIATE_ROLES = "plz_remediate_roles";

    public static final String PLZ_SELECT_QUERY_NAME = "plz_select_query_name";

    @MobileMessage
    public static final String PHASE = "phase";

    @MobileMessage
    public static final String PHASE_END = "phase_end";

    @MobileMessage
    public static final String PORT = "port";

    @MobileMessage
    public static final String POSITION_BUILDER = "position_builder";

    @MobileMessage
    public static final String POLICY = "policy";

    /**
     * The value is camel case, "policyScore", unlike the snake case used by the other keys here.
     * It cannot be rebuilt from the constant name, so keep the exact string when editing or
     * renaming.
     */
    public static final String POLICYSCORE = "policyScore";
    
    @MobileMessage
    public static final String POLICY_VIOLATION = "policy_violation";

    @MobileMessage
    public static final String POLICY_VIOLATIONS = "policy_violations";


    public static final String POLICY_VIOLATION_SOD_SUMMARY = "policy_violation_sod_summary";

    @MobileMessage
    public static final String POLICY_VIOLATION_ACKNOWLEDGED = "policy_violation_acknowledged";

    public static final String POLICY_VIOLATION_TICKET_NAME = "policy_violation_ticket_name";

    @MobileMessage
    public static final String POLICY_VIOLATION_MITIGATED = "policy_violation_mitigated";

    @MobileMessage
    public static final String POLICY_VIOLATION_REMEDIATED = "policy_violation_remediated";

    @MobileMessage
    public static final String POLICY_VIOLATION_DELEGATED = "policy_violation_delegated";

    @MobileMessage
    public static final String POLICY_VIOLATION_CHANGES = "policy_violation_changes";

    @MobileMessage
    public static final String POLICY_VIOLATION_ACTION_CERTIFIED = "policy_violation_action_certified";

    @MobileMessage
    public static final String POLICY_VIOLATION_ACTION_DELEGATED = "policy_violation_action_delegated";

    @MobileMessage
    public static final String POLICY_VIOLATION_ACTION_MITIGATED = "policy_violation_action_mitigated";

    @MobileMessage
    public static final String POLICY_VIOLATION_ACTION_REMEDIATED = "policy_violation_action_remediated";

    @MobileMessage
    public static final String POLICY_VIOLATION_OPEN = "policy_violation_open";

    @MobileMessage
    public static final String POLICY_VIOLATION_LCASE = "policy_violation_lcase";

    public static final String POLICY_LABEL_CHECK_EFFECTIVE = "policy_label_check_effective";

    public static final String POLICY_LABEL_SEND_ALERTS = "policy_label_send_alerts";

    public static final String POLICY_LABEL_VIOLATION_WORKFLOW = "policy_label_violation_workflow";

    public static final String POLICY_LABEL_VIOLATION_RULE = "policy_label_violation_rule";

    @MobileMessage
    public static final String POLICY_VIOLATION_OWNER = "policy_violation_owner";

    @MobileMessage
    public static final String POLICY_VIOLATION_IDENTITY_MUST_BE_SELECTED = "policy_violation_identity_must_be_selected";

    @MobileMessage
    public static final String POLICY_VIOLATION_RULE_MUST_BE_SELECTED = "policy_violation_rule_must_be_selected";

    @MobileMessage
    public static final String POLICY_VIOLATION_ID = "policy_violation_id";


    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_COMPENSATING_CONTROL = "policy_violation_detail_compensating_control";


    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_CORRECTION_ADVICE = "policy_violation_detail_correction_advice";


    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_DESCRIPTION = "policy_violation_detail_description";


    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_IDENTITY = "policy_violation_detail_identity";


    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_NAME = "policy_violation_detail_name";

    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_RULE = "policy_violation_detail_rule";

    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_RULE_DESCRIPTION = "policy_violation_detail_rule_description";

    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_SCORE_WEIGHT = "policy_violation_detail_score_weight";


    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_ACCOUNTS = "policy_violation_detail_accounts";


    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_SOD_CONFLICT = "policy_violation_detail_sod_conflict";

    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_SUMMARY = "policy_violation_detail_summary";

    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_STATUS = "policy_violation_detail_status";

    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_OWNER = "policy_violation_detail_owner";

    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_ACTIVITY = "policy_violation_detail_activity";


    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_ACTIVITY_TARGET = "policy_violation_detail_activity_target";


    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_ACTIVITY_USER = "policy_violation_detail_activity_user";


    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_ACTIVITY_DATE = "policy_violation_detail_activity_date";


    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_ACTIVITY_APPLICATION = "policy_violation_detail_activity_application";


    @MobileMessage
    public static final String POLICY_VIOLATION_DETAIL_APPLICATION = "policy_violation_detail_application";


    public static final String POP_ALREADY_BEING_CERTIFIED = "pop_already_being_certified";

    @MobileMessage
    public static final String POPULATION = "population";

    @MobileMessage
    public static final String POPULATION_IDENTITY_COUNT = "population_identity_count";

    /**
     * POPULATION_LCASE has its own value, "population_lcase", separate from POPULATION
     * ("population"). The suffix is part of the key string, not a case change applied to it.
     */
    public static final String POPULATION_LCASE = "population_lcase";

    public static final String POPULATION_SEARCH = "population_search";

    @MobileMessage
    public static final String POPULATIONS = "populations";

    public static final String POLICY_TYPE_GENERIC = "policy_type_generic";

    public static final String POLICY_TYPE_ACCOUNT = "policy_type_account";

    public static final String POLICY_TYPE_ADVANCED = "policy_type_advanced";

    public static final String POLICY_TYPE_RISK = "policy_type_risk";

    /**
     * ENTITLEMENT_SOD, EFFECTIVE_ENTITLEMENT_SOD (next) and plain SOD further down are three
     * distinct values. They share the "policy_type_" prefix with the other type keys in this run,
     * which is followed by the type name.
     */
    public static final String POLICY_TYPE_ENTITLEMENT_SOD = "policy_type_entitlement_sod";

    public static final String POLICY_TYPE_EFFECTIVE_ENTITLEMENT_SOD = "policy_type_effective_entitlement_sod";

    public static final String POLICY_TYPE_SOD = "policy_type_sod";

    public static final String POLICY_TYPE_ACTIVITY = "policy_type_activity";

    public static final String POLICY_TYPE_CUSTOM = "policy_type_custom";

    /**
     * Also camel case, "policyViolation". It is distinct from POLICY_VIOLATION
     * ("policy_violation") and from POLICY_VIOLATION_LCASE ("policy_violation_lcase"). These are
     * three separate keys, and swapping one for another changes which string the caller passes on.
     */
    @MobileMessage
    public static final String POLICYVIOLATION = "policyViolation";

    public static final String PREFERENCES = "preferences";

    @MobileMessage
    public static final String PERCENTAGE_COMPLETE = "percentage_complete";

    /**
     * These two calendar keys share the "pop_" prefix with POP_ALREADY_BEING_CERTIFIED above but
     * hold unrelated values.
     */
    public static final String POP_CALENDAR_TODAY_IS = "pop_calendar_today_is";

    public static final String POP_CALENDAR_WEEK_ABBR = "pop_calendar_week_abbr";

    public static final String POLICY_TITLE_EDIT_POLICY = "policy_title_edit_policy";

    public static final String POLICY_ATTRIBUTES = "policy_attributes";

    public static final String POLICY_SECTION_ADVANCED_POLICY = "policy_section_advanced_policy";

    public static final String POLICY_SECTION_ADVANCED_RULES = "policy_section_advanced_rules";

    public static final String POLICY_DUPLICATE_NAME = "policy_duplicate_name";

    public static final String POLICY_INVALID_RULE = "policy_invalid_rule";

    public static final String POLICY_INVALID_APPLICATION = "policy_invalid_application";

    public static final String POLICY_INVALID_TARGET_SOURCE = "policy_invalid_target_source";

    public static final String POLICY_INVALID_POPULATION = "policy_invalid_population";

    public static final String POLICY_STATUS_ACTIVE = "policy_status_active";

    public static final String POLICY_STATUS_INACTIVE = "policy_status_inactive";

    /**
     * The "status" pair above and this "state" pair have separate values. For example,
     * "policy_status_active" and "policy_state_active" are different strings and are not synonyms
     * at the key level.
     */
    public static final String POLICY_STATE_ACTIVE = "policy_state_active";

    public static final String POLICY_STATE_INACTIVE = "policy_state_inactive";

    public static final String POLICY_SCORER_TARGET_POLICY_AND_CONSTRAINT = "policy_scorer_target_policy_and_constraint";

    /**
     * The table header keys share the "policy_violation_tbl_header_" prefix. FIRSTNAME and
     * LASTNAME are written as single words in both the name and the value.
     */
    @MobileMessage
    public static final String POLICY_VIOLATION_TBL_HEADER_NAME = "policy_violation_tbl_header_name";

    @MobileMessage
    public static final String POLICY_VIOLATION_TBL_HEADER_FIRSTNAME = "policy_violation_tbl_header_firstname";

    @MobileMessage
    public static final String POLICY_VIOLATION_TBL_HEADER_LASTNAME = "policy_violation_tbl_header_lastname";

    @MobileMessage
    public static final String POLICY_VIOLATION_TBL_HEADER_POLICY_VIOLATION_OWNER = "policy_violation_tbl_header_policy_violation_owner";

    @MobileMessage
    public static final String POLICY_VIOLATION_TBL_HEADER_POLICY_VIOLATION_RULE = "policy_violation_tbl_header_policy_violation_rule";

    @MobileMessage
    public static final String POLICY_VIOLATION_TBL_HEADER_POLICY_NAME = "policy_violation_tbl_header_policy_name";

    @MobileMessage
    public static final String POLICY_VIOLATION_TBL_HEADER_POLICY_STATUS = "policy_violation_tbl_header_policy_status";

    @MobileMessage
    public static final String POLICY_VIOLATION_TBL_HEADER_POLICY_DESCRIPTION = "policy_violation_tbl_header_policy_description";

    @MobileMessage
    public static final String POLICY_VIOLATION_TBL_HEADER_ACTION = "policy_violation_tbl_header_action";

    /**
     * Policy constraint message listing roles of which any one applies.
     */
    public static final String POLICY_CONSTRAINT_ANY_OF_THESE_ROLES = "policy_constraint_any_of_these_roles";

    /**
     * Policy constraint message listing conflicting roles.
     */
    public static final String POLICY_CONSTRAINT_CONFLICT_WITH_THESE_ROLES = "policy_constraint_conflict_with_these_roles";

    /**
     * Policy constraint message listing entitlements of which any one applies.
     */
    public static final String POLICY_CONSTRAINT_ANY_OF_THESE_ENTITLEMENTS = "policy_constraint_any_of_these_entitlements";

    /**
     * Policy constraint message listing conflicting entitlements.
     */
    public static final String POLICY_CONSTRAINT_CONFLICT_WITH_THESE_ENTITLEMENTS = "policy_constraint_conflict_with_these_entitlements";

    /**
     * Policy table prompt text for the dialog that confirms deleting a policy.
     */
    public static final String POLICIES_GRID_DELETE_PROMPT_TEXT = "policies_grid_delete_prompt_text";

    /**
     * Policy table prompt title for the dialog that confirms deleting a policy.
     */
    public static final String POLICIES_GRID_DELETE_PROMPT_TITLE = "policies_grid_delete_prompt_title";

    /**
     * The process instrumentation keys all begin with "process_instrumentation_". The
     * SEARCH_RESULT_ subgroup runs from ACTIVE_BEFORE through END_DATE. ACTIVE_DATES,
     * FAILED_EXECUTIONS, PENDING_EXECUTIONS, SEARCH_COMBO and SEARCH_APPROVALS_FOR follow that
     * subgroup but sit outside it.
     */
    public static final String PROCESS_INSTRUMENTATION_NO_PROCESS_SELECTED = "process_instrumentation_no_process_selected";

    public static final String PROCESS_INSTRUMENTATION_PROCESS_DETAILS = "process_instrumentation_process_details";

    public static final String PROCESS_INSTRUMENTATION_EXECUTIONS = "process_instrumentation_executions";

    public static final String PROCESS_INSTRUMENTATION_NO_EXECUTIONS = "process_instrumentation_no_executions";

    public static final String PROCESS_INSTRUMENTATION_MONITOR_STEP = "process_instrumentation_monitor_step";

    public static final String PROCESS_INSTRUMENTATION_RESULT_STATUS = "process_instrumentation_result_status";

    public static final String PROCESS_INSTRUMENTATION_ATTRIBUTES = "process_instrumentation_attributes";

    public static final String PROCESS_INSTRUMENTATION_LAST_EXECUTION_DATE = "process_instrumentation_last_execution_date";

    public static final String PROCESS_INSTRUMENTATION_AVERAGE_EXECUTION_TIME = "process_instrumentation_average_execution_time";

    public static final String PROCESS_INSTRUMENTATION_MAX_EXECUTION_TIME = "process_instrumentation_max_execution_time";

    public static final String PROCESS_INSTRUMENTATION_FILTER_BY_EXECUTION_TIME = "process_instrumentation_filter_by_execution_time";

    public static final String PROCESS_INSTRUMENTATION_EDIT_PROCESS = "process_instrumentation_edit_process";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_APPROVAL_OVERVIEW = "process_instrumentation_search_approval_overview";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_CRITERIA = "process_instrumentation_search_criteria";

    public static final String PROCESS_INSTRUMENTATION_SEARCH = "process_instrumentation_search";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_CONTAINING_PARTICIPANTS = "process_instrumentation_search_containing_participants";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_ACTIVE_BETWEEN = "process_instrumentation_search_active_between";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_EXECUTION_TIME_GREATER_THAN = "process_instrumentation_search_execution_time_greater_than";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_AND = "process_instrumentation_search_and";

    /**
     * The before, after and during keys form a set with parallel values under
     * "search_result_active_". A new time relation would need its own key in the same pattern.
     */
    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_ACTIVE_BEFORE = "process_instrumentation_search_result_active_before";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_ACTIVE_AFTER = "process_instrumentation_search_result_active_after";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_ACTIVE_DURING = "process_instrumentation_search_result_active_during";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_PROCESS_NAME = "process_instrumentation_search_result_process_name";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_AVG_EXECUTION_TIME = "process_instrumentation_search_result_avg_execution_time";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_NUM_EXECUTIONS = "process_instrumentation_search_result_num_executions";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_EXECUTION_TIME = "process_instrumentation_search_result_execution_time";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_EXECUTION_TIME_INFO = "process_instrumentation_search_result_execution_time_info";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_APPROVAL_NAME = "process_instrumentation_search_result_approval_name";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_EXECUTIONS = "process_instrumentation_search_result_executions";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_PROCESS = "process_instrumentation_search_result_process";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_MIN_EXECUTION_TIME = "process_instrumentation_search_result_min_execution_time";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_MAX_EXECUTION_TIME = "process_instrumentation_search_result_max_execution_time";

    /**
     * "search_result_executions_of" is a separate value from SEARCH_RESULT_EXECUTIONS
     * ("search_result_executions", above). The trailing "_of" is part of the string.
     */
    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_EXECUTIONS_OF = "process_instrumentation_search_result_executions_of";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_RESULT_END_DATE = "process_instrumentation_search_result_end_date";

    public static final String PROCESS_INSTRUMENTATION_ACTIVE_DATES = "process_instrumentation_active_dates";

    public static final String PROCESS_INSTRUMENTATION_FAILED_EXECUTIONS = "process_instrumentation_failed_executions";

    public static final String PROCESS_INSTRUMENTATION_PENDING_EXECUTIONS = "process_instrumentation_pending_executions";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_COMBO = "process_instrumentation_search_combo";

    public static final String PROCESS_INSTRUMENTATION_SEARCH_APPROVALS_FOR = "process_instrumentation_search_approvals_for";

    /**
     * Message for the percent contribution from the comp scores.
     */
    public static final String PERCENT_CONTRIBUTION_FROM_COMP_SCORES = "percent_contribution_from_comp_scores";
    
    /**
     * "policy_violations_detected" is separate from POLICY_VIOLATIONS ("policy_violations"). The
     * suffix is part of the string.
     */
    public static final String POLICY_VIOLATIONS_DETECTED = "policy_violations_detected";

    // plugin messages

    @MobileMessage
    public static final String PLUGINS = "plugins";

    /**
     * Default title for a full-page plugin.
     */
    public static final String PLUGIN_FULL_PAGE_DEFAULT_TITLE = "plugin_full_page_default_title";

    /**
     * Message to be used when the requested plugin has been disabled.
     */
    public static final String PLUGIN_DISABLED                = "plugin_disabled";

    /**
     * Message to be used when the request is missing a plugin name (PN) argument.
     */
    public static final String PLUGIN_MISSING_PN              = "plugin_missing_pn";

    /**
     * Message to be used when the request is missing a page id (PID) argument.
     */
    public static final String PLUGIN_MISSING_PID             = "plugin_missing_pid";

    /**
     * Message to be used when the requested plugin and/or plugin page cannot be found.
     */
    public static final String PLUGIN_PAGE_NOT_FOUND          = "plugin_page_not_found";

    /**
     * Message to indicate the plugin belongs to 'None' Certification Level.
     */
    public static final String PLUGIN_CERTIFICATION_LEVEL_NONE = "plugin_certification_level_none";

    /**
     * Message to indicate the plugin belongs to 'Gold' Certification Level.
     */
    public static final String PLUGIN_CERTIFICATION_LEVEL_GOLD = "plugin_certification_level_gold";

    /**
     * Message to indicate the plugin belongs to 'Silver' Certification Level.
     */
    public static final String PLUGIN_CERTIFICATION_LEVEL_SILVER = "plugin_certification_level_silver";

    /**
     * Message to indicate the plugin belongs to 'Bronze' Certification Level.
     */
    public static final String PLUGIN_CERTIFICATION_LEVEL_BRONZE = "plugin_certification_level_bronze";

}
