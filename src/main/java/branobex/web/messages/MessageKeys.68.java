package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field in an interface is implicitly public static final, and these are initialized with
 * string literals, so each is a compile-time constant. Code that reads one gets the string copied
 * into its own class file when it is compiled. Renaming a constant only affects source, but
 * changing a string value takes effect in a caller only after that caller is recompiled. The
 * convention here is that each value is the constant's name in lower case, and a new key should
 * follow it unless it must match an existing mixed-case key.
 */
@Untraced
public interface MessageKeys {
    // ------------------------------ /UI_APP - onboard settings ------------------------------

    //Onboard settings warning
    @MobileMessage
    String UI_APP_ONBOARD_WARNING_ACCELERATOR_PACK = "ui_app_onboard_warning_accelerator_pack";

    @MobileMessage
    String UI_APP_ONBOARD_SAVE_SUCCESS = "ui_app_onboard_save_success";

    @MobileMessage
    String UI_APP_ONBOARD_SAVED = "ui_app_onboard_saved";

    @MobileMessage
    String UI_APP_ONBOARD_UNSAVED = "ui_app_onboard_unsaved";

    //Onboard settings keys
    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS = "ui_app_onboard_settings";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_REQUESTER = "ui_app_onboard_settings_requester";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_EMAIL = "ui_app_onboard_settings_email";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_EMAIL_HEADER = "ui_app_onboard_settings_email_header";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_EMAIL_STYLESHEET = "ui_app_onboard_settings_email_stylesheet";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_EMAIL_FOOTER = "ui_app_onboard_settings_email_footer";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_NO_MANAGER_EMAIL = "ui_app_onboard_settings_no_manager_email";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_WORKFLOW_ERROR = "ui_app_onboard_settings_workflow_error";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_TRIGGER = "ui_app_onboard_settings_trigger";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_SELECT_WORKFLOW = "ui_app_onboard_settings_select_workflow";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_BUSINESS_PROCESS_WORKFLOW = "ui_app_onboard_settings_business_process_workflow";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_BUSINESS_PROCESS_WORKFLOW_ARIA_LABEL = "ui_app_onboard_settings_business_process_workflow_aria_label";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_ERROR_VALID_WORKFLOW = "ui_app_onboard_settings_error_valid_workflow";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_ERROR_WORKGROUP = "ui_app_onboard_settings_error_workgroup";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_QB_ERROR = "ui_app_onboard_settings_qb_error";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_GENERAL_ERROR = "ui_app_onboard_settings_general_error";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_ERROR_VALID_REASSIGN_ARTIFACT_TYPES = "ui_app_onboard_settings_error_valid_reassign_artifact_types";

    /**
     * This key is a different string from UI_APP_ONBOARD_SAVE_SUCCESS above, even though the two
     * names differ only by "SETTINGS". Switching one constant for the other changes which message
     * is looked up.
     */
    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_SAVE_SUCCESS = "ui_app_onboard_settings_save_success";

    @MobileMessage
    String UI_APP_ONBOARD_SETTINGS_IDENTITY_TRIGGER_ERROR = "ui_app_onboard_settings_identity_trigger_error";

    //Mover Tab Keys
    @MobileMessage
    String UI_APP_ONBOARD_MOVER_TAB_TITLE = "ui_app_onboard_mover_tab_title";

    @MobileMessage
    String UI_APP_ONBOARD_MOVER_SETTINGS_TAB_HEADER = "ui_app_onboard_mover_settings_tab_header";

    //Mover Settings Keys
    @MobileMessage
    String UI_APP_ONBOARD_MOVER_SETTINGS_ON = "ui_app_onboard_mover_settings_on";

    @MobileMessage
    String UI_APP_ONBOARD_MOVER_SETTINGS_OFF = "ui_app_onboard_mover_settings_off";

    /**
     * This value breaks the lower-case convention: it keeps a capital letter
     * ("generateApprovals"), and the constant name shows no word break there. Keys are compared as
     * exact strings, so do not rebuild or normalize this value from the constant name. The similar
     * terminate key further down is spelled with an underscore and is a separate string.
     */
    @MobileMessage
    String UI_APP_ONBOARD_MOVER_SETTINGS_GENERATEAPPROVALS = "ui_app_onboard_mover_settings_generateApprovals";

    @MobileMessage
    String UI_APP_ONBOARD_MOVER_SETTINGS_INCLUDE_BIRTHRIGHT_ROLES = "ui_app_onboard_mover_settings_include_birthright_roles";

    @MobileMessage
    String UI_APP_ONBOARD_MOVER_SETTINGS_REQUIRE_CORRELATED = "ui_app_onboard_mover_settings_require_correlated";

    @MobileMessage
    String UI_APP_ONBOARD_MOVER_SETTINGS_INCLUDE_PREVIOUS_MANAGER = "ui_app_onboard_mover_settings_include_previous_manager";

    @MobileMessage
    String UI_APP_ONBOARD_MOVER_SETTINGS_SELECT_RULE = "ui_app_onboard_mover_settings_select_rule";

    @MobileMessage
    String UI_APP_ONBOARD_MOVER_SETTINGS_POST_MOVER_RULE_ARIA_LABEL = "ui_app_onboard_mover_settings_post_mover_rule_aria_label";

    @MobileMessage
    String UI_APP_ONBOARD_MOVER_SETTINGS_POST_MOVER_RULE = "ui_app_onboard_mover_settings_post_mover_rule";

    @MobileMessage
    String UI_APP_ONBOARD_MOVER_SETTINGS_ERROR_MOVER_WORKFLOW_BAD = "ui_app_onboard_mover_settings_error_mover_workflow_bad";

    @MobileMessage
    String UI_APP_ONBOARD_MOVER_SETTINGS_ERROR_POST_MOVER_RULE_BAD = "ui_app_onboard_mover_settings_error_post_mover_rule_bad";

    //Terminate Tab Keys
    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_TAB_HEADER = "ui_app_onboard_terminate_settings_tab_header";
    
    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_BUSINESS_PROCESS_WORKFLOW = "ui_app_onboard_terminate_settings_business_process_workflow";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_BUSINESS_PROCESS_WORKFLOW_ARIA_LABEL = "ui_app_onboard_terminate_settings_business_process_workflow_aria_label";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_EMAIL_TEMPLATE_TERMINATE_COMPLETED = "ui_app_onboard_terminate_settings_email_template_terminate_completed";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_EMAIL_TEMPLATE_OWNERSHIP_REASSIGNMENT = "ui_app_onboard_terminate_settings_email_template_ownership_reassignment";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_ENABLE_IDENTITY_REASSIGNMENT = "ui_app_onboard_terminate_settings_enable_identity_reassignment";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_ENABLE_ARTIFACT_REASSIGNMENT = "ui_app_onboard_terminate_settings_enable_artifact_reassignment";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_ENABLE_ROLE_REMOVAL = "ui_app_onboard_terminate_settings_enable_role_removal";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGNMENT_SUBHEADING = "ui_app_onboard_terminate_settings_reassignment_subheading";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGN_IDENTITIES_TO_MANAGER = "ui_app_onboard_terminate_settings_reassign_identities_to_manager";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGN_IDENTITIES_ALTERNATIVE = "ui_app_onboard_terminate_settings_reassign_identities_alternative";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGN_IDENTITIES_ALTERNATIVE_ARIA_LABEL = "ui_app_onboard_terminate_settings_reassign_identities_alternative_aria_label";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGN_IDENTITIES_RULE = "ui_app_onboard_terminate_settings_reassign_identities_rule";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGN_IDENTITIES_RULE_ARIA_LABEL = "ui_app_onboard_terminate_settings_reassign_identities_rule_aria_label";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGN_ARTIFACT_TO_MANAGER = "ui_app_onboard_terminate_settings_reassign_artifact_to_manager";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGN_ARTIFACT_ALTERNATIVE = "ui_app_onboard_terminate_settings_reassign_artifact_alternative";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGN_ARTIFACT_ALTERNATIVE_ARIA_LABEL = "ui_app_onboard_terminate_settings_reassign_artifact_alternative_aria_label";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGN_ARTIFACT_RULE = "ui_app_onboard_terminate_settings_reassign_artifact_rule";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGN_ARTIFACT_RULE_ARIA_LABEL = "ui_app_onboard_terminate_settings_reassign_artifact_rule_aria_label";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGN_ARTIFACT_TYPES = "ui_app_onboard_terminate_settings_reassign_artifact_types";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGN_ARTIFACT_TYPES_ARIA_LABEL = "ui_app_onboard_terminate_settings_reassign_artifact_types_aria_label";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_ENABLE = "ui_app_onboard_terminate_settings_enable";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_GENERATE_APPROVALS = "ui_app_onboard_terminate_settings_generate_approvals";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_ALT_NOTIFY_WORKGROUP = "ui_app_onboard_terminate_settings_alt_notify_workgroup";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_ALT_NOTIFY_WORKGROUP_ARIA_LABEL = "ui_app_onboard_terminate_settings_alt_notify_workgroup_aria_label";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_POST_TERMINATE_RULE = "ui_app_onboard_terminate_settings_post_terminate_rule";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_SELECT_RULE = "ui_app_onboard_terminate_settings_select_rule";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_POST_TERMINATE_RULE_ARIA_LABEL = "ui_app_onboard_terminate_settings_post_terminate_rule_aria_label";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_SELECT_EMAIL_TEMPLATE = "ui_app_onboard_terminate_settings_select_email_template";

    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_ERROR_TERMINATE_COMPLETED_NOT_DEFINED = "ui_app_onboard_terminate_settings_error_terminate_completed_not_defined";

    /**
     * This key is a different string from the general onboard-settings
     * UI_APP_ONBOARD_SETTINGS_ERROR_VALID_WORKFLOW. The terminate tab's workflow error has its own
     * key, and the two are not interchangeable.
     */
    @MobileMessage
    String UI_APP_ONBOARD_TERMINATE_SETTINGS_ERROR_VALID_WORKFLOW = "ui_app_onboard_terminate_settings_error_valid_workflow";

    // ------------------------------ /UI_APPROVALS ------------------------------

    @MobileMessage
    String UI_APPROVALS = "ui_approvals";
    
    @MobileMessage
    String UI_APPROVAL_RECOMMENDATIONS = "ui_approval_recommendations";

    @MobileMessage
    String UI_APPROVAL_RECOMMENDATIONS_WITH_COUNT = "ui_approval_recommendations_with_count";

    @MobileMessage
    String UI_APPROVAL_REC_EXP_DIALOG_APPROVE = "ui_approval_rec_exp_dialog_approve";

    @MobileMessage
    String UI_APPROVAL_REC_EXP_DIALOG_DENY = "ui_approval_rec_exp_dialog_deny";

    @MobileMessage
    String UI_APPROVAL_REC_EXP_DIALOG_CLOSE = "ui_approval_rec_exp_dialog_close";

    @MobileMessage
    String UI_APPROVAL_REC_EXP_DIALOG_TITLE = "ui_approval_rec_exp_dialog_title";

    @MobileMessage
    String UI_APPROVAL_REC_EXP_DIALOG_DECISIONS = "ui_approval_rec_exp_dialog_decisions";

    @MobileMessage
    String UI_APPROVAL_REC_EXP_DIALOG_INTRO = "ui_approval_rec_exp_dialog_intro";

    @MobileMessage
    String UI_APPROVAL_REC_EXP_DIALOG_INTRO_EMPHASIS = "ui_approval_rec_exp_dialog_intro_emphasis";

    @MobileMessage
    String UI_APPROVAL_REC_EXP_DIALOG_NO_ICON = "ui_approval_rec_exp_dialog_no_icon";

    /**
     * This key and the two after it sit in the approvals section but do not start with
     * UI_APPROVAL. The section banners group keys by screen area, not by prefix, so a search by
     * prefix will miss some keys used in a section.
     */
    @MobileMessage
    String UI_BUTTON_CLEAR = "ui_button_clear";

    @MobileMessage
    String UI_BULK_CHANGE = "ui_bulk_change";

    @MobileMessage
    String UI_BULK_DECISION_REMEDIATION_ERROR = "ui_bulk_decision_remediation_error";

    @MobileMessage
    String UI_APPROVAL_CLICK_SHOW = "ui_approval_click_show";

    @MobileMessage
    String UI_APPROVAL_CLICK_HIDE = "ui_approval_click_hide";

    @MobileMessage
    String UI_APPROVAL_DECISION_REQUIRED_COMMENT = "ui_approval_decision_required_comment";

    @MobileMessage
    String UI_APPROVAL_DECISION_REQUIRED_COMMENT_ARIA = "ui_approval_decision_required_comment_aria";

    @MobileMessage
    String UI_APPROVALS_EXPAND_ALL = "ui_approvals_expand_all";

    @MobileMessage
    String UI_APPROVALS_COLLAPSE_ALL = "ui_approvals_collapse_all";

    @MobileMessage
    String UI_APPROVALS_EXPAND_ALL_SR = "ui_approvals_expand_all_sr";

    @MobileMessage
    String UI_APPROVALS_COLLAPSE_ALL_SR = "ui_approvals_collapse_all_sr";

    @MobileMessage
    String UI_APPROVALS_WIDGET_TYPES_SR = "ui_approvals_widget_types_sr";

    @MobileMessage
    String UI_APPROVED_NOT_PROVISIONED_DECISION = "ui_approved_not_provisioned_decision";

    @MobileMessage
    String UI_AUTO_APPROVAL = "ui_auto_approval";
    @MobileMessage
    String UI_AUTO_APPROVED = "ui_auto_approved";
    @MobileMessage
    String UI_AUTO_DECISION_ACCEPTED = "ui_auto_decision_accepted";
    @MobileMessage
    String UI_AUTO_DECISION_GENERATED = "ui_auto_decision_generated";
    @MobileMessage
    String UI_AUTO_DECISION_STAGING_WARN = "ui_auto_decision_staging_warn";

    // ------------------------------ /UI_BACK ------------------------------

    @MobileMessage
    String UI_BUTTON_BACK = "ui_button_back";

    @MobileMessage
    String UI_BUTTON_RETURN_TO_SYSTEM_SETUP = "ui_button_return_to_system_setup";

    @MobileMessage
    String UI_BUTTON_RETURN_TO_HOME = "ui_button_return_to_home";

    @MobileMessage
    String UI_BACK_ENTITLEMENT_CATALOG_PAGE = "ui_back_entitlement_catalog_page";

    // ------------------------------ /UI_BATCH_REQUEST_ITEMS ------------------------------

    @MobileMessage
    String UI_BATCH_REQUEST_ITEMS = "ui_batch_request_items";

    @MobileMessage
    String UI_BATCH_REQUEST_ITEMS_REQUEST_DATA = "ui_batch_request_items_request_data";

    @MobileMessage
    String UI_BATCH_REQUEST_ITEMS_STATUS = "ui_batch_request_items_status";

    @MobileMessage
    String UI_BATCH_REQUEST_ITEMS_RESULT = "ui_batch_request_items_result";

    @MobileMessage
    String UI_BATCH_REQUEST_ITEMS_DETAIL_LINK_SR = "ui_batch_request_items_detail_link_sr";

    @MobileMessage
    String UI_BATCH_REQUEST_ITEMS_IDENTITY_REQUEST_ID = "ui_batch_request_items_identity_request_id";

    /**
     * The generic button keys start here, inside the batch-request-items section, and run to the
     * end of it. UI_BUTTON_BACK and the return buttons are the only button keys placed under the
     * back section. Look under both sections before adding a button key, so the same label does
     * not end up with two constants.
     */
    @MobileMessage
    String UI_BUTTON_CLOSE = "ui_button_close";

    @MobileMessage
    String UI_BUTTON_YES = "ui_button_yes";

    @MobileMessage
    String UI_BUTTON_NO = "ui_button_no";

    @MobileMessage
    String UI_BUTTON_SAVE = "ui_button_save";

    @MobileMessage
    String UI_BUTTON_EMAIL = "ui_button_email";

    @MobileMessage
    String UI_BUTTON_COMPLETE = "ui_button_complete";

    @MobileMessage
    String UI_BUTTON_RETURN = "ui_button_return";

    @MobileMessage
    String UI_BUTTON_FORWARD = "ui_button_forward";

    @MobileMessage
    String UI_BUTTON_POST = "ui_button_post";

    @MobileMessage
    String UI_BUTTON_SEND = "ui_button_send";

    @MobileMessage
    String UI_BUTTON_OK = "ui_button_ok";

    @MobileMessage
    String UI_BUTTON_CANCEL = "ui_button_cancel";

    @MobileMessage
    String UI_BUTTON_CONTINUE = "ui_button_continue";

    @MobileMessage
    String UI_BUTTON_RESTORE_DEFAULTS = "ui_button_restore_defaults";

    @MobileMessage
    String UI_BUTTON_CLEAR_FILTERS = "ui_button_clear_filters";

    @MobileMessage
    String UI_BUTTON_ACTIONS = "ui_button_actions";

    // ---------------------------------------------------------------------------------------------
    //
    // CAM Plugins
    //
    // ---------------------------------------------------------------------------------------------

    String UI_CAM_DISABLED = "ui_cam_disabled";

    @MobileMessage
    String UI_CAM_MODULE_DESC = "ui_cam_module_desc";

    @MobileMessage
    String UI_CAM_ROLES_HEADER = "ui_cam_roles_header";

    @MobileMessage
    String UI_CAM_GROUP_SERVICES_BUTTON = "ui_cam_group_services_button";

    /**
     * This key starts with UI_BROKER, not UI_CAM, but it is grouped with the CAM keys. A search
     * for the CAM prefix alone will not find it.
     */
    @MobileMessage
    String UI_BROKER_CONN_STATUS_MODULE_DESC = "ui_broker_conn_status_module_desc";

    @MobileMessage
    String UI_CAM_CONFIG_TITLE = "ui_cam_config_title";

    @MobileMessage
    String UI_CAM_CONFIG_CONNECTION_TITLE = "ui_cam_config_connection_title";

    @MobileMessage
    String UI_CAM_CONFIG_EVENT_PROPERTIES_TITLE = "ui_cam_config_event_properties_title";

    @MobileMessage
    String UI_CAM_CONFIG_ADVANCED_TITLE = "ui_cam_config_advanced_title";

    @MobileMessage
    String UI_CAM_CONFIG_HOSTNAME = "ui_cam_config_hostname";

    /**
     * The "_REQUIRED" keys belong to fields of the CAM connection form. Client id and client
     * secret have only a required-key here, with no separate label constant, unlike hostname and
     * OAuth hostname, which have both.
     */
    @MobileMessage
    String UI_CAM_CONFIG_CLIENT_ID_REQUIRED = "ui_cam_config_client_id_required";

    @MobileMessage
    String UI_CAM_CONFIG_CLIENT_SECRET_REQUIRED = "ui_cam_config_client_secret_required";

    @MobileMessage
    String UI_CAM_CONFIG_OAUTH_HOSTNAME = "ui_cam_config_oauth_hostname";

    @MobileMessage
    String UI_CAM_CONFIG_HOSTNAME_REQUIRED = "ui_cam_config_hostname_required";

    @MobileMessage
    String UI_CAM_CONFIG_OAUTH_HOSTNAME_REQUIRED = "ui_cam_config_oauth_hostname_required";

    @MobileMessage
    String UI_CAM_CONFIG_EVENT_FAILURE = "ui_cam_config_event_failure";

    @MobileMessage
    String UI_CAM_CONFIG_EVENT_SUCCESS = "ui_cam_config_event_success";

    @MobileMessage
    String UI_CAM_CONFIG_EVENT_INIT_REQUEST = "ui_cam_config_event_init_request";

    @MobileMessage
    String UI_CAM_CONFIG_EVENT_INIT_STARTED = "ui_cam_config_event_init_started";

    @MobileMessage
    String UI_CAM_CONFIG_EVENT_INIT_FAILED = "ui_cam_config_event_init_failed";

    @MobileMessage
    String UI_CAM_CONFIG_EVENT_NO_INIT = "ui_cam_config_event_no_init";

    @MobileMessage
    String UI_CAM_CONFIG_TEST_CONNECTION_SUCCEEDED = "ui_cam_config_test_connection_succeeded";

    @MobileMessage
    String UI_CAM_CONFIG_TEST_CONNECTION_FAILED = "ui_cam_config_test_connection_failed";

    /**
     * The timeout keys appear beside the connection keys above and are not split out under the
     * advanced title key. Adding another timeout field means adding its own key here, because no
     * shared timeout label exists.
     */
    @MobileMessage
    String UI_CAM_CONFIG_CONNECT_TIMEOUT = "ui_cam_config_connect_timeout";

    @MobileMessage
    String UI_CAM_CONFIG_READ_TIMEOUT = "ui_cam_config_read_timeout";

    @MobileMessage
    String UI_CAM_NUMBER_OF_RESOURCES = "ui_cam_number_of_resources";

    @MobileMessage
    String UI_CAM_RESOURCES_TABLE_CAPTION = "ui_cam_resources_table_caption";

    @MobileMessage
    String UI_CAM_RESOURCE_NAME = "ui_cam_resource_name";

    @MobileMessage
    String UI_CAM_RESOURCE_ID = "ui_cam_resource_id";

    @MobileMessage
    String UI_CAM_RESOURCE_LOCATION = "ui_cam_resource_location";

    @MobileMessage
    String UI_CAM_RESOURCE_ACCESS = "ui_cam_resource_access";

    @MobileMessage
    String UI_CAM_RESOURCE_ACCESS_PATH = "ui_cam_resource_access_path";
}
