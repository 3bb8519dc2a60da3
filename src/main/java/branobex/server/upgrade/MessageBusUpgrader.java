/*
 * Deletes what is left of the message bus feature in four steps run in order: the
 * MessageBusConfiguration configuration, the Broker Connection Status module, the
 * messageBusEnabled key of the system configuration, and two message bus rights together with
 * their references from capabilities. Each step has its own try block that logs a message and
 * rethrows the GeneralException, and each commits its own work, so a failure in a later step
 * leaves the earlier removals committed. The first two steps do nothing when their object is not
 * found.
 */
package branobex.server.upgrade;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.SPRight;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Removes the message bus configuration, the broker status module, the messageBusEnabled system setting
 * and the message bus sprights, including their references from capabilities.
 */
public class MessageBusUpgrader extends BaseUpgrader {
	
	/**
	 * Constructor 
	 */
	public MessageBusUpgrader() {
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
			Configuration msgBusCfg = ctx.getObjectByName(branobex.object.Configuration.class, "MessageBusConfiguration");
			if(null != msgBusCfg) {
				info("Removing Configuration {0}", msgBusCfg.getName());
				ctx.removeObject(msgBusCfg);
				ctx.commitTransaction();
			}
		}
		catch(GeneralException ge) {
			log("Could not remove MessageBusConfiguration:");
			throw ge;
		}
		
		try {
			branobex.object.Module responseQModule = ctx.getObjectByName(branobex.object.Module.class, "Broker Connection Status");
			if(null != responseQModule) {
				info("Removing Module {0}", responseQModule.getName());
				ctx.removeObject(responseQModule);
				ctx.commitTransaction();
			}
		}
		catch(GeneralException ge) {
			log("Could not remove Broker Connection Status Module");
			throw ge;
		}
		
		//remove messageBusEnabled key from system configuration
		try {
			// This step always runs: the system configuration is saved and committed even when it
			// holds no messageBusEnabled key.
			Configuration sysConfig = Configuration.getSystemConfig();
			sysConfig.remove("messageBusEnabled");
			ctx.saveObject(sysConfig);
			ctx.commitTransaction();
		}
		catch(GeneralException ge) {
			log("Could not delete messageBusEnabled key from SystemConfiguration");
			throw ge;
		}
		
		//now remove the sprights from any capabilities to which they belong and remove them from the ctx
		try {
			SPRight fullAccMBCfg = ctx.getObjectByName(branobex.object.SPRight.class,"FullAccessMessageBusConfiguration");
			SPRight viewAccessAMQPg = ctx.getObjectByName(branobex.object.SPRight.class,"ViewAccessActiveMQPage");			
			// With neither right present there are no capability references to clean up, and since
			// this is the last step the return just ends the upgrade.
			if(fullAccMBCfg == null && viewAccessAMQPg == null) {
				//if neither of these exists, then we can safely skip this part of the upgrade
				return;
			}
			else {
				boolean doCommit = false;
				List caps = ctx.getObjects(Capability.class);
				if(!Util.isEmpty(caps)) {
					for(Object o : caps) {
						Capability cap = (Capability)o;
						if(null != cap) {
							List rights = cap.getRights();
							boolean save = false;
							if(!Util.isEmpty(rights)) {
								if(null != fullAccMBCfg && rights.contains(fullAccMBCfg)) {
									rights.remove(fullAccMBCfg);
									info("Removing {0} from {1}", fullAccMBCfg.getName(), cap.getName());
									save = true;
								}
								
								if(null != viewAccessAMQPg && rights.contains(viewAccessAMQPg)) {
									rights.remove(viewAccessAMQPg);
									info("Removing {0} from {1}", viewAccessAMQPg.getName(), cap.getName());
									save = true;
								}
							}
							
							// A capability that lost a right is saved; one that held neither right
							// is decached instead, so for example a capability with only unrelated
							// rights has nothing saved for it.
							if(save) {
								ctx.saveObject(cap);
							}
							else {
								ctx.decache(cap);
							}
							doCommit |= save;
						}
					}
				}
				
				// The rights are removed only after every capability has dropped its references to
				// them.
				if(null != fullAccMBCfg) {
					info("Removing {0} SPRight",fullAccMBCfg.getName());
					ctx.removeObject(fullAccMBCfg);
					doCommit = true;
				}
				
				if(null != viewAccessAMQPg) {
					info("Removing {0} SPRight",viewAccessAMQPg.getName());
					ctx.removeObject(viewAccessAMQPg);
					doCommit = true;
				}
				
				if(doCommit) {
					ctx.commitTransaction();
				}			
			}
		}
		catch(GeneralException ge) {
			log("Could not remove MessageBus SPRights");
			throw ge;
		}
		
	}
}
