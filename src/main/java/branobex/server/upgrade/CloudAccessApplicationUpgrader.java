package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Schema;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Alters the 'cloudAccessType' of any schema on Azure Active Directory
 * and AWS applications whose objectType matches a change instruction.
 */
public class CloudAccessApplicationUpgrader extends BaseUpgrader {

	private BranoBexContext spContext;
	
	@Override
	public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {
		
		// Stored in the field because updateSchemas saves and commits through this field, so that
		// method works only after this assignment.
		this.spContext = ctx.getContext();
		if (null != this.spContext) {
			
			// Azure AD Connector
			List<ChangeInstruction> changeInstructions = new ArrayList<ChangeInstruction>();
			// Each list maps a schema objectType to the cloudAccessType it should end up with;
			// matching ignores case.
			changeInstructions.add(new ChangeInstruction("group", AttributeDefinition.CloudAccessManagementType.group));
			updateApplicationType(ctx, "Azure Active Directory", changeInstructions);
			
			// AWS Connector
			changeInstructions = new ArrayList<ChangeInstruction>();
			changeInstructions.add(new ChangeInstruction("group", AttributeDefinition.CloudAccessManagementType.group));
			changeInstructions.add(new ChangeInstruction("role", AttributeDefinition.CloudAccessManagementType.role));
			updateApplicationType(ctx, "AWS", changeInstructions);
		}
		
	}

	/**
	 * Look for existing applications on this connector type and update their schemas
	 * @param ctx The upgrade context
	 * @param appType The application type
	 * @param changeInstructions The instructions to update
	 * @throws GeneralException
	 */
	private void updateApplicationType(ImportExecutor.Context ctx, String appType, List<ChangeInstruction> changeInstructions) throws GeneralException {

		// Same context as the field, read again from ctx.
		BranoBexContext spContext = ctx.getContext();
		
		// Build the query options
		QueryOptions qo = new QueryOptions();
		qo.addFilter(Filter.eq("type", appType));
		
		// Fetch the IDs only
		Iterator<Object[]> appIdIter = spContext.search(Application.class, qo, "id");
		// Only IDs are gathered first, so each application is loaded fully one at a time and its
		// session cache is cleared before the next.
		List<String> appIds = new ArrayList<String>();
		while (appIdIter.hasNext()) {
			Object[] objArr = appIdIter.next();
			String appId = (String) objArr[0];
			// Rows with a null or empty id are skipped.
			if (!Util.isNullOrEmpty(appId)) {
				appIds.add(appId);
			}
		}
		
		// Loop thru the app IDs, load them one at a time and update them appropriately
		for (String appId : appIds) {
			this.updateApplication(ctx, appId, changeInstructions);
		}
		
		if (appIds.size() == 0) {
			log(" No applications of type " + appType + " found to update.");
		}
		
	}
	
	/**
	 * Load an application by ID and get going with the upgrade
	 * @param ctx The upgrade context
	 * @param appId The application ID
	 * @param changeInstructions The instructions to update
	 * @throws GeneralException
	 */
	private void updateApplication(ImportExecutor.Context ctx, String appId, List<ChangeInstruction> changeInstructions) throws GeneralException {
		
		BranoBexContext context = ctx.getContext();
		
		// decache runs in finally so the session cache is cleared even when loading or saving
		// throws.
		try {
			// hydrate the object
			Application app = context.getObjectById(Application.class, appId);
	
			// An application removed since the ID search is skipped without logging.
			if (null != app) {
	
				// Get the application's schemas
				List<Schema> schemas = app.getSchemas();
	
				log(" Examining application " + app.getName());
	
				// Update the schemas as appropriate
				boolean modified = this.updateSchemas(ctx, app.getName(), schemas, changeInstructions);
				if (!modified) {
					log("  ** No changes needed **");
				}
			}
		}
		finally {
			// Clear the session cache
			context.decache();
		}
		
	}
	
	/**
	 * Run through the schemas and push updates as needed
	 * @param ctx The upgrade context
	 * @param appName The application name, used for logging
	 * @param schemas The schemas to examine
	 * @param changeInstructions The instructions to apply
	 * @return true if any schema was changed
	 * @throws GeneralException
	 */
	private boolean updateSchemas(ImportExecutor.Context ctx, String appName, List<Schema> schemas, List<ChangeInstruction> changeInstructions) throws GeneralException {
		
		boolean changed = false;
		
		for (Schema schema : Util.safeIterable(schemas)) {
			
			// Every schema is checked against every instruction, so an AWS application can change
			// both its group and role schemas.
			for (ChangeInstruction ci : changeInstructions) {
				
				String objectType = ci.objectType;
				AttributeDefinition.CloudAccessManagementType cloudAccessType = ci.cloudAccessType;
				
				// check on schema type and that the cloudAccessType is different
				if ((schema.getObjectType().equalsIgnoreCase(objectType)) && (cloudAccessType != schema.getCloudAccessType())) {
					
					// update and save the cloudAccessType 
	            	schema.setCloudAccessType(cloudAccessType);
	            	spContext.saveObject(schema);
	            	// Commits per changed schema, so earlier changes stay if a later save fails.
	            	spContext.commitTransaction();
	            	changed = true;
	            	info("  Changed cloudAccessType of objectType " + objectType + " to '" + cloudAccessType.toString() + "' on application " + appName);
					
				}
				
			}

			
	
		}
		
		return changed;
		
	}
	
	/**
	 * Simple helper class to define the target
	 * CloudAccessType for a given schema objectType
	 *
	 */
	private static class ChangeInstruction {
		public String objectType;
		public AttributeDefinition.CloudAccessManagementType cloudAccessType;
		public ChangeInstruction(String objectType, AttributeDefinition.CloudAccessManagementType cloudAccessType) {
			this.objectType = objectType;
			this.cloudAccessType = cloudAccessType;
		}
	}
	
}
