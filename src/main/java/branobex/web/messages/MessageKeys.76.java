package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is a compile-time String constant, so the compiler copies its value into each
 * class that uses it. After changing a key string, those classes must be recompiled or they keep
 * the old key. Fields in an interface are implicitly public, static and final, so the explicit
 * modifiers on each line change nothing.
 */
@Untraced
public interface MessageKeys {

    /**
     * Each key string is the constant's name in lower case, e.g. UI_MANAGE_ACCOUNTS_ADD_COMMENT
     * holds "ui_manage_accounts_add_comment". New keys should follow that pattern so a constant
     * can be found from its key and the reverse. The list is kept in ascending order of the key
     * string.
     */
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_ADD_COMMENT = "ui_manage_accounts_add_comment";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_APPLICATION_NAME = "ui_manage_accounts_application_name";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_BACK = "ui_manage_accounts_back";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_CANCEL = "ui_manage_accounts_cancel";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_COMMENT_ACTION = "ui_manage_accounts_comment_action";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_COMMENT_DIALOG_CANCEL = "ui_manage_accounts_comment_dialog_cancel";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_COMMENT_DIALOG_SAVE = "ui_manage_accounts_comment_dialog_save";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_COMMENT_DIALOG_TITLE = "ui_manage_accounts_comment_dialog_title";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_COMMENT_EDIT_ACTION = "ui_manage_accounts_comment_edit_action";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_CONFIRM = "ui_manage_accounts_confirm";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_CONFIRM_ACTIONS = "ui_manage_accounts_confirm_actions";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_DESCR = "ui_manage_accounts_descr";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_FORM_COMPLETE = "ui_manage_accounts_form_complete";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_FORM_LATER = "ui_manage_accounts_form_later";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_FORM_NEED_MORE_INFO = "ui_manage_accounts_form_need_more_info";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_FORM_NEED_MORE_INFO_TITLE = "ui_manage_accounts_form_need_more_info_title";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_FORM_SAVED_FOR_LATER = "ui_manage_accounts_form_saved_for_later";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_LAST_REFRESH = "ui_manage_accounts_last_refresh";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_OP_CREATE = "ui_manage_accounts_op_create";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_OP_DELETE = "ui_manage_accounts_op_delete";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_OP_DISABLE = "ui_manage_accounts_op_disable";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_OP_ENABLE = "ui_manage_accounts_op_enable";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_OP_REFRESH = "ui_manage_accounts_op_refresh";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_OP_UNLOCK = "ui_manage_accounts_op_unlock";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_REFRESH_STATUS = "ui_manage_accounts_refresh_status";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_REFRESHING_STATUS = "ui_manage_accounts_refreshing_status";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_REMOVE_ACTION = "ui_manage_accounts_remove_action";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_REQUEST_ACCOUNT_HELP = "ui_manage_accounts_request_account_help";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_STATUS = "ui_manage_accounts_status";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_SUBMIT = "ui_manage_accounts_submit";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_SUBMIT_ERROR = "ui_manage_accounts_submit_error";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_SUBMITTED = "ui_manage_accounts_submitted";
    @MobileMessage
    public static final String UI_MANAGE_ACCOUNTS_VERIFY_CHANGES = "ui_manage_accounts_verify_changes";
    public static final String UI_MANAGE_MY_ACCESS_HELP = "ui_manage_my_access_help";
    /**
     * ui_manage_password_change_error - Message for password change error
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORD_CHANGE_ERROR = "ui_manage_password_change_error";
    /**
     * ui_manage_passwords_account_detail Password account detail heading
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_ACCOUNT_DETAIL = "ui_manage_passwords_account_detail";
    /**
     * ui_manage_passwords_account_detail_button Password account detail
     * button
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_ACCOUNT_DETAIL_BUTTON = "ui_manage_passwords_account_detail_button";
    /**
     * ui_manage_passwords_account_id Password account ID
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_ACCOUNT_ID = "ui_manage_passwords_account_id";
    /**
     * ui_manage_passwords_action_status Password change action status
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_ACTION_STATUS = "ui_manage_passwords_action_status";
    /**
     * ui_manage_passwords_actions Actions
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_ACTIONS = "ui_manage_passwords_actions";
    /**
     * ui_manage_passwords_application_name Application
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_APPLICATION_NAME = "ui_manage_passwords_application_name";
    /**
     * Header key for the change-password view. In string order it falls between the
     * application_name and form_complete keys, since "ch" < "fo".
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_CHANGE_PASSWORD_HEADER = "ui_manage_passwords_change_password_header";
    /**
     * ui_manage_passwords_form_complete Completed
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_FORM_COMPLETE = "ui_manage_passwords_form_complete";
    /**
     * ui_manage_passwords_form_later Save for later
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_FORM_LATER = "ui_manage_passwords_form_later";
    /**
     * ui_manage_passwords_form_need_more_info Need more info?
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_FORM_NEED_MORE_INFO = "ui_manage_passwords_form_need_more_info";
    /**
     * ui_manage_passwords_form_need_more_info_title Description for the
     * need more info button
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_FORM_NEED_MORE_INFO_TITLE = "ui_manage_passwords_form_need_more_info_title";
    /**
     * ui_manage_passwords_generate_for_accounts Generate or synchronize
     * passwords for accounts
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_GENERATE_FOR_ACCOUNTS = "ui_manage_passwords_generate_for_accounts";
    /**
     * Header key for the generate-password view. It differs from
     * UI_MANAGE_PASSWORDS_GENERATED_PASSWORD_HEADER at 153 only by "generate" against "generated",
     * so check which one a caller needs before reusing either.
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_GENERATE_PASSWORD_HEADER = "ui_manage_passwords_generate_password_header";
    /**
     * ui_manage_passwords_generated_password Generated password
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_GENERATED_PASSWORD = "ui_manage_passwords_generated_password";
    /**
     * ui_manage_passwords_generated_password_count Password count
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_GENERATED_PASSWORD_COUNT = "ui_manage_passwords_generated_password_count";
    /**
     * Header key whose name ends like UI_MANAGE_PASSWORDS_GENERATE_PASSWORD_HEADER at 141, so take
     * care not to mix the two. "generated_password" sorts after "generate_password" because 'd'
     * (100) > '_' (95).
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_GENERATED_PASSWORD_HEADER = "ui_manage_passwords_generated_password_header";
    /**
     * ui_manage_passwords_generic_error A description for error for password
     * management
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_GENERIC_ERROR = "ui_manage_passwords_generic_error";
    /**
     * ui_manage_passwords_individual_all Selected
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_INDIVIDUAL_ALL = "ui_manage_passwords_individual_all";
    /**
     * ui_manage_passwords_must_have Password must have
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_MUST_HAVE = "ui_manage_passwords_must_have";
    /**
     * ui_manage_passwords_new_and_confirm_error An error that is shown when
     * the new and confirmation password don't match
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_NEW_AND_CONFIRM_ERROR = "ui_manage_passwords_new_and_confirm_error";
    /**
     * ui_manage_passwords_password_change_date Password last changed
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_PASSWORD_CHANGE_DATE = "ui_manage_passwords_password_change_date";
    /**
     * ui_manage_passwords_password_does_not_match Password and confirmation
     * do not match
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_PASSWORD_DOES_NOT_MATCH = "ui_manage_passwords_password_does_not_match";
    /**
     * Header variant of UI_MANAGE_PASSWORDS_PASSWORD_DOES_NOT_MATCH just above. The two keys share
     * a prefix, so a search for one finds both.
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_PASSWORD_DOES_NOT_MATCH_HEADER = "ui_manage_passwords_password_does_not_match_header";
    /**
     * Key for a password policy conflict error. It is distinct from
     * UI_MANAGE_PASSWORDS_GENERIC_ERROR, so callers choosing one over the other get different
     * entries.
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_POLICY_CONFLICT_ERROR = "ui_manage_passwords_policy_conflict_error";
    /**
     * ui_manage_passwords_processing Processing
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_PROCESSING = "ui_manage_passwords_processing";
    /**
     * ui_manage_passwords_selected_accounts_not_compatible Error message
     * that is displayed when the selected accounts are incompatible
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_SELECTED_ACCOUNTS_NOT_COMPATIBLE = "ui_manage_passwords_selected_accounts_not_compatible";
    /**
     * ui_manage_passwords_show_password Label the explains the checkbox
     * function
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_SHOW_PASSWORD = "ui_manage_passwords_show_password";
    /**
     * ui_manage_passwords_status Status
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_STATUS = "ui_manage_passwords_status";
    /**
     * ui_manage_passwords_submitted Submitted
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_SUBMITTED = "ui_manage_passwords_submitted";
    /**
     * Pairs with UI_MANAGE_PASSWORDS_SYNC_SUBMIT below, which shares the "sync_" prefix. "all"
     * sorts before "submit".
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_SYNC_ALL = "ui_manage_passwords_sync_all";
    /**
     * ui_manage_passwords_sync_submit Sync for all accounts function for
     * passwords
     */
    @MobileMessage
    public static final String UI_MANAGE_PASSWORDS_SYNC_SUBMIT = "ui_manage_passwords_sync_submit";
    public static final String UI_MANAGE_USER_ACCESS_HELP = "ui_manage_user_access_help";
    /**
     * The constant name and key say ATTR, not ATTRIBUTE. The key string is what counts, so
     * renaming only the constant to match its neighbours would leave lookups unchanged. Editing
     * the string would not. It sorts before UI_MANAGED_ATTRIBUTE_* because after "ui_managed_attr"
     * the next characters are '_' (95) and 'i' (105).
     */
    public static final String UI_MANAGED_ATTR_UNAUTHORIZED_ACCESS = "ui_managed_attr_unauthorized_access";
    /**
     * Start of the UI_MANAGED_ATTRIBUTE_* keys. Those ending in _TAB are interleaved with the
     * other attribute keys by string order rather than grouped together.
     */
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_ACCESS_TAB = "ui_managed_attribute_access_tab";
    /**
     * ui_managed_attribute_application Application Header
     */
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_APPLICATION = "ui_managed_attribute_application";
    /**
     * "ui_managed_attribute_attr" sorts after "..._application" since 't' (116) > 'p' (112) at the
     * second letter of the suffix.
     */
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_ATTR = "ui_managed_attribute_attr";
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_CLASSIFICATIONS_TAB = "ui_managed_attribute_classifications_tab";
    /**
     * ui_managed_attribute_click_to_view_details_sr click to open dialog
     * message
     */
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_CLICK_TO_VIEW_DETAILS_SR = "ui_managed_attribute_click_to_view_details_sr";
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_CLOUD_ACCESS_TAB = "ui_managed_attribute_cloud_access_tab";
    /**
     * ui_managed_attribute_description Description header
     */
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_DESCRIPTION = "ui_managed_attribute_description";
    /**
     * Key for a detail dialog title. Keep it distinct from
     * UI_MANAGED_ATTRIBUTE_CLICK_TO_VIEW_DETAILS_SR, which is the screen-reader key.
     */
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_DETAIL_DIALOG_TITLE = "ui_managed_attribute_detail_dialog_title";
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_DISPLAY_VALUE = "ui_managed_attribute_display_value";
    /**
     * ui_managed_attribute_entitlements Entitlements
     */
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_ENTITLEMENTS = "ui_managed_attribute_entitlements";
    /**
     * Key string ends in "extended". It sorts after "..._entitlements" because 'x' (120) > 'n'
     * (110).
     */
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_EXTENDED = "ui_managed_attribute_extended";
    /**
     * ui_managed_attribute_iiq_elevated_access IdentityIQ Elevated Access
     */
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_IIQ_ELEVATED_ACCESS = "ui_managed_attribute_iiq_elevated_access";
    /**
     * The two heading keys that follow differ only by "inherited" against "inheriting".
     * "inherited" sorts first since 'e' (101) < 'i' (105).
     */
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_INHERITANCE_TAB = "ui_managed_attribute_inheritance_tab";
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_INHERITED_GROUPS_TABLE_HEADING = "ui_managed_attribute_inherited_groups_table_heading";
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_INHERITING_GROUPS_TABLE_HEADING = "ui_managed_attribute_inheriting_groups_table_heading";
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_MEMBERS_TAB = "ui_managed_attribute_members_tab";
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_OBJECT_TAB = "ui_managed_attribute_object_tab";
    /**
     * ui_managed_attribute_owner Owner Tab Header
     */
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_OWNER = "ui_managed_attribute_owner";
    /**
     * ui_managed_attribute_requestable Requestable
     */
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_REQUESTABLE = "ui_managed_attribute_requestable";
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_ROLES_TAB = "ui_managed_attribute_roles_tab";
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_STANDARD_TAB = "ui_managed_attribute_standard_tab";
    /**
     * ui_managed_attribute_type Type header
     */
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_TYPE = "ui_managed_attribute_type";
    /**
     * ui_managed_attribute_value Value Header
     */
    @MobileMessage
    public static final String UI_MANAGED_ATTRIBUTE_VALUE = "ui_managed_attribute_value";
    /**
     * ui_manager_certification_info - info on manager certifier
     */
    @MobileMessage
    public static final String UI_MANAGER_CERTIFICATION_INFO = "ui_manager_certification_info";
    /**
     * The position follows string order of the keys: "ui_manager_..." < "ui_matched" <
     * "ui_max_...". At the fourth character 'n' (110) < 't' (116) < 'x' (120).
     */
    @MobileMessage
    public static final String UI_MATCHED = "ui_matched";
    /**
     * ui_max_validation_error Error message for max value validation.
     */
    @MobileMessage
    public static final String UI_MAX_VALIDATION_ERROR = "ui_max_validation_error";
    /**
     * ui_mfa_duo_form_device Form label that prompts the user to select an
     * available device.
     */
    @MobileMessage
    public static final String UI_MFA_DUO_FORM_DEVICE = "ui_mfa_duo_form_device";
    /**
     * ui_mfa_duo_form_method Form label that prompts the user to select an
     * authentication method.
     */
    @MobileMessage
    public static final String UI_MFA_DUO_FORM_METHOD = "ui_mfa_duo_form_method";
    /**
     * ui_mfa_duo_form_method_auto Hyperlink login option to allow user to
     * log in via the default method.
     */
    @MobileMessage
    public static final String UI_MFA_DUO_FORM_METHOD_AUTO = "ui_mfa_duo_form_method_auto";
    /**
     * ui_mfa_duo_form_method_call Hyperlink login option to allow user to
     * log in via a text to Voice call.
     */
    @MobileMessage
    public static final String UI_MFA_DUO_FORM_METHOD_CALL = "ui_mfa_duo_form_method_call";
    /**
     * ui_mfa_duo_form_method_mobileotp Hyperlink login option to allow user
     * to log in via mobile one time password (OTP).
     */
    @MobileMessage
    public static final String UI_MFA_DUO_FORM_METHOD_MOBILEOTP = "ui_mfa_duo_form_method_mobileotp";
    /**
     * ui_mfa_duo_form_method_push Hyperlink login option to allow user to
     * log in via a push notification to the Duo Mobile application.
     */
    @MobileMessage
    public static final String UI_MFA_DUO_FORM_METHOD_PUSH = "ui_mfa_duo_form_method_push";
    /**
     * ui_mfa_duo_form_method_sms Hyperlink login option to allow user to
     * log in via a Short Message Service message.
     */
    @MobileMessage
    public static final String UI_MFA_DUO_FORM_METHOD_SMS = "ui_mfa_duo_form_method_sms";
    /**
     * ui_mfa_duo_form_subtitle ದ್ವಿತೀಯ ಹೆಡರ್ MFA Duo ಫಾರಂ ಗೆ.
     * ಸಾಧನವನ್ನು ಆಯ್ಕೆ ಮಾಡಿಕೊಳ್ಳಲು ಮತ್ತು ದೃಢೀಕರಣ ಪಾಸ್‌ಕೋಡ್ ಸಲ್ಲಿಸಲು ಬಳಕೆದಾರರನ್ನು ಪ್ರೇರೇಪಿಸುತ್ತದೆ.
     */
    @MobileMessage
    public static final String UI_MFA_DUO_FORM_SUBTITLE = "ui_mfa_duo_form_subtitle";
    /**
     * ui_mfa_duo_form_title Primary header for the MFA Duo form.  Prompts
     * the user to authenticate the Duo Passport via a method (e.g.
     * PUSH).
     */
    @MobileMessage
    public static final String UI_MFA_DUO_FORM_TITLE = "ui_mfa_duo_form_title";
    /**
     * ui_mfa_error_configuration_not_accessible - MFA can't be performed
     * because the configuration is not accessible.
     */
    @MobileMessage
    public static final String UI_MFA_ERROR_CONFIGURATION_NOT_ACCESSIBLE = "ui_mfa_error_configuration_not_accessible";
    /**
     * ui_mfa_error_denied - Authentication has been denied by the user who
     * was required to authenticate.
     */
    @MobileMessage
    public static final String UI_MFA_ERROR_DENIED = "ui_mfa_error_denied";
    /**
     * ui_mfa_error_form_resource_not_found - Message that gets shown to an
     * end-user when MFA does not process correctly
     */
    @MobileMessage
    public static final String UI_MFA_ERROR_FORM_RESOURCE_NOT_FOUND = "ui_mfa_error_form_resource_not_found";
    /**
     * ui_mfa_error_max_status_checks_exceeded - The maximum number of
     * retries to check for authentication has been exceeded.
     */
    @MobileMessage
    public static final String UI_MFA_ERROR_MAX_STATUS_CHECKS_EXCEEDED = "ui_mfa_error_max_status_checks_exceeded";
    /**
     * ui_mfa_error_no_workflow_selected - There was an authentication error
     * since there was no workflow selected.
     */
    @MobileMessage
    public static final String UI_MFA_ERROR_NO_WORKFLOW_SELECTED = "ui_mfa_error_no_workflow_selected";
    /**
     * ui_mfa_error_not_enrolled - The identity was not enrolled in the
     * authentication factor.
     */
    @MobileMessage
    public static final String UI_MFA_ERROR_NOT_ENROLLED = "ui_mfa_error_not_enrolled";
    /**
     * ui_mfa_error_unable_to_post_selection - There was an error processing
     * the authentication selection.
     */
    @MobileMessage
    public static final String UI_MFA_ERROR_UNABLE_TO_POST_SELECTION = "ui_mfa_error_unable_to_post_selection";
    /**
     * ui_mfa_failed - MFA failed
     */
    @MobileMessage
    public static final String UI_MFA_FAILED = "ui_mfa_failed";
    /**
     * ui_mfa_rsa_form_new_static_passcode New static passcode required
     */
    @MobileMessage
    public static final String UI_MFA_RSA_FORM_NEW_STATIC_PASSCODE = "ui_mfa_rsa_form_new_static_passcode";
    /**
     * ui_mfa_rsa_form_new_static_passcode_confirm New static passcode
     * confirmation
     */
    @MobileMessage
    public static final String UI_MFA_RSA_FORM_NEW_STATIC_PASSCODE_CONFIRM = "ui_mfa_rsa_form_new_static_passcode_confirm";
    /**
     * ui_mfa_rsa_form_next_tokencode Next token code
     */
    @MobileMessage
    public static final String UI_MFA_RSA_FORM_NEXT_TOKENCODE = "ui_mfa_rsa_form_next_tokencode";
    /**
     * ui_mfa_rsa_form_policy_violation Policy violation
     */
    @MobileMessage
    public static final String UI_MFA_RSA_FORM_POLICY_VIOLATION = "ui_mfa_rsa_form_policy_violation";
    /**
     * ui_mfa_rsa_form_subtitle Subtitle for MFA RSA Passcode form Prompts
     * the user to enter the RSA passcode in the modal.
     */
    @MobileMessage
    public static final String UI_MFA_RSA_FORM_SUBTITLE = "ui_mfa_rsa_form_subtitle";
    /**
     * ui_mfa_rsa_form_title Title for MFA RSA passcode form
     */
    @MobileMessage
    public static final String UI_MFA_RSA_FORM_TITLE = "ui_mfa_rsa_form_title";
    /**
     * ui_mfa_rsa_form_token Token
     */
    @MobileMessage
    public static final String UI_MFA_RSA_FORM_TOKEN = "ui_mfa_rsa_form_token";
    /**
     * ui_mfa_rsa_form_user_new_pin User new PIN
     */
    @MobileMessage
    public static final String UI_MFA_RSA_FORM_USER_NEW_PIN = "ui_mfa_rsa_form_user_new_pin";
    /**
     * ui_mfa_rsa_form_user_new_pin_confirm User new PIN confirmation
     */
    @MobileMessage
    public static final String UI_MFA_RSA_FORM_USER_NEW_PIN_CONFIRM = "ui_mfa_rsa_form_user_new_pin_confirm";
    /**
     * ui_mfa_selection_title - Title for authentication selection
     */
    @MobileMessage
    public static final String UI_MFA_SELECTION_TITLE = "ui_mfa_selection_title";
    /**
     * ui_min_validation_error Error message for min value validation.
     */
    @MobileMessage
    public static final String UI_MIN_VALIDATION_ERROR = "ui_min_validation_error";
    /**
     * ui_mitigation_decision_error The message that displays for an invalid
     * decision.
     */
    @MobileMessage
    public static final String UI_MITIGATION_DECISION_ERROR = "ui_mitigation_decision_error";
    /**
     * ui_mitigation_expiration_date_invalid The message that is rendered
     * when the expiration date input is invalid.
     */
    @MobileMessage
    public static final String UI_MITIGATION_EXPIRATION_DATE_INVALID = "ui_mitigation_expiration_date_invalid";
    /**
     * ui_mitigation_invalid_comment Error message the explains to the user
     * why the comment is invalid.
     */
    @MobileMessage
    public static final String UI_MITIGATION_INVALID_COMMENT = "ui_mitigation_invalid_comment";
    /**
     * ui_modal_progress_message - Label used for progress message.
     */
    @MobileMessage
    public static final String UI_MODAL_PROGRESS_MESSAGE = "ui_modal_progress_message";
    /**
     * ui_modal_title_confirm Confirmation modal title
     */
    @MobileMessage
    public static final String UI_MODAL_TITLE_CONFIRM = "ui_modal_title_confirm";
    /**
     * ui_modal_unsaved_changes_description Message shown in the unsaved
     * changes modal
     */
    @MobileMessage
    public static final String UI_MODAL_UNSAVED_CHANGES_DESCRIPTION = "ui_modal_unsaved_changes_description";
    /**
     * ui_modal_unsaved_changes_title Title for unsaved changes modal
     */
    @MobileMessage
    public static final String UI_MODAL_UNSAVED_CHANGES_TITLE = "ui_modal_unsaved_changes_title";
    /**
     * ui_modal_unsaved_conditions_description Description for when the user
     * leaves the page with unsaved changes.
     */
    @MobileMessage
    public static final String UI_MODAL_UNSAVED_CONDITIONS_DESCRIPTION = "ui_modal_unsaved_conditions_description";
    /**
     * ui_modal_unsaved_conditions_title Title value for the modal saying
     * that there are unsaved conditions.
     */
    @MobileMessage
    public static final String UI_MODAL_UNSAVED_CONDITIONS_TITLE = "ui_modal_unsaved_conditions_title";
    @MobileMessage
    public static final String UI_MORE_LESS_LIST_LESS_BTN = "ui_more_less_list_less_btn";
    /**
     * Keys ending in _sr come in pairs with a visible-text key here. The _sr one is the
     * screen-reader wording, as the existing comments on the _SR approval keys describe. Keep both
     * keys of a pair when adding or removing either.
     */
    @MobileMessage
    public static final String UI_MORE_LESS_LIST_LESS_SR = "ui_more_less_list_less_sr";
    @MobileMessage
    public static final String UI_MORE_LESS_LIST_MORE_BTN = "ui_more_less_list_more_btn";
    /**
     * Screen-reader counterpart of UI_MORE_LESS_LIST_MORE_BTN, following the _sr naming used
     * throughout this file.
     */
    @MobileMessage
    public static final String UI_MORE_LESS_LIST_MORE_SR = "ui_more_less_list_more_sr";
    /**
     * Screen-reader key. The left and right variants sit together since "ui_move_left_sr" <
     * "ui_move_right_sr" ('l' before 'r').
     */
    @MobileMessage
    public static final String UI_MOVE_LEFT_SR = "ui_move_left_sr";
    @MobileMessage
    public static final String UI_MOVE_RIGHT_SR = "ui_move_right_sr";
    /**
     * "ui_my_access..." sorts before "ui_my_approvals..." because 'c' (99) < 'p' (112) at the
     * eighth character. New entries belong where their key falls in that order.
     */
    @MobileMessage
    public static final String UI_MY_ACCESS_REVIEWS_WIDGET_TOTAL = "ui_my_access_reviews_widget_total";
    /**
     * ui_my_approvals_actions Actions
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_ACTIONS = "ui_my_approvals_actions";
    /**
     * ui_my_approvals_actions_sr Screen reader description for actions
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_ACTIONS_SR = "ui_my_approvals_actions_sr";
    /**
     * Key with an "after_count" suffix. It sits between "..._approval" keys by string order, as
     * "af" < "co".
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_APPROVAL_AFTER_COUNT = "ui_my_approvals_approval_after_count";
    /**
     * ui_my_approvals_approval_comments Approval comments
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_APPROVAL_COMMENTS = "ui_my_approvals_approval_comments";
    /**
     * ui_my_approvals_approval_comments_sr Screen reader description for
     * approval comments
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_APPROVAL_COMMENTS_SR = "ui_my_approvals_approval_comments_sr";
    /**
     * ui_my_approvals_approval_details Details
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_APPROVAL_DETAILS = "ui_my_approvals_approval_details";
    /**
     * ui_my_approvals_approval_details_sr Screen reader description for
     * approval details
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_APPROVAL_DETAILS_SR = "ui_my_approvals_approval_details_sr";
    @MobileMessage
    public static final String UI_MY_APPROVALS_APPROVAL_ITEM_COMMENTS = "ui_my_approvals_approval_item_comments";
    /**
     * Screen-reader counterpart of UI_MY_APPROVALS_APPROVAL_ITEM_COMMENTS above. It follows it
     * directly because a trailing "_sr" sorts right after the shorter key.
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_APPROVAL_ITEM_COMMENTS_SR = "ui_my_approvals_approval_item_comments_sr";
    /**
     * ui_my_approvals_approval_menu More actions
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_APPROVAL_MENU = "ui_my_approvals_approval_menu";
    /**
     * ui_my_approvals_approve Approve
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_APPROVE = "ui_my_approvals_approve";
    /**
     * ui_my_approvals_approve_all Approve all
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_APPROVE_ALL = "ui_my_approvals_approve_all";
    /**
     * ui_my_approvals_approve_all_sr Screen reader message for approve all
     * button
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_APPROVE_ALL_SR = "ui_my_approvals_approve_all_sr";
    /**
     * ui_my_approvals_approve_entitlement_edit_sr Screen reader message for
     * approve button for entitlement edit forms
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_APPROVE_ENTITLEMENT_EDIT_SR = "ui_my_approvals_approve_entitlement_edit_sr";
    /**
     * ui_my_approvals_approve_identity_update_sr Screen reader message for
     * approve button for identity update forms
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_APPROVE_IDENTITY_UPDATE_SR = "ui_my_approvals_approve_identity_update_sr";
    /**
     * ui_my_approvals_approve_role_edit_sr Screen reader message for
     * approve button for role edit forms
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_APPROVE_ROLE_EDIT_SR = "ui_my_approvals_approve_role_edit_sr";
    /**
     * ui_my_approvals_approve_sr Screen reader message for approve button
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_APPROVE_SR = "ui_my_approvals_approve_sr";
    /**
     * ui_my_approvals_assign_to Assign to
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_ASSIGN_TO = "ui_my_approvals_assign_to";
    /**
     * ui_my_approvals_assigned_to Assigned to:
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_ASSIGNED_TO = "ui_my_approvals_assigned_to";
    /**
     * UI_MY_APPROVALS_ATTRIBUTE_ITEM_TITLE and ..._VALUE sort together under "attribute_item_".
     * "title" comes before "value".
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_ATTRIBUTE_ITEM_TITLE = "ui_my_approvals_attribute_item_title";
    @MobileMessage
    public static final String UI_MY_APPROVALS_ATTRIBUTE_ITEM_VALUE = "ui_my_approvals_attribute_item_value";
    /**
     * This is the text on the expand/collapse arrow of the flyout which shows the details for the file allow or deny request.
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_BATCH_REQUEST_FILE_HEADER = "ui_my_approvals_batch_request_file_header";
    /**
     * Label to display by status "Rejected by" of work item details flyout
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_BY = "ui_my_approvals_by";
    /**
     * ui_my_approvals_change_priority Change priority
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_CHANGE_PRIORITY = "ui_my_approvals_change_priority";
    /**
     * ui_my_approvals_change_priority_sr Screen reader description for
     * update priority menu item
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_CHANGE_PRIORITY_SR = "ui_my_approvals_change_priority_sr";
    /**
     * ui_my_approvals_change_workgroup_assignment Change workgroup
     * assignment
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_CHANGE_WORKGROUP_ASSIGNMENT = "ui_my_approvals_change_workgroup_assignment";
    /**
     * ui_my_approvals_change_workgroup_assignment_sr Screen reader
     * description for update workgroup assignment menu item
     */
    @MobileMessage
    public static final String UI_MY_APPROVALS_CHANGE_WORKGROUP_ASSIGNMENT_SR = "ui_my_approvals_change_workgroup_assignment_sr";

}
