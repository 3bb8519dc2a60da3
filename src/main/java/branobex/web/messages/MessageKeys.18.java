package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Message keys for the certification pages, held as string constants on an interface. Every field
 * here is implicitly public, static and final, and each is a compile-time constant, so the
 * compiler copies the string into every class that reads it. If a value changes, every class that
 * uses it must be rebuilt, or it keeps looking up the old key. A class that implements this
 * interface can use the names unqualified.
 */
@Untraced
public interface MessageKeys {

    /**
     * Entries are kept in ascending order of their string values, compared character by character,
     * and not in order of the constant names. The two orders differ where an underscore meets a
     * letter: "_" sorts after upper-case letters and before lower-case ones. Place a new key by
     * its value so the order holds across all the groups, including the ones split off by blank
     * lines.
     */
    public static final String CERT_ERR_ACTIVE_PERIOD_DATE_PAST = "cert_err_active_period_date_past";
    public static final String CERT_ERR_CHALLENGE_PERIOD_DATE_PAST = "cert_err_challenge_period_date_past";
    public static final String CERT_ERR_REMEDIATION_PERIOD_DATE_PAST = "cert_err_remediation_period_date_past";

    /**
     * With one mixed-case exception further down, each value is the constant name in lower case,
     * and no two constants share a value. Reusing a value already present would make two names
     * resolve to the same message, so check the whole file before adding one.
     */
    public static final String CERT_EVENT_DELETED = "cert_event_deleted";
    public static final String CERT_EVENT_EVENT_OPTIONS_HEADER = "cert_event_event_options_header";
    public static final String CERT_EVENT_NEW_CERT_EVENT_BTN = "cert_event_new_cert_event_btn";
    public static final String CERT_EVENT_SAVED = "cert_event_saved";
    public static final String CERT_EVENT_TBL_HEADER_ATTRIBUTE_NAME = "cert_event_tbl_header_attribute_name";
    public static final String CERT_EVENT_TBL_HEADER_DISABLED = "cert_event_tbl_header_disabled";
    public static final String CERT_EVENT_TBL_HEADER_NAME = "cert_event_tbl_header_name";
    public static final String CERT_EVENT_TBL_HEADER_OWNER = "cert_event_tbl_header_owner";
    public static final String CERT_EVENT_TBL_HEADER_TYPE = "cert_event_tbl_header_type";

    public static final String CERT_EXCLUSIONS_BUTTON_SHOW_DESCRIPTIONS = "cert_exclusions_button_show_descriptions";
    public static final String CERT_EXCLUSIONS_BUTTON_SHOW_VALUES = "cert_exclusions_button_show_values";
    public static final String CERT_EXCLUSIONS_COL_ACCOUNT = "cert_exclusions_col_account";
    public static final String CERT_EXCLUSIONS_COL_ACCOUNT_GRP = "cert_exclusions_col_account_grp";
    public static final String CERT_EXCLUSIONS_COL_APPLICATION = "cert_exclusions_col_application";
    public static final String CERT_EXCLUSIONS_COL_DESC = "cert_exclusions_col_desc";
    public static final String CERT_EXCLUSIONS_COL_IDENTITY = "cert_exclusions_col_identity";
    public static final String CERT_EXCLUSIONS_COL_REASON = "cert_exclusions_col_reason";
    public static final String CERT_EXCLUSIONS_COL_ROLE = "cert_exclusions_col_role";
    public static final String CERT_EXCLUSIONS_COL_TYPE = "cert_exclusions_col_type";
    public static final String CERT_EXCLUSIONS_FILTER_BY_ACCOUNT_GROUP = "cert_exclusions_filter_by_account_group";
    public static final String CERT_EXCLUSIONS_FILTER_BY_DATA_OWNER = "cert_exclusions_filter_by_data_owner";
    public static final String CERT_EXCLUSIONS_FILTER_BY_IDENTITY = "cert_exclusions_filter_by_identity";
    public static final String CERT_EXCLUSIONS_FILTER_BY_ROLE = "cert_exclusions_filter_by_role";
    public static final String CERT_EXCLUSIONS_TITLE = "cert_exclusions_title";
    @MobileMessage
    public static final String CERT_FORWARD_CHILD_CERT = "cert_forward_child_cert";
    @MobileMessage
    public static final String CERT_FORWARD_DIALOG_HELP_TEXT = "cert_forward_dialog_help_text";
    public static final String CERT_GEN_TERMINATED = "cert_gen_terminated";
    public static final String CERT_GRID_MULTIPLE_RELATED_VIOLATION = "cert_grid_multiple_related_violation";
    public static final String CERT_GRID_NO_ITEMS_FOUND = "cert_grid_no_items_found";
    public static final String CERT_GRID_SINGLE_RELATED_VIOLATION = "cert_grid_single_related_violation";
    public static final String CERT_GRP_BUTTON_ACTIVATE = "cert_grp_button_activate";
    public static final String CERT_GRP_BUTTON_BACK = "cert_grp_button_back";
    public static final String CERT_GRP_BUTTON_CANCEL = "cert_grp_button_cancel";
    public static final String CERT_GRP_CHART_ACKNOWLEDGED = "cert_grp_chart_acknowledged";
    public static final String CERT_GRP_CHART_ALLOWED = "cert_grp_chart_allowed";
    public static final String CERT_GRP_CHART_APPROVED = "cert_grp_chart_approved";
    public static final String CERT_GRP_CHART_OPEN = "cert_grp_chart_open";
    public static final String CERT_GRP_CHART_REMEDIATED = "cert_grp_chart_remediated";
    public static final String CERT_GRP_CHART_TITLE_ACCOUNTS = "cert_grp_chart_title_accounts";
    public static final String CERT_GRP_CHART_TITLE_ACCT_GRP_MEMB = "cert_grp_chart_title_acct_grp_memb";
    public static final String CERT_GRP_CHART_TITLE_ACCT_GRP_PERMS = "cert_grp_chart_title_acct_grp_perms";
    public static final String CERT_GRP_CHART_TITLE_CAPABILITIES = "cert_grp_chart_title_capabilities";
    public static final String CERT_GRP_CHART_TITLE_ENTITLEMENTS = "cert_grp_chart_title_entitlements";
    public static final String CERT_GRP_CHART_TITLE_INHERITED_ROLES = "cert_grp_chart_title_inherited_roles";
    public static final String CERT_GRP_CHART_TITLE_PERMITTED_ROLES = "cert_grp_chart_title_permitted_roles";
    public static final String CERT_GRP_CHART_TITLE_PROFILES = "cert_grp_chart_title_profiles";
    public static final String CERT_GRP_CHART_TITLE_REQ_ROLES = "cert_grp_chart_title_req_roles";
    public static final String CERT_GRP_CHART_TITLE_ROLES = "cert_grp_chart_title_roles";
    public static final String CERT_GRP_CHART_TITLE_SCOPES = "cert_grp_chart_title_scopes";
    public static final String CERT_GRP_CHART_TITLE_VIOLATIONS = "cert_grp_chart_title_violations";
    public static final String CERT_GRP_CREATED = "cert_grp_created";
    public static final String CERT_GRP_ENTITY_ACCT_GRP_COMPLETED = "cert_grp_entity_acct_grp_completed";
    public static final String CERT_GRP_ENTITY_ENTITLEMENTS_COMPLETED = "cert_grp_entity_entitlements_completed";
    public static final String CERT_GRP_ENTITY_IDENTITIES_COMPLETED = "cert_grp_entity_identities_completed";
    public static final String CERT_GRP_ENTITY_ROLES_COMPLETED = "cert_grp_entity_roles_completed";
    public static final String CERT_GRP_EXCLUSIONS = "cert_grp_exclusions";
    public static final String CERT_GRP_GRID_ACTION_CHANGE_OWNER = "cert_grp_grid_action_change_owner";
    public static final String CERT_GRP_GRID_ACTION_CREATE_FROM_TEMPLATE = "cert_grp_grid_action_create_from_template";
    public static final String CERT_GRP_GRID_ACTION_FORWARD = "cert_grp_grid_action_forward";
    public static final String CERT_GRP_GRID_CHANGE_OWNER_DIALOG_BUTTON_CANCEL = "cert_grp_grid_change_owner_dialog_button_cancel";
    public static final String CERT_GRP_GRID_CHANGE_OWNER_DIALOG_BUTTON_SAVE = "cert_grp_grid_change_owner_dialog_button_save";
    public static final String CERT_GRP_GRID_CHANGE_OWNER_DIALOG_TITLE = "cert_grp_grid_change_owner_dialog_title";
    public static final String CERT_GRP_GRID_LABEL_COMPLETION = "cert_grp_grid_label_completion";
    public static final String CERT_GRP_GRID_LABEL_CREATED = "cert_grp_grid_label_created";
    public static final String CERT_GRP_GRID_LABEL_ESIGNED = "cert_grp_grid_label_esigned";
    public static final String CERT_GRP_GRID_LABEL_NEW_OWNER = "cert_grp_grid_label_new_owner";
    public static final String CERT_GRP_GRID_LABEL_OWNER = "cert_grp_grid_label_owner";
    public static final String CERT_GRP_GRID_SEARCH = "cert_grp_grid_search";
    public static final String CERT_GRP_ITEMS_COMPLETED = "cert_grp_items_completed";
    public static final String CERT_GRP_MSG_ACTIVATE_STARTED = "cert_grp_msg_activate_started";
    public static final String CERT_GRP_MSG_CANCEL_STARTED = "cert_grp_msg_cancel_started";
    public static final String CERT_GRP_NAME = "cert_grp_name";
    public static final String CERT_GRP_NO_ACCESS_REVIEWS_CREATED = "cert_grp_no_access_reviews_created";
    public static final String CERT_GRP_OWNER = "cert_grp_owner";
    public static final String CERT_GRP_PANEL_ERRORS_AND_WARNINGS = "cert_grp_panel_errors_and_warnings";
    public static final String CERT_GRP_PANEL_STATS = "cert_grp_panel_stats";
    public static final String CERT_GRP_REVIEWS_CERTIFIER = "cert_grp_reviews_certifier";
    public static final String CERT_GRP_REVIEWS_COL_CERTIFIERS = "cert_grp_reviews_col_certifiers";
    public static final String CERT_GRP_REVIEWS_COL_DESC = "cert_grp_reviews_col_desc";
    public static final String CERT_GRP_REVIEWS_COL_DUE = "cert_grp_reviews_col_due";
    public static final String CERT_GRP_REVIEWS_COL_ELECTRONICALLY_SIGNED = "cert_grp_reviews_col_electronically_signed";
    /**
     * The FALSE and TRUE keys are separate constants next to the column key above. The value order
     * puts "_false" before "_true".
     */
    public static final String CERT_GRP_REVIEWS_COL_ELECTRONICALLY_SIGNED_FALSE = "cert_grp_reviews_col_electronically_signed_false";
    public static final String CERT_GRP_REVIEWS_COL_ELECTRONICALLY_SIGNED_TRUE = "cert_grp_reviews_col_electronically_signed_true";
    public static final String CERT_GRP_REVIEWS_COL_PERC_COMPLETE = "cert_grp_reviews_col_perc_complete";
    public static final String CERT_GRP_REVIEWS_COL_PHASE = "cert_grp_reviews_col_phase";
    public static final String CERT_GRP_REVIEWS_COL_PHASE_END = "cert_grp_reviews_col_phase_end";
    public static final String CERT_GRP_REVIEWS_COL_SIGNED = "cert_grp_reviews_col_signed";
    public static final String CERT_GRP_REVIEWS_COL_TAGS = "cert_grp_reviews_col_tags";
    /**
     * COMPLETE and COMPLETED are two different keys that differ by one letter. Renaming either
     * one, or swapping which one a caller uses, changes the message shown without any compile
     * error.
     */
    public static final String CERT_GRP_REVIEWS_COMPLETE = "cert_grp_reviews_complete";
    public static final String CERT_GRP_REVIEWS_COMPLETED = "cert_grp_reviews_completed";
    public static final String CERT_GRP_REVIEWS_DUE = "cert_grp_reviews_due";
    public static final String CERT_GRP_REVIEWS_EMAIL = "cert_grp_reviews_email";
    public static final String CERT_GRP_REVIEWS_FILTER_BY_NAME = "cert_grp_reviews_filter_by_name";
    public static final String CERT_GRP_REVIEWS_PHASE = "cert_grp_reviews_phase";
    public static final String CERT_GRP_REVIEWS_TAGS = "cert_grp_reviews_tags";
    public static final String CERT_GRP_REVIEWS_TITLE = "cert_grp_reviews_title";
    /**
     * STATS_PENDING and STATUS_PENDING below are separate keys with separate values, so they are
     * easy to mix up. "stats_" sorts before "status" because 's' comes before 'u'.
     */
    public static final String CERT_GRP_STATS_PENDING = "cert_grp_stats_pending";
    public static final String CERT_GRP_STATUS_ACTIVATING = "cert_grp_status_activating";
    public static final String CERT_GRP_STATUS_ACTIVE = "cert_grp_status_active";
    public static final String CERT_GRP_STATUS_ARCHIVED = "cert_grp_status_archived";
    public static final String CERT_GRP_STATUS_CANCELING = "cert_grp_status_canceling";
    public static final String CERT_GRP_STATUS_COMPLETED = "cert_grp_status_completed";
    public static final String CERT_GRP_STATUS_ERROR = "cert_grp_status_error";
    public static final String CERT_GRP_STATUS_PENDING = "cert_grp_status_pending";
    public static final String CERT_GRP_STATUS_STAGED = "cert_grp_status_staged";
    public static final String CERT_GRP_TYPE_CERTIFICATION = "cert_grp_type_certification";
    public static final String CERT_GRP_VIEW_EXCLUSIONS = "cert_grp_view_exclusions";
    public static final String CERT_GRP_VIEW_SCHEDULE = "cert_grp_view_schedule";
    public static final String CERT_ITEM_ACCT_GRP_ENTS_CLICK_FOR_ACCT_DETAILS = "cert_item_acct_grp_ents_click_for_acct_details";
    public static final String CERT_ITEM_ACCT_GRP_ENTS_CLICK_FOR_IDENTITY_DETAILS = "cert_item_acct_grp_ents_click_for_identity_details";
    public static final String CERT_ITEM_ACCT_GRP_ENTS_NO_IDENTITY = "cert_item_acct_grp_ents_no_identity";
    public static final String CERT_ITEM_ACCT_GRP_ENTS_PERM_FLAG = "cert_item_acct_grp_ents_perm_flag";
    public static final String CERT_ITEM_BUTTON_ACKNOWLEDGE = "cert_item_button_acknowledge";
    @MobileMessage
    public static final String CERT_ITEM_CHALLENGE_DECISION_ACCEPTED = "cert_item_challenge_decision_accepted";
    @MobileMessage
    public static final String CERT_ITEM_CHALLENGE_DECISION_REJECTED = "cert_item_challenge_decision_rejected";
    public static final String CERT_ITEM_DESC_ACCOUNT = "cert_item_desc_account";
    public static final String CERT_ITEM_DESC_BUNDLE = "cert_item_desc_bundle";
    public static final String CERT_ITEM_DESC_EXCEPTION = "cert_item_desc_exception";
    public static final String CERT_ITEM_DESC_HIERARCHY = "cert_item_desc_hierarchy";
    public static final String CERT_ITEM_DESC_PROFILE = "cert_item_desc_profile";
    public static final String CERT_ITEM_DESC_VIOLATION = "cert_item_desc_violation";
    public static final String CERT_ITEM_ERR_CANT_CHG_AFTER_CHLG = "cert_item_err_cant_chg_after_chlg";
    public static final String CERT_ITEM_ERR_CANT_DECIDE_ON_DELEGATED_ENTITY = "cert_item_err_cant_decide_on_delegated_entity";
    public static final String CERT_ITEM_ERR_CANT_DECIDE_ON_DELEGATED_ITEM = "cert_item_err_cant_decide_on_delegated_item";
    public static final String CERT_ITEM_ERR_CANT_REMOVE_REVOKE = "cert_item_err_cant_remove_revoke";
    public static final String CERT_ITEM_ERR_DELEGATE_CANT_CHG = "cert_item_err_delegate_cant_chg";
    public static final String CERT_ITEM_ERR_WORK_ITEM_OWNER_CANT_CHG = "cert_item_err_work_item_owner_cant_chg";
    public static final String CERT_ITEM_IMG_TITLE_EXCEPTION_EXPIRED = "cert_item_img_title_exception_expired";
    public static final String CERT_ITEM_IMG_TITLE_ITEM_CHALLENGE_DECISION_EXPIRED = "cert_item_img_title_item_challenge_decision_expired";
    public static final String CERT_ITEM_IMG_TITLE_ITEM_REJECTED = "cert_item_img_title_item_rejected";
    public static final String CERT_ITEM_IMG_TITLE_PENDING_REVIEW = "cert_item_img_title_pending_review";
    public static final String CERT_ITEM_LINK_ACCEPT_OR_REJECT_CHALLENGE = "cert_item_link_accept_or_reject_challenge";
    public static final String CERT_ITEM_LINK_TITLE_DECISION_CHALLENGED = "cert_item_link_title_decision_challenged";
    public static final String CERT_ITEM_LINK_TITLE_VIEW_COMMENTS = "cert_item_link_title_view_comments";
    public static final String CERT_ITEM_LINK_VIEW_ACCEPT_COMMENTS = "cert_item_link_view_accept_comments";
    public static final String CERT_ITEM_LINK_VIEW_CHALLENGE_DECISION_COMMENTS = "cert_item_link_view_challenge_decision_comments";
    public static final String CERT_ITEM_LINK_VIEW_COMMENTS = "cert_item_link_view_comments";
    public static final String CERT_ITEM_LINK_VIEW_REJECT_COMMENTS = "cert_item_link_view_reject_comments";
    public static final String CERT_ITEM_ROLE_COMP_GRANT_DECISION = "cert_item_role_comp_grant_decision";
    public static final String CERT_ITEM_ROLE_COMP_GRANT_DESC = "cert_item_role_comp_grant_desc";
    public static final String CERT_ITEM_ROLE_COMP_GRANT_NAME = "cert_item_role_comp_grant_name";
    public static final String CERT_ITEM_ROLE_COMP_GRANT_NO_MATCHING = "cert_item_role_comp_grant_no_matching";
    public static final String CERT_ITEM_ROLE_COMP_GRANT_TYPE = "cert_item_role_comp_grant_type";
    /**
     * GRANTS sorts after GRANT_TYPE because the values are compared. In "grant_type" against
     * "grants", '_' comes before 's'. Comparing the names instead would put GRANTS first, since
     * 'S' comes before '_'.
     */
    public static final String CERT_ITEM_ROLE_COMP_GRANTS = "cert_item_role_comp_grants";
    public static final String CERT_ITEM_ROLE_COMP_PARENT_ROLES_NAME = "cert_item_role_comp_parent_roles_name";
    public static final String CERT_ITEM_ROLE_COMP_PROFILES = "cert_item_role_comp_profiles";
    public static final String CERT_ITEM_ROLE_COMP_RELATED_ROLES = "cert_item_role_comp_related_roles";
    public static final String CERT_ITEM_ROLE_COMP_RELATED_ROLES_DECISION = "cert_item_role_comp_related_roles_decision";
    public static final String CERT_ITEM_ROLE_COMP_RELATED_ROLES_DESC = "cert_item_role_comp_related_roles_desc";
    public static final String CERT_ITEM_ROLE_COMP_RELATED_ROLES_NAME = "cert_item_role_comp_related_roles_name";
    public static final String CERT_ITEM_ROLE_COMP_RELATED_ROLES_TYPE = "cert_item_role_comp_related_roles_type";
    public static final String CERT_ITEM_ROLE_COMP_ROLE_PROFILE_DESC = "cert_item_role_comp_role_profile_desc";
    public static final String CERT_ITEM_SEE_ENTITLEMENTS_GRANTED_TO_ROLE = "cert_item_see_entitlements_granted_to_role";
    /**
     * The STAT_ keys come before the STATE_ keys because "stat_" sorts ahead of "state" by value.
     * These are two separate families, so a key added for one must not take the other prefix.
     */
    public static final String CERT_ITEM_STAT_CHALLENGED = "cert_item_stat_challenged";
    public static final String CERT_ITEM_STAT_COMPLETE = "cert_item_stat_complete";
    public static final String CERT_ITEM_STAT_DELEGATED = "cert_item_stat_delegated";
    public static final String CERT_ITEM_STAT_OPEN = "cert_item_stat_open";
    public static final String CERT_ITEM_STAT_RETURNED = "cert_item_stat_returned";
    public static final String CERT_ITEM_STAT_REVIEW = "cert_item_stat_review";
    /**
     * STATE_ keys follow every STAT_ key, for the value-order reason given above. Sorting by
     * constant name would put STATE_ first.
     */
    public static final String CERT_ITEM_STATE_CERTIFICATION_REQUIRED = "cert_item_state_certification_required";
    public static final String CERT_ITEM_STATE_CERTIFIED = "cert_item_state_certified";
    public static final String CERT_ITEM_STATE_OVERDUE = "cert_item_state_overdue";
    public static final String CERT_ITEM_SUBTYPE_ASSIGNED_ROLE = "cert_item_subtype_assigned_role";
    @MobileMessage
    public static final String CERT_ITEM_SUBTYPE_ENTITLEMENT = "cert_item_subtype_entitlement";
    @MobileMessage
    public static final String CERT_ITEM_SUBTYPE_PERMISSION = "cert_item_subtype_permission";
    /**
     * Singular and plural forms are four independent keys: ATTR, ATTRS, PERM and PERMS. Each
     * singular form sorts directly before its plural. Removing or renaming one half of a pair
     * leaves the other half in place.
     */
    public static final String CERT_ITEM_TBL_COL_DESCRIPTION_ATTR = "cert_item_tbl_col_description_attr";
    public static final String CERT_ITEM_TBL_COL_DESCRIPTION_ATTRS = "cert_item_tbl_col_description_attrs";
    public static final String CERT_ITEM_TBL_COL_DESCRIPTION_PERM = "cert_item_tbl_col_description_perm";
    public static final String CERT_ITEM_TBL_COL_DESCRIPTION_PERMS = "cert_item_tbl_col_description_perms";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_ACCOUNT = "cert_item_tbl_header_account";
    /**
     * Unlike its neighbours, this value keeps the mixed case "accountDisplayName", so it is not
     * the lower-cased constant name. A lookup by string has to use exactly this casing. The
     * upper-case 'D' is also why it sorts before "account_group": 'D' comes before '_'.
     */
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_ACCOUNTDISPLAYNAME = "cert_item_tbl_header_accountDisplayName";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_ACCOUNT_GROUP = "cert_item_tbl_header_account_group";
    /**
     * ACCOUNTID follows ACCOUNT_GROUP because its value "accountid" has 'i' where the other has
     * '_', and '_' sorts before lower-case letters. By constant name the order would be reversed.
     */
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_ACCOUNTID = "cert_item_tbl_header_accountid";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_ACTION = "cert_item_tbl_header_action";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_APPLICATION = "cert_item_tbl_header_application";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_APPLICATION_DESCRIPTION = "cert_item_tbl_header_application_description";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_ATTRIBUTE = "cert_item_tbl_header_attribute";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_BUNDLE = "cert_item_tbl_header_bundle";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_CHANGES_DETECTED = "cert_item_tbl_header_changes_detected";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_CLASSIFICATIONS = "cert_item_tbl_header_classifications";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_COMMENT = "cert_item_tbl_header_comment";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_COMMENT_FROM_USER = "cert_item_tbl_header_comment_from_user";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_COMPOSITESCORE = "cert_item_tbl_header_compositescore";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_DATA_ITEM = "cert_item_tbl_header_data_item";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_DECISION = "cert_item_tbl_header_decision";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_DESCRIPTION = "cert_item_tbl_header_description";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_DISPLAY_NAME = "cert_item_tbl_header_display_name";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_ENTITLEMENT = "cert_item_tbl_header_entitlement";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_ENTITLEMENT_DESCRIPTION = "cert_item_tbl_header_entitlement_description";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_FIRSTNAME = "cert_item_tbl_header_firstname";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_FULL_DESCRIPTION = "cert_item_tbl_header_full_description";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_IDENTITY = "cert_item_tbl_header_identity";
    /**
     * The "iiq" segment in this value is lower case like the rest of the string. It must stay this
     * way for the value to keep matching the lower-cased constant name and to keep its place in
     * the value order between "identity" and "instance".
     */
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_IIQ_ELEVATED_ACCESS = "cert_item_tbl_header_iiq_elevated_access";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_INSTANCE = "cert_item_tbl_header_instance";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_LASTNAME = "cert_item_tbl_header_lastname";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_OVERDUE = "cert_item_tbl_header_overdue";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_POLICY_DESCRIPTION = "cert_item_tbl_header_policy_description";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_POLICY_NAME = "cert_item_tbl_header_policy_name";
    @MobileMessage
    public static final String CERT_ITEM_TBL_HEADER_POLICY_RULE_DESCRIPTION = "cert_item_tbl_header_policy_rule_description";

}
