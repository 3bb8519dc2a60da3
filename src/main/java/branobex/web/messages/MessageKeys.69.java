package branobex.web.messages;

import branobex.tools.Untraced;

@Untraced
public interface MessageKeys {
    //////// UI MESSAGES ////////

    @MobileMessage
    public static final String UI_CAM_SCOPE_DETAILS_SELECT_SCOPE_TO_VIEW = "ui_cam_scope_details_select_scope_to_view";
    @MobileMessage
    public static final String UI_CAM_SCOPES_HEADER = "ui_cam_scopes_header";
    @MobileMessage
    public static final String UI_CAM_SERVER_ERRORS = "ui_cam_server_errors"; 
    @MobileMessage
    public static final String UI_CAM_SERVICE_RESOURCES = "ui_cam_service_resources"; 
    @MobileMessage
    public static final String UI_CAM_SERVICE_TYPE = "ui_cam_service_type";
    @MobileMessage
    public static final String UI_CAM_SERVICES_HEADER = "ui_cam_services_header";
    @MobileMessage
    public static final String UI_CAM_SERVICES_NO_DATA = "ui_cam_services_no_data";
    @MobileMessage
    public static final String UI_CAM_SERVICES_URI_HEADER = "ui_cam_services_uri_header";    
    @MobileMessage
    public static final String UI_CAM_SERVICES_VIEW_DETAILS = "ui_cam_services_view_details"; 
    @MobileMessage
    public static final String UI_CANCEL = "ui_cancel";
    @MobileMessage
    public static final String UI_CANCEL_REQUEST = "ui_cancel_request";
    /**
     * UI_CARD_DATA_* comes before UI_CARDLIST_* because '_' sorts before 'l' in the lower-case
     * values. In the upper-case names, 'L' sorts before '_', so ordering by name would swap these
     * groups.
     */
    @MobileMessage
    public static final String UI_CARD_DATA_LESS = "ui_card_data_less";
    @MobileMessage
    public static final String UI_CARD_DATA_LESS_SR = "ui_card_data_less_sr";
    @MobileMessage
    public static final String UI_CARD_DATA_MORE = "ui_card_data_more";
    @MobileMessage
    public static final String UI_CARD_DATA_MORE_SR = "ui_card_data_more_sr";
    @MobileMessage
    public static final String UI_CARDLIST_FILTER = "ui_cardlist_filter";
    @MobileMessage
    public static final String UI_CARDLIST_NO_DETAILS_AVAILABLE = "ui_cardlist_no_details_available";
    @MobileMessage
    public static final String UI_CARDLIST_SEARCH_BUTTON_SR = "ui_cardlist_search_button_sr";
    @MobileMessage
    public static final String UI_CARDLIST_SEARCH_PLACEHOLDER_DEFAULT = "ui_cardlist_search_placeholder_default";
    @MobileMessage
    public static final String UI_CARDLIST_SHOW_SIGNED_CERTS = "ui_cardlist_show_signed_certs";
    @MobileMessage
    public static final String UI_CARDLIST_SORT_ASC_SR = "ui_cardlist_sort_asc_sr";
    @MobileMessage
    public static final String UI_CARDLIST_SORT_ASC_TITLE = "ui_cardlist_sort_asc_title";
    @MobileMessage
    public static final String UI_CARDLIST_SORT_DESC_SR = "ui_cardlist_sort_desc_sr";
    @MobileMessage
    public static final String UI_CARDLIST_SORT_DESC_TITLE = "ui_cardlist_sort_desc_title";
    @MobileMessage
    public static final String UI_CARDLIST_SORT_DIRECTION_BUTTON_SR = "ui_cardlist_sort_direction_button_sr";
    @MobileMessage
    public static final String UI_CARDLIST_SORTBY = "ui_cardlist_sortby";
    @MobileMessage
    public static final String UI_CARDLIST_SORTBY_SR = "ui_cardlist_sortby_sr";
    /**
     * Digits sort before letters, so this key comes ahead of every UI_CERT_A* key.
     */
    @MobileMessage
    public static final String UI_CERT_508_REQUIRED = "ui_cert_508_required";
    @MobileMessage
    public static final String UI_CERT_ACCOUNT_GROUP_REVOKE_ENTITY_DELEGATION_REVOKE_MSG = "ui_cert_account_group_revoke_entity_delegation_revoke_msg";
    @MobileMessage
    public static final String UI_CERT_ACCOUNT_GROUP_REVOKE_ENTITY_DELEGATION_TITLE = "ui_cert_account_group_revoke_entity_delegation_title";
    @MobileMessage
    public static final String UI_CERT_ACTION_COLUMN_MENU_BUTTON_SR = "ui_cert_action_column_menu_button_sr";
    @MobileMessage
    public static final String UI_CERT_ACTION_REQUIRED = "ui_cert_action_required";
    @MobileMessage
    public static final String UI_CERT_ACTIONS = "ui_cert_actions";
    @MobileMessage
    public static final String UI_CERT_ADDITIONAL_REVIEWS_TITLE = "ui_cert_additional_reviews_title";
    @MobileMessage
    public static final String UI_CERT_ALERT = "ui_cert_alert";
    @MobileMessage
    public static final String UI_CERT_ALL_ACCOUNT_GROUPS = "ui_cert_all_account_groups";
    @MobileMessage
    public static final String UI_CERT_ALL_ENTITLEMENTS = "ui_cert_all_entitlements";
    @MobileMessage
    public static final String UI_CERT_ALL_IDENTITIES = "ui_cert_all_identities";
    @MobileMessage
    public static final String UI_CERT_ALL_ROLES = "ui_cert_all_roles";
    @MobileMessage
    public static final String UI_CERT_BULK_BUTTON = "ui_cert_bulk_button";
    @MobileMessage
    public static final String UI_CERT_BULK_DECISIONS = "ui_cert_bulk_decisions";
    @MobileMessage
    public static final String UI_CERT_BULK_DECISIONS_SR = "ui_cert_bulk_decisions_sr";
    @MobileMessage
    public static final String UI_CERT_BUSINESS_ROLE_REVOKE_ENTITY_DELEGATION_REVOKE_MSG = "ui_cert_business_role_revoke_entity_delegation_revoke_msg";
    @MobileMessage
    public static final String UI_CERT_BUSINESS_ROLE_REVOKE_ENTITY_DELEGATION_TITLE = "ui_cert_business_role_revoke_entity_delegation_title";
    @MobileMessage
    public static final String UI_CERT_BUTTON_FINISH = "ui_cert_button_finish";
    @MobileMessage
    public static final String UI_CERT_BUTTON_RETRY = "ui_cert_button_retry";
    @MobileMessage
    public static final String UI_CERT_CAMPAIGNS_WIDGET_TOTAL = "ui_cert_campaigns_widget_total";
    @MobileMessage
    public static final String UI_CERT_CHALLENGE_ACTION = "ui_cert_challenge_action";
    @MobileMessage
    public static final String UI_CERT_CHALLENGE_COMMENTS_TITLE = "ui_cert_challenge_comments_title";
    @MobileMessage
    public static final String UI_CERT_CHALLENGE_HISTORY_PANEL_ACTION_TITLE = "ui_cert_challenge_history_panel_action_title";
    @MobileMessage
    public static final String UI_CERT_CHALLENGE_HISTORY_PANEL_ACTOR_TITLE = "ui_cert_challenge_history_panel_actor_title";
    @MobileMessage
    public static final String UI_CERT_CHALLENGE_HISTORY_PANEL_COMMENTS_TITLE = "ui_cert_challenge_history_panel_comments_title";
    @MobileMessage
    public static final String UI_CERT_CHALLENGE_HISTORY_PANEL_TITLE = "ui_cert_challenge_history_panel_title";
    /**
     * UI_CERT_CHANGING_* follows UI_CERT_CHALLENGE_* because 'l' sorts before 'n' at the first
     * differing character.
     */
    @MobileMessage
    public static final String UI_CERT_CHANGING_ACCOUNT_DECISION = "ui_cert_changing_account_decision";
    @MobileMessage
    public static final String UI_CERT_CHANGING_ACCOUNT_DECISION_TITLE = "ui_cert_changing_account_decision_title";
    @MobileMessage
    public static final String UI_CERT_COLUMNS = "ui_cert_columns";
    @MobileMessage
    public static final String UI_CERT_COMPLETE = "ui_cert_complete";
    /**
     * Keys that share a prefix come first in their plain form, then with suffixes. So
     * UI_CERT_COMPLETE is followed by UI_CERT_COMPLETED, UI_CERT_COMPLETION and
     * UI_CERT_COMPLETION_TITLE.
     */
    @MobileMessage
    public static final String UI_CERT_COMPLETED = "ui_cert_completed";
    @MobileMessage
    public static final String UI_CERT_COMPLETION = "ui_cert_completion";
    @MobileMessage
    public static final String UI_CERT_COMPLETION_TITLE = "ui_cert_completion_title";
    @MobileMessage
    public static final String UI_CERT_CONTINUE = "ui_cert_continue";
    @MobileMessage
    public static final String UI_CERT_CONTINUE_SR = "ui_cert_continue_sr";
    @MobileMessage
    public static final String UI_CERT_CREATED_BY = "ui_cert_created_by";
    @MobileMessage
    public static final String UI_CERT_DATA_OWNER_ENTITLEMENT_NAME = "ui_cert_data_owner_entitlement_name";
    @MobileMessage
    public static final String UI_CERT_DAYS_LEFT = "ui_cert_days_left";
    /**
     * UI_CERT_DECISION_HISTORY_PANEL_TITLE sorts before UI_CERT_DECISIONS_* because '_' sorts
     * before 's'.
     */
    @MobileMessage
    public static final String UI_CERT_DECISION_HISTORY_PANEL_TITLE = "ui_cert_decision_history_panel_title";
    @MobileMessage
    public static final String UI_CERT_DECISIONS_LEFT = "ui_cert_decisions_left";
    @MobileMessage
    public static final String UI_CERT_DECISIONS_REVIEW = "ui_cert_decisions_review";
    @MobileMessage
    public static final String UI_CERT_DELEGATION_HISTORY_PANEL_ACTOR_TITLE = "ui_cert_delegation_history_panel_actor_title";
    @MobileMessage
    public static final String UI_CERT_DELEGATION_HISTORY_PANEL_COMMENTS_TITLE = "ui_cert_delegation_history_panel_comments_title";
    @MobileMessage
    public static final String UI_CERT_DELEGATION_HISTORY_PANEL_TITLE = "ui_cert_delegation_history_panel_title";
    @MobileMessage
    public static final String UI_CERT_DELEGATION_SUBMIT_BUTTON = "ui_cert_delegation_submit_button";
    @MobileMessage
    public static final String UI_CERT_DEPENDENT_DECISION_BLOCKED_DIALOG = "ui_cert_dependent_decision_blocked_dialog";
    @MobileMessage
    public static final String UI_CERT_DEPENDENT_DECISION_BLOCKED_DIALOG_TITLE = "ui_cert_dependent_decision_blocked_dialog_title";
    @MobileMessage
    public static final String UI_CERT_DETAIL_EO_ACCESS = "ui_cert_detail_eo_access";
    @MobileMessage
    public static final String UI_CERT_DETAIL_EO_INHERITANCE = "ui_cert_detail_eo_inheritance";
    @MobileMessage
    public static final String UI_CERT_DETAIL_EO_MEMBERS = "ui_cert_detail_eo_members";
    @MobileMessage
    public static final String UI_CERT_DETAIL_EO_OBJECT_PROPS = "ui_cert_detail_eo_object_props";
    @MobileMessage
    public static final String UI_CERT_DETAIL_EO_ROLE_DETAILS = "ui_cert_detail_eo_role_details";
    @MobileMessage
    public static final String UI_CERT_DETAIL_EO_STANDARD_PROPS = "ui_cert_detail_eo_standard_props";
    @MobileMessage
    public static final String UI_CERT_DUE_DATE = "ui_cert_due_date";
    @MobileMessage
    public static final String UI_CERT_ELECTRONICALLY_SIGNED = "ui_cert_electronically_signed";
    @MobileMessage
    public static final String UI_CERT_EMAIL_REMINDER_TITLE = "ui_cert_email_reminder_title";
    /**
     * UI_CERT_ENT_OWNER_* keys sort before UI_CERT_ENTITLEMENT* because '_' sorts before 'i'.
     */
    @MobileMessage
    public static final String UI_CERT_ENT_OWNER_ACCOUNT_DETAILS = "ui_cert_ent_owner_account_details";
    @MobileMessage
    public static final String UI_CERT_ENT_OWNER_ACCOUNT_NAME = "ui_cert_ent_owner_account_name";
    @MobileMessage
    public static final String UI_CERT_ENT_OWNER_APPLICATION = "ui_cert_ent_owner_application";
    @MobileMessage
    public static final String UI_CERT_ENT_OWNER_APPLICATION_ACCOUNTS = "ui_cert_ent_owner_application_accounts";
    @MobileMessage
    public static final String UI_CERT_ENT_OWNER_DETAIL_DIALOG_TITLE = "ui_cert_ent_owner_detail_dialog_title";
    @MobileMessage
    public static final String UI_CERT_ENT_OWNER_IDENTITY_ATTRIBUTES = "ui_cert_ent_owner_identity_attributes";
    @MobileMessage
    public static final String UI_CERT_ENT_OWNER_IDENTITY_DETAILS = "ui_cert_ent_owner_identity_details";
    @MobileMessage
    public static final String UI_CERT_ENT_OWNER_INSTANCE = "ui_cert_ent_owner_instance";
    @MobileMessage
    public static final String UI_CERT_ENT_OWNER_LAST_REFRESH = "ui_cert_ent_owner_last_refresh";
    @MobileMessage
    public static final String UI_CERT_ENTITLEMENT = "ui_cert_entitlement";
    @MobileMessage
    public static final String UI_CERT_ENTITLEMENT_ATTRIBUTE = "ui_cert_entitlement_attribute";
    @MobileMessage
    public static final String UI_CERT_ENTITLEMENT_DISPLAY_NAME = "ui_cert_entitlement_display_name";
    @MobileMessage
    public static final String UI_CERT_ENTITLEMENT_FILTER_NAME_SR = "ui_cert_entitlement_filter_name_sr";
    @MobileMessage
    public static final String UI_CERT_ENTITLEMENT_FILTER_PERMISSION = "ui_cert_entitlement_filter_permission";
    @MobileMessage
    public static final String UI_CERT_ENTITLEMENT_FILTER_VALUE_SR = "ui_cert_entitlement_filter_value_sr";
    @MobileMessage
    public static final String UI_CERT_ENTITLEMENT_NAME = "ui_cert_entitlement_name";
    @MobileMessage
    public static final String UI_CERT_ENTITLEMENT_OWNER_REVOKE_ENTITY_DELEGATION_REVOKE_MSG = "ui_cert_entitlement_owner_revoke_entity_delegation_revoke_msg";
    @MobileMessage
    public static final String UI_CERT_ENTITLEMENT_OWNER_REVOKE_ENTITY_DELEGATION_TITLE = "ui_cert_entitlement_owner_revoke_entity_delegation_title";
    @MobileMessage
    public static final String UI_CERT_ENTITLEMENT_VALUE = "ui_cert_entitlement_value";
    @MobileMessage
    public static final String UI_CERT_ENTITY_FILTER_CLOSE = "ui_cert_entity_filter_close";
    @MobileMessage
    public static final String UI_CERT_ENTITY_ITEMS_LEFT = "ui_cert_entity_items_left";
    @MobileMessage
    public static final String UI_CERT_ENTITY_LIST_BUTTON = "ui_cert_entity_list_button";
    @MobileMessage
    public static final String UI_CERT_EXPIRATION = "ui_cert_expiration";
    @MobileMessage
    public static final String UI_CERT_EXPORT_CSV = "ui_cert_export_csv";
    @MobileMessage
    public static final String UI_CERT_FILE_FORMAT_CSV = "ui_cert_file_format_csv";
    /**
     * UI_CERT_FILTER_* keys come before UI_CERT_FILTERS_* because '_' sorts before 's'.
     */
    @MobileMessage
    public static final String UI_CERT_FILTER = "ui_cert_filter";
    @MobileMessage
    public static final String UI_CERT_FILTER_ACCOUNT_GROUPS = "ui_cert_filter_account_groups";
    @MobileMessage
    public static final String UI_CERT_FILTER_ENTITLEMENTS = "ui_cert_filter_entitlements";
    @MobileMessage
    public static final String UI_CERT_FILTER_IDENTITIES = "ui_cert_filter_identities";
    @MobileMessage
    public static final String UI_CERT_FILTER_IDENTITY_TYPE = "ui_cert_filter_identity_type";
    @MobileMessage
    public static final String UI_CERT_FILTER_ROLES = "ui_cert_filter_roles";
    /**
     * These four keys cover every combination of "applied" and "displayed", with "not" for each.
     * Keep the set whole when one of them changes.
     */
    @MobileMessage
    public static final String UI_CERT_FILTERS_APPLIED_AND_DISPLAYED = "ui_cert_filters_applied_and_displayed";
    @MobileMessage
    public static final String UI_CERT_FILTERS_APPLIED_AND_NOT_DISPLAYED = "ui_cert_filters_applied_and_not_displayed";
    @MobileMessage
    public static final String UI_CERT_FILTERS_NOT_APPLIED_AND_DISPLAYED = "ui_cert_filters_not_applied_and_displayed";
    @MobileMessage
    public static final String UI_CERT_FILTERS_NOT_APPLIED_AND_NOT_DISPLAYED = "ui_cert_filters_not_applied_and_not_displayed";
    @MobileMessage
    public static final String UI_CERT_FORWARD_BUTTON_DISABLED = "ui_cert_forward_button_disabled";
    @MobileMessage
    public static final String UI_CERT_FORWARD_CERTIFICATION = "ui_cert_forward_certification";
    @MobileMessage
    public static final String UI_CERT_FORWARD_IDENTITIES = "ui_cert_forward_identities";
    @MobileMessage
    public static final String UI_CERT_FORWARD_SR = "ui_cert_forward_sr";
    @MobileMessage
    public static final String UI_CERT_GO_BACK = "ui_cert_go_back";
    @MobileMessage
    public static final String UI_CERT_HISTORY_DIALOG_TITLE = "ui_cert_history_dialog_title";
    @MobileMessage
    public static final String UI_CERT_HISTORY_PENDING_DECISION_ACTION = "ui_cert_history_pending_decision_action";
    @MobileMessage
    public static final String UI_CERT_HISTORY_PENDING_DECISION_ACTOR = "ui_cert_history_pending_decision_actor";
    @MobileMessage
    public static final String UI_CERT_HISTORY_PENDING_DECISION_COMMENTS = "ui_cert_history_pending_decision_comments";
    @MobileMessage
    public static final String UI_CERT_HISTORY_PENDING_DECISION_DATE = "ui_cert_history_pending_decision_date";
    @MobileMessage
    public static final String UI_CERT_HISTORY_PENDING_DECISION_PANEL_TITLE = "ui_cert_history_pending_decision_panel_title";
    @MobileMessage
    public static final String UI_CERT_ITEM_ACCOUNT = "ui_cert_item_account";
    @MobileMessage
    public static final String UI_CERT_ITEM_ACCOUNT_WITH_INSTANCE = "ui_cert_item_account_with_instance";
    public static final String UI_CERT_ITEM_PARENT_UNAUTHORIZED_ACCESS = "ui_cert_item_parent_unauthorized_access";
    /**
     * This key is annotated even though the keys just before and after it are not. The annotation
     * belongs to each single field, not to a range of lines.
     */
    @MobileMessage
    public static final String UI_CERT_ITEM_PROPERTIES_CATEGORY_NAME = "ui_cert_item_properties_category_name";
    public static final String UI_CERT_ITEM_UNAUTHORIZED_ACCESS = "ui_cert_item_unauthorized_access";
    @MobileMessage
    public static final String UI_CERT_LOCKED_SAVE_FAILURE_TITLE = "ui_cert_locked_save_failure_title";
    @MobileMessage
    public static final String UI_CERT_MENU_ACCOUNT_DETAILS = "ui_cert_menu_account_details";
    @MobileMessage
    public static final String UI_CERT_MENU_ACCOUNT_DETAILS_SR = "ui_cert_menu_account_details_sr";
    @MobileMessage
    public static final String UI_CERT_MENU_COMMENT = "ui_cert_menu_comment";
    @MobileMessage
    public static final String UI_CERT_MENU_COMMENT_SR = "ui_cert_menu_comment_sr";
    @MobileMessage
    public static final String UI_CERT_MENU_DETAILS = "ui_cert_menu_details";
    @MobileMessage
    public static final String UI_CERT_MENU_DETAILS_SR = "ui_cert_menu_details_sr";
    @MobileMessage
    public static final String UI_CERT_MENU_EDIT_DECISION = "ui_cert_menu_edit_decision";
    @MobileMessage
    public static final String UI_CERT_MENU_EDIT_DECISION_SR = "ui_cert_menu_edit_decision_sr";
    @MobileMessage
    public static final String UI_CERT_MENU_HISTORY = "ui_cert_menu_history";
    @MobileMessage
    public static final String UI_CERT_MENU_HISTORY_SR = "ui_cert_menu_history_sr";
    @MobileMessage
    public static final String UI_CERT_MENU_ROLE_DETAILS = "ui_cert_menu_role_details";
    @MobileMessage
    public static final String UI_CERT_MENU_ROLE_DETAILS_SR = "ui_cert_menu_role_details_sr";
    @MobileMessage
    public static final String UI_CERT_MENU_VIEW_DECISION = "ui_cert_menu_view_decision";
    @MobileMessage
    public static final String UI_CERT_MENU_VIEW_DECISION_SR = "ui_cert_menu_view_decision_sr";
    @MobileMessage
    public static final String UI_CERT_MORE_INFO = "ui_cert_more_info";
    @MobileMessage
    public static final String UI_CERT_NAME = "ui_cert_name";
    @MobileMessage
    public static final String UI_CERT_OWNER = "ui_cert_owner";
    @MobileMessage
    public static final String UI_CERT_PERCENT_COMPLETE = "ui_cert_percent_complete";
    @MobileMessage
    public static final String UI_CERT_PHASE = "ui_cert_phase";
    @MobileMessage
    public static final String UI_CERT_PLUS_MORE = "ui_cert_plus_more";
    @MobileMessage
    public static final String UI_CERT_POLICY_VIOLATIONS = "ui_cert_policy_violations";
    @MobileMessage
    public static final String UI_CERT_PROFILE_DETAIL_DIALOG_TITLE = "ui_cert_profile_detail_dialog_title";
    @MobileMessage
    public static final String UI_CERT_REC_EXP_DIALOG_AUTO_APPROVAL = "ui_cert_rec_exp_dialog_auto_approval";
    @MobileMessage
    public static final String UI_CERT_REC_EXP_DIALOG_INTRO = "ui_cert_rec_exp_dialog_intro";
    @MobileMessage
    public static final String UI_CERT_REQUESTED_BY = "ui_cert_requested_by";
    @MobileMessage
    public static final String UI_CERT_RETURNED_DEL_COMMENTS_TITLE = "ui_cert_returned_del_comments_title";
    @MobileMessage
    public static final String UI_CERT_RETURNED_ITEMS = "ui_cert_returned_items";
    @MobileMessage
    public static final String UI_CERT_REVIEW = "ui_cert_review";
    @MobileMessage
    public static final String UI_CERT_REVIEW_DECISIONS = "ui_cert_review_decisions";
    @MobileMessage
    public static final String UI_CERT_REVOKE_DELEGATION_CONFIRMATION = "ui_cert_revoke_delegation_confirmation";
    @MobileMessage
    public static final String UI_CERT_REVOKE_DELEGATION_CONFIRMATION_TITLE = "ui_cert_revoke_delegation_confirmation_title";
    @MobileMessage
    public static final String UI_CERT_REVOKE_DELEGATION_UNKNOWN_ASSIGNEE = "ui_cert_revoke_delegation_unknown_assignee";
    @MobileMessage
    public static final String UI_CERT_REVOKE_DIALOG_ALERT_MESSAGE = "ui_cert_revoke_dialog_alert_message";
    @MobileMessage
    public static final String UI_CERT_REVOKE_DIALOG_LIST_HEADER = "ui_cert_revoke_dialog_list_header";
    @MobileMessage
    public static final String UI_CERT_REVOKE_DIALOG_TITLE = "ui_cert_revoke_dialog_title";
    /**
     * The UI_CERT_REVOKE_ENTITY_DELEGATION_* keys sort after the UI_CERT_REVOKE_DIALOG_* keys
     * because 'e' follows 'd'. This follows from the value ordering kept throughout this section.
     */
    @MobileMessage
    public static final String UI_CERT_REVOKE_ENTITY_DELEGATION_ACCOUNT_GROUP = "ui_cert_revoke_entity_delegation_account_group";
    @MobileMessage
    public static final String UI_CERT_REVOKE_ENTITY_DELEGATION_BUSINESS_ROLE = "ui_cert_revoke_entity_delegation_business_role";
    @MobileMessage
    public static final String UI_CERT_REVOKE_ENTITY_DELEGATION_DATE = "ui_cert_revoke_entity_delegation_date";
    @MobileMessage
    public static final String UI_CERT_REVOKE_ENTITY_DELEGATION_ENTITLEMENT = "ui_cert_revoke_entity_delegation_entitlement";
    @MobileMessage
    public static final String UI_CERT_REVOKE_ENTITY_DELEGATION_HELP_MSG = "ui_cert_revoke_entity_delegation_help_msg";
    @MobileMessage
    public static final String UI_CERT_REVOKE_ENTITY_DELEGATION_IDENTITY = "ui_cert_revoke_entity_delegation_identity";
    @MobileMessage
    public static final String UI_CERT_REVOKE_ENTITY_DELEGATION_RECIPIENT = "ui_cert_revoke_entity_delegation_recipient";
    @MobileMessage
    public static final String UI_CERT_REVOKE_ENTITY_DELEGATION_REVOKE_MSG = "ui_cert_revoke_entity_delegation_revoke_msg";
}
