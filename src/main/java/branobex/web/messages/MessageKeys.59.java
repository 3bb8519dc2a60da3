package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * MessageKeys is an interface that can be used to house
 * message keys from which to reference the blocks of UI
 * text in a cleaner way.
 */
@SuppressWarnings({"JavaDoc", "unused"})
@Untraced
public interface MessageKeys {

    // Each field is a compile-time String constant, and Java copies its value into every class
    // that uses it. A changed value reaches a caller only after that caller is recompiled as well.
    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_INCLUDE_MODIFIED = "task_in_identity_refresh_include_modified";

    // The value is what gets looked up, so it must equal the key that defines the UI text.
    // Renaming the constant is a source-only change, but editing the string changes which text is
    // found.
    @MobileMessage
    public static final String TASK_IN_IDENTITY_REQUEST_VERIFICATION_TIMEOUT = "task_in_identity_request_verification_timeout";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REQUEST_PRUNE = "task_in_identity_request_prune";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REQUEST_PARTITIONS = "task_in_identity_request_partitions";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_REFRESH_GROUPS = "task_in_identity_refresh_refresh_groups";

    // This key and the max error threshold key further down name different settings. Both must
    // stay as separate entries.
    @MobileMessage
    public static final String TASK_IN_ACCOUNT_GROUP_AGGREGATION_HALT_ON_MAX_ERROR = "task_in_account_group_aggregation_halt_on_max_error";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_LOSS_LIMIT = "task_in_identity_refresh_loss_limit";

    @MobileMessage
    public static final String TASK_IN_ACCOUNT_GROUP_AGGREGATION_LOSS_LIMIT = "task_in_account_group_aggregation_loss_limit";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_NO_ROLE_DEPROVISION = "task_in_identity_refresh_no_role_deprovision";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_DISABLE_MANAGER_LOOKUP = "task_in_identity_refresh_disable_manager_lookup";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_CORRELATE_ENTITLEMENTS = "task_in_identity_refresh_correlate_entitlements";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_NO_RESET_NEEDS_REFRESH = "task_in_identity_refresh_no_reset_needs_refresh";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_REFRESH_LINK_STATUSES = "task_in_identity_refresh_refresh_link_statuses";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_REFRESH_LINKS = "task_in_identity_refresh_refresh_links";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_NO_AUTO_CREATE_SCOPES = "task_in_identity_refresh_no_auto_create_scopes";

    // This is distinct from the enable-partitioning key defined later for identity refresh. The
    // two values differ by the "enable_" segment.
    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_PARTITIONS = "task_in_identity_refresh_partitions";

    // This value differs from the no-reset-needs-refresh key by the "no_reset_" segment. Keep both
    // entries, since they are separate texts.
    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_NEEDS_REFRESH = "task_in_identity_refresh_needs_refresh";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_PROMOTE_MANAGED_ATTRIBUTES = "task_in_identity_refresh_promote_managed_attributes";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_MARK_DORMANT_SCOPES = "task_in_identity_refresh_mark_dormant_scopes";

    @MobileMessage
    public static final String TASK_IN_ACCOUNT_GROUP_AGGREGATION_PROMOTE_CLASSIFICATIONS = "task_in_account_group_aggregation_promote_classifications";

    // Partitioning keys exist for several task families, and each family has its own value.
    // Reusing one family's key for another would show the wrong text.
    @MobileMessage
    public static final String TASK_IN_IDENTITY_REQUEST_ENABLE_PARTITIONING = "task_in_identity_request_enable_partitioning";

    @MobileMessage
    public static final String TASK_IN_ACCOUNT_GROUP_AGGREGATION_ENABLE_PARTITIONING = "task_in_account_group_aggregation_enable_partitioning";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_DELETE_DORMANT_GROUPS = "task_in_identity_refresh_delete_dormant_groups";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_PROCESS_TRIGGERS = "task_in_identity_refresh_process_triggers";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_SYNCHRONIZE_ATTRIBUTES = "task_in_identity_refresh_synchronize_attributes";

    // The include and exclude window keys come in a pair, with the include key defined further
    // down. They differ only in one word, so check which one a caller means.
    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_EXCLUDE_WINDOW = "task_in_identity_refresh_exclude_window";

    @MobileMessage
    public static final String TASK_IN_ACCOUNT_AGGREGATION_UPDATE_SCHEMAS = "task_in_account_aggregation_update_schemas";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_KEEP_INACTIVE_VIOLATIONS = "task_in_identity_refresh_keep_inactive_violations";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_POLICIES = "task_in_identity_refresh_policies";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_DO_MANUAL_ACTIONS = "task_in_identity_refresh_do_manual_actions";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_REFRESH_CERTIFICATIONS = "task_in_identity_refresh_refresh_certifications";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_CHECK_HISTORY = "task_in_identity_refresh_check_history";

    @MobileMessage
    public static final String TASK_IN_ACCOUNT_GROUP_AGGREGATION_CREATE_MISSING_MANAGED_ENTITLEMENTS = "task_in_account_group_aggregation_create_missing_managed_entitlements";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_INCLUDE_WINDOW = "task_in_identity_refresh_include_window";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_CHECK_POLICIES = "task_in_identity_refresh_check_policies";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_EXCLUDE_INACTIVE = "task_in_identity_refresh_exclude_inactive";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REQUEST_SCAN = "task_in_identity_request_scan";

    @MobileMessage
    public static final String TASK_IN_ACCOUNT_GROUP_AGGREGATION_EMPTY_GROUPS = "task_in_account_group_aggregation_empty_groups";

    @MobileMessage
    public static final String TASK_IN_ACCOUNT_GROUP_AGGREGATION_CHECK_DELETED_THRESHOLD = "task_in_account_group_aggregation_check_deleted_threshold";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_REFRESH_MANAGER_STATUS = "task_in_identity_refresh_refresh_manager_status";

    @MobileMessage
    public static final String TASK_IN_ACCOUNT_GROUP_AGGREGATION_OBJECTS_PER_PARTITION = "task_in_account_group_aggregation_objects_per_partition";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_FORCE_WORKFLOW = "task_in_identity_refresh_force_workflow";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_THRESHOLD = "task_in_identity_refresh_threshold";

    // This key and the identity refresh scorecard key on the next field differ only in their
    // family segment. They are separate keys and need separate text entries.
    @MobileMessage
    public static final String TASK_IN_ACCOUNT_AGGREGATION_REFRESH_SCORECARD = "task_in_account_aggregation_refresh_scorecard";
    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_REFRESH_SCORECARD = "task_in_identity_refresh_refresh_scorecard";

    // In an interface "public final static" means the same as "public static final". Interface
    // fields are implicitly public, static and final, so none of these modifiers changes anything.
    @MobileMessage
    public final static String TASK_IN_ACCOUNT_GROUP_AGGREGATION_APPLICATIONS = "task_in_account_group_aggregation_applications";

    @MobileMessage
    public final static String TASK_IN_ACCOUNT_GROUP_AGGREGATION_GROUPS_TO_SCAN = "task_in_account_group_aggregation_groups_to_scan";

    @MobileMessage
    public final static String TASK_IN_ACCOUNT_GROUP_AGGREGATION_GROUP_ATTRIBUTE = "task_in_account_group_aggregation_group_attribute";

    @MobileMessage
    public final static String TASK_IN_ACCOUNT_GROUP_AGGREGATION_ADD_GROUP = "task_in_account_group_aggregation_add_group";

    @MobileMessage
    public final static String TASK_IN_ACCOUNT_GROUP_AGGREGATION_MEMBER_ATTRIBUTE = "task_in_account_group_aggregation_member_attribute";

    // Unlike its neighbours, this value has no "aggregation" segment. It stands alone under the
    // account family.
    @MobileMessage
    public final static String TASK_IN_ACCOUNT_REFRESH_ENTITLEMENTS = "task_in_account_refresh_entitlements";

    @MobileMessage
    public final static String TASK_IN_ACCOUNT_AGGREGATION_SEQUENTIAL = "task_in_account_aggregation_sequential";

    @MobileMessage
    public final static String TASK_IN_ACCOUNT_GROUP_AGGREGATION_REFRESH_MANAGED_ENTITLEMENTS = "task_in_account_group_aggregation_refresh_managed_entitlements";

    @MobileMessage
    public final static String TASK_IN_ACCOUNT_GROUP_AGGREGATION_REFRESH_RULE = "task_in_account_group_aggregation_refresh_rule";

    @MobileMessage
    public final static String TASK_IN_ACCOUNT_GROUP_AGGREGATION_CLASSIFICATION_ATTRIBUTE = "task_in_account_group_aggregation_classification_attribute";

    @MobileMessage
    public final static String TASK_IN_ACCOUNT_GROUP_AGGREGATION_GROUPS = "task_in_account_group_aggregation_groups";

    @MobileMessage
    public static final String TASK_IN_ACTIVITY_AGGREGATION_TRACK_LAST_POSITION = "task_in_activity_aggregation_track_last_position";

    @MobileMessage
    public static final String TASK_IN_ACTIVITY_AGGREGATION_KEEP_UNCORRELATED_ACTIVITIES = "task_in_activity_aggregation_keep_uncorrelated_activities";

    @MobileMessage
    public static final String TASK_IN_ACTIVITY_AGGREGATION_DATASOURCE = "task_in_activity_aggregation_datasource";

    // This key is paired by name with the halt-on-max-error key. Each has its own value and text.
    @MobileMessage
    public static final String TASK_IN_ACCOUNT_GROUP_AGGREGATION_MAX_ERROR_THRESHOLD = "task_in_account_group_aggregation_max_error_threshold";

    @MobileMessage
    public static final String TASK_IN_CLEANSER_IF_MANUALLY_CORRELATED = "task_in_cleanser_if_manually_correlated";

    @MobileMessage
    public static final String TASK_IN_CLEANSER_FILTER = "task_in_cleanser_filter";

    @MobileMessage
    public static final String TASK_IN_CLEANSER_IF_CERTIFYING = "task_in_cleanser_if_certifying";

    @MobileMessage
    public static final String TASK_IN_CLEANSER_NO_DELETE = "task_in_cleanser_no_delete";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_PROMOTE_ATTRIBUTES = "task_in_identity_refresh_promote_attributes";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_THREADS = "task_in_identity_refresh_threads";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_FILTER = "task_in_identity_refresh_filter";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_FILTER_GROUPS = "task_in_identity_refresh_filter_groups";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_PROVISION = "task_in_identity_refresh_provision";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_PRUNE_IDENTITIES = "task_in_identity_refresh_prune_identities";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_CORRELATE_SCOPE = "task_in_identity_refresh_correlate_scope";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_REFRESH_ROLE_METADATA = "task_in_identity_refresh_refresh_role_metadata";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_DISABLE_IDENTITY_PROCESSING_THRESHOLD = "task_in_identity_refresh_disable_identity_processing_threshold";

    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_NO_MAINTENANCE_RETRY = "task_in_identity_refresh_no_maintenance_retry";

    // The export keys come as a base key plus _MODE and _FILTER variants for each exported type.
    // The same pattern repeats for the later export families, and each variant needs its own
    // entry.
    @MobileMessage
    public static final String TASK_IN_DATA_EXPORT_ACCOUNTS = "task_in_data_export_accounts";
    @MobileMessage
    public static final String TASK_IN_DATA_EXPORT_ACCOUNTS_MODE = "task_in_data_export_accounts_mode";
    @MobileMessage
    public static final String TASK_IN_DATA_EXPORT_ACCOUNTS_FILTER = "task_in_data_export_accounts_filter";
    @MobileMessage
    public static final String TASK_IN_DATA_EXPORT_DATABASE = "task_in_data_export_database";
    // The value ends in "driverClass" with a capital C, unlike the all-lowercase values around it.
    // Java string comparison is case-sensitive, so lowercasing the value or deriving it from the
    // constant name gives a different key that no longer matches this entry.
    @MobileMessage
    public static final String TASK_IN_DATA_EXPORT_DATABASE_DRIVERCLASS = "task_in_data_export_database_driverClass";
    @MobileMessage
    public static final String TASK_IN_DATA_EXPORT_DATABASE_URL = "task_in_data_export_database_url";
    @MobileMessage
    public static final String TASK_IN_DATA_EXPORT_DATABASE_UNAME = "task_in_data_export_database_uname";
    // The value is the key for a piece of UI text, spelled
    // "task_in_data_export_database_password". It holds no credential.
    @MobileMessage
    public static final String TASK_IN_DATA_EXPORT_DATABASE_PASSWORD = "task_in_data_export_database_password";
    @MobileMessage
    public static final String TASK_IN_DATA_EXPORT_IDENTITIES = "task_in_data_export_identities";
    @MobileMessage
    public static final String TASK_IN_DATA_EXPORT_IDENTITIES_MODE = "task_in_data_export_identities_mode";
    @MobileMessage
    public static final String TASK_IN_DATA_EXPORT_IDENTITIES_FILTER = "task_in_data_export_identities_filter";
    @MobileMessage
    public static final String TASK_IN_DATA_EXPORT_CERTS = "task_in_data_export_certs";
    @MobileMessage
    public static final String TASK_IN_DATA_EXPORT_CERTS_MODE = "task_in_data_export_certs_mode";
    @MobileMessage
    public static final String TASK_IN_DATA_EXPORT_CERTS_FILTER = "task_in_data_export_certs_filter";
    @MobileMessage
    public static final String TASK_IN_DATA_EXPORT_IDENTITIES_RISK_SCORES = "task_in_data_export_identities_risk_scores";
    // The alert keys split across "processing" and "aggregation" segments. A key from one group
    // does not match text defined under the other.
    @MobileMessage
    public static final String TASK_IN_ALERT_PROCESSING_PARTITIONING = "task_in_alert_processing_partitioning";
    @MobileMessage
    public static final String TASK_IN_ALERT_AGGREGATION_SOURCES = "task_in_alert_aggregation_sources";
    @MobileMessage
    public static final String TASK_IN_ALERT_AGGREGATION_DEFINITIONS = "task_in_alert_aggregation_definitions";
    @MobileMessage
    public static final String TASK_IN_ALERT_PROCESSING_ALERT_DEF_FILTER = "task_in_alert_processing_alert_def_filter";
    // This family mirrors the data export keys above with a different prefix. None of these values
    // equals one above, so each one needs its own text.
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_DATABASE = "task_in_cef_data_export_database";
    // This value keeps the same mixed-case "driverClass" suffix as the other driver-class keys.
    // Keep the exact case when editing it.
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_DATABASE_DRIVERCLASS = "task_in_cef_data_export_database_driverClass";
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_DATABASE_URL = "task_in_cef_data_export_database_url";
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_DATABASE_UNAME = "task_in_cef_data_export_database_uname";
    // This is only a text key, like the other password keys. It holds no credential.
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_DATABASE_PASSWORD = "task_in_cef_data_export_database_password";
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_IDENTITIES = "task_in_cef_data_export_identities";
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_IDENTITIES_MODE = "task_in_cef_data_export_identities_mode";
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_IDENTITIES_FILTER = "task_in_cef_data_export_identities_filter";
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_IDENTITIES_RISK_SCORES = "task_in_cef_data_export_identities_risk_scores";
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_ACCOUNTS = "task_in_cef_data_export_accounts";
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_ACCOUNTS_MODE = "task_in_cef_data_export_accounts_mode";
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_ACCOUNTS_FILTER = "task_in_cef_data_export_accounts_filter";
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_AUDITS = "task_in_cef_data_export_audits";
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_AUDITS_MODE = "task_in_cef_data_export_audits_mode";
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_AUDITS_FILTER = "task_in_cef_data_export_audits_filter";
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_SYSLOGS = "task_in_cef_data_export_syslogs";
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_SYSLOGS_MODE = "task_in_cef_data_export_syslogs_mode";
    @MobileMessage
    public static final String TASK_IN_CEF_DATA_EXPORT_SYSLOGS_FILTER = "task_in_cef_data_export_syslogs_filter";
    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_ENABLE_MANUAL_ACCOUNT_SELECTION = "task_in_identity_refresh_enable_manual_account_selection";
    // This is the identity refresh partitioning flag, separate from
    // TASK_IN_IDENTITY_REFRESH_PARTITIONS, which is a different key.
    @MobileMessage
    public static final String TASK_IN_IDENTITY_REFRESH_ENABLE_PARTITIONING = "task_in_identity_refresh_enable_partitioning";
    @MobileMessage
    public static final String TASK_IN_DATA_EXTRACT_CONFIG = "task_in_data_extract_config";
    @MobileMessage
    public static final String TASK_IN_ALERT_AGGREGATION_PROCESS = "task_in_alert_aggregation_process";
    @MobileMessage
    public static final String TASK_IN_ALERT_AGGREGATION_DELTA = "task_in_alert_aggregation_delta";
    @MobileMessage
    public static final String TASK_IN_DATA_EXTRACT_PUBLISHER = "task_in_data_extract_publisher";
    @MobileMessage
    public static final String TASK_IN_ALERT_PROCESSING_ALERT_FILTER = "task_in_alert_processing_alert_filter";
    @MobileMessage
    public static final String TASK_IN_ALERT_PROCESSING_ALERT_UNPROCESSED = "task_in_alert_processing_alert_unprocessed";

    // The second key in this pair uses "ess_app_override" rather than "ess_app_generator". The two
    // values do not share a full prefix.
    @MobileMessage
    public static final String TASK_IN_ESS_APP_GENERATOR_APPLICATIONS = "task_in_ess_app_generator_applications";
    @MobileMessage
    public static final String TASK_IN_ESS_APP_OVERRIDE_EXISTING_APPLICATIONS = "task_in_ess_app_override_existing_applications";

    // These four keys and the four after them carry no @MobileMessage annotation, unlike every
    // other key in this interface. Anything that gathers keys by that annotation passes over them,
    // so add the annotation if one of them should join that set.
    public static final String TASK_IN_CLOUD_BRIDGE_CLOUD_APP = "task_in_cloud_bridge_cloud_app";
    public static final String TASK_IN_CLOUD_BRIDGE_RULES_TO_SYNC = "task_in_cloud_bridge_rules_to_sync";
    public static final String TASK_IN_CLOUD_BRIDGE_SYNC_SYSTEM_CONFIG = "task_in_cloud_bridge_sync_system_config";
    public static final String TASK_IN_CLOUD_BRIDGE_APPS_TO_SYNC = "task_in_cloud_bridge_apps_to_sync";

    // These values have no task-family segment after "task_in_", unlike the rest. Keep them
    // distinct from the family-specific keys, because two constants with the same value would
    // resolve to the same text.
    public static final String TASK_IN_APPLICATION_TYPE = "task_in_application_type";
    public static final String TASK_IN_APPLICATIONS_PER_AGGREGATION = "task_in_applications_per_aggregation";
    public static final String TASK_IN_FILE_PATH = "task_in_file_path";
    public static final String TASK_IN_GROUP_AGGREGATION = "task_in_group_aggregation";

    @MobileMessage
    public static final String TASK_IN_FAM_CLASSIFICATION_CUSTOMIZATION_RULE = "task_in_fam_classification_customization_rule";
    @MobileMessage
    public static final String TASK_IN_FAM_CLASSIFICATION_DESCRIPTION_LOCALE = "task_in_fam_classification_description_locale";
    @MobileMessage
    public static final String TASK_IN_FAM_CLASSIFICATION_FILTER_RULE = "task_in_fam_classification_filter_rule";
    @MobileMessage
    public static final String TASK_IN_FAM_CLASSIFICATION_MAX_ERRORS = "task_in_fam_classification_max_errors";
    @MobileMessage
    public static final String TASK_IN_FAM_CLASSIFICATION_PAGE_SIZE = "task_in_fam_classification_page_size";
    @MobileMessage
    public static final String TASK_IN_FAM_CLASSIFICATION_QUERY_TYPE = "task_in_fam_classification_query_type";
    // The value starts with the QUERY_TYPE value and adds a suffix. It is still a separate key,
    // and the shared prefix links the two by name only.
    @MobileMessage
    public static final String TASK_IN_FAM_CLASSIFICATION_QUERY_TYPE_GROUP = "task_in_fam_classification_query_type_group";
    // This is a separate key that shares the QUERY_TYPE prefix, just like the group variant above.
    @MobileMessage
    public static final String TASK_IN_FAM_CLASSIFICATION_QUERY_TYPE_PERMISSION = "task_in_fam_classification_query_type_permission";
    @MobileMessage
    public static final String TASK_IN_FAM_CLASSIFICATION_RETRY_GAP = "task_in_fam_classification_retry_gap";
    @MobileMessage
    public static final String TASK_IN_FAM_CLASSIFICATION_RETRY_LIMIT = "task_in_fam_classification_retry_limit";

    @MobileMessage
    public static final String TASK_IN_IMPACT_ANALYSIS_WORK_ITEMS = "task_in_impact_analysis_work_items";

    // This is a third export family with the same shape. Only identities and audits have _MODE
    // keys here, and there are no _FILTER keys.
    @MobileMessage
    public static final String TASK_IN_ARCSIGHT_DATA_EXPORT_DATABASE = "task_in_arcsight_data_export_database";

    // This value is also mixed-case, like the other driver-class keys. Its exact spelling is the
    // key.
    @MobileMessage
    public static final String TASK_IN_ARCSIGHT_DATA_EXPORT_DATABASE_DRIVERCLASS = "task_in_arcsight_data_export_database_driverClass";

    @MobileMessage
    public static final String TASK_IN_ARCSIGHT_DATA_EXPORT_DATABASE_URL = "task_in_arcsight_data_export_database_url";

    @MobileMessage
    public static final String TASK_IN_ARCSIGHT_DATA_EXPORT_DATABASE_UNAME = "task_in_arcsight_data_export_database_uname";

    // This is only a text key, like the other password keys. It holds no credential.
    @MobileMessage
    public static final String TASK_IN_ARCSIGHT_DATA_EXPORT_DATABASE_PASSWORD = "task_in_arcsight_data_export_database_password";

    @MobileMessage
    public static final String TASK_IN_ARCSIGHT_DATA_EXPORT_IDENTITIES = "task_in_arcsight_data_export_identities";

    @MobileMessage
    public static final String TASK_IN_ARCSIGHT_DATA_EXPORT_IDENTITIES_MODE = "task_in_arcsight_data_export_identities_mode";

    @MobileMessage
    public static final String TASK_IN_ARCSIGHT_DATA_EXPORT_AUDITS = "task_in_arcsight_data_export_audits";

    @MobileMessage
    public static final String TASK_IN_ARCSIGHT_DATA_EXPORT_AUDITS_MODE = "task_in_arcsight_data_export_audits_mode";
}
