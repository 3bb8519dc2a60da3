package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Keys of the localized help and system configuration messages.
 */
@Untraced
public interface MessageKeys {

    ///////////////////////////////////////////////////////////////////////////
    //
    // Certification Schedule Message Keys
    //
    ///////////////////////////////////////////////////////////////////////////

    /** Help messages **/
  	public static final String HELP_SCHED_CERT_FREQ = "help_sched_cert_freq";
  	/**
  	 * Interface fields are implicitly public, static and final, and a final String set from a
  	 * literal is a compile-time constant. Callers therefore get the value built into their own
  	 * class files, so a changed value reaches another class only after that class is recompiled.
  	 * Except for the one entry noted further down, each value is its constant name in lowercase:
  	 * HELP_SCHED_CERT_FREQ_EXEC holds "help_sched_cert_freq_exec".
  	 */
  	public static final String HELP_SCHED_CERT_FREQ_EXEC = "help_sched_cert_freq_exec";
  	/**
  	 * No two constants here share a value. A new key must keep that rule, or two fields would show
  	 * the same message.
  	 */
  	public static final String HELP_SCHED_CERT_FREQ_DUR = "help_sched_cert_freq_dur";
  	public static final String HELP_SCHED_CERT_IIQ_ELEVATED_ACCESS = "help_sched_cert_iiq_elevated_access";
  	public static final String HELP_SCHED_CERT_INCLUDE_ADDT_ENTS = "help_sched_cert_include_addt_ents";
	public static final String HELP_SCHED_CERT_INCLUDE_CLASSIFICATIONS = "help_sched_cert_include_classifications";

    public static final String HELP_SCHED_CERT_INCLUDE_IIQ_CAPABILITIES = "help_sched_cert_include_iiq_capabilities";
    public static final String HELP_SCHED_CERT_INCLUDE_IIQ_SCOPES = "help_sched_cert_include_iiq_scopes";

  	public static final String HELP_SCHED_CERT_INCLUDE_ENTITLEMENTS_GRANTED_BY_ROLES = "help_sched_cert_include_entitlements_granted_by_roles";
	public static final String HELP_SCHED_CERT_NAME_TEMPLATE = "help_sched_cert_name_template";
	public static final String HELP_SCHED_CERT_SHORT_NAME_TEMPLATE = "help_sched_cert_short_name_template";
  	public static final String HELP_SCHED_CERT_OWNER = "help_sched_cert_owner";

	public static final String HELP_SCHED_CERT_SCOPE = "help_sched_cert_scope";

	public static final String HELP_SCHED_CERT_INCLUDE_POLICY_VIOLATIONS = "help_sched_cert_include_policy_violations";
	public static final String HELP_SCHED_CERT_INCLUDE_ROLES = "help_sched_cert_include_roles";
	public static final String HELP_SCHED_CERT_INCLUDE_UNOWNED_DATA = "help_sched_cert_include_unowned_data";
	public static final String HELP_SCHED_CERT_INCLUDE_TARGET_PERMS = "help_sched_cert_include_target_perms";
	public static final String HELP_SCHED_CERT_INCLUDED_APPLICATIONS = "help_sched_cert_included_applications";
	public static final String HELP_SCHED_CERT_INCLUDED_ACCESS = "help_sched_cert_included_access";
	public static final String HELP_SCHED_CERT_FILTER_LOGICAL_ENTITLEMENTS = "help_sched_cert_filter_logical_entitlements";
	public static final String HELP_SCHED_CERT_ENTITLEMENT_DISPLAY = "help_sched_cert_entitlement_display";
	public static final String HELP_SCHED_CERT_EXCLUDE_INACTIVE = "help_sched_cert_exclude_inactive";
	public static final String HELP_SCHED_CERT_EXCLUDE_BASE_APP_ACCTS = "help_sched_cert_exclude_base_app_accts";
	public static final String HELP_SCHED_CERT_PROCESS_REVOKES_IMMEDIATELY = "help_sched_cert_process_revokes_immediately";
	public static final String HELP_SCHED_CERT_REQUIRE_REASSIGNMENT_COMPLETION = "help_sched_cert_require_reassignment_completion";
	public static final String HELP_SCHED_CERT_ENABLE_AUTO_SIGNOFF_ON_REASSIGNMENT = "help_sched_cert_enable_auto_signoff_on_reassignment";
	public static final String HELP_SCHED_CERT_ENABLE_PARTITIONING = "help_sched_cert_enable_partitioning";
	public static final String HELP_SCHED_CERT_ENABLE_STAGING = "help_sched_cert_enable_staging";
	public static final String HELP_SCHED_CERT_SAVE_EXCLUSIONS = "help_sched_cert_save_exclusions";

	public static final String HELP_SCHED_CERT_NOTIFICATIONS = "help_sched_cert_notifications";
	/**
	 * This key is distinct from HELP_SCHED_CERT_REMED_EML_START. Notification and REMED email
	 * settings each have their own start key.
	 */
	public static final String HELP_SCHED_CERT_NOTIFICATIONS_START = "help_sched_cert_notifications_start";
	public static final String HELP_SCHED_CERT_NOTIFICATIONS_EMAIL_TEMPLATE = "help_sched_cert_notifications_email_template";

	public static final String HELP_SCHED_CERT_NOTIFICATIONS_REMIND = "help_sched_cert_notifications_remind";
	public static final String HELP_SCHED_CERT_NOTIFICATIONS_FIRST_REMINDER = "help_sched_cert_notifications_first_reminder";

	public static final String HELP_SCHED_CERT_NOTIFICATIONS_ADDITIONAL_RECIPIENTS = "help_sched_cert_notifications_additional_recipients";
	public static final String HELP_SCHED_CERT_NOTIFICATIONS_ADDITIONAL_RECIPIENTS_RULE = "help_sched_cert_notifications_additional_recipients_rule";

	/**
	 * These keys are separate from the HELP_SCHED_CERT_ESC keys further down. Both spellings,
	 * ESCALATE and ESC, are in use, and they name different keys.
	 */
	public static final String HELP_SCHED_CERT_NOTIFICATIONS_ESCALATE = "help_sched_cert_notifications_escalate";
	public static final String HELP_SCHED_CERT_NOTIFICATIONS_ESCALATION_RULE = "help_sched_cert_notifications_escalation_rule";

	public static final String HELP_SCHED_CERT_ENABLE_AUTO_SIGN_OFF_WHEN_NOTHING_TO_CERTIFY = "help_sched_cert_enable_auto_sign_off_when_nothing_to_certify";
	public static final String HELP_SCHED_CERT_SUPPRESS_EMAIL_WHEN_NOTHING_TO_CERTIFY = "help_sched_cert_suppress_email_when_nothing_to_certify";

	public static final String HELP_SCHED_CERT_REMED = "help_sched_cert_remed";
	public static final String HELP_SCHED_CERT_REMED_DURATION = "help_sched_cert_remed_duration";

	public static final String HELP_SCHED_CERT_SIGN_OFF_APPROVER_RULE = "help_sched_cert_sign_off_approver_rule";
	public static final String HELP_SCHED_CERT_END_PHASE_ENTER_RULE = "help_sched_cert_end_phase_enter_rule";
	public static final String HELP_SCHED_CERT_REMEDIATION_PHASE_ENTER_RULE = "help_sched_cert_remediation_phase_enter_rule";
	public static final String HELP_SCHED_CERT_NOTIFY_REMEDIATION = "help_sched_cert_notify_remediation";

	public static final String HELP_SCHED_CERT_SUB = "help_sched_cert_sub";
	public static final String HELP_SCHED_CERT_SUB_FLATTEN = "help_sched_cert_sub_flatten";
	public static final String HELP_SCHED_CERT_SUB_COMPLETE = "help_sched_cert_sub_complete";

	public static final String HELP_SCHED_CERT_PREDELEGATION_EMAILS = "help_sched_cert_predelegation_emails";
	public static final String HELP_SCHED_CERT_PREDELEGATION_RULE = "help_sched_cert_predelegation_rule";

	public static final String HELP_SCHED_CERT_RUN_NOW = "help_sched_cert_run_now";

	public static final String HELP_SCHED_CERT_ESC = "help_sched_cert_esc";
	public static final String HELP_SCHED_CERT_ESC_EML_TEMPLATE = "help_sched_cert_esc_eml_template";
	public static final String HELP_SCHED_CERT_ESC_RULE = "help_sched_cert_esc_rule";
	public static final String HELP_SCHED_CERT_ESC_TRIGGER = "help_sched_cert_esc_trigger";

	/**
	 * These four follow the HELP_SCHED_CERT_ESC keys with REMED added after CERT. Their values
	 * stay distinct from those keys, so each needs its own message entry.
	 */
	public static final String HELP_SCHED_CERT_REMED_ESC = "help_sched_cert_remed_esc";
	public static final String HELP_SCHED_CERT_REMED_ESC_EML_TEMPLATE = "help_sched_cert_remed_esc_eml_template";
	public static final String HELP_SCHED_CERT_REMED_ESC_RULE = "help_sched_cert_remed_esc_rule";
	public static final String HELP_SCHED_CERT_REMED_ESC_TRIGGER = "help_sched_cert_remed_esc_trigger";

	public static final String HELP_SCHED_CERT_REQ_EML = "help_sched_cert_req_eml";
	public static final String HELP_SCHED_CERT_REQ_EML_TEMPLATE = "help_sched_cert_req_eml_template";
	/**
	 * This key is separate from HELP_SCHED_CERT_REMED_EML_FREQ and from HELP_SCHED_CERT_FREQ. Each
	 * frequency field has its own key.
	 */
	public static final String HELP_SCHED_CERT_REQ_EML_FREQ = "help_sched_cert_req_eml_freq";

	public static final String HELP_SCHED_CERT_REMED_EML = "help_sched_cert_remed_eml";
	public static final String HELP_SCHED_CERT_REMED_EML_TEMPLATE = "help_sched_cert_remed_eml_template";
	public static final String HELP_SCHED_CERT_REMED_EML_START = "help_sched_cert_remed_eml_start";
	public static final String HELP_SCHED_CERT_REMED_EML_FREQ = "help_sched_cert_remed_eml_freq";

	/**
	 * Both the name and the value leave out "cert", unlike the two keys below it. A search for the
	 * help_sched_cert_ prefix will not find this one.
	 */
	public static final String HELP_SCHED_OVERDUE_ESC = "help_sched_overdue_esc";
	/**
	 * These two keep "cert" in their names and values even though HELP_SCHED_OVERDUE_ESC above
	 * does not.
	 */
	public static final String HELP_SCHED_CERT_OVERDUE_ESC_EML_TEMPLATE = "help_sched_cert_overdue_esc_eml_template";
	public static final String HELP_SCHED_CERT_OVERDUE_ESC_RULE = "help_sched_cert_overdue_esc_rule";

	public static final String HELP_SCHED_CERT_MGR_NAME = "help_sched_cert_mgr_name";
	public static final String HELP_SCHED_CERT_MGR_RECIPIENT = "help_sched_cert_mgr_recipient";

	public static final String HELP_SCHED_CERT_EXCLUSION_RULE = "help_sched_cert_exclusion_rule";

	public static final String HELP_SCHED_CERT_TAGS = "help_sched_cert_tags";
	public static final String HELP_SCHED_CERT_UNOWNED_DATA_OWNER = "help_sched_cert_unowned_data_owner";

    /**
     * This is not the same key as HELP_SCHED_CERT_NOTIFICATIONS_EMAIL_TEMPLATE,
     * HELP_SCHED_CERT_ESC_EML_TEMPLATE or HELP_SCHED_CERT_REQ_EML_TEMPLATE. Each template setting
     * has its own key.
     */
    public static final String HELP_SCHED_CERT_EML_TEMPLATE = "help_sched_cert_eml_template";



    ///////////////////////////////////////////////////////////////////////////
    //
    // Message Keys for SMS Reset
    //
    ///////////////////////////////////////////////////////////////////////////
	public static final String HELP_SMS_RESET_ENABLED = "help_sms_reset_enabled";
	public static final String HELP_SMS_RESET_MAX_FAILED_ATTEMPTS = "help_sms_reset_max_failed_attempts";
	public static final String HELP_SMS_RESET_THROTTLE_MINUTES = "help_sms_reset_throttle_minutes";
	public static final String HELP_SMS_RESET_DURATION_VALID = "help_sms_reset_duration_valid";
	public static final String HELP_SMS_RESET_PHONE_ATTRIBUTE = "help_sms_reset_phone_attribute";
	public static final String HELP_SMS_RESET_FROM_PHONE = "help_sms_reset_from_phone";
	/**
	 * This constant holds only the name of a help message, never a token value.
	 */
	public static final String HELP_SMS_RESET_AUTH_TOKEN = "help_sms_reset_auth_token";
	public static final String HELP_SMS_RESET_ACCOUNT_ID = "help_sms_reset_account_id";
	
    
    ///////////////////////////////////////////////////////////////////////////
	// Service Provider Metadata
	//
	public static final String HELP_SSO_ENTITY_ID = "help_sso_entity_id";
	public static final String HELP_SSO_ISSUER = "help_sso_issuer";
	public static final String HELP_SSO_NAMEID_FORMAT = "help_sso_nameid_format";
	public static final String HELP_SSO_SAML_CORRELATION_RULE = "help_sso_saml_correlation_rule";
	public static final String HELP_SSO_SAML_ACS = "help_sso_saml_acs";
	public static final String HELP_SSO_SAML_BASED_ENABLED = "help_sso_saml_based_enabled";
	public static final String HELP_SSO_RULE_BASED_ENABLED = "help_sso_rule_based_enabled";

	//
	// Identity Provider Metadata
	//
    public static final String HELP_SSO_BINDING_METHOD = "help_sso_binding_method";
    public static final String HELP_SSO_IDP_SERVICE_URL = "help_sso_idp_service_url";
    public static final String HELP_SSO_PUBLIC_X509_CERT = "help_sso_public_x509_cert";


    ///////////////////////////////////////////////////////////////////////////
    //
    // Search related message keys
    //
    ///////////////////////////////////////////////////////////////////////////
    public static final String HELP_SEARCH_CRITERIA = "help_search_criteria";
    public static final String HELP_SEARCH_DISPLAY_FIELDS = "help_search_display_fields";
    public static final String HELP_SEARCH_FILTERS = "help_search_filters";

    /**
     * These three use the help_scope_ prefix even though they sit under the search banner.
     */
    public static final String HELP_SCOPE_SEL_RULE = "help_scope_sel_rule";
    public static final String HELP_SCOPE_CORR_RULE = "help_scope_corr_rule";
    public static final String HELP_SCOPE_ID_ATTR = "help_scope_id_attr";



    ///////////////////////////////////////////////////////////////////////////
    //
    // Self Service Registration
    //
    ///////////////////////////////////////////////////////////////////////////
    public static final String HELP_SELF_SERVICE_REGISTRATION = "help_self_service_registration";



    ///////////////////////////////////////////////////////////////////////////
    //
    // Login Setup
    //
    ///////////////////////////////////////////////////////////////////////////
	public static final String HELP_SETUP_LOGIN_AUTO_CREATE = "help_setup_login_auto_create";
	public static final String HELP_SETUP_LOGIN_ERROR_STYLE = "help_setup_login_error_style";
	public static final String HELP_SETUP_LOGIN_PASS_THROUGH = "help_setup_login_pass_through";
	public static final String HELP_SETUP_LOGIN_SSO_RULE = "help_setup_login_sso_rule";
	public static final String HELP_SETUP_LOGIN_SSO_VALIDATION_RULE = "help_setup_login_sso_validation_rule";

	/**
	 * It sits under the Login Setup banner, but neither its name nor its value contains
	 * setup_login.
	 */
	public static final String HELP_SCIM_OAUTH_TOKEN = "help_scim_oauth_token";



    ///////////////////////////////////////////////////////////////////////////
    //
    // SIQ Collector and Connector
    //
    ///////////////////////////////////////////////////////////////////////////
	public static final String HELP_SIQ_COLLECTOR_AGG_INHERITED = "help_siq_collector_agg_inherited";
	public static final String HELP_SIQ_COLLECTOR_DRIVER = "help_siq_collector_driver";
	public static final String HELP_SIQ_COLLECTOR_PASSWORD = "help_siq_collector_password";
	public static final String HELP_SIQ_COLLECTOR_SCHEMA = "help_siq_collector_schema";
	public static final String HELP_SIQ_COLLECTOR_TARGET_HOST_PATHS = "help_siq_collector_target_host_paths";
	public static final String HELP_SIQ_COLLECTOR_TARGET_HOSTS = "help_siq_collector_target_hosts";
	public static final String HELP_SIQ_COLLECTOR_URL = "help_siq_collector_url";
	/**
	 * The value keeps a capital N in "userName". That makes it the one entry here that is not the
	 * plain lowercase form of its name, so a message entry or any case-sensitive lookup has to
	 * spell it exactly this way.
	 */
	public static final String HELP_SIQ_COLLECTOR_USERNAME = "help_siq_collector_userName";
	public static final String HELP_SIQ_CONNECTOR_REFERENCED_APPS = "help_siq_connector_referenced_apps";



    ///////////////////////////////////////////////////////////////////////////
    //
    // Configuration Settings
    //
    ///////////////////////////////////////////////////////////////////////////
    public static final String HELP_SYSTEM_CONFIG_BATCH_REQUEST_APPROVER = "help_system_config_batch_request_approver";

	public static final String HELP_SYSTEM_CONFIG_COMMENT_CONFIG_RULES = "help_system_config_comment_config_rules";
	public static final String HELP_SYSTEM_CONFIG_ALLOW_MULTIPLE_APPLICATION_ACCOUNTS = "help_system_config_allow_multiple_application_accounts";
	public static final String HELP_SYSTEM_CONFIG_ATTACHMENT_CONFIGS = "help_system_config_attachment_configs";
	public static final String HELP_SYSTEM_CONFIG_ATTACHMENTS_MAX_PER_ITEM = "help_system_config_attachments_max_per_item";
	public static final String HELP_SYSTEM_CONFIG_ATTACHMENTS_MAX_FILE_SIZE = "help_system_config_attachments_max_file_size";
	public static final String HELP_SYSTEM_CONFIG_ATTACHMENTS_ALLOWED_FILE_TYPES = "help_system_config_attachments_allowed_file_types";
	public static final String HELP_SYSTEM_CONFIG_ATTACHMENTS_ALLOWED_CHARACTERS = "help_system_config_attachments_allowed_characters";
	public static final String HELP_SYSTEM_CONFIG_AUTO_APPROVAL = "help_system_config_auto_approval";
	public static final String HELP_SYSTEM_CONFIG_ALLOW_SELF_CERTIFY = "help_system_config_allow_self_certify";
	public static final String HELP_SYSTEM_CONFIG_CERT_ITEM_PAGE_SIZE = "help_system_config_cert_item_page_size";
	/**
	 * It has the same suffix as HELP_SCHED_CERT_EXCLUDE_BASE_APP_ACCTS but is a separate key, so
	 * the schedule form and this setting each need their own message entry.
	 */
	public static final String HELP_SYSTEM_CONFIG_CERT_EXCLUDE_BASE_APP_ACCTS = "help_system_config_cert_exclude_base_app_accts";
	/**
	 * This key shares its suffix with HELP_SCHED_CERT_ENTITLEMENT_DISPLAY, but the two values
	 * differ and do not share a message.
	 */
	public static final String HELP_SYSTEM_CONFIG_CERT_ENTITLEMENT_DISPLAY = "help_system_config_cert_entitlement_display";
	/**
	 * This is a separate key from HELP_SCHED_CERT_ESC_RULE. The two values differ in prefix, so
	 * changing one message leaves the other unchanged.
	 */
	public static final String HELP_SYSTEM_CONFIG_CERT_ESC_RULE = "help_system_config_cert_esc_rule";
	public static final String HELP_SYSTEM_CONFIG_CERT_SIGN_OFF_APPROVAL_EMAIL = "help_system_config_cert_sign_off_approval_email";

	public static final String HELP_SYSTEM_CONFIG_ALLOW_EDIT_FORWARDING = "help_system_config_allow_edit_forwarding";
	public static final String HELP_SYSTEM_CONFIG_ALLOW_ROLE_PROPAGATION = "help_system_config_allow_role_propagation";
	public static final String HELP_SYSTEM_CONFIG_ALLOW_MULTIPLE_ASSIGNMENTS = "help_system_config_allow_multiple_assignments";
	public static final String HELP_SYSTEM_CONFIG_APPROVAL_RECOMMENDATIONS = "help_system_config_approval_recommendations";
	public static final String HELP_SYSTEM_CONFIG_AUTOMATIC_CLOSING_DURATION = "help_system_config_automatic_closing_duration";
	public static final String HELP_SYSTEM_CONFIG_AUTOMATIC_CLOSING_RULE = "help_system_config_automatic_closing_rule";
	public static final String HELP_SYSTEM_CONFIG_AUTOMATIC_CLOSING_ACTION = "help_system_config_automatic_closing_action";
	public static final String HELP_SYSTEM_CONFIG_AUTOMATIC_CLOSING_COMMENTS = "help_system_config_automatic_closing_comments";
	public static final String HELP_SYSTEM_CONFIG_AUTOMATIC_CLOSING_SIGNER = "help_system_config_automatic_closing_signer";
	public static final String HELP_SYSTEM_CONFIG_AUTOMATIC_CLOSING_ENABLED = "help_system_config_automatic_closing_enabled";

	public static final String HELP_SYS_CONFIG_WORKFLOW_IDENTITY_REFRESH = "help_sys_config_workflow_identity_refresh";
	public static final String HELP_SYS_CONFIG_WORKFLOW_IDENTITY_CORRELATION = "help_sys_config_workflow_identity_correlation";
	public static final String HELP_SYS_CONFIG_WORKFLOW_IDENTITY_UPDATE = "help_sys_config_workflow_identity_update";
	public static final String HELP_SYS_CONFIG_WORKFLOW_ROLE = "help_sys_config_workflow_role";
	public static final String HELP_SYS_CONFIG_WORKFLOW_SCHEDULED_ROLE_ACTIVATION = "help_sys_config_workflow_scheduled_role_activation";
	public static final String HELP_SYS_CONFIG_WORKFLOW_SCHEDULED_ASSIGNMENT = "help_sys_config_workflow_scheduled_assignment";
	public static final String HELP_SYS_CONFIG_WORKFLOW_MANAGED_ATTRIBUTE = "help_sys_config_workflow_managed_attribute";
	public static final String HELP_SYS_CONFIG_WORKFLOW_ATTRIBUTE_SYNC = "help_sys_config_workflow_attribute_sync";
	public static final String HELP_SYS_CONFIG_WORKFLOW_PASSWORD_INTERCEPT = "help_sys_config_workflow_password_intercept";
	/**
	 * This file uses both the HELP_SYS_CONFIG_ and the HELP_SYSTEM_CONFIG_ prefixes, and each
	 * value follows the prefix its name uses. This key sits among the workflow keys but carries
	 * the longer prefix, so moving a name from one prefix to the other also changes the key
	 * string.
	 */
	public static final String HELP_SYSTEM_CONFIG_CLASSIFICATIONS_WITHOUT_IDENTITY = "help_system_config_classifications_without_identity";
	public static final String HELP_SYSTEM_CONFIG_ACTIVE_PERIOD_DURATION = "help_system_config_active_period_duration";

	public static final String HELP_SYS_CONFIG_REPORT_SEARCH_TYPE = "help_sys_config_report_search_type";
	public static final String HELP_SYS_CONFIG_MISC_ASYNC_CACHE = "help_sys_config_misc_async_cache";

	public static final String HELP_SYS_CONFIG_HASH_SECRETS = "help_sys_config_hash_secrets";
	public static final String HELP_SYS_CONFIG_HASH_ITERATIONS = "help_sys_config_hash_iterations";
	public static final String HELP_SYS_CONFIG_FULL_TEXT_SEARCH = "help_sys_config_full_text_search";
	public static final String HELP_SYS_CONFIG_FULL_TEXT_AUTO_INDEX = "help_sys_config_full_text_auto_index";
	public static final String HELP_SYS_CONFIG_FULL_TEXT_INTERVAL = "help_sys_config_full_text_interval";
	public static final String HELP_SYS_CONFIG_FULL_TEXT_PATH = "help_sys_config_full_text_path";

	// Role Management Configuration
	public static final String HELP_SYS_CONFIG_ROLE_SUNSET_NOTIFICATION_DAYS_REMINDER = "help_sys_config_role_sunset_notification_days_reminder";
	public static final String HELP_SYS_CONFIG_ENABLE_ROLE_SUN_DATE_ASSIGN = "help_sys_config_enable_role_sun_date_assign";
	public static final String HELP_SYS_CONFIG_ENABLE_ROLE_SUN_DATE_ACTIVATE = "help_sys_config_enable_role_sun_date_activate";

	public static final String HELP_SYS_CONFIG_ENABLE_LIST_VIEW_BULK_MITIGATE = "help_sys_config_enable_list_view_bulk_mitigate";
	public static final String HELP_SYS_CONFIG_ENABLE_LIST_VIEW_BULK_REVOKE = "help_sys_config_enable_list_view_bulk_revoke";
	public static final String HELP_SYS_CONFIG_ENABLE_LIST_VIEW_BULK_APPROVE = "help_sys_config_enable_list_view_bulk_approve";
	public static final String HELP_SYS_CONFIG_ENABLE_LIST_VIEW_BULK_REASSIGN = "help_sys_config_enable_list_view_bulk_reassign";

	public static final String HELP_SYS_CONFIG_ENABLE_BULK_REVOKE = "help_sys_config_enable_bulk_revoke";
	public static final String HELP_SYS_CONFIG_ENABLE_BULK_ALLOW_EXCEPTION = "help_sys_config_enable_bulk_allow_exception";
	public static final String HELP_SYS_CONFIG_ENABLE_BULK_ACCOUNT_REVOCATION = "help_sys_config_enable_bulk_account_revocation";
	public static final String HELP_SYS_CONFIG_ENABLE_BULK_APPROVE = "help_sys_config_enable_bulk_approve";
	public static final String HELP_SYS_CONFIG_ENABLE_BULK_REASSIGN = "help_sys_config_enable_bulk_reassign";
	public static final String HELP_SYS_CONFIG_ENABLE_BULK_CLEAR_DECISIONS = "help_sys_config_enable_bulk_clear_decisions";
	/**
	 * This key uses the longer HELP_SYSTEM_CONFIG_ prefix inside a run of HELP_SYS_CONFIG_ bulk
	 * keys. Its value follows the name, not its neighbours.
	 */
	public static final String HELP_SYSTEM_CONFIG_BULK_CERTIFY_CONFIRM_SELECTION_COUNT = "help_system_config_bulk_certify_confirm_selection_count";

	// Challenge Process Configuration
	public static final String HELP_SYSTEM_CONFIG_CHLG_START_EMAIL = "help_system_config_chlg_start_email";
	public static final String HELP_SYSTEM_CONFIG_CHLG_GENERATION_EMAIL = "help_system_config_chlg_generation_email";
	public static final String HELP_SYSTEM_CONFIG_CHLG_EXPIRED_EMAIL = "help_system_config_chlg_expired_email";
	public static final String HELP_SYSTEM_CONFIG_CHLG_ACCEPTED_EMAIL = "help_system_config_chlg_accepted_email";
	public static final String HELP_SYSTEM_CONFIG_CHLG_CHALLENGED_EMAIL = "help_system_config_chlg_challenged_email";
	public static final String HELP_SYSTEM_CONFIG_CHLG_REJECTED_EMAIL = "help_system_config_chlg_rejected_email";
	public static final String HELP_SYSTEM_CONFIG_CHLG_DECISION_EXPIRED_EMAIL = "help_system_config_chlg_decision_expired_email";
	public static final String HELP_SYSTEM_CONFIG_CHLG_ENABLED = "help_system_config_chlg_enabled";
	public static final String HELP_SYSTEM_CONFIG_CHLG_DURATION = "help_system_config_chlg_duration";
	public static final String HELP_SYSTEM_CONFIG_CHLG_END = "help_system_config_chlg_end";

	public static final String HELP_SYS_CONFIG_ACCOUNT_ONLY_APP = "help_sys_config_account_only_app";
	public static final String HELP_SYS_CONFIG_ADDITIONAL_ACCOUNTS_APP = "help_sys_config_additional_accounts_app";

	public static final String HELP_SYS_CONFIG_CSV_DELIMITER = "help_sys_config_csv_delimiter";
	public static final String HELP_SYS_CONFIG_EMAIL_READ_TIMEOUT = "help_sys_config_email_read_timeout";
	public static final String HELP_SYS_CONFIG_EMAIL_CONNECTION_TIMEOUT = "help_sys_config_email_connection_timeout";
	/**
	 * Like the key above, its value starts with help_system_config_, while the keys around it
	 * start with help_sys_config_.
	 */
	public static final String HELP_SYSTEM_CONFIG_BLK_REASSIGN_EMAIL = "help_system_config_blk_reassign_email";


}
