package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds message key constants only. Every field is implicitly public, static and final, and each
 * value is its field name in lower case, so REPORT_STATUS holds "report_status". Because these are
 * compile-time String constants, Java copies the values into every class that reads them, and a
 * changed value takes effect there only after those classes are recompiled.
 */
@Untraced
public interface MessageKeys
{
    ////////////////////////////////////////////////////////////////////////////
    //
    //  REPORTS
    //
    ////////////////////////////////////////////////////////////////////////////
    
    @MobileMessage
    public static final String REPORTS =  "reports";
    
    /** label entry for "Locale" in report runs **/
    @MobileMessage
    public static final String REPORT_FILTER_LOCALE =  "report_filter_locale";
    
    /** "N unit" approval reminders **/
    @MobileMessage
    public static final String REPORT_FILTER_REMINDERS =  "report_filter_reminders";

    /** "Approval Reminders (N)" for detailed approver approval report  **/
    @MobileMessage
    public static final String REPORT_FILTER_NUM_REMINDERS =  "report_filter_num_reminders";
    
    /** detailed approval details for the detailed approver approval report  **/
    @MobileMessage
    public static final String REPORT_FILTER_WORK_ITEM_STATE =  "report_filter_work_item_state";
    
    /** target identities on the detailed approver approval report  **/
    @MobileMessage
    public static final String REPORT_FILTER_TARGET_IDENTITY =  "report_filter_target_identity";

    /** approver's manager on the detailed approver approval report  **/
    @MobileMessage
    public static final String REPORT_FILTER_MGRS =  "report_filter_mgrs";

    /** mitigators on the detailed approver approval report  **/
    @MobileMessage
    public static final String REPORT_FILTER_MITIGATORS =  "report_filter_mitigators";
    
    /** Correlated applications input label  **/
    @MobileMessage
    public static final String REPORT_INPUT_CORRELATED_APPS =  "report_input_correlated_apps";
    
    /** Work Item label for work item reports */
    @MobileMessage
    public static final String REPORT_FILTER_WORK_ITEM_TYPE =  "report_filter_work_item_type";

    /** Work Item level label for work item reports */
    @MobileMessage
    public static final String REPORT_FILTER_WORK_ITEM_LEVEL =  "report_filter_work_item_level";

    /** Select filter label */
    @MobileMessage
    public static final String REPORT_FILTER_SELECT =  "report_filter_select";
    
    /** Requester Filters labels */
    @MobileMessage
    public static final String REPORT_FILTER_REQUESTERS =  "report_filter_requesters";
    
    /** Signer Filters labels */
    @MobileMessage
    public static final String REPORT_FILTER_SIGNERS =  "report_filter_signers";
    
    /** Owner Filters labels */
    @MobileMessage
    public static final String REPORT_FILTER_OWNERS =  "report_filter_owners";
    
    /** Requested Range Filters labels */
    @MobileMessage
    public static final String REPORT_FILTER_REQUEST_START_AND_END =  "report_filter_request_start_and_end";
    
    /** Signed Range Filters labels */
    @MobileMessage
    public static final String REPORT_FILTER_SIGNED_START_AND_END =  "report_filter_signed_start_and_end";
    
    /** Date Range Filters labels */
    @MobileMessage
    public static final String REPORT_FILTER_START_AND_END =  "report_filter_start_and_end";

    /** Violation Filter labels */
    @MobileMessage
    public static final String REPORT_FILTER_VIOLATION_STATUS =  "report_filter_violation_status";
    
    /** Policy Filter labels */
    @MobileMessage
    public static final String REPORT_FILTER_POLICY =  "report_filter_policy";

    /** User Attributes Filter labels */
    @MobileMessage
    public static final String REPORT_FILTER_USR_ATTRS =  "report_filter_usr_attrs";

    /** Scope Filter labels */
    @MobileMessage
    public static final String REPORT_FILTER_SCOPES_CAPS =  "report_filter_scopes_caps";
    
    /** Role Filter labels */
    @MobileMessage
    public static final String REPORT_FILTER_ROLE =  "report_filter_role";
    
    /** TAGs Filter labels */
    @MobileMessage
    public static final String REPORT_FILTER_TAGS =  "report_filter_tags";
    
     /** Role Multiple Filter labels */
    @MobileMessage
    public static final String REPORT_FILTER_ROLES =  "report_filter_roles";
    
    /** Status Filter labels */
    @MobileMessage
    public static final String REPORT_FILTER_STATUS =  "report_filter_status";

    /** Type Filter labels */
    @MobileMessage
    public static final String REPORT_FILTER_TYPE =  "report_filter_type";
    
    /** Violation Date Filter labels */
    @MobileMessage
    public static final String REPORT_FILTER_VIOLATION_DATE =  "report_filter_violation_date";
    
    /** Last Refresh Label */
    @MobileMessage
    public static final String REPORT_FILTER_LAST_REFRESH =  "report_filter_last_refresh";
    
    /** Application Privileges Attribute Filter Label */
    @MobileMessage
    public static final String REPORT_FILTER_PRIVILEGE_ATTR =  "report_filter_privilege_attr";
    
    /** Work Item Status Option Filter labels */
    @MobileMessage
    public static final String REPORT_FILTER_WORK_ITEM_STATUS_OPTION =  "report_filter_work_item_status_option";

    /** Report Pending labels */
    @MobileMessage
    public static final String REPORT_PENDING = "report_pending";
    
    /** Report Rejected labels */
    @MobileMessage
    public static final String REPORT_REJECTED = "report_rejected";

    /** Report Result labels */
    @MobileMessage
    public static final String REPORT_RESULT = "report_result";
    
    /** Report target Identities */
    @MobileMessage
    public static final String REPORT_TARGET_IDENTITIES = "report_target_identities";
    
    /** Report requesters */
    @MobileMessage
    public static final String REPORT_REQUESTERS = "report_requesters";
    
    /** Report requested date range */
    @MobileMessage
    public static final String REPORT_REQUESTED_DATE_RANGE = "report_requested_date_range";
    
    /** Report finished date range */
    @MobileMessage
    public static final String REPORT_FINISHED_DATE_RANGE = "report_finished_date_range";
    
    /** Report status */
    @MobileMessage
    public static final String REPORT_STATUS = "report_status";
    
    /** Report Roles */
    @MobileMessage
    public static final String REPORT_ROLES = "report_roles";
    
    /** Report types */
    @MobileMessage
    public static final String REPORT_TYPE_DETAILED = "report_type_detailed";
    /**
     * This is the second of the two report types grouped under the comment above, and it has no
     * comment of its own.
     */
    @MobileMessage
    public static final String REPORT_TYPE_SUMMARY = "report_type_summary";
    
     /** Report Options */
    @MobileMessage
    public static final String REPORT_OPTIONS = "report_options";
    
    /** Report Comments */
    @MobileMessage
    public static final String REPORT_OPTION_COMMENTS = "report_option_comments";
    
    
    public static final String REPORT_LCASE = "report_lcase";
    
    /**
     * The reprt_ and rept_ prefixes run through both the names and the values. Keep a new key's
     * value equal to its lower-cased name, prefix included, so the naming rule above still holds.
     */
    public static final String REPRT_CERT_SUMMARY_TOTAL_CERTS = "reprt_cert_summary_total_certs";
    public static final String REPRT_CERT_SUMMARY_TOTAL_ACCESS_REVIEWS = "reprt_cert_summary_total_access_reviews";
    public static final String REPRT_CERT_SUMMARY_TOTAL_IDENTITIES = "reprt_cert_summary_total_identities";
    public static final String REPRT_CERT_SUMMARY_TOTAL_ENTITLEMENTS = "reprt_cert_summary_total_entitlements";
    public static final String REPRT_CERT_SUMMARY_TOTAL_ITEMS = "reprt_cert_summary_total_items";
    public static final String REPRT_SEARCH_TITLE = "reprt_search_title";
    public static final String REPT_APP_ACCOUNT_ATTRS_FILTER_INCLUDE_ALL = "rept_app_account_attrs_filter_include_all";
    public static final String REPT_APP_ACCOUNT_ATTRS_FILTER_ACTIVE = "rept_app_account_attrs_filter_active";
    public static final String REPT_APP_ACCOUNT_ATTRS_FILTER_INACTIVE = "rept_app_account_attrs_filter_inactive";
    public static final String REPT_APP_ACCOUNT_ATTRS_COL_ACCOUNT = "rept_app_account_attrs_col_account";
    public static final String REPT_APP_ACCOUNT_ATTRS_LABEL_APP = "rept_app_account_attrs_label_app";
    public static final String REPT_APP_ACCOUNT_ATTRS_LABEL_IDENTITY_STATUS = "rept_app_account_attrs_label_identity_status";
    public static final String REPT_APP_ACCOUNT_ATTRS_HELP_APP = "rept_app_account_attrs_help_app";
    public static final String REPT_APP_ACCOUNT_ATTRS_HELP_INACTIVE = "rept_app_account_attrs_help_inactive";
    public static final String REPT_ACCOUNT_BY_ATTR_LABEL_APP = "rept_account_by_attr_label_app";
    public static final String REPT_ACCOUNT_BY_ATTR_COL_IDENTITY = "rept_account_by_attr_col_identity";
    public static final String REPT_ACCOUNT_BY_ATTR_COL_ACCOUNT = "rept_account_by_attr_col_account";
    public static final String REPT_ACCOUNT_BY_ATTR_COL_APPLICATION = "rept_account_by_attr_col_application";
    public static final String REPT_ACCOUNT_BY_ATTR_HELP_APP = "rept_account_by_attr_help_app";
    public static final String REPT_ACCOUNT_BY_ATTR_PROPERTIES_SECTION = "rept_account_by_attr_properties_section";
    public static final String REPRT_ACCOUNT_ATTRIBUTES_TITLE = "reprt_account_attributes_title";
    public static final String REPT_ACCOUNT_ATTRIBUTES_APP = "rept_account_attributes_app";
    public static final String REPT_ACCOUNT_ATTRIBUTES_APP_DESC = "rept_account_attributes_app_desc";
    public static final String REPT_APP_ACCOUNT_SUMMARY_COL_APP = "rept_app_account_summary_col_app";
    public static final String REPT_APP_ACCOUNT_SUMMARY_COL_TOTAL_ACCOUNTS = "rept_app_account_summary_col_total_accounts";
    public static final String REPT_APP_ACCOUNT_SUMMARY_COL_IDENTITIES_WITH_ACCOUNTS = "rept_app_account_summary_col_identities_with_accounts";
    public static final String REPT_APP_ACCOUNT_SUMMARY_COL_IDENTITIES_WITH_MULT_ACCOUNTS = "rept_app_account_summary_col_identities_with_mult_accounts";
    public static final String REPT_APP_ACCOUNTS_TITLE = "rept_app_accounts_title";
    public static final String REPT_APP_ACCOUNTS_SECTION_DETAILS = "rept_app_accounts_section_details";
    public static final String REPT_APP_ACCOUNTS_SECTION_DETAILS_SUMMARY="rept_app_accounts_section_details_summary";
    public static final String REPT_APP_ACCOUNTS_SECTION_SUMMARY="rept_app_accounts_section_summary";
    public static final String REPT_APP_ACCOUNTS_SECTION_DETAILS_COL_APP ="rept_app_accounts_section_details_col_app";
    public static final String REPT_APP_ACTIVITY_COL_APP ="rept_app_activity_col_app";
    public static final String REPT_APP_ACTIVITY_COL_ACTION ="rept_app_activity_col_action";
    public static final String REPT_ACCOUNT_GRID_TITLE = "rept_account_grid_title";
    public static final String REPT_ACCOUNT_GRID_COL_EXT_TEMPLATE = "rept_account_grid_col_ext_template";
    public static final String REPT_ACCOUNT_GRID_COL_ACCOUNT= "rept_account_grid_col_account";
    public static final String REPT_ACCOUNT_GRID_COL_APP = "rept_account_grid_col_app";
    public static final String REPT_ACCOUNT_GRID_COL_IDENTITY = "rept_account_grid_col_identity"; 
    public static final String REPT_ACCOUNT_GROUP_MEMBERSHIP_COL_IDENTITY = "rept_account_group_membership_col_identity";
    public static final String REPT_ACCOUNT_GROUP_MEMBERSHIP_COL_ACCOUNT_GROUP = "rept_account_group_membership_col_account_group";
    public static final String REPT_ACCOUNT_GROUP_MEMBERSHIP_COL_APP = "rept_account_group_membership_col_app";  
    public static final String REPT_ACCOUNT_GROUP_MEMBERSHIP_COL_ACCOUNT_GROUP_DISPLAY = "rept_account_group_membership_col_account_group_display";
 
    public static final String REPT_ACCOUNT_ATTRS_SECTION_PROPS = "rept_account_attrs_section_props";
    public static final String REPT_ACCOUNT_ATTRS_SECTION_IDENTITY_ATTRS = "rept_account_attrs_section_identity_attrs";
    public static final String REPT_ACCOUNT_ATTRS_SECTION_IDENTITY_EXTENDED = "rept_account_attrs_section_identity_extended";
    public static final String REPT_ACCOUNT_ATTRS_HELP_APP = "rept_account_attrs_help_app";
    public static final String REPT_ACCOUNT_ATTRS_HELP_GROUP_DEF = "rept_account_attrs_help_group_def";
    public static final String REPT_ACCOUNT_ATTRS_HELP_LAST_LOGIN = "rept_account_attrs_help_last_login";
    public static final String REPT_ACCOUNT_ATTRS_HELP_SCOPES_CAPS = "rept_account_attrs_help_scopes_caps";
    public static final String REPT_ACCOUNT_ATTRS_HELP_CAPABILITY = "rept_account_attrs_help_capability";
    public static final String REPT_ACCOUNT_ATTRS_HELP_LAST_REFRESH = "rept_account_attrs_help_last_refresh";
    public static final String REPT_ACCOUNT_ATTRS_FIELD_APP = "rept_account_attrs_field_app";
    public static final String REPT_ACCOUNT_ATTRS_FIELD_GROUP_DEF = "rept_account_attrs_field_group_def";
    public static final String REPT_ACCOUNT_ATTRS_FIELD_LAST_LOGIN = "rept_account_attrs_field_last_login";
    public static final String REPT_ACCOUNT_ATTRS_FIELD_SCOPES_CAPS = "rept_account_attrs_field_scopes_caps";
    public static final String REPT_ACCOUNT_ATTRS_FIELD_CAPABILITY = "rept_account_attrs_field_capability";
    public static final String REPT_ACCOUNT_ATTRS_FIELD_LAST_REFRESH = "rept_account_attrs_field_last_refresh";
    /**
     * These are two distinct error keys. One is for a missing application name, and one is for a
     * name that was given but not found.
     */
    public static final String REPT_APP_ACCOUNT_GRP_MEMB_ERROR_APPNAME_MISSING = "rept_app_account_grp_memb_error_appname_missing";
    public static final String REPT_APP_ACCOUNT_GRP_MEMB_ERROR_APPNAME_NOT_FOUND = "rept_app_account_grp_memb_error_appname_not_found";
    
    public static final String REPT_APP_ACCOUNT_GRP_MEMB_TITLE = "rept_app_account_grp_memb_title";
    public static final String REPT_APP_ACCOUNT_GRP_DISPLAY_NAME = "rept_app_account_grp_display_name";
    public static final String REPT_APP_ACCOUNT_GRP_MEMB_APP = "rept_app_account_grp_memb_app";


    /**
     * The extra spaces only align the values and do not change the keys.
     */
    public static final String REPT_APP_ACCOUNT_GRP_MEMB_COL_NAME            = "rept_app_account_grp_memb_col_name";
    public static final String REPT_APP_ACCOUNT_GRP_MEMB_COL_MEMBERS         = "rept_app_account_grp_memb_col_members";
    public static final String REPT_APP_ACCOUNT_GRP_MEMB_COL_MEMBER_NAME = "rept_app_account_grp_memb_col_member_name";
    
    public static final String REPT_APP_ACCOUNT_GRP_MEMB_NO_MEMBERS = "rept_app_account_grp_memb_no_members";
    
    
    public static final String REPT_APP_ACCOUNT_GRP_MEMB_OPTIONS             = "rept_app_account_grp_memb_options";
    public static final String REPT_APP_ACCOUNT_GRP_MEMB_INPUT_EXECUTION_MODE_DESC    = "rept_app_account_grp_memb_input_execution_mode_desc";
    public static final String REPT_APP_ACCOUNT_GRP_MEMB_INPUT_MODE          = "rept_app_account_grp_memb_input_mode";
    public static final String REPT_APP_ACCOUNT_GRP_MEMB_INPUT_APPLICATION   = "rept_app_account_grp_memb_input_application";
    public static final String REPT_APP_ACCOUNT_GRP_MEMB_INPUT_APPLICATION_DESC = "rept_app_account_grp_memb_input_application_desc";
    public static final String REPT_APP_ACCOUNT_GRP_MEMB_INPUT_NOMEMBER_GROUPS   = "rept_app_account_grp_memb_input_nomember_groups";
    public static final String REPT_APP_ACCOUNT_GRP_MEMB_INPUT_ALL_GROUPS   = "rept_app_account_grp_memb_input_all_groups";
    
    /**
     * From here to the end of this group, the keys come in memb and perm pairs with matching
     * suffixes. The pairing is not complete: account_id exists only for memb, and rights, target
     * and entitlement exist only for perm.
     */
    public static final String REPT_ACCOUNT_GRP_MEMB_STATUS_EXCLUDED = "rept_account_grp_memb_status_excluded";
    public static final String REPT_ACCOUNT_GRP_MEMB_STATUS_REMED_COMPLETED = "rept_account_grp_memb_status_remed_completed";
    public static final String REPT_ACCOUNT_GRP_PERM_STATUS_EXCLUDED = "rept_account_grp_perm_status_excluded";
    public static final String REPT_ACCOUNT_GRP_PERM_STATUS_REMED_COMPLETED = "rept_account_grp_perm_status_remed_completed";
    public static final String REPT_ACCOUNT_GRP_MEMB_CERT_TITLE = "rept_account_grp_memb_cert_title";
    public static final String REPT_ACCOUNT_GRP_PERM_CERT_TITLE = "rept_account_grp_perm_cert_title";
    public static final String REPT_ACCOUNT_GRP_MEMB_COL_CERT_ACCESS_REVIEW = "rept_account_grp_memb_col_cert_access_review";
    public static final String REPT_ACCOUNT_GRP_PERM_COL_CERT_ACCESS_REVIEW = "rept_account_grp_perm_col_cert_access_review";
    public static final String REPT_ACCOUNT_GRP_MEMB_COL_CERT_GRP_NAME = "rept_account_grp_memb_col_cert_grp_name";
    public static final String REPT_ACCOUNT_GRP_PERM_COL_CERT_GRP_NAME = "rept_account_grp_perm_col_cert_grp_name";
    public static final String REPT_ACCOUNT_GRP_MEMB_COL_APP = "rept_account_grp_memb_col_app";
    public static final String REPT_ACCOUNT_GRP_PERM_COL_APP = "rept_account_grp_perm_col_app";
    public static final String REPT_ACCOUNT_GRP_MEMB_COL_GROUP = "rept_account_grp_memb_col_group";
    public static final String REPT_ACCOUNT_GRP_PERM_COL_GROUP = "rept_account_grp_perm_col_group";
    public static final String REPT_ACCOUNT_GRP_MEMB_COL_ACCOUNT_ID = "rept_account_grp_memb_col_account_id";
    public static final String REPT_ACCOUNT_GRP_MEMB_COL_STATUS = "rept_account_grp_memb_col_status";
    public static final String REPT_ACCOUNT_GRP_PERM_COL_STATUS = "rept_account_grp_perm_col_status";
    public static final String REPT_ACCOUNT_GRP_MEMB_COL_DECISION_MAKER = "rept_account_grp_memb_col_decision_maker";
    public static final String REPT_ACCOUNT_GRP_PERM_COL_DECISION_MAKER = "rept_account_grp_perm_col_decision_maker";
    public static final String REPT_ACCOUNT_GRP_MEMB_COL_REVOKE_COMPLETE = "rept_account_grp_memb_col_revoke_complete";
    /**
     * Both the name and the value spell recoke, while the memb counterpart above spells revoke.
     * Code must reference this key exactly as written.
     */
    public static final String REPT_ACCOUNT_GRP_PERM_COL_RECOKE_COMPLETE = "rept_account_grp_perm_col_recoke_complete";
    public static final String REPT_ACCOUNT_GRP_MEMB_COL_DECISION = "rept_account_grp_memb_col_decision";
    public static final String REPT_ACCOUNT_GRP_PERM_COL_DECISION = "rept_account_grp_perm_col_decision";
    public static final String REPT_ACCOUNT_GRP_MEMB_COL_EXCLUSION_EXPLANATION = "rept_account_grp_memb_col_exclusion_explanation";
    public static final String REPT_ACCOUNT_GRP_PERM_COL_EXCLUSION_EXPLANATION = "rept_account_grp_perm_col_exclusion_explanation";
    public static final String REPT_ACCOUNT_GRP_PERM_COL_RIGHTS = "rept_account_grp_perm_col_rights";
    public static final String REPT_ACCOUNT_GRP_PERM_COL_TARGET = "rept_account_grp_perm_col_target";
    public static final String REPT_ACCOUNT_GRP_PERM_COL_ENTITLEMENT = "rept_account_grp_perm_col_entitlement";
    
    /* Strings for Role Profiles Composite Report */
    
    public static final String REPORT_ROLE_PROFILES_COMP_HELP_OWNERS = "report_role_profiles_comp_help_owners";
    /**
     * Help and filter keys come in pairs for owners, status, profiles, type and apps. Add a new
     * filter together with its help key.
     */
    public static final String REPORT_ROLE_PROFILES_COMP_FILTER_OWNERS = "report_role_profiles_comp_filter_owners";

    public static final String REPORT_ROLE_PROFILES_COMP_HELP_STATUS = "report_role_profiles_comp_help_status";
    public static final String REPORT_ROLE_PROFILES_COMP_FILTER_STATUS = "report_role_profiles_comp_filter_status";

    /**
     * These are the options of the status filter: all, enabled and disabled. The profiles filter
     * below repeats the same three options under its own keys.
     */
    public static final String REPORT_ROLE_PROFILES_COMP_FILTER_STATUS_ALL = "report_role_profiles_comp_filter_status_all";
    public static final String REPORT_ROLE_PROFILES_COMP_FILTER_STATUS_ENABLED = "report_role_profiles_comp_filter_status_enabled";
    public static final String REPORT_ROLE_PROFILES_COMP_FILTER_STATUS_DISABLED = "report_role_profiles_comp_filter_status_disabled";   
    
    public static final String REPORT_ROLE_PROFILES_COMP_SECTION_ROLE_PROPS = "report_role_profiles_comp_section_role_props";

    public static final String REPORT_ROLE_PROFILES_COMP_HELP_PROFILES = "report_role_profiles_comp_help_profiles";
    public static final String REPORT_ROLE_PROFILES_COMP_FILTER_PROFILES = "report_role_profiles_comp_filter_profiles";
    public static final String REPORT_ROLE_PROFILES_COMP_HELP_TYPE = "report_role_profiles_comp_help_type";
    public static final String REPORT_ROLE_PROFILES_COMP_FILTER_TYPE = "report_role_profiles_comp_filter_type";
    public static final String REPORT_ROLE_PROFILES_COMP_HELP_APPS = "report_role_profiles_comp_help_apps";
    public static final String REPORT_ROLE_PROFILES_COMP_FILTER_APPS = "report_role_profiles_comp_filter_apps";
    /**
     * These are the same all, enabled and disabled options as the status filter above, kept as
     * separate keys.
     */
    public static final String REPORT_ROLE_PROFILES_COMP_FILTER_PROFILES_ALL = "report_role_profiles_comp_filter_profiles_all";
    public static final String REPORT_ROLE_PROFILES_COMP_FILTER_PROFILES_ENABLED = "report_role_profiles_comp_filter_profiles_enabled";
    public static final String REPORT_ROLE_PROFILES_COMP_FILTER_PROFILES_DISABLED = "report_role_profiles_comp_filter_profiles_disabled";
    
    public static final String REPORT_PROVISIONING_ID = "report_provisioning_id";
    public static final String REPORT_PROVISIONING_IDENTITY = "report_provisioning_identity";
    public static final String REPORT_PROVISIONING_APPLICATION = "report_provisioning_application";
    public static final String REPORT_PROVISIONING_NATIVE_IDENTITY = "report_provisioning_native_identity";
    public static final String REPORT_PROVISIONING_TYPE = "report_provisioning_type";
    public static final String REPORT_PROVISIONING_OPERATION = "report_provisioning_operation";
    public static final String REPORT_PROVISIONING_INTEGRATION = "report_provisioning_integration";
    public static final String REPORT_PROVISIONING_DATE = "report_provisioning_date";
    public static final String REPORT_PROVISIONING_IDENTITY_DISPLAY = "report_provisioning_identity_display";
    public static final String REPORT_PROVISIONING_ACCOUNT_DISPLAY = "report_provisioning_account_display";
    public static final String REPORT_PROVISIONING_REQUEST_NAME = "report_provisioning_request_name";
    public static final String REPORT_PROVISIONING_REQUEST_OPERATION = "report_provisioning_request_operation";
    public static final String REPORT_PROVISIONING_REQUEST_VALUE = "report_provisioning_request_value";
    public static final String REPORT_PROVISIONING_REQUEST_RESULT = "report_provisioning_request_result";
    public static final String REPORT_PROVISIONING_TRANSACTION_TITLE = "report_provisioning_transaction_title";
    public static final String REPORT_PROVISIONING_TRANSACTION_FORM = "report_provisioning_transaction_form";
    public static final String REPORT_PROVISIONING_CERTIFICATION_ID = "report_provisioning_certification_id";
    public static final String REPORT_PROVISIONING_CERTIFICATION_NAME = "report_provisioning_certification_name";
    public static final String REPORT_PROVISIONING_WORK_ITEM = "report_provisioning_work_item";
    public static final String REPORT_PROVISIONING_TICKET_ID = "report_provisioning_ticket_id";
    public static final String REPORT_PROVISIONING_FORCED = "report_provisioning_forced";
    public static final String REPORT_PROVISIONING_SOURCE = "report_provisioning_source";
    public static final String REPORT_PROVISIONING_STATUS = "report_provisioning_status";
    public static final String REPORT_PROVISIONING_TIMED_OUT = "report_provisioning_timed_out";
    public static final String REPORT_PROVISIONING_RETRY_COUNT = "report_provisioning_retry_count";
    public static final String REPORT_PROVISIONING_ERRORS = "report_provisioning_errors";
    
    /**
     * The last three keys of this group are options: two exclude choices and one include choice.
     */
    public static final String REPORT_IDENTITY_CAPABILITIES_NAME = "report_identity_capabilities_name";
    public static final String REPORT_IDENTITY_CAPABILITIES_FORM = "report_identity_capabilities_form";
    public static final String REPORT_IDENTITY_CAPABILITIES_DISPLAY_NAME = "report_identity_capabilities_display_name";
    public static final String REPORT_IDENTITY_CAPABILITIES_CAPABILITIES = "report_identity_capabilities_capabilities";
    public static final String REPORT_IDENTITY_CAPABILITIES_IDENTITIES = "report_identity_capabilities_identities";
    public static final String REPORT_IDENTITY_CAPABILITIES_EXCLUDE_INDIRECT_CAPS = "report_identity_capabilities_exclude_indirect_caps";
    public static final String REPORT_IDENTITY_CAPABILITIES_EXCLUDE_WORKGROUPS = "report_identity_capabilities_exclude_workgroups";
    public static final String REPORT_IDENTITY_CAPABILITIES_INCLUDE_EMPTY_CAPABILITIES = "report_identity_capabilities_include_empty_capabilities";
}
