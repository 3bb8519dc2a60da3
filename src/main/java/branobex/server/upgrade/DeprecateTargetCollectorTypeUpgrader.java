/*
 * Removes the "STEALTHbits Collector" entry from every list-valued attribute of the configuration
 * named ApplicationTargetCollectorRegistry, then saves and commits it. Each attribute key is
 * treated as an application type, and its value as that type's list of collector names. Values
 * that are not lists, and empty lists, are left as they are. If the registry does not exist,
 * nothing is saved, but the context is still decached.
 */
package branobex.server.upgrade;

import java.util.List;
import java.util.Set;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Upgrader that removes STEALTHbits collector from ApplicationTargetCollectorRegistry
 */
public class DeprecateTargetCollectorTypeUpgrader extends BaseUpgrader {

	private Set<String> _deprecatedTypeSet;
    BranoBexContext _context = null;

    /**
     * Creates a new instance of this upgrader.
     */
    public DeprecateTargetCollectorTypeUpgrader() {
    }

    /*
     * ImportExecutor usage: execute the upgrader via context 
     */
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        // The context must be stored before the registry upgrade runs, because that method reads
        // it from this field.
        _context = context.getContext();
        upgradeTargetCollectorRegistry();
        _context.decache();
    }

    /*
     * Upgrades the ApplicationTargetCollectorRegistry object by removing STEALTHbits collector types from it
     */
    private void upgradeTargetCollectorRegistry() throws GeneralException {
        Configuration registry =  _context.getObjectByName(Configuration.class, "ApplicationTargetCollectorRegistry");
        if ( registry != null ) {
        	Attributes attributes = registry.getAttributes();
        	if (attributes != null) {
        		Set<String> attrKeySet = attributes.keySet();
        		// Only the list values are changed, and they are changed in place. The key set
        		// itself is never modified, so iterating over it stays valid.
        		for (Object obj : attrKeySet) {
        			List appTypeCollectorList = null;
        			String appType = obj.toString();
        			Object value = attributes.get(obj);
        			if (value instanceof List) {
        				appTypeCollectorList = (List) value;
        				if (!Util.isEmpty(appTypeCollectorList)) {
        					if (appTypeCollectorList.contains("STEALTHbits Collector")) {
        						appTypeCollectorList.remove("STEALTHbits Collector");
        					}
        				}
        			}
        		} 
        	}
        	// This runs whenever the registry exists, even if no list contained the collector.
        	_context.saveObject(registry);
        	_context.commitTransaction();
        }
    }
}
