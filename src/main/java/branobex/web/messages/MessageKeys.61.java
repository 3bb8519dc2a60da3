package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Message key constants for task output, covering account, group, activity,
 * alert, certification, policy, cloud bridge, data export and event tasks.
 */
@Untraced
public interface MessageKeys {

	
	/**
	 * Fields declared in an interface are implicitly public, static and final. Each of these is a
	 * compile-time constant string, so the compiler copies the value into every class that reads
	 * it. A changed value reaches a caller only after that caller is recompiled; a class that
	 * implements this interface also inherits every constant by its simple name.
	 */
	@MobileMessage
	String TASK_OUT_ACTIVE_PERIOD_SCALE = "task_out_active_period_scale";
	@MobileMessage
	String TASK_OUT_ACTIVE_PERIOD_DURATION = "task_out_active_period_duration";
	@MobileMessage
	String TASK_OUT_CHALLENGE_PERIOD_SCALE = "task_out_challenge_period_scale";
	@MobileMessage
	String TASK_OUT_CHALLENGE_PERIOD_DURATION = "task_out_challenge_period_duration";

	/**
	 * Only the string value serves as the message key; the constant name never does. Renaming a
	 * constant touches only the Java code that refers to it. Editing a value changes which message
	 * entry is looked up, and any code or text that uses the literal string instead of the
	 * constant stops matching.
	 */
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_POLICY_NOTIFICATIONS = "task_out_account_aggregation_policy_notifications";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_CERTIFICATIONS_DELETED = "task_out_account_aggregation_certifications_deleted";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_BUSINESS_ROLE_CHANGES = "task_out_account_aggregation_business_role_changes";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_MANAGED_ATTRIBUTES_PROMOTED_BY_APP = "task_out_account_aggregation_managed_attributes_promoted_by_app";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_SCORES_CHANGED = "task_out_account_aggregation_scores_changed";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_SCOPES_SELECTED = "task_out_account_aggregation_scopes_selected";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_SCOPES_DORMANT = "task_out_account_aggregation_scopes_dormant";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_UNSCOPED_IDENTITIES = "task_out_account_aggregation_unscoped_identities";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_SCOPES_CORRELATED = "task_out_account_aggregation_scopes_correlated";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_SCOPES_CREATED = "task_out_account_aggregation_scopes_created";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_SNAPSHOTS_CREATED = "task_out_account_aggregation_snapshots_created";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_CERTIFICATIONS_CREATED = "task_out_account_aggregation_certifications_created";
	/**
	 * The constant names are all upper case, but these values keep the mixed-case
	 * "identityEntitlements" segment. The value, not the name, is the key, so the value must stay
	 * exactly as written and must not be brought into line with the name or the neighbouring
	 * lower-case keys.
	 */
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_IDENTITYENTITLEMENTS_CREATED = "task_out_account_aggregation_identityEntitlements_created";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_IDENTITYENTITLEMENTS_UPDATED = "task_out_account_aggregation_identityEntitlements_updated";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_MANAGED_ATTRIBUTES_PROMOTED = "task_out_account_aggregation_managed_attributes_promoted";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_MANAGER_CHANGES = "task_out_account_aggregation_manager_changes";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_POLICIES = "task_out_account_aggregation_policies";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_POLICY_VIOLATIONS = "task_out_account_aggregation_policy_violations";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_IGNORED = "task_out_account_aggregation_ignored";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_OPTIMIZED = "task_out_account_aggregation_optimized";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_UPDATED = "task_out_account_aggregation_updated";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_EXCEPTION_CHANGES = "task_out_account_aggregation_exception_changes";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_DELETED = "task_out_account_aggregation_deleted";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_CREATED = "task_out_account_aggregation_created";
	@MobileMessage
    String TASK_OUT_EXECUTION_PERIOD = "task_out_execution_period";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_TOTAL = "task_out_account_aggregation_total";
	@MobileMessage
    String TASK_OUT_ACCOUNT_AGGREGATION_PREVIOUSLY_PROCESSED = "task_out_account_aggregation_previously_processed";
	@MobileMessage
    String TASK_OUT_AGGREGATION_GROUP_NATIVE_IDENTITY_CHANGES = "task_out_aggregation_group_native_identity_changes";
	@MobileMessage
    String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_DELETED = "task_out_account_group_aggregation_deleted";
	@MobileMessage
    String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_CREATED = "task_out_account_group_aggregation_created";
	@MobileMessage
    String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_UPDATED = "task_out_account_group_aggregation_updated";
	@MobileMessage
    String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_APPLICATIONS = "task_out_account_group_aggregation_applications";
	@MobileMessage
    String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_TOTAL = "task_out_account_group_aggregation_total";
	@MobileMessage
    String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_APPLICATION_OBJECT_CREATED = "task_out_account_group_aggregation_application_object_created";
	@MobileMessage
    String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_APPLICATION_OBJECT_DELETED = "task_out_account_group_aggregation_application_object_deleted";
	@MobileMessage
    String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_APPLICATION_OBJECT_UPDATED = "task_out_account_group_aggregation_application_object_updated";
	@MobileMessage
    String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_APPLICATION_OBJECT_TOTAL = "task_out_account_group_aggregation_application_object_total";
	@MobileMessage
    String TASK_OUT_ACTIVITY_AGGREGATION_FILTERED = "task_out_activity_aggregation_filtered";
	@MobileMessage
    String TASK_OUT_ACTIVITY_AGGREGATION_TOTAL = "task_out_activity_aggregation_total";
	@MobileMessage
    String TASK_OUT_ACTIVITY_AGGREGATION_UNCORRRELATED = "task_out_activity_aggregation_uncorrrelated";
	@MobileMessage
    String TASK_OUT_ACTIVITY_AGGREGATION_CORRELATED = "task_out_activity_aggregation_correlated";
	@MobileMessage
    String TASK_OUT_ERROR_PROPAGATING = "task_out_error_propagating";
	@MobileMessage
    String TASK_OUT_ERROR_PROPAGATING_MORE = "task_out_error_propagating_more";
	@MobileMessage
    String TASK_OUT_ALERT_AGG_ACTIONS_CREATED = "task_out_alert_agg_actions_created";
    String TASK_OUT_APPLICATION_FAILED = "task_out_application_failed";
    String TASK_OUT_APPLICATION_NOT_FOUND = "task_out_application_not_found";
    String TASK_OUT_APPLICATION_EXISTS = "task_out_application_exists";    
    String TASK_OUT_APPLICATION_UPDATED = "task_out_application_updated";    
    String TASK_OUT_APPLICATION_CREATED = "task_out_application_created";
	@MobileMessage
    String TASK_OUT_ALERT_AGG_PROCESSED_ALERTS = "task_out_alert_agg_processed_alerts";
	@MobileMessage
    String TASK_OUT_ALERT_AGG_IGNORED_ALERTS = "task_out_alert_agg_ignored_alerts";
	@MobileMessage
    String TASK_OUT_ALERT_AGG_CREATED_ALERTS = "task_out_alert_agg_created_alerts";
	@MobileMessage
    String TASK_OUT_ALERT_AGG_SOURCES = "task_out_alert_agg_sources";
	@MobileMessage
    String TASK_OUT_ALERT_AGG_TOTAL_ALERTS = "task_out_alert_agg_total_alerts";
	@MobileMessage
    String TASK_OUT_ALERT_PROCESSING_UNMATCHED_ALERTS = "task_out_alert_processing_unmatched_alerts";
	@MobileMessage
    String TASK_OUT_ALERT_PROCESSING_MATCHED_ALERTS = "task_out_alert_processing_matched_alerts";
	@MobileMessage
    String TASK_OUT_ALERT_PROCESSING_TOTAL_PROCESSED = "task_out_alert_processing_total_processed";
	@MobileMessage
    String TASK_OUT_APPLICATIONS_SYNCED = "task_out_applications_synced";
	@MobileMessage
    String TASK_OUT_EMAILS_SUPPRESSED = "task_out_emails_suppressed";
	@MobileMessage
    String TASK_OUT_DESCRIPTION_SYNC_TOTAL = "task_out_description_sync_total";
	@MobileMessage
    String TASK_OUT_CERT_REFRESH_CERTS_CREATED = "task_out_cert_refresh_certs_created";
	@MobileMessage
    String TASK_OUT_CERT_REFRESH_CERTS_DELETED = "task_out_cert_refresh_certs_deleted";
	@MobileMessage
    String TASK_OUT_CHECK_EXPIRED_WORK_ITEMS_ESCALATIONS = "task_out_check_expired_work_items_escalations";
	@MobileMessage
    String TASK_OUT_CHECK_EXPIRED_WORK_ITEMS_EXPIRATIONS = "task_out_check_expired_work_items_expirations";
	@MobileMessage
    String TASK_OUT_CHECK_EXPIRED_WORK_ITEMS_WORK_ITEMS_TOTAL = "task_out_check_expired_work_items_work_items_total";
	@MobileMessage
    String TASK_OUT_CHECK_EXPIRED_WORK_ITEMS_CERT_ITEMS_TOTAL = "task_out_check_expired_work_items_cert_items_total";
	@MobileMessage
    String TASK_OUT_CHECK_EXPIRED_WORK_ITEMS_REMINDERS = "task_out_check_expired_work_items_reminders";
	@MobileMessage
    String TASK_OUT_CHECK_EXPIRED_WORK_ITEMS_TOTAL = "task_out_check_expired_work_items_total";
	@MobileMessage
    String TASK_OUT_CHECK_EXPIRED_WORK_ITEMS_PUSHES = "task_out_check_expired_work_items_pushes";
	@MobileMessage
    String TASK_OUT_CLEANSER_TOTAL = "task_out_cleanser_total";
	@MobileMessage
    String TASK_OUT_CLEANSER_PROTECTED = "task_out_cleanser_protected";
	@MobileMessage
    String TASK_OUT_CLEANSER_DELETED = "task_out_cleanser_deleted";
	@MobileMessage
    String TASK_OUT_CLEANSER_ERRORS = "task_out_cleanser_errors";
	@MobileMessage
    String TASK_OUT_CLEANSER_CERTIFYING = "task_out_cleanser_certifying";
	@MobileMessage
    String TASK_OUT_COMPLETE_ORPHAN_IDENTITY_REQUESTS_COMPLETED = "task_out_complete_orphan_identity_requests_completed";
	@MobileMessage
    String TASK_OUT_DATA_EXPORT_ACCOUNTS = "task_out_data_export_accounts";
	@MobileMessage
    String TASK_OUT_DATA_EXPORT_CERTS = "task_out_data_export_certs";
	@MobileMessage
    String TASK_OUT_DATA_EXPORT_IDENTITIES = "task_out_data_export_identities";
	@MobileMessage
    String TASK_OUT_DATA_EXPORT_PRUNED_ACCOUNTS = "task_out_data_export_pruned_accounts";
	@MobileMessage
    String TASK_OUT_DATA_EXPORT_PRUNED_CERTS = "task_out_data_export_pruned_certs";
	@MobileMessage
    String TASK_OUT_DATA_EXPORT_PRUNED_IDENTITIES = "task_out_data_export_pruned_identities";	
	@MobileMessage
    String TASK_OUT_ESS_APP_GENERATOR_APPS_CREATED = "task_out_ess_app_generator_apps_created";
	@MobileMessage
    String TASK_OUT_ESS_APP_GENERATOR_APPS_IGNORED = "task_out_ess_app_generator_apps_ignored";
	@MobileMessage
    String TASK_OUT_ESS_APP_GENERATOR_APPS_UPDATED = "task_out_ess_app_generator_apps_updated";
	@MobileMessage
    String TASK_OUT_EVENTS_PROCESSING_DETAILS = "task_out_events_processing_details";
	@MobileMessage
    String TASK_OUT_EVENT_IDENTITIES_TO_PROCESS = "task_out_event_identities_to_process";
	@MobileMessage
    String TASK_OUT_EVENT_IDENTITIES_SUCCEEDED = "task_out_event_identities_succeeded";
	@MobileMessage
    String TASK_OUT_EVENT_IDENTITIES_FAILED = "task_out_event_identities_failed";
	@MobileMessage
    String TASK_OUT_EVENT_IDENTITIES_SKIPPED = "task_out_event_identities_skipped";
	@MobileMessage
    String TASK_OUT_EVENT_STATUS = "task_out_event_status";
	@MobileMessage
    String TASK_OUT_FAM_ASSOCIATIONS_PROCESSED = "task_out_fam_associations_processed";
	@MobileMessage
    String TASK_OUT_EVENT_BUNDLE = "task_out_event_bundle";
	@MobileMessage
    String TASK_OUT_ATTACHMENTS_SYNCED = "task_out_attachments_synced";
	@MobileMessage
    String TASK_OUT_DEMO_CREATE_CERTIFICATION_SNAPSHOTS_CREATED = "task_out_demo_create_certification_snapshots_created";
	@MobileMessage
    String TASK_OUT_CHECK_EXPIRED_MITIGATIONS_IDENTITIES = "task_out_check_expired_mitigations_identities";
	@MobileMessage
    String TASK_OUT_CHECK_EXPIRED_MITIGATIONS_EXPIRED = "task_out_check_expired_mitigations_expired";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_EXTRACTED_OBJECTS_DISPATCHED = "task_out_data_extract_extracted_objects_dispatched";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_RETRIED_OBJECTS_DISPATCHED = "task_out_data_extract_retried_objects_dispatched";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_DELETED_OBJECTS_PUBLISHED = "task_out_data_extract_deleted_objects_published";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_DELETED_OBJECTS_DISPATCHED = "task_out_data_extract_deleted_objects_dispatched";
	/**
	 * From here through the selecting-object-messages key, the values keep mixed-case segments
	 * such as "totalSeenObjects". The upper-case constant names do not reflect this, so copy the
	 * value exactly when adding or looking up a related key.
	 */
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_TOTALSEENOBJECTS = "task_out_data_extract_totalSeenObjects";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_TOTALUNSEENOBJECTS = "task_out_data_extract_totalUnseenObjects";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_TOTALEXTRACTEDOBJECTSPUBLISHED = "task_out_data_extract_totalExtractedObjectsPublished";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_TOTALEXTRACTEDOBJECTS = "task_out_data_extract_totalExtractedObjects";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_TOTALDELETIONEXTRACTEDOBJECTSDISPATCHED = "task_out_data_extract_totalDeletionExtractedObjectsDispatched";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_TOTALDELETIONEXTRACTEDOBJECTS = "task_out_data_extract_totalDeletionExtractedObjects";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_TOTALEXTRACTEDOBJECTSFAILED = "task_out_data_extract_totalExtractedObjectsFailed";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_TOTALEXTRACTEDOBJECTSNOTFOUND = "task_out_data_extract_totalExtractedObjectsNotFound";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_TOTALDROPPEDOBJECTS = "task_out_data_extract_totalDroppedObjects";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_TOTALREATTEMPTOBJECTMESSAGES = "task_out_data_extract_totalReattemptObjectMessages";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_TOTALPUBLISHINGFAILS = "task_out_data_extract_totalPublishingFails";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_TOTALMODIFIEDOBJECTMESSAGES = "task_out_data_extract_totalModifiedObjectMessages";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_TOTALOBJECTMESSAGES = "task_out_data_extract_totalObjectMessages";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_LAUNCHOBJECTMESSAGES = "task_out_data_extract_launchObjectMessages";
	@MobileMessage
    String TASK_OUT_DATA_EXTRACT_SELECTINGOBJECTMESSAGES = "task_out_data_extract_selectingObjectMessages";
	@MobileMessage
    String TASK_OUT_CHECK_ACTIVE_POLICIES_TOTAL = "task_out_check_active_policies_total";
	@MobileMessage
    String TASK_OUT_CHECK_ACTIVE_POLICIES_POLICY_NOTIFICATIONS = "task_out_check_active_policies_policy_notifications";
	@MobileMessage
    String TASK_OUT_CHECK_ACTIVE_POLICIES_POLICY_VIOLATIONS = "task_out_check_active_policies_policy_violations";
	@MobileMessage
    String TASK_OUT_CHECK_ACTIVE_POLICIES_POLICIES = "task_out_check_active_policies_policies";
	@MobileMessage
    String TASK_OUT_CERTIFICATION_MANAGER_TOTAL = "task_out_certification_manager_total";
	@MobileMessage
    String TASK_OUT_CERTIFICATION_MANAGER_MANAGER = "task_out_certification_manager_manager";
	@MobileMessage
    String TASK_OUT_CERTIFICATION_MANAGER_IPO_PS = "task_out_certification_manager_ipo_ps";
	@MobileMessage
    String TASK_OUT_CERTIFICATION_MANAGER_APPLICATION = "task_out_certification_manager_application";
	@MobileMessage
    String TASK_OUT_CERTIFICATION_MANAGER_TYPE = "task_out_certification_manager_type";
	@MobileMessage
    String TASK_OUT_CERTIFICATION_MANAGER_INDIVIDUAL = "task_out_certification_manager_individual";
	@MobileMessage
    String TASK_OUT_CERTIFICATION_SNAPSHOT_SCAN_CREATED = "task_out_certification_snapshot_scan_created";


	String TASK_OUT_CLOUD_BRIDGE_APPS_SYNC_SUCCESS = "task_out_cloud_bridge_apps_sync_success";
	String TASK_OUT_CLOUD_BRIDGE_APPS_SYNC_FAILED = "task_out_cloud_bridge_apps_sync_failed";
	String TASK_OUT_CLOUD_BRIDGE_RULES_SYNC_SUCCESS = "task_out_cloud_bridge_rules_sync_success";
	String TASK_OUT_CLOUD_BRIDGE_RULES_SYNC_FAILED = "task_out_cloud_bridge_rules_sync_failed";
	String TASK_OUT_CLOUD_BRIDGE_SYSTEM_CONFIG__SYNC_SUCCESS = "task_out_cloud_bridge_system_config__sync_success";
	String TASK_OUT_CLOUD_BRIDGE_SYSTEM_CONFIG__SYNC_FAILED = "task_out_cloud_bridge_system_config__sync_failed";
	String TASK_OUT_CLOUD_BRIDGE_TARGET_SOURCE_SYNC_SUCCESS = "task_out_cloud_bridge_target_source_sync_success";
	String TASK_OUT_CLOUD_BRIDGE_TARGET_SOURCE_SYNC_FAILED = "task_out_cloud_bridge_target_source_sync_failed";


	// ARCSight
	@MobileMessage
	String TASK_OUT_ARCSIGHT_DATA_EXPORT_IDENTITIES = "task_out_arcsight_data_export_identities";
	@MobileMessage
	String TASK_OUT_ARCSIGHT_DATA_EXPORT_PRUNED_IDENTITIES = "task_out_arcsight_data_export_pruned_identities";
	@MobileMessage
	String TASK_OUT_ARCSIGHT_DATA_EXPORT_PRUNED_AUDITS = "task_out_arcsight_data_export_pruned_audits";
	@MobileMessage
	String TASK_OUT_ARCSIGHT_DATA_EXPORT_AUDITS = "task_out_arcsight_data_export_audits";
	// Generic CEF Export
	@MobileMessage
	String TASK_OUT_CEF_DATA_EXPORT_AUDITS = "task_out_cef_data_export_audits";
	@MobileMessage
	String TASK_OUT_CEF_DATA_EXPORT_SYSLOGS = "task_out_cef_data_export_syslogs";
	@MobileMessage
	String TASK_OUT_CEF_DATA_EXPORT_IDENTITIES = "task_out_cef_data_export_identities";
	@MobileMessage
	String TASK_OUT_CEF_DATA_EXPORT_PRUNED_SYSLOGS = "task_out_cef_data_export_pruned_syslogs";
	@MobileMessage
	String TASK_OUT_CEF_DATA_EXPORT_PRUNED_IDENTITIES = "task_out_cef_data_export_pruned_identities";
	@MobileMessage
	String TASK_OUT_CEF_DATA_EXPORT_PRUNED_AUDITS = "task_out_cef_data_export_pruned_audits";
	@MobileMessage
	String TASK_OUT_CEF_DATA_EXPORT_ACCOUNTS = "task_out_cef_data_export_accounts";
	@MobileMessage
	String TASK_OUT_CEF_DATA_EXPORT_PRUNED_ACCOUNTS = "task_out_cef_data_export_pruned_accounts";
	
	String TASK_OUT_EXPORT_FILE_PATH = "task_out_export_file_path";
}
