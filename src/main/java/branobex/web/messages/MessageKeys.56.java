package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds only String constants. As interface fields they are implicitly public, static and final,
 * and each is a compile-time constant. The Java compiler copies such values into every class that
 * reads them, so a changed value reaches those classes only once they are recompiled. Most values
 * are the field name in lower case, for example SELECT_BTN_ACTION gives "select_btn_action".
 * Several below break that pattern, so a value can never be rebuilt from its name; always read the
 * literal.
 */
@Untraced
public interface MessageKeys {

    public static final String SELECT_BTN_ACTION = "select_btn_action";
    
    public static final String SELECT_BULK_ACTION = "select_bulk_action";

    public static final String SELECT_CATEGORY = "select_category";
    
    public static final String SELECT_COLLECTOR_TYPE = "select_collector_type";

    public static final String SELECT_CONTAINER_ROLE = "select_container_role";

    @MobileMessage
    public static final String SELECT_CREATE_NEW_TASK = "select_create_new_task";

    public static final String SELECT_ENTITLEMENT = "select_entitlement";

    /**
     * The value keeps the mixed-case "extractConfig". Java string comparison is case-sensitive, so
     * "select_extractconfig" would be a different key, not the same one.
     */
    public static final String SELECT_EXTRACTCONFIG = "select_extractConfig";

    @MobileMessage
    public static final String SELECT_GROUP = "select_group";

    public static final String SELECT_GRP_FACTORY = "select_grp_factory";

    public static final String SELECT_IDENTITY_ATTR = "select_identity_attr";

    public static final String SELECT_IPOP = "select_ipop";

    public static final String SELECT_IT_ROLE = "select_it_role";

    public static final String SELECT_ITEM_ALL_APPLICATIONS = "select_item_all_applications";

    public static final String SELECT_ITEM_ALL_BIZ_ROLES = "select_item_all_biz_roles";

    public static final String SELECT_LOCALE = "select_locale";

    public static final String SELECT_METHOD = "select_method";

    public static final String SELECT_NO_VALUES = "select_no_values";

    public static final String SELECT_NONE = "select_none";

    @MobileMessage
    public static final String SELECT_OBJECT = "select_object";

    @MobileMessage
    public static final String SELECT_ONE = "select_one";

    public static final String SELECT_OWNER = "select_owner";

    public static final String SELECT_POLICY_TYPE = "select_policy_type";

    public static final String SELECT_POPULATION = "select_population";

    public static final String SELECT_PUBLISHER = "select_publisher";

    public static final String SELECT_REFERENCE = "select_reference";

    public static final String SELECT_RESULT_OPTION = "select_result_option";

    public static final String SELECT_ROLE = "select_role";

    public static final String SELECT_ROLE_TYPE = "select_role_type";

    public static final String SELECT_RULE = "select_rule";

    public static final String SELECT_STATUS = "select_status";

    public static final String SELECT_SUBPROCESS = "select_subprocess";

    public static final String SELECT_TARGET = "select_target";

    public static final String SELECT_TARGET_SOURCE = "select_target_source";

    public static final String SELECT_TASK_TYPE = "select_task_type";

    public static final String SELECT_TYPE = "select_type";

    public static final String SELECT_VALID_TASK = "select_valid_task";

    public static final String SELECT_VALUE = "select_value";

    public static final String SELECT_VISIBLE = "select_visible";

    public static final String SELECT_WORKFLOW = "select_workflow";

    @MobileMessage
    public static final String SELECTED_COUNT = "selected_count";

    public static final String SELECTED_WORK_ITEM_DELETED = "selected_work_item_deleted";

    public static final String SELECTION_APPLICATION_ATTRIBUTE = "selection_application_attribute";

    public static final String SELECTION_APPLICATION_ATTRIBUTE_VAL = "selection_application_attribute_val";

    public static final String SELECTION_APPLICATION_RULE = "selection_application_rule";

    public static final String SELECTION_ATT_FROM_APP = "selection_att_from_app";

    public static final String SELECTION_GLOBAL_RULE = "selection_global_rule";

    public static final String SELECTION_MAP_TO_RULE = "selection_map_to_rule";

    public static final String SELECTION_METHOD = "selection_method";

    public static final String SELECTION_TYPE_OF_SOURCE = "selection_type_of_source";

    @MobileMessage
    public static final String SELECTOR_ADD_ATTRIBUTE = "selector_add_attribute";

    @MobileMessage
    public static final String SELECTOR_ADD_ENTITLEMENT_ATTRIBUTE = "selector_add_entitlement_attribute";

    @MobileMessage
    public static final String SELECTOR_ADD_IDENTITY_ATTRIBUTE = "selector_add_identity_attribute";

    @MobileMessage
    public static final String SELECTOR_ADD_PERMISSION = "selector_add_permission";

    @MobileMessage
    public static final String SELECTOR_ADD_ROLE_ATTRIBUTE = "selector_add_role_attribute";

    @MobileMessage
    public static final String SELECTOR_ADD_TARGET_PERMISSION = "selector_add_target_permission";

    @MobileMessage
    public static final String SELECTOR_APPLICATION_ITEMS = "selector_application_items";

    @MobileMessage
    public static final String SELECTOR_APPLICATION_OR_SOURCE = "selector_application_or_source";

    @MobileMessage
    public static final String SELECTOR_DELETE_SELECTED = "selector_delete_selected";

    @MobileMessage
    public static final String SELECTOR_OP_AND = "selector_op_and";

    @MobileMessage
    public static final String SELECTOR_OP_OR = "selector_op_or";

    public static final String SELECTOR_SCOPE_IIQ = "selector_scope_iiq";

    @MobileMessage
    public static final String SELECTOR_SELECT_ATTRIBUTE = "selector_select_attribute";

    @MobileMessage
    public static final String SELECTOR_TYPE_ALL = "selector_type_all";

    @MobileMessage
    public static final String SELECTOR_TYPE_EVERYONE = "selector_type_everyone";

    @MobileMessage
    public static final String SELECTOR_TYPE_FILTER = "selector_type_filter";

    @MobileMessage
    public static final String SELECTOR_TYPE_IS_NULL = "selector_type_is_null";

    @MobileMessage
    public static final String SELECTOR_TYPE_MATCH = "selector_type_match";

    @MobileMessage
    public static final String SELECTOR_TYPE_NO_ONE = "selector_type_no_one";

    @MobileMessage
    public static final String SELECTOR_TYPE_NONE = "selector_type_none";

    @MobileMessage
    public static final String SELECTOR_TYPE_POPULATION = "selector_type_population";

    @MobileMessage
    public static final String SELECTOR_TYPE_RULE = "selector_type_rule";

    @MobileMessage
    public static final String SELECTOR_TYPE_SCRIPT = "selector_type_script";

    public static final String SELF_CERTIFICATION_ALLOWED_LEVEL_ALL = "self_certification_allowed_level_all";

    public static final String SELF_CERTIFICATION_ALLOWED_LEVEL_CERTIFICATION_ADMINISTRATOR = "self_certification_allowed_level_certification_administrator";

    public static final String SELF_CERTIFICATION_ALLOWED_LEVEL_SYSTEM_ADMINISTRATOR = "self_certification_allowed_level_system_administrator";

    public static final String SELF_CERTIFICATION_DELEGATION_FORWARD_DESCRIPTION = "self_certification_delegation_forward_description";

    public static final String SELF_CERTIFICATION_DELEGATION_MESSAGE = "self_certification_delegation_message";

    public static final String SELF_CERTIFICATION_REASSIGNMENT_DESCRIPTION = "self_certification_reassignment_description";

    public static final String SELF_CERTIFICATION_REASSIGNMENT_MESSAGE_ENTITIES = "self_certification_reassignment_message_entities";

    public static final String SELF_CERTIFICATION_REASSIGNMENT_MESSAGE_ITEMS = "self_certification_reassignment_message_items";

    public static final String SEND_ALERTS = "send_alerts";

    /**
     * The value "servicePrincipal" has a capital P and no underscore. Lower-casing the field name
     * gives "serviceprincipal", which does not equal this value.
     */
    public static final String SERVICEPRINCIPAL = "servicePrincipal";

    @MobileMessage
    public static final String SESSION_EXPIRATION_MSG = "session_expiration_msg";

    @MobileMessage
    public static final String SESSION_EXPIRATION_TITLE = "session_expiration_title";

    @MobileMessage
    public static final String SESSION_PRE_EXPIRATION_MSG = "session_pre_expiration_msg";

    @MobileMessage
    public static final String SESSION_PRE_EXPIRATION_TITLE = "session_pre_expiration_title";

    @MobileMessage
    public static final String SETTINGS = "settings";

    @MobileMessage
    public static final String SEVERITY = "severity";

    public static final String SEVERITY_NORMAL = "severity_normal";

    public static final String SHOW_ALL = "show_all";

    public static final String SHOW_ENTITLEMENTS = "show_entitlements";

    public static final String SHOW_MENU = "show_menu";

    public static final String SHOW_POPULATION = "show_population";

    public static final String SHOW_SUBORDINATE_CERT_STATUS = "show_subordinate_cert_status";

    public static final String SHOW_SUBORDINATE_WITH_NO_ACCESS_REVIEW = "show_subordinate_with_no_access_review";

    public static final String SIGNED = "signed";

    @MobileMessage
    public static final String SIGNOFF = "signoff";

    public static final String SIGNOFF_COMMENTS_REQ = "signoff_comments_req";

    @MobileMessage
    public static final String SIGNOFFS = "signoffs";

    public static final String SIMPLE_ENTITLEMENT_PROPERTY_REQ = "simple_entitlement_property_req";

    public static final String SIMPLE_ENTITLEMENT_SEARCH_TYPE_REQ = "simple_entitlement_search_type_req";

    public static final String SIMPLE_ENTITLEMENT_VALUE_REQ = "simple_entitlement_value_req";

    public static final String SIMULATE_POLICY_RULE = "simulate_policy_rule";

    public static final String SIMULATE_TARGET_POLICY_OBJECT = "simulate_target_policy_object";

    public static final String SIMULATE_TARGET_RULE_OBJECT = "simulate_target_rule_object";

    public static final String SIMULATE_VIEW_RESULTS = "simulate_view_results";

    public static final String SIQ_AGG_INHERITED = "siq_agg_inherited";

    public static final String SIQ_AGG_TARGET_HOSTS = "siq_agg_target_hosts";

    public static final String SIQ_CONN_HEADER = "siq_conn_header";

    public static final String SIQ_DB_DRIVER = "siq_db_driver";

    public static final String SIQ_DB_PASSWORD = "siq_db_password";

    /**
     * Only the last part is mixed case: "siq_db_schemaName". The other SIQ_DB_* values are all
     * lower case, so this one must not be normalised along with them.
     */
    public static final String SIQ_DB_SCHEMANAME = "siq_db_schemaName";

    public static final String SIQ_DB_URL = "siq_db_url";

    public static final String SIQ_DB_USERNAME = "siq_db_username";

    public static final String SIQ_DISCOVER_HOSTS = "siq_discover_hosts";

    public static final String SIQ_HEADER = "siq_header";

    public static final String SIQ_HOST_CONFIG_HEADER = "siq_host_config_header";

    public static final String SIQ_HOST_CONFIG_PATHS = "siq_host_config_paths";

    public static final String SIQ_REFERENCED_APPLICATIONS = "siq_referenced_applications";

    public static final String SIQ_SETTINGS_HEADER = "siq_settings_header";

    public static final String SMS_RESET_CONF = "sms_reset_conf";

    public static final String SMS_RESET_CONF_ACCOUNT_ID = "sms_reset_conf_account_id";

    public static final String SMS_RESET_CONF_AUTH_TOKEN = "sms_reset_conf_auth_token";

    public static final String SMS_RESET_CONF_DURATION_VALID = "sms_reset_conf_duration_valid";

    public static final String SMS_RESET_CONF_ENABLED = "sms_reset_conf_enabled";

    public static final String SMS_RESET_CONF_FROM_PHONE = "sms_reset_conf_from_phone";

    public static final String SMS_RESET_CONF_MAX_FAILED_ATTEMPTS = "sms_reset_conf_max_failed_attempts";

    public static final String SMS_RESET_CONF_PHONE_ATTRIBUTE = "sms_reset_conf_phone_attribute";

    public static final String SMS_RESET_CONF_THROTTLE_MIN = "sms_reset_conf_throttle_min";

    @MobileMessage
    public static final String SMS_RESET_TEMPLATE = "sms_reset_template";

    public static final String SNAPSHOT_DATE = "snapshot_date";

    public static final String SOD_POLICY_RULES = "sod_policy_rules";

    public static final String SOME_IDENTITIES_NOT_ADDED_TO_ROLE_CERT = "some_identities_not_added_to_role_cert";

    public static final String SORT_BY = "sort_by";

    @MobileMessage
    public static final String SOURCE = "source";

    /**
     * The value is camel case ("sourceApplication"), while the SOURCE_* keys from SOURCE_ACCPACK
     * on use lower case with underscores. Both spellings are kept exactly as written.
     */
    public static final String SOURCEAPPLICATION = "sourceApplication";

    /**
     * Same camel-case form as SOURCEAPPLICATION. The value "sourceAttribute" differs from a
     * lower-cased name ("sourceattribute").
     */
    public static final String SOURCEATTRIBUTE = "sourceAttribute";

    public static final String SOURCE_ACCPACK = "source_accpack";

    public static final String SOURCE_AGGREGATION = "source_aggregation";

    public static final String SOURCE_ARM = "source_arm";

    public static final String SOURCE_ATTRIBUTE_SYNC = "source_attribute_sync";

    public static final String SOURCE_ATTRIBUTE_SYNC_IDENTITY_REFRESH = "source_attribute_sync_identity_refresh";

    public static final String SOURCE_BATCH = "source_batch";

    public static final String SOURCE_CAM = "source_cam";

    public static final String SOURCE_CERT = "source_cert";

    public static final String SOURCE_GROUP_MANAGEMENT = "source_group_management";

    public static final String SOURCE_IDENTITY_REFRESH = "source_identity_refresh";

    public static final String SOURCE_LCM = "source_lcm";

    public static final String SOURCE_PAM = "source_pam";

    public static final String SOURCE_PASSWORD_INTERCEPTOR = "source_password_interceptor";

    public static final String SOURCE_RAPIDSETUP = "source_rapidsetup";

    public static final String SOURCE_ROLE_CHANGE_PROPAGATION = "source_role_change_propagation";

    public static final String SOURCE_RULE = "source_rule";

    public static final String SOURCE_TARGET_AGGREGATION = "source_target_aggregation";

    public static final String SOURCE_TASK = "source_task";

    public static final String SOURCE_UI = "source_ui";

    public static final String SOURCE_UNKNOWN = "source_unknown";

    public static final String SOURCE_VIOLATION = "source_violation";

    public static final String SOURCE_WEB_SERVICE = "source_web_service";

    public static final String SOURCE_WORKFLOW = "source_workflow";

    public static final String SPINNER_SIGNING_IN = "spinner_signing_in";

    /**
     * The value is "sqLoader_conf", with a capital L. SQLLOADER_CONF further down is a separate
     * constant whose value is "sqlloader_conf". The two strings are not equal, so using one name
     * in place of the other yields a different key.
     */
    public static final String SQLOADER_CONF = "sqLoader_conf";

    /**
     * Shares the "sqLoader" spelling with a capital L, as in SQLOADER_CONF. This is unlike
     * SQLOADER_DELIMITER_TYPE and SQLOADER_HEADER_IN_FIRST_LINE, whose values are all lower case.
     */
    public static final String SQLOADER_CONN_SETTINGS = "sqLoader_conn_settings";

    /**
     * "sql_getObjectSQL" keeps its inner capitals. The names of this and the next few SQL_* fields
     * hide that casing, so the values must be copied exactly, not derived.
     */
    @MobileMessage
    public static final String SQL_GETOBJECTSQL = "sql_getObjectSQL";

    @MobileMessage
    public static final String SQL_STATEMENT = "sql_statement";

    /**
     * "sql_testConnSQL" is mixed case, like SQL_GETOBJECTSQL.
     */
    @MobileMessage
    public static final String SQL_TESTCONNSQL = "sql_testConnSQL";

    /**
     * "sql_useExecuteQuery" is mixed case, like SQL_GETOBJECTSQL.
     */
    @MobileMessage
    public static final String SQL_USEEXECUTEQUERY = "sql_useExecuteQuery";

    /**
     * These SQLLOADER_* fields use a double l in both name and value ("sqlloader_"). The
     * SQLOADER_* fields use a single l. The two prefixes are distinct strings and are not
     * interchangeable.
     */
    public static final String SQLLOADER_ADVANCED_SECURITY_PROPERTIES = "sqlloader_advanced_security_properties";

    /**
     * Distinct from SQLOADER_CONF ("sqLoader_conf"). The names differ by one letter and the values
     * by spelling and case.
     */
    public static final String SQLLOADER_CONF = "sqlloader_conf";

    public static final String SQLLOADER_DATAFILES_URL = "sqlloader_datafiles_url";

    public static final String SQLLOADER_DRIVER_CLASS = "sqlloader_driver_class";

    /**
     * A single l and all lower case ("sqloader_"). This matches neither "sqLoader_" nor
     * "sqlloader_" above.
     */
    public static final String SQLOADER_DELIMITER_TYPE = "sqloader_delimiter_type";

    public static final String SQLOADER_HEADER_IN_FIRST_LINE = "sqloader_header_in_first_line";

    /**
     * The SRCH_INPUT_DEF_ADVANCED_* keys from here on form a separate set from the plain
     * SRCH_INPUT_DEF_* keys with the same ending. For example, SRCH_INPUT_DEF_ADVANCED_EMAIL is
     * "srch_input_def_advanced_email" and SRCH_INPUT_DEF_EMAIL is "srch_input_def_email". Changing
     * one leaves the other as it was.
     */
    public static final String SRCH_INPUT_CERTIFICATION = "srch_input_certification";

    public static final String SRCH_INPUT_DEF_ACTION = "srch_input_def_action";

    public static final String SRCH_INPUT_DEF_ACTIVITY_END_DATE = "srch_input_def_activity_end_date";

    public static final String SRCH_INPUT_DEF_ACTIVITY_INCLUDE = "srch_input_def_activity_include";

    public static final String SRCH_INPUT_DEF_ACTIVITY_START_DATE = "srch_input_def_activity_start_date";

    public static final String SRCH_INPUT_DEF_ADMINISTRATOR = "srch_input_def_administrator";

    public static final String SRCH_INPUT_DEF_ADVANCED_ACTION = "srch_input_def_advanced_action";

    public static final String SRCH_INPUT_DEF_ADVANCED_ACTIVITY_END_DATE = "srch_input_def_advanced_activity_end_date";

    public static final String SRCH_INPUT_DEF_ADVANCED_ACTIVITY_START_DATE = "srch_input_def_advanced_activity_start_date";

    public static final String SRCH_INPUT_DEF_ADVANCED_ADMINISTRATOR = "srch_input_def_advanced_administrator";

    public static final String SRCH_INPUT_DEF_ADVANCED_APPLICATION = "srch_input_def_advanced_application";

    public static final String SRCH_INPUT_DEF_ADVANCED_ASSIGNED_ROLE = "srch_input_def_advanced_assigned_role";

    public static final String SRCH_INPUT_DEF_ADVANCED_CATEGORY = "srch_input_def_advanced_category";

    public static final String SRCH_INPUT_DEF_ADVANCED_DATA_SOURCE = "srch_input_def_advanced_data_source";

    public static final String SRCH_INPUT_DEF_ADVANCED_DETECTED_ROLE = "srch_input_def_advanced_detected_role";

    public static final String SRCH_INPUT_DEF_ADVANCED_EMAIL = "srch_input_def_advanced_email";

    public static final String SRCH_INPUT_DEF_ADVANCED_FIRST_NAME = "srch_input_def_advanced_first_name";

    public static final String SRCH_INPUT_DEF_ADVANCED_INACTIVE = "srch_input_def_advanced_inactive";

    public static final String SRCH_INPUT_DEF_ADVANCED_ISMANAGER = "srch_input_def_advanced_ismanager";

    public static final String SRCH_INPUT_DEF_ADVANCED_LAST_NAME = "srch_input_def_advanced_last_name";

    public static final String SRCH_INPUT_DEF_ADVANCED_MANAGER = "srch_input_def_advanced_manager";

    public static final String SRCH_INPUT_DEF_ADVANCED_RESULT = "srch_input_def_advanced_result";

    public static final String SRCH_INPUT_DEF_ADVANCED_SOFTWARE_VERSION = "srch_input_def_advanced_software_version";

    public static final String SRCH_INPUT_DEF_ADVANCED_SOURCE_APPLICATION = "srch_input_def_advanced_source_application";

    public static final String SRCH_INPUT_DEF_ADVANCED_TARGET = "srch_input_def_advanced_target";

    public static final String SRCH_INPUT_DEF_ADVANCED_TYPE = "srch_input_def_advanced_type";

    public static final String SRCH_INPUT_DEF_ADVANCED_USER_NAME = "srch_input_def_advanced_user_name";

    public static final String SRCH_INPUT_DEF_APPLICATION = "srch_input_def_application";

    public static final String SRCH_INPUT_DEF_APPLICATION_ID = "srch_input_def_application_id";

    public static final String SRCH_INPUT_DEF_ASSIGNED_COUNT = "srch_input_def_assigned_count";

    public static final String SRCH_INPUT_DEF_ASSIGNED_ROLE = "srch_input_def_assigned_role";

    public static final String SRCH_INPUT_DEF_ASSIGNED_ROLE_INCLUDE = "srch_input_def_assigned_role_include";

    public static final String SRCH_INPUT_DEF_ASSIGNED_ROLE_INCLUDE_DESCR = "srch_input_def_assigned_role_include_descr";

    public static final String SRCH_INPUT_DEF_ASSIGNED_ROLES = "srch_input_def_assigned_roles";

    public static final String SRCH_INPUT_DEF_ASSOCIATED = "srch_input_def_associated";

    public static final String SRCH_INPUT_DEF_ATTRIBUTE = "srch_input_def_attribute";

    public static final String SRCH_INPUT_DEF_AUDIT_ACCOUNT_NAME = "srch_input_def_audit_account_name";

    public static final String SRCH_INPUT_DEF_AUDIT_ACTION = "srch_input_def_audit_action";

    public static final String SRCH_INPUT_DEF_AUDIT_APPLICATION = "srch_input_def_audit_application";

    public static final String SRCH_INPUT_DEF_AUDIT_ATTRIBUTE_NAME = "srch_input_def_audit_attribute_name";

    public static final String SRCH_INPUT_DEF_AUDIT_ATTRIBUTE_VALUE = "srch_input_def_audit_attribute_value";

    public static final String SRCH_INPUT_DEF_AUDIT_CLIENT_HOST = "srch_input_def_audit_client_host";

    public static final String SRCH_INPUT_DEF_AUDIT_DATE = "srch_input_def_audit_date";

    public static final String SRCH_INPUT_DEF_AUDIT_END_DATE = "srch_input_def_audit_end_date";

    public static final String SRCH_INPUT_DEF_AUDIT_INSTANCE = "srch_input_def_audit_instance";

    public static final String SRCH_INPUT_DEF_AUDIT_INTERFACE = "srch_input_def_audit_interface";

    public static final String SRCH_INPUT_DEF_AUDIT_SERVER_HOST = "srch_input_def_audit_server_host";

    public static final String SRCH_INPUT_DEF_AUDIT_SOURCE = "srch_input_def_audit_source";

    public static final String SRCH_INPUT_DEF_AUDIT_START_DATE = "srch_input_def_audit_start_date";

    /**
     * STRING1 to STRING4 differ only in the trailing digit, and the digit in each value matches
     * the one in its name. Adding a fifth means a new field with its own literal.
     */
    public static final String SRCH_INPUT_DEF_AUDIT_STRING1 = "srch_input_def_audit_string1";

    public static final String SRCH_INPUT_DEF_AUDIT_STRING2 = "srch_input_def_audit_string2";

    public static final String SRCH_INPUT_DEF_AUDIT_STRING3 = "srch_input_def_audit_string3";

    public static final String SRCH_INPUT_DEF_AUDIT_STRING4 = "srch_input_def_audit_string4";

    public static final String SRCH_INPUT_DEF_AUDIT_TARGET = "srch_input_def_audit_target";

    public static final String SRCH_INPUT_DEF_BUSINESS_ROLE_RAW_SCORE = "srch_input_def_business_role_raw_score";

    public static final String SRCH_INPUT_DEF_BUSINESS_ROLE_SCORE = "srch_input_def_business_role_score";

    /**
     * "camname" and "camuri" run the words together without underscores, unlike most keys here.
     * The values are kept exactly as shown.
     */
    public static final String SRCH_INPUT_DEF_CAMNAME = "srch_input_def_camname";

    public static final String SRCH_INPUT_DEF_CAMURI = "srch_input_def_camuri";

    public static final String SRCH_INPUT_DEF_CATEGORY = "srch_input_def_category";

    public static final String SRCH_INPUT_DEF_CERT_GRP_NAME = "srch_input_def_cert_grp_name";

    public static final String SRCH_INPUT_DEF_CERTIFICATION_ACCOUNT_GROUP = "srch_input_def_certification_account_group";

    public static final String SRCH_INPUT_DEF_CERTIFICATION_DATE = "srch_input_def_certification_date";

    public static final String SRCH_INPUT_DEF_CERTIFICATION_END_DATE = "srch_input_def_certification_end_date";

    public static final String SRCH_INPUT_DEF_CERTIFICATION_ROLE = "srch_input_def_certification_role";

    public static final String SRCH_INPUT_DEF_CERTIFICATION_SCORE = "srch_input_def_certification_score";

    public static final String SRCH_INPUT_DEF_CERTIFICATION_START_DATE = "srch_input_def_certification_start_date";

    public static final String SRCH_INPUT_DEF_CERTIFIER = "srch_input_def_certifier";

    public static final String SRCH_INPUT_DEF_CLOUDPROVIDER = "srch_input_def_cloudprovider";

    public static final String SRCH_INPUT_DEF_COMPLETED_ENTITIES = "srch_input_def_completed_entities";

    public static final String SRCH_INPUT_DEF_COMPLETED_ITEMS = "srch_input_def_completed_items";

    public static final String SRCH_INPUT_DEF_COMPOSITE_SCORE = "srch_input_def_composite_score";

    public static final String SRCH_INPUT_DEF_CONNECTED_STATUS = "srch_input_def_connected_status";

    public static final String SRCH_INPUT_DEF_CREATED = "srch_input_def_created";

    public static final String SRCH_INPUT_DEF_CREATOR = "srch_input_def_creator";

    public static final String SRCH_INPUT_DEF_DATA_SOURCE = "srch_input_def_data_source";

    public static final String SRCH_INPUT_DEF_DELEGATED_ENTITIES = "srch_input_def_delegated_entities";

    public static final String SRCH_INPUT_DEF_DESCRIPTION = "srch_input_def_description";

    public static final String SRCH_INPUT_DEF_DETECTED_COUNT = "srch_input_def_detected_count";

    public static final String SRCH_INPUT_DEF_DETECTED_ROLE = "srch_input_def_detected_role";

    public static final String SRCH_INPUT_DEF_DETECTED_ROLE_INCLUDE = "srch_input_def_detected_role_include";

    public static final String SRCH_INPUT_DEF_DETECTED_ROLE_INCLUDE_DESCR = "srch_input_def_detected_role_include_descr";

    public static final String SRCH_INPUT_DEF_DETECTED_ROLES = "srch_input_def_detected_roles";

    public static final String SRCH_INPUT_DEF_DISPLAY_NAME = "srch_input_def_display_name";

    /**
     * The single letter is separated by its own underscore: "e_signed", not "esigned".
     */
    public static final String SRCH_INPUT_DEF_E_SIGNED = "srch_input_def_e_signed";

    public static final String SRCH_INPUT_DEF_EFFECTIVE_ACCESS = "srch_input_def_effective_access";

    public static final String SRCH_INPUT_DEF_EMAIL = "srch_input_def_email";

    public static final String SRCH_INPUT_DEF_ENTITLEMENT_ASSIGNED = "srch_input_def_entitlement_assigned";

}
