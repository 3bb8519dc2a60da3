package branobex.web.messages;

import branobex.tools.Untraced;

/*
 * A span of keys used in the web tier.
 */
@Untraced
public interface MessageKeys {

    /* Scope Management */
    public static final String ERR_SCOPE_DENORMALIZATION_FAILED =
          "err_scope_denormalization_failed";
    /**
     * Fields of an interface are implicitly public, static and final. A String constant set from a
     * literal is copied into each class that reads it when that class is compiled, so a changed
     * value reaches other classes only after they are recompiled.
     */
    public static final String ERR_NO_GROUP_SCOPES_DEFINED = "err_no_group_scopes_defined";

    /* Rule Management */
    public static final String ERR_UNABLE_DISPLAY_COLS = "err_unable_display_cols";

    /* Work Item Errors */
    public static final String ERR_REQ_RECIPIENT = "err_req_recipient";
    /**
     * The work item keys in this group are each distinct strings, and a constant renamed here
     * keeps its old value unless the literal is changed too.
     */
    public static final String ERR_PLZ_CORRECT = "err_plz_correct";
    public static final String ERR_PLZ_SELECT_ACCOUNT = "err_plz_select_account";
    public static final String ERR_REASSIGN_NO_RECIPIENT = "err_reassign_no_recipient";
    public static final String ERR_OWNER_MUST_BE_SPECIFIED = "err_owner_must_be_specified";
    public static final String ERR_SEND_EMAIL_FAILED = "err_send_email_failed";
    public static final String ERR_WORK_ITEM_NOT_FOUND = "err_work_item_not_found";
    public static final String ERR_WORK_ITEM_NO_COMMENT = "err_work_item_no_comment";

    /* Pruning */
    public static final String ERR_REQUEST_PRUNING_FAILED =
          "err_request_pruning_failed";

    /* Group Definition */
    public static final String ERR_SRC_ID_AND_TARGET_THE_SAME =
          "err_src_id_and_target_the_same";
    /* Behavioral Rule */
    public static final String ERR_NO_OBJ_AUTH = "err_no_obj_auth";
    public static final String ERR_SELECT_OBJ_TYPE = "err_select_obj_type";
    public static final String ERR_NO_OBJECTS = "err_no_objects";
    /**
     * ERR_NO_OBJECTS and ERR_NO_OBJECTS_FOUND differ only by a suffix but are separate keys with
     * separate entries.
     */
    public static final String ERR_NO_OBJECTS_FOUND = "err_no_objects_found";
    public static final String ERR_NO_SEARCH_RESULTS = "err_no_search_results";
    public static final String ERR_SELECT_ONE_COLUMN = "err_select_one_column";
    public static final String ERR_SELECT_ONE_FIELD = "err_select_one_field";

    public static final String ERR_REASSIGNMENT_LIMIT_EXCEEDED = "err_reassignment_limit_exceeded";
    public static final String ERR_SF_NO_SCHEMA_DEFINED = "err_sf_no_schema_defined";
    public static final String ERR_SF_NO_SCHEMA_SELECTED = "err_sf_no_schema_selected";
    public static final String ERR_SF_SCHEMANAME_REQUIRED = "err_sf_schemaname_required";
    /**
     * The value keeps "schemaName" in mixed case, so it is not simply the lowercased constant
     * name. Key strings compare case-sensitively, so the catalog entry has to match the value
     * exactly as written.
     */
    public static final String ERR_SF_SCHEMANAME_PATH_EXISTS = "err_sf_schemaName_path_exists";

    // Oauth fields
    public static final String ERR_OAUTH_SUBJECT = "err_oauth_subject";
    public static final String ERR_OAUTH_PRIVATE_KEY_PASSWORD_EMPTY = "err_oauth_private_key_password_empty";
    public static final String ERR_OAUTH_PRIVATE_KEY_EMPTY = "err_oauth_private_key_empty";
    public static final String ERR_OAUTH_CLIENT_SECRET ="err_oauth_client_secret";
    public static final String ERR_OAUTH_CLIENT_ID ="err_oauth_client_id";
    public static final String ERR_OAUTH_ISSUER = "err_oauth_issuer";
    public static final String ERR_OAUTH_AUDIENCE ="err_oauth_audience";
    public static final String ERR_OAUTH_SAML_REQUEST_BODY ="err_oauth_saml_request_body";
    public static final String ERR_OAUTH_SAML_ASSETION_URL ="err_oauth_saml_assetion_url";
    public static final String ERR_OAUTH_HEADER = "err_oauth_header";
    public static final String ERR_OAUTH_TOKEN_URL = "err_oauth_token_url";
    public static final String ERR_OAUTH_RESOURCE_OWNER_USERNAME_EMPTY = "err_oauth_resource_owner_username_empty";
    public static final String ERR_OAUTH_RESOURCE_OWNER_PASSWORD_EMPTY = "err_oauth_resource_owner_password_empty";
    public static final String ERR_OAUTH_REFRESH_TOKEN ="err_oauth_refresh_token";

    /* Configuration */
    public static final String ERR_RESERVED_ATTR_NAME = "err_reserved_attr_name";
    public static final String ERR_RESERVED_APPLICATION_NAME = "err_reserved_application_name";
    public static final String ERR_STANDARD_ATTR_NAME = "err_standard_attr_name";
    public static final String ERR_VALIDATION = "err_validation";
    public static final String ERR_REQUIRED = "err_required";
    public static final String ERR_SEARCH_DN_REQUIRED = "err_search_dn_required";

    @MobileMessage
    public static final String ERR_ORACLE_EPM_CLOUD_MISSING_USERNAME = "err_oracle_epm_cloud_missing_username";

    @MobileMessage
    public static final String ERR_ORACLE_EPM_CLOUD_MISSING_CERTIFICATE = "err_oracle_epm_cloud_missing_certificate";

    @MobileMessage
    public static final String ERR_ORACLE_EPM_CLOUD_MISSING_CERTIFICATE_ALIAS = "err_oracle_epm_cloud_missing_certificate_alias";

    @MobileMessage
    public static final String ERR_ORACLE_EPM_CLOUD_MISSING_PRIVATE_KEY = "err_oracle_epm_cloud_missing_private_key";

    @MobileMessage
    public static final String ERR_ORACLE_EPM_CLOUD_MISSING_JWT_BEARER_TOKEN = "err_oracle_epm_cloud_missing_jwt_bearer_token";

    @MobileMessage
    public static final String ERR_ORACLE_EPM_CLOUD_MISSING_CLIENT_ID = "err_oracle_epm_cloud_missing_client_id";

    @MobileMessage
    public static final String ERR_ORACLE_EPM_CLOUD_MISSING_CLIENT_SECRET = "err_oracle_epm_cloud_missing_client_secret";

    @MobileMessage
    public static final String ERR_ORACLE_EPM_CLOUD_MISSING_IDENTITY_CLOUD_SERVICE_URL = "err_oracle_epm_cloud_missing_identity_cloud_service_url";

    @MobileMessage
    public static final String ERR_ORACLE_EPM_CLOUD_MISSING_EPM_URL = "err_oracle_epm_cloud_missing_epm_url";

    @MobileMessage
    public static final String ERR_ORACLE_EPM_CLOUD_MISSING_ORACLE_CLOUD_SERVICE_NAME = "err_oracle_epm_cloud_missing_oracle_cloud_service_name";

    public static final String ERR_ORACLE_ERP_CLOUD_MISSING_USERNAME = "err_oracle_erp_cloud_missing_username";
    public static final String ERR_ORACLE_ERP_CLOUD_MISSING_PASSWORD = "err_oracle_erp_cloud_missing_password";
    public static final String ERR_ORACLE_ERP_CLOUD_MISSING_URL = "err_oracle_erp_cloud_missing_url";
    public static final String ERR_ORACLE_ERP_CLOUD_INVALID_PAGE_SIZE_RANGE = "err_oracle_erp_cloud_invalid_page_size_range";
    public static final String ERR_ORACLE_ERP_CLOUD_INVALID_PAGE_SIZE_ENTERED = "err_oracle_erp_cloud_invalid_page_size_entered";

    /**
     * The "account" keys here and the "accounts" keys below are separate families with distinct
     * strings. This family has past termination offset keys and no timeout range key. The other
     * has a timeout range key and no offset keys, so the two cannot be swapped by changing one
     * letter.
     */
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNT_MISSING_USERNAME = "err_oracle_fusion_hcm_account_missing_username";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNT_MISSING_PASSWORD = "err_oracle_fusion_hcm_account_missing_password";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNT_MISSING_URL = "err_oracle_fusion_hcm_account_missing_url";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNT_INVALID_PAGE_SIZE_RANGE = "err_oracle_fusion_hcm_account_invalid_page_size_range";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNT_INVALID_PAGE_SIZE_ENTERED = "err_oracle_fusion_hcm_account_invalid_page_size_entered";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNT_INVALID_TIMEOUT_ENTERED = "err_oracle_fusion_hcm_account_invalid_timeout_entered";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNT_INVALID_PAST_TERMINATION_OFFSET_ENTERED = "err_oracle_fusion_hcm_account_invalid_past_termination_offset_entered";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNT_INVALID_PAST_TERMINATION_OFFSET_RANGE = "err_oracle_fusion_hcm_account_invalid_past_termination_offset_range";

    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNTS_MISSING_USERNAME = "err_oracle_fusion_hcm_accounts_missing_username";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNTS_MISSING_PASSWORD = "err_oracle_fusion_hcm_accounts_missing_password";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNTS_MISSING_URL = "err_oracle_fusion_hcm_accounts_missing_url";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNTS_INVALID_PAGE_SIZE_RANGE = "err_oracle_fusion_hcm_accounts_invalid_page_size_range";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNTS_INVALID_TIMEOUT_RANGE = "err_oracle_fusion_hcm_accounts_invalid_timeout_range";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNTS_INVALID_PAGE_SIZE_ENTERED = "err_oracle_fusion_hcm_accounts_invalid_page_size_entered";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNTS_INVALID_TIMEOUT_ENTERED = "err_oracle_fusion_hcm_accounts_invalid_timeout_entered";

    public static final String ERR_SITES_BLANK = "err_sites_blank";
    public static final String ERR_PE2CONFIG_BLANK = "err_pe2config_blank";
    /**
     * Only this key of the three blank-field keys is annotated. The sites and pe2config keys
     * beside it are not.
     */
    @MobileMessage
    public static final String ERR_SHARE_PATHS_BLANK = "err_share_paths_blank";

    public static final String ERR_REQ_IDENTITY_NAME = "err_req_identity_name";
    public static final String ERR_NO_SHARES_DEFINED = "err_no_shares_defined";
    public static final String ERR_NO_SITES_DEFINED = "err_no_sites_defined";
    public static final String ERR_NO_PE2CONFIG_DEFINED = "err_no_pe2config_defined";
    public static final String ERR_NO_TARGET_PROC_SELECTED = "err_no_target_proc_selected";
    public static final String ERR_POP_OR_FACT_EMPTY = "err_pop_or_fact_empty";
    public static final String ERR_NO_SHARES_SELECTED = "err_no_shares_selected";
    public static final String ERR_NO_SITES_SELECTED = "err_no_sites_selected";
    public static final String ERR_NO_PE2CONFIG_SELECTED = "err_no_pe2config_selected";
    public static final String ERR_NO_PASSWORD_POLICY_SELECTED = "err_no_password_policy_selected";
    public static final String ERR_PROFILE_HAS_NO_ENTS = "err_profile_has_no_ents";

    // Target Management
    public static final String ERR_SCHEMA_CORRELATION_KEY_CNT = "err_schema_correlation_key_cnt";

    // CertificationConfig
    public static final String ERR_SCHED_CANNOT_CONTAINS_SPACES =  "err_sched_cannot_contains_spaces";
    public static final String ERR_SCHEDULE_DELETED = "err_schedule_deleted";
    public static final String ERR_SCHED_NAME_REQUIRED = "err_sched_name_required";
    public static final String ERR_TASK_SCHED_UNAVAIL = "err_task_sched_unavail";
    public static final String ERR_NO_SCHED_SELECTED =  "err_no_sched_selected";
    public static final String ERR_NO_ITEM_SELECTED = "err_no_item_selected";
    public static final String ERR_TASK_NAME_EXISTS =  "err_task_name_exists";
    public static final String ERR_SCHED_NAME_CANNOT_CONTAIN_PUNCTUATION = "err_sched_name_cannot_contain_punctuation";
    public static final String ERR_TASK_NAME_MATCHES_PARENT = "err_task_name_matches_parent";
    public static final String ERR_SELECT_ONE_IDENTITY = "err_select_one_identity";
    public static final String ERR_SELECT_CERTIFIER_FOR_EACH_POP = "err_select_certifier_for_each_pop";
    public static final String ERR_SELECT_CERTIFIER_FOR_EACH_RULE_OR_FACT = "err_select_certifier_for_each_rule_or_fact";
    public static final String ERR_TASK_CANT_DETERMINE_UNIQUE_QUALIFIER = "err_task_cant_determine_unique_qualifier";
    public static final String ERR_NO_WORK_ITEM_SELECTED = "err_no_work_item_selected";
    /**
     * ERR_OBJECT_NOT_FOUND and ERR_OBJ_NOT_FOUND further down have different values. They resolve
     * to separate entries and are not interchangeable.
     */
    public static final String ERR_OBJECT_NOT_FOUND = "err_object_not_found";
    public static final String ERR_SELECT_ONE_REMED_ITEM = "err_select_one_remed_item";
    public static final  String ERR_REMEDIATED_ACTIVITY ="err_remediated_activity";
    public static final String ERR_TREE_MODEL_UPDATE_FAILED = "err_tree_model_update_failed";
    public static final String ERR_NO_VIOLATIONS = "err_no_violations";
    public static final String ERR_NO_NAME_FOUND =  "err_no_name_found";
    public static final String ERR_NO_TYPE_FOUND = "err_no_type_found";
    public static final String ERR_NO_SEARCHABLE_FIELDS ="err_no_searchable_fields";
    public static final String ERR_TROUBLE_COMMUNICATING_WITH_SERVER = "err_trouble_communicating_with_server";
    public static final String ERR_REJECT_MALFORMED_DEC_TREE = "err_reject_malformed_dec_tree";
    public static final String ERR_REJECT_HETERO_DEC_TREE = "err_reject_hetero_dec_tree";
    public static final String ERR_ROLE_NAME_REQUIRED = "err_role_name_required";
    public static final String ERR_SELECT_APPROVER = "err_select_approver";
    public static final String ERR_OBJECT_CONF_NOT_FOUND = "err_object_conf_not_found";
    public static final String ERR_REMEDIATION_NOT_COMPLETE = "err_remediation_not_complete";
    /**
     * ERR_VALIDATION_HEADER is a separate key from ERR_VALIDATION in the configuration group. The
     * two do not share an entry.
     */
    public static final String ERR_VALIDATION_HEADER = "err_validation_header";
    public static final String ERR_VALIDATION_INTEGER_RANGE = "err_validation_integer_range";
    public static final String ERR_VALIDATION_POSITIVE_INTEGER = "err_validation_positive_integer";
    public static final String ERR_VALIDATION_PHONE_NUMBER = "err_validation_phone_number";
    public static final String ERR_NOT_VALID_DEF_INTEGER = "err_not_valid_def_integer";
    /**
     * Separate from ERR_VALIDATION_POSITIVE_INTEGER and ERR_NOT_VALID_DEF_INTEGER just above. Each
     * check that uses one of these resolves its own entry.
     */
    public static final String ERR_NUMBER_LESS_THAN_ZERO = "err_number_less_than_zero";
    public static final String ERR_TASK_RESULT_NOT_CREATED = "err_task_result_not_created";
    public static final String ERR_NO_ROLES_SELECTED = "err_no_roles_selected";
    //Auditing task
    public static final String ERR_SAVING_DATA_SRC_OBJ = "err_saving_data_src_obj";
    public static final String ERR_NO_ROLES = "err_no_roles";

    //PRUNING errors
    public static final String ERR_TASK_RESULT_PRUNING_FAILED = "err_task_result_pruning_failed";
    public static final String ERR_PROVISIONING_TRANSACTION_EVENT_PRUNING_FAILED = "err_provisioning_transaction_event_pruning_failed";
    public static final String ERR_SYSLOG_EVENT_PRUNING_FAILED = "err_syslog_event_pruning_failed";
    /**
     * This generic key is separate from ERR_REQUEST_PRUNING_FAILED near the top and from the task
     * result, provisioning transaction event and syslog event keys just above. Each pruning
     * failure resolves to its own entry.
     */
    public static final String ERR_OBJ_PRUNING_FAILED = "err_obj_pruning_failed";

    // Workflow
    public static final String ERR_SAVING_SEARCH = "err_saving_search";
    public static final String ERR_UPDATE_WORKFLOW_SUMMARY ="err_update_workflow_summary";

    public static final String ERR_WORK_ITEM_SUNSET_EXPIRED = "err_work_item_sunset_expired";

    // PAM
    public static final String ERR_PAM_NOT_ENABLED = "err_pam_not_enabled";
    public static final String ERR_RUNNING_REPORT = "err_running_report";
    public static final String ERR_REMEDIATION_SCAN_FAILED = "err_remediation_scan_failed";

    // ROLES
    public static final String ERR_ROLE_DELETE_FAILED = "err_role_delete_failed";
    public static final String ERR_ROLE_ATTRIBUTES_REQUIRED = "err_role_attributes_required";
    public static final String ERR_TYPE_HAS_ROLE_REFS = "err_type_has_role_refs";

    // Scoring
    public static final String ERR_UNABLE_LOCATE_SCORE_DEF_NAME = "err_unable_locate_score_def_name";
    /**
     * Differs from the key above only by the "_on_session" suffix. They are two entries, and both
     * must exist for both constants to resolve.
     */
    public static final String ERR_UNABLE_LOCATE_SCORE_DEF_NAME_ON_SESSION = "err_unable_locate_score_def_name_on_session";

    // User rights
    public static final String ERR_USER_RIGHTS_CURRENT_ROLE = "err_user_rights_current_role";
    public static final String ERR_USER_RIGHTS_EDIT_MISSING_CAPABILITY = "err_user_rights_edit_missing_capability";
    public static final String ERR_USER_RIGHTS_EDIT_MISSING_SCOPE = "err_user_rights_edit_missing_scope";
    public static final String ERR_USER_RIGHTS_EDIT_UNAUTHORIZED_CAPABILITY = "err_user_rights_edit_unauthorized_capability";
    public static final String ERR_USER_RIGHTS_EDIT_UNAUTHORIZED_SCOPE = "err_user_rights_edit_unauthorized_scope";
    public static final String ERR_USER_RIGHTS_ROLE_REFERENCE = "err_user_rights_role_reference";
    public static final String ERR_USER_RIGHTS_WORKGROUP_MEMBERS = "err_user_rights_workgroup_members";

    /*
     * If the object that is being searched for does not exist at all, display an error message.
     */
    public static final String ERR_OBJ_NOT_FOUND = "err_obj_not_found";
    /**
     * Distinct from ERR_OBJ_NOT_FOUND above it. One value is for an object that does not exist,
     * the other for one that was not selected.
     */
    public static final String ERR_OBJ_MUST_BE_SELECTED = "err_obj_must_be_selected";

    /**Messages for Manager**/
    public static final String ERR_NOT_A_MANAGER = "err_not_a_manager";

    public static final String ERR_WORK_ITEM_UNAUTHORIZED_ACCESS_EXCEPTION = "err_work_item_unauthorized_access_exception";
    /**
     * This key has the "_service" part in its value while the other work item keys at the top do
     * not. It is matched exactly as written.
     */
    public static final String ERR_WORK_ITEM_SERVICE_FORWARD_TO_SAME_OWNER = "err_work_item_service_forward_to_same_owner";

    //Messages for Workday Account
    public static final String ERR_WORKDAY_ACCOUNTS_MISSING_URL = "err_workday_accounts_missing_url";
    public static final String ERR_WORKDAY_ACCOUNTS_MISSING_TOKEN_ENDPOINT = "err_workday_accounts_missing_token_endpoint";
    public static final String ERR_WORKDAY_ACCOUNTS_MISSING_REST_ENDPOINT = "err_workday_accounts_missing_rest_endpoint";
    public static final String ERR_WORKDAY_ACCOUNTS_MISSING_USERNAME = "err_workday_accounts_missing_username";
    public static final String ERR_WORKDAY_ACCOUNTS_MISSING_PASSWORD = "err_workday_accounts_missing_password";
    /**
     * The value ends in "clientId" with a capital I, unlike the all-lowercase keys around it. Keep
     * that case when the matching entry is added or renamed.
     */
    public static final String ERR_WORKDAY_ACCOUNTS_MISSING_CLIENTID = "err_workday_accounts_missing_clientId";
    public static final String ERR_WORKDAY_ACCOUNTS_MISSING_CLIENT_SECRET = "err_workday_accounts_missing_client_secret";
    public static final String ERR_WORKDAY_ACCOUNTS_MISSING_REFRESH_TOKEN = "err_workday_accounts_missing_refresh_token";

    //Messages for Workday contingent worker
    public static final String ERR_WORKDAY_CONTINGENT_WORKER = "err_workday_contingent_Worker";

    //Salesforce Account Messages
    public static final String ERR_SALESFORCE_MISSING_AUDIENCE = "err_salesforce_missing_audience";
    public static final String ERR_SALESFORCE_MISSING_ISSUER = "err_salesforce_missing_issuer";
    public static final String ERR_SALESFORCE_MISSING_SUBJECT = "err_salesforce_missing_subject";
    public static final String ERR_SALESFORCE_MISSING_REFRESH_TOKEN = "err_salesforce_missing_refresh_token";
    public static final String ERR_SALESFORCE_MISSING_CLIENT_SECRET = "err_salesforce_missing_client_secret";
    /**
     * This key and the private key one below keep mixed case in their values, "clientId" and
     * "privateKey", unlike the other Salesforce keys.
     */
    public static final String ERR_SALESFORCE_MISSING_CLIENTID = "err_salesforce_missing_clientId";
    public static final String ERR_SALESFORCE_MISSING_PRIVATEKEY = "err_salesforce_missing_privateKey";

    // SAP IAG Account messages
    public static final String ERR_SAP_IAG_MISSING_CLIENT_SECRET = "err_sap_iag_missing_client_secret";
    public static final String ERR_SAP_IAG_MISSING_HOST_URL = "err_sap_iag_missing_host_url";
    public static final String ERR_SAP_IAG_MISSING_TOKEN_URL = "err_sap_iag_missing_token_url";
    public static final String ERR_SAP_IAG_MISSING_CLIENT_ID = "err_sap_iag_missing_client_id";
    public static final String ERR_SAP_IAG_MISSING_DOMAIN = "err_sap_iag_missing_domain";
    /**
     * The SAP IAG page size key only reports a missing value. The Oracle ERP cloud and Fusion HCM
     * groups have separate keys for a page size outside its range and one that was entered
     * incorrectly.
     */
    public static final String ERR_SAP_IAG_MISSING_PAGE_SIZE = "err_sap_iag_missing_page_size";
    public static final String ERR_SAP_IAG_MISSING_ACCESS_REQUEST_PRIORITY = "err_sap_iag_missing_access_request_priority";
    public static final String ERR_SAP_IAG_MISSING_ACCESS_REQUEST_REASON_CODE = "err_sap_iag_missing_access_request_reason_code";

    // SAP GRC messages
    public static final String ERR_SAPGRC_NO_PROV_ACTION_DEFINED = "err_sapgrc_no_prov_action_defined";
    public static final String ERR_SAPGRC_NO_PROV_ACTION_SELECTED = "err_sapgrc_no_prov_action_selected";
    public static final String ERR_SAPGRC_NO_REQUEST_TYPE_DEFINED = "err_sapgrc_no_request_type_defined";
    public static final String ERR_SAPGRC_NO_REQUEST_TYPE_SELECTED = "err_sapgrc_no_request_type_selected";
    public static final String ERR_SAPGRC_PROV_ACTION_CODE_EXISTS = "err_sapgrc_prov_action_code_exists";
    public static final String ERR_SAPGRC_PROV_ACTION_REQUIRED = "err_sapgrc_prov_action_required";
    public static final String ERR_SAPGRC_REQUEST_CODE_REQUIRED = "err_sapgrc_request_code_required";
    public static final String ERR_SAPGRC_REQUEST_TYPE_CODE_EXISTS = "err_sapgrc_request_type_code_exists";

    // Oracle Cloud HCM REST Messages
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_SFTP_HOST = "err_oracle_hcm_cloud_missing_sftp_host";
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_SFTP_PORT = "err_oracle_hcm_cloud_missing_sftp_port";
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_SFTP_USERNAME = "err_oracle_hcm_cloud_missing_sftp_username";
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_SFTP_PASSWORD = "err_oracle_hcm_cloud_missing_sftp_password";
    /**
     * The value ends in "pgpPrivateKey" in mixed case. The two PGP keys below and the active
     * worker file path key use mixed case in the same way.
     */
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_SFTP_PGPPRIVATEKEY = "err_oracle_hcm_cloud_missing_sftp_pgpPrivateKey";

    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_PGPPRIVATEKEYPASSWORD = "err_oracle_hcm_cloud_missing_pgpPrivateKeyPassword";
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_PGPPUBLICKEY = "err_oracle_hcm_cloud_missing_pgpPublicKey";

    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_REST_ENDPOINT = "err_oracle_hcm_cloud_missing_rest_endpoint";
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_ACTIVE_WORKER_FILEPATH = "err_oracle_hcm_cloud_missing_active_worker_filePath";
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_REST_USERNAME = "err_oracle_hcm_cloud_missing_rest_username";
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_REST_PASSWORD = "err_oracle_hcm_cloud_missing_rest_password";

    public static final String ERR_REMEDIATION_DURATION_SCALE_EMPTY = "err_remediation_duration_scale_empty";

    // Events
    public final static String ERR_SYSTEM_OFFLINE = "err_system_offline";
    /**
     * ERR_SENDING_EMAIL, ERR_SENDING_EMAIL_QUEUED and ERR_SEND_EMAIL_FAILED in the work item group
     * are three different keys. A caller picks one by constant, and renaming one does not affect
     * the others.
     */
    public final static String ERR_SENDING_EMAIL = "err_sending_email";
    public final static String ERR_SENDING_EMAIL_QUEUED = "err_sending_email_queued";

    // Password Validation Controller
    public static final String ERR_USERNAME_TOO_LONG = "err_username_too_long";

    // Search Controller
    public static final String ERR_USER_NOT_FOUND = "err_user_not_found";
}
