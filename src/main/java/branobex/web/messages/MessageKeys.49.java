package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Interface which enumerates message keys.
 */

@Untraced
public interface MessageKeys {

    // Generic Reports
    public static final String REPT_ARG_COLUMNS = "rept_arg_columns";
    /**
     * Every field here is implicitly public, static and final and holds a compile-time constant,
     * so classes that reference it copy the string into their own class files. After changing a
     * value, recompile every class that uses the constant, or those classes keep looking up the
     * old key. Values otherwise follow the constant name in lower case, e.g. REPT_ARG_COLUMNS_HELP
     * holds "rept_arg_columns_help".
     */
    public static final String REPT_ARG_COLUMNS_HELP = "rept_arg_columns_help";
    public static final String REPT_ARG_GROUP_BY = "rept_arg_group_by";
    /**
     * The value keeps OPTION in the key, so it is distinct from any plain REPT_ARG_NO_SELECTION
     * string.
     */
    public static final String REPT_ARG_OPTION_NO_SELECTION = "rept_arg_option_no_selection";
    public static final String REPT_ARG_SORT = "rept_arg_sort";
    public static final String REPT_ARG_SORT_ASC = "rept_arg_sort_asc";

    /**
     * The six BLANK_ENTITLEMENT_DESCR keys differ only in their last word, and each value repeats
     * that word. Adding a seventh entry keeps the same pattern: name in upper case, value in lower
     * case.
     */
    public static final String REPT_BLANK_ENTITLEMENT_DESCR_APP = "rept_blank_entitlement_descr_app";
    public static final String REPT_BLANK_ENTITLEMENT_DESCR_ATTR = "rept_blank_entitlement_descr_attr";
    public static final String REPT_BLANK_ENTITLEMENT_DESCR_CREATED = "rept_blank_entitlement_descr_created";
    public static final String REPT_BLANK_ENTITLEMENT_DESCR_TITLE = "rept_blank_entitlement_descr_title";
    public static final String REPT_BLANK_ENTITLEMENT_DESCR_TYPE = "rept_blank_entitlement_descr_type";
    public static final String REPT_BLANK_ENTITLEMENT_DESCR_VALUE = "rept_blank_entitlement_descr_value";

    /**
     * The REPT_CERT_ACTIVITY_COL_ keys overlap the REPT_CERT_COL_ keys in suffix: ACCOUNT_ID,
     * DECISION, DECISION_MAKER, EXCLUSION_EXPLANATION and STATUS. The values still differ, so each
     * is a separate message. Editing the text behind one leaves the other unchanged.
     */
    public static final String REPT_CERT_ACTIVITY_BY_APP_TITLE = "rept_cert_activity_by_app_title";
    public static final String REPT_CERT_ACTIVITY_COL_ACCOUNT_ID = "rept_cert_activity_col_account_id";
    public static final String REPT_CERT_ACTIVITY_COL_COMMENTS = "rept_cert_activity_col_comments";
    public static final String REPT_CERT_ACTIVITY_COL_DECISION = "rept_cert_activity_col_decision";
    public static final String REPT_CERT_ACTIVITY_COL_DECISION_MAKER = "rept_cert_activity_col_decision_maker";
    public static final String REPT_CERT_ACTIVITY_COL_ENT_DESC = "rept_cert_activity_col_ent_desc";
    public static final String REPT_CERT_ACTIVITY_COL_ENT_TYPE = "rept_cert_activity_col_ent_type";
    public static final String REPT_CERT_ACTIVITY_COL_EXCLUSION_EXPLANATION = "rept_cert_activity_col_exclusion_explanation";
    /**
     * This suffix is REVOKE_COMPLETE, while REPT_CERT_COL_REVOKE_COMPLETED ends in COMPLETED. The
     * two names and their values are not interchangeable.
     */
    public static final String REPT_CERT_ACTIVITY_COL_REVOKE_COMPLETE = "rept_cert_activity_col_revoke_complete";
    public static final String REPT_CERT_ACTIVITY_COL_STATUS = "rept_cert_activity_col_status";
    public static final String REPT_CERT_ACTIVITY_VAL_REMED_COMPLETED = "rept_cert_activity_val_remed_completed";

    /**
     * No two constants in this interface share a value. Two keys with equal strings would resolve
     * to the same message, so a new value must not repeat an existing one.
     */
    public static final String REPT_CERT_CHART_TITLE = "rept_cert_chart_title";
    public static final String REPT_CERT_COL_ACCOUNT_GROUP = "rept_cert_col_account_group";
    public static final String REPT_CERT_COL_ACCOUNT_GROUP_PERMISSION = "rept_cert_col_account_group_permission";
    public static final String REPT_CERT_COL_ACCOUNT_ID = "rept_cert_col_account_id";
    public static final String REPT_CERT_COL_APPLICATION = "rept_cert_col_application";
    public static final String REPT_CERT_COL_AUTO_DECISION_ACC = "rept_cert_col_auto_decision_acc";
    public static final String REPT_CERT_COL_AUTO_DECISION_GEN = "rept_cert_col_auto_decision_gen";
    public static final String REPT_CERT_COL_CERT_ACCESS_REVIEW = "rept_cert_col_cert_access_review";
    public static final String REPT_CERT_COL_CERT_GRP_NAME = "rept_cert_col_cert_grp_name";
    public static final String REPT_CERT_COL_CLASSIFICATIONS = "rept_cert_col_classifications";
    public static final String REPT_CERT_COL_DECISION = "rept_cert_col_decision";
    public static final String REPT_CERT_COL_DECISION_MAKER = "rept_cert_col_decision_maker";
    public static final String REPT_CERT_COL_DECISION_MAKER_ACTION_COMMENTS = "rept_cert_col_decision_maker_action_comments";
    public static final String REPT_CERT_COL_DECISION_MAKER_COMMENTS = "rept_cert_col_decision_maker_comments";
    public static final String REPT_CERT_COL_DISPLAY_NAME = "rept_cert_col_display_name";
    public static final String REPT_CERT_COL_ELEVATED_ACCESS = "rept_cert_col_elevated_access";
    public static final String REPT_CERT_COL_ENTITLEMENT_DESC = "rept_cert_col_entitlement_desc";
    public static final String REPT_CERT_COL_ENTITLEMENT_TYPE = "rept_cert_col_entitlement_type";
    public static final String REPT_CERT_COL_EXCLUSION_EXPLANATION = "rept_cert_col_exclusion_explanation";
    public static final String REPT_CERT_COL_FIRST_NAME = "rept_cert_col_first_name";
    public static final String REPT_CERT_COL_IDENTITY = "rept_cert_col_identity";
    public static final String REPT_CERT_COL_INSTANCE = "rept_cert_col_instance";
    public static final String REPT_CERT_COL_ITEM_COMMENTS = "rept_cert_col_item_comments";
    public static final String REPT_CERT_COL_LAST_NAME = "rept_cert_col_last_name";
    public static final String REPT_CERT_COL_MANAGER_NAME = "rept_cert_col_manager_name";
    public static final String REPT_CERT_COL_NAME = "rept_cert_col_name";
    /**
     * This value breaks the lower-case pattern because it keeps "newValue" in mixed case. Java
     * string comparison is case sensitive, so "rept_cert_col_newvalue" would be a different key.
     * Keep the value exactly as written unless the key it names changes too.
     */
    public static final String REPT_CERT_COL_NEWVALUE = "rept_cert_col_newValue";
    public static final String REPT_CERT_COL_RECOMMENDATION = "rept_cert_col_recommendation";
    public static final String REPT_CERT_COL_RECOMMENDATION_REASONS = "rept_cert_col_recommendation_reasons";
    public static final String REPT_CERT_COL_RECOMMENDATION_TIMESTAMP = "rept_cert_col_recommendation_timestamp";
    public static final String REPT_CERT_COL_REVOKE_COMPLETED = "rept_cert_col_revoke_completed";
    public static final String REPT_CERT_COL_ROLE_NAME = "rept_cert_col_role_name";
    public static final String REPT_CERT_COL_STATUS = "rept_cert_col_status";
    public static final String REPT_CERT_COL_TAGS = "rept_cert_col_tags";
    public static final String REPT_CERT_COL_TYPE = "rept_cert_col_type";
    public static final String REPT_CERT_CUSTOM_SECTION_TITLE = "rept_cert_custom_section_title";
    public static final String REPT_CERT_DECISION_COMMENT = "rept_cert_decision_comment";
    public static final String REPT_CERT_DECISION_COMMENT_CHALLENGE = "rept_cert_decision_comment_challenge";
    public static final String REPT_CERT_DECISION_COMMENT_CHALLENGE_COMPLETED = "rept_cert_decision_comment_challenge_completed";
    public static final String REPT_CERT_DECISION_COMMENT_DELEGATION = "rept_cert_decision_comment_delegation";
    public static final String REPT_CERT_DECISION_COMMENT_DELEGATION_COMPLETED = "rept_cert_decision_comment_delegation_completed";
    public static final String REPT_CERT_DECISION_FLAG_EXCLUDED_IDENTITY = "rept_cert_decision_flag_excluded_identity";
    public static final String REPT_CERT_DECISION_FLAG_MSG_NO_DECISION = "rept_cert_decision_flag_msg_no_decision";
    public static final String REPT_CERT_DECISION_FLAG_NEW_ENTITLEMENT = "rept_cert_decision_flag_new_entitlement";
    public static final String REPT_CERT_DECISION_FLAG_NEW_IDENTITY = "rept_cert_decision_flag_new_identity";
    public static final String REPT_CERT_DECISION_MSG_NO_ENTITLEMENTS_FOUND = "rept_cert_decision_msg_no_entitlements_found";
    /**
     * The constant name abbreviates GRP and PERM, and the value uses the same abbreviations.
     * REPT_CERT_COL_ACCOUNT_GROUP_PERMISSION spells the words out, so the two are different keys.
     */
    public static final String REPT_CERT_DECISIONS_ITEM_TYPE_ACCOUNT_GRP_PERM = "rept_cert_decisions_item_type_account_grp_perm";
    public static final String REPT_CERT_DECISIONS_LABEL_ACCOUNT_GRP = "rept_cert_decisions_label_account_grp";
    public static final String REPT_CERT_DECISIONS_LABEL_APP = "rept_cert_decisions_label_app";
    public static final String REPT_CERT_DECISIONS_LABEL_CERT = "rept_cert_decisions_label_cert";
    public static final String REPT_CERT_DECISIONS_LABEL_CERT_CERTIFIERS = "rept_cert_decisions_label_cert_certifiers";
    public static final String REPT_CERT_DECISIONS_LABEL_CERT_DUE = "rept_cert_decisions_label_cert_due";
    public static final String REPT_CERT_DECISIONS_LABEL_CERT_ELEVATED_ACCESS = "rept_cert_decisions_label_cert_elevated_access";
    public static final String REPT_CERT_DECISIONS_LABEL_CERT_NAME = "rept_cert_decisions_label_cert_name";
    public static final String REPT_CERT_DECISIONS_LABEL_CERT_SIGNED = "rept_cert_decisions_label_cert_signed";
    public static final String REPT_CERT_DECISIONS_LABEL_CERT_START = "rept_cert_decisions_label_cert_start";
    public static final String REPT_CERT_DECISIONS_LABEL_CERT_TAGS = "rept_cert_decisions_label_cert_tags";
    public static final String REPT_CERT_DECISIONS_LABEL_EMAIL = "rept_cert_decisions_label_email";
    public static final String REPT_CERT_DECISIONS_LABEL_ENTITLEMENT = "rept_cert_decisions_label_entitlement";
    public static final String REPT_CERT_DECISIONS_LABEL_EXCLUSION_EXPLANATION = "rept_cert_decisions_label_exclusion_explanation";
    public static final String REPT_CERT_DECISIONS_LABEL_IDENTITY_NAME = "rept_cert_decisions_label_identity_name";
    public static final String REPT_CERT_DECISIONS_LABEL_MGR = "rept_cert_decisions_label_mgr";
    public static final String REPT_CERT_DECISIONS_LABEL_ORG = "rept_cert_decisions_label_org";
    public static final String REPT_CERT_DECISIONS_LABEL_PERMISSION = "rept_cert_decisions_label_permission";
    public static final String REPT_CERT_DECISIONS_LABEL_ROLE = "rept_cert_decisions_label_role";
    public static final String REPT_CERT_DECISIONS_LABEL_STATUS = "rept_cert_decisions_label_status";
    public static final String REPT_CERT_DECISIONS_SECTION_CERT_STATS = "rept_cert_decisions_section_cert_stats";
    public static final String REPT_CERT_DECISIONS_SECTION_DECISION_STATS = "rept_cert_decisions_section_decision_stats";
    public static final String REPT_CERT_DECISIONS_SUBREPORT_COL_ACCOUNT_APP = "rept_cert_decisions_subreport_col_account_app";
    public static final String REPT_CERT_DECISIONS_SUBREPORT_COL_ACCOUNT_NAME = "rept_cert_decisions_subreport_col_account_name";
    public static final String REPT_CERT_DECISIONS_SUBREPORT_COL_CLASSIFICATIONS = "rept_cert_decisions_subreport_col_classifications";
    public static final String REPT_CERT_DECISIONS_SUBREPORT_COL_COMMENTS = "rept_cert_decisions_subreport_col_comments";
    public static final String REPT_CERT_DECISIONS_SUBREPORT_COL_DECISION = "rept_cert_decisions_subreport_col_decision";
    public static final String REPT_CERT_DECISIONS_SUBREPORT_COL_DECISION_MAKER = "rept_cert_decisions_subreport_col_decision_maker";
    public static final String REPT_CERT_DECISIONS_SUBREPORT_COL_ENTITLEMENTS = "rept_cert_decisions_subreport_col_entitlements";
    public static final String REPT_CERT_DECISIONS_SUBREPORT_COL_ROLE = "rept_cert_decisions_subreport_col_role";
    public static final String REPT_CERT_DECISIONS_SUBREPORT_COL_RULE = "rept_cert_decisions_subreport_col_rule";
    public static final String REPT_CERT_DECISIONS_SUBREPORT_COL_VIOLATION = "rept_cert_decisions_subreport_col_violation";
    public static final String REPT_CERT_DECISIONS_SUBREPORT_MSG_NO_ENTITLEMENTS = "rept_cert_decisions_subreport_msg_no_entitlements";
    public static final String REPT_CERT_DECISIONS_SUBREPORT_ROLE_STATUS_BULK_CERT = "rept_cert_decisions_subreport_role_status_bulk_cert";
    public static final String REPT_CERT_DECISIONS_SUBREPORT_SECTION_ADDITIONAL_EXNTITLEMENTS = "rept_cert_decisions_subreport_section_additional_exntitlements";
    public static final String REPT_CERT_DECISIONS_SUBREPORT_SECTION_ROLES = "rept_cert_decisions_subreport_section_roles";
    public static final String REPT_CERT_DECISIONS_SUBREPORT_SECTION_VIOLATIONS = "rept_cert_decisions_subreport_section_violations";
    /**
     * The summary totals and the summary columns share the REPT_CERT_DECISIONS_SUMMARY_ prefix.
     * Only the COL_ entries carry COL in both the name and the value.
     */
    public static final String REPT_CERT_DECISIONS_SUMMARY_CERTS_TOTAL = "rept_cert_decisions_summary_certs_total";
    public static final String REPT_CERT_DECISIONS_SUMMARY_COL_ALLOWED = "rept_cert_decisions_summary_col_allowed";
    public static final String REPT_CERT_DECISIONS_SUMMARY_COL_APPROVED = "rept_cert_decisions_summary_col_approved";
    public static final String REPT_CERT_DECISIONS_SUMMARY_COL_CERT_COUNT = "rept_cert_decisions_summary_col_cert_count";
    public static final String REPT_CERT_DECISIONS_SUMMARY_COL_CERT_TYPE = "rept_cert_decisions_summary_col_cert_type";
    public static final String REPT_CERT_DECISIONS_SUMMARY_COL_ENTITIES_CERTIFIED = "rept_cert_decisions_summary_col_entities_certified";
    public static final String REPT_CERT_DECISIONS_SUMMARY_COL_NO_DECISION = "rept_cert_decisions_summary_col_no_decision";
    public static final String REPT_CERT_DECISIONS_SUMMARY_COL_REVOKED = "rept_cert_decisions_summary_col_revoked";
    public static final String REPT_CERT_DECISIONS_SUMMARY_COL_TYPE = "rept_cert_decisions_summary_col_type";
    public static final String REPT_CERT_DECISIONS_SUMMARY_COL_UNIQUE_ENTITIES_CERTIFIED = "rept_cert_decisions_summary_col_unique_entities_certified";
    public static final String REPT_CERT_DECISIONS_SUMMARY_DECISIONS_TOTAL = "rept_cert_decisions_summary_decisions_total";
    public static final String REPT_CERT_DECISIONS_TITLE = "rept_cert_decisions_title";
    public static final String REPT_CERT_ENTITLEMENT_REMOVED = "rept_cert_entitlement_removed";
    public static final String REPT_CERT_FIELD_APPS = "rept_cert_field_apps";
    public static final String REPT_CERT_FIELD_CERT_GROUP = "rept_cert_field_cert_group";
    public static final String REPT_CERT_FIELD_CREATE = "rept_cert_field_create";
    public static final String REPT_CERT_FIELD_DUE = "rept_cert_field_due";
    public static final String REPT_CERT_FIELD_GROUPS = "rept_cert_field_groups";
    public static final String REPT_CERT_FIELD_IDENTITIES = "rept_cert_field_identities";
    public static final String REPT_CERT_FIELD_MANGERS = "rept_cert_field_mangers";
    public static final String REPT_CERT_FIELD_ROLES = "rept_cert_field_roles";
    public static final String REPT_CERT_FIELD_SHOW_EXCLUSIONS = "rept_cert_field_show_exclusions";
    public static final String REPT_CERT_FIELD_SIGNED = "rept_cert_field_signed";
    public static final String REPT_CERT_FIELD_TAGS = "rept_cert_field_tags";
    /**
     * Each REPT_CERT_FIELD_ key from APPS through SIGNED has a REPT_CERT_HELP_ key with the same
     * suffix. For example, REPT_CERT_FIELD_DUE pairs with REPT_CERT_HELP_DUE. REPT_CERT_FIELD_TAGS
     * is the exception and has no HELP counterpart. Renaming a suffix on one side breaks the
     * visible pairing but not the other key.
     */
    public static final String REPT_CERT_HELP_APPS = "rept_cert_help_apps";
    public static final String REPT_CERT_HELP_CERT_GROUP = "rept_cert_help_cert_group";
    public static final String REPT_CERT_HELP_CREATE = "rept_cert_help_create";
    public static final String REPT_CERT_HELP_DUE = "rept_cert_help_due";
    public static final String REPT_CERT_HELP_GROUPS = "rept_cert_help_groups";
    public static final String REPT_CERT_HELP_IDENTITIES = "rept_cert_help_identities";
    public static final String REPT_CERT_HELP_MANGERS = "rept_cert_help_mangers";
    public static final String REPT_CERT_HELP_ROLES = "rept_cert_help_roles";
    public static final String REPT_CERT_HELP_SHOW_EXCLUSIONS = "rept_cert_help_show_exclusions";
    /**
     * These four SHOW_EXCLUSIONS variants extend REPT_CERT_HELP_SHOW_EXCLUSIONS and have no
     * matching REPT_CERT_FIELD_ key. Their suffixes are used as they stand in both the name and
     * the value.
     */
    public static final String REPT_CERT_HELP_SHOW_EXCLUSIONS_ASDDR = "rept_cert_help_show_exclusions_asddr";
    public static final String REPT_CERT_HELP_SHOW_EXCLUSIONS_FLAISDDR = "rept_cert_help_show_exclusions_flaisddr";
    public static final String REPT_CERT_HELP_SHOW_EXCLUSIONS_FLSDDR = "rept_cert_help_show_exclusions_flsddr";
    public static final String REPT_CERT_HELP_SHOW_EXCLUSIONS_SDD = "rept_cert_help_show_exclusions_sdd";
    public static final String REPT_CERT_HELP_SIGNED = "rept_cert_help_signed";

    /**
     * The column keys and the detail column keys share the suffixes DATE, IDENTITY, RESULT and
     * TARGET but hold distinct values, so they resolve to separate messages. Only the detail set
     * has an ACTION column.
     */
    public static final String REPT_APP_ACTIVITY_COL_DATE = "rept_app_activity_col_date";
    public static final String REPT_APP_ACTIVITY_COL_IDENTITY = "rept_app_activity_col_identity";
    public static final String REPT_APP_ACTIVITY_COL_RESULT = "rept_app_activity_col_result";
    public static final String REPT_APP_ACTIVITY_COL_TARGET = "rept_app_activity_col_target";
    public static final String REPT_APP_ACTIVITY_DETAIL_COL_ACTION = "rept_app_activity_detail_col_action";
    public static final String REPT_APP_ACTIVITY_DETAIL_COL_DATE = "rept_app_activity_detail_col_date";
    public static final String REPT_APP_ACTIVITY_DETAIL_COL_IDENTITY = "rept_app_activity_detail_col_identity";
    public static final String REPT_APP_ACTIVITY_DETAIL_COL_RESULT = "rept_app_activity_detail_col_result";
    public static final String REPT_APP_ACTIVITY_DETAIL_COL_TARGET = "rept_app_activity_detail_col_target";
    public static final String REPT_APP_ACTIVITY_DETAIL_TITLE = "rept_app_activity_detail_title";
    public static final String REPT_APP_ACTIVITY_GRID_TITLE = "rept_app_activity_grid_title";
    public static final String REPT_APP_ACTIVITY_LABEL_APP = "rept_app_activity_label_app";
    public static final String REPT_APP_ACTIVITY_LABEL_OWNER = "rept_app_activity_label_owner";
    public static final String REPT_APP_ACTIVITY_LABEL_PROCESS = "rept_app_activity_label_process";
    public static final String REPT_APP_ACTIVITY_LABEL_TYPE = "rept_app_activity_label_type";
    public static final String REPT_APP_ACTIVITY_TITLE = "rept_app_activity_title";

    /**
     * The REPT_APP_ block follows the REPT_CERT_ block, so the file is sorted within each block
     * but not as a whole. The order of constants in an interface has no effect on their values or
     * on lookup.
     */
    public static final String REPT_APP_DELIMITED_APP = "rept_app_delimited_app";
    public static final String REPT_APP_DELIMITED_DAYS_OLD = "rept_app_delimited_days_old";
    public static final String REPT_APP_DELIMITED_FILEDATE = "rept_app_delimited_filedate";
    public static final String REPT_APP_DELIMITED_FILENAME = "rept_app_delimited_filename";
    public static final String REPT_APP_DELIMITED_FILESIZE = "rept_app_delimited_filesize";
    public static final String REPT_APP_DELIMITED_MISSING_FILE = "rept_app_delimited_missing_file";
    public static final String REPT_APP_DELIMITED_OWNER = "rept_app_delimited_owner";
    public static final String REPT_APP_DELIMITED_REFRESH_DATE = "rept_app_delimited_refresh_date";
    public static final String REPT_APP_DELIMITED_SECONDARY_OWNERS = "rept_app_delimited_secondary_owners";
    public static final String REPT_APP_DELIMITED_TITLE = "rept_app_delimited_title";
    public static final String REPT_APP_FILTER_APPLICATIONS = "rept_app_filter_applications";
    public static final String REPT_APP_FILTER_OWNERS = "rept_app_filter_owners";
    public static final String REPT_APP_GRID_COL_APP = "rept_app_grid_col_app";
    public static final String REPT_APP_GRID_COL_OWNER = "rept_app_grid_col_owner";
    public static final String REPT_APP_GRID_COL_REVOKER = "rept_app_grid_col_revoker";
    public static final String REPT_APP_GRID_COL_SECONDARY_OWNERS = "rept_app_grid_col_secondary_owners";
    public static final String REPT_APP_GRID_COL_TYPE = "rept_app_grid_col_type";
    public static final String REPT_APP_GRID_TITLE = "rept_app_grid_title";
    public static final String REPT_APP_LABEL_APP = "rept_app_label_app";
    public static final String REPT_APP_LABEL_BIZ_PROCESS = "rept_app_label_biz_process";
    public static final String REPT_APP_LABEL_CREATED = "rept_app_label_created";
    public static final String REPT_APP_LABEL_DESCRIPTION = "rept_app_label_description";
    public static final String REPT_APP_LABEL_IIQ_AUTH = "rept_app_label_iiq_auth";
    public static final String REPT_APP_LABEL_LAST_UPDATED = "rept_app_label_last_updated";
    public static final String REPT_APP_LABEL_OWNER = "rept_app_label_owner";
    public static final String REPT_APP_LABEL_TYPE = "rept_app_label_type";
    /**
     * These three keys are distinct. REPT_APP_NO_SECONDARY_OWNERS_FOR_APP adds a suffix and is not
     * an alias of REPT_APP_NO_SECONDARY_OWNERS.
     */
    public static final String REPT_APP_NO_REVOKERS = "rept_app_no_revokers";
    public static final String REPT_APP_NO_SECONDARY_OWNERS = "rept_app_no_secondary_owners";
    public static final String REPT_APP_NO_SECONDARY_OWNERS_FOR_APP = "rept_app_no_secondary_owners_for_app";
    public static final String REPT_APP_PROPERTIES_SECTION = "rept_app_properties_section";
    public static final String REPT_APP_RISK_COL_APP = "rept_app_risk_col_app";
    public static final String REPT_APP_RISK_COL_COMP_SCORE = "rept_app_risk_col_comp_score";
    public static final String REPT_APP_RISK_TITLE = "rept_app_risk_title";
    public static final String REPT_APP_SCHEMA_COL_OBJ_IDENTITY_ATTR = "rept_app_schema_col_obj_identity_attr";
    public static final String REPT_APP_SCHEMA_COL_OBJ_NAMING_ATTR = "rept_app_schema_col_obj_naming_attr";
    public static final String REPT_APP_SCHEMA_COL_OBJ_TYPE = "rept_app_schema_col_obj_type";
    public static final String REPT_APP_SCHEMA_TITLE = "rept_app_schema_title";
    public static final String REPT_APP_SECTION_LABEL = "rept_app_section_label";
    public static final String REPT_APP_SECTION_SECONDARY_OWNERS = "rept_app_section_secondary_owners";
    /**
     * REPT_APP_STATUS_HELP_APPS and REPT_APP_STATUS_LABEL_APPS form a label and help pair for the
     * same input, following the FIELD and HELP pattern used by the certification keys.
     */
    public static final String REPT_APP_STATUS_COL_APP_NAME = "rept_app_status_col_app_name";
    public static final String REPT_APP_STATUS_COL_ASSIGNMENTS = "rept_app_status_col_assignments";
    public static final String REPT_APP_STATUS_COL_ENTITLEMENTS = "rept_app_status_col_entitlements";
    public static final String REPT_APP_STATUS_COL_LAST_AGG = "rept_app_status_col_last_agg";
    public static final String REPT_APP_STATUS_COL_NEWEST_REFRESH = "rept_app_status_col_newest_refresh";
    public static final String REPT_APP_STATUS_COL_NUM_ACCOUNTS = "rept_app_status_col_num_accounts";
    public static final String REPT_APP_STATUS_COL_OLDEST_REFRESH = "rept_app_status_col_oldest_refresh";
    public static final String REPT_APP_STATUS_HELP_APPS = "rept_app_status_help_apps";
    public static final String REPT_APP_STATUS_LABEL_APPS = "rept_app_status_label_apps";
    public static final String REPT_APP_TITLE = "rept_app_title";
    /**
     * REPT_APP_USER_REPORT_TITLE and REPT_APP_USER_TITLE are separate keys despite the shared
     * prefix. Each needs its own message.
     */
    public static final String REPT_APP_USER_COL_ACCOUNT = "rept_app_user_col_account";
    public static final String REPT_APP_USER_COL_IDENTITY_FULL_NAME = "rept_app_user_col_identity_full_name";
    public static final String REPT_APP_USER_COL_IDENTITY_NAME = "rept_app_user_col_identity_name";
    public static final String REPT_APP_USER_REPORT_TITLE = "rept_app_user_report_title";
    public static final String REPT_APP_USER_TITLE = "rept_app_user_title";
}
