/*
 * Discovers the managed systems behind each root application named in the essAppIds argument, and
 * creates or updates one proxied Application per managed system. execute resolves the ids, opens
 * one BMCESS connection per root, and builds an application for each managed system name with the
 * root set as its proxy. Each built application is either saved as new, or merged into the
 * existing application with the same proxiedName through modifyApplicationSchema. The created,
 * updated and ignored counts are written to the TaskResult. terminate sets a flag that the loops
 * check before each root and each managed system.
 */
package branobex.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.connector.BMCESSConnector;
import branobex.connector.Connector;
import branobex.connector.ConnectorFactory;
import branobex.connector.ConnectorProxy;
import branobex.connector.ctsa.BMCESSContext;
import branobex.connector.ctsa.BMCESSInternalConnector;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Schema;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class BMCESSApplicationGenerator extends AbstractTaskExecutor {
	/**
	 * volatile so that a write from terminate() on another thread is seen by the loops running in
	 * execute.
	 */
	private volatile boolean _terminate;
	private boolean _overrideApss;
	private boolean _isContextChange;

	public BMCESSApplicationGenerator() {
	}

	public static final String ARG_BMC_APP_IDS = "essAppIds";

	public static final String RESULT_APPS_CREATED = "appsCreated";
	public static final String RESULT_APPS_IGNORED = "appsIgnored";
	public static final String RESULT_APPS_UPDATED = "appsUpdated";

	@Override
	public void execute(BranoBexContext context, TaskSchedule schedule,
			TaskResult result, Attributes<String, Object> args)
			throws Exception {
		List _bmcApps = null;
		List _msApps = new ArrayList();
		ArrayList managedSystems = null;
		// The same map instance is passed to every getProxiedApplication call, across all root
		// applications.
		Map map = new HashMap();

		// Step 1: Get All BMC Apps;
		Object _apps = args.get(ARG_BMC_APP_IDS);

		// A missing argument ends the task with an error message, and no counts are set on the
		// result.
		if (null == _apps) {
			result.addMessage(new branobex.tools.Message(
					branobex.tools.Message.Type.Error,
					"err_missing_bmc_app_ids"));
			return;
		}

		_bmcApps = branobex.api.ObjectUtil.getObjects(context,
				branobex.object.Application.class, _apps);

		// The ids were given but resolved to no applications.
		if (Util.size(_bmcApps) == 0) {
			result.addMessage(new branobex.tools.Message(
					branobex.tools.Message.Type.Error,
					"err_missing_bmc_app_ids"));
			return;
		}

		int _countAppsIgnored = 0;
		int _countAppsCreated = 0;
		int _countAppsUpdated = 0;

		// Step 2: Start Looping on All BMC Apps
		for (Iterator it = _bmcApps.iterator(); it.hasNext();) {
			Application _bmcApp = (Application) it.next();
			// The result is marked terminated and an exception is thrown, so the counts are never
			// recorded, but roots committed earlier stay persisted.
			if (_terminate) {
				result.setTerminated(true);
				throw new GeneralException(
						"BMC ESS Application Creator task was terminated");
			}

			// A null entry stops the whole task at this point; earlier roots were already
			// committed.
			if (null == _bmcApp) {
				result.addMessage(new branobex.tools.Message(
						branobex.tools.Message.Type.Error,
						"err_bmc_app_not_found"));
				return;
			}

			// A root that is itself proxied has no managed systems to discover.
			if (_bmcApp.getProxy() != null) {
				throw new GeneralException(
						"Cannot discover managed system applications for multiplexed applications");
			}

			Connector connector = ConnectorFactory.getConnector(_bmcApp, null);
			// The check runs only when a connector is returned, and it casts that connector to
			// ConnectorProxy before unwrapping it.
			if (null != connector) {
				Connector internalConn = ((ConnectorProxy) connector)
						.getInternalConnector();

				if (!(internalConn instanceof BMCESSConnector)) {
					result.addMessage(new branobex.tools.Message(
							branobex.tools.Message.Type.Error,
							"err_app_is_not_bmc", _bmcApp.getName()));
					return;
				}
			}

			BMCESSInternalConnector internalConnector = new BMCESSInternalConnector(
					_bmcApp);
			/*
			 * One connection is opened per root application and closed once
			 * its managed systems have been processed
			 */
			BMCESSContext bmc = null;
			try {
				bmc = internalConnector.connect(null);
				// The list is reused for each root, so clearing it keeps the previous root's
				// applications from being persisted again.
				_msApps.clear();

				// Step 3: Get List of All Managed System Apps
				managedSystems = internalConnector
						.getAllManagedSystems(bmc);

				// An empty list aborts the whole task; the finally block still closes this root's
				// connection.
				if (Util.isEmpty(managedSystems)) {
					throw new GeneralException(
							"Cannot load Managed System Applications from BMC ESS Server");
				}

				// Step 4: Start Looping on All Managed System Apps
				for (Iterator iterator = managedSystems.iterator(); iterator
						.hasNext();) {
					String s = (String) iterator.next();
					// Task was terminated
					if (_terminate) {
						result.setTerminated(true);
						throw new GeneralException(
								"BMC ESS Application Creator task was terminated");
					}

					Application multiplexed = internalConnector
							.getProxiedApplication(s, map, bmc);
					// Setting the root as proxy is what links each discovered application to the
					// root it came from.
					multiplexed.setProxy(_bmcApp);

					// Step 5: Add Multiplexed App to the Multiplexed Apps
					// List
					_msApps.add(multiplexed);
				}

				// Step 6: Start Persisting the Real Multiplexed Apps
				// Starting Editing the Managed System App and persisting it
				if (null != _msApps) {
					for (Iterator iterator = _msApps.iterator(); iterator
							.hasNext();) {
						Application app = (Application) iterator.next();
						// Throws if more than one application shares this proxiedName.
						Application existing = this.getAppByProxiedName(
								app.getProxiedName(), context);

						if (null != existing) {

							// removeAndUpdateAttributes is always true here, so existing
							// attributes are replaced by the latest definitions; addNewAttribute
							// only decides whether newly found attributes are appended.
							boolean modified = modifyApplicationSchema(app,
									existing, context,
									args.getBoolean("addNewAttribute"),true);
							if (modified) {
								_countAppsUpdated++;
							} else {
								_countAppsIgnored++;
							}
						} else {
							_countAppsCreated++;
							context.saveObject(app);
						}
					}
				}
				// Commits once per root, so a failure on a later root leaves earlier roots saved.
				context.commitTransaction();

			} finally {
				// Runs even when discovery or persisting throws, so each root's connection is
				// released.
				if (bmc != null && _bmcApp != null) {
					bmc.close(_bmcApp.getName(), null);
				}
			}
		}
		// End Persisting the Real Multiplexed Apps

		result.setAttribute(RESULT_APPS_CREATED, _countAppsCreated);
		result.setAttribute(RESULT_APPS_IGNORED, _countAppsIgnored);
		result.setAttribute(RESULT_APPS_UPDATED, _countAppsUpdated);

	}

	/**
	 * Get the application that has the given proxiedName.
	 */
	private Application getAppByProxiedName(String name,
			BranoBexContext _context) throws GeneralException {

		QueryOptions ops = new QueryOptions();
		ops.add(Filter.eq("proxiedName", name));
		Application other = null;
		List<Application> apps = _context.getObjects(Application.class, ops);

		// Returns null when nothing matches and throws on duplicates, so callers can only get a
		// single match or none.
		if (apps != null && apps.size() > 0) {
			if (apps.size() > 1)
				throw new GeneralException("Ambiguous proxied application: "
						+ name);
			other = apps.get(0);
		}
		return other;
	}

	/**
	 * Merges the schemas of the freshly discovered application into the
	 * existing one and saves it.
	 */
	public boolean modifyApplicationSchema(Application app,
			Application existing, BranoBexContext context,
			boolean addNewAttributes, boolean removeAndUpdateAttributes)
			throws Exception {

		boolean modified = false;
		Schema existing_schema = null;
		Schema latest_schema = null;

		List existingSchemas = existing.getSchemas();

		for (ListIterator itExt = existingSchemas.listIterator(); itExt
				.hasNext();) {
			existing_schema = (Schema) itExt.next();
			if (existing_schema == null) {
				throw new GeneralException("Existing app schema is missing.");
			}

			// Schemas are paired by object type; latest_schema is null when the discovered
			// application has no schema of that type.
			latest_schema = app.getSchema(existing_schema.getObjectType());

			if (latest_schema != null) {
				List latestAttributNames = latest_schema.getAttributeNames();
				List existingAttributNames = existing_schema.getAttributeNames();
				List listOfAttributesToBeUpdated = new ArrayList();

				// Example: existing [a,b] and latest [b,c] keeps b with its latest definition and
				// removes b from the local latest list, leaving [c]; a is dropped because it is
				// not in latest.
				if (removeAndUpdateAttributes) {
					for (Iterator i = existingAttributNames.iterator(); i
							.hasNext();) {
						String existingAttributeName = (String) i.next();

						if (latestAttributNames.contains(existingAttributeName)) {
							listOfAttributesToBeUpdated.add(latest_schema
									.getAttributeDefinition(existingAttributeName));
							latestAttributNames.remove(existingAttributeName);
						}
					}
					modified = true;
				}

				if (addNewAttributes) {
					for (Iterator i = latestAttributNames.iterator(); i
							.hasNext();) {
						String remainingAttrName = (String) i.next();

						// With removeAndUpdateAttributes set, every remaining name is added,
						// because the names that matched were already removed in the previous
						// loop; otherwise only names the existing schema lacks are added.
						if (removeAndUpdateAttributes
								|| !existingAttributNames
										.contains(remainingAttrName)) {
							listOfAttributesToBeUpdated.add(latest_schema
									.getAttributeDefinition(remainingAttrName));
						}
					}
					modified = true;
				}

				// Replacing the whole attribute list is what drops stale attributes; the append
				// branch keeps all of the existing ones.
				if (removeAndUpdateAttributes) {
					existing_schema.setAttributes(listOfAttributesToBeUpdated);
				} else if (addNewAttributes) {
					for (Iterator i = listOfAttributesToBeUpdated.iterator(); i
							.hasNext();) {
						AttributeDefinition newAttributeDef = (AttributeDefinition) i
								.next();
						existing_schema.addAttributeDefinition(newAttributeDef);
					}
				}
			} else {
				Schema schema = existing.getSchema(existing_schema
						.getObjectType());

				if (schema == null) {
					existing.addSchema(latest_schema);
				}

			}
		}
		// Saves and commits even when no schema type matched, in which case the method returns
		// false and the caller counts the application as ignored.
		context.saveObject(existing);
		context.commitTransaction();

		return modified;
	}

	/**
	 * Terminate the task.
	 */
	@Override
	public boolean terminate() {
		// Loops in execute notice the flag only at their next check, so the current application
		// finishes before the task stops.
		_terminate = true;
		return _terminate;
	}
}
