package branobex.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import branobex.object.WorkItem;
import branobex.object.WorkflowCase;
import branobex.object.WorkflowLaunch;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * What a user's run of a workflow left for that user: the work item waiting on them.
 */
public class WorkflowSession implements Serializable {

    private static final long serialVersionUID = 1L;

    private WorkItem workItem;

    public WorkItem getWorkItem() {
        return workItem;
    }

    public void setWorkItem(WorkItem workItem) {
        this.workItem = workItem;
    }

    /** The work item waiting on the user as stored now; null when there is none or it has ended. */
    public WorkItem getWorkItem(BranoBexContext context) throws GeneralException {
        return (workItem == null) ? null : context.getObjectById(WorkItem.class, workItem.getId());
    }

    private WorkflowLaunch workflowLaunch;
    private WorkflowCase workflowCase;
    private String returnPage;
    private List<Message> returnMessages;

    /** Whether a work item waits on the user. */
    public boolean hasWorkItem() {
        return workItem != null;
    }

    public WorkflowLaunch getWorkflowLaunch() {
        return workflowLaunch;
    }

    public void setWorkflowLaunch(WorkflowLaunch launch) {
        this.workflowLaunch = launch;
    }

    /** The case of the workflow, while it runs; null when the run is over. */
    public WorkflowCase getWorkflowCase() {
        return workflowCase;
    }

    public void setWorkflowCase(WorkflowCase workflowCase) {
        this.workflowCase = workflowCase;
    }

    /** The messages the launch left (none when it left none). */
    public List<Message> getLaunchMessages() {
        return (workflowLaunch == null) ? null : workflowLaunch.getMessages();
    }

    /** Stores what the run left: the work item waiting on the user. */
    public void save(BranoBexContext context) throws GeneralException {
        if (workItem != null) {
            context.saveObject(workItem);
        }
        context.commitTransaction();
    }

    public String getReturnPage() {
        return returnPage;
    }

    public void setReturnPage(String page) {
        this.returnPage = page;
    }

    public List<Message> getReturnMessages() {
        return returnMessages;
    }

    public void addReturnMessage(Message message) {
        if (returnMessages == null) {
            returnMessages = new ArrayList<Message>();
        }
        returnMessages.add(message);
    }

    /** The page to go to: the work item waiting on the user, else the return page. */
    public String getNextPage() {
        return hasWorkItem() ? "viewWorkItem" : returnPage;
    }
}
