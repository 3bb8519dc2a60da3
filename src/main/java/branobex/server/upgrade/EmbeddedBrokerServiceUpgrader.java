/*
 * Removes the service definition named EmbeddedBroker during an upgrade and commits the removal
 * right away; if no such object exists, nothing is changed or committed.
 */
package branobex.server.upgrade;

import branobex.api.BranoBexContext;
import branobex.object.ServiceDefinition;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

public class EmbeddedBrokerServiceUpgrader extends BaseUpgrader {

	/**
	 * Constructor 
	 */
	public EmbeddedBrokerServiceUpgrader() {
		
	}

	/**
	 * Do the upgrade
	 * @param context Importer context
	 * @throws GeneralException
	 */
	@Override
	public void performUpgrade(ImportExecutor.Context context) throws GeneralException {		
		BranoBexContext ctx = context.getContext();
		
		try {
			ServiceDefinition brokerSvc = ctx.getObjectByName(ServiceDefinition.class, "EmbeddedBroker");
			if(null != brokerSvc) {
				ctx.removeObject(brokerSvc);
				ctx.commitTransaction();
				log("EmbedddedBroker Service removed");
			}
		} catch (GeneralException ge) {
			// Any failure in lookup, removal or commit is logged and rethrown, so the upgrade
			// stops instead of going on without this change.
			log("Error removing EmbeddedBroker Service");
			throw ge;
		}
	}
}
