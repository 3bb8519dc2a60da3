package branobex.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Attributes;
import branobex.object.BranoBexObject;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.ManagedAttribute;
import branobex.object.ProvisioningPlan;
import branobex.object.WorkItem;
import branobex.object.Workflow;
import branobex.object.WorkflowCase;
import branobex.service.WorkItemsService;
import branobex.service.asyncrequest.AsyncRequestConstants;
import branobex.tools.GeneralException;

/**
 * Moves work items along their workflow.
 */
public class Workflower {

    private static final Log log = LogFactory.getLog(Workflower.class);

    /** Work item attribute: the list of forwards, oldest first. */
    public static final String ATT_FORWARD_HISTORY = "forwardHistory";

    /** Work item attribute of an approval: the id of the workflow case waiting on it. */
    public static final String ATT_WORKFLOW_CASE = "workflowCaseId";

    /** Workflow variable: the plan carried out once approved. */
    public static final String VAR_PLAN = "plan";

    /** Workflow variable: the id of the approval work item the case waits on. */
    public static final String VAR_APPROVAL_WORK_ITEM = "approvalWorkItemId";

    /** The decision that approves an approval work item. */
    public static final String DECISION_APPROVED = "Approved";

    /** Why a work item changed owner. */
    public enum ForwardType {
        Escalation,
        ForwardingUser,
        ForwardingRule,
        Manual,
        Inactive,
        SecondaryApproval
    }

    private final BranoBexContext context;

    public Workflower(BranoBexContext context) {
        this.context = context;
    }

    /**
     * Gives the work item to the new owner and records who forwarded it from whom, why and with
     * what comment; the item is saved and committed.
     */
    @SuppressWarnings("unchecked")
    public void forward(WorkItem item, Identity requester, Identity newOwner, String comment, ForwardType type)
            throws GeneralException {
        Map<String, Object> forward = new HashMap<>();
        forward.put("from", (item.getOwner() == null) ? null : item.getOwner().getName());
        forward.put("to", newOwner.getName());
        forward.put("by", (requester == null) ? null : requester.getName());
        forward.put("type", type.name());
        forward.put("comment", comment);
        List<Object> history = (List<Object>) item.get(ATT_FORWARD_HISTORY);
        history = (history == null) ? new ArrayList<>() : new ArrayList<>(history);
        history.add(forward);
        item.put(ATT_FORWARD_HISTORY, history);
        item.setOwner(newOwner);
        context.saveObject(item);
        context.commitTransaction();
        log.info("Work item " + item.getId() + " forwarded to " + newOwner.getName());
    }

    /**
     * Starts a case of the workflow on the target that waits for the approver: the case keeps its
     * own copy of the workflow with the definition's variables and the given ones (the plan under
     * "plan"), and the approval work item holds one entry to decide, named after the target. Both
     * are saved, not committed; the item is answered.
     */
    public WorkItem launchApproval(Workflow definition, Map<String, Object> variables, BranoBexObject target,
            String targetName, Identity approver, String description) throws GeneralException {
        Workflow workflow = new Workflow();
        workflow.setName(definition.getName());
        Attributes<String, Object> vars = new Attributes<>();
        if (definition.getVariables() != null) {
            vars.putAll(definition.getVariables());
        }
        vars.putAll(variables);
        workflow.setVariables(vars);
        WorkflowCase workflowCase = new WorkflowCase();
        workflowCase.setName(definition.getName() + " - " + targetName);
        workflowCase.setWorkflow(workflow);
        workflowCase.setTargetClass(target.getClass().getSimpleName());
        workflowCase.setTargetId(target.getId());
        context.saveObject(workflowCase);

        WorkItem item = new WorkItem();
        item.setName(workflowCase.getName());
        item.setType(WorkItem.Type.Approval);
        item.setDescription(description);
        item.setOwner(approver);
        item.put(ATT_WORKFLOW_CASE, workflowCase.getId());
        Map<String, Object> entry = new HashMap<>();
        entry.put("name", targetName);
        List<Object> entries = new ArrayList<>();
        entries.add(entry);
        item.put(WorkItemsService.ATT_VIOLATIONS, entries);
        context.saveObject(item);
        vars.put(VAR_APPROVAL_WORK_ITEM, item.getId());
        log.info(description + ": waits on " + approver.getName());
        return item;
    }

    /**
     * Moves on the case that waits on the approval work item once every entry of the item has a
     * decision: when all are approved the case's plan is carried out on its target, else the async
     * requests pending on a ManagedAttribute target are rejected; the case and the item end either
     * way. Answers whether the item ended; nothing is committed.
     */
    @SuppressWarnings("unchecked")
    public boolean decided(WorkItem item) throws GeneralException {
        WorkflowCase workflowCase = (item.get(ATT_WORKFLOW_CASE) == null) ? null
                : context.getObjectById(WorkflowCase.class, (String) item.get(ATT_WORKFLOW_CASE));
        if (workflowCase == null) {
            return false;
        }
        boolean approved = true;
        for (Map<String, Object> entry : (List<Map<String, Object>>) item.get(WorkItemsService.ATT_VIOLATIONS)) {
            Object decision = entry.get(WorkItemsService.ATT_DECISION);
            if (decision == null) {
                return false;
            }
            approved &= DECISION_APPROVED.equals(decision);
        }
        ProvisioningPlan plan = (ProvisioningPlan) workflowCase.get(VAR_PLAN);
        boolean entitlement = ManagedAttribute.class.getSimpleName().equals(workflowCase.getTargetClass());
        if (!approved && entitlement) {
            AccountGroupService.decidePendingRequests(context, context.getObjectById(ManagedAttribute.class,
                    workflowCase.getTargetId()), AsyncRequestConstants.ASYNC_REQUEST_STATUS_REJECTED);
        } else if (approved && plan != null) {
            if (entitlement) {
                AccountGroupService.applyApproved(context,
                        context.getObjectById(ManagedAttribute.class, workflowCase.getTargetId()), plan);
            } else {
                Identity identity = (workflowCase.getTargetId() == null) ? plan.getIdentity()
                        : context.getObjectById(Identity.class, workflowCase.getTargetId());
                List<Link> deleted = new IdentityLifecycler(context).apply(identity, plan);
                context.saveObject(identity);
                for (Link link : deleted) {
                    context.removeObject(link);
                }
            }
        }
        log.info(workflowCase.getName() + (approved ? " approved" : " rejected"));
        context.removeObject(item);
        context.removeObject(workflowCase);
        return true;
    }

    /**
     * Ends the workflow of the case: the case and the approval work item it waits on are removed
     * and committed.
     */
    public void terminate(WorkflowCase workflowCase) throws GeneralException {
        Object itemId = workflowCase.get(VAR_APPROVAL_WORK_ITEM);
        WorkItem item = (itemId == null) ? null : context.getObjectById(WorkItem.class, (String) itemId);
        if (item != null) {
            context.removeObject(item);
        }
        context.removeObject(workflowCase);
        context.commitTransaction();
    }
}
