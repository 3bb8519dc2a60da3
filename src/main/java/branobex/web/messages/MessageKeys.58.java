package branobex.web.messages;

import branobex.tools.Untraced;

@Untraced
public interface MessageKeys {
/**
 * Every value in this interface is its constant's name in lower case, for example
 * SYS_CONFIG_IDENTITY_SNAPSHOTS becomes "sys_config_identity_snapshots". New keys should follow
 * the same pattern so the name alone tells you the looked-up string. No two constants here share a
 * value. Keep it that way, or two settings would end up showing the same text.
 */
public static final String SYS_CONFIG_IDENTITY_SNAPSHOTS     = "sys_config_identity_snapshots";
public static final String SYS_CONFIG_IDENTITY_ATTRS         = "sys_config_identity_attrs";
public static final String SYS_CONFIG_IDENTITY_RISK          = "sys_config_identity_risk";
public static final String SYS_CONFIG_IDENTITY_HISTORY       = "sys_config_identity_history";
public static final String SYS_CONFIG_GROUP_HISTORY          = "sys_config_group_history";
public static final String SYS_CONFIG_ENABLE_ATTACHMENTS_LABEL        = "sys_config_enable_attachments_label";
public static final String SYS_CONFIG_ENABLE_CERTIFICATION_SIGNOFF_POPUP = "sys_config_enable_certification_signoff_popup";
public static final String SYS_CONFIG_ENABLE_EDIT_FORWARDING          = "sys_config_enable_edit_forwarding";
public static final String SYS_CONFIG_MAX_FILE_SIZE            = "sys_config_max_file_size";
public static final String SYS_CONFIG_DEFAULT_FROM_ADDRESS 	= "sys_config_default_from_address";
public static final String SYS_CONFIG_DEFAULT_SMTP_HOST	    = "sys_config_default_smtp_host";
public static final String SYS_CONFIG_DEFAULT_SMTP_PORT		= "sys_config_default_smtp_port";
public static final String SYS_CONFIG_ENABLE_ALLOW_EXCEPTIONS  = "sys_config_enable_allow_exceptions";
public static final String SYS_CONFIG_ENABLE_ALLOW_EXCEPTION_POPUP = "sys_config_enable_allow_exception_popup";
public static final String SYS_CONFIG_ENABLE_BULK_CLEAR_DECISIONS = "sys_config_enable_bulk_clear_decisions";
public static final String SYS_CONFIG_ENABLE_BULK_ALLOW_EXCEPTION = "sys_config_enable_bulk_allow_exception";
public static final String SYS_CONFIG_ENABLE_ALLOW_PROV_MISSING_REQUIREMENTS = "sys_config_enable_allow_prov_missing_requirements";
public static final String SYS_CONFIG_EXCLUDE_BASE_APP_ACCTS   = "sys_config_exclude_base_app_accts";
public static final String SYS_CONFIG_INCLUDE_CLASSIFICATIONS   = "sys_config_include_classifications";
public static final String SYS_CONFIG_EXCLUDE_NON_LOGICAL_ENTITLEMENTS   = "sys_config_exclude_non_logical_entitlements";
public static final String SYS_CONFIG_ENABLE_REASSIGN_ACCOUNT  = "sys_config_enable_reassign_account";
public static final String SYS_CONFIG_ENABLE_REVOKE_ACCOUNT    = "sys_config_enable_revoke_account";
public static final String SYS_CONFIG_FULLTEXT_TITLE            = "sys_config_fulltext_title";
public static final String SYS_CONFIG_FULL_TEXT_PATH            = "sys_config_full_text_path";
public static final String SYS_CONFIG_LCM_ENABLE_FULLTEXT       = "sys_config_lcm_enable_fulltext";
/**
 * The LCM prefix here and the LIFECYCLE prefix further down are part of the value. This key and
 * SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_ALLOW_POPULATION_SEARCH are therefore distinct strings even
 * though their names end alike.
 */
public static final String SYS_CONFIG_LCM_ALLOW_POPULATION_SEARCH  = "sys_config_lcm_allow_population_search";
public static final String SYS_CONFIG_LCM_ALLOW_IDENTITY_SEARCH = "sys_config_lcm_allow_identity_search";
public static final String SYS_CONFIG_LCM_ENABLE_AI_RECOMMENDATION = "sys_config_lcm_enable_ai_recommendation";
public static final String SYS_CONFIG_LCM_SHOW_EXTERNAL_TICKET_ID = "sys_config_lcm_show_external_ticket_id";
public static final String SYS_CONFIG_LCM_SEARCH_MAX_RESULTS    = "sys_config_lcm_search_max_results";
public static final String SYS_CONFIG_FULL_TEXT_AUTO_INDEX      = "sys_config_full_text_auto_index";
public static final String SYS_CONFIG_FULL_TEXT_INTERVAL        = "sys_config_full_text_interval";
public static final String SYS_CONFIG_DEFAULT_REMEDIATOR        = "sys_config_default_remediator";
public static final String SYS_CONFIG_NOTIFY_REMEDIATION        = "sys_config_notify_remediation";
public static final String SYS_CONFIG_LIMIT_REASSIGNMENT        = "sys_config_limit_reassignment";
public static final String SYS_CONFIG_DEFAULT_REMEDIATION_MODIFIABLE_OP        = "sys_config_default_remediation_modifiable_op";
public static final String SYS_CONFIG_ENTITLEMENT_CATALOG_FULLTEXT      = "sys_config_entitlement_catalog_fulltext";
public static final String SYS_CONFIG_ENTITLEMENT_SEARCH_FULLTEXT       = "sys_config_entitlement_search_fulltext";
public static final String SYS_CONFIG_ENTITLEMENT_CATALOG_FULLTEXT_MAX_RESULT      = "sys_config_entitlement_catalog_fulltext_max_result";
public static final String SYS_CONFIG_LANG_TITLE      = "sys_config_lang_title";
public static final String SYS_CONFIG_LANG_DEFAULT = "sys_config_lang_default";
public static final String SYS_CONFIG_LANG_SUPPORTED = "sys_config_lang_supported";
/**
 * This key and the next three spell "attribues" in both the constant name and the value.
 * SYS_CONFIG_LOCALIZE_ATTRIBUTES_MANAGED_ATTRIBUTES spells "attributes" instead. A key must match
 * its lookup string exactly, so keep each value as written. If one is changed, every place that
 * resolves the old text must change with it.
 */
public static final String SYS_CONFIG_LOCALIZE_ATTRIBUES = "sys_config_localize_attribues";
public static final String SYS_CONFIG_LOCALIZE_ATTRIBUES_ROLES = "sys_config_localize_attribues_roles";
public static final String SYS_CONFIG_LOCALIZE_ATTRIBUES_APPLICATIONS = "sys_config_localize_attribues_applications";
public static final String SYS_CONFIG_LOCALIZE_ATTRIBUES_POLICIES = "sys_config_localize_attribues_policies";
public static final String SYS_CONFIG_LOCALIZE_ATTRIBUTES_MANAGED_ATTRIBUTES = "sys_config_localize_attributes_managed_attributes";
public static final String SYS_CONFIG_NATIVE_IDENTITY_CHANGE_EVENT_PROPAGATION_SWITCH = "sys_config_native_identity_change_event_propagation_switch";
public static final String SYS_CONFIG_NATIVE_IDENTITY_CHANGE_EVENT_PROPAGATION_SETTINGS  = "sys_config_native_identity_change_event_propagation_settings";
public static final String SYS_CONFIG_OPTION_REMOVE = "sys_config_option_remove";
public static final String SYS_CONFIG_OPTION_MODIFY = "sys_config_option_modify";
public static final String SYS_CONFIG_MITIGATION_EXPIRATION_ACTION = "sys_config_mitigation_expiration_action";
public static final String SYS_CONFIG_OTHER_OBJ_EXPIRATIONS = "sys_config_other_obj_expirations";
public static final String SYS_CONFIG_HELP_EMAIL_ADDRESS = "sys_config_help_email_address";
public static final String SYS_CONFIG_ERR_HELP_EMAIL_INVALID = "sys_config_err_help_email_invalid";
public static final String SYS_CONFIG_ITEM_PAGE_LIMIT = "sys_config_item_page_limit";
public static final String SYS_CONFIG_INDEX_HIST_GRANULARITY = "sys_config_index_hist_granularity";
public static final String SYS_CONFIG_ERR_REASSIGNMENT_LIMIT_EMPTY = "sys_config_err_reassignment_limit_empty";
public static final String SYS_CONFIG_ERR_REASSIGNMENT_LIMIT_NOT_VALID = "sys_config_err_reassignment_limit_not_valid";
public static final String SYS_CONFIG_EDIT_PREFERENCES_SETTINGS = "sys_config_edit_preferences_settings";
public static final String SYS_CONFIG_DISABLE_DELEGATION_FORWARDING = "sys_config_disable_delegation_forwarding";
public static final String SYS_CONFIG_DEPROVISION_UPON_EXPIRATION = "sys_config_deprovision_upon_expiration";
public static final String SYS_CONFIG_EMAIL_SETTINGS  = "sys_config_email_settings";
public static final String SYS_CONFIG_DEFAULT_ELECTRONIC_SIGNATURE_ENABLED  = "sys_config_default_electronic_signature_enabled";
public static final String SYS_CONFIG_EMAIL_NOTIFIER_TYPE  = "sys_config_email_notifier_type";
public static final String SYS_CONFIG_EMAIL_SERVICE_ENDPOINT = "sys_config_email_service_endpoint";
public static final String SYS_CONFIG_EMAIL_SCOPE  = "sys_config_email_scope";
public static final String SYS_CONFIG_EMAIL_TOKEN_ENDPOINT  = "sys_config_email_token_endpoint";
public static final String SYS_CONFIG_EMAIL_REFRESH_TOKEN_ENDPOINT = "sys_config_email_refresh_token_endpoint";
public static final String SYS_CONFIG_EMAIL_CLIENT_ID = "sys_config_email_client_id";
/**
 * The value is only the key string "sys_config_email_client_secret", not a credential.
 */
public static final String SYS_CONFIG_EMAIL_CLIENT_SECRET = "sys_config_email_client_secret";
public static final String SYS_CONFIG_EMAIL_AUTHENTICATION = "sys_config_email_authentication";
public static final String SYS_CONFIG_EMAIL_TEMPLATES  = "sys_config_email_templates";
public static final String SYS_CONFIG_EMAIL_CONNECTION_TIMEOUT  = "sys_config_email_connection_timeout";
public static final String SYS_CONFIG_EMAIL_READ_TIMEOUT  = "sys_config_email_read_timeout";
/**
 * Connection tests have one key for failure and one for success. Both must exist so either outcome
 * can be reported.
 */
public static final String SYS_CONFIG_EMAIL_TEST_CONNECTION_FAILED = "sys_config_email_test_connection_failed";
public static final String SYS_CONFIG_EMAIL_TEST_CONNECTION_SUCCEEDED = "sys_config_email_test_connection_succeeded";
public static final String SYS_CONFIG_MAX_EMAIL_RETRIES  = "sys_config_max_email_retries";
public static final String SYS_CONFIG_NOTIFICATION_TEMPLATES  = "sys_config_notification_templates";
public static final String SYS_CONFIG_INITIAL_NOTIFICATION  = "sys_config_initial_notification";

public static final String SYS_CONFIG_FILE_PREFS  = "sys_config_file_prefs";
public static final String SYS_CONFIG_ENABLE_ACCOUNT_LEVEL_BULK_APPROVE  = "sys_config_enable_account_level_bulk_approve";
public static final String SYS_CONFIG_ENABLE_CHANGE_PASSWORD  = "sys_config_enable_change_password";
public static final String SYS_CONFIG_ENABLE_CHECK_SELF_CERTIFICATION_WORK_ITEM_FORWARD = "sys_config_enable_check_self_certification_work_item_forward";
public static final String SYS_CONFIG_ENABLE_ROLE_SUN_DATE_ACTIVATE  = "sys_config_enable_role_sun_date_activate";
public static final String SYS_CONFIG_ENABLE_ROLE_SUN_DATE_ASSIGN  = "sys_config_enable_role_sun_date_assign";
public static final String SYS_CONFIG_ENABLE_ENTITY_DELEGATE = "sys_config_enable_entity_delegate";
public static final String SYS_CONFIG_ENABLE_LINE_ITEM_DELEGATE = "sys_config_enable_line_item_delegate";
public static final String SYS_CONFIG_ENABLE_BULK_APPROVE = "sys_config_enable_bulk_approve";
public static final String SYS_CONFIG_ENABLE_BULK_REVOKE = "sys_config_enable_bulk_revoke";
public static final String SYS_CONFIG_ENABLE_BULK_REVOKE_ACCOUNT = "sys_config_enable_bulk_revoke_account";
public static final String SYS_CONFIG_ENABLE_LIST_VIEW_BULK_APPROVE = "sys_config_enable_list_view_bulk_approve";
public static final String SYS_CONFIG_ENABLE_LIST_VIEW_BULK_REVOKE = "sys_config_enable_list_view_bulk_revoke";
public static final String SYS_CONFIG_ENABLE_LIST_VIEW_BULK_REASSIGN = "sys_config_enable_list_view_bulk_reassign";
public static final String SYS_CONFIG_ENABLE_LIST_VIEW_BULK_MITIGATE = "sys_config_enable_list_view_bulk_mitigate";
public static final String SYS_CONFIG_ENABLE_CERT_ENTITY_BULK_REVOKE = "sys_config_enable_cert_entity_bulk_revoke";
public static final String SYS_CONFIG_ENABLE_CERT_ENTITY_BULK_REVOKE_ACCOUNT = "sys_config_enable_cert_entity_bulk_revoke_account";
public static final String SYS_CONFIG_ENABLE_CERT_ENTITY_BULK_APPROVE = "sys_config_enable_cert_entity_bulk_approve";
public static final String SYS_CONFIG_ENABLE_BULK_REASSIGN = "sys_config_enable_bulk_reassign";

/**
 * The value names a key only. It holds no secret or iteration count itself.
 */
public static final String SYS_CONFIG_LABEL_HASH_SECRETS = "sys_config_label_hash_secrets";
public static final String SYS_CONFIG_LABEL_HASH_ITERATIONS = "sys_config_label_hash_iterations";

//Microsoft Teams related keys
public static final String SYS_CONFIG_ENABLE_TEAMS_NOTIFICATION = "sys_config_enable_teams_notification";
public static final String SYS_CONFIG_MSTEAMS_ADAPTIVE_CARD_TEMPLATES = "sys_config_msteams_adaptive_card_templates";

public static final String SYS_CONFIG_LCM_MOBILE_MAX_SELECTABLE_USERS = "sys_config_lcm_mobile_max_selectable_users";

//Plugin framework related keys
public static final String SYS_CONFIG_MISC_PLUGIN_RELAX_ENFORCEMENT = "sys_config_misc_plugin_relax_enforcement";
public static final String SYS_CONFIG_MISC_PLUGIN_SCRIPTING = "sys_config_misc_plugin_scripting";

//Custom Cache related keys
public static final String SYS_CONFIG_MISC_CACHES = "sys_config_misc_caches";
public static final String SYS_CONFIG_MISC_ASYNC_CACHE = "sys_config_misc_async_cache";

public static final String SYS_CONFIG_MSG_INVALID_CONSTRAINTS = "sys_config_msg_invalid_constraints";
public static final String SYS_CONFIG_MSG_INVALID_CONSTRAINTS_TITLE = "sys_config_msg_invalid_constraints_title";

//Lifecycle manager related keys
public static final String SYS_CONFIG_LIFECYCLE_ACCOUNT_ONLY_APPS = "sys_config_lifecycle_account_only_apps";
public static final String SYS_CONFIG_LIFECYCLE_ACTION = "sys_config_lifecycle_action";
public static final String SYS_CONFIG_LIFECYCLE_ACTIONS = "sys_config_lifecycle_actions";
public static final String SYS_CONFIG_LIFECYCLE_ACTIONS_DESCRIPTION = "sys_config_lifecycle_actions_description";
public static final String SYS_CONFIG_LIFECYCLE_ADDITIONAL_ACCOUNT_APPS = "sys_config_lifecycle_additional_account_apps";
public static final String SYS_CONFIG_LIFECYCLE_ALLOW_PRIORITY_EDITING = "sys_config_lifecycle_allow_priority_editing";
public static final String SYS_CONFIG_LIFECYCLE_APPROVAL_RECOMMENDATIONS = "sys_config_lifecycle_approval_recommendations";
public static final String SYS_CONFIG_LIFECYCLE_APPROVAL_RECOMMENDATIONS_DESCRIPTION = "sys_config_lifecycle_approval_recommendations_description";
public static final String SYS_CONFIG_LIFECYCLE_ASSIGNABLE_ROLE = "sys_config_lifecycle_assignable_role";
public static final String SYS_CONFIG_LIFECYCLE_BATCH_REQUEST_APPROVER_OPTION_DESCRIPTION = "sys_config_lifecycle_batch_request_approver_option_description";
public static final String SYS_CONFIG_LIFECYCLE_CREATE_IDENTITY_OPTIONS = "sys_config_lifecycle_create_identity_options";
public static final String SYS_CONFIG_LIFECYCLE_CREATE_IDENTITY_REQUIRE_PASSWORD = "sys_config_lifecycle_create_identity_require_password";
public static final String SYS_CONFIG_LIFECYCLE_CREATE_IDENTITY_SELF_SERVICE_REDIRECT_PATH = "sys_config_lifecycle_create_identity_self_service_redirect_path";
public static final String SYS_CONFIG_LIFECYCLE_CREATE_IDENTITY_SELF_SERVICE_REGISTRATION = "sys_config_lifecycle_create_identity_self_service_registration";
public static final String SYS_CONFIG_LIFECYCLE_CREATE_IDENTITY_USE_BY = "sys_config_lifecycle_create_identity_use_by";
public static final String SYS_CONFIG_LIFECYCLE_DISABLE_AUTO_REFRESH_STATUS = "sys_config_lifecycle_disable_auto_refresh_status";
public static final String SYS_CONFIG_LIFECYCLE_DISABLE_AUTO_REFRESH_STATUS_APPS = "sys_config_lifecycle_disable_auto_refresh_status_apps";
public static final String SYS_CONFIG_LIFECYCLE_DISPLAY_CLASSIFICATIONS_IN_ACCESS_REQUEST = "sys_config_lifecycle_display_classifications_in_access_request";
public static final String SYS_CONFIG_LIFECYCLE_DISPLAY_IIQ_ELEVATED_ACCESS_IN_ACCESS_REQUEST = "sys_config_lifecycle_display_iiq_elevated_access_in_access_request";
public static final String SYS_CONFIG_LIFECYCLE_ENTITLEMENT_PERCENT_LIMIT = "sys_config_lifecycle_entitlement_percent_limit";
public static final String SYS_CONFIG_LIFECYCLE_GENERAL_OPTIONS = "sys_config_lifecycle_general_options";
public static final String SYS_CONFIG_LIFECYCLE_MANAGE_ACCOUNTS_ACTIONS_DESCRIPTION = "sys_config_lifecycle_manage_accounts_actions_description";
public static final String SYS_CONFIG_LIFECYCLE_MANAGE_ACCOUNTS_BTNS = "sys_config_lifecycle_manage_accounts_btns";
public static final String SYS_CONFIG_LIFECYCLE_MANAGE_ACCOUNTS_GROUP_MANAGEMENT = "sys_config_lifecycle_manage_accounts_group_management";
public static final String SYS_CONFIG_LIFECYCLE_MANAGE_ACCOUNTS_OPTIONS = "sys_config_lifecycle_manage_accounts_options";
public static final String SYS_CONFIG_LIFECYCLE_MANAGE_CLASSIFICATIONS_OPTIONS = "sys_config_lifecycle_manage_classifications_options";
public static final String SYS_CONFIG_LIFECYCLE_MANAGE_IIQ_ELEVATED_ACCESS = "sys_config_lifecycle_manage_iiq_elevated_access";
public static final String SYS_CONFIG_LIFECYCLE_MANAGE_PASSWORDS_GENERATE_OPTION_DESCRIPTION = "sys_config_lifecycle_manage_passwords_generate_option_description";
public static final String SYS_CONFIG_LIFECYCLE_MANAGE_PASSWORDS_OPTIONS = "sys_config_lifecycle_manage_passwords_options";
public static final String SYS_CONFIG_LIFECYCLE_MAX_BULK_REQUEST_SIZE_DESCRIPTION = "sys_config_lifecycle_max_bulk_request_size_description";
public static final String SYS_CONFIG_LIFECYCLE_MY_ACTIONS = "sys_config_lifecycle_my_actions";
public static final String SYS_CONFIG_LIFECYCLE_OTHERS = "sys_config_lifecycle_others";
public static final String SYS_CONFIG_LIFECYCLE_PASSWORD_VALIDATION_RULE = "sys_config_lifecycle_password_validation_rule";
public static final String SYS_CONFIG_LIFECYCLE_PERMITTED_ROLE = "sys_config_lifecycle_permitted_role";
public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_ACTIONS_DESCRIPTION = "sys_config_lifecycle_request_access_actions_description";
public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_ALLOW_ATTRIBUTES_SEARCH = "sys_config_lifecycle_request_access_allow_attributes_search";
public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_ALLOW_IDENTITIES_SEARCH = "sys_config_lifecycle_request_access_allow_identities_search";
public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_ALLOW_PERMITS_DESCRIPTION = "sys_config_lifecycle_request_access_allow_permits_description";
public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_ALLOW_POPULATION_SEARCH = "sys_config_lifecycle_request_access_allow_population_search";
public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_OPTIONS = "sys_config_lifecycle_request_access_options";
public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_SHOW_DETAILS_DESCRIPTION = "sys_config_lifecycle_request_access_show_details_description";
public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_TOP_OPTIONS = "sys_config_lifecycle_request_access_top_options";
public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ENTITLEMENTS_ALLOW_ATTRIBUTES_SEARCH = "sys_config_lifecycle_request_entitlements_allow_attributes_search";
public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ENTITLEMENTS_ALLOW_IDENTITIES_SEARCH = "sys_config_lifecycle_request_entitlements_allow_identities_search";
public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ENTITLEMENTS_ALLOW_POPULATION_SEARCH = "sys_config_lifecycle_request_entitlements_allow_population_search";
public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ENTITLEMENTS_OPTIONS = "sys_config_lifecycle_request_entitlements_options";
public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ENTITLEMENTS_POP_SEARCH_MAX_ATTRIBUTES = "sys_config_lifecycle_request_entitlements_pop_search_max_attributes";
public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ENTITLEMENTS_POP_SEARCH_MAX_IDENTITIES = "sys_config_lifecycle_request_entitlements_pop_search_max_identities";
public static final String SYS_CONFIG_LIFECYCLE_REQUIRE_BATCH_REQUEST_APPROVAL = "sys_config_lifecycle_require_batch_request_approval";
public static final String SYS_CONFIG_LIFECYCLE_ROLE_PERCENT_LIMIT = "sys_config_lifecycle_role_percent_limit";
public static final String SYS_CONFIG_LIFECYCLE_ROLE_PERCENTAGE_COUNT = "sys_config_lifecycle_role_percentage_count";
public static final String SYS_CONFIG_LIFECYCLE_ROLE_PERCENTAGE_SLIDER = "sys_config_lifecycle_role_percentage_slider";
public static final String SYS_CONFIG_LIFECYCLE_ROLE_SORT_PERCENTAGE = "sys_config_lifecycle_role_sort_percentage";
public static final String SYS_CONFIG_LIFECYCLE_ROLE_TYPE = "sys_config_lifecycle_role_type";
public static final String SYS_CONFIG_LIFECYCLE_SEARCH_OPTIONS = "sys_config_lifecycle_search_options";
public static final String SYS_CONFIG_LIFECYCLE_SUBORDINATE = "sys_config_lifecycle_subordinate";
public static final String SYS_CONFIG_LIFECYCLE_SUBORDINATE_ACTIONS = "sys_config_lifecycle_subordinate_actions";
public static final String SYS_CONFIG_LIFECYCLE_WORKFLOW = "sys_config_lifecycle_workflow";

/**
 * This key sits outside the sorted lifecycle block above, and its value does not carry the
 * lifecycle prefix.
 */
public static final String SYS_CONFIG_PAM_APPLICATION = "sys_config_pam_application";
}
