package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Message key constants for the access request, access review, access history
 * and alert definition screens, plus account selection and account details.
 */
@Untraced
public interface MessageKeys {

    /**
     * Fields in an interface are implicitly public, static and final, so each value here is a
     * compile-time constant. The compiler copies such constants into every class that uses them.
     * Changing a value therefore takes effect only where the using classes are recompiled too.
     * Entries run in ascending order of their key strings, with "_" sorting before letters, so
     * "ui_access_x_users_selected_sr" precedes "ui_accesshistory_...". Keeping new keys in that
     * order makes a duplicate value easy to spot.
     */
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SEARCH_BY_KEYWORD                              	= "ui_access_request_search_by_keyword";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SEARCH_BY_POPULATION                           	= "ui_access_request_search_by_population";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SEARCH_BY_RECOMMENDED                          	= "ui_access_request_search_by_recommended";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SELECT_PREVENTED_CURRENTLY_ASSIGNED            	= "ui_access_request_select_prevented_currently_assigned";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SELECT_PREVENTED_PENDING                       	= "ui_access_request_select_prevented_pending";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SELECT_PREVENTED_TITLE                         	= "ui_access_request_select_prevented_title";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SELECTED_IDENTITIES_DIALOG_TITLE               	= "ui_access_request_selected_identities_dialog_title";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SELECTED_USER                                  	= "ui_access_request_selected_user";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SELECTED_USERS                                 	= "ui_access_request_selected_users";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SUBMIT_CANCELED                                	= "ui_access_request_submit_canceled";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SUBMITTED_NAMED_REQUESTS                       	= "ui_access_request_submitted_named_requests";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SUBMITTED_REQUESTS                             	= "ui_access_request_submitted_requests";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SUBMITTED_REQUESTS_FAILED_WITH_VIOLATION       	= "ui_access_request_submitted_requests_failed_with_violation";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SUBMITTED_REQUESTS_FAILURES                    	= "ui_access_request_submitted_requests_failures";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SUBMITTED_REQUESTS_WITH_ID                     	= "ui_access_request_submitted_requests_with_id";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_TOO_MANY_IDENTITIES_CONTENT                    	= "ui_access_request_too_many_identities_content";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_TOO_MANY_IDENTITIES_TITLE                      	= "ui_access_request_too_many_identities_title";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_USERS_CANNOT_REQUEST_ENTITLEMENT               	= "ui_access_request_users_cannot_request_entitlement";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_USERS_CANNOT_REQUEST_ROLE                      	= "ui_access_request_users_cannot_request_role";
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_X_OF_Y_ACCOUNTS_SELECTED                       	= "ui_access_request_x_of_y_accounts_selected";
    @MobileMessage
    public static final String UI_ACCESS_REVIEW                                                 	= "ui_access_review";
    public static final String UI_ACCESS_REVIEW_DETAIL_HELP                                     	= "ui_access_review_detail_help";
    @MobileMessage
    public static final String UI_ACCESS_REVIEW_DETAIL_HELP_ARIA_LABEL                          	= "ui_access_review_detail_help_aria_label";
    @MobileMessage
    public static final String UI_ACCESS_REVIEW_SUBTITLE                                        	= "ui_access_review_subtitle";
    public static final String UI_ACCESS_REVIEW_SUMMARY_CARD_HELP                               	= "ui_access_review_summary_card_help";
    @MobileMessage
    public static final String UI_ACCESS_REVIEW_SUMMARY_CARD_HELP_ARIA_LABEL                    	= "ui_access_review_summary_card_help_aria_label";
    @MobileMessage
    public static final String UI_ACCESS_REVIEW_XS                                              	= "ui_access_review_xs";
    @MobileMessage
    public static final String UI_ACCESS_RISK                                                   	= "ui_access_risk";
    @MobileMessage
    public static final String UI_ACCESS_SEARCH_ACCESS                                          	= "ui_access_search_access";
    @MobileMessage
    public static final String UI_ACCESS_SEARCH_BUTTON_SR                                       	= "ui_access_search_button_sr";
    @MobileMessage
    public static final String UI_ACCESS_SEARCH_CURRENT_ACCESS                                  	= "ui_access_search_current_access";
    @MobileMessage
    public static final String UI_ACCESS_SEARCH_FOR_ACCESS_1                                    	= "ui_access_search_for_access_1";
    @MobileMessage
    public static final String UI_ACCESS_SEARCH_FOR_ACCESS_2                                    	= "ui_access_search_for_access_2";
    @MobileMessage
    public static final String UI_ACCESS_SEARCH_FOR_ACCESS_BROWSE                               	= "ui_access_search_for_access_browse";
    @MobileMessage
    public static final String UI_ACCESS_SEARCH_FOR_ACCESS_TITLE                                	= "ui_access_search_for_access_title";
    @MobileMessage
    public static final String UI_ACCESS_SEARCH_FOR_RECOMMENDATION_BROWSE                       	= "ui_access_search_for_recommendation_browse";
    @MobileMessage
    public static final String UI_ACCESS_SEARCH_FOR_RECOMMENDATION_TITLE                        	= "ui_access_search_for_recommendation_title";
    @MobileMessage
    public static final String UI_ACCESS_SEARCH_FOR_RECOMMENDATION_YES                          	= "ui_access_search_for_recommendation_yes";
    @MobileMessage
    public static final String UI_ACCESS_SEARCH_INPUT                                           	= "ui_access_search_input";
    @MobileMessage
    public static final String UI_ACCESS_SEARCH_USERS                                           	= "ui_access_search_users";
    @MobileMessage
    public static final String UI_ACCESS_SELECT                                                 	= "ui_access_select";
    @MobileMessage
    public static final String UI_ACCESS_SELECT_ALL_USERS_SR                                    	= "ui_access_select_all_users_sr";
    @MobileMessage
    public static final String UI_ACCESS_SELECT_USERS                                           	= "ui_access_select_users";
    @MobileMessage
    public static final String UI_ACCESS_SELECT_USERS_SUBTITLE                                  	= "ui_access_select_users_subtitle";
    @MobileMessage
    public static final String UI_ACCESS_SELECTED                                               	= "ui_access_selected";
    @MobileMessage
    public static final String UI_ACCESS_SHOW_ALL                                               	= "ui_access_show_all";
    @MobileMessage
    public static final String UI_ACCESS_SHOW_PERMITS                                           	= "ui_access_show_permits";
    @MobileMessage
    public static final String UI_ACCESS_SHOWING_BLANK_THROUGH_BLANK                            	= "ui_access_showing_blank_through_blank";
    @MobileMessage
    public static final String UI_ACCESS_SHOWING_BLANK_THROUGH_BLANK_OF_BLANK                   	= "ui_access_showing_blank_through_blank_of_blank";
    @MobileMessage
    public static final String UI_ACCESS_START_DATE                                             	= "ui_access_start_date";
    @MobileMessage
    public static final String UI_ACCESS_STATUS                                                 	= "ui_access_status";
    @MobileMessage
    public static final String UI_ACCESS_STEP_X_OF_Y                                            	= "ui_access_step_x_of_y";
    @MobileMessage
    public static final String UI_ACCESS_SUBMIT                                                 	= "ui_access_submit";
    @MobileMessage
    public static final String UI_ACCESS_SUBMIT_WITH_VIOLATIONS                                 	= "ui_access_submit_with_violations";
    @MobileMessage
    public static final String UI_ACCESS_SUBMITTING                                             	= "ui_access_submitting";
    @MobileMessage
    public static final String UI_ACCESS_TYPE                                                   	= "ui_access_type";
    @MobileMessage
    public static final String UI_ACCESS_TYPE_ENTITLEMENT                                       	= "ui_access_type_entitlement";
    @MobileMessage
    public static final String UI_ACCESS_TYPE_ROLE                                              	= "ui_access_type_role";
    @MobileMessage
    public static final String UI_ACCESS_USERNAME                                               	= "ui_access_username";
    @MobileMessage
    public static final String UI_ACCESS_VIOLATION_DETECTED                                     	= "ui_access_violation_detected";
    /**
     * The key value keeps "accessreview" as one word, while the constant name splits "508" and
     * "ACCESSREVIEW" the same way. Both are used as written.
     */
    @MobileMessage
    public static final String UI_ACCESS_WIDGET_508_ACCESSREVIEW								= "ui_access_widget_508_accessreview";
    @MobileMessage
    public static final String UI_ACCESS_WIDGET_PAGER_NEXT                                      	= "ui_access_widget_pager_next";
    @MobileMessage
    public static final String UI_ACCESS_WIDGET_PAGER_PREV                                      	= "ui_access_widget_pager_prev";
    @MobileMessage
    public static final String UI_ACCESS_X_USERS_MORE                                           	= "ui_access_x_users_more";
    @MobileMessage
    public static final String UI_ACCESS_X_USERS_SELECTED                                       	= "ui_access_x_users_selected";
    @MobileMessage
    public static final String UI_ACCESS_X_USERS_SELECTED_SR                                    	= "ui_access_x_users_selected_sr";
    /**
     * The access history block uses the single word "accesshistory" in both the constant and the
     * value, unlike the "access_" prefix of the entries before it. The value is the lookup key, so
     * it must keep that spelling.
     */
    @MobileMessage    
    public static final String UI_ACCESSHISTORY_CONFIG_BUTTON_SAVE_ARIA_LABEL            			= "ui_accesshistory_config_button_save_aria_label";
    @MobileMessage    
    public static final String UI_ACCESSHISTORY_CONFIG_BUTTON_SAVE_LABEL                 			= "ui_accesshistory_config_button_save_label";
    @MobileMessage    
    public static final String UI_ACCESSHISTORY_CONFIG_CONTROLS                          			= "ui_accesshistory_config_controls";
    @MobileMessage    
    public static final String UI_ACCESSHISTORY_CONFIG_ENABLE_ACCESS_HISTORY_HELP        			= "ui_accesshistory_config_enable_access_history_help";
    @MobileMessage    
    public static final String UI_ACCESSHISTORY_CONFIG_ENABLE_ACCESS_HISTORY_LABEL       			= "ui_accesshistory_config_enable_access_history_label";
    @MobileMessage    
    public static final String UI_ACCESSHISTORY_CONFIG_TITLE                             			= "ui_accesshistory_config_title";
    public static final String UI_ACCESSHISTORY_DISABLED                                    		= "ui_accesshistory_disabled";
    @MobileMessage
    public static final String UI_ACCOUNT_DETAIL_DIALOG_TITLE                                   	= "ui_account_detail_dialog_title";
    @MobileMessage
    public static final String UI_ACCOUNT_DETAILS_APPLICATION_DESCRIPTION                       	= "ui_account_details_application_description";
    @MobileMessage
    public static final String UI_ACCOUNT_DETAILS_APPLICATION_NAME                              	= "ui_account_details_application_name";
    @MobileMessage
    public static final String UI_ACCOUNT_DETAILS_APPLICATION_OWNER                             	= "ui_account_details_application_owner";
    @MobileMessage
    public static final String UI_ACCOUNT_DETAILS_APPLICATION_REMEDIATORS                       	= "ui_account_details_application_remediators";
    @MobileMessage
    public static final String UI_ACCOUNT_DETAILS_APPLICATION_TAB                               	= "ui_account_details_application_tab";
    @MobileMessage
    public static final String UI_ACCOUNT_DETAILS_ATTRIBUTES                                    	= "ui_account_details_attributes";
    @MobileMessage
    public static final String UI_ACCOUNT_DETAILS_LINK_TAB                                      	= "ui_account_details_link_tab";
    @MobileMessage
    public static final String UI_ACCOUNT_DETAILS_TARGET_PERMISSIONS                            	= "ui_account_details_target_permissions";
    @MobileMessage
    public static final String UI_ACCOUNT_PROPERTIES_CATEGORY_NAME                              	= "ui_account_properties_category_name";
    /**
     * The account selection keys use the short prefix "ui_acct_select_", not "ui_account_". Both
     * prefixes occur in this file, and each value must be kept exactly as written.
     */
    @MobileMessage
    public static final String UI_ACCT_SELECT_ACCOUNT_ON_INSTANCE                               	= "ui_acct_select_account_on_instance";
    @MobileMessage
    public static final String UI_ACCT_SELECT_APP                                               	= "ui_acct_select_app";
    @MobileMessage
    public static final String UI_ACCT_SELECT_APP_OF                                            	= "ui_acct_select_app_of";
    @MobileMessage
    public static final String UI_ACCT_SELECT_APPLY                                             	= "ui_acct_select_apply";
    @MobileMessage
    public static final String UI_ACCT_SELECT_BACK                                              	= "ui_acct_select_back";
    @MobileMessage
    public static final String UI_ACCT_SELECT_CREATE_NEW                                        	= "ui_acct_select_create_new";
    @MobileMessage
    public static final String UI_ACCT_SELECT_IDENTITY                                          	= "ui_acct_select_identity";
    @MobileMessage
    public static final String UI_ACCT_SELECT_IDENTITY_OF                                       	= "ui_acct_select_identity_of";
    @MobileMessage
    public static final String UI_ACCT_SELECT_INFO_SR                                           	= "ui_acct_select_info_sr";
    @MobileMessage
    public static final String UI_ACCT_SELECT_NEXT_APP_BUTTON                                   	= "ui_acct_select_next_app_button";
    @MobileMessage
    public static final String UI_ACCT_SELECT_NEXT_IDENTITY_BUTTON                              	= "ui_acct_select_next_identity_button";
    @MobileMessage
    public static final String UI_ACCT_SELECT_NON_UNIQUE_ASSIGNMENT_ERROR                       	= "ui_acct_select_non_unique_assignment_error";
    @MobileMessage
    public static final String UI_ACCT_SELECT_PREV_SELECTED                                     	= "ui_acct_select_prev_selected";
    @MobileMessage
    public static final String UI_ACCT_SELECT_REQUIRED_ROLE                                     	= "ui_acct_select_required_role";
    @MobileMessage
    public static final String UI_ACCT_SELECT_TITLE                                             	= "ui_acct_select_title";
    @MobileMessage
    public static final String UI_ADD_CARD                                                      	= "ui_add_card";
    @MobileMessage
    public static final String UI_ADD_COLUMN                                                    	= "ui_add_column";
    @MobileMessage
    public static final String UI_ADD_FILTER                                                    	= "ui_add_filter";
    @MobileMessage
    public static final String UI_ADD_FILTER_SR                                                 	= "ui_add_filter_sr";
    @MobileMessage
    public static final String UI_ADD_WIDGET                                                    	= "ui_add_widget";
    @MobileMessage
    public static final String UI_ADDITIONAL_ENTITLEMENTS_CATEGORY_NAME                         	= "ui_additional_entitlements_category_name";
    @MobileMessage
    public static final String UI_ADDITIONAL_ENTITLEMENTS_DETECTED                              	= "ui_additional_entitlements_detected";
    @MobileMessage
    public static final String UI_ADMIN_CONSOLE_ENVIRONMENT_MONITORING_TAB                      	= "ui_admin_console_environment_monitoring_tab";
    @MobileMessage
    public static final String UI_ADMIN_CONSOLE_PROVISIONING_TAB                                	= "ui_admin_console_provisioning_tab";
    @MobileMessage
    public static final String UI_ADMIN_CONSOLE_TASKS_TAB                                       	= "ui_admin_console_tasks_tab";
    @MobileMessage
    public static final String UI_ALERT_ACTION_ARIA_LABEL                                       	= "ui_alert_action_aria_label";
    @MobileMessage
    public static final String UI_ALERT_ACTION_CERTIFICATION                                    	= "ui_alert_action_certification";
    @MobileMessage
    public static final String UI_ALERT_ACTION_DATE                                             	= "ui_alert_action_date";
    @MobileMessage
    public static final String UI_ALERT_ACTION_DEFINITION_NAME                                  	= "ui_alert_action_definition_name";
    @MobileMessage
    public static final String UI_ALERT_ACTION_NOTIFICATIONS                                    	= "ui_alert_action_notifications";
    @MobileMessage
    public static final String UI_ALERT_ACTION_TASK_RESULT                                      	= "ui_alert_action_task_result";
    @MobileMessage
    public static final String UI_ALERT_ACTION_TITLE                                            	= "ui_alert_action_title";
    @MobileMessage
    public static final String UI_ALERT_ACTION_TYPE                                             	= "ui_alert_action_type";
    @MobileMessage
    public static final String UI_ALERT_ACTION_WORKFLOW_NAME                                    	= "ui_alert_action_workflow_name";
    @MobileMessage
    public static final String UI_ALERT_ACTIONS                                                 	= "ui_alert_actions";
    @MobileMessage
    public static final String UI_ALERT_ACTIONS_TAB_HEADER                                      	= "ui_alert_actions_tab_header";
    @MobileMessage
    public static final String UI_ALERT_DEF_ACTION_CERTIFICATION                                	= "ui_alert_def_action_certification";
    @MobileMessage
    public static final String UI_ALERT_DEF_ACTION_NOTIFICATION                                 	= "ui_alert_def_action_notification";
    @MobileMessage
    public static final String UI_ALERT_DEF_ACTION_NOTIFICATIONS                                	= "ui_alert_def_action_notifications";
    @MobileMessage
    public static final String UI_ALERT_DEF_ACTION_TYPE                                         	= "ui_alert_def_action_type";
    @MobileMessage
    public static final String UI_ALERT_DEF_ACTION_WORKFLOW                                     	= "ui_alert_def_action_workflow";
    /**
     * The annotation on the line above still applies to UI_ALERT_DEF_ADD. A line comment between
     * an annotation and its field does not detach the two.
     */
    @MobileMessage
    //Alert Definition
    public static final String UI_ALERT_DEF_ADD                                                 	= "ui_alert_def_add";
    @MobileMessage
    public static final String UI_ALERT_DEF_BEHAVIOR                                            	= "ui_alert_def_behavior";
    @MobileMessage
    public static final String UI_ALERT_DEF_BTN_CANCEL                                          	= "ui_alert_def_btn_cancel";
    @MobileMessage
    public static final String UI_ALERT_DEF_BTN_NEW                                             	= "ui_alert_def_btn_new";
    @MobileMessage
    public static final String UI_ALERT_DEF_BTN_SAVE                                            	= "ui_alert_def_btn_save";
    @MobileMessage
    public static final String UI_ALERT_DEF_DELETE                                              	= "ui_alert_def_delete";
    @MobileMessage
    public static final String UI_ALERT_DEF_DELETE_ARIA_LABEL                                   	= "ui_alert_def_delete_aria_label";
    @MobileMessage
    public static final String UI_ALERT_DEF_DELETE_MSG                                          	= "ui_alert_def_delete_msg";
    @MobileMessage
    public static final String UI_ALERT_DEF_DESCRIPTION                                         	= "ui_alert_def_description";
    @MobileMessage
    public static final String UI_ALERT_DEF_DISPLAY_NAME                                        	= "ui_alert_def_display_name";
    @MobileMessage
    public static final String UI_ALERT_DEF_EDIT_ARIA_LABEL                                     	= "ui_alert_def_edit_aria_label";
    @MobileMessage
    public static final String UI_ALERT_DEF_EMAIL_RECIPIENTS                                    	= "ui_alert_def_email_recipients";
    @MobileMessage
    public static final String UI_ALERT_DEF_EMAIL_TEMPLATE                                      	= "ui_alert_def_email_template";
    @MobileMessage
    public static final String UI_ALERT_DEF_ENABLED                                             	= "ui_alert_def_enabled";
    @MobileMessage
    public static final String UI_ALERT_DEF_ENABLED_ARIA                                        	= "ui_alert_def_enabled_aria";
    @MobileMessage
    public static final String UI_ALERT_DEF_ENABLED_ARIA_DISABLED                               	= "ui_alert_def_enabled_aria_disabled";
    @MobileMessage
    public static final String UI_ALERT_DEF_ENABLED_ARIA_ENABLED                                	= "ui_alert_def_enabled_aria_enabled";
    @MobileMessage
    public static final String UI_ALERT_DEF_GENERAL_SETTINGS                                    	= "ui_alert_def_general_settings";
    @MobileMessage
    public static final String UI_ALERT_DEF_GO_BACK                                             	= "ui_alert_def_go_back";
    @MobileMessage
    public static final String UI_ALERT_DEF_GRID_HDR_ACTIONS                                    	= "ui_alert_def_grid_hdr_actions";
    @MobileMessage
    public static final String UI_ALERT_DEF_GRID_STATUS_ACTIVE                                  	= "ui_alert_def_grid_status_active";
    @MobileMessage
    public static final String UI_ALERT_DEF_GRID_STATUS_DISABLED                                	= "ui_alert_def_grid_status_disabled";
    @MobileMessage
    public static final String UI_ALERT_DEF_MATCH_AND                                           	= "ui_alert_def_match_and";
    @MobileMessage
    public static final String UI_ALERT_DEF_MATCH_ATTRIBUTE                                     	= "ui_alert_def_match_attribute";
    @MobileMessage
    public static final String UI_ALERT_DEF_MATCH_OR                                            	= "ui_alert_def_match_or";
    @MobileMessage
    public static final String UI_ALERT_DEF_MATCH_RULE                                          	= "ui_alert_def_match_rule";
    @MobileMessage
    public static final String UI_ALERT_DEF_MATCH_SOURCE                                        	= "ui_alert_def_match_source";
    @MobileMessage
    public static final String UI_ALERT_DEF_MATCH_TERM_REMOVE_BTN                               	= "ui_alert_def_match_term_remove_btn";
    @MobileMessage
    public static final String UI_ALERT_DEF_MATCH_TERMS                                         	= "ui_alert_def_match_terms";
    @MobileMessage
    public static final String UI_ALERT_DEF_MATCH_TERMS_COMPLEX                                 	= "ui_alert_def_match_terms_complex";
    @MobileMessage
    public static final String UI_ALERT_DEF_MATCH_TERMS_EMPTY                                   	= "ui_alert_def_match_terms_empty";
    @MobileMessage
    public static final String UI_ALERT_DEF_MATCH_VALUE                                         	= "ui_alert_def_match_value";
    @MobileMessage
    public static final String UI_ALERT_DEF_NAME                                                	= "ui_alert_def_name";
    @MobileMessage
    public static final String UI_ALERT_DEF_OWNER                                               	= "ui_alert_def_owner";
    @MobileMessage
    public static final String UI_ALERT_DEF_SEARCH_FIELD_ARIA_LABEL                             	= "ui_alert_def_search_field_aria_label";
    @MobileMessage
    public static final String UI_ALERT_DEF_SELECTOR                                            	= "ui_alert_def_selector";
    @MobileMessage
    public static final String UI_ALERT_DEF_TITLE                                               	= "ui_alert_def_title";
    /**
     * Alert definition keys come under two prefixes, "ui_alert_def_" and "ui_alert_definition_".
     * They are distinct strings, so the right one must be used for each entry.
     */
    @MobileMessage
    public static final String UI_ALERT_DEFINITION_CREATE_NAME_ERROR                            	= "ui_alert_definition_create_name_error";
    @MobileMessage
    public static final String UI_ALERT_DEFINITION_GRID_HDR_CREATED                             	= "ui_alert_definition_grid_hdr_created";
    @MobileMessage
    public static final String UI_ALERT_DEFINITION_GRID_HDR_DESCRIPTION                         	= "ui_alert_definition_grid_hdr_description";
    /**
     * The value keeps "displayName" in mixed case, even though the constant name is all upper
     * case. The string is what gets looked up, so it must match the bundle key character for
     * character. Lower-casing it would name a different key.
     */
    @MobileMessage
    public static final String UI_ALERT_DEFINITION_GRID_HDR_DISPLAYNAME                         	= "ui_alert_definition_grid_hdr_displayName";
    @MobileMessage
    public static final String UI_ALERT_DEFINITION_GRID_HDR_MODIFIED                            	= "ui_alert_definition_grid_hdr_modified";
    @MobileMessage
    public static final String UI_ALERT_DEFINITION_GRID_HDR_NAME                                	= "ui_alert_definition_grid_hdr_name";
    @MobileMessage
    public static final String UI_ALERT_DEFINITION_GRID_HDR_OWNER                               	= "ui_alert_definition_grid_hdr_owner";
    @MobileMessage
    public static final String UI_ALERT_DEFINITION_GRID_HDR_STATUS                              	= "ui_alert_definition_grid_hdr_status";
    @MobileMessage
    public static final String UI_ALERT_DEFINITION_GRID_HDR_TYPE                                	= "ui_alert_definition_grid_hdr_type";
    @MobileMessage
    public static final String UI_ALERT_DEFINITION_LABEL                                        	= "ui_alert_definition_label";
    @MobileMessage
    public static final String UI_ALERT_DEFINITIONS_LABEL                                       	= "ui_alert_definitions_label";
    /**
     * Several keys in this block keep mixed case: alertDate, lastProcessed, nativeId and
     * displayName. As with the grid header above, the value must be left exactly as written and
     * not normalised to match the constant name.
     */
    @MobileMessage
    //Alert Details
    public static final String UI_ALERT_DETAILS_ALERTDATE                                       	= "ui_alert_details_alertDate";
    @MobileMessage
    public static final String UI_ALERT_DETAILS_ATTRIBUTES                                      	= "ui_alert_details_attributes";
    @MobileMessage
    public static final String UI_ALERT_DETAILS_CREATED                                         	= "ui_alert_details_created";
    @MobileMessage
    public static final String UI_ALERT_DETAILS_DISPLAYNAME                                     	= "ui_alert_details_displayName";
    @MobileMessage
    public static final String UI_ALERT_DETAILS_GENERAL                                         	= "ui_alert_details_general";
    @MobileMessage
    public static final String UI_ALERT_DETAILS_GENERAL_ATTRIBUTES                              	= "ui_alert_details_general_attributes";
    @MobileMessage
    public static final String UI_ALERT_DETAILS_LASTPROCESSED                                   	= "ui_alert_details_lastProcessed";
    @MobileMessage
    public static final String UI_ALERT_DETAILS_NAME                                            	= "ui_alert_details_name";
    @MobileMessage
    public static final String UI_ALERT_DETAILS_NATIVEID                                        	= "ui_alert_details_nativeId";
    @MobileMessage
    public static final String UI_ALERT_DETAILS_SOURCE                                          	= "ui_alert_details_source";

}
