package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final, and each is a compile-time String
 * constant. Java inlines such constants into every class that uses them, so a changed value
 * reaches those classes only after they are recompiled. Renaming a constant breaks callers at
 * compile time. Changing only its string breaks nothing at compile time, but callers then pass the
 * new text as the key.
 */
@Untraced
public interface MessageKeys {

    /** Search input def resource keys **/

    public static final String SRCH_INPUT_DEF_TYPE = "srch_input_def_type";
    public static final String SRCH_INPUT_DEF_VALUE = "srch_input_def_value";
    public static final String SRCH_INPUT_DEF_REQUEST_ID = "srch_input_def_request_id";
    public static final String SRCH_INPUT_DEF_REQUEST_PROVISIONING_ENGINE = "srch_input_def_request_provisioning_engine";
    public static final String SRCH_INPUT_DEF_REQUEST_FLOW = "srch_input_def_request_flow";
    public static final String SRCH_INPUT_DEF_REQUEST_PROVISIONING_STATE = "srch_input_def_request_provisioning_state";
    public static final String SRCH_INPUT_DEF_REQUEST_APPROVAL_STATE = "srch_input_def_request_approval_state";
    public static final String SRCH_INPUT_DEF_REQUEST_VERIFIED = "srch_input_def_request_verified";
    public static final String SRCH_INPUT_DEF_REQUEST_OPERATION = "srch_input_def_request_operation";
    public static final String SRCH_INPUT_DEF_REQUEST_STATE = "srch_input_def_request_state";
    public static final String SRCH_INPUT_DEF_REQUEST_RETRIES = "srch_input_def_request_retries";
    public static final String SRCH_INPUT_DEF_REQUEST_PRIORITY = "srch_input_def_request_priority";
    /**
     * This key is a different string from SRCH_INPUT_DEF_REQUEST_COMPLETION_DATE, so each date can
     * be labelled on its own.
     */
    public static final String SRCH_INPUT_DEF_REQUEST_DATE = "srch_input_def_request_date";
    public static final String SRCH_INPUT_DEF_REQUEST_INSTANCE = "srch_input_def_request_instance";
    public static final String SRCH_INPUT_DEF_REQUEST_NATIVE_IDENTITY = "srch_input_def_request_native_identity";
    public static final String SRCH_INPUT_DEF_REQUEST_ATTRIBUTE_NAME = "srch_input_def_request_attribute_name";
    public static final String SRCH_INPUT_DEF_REQUEST_ATTRIBUTE_VALUE = "srch_input_def_request_attribute_value";
    public static final String SRCH_INPUT_DEF_REQUEST_REQUESTER = "srch_input_def_request_requester";
    public static final String SRCH_INPUT_DEF_REQUEST_REQUESTEE = "srch_input_def_request_requestee";
    public static final String SRCH_INPUT_DEF_REQUEST_COMPILATION_STATUS = "srch_input_def_request_compilation_status";
    public static final String SRCH_INPUT_DEF_REQUEST_COMPLETION_STATUS = "srch_input_def_request_completion_status";
    public static final String SRCH_INPUT_DEF_REQUEST_COMPLETION_DATE = "srch_input_def_request_completion_date";
    public static final String SRCH_INPUT_DEF_REQUEST_APPLICATION = "srch_input_def_request_application";
    public static final String SRCH_INPUT_DEF_REQUEST_EXTERNAL_TICKET_ID = "srch_input_def_request_external_ticket_id";
    public static final String SRCH_INPUT_DEF_ENTITLEMENT_COUNT = "srch_input_def_entitlement_count";
    public static final String SRCH_INPUT_DEF_ENTITLEMENT_RAW_SCORE = "srch_input_def_entitlement_raw_score";
    public static final String SRCH_INPUT_DEF_ENTITLEMENT_SCORE = "srch_input_def_entitlement_score";
    public static final String SRCH_INPUT_DEF_ENTITLEMENT_TYPE = "srch_input_def_entitlement_type";
    public static final String SRCH_INPUT_DEF_POLICY_RAW_SCORE = "srch_input_def_policy_raw_score";
    public static final String SRCH_INPUT_DEF_POLICY_SCORE = "srch_input_def_policy_score";
    public static final String SRCH_INPUT_DEF_KEYWORD = "srch_input_def_keyword";
    public static final String SRCH_INPUT_DEF_LINK_DISPLAY_NAME = "srch_input_def_link_display_name";
    public static final String SRCH_INPUT_DEF_LINK_APPLICATION = "srch_input_def_link_application";
    public static final String SRCH_INPUT_DEF_LINK_INSTANCE = "srch_input_def_link_instance";
    public static final String SRCH_INPUT_DEF_LINK_IDENTITY = "srch_input_def_link_identity";
    public static final String SRCH_INPUT_DEF_LINK_NATIVE_IDENTITY = "srch_input_def_link_native_identity";
    public static final String SRCH_INPUT_DEF_STATUS = "srch_input_def_status";
    public static final String SRCH_INPUT_DEF_MINING_APPLICATION = "srch_input_def_mining_application";
    public static final String SRCH_INPUT_DEF_NAME = "srch_input_def_name";
    public static final String SRCH_INPUT_DEF_IPOP = "srch_input_def_ipop";
    public static final String SRCH_INPUT_DEF_ROLE = "srch_input_def_role";
    public static final String SRCH_INPUT_DEF_PHASE = "srch_input_def_phase";
    public static final String SRCH_INPUT_DEF_RISK_SCORE_WEIGHT = "srch_input_def_risk_score_weight";
    public static final String SRCH_INPUT_DEF_OWNER = "srch_input_def_owner";
    public static final String SRCH_INPUT_DEF_WORKGROUP = "srch_input_def_workgroup";
    public static final String SRCH_INPUT_DEF_WORKITEM = "srch_input_def_workitem";
    public static final String SRCH_INPUT_DEF_TARGET = "srch_input_def_target";
    public static final String SRCH_INPUT_DEF_LAST_CERTIFIED_MEMBERSHIP = "srch_input_def_last_certified_membership";
    public static final String SRCH_INPUT_DEF_LAST_CERTIFIED_COMPOSITION = "srch_input_def_last_certified_composition";
    public static final String SRCH_INPUT_DEF_INSTANCE = "srch_input_def_instance";
    public static final String SRCH_INPUT_DEF_EXPIRATION = "srch_input_def_expiration";
    /**
     * This key is distinct from SRCH_INPUT_DEF_TOTAL_ITEMS at the end of this block.
     */
    public static final String SRCH_INPUT_DEF_TOTAL_ENTITIES = "srch_input_def_total_entities";
    public static final String SRCH_INPUT_DEF_PERCENT_COMPLETE = "srch_input_def_percent_complete";
    public static final String SRCH_INPUT_DEF_FINISHED = "srch_input_def_finished";
    public static final String SRCH_INPUT_DEF_SOFTWARE_VERSION = "srch_input_def_software_version";
    public static final String SRCH_INPUT_DEF_USER_NAME = "srch_input_def_user_name";
    public static final String SRCH_INPUT_DEF_IDENTITY = "srch_input_def_identity";
    public static final String SRCH_INPUT_DEF_IDENTITY_NAME = "srch_input_def_identity_name";
    public static final String SRCH_INPUT_DEF_FIRST_NAME = "srch_input_def_first_name";
    public static final String SRCH_INPUT_DEF_LAST_NAME = "srch_input_def_last_name";
    public static final String SRCH_INPUT_DEF_RESULT = "srch_input_def_result";
    public static final String SRCH_INPUT_DEF_MANAGER = "srch_input_def_manager";
    /**
     * This key is separate from SRCH_INPUT_DEF_LINK_IDENTITY and from
     * SRCH_INPUT_DEF_IDENTITY_NAME, so each label can differ.
     */
    public static final String SRCH_INPUT_DEF_LINK_IDENTITY_NAME = "srch_input_def_link_identity_name";
    public static final String SRCH_INPUT_DEF_MISSING_PENDING_REQUEST = "srch_input_def_missing_pending_request";
    public static final String SRCH_INPUT_DEF_MISSING_PENDING_CERT = "srch_input_def_missing_pending_cert";
    public static final String SRCH_INPUT_DEF_TIME_PERIODS = "srch_input_def_time_periods";
    public static final String SRCH_INPUT_DEF_ROLE_DATE = "srch_input_def_role_date";
    public static final String SRCH_INPUT_DEF_REFERENCE_ATTRIBUTE = "srch_input_def_reference_attribute";
    public static final String SRCH_INPUT_DEF_SYSLOG_DATE = "srch_input_def_syslog_date";
    public static final String SRCH_INPUT_DEF_SYSLOG_CLASSNAME = "srch_input_def_syslog_classname";
    public static final String SRCH_INPUT_DEF_SYSLOG_EVENT_LEVEL = "srch_input_def_syslog_event_level";
    public static final String SRCH_INPUT_DEF_SYSLOG_MESSAGE = "srch_input_def_syslog_message";
    public static final String SRCH_INPUT_DEF_SYSLOG_QUICK_KEY = "srch_input_def_syslog_quick_key";
    public static final String SRCH_INPUT_DEF_SYSLOG_STACKTRACE = "srch_input_def_syslog_stacktrace";
    public static final String SRCH_INPUT_DEF_SYSLOG_SERVER = "srch_input_def_syslog_server";
    public static final String SRCH_INPUT_DEF_SYSLOG_THREAD = "srch_input_def_syslog_thread";
    public static final String SRCH_INPUT_DEF_SYSLOG_USERNAME = "srch_input_def_syslog_username";
    public static final String SRCH_INPUT_DEF_SYSLOG_LINE_NUMBER = "srch_input_def_syslog_line_number";
    /**
     * SYSLOG_START_DATE and SYSLOG_END_DATE are keys separate from SYSLOG_DATE above, each with
     * its own string.
     */
    public static final String SRCH_INPUT_DEF_SYSLOG_START_DATE = "srch_input_def_syslog_start_date";
    public static final String SRCH_INPUT_DEF_SYSLOG_END_DATE = "srch_input_def_syslog_end_date";
    public static final String SRCH_INPUT_DEF_TIME_STAMP = "srch_input_def_time_stamp";
    public static final String SRCH_INPUT_DEF_SOURCE_APPLICATION = "srch_input_def_source_application";
    public static final String SRCH_INPUT_DEF_TAGS = "srch_input_def_tags";
    /**
     * The value runs the words together as "isverified" with no underscore, so it differs from
     * what splitting the constant name would give.
     */
    public static final String SRCH_INPUT_DEF_ISVERIFIED = "srch_input_def_isverified";
    /**
     * The value runs the words together as "ismanager" with no underscore, like the verified key
     * above it.
     */
    public static final String SRCH_INPUT_DEF_ISMANAGER = "srch_input_def_ismanager";
    public static final String SRCH_INPUT_DEF_PROFILE_LOCALITY = "srch_input_def_profile_locality";
    public static final String SRCH_INPUT_DEF_PROFILE_ENT_ATTRIBUTE = "srch_input_def_profile_ent_attribute";
    public static final String SRCH_INPUT_DEF_PROFILE_ENT_VALUE = "srch_input_def_profile_ent_value";
    public static final String SRCH_INPUT_DEF_PROFILE_PERM_RIGHT = "srch_input_def_profile_perm_right";
    public static final String SRCH_INPUT_DEF_PROFILE_PERM_TARGET = "srch_input_def_profile_perm_target";
    public static final String SRCH_INPUT_DEF_PROFILE_APP = "srch_input_def_profile_app";
    public static final String SRCH_INPUT_DEF_PROFILE_TYPE = "srch_input_def_profile_type";
    public static final String SRCH_INPUT_DEF_PROFILE_INHERITANCE = "srch_input_def_profile_inheritance";
    public static final String SRCH_INPUT_DEF_PROFILE_STATUS = "srch_input_def_profile_status";
    public static final String SRCH_INPUT_DEF_PROFILE_REQPERM = "srch_input_def_profile_reqperm";
    /**
     * This key is a separate string from SRCH_INPUT_DEF_PROFILE_PERM_RIGHT. Both exist, so editing
     * the text behind one leaves the other as it was.
     */
    public static final String SRCH_INPUT_DEF_PROFILE_PERMISSION_RIGHT = "srch_input_def_profile_permission_right";
    /**
     * Kept apart from SRCH_INPUT_DEF_PROFILE_PERM_TARGET in the same way as the right key above.
     */
    public static final String SRCH_INPUT_DEF_PROFILE_PERMISSION_TARGET = "srch_input_def_profile_permission_target";
    /**
     * This value differs from SRCH_INPUT_DEF_PROFILE_ENT_ATTRIBUTE, so the two can resolve to
     * different text.
     */
    public static final String SRCH_INPUT_DEF_PROFILE_ENTITLEMENT_ATTRIBUTE = "srch_input_def_profile_entitlement_attribute";
    /**
     * This value differs from SRCH_INPUT_DEF_PROFILE_ENT_VALUE, so the two can resolve to
     * different text.
     */
    public static final String SRCH_INPUT_DEF_PROFILE_ENTITLEMENT_VALUE = "srch_input_def_profile_entitlement_value";
    public static final String SRCH_INPUT_DEF_LINK_OWNER = "srch_input_def_link_owner";
    public static final String SRCH_INPUT_DEF_LINK_UUID = "srch_input_def_link_uuid";
    /**
     * This key is distinct from SRCH_INPUT_DEF_MISSING_PENDING_REQUEST. Neither key stands in for
     * the other.
     */
    public static final String SRCH_INPUT_DEF_MISSING_REQUEST = "srch_input_def_missing_request";
    /**
     * This key is distinct from SRCH_INPUT_DEF_MISSING_PENDING_CERT, in the same way as the
     * request pair.
     */
    public static final String SRCH_INPUT_DEF_MISSING_CERT = "srch_input_def_missing_cert";
    public static final String SRCH_INPUT_DEF_LINK_CREATED = "srch_input_def_link_created";
    /**
     * The value keeps "iiqlocked" as one word. A key built from separate words would not match it.
     */
    public static final String SRCH_INPUT_DEF_LINK_IIQLOCKED = "srch_input_def_link_iiqlocked";
    /**
     * The value keeps "iiqdisabled" as one word, like the locked key above.
     */
    public static final String SRCH_INPUT_DEF_LINK_IIQDISABLED = "srch_input_def_link_iiqdisabled";
    public static final String SRCH_INPUT_DEF_LINK_ENTITLEMENTS = "srch_input_def_link_entitlements";
    public static final String SRCH_INPUT_DEF_SIGNED_BY_NAME = "srch_input_def_signed_by_name";
    public static final String SRCH_INPUT_DEF_SIGNED_BY = "srch_input_def_signed_by";
    public static final String SRCH_INPUT_DEF_LAST_ASSIGNMENT = "srch_input_def_last_assignment";
    public static final String SRCH_INPUT_DEF_SIGNED = "srch_input_def_signed";
    public static final String SRCH_INPUT_DEF_INACTIVE = "srch_input_def_inactive";
    public static final String SRCH_INPUT_DEF_INFO = "srch_input_def_info";
    public static final String SRCH_INPUT_DEF_MEMBER = "srch_input_def_member";
    public static final String SRCH_INPUT_DEF_NATIVE_IDENTITY = "srch_input_def_native_identity";
    public static final String SRCH_INPUT_DEF_TOTAL_ITEMS = "srch_input_def_total_items";

    // SSO Config resources 
    public static final String SSO_CONFIG = "sso_config";
    /**
     * SSO_RULE_BASED and SSO_ENABLE_RULE_BASED are distinct values, as are the two SAML pairs that
     * follow.
     */
    public static final String SSO_RULE_BASED = "sso_rule_based";
    public static final String SSO_SAML_BASED = "sso_saml_based";
    public static final String SSO_ENABLE_RULE_BASED = "sso_enable_rule_based";
    public static final String SSO_ENABLE_SAML_BASED = "sso_enable_saml_based";
    public static final String SSO_VALIDATION_RULE = "sso_validation_rule";
    public static final String SSO_RULE = "sso_rule";
    public static final String SSO_SAML_IDENTITY_PROVIDER_SETTINGS = "sso_saml_identity_provider_settings";
    public static final String SSO_BINDING_METHOD = "sso_binding_method";
    public static final String SSO_ISSUER = "sso_issuer";
    public static final String SSO_IDP_SERVICE_URL = "sso_idp_service_url";
    public static final String SSO_PUBLIC_X509_CERT = "sso_public_x509_cert";
    public static final String SSO_SAML_SERVICE_PROVIDER_SETTINGS = "sso_saml_service_provider_settings";
    public static final String SSO_SAML_PROVIDER_NAME = "sso_saml_provider_name";
    public static final String SSO_ENTITY_ID = "sso_entity_id";
    public static final String SSO_SAML_ACS = "sso_saml_acs";
    public static final String SSO_NAMEID_FORMAT = "sso_nameid_format";
    public static final String SSO_SAML_CORRELATION_RULE = "sso_saml_correlation_rule";
    
    // Startup Help regions
    public static final String STARTUP_HELP_CERTIFICATION_ENTITY_VIEW_TITLE = "startup_help_certification_entity_view_title";
    public static final String STARTUP_HELP_CERTIFICATION_ENTITY_VIEW_CONTENT = "startup_help_certification_entity_view_content";
    public static final String STARTUP_HELP_CERTIFICATION_GRID_VIEW_TITLE = "startup_help_certification_grid_view_title";
    public static final String STARTUP_HELP_CERTIFICATION_GRID_VIEW_CONTENT = "startup_help_certification_grid_view_content";
    public static final String STARTUP_HELP_NOT_SHOW_AGAIN = "startup_help_not_show_again";
    
    // Steps resources
    public static final String STEP_EDIT = "step_edit";
    public static final String STEP_MONITOR = "step_monitor";
    public static final String STEP_REMOVE = "step_remove";
    public static final String STEP_EDIT_CONDITION = "step_edit_condition";
    public static final String STEP_ADD_CONDITION = "step_add_condition";
    public static final String STEP_REPLICATOR_TITLE = "step_replicator_title";
    public static final String STEP_REPLICATOR_LABEL = "step_replicator_label";
    public static final String STEP_REPLICATOR_REFERENCE_VAR = "step_replicator_reference_var";
    public static final String STEP_REPLICATOR_VAR = "step_replicator_var";
    public static final String STEP_SHOW_APP_FORM_SELECT_APP = "step_show_app_form_select_app";
    public static final String STEP_SHOW_APP_FORM_SELECT_APP_SUBTITLE = "step_show_app_form_select_app_subtitle";
    public static final String STEP_SHOW_APP_FORM_SELECT_APP_LABEL = "step_show_app_form_select_app_label";
    
    // Sys Config resources
    public static final String SYS_CONFIG_CERTIFICATIONS = "sys_config_certifications";
    public static final String SYS_CONFIG_COMMENT_CONFIG_RULES = "sys_config_comment_config_rules";
    public static final String SYS_CONFIG_AUTOMATIC_CLOSING_CONFIG = "sys_config_automatic_closing_config";
    public static final String SYS_CONFIG_AUTOMATIC_CLOSING_ENABLED = "sys_config_automatic_closing_enabled";
    public static final String SYS_CONFIG_AUTOMATIC_CLOSING_SIGNER = "sys_config_automatic_closing_signer";
    public static final String SYS_CONFIG_AUTOMATIC_CLOSING_RULE = "sys_config_automatic_closing_rule";
    public static final String SYS_CONFIG_AUTOMATIC_CLOSING_DURATION = "sys_config_automatic_closing_duration";
    public static final String SYS_CONFIG_AUTOMATIC_CLOSING_COMMENTS = "sys_config_automatic_closing_comments";
    public static final String SYS_CONFIG_AUTOMATIC_CLOSING_ACTION = "sys_config_automatic_closing_action";
    public static final String SYS_CONFIG_CHALLENGE_PERIOD = "sys_config_challenge_period";
    public static final String SYS_CONFIG_CHALLENGE_PERIOD_CONFIG = "sys_config_challenge_period_config";
    public static final String SYS_CONFIG_CHALLENGE_PERIOD_DURATION = "sys_config_challenge_period_duration";
    public static final String SYS_CONFIG_ALLOW_SELF_CERTIFY = "sys_config_allow_self_certify";
    public static final String SYS_CONFIG_API_CORRELATION_VARIABLE = "sys_config_api_correlation_variable";
    public static final String SYS_CONFIG_ATTACHMENT_CONFIGS = "sys_config_attachment_configs";
    public static final String SYS_CONFIG_DEFAULT_ELECTRONIC_SIGNATURE_CONFIG_TEXT = "sys_config_default_electronic_signature_config_text";
    public static final String SYS_CONFIG_DEFAULT_ELECTRONIC_SIGNATURE_CONFIG_HEADER = "sys_config_default_electronic_signature_config_header";
    public static final String SYS_CONFIG_CSV_DELIMITER = "sys_config_csv_delimiter";
    public static final String SYS_CONFIG_ADDITIONAL_ROLE_OPTIONS = "sys_config_additional_role_options";
    public static final String SYS_CONFIG_DEFAULT_ALLOW_EXCEPTION_DURATION = "sys_config_default_allow_exception_duration";
    public static final String SYS_CONFIG_ACCOUNT_ATTRS = "sys_config_account_attrs";
    public static final String SYS_CONFIG_ATTACHMENT_SETTINGS_LABEL = "sys_config_attachment_settings_label";
    public static final String SYS_CONFIG_ATTACHMENTS_MAX_PER_ITEM_LABEL = "sys_config_attachments_max_per_item_label";
    public static final String SYS_CONFIG_ATTACHMENTS_ALLOWED_FILE_TYPES_LABEL = "sys_config_attachments_allowed_file_types_label";
    public static final String SYS_CONFIG_ATTACHMENTS_ALLOWED_CHARACTERS_LABEL = "sys_config_attachments_allowed_characters_label";
    public static final String SYS_CONFIG_ATTACHMENTS_MAX_FILE_SIZE_LABEL = "sys_config_attachments_max_file_size_label";
    public static final String SYS_CONFIG_ATTACHMENTS_MAX_FILE_SIZE_REQUIRED = "sys_config_attachments_max_file_size_required";
    public static final String SYS_CONFIG_ATTACHMENTS_ALLOWED_FILE_TYPES_REQUIRED = "sys_config_attachments_allowed_file_types_required";
    public static final String SYS_CONFIG_API_AUTH_ISSUERS = "sys_config_api_auth_issuers";
    public static final String SYS_CONFIG_API_AUTH_AUDIENCE = "sys_config_api_auth_audience";
    public static final String SYS_CONFIG_API_AUTH_SCOPE = "sys_config_api_auth_scope";
    public static final String SYS_CONFIG_CERT_SAVE_SUCCESS = "sys_config_cert_save_success";
    public static final String SYS_CONFIG_BULK_CERTIFY_CONFIRM_SELECTION_COUNT = "sys_config_bulk_certify_confirm_selection_count";

    // Sub resources
    public static final String SUB_QUERY = "sub_query";

    // Subtitle resources
    public static final String SUBTITLE_POLICY_SIMULATION_RESULT = "subtitle_policy_simulation_result";
    /**
     * This key carries the SUBTITLE_ prefix, unlike SUB_TITLE_CANCEL_SIMULATION and
     * SUB_TITLE_SIMULATION_LAST_RUN_DATE further down.
     */
    public static final String SUBTITLE_EXPLANATIONS = "subtitle_explanations";
    public static final String SUBTITLE_VIEW_SIMULATION_PROGRESS  = "subtitle_view_simulation_progress";

    // Search Input resources
    public static final String SRCH_INPUT_OTHER = "srch_input_other";

    public static final String SRCH_INPUT_REQUEST = "srch_input_request";

    public static final String SRCH_INPUT_TYPE_CONTAINS_ALL = "srch_input_type_contains_all";

    public static final String SRCH_INPUT_TYPE_NONE = "srch_input_type_none";

    public static final String SRCH_INPUT_TYPE_IS_NULL = "srch_input_type_is_null";

    public static final String SRCH_INPUT_TYPE_NOT_NULL = "srch_input_type_not_null";

    public static final String SRCH_INPUT_TYPE_BEFORE = "srch_input_type_before";

    public static final String SRCH_INPUT_TYPE_AFTER = "srch_input_type_after";
    
    public static final String SRCH_INPUT_TYPE_EQ = "srch_input_type_eq";

    public static final String SRCH_INPUT_TYPE_NEQ = "srch_input_type_neq";

    public static final String SRCH_INPUT_TYPE_LT = "srch_input_type_lt";

    public static final String SRCH_INPUT_TYPE_GT = "srch_input_type_gt";

    public static final String SRCH_INPUT_TYPE_LTE = "srch_input_type_lte";

    public static final String SRCH_INPUT_TYPE_GTE = "srch_input_type_gte";

    public static final String SRCH_INPUT_TYPE_IN = "srch_input_type_in";

    public static final String SRCH_INPUT_TYPE_LIKE = "srch_input_type_like";

    public static final String SRCH_INPUT_ENTITLEMENT_FILTER_SUBTITLE = "srch_input_entitlement_filter_subtitle";

    public static final String SRCH_INPUT_ENTITLEMENT_FILTERS = "srch_input_entitlement_filters";

    public static final String SRCH_INPUT_ENTITLEMENT_META_DATA = "srch_input_entitlement_meta_data";

    public static final String SRCH_INPUT_ENTITLEMENT_MISSING_VALUE = "srch_input_entitlement_missing_value";

    public static final String SRCH_INPUT_META_SUBTITLE = "srch_input_meta_subtitle";

    /**
     * From here on the keys no longer carry any SRCH_INPUT_ prefix, even though they follow that
     * section heading.
     */
    public static final String STANDARD_ATTRS = "standard_attrs";

    /**
     * The keys START and STARTED below are distinct strings, as are STATE and STATUS.
     */
    public static final String START = "start";

    public static final String START_DATE = "start_date";
    
    @MobileMessage
    public static final String STARTED = "started";
    
    @MobileMessage
    public static final String STARTED_BY = "started_by"; 

    @MobileMessage
    public static final String STATE = "state";
    
    @MobileMessage
    public static final String STATUS = "status";

    /**
     * All three status keys share the STATUSOR_ prefix as written, so new keys meant to join them
     * need it too.
     */
    public static final String STATUSOR_SAVING = "statusor_saving";

    public static final String STATUSOR_SUCCESS = "statusor_success";

    public static final String STATUSOR_UNSAVED = "statusor_unsaved";

    @MobileMessage
    public static final String SUB_GROUPS = "sub_groups";	

    /**
     * These keys use the SUB_TITLE_ prefix, while those above use SUBTITLE_. A search by either
     * prefix alone misses the other group.
     */
    public static final String SUB_TITLE_CANCEL_SIMULATION = "sub_title_cancel_simulation";

    public static final String SUB_TITLE_SIMULATION_LAST_RUN_DATE = "sub_title_simulation_last_run_date";

    public static final String SUB_TREE_CAPITAL = "sub_tree_capital";

    @MobileMessage
    public static final String SUBGROUP = "subgroup";

    @MobileMessage
    public static final String SUBGROUP_IDENTITY_COUNT = "subgroup_identity_count";

    @MobileMessage
    public static final String SUBMIT = "submit";

    @MobileMessage
    public static final String SUCCESS = "success";

    public static final String SUCCESS_DIALOG_TITLE = "success_dialog_title";
    
    @MobileMessage
    public static final String SUGGESTED = "suggested";
    
    /**
     * This value is camel case, unlike the lowercase, underscore-separated values around it. A key
     * written by lowercasing the constant name would therefore not equal this one, so copy the
     * string exactly as it stands.
     */
    @MobileMessage
    public static final String SUGGESTEDDESCRIPTION = "suggestedDescription";

    @MobileMessage
    public static final String SUMMARY = "summary";

    @MobileMessage
    public static final String SYNC_DESCRIPTION_TASK_OPTIONS = "sync_description_task_options";

    @MobileMessage
    public static final String SYNC_EXECUTION_ERROR = "sync_execution_error";
    

}
