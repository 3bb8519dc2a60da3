package branobex.identityai;

import branobex.tools.upgrade.MonitoringConfigUpdater;

/**
 * Monitoring config updater that adds the AI-driven identity security module
 */
public class IdentityAIMonitoringConfigUpdater extends MonitoringConfigUpdater {

    /**
     * Name of the module this updater adds to the monitoring configuration.
     */
    private static final String MODULE_NAME = "AIDrivenIdentitySecurity";

    @Override
    protected String getModuleToAdd() {
        return MODULE_NAME;
    }
}
