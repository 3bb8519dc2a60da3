package branobex.api;

import java.io.Serializable;

import branobex.object.WorkItem;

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
}
