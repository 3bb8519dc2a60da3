package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final, and each is a compile-time constant.
 * Java copies such values into the classes that use them, so a changed string reaches a caller
 * only after that caller is recompiled. Each value is the constant's name in lower case, for
 * example BUTTON_SAVE_AS is "button_save_as". Keep that pattern so a key can be found from either
 * spelling.
 */
@Untraced
public interface MessageKeys
{
    /**
     * The annotation applies only to the one field declared directly below it. Every key that
     * needs it carries its own copy. Moving a field away from its annotation, or inserting a field
     * between them, moves the mark to a different key.
     */
    @MobileMessage
    String BUTTON_RETURN_TO_WORKITEM = "button_return_to_workitem";
    /**
     * Declaration order has no effect on behavior, because constant values do not depend on one
     * another. This field follows BUTTON_RETURN_TO_WORKITEM even though the list is otherwise
     * roughly alphabetical. Sorting the list is harmless as long as each annotation stays with its
     * field.
     */
    String BUTTON_REFINE_SEARCH = "button_refine_search";
    String BUTTON_REFRESH = "button_refresh";
    String BUTTON_REJECT = "button_reject";
    String BUTTON_REMEDIATE = "button_remediate";
    String BUTTON_REMOVE = "button_remove";
    String BUTTON_REMOVE_FROM_SELECTED = "button_remove_from_selected";
    String BUTTON_REMOVE_SELECTED = "button_remove_selected";
    String BUTTON_REMOVE_SELECTED_USERS = "button_remove_selected_users";
    String BUTTON_REMOVE_TARGETS = "button_remove_targets";
    String BUTTON_RESET_RUN_STATS = "button_reset_run_stats";
    String BUTTON_RESET = "button_reset";
    String BUTTON_RETRY = "button_retry";
    String BUTTON_RETURN = "button_return";
    String BUTTON_RETURN_TO = "button_return_to";
    String BUTTON_RETURN_TO_SYSTEM_SETUP = "button_return_to_system_setup";
    String BUTTON_REVOKE = "button_revoke";
    String BUTTON_REVOKE_ACCOUNT = "button_revoke_account";
    String BUTTON_ROLLBACK_ROLE = "button_rollback_role";
    String BUTTON_RUN_SEARCH = "button_run_search";
    String BUTTON_SAVE_AND_EXEC = "button_save_and_exec";
    String BUTTON_SAVE_AND_LAUNCH = "button_save_and_launch";
    String BUTTON_SAVE_AS = "button_save_as";
    String BUTTON_SAVE_CERT_EVENT = "button_save_cert_event";
    String BUTTON_SAVE_CHANGES = "button_save_changes";
    String BUTTON_SAVE_COMMENT = "button_save_comment";
    String BUTTON_SAVE = "button_save";
    String BUTTON_SAVE_MINING_TEMPLATE = "button_save_mining_template";
    String BUTTON_SCHEDULE = "button_schedule";
    String BUTTON_SCHEDULE_CERT = "button_schedule_cert";
    @MobileMessage
    String BUTTON_SCHEDULE_CERTS = "button_schedule_certs";
    String BUTTON_SEARCH = "button_search";
    @MobileMessage
    String BUTTON_SELECT_NEW_PASSWORD_POLICY = "button_select_new_password_policy";
    String BUTTON_SEND = "button_send";
    String BUTTON_SHOW_CERTIFICATION = "button_show_certification";
    String BUTTON_SIGNOFF = "button_signoff";
    String BUTTON_SIMULATION_RUN_SIMULATION = "button_simulation_run_simulation";
    String BUTTON_SIMULATION_SIMULATE = "button_simulation_simulate";
    String BUTTON_SUBMIT_FOR_APPROVAL = "button_submit_for_approval";
    String BUTTON_SUBMIT = "button_submit";
    @MobileMessage
    String BUTTON_TEST_CONNECTION = "button_test_connection";
    String BUTTON_TITLE_ADD_COMMENT = "button_title_add_comment";
    String BUTTON_TITLE_ADD_NOTE = "button_title_add_note";
    String BUTTON_TITLE_CLICK_TO_APPROVE = "button_title_click_to_approve";
    String BUTTON_TITLE_CLICK_TO_COMPLETE_WORK_ITEM = "button_title_click_to_complete_work_item";
    String BUTTON_TITLE_CLICK_TO_DELETE = "button_title_click_to_delete";
    String BUTTON_TITLE_CLICK_TO_FORWARD = "button_title_click_to_forward";
    String BUTTON_TITLE_CLICK_TO_IGNORE = "button_title_click_to_ignore";
    String BUTTON_TITLE_CLICK_TO_MITIGATE = "button_title_click_to_mitigate";
    String BUTTON_TITLE_CLICK_TO_REJECT = "button_title_click_to_reject";
    String BUTTON_TITLE_CLICK_TO_REJECT_REQUEST = "button_title_click_to_reject_request";
    String BUTTON_TITLE_CLICK_TO_REJECT_WORK_ITEM = "button_title_click_to_reject_work_item";
    String BUTTON_TITLE_CLICK_TO_REMEDIATE = "button_title_click_to_remediate";
    String BUTTON_TITLE_CLICK_TO_SAVE_VIOLATION = "button_title_click_to_save_violation";
    String BUTTON_TITLE_CLICK_TO_SAVE_WORK_ITEM = "button_title_click_to_save_work_item";
    String BUTTON_TITLE_CLICK_TO_SIGNOFF = "button_title_click_to_signoff";
    String BUTTON_TITLE_CLICK_WHEN_FINISHED = "button_title_click_when_finished";
    String BUTTON_UPDATE_WORKFLOW = "button_update_workflow";
    @MobileMessage
    String BUTTON_VIEW_PASSWORD_POLICY = "button_view_password_policy";
    String BUTTON_VIEW_LAST_MINING_RESULT = "button_view_last_mining_result";
    String BUTTON_YES = "button_yes";
    /**
     * Every constant in this CAM block is annotated, unlike most BUTTON_ keys above. A new CAM key
     * that should share that mark needs the annotation added by hand.
     */
    @MobileMessage
    String CAM_CLOUDTYPE_LABEL_AWS = "cam_cloudtype_label_aws";
    @MobileMessage
    String CAM_CLOUDTYPE_LABEL_AZURE = "cam_cloudtype_label_azure";
    @MobileMessage
    String CAM_CLOUDTYPE_LABEL_GCP = "cam_cloudtype_label_gcp";
    @MobileMessage
    String CAM_CLOUDTYPE_LABEL_OKTA = "cam_cloudtype_label_okta";
    @MobileMessage
    String CAM_ERROR_CLIENT_REQUEST = "cam_error_client_request";
    @MobileMessage
    String CAM_ERROR_CLIENT_RESPONSE = "cam_error_client_response";
    @MobileMessage
    String CAM_ERROR_NO_GROUP_URI = "cam_error_no_group_uri";
    @MobileMessage
    String CAM_ERROR_UNKNOWN_HOST = "cam_error_unknown_host";
    @MobileMessage
    String CAM_EVENTS_ERROR_ACK = "cam_events_error_ack";
    @MobileMessage
    String CAM_EVENTS_ERROR_DELSUBSCRIBERS = "cam_events_error_delsubscribers";
    @MobileMessage
    String CAM_EVENTS_ERROR_GETSUBSCRIBERS = "cam_events_error_getsubscribers";
    @MobileMessage
    String CAM_EVENTS_ERROR_GETSUBSCRIPTIONS = "cam_events_error_getsubscriptions";
    @MobileMessage
    String CAM_EVENTS_ERROR_LISTSUBSCRIBERS = "cam_events_error_listsubscribers";
    @MobileMessage
    String CAM_EVENTS_ERROR_PUTSUBSCRIBERS = "cam_events_error_putsubscribers";
    @MobileMessage
    String CAM_EVENTS_ERROR_PUTSUBSCRIPTIONS = "cam_events_error_putsubscriptions";
    @MobileMessage
    String CAM_EVENTS_ERROR_READ = "cam_events_error_read";
    @MobileMessage
    String CAM_EVENTS_ERROR_REQUEST = "cam_events_error_request";
    @MobileMessage
    String CAM_EVENTS_ERROR_SETUP = "cam_events_error_setup";
    @MobileMessage
    String CAM_GROUP_NOT_FOUND_ERROR = "cam_group_not_found_error";
    @MobileMessage
    String CAM_HEALTH_ERROR_RESULT = "cam_health_error_result";
    @MobileMessage
    String CAM_ROLE_NOT_FOUND_ERROR = "cam_role_not_found_error";
    @MobileMessage
    String CAM_SCOPE_NOT_FOUND_ERROR = "cam_scope_not_found_error";
    @MobileMessage
    String CAM_SERVICE_NOT_FOUND_ERROR = "cam_service_not_found_error";
    /**
     * The CANCEL_ACCESS_REQUEST_DIALOG_ keys make up one dialog's set: title, instructions,
     * comments field and two buttons. All five are annotated, so a key added to this dialog likely
     * needs the same mark to match its neighbours.
     */
    @MobileMessage
    String CANCEL_ACCESS_REQUEST_DIALOG_BUTTON_CANCEL = "cancel_access_request_dialog_button_cancel";
    @MobileMessage
    String CANCEL_ACCESS_REQUEST_DIALOG_BUTTON_CLOSE = "cancel_access_request_dialog_button_close";
    @MobileMessage
    String CANCEL_ACCESS_REQUEST_DIALOG_FIELD_COMMENTS = "cancel_access_request_dialog_field_comments";
    @MobileMessage
    String CANCEL_ACCESS_REQUEST_DIALOG_INSTR = "cancel_access_request_dialog_instr";
    @MobileMessage
    String CANCEL_ACCESS_REQUEST_DIALOG_TITLE = "cancel_access_request_dialog_title";
    @MobileMessage
    String CANCEL_EXPORT_BUTTON = "cancel_export_button";
    /**
     * A trailing space after an annotation is ignored by the compiler. Annotations from here on
     * work the same as those above.
     */
    @MobileMessage 
    String CANCELLED = "cancelled";
    @MobileMessage 
    String CANNOT_ARCHIVE_CERT = "cannot_archive_cert";
    @MobileMessage 
    String CANNOT_ARCHIVE_UNISIGNED_CERT = "cannot_archive_unisigned_cert";
    /**
     * The compiler rejects a second field with an existing name but accepts two fields with the
     * same string value. A copied line with an edited name and an unedited value still compiles
     * and produces a duplicate key.
     */
    String CANNOT_DELETE_RUNNING_TASK_RESULT = "cannot_delete_running_task_result";
    String CANT_CREATE_TASK_RESULT = "cant_create_task_result";
    String CANT_FIND_PROFILE_FOR_ID = "cant_find_profile_for_id";
    String CANT_FIND_ROLE_FOR_ID = "cant_find_role_for_id";
    String CANT_FLATTEN_AND_GEN_SUB_CERTS = "cant_flatten_and_gen_sub_certs";
    String CANT_GET_PROFILES = "cant_get_profiles";
    String CANT_SAVE_IPOP = "cant_save_ipop";
    /**
     * CAPABILITIES and CAPABILITY are separate keys with separate values. Only CAPABILITY below is
     * annotated.
     */
    String CAPABILITIES = "capabilities";
    @MobileMessage 
    String CAPABILITY = "capability";
    String CAPABILITY_ACCESS_DENIED = "capability_access_denied";
    String CAPABILITY_ACCESS_DENIED_MESSAGE = "capability_access_denied_message";
    String CAPABILITY_ACCESS_MANAGER = "capability_access_manager";
    String CAPABILITY_ACCESS_MANAGER_DESC = "capability_access_manager_desc";
    /**
     * Capability keys mostly come in pairs: capability_x for the name and capability_desc_x for
     * its description. Some names in this block have no desc partner, such as
     * CAPABILITY_CAM_ADMINISTRATOR and CAPABILITY_PROCESS_ADMINISTRATOR. Code that builds a
     * description key by adding "desc_" would not find one for those names.
     */
    String CAPABILITY_DESC_ACCESSHISTORY_ADMINISTRATOR = "capability_desc_accesshistory_administrator";
    String CAPABILITY_ACCESSHISTORY_ADMINISTRATOR = "capability_accesshistory_administrator";
    /**
     * This key and the one below are not a name/description pair by spelling. Their suffixes
     * differ, so look each one up by its literal value.
     */
    String CAPABILITY_AI_ENTITLEMENT_DESCRIPTION_ADMINISTRATOR = "capability_ai_entitlement_description_administrator";
    String CAPABILITY_DESC_GENAI_ENTITLEMENT_DESCRIPTIONS_CREATOR = "capability_desc_genai_entitlement_descriptions_creator";
    String CAPABILITY_DESC_ALERT_ADMIN = "capability_desc_alert_admin";
    String CAPABILITY_ALERT_ADMIN = "capability_alert_admin";
    String CAPABILITY_APPLICATION_ADMINISTRATOR = "capability_application_administrator";
    String CAPABILITY_DESC_APPLICATION_ADMINISTRATOR = "capability_desc_application_administrator";
    String CAPABILITY_AUDITOR = "capability_auditor";
    String CAPABILITY_DESC_AUDITOR = "capability_desc_auditor";
    String CAPABILITY_BATCH_REQUEST_ADMINISTRATOR = "capability_batch_request_administrator";
    String CAPABILITY_DESC_BATCH_REQUEST_ADMINISTRATOR = "capability_desc_batch_request_administrator";
    String CAPABILITY_DESC_BUSINESS_ROLE_ADMINISTRATOR = "capability_desc_business_role_administrator";
    String CAPABILITY_BUSINESS_ROLE_ADMINISTRATOR = "capability_business_role_administrator";
    String CAPABILITY_CAM_ADMINISTRATOR = "capability_cam_administrator";
    String CAPABILITY_CERTIFICATION_ADMINISTRATOR = "capability_certification_administrator";
    String CAPABILITY_COMPLIANCE_OFFICER = "capability_compliance_officer";
    String CAPABILITY_DATAEXTRACT_ADMINISTRATOR = "capability_dataextract_administrator";
    String CAPABILITY_DEBUG_PAGES_READ_ONLY_ACCESS = "capability_debug_pages_read_only_access";
    String CAPABILITY_DESC_DEBUG_PAGES_READ_ONLY_ACCESS = "capability_desc_debug_pages_read_only_access";
    String CAPABILITY_DESC_DATAEXTRACT_ADMINISTRATOR = "capability_desc_dataextract_administrator";
    String CAPABILITY_DESC_IDENTITY_ADMINISTRATOR = "capability_desc_identity_administrator";
    String CAPABILITY_DESC_IT_ROLE_ADMINISTRATOR = "capability_desc_it_role_administrator";
    String CAPABILITY_DESC_IAI_ADMINISTRATOR = "capability_desc_iai_administrator";
    String CAPABILITY_DESC_IAI_ACCESS_MODELING_ADMINISTRATOR = "capability_desc_iai_access_modeling_administrator";
    String CAPABILITY_DESC_CERTIFICATION_ADMINISTRATOR = "capability_desc_certification_administrator";
    String CAPABILITY_DESC_COMPLIANCE_OFFICER = "capability_desc_compliance_officer";
    String CAPABILITY_DESC_ENTITLEMENT_ROLE_ADMINISTRATOR = "capability_desc_entitlement_role_administrator";
    String CAPABILITY_DESC_FAM_ADMINISTRATOR = "capability_desc_fam_administrator";
    String CAPABILITY_DESC_FORM_ADMIN = "capability_desc_form_admin";
    String CAPABILITY_DESC_HELP_DESK = "capability_desc_help_desk";
    String CAPABILITY_DESC_IDENTITY_CORRELATION_ADMINISTRATOR = "capability_desc_identity_correlation_administrator";
    String CAPABILITY_DESC_IDENTITY_REQUEST_ADMINISTRATOR = "capability_desc_identity_request_administrator";
    String CAPABILITY_DESC_POLICY_ADMINISTRATOR = "capability_desc_policy_administrator";
    String CAPABILITY_DESC_FULL_ADMIN_CONSOLE = "capability_desc_full_admin_console";
    String CAPABILITY_DESC_PAM_ADMINISTRATOR = "capability_desc_pam_administrator";
    String CAPABILITY_DESC_PAM_VIEWER = "capability_desc_pam_viewer";
    String CAPABILITY_DESC_PASSWORD_ADMINISTRATOR = "capability_desc_password_administrator";
    String CAPABILITY_DESC_PLUGIN_ADMIN = "capability_desc_plugin_admin";
    String CAPABILITY_DESC_RAPID_SETUP = "capability_desc_rapid_setup";
    String CAPABILITY_DESC_RAPID_SETUP_READ_ONLY = "capability_desc_rapid_setup_read_only";
    String CAPABILITY_DESC_RAPIDSETUP_BIRTHRIGHT_ROLE_ADMINISTRATOR = "capability_desc_rapidsetup_birthright_role_administrator";
    String CAPABILITY_DESC_RAPIDSETUP_CONFIGURATION_READ_ONLY = "capability_desc_rapidsetup_configuration_read_only";
    String CAPABILITY_DESC_RAPIDSETUP_CONFIGURATION_ADMINISTRATOR = "capability_desc_rapidsetup_configuration_administrator";
    String CAPABILITY_DESC_RAPIDSETUP_IDENTITY_OPERATIONS_ADMINISTRATOR = "capability_desc_rapidsetup_identity_operations_administrator";
    String CAPABILITY_DESC_ROLE_ADMINISTRATOR = "capability_desc_role_administrator";
    String CAPABILITY_DESC_SIGN_OFF_ADMINISTRATOR = "capability_desc_sign_off_administrator";
    String CAPABILITY_DESC_REQUEST_ADMINISTRATOR = "capability_desc_request_administrator";
    String CAPABILITY_DESC_RULE_ADMINISTRATOR = "capability_desc_rule_administrator";
    String CAPABILITY_DESC_SYSTEM_ADMINISTRATOR = "capability_desc_system_administrator";
    String CAPABILITY_DESC_SYSLOG_ADMIN = "capability_desc_syslog_admin";
    String CAPABILITY_DESC_VIEW_ADMIN_CONSOLE = "capability_desc_view_admin_console";
    String CAPABILITY_DESC_SCIM_EXECUTOR = "capability_desc_scim_executor";
    String CAPABILITY_DESC_TASK_RESULTS_VIEWER = "capability_desc_task_results_viewer";
    String CAPABILITY_DESC_WORKGROUP_ADMINISTRATOR = "capability_desc_workgroup_administrator";
    String CAPABILITY_DESC_WORKITEM_ADMINISTRATOR = "capability_desc_workitem_administrator";
    String CAPABILITY_DESC_ORGANIZATION_ROLE_ADMINISTRATOR = "capability_desc_organization_role_administrator";
    String CAPABILITY_DESC_MANAGED_ATTRIBUTE_PROPERTY_ADMIN = "capability_desc_managed_attribute_property_admin";
    String CAPABILITY_DESC_MANAGED_ATTRIBUTE_PROVISIONING_ADMIN = "capability_desc_managed_attribute_provisioning_admin";
    String CAPABILITY_DESC_WS_EXECUTOR = "capability_desc_ws_executor";
    /**
     * The name keys start here, after most of the description keys. Lines 153 to 212 mix the two
     * kinds, so check both runs before adding a capability, to avoid declaring the same key twice.
     */
    String CAPABILITY_ENTITLEMENT_ROLE_ADMINISTRATOR = "capability_entitlement_role_administrator";
    String CAPABILITY_FAM_ADMINISTRATOR = "capability_fam_administrator";
    String CAPABILITY_FORM_ADMIN = "capability_form_admin";
    String CAPABILITY_HELP_DESK = "capability_help_desk";
    String CAPABILITY_IDENTITY_ADMINISTRATOR = "capability_identity_administrator";
    String CAPABILITY_IT_ROLE_ADMINISTRATOR = "capability_it_role_administrator";
    String CAPABILITY_IAI_ADMINISTRATOR = "capability_iai_administrator";
    String CAPABILITY_IAI_ACCESS_MODELING_ADMINISTRATOR = "capability_iai_access_modeling_administrator";
    String CAPABILITY_IDENTITY_CORRELATION_ADMINISTRATOR = "capability_identity_correlation_administrator";
    String CAPABILITY_IDENTITY_REQUEST_ADMINISTRATOR = "capability_identity_request_administrator";
    String CAPABILITY_POLICY_ADMINISTRATOR = "capability_policy_administrator";
    String CAPABILITY_FULL_ADMIN_CONSOLE = "capability_full_admin_console";
    String CAPABILITY_PAM_ADMINISTRATOR = "capability_pam_administrator";
    String CAPABILITY_PAM_VIEWER = "capability_pam_viewer";
    String CAPABILITY_PASSWORD_ADMINISTRATOR = "capability_password_administrator";
    String CAPABILITY_PLUGIN_ADMIN = "capability_plugin_admin";
    String CAPABILITY_PROCESS_ADMINISTRATOR = "capability_process_administrator";
    String CAPABILITY_RAPID_SETUP = "capability_rapid_setup";
    String CAPABILITY_RAPID_SETUP_READ_ONLY = "capability_rapid_setup_read_only";
    String CAPABILITY_RAPIDSETUP_BIRTHRIGHT_ROLE_ADMINISTRATOR = "capability_rapidsetup_birthright_role_administrator";
    String CAPABILITY_ROLE_ADMINISTRATOR = "capability_role_administrator";
    String CAPABILITY_SIGN_OFF_ADMINISTRATOR = "capability_sign_off_administrator";
    String CAPABILITY_REQUEST_ADMINISTRATOR = "capability_request_administrator";
    String CAPABILITY_RULE_ADMINISTRATOR = "capability_rule_administrator";
    String CAPABILITY_SYSTEM_ADMINISTRATOR = "capability_system_administrator";
    String CAPABILITY_SYSLOG_ADMIN = "capability_syslog_admin";
    String CAPABILITY_RAPIDSETUP_CONFIGURATION_ADMINISTRATOR = "capability_rapidsetup_configuration_administrator";
    String CAPABILITY_RAPIDSETUP_CONFIGURATION_READ_ONLY = "capability_rapidsetup_configuration_read_only";
    String CAPABILITY_RAPIDSETUP_IDENTITY_OPERATIONS_ADMINISTRATOR = "capability_rapidsetup_identity_operations_administrator";
    String CAPABILITY_TASK_RESULTS_VIEWER = "capability_task_results_viewer";
    String CAPABILITY_VIEW_ADMIN_CONSOLE = "capability_view_admin_console";
    String CAPABILITY_SCIM_EXECUTOR = "capability_scim_executor";
    String CAPABILITY_WORKGROUP_ADMINISTRATOR = "capability_workgroup_administrator";
    String CAPABILITY_WORKITEM_ADMINISTRATOR = "capability_workitem_administrator";
    String CAPABILITY_ORGANIZATIONAL_ROLE_ADMINISTRATOR = "capability_organizational_role_administrator";
    String CAPABILITY_MANAGED_ATTRIBUTE_PROPERTY_ADMIN = "capability_managed_attribute_property_admin";
    String CAPABILITY_MANAGED_ATTRIBUTE_PROVISIONING_ADMIN = "capability_managed_attribute_provisioning_admin";
    String CAPABILITY_WS_EXECUTOR = "capability_ws_executor";
    /**
     * Short single-word keys such as "cart" and "category" share this interface with prefixed
     * keys. A new unprefixed key can collide with an existing one, and the compiler only catches
     * that when the constant names also match.
     */
    String CART = "cart";
    @MobileMessage
    String CATEGORY = "category";
    String CATEGORY_NAME = "category_name";
    /**
     * The CE_ keys are four parallel values: path, rights, type and value. Keep their suffixes in
     * step if one of them is renamed.
     */
    String CE_PATH = "ce_path";
    String CE_RIGHTS = "ce_rights";
    String CE_TYPE = "ce_type";
    String CE_VALUE = "ce_value";

/*CERT*/
    @MobileMessage
    String CERT_ACCEPT_CHALLENGE = "cert_accept_challenge";
    @MobileMessage
    String CERT_ACCEPT_DELEGATION_REVIEW = "cert_accept_delegation_review";
    /**
     * Long keys are spelled out in full in both the name and the value. Shortening the constant
     * name alone leaves the string unchanged, and only the string changes what gets looked up.
     */
    @MobileMessage
    String CERT_ACCOUNT_GROUP_BULK_ENTITY_DELEGATION_CONFIRM_DIALOG_TEXT = "cert_account_group_bulk_entity_delegation_confirm_dialog_text";
    @MobileMessage
    String CERT_ACCOUNT_GROUP_BULK_ENTITY_DELEGATION_DIALOG_HELP_TEXT = "cert_account_group_bulk_entity_delegation_dialog_help_text";
    @MobileMessage
    String CERT_ACCOUNT_GROUP_BULK_ENTITY_DELEGATION_DIALOG_TITLE = "cert_account_group_bulk_entity_delegation_dialog_title";
    @MobileMessage
    String CERT_ACCOUNT_GROUP_BULK_ENTITY_DELEGATION_NODELEGATION_DIALOG_TEXT = "cert_account_group_bulk_entity_delegation_nodelegation_dialog_text";
    @MobileMessage
    String CERT_ACCOUNT_GROUP_BULK_ENTITY_DELEGATION_NODELEGATION_DIALOG_TITLE = "cert_account_group_bulk_entity_delegation_nodelegation_dialog_title";
    @MobileMessage
    String CERT_ACCOUNT_GROUP_BULK_ENTITY_REASSIGN_DIALOG_HELP_TEXT = "cert_account_group_bulk_entity_reassign_dialog_help_text";
}
