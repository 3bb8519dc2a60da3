package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field of an interface is implicitly public static final, and each value here is a
 * compile-time constant string. javac copies that string into every class that reads it, so a
 * changed value reaches other classes only once they are recompiled. Renaming a constant, by
 * contrast, fails to compile at every use. Entries run in roughly alphabetical order by constant
 * name; keep a new key in its place so it can be found by scanning.
 */
@Untraced()
public interface MessageKeys {

	/**
	 * In every entry but RECORDCOUNT the value is the constant name in lower case, e.g.
	 * QLP_EDITOR_MEMBERSHIP holds "qlp_editor_membership". Keeping that match on new keys lets the
	 * name alone show the value, so change a name and its value together.
	 */
	public static final String QLP_EDITOR_ERR_SUBORDINATE_REQUIRED = "qlp_editor_err_subordinate_required";
    public static final String QLP_EDITOR_EXCLUDED_IDENTITIES =
            "qlp_editor_excluded_identities";
    
    public static final String QLP_EDITOR_INCLUDED_IDENTITIES =
            "qlp_editor_included_identities";
    
    public static final String QLP_EDITOR_MEMBERSHIP =
            "qlp_editor_membership";

    public static final String QLP_EDITOR_MEMBERSHIP_RULE =
            "qlp_editor_membership_rule";

    public static final String QLP_EDITOR_NAME_REQUIRED =
            "qlp_editor_name_required";

    public static final String QLP_EDITOR_REQUEST_AUTHORITY =
            "qlp_editor_request_authority";

    public static final String QLP_EDITOR_ROLE_REQUEST_RULE =
            "qlp_editor_role_request_rule";

    public static final String QLP_EDITOR_SELECT_EXCLUDED_IDENTITIES =
            "qlp_editor_select_excluded_identities";

    public static final String QLP_EDITOR_SELECT_INCLUDED_IDENTITIES =
            "qlp_editor_select_included_identities";
    
    public static final String QLP_EDITOR_TAB_CONFIGURATION =
            "qlp_editor_tab_configuration";
    
    public static final String QLP_EDITOR_TAB_QUICK_LINKS =
    		"qlp_editor_tab_quick_links";
    
    public static final String QLP_EDITOR_TAB_QUICK_LINKS_MESSAGE =
    		"qlp_editor_tab_quick_links_message";
    
    public static final String QLP_EDITOR_UPDATE_SUCCESSFUL =
            "qlp_editor_update_successful";

    public static final String QLP_POPUP_ERROR_MSG_SELECT_ONE =
            "qlp_popup_error_msg_select_one";

    public static final String QLP_POPUP_ERROR_MSG_SELECT_ONE_FOR_OTHERS =
            "qlp_popup_error_msg_select_one_for_others";

    public static final String QLP_POPUP_FOR_OTHERS =
            "qlp_popup_for_others";

    public static final String QLP_POPUP_FOR_OTHERS_BULK =
        "qlp_popup_for_others_bulk";
        
    public static final String QLP_POPUP_FOR_OTHERS_SINGLE =
        "qlp_popup_for_others_single";

    public static final String QLP_POPUP_FOR_SELF =
            "qlp_popup_for_self";

    public static final String QTZ_PERSITENCE_MGR_ERR_DUP_TASK_NAME =
            "qtz_persitence_mgr_err_dup_task_name";

    public static final String QUARTER_FORMAT =
            "quarter_format";

    public static final String QUERY_CONTAINS_INVALID_CHARS =
            "query_contains_invalid_chars";

    public static final String QUERY_NAME_TOO_LONG =
            "query_name_too_long";

    public static final String QUERY_NAME_UNSPECIFIED =
            "query_name_unspecified";

    @MobileMessage
    public static final String QUERY_SETTINGS =
            "query_settings";

    @MobileMessage
    public static final String QUERY_STRING =
            "query_string";

    @MobileMessage
    public static final String QUERYING_IDENTITIES =
            "querying_identities";

    /**
     * Quick-link keys come in families that share a prefix: a base key, often a _DESC key and a
     * _TEXT_ARIA_LABEL key, e.g. QUICKLINK_APPROVALS, QUICKLINK_APPROVALS_DESC and
     * QUICKLINK_APPROVALS_TEXT_ARIA_LABEL. Each is its own constant with its own full string, so a
     * new family member needs its own declaration.
     */
    @MobileMessage
    public static final String QUICKLINK_ACCESS_REQUESTS =
            "quicklink_access_requests";

    @MobileMessage
    public static final String QUICKLINK_ACCESS_REVIEWS =
            "quicklink_access_reviews";

    @MobileMessage
    public static final String QUICKLINK_ACCESS_REVIEWS_DESC =
            "quicklink_access_reviews_desc";

    @MobileMessage
    public static final String QUICKLINK_ACCESS_REVIEWS_TEXT_ARIA_LABEL = "quicklink_access_reviews_text_aria_label";

    public static final String QUICKLINK_APP_ONBOARDING =
        "quicklink_app_onboarding";

    @MobileMessage
    public static final String QUICKLINK_APPROVALS =
            "quicklink_approvals";

    @MobileMessage
    public static final String QUICKLINK_APPROVALS_DESC =
            "quicklink_approvals_desc";

    @MobileMessage
    public static final String QUICKLINK_APPROVALS_TEXT_ARIA_LABEL = "quicklink_approvals_text_aria_label";

    @MobileMessage
    public static final String QUICKLINK_BATCH_CREATE_IDENTITY =
            "quicklink_batch_create_identity";

    @MobileMessage
    public static final String QUICKLINK_BATCH_EDIT_IDENTITY =
            "quicklink_batch_edit_identity";

    @MobileMessage
    public static final String QUICKLINK_BATCH_MANAGE_ACCOUNTS =
            "quicklink_batch_manage_accounts";

    @MobileMessage
    public static final String QUICKLINK_BATCH_MANAGE_PASSWORDS =
            "quicklink_batch_manage_passwords";

    @MobileMessage
    public static final String QUICKLINK_BATCH_REQUEST_ACCESS =
            "quicklink_batch_request_access";

    @MobileMessage
    public static final String QUICKLINK_BATCH_REQUEST_ENTITLEMENTS =
            "quicklink_batch_request_entitlements";

    @MobileMessage
    public static final String QUICKLINK_BATCH_REQUEST_ROLES =
            "quicklink_batch_request_roles";

    @MobileMessage
    public static final String QUICKLINK_CATEGORY_ACCESS =
            "quicklink_category_access";

    @MobileMessage
    public static final String QUICKLINK_CATEGORY_ALL_TASKS =
            "quicklink_category_all_tasks";

    @MobileMessage
    public static final String QUICKLINK_CATEGORY_ARIA_LABEL = "quicklink_category_aria_label";

    @MobileMessage
    public static final String QUICKLINK_CATEGORY_COMPLIANCE =
            "quicklink_category_compliance";

    @MobileMessage
    public static final String QUICKLINK_CATEGORY_CUSTOM =
            "quicklink_category_custom";

    @MobileMessage
    public static final String QUICKLINK_CATEGORY_MANAGE =
            "quicklink_category_manage";

    public static final String QUICKLINK_CATEGORY_ONBOARDAPP =
        "quicklink_category_onboardapp";

    @MobileMessage
    public static final String QUICKLINK_CATEGORY_TASKS =
            "quicklink_category_tasks";

    @MobileMessage
    public static final String QUICKLINK_CHANGE_PASSWORD =
            "quicklink_change_password";

    @MobileMessage
    public static final String QUICKLINK_CHANGE_PASSWORDS =
            "quicklink_change_passwords";

    @MobileMessage
    public static final String QUICKLINK_CHANGE_PASSWORDS_DESC =
            "quicklink_change_passwords_desc";

    @MobileMessage
    public static final String QUICKLINK_CREATE_IDENTITY =
            "quicklink_create_identity";

    @MobileMessage
    public static final String QUICKLINK_CREATE_IDENTITY_DESC =
            "quicklink_create_identity_desc";

    @MobileMessage
    public static final String QUICKLINK_DASHBOARDS =
            "quicklink_dashboards";

    @MobileMessage
    public static final String QUICKLINK_DASHBOARDS_ARIA_LABEL = "quicklink_dashboards_aria_label";

    @MobileMessage
    public static final String QUICKLINK_EDIT_IDENTITY =
            "quicklink_edit_identity";

    @MobileMessage
    public static final String QUICKLINK_EDIT_IDENTITY_DESC =
            "quicklink_edit_identity_desc";

    @MobileMessage
    public static final String QUICKLINK_EXPIRED_PASSWORD =
            "quicklink_expired_password";

    @MobileMessage
    public static final String QUICKLINK_FORGOT_PASSWORD =
            "quicklink_forgot_password";

    @MobileMessage
    public static final String QUICKLINK_FORMS =
            "quicklink_forms";

    @MobileMessage
    public static final String QUICKLINK_FORMS_TEXT_ARIA_LABEL = "quicklink_forms_text_aria_label";

    @MobileMessage
    public static final String QUICKLINK_MANAGE_ACCOUNTS =
            "quicklink_manage_accounts";

    @MobileMessage
    public static final String QUICKLINK_MANAGE_ACCOUNTS_DESC =
            "quicklink_manage_accounts_desc";

    @MobileMessage
    public static final String QUICKLINK_MANAGE_PASSWORDS =
            "quicklink_manage_passwords";

    @MobileMessage
    public static final String QUICKLINK_MANAGE_RECYCLE_BIN =
            "quicklink_manage_recycle_bin";

    @MobileMessage
    public static final String QUICKLINK_MY_ACTION =
            "quicklink_my_action";


    @MobileMessage
    public static final String QUICKLINK_POLICY_VIOLATION_WORK_ITEMS =
            "quicklink_policy_violation_work_items";

    @MobileMessage
    public static final String QUICKLINK_POLICY_VIOLATION_WORK_ITEMS_DESC =
            "quicklink_policy_violation_work_items_desc";

    @MobileMessage
    public static final String QUICKLINK_POLICY_VIOLATION_WORK_ITEMS_TEXT_ARIA_LABEL = "quicklink_policy_violation_work_items_text_aria_label";

    @MobileMessage
    public static final String QUICKLINK_POLICY_VIOLATIONS =
            "quicklink_policy_violations";

    @MobileMessage
    public static final String QUICKLINK_POLICY_VIOLATIONS_DESC =
            "quicklink_policy_violations_desc";

    @MobileMessage
    public static final String QUICKLINK_POLICY_VIOLATIONS_TEXT_ARIA_LABEL = "quicklink_policy_violations_text_aria_label";

    @MobileMessage
    public static final String QUICKLINK_REQUEST_ACCESS =
            "quicklink_request_access";

    @MobileMessage
    public static final String QUICKLINK_REQUEST_ACCESS_DESC = 
            "quicklink_request_access_desc";

    @MobileMessage
    public static final String QUICKLINK_REQUEST_ACCESS_LABEL_MY_ACCESS =
            "quicklink_request_access_label_my_access";

    @MobileMessage
    public static final String QUICKLINK_REQUEST_ACCESS_LABEL_USER_ACCESS =
            "quicklink_request_access_label_user_access";

    @MobileMessage
    public static final String QUICKLINK_REQUEST_ENTITLEMENTS =
            "quicklink_request_entitlements";

    @MobileMessage
    public static final String QUICKLINK_REQUEST_OTHERS =
            "quicklink_request_others";

    @MobileMessage
    public static final String QUICKLINK_REQUEST_ROLES =
            "quicklink_request_roles";

    @MobileMessage
    public static final String QUICKLINK_REQUEST_SELF =
            "quicklink_request_self";



    @MobileMessage
    public static final String QUICKLINK_RESPONSIVE_APPROVALS =
            "quicklink_responsive_approvals";

    @MobileMessage
    public static final String QUICKLINK_RESPONSIVE_APPROVALS_TEXT_ARIA_LABEL = "quicklink_responsive_approvals_text_aria_label";

    @MobileMessage
    public static final String QUICKLINK_SELF_SERVICE_REGISTRATION =
            "quicklink_self_service_registration";

    @MobileMessage
    public static final String QUICKLINK_SIGNOFFS =
            "quicklink_signoffs";

    @MobileMessage
    public static final String QUICKLINK_SIGNOFFS_DESC =
            "quicklink_signoffs_desc";

    @MobileMessage
    public static final String QUICKLINK_SIGNOFFS_TEXT_ARIA_LABEL = "quicklink_signoffs_text_aria_label";

    @MobileMessage
    public static final String QUICKLINK_TRACK_REQUESTS =
            "quicklink_track_requests";

    @MobileMessage
    public static final String QUICKLINK_TRACK_REQUESTS_DESC =
            "quicklink_track_requests_desc";

    @MobileMessage
    public static final String QUICKLINK_UNLOCK_ACCOUNT =
            "quicklink_unlock_account";

    @MobileMessage
    public static final String QUICKLINK_UPDATE_RSA_TOKEN =
            "quicklink_update_rsa_token";

    @MobileMessage
    public static final String QUICKLINK_VIEW_IDENTITY =
            "quicklink_view_identity";

    @MobileMessage
    public static final String QUICKLINK_VIEW_IDENTITY_DESC =
            "quicklink_view_identity_desc";

    @MobileMessage
    public static final String QUICKLINK_VIOLATION_REVIEWS =
            "quicklink_violation_reviews";

    @MobileMessage
    public static final String QUICKLINK_WORK_ITEMS =
            "quicklink_work_items";

    @MobileMessage
    public static final String QUICKLINK_WORK_ITEMS_DESC =
            "quicklink_work_items_desc";

    @MobileMessage
    public static final String QUICKLINK_WORK_ITEMS_LABEL_NOTIFICATIONS =
            "quicklink_work_items_label_notifications";

    @MobileMessage
    public static final String QUICKLINK_WORK_ITEMS_TEXT_ARIA_LABEL = "quicklink_work_items_text_aria_label";

    @MobileMessage
    public static final String RANGE =
            "range";

    public static final String RAPIDSETUP_FORWARD_WORKITEM =
            "rapidsetup_forward_workitem";

    public static final String READONLY_GRANT_TYPE =
	    "readonly_grant_type";

    public static final String RECENT_CHANGES =
	    "recent_changes";
    
    public static final String RECIPIENT =
	    "recipient";

    public static final String RECIPIENT_STARRED =
	    "recipient_starred";
    
    public static final String RECOMMENDER_REQUIRED_COMMENT = 
	    "recommender_required_comment";
    
    /**
     * This is the only value here that is not the lower-case form of its name: it is camelCase
     * with no underscore. The value cannot be derived from the name, so copy the string exactly
     * when it is needed elsewhere.
     */
    public static final String RECORDCOUNT =
	"recordCount";

    @MobileMessage
    public static final String REFERENCE_ATTRIBUTE =
            "reference_attribute";

    public static final String REFERENCE_FORM_COLUMN_ID =
	"reference_form_column_id";

    public static final String REFERENCE_FORM_COLUMN_NAME =
	"reference_form_column_name";
    
    public static final String REFERENCE_FORM_ERROR_DEEPCOPY =
        "reference_form_error_deepcopy";

    public static final String REFERENCE_FORM_LISTPAGE_SELECT_MSG =
	"reference_form_listpage_select_msg";

    public static final String REFERENCE_FORM_LISTPAGE_TITLE =
	"reference_form_listpage_title";

    public static final String REFERENCE_FORM_POPUP_CHANGE_REFERENCE_POLICY_FORM =
	"reference_form_popup_change_reference_policy_form";

    public static final String REFERENCE_FORM_POPUP_CHANGE_REFERENCE_WORKFLOW_FORM =
	"reference_form_popup_change_reference_workflow_form";

    public static final String REFERENCE_FORM_POPUP_CREATE_POLICY_FORM =
	"reference_form_popup_create_policy_form";

    public static final String REFERENCE_FORM_POPUP_CREATE_WORKFLOW_FORM =
	"reference_form_popup_create_workflow_form";

    public static final String REFERENCE_FORM_POPUP_LABEL_TEXT =
	"reference_form_popup_label_text";

    public static final String REFERENCE_FORM_POPUP_REFERENCE_POLICY_FORM =
	"reference_form_popup_reference_policy_form";

    public static final String REFERENCE_FORM_POPUP_REFERENCE_WORKFLOW_FORM =
	"reference_form_popup_reference_workflow_form";
    
    public static final String REFERENCE_FORM_POPUP_SEARCH_EMPTY_TEXT =
	"reference_form_popup_search_empty_text";
    
    public static final String REFERENCE_FORM_POPUP_TITLE =
	"reference_form_popup_title";
    
    public static final String REFRESH_AFTER_LOGIN =
            "refresh_after_login";

    @MobileMessage
    public static final String REFRESH_RULE =
            "refresh_rule";

    public static final String REFRESHING_DATA =
		"refreshing_data";

    @MobileMessage
    public static final String REGENERATE =
            "regenerate";

    public static final String REGION =
            "region";

	public static final String REGISTER =
			"register";

	public static final String REGISTRATION_FAILED =
			"registration_failed";

    public static final String REGISTRATION_NOT_ENABLED =
            "registration_not_enabled";

    @MobileMessage
    public static final String REGISTRATION_SESSION_EXPIRATION_MSG =
            "registration_session_expiration_msg";

	public static final String REGISTRATION_SUCCESS =
			"registration_success";

    @MobileMessage
    public static final String REJECTED = 
		"rejected";  

    public static final String REMAINING =
	"remaining";
	
  public static final String REMAINING_LCASE =
	"remaining_lcase";

  @MobileMessage
  public static final String REMED_CHILD_ROLE_DESC =
          "remed_child_role_desc";

  public static final String REMED_EDIT_DETAILS_COL_APP =
      "remed_edit_details_col_app";

  public static final String REMED_EDIT_DETAILS_COL_ATTR =
      "remed_edit_details_col_attr";

  public static final String REMED_EDIT_DETAILS_COL_OP =
      "remed_edit_details_col_op";

  public static final String REMED_EDIT_DETAILS_COL_USER_NAME =
      "remed_edit_details_col_user_name";

  public static final String REMED_EDIT_DETAILS_COL_VALUE =
      "remed_edit_details_col_value";

  public static final String REMED_EDIT_DETAILS_SECTION_EDIT_DETAILS =
      "remed_edit_details_section_edit_details";

  @MobileMessage
  public static final String REMED_ENTITLEMENT_DESC =
          "remed_entitlement_desc";

  @MobileMessage
  public static final String REMED_ENTITY_DESC =
          "remed_entity_desc";

  @MobileMessage
  public static final String REMED_GRANTED_CAP_DESC =
          "remed_granted_cap_desc";

  @MobileMessage
  public static final String REMED_GRANTED_SCOPE_DESC =
          "remed_granted_scope_desc";

  public static final String REMED_ITEM_GRID_HDR_ASSIGNEE =
      "remed_item_grid_hdr_assignee";

  public static final String REMED_ITEM_GRID_LABEL_SELECT_ASSIGNEE =
      "remed_item_grid_label_select_assignee";

  public static final String REMED_ITEM_GRID_OPTION_ASSIGN =
      "remed_item_grid_option_assign";

  public static final String REMED_ITEM_GRID_SELECT_ONE =
      "remed_item_grid_select_one";

  @MobileMessage
  public static final String REMED_MEMBERSHIP_DESC =
          "remed_membership_desc";

  @MobileMessage
  public static final String REMED_PERMIT_DESC =
          "remed_permit_desc";

  @MobileMessage
  public static final String REMED_PROFILE_DESC =
          "remed_profile_desc";

  public static final String REMED_REMOVE_CHILD_FROM_ROLE =
      "remed_remove_child_from_role";

  public static final String REMED_REMOVE_GRANTED_CAPABILITY =
      "remed_remove_granted_capability";

  public static final String REMED_REMOVE_GRANTED_CAPABILITY_FROM_ROLE =
      "remed_remove_granted_capability_from_role";

  public static final String REMED_REMOVE_GRANTED_SCOPE_FROM_ROLE =
      "remed_remove_granted_scope_from_role";

  public static final String REMED_REMOVE_PERMITTED_ROLE =
      "remed_remove_permitted_role";

  public static final String REMED_REMOVE_PROFILE_FROM_ROLE =
      "remed_remove_profile_from_role";

  public static final String REMED_REMOVE_REQUIRED_ROLE =
      "remed_remove_required_role";

  @MobileMessage
  public static final String REMED_REQUIREMENT_DESC =
          "remed_requirement_desc";

  @MobileMessage
  public static final String REMED_REVOKE_ACCT_DESC =
          "remed_revoke_acct_desc";

  @MobileMessage
  public static final String REMED_VIOLATION_DESC =
          "remed_violation_desc";

  public static final String REMEDIATE_VIOLATION_WORKITEM_DESC =
          "remediate_violation_workitem_desc";

  @MobileMessage
  public static final String REMEDIATOR =
          "remediator";

  public static final String REMEDY_NOT_ENABLED =
          "remedy_not_enabled";

  @MobileMessage
  public static final String REMINDERS =
          "reminders";

  @MobileMessage
  public static final String REMOVE_ENTITLEMENT_DEFAULT_DESC =
          "remove_entitlement_default_desc";

  @MobileMessage
  public static final String REMOVE_ENTITLEMENT_DESC =
          "remove_entitlement_desc";

  @MobileMessage
  public static final String REMOVE_ENTITY_DESC =
          "remove_entity_desc";

  @MobileMessage
  public static final String REMOVE_MEMBERSHIP_DESC =
          "remove_membership_desc";

  public static final String RENDER_ERROR_FILENAME =
          "render_error_filename";

  public static final String RENDER_PDF_ERROR_MESSAGE =
          "render_pdf_error_message";

  @MobileMessage
  public static final String REPORT =
          "report";

  @MobileMessage
  public static final String REPORT_APPLICATIONS =
          "report_applications";

  @MobileMessage
  public static final String REPORT_APPROVED =
          "report_approved";

  @MobileMessage
  public static final String REPORT_APPROVERS =
          "report_approvers";

  @MobileMessage
  public static final String REPORT_ARG_DESC_ACITIVTY_APPS =
          "report_arg_desc_acitivty_apps";

  @MobileMessage
  public static final String REPORT_CANCELED =
          "report_canceled";

  public static final String REPORT_CAPABILITY_IDENTITIES_CAPABILITIES =
      "report_capability_identities_capabilities";

  public static final String REPORT_CAPABILITY_IDENTITIES_DISPLAY_NAME =
      "report_capability_identities_display_name";

  public static final String REPORT_CAPABILITY_IDENTITIES_EXCLUDE_INDIRECT_CAPS =
      "report_capability_identities_exclude_indirect_caps";

  public static final String REPORT_CAPABILITY_IDENTITIES_EXCLUDE_WORKGROUPS =
      "report_capability_identities_exclude_workgroups";

  public static final String REPORT_CAPABILITY_IDENTITIES_FORM =
      "report_capability_identities_form";

  public static final String REPORT_CAPABILITY_IDENTITIES_ID =
      "report_capability_identities_id";

  public static final String REPORT_CAPABILITY_IDENTITIES_IDENTITIES =
      "report_capability_identities_identities";

  public static final String REPORT_CAPABILITY_IDENTITIES_NAME =
      "report_capability_identities_name";

  @MobileMessage
  public static final String REPORT_CAUSE =
          "report_cause";

  @MobileMessage
  public static final String REPORT_COMPLETED =
          "report_completed";

  @MobileMessage
  public static final String REPORT_DELETE_FK_ERROR =
          "report_delete_fk_error";

  public static final String REPORT_DETAILS_SECTION_ROLE_PROPS =
      "report_details_section_role_props";

  @MobileMessage
  public static final String REPORT_DUPLICATE_ERROR =
          "report_duplicate_error";

  @MobileMessage
  public static final String REPORT_ENTITLEMENTS =
          "report_entitlements";

  @MobileMessage
  public static final String REPORT_ERROR_NO_APPLICATION_SPECIFIED =
          "report_error_no_application_specified";

  @MobileMessage
  public static final String REPORT_ERROR_NO_CERTIFICATION_TYPE_SPECIFIED =
          "report_error_no_certification_type_specified";

  @MobileMessage
  public static final String REPORT_ERROR_NO_ROLE_SPECIFIED =
          "report_error_no_role_specified";

  @MobileMessage
  public static final String REPORT_FILTER_ACCOUNT_ATTRS =
          "report_filter_account_attrs";

  @MobileMessage
  public static final String REPORT_FILTER_ACTIVITY_ATTRS =
          "report_filter_activity_attrs";

  @MobileMessage
  public static final String REPORT_FILTER_APP =
          "report_filter_app";

  @MobileMessage
  public static final String REPORT_FILTER_APPROVERS =
          "report_filter_approvers";

  @MobileMessage
  public static final String REPORT_FILTER_APPS =
          "report_filter_apps";

  @MobileMessage
  public static final String REPORT_FILTER_AUTH_APPS =
          "report_filter_auth_apps";

  @MobileMessage
  public static final String REPORT_FILTER_CAPABILITIES =
          "report_filter_capabilities";

  public static final String REPORT_FILTER_CAUSE =
          "report_filter_cause";

  @MobileMessage
  public static final String REPORT_FILTER_CERTIFICATION_TYPE =
          "report_filter_certification_type";

  @MobileMessage
  public static final String REPORT_FILTER_CHANGE_START_AND_END =
          "report_filter_change_start_and_end";

  @MobileMessage
  public static final String REPORT_FILTER_COMPLETION_START_AND_END =
          "report_filter_completion_start_and_end";

  @MobileMessage
  public static final String REPORT_FILTER_CORRELATED_APPS =
          "report_filter_correlated_apps";

  @MobileMessage
  public static final String REPORT_FILTER_CREATE_START_AND_END =
          "report_filter_create_start_and_end";

  @MobileMessage
  public static final String REPORT_FILTER_DUE_START_AND_END =
          "report_filter_due_start_and_end";

  @MobileMessage
  public static final String REPORT_FILTER_ENTITLEMENTS =
          "report_filter_entitlements";

  @MobileMessage
  public static final String REPORT_FILTER_EXCEPTIONS =
          "report_filter_exceptions";

  @MobileMessage
  public static final String REPORT_FILTER_EXP_DATE =
		  "report_filter_exp_date";

  @MobileMessage
  public static final String REPORT_FILTER_GROUP_DEFINITIONS =
          "report_filter_group_definitions";

  @MobileMessage
  public static final String REPORT_FILTER_GROUPS =
          "report_filter_groups";

  @MobileMessage
  public static final String REPORT_FILTER_IDS =
          "report_filter_ids";

  @MobileMessage
  public static final String REPORT_FILTER_INACTIVE_USERS =
          "report_filter_inactive_users";
  
  @MobileMessage
  public static final String REPORT_FILTER_IPOP =
          "report_filter_ipop";

  @MobileMessage
  public static final String REPORT_FILTER_LAST_LOGIN =
          "report_filter_last_login";

}
