package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds only String constants and no behaviour. Fields in an interface are implicitly public,
 * static and final, so the modifiers written on each one change nothing. Each value is its
 * constant name in lower case, for example LABEL_ADD_TARGET_SOURCE holds
 * "label_add_target_source"; keep that pairing when adding a key. Each value is a compile-time
 * constant, so javac copies the text into every class that reads it. Changing a value takes effect
 * in a caller only after that caller is recompiled. A class that implements this interface can use
 * the names without the MessageKeys prefix.
 */
@Untraced
public interface MessageKeys {
    
    
    /* LABELS */
    @MobileMessage
    public static final String LABEL_ADD_TARGET_SOURCE = "label_add_target_source";
    
    /**
     * Each annotation applies only to the single declaration right after it. When a key is moved
     * to keep the order, its annotation has to move with it. Keys without one, like this one, must
     * stay without one.
     */
    public static final String LABEL_ADD_TO_EXISTING_CONTAINER = "label_add_to_existing_container";
    
    /**
     * The compiler rejects two constants with the same name, but not two constants with the same
     * value. Keeping each value equal to its lower-cased name keeps the values distinct too.
     */
    public static final String LABEL_ADDITIONAL_INFO = "label_additional_info";
    
    @MobileMessage
    public static final String LABEL_ADVICE = "label_advice";
    
    @MobileMessage
    public static final String LABEL_AFTER_OPERATION_RULE = "label_after_operation_rule";
    
    @MobileMessage
    public static final String LABEL_AFTER_PROVISIONING_RULE = "label_after_provisioning_rule";
    
    @MobileMessage
    public static final String LABEL_ALLOW_CONCURRENCY = "label_allow_concurrency";
    
    @MobileMessage
    public static final String LABEL_ALLOW_MULTIPLE_APPLICATION_ACCOUNTS = "label_allow_multiple_application_accounts";
    
    @MobileMessage
    public static final String LABEL_ALLOW_MULTIPLE_ASSIGNMENTS = "label_allow_multiple_assignments";
    
    @MobileMessage
    public static final String LABEL_ALLOW_PROPAGATION_OF_ROLE_CHANGES = "label_allow_propagation_of_role_changes";
    
    public static final String LABEL_ALLOW_WORKITEM_PRIORITY_EDITING = "label_allow_workitem_priority_editing";
    
    public static final String LABEL_ALWAYS_SYNC_WITH_WORKFLOW = "label_always_sync_with_workflow";
    
    @MobileMessage
    public static final String LABEL_ANNOTATION = "label_annotation";
    
    @MobileMessage
    public static final String LABEL_API_TOKEN = "label_api_token";
    
    @MobileMessage
    public static final String LABEL_APPLICATION = "label_application";
    
    public static final String LABEL_APPLICATION_DATA_SOURCE = "label_application_data_source";
    
    @MobileMessage
    public static final String LABEL_APPLICATION_PROXY = "label_application_proxy";
    
    /**
     * Keys are sorted word by word, with a shorter word ahead of a longer one that starts the same
     * way. That is why every LABEL_APPLICATION_* key comes before LABEL_APPLICATIONS, even though
     * a plain character sort would place '_' after 'S'.
     */
    public static final String LABEL_APPLICATIONS = "label_applications";
    
    public static final String LABEL_APPLICATIONS_TO_INCLUDE = "label_applications_to_include";
    
    public static final String LABEL_APPLICATIONS_TO_MINE = "label_applications_to_mine";
    
    @MobileMessage 
    public static final String LABEL_APPROVALS = "label_approvals";
    
    @MobileMessage
    public static final String LABEL_APPROVER = "label_approver";
    
    /**
     * LABEL_APPLICATION, LABEL_APPLICATIONS and LABEL_APPS are three separate keys with three
     * separate values. Code that uses one does not pick up the others.
     */
    public static final String LABEL_APPS = "label_apps";
    
    @MobileMessage
    public static final String LABEL_ASSIGNED_TO = "label_assigned_to";
    
    public static final String LABEL_ASSIGNEE = "label_assignee";
    
    @MobileMessage
    public static final String LABEL_ASSIGNMENT_NOTE = "label_assignment_note";
    
    public static final String LABEL_ASSIMILATE_BULK_REASSIGNMENTS = "label_assimilate_bulk_reassignments";
    
    public static final String LABEL_ASYNC_REQUEST_FAILURE_MESSAGE = "label_async_request_failure_message";
    
    public static final String LABEL_ATTACH_PROFILES_TO_BFR = "label_attach_profiles_to_bfr";
    
    public static final String LABEL_ATTR_RULES = "label_attr_rules";
    
    @MobileMessage
    public static final String LABEL_ATTRIBUTE = "label_attribute";
    
    @MobileMessage
    public static final String LABEL_ATTRIBUTE_NAME = "label_attribute_name";
    
    @MobileMessage
    public static final String LABEL_ATTRIBUTE_SYNC = "label_attribute_sync";    
    
    @MobileMessage
    public static final String LABEL_ATTRIBUTE_SYNC_ENABLED_GLOBALLY = "label_attribute_sync_enabled_globally";
    
    @MobileMessage
    public static final String LABEL_ATTRIBUTE_TYPE = "label_attribute_type";
    
    /**
     * Same word-by-word order: LABEL_ATTRIBUTE_VALUE comes before LABEL_ATTRIBUTES.
     */
    public static final String LABEL_ATTRIBUTE_VALUE = "label_attribute_value";
    
    @MobileMessage
    public static final String LABEL_ATTRIBUTES = "label_attributes";
    
    @MobileMessage
    public static final String LABEL_AUTH_METHOD = "label_auth_method";
    
    /**
     * LABEL_AUTO_GENERATE_ORG_ROLES sorts before LABEL_AUTOMATE_SIGNOFF_POPUP because the word
     * AUTO is compared before AUTOMATE.
     */
    public static final String LABEL_AUTO_GENERATE_ORG_ROLES = "label_auto_generate_org_roles";
    
    public static final String LABEL_AUTOMATE_SIGNOFF_POPUP = "label_automate_signoff_popup";
    
    public static final String LABEL_AUTOMATIC_CLOSING_ACTION = "label_automatic_closing_action";
    
    public static final String LABEL_AUTOMATIC_CLOSING_COMMENTS = "label_automatic_closing_comments";
    
    public static final String LABEL_AUTOMATIC_CLOSING_CONFIG = "label_automatic_closing_config";
    
    public static final String LABEL_AUTOMATIC_CLOSING_DURATION = "label_automatic_closing_duration";
    
    public static final String LABEL_AUTOMATIC_CLOSING_SIGNER = "label_automatic_closing_signer";
    
    @MobileMessage
    public static final String LABEL_AVERAGE = "label_average";
    
    @MobileMessage
    public static final String LABEL_BASE_SCORE = "label_base_score";
    
    /**
     * LABEL_BASE_SCORE sorts before LABEL_BASEURL_SETTING because the word BASE is compared before
     * BASEURL.
     */
    @MobileMessage
    public static final String LABEL_BASEURL_SETTING = "label_baseurl_setting";
    
    @MobileMessage
    public static final String LABEL_BEFORE_OPERATION_RULE = "label_before_operation_rule";
    
    @MobileMessage
    public static final String LABEL_BEFORE_PROVISIONING_RULE = "label_before_provisioning_rule";
    
    public static final String LABEL_BEGINS_ON = "label_begins_on";
    
    public static final String LABEL_BFR_ANALYZE_ONLY = "label_bfr_analyze_only";
    
    public static final String LABEL_BIZ_ROLE_DESC = "label_biz_role_desc";
    
    public static final String LABEL_BIZ_ROLE_NAME = "label_biz_role_name";
    
    public static final String LABEL_BIZ_ROLE_REQUESTS = "label_biz_role_requests";
    
    @MobileMessage
    public static final String LABEL_BODY = "label_body";
    
    @MobileMessage
    public static final String LABEL_BUSINESS_ROLE = "label_business_role";
    
    @MobileMessage
    public static final String LABEL_CAMNAME = "label_camname";
    
    @MobileMessage
    public static final String LABEL_CAMURI = "label_camuri";
    
    @MobileMessage
    public static final String LABEL_CAPABILITIES = "label_capabilities";
    
    @MobileMessage
    public static final String LABEL_CATEGORY = "label_category";
    
    public static final String LABEL_CATEGORY_NAME = "label_category_name";
    
    public static final String LABEL_CERT_ASSIGNMENT = "label_cert_assignment";
    
    public static final String LABEL_CERT_CURRENT_PHASE = "label_cert_current_phase";
    
    public static final String LABEL_CERT_LIFECYCLE_OPTS = "label_cert_lifecycle_opts";
    
    public static final String LABEL_CERT_REMED_COMPLETE = "label_cert_remed_complete";
    
    public static final String LABEL_CERT_SIGNED_OFF_ON = "label_cert_signed_off_on";
    
    /**
     * LABEL_CERT_* keys come before LABEL_CERTIFICATION_* and LABEL_CERTIFIED_* because CERT is
     * the shorter word.
     */
    public static final String LABEL_CERT_TYPE = "label_cert_type";
    
    public static final String LABEL_CERTIFICATION_ARCHIVE = "label_certification_archive";
    
    public static final String LABEL_CERTIFICATION_ARCHIVE_DELETION = "label_certification_archive_deletion";
    
    public static final String LABEL_CERTIFICATION_REQ_DURATION = "label_certification_req_duration";
    
    public static final String LABEL_CERTIFIED_DURATION = "label_certified_duration";
    
    public static final String LABEL_CERTIFIER_RULE = "label_certifier_rule";
    
    public static final String LABEL_CERTIFIERS = "label_certifiers";
    
    @MobileMessage
    public static final String LABEL_CHALLENGE_DECISION = "label_challenge_decision";
    
    public static final String LABEL_CHALLENGE_EMAIL_TEMPLATES_CONFIG = "label_challenge_email_templates_config";
    
    public static final String LABEL_CHALLENGE_PERIOD_CONFIG = "label_challenge_period_config";
    
    public static final String LABEL_CHALLENGE_PERIOD_DURATION = "label_challenge_period_duration";
    
    public static final String LABEL_CHART_TYPE = "label_chart_type";
    
    public static final String LABEL_CHART_VALUE = "label_chart_value";
    
    @MobileMessage
    public static final String LABEL_CHOOSE = "label_choose";
    
    @MobileMessage
    public static final String LABEL_CHOOSE_OPERATION = "label_choose_operation";
    
    @MobileMessage
    public static final String LABEL_CLEAR_LIST = "label_clear_list";
    
    @MobileMessage
    public static final String LABEL_CLOSED = "label_closed"; 
    
    @MobileMessage
    public static final String LABEL_COMMENT = "label_comment";
    
    @MobileMessage
    public static final String LABEL_COMMENTS = "label_comments";
    
    @MobileMessage
    public static final String LABEL_COMPENSATED_SCORE = "label_compensated_score";
    
    @MobileMessage
    public static final String LABEL_COMPENSATING_CONTROL = "label_compensating_control";
    
    @MobileMessage
    public static final String LABEL_COMPLETED_BY = "label_completed_by";
    
    @MobileMessage
    public static final String LABEL_COMPOSITE_SCORE = "label_composite_score";
        
    public static final String LABEL_COMPUTE_POPULATION_STATISTICS = "label_compute_population_statistics";
    
    @MobileMessage
    public static final String LABEL_CONFIGURATION = "label_configuration";
    
    @MobileMessage
    public static final String LABEL_CONFIRM = "label_confirm";
    
    /**
     * The three password keys are separate values. Renaming one leaves the other two unchanged.
     */
    public static final String LABEL_CONFIRM_NEW_PASSWORD = "label_confirm_new_password";
    
    public static final String LABEL_CONFIRM_PASSWORD = "label_confirm_password";
    
    @MobileMessage
    public static final String LABEL_CONNECTION_SETTINGS = "label_connection_settings";
    
    @MobileMessage
    public static final String LABEL_CONNECTOR_OPERATION_CONFIGURED_STATUS = "label_connector_operation_configured_status";
    
    @MobileMessage
    public static final String LABEL_CONNECTOR_OPERATION_NOTCONFIGURED_STATUS = "label_connector_operation_notconfigured_status";
    
    @MobileMessage
    public static final String LABEL_CONNECTOR_OPERATIONS = "label_connector_operations";
    
    @MobileMessage
    public static final String LABEL_CONTEXT_MENU = "label_context_menu";
    
    @MobileMessage
    public static final String LABEL_CONTEXT_URL = "label_context_url";
    
    public static final String LABEL_CONTRIBUTING_ENTITLEMENTS = "label_contributing_entitlements";
    
    @MobileMessage
    public static final String LABEL_CONTRIBUTOR = "label_contributor";
    
    public static final String LABEL_CORRECTION_ADV = "label_correction_adv";
    
    @MobileMessage
    public static final String LABEL_CORRELATION_RULE = "label_correlation_rule";
    
    @MobileMessage
    public static final String LABEL_CREATE_DATE = "label_create_date";
    
    @MobileMessage
    public static final String LABEL_CREATION_RULE = "label_creation_rule";

    @MobileMessage
    public static final String LABEL_CURL_COMMAND = "label_curl_command";
    
    public static final String LABEL_CURRENT_PASSWORD = "label_current_password";
    
    @MobileMessage
    public static final String LABEL_CURRENT_WORKFLOW_STEP = "label_current_workflow_step";
    
    @MobileMessage
    public static final String LABEL_CUSTOM_AUTH_URL = "label_custom_auth_url";
    
    @MobileMessage
    public static final String LABEL_CUSTOMIZATION_RULE = "label_customization_rule";
    
    @MobileMessage
    public static final String LABEL_DATE = "label_date";
    
    @MobileMessage
    public static final String LABEL_DATE_COMPLETE = "label_date_complete";
    
    public static final String LABEL_DATE_RANGE = "label_date_range";
    
    public static final String LABEL_DAYS_BEFORE_EXPIRATION = "label_days_before_expiration";
    
    public static final String LABEL_DAYS_BEFORE_EXPIRE_FOR_FIRST_NOTICE = "label_days_before_expire_for_first_notice";
    
    public static final String LABEL_DAYS_BEFORE_FIRST_REMINDER = "label_days_before_first_reminder";
    
    @MobileMessage
    public static final String LABEL_DECISION = "label_decision";
    
    @MobileMessage
    public static final String LABEL_DEFAULT_VALUE = "label_default_value";
    
    @MobileMessage
    public static final String LABEL_DEFINITION = "label_definition";
    
    @MobileMessage
    public static final String LABEL_DELEGATED = "label_delegated";
    
    @MobileMessage
    public static final String LABEL_DESCRIPTION = "label_description";
    
    public static final String LABEL_DETAILED = "label_detailed";
    
    @MobileMessage
    public static final String LABEL_DETAILS = "label_details";
    
    @MobileMessage
    public static final String LABEL_DETECTED = "label_detected";
    
    public static final String LABEL_DISABLE_ROLES_ON_CREATION = "label_disable_roles_on_creation";
    
    @MobileMessage
    public static final String LABEL_DISABLED = "label_disabled";
    
    @MobileMessage
    public static final String LABEL_DISPLAY_NAME = "label_display_name";
    
    @MobileMessage
    public static final String LABEL_DISPLAY_VALUE = "label_display_value";
    
    @MobileMessage
    public static final String LABEL_DONT_EMAIL_EMPTY_REPORTS = "label_dont_email_empty_reports";
    
    /**
     * LABEL_DUE sorts before LABEL_DUE_ON, following the rule that a key sorts before keys that
     * extend it with more words.
     */
    @MobileMessage
    public static final String LABEL_DUE = "label_due";

    @MobileMessage
    public static final String LABEL_DUE_ON = "label_due_on";

    @MobileMessage
    public static final String LABEL_ELEVATED_ACCESS = "label_elevated_access";
    
    @MobileMessage
    public static final String LABEL_EMAIL_ADDRESS = "label_email_address";
    
    public static final String LABEL_EMAIL_NOTIFICATION = "label_email_notification";
    
    @MobileMessage
    public static final String LABEL_EMAIL_RECIPIENT = "label_email_recipient";
    
    @MobileMessage
    public static final String LABEL_EMAIL_RECIPIENTS = "label_email_recipients";
    
    public static final String LABEL_EMAIL_TASK_ALERT = "label_email_task_alert";
    
    @MobileMessage
    public static final String LABEL_ENABLE_ATTRIBUTE = "label_enable_attribute";
    
    @MobileMessage
    public static final String LABEL_ENABLE_AUTO_SIGN_OFF_WHEN_NOTHING_TO_CERTIFY = "label_enable_auto_sign_off_when_nothing_to_certify";
    
    /**
     * This key spells SIGNOFF as one word, while the key above spells SIGN_OFF as two words. Both
     * values keep the spelling of their names, so they are two distinct keys and must not be
     * merged by renaming one.
     */
    public static final String LABEL_ENABLE_AUTO_SIGNOFF_ON_REASSIGNMENT = "label_enable_auto_signoff_on_reassignment";
    
    public static final String LABEL_ENABLE_AUTOMATIC_CLOSING = "label_enable_automatic_closing";
    
    public static final String LABEL_ENABLE_CHALLENGE_PERIOD = "label_enable_challenge_period";
    
    @MobileMessage
    public static final String LABEL_ENABLE_CLIENT_CERT_AUTH = "label_enable_client_cert_auth";
    
    @MobileMessage
    public static final String LABEL_ENABLE_CURL = "label_enable_curl";
    
    @MobileMessage
    public static final String LABEL_ENABLE_DISABLE_MONITORING = "label_enable_disable_monitoring";
    
    @MobileMessage
    public static final String LABEL_ENABLE_MONITORING = "label_enable_monitoring";
    
    public static final String LABEL_ENABLE_REMEDIATION_PERIOD = "label_enable_remediation_period";
    
    public static final String LABEL_ENABLE_STAGING = "label_enable_staging";
    
    public static final String LABEL_ENDING_AT = "label_ending_at";
    
    public static final String LABEL_ENDS_ON = "label_ends_on";
    
    public static final String LABEL_ENTER_USERNAME_FOR_CHALLENGE = "label_enter_username_for_challenge";
    
    public static final String LABEL_ENTITLEMENT_BREAKDOWN = "label_entitlement_breakdown";
    
    public static final String LABEL_ENTITLEMENT_IS_DIRECT = "label_entitlement_is_direct";
    
    @MobileMessage
    public static final String LABEL_ENTITLEMENTS = "label_entitlements";
    
    @MobileMessage
    public static final String LABEL_ERRORS = "label_errors";
    
    public static final String LABEL_ESCALATE_DAYS_BEFORE = "label_escalate_days_before";
    
    public static final String LABEL_ESCALATE_MAX_REMINDERS = "label_escalate_max_reminders";
    
    public static final String LABEL_ESCALATION = "label_escalation";
    
    public static final String LABEL_ESCALATION_EMAIL = "label_escalation_email";
    
    public static final String LABEL_ESCALATION_EMAIL_TEMPLATE = "label_escalation_email_template";
    
    public static final String LABEL_ESCALATION_OWNER_RULE = "label_escalation_owner_rule";
    
    public static final String LABEL_ESCALATION_POLICY = "label_escalation_policy";
    
    public static final String LABEL_ESCALATION_RULE = "label_escalation_rule";
    
    /**
     * The NONE suffix makes this a key of its own. Its value follows the same lower-case rule as
     * the other escalation keys around it.
     */
    public static final String LABEL_ESCALATION_RULE_NONE = "label_escalation_rule_none";
    
    public static final String LABEL_ESCALATION_TRIGGER = "label_escalation_trigger";
    
    @MobileMessage
    public static final String LABEL_EXECUTION_FREQUENCY = "label_execution_frequency";
    
    @MobileMessage
    public static final String LABEL_EXPIRATION = "label_expiration";
    
    @MobileMessage
    public static final String LABEL_EXTRA_RIGHT_OR_RIGHTS = "label_extra_right_or_rights";
    
    @MobileMessage
    public static final String LABEL_EXTRA_VALUES = "label_extra_values";
    
    @MobileMessage
    public static final String LABEL_FILTER = "label_filter";
    
    public static final String LABEL_FILTER_BY_ACCESS_REVIEW_NAME = "label_filter_by_access_review_name";
    
    public static final String LABEL_FILTER_BY_ACCOUNT_GROUP = "label_filter_by_account_group";
        
    /**
     * A constant whose name extends another, such as LABEL_FILTER_BY_ACCOUNT_GROUP_NAME after
     * LABEL_FILTER_BY_ACCOUNT_GROUP, is a separate key. Both have to exist wherever their values
     * are used.
     */
    public static final String LABEL_FILTER_BY_ACCOUNT_GROUP_NAME = "label_filter_by_account_group_name";
    
    public static final String LABEL_FILTER_BY_ACTION = "label_filter_by_action";
    
    public static final String LABEL_FILTER_BY_APPLICATION = "label_filter_by_application";
    
    public static final String LABEL_FILTER_BY_APPLICATION_NAME = "label_filter_by_application_name";
    
    public static final String LABEL_FILTER_BY_CERTIFICATION_NAME = "label_filter_by_certification_name";
    
    public static final String LABEL_FILTER_BY_CREATE_DATE = "label_filter_by_create_date";
    
    public static final String LABEL_FILTER_BY_DATE = "label_filter_by_date";
    
    public static final String LABEL_FILTER_BY_EVENT_NAME = "label_filter_by_event_name";
    
    public static final String LABEL_FILTER_BY_EXP_DATE = "label_filter_by_exp_date";
    
    public static final String LABEL_FILTER_BY_EXTENDED_ATTRIBUTE = "label_filter_by_extended_attribute";
    
    public static final String LABEL_FILTER_BY_FINISH_DATE = "label_filter_by_finish_date";
    
    public static final String LABEL_FILTER_BY_GROUP = "label_filter_by_group";
        
    public static final String LABEL_FILTER_BY_GROUP_NAME = "label_filter_by_group_name";
    
    public static final String LABEL_FILTER_BY_IDENTITY_NAME = "label_filter_by_identity_name";
    
    public static final String LABEL_FILTER_BY_IDENTITY_TRIGGER_NAME = "label_filter_by_identity_trigger_name";
    
    public static final String LABEL_FILTER_BY_ITEM_NAME_OR_ID = "label_filter_by_item_name_or_id";
    
    public static final String LABEL_FILTER_BY_MANAGER = "label_filter_by_manager";
    
    public static final String LABEL_FILTER_BY_NAME = "label_filter_by_name";
    
    public static final String LABEL_FILTER_BY_POLICY_NAME = "label_filter_by_policy_name";
    
    public static final String LABEL_FILTER_BY_POPULATION_NAME = "label_filter_by_population_name";
    
    public static final String LABEL_FILTER_BY_PROFILE = "label_filter_by_profile";
    
    public static final String LABEL_FILTER_BY_REPORT_NAME = "label_filter_by_report_name";
    
    public static final String LABEL_FILTER_BY_RESULT_NAME = "label_filter_by_result_name";
    
    public static final String LABEL_FILTER_BY_ROLE = "label_filter_by_role";
    
    public static final String LABEL_FILTER_BY_ROLE_NAME = "label_filter_by_role_name";
    
    public static final String LABEL_FILTER_BY_SCHEDULE_NAME = "label_filter_by_schedule_name";
    
    public static final String LABEL_FILTER_BY_SIGN_DATE = "label_filter_by_sign_date";

    /**
     * The LABEL_FILTER_BY_* group is sorted by the word after BY, for example SIGN before SRC
     * before STATUS.
     */
    public static final String LABEL_FILTER_BY_SRC = "label_filter_by_src";
        
    public static final String LABEL_FILTER_BY_STATUS = "label_filter_by_status";
    
    public static final String LABEL_FILTER_BY_TARGET = "label_filter_by_target";
    
    public static final String LABEL_FILTER_BY_TASK_NAME = "label_filter_by_task_name";
    
    public static final String LABEL_FILTER_BY_TEMPLATE_NAME = "label_filter_by_template_name";
    
    public static final String LABEL_FILTER_BY_USERNAME = "label_filter_by_username";
    
    public static final String LABEL_FILTER_ENTITLEMENTS = "label_filter_entitlements";
    
    public static final String LABEL_FILTER_ITEMS = "label_filter_items";
    
    public static final String LABEL_FILTER_SOURCE = "label_filter_source";
    
    @MobileMessage
    public static final String LABEL_FIRST_EXECUTION = "label_first_execution";
    
    public static final String LABEL_FLATTEN_HIERARCHY = "label_flatten_hierarchy";
    
    public static final String LABEL_FOLLOWING_DAYS_OF_WEEK = "label_following_days_of_week";
    
    @MobileMessage
    public static final String LABEL_FOR = "label_for";
    
    @MobileMessage
    public static final String LABEL_FORCE_ROLE_MERGE_TEMPLATE = "label_force_role_merge_template";
    
    public static final String LABEL_FORWARD_TO = "label_forward_to";
    
    @MobileMessage
    public static final String LABEL_GENERAL_SETTING = "label_general_setting";
    
    public static final String LABEL_GENERATE_CERTIFICATIONS = "label_generate_certifications";
    
    public static final String LABEL_GENERIC_LDAP_ENABLE_DISABLE_CONFIGURATION = "label_generic_ldap_enable_disable_configuration";
    
    public static final String LABEL_GENERIC_LDAP_LOCK_UNLOCK_CONFIGURATION = "label_generic_ldap_lock_unlock_configuration";
    
    public static final String LABEL_GENERIC_LDAP_PASSWORD_RESET_CONFIGURATION = "label_generic_ldap_password_reset_configuration";
    
    public static final String LABEL_GLOBAL = "label_global";
    
    @MobileMessage
    public static final String LABEL_GLOBAL_MULTIPLE_ROLE_ASSIGNMENTS = "label_global_multiple_role_assignments";
    
    public static final String LABEL_GRANT_TYPE = "label_grant_type";
    
    public static final String LABEL_GROUP = "label_group";
            
    public static final String LABEL_GROUP_FACTORIES_TO_CERTIFY = "label_group_factories_to_certify";
    
    public static final String LABEL_GROUP_FACTORY = "label_group_factory";
    
    @MobileMessage
    public static final String LABEL_GROUP_FILTER_BY = "label_group_filter_by";
    
    @MobileMessage
    public static final String LABEL_GROUP_NAME = "label_group_name";
    
    /**
     * The HEAD_CONNECTOR_OPERATION_* keys keep their short suffixes exactly as written in both the
     * name and the value, for example ARULE becomes "label_head_connector_operation_arule".
     */
    @MobileMessage
    public static final String LABEL_HEAD_CONNECTOR_OPERATION_ACTIONS = "label_head_connector_operation_actions";
    
    @MobileMessage
    public static final String LABEL_HEAD_CONNECTOR_OPERATION_ARULE = "label_head_connector_operation_arule";
    
    @MobileMessage
    public static final String LABEL_HEAD_CONNECTOR_OPERATION_BRULE = "label_head_connector_operation_brule";
    
    @MobileMessage
    public static final String LABEL_HEAD_CONNECTOR_OPERATION_NAME = "label_head_connector_operation_name";
    
    @MobileMessage
    public static final String LABEL_HEAD_CONNECTOR_OPERATION_OP = "label_head_connector_operation_op";
    
    @MobileMessage
    public static final String LABEL_HEAD_CONNECTOR_OPERATION_ORDER = "label_head_connector_operation_order";
    
    @MobileMessage
    public static final String LABEL_HEAD_CONNECTOR_OPERATION_STATUS = "label_head_connector_operation_status";
    
    @MobileMessage
    public static final String LABEL_HEADER = "label_header";
    
    @MobileMessage
    public static final String LABEL_HIDDEN = "label_hidden";
    
    @MobileMessage
    public static final String LABEL_HISTORY = "label_history";
    
    public static final String LABEL_IDENTITIES = "label_identities";
    
    @MobileMessage
    public static final String LABEL_IDENTITY_FILTER = "label_identity_filter";
    
    public static final String LABEL_IDENTITY_VIEW = "label_identity_view";
    
    public static final String LABEL_IMPORT_FILE = "label_import_file";
    
    public static final String LABEL_IMPORT_RESULTS = "label_import_results";
    
    public static final String LABEL_INCLUDE_ADDT_ENTS = "label_include_addt_ents";
    
    public static final String LABEL_INCLUDE_CLASSIFICATIONS = "label_include_classifications";
    
    public static final String LABEL_INCLUDE_IIQ_ELEVATED_ACCESS = "label_include_iiq_elevated_access";
    
    public static final String LABEL_INCLUDE_POLICY_VIOLATIONS = "label_include_policy_violations";
    
    public static final String LABEL_INCLUDE_ROLE_HIERARCHY = "label_include_role_hierarchy";
    
    public static final String LABEL_INCLUDE_ROLES = "label_include_roles";
    
    public static final String LABEL_INCLUDE_TARGET_PERMISSIONS = "label_include_target_permissions";
    
    /**
     * Any new key goes in its sorted place inside this block, and its value is its name in lower
     * case.
     */
    public static final String LABEL_INCLUDED_APPLICATIONS = "label_included_applications";
    
}
