package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Keys of the localized user interface messages.
 */
@Untraced
public interface MessageKeys {

    //////////////////////////////////////////////////////////////////////
    //
    // Lifecycle Manager
    //
    //////////////////////////////////////////////////////////////////////

    public static final String LCM_CREATE_IDENTITY_NAME_ERROR = "lcm_create_identity_name_error";
    /**
     * Every value in this interface is the lower-case form of its constant name. For example,
     * LCM_CREATE_IDENTITY_PASSWORD_ERROR holds "lcm_create_identity_password_error". Keep that
     * pattern for new keys so a constant can be found from a message key and the other way round.
     */
    public static final String LCM_CREATE_IDENTITY_PASSWORD_ERROR = "lcm_create_identity_password_error";
    public static final String LCM_CREATE_IDENTITY_NO_NAME_ERROR = "lcm_create_identity_no_name_error";
    public static final String LCM_CREATE_IDENTITY_TITLE = "lcm_create_identity_title";
    /**
     * Fields of an interface are implicitly public, static and final. Each one here is a
     * compile-time String constant, so javac copies its value into every class that reads it. A
     * changed value takes effect only in classes compiled again against this interface, and a
     * stale class keeps looking up the old key.
     */
    public static final String LCM_CONFIG_BUSINESS_PROCESSES = "lcm_config_business_processes";
    public static final String LCM_CONFIG_TITLE_VALIDATING_TEMPLATES = "lcm_config_title_validating_templates";
    public static final String LCM_CONFIG_VALIDATING_TEMPLATES = "lcm_config_validating_templates";
    public static final String LCM_CONFIG_CONFIGURE = "lcm_config_configure";
    public static final String LCM_CONFIG_IDENTITY_PROVISIONING_POLICIES = "lcm_config_identity_provisioning_policies";
    public static final String LCM_CONFIG_INPUT_REQUIRED = "lcm_config_input_required";
    public static final String LCM_CONFIG_SAVE = "lcm_config_save";
    public static final String LCM_CONFIG_SAVE_WARNING = "lcm_config_save_warning";
    public static final String LCM_CONFIG_SAVE_FAILED = "lcm_config_save_failed";
    public static final String LCM_CONFIG_SEARCH_STARTSWITH = "lcm_config_search_startswith";
    public static final String LCM_CONFIG_SEARCH_CONTAINS = "lcm_config_search_contains";
    /**
     * The string, not the constant name, is the key that gets looked up. Renaming a constant while
     * keeping its value leaves the message intact. Changing the value alone detaches the constant
     * from the message stored under the old key.
     */
    public static final String LCM_CONFIG_TEMPLATE_INVALID = "lcm_config_template_invalid";

    public static final String LCM_IDENTITY_APPROVAL_SUBTITLE = "lcm_identity_approval_subtitle";

    public static final String LCM_REQUEST_EMPTY_CART = "lcm_request_empty_cart";

    public static final String LCM_REQUEST_ACCESS_SELECT_ACCOUNT_TITLE = "lcm_request_access_select_account_title";
    public static final String LCM_REQUEST_ACCESS_CURRENT_ACCESS_TITLE = "lcm_request_access_current_access_title";
    /**
     * This key sits among the "lcm_request_access_" keys but starts with
     * "lcm_request_entitlement_". Constants here are grouped by where they are placed, not
     * strictly by prefix, so a prefix search can miss some of a group.
     */
    public static final String LCM_REQUEST_ENTITLEMENT_ENTITLEMENT_PROPERTIES_TITLE = "lcm_request_entitlement_entitlement_properties_title";
    public static final String LCM_REQUEST_ACCESS_INFO_TITLE = "lcm_request_access_info_title";
    public static final String LCM_REQUEST_ACCESS_INFO = "lcm_request_access_info";
    public static final String LCM_REQUEST_ACCESS_INFO_BULK_TITLE = "lcm_request_access_info_bulk_title";
    public static final String LCM_REQUEST_ACCESS_INFO_BULK = "lcm_request_access_info_bulk";
    public static final String LCM_REQUEST_ACCESS_ROLE_ASSIGNMENT_SELECT_TITLE = "lcm_request_access_role_assignment_select_title";
    public static final String LCM_REQUEST_ACCESS_ROLE_ASSIGNMENT_SELECT_INFO = "lcm_request_access_role_assignment_select_info";
    public static final String LCM_REQUEST_ACCESS_ROLE_ASSIGNMENT_SELECT_COL_NAME = "lcm_request_access_role_assignment_select_col_name";
    public static final String LCM_REQUEST_ACCESS_ROLE_ASSIGNMENT_SELECT_COL_ASSIGNER = "lcm_request_access_role_assignment_select_col_assigner";
    public static final String LCM_REQUEST_ACCESS_ROLE_ASSIGNMENT_SELECT_COL_DATE = "lcm_request_access_role_assignment_select_col_date";
    public static final String LCM_REQUEST_ACCESS_ROLE_ASSIGNMENT_SELECT_COL_NOTE = "lcm_request_access_role_assignment_select_col_note";
    public static final String LCM_REQUEST_ACCESS_ROLE_ASSIGNMENT_SELECT_INVALID = "lcm_request_access_role_assignment_select_invalid";
    public static final String LCM_REQUEST_ACCESS_ROLE_ACCOUNT_SELECTIONS_TITLE = "lcm_request_access_role_account_selections_title";
    public static final String LCM_REQUEST_ACCESS_ROLE_ACCOUNT_SELECTIONS_INSTRUCTIONS = "lcm_request_access_role_account_selections_instructions";
    public static final String LCM_REQUEST_ACCESS_CURRENTLY_ASSIGNED = "lcm_request_access_currently_assigned";
    public static final String LCM_REQUEST_ACCESS_TYPE = "lcm_request_access_type";
    public static final String LCM_REQUEST_ACCESS_NAME = "lcm_request_access_name";
    public static final String LCM_REQUEST_ACCESS_ENTITLEMENT_NAME = "lcm_request_access_entitlement_name";
    public static final String LCM_REQUEST_ACCESS_OWNER = "lcm_request_access_owner";
    public static final String LCM_REQUEST_ACCESS_SCORE = "lcm_request_access_score";
    public static final String LCM_REQUEST_ACCESS_STATUS = "lcm_request_access_status";
    public static final String LCM_REQUEST_ACCESS_VIEW_DETAILS = "lcm_request_access_view_details";
    public static final String LCM_REQUEST_ACCESS_HIDE_DETAILS = "lcm_request_access_hide_details";
    public static final String LCM_REQUEST_ACCESS_EDIT_DETAILS = "lcm_request_access_edit_details";
    public static final String LCM_REQUEST_ACCESS_PENDING_REQUEST = "lcm_request_access_pending_request";
    public static final String LCM_REQUEST_ACCESS_POPULATION_TITLE = "lcm_request_access_population_title";
    public static final String LCM_REQUEST_ACCESS_PERMIT_INSTRUCTIONS = "lcm_request_access_permit_instructions";
    public static final String LCM_REQUEST_ACCESS_FILTER = "lcm_request_access_filter";
    public static final String LCM_REQUEST_ACCESS_FILTER_PANEL_TITLE = "lcm_request_access_filter_panel_title";
    public static final String LCM_REQUEST_ACCESS_FILTER_IDENTITIES = "lcm_request_access_filter_identities";
    public static final String LCM_REQUEST_ACCESS_FILTER_POPULATION = "lcm_request_access_filter_population";
    public static final String LCM_REQUEST_ACCESS_SIDEBAR_PANEL_TITLE = "lcm_request_access_sidebar_panel_title";
    public static final String LCM_REQUEST_ACCESS_VIEW = "lcm_request_access_view";
    public static final String LCM_REQUEST_ACCESS_LIST_PANEL_TITLE = "lcm_request_access_list_panel_title";
    public static final String LCM_REQUEST_ACCESS_FILTER_TERMS = "lcm_request_access_filter_terms";
    public static final String LCM_REQUEST_ACCESS_SEARCH_TITLE = "lcm_request_access_search_title";
    public static final String LCM_REQUEST_ACCESS_SEARCH_USER_BASED = "lcm_request_access_search_user_based";
    public static final String LCM_REQUEST_ACCESS_SEARCH_KEYWORD = "lcm_request_access_search_keyword";
    public static final String LCM_REQUEST_ACCESS_SEARCH_FIELD = "lcm_request_access_search_field";
    public static final String LCM_REQUEST_ACCESS_FURTHER_INFO = "lcm_request_access_further_info";
    public static final String LCM_REQUEST_ACCESS_ACCOUNT_INSTRUCTIONS = "lcm_request_access_account_instructions";
    public static final String LCM_REQUEST_ACCESS_NO_ITEMS = "lcm_request_access_no_items";
    public static final String LCM_REQUEST_ACCESS_NO_OPTIONS_SELECTED_WARNING = "lcm_request_access_no_options_selected_warning";
    /**
     * The error keys in this block use two prefixes, "lcm_error_" and "lcm_err_". A search on one
     * prefix misses the keys that use the other.
     */
    public static final String LCM_ERROR_NO_ROLE = "lcm_error_no_role";
    public static final String LCM_ERR_DUPLICATE_REQUEST = "lcm_err_duplicate_request";
    /**
     * This is a separate key from LCM_ERR_DUPLICATE_REQUEST, and each caller picks one of the two.
     * The two values must stay different, otherwise both constants resolve to the same message.
     */
    public static final String LCM_ERR_DUPLICATE_REQUEST_PARAMED = "lcm_err_duplicate_request_paramed";
    public static final String LCM_REQUEST_ACCESS_SORT_RISK_ASC = "lcm_request_access_sort_risk_asc";
    public static final String LCM_REQUEST_ACCESS_SORT_RISK_DESC = "lcm_request_access_sort_risk_desc";
    public static final String LCM_REQUEST_ACCESS_UNABLE_ADD_CART_TITLE = "lcm_request_access_unable_add_cart_title";

    public static final String LCM_LIFECYCLE_TITLE_SELF_SERVICE_ACTIONS = "lcm_lifecycle_title_self_service_actions";
    public static final String LCM_LIFECYCLE_TITLE_MANAGER_ACTIONS = "lcm_lifecycle_title_manager_actions";
    public static final String LCM_LIFECYCLE_TITLE_HELP_DESK_ACTIONS = "lcm_lifecycle_title_help_desk_actions";
    public static final String LCM_LIFECYCLE_TITLE_GENERAL_POPULATION_ACTIONS = "lcm_lifecycle_title_general_population_actions";
    public static final String LCM_LIFECYCLE_SELF_SERVICE_REDIRECT_BUTTON = "lcm_lifecycle_self_service_redirect_button";
    public static final String LCM_LIFECYCLE_RESTRICT_ROLES = "lcm_lifecycle_restrict_roles";
    public static final String LCM_LIFECYCLE_RESTRICT_ENTITLEMENTS = "lcm_lifecycle_restrict_entitlements";
    public static final String LCM_LIFECYCLE_DEFINE_REQUESTEES = "lcm_lifecycle_define_requestees";

    public static final String LCM_CURRENT_ACCESS = "lcm_current_access";
    public static final String LCM_CURRENT_ACCESS_FOR = "lcm_current_access_for";
    public static final String LCM_CURRENT_ROLES = "lcm_current_roles";
    public static final String LCM_PERMITTED_ROLES_TEXT = "lcm_permitted_roles_text";

    public static final String LCM_REQUEST_CONTROLS_NO_ATTRIBUTES_SPECIFIED = "lcm_request_controls_no_attributes_specified";
    public static final String LCM_REQUEST_CONTROLS_MATCH_ANY = "lcm_request_controls_match_any";
    public static final String LCM_REQUEST_CONTROLS_MATCH_ALL = "lcm_request_controls_match_all";
    public static final String LCM_REQUEST_CONTROLS_DEFINE_POPULATION = "lcm_request_controls_define_population";
    public static final String LCM_REQUEST_CONTROLS_IGNORE_IIQ_SCOPING = "lcm_request_controls_ignore_iiq_scoping";
    public static final String LCM_REQUEST_CONTROLS_SUBORDINATE = "lcm_request_controls_subordinate";
    public static final String LCM_REQUEST_CONTROLS_DIRECT = "lcm_request_controls_direct";
    public static final String LCM_REQUEST_CONTROLS_DIRECT_OR_INDIRECT = "lcm_request_controls_direct_or_indirect";
    public static final String LCM_REQUEST_CONTROLS_MAX_HIERARCHY_LEVEL = "lcm_request_controls_max_hierarchy_level";
    public static final String LCM_REQUEST_CONTROLS_FILTER_RULE = "lcm_request_controls_filter_rule";
    public static final String LCM_REQUEST_CONTROLS_CUSTOM = "lcm_request_controls_custom";
    public static final String LCM_REQUEST_CONTROLS_SCOPES = "lcm_request_controls_scopes";
    /**
     * Like every other value here, this one matches its constant name letter for letter. Keep the
     * two in step if either is changed.
     */
    public static final String LCM_REQUEST_CONTROLS_CONROLLED_SCOPES = "lcm_request_controls_conrolled_scopes";

    public static final String LCM_REQUEST_CONTROLS_ALLOW_NONE = "lcm_request_controls_allow_none";
    public static final String LCM_REQUEST_CONTROLS_ALLOW_ALL = "lcm_request_controls_allow_all";
    public static final String LCM_REQUEST_CONTROLS_NOTHING_SELECTED = "lcm_request_controls_nothing_selected";
    /**
     * The assignment is wrapped over two lines, but it is still a single constant. Its value
     * follows the same lower-case naming rule as the rest.
     */
    public static final String LCM_REQUEST_CONTROLS_SELECTION_NOT_GROUPED =
        "lcm_request_controls_selection_not_grouped";
    public static final String LCM_REQUEST_CONTROLS_ALREADY_GROUPED = "lcm_request_controls_already_grouped";
    public static final String LCM_REQUEST_CONTROLS_NOT_DELETABLE = "lcm_request_controls_not_deletable";

    public static final String LCM_REQUEST_CONTROLS_NOT_GROUPABLE = "lcm_request_controls_not_groupable";
    public static final String LCM_REQUEST_CONTROLS_SHARED_ATTRIBUTES = "lcm_request_controls_shared_attributes";
    public static final String LCM_REQUEST_CONTROLS_NOT_UNGROUPABLE = "lcm_request_controls_not_ungroupable";

    public static final String LCM_REQUEST_CONTROLS_SELECT_TWO_OR_MORE = "lcm_request_controls_select_two_or_more";

    public static final String LCM_OBJECT_REQUEST_CONTROLS = "lcm_object_request_controls";
    public static final String LCM_OBJECT_REMOVE_CONTROLS = "lcm_object_remove_controls";
    public static final String LCM_OBJECT_MATCH_REMOVE_CONTROLS = "lcm_object_match_remove_controls";

    public static final String LCM_MANAGE_PASSWORDS_SET_PASSWORDS = "lcm_manage_passwords_set_passwords";
    /**
     * The plural SYNC_PASSWORDS here and the singular SYNC_PASSWORD further down are separate keys
     * that differ by one letter. Keep their values distinct when editing either one.
     */
    public static final String LCM_MANAGE_PASSWORDS_SYNC_PASSWORDS = "lcm_manage_passwords_sync_passwords";
    public static final String LCM_MANAGE_PASSWORDS_GENERATE_SINGLE_PASSWORD = "lcm_manage_passwords_generate_single_password";
    public static final String LCM_MANAGE_PASSWORDS_CONFIRM_PASSWORD_HDR = "lcm_manage_passwords_confirm_password_hdr";
    public static final String LCM_MANAGE_PASSWORDS_GENERATE_PASSWORDS = "lcm_manage_passwords_generate_passwords";
    public static final String LCM_MANAGE_PASSWORDS_NEW_PASSWORD_HDR = "lcm_manage_passwords_new_password_hdr";
    public static final String LCM_MANAGE_PASSWORDS_CURRENT_PASSWORD_HDR = "lcm_manage_passwords_current_password_hdr";
    public static final String LCM_MANAGE_PASSWORDS_APPLICATION_HDR = "lcm_manage_passwords_application_hdr";
    public static final String LCM_MANAGE_PASSWORDS_ACCOUNT_HDR = "lcm_manage_passwords_account_hdr";
    public static final String LCM_MANAGE_PASSWORDS_CONFIRM_PASSWORD = "lcm_manage_passwords_confirm_password";
    public static final String LCM_MANAGE_PASSWORDS_SELECT_METHOD = "lcm_manage_passwords_select_method";
    public static final String LCM_MANAGE_PASSWORDS_NEW_PASSWORD = "lcm_manage_passwords_new_password";
    public static final String LCM_MANAGE_PASSWORDS_CURRENT_PASSWORD = "lcm_manage_passwords_current_password";
    public static final String LCM_MANAGE_PASSWORDS_SYNC_PASSWORD = "lcm_manage_passwords_sync_password";
    public static final String LCM_MANAGE_PASSWORDS_ERR_SELECT_ACCOUNT_TITLE = "lcm_manage_passwords_err_select_account_title";
    public static final String LCM_MANAGE_PASSWORDS_ERR_SELECT_ACCOUNT_BODY = "lcm_manage_passwords_err_select_account_body";
    public static final String LCM_MANAGE_PASSWORDS_ACCOUNT_ERR_FORMAT = "lcm_manage_passwords_account_err_format";
    public static final String LCM_MANAGE_PASSWORDS_ERR_CONFIRM_PASSWORD_EMPTY = "lcm_manage_passwords_err_confirm_password_empty";
    public static final String LCM_MANAGE_PASSWORDS_ERR_NEW_PASSWORD_EMPTY = "lcm_manage_passwords_err_new_password_empty";
    public static final String LCM_MANAGE_PASSWORDS_ERR_CURRENT_PASSWORD_EMPTY = "lcm_manage_passwords_err_current_password_empty";
    public static final String LCM_MANAGE_PASSWORDS_ERR_NO_ACCOUNTS = "lcm_manage_passwords_err_no_accounts";
    public static final String LCM_MANAGE_PASSWORDS_ERR_PASSWORDS_DONT_MATCH = "lcm_manage_passwords_err_passwords_dont_match";
    public static final String LCM_MANAGE_PASSWORDS_GENERATION_DISABLED = "lcm_manage_passwords_generation_disabled";
    /**
     * Titles, headers and error texts for the password page all share the "lcm_manage_passwords_"
     * prefix. A new key for that page belongs under the same prefix so it is found alongside
     * these.
     */
    public static final String LCM_MANAGE_PASSWORDS_TITLE = "lcm_manage_passwords_title";

    public static final String LCM_MANAGE_PASSWORDS_PASSWORD_CONSTRAINTS = "lcm_manage_passwords_password_constraints";
    public static final String LCM_MANAGE_PASSWORDS_INFO = "lcm_manage_passwords_info";
    public static final String LCM_MANAGE_PASSWORDS_SYNC_PASSWORDS_CONFLICT = "lcm_manage_passwords_sync_passwords_conflict";
    public static final String LCM_MANAGE_PASSWORDS_LINK_CHANGE_IIQ_PASSWORD = "lcm_manage_passwords_link_change_iiq_password";

    public static final String LCM_MANAGE_PASSWORDS_SYNC_CONFIRM = "lcm_manage_passwords_sync_confirm";

    @MobileMessage
    public static final String LCM_MANAGE_PASSWORD_ACTION_STATUS_COMPLETE = "lcm_manage_password_action_status_complete";
    @MobileMessage
    public static final String LCM_MANAGE_PASSWORD_ACTION_STATUS_ERROR = "lcm_manage_password_action_status_error";
    @MobileMessage
    public static final String LCM_MANAGE_PASSWORD_ACTION_STATUS_PENDING = "lcm_manage_password_action_status_pending";

    /**
     * LCM_REQUEST_COMMENTS and LCM_REQUEST_COMMENTS_DETAIL are two independent keys. The shorter
     * value is a prefix of the longer one, so a plain text search for the first also turns up the
     * second.
     */
    public static final String LCM_REQUEST_COMMENTS = "lcm_request_comments";
    public static final String LCM_REQUEST_COMMENTS_DETAIL = "lcm_request_comments_detail";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_NEW_ACCOUNT = "lcm_manage_accounts_new_account";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_CURRENT_ACCOUNTS = "lcm_manage_accounts_current_accounts";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_EDIT_ON_SUMMARY = "lcm_manage_accounts_edit_on_summary";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_INFO = "lcm_manage_accounts_info";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_MANAGE_EXISTING_INFO = "lcm_manage_accounts_manage_existing_info";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_TITLE = "lcm_manage_accounts_title";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_STATUS = "lcm_manage_accounts_status";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_REFRESH_STATUS = "lcm_manage_accounts_refresh_status";

    /**
     * @ignore
     */
    @MobileMessage
    public static final String LCM_MANAGE_ACCOUNTS_STATUS_ACTIVE = "lcm_manage_accounts_status_active";

    /**
     * @ignore
     */
    @MobileMessage
    public static final String LCM_MANAGE_ACCOUNTS_STATUS_LOCKED = "lcm_manage_accounts_status_locked";

    /**
     * @ignore
     */
    @MobileMessage
    public static final String LCM_MANAGE_ACCOUNTS_STATUS_DISABLED = "lcm_manage_accounts_status_disabled";

    /**
     * @ignore
     */
    @MobileMessage
    public static final String LCM_MANAGE_ACCOUNTS_STATUS_DELETED = "lcm_manage_accounts_status_deleted";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_ERROR_OP_UNSUPPORTED_TARGET = "lcm_manage_accounts_error_op_unsupported_target";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_ERROR_OP_UNSUPPORTED_APP = "lcm_manage_accounts_error_op_unsupported_app";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_ERROR_LINK_NOT_EXISTS = "lcm_manage_accounts_error_link_not_exists";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_UNABLE_PERFORM_ACTION = "lcm_manage_accounts_unable_perform_action";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_REQUEST_NEW_INFO = "lcm_manage_accounts_request_new_info";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_UPDATING_STATUS = "lcm_manage_accounts_updating_status";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_APPLICATION = "lcm_manage_accounts_application";

    /**
     * @ignore
     */
    @MobileMessage
    public static final String LCM_MANAGE_ACCOUNTS_REQUEST_ACCOUNT = "lcm_manage_accounts_request_account";

    /**
     * @ignore
     */
    @MobileMessage
    public static final String LCM_MANAGE_ACCOUNTS_REQUEST_ACCOUNT_BLANK = "lcm_manage_accounts_request_account_blank";

    /**
     * @ignore
     */
    @MobileMessage
    public static final String LCM_MANAGE_ACCOUNTS_REQUEST_ACCOUNTS = "lcm_manage_accounts_request_accounts";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_NO_APPLICATIONS = "lcm_manage_accounts_no_applications";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_NO_OPTIONS_SELECTED_WARNING = "lcm_manage_accounts_no_options_selected_warning";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_UPDATING_STATUS_COMPLETE = "lcm_manage_accounts_updating_status_complete";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_ERROR_NO_CHANGES = "lcm_manage_accounts_error_no_changes";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_ALLOW_MANAGE_EXISTING_ACCOUNTS = "lcm_manage_accounts_allow_manage_existing_accounts";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_ALLOW_ADDT_ACCT_REQUESTS = "lcm_manage_accounts_allow_addt_acct_requests";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ACCOUNTS_ALLOW_ACCOUNT_ONLY_REQUESTS = "lcm_manage_accounts_allow_account_only_requests";

    /**
     * @ignore
     */
    public static final String LCM_MAKE_ADDITIONAL_CHANGES = "lcm_make_additional_changes";

    /**
     * @ignore
     */
    public static final String LCM_IN_CART = "lcm_in_cart";

    /**
     * @ignore
     */
    public static final String LCM_EDIT_CHANGES = "lcm_edit_changes";

    /**
     * @ignore
     */
    public static final String LCM_REGISTRATION_CONFIRMATION_TEXT = "lcm_registration_confirmation_text";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ATTRIBUTES_FORM_VALIDATION_ERROR = "lcm_manage_attributes_form_validation_error";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ATTRIBUTES_CREATE_IDENTITY_INFO = "lcm_manage_attributes_create_identity_info";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ATTRIBUTES_EDITABLE_WARNING = "lcm_manage_attributes_editable_warning";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ATTRIBUTES_TITLE = "lcm_manage_attributes_title";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ATTRIBUTES_INFO = "lcm_manage_attributes_info";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ATTRIBUTES_NULL_ATTRIBUTE = "lcm_manage_attributes_null_attribute";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ATTRIBUTES_NO_FORM = "lcm_manage_attributes_no_form";

    /**
     * @ignore
     */
    public static final String LCM_MANAGE_ATTRIBUTES_NO_CHANGE_ERROR = "lcm_manage_attributes_no_change_error";

    /**
     * @ignore
     */
    public static final String LCM_REQUEST_ACCESS_CART_DESCRIPTION = "lcm_request_access_cart_description";

    /**
     * @ignore
     */
    public static final String LCM_REQUEST_ACCESS_CART_TITLE = "lcm_request_access_cart_title";

    /**
     * @ignore
     */
    public static final String LCM_MANUAL_ACTIONS_REQUESTED = "lcm_manual_actions_requested";
    
    /**
     * @ignore
     */
    public static final String LCM_NO_ACCESS_TO_REQUESTED_IDENTITY = "lcm_no_access_to_requested_identity";

    /**
     * @ignore
     */
    public static final String LCM_PENDING_REQUESTS = "lcm_pending_requests";
    
    /**
     * @ignore
     */
    public static final String LCM_MANUAL_WORK_ITEM_PAGE_TITLE = "lcm_manual_work_item_page_title";

    /**
     * @ignore
     */
    public static final String LCM_IDENTITY_NAME = "lcm_identity_name";
    
    /**
     * @ignore
     */
    public static final String LCM_FAILURE_MESSAGE_REQUESTID = "lcm_failure_message_requestid";
    

}
