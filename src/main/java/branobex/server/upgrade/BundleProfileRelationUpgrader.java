package branobex.server.upgrade;

import branobex.api.BranoBexContext;
import branobex.object.Bundle;
import branobex.object.BundleProfileRelation;
import branobex.object.BundleProfileRelationStep;
import branobex.object.Configuration;
import branobex.server.ImportExecutor;
import branobex.tools.GeneralException;

/**
 * Runs the task-based role-entitlement association refresh once and records completion in the
 * bundleProfileRelationsUpgraded flag of SystemConfiguration.
 */
public class BundleProfileRelationUpgrader extends TaskBasedUpgrader {

    private static final String BUNDLE_PROFILE_RELATIONS_UPGRADED ="bundleProfileRelationsUpgraded";

    private static final long MIN_PERCENTAGE_REPORT_DIFFERENCE = 5L; // Print status messages every 5%

    public BundleProfileRelationUpgrader(){
        super();
    }

    @Override
    public void performUpgrade(final ImportExecutor.Context context) throws GeneralException {

        int bundleCount = 0;

        try {
            BranoBexContext branobexContext = context.getContext();

            /**
             * Check boolean on the SystemConfiguration that gets set when upgrade completed.
             * If the flag is set no need to re-run.
             */
            Configuration systemConfiguration = branobexContext.getObjectByName(Configuration.class, "SystemConfiguration");
            if (systemConfiguration == null) {
                warn("Refresh Role-Entitlement Associations upgrade failed. Could not obtain configuration");
                return;
            }
            /**
             * Only perform upgrade if we haven't been run yet.
             */
            boolean bundleProfileRelationsUpgraded = systemConfiguration.getBoolean(BUNDLE_PROFILE_RELATIONS_UPGRADED);
            // The role count decides the branch below. With zero roles the flag stays unset, so a
            // later run checks again and refreshes once roles exist.
            bundleCount =branobexContext.countObjects(Bundle.class, null);

            // When the flag is already set, nothing is refreshed. Zero associations is only
            // reported as a warning, not repaired.
            if (bundleProfileRelationsUpgraded) {

                /**
                 * If the flag is set but there are still no BPRs, log a warning
                 * with the number of existing roles.
                 */
                info("Role-Entitlement Associations task has already upgraded BundleProfileRelations");
                int existingBPRs = branobexContext.countObjects(BundleProfileRelation.class, null);
                if (existingBPRs == 0) {
                    warn(BUNDLE_PROFILE_RELATIONS_UPGRADED + " is true");
                    warn("No Role-Entitlement associations found for " + bundleCount + " existing roles");
                }

            } else if (bundleCount > 0) {

                try {
                    /**
                     * Refresh the associations for all roles in the system,
                     * reporting progress at the configured percentage steps. */
                    setMinPercentageReportDifference(MIN_PERCENTAGE_REPORT_DIFFERENCE);
                    // If the refresh throws, the flag below is never saved, and the next run
                    // repeats the whole refresh.
                    super.performUpgrade(context);

                    /**
                     * Set system config flag so we don't run upgrade again.
                     */
                    systemConfiguration.put(BUNDLE_PROFILE_RELATIONS_UPGRADED, Boolean.valueOf(true));
                    // The flag is committed only after the refresh returns without error.
                    branobexContext.saveObject(systemConfiguration);
                    branobexContext.commitTransaction();

                    /**
                     * Report upgrade status to standard out (log)
                     */
                    info("Roles analyzed: " + bundleCount);
                    int bundleProfileRelationsCount = branobexContext.countObjects(BundleProfileRelation.class, null);
                    info("Role-Entitlement associations created: " + bundleProfileRelationsCount);
                    int bundleProfileRelationStepsCount = branobexContext.countObjects(BundleProfileRelationStep.class, null);
                    log("BundleProfileRelationSteps created: " + bundleProfileRelationStepsCount);

                } catch (GeneralException ge) {
                    // Failures are logged, not rethrown, so the caller carries on with the rest of
                    // the upgrade.
                    warn("Refresh Role-Entitlement Associations upgrade failed. " + ge.getLocalizedMessage());
                }

            } else {
                /**
                 * No roles exist in the system, so no associations, just return
                 */
                info("No roles found, skipping.");
            }
        } catch (Exception e) {
            warn("Refresh Role-Entitlement Associations upgrade failed. " + e.getLocalizedMessage());
        }
    }

}
