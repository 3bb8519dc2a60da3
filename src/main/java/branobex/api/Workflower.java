package branobex.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Identity;
import branobex.object.WorkItem;
import branobex.object.WorkflowCase;
import branobex.tools.GeneralException;

/**
 * Moves work items along their workflow.
 */
public class Workflower {

    private static final Log log = LogFactory.getLog(Workflower.class);

    /** Work item attribute: the list of forwards, oldest first. */
    public static final String ATT_FORWARD_HISTORY = "forwardHistory";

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
     * Ends the workflow of the case: the case is removed and committed.
     */
    public void terminate(WorkflowCase workflowCase) throws GeneralException {
        context.removeObject(workflowCase);
        context.commitTransaction();
    }
}
