package branobex.server.upgrade;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Configuration;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

/**
 * Upgrader that sets an attribute to specific application types for
 * deprecated connectors.
 */
public class DeprecateApplicationTypeUpgrader extends BaseUpgrader {

    private Set<String> _deprecatedTypeSet;
    BranoBexContext _context = null;

    /**
     * Creates a new instance of this upgrader.
     */
    public DeprecateApplicationTypeUpgrader() {
    }

    /*
     * ImportExecutor usage: execute the upgrader via context 
     */
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        _context = context.getContext();          
        // The set is rebuilt on every run. Adding a type here is the only change needed to
        // deprecate another connector.
        _deprecatedTypeSet = getDeprecatedSet();
        upgradeConnectorRegistry();
        _context.decache();
    }

    /*
     * Upgrades the ConnectorRegistry object by adding an attribute key
     * to specific application types for deprecation of a connector
     */
    private void upgradeConnectorRegistry() throws GeneralException {
        Configuration registry =  _context.getObjectByName(Configuration.class, "ConnectorRegistry");
        if ( registry != null ) {
            // Each entry is cast to Application, and null entries are skipped. Flags are set on
            // the objects inside this list, so saving the registry persists them.
            List templates = registry.getList("applicationTemplates");
            if ( templates != null ) {
                for ( Iterator it = templates.iterator(); it.hasNext(); ) {
                    Application template = (Application) it.next();
                    if (template == null) {
                        continue;
                    }
                    String templateType = template.getType();
                    if (_deprecatedTypeSet.size() > 0) {
                    	if (_deprecatedTypeSet.contains(templateType)) {
                    		// Setting the same true value again on a rerun leaves the template
                    		// unchanged.
                    		template.setAttribute("DeprecatedConnector", true);
                    		info("Deprecated " + templateType + " application type");
                    	}
                    }
                }
                // The registry is saved and committed whenever the template list exists, even if
                // no type matched.
                _context.saveObject(registry);
                _context.commitTransaction();
            }
        }
    }

    /**
     * Returns a set of application types of connectors that were
     * deprecated.
     * @return the set of application type names
     */
    private static Set<String> getDeprecatedSet() {
    	// These are the application type strings to match against; matching is exact and
    	// case-sensitive.
    	Set<String> deprecatedSet = new HashSet<String>();
    	deprecatedSet.add("PeopleSoftHRMS-Direct");
    	deprecatedSet.add("Microsoft SharePoint");
    	deprecatedSet.add("Microsoft Office365");
    	deprecatedSet.add("Microsoft Exchange Online");
    	deprecatedSet.add("IBM Tivoli Identity Manager");
    	return deprecatedSet;
	}
}
