package branobex.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Object holding a single SubmitResult
 * for serialization to REST response
 */
public class SubmitResultItem {
	/**
     * ID of the IdentityRequest
    */
	private String identityRequestId;
    /**
     * Status of the approval workflow
    */
	private String workflowStatus;
    /**
     * WorkItem ID of the workflow approval
    */
	private String workflowWorkItemId;
    /**
     * Type of the WorkItem of the workflow approval
    */
	private String workflowWorkItemType;
    /**
     * Approval Items
    */
	private List<Map<String, String>> approvalItems;
	/**
     * Messages
    */
	private List<MessageDTO> messages;
    /**
     * Indicates that the workflow is configured to allow policy violations.
    */
    private boolean allowViolations;
    /**
     * Indicates that the workflow is configured to require a policy violation comment.
    */
    private boolean requireViolationComment;

	/**
	 * A null status, request ID, work item type or work item ID is stored as "", so these getters
	 * never return null.
	 */
	public SubmitResultItem(String status, String requestId, String workItemType, String workItemId, boolean allowViolations, boolean requireViolationComment , List<Map<String, String>> applItems, List<Message> messages) {
		this.workflowStatus = Util.isNullOrEmpty(status) ? "" : status;
		this.identityRequestId = Util.isNullOrEmpty(requestId) ? "" : requestId;
		this.workflowWorkItemType = Util.isNullOrEmpty(workItemType) ? "" : workItemType;
		this.workflowWorkItemId = Util.isNullOrEmpty(workItemId) ? "" : workItemId;
        this.allowViolations = allowViolations;
        this.requireViolationComment = requireViolationComment;
		// A null list becomes Collections.emptyList(), which is immutable, so callers of
		// getApprovalItems() must not add to it. A non-null list is stored by reference, so later
		// changes by the caller show in the response.
		this.approvalItems = applItems != null ? applItems : Collections.<Map<String, String>>emptyList();
		this.messages = transformMessages(messages);
	}

	public String getWorkflowStatus() {
		return workflowStatus;
	}

	public String getIdentityRequestId() {
		return identityRequestId;
	}

	public String getWorkflowWorkItemType() {
		return workflowWorkItemType;
	}

	public String getWorkflowWorkItemId() {
		return workflowWorkItemId;
	}

	public List<Map<String, String>> getApprovalItems() {
		return approvalItems;
	}

	public List<MessageDTO> getMessages() {
		return messages;
	}

	public boolean isAllowViolations() {
		return allowViolations;
	}

	public void setAllowViolations(boolean allowViolations) {
		this.allowViolations = allowViolations;
	}

	public boolean isRequireViolationComment() {
		return requireViolationComment;
	}

	public void setRequireViolationComment(boolean requireViolationComment) {
		this.requireViolationComment = requireViolationComment;
	}

	/**
	 * Builds a new mutable list on every call, one MessageDTO per Message in input order. A null
	 * input yields an empty list, so getMessages() never returns null.
	 */
	private List<MessageDTO> transformMessages(List<Message> messages) {
    	List<MessageDTO> messageDtos = new ArrayList<MessageDTO>();
    	for (branobex.tools.Message msg : Util.safeIterable(messages)) {
    		messageDtos.add(new MessageDTO(msg));
    	}
    	return messageDtos;
    }
}
