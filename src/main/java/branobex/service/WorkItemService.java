package branobex.service;

import branobex.api.Workflower;
import branobex.object.Identity;
import branobex.object.WorkItem;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;
import branobex.web.UserContext;

/**
 * The actions the logged-in user takes on one work item.
 */
public class WorkItemService {

    private final UserContext userContext;

    private final WorkItem workItem;

    /**
     * @param fetchOwner whether the item's owner must be at hand (it is always loaded with the item)
     */
    public WorkItemService(String workItemId, UserContext userContext, boolean fetchOwner) throws GeneralException {
        this.userContext = userContext;
        this.workItem = userContext.getContext().getObjectById(WorkItem.class, workItemId);
        if (workItem == null) {
            throw new ObjectNotFoundException(WorkItem.class, workItemId);
        }
    }

    /**
     * Forwards the item to the named identity; an unknown identity is refused.
     */
    public void forward(String targetIdentity, String comment) throws GeneralException {
        Identity target = (targetIdentity == null) ? null
                : userContext.getContext().getObjectByName(Identity.class, targetIdentity);
        if (target == null) {
            throw new GeneralException(new Message("err_work_item_forward_unknown_identity", targetIdentity));
        }
        new Workflower(userContext.getContext()).forward(workItem, userContext.getLoggedInUser(), target, comment,
                Workflower.ForwardType.Manual);
    }
}
