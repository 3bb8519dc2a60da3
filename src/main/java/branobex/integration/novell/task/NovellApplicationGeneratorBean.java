/*
 * Serves a page request that names a Novell IDM application and answers with a JSON list of the
 * drivers in that application's driver set. getDrivers reads the "novellAppName" request
 * parameter, loads the application and unwraps its multiplexing connector through
 * loadNovellConnector. It then reads the connector's "driversetDn" and iterates the drivers under
 * that DN. The result has the shape {"objects":[{"id":..,"name":..},..],"totalCount":n}.
 * getDummyDrivers returns the same shape with fixed entries, so the page can be exercised without
 * a connector.
 */
package branobex.integration.novell.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.Connector;
import branobex.connector.ConnectorFactory;
import branobex.connector.ConnectorProxy;
import branobex.connector.NovellLdapConnector;
import branobex.integration.JsonUtil;
import branobex.integration.novell.connector.NovellMultiplexingConnector;
import branobex.object.Application;
import branobex.object.ResourceObject;
import branobex.tools.CloseableIterator;
import branobex.web.PageCodeBase;

public class NovellApplicationGeneratorBean extends PageCodeBase {
	private Application _novellIdmApplication;
	private BranoBexContext _context;
	private NovellMultiplexingConnector _novellMultiplexedConnector;

	// Get your own logger
	private static Log _log = LogFactory
			.getLog(NovellApplicationGeneratorBean.class);

	public NovellApplicationGeneratorBean() {
	}

	public String getDrivers() {
		// Return the drivers of the driver set in json format
		try {
			if (_log.isDebugEnabled())
				_log.debug("getDrivers()");

			// The context and application go into fields because loadNovellConnector reads
			// _novellIdmApplication, so both must be set before that call.
			_context = BranoBexFactory.getCurrentContext();
			String novellAppName = this.getRequestParameter("novellAppName");
			_novellIdmApplication = _context.getObjectByName(Application.class,
					novellAppName);
			loadNovellConnector();
			// The driver set DN comes from the connector's configuration, not from the request.
			String driversetDn = _novellMultiplexedConnector
					.getStringAttribute("driversetDn");
			Map<String, Object> jsonObject = new HashMap<String, Object>();
			List<Map<String, String>> driverObjects = new ArrayList<Map<String, String>>();
			// The list is put into the map before it is filled; later additions are still rendered
			// because the map holds the same list object.
			jsonObject.put("objects", driverObjects);

			// repeating variable count, number of driver objects
			int totalCount = 0;
			CloseableIterator<ResourceObject> driversIterator = _novellMultiplexedConnector
					.getDriversIterator(driversetDn);
			// The finally block closes the iterator even when next() or getDriverInfo throws.
			try {
			while (driversIterator.hasNext()) {
				// The count grows once per added entry, so it equals the size of "objects"; three
				// drivers give totalCount 3.
				totalCount++;
				ResourceObject driverObject = driversIterator.next();
				driverObjects.add(this.getDriverInfo(
						driverObject.getIdentity(),
						driverObject.getDisplayName()));
			}
			} finally {
				driversIterator.close();
			}
			jsonObject.put("totalCount", totalCount);

			return JsonUtil.render(jsonObject);
		} catch (Exception e) {
			// Any failure, including the IllegalArgumentException from loadNovellConnector, yields
			// an empty string rather than JSON.
			return "";
		}
	}

	/**
	 * Unwraps the proxy from ConnectorFactory; only a NovellLdapConnector can supply the
	 * multiplexing connector, and any other internal connector throws IllegalArgumentException.
	 * The cast fails with ClassCastException if the factory returns something other than a
	 * ConnectorProxy.
	 */
	private void loadNovellConnector() throws Exception {
		ConnectorProxy connectorProxy = (ConnectorProxy) ConnectorFactory
				.getConnector(_novellIdmApplication, null);
		Connector internalConn = connectorProxy.getInternalConnector();
		if (internalConn instanceof NovellLdapConnector) {
			NovellLdapConnector novellLdapConnector = (NovellLdapConnector) internalConn;
			_novellMultiplexedConnector = novellLdapConnector
					.getMultiplexingConnector();

		} else {
			throw new IllegalArgumentException("Not instance of "
					+ NovellLdapConnector.class.getSimpleName());
		}
	}

	/**
	 * Builds one entry of the "objects" array with the keys "id" and "name".
	 */
	private Map<String, String> getDriverInfo(String id, String name) {
		Map<String, String> driverInfo = new HashMap<String, String>();
		driverInfo.put("id", id);
		driverInfo.put("name", name);
		return driverInfo;
	}

	/**
	 * Returns three fixed sample drivers in json format.
	 */
	public String getDummyDrivers() {
		try {
			if (_log.isDebugEnabled())
				_log.debug("getDummyDrivers()");

			String novellAppName = this.getRequestParameter("novellAppName");
			System.out.println("AppName: " + novellAppName);
			Map<String, Object> jsonObject = new HashMap<String, Object>();
			List<Map<String, String>> driverObjects = new ArrayList<Map<String, String>>();
			jsonObject.put("objects", driverObjects);

			// repeating variable count, number of driver objects
			int totalCount = 3;
			driverObjects.add(this.getDriverInfo("id1", "name1"));
			driverObjects.add(this.getDriverInfo("id2", "name2"));
			driverObjects.add(this.getDriverInfo("id3", "name3"));
			// The count is set by hand and must match the three entries added above.
			jsonObject.put("totalCount", totalCount);

			return JsonUtil.render(jsonObject);
		} catch (Exception e) {
			return "";
		}
	}
}
