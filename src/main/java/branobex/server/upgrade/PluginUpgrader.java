/*
 * Turns on the plugin relax-export-enforcement flag in the SystemConfiguration when any Plugin
 * object exists, then decaches. performUpgrade stores the context in a field that the helper
 * reads, so the field must be set before the helper runs.
 */
package branobex.server.upgrade;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.object.Plugin;
import branobex.object.QueryOptions;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

/**
 * This class is responsible for upgrading plugin related configuration.
 */
public class PluginUpgrader extends BaseUpgrader {

    private BranoBexContext _context;
    
    public PluginUpgrader() {
        _context = null;
    }
    
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        _context = context.getContext();
        
        relaxExportEnforcementIfPlugins();
        
        _context.decache();
    }

    /**
     * Set the plugin relax export enforcement flag in the SystemConfiguration
     * to true if installed plugins are found.
     */
    private void relaxExportEnforcementIfPlugins() throws GeneralException {
        if (_context != null) {
            QueryOptions qo = new QueryOptions();
            // An empty QueryOptions counts all Plugins; with zero, the configuration is left
            // untouched.
            int numExistingPlugins = _context.countObjects(Plugin.class, qo);
            if (numExistingPlugins > 0) {
                Configuration sysConfig = _context.getObject(Configuration.class, "SystemConfiguration");
                // If no Configuration is named SystemConfiguration, nothing is written. The flag
                // is only ever set to true here, so a later run never clears it.
                if (sysConfig != null) {
                    sysConfig.put(Configuration.PLUGIN_RELAX_EXPORT_ENFORCEMENT, true);
                    info("Setting SystemConfiguration entry " + Configuration.PLUGIN_RELAX_EXPORT_ENFORCEMENT +
                            " to true because existing plugins found.");
                    
                    _context.saveObject(sysConfig);
                    _context.commitTransaction();
                }
            }
        }
    }
    
}
