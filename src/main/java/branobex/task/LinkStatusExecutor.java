/*
 * Walks every identity through an IncrementalObjectIterator, has an Identitizer refresh the status
 * of each of its links, then saves the identity and moves on. A link that fails with
 * GeneralException becomes a warning on the result and does not stop the run. terminate sets a
 * flag that the loop checks before each identity.
 */
package branobex.task;

import branobex.api.BranoBexContext;
import branobex.api.Identitizer;
import branobex.api.IncrementalObjectIterator;
import branobex.object.Attributes;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.QueryOptions;
import branobex.object.Source;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Refreshes the status (disabled, locked) of every identity's accounts from their applications,
 * through each application's connector, and saves the identities.
 */
public class LinkStatusExecutor extends AbstractTaskExecutor {

    /**
     * Volatile, so the loop sees a value set by terminate from another thread.
     */
    private volatile boolean _terminate;

    @Override
    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result,
                        Attributes<String, Object> args) throws Exception {
        Identitizer identitizer = new Identitizer(context);
        identitizer.setRefreshSource(Source.Unknown, schedule.getTaskDefinitionName(context));
        IncrementalObjectIterator<Identity> identities =
                new IncrementalObjectIterator<>(context, Identity.class, new QueryOptions());
        int refreshed = 0;
        while (!_terminate && identities.hasNext()) {
            Identity identity = identities.next();
            // Identities without links are neither refreshed nor saved.
            if (Util.isEmpty(identity.getLinks())) {
                continue;
            }
            for (Link link : identity.getLinks()) {
                try {
                    identitizer.refreshStatus(identity, link);
                    // Counts only links refreshed without an exception; e.g. three links with one
                    // failing add 2 here and one Warn message.
                    refreshed++;
                } catch (GeneralException e) {
                    result.addMessage(new Message(Message.Type.Warn, e.getMessage()));
                }
            }
            // Runs even when every link of the identity failed.
            identitizer.saveAndTrigger(identity, true);
            context.decache();
        }
        // Also set after a stop by terminate, then holding the partial count; an exception outside
        // the per-link catch leaves it unset.
        result.setAttribute("linksRefreshed", refreshed);
    }

    @Override
    public boolean terminate() {
        _terminate = true;
        return true;
    }
}
