package branobex.connector.ctsa;
import com.bmc.security.ess.services.IActionID;
import com.bmc.security.ess.services.IESSList;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.utils.FieldInfo;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.api.BranoBexFactory;
import branobex.connector.AbstractConnector;
import branobex.connector.ConnectionFailedException;
import branobex.connector.ConnectorException;
import branobex.connector.ObjectNotFoundException;
import branobex.connector.SchemaNotDefinedException;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class BMCESSInternalConnector extends AbstractConnector {

    private static Log log;

    /**
     * The application this connector was created with.
     */
    private Application _application;

    BMCESSEntityObjectProvider _bmcEssEntityObjectProvider = null;

    private static Map<String, List<BMCESSContext>> cpProfServiceAccount;

    private static String loginIDField;

    private HashMap<String, Application> _appCache = new HashMap<String, Application>();

    private Map<String, String> _orgNameMapping;

    private char keySeparator = 0x0A;

    private static Map<Object, Map<String, String>> parentMap;

    public static long lastIterationDone = 0;

    ProvisioningPlan _incommingPlan;

    String _actionFieldsRule;

    ProvisioningResult _result = null;

    boolean _doDefaultPasswordFields;

    boolean _disablePersonConnection;

    Date _accountRequestStart = null;

    IActionID actionId = null;

    boolean isAppGenrator = false;

    String aggregationStartTime = null;

    boolean isAccountAgg = false;

    boolean successfulEndOfAggregation = false;

    boolean checkDeltaLikeAgg = false;

    public ESSAdminInfo _essAdmin = null;

    ArrayList<String> admins = null;

    boolean _includeAccounts = true;

    BMCESSUtil _bmcEssUtil = null;

    BMCESSEJBContextFactory _bmcEssEjbCxtFactory = null;

    BMCESSEntityObjectProvider _bmcEssEnityObjProvider = null;

    BMCESSContext _bmc = null;

    boolean _fromAggregation = false;

    static {
        log = LogFactory.getLog(BMCESSInternalConnector.class);
        // Shared by every connector instance, so access goes through a synchronized map.
        cpProfServiceAccount = Collections.synchronizedMap(new HashMap<String, List<BMCESSContext>>());
        // Also shared by every instance, but this map is not synchronized.
        parentMap = new HashMap<Object, Map<String, String>>();
        lastIterationDone = 0;
    }

    public BMCESSInternalConnector(Application app) {
        super(app);
        _application = app;
    }

    public static Map<String, List<BMCESSContext>> getCpProfServiceAccount() {
        return cpProfServiceAccount;
    }

    /**
     * Type, schema, attribute and feature metadata are not provided by this class; each of these
     * calls throws.
     */
    @Override
    public String getConnectorType() {
        throw new UnsupportedOperationException("getConnectorType should be called on the BMCESSInternalConnector.");
    }

    @Override
    public List<Schema> getDefaultSchemas() {
        throw new UnsupportedOperationException("getDefaultSchemas should be called on the BMCESSConnector.");

    }

    @Override
    public List<AttributeDefinition> getDefaultAttributes() {
        throw new UnsupportedOperationException("getDefaultAttributes should be called from the BMCESSConnector.");
    }

    @Override
    public List<Application.Feature> getSupportedFeatures() {
        throw new UnsupportedOperationException("getSupportedFeatures should be called from the BMCESSConnector.");
    }

    /**
     * Returns null when the object is not found or the schema is neither an account nor a group
     * schema. With a target application set, the schema and managed-system name and type come from
     * the target; otherwise they come from this connector's application.
     */
    @Override
    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
            throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {
        Schema schema = null;
        ResourceObject obj = null;

        Application app = null;
        String personId = null;
        boolean isDisableAttributeFilter = false;

        Application target = getTargetApplication();

        if (target != null) {
            app = target;
            schema = app.getSchema(objectType);
            personId = getSystemIdentity();
        } else {
            app = getApplication();
            schema = getSchema(objectType);
            personId = identity;
        }

        String appName = ((String) app.getAttributeValue("rss_name"));
        String appType = ((String) app.getAttributeValue("rss_type"));

        BMCESSContext bmc = null;
        // Read once per lookup and passed to every ESS fetch below.
        isDisableAttributeFilter = getBooleanAttribute("disableAttributeFiltering");

        BMCESSEntityObjectProvider bmcEssEntityObjProvider = new BMCESSEntityObjectProvider(_application);

        try {
            bmc = connect(null);
            String type = schema.getNativeObjectType();

            // A native type of "person" is read as an ESS person; any other account type is read
            // as an account on the managed system named by rss_name and rss_type.
            if (isAccount(schema)) {
                if (type != null && (type.compareToIgnoreCase("person") == 0)) {
                    if (target != null) {
                        log.error("Not expecting a target application");
                    }
                    IEntityData person = bmcEssEntityObjProvider.getPerson(bmc, identity, schema,
                            isDisableAttributeFilter);

                    if (person != null) {
                        obj = personToResourceObject(bmc, person, schema);
                    }
                } else {
                    if (target == null) {
                        log.error("Not expecting a missing target application");
                    }

                    IEntityData account = bmcEssEntityObjProvider.getAccount(bmc, identity, appName, appType, schema,
                            isDisableAttributeFilter);

                    if (account != null) {
                        account.getAttributeValue("user_id");
                        obj = accountToResourceObject(bmc, account);
                    }
                }
            } else if (isGroup(schema)) {
                if (type != null && (type.compareToIgnoreCase("profile") == 0)) {
                    IEntityData profile = bmcEssEntityObjProvider.getProfile(bmc, identity, schema,
                            isDisableAttributeFilter);

                    if (profile != null) {
                        obj = profileToResourceObject(bmc, profile);
                    }
                } else {
                    IEntityData group = bmcEssEntityObjProvider.getGroup(bmc, identity, appName, appType, schema,
                            isDisableAttributeFilter);
                    if (group != null) {
                        obj = groupToResourceObject(bmc.getCredentials(), group);
                    }

                }
            }
        } finally {
            // The ESS connection opened here is always closed, even when a lookup throws.
            if (bmc != null) {
                bmc.close(_application.getName(), null);
            }
        }

        return obj;
    }

    /**
     * Returns all Managed Systems known to the ESS. The returned Strings are in the format RSS_Name::RSS_Type.
     * Throws an ObjectNotFoundException if no managed system is configured.
     *
     * @param bmc the ESS context
     */
    public ArrayList<String> getAllManagedSystems(BMCESSContext bmc) throws ConnectorException {

        // Fails with ObjectNotFoundException when ESS returns no managed systems. Systems with an
        // empty name or type are skipped, so the result can still be empty. Example: name "RACF1"
        // with type "RACF" gives "RACF1::RACF".
        IESSList objectList = null;
        ArrayList msData = new ArrayList();
        List fields = new ArrayList();

        // The context factory is created lazily on first use and kept for later calls.
        if (_bmcEssEjbCxtFactory == null) {
            _bmcEssEjbCxtFactory = new BMCESSEJBContextFactory();
        }

        // With attribute filtering disabled the field list stays empty; otherwise only rss_name
        // and rss_type are requested.
        if (!getBooleanAttribute("disableAttributeFiltering")) {
            FieldInfo fieldInfoRssName = new FieldInfo();
            fieldInfoRssName.setName("rss_name");
            fields.add(fieldInfoRssName);
            FieldInfo fieldInfoRssType = new FieldInfo();
            fieldInfoRssType.setName("rss_type");
            fields.add(fieldInfoRssType);
        }

        try {
            objectList =

                    _bmcEssEjbCxtFactory.getManagedSystemEntity(bmc.getContext(), _application.getName()).list(
                            bmc.getCredentials(), BMCESSConstants.MAX_ROWS, null, null, fields);
        } catch (ESSServiceException essE) {
            // Both remote and ESS service errors are wrapped as ConnectorException for the caller.
            throw new ConnectorException(essE);
        } catch (RemoteException e) {
            throw new ConnectorException(e);
        }

        if (objectList == null || objectList.size() == 0) {
            throw new branobex.connector.ObjectNotFoundException(
                    "Could not find any managed systems configured ");
        }

        for (Iterator msIterator = objectList.iterator(); msIterator.hasNext();) {

            IEntityData system = (IEntityData) msIterator.next();

            String msName = (String) system.getAttributeValue("rss_name");
            String msType = (String) system.getAttributeValue("rss_type");

            if (!Util.isNullOrEmpty(msName) && !Util.isNullOrEmpty(msType)) {
                // Managed System::Type
                msData.add(msName + "::" + msType);
            }
        }

        return msData;
    }

    @Override
    public ProvisioningResult provision(ProvisioningPlan plan) throws GeneralException, ConnectorException {

        BMCESSProvisioningHandler bmcEssProvisioningHand = null;

        Application essapp = getApplication();

        _result = new ProvisioningResult();
        // Must run before connect, because the profile it returns selects the connection. It may
        // also change account requests with no operation into Modify requests.
        String isolatedEssAppProfile = checkForLongRunnigEssApplicationServerTask(plan);

        // Create the ESS Context
        BMCESSContext bmcContext = connect(isolatedEssAppProfile);

        // Process the BMC specific provisioning
        bmcEssProvisioningHand = new BMCESSProvisioningHandler(bmcContext, essapp,
                getBooleanAttribute("disableAttributeFiltering"));
        if (log.isDebugEnabled()) {
            if (plan != null) {
                //copy the plan to avoid altering the original plan
                ProvisioningPlan planCopy = (ProvisioningPlan) plan.deepCopy(BranoBexFactory.getCurrentContext());
                // Masking is done on the deep copy only, so the plan passed to the handler still
                // carries the real password values.
                encryptPasswordForLogging(planCopy);
                log.debug("Provisioning Plan [" + new ProvisioningPlan(planCopy.toMap()).toXml() + "]");
            }
        }
        try {

            _accountRequestStart = new Date();
            bmcEssProvisioningHand.handleProvisioningPlan(plan, isolatedEssAppProfile);

        } catch (Exception e) {

            // A retryable error only sets the retry status and interval. Only a final failure
            // attaches the result, with the exception message if there is one, to the plan.
            if (bmcEssProvisioningHand.shouldRetry(e)) {
                _result.setStatus("retry");
                _result.setRetryInterval(600);
            } else {
                _result.setStatus("failed");
                if (!Util.isNullOrEmpty(e.getMessage())) {
                    _result.addError(e.getMessage());
                }
                plan.setResult(_result);
            }

            if (log.isErrorEnabled()) {
                log.error("\nException handling account request : " + e.getMessage());
            }
        }

        // Always returns null. The outcome is kept in _result and, on failure, on the plan itself.
        return null;
    }

    /**
     * Returns the application's isolated ESS application profile when a modify request changes the profiles
     * attribute, so that this profile is used to make the BMC ESS connection. Returns null otherwise.
     */
    private String checkForLongRunnigEssApplicationServerTask(ProvisioningPlan pp) throws ConnectorException {
        String isolatedEssAppProfile = null;
        List accts = pp.getAccountRequests();
        if (Util.size(accts) > 0) {
            for (ProvisioningPlan.AccountRequest account : (List<ProvisioningPlan.AccountRequest>) accts) {
                if (account != null) {
                    ProvisioningPlan.AccountRequest.Operation op = account.getOperation();
                    // a missing operation is treated as Modify
                    if (op == null) {
                        op = ProvisioningPlan.AccountRequest.Operation.Modify;
                        account.setOperation(ProvisioningPlan.AccountRequest.Operation.Modify);
                    }
                    if (op.toString().equalsIgnoreCase(ProvisioningPlan.AccountRequest.Operation.Modify.toString())) {
                        List attrRequests = account.getAttributeRequests();
                        if (attrRequests != null && attrRequests.size() > 0) {
                            ListIterator iterator = attrRequests.listIterator();
                            while (iterator.hasNext()) {
                                ProvisioningPlan.AttributeRequest attrReq = (ProvisioningPlan.AttributeRequest) iterator
                                        .next();

                                if ("profiles".equalsIgnoreCase(attrReq.getName())) {
                                    isolatedEssAppProfile = (String) this.getApplication().getAttributeValue(
                                            "isolatedEssAppProfile");
                                    // Leaves only this request's attribute loop; the remaining
                                    // account requests are still checked.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        return isolatedEssAppProfile;
    }

    /**
     * Mask password values
     */
    void encryptPasswordForLogging(ProvisioningPlan planCopy) {
        boolean isPasswdOp = false;
        List accts = planCopy.getAccountRequests();
        if (Util.size(accts) > 0) {
            for (ProvisioningPlan.AccountRequest account : (List<ProvisioningPlan.AccountRequest>) accts) {
                List attrRequests = account.getAttributeRequests();
                if (attrRequests != null && attrRequests.size() > 0) {
                    ListIterator iterator = attrRequests.listIterator();
                    while (iterator.hasNext()) {
                        ProvisioningPlan.AttributeRequest attrReq = (ProvisioningPlan.AttributeRequest) iterator
                                .next();

                        if ("password".equalsIgnoreCase(attrReq.getName())) {
                            attrReq.setValue("*****");
                            if (attrReq.getArgs() != null && attrReq.getArgs().containsKey("__99__password")) {
                                attrReq.getArgs().put("__99__password", "*****");
                            }
                            isPasswdOp = true;
                        }
                    }
                }
            }
        }
    }
}
