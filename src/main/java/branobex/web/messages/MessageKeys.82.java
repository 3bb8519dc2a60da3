package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every constant in this interface is a message key, and its value must match an entry in the
 * message catalog exactly. The field name is only the Java handle for it. Interface fields are
 * implicitly public, static and final, so the repeated modifiers add nothing. They are
 * compile-time constants, which Java copies into each class that references them, so changing a
 * value means recompiling the callers as well as editing the catalog.
 */
@Untraced
public interface MessageKeys {

    ////////////////////////////////////////////////////////////////////////
    //
    // Workflow
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Label for the "Add" button in the workflow step arguments panel.
     */    
    public static final String WORKFLOW_ADD_ARGUMENT = "workflow_add_argument";

    /**
     * Label for the "Add" button in the workflow designer palette.
     */
    public static final String WORKFLOW_ADD_STEP = "workflow_add_step";

    /**
     * Label for the "Add" button in the workflow variables panel.
     */    
    public static final String WORKFLOW_ADD_VARIABLE = "workflow_add_variable";
    
    /**
     * Label used to title a section that defines an approval.
     */    
    public static final String WORKFLOW_APPROVAL = "workflow_approval";

    /**
     * Label used for the "Add Child Approval" button in the 
     * workflow step dialog.
     */    
    public static final String WORKFLOW_APPROVAL_ADD_CHILD = "workflow_approval_add_child";

    /**
     * Label used on the child approvals panel in the step dialog.
     */    
    public static final String WORKFLOW_APPROVAL_CHILD = "workflow_approval_child";

    /**
     * Label used on the child approvals panel in the step dialog.
     */    
    public static final String WORKFLOW_APPROVAL_CHILDREN = "workflow_approval_children";

    /**
     * Error message for ESig enabled approvals with no ESig choice
     */
    public static final String WORKFLOW_APPROVAL_ESIG_REQUIRED = "workflow_approval_esig_required";

 
    /**
     * Label used over the choice panel for an approvals selection options whether to
     * require E-Signatures or not.
     */       
    public static final String WORKFLOW_APPROVAL_SELECT_ESIG = "workflow_approval_select_esig";
  
    /**
     * Title displayed in the approval properties page.
     */
    public static final String WORKFLOW_APPROVAL_TITLE = "workflow_approval_title";
       
    /**
     * Label used to title the panel that edits workflow arguments.
     */     
    public static final String WORKFLOW_ARGUMENTS = "workflow_arguments";

    /**
     * Label for the Advanced workflow view mode button.
     */    
    public static final String WORKFLOW_BUTTON_ADVANCED = "workflow_button_advanced";

    /**
     * Label for the Basic workflow view mode button.
     */    
    public static final String WORKFLOW_BUTTON_BASIC = "workflow_button_basic";

    /**
     * Label used for the "when" fields in steps and transitions.
     */    
    public static final String WORKFLOW_CONDITION_WHEN = "workflow_condition_when";


    /**
     * Message shown when deleting a workflow.
     */
    public static final String WORKFLOW_DELETE_MSG = "workflow_delete_msg";

    /**
     * Title shown when deleting a workflow.
     */
    public static final String WORKFLOW_DELETE_TITLE = "workflow_delete_title";

    /**
     * Generic name of the process designer used in error messages.
     */
    public static final String WORKFLOW_DESIGNER = "workflow_designer";

    /**
     * Additional information for the workflow details. 
     */
     public static final String WORKFLOW_DETAILS = "workflow_details";

    /**
     * Generic name of the process editor used in error messages.
     */
    public static final String WORKFLOW_EDITOR = "workflow_editor";

    /**
     * Error message display when loading a step template and the step library
     * contains duplicate step names.
     */
    public static final String WORKFLOW_ERROR_DUPLICATE_STEP_NAME = "workflow_error_duplicate_step_name";

    /**
     * Label for error message when the Approval rule returns a form that cannot be rendered.
     */    
    public static final String WORKFLOW_ERROR_FORM_GENERATION_FAILED = "workflow_error_form_generation_failed";

    /**
     * Error message when required form could not be found for workflow approval ESig
     **/
    public static final String WORKFLOW_ERROR_FORM_NOT_FOUND = "workflow_error_form_not_found";
  
    /**
     * Error message used when esig text is empty
     */
    public static final String WORKFLOW_ERROR_SIGNATURE_TEXT = "workflow_error_signature_text";

    /**
     * Label used to title a section that defines the approval form rendering.
     */    
    public static final String WORKFLOW_FORM = "workflow_form";

    /**
     * Error message for the GRC provisioning sim with incorrect workItem status.
     */
    public static final String WORKFLOW_GRC_MSG_INCORRECT_STATUS = "workflow_grc_msg_incorrect_status";

    /**
     * Message for GRC role assignment/de-assignment, mitigation approvals, work items.
     */
    public static final String WORKFLOW_GRC_MSG_MITIGATION_MESSAGE = "workflow_grc_msg_mitigation_message";

    /**
     * Label for sim transactions when no risks found during pro-active check.
     */
    public static final String WORKFLOW_GRC_MSG_PRO_ACTIVE_CHECK_NO_RISKS = "workflow_grc_msg_pro_active_check_no_risks";

    /**
     * Add this label as a hidden attribute to distinguish GRC catalog integration requests form other requests
     */
    public static final String WORKFLOW_GRC_MSG_REQUEST_ID = "workflow_grc_msg_request_id";

    /**
     * Message to render when a role has been added as a part of role catalog integration.
     */
    public static final String WORKFLOW_GRC_MSG_ROLE_ADDITION = "workflow_grc_msg_role_addition";

    /**
     * Message to render when a role has been rejected as a part of role catalog integration.
     */
    public static final String WORKFLOW_GRC_MSG_ROLE_REJECTION = "workflow_grc_msg_role_rejection";

    /**
     * Label if a role catalog role is removed via role catalog integration.
     */
    public static final String WORKFLOW_GRC_MSG_ROLE_REMOVAL = "workflow_grc_msg_role_removal";

    /**
     * Message to render for which role from the catalog is retained.
     */
    public static final String WORKFLOW_GRC_MSG_ROLE_RETENTION = "workflow_grc_msg_role_retention";

    /**
     * Text to display for a role retention with validity exception.
     */
    public static final String WORKFLOW_GRC_MSG_ROLE_RETENTION_WITH_VALIDITY = "workflow_grc_msg_role_retention_with_validity";

    /**
     * Message for incorrect sdf formatting for validity dates from SAP catalog.
     */
    public static final String WORKFLOW_GRC_MSG_SAP_DATE_FORMATTING_ERROR = "workflow_grc_msg_sap_date_formatting_error";
    
    /**
     * Workflow title.
     */
    public static final String WORKFLOW_IDENTITY_APPROVAL = "workflow_identity_approval";

    /**
     * Label used to title a section that defines the identity form rendering.
     */    
    public static final String WORKFLOW_IDENTITY_FORMS = "workflow_identity_forms";
    
    /**
     * Label when prompting approver to select manual actions for provisioning.
     */
    public static final String WORKFLOW_IDENTITY_MANUAL = "workflow_identity_manual";

    /**
     * Workflow title.
     */
    public static final String WORKFLOW_IDENTITY_PROVISIONING = "workflow_identity_provisioning";

    /**
     * Workflow title for manual provisioning.
     */
    public static final String WORKFLOW_IDENTITY_PROVISIONING_MANUAL = "workflow_identity_provisioning_manual";

    /**
     * Workflow title.
     */
    public static final String WORKFLOW_IDENTITY_SAVED = "workflow_identity_saved";

    /**
     * Error message displayed when attempting to save or publish
     * and invalid workflow.
     */
    public static final String WORKFLOW_INVALID = "workflow_invalid";

    /**
     * Used when loading a step library and
     * template creation fails
     */
    public static final String WORKFLOW_LOAD_STEPS_TEMPLATE = "workflow_load_steps_template";

    /**
     * Label for the workflow metrics.
     */
    public static final String WORKFLOW_METRICS = "workflow_metrics";

    /**
     * Label displayed on the editor to indicate which mode you're in.
     */    
    public static final String WORKFLOW_MODE = "workflow_mode";

    /**
     * Message key for error when "workflow monitoring" is disable and calling
     * getWorkflowServiceNotifier ,
     */
    public static final String WORKFLOW_MONITORING_DISABLED = "workflow_monitoring_disabled";
   
    /**
     * Message key for error when "workflow monitoring" is enabled but
     * "workflowservicenotifier" is not defined.
     */
    public static final String WORKFLOW_MONITORING_ENABLED = "workflow_monitoring_enabled";

    /**
     * Label for the "Add Step" button in the workflow designer palette.
     */
    public static final String WORKFLOW_NEW_STEP = "workflow_new_step";

    /**
     * Label used in the save dialog to indicate the workflow name is 
     * not unique.
     */    
    public static final String WORKFLOW_NONUNIQUE_NAME = "workflow_nonunique_name";

    /**
     * Descriptions of approval rule methods in the
     * WorkflowRegistry class.
     */
    public static final String WORKFLOW_REGISTRY_APPROVAL_GETCURRENTOBJECT = "workflow_registry_approval_getcurrentobject";
    /**
     * Part of the approval rule method descriptions documented above. Each value is the prefix
     * "workflow_registry_approval_" plus the method name in lower case.
     */
    public static final String WORKFLOW_REGISTRY_APPROVAL_GETOBJECT = "workflow_registry_approval_getobject";
    /**
     * Same pattern. GETOBJECTCLASS maps to "workflow_registry_approval_getobjectclass", with no
     * separator between words of the method name.
     */
    public static final String WORKFLOW_REGISTRY_APPROVAL_GETOBJECTCLASS = "workflow_registry_approval_getobjectclass";
    public static final String WORKFLOW_REGISTRY_APPROVAL_GETOBJECTNAME = "workflow_registry_approval_getobjectname";
    public static final String WORKFLOW_REGISTRY_APPROVAL_GETOBJECTOWNER = "workflow_registry_approval_getobjectowner";
    public static final String WORKFLOW_REGISTRY_APPROVAL_GETOBJECTOWNERNAME = "workflow_registry_approval_getobjectownername";
    /**
     * A new approval registry method needs both a constant here and a catalog entry with the same
     * lower-case value.
     */
    public static final String WORKFLOW_REGISTRY_APPROVAL_ISSELFAPPROVAL = "workflow_registry_approval_isselfapproval";

    /**
     * Prefix for general workflow rules.
     * These keys support general registry methods that can be used with 
     * any kind of approval.
     */
    public static final String WORKFLOW_REGISTRY_GENERAL_ADDMESSAGE = "workflow_registry_general_addmessage";
    /**
     * Continues the general registry keys under the single doc comment above. The value is
     * "workflow_registry_general_" plus the lower-cased method name.
     */
    public static final String WORKFLOW_REGISTRY_GENERAL_AUDIT = "workflow_registry_general_audit";
    public static final String WORKFLOW_REGISTRY_GENERAL_LAUNCHTASK = "workflow_registry_general_launchtask";
    public static final String WORKFLOW_REGISTRY_GENERAL_PRINT = "workflow_registry_general_print";
    /**
     * The key folds the method name to lower case without separators, for example SENDEMAIL maps
     * to "workflow_registry_general_sendemail".
     */
    public static final String WORKFLOW_REGISTRY_GENERAL_SENDEMAIL = "workflow_registry_general_sendemail";

    /**
     * Prefix for group workflow rules.
     * These keys support the WorkflowRegistry methods which are used to carry
     * out operations on group objects.
     */
    public static final String WORKFLOW_REGISTRY_GROUP_PROVISIONGROUPPROJECT = "workflow_registry_group_provisiongroupproject";

    /**
     * Prefix for identity workflow rules.
     * These keys support the WorkflowRegistry methods which are used to carry
     * out operations on identity objects.
     */
    public static final String WORKFLOW_REGISTRY_IDENTITY_ACTIVATEROLEASSIGNMENT = "workflow_registry_identity_activateroleassignment";
    /**
     * Continues the identity registry keys documented above. The value is
     * "workflow_registry_identity_" plus the method name in lower case.
     */
    public static final String WORKFLOW_REGISTRY_IDENTITY_ASSEMBLERETRYPROJECT = "workflow_registry_identity_assembleretryproject";
    public static final String WORKFLOW_REGISTRY_IDENTITY_ASSIMILATEPLANAPPROVALFORM = "workflow_registry_identity_assimilateplanapprovalform";
    public static final String WORKFLOW_REGISTRY_IDENTITY_ASSIMILATEPROVISIONINGFORM = "workflow_registry_identity_assimilateprovisioningform";
    public static final String WORKFLOW_REGISTRY_IDENTITY_BUILDALERTPLAN = "workflow_registry_identity_buildalertplan";
    public static final String WORKFLOW_REGISTRY_IDENTITY_BUILDPLANAPPROVALFORM = "workflow_registry_identity_buildplanapprovalform";
    public static final String WORKFLOW_REGISTRY_IDENTITY_BUILDPROVISIONINGFORM = "workflow_registry_identity_buildprovisioningform";
    public static final String WORKFLOW_REGISTRY_IDENTITY_CHECKPOLICYVIOLATIONS = "workflow_registry_identity_checkpolicyviolations";
    public static final String WORKFLOW_REGISTRY_IDENTITY_COMPILEPROVISIONINGPROJECT = "workflow_registry_identity_compileprovisioningproject";
    public static final String WORKFLOW_REGISTRY_IDENTITY_DEACTIVATEROLEASSIGNMENT = "workflow_registry_identity_deactivateroleassignment";
    public static final String WORKFLOW_REGISTRY_IDENTITY_DELETEALLACCOUNTS = "workflow_registry_identity_deleteallaccounts";
    public static final String WORKFLOW_REGISTRY_IDENTITY_DISABLEALLACCOUNTS = "workflow_registry_identity_disableallaccounts";
    public static final String WORKFLOW_REGISTRY_IDENTITY_ENABLEALLACCOUNTS = "workflow_registry_identity_enableallaccounts";
    /**
     * Same pattern as its neighbours, for example GETMANAGER maps to
     * "workflow_registry_identity_getmanager".
     */
    public static final String WORKFLOW_REGISTRY_IDENTITY_GETMANAGER = "workflow_registry_identity_getmanager";
    public static final String WORKFLOW_REGISTRY_IDENTITY_PROCESSAPPROVALDECISIONS = "workflow_registry_identity_processapprovaldecisions";
    public static final String WORKFLOW_REGISTRY_IDENTITY_PROVISIONPROJECT = "workflow_registry_identity_provisionproject";
    public static final String WORKFLOW_REGISTRY_IDENTITY_REFRESHIDENTITIES = "workflow_registry_identity_refreshidentities";
    public static final String WORKFLOW_REGISTRY_IDENTITY_REFRESHIDENTITY = "workflow_registry_identity_refreshidentity";
    /**
     * The keys in this group are kept in alphabetical order by constant name. That order has no
     * effect at runtime, but it keeps look-ups by eye simple.
     */
    public static final String WORKFLOW_REGISTRY_IDENTITY_RETRYPROVISIONINGPROJECT = "workflow_registry_identity_retryprovisioningproject";

    /**
     * Prefix for policy violation workflow rules.
     * These keys support the WorkflowRegistry methods which are used to carry
     * out operations on policy violation objects.
     */
    public static final String WORKFLOW_REGISTRY_POLICY_VIOLATION_DELETE = "workflow_registry_policy_violation_delete";
    /**
     * Continues the policy violation registry keys documented above. The prefix here is
     * "workflow_registry_policy_violation_", with underscores kept inside "policy_violation".
     */
    public static final String WORKFLOW_REGISTRY_POLICY_VIOLATION_IGNORE = "workflow_registry_policy_violation_ignore";
    public static final String WORKFLOW_REGISTRY_POLICY_VIOLATION_MITIGATEVIOLATION = "workflow_registry_policy_violation_mitigateviolation";
    /**
     * The method part of the key is folded to lower case without separators, for example
     * "remediateviolation".
     */
    public static final String WORKFLOW_REGISTRY_POLICY_VIOLATION_REMEDIATEVIOLATION = "workflow_registry_policy_violation_remediateviolation";

    /**
     * Prefix for role workflow rules.
     * These keys support the WorkflowRegistry methods which are used to carry
     * out operations on role objects.
     */
    public static final String WORKFLOW_REGISTRY_ROLE_AUDITROLEDIFFERENCES = "workflow_registry_role_auditroledifferences";
    /**
     * Continues the role registry keys documented above. The value is "workflow_registry_role_"
     * plus the lower-cased method name.
     */
    public static final String WORKFLOW_REGISTRY_ROLE_BUILDAPPLICATIONAPPROVALS = "workflow_registry_role_buildapplicationapprovals";
    public static final String WORKFLOW_REGISTRY_ROLE_BUILDOWNERAPPROVAL = "workflow_registry_role_buildownerapproval";
    public static final String WORKFLOW_REGISTRY_ROLE_DISABLEROLE = "workflow_registry_role_disablerole";
    public static final String WORKFLOW_REGISTRY_ROLE_ENABLEROLE = "workflow_registry_role_enablerole";
    public static final String WORKFLOW_REGISTRY_ROLE_GETAPPROVALAUDITACTION = "workflow_registry_role_getapprovalauditaction";
    public static final String WORKFLOW_REGISTRY_ROLE_GETDISPLAYABLEROLENAME = "workflow_registry_role_getdisplayablerolename";
    public static final String WORKFLOW_REGISTRY_ROLE_GETROLEDIFFERENCES = "workflow_registry_role_getroledifferences";
    /**
     * A new role registry method needs a constant here and a matching catalog entry. The two
     * spellings must agree exactly.
     */
    public static final String WORKFLOW_REGISTRY_ROLE_ISSIGNIFICANTCHANGE = "workflow_registry_role_issignificantchange";

    /**
     * Label used to title a section that defines the approval form rendering.
     */    
    public static final String WORKFLOW_RENDERER = "workflow_renderer";

    /**
     * Label used to title a section that lists the required workflow arguments.
     */    
    public static final String WORKFLOW_REQUIRED_ARGUMENTS = "workflow_required_arguments";

    /**
     * This constant has no doc comment of its own. As with the rest of the file, the value is the
     * constant name in lower case, and it must exist in the catalog.
     */
    public static final String WORKFLOW_RESULT_VARIABLE = "workflow_result_variable";

    /**
     * Label used for the "Return" button in the workflow palette 
     * which returns from subprocess back to the parent.
     */    
    public static final String WORKFLOW_RETURN = "workflow_return";

    /**
     * Parts of email subject
     */
    public static final String WORKFLOW_ROLE_APPROVAL_CREATE = "workflow_role_approval_create";
    /**
     * Further parts of the email subject described above. Each value is the constant name in lower
     * case.
     */
    public static final String WORKFLOW_ROLE_APPROVAL_DELETE = "workflow_role_approval_delete";
    public static final String WORKFLOW_ROLE_APPROVAL_ROLLBACK = "workflow_role_approval_rollback";
    public static final String WORKFLOW_ROLE_APPROVAL_SUBMITTED_SUCCESSFULLY = "workflow_role_approval_submitted_successfully";
    /**
     * The subject parts are separate keys. Nothing in this interface joins them, so any combining
     * happens wherever they are used.
     */
    public static final String WORKFLOW_ROLE_APPROVAL_UPDATE = "workflow_role_approval_update";

    /**
     * Message for when the cancel button is not allowed for fully-optimized
     * role-based manual workflow stores.
     */
    public static final String WORKFLOW_ROLE_CANNOT_CANCEL = "workflow_role_cannot_cancel";

    /**
     * Displayed on role based workflow items while forms are being loaded.
     */
    public static final String WORKFLOW_ROLE_WORKITEM_PENDING = "workflow_role_workitem_pending";

    /**
     * Used For RSA pin reset dialog Label
     */
    public static final String WORKFLOW_RSA_PIN_RESET_LABEL = "workflow_rsa_pin_reset_Label";
    /**
     * Unlike the rest of the file, these values keep upper-case letters ("_Label", "_PIN",
     * "_Token"). The catalog entries must use the same case, or the look-up will not find them.
     */
    public static final String WORKFLOW_RSA_PIN_RESET_CANCELBUTTON_LABEL = "workflow_rsa_pin_reset_cancelbutton_Label";
    /**
     * The value ends in "_PIN" in capitals. Lower-casing it to match the file's usual style would
     * detach it from its catalog entry.
     */
    public static final String WORKFLOW_RSA_PIN_RESET_FIELD_PIN = "workflow_rsa_pin_reset_field_PIN";
    /**
     * The value ends in "_Token", with a capital T, for the same reason as the entries above.
     */
    public static final String WORKFLOW_RSA_PIN_RESET_FIELD_TOKEN = "workflow_rsa_pin_reset_field_Token";
    /**
     * The value ends in "_Label" in mixed case, matching the first key in this group.
     */
    public static final String WORKFLOW_RSA_PIN_RESET_OKBUTTON_LABEL = "workflow_rsa_pin_reset_okbutton_Label";

    /**
     * Label used for the saving button in the workflow editor.
     */    
    public static final String WORKFLOW_SAVING = "workflow_saving";

    /**
     * Script source types for the script step dialog.
     */    
    public static final String WORKFLOW_SCRIPT_CALL = "workflow_script_call";
    /**
     * These keys are listed under the script source types comment above. Each value is
     * "workflow_script_" plus the last word of the name in lower case.
     */
    public static final String WORKFLOW_SCRIPT_NEGATE = "workflow_script_negate";
    public static final String WORKFLOW_SCRIPT_REFERENCE = "workflow_script_reference";
    public static final String WORKFLOW_SCRIPT_RULE = "workflow_script_rule";
    public static final String WORKFLOW_SCRIPT_SCRIPT = "workflow_script_script";
    public static final String WORKFLOW_SCRIPT_SOURCE = "workflow_script_source";
    public static final String WORKFLOW_SCRIPT_STRING = "workflow_script_string";
    /**
     * The group is alphabetical by constant name. Adding a source type means adding both a
     * constant and a catalog entry.
     */
    public static final String WORKFLOW_SCRIPT_SUBPROCESS = "workflow_script_subprocess";

    /**
     * Label used on the process transition dialog to indicate the process should be sent
     * back to the parent workflow process.
     */
    public static final String WORKFLOW_SEND = "workflow_send";

    /**
     * Used when organizing workflows 
     * into those that 
     * have a template supplied
     * and those that do not.
     */    
    public static final String WORKFLOW_TEMPLATE_HEADER = "workflow_template_header";

    /**
     * Label used on the parent transition dialog to indicate the type of special
     * transition.
     */
    public static final String WORKFLOW_TRANSITION_WHEN = "workflow_transition_when";

    /**
     * Workflow type options.
     */
    public static final String WORKFLOW_TYPE = "workflow_type";
    /**
     * Further workflow type options documented by WORKFLOW_TYPE above. Each value is the constant
     * name in lower case.
     */
    public static final String WORKFLOW_TYPE_ALERT = "workflow_type_alert";
    public static final String WORKFLOW_TYPE_ATTRIBUTE_SYNC = "workflow_type_attribute_sync";
    public static final String WORKFLOW_TYPE_BATCH_PROVISIONING = "workflow_type_batch_provisioning";
    public static final String WORKFLOW_TYPE_IDENTITY_LIFECYCLE = "workflow_type_identity_lifecycle";
    public static final String WORKFLOW_TYPE_IDENTITY_REFRESH = "workflow_type_identity_refresh";
    /**
     * From here the group is no longer alphabetical. IDENTITY_EVENT and IDENTITY_CORRELATION
     * follow IDENTITY_REFRESH, and IDENTITY_UPDATE comes last. Source order has no effect on the
     * values.
     */
    public static final String WORKFLOW_TYPE_IDENTITY_EVENT = "workflow_type_identity_event";
    public static final String WORKFLOW_TYPE_IDENTITY_CORRELATION = "workflow_type_identity_correlation";
    public static final String WORKFLOW_TYPE_LCM_IDENTITY = "workflow_type_lcm_identity";
    public static final String WORKFLOW_TYPE_LCM_PROVISIONING = "workflow_type_lcm_provisioning";
    public static final String WORKFLOW_TYPE_LCM_REGISTRATION = "workflow_type_lcm_registration";
    public static final String WORKFLOW_TYPE_MANAGED_ATTRIBUTE = "workflow_type_managed_attribute";
    public static final String WORKFLOW_TYPE_PASSWORD_INTERCEPT = "workflow_type_password_intercept";
    public static final String WORKFLOW_TYPE_POLICY_VIOLATION = "workflow_type_policy_violation";
    public static final String WORKFLOW_TYPE_ROLE_MODELER = "workflow_type_role_modeler";
    public static final String WORKFLOW_TYPE_SCHEDULED_ASSIGNMENT = "workflow_type_scheduled_assignment";
    public static final String WORKFLOW_TYPE_SCHEDULED_ROLE_ACTIVATION = "workflow_type_scheduled_role_activation";
    public static final String WORKFLOW_TYPE_SUBPROCESS = "workflow_type_subprocess";
    /**
     * A new workflow type option needs a constant here and a matching catalog entry with the same
     * lower-case value.
     */
    public static final String WORKFLOW_TYPE_IDENTITY_UPDATE = "workflow_type_identity_update";

    /**
     * Text for undetermined workflow value.
     */
    @MobileMessage
    public static final String WORKFLOW_UNDEFINED = "workflow_undefined";

    /**
     * An unspecified failure occured while provisioning a manual work item. 
     */
    public static final String WORKFLOW_UNSPECIFIED_CONNECTOR_FAILURE = "workflow_unspecified_connector_failure";

    /**
     * Label used to title a section that defines workflow variables.
     */    
    public static final String WORKFLOW_VARIABLES = "workflow_variables";

    /**
     * Warning logged when a workflow step library is not found.
     */
    public static final String WORKFLOW_WARNING_LOG_STEP_LIBRARY_NOT_FOUND = "workflow_warning_log_step_library_not_found";

    /** 
     * Tab header for the work item configuration.
     */
    public static final String WORKFLOW_WORK_ITEM_CONFIG = "workflow_work_item_config";

    /** 
     * Tab header for the advanced work item configuration rules.
     */
    public static final String WORKFLOW_WORK_ITEM_OVERRIDE = "workflow_work_item_override";

    ////////////////////////////////////////////////////////////////////////
    //
    // WorkGroup
    //
    ////////////////////////////////////////////////////////////////////////
    
    /**
     * Standard type display label
     */
    @MobileMessage
    public static final String WORKGROUP = "workgroup";
    
    /**
     * Workgroup controls scope
     */
    @MobileMessage 
    public static final String WORKGROUP_CONTROLS_SCOPE = "workgroup_controls_scope";
    
    /**
     * Workgroup Create display label
     */
    @MobileMessage
    public static final String WORKGROUP_CREATE = "workgroup_create";
    
    /**
     * Used to prompt user to select email notification
     * values for a group.
     */
    @MobileMessage
    public static final String WORKGROUP_NOTIFICATION_SETTING = "workgroup_notification_setting";
    
    /**
     * Option for notification of members and distribution list.
     */
    @MobileMessage
    public static final String WORKGROUP_NOTIFY_BOTH = "workgroup_notify_both";
    
    /**
     * Option for no group object notification.
     */
    @MobileMessage
    public static final String WORKGROUP_NOTIFY_DISABLED = "workgroup_notify_disabled";
    
    /**
     * Option for notification of just the distribution list.
     */
    @MobileMessage
    public static final String WORKGROUP_NOTIFY_DISTONLY = "workgroup_notify_distonly";
    
    /**
     * Option for notification of just members of a group.
     */
    @MobileMessage
    public static final String WORKGROUP_NOTIFY_MEMBERS = "workgroup_notify_members";
    
    /**
     * Workgroup Edit display label
     */
    @MobileMessage
    public static final String WORKGROUP_EDIT = "workgroup_edit";
    
    /**
     * Setup a tab name for the workgroup grid
     */
    @MobileMessage
    public static final String WORKGROUP_GRID_TITLE = "workgroup_grid_title";
    
    /**
     * Add member message
     */
    @MobileMessage
    public static final String WORKGROUP_ADD_MEMBER = "workgroup_add_member";
    
    /**
     * Filter by name
     */
    @MobileMessage
    public static final String WORKGROUP_FILTER_BY_NAME = "workgroup_filter_by_name";
    
    /**
     * Remove members from a workgroup
     */
    @MobileMessage
    public static final String WORKGROUP_REMOVE_MEMBERS = "workgroup_remove_members";
    
    /**
     * Begin prompt for selecting a new group owner.
     */
    @MobileMessage
    public static final String WORKGROUP_MUST_SELECT_ADD = "workgroup_must_select_add";
    
    /**
     * Prompt for delete selection.
     */
    @MobileMessage
    public static final String WORKGROUP_MUST_SELECT_DELETE = "workgroup_must_select_delete";
    
    /**
     * Used in the displayed message when creating a 
     * detail view of a workgroup.
     */
    @MobileMessage
    public static final String WORKGROUP_DIST_LIST = "workgroup_dist_list";
    
    /**
     * Error message for a duplicate workgroup name.
     */
    @MobileMessage
    public static final String WORKGROUP_DUPLICATE_NAME = "workgroup_duplicate_name";
    
    /**
     * Workgroups - title of grid
     */
    @MobileMessage
    public static final String WORKGROUPS = "workgroups";
   
    /**
     * Used in the account selection work item page to describe why accounts were
     * selected by the provisioning engine.  This is for the sub-section
     * describing a particular account selection.
     */
	public static final String WORKITEM_ACCOUNT_SELECTION_REASONS = "workitem_account_selection_reasons";

	/**
	 * Used in the account selection work item page.  This gives detailed instructions
	 * on how an approver can disable an assignment reason for an account selection.
	 */
	public static final String WORKITEM_ACCOUNT_SELECTION_INSTRUCTIONS = "workitem_account_selection_instructions";

	/**
	 * Used in the account selection work item page.  This is for describing an account
	 * selection that has a reason of attribute assignment.
	 */
	public static final String WORKITEM_ACCOUNT_SELECTION_REASON_ATTR_ASSIGNMENT = "workitem_account_selection_reason_attr_assignment";

	/**
	 * Used in the account selection work item page.  This is for describing an account
	 * selection that has a reason of attribute synchronization.
	 */
	public static final String WORKITEM_ACCOUNT_SELECTION_REASON_ATTR_SYNC = "workitem_account_selection_reason_attr_sync";

    /**
     * Used in the account selection work item page.  This is for describing an account
     * selection that has a reason of a provisioning policy.
     */
    public static final String WORKITEM_ACCOUNT_SELECTION_REASON_PROV_POLICY = "workitem_account_selection_reason_prov_policy";

	/**
	 * Used in the account selection work item page.  This is for describing an account
	 * selection that has a reason of being assigned to a role.
	 */
	public static final String WORKITEM_ACCOUNT_SELECTION_REASON_ROLE = "workitem_account_selection_reason_role";

	/**
	 * Title of the account selection work item page.
	 */
	public static final String WORKITEM_ACCOUNT_SELECTION_TITLE = "workitem_account_selection_title";

	/**
     * A display name for a comment field that conveys comments from the
     * requester where the recipient is the owner of the work item.
     **/
	public static final String WORKITEM_COMMENT_REQUESTER = "workitem_comment_requester";
	
	/**
     * A display name for a comment field that conveys comments from the
     * owner of the work item where the recipient is the requester.
     **/
    public static final String WORKITEM_COMMENT_OWNER = "workitem_comment_owner";
    
	/**
	 * 	Header for being unable to assign password for IIQ -added variables from
	 *  forms.
	 */
	public static final String WORKITEM_ATTRIBUTE_PASSWORD = "workitem_attribute_password";

	/**
	 * A display name for a work item configuration screen.
	 */
	public static final String WORKITEM_COMPONENT_NAME = "workitem_component_name";

	/**
	 * Message to tell user to scroll down and edit.  Used on
	 * electronic signoff dialog.
	 */
	public static final String WORKITEM_SIGNOFF_CLICK_TO_VIEW_RESULT = "workitem_signoff_click_to_view_result";

	/**
	 * For electronic signoff dialog.  Label used in listing.
	 */
	public static final String WORKITEMSARCHIVE_SIGNED_FALSE = "workitemsarchive_signed_false";
	
	/**
	 * For electronic signoff dialog.  Label used in listing.
	 */
	public static final String WORKITEMSARCHIVE_SIGNED_TRUE = "workitemsarchive_signed_true";
    
    /**
     * Used to indicate that a work item has been completed.
     */
	public static final String WORKITEM_COMPLETED = "workitem_completed";
	
	/**
	 * Used to indicate that a work item is being updated.
	 */
	public static final String WORKITEM_UPDATING = "workitem_updating";
	
	/**
	 * Label for updating the priority of a work item.
	 */
	public static final String WORKITEM_UPDATE_PRIORITY = "workitem_update_priority";

	/**
	 * Used to indicate that a work item is not or has not been saved
	 */
	public static final String WORKITEM_UNSAVED_ITEM = "workitem_unsaved_item";

	/**
	 * Used to indicate that a work item has not been saved because
	 * it corresponds to an unsaved Identity.
	 */
	public static final String WORK_ITEM_UNSAVED_IDENTITY = "work_item_unsaved_identity";

	/**
	 * Label for the work items button.
	 */
	public static final String WORK_ITEMS_BUTTON = "work_items_button";

	/**
	 * Label for the complete action on a work item.
	 */
	public static final String WORKITEM_ACTION_COMPLETE = "workitem_action_complete";

	/**                                                                          
	 * Label for the view action on a work item.
	 */
	public static final String WORKITEM_ACTION_VIEW = "workitem_action_view";
	
	/**
	 * The constant name and its value share the same spelling ("WORKLOW" and "worklow"). Changing
	 * the value detaches it from its catalog entry, and renaming the constant breaks every
	 * reference to it. Keep the two in step.
	 */
	public static final String WORKLOW_ERROR_NO_RSA_APP = "worklow_error_no_rsa_app";
    
    ////////////////////////////////////////////////////////////////////////
    //
    // Work Items
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Title for generic work items.
     */
    @MobileMessage
    public static final String WORK_ITEM_TYPE_GENERIC = "work_item_type_generic";

    /**
     * Title for impact analysis work items.
     */
    @MobileMessage
    public static final String WORK_ITEM_TYPE_IMPACT_ANALYSIS = "work_item_type_impact_analysis";

    /**
     * Title for manual action work items.
     */
    @MobileMessage
    public static final String WORK_ITEM_TYPE_MANUAL_ACTION = "work_item_type_manual_action";

    /**
     * Title for policy violation work items.
     */
    @MobileMessage
    public static final String WORK_ITEM_TYPE_POLICY_VIOLATION = "work_item_type_policy_violation";

    /**
     * Title for remediation work items.
     */
    @MobileMessage
    public static final String WORK_ITEM_TYPE_REMEDIATION = "work_item_type_remediation";

    /**
     * Title for signoff work items.
     */
    @MobileMessage
    public static final String WORK_ITEM_TYPE_SIGNOFF = "work_item_type_signoff";

    /**
     * Title for test work items.
     */
    @MobileMessage
    public static final String WORK_ITEM_TYPE_TEST = "work_item_type_test";

    /**
     * Title for violation review work items.
     */
    @MobileMessage
    public static final String WORK_ITEM_TYPE_VIOLATION_REVIEW = "work_item_type_violation_review";

    ////////////////////////////////////////////////////////////////////////
    //
    // Web Services
    //
    ////////////////////////////////////////////////////////////////////////

    public static final String WS_AUTH_FAILED = "ws_auth_failed";

    public static final String WS_ATTR_NOT_DEFINED = "ws_attr_not_defined";

    /**
     * The "token provider" connection keys differ only in their middle word (bad response, unauth,
     * other, empty response). Each needs its own catalog entry.
     */
    public static final String WS_CONNECTION_ERR_BAD_RESPONSE_TOKEN_PROVIDER = "ws_connection_err_bad_response_token_provider";

    public static final String WS_CONNECTION_ERR_UNAUTH_TOKEN_PROVIDER = "ws_connection_err_unauth_token_provider";

    /**
     * A separate key from the bad-response and unauthorised cases. The text shown to the user
     * depends on which of these constants a caller picks.
     */
    public static final String WS_CONNECTION_ERR_OTHER_TOKEN_PROVIDER = "ws_connection_err_other_token_provider";

    /**
     * The "empty response" key is distinct from the "bad response" key above. The two resolve to
     * separate catalog entries.
     */
    public static final String WS_CONNECTION_ERR_EMPTY_RESPONSE_TOKEN_PROVIDER = "ws_connection_err_empty_response_token_provider";

    /**
     * The "missing access token" and "missing expiry token" keys below are separate entries. They
     * share no text through this interface.
     */
    public static final String WS_CONNECTION_ERR_MISSING_ACCESS_TOKEN = "ws_connection_err_missing_access_token";

    public static final String WS_CONNECTION_ERR_MISSING_EXPIRY_TOKEN = "ws_connection_err_missing_expiry_token";

    /**
     * The connect-failure key is separate from the unknown-host key that follows. Each must exist
     * in the catalog on its own.
     */
    public static final String WS_CONNECTION_ERR_CONNECT_FAIL = "ws_connection_err_connect_fail";

    public static final String WS_CONNECTION_ERR_CONNECT_UNKNOWN_HOST = "ws_connection_err_connect_unknown_host";

    /**
     * WS_IDENTITY_EXISTS and WS_IDENTITY_DOESNT_EXIST are opposite messages under separate keys.
     * Swapping the two values would show the wrong text without any compile error.
     */
    public static final String WS_IDENTITY_EXISTS = "ws_identity_exists";

    public static final String WS_IDENTITY_DOESNT_EXIST = "ws_identity_doesnt_exist";
    ////////////////////////////////////////////////////////////////////////
    //
    // YAML
    //
    ////////////////////////////////////////////////////////////////////////
    
    /**
     * Sub-type for YAML Export Standard Access History
     */
    @MobileMessage
    public static final String YAML_SUBTYPE_ACCESS_HISTORY = "yaml_subtype_access_history";
    
    /**
     * Type for YAML Export
     */
    @MobileMessage
    public static final String YAML_TYPE_EXTRACT = "yaml_type_extract";
    
    /**
     * YAML Type - Search Maps
     */
    @MobileMessage
    public static final String YAML_TYPE_SEARCH_MAP = "yaml_type_search_map";
    
    /**
     * YAML Type - Transforms.
     */
    @MobileMessage
    public static final String YAML_TYPE_TRANSFORM = "yaml_type_transform";
    
    ////////////////////////////////////////////////////////////////////////
    //
    // Miscellaneous
    //
    ////////////////////////////////////////////////////////////////////////
    
    public static final String YEAR = "year";
    /**
     * YEAR and YEARS are separate singular and plural keys. Nothing in this interface chooses
     * between them, so that choice rests with each caller.
     */
    public static final String YEARS = "years";
    /**
     * The last key in the file. Like every other value here, it must stay identical to its catalog
     * entry.
     */
    public static final String YES = "yes";

}
