package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Each value is the constant's name in lower case, e.g. RISK_BAND_MED_HIGH holds
 * "risk_band_med_high", and every constant here keeps that rule; new keys should follow it so a
 * name and its value can be matched by eye. Fields of an interface are public, static and final
 * whether or not declared so, and a final String set from a literal is a compile-time constant.
 * The compiler copies such a value into every class that uses it, so changing a value here only
 * reaches other classes once they are recompiled against this interface.
 */
@Untraced
public interface MessageKeys {

    /**
     * The RIGHT_DESC_ keys form their own block, sorted by name, instead of sitting beside the
     * RIGHT_ key they share a suffix with. The two blocks do not pair up one for one, so an entry
     * added to one block does not imply an entry in the other.
     */
    public static final String RIGHT_DESC_MANAGED_ATTRIBUTE_PROVISIONING_ADMINR = "right_desc_managed_attribute_provisioning_adminr";
    public static final String RIGHT_DESC_MODIFY_PAM_IDENTITIES = "right_desc_modify_pam_identities";
    public static final String RIGHT_DESC_MODIFY_PAM_PRIVILEGED_ITEMS = "right_desc_modify_pam_privileged_items";
    public static final String RIGHT_DESC_MOVE_IDENTITY_LINK = "right_desc_move_identity_link";
    public static final String RIGHT_DESC_PASSWORD_MANAGEMENT_REPORT = "right_desc_password_management_report";
    public static final String RIGHT_DESC_READ_SCIM_ACCOUNT = "right_desc_read_scim_account";
    public static final String RIGHT_DESC_READ_SCIM_ALERT = "right_desc_read_scim_alert";
    public static final String RIGHT_DESC_READ_SCIM_APPLICATION = "right_desc_read_scim_application";
    public static final String RIGHT_DESC_READ_SCIM_ENTITLEMENT = "right_desc_read_scim_entitlement";
    public static final String RIGHT_DESC_READ_SCIM_RESOURCE_TYPE = "right_desc_read_scim_resource_type";
    public static final String RIGHT_DESC_READ_SCIM_ROLE = "right_desc_read_scim_role";
    public static final String RIGHT_DESC_READ_SCIM_SCHEMA = "right_desc_read_scim_schema";
    public static final String RIGHT_DESC_READ_SCIM_USER = "right_desc_read_scim_user";
    public static final String RIGHT_DESC_READ_TASK_RESULTS = "right_desc_read_task_results";
    public static final String RIGHT_DESC_ROLE_ENTITLEMENT_REPORT = "right_desc_role_entitlement_report";
    public static final String RIGHT_DESC_RUN_WEBSERVICES = "right_desc_run_webservices";
    public static final String RIGHT_DESC_SET_WORKGROUP_CAPABILITY = "right_desc_set_workgroup_capability";
    public static final String RIGHT_DESC_SET_WORKGROUP_CONTROLLED_SCOPE = "right_desc_set_workgroup_controlled_scope";
    public static final String RIGHT_DESC_SYNC_ENCRYPTED_DATA_TASK = "right_desc_sync_encrypted_data_task";
    public static final String RIGHT_DESC_TARGETED_ACCESS_REVIEW_REPORT = "right_desc_targeted_access_review_report";
    public static final String RIGHT_DESC_UNLOCK_IDENTITY = "right_desc_unlock_identity";
    public static final String RIGHT_DESC_UPDATE_SCIM_ACCOUNT = "right_desc_update_scim_account";
    public static final String RIGHT_DESC_UPDATE_SCIM_USER = "right_desc_update_scim_user";
    public static final String RIGHT_DESC_VIEW_ACCESS_ABOUT_PAGE = "right_desc_view_access_about_page";
    public static final String RIGHT_DESC_VIEW_ACCESS_BEANS_PAGE = "right_desc_view_access_beans_page";
    public static final String RIGHT_DESC_VIEW_ACCESS_CACHES_PAGE = "right_desc_view_access_caches_page";
    public static final String RIGHT_DESC_VIEW_ACCESS_COUNT_PAGE = "right_desc_view_access_count_page";
    public static final String RIGHT_DESC_VIEW_ACCESS_DATABASE_PAGE = "right_desc_view_access_database_page";
    public static final String RIGHT_DESC_VIEW_ACCESS_DEBUG_PAGE = "right_desc_view_access_debug_page";
    public static final String RIGHT_DESC_VIEW_ACCESS_LOGGING_PAGE = "right_desc_view_access_logging_page";
    public static final String RIGHT_DESC_VIEW_ACCESS_MEMORY_PAGE = "right_desc_view_access_memory_page";
    public static final String RIGHT_DESC_VIEW_ACCESS_METERS_GRID_PAGE = "right_desc_view_access_meters_grid_page";
    public static final String RIGHT_DESC_VIEW_ACCESS_METERS_PAGE = "right_desc_view_access_meters_page";
    public static final String RIGHT_DESC_VIEW_ACCESS_THREADS_PAGE = "right_desc_view_access_threads_page";
    public static final String RIGHT_DESC_VIEW_ACCOUNT_GROUPS = "right_desc_view_account_groups";
    public static final String RIGHT_DESC_VIEW_ACTIVITY = "right_desc_view_activity";
    public static final String RIGHT_DESC_VIEW_ALERT = "right_desc_view_alert";
    public static final String RIGHT_DESC_VIEW_ALERT_DEFINITION = "right_desc_view_alert_definition";
    public static final String RIGHT_DESC_VIEW_ATTRIBUTE_DETAILS = "right_desc_view_attribute_details";
    public static final String RIGHT_DESC_VIEW_AUDIT_LOG = "right_desc_view_audit_log";
    public static final String RIGHT_DESC_VIEW_CERTIFICATION = "right_desc_view_certification";
    public static final String RIGHT_DESC_VIEW_ENV_MONITORING = "right_desc_view_env_monitoring";
    public static final String RIGHT_DESC_VIEW_FAM_ADMIN_WIDGETS = "right_desc_view_fam_admin_widgets";
    public static final String RIGHT_DESC_VIEW_FAM_NAVIGATION_MENU = "right_desc_view_fam_navigation_menu";
    public static final String RIGHT_DESC_VIEW_GENAI_ENTITLEMENT_ADMINISTRATOR = "right_desc_view_genai_entitlement_administrator";
    public static final String RIGHT_DESC_VIEW_GROUPS = "right_desc_view_groups";
    public static final String RIGHT_DESC_VIEW_IDENTITY_ACCESS_HISTORY = "right_desc_view_identity_access_history";
    public static final String RIGHT_DESC_VIEW_LINK = "right_desc_view_link";
    public static final String RIGHT_DESC_VIEW_OAUTH_CLIENT_CONFIGURATION = "right_desc_view_oauth_client_configuration";
    public static final String RIGHT_DESC_VIEW_PAM = "right_desc_view_pam";
    public static final String RIGHT_DESC_VIEW_POPULATIONS = "right_desc_view_populations";
    public static final String RIGHT_DESC_VIEW_PROCESS_INSTRUMENTATION = "right_desc_view_process_instrumentation";
    public static final String RIGHT_DESC_VIEW_PROVISONING_TRANSACTION = "right_desc_view_provisoning_transaction";
    public static final String RIGHT_DESC_VIEW_QUICK_LINKS = "right_desc_view_quick_links";
    public static final String RIGHT_DESC_VIEW_RAPID_SETUP = "right_desc_view_rapid_setup";
    public static final String RIGHT_DESC_VIEW_RAPIDSETUP_CONFIGURATION = "right_desc_view_rapidsetup_configuration";
    public static final String RIGHT_DESC_VIEW_TASK_MANAGEMENT = "right_desc_view_task_management";
    public static final String RIGHT_DESC_VIEW_WORKGROUP = "right_desc_view_workgroup";
    public static final String RIGHT_DESC_WEBSERVICE_AGGREGATEACCOUNT = "right_desc_webservice_aggregateaccount";
    public static final String RIGHT_DESC_WEBSERVICE_CANCELWORKFLOW = "right_desc_webservice_cancelworkflow";
    public static final String RIGHT_DESC_WEBSERVICE_CHECKAUTHORIZATION = "right_desc_webservice_checkauthorization";
    public static final String RIGHT_DESC_WEBSERVICE_CHECKPASSWORDPOLICY = "right_desc_webservice_checkpasswordpolicy";
    public static final String RIGHT_DESC_WEBSERVICE_CHECKROLEPOLICIES = "right_desc_webservice_checkrolepolicies";
    public static final String RIGHT_DESC_WEBSERVICE_GETCONFIG = "right_desc_webservice_getconfig";
    public static final String RIGHT_DESC_WEBSERVICE_GETIDENTITYLIST = "right_desc_webservice_getidentitylist";
    public static final String RIGHT_DESC_WEBSERVICE_GETIDENTNAMEBYLINK = "right_desc_webservice_getidentnamebylink";
    public static final String RIGHT_DESC_WEBSERVICE_GETLINKS = "right_desc_webservice_getlinks";
    public static final String RIGHT_DESC_WEBSERVICE_GETTASKRESULTSTATUS = "right_desc_webservice_gettaskresultstatus";
    public static final String RIGHT_DESC_WEBSERVICE_GETWORKITEMCOUNT = "right_desc_webservice_getworkitemcount";
    public static final String RIGHT_DESC_WEBSERVICE_IDENTITYCREATE = "right_desc_webservice_identitycreate";
    public static final String RIGHT_DESC_WEBSERVICE_IDENTITYCREATEORUPDATE = "right_desc_webservice_identitycreateorupdate";
    public static final String RIGHT_DESC_WEBSERVICE_LAUNCHWORKFLOW = "right_desc_webservice_launchworkflow";
    public static final String RIGHT_DESC_WEBSERVICE_PASSWORDINTERCEPT = "right_desc_webservice_passwordintercept";
    public static final String RIGHT_DESC_WEBSERVICE_PING = "right_desc_webservice_ping";
    public static final String RIGHT_DESC_WEBSERVICE_REMOTELOGIN = "right_desc_webservice_remotelogin";
    public static final String RIGHT_DESC_WEBSERVICE_ROLEASSIGNABLEPERMITS = "right_desc_webservice_roleassignablepermits";
    public static final String RIGHT_DESC_WEBSERVICE_SHOWIDENTITY = "right_desc_webservice_showidentity";

    /**
     * The plain RIGHT_ keys follow in name order. Keys such as RIGHT_EDIT_SCRIPTS_ERROR and
     * RIGHT_SELECTION_METHOD sit here because of their name, not because they stand for a right.
     */
    public static final String RIGHT_EDIT_SCRIPTS = "right_edit_scripts";
    public static final String RIGHT_EDIT_SCRIPTS_ERROR = "right_edit_scripts_error";
    public static final String RIGHT_EXPORT_IDENTITY_ACCESS_HISTORY = "right_export_identity_access_history";
    public static final String RIGHT_FULL_ACCESS_ACCESSHISTORY_CONFIGURATION = "right_full_access_accesshistory_configuration";
    public static final String RIGHT_FULL_ACCESS_ALERT_DEFINITION = "right_full_access_alert_definition";
    public static final String RIGHT_FULL_ACCESS_BATCH_REQUEST = "right_full_access_batch_request";
    public static final String RIGHT_FULL_ACCESS_CAM_CONFIGURATION = "right_full_access_cam_configuration";
    public static final String RIGHT_FULL_ACCESS_CONNECTIVITY_INFORMATION_REPORT = "right_full_access_connectivity_information_report";
    public static final String RIGHT_FULL_ACCESS_DATAEXTRACT_CONFIGURATION = "right_full_access_dataextract_configuration";
    public static final String RIGHT_FULL_ACCESS_DYNAMIC_SCOPE = "right_full_access_dynamic_scope";
    public static final String RIGHT_FULL_ACCESS_ENV_MONITORING = "right_full_access_env_monitoring";
    public static final String RIGHT_FULL_ACCESS_FAM_CONFIGURATION = "right_full_access_fam_configuration";
    public static final String RIGHT_FULL_ACCESS_OAUTH_CLIENT_CONFIGURATION = "right_full_access_oauth_client_configuration";
    public static final String RIGHT_FULL_ACCESS_PAM = "right_full_access_pam";
    public static final String RIGHT_FULL_ACCESS_PLUGIN = "right_full_access_plugin";
    public static final String RIGHT_FULL_ACCESS_PROVISIONING_TRANSACTION = "right_full_access_provisioning_transaction";
    public static final String RIGHT_FULL_ACCESS_RAPID_SETUP = "right_full_access_rapid_setup";
    public static final String RIGHT_FULL_ACCESS_RAPIDSETUP_CONFIGURATION = "right_full_access_rapidsetup_configuration";
    public static final String RIGHT_FULL_ACCESS_TASK_MANAGEMENT = "right_full_access_task_management";
    public static final String RIGHT_FULL_ACCESS_TERMINATE_IDENTITY = "right_full_access_terminate_identity";
    public static final String RIGHT_IDENTITY_ENTITLEMENT_REPORT = "right_identity_entitlement_report";
    public static final String RIGHT_IMPORT_FROM_FILE = "right_import_from_file";
    public static final String RIGHT_MANAGE_BIZ_ROLES = "right_manage_biz_roles";
    public static final String RIGHT_MANAGE_ENTITLEMENT_ROLES = "right_manage_entitlement_roles";
    public static final String RIGHT_MANAGE_IAI_COMMON_ACCESS_DISCOVERY = "right_manage_iai_common_access_discovery";
    public static final String RIGHT_MANAGE_IAI_SPECIALIZED_ROLE_DISCOVERY = "right_manage_iai_specialized_role_discovery";
    public static final String RIGHT_MANAGE_IT_ROLES = "right_manage_it_roles";
    public static final String RIGHT_MANAGE_ORG_ROLES = "right_manage_org_roles";
    public static final String RIGHT_MANAGE_RULES = "right_manage_rules";
    public static final String RIGHT_MANAGE_WORKGROUP = "right_manage_workgroup";
    public static final String RIGHT_MANAGED_ATTRIBUTE_PROPERTY_ADMIN = "right_managed_attribute_property_admin";
    public static final String RIGHT_MANAGED_ATTRIBUTE_PROVISIONING_ADMIN = "right_managed_attribute_provisioning_admin";
    public static final String RIGHT_MODIFY_PAM_IDENTITIES = "right_modify_pam_identities";
    public static final String RIGHT_MODIFY_PAM_PRIVILEGED_ITEMS = "right_modify_pam_privileged_items";
    public static final String RIGHT_MOVE_IDENTITY_LINK = "right_move_identity_link";
    public static final String RIGHT_PASSWORD_MANAGEMENT_REPORT = "right_password_management_report";
    public static final String RIGHT_READ_SCIM_ACCOUNT = "right_read_scim_account";
    public static final String RIGHT_READ_SCIM_ALERT = "right_read_scim_alert";
    public static final String RIGHT_READ_SCIM_APPLICATION = "right_read_scim_application";
    public static final String RIGHT_READ_SCIM_ENTITLEMENT = "right_read_scim_entitlement";
    public static final String RIGHT_READ_SCIM_RESOURCE_TYPE = "right_read_scim_resource_type";
    public static final String RIGHT_READ_SCIM_ROLE = "right_read_scim_role";
    public static final String RIGHT_READ_SCIM_SCHEMA = "right_read_scim_schema";
    public static final String RIGHT_READ_SCIM_USER = "right_read_scim_user";
    public static final String RIGHT_READ_TASK_RESULTS = "right_read_task_results";
    public static final String RIGHT_ROLE_ENTITLEMENT_REPORT = "right_role_entitlement_report";
    /**
     * Both RIGHT_RUN_WEBSERVICES and the RIGHT_WEBSERVICE_ keys below contain "webservice", but
     * they are separate strings, and one cannot be built from the other by adding a prefix.
     */
    public static final String RIGHT_RUN_WEBSERVICES = "right_run_webservices";
    public static final String RIGHT_SELECTION_METHOD = "right_selection_method";
    public static final String RIGHT_SET_WORKGROUP_CAPABILITY = "right_set_workgroup_capability";
    public static final String RIGHT_SET_WORKGROUP_CONTROLLED_SCOPE = "right_set_workgroup_controlled_scope";
    public static final String RIGHT_SYNC_ENCRYPTED_DATA_TASK = "right_sync_encrypted_data_task";
    public static final String RIGHT_TARGETED_ACCESS_REVIEW_REPORT = "right_targeted_access_review_report";
    public static final String RIGHT_UNLOCK_IDENTITY = "right_unlock_identity";
    public static final String RIGHT_UPDATE_SCIM_ACCOUNT = "right_update_scim_account";
    public static final String RIGHT_UPDATE_SCIM_USER = "right_update_scim_user";
    public static final String RIGHT_VIEW_ACCESS_ABOUT_PAGE = "right_view_access_about_page";
    public static final String RIGHT_VIEW_ACCESS_BEANS_PAGE = "right_view_access_beans_page";
    public static final String RIGHT_VIEW_ACCESS_CACHES_PAGE = "right_view_access_caches_page";
    public static final String RIGHT_VIEW_ACCESS_COUNT_PAGE = "right_view_access_count_page";
    public static final String RIGHT_VIEW_ACCESS_DATABASE_PAGE = "right_view_access_database_page";
    public static final String RIGHT_VIEW_ACCESS_DEBUG_PAGE = "right_view_access_debug_page";
    public static final String RIGHT_VIEW_ACCESS_LOGGING_PAGE = "right_view_access_logging_page";
    public static final String RIGHT_VIEW_ACCESS_MEMORY_PAGE = "right_view_access_memory_page";
    public static final String RIGHT_VIEW_ACCESS_METERS_GRID_PAGE = "right_view_access_meters_grid_page";
    public static final String RIGHT_VIEW_ACCESS_METERS_PAGE = "right_view_access_meters_page";
    public static final String RIGHT_VIEW_ACCESS_THREADS_PAGE = "right_view_access_threads_page";
    public static final String RIGHT_VIEW_ACCOUNT_GROUPS = "right_view_account_groups";
    public static final String RIGHT_VIEW_ACTIVITY = "right_view_activity";
    public static final String RIGHT_VIEW_ALERT = "right_view_alert";
    public static final String RIGHT_VIEW_ALERT_DEFINITION = "right_view_alert_definition";
    public static final String RIGHT_VIEW_ATTRIBUTE_DETAILS = "right_view_attribute_details";
    public static final String RIGHT_VIEW_AUDIT_LOG = "right_view_audit_log";
    public static final String RIGHT_VIEW_CERTIFICATIONS = "right_view_certifications";
    public static final String RIGHT_VIEW_ENV_MONITORING = "right_view_env_monitoring";
    public static final String RIGHT_VIEW_FAM_ADMIN_WIDGETS = "right_view_fam_admin_widgets";
    public static final String RIGHT_VIEW_FAM_NAVIGATION_MENU = "right_view_fam_navigation_menu";
    public static final String RIGHT_VIEW_GENAI_ENTITLEMENT_ADMINISTRATOR = "right_view_genai_entitlement_administrator";
    public static final String RIGHT_VIEW_GROUPS = "right_view_groups";
    public static final String RIGHT_VIEW_IAI_NAVIGATION_MENU = "right_view_iai_navigation_menu";
    public static final String RIGHT_VIEW_IDENTITY_ACCESS_HISTORY = "right_view_identity_access_history";
    public static final String RIGHT_VIEW_LINK = "right_view_link";
    public static final String RIGHT_VIEW_OAUTH_CLIENT_CONFIGURATION = "right_view_oauth_client_configuration";
    public static final String RIGHT_VIEW_PAM = "right_view_pam";
    public static final String RIGHT_VIEW_POPULATIONS = "right_view_populations";
    public static final String RIGHT_VIEW_PROCESS_INSTRUMENTATION = "right_view_process_instrumentation";
    public static final String RIGHT_VIEW_PROVISIONING_TRANSACTION = "right_view_provisioning_transaction";
    public static final String RIGHT_VIEW_QUICK_LINKS = "right_view_quick_links";
    public static final String RIGHT_VIEW_RAPIDSETUP_CONFIGURATION = "right_view_rapidsetup_configuration";
    public static final String RIGHT_VIEW_TASK_MANAGEMENT = "right_view_task_management";
    public static final String RIGHT_VIEW_WORKGROUP = "right_view_workgroup";
    public static final String RIGHT_WEBSERVICE_AGGREGATEACCOUNT = "right_webservice_aggregateaccount";
    public static final String RIGHT_WEBSERVICE_CANCELWORKFLOW = "right_webservice_cancelworkflow";
    public static final String RIGHT_WEBSERVICE_CHECKAUTHORIZATION = "right_webservice_checkauthorization";
    public static final String RIGHT_WEBSERVICE_CHECKPASSWORDPOLICY = "right_webservice_checkpasswordpolicy";
    public static final String RIGHT_WEBSERVICE_CHECKROLEPOLICIES = "right_webservice_checkrolepolicies";
    public static final String RIGHT_WEBSERVICE_GETCONFIG = "right_webservice_getconfig";
    public static final String RIGHT_WEBSERVICE_GETIDENTITYLIST = "right_webservice_getidentitylist";
    public static final String RIGHT_WEBSERVICE_GETIDENTNAMEBYLINK = "right_webservice_getidentnamebylink";
    public static final String RIGHT_WEBSERVICE_GETLINKS = "right_webservice_getlinks";
    public static final String RIGHT_WEBSERVICE_GETTASKRESULTSTATUS = "right_webservice_gettaskresultstatus";
    public static final String RIGHT_WEBSERVICE_GETWORKITEMCOUNT = "right_webservice_getworkitemcount";
    public static final String RIGHT_WEBSERVICE_IDENTITYCREATE = "right_webservice_identitycreate";
    public static final String RIGHT_WEBSERVICE_IDENTITYCREATEORUPDATE = "right_webservice_identitycreateorupdate";
    public static final String RIGHT_WEBSERVICE_LAUNCHWORKFLOW = "right_webservice_launchworkflow";
    public static final String RIGHT_WEBSERVICE_PASSWORDINTERCEPT = "right_webservice_passwordintercept";
    public static final String RIGHT_WEBSERVICE_PING = "right_webservice_ping";
    public static final String RIGHT_WEBSERVICE_REMOTELOGIN = "right_webservice_remotelogin";
    public static final String RIGHT_WEBSERVICE_ROLESASSIGNABLEPERMITS = "right_webservice_rolesassignablepermits";
    public static final String RIGHT_WEBSERVICE_SHOWIDENTITY = "right_webservice_showidentity";

    @MobileMessage
    public static final String RIGHTS                            = "rights";

    @MobileMessage
    public static final String RISK                              = "risk";

    /**
     * The seven band labels run LOWEST, LOW, MED_LOW, MED, MED_HIGH, HIGH, HIGHEST. INDICATOR,
     * LABEL and RANGE share the prefix and are sorted among them, but they are not bands
     * themselves. Code that walks the bands must not treat every RISK_BAND_ key as a band.
     */
    public static final String RISK_BAND_HIGH                    = "risk_band_high";

    public static final String RISK_BAND_HIGHEST                 = "risk_band_highest";

    public static final String RISK_BAND_INDICATOR               = "risk_band_indicator";

    public static final String RISK_BAND_LABEL                   = "risk_band_label";

    public static final String RISK_BAND_LOW                     = "risk_band_low";

    public static final String RISK_BAND_LOWEST                  = "risk_band_lowest";

    public static final String RISK_BAND_MED                     = "risk_band_med";

    public static final String RISK_BAND_MED_HIGH                = "risk_band_med_high";

    public static final String RISK_BAND_MED_LOW                 = "risk_band_med_low";

    public static final String RISK_BAND_RANGE                   = "risk_band_range";

    /**
     * Each BASE_SCORE key has a SCORE key of the same kind next to it, for business roles and for
     * entitlements. The two are different strings, so using one in place of the other picks a
     * different message with no compile error.
     */
    public static final String RISK_BUSINESS_ROLE_BASE_SCORE     = "risk_business_role_base_score";

    public static final String RISK_BUSINESS_ROLE_SCORE          = "risk_business_role_score";

    public static final String RISK_CERTIFICATION_SCORE          = "risk_certification_score";

    public static final String RISK_COMPOSITE_SCORE              = "risk_composite_score";

    public static final String RISK_DATA = "risk_data";

    public static final String RISK_ENTITLEMENT_BASE_SCORE       = "risk_entitlement_base_score";

    public static final String RISK_ENTITLEMENT_SCORE            = "risk_entitlement_score";

    public static final String RISK_LEVEL = "risk_level";

    public static final String RISK_POLICY_SCORE                 = "risk_policy_score";

    @MobileMessage
    public static final String RISK_SCORE                          = "risk_score";

    public static final String RISK_SCORES_BULK_CERT_MSG         = "risk_scores_bulk_cert_msg";

    /**
     * The name is long enough that the literal wraps onto the next line. It is still a single
     * string, and the value still equals the name in lower case.
     */
    public static final String RISK_TEMPLATE_COMPOSITE_SCORE_THRESHOLD 
                                                                             = "risk_template_composite_score_threshold";

    @MobileMessage
    public static final String ROLE                              = "role";

    public static final String ROLE_ACTIVITY_MONITORING_DISABLED = "role_activity_monitoring_disabled";

    public static final String ROLE_ACTIVITY_MONITORING_ENABLED  = "role_activity_monitoring_enabled";

    public static final String ROLE_APPROVAL                     = "role_approval";

    public static final String ROLE_ATTRIBUTES                   = "role_attributes";

    public static final String ROLE_BUTTON_ADD_EVENT             = "role_button_add_event";

    public static final String ROLE_BUTTON_DELETE_EVENT          = "role_button_delete_event";

    public static final String ROLE_BUTTON_MODIFY_PERMITTED      = "role_button_modify_permitted";

    public static final String ROLE_BUTTON_MODIFY_REQUIRED       = "role_button_modify_required";

    @MobileMessage
    public static final String ROLE_CHANGES                        = "role_changes";

    /**
     * ROLE_CHANGES_NOT_SUBMITTED and ROLE_CHANGES_SUBMITTED differ only by "not_". A wrong
     * constant here still compiles and yields the opposite message.
     */
    public static final String ROLE_CHANGES_NOT_SUBMITTED        = "role_changes_not_submitted";

    public static final String ROLE_CHANGES_SUBMITTED            = "role_changes_submitted";

    public static final String ROLE_CIRCULAR_REFERENCE_FOUND     = "role_circular_reference_found";

    /**
     * ROLE_DELETED, ROLE_DELETED_SUCCESSFULLY and ROLE_DELETION_PENDING are three distinct keys.
     * None is derived from another, so each must be referenced by its own constant.
     */
    public static final String ROLE_DELETED                      = "role_deleted";

    public static final String ROLE_DELETED_SUCCESSFULLY         = "role_deleted_successfully";

    public static final String ROLE_DELETION_PENDING             = "role_deletion_pending";

}
