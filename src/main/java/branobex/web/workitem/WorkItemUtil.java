package branobex.web.workitem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.faces.model.SelectItem;

import branobex.object.WorkItem;
import branobex.tools.Message;

/**
 * Helpers of the pages that show work items.
 */
public class WorkItemUtil {

    private WorkItemUtil() {
    }

    /** One choice per work item priority, labelled in the user's language. */
    public static List<SelectItem> getPrioritySelectItems(Locale locale, TimeZone timeZone) {
        List<SelectItem> items = new ArrayList<SelectItem>();
        for (WorkItem.Level level : WorkItem.Level.values()) {
            items.add(new SelectItem(level.name(),
                    new Message(level.getMessageKey()).getLocalizedMessage(locale, timeZone)));
        }
        return items;
    }
}
