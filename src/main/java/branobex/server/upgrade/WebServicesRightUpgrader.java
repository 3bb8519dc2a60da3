/*
 * Makes the "WebServicesExecutor" capability an inherited capability of every other capability
 * holding the "WebServices" right. If the executor capability is missing, a warning is logged and
 * nothing is changed. Otherwise matching capabilities are read with an incremental iterator. A
 * capability is saved only when it lacks the executor. The context is committed and decached every
 * ten capabilities and at the last one, and progress is reported after each.
 */
package branobex.server.upgrade;

import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.object.Capability;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Adds the "WebServicesExecutor" capability as an inherited capability to
 * every other capability that holds the "WebServices" right.
 *
 */
public class WebServicesRightUpgrader extends BaseUpgrader {

    private final String WEB_SERVICE_EXECUTOR_CAP = "WebServicesExecutor";
    
	public WebServicesRightUpgrader() {
		// no-op
	}
    
	@Override
	public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
		BranoBexContext ctx = context.getContext();
        if (ctx != null) {
            // if this doesn't exist, our work here is done
            Capability webServiceExecutorCap =
                ctx.getObjectByName(Capability.class, WEB_SERVICE_EXECUTOR_CAP);
            if (webServiceExecutorCap != null) {
                // add filter to iterate through all capabilities with the
                // WebServices right
                QueryOptions ops = new QueryOptions();
                ops.add(Filter.eq("rights.name", "WebServices"));
                // Leaving out the executor capability itself keeps it from being made to inherit
                // itself.
                ops.add(Filter.not(Filter.eq("name", WEB_SERVICE_EXECUTOR_CAP)));
                
                IncrementalObjectIterator<Capability> iter =
                    new IncrementalObjectIterator<Capability>(ctx, Capability.class, ops);
                int count = 0;
                // Read once before the loop, and used both for the last-batch check and for
                // progress.
                int total = iter.getSize();
                while(iter.hasNext()) {
                    count++;
                    Capability cap = iter.next();
                    // A capability that already inherits the executor is skipped and not saved, so
                    // rerunning adds no duplicates.
                    if (!Util.nullSafeContains(cap.getInheritedCapabilities(), webServiceExecutorCap)) {
                        cap.addInheritedCapability(webServiceExecutorCap);
                        ctx.saveObject(cap);
                    }
                    // Commits in batches: with 25 capabilities, commits happen at counts 10, 20
                    // and 25, where count == total flushes the last partial batch.
                    if (count % 10 == 0 || count == total) {
                        ctx.commitTransaction();
                        ctx.decache();
                    }
                    reportProgress(count, total);
                }
            } else {
                warn("Could not find " + WEB_SERVICE_EXECUTOR_CAP + " capability.");
            }
        }
	}
}
