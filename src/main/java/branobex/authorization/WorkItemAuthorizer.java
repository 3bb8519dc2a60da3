/*
 * Returns when the logged-in user holds the system administrator capability, has the work item
 * owner's name, or belongs to a workgroup with that name; otherwise throws
 * UnauthorizedAccessException.
 */
package branobex.authorization;

import branobex.object.Capability;
import branobex.object.Identity;
import branobex.object.WorkItem;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * Passes a system administrator, the owner of the work item, or a member of the workgroup that
 * owns it.
 */
public class WorkItemAuthorizer implements Authorizer {

    private final WorkItem workItem;

    public WorkItemAuthorizer(WorkItem workItem) {
        this.workItem = workItem;
    }

    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        if (Capability.hasSystemAdministrator(userContext.getLoggedInUserCapabilities())) {
            return;
        }
        Identity user = userContext.getLoggedInUser();
        Identity owner = workItem.getOwner();
        // Owner and workgroups are matched by name; a null user or an item with no owner is
        // refused, unless the administrator check above has already passed the user.
        if (user != null && owner != null
                && (owner.getName().equals(user.getName())
                    || user.getWorkgroups().stream().anyMatch(wg -> owner.getName().equals(wg.getName())))) {
            return;
        }
        throw new UnauthorizedAccessException(new Message("ui_work_item_unauthorized_access"));
    }
}
