package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final, and each is set from a string literal,
 * so each is a compile-time constant. Java copies such values into the class files of the code
 * that reads them. After changing a value, recompile every user, or it keeps the old text.
 */
@Untraced
public interface MessageKeys {

    /**
     * Entries are ordered by their quoted string value in character-code order, not by constant
     * name, and that order is case-sensitive. To keep it when inserting a key, compare the values
     * one character at a time: uppercase letters sort before the underscore, and the underscore
     * sorts before lowercase letters.
     */
    public static final String EMAIL_TEMPLATE_TASK_RESULT = "email_template_task_result";
    public static final String EMAIL_TEMPLATE_WORK_ITEM_COMMENT = "email_template_work_item_comment";
    public static final String EMAIL_TEMPLATE_WORK_ITEM_FORWARD = "email_template_work_item_forward";
    public static final String EMAIL_TEMPLATE_WORKITEM_ASSIGNMENT = "email_template_workitem_assignment";
    public static final String EMAIL_TEMPLATE_WORKITEM_ASSIGNMENT_REMOVAL = "email_template_workitem_assignment_removal";
    public static final String EMPID = "empId";
    public static final String EMP_DATA = "emp_data";
    public static final String EMPTY_TEXT_FILTER_BY_DECISION = "empty_text_filter_by_decision";
    public static final String EMPTYTEXT_CLICK_TO_EDIT = "emptytext_click_to_edit";
    public static final String ENABLE_AUTH_LOCKOUT = "enable_auth_lockout";
    public static final String ENABLE_PROTECTED_USER_LOCKOUT = "enable_protected_user_lockout";
    public static final String ENABLE_ROLE_ACTIVITY_MONITORING_LABEL = "enable_role_activity_monitoring_label";
    public static final String ENABLE_SCOPING = "enable_scoping";
    /**
     * An annotation marks only the one field declared directly below it. The neighbouring keys
     * carry their own copies or none, so a new key has it only if the line is added for that key
     * too.
     */
    @MobileMessage
    public static final String ENABLED = "enabled";
    public static final String ENABLING_ACTIVITY_MONITORING_DECREASES_RISK_BY = "enabling_activity_monitoring_decreases_risk_by";
    public static final String END = "end";
    public static final String END_DATE = "end_date";
    public static final String ENDS_TODAY_LCASE = "ends_today_lcase";
    public static final String ENT_GRANULARITY_APP = "ent_granularity_app";
    public static final String ENT_GRANULARITY_ATTR_PERM = "ent_granularity_attr_perm";
    public static final String ENT_GRANULARITY_ATTR_RIGHT_LEFT = "ent_granularity_attr_right_left";
    public static final String ENT_HISTORY_ITEM_TYPE_COMMENT = "ent_history_item_type_comment";
    public static final String ENT_HISTORY_ITEM_TYPE_DECISION = "ent_history_item_type_decision";
    public static final String ENT_SELECTOR_BUTTON_ADD = "ent_selector_button_add";
    public static final String ENT_SELECTOR_BUTTON_CANCEL = "ent_selector_button_cancel";
    public static final String ENT_SELECTOR_EMPTY_TEXT = "ent_selector_empty_text";
    public static final String ENT_SELECTOR_TITLE = "ent_selector_title";
    public static final String ENT_SNAP_ACCOUNT_SUMMARY = "ent_snap_account_summary";
    public static final String ENT_SNAP_ATTR_VAL_SUMMARY = "ent_snap_attr_val_summary";
    public static final String ENT_SNAP_ATTR_VALS_SUMMARY = "ent_snap_attr_vals_summary";
    public static final String ENT_SNAP_PERM_VAL_SUMMARY = "ent_snap_perm_val_summary";
    public static final String ENT_SNAP_PERM_VALS_SUMMARY = "ent_snap_perm_vals_summary";
    public static final String ENT_SNAP_SUMMARY = "ent_snap_summary";
    public static final String ENT_SNAP_SUMMARY_DELIMITER = "ent_snap_summary_delimiter";
    public static final String ENT_SNAP_VAL_DELIMITER = "ent_snap_val_delimiter";
    public static final String ENTER_EMAIL = "enter_email";
    public static final String ENTER_USERNAME = "enter_username";
    public static final String ENTER_WORKFLOW_NAME = "enter_workflow_name";
    @MobileMessage
    public static final String ENTITLEMENT = "entitlement";
    /**
     * The value keeps mixed case, "entitlementRawScore", which the all-caps constant name does not
     * show. Anything matching on the value gets this exact case. The capital R, and the S on the
     * next line, place both keys before the "entitlement_" keys.
     */
    public static final String ENTITLEMENTRAWSCORE = "entitlementRawScore";
    public static final String ENTITLEMENTSCORE = "entitlementScore";
    public static final String ENTITLEMENT_ATTRIBUTE_ROLE_NAME = "entitlement_attribute_role_name";
    public static final String ENTITLEMENT_BAR_BUTTON_ADD = "entitlement_bar_button_add";
    public static final String ENTITLEMENT_BAR_BUTTON_CANCEL = "entitlement_bar_button_cancel";
    public static final String ENTITLEMENT_BAR_BUTTON_DELETE = "entitlement_bar_button_delete";
    public static final String ENTITLEMENT_BAR_BUTTON_SAVE = "entitlement_bar_button_save";
    public static final String ENTITLEMENT_BAR_GRID_COL_ACCOUNT_WEIGHT = "entitlement_bar_grid_col_account_weight";
    public static final String ENTITLEMENT_BAR_GRID_COL_APP = "entitlement_bar_grid_col_app";
    public static final String ENTITLEMENT_BAR_GRID_COL_ATTRIBUTES = "entitlement_bar_grid_col_attributes";
    public static final String ENTITLEMENT_BAR_GRID_COL_PERMISSIONS = "entitlement_bar_grid_col_permissions";
    public static final String ENTITLEMENT_BAR_LINK_CONF_ATTRIBUTES = "entitlement_bar_link_conf_attributes";
    public static final String ENTITLEMENT_BAR_LINK_CONF_PERMISSIONS = "entitlement_bar_link_conf_permissions";
    public static final String ENTITLEMENT_BAR_TITLE = "entitlement_bar_title";
    @MobileMessage
    public static final String ENTITLEMENT_LCASE = "entitlement_lcase";
    public static final String ENTITLEMENT_MINING_APP_BUCKET_RESULTS_LIMIT = "entitlement_mining_app_bucket_results_limit";
    public static final String ENTITLEMENT_MINING_ENTER_THRESHOLD = "entitlement_mining_enter_threshold";
    public static final String ENTITLEMENT_PERMISSION_ROLE_NAME = "entitlement_permission_role_name";
    public static final String ENTITLEMENT_ROLE_GENERATOR_APP_ID_OR_NAMES = "entitlement_role_generator_app_id_or_names";
    public static final String ENTITLEMENT_ROLE_GENERATOR_APPS_REQUIRED = "entitlement_role_generator_apps_required";
    public static final String ENTITLEMENT_ROLE_GENERATOR_NUM_ENTITLEMENTS_DETECTED = "entitlement_role_generator_num_entitlements_detected";
    public static final String ENTITLEMENT_ROLE_GENERATOR_NUM_ROLES_GENERATED = "entitlement_role_generator_num_roles_generated";
    public static final String ENTITLEMENT_ROLE_GENERATOR_ROLE_ATTRIBUTE_FILTER = "entitlement_role_generator_role_attribute_filter";
    public static final String ENTITLEMENT_ROLE_GENERATOR_ROLE_NAMING_TEMPLATE = "entitlement_role_generator_role_naming_template";
    public static final String ENTITLEMENT_ROLE_GENERATOR_ROLE_PERMISSIONS_FILTER = "entitlement_role_generator_role_permissions_filter";
    public static final String ENTITLEMENT_ROLE_GENERATOR_ROLE_TYPE = "entitlement_role_generator_role_type";
    public static final String ENTITLEMENT_ROLE_GENERATOR_UNDEFINED_ROLE_TYPE = "entitlement_role_generator_undefined_role_type";
    public static final String ENTITLEMENT_SCORER_DEF_ACCOUNT_SCORE = "entitlement_scorer_def_account_score";
    public static final String ENTITLEMENT_SCORER_ENTITLEMENT_TARGET_DESC = "entitlement_scorer_entitlement_target_desc";
    public static final String ENTITLEMENT_SCORER_TARGET_DESC = "entitlement_scorer_target_desc";
    public static final String ENTITLEMENT_SOD_RULE = "entitlement_sod_rule";
    @MobileMessage
    public static final String ENTITLEMENTS = "entitlements";
    @MobileMessage
    public static final String ENTITLEMENTS_LCASE = "entitlements_lcase";
    public static final String ENTITLEMENTS_ON_ENTITY = "entitlements_on_entity";
    /**
     * These three values begin "err_Exchange" with a capital E. That is why they sit ahead of
     * "err_acknowledge_sod" and the other lowercase "err_" keys. Changing the case of that letter
     * changes the key itself, and with it the sort position.
     */
    public static final String ERR_EXCHANGE_ACCOUNT_FOREST_INVALID = "err_Exchange_account_forest_invalid";
    public static final String ERR_EXCHANGE_FOREST_ALREADY_EXIST = "err_Exchange_forest_already_exist";
    public static final String ERR_EXCHANGE_FOREST_INVALID = "err_Exchange_forest_invalid";

    public static final String ERR_ACKNOWLEDGE_SOD = "err_acknowledge_sod";
    public static final String ERR_ACT_GRP_CERT_APP_EMPTY = "err_act_grp_cert_app_empty";
    public static final String ERR_ACTION_NOT_EDITABLE = "err_action_not_editable";
    public static final String ERR_ACTION_NOT_SUPPORTED = "err_action_not_supported";
    public static final String ERR_ACTIVE_DURATION_SCALE_EMPTY = "err_active_duration_scale_empty";
    public static final String ERR_ACTIVITY_APPS_UNAVAILABLE = "err_activity_apps_unavailable";
    public static final String ERR_ACTIVITY_CANT_DELETE = "err_activity_cant_delete";
    public static final String ERR_ACTIVITY_CANT_SAVE_CAT = "err_activity_cant_save_cat";
    public static final String ERR_ACTIVITY_CAT_CANNOT_BE_EDITED = "err_activity_cat_cannot_be_edited";
    public static final String ERR_ACTIVITY_DATA_SRC_CANNOT_BE_EDITED = "err_activity_data_src_cannot_be_edited";
    public static final String ERR_ACTIVITY_DATA_SRC_CANNOT_BE_SAVED = "err_activity_data_src_cannot_be_saved";
    public static final String ERR_ACTIVITY_DUPLICATE_CAT_NAME = "err_activity_duplicate_cat_name";
    public static final String ERR_ACTIVITY_FAILED_SAVE_TARGET = "err_activity_failed_save_target";
    public static final String ERR_ACTIVITY_TARGETS_UNAVAILABLE = "err_activity_targets_unavailable";
    public static final String ERR_ADMIN_EMAIL_CANNOT_BE_NULL = "err_admin_email_cannot_be_null";

    @MobileMessage
    public static final String ERR_ALL_SCHEMA_ATTR_REQ_NAME = "err_all_schema_attr_req_name";
    @MobileMessage
    public static final String ERR_ALL_SCHEMA_ATTR_UNIQUE_NAME = "err_all_schema_attr_unique_name";
    @MobileMessage
    public static final String ERR_ALL_SCHEMA_ATTR_UNIQUE_OBJECT_TYPE = "err_all_schema_attr_unique_object_type";

    public static final String ERR_APP_ALREADY_CONTAINS_SCHEMA = "err_app_already_contains_schema";
    public static final String ERR_APP_ATTR_VALUE_REQUIRED = "err_app_attr_value_required";
    public static final String ERR_APP_CANT_BE_DELETED = "err_app_cant_be_deleted";
    public static final String ERR_APP_CANT_BE_EDITED_NOW = "err_app_cant_be_edited_now";
    public static final String ERR_APP_CERT_APP_EMPTY = "err_app_cert_app_empty";
    public static final String ERR_APP_CORRELATION_EXISTING_NAME_ERROR = "err_app_correlation_existing_name_error";
    public static final String ERR_APP_EMPTY = "err_app_empty";
    public static final String ERR_APP_FIELD_REQUIRED = "err_app_field_required";
    public static final String ERR_APP_HAS_APP_SCORECARD_REFS = "err_app_has_app_scorecard_refs";
    public static final String ERR_APP_HAS_CONNECTION_REFS = "err_app_has_connection_refs";
    public static final String ERR_APP_HAS_ENT_GRP_REFS = "err_app_has_ent_grp_refs";
    public static final String ERR_APP_HAS_LINK_REFS = "err_app_has_link_refs";
    public static final String ERR_APP_HAS_PROCESS_REFS = "err_app_has_process_refs";
    public static final String ERR_APP_HAS_PROFILE_REFS = "err_app_has_profile_refs";
    public static final String ERR_APP_IS_NOT_BMC = "err_app_is_not_bmc";
    public static final String ERR_APP_IS_NOT_ITIM = "err_app_is_not_itim";
    public static final String ERR_APP_IS_PASS_THROUGH = "err_app_is_pass_through";
    public static final String ERR_APP_NAME_NOT_UPDATED = "err_app_name_not_updated";
    public static final String ERR_APP_NAME_OBJECT_ID_FORMAT = "err_app_name_object_id_format";
    public static final String ERR_APP_NAME_UNSAFE_CHARS = "err_app_name_unsafe_chars";
    public static final String ERR_APP_RULE_NAME_EXISTS = "err_app_rule_name_exists";
    public static final String ERR_APP_SAVE_FAILED = "err_app_save_failed";
    public static final String ERR_APP_SCOPE_OBJECT_IDENTITY_NOT_FOUND = "err_app_scope_object_identity_not_found";
    public static final String ERR_APP_TIER_MISSING = "err_app_tier_missing";
    public static final String ERR_APP_TYPE_INVALID = "err_app_type_invalid";
    public static final String ERR_APP_TYPE_REQUIRED = "err_app_type_required";
    public static final String ERR_APP_UNAVAILABLE_FOR_SAVE = "err_app_unavailable_for_save";
    public static final String ERR_APPROVAL_WORK_ITEM_LIST_RESOURCE_OWNER_NOT_FOUND = "err_approval_work_item_list_resource_owner_not_found";
    public static final String ERR_APPROVAL_WORK_ITEM_RESOURCE_INVALID_PATCH_VALUES = "err_approval_work_item_resource_invalid_patch_values";
    public static final String ERR_APPROVAL_WORK_ITEM_RESOURCE_MISSING_TARGET_IDENTITY = "err_approval_work_item_resource_missing_target_identity";
    public static final String ERR_APPROVAL_WORK_ITEM_RESOURCE_NOT_FOUND_APPROVAL = "err_approval_work_item_resource_not_found_approval";
    public static final String ERR_APPROVAL_WORK_ITEM_RESOURCE_NOT_FOUND_APPROVAL_ITEM = "err_approval_work_item_resource_not_found_approval_item";
    public static final String ERR_APPROVAL_WORK_ITEM_RESOURCE_NOT_FOUND_IDENTITY = "err_approval_work_item_resource_not_found_identity";
    public static final String ERR_APPROVAL_WORK_ITEM_RESOURCE_NOT_FOUND_IDENTITY_REQUEST = "err_approval_work_item_resource_not_found_identity_request";
    public static final String ERR_APPROVAL_WORK_ITEM_RESOURCE_NOT_FOUND_POLICY_VIOLATION = "err_approval_work_item_resource_not_found_policy_violation";
    public static final String ERR_APPS_NOT_AVAIL_SRCS_NOT_SET = "err_apps_not_avail_srcs_not_set";
    public static final String ERR_AT_LEAST_ONE_REMED_REQUIRED = "err_at_least_one_remed_required";

    /**
     * The suffixes in this group mix styles, for example "accountDetailsFilePath", "baseURL" and
     * "sftpHost" next to "api_token". Each value must stay exactly as written, since the constant
     * names have lost that case. "sftpUser" sorts before "sftpUserPassword" because it is a prefix
     * of it.
     */
    public static final String ERR_ATLASSIAN_ACCOUNT_MISSING_ACCOUNTDETAILSFILEPATH = "err_atlassian_account_missing_accountDetailsFilePath";
    public static final String ERR_ATLASSIAN_ACCOUNT_MISSING_API_TOKEN = "err_atlassian_account_missing_api_token";
    public static final String ERR_ATLASSIAN_ACCOUNT_MISSING_BASEURL = "err_atlassian_account_missing_baseURL";
    public static final String ERR_ATLASSIAN_ACCOUNT_MISSING_EMAIL_ADDRESS = "err_atlassian_account_missing_email_address";
    public static final String ERR_ATLASSIAN_ACCOUNT_MISSING_PASSWORD = "err_atlassian_account_missing_password";
    public static final String ERR_ATLASSIAN_ACCOUNT_MISSING_PERSONALACCESSTOKEN = "err_atlassian_account_missing_personalaccesstoken";
    public static final String ERR_ATLASSIAN_ACCOUNT_MISSING_SFTPHOST = "err_atlassian_account_missing_sftpHost";
    public static final String ERR_ATLASSIAN_ACCOUNT_MISSING_SFTPPORT = "err_atlassian_account_missing_sftpPort";

    public static final String ERR_ATLASSIAN_ACCOUNT_MISSING_SFTPUSER = "err_atlassian_account_missing_sftpUser";
    public static final String ERR_ATLASSIAN_ACCOUNT_MISSING_SFTPUSERPASSWORD = "err_atlassian_account_missing_sftpUserPassword";
    public static final String ERR_ATLASSIAN_ACCOUNT_MISSING_TOKEN_NAME = "err_atlassian_account_missing_token_name";
    public static final String ERR_ATLASSIAN_ACCOUNT_MISSING_URL = "err_atlassian_account_missing_url";
    public static final String ERR_ATLASSIAN_ACCOUNT_MISSING_USERNAME = "err_atlassian_account_missing_username";
    public static final String ERR_ATTACHMENT_PRUNING_FAILED = "err_attachment_pruning_failed";
    public static final String ERR_ATTR_CANT_BE_DELETED = "err_attr_cant_be_deleted";
    public static final String ERR_ATTR_HAS_INVALID_CHARS = "err_attr_has_invalid_chars";
    public static final String ERR_ATTR_VALUE_MISSING = "err_attr_value_missing";
    public static final String ERR_AUTH_APP_CORR_APP_THE_SAME = "err_auth_app_corr_app_the_same";
    public static final String ERR_AUTHENTICATION_NEW_PASSWORD_FAILED = "err_authentication_new_password_failed";
    public static final String ERR_AUTOMATED_MINING_LAUNCH_INVALID = "err_automated_mining_launch_invalid";
    public static final String ERR_AUTOMATED_MINING_NEED_APPLICATIONS = "err_automated_mining_need_applications";
    public static final String ERR_AUTOMATED_MINING_NEED_FILTERS = "err_automated_mining_need_filters";
    public static final String ERR_AUTOMATED_MINING_NEED_GROUPS = "err_automated_mining_need_groups";


    @MobileMessage
    public static final String ERR_AZURE_AD_MISSING_AUTHORIZATION_URL= "err_azure_ad_missing_authorization_url";
    @MobileMessage
    public static final String ERR_AZURE_AD_MISSING_BOT_SECRET= "err_azure_ad_missing_bot_secret";
    @MobileMessage
    public static final String ERR_AZURE_AD_MISSING_BOT_URL= "err_azure_ad_missing_bot_url";
    @MobileMessage
    public static final String ERR_AZURE_AD_MISSING_CLIENTID="err_azure_ad_missing_clientID";
    @MobileMessage
    public static final String ERR_AZURE_AD_MISSING_CLIENTSECRET="err_azure_ad_missing_clientSecret";
    @MobileMessage
    public static final String ERR_AZURE_AD_MISSING_DOMAINNAME="err_azure_ad_missing_domainName";
	@MobileMessage
    public static final String ERR_AZURE_AD_MISSING_MANAGE_EXCHANGE_IQSERVICEHOST="err_azure_ad_missing_manage_exchange_iqservicehost";
    @MobileMessage
    public static final String ERR_AZURE_AD_MISSING_MANAGE_EXCHANGE_IQSERVICEPORT="err_azure_ad_missing_manage_exchange_iqserviceport";
    @MobileMessage
    public static final String ERR_AZURE_AD_MISSING_PASSWORD="err_azure_ad_missing_password";
    @MobileMessage
    public static final String ERR_AZURE_AD_MISSING_PRIVATE_KEY="err_azure_ad_missing_private_key";
    @MobileMessage
    public static final String ERR_AZURE_AD_MISSING_PRIVATE_KEY_PASSWORD="err_azure_ad_missing_private_key_password";
    @MobileMessage
    public static final String ERR_AZURE_AD_MISSING_REFRESH_TOKEN="err_azure_ad_missing_refresh_token";
    @MobileMessage
    public static final String ERR_AZURE_AD_MISSING_SAML_REQUEST_BODY="err_azure_ad_missing_saml_request_body";
    @MobileMessage
    public static final String ERR_AZURE_AD_MISSING_TENANT_ID="err_azure_ad_missing_tenant_id";
    @MobileMessage
    public static final String ERR_AZURE_AD_MISSING_USERNAME="err_azure_ad_missing_username";
    public static final String ERR_BFR_FAILED = "err_bfr_failed";
    public static final String ERR_BFR_LAUNCH_INVALID = "err_bfr_launch_invalid";
    public static final String ERR_BIZ_ROLE_EMPTY = "err_biz_role_empty";
    public static final String ERR_BMC_APP_NOT_FOUND = "err_bmc_app_not_found";
    /**
     * The value carries the double underscore exactly as the constant name does, and code reading
     * this key gets that exact text.
     */
    public static final String ERR_BUSINESS_ROLE__MINING_LAUNCH_INVALID = "err_business_role__mining_launch_invalid";
    public static final String ERR_CALCULATING_ATTRS_W_ENT_GRAN = "err_calculating_attrs_w_ent_gran";
    public static final String ERR_CANNOT_DEL_SOD_OWNER_WRKGRP = "err_cannot_del_sod_owner_wrkgrp";
    public static final String ERR_CANNOT_DELETE_WORKGROUP = "err_cannot_delete_workgroup";
    public static final String ERR_CANNOT_INSTANTIATE_CLOUD_CONNECTOR = "err_cannot_instantiate_cloud_connector";
    public static final String ERR_CANNOT_REASSIGN_READONLY_ITEM = "err_cannot_reassign_readonly_item";
    public static final String ERR_CANNOT_SELF_CERTIFY = "err_cannot_self_certify";
    public static final String ERR_CANNOT_SELF_CERTIFY_DELEGATE = "err_cannot_self_certify_delegate";
    public static final String ERR_CANNOT_SELF_CERTIFY_FORWARD = "err_cannot_self_certify_forward";
    public static final String ERR_CANNOT_SELF_CERTIFY_MULTIPLE = "err_cannot_self_certify_multiple";
    public static final String ERR_CANNOT_SELF_CERTIFY_REASSIGN = "err_cannot_self_certify_reassign";
    public static final String ERR_CANNOT_SELF_CERTIFY_WORKGROUP = "err_cannot_self_certify_workgroup";
    public static final String ERR_CANT_ADD_SCHEMA = "err_cant_add_schema";
    public static final String ERR_CANT_BLK_CERT = "err_cant_blk_cert";
    public static final String ERR_CANT_BLK_CERT_IDENT = "err_cant_blk_cert_ident";
    public static final String ERR_CANT_DELETE = "err_cant_delete";
    public static final String ERR_CANT_DELETE_PROFILES = "err_cant_delete_profiles";
    public static final String ERR_CANT_FIND_ATTR_CONF = "err_cant_find_attr_conf";
    public static final String ERR_CANT_FIND_CONN_REGISTRY = "err_cant_find_conn_registry";
    public static final String ERR_CANT_LOCATE_CURR_STEP = "err_cant_locate_curr_step";
    public static final String ERR_CANT_MOVE_COMPOSITE_ACCOUNT = "err_cant_move_composite_account";
    public static final String ERR_CANT_REMEDIATE_VIOLATION = "err_cant_remediate_violation";
    public static final String ERR_CANT_REMOVE_PROFILES = "err_cant_remove_profiles";
    public static final String ERR_CANT_SAVE_PROFILE_WITHOUT_APP = "err_cant_save_profile_without_app";
    public static final String ERR_CEF_EXPORT_EXCEPTION = "err_cef_export_exception";
    public static final String ERR_CEF_EXPORT_NO_RESULT = "err_cef_export_no_result";
    public static final String ERR_CERT_ARCHIVE_PRUNING_FAILED = "err_cert_archive_pruning_failed";
    public static final String ERR_CERT_AUTO_CLOSE_FAILED = "err_cert_auto_close_failed";
    public static final String ERR_CERT_DEF_CERTIFIER_SELECTION_TYPE_REQUIRED = "err_cert_def_certifier_selection_type_required";
    public static final String ERR_CERT_DEF_CERTIFIERS_SELF_CERT = "err_cert_def_certifiers_self_cert";
    public static final String ERR_CERT_DEF_DEFAULT_CERTIFIER_REQUIRED = "err_cert_def_default_certifier_required";
    public static final String ERR_CERT_DEF_MANUAL_CERTIFIERS_REQUIRED = "err_cert_def_manual_certifiers_required";
    public static final String ERR_CERT_DOES_NOT_EXIST = "err_cert_does_not_exist";
    public static final String ERR_CERT_EVENT_DOES_NOT_EXIST = "err_cert_event_does_not_exist";
    public static final String ERR_CERT_EVENT_UNAVAIL = "err_cert_event_unavail";

    public static final String ERR_CERT_FINISH_FAILED = "err_cert_finish_failed";
    /**
     * This is the last key in the order. A new key whose value sorts after "err_cert_id_not_found"
     * goes below this field.
     */
    @MobileMessage
    public static final String ERR_CERT_ID_NOT_FOUND = "err_cert_id_not_found";
}
