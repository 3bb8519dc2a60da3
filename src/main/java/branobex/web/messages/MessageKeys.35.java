package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Fields of an interface are implicitly public, static and final, so every entry here is a
 * compile-time constant. The compiler copies each value into the classes that read it, so a
 * changed value only takes effect once those classes are recompiled too. Each value is the key
 * text itself, and any change of spelling or case makes it a different key. Most values are the
 * constant name in lower case; for example, ERR_DATE_PAST holds "err_date_past".
 */
@Untraced
public interface MessageKeys {

    /**
     * MobileMessage applies only to the one declaration it precedes. Moving or copying a key into
     * or out of the marked set means moving the annotation with it. Neighbouring constants without
     * it are not covered.
     */
    @MobileMessage
    public static final String ERR_CERT_IDENTITY_NOT_SELECTED = "err_cert_identity_not_selected";

    @MobileMessage
    public static final String ERR_CERT_ITEM_NOT_SELECTED = "err_cert_item_not_selected";

    public static final String ERR_CERT_LOCK_FAILED = "err_cert_lock_failed";

    public static final String ERR_CERT_PHASE_TRANSITION_FAILED = "err_cert_phase_transition_failed";
    
    public static final String ERR_CERT_REQ_DURATION_SCALE_EMPTY = "err_cert_req_duration_scale_empty";

    public static final String ERR_CERTIFICATION_SCHEDULE_TASK_SCHEDULE_NOT_FOUND = "err_certification_schedule_task_schedule_not_found";

    public static final String ERR_CERTIFIED_DURATION_SCALE_EMPTY = "err_certified_duration_scale_empty";

    public static final String ERR_CHALLENGE_DURATION_SCALE_EMPTY = "err_challenge_duration_scale_empty";

    public static final String ERR_CLASS_NOT_FOUND = "err_class_not_found";

    // Cloud bridge specific messages - these all start with err_cloud_bridge
    public static final String ERR_CLOUD_BRIDGE_AGGREGATION = "err_cloud_bridge_aggregation";

    public static final String ERR_CLOUD_BRIDGE_CONNECTION_BROKEN = "err_cloud_bridge_connection_broken";

    public static final String ERR_CLOUD_BRIDGE_GET_OBJECT = "err_cloud_bridge_get_object";

    public static final String ERR_CLOUD_BRIDGE_NOT_RESPONDING = "err_cloud_bridge_not_responding";

    public static final String ERR_CLOUD_BRIDGE_PROVISIONING = "err_cloud_bridge_provisioning";

    public static final String ERR_CLOUD_BRIDGE_SERVER_UNREACHABLE = "err_cloud_bridge_server_unreachable";

    public static final String ERR_CLOUD_BRIDGE_UNKNOWN_HOST = "err_cloud_bridge_unknown_host";

    /**
     * This key falls outside the cloud bridge group above. Its value starts with
     * err_cloud_gateway, not err_cloud_bridge, so anything that groups keys by the
     * err_cloud_bridge prefix will not include it.
     */
    public static final String ERR_CLOUD_GATEWAY_INVALID_KEYSTORE = "err_cloud_gateway_invalid_keystore";
    
    public static final String ERR_CONFLICTING_PASSWORD_FOR_GENERATE = "err_conflicting_password_for_generate";

    public static final String ERR_CONVERTING_VALUE = "err_converting_value";

    public static final String ERR_CORRELATION_VALUE_REQUIRED = "err_correlation_value_required";

    public static final String ERR_COULD_NOT_LOAD_ACCOUNT_GROUP = "err_could_not_load_account_group";

    public static final String ERR_CREATING_FILTER = "err_creating_filter";

    public static final String ERR_CREATING_FILTER_FOR_INPUT_TYPE = "err_creating_filter_for_input_type";

    public static final String ERR_CREATING_ROLE = "err_creating_role";

    public static final String ERR_CSV_EXPORT_EXCEPTION = "err_csv_export_exception";

    public static final String ERR_DATA_OWNER_MUST_SELECT_UNOWNED = "err_data_owner_must_select_unowned";

    public static final String ERR_DATABASE_UNAVAILABLE = "err_database_unavailable";

    public static final String ERR_DATE_INVALID = "err_date_invalid";

    public static final String ERR_DATE_ORDER = "err_date_order";

    public static final String ERR_DATE_PAST = "err_date_past";

    public static final String ERR_DELEGATION_NO_RECIPIENT = "err_delegation_no_recipient";

    public static final String ERR_DELEGATION_NOT_COMPLETE = "err_delegation_not_complete";

    /**
     * This key and the _2 key below are two separate entries with their own text. Neither value
     * stands in for the other.
     */
    public static final String ERR_DELETE_ALL_LINKED_DOMAINS_FIRST_1 = "err_delete_all_linked_domains_first_1";

    public static final String ERR_DELETE_ALL_LINKED_DOMAINS_FIRST_2 = "err_delete_all_linked_domains_first_2";

    public static final String ERR_DELETE_FAILED_PENDING_WORKFLOW = "err_delete_failed_pending_workflow";

    public static final String ERR_DELETE_FAILED_ROLE_HAS_ID_REFS = "err_delete_failed_role_has_id_refs";

    public static final String ERR_DELETE_FAILED_ROLE_HAS_SOD_REFS = "err_delete_failed_role_has_sod_refs";

    public static final String ERR_DELETE_INVALID_IF_SIGNOFF_ENABLED = "err_delete_invalid_if_signoff_enabled";

    public static final String ERR_DESC_EMPTY = "err_desc_empty";

    public static final String ERR_DESCRIPTON_LENGTH = "err_descripton_length";

    public static final String ERR_DIALOG_CLOSE_TO_REFRESH = "err_dialog_close_to_refresh";

    public static final String ERR_DIALOG_TITLE = "err_dialog_title";

    public static final String ERR_DOMAIN_ALREADY_EXISTS = "err_domain_already_exists";

    public static final String ERR_DOMAIN_CANNOT_BE_NULL = "err_domain_cannot_be_null";

    public static final String ERR_DS_CANT_BE_CREATED_ON_INVALID_APP = "err_ds_cant_be_created_on_invalid_app";

    /**
     * This key and ERR_DS_UNAVAILABLE below hold different strings, so they are separate keys even
     * though the names are close. Swapping one for the other changes which text is looked up.
     */
    public static final String ERR_DS_NOT_AVAILABLE = "err_ds_not_available";

    public static final String ERR_DS_UNAVAILABLE = "err_ds_unavailable";

    public static final String ERR_DUPLICATE_ACTIVITY_CAT_NAME = "err_duplicate_activity_cat_name";

    public static final String ERR_DUPLICATE_APP_NAME = "err_duplicate_app_name";

    public static final String ERR_DUPLICATE_ATTR_NAME = "err_duplicate_attr_name";

    public static final String ERR_DUPLICATE_LOG_FIELD_NAME = "err_duplicate_log_field_name";

    public static final String ERR_DUPLICATE_PE2CONFIG = "err_duplicate_pe2config";

    @MobileMessage
    public static final String ERR_DUPLICATE_SHARE_PATH = "err_duplicate_share_path";

    public static final String ERR_DUPLICATE_SITE = "err_duplicate_site";

    public static final String ERR_DURING_MERGE = "err_during_merge";

    public static final String ERR_DYNAMIC_SCOPE_CREATE = "err_dynamic_scope_create";

    public static final String ERR_DYNAMIC_SCOPE_NOT_EXIST = "err_dynamic_scope_not_exist";

    public static final String ERR_DYNAMIC_SCOPE_UNIQUE_NAME_REQUIRED = "err_dynamic_scope_unique_name_required";

    public static final String ERR_DYNAMIC_SCOPE_UPDATE = "err_dynamic_scope_update";

    public static final String ERR_EMAIL_FAILED_QUEUED = "err_email_failed_queued";

    public static final String ERR_EMAIL_FAILED_SEE_REQUEST_PG = "err_email_failed_see_request_pg";

    public static final String ERR_EMPTY_ACTIVITY_CAT_NAME = "err_empty_activity_cat_name";

    public static final String ERR_EMPTY_EMAIL_TEMPLATE = "err_empty_email_template";

    public static final String ERR_EMPTY_ESCALATION_RULE = "err_empty_escalation_rule";

    public static final String ERR_EMPTY_TASK_NAME = "err_empty_task_name";

    public static final String ERR_ENT_PERMS_REQUIRE_RIGHT = "err_ent_perms_require_right";

    public static final String ERR_ENT_PERMS_REQUIRE_TARGET = "err_ent_perms_require_target";

    public static final String ERR_ENTITLEMENT_MINING_GROUP = "err_entitlement_mining_group";

    @MobileMessage
    public static final String ERR_EXCEPTION = "err_exception";

    public static final String ERR_EXPIRATION_PAST = "err_expiration_past";

    public static final String ERR_FAILED_TO_CREATE_FILTER = "err_failed_to_create_filter";

    @MobileMessage
    public static final String ERR_FATAL_SYSTEM = "err_fatal_system";

    @MobileMessage
    public static final String ERR_FATAL_SYSTEM_QK = "err_fatal_system_qk";

    @MobileMessage
    public static final String ERR_FATAL_SYSTEM_WITH_MSG = "err_fatal_system_with_msg";

    public static final String ERR_FINDING_APP = "err_finding_app";

    public static final String ERR_FINDING_ATTR_CONF = "err_finding_attr_conf";

    public static final String ERR_FINDING_COL_REGISTRY = "err_finding_col_registry";

    public static final String ERR_FINDING_JASPER_RESULT = "err_finding_jasper_result";

    /**
     * Unlike the lower-case pattern used elsewhere, this value keeps upper-case letters in
     * "Exchange_Host". Any store matched by exact string treats it as a different key from the
     * all-lower-case form. Leave the case as written unless every place that holds this key
     * changes with it.
     */
    public static final String ERR_FOREST_EXCHANGE_HOST_USER_PASSWORD_REQUIRED = "err_forest_Exchange_Host_user_password_required";

    public static final String ERR_FOREST_DOMAIN_USER_PASSWORD_REQUIRED = "err_forest_domain_user_password_required";

    public static final String ERR_FOREST_ENTRY_REQUIRED = "err_forest_entry_required";

    public static final String ERR_FOREST_GCSERVER_EXISTS = "err_forest_gcserver_exists";

    public static final String ERR_FORESTNAME_REQUIRED = "err_forestname_required";

    public static final String ERR_FORM_RESOURCE_NOT_FOUND = "err_form_resource_not_found";

    public static final String ERR_FORM_RESOURCE_NOT_FOUND_NAME = "err_form_resource_not_found_name";

    public static final String ERR_FORM_RESOURCE_NOT_FOUND_WORKITEM_ID = "err_form_resource_not_found_workitem_id";

    @MobileMessage
    public static final String ERR_GROUP_CANT_CNT_PERMS = "err_group_cant_cnt_perms";

    @MobileMessage
    public static final String ERR_GROUP_CANT_COUNT_MEMBERS = "err_group_cant_count_members";

    @MobileMessage
    public static final String ERR_GROUP_CANT_CREATE_QUERY = "err_group_cant_create_query";

    @MobileMessage
    public static final String ERR_GROUP_CANT_DELETE_INHERITING = "err_group_cant_delete_inheriting";

    @MobileMessage
    public static final String ERR_GROUP_CANT_FETCH_OBJ = "err_group_cant_fetch_obj";

    /**
     * This key and ERR_GROUP_CANT_FIND_MEMBERATTR differ only by the underscore between member and
     * attr. They are two distinct strings and two distinct keys.
     */
    @MobileMessage
    public static final String ERR_GROUP_CANT_FIND_MEMBER_ATTR = "err_group_cant_find_member_attr";

    @MobileMessage
    public static final String ERR_GROUP_CANT_FIND_MEMBERATTR = "err_group_cant_find_memberattr";

    @MobileMessage
    public static final String ERR_GROUP_CANT_GET_ATTRS = "err_group_cant_get_attrs";

    /**
     * The value ends in "grpFact" with an upper-case F, while the constant name is all upper case.
     * The exact string, not the name, is the key, so it must keep this spelling.
     */
    @MobileMessage
    public static final String ERR_GROUP_CANT_GET_GRPFACT = "err_group_cant_get_grpFact";

    @MobileMessage
    public static final String ERR_GROUP_CANT_LIST_IDS = "err_group_cant_list_ids";

    public static final String ERR_GROUP_FILTERS = "err_group_filters";

    @MobileMessage
    public static final String ERR_GROUP_PROVISIONING_APP_NOT_FOUND = "err_group_provisioning_app_not_found";

    @MobileMessage
    public static final String ERR_GROUP_PROVISIONING_IDENTITY_ATTRIBUTE_NOT_IN_SCHEMA = "err_group_provisioning_identity_attribute_not_in_schema";

    @MobileMessage
    public static final String ERR_GROUP_SCHEMA_NOT_FOUND = "err_group_schema_not_found";

    @MobileMessage
    public static final String ERR_GROUP_UNCORRELATED_ATTR = "err_group_uncorrelated_attr";

    public static final String ERR_GRP_FACT_REFRESH_ATTR = "err_grp_fact_refresh_attr";

    public static final String ERR_HEADER = "err_header";

    /**
     * This is the plural counterpart of ERR_HEADER above. The two are separate keys, so a caller
     * picks one or the other by count; neither is derived from the other.
     */
    public static final String ERR_HEADER_PLURAL = "err_header_plural";

    public static final String ERR_HISTORY_PRUNING_FAILED = "err_history_pruning_failed";

    public static final String ERR_HOST_CANNOT_BE_NULL = "err_host_cannot_be_null";

    public static final String ERR_IDENTITY_CONFIG_CANNOT_BE_FETCHED = "err_identity_config_cannot_be_fetched";

    public static final String ERR_IDENTITY_EMPTY = "err_identity_empty";

    public static final String ERR_IDENTITY_NOT_FOUND = "err_identity_not_found";

    public static final String ERR_IDENTITY_NOT_FOUND_FOR_GROUP = "err_identity_not_found_for_group";

    public static final String ERR_IDENTITY_NOT_SAVED = "err_identity_not_saved";

    public static final String ERR_IDENTITY_TRIGGER_ATTR_NAME_REQUIRED = "err_identity_trigger_attr_name_required";

    public static final String ERR_IDENTITY_TRIGGER_NAME_REQUIRED = "err_identity_trigger_name_required";

    public static final String ERR_IDENTITY_TRIGGER_PROCESS_REQUIRED = "err_identity_trigger_process_required";

    public static final String ERR_IDENTITY_TRIGGER_RAPIDSETUP_UNIQUE_PER_PROCESS = "err_identity_trigger_rapidsetup_unique_per_process";

    public static final String ERR_IDENTITY_TRIGGER_RULE_REQUIRED = "err_identity_trigger_rule_required";

    public static final String ERR_IDENTITY_TRIGGER_UNIQUE_NAME_REQUIRED = "err_identity_trigger_unique_name_required";

    public static final String ERR_INACTIVE_WORKITEM_FORWARD_FAILED = "err_inactive_workitem_forward_failed";

    public static final String ERR_INCOMPLETE_IQSERVICE_CONFIGURATION = "err_incomplete_iqservice_configuration";

    public static final String ERR_INDIVIDUAL_CERT_FINISH_FAILED = "err_individual_cert_finish_failed";

    public static final String ERR_INVALID_ACTIVE_PERIOD_DURATION = "err_invalid_active_period_duration";

    public static final String ERR_INVALID_APPROVER = "err_invalid_approver";

    public static final String ERR_INVALID_CERT_REQ_DURATION = "err_invalid_cert_req_duration";

    public static final String ERR_INVALID_CERTIFIED_DURATION = "err_invalid_certified_duration";

    public static final String ERR_INVALID_CHALLENGE_PERIOD_DURATION = "err_invalid_challenge_period_duration";

    public static final String ERR_INVALID_ELECTRONIC_SIGNATURE = "err_invalid_electronic_signature";

    public static final String ERR_INVALID_ESIG_PARAMETER = "err_invalid_esig_parameter";

    public static final String ERR_INVALID_MAINTENANCE_EXPIRATION = "err_invalid_maintenance_expiration";

    public static final String ERR_INVALID_NUMBER = "err_invalid_number";

    public static final String ERR_INVALID_NUMBER_ENTERED = "err_invalid_number_entered";

    public static final String ERR_INVALID_PARAMETER_EXCEPTION = "err_invalid_parameter_exception";

    public static final String ERR_INVALID_PASSWORD = "err_invalid_password";

    public static final String ERR_INVALID_PASSWORD_POLICY_NAME = "err_invalid_password_policy_name";

    public static final String ERR_INVALID_PROP_INHERITANCE = "err_invalid_prop_inheritance";

    public static final String ERR_INVALID_PROP_REQ_PERM = "err_invalid_prop_req_perm";

    public static final String ERR_INVALID_PROP_STATUS = "err_invalid_prop_status";

    public static final String ERR_INVALID_REMEDIATION_PERIOD_DURATION = "err_invalid_remediation_period_duration";

    public static final String ERR_INVALID_SIGNATURE_DATA = "err_invalid_signature_data";

    public static final String ERR_INVALID_START_END_DATE = "err_invalid_start_end_date";

    public static final String ERR_INVALID_TARGET_PROC = "err_invalid_target_proc";

    @MobileMessage
    public static final String ERR_INVALID_WORKGROUP_NAME = "err_invalid_workgroup_name";

    @MobileMessage
    public static final String ERR_IQSERVICE_HOST_REQUIRED = "err_iqservice_host_required";

    @MobileMessage
    public static final String ERR_IQSERVICE_PASSWORD_REQUIRED = "err_iqservice_password_required";

    @MobileMessage
    public static final String ERR_IQSERVICE_PORT_REQUIRED = "err_iqservice_port_required";

    @MobileMessage
    public static final String ERR_IQSERVICE_USER_REQUIRED = "err_iqservice_user_required";

    public static final String ERR_IT_ROLE_MINING_FILTER_UNAVAILABLE = "err_it_role_mining_filter_unavailable";

    public static final String ERR_ITEM_ALREADY_DELEGATED = "err_item_already_delegated";

    public static final String ERR_ITIM_APP_NOT_FOUND = "err_itim_app_not_found";

    @MobileMessage
    public static final String ERR_JACK_HENRY_ACCOUNT_MISSING_DEVICE_NUMBER = "err_jack_henry_account_missing_device_number";

    @MobileMessage
    public static final String ERR_JACK_HENRY_ACCOUNT_MISSING_DEVICE_TYPE = "err_jack_henry_account_missing_device_type";

    @MobileMessage
    public static final String ERR_JACK_HENRY_ACCOUNT_MISSING_FILE_NAME = "err_jack_henry_account_missing_file_name";

    @MobileMessage
    public static final String ERR_JACK_HENRY_ACCOUNT_MISSING_PASSWORD = "err_jack_henry_account_missing_password";

    @MobileMessage
    public static final String ERR_JACK_HENRY_ACCOUNT_MISSING_URL = "err_jack_henry_account_missing_url";

    public static final String ERR_LCM_CONFIG_CUSTOM_FILTER_REQUIRES_INPUT = "err_lcm_config_custom_filter_requires_input";

    public static final String ERR_LCM_CONFIG_MAX_HIERACHY_VALUE_NAN = "err_lcm_config_max_hierachy_value_nan";

    public static final String ERR_LCM_CONFIG_NO_ACCT_ONLY_APPS = "err_lcm_config_no_acct_only_apps";

    public static final String ERR_LCM_CONFIG_NO_ACCT_ONLY_POPULATIONS = "err_lcm_config_no_acct_only_populations";

    public static final String ERR_LCM_CONFIG_NO_ADDT_ACCT_APPS = "err_lcm_config_no_addt_acct_apps";

    public static final String ERR_LCM_CONFIG_NO_ADDT_ACCT_POPULATIONS = "err_lcm_config_no_addt_acct_populations";

    public static final String ERR_LCM_CONFIG_POPULATION_CONTROL_OPTIONS_UNSPECIFIED = "err_lcm_config_population_control_options_unspecified";

    public static final String ERR_LCM_SCAN_FAILED = "err_lcm_scan_failed";

    public static final String ERR_LCM_SCAN_FAILED_ON_REQUEST = "err_lcm_scan_failed_on_request";

    public static final String ERR_LIMIT_ONE_ACCOUNT = "err_limit_one_account";

    public static final String ERR_LIMIT_ONE_REMEDIATION = "err_limit_one_remediation";

    public static final String ERR_LINK_CONFIG_CANNOT_BE_FETCHED = "err_link_config_cannot_be_fetched";

    public static final String ERR_LOADING_FONTS = "err_loading_fonts";

    public static final String ERR_LOADING_REQUEST_ITEM = "err_loading_request_item";

    public static final String ERR_LOCKED_UNABLE_TO_REASSIGN = "err_locked_unable_to_reassign";

    public static final String ERR_LOG_FIELDS_REQUIRED = "err_log_fields_required";

    @MobileMessage
    public static final String ERR_MANAGED_ATTRIBUTE_CREATION_REQUIRES_RIGHT = "err_managed_attribute_creation_requires_right";

    public static final String ERR_MANAGED_ATTRIBUTE_SEARCH_TOO_MANY_ATTRIBUTES = "err_managed_attribute_search_too_many_attributes";

    public static final String ERR_MANAGED_ATTRIBUTE_SEARCH_TOO_MANY_IDENTITIES = "err_managed_attribute_search_too_many_identities";

    public static final String ERR_MAX_NUM_ATTRS_REACHED = "err_max_num_attrs_reached";

    public static final String ERR_MAX_NUM_SEARCHABLE_ACCT_ATTRS = "err_max_num_searchable_acct_attrs";

    public static final String ERR_MAX_NUM_SEARCHABLE_ATTRS = "err_max_num_searchable_attrs";

    public static final String ERR_MESSAGE_ACCOUNT_AGGREGATION_FAILED = "err_message_account_aggregation_failed";

    public static final String ERR_MGR_EMPTY = "err_mgr_empty";

    public static final String ERR_MISSING_BMC_APP_IDS = "err_missing_bmc_app_ids";

    public static final String ERR_MISSING_CLOUD_APP = "err_missing_cloud_app";

    public static final String ERR_MISSING_CLOUD_HOST_APP = "err_missing_cloud_host_app";

    public static final String ERR_MISSING_GRP_ATTR = "err_missing_grp_attr";

    public static final String ERR_MISSING_ITIM_APP_IDS = "err_missing_itim_app_ids";

    public static final String ERR_MISSING_MINING_TASK = "err_missing_mining_task";

    public static final String ERR_MISSING_NEW_VALUE_MODIFY_REMEDIATION = "err_missing_new_value_modify_remediation";

    public static final String ERR_MISSING_PARAM = "err_missing_param";

    public static final String ERR_MISSING_ROLE_ID = "err_missing_role_id";

    public static final String ERR_MSG_CLIENT_CERT_CERT_EMPTY = "err_msg_client_cert_cert_empty";

    public static final String ERR_MSG_CLIENT_CERT_CERT_KEY_EMPTY = "err_msg_client_cert_cert_key_empty";

    public static final String ERR_MSG_RWS_EMPTY_PASSWORD = "err_msg_rws_empty_password";

    public static final String ERR_MSG_RWS_EMPTY_TOKEN = "err_msg_rws_empty_token";

    public static final String ERR_MSG_RWS_EMPTY_UNAME = "err_msg_rws_empty_uname";

    public static final String ERR_MSG_RWS_EMPTY_URL = "err_msg_rws_empty_url";

    public static final String ERR_MULTIPLE_OBJECTS_FOUND = "err_multiple_objects_found";

    public static final String ERR_NAME_LENGTH = "err_name_length";

    public static final String ERR_NATIVE_IDENTITY_CHANGE_EVENT_PRUNING_FAILED = "err_native_identity_change_event_pruning_failed";

    public static final String ERR_NETSUITE_NO_SCHEMA_DEFINED = "err_netsuite_no_schema_defined";

    public static final String ERR_NETSUITE_NO_SCHEMA_SELECTED = "err_netsuite_no_schema_selected";

    /**
     * The value contains "schemaName" in mixed case, not the lower-case form the constant name
     * suggests. As with every entry, the key is matched as written. Note that the similar key
     * ERR_NETSUITE_SCHEMANAME_REQUIRED below uses all lower case, so the two do not follow one
     * pattern.
     */
    public static final String ERR_NETSUITE_SCHEMANAME_PATH_EXISTS = "err_netsuite_schemaName_path_exists";

    public static final String ERR_NETSUITE_SCHEMA_PATH_CONTAIN_SPACES = "err_netsuite_schema_path_contain_spaces";

    public static final String ERR_NETSUITE_SCHEMANAME_REQUIRED = "err_netsuite_schemaname_required";

    public static final String ERR_NO_ACCOUNT_SCOPE_SELECTED = "err_no_account_scope_selected";

    public static final String ERR_NO_ACCOUNT_SCOPES_DEFINED = "err_no_account_scopes_defined";

    public static final String ERR_NO_ATTR_SELECTED = "err_no_attr_selected";

    public static final String ERR_NO_CAPABILITIES = "err_no_capabilities";

    public static final String ERR_NO_CLASS_FAILED = "err_no_class_failed";

    public static final String ERR_NO_CONFIG_PAGE = "err_no_config_page";

    public static final String ERR_NO_CTRL_SCOPE_FOR_CREATE = "err_no_ctrl_scope_for_create";

    @MobileMessage
    public static final String ERR_NO_DECISION_TO_REVIEW = "err_no_decision_to_review";

    public static final String ERR_NO_DEF_SELECTED = "err_no_def_selected";

    public static final String ERR_NO_DEFAULT_EXCEPTION_DURATION_AMOUNT_SPECIFIED = "err_no_default_exception_duration_amount_specified";

    /**
     * The extra space before the equals sign has no effect. The value is still exactly
     * "err_no_domains_defined".
     */
    public static final String ERR_NO_DOMAINS_DEFINED  = "err_no_domains_defined";

    /**
     * This key and ERR_NO_DOMAINS_DEFINED above hold different strings. The same split between
     * defined and selected repeats for the exchange forest, forest and account scope keys.
     */
    public static final String ERR_NO_DOMAINS_SELECTED = "err_no_domains_selected";

    public static final String ERR_NO_ENT_MAPPING = "err_no_ent_mapping";

    public static final String ERR_NO_EXCHANGE_FOREST_DEFINED  = "err_no_exchange_forest_defined";

    public static final String ERR_NO_EXCHANGE_FOREST_SELECTED = "err_no_exchange_forest_selected";

    public static final String ERR_NO_FILTERS_SHOW_ENTITLEMENTS = "err_no_filters_show_entitlements";

    public static final String ERR_NO_FILTERS_TO_SAVE = "err_no_filters_to_save";

    public static final String ERR_NO_FORESTS_DEFINED  = "err_no_forests_defined";

    public static final String ERR_NO_FORESTS_SELECTED = "err_no_forests_selected";

    public static final String ERR_NO_GROUP_SCOPE_SELECTED = "err_no_group_scope_selected";

}
