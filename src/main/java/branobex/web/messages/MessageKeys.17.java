package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds only message key constants. Fields in an interface are implicitly public, static and
 * final, so the modifiers here change nothing. Each value is a compile-time constant, and Java
 * copies it into every class that reads it. A changed value only reaches callers once they are
 * recompiled too.
 */
@Untraced
public interface MessageKeys {
    ////////////////////////////////////////////////////////////////////////
    //
    // Certifications page keys.
    //
    ////////////////////////////////////////////////////////////////////////
    public static final String CERT_ACCOUNT_REASSIGN_ICON_TOOLTIP = "cert_account_reassign_icon_tooltip";
    
    /**
     * Each value is the constant's name in lower case, for example CERT_APPROVE_ICON_TOOLTIP gives
     * "cert_approve_icon_tooltip". Keep to that rule for new keys. Changing a value while keeping
     * its name leaves callers compiled against the old text.
     */
    public static final String CERT_APPROVE_ICON_TOOLTIP = "cert_approve_icon_tooltip";
    
    public static final String CERT_APPROVE_ACCOUNT_ICON_TOOLTIP = "cert_approve_account_icon_tooltip";
  
    public static final String CERT_ATTRIBUTES = "cert_attributes";
    
    public static final String CERT_BULK_ACTION_NONE_SELECTED = "cert_bulk_action_none_selected";
    
    public static final String CERT_BULK_ACTION_TITLE_NONE_SELECTED = "cert_bulk_action_title_none_selected";
    
    public static final String CERT_BULK_ACTION_PANEL_COMMENTS_REQUIRED = "cert_bulk_action_panel_comments_required";
    
    public static final String CERT_BUTTON_BACK = "cert_button_back";
    
    public static final String CERT_BUTTON_CLEAR_DECISIONS = "cert_button_clear_decisions";
        
    public static final String CERT_BUTTON_SAVE_DECISIONS = "cert_button_save_decisions";
    
    public static final String CERT_COMMENTS_EXPANDO_TITLE = "cert_comments_expando_title";
    
    public static final String CERT_DECISION = "cert_decision";
    
    public static final String CERT_DECISIONS = "cert_decisions";
    
    public static final String CERT_DECISION_SELECT_DECISION = "cert_decision_select_decision";
    
    public static final String CERT_DECISION_APPROVE_ALL = "cert_decision_approve_all";   
    
    public static final String CERT_DECISION_APPROVE = "cert_decision_approve";   
    
    public static final String CERT_DECISION_REVOKE_ALL_ACCOUNTS = "cert_decision_revoke_all_accounts";
    
    public static final String CERT_DECISION_REMEDIATE = "cert_decision_remediate";   
    
    public static final String CERT_DECISION_MITIGATE = "cert_decision_mitigate";
    
    public static final String CERT_DECISION_DELEGATE = "cert_decision_delegate";
    
    public static final String CERT_DECISION_DELEGATE_ALL = "cert_decision_delegate_all";
    
    public static final String CERT_DELEGATE_ICON_TOOLTIP = "cert_delegate_icon_tooltip";
    
    public static final String CERT_DECISION_REMEDIATE_ALL = "cert_decision_remediate_all";  
    
    public static final String CERT_DECISION_ALLOW_VIOLATION = "cert_decision_allow_violation";
    
    public static final String CERT_DECISION_CORRECT_VIOLATION = "cert_decision_correct_violation";
    
    public static final String CERT_DECISION_ACKNOWLEDGE = "cert_decision_acknowledge";
    
    public static final String CERT_DECISION_BULK_SELECT_DECISION = "cert_decision_bulk_select_decision";
    
    public static final String CERT_DECISION_BULK_REASSIGN = "cert_decision_bulk_reassign";
    
    public static final String CERT_DECISION_BULK_UNDO = "cert_decision_bulk_undo";

    public static final String CERT_ENTITY_TYPE_IDENTITIES = "cert_entity_type_identities";
    
    public static final String CERT_ENTITY_TYPE_ROLES = "cert_entity_type_roles";
    
    public static final String CERT_ENTITY_TYPE_ACCOUNT_GRPS = "cert_entity_type_account_grps";    
    
    @MobileMessage
    public static final String CERT_CHANGES_SAVED = "cert_changes_saved";
    
    @MobileMessage
    public static final String CERT_EMAIL_CHILD_CERT = "cert_email_child_cert";
    
    //
    // Approve entity with roles from detected set
    //
    
    public static final String CERT_ENTITY_SECTION_ROLES = "cert_entity_section_roles";
    
    /**
     * The four HDR keys name the column headers of one table. Add or remove them together so the
     * header set stays complete.
     */
    public static final String CERT_ENTITY_DETECTED_ROLES_HDR_ROLE = "cert_entity_detected_roles_hdr_role";
    
    public static final String CERT_ENTITY_DETECTED_ROLES_HDR_DECISION = "cert_entity_detected_roles_hdr_decision";
    
    public static final String CERT_ENTITY_DETECTED_ROLES_HDR_DESCRIPTION = "cert_entity_detected_roles_hdr_description";
    
    public static final String CERT_ENTITY_DETECTED_ROLES_HDR_DUE_DATE = "cert_entity_detected_roles_hdr_due_date";
    
    public static final String CERT_ENTITY_DETECTED_ROLE_NEW = "cert_entity_detected_role_new";
    
    public static final String CERT_ENTITY_NO_MATCHING_DETECTED_ROLES = "cert_entity_no_matching_detected_roles";   
    
    public static final String CERT_ENTITY_MISSING_REQ_ROLES = "cert_entity_missing_req_roles"; 
    
    //
    // Allow Violation Decision Dialogs
    //
    
    public static final String CERT_DECISION_SELECT_PERMITTED_ROLES = "cert_decision_select_permitted_roles";
    
    public static final String CERT_DECISION_BUTTON_PROVISION = "cert_decision_button_provision";
    
    public static final String CERT_DECISION_TITLE_PROVISION = "cert_decision_title_provision";
    
    public static final String CERT_DECISION_TITLE_REMEDIATE = "cert_decision_title_remediate";
    
    public static final String CERT_DECISION_DIALOG_PROV_DESC = "cert_decision_dialog_prov_desc";
    
    public static final String CERT_DECISION_DIALOG_PROV_REQUIRED_ROLES = "cert_decision_dialog_prov_required_roles";
    
    public static final String CERT_DECISION_DIALOG_PROV_MISSING_REQUIRED_ROLES = "cert_decision_dialog_prov_missing_required_roles"; 
    
    public static final String CERT_DECISION_BUTTON_DONT_PROVISION = "cert_decision_button_dont_provision";
    
    //
    // Challenge
    //
    
    @MobileMessage
    public static final String CERT_CHALLENGE_COMMENT_DIALOG_TITLE = "cert_challenge_comment_dialog_title";
    
    @MobileMessage
    public static final String CERT_CHALLENGE_COMMENT_DIALOG_DESCRIPTION = "cert_challenge_comment_dialog_description";
    
    public static final String CERT_CHALLENGE_DECISION_ACCEPTED = "cert_challenge_decision_accepted";
    
    public static final String CERT_CHALLENGE_DECISION_REJECTED = "cert_challenge_decision_rejected"; 
    
    //
    // Comments dialog decision strings.
    //
    @MobileMessage
    public static final String CERT_ACTION_APPROVE = "cert_action_approve";
    
    @MobileMessage
    public static final String CERT_ACTION_REVOKE_ACCOUNT = "cert_action_revoke_account";
    
    @MobileMessage
    public static final String CERT_ACTION_REMEDIATE = "cert_action_remediate";    
    
    @MobileMessage
    public static final String CERT_ACTION_MITIGATE = "cert_action_mitigate";
    
    @MobileMessage
    public static final String CERT_ACTION_DELEGATE = "cert_action_delegate";    
    
    @MobileMessage
    public static final String CERT_ACTION_MITIGATE_UNTIL = "cert_action_mitigate_until";    
    
    @MobileMessage
    public static final String CERT_ACTION_ACKNOWLEDGE = "cert_action_acknowledge";
    
    public static final String CERT_ACTION_ERR_NO_ROLES =  "cert_action_err_no_roles";    
     
    // Review Delegation Dialog
    public static final String CERT_DELEGATION_REVIEW_TITLE = "cert_delegation_review_title";    
     
    /**
     * The four review buttons (cancel, accept, continue, reject) share the
     * CERT_DELEGATION_REVIEW_BUTTON_ prefix. A new button in this dialog should follow it.
     */
    public static final String CERT_DELEGATION_REVIEW_BUTTON_CANCEL = "cert_delegation_review_button_cancel";    
    
    public static final String CERT_DELEGATION_REVIEW_BUTTON_ACCEPT = "cert_delegation_review_button_accept";    
    
    public static final String CERT_DELEGATION_REVIEW_BUTTON_CONTINUE = "cert_delegation_review_button_continue";    
    
    public static final String CERT_DELEGATION_REVIEW_BUTTON_REJECT = "cert_delegation_review_button_reject";    
    
    public static final String CERT_DELEGATION_DESC = "cert_delegation_desc";
    
    @MobileMessage
    public static final String CERT_ACTION_PENDING = "cert_action_pending";
    
    @MobileMessage
    public static final String CERT_ACTION_OPEN = "cert_action_open";    
    
    @MobileMessage
    public static final String CERT_ACTION_UNDER_REVIEW = "cert_action_under_review";
    
    @MobileMessage
    public static final String CERT_ACTION_APPROVED = "cert_action_approved";
    
    @MobileMessage
    public static final String CERT_ACTION_APPROVED_ACCOUNT = "cert_action_approved_account";
    
    @MobileMessage
    public static final String CERT_ACTION_BY = "cert_action_by";
    
    @MobileMessage
    public static final String CERT_ACTION_CERTIFY = "cert_action_certify";
    
    @MobileMessage
    public static final String CERT_ACTION_CERTIFIED = "cert_action_certified";
    
    @MobileMessage
    public static final String CERT_ACTION_DELEGATED = "cert_action_delegated";  
    
    @MobileMessage
    public static final String CERT_ACTION_REMEDIATED = "cert_action_remediated";  
    
    @MobileMessage
    public static final String CERT_ACTION_MITIGATED = "cert_action_mitigated";
    
    @MobileMessage
    public static final String CERT_ACTION_MITIGATED_UNTIL = "cert_action_mitigated_until";
    
    @MobileMessage
    public static final String CERT_ACTION_TO_APPROVE_ACCOUNT = "cert_action_to_approve_account";
    
    @MobileMessage
    public static final String CERT_ACTION_TO_REVOKE_ACCOUNT = "cert_action_to_revoke_account";
    
    @MobileMessage
    public static final String CERT_ACTION_TO_REASSIGN_ACCOUNT = "cert_action_to_reassign_account";
    
    @MobileMessage
    public static final String CERT_ACTION_ACKNOWLEDGED = "cert_action_acknowledged";
    
    @MobileMessage
    public static final String CERT_ACTION_ACCOUNT_REASSIGNED = "cert_action_account_reassigned"; 
    
    public static final String CERT_ACTION_LEGEND_HEADER = "cert_action_legend_header";
    
    public static final String CERT_ACTION_LEGEND_ACCOUNT_REASSIGN = "cert_action_legend_account_reassign";
    
    @MobileMessage
    public static final String CERT_ACTION_LEGEND_APPROVE = "cert_action_legend_approve";

    public static final String CERT_ACTION_LEGEND_APPROVE_ACCOUNT = "cert_action_legend_approve_account";
    
    @MobileMessage
    public static final String CERT_ACTION_LEGEND_ALLOW_EXCEPTION = "cert_action_legend_allow_exception";
    
    public static final String CERT_ACTION_LEGEND_CLEAR = "cert_action_legend_clear";
    
    public static final String CERT_ACTION_LEGEND_COMMENTS = "cert_action_legend_comments";
    
    public static final String CERT_ACTION_LEGEND_DELEGATE = "cert_action_legend_delegate";
    
    @MobileMessage
    public static final String CERT_ACTION_LEGEND_REVOKE = "cert_action_legend_revoke";
    
    public static final String CERT_ACTION_LEGEND_REVOKE_ACCOUNT = "cert_action_legend_revoke_account";
    
    public static final String CERT_ACTION_LEGEND_ACTION_REQUIRED = "cert_action_legend_action_required";
    
    @MobileMessage
    public static final String CERT_ACTION_CLEAR = "cert_action_clear";
    
    @MobileMessage
    public static final String CERT_ACTION_CLEARED = "cert_action_cleared";
    
    @MobileMessage
    public static final String CERT_ACTION_UNDO = "cert_action_undo";
    
    // Approval form
    public static final String CERT_APPROVAL_FORM_TITLE = "cert_approval_form_title";
    
    public static final String CERT_APPROVAL_FORM_COMMENTS_LABEL = "cert_approval_form_comments_label";
    
    public static final String CERT_APPROVAL_FORM_BUTTON_APPROVE = "cert_approval_form_button_approve";
    
    public static final String CERT_APPROVAL_FORM_BUTTON_CANCEL = "cert_approval_form_button_cancel";
    
    /**
     * The reassign dialog keys come in variants by entity kind: plain, account group, business
     * role and entitlement owner. Not every kind has every key. There is, for instance, no account
     * group help text.
     */
    @MobileMessage
    public static final String CERT_ACCOUNT_GROUP_BULK_ENTITY_REASSIGN_DIALOG_TITLE = "cert_account_group_bulk_entity_reassign_dialog_title";
    
    @MobileMessage
    public static final String CERT_BULK_ENTITY_REASSIGN_DIALOG_TITLE = "cert_bulk_entity_reassign_dialog_title";   
    
    @MobileMessage
    public static final String CERT_BUSINESS_ROLE_BULK_ENTITY_REASSIGN_DIALOG_TITLE = "cert_business_role_bulk_entity_reassign_dialog_title";
    
    @MobileMessage
    public static final String CERT_ENTITLEMENT_OWNER_BULK_ENTITY_REASSIGN_DIALOG_TITLE = "cert_entitlement_owner_bulk_entity_reassign_dialog_title";
    
    @MobileMessage
    public static final String CERT_ENTITLEMENT_OWNER_BULK_ENTITY_REASSIGN_DIALOG_HELP_TEXT = "cert_entitlement_owner_bulk_entity_reassign_dialog_help_text";
    
    @MobileMessage
    public static final String CERT_BULK_ENTITY_REASSIGN_DIALOG_HELP_TEXT = "cert_bulk_entity_reassign_dialog_help_text";
    
    @MobileMessage
    public static final String CERT_BUSINESS_ROLE_BULK_ENTITY_REASSIGN_DIALOG_HELP_TEXT = "cert_business_role_bulk_entity_reassign_dialog_help_text";
    
    @MobileMessage
    public static final String CERT_BULK_ENTITY_REASSIGN_DIALOG_BUTTON_TEXT = "cert_bulk_entity_reassign_dialog_button_text";
    
    @MobileMessage
    public static final String CERT_BULK_REASSIGN_DIALOG_TITLE = "cert_bulk_reassign_dialog_title";
    
    @MobileMessage
    public static final String CERT_BULK_REASSIGN_DIALOG_ERROR_TITLE = "cert_bulk_reassign_dialog_error_title";
    
    @MobileMessage
    public static final String CERT_BULK_REASSIGN_DIALOG_WARNING_TITLE = "cert_bulk_reassign_dialog_warning_title";
    
    @MobileMessage
    public static final String CERT_BULK_REASSIGN_DIALOG_HELP_TEXT = "cert_bulk_reassign_dialog_help_text";
    
    @MobileMessage
    public static final String CERT_BULK_REASSIGN_DIALOG_BUTTON_TEXT = "cert_bulk_reassign_dialog_button_text";
    
    @MobileMessage
    public static final String CERT_BULK_REASSIGN_CONFIRM_DIALOG_TITLE = "cert_bulk_reassign_confirm_dialog_title";
    
    @MobileMessage
    public static final String CERT_BULK_REASSIGN_CONFIRM_DIALOG_TEXT = "cert_bulk_reassign_confirm_dialog_text";  
    
    /**
     * The delegation dialog keys mirror the reassign ones above, split by the same entity kinds.
     * The entitlement owner variant has its own title, help, nodelegation and confirm text keys.
     */
    @MobileMessage
    public static final String CERT_BULK_ENTITY_DELEGATION_DIALOG_TITLE = "cert_bulk_entity_delegation_dialog_title";
    
    @MobileMessage
    public static final String CERT_ENTITLEMENT_OWNER_BULK_ENTITY_DELEGATION_DIALOG_TITLE = "cert_entitlement_owner_bulk_entity_delegation_dialog_title";
    
    @MobileMessage
    public static final String CERT_BUSINESS_ROLE_BULK_ENTITY_DELEGATION_DIALOG_TITLE = "cert_business_role_bulk_entity_delegation_dialog_title";
    
    @MobileMessage
    public static final String CERT_BULK_ENTITY_DELEGATION_DIALOG_HELP_TEXT = "cert_bulk_entity_delegation_dialog_help_text";
    
    @MobileMessage
    public static final String CERT_ENTITLEMENT_OWNER_BULK_ENTITY_DELEGATION_DIALOG_HELP_TEXT = "cert_entitlement_owner_bulk_entity_delegation_dialog_help_text";
    
    @MobileMessage
    public static final String CERT_BUSINESS_ROLE_BULK_ENTITY_DELEGATION_DIALOG_HELP_TEXT = "cert_business_role_bulk_entity_delegation_dialog_help_text";
    
    @MobileMessage
    public static final String CERT_BULK_ENTITY_DELEGATION_DIALOG_BUTTON_TEXT = "cert_bulk_entity_delegation_dialog_button_text";
    
    @MobileMessage
    public static final String CERT_BULK_DELEGATION_DIALOG_ERROR_TITLE = "cert_bulk_delegation_dialog_error_title";
    
    @MobileMessage
    public static final String CERT_BULK_DELEGATION_DIALOG_WARNING_TITLE = "cert_bulk_delegation_dialog_warning_title";
    
    /**
     * The NODELEGATION keys are separate from the confirm keys further down. A title and its text
     * exist for the plain and entitlement owner kinds only.
     */
    @MobileMessage
    public static final String CERT_BULK_ENTITY_DELEGATION_NODELEGATION_DIALOG_TITLE = "cert_bulk_entity_delegation_nodelegation_dialog_title";
    
    @MobileMessage
    public static final String CERT_ENTITLEMENT_OWNER_BULK_ENTITY_DELEGATION_NODELEGATION_DIALOG_TITLE = "cert_entitlement_owner_bulk_entity_delegation_nodelegation_dialog_title";
   
    @MobileMessage
    public static final String CERT_BULK_ENTITY_DELEGATION_NODELEGATION_DIALOG_TEXT = "cert_bulk_entity_delegation_nodelegation_dialog_text";
    
    @MobileMessage
    public static final String CERT_ENTITLEMENT_OWNER_BULK_ENTITY_DELEGATION_NODELEGATION_DIALOG_TEXT = "cert_entitlement_owner_bulk_entity_delegation_nodelegation_dialog_text";
    
    @MobileMessage
    public static final String CERT_BULK_ENTITY_DELEGATION_CONFIRM_DIALOG_TITLE = "cert_bulk_entity_delegation_confirm_dialog_title";
    
    @MobileMessage
    public static final String CERT_BULK_ENTITY_DELEGATION_CONFIRM_DIALOG_TEXT = "cert_bulk_entity_delegation_confirm_dialog_text";
    
    @MobileMessage
    public static final String CERT_ENTITLEMENT_OWNER_BULK_ENTITY_DELEGATION_CONFIRM_DIALOG_TEXT = "cert_entitlement_owner_bulk_entity_delegation_confirm_dialog_text";
    
    // Decision Success
    
    @MobileMessage
    public static final String CERT_BULK_DECISION_REVOKE_ACCOUNT = "cert_bulk_decision_revoke_account";
    
    @MobileMessage
    public static final String CERT_BULK_DECISION_REVOKE_ACCOUNT_SR = "cert_bulk_decision_revoke_account_sr";
    
    @MobileMessage
    public static final String CERT_BULK_DECISION_REMEDIATED = "cert_bulk_decision_remediated";
    
    @MobileMessage
    public static final String CERT_BULK_DECISION_REMEDIATED_SR = "cert_bulk_decision_remediated_sr";
    
    @MobileMessage
    public static final String CERT_BULK_DECISION_MITIGATED = "cert_bulk_decision_mitigated";
    
    @MobileMessage
    public static final String CERT_BULK_DECISION_MITIGATED_SR = "cert_bulk_decision_mitigated_sr";
    
    @MobileMessage
    public static final String CERT_BULK_DECISION_REASSIGN = "cert_bulk_decision_reassign";
    
    @MobileMessage
    public static final String CERT_BULK_DECISION_REASSIGN_SR = "cert_bulk_decision_reassign_sr";
    
    @MobileMessage
    public static final String CERT_BULK_DECISION_DELEGATED = "cert_bulk_decision_delegated";
    
    @MobileMessage
    public static final String CERT_BULK_DECISION_DELEGATED_SR = "cert_bulk_decision_delegated_sr";
    
    @MobileMessage
    public static final String CERT_BULK_DECISION_APPROVED = "cert_bulk_decision_approved";
    
    @MobileMessage
    public static final String CERT_BULK_DECISION_APPROVED_SR = "cert_bulk_decision_approved_sr";
    
    @MobileMessage
    public static final String CERT_BULK_DECISION_CLEARED = "cert_bulk_decision_cleared";
    
    @MobileMessage
    public static final String CERT_BULK_DECISION_CLEARED_SR = "cert_bulk_decision_cleared_sr";
    
    // Decision Wait Dialog
    public static final String CERT_DECISION_SECOND_PASS_LOADING_TITLE = "cert_decision_second_pass_loading_title";
    
    /**
     * Pairs with the loading title just above. One names the wait dialog, the other its body text.
     */
    public static final String CERT_DECISION_SECOND_PASS_LOADING = "cert_decision_second_pass_loading";
    
    /*
     * Provisioning remediation dialog    
     */
    public static final String CERT_DECISION_TITLE_REVOKE_PERMS_AND_REQS = "cert_decision_title_revoke_perms_and_reqs";   
        
    /**
     * Belongs to the revoke dialog for permitted and required roles. The two role type keys below
     * label which kind each table row is.
     */
    public static final String CERT_DECISION_DIALOG_REVOKE_PERM_OR_REQ_ROLES_DESC = "cert_decision_dialog_revoke_perm_or_req_roles_desc";
       
    public static final String CERT_DECISION_REVOKE_ROLE_TYPE_PERMITTED = "cert_decision_revoke_role_type_permitted";
    
    public static final String CERT_DECISION_REVOKE_ROLE_TYPE_REQUIRED = "cert_decision_revoke_role_type_required";
    
    public static final String CERT_DECISION_REVOKE_REQS_TBL_HDR_ROLE = "cert_decision_revoke_reqs_tbl_hdr_role";
    
    public static final String CERT_DECISION_REVOKE_REQS_TBL_HDR_TYPE = "cert_decision_revoke_reqs_tbl_hdr_type";
    
    public static final String CERT_DECISION_BUTTON_PERM_OR_REQ_ROLES_REVOKE = "cert_decision_button_perm_or_req_roles_revoke";
    
    public static final String CERT_DECISION_BUTTON_PERM_OR_REQ_ROLES_REVOKE_CANCEL = "cert_decision_button_perm_or_req_roles_revoke_cancel";
    
    public static final String CERT_DECISION_BUTTON_PERM_OR_REQ_ROLES_REVOKE_CLOSE = "cert_decision_button_perm_or_req_roles_revoke_close";
      
    public static final String CERT_DECISION_BUTTON_PERM_OR_REQ_ROLES_CANCEL = "cert_decision_button_perm_or_req_roles_cancel";
    
    public static final String CERT_DECISION_BUTTON_PERM_OR_REQ_ROLES_CONTINUE = "cert_decision_button_perm_or_req_roles_continue";
    
    /**
     * Key for the case where that dialog is submitted with nothing selected.
     */
    public static final String CERT_DECISION_NO_PERM_REQ_ROLES_SELECTED = "cert_decision_no_perm_req_roles_selected";
    
    /*
     * Entity cert table headers.
     */
    public static final String CERT_DETAIL_VIOLATION_COL_SUMMARY = "cert_detail_violation_col_summary";
    
    public static final String CERT_DETAIL_VIOLATION_COL_POLICY = "cert_detail_violation_col_policy";
    
    public static final String CERT_DETAIL_VIOLATION_COL_RULE = "cert_detail_violation_col_rule";
    
    public static final String CERT_DETAIL_VIOLATION_COL_OWNER = "cert_detail_violation_col_owner";
    
    public static final String CERT_DETAIL_DATAOWNER_GRID_TITLE = "cert_detail_dataowner_grid_title";    
    
    public static final String CERT_DETAILS_HDR_DUE_DATE = "cert_details_hdr_due_date";    
    
    public static final String CERT_ENTITY_GRID_HDR_ACCT_GRP_DESC = "cert_entity_grid_hdr_acct_grp_desc";
    
    public static final String CERT_DECISION_VIOLATION_REMEDIATION_CANCEL = "cert_decision_violation_remediation_cancel";
    
    public static final String CERT_DECISION_VIOLATION_REMEDIATION_OK = "cert_decision_violation_remediation_ok";
    
    public static final String CERT_DECISION_VIOLATION_REMEDIATION_REMEDIATE = "cert_decision_violation_remediation_remediate";
    
    /*
     * Role target desc
     */
    
    public static final String CERT_ENTITY_TBL_HEADER_ROLE_TYPE = "cert_entity_tbl_header_role_type";
    
    /*
     * Remediation Modified
     */
    @MobileMessage
    public static final String CERT_ACTION_REMEDATION_MODIFIED = "cert_action_remedation_modified";
    
    public static final String CERT_ACTION_REMED_THRU_PROV = "cert_action_remed_thru_prov";
    
    public static final String CERT_ACTION_REMED_ENTITLEMENT_THRU_PROV = "cert_action_remed_entitlement_thru_prov";
    
    // Delegation Review
    public static final String CERT_DECISION_DELEGATION_REVIEW_COMMENTS = "cert_decision_delegation_review_comments";
    
    public static final String CERT_DECISION_DELEGATION_REVIEW_MISSING_ROLES = "cert_decision_delegation_review_missing_roles";
    
    //Violation Decision delegation support
    public static final String CERT_DECISION_ACCEPT_DELEGATE_COMMENTS_DECISION = "cert_decision_accept_delegate_comments_decision";
    
    /**
     * The three ACCEPT_DELEGATE keys cover comments, simple and remediation decisions on a
     * delegated violation. A new decision kind needs its own key here.
     */
    public static final String CERT_DECISION_ACCEPT_DELEGATE_SIMPLE_DECISION = "cert_decision_accept_delegate_simple_decision";
    
    public static final String CERT_DECISION_ACCEPT_DELEGATE_REMEDIATION = "cert_decision_accept_delegate_remediation";
    
    //Misc
    public static final String CERT_DIALOG_LOADING = "cert_dialog_loading";
    
    @MobileMessage
    public static final String CERT_ENTITY_CLASSIFICATION_BUTTON_SAVE = "cert_entity_classification_button_save";
    
    
    /*
     * Dialog to assign backup remediator remediations
     */
    public static final String CERT_DECISION_BACKUP_REMEDIATOR = "cert_decision_backup_remediator";
    
    /**
     * 
     *  Fields for the save entity custom fields.
     */
    public static final String CERT_DECISION_BULK_SAVE_ENTITY_CUSTOM_FIELDS = "cert_decision_bulk_save_entity_custom_fields";
    
    /**
     * Pairs with the custom fields key above. The _BTN suffix keeps the button label apart from
     * the dialog text.
     */
    public static final String CERT_DECISION_BULK_SAVE_ENTITY_CUSTOM_FIELDS_BTN = "cert_decision_bulk_save_entity_custom_fields_btn";
}
