package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Message key constants for certification, risk scoring and certification
 * schedule user interface messages.
 */
@Untraced
public interface MessageKeys {

        /************************************************************************
         *
         * Certifications
         *
         ************************************************************************/

        @MobileMessage
        public static final String UI_CERT_WIDGET_DUE_IN_DAYS = "ui_cert_widget_due_in_days";
        /**
         * Each value is the constant's name in lower case; for example, UI_CERT_WIDGET_DUE_TODAY
         * holds "ui_cert_widget_due_today". Keep that match when adding keys so either form can be
         * searched for. These are compile-time String constants, so Java copies the literal into
         * every class that uses them. After changing a value, recompile those classes too or they
         * keep the old text.
         */
        @MobileMessage
        public static final String UI_CERT_WIDGET_DUE_REMAINING = "ui_cert_widget_due_remaining";
        @MobileMessage
        public static final String UI_CERT_WIDGET_DUE_TOMORROW = "ui_cert_widget_due_tomorrow";
        @MobileMessage
        public static final String UI_CERT_WIDGET_DUE_TODAY = "ui_cert_widget_due_today";
        @MobileMessage
        public static final String UI_CERT_WIDGET_OVERDUE = "ui_cert_widget_overdue";
        @MobileMessage
        public static final String UI_CERT_WIDGET_DUE_DEFAULT = "ui_cert_widget_due_default";

        /**
         * The pager keys and the due-date keys above document no placeholders. Only
         * UI_CERT_WIDGET_508_CERTIFICATIONS in this widget group lists a {0}.
         */
        @MobileMessage
        public static final String UI_CERT_WIDGET_PAGER_PREV = "ui_cert_widget_pager_prev";
        @MobileMessage
        public static final String UI_CERT_WIDGET_PAGER_NEXT = "ui_cert_widget_pager_next";

        /**
         * Accessibility message for widget
         * {0}: certifications
         */
        @MobileMessage
        public static final String UI_CERT_WIDGET_508_CERTIFICATIONS = "ui_cert_widget_508_certifications";

        /**
         * The plain view key is followed by _SR variants. Only the single-identity variant and
         * UI_CERT_VIEW_SR document a {0} argument. The all-identities, account-group, role and
         * entitlement variants document none, so callers should not assume they take the same
         * arguments.
         */
        @MobileMessage
        public static final String UI_CERT_VIEW = "ui_cert_view";

        /**
         * {0}: entity name
         */
        @MobileMessage
        public static final String UI_CERT_VIEW_SINGLE_IDENTITY_SR = "ui_cert_view_single_identity_sr";

        /**
         * The four "view all" _SR keys document no placeholder. This differs from
         * UI_CERT_VIEW_SINGLE_IDENTITY_SR above, which takes the entity name as {0}.
         */
        @MobileMessage
        public static final String UI_CERT_VIEW_ALL_IDENTITIES_SR = "ui_cert_view_all_identities_sr";
        @MobileMessage
        public static final String UI_CERT_VIEW_ALL_ACCOUNT_GROUPS_SR = "ui_cert_view_all_account_groups_sr";
        @MobileMessage
        public static final String UI_CERT_VIEW_ALL_ROLES_SR = "ui_cert_view_all_roles_sr";
        @MobileMessage
        public static final String UI_CERT_VIEW_ALL_ENTITLEMENTS_SR = "ui_cert_view_all_entitlements_sr";

        /**
         * {0}: item name
         */
        @MobileMessage
        public static final String UI_CERT_VIEW_SR = "ui_cert_view_sr";

        @MobileMessage
        public static final String UI_CERT_SELECT_ALL = "ui_cert_select_all";
        @MobileMessage
        public static final String UI_CERT_SELECT_PAGE = "ui_cert_select_page";
        @MobileMessage
        public static final String UI_CERT_SIGNOFF_APPLICATION = "ui_cert_signoff_application";

        /**
         * {0}: account
         */
        @MobileMessage
        public static final String UI_CERT_SIGNOFF_ACCOUNT = "ui_cert_signoff_account";

        @MobileMessage
        public static final String UI_CERT_SIGNOFF_MEANING = "ui_cert_signoff_meaning";
        @MobileMessage
        public static final String UI_CERT_SIGNOFF_DECISIONS = "ui_cert_signoff_decisions";
        @MobileMessage
        public static final String UI_CERT_SIGNOFF_BLOCKED_SR = "ui_cert_signoff_blocked_sr";
        @MobileMessage
        public static final String UI_CERT_SIGNOFF_DATE = "ui_cert_signoff_date";
        /**
         * UI_CERT_START pairs with UI_CERT_START_SR below. Only the _SR form documents an
         * argument, {0}: name, so the two are not interchangeable in a call that supplies
         * arguments.
         */
        @MobileMessage
        public static final String UI_CERT_START = "ui_cert_start";

        /**
         * {0}: name
         */
        @MobileMessage
        public static final String UI_CERT_START_SR = "ui_cert_start_sr";
        @MobileMessage
        public static final String UI_CERT_SIGN_OFF_REQUIRED = "ui_cert_sign_off_required";
        @MobileMessage
        public static final String UI_CERT_UNDO_DELEGATION_SR = "ui_cert_undo_delegation_sr";
        @MobileMessage
        public static final String UI_CERT_REVOKE_ENTITY_DELEGATION_TITLE = "ui_cert_revoke_entity_delegation_title";

        /**
         * {0}: uan
         */
        @MobileMessage
        public static final String UI_CERT_SAVE_DECISIONS_ERROR = "ui_cert_save_decisions_error";
        @MobileMessage
        public static final String UI_CERT_WAITING_REVIEW_DEL_COMMENTS_TITLE = "ui_cert_waiting_review_del_comments_title";

        @MobileMessage
        public static final String UI_CERT_ROLE_PROFILE_FILTERS = "ui_cert_role_profile_filters";
        @MobileMessage
        public static final String UI_CERT_SEARCH_FOR_USERS_PLACEHOLDER = "ui_cert_search_for_users_placeholder";
        @MobileMessage
        public static final String UI_CERT_SEARCH_PLACEHOLDER = "ui_cert_search_placeholder";
        @MobileMessage
        public static final String UI_CERT_USERS_LEFT_TAB = "ui_cert_users_left_tab";
        @MobileMessage
        public static final String UI_CERT_USERS_COMPLETE_TAB = "ui_cert_users_complete_tab";
        @MobileMessage
        public static final String UI_CERT_TAB_EMPLOYEE_DATA = "ui_cert_tab_employee_data";
        @MobileMessage
        public static final String UI_CERT_TAB_NO_EMPLOYEE_DATA_AVAILABLE = "ui_cert_tab_no_employee_data_available";
        /**
         * The risk headers come in pairs, an _XS key and a plain key for the same column. Add or
         * remove them two at a time so both forms stay defined. The total risk score header
         * further down has only the plain form.
         */
        @MobileMessage
        public static final String UI_CERT_RISK_BASE_SCORE_HEADER_XS = "ui_cert_risk_base_score_header_xs";
        @MobileMessage
        public static final String UI_CERT_RISK_BASE_SCORE_HEADER = "ui_cert_risk_base_score_header";
        @MobileMessage
        public static final String UI_CERT_RISK_COMPENSATED_SCORE_HEADER_XS = "ui_cert_risk_compensated_score_header_xs";
        @MobileMessage
        public static final String UI_CERT_RISK_COMPENSATED_SCORE_HEADER = "ui_cert_risk_compensated_score_header";
        @MobileMessage
        public static final String UI_CERT_RISK_SCORE_CATEGORY_HEADER_XS = "ui_cert_risk_score_category_header_xs";
        @MobileMessage
        public static final String UI_CERT_RISK_SCORE_CATEGORY_HEADER = "ui_cert_risk_score_category_header";
        @MobileMessage
        public static final String UI_CERT_RISK_DATA_TITLE = "ui_cert_risk_data_title";
        /**
         * Unlike the three headers above, this header has no _XS partner. Code that builds an _XS
         * key name from this one would not find a constant here.
         */
        @MobileMessage
        public static final String UI_CERT_RISK_TOTAL_RISK_SCORE_HEADER = "ui_cert_risk_total_risk_score_header";

        /**
         * This key uses the UI_CERT_SCHED prefix and sits in the Certifications block. Every key
         * in the schedule section below uses UI_CERTIFICATION_SCHEDULE instead. A search for
         * schedule messages has to cover both prefixes to find it.
         */
        @MobileMessage
        public static final String UI_CERT_SCHED_BEHAVIOR_BULK_ACTIONS_RESPONSIVE_HEADER = "ui_cert_sched_behavior_bulk_actions_responsive_header";

        /************************************************************************
         *
         * Certification Schedule Messages
         *
         ************************************************************************/
        /**
         * {0}: certification name */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ACCESS_REVIEW_NAME_TEMPLATE = "ui_certification_schedule_access_review_name_template";
        /**
         * {0}: certification publication user id
         * {1}: certification name
         */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ACCESS_REVIEW_SHORT_NAME_TEMPLATE = "ui_certification_schedule_access_review_short_name_template";
        /**
         * {0}: number of properties followed by an entity selection rule
         */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ACCESS_REVIEW_PROPERTIES = "ui_certification_schedule_access_review_properties";
        /**
         * From here the schedule keys document no {0} or {1} arguments, except where a comment
         * says otherwise. The access review name templates above are the only ones in this section
         * that document two positions.
         */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_APPROVE_OPTIONS = "ui_certification_schedule_approve_options";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_DELEGATION_OPTIONS = "ui_certification_schedule_delegation_options";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_DELEGATION_REVIEW = "ui_certification_schedule_delegation_review";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFICATION_NAME = "ui_certification_schedule_certification_name";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_DISPLAY_NAME = "ui_certification_schedule_display_name";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_BTN_SAVE = "ui_certification_schedule_btn_save";
        /**
         * {0}: cert owner full name
         */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFICATION_OWNER = "ui_certification_schedule_certification_owner";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_BACKUP_CERTIFIER = "ui_certification_schedule_backup_certifier";
        /**
         * {0}: exception duration
         */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ALLOW_EXCEPTIONS_DEFAULT_DURATION = "ui_certification_schedule_allow_exceptions_default_duration";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ALLOW_EXCEPTIONS_OPTIONS = "ui_certification_schedule_allow_exceptions_options";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ALLOW_EXCEPTIONS = "ui_certification_schedule_allow_exceptions";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ALLOW_EXCEPTIONS_REQUIRE_COMMENTS = "ui_certification_schedule_allow_exceptions_require_comments";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ALLOW_EXCEPTIONS_DEPROVISION = "ui_certification_schedule_allow_exceptions_deprovision";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ALLOW_BULK_REASSIGNMENT = "ui_certification_schedule_allow_bulk_reassignment";
        /**
         * {0}: bulk decision
         */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_BULK_REASSIGNMENT_TEMPLATE = "ui_certification_schedule_bulk_reassignment_template";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_BULK_APPROVAL = "ui_certification_schedule_bulk_approval";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_BULK_REVOKE = "ui_certification_schedule_bulk_revoke";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_BULK_ACCOUNT_REVOKE = "ui_certification_schedule_bulk_account_revoke";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENABLE_PARTITIONING = "ui_certification_schedule_enable_partitioning";
        /**
         * {0}: default approval period */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_AUTO_SIGN_OFF_POPUP = "ui_certification_schedule_auto_sign_off_popup";
        /**
         * {0}: default approval period
         */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_AUTO_SIGN_OFF_ON_REASSIGNMENT = "ui_certification_schedule_auto_sign_off_on_reassignment";
        /**
         * {0}: default approval period
         */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_AUTO_SIGN_OFF_NOTHING_TO_CERTIFY = "ui_certification_schedule_auto_sign_off_nothing_to_certify";
        /**
         * The three auto sign-off keys above each document {0} as the default approval period.
         * This bulk clear key documents no argument, even though it follows them.
         */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_BULK_CLEAR_DECISIONS = "ui_certification_schedule_bulk_clear_decisions";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_DISABLE_DELEGATION_FORWARDING = "ui_certification_schedule_disable_delegation_forwarding";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ALLOW_EXCEPTIONS_POPUP = "ui_certification_schedule_allow_exceptions_popup";
        /**
         * {0}: allow exceptions duration default
         */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ALLOW_EXCEPTIONS_BULK = "ui_certification_schedule_allow_exceptions_bulk";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_TYPE_ERROR = "ui_certification_schedule_certifier_type_error";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ADVANCED_OPTIONS = "ui_certification_schedule_advanced_options";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_ADVANCED_OPTIONS = "ui_certification_schedule_certifier_advanced_options";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_APPLICATION_OWNER = "ui_certification_schedule_certifier_application_owner";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_ACCOUNT_OWNER_SELECT = "ui_certification_schedule_certifier_account_owner_select";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_ENTITLEMENT_OWNER = "ui_certification_schedule_certifier_entitlement_owner";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_ENTITLEMENT_OWNER_SELECT = "ui_certification_schedule_certifier_entitlement_owner_select";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_ROLE_OWNER = "ui_certification_schedule_certifier_role_owner";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_ROLE_OWNER_SELECT = "ui_certification_schedule_certifier_role_owner_select";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_REASSIGNMENTS = "ui_certification_schedule_certifier_reassignments";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_SELF_CERT = "ui_certification_schedule_certifier_self_cert";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_OTHER = "ui_certification_schedule_certifier_other";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_ERROR_BACKUP_CERTIFIER = "ui_certification_schedule_certifier_error_backup_certifier";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_ERROR_SINGLE_CERTIFIER = "ui_certification_schedule_certifier_error_single_certifier";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_ERROR_RULE = "ui_certification_schedule_certifier_error_rule";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_RULE_SELECT = "ui_certification_schedule_certifier_rule_select";
        /**
         * The assigned and detected count keys document no {0}, despite their names. Check the
         * message text before formatting a number into either one.
         */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ASSIGNED_COUNT = "ui_certification_schedule_assigned_count";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_DETECTED_COUNT = "ui_certification_schedule_detected_count";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ACCOUNT_REVOKE = "ui_certification_schedule_account_revoke";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_AGGREGATED = "ui_certification_schedule_aggregated";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ELEVATED_ACCESS = "ui_certification_schedule_elevated_access";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CHALLENGE_ENTER_RULE = "ui_certification_schedule_challenge_enter_rule";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_END_ENTER_RULE = "ui_certification_schedule_end_enter_rule";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ACTIVE_ENTER_RULE = "ui_certification_schedule_active_enter_rule";
        /**
         * The entitlement count key has an _INHERITANCE variant on the next line. The two are
         * separate keys, not one key with an extra argument.
         */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITLEMENT_COUNT = "ui_certification_schedule_entitlement_count";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITLEMENT_COUNT_INHERITANCE = "ui_certification_schedule_entitlement_count_inheritance";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_APPLICATION = "ui_certification_schedule_application";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ATTRIBUTE = "ui_certification_schedule_attribute";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CLASSIFICATIONS = "ui_certification_schedule_classifications";
        /**
         * The aria-label key and the help title that follows it form a pair for the same help
         * element. Keep their names parallel so one can be found from the other.
         */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITY_HELP_ARIA_LABEL = "ui_certification_schedule_entity_help_aria_label";
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITY_HELP_TITLE = "ui_certification_schedule_entity_help_title";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ADDITIONAL_OPTIONS = "ui_certification_schedule_additional_options";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ADDITIONAL_OPTIONS_HELP_ARIA_LABEL = "ui_certification_schedule_additional_options_help_aria_label";
        public static final String UI_CERTIFICATION_SCHEDULE_ADDITIONAL_OPTIONS_HELP_TITLE = "ui_certification_schedule_additional_options_help_title";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITY_POPULATION = "ui_certification_schedule_entity_population";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITY_ALL = "ui_certification_schedule_entity_all";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITY_EXCLUDE_INACTIVE = "ui_certification_schedule_entity_exclude_inactive";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITY_FILTER = "ui_certification_schedule_entity_filter";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITY_DELEGATION = "ui_certification_schedule_entity_delegation";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITY_RULE = "ui_certification_schedule_entity_rule";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CAM_ROLES = "ui_certification_schedule_cam_roles";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CAM_GROUPS = "ui_certification_schedule_cam_groups";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CAM_SCOPES = "ui_certification_schedule_cam_scopes";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ASSOCIATED_TO_ROLE = "ui_certification_schedule_associated_to_role";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_EFFECTIVE_ACCESS = "ui_certification_schedule_effective_access";
        /**
         * These entity error keys cover entity type, population, rule and unknown entity type.
         * Each is its own key; none documents an argument for the offending value.
         */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITY_ERROR_ENTITY_TYPE = "ui_certification_schedule_entity_error_entity_type";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITY_ERROR_POPULATION = "ui_certification_schedule_entity_error_population";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITY_ERROR_RULE = "ui_certification_schedule_entity_error_rule";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITY_ERROR_UNKNOWN_ENTITY_TYPE = "ui_certification_schedule_entity_error_unknown_entity_type";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_DISABLED = "ui_certification_schedule_disabled";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ERROR_APPROVAL_RULE = "ui_certification_schedule_error_approval_rule";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ERROR_CERTIFICATION_NOTIFICATIONS = "ui_certification_schedule_error_certification_notifications";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ERROR_CHALLENGE_PERIOD_DURATION = "ui_certification_schedule_error_challenge_period_duration";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ERROR_ACTIVE_PERIOD_DURATION = "ui_certification_schedule_error_active_period_duration";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ERROR_AUTOMATIC_CLOSING_EXPIRATION_DURATION = "ui_certification_schedule_error_automatic_closing_expiration_duration";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITY_TITLE = "ui_certification_schedule_entity_title";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITY_SUBTITLE = "ui_certification_schedule_entity_subtitle";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITY_TAB_TITLE = "ui_certification_schedule_entity_tab_title";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ENTITY_FILTER_TITLE = "ui_certification_schedule_entity_filter_title";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_TAB_TITLE = "ui_certification_schedule_certifier_tab_title";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_TITLE = "ui_certification_schedule_certifier_title";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_SUBTITLE = "ui_certification_schedule_certifier_subtitle";
        /**
         * The schedule error keys here and above document no arguments. Any value shown with them
         * would have to be part of the message text itself.
         */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ERROR_DEFAULT_DURATION_EXCEPTION = "ui_certification_schedule_error_default_duration_exception";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ERROR_CONFLICTING_START_DATE = "ui_certification_schedule_error_conflicting_start_date";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ERROR_EDIT_INVALID = "ui_certification_schedule_error_edit_invalid";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ERROR_EDIT_INVALID_TEXT = "ui_certification_schedule_error_edit_invalid_text";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ERROR_ELECTRONIC_SIGNATURE = "ui_certification_schedule_error_electronic_signature";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CLOSING_RULE = "ui_certification_schedule_closing_rule";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_ACTIVATION_DATE = "ui_certification_schedule_activation_date";
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_DEACTIVATION_DATE = "ui_certification_schedule_deactivation_date";
        /**
         * This aria label pairs with the certifier help title on the next line, in the same way as
         * the entity and additional-options help pairs.
         */
        @MobileMessage
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_HELP_ARIA_LABEL = "ui_certification_schedule_certifier_help_aria_label";
        public static final String UI_CERTIFICATION_SCHEDULE_CERTIFIER_HELP_TITLE = "ui_certification_schedule_certifier_help_title";

}
