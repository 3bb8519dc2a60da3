/*
 * Runs the inherited task-based upgrade at most once, and only when at least one Link exists,
 * using a flag in the SystemConfiguration object. The flag is set, saved and committed only after
 * the inherited upgrade returns without a GeneralException, so a failed run leaves it unset and a
 * later run tries again.
 */
package branobex.server.upgrade;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.object.Link;
import branobex.server.ImportExecutor;
import branobex.tools.GeneralException;

/**
 * Upgrades Link statuses by running the task-based upgrade once,
 * when links exist, and records completion in the system configuration.
 */
public class LinkStatusUpgrader extends TaskBasedUpgrader {

    /**
     * System configuration property to denote if we already upgraded
     * the link statuses.
     */
    private static final String LINK_STATUS_UPGRADED = "linkStatusUpgraded";

    /**
     * Given to setMaxReportTimeInterval in the constructor; 20 * 60 = 1200.
     */
    private static final long MAX_TIME_INTERVAL =  20 * 60;

    public LinkStatusUpgrader() {
        setMaxReportTimeInterval(MAX_TIME_INTERVAL);
    }

    @Override
    public void performUpgrade(ImportExecutor.Context ctx)
            throws GeneralException {

        BranoBexContext branobexContext = ctx.getContext();

        Configuration config =
            branobexContext.getObjectByName(Configuration.class, "SystemConfiguration");
        boolean linkStatusUpgraded = config.getBoolean(LINK_STATUS_UPGRADED);

        if (linkStatusUpgraded) {
            info("Link statuses already upgraded, nothing to do .");

        } else if (branobexContext.countObjects(Link.class, null) > 0) {

            try {
                super.performUpgrade(ctx);
                // Reached only when super.performUpgrade did not throw, so the flag never marks a
                // failed upgrade as done.
                config.put(LINK_STATUS_UPGRADED, Boolean.TRUE);
                branobexContext.saveObject(config);
                branobexContext.commitTransaction();
            } catch (GeneralException ge) {
                warn("Link status upgrade failed. " + ge.getLocalizedMessage());
            }
        } else {
            info("No links found, skipping.");
        }
    }
}
