/*
 * Upgrade step that drops two message-queue keys from DataExtractConfiguration and commits. If the
 * configuration is missing, that is only logged. Any GeneralException is logged and rethrown so
 * the upgrade fails.
 */
package branobex.server.upgrade;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

public class DataExtractCfgUpgrader extends BaseUpgrader {
    
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        BranoBexContext ctx = context.getContext();
        try {
            updateDataExtractConfig(ctx);
        }
        catch (GeneralException ge) {
            log("Error updating DataExtract configuration: " + ge.getLocalizedMessage());
            throw ge;
        }
    }
    
    private void updateDataExtractConfig(BranoBexContext ctx) throws GeneralException {        
        Configuration dataExtractCfg = ctx.getObjectByName(Configuration.class, "DataExtractConfiguration");
        if (dataExtractCfg == null) {
            log("DataExtractConfiguration was not found.");
        }
        else {
            // The save and commit run even when neither key is present, so repeated runs rewrite
            // the same object without error.
            dataExtractCfg.remove("internalProcessingQueue");
            dataExtractCfg.remove("messageTimeToLiveInMinutes");
            ctx.saveObject(dataExtractCfg);
            ctx.commitTransaction();
        }
    }
}
