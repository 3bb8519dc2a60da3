package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Keys of localized messages. Keys marked with @MobileMessage are also
 * meant for the mobile client.
 */
@Untraced
public interface MessageKeys {

    /**
     * Each value, not the constant name, is the key that gets looked up. Renaming a constant
     * leaves lookups unchanged, but editing a string changes which message is found. Interface
     * fields are implicitly public, static and final, so these String literals are compile-time
     * constants that the compiler copies into every class using them. After changing a value,
     * recompile those classes too, or they keep the old key.
     */
    @MobileMessage
    public static final String WARNING = "warning";

    public static final String WARNING_DIALOG_TITLE = "warning_dialog_title";

    public static final String WARN_REQUESTEE_APP_NOT_FOUND = "warn_requestee_app_not_found";

    public static final String WARN_REQUESTEE_NATIVE_IDENTITY_NOT_FOUND = "warn_requestee_native_identity_not_found";

    public static final String WARN_SERVICE_EXCLUDED_BY_HOST = "warn_service_excluded_by_host";

    public static final String WARN_SERVICE_INVALID_HOST = "warn_service_invalid_host";

    public static final String WARN_SERVICE_NO_HOST = "warn_service_no_host";

    public static final String WARN_SERVICE_SUPPRESSED = "warn_service_suppressed";

    public static final String WARN_TERMINATED_FINISHING_TASK = "warn_terminated_finishing_task";

    public static final String WARN_WORK_ITEM_NOT_COMPLETE = "warn_work_item_not_complete";

    public static final String WEEK = "week";

    public static final String WEEKDAYS = "weekdays";

    public static final String WEEKENDS = "weekends";

    public static final String WEEKS = "weeks";

    public static final String WF_CONFIG_DUO_MFA_APPLICATION_NAME = "wf_config_duo_mfa_application_name";

    public static final String WF_CONFIG_DUO_MFA_SECTION = "wf_config_duo_mfa_section";

    public static final String WF_CONFIG_EMAIL_TEMPLATES = "wf_config_email_templates";

    public static final String WF_CONFIG_MFA_DUO_ALLOW_SMS_AUTHENTICATION = "wf_config_mfa_duo_allow_sms_authentication";

    public static final String WF_CONFIG_MFA_DUO_AUTH_STATUS_POLLING_SECONDS = "wf_config_mfa_duo_auth_status_polling_seconds";

    public static final String WF_CONFIG_MFA_DUO_MAX_STATUS_CHECKS = "wf_config_mfa_duo_max_status_checks";

    public static final String WF_CONFIG_MFA_RSA_APPLICATION_NAME = "wf_config_mfa_rsa_application_name";

    public static final String WF_CONFIG_MFA_RSA_SECTION = "wf_config_mfa_rsa_section";

    public static final String WF_CONFIG_PROVISIONING_ADVANCED_FOREGROUND = "wf_config_provisioning_advanced_foreground";

    public static final String WF_CONFIG_PROVISIONING_ADVANCED_MANUAL_ACTIONS = "wf_config_provisioning_advanced_manual_actions";

    public static final String WF_CONFIG_PROVISIONING_ADVANCED_OPTIMISTIC = "wf_config_provisioning_advanced_optimistic";

    public static final String WF_CONFIG_PROVISIONING_ADVANCED_PRIORITY = "wf_config_provisioning_advanced_priority";

    public static final String WF_CONFIG_PROVISIONING_ADVANCED_REFRESH = "wf_config_provisioning_advanced_refresh";

    public static final String WF_CONFIG_PROVISIONING_ADVANCED_SECTION = "wf_config_provisioning_advanced_section";

    public static final String WF_CONFIG_PROVISIONING_ADVANCED_TRACE = "wf_config_provisioning_advanced_trace";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_APPROVER = "wf_config_provisioning_approval_approver";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_APPROVER_ESIG = "wf_config_provisioning_approval_approver_esig";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_ASSIGNMENT_RULE = "wf_config_provisioning_approval_assignment_rule";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_ELECTRONIC_SIG_SECTION = "wf_config_provisioning_approval_electronic_sig_section";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_EMAIL_TEMPLATE = "wf_config_provisioning_approval_email_template";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_ESCALATION_DAYS = "wf_config_provisioning_approval_escalation_days";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_ESCALATION_FREQUENCY = "wf_config_provisioning_approval_escalation_frequency";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_ESCALATION_RULE = "wf_config_provisioning_approval_escalation_rule";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_ESCALATION_TEMPLATE = "wf_config_provisioning_approval_escalation_template";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_FALLBACK_APPROVER = "wf_config_provisioning_approval_fallback_approver";

    /**
     * This value and the label key after it mix upper and lower case, while most keys here are all
     * lower case. Any place that writes the key out must match it character for character,
     * including the capital letters.
     */
    public static final String WF_CONFIG_PROVISIONING_APPROVAL_IDENTITYORWORKGROUP = "wf_config_provisioning_approval_identityOrWorkgroup";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_IDENTITYORWORKGROUP_LABEL = "wf_config_provisioning_approval_identityOrWorkgroup_label";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_IDENTITY_EMAIL = "wf_config_provisioning_approval_identity_email";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_IDENTITY_ESIG = "wf_config_provisioning_approval_identity_esig";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_MANAGER = "wf_config_provisioning_approval_manager";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_MANAGER_EMAIL = "wf_config_provisioning_approval_manager_email";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_MANAGER_ESIG = "wf_config_provisioning_approval_manager_esig";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_MAX_DAYS_REMINDERS = "wf_config_provisioning_approval_max_days_reminders";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_MAX_REMINDERS = "wf_config_provisioning_approval_max_reminders";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_MODE = "wf_config_provisioning_approval_mode";

    /**
     * Each mode option has its own value. Two constants sharing one value would always resolve to
     * the same message text.
     */
    public static final String WF_CONFIG_PROVISIONING_APPROVAL_MODE_ANY = "wf_config_provisioning_approval_mode_any";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_MODE_PARALLEL = "wf_config_provisioning_approval_mode_parallel";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_MODE_PARALLEL_POLL = "wf_config_provisioning_approval_mode_parallel_poll";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_MODE_SERIAL = "wf_config_provisioning_approval_mode_serial";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_MODE_SERIAL_POLL = "wf_config_provisioning_approval_mode_serial_poll";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_NEWMANAGER = "wf_config_provisioning_approval_newmanager";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_NONE = "wf_config_provisioning_approval_none";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_NOTIFICATION_SECTION = "wf_config_provisioning_approval_notification_section";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_OVERRIDE = "wf_config_provisioning_approval_override";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_OWNER = "wf_config_provisioning_approval_owner";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_OWNER_EMAIL = "wf_config_provisioning_approval_owner_email";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_OWNER_ESIG = "wf_config_provisioning_approval_owner_esig";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_REMINDER_DAYS = "wf_config_provisioning_approval_reminder_days";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_REMINDER_FREQENCY = "wf_config_provisioning_approval_reminder_freqency";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_REMINDER_FREQUENCY_DAYS = "wf_config_provisioning_approval_reminder_frequency_days";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_REMINDER_SETTING = "wf_config_provisioning_approval_reminder_setting";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_REMINDER_SETTING_ESCALATE = "wf_config_provisioning_approval_reminder_setting_escalate";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_REMINDER_SETTING_NONE = "wf_config_provisioning_approval_reminder_setting_none";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_REMINDER_SETTING_REMIND = "wf_config_provisioning_approval_reminder_setting_remind";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_REMINDER_SETTING_REMINDER_ESCALATE = "wf_config_provisioning_approval_reminder_setting_reminder_escalate";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_REMINDER_TEMPLATE = "wf_config_provisioning_approval_reminder_template";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_REMINDERS_TITLE = "wf_config_provisioning_approval_reminders_title";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_RULE = "wf_config_provisioning_approval_rule";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_SECTION = "wf_config_provisioning_approval_section";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_SECURITY_ESIG = "wf_config_provisioning_approval_security_esig";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_SECURITY_OFFICER = "wf_config_provisioning_approval_security_officer";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_SETTING = "wf_config_provisioning_approval_setting";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_SO = "wf_config_provisioning_approval_so";

    public static final String WF_CONFIG_PROVISIONING_APPROVAL_SO_EMAIL = "wf_config_provisioning_approval_so_email";

    public static final String WF_CONFIG_PROVISIONING_FALLBACK_OVERRIDE = "wf_config_provisioning_fallback_override";

    public static final String WF_CONFIG_PROVISIONING_IDENTITY_UPDATE_SECTION = "wf_config_provisioning_identity_update_section";

    public static final String WF_CONFIG_PROVISIONING_MANAGER_EMAIL_OVERRIDE = "wf_config_provisioning_manager_email_override";

    public static final String WF_CONFIG_PROVISIONING_MANAGER_ESIG_OVERRIDE = "wf_config_provisioning_manager_esig_override";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_MANAGER = "wf_config_provisioning_notification_manager";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_MANAGER_EMAIL = "wf_config_provisioning_notification_manager_email";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_MANAGER_NAME = "wf_config_provisioning_notification_manager_name";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_NONE = "wf_config_provisioning_notification_none";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_OTHER_USERS = "wf_config_provisioning_notification_other_users";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_OTHER_USERS_EMAIL = "wf_config_provisioning_notification_other_users_email";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_OTHER_USERS_NAMES = "wf_config_provisioning_notification_other_users_names";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_REQUESTER = "wf_config_provisioning_notification_requester";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_REQUESTER_EMAIL = "wf_config_provisioning_notification_requester_email";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_REQUESTER_NAME = "wf_config_provisioning_notification_requester_name";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_SCHEME = "wf_config_provisioning_notification_scheme";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_SECTION = "wf_config_provisioning_notification_section";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_SECURITY_OFFICER = "wf_config_provisioning_notification_security_officer";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_SECURITY_OFFICER_EMAIL = "wf_config_provisioning_notification_security_officer_email";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_SECURITY_OFFICER_NAME = "wf_config_provisioning_notification_security_officer_name";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_USER = "wf_config_provisioning_notification_user";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_USER_EMAIL = "wf_config_provisioning_notification_user_email";

    public static final String WF_CONFIG_PROVISIONING_NOTIFICATION_USER_NAME = "wf_config_provisioning_notification_user_name";

    public static final String WF_CONFIG_PROVISIONING_OFFICER_EMAIL_OVERRIDE = "wf_config_provisioning_officer_email_override";

    public static final String WF_CONFIG_PROVISIONING_OFFICER_ESIG_OVERRIDE = "wf_config_provisioning_officer_esig_override";

    public static final String WF_CONFIG_PROVISIONING_OFFICER_OVERRIDE = "wf_config_provisioning_officer_override";

    public static final String WF_CONFIG_PROVISIONING_OWNER_EMAIL_OVERRIDE = "wf_config_provisioning_owner_email_override";

    public static final String WF_CONFIG_PROVISIONING_OWNER_ESIG_OVERRIDE = "wf_config_provisioning_owner_esig_override";

    public static final String WF_CONFIG_PROVISIONING_POLICY_ALL = "wf_config_provisioning_policy_all";

    public static final String WF_CONFIG_PROVISIONING_POLICY_CHECK = "wf_config_provisioning_policy_check";

    public static final String WF_CONFIG_PROVISIONING_POLICY_CONTINUE = "wf_config_provisioning_policy_continue";

    public static final String WF_CONFIG_PROVISIONING_POLICY_FAIL = "wf_config_provisioning_policy_fail";

    public static final String WF_CONFIG_PROVISIONING_POLICY_INTERACTIVE = "wf_config_provisioning_policy_interactive";

    public static final String WF_CONFIG_PROVISIONING_POLICY_NONE = "wf_config_provisioning_policy_none";

    public static final String WF_CONFIG_PROVISIONING_POLICY_POLICIES = "wf_config_provisioning_policy_policies";

    public static final String WF_CONFIG_PROVISIONING_POLICY_SCHEME = "wf_config_provisioning_policy_scheme";

    public static final String WF_CONFIG_PROVISIONING_POLICY_SECTION = "wf_config_provisioning_policy_section";

    public static final String WF_CONFIG_PROVISIONING_POLICY_SELECTED = "wf_config_provisioning_policy_selected";

    public static final String WF_CONFIG_PROVISIONING_PRIORITY_HIGH = "wf_config_provisioning_priority_high";

    public static final String WF_CONFIG_PROVISIONING_PRIORITY_LOW = "wf_config_provisioning_priority_low";

    public static final String WF_CONFIG_PROVISIONING_PRIORITY_NORMAL = "wf_config_provisioning_priority_normal";

    public static final String WF_CONFIG_PROVISIONING_REFERENCE = "wf_config_provisioning_reference";

    public static final String WF_CONFIG_PROVISIONING_REQUIRE_COMMENTS_APPROVAL = "wf_config_provisioning_require_comments_approval";

    public static final String WF_CONFIG_PROVISIONING_REQUIRE_COMMENTS_DENIAL = "wf_config_provisioning_require_comments_denial";

    public static final String WF_CONFIG_PROVISIONING_REQUIRE_CREATE_TEMPLATE = "wf_config_provisioning_require_create_template";

    public static final String WF_CONFIG_PROVISIONING_RULE = "wf_config_provisioning_rule";

    public static final String WF_CONFIG_PROVISIONING_SCRIPT = "wf_config_provisioning_script";

    public static final String WF_CONFIG_PROVISIONING_VALIDATE_NULL = "wf_config_provisioning_validate_null";

    /**
     * An annotation applies only to the single constant declared right after it, so every mobile
     * key carries its own mark. A new key placed among marked ones is not marked unless the
     * annotation is written on it as well.
     */
    @MobileMessage
    public static final String WIDGET_APPROVALS = "widget_approvals";

    @MobileMessage
    public static final String WIDGET_CERTIFICATION_CAMPAIGNS = "widget_certification_campaigns";

    @MobileMessage
    public static final String WIDGET_DIRECT_REPORTS = "widget_direct_reports";

    @MobileMessage
    public static final String WIDGET_FAM_DATA_OWNERSHIP = "widget_fam_data_ownership";

    @MobileMessage
    public static final String WIDGET_FAM_SENSITIVE_DATA = "widget_fam_sensitive_data";

    @MobileMessage
    public static final String WIDGET_FORMS = "widget_forms";

    @MobileMessage
    public static final String WIDGET_MY_ACCESS_REVIEWS = "widget_my_access_reviews";

    @MobileMessage
    public static final String WIDGET_TOP_FIVE_RISKS = "widget_top_five_risks";

    @MobileMessage
    public static final String WIDGET_VIOLATIONS = "widget_violations";

    /**
     * In this group the confirm-delete title and the identity filter title carry no mark, while
     * the other filter titles do. The mobile set is chosen key by key, not by prefix, so a shared
     * prefix says nothing about whether a key is meant for the mobile client.
     */
    public static final String WIN_TITLE_CONFIRM_CATEGORY_DELETE = "win_title_confirm_category_delete";

    @MobileMessage
    public static final String WIN_TITLE_FILTER_APPLICATIONS = "win_title_filter_applications";

    @MobileMessage
    public static final String WIN_TITLE_FILTER_CERTIFICATIONS = "win_title_filter_certifications";

    public static final String WIN_TITLE_FILTER_IDENTITIES = "win_title_filter_identities";

    @MobileMessage
    public static final String WIN_TITLE_FILTER_TASKS = "win_title_filter_tasks";

    @MobileMessage
    public static final String WINDOW_FILTER_REPORTS = "window_filter_reports";

    @MobileMessage
    public static final String WINDOW_FILTER_RESULTS = "window_filter_results";

    @MobileMessage
    public static final String WINDOW_FILTER_SCHEDULES = "window_filter_schedules";

    public static final String WINDOW_INVALID = "window_invalid";

    public static final String WITEM_IDENTITY_LINKS_TO_ADD = "witem_identity_links_to_add";

    public static final String WITEM_IDENTITY_LINKS_TO_MOVE = "witem_identity_links_to_move";

    public static final String WITEM_IDENTITY_LINKS_TO_REMOVE = "witem_identity_links_to_remove";

    public static final String WITEM_IDENTITY_NAME = "witem_identity_name";

    public static final String WITEM_IDENTITY_NEW_ROLES = "witem_identity_new_roles";

    public static final String WITEM_IDENTITY_OLD_ROLES = "witem_identity_old_roles";

    public static final String WITEM_IDENTITY_TITLE = "witem_identity_title";

    public static final String WITEM_SECTION_IDENTITY_CHANGES = "witem_section_identity_changes";

    public static final String WITEM_SECTION_PROFILE_CHANGES = "witem_section_profile_changes";

    public static final String WITEM_SECTION_ROLE_CHANGES = "witem_section_role_changes";

    public static final String WITEM_SECTION_SELECTOR_CHANGES = "witem_section_selector_changes";

    public static final String WITEM_VIOLATION_DETAILS = "witem_violation_details";

    public static final String WITEM_VIOLATION_POLICY = "witem_violation_policy";

    public static final String WITEM_VIOLATION_RULE = "witem_violation_rule";

    public static final String WITEM_VIOLATION_TITLE = "witem_violation_title";

    public static final String WIZARD_NEXT_BTN = "wizard_next_btn";

    public static final String WIZARD_PREV_BTN = "wizard_prev_btn";

    public static final String WIZARD_SUMMARY_STEPS = "wizard_summary_steps";

    public static final String WIZARD_SUMMARY_TITLE = "wizard_summary_title";

    /**
     * This value is in camel case and does not follow the underscored form of the constant name,
     * so the key cannot be worked out from the name. Refer to it through the constant, not by
     * retyping a guessed string.
     */
    @MobileMessage
    public static final String WORKITEMCOMMENTS = "workItemComments";

    public static final String WORK_ITEM_COMMENT_HEADER = "work_item_comment_header";

    public static final String WORK_ITEM_COMPLETE = "work_item_complete";

    public static final String WORK_ITEM_COMPLETE_DESCRIPTION = "work_item_complete_description";

    public static final String WORK_ITEM_CONFIG_VALIDATION_FAILED = "work_item_config_validation_failed";

    public static final String WORK_ITEM_HDR_ACCESS_REQUEST_ID = "work_item_hdr_access_request_id";

    public static final String WORK_ITEM_HDR_ID = "work_item_hdr_id";

    public static final String WORK_ITEM_LEVEL_HIGH = "work_item_level_high";

    public static final String WORK_ITEM_LEVEL_LOW = "work_item_level_low";

    public static final String WORK_ITEM_LEVEL_NORMAL = "work_item_level_normal";

    /**
     * Within the remediation group only this formatted attribute key is marked for the mobile
     * client. The label and title keys that follow are not.
     */
    @MobileMessage
    public static final String WORK_ITEM_REMED_ATTR_FORMATTED = "work_item_remed_attr_formatted";

    public static final String WORK_ITEM_REMED_ATTR_LABEL = "work_item_remed_attr_label";

    public static final String WORK_ITEM_REMED_ENTITLEMENTS_LABEL = "work_item_remed_entitlements_label";

    public static final String WORK_ITEM_REMED_ROLE_LABEL = "work_item_remed_role_label";

    public static final String WORK_ITEM_REMED_VIOLATION_LABEL_IDENTITY = "work_item_remed_violation_label_identity";

    public static final String WORK_ITEM_REMED_VIOLATION_TITLE_LOST = "work_item_remed_violation_title_lost";

    public static final String WORK_ITEM_REMED_VIOLATION_TITLE_PLZ_ADDRESS = "work_item_remed_violation_title_plz_address";

    @MobileMessage
    public static final String WORK_ITEM_REPORT_OPTIONS = "work_item_report_options";

    /**
     * All nine work item state keys from here down are marked for the mobile client.
     */
    @MobileMessage
    public static final String WORK_ITEM_STATE_APPROVED = "work_item_state_approved";

    @MobileMessage
    public static final String WORK_ITEM_STATE_CANCELED = "work_item_state_canceled";

    @MobileMessage
    public static final String WORK_ITEM_STATE_CLOSED = "work_item_state_closed";

    @MobileMessage
    public static final String WORK_ITEM_STATE_EXPIRED = "work_item_state_expired";

    @MobileMessage
    public static final String WORK_ITEM_STATE_FINISHED = "work_item_state_finished";

    @MobileMessage
    public static final String WORK_ITEM_STATE_OPEN = "work_item_state_open";

    @MobileMessage
    public static final String WORK_ITEM_STATE_PENDING = "work_item_state_pending";

    @MobileMessage
    public static final String WORK_ITEM_STATE_REJECTED = "work_item_state_rejected";

    @MobileMessage
    public static final String WORK_ITEM_STATE_RETURNED = "work_item_state_returned";

    /**
     * The status keys form a separate set from the state keys above, and none of them carries the
     * mobile mark.
     */
    public static final String WORK_ITEM_STATUS_ACTIVE = "work_item_status_active";

    public static final String WORK_ITEM_STATUS_ALL = "work_item_status_all";

    public static final String WORK_ITEM_STATUS_ARCHIVED = "work_item_status_archived";

    /**
     * Like the state keys, every work item type key from here to the end is marked for the mobile
     * client.
     */
    @MobileMessage
    public static final String WORK_ITEM_TYPE_APPROVAL = "work_item_type_approval";

    @MobileMessage
    public static final String WORK_ITEM_TYPE_CERTIFICATION = "work_item_type_certification";

    @MobileMessage
    public static final String WORK_ITEM_TYPE_CHALLENGE = "work_item_type_challenge";

    @MobileMessage
    public static final String WORK_ITEM_TYPE_DELEGATION = "work_item_type_delegation";

    @MobileMessage
    public static final String WORK_ITEM_TYPE_EVENT = "work_item_type_event";

    @MobileMessage
    public static final String WORK_ITEM_TYPE_FORM = "work_item_type_form";
}
