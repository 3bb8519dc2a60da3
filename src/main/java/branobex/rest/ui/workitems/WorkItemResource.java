package branobex.rest.ui.workitems;

import javax.ws.rs.GET;

import branobex.api.WorkflowSession;
import branobex.authorization.WorkItemAuthorizer;
import branobex.object.WorkItem;
import branobex.rest.BaseResource;
import branobex.rest.HttpSessionStorage;
import branobex.tools.GeneralException;
import branobex.tools.ObjectNotFoundException;
import branobex.web.workitem.WorkItemDTO;

/**
 * One work item, located by WorkItemsResource.
 */
public class WorkItemResource extends BaseResource {

    private String workItemId;

    public WorkItemResource(BaseResource parent) {
        super(parent);
    }

    public WorkItemResource(String workItemId, BaseResource parent) {
        super(parent);
        this.workItemId = workItemId;
    }

    @GET
    public WorkItemDTO getWorkItem() throws GeneralException {
        WorkItem item = getContext().getObjectById(WorkItem.class, workItemId);
        if (item == null) {
            throw new ObjectNotFoundException(WorkItem.class, workItemId);
        }
        authorize(new WorkItemAuthorizer(item));
        return new WorkItemDTO(item);
    }

    /**
     * The work item of the workflow session kept in the HTTP session, as stored now; null when
     * there is none or it has ended (decided, removed).
     */
    public WorkItemDTO getWorkItemFromSession() throws GeneralException {
        WorkflowSession session = (WorkflowSession) new HttpSessionStorage(getSession()).get("WorkflowSession");
        WorkItem item = (session == null) ? null : session.getWorkItem(getContext());
        if (item == null) {
            return null;
        }
        authorize(new WorkItemAuthorizer(item));
        return new WorkItemDTO(item);
    }
}
