package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Interface defining key names for messages.
 */
@Untraced
public interface MessageKeys {

    /**
     * Each value is the key used to look up a message, not the text shown to users. Renaming a
     * constant changes no output, but editing its value points every caller at a different entry.
     * These are compile-time constants, so Java copies the value into each class that uses it. A
     * class compiled against an older value keeps that value until it is recompiled.
     */
    @MobileMessage
    public static final String TASKS = "tasks";
    
    public static final String TEAMS_LOADER_MESSAGE = "teams_loader_message";
    public static final String TEAMS_ADAPTIVE_CARD_BUTTON_NAME = "teams_adaptive_card_button_name";
    public static final String TASK_UNSPECIFIED_CONTEXT = "task_unspecified_context";
    @MobileMessage
    public static final String TASK_WARN_MAX_MESSAGES_REACHED = "task_warn_max_messages_reached";
    @MobileMessage
    public static final String TASK_WARN_HASHING_NOT_ENABLED = "task_warn_hashing_not_enabled";
    
    @MobileMessage
    public static final String TASK_ROLE_PROPAGATION_IDENTITY_FAILURE = "task_role_propagation_identity_failure";
    
    @MobileMessage
    public static final String TASK_SYNC_DESCRIPTION_FINISHED_UPDATING = 
            "task_sync_description_finished_updating";
    @MobileMessage
    public static final String TASK_SYNC_DESCRIPTION_NOT_FOUND = 
            "task_sync_description_not_found";    
    @MobileMessage
    public static final String TASK_SYNC_DESCRIPTION_SOURCE_MAP = 
            "task_sync_description_source_map";    
    @MobileMessage
    public static final String TASK_SYNC_DESCRIPTION_SOURCE_LOCALIZED_ATTRIBUTE = 
            "task_sync_description_source_localized_attribute";    
    @MobileMessage
    public static final String TASK_SYNC_DESCRIPTION_COPYING = 
            "task_sync_description_copying";
    @MobileMessage
    public static final String TASK_SYNC_DESCRIPTION_COPYING_LOCALIZED_ATTRIBUTE = 
            "task_sync_description_copying_localized_attribute";    
    @MobileMessage
    public static final String TASK_SEQUENTIAL_TASKS_EXECUTED = "task_sequential_tasks_executed";
    @MobileMessage
    public static final String TASK_SEQUENTIAL_TASK_TIMEOUT = "task_sequential_task_timeout";
    @MobileMessage
    public static final String TASK_SEQUENTIAL_ERROR_ENCOUNTERED = "task_sequential_error_encountered";
    @MobileMessage
    public static final String TASK_SEQUENTIAL_EXIT_ON_ERROR = "task_sequential_exit_on_error";
    @MobileMessage
    public static final String TASK_SEQUENTIAL_TASK_LIST = "task_sequential_task_list";
    @MobileMessage
    public static final String TASK_SEQUENTIAL_TRACE = "task_sequential_trace";

    /**
     *  Messages from Task class
     **/

    public static final String TASK_TERMINATED = "task_terminated";
    /**
     * TASK_TERMINATED, this key and TASK_RESULT_WORKFLOW_NOT_FOUND are unmarked. The value keeps
     * the abbreviated spelling usr, matching the constant name.
     */
    public static final String TASK_TERM_BY_USR_REQUEST = "task_term_by_usr_request";
    public static final String TASK_RESULT_WORKFLOW_NOT_FOUND = 
            "task_result_workflow_not_found";

    @MobileMessage
    public static final String TASK_RESULT_SUCCESS = "task_result_success";
    
    @MobileMessage
    public static final String TASK_ROLE_PROPAGATION_PARTITION_NAME = "task_role_propagation_partition_name";
    @MobileMessage
    public static final String TASK_ROLE_PROPAGATION_LAUNCHED = "task_role_propagation_launched";
    @MobileMessage
    public static final String TASK_ROLE_PROPAGATION_FAILURES = "task_role_propagation_failures";
    @MobileMessage
    public static final String TASK_ROLE_PROPAGATION_COMPLETE = "task_role_propagation_complete";
    
    @MobileMessage
    public static final String TASK_ROLE_PROPAGATION_IDENTITY_SKIPPED = 
            "task_role_propagation_identity_skipped";

    @MobileMessage
    public static final String TASK_TARGET_AGGREGATION_OPTIONS = "task_target_aggregation_options";

    @MobileMessage
    public static final String TASK_RESULT_TITLE = "task_result_title";

    @MobileMessage
    public static final String TASK_RESULT_TERMINATED = "task_result_terminated";

    @MobileMessage
    public static final String TASK_RESULT_WARN = "task_result_warn";
    
    @MobileMessage
    public static final String TASK_RESULT_WARN_INVALID_OBJECTS_PER_PARTITION =
            "task_result_warn_invalid_objects_per_partition";

    @MobileMessage
    public static final String TASK_RESULT_WARN_DELTA_NOT_SUPPORTED_FOR_PARTITION =
            "task_result_warn_delta_not_supported_for_partition";

    @MobileMessage
    public static final String TASK_RESULT_WARN_CREATE_PARTITION_ERROR =
            "task_result_warn_create_partition_error";

    
    @MobileMessage
    public static final String TASK_RESULT_WARN_LOGGING_NOT_SUPPORTED_FOR_PARTITION = 
            "task_result_warn_logging_not_supported_for_partition";

    
    @MobileMessage
    public static final String TASK_RESULT_ERR = "task_result_err";

    @MobileMessage
    public static final String TASK_RESULT_PENDING = "task_result_pending";
    @MobileMessage
    public static final String TASK_RESULT_WAITING = "task_result_waiting";

    @MobileMessage
    public static final String TASK_RESULT_IN_PROGRESS = "task_result_in_progress";

    /**
     * This is the only unmarked key in the run of result status keys from TASK_RESULT_ERR to
     * TASK_RESULT_PARTIAL_SUCCESS.
     */
    public static final String TASK_RESULT_PROGRESS_EXECUTING = "task_result_progress_executing";

    @MobileMessage
    public static final String TASK_RESULT_PARTIAL_SUCCESS = "task_result_partial_success";
    
    @MobileMessage
    public static final String TASK_RESULT_PARTITIONED_TITLE = "task_result_partitioned_title";
    
    /**
     * TASK_RESULT_DELETED and TASK_RESULT_NOT_ACCESSIBLE are unmarked. The delete, rename and
     * cancel action keys declared beside them are marked.
     */
    public static final String TASK_RESULT_DELETED = "task_result_deleted";
    @MobileMessage
    public static final String TASK_RESULT_ACTION_DELETE = "task_result_action_delete";

    public static final String TASK_RESULT_NOT_ACCESSIBLE = "task_result_not_accessible";

    /**
     * The rename action has two separate keys, one for the old name and one for the new. Both
     * values end in their own suffix, so neither one covers the other.
     */
    @MobileMessage
    public static final String TASK_RESULT_ACTION_RENAME_OLD = "task_result_action_rename_old";

    @MobileMessage
    public static final String TASK_RESULT_ACTION_RENAME_NEW = "task_result_action_rename_new";
    @MobileMessage
    public static final String TASK_RESULT_ACTION_CANCEL = "task_result_action_cancel";

    /** TaskInstance Keys **/
    public static final String TASK_SCHED_DUP_NAME = "task_sched_dup_name";
    /**
     * The constant names use two spellings, SCHED and SCHEDULE. Each value follows its own
     * constant name, so a search for one spelling will not find keys that use the other.
     */
    @MobileMessage
    public static final String TASK_SCHEDULE_EDIT = "task_schedule_edit";
    /******************** Partitioned Task Names ******************/
    @MobileMessage
    public static final String TASK_ROLE_PROPAGATION_FINISH_PARTITION_NAME = "task_role_propagation_finish_partition_name";

    /**
     * Under the partitioned task names heading, every key ends in _partition_name. This suffix
     * separates them from the result and output keys that share the same task prefixes.
     */
    @MobileMessage
    public static final String TASK_PERFORM_MAINTENANCE_PRUNE_OBJECTS_PARTITION_NAME = "task_perform_maintenance_prune_objects_partition_name";

    @MobileMessage
    public static final String TASK_ROLE_ENTITLEMENT_ASSOCIATIONS_PARTITION_NAME = "task_role_entitlement_associations_partition_name";
    
    @MobileMessage
    public static final String TASK_ROLE_PROPAGATION_EVENT_PARTITION_NAME = "task_role_propagation_event_partition_name";

    @MobileMessage
    public static final String TASK_PERFORM_MAINTENANCE_CERTIFICATION_AUTO_CLOSE_PARTITION_NAME = "task_perform_maintenance_certification_auto_close_partition_name";

    @MobileMessage
    public static final String TASK_PERFORM_MAINTENANCE_CERTIFICATION_FINISH_PARTITION_NAME = "task_perform_maintenance_certification_finish_partition_name";

    @MobileMessage
    public static final String TASK_PERFORM_MAINTENANCE_CERTIFICATION_PRUNE_PARTITION_NAME = "task_perform_maintenance_certification_prune_partition_name";

    @MobileMessage
    public static final String TASK_PERFORM_MAINTENANCE_CERTIFICATION_SCAN_REMEDIATION_PARTITION_NAME = "task_perform_maintenance_certification_scan_remediation_partition_name";

    @MobileMessage
    public static final String TASK_PERFORM_MAINTENANCE_CERTIFICATION_PHASE_PARTITION_NAME = "task_perform_maintenance_certification_phase_partition_name";

    @MobileMessage
    public static final String TASK_PERFORM_MAINTENANCE_CERTIFICATION_PHASE_ORPHAN_PARTITION_NAME = "task_perform_maintenance_certification_phase_orphan_partition_name";

    @MobileMessage
    public static final String TASK_PERFORM_MAINTENANCE_FORWARD_INACTIVE_WORKITEM_PARTITION_NAME = 
            "task_perform_maintenance_forward_inactive_workitem_partition_name";

    @MobileMessage
    public static final String TASK_PERFORM_MAINTENANCE_PROCESS_WORKFLOW_EVENT_PARTITION_NAME =
            "task_perform_maintenance_process_workflow_event_partition_name";
    
    /******** TaskInstance Keys ************/

    @MobileMessage
    public static final String TASK_ROLE_PROPAGATION_EVENT_PRUNED = "task_role_propagation_event_pruned";
    
    /** Keys that conditionally show up on the Tasks & Reports page */
    @MobileMessage
    public static final String TASK_WARN_SYNC_UNNECESSARY = "task_warn_sync_unnecessary";
    @MobileMessage
    public static final String TASK_WORKFLOW_HEADER_INTERACTIONS = "task_workflow_header_interactions";

    // IdentityIQ Task Messages
    @MobileMessage
    public static final String TASK_RUN_RULE_MISSING_RULE = "task_run_rule_missing_rule";
    /**
     * RULECONFIG stays one word in both the constant name and the value, with no underscore
     * between rule and config.
     */
    @MobileMessage
    public static final String TASK_RUN_RULE_RULECONFIG_PAIRS_ERR = "task_run_rule_ruleconfig_pairs_err";

    @MobileMessage
    public static final String TASK_WARN_MISSING_ATTR_COLUMN = "task_warn_missing_attr_column";

    @MobileMessage
    public static final String TASK_OUT_WARN_MISSING_PROPAGATION_WORKFLOW = "task_out_warn_missing_propagation_workflow";

    @MobileMessage
    public static final String TASK_OUT_UNANSWERED_IDENTITIES = "task_out_unanswered_identities";

    // Task Result Info Messages
    @MobileMessage
    public static final String TASK_OUT_ROLE_SYNC_UPDATES = "task_out_role_sync_updates";
    @MobileMessage
    public static final String TASK_OUT_ROLE_SYNC_UPDATE_FAILURES = "task_out_role_sync_update_failures";
    @MobileMessage
    public static final String TASK_OUT_ROLE_SYNC_DELETES = "task_out_role_sync_deletes";
    @MobileMessage
    public static final String TASK_OUT_ROLE_SYNC_DELETE_FAILURES = "task_out_role_sync_delete_failures";

    /**
     * Unlike nearly every other key here, these four values keep camel-case segments such as
     * totalBundleProfileRelations. The value is not the lowercased constant name. Code that builds
     * a key by lowercasing a constant name would miss these entries.
     */
    @MobileMessage
    public static final String TASK_OUT_ROLE_ENTITLEMENT_ASSOCIATIONS_TOTALBUNDLEPROFILERELATIONS = "task_out_role_entitlement_associations_totalBundleProfileRelations";
    @MobileMessage
    public static final String TASK_OUT_ROLE_ENTITLEMENT_ASSOCIATIONS_REMOVEDBUNDLEPROFILERELATIONS = "task_out_role_entitlement_associations_removedBundleProfileRelations";
    @MobileMessage
    public static final String TASK_OUT_ROLE_ENTITLEMENT_ASSOCIATIONS_TOTALROLESANALYZED = "task_out_role_entitlement_associations_totalRolesAnalyzed";
    @MobileMessage
    public static final String TASK_OUT_ROLE_ENTITLEMENT_ASSOCIATIONS_TOTALROLESSKIPPED = "task_out_role_entitlement_associations_totalRolesSkipped";

    // WorkflowCase Messages
    @MobileMessage
    public static final String TASK_OUT_WORKFLOW_EVENTS = "task_out_workflow_events";
    @MobileMessage
    public static final String TASK_OUT_WORKFLOWS_PROCESSED = "task_out_workflows_processed";
    @MobileMessage
    public static final String TASK_OUT_WORKFLOWS_INTERRUPTED = "task_out_workflows_interrupted";

    // ---------------------------------------------------------------------
    // 
    // Task Definition Messages
    //
    // ---------------------------------------------------------------------

    public static final String TASK_SCHED_CERT = "task_sched_cert";
    /**
     * The TASK_SCHED_ certification keys in this block are all unmarked, and CERT and GLBL stay
     * abbreviated in their values.
     */
    public static final String TASK_SCHED_APP_CERT = "task_sched_app_cert";
    public static final String TASK_SCHED_GLBL_CERT = "task_sched_glbl_cert";
    public static final String TASK_SCHED_CERT_CERTIFIER = "task_sched_cert_certifier";
    public static final String TASK_SCHED_CERT_EVENT = "task_sched_cert_event";
    
    /**
     * Task was terminated since another instance of the Task
     * was already running on a different host
     */
    public static final String TASK_SCHED_ALREADY_RUNNING = "task_sched_already_running";

    /**
     * The value joins taskcompleted without an underscore, exactly as the constant name does. A
     * lookup spelled task_completed would not match.
     */
    public static final String TASK_TERMINATE_ERROR_NOTASK = "task_terminate_error_notask";
    public static final String TASK_TERMINATE_ERROR_TASKCOMPLETED = "task_terminate_error_taskcompleted";
    
    // ---------------------------------------------------------------------
    //
    // Role Mining Task
    //
    // ---------------------------------------------------------------------
    
    @MobileMessage
    public static final String TASK_OUT_ROLE_MINING_TOTAL_INSTANCES = 
            "task_out_role_mining_total_instances";
    
    @MobileMessage
    public static final String TASK_OUT_ROLE_MINING_TOTAL_ROLES = 
            "task_out_role_mining_total_roles";
    
    // ---------------------------------------------------------------------
    //
    // Role Scorer Task
    //
    // ---------------------------------------------------------------------
    
    @MobileMessage
    public static final String TASK_OUT_ROLE_SCORER_TOTAL_ROLES = 
            "task_out_role_scorer_total_roles";
    
    @MobileMessage
    public static final String TASK_OUT_ROLE_SCORER_ROLES_SCORED = 
            "task_out_role_scorer_roles_scored";
    
    // ---------------------------------------------------------------------
    // 
    // Policy Simulation
    //
    // ---------------------------------------------------------------------
    
    
    public static final String TASK_POLICY_SIMULATION_FOR = "task_policy_simulation_for";
    
    // ---------------------------------------------------------------------
    // 
    // Target Aggregation and Target Index
    //
    // ---------------------------------------------------------------------
    
    public static final String TASK_OUT_SCANNED_APPLICATION = 
            "task_out_scanned_application";

    /**
     * The target aggregation outputs mix timing keys (names ending in _TIME) with count keys. Each
     * is its own value, so a timing key cannot stand in for the count key of the same step.
     */
    @MobileMessage
    public static final String TASK_OUT_TARGET_AGGREGATION_ADORNMENT_TIME = 
            "task_out_target_aggregation_adornment_time";
    
    @MobileMessage
    public static final String TASK_OUT_TARGET_AGGREGATION_ASSOCIATIONS_DELETED = 
            "task_out_target_aggregation_associations_deleted";

    @MobileMessage
    public static final String TASK_OUT_TARGET_AGGREGATION_ASSOCIATION_DELETE_TIME = 
            "task_out_target_aggregation_association_delete_time";

    @MobileMessage
    public static final String TASK_OUT_TARGET_AGGREGATION_CORRELATED = 
            "task_out_target_aggregation_correlated";

    @MobileMessage
    public static final String TASK_OUT_TARGET_AGGREGATION_DELETE_TIME = 
            "task_out_target_aggregation_delete_time";

    @MobileMessage
    public static final String TASK_OUT_TARGET_AGGREGATION_GROUPS_UPDATED = 
            "task_out_target_aggregation_groups_updated";

    @MobileMessage
    public static final String TASK_OUT_TARGET_AGGREGATION_LINKS_UPDATED = 
            "task_out_target_aggregation_links_updated";

    @MobileMessage
    public static final String TASK_OUT_TARGET_AGGREGATION_MAPPINGS_PROCESSED = 
            "task_out_target_aggregation_mappings_processed";

    @MobileMessage
    public static final String TASK_OUT_TARGET_AGGREGATION_MAPPINGS_UNCORRELATED = 
            "task_out_target_aggregation_mappings_uncorrelated";

    @MobileMessage
    public static final String TASK_OUT_TARGET_AGGREGATION_PROCESS_TIME = 
            "task_out_target_aggregation_process_time";

    @MobileMessage
    public static final String TASK_OUT_TARGET_AGGREGATION_TARGETS_DELETED = 
            "task_out_target_aggregation_targets_deleted";

    @MobileMessage
    public static final String TASK_OUT_TARGET_AGGREGATION_TOTAL = 
            "task_out_target_aggregation_total";

    @MobileMessage
    public static final String TASK_OUT_TARGET_AGGREGATION_UNCORRELATED = 
            "task_out_target_aggregation_uncorrelated";    
    
    @MobileMessage
    public static final String TASK_OUT_TARGET_INDEX_ADDED = 
            "task_out_target_index_added";

    @MobileMessage
    public static final String TASK_OUT_TARGET_INDEX_ENTS_INDEXED = 
            "task_out_target_index_ents_indexed";

    @MobileMessage
    public static final String TASK_OUT_TARGET_INDEX_REMOVED = 
            "task_out_target_index_removed";

    @MobileMessage
    public static final String TASK_OUT_TARGET_INDEX_RESET = 
            "task_out_target_index_reset";

    @MobileMessage
    public static final String TASK_OUT_TARGET_INDEX_RETAINED = 
            "task_out_target_index_retained";

    @MobileMessage
    public static final String TASK_OUT_TARGET_INDEX_ROLES_INDEXED = 
            "task_out_target_index_roles_indexed";
    
    // ---------------------------------------------------------------------
    // 
    // ResetNICETask
    //
    // ---------------------------------------------------------------------
    
    @MobileMessage
    public static final String TASK_OUT_RESET_NICE_GROUP_EVENTS_RESET =
            "task_out_reset_nice_group_events_reset";

    /**
     * The ResetNICETask keys keep nice and wi in lowercase within the values, matching the
     * constant names letter for letter.
     */
    @MobileMessage
    public static final String TASK_OUT_RESET_NICE_FAILED_ACCOUNT_EVENTS = 
            "task_out_reset_nice_failed_account_events";

    @MobileMessage
    public static final String TASK_OUT_RESET_NICE_FAILED_GROUP_EVENTS =
            "task_out_reset_nice_failed_group_events";

    @MobileMessage
    public static final String TASK_OUT_RESET_ORPHAN_WI_EVENTS_RESET = 
            "task_out_reset_orphan_wi_events_reset";

    @MobileMessage
    public static final String TASK_OUT_RESET_ORPHAN_WI_EVENTS_DELETED = 
            "task_out_reset_orphan_wi_events_deleted";

    @MobileMessage
    public static final String TASK_OUT_RESET_ORPHAN_WI_INVALID_MIN_LOCK_AGE = 
            "task_out_reset_orphan_wi_invalid_min_lock_age";
    
    // --------------------------------------------------------------------
    // 
    // Template Editor Keys
    //
    // --------------------------------------------------------------------
    public static final String TEMPLATE = "template";
    public static final String TEMPLATE_EDITOR_TITLE = "template_editor_title";
    public static final String TEMPLATE_EDITOR_NO_TEMPLATES = "template_editor_no_templates";
    public static final String TEMPLATE_EDITOR_INTRO = "template_editor_intro";
    public static final String TEMPLATE_EDITOR_INTRO_APP = "template_editor_intro_app";
    
    public static final String TEMPLATE_EDITOR_TEMPLATE = "template_editor_template";
    public static final String TEMPLATE_EDITOR_OWNER = "template_editor_owner";
    public static final String TEMPLATE_EDITOR_OWNER_APP = "template_editor_owner_app";
    /**
     * Override owner is a key of its own. It is not built from TEMPLATE_EDITOR_OWNER plus a
     * suffix.
     */
    public static final String TEMPLATE_EDITOR_OVERRIDE_OWNER = "template_editor_override_owner";
    public static final String TEMPLATE_EDITOR_HELP_KEY = "template_editor_help_key";
    public static final String TEMPLATE_EDITOR_OWNER_APPLICATION = "template_editor_owner_application";
    public static final String TEMPLATE_EDITOR_OWNER_REQUESTER = "template_editor_owner_requester";
    public static final String TEMPLATE_EDITOR_OWNER_RULE = "template_editor_owner_rule";
    public static final String TEMPLATE_EDITOR_OWNER_ROLE = "template_editor_owner_role";
    public static final String TEMPLATE_EDITOR_OWNER_SCRIPT = "template_editor_owner_script";
    public static final String TEMPLATE_EDITOR_INPUT_TEMPLATE = "template_editor_input_template";
    public static final String TEMPLATE_EDITOR_METHOD = "template_editor_method";
    public static final String TEMPLATE_EDITOR_ADD_BUTTON = "template_editor_add_button";
    public static final String TEMPLATE_EDITOR_DELETE_TEMPLATE = "template_editor_delete_template";
    public static final String TEMPLATE_EDITOR_EDIT_TEMPLATE = "template_editor_edit_template";
    public static final String TEMPLATE_EDITOR_ADD_TEMPLATE = "template_editor_add_template";
    public static final String TEMPLATE_EDITOR_ADD_FIELD = "template_editor_add_field";
    public static final String TEMPLATE_EDITOR_EDIT_FIELDS = "template_editor_edit_fields";
    public static final String TEMPLATE_EDITOR_REMOVE_FIELD = "template_editor_remove_field";
    public static final String TEMPLATE_EDITOR_FIELDSET_FIELD_PROPERTIES = 
            "template_editor_fieldset_field_properties";
    public static final String TEMPLATE_EDITOR_SELECT_FIELD = "template_editor_select_field";
    
    public static final String TEMPLATE_EDITOR_DELETE_POLICY = "template_editor_delete_policy";
    public static final String TEMPLATE_EDITOR_SAVE_TEMPLATE = "template_editor_save_template";
    public static final String TEMPLATE_EDITOR_LITERAL = "template_editor_literal";
    public static final String TEMPLATE_EDITOR_SCRIPT = "template_editor_script";
    public static final String TEMPLATE_EDITOR_RULE = "template_editor_rule";
    public static final String TEMPLATE_EDITOR_DYNAMIC = "template_editor_dynamic";
    public static final String TEMPLATE_EDITOR_LABEL = "template_editor_label";
    public static final String TEMPLATE_EDITOR_REFERENCE = "template_editor_reference";
    public static final String TEMPLATE_EDITOR_REVIEW_REQUIRED = 
            "template_editor_review_required";
    
    public static final String TEMPLATE_EDITOR_READ_ONLY = "template_editor_read_only";
    public static final String TEMPLATE_EDITOR_DISPLAY_ONLY = "template_editor_display_only";
    public static final String TEMPLATE_EDITOR_VALUE = "template_editor_value";
    public static final String TEMPLATE_EDITOR_FIELDSET_VALUE_PROPERTIES = 
            "template_editor_fieldset_value_properties"; 
    public static final String TEMPLATE_EDITOR_SKIP_VALIDATION = 
            "template_editor_skip_validation";
    public static final String TEMPLATE_EDITOR_POST_BACK = "template_editor_post_back";
    public static final String TEMPLATE_EDITOR_AUTHORITATIVE = "template_editor_authoritative";
    public static final String TEMPLATE_EDITOR_DEPENDENT = "template_editor_dependent";
    public static final String TEMPLATE_EDITOR_DEPENDENT_APP = "template_editor_dependent_app";
    public static final String TEMPLATE_EDITOR_DEPENDENT_ATTR = "template_editor_dependent_attr";
    /**
     * The allowed values, validation and default value keys each come in three forms: a base key,
     * a _rule variant and a _script variant. All three are distinct values.
     */
    public static final String TEMPLATE_EDITOR_ALLOWED_VALUES = "template_editor_allowed_values";
    public static final String TEMPLATE_EDITOR_ALLOWED_VALUES_RULE = "template_editor_allowed_values_rule";
    public static final String TEMPLATE_EDITOR_ALLOWED_VALUES_SCRIPT = "template_editor_allowed_values_script";
    public static final String TEMPLATE_EDITOR_VALIDATION = "template_editor_validation";
    public static final String TEMPLATE_EDITOR_VALIDATION_SCRIPT = "template_editor_validation_script";
    public static final String TEMPLATE_EDITOR_VALIDATION_RULE = "template_editor_validation_rule";
    public static final String TEMPLATE_EDITOR_DEFAULT_VALUE = "template_editor_default_value";
    public static final String TEMPLATE_EDITOR_DEFAULT_VALUE_SCRIPT = "template_editor_default_value_script";
    public static final String TEMPLATE_EDITOR_DEFAULT_VALUE_RULE = "template_editor_default_value_rule";
    public static final String TEMPLATE_EDITOR_ERROR_NAME = "template_editor_error_name";
    public static final String TEMPLATE_EDITOR_ERROR_APPLICATION = "template_editor_error_application";
    public static final String TEMPLATE_EDITOR_PARAMETER = "template_editor_parameter";
    public static final String TEMPLATE_EDITOR_STRING = "template_editor_string";
    public static final String TEMPLATE_EDITOR_ERROR_DUPLICATE = "template_editor_error_duplicate";
    /**
     * This key shares its full prefix with TEMPLATE_EDITOR_ERROR_DUPLICATE and differs only by the
     * _btn suffix. A prefix search for that key returns both.
     */
    public static final String TEMPLATE_EDITOR_ERROR_DUPLICATE_BTN = "template_editor_error_duplicate_btn";
    public static final String TEMPLATE_EDITOR_ERROR_NO_ACTIONS_LEFT = 
            "template_editor_error_no_actions_left";
    
    //  ---------------------------------------------------------
    // 
    // Template Usage
    //
    //  ---------------------------------------------------------
    public static final String TEMPLATE_USAGE_ASSIGN = "template_usage_assign";
    /**
     * The template usage keys are unmarked. The verbs pair up as assign/deassign, lock/unlock and
     * enable/disable, and each half has its own value.
     */
    public static final String TEMPLATE_USAGE_DEASSIGN = "template_usage_deassign";
    public static final String TEMPLATE_USAGE_LOCK = "template_usage_lock";
    public static final String TEMPLATE_USAGE_UNLOCK = "template_usage_unlock";
    public static final String TEMPLATE_USAGE_ENABLE = "template_usage_enable";
    public static final String TEMPLATE_USAGE_DISABLE = "template_usage_disable";
    public static final String TEMPLATE_USAGE_REGISTER = "template_usage_register";
    public static final String TEMPLATE_USAGE_CREATE = "template_usage_create";
    public static final String TEMPLATE_USAGE_UPDATE = "template_usage_update";
    public static final String TEMPLATE_USAGE_DELETE = "template_usage_delete";
    public static final String TEMPLATE_USAGE_CHANGE_PASSWORD = "template_usage_change_password";
    
    /**
     * The identity and group variants add a suffix to the base usage verb. Each variant is a
     * separate value from the plain create, update or delete key.
     */
    public static final String TEMPLATE_USAGE_CREATE_IDENTITY = "template_usage_create_identity";
    public static final String TEMPLATE_USAGE_UPDATE_IDENTITY = "template_usage_update_identity";
    
    public static final String TEMPLATE_USAGE_CREATE_GROUP = "template_usage_create_group";
    public static final String TEMPLATE_USAGE_UPDATE_GROUP = "template_usage_update_group";
    public static final String TEMPLATE_USAGE_DELETE_GROUP = "template_usage_delete_group";
    public static final String TEMPLATE_USAGE_EDIT_GROUP = "template_usage_edit_group";
}
