package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final because this is an interface. Each is
 * set from a string literal, so each is a compile-time constant. The Java compiler copies such
 * values into every class that reads them, so a changed value only reaches a caller once that
 * caller is recompiled too. Being constants, they can also be used as switch case labels and
 * annotation values. The string is the key that gets looked up, not the constant's name.
 */
@Untraced
public interface MessageKeys {

    /**
     * Within each blank-line group the constants are kept in rough alphabetical order by name. The
     * order has no effect at runtime, but it keeps related keys next to each other and makes a
     * repeated value easier to spot. Two constants holding the same string would resolve to the
     * same text.
     */
    static final String IDENTITY_ENTITLEMENTS_NO_CERTIFICATION = "identity_entitlements_no_certification";
    static final String IDENTITY_ENTITLEMENTS_NO_REQUEST = "identity_entitlements_no_request";
    static final String IDENTITY_ENTITLEMENTS_ONLY_ADDITIONAL = "identity_entitlements_only_additional";
    static final String IDENTITY_ENTITLEMENTS_PENDING_CERT_INFO = "identity_entitlements_pending_cert_info";
    static final String IDENTITY_ENTITLEMENTS_PENDING_REQUEST = "identity_entitlements_pending_request";
    static final String IDENTITY_ENTITLEMENTS_PENDING_REQUEST_DATE = "identity_entitlements_pending_request_date";
    static final String IDENTITY_ENTITLEMENTS_PENDING_REQUEST_ID = "identity_entitlements_pending_request_id";
    static final String IDENTITY_ENTITLEMENTS_PENDING_REQUEST_INFO = "identity_entitlements_pending_request_info";
    static final String IDENTITY_ENTITLEMENTS_PENDING_REQUEST_NOT_FOUND = "identity_entitlements_pending_request_not_found";
    static final String IDENTITY_ENTITLEMENTS_PERMISSION_ANNOTATION = "identity_entitlements_permission_annotation";
    static final String IDENTITY_ENTITLEMENTS_REQUEST_DATE = "identity_entitlements_request_date";
    static final String IDENTITY_ENTITLEMENTS_REQUEST_DETAILS = "identity_entitlements_request_details";
    static final String IDENTITY_ENTITLEMENTS_REQUEST_DETAILS_NOT_FOUND = "identity_entitlements_request_details_not_found";
    static final String IDENTITY_ENTITLEMENTS_REQUEST_ID = "identity_entitlements_request_id";
    static final String IDENTITY_ENTITLEMENTS_REQUEST_INFO = "identity_entitlements_request_info";
    static final String IDENTITY_ENTITLEMENTS_ROLE_ALLOWED = "identity_entitlements_role_allowed";
    static final String IDENTITY_ENTITLEMENTS_ROLE_DETAILS = "identity_entitlements_role_details";
    static final String IDENTITY_ENTITLEMENTS_ROLE_NOT_ALLOWED = "identity_entitlements_role_not_allowed";
    static final String IDENTITY_ENTITLEMENTS_SELECT_NULL = "identity_entitlements_select_null";
    static final String IDENTITY_ENTITLEMENTS_SOURCE = "identity_entitlements_source";
    static final String IDENTITY_ENTITLEMENTS_SOURCE_ASSIGNED = "identity_entitlements_source_assigned";
    static final String IDENTITY_ENTITLEMENTS_SOURCE_DETECTED = "identity_entitlements_source_detected";

    static final String IDENTITY_ERR_SAVE_CHANGES_BAD_SESSION = "identity_err_save_changes_bad_session";
    static final String IDENTITY_EVENT_COLUMN_CREATED = "identity_event_column_created";
    static final String IDENTITY_EVENT_COLUMN_CREATOR = "identity_event_column_creator";
    static final String IDENTITY_EVENT_COLUMN_DUE = "identity_event_column_due";
    static final String IDENTITY_EVENT_COLUMN_SUMMARY = "identity_event_column_summary";
    static final String IDENTITY_EVENT_SUMMARY_OPEN_WORK_ITEM = "identity_event_summary_open_work_item";
    static final String IDENTITY_EVENT_SUMMARY_PROVISION_TO_APPLICATION = "identity_event_summary_provision_to_application";
    static final String IDENTITY_EVENTS = "identity_events";
    static final String IDENTITY_FILTERS = "identity_filters";
    static final String IDENTITY_FORM = "identity_form";
    static final String IDENTITY_HISTORY_ACCOUNT = "identity_history_account";
    static final String IDENTITY_HISTORY_ACTOR = "identity_history_actor";
    static final String IDENTITY_HISTORY_APPLICATION = "identity_history_application";
    static final String IDENTITY_HISTORY_ATTRIBUTE = "identity_history_attribute";
    static final String IDENTITY_HISTORY_CONSTRAINT = "identity_history_constraint";
    static final String IDENTITY_HISTORY_DECISION = "identity_history_decision";
    static final String IDENTITY_HISTORY_DECISION_APPROVED = "identity_history_decision_approved";
    static final String IDENTITY_HISTORY_DECISION_CLEARED = "identity_history_decision_cleared";
    static final String IDENTITY_HISTORY_DECISION_COMMENTS = "identity_history_decision_comments";
    static final String IDENTITY_HISTORY_DECISION_MITIGATED = "identity_history_decision_mitigated";
    static final String IDENTITY_HISTORY_DECISION_REMEDIATED = "identity_history_decision_remediated";
    static final String IDENTITY_HISTORY_END_DATE = "identity_history_end_date";
    static final String IDENTITY_HISTORY_EXPORT_TITLE = "identity_history_export_title";
    static final String IDENTITY_HISTORY_GRID_HDR_ACCOUNT = "identity_history_grid_hdr_account";
    static final String IDENTITY_HISTORY_GRID_HDR_ACTOR = "identity_history_grid_hdr_actor";
    static final String IDENTITY_HISTORY_GRID_HDR_APPLICATION = "identity_history_grid_hdr_application";
    static final String IDENTITY_HISTORY_GRID_HDR_CERT_TYPE = "identity_history_grid_hdr_cert_type";
    static final String IDENTITY_HISTORY_GRID_HDR_COMMENTS = "identity_history_grid_hdr_comments";
    static final String IDENTITY_HISTORY_GRID_HDR_DESCRIPTION = "identity_history_grid_hdr_description";
    static final String IDENTITY_HISTORY_GRID_HDR_ENTRY_DATE = "identity_history_grid_hdr_entry_date";
    static final String IDENTITY_HISTORY_GRID_HDR_INSTANCE = "identity_history_grid_hdr_instance";
    static final String IDENTITY_HISTORY_GRID_HDR_STATUS = "identity_history_grid_hdr_status";
    static final String IDENTITY_HISTORY_GRID_SHOW_ICONS = "identity_history_grid_show_icons";
    static final String IDENTITY_HISTORY_INSTANCE = "identity_history_instance";
    static final String IDENTITY_HISTORY_POLICY = "identity_history_policy";
    static final String IDENTITY_HISTORY_ROLE = "identity_history_role";
    static final String IDENTITY_HISTORY_START_DATE = "identity_history_start_date";
    static final String IDENTITY_HISTORY_TYPE = "identity_history_type";
    static final String IDENTITY_HISTORY_TYPE_ALL = "identity_history_type_all";
    /**
     * MobileMessage is used without an import, so it resolves to a type in this same package. It
     * is applied one constant at a time. A new key carries it only when the annotation is written
     * on its own line; it is not inherited from neighbouring keys with the same prefix.
     */
    @MobileMessage static final String IDENTITY_HISTORY_TYPE_COMMENT = "identity_history_type_comment";
    static final String IDENTITY_HISTORY_TYPE_ENTITLEMENT = "identity_history_type_entitlement";
    static final String IDENTITY_HISTORY_TYPE_POLICY_VIOLATION = "identity_history_type_policy_violation";
    static final String IDENTITY_HISTORY_TYPE_ROLE = "identity_history_type_role";
    static final String IDENTITY_HISTORY_VALUE = "identity_history_value";

    /**
     * "identity_iq" here and "identityiq" under IDENTITYIQ differ only by the underscore. They are
     * two separate keys, and neither one stands in for the other.
     */
    static final String IDENTITY_IQ = "identity_iq";
    @MobileMessage static final String IDENTITY_ITEMS = "identity_items";
    static final String IDENTITY_LAST_REFRESHED_ON = "identity_last_refreshed_on";
    @MobileMessage static final String IDENTITY_LCASE = "identity_lcase";
    static final String IDENTITY_LIST_CLEARED = "identity_list_cleared";
    static final String IDENTITY_LOCKED_OUT_ERROR = "identity_locked_out_error";
    static final String IDENTITY_MOVE_CREATE_NEW_IDENTITY = "identity_move_create_new_identity";
    static final String IDENTITY_MOVE_FORM_INSTR = "identity_move_form_instr";
    static final String IDENTITY_MOVE_LINK_NEW_NAME = "identity_move_link_new_name";
    static final String IDENTITY_MOVE_SELECT_IDENTITY = "identity_move_select_identity";
    static final String IDENTITY_MOVE_SUCCESS = "identity_move_success";
    static final String IDENTITY_NOT_FOUND = "identity_not_found";
    static final String IDENTITY_NOT_REFRESHED = "identity_not_refreshed";
    static final String IDENTITY_PROPS = "identity_props";

    static final String IDENTITY_REQUEST_ATTRS = "identity_request_attrs";
    /**
     * From here through IDENTITY_RISK_SCORES every key carries MobileMessage except
     * IDENTITY_REQUEST_FIELDS, IDENTITY_REQUEST_NOT_FOUND and the IDENTITY_REQUEST_SEARCH group.
     * IDENTITY_REQUEST_ATTRS just above is unmarked as well. Decide the marker explicitly for any
     * key added to this block rather than copying the line above it.
     */
    @MobileMessage static final String IDENTITY_REQUEST_COMP_FAILURE = "identity_request_comp_failure";
    @MobileMessage static final String IDENTITY_REQUEST_COMP_INCOMPLETE = "identity_request_comp_incomplete";
    @MobileMessage static final String IDENTITY_REQUEST_COMP_PENDING = "identity_request_comp_pending";
    @MobileMessage static final String IDENTITY_REQUEST_COMP_SUCCESS = "identity_request_comp_success";
    @MobileMessage static final String IDENTITY_REQUEST_COMPLETED = "identity_request_completed";
    @MobileMessage static final String IDENTITY_REQUEST_EXECUTING = "identity_request_executing";
    static final String IDENTITY_REQUEST_FIELDS = "identity_request_fields";
    @MobileMessage static final String IDENTITY_REQUEST_ITEM_COMP_STATUS_EXPANSION = "identity_request_item_comp_status_expansion";
    @MobileMessage static final String IDENTITY_REQUEST_ITEM_COMP_STATUS_FILTERED = "identity_request_item_comp_status_filtered";
    @MobileMessage static final String IDENTITY_REQUEST_ITEM_COMP_STATUS_REQUESTED = "identity_request_item_comp_status_requested";
    static final String IDENTITY_REQUEST_NOT_FOUND = "identity_request_not_found";
    static final String IDENTITY_REQUEST_SEARCH = "identity_request_search";
    static final String IDENTITY_REQUEST_SEARCH_ATTRIBUTES = "identity_request_search_attributes";
    /**
     * The request search keys and the identity search keys further down are separate, for example
     * IDENTITY_REQUEST_SEARCH_BUTTON_CLEAR_SEARCH and IDENTITY_SEARCH_BUTTON_CLEAR_SEARCH.
     * Changing the text behind one of them leaves the other unchanged.
     */
    static final String IDENTITY_REQUEST_SEARCH_BUTTON_CLEAR_SEARCH = "identity_request_search_button_clear_search";
    static final String IDENTITY_REQUEST_SEARCH_BUTTON_RUN_SEARCH = "identity_request_search_button_run_search";
    static final String IDENTITY_REQUEST_SEARCH_CONF_DELETE_WIN_TEXT = "identity_request_search_conf_delete_win_text";
    static final String IDENTITY_REQUEST_SEARCH_CONF_DELETE_WIN_TITLE = "identity_request_search_conf_delete_win_title";
    static final String IDENTITY_REQUEST_SEARCH_ERR_SELECT_ONE_COLUMN = "identity_request_search_err_select_one_column";
    static final String IDENTITY_REQUEST_SEARCH_FIELDS_TO_DISPLAY = "identity_request_search_fields_to_display";
    static final String IDENTITY_REQUEST_SEARCH_INST = "identity_request_search_inst";
    static final String IDENTITY_REQUEST_SEARCH_TITLE = "identity_request_search_title";
    @MobileMessage static final String IDENTITY_REQUEST_STATE_APPROVE = "identity_request_state_approve";
    @MobileMessage static final String IDENTITY_REQUEST_STATE_FINALIZE = "identity_request_state_finalize";
    @MobileMessage static final String IDENTITY_REQUEST_STATE_INITIALIZE = "identity_request_state_initialize";
    @MobileMessage static final String IDENTITY_REQUEST_STATE_NOTIFY = "identity_request_state_notify";
    @MobileMessage static final String IDENTITY_REQUEST_STATE_PROVISION = "identity_request_state_provision";
    @MobileMessage static final String IDENTITY_REQUEST_TERMINATED = "identity_request_terminated";
    @MobileMessage static final String IDENTITY_REQUEST_VERIFYING = "identity_request_verifying";
    @MobileMessage static final String IDENTITY_RISK_DESCRIPTION = "identity_risk_description";
    @MobileMessage static final String IDENTITY_RISK_NONE_FOUND = "identity_risk_none_found";
    @MobileMessage static final String IDENTITY_RISK_SCORES = "identity_risk_scores";

    /**
     * The role column keys include both IDENTITY_ROLE_COL_PERMITS and
     * IDENTITY_ROLE_COL_PERMITTEDBY. Their values differ beyond the last word, so check the exact
     * string before reusing either one.
     */
    static final String IDENTITY_ROLE_COL_ACQUIRED = "identity_role_col_acquired";
    static final String IDENTITY_ROLE_COL_ASSIGNED_BY = "identity_role_col_assigned_by";
    static final String IDENTITY_ROLE_COL_ASSIGNMENT_NOTE = "identity_role_col_assignment_note";
    static final String IDENTITY_ROLE_COL_CLASSIFICATIONS = "identity_role_col_classifications";
    static final String IDENTITY_ROLE_COL_PERMITS = "identity_role_col_permits";
    /**
     * Unlike its neighbours, this value is not just the lowercased constant name, because it keeps
     * an uppercase B. Text keyed on it has to use this exact spelling, since
     * "identity_role_col_permittedby" would be a different key.
     */
    static final String IDENTITY_ROLE_COL_PERMITTEDBY = "identity_role_col_permittedBy";
    static final String IDENTITY_SEARCH_ARE_YOU_SURE_DELETE_SEARCH = "identity_search_are_you_sure_delete_search";
    static final String IDENTITY_SEARCH_BUTTON_ADV_SEARCH = "identity_search_button_adv_search";
    static final String IDENTITY_SEARCH_BUTTON_CLEAR_SEARCH = "identity_search_button_clear_search";
    static final String IDENTITY_SEARCH_BUTTON_RUN_SEARCH = "identity_search_button_run_search";
    static final String IDENTITY_SEARCH_COMBO_TITLE = "identity_search_combo_title";
    static final String IDENTITY_SEARCH_CONFIRM_DELETE_SEARCH = "identity_search_confirm_delete_search";
    static final String IDENTITY_SEARCH_ERR_SELECT_IDENTITY_ACTIVITY = "identity_search_err_select_identity_activity";
    static final String IDENTITY_SEARCH_ERR_SELECT_IDENTITY_CERT = "identity_search_err_select_identity_cert";
    static final String IDENTITY_SEARCH_ERR_SELECT_IDENTITY_ROLE_MINING = "identity_search_err_select_identity_role_mining";
    static final String IDENTITY_SEARCH_ERR_SELECT_ONE_COLUMN = "identity_search_err_select_one_column";
    static final String IDENTITY_SEARCH_INST = "identity_search_inst";
    static final String IDENTITY_SEARCH_RISK_ATTRIBUTES = "identity_search_risk_attributes";
    static final String IDENTITY_SEARCH_SECTION_ENTITLEMENT_BREAKDOWN = "identity_search_section_entitlement_breakdown";
    static final String IDENTITY_SEARCH_SECTION_ENTITLEMENTS = "identity_search_section_entitlements";
    static final String IDENTITY_SEARCH_SECTION_FIELDS_TO_DISPLAY = "identity_search_section_fields_to_display";
    static final String IDENTITY_SEARCH_SECTION_IDENTITY_ATTRIBUTES = "identity_search_section_identity_attributes";
    static final String IDENTITY_SEARCH_SECTION_MULTI_VALUED = "identity_search_section_multi_valued";
    static final String IDENTITY_SEARCH_SECTION_MULTI_VALUED_IDENTITY = "identity_search_section_multi_valued_identity";
    static final String IDENTITY_SEARCH_SECTION_MULTI_VALUED_LINK = "identity_search_section_multi_valued_link";
    static final String IDENTITY_SEARCH_SECTION_SEARCH_CRITERIA = "identity_search_section_search_criteria";
    static final String IDENTITY_SEARCH_TITLE = "identity_search_title";
    static final String IDENTITY_STATUS_CORRELATED = "identity_status_correlated";
    static final String IDENTITY_STATUS_UNCORRELATED = "identity_status_uncorrelated";
    static final String IDENTITY_TRIGGER_ATTR_NAME = "identity_trigger_attr_name";
    static final String IDENTITY_TRIGGER_BEHAVIOR_HEADER = "identity_trigger_behavior_header";
    static final String IDENTITY_TRIGGER_DELETED = "identity_trigger_deleted";
    static final String IDENTITY_TRIGGER_DESC = "identity_trigger_desc";
    static final String IDENTITY_TRIGGER_DISABLED = "identity_trigger_disabled";
    static final String IDENTITY_TRIGGER_NAME = "identity_trigger_name";
    static final String IDENTITY_TRIGGER_NEW_ATTRIBUTE_FILTER = "identity_trigger_new_attribute_filter";
    static final String IDENTITY_TRIGGER_NEW_IDENTITY_TRIGGER_BTN = "identity_trigger_new_identity_trigger_btn";
    static final String IDENTITY_TRIGGER_NEW_MANAGER = "identity_trigger_new_manager";
    static final String IDENTITY_TRIGGER_OLD_ATTRIBUTE_FILTER = "identity_trigger_old_attribute_filter";
    static final String IDENTITY_TRIGGER_OLD_MANAGER = "identity_trigger_old_manager";
    static final String IDENTITY_TRIGGER_OPTIONS_HEADER = "identity_trigger_options_header";
    /**
     * The general RapidSetup process key sits with its joiner, leaver and mover variants. The
     * matching trigger type is the separate key IDENTITY_TRIGGER_TYPE_RAPIDSETUP below.
     */
    static final String IDENTITY_TRIGGER_RAPIDSETUP_PROCESS = "identity_trigger_rapidsetup_process";
    static final String IDENTITY_TRIGGER_RAPIDSETUP_PROCESS_JOINER = "identity_trigger_rapidsetup_process_joiner";
    static final String IDENTITY_TRIGGER_RAPIDSETUP_PROCESS_LEAVER= "identity_trigger_rapidsetup_process_leaver";
    static final String IDENTITY_TRIGGER_RAPIDSETUP_PROCESS_MOVER = "identity_trigger_rapidsetup_process_mover";
    static final String IDENTITY_TRIGGER_RULE = "identity_trigger_rule";
    static final String IDENTITY_TRIGGER_SELECTOR = "identity_trigger_selector";
    /**
     * These table header keys are separate from the similarly named form keys above, such as
     * IDENTITY_TRIGGER_NAME and IDENTITY_TRIGGER_DISABLED. Changing one does not change the other.
     */
    static final String IDENTITY_TRIGGER_TBL_HEADER_ATTRIBUTE_NAME = "identity_trigger_tbl_header_attribute_name";
    static final String IDENTITY_TRIGGER_TBL_HEADER_DISABLED = "identity_trigger_tbl_header_disabled";
    static final String IDENTITY_TRIGGER_TBL_HEADER_NAME = "identity_trigger_tbl_header_name";
    static final String IDENTITY_TRIGGER_TBL_HEADER_OWNER = "identity_trigger_tbl_header_owner";
    static final String IDENTITY_TRIGGER_TBL_HEADER_TYPE = "identity_trigger_tbl_header_type";
    static final String IDENTITY_TRIGGER_TYPE_ALERT = "identity_trigger_type_alert";
    static final String IDENTITY_TRIGGER_TYPE_ATTRIBUTE_CHANGE = "identity_trigger_type_attribute_change";
    static final String IDENTITY_TRIGGER_TYPE_CREATE = "identity_trigger_type_create";
    static final String IDENTITY_TRIGGER_TYPE_DELETE = "identity_trigger_type_delete";
    static final String IDENTITY_TRIGGER_TYPE_LABEL = "identity_trigger_type_label";
    static final String IDENTITY_TRIGGER_TYPE_MANAGER_TRANSFER = "identity_trigger_type_manager_transfer";
    static final String IDENTITY_TRIGGER_TYPE_NATIVE_CHANGE = "identity_trigger_type_native_change";
    static final String IDENTITY_TRIGGER_TYPE_RAPIDSETUP = "identity_trigger_type_rapidsetup";
    static final String IDENTITY_TRIGGER_TYPE_RULE = "identity_trigger_type_rule";
    static final String IDENTITY_TRIGGER_WORKFLOW = "identity_trigger_workflow";
    /**
     * All five identity type keys carry MobileMessage. A new type key would need the marker added
     * to match them.
     */
    @MobileMessage static final String IDENTITY_TYPE_CONTRACTOR = "identity_type_contractor";
    @MobileMessage static final String IDENTITY_TYPE_EMPLOYEE = "identity_type_employee";
    @MobileMessage static final String IDENTITY_TYPE_PARTNER = "identity_type_partner";
    @MobileMessage static final String IDENTITY_TYPE_RPA = "identity_type_rpa";
    @MobileMessage static final String IDENTITY_TYPE_SERVICE = "identity_type_service";

    /**
     * IDENTITYIQ and IDENTITYIQ_LOWERCASE are two distinct keys, and both carry MobileMessage.
     */
    @MobileMessage static final String IDENTITYIQ = "identityiq";
    @MobileMessage static final String IDENTITYIQ_LOWERCASE = "identityiq_lowercase";

    /**
     * IDENTS_ is a separate prefix from IDENTITY_, and the shorter prefix also appears in the key
     * strings. Text for these columns is keyed under "idents_", not "identity_".
     */
    static final String IDENTS_GRID_HDR_ADMINISTRATOR = "idents_grid_hdr_administrator";
    static final String IDENTS_GRID_HDR_ASSIGNED_ROLES = "idents_grid_hdr_assigned_roles";
    static final String IDENTS_GRID_HDR_BUSINESS_ROLES = "idents_grid_hdr_business_roles";
    static final String IDENTS_GRID_HDR_COMPOSITE_SCORE = "idents_grid_hdr_composite_score";
    static final String IDENTS_GRID_HDR_DETECTED_ROLES = "idents_grid_hdr_detected_roles";
    static final String IDENTS_GRID_HDR_FIRST_NAME = "idents_grid_hdr_first_name";    
    static final String IDENTS_GRID_HDR_ID = "idents_grid_hdr_id";
    static final String IDENTS_GRID_HDR_LAST_NAME = "idents_grid_hdr_last_name";
    static final String IDENTS_GRID_HDR_LAST_REFRESH = "idents_grid_hdr_last_refresh";
    static final String IDENTS_GRID_HDR_MANAGER = "idents_grid_hdr_manager";
    static final String IDENTS_GRID_HDR_NAME = "idents_grid_hdr_name";
    static final String IDENTS_GRID_HDR_POLICY_VIOLATIONS = "idents_grid_hdr_policy_violations";
    static final String IDENTS_GRID_HDR_SOFTWARE_VERSION = "idents_grid_hdr_software_version";
    static final String IDENTS_GRID_HDR_TYPE = "idents_grid_hdr_type";

    static final String IGNORE_CASE = "ignore_case";
    static final String IGNORE_MARK_DORMANT_NO_SCOPE_CORRELATION = "ignore_mark_dormant_no_scope_correlation";

    static final String IIQ_PASSWORD = "iiq_password";
    static final String IIQ_VERSION = "iiq_version";
    static final String IMMEDIATE = "immediate";

    /**
     * Every IMPACT_ key in this group and the next carries MobileMessage. The IMPORT_ keys at the
     * end carry none.
     */
    @MobileMessage static final String IMPACT_COLUMN_CONSTRAINT = "impact_column_constraint";
    @MobileMessage static final String IMPACT_COLUMN_DESCRIPTION = "impact_column_description";
    @MobileMessage static final String IMPACT_COLUMN_GAINS = "impact_column_gains";
    @MobileMessage static final String IMPACT_COLUMN_LEFT = "impact_column_left";
    @MobileMessage static final String IMPACT_COLUMN_LOSSES = "impact_column_losses";
    @MobileMessage static final String IMPACT_COLUMN_POLICY = "impact_column_policy";
    @MobileMessage static final String IMPACT_COLUMN_RIGHT = "impact_column_right";
    @MobileMessage static final String IMPACT_COLUMN_ROLE = "impact_column_role";
    @MobileMessage static final String IMPACT_COLUMN_SUMMARY = "impact_column_summary";

    @MobileMessage static final String IMPACT_LABEL_GAINED_IDENTITIES = "impact_label_gained_identities";
    @MobileMessage static final String IMPACT_LABEL_LOST_IDENTITIES = "impact_label_lost_identities";
    @MobileMessage static final String IMPACT_LABEL_PROFILES_ANALYZED = "impact_label_profiles_analyzed";
    @MobileMessage static final String IMPACT_LABEL_ROLES_ANALYZED = "impact_label_roles_analyzed";
    @MobileMessage static final String IMPACT_LABEL_TOTAL_CONFLICTS = "impact_label_total_conflicts";
    @MobileMessage static final String IMPACT_LABEL_TOTAL_GAINS = "impact_label_total_gains";
    @MobileMessage static final String IMPACT_LABEL_TOTAL_LOSSES = "impact_label_total_losses";
    @MobileMessage static final String IMPACT_TITLE_NO_ROLES_IMPACTED = "impact_title_no_roles_impacted";
    @MobileMessage static final String IMPACT_TITLE_POLICY_CONFLICTS = "impact_title_policy_conflicts";
    @MobileMessage static final String IMPACT_TITLE_ROLES_IMPACTED = "impact_title_roles_impacted";

    static final String IMPORT_EXECUTING_CLASS = "import_executing_class";
    static final String IMPORT_FILE_UPLOAD_FAILED = "import_file_upload_failed";
}
