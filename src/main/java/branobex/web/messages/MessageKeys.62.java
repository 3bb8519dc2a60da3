package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field declared in an interface is implicitly public, static and final, so the modifiers
 * written below change nothing. Each value is a compile-time constant. Java inlines such constants
 * into the classes that compile against them, so changing a value here does not reach those
 * classes until they are recompiled. The value is the text that gets used at run time; the
 * constant name only exists in source.
 */
@Untraced
public interface MessageKeys {
	
	/**
	 * Each value repeats its constant name in lower case unless a comment below says otherwise.
	 * Declaration order has no effect, so entries can be moved freely, but a value must never be
	 * shared by two constants.
	 */
	@MobileMessage
    public static final String TASK_OUT_FAM_CLASSIFICATION_CREATED = "task_out_fam_classification_created";

	@MobileMessage
    public static final String TASK_OUT_FAM_CLASSIFICATION_PROCESSED = "task_out_fam_classification_processed";

	@MobileMessage
    public static final String TASK_OUT_FAM_CLASSIFICATION_PROCESSED_GROUPS = "task_out_fam_classification_processed_groups";

	@MobileMessage
    public static final String TASK_OUT_FAM_CLASSIFICATION_UNCORRELATED = "task_out_fam_classification_uncorrelated";

	@MobileMessage
    public static final String TASK_OUT_IDENTITIES_SYNCED = "task_out_identities_synced";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_BUSINESS_ROLE_CHANGES = "task_out_identity_refresh_business_role_changes";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_CERTIFICATIONS_CREATED = "task_out_identity_refresh_certifications_created";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_CERTIFICATIONS_DELETED = "task_out_identity_refresh_certifications_deleted";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_EXCEPTION_CHANGES = "task_out_identity_refresh_exception_changes";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_GROUP_DEFINITIONS = "task_out_identity_refresh_group_definitions";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_GROUP_INDEXES = "task_out_identity_refresh_group_indexes";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_IDENTITIES_PRUNED = "task_out_identity_refresh_identities_pruned";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_IDENTITIES_SKIPPED = "task_out_identity_refresh_identities_skipped";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_LINKS_REFRESHED = "task_out_identity_refresh_links_refreshed";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_LINKS_REMOVED = "task_out_identity_refresh_links_removed";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_LINKS_UNAVAILABLE = "task_out_identity_refresh_links_unavailable";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_MANAGED_ATTRIBUTES_PROMOTED = "task_out_identity_refresh_managed_attributes_promoted";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_MANAGED_ATTRIBUTES_PROMOTED_BY_APP = "task_out_identity_refresh_managed_attributes_promoted_by_app";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_MANAGERS = "task_out_identity_refresh_managers";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_POLICIES = "task_out_identity_refresh_policies";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_POLICY_NOTIFICATIONS = "task_out_identity_refresh_policy_notifications";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_POLICY_VIOLATIONS = "task_out_identity_refresh_policy_violations";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_PROVISIONING_ERRORS = "task_out_identity_refresh_provisioning_errors";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_PROVISIONING_REQUESTS = "task_out_identity_refresh_provisioning_requests";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_SCOPES_CORRELATED = "task_out_identity_refresh_scopes_correlated";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_SCOPES_CREATED = "task_out_identity_refresh_scopes_created";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_SCOPES_DORMANT = "task_out_identity_refresh_scopes_dormant";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_SCOPES_SELECTED = "task_out_identity_refresh_scopes_selected";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_SCORES_CHANGED = "task_out_identity_refresh_scores_changed";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_SNAPSHOTS_CREATED = "task_out_identity_refresh_snapshots_created";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_TOTAL = "task_out_identity_refresh_total";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_TRIGGERS_PROCESSED = "task_out_identity_refresh_triggers_processed";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_UNSCOPED_IDENTITIES = "task_out_identity_refresh_unscoped_identities";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REFRESH_WORKFLOWS_LAUNCHED = "task_out_identity_refresh_workflows_launched";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REQUEST_PRUNED = "task_out_identity_request_pruned";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REQUEST_SCANNED = "task_out_identity_request_scanned";

	@MobileMessage
    public static final String TASK_OUT_IDENTITY_REQUEST_VERIFICATION_TIMEOUT = "task_out_identity_request_verification_timeout";

	@MobileMessage
    public static final String TASK_OUT_IMPACT_ANALYSIS_PROFILES = "task_out_impact_analysis_profiles";

	@MobileMessage
    public static final String TASK_OUT_IMPACT_ANALYSIS_ROLES = "task_out_impact_analysis_roles";

	@MobileMessage
    public static final String TASK_OUT_IMPACT_ANALYSIS_TOTAL_CONFLICTS = "task_out_impact_analysis_total_conflicts";

	@MobileMessage
    public static final String TASK_OUT_IMPACT_ANALYSIS_TOTAL_GAINS = "task_out_impact_analysis_total_gains";

	@MobileMessage
    public static final String TASK_OUT_IMPACT_ANALYSIS_TOTAL_IDENTITIES = "task_out_impact_analysis_total_identities";

	@MobileMessage
    public static final String TASK_OUT_IMPACT_ANALYSIS_TOTAL_LOSSES = "task_out_impact_analysis_total_losses";

	@MobileMessage
    public static final String TASK_OUT_INTEGRATIONS_SYNCED = "task_out_integrations_synced";

	@MobileMessage
    public static final String TASK_OUT_IQSERVICES_KEY_EXCHANGE_UPDATED = "task_out_iqservices_key_exchange_updated";

	@MobileMessage
    public static final String TASK_OUT_ITIM_APP_GENERATOR_APPS_CREATED = "task_out_itim_app_generator_apps_created";

	@MobileMessage
    public static final String TASK_OUT_ITIM_APP_GENERATOR_APPS_IGNORED = "task_out_itim_app_generator_apps_ignored";

	@MobileMessage
    public static final String TASK_OUT_LCM_REQUESTS_SCANNED = "task_out_lcm_requests_scanned";

	@MobileMessage
    public static final String TASK_OUT_LINKS_UPDATED = "task_out_links_updated";

	/**
	 * The value keeps "appSummary" in mixed case, while the name is all upper case. Do not
	 * regenerate this value by lowercasing the constant name, because the resulting text would
	 * differ from what is stored here.
	 */
	@MobileMessage
    public static final String TASK_OUT_MISSING_MANAGED_ENTITLEMENTS_APPSUMMARY = "task_out_missing_managed_entitlements_appSummary";

	/**
	 * This key and the one below it differ only by a trailing "s". They are separate keys and must
	 * stay separate.
	 */
	@MobileMessage
    public static final String TASK_OUT_MISSING_MANAGED_ENTITLEMENTS_SCAN_APPLICATION = "task_out_missing_managed_entitlements_scan_application";

	@MobileMessage
    public static final String TASK_OUT_MISSING_MANAGED_ENTITLEMENTS_SCAN_APPLICATIONS = "task_out_missing_managed_entitlements_scan_applications";

	/**
	 * As with appSummary above, "totalMissing" keeps its mixed case in the value.
	 */
	@MobileMessage
    public static final String TASK_OUT_MISSING_MANAGED_ENTITLEMENTS_TOTALMISSING = "task_out_missing_managed_entitlements_totalMissing";

    public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_POLICIES_UPDATED = "task_out_native_identity_change_total_policies_updated";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_PASSWORD_POLICY_HOLDERS_UPDATED = "task_out_native_identity_change_total_password_policy_holders_updated";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_ROLES_UPDATED = "task_out_native_identity_change_total_roles_updated";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_ROLES_WITH_UPDATED_PROFILES = "task_out_native_identity_change_total_roles_with_updated_profiles";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_ASSIGNMENTS_UPDATED = "task_out_native_identity_change_total_assignments_updated";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_ROLES_WITH_UPDATED_ASSIGNMENT_RULE = "task_out_native_identity_change_total_roles_with_updated_assignment_rule";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_ROLES_FOUND = "task_out_native_identity_change_total_roles_found";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_OLD_NATIVE_IDENTITY = "task_out_native_identity_change_old_native_identity";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_NEW_NATIVE_IDENTITY = "task_out_native_identity_change_new_native_identity";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_GROUP_DEFINITIONS_UPDATED = "task_out_native_identity_change_total_group_definitions_updated";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_DYNAMIC_SCOPES_UPDATED = "task_out_native_identity_change_total_dynamic_scopes_updated";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_ROLES_WITH_UPDATED_PROVISIONING_POLICIES = "task_out_native_identity_change_total_roles_with_updated_provisioning_policies";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_FORMS_UPDATED = "task_out_native_identity_change_total_forms_updated";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_IDENTITIES_TO_REFRESH = "task_out_native_identity_change_total_identities_to_refresh";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_CORRELATION_CONFIGS_UPDATED = "task_out_native_identity_change_total_correlation_configs_updated";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_IDENTITY_TRIGGERS_UPDATED = "task_out_native_identity_change_total_identity_triggers_updated";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_RULES_UPDATED = "task_out_native_identity_change_total_rules_updated";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_IDENTITY_ENTITLEMENT_UPDATED = "task_out_native_identity_change_total_identity_entitlement_updated";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_LINKS_UPDATED = "task_out_native_identity_change_total_links_updated";
	public static final String TASK_OUT_NATIVE_IDENTITY_CHANGE_TOTAL_APPLICATIONS_UPDATED = "task_out_native_identity_change_total_applications_updated";

	@MobileMessage
    public static final String TASK_OUT_NOTIFICATIONS_SENT = "task_out_notifications_sent";

	@MobileMessage
    public static final String TASK_OUT_NUM_EVENTS_FAILED = "task_out_num_events_failed";

	@MobileMessage
    public static final String TASK_OUT_NUM_EVENTS_NOT_PROPAGATED = "task_out_num_events_not_propagated";

	@MobileMessage
    public static final String TASK_OUT_NUM_EVENTS_PENDING = "task_out_num_events_pending";

	@MobileMessage
    public static final String TASK_OUT_NUM_EVENTS_PROCESSED = "task_out_num_events_processed";

	@MobileMessage
    public static final String TASK_OUT_NUM_EVENTS_PROCESSING_DETAILS = "task_out_num_events_processing_details";

	@MobileMessage
    public static final String TASK_OUT_NUM_EVENTS_PRUNED = "task_out_num_events_pruned";

	@MobileMessage
    public static final String TASK_OUT_NUM_EVENTS_SUCCEEDED = "task_out_num_events_succeeded";

	@MobileMessage
    public static final String TASK_OUT_NUM_EVENTS_TOTAL = "task_out_num_events_total";

	@MobileMessage
    public static final String TASK_OUT_NUM_IDENTITY_UPDATES = "task_out_num_identity_updates";

	@MobileMessage
    public static final String TASK_OUT_NUMBER_UNANSWERED_ACCOUNTSELECTIONS = "task_out_number_unanswered_accountselections";

	public static final String TASK_OUT_OBJECTS_DELETED = "task_out_objects_deleted";

	@MobileMessage
    public static final String TASK_OUT_PARTITION_FAILED = "task_out_partition_failed";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_ATTACHMENTS_PRUNED = "task_out_perform_maintenance_attachments_pruned";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_CERTIFICATION_FINISH_FAILURES = "task_out_perform_maintenance_certification_finish_failures";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_CERTIFICATION_ITEMS_AUTOMATICALLY_DECIDED = "task_out_perform_maintenance_certification_items_automatically_decided";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_CERTIFICATIONS_ARCHIVED = "task_out_perform_maintenance_certifications_archived";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_CERTIFICATIONS_AUTOMATICALLY_CLOSED = "task_out_perform_maintenance_certifications_automatically_closed";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_CERTIFICATIONS_FINISHED = "task_out_perform_maintenance_certifications_finished";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_CERTIFICATIONS_PHASED = "task_out_perform_maintenance_certifications_phased";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_CERTIFICATIONS_PRUNED = "task_out_perform_maintenance_certifications_pruned";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_CONT_CERTS_PROCESSED = "task_out_perform_maintenance_cont_certs_processed";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_HISTORIES_PRUNED = "task_out_perform_maintenance_histories_pruned";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_INACTIVE_WORK_ITEMS_FORWARDED = "task_out_perform_maintenance_inactive_work_items_forwarded";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_INOPERABLE_INTERCEPTED_DELETES_PRUNED = "task_out_perform_maintenance_inoperable_intercepted_deletes_pruned";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_ITEMS_TO_CERT_REQUIRED = "task_out_perform_maintenance_items_to_cert_required";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_ITEMS_TO_OVERDUE = "task_out_perform_maintenance_items_to_overdue";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_NATIVE_IDENTITY_CHANGE_EVENTS_PRUNED = "task_out_perform_maintenance_native_identity_change_events_pruned";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_PENDING_ATTACHMENTS_PRUNED = "task_out_perform_maintenance_pending_attachments_pruned";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_POST_COMMIT_NOTIFICATION_OBJECTS_PRUNED = "task_out_perform_maintenance_post_commit_notification_objects_pruned";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_PROVISIONING_TRANSACTIONS_PRUNED = "task_out_perform_maintenance_provisioning_transactions_pruned";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_REMEDIATIONS_SCANNED = "task_out_perform_maintenance_remediations_scanned";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_REQUESTS_PRUNED = "task_out_perform_maintenance_requests_pruned";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_SCOPES_DENORMALIZED = "task_out_perform_maintenance_scopes_denormalized";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_SYSLOG_EVENTS_PRUNED = "task_out_perform_maintenance_syslog_events_pruned";

	@MobileMessage
    public static final String TASK_OUT_PERFORM_MAINTENANCE_TASK_RESULTS_PRUNED = "task_out_perform_maintenance_task_results_pruned";

	public static final String TASK_OUT_POLICY_IMPACT_ANALYSIS_ERRORMESSAGE = "task_out_policy_impact_analysis_errorMessage";

	public static final String TASK_OUT_POLICY_IMPACT_ANALYSIS_ICOUNT = "task_out_policy_impact_analysis_icount";

	public static final String TASK_OUT_POLICY_IMPACT_ANALYSIS_NOACTIVERULES = "task_out_policy_impact_analysis_noActiveRules";

	public static final String TASK_OUT_POLICY_IMPACT_ANALYSIS_RULENAME = "task_out_policy_impact_analysis_ruleName";

	public static final String TASK_OUT_POLICY_IMPACT_ANALYSIS_VCOUNT = "task_out_policy_impact_analysis_vcount";

	@MobileMessage
    public static final String TASK_OUT_POLICY_SCAN_POLICIES = "task_out_policy_scan_policies";

	@MobileMessage
    public static final String TASK_OUT_POLICY_SCAN_POLICY_NOTIFICATIONS = "task_out_policy_scan_policy_notifications";

	@MobileMessage
    public static final String TASK_OUT_POLICY_SCAN_POLICY_VIOLATIONS = "task_out_policy_scan_policy_violations";

	@MobileMessage
    public static final String TASK_OUT_POLICY_SCAN_TOTAL = "task_out_policy_scan_total";

	@MobileMessage
    public static final String TASK_OUT_REFRESH_APPLICATION_SCORES_APPLICATION_SCORES_REFRESHED = "task_out_refresh_application_scores_application_scores_refreshed";

	@MobileMessage
    public static final String TASK_OUT_REFRESH_APPLICATION_SCORES_LINKS_EXAMINED = "task_out_refresh_application_scores_links_examined";

	@MobileMessage
    public static final String TASK_OUT_REFRESH_ENTITLEMENT_CORRELATION_BUSINESS_ROLE_CHANGES = "task_out_refresh_entitlement_correlation_business_role_changes";

	@MobileMessage
    public static final String TASK_OUT_REFRESH_ENTITLEMENT_CORRELATION_EXCEPTION_CHANGES = "task_out_refresh_entitlement_correlation_exception_changes";

	@MobileMessage
    public static final String TASK_OUT_REFRESH_ENTITLEMENT_CORRELATION_TOTAL = "task_out_refresh_entitlement_correlation_total";

	@MobileMessage
    public static final String TASK_OUT_REFRESH_GROUPS_FACTORY_NAMES = "task_out_refresh_groups_factory_names";

	@MobileMessage
    public static final String TASK_OUT_REFRESH_GROUPS_GROUP_NAMES = "task_out_refresh_groups_group_names";

	@MobileMessage
    public static final String TASK_OUT_REFRESH_GROUPS_GROUPS_CREATED = "task_out_refresh_groups_groups_created";

	@MobileMessage
    public static final String TASK_OUT_REFRESH_GROUPS_GROUPS_DELETED = "task_out_refresh_groups_groups_deleted";

	@MobileMessage
    public static final String TASK_OUT_REFRESH_GROUPS_GROUPS_DORMANT = "task_out_refresh_groups_groups_dormant";

	@MobileMessage
    public static final String TASK_OUT_REFRESH_GROUPS_GROUPS_INDEXED = "task_out_refresh_groups_groups_indexed";

	@MobileMessage
    public static final String TASK_OUT_REFRESH_GROUPS_GROUPS_RETAINED = "task_out_refresh_groups_groups_retained";

	@MobileMessage
    public static final String TASK_OUT_REFRESH_RISK_SCORES_SCORES_CHANGED = "task_out_refresh_risk_scores_scores_changed";

	@MobileMessage
    public static final String TASK_OUT_REFRESH_RISK_SCORES_TOTAL = "task_out_refresh_risk_scores_total";

	/**
	 * The value ends in "totalRoles" with a capital R, even though the constant name is all upper
	 * case.
	 */
	@MobileMessage
    public static final String TASK_OUT_REFRESH_ROLE_INDEXES_TOTALROLES = "task_out_refresh_role_indexes_totalRoles";

	@MobileMessage
    public static final String TASK_OUT_REMEDIATION_PERIOD_DURATION = "task_out_remediation_period_duration";

	@MobileMessage
    public static final String TASK_OUT_REMEDIATION_PERIOD_SCALE = "task_out_remediation_period_scale";

	@MobileMessage
    public static final String TASK_OUT_REMOVE_ORPHAN_ROLE_REQUESTS_REMOVED = "task_out_remove_orphan_role_requests_removed";

	@MobileMessage
    public static final String TASK_OUT_RESET_NICE_ACCOUNT_EVENTS_RESET = "task_out_reset_nice_account_events_reset";

	/**
	 * Each duplicate-events key is paired with a "_pruned" key below it. The two keys in a pair
	 * are different and are not interchangeable.
	 */
	@MobileMessage
    public static final String TASK_OUT_RESET_NICE_DUP_ACCOUNT_EVENTS = "task_out_reset_nice_dup_account_events";

	@MobileMessage
    public static final String TASK_OUT_RESET_NICE_DUP_ACCOUNT_EVENTS_PRUNED = "task_out_reset_nice_dup_account_events_pruned";

	@MobileMessage
    public static final String TASK_OUT_RESET_NICE_DUP_GROUP_EVENTS = "task_out_reset_nice_dup_group_events";

	@MobileMessage
    public static final String TASK_OUT_RESET_NICE_DUP_GROUP_EVENTS_PRUNED = "task_out_reset_nice_dup_group_events_pruned";
}
