package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Constant keys for localized messages: dashboard titles, dialogs, dates,
 * days, data owners, database and directory labels, and email template names.
 */
@Untraced
public interface MessageKeys {

    // Dialog titles
    public static final String DIALOG_TITLE_CORRECT_VIOLATION = "dialog_title_correct_violation";
    /**
     * Interface fields are implicitly public, static and final, and each one here is a
     * compile-time constant. Java therefore copies the string into every class that reads it.
     * After changing a value, recompile those classes, or they keep the old text.
     */
    public static final String DIALOG_TITLE_COMPLETION_COMMENTS = "dialog_title_completion_comments";
    public static final String DIALOG_TITLE_ACKNOWLEDGE_VIOLATION = "dialog_title_acknowledge_violation";
    public static final String DIALOG_TITLE_ACTION_COMMENTS = "dialog_title_action_comments";
    public static final String DIALOG_TITLE_REJECTION_COMMENTS = "dialog_title_rejection_comments";
    public static final String DIALOG_TITLE_APPROVAL_COMMENTS = "dialog_title_approval_comments";
    public static final String DIALOG_TITLE_SIGNOFF_APPROVAL_COMMENTS = "dialog_title_signoff_approval_comments";
    public static final String DIALOG_TITLE_SIGNOFF_REJECTION_COMMENTS = "dialog_title_signoff_rejection_comments";
    public static final String DIALOG_TITLE_IDENTITY_ACTION_COMMENTS = "dialog_title_identity_action_comments";
    public static final String DIALOG_TITLE_ALLOW_EXCEPTIONS = "dialog_title_allow_exceptions";
    public static final String DIALOG_TITLE_REMEDIATE = "dialog_title_remediate";
    public static final String DIALOG_TITLE_COMPLETE_REMEDIATION = "dialog_title_complete_remediation";
    /**
     * The keys ending in complete_remediation, complete_remed and complete_remed_items share a
     * prefix but are three distinct strings. None can stand in for another.
     */
    public static final String DIALOG_TITLE_COMPLETE_REMED = "dialog_title_complete_remed";
    public static final String DIALOG_TITLE_COMPLETE_REMED_ITEMS = "dialog_title_complete_remed_items";
    public static final String DIALOG_TITLE_REVOKE_ACCOUNT = "dialog_title_revoke_account";
    public static final String DIALOG_TITLE_REASSIGN_ACCOUNT = "dialog_title_reassign_account";
    public static final String DIALOG_TITLE_REVOKE_NAMED_ITEM = "dialog_title_revoke_named_item";
    public static final String DIALOG_TITLE_REASSIGN_NAMED_ITEM = "dialog_title_reassign_named_item";
    public static final String DIALOG_TITLE_APPROVE_NAMED_ITEM = "dialog_title_approve_named_item";
    public static final String DIALOG_TITLE_SEND_EMAIL = "dialog_title_send_email";
    public static final String DIALOG_TITLE_CONFIRM_TASK_DELETE = "dialog_title_confirm_task_delete";
    public static final String DIALOG_TITLE_FORWARD_CERTIFICATION = "dialog_title_forward_certification";
    public static final String DIALOG_TITLE_FORWARD_WORK_ITEM = "dialog_title_forward_work_item";
    public static final String DIALOG_TITLE_SELECT_ACCOUNT_OWNER = "dialog_title_select_account_owner";
    public static final String DIALOG_TITLE_BULK_SAVE_ENTITY_CUSTOM_FIELDS = "dialog_title_bulk_save_entity_custom_fields";
    public static final String DIALOG_TITLE_IT_ROLE_MINING_NO_RESULTS = "dialog_title_it_role_mining_no_results";
    public static final String DIALOG_TITLE_REVOKE_DELEGATION = "dialog_title_revoke_delegation";

    // Dialogs
    public static final String DIALOG_ADD_ASSIGNMENTNOTE = "dialog_add_assignmentNote";
    /**
     * The key above keeps a capital N in assignmentNote, though its constant name is all upper
     * case. The value must stay exactly as written, since its casing can't be inferred from the
     * name.
     */
    public static final String DIALOG_ADD_COMMENT = "dialog_add_comment";
    public static final String DIALOG_BASELINE_ACCESS_RISK_CONF = "dialog_baseline_access_risk_conf";
    public static final String DIALOG_CONTINUE_QUESTION = "dialog_continue_question";
    public static final String DIALOG_DELEGATE_CERT = "dialog_delegate_cert";
    public static final String DIALOG_GROUP_DETAILS = "dialog_group_details";
    public static final String DIALOG_HISTORY = "dialog_history";
    public static final String DIALOG_NO_IDENTITIES = "dialog_no_identities";
    public static final String DIALOG_NO_VIOLATIONS = "dialog_no_violations";
    public static final String DIALOG_TASK_NOT_RUN = "dialog_task_not_run";
    /**
     * This text key and the confirm-task-delete title key form a separate pair. The dialog's title
     * and its body text are looked up under different strings.
     */
    public static final String DIALOG_TEXT_CONFIRM_TASK_DELETE = "dialog_text_confirm_task_delete";

    // Dashboard titles
    public static final String DASH_TITLE_INBOX = "dash_title_inbox";
    public static final String DASH_TITLE_OUTBOX = "dash_title_outbox";
    public static final String DASH_TITLE_SIGNOFF_STATUS = "dash_title_signoff_status";
    public static final String DASH_TITLE_MY_SUBORDINATES = "dash_title_my_subordinates";

    public static final String DASH_TITLE_MY_CERT = "dash_title_my_cert";
    public static final String DASH_TITLE_CERT_COMPLETION_STATUS =
            "dash_title_cert_completion_status";
    public static final String DASH_TITLE_CERT_COMP_CHART =
            "dash_title_cert_comp_chart";
    public static final String DASH_TITLE_CERT_DECISION_CHART =
            "dash_title_cert_decision_chart";
    public static final String DASH_TITLE_POLICY_VIOLATION_STATUS =
            "dash_title_policy_violation_status";
    public static final String DASH_TITLE_POLICY_VIOLATION_CHART = 
            "dash_title_policy_violation_chart";
    public static final String DASH_TITLE_RISK_SCORE_CHART =
            "dash_title_risk_score_chart";
    public static final String DASH_TITLE_APP_STATUS =
            "dash_title_app_status";
    public static final String DASH_TITLE_GROUP_CERT_STATUS =
            "dash_title_group_cert_status";
    public static final String DASH_TITLE_CERT_OWNER_STATUS =
            "dash_title_cert_owner_status";
    public static final String DASH_TITLE_CERT_OWNER_GROUP_STATUS =
            "dash_title_cert_owner_group_status";

    public static final String DASH_TITLE_LCM_MY_REQUESTS =
            "dash_title_lcm_my_requests";
    public static final String DASH_TITLE_LCM_ACCESS_REQUEST =
            "dash_title_lcm_access_request";
    public static final String DASH_TITLE_CERTS =
            "dash_title_certs";
    public static final String DASH_TITLE_ONLINE_TUTORIALS =
            "dash_title_online_tutorials";
    
    public static final String DASH_TUTORIALS_NONE_AVAILABLE = 
            "dash_tutorials_none_available";

    // Data owner
    public static final String DATA_OWNER_INCLUDE_UNOWNED_DATA = "data_owner_include_unowned_data";
    public static final String DATA_OWNER_INCLUDE_ENTITLEMENTS_GRANTED_BY_ROLES = "data_owner_include_entitlements_granted_by_roles";
    public static final String DATA_OWNER_CERT_SCHEDULED = "data_owner_cert_scheduled";
    public static final String DATA_OWNER_CHOOSE_OWNER = "data_owner_choose_owner";
    public static final String DATA_OWNER_UNOWNED_DATA_OWNER = "data_owner_unowned_data_owner";

    /**
     * The section headings in this file only group constants by eye. A constant's position or
     * heading has no effect on its value or how it is read, so entries may sit under a heading
     * their prefix doesn't match.
     */
    public static final String DATAEXTRACT_PARTITION_REQUEST_RESTARTED = "dataextract_partition_request_restarted";
    
    // Dates
    public static final String DATE_OF_ASSIGNMENT = "date_of_assignment";
    /**
     * "dates" and the "date" key further down differ only by the plural. They are separate keys,
     * not variants of one.
     */
    public static final String DATES = "dates";
    public static final String DATE_RANGE_START = "date_range_start";
    public static final String DATE_RANGE_END = "date_range_end";
    public static final String DATE_OF_REMOVAL = "date_of_removal";
    public static final String DATE_OF_REMOVAL_DESCR =
            "date_of_removal_descr";
    /**
     * The value is camel case, "delegatedEntities", unlike the snake case of its neighbours. Keep
     * it as written when moving or copying it.
     */
    public static final String DELEGATEDENTITIES = "delegatedEntities";
        
    public static final String DAYS = "days";
    /**
     * Each _LCASE constant names a key of its own rather than a case conversion of the base key.
     * Changing DAYS leaves DAYS_LCASE as it was, and the same holds for DAY and DUE_TODAY below.
     */
    public static final String DAYS_LCASE = "days_lcase";
    public static final String DAY = "day";
    public static final String DAY_LCASE = "day_lcase";
    public static final String DAYS_AFTER_EXPIRED = "days_after_expired";
    public static final String DAYS_UNTIL_EXPIRATION = "days_until_expiration";
    public static final String DUE_TODAY = "due_today";
    public static final String DUE_TODAY_LCASE = "due_today_lcase";
    public static final String DUE = "due";
    public static final String DUPLICATE_SCOPE = "duplicate_scope";
    public static final String DORMANT_SCOPE = "dormant_scope";
    
    @MobileMessage
    public static final String DATE_COMPLETE = "date_complete";
    public static final String DATE_FINISHED = "date_finished";
    public static final String DATE_SIGNED = "date_signed";
    public static final String DATE_CREATED = "date_created";    
    public static final String DATE_EXPIRES = "date_expires";
    public static final String DATE = "date";
    
    // Disconnected
    public static final String DISCONNECTED = "disconnected";

    public static final String DECISION_WAS_CHALLENGED_BY =
            "decision_was_challenged_by";

    public static final String DECREASES_RISK_BY = "decreases_risk_by";
    
    // Validation errors
    @MobileMessage
    public static final String
        DOUBLE_RANGE_VALIDATOR_NOT_IN_RANGE= "double_range_validator_not_in_range";

    public static final String DEACTIVATE = "deactivate";
    public static final String DELETE = "delete";
    public static final String DELETE_ATTRIBUTES = "delete_attributes";
    public static final String DELETE_POLICY = "delete_policy";
    public static final String DELETE_SRC_FROM_IDENTITY_ATTR = "delete_src_from_identity_attr";
    
    public static final String DECISION = "decision";
    
    public static final String DAYS_OF_WEEK = "days_of_week";

    public static final String DEFSELECTIONMODEL_DESELECT_CURRENT = "defselectionmodel_deselect_current";
    public static final String DEFSELECTIONMODEL_DESELECT_EVERYTHING = "defselectionmodel_deselect_everything";
    public static final String DEFSELECTIONMODEL_SELECT_CURRENT = "defselectionmodel_select_current";
    public static final String DEFSELECTIONMODEL_SELECT_EVERYTHING = "defselectionmodel_select_everything";

    public static final String DELEGATE_CERTIFICATION = "delegate_certification";
    public static final String DELEGATE_ENTITY = "delegate_entity";
    public static final String DELEGATED_VIOLATION_WORKITEM_DESC = "delegated_violation_workitem_desc";

    public static final String DELETED_OBJECTS_GRID_TITLE =
            "deleted_objects_grid_title";
    public static final String DELETED_OBJECTS_GRID_ACCOUNT_TAB_LABEL =
            "deleted_objects_grid_account_tab_label";
    public static final String DELETED_OBJECTS_GRID_GROUP_TAB_LABEL =
            "deleted_objects_grid_group_tab_label";

    public static final String DELETED_OBJECTS_GRID_RESTORE_CONFIRM =
            "deleted_objects_grid_restore_confirm";

    public static final String DELETED_OBJECTS_GRID_BUTTON_LABEL_BACK =
            "deleted_objects_grid_button_label_back";
    public static final String DELETED_OBJECTS_GRID_BUTTON_LABEL_RESTORE =
            "deleted_objects_grid_button_label_restore";
    public static final String DELETED_OBJECTS_GRID_BUTTON_LABEL_RESTORE_ALL =
            "deleted_objects_grid_button_label_restore_all";
    public static final String DELETED_OBJECTS_GRID_BUTTON_LABEL_RESTORING =
            "deleted_objects_grid_button_label_restoring";

    public static final String DELETED_OBJECTS_GRID_LABEL_NAME_FILTER =
            "deleted_objects_grid_label_name_filter";
    public static final String DELETED_OBJECTS_GRID_SELECT_AD_APPLICATION =
            "deleted_objects_grid_select_ad_application";
    public static final String DELETED_OBJECTS_GRID_SELECT_AD_APPLICATION_DEFAULT_LABEL =
            "deleted_objects_grid_select_ad_application_default_label";


    public static final String DELETED_OBJECTS_GRID_RESTORE_MISSING_OBJECT =
            "deleted_objects_grid_restore_missing_object";
    public static final String DELETED_OBJECTS_GRID_ERR_LAUNCH_WORKFLOW =
            "deleted_objects_grid_err_launch_workflow";
    public static final String DELETED_OBJECTS_GRID_ERR_MANAGE_RECYCLEBIN_OFF =
            "deleted_objects_grid_err_manage_recyclebin_off";
    public static final String DELETED_OBJECTS_GRID_ERR_SELECT_ENTITY_TITLE =
            "deleted_objects_grid_err_select_entity_title";

    public static final String DEPARTMENT = "department";

    public static final String DEPENDENT_ATTR_NAME_REQUIRED =
            "dependent_attr_name_required";
    public static final String DEPENDENT_APP_NAME_REQUIRED =
            "dependent_app_name_required";

    public static final String DESC_MULT_REMED_WITH_CERT = "desc_mult_remed_with_cert";
    public static final String DESC_MULT_REMED_WITHOUT_CERT = "desc_mult_remed_without_cert";
    public static final String DESC_TASK_IDENTITIES = "desc_task_identities";
    public static final String DESCR_SAVE_MINING_TEMPLATE = "descr_save_mining_template";

    public static final String DESKTOP_RESET_FORGOT_PASSWORD = "desktop_reset_forgot_password";
    public static final String DESKTOP_RESET_SECTION_HEADER = "desktop_reset_section_header";
    public static final String DESKTOP_RESET_THANKYOU = "desktop_reset_thankyou";
    public static final String DESKTOP_RESET_THANKYOU_MESSAGE = "desktop_reset_thankyou_message";
    public static final String DESKTOP_RESET_UNLOCK_ACCOUNT = "desktop_reset_unlock_account";

    public static final String DETECTED = "detected";
    
    public static final String DEL_CHILD_SCOPES = "del_child_scopes";
    
    public static final String DUPL_ACCT_GRP_DEF = "dupl_acct_grp_def";

    @MobileMessage
    public static final String DUPLICATE_ACTIVITY_DATA_SRC_NAME = "duplicate_activity_data_src_name";

    public static final String DUPLICATE_UNSTRUCTURED_TARGET_SRC_NAME = "duplicate_unstructured_target_src_name";

    public static final String DEFAULT_NEW_POLICY_SUMMARY = "default_new_policy_summary";

    public static final String DIALOG_CREATE_BUSINESS_ROLE =
            "dialog_create_business_role";

    public static final String EDS_MUST_SELECT_APP = "eds_must_select_app";
    public static final String EDS_APP_NO_ENTITLEMENTS =
            "eds_app_no_entitlements";

    public static final String EMAIL = "email";

    public static final String EMAIL_ADDRESS = "email_address";

    public static final String EDS_TERMINATED = "eds_terminated";

    public static final String EDS_CANT_CREATE_FILE = "eds_cant_create_file";

    public static final String EDIT = "edit";

    public static final String EFF_ENT_APP = "eff_ent_app";

    public static final String EFF_ENT_FOR_APP = "eff_ent_for_app";

    public static final String EFF_ENT_TARGETSRC = "eff_ent_targetsrc";

    public static final String EFF_ENT_FOR_TARGETSRC = "eff_ent_for_targetsrc";

    public static final String EFF_PERM_APP = "eff_perm_app";

    public static final String EFF_PERM_FOR_APP = "eff_perm_for_app";

    public static final String EFF_PERM_TARGETSRC = "eff_perm_targetsrc";

    public static final String EFF_PERM_FOR_TARGETSRC = "eff_perm_for_targetsrc";

    @MobileMessage
    public static final String EMAIL_OPTIONS = "email_options";

    public static final String DIRECT_ENT_APP = "direct_ent_app";

    public static final String DIRECT_ENT_FOR_APP = "direct_ent_for_app";

    public static final String DIRECT_ENT_TARGETSRC = "direct_ent_targetsrc";

    public static final String DIRECT_ENT_FOR_TARGETSRC = "direct_ent_for_targetsrc";

    public static final String DIRECT_PERM_APP = "direct_perm_app";

    public static final String DIRECT_PERM_FOR_APP = "direct_perm_for_app";

    public static final String DIRECT_PERM_TARGETSRC = "direct_perm_targetsrc";

    public static final String DIRECT_PERM_FOR_TARGETSRC = "direct_perm_for_targetsrc";

    public static final String DIRECT_MEMBER_OF_ROLES = "direct_member_of_roles";

    @MobileMessage
    public static final String DIRECT_REPORT_MANAGE_ACCOUNTS_SR = "direct_report_manage_accounts_sr";

    @MobileMessage
    public static final String DIRECT_REPORT_MANAGE_PASSWORDS_SR = "direct_report_manage_passwords_sr";

    @MobileMessage
    public static final String DIRECT_REPORT_PAGER_NEXT = "direct_report_pager_next";

    @MobileMessage
    public static final String DIRECT_REPORT_PAGER_PREV = "direct_report_pager_prev";

    @MobileMessage
    public static final String DIRECT_REPORT_REQUEST_ACCESS_SR = "direct_report_request_access_sr";

    @MobileMessage
    public static final String DIRECT_REPORT_SEARCH_BTN_SR = "direct_report_search_btn_sr";

    @MobileMessage
    public static final String DIRECT_REPORT_SEARCH_FOR_PLACEHOLDER = "direct_report_search_for_placeholder";

    @MobileMessage
    public static final String DIRECT_REPORT_SEARCH_SR = "direct_report_search_sr";

    public static final String DEFAULT_FORWARDING_HISTORY_MESSAGE =
            "default_forwarding_history_message";

    public static final String DELETE_WORKFLOW = "delete_workflow";

    @MobileMessage
    public static final String DISCARD = "discard";

    @MobileMessage
    public static final String DISCOVER_DOMAINS = "discover_domains";

    public static final String DISCOVER_SCHEMAS = "discover_schemas";

    public static final String DISPLAYABLE_NAME = "displayable_name";

    @MobileMessage
    public static final String DATABASE_URL = "database_url";

    /**
     * The value is camel case, "deniedPermission", even though the constant name has no underscore
     * to hint at it.
     */
    @MobileMessage
    public static final String DENIEDPERMISSION = "deniedPermission";

    @MobileMessage
    public static final String DEFINE_APP_EXTENDED_ATTRIBUTES = "define_app_extended_attributes";

    @MobileMessage
    public static final String DATA_OWNER = "data_owner";

    @MobileMessage
    public static final String DESCRIPTION = "description";

    @MobileMessage
    public static final String DISPLAY_ATTRIBUTE = "display_attribute";

    /**
     * "displayName" here and "display_name" under DISPLAY_NAME are two different keys. Merging the
     * constants would send one set of callers to a different message.
     */
    @MobileMessage
    public static final String DISPLAYNAME = "displayName";

    @MobileMessage
    public static final String EDIT_REPORT = "edit_report";

    @MobileMessage
    public static final String EDIT_APPLICATION = "edit_application";

    @MobileMessage
    public static final String DATA_EXTRACT_TASK_OPTIONS = "data_extract_task_options";

    @MobileMessage
    public static final String DISABLED = "disabled";

    @MobileMessage
    public static final String DISPLAY_NAME = "display_name";

    @MobileMessage
    public static final String DESCRIPTION_ATTRIBUTE = "description_attribute";

    @MobileMessage
    public static final String DETAILS = "details";
    
    public static final String EMAIL_TEMPLATE_OPEN_CERTIFICATIONS = "email_template_open_certifications";
    
    public static final String EMAIL_TEMPLATE_CERTIFICATION_CANCELLED = "email_template_certification_cancelled";
    
    public static final String EMAIL_TEMPLATE_POLICY_VIOLATION = "email_template_policy_violation";

    public static final String EMAIL_TEMPLATE_POLICY_VIOLATION_DELEGATION = "email_template_policy_violation_delegation";

    public static final String EMAIL_TEMPLATE_REMEDITEM_ASSIGNMENT = "email_template_remeditem_assignment";

    public static final String EMAIL_TEMPLATE_DELEGATION = "email_template_delegation";

    public static final String EMAIL_TEMPLATE_DELEGATION_REVOCATION = "email_template_delegation_revocation";
    
    public static final String EMAIL_TEMPLATE_DELEGATION_FINISHED = "email_template_delegation_finished";
    
    public static final String EMAIL_TEMPLATE_REMINDER_NOTICES = "email_template_reminder_notices";

    public static final String EMAIL_TEMPLATE_ESCALATION_NOTICES = "email_template_escalation_notices";

    public static final String EMAIL_TEMPLATE_MITIGATION_EXPIRATION = "email_template_mitigation_expiration";

    public static final String EMAIL_TEMPLATE_BULK_REASSIGN_MODIFICATION = "email_template_bulk_reassign_modification";

    public static final String EMAIL_TEMPLATE_REMEDITEM_ASSIGNMENT_REMOVAL = "email_template_remeditem_assignment_removal";
    
    public static final String EMAIL_TEMPLATE_CERTIFICATION_REMINDER = "email_template_certification_reminder";
    
    public static final String EMAIL_TEMPLATE_TASK_REPORT_SIGNOFF = "email_template_task_report_signoff";
    
    public static final String EMAIL_TEMPLATE_SUNSET_EXPIRATION_REMINDER = "email_template_sunset_expiration_reminder";

    public static final String EMAIL_TEMPLATE_CHALLENGE_REJECTED = "email_template_challenge_rejected";

    public static final String EMAIL_TEMPLATE_CHALLENGE_ACCEPTED = "email_template_challenge_accepted";

    public static final String EMAIL_TEMPLATE_CHALLENGE_PERIOD_START_CERTIFIER = "email_template_challenge_period_start_certifier";

    public static final String EMAIL_TEMPLATE_CHALLENGE_PERIOD_END_CERTIFIER = "email_template_challenge_period_end_certifier";

    public static final String EMAIL_TEMPLATE_CHALLENGE_PERIOD_START_CHALLENGER = "email_template_challenge_period_start_challenger";

    public static final String EMAIL_TEMPLATE_CHALLENGE_EXPIRATION_CHALLENGER = "email_template_challenge_expiration_challenger";

    /**
     * The name for the remediation work item email template.
     */
    public static final String EMAIL_TEMPLATE_REMEDIATION_WORK_ITEM =
            "email_template_remediation_work_item";

    public static final String EDITABLE_COL_TOOLTIP = "editable_col_tooltip";

    @MobileMessage
    public static final String ELECTRONICALLY_SIGNED = "electronically_signed";

    public static final String EDITOR_TEXT_FIELD_BTN_OPEN_EDITOR =
            "editor_text_field_btn_open_editor";

    public static final String EDITOR_PANEL_START =
            "editor_panel_start";

    public static final String EDIT_IDENTITY_ATTR_TARGET_TITLE =
            "edit_identity_attr_target_title";

    public static final String EDIT_DASHBOARD = "edit_dashboard";

    public static final String EDIT_WORKFLOW = "edit_workflow";

    public static final String EDIT_EXISTING_WORKFLOW = "edit_existing_workflow";

    public static final String EDIT_AUTH_ANSWERS = "edit_auth_answers";

    public static final String E_SIG_CONFIG_CONFIGURE_ELECTRONIC_SIGNATURES = "e_sig_config_configure_electronic_signatures";

    public static final String E_SIG_CONFIG_ELECTRONIC_SIGNATURES = "e_sig_config_electronic_signatures";

    public static final String E_SIG_CONFIG_ENABLE_ELECTRONIC_SIGNATURES = "e_sig_config_enable_electronic_signatures";

    public static final String E_SIG_CONFIG_CONFIGURE_MEANINGS = "e_sig_config_configure_meanings";

    public static final String E_SIG_CONFIG_NO_MEANINGS_CONFIGURED = "e_sig_config_no_meanings_configured";

    public static final String E_SIG_CONFIG_NEW_MEANING = "e_sig_config_new_meaning";

    public static final String DASHBOARD_COMPLIANCE_DASHBOARD = "dashboard_compliance_dashboard";

    public static final String DASHBOARD_LIFECYCLE_DASHBOARD = "dashboard_lifecycle_dashboard";

    public static final String DASHBOARD_MY_DASHBOARD = "dashboard_my_dashboard";

    public static final String DASHBOARD_CONFIGURE = "dashboard_configure";

    public static final String DASHBOARD = "dashboard";
    
    /**
     * These continue the email template keys declared earlier. Being constants, their placement
     * apart from that block changes nothing.
     */
    public static final String EMAIL_TEMPLATE_CHALLENGE_DECISION_EXPIRATION = "email_template_challenge_decision_expiration";
    
    public static final String EMAIL_TEMPLATE_CHALLENGE_GENERATION_CHALLENGER = "email_template_challenge_generation_challenger";
    
    public static final String EMAIL_TEMPLATE_CHALLENGE_DECISIONS_CERTIFIER = "email_template_challenge_decisions_certifier";
    
    public static final String EMAIL_TEMPLATE_ACCESS_REQUEST_REMINDER = "email_template_access_request_reminder";
    
    public static final String EMAIL_TEMPLATE_CERT_SIGN_OFF_APPROVAL = "email_template_cert_sign_off_approval";


    public static final String EMAIL_OAUTH_SEND_EXCEPTION = "email_oauth_send_exception";
    public static final String EMAIL_OAUTH_TOKEN_EXCEPTION = "email_oauth_token_exception";

    public static final String EMAIL_NOTIFIER_ERROR_MISSING_SERVICE_ENDPOINT = "email_notifier_error_missing_service_endpoint";
    public static final String EMAIL_NOTIFIER_TYPE_HTTP = "email_notifier_type_http";
    public static final String EMAIL_NOTIFIER_TYPE_SMTP = "email_notifier_type_smtp";
    public static final String EMAIL_NOTIFIER_TYPE_REDIRECT_TO_FILE = "email_notifier_type_redirect_to_file";
    public static final String EMAIL_NOTIFIER_TYPE_REDIRECT_TO_EMAIL = "email_notifier_type_redirect_to_email";

    /**
     * The compiler accepts two constants with the same value. A new key that repeats an existing
     * string would silently share that message, so check the value is not already used before
     * adding one.
     */
    public static final String EMAIL_HELP_LINK = "email_help_link";
}
