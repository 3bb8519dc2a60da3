package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Definition of message keys for the application.
 */
@Untraced
public interface MessageKeys {

    /**
     * Every field of an interface is implicitly public static final, and a String literal makes
     * each one a compile-time constant. The compiler copies the value into every class that reads
     * it, so a changed value reaches only classes compiled again against this file. The text is
     * looked up by the value, not the field name. A field can be renamed freely, but its value can
     * change only together with the text stored under that key. Nothing checks that two fields
     * hold different values; if a value were repeated, both names would resolve to the same text.
     */
    @MobileMessage
    String APPLICATION = "application";

    String APPS_BUILDER_OPTIONS = "apps_builder_options";

    /************************
     * app_* keys
     ************************/

    @MobileMessage
    String APP_SCHEMA_COMPOSITE_ATTR_SRC_DESC = "app_schema_composite_attr_src_desc";
    
    @MobileMessage
    String APP_SCHEMA_DIALOG_TITLE_TIER_ATTR = "app_schema_dialog_title_tier_attr";
    
    @MobileMessage
    String APP_SCHEMA_INVALID_OBJECT_TYPE = "app_schema_invalid_object_type";
    
    @MobileMessage
    String APP_SCHEMA_LABEL_SELECT_APP = "app_schema_label_select_app";
    
    @MobileMessage
    String APP_SCHEMA_LABEL_SELECT_ATTR = "app_schema_label_select_attr";
    
    @MobileMessage
    String APP_TAB_CONF = "app_tab_conf";
    
    @MobileMessage
    String APP_TAB_CONF_SETTINGS = "app_tab_conf_settings";
    
    @MobileMessage
    String APP_TAB_FILE = "app_tab_file";

    @MobileMessage
    String APP_TAB_ITERATION = "app_tab_iteration";

    @MobileMessage
    String APP_TAB_MERGING = "app_tab_merging";

    @MobileMessage
    String APP_TAB_FILTERING = "app_tab_filtering";

    @MobileMessage
    String APP_TAB_SETTINGS = "app_tab_settings";
    
    String APP_TAB_TIERS = "app_tab_tiers";

    @MobileMessage
    String APP_TITLE = "app_title";

    @MobileMessage
    String APPLICATION_TYPE = "application_type";

    @MobileMessage
    String APPLICATIONS = "applications";

    @MobileMessage
    String APP_USER_REPORT_OPTIONS = "app_user_report_options";

    /************************
     * approval_* keys
     ************************/

   String APPROVAL_ADD = "approval_add";

   /**
    * APPROVAL_CANCELED and APPROVAL_CANCELED_CHANGED_DISPLAYED are separate keys, so each needs
    * its own text entry even though their names share a stem.
    */
   String APPROVAL_CANCELED = "approval_canceled";

    /**
     * This key breaks the alphabetical run of the approval_* block. Declaration order has no
     * effect on lookup, so keys may be added anywhere within a banner.
     */
    String APPROVAL_OR_IMPACT_ANALYSIS_PENDING = "approval_or_impact_analysis_pending";

   String APPROVAL_CANCELED_CHANGED_DISPLAYED = "approval_canceled_changed_displayed";

    String APPROVAL_DESC_ACCOUNT = "approval_desc_account";

    String APPROVAL_DESC_ATTRIBUTE = "approval_desc_attribute";

    String APPROVAL_DESC_ROLE = "approval_desc_role";

    String APPROVAL_DISABLED_WORKGROUP_SELF_APPROVAL = "approval_disabled_workgroup_self_approval";

   String APPROVAL_EDIT = "approval_edit";

   String APPROVAL_NOTICE = "approval_notice";

   String APPROVAL_REMOVE = "approval_remove";

    String APPROVAL_VIOLATIONS = "approval_violations";

    // Approval Decision Filter keys
    String APPROVAL_DECISION_FILTER_ALL = "approval_decision_filter_all";
    
    String APPROVAL_DECISION_FILTER_COMPLETED = "approval_decision_filter_completed";

    String APPROVAL_DECISION_FILTER_OPEN = "approval_decision_filter_open";

    String APPROVAL_DECISION_FILTER_APPROVED = "approval_decision_filter_approved";

    String APPROVAL_DECISION_FILTER_REJECTED = "approval_decision_filter_rejected";

    /****************************
     * approvalitem_* keys
     ***************************/

    String APPROVALITEM_ACCOUNT_NAME = "approvalitem_account_name";

    String APPROVALITEM_ACTIVATION_DATES = "approvalitem_activation_dates";
    
    String APPROVALITEM_ADD_COMPLETION_COMMENT = "approvalitem_add_completion_comment";

    String APPROVALITEM_ATTRIBUTE_ROLE = "approvalitem_attribute_role";

    String APPROVALITEM_BATCHFILE = "approvalitem_batchfile";

    String APPROVALITEM_COMPLETION_COMMENTS = "approvalitem_completion_comments";

    String APPROVALITEM_DECISION = "approvalitem_decision";

    String APPROVALITEM_DESCRIPTION = "approvalitem_description";

    String APPROVALITEM_ITEMS_TITLE = "approvalitem_items_title";

    String APPROVALITEM_LEGEND_APPROVE = "approvalitem_legend_approve";

    String APPROVALITEM_LEGEND_REJECT = "approvalitem_legend_reject";

    String APPROVALITEM_LEGEND_REMOVE = "approvalitem_legend_remove";

    @MobileMessage
    String APPROVALITEM_PROVISIONING_STATE_NOT_VERIFIABLE = "approvalitem_provisioning_state_not_verifiable";
    
    @MobileMessage
    String APPROVALITEM_PROVISIONING_STATE_PENDING = "approvalitem_provisioning_state_pending";
    
    @MobileMessage
    String APPROVALITEM_PROVISIONING_STATE_FAILED = "approvalitem_provisioning_state_failed";
    
    @MobileMessage
    String APPROVALITEM_PROVISIONING_STATE_RETRY = "approvalitem_provisioning_state_retry";

    /**
     * The value must match the stored key character for character, including the spelling
     * "commited". Editing the spelling here alone would stop the text from being found.
     */
    @MobileMessage
    String APPROVALITEM_PROVISIONING_STATE_COMMITED = "approvalitem_provisioning_state_commited";
    
    @MobileMessage
    String APPROVALITEM_PROVISIONING_STATE_FINISHED = "approvalitem_provisioning_state_finished";

    String APPROVALITEM_REQUESTER_COMMENTS = "approvalitem_requester_comments";

    String APPROVALITEM_SAVE_COMMENT = "approvalitem_save_comment";

    String APPROVALITEM_VALUES = "approvalitem_values";

    String APPROVALITEM_VIOLATION_REVIEW_TITLE = "approvalitem_violation_review_title";

    String APPROVALITEM_VIOLATION_REVIEW_UNRESOLVED = "approvalitem_violation_review_unresolved";
    
    String APPROVE_CANDIDATE_ROLE = "approve_candidate_role";

    @MobileMessage
    String APPROVED = "approved";
    
    @MobileMessage
    String APPROVER = "approver";

    /***************************
     * appsuggest_* keys
     ***************************/
    String APPSUGGEST_FINDING_APPS = "appsuggest_finding_apps";
    
    String APPSUGGEST_ENTER_APP = "appsuggest_enter_app";

    /***************************
     * arch_entity_reason_* keys
     ***************************/
    String ARCH_ENTITY_REASON_INACTIVE = "arch_entity_reason_inactive";

    String ARCH_ENTITY_REASON_DELETED = "arch_entity_reason_deleted";

    String ARCH_ENTITY_REASON_EXCLUDED = "arch_entity_reason_excluded";

    /***************************
     * are_you_sure_* keys
     ***************************/
    String ARE_YOU_SURE_DELETE = "are_you_sure_delete";

    String ARE_YOU_SURE_TERMINATE = "are_you_sure_terminate";

    @MobileMessage
    String ARE_YOU_SURE_DELETE_POLICY = "are_you_sure_delete_policy";

    String ARE_YOU_SURE_DELETE_SEARCH = "are_you_sure_delete_search";

    /**
     * The value starts with "arm_", not "are_you_sure_". The banners only group fields for reading
     * and have no effect on the keys.
     */
    String ARM_FINISH_ALL_ITEMS_BEFORE_COMPLETE = "arm_finish_all_items_before_complete";

    /***************************
     * assign_* keys
     ***************************/

    String ASSIGN_APP_OWNER = "assign_app_owner";

    String ASSIGN_DEFAULT_REMEDIATOR = "assign_default_remediator";

    String ASSIGN_MANUAL = "assign_manual";

    String ASSIGN_SELF = "assign_self";

    /**
     * The value starts with "assn_", not "assign_", although it sits under the assign_* banner.
     * Only the string value matters for lookup.
     */
    String ASSN_SCOPE_REPL = "assn_scope_repl";

    /***************************
     * assignment_* keys
     ***************************/
    String ASSIGNMENT_FORM_LABEL_COMMENTS = "assignment_form_label_comments";

    String ASSIGNMENT_FORM_LABEL_DESCRIPTION = "assignment_form_label_description";

    String ASSIGNMENT_FORM_LABEL_RECIPIENT = "assignment_form_label_recipient";

    /**
     * These assigned* keys sit under the assignment_* banner but do not share its prefix. Their
     * values are independent of the banner above them.
     */
    @MobileMessage
    String ASSIGNED_ROLE = "assigned_role";
    
    @MobileMessage
    String ASSIGNED_ROLES = "assigned_roles";

    @MobileMessage
    String ASSIGNED = "assigned";
    
    String ASSIGNED_DETECTED = "assigned_detected";

    /****************************
     *  Identity "Attribute" Keys
     ****************************/
    
    @MobileMessage
    String ATT_ADMINISTRATOR = "att_administrator";
    
    @MobileMessage
    String ATT_ASSIGNED_ROLES = "att_assigned_roles";
    
    @MobileMessage
    String ATT_ASSIGNED_ROLE_SUMMARY = "att_assigned_role_summary";
    
    @MobileMessage
    String ATT_CAPABILITIES = "att_capabilities";
    
    @MobileMessage
    String ATT_COMPOSITE_SCORE = "att_composite_score";
    
    @MobileMessage
    String ATT_DETECTED_ROLES = "att_detected_roles";
    
    @MobileMessage
    String ATT_DETECTED_ROLE_SUMMARY = "att_detected_role_summary";
    
    @MobileMessage
    String ATT_DISPLAY_NAME = "att_display_name";
    
    @MobileMessage
    String ATT_EMAIL = "att_email";
    
    @MobileMessage
    String ATT_EXCEPTIONS = "att_exceptions";
    
    @MobileMessage
    String ATT_FIRST_NAME = "att_first_name";
    
    @MobileMessage
    String ATT_IDENTITY_TYPE = "att_identity_type";
    
    @MobileMessage
    String ATT_INACTIVE = "att_inactive";
    
    @MobileMessage
    String ATT_LAST_LOGIN = "att_last_login";
    
    @MobileMessage
    String ATT_LAST_NAME = "att_last_name";
    
    @MobileMessage
    String ATT_LAST_REFRESH = "att_last_refresh";
    
    @MobileMessage
    String ATT_LABEL = "att_label";
    
    @MobileMessage
    String ATT_MANAGER_STATUS = "att_manager_status";
    
    @MobileMessage
    String ATT_MANAGER = "att_manager";
    
    @MobileMessage
    String ATT_RIGHTS = "att_rights";
    
    @MobileMessage
    String ATT_ROLES = "att_roles";
    
    @MobileMessage
    String ATT_SOFTWARE_VERSION = "att_software_version";
    
    @MobileMessage
    String ATT_USER_NAME = "att_user_name";
    
    @MobileMessage
    String ATT_WORKGROUPS = "att_workgroups";

    /****************************
     * attachments_* keys
     ***************************/
    String ATTACHMENTS_AUTH_CONTEXT_REQUIRED = "attachments_auth_context_required";

    String ATTACHMENTS_BAD_NAME = "attachments_bad_name";

    String ATTACHMENTS_BAD_SIZE = "attachments_bad_size";

    String ATTACHMENTS_BAD_TYPE = "attachments_bad_type";

    @MobileMessage
    String ATTACHMENTS_BUTTON_ARIA_LABEL = "attachments_button_aria_label";

    @MobileMessage
    String ATTACHMENTS_BUTTON_APPROVALS_ARIA_LABEL = "attachments_button_approvals_aria_label";

    @MobileMessage
    String ATTACHMENTS_BUTTON_REQUIRED_LABEL = "attachments_button_required_label";

    @MobileMessage
    String ATTACHMENTS_BUTTON_DISABLED_ARIA_LABEL = "attachments_button_disabled_aria_label";

    @MobileMessage
    String ATTACHMENTS_BUTTON_ITEM_TYPE_ARIA_LABEL = "attachments_button_item_type_aria_label";

    @MobileMessage
    String ATTACHMENTS_BUTTON_REQUIRED_ITEM_TYPE_ARIA_LABEL = "attachments_button_required_item_type_aria_label";

    @MobileMessage
    String ATTACHMENTS_CANCEL_CONFIRMATION_TITLE = "attachments_cancel_confirmation_title";

    @MobileMessage
    String ATTACHMENTS_CANCEL_CONFIRMATION_CONTENT = "attachments_cancel_confirmation_content";

    @MobileMessage
    String ATTACHMENTS_CLICK_TO_UPLOAD_LABEL = "attachments_click_to_upload_label";

    @MobileMessage
    String ATTACHMENTS_DEFAULT_DESCRIPTION = "attachments_default_description";

    String ATTACHMENTS_DESC_MISSING = "attachments_desc_missing";

    String ATTACHMENTS_DESC_TOO_LONG = "attachments_desc_too_long";

    @MobileMessage
    String ATTACHMENTS_DESCRIPTION_ARIA = "attachments_description_aria";

    @MobileMessage
    String ATTACHMENTS_DESCRIPTION_ARIA_READ_ONLY = "attachments_description_aria_read_only";

    @MobileMessage
    String ATTACHMENTS_DESCRIPTION_CANCEL = "attachments_description_cancel";

    @MobileMessage
    String ATTACHMENTS_DESCRIPTION_EDIT_CANCEL = "attachments_description_edit_cancel";

    @MobileMessage
    String ATTACHMENTS_DESCRIPTION_EDIT_SUBMIT = "attachments_description_edit_submit";

    @MobileMessage
    String ATTACHMENTS_DESCRIPTION_EMPTY_ARIA = "attachments_description_empty_aria";

    @MobileMessage
    String ATTACHMENTS_DESCRIPTION_PLACEHOLDER_TEXT = "attachments_description_placeholder_text";

    @MobileMessage
    String ATTACHMENTS_DESCRIPTION_SUBMIT = "attachments_description_submit";

    String ATTACHMENTS_DISABLED = "attachments_disabled";

    @MobileMessage
    String ATTACHMENTS_DOWNLOAD_BTN_ARIA_LABEL = "attachments_download_btn_aria_label";

    @MobileMessage
    String ATTACHMENTS_DOWNLOAD_CANCEL_CONTENT = "attachments_download_cancel_content";

    @MobileMessage
    String ATTACHMENTS_DOWNLOAD_CANCEL_TITLE = "attachments_download_cancel_title";

    @MobileMessage
    String ATTACHMENTS_DOWNLOAD_FAIL_CONTENT = "attachments_download_fail_content";

    @MobileMessage
    String ATTACHMENTS_DOWNLOAD_FAIL_TITLE = "attachments_download_fail_title";

    @MobileMessage
    String ATTACHMENTS_DOWNLOAD_TOOLTIP = "attachments_download_tooltip";

    @MobileMessage
    String ATTACHMENTS_DRAG_AND_DROP_LABEL = "attachments_drag_and_drop_label";

    @MobileMessage
    String ATTACHMENTS_ERROR_ARIA = "attachments_error_aria";

    @MobileMessage
    String ATTACHMENTS_FILE_LIST_HEADER = "attachments_file_list_header";

    @MobileMessage
    String ATTACHMENTS_FILE_LIST_NO_ATTACHMENTS = "attachments_file_list_no_attachments";

    @MobileMessage
    String ATTACHMENTS_GET_ATTACHMENT_CONFIGS_FAILURE = "attachments_get_attachment_configs_failure";

    @MobileMessage
    String ATTACHMENTS_IN_USE = "attachments_in_use";

    String ATTACHMENTS_INVALID_TYPE = "attachments_invalid_type";

    String ATTACHMENTS_MISSING_EXT = "attachments_missing_ext";

    @MobileMessage
    String ATTACHMENTS_NAME_DUPLICATE_ERROR_TEXT = "attachments_name_duplicate_error_text";

    @MobileMessage
    String ATTACHMENTS_NAME_VALIDATION_ERROR_TEXT= "attachments_name_validation_error_text";

    String ATTACHMENTS_NO_FILE = "attachments_no_file";

    String ATTACHMENTS_NO_FILE_NAME = "attachments_no_file_name";

    String ATTACHMENTS_NOT_FOUND = "attachments_not_found";

    @MobileMessage
    String ATTACHMENTS_OWNER_NOT_REQUESTER = "attachments_owner_not_requester";

    @MobileMessage
    String ATTACHMENTS_REMOVE_BTN_ARIA_LABEL = "attachments_remove_btn_aria_label";

    @MobileMessage
    String ATTACHMENTS_REMOVE_TOOLTIP = "attachments_remove_tooltip";

    @MobileMessage
    String ATTACHMENTS_REQUIRED_LABEL = "attachments_required_label";

    @MobileMessage
    String ATTACHMENTS_SIZE_VALIDATION_ERROR_TEXT = "attachments_size_validation_error_text";

    @MobileMessage
    String ATTACHMENTS_TITLE = "attachments_title";

    @MobileMessage
    String ATTACHMENTS_TITLE_READ_ONLY = "attachments_title_read_only";

    @MobileMessage
    String ATTACHMENTS_TOO_MANY_FILES_ERROR_TEXT = "attachments_too_many_files_error_text";

    @MobileMessage
    String ATTACHMENTS_TOO_MANY_REQUEST_ITEMS_ERROR = "attachments_too_many_request_items_error";

    @MobileMessage
    String ATTACHMENTS_TYPE_VALIDATION_ERROR_TEXT= "attachments_type_validation_error_text";

    @MobileMessage
    String ATTACHMENTS_UNAUTHORIZED = "attachments_unauthorized";

    @MobileMessage
    String ATTACHMENTS_UPLOAD_A_FILE_LABEL = "attachments_upload_a_file_label";

    @MobileMessage
    String ATTACHMENTS_UPLOAD_FAILURE = "attachments_upload_failure";

    @MobileMessage
    String ATTACHMENTS_UPLOAD_LINK_BTN_ARIA_LABEL = "attachments_upload_link_btn_aria_label";

    /***************************
     * attr_def_schema_popup_* keys
     ***************************/
    @MobileMessage
    String ATTR_DEF_SCHEMA_POPUP_BUTTON_SET_DISPLAY_ATTR = "attr_def_schema_popup_button_set_display_attr";
    
    @MobileMessage
    String ATTR_DEF_SCHEMA_POPUP_BUTTON_SET_INSTANCE_ATTR = "attr_def_schema_popup_button_set_instance_attr";
    
    @MobileMessage
    String ATTR_DEF_SCHEMA_POPUP_BUTTON_SET_ID_ATTR = "attr_def_schema_popup_button_set_id_attr";
    
    @MobileMessage
    String ATTR_DEF_SCHEMA_POPUP_DISPLAY_SET = "attr_def_schema_popup_display_set";
    
    @MobileMessage
    String ATTR_DEF_SCHEMA_POPUP_IDENTITY_SET = "attr_def_schema_popup_identity_set";
    
    @MobileMessage
    String ATTR_DEF_SCHEMA_POPUP_INSTANCE_SET = "attr_def_schema_popup_instance_set";
    
    @MobileMessage
    String ATTR_DEF_SCHEMA_POPUP_TITLE = "attr_def_schema_popup_title";

    /***************************
     * Objects/Attributes
     ***************************/
    @MobileMessage
    String ATTR_CLASSIFICATION = "attr_classification";

    /**
     * The value keeps no space before "=" in the source, which changes nothing. The key is still
     * exactly "attr_correlation_key".
     */
    @MobileMessage
    String ATTR_CORRELATION_KEY= "attr_correlation_key";

    @MobileMessage
    String ATTR_DOES_NOT_APPLY = "attr_does_not_apply";

    @MobileMessage
    String ATTR_GROUP = "attr_group";

    /***************************
     * app_tiers_* keys
     ***************************/
    String APP_TIERS_BUTTON_ADD_ATTR = "app_tiers_button_add_attr";
    
    String APP_TIERS_BUTTON_ADD_TIER = "app_tiers_button_add_tier";

    String APP_TIERS_BUTTON_CLEAR_RULE = "app_tiers_button_clear_rule";
    
    String APP_TIERS_BUTTON_EXPRESSION = "app_tiers_button_expression";

    String APP_TIERS_BUTTON_PRIMARY_TIER_CORRELATION = "app_tiers_button_primary_tier_correlation";

    String APP_TIERS_BUTTON_REMOVE_ATTRS = "app_tiers_button_remove_attrs";

    String APP_TIERS_BUTTON_REMOVE_SELECTED_TIERS = "app_tiers_button_remove_selected_tiers";

    String APP_TIERS_BUTTON_SAVE_ATTR_CHANGES = "app_tiers_button_save_attr_changes";

    String APP_TIERS_BUTTON_SAVE_CLEAR_CHANGES = "app_tiers_button_save_clear_changes";
    
    String APP_TIERS_BUTTON_SELECT_CORRELATION_ATTRS = "app_tiers_button_select_correlation_attrs";
    
    String APP_TIERS_BUTTON_SELECT_RULE = "app_tiers_button_select_rule";
    
    String APP_TIERS_BUTTON_USE_CORRELATION_RULE = "app_tiers_button_use_correlation_rule";
    
    String APP_TIERS_EMPTY_CORRELATION_ATTRS = "app_tiers_empty_correlation_attrs";

    String APP_TIERS_GRID_HDR_APP = "app_tiers_grid_hdr_app";

    String APP_TIERS_GRID_HDR_PRIMARY_TIER = "app_tiers_grid_hdr_primary_tier";
   
    String APP_TIERS_HDR = "app_tiers_hdr";

    String APP_TIERS_LABEL_ACCT_RULE = "app_tiers_label_acct_rule";
    
    String APP_TIERS_LABEL_FILTER_LINK = "app_tiers_label_filter_link";

    String APP_TIERS_LABEL_FILTER_MAS = "app_tiers_label_filter_mas";

    String APP_TIERS_LABEL_MATCH_EXPRESSION = "app_tiers_label_match_expression";

    String APP_TIERS_LABEL_ON_DELETE = "app_tiers_label_on_delete";

    String APP_TIERS_LABEL_REMEDIATION_RULE = "app_tiers_label_remediation_rule";

    String APP_TIERS_LABEL_RETAIN_OVER_REMOVE = "app_tiers_label_retain_over_remove";

    String APP_TIERS_LABEL_RULE_SELECTBOX = "app_tiers_label_rule_selectbox";

    String APP_TIERS_MASK_RULE_SELECTED = "app_tiers_mask_rule_selected";

    /**
     * APP_TIERS_MSG_NO_CONF_WITH_ACCT_RULE and APP_TIERS_NO_CONFIG_WITH_ACCT_RULE hold different
     * values ("msg_no_conf" against "no_config"). Each one resolves to its own text, so swapping
     * one name for the other changes what callers display.
     */
    String APP_TIERS_MSG_NO_CONF_WITH_ACCT_RULE = "app_tiers_msg_no_conf_with_acct_rule";
    
    String APP_TIERS_MSG_NO_CORRELATION_FOR_PRIMARY = "app_tiers_msg_no_correlation_for_primary";

    String APP_TIERS_MSG_SELECT_TIER = "app_tiers_msg_select_tier";

    /**
     * This differs from APP_TIERS_MSG_NO_CONF_WITH_ACCT_RULE in both the "msg_" part and "conf"
     * against "config". Both strings must be kept exactly as written for their texts to be found.
     */
    String APP_TIERS_NO_CONFIG_WITH_ACCT_RULE = "app_tiers_no_config_with_acct_rule";

    String APP_TIERS_PANEL_TITLE_SELECT_TIER = "app_tiers_panel_title_select_tier";

    String APP_TIERS_SELECT_TIER_APP = "app_tiers_select_tier_app";

    String APP_TIERS_ATTR_GRID_HDR_PRIMARY_ATTRIBUTE = "app_tiers_attr_grid_hdr_primary_attribute";
    
    String APP_TIERS_ATTR_GRID_HDR_TIER_ATTRIBUTE = "app_tiers_attr_grid_hdr_tier_attribute";

    /**************************
     * app_type_* keys
     **************************/
    String APP_TYPE_APP_ID_REQUIRED = "app_type_app_id_required";

    /**************************
     * app_unstructured_* keys
     **************************/
    String APP_UNSTRUCTURED_CREATE_TS_BUTTON = "app_unstructured_create_ts_button";

    String APP_UNSTRUCTURED_SELECT_TS_LABEL = "app_unstructured_select_ts_label";

    /**
     * The field name and the value both spell "unstrucutured", unlike the two keys above. Lookups
     * depend on this exact spelling, so renaming the field is harmless, but editing the value
     * alone would make the text unfindable.
     */
    String APP_UNSTRUCUTURED_ADD_CREATE_TITLE = "app_unstrucutured_add_create_title";

    /**************************
     * application_builder_* keys
     **************************/

    String APPLICATION_BUILDER_CREATE_FAILED_ERROR = "application_builder_create_failed_error";

    String APPLICATION_BUILDER_CREATE_WARNING_MSG = "application_builder_create_warning_msg";

    String APPLICATION_BUILDER_TASK_ERROR = "application_builder_task_error";

    String APPLICATION_BUILDER_UPDATE_FAILED_ERROR = "application_builder_update_failed_error";

    String APPLICATION_BUILDER_UPDATE_WARNING_MSG = "application_builder_update_warning_msg";

    /* other */

    String APPLICATION_ACCOUNT = "application_account";

    /**
     * The keys under the "other" banner do not follow any one prefix. As elsewhere, the exact
     * string value is what must match the stored text.
     */
    String APPLICATION_FORM = "application_form";

    String APPLICATION_REQUIRED = "application_required";

    @MobileMessage
    String ARCHIVE_NAME_ANONYMOUS = "archive_name_anonymous";

    String ARCHIVED = "archived";
}
