/*
 * Task that reads an AD group entitlement's cached external query from the Novell IDM vault and
 * stores, on the AD application, a map from each cached parameter value to a name parsed from that
 * parameter's display DN. execute fixes the order: it checks the entitlement name argument, loads
 * the AD application from "adAppId" and finds the entitlement DN in the application's
 * "entitlementMappings". It then reaches the IDM connector through the application's
 * "superApplication" and finally builds, saves and commits the mapping. Each load step fills a
 * field the next step reads. Failures add a message to the task result and then throw, and the
 * number of mapped parameters is reported as "entitlementsMapped".
 */
package branobex.integration.novell.task;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.connector.Connector;
import branobex.connector.ConnectorFactory;
import branobex.connector.ConnectorProxy;
import branobex.connector.NovellLdapConnector;
import branobex.integration.novell.connector.NovellMultiplexingConnector;
import branobex.integration.novell.object.AdGroupEntitlementObject;
import branobex.integration.novell.schemas.AdGroupEntitlementSchema;
import branobex.integration.novell.util.NovellUtil;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.ResourceObject;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.task.AbstractTaskExecutor;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Maps the cached parameter values of an AD group entitlement to their
 * names and stores them as entitlement value mapping on the AD application.
 */
public class NovellGroupEntitlementMapper extends AbstractTaskExecutor {

	// Taskparameters
	private static final String ARG_AD_APP_ID = "adAppId";
	private static final String ARG_AD_GROUP_ENTITLEMENT_NAME = "adGroupEntitlementName";
	private static final String RESULT_ENTITLEMENTS_MAPPED= "entitlementsMapped";
	
	private BranoBexContext _context;
	private Attributes<String, Object> _args;
	private TaskResult _result;
	
	private Application _activeDirectoryApp;
	private String _groupEntitlementName;
	private String _entitlementDn;
	private NovellMultiplexingConnector _novellMultiplexedConnector;
	/**
	 * Incremented once per cached parameter in mapEntitlementParamsFromVault and written to the
	 * task result at the end of execute.
	 */
	private int _entitlementsMapped = 0;


	@Override
	public void execute(BranoBexContext context, TaskSchedule schedule,
			TaskResult result, Attributes<String, Object> args)
			throws Exception {
		// These fields are shared by the helper methods, which take no parameters.
		_context = context;
		_result = result;
		_args = args;
		
		_groupEntitlementName = _args.getString(ARG_AD_GROUP_ENTITLEMENT_NAME);
		// exitError throws, so a missing name stops the task before anything is loaded.
		if (_groupEntitlementName == null) {
			exitError("nidm_missing_group_entitlement_name");
		}
		
		// The order is required: loadEntitlementDn and loadNovellConnector read
		// _activeDirectoryApp, and the mapping step needs both _entitlementDn and the connector.
		loadActiveDirectoryApp();
		loadEntitlementDn();
		loadNovellConnector();
		mapEntitlementParamsFromVault();
		
		// Some more info for the admin in the taskresult
		_result.setAttribute(RESULT_ENTITLEMENTS_MAPPED, _entitlementsMapped);
	}

	private void loadEntitlementDn() throws Exception {
		// The attribute maps an entitlement name to the DN of its vault object, and that DN is
		// looked up under _groupEntitlementName below.
		Attributes<String,String> entitlementMappings = (Attributes<String,String>)_activeDirectoryApp.getAttributeValue("entitlementMappings");
		
		if (entitlementMappings == null) {
			// exitError throws here, so getString below is never called on a null map.
			exitError("nidm_missing_entitlements_mapping", _activeDirectoryApp.getName());
		}
		
		_entitlementDn = entitlementMappings.getString(_groupEntitlementName);
		
		if (_entitlementDn == null) {
			exitError("nidm_missing_entitlement_dn");
		}
	}

	/**
	 * Records the message on the task result before throwing, so the reason appears in the result
	 * as well as in the exception. This method throws on every call.
	 */
	private void exitError(String messageKey, Object... args) throws Exception {
		Message message = new Message(messageKey, args);
		_result.addMessage(message);
		throw new IllegalArgumentException(message.getLocalizedMessage());
	}

	private void loadActiveDirectoryApp() throws Exception {
		String activeDirectoryId = _args.getString(ARG_AD_APP_ID);
		_activeDirectoryApp = _context.getObjectById(Application.class,
				activeDirectoryId);

		if (_activeDirectoryApp == null) {
			// A null lookup result is reported as nidm_app_id_not_found, with the id as the
			// argument.
			exitError("nidm_app_id_not_found", activeDirectoryId);
		}
	}

	private void mapEntitlementParamsFromVault() throws Exception {
		// Fetches the entitlement object at the DN taken from "entitlementMappings".
		ResourceObject resourceObject = _novellMultiplexedConnector.fetchObject(AdGroupEntitlementSchema.getInstance(), _entitlementDn);

		String cachedQueryXml = (String)resourceObject.getAttribute("DirXML-SPCachedExternalQuery");
		// The attribute holds the cached external query as XML, and AdGroupEntitlementObject
		// parses the parameters out of it.
		AdGroupEntitlementObject entitlementObject = new AdGroupEntitlementObject(cachedQueryXml);
		List<AdGroupEntitlementObject.Param> params = entitlementObject.getCachedParams();
		
		Attributes<String,String> entitlementMapping = new Attributes<String,String>();
		for (AdGroupEntitlementObject.Param param : params) {
			// Parameters that share a value leave one map entry but raise the count twice; two
			// such parameters give one entry and a count of 2.
			entitlementMapping.put(param.getValue(), NovellUtil.parseDnForName(param.getDisplayName()));
			_entitlementsMapped += 1;
		}
		
		// The attribute is set to the freshly built map, so entries from an earlier run are not
		// carried over by this code.
		_activeDirectoryApp.setAttribute("entitlementValueMapping", entitlementMapping);
		
		// save and commit
		_context.saveObject(_activeDirectoryApp);
		// The commit makes the saved mapping durable before execute writes the result attribute.
		_context.commitTransaction();
	}

	private void loadNovellConnector() throws Exception {
		Application novellIdmApplication = getNovellIdmApplication();
		
		ConnectorProxy connectorProxy = (ConnectorProxy) ConnectorFactory
				.getConnector(novellIdmApplication, null);
		Connector internalConn = connectorProxy.getInternalConnector();
		if (internalConn instanceof NovellLdapConnector) {
			NovellLdapConnector novellLdapConnector = (NovellLdapConnector) internalConn;
			_novellMultiplexedConnector = novellLdapConnector.getMultiplexingConnector();
			
		} else {
			// Unlike exitError, this message carries an explicit Error type and names the
			// application whose connector is not a NovellLdapConnector.
			Message message = new Message(Message.Type.Error, "nidm_connector_not_nidm", novellIdmApplication.getName());
			_result.addMessage(message);
			throw new IllegalArgumentException(message.getLocalizedMessage());
		}
	}

	/**
	 * Get the super application from the Active Directory Application
	 * @return the application named by the "superApplication" attribute
	 * @throws GeneralException if the "superApplication" attribute is not set
	 */
	private Application getNovellIdmApplication() throws GeneralException {
		
		// "superApplication" holds the name, not the id, of the Novell IDM application, so the
		// lookup below is by name.
		String superAppName = (String)_activeDirectoryApp.getAttributeValue("superApplication");
		if (superAppName == null) {
			throw new GeneralException("Could not find Novell IDM App for: " + _activeDirectoryApp.getName());
		}
		
		return _context.getObjectByName(Application.class, superAppName);
	}

	@Override
	public boolean terminate() {
		// Every termination request gets false, since the task has no stop handling of its own.
		return false;
	}

}
