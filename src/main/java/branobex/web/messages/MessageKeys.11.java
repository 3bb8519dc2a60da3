package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Constants in an interface are implicitly public, static and final, so a class implementing it
 * can use these names unqualified. Each value is the key text itself. Renaming a constant leaves
 * its key unchanged, but editing a value changes the key. Most values are the lowercased constant
 * name, though not all are, so a value cannot always be rebuilt from its name.
 */
@Untraced
public interface MessageKeys {

    //Task Specific Help

    public static final String HELP_TASK_REFRESH_NEEDS_REFRESH = "help_task_refresh_needs_refresh";
    /**
     * This key differs from the one above only by the no_reset part; the two are separate keys.
     */
    public static final String HELP_TASK_REFRESH_NO_RESET_NEEDS_REFRESH = "help_task_refresh_no_reset_needs_refresh";

    public static final String HELP_TASK_REFRESH_RISK_SCORES = "help_task_refresh_risk_scores";

    public static final String HELP_TASK_REFRESH_ROLE_METADATA = "help_task_refresh_role_metadata";

    public static final String HELP_TASK_REFRESH_ROLES = "help_task_refresh_roles";

    public static final String HELP_TASK_REFRESH_SCOPES = "help_task_refresh_scopes";

    public static final String HELP_TASK_RESET_NICE_PRUNE_DUP_DIFFER_BY_CASE = "help_task_reset_nice_prune_dup_differ_by_case";

    public static final String HELP_TASK_RESET_NICE_REPROCESS = "help_task_reset_nice_reprocess";

    public static final String HELP_TASK_RESET_ORPHAN_WI_MIN_LOCK_AGE = "help_task_reset_orphan_wi_min_lock_age";
    public static final String HELP_TASK_RESET_ORPHAN_WI_RESET_WORK_FLOWS = "help_task_reset_orphan_wi_reset_work_flows";

    public static final String HELP_TASK_ROLE_ENTITLEMENT_ASSOCIATIONS_PARTITIONING = "help_task_role_entitlement_associations_partitioning";
    public static final String HELP_TASK_ROLE_ENTITLEMENT_ASSOCIATIONS_PARTITIONS = "help_task_role_entitlement_associations_partitions";

    public static final String HELP_TASK_RUN_RULE_RULE = "help_task_run_rule_rule";
    public static final String HELP_TASK_RUN_RULE_RULECONFIG = "help_task_run_rule_ruleconfig";

    public static final String HELP_TASK_SCAN_REMEDIATIONS = "help_task_scan_remediations";

    public static final String HELP_TASK_SELECT_APPS = "help_task_select_apps";

    public static final String HELP_TASK_SEQUENTIAL = "help_task_sequential";

    public static final String HELP_TASK_SKIP_TEST_CONNECTION = "help_task_skip_test_connection";

    public static final String HELP_TASK_SYNCHRONIZE_ATTRIBUTES = "help_task_synchronize_attributes";

    public static final String HELP_TASK_TRANSITION_CONTINUOUS_CERTS = "help_task_transition_continuous_certs";

    //Help Tutorial
    public static final String HELP_TUTORIAL_CERTIFICATIONS = "help_tutorial_certifications";
    public static final String HELP_TUTORIAL_CORRELATION = "help_tutorial_correlation";
    public static final String HELP_TUTORIAL_DASHBOARD = "help_tutorial_dashboard";

    //Scopes
    public static final String HELP_UNSCOPED_GLOBALLY_ACCESSIBLE = "help_unscoped_globally_accessible";

    /**
     * This key puts duo before mfa, while the keys below put mfa before duo, so a search by either
     * word order finds only part of the group.
     */
    public static final String HELP_WF_DUO_MFA_APPLICATION_NAME = "help_wf_duo_mfa_application_name";
    public static final String HELP_WF_MFA_DUO_ALLOW_SMS_AUTHENTICATION = "help_wf_mfa_duo_allow_sms_authentication";
    public static final String HELP_WF_MFA_DUO_AUTH_STATUS_POLLING_SETTINGS = "help_wf_mfa_duo_auth_status_polling_settings";
    public static final String HELP_WF_MFA_DUO_MAX_STATUS_CHECKS = "help_wf_mfa_duo_max_status_checks";
    public static final String HELP_WF_PROVISIONING_ADVANCED_PRIORITY = "help_wf_provisioning_advanced_priority";
    public static final String HELP_WF_PROVISIONING_APPROVAL_ASSIGNMENT_RULE = "help_wf_provisioning_approval_assignment_rule";

    public static final String HELP_WF_PROVISIONING_APPROVAL_DISABLE = "help_wf_provisioning_approval_disable";
    public static final String HELP_WF_PROVISIONING_APPROVAL_ESCALATION_EMAIL = "help_wf_provisioning_approval_escalation_email";
    public static final String HELP_WF_PROVISIONING_APPROVAL_ESCALATION_RULE = "help_wf_provisioning_approval_escalation_rule";
    public static final String HELP_WF_PROVISIONING_APPROVAL_ESCALATION_SETTING = "help_wf_provisioning_approval_escalation_setting";
    public static final String HELP_WF_PROVISIONING_APPROVAL_MAX_DAYS_REMINDER = "help_wf_provisioning_approval_max_days_reminder";
    public static final String HELP_WF_PROVISIONING_APPROVAL_MAX_REMINDER = "help_wf_provisioning_approval_max_reminder";
    public static final String HELP_WF_PROVISIONING_APPROVAL_MODE = "help_wf_provisioning_approval_mode";
    public static final String HELP_WF_PROVISIONING_APPROVAL_REMINDER_DAYS = "help_wf_provisioning_approval_reminder_days";

    public static final String HELP_WF_PROVISIONING_APPROVAL_REMINDER_EMAIL = "help_wf_provisioning_approval_reminder_email";
    public static final String HELP_WF_PROVISIONING_APPROVAL_REMINDER_FREQUENCY_DAYS = "help_wf_provisioning_approval_reminder_frequency_days";
    public static final String HELP_WF_PROVISIONING_APPROVAL_SETTING = "help_wf_provisioning_approval_setting";
    public static final String HELP_WF_PROVISIONING_APPROVAL_TEMPLATE = "help_wf_provisioning_approval_template";

    public static final String HELP_WF_PROVISIONING_APPROVER_ESIG = "help_wf_provisioning_approver_esig";

    public static final String HELP_WF_PROVISIONING_FALLBACK_APPROVER = "help_wf_provisioning_fallback_approver";
    public static final String HELP_WF_PROVISIONING_FOREGROUND = "help_wf_provisioning_foreground";

    public static final String HELP_WF_PROVISIONING_IDENTITIES_SCHEME = "help_wf_provisioning_identities_scheme";
    public static final String HELP_WF_PROVISIONING_IDENTITY_APPROVAL_EMAILTEMPLATE = "help_wf_provisioning_identity_approval_emailtemplate";

    public static final String HELP_WF_PROVISIONING_IDENTITY_ESIG = "help_wf_provisioning_identity_esig";
    public static final String HELP_WF_PROVISIONING_MANAGER_APPROVAL_EMAILTEMPLATE = "help_wf_provisioning_manager_approval_emailtemplate";
    public static final String HELP_WF_PROVISIONING_MANAGER_ESIG = "help_wf_provisioning_manager_esig";
    public static final String HELP_WF_PROVISIONING_MANAGER_NAME = "help_wf_provisioning_manager_name";
    public static final String HELP_WF_PROVISIONING_MANAGER_TEMPLATE = "help_wf_provisioning_manager_template";
    public static final String HELP_WF_PROVISIONING_MANUAL_ACTIONS = "help_wf_provisioning_manual_actions";

    public static final String HELP_WF_PROVISIONING_NOTIFICATION_DISABLE = "help_wf_provisioning_notification_disable";
    public static final String HELP_WF_PROVISIONING_NOTIFICATION_SCHEME = "help_wf_provisioning_notification_scheme";
    public static final String HELP_WF_PROVISIONING_OPTIMISTIC = "help_wf_provisioning_optimistic";
    public static final String HELP_WF_PROVISIONING_OTHER_USERS_NAMES = "help_wf_provisioning_other_users_names";
    public static final String HELP_WF_PROVISIONING_OTHER_USERS_TEMPLATE = "help_wf_provisioning_other_users_template";
    public static final String HELP_WF_PROVISIONING_OWNER_APPROVAL_EMAILTEMPLATE = "help_wf_provisioning_owner_approval_emailtemplate";
    public static final String HELP_WF_PROVISIONING_OWNER_ESIG = "help_wf_provisioning_owner_esig";
    public static final String HELP_WF_PROVISIONING_POLICIES = "help_wf_provisioning_policies";
    public static final String HELP_WF_PROVISIONING_POLICY_CHECK = "help_wf_provisioning_policy_check";
    public static final String HELP_WF_PROVISIONING_POLICY_SCHEME = "help_wf_provisioning_policy_scheme";
    public static final String HELP_WF_PROVISIONING_REFERENCE_UPDATE = "help_wf_provisioning_reference_update";
    public static final String HELP_WF_PROVISIONING_REFRESH = "help_wf_provisioning_refresh";
    public static final String HELP_WF_PROVISIONING_REQUESTER_NAME = "help_wf_provisioning_requester_name";
    public static final String HELP_WF_PROVISIONING_REQUESTER_TEMPLATE = "help_wf_provisioning_requester_template";
    public static final String HELP_WF_PROVISIONING_REQUIRE_COMMENTS_APPROVAL = "help_wf_provisioning_require_comments_approval";
    public static final String HELP_WF_PROVISIONING_REQUIRE_COMMENTS_DENIAL = "help_wf_provisioning_require_comments_denial";
    public static final String HELP_WF_PROVISIONING_REQUIRE_CREATE_TEMPLATE = "help_wf_provisioning_require_create_template";
    /**
     * This key and the next differ only by the underscore between security and officer. They are
     * two separate keys, and both are declared.
     */
    public static final String HELP_WF_PROVISIONING_SECURITY_OFFICER_NAME = "help_wf_provisioning_security_officer_name";
    public static final String HELP_WF_PROVISIONING_SECURITYOFFICER_NAME = "help_wf_provisioning_securityofficer_name";
    public static final String HELP_WF_PROVISIONING_SECURITYOFFICER_TEMPLATE = "help_wf_provisioning_securityofficer_template";
    public static final String HELP_WF_PROVISIONING_SO_APPROVAL_EMAILTEMPLATE = "help_wf_provisioning_so_approval_emailtemplate";
    public static final String HELP_WF_PROVISIONING_SOFFICER_ESIG = "help_wf_provisioning_sofficer_esig";
    public static final String HELP_WF_PROVISIONING_USER_NAME = "help_wf_provisioning_user_name";
    public static final String HELP_WF_PROVISIONING_USER_TEMPLATE = "help_wf_provisioning_user_template";
    public static final String HELP_WF_RSA_MFA_APPLICATION_NAME = "help_wf_rsa_mfa_application_name";
    public static final String HELP_WF_TRACE = "help_wf_trace";

    //Workflow
    public static final String HELP_WORKFLOW_APPROVAL_DESCRIPTION = "help_workflow_approval_description";
    public static final String HELP_WORKFLOW_APPROVAL_MODE = "help_workflow_approval_mode";

    public static final String HELP_WORKFLOW_APPROVAL_MODE_ANY = "help_workflow_approval_mode_any";
    public static final String HELP_WORKFLOW_APPROVAL_MODE_PARALLEL = "help_workflow_approval_mode_parallel";

    /**
     * The value keeps a capital P in parallelPoll while the constant name is all uppercase. Java
     * strings compare case-sensitively, so the all-lowercase form would be a different key.
     */
    public static final String HELP_WORKFLOW_APPROVAL_MODE_PARALLELPOLL = "help_workflow_approval_mode_parallelPoll";
    public static final String HELP_WORKFLOW_APPROVAL_MODE_SERIAL = "help_workflow_approval_mode_serial";
    /**
     * As with parallelPoll above, the value keeps a capital P in serialPoll and is not the
     * lowercased name.
     */
    public static final String HELP_WORKFLOW_APPROVAL_MODE_SERIALPOLL = "help_workflow_approval_mode_serialPoll";
    public static final String HELP_WORKFLOW_APPROVAL_OWNER = "help_workflow_approval_owner";
    public static final String HELP_WORKFLOW_APPROVAL_RENDERER = "help_workflow_approval_renderer";
    public static final String HELP_WORKFLOW_APPROVAL_RETURN = "help_workflow_approval_return";
    public static final String HELP_WORKFLOW_APPROVAL_SEND = "help_workflow_approval_send";

    public static final String HELP_WORKFLOW_SCRIPT_CONDITION_WHEN = "help_workflow_script_condition_when";
    public static final String HELP_WORKFLOW_SCRIPT_RADIO_ACTION = "help_workflow_script_radio_action";
    public static final String HELP_WORKFLOW_SCRIPT_RADIO_ARGUMENT = "help_workflow_script_radio_argument";
    public static final String HELP_WORKFLOW_SCRIPT_RADIO_CALL = "help_workflow_script_radio_call";
    public static final String HELP_WORKFLOW_SCRIPT_RADIO_FORM_OWNER = "help_workflow_script_radio_form_owner";
    public static final String HELP_WORKFLOW_SCRIPT_RADIO_INITIALIZER = "help_workflow_script_radio_initializer";
    public static final String HELP_WORKFLOW_SCRIPT_RADIO_REFERENCE = "help_workflow_script_radio_reference";
    public static final String HELP_WORKFLOW_SCRIPT_RADIO_RULE = "help_workflow_script_radio_rule";
    public static final String HELP_WORKFLOW_SCRIPT_RADIO_SCRIPT = "help_workflow_script_radio_script";
    public static final String HELP_WORKFLOW_SCRIPT_RADIO_STRING = "help_workflow_script_radio_string";
    public static final String HELP_WORKFLOW_SCRIPT_RADIO_SUBPROCESS = "help_workflow_script_radio_subprocess";
    public static final String HELP_WORKFLOW_SCRIPT_RADIO_WHEN = "help_workflow_script_radio_when";

    public static final String HELP_WORKFLOW_STEP_MONITOR = "help_workflow_step_monitor";
    public static final String HELP_WORKFLOW_STEP_REPLICATION = "help_workflow_step_replication";
    public static final String HELP_WORKFLOW_STEP_REPLICATOR_REFERENCE = "help_workflow_step_replicator_reference";
    public static final String HELP_WORKFLOW_STEP_REPLICATOR_VAR = "help_workflow_step_replicator_var";
    public static final String HELP_WORKFLOW_STEP_RESULT_VARIABLE = "help_workflow_step_result_variable";

    public static final String HELP_WORKFLOW_TYPE_ALERT = "help_workflow_type_alert";
    public static final String HELP_WORKFLOW_TYPE_ATTRIBUTE_SYNC = "help_workflow_type_attribute_sync";
    public static final String HELP_WORKFLOW_TYPE_BATCH_PROVISIONING = "help_workflow_type_batch_provisioning";
    public static final String HELP_WORKFLOW_TYPE_DESCRIPTION = "help_workflow_type_description";

    public static final String HELP_WORKFLOW_TYPE_IDENTITY_CORRELATION = "help_workflow_type_identity_correlation";
    public static final String HELP_WORKFLOW_TYPE_IDENTITY_EVENT = "help_workflow_type_identity_event";
    public static final String HELP_WORKFLOW_TYPE_IDENTITY_LIFECYCLE = "help_workflow_type_identity_lifecycle";
    public static final String HELP_WORKFLOW_TYPE_IDENTITY_REFRESH = "help_workflow_type_identity_refresh";
    public static final String HELP_WORKFLOW_TYPE_IDENTITY_UPDATE = "help_workflow_type_identity_update";
    public static final String HELP_WORKFLOW_TYPE_LCM_IDENTITY = "help_workflow_type_lcm_identity";

    public static final String HELP_WORKFLOW_TYPE_LCM_PROVISIONING = "help_workflow_type_lcm_provisioning";
    public static final String HELP_WORKFLOW_TYPE_LCM_REGISTRATION = "help_workflow_type_lcm_registration";
    public static final String HELP_WORKFLOW_TYPE_MANAGED_ATTRIBUTE = "help_workflow_type_managed_attribute";
    public static final String HELP_WORKFLOW_TYPE_PASSWORD_INTERCEPT = "help_workflow_type_password_intercept";
    public static final String HELP_WORKFLOW_TYPE_POLICY_VIOLATION = "help_workflow_type_policy_violation";
    public static final String HELP_WORKFLOW_TYPE_ROLE_MODELER = "help_workflow_type_role_modeler";
    public static final String HELP_WORKFLOW_TYPE_SCHEDULED_ASSIGNMENT = "help_workflow_type_scheduled_assignment";
    public static final String HELP_WORKFLOW_TYPE_SCHEDULED_ROLE_ACTIVATION = "help_workflow_type_scheduled_role_activation";
    public static final String HELP_WORKFLOW_TYPE_SUBPROCESS = "help_workflow_type_subprocess";

    public static final String HELP_WORKFLOW_VARIABLE_EDITABLE = "help_workflow_variable_editable";
    public static final String HELP_WORKFLOW_VARIABLE_INPUT = "help_workflow_variable_input";
    public static final String HELP_WORKFLOW_VARIABLE_OUTPUT = "help_workflow_variable_output";
    public static final String HELP_WORKFLOW_VARIABLE_REQUIRED = "help_workflow_variable_required";

    /**
     * The prefix here is HEPL, not the HELP used by the constants above, so a search by the HELP
     * prefix does not find this key.
     */
    public static final String HEPL_CON_AZURE_IQSERVICE_HOST = "hepl_con_azure_iqservice_host";

    public static final String ONE_MORE_TIME = "one_more_time";
    public static final String POLICY_ALERT_OWNERS = "policy_alert_owners";
    public static final String POLICY_COMPOSITE_THRESHOLD = "policy_composite_threshold";

    // Application report inputs
    public static final String REPT_EXCLUDE_APPLICATION_ATTRIBUTES_HELPKEY = "rept_exclude_application_attributes_helpkey";
    public static final String REPT_EXCLUDE_APPLICATION_BY_NAME_HELPKEY = "rept_exclude_application_by_name_helpkey";
    public static final String REPT_EXCLUDE_APPLICATION_BY_TYPE_HELPKEY = "rept_exclude_application_by_type_helpkey";

    public static final String TASK_SIGNOFF_OWNER = "task_signoff_owner";

    // ===================================================================================
    // Mobile Config
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_TRIGGER_FILTER_HELP="ui_app_onboard_Leaver_settings_trigger_filter_help";

    /**
     * An annotation applies only to the one field declaration that follows it, so a key added to
     * this block without its own MobileMessage annotation is not marked. The key just above keeps
     * a capital L in Leaver in its value while its name is all uppercase, and case-sensitive
     * comparison makes the all-lowercase form a different key.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_CREATE_NON_REQUESTABLE_ENTITLEMENTS_HELP = "ui_app_onboard_aggregation_create_non_requestable_entitlements_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_IDENTITY_CORR_HELP = "ui_app_onboard_aggregation_identity_corr_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_MANAGER_CORR_HELP = "ui_app_onboard_aggregation_manager_corr_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ALT_NOTIFY_WORKGROUP_HELP = "ui_app_onboard_joiner_settings_alt_notify_workgroup_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_AUTO_JOIN_NEW_EMPTY_HELP= "ui_app_onboard_joiner_settings_auto_join_new_empty_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_EMAIL_ENABLE_SEND_TEMPORARY_PASSWORD_EMAIL_HELP = "ui_app_onboard_joiner_settings_email_enable_send_temporary_password_email_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_POST_JOINER_RULE_HELP = "ui_app_onboard_joiner_settings_post_joiner_rule_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_TRIGGER_FILTER_HELP = "ui_app_onboard_joiner_settings_trigger_filter_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ALT_NOTIFY_WORKGROUP_HELP = "ui_app_onboard_leaver_settings_alt_notify_workgroup_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ENABLE_ARTIFACT_REASSIGNMENT_HELP = "ui_app_onboard_leaver_settings_enable_artifact_reassignment_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ENABLE_IDENTITY_REASSIGNMENT_HELP = "ui_app_onboard_leaver_settings_enable_identity_reassignment_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_POST_LEAVER_RULE_HELP = "ui_app_onboard_leaver_settings_post_leaver_rule_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_ARTIFACT_ALT_HELP = "ui_app_onboard_leaver_settings_reassign_artifact_alt_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_IDENTITIES_ALTERNATIVE_HELP = "ui_app_onboard_leaver_settings_reassign_identities_alternative_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_IDENTITIES_RULE_HELP = "ui_app_onboard_leaver_settings_reassign_identities_rule_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_IDENTITIES_TO_MANAGER_HELP = "ui_app_onboard_leaver_settings_reassign_identities_to_manager_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_ALT_MANAGER_HELP = "ui_app_onboard_misc_settings_alt_manager_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_REQUESTER_HELP = "ui_app_onboard_misc_settings_requester_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_OPTIONS_PERFORM_JOINER_HELP = "ui_app_onboard_mover_options_perform_joiner_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_BACKUP_CERTIFIER_HELP = "ui_app_onboard_mover_settings_backup_certifier_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_CERT_OWNER_HELP = "ui_app_onboard_mover_settings_cert_owner_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_ENABLE_CERT_HELP = "ui_app_onboard_mover_settings_enable_cert_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_ENABLE_JOINER_HELP = "ui_app_onboard_mover_settings_enable_joiner_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_INCLUDE_PREVIOUS_MANAGER_HELP = "ui_app_onboard_mover_settings_include_previous_manager_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_POST_MOVER_RULE_HELP = "ui_app_onboard_mover_settings_post_mover_rule_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_TRIGGER_HELP = "ui_app_onboard_mover_settings_trigger_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_TERMINATE_SETTINGS_ALT_NOTIFY_WORKGROUP_HELP = "ui_app_onboard_terminate_settings_alt_notify_workgroup_help";

    @MobileMessage
    public static final String UI_APP_ONBOARD_TERMINATE_SETTINGS_ENABLE_ARTIFACT_REASSIGNMENT_HELP = "ui_app_onboard_terminate_settings_enable_artifact_reassignment_help";

    /**
     * The _text suffix makes this a separate key from the _help key above it; both are declared.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_TERMINATE_SETTINGS_ENABLE_ARTIFACT_REASSIGNMENT_HELP_TEXT = "ui_app_onboard_terminate_settings_enable_artifact_reassignment_help_text";

    @MobileMessage
    public static final String UI_APP_ONBOARD_TERMINATE_SETTINGS_ENABLE_IDENTITY_REASSIGNMENT_HELP = "ui_app_onboard_terminate_settings_enable_identity_reassignment_help";

    /**
     * As with the artifact pair above, the _text suffix makes this a separate key from the _help
     * key before it.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_TERMINATE_SETTINGS_ENABLE_IDENTITY_REASSIGNMENT_HELP_TEXT = "ui_app_onboard_terminate_settings_enable_identity_reassignment_help_text";

}
