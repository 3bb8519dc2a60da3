/*
 * Upgrade step that removes the AccessHistory message-queue settings. It strips five keys from
 * AccessHistoryConfiguration, then deletes the AccessHistoryWriter service definition, committing
 * after each. Either step's GeneralException is logged with its step name and rethrown, so a
 * failure in the configuration step skips the service removal. A missing configuration is only
 * logged, and a missing service is skipped silently.
 */
package branobex.server.upgrade;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.object.ServiceDefinition;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

public class AccessHistoryWriterServiceUpgrader extends BaseUpgrader {
    
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        BranoBexContext ctx = context.getContext();
        try {
            removeMessageConfig(ctx);
        }
        catch (GeneralException ge) {
            log("Error removing AccessHistory configuration: " + ge.getLocalizedMessage());
            throw ge;
        }
        try {
            removeAccessHistorySvc(ctx);
        }
        catch (GeneralException ge) {
            log("Error removing AccessHistoryWriter Service: " + ge.getLocalizedMessage());
            throw ge;
        }
    }
    
    private void removeMessageConfig(BranoBexContext ctx) throws GeneralException {        
        Configuration accessHistoryCfg = ctx.getObjectByName(Configuration.class, "AccessHistoryConfiguration");
        // A missing configuration does not fail the upgrade, so the service removal still runs.
        if (accessHistoryCfg == null) {
            log("AccessHistoryConfiguration was not found.");
        }
        else {
            // Keys are removed without checking whether they exist, and the object is saved and
            // committed even if none of them were present.
            accessHistoryCfg.remove("destinationQueue");
            accessHistoryCfg.remove("internalProcessingQueue");
            accessHistoryCfg.remove("messageTimeToLiveInMinutes");
            accessHistoryCfg.remove("consumerRefreshTime");
            accessHistoryCfg.remove("createDiscardedMessageEvent");
            ctx.saveObject(accessHistoryCfg);
            ctx.commitTransaction();
        }
    }

    private void removeAccessHistorySvc(BranoBexContext ctx) throws GeneralException {
        ServiceDefinition accessHistorySvcDef = ctx.getObjectByName(ServiceDefinition.class, "AccessHistoryWriter");
        // With no such service definition nothing is logged or committed, so a second run is a
        // no-op.
        if (accessHistorySvcDef != null) {
            log("Removing " + accessHistorySvcDef.getName());
            ctx.removeObject(accessHistorySvcDef);
            ctx.commitTransaction();
        }
    }

}
