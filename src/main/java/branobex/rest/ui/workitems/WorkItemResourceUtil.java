package branobex.rest.ui.workitems;

import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;

/**
 * Helpers of the work item resources.
 */
public class WorkItemResourceUtil {

    /**
     * The exception to show the user for a work item that is gone: it was most likely finished
     * by someone else.
     */
    public static ObjectNotFoundException makeFriendlyObjectNotFoundException(ObjectNotFoundException e) {
        return new ObjectNotFoundException(new Message("err_work_item_not_found", e.getObjectIdentifier()));
    }
}
