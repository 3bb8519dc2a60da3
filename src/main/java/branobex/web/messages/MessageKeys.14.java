package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Message key constants for attributes, audit actions and audit attributes,
 * authentication answers and questions, automated certification closing, and automated mining.
 */
@Untraced
public interface MessageKeys {

    /**
     * Attributes
     */
    @MobileMessage public static final String ATTRIBUTE = "attribute";
    /**
     * These are compile-time constants, so javac copies each value into every class that
     * references it. Changing a value takes effect only in classes compiled after the change;
     * callers built earlier keep the old string until they are recompiled. Fields of an interface
     * are implicitly public, static and final, whether or not the modifiers are written.
     */
    @MobileMessage public static final String ATTR_INDEXED = "attr_indexed";
    @MobileMessage public static final String ATTR_MANAGED = "attr_managed";
    @MobileMessage public static final String ATTR_MINABLE = "attr_minable";
    @MobileMessage public static final String ATTR_MULTI_VALUED = "attr_multi_valued";
    public static final String ATTR_NEW_VALUE = "attr_new_value";
    public static final String ATTR_OLD_VALUE = "attr_old_value";
    @MobileMessage public static final String ATTR_PROPERTIES = "attr_properties";
    @MobileMessage public static final String ATTR_REMEDIDATION_MODIFICATION_TYPE = "attr_remedidation_modification_type";
    public static final String ATTR_RULES_MUST_HAVE_ATTR = "attr_rules_must_have_attr";
    /**
     * ATTR_TYPE_BOOL and ATTR_TYPE_BOOLEAN are two distinct keys with distinct values. Removing
     * either one stops every reference to it from compiling, and keeping both means both need an
     * entry.
     */
    @MobileMessage public static final String ATTR_TYPE_BOOL = "attr_type_bool";
    @MobileMessage public static final String ATTR_TYPE_BOOLEAN = "attr_type_boolean";
    @MobileMessage public static final String ATTR_TYPE_DATE = "attr_type_date";
    @MobileMessage public static final String ATTR_TYPE_INT = "attr_type_int";
    @MobileMessage public static final String ATTR_TYPE_LONG = "attr_type_long";
    @MobileMessage public static final String ATTR_TYPE_PERMISSION = "attr_type_permission";
    @MobileMessage public static final String ATTR_TYPE_SECRET = "attr_type_secret";
    @MobileMessage public static final String ATTR_TYPE_STRING = "attr_type_string";
    public static final String ATTRIBUTE_REQUEST_SUMMARY_ADD = "attribute_request_summary_add";
    public static final String ATTRIBUTE_REQUEST_SUMMARY_REMOVE = "attribute_request_summary_remove";
    public static final String ATTRIBUTE_REQUEST_SUMMARY_SET = "attribute_request_summary_set";
    public static final String ATTRIBUTE_WEIGHT = "attribute_weight";
    @MobileMessage public static final String ATTRIBUTES = "attributes";

    /**
     * Audit
     */
    @MobileMessage public static final String AUDIT = "audit";
    /**
     * The text after "audit_action_" keeps its mixed case, as in "AccessRequestStart" here and
     * "activate" further down. String comparison in Java is case-sensitive, so lower-casing or
     * otherwise normalizing a value yields a different key that no longer matches its existing
     * entry.
     */
    public static final String AUDIT_ACTION_ACCESSREQUESTSTART = "audit_action_AccessRequestStart";
    public static final String AUDIT_ACTION_ACCOUNTSREQUESTSTART = "audit_action_AccountsRequestStart";
    public static final String AUDIT_ACTION_APICONFIGURATIONCHANGE = "audit_action_APIConfigurationChange";
    public static final String AUDIT_ACTION_APPROVELINEITEM = "audit_action_ApproveLineItem";
    public static final String AUDIT_ACTION_APPROVEPAMREQUEST = "audit_action_ApprovePamRequest";
    public static final String AUDIT_ACTION_AUTHANSWERINCORRECT = "audit_action_AuthAnswerIncorrect";
    public static final String AUDIT_ACTION_COMMENT = "audit_action_Comment";
    public static final String AUDIT_ACTION_CREATE = "audit_action_Create";
    public static final String AUDIT_ACTION_DEBUGOBJECTBROWSERCHANGE = "audit_action_DebugObjectBrowserChange";
    /**
     * This key is the DEBUGOBJECTBROWSERCHANGE key with "_message" appended. The two are
     * independent strings, so renaming one does not rename the other, and each needs its own
     * message entry.
     */
    public static final String AUDIT_ACTION_DEBUGOBJECTBROWSERCHANGE_MESSAGE = "audit_action_DebugObjectBrowserChange_message";
    public static final String AUDIT_ACTION_DELETE = "audit_action_Delete";
    public static final String AUDIT_ACTION_DISABLE = "audit_action_Disable";
    public static final String AUDIT_ACTION_ENABLE = "audit_action_Enable";
    public static final String AUDIT_ACTION_ENTITLEMENTADD = "audit_action_EntitlementAdd";
    public static final String AUDIT_ACTION_ENTITLEMENTREMOVE = "audit_action_EntitlementRemove";
    public static final String AUDIT_ACTION_ENTITLEMENTSREQUESTSTART = "audit_action_EntitlementsRequestStart";
    public static final String AUDIT_ACTION_EXPIREPASSWORDSTART = "audit_action_ExpirePasswordStart";
    public static final String AUDIT_ACTION_EXPIREDPASSWORDCHANGE = "audit_action_ExpiredPasswordChange";
    public static final String AUDIT_ACTION_FORGOTPASSWORDCHANGE = "audit_action_ForgotPasswordChange";
    public static final String AUDIT_ACTION_FORGOTPASSWORDSTART = "audit_action_ForgotPasswordStart";
    public static final String AUDIT_ACTION_FORWARD = "audit_action_Forward";
    public static final String AUDIT_ACTION_IDENTITYCREATEREQUESTSTART = "audit_action_IdentityCreateRequestStart";
    public static final String AUDIT_ACTION_IDENTITYEDITREQUESTSTART = "audit_action_IdentityEditRequestStart";
    public static final String AUDIT_ACTION_IDENTITYLOCKED = "audit_action_IdentityLocked";
    public static final String AUDIT_ACTION_IDENTITYUNLOCKED = "audit_action_IdentityUnlocked";
    public static final String AUDIT_ACTION_MANUALCHANGE = "audit_action_ManualChange";
    public static final String AUDIT_ACTION_MODIFY = "audit_action_Modify";
    public static final String AUDIT_ACTION_PASSWORDCHANGEFAILURE = "audit_action_PasswordChangeFailure";
    public static final String AUDIT_ACTION_PASSWORDCHANGED = "audit_action_PasswordChanged";
    public static final String AUDIT_ACTION_PASSWORDPOLICYCHANGE = "audit_action_PasswordPolicyChange";
    public static final String AUDIT_ACTION_PASSWORDREQUESTSTART = "audit_action_PasswordRequestStart";
    public static final String AUDIT_ACTION_PROVISIONINGCOMPLETE = "audit_action_ProvisioningComplete";
    public static final String AUDIT_ACTION_PROVISIONINGFAILURE = "audit_action_ProvisioningFailure";
    public static final String AUDIT_ACTION_REGISTRATIONSTART = "audit_action_RegistrationStart";
    public static final String AUDIT_ACTION_REJECTLINEITEM = "audit_action_RejectLineItem";
    public static final String AUDIT_ACTION_REJECTPAMREQUEST = "audit_action_RejectPamRequest";
    public static final String AUDIT_ACTION_REMEDIATIONITEMASSIGNMENT = "audit_action_RemediationItemAssignment";
    public static final String AUDIT_ACTION_ROLEADD = "audit_action_RoleAdd";
    public static final String AUDIT_ACTION_ROLEREMOVE = "audit_action_RoleRemove";
    public static final String AUDIT_ACTION_ROLESREQUESTSTART = "audit_action_RolesRequestStart";
    public static final String AUDIT_ACTION_SERVERUPDOWN = "audit_action_ServerUpDown";
    public static final String AUDIT_ACTION_UNLOCK = "audit_action_Unlock";
    public static final String AUDIT_ACTION_WORKITEMASSIGNMENT = "audit_action_WorkItemAssignment";
    /**
     * From here on the suffixes start with a lower-case letter. By character code, upper-case
     * letters (65 to 90) sort before lower-case ones (97 to 122). That is why
     * "audit_action_WorkItemAssignment" comes before "audit_action_accesshistory_remove_events" in
     * value order even though W follows a in the alphabet.
     */
    public static final String AUDIT_ACTION_ACCESSHISTORY_REMOVE_EVENTS = "audit_action_accesshistory_remove_events";
    public static final String AUDIT_ACTION_ACTIVATE = "audit_action_activate";
    public static final String AUDIT_ACTION_ALERT_ACTION_CREATED = "audit_action_alert_action_created";
    public static final String AUDIT_ACTION_ALERT_PROCESSED = "audit_action_alert_processed";
    public static final String AUDIT_ACTION_APPROVE = "audit_action_approve";
    public static final String AUDIT_ACTION_ATTRIBUTE_SYNC = "audit_action_attribute_sync";
    public static final String AUDIT_ACTION_ATTRIBUTE_SYNC_REQUEST = "audit_action_attribute_sync_request";
    public static final String AUDIT_ACTION_ATTRIBUTE_SYNC_SOURCE_APP = "audit_action_attribute_sync_source_app";
    public static final String AUDIT_ACTION_ATTRIBUTE_SYNC_SOURCE_ATTR = "audit_action_attribute_sync_source_attr";
    public static final String AUDIT_ACTION_ATTRIBUTE_SYNC_WORKFLOW = "audit_action_attribute_sync_workflow";
    public static final String AUDIT_ACTION_CERTIFICATIONARCHIVESPRUNED = "audit_action_certificationArchivesPruned";
    public static final String AUDIT_ACTION_CERTIFICATIONITEMSPHASED = "audit_action_certificationItemsPhased";
    public static final String AUDIT_ACTION_CERTIFICATIONSARCHIVED = "audit_action_certificationsArchived";
    public static final String AUDIT_ACTION_CERTIFICATIONSFINISHED = "audit_action_certificationsFinished";
    public static final String AUDIT_ACTION_CERTIFICATIONSPHASED = "audit_action_certificationsPhased";
    public static final String AUDIT_ACTION_CERTIFICATIONSPRUNED = "audit_action_certificationsPruned";
    public static final String AUDIT_ACTION_CHAT_NOTIFICATION_FAILURE = "audit_action_chat_notification_failure";
    public static final String AUDIT_ACTION_CHAT_NOTIFICATION_SUCCESS = "audit_action_chat_notification_success";
    public static final String AUDIT_ACTION_COMPLETEDELEGATION = "audit_action_completeDelegation";
    public static final String AUDIT_ACTION_CONTINUOUSCERTITEMSOVERDUE = "audit_action_continuousCertItemsOverdue";
    public static final String AUDIT_ACTION_CONTINUOUSCERTITEMSREQUIRED = "audit_action_continuousCertItemsRequired";
    public static final String AUDIT_ACTION_CONTINUOUSCERTSPROCESSED = "audit_action_continuousCertsProcessed";
    public static final String AUDIT_ACTION_DEACTIVATE = "audit_action_deactivate";
    public static final String AUDIT_ACTION_DELEGATE = "audit_action_delegate";
    public static final String AUDIT_ACTION_DISABLEROLE = "audit_action_disableRole";
    public static final String AUDIT_ACTION_EMAILFAILURE = "audit_action_emailFailure";
    public static final String AUDIT_ACTION_EMAILSENT = "audit_action_emailSent";
    public static final String AUDIT_ACTION_ESCALATE = "audit_action_escalate";
    public static final String AUDIT_ACTION_EXPANSION = "audit_action_expansion";
    public static final String AUDIT_ACTION_EXPIRE = "audit_action_expire";
    public static final String AUDIT_ACTION_HISTORIESPRUNED = "audit_action_historiesPruned";
    public static final String AUDIT_ACTION_IDENTITYCORRELATION = "audit_action_identityCorrelation";
    public static final String AUDIT_ACTION_IDENTITYLIFECYCLEEVENT = "audit_action_identityLifecycleEvent";
    public static final String AUDIT_ACTION_IDENTITY_WORKGROUP_ADD = "audit_action_identity_workgroup_add";
    public static final String AUDIT_ACTION_IDENTITY_WORKGROUP_REMOVE = "audit_action_identity_workgroup_remove";
    public static final String AUDIT_ACTION_IMPORT = "audit_action_import";
    public static final String AUDIT_ACTION_INACTIVEWORKITEMSFORWARDED = "audit_action_inactiveWorkItemsForwarded";
    public static final String AUDIT_ACTION_INTERCEPTED_DELETE_PRUNE = "audit_action_intercepted_delete_prune";
    public static final String AUDIT_ACTION_LINKMOVED = "audit_action_linkMoved";
    public static final String AUDIT_ACTION_LOGIN = "audit_action_login";
    public static final String AUDIT_ACTION_LOGINFAILURE = "audit_action_loginFailure";
    public static final String AUDIT_ACTION_LOGIN_CONFIG = "audit_action_login_config";
    public static final String AUDIT_ACTION_LOGIN_CONFIG_VALUE_UPDATE = "audit_action_login_config_value_update";
    public static final String AUDIT_ACTION_LOGOUT = "audit_action_logout";
    public static final String AUDIT_ACTION_NATIVEIDENTITYCHANGEDETECTED = "audit_action_nativeIdentityChangeDetected";
    public static final String AUDIT_ACTION_PASSWORD_POLICY_VALUE_ADDED = "audit_action_password_policy_value_added";
    public static final String AUDIT_ACTION_PASSWORD_POLICY_VALUE_REMOVED = "audit_action_password_policy_value_removed";
    public static final String AUDIT_ACTION_PASSWORD_POLICY_VALUE_UPDATE = "audit_action_password_policy_value_update";
    public static final String AUDIT_ACTION_PLUGIN_CONFIGURATION_CHANGED = "audit_action_plugin_configuration_changed";
    public static final String AUDIT_ACTION_PLUGIN_DISABLED = "audit_action_plugin_disabled";
    public static final String AUDIT_ACTION_PLUGIN_ENABLED = "audit_action_plugin_enabled";
    public static final String AUDIT_ACTION_PLUGIN_INSTALLED = "audit_action_plugin_installed";
    public static final String AUDIT_ACTION_PLUGIN_UNINSTALLED = "audit_action_plugin_uninstalled";
    public static final String AUDIT_ACTION_PLUGIN_UPGRADED = "audit_action_plugin_upgraded";
    public static final String AUDIT_ACTION_PROVISION = "audit_action_provision";
    public static final String AUDIT_ACTION_PRUNEATTACHMENTS = "audit_action_pruneAttachments";
    public static final String AUDIT_ACTION_PRUNENATIVEIDENTITYCHANGEEVENTS = "audit_action_pruneNativeIdentityChangeEvents";
    public static final String AUDIT_ACTION_PRUNEPENDINGATTACHMENTS = "audit_action_prunePendingAttachments";
    public static final String AUDIT_ACTION_PRUNEPOSTCOMMITNOTIFICATIONOBJECTS = "audit_action_prunePostCommitNotificationObjects";
    public static final String AUDIT_ACTION_PRUNEPROVISIONINGTRANSACTIONS = "audit_action_pruneProvisioningTransactions";
    public static final String AUDIT_ACTION_READ = "audit_action_read";
    public static final String AUDIT_ACTION_REASSIGN = "audit_action_reassign";
    public static final String AUDIT_ACTION_REJECT = "audit_action_reject";
    public static final String AUDIT_ACTION_REMEDIATE = "audit_action_remediate";
    public static final String AUDIT_ACTION_REMEDIATIONSSCANNED = "audit_action_remediationsScanned";
    public static final String AUDIT_ACTION_REQUESTSPRUNED = "audit_action_requestsPruned";
    public static final String AUDIT_ACTION_RESCINDCERTIFICATION = "audit_action_rescindCertification";
    public static final String AUDIT_ACTION_REVOKEDELEGATION = "audit_action_revokeDelegation";
    public static final String AUDIT_ACTION_RUN = "audit_action_run";
    public static final String AUDIT_ACTION_SCOPESDENORMALIZED = "audit_action_scopesDenormalized";
    public static final String AUDIT_ACTION_SESSION_TIMEOUT = "audit_action_session_timeout";
    public static final String AUDIT_ACTION_SIGNOFF = "audit_action_signoff";
    public static final String AUDIT_ACTION_VIOLATIONALLOWEXCEPTION = "audit_action_violationAllowException";
    public static final String AUDIT_ACTION_SIGNOFFESCALATION = "audit_action_signoffEscalation";
    public static final String AUDIT_ACTION_STARTWORKFLOW = "audit_action_startWorkflow";
    public static final String AUDIT_ACTION_SYSLOGEVENTSPRUNED = "audit_action_syslogEventsPruned";
    public static final String AUDIT_ACTION_TASKRESULTSPRUNED = "audit_action_taskResultsPruned";
    public static final String AUDIT_ACTION_UPDATEROLE = "audit_action_updateRole";
    public static final String AUDIT_ACTION_VIOLATIONCORRECTION = "audit_action_violationCorrection";
    public static final String AUDIT_ACTION_VIOLATIONDELEGATE = "audit_action_violationDelegate";

    /**
     * Audit Attributes
     */
    public static final String AUDIT_ATTRIBUTE_ASSIGNEDROLES = "audit_attribute_assignedRoles";
    /**
     * Audit attribute suffixes keep camel case ("assignedRoles", "correlationStatus"), under the
     * same exact-match rule as the audit action keys.
     */
    public static final String AUDIT_ATTRIBUTE_CAPABILITIES = "audit_attribute_capabilities";
    public static final String AUDIT_ATTRIBUTE_CHANGES = "audit_attribute_changes";
    public static final String AUDIT_ATTRIBUTE_CORRELATIONSTATUS = "audit_attribute_correlationStatus";
    public static final String AUDIT_ATTRIBUTE_CONTROLLEDSCOPES = "audit_attribute_controlledScopes";
    public static final String AUDIT_ATTRIBUTE_PASSWORD = "audit_attribute_password";
    public static final String AUDIT_ATTRIBUTE_SCOPE = "audit_attribute_scope";
    public static final String AUDIT_ATTRS = "audit_attrs";
    public static final String AUDIT_CLASS_ACTIONS = "audit_class_actions";
    public static final String AUDIT_CONF = "audit_conf";
    public static final String AUDIT_CONFIG_VALUE_UPDATE = "audit_config_value_update";
    public static final String AUDIT_EVENT_CLIENT_HOST = "audit_event_client_host";
    public static final String AUDIT_EVENT_DETAILS = "audit_event_details";
    public static final String AUDIT_EVENT_SERVER_HOST = "audit_event_server_host";
    public static final String AUDIT_FIELDS = "audit_fields";
    public static final String AUDIT_GENERAL_ACTIONS = "audit_general_actions";
    @MobileMessage public static final String AUDIT_LCASE = "audit_lcase";
    public static final String AUDIT_PASSWORD_CHANGE_FAILURE_ERROR_MSG = "audit_password_change_failure_error_msg";
    public static final String AUDIT_RECORD_LCASE = "audit_record_lcase";
    public static final String AUDIT_RECORDS_LCASE = "audit_records_lcase";
    public static final String AUDIT_RESOURCE_ACTIONS = "audit_resource_actions";
    public static final String AUDIT_SEARCH = "audit_search";
    public static final String AUDIT_SEARCH_BTN = "audit_search_btn";
    public static final String AUDIT_SEARCH_CRITERIA = "audit_search_criteria";
    public static final String AUDIT_SEARCH_RESULTS = "audit_search_results";
    @MobileMessage public static final String AUDITS = "audits";
    @MobileMessage public static final String AUDITS_LCASE = "audits_lcase";

    /**
     * Authentication Answers
     */

    public static final String AUTH_ANSWERS_ANSWER = "auth_answers_answer";
    public static final String AUTH_ANSWERS_ERROR_ANSWER_REQUIRED = "auth_answers_error_answer_required";
    public static final String AUTH_ANSWERS_ERROR_AUTH_FAILED = "auth_answers_error_auth_failed";
    public static final String AUTH_ANSWERS_ERROR_DUPLICATE_ANSWER = "auth_answers_error_duplicate_answer";
    public static final String AUTH_ANSWERS_ERROR_DUPLICATE_QUESTION = "auth_answers_error_duplicate_question";
    public static final String AUTH_ANSWERS_ERROR_MIN_ANSWERS = "auth_answers_error_min_answers";
    public static final String AUTH_ANSWERS_ERROR_QUESTION_REQUIRED = "auth_answers_error_question_required";
    public static final String AUTH_ANSWERS_NOT_CONFIGURED = "auth_answers_not_configured";
    public static final String AUTH_ANSWERS_PAGE_INFO = "auth_answers_page_info";
    public static final String AUTH_ANSWERS_QUESTION = "auth_answers_question";
    public static final String AUTH_ANSWERS_SECTION_HEADING = "auth_answers_section_heading";
    public static final String AUTH_ANSWERS_SELECT_QUESTION = "auth_answers_select_question";
    public static final String AUTH_ANSWERS_SHOW_HIDE = "auth_answers_show_hide";
    public static final String AUTH_ANSWERS_TITLE = "auth_answers_title";

    /**
     * Authentication
     */
    @MobileMessage public static final String AUTH_APPLICATION = "auth_application";
    public static final String AUTH_EXPIRED_PASSWORD = "auth_expired_password";
    public static final String AUTH_FAILURE = "auth_failure";
    public static final String AUTH_FAILURE_INACTIVE_USR = "auth_failure_inactive_usr";
    public static final String AUTH_FAILURE_INVALID_PASSWD = "auth_failure_invalid_passwd";
    public static final String AUTH_FAILURE_INVALID_USR = "auth_failure_invalid_usr";
    public static final String AUTO_CREATE_USER_RULE = "auto_create_user_rule";
    public static final String AUTO_LAYOUT = "auto_layout";
    public static final String AUTHENTICATION_SEARCH_ATTRIBUTES = "authentication_search_attributes";

    /**
     * Authentication Questions
     */
    public static final String AUTH_QUESTION_ADDED = "auth_question_added";
    public static final String AUTH_QUESTION_CHILDHOOD_BEST_FRIEND = "auth_question_childhood_best_friend";
    public static final String AUTH_QUESTION_CONF = "auth_question_conf";
    /**
     * The values spell out the full constant name, so "auth_question" appears twice in this key.
     * The repetition is part of the key, and shortening it produces a different string from the
     * one referenced elsewhere.
     */
    public static final String AUTH_QUESTION_CONF_AUTH_QUESTION_LOCKOUT_DURATION_DESCRIPTION = "auth_question_conf_auth_question_lockout_duration_description";
    public static final String AUTH_QUESTION_CONF_AUTH_QUESTION_LOCKOUT_DURATION_MINUTES = "auth_question_conf_auth_question_lockout_duration_minutes";
    public static final String AUTH_QUESTION_CONF_ENABLED = "auth_question_conf_enabled";
    public static final String AUTH_QUESTION_CONF_INSTR2 = "auth_question_conf_instr2";
    public static final String AUTH_QUESTION_CONF_INSTR3 = "auth_question_conf_instr3";
    public static final String AUTH_QUESTION_CONF_MAX_AUTH_QUESTION_FAILURES = "auth_question_conf_max_auth_question_failures";
    public static final String AUTH_QUESTION_CONF_NUM_ANSWERS_REQUIRED = "auth_question_conf_num_answers_required";
    public static final String AUTH_QUESTION_CONF_NUM_QUESTIONS_FOR_AUTHN = "auth_question_conf_num_questions_for_authn";
    public static final String AUTH_QUESTION_CONF_PROMPT_FOR_ANSWERS_AFTER_LOGIN = "auth_question_conf_prompt_for_answers_after_login";
    public static final String AUTH_QUESTION_CONF_PROMPT_FOR_ANSWERS_DESCRIPTION = "auth_question_conf_prompt_for_answers_description";
    public static final String AUTH_QUESTION_CONF_QUESTIONS_SUBTITLE = "auth_question_conf_questions_subtitle";
    public static final String AUTH_QUESTION_CONF_SETTINGS_SUBTITLE = "auth_question_conf_settings_subtitle";
    public static final String AUTH_QUESTION_FAVORITE_AUTHOR = "auth_question_favorite_author";
    public static final String AUTH_QUESTION_FAVORITE_COLOR = "auth_question_favorite_color";
    public static final String AUTH_QUESTION_FAVORITE_PETS_NAME = "auth_question_favorite_pets_name";
    public static final String AUTH_QUESTION_FIRST_STREET = "auth_question_first_street";
    public static final String AUTH_QUESTION_MATERNAL_GRANDMOTHER_FIRSTNAME = "auth_question_maternal_grandmother_firstname";
    public static final String AUTH_QUESTION_MODIFIED = "auth_question_modified";
    public static final String AUTH_QUESTION_MOTHERS_MAIDEN_NAME = "auth_question_mothers_maiden_name";
    public static final String AUTH_QUESTION_REMOVED = "auth_question_removed";

    public static final String AUTHORIZED_SCOPES = "authorized_scopes";

    /**
     *  Auto Cert Close
     */
    @MobileMessage public static final String AUTO_CERT_CLOSE_CERT_ITEM_NOT_FOUND = "auto_cert_close_cert_item_not_found";
    @MobileMessage public static final String AUTO_CERT_CLOSE_CERT_ITEM_PROBLEM = "auto_cert_close_cert_item_problem";
    @MobileMessage public static final String AUTO_CERT_CLOSE_CERT_NOT_FOUND = "auto_cert_close_cert_not_found";
    @MobileMessage public static final String AUTO_CERT_CLOSE_CERT_PROBLEM = "auto_cert_close_cert_problem";
    @MobileMessage public static final String AUTO_CERT_CLOSE_NO_CERT_DEF = "auto_cert_close_no_cert_def";

    /**
     * AUTOMATED_MINING
     */
    
    public static final String AUTOMATED_MINING_ADD_TO_EXISTING_ROLE = "automated_mining_add_to_existing_role";
    public static final String AUTOMATED_MINING_APPS_TO_MINE = "automated_mining_apps_to_mine";
    public static final String AUTOMATED_MINING_CREATE_NEW_ROLE = "automated_mining_create_new_role";
    public static final String AUTOMATED_MINING_EXISTING_ROLE_TO_MINE = "automated_mining_existing_role_to_mine";
    public static final String AUTOMATED_MINING_FILTER = "automated_mining_filter";
}
