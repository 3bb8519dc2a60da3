package branobex.server.upgrade;

import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.object.IdentityFilter;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * A one time upgrader that replaces the old loop counter in the Global
 * identity filter script of the IdentitySelectorConfiguration object.
 */
public class IdentitySelectorConfigurationUpgrader extends BaseUpgrader {

    /**
     * The identifier for the identity filters (map) entry in the
     * IdentitySelectorConfiguration branobex.object.
     */
    private static final String IDENTITY_FILTERS = "identityFilters";

    /**
     * The identifier for the Global filter (IdentityFilter object) in the
     * IdentitySelectorConfiguration branobex.object.
     */
    private static final String FILTER_NAME = "Global";

    /**
     * String containing the name of the control variable that is being used
     * to control the loop over the identity selector scripts.
     */
    private static final String OLD_COUNTER = "velocityCount";

    /**
     * String containing the name of the counter that replaces the old
     * control variable in the loop.
     */
    private static final String NEW_COUNTER = "foreach.count";


    /**
     * Default constructor
     */
    public IdentitySelectorConfigurationUpgrader() {
    }

    /**
     * @throws GeneralException if there is no BranoBex context
     */
    @Override
    public void performUpgrade(ImportExecutor.Context ctx)
            throws GeneralException {
        BranoBexContext context = ctx.getContext();
        if (null != context) {
            Configuration idq =
                    context.getObjectByName(Configuration.class,
                            "IdentitySelectorConfiguration");
            if (null != idq) {
                Object filters = idq.get(IDENTITY_FILTERS);
                // Only the map itself is checked. Its keys and values are taken as Strings and
                // IdentityFilters without a per-entry check.
                if (filters != null && filters instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, IdentityFilter> filterMap =
                            (Map<String, IdentityFilter>) filters;
                    IdentityFilter filter = filterMap.get(FILTER_NAME);
                    if (null != filter) {
                        String script;
                        try {
                            // Any missing link in the source, template or string chain throws
                            // here. The filter is then treated as malformed, and the method logs
                            // and returns without saving anything.
                            script = filter.getFilterSrc()
                                    .getFilterTemplate().getFilterString();
                        } catch (NullPointerException ex) {
                            info("Failed to update IdentitySelectorConfiguration."
                                    + " Identity Global Filter is not well formed.");
                            return;
                        }
                        // After one run the script no longer contains the old name, so running the
                        // upgrader again only logs and changes nothing.
                        if (!Util.isNullOrEmpty(script)
                                && script.contains(OLD_COUNTER)) {
                            // This is a literal replacement of every occurrence, not only the loop
                            // counter. For example, "$velocityCount > 1" becomes "$foreach.count >
                            // 1".
                            String newScript =
                                    script.replace(OLD_COUNTER, NEW_COUNTER);
                            filter.getFilterSrc().getFilterTemplate()
                                    .setFilterString(newScript);
                            // Only this branch saves and commits. Every other outcome leaves the
                            // stored configuration untouched.
                            context.saveObject(idq);
                            context.commitTransaction();
                            info("Updated IdentitySelectorConfiguration."
                                    + " Identity Global filter updated.");
                        } else {
                            info("Failed to update IdentitySelectorConfiguration."
                                    + " The script to be modified does not"
                                    + " comply with expected characteristics.");
                        }
                    } else {
                        info("Failed to update IdentitySelectorConfiguration."
                                + " No Identity Global Filter found."); 
                    }
                } else { 
                    info("Failed to update IdentitySelectorConfiguration."
                            + " No Identity Filters found."); 
                }
            } else {
                info("Failed to update IdentitySelectorConfiguration."
                        + " Null IdentitySelectorConfiguration.");
            }
        } else {
            // A missing context is the only case that throws. Every other missing piece is logged
            // and skipped.
            info("Failed to update IdentitySelectorConfiguration."
                    + " Null Branobex context.");
            throw new GeneralException();
        }
    }
}
