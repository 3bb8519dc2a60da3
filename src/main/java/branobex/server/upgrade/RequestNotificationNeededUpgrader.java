/*
 * Finds scheduled Request objects, those with a non-null "nextLaunch", whose notificationNeeded
 * flag is false. For each one whose "eventType" is in RequestNotificationScanner.allowedEvents, it
 * sets the flag to true, then saves and commits that request on its own. Progress is reported
 * after every request, and the number of changed requests is logged at the end.
 */
package branobex.server.upgrade;

import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.task.RequestNotificationScanner;
import branobex.tools.GeneralException;

/**
 * Upgrader to go through the scheduled Request objects and set the notificationNeeded flag to true
 * for those whose event type is allowed by the RequestNotificationScanner.
 */
public class RequestNotificationNeededUpgrader extends BaseUpgrader {
    
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        int changed = 0;
        BranoBexContext spContext = context.getContext();

        // The false filter means requests already flagged are not read again.
        QueryOptions qo = new QueryOptions(Filter.and(
                Filter.notnull("nextLaunch"),
                Filter.eq("notificationNeeded", false)
        ));

        IncrementalObjectIterator<Request> requests = new IncrementalObjectIterator<>(spContext, Request.class, qo);
        while(requests != null && requests.hasNext()) {
            Request request = requests.next();
            String eventType = request.getString("eventType");
            if (RequestNotificationScanner.allowedEvents.contains(eventType)) {
                request.setNotificationNeeded(true);
                spContext.saveObject(request);
                spContext.commitTransaction();
                changed++;
            }

            // This also holds while changed is 0, or while it stays at a multiple of 20 across
            // skipped requests. For example, at changed 20, three skipped requests in a row
            // decache three more times.
            if (changed % 20 == 0) {
                spContext.decache();
            }

            // Uses the iterator's own count and size, so skipped requests also advance the
            // progress.
            this.reportProgress(requests.getCount(), requests.getSize());
        }

        // The {0} placeholder is filled with the changed count.
        this.info("Updated {0} Request object(s) to have the notificationNeeded flag set to true", new Object[]{changed});
    }
}
