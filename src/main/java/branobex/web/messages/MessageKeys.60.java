package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Each key string is the constant's name in lower case, e.g. TASK_NO_POLICY holds
 * "task_no_policy". The two identity request verification keys with a capital letter are the only
 * exceptions here. Fields of an interface are implicitly public, static and final. A String field
 * set from a literal is a compile-time constant, so every class that uses one gets the text copied
 * in when it is compiled. After changing a value, recompile every user, or the old text stays in
 * their class files. Keys run in order of their string values; put new ones in that order so a
 * duplicate lands next to the key it repeats.
 */
@Untraced
public interface MessageKeys {

    @MobileMessage
    public static final String TASK_IN_IQSERVICE_KEY_EXCHANGE_APPS = "task_in_iqservice_key_exchange_apps";
    
    @MobileMessage
    public static final String TASK_IN_ITIM_APP_GENERATOR_APP_NAME_PREFIX = "task_in_itim_app_generator_app_name_prefix";
    
    @MobileMessage
    public static final String TASK_IN_ITIM_APP_GENERATOR_APP_NAME_SUFFIX = "task_in_itim_app_generator_app_name_suffix";
    
    @MobileMessage
    public static final String TASK_IN_ITIM_APP_GENERATOR_APPLICATIONS = "task_in_itim_app_generator_applications";
    
    @MobileMessage
    public static final String TASK_IN_KEY_CONVERT_IDENTITY_SECRET_TO_HASHING = "task_in_key_convert_identity_secret_to_hashing";
    
    @MobileMessage
    public static final String TASK_IN_KEY_SYNC_DISABLE_APPLICATIONS = "task_in_key_sync_disable_applications";
    
    @MobileMessage
    public static final String TASK_IN_KEY_SYNC_DISABLE_ATTACHMENT = "task_in_key_sync_disable_attachment";
    
    @MobileMessage
    public static final String TASK_IN_KEY_SYNC_DISABLE_IDENTITIES = "task_in_key_sync_disable_identities";
    
    @MobileMessage
    public static final String TASK_IN_KEY_SYNC_DISABLE_INTEGRATION = "task_in_key_sync_disable_integration";
    
    @MobileMessage
    public static final String TASK_IN_MISSING_MANAGED_ENTITLEMENTS_SCAN_APPLICATIONS = "task_in_missing_managed_entitlements_scan_applications";
    
    @MobileMessage
    public static final String TASK_IN_MISSING_MANAGED_ENTITLEMENTS_SCAN_LOCALE = "task_in_missing_managed_entitlements_scan_locale";
    
    @MobileMessage
    public static final String TASK_IN_NUM_OF_MINS = "task_in_num_of_mins";
    
    @MobileMessage
    public static final String TASK_IN_OIM_GENERATOR_APPLICATIONS = "task_in_oim_generator_applications";
    
    public static final String TASK_IN_OPERATION = "task_in_operation";
    
    public static final String TASK_IN_OPERATION_CREATE = "task_in_operation_create";
    
    public static final String TASK_IN_OPERATION_READ = "task_in_operation_read";
    
    public static final String TASK_IN_OPERATION_UPDATE = "task_in_operation_update";
    
    @MobileMessage
    public static final String TASK_IN_OVERLAP_ROLE = "task_in_overlap_role";
    
    @MobileMessage
    public static final String TASK_IN_OVERLAP_ROLES = "task_in_overlap_roles";
    
    public static final String TASK_IN_PARTITION_SIZE = "task_in_partition_size";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_AUTOMATICALLY_CLOSE_CERTIFICATIONS = "task_in_perform_maintenance_automatically_close_certifications";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_CERTIFICATION_FINISHER_THREADS = "task_in_perform_maintenance_certification_finisher_threads";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_DENORMALIZE_SCOPES = "task_in_perform_maintenance_denormalize_scopes";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_ENABLE_PARTITIONING = "task_in_perform_maintenance_enable_partitioning";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_FINISH_CERTIFICATIONS = "task_in_perform_maintenance_finish_certifications";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_FORWARD_INACTIVE_WORK_ITEMS = "task_in_perform_maintenance_forward_inactive_work_items";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_PHASE_CERTIFICATIONS = "task_in_perform_maintenance_phase_certifications";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_PROCESS_WORKFLOW_EVENTS = "task_in_perform_maintenance_process_workflow_events";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_PRUNE_ATTACHMENTS = "task_in_perform_maintenance_prune_attachments";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_PRUNE_BATCH_REQUESTS = "task_in_perform_maintenance_prune_batch_requests";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_PRUNE_CERTIFICATIONS = "task_in_perform_maintenance_prune_certifications";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_PRUNE_HISTORY = "task_in_perform_maintenance_prune_history";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_PRUNE_INOPERABLE_INTERCEPTED_DELETES = "task_in_perform_maintenance_prune_inoperable_intercepted_deletes";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_PRUNE_NATIVE_IDENTITY_CHANGE_EVENTS = "task_in_perform_maintenance_prune_native_identity_change_events";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_PRUNE_PENDING_ATTACHMENTS = "task_in_perform_maintenance_prune_pending_attachments";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_PRUNE_POST_COMMIT_NOTIFICATION_OBJECTS = "task_in_perform_maintenance_prune_post_commit_notification_objects";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_PRUNE_PROVISIONING_TRANSACTIONS = "task_in_perform_maintenance_prune_provisioning_transactions";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_PRUNE_REQUESTS = "task_in_perform_maintenance_prune_requests";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_PRUNE_SYSLOG_EVENTS = "task_in_perform_maintenance_prune_syslog_events";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_PRUNE_TASK_RESULTS = "task_in_perform_maintenance_prune_task_results";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_SCAN_LCMREQUESTS = "task_in_perform_maintenance_scan_lcmrequests";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_SCAN_REMEDIATIONS = "task_in_perform_maintenance_scan_remediations";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_TRANSITION_CONT_CERTS = "task_in_perform_maintenance_transition_cont_certs";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_WORKFLOW_THREAD_TIMEOUT = "task_in_perform_maintenance_workflow_thread_timeout";
    
    @MobileMessage
    public static final String TASK_IN_PERFORM_MAINTENANCE_WORKFLOW_THREADS = "task_in_perform_maintenance_workflow_threads";
    
    @MobileMessage
    public static final String TASK_IN_POLICY_SCAN_CHECK_POLICIES = "task_in_policy_scan_check_policies";
    
    @MobileMessage
    public static final String TASK_IN_POLICY_SCAN_FILTER = "task_in_policy_scan_filter";
    
    @MobileMessage
    public static final String TASK_IN_POLICY_SCAN_POLICIES = "task_in_policy_scan_policies";
    
    @MobileMessage
    public static final String TASK_IN_REFRESH_APPLICATION_SCORES_APPLICATIONS = "task_in_refresh_application_scores_applications";
    
    @MobileMessage
    public static final String TASK_IN_REFRESH_COMPOSITE_ACCTS_APPS = "task_in_refresh_composite_accts_apps";
    
    @MobileMessage
    public static final String TASK_IN_RESET_NICE_PRUNE_DUP_DIFFER_BY_CASE = "task_in_reset_nice_prune_dup_differ_by_case";
    
    @MobileMessage
    public static final String TASK_IN_RESET_NICE_REPROCESS = "task_in_reset_nice_reprocess";
    
    @MobileMessage
    public static final String TASK_IN_RESET_ORPHAN_WI_MIN_LOCK_AGE = "task_in_reset_orphan_wi_min_lock_age";
    
    @MobileMessage
    public static final String TASK_IN_RESET_ORPHAN_WI_WORKFLOW_TO_RESET = "task_in_reset_orphan_wi_workflow_to_reset";
    
    @MobileMessage
    public static final String TASK_IN_ROLE_ENTITLEMENT_ASSOCIATIONS_PARTITIONING = "task_in_role_entitlement_associations_partitioning";
    
    @MobileMessage
    public static final String TASK_IN_ROLE_ENTITLEMENT_ASSOCIATIONS_PARTITIONS = "task_in_role_entitlement_associations_partitions";
    
    @MobileMessage
    public static final String TASK_IN_ROLE_MINING_CONFIG_ID = "task_in_role_mining_config_id";
    
    @MobileMessage
    public static final String TASK_IN_ROLE_MINING_FILTER = "task_in_role_mining_filter";
    
    @MobileMessage
    public static final String TASK_IN_ROLE_PROPAGATION_MAX_FAILED_ATTEMPTS = "task_in_role_propagation_max_failed_attempts";
    
    @MobileMessage
    public static final String TASK_IN_ROLE_PROPAGATION_MAX_FAILURE_THRESHOLD = "task_in_role_propagation_max_failure_threshold";
    
    @MobileMessage
    public static final String TASK_IN_ROLE_PROPAGATION_PARTITIONING = "task_in_role_propagation_partitioning";
    
    @MobileMessage
    public static final String TASK_IN_ROLE_SCORER_ID = "task_in_role_scorer_id";
    
    @MobileMessage
    public static final String TASK_IN_SELECT_ONE = "task_in_select_one";
    
    public static final String TASK_IN_SKIP_TEST_CONNECTION = "task_in_skip_test_connection";
    
    @MobileMessage
    public static final String TASK_IN_TARGET_AGGREGATION_APPLICATION = "task_in_target_aggregation_application";
    
    @MobileMessage
    public static final String TASK_IN_TARGET_AGGREGATION_INCLUDE_EMPTY_TARGETS = "task_in_target_aggregation_include_empty_targets";
    
    @MobileMessage
    public static final String TASK_IN_TARGET_AGGREGATION_PROMOTE_INHERITED = "task_in_target_aggregation_promote_inherited";
    
    @MobileMessage
    public static final String TASK_IN_TARGET_AGGREGATION_TARGET_SOURCE = "task_in_target_aggregation_target_source";
    
    @MobileMessage
    public static final String TASK_IN_TARGET_INDEX_APPLICATIONS = "task_in_target_index_applications";
    
    @MobileMessage
    public static final String TASK_IN_TARGET_INDEX_DO_CLASSIFICATIONS = "task_in_target_index_do_classifications";
    
    @MobileMessage
    public static final String TASK_IN_TARGET_INDEX_DO_ELEVATED_ACCESS = "task_in_target_index_do_elevated_access";
    
    @MobileMessage
    public static final String TASK_IN_TARGET_INDEX_DO_ENT_TARGETS = "task_in_target_index_do_ent_targets";
    
    @MobileMessage
    public static final String TASK_IN_TARGET_INDEX_DO_FULLTEXT = "task_in_target_index_do_fulltext";
    
    @MobileMessage
    public static final String TASK_IN_TARGET_INDEX_DO_ROLE_ENTS = "task_in_target_index_do_role_ents";
    
    @MobileMessage
    public static final String TASK_IN_TARGET_INDEX_DO_ROLE_PERMS = "task_in_target_index_do_role_perms";
    
    @MobileMessage
    public static final String TASK_IN_TARGET_INDEX_DO_ROLE_TARGETS = "task_in_target_index_do_role_targets";
    
    @MobileMessage
    public static final String TASK_IN_TARGET_INDEX_DO_UNSTRUCTURED = "task_in_target_index_do_unstructured";
    
    @MobileMessage
    public static final String TASK_IN_TARGET_INDEX_FULL_RESET = "task_in_target_index_full_reset";
    
    @MobileMessage
    public static final String TASK_IN_TARGET_INDEX_PROMOTE_CLASSIFICATIONS = "task_in_target_index_promote_classifications";
    
    @MobileMessage
    public static final String TASK_IN_TARGET_INDEX_PROMOTE_ELEVATED_ACCESS = "task_in_target_index_promote_elevated_access";
    
    public static final String TASK_IN_UPDATE_SCHEMA_WITH_MISSING_MANAGED_SYSTEM_ATTRIBUTES = "task_in_update_schema_with_missing_managed_system_attributes";
    
    @MobileMessage
    public static final String TASK_IN_WORKFLOW_LAUNCHER_WORKFLOW = "task_in_workflow_launcher_workflow";
    
    public static final String TASK_INSTANCE_ALREADY_RUNNING = "task_instance_already_running";
    
    public static final String TASK_ITEM_TYPE_ACCT_AGGREGATION = "task_item_type_acct_aggregation";
    
    public static final String TASK_ITEM_TYPE_ACCT_GRP_AGGREGATION = "task_item_type_acct_grp_aggregation";
    
    public static final String TASK_ITEM_TYPE_ACTIVITY_AGGREGATION = "task_item_type_activity_aggregation";
    
    public static final String TASK_ITEM_TYPE_ACTIVITY_ALERTS = "task_item_type_activity_alerts";
    
    public static final String TASK_ITEM_TYPE_ARM_REQUEST = "task_item_type_arm_request";
    
    public static final String TASK_ITEM_TYPE_ATTR_SYNC = "task_item_type_attr_sync";
    
    public static final String TASK_ITEM_TYPE_CERTIFICATION = "task_item_type_certification";
    
    public static final String TASK_ITEM_TYPE_CERTIFICATION_REFRESH = "task_item_type_certification_refresh";
    
    public static final String TASK_ITEM_TYPE_CLASSIFICATION = "task_item_type_classification";
    
    public static final String TASK_ITEM_TYPE_DETAIL_REPORT = "task_item_type_detail_report";
    
    public static final String TASK_ITEM_TYPE_EMAIL = "task_item_type_email";
    
    public static final String TASK_ITEM_TYPE_EVENT = "task_item_type_event";
    
    public static final String TASK_ITEM_TYPE_GENERIC = "task_item_type_generic";
    
    public static final String TASK_ITEM_TYPE_GRID_REPORT = "task_item_type_grid_report";
    
    public static final String TASK_ITEM_TYPE_IDENTITY = "task_item_type_identity";
    
    public static final String TASK_ITEM_TYPE_IT_ROLE_MINING = "task_item_type_it_role_mining";
    
    public static final String TASK_ITEM_TYPE_LCM = "task_item_type_lcm";
    
    public static final String TASK_ITEM_TYPE_LIVE_REPORT = "task_item_type_live_report";
    
    public static final String TASK_ITEM_TYPE_NATIVE_IDENTITY_CHANGE_PROPAGATION = "task_item_type_native_identity_change_propagation";
    
    public static final String TASK_ITEM_TYPE_PARTITION = "task_item_type_partition";
    
    public static final String TASK_ITEM_TYPE_REMEDIATION = "task_item_type_remediation";
    
    public static final String TASK_ITEM_TYPE_REPORT = "task_item_type_report";
    
    public static final String TASK_ITEM_TYPE_ROLE_MINING = "task_item_type_role_mining";
    
    public static final String TASK_ITEM_TYPE_ROLE_PROPAGATION = "task_item_type_role_propagation";
    
    public static final String TASK_ITEM_TYPE_SCORING = "task_item_type_scoring";
    
    public static final String TASK_ITEM_TYPE_SYNCHRONIZE_DESCRIPTION = "task_item_type_synchronize_description";
    
    public static final String TASK_ITEM_TYPE_SYSTEM = "task_item_type_system";
    
    public static final String TASK_ITEM_TYPE_TARGET_AGGREGATION = "task_item_type_target_aggregation";
    
    public static final String TASK_ITEM_TYPE_WORKFLOW = "task_item_type_workflow";
    
    @MobileMessage
    public static final String TASK_LCM_DASHBOARD_UPDATER_EXECUTED = "task_lcm_dashboard_updater_executed";
    
    public static final String TASK_MANAGEMENT_FILTER_HOST = "task_management_filter_host";
    
    public static final String TASK_MANAGEMENT_FILTER_NAME = "task_management_filter_name";
    
    public static final String TASK_MANAGEMENT_FILTER_STATUS = "task_management_filter_status";
    
    public static final String TASK_MGR_EXP_TASK_NAME_TOO_LONG = "task_mgr_exp_task_name_too_long";
    
    @MobileMessage
    public static final String TASK_MSG_DATA_EXTRACT_PARTITIONING_ERROR = "task_msg_data_extract_partitioning_error";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_DATA_EXTRACT = "task_msg_error_data_extract";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_DATA_EXTRACT_EXTRACT_LISTENER_FAILED = "task_msg_error_data_extract_extract_listener_failed";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_DATA_EXTRACT_LISTENER_CREATE_FAILED = "task_msg_error_data_extract_listener_create_failed";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_DATA_EXTRACT_MISSING_MESSAGE_FILTER = "task_msg_error_data_extract_missing_message_filter";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_DATA_EXTRACT_NAMED_TIMESTAMP = "task_msg_error_data_extract_named_timestamp";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_DATA_EXTRACT_OBJECT_FAILURE = "task_msg_error_data_extract_object_failure";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_DATA_EXTRACT_OBJECT_HANDLE = "task_msg_error_data_extract_object_handle";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_DATA_EXTRACT_PROCESSING_DELETIONS_WRITER_FAILED = "task_msg_error_data_extract_processing_deletions_writer_failed";
    
    public static final String TASK_MSG_ERROR_DATA_EXTRACT_REQUEST_SERVICE_UNAVAILABLE = "task_msg_error_data_extract_request_service_unavailable";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_DATA_EXTRACT_YAMLCONFIG = "task_msg_error_data_extract_yamlconfig";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_DATA_PROCESS_OBJECT_FAILURE = "task_msg_error_data_process_object_failure";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_IDENTITY_REFRESH_THRESHOLD_EXCEEDED = "task_msg_error_identity_refresh_threshold_exceeded";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_IDENTITY_REFRESH_THRESHOLD_INVALID_VALUE = "task_msg_error_identity_refresh_threshold_invalid_value";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_MISSING_PUBLISHER_NAME = "task_msg_error_missing_publisher_name";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_PUBLISHER_CREATE_FAILED = "task_msg_error_publisher_create_failed";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_ROLE_ENTITLEMENT_ASSOCIATIONS = "task_msg_error_role_entitlement_associations";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_TOO_HIGH_PERC_NEW_FAILURES = "task_msg_error_too_high_perc_new_failures";
    
    @MobileMessage
    public static final String TASK_MSG_ERROR_TOO_MANY_NEW_FAILURES = "task_msg_error_too_many_new_failures";
    
    @MobileMessage
    public static final String TASK_MSG_IDENTITY_REFRESH_RESTARTED = "task_msg_identity_refresh_restarted";
    
    @MobileMessage
    public static final String TASK_MSG_IDENTITY_REQUEST_VERIFICATION_APPNOTFOUND = "task_msg_identity_request_verification_appnotfound";
    
    /**
     * The value keeps a capital I ("noIdentity"), so it is not the lower-cased constant name. Java
     * string comparison is case-sensitive. Lower-casing the text would make it a different key,
     * and lookups by the current text would no longer match it.
     */
    @MobileMessage
    public static final String TASK_MSG_IDENTITY_REQUEST_VERIFICATION_FAILED_NOIDENTITY = "task_msg_identity_request_verification_failed_noIdentity";
    
    @MobileMessage
    public static final String TASK_MSG_IDENTITY_REQUEST_VERIFICATION_ITEM_FAILED = "task_msg_identity_request_verification_item_failed";
    
    @MobileMessage
    public static final String TASK_MSG_IDENTITY_REQUEST_VERIFICATION_NOACCOUNTID = "task_msg_identity_request_verification_noaccountId";
    
    @MobileMessage
    public static final String TASK_MSG_IDENTITY_REQUEST_VERIFICATION_NULLAPP = "task_msg_identity_request_verification_nullapp";
    
    @MobileMessage
    public static final String TASK_MSG_IDENTITY_REQUEST_VERIFICATION_TIMEOUT = "task_msg_identity_request_verification_timeout";
    
    @MobileMessage
    public static final String TASK_MSG_OBJ_TYPE_COUNT_FAILED = "task_msg_obj_type_count_failed";
    
    @MobileMessage
    public static final String TASK_MSG_TERMINATED = "task_msg_terminated";
    
    @MobileMessage
    public static final String TASK_MSG_WARN_ACCESS_HISTORY_NOT_ENABLED = "task_msg_warn_access_history_not_enabled";
    
    @MobileMessage
    public static final String TASK_MSG_WARN_DATA_EXTRACT_NOT_ENABLED = "task_msg_warn_data_extract_not_enabled";
    
    @MobileMessage
    public static final String TASK_MSG_WARN_DATA_EXTRACT_PROCESSING_DELETIONS_FAILED = "task_msg_warn_data_extract_processing_deletions_failed";
    
    @MobileMessage
    public static final String TASK_MSG_WARN_IDENTITY_REFRESH_IGNORE_THREAD_COUNT = "task_msg_warn_identity_refresh_ignore_thread_count";
    
    @MobileMessage
    public static final String TASK_MSG_WARN_IDENTITY_REFRESH_NOT_PARTITIONABLE = "task_msg_warn_identity_refresh_not_partitionable";
    
    @MobileMessage
    public static final String TASK_MSG_WARN_IDENTITY_REFRESH_ONE_ACTIVE_HOST = "task_msg_warn_identity_refresh_one_active_host";
    
    @MobileMessage
    public static final String TASK_MSG_WARN_IDENTITY_REFRESH_THRESHOLD_EXCEEDED_FIXED = "task_msg_warn_identity_refresh_threshold_exceeded_fixed";
    
    @MobileMessage
    public static final String TASK_MSG_WARN_IDENTITY_REFRESH_THRESHOLD_EXCEEDED_PERCENT = "task_msg_warn_identity_refresh_threshold_exceeded_percent";
    
    @MobileMessage
    public static final String TASK_MSG_WARN_ROLE_PROPAGATION_ONE_ACTIVE_HOST = "task_msg_warn_role_propagation_one_active_host";
    
    public static final String TASK_NEW_SCHEDULE = "task_new_schedule";
    
    public static final String TASK_NO_ARGUMENTS = "task_no_arguments";
    
    public static final String TASK_NO_LONGER_EXISTS = "task_no_longer_exists";
    
    public static final String TASK_NO_POLICY = "task_no_policy";
    
    /**
     * The TASK_OUT_ keys follow the TASK_NO_ keys because their strings are in order: "task_o"
     * comes after "task_n".
     */
    @MobileMessage
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_ACCOUNT_NATIVE_IDENTITY_CHANGES = "task_out_account_aggregation_account_native_identity_changes";
    
    @MobileMessage
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_APPLICATIONS = "task_out_account_aggregation_applications";
    
    @MobileMessage
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_APPLICATIONS_GENERATED = "task_out_account_aggregation_applications_generated";
    
}
