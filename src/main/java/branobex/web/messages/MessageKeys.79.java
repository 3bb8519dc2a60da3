package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public static final, and each is a compile-time String constant.
 * Classes that use a constant copy its value in when they are compiled. Changing a value therefore
 * needs every caller rebuilt, or the caller keeps sending the old string. The name can be renamed
 * freely, since only the value travels. Nothing stops two names from sharing one value, so check a
 * new value against the existing ones before adding it.
 */
@Untraced
public interface MessageKeys {

    @MobileMessage
    public static final String UI_RECOMMENDATIONS_NOT_CONSULTED = "ui_recommendations_not_consulted";

    @MobileMessage
    public static final String UI_RECOMMENDATIONS_NOT_FOUND = "ui_recommendations_not_found";

    @MobileMessage
    public static final String UI_RECOMMENDATIONS_REASONS = "ui_recommendations_reasons";

    @MobileMessage
    public static final String UI_RECOMMENDATIONS_TIMESTAMP = "ui_recommendations_timestamp";

    @MobileMessage
    public static final String UI_RECOMMENDATIONS_YES = "ui_recommendations_yes";

    @MobileMessage
    public static final String UI_REFRESH_WARNING = "ui_refresh_warning";

    @MobileMessage
    public static final String UI_REGEN_KEYS_SR  = "ui_regen_keys_sr";

    @MobileMessage
    public static final String UI_REMEDIATION_INVALID_RECIPIENT = "ui_remediation_invalid_recipient";

    @MobileMessage
    public static final String UI_REMEDIATION_NO_ENTITLEMENTS_SELECTED = "ui_remediation_no_entitlements_selected";

    @MobileMessage
    public static final String UI_REMEDIATION_NO_ROLES_SELECTED = "ui_remediation_no_roles_selected";

    @MobileMessage
    public static final String UI_REMEDIATION_RECIPIENT_REQUIRED_ERROR = "ui_remediation_recipient_required_error";

    @MobileMessage
    public static final String UI_REMOVE   = "ui_remove";

    @MobileMessage
    public static final String UI_REMOVE_ACCESS_TOOLTIP          = "ui_remove_access_tooltip";

    @MobileMessage
    public static final String UI_REMOVE_FILTER_SR               = "ui_remove_filter_sr";

    @MobileMessage
    public static final String UI_REMOVE_SR                      = "ui_remove_sr";
    public static final String UI_REPORT_UNAUTHORIZED_ACCESS     = "ui_report_unauthorized_access";

    @MobileMessage
    public static final String UI_REQUEST_ACCESS_IIQ_ELEVATED_ACCESS = "ui_request_access_iiq_elevated_access";

    @MobileMessage
    public static final String UI_REQUEST_EDIT_END_DATE = "ui_request_edit_end_date";

    @MobileMessage
    public static final String UI_REQUEST_EDIT_END_ITEM_DATE = "ui_request_edit_end_item_date";

    @MobileMessage
    public static final String UI_REQUEST_EDIT_START_END_DATE = "ui_request_edit_start_end_date";

    @MobileMessage
    public static final String UI_REQUEST_EDIT_START_END_ITEM_DATES = "ui_request_edit_start_end_item_dates";

    @MobileMessage
    public static final String UI_REQUESTED_ON = "ui_requested_on";

    @MobileMessage
    public static final String UI_REQUIRED = "ui_required";
    @MobileMessage
    public static final String UI_RESET_ALREADY_HAVE_CODE               = "ui_reset_already_have_code";
    @MobileMessage
    public static final String UI_RESET_ANSWER_AUTH_QUESTIONS           = "ui_reset_answer_auth_questions";
    @MobileMessage
    public static final String UI_RESET_CHOOSE_VERIFICATION_METHOD      = "ui_reset_choose_verification_method";
    @MobileMessage
    public static final String UI_RESET_CONFIRM_PASSWORD                = "ui_reset_confirm_password";

    @MobileMessage
    public static final String UI_RESET_ENTER_NEW_PASSWORD              = "ui_reset_enter_new_password";
    @MobileMessage
    public static final String UI_RESET_NEED_CODE                       = "ui_reset_need_code";
    @MobileMessage
    public static final String UI_RESET_PASSWORD_NOT_MATCH              = "ui_reset_password_not_match";
    @MobileMessage
    public static final String UI_RESET_QUESTION_LABEL                  = "ui_reset_question_label";
    @MobileMessage
    public static final String UI_RESET_QUESTIONS_ANSWER                = "ui_reset_questions_answer";

    /**
     * The value keeps the mixed-case segment "answerUndefined" while the name is all upper case.
     * Callers receive the value, so it must be kept exactly as written rather than lowercased to
     * match the pattern of its neighbours.
     */
    @MobileMessage
    public static final String UI_RESET_QUESTIONS_ANSWERUNDEFINED       = "ui_reset_questions_answerUndefined";

    /**
     * The value uses the mixed-case segment "duplicateSelectedQuestion". Keep it exactly as
     * written, since the value and not the name is the key.
     */
    @MobileMessage
    public static final String UI_RESET_QUESTIONS_DUPLICATESELECTEDQUESTION = "ui_reset_questions_duplicateSelectedQuestion";

    /**
     * The value uses the mixed-case segment "questUndefined", which is also shorter than
     * "question". Keep it exactly as written.
     */
    @MobileMessage
    public static final String UI_RESET_QUESTIONS_QUESTUNDEFINED        = "ui_reset_questions_questUndefined";

    @MobileMessage
    public static final String UI_RESET_QUESTIONS_TITLE                 = "ui_reset_questions_title";

    @MobileMessage
    public static final String UI_RESET_SELECTION_TITLE                 = "ui_reset_selection_title";

    @MobileMessage
    public static final String UI_RESET_SEND_SMS_CODE                   = "ui_reset_send_sms_code";

    @MobileMessage
    public static final String UI_RESET_SMS_SENT                        = "ui_reset_sms_sent";

    @MobileMessage
    public static final String UI_RESET_SMS_TITLE                       = "ui_reset_sms_title";

    @MobileMessage
    public static final String UI_RESET_TEXT_VERIFICATION_CODE          = "ui_reset_text_verification_code";

    @MobileMessage
    public static final String UI_RESET_VERIFICATION_CODE               = "ui_reset_verification_code";

    @MobileMessage
    public static final String UI_REVOCATION_MODIFICATION_ACCOUNT       = "ui_revocation_modification_account";

    @MobileMessage
    public static final String UI_REVOCATION_MODIFICATION_APPLICATION   = "ui_revocation_modification_application";

    @MobileMessage
    public static final String UI_REVOCATION_MODIFICATION_ATTRIBUTE     = "ui_revocation_modification_attribute";

    @MobileMessage
    public static final String UI_REVOCATION_MODIFICATION_OPERATION     = "ui_revocation_modification_operation";

    @MobileMessage
    public static final String UI_REVOCATION_MODIFICATION_STEP_TITLE    = "ui_revocation_modification_step_title";

    @MobileMessage
    public static final String UI_REVOCATION_MODIFICATION_VALUE         = "ui_revocation_modification_value";

    @MobileMessage
    public static final String UI_REVOKE                                = "ui_revoke";

    @MobileMessage
    public static final String UI_RISK_WIDGET_508_PAGE        = "ui_risk_widget_508_page";

    @MobileMessage
    public static final String UI_RISK_WIDGET_APPLICATION     = "ui_risk_widget_application";

    @MobileMessage
    public static final String UI_RISK_WIDGET_IDENTITY        = "ui_risk_widget_identity";

    @MobileMessage
    public static final String UI_RISK_WIDGET_JUMP_TO_PAGE    = "ui_risk_widget_jump_to_page";

    @MobileMessage
    public static final String UI_RISK_WIDGET_PAGER_NEXT      = "ui_risk_widget_pager_next";

    @MobileMessage
    public static final String UI_RISK_WIDGET_PAGER_PREV      = "ui_risk_widget_pager_prev";

    @MobileMessage
    public static final String UI_RISK_WIDGET_SR_RISK_SCORES  = "ui_risk_widget_sr_risk_scores";

    @MobileMessage
    public static final String UI_ROLE_ASSIGNED         = "ui_role_assigned";

    @MobileMessage
    public static final String UI_ROLE_ASSIGNED_DETECTED = "ui_role_assigned_detected";

    @MobileMessage
    public static final String UI_ROLE_ASSIGNMENT_ASSIGNED_BY = "ui_role_assignment_assigned_by";

    @MobileMessage
    public static final String UI_ROLE_ASSIGNMENT_ASSIGNED_ON = "ui_role_assignment_assigned_on";

    @MobileMessage
    public static final String UI_ROLE_ASSIGNMENT_SELECT_INSTRUCTIONS = "ui_role_assignment_select_instructions";

    @MobileMessage
    public static final String UI_ROLE_ASSIGNMENT_SELECT_TITLE = "ui_role_assignment_select_title";

    @MobileMessage
    public static final String UI_ROLE_ATTRIBUTE_NAME   = "ui_role_attribute_name";

    @MobileMessage
    public static final String UI_ROLE_AUTHORIZED_SCOPES = "ui_role_authorized_scopes";

    @MobileMessage
    public static final String UI_ROLE_CAPABILITIES = "ui_role_capabilities";

    @MobileMessage
    public static final String UI_ROLE_COMP_CERT_NAME_COL = "ui_role_comp_cert_name_col";

    @MobileMessage
    public static final String UI_ROLE_COMP_CERT_ROLE_COL = "ui_role_comp_cert_role_col";

    @MobileMessage
    public static final String UI_ROLE_COMP_CERT_TYPE_COL = "ui_role_comp_cert_type_col";

    @MobileMessage
    public static final String UI_ROLE_DESCRIPTION      = "ui_role_description";
    @MobileMessage
    public static final String UI_ROLE_DESCRIPTION_SR           = "ui_role_description_sr";

    @MobileMessage
    public static final String UI_ROLE_DETAIL_DIALOG_TITLE = "ui_role_detail_dialog_title";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_ACCOUNT_DETAILS       = "ui_role_details_account_details";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_ALLOWED_ROLES_TAB     = "ui_role_details_allowed_roles_tab";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_DETAILS_ACQUIRED = "ui_role_details_details_acquired";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_DETAILS_ASSIGNMENT_NOTE = "ui_role_details_details_assignment_note";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_DETAILS_DESCRIPTION   = "ui_role_details_details_description";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_DETAILS_ELEVATED = "ui_role_details_details_elevated";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_DETAILS_NAME          = "ui_role_details_details_name";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_DETAILS_OWNER         = "ui_role_details_details_owner";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_DETAILS_PERMITTED_BY  = "ui_role_details_details_permitted_by";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_DETAILS_TYPE          = "ui_role_details_details_type";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_ENTITLEMENT_PROFILES  = "ui_role_details_entitlement_profiles";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_HIERARCHY_TAB         = "ui_role_details_hierarchy_tab";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_IDENTITY              = "ui_role_details_identity";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_IDENTITY_DETAILS_HEADER = "ui_role_details_identity_details_header";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_NO_HIERARCHY          = "ui_role_details_no_hierarchy";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_NO_PERMITTED_ROLES    = "ui_role_details_no_permitted_roles";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_NO_REQUIRED_ROLES     = "ui_role_details_no_required_roles";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_PERMITTED_ROLES       = "ui_role_details_permitted_roles";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_PROFILE_CONSTRAINT    = "ui_role_details_profile_constraint";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_PROFILE_PERMISSIONS   = "ui_role_details_profile_permissions";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_PROFILE_RIGHTS        = "ui_role_details_profile_rights";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_PROFILE_TARGET        = "ui_role_details_profile_target";

    @MobileMessage
    public static final String UI_ROLE_DETAILS_REQUIRED_ROLES        = "ui_role_details_required_roles";
    @MobileMessage
    public static final String UI_ROLE_DETAILS_SELECT_ALLOWED_ROLE_TO_VIEW = "ui_role_details_select_allowed_role_to_view";
    public static final String UI_ROLE_DETAILS_UNAUTHORIZED_ACCESS   = "ui_role_details_unauthorized_access";
    
    @MobileMessage
    public static final String UI_ROLE_DETECTED = "ui_role_detected";

    @MobileMessage
    public static final String UI_ROLE_DIFFS_TITLE                 = "ui_role_diffs_title";

    @MobileMessage
    public static final String UI_ROLE_IIQ_ELEVATED_ACCESS = "ui_role_iiq_elevated_access";

    @MobileMessage
    public static final String UI_ROLE_MODIFICATION_PROVISIONING_POLICY = "ui_role_modification_provisioning_policy";

    @MobileMessage
    public static final String UI_ROLE_SNAPSHOT_CLICK_TO_VIEW_DETAILS_SR      = "ui_role_snapshot_click_to_view_details_sr";

    @MobileMessage
    public static final String UI_ROLE_SNAPSHOT_DETAILS_ATTRIBUTES   = "ui_role_snapshot_details_attributes";

    @MobileMessage
    public static final String UI_ROLE_SNAPSHOT_DETAILS_DESCRIPTION   = "ui_role_snapshot_details_description";

    @MobileMessage
    public static final String UI_ROLE_SNAPSHOT_DETAILS_DIALOG_TITLE   = "ui_role_snapshot_details_dialog_title";

    @MobileMessage
    public static final String UI_ROLE_SNAPSHOT_DETAILS_NAME          = "ui_role_snapshot_details_name";

    @MobileMessage
    public static final String UI_ROLE_SNAPSHOT_DETAILS_OWNER         = "ui_role_snapshot_details_owner";

    @MobileMessage
    public static final String UI_ROLE_SNAPSHOT_DETAILS_SCOPE         = "ui_role_snapshot_details_scope";

    @MobileMessage
    public static final String UI_ROLE_SNAPSHOT_DETAILS_TYPE          = "ui_role_snapshot_details_type";
    public static final String UI_RS_UNAUTHORIZED_ACCESS         = "ui_rs_unauthorized_access";
    public static final String UI_BRANOBEX_LOGO                 = "ui_branobex_logo";

    @MobileMessage
    public static final String UI_SAVE                  = "ui_save";
    @MobileMessage
    public static final String UI_SAVE_DECISIONS        = "ui_save_decisions";
    @MobileMessage
    public static final String UI_SAVE_DECISIONS_ERROR_DIALOG_TITLE = "ui_save_decisions_error_dialog_title";
    @MobileMessage
    public static final String UI_SAVE_DECISIONS_WARNING_DIALOG_TITLE = "ui_save_decisions_warning_dialog_title";
    @MobileMessage
    public static final String UI_SAVE_X_DECISIONS      = "ui_save_x_decisions";
    @MobileMessage
    public static final String UI_SAVING = "ui_saving";

    @MobileMessage
    public static final String UI_SEARCH_FILTER_ACCESS_TYPE          = "ui_search_filter_access_type";

    @MobileMessage
    public static final String UI_SEARCH_FILTER_APPLICATION           = "ui_search_filter_application";

    @MobileMessage
    public static final String UI_SEARCH_FILTER_ASSIGNED_ROLE         = "ui_search_filter_assigned_role";

    @MobileMessage
    public static final String UI_SEARCH_FILTER_ATTRIBUTE             = "ui_search_filter_attribute";

    @MobileMessage
    public static final String UI_SEARCH_FILTER_MANAGER               = "ui_search_filter_manager";

    @MobileMessage
    public static final String UI_SEARCH_FILTER_OWNER                 = "ui_search_filter_owner";

    @MobileMessage
    public static final String UI_SEARCH_FILTER_ROLE                  = "ui_search_filter_role";

    @MobileMessage
    public static final String UI_SEARCH_FILTER_SOURCE_APPLICATION    = "ui_search_filter_source_application";

    @MobileMessage
    public static final String UI_SEARCH_FILTER_SOURCE_ATTRIBUTE      = "ui_search_filter_source_attribute";

    @MobileMessage
    public static final String UI_SEARCH_FILTER_SOURCE_VALUE          = "ui_search_filter_source_value";

    @MobileMessage
    public static final String UI_SEARCH_FILTER_STATUS                = "ui_search_filter_status";

    @MobileMessage
    public static final String UI_SEARCH_FILTER_TYPE                  = "ui_search_filter_type";

    @MobileMessage
    public static final String UI_SEARCH_FILTER_VALUE                 = "ui_search_filter_value";

    @MobileMessage
    public static final String UI_SELECT_FILTER_PROPERTY              = "ui_select_filter_property";

    @MobileMessage
    public static final String UI_SELECT_FILTER_PROPERTY_SR           = "ui_select_filter_property_sr";

    @MobileMessage
    public static final String UI_SELECTED                            = "ui_selected";

    @MobileMessage
    public static final String UI_SENSITIVE_DATA_EXPOSURE_WIDGET_DETAILS_ARIA_LABEL = "ui_sensitive_data_exposure_widget_details_aria_label";

    @MobileMessage
    public static final String UI_SENSITIVE_RESOURCES_MISSING_OWNERS = "ui_sensitive_resources_missing_owners";

    @MobileMessage
    public static final String UI_SENSITIVE_RESOURCES_MISSING_OWNERS_WIDGET_ARIA_LABEL = "ui_sensitive_resources_missing_owners_widget_aria_label";

    @MobileMessage
    public static final String UI_SERVER_STAT_FILTER_SERVER      = "ui_server_stat_filter_server";

    @MobileMessage
    public static final String UI_SERVER_STAT_FILTER_SNAPSHOT    = "ui_server_stat_filter_snapshot";

    @MobileMessage
    public static final String UI_SERVER_STAT_FILTER_STATS       = "ui_server_stat_filter_stats";

    @MobileMessage
    public static final String UI_SERVER_STAT_GRID_HDR_CREATED   = "ui_server_stat_grid_hdr_created";

    @MobileMessage
    public static final String UI_SERVER_STAT_GRID_HDR_DISPLAY_NAME =  "ui_server_stat_grid_hdr_display_name";

    @MobileMessage
    public static final String UI_SERVER_STAT_GRID_HDR_NAME      = "ui_server_stat_grid_hdr_name";
    @MobileMessage
    public static final String UI_SERVER_STAT_GRID_HDR_SERVER_ID = "ui_server_stat_grid_hdr_server_id";

    @MobileMessage
    public static final String UI_SERVER_STAT_GRID_HDR_SERVER_NAME = "ui_server_stat_grid_hdr_server_name";

    /**
     * The value ends in "snapshotName" with a capital N, not the lowercase underscore form of the
     * name. Keep it exactly as written.
     */
    @MobileMessage
    public static final String UI_SERVER_STAT_GRID_HDR_SNAPSHOTNAME = "ui_server_stat_grid_hdr_snapshotName";

    @MobileMessage
    public static final String UI_SERVER_STAT_GRID_HDR_TARGET    = "ui_server_stat_grid_hdr_target";

    /**
     * The value ends in "targetType" with a capital T. Keep it exactly as written.
     */
    @MobileMessage
    public static final String UI_SERVER_STAT_GRID_HDR_TARGETTYPE = "ui_server_stat_grid_hdr_targetType";

    @MobileMessage
    public static final String UI_SERVER_STAT_GRID_HDR_TYPE      = "ui_server_stat_grid_hdr_type";

    @MobileMessage
    public static final String UI_SERVER_STAT_GRID_HDR_VALUE     = "ui_server_stat_grid_hdr_value";

    /**
     * The value ends in "valueType" with a capital T. Keep it exactly as written.
     */
    @MobileMessage
    public static final String UI_SERVER_STAT_GRID_HDR_VALUETYPE = "ui_server_stat_grid_hdr_valueType";

    @MobileMessage
    public static final String UI_SET_END_DATE                        = "ui_set_end_date";

    @MobileMessage
    public static final String UI_SET_START_END_DATES                 = "ui_set_start_end_dates";

    @MobileMessage
    public static final String UI_SHOW_CLIENT_SECRET_SR          = "ui_show_client_secret_sr";

    @MobileMessage
    public static final String UI_SHOW_RECOMMENDATIONS = "ui_show_recommendations";

    @MobileMessage
    public static final String UI_SIGN_OFF_OVERLAY_HEADER = "ui_sign_off_overlay_header";

    @MobileMessage
    public static final String UI_SKIP_TO_CONTENT                = "ui_skip_to_content";

    @MobileMessage
    public static final String UI_SR_APPROVALS = "ui_sr_approvals";

    @MobileMessage
    public static final String UI_SR_CLOSE_DIALOG = "ui_sr_close_dialog";

    @MobileMessage
    public static final String UI_SR_CLOSE_PANEL = "ui_sr_close_panel";

    @MobileMessage
    public static final String UI_SR_CONFIRM_SAVE_INSTRUCTIONS = "ui_sr_confirm_save_instructions";
    @MobileMessage
    public static final String UI_SR_TOGGLE_DROPDOWN = "ui_sr_toggle_dropdown";

    @MobileMessage
    public static final String UI_SSR_LOGIN                           = "ui_ssr_login";
    @MobileMessage
    public static final String UI_SSR_SUCCESS                         = "ui_ssr_success";

    @MobileMessage
    public static final String UI_START                               = "ui_start";

    @MobileMessage
    public static final String UI_STRING_FILTER_VALUE                 = "ui_string_filter_value";

    @MobileMessage
    public static final String UI_SUBMIT                              = "ui_submit";
    public static final String UI_SUGGEST_RESULTS_UNAUTHORIZED_ACCESS    = "ui_suggest_results_unauthorized_access";

    @MobileMessage
    public static final String UI_TAB_ACTIVE_LINK                  = "ui_tab_active_link";

    @MobileMessage
    public static final String UI_TAB_DISABLED_LINK          = "ui_tab_disabled_link";

    @MobileMessage
    public static final String UI_TAB_EXPLANATION                = "ui_tab_explanation";

    @MobileMessage
    public static final String UI_TAB_FLOW_EXPLANATION           = "ui_tab_flow_explanation";
    public static final String UI_TAB_PANEL_UNAUTHORIZED_ACCESS  = "ui_tab_panel_unauthorized_access";

    @MobileMessage
    public static final String UI_TAG_EDITOR_REMOVE_SR           = "ui_tag_editor_remove_sr";

    @MobileMessage
    public static final String UI_TAG_EDITOR_SUGGEST_PLACEHOLDER = "ui_tag_editor_suggest_placeholder";

    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_ACTIVE              = "ui_task_management_active";

    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_ACTIVE_SEARCH        = "ui_task_management_active_search";

    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_ACTIVE_TITLE        = "ui_task_management_active_title";

    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_AVERAGE_RUNTIME = "ui_task_management_average_runtime";

    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_CLEAR_BTN           = "ui_task_management_clear_btn";

    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_COMPLETED           = "ui_task_management_completed";

    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_COMPLETED_FILTER_TITLE        = "ui_task_management_completed_filter_title";

    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_COMPLETED_LONGER    = "ui_task_management_completed_longer";

    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_COMPLETED_SEARCH        = "ui_task_management_completed_search";

    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_COMPLETED_SHORTER   = "ui_task_management_completed_shorter";

    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_COMPLETED_TITLE     = "ui_task_management_completed_title";

    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_CURRENT_RUNTIME = "ui_task_management_current_runtime";

    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_DELETE_SCHEDULE     = "ui_task_management_delete_schedule";

    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_DIFF_FROM_AVG   = "ui_task_management_diff_from_avg";

    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_FILTER_HOST         = "ui_task_management_filter_host";

    @MobileMessage
    public static final String UI_TASK_MANAGEMENT_FILTER_STATUS       = "ui_task_management_filter_status";
}
