/*
 * Creates one child application per selected Novell IDM driver and records each child on a parent
 * application. execute sets the context and result fields, parses the comma-separated driver list,
 * loads the parent application by name, unwraps its connector to reach the multiplexing connector,
 * and walks the drivers under the driversetDn attribute. A driver whose display name matches the
 * list gets a derived composite Application whose account schema holds one entitlement attribute
 * per driver entitlement; its name is appended to the parent's subApplications. The created and
 * ignored counts go onto the result. _result must be set before the list is parsed, and the
 * connector loaded before the loop, because later steps read these fields.
 */
package branobex.integration.novell.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.connector.Connector;
import branobex.connector.ConnectorFactory;
import branobex.connector.ConnectorProxy;
import branobex.connector.NovellLdapConnector;
import branobex.integration.novell.connector.NovellDerivedConnector;
import branobex.integration.novell.connector.NovellMultiplexingConnector;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.task.AbstractTaskExecutor;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Message;

public class NovellApplicationGenerator extends AbstractTaskExecutor {
    private static Log _log = LogFactory.getLog(NovellApplicationGenerator.class);

    private static final String ARG_NIDM_APP_NAME = "novellAppName";
    private static final String ARG_TO_GENERATE_LIST = "toGenerateList";
    private static final String RESULT_APPS_CREATED = "appsCreated";
    private static final String RESULT_APPS_IGNORED = "appsIgnored";

    //IdentityIQ Objects
    private BranoBexContext _context;
    private TaskResult _result;
    private Application _novellIdmApplication;

    //Novell IDM Objects
    private NovellMultiplexingConnector _novellMultiplexedConnector;

    //Task vars
    private int _appsCreated;
    private int _appsIgnored;
    private String[] _appsToGenerate;

    /**
     * The counters start at zero here and are only incremented by createApplicationIfRequired,
     * which adds one per driver visited.
     */
    public NovellApplicationGenerator() {
        _appsCreated = 0;
        _appsIgnored = 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result, Attributes<String, Object> args) throws Exception {
        _context = context;
        _result = result;

        // Grab the application object
        String nidmAppName = args.getString(ARG_NIDM_APP_NAME);
        String toGenerateList = args.getString(ARG_TO_GENERATE_LIST);

        // Grab the list of applications to create
        initializeAppsToGenerate(toGenerateList);

        // Grab the novell idm app object
        _novellIdmApplication = _context.getObjectByName(Application.class, nidmAppName);

        if (_log.isDebugEnabled()) {
            _log.debug("Novell Application: " + _novellIdmApplication.getName());
        }

        // load the connector
        loadNovellConnector();
        String driversetDn = _novellMultiplexedConnector.getStringAttribute("driversetDn");
        if (_log.isDebugEnabled()) {
            _log.debug("driversetDn: " + driversetDn);
        }
        // This check runs only when the JVM has assertions enabled; otherwise a null driversetDn
        // is passed straight to getDriversIterator.
        assert (driversetDn != null);
        // Attempt to load all the drivers, and generate a list of applications to create
        CloseableIterator driversIterator = _novellMultiplexedConnector.getDriversIterator(driversetDn);
        // The finally block closes the driver iterator even when creating an application throws,
        // in which case the commit below is never reached.
        try {
            while (driversIterator.hasNext()) {
                createApplicationIfRequired((ResourceObject) driversIterator.next());
            }
        } finally {
            driversIterator.close();
        }

        // One commit covers every saveObject call made for the new applications and for the
        // parent's updated subApplications list.
        _context.commitTransaction();
        result.setAttribute(RESULT_APPS_CREATED, _appsCreated);
        result.setAttribute(RESULT_APPS_IGNORED, _appsIgnored);

    }

    private void initializeAppsToGenerate(String input) {
        // The list is split on commas with no trimming here; shouldCreate trims each entry. For
        // example, "A, B" gives ["A", " B"], and " B" matches a driver named "b". A null input, or
        // one such as "," whose split leaves no elements, fails the length check below.
        _appsToGenerate = (input == null) ? new String[0] : input.split(",");

        if (_appsToGenerate.length < 1) {
            Message message = new Message(Message.Type.Error, "nidm_missing_apps");
            _result.addMessage(message);
            throw new IllegalArgumentException(message.getLocalizedMessage());
        }
    }

    private Map<String,String> getEntitlements(ResourceObject driverObject) throws Exception {
        Map<String,String> retVal = new HashMap<String, String>();
        // Entitlements are fetched by the driver's identity, not its display name.
        CloseableIterator entitlementsIterator = _novellMultiplexedConnector.getEntitlementsIterator(driverObject.getIdentity());
        try {
            while (entitlementsIterator.hasNext()) {
                ResourceObject entitlementObject = (ResourceObject)entitlementsIterator.next();
                // The map is keyed by display name, so two entitlements sharing a display name
                // leave only the identity of the last one returned.
                retVal.put(entitlementObject.getDisplayName(), entitlementObject.getIdentity());
            }
        } finally {
            entitlementsIterator.close();
        }

        return retVal;
    }

    private void createApplicationIfRequired(ResourceObject driverObject) throws Exception {
        if (!shouldCreate(driverObject)) {
            if (_log.isDebugEnabled()) {
                _log.debug("Ignoring: " + driverObject.getDisplayName());
            }
            _appsIgnored++;
        } else {
            if (_log.isDebugEnabled()) {
                _log.debug("Creating application for driver: " + driverObject.getDisplayName());
            }
            // derives the parents values on creation
            Application newApp = (Application)_novellIdmApplication.derive(_context);
            newApp.clearPersistentIdentity();
            newApp.setName("Novell IDM - " +driverObject.getDisplayName() );

            newApp.setType("Novell IDM - DirXML Driver");
            newApp.setConnector(NovellDerivedConnector.class.getName());
            newApp.setFeatures(Arrays.asList(Application.Feature.COMPOSITE));

            // Set additional filtering information
            Attributes attributes = new Attributes();
            // A fresh Attributes map replaces whatever the derived copy carried, which is why
            // superApplication is put back explicitly further down.
            newApp.setAttributes(attributes);

            // allow for certain entitlements attributes to be translated.
            Attributes entitlementMappings = new Attributes();
            attributes.put("entitlementMappings", entitlementMappings);
            attributes.put("driverDn", driverObject.getIdentity());


            List<Schema> schemas = new ArrayList<Schema>();
            // entitlements go into an account schema, each as an explicit attribute
            Schema schema = new Schema();
            schema.setObjectType("account");
            schema.setNativeObjectType("DirXML-EntitlementRef");

            // Retrieve entitlements associated with this ResourceObject
            Map<String, String> driverEntitlements = getEntitlements(driverObject);

            // Each entitlement becomes a multi-valued string attribute flagged as an entitlement
            // and named by its display name. entitlementMappings links that name back to the
            // entitlement's identity, so an entitlement displayed as "Admin" maps "Admin" to its
            // identity string.
            for (String entitlementName: driverEntitlements.keySet()) {
                // For each entitlement in the Driver
                AttributeDefinition attributeDefinition = new AttributeDefinition(entitlementName, "string");
                attributeDefinition.setMulti(true);
                attributeDefinition.setEntitlement(true);
                schema.addAttributeDefinition(attributeDefinition);
                entitlementMappings.put(entitlementName, driverEntitlements.get(entitlementName));
                if (_log.isDebugEnabled()) {
                    _log.debug("Adding entitlement: " + entitlementName);
                }
            }

            // attach the schemas to the application
            schemas.add(schema);
            newApp.setSchemas(schemas);
            // override the one inherited from the parent
            attributes.put("superApplication", _novellIdmApplication.getName());
            // The child is saved before its name is added to the parent, and the created count
            // rises only after both saves return.
            _context.saveObject(newApp);
            addToSubAppsList(newApp);
            _appsCreated++;
        }
    }

    @SuppressWarnings("unchecked")
    private void addToSubAppsList(Application app) throws GeneralException {
        // read in current list of subapps and add this app
        List subApps = (List)_novellIdmApplication.getAttributeValue("subApplications");
        if (subApps == null) {
            subApps = new ArrayList();
        }
        // The name is appended without checking whether it is already present, and the parent is
        // saved once for every child created.
        subApps.add(app.getName());
        _novellIdmApplication.setAttribute("subApplications", subApps);

        _context.saveObject(_novellIdmApplication);
    }

    private boolean shouldCreate(ResourceObject driverObject) {
        boolean retVal = false;
        for (String toCreate: _appsToGenerate) {
            // Only the list entry is trimmed, and the comparison ignores case. A null display name
            // never matches, so such a driver is counted as ignored.
            if (toCreate.trim().equalsIgnoreCase(driverObject.getDisplayName())) {
                retVal = true;
                break;
            }
        }
        return retVal;
    }

    private void loadNovellConnector() throws Exception {
        // The factory result is cast to ConnectorProxy and unwrapped, because the type test below
        // needs the concrete internal connector.
        Connector internalConn = ((ConnectorProxy)ConnectorFactory.getConnector(_novellIdmApplication, null)).getInternalConnector();

        // A connector of any other type records an error message on the task result before
        // throwing, so the failure reason is kept with the result.
        if (!(internalConn instanceof NovellLdapConnector)) {
            Message message = new Message(Message.Type.Error, "nidm_connector_not_nidm", _novellIdmApplication.getName());
            _result.addMessage(message);
            throw new IllegalArgumentException(message.getLocalizedMessage());
        } else {
            NovellLdapConnector novellLdapConnector = (NovellLdapConnector)internalConn;
            _novellMultiplexedConnector = novellLdapConnector.getMultiplexingConnector();
        }
    }

    @Override
    public boolean terminate() {
        // No cancellation flag is set or checked, so the driver loop in execute runs to completion
        // regardless of this call.
        return false;
    }
}
