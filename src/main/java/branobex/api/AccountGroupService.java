package branobex.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.AsyncRequest;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.ManagedAttribute;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.ObjectRequest;
import branobex.object.QueryOptions;
import branobex.object.Workflow;
import branobex.service.ApprovalValidationException;
import branobex.service.asyncrequest.gaied.GAIEDConstants;
import branobex.tools.GeneralException;
import branobex.web.group.AccountGroupDTO;

/**
 * Changes of entitlements and account groups (ManagedAttributes) made through the workflow the
 * system configuration names ("workflowManagedAttribute"). No workflow engine runs here: a change
 * that skips approval is applied at once (and the async requests that wait on it are approved);
 * one that needs approval becomes a workflow case on the ManagedAttribute that waits on the
 * approver's work item (see Workflower).
 */
public class AccountGroupService {

    private static final Log log = LogFactory.getLog(AccountGroupService.class);

    public static final String RIGHT_PROVISIONING = "ManagedAttributeProvisioningAdministrator";

    public static final String CONFIG_WORKFLOW = "workflowManagedAttribute";

    public static final String STATUS_PENDING_APPROVAL = "pending approval";

    public static final String STATUS_APPROVED = "approved";

    /**
     * True when the user may provision changes of groups: a system administrator or one with the
     * provisioning right.
     */
    public static boolean isProvisioningEnabled(List<Capability> capabilities, List<String> rights) {
        return Capability.hasSystemAdministrator(capabilities) || (rights != null && rights.contains(RIGHT_PROVISIONING));
    }

    /**
     * Starts the change the plan asks for on the group. A change that needs approval needs
     * someone to approve it: the group's owner, else its application's owner.
     */
    public static void launchWorkflowForAPIFlow(AccountGroupDTO accountGroup, ProvisioningPlan plan, BranoBexContext context,
                                                String launcher, boolean skipApproval) throws GeneralException {
        ManagedAttribute ma = context.getObjectById(ManagedAttribute.class, accountGroup.getId());
        if (ma == null) {
            throw new GeneralException("No ManagedAttribute " + accountGroup.getId());
        }
        String workflowName = context.getConfiguration().getString(CONFIG_WORKFLOW);
        Workflow workflow = (workflowName == null) ? null : context.getObjectByName(Workflow.class, workflowName);
        if (skipApproval) {
            applyApproved(context, ma, plan);
            context.commitTransaction();
            log.info(launcher + " changed " + ma.getDisplayableName() + " through " + workflowName + " without approval");
            return;
        }
        if (ma.getOwner() == null && (ma.getApplication() == null || ma.getApplication().getOwner() == null)) {
            List<String> messages = new ArrayList<>();
            messages.add("managed_attribute_no_approver");
            throw new ApprovalValidationException(messages);
        }
        Identity approver = (ma.getOwner() != null) ? ma.getOwner() : ma.getApplication().getOwner();
        Map<String, Object> variables = new HashMap<>();
        variables.put(GAIEDConstants.MANAGED_ATTRIBUTE_HASH_WORKFLOW_VARIABLE, ma.getHash());
        variables.put(Workflower.VAR_PLAN, plan);
        new Workflower(context).launchApproval(workflow, variables, ma, ma.getDisplayableName(), approver,
                "Approve the change of " + ma.getDisplayableName() + " asked by " + launcher);
        context.commitTransaction();
        log.info(launcher + " asked for approval of a change of " + ma.getDisplayableName() + " through " + workflowName);
    }

    /**
     * Carries out an approved (or unapproved) change: the plan is applied on the ManagedAttribute,
     * which is saved, and the async requests pending approval on it are approved; not committed.
     */
    public static void applyApproved(BranoBexContext context, ManagedAttribute ma, ProvisioningPlan plan)
            throws GeneralException {
        apply(plan, ma);
        context.saveObject(ma);
        decidePendingRequests(context, ma, STATUS_APPROVED);
    }

    /**
     * Gives the async requests pending approval on the ManagedAttribute the status of the decision
     * (approved or rejected); not committed.
     */
    public static void decidePendingRequests(BranoBexContext context, ManagedAttribute ma, String status)
            throws GeneralException {
        for (AsyncRequest request : context.getObjects(AsyncRequest.class, new QueryOptions(
                Filter.eq("reference", ma.getHash()), Filter.eq("status", STATUS_PENDING_APPROVAL)))) {
            request.setStatus(status);
            context.saveObject(request);
        }
    }

    /**
     * Applies the plan's requests on the ManagedAttribute: its descriptions, display name and AI
     * description locales, other attributes into its attributes.
     */
    @SuppressWarnings("unchecked")
    private static void apply(ProvisioningPlan plan, ManagedAttribute ma) {
        for (ObjectRequest request : plan.getObjectRequests()) {
            if (request.getAttributeRequests() == null) {
                continue;
            }
            for (AttributeRequest ar : request.getAttributeRequests()) {
                Object value = ar.getValue();
                switch (ar.getName()) {
                    case AccountGroupDTO.ATT_DESCRIPTIONS:
                        ma.setDescriptions((Map<String, String>) value);
                        break;
                    case AccountGroupDTO.ATT_DISPLAY_NAME:
                        ma.setDisplayableName((String) value);
                        break;
                    case "aiGeneratedDescriptionLocales":
                        ma.setAiGeneratedDescriptionLocales((String) value);
                        break;
                    default:
                        if (ma.getAttributes() == null) {
                            ma.setAttributes(new branobex.object.Attributes<>());
                        }
                        ma.getAttributes().put(ar.getName(), value);
                }
            }
        }
    }
}
