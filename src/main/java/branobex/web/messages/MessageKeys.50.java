package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Static variables that refer to message keys for use in a properties file.
 */
@Untraced
public interface MessageKeys {

    /**
     * Each value is a compile-time constant, so the compiler copies the string into every class
     * that reads it. After changing a value here, recompile every user of the constant, or those
     * classes keep looking up the old key. The string, not the constant name, is what must match
     * an entry in the properties file.
     */
    public static final String REPT_CERT_HELP_SIGNEDOFF = "rept_cert_help_signedoff";
    /**
     * The compiler rejects two constants with the same name but does not check values. Two
     * constants holding the same string would share one properties entry, so a new key needs a
     * string not already used here.
     */
    public static final String REPT_CERT_HELP_TAGS = "rept_cert_help_tags";
    public static final String REPT_CERT_PREVIEW_DISABLED_EXCLUSIONS = "rept_cert_preview_disabled_exclusions";
    public static final String REPT_CERT_ROLE_MEMBERS_SECTION_OPTS = "rept_cert_role_members_section_opts";
    public static final String REPT_CERT_SIGNEDOFF = "rept_cert_signedoff";
    public static final String REPT_CERT_SIGNOFF_CERT_NAME = "rept_cert_signoff_cert_name";
    public static final String REPT_CERT_SIGNOFF_DUE_DATE = "rept_cert_signoff_due_date";
    public static final String REPT_CERT_SIGNOFF_ESIG = "rept_cert_signoff_esig";
    public static final String REPT_CERT_SIGNOFF_ESIGNED = "rept_cert_signoff_esigned";
    /**
     * There are two true/false pairs for the e-signed value: this one and the FORM_VALUE pair
     * below. They are four distinct keys, so the wording for each pair is edited independently.
     */
    public static final String REPT_CERT_SIGNOFF_ESIGNED_VALUE_FALSE = "rept_cert_signoff_esigned_value_false";
    public static final String REPT_CERT_SIGNOFF_ESIGNED_VALUE_TRUE = "rept_cert_signoff_esigned_value_true";
    public static final String REPT_CERT_SIGNOFF_FIRST_NAME = "rept_cert_signoff_first_name";
    public static final String REPT_CERT_SIGNOFF_FORM_VALUE_ESIGNED_FALSE = "rept_cert_signoff_form_value_esigned_false";
    public static final String REPT_CERT_SIGNOFF_FORM_VALUE_ESIGNED_TRUE = "rept_cert_signoff_form_value_esigned_true";
    public static final String REPT_CERT_SIGNOFF_HELP_ESIGNED = "rept_cert_signoff_help_esigned";
    public static final String REPT_CERT_SIGNOFF_LAST_NAME = "rept_cert_signoff_last_name";
    public static final String REPT_CERT_SIGNOFF_MEANING = "rept_cert_signoff_meaning";
    public static final String REPT_CERT_SIGNOFF_OWNER = "rept_cert_signoff_owner";
    public static final String REPT_CERT_SIGNOFF_SIGNER = "rept_cert_signoff_signer";
    public static final String REPT_CERT_SIGNOFF_SIGNERS = "rept_cert_signoff_signers";
    public static final String REPT_CERT_SIGNOFF_SIGNOFF_DATE = "rept_cert_signoff_signoff_date";
    public static final String REPT_CERT_SIGNOFF_START_DATE = "rept_cert_signoff_start_date";
    public static final String REPT_CERT_SIGNOFF_TAGS = "rept_cert_signoff_tags";
    public static final String REPT_CERT_SIGNOFF_TITLE = "rept_cert_signoff_title";
    public static final String REPT_CERT_SUMMARY_TITLE = "rept_cert_summary_title";

    /**
     * Column headers for the certification report are separate strings from the similar ones under
     * the REPT_COMP_CERT and REPT_DATA_OWNER prefixes. Decision, status, access-review and
     * group-name labels therefore resolve to different entries in each report. Editing one
     * report's wording leaves the others unchanged.
     */
    public static final String REPT_CERTIFICATION_COL_ACCOUNT_ID = "rept_certification_col_account_id";
    public static final String REPT_CERTIFICATION_COL_APPLICATION = "rept_certification_col_application";
    public static final String REPT_CERTIFICATION_COL_CERT_ACCESS_REVIEW = "rept_certification_col_cert_access_review";
    public static final String REPT_CERTIFICATION_COL_CERT_GRP_NAME = "rept_certification_col_cert_grp_name";
    public static final String REPT_CERTIFICATION_COL_CERT_NAME = "rept_certification_col_cert_name";
    public static final String REPT_CERTIFICATION_COL_DECISION = "rept_certification_col_decision";
    public static final String REPT_CERTIFICATION_COL_DECISION_MAKER = "rept_certification_col_decision_maker";
    public static final String REPT_CERTIFICATION_COL_DECISION_MAKER_COMMENTS = "rept_certification_col_decision_maker_comments";
    public static final String REPT_CERTIFICATION_COL_ENTITLEMENT_DESC = "rept_certification_col_entitlement_desc";
    public static final String REPT_CERTIFICATION_COL_ENTITLEMENT_TYPE = "rept_certification_col_entitlement_type";
    public static final String REPT_CERTIFICATION_COL_EXCLUSION_EXPLANATION = "rept_certification_col_exclusion_explanation";
    public static final String REPT_CERTIFICATION_COL_FIRST_NAME = "rept_certification_col_first_name";
    public static final String REPT_CERTIFICATION_COL_INSTANCE = "rept_certification_col_instance";
    public static final String REPT_CERTIFICATION_COL_LAST_NAME = "rept_certification_col_last_name";
    public static final String REPT_CERTIFICATION_COL_MANAGER_NAME = "rept_certification_col_manager_name";
    public static final String REPT_CERTIFICATION_COL_NAME = "rept_certification_col_name";
    /**
     * This value is not simply the constant name in lower case: it contains an uppercase letter.
     * Properties keys match case exactly, so normalising the string's case would stop it finding
     * its entry.
     */
    public static final String REPT_CERTIFICATION_COL_NEWVALUE = "rept_certification_col_newValue";
    public static final String REPT_CERTIFICATION_COL_REVOKE_COMPLETED = "rept_certification_col_revoke_completed";
    public static final String REPT_CERTIFICATION_COL_STATUS = "rept_certification_col_status";
    public static final String REPT_CERTIFICATION_COL_TAGS = "rept_certification_col_tags";

    public static final String REPT_CERTIFICATION_FORM_APPLICATION = "rept_certification_form_application";
    public static final String REPT_CERTIFICATION_GRP_DEF_CLICK_TO_REMOVE = "rept_certification_grp_def_click_to_remove";
    public static final String REPT_CERTIFICATION_GRP_DEF_CLICK_TO_SELECT = "rept_certification_grp_def_click_to_select";
    public static final String REPT_CERTIFICATION_PROGRESS_COMPUTING_EXCLUSIONS = "rept_certification_progress_computing_exclusions";
    public static final String REPT_CERTIFICATION_PROGRESS_EXCLUSIONS_COMPUTED = "rept_certification_progress_exclusions_computed";
    public static final String REPT_CERTIFICATION_PROGRESS_PROCESSING_ITEM = "rept_certification_progress_processing_item";
    public static final String REPT_CERTIFICATION_REMEDIATION_COMPLETED = "rept_certification_remediation_completed";
    public static final String REPT_CERTIFICATION_SELECT_GRP_FACTORY = "rept_certification_select_grp_factory";
    public static final String REPT_CERTIFICATION_STATUS_EXCLUDED = "rept_certification_status_excluded";
    public static final String REPT_CERTIFICATION_TITLE_ADVANCED = "rept_certification_title_advanced";
    public static final String REPT_CERTIFICATION_TITLE_APP_OWNER = "rept_certification_title_app_owner";
    public static final String REPT_CERTIFICATION_TITLE_MGR = "rept_certification_title_mgr";

    public static final String REPT_CHALLENGE_QUESTION_STATUS_EMAIL = "rept_challenge_question_status_email";
    public static final String REPT_CHALLENGE_QUESTION_STATUS_FIRST_NAME = "rept_challenge_question_status_first_name";
    public static final String REPT_CHALLENGE_QUESTION_STATUS_LAST_LOGIN = "rept_challenge_question_status_last_login";
    public static final String REPT_CHALLENGE_QUESTION_STATUS_LAST_NAME = "rept_challenge_question_status_last_name";
    public static final String REPT_CHALLENGE_QUESTION_STATUS_MANAGER = "rept_challenge_question_status_manager";
    public static final String REPT_CHALLENGE_QUESTION_STATUS_NUM_ANS_VS_NUM_REQ = "rept_challenge_question_status_num_ans_vs_num_req";
    public static final String REPT_CHALLENGE_QUESTION_STATUS_TITLE = "rept_challenge_question_status_title";
    public static final String REPT_CHALLENGE_QUESTION_STATUS_USERNAME = "rept_challenge_question_status_username";

    /**
     * The change-date range has both a field label and a help text for each end, plus a help text
     * for the whole range. Adding a bound means adding both kinds of key.
     */
    public static final String REPT_CHANGE_MGMT_FIELD_CHANGE_DATE_END = "rept_change_mgmt_field_change_date_end";
    public static final String REPT_CHANGE_MGMT_FIELD_CHANGE_DATE_START = "rept_change_mgmt_field_change_date_start";
    public static final String REPT_CHANGE_MGMT_HELP_APPS = "rept_change_mgmt_help_apps";
    public static final String REPT_CHANGE_MGMT_HELP_CHANGE_DATE = "rept_change_mgmt_help_change_date";
    public static final String REPT_CHANGE_MGMT_HELP_CHANGE_DATE_END = "rept_change_mgmt_help_change_date_end";
    public static final String REPT_CHANGE_MGMT_HELP_CHANGE_DATE_START = "rept_change_mgmt_help_change_date_start";
    public static final String REPT_CHANGE_MGMT_HELP_OWNERS = "rept_change_mgmt_help_owners";
    public static final String REPT_CHANGE_MGMT_HELP_STATUS = "rept_change_mgmt_help_status";
    public static final String REPT_CHANGE_MGMT_HELP_TYPE = "rept_change_mgmt_help_type";
    public static final String REPT_CHANGE_MGMT_LABEL_APPS = "rept_change_mgmt_label_apps";
    public static final String REPT_CHANGE_MGMT_LABEL_CHANGE_DATE = "rept_change_mgmt_label_change_date";
    public static final String REPT_CHANGE_MGMT_LABEL_OWNERS = "rept_change_mgmt_label_owners";
    public static final String REPT_CHANGE_MGMT_LABEL_STATUS = "rept_change_mgmt_label_status";
    public static final String REPT_CHANGE_MGMT_LABEL_TYPE = "rept_change_mgmt_label_type";
    /**
     * Status wording has two sets of keys. The OPTION ones here include an "all" choice; the plain
     * STATUS ones further down have only disabled and enabled. They resolve to separate entries,
     * so changing one set's text does not alter the other.
     */
    public static final String REPT_CHANGE_MGMT_OPTION_STATUS_ALL = "rept_change_mgmt_option_status_all";
    public static final String REPT_CHANGE_MGMT_OPTION_STATUS_DISABLED = "rept_change_mgmt_option_status_disabled";
    public static final String REPT_CHANGE_MGMT_OPTION_STATUS_ENABLED = "rept_change_mgmt_option_status_enabled";
    public static final String REPT_CHANGE_MGMT_ROLE_TYPE_DESC = "rept_change_mgmt_role_type_desc";
    public static final String REPT_CHANGE_MGMT_STATUS_DISABLED = "rept_change_mgmt_status_disabled";
    public static final String REPT_CHANGE_MGMT_STATUS_ENABLED = "rept_change_mgmt_status_enabled";

    /**
     * An annotation attaches only to the single field declared right after it, which is why it is
     * repeated for each of these three keys. A further key added to this group carries it only if
     * the annotation is written again above that key.
     */
    @MobileMessage
    public static final String REPT_COL_ACCESS_REQUEST_RECOMMENDATION = "rept_col_access_request_recommendation";
    @MobileMessage
    public static final String REPT_COL_ACCESS_REQUEST_RECOMMENDATION_REASONS = "rept_col_access_request_recommendation_reasons";
    @MobileMessage
    public static final String REPT_COL_ACCESS_REQUEST_RECOMMENDATION_TIMESTAMP = "rept_col_access_request_recommendation_timestamp";

    /**
     * These keys mirror several certification report columns but are distinct strings. Each one
     * needs its own entry in the properties file, and changing one does not change the matching
     * label elsewhere.
     */
    public static final String REPT_COMP_CERT_ALLOWED = "rept_comp_cert_allowed";
    public static final String REPT_COMP_CERT_COL_ACCESS_REVIEW = "rept_comp_cert_col_access_review";
    public static final String REPT_COMP_CERT_COL_CERT_GRP_NAME = "rept_comp_cert_col_cert_grp_name";
    public static final String REPT_COMP_CERT_COL_DECIDER = "rept_comp_cert_col_decider";
    public static final String REPT_COMP_CERT_COL_DECIDER_COMMENTS = "rept_comp_cert_col_decider_comments";
    public static final String REPT_COMP_CERT_COL_DECISION = "rept_comp_cert_col_decision";
    public static final String REPT_COMP_CERT_COL_OBJ_NAME = "rept_comp_cert_col_obj_name";
    public static final String REPT_COMP_CERT_COL_OBJ_TYPE = "rept_comp_cert_col_obj_type";
    public static final String REPT_COMP_CERT_COL_REVOKE_DESC = "rept_comp_cert_col_revoke_desc";
    public static final String REPT_COMP_CERT_COL_REVOKED = "rept_comp_cert_col_revoked";
    public static final String REPT_COMP_CERT_COL_ROLE = "rept_comp_cert_col_role";
    public static final String REPT_COMP_CERT_COL_STATUS = "rept_comp_cert_col_status";
    public static final String REPT_COMP_CERT_REMED_COMPLETED = "rept_comp_cert_remed_completed";
    public static final String REPT_COMP_CERT_REVOKED = "rept_comp_cert_revoked";
    public static final String REPT_COMP_CERT_TITLE = "rept_comp_cert_title";

    // Connectivity report 
    public static final String REPT_CONNECTIVITY_INFO_APPLICATION_CONFIGURATION_DETAILS = "rept_connectivity_info_application_configuration_details";
    public static final String REPT_CONNECTIVITY_INFO_APPLICATION_SCANNED = "rept_connectivity_info_application_scanned";
    public static final String REPT_CONNECTIVITY_INFO_APPLICATION_STATISTICAL_DETAILS = "rept_connectivity_info_application_statistical_details";
    /**
     * The average, last-run and schedule-frequency keys each cover the same six aggregation kinds:
     * plain, delta, group, partitioned, partitioned delta and target. A new kind needs a key in
     * all three families so the report has a label for each of its figures.
     */
    public static final String REPT_CONNECTIVITY_INFO_AVERAGE_AGGREGATION_RUN_TIME = "rept_connectivity_info_average_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_AVERAGE_DELTA_AGGREGATION_RUN_TIME = "rept_connectivity_info_average_delta_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_AVERAGE_GROUP_AGGREGATION_RUN_TIME = "rept_connectivity_info_average_group_aggregation_run_time";
    /**
     * Average and maximum keys come in parallel pairs: entitlements per account and members per
     * group. A new statistic of either kind would normally need both its average and maximum key.
     */
    public static final String REPT_CONNECTIVITY_INFO_AVERAGE_NUMBER_OF_ENTITLEMENTS_ON_ACCOUNT = "rept_connectivity_info_average_number_of_entitlements_on_account";
    public static final String REPT_CONNECTIVITY_INFO_AVERAGE_NUMBER_OF_MEMBERS_ON_GROUP = "rept_connectivity_info_average_number_of_members_on_group";
    public static final String REPT_CONNECTIVITY_INFO_AVERAGE_PARTITIONED_AGGREGATION_RUN_TIME = "rept_connectivity_info_average_partitioned_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_AVERAGE_PARTITIONED_DELTA_AGGREGATION_RUN_TIME = "rept_connectivity_info_average_partitioned_delta_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_AVERAGE_TARGET_AGGREGATION_RUN_TIME = "rept_connectivity_info_average_target_aggregation_run_time";
    /**
     * These last-run keys follow the same six kinds, in the same order, as the average run-time
     * keys above.
     */
    public static final String REPT_CONNECTIVITY_INFO_LAST_AGGREGATION_RUN_TIME = "rept_connectivity_info_last_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_LAST_DELTA_AGGREGATION_RUN_TIME = "rept_connectivity_info_last_delta_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_LAST_GROUP_AGGREGATION_RUN_TIME = "rept_connectivity_info_last_group_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_LAST_PARTITIONED_AGGREGATION_RUN_TIME = "rept_connectivity_info_last_partitioned_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_LAST_PARTITIONED_DELTA_AGGREGATION_RUN_TIME = "rept_connectivity_info_last_partitioned_delta_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_LAST_TARGET_AGGREGATION_RUN_TIME = "rept_connectivity_info_last_target_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_MAX_NUMBER_OF_ENTITLEMENTS_ON_ACCOUNT = "rept_connectivity_info_max_number_of_entitlements_on_account";
    public static final String REPT_CONNECTIVITY_INFO_MAX_NUMBER_OF_MEMBERS_ON_GROUP = "rept_connectivity_info_max_number_of_members_on_group";
    public static final String REPT_CONNECTIVITY_INFO_NUMBER_OF_ACCESS_REQUESTS = "rept_connectivity_info_number_of_access_requests";
    public static final String REPT_CONNECTIVITY_INFO_NUMBER_OF_CHANGE_PASSWORD_REQUESTS = "rept_connectivity_info_number_of_change_password_requests";
    public static final String REPT_CONNECTIVITY_INFO_NUMBER_OF_CREATE_ACCOUNT_REQUESTS = "rept_connectivity_info_number_of_create_account_requests";
    public static final String REPT_CONNECTIVITY_INFO_NUMBER_OF_DELETE_ACCOUNT_REQUESTS = "rept_connectivity_info_number_of_delete_account_requests";
    public static final String REPT_CONNECTIVITY_INFO_NUMBER_OF_UPDATE_ACCOUNT_REQUESTS = "rept_connectivity_info_number_of_update_account_requests";
    public static final String REPT_CONNECTIVITY_INFO_REPORT_GENERATION_DATE = "rept_connectivity_info_report_generation_date";
    /**
     * The report header keys form two pairs: attribute with attribute value, and name with type.
     * Each pair labels related columns.
     */
    public static final String REPT_CONNECTIVITY_INFO_REPORT_HEADER_ATTRIBUTE = "rept_connectivity_info_report_header_attribute";
    public static final String REPT_CONNECTIVITY_INFO_REPORT_HEADER_ATTRIBUTE_VALUE = "rept_connectivity_info_report_header_attribute_value";
    public static final String REPT_CONNECTIVITY_INFO_REPORT_HEADER_NAME = "rept_connectivity_info_report_header_name";
    public static final String REPT_CONNECTIVITY_INFO_REPORT_HEADER_TYPE = "rept_connectivity_info_report_header_type";
    /**
     * The schedule-frequency keys repeat the same six aggregation kinds as the average and
     * last-run keys. Keep the three families in step when adding or removing one.
     */
    public static final String REPT_CONNECTIVITY_INFO_SCHEDULE_FREQUENCY_OF_AGGREGATION = "rept_connectivity_info_schedule_frequency_of_aggregation";
    public static final String REPT_CONNECTIVITY_INFO_SCHEDULE_FREQUENCY_OF_DELTA_AGGREGATION = "rept_connectivity_info_schedule_frequency_of_delta_aggregation";
    public static final String REPT_CONNECTIVITY_INFO_SCHEDULE_FREQUENCY_OF_GROUP_AGGREGATION = "rept_connectivity_info_schedule_frequency_of_group_aggregation";
    public static final String REPT_CONNECTIVITY_INFO_SCHEDULE_FREQUENCY_OF_PARTITIONED_AGGREGATION = "rept_connectivity_info_schedule_frequency_of_partitioned_aggregation";
    public static final String REPT_CONNECTIVITY_INFO_SCHEDULE_FREQUENCY_OF_PARTITIONED_DELTA_AGGREGATION = "rept_connectivity_info_schedule_frequency_of_partitioned_delta_aggregation";
    public static final String REPT_CONNECTIVITY_INFO_SCHEDULE_FREQUENCY_OF_TARGET_AGGREGATION = "rept_connectivity_info_schedule_frequency_of_target_aggregation";
    /**
     * As with the other mixed-case value in this file, the uppercase letter is part of the key. It
     * must be kept exactly as written to match the properties entry.
     */
    public static final String REPT_CONNECTIVITY_INFO_TOTAL_NUMBER_OF_ENTITLEMENTS_OF_TYPE_AND_ATTRIBUTE = "rept_connectivity_info_total_number_of_Entitlements_of_type_and_attribute";
    public static final String REPT_CONNECTIVITY_INFO_TOTAL_NUMBER_OF_ACCOUNTS = "rept_connectivity_info_total_number_of_accounts";

    public static final String REPT_CURRENT_PAGE = "rept_current_page";
    public static final String REPT_CURRENT_PAGE_ALL = "rept_current_page_all";
    public static final String REPT_CURRENT_PAGE_OF = "rept_current_page_of";

    /**
     * Data owner report keys are a separate set from the other certification report columns. A
     * shared wording still has to be maintained once per key.
     */
    public static final String REPT_DATA_OWNER_CERT_TITLE = "rept_data_owner_cert_title";
    public static final String REPT_DATA_OWNER_COL_ACCOUNT_NAME = "rept_data_owner_col_account_name";
    public static final String REPT_DATA_OWNER_COL_APP = "rept_data_owner_col_app";
    public static final String REPT_DATA_OWNER_COL_CERT_ACCESS_REVIEW = "rept_data_owner_col_cert_access_review";
    public static final String REPT_DATA_OWNER_COL_CERT_GRP_NAME = "rept_data_owner_col_cert_grp_name";
    public static final String REPT_DATA_OWNER_COL_DECISION = "rept_data_owner_col_decision";
    public static final String REPT_DATA_OWNER_COL_DECISION_MAKER = "rept_data_owner_col_decision_maker";
    public static final String REPT_DATA_OWNER_COL_DESCRIPTION = "rept_data_owner_col_description";
    public static final String REPT_DATA_OWNER_COL_REVOKE_COMPLETE = "rept_data_owner_col_revoke_complete";
    public static final String REPT_DATA_OWNER_COL_SCHEMA_OBJECT_TYPE = "rept_data_owner_col_schema_object_type";
    public static final String REPT_DATA_OWNER_COL_STATUS = "rept_data_owner_col_status";
    public static final String REPT_DATA_OWNER_STATUS_REMED_COMPLETED = "rept_data_owner_status_remed_completed";

    public static final String REPT_DEL_FILE_FILTER_APPLICATIONS = "rept_del_file_filter_applications";
    public static final String REPT_DEL_FILE_SECION_LABEL = "rept_del_file_secion_label";

    public static final String REPT_EDIT_CENTER_PANEL_TITLE = "rept_edit_center_panel_title";
    public static final String REPT_EDIT_SECTION_CUSTOM_ARGS = "rept_edit_section_custom_args";

    public static final String REPT_ENTITLEMENT_GRID_ACCOUNT = "rept_entitlement_grid_account";
    public static final String REPT_ENTITLEMENT_GRID_APPLICATION = "rept_entitlement_grid_application";
    public static final String REPT_ENTITLEMENT_GRID_DISPLAY_NAME = "rept_entitlement_grid_display_name";
    public static final String REPT_ENTITLEMENT_GRID_EMAIL = "rept_entitlement_grid_email";
    public static final String REPT_ENTITLEMENT_GRID_ENTITLEMENT_ATTRIBUTE = "rept_entitlement_grid_entitlement_attribute";
    public static final String REPT_ENTITLEMENT_GRID_ENTITLEMENT_VALUE = "rept_entitlement_grid_entitlement_value";
    public static final String REPT_ENTITLEMENT_GRID_FIRST_NAME = "rept_entitlement_grid_first_name";
    public static final String REPT_ENTITLEMENT_GRID_LAST_NAME = "rept_entitlement_grid_last_name";
    public static final String REPT_ENTITLEMENT_GRID_NAME = "rept_entitlement_grid_name";
    public static final String REPT_ENTITLEMENT_GRID_TITLE = "rept_entitlement_grid_title";

    // Environment Information reports
    public static final String REPT_ENVIRONMENT_INFORMATION_ACCOUNT_AVERAGE = "rept_environment_information_account_average";
    public static final String REPT_ENVIRONMENT_INFORMATION_ACCOUNT_TOP = "rept_environment_information_account_top";
    public static final String REPT_ENVIRONMENT_INFORMATION_ACCOUNT_TOTAL = "rept_environment_information_account_total";
    public static final String REPT_ENVIRONMENT_INFORMATION_APPLICATION_DATASOURCES = "rept_environment_information_application_datasources";
    public static final String REPT_ENVIRONMENT_INFORMATION_APPLICATION_FEATURE = "rept_environment_information_application_feature";
    public static final String REPT_ENVIRONMENT_INFORMATION_APPLICATION_TOTAL = "rept_environment_information_application_total";
    public static final String REPT_ENVIRONMENT_INFORMATION_APPLICATION_TYPE = "rept_environment_information_application_type";
    public static final String REPT_ENVIRONMENT_INFORMATION_CERTIFICATION_ACTIVE = "rept_environment_information_certification_active";
    public static final String REPT_ENVIRONMENT_INFORMATION_CERTIFICATION_BY_TYPE = "rept_environment_information_certification_by_type";
    public static final String REPT_ENVIRONMENT_INFORMATION_CERTIFICATION_COMPLETE = "rept_environment_information_certification_complete";
    public static final String REPT_ENVIRONMENT_INFORMATION_CERTIFICATION_ITEM_TOTAL = "rept_environment_information_certification_item_total";
    public static final String REPT_ENVIRONMENT_INFORMATION_CERTIFICATION_TOTAL = "rept_environment_information_certification_total";
    public static final String REPT_ENVIRONMENT_INFORMATION_CLASSIFICATION_ORIGIN_COUNT = "rept_environment_information_classification_origin_count";
    public static final String REPT_ENVIRONMENT_INFORMATION_CLASSIFICATION_ORIGIN_MISSING = "rept_environment_information_classification_origin_missing";
}
