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
 * What a user's run of a workflow left for that user: how the launch went, the case it runs as,
 * the work item waiting on them, and where the pages go next with which messages.
 */
public class WorkflowSession implements Serializable {

    private static final long serialVersionUID = 1L;

    private WorkItem workItem;

    private WorkflowLaunch workflowLaunch;

    private WorkflowCase workflowCase;

    private String returnPage;

    private String nextPage;

    private final List<Message> returnMessages = new ArrayList<>();

    public WorkItem getWorkItem() {
        return workItem;
    }

    public void setWorkItem(WorkItem workItem) {
        this.workItem = workItem;
    }

    public boolean hasWorkItem() {
        return workItem != null;
    }

    public WorkflowLaunch getWorkflowLaunch() {
        return workflowLaunch;
    }

    public void setWorkflowLaunch(WorkflowLaunch workflowLaunch) {
        this.workflowLaunch = workflowLaunch;
    }

    /** The messages of the launch, none when there was no launch. */
    public List<Message> getLaunchMessages() {
        return (workflowLaunch == null) ? null : workflowLaunch.getMessages();
    }

    public WorkflowCase getWorkflowCase() {
        return workflowCase;
    }

    public String getReturnPage() {
        return returnPage;
    }

    public void setReturnPage(String returnPage) {
        this.returnPage = returnPage;
    }

    /** The page to show after the work item, null to return. */
    public String getNextPage() {
        return nextPage;
    }

    public List<Message> getReturnMessages() {
        return returnMessages;
    }

    public void addReturnMessage(Message message) {
        returnMessages.add(message);
    }

    /**
     * Stores what the workflow changed.
     */
    public void save(BranoBexContext context) throws GeneralException {
        context.commitTransaction();
    }
}
