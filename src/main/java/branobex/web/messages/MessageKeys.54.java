package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Each field is a message key string. As an interface field it is implicitly public, static and
 * final, so the modifiers written here change nothing. Each value is a compile-time constant, so
 * Java copies the literal into every class that reads it. A changed value reaches those classes
 * only after they are recompiled. Entries run in plain character order of the key string. For
 * example, "rept_miti_filter_actors" comes before "rept_mitigations_ent_item" because '_' (0x5F)
 * sorts before 'g' (0x67).
 */
@Untraced
public interface MessageKeys {

    /**
     * The annotation applies only to the single field directly below it. Every key from here
     * through the role request status titles carries it, so a new key added to this run needs its
     * own copy.
     */
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_COL_SOURCE_DIRECT = "rept_lcm_request_status_col_source_direct";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_COL_SOURCE_EXPANSION = "rept_lcm_request_status_col_source_expansion";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_COL_SOURCE_FILTERED = "rept_lcm_request_status_col_source_filtered";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_COL_STATUS = "rept_lcm_request_status_col_status";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_COL_STATUS_PENDING_COMPLETION = "rept_lcm_request_status_col_status_pending_completion";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_COL_STATUS_PENDING_PROVISION = "rept_lcm_request_status_col_status_pending_provision";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_COL_WORK_ITEM_COMMENTS = "rept_lcm_request_status_col_work_item_comments";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_OP_ADD_ENTITLEMENT = "rept_lcm_request_status_op_add_entitlement";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_OP_ADD_ROLE = "rept_lcm_request_status_op_add_role";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_OP_CREATE_IDENTITY = "rept_lcm_request_status_op_create_identity";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_OP_DISABLE_ACCOUNT = "rept_lcm_request_status_op_disable_account";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_OP_REM_ACCOUNT = "rept_lcm_request_status_op_rem_account";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_OP_REM_ENTITLEMENT = "rept_lcm_request_status_op_rem_entitlement";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_OP_REM_ROLE = "rept_lcm_request_status_op_rem_role";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_OP_UNLOCK_ACCOUNT = "rept_lcm_request_status_op_unlock_account";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_OP_UPDATE_IDENTITY = "rept_lcm_request_status_op_update_identity";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_STAT_APPROVED = "rept_lcm_request_status_stat_approved";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_STAT_CANCELLED = "rept_lcm_request_status_stat_cancelled";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_STAT_COMPLETED = "rept_lcm_request_status_stat_completed";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_STAT_FAILED = "rept_lcm_request_status_stat_failed";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_STAT_FINISHED = "rept_lcm_request_status_stat_finished";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_STAT_PENDING = "rept_lcm_request_status_stat_pending";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_STAT_REJECTED = "rept_lcm_request_status_stat_rejected";
    @MobileMessage
    public static final String REPT_LCM_REQUEST_STATUS_SUMMARY_TITLE = "rept_lcm_request_status_summary_title";

    /**
     * The blank line above splits the request status keys from the role request status keys. Both
     * groups still carry the per-field annotation.
     */
    @MobileMessage
    public static final String REPT_LCM_ROLE_REQUEST_STATUS_AUDIT_TITLE = "rept_lcm_role_request_status_audit_title";
    @MobileMessage
    public static final String REPT_LCM_ROLE_REQUEST_STATUS_TITLE = "rept_lcm_role_request_status_title";
    /**
     * From here on most keys carry no annotation. Only the two password management keys further
     * down are marked again.
     */
    public static final String REPT_MEMBER_CERT_ALLOWED = "rept_member_cert_allowed";
    public static final String REPT_MEMBER_CERT_COL_ACCESS_REVIEW = "rept_member_cert_col_access_review";
    public static final String REPT_MEMBER_CERT_COL_ACCOUNT = "rept_member_cert_col_account";
    public static final String REPT_MEMBER_CERT_COL_CERT_GRP_NAME = "rept_member_cert_col_cert_grp_name";
    public static final String REPT_MEMBER_CERT_COL_CERT_NAME = "rept_member_cert_col_cert_name";
    public static final String REPT_MEMBER_CERT_COL_DECIDER = "rept_member_cert_col_decider";
    public static final String REPT_MEMBER_CERT_COL_DECIDER_ACTION_COMMENTS = "rept_member_cert_col_decider_action_comments";
    public static final String REPT_MEMBER_CERT_COL_DECIDER_COMMENTS = "rept_member_cert_col_decider_comments";
    public static final String REPT_MEMBER_CERT_COL_DECISION = "rept_member_cert_col_decision";
    public static final String REPT_MEMBER_CERT_COL_EXCLUSION_EXPLANATION = "rept_member_cert_col_exclusion_explanation";
    public static final String REPT_MEMBER_CERT_COL_REVOKED = "rept_member_cert_col_revoked";
    public static final String REPT_MEMBER_CERT_COL_ROLE = "rept_member_cert_col_role";
    public static final String REPT_MEMBER_CERT_COL_STATUS = "rept_member_cert_col_status";
    public static final String REPT_MEMBER_CERT_COL_TAGS = "rept_member_cert_col_tags";
    public static final String REPT_MEMBER_CERT_ENTITLEMENT_TYPE_EXCEPTION = "rept_member_cert_entitlement_type_exception";
    public static final String REPT_MEMBER_CERT_ENTITLEMENT_TYPE_ROLE = "rept_member_cert_entitlement_type_role";
    public static final String REPT_MEMBER_CERT_ENTITLEMENT_TYPE_VIOLATION = "rept_member_cert_entitlement_type_violation";
    public static final String REPT_MEMBER_CERT_REMED_COMPLETED = "rept_member_cert_remed_completed";
    public static final String REPT_MEMBER_CERT_REVOKED = "rept_member_cert_revoked";
    public static final String REPT_MEMBER_CERT_STATUS_EXCLUDED = "rept_member_cert_status_excluded";
    public static final String REPT_MEMBER_CERT_TITLE = "rept_member_cert_title";
    public static final String REPT_MITI_FILTER_ACTORS = "rept_miti_filter_actors";
    public static final String REPT_MITI_FILTER_EXP_DATE = "rept_miti_filter_exp_date";
    public static final String REPT_MITI_FILTER_IDENTITIES = "rept_miti_filter_identities";
    public static final String REPT_MITI_FILTER_ROLES = "rept_miti_filter_roles";
    public static final String REPT_MITI_SECTION_LABEL = "rept_miti_section_label";
    public static final String REPT_MITIGATIONS_ENT_ITEM = "rept_mitigations_ent_item";
    public static final String REPT_MITIGATIONS_ENTITLEMENT_ATTR = "rept_mitigations_entitlement_attr";
    public static final String REPT_MITIGATIONS_ENTITLEMENT_ATTR_VALUE = "rept_mitigations_entitlement_attr_value";
    public static final String REPT_MITIGATIONS_ENTITLEMENTS_APP = "rept_mitigations_entitlements_app";
    public static final String REPT_MITIGATIONS_ENTITLEMENTS_PERMS = "rept_mitigations_entitlements_perms";
    public static final String REPT_MITIGATIONS_ENTITLEMENTS_TITLE = "rept_mitigations_entitlements_title";
    public static final String REPT_MITIGATIONS_GRID_COL_EXPIRATION = "rept_mitigations_grid_col_expiration";
    public static final String REPT_MITIGATIONS_GRID_COL_IDENTITY = "rept_mitigations_grid_col_identity";
    public static final String REPT_MITIGATIONS_GRID_COL_ITEM = "rept_mitigations_grid_col_item";
    public static final String REPT_MITIGATIONS_GRID_COL_MANAGER = "rept_mitigations_grid_col_manager";
    public static final String REPT_MITIGATIONS_GRID_COL_MITIGATOR = "rept_mitigations_grid_col_mitigator";
    public static final String REPT_MITIGATIONS_GRID_COL_TYPE = "rept_mitigations_grid_col_type";
    public static final String REPT_MITIGATIONS_GRID_TITLE = "rept_mitigations_grid_title";
    public static final String REPT_MITIGATIONS_LABEL_ACTION = "rept_mitigations_label_action";
    public static final String REPT_MITIGATIONS_LABEL_CERTIFICATION_TYPE = "rept_mitigations_label_certification_type";
    public static final String REPT_MITIGATIONS_LABEL_COMMENTS = "rept_mitigations_label_comments";
    public static final String REPT_MITIGATIONS_LABEL_DESCRIPTION = "rept_mitigations_label_description";
    public static final String REPT_MITIGATIONS_LABEL_EXPIRATION = "rept_mitigations_label_expiration";
    public static final String REPT_MITIGATIONS_LABEL_IDENTITY = "rept_mitigations_label_identity";
    public static final String REPT_MITIGATIONS_LABEL_LAST_ACTION_DATE = "rept_mitigations_label_last_action_date";
    public static final String REPT_MITIGATIONS_LABEL_MITIGATOR = "rept_mitigations_label_mitigator";
    public static final String REPT_MITIGATIONS_LABEL_PROCESS = "rept_mitigations_label_process";
    public static final String REPT_MITIGATIONS_LABEL_ROLE = "rept_mitigations_label_role";
    public static final String REPT_MITIGATIONS_LABEL_TYPE = "rept_mitigations_label_type";
    public static final String REPT_MITIGATIONS_ROLE_ITEM = "rept_mitigations_role_item";
    public static final String REPT_MITIGATIONS_ROLE_TITLE = "rept_mitigations_role_title";
    public static final String REPT_MITIGATIONS_TITLE = "rept_mitigations_title";
    public static final String REPT_MITIGATIONS_TYPE_ENTITLEMENT = "rept_mitigations_type_entitlement";
    public static final String REPT_MITIGATIONS_TYPE_ROLE = "rept_mitigations_type_role";
    public static final String REPT_MITIGATIONS_TYPE_VIOLATION = "rept_mitigations_type_violation";
    public static final String REPT_MITIGATIONS_VIOLATION_COMP_CONTROL = "rept_mitigations_violation_comp_control";
    public static final String REPT_MITIGATIONS_VIOLATION_DESCRIPTION = "rept_mitigations_violation_description";
    public static final String REPT_MITIGATIONS_VIOLATION_ITEM = "rept_mitigations_violation_item";
    public static final String REPT_MITIGATIONS_VIOLATION_POLICY = "rept_mitigations_violation_policy";
    public static final String REPT_MITIGATIONS_VIOLATION_RULE = "rept_mitigations_violation_rule";
    public static final String REPT_MITIGATIONS_VIOLATION_TITLE = "rept_mitigations_violation_title";
    /**
     * This key is annotated while the password management keys right after it are not. A key added
     * to this group gets the annotation only if it is written on that field.
     */
    @MobileMessage
    public static final String REPT_PASSWORD_MANAGEMENT_AUDIT_TITLE = "rept_password_management_audit_title";
    public static final String REPT_PASSWORD_MANAGEMENT_COL_CAUSE = "rept_password_management_col_cause";
    public static final String REPT_PASSWORD_MANAGEMENT_EXPIRE_PASSWORD_START = "rept_password_management_expire_password_start";
    public static final String REPT_PASSWORD_MANAGEMENT_FORGOT_PASSWORD_START = "rept_password_management_forgot_password_start";
    public static final String REPT_PASSWORD_MANAGEMENT_MUST_DEFINE_CAUSE = "rept_password_management_must_define_cause";
    /**
     * Annotated alone among its neighbours. Removing or moving the annotation affects only this
     * one key.
     */
    @MobileMessage
    public static final String REPT_PASSWORD_MANAGEMENT_MUST_SET_TYPE = "rept_password_management_must_set_type";
    public static final String REPT_PASSWORD_MANAGEMENT_PASSWORD_CHANGE = "rept_password_management_password_change";
    public static final String REPT_PASSWORD_MANAGEMENT_PASSWORD_REQUEST_START = "rept_password_management_password_request_start";
    public static final String REPT_PASSWORD_MANAGEMENT_TITLE = "rept_password_management_title";
    public static final String REPT_POL_VIOL_FILTER_ACTIVE = "rept_pol_viol_filter_active";
    public static final String REPT_POL_VIOL_FILTER_IDENTITIES = "rept_pol_viol_filter_identities";
    public static final String REPT_POL_VIOL_FILTER_POLICY = "rept_pol_viol_filter_policy";
    public static final String REPT_POL_VIOL_FILTER_ROLES = "rept_pol_viol_filter_roles";
    public static final String REPT_POL_VIOL_FILTER_VIOL_DATE = "rept_pol_viol_filter_viol_date";
    public static final String REPT_POL_VIOL_FILTER_VIOL_STATUS = "rept_pol_viol_filter_viol_status";
    public static final String REPT_POL_VIOL_HELP_VIOL_STATUS = "rept_pol_viol_help_viol_status";
    public static final String REPT_POL_VIOL_PROPERTIES_SECION = "rept_pol_viol_properties_secion";
    /**
     * The preview keys keep character order of their strings. That puts
     * "rept_preview_button_cancel" before "rept_preview_button_cancel_changes", since a string
     * sorts before any longer string it begins.
     */
    public static final String REPT_PREVIEW_ACTIONS_EMPTY_TEXT = "rept_preview_actions_empty_text";
    public static final String REPT_PREVIEW_ACTIONS_EXECUTE = "rept_preview_actions_execute";
    public static final String REPT_PREVIEW_ACTIONS_SCHEDULE = "rept_preview_actions_schedule";
    public static final String REPT_PREVIEW_BUTTON_CANCEL = "rept_preview_button_cancel";
    /**
     * Cancel button label when we have made modifications which are in danger of being lost
     */
    public static final String REPT_PREVIEW_BUTTON_CANCEL_CHANGES = "rept_preview_button_cancel_changes";
    public static final String REPT_PREVIEW_BUTTON_REFINE = "rept_preview_button_refine";
    /**
     * Save Changes button label
     */
    public static final String REPT_PREVIEW_BUTTON_SAVE_CHANGES = "rept_preview_button_save_changes";
    public static final String REPT_PREVIEW_DISABLED = "rept_preview_disabled";
    public static final String REPT_PREVIEW_ERR_REPORT_ALREADY_EXISTS = "rept_preview_err_report_already_exists";
    public static final String REPT_PREVIEW_ERR_REPORT_NAME_TOO_LONG = "rept_preview_err_report_name_too_long";
    public static final String REPT_PREVIEW_GRID_TITLE = "rept_preview_grid_title";
    public static final String REPT_PREVIEW_NO_RESULTS = "rept_preview_no_results";
    public static final String REPT_PREVIEW_PANEL_HEADER = "rept_preview_panel_header";
    public static final String REPT_PREVIEW_PANEL_SUMMARY = "rept_preview_panel_summary";
    public static final String REPT_PREVIEW_SCHEDULE_ERROR = "rept_preview_schedule_error";
    /**
     * This key is distinct from the plain schedule error key above it. The two strings differ only
     * by the "_duplicate_name" suffix, so each names its own entry.
     */
    public static final String REPT_PREVIEW_SCHEDULE_ERROR_DUPLICATE_NAME = "rept_preview_schedule_error_duplicate_name";
    public static final String REPT_PREVIEW_SCHEDULE_SUCCESS = "rept_preview_schedule_success";
    public static final String REPT_PREVIEW_TITLE = "rept_preview_title";
    public static final String REPT_PREVIEW_WARNING_UNSAVED_CHANGES = "rept_preview_warning_unsaved_changes";
    public static final String REPT_PRIV_ACCESS_ERR_NO_ATTR = "rept_priv_access_err_no_attr";
    public static final String REPT_PRIV_ACCESS_FIELD_APP = "rept_priv_access_field_app";
    public static final String REPT_PRIV_ACCESS_FIELD_MANAGER = "rept_priv_access_field_manager";
    public static final String REPT_PRIV_ACCESS_HELP_APP = "rept_priv_access_help_app";
    public static final String REPT_PRIV_ACCESS_HELP_MANAGER = "rept_priv_access_help_manager";
    public static final String REPT_PRIV_ACCESS_SECTION_ACCOUNT_PROPS = "rept_priv_access_section_account_props";
    public static final String REPT_PRIV_ACCESS_SECTION_IDENTITY_EXTENDED_PROPS = "rept_priv_access_section_identity_extended_props";
    public static final String REPT_PRIV_ACCESS_SECTION_IDENTITY_PROPS = "rept_priv_access_section_identity_props";
    public static final String REPT_PRIV_ACCESS_SECTION_INSTRUCTIONS = "rept_priv_access_section_instructions";
    public static final String REPT_PRIV_ACCESS_SECTION_PRIV_ACCOUNT_ATTRS = "rept_priv_access_section_priv_account_attrs";
    public static final String REPT_PRIV_ATTR_SETUP_NEEDED = "rept_priv_attr_setup_needed";
    public static final String REPT_PRIV_USER_APPLICATION = "rept_priv_user_application";
    public static final String REPT_PRIV_USER_ENTITLEMENT = "rept_priv_user_entitlement";
    public static final String REPT_PRIV_USER_FIRST_NAME = "rept_priv_user_first_name";
    public static final String REPT_PRIV_USER_LAST_NAME = "rept_priv_user_last_name";
    public static final String REPT_PRIV_USER_MANAGER = "rept_priv_user_manager";
    public static final String REPT_PRIV_USER_RISK_SCORE = "rept_priv_user_risk_score";
    public static final String REPT_PRIV_USER_TITLE = "rept_priv_user_title";
    public static final String REPT_PRIV_USER_USERNAME = "rept_priv_user_username";
    public static final String REPT_PROFILE_CONSTRAINT_COL_RULES = "rept_profile_constraint_col_rules";
    public static final String REPT_PROFILE_PERMISSIONS_COL_TARGET = "rept_profile_permissions_col_target";
    public static final String REPT_PROFILE_PERMISSIONS_COL_VALUE = "rept_profile_permissions_col_value";
    public static final String REPT_PROFILE_PERMISSIONS_TITLE = "rept_profile_permissions_title";
    public static final String REPT_PROGRESS_MSG_COMPLETE = "rept_progress_msg_complete";
    public static final String REPT_PROGRESS_MSG_NOTIFICATION = "rept_progress_msg_notification";
    public static final String REPT_PROGRESS_MSG_RUNNING = "rept_progress_msg_running";
    public static final String REPT_PROGRESS_TITLE_COMPLETE = "rept_progress_title_complete";
    public static final String REPT_PROGRESS_TITLE_RUNNING = "rept_progress_title_running";
    public static final String REPT_REMED_PROGRESS_FIELD_APPS = "rept_remed_progress_field_apps";
    public static final String REPT_REMED_PROGRESS_FIELD_CERT_GROUP = "rept_remed_progress_field_cert_group";
    public static final String REPT_REMED_PROGRESS_FIELD_CREATE_END = "rept_remed_progress_field_create_end";
    public static final String REPT_REMED_PROGRESS_FIELD_CREATE_START = "rept_remed_progress_field_create_start";
    public static final String REPT_REMED_PROGRESS_FIELD_DUE_END = "rept_remed_progress_field_due_end";
    public static final String REPT_REMED_PROGRESS_FIELD_DUE_START = "rept_remed_progress_field_due_start";
    public static final String REPT_REMED_PROGRESS_FIELD_GROUPS = "rept_remed_progress_field_groups";
    public static final String REPT_REMED_PROGRESS_FIELD_SIGNED_END = "rept_remed_progress_field_signed_end";
    public static final String REPT_REMED_PROGRESS_FIELD_SIGNED_START = "rept_remed_progress_field_signed_start";
    public static final String REPT_REMED_PROGRESS_FIELD_TAGS = "rept_remed_progress_field_tags";
    public static final String REPT_REMED_PROGRESS_HELP_APPS = "rept_remed_progress_help_apps";
    public static final String REPT_REMED_PROGRESS_HELP_CERT_GROUP = "rept_remed_progress_help_cert_group";
    public static final String REPT_REMED_PROGRESS_HELP_CREATE_END = "rept_remed_progress_help_create_end";
    public static final String REPT_REMED_PROGRESS_HELP_CREATE_START = "rept_remed_progress_help_create_start";
    public static final String REPT_REMED_PROGRESS_HELP_DUE_END = "rept_remed_progress_help_due_end";
    public static final String REPT_REMED_PROGRESS_HELP_DUE_START = "rept_remed_progress_help_due_start";
    public static final String REPT_REMED_PROGRESS_HELP_GROUPS = "rept_remed_progress_help_groups";
    public static final String REPT_REMED_PROGRESS_HELP_SIGNED_END = "rept_remed_progress_help_signed_end";
    public static final String REPT_REMED_PROGRESS_HELP_SIGNED_START = "rept_remed_progress_help_signed_start";
    public static final String REPT_REMED_PROGRESS_HELP_TAGS = "rept_remed_progress_help_tags";
    public static final String REPT_REMED_PROGRESS_SECTION_ROLE_PROPS = "rept_remed_progress_section_role_props";
    /**
     * The "rept_remed_progress_" keys above sort before the "rept_remediation_progress_" keys
     * because '_' (0x5F) comes before 'i' (0x69).
     */
    public static final String REPT_REMEDIATION_PROGRESS_DETAIL_COMPLETION_COMMENTS = "rept_remediation_progress_detail_completion_comments";
    public static final String REPT_REMEDIATION_PROGRESS_DETAIL_REQUESTER_COMMENTS = "rept_remediation_progress_detail_requester_comments";
    public static final String REPT_REMEDIATION_PROGRESS_DETAIL_REQUESTER_ITEM_COMMENTS = "rept_remediation_progress_detail_requester_item_comments";
    public static final String REPT_REMEDIATION_PROGRESS_DETAIL_TITLE = "rept_remediation_progress_detail_title";
    /**
     * The value keeps the capital R in "accessReview" even though the constant name is all upper
     * case. String comparison in Java is case-sensitive, so lowercasing the value would produce a
     * different key.
     */
    public static final String REPT_REMEDIATION_PROGRESS_GRID_COL_ACCESSREVIEW = "rept_remediation_progress_grid_col_accessReview";
    public static final String REPT_REMEDIATION_PROGRESS_GRID_COL_ACCOUNT = "rept_remediation_progress_grid_col_account";
    public static final String REPT_REMEDIATION_PROGRESS_GRID_COL_APPLICATION = "rept_remediation_progress_grid_col_application";
    public static final String REPT_REMEDIATION_PROGRESS_GRID_COL_DETAILS = "rept_remediation_progress_grid_col_details";
    public static final String REPT_REMEDIATION_PROGRESS_GRID_COL_ENTITLEMENT = "rept_remediation_progress_grid_col_entitlement";
    public static final String REPT_REMEDIATION_PROGRESS_GRID_COL_EXPIRATION = "rept_remediation_progress_grid_col_expiration";
    public static final String REPT_REMEDIATION_PROGRESS_GRID_COL_IDENTITY = "rept_remediation_progress_grid_col_identity";
    /**
     * The value is "newValue" with a capital V, not the lowercased constant name. Changing its
     * case changes the key it stands for.
     */
    public static final String REPT_REMEDIATION_PROGRESS_GRID_COL_NEWVALUE = "rept_remediation_progress_grid_col_newValue";
    public static final String REPT_REMEDIATION_PROGRESS_GRID_COL_RECIPIENT = "rept_remediation_progress_grid_col_recipient";
    /**
     * The value ends in "requestID" with upper-case "ID". It sorts before "requester" only because
     * 'I' (0x49) comes before 'e' (0x65). In an all-lowercase spelling the order of these two
     * lines would swap.
     */
    public static final String REPT_REMEDIATION_PROGRESS_GRID_COL_REQUESTID = "rept_remediation_progress_grid_col_requestID";
    public static final String REPT_REMEDIATION_PROGRESS_GRID_COL_REQUESTER = "rept_remediation_progress_grid_col_requester";
    public static final String REPT_REMEDIATION_PROGRESS_GRID_COL_STATUS = "rept_remediation_progress_grid_col_status";
    public static final String REPT_REMEDIATION_PROGRESS_GRID_COL_TYPE = "rept_remediation_progress_grid_col_type";
    /**
     * This key and the percent-complete key two lines below are different strings. One sits under
     * the grid label prefix and the other directly under the progress prefix.
     */
    public static final String REPT_REMEDIATION_PROGRESS_GRID_LABEL_PERCENT_COMPLETE = "rept_remediation_progress_grid_label_percent_complete";
    public static final String REPT_REMEDIATION_PROGRESS_GRID_TITLE = "rept_remediation_progress_grid_title";
    public static final String REPT_REMEDIATION_PROGRESS_PERCENT_COMPLETE = "rept_remediation_progress_percent_complete";
    /**
     * The results buttons share one prefix and differ only in their last word. Keeping each suffix
     * unique keeps every constant pointing at its own key.
     */
    public static final String REPT_RESULTS_BUTTON_BACK = "rept_results_button_back";
    public static final String REPT_RESULTS_BUTTON_CSV = "rept_results_button_csv";
    public static final String REPT_RESULTS_BUTTON_EDIT = "rept_results_button_edit";
    public static final String REPT_RESULTS_BUTTON_NOTIFY = "rept_results_button_notify";
    public static final String REPT_RESULTS_BUTTON_PDF = "rept_results_button_pdf";
}
