package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * String constants used as message keys. Interface fields are implicitly public, static and final,
 * so writing static final on each one changes nothing. A class that implements this interface can
 * refer to every key by its bare name.
 */
@Untraced
public interface MessageKeys {

    /**
     * Every value here is a compile-time constant, so Java copies the string into each class that
     * uses it. Changing a value reaches a caller only after that caller is recompiled. Renaming a
     * field breaks callers' source but not their compiled classes. Each value is mostly the field
     * name in lower case. The compiler checks neither that pattern nor that two fields hold
     * different values, so a copied line can silently give two names the same key.
     */
    static final String CONSTRAINTS = "constraints";
    static final String CONT_OWNER_CERTIFIER = "cont_owner_certifier";
    static final String CONTINUED = "continued";
    static final String COPY_RIGHT = "copy_right";

    /**
     * The annotation is attached to single fields, not to the interface. A new key carries it only
     * if it is written above that field. The fields just before this one, such as CONTINUED, have
     * none.
     */
    @MobileMessage
    static final String CORRELATION = "correlation";

    @MobileMessage
    static final String CORRELATION_RULE = "correlation_rule";

    @MobileMessage
    static final String CORWIZ_ACCOUNT_CORRELATION_SUBTITLE = "corwiz_account_correlation_subtitle";

    @MobileMessage
    static final String CORWIZ_ADD_CORRELATION = "corwiz_add_correlation";

    @MobileMessage
    static final String CORWIZ_APPATTR = "corwiz_appattr";

    @MobileMessage
    static final String CORWIZ_ATT_EXAMPLE = "corwiz_att_example";

    @MobileMessage
    static final String CORWIZ_ATT_INTRO = "corwiz_att_intro";

    @MobileMessage
    static final String CORWIZ_ATT_NEW = "corwiz_att_new";

    @MobileMessage
    static final String CORWIZ_ATT_NEXT = "corwiz_att_next";

    @MobileMessage
    static final String CORWIZ_ATT_NOTE = "corwiz_att_note";

    @MobileMessage
    static final String CORWIZ_ATT_SUMMARY = "corwiz_att_summary";

    @MobileMessage
    static final String CORWIZ_ATT_TITLE = "corwiz_att_title";

    @MobileMessage
    static final String CORWIZ_BUTTON_CANCEL = "corwiz_button_cancel";

    @MobileMessage
    static final String CORWIZ_BUTTON_NEXT = "corwiz_button_next";

    @MobileMessage
    static final String CORWIZ_BUTTON_PREV = "corwiz_button_prev";

    @MobileMessage
    static final String CORWIZ_BUTTON_SAVE = "corwiz_button_save";

    @MobileMessage
    static final String CORWIZ_COND_ASK = "corwiz_cond_ask";

    @MobileMessage
    static final String CORWIZ_COND_CONDITIONS = "corwiz_cond_conditions";

    @MobileMessage
    static final String CORWIZ_COND_CURRENT = "corwiz_cond_current";

    @MobileMessage
    static final String CORWIZ_COND_EXAMPLE = "corwiz_cond_example";

    @MobileMessage
    static final String CORWIZ_COND_IDENTITY = "corwiz_cond_identity";

    @MobileMessage
    static final String CORWIZ_COND_INTRO = "corwiz_cond_intro";

    @MobileMessage
    static final String CORWIZ_COND_NEW = "corwiz_cond_new";

    @MobileMessage
    static final String CORWIZ_COND_NOTE = "corwiz_cond_note";

    @MobileMessage
    static final String CORWIZ_COND_SELECT_IDENTITY = "corwiz_cond_select_identity";

    @MobileMessage
    static final String CORWIZ_COND_SUMMARY = "corwiz_cond_summary";

    @MobileMessage
    static final String CORWIZ_COND_SUMMARY_NEXT = "corwiz_cond_summary_next";

    @MobileMessage
    static final String CORWIZ_COND_TITLE = "corwiz_cond_title";

    @MobileMessage
    static final String CORWIZ_CONDITION_CORRELATION_ASSIGNMENTS_DESCRIPTION = "corwiz_condition_correlation_assignments_description";

    @MobileMessage
    static final String CORWIZ_CONDITION_EMPTY = "corwiz_condition_empty";

    /**
     * This value keeps the camel-case "endsWith" while the field name is all capitals. Java string
     * comparison is case-sensitive, so lowercasing the value would make it a different key from
     * the one callers now pass.
     */
    @MobileMessage
    static final String CORWIZ_CONDITION_ENDSWITH = "corwiz_condition_endsWith";

    @MobileMessage
    static final String CORWIZ_CONDITION_EQUAL = "corwiz_condition_equal";

    @MobileMessage
    static final String CORWIZ_CONDITION_LIKE = "corwiz_condition_like";

    @MobileMessage
    static final String CORWIZ_CONDITION_NOTEQUAL = "corwiz_condition_notequal";

    @MobileMessage
    static final String CORWIZ_CONDITION_NOTNULL = "corwiz_condition_notnull";

    @MobileMessage
    static final String CORWIZ_CONDITION_NULL = "corwiz_condition_null";

    @MobileMessage
    static final String CORWIZ_CONDITION_SELECT = "corwiz_condition_select";

    /**
     * This value has the same mixed case as the endsWith key, "startsWith", and must be kept
     * exactly as written for the same reason.
     */
    @MobileMessage
    static final String CORWIZ_CONDITION_STARTSWITH = "corwiz_condition_startsWith";

    @MobileMessage
    static final String CORWIZ_CURRENT_EDIT = "corwiz_current_edit";

    @MobileMessage
    static final String CORWIZ_CURRENT_NOCONFIG = "corwiz_current_noconfig";

    @MobileMessage
    static final String CORWIZ_DIALOG_TITLE = "corwiz_dialog_title";

    @MobileMessage
    static final String CORWIZ_DUPLICATE_NAME = "corwiz_duplicate_name";

    @MobileMessage
    static final String CORWIZ_EDIT = "corwiz_edit";

    @MobileMessage
    static final String CORWIZ_EDIT_CORRELATION = "corwiz_edit_correlation";

    @MobileMessage
    static final String CORWIZ_EQUALS = "corwiz_equals";

    @MobileMessage
    static final String CORWIZ_ERR_ATLEAST_ONE_CONDITION = "corwiz_err_atleast_one_condition";

    @MobileMessage
    static final String CORWIZ_ERR_CONDITION_EXISTS = "corwiz_err_condition_exists";

    @MobileMessage
    static final String CORWIZ_ERR_MUST_ENTER_NAME = "corwiz_err_must_enter_name";

    @MobileMessage
    static final String CORWIZ_ERR_NO_ATTRIBUTEBASED = "corwiz_err_no_attributebased";

    @MobileMessage
    static final String CORWIZ_ERR_NO_CONDITIONAL = "corwiz_err_no_conditional";

    @MobileMessage
    static final String CORWIZ_ERR_NO_CONDITIONS = "corwiz_err_no_conditions";

    @MobileMessage
    static final String CORWIZ_ERR_NO_FILTER = "corwiz_err_no_filter";

    @MobileMessage
    static final String CORWIZ_ERR_NO_IDENTITY = "corwiz_err_no_identity";

    @MobileMessage
    static final String CORWIZ_ERR_NO_PROPERTY = "corwiz_err_no_property";

    @MobileMessage
    static final String CORWIZ_ERR_NO_SELECTED_ATTRIBUTEBASED = "corwiz_err_no_selected_attributebased";

    @MobileMessage
    static final String CORWIZ_ERR_NO_SELECTED_CONDITIONAL = "corwiz_err_no_selected_conditional";

    @MobileMessage
    static final String CORWIZ_ERR_NO_VALUE = "corwiz_err_no_value";

    @MobileMessage
    static final String CORWIZ_EXISTING_CONFIGURATION = "corwiz_existing_configuration";

    @MobileMessage
    static final String CORWIZ_IDENTITYATTR = "corwiz_identityattr";

    @MobileMessage
    static final String CORWIZ_MANAGER_CORRELATION_SUBTITLE = "corwiz_manager_correlation_subtitle";

    @MobileMessage
    static final String CORWIZ_MANAGER_EDIT = "corwiz_manager_edit";

    @MobileMessage
    static final String CORWIZ_NAME_INTRO = "corwiz_name_intro";

    @MobileMessage
    static final String CORWIZ_NAME_LABEL = "corwiz_name_label";

    @MobileMessage
    static final String CORWIZ_NEW = "corwiz_new";

    @MobileMessage
    static final String CORWIZ_NEXT = "corwiz_next";

    @MobileMessage
    static final String CORWIZ_NO = "corwiz_no";

    /**
     * The page-title keys are numbered 0 through 6, one field each. Nothing here derives a key
     * from a page number, so every added page needs its own field and value.
     */
    @MobileMessage
    static final String CORWIZ_PAGE0_TITLE = "corwiz_page0_title";

    @MobileMessage
    static final String CORWIZ_PAGE1_TITLE = "corwiz_page1_title";

    @MobileMessage
    static final String CORWIZ_PAGE2_TITLE = "corwiz_page2_title";

    @MobileMessage
    static final String CORWIZ_PAGE3_TITLE = "corwiz_page3_title";

    @MobileMessage
    static final String CORWIZ_PAGE4_TITLE = "corwiz_page4_title";

    @MobileMessage
    static final String CORWIZ_PAGE5_TITLE = "corwiz_page5_title";

    @MobileMessage
    static final String CORWIZ_PAGE6_TITLE = "corwiz_page6_title";

    @MobileMessage
    static final String CORWIZ_SELECT_ATTRIBUTE = "corwiz_select_attribute";

    @MobileMessage
    static final String CORWIZ_TARGET_IDENTITY = "corwiz_target_identity";

    @MobileMessage
    static final String CORWIZ_TOSAVE = "corwiz_tosave";

    @MobileMessage
    static final String CORWIZ_VALUE = "corwiz_value";

    @MobileMessage
    static final String CORWIZ_WELCOME = "corwiz_welcome";

    @MobileMessage
    static final String CORWIZ_WELCOME_INTRO = "corwiz_welcome_intro";

    @MobileMessage
    static final String CORWIZ_YES = "corwiz_yes";

    /**
     * From here on, fields with and without the annotation are interleaved. Adding or removing it
     * on one key leaves its neighbours as they are.
     */
    static final String COULD_NOT_LOAD_PREDELEGATE_ID = "could_not_load_predelegate_id";
    static final String COULD_NOT_LOAD_WORK_ITEM = "could_not_load_work_item";
    static final String COUNT_IDENTITIES_SELECTED = "count_identities_selected";
    static final String COUNT_OF_FILTERS = "count_of_filters";
    static final String CREATE = "create";
    static final String CREATE_BATCH_REQ_TITLE = "create_batch_req_title";
    static final String CREATE_DATE = "create_date";

    @MobileMessage
    static final String CREATE_NEW_POLICY = "create_new_policy";

    @MobileMessage
    static final String CREATE_NEW_REPORT = "create_new_report";

    @MobileMessage
    static final String CREATE_NEW_RULE = "create_new_rule";

    static final String CREATE_PROFILE_ENTITLEMENT_MINING = "create_profile_entitlement_mining";
    static final String CREATE_PROFILES = "create_profiles";
    static final String CREATE_ROLE = "create_role";
    static final String CREATE_ROLE_FROM_ENTITLEMENTS_INSTRUCTIONS = "create_role_from_entitlements_instructions";
    static final String CREATE_ROLE_LABEL_TYPE = "create_role_label_type";

    @MobileMessage
    static final String CREATE_RULE = "create_rule";

    static final String CREATED = "created";

    /**
     * This value is the camel-case "creationDate", not the "creation_date" that the field name
     * would suggest. It also differs from CREATE_DATE above, whose value is "create_date", so the
     * two are separate keys.
     */
    @MobileMessage
    static final String CREATIONDATE = "creationDate";

    static final String CREATION_END_DATE = "creation_end_date";
    static final String CREATION_NEVER = "creation_never";

    @MobileMessage
    static final String CREATION_RULE = "creation_rule";

    static final String CREATION_START_DATE = "creation_start_date";

    @MobileMessage
    static final String CREATOR = "creator";

    static final String CTRL_SCOPE_REPL = "ctrl_scope_repl";

    @MobileMessage
    static final String CUSTOM_CERT_DATA_REQUIRED = "custom_cert_data_required";

    /**
     * The dashboard keys below carry no annotation. Each is only a plain constant, so what a key
     * selects depends entirely on its string value, not on its field name.
     */
    static final String DASH_ACCESS_FILTER_BY_IDENTITY = "dash_access_filter_by_identity";
    static final String DASH_ACCESS_REQ_APPROVALS_CNT = "dash_access_req_approvals_cnt";
    static final String DASH_ACCESS_REQ_APPROVALS_COL_DESC = "dash_access_req_approvals_col_desc";
    static final String DASH_ACCESS_REQ_APPROVALS_COL_DETAILS = "dash_access_req_approvals_col_details";
    static final String DASH_ACCESS_REQ_APPROVALS_COL_OWNER = "dash_access_req_approvals_col_owner";
    static final String DASH_ACCESS_REQ_APPROVALS_COL_STATUS = "dash_access_req_approvals_col_status";
    static final String DASH_ACCESS_REQ_APPROVALS_LINK_CLICK_TO_VIEW = "dash_access_req_approvals_link_click_to_view";
    static final String DASH_ACCESS_REQ_APPROVALS_MAN_ACTIONS_CNT = "dash_access_req_approvals_man_actions_cnt";
    static final String DASH_ACCESS_REQ_CANCEL_ACTION = "dash_access_req_cancel_action";
    static final String DASH_ACCESS_REQ_COL_COMPLETED = "dash_access_req_col_completed";
    static final String DASH_ACCESS_REQ_COL_CURRENT_STEP = "dash_access_req_col_current_step";
    static final String DASH_ACCESS_REQ_COL_DESCRIPTION = "dash_access_req_col_description";
    static final String DASH_ACCESS_REQ_COL_EXTERNAL_TICKET = "dash_access_req_col_external_ticket";
    static final String DASH_ACCESS_REQ_COL_ID = "dash_access_req_col_id";
    static final String DASH_ACCESS_REQ_COL_IDENTITY = "dash_access_req_col_identity";
    static final String DASH_ACCESS_REQ_COL_NAME = "dash_access_req_col_name";
    static final String DASH_ACCESS_REQ_COL_PRIORITY = "dash_access_req_col_priority";
    static final String DASH_ACCESS_REQ_COL_REQUEST_DATE = "dash_access_req_col_request_date";
    static final String DASH_ACCESS_REQ_COL_REQUESTEE = "dash_access_req_col_requestee";
    static final String DASH_ACCESS_REQ_COL_REQUESTER = "dash_access_req_col_requester";
    static final String DASH_ACCESS_REQ_COL_STATUS = "dash_access_req_col_status";
    static final String DASH_ACCESS_REQ_COL_TYPE = "dash_access_req_col_type";
    static final String DASH_ACCESS_REQ_COMMENT_TEXT = "dash_access_req_comment_text";
    static final String DASH_ACCESS_REQ_DIALOG_BUTTON_CLOSE = "dash_access_req_dialog_button_close";
    static final String DASH_ACCESS_REQ_DIALOG_TITLE_APPR_ITEMS = "dash_access_req_dialog_title_appr_items";
    static final String DASH_ACCESS_REQ_ITEM_COL_ACCOUNT = "dash_access_req_item_col_account";
    static final String DASH_ACCESS_REQ_ITEM_COL_APP = "dash_access_req_item_col_app";
    static final String DASH_ACCESS_REQ_ITEM_COL_COMMENTS = "dash_access_req_item_col_comments";
    static final String DASH_ACCESS_REQ_ITEM_COL_ENT = "dash_access_req_item_col_ent";
    static final String DASH_ACCESS_REQ_ITEM_COL_ENT_VALUE = "dash_access_req_item_col_ent_value";
    static final String DASH_ACCESS_REQ_ITEM_COL_IDENTITY = "dash_access_req_item_col_identity";
    static final String DASH_ACCESS_REQ_ITEM_COL_INSTANCE = "dash_access_req_item_col_instance";
    static final String DASH_ACCESS_REQ_ITEM_COL_OP = "dash_access_req_item_col_op";
    static final String DASH_ACCESS_REQ_ITEM_COL_ROLE = "dash_access_req_item_col_role";
    static final String DASH_ACCESS_REQ_ITEM_COL_STATUS = "dash_access_req_item_col_status";
    static final String DASH_ACCESS_REQ_LINK_MY_ACESS_REQUESTS = "dash_access_req_link_my_acess_requests";
    static final String DASH_ACCESS_REQ_LOADING_INFO = "dash_access_req_loading_info";
    static final String DASH_ACCESS_REQ_SEARCH_DATE_RANGE = "dash_access_req_search_date_range";
    /**
     * The value ends in "externalTicketID" with mixed case, unlike its neighbours in this group.
     * Comparisons on it are case-sensitive, so it must be used as written.
     */
    static final String DASH_ACCESS_REQ_SEARCH_EXTERNALTICKETID = "dash_access_req_search_externalTicketID";
    static final String DASH_ACCESS_REQ_SEARCH_GROUP = "dash_access_req_search_group";
    static final String DASH_ACCESS_REQ_SEARCH_ID = "dash_access_req_search_id";
    static final String DASH_ACCESS_REQ_SEARCH_PRIORITY = "dash_access_req_search_priority";
    static final String DASH_ACCESS_REQ_SEARCH_REQUESTER = "dash_access_req_search_requester";
    static final String DASH_ACCESS_REQ_SEARCH_STATUS = "dash_access_req_search_status";
    static final String DASH_ACCESS_REQ_SEARCH_STATUS_OPTION_ALL = "dash_access_req_search_status_option_all";
    static final String DASH_ACCESS_REQ_SEARCH_STATUS_OPTION_CANCELED = "dash_access_req_search_status_option_canceled";
    static final String DASH_ACCESS_REQ_SEARCH_STATUS_OPTION_COMPLETE = "dash_access_req_search_status_option_complete";
    static final String DASH_ACCESS_REQ_SEARCH_STATUS_OPTION_PENDING = "dash_access_req_search_status_option_pending";
    static final String DASH_ACCESS_REQ_SEARCH_TYPE = "dash_access_req_search_type";
    static final String DASH_ACCESS_REQ_STATUS_APPROVED = "dash_access_req_status_approved";
    static final String DASH_ACCESS_REQ_STATUS_CANCELLED = "dash_access_req_status_cancelled";
    static final String DASH_ACCESS_REQ_STATUS_COMPLETE = "dash_access_req_status_complete";
    static final String DASH_ACCESS_REQ_STATUS_COMPLETE_PENDING_VERIFICATION = "dash_access_req_status_complete_pending_verification";
    static final String DASH_ACCESS_REQ_STATUS_ERROR = "dash_access_req_status_error";
    static final String DASH_ACCESS_REQ_STATUS_PENDING = "dash_access_req_status_pending";
    static final String DASH_ACCESS_REQ_STATUS_REJECTED = "dash_access_req_status_rejected";
    static final String DASH_ACCESS_REQ_TABLE_APPROVALS_TITLE = "dash_access_req_table_approvals_title";
    static final String DASH_ACCESS_REQ_TABLE_CHANGES_TITLE = "dash_access_req_table_changes_title";
    static final String DASH_ACCESS_REQ_TABLE_DETAILS = "dash_access_req_table_details";
    static final String DASH_ACCESS_REQ_TABLE_ERRORS_TITLE = "dash_access_req_table_errors_title";
    static final String DASH_ACCESS_REQ_TABLE_FILTERED_TITLE = "dash_access_req_table_filtered_title";
    static final String DASH_ACCESS_REQ_TABLE_PENDING_APPROVALS_TITLE = "dash_access_req_table_pending_approvals_title";
    static final String DASH_ACCESS_REQ_TABLE_PROVISIONING_TITLE = "dash_access_req_table_provisioning_title";
    static final String DASH_ACCESS_REQ_TABLE_REQUESTS_TITLE = "dash_access_req_table_requests_title";
    static final String DASH_ACCESS_REQ_TBAR_SEARCH = "dash_access_req_tbar_search";
    static final String DASH_BUTTON_EMAIL_OWNER = "dash_button_email_owner";
    static final String DASH_BUTTON_VIEW_TASK_RESULT = "dash_button_view_task_result";
    static final String DASH_CERT_GROUPS_COL_CREATED = "dash_cert_groups_col_created";
    static final String DASH_CERT_GROUPS_COL_NAME = "dash_cert_groups_col_name";
    static final String DASH_CERT_GROUPS_COL_OWNER = "dash_cert_groups_col_owner";
    static final String DASH_CERT_GROUPS_COL_STATUS = "dash_cert_groups_col_status";
    static final String DASH_COMP_CONTENT_GRP_FILTER_BUTTON_SHOW_CERTS = "dash_comp_content_grp_filter_button_show_certs";
    static final String DASH_COMP_CONTENT_OWNER_FILTER_BUTTON_SHOW_CERTS = "dash_comp_content_owner_filter_button_show_certs";
    static final String DASH_DESC_LCM_ACCESS_REQUEST = "dash_desc_lcm_access_request";
    static final String DASH_DESC_LCM_MY_REQUESTS = "dash_desc_lcm_my_requests";
    static final String DASH_DESCRIPTION_APP_CERT_STATUS = "dash_description_app_cert_status";
    static final String DASH_DESCRIPTION_APP_RISK_SCORE_CHART = "dash_description_app_risk_score_chart";
    static final String DASH_DESCRIPTION_APP_STATUS = "dash_description_app_status";
    static final String DASH_DESCRIPTION_CERT_COMP_CHART = "dash_description_cert_comp_chart";
    static final String DASH_DESCRIPTION_CERT_COMPLETION_STATUS = "dash_description_cert_completion_status";
    static final String DASH_DESCRIPTION_CERT_DECISION_CHART = "dash_description_cert_decision_chart";
    static final String DASH_DESCRIPTION_CERT_OWNER_GROUP_STATUS = "dash_description_cert_owner_group_status";
    static final String DASH_DESCRIPTION_CERT_OWNER_STATUS = "dash_description_cert_owner_status";
    static final String DASH_DESCRIPTION_CERTS = "dash_description_certs";
    static final String DASH_DESCRIPTION_GROUP_CERT_STATUS = "dash_description_group_cert_status";
    static final String DASH_DESCRIPTION_INBOX = "dash_description_inbox";
    static final String DASH_DESCRIPTION_MY_CERT = "dash_description_my_cert";
    static final String DASH_DESCRIPTION_MY_SUBORDINATES = "dash_description_my_subordinates";
    static final String DASH_DESCRIPTION_ONLINE_TUTORIALS = "dash_description_online_tutorials";
    static final String DASH_DESCRIPTION_OUTBOX = "dash_description_outbox";
    static final String DASH_DESCRIPTION_POLICY_VIOLATION_CHART = "dash_description_policy_violation_chart";
    static final String DASH_DESCRIPTION_POLICY_VIOLATION_STATUS = "dash_description_policy_violation_status";
    static final String DASH_DESCRIPTION_RISK_SCORE_CHART = "dash_description_risk_score_chart";
    static final String DASH_DESCRIPTION_SIGNOFF_STATUS = "dash_description_signoff_status";
    static final String DASH_IDENTITYIQ_TUTORIALS = "dash_identityiq_tutorials";
    static final String DASH_INBOX_BUTTON_CLOSE_ASSIGNEE_DIALOG = "dash_inbox_button_close_assignee_dialog";
    static final String DASH_INBOX_BUTTON_REMOVE_ASSIGNEE = "dash_inbox_button_remove_assignee";
    static final String DASH_INBOX_BUTTON_SET_ASSIGNEE = "dash_inbox_button_set_assignee";
    static final String DASH_INBOX_ERR_NO_ASSIGNEE = "dash_inbox_err_no_assignee";
    static final String DASH_INBOX_FOR = "dash_inbox_for";
    static final String DASH_INBOX_SELECT_ASSIGNEE = "dash_inbox_select_assignee";
    static final String DASH_INBOX_SHOW_ALL_ITEMS = "dash_inbox_show_all_items";
    static final String DASH_INBOX_SHOW_PERSONAL_INBOX = "dash_inbox_show_personal_inbox";
    static final String DASH_LAYOUT_ONE_COL = "dash_layout_one_col";
    static final String DASH_LAYOUT_THREE_COL = "dash_layout_three_col";
    static final String DASH_LAYOUT_TWO_COL = "dash_layout_two_col";
    static final String DASH_LAYOUT_TWO_COL_BOTTOM = "dash_layout_two_col_bottom";
    static final String DASH_LAYOUT_TWO_COL_TOP = "dash_layout_two_col_top";
    static final String DASH_LOADING = "dash_loading";
    static final String DASH_MY_SUBORDINATES_ALERT_TEXT = "dash_my_subordinates_alert_text";
    static final String DASH_MY_SUBORDINATES_ALERT_TITLE = "dash_my_subordinates_alert_title";
    static final String DASH_POLICY_VIOLATION_COL_CONSTRAINT = "dash_policy_violation_col_constraint";
    static final String DASH_POLICY_VIOLATION_COL_DETECTED = "dash_policy_violation_col_detected";
    static final String DASH_POLICY_VIOLATION_COL_IDENTITY = "dash_policy_violation_col_identity";
    static final String DASH_POLICY_VIOLATION_COL_POLICY = "dash_policy_violation_col_policy";
    static final String DASH_REPORT_NO_RESULTS = "dash_report_no_results";
    static final String DASH_REPORTS_VIEW_BUTTON = "dash_reports_view_button";
    static final String DASH_TITLE_APP_CERT_STATUS = "dash_title_app_cert_status";
    static final String DASH_TITLE_APP_RISK_SCORE_CHART = "dash_title_app_risk_score_chart";

}
