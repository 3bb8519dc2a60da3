package branobex.web.messages;

import branobex.tools.Untraced;

// Declares message keys for the onboarding screens covering leaver, mover and miscellaneous settings.
@Untraced
public interface MessageKeys {
    // This section holds leaver and miscellaneous settings keys.
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DELETE_ACCOUNT_DELAY_DAYS = "ui_app_onboard_leaver_delete_account_delay_days";
    /**
     * Keys ending in _ARIA_LABEL pair with the key of the same name without that suffix; this one
     * goes with the delete-account delay days label above. Each value is the constant name in
     * lower case, so renaming one side of a pair means renaming both the name and the value. These
     * are constant String fields, so code that reads them copies the value when it is compiled;
     * changing a value without rebuilding that code leaves it looking up the old key.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DELETE_ACCOUNT_DELAY_DAYS_ARIA_LABEL = "ui_app_onboard_leaver_delete_account_delay_days_aria_label";
    /**
     * Constants are ordered by their lower-case values in plain character order, where the
     * underscore comes before any letter. That is why DISABLE_ACCOUNT comes before
     * DISABLED_GLOBALLY: "disable_" sorts before "disabled". Add new keys by the same rule.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DISABLE = "ui_app_onboard_leaver_disable";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DISABLE_ACCOUNT = "ui_app_onboard_leaver_disable_account";
    /**
     * Kept apart from UI_APP_ONBOARD_MOVER_DISABLED_GLOBALLY further down. The two values differ,
     * so text for the leaver tab can change without touching the mover tab.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DISABLED_GLOBALLY = "ui_app_onboard_leaver_disabled_globally";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_ENTITLEMENT_EXCEPTION = "ui_app_onboard_leaver_entitlement_exception";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_ENTITLEMENT_EXCEPTION_INCOMPLETE = "ui_app_onboard_leaver_entitlement_exception_incomplete";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_INVALID_DELETE_ACCOUNT_DELAY = "ui_app_onboard_leaver_invalid_delete_account_delay";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_LATER = "ui_app_onboard_leaver_later";
    /**
     * The _SR suffix pairs this key with UI_APP_ONBOARD_LEAVER_LATER, as NOW_SR pairs with NOW
     * below. Keep each pair together when renaming.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_LATER_SR = "ui_app_onboard_leaver_later_sr";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MISSING_COMMENT = "ui_app_onboard_leaver_missing_comment";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MISSING_COMMENT_ATTRIBUTE = "ui_app_onboard_leaver_missing_comment_attribute";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MISSING_DAYS_TO_DELAY = "ui_app_onboard_leaver_missing_days_to_delay";
    /**
     * This key and INVALID_DELETE_ACCOUNT_DELAY are separate values. A lookup of one never returns
     * the text of the other, so both need entries wherever keys are resolved.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MISSING_DELETE_ACCOUNT_DELAY = "ui_app_onboard_leaver_missing_delete_account_delay";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MISSING_MOVE_ACCOUNT_CONTAINER = "ui_app_onboard_leaver_missing_move_account_container";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MISSING_PASSWORD_ATTRIBUTE = "ui_app_onboard_leaver_missing_password_attribute";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MISSING_PLAN_RULE = "ui_app_onboard_leaver_missing_plan_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MOVE = "ui_app_onboard_leaver_move";
    /**
     * MOVEOU sorts right after MOVE because "move" is a prefix of "moveou". It has its own value
     * and its own ARIA label key below.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MOVEOU = "ui_app_onboard_leaver_moveou";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MOVEOU_ARIA_LABEL = "ui_app_onboard_leaver_moveou_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_NOW = "ui_app_onboard_leaver_now";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_NOW_SR = "ui_app_onboard_leaver_now_sr";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_OPTION_RULE = "ui_app_onboard_leaver_option_rule";
    /**
     * OPTION_RULE comes before OPTIONS because "option_" sorts before "options". The order follows
     * the values, not how the names read.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_OPTION_RULE_ARIA_LABEL = "ui_app_onboard_leaver_option_rule_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_OPTIONS = "ui_app_onboard_leaver_options";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_OPTIONS_SUBTITLE = "ui_app_onboard_leaver_options_subtitle";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_PASSWORD_ATTRIBUTE = "ui_app_onboard_leaver_password_attribute";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_PASSWORD_ATTRIBUTE_ARIA_LABEL = "ui_app_onboard_leaver_password_attribute_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_REMOVE_ENTITLEMENTS = "ui_app_onboard_leaver_remove_entitlements";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_RULE = "ui_app_onboard_leaver_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SCRAMBLE_PASSWORD = "ui_app_onboard_leaver_scramble_password";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ALT_NOTIFY_WORKGROUP = "ui_app_onboard_leaver_settings_alt_notify_workgroup";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ALT_NOTIFY_WORKGROUP_ARIA_LABEL = "ui_app_onboard_leaver_settings_alt_notify_workgroup_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_BUSINESS_PROCESS_WORKFLOW = "ui_app_onboard_leaver_settings_business_process_workflow";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_BUSINESS_PROCESS_WORKFLOW_ARIA_LABEL = "ui_app_onboard_leaver_settings_business_process_workflow_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_CORRELATED = "ui_app_onboard_leaver_settings_correlated";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_EMAIL_TEMPLATE_LEAVER_COMPLETED = "ui_app_onboard_leaver_settings_email_template_leaver_completed";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_EMAIL_TEMPLATE_OWNERSHIP_REASSIGNMENT = "ui_app_onboard_leaver_settings_email_template_ownership_reassignment";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ENABLE = "ui_app_onboard_leaver_settings_enable";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ENABLE_ARTIFACT_REASSIGNMENT = "ui_app_onboard_leaver_settings_enable_artifact_reassignment";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ENABLE_IDENTITY_REASSIGNMENT = "ui_app_onboard_leaver_settings_enable_identity_reassignment";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ENABLE_ROLE_REMOVAL = "ui_app_onboard_leaver_settings_enable_role_removal";
    /**
     * There are three workgroup "bad" keys: this one,
     * UI_APP_ONBOARD_MISC_SETTINGS_ALT_NOTIFY_WORKGROUP_BAD and
     * UI_APP_ONBOARD_MISC_SETTINGS_ERR_NOTIFY_WORKGROUP_BAD. Their values all differ, so changing
     * the text for one tab leaves the others unchanged.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_ALT_NOTIFY_WORKGROUP_BAD = "ui_app_onboard_leaver_settings_error_alt_notify_workgroup_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_LEAVER_COMPLETED_EMAIL_BAD = "ui_app_onboard_leaver_settings_error_leaver_completed_email_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_LEAVER_COMPLETED_NOT_DEFINED = "ui_app_onboard_leaver_settings_error_leaver_completed_not_defined";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_OWNERSHIP_REASSIGN_EMAIL_BAD = "ui_app_onboard_leaver_settings_error_ownership_reassign_email_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_OWNERSHIP_REASSIGNMENT_NOT_DEFINED = "ui_app_onboard_leaver_settings_error_ownership_reassignment_not_defined";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_POST_RULE_BAD = "ui_app_onboard_leaver_settings_error_post_rule_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_REASSIGN_ARTIFACTS_ALT_BAD = "ui_app_onboard_leaver_settings_error_reassign_artifacts_alt_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_REASSIGN_ARTIFACTS_ALT_NOT_DEFINED = "ui_app_onboard_leaver_settings_error_reassign_artifacts_alt_not_defined";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_REASSIGN_ARTIFACTS_RULE_BAD = "ui_app_onboard_leaver_settings_error_reassign_artifacts_rule_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_REASSIGN_IDENTITIES_ALT_BAD = "ui_app_onboard_leaver_settings_error_reassign_identities_alt_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_REASSIGN_IDENTITIES_ALT_NOT_DEFINED = "ui_app_onboard_leaver_settings_error_reassign_identities_alt_not_defined";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_REASSIGN_IDENTITIES_RULE_BAD = "ui_app_onboard_leaver_settings_error_reassign_identities_rule_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_VALID_WORKFLOW = "ui_app_onboard_leaver_settings_error_valid_workflow";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_WORKFLOW_BAD = "ui_app_onboard_leaver_settings_error_workflow_bad";
    /**
     * This is the only value here that is not entirely lower case; it ends in "generateApprovals".
     * Key lookups match the string exactly, so lowering its case would point at a different key.
     * It still sorts between "settings_error_..." and "settings_post_..." because the order is
     * decided at "g".
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_GENERATEAPPROVALS = "ui_app_onboard_leaver_settings_generateApprovals";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_POST_LEAVER_RULE = "ui_app_onboard_leaver_settings_post_leaver_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_POST_LEAVER_RULE_ARIA_LABEL = "ui_app_onboard_leaver_settings_post_leaver_rule_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_ARTIFACT_ALTERNATIVE = "ui_app_onboard_leaver_settings_reassign_artifact_alternative";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_ARTIFACT_ALTERNATIVE_ARIA_LABEL = "ui_app_onboard_leaver_settings_reassign_artifact_alternative_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_ARTIFACT_RULE = "ui_app_onboard_leaver_settings_reassign_artifact_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_ARTIFACT_RULE_ARIA_LABEL = "ui_app_onboard_leaver_settings_reassign_artifact_rule_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_ARTIFACT_TO_MANAGER = "ui_app_onboard_leaver_settings_reassign_artifact_to_manager";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_ARTIFACT_TYPES = "ui_app_onboard_leaver_settings_reassign_artifact_types";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_ARTIFACT_TYPES_ARIA_LABEL = "ui_app_onboard_leaver_settings_reassign_artifact_types_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_IDENTITIES_ALTERNATIVE = "ui_app_onboard_leaver_settings_reassign_identities_alternative";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_IDENTITIES_ALTERNATIVE_ARIA_LABEL = "ui_app_onboard_leaver_settings_reassign_identities_alternative_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_IDENTITIES_RULE = "ui_app_onboard_leaver_settings_reassign_identities_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_IDENTITIES_RULE_ARIA_LABEL = "ui_app_onboard_leaver_settings_reassign_identities_rule_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_IDENTITIES_TO_MANAGER = "ui_app_onboard_leaver_settings_reassign_identities_to_manager";
    /**
     * REASSIGNMENT_SUBHEADING follows all the REASSIGN_ keys because "reassign_" sorts before
     * "reassignm".
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGNMENT_SUBHEADING = "ui_app_onboard_leaver_settings_reassignment_subheading";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_SELECT_ALTERNATIVE = "ui_app_onboard_leaver_settings_select_alternative";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_SELECT_EMAIL_TEMPLATE = "ui_app_onboard_leaver_settings_select_email_template";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_SELECT_RULE = "ui_app_onboard_leaver_settings_select_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_TAB_HEADER = "ui_app_onboard_leaver_settings_tab_header";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SUBTITLE = "ui_app_onboard_leaver_subtitle";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_TAB_TITLE = "ui_app_onboard_leaver_tab_title";
    /**
     * The MISC keys follow the LEAVER keys in the same sorted run. That is why they appear under
     * the leaver heading rather than in a section of their own.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_ALT_MANAGER = "ui_app_onboard_misc_settings_alt_manager";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_ALT_MANAGER_ARIA_LABEL = "ui_app_onboard_misc_settings_alt_manager_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_ALT_NOTIFY_WORKGROUP_BAD = "ui_app_onboard_misc_settings_alt_notify_workgroup_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_BIRTHRIGHT_ROLE_TYPES = "ui_app_onboard_misc_settings_birthright_role_types";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_DISABLE_STATIC_MANAGER_CONTENT = "ui_app_onboard_misc_settings_disable_static_manager_content";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_EMAIL_TEMPLATE_FOOTER_TEMPLATE = "ui_app_onboard_misc_settings_email_template_footer_template";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_EMAIL_TEMPLATE_HEADER_TEMPLATE = "ui_app_onboard_misc_settings_email_template_header_template";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_EMAIL_TEMPLATE_STYLE_SHEET = "ui_app_onboard_misc_settings_email_template_style_sheet";
    /**
     * ERR_NOTIFY_WORKGROUP_BAD sorts after EMAIL_TEMPLATE_STYLE_SHEET and before
     * ERROR_NOTIFICATION_WORKGROUP because "err_" sorts before "erro".
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_ERR_NOTIFY_WORKGROUP_BAD = "ui_app_onboard_misc_settings_err_notify_workgroup_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_ERROR_NOTIFICATION_WORKGROUP = "ui_app_onboard_misc_settings_error_notification_workgroup";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_ERROR_NOTIFICATION_WORKGROUP_ARIA_LABEL = "ui_app_onboard_misc_settings_error_notification_workgroup_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_FOOTER_EMAIL_BAD = "ui_app_onboard_misc_settings_footer_email_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_HEADER_EMAIL_BAD = "ui_app_onboard_misc_settings_header_email_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_REQUESTER = "ui_app_onboard_misc_settings_requester";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_REQUESTER_ARIA_LABEL = "ui_app_onboard_misc_settings_requester_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_REQUESTER_BAD = "ui_app_onboard_misc_settings_requester_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_SELECT_EMAIL_TEMPLATE = "ui_app_onboard_misc_settings_select_email_template";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_SELECT_EMAIL_WORKGROUP = "ui_app_onboard_misc_settings_select_email_workgroup";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_STYLESHEET_EMAIL_BAD = "ui_app_onboard_misc_settings_stylesheet_email_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_TAB_HEADER = "ui_app_onboard_misc_settings_tab_header";
    /**
     * UI_APP_ONBOARD_MODIFIED belongs to neither leaver nor misc settings. It sits here only
     * because "modified" sorts between "misc" and "mover".
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_MODIFIED = "ui_app_onboard_modified";

    // This section holds mover settings keys.
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_CERT_DISABLED_WARNING = "ui_app_onboard_mover_cert_disabled_warning";
    /**
     * The mover section carries on the same sorted order: "mover_cert..." comes before
     * "mover_disabled..." and before "mover_options...".
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_DISABLED_GLOBALLY = "ui_app_onboard_mover_disabled_globally";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_OPTIONS_CERTIFICATION_ADDITIONAL_ENTITLEMENTS = "ui_app_onboard_mover_options_certification_additional_entitlements";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_OPTIONS_CERTIFICATION_TARGET_PERMISSION = "ui_app_onboard_mover_options_certification_target_permission";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_OPTIONS_PERFORM_JOINER = "ui_app_onboard_mover_options_perform_joiner";
    /**
     * BACKUP_CERT_BAD comes before BACKUP_CERTIFIER because "backup_cert_" sorts before
     * "backup_certi". The REQUIRED and ARIA_LABEL keys that share the BACKUP_CERTIFIER prefix
     * follow it.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_BACKUP_CERT_BAD = "ui_app_onboard_mover_settings_backup_cert_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_BACKUP_CERTIFIER = "ui_app_onboard_mover_settings_backup_certifier";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_BACKUP_CERTIFIER_ARIA_LABEL = "ui_app_onboard_mover_settings_backup_certifier_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_BACKUP_CERTIFIER_REQUIRED = "ui_app_onboard_mover_settings_backup_certifier_required";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_BUSINESS_PROCESS_WORKFLOW = "ui_app_onboard_mover_settings_business_process_workflow";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_BUSINESS_PROCESS_WORKFLOW_ARIA_LABEL = "ui_app_onboard_mover_settings_business_process_workflow_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_CERT_OWNER = "ui_app_onboard_mover_settings_cert_owner";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_CERT_OWNER_ARIA_LABEL = "ui_app_onboard_mover_settings_cert_owner_aria_label";
    /**
     * The CERT_OWNER group follows the same pattern as BACKUP_CERTIFIER. The label, its ARIA
     * label, and the BAD and REQUIRED values are four separate keys.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_CERT_OWNER_BAD = "ui_app_onboard_mover_settings_cert_owner_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_CERT_OWNER_REQUIRED = "ui_app_onboard_mover_settings_cert_owner_required";
    /**
     * The ENABLE key is followed by the ENABLE_ keys because "enable" is a prefix of each of them.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_ENABLE = "ui_app_onboard_mover_settings_enable";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_ENABLE_CERT = "ui_app_onboard_mover_settings_enable_cert";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_ENABLE_JOINER = "ui_app_onboard_mover_settings_enable_joiner";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_ENABLE_STAGING = "ui_app_onboard_mover_settings_enable_staging";

}
