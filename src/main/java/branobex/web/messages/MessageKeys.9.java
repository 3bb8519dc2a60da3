package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Keys for help and message text, held as String constants. Fields of an interface are implicitly
 * public, static and final, so the modifiers on each line add nothing. Any class that implements
 * this interface can use the names unqualified. Each value is a compile-time constant, so javac
 * copies the string into every class that reads it. After changing a value, recompile those
 * classes, or they keep the old string. Most values are the constant name in lower case, but some
 * are not. The string as written is what counts, so never rebuild a key from a constant name.
 */
@Untraced
public interface MessageKeys {

    //Help keys
    public static final String HELP_FORM_WORKIVA_EMAIL = "help_form_workiva_email";
    public static final String HELP_FORM_WORKIVA_FIRST_NAME = "help_form_workiva_first_name";
    public static final String HELP_FORM_WORKIVA_LAST_NAME = "help_form_workiva_last_name";
    public static final String HELP_FORM_WORKIVA_USERNAME = "help_form_workiva_username";
    public static final String HELP_FORM_ZOOM_ACTION = "help_form_zoom_action";
    public static final String HELP_FORM_ZOOM_EMAIL = "help_form_zoom_email";
    public static final String HELP_FORM_ZOOM_FIRST_NAME = "help_form_zoom_first_name";
    public static final String HELP_FORM_ZOOM_LAST_NAME = "help_form_zoom_last_name";
    public static final String HELP_FORM_ZOOM_PASSWORD = "help_form_zoom_password";
    public static final String HELP_FORM_ZOOM_USER_TYPE = "help_form_zoom_user_type";
    
    public static final String HELP_IAI_CLIENT_ID = "help_iai_client_id";
    public static final String HELP_IAI_CLIENT_SECRET = "help_iai_client_secret";
    public static final String HELP_IAI_CONFIG_GENAI_ENTITLEMENT_APPROVAL = "help_iai_config_genai_entitlement_approval";
    public static final String HELP_IAI_CONFIG_GENAI_ENTITLEMENT_DESC = "help_iai_config_genai_entitlement_desc";
    public static final String HELP_IAI_CONFIG_HOSTNAME = "help_iai_config_hostname";
    public static final String HELP_IAI_CONFIG_IDENTITY_NOW_URL = "help_iai_config_identity_now_url";
    public static final String HELP_IAI_CONFIG_LLM_PROXY_HOSTNAME = "help_iai_config_llm_proxy_hostname";
    public static final String HELP_IAI_CONFIG_MIN_IDENTITIES = "help_iai_config_min_identities";
    public static final String HELP_IAI_CONFIG_PRUNE_AFTER_DAYS = "help_iai_config_prune_after_days";
    public static final String HELP_IAI_LLM_PROXY_CLIENT_ID = "help_iai_llm_proxy_client_id";
    public static final String HELP_IAI_LLM_PROXY_CLIENT_SECRET = "help_iai_llm_proxy_client_secret";

    public static final String HELP_ID_CTRLS_ASSIGNED_SCOPE = "help_id_ctrls_assigned_scope";

    public static final String HELP_IDENT_MAP_ATTR_CHARACTERISTICS	= "help_ident_map_attr_characteristics";
    public static final String HELP_IDENT_MAP_ATTRIBUTES						= "help_ident_map_attributes";
    public static final String HELP_IDENT_MAP_ATTRIBUTES_DISPLAY_NAME = "help_ident_map_attributes_display_name";
    public static final String HELP_IDENT_MAP_SOURCE_APP						  = "help_ident_map_source_app";

    public static final String HELP_IDENTITY_ATTR_TARGET_APP = "help_identity_attr_target_app";
    public static final String HELP_IDENTITY_ATTR_TARGET_ATTR = "help_identity_attr_target_attr";

    public static final String HELP_IDENTITY_ATTR_TARGET_PROVISION_ALL = "help_identity_attr_target_provision_all";

    public static final String HELP_IDENTITY_ATTR_TARGET_RULE = "help_identity_attr_target_rule";
    public static final String HELP_IDENTITY_LAST_REFRESH = "help_identity_last_refresh";
    public static final String HELP_IDENTITY_LAST_REFRESH_PRIVILEGED = "help_identity_last_refresh_privileged";
    public static final String HELP_IDENTITY_TRIGGER_ATTR_NAME = "help_identity_trigger_attr_name";
    public static final String HELP_IDENTITY_TRIGGER_DESC = "help_identity_trigger_desc";
    public static final String HELP_IDENTITY_TRIGGER_DISABLED = "help_identity_trigger_disabled";
    public static final String HELP_IDENTITY_TRIGGER_NAME = "help_identity_trigger_name";
    public static final String HELP_IDENTITY_TRIGGER_NEW_ATTRIBUTE_FILTER = "help_identity_trigger_new_attribute_filter";
    public static final String HELP_IDENTITY_TRIGGER_NEW_MANAGER = "help_identity_trigger_new_manager";
    public static final String HELP_IDENTITY_TRIGGER_OLD_ATTRIBUTE_FILTER = "help_identity_trigger_old_attribute_filter";
    public static final String HELP_IDENTITY_TRIGGER_OLD_MANAGER = "help_identity_trigger_old_manager";
    public static final String HELP_IDENTITY_TRIGGER_RAPIDSETUP_PROCESS = "help_identity_trigger_rapidsetup_process";
    public static final String HELP_IDENTITY_TRIGGER_RULE = "help_identity_trigger_rule";
    public static final String HELP_IDENTITY_TRIGGER_SELECTOR = "help_identity_trigger_selector";
    public static final String HELP_IDENTITY_TRIGGER_THRESHOLD = "help_identity_trigger_threshold";
    public static final String HELP_IDENTITY_TRIGGER_THRESHOLD_TYPE = "help_identity_trigger_threshold_type";
    public static final String HELP_IDENTITY_TRIGGER_TYPE = "help_identity_trigger_type";
    public static final String HELP_IDENTITY_TRIGGER_WORKFLOW = "help_identity_trigger_workflow";
    @MobileMessage
    public static final String HELP_IS_AGAINST_CIB = "help_is_against_cib";
    public static final String HELP_KEYWORD_SEARCH = "help_keyword_search";
    public static final String HELP_LCM_ALLOW_ALL = "help_lcm_allow_all";
    public static final String HELP_LCM_CONFIG_ALLOW_REMOVE_ENTITLEMENTS = "help_lcm_config_allow_remove_entitlements";
    public static final String HELP_LCM_CONFIG_ALLOW_REMOVE_ROLES = "help_lcm_config_allow_remove_roles";
    public static final String HELP_LCM_CREATE_IDENTITY = "help_lcm_create_identity";
    public static final String HELP_LCM_CREATE_IDENTITY_WORKFLOW = "help_lcm_create_identity_workflow";
    public static final String HELP_LCM_EDIT_IDENTITY = "help_lcm_edit_identity";
    public static final String HELP_LCM_EDIT_IDENTITY_WORKFLOW = "help_lcm_edit_identity_workflow";
    public static final String HELP_LCM_ENABLE_ATTRIBUTE_CONTROL = "help_lcm_enable_attribute_control";
    public static final String HELP_LCM_ENABLE_CUSTOM_CONTROL = "help_lcm_enable_custom_control";
    public static final String HELP_LCM_ENABLE_FILTER_RULE = "help_lcm_enable_filter_rule";
    public static final String HELP_LCM_ENABLE_SUBORDINATE_CONTROL = "help_lcm_enable_subordinate_control";
    public static final String HELP_LCM_ENTITLEMENT_REMOVE_CONTROLS = "help_lcm_entitlement_remove_controls";
    public static final String HELP_LCM_ENTITLEMENT_REMOVE_MANAGED_ATTRIBUTE_CONTROLS = "help_lcm_entitlement_remove_managed_attribute_controls";
    public static final String HELP_LCM_ENTITLEMENT_REQUEST_CONTROLS = "help_lcm_entitlement_request_controls";
    public static final String HELP_LCM_ENTITLEMENT_REQUEST_MANAGED_ATTRIBUTE_CONTROLS = "help_lcm_entitlement_request_managed_attribute_controls";
    public static final String HELP_LCM_GENERAL_POPULATION = "help_lcm_general_population";
    public static final String HELP_LCM_HELP_DESK = "help_lcm_help_desk";
    public static final String HELP_LCM_IGNORE_IIQ_SCOPING = "help_lcm_ignore_iiq_scoping";
    public static final String HELP_LCM_MANAGE_ACCOUNTS = "help_lcm_manage_accounts";
    public static final String HELP_LCM_MANAGE_ACCOUNTS_ALLOW_ACCOUNT_ONLY_REQUESTS = "help_lcm_manage_accounts_allow_account_only_requests";
    public static final String HELP_LCM_MANAGE_ACCOUNTS_ALLOW_ADDT_ACCT_REQUESTS = "help_lcm_manage_accounts_allow_addt_acct_requests";
    public static final String HELP_LCM_MANAGE_ACCOUNTS_ALLOW_MANAGE_EXISTING_ACCOUNTS = "help_lcm_manage_accounts_allow_manage_existing_accounts";
    public static final String HELP_LCM_MANAGE_ACCOUNTS_WORKFLOW = "help_lcm_manage_accounts_workflow";
    public static final String HELP_LCM_MANAGE_PASSWORDS = "help_lcm_manage_passwords";
    public static final String HELP_LCM_MANAGER = "help_lcm_manager";
    public static final String HELP_LCM_MATCH_ANY_OR_ALL = "help_lcm_match_any_or_all";
    public static final String HELP_LCM_PASSWORD_REQUESTS_WORKFLOW = "help_lcm_password_requests_workflow";
    public static final String HELP_LCM_REQUEST_ACCESS = "help_lcm_request_access";
    public static final String HELP_LCM_REQUEST_ACCESS_IDENTITY_HELP = "help_lcm_request_access_identity_help";
    public static final String HELP_LCM_REQUEST_ACCESS_POPULATION_HELP = "help_lcm_request_access_population_help";
    public static final String HELP_LCM_REQUEST_ACCESS_WORKFLOW = "help_lcm_request_access_workflow";
    public static final String HELP_LCM_REQUEST_ENTITLEMENTS = "help_lcm_request_entitlements";
    public static final String HELP_LCM_REQUEST_ENTITLEMENTS_ALLOW_ADDT_ACCT_REQUESTS = "help_lcm_request_entitlements_allow_addt_acct_requests";
    public static final String HELP_LCM_REQUEST_ENTITLEMENTS_SHOW_POPULATION = "help_lcm_request_entitlements_show_population";
    public static final String HELP_LCM_REQUEST_ENTITLEMENTS_WORKFLOW = "help_lcm_request_entitlements_workflow";
    public static final String HELP_LCM_REQUEST_ROLES = "help_lcm_request_roles";
    public static final String HELP_LCM_REQUEST_ROLES_ALLOW_ADDT_ACCT_REQUESTS = "help_lcm_request_roles_allow_addt_acct_requests";
    public static final String HELP_LCM_REQUEST_ROLES_SHOW_POPULATION = "help_lcm_request_roles_show_population";
    public static final String HELP_LCM_REQUEST_ROLES_WORKFLOW = "help_lcm_request_roles_workflow";
    public static final String HELP_LCM_ROLE_REMOVE_CONTROLS = "help_lcm_role_remove_controls";
    public static final String HELP_LCM_ROLE_REQUEST_CONTROLS = "help_lcm_role_request_controls";
    public static final String HELP_LCM_SELF_SERVICE = "help_lcm_self_service";
    public static final String HELP_LCM_SUBORDINATE_CHOICES = "help_lcm_subordinate_choices";
    public static final String HELP_LCM_SUBRODINATE_HIERARCHY_LEVEL = "help_lcm_subrodinate_hierarchy_level";
    public static final String HELP_LCM_UNLOCK_ACCOUNT_WORKFLOW = "help_lcm_unlock_account_workflow";
    public static final String HELP_LCM_VIEW_IDENTITY = "help_lcm_view_identity";
    public static final String HELP_LOGICAL_MISSING_FILTER_ENTITLEMENTS = "help_logical_missing_filter_entitlements";
    public static final String HELP_LOGICAL_MISSING_FILTER_LINKS = "help_logical_missing_filter_links";

    public static final String HELP_LOGICAL_PROVISIONING_RULE = "help_logical_provisioning_rule";
    public static final String HELP_LOGICAL_REMOVE_DURING_PROVISIONING = "help_logical_remove_during_provisioning";
    public static final String HELP_LOGICAL_RETAIN_OVER_REMOVE = "help_logical_retain_over_remove";
    public static final String HELP_LOGICAL_RULE = "help_logical_rule";
    
    public static final String HELP_LOGIN_LOCK_DURATION = "help_login_lock_duration";

    public static final String HELP_LOGIN_RETURNS_TO_DASHBOARD = "help_login_returns_to_dashboard";

    public static final String HELP_MFA_WORKFLOW = "help_mfa_workflow";

    public static final String HELP_MINING_BINARY_SPLITS = "help_mining_binary_splits";
    public static final String HELP_MINING_CONFIDENCE_FACTOR = "help_mining_confidence_factor";
    public static final String HELP_MINING_DISABLE_PRUNING = "help_mining_disable_pruning";
    public static final String HELP_MINING_DISABLE_RAISING = "help_mining_disable_raising";
    public static final String HELP_MINING_ENABLE_LAPLACE = "help_mining_enable_laplace";
    public static final String HELP_MINING_FOLDS = "help_mining_folds";
    public static final String HELP_MINING_MAX_CLUSTERS = "help_mining_max_clusters";
    public static final String HELP_MINING_MAX_ITERATIONS = "help_mining_max_iterations";
    public static final String HELP_MINING_MAX_TRAINING = "help_mining_max_training";
    public static final String HELP_MINING_MIN_DEVIATION = "help_mining_min_deviation";
    public static final String HELP_MINING_MIN_USERS = "help_mining_min_users";
    public static final String HELP_MODELER_ENT_MINE_DESCR = "help_modeler_ent_mine_descr";

    /**
     * The value keeps "HRMS" in upper case while the rest is lower case, so it is not the
     * lowercased constant name. Anything matching on this key as a string must use this exact
     * casing.
     */
    public static final String HELP_ORACLEHRMS_CONN_INACTIVE_USER_OFFSET = "help_oracleHRMS_conn_inactive_user_offset"; 

    public static final String HELP_PROTECTED_USER_LOCKOUT = "help_protected_user_lockout";

    //Help keys radioFormProvisioningPolicies
    public static final String HELP_PROV_POLICY_PASSWORDEXPIRED = "help_prov_policy_PasswordExpired";
    public static final String HELP_PROV_POLICY_BOX_EMAILID = "help_prov_policy_box_emailid";
    public static final String HELP_PROV_POLICY_BOX_ENTERUSERNAME = "help_prov_policy_box_enterusername";
    public static final String HELP_PROV_POLICY_BOX_GROUPNAME = "help_prov_policy_box_groupname";
    public static final String HELP_PROV_POLICY_BOX_ROLE = "help_prov_policy_box_role";
    public static final String HELP_PROV_POLICY_BOX_STATUSINACTIVE = "help_prov_policy_box_statusinactive";
    public static final String HELP_PROV_POLICY_BOX_STORAGE = "help_prov_policy_box_storage";
    public static final String HELP_PROV_POLICY_BOX_UNLIMITED = "help_prov_policy_box_unlimited";

    /**
     * These two values end in capitalised words ("Email", "Username"), as does the value of
     * HELP_PROV_POLICY_PASSWORDEXPIRED. Lowercasing their constant names does not give the key,
     * and string matches on them are case-sensitive.
     */
    public static final String HELP_PROV_POLICY_SALESFORCE_DIRECT_EMAIL = "help_prov_policy_salesforce_direct_Email";
    public static final String HELP_PROV_POLICY_SALESFORCE_DIRECT_USERNAME = "help_prov_policy_salesforce_direct_Username";


    public static final String HELP_REFRESH_AFTER_LOGIN = "help_refresh_after_login";

    public static final String HELP_REPORT_CAPABILITY_IDENTITIES_CAPABILITIES = "help_report_capability_identities_capabilities";	
    public static final String HELP_REPORT_CAPABILITY_IDENTITIES_EXCLUDE_INDIRECT_CAPS = "help_report_capability_identities_exclude_indirect_caps";
    public static final String HELP_REPORT_CAPABILITY_IDENTITIES_EXCLUDE_WORKGROUPS = "help_report_capability_identities_exclude_workgroups";

    public static final String HELP_REPORT_IDENTITY_CAPABILITIES_EXCLUDE_INDIRECT_CAPS = "help_report_identity_capabilities_exclude_indirect_caps";
    public static final String HELP_REPORT_IDENTITY_CAPABILITIES_EXCLUDE_WORKGROUPS = "help_report_identity_capabilities_exclude_workgroups";
    public static final String HELP_REPORT_IDENTITY_CAPABILITIES_IDENTITIES = "help_report_identity_capabilities_identities";
    public static final String HELP_REPORT_IDENTITY_CAPABILITIES_INCLUDE_EMPTY_CAPS = "help_report_identity_capabilities_include_empty_caps";

    public static final String HELP_REPORT_PROVISIONING_ACCOUNT_DISPLAY_NAME = "help_report_provisioning_account_display_name";
    public static final String HELP_REPORT_PROVISIONING_APPLICATION = "help_report_provisioning_application";
    public static final String HELP_REPORT_PROVISIONING_DATE = "help_report_provisioning_date";
    public static final String HELP_REPORT_PROVISIONING_FORCED = "help_report_provisioning_forced";
    public static final String HELP_REPORT_PROVISIONING_IDENTITY = "help_report_provisioning_identity";
    public static final String HELP_REPORT_PROVISIONING_INTEGRATION = "help_report_provisioning_integration";
    public static final String HELP_REPORT_PROVISIONING_OPERATION = "help_report_provisioning_operation";
    public static final String HELP_REPORT_PROVISIONING_SOURCE = "help_report_provisioning_source";
    public static final String HELP_REPORT_PROVISIONING_STATUS = "help_report_provisioning_status";
    public static final String HELP_REPORT_PROVISIONING_TYPE = "help_report_provisioning_type";

    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_ACCOUNTS = "help_rept_identity_entitlement_accounts";
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_AGG_STATE = "help_rept_identity_entitlement_agg_state";
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_ALLOWED = "help_rept_identity_entitlement_allowed";
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_APPLICATIONS = "help_rept_identity_entitlement_applications";
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_ASSIGNERS = "help_rept_identity_entitlement_assigners";
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_ATTRIBUTES = "help_rept_identity_entitlement_attributes";
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_CERTIFIED = "help_rept_identity_entitlement_certified";
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_ENTITLEMENTS = "help_rept_identity_entitlement_entitlements";
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_IDENTITIES = "help_rept_identity_entitlement_identities";
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_INSTANCES = "help_rept_identity_entitlement_instances";
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_ONLY_ADDITIONAL = "help_rept_identity_entitlement_only_additional";
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_PENDING_CERTIFICATION = "help_rept_identity_entitlement_pending_certification";
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_PENDING_REQUEST = "help_rept_identity_entitlement_pending_request";
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_REQUESTED = "help_rept_identity_entitlement_requested";
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_SOURCES = "help_rept_identity_entitlement_sources";
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_TYPES = "help_rept_identity_entitlement_types";

    public static final String HELP_RISK_CUSTOM_ATTRIBUTE = "help_risk_custom_attribute";
    public static final String HELP_RISK_CUSTOM_DISABLED = "help_risk_custom_disabled";
    public static final String HELP_RISK_CUSTOM_SCORE = "help_risk_custom_score";
    public static final String HELP_RISK_CUSTOM_VALUE = "help_risk_custom_value";

    public static final String HELP_SAPHRMS_CUSTOM_OPERATION = "help_saphrms_custom_operation";

    public static final String HELP_SCHED_BIZ_ROLE_INCLUDE_HIERARCHY = "help_sched_biz_role_include_hierarchy";

    // Options for Certification Groups
    // Section 1
    public static final String HELP_SCHED_CERT_ACT_GRP_GLOBAL = "help_sched_cert_act_grp_global";
    public static final String HELP_SCHED_CERT_ACT_GRP_NAME = "help_sched_cert_act_grp_name";
    public static final String HELP_SCHED_CERT_ACT_GRP_OBJECT_TYPE = "help_sched_cert_act_grp_object_type";
    public static final String HELP_SCHED_CERT_ACT_GRP_OWNERS  = "help_sched_cert_act_grp_owners";
    public static final String HELP_SCHED_CERT_ACT_GRP_RECIPIENT  = "help_sched_cert_act_grp_recipient";
    public static final String HELP_SCHED_CERT_ACT_GRP_TYPE  = "help_sched_cert_act_grp_type";

    // Certification Schedule Options
    // Section 1
    public static final String HELP_SCHED_CERT_CERTIFIERS = "help_sched_cert_certifiers";
    public static final String HELP_SCHED_CERT_CERTIFY_EMPTY_ACCOUNTS = "help_sched_cert_certify_empty_accounts";
    public static final String HELP_SCHED_CERT_CERTIFICATION_REQ_DURATION = "help_sched_cert_certification_req_duration";
    public static final String HELP_SCHED_CERT_CERTIFIED_DURATION = "help_sched_cert_certified_duration";
    public static final String HELP_SCHED_CERT_CHLG = "help_sched_cert_chlg";
    public static final String HELP_SCHED_CERT_CHLG_DURATION = "help_sched_cert_chlg_duration";
    public static final String HELP_SCHED_CERT_DEL_REVIEW_REQ = "help_sched_cert_del_review_req";
    // Section 2 Periodic Certifications
    public static final String HELP_SCHED_CERT_EML = "help_sched_cert_eml";
    public static final String HELP_SCHED_CERT_EML_FREQ = "help_sched_cert_eml_freq";
    public static final String HELP_SCHED_CERT_EML_START = "help_sched_cert_eml_start";

    public static final String HELP_SCHED_CERT_ACTIVE_PHASE_ENTER_RULE = "help_sched_cert_active_phase_enter_rule";
    public static final String HELP_SCHED_CERT_ADV_APPLICATIONS = "help_sched_cert_adv_applications";
    public static final String HELP_SCHED_CERT_ADV_FACTORIES = "help_sched_cert_adv_factories";
    public static final String HELP_SCHED_CERT_ADV_IPOPS = "help_sched_cert_adv_ipops";
    public static final String HELP_SCHED_CERT_ADV_NAME = "help_sched_cert_adv_name";
    public static final String HELP_SCHED_CERT_ADV_REQUIRE_ROLE = "help_sched_cert_adv_require_role";

    // Applications
    public static final String HELP_SCHED_CERT_APP_NAME  = "help_sched_cert_app_name";
    public static final String HELP_SCHED_CERT_APP_OWNERS  = "help_sched_cert_app_owners";
    public static final String HELP_SCHED_CERT_APP_RECIPIENT  = "help_sched_cert_app_recipient";

    public static final String HELP_SCHED_CERT_ASSIMILATE_BULK_REASSIGNMENTS = "help_sched_cert_assimilate_bulk_reassignments";

    public static final String HELP_SCHED_CERT_AUTOMATE_SIGNOFF_POPUP = "help_sched_cert_automate_signoff_popup";

    // Automatic closing
    public static final String HELP_SCHED_CERT_AUTOMATIC_CLOSING = "help_sched_cert_automatic_closing";
    public static final String HELP_SCHED_CERT_AUTOMATIC_CLOSING_ACTION  = "help_sched_cert_automatic_closing_action";
    public static final String HELP_SCHED_CERT_AUTOMATIC_CLOSING_COMMENTS= "help_sched_cert_automatic_closing_comments";
    public static final String HELP_SCHED_CERT_AUTOMATIC_CLOSING_DURATION = "help_sched_cert_automatic_closing_duration";
    public static final String HELP_SCHED_CERT_AUTOMATIC_CLOSING_RULE = "help_sched_cert_automatic_closing_rule";

    public static final String HELP_SCHED_CERT_BIZ_ROLE_RECIPIENT  = "help_sched_cert_biz_role_recipient";
    public static final String HELP_SCHED_CERT_BULK_IDENTITIES = "help_sched_cert_bulk_identities";
    public static final String HELP_SCHED_CERT_CHALLENGE_PHASE_ENTER_RULE = "help_sched_cert_challenge_phase_enter_rule";
    public static final String HELP_SCHED_CERT_CLASSIFICATIONS_WITHOUT_IDENTITY = "help_sched_cert_classifications_without_identity";

}
