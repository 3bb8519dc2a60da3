package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final, and each value is a compile-time
 * constant. Java copies such constants into the classes that reference them, so changing a value
 * takes effect only after those classes are recompiled. Each value is the constant's name in lower
 * case: UI_CERTIFICATION_SCHEDULE_NAME maps to "ui_certification_schedule_name". New keys should
 * follow the same pattern.
 */
@Untraced
public interface MessageKeys {

    // CERTIFICATION SCHEDULER UI
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_NAME = "ui_certification_schedule_error_name";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_TYPE = "ui_certification_schedule_error_type";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_PARTITION_COUNT = "ui_certification_schedule_error_partition_count";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_SR = "ui_certification_schedule_error_sr";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_TOTAL = "ui_certification_schedule_error_total";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_ESCALTION_RULE_REQ = "ui_certification_schedule_error_escaltion_rule_req";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_START_DATE = "ui_certification_schedule_error_start_date";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_START_TIME = "ui_certification_schedule_error_start_time";

    // Error Messages
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_ESCALATION_REMINDERS_INVALID = "ui_certification_schedule_error_escalation_reminders_invalid";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_OWNER = "ui_certification_schedule_error_owner";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_ESCALATION_DAYS_BEFORE_INVALID = "ui_certification_schedule_error_escalation_days_before_invalid";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_ESCALATION_DAYS_AFTER_INVALID = "ui_certification_schedule_error_escalation_days_after_invalid";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_SEND_FIRST_REMINDER_INVALID = "ui_certification_schedule_error_send_first_reminder_invalid";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_REMINDER_FREQUENCY_INVALID = "ui_certification_schedule_error_reminder_frequency_invalid";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_START_DATE_MISSING = "ui_certification_schedule_error_start_date_missing";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_START_DATE_BEFORE_TODAY = "ui_certification_schedule_error_start_date_before_today";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_START_DATE_BEFORE_CERT_START = "ui_certification_schedule_error_start_date_before_cert_start";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_START_DATE_AFTER_CERT_END = "ui_certification_schedule_error_start_date_after_cert_end";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_END_DATE_BEFORE_START_DATE = "ui_certification_schedule_error_end_date_before_start_date";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_END_DATE_BEFORE_CERT_START = "ui_certification_schedule_error_end_date_before_cert_start";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_END_DATE_AFTER_CERT_END = "ui_certification_schedule_error_end_date_after_cert_end";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_REVOCATION_PERIOD_DURATION = "ui_certification_schedule_error_revocation_period_duration";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_REMEDIATION_NOTIFICATIONS = "ui_certification_schedule_error_remediation_notifications";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ERROR_REASSIGNMENT_LIMIT = "ui_certification_schedule_error_reassignment_limit";

    /**
     * These keys have no section heading and no ERROR segment. The headings only group keys for
     * reading, and the order of constant declarations has no effect in Java.
     */
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ESIG_MEANING = "ui_certification_schedule_esig_meaning";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ESIG_SAML_ERROR = "ui_certification_schedule_esig_saml_error";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ESIG_SAML_AUTH_SUCCESS = "ui_certification_schedule_esig_saml_auth_success";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ESIG_SAML_AUTH_INFO = "ui_certification_schedule_esig_saml_auth_info";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SUCCESS = "ui_certification_schedule_success";

    // ITEM SETTINGS
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_TITLE = "ui_certification_schedule_item_title";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_SUBTITLE = "ui_certification_schedule_item_subtitle";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_ROLES_ENTITLEMENTS = "ui_certification_schedule_item_roles_entitlements";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_ROLES = "ui_certification_schedule_item_roles";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_ACCOUNTS = "ui_certification_schedule_item_accounts";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_ACCOUNTS_ONLY = "ui_certification_schedule_item_accounts_only";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_TARGET_PERMISSIONS = "ui_certification_schedule_item_target_permissions";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_DELEGATION = "ui_certification_schedule_item_delegation";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_ALL_IDENTITIES = "ui_certification_schedule_item_all_identities";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_FILTER_IDENTITIES = "ui_certification_schedule_item_filter_identities";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_ALL_ROLES = "ui_certification_schedule_item_all_roles";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_FILTER_ROLES= "ui_certification_schedule_item_filter_roles";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_ALL_ACCOUNTS = "ui_certification_schedule_item_all_accounts";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_INCLUDE_ACCOUNTS_NO_ENTITLEMENTS = "ui_certification_schedule_item_include_accounts_no_entitlements";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_FILTER_ACCOUNTS = "ui_certification_schedule_item_filter_accounts";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_INCLUDE_PVS = "ui_certification_schedule_item_include_pvs";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_INCLUDE_CAPABILITIES = "ui_certification_schedule_item_include_capabilities";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_INCLUDE_SCOPES = "ui_certification_schedule_item_include_scopes";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_ALL_ENTITLEMENTS = "ui_certification_schedule_item_all_entitlements";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_FILTER_ENTITLEMENTS = "ui_certification_schedule_item_filter_entitlements";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_ALL_TARGET_PERMISSIONS = "ui_certification_schedule_item_all_target_permissions";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_FILTER_TARGET_PERMISSIONS = "ui_certification_schedule_item_filter_target_permissions";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_ADDITIONAL_ENTITLEMENTS = "ui_certification_schedule_item_additional_entitlements";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_EXCLUDE_LOGICAL_TIER = "ui_certification_schedule_item_exclude_logical_tier";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_FILTER_LOGICAL_ENTS = "ui_certification_schedule_item_filter_logical_ents";
    /**
     * This key and the next one sit under the item settings heading but have no ITEM segment. The
     * value follows the constant name, not the heading above it.
     */
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_INCLUDE_CLASSIFICATION = "ui_certification_schedule_include_classification";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_INCLUDE_ELEVATED_ACCESS = "ui_certification_schedule_include_elevated_access";

    // Item Tabs
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_TITLE = "ui_certification_schedule_item_tab_title";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_ALL_ROLES = "ui_certification_schedule_item_tab_all_roles";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_ROLE_FILTERS = "ui_certification_schedule_item_tab_role_filters";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_ALL_ACCOUNTS = "ui_certification_schedule_item_tab_all_accounts";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_ACCOUNT_FILTERS = "ui_certification_schedule_item_tab_account_filters";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_ALL_ENTITLEMENTS = "ui_certification_schedule_item_tab_all_entitlements";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_ENTITLEMENT_FILTERS = "ui_certification_schedule_item_tab_entitlement_filters";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_ALL_TARGET_PERMISSIONS = "ui_certification_schedule_item_tab_all_target_permissions";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_TARGET_PERMISSION_FILTERS = "ui_certification_schedule_item_tab_target_permission_filters";
    String UI_CERTIFICATION_SCHEDULE_ITEM_HELP_TITLE = "ui_certification_schedule_item_help_title";
    /**
     * The keys from here to the SETTINGS heading follow the same rule. Their values drop the
     * ITEM_TAB segment because their names do.
     */
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_HAS_ENTITLEMENTS = "ui_certification_schedule_has_entitlements";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_IS_MANUALLY_CORRELATED = "ui_certification_schedule_is_manually_correlated";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_INHERITED = "ui_certification_schedule_inherited";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_FILTER_COUNT = "ui_certification_schedule_filter_count";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_ITEM_HELP_ARIA_LABEL = "ui_certification_schedule_item_help_aria_label";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TAB_DEFAULT_ADDITIONAL_TEXT = "ui_certification_schedule_tab_default_additional_text";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_NATIVE_IDENTITY = "ui_certification_schedule_native_identity";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TARGET_DISPLAY_NAME = "ui_certification_schedule_target_display_name";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TARGET_FULL_PATH = "ui_certification_schedule_target_full_path";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TARGET_HOST = "ui_certification_schedule_target_host";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TARGET_NAME = "ui_certification_schedule_target_name";

    // SETTINGS
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_HEADER = "ui_certification_schedule_header";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_LAST_CERTIFIED_COMPOSITION = "ui_certification_schedule_last_certified_composition";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_LAST_CERTIFIED_MEMBERSHIP = "ui_certification_schedule_last_certified_membership";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_LAST_REFRESH = "ui_certification_schedule_last_refresh";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_LAST_TARGET_AGGREGATION = "ui_certification_schedule_last_target_aggregation";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_NAME = "ui_certification_schedule_name";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_NAME_PARAMETERS = "ui_certification_schedule_name_parameters";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_NAME_PARAMETERS_DESCRIPTION = "ui_certification_schedule_name_parameters_description";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_OWNER = "ui_certification_schedule_owner";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_PARTITION_COUNT = "ui_certification_schedule_partition_count";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_PRE_DELEGATION_RULE = "ui_certification_schedule_pre_delegation_rule";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_PRIMARY_CERTIFIER = "ui_certification_schedule_primary_certifier";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_REASSIGNMENTS_LIMIT = "ui_certification_schedule_reassignments_limit";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_REQUIRE_APPROVAL_COMMENTS = "ui_certification_schedule_require_approval_comments";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_REQUIRE_ESIG = "ui_certification_schedule_require_esig";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_REQUIRE_REASSIGNMENT_COMPLETION = "ui_certification_schedule_require_reassignment_completion";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_REQUIRE_REMEDIATION_COMMENTS = "ui_certification_schedule_require_remediation_comments";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_RETURN_REASSIGNMENTS_TO_ORIGINAL_ACCESS_REVIEW = "ui_certification_schedule_return_reassignments_to_original_access_review";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_REVOCATION_ENTER_RULE = "ui_certification_schedule_revocation_enter_rule";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_REVOKE_OPTIONS = "ui_certification_schedule_revoke_options";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_RISK_SCORE_WEIGHT = "ui_certification_schedule_risk_score_weight";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_RULE = "ui_certification_schedule_rule";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SCOPE = "ui_certification_schedule_scope";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SELECT_EMAIL_TEMPLATE = "ui_certification_schedule_select_email_template";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SELECT_ESIG_MEANING = "ui_certification_schedule_select_esig_meaning";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SELECT_IDENTITY_WORKGROUP = "ui_certification_schedule_select_identity_workgroup";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SELECT_POPULATION = "ui_certification_schedule_select_population";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SELECT_RULE = "ui_certification_schedule_select_rule";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SELECT_SIGNATURE = "ui_certification_schedule_select_signature";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SELF_CERT_LEVEL = "ui_certification_schedule_self_cert_level";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SELF_CERT_LEVEL_SR = "ui_certification_schedule_self_cert_level_sr";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SELF_CERT_OWNER = "ui_certification_schedule_self_cert_owner";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SEND_PRE_DELEGATION_COMPLETE_EMAILS = "ui_certification_schedule_send_pre_delegation_complete_emails";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SIGN_OFF_APPROVAL_RULE = "ui_certification_schedule_sign_off_approval_rule";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SIGN_OFF_EMAIL_TEMPLATE = "ui_certification_schedule_sign_off_email_template";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SINGLE_CERTIFIER = "ui_certification_schedule_single_certifier";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SINGLE_CERTIFIER_SELECT = "ui_certification_schedule_single_certifier_select";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_SUPPRESS_EMAIL_NOTHING_TO_CERTIFY = "ui_certification_schedule_suppress_email_nothing_to_certify";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TAGS = "ui_certification_schedule_tags";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_REQUIRED = "ui_certification_schedule_required";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_REQUESTBALE = "ui_certification_schedule_requestbale";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_MANAGER = "ui_certification_schedule_manager";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_INSTANCE = "ui_certification_schedule_instance";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_LIMIT_REASSIGNMENTS = "ui_certification_schedule_limit_reassignments";

    // TIMELINE
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TIMELINE_CHALLENGE_ACCEPT_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_challenge_accept_email_template";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TIMELINE_CHALLENGE_CREATE_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_challenge_create_email_template";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TIMELINE_CHALLENGE_DURATION = "ui_certification_schedule_timeline_challenge_duration";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TIMELINE_CHALLENGE_END_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_challenge_end_email_template";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TIMELINE_CHALLENGE_EXPIRATION_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_challenge_expiration_email_template";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TIMELINE_CHALLENGE_REJECT_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_challenge_reject_email_template";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TIMELINE_ACTION_TAKEN = "ui_certification_schedule_timeline_action_taken";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TIMELINE_ACTIVE = "ui_certification_schedule_timeline_active";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TIMELINE_ACTIVE_DURATION = "ui_certification_schedule_timeline_active_duration";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TIMELINE_ADD = "ui_certification_schedule_timeline_add";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TIMELINE_ADDITIONAL_RECIPIENTS = "ui_certification_schedule_timeline_additional_recipients";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TIMELINE_AFTER_SENDING = "ui_certification_schedule_timeline_after_sending";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TIMELINE_AFTER_START = "ui_certification_schedule_timeline_after_start";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TIMELINE_BEFORE_EXPIRATION = "ui_certification_schedule_timeline_before_expiration";
    @MobileMessage
    String UI_CERTIFICATION_SCHEDULE_TIMELINE_CANCEL = "ui_certification_schedule_timeline_cancel";

}
