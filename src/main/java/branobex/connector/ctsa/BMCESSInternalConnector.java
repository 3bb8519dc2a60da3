/*
 * Connects to an ESS server through a JNDI context and EJB service entities, then reads persons,
 * profiles, accounts and groups as resource objects, runs provisioning plans, checks request
 * status and authenticates users. Most operations get a BMCESSContext from connect and release it
 * with close in a finally block. connect reuses a pooled context when its credentials have at
 * least ten minutes left, and otherwise logs in again. With a target application the iterators
 * read one managed system's accounts or groups; without one they read ESS persons and profiles,
 * plus ghost accounts when accounts are included. Managed systems found in account data become
 * proxied applications, cached per instance under RSS_Name::RSS_Type. Static maps hold pooled
 * contexts per application and transaction status maps per external id, and an iterator's close
 * saves the aggregation start time only when an iterator has marked the end as reached.
 */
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
import com.bmc.security.ess.services.IFilter;
import com.bmc.security.ess.services.LogicalRelation;
import com.bmc.security.ess.services.Operand;
import com.bmc.security.ess.services.utils.ESSCriteria;
import com.bmc.security.ess.services.utils.ESSFilter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import branobex.object.Filter;
import branobex.tools.CloseableIterator;
import com.bmc.common.authentication.AuthenticationException;
import com.bmc.common.authentication.IIdentityContext;
import com.bmc.common.authentication.LoginAuthenticationMethod;
import com.bmc.common.authentication.LoginProfile;
import com.bmc.common.connectionpool.ValidationException;
import com.bmc.common.ejb.HomeFactoryException;
import com.bmc.idm.glue.services.exception.AuthenticationServiceProviderException;
import com.bmc.idm.glue.services.logic.Authentication;
import com.bmc.security.ess.ejb.ServiceManager;
import com.bmc.security.ess.services.AuthenticationMethod;
import com.bmc.security.ess.services.IESSCredentials;
import com.bmc.security.ess.services.exceptions.LoginException;
import com.bmc.security.ess.services.utils.ESSProfile;
import java.security.Provider;
import java.security.Security;
import java.util.Locale;
import java.util.Properties;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import branobex.api.ExpiredPasswordException;
import branobex.connector.AuthenticationFailedException;
import com.bmc.common.util.Base64;
import com.bmc.security.ess.services.utils.ESSEntityData;
import java.io.FileInputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Permission;
import branobex.task.BMCESSApplicationGenerator;
import java.util.NoSuchElementException;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import branobex.tools.TracingAspect;
import branobex.connector.DefaultApplicationFactory;
import branobex.object.CorrelationConfig;
import branobex.object.QueryOptions;
import com.bmc.security.ess.services.ICriteria;
import java.util.LinkedHashMap;
import com.bmc.security.ess.services.ISort;
import com.bmc.security.ess.services.utils.ESSSort;
import com.bmc.security.ess.services.utils.SortCriteria;
import java.util.Set;
import com.bmc.security.ess.services.IEntityPK;
import com.bmc.security.ess.services.pk.PersonPK;
import com.bmc.security.ess.services.IField;
import branobex.connector.AbstractObjectIterator;
import branobex.tools.Parser;
import java.text.DateFormat;

/**
 * Bound to one ESS application for its whole life; a target application, when the caller sets one,
 * narrows object reads and iteration to that application's managed system.
 */
public class BMCESSInternalConnector extends AbstractConnector {

    private static Log log = LogFactory.getLog(BMCESSInternalConnector.class);

    /**
     * The application this connector was created with.
     */
    private Application _application;

    /**
     * Rebuilt on every getStatusFromMap call. It is a separate field from _bmcEssEnityObjProvider,
     * which authenticate, profile handling and the iterators create lazily or replace.
     */
    BMCESSEntityObjectProvider _bmcEssEntityObjectProvider = null;

    /**
     * Pool of open contexts keyed by application name. connect takes entries out of the list while
     * holding the map's lock, and drops expired ones as it walks the list.
     */
    private static Map<String, List<BMCESSContext>> cpProfServiceAccount = new HashMap<String, List<BMCESSContext>>();

    /**
     * Static, so the login field name read from the server is kept for every connector instance in
     * this JVM; getESSLoginField asks the server only while this is still null.
     */
    private static String loginIDField;

    /**
     * Proxied applications keyed by RSS_Name::RSS_Type. getProxiedApplication fills it, and so
     * does accountToResourceObject after a schema refresh, so later accounts of the same managed
     * system skip the lookup.
     */
    private HashMap<String, Application> _appCache = new HashMap<String, Application>();

    /**
     * Maps org id to org name. resolveOrgName creates it lazily as an access-ordered map that
     * drops its least recently used entry.
     */
    private Map<String, String> _orgNameMapping;

    private char keySeparator = 0x0A;

    /**
     * Transaction status maps keyed by external id. Each inner map holds keys such as
     * "SYS1::TYPEA#u1" whose values look like "2#done". It also holds createTime and, for password
     * requests, personLastPwdStatus and personLastPwdMsg.
     */
    private static Map<Object, Map<String, String>> parentMap;

    /**
     * Milliseconds at which the last stale-map sweep started. getStatusFromMap sweeps again once
     * this value plus the validity period lies in the past, and every instance shares it.
     */
    public static long lastIterationDone = 0;

    ProvisioningPlan _incommingPlan;

    String _actionFieldsRule;

    /**
     * Replaced with a fresh result on each provision call. On a failure that is not retried, the
     * same object is also attached to the plan.
     */
    ProvisioningResult _result = null;

    boolean _doDefaultPasswordFields;

    boolean _disablePersonConnection;

    /**
     * Time at which the current plan was handed to the provisioning handler.
     */
    Date _accountRequestStart = null;

    IActionID actionId = null;

    /**
     * Set by the three-argument getProxiedApplication and never cleared in this class. While it is
     * true, the two-argument overload uses _bmc as given and leaves it open.
     */
    boolean isAppGenrator = false;

    /**
     * Start time of the current iteration as 14 digits in yyyyMMddHHmmss order.
     * setLastSuccessfulAggTimeInApp saves it, and the delta filter compares upd_time against it on
     * a later run.
     */
    String aggregationStartTime = null;

    /**
     * iterateObjects sets this for account and person runs, and setLastSuccessfulAggTimeInApp
     * clears it. Filter attributes, native id mapping and the saved time attribute are all chosen
     * by it.
     */
    boolean isAccountAgg = false;

    /**
     * Set by hasNext when nothing is left to read. The person and orphan wrappers also set it back
     * to false while they still hold an object.
     */
    boolean successfulEndOfAggregation = false;

    /**
     * Result of the last getFilterString check of useDeltaLikeAggregation on the application or
     * its proxy.
     */
    boolean checkDeltaLikeAgg = false;

    /**
     * Created on the first person conversion whose schema includes permissions. It also fills
     * admins, the user ids of all ESS administrators, which are then reused for every later
     * person.
     */
    public ESSAdminInfo _essAdmin = null;

    ArrayList<String> admins = null;

    /**
     * prepareFilter sets this from the includeAccounts attribute for runs without a caller filter,
     * and to false otherwise. It decides whether persons bring their connected accounts and
     * whether ghost accounts are read.
     */
    boolean _includeAccounts = true;

    BMCESSUtil _bmcEssUtil = null;

    BMCESSEJBContextFactory _bmcEssEjbCxtFactory = null;

    BMCESSEntityObjectProvider _bmcEssEnityObjProvider = null;

    /**
     * Context used for managed system lookups in getProxiedApplication; in generator mode it is
     * the caller's own connection.
     */
    BMCESSContext _bmc = null;

    /**
     * Set by prepareFilter when iteration starts without a caller filter. The person iterator then
     * reads person blocks instead of the single filtered person.
     */
    boolean _fromAggregation = false;

    static {
        log = LogFactory.getLog(BMCESSInternalConnector.class);
        // Replaces the plain map from the field initializer, so single get and put calls are
        // synchronized. connect still locks the map explicitly while it walks and edits a pooled
        // list.
        cpProfServiceAccount = Collections.synchronizedMap(new HashMap<String, List<BMCESSContext>>());
        // Also shared by every instance, so access goes through a synchronized map.
        parentMap = Collections.synchronizedMap(new HashMap<Object, Map<String, String>>());
        lastIterationDone = 0;
    }

    public BMCESSInternalConnector(Application app) {
        super(app);
        _application = app;
    }

    /**
     * Returns the live pool map, not a copy, so changes a caller makes affect the contexts that
     * connect hands out.
     */
    public static Map<String, List<BMCESSContext>> getCpProfServiceAccount() {
        return cpProfServiceAccount;
    }

    /**
     * These four capability queries always throw. The schema, attribute and feature data come from
     * the connector class named in the messages.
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
     * Reads one object by identity. Persons and profiles are ESS-level entities. Accounts and
     * groups belong to the managed system named by the target application's rss_name and rss_type.
     * Returns null when the provider finds nothing or the schema is neither account nor group.
     */
    @Override
    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
            throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {
        Schema schema = null;
        ResourceObject obj = null;

        Application app = null;
        String personId = null;
        boolean isDisableAttributeFilter = false;

        // With a target, both the schema and the managed system names come from the target.
        // personId is filled on either path, but the lookups below pass identity.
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

        // Only the account and group branches pass these values on to the provider.
        String appName = ((String) app.getAttributeValue("rss_name"));
        String appType = ((String) app.getAttributeValue("rss_type"));

        BMCESSContext bmc = null;
        isDisableAttributeFilter = getBooleanAttribute("disableAttributeFiltering");

        BMCESSEntityObjectProvider bmcEssEntityObjProvider = new BMCESSEntityObjectProvider(_application);

        try {
            bmc = connect(null);
            String type = schema.getNativeObjectType();

            // The schema's native object type, not its name, chooses the ESS entity: person for
            // accounts and profile for groups. Any other native type is read as a managed system
            // account or group.
            if (isAccount(schema)) {
                if (type != null && (type.compareToIgnoreCase("person") == 0)) {
                    if (target != null) {
                        log.error("Not expecting a target application");
                    }
                    // Looks up the person by the caller's identity. The schema and the filtering
                    // flag let the provider choose which fields to fetch.
                    IEntityData person = bmcEssEntityObjProvider.getPerson(bmc, identity, schema,
                            isDisableAttributeFilter);

                    if (person != null) {
                        obj = personToResourceObject(bmc, person, schema);
                    }
                } else {
                    if (target == null) {
                        log.error("Not expecting a missing target application");
                    }

                    // Looks up the account inside the managed system named by appName and appType.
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
            // Runs in finally, so the context is released even when a lookup or conversion throws.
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

        IESSList objectList = null;
        ArrayList msData = new ArrayList();
        List fields = new ArrayList();

        // Created lazily because this public method may run before any other call has set up the
        // factory.
        if (_bmcEssEjbCxtFactory == null) {
            _bmcEssEjbCxtFactory = new BMCESSEJBContextFactory();
        }

        // With filtering on, only rss_name and rss_type are requested, the two fields read below.
        if (!getBooleanAttribute("disableAttributeFiltering")) {
            FieldInfo fieldInfoRssName = new FieldInfo();
            fieldInfoRssName.setName("rss_name");
            fields.add(fieldInfoRssName);
            FieldInfo fieldInfoRssType = new FieldInfo();
            fieldInfoRssType.setName("rss_type");
            fields.add(fieldInfoRssType);
        }

        // Reads up to BMCESSConstants.MAX_ROWS managed systems in one list call. Service and
        // remote errors are wrapped in ConnectorException.
        try {
            objectList =

                    _bmcEssEjbCxtFactory.getManagedSystemEntity(bmc.getContext(), _application.getName()).list(
                            bmc.getCredentials(), BMCESSConstants.MAX_ROWS, null, null, fields);
        } catch (ESSServiceException essE) {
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

            String msName = system.getAttributeValue("rss_name");
            String msType = system.getAttributeValue("rss_type");

            // Example: rss_name SYS1 and rss_type TYPEA give "SYS1::TYPEA". A system missing
            // either value is skipped, so the result can be empty even though the list was not.
            if (!Util.isNullOrEmpty(msName) && !Util.isNullOrEmpty(msType)) {
                // Managed System::Type
                msData.add(msName + "::" + msType);
            }
        }

        return msData;
    }

    /**
     * Runs a plan through BMCESSProvisioningHandler. A modify that changes profiles logs in with
     * the isolated profile, which connect never takes from the pool. No failure reaches the
     * caller: a retryable one marks _result for retry with interval 600, and any other marks it
     * failed, records the message and attaches _result to the plan.
     */
    @Override
    public ProvisioningResult provision(ProvisioningPlan plan) throws GeneralException, ConnectorException {

        BMCESSProvisioningHandler bmcEssProvisioningHand = null;

        Application essapp = getApplication();

        _result = new ProvisioningResult();
        // Must run before connect, because it picks the profile connect logs in with.
        String isolatedEssAppProfile = checkForLongRunnigEssApplicationServerTask(plan);

        // Create the ESS Context
        BMCESSContext bmcContext = connect(isolatedEssAppProfile);

        // Process the BMC specific provisioning
        bmcEssProvisioningHand = new BMCESSProvisioningHandler(bmcContext, essapp,
                getBooleanAttribute("disableAttributeFiltering"));
        // The plan is deep-copied and its passwords masked before logging, so the plan handed to
        // the handler keeps its real values.
        if (log.isDebugEnabled()) {
            if (plan != null) {
                //copy the plan to avoid altering the original plan
                ProvisioningPlan planCopy = (ProvisioningPlan) plan.deepCopy(BranoBexFactory.getCurrentContext());
                encryptPasswordForLogging(planCopy);
                log.debug("Provisioning Plan [" + new ProvisioningPlan(planCopy.toMap()).toXml() + "]");
            }
        }
        try {

            _accountRequestStart = new Date();
            // The same isolated profile goes to the handler, so it knows which login the context
            // used.
            bmcEssProvisioningHand.handleProvisioningPlan(plan, isolatedEssAppProfile);

        } catch (Exception e) {

            // shouldRetry classifies the exception. On the retry path nothing is attached to the
            // plan here.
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

        return null;
    }

    /**
     * Returns the application's isolated ESS application profile when a modify request changes the profiles
     * attribute, so that this profile is used to make the BMC ESS connection. Returns null otherwise.
     */
    private String checkForLongRunnigEssApplicationServerTask(ProvisioningPlan pp) throws ConnectorException {
        // A null or empty account list leaves the result null, and connect then uses the pool.
        String isolatedEssAppProfile = null;
        List accts = pp.getAccountRequests();
        if (Util.size(accts) > 0) {
            for (ProvisioningPlan.AccountRequest account : (List<ProvisioningPlan.AccountRequest>) accts) {
                if (account != null) {
                    ProvisioningPlan.AccountRequest.Operation op = account.getOperation();
                    // a missing operation is treated as Modify
                    if (op == null) {
                        op = ProvisioningPlan.AccountRequest.Operation.Modify;
                        // Writes Modify back into the plan itself, so the handler later sees an
                        // explicit operation.
                        account.setOperation(ProvisioningPlan.AccountRequest.Operation.Modify);
                    }
                    if (op.toString().equalsIgnoreCase(ProvisioningPlan.AccountRequest.Operation.Modify.toString())) {
                        List attrRequests = account.getAttributeRequests();
                        if (attrRequests != null && attrRequests.size() > 0) {
                            ListIterator iterator = attrRequests.listIterator();
                            while (iterator.hasNext()) {
                                ProvisioningPlan.AttributeRequest attrReq = (ProvisioningPlan.AttributeRequest) iterator
                                        .next();

                                // Matches an attribute request named profiles in any letter case.
                                // break ends only this request list; the outer loop goes on over
                                // the other accounts, which can only set the same value again. An
                                // unset attribute gives null, and connect then treats it as no
                                // isolated profile.
                                if ("profiles".equalsIgnoreCase(attrReq.getName())) {
                                    isolatedEssAppProfile = (String) this.getApplication().getAttributeValue(
                                            "isolatedEssAppProfile");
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

                        // Matches the attribute name in any letter case. The value and any
                        // __99__password argument both become five asterisks; other attributes
                        // keep their values.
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

   /**
    * Check status of a previously provisioned request.
    * @param id  The request id returned from a previous call to 
    *       provision.
    */
   @Override
   public ProvisioningResult checkStatus(final String id) throws ConnectorException,GeneralException  {

     // Any exception below, including one from a malformed id, is logged and rethrown as
     // ConnectorException, so a caller gets either a complete result or an exception.
     ProvisioningResult _result = null;
     String _status = null;
     String _msg = null;
     _result = new ProvisioningResult();
     BMCESSContext bmc = null;
     try{ 
       IFilter filter = null;
       if(id != null)
       {
         // Ids containing # come from password or account-operation requests and are answered
         // through getStatusFromMap. Ids without # are transaction serials read straight from ESS.
         if(id.contains("#")) 
         { 
           //Request id format: command#externalId#system#account#personId
           String [] chgPwdStatusId = id.split("#");
           
          // An id with fewer than five #-separated parts makes these array reads fail, and the
          // catch turns that into a ConnectorException. Empty middle parts survive split:
          // "Password#E1###p1" gives command Password, external id E1 and person p1.
          String command = chgPwdStatusId[0];
          String ExternalId =  chgPwdStatusId[1];
          String personId =  chgPwdStatusId[4];
          String transId = null;
          
          // Empty system and account parts mean a person-level request: "Password#E1###p1" gives
          // transId "Password#p1", the person key getStatusFromMap builds. Otherwise transId is
          // system#account, for example "SYS1::TYPEA#u1", matching the per-transaction keys.
          if((chgPwdStatusId[2].equals("")) && (chgPwdStatusId[3].equals("")))
          {
            transId = command + "#"+ personId; 
          }
          else
          {
            transId = chgPwdStatusId[2] +"#"+ chgPwdStatusId[3]+"";
          }   
      
          if(log.isDebugEnabled())
          {
            log.debug("\n check Status id: "+ id+"\n");
          }
          
           // The password answer comes back as "code#message". The part after # is the error text
           // used when the code is 3; a missing part gives an empty message.
           if(command.equalsIgnoreCase("Password"))
           {
            //get change password transaction status
            _status = getStatusforChgPwd(command, transId, ExternalId, personId);
            String[] splitStatus = _status.split("#");
            _status = splitStatus[0];
            if (splitStatus.length < 2) {
              _msg = "";
            } else {
              _msg = splitStatus[1];
            } 
            _result.setRequestID(id);
          
           }
           else if ((id.indexOf("Enable") >= 0) || (id.indexOf("Disable") >= 0)
            || (id.indexOf("Unlock") >= 0) || (id.indexOf("Delete") >= 0)) {
            // These operations are found by searching the whole id, not only the command part.
            // Their answer is cut down to the bare code before the switch.
            _status = getStatusforRestOp(command, transId, ExternalId, personId);
            _result.setRequestID(id);
           
           }
           
         }
         else
         {
           //Request id is the transaction serial
           bmc = this.connect(null);
           // Filters on the serial equal to the id and asks for one row.
           filter = new ESSFilter();
           filter.setCriteria(new ESSCriteria("serial", id, Operand.EQUALS, LogicalRelation.NONE));
           IESSList objectList = new BMCESSEJBContextFactory().getTransactionsEntity(bmc.getContext(),_application.getName()).list(bmc.getCredentials(), 1, filter, null, null);
           IEntityData _trans = null;
           if (objectList == null || objectList.size() == 0) {
             throw new ConnectorException("Could not get transaction details from ESS Server.");
           } else {
             _trans = (IEntityData) objectList.get(0);
             //For a transaction on multiple systems the status comes from its child transactions
             IActionID _transID = _trans.getActionID();
             // A transaction sent to several systems has child transactions, and their statuses
             // decide the result. A single-system transaction is judged by its own status and
             // message.
             IESSList chobjectList = new BMCESSEJBContextFactory().getTransactionsEntity(bmc.getContext(),_application.getName()).listChildTransactions(bmc.getCredentials(), _transID , null, null);
             //Set Id for which result is requested
             _result.setRequestID(id);
           
             if (chobjectList == null || chobjectList.isEmpty()) {
               //No multiple system transaction case
               _status = _trans.getAttributeValue("status");
               _msg = _trans.getAttributeValue("act_msg");
               // A message on an unfinished transaction (status 0, 1 or 5) is kept as a warning. A
               // failed one gets the same message as an error in the switch below.
               if(Util.isNotNullOrEmpty(_msg))
               {
                 if(_status.equals("0") || _status.equals("1") || _status.equals("5"))
                 {
                   _result.addWarning(_msg);
                 }
               }
             }
             else 
             {
               // The first child still in progress or pending sets queued and stops the scan. The
               // first failed child returns at once with its message. If every child finished, the
               // switch uses the status of the last child read.
               for (Iterator chdi = chobjectList.iterator(); chdi.hasNext();) {
                 IEntityData sys = (IEntityData) chdi.next();
                 _status = sys.getAttributeValue("status");
                 if(_status.equals("0") || _status.equals("1") || _status.equals("5"))
                 {
                   _result.setStatus(ProvisioningResult.STATUS_QUEUED);
                   //No further status need to verify
                   break;
                 }
                 else if(_status.equals("3")){
                   _result.setStatus(ProvisioningResult.STATUS_FAILED);
                   String _errorMessage = sys.getAttributeValue("act_msg");
                   _result.addError(_errorMessage);
                   //error found
                   return _result;
                 }  
               }
             }
           }  
         }
         /* status 0 - in progress
                   1 - pending approval
                   2 - completed
                   3 - failed
                   4 - info
                   5 - pending */
         switch (Integer.parseInt(_status)) {
           // Codes 0, 1 and 5 map to queued, 2 and 4 to committed, and 3 to failed with the
           // message as error; any other code leaves the status unset.
           case 0: 
             _result.setStatus(ProvisioningResult.STATUS_QUEUED);
             break;
           case 1:
             _result.setStatus(ProvisioningResult.STATUS_QUEUED);
             break;
           case 2: 
             _result.setStatus(ProvisioningResult.STATUS_COMMITTED);
             break;
           case 3: 
             _result.setStatus(ProvisioningResult.STATUS_FAILED);
             _result.addError(_msg);
             break;
           case 4: 
             _result.setStatus(ProvisioningResult.STATUS_COMMITTED);
             break; 
           case 5: 
             _result.setStatus(ProvisioningResult.STATUS_QUEUED);
             break; 
         }
       }
     }
     catch (Exception e) {
       if (log.isErrorEnabled()) {
         log.error(e);
       }
       _result = null;
       throw new ConnectorException(e);
     }
     finally {
       if (bmc != null) {
         bmc.close(_application.getName(), null); 
       }
     }
     return _result;
   }

    /**
     * Returns the raw "code#message" string for a password request, for example "2#Committed";
     * checkStatus splits it itself.
     */
    public String getStatusforChgPwd(String command, String transId, String ExternalId, String personId) throws ConnectorException {
        String status = null;

        status = getStatusFromMap(command, transId, ExternalId, personId);
      
        return status;
    }

    /* Returns the status code of an Enable, Disable, Unlock or Delete transaction. */
    public String getStatusforRestOp(String command, String transId, String ExternalId, String personId) throws ConnectorException {
        String status = null;
        status = getStatusFromMap(command, transId, ExternalId, personId);
        // Keeps only the code, so "3#error" becomes "3".
        if (status.indexOf("#") >= 0) {
            String[] statusA = status.split("#");
            status = statusA[0];
        }
        return status;
    }

    /**
     * Answers one request from a per-external-id map of transaction statuses. The first call for
     * an external id lists all its ESS transactions, adds the person's last-password attributes
     * for password requests, and caches the map in parentMap. Later calls for that id read only
     * the map until a sweep removes it. Returns "code#message".
     */
    public String getStatusFromMap(String command, String transId, String externalId, String personId) throws ConnectorException {
        String _status = null;

        BMCESSContext bmc = null;

        Map<String, String> groupLinkedTransMap = null;
        Long statusMapValidityTime = getLongAttribute("statusMapValidityTime");
        // The validity period defaults to 300000 ms, five minutes, when the attribute is unset. It
        // limits both how long a map stays cached and how often sweeps run.
        statusMapValidityTime = (statusMapValidityTime != null) ? statusMapValidityTime : 300000l;
        getAttributes();
        // Rebuilt here because the person lookup below needs it and no earlier call may have
        // created it.
        _bmcEssEntityObjectProvider = new BMCESSEntityObjectProvider(_application);

        if (log.isDebugEnabled()) {
            log.debug("Transaction Status Map Validity  :" + new Date(statusMapValidityTime));
        }
        if (log.isDebugEnabled()) {
            log.debug("Last stale Transaction Status Map removal iteration done :" + new Date(BMCESSInternalConnector.lastIterationDone));
        }

        // Example: a last sweep at time T with the default period triggers a new sweep on the
        // first call after T plus 300000 ms.
        if (BMCESSInternalConnector.lastIterationDone + statusMapValidityTime < System.currentTimeMillis()) {
            removeStaleTransMap(statusMapValidityTime);
        }

        // A cached map is used even when transId is missing from it. The person's last password
        // status then decides alone: P gives "1#started", anything else "3#error".
        groupLinkedTransMap = parentMap.get(externalId);
        if (groupLinkedTransMap != null) {
            String trans_status = groupLinkedTransMap.get(transId);
            if (!Util.isNullOrEmpty(trans_status)) {
                _status = trans_status;
            } else {
                //Fall back to the person's last password status
                String personLastPwdStatus = groupLinkedTransMap.get("personLastPwdStatus");
                if ("P".equalsIgnoreCase(personLastPwdStatus)) {
                    _status = "1#started";
                } else {
                    _status = "3#error";
                }
            }
        } else {
            Map<String, String> trans_Map = null;
            IFilter filter = null;
            try {
                //Open a new thread connection
                bmc = this.connect(null);
                filter = new ESSFilter();
                filter.setCriteria(new ESSCriteria("external_id", externalId, Operand.EQUALS, LogicalRelation.NONE));
                // Reads every transaction with this external id, up to Integer.MAX_VALUE rows, in
                // one call. No rows at all is an error.
                IESSList objectList = new BMCESSEJBContextFactory().getTransactionsEntity(bmc.getContext(), _application.getName()).list(bmc.getCredentials(), Integer.MAX_VALUE, filter, null, null);
                if (objectList == null || objectList.size() == 0) {
                    throw new ConnectorException("Could not get transaction details from ESS Server.");
                } else {
                    Iterator iterator = objectList.iterator();
                    trans_Map = new HashMap<String, String>();
                    String parentId = null;
                    while (iterator.hasNext()) {
                        IEntityData sys = (IEntityData) iterator.next();
                        String status = sys.getAttributeValue("status");
                        parentId = sys.getAttributeValue("parent_id");

                        String act_msg = sys.getAttributeValue("act_msg");
                        // Each value is "status#act_msg"; a missing message gives a value such as
                        // "2#null".
                        status = status + "#" + act_msg;
                        if (!status.equals(null)) {
                            // The key matches transId for account requests: rss_name SYS1,
                            // rss_type TYPEA and rss_user_name u1 give "SYS1::TYPEA#u1". Every
                            // transaction is stored, not only the one asked for, so checks on
                            // sibling requests hit the cache. parentId ends up holding the last
                            // transaction's value.
                            String trans_key = (sys.getAttributeValue("rss_name")).toString() + "::" + (sys.getAttributeValue("rss_type")).toString() + "#" + (sys.getAttributeValue("rss_user_name")).toString();
                            if (transId.equals(trans_key)) {
                                _status = status;
                            }
                            trans_Map.put(trans_key, status);
                        }
                    }

                    // For password requests the person's __99__ attributes decide the person-level
                    // key "Password#personId". The status defaults to "s" when the attribute is
                    // absent.
                    if (command.equalsIgnoreCase("Password")) {
                        IEntityData essAccount = _bmcEssEntityObjectProvider.getPerson(bmc, personId, null, getBooleanAttribute("disableAttributeFiltering"));

                        String personLastPwdStatus = "s";
                        String personPwdChgParentTransaction = null;
                        String personLastPwdMsg = null;

                        if (essAccount.getAttribute("__99__LAST_PWD_STATUS") != null) {
                            personLastPwdStatus = (String) essAccount.getAttribute("__99__LAST_PWD_STATUS").getValue();
                        }
                        if (essAccount.getAttribute("__99__LAST_PWD_MESSAGE") != null) {
                            personLastPwdMsg = (String) essAccount.getAttribute("__99__LAST_PWD_MESSAGE").getValue();
                        }
                        if (essAccount.getAttribute("__99__EXTERNAL_ID") != null) {
                            personPwdChgParentTransaction = (String) essAccount.getAttribute("__99__EXTERNAL_ID").getValue();
                        }

                        String person_trans_key = command + "#" + personId;
                        // The order of tests matters: a parent id equal to the person's
                        // __99__EXTERNAL_ID wins, then a non-P status with no message, then P, and
                        // otherwise an error. Example: status s with no message gives
                        // "2#Committed"; status P with a message gives "5#Sent".
                        if (transId.equals(person_trans_key)) {
                            //The person's last password change came from this transaction
                            if (parentId.equals(personPwdChgParentTransaction)) {
                                _status = "2#Committed";
                            } else if (!personLastPwdStatus.equalsIgnoreCase("P") && Util.isNullOrEmpty(personLastPwdMsg)) {
                                _status = "2#Committed";
                            } else if (personLastPwdStatus.equalsIgnoreCase("P")) {
                                _status = "5#Sent";
                            } else {
                                _status = "3#error";
                            }
                            trans_Map.put(person_trans_key, _status);

                        } else {
                            //No transaction found for this account
                            if (Util.isNullOrEmpty(_status)) {
                                // Reached only when no transaction matched transId. Status P with
                                // no message gives "1#Started"; anything else gives "3#Error".
                                if (personLastPwdStatus.equalsIgnoreCase("P") && Util.isNullOrEmpty(personLastPwdMsg)) {
                                    _status = "1#Started";
                                } else {
                                    _status = "3#Error";
                                }
                            }
                        }
                        // Stored so that a later cache hit that misses transId can still answer
                        // from the person's status.
                        trans_Map.put("personLastPwdStatus", personLastPwdStatus);
                        trans_Map.put("personLastPwdMsg", personLastPwdMsg);
                    }

                    //creation time, used to remove stale maps
                    trans_Map.put("createTime", "" + System.currentTimeMillis());
                    // The map is inserted only once complete, so every stored map has the
                    // createTime that removeStaleTransMap parses.
                    parentMap.put(externalId, trans_Map);
                }
            } catch (Exception e) {
                if (log.isErrorEnabled()) {
                    log.error(e);
                }

                _result = null;
                throw new ConnectorException(e);
            } finally {
                if (bmc != null) {
                    bmc.close(_application.getName(), null);
                }
            }

        }
        return _status;
    }

    /**
     * Stamps lastIterationDone first and then drops every cached map whose createTime plus the
     * period is in the past.
     */
    public synchronized void removeStaleTransMap(final long statusMapValidityTime) {
        Map<String, String> value = null;

        String createTime = null;
        BMCESSInternalConnector.lastIterationDone = System.currentTimeMillis();
        // Walking a synchronized map's entry set needs an explicit lock on the map, and removing
        // through the iterator avoids a ConcurrentModificationException.
        synchronized (parentMap) {
        for (Iterator<Map.Entry<Object, Map<String, String>>> iter = parentMap.entrySet().iterator(); iter.hasNext();) {
            Map.Entry<Object, Map<String, String>> mEntry = iter.next();

            value = mEntry.getValue();
            createTime = value.get("createTime");
            // Example: createTime 1000 with period 300000 removes the map once the clock passes
            // 301000 ms.
            if (Long.parseLong(createTime) + statusMapValidityTime < System.currentTimeMillis()) {
                if (log.isDebugEnabled()) {
                    log.debug("Stale Transaction Status Map removed :" + mEntry.getKey());
                }
                iter.remove();
            }
        }
        }

        if (log.isDebugEnabled()) {
            log.debug("Stale Transaction Status Map removal iteration done at:" + new Date(BMCESSInternalConnector.lastIterationDone));
        }
    }

    /**
     * Get an iterator over the specified object type.
     * 
     * If a target application is configured, its accounts or groups are
     * iterated, otherwise the persons or profiles of this application.
     * 
     * @param objectType Object type to iterate. (account, group)
     * @param filter Filter to use with the iteration.
     * @param options Map containing options to use with the iteration.
     */
	@SuppressWarnings("unchecked")
	@Override
	public CloseableIterator<ResourceObject> iterateObjects(final String objectType, final Filter filter,
			final Map<String, Object> options) throws ConnectorException {
        ESSIterator iterator = null;

        Application target = this.getTargetApplication();
        Schema schema;

        if (target != null) {
            // We have a target - iterate over the target application.
            schema = target.getSchema(objectType);
            if (isAccount(schema)) {
                // Must be set before prepare, because prepareFilter and setESSFilter read it to
                // choose filter attributes and native id mappings.
                isAccountAgg = true;
                iterator = new ESSAccountIterator(schema, filter, options);
            } else if (isGroup(schema)) {
                iterator = new ESSGroupIterator(schema, filter, options);
            }
        } else {
            // No target - iterate over this application.
            schema = this.getSchema(objectType);
            if (isAccount(schema)) {
                isAccountAgg = true;
                iterator = new ESSPersonIterator(schema, filter, options);
            } else if (isGroup(schema)) {
                iterator = new ESSProfileIterator(schema, filter, options);
            }
        }

        // Taken before prepare opens the ESS iteration, so the saved start time is never later
        // than the moment reading began.
        setCurrentUpdTimeInEssFormat();
        iterator.prepare();
        return iterator;
    }

    /**
     * Formats the current time as yyyyMMdd_HHmmss and drops the underscore, giving 14 digits in
     * yyyyMMddHHmmss order. Stores the value in aggregationStartTime and also returns it.
     */
    String setCurrentUpdTimeInEssFormat() {
        SimpleDateFormat formater = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String _aggStartTime = formater.format(Calendar.getInstance().getTime());
        aggregationStartTime = convertTimeIntoEssFormat(_aggStartTime);
        return aggregationStartTime;
    }

String convertTimeIntoEssFormat(final String time) {
    // The pattern matches a literal underscore, and every underscore is removed.
    return time.replaceAll("\\_", "");
}
	
	/**
	 * Checks a user's password with the ESS login service and returns that user's person as an
	 * account object. When the configured search attributes are not just the login field, the
	 * person is found by them first to get the value the login call is given. A password that must
	 * be changed raises ExpiredPasswordException after the login itself succeeded.
	 */
	@Override
	public ResourceObject authenticate(String userName, String password) throws ConnectorException, ObjectNotFoundException, AuthenticationFailedException,
			ConnectionFailedException, ExpiredPasswordException
	{
		ResourceObject ro = null;
		BMCESSContext bmc = null;
		boolean isDisableAttributeFilter=false;
		
		// create the helpers if they have not been initialised yet
		if(_bmcEssUtil==null){
			_bmcEssUtil=new BMCESSUtil(_application);
		}
		
		if(_bmcEssEnityObjProvider==null){
			_bmcEssEnityObjProvider= new BMCESSEntityObjectProvider(_application);
		}
		
		if(_bmcEssEjbCxtFactory == null){
			_bmcEssEjbCxtFactory = new BMCESSEJBContextFactory();
		}
		
		Application essApp = getApplication();

		List configuredAttrs = getListAttribute("authSearchAttributes");
		// Maps the configured attribute names against the ESS application. The list is changed
		// below, so it serves as a working copy.
		List searchAttr = _bmcEssUtil.getAuthSearchAttrs(configuredAttrs, essApp);

		// connects to BMC
		bmc = connect(null);
		try {
		/* Here we don't take configured attrib but the property ESS manager field as we using login Search*/
		String loginField = getESSLoginField(bmc);
		String authFieldValue= userName;
		
		// Example: search attributes [email] with login field user_id: the person found by email
		// supplies the user_id value, and the list becomes [user_id] for the second lookup. A
		// single attribute that already maps to the login field skips this step.
		if (searchAttr != null && !(searchAttr.size() == 1 && _bmcEssUtil.getNativeIdFromDisplayName(essApp, (String) searchAttr.get(0)).equalsIgnoreCase(loginField)))
		{
			ArrayList interestedFields = new ArrayList();
			interestedFields.add(new FieldInfo(loginField));

			IEntityData person = _bmcEssEnityObjProvider.getPersonUsingFilterListWithInterestedFields(bmc, userName, searchAttr, essApp, isDisableAttributeFilter,
					interestedFields);
			authFieldValue=person.getAttributeValue(loginField);
			searchAttr.clear();
			searchAttr.add(loginField);
		}

		// The Authentication entity is taken from the open context.
		Authentication auth = _bmcEssEjbCxtFactory.getAuthenticationEntity(bmc.getContext(),_application.getName());

		// Logs in with the user's own name and password, separately from the service account login
		// that opened bmc.
		IIdentityContext idcontext = loginUsingLoginManagerBean(auth, authFieldValue, password);

		// looks up the person by the login field value
		IEntityData person = _bmcEssEnityObjProvider.getPersonUsingFilterList(bmc, authFieldValue, searchAttr, essApp, isDisableAttributeFilter);
		
		if (idcontext.isPasswordChangeRequired())
		{
			if (log.isErrorEnabled()){
				log.error("BMC-CPU000014I You must change your password. This may be your first login, or your password has expired");
			}
			throw new ExpiredPasswordException(userName);
		}
		
		// Uses the ESS application's account schema, not a target's.
		ro = personToResourceObject(bmc, person, getApplication().getSchema("account"));
		} finally {
			// closes the bmc context
			bmc.close(_application.getName(), null);
		}

		return ro;
	}
	
	/**
	 * Returns the static cached login field and asks the server only while none has been cached.
	 * Remote and service errors are logged and wrapped; other errors are handled below.
	 */
	private String getESSLoginField(BMCESSContext bmc) throws ConnectorException
	{

		if (loginIDField != null)
		{
			return loginIDField;
		}

		try
		{
			loginIDField = _bmcEssUtil.getLoginIDFieldValue(bmc.getCredentials(), bmc.getContext());
		}
		catch (RemoteException e)
		{
			if (log.isErrorEnabled())
			{
				log.error("Exception occured while trying to get loginIDField" + e.getMessage(), e);
			}
			throw new ConnectorException(e);
		}
		catch (ESSServiceException e)
		{
			if (log.isErrorEnabled())
			{
				log.error("Ess Service exception occured while trying to get loginIDField" + e.getMessage(), e);
			}
			throw new ConnectorException(e);
		}
		//if exception occurs because of expired context then try reconnect context
		catch (Exception e)
		{
			// Only a ValidationException reporting expired credentials triggers a reconnect and
			// one retry. Any other exception is rethrown as ConnectorException unless a value is
			// already cached.
			if(e instanceof ValidationException){
				if(e.getMessage().contains("BMC-TOS002001E Credentials have expired")){
					// cloneBMCContext puts a fresh context and fresh credentials into this same
					// bmc, so the retry and the caller's later calls use the new login.
					cloneBMCContext(bmc);
					try
					{
						loginIDField = _bmcEssUtil.getLoginIDFieldValue(bmc.getCredentials(), bmc.getContext());
					}
					catch (ESSServiceException e1)
					{
						throw new ConnectorException(e1);
					}
					catch (RemoteException e1)
					{
						throw new ConnectorException(e1);
					}
				}
			}
			if (loginIDField == null)
			{
				throw new ConnectorException(e);
			}
		}
		return loginIDField;
	}
	
	/**
	 * Opens a new connection and moves its context, credentials and identity context into the
	 * given object. References the caller already holds stay valid, and the same object is
	 * returned.
	 */
	BMCESSContext cloneBMCContext(BMCESSContext bmc) throws ConnectorException {
		if(log.isDebugEnabled()){
			log.debug("Clonning BMCContext");
		}
		BMCESSContext newBMCContext = connect(null);
		
		bmc.setContext(newBMCContext.getContext());
		bmc.setCredentials(newBMCContext.getCredentials());
		bmc.setIdentityContext(newBMCContext.getIdentityContext());
		
		return bmc;
	}
	
	/**
	 * Logs a user in through the Authentication entity with user name and password. The profile is
	 * the profileName attribute, or the first login profile the server lists when that is unset.
	 * Authentication errors become AuthenticationFailedException; lookup, remote and general
	 * errors become ConnectorException.
	 */
	private com.bmc.common.authentication.IIdentityContext loginUsingLoginManagerBean(Authentication authentication, String userName, String password) throws ConnectorException
	{

		IIdentityContext ctx = null;
		try
		{
			String profileName = getStringAttribute("profileName");
			if (profileName == null)
			{
								
				List listOfProfiles = authentication.getLoginProfiles();
				if (log.isDebugEnabled())
				{
					log.debug("list of profiles." + listOfProfiles);
				}
				LoginProfile profile = null;
				// With profileName unset and no profiles listed there is nothing to log in with,
				// so the login fails before any password is sent.
				if (Util.size(listOfProfiles) > 0)
				{					
					profile = (LoginProfile) listOfProfiles.get(0);
					profileName = profile.getName();
				}
				else
				{
					throw new ConnectorException("Unable to fetch list of profiles from Autentication.");
				}
			}

			if (log.isDebugEnabled())
			{
				log.debug("Using profile[" + profileName + "]");
			}
			HashMap attrs = new HashMap();
			attrs.put("UserName", userName);
			attrs.put("UserPwd", password);

			if (log.isDebugEnabled())
			{
				log.debug("About to authenticate");
			}

			// The second argument is the same fixed client label that every login in this class
			// sends.
			ctx = authentication.login(profileName, "IIQ - ESS - Integration", Locale.getDefault(),
			LoginAuthenticationMethod.USER_PASSWORD, attrs);

			if (ctx == null)
			{
				throw new AuthenticationFailedException("Unable to authenticate as [" + getRequiredStringAttribute("user"));
			}
			if (log.isDebugEnabled())
			{
				log.debug("authenticated." + ctx);
			}
		}
		catch (AuthenticationException e)
		{
			if (log.isErrorEnabled())
			{
				log.error("AuthenticationException " + e.getMessage(), e);
			}
			throw new AuthenticationFailedException(e);
		}
		catch (AuthenticationServiceProviderException e)
		{
			if (log.isErrorEnabled())
			{
				log.error("AuthenticationServiceProviderException " + e.getMessage(), e);
			}
			throw new AuthenticationFailedException(e);
		}
		catch (HomeFactoryException e)
		{
			if (log.isErrorEnabled())
			{
				log.error("HomeFactoryException " + e.getMessage(), e);
			}
			throw new ConnectorException(e);
		}
		catch (RemoteException e)
		{
			if (log.isErrorEnabled())
			{
				log.error("RemoteException " + e.getMessage(), e);
			}
			throw new ConnectorException(e);
		}
		catch (GeneralException e)
		{
			if (log.isErrorEnabled())
			{
				log.error("GeneralException " + e.getMessage(), e);
			}
			throw new ConnectorException("Unable to login and get credentials [" + e.toString() + "]");
		}
		return ctx;
	}
	
	/**
	 * Succeeds when a context can be opened and closes it at once. Any connect failure reaches the
	 * caller unchanged.
	 */
	@Override
	public void testConfiguration() throws ConnectionFailedException, ConnectorException
	{
		BMCESSContext bmc = null;

		try
		{
			bmc = connect(null);

		}
		finally
		{
			if (bmc != null)
			{
				bmc.close(_application.getName(), null);
			}
		}

	}
	
	/**
	 * Builds a JNDI InitialContext for the configured host type, which chooses the context
	 * factory, URL prefix and default security provider. In secure mode it installs the provider
	 * and sets JVM-wide system properties for the trust store, and these affect every other
	 * connection in the same JVM.
	 */
	private Context getContext() throws ConnectorException
	{
		Context context = null;
		try
		{
			String host = getRequiredStringAttribute("host");
			String port = getRequiredStringAttribute("port");
			String hostType = getRequiredStringAttribute("hostType");
			String keystorePath = this.getStringAttribute("keyStorePath");
			boolean secure = getBooleanAttribute("secure");
			String provider = this.getStringAttribute("provider");
			// Secure mode needs keyStorePath, and this check runs before the host type is
			// examined.
			if (secure)
			{
				if (keystorePath == null)
				{
					if (log.isErrorEnabled())
					{
						log.error("Keystore File Path Has Not Been Entered.");
					}
					throw new ConnectorException("keystore_file_path_not_entered");
				}
			}

			String initialContext = null;
			String prefix = null;
			if (hostType == null || hostType.equalsIgnoreCase("JBOSS"))
			{
				initialContext = "org.jnp.interfaces.NamingContextFactory";
				prefix = "";
				if (Util.isNullOrEmpty(provider))
				{
					provider = "com.sun.crypto.provider.SunJCE";
				}
			}
			else if (hostType.equalsIgnoreCase("WEBLOGIC"))
			{
				initialContext = "weblogic.jndi.WLInitialContextFactory";
				if (Util.isNullOrEmpty(provider))
				{
					provider = "com.sun.crypto.provider.SunJCE";
				}
				if (secure)
				{
					prefix = "t3s://";
				}
				else
				{
					prefix = "t3://";
				}
			}
			else if (hostType.equalsIgnoreCase("websphere"))
			{
				if (Util.isNullOrEmpty(provider))
				{
					provider = "com.ibm.crypto.provider.IBMJCE";
				}
				initialContext = "com.ibm.websphere.naming.WsnInitialContextFactory";
				prefix = "iiop://";
			}
			else
			{
				throw new ConnectorException("Unsupported Application Server Type:JBoss,WebSphere and Weblogic are only supported");
			}
			if (log.isDebugEnabled())
			{
				log.debug("initialContext [" + initialContext + "]");
			}

			Properties properties = new Properties();
			properties.put(InitialContext.INITIAL_CONTEXT_FACTORY, initialContext);

			// Joins prefix, host and port with a colon; the port is used as the raw string from
			// the attributes.
			String providerURL = prefix + host + ":" + port;
			properties.put(InitialContext.PROVIDER_URL, providerURL);

			if (log.isDebugEnabled())
			{
				log.debug("ProviderURL [" + providerURL + "]");
			}

			if (secure)
			{
				System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");

				// The provider class is loaded by name and created reflectively.
				// Security.addProvider does nothing when a provider with that name is already
				// installed.
				Class clazz = Class.forName(provider);
				// If the provider is not installed, install it.
				Provider providerClass = (Provider)clazz.newInstance();
				Security.addProvider(providerClass);

				// WebLogic reads its trust store from its own two properties. The other host types
				// use javax.net.ssl.trustStore, set only when a path is given.
				if (hostType.equalsIgnoreCase("WEBLOGIC"))
				{
					System.setProperty("weblogic.security.TrustKeyStore", "CustomTrust");
					System.setProperty("weblogic.security.CustomTrustKeyStoreFileName", keystorePath);
				}
				else
				{
					if (keystorePath != null)
					{
						System.setProperty("javax.net.ssl.trustStore", keystorePath);
					}
					else if (log.isDebugEnabled())
					{
						log.debug("Keystore path was null, not setting trustStore.");
					}
				}
			}

			if (log.isDebugEnabled())
			{
				log.debug("creating initialcontext.");
			}
			// Loading, naming and reflection failures below are each wrapped in
			// ConnectorException.
			context = new InitialContext(properties);

			if (log.isDebugEnabled())
			{
				log.debug("initialcontext created.");
			}
		}
		catch (NamingException e)
		{
			throw new ConnectorException("Problem creating context[" + e.toString() + "]");
		}
		catch (GeneralException e)
		{
			throw new ConnectorException(e);
		}
		catch (ClassNotFoundException e)
		{
			throw new ConnectorException(e);
		}
		catch (InstantiationException e)
		{
			throw new ConnectorException(e);
		}
		catch (IllegalAccessException e)
		{
			throw new ConnectorException(e);
		}
		return context;
	}
	
	/**
	 * authType is matched case-sensitively: unset means Basic, Trusted selects certificate login,
	 * and any other value throws GeneralException.
	 */
	private IESSCredentials login(Context context, ServiceManager authentication, String isolatedEssAppProfile) throws Exception
	{

		String _authType;

		if (Util.isNullOrEmpty(getStringAttribute("authType")))
			_authType = "Basic";
		else
			_authType = getStringAttribute("authType");

		if (_authType.equals("Basic"))
		{
			return normalAuthentication(context, authentication, isolatedEssAppProfile);
		}
		else if (_authType.equals("Trusted"))
		{
			return trustedAuthentication(context, authentication, isolatedEssAppProfile);
		}
		else
		{
			throw new GeneralException("Only Basic and Trusted authentication supported");
		}

	}
	
	/**
	 * An isolated profile from provision wins over the profileName attribute, which wins over the
	 * server's first profile. The service account comes from the user and encrypted password
	 * attributes. Login, remote, general and service errors each become a ConnectorException with
	 * their own message.
	 */
	private IESSCredentials normalAuthentication(Context context, ServiceManager authentication, String isolatedEssAppProfile) throws ConnectorException
	{

		String profileName = isolatedEssAppProfile;

		IESSCredentials ctx = null;
		try
		{
			if (Util.isNullOrEmpty(isolatedEssAppProfile))
			{
				profileName = getStringAttribute("profileName");
				if (profileName == null)
				{

					List listOfProfiles = authentication.getESSProfiles();
					if (log.isDebugEnabled())
					{
						log.debug("list of profiles." + listOfProfiles);
					}
					ESSProfile profile = null;
					// With no profile named and none listed by the server, basic login stops here.
					if (Util.size(listOfProfiles) > 0)
					{
						profile = (ESSProfile) listOfProfiles.get(0);
						profileName = profile.getName();
					}
					else
					{
						throw new ConnectorException("Unable to fetch list of profiles from Autentication.");
					}
				}
			}
			if (log.isDebugEnabled())
			{
				log.debug("Using profile[" + profileName + "]");
			}
			ESSProfile essprofile = new ESSProfile(profileName);
			HashMap attrs = new HashMap();
			attrs.put("UserName", getRequiredStringAttribute("user"));
			attrs.put("UserPwd", getEncryptedAttribute("password"));

			if (log.isDebugEnabled())
			{
				log.debug("About to authenticate");
			}

			ctx = authentication.login(essprofile, "IIQ - ESS - Integration", Locale.getDefault(),
			AuthenticationMethod.USER_PASSWORD, attrs);

			if (ctx == null)
			{
				throw new AuthenticationFailedException("Unable to authenticate as [" + getRequiredStringAttribute("user"));
			}
			if (log.isDebugEnabled())
			{
				log.debug("authenticated." + ctx);
			}
		}
		catch (LoginException e)
		{
			throw new ConnectorException("Basic Authentication Failed [" + e.toString() + "]");
		}
		catch (RemoteException e)
		{
			throw new ConnectorException("Cannot connect to this Application [" + e.toString() + "]");
		}
		catch (GeneralException e)
		{
			throw new ConnectorException("Unable to login and get credentials [" + e.toString() + "]");
		}
		catch (ESSServiceException e)
		{
			throw new ConnectorException("Cannot connect to ess server [" + e.toString() + "]");
		}
		return ctx;
	}

    /**
     * Logs in without a password. The private key under aliasForAuth signs the certificate's own
     * encoding with the certificate's signature algorithm. The Base64 signature, the certificate
     * and the user name are then sent with the TRUSTED method. Profile choice follows the same
     * order as basic login.
     */
    protected IESSCredentials trustedAuthentication(Context context, ServiceManager authentication, String isolatedEssAppProfile) throws Exception
    {
        ESSProfile _profile = null;
        String profileName = null;

        if (Util.isNullOrEmpty(isolatedEssAppProfile)) {
            profileName = getStringAttribute("profileName");
        }
        else
            profileName = isolatedEssAppProfile;

        if (profileName == null)
        {
            List listOfProfiles = authentication.getESSProfiles();
            if (log.isDebugEnabled())
                log.debug("list of profiles." + listOfProfiles);

            if (Util.size(listOfProfiles) > 0)
            {
                _profile = (ESSProfile)listOfProfiles.get(0);
                profileName = _profile.getName();
            }
            else
                throw new ConnectorException("Unable to fetch list of profiles from Autentication.");
        }
        // A profile taken from the server list is used as is; a named one is wrapped in a new
        // ESSProfile.
        if (_profile == null)
            _profile = new ESSProfile(profileName);

        //Credentials
        IESSCredentials _trustedCredentials = null;

        //Get the client keystore.
        KeyStore _clientKeyStore = KeyStore.getInstance("JKS");

        String keystorePath = getStringAttribute("keyStorePathForAuth");
        FileInputStream _fileInputStream = null;

        if(!Util.isNullOrEmpty(keystorePath))
        {
            // The keystore is read as JKS and unlocked with keystorePwd, which also unlocks the
            // private key. The stream is closed in finally even if loading fails.
            _fileInputStream = new FileInputStream(keystorePath);
            try {
                _clientKeyStore.load(_fileInputStream,getEncryptedAttribute("keystorePwd").toCharArray());
            } finally {
                _fileInputStream.close();
            }
            //get the authenticator's private key
            Key privateKey = _clientKeyStore.getKey(getStringAttribute("aliasForAuth"), getEncryptedAttribute("keystorePwd").toCharArray());

            if(privateKey != null)
            {
                if (log.isDebugEnabled())
                    log.debug("Got Private Key");

                //get the public certificate
                X509Certificate _publicKey = (X509Certificate) _clientKeyStore.getCertificate(getStringAttribute("aliasForAuth"));

                if(_publicKey != null)
                {
                    if (log.isDebugEnabled())
                        log.debug("Got Public Key");

                    // signature
                    Signature _signature = Signature.getInstance(_publicKey.getSigAlgName());

                    if(privateKey != null)
                        _signature.initSign((PrivateKey)privateKey);

                    // The data signed is the certificate's encoded form, and the same certificate
                    // travels as X509_CERT.
                    _signature.update(_publicKey.getEncoded());

                    String _certSignature = Base64.encodeBytes(_signature.sign());

                    //Login Properties

                    HashMap loginAttributes = new HashMap(3);
                    loginAttributes.put("UserName", getRequiredStringAttribute("user"));
                    loginAttributes.put("CERT_SIGN", _certSignature);
                    loginAttributes.put("X509_CERT", _publicKey);

                    //  Login to the Server
                    _trustedCredentials = authentication.login(_profile, "IIQ - ESS - Integration",
                            Locale.getDefault(), AuthenticationMethod.TRUSTED, loginAttributes);

                    return _trustedCredentials;
                }
                else
                    throw new ConnectorException("Public key is null may be because of wrong alias name.");
            }
            else
                throw new ConnectorException("Private key is null may be because of wrong alias name Or keystore password.");
        }
        else
            throw new ConnectorException("Keystore path is not given.");
    }

    /**
     * Logs any Throwable instead of rethrowing it, so a cleanup call inside a finally block cannot
     * replace the original exception.
     */
    protected void closeContext(Context context) {

        try {
            if (context != null) {
                context.close();
                context=null;
            }
        }
        catch (Throwable e) {
            if (log.isErrorEnabled())
                log.error(e.getMessage(), e);
        }
    }

    /**
     * Ends the credentials' ESS session. Remote and service errors are only logged as warnings, so
     * a failed logout does not stop the rest of the cleanup.
     */
    protected void logout(IESSCredentials cred, ServiceManager auth) {

        try {
            if (auth != null) {
                auth.logout(cred);
            }
        }
        catch (RemoteException re) {
            if (log.isWarnEnabled())
                log.warn("Exception while logging out." + re.getMessage(), re);
        }

        catch (ESSServiceException e) {
            if (log.isWarnEnabled())
                log.warn("Exception while logging out." + e.getMessage(), e);
        }
    }

    /**
     * Returns an open context for this application. Without an isolated profile it first searches
     * the pool under the map's lock, and hands out a pooled context only if its credentials live
     * at least 600000 ms more. Otherwise it logs in again, and on any failure logs out and closes
     * what it opened before rethrowing.
     */
    public BMCESSContext connect(String isolatedEssAppProfile) throws ConnectorException
    {
        if (log.isDebugEnabled())
        {
            if (cpProfServiceAccount.get(_application.getName()) != null)
                log.debug("cpServiceAccount size " + cpProfServiceAccount.get(_application.getName()).size());
            else
                log.debug("cpServiceAccount size 0");
        }

        if(_bmcEssEjbCxtFactory == null)
            _bmcEssEjbCxtFactory = new BMCESSEJBContextFactory();

        if (Util.isNullOrEmpty(isolatedEssAppProfile)) {

            synchronized (cpProfServiceAccount)
            {
                if (cpProfServiceAccount.containsKey(_application.getName())) {

                    // Every entry examined is removed from the list: it is handed out, logged out
                    // and closed, or simply dropped.
                    for (Iterator iter = cpProfServiceAccount.get(_application.getName()).listIterator(); iter.hasNext(); ) {
                        // Take the next pooled Context
                        BMCESSContext pooledCtx = (BMCESSContext) iter.next();

                        // check if the Credentials TTL is still valid
                        if ((pooledCtx.getCredentials().getConnectionRequestInfo().getCredentialsTTL() > System.currentTimeMillis())) {

                            if (log.isDebugEnabled())
                                log.debug("TTL valid");

                            // check if credentials has min 10 minutes to live
                            if ((pooledCtx.getCredentials().getConnectionRequestInfo().getCredentialsTTL() - System.currentTimeMillis()) >= 600000) {
                                if (log.isDebugEnabled())
                                    log.debug("Context found in pool");

                                iter.remove();
                                return pooledCtx;
                            }
                            else {
                                if (log.isDebugEnabled())
                                    log.debug("Context found but expired. Calling logout");

                                iter.remove();

                                try {
                                    ServiceManager authEntity = null;

                                    if (pooledCtx != null)
                                        authEntity = _bmcEssEjbCxtFactory.getServiceManagerEntity(pooledCtx.getContext(), _application.getName());

                                    if (authEntity != null && pooledCtx.getCredentials() != null)
                                        logout(pooledCtx.getCredentials(), authEntity);

                                    closeContext(pooledCtx.getContext());
                                } catch (ConnectorException ce) {
                                    if (log.isWarnEnabled())
                                        log.warn("Exception trying to close BMC Context." + ce.getMessage(), ce);
                                }
                            }
                        }
                        else {
                            iter.remove();
                        }
                    }
                }
            }
        }

        if (log.isDebugEnabled())
            log.debug("Context not found. Using New login");

        IESSCredentials creds = null;
        BMCESSContext bmc = new BMCESSContext();
        boolean error = false;

        try {
            Context ctx = getContext();
            bmc.setContext(ctx);
            ServiceManager sauth = _bmcEssEjbCxtFactory.getServiceManagerEntity(ctx, _application.getName());
            creds = login(ctx, sauth, isolatedEssAppProfile);
            bmc.setCredentials(creds);
            // validate runs before return, so a context that fails validation goes through the
            // cleanup in finally.
            bmc.validate();
            return bmc;
        }
        catch (Throwable t) {
            // Any Throwable, errors included, leaves as a ConnectorException; one that already is
            // a ConnectorException is rethrown as it is.
            error = true;
            ConnectorException ce = null;
            if (t instanceof ConnectorException)
                ce = (ConnectorException)t;
            else
                ce = new ConnectorException(t);

            //  rethrow the Exception
            throw ce;
        }
        finally {
            try {
                if (error) {
                    // Cleanup runs only after a failure. A failure during cleanup is only logged,
                    // so the original exception still reaches the caller.
                    Context bmcCtx = bmc.getContext();
                    ServiceManager authEntity = null;

                    if (bmcCtx != null)
                        authEntity = _bmcEssEjbCxtFactory.getServiceManagerEntity(bmcCtx, _application.getName());

                    if (authEntity != null && bmc.getCredentials() != null)
                        logout(bmc.getCredentials(), authEntity);

                    closeContext(bmcCtx);
                    bmc = null;
                }
            } catch (ConnectorException ce) {
                if (log.isWarnEnabled())
                    log.warn("Exception trying to close BMC Context." + ce.getMessage(), ce);
            }
        }
    }

    /**
     * Turns an ESS account into a resource object with its fields, group names, a proxied
     * application for its managed system, and the identity name used for multiplexing. When an
     * application for the managed system is known, its account schema renames the attributes.
     * Otherwise the ESS application's account schema is used.
     */
    protected ResourceObject accountToResourceObject(BMCESSContext bmc, IEntityData account) throws ConnectorException
    {
        Schema schema = getSchema("account");
        Attributes map;
        Application app = getTargetApplication();

        if (_bmcEssUtil == null)
            _bmcEssUtil = new BMCESSUtil(_application);

        map = _bmcEssUtil.buildMapFromESSObject(account);
        List groups = _bmcEssUtil.getGroupNamesForAccount(bmc, account);
        // Groups is set only when the account belongs to at least one group.
        if (Util.size(groups) > 0)
        {
            map.put("Groups", groups);
        }

        String managedSystemName = map.getString("rss_name");
        if (managedSystemName != null)
        {
            String managedSystemType = map.getString("rss_type");
            String proxiedName = managedSystemName + "::" + managedSystemType;

            // Runs only without a target application. The account is tagged with its source
            // application name, and that application is taken from the cache, found in the
            // BranoBex context by name or proxied name, or built from the ESS managed system. Any
            // failure here aborts the conversion with a ConnectorException.
            if (!getBooleanAttribute("disableBuildAppsOnFly")) {

                try {
                    if (app==null) {
                        map.put("IIQSourceApplication",proxiedName);

                        app = _appCache.get(proxiedName);

                        if (app == null) {
                            app = getProxiedAppFromIIQ(proxiedName);
                            if (app != null){
                                // A stored application may get its schema refreshed before
                                // caching. This conversion still uses the object as first read.
                                _appCache.put(proxiedName, updateSchema(app,proxiedName));
                            }
                            else if (app == null) {
                                // not known to IIQ yet, build the proxied application
                                app = getProxiedApplication(proxiedName, null);
                            }
                        }
                    }
                } catch (Exception ex) {
                    if (log.isDebugEnabled())
                        log.debug("Unable to get child application.");
                    throw new ConnectorException(ex);
                }
            }
        }

        String userName = map.getString("user_id");

        if (userName != null)
        {
            // A user_id of "-" marks a ghost account with no person, and such an account gets no
            // IIQMultiplexIdentity.
            if (userName.equals("-")) {
                if (log.isDebugEnabled())
                    log.debug("user_id is -. This is a ghost account");
            }
            else {
                _application = getApplication();

                // applicationIsNotMultiplexed is a string attribute compared with "true" ignoring
                // case; only then is the multiplex identity left out.
                if(Util.isNotNullOrEmpty(_application.getStringAttributeValue("applicationIsNotMultiplexed")) && _application.getStringAttributeValue("applicationIsNotMultiplexed").equalsIgnoreCase("true")){
                    if (log.isWarnEnabled())
                        log.warn(_application.getName() + "is not Multiplexed");
                } else {
                    //Add the account to the composite identity entity
                    map.put("IIQMultiplexIdentity", userName);
                }
            }
        }

        // schema is the account schema here, so the managed system application's account schema
        // replaces the ESS one before attributes are renamed.
        if (app != null) {
            schema = app.getSchema(schema.getObjectType());
            if (schema != null)
                map = _bmcEssUtil.convertAttributeNames(schema, map);
        }

        ResourceObject ro = buildResourceObjectFromMap(schema, map);
        
        return ro;
    }

    /**
     * Only acts when the ESS application sets addNewSchemaAttribute or
     * removeAndUpdateSchemaAttribute. A fresh application is built from the server and merged into
     * the stored one, and the stored one is reread by name so the caller gets the saved state.
     * With neither flag the input is returned unchanged.
     */
    private Application updateSchema(Application existing, String proxiedName) throws Exception {
        // Refresh the schema of the existing application when the ESS application asks for it.
        Application essApp = getApplication();
        boolean addNewSchemaAttribute = essApp.getBooleanAttributeValue("addNewSchemaAttribute");
        boolean removeAndUpdateSchemaAttribute = essApp.getBooleanAttributeValue("removeAndUpdateSchemaAttribute");
        if(addNewSchemaAttribute || removeAndUpdateSchemaAttribute){
            Application freshApp = getProxiedApplication(proxiedName, null);
            BranoBexContext context = BranoBexFactory.getCurrentContext();
    
            // merge the fresh schema into the existing application and reload it
            BMCESSApplicationGenerator appGenerator = new BMCESSApplicationGenerator();
            appGenerator.modifyApplicationSchema(freshApp, existing, context, addNewSchemaAttribute, removeAndUpdateSchemaAttribute);
            existing = context.getObjectByName(Application.class, existing.getName());
        }
        
        return existing;
    }

    /**
     * Same field mapping as personToResourceObject, without profiles, organization or permissions,
     * and it needs _bmcEssUtil to exist already. Example of the name split: User Name "first
     * middle last" gives First Name "first" and Last Name "middle last"; a name without a space
     * sets neither.
     */
    Attributes<String,Object> getPersonMap(IEntityData person, Schema schema, BMCESSContext bmc) throws ConnectorException {

        Attributes map = _bmcEssUtil.buildMapFromESSObject(person);

        _application = getApplication();

        if(Util.isNotNullOrEmpty(_application.getStringAttributeValue("applicationIsNotMultiplexed")) && _application.getStringAttributeValue("applicationIsNotMultiplexed").equalsIgnoreCase("true")){
            if (log.isWarnEnabled())
                log.warn(_application.getName() + "is not Multiplexed");
        } else {
            //Add the account to the composite identity entity
            String uid = map.getString("user_id");
            if(uid != null)
                map.put("IIQMultiplexIdentity", uid);
        }

        map = _bmcEssUtil.convertAttributeNames(schema, map);

        // If we got a Display Name split it into FirstName and LastName.
        String displayName = map.getString("User Name");
        if (displayName != null)
        {
            int i = displayName.indexOf(" ");
            if (i != -1)
            {
               String first = displayName.substring(0, i);
               map.put("First Name", first);

               String last = displayName.substring(i + 1);
               map.put("Last Name", last);
            }
        }
        return map;
    }

    /**
     * Builds a person as an account object: mapped fields, multiplex identity, the name split,
     * profiles, organization name and, when the schema includes permissions, ESS admin rights as
     * direct permissions.
     */
    public ResourceObject personToResourceObject(BMCESSContext bmc, IEntityData person, Schema schema) throws ConnectorException
    {
        if (_bmcEssUtil == null)
            _bmcEssUtil = new BMCESSUtil(_application);

        Attributes map = _bmcEssUtil.buildMapFromESSObject(person);

        List permList =  new ArrayList();

        // Read before renaming, so it is the raw user_id. It is also the value matched against the
        // administrator list below.
        String userName = map.getString("user_id");

        _application = getApplication();

        if(Util.isNotNullOrEmpty(_application.getStringAttributeValue("applicationIsNotMultiplexed")) && _application.getStringAttributeValue("applicationIsNotMultiplexed").equalsIgnoreCase("true")){
            if (log.isWarnEnabled())
                log.warn(_application.getName() + "is not Multiplexed");
        } else {
            if (userName != null)
            {
                //Add the account to the composite identity entity
                map.put("IIQMultiplexIdentity", userName);
            }
        }

        map = _bmcEssUtil.convertAttributeNames(schema, map);

        // If we got a Display Name split it into FirstName and LastName.
        String displayName = map.getString("User Name");
        if (displayName != null)
        {
            int i = displayName.indexOf(" ");
            if (i != -1)
            {
               String first = displayName.substring(0, i);
               map.put("First Name", first);

               String last = displayName.substring(i + 1);
               map.put("Last Name", last);
            }
        }

        // Profiles are fetched only when the schema defines a Profiles attribute, which saves a
        // server call per person otherwise.
        if (schema.getAttributeDefinition("Profiles") != null) {

            List profiles = _bmcEssUtil.getProfilesNamesForPerson(bmc, person);

            if (Util.size(profiles) > 0)
                map.put("Profiles", profiles);
        }

        // Uses the renamed attribute. resolveOrgName throws when the id matches no organization or
        // several, and that aborts the whole conversion.
        String orgId = map.getString("Organization ID");
        if (orgId != null) {
            String orgName = resolveOrgName(bmc, orgId);
            if (orgName != null)
                map.put("Organization", orgName);
        }

        // add the managed system admin rights as direct permissions
        if (!schema.includePermissions()) {
            // Without permissions in the schema, no directPermissions attribute is set at all.
            return buildResourceObjectFromMap(schema, map); 
        }

        // Administrator data is read once per connector instance, through the first bmc seen, and
        // reused for later persons.
        if (_essAdmin == null)
            _essAdmin = new ESSAdminInfo(bmc);

        if (admins == null)
            admins = _essAdmin.getAdmins();

        if (admins != null && admins.contains(userName)) {
            List msAdminList = _essAdmin.getManagedSystemAdmin(userName);
            if (msAdminList != null) {
                Iterator it = msAdminList.iterator();

                while(it.hasNext())
                {
                    ESSEntityData msadmin = (ESSEntityData)it.next();
                    if (msadmin != null)
                    {
                        Permission p = new Permission();
                        String target = "";
                        String accesRight ="";
                        // Example: rss_name SYS1, rss_type TYPEA, rss_user_name a1 and full_access
                        // "1" give target "SYS1/TYPEA/a1" with FULL_ACCESS. Any other full_access
                        // value gives LIMITED_ACCESS.
                        target = msadmin.getAttributeValue("rss_name") + "/"
                                + msadmin.getAttributeValue("rss_type") + "/"
                                + msadmin.getAttributeValue("rss_user_name");
                        accesRight = (msadmin.getAttributeValue("full_access").equalsIgnoreCase("1")) ? "FULL_ACCESS":"LIMITED_ACCESS";
                        p.setTarget(target);
                        p.setRights(accesRight);
                        permList.add(p);
                    }
                }
            }
        }

        // Set even when empty, so a non-admin, or an admin with no managed systems, gets an empty
        // list.
        map.put("directPermissions",permList);
        ResourceObject ro = buildResourceObjectFromMap(schema, map);

        return ro;
    }
    // tracing join point descriptors of the members below
    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_36;
    private static JoinPoint.StaticPart ajc$tjp_37;
    private static JoinPoint.StaticPart ajc$tjp_38;
    private static JoinPoint.StaticPart ajc$tjp_39;
    private static JoinPoint.StaticPart ajc$tjp_40;
    private static JoinPoint.StaticPart ajc$tjp_41;
    private static JoinPoint.StaticPart ajc$tjp_42;
    private static JoinPoint.StaticPart ajc$tjp_43;
    /**
     * The single tracing aspect instance for this class, which localAspectOf returns to every
     * traced method below.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.ctsa.BMCESSInternalConnector");

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

	/**
	 * This method returns resource object instance of a group
	 * @param mgrSystem -- ess object
	 * @param group -- currently processing group
	 * @return resourceObject --resource object instance for group
	 * @throws ConnectorException
	 */
	protected ResourceObject groupToResourceObject(IESSCredentials mgrSystem, IEntityData group) throws ConnectorException {
        // Each traced method below builds a join point from its static part and arguments and
        // reports entry. It then reports exit with the return value, or reports any Throwable and
        // rethrows it unchanged.
        JoinPoint point = Factory.makeJP(ajc$tjp_35, this, this, mgrSystem, group);
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        ResourceObject resourceObjectToReturn= null;
		if (_bmcEssUtil == null)
			_bmcEssUtil = new BMCESSUtil(_application);

		// Needs a target application, since the group schema comes from the target and not from
		// the ESS application.
		Schema schema = getTargetApplication().getSchema("group");
		Attributes map = _bmcEssUtil.buildMapFromESSObject(group);
		//convert name of attributes from ess to name set at schema
		map = _bmcEssUtil.convertAttributeNames(schema, map);
		resourceObjectToReturn= buildResourceObjectFromMap(schema, map);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, resourceObjectToReturn);
        return resourceObjectToReturn;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
	}
	/**
	 * This method returns resource object instance of profile
	 * @param mgrSystem -- ess object
	 * @param profile -- currently processing profile
	 * @return ResourceObject --resource object instance for profile
	 * @throws ConnectorException
	 */
	@SuppressWarnings({ "unchecked" })
	protected ResourceObject profileToResourceObject(BMCESSContext mgrSystem, IEntityData profile) throws ConnectorException {
        JoinPoint point = Factory.makeJP(ajc$tjp_36, this, this, mgrSystem, profile);
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        ResourceObject resourceObjectToReturn= null;
		if (_bmcEssUtil == null)
			_bmcEssUtil = new BMCESSUtil(_application);
		if(_bmcEssEnityObjProvider == null)
			_bmcEssEnityObjProvider = new BMCESSEntityObjectProvider(_application);
		// Profiles use the ESS application's own group schema.
		Schema schema = getSchema("group");
		Attributes map = _bmcEssUtil.buildMapFromESSObject(profile);
		//convert name of attributes from ess to name set at schema
		map = _bmcEssUtil.convertAttributeNames(schema, map);
		//adding group entity in profile
		List<String> listOfGroups =  _bmcEssUtil.getGroupsAssignedByProfile(mgrSystem, profile);
		// Group Connections is set only when the profile assigns at least one group.
		if (listOfGroups != null && listOfGroups.size() > 0) {
			map.put("Group Connections", (ArrayList)listOfGroups);
		}

		ArrayList<String> profParents = null;
		// hierarchicalProfileView must be present and true. The parent profile names are then
		// added as Parent Profile after the object is built, so they skip the multi-valued
		// conversion.
		if (this.getApplication().getStringAttributeValue(
				"hierarchicalProfileView") != null
				&& this.getApplication().getBooleanAttributeValue(
						"hierarchicalProfileView")) {

			profParents = (ArrayList<String>)_bmcEssEnityObjProvider.getHierarchialProfile(map,
					mgrSystem);
		}
		if (profParents != null) {
			ResourceObject profObj = buildResourceObjectFromMap(schema, map);
			profObj.put("Parent Profile", profParents);
            resourceObjectToReturn= profObj;
		}else {
		    ResourceObject profObj = buildResourceObjectFromMap(schema, map);
            resourceObjectToReturn= profObj;
		}
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, resourceObjectToReturn);
        return resourceObjectToReturn;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
	}
	/**
	 * This method constructs resource object from map
	 * @param schema --- account/group schema
	 * @param attrs -- attributes of single entity ,it can be account or single attribute
	 * @return resourceObject
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public  ResourceObject buildResourceObjectFromMap(Schema schema, Map<String,Object> attrs) {
        JoinPoint point = Factory.makeJP(ajc$tjp_37, this, this, schema, attrs);
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        ResourceObject obj = null;
		if(_bmcEssUtil == null)
			_bmcEssUtil = new BMCESSUtil(_application);
		try{
		  // Multi-valued attributes are converted first, and the base class then builds the object
		  // from the converted map.
		  obj = super.buildResourceObjectFromMap(schema,
				_bmcEssUtil.convertMultiValuedAttributes(schema, attrs,this.getApplication()));
		}catch(Exception e){
			if (e.getMessage() != null) {
				String entityType = schema.getObjectType();
				// A coerce failure names the attribute between the first [ and the first ]:
				// "Unable to coerce attribute [Phone] ..." gives Phone. It is rethrown as
				// NoSuchElementException naming the managed system from the map; iterator next
				// methods pass this unchecked exception on.
				if (e.getMessage().contains("Unable to coerce attribute")) {
					String attribute = null;
					String entityName = null;
					String MSName = attrs.get("Managed System Name")+"::"+attrs.get("Managed System Type");
					attribute = e.getMessage().substring(e.getMessage().indexOf("[") + 1,
									e.getMessage().indexOf("]"));
					if (log.isErrorEnabled()) {
						entityName = (String) attrs.get("ug_key_name");
						if (Util.isAnyNullOrEmpty(entityName))
							entityName = (String) attrs.get("rss_user_key_name");

						log.error("Error aggregating " + entityType + " [" + entityName
								+ "]. The data type of Attribute [" + attribute
								+ "] in the Application [" + MSName
								+ "] must be of type String");
					}
					throw new NoSuchElementException("Error aggregating " + entityType
							+ " [" + entityName + "]. The data type of Attribute [" + attribute
							+ "] in the Application [" + MSName + "] must be of type String");

				}
			}
			// Any other failure is wrapped in a RuntimeException.
			throw new RuntimeException(e);
		}
		// disableSchemaFiltering replaces the built attributes with the whole input map, including
		// fields the schema does not define.
		if (getBooleanAttribute("disableSchemaFiltering")) {

			obj.setAttributes((Attributes) attrs);

		}
		if (obj != null) {

			// Revoked and locked map to the IIQDisabled and IIQLocked flags, and only true values
			// are written.
			if (_bmcEssUtil.getBooleanAttributeInternal(obj, "Revoked")) {
				obj.put("IIQDisabled", new Boolean(true));
			}
			if (_bmcEssUtil.getBooleanAttributeInternal(obj, "locked")) {
				obj.put("IIQLocked", new Boolean(true));
			}
			
			// Organization from the input map is copied even if the schema does not list it.
			if(attrs.get("Organization") != null) {
				String orgName = (String) attrs.get("Organization");
	            if(!Util.isNullOrEmpty(orgName)) {
	            	obj.put("Organization", orgName);
	            }
			}
		}
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, obj);
        return obj;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
	}
	@Override
	public Application getProxiedApplication(final String mailingName, final Map<String,Object> mailingOpts) 
					throws ConnectorException {
        JoinPoint point = Factory.makeJP(ajc$tjp_38, this, this, mailingName, mailingOpts);
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        Application app =null;
		if(_bmcEssEnityObjProvider ==null)
			_bmcEssEnityObjProvider = new BMCESSEntityObjectProvider(_application);
		// Locks on the class, so lookups from every connector instance run one at a time.
		synchronized (BMCESSInternalConnector.class) {
			try {
				// In generator mode the caller's connection is used as is. Otherwise a new one is
				// opened here and closed in finally.
				if (_bmc == null || !isAppGenrator) {
					_bmc= this.connect(null);
				}

				// Example: "SYS1::TYPEA" gives name SYS1 and type TYPEA; "SYS1" or "a::b::c"
				// throws.
				String[] sp = mailingName.split("::");
				if (sp.length != 2) {
					throw new ConnectorException("Invalid multiplexed application name [" + mailingName + "] length["
								+ sp.length + "]");
				}
				String mrname = sp[0];
				String type = sp[1];
				if (log.isDebugEnabled()) {
					log.debug("mrname[" + mrname + "] type[" + type + "]");
				}
				IEntityData resource = _bmcEssEnityObjProvider
						.getManagedSystem(_bmc, mrname, type);
				app = managedSystemToApplication(_bmc, resource);
				_appCache.put(mailingName, app);
			} finally {
				if (_bmc != null && !isAppGenrator) {
					_bmc.close(_application.getName(), null/* conn */);
				}
			}

		}
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, app);
        return app;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
	}
	/**
	 * This method looks up the application object of the supplied multiplexed application
	 * by name or proxied name
	 * @param mailingName
	 * @return matching application or null
	 * @throws GeneralException 
	 */
	private Application getProxiedAppFromIIQ(String mailingName) throws GeneralException
	{
        JoinPoint point = Factory.makeJP(ajc$tjp_39, this, this, mailingName);
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        Application application =null;
		BranoBexContext _context = BranoBexFactory.getCurrentContext();
		application = _context.getObjectByName(Application.class, mailingName);
		// Looks up by name first, then queries proxiedName. More than one match throws, and no
		// match returns null.
		if (application == null) {
			QueryOptions ops = new QueryOptions();
			ops.add(Filter.eq("proxiedName", mailingName));
			@SuppressWarnings("unchecked")
			List<Application> apps = _context.getObjects(Application.class, ops);
			if (apps != null && apps.size() > 0) {
				if (apps.size() > 1)
					throw new GeneralException("Ambiguous proxied application: " + mailingName);
				application = apps.get(0);
			}
		}
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, application);
        return application;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
	}
	/**
	 * This method is for creating multiplexed application but using BMCESSContext object 
	 * @param mgrName --which represents multiplexed application e.g. RSA::SecurIDPlugin
	 * @param attributes  -- Properties from IIQ UI
	 * @param connection
	 * @return Application object
	 * @throws ConnectorException
	 */
	public Application getProxiedApplication(final String mgrName, final Map<String, Object> attributes, 
			final BMCESSContext connection) throws ConnectorException
	{
        JoinPoint point = Factory.makeJP(ajc$tjp_40, this, this, new Object[] { mgrName, attributes, connection });
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        Application app = null;
		// Puts this instance into generator mode for good, so the two-argument call below neither
		// opens nor closes _bmc.
		isAppGenrator=true;
		_bmc =connection;
		app = getProxiedApplication(mgrName, attributes);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, app);
        return app;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
		
	}

	/**
	 * Builds a proxied application for one managed system: the ESS application's attributes minus
	 * three search settings, the managed system's fields on top, then schemas, stub templates,
	 * correlation config, features and a form path. Example: rss_name SYS1 and rss_type TYPEA give
	 * name and proxied name "SYS1::TYPEA" and type "CTSA:TYPEA".
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Application managedSystemToApplication(BMCESSContext bmc, IEntityData system) 
			throws ConnectorException {
        JoinPoint point = Factory.makeJP(ajc$tjp_41, this, this, bmc, system);
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        Application applicationToReturn=null;
		if (_bmcEssUtil == null)
			_bmcEssUtil = new BMCESSUtil(_application);
		Attributes attrs = null;
		Application essApplication = this.getApplication();
		// copy base application attributes, delete unwanted ones
		Attributes baseAppAttrs = essApplication.getAttributes();
		if (baseAppAttrs != null) {
			attrs = new Attributes(baseAppAttrs);
			attrs.remove("iterateSearchFilter");
			attrs.remove("groupSearchFilter");
			attrs.remove("authSearchAttributes");
		} else {
			attrs = new Attributes();
		}
		// add managed system attributes
		Attributes map = _bmcEssUtil.buildMapFromESSObject(system);
		// Managed system fields are added last, so they override ESS application attributes with
		// the same key.
		attrs.putAll(map);

		String alName = attrs.getString("rss_name");
		String alType = attrs.getString("rss_type");
		Application application = new Application();
		application.setName(alName + "::" + alType);
		application.setProxiedName(alName + "::" + alType);
		application.setType("CTSA:" + alType);
		application.setConnector("branobex.connector.BMCESSConnector");
		application.setAttributes(attrs);
		application.setOwner(essApplication.getOwner());
		// build account and group schemas
		List schemas = _bmcEssUtil.buildSchemasFromManagedApplication(bmc, alType, getAttributes());
		application.setSchemas(schemas);
		// build stub templates
		List templates = _bmcEssUtil.buildStubTemplatesFromSchemas(application, schemas);
		if (Util.size(templates) > 0)
			application.setOldTemplates(templates);
		application.setAccountCorrelationConfig(this.getCorrelationConfig());
		// set the group attribute of the account schema
		Schema grSchema = application.getSchema("account");
		// Declares the account schema's Groups attribute as referring to group objects, matching
		// the Groups list that accountToResourceObject sets.
		grSchema.setGroupAttribute("Groups", "group");
		// enable some actions
		application.addFeature(Application.Feature.ENABLE);
		application.addFeature(Application.Feature.UNLOCK);
		application.addFeature(Application.Feature.MANAGER_LOOKUP);
		application.addFeature(Application.Feature.SEARCH);
		application.addFeature(Application.Feature.PASSWORD);

		applicationToReturn= setFromPathInApplication(essApplication, application);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, applicationToReturn);
        return applicationToReturn;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
	}


	Application setFromPathInApplication(Application _essApplication, Application childApplication) {
        JoinPoint point = Factory.makeJP(ajc$tjp_42, this, this, _essApplication, childApplication);
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        Application applicationToReturn=null;
		// Inherit the Form Path from the template and assign
		// it to the dynamically created Application
		String _appType = _essApplication.getType();
		Application template = null;
		// A missing template, or a lookup error that is logged at debug, leaves the form path
		// null.
		try {
			template = DefaultApplicationFactory.getTemplateByType(_appType);
		} catch (GeneralException ge) {
			if (log.isDebugEnabled()) {
				log.debug("Unable to get the application template by type",ge);
			}
		}
		String attributesForm = null;
		if (template != null) {
			attributesForm = template.getFormPath();
		}
		childApplication.setFormPath(attributesForm);
		applicationToReturn= childApplication;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, applicationToReturn);
        return applicationToReturn;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
	}
	/**
	 * This method returns configured or default correlation configuration 
	 * If it is not set form connector configuration then use default configuration
	 * @return default configuration or configuration set in APP IIQ configuration screen
	 * @throws ConnectorException
	 */
	private CorrelationConfig getCorrelationConfig() throws ConnectorException {
        JoinPoint point = Factory.makeJP(ajc$tjp_43, this, this);
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        CorrelationConfig correlationConfigToReturn = null;
		try {
			BranoBexContext ctx =BranoBexFactory.getCurrentContext();
			String configName = this.getStringAttribute("correlationConfigName");
			// Falls back to the named default when correlationConfigName is unset.
			if (configName == null) {
				configName = "ESS Account to Person Correlation";
			}
			correlationConfigToReturn= ctx.getObject(CorrelationConfig.class, configName);
		} catch (GeneralException e) {
			throw new ConnectorException(e);
		}
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, correlationConfigToReturn);
        return correlationConfigToReturn;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
	}

    /**
     * Maps an org id to its name and caches the answers. A miss asks ESS for organizations with
     * that org_id and needs exactly one; none or several throw ObjectNotFoundException.
     */
    public String resolveOrgName(final BMCESSContext bmc, String orgId)
            throws ConnectorException {

        if (_bmcEssEjbCxtFactory == null) {
            _bmcEssEjbCxtFactory = new BMCESSEJBContextFactory();
        }

        if (null == _orgNameMapping) {
            // access-ordered cache bounded by the "maxOrgCache" attribute
            _orgNameMapping = new LinkedHashMap<String, String>(1000, 0.75f, true) {
                private static final long serialVersionUID = 1L;

                // Runs after every insert and rereads maxOrgCache each time; a negative value
                // means 500. Example: limit 2 with ids A and B, a hit on A, then C drops B. A
                // limit of 0 keeps nothing.
                protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
                	int maxOrgCache = getIntAttribute("maxOrgCache");
                	if(maxOrgCache < 0) {
                		maxOrgCache = 500;
                	}
                	return size() > maxOrgCache;
                }
            };
        }

        // A cached null name cannot be told apart from a miss, so that id is looked up again.
        String orgName = _orgNameMapping.get(orgId);

        if (null != orgName) {
            return orgName;
        }

        // get the organization name
        List order = new ArrayList();
        // Passed as the field list of the call, so only org_name is requested.
        order.add(new FieldInfo("org_name"));
        IFilter filter = new ESSFilter();
        filter.setCriteria(new ESSCriteria("org_id", orgId, Operand.EQUALS, LogicalRelation.NONE));

        IESSList objectList = null;
		try {
			objectList = _bmcEssEjbCxtFactory
					.getOrganizationEntity(bmc.getContext(),_application.getName()).list(
							bmc.getCredentials(), BMCESSConstants.MAX_ROWS,
							filter, null, order);
		} catch (ESSServiceException e) {
			throw new ConnectorException(e);
		} catch (RemoteException e) {
			throw new ConnectorException(e);
	   }
		
        if (Util.size(objectList) == 0 ) {
            throw new ObjectNotFoundException("Could not find organization[" + orgId + "].");
        }
        // If we find more that one org we should throw an exception
        else if (Util.size(objectList) != 1) {
            throw new ObjectNotFoundException("Looking for Organization [" + orgId
                    + "] and found multiple results.  There were" + objectList.size() + " entries returned.");
        } else {

            IEntityData org = (IEntityData) objectList.get(0);

            orgName = org.getAttributeValue("org_name");
            _orgNameMapping.put(orgId, orgName);

        }

        return orgName;

    }

	/**
	 * Saves aggregationStartTime on the target application, or on the ESS application when there
	 * is no target, under the account or group attribute chosen by isAccountAgg. It then commits
	 * and clears isAccountAgg. Errors are printed, not thrown, so close still releases the
	 * connection.
	 */
	void setLastSuccessfulAggTimeInApp() {
		// last successful aggregation
		try {
			BranoBexContext ctx = BranoBexFactory.getCurrentContext();
			branobex.object.Application app = getTargetApplication();
			if (null == app) {
				app = getApplication();
			}

			if (isAccountAgg) {
				app.setAttribute("lastSuccessfulAccountAggStartTime",
						aggregationStartTime);
			} else {
				app.setAttribute("lastSuccessfulAccountGrpAggStartTime",
						aggregationStartTime);
			}
			ctx.saveObject(app);
			ctx.commitTransaction();

			isAccountAgg = false;
		} catch (GeneralException e) {
			e.printStackTrace();
		}
	}

    /**
     * Return the right application object in 
     * case ESS Filter string has to be used
     */
    branobex.object.Application getApplicationForFilterString() {
    	branobex.object.Application app = getTargetApplication();
    	if (null != app && !getBooleanAttribute("useEssFilterString")) {
    		return app;
    	} else {
    		return getApplication();
    	}
    }

    
    /**
     * Appends a criterion that only opens a bracket. Criteria added after it, up to closeBracket,
     * form one group, as in rss_name AND rss_type AND ( a b ).
     */
    void openBracket(IFilter filter) {
        ICriteria openingBracket = new ESSCriteria();
        openingBracket.openBracket();
        filter.setCriteria(openingBracket);
    }

    private void closeBracket(IFilter filter) {
        ICriteria closingBracket = new ESSCriteria();
        closingBracket.closeBracket();
        filter.setCriteria(closingBracket);
    }

    /* Iterates over ESS profiles, fetching them block by block */
    protected class ESSProfileIterator extends ESSIterator {
        Iterator<IEntityData> _profileObjectIterator;

        public ESSProfileIterator(Schema schema, Filter filter, Map<String,Object> ops) {
            super(schema, filter, ops);
            _filter = filter;
            _options = ops;
            _profileObjectIterator = null;
        }
    
        @Override
        public void prepare() throws ConnectorException {
            super.prepare();
            // Opens a server-side iteration over profiles sorted by jc_name, using the prepared
            // filter. An id of 0 or less means nothing was opened, and hasNext then answers false.
            _iteratorId = openProfileIterator();
            if(_iteratorId > 0)
                _profileObjectIterator = getNextBlockOfProfiles();
        }
    
        @Override
        public boolean hasNext() {
            boolean nextflag = false;
            // Each exhausted block is replaced by the next one until an object appears. A missing
            // block ends the loop and marks the aggregation as completed.
            if(_profileObjectIterator != null)
                do {
                    nextflag = _profileObjectIterator.hasNext();
                    if (nextflag == true)
                        break;
                    _profileObjectIterator = getNextBlockOfProfiles();
                    if (_profileObjectIterator == null) {
                        successfulEndOfAggregation = true;
                        break;
                    }
                } while(nextflag != true);
            return nextflag;
        }
    
        @Override
        public ResourceObject next() {
            ResourceObject obj = null;
            if(_profileObjectIterator != null)
                try {
                    // A ConnectorException becomes a RuntimeException because Iterator.next cannot
                    // throw checked exceptions.
                    obj = profileToResourceObject(_bmc, _profileObjectIterator.next());
                } catch(ConnectorException e) {
                    throw new RuntimeException(e);
                }
            if(obj == null)
                throw new NoSuchElementException();
            return obj;
        }
    
        private long openProfileIterator() throws ConnectorException {
            long iteratorId = 0L;
            try {
                ISort sort = new ESSSort();
                IFilter filter = essFilter;
                sort.setCriteria(new SortCriteria(true, "jc_name", true));
                iteratorId = _bmcEssEjbCxtFactory.getProfileEntity(_bmc.getContext(), BMCESSInternalConnector.this._application.getName()).openIterativeList(_bmc.getCredentials(), BMCESSConstants.MAX_ROWS, filter, sort, null);
            } catch(RemoteException e) {
                throw new ConnectorException(e.toString());
            } catch(ESSServiceException e) {
                throw new ConnectorException(e.toString());
            }
            return iteratorId;
        }
    
        private Iterator<IEntityData> getNextBlockOfProfiles() {
            Application _application = BMCESSInternalConnector.this.getApplication();
            // hierarchicalProfileView must be present and true to read through the provider, which
            // also pages by _iteratorId and _blockSize. The plain branch returns null on an empty
            // block, which ends the iteration.
            if(_application.getStringAttributeValue("hierarchicalProfileView") != null && _application.getBooleanAttributeValue("hierarchicalProfileView")) {
                Iterator<IEntityData> profiles = null;
                try {
                    profiles = _bmcEssEnityObjProvider.getAllHierarchicalProfiles(_bmc, _iteratorId, _blockSize);
                } catch(Exception e) {
                    throw new RuntimeException((new StringBuilder("Error while fetching all profiles. ")).append(e.toString()).toString());
                }
                return profiles;
            } else {
                try {
                    List<IEntityData> profiles = _bmcEssEjbCxtFactory.getProfileEntity(_bmc.getContext(), _application.getName()).listIteration(_bmc.getCredentials(), _iteratorId, _blockSize);
                    if(Util.size(profiles) > 0)
                        _profileObjectIterator = profiles.iterator();
                    else
                        _profileObjectIterator = null;
                } catch(Exception e) {
                    throw new RuntimeException((new StringBuilder("Error while iterating. ")).append(e.toString()).toString());
                }
                return _profileObjectIterator;
            }
        }
    }

    /**
     * Iterates one managed system's accounts, those whose rss_name and rss_type equal the target
     * application's, block by block. Each account is converted with accountToResourceObject.
     */
    protected class ESSAccountIterator extends ESSIterator {
        
        Iterator<IEntityData> _accountObjectIterator; // Iterator for list of ESS user objects 
        Map<String, Set<String>> _profileCache;
        Application _proxy;        

        public ESSAccountIterator(Schema schema, Filter filter, Map<String, Object> options) {
            super(schema, filter, options);
            _filter = filter;
            _options = options;
            _accountObjectIterator = null;            
        }

        @Override
        public void prepare() throws ConnectorException {
            
            super.prepare();

            // Access-ordered cache, bounded by the "maxProfileCache" attribute (default 100)
            _profileCache = new LinkedHashMap<String, Set<String>>(500, 0.75F, true) {

              private static final long serialVersionUID = 1L;

              @Override
              protected boolean removeEldestEntry(Map.Entry eldest) {

                // The limit is reread on each insert, so changing the attribute takes effect on
                // the next insert.
                int limit = getIntAttribute("maxProfileCache");
                if (limit < 1) {
                  limit = 100;
                }
                return this.size() > limit;
              }
            };            

            // Needs a target application; iterateObjects only creates this iterator when there is
            // one.
            _proxy = getTargetApplication().getProxy();
            
            _iteratorId = openAccountIterator();
            if (_iteratorId > 0) {
                _accountObjectIterator = getNextBlockOfAccounts();                
            }        
        }

        @Override
        public boolean hasNext() {

            if (_accountObjectIterator == null) {
                return false;
            }

            // Empty blocks are skipped. A null block ends the iteration and marks it successful.
            while (true) {
                boolean hasNext = _accountObjectIterator.hasNext();
                if (hasNext) {
                    return true;
                }

                // Get next block from ESS
                _accountObjectIterator = getNextBlockOfAccounts();
                if (_accountObjectIterator == null) {
                    successfulEndOfAggregation = true;
                    return false;
                }
            }
        }

        @Override
        public ResourceObject next() {
            ResourceObject object = null;
            if (_accountObjectIterator != null) {
                try {
                    IEntityData account = _accountObjectIterator.next();
                    object = accountToResourceObject(_bmc, account);                    
                } catch(ConnectorException ex) {
                    throw new RuntimeException(ex);
                }
            }

            if (object == null) {
                throw new NoSuchElementException();
            }

            return object;
        }

        /**
         * This is to open an iteration on all User objects of the application in ESS.
         * @return    A unique identifier for the iteration
         * @throws ConnectorException
         */
        private long openAccountIterator() throws ConnectorException {

            long iteratorId = 0;
            // The schema-based field list built in prepare, or null when attribute filtering is
            // off.
            List ebffFields = returnFields;

            Application app = getTargetApplication();

            // Get the MR instance name from application.
            String mrName = (String)app.getAttributeValue("rss_name");
            String type = (String)app.getAttributeValue("rss_type");
            // Build the filter used for master reference filtering
            IFilter filters = new ESSFilter();
            // Add MR to filter
            com.bmc.security.ess.services.ICriteria mrCrit = new ESSCriteria("rss_name", mrName, com.bmc.security.ess.services.Operand.EQUALS, LogicalRelation.AND );
            // Example: target SYS1::TYPEA with prepared criteria a and b gives rss_name=SYS1 AND
            // rss_type=TYPEA AND ( a b ). The prepared criteria keep their own relations inside
            // the brackets.
            filters.setCriteria(mrCrit);

            // Add profile type to filter
            com.bmc.security.ess.services.ICriteria typeCrit = new ESSCriteria("rss_type", type, Operand.EQUALS, LogicalRelation.AND);
            filters.setCriteria(typeCrit);
            // Add all other identity entity filter conditions from connector            

            if ((essFilter != null ) && (essFilter.getCriterias().size() > 0)) {
                Iterator<ICriteria> critItr = essFilter.getCriterias().iterator();
                openBracket(filters);
                while (critItr.hasNext()) {
                    filters.setCriteria(critItr.next());
                }
                closeBracket(filters);
            }
            
            try {

                iteratorId = _bmcEssEjbCxtFactory.getAccountEntity(_bmc.getContext(), _application.getName())
                        .openIterativeList(_bmc.getCredentials(), BMCESSConstants.MAX_ROWS, filters, null, ebffFields);

            } catch (RemoteException ex) {
                throw new ConnectorException(ex.toString());
            } catch (ESSServiceException ex) {
                throw new ConnectorException(ex.toString());
            }
            return iteratorId;
        }

        private Iterator<IEntityData> getNextBlockOfAccounts() {
            try {
                // Replaces the field as well as returning it, and an empty block gives null. Any
                // error becomes a RuntimeException so hasNext and prepare can call this method
                // without handling checked exceptions.
                List<IEntityData> accounts = _bmcEssEjbCxtFactory.getAccountEntity(_bmc.getContext(), _application.getName()).listIteration(_bmc.getCredentials(), _iteratorId, _blockSize);
                if (Util.size(accounts) > 0) {
                    _accountObjectIterator = accounts.iterator();   
                } else {
                    _accountObjectIterator = null;
                }                                
            } catch(Exception e) {
                throw new RuntimeException("Error while iterating. " + e.toString());
            }


            return _accountObjectIterator;
        }                
    }
	
	/**
	 * Iterator that implements iteration over groups in BMC
	 */
	protected class ESSGroupIterator extends ESSIterator {
		
		Iterator<IEntityData> _groupObjectIterator;

		/**
		 * Constructor for group iterator
		 * @param schema
		 *            Schema of the iterated objects
		 * @param filter
		 *            Object containing filter conditions for openGroupIterator
		 *            API
		 * @param options
		 *            Optional paramerers for openGroupIterato API
		 */
		public ESSGroupIterator(Schema schema, Filter filter,
				Map<String, Object> options) {
			super(schema, filter, options);
			_filter = filter;
			_options = options;
			_groupObjectIterator = null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see AbstractObjectIterator#prepare()
		 */
		@Override
		public void prepare() throws ConnectorException {
			super.prepare();
			_iteratorId = openGroupIterator();
			// if iteratorId is not zero, get first set of group data for the
			// iterator
			if (_iteratorId > 0) {
				_groupObjectIterator = getNextBlockOfGroups();
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Iterator#hasNext()
		 */
		@Override
		public boolean hasNext() {
			boolean hasNext = false;
			if(_groupObjectIterator != null) {
				do {
					// Check if group object iterator has more items available.
					// If not
					// get next block of records
					hasNext = _groupObjectIterator.hasNext();
					if (!hasNext) {
						_groupObjectIterator = getNextBlockOfGroups();
						// This indicates end of iteration. Set the instance
						// flag for group
						// iterator
						if (_groupObjectIterator == null) {
							successfulEndOfAggregation = true;
							break;
						}
					}

				} while (!hasNext);
			}
			return hasNext;

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Iterator#next()
		 */
		@Override
		public ResourceObject next() {
			ResourceObject obj = null;
			if(_groupObjectIterator != null) {
				try {
					obj = groupToResourceObject(_bmc.getCredentials(),_groupObjectIterator.next());
				} catch (ConnectorException e) {
					throw new RuntimeException(e);
				}
			}
			if (obj == null) {
				throw new NoSuchElementException();
			}
			return obj;
		}

		/**
		 * This method invokes openGroupIterator API and returns iterator id
		 * 
		 * @return iteratorId The unique id to refer to the iterator object.
		 */
		private long openGroupIterator() throws ConnectorException {
			// fields stays null, so groups are requested without a return field list, unlike
			// accounts. Results come sorted by ug_name.
			long iteratorId = 0;
			List fields = null;
			Application app = getTargetApplication();
			String mrName = (String)app.getAttributeValue("rss_name");
			String type = (String)app.getAttributeValue("rss_type");

			ICriteria  criteria = null;
			IFilter filter = new ESSFilter();
			filter.setCriteria(new ESSCriteria("rss_name",mrName,Operand.EQUALS,LogicalRelation.AND));
			filter.setCriteria(new ESSCriteria("rss_type",type,Operand.EQUALS,LogicalRelation.AND));
			if(essFilter != null && essFilter.getCriterias().size() > 0)
			{
				Iterator it = essFilter.getCriterias().iterator();
				openBracket(filter);
				while(it.hasNext())
				{	
					filter.setCriteria((ICriteria) it.next());
				}
				closeBracket(filter);
			}
			try {
				ISort sort = new ESSSort();
				sort.setCriteria(new SortCriteria(true, "ug_name", true));
				iteratorId = _bmcEssEjbCxtFactory.getGroupEntity(_bmc.getContext(),_application.getName()).openIterativeList(_bmc.getCredentials(),BMCESSConstants.MAX_ROWS, filter, sort, fields);
				
			} catch (RemoteException e) {
				throw new ConnectorException(e.toString());
			} catch (ESSServiceException e) {
				throw new ConnectorException(e.toString());
			}
			return iteratorId;
		}

		/**
		 * This method returns iterator over a List containing block size
		 * records of group data
		 * 
		 * @return iterator over the next block, or null when no more groups
		 */
		private Iterator<IEntityData> getNextBlockOfGroups() {
			List<IEntityData> groups = null;
			try {
				// Same contract as the account version: the field is replaced, and null means the
				// end.
				groups = _bmcEssEjbCxtFactory.getGroupEntity(_bmc.getContext(),_application.getName()).listIteration(_bmc.getCredentials(),_iteratorId, _blockSize);
				if (Util.size(groups) > 0) {
					_groupObjectIterator = groups.iterator();
				} else {
					_groupObjectIterator = null;
				}
			} catch (Exception e) {
				throw new RuntimeException("Error while iterating. "
						+ e.toString());
			}
			return _groupObjectIterator;
		}
	}
    
    /**
     * Wraps one ghost account as a one-object iterator. hasNext also sets
     * successfulEndOfAggregation: true once the object has been taken, false while it is still
     * there.
     */
    protected class OrphanIterator implements Iterator<ResourceObject> {
        
        IEntityData _account;
        ResourceObject _personRO;
        BMCESSContext _bmc;
        Iterator<ResourceObject> _internalIterator;
        Map<String, Set<String>> _profileGroupMapping;

        Schema _schema;

        private OrphanIterator() {
            _account = null;
            _profileGroupMapping = new LinkedHashMap<String, Set<String>>(
                    500,.75f,true) {

                private static final long serialVersionUID = 1L;

                protected boolean removeEldestEntry(Map<String, String> eldest) {
                    
                    int maxSize = getIntAttribute("maxProfileCache");
                    
                    if (maxSize < 1)
                        maxSize = 100;
                    
                    return size() > maxSize; 
                }
            };        
        }
        
        public OrphanIterator(BMCESSContext bmc, IEntityData person, Schema schema) {
            this();
            _bmc = bmc;
            _account = person;
            
            _schema = schema;

        }

        private void prepare() throws ConnectorException {

            List<ResourceObject> objs = new ArrayList<ResourceObject>();

            boolean includeAccounts = true;

            if (includeAccounts) {

                List<ResourceObject> accounts;

                accounts = buildAccountList();

                if (Util.size(accounts) > 0)
                    objs.addAll(accounts);
            }

            if (objs.size() > 0) {
                _internalIterator = objs.iterator();

            }
        }

        public boolean hasNext() {

            boolean hasNext = false;

            if (_internalIterator != null) {
                hasNext = _internalIterator.hasNext();
            }

            if (!hasNext) {
                successfulEndOfAggregation = true;

            } else
                successfulEndOfAggregation = false;

            return hasNext;
        }

        /**
         * Returns the next user (ResourceObject) from the initialized
         * internal iterator.
         */
        public ResourceObject next() {

            ResourceObject nextUser = null;

            if (_internalIterator != null)
                nextUser = _internalIterator.next();

            return nextUser;
        }

        public void remove() {
            throw new UnsupportedOperationException("Remove is unsupported.");
        }

        /**
         * Any failure, checked or not, becomes a ConnectorException carrying the original
         * exception's toString text.
         */
        private List<ResourceObject> buildAccountList() throws ConnectorException {

            ArrayList<ResourceObject> objs = new ArrayList<ResourceObject>();

            try {
                ResourceObject obj = accountToResourceObject(_bmc, _account);
                objs.add(obj);
                if (log.isDebugEnabled())
                    log.debug(" buildAccountList for orphan==> " + objs.size());
            } catch (Exception acce) {
                throw new ConnectorException(acce.toString());
            }

            return (Util.size(objs) > 0) ? objs : null;
        }


    }

    /**
     * Yields one person's objects: the person first, then, when accounts are included, every ESS
     * account connected to that person.
     */
    protected class PersonIterator implements Iterator<ResourceObject>
    {
        IEntityData _person;
        ResourceObject _personRO;

        // We ned a handle to this so that we can get a handle to the other entities
        // as needed.
        BMCESSContext _bmc;

        //The internal ResourceObject Iterator containing user data.
        Iterator<ResourceObject> _internalIterator;

        Map<String, Set<String>> _profileGroupMapping;
        // Schema used to build the person resource object.
        Schema _schema;

        // Private no-arg constructor, chained from the public one.
        private PersonIterator() { 
            _person = null;
        }

        /**
         * Creates the PersonIterator.
         * @param person
         */
        public PersonIterator(BMCESSContext bmc, IEntityData person, Schema schema) {
             this();
             _bmc    = bmc;
             _person = person;
             _schema = schema;
        }

        // Prepare the Iterator for processing.
        private void prepare() throws ConnectorException
        {
            // The List that will contain all of the RO's for this
            // person.
            List<ResourceObject> objects = new ArrayList<ResourceObject>();

            // get the person first.
            boolean includePerson = true;
            if (includePerson) {
                _personRO = personToResourceObject(_bmc, _person, _schema);
                objects.add(_personRO);
            }

            // Now -- add in the account.
            boolean includeAccounts = false;
            // The includeAccounts attribute is only consulted when
            // _includeAccounts is set.
            if (_includeAccounts) {
                // Accounts need both the run-wide _includeAccounts and the includeAccounts
                // attribute. prepareFilter sets _includeAccounts from that same attribute only for
                // runs without a caller filter.
                boolean value = getBooleanAttribute("includeAccounts");
                includeAccounts = value;
            }

            if (includeAccounts) {
                List<ResourceObject> accounts = buildAccountList();
                if (Util.size(accounts)  > 0) {
                    objects.addAll(accounts);
                }
            }

            // Done with any setup now.
            // Point to the iterator if there are
            // any items.
            int s = objects.size();
            if (s > 0) {
                _internalIterator = objects.iterator();
            }
        }

        @Override
        public boolean hasNext()
        {
            boolean hasNext = false;
            if (_internalIterator != null) 
                hasNext = _internalIterator.hasNext();

            // Exhausting one person's objects sets the flag, and the next person's first check
            // clears it, so it ends true only when the last check found nothing left.
            if ( !hasNext )
                successfulEndOfAggregation = true;
            else
                successfulEndOfAggregation = false;    

            return (hasNext);
        }

        @Override
        public ResourceObject next()
        {
            ResourceObject data = null;
            if (_internalIterator != null) 
                data = _internalIterator.next();
            return (data);
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException("Remove is unsupported.");
        }

        /**
         * Builds the List of Account Resource Objects
         * 
         * @return List of Account Resource objects.
         * 
         * @throws ConnectorException
         */
        private List<ResourceObject> buildAccountList() throws ConnectorException {

            // find the accounts and build resource objects out of them.
            ArrayList<ResourceObject> objs = new ArrayList<ResourceObject>();


            // Create the BMCESSEJBContextFactory if it doesn't exist.
            if (_bmcEssEjbCxtFactory == null) {
                _bmcEssEjbCxtFactory = new BMCESSEJBContextFactory();
            }

            try {

                // Reads up to BMCESSConstants.MAX_ROWS accounts connected to this person's primary
                // key in one call.
                IEntityPK pk = _person.getPK();
                if (log.isDebugEnabled()) {
                    log.debug("about to iterate over accounts.");
                }
                IESSList accountList =
                    _bmcEssEjbCxtFactory.getAccountEntity(
                        _bmc.getContext(),
                        _application.getName()
                    ).listAccountsConnectedToPerson(
                        _bmc.getCredentials(),
                        (PersonPK)pk,
                        true,
                        BMCESSConstants.MAX_ROWS,
                        null,
                        null,
                        null
                    );

                // Process the List now.
                // This includes translating the Accounts into
                // BranoBex terms.
                if (accountList != null) {
                    if (log.isDebugEnabled())
                        log.debug("accounts[" + accountList.size() + "] were returned.");
                    Iterator i = accountList.iterator();
                    while (i.hasNext()) {
                        IEntityData account = (IEntityData) i.next();
                        // this call translates and allocates
                        ResourceObject ro = accountToResourceObject(_bmc, account);
                        objs.add(ro);
                    }
                }
                else {
                    if (log.isDebugEnabled())
                        log.debug("no accounts found for [" + _person + "]");
                }

            } catch (RemoteException ex) {
                throw new ConnectorException (ex.toString());
            } catch (ESSServiceException ex2) {
                throw new ConnectorException (ex2.toString());
            }

            // An empty result is returned as null. prepare checks the size, so both cases mean no
            // accounts.
            return (Util.size(objs) > 0 ? objs : null);
        }
    }


    /**
     * Iterates over the persons and, when accounts are included,
     * over the orphan accounts.
     */
    protected class ESSPersonIterator extends ESSIterator
    {
        Iterator<IEntityData> _personObjectIterator;
        PersonIterator _currentIterator;

        /**
         * True until the filtered path has taken its one person; after that the filtered iteration
         * ends.
         */
        boolean getSinglePersonWithFilter = true;
        
	Iterator<IEntityData> _orpPersonObjectIterator;
	OrphanIterator _currentOrphanIterator;

	/**
	 * Switches the unfiltered path from persons to ghost accounts once persons run out and
	 * accounts are included. next then reads from the orphan iterator.
	 */
	boolean fetchOrphan = false;
	
	// an iterator handle for the Ghost Account list
	long _orphanIteratorId;

        /**
         * Creates the Iterator for PERSONs/USERs.
         * @param schema The application Schema (only a single object)
         * @param filter An optional filter to filter the query
         * @param ops The options.
         */
        public ESSPersonIterator(Schema schema, Filter filter, Map<String, Object> ops) {
            super(schema, filter, ops);
            _personObjectIterator = null;
	    _orpPersonObjectIterator = null;
        }

        /**
         * Prepares the query for iteration.
         */
        @Override
        public void prepare() throws ConnectorException {
            super.prepare();

            // Now create the IESSList for the Persons.
            _iteratorId = openPersonIterator();

        // Opened unless disableGhostAccounts is set. Otherwise _orphanIteratorId stays 0, which
        // getNextBlockOfOrphanUsers treats as nothing to read.
        if(!getBooleanAttribute("disableGhostAccounts"))
            _orphanIteratorId = openOrphanIterator();

            // Initialize the Iterator based upon the IESSList
            if (_iteratorId > 0) {

                // Unfiltered runs read the first person block, plus the first ghost account block
                // when accounts are included. Filtered runs list all matching persons in one call.
                if(_fromAggregation)
                {
                    _personObjectIterator = getNextBlockOfUsers();

                if(_includeAccounts)
                    _orpPersonObjectIterator = getNextBlockOfOrphanUsers();
                }
                else
                    _personObjectIterator = getNextBlockOfUsersWithFilter(essFilter);
            }
        }

	/** getAppropriateIter():
	  * This method returns the Iterator for the requested
	  * operation - this could either be the standard Iterator
	  * or the Iterator associated with the Orphan Accounts
	  */
	public Iterator<ResourceObject> getAppropriateIter()
	{
	// The person iterator is checked while person blocks remain. Once getNextBlockOfUsers sets
	// _personObjectIterator to null, the orphan iterator takes its place.
	return (_personObjectIterator != null?_currentIterator:_currentOrphanIterator);
 	}
	
        /**
         * Calls the underlying iterator or the reads the next block.
         * @return True if there are more objects, false otherwise.
         */
        @Override
        public boolean hasNext() {
            // Loops until the current wrapper has an object or a source runs out. Filtered runs
            // give at most one person: the first match is wrapped, and once its objects are used
            // up, getSinglePersonWithFilter ends the loop. Unfiltered runs walk persons, then
            // ghost accounts when accounts are included.
            boolean hasMore = false;

            // first make sure the current iterator is completely done.
            while (true) {
          
                // If the current iterator has an entry, then we're done.
                if (getAppropriateIter() != null) {
                    if (log.isDebugEnabled())
                        log.debug("Checking current iterator");
                    hasMore = getAppropriateIter().hasNext();
                    if (hasMore)
                        break;
                }

                // If we have no current iterator, then we'll see if
                // there are more personIds to iterate over.
                if (getAppropriateIter() != null && hasMore) {
                    break;
                }
                
                try {

                    ///
                    /// First things first -- the scenario if a filter is present... 
                    ///
                    // The filter is not null, and this is not a full aggregation.
                    if ((_filter != null) && (!_fromAggregation)) {
            
                        // if our current iterator is not null opt out
                        // but set the current iterator to null so we
                        // we don't fall though
                        if (getAppropriateIter() != null) {
                            // Dropping the spent wrapper lets the next pass reach the
                            // single-person check, which then ends the iteration.
                            _currentIterator = null;
                            continue;
                        }
                    
                        IESSList emList = null;

                        try {
                            // Nothing to query without an ESS filter.
                            if (essFilter == null)
                                continue;
                            // Get the next block of persons but only get one.
                            if (getSinglePersonWithFilter) {
                                IEntityData person = getNextPersonUsingFilter(essFilter);
                                // no person?
                                if (person == null) {
                                    if (log.isDebugEnabled()) {
                                        log.debug("Ran out of Persons fetched with filter .");
                                    }
                                    fetchOrphan = false;
                                    continue;
                                }
                                // Now create the PersonIterator with the 
                                // Person.
                                _currentIterator =
                                    new PersonIterator(_bmc, person, getSchema());
                                _currentIterator.prepare();
                                if (log.isDebugEnabled()) {
                                    log.debug(" Created a new PersonIterator for Person fetched with the filter[" + person + "]");
                                }
                            }
                            else {
                                hasMore = false;
                                break;
                            }
                        } catch (ObjectNotFoundException e) {
                            hasMore = false;
                            break;
                        }
                    } else {


		    //Wild-card aggregation block starts here
		    //If we haven't moved on to fetch orphan accounts, we continue aggregating
		    //regular accounts

                      if(!fetchOrphan)
                       {
                        if (log.isDebugEnabled())
                          log.debug("Getting next person.");

                        // Each person gets a fresh PersonIterator that is prepared at once, so its
                        // person and account objects are built here, not in next.
                        IEntityData person = getNextPerson();
                        if (person != null) {
                        // We got a person, package it off
                        // into a PersonIterator and get
                        // ready for the next time around.
                        _currentIterator =
                                new PersonIterator(_bmc, person, getSchema());
                        _currentIterator.prepare();
                        if (log.isDebugEnabled())
                            log.debug(
                                " Created a new PersonIterator for Person ["
                                + person
                                + "]"
                                );
                        
                        }
                        else {
                            if (log.isDebugEnabled())
                                log.debug("ran out of Persons.");

                            //Time to work on orphan accounts now
                            if( _includeAccounts )
                                fetchOrphan =  true;                            
                            else 
                               break;
                        }
                       }
                        else if ( _fromAggregation && _includeAccounts )
		        {
		            //We use the _fromAggregation flag to filter out if this is a partial aggregation
		            if(log.isDebugEnabled())
		            	log.debug("Got handle to orphan account ...");
			
		            	// Each ghost account is wrapped in its own OrphanIterator, and the loop
		            	// runs again to ask that wrapper for its object.
		            	IEntityData person = getNextOrphanPerson();
		            	if(person != null)
		            	{
                        // We got a person, package it off
                            // into an OrphanIterator and get
                            // ready for the next time around.
                            _currentOrphanIterator =
                                new OrphanIterator(_bmc, person, getSchema());
                            _currentOrphanIterator.prepare();
                            if (log.isDebugEnabled())
                               log.debug(
			        	"Created a new OrphanIterator for Person [" + person + "]"
					);
		            	}
		            	else 
		            	{
                            		if (log.isDebugEnabled())
                        			log.debug("ran out of Orphan Persons.");
		            		break;
		            	}
		            }
			else  // For single object aggregation
                            continue;
			
                    }
                }
			
                catch (ConnectorException e) {
                    throw new RuntimeException(e);
                }
            }
            
            return hasMore;
        }

    @Override
    public ResourceObject next()
    {
      ResourceObject obj = null;
      
      // fetchOrphan picks the source, which matches getAppropriateIter once persons have run out.
      // A null object from either wrapper becomes NoSuchElementException.
      if (!fetchOrphan) {
        obj = _currentIterator.next();
      } else {
        obj = _currentOrphanIterator.next();
      }
      if (obj != null)
        return (obj);
      else
        throw new NoSuchElementException();
    }

    
    /**
     * Pops the next person, fetching new blocks as needed, and returns null when a fetch gives no
     * block.
     */
    private IEntityData getNextPerson()
    {
      if (log.isDebugEnabled()) log.debug("getNextPerson");

      IEntityData nextPerson = null;
                  
      //if we're at the end, generate the next list
      while (nextPerson == null) {
        
        // pop from current list if we can.
        if (_personObjectIterator != null)
        {
          if (_personObjectIterator.hasNext()) {
            nextPerson = _personObjectIterator.next();
          }
          else
          {
            //need to now get the next block, call getNextBlockOfUsers() and then pop.
            _personObjectIterator = getNextBlockOfUsers();
            if (_personObjectIterator != null) {
              continue;
            }
          }        
        }
        break;
      }
      
      if (log.isDebugEnabled()) log.debug("nextPerson == "+nextPerson);

      return nextPerson;
    }

    /**
     * Works like getNextPerson, over the ghost account blocks.
     */
    private IEntityData getNextOrphanPerson()
    {
      if (log.isDebugEnabled()) log.debug("getNextOrphanPerson"); 

      IEntityData nextOrphanPerson = null;
                  
      //if we're at the end, generate the next list
      while (nextOrphanPerson == null) {
        
        // pop from current list if we can.
        if (_orpPersonObjectIterator != null)
        {
          if (_orpPersonObjectIterator.hasNext()) {
            nextOrphanPerson = _orpPersonObjectIterator.next();
          }
          else
          {
            //need to now get the next block, call getNextBlockOfOrphanUsers() and then pop.
            _orpPersonObjectIterator = getNextBlockOfOrphanUsers();
            if (_orpPersonObjectIterator != null) {
              continue;
            }
          }
        }
        break;
      }

      if (log.isDebugEnabled()) log.debug("getNextOrphanPerson nextPerson == "+nextOrphanPerson);

      return nextOrphanPerson;
    }

    /**
     * Returns the first person of the filtered list once and then clears the flag, so every later
     * call returns null.
     */
    private IEntityData getNextPersonUsingFilter(IFilter essFilter)
    {

      IEntityData nextPerson = null;

      if (getSinglePersonWithFilter) {

        if (log.isDebugEnabled()) log.debug("getNextPersonUsingFilter from the iterator");

        while (nextPerson == null) {

          // pop from current list if we can.
          if (_personObjectIterator != null)
          {
            if (_personObjectIterator.hasNext()) {
              nextPerson = _personObjectIterator.next();
            }
            else
            {
              continue;
            }
          }

          if (log.isDebugEnabled()) log.debug("nextPersonWithFilter == "+nextPerson);

          getSinglePersonWithFilter = false;
          break;
        }
      }

      return nextPerson;
    }

    /**
     * Opens the person iteration sorted by user_id. essFilter and returnFields come from the base
     * prepare, so this must run after super.prepare.
     */
    private long openPersonIterator() throws ConnectorException
    {
      long iteratorId = 0;

      try
      {
        List<IField> fields = returnFields;
        IFilter filter = essFilter;

        ISort sort = new ESSSort();
        sort.setCriteria(new SortCriteria(true, "user_id", true));

        iteratorId = _bmcEssEjbCxtFactory.getPersonEntity(_bmc.getContext(), _application.getName())
            .openIterativeList(_bmc.getCredentials(), BMCESSConstants.MAX_ROWS, filter, sort, fields);

      } catch (RemoteException e) {
        throw new ConnectorException(e.toString());
      } catch (ESSServiceException e) {
        throw new ConnectorException(e.toString());
      }

      return iteratorId;
    }

    /**
     * Ghost accounts are accounts whose user_id is "-", the same marker accountToResourceObject
     * checks. They are sorted by rss_user_name and read with all fields.
     */
    private long openOrphanIterator() throws ConnectorException
    {
      long iteratorId = 0;

      try
      {
        List<IField> fields = null;
        
        IFilter filter = new ESSFilter();
        filter.setCriteria(new ESSCriteria("user_id", "-", Operand.EQUALS, LogicalRelation.NONE));
        
        ISort sort = new ESSSort();
        sort.setCriteria(new SortCriteria(true, "rss_user_name", true));

        iteratorId = _bmcEssEjbCxtFactory.getAccountEntity(_bmc.getContext(), _application.getName())
            .openIterativeList(_bmc.getCredentials(), BMCESSConstants.MAX_ROWS, filter, sort, fields);

      }
      catch (RemoteException e)
      {
        throw new ConnectorException(e.toString());
      }
      catch (ESSServiceException e)
      {
        throw new ConnectorException(e.toString());
      }

      return iteratorId;
    }

    private Iterator<IEntityData> getNextBlockOfUsers() 
    {
      Iterator<IEntityData> nextBlock = null;
      
      try
      {
        // Load next block.
        @SuppressWarnings("unchecked")
        List<IEntityData> persons = _bmcEssEjbCxtFactory.getPersonEntity(_bmc.getContext(), _application.getName())
            .listIteration(_bmc.getCredentials(), _iteratorId, _blockSize);
        
        // An empty block sets the field to null, which both getNextPerson and getAppropriateIter
        // read as the end of persons.
        if (Util.size(persons) > 0)
        {
          _personObjectIterator = persons.iterator();
        }
        else {
          //give null if the list is empty
          _personObjectIterator = null;
        }

        nextBlock = _personObjectIterator;
      }
      catch (Exception e)
      {
        throw new RuntimeException("Error while iterating. " + e.toString());
      }

      return nextBlock;
    }
    
    /**
     * Lists every person matching the filter in one call, up to MAX_ROWS, with fields taken from
     * the schema. The results are copied into a list that the person iterator then walks.
     */
    @SuppressWarnings("rawtypes")
    private Iterator<IEntityData> getNextBlockOfUsersWithFilter(IFilter essFilter) 
    {
      Iterator<IEntityData> nextBlock = null;

      try
      {
         IESSList items;

         //retrieve all of those entities that match the filter
         //not a search, a list that is filtered
         items =
            _bmcEssEjbCxtFactory.getPersonEntity(_bmc.getContext(), _application.getName()).list(
              _bmc.getCredentials(), 
              BMCESSConstants.MAX_ROWS, 
              essFilter, 
              null, 
              _bmcEssUtil.buildFieldsFromSchema(getSchema(), getBooleanAttribute("disableAttributeFiltering")));


        Iterator ESSPersons = items.iterator();
        List<IEntityData> _essPersons = new ArrayList<IEntityData>();
        while (ESSPersons.hasNext()) {
          IEntityData PersonEntity = (IEntityData) ESSPersons.next();
          _essPersons.add(PersonEntity);
        }
        List<IEntityData> persons = _essPersons;

        if (Util.size(persons) > 0)
        {
          _personObjectIterator = persons.iterator();
          if (log.isDebugEnabled()) log.debug("ESS Persons with the filter from IIQ have been aggregated from the open services");
        }
        else {
          //give null if the list is empty
          _personObjectIterator = null;
        }

        nextBlock = _personObjectIterator;
      }
      catch (Exception e)
      {
        throw new RuntimeException("Error while iterating with filtered list. " + e.toString());
      }

      return nextBlock;
    }


    private Iterator<IEntityData> getNextBlockOfOrphanUsers() 
    {
      Iterator<IEntityData> nextBlock = null;

      try
      {
          //if the orphan iterator was never opened there is nothing to load
          if (_orphanIteratorId <= 0) { 
            nextBlock = null;
          }else{
              // Load next block.
              @SuppressWarnings("unchecked")
              List<IEntityData> Orppersons = _bmcEssEjbCxtFactory.getAccountEntity(_bmc.getContext(), _application.getName())
                  .listIteration(_bmc.getCredentials(), _orphanIteratorId, _blockSize);
              
              // Like the person version, an empty block sets the field to null, which ends the
              // ghost account phase.
              if (Util.size(Orppersons) > 0)
              {
                _orpPersonObjectIterator = Orppersons.iterator();
                if (log.isDebugEnabled()) log.debug("Size of orphan accounts "+Util.size(Orppersons)); 
              }
              else {
                //give null if the list is empty
                _orpPersonObjectIterator = null;
              }

              nextBlock = _orpPersonObjectIterator;
          }
      }
      catch (Exception e)
      {
        throw new RuntimeException("Error while iterating. " + e.toString());
      }

      return nextBlock;
    }

    }

  /**
   * Shared base of the four ESS iterators. It holds the caller's filter translated into ESS
   * criteria, the return field list, the page size and the connection. close releases the
   * connection and records the aggregation time.
   */
  protected abstract class ESSIterator extends AbstractObjectIterator<ResourceObject> {
    List<IField> returnFields = null;
    /**
     * Starts empty and receives criteria from setESSFilter during prepare. Subclasses either use
     * it as their filter or bracket its criteria into their own.
     */
    IFilter essFilter = new ESSFilter();
    Map<String, Object> _options;
    Filter _filter;
    int _blockSize;

    BMCESSContext _bmc;
    long _iteratorId;
						

		/**
		 * Creates new helper objects on the outer connector, replacing any it held, so conversions
		 * during this iteration use them.
		 */
		public ESSIterator(Schema schema,Filter filter,Map<String, Object> ops) {
			super(schema);
			this._filter = filter;
			this._options = ops;
			_bmcEssEjbCxtFactory = new BMCESSEJBContextFactory();
			_bmcEssUtil = new BMCESSUtil(_application);
			_bmcEssEnityObjProvider = new BMCESSEntityObjectProvider(_application);
		}
		
		

		/**
		 * Subclasses call this first. It sets the page size (1000 when pageSize is below 1),
		 * builds the ESS filter, picks return fields and opens _bmc, all of which their own open
		 * calls need.
		 */
		public void prepare() throws ConnectorException {
			_blockSize = getIntAttribute("pageSize");
			if(_blockSize < 1){
				_blockSize = 1000;
			}
			// Converts the branobex filter into the ESS filter
			this.prepareFilter();
			
			// Handling of attribute filtering
			if (BMCESSInternalConnector.this.getBooleanAttribute("disableAttributeFiltering")==false){
				this.returnFields = prepareReturnFieldList();
			}
			_bmc = connect(null);
		}
		
		private List<IField> prepareReturnFieldList() {
			// Builds the return field list from the schema attribute sources
			List<IField> addedFields = new ArrayList<IField>();
			// Each schema attribute with a source becomes a requested field, and attributes
			// without one are skipped. A schema with no attributes leaves the list null.
			List<AttributeDefinition> attributes = getSchema().getAttributes();
			List<IField> returnFields =null;
			if (Util.size(attributes)>0){
				//Add all fields in Return Field List
				for (AttributeDefinition attr : attributes) {
					FieldInfo field = new FieldInfo();
					String attrName = attr.getSource();
					if (!Util.isNullOrEmpty(attrName)) {
						field.setName(attrName);
					}
					if (!Util.isNullOrEmpty(field.getName())) {
						addedFields.add(field);
					}
				}
				returnFields = addedFields;
			}
			return returnFields;
		}
		
		// Doubles the first backslash in the filter string
		public String escapeAttributeTest(String _filterStr) {
			// Example: the text a\b\c becomes a\\b\c. A null input comes back as null.
			StringBuffer filterBuffer = new StringBuffer();
			filterBuffer.append(_filterStr);
			if (_filterStr != null) {
				int length = _filterStr.length();
				for (int i = 0; i < length; i++) {
					char achar = _filterStr.charAt(i);
					if (achar == '\\') {
						filterBuffer.insert(i, "\\");
						_filterStr = "";
						_filterStr = filterBuffer.toString();
						break;
					}
				}
			}
			return _filterStr;
		}
		
		/**
		 * Without a caller filter the run counts as an aggregation. The filter text comes from a
		 * search filter attribute, or failing that from the delta-time filter, and is compiled. A
		 * caller filter turns accounts off. In both cases a lone leaf is wrapped in an OR, so
		 * handleCompositeFilter always receives a composite.
		 */
		public void prepareFilter() throws ConnectorException {
			if (_filter == null) {
				_fromAggregation = true;
				String _filterStr = "";
				_includeAccounts = BMCESSInternalConnector.this.getBooleanAttribute("includeAccounts");
				Application _target = getTargetApplication();
				if (_target != null) {
					// With a target, useEssFilterString takes the search filter from the ESS
					// application; otherwise it comes from the target itself. A null result falls
					// back to the delta filter.
					if (BMCESSInternalConnector.this.getBooleanAttribute("useEssFilterString")) {
						_filterStr = getESSFilterString();
					}else {
						_filterStr = getMSFilterString(_target);
					}
					if (_filterStr == null) {
						_filterStr = getFilterString(_target);
					}
				} else {
					_filterStr = getESSFilterString();
					if (_filterStr == null) {
						_filterStr = getFilterString(getApplication());
					}
				}
				// An empty or null text leaves _filter null, so no criteria are added and
				// essFilter stays empty.
				if (!Util.isNullOrEmpty(_filterStr)) {
					Filter _dummyFilter = null;
					try {
						
						_filterStr=escapeAttributeTest(_filterStr);
						// A text that does not parse stops the iteration with a ConnectorException
						// before any ESS call is made.
						_dummyFilter = Filter.compile(_filterStr);
					} catch (Parser.ParseException e1) {
						if (log.isErrorEnabled())
							log.error("Cannot parse the supplied filter. Please check the BMC ESS Filter Syntax");
						throw new ConnectorException("Cannot parse the supplied filter. Please check the BMC ESS Filter Syntax");
					}
					_filter = _dummyFilter;
					if (_filter instanceof Filter.LeafFilter) {
						_filter = Filter.or(_filter);
					}
				}
			} else {
				_includeAccounts = false;
			}
			if (_filter != null) {
				if (_filter instanceof Filter.LeafFilter) {
					_filter = Filter.or(_filter);
				}
				handleCompositeFilter(_filter);
			}
		}

		/**
		 * Account runs read iterateSearchFilter, and all others read groupSearchFilter.
		 */
		private String getESSFilterString() {
			String _filterStr = null;
			if (isAccountAgg) {
				_filterStr = getStringAttribute("iterateSearchFilter");
			} else {
				_filterStr = getStringAttribute("groupSearchFilter");
			}
			return _filterStr;
		}

		private String getMSFilterString(Application taragetApp) {
			String _filterStr = null;
			if (isAccountAgg) {
				_filterStr = taragetApp.getStringAttributeValue("iterateSearchFilter");
			} else {
				_filterStr = taragetApp.getStringAttributeValue("groupSearchFilter");
			}
			return _filterStr;
		}


		// Builds an update time filter from the last aggregation start time when delta-like aggregation is on
		String getFilterString(Application app) {
			String _filterStr = null;
			/*
			 * Delta-like aggregation is read from the application, or from its
			 * proxy when the application does not set it
			 */
			if (app.getAttributeValue("useDeltaLikeAggregation") == null) {
				// If neither the application nor a proxy gives a value, checkDeltaLikeAgg keeps
				// whatever an earlier call set.
				Application progressApp = app.getProxy();
				if (progressApp != null) {
					if (progressApp.getBooleanAttributeValue("useDeltaLikeAggregation")) {
						checkDeltaLikeAgg = true;
					} else {
						checkDeltaLikeAgg = false;
					}
				}
			} else {
				if (app.getBooleanAttributeValue("useDeltaLikeAggregation")) {
					checkDeltaLikeAgg = true;
				} else {
					checkDeltaLikeAgg = false;
				}
			}
			if (_filterStr == null) {
				// Example: a stored start time T gives the filter upd_time>T, so only objects
				// updated after the last successful run are read. With no stored time the result
				// stays null.
				if (checkDeltaLikeAgg) {
					if (isAccountAgg) {
						if (app.getStringAttributeValue("lastSuccessfulAccountAggStartTime") != null) {
							_filterStr = createUpdTimeFilter(app.getStringAttributeValue("lastSuccessfulAccountAggStartTime"));
						}
					} else {
						if (app.getStringAttributeValue("lastSuccessfulAccountGrpAggStartTime") != null) {
							_filterStr = createUpdTimeFilter(app.getStringAttributeValue("lastSuccessfulAccountGrpAggStartTime"));
						}
					}
				}
			}
			return _filterStr;
		}

		String createUpdTimeFilter(String time) {
			return "upd_time" + ">" + time;
		}

		/**
		 * Each child of the top composite becomes one criterion. A nested composite contributes
		 * its first two children, each with the nested operation as notOperation and the top
		 * operation as the relation. Deeper nesting throws in setESSFilter.
		 */
		private void handleCompositeFilter(Filter _filter) throws ConnectorException {
			Filter.CompositeFilter compositefilter = (Filter.CompositeFilter) _filter;

			List subFilters = compositefilter.getChildren();

			for (Iterator iterator = subFilters.iterator(); iterator.hasNext();) {
				Filter subFilter = (Filter) iterator.next();
				if (subFilter instanceof Filter.CompositeFilter) {
					setESSFilter(((Filter.CompositeFilter) subFilter).getChildren().get(0), ((Filter.CompositeFilter) subFilter).getOperation(), compositefilter.getOperation());
					if (((Filter.CompositeFilter) subFilter).getChildren().size() > 1)
						setESSFilter(((Filter.CompositeFilter) subFilter).getChildren().get(1), ((Filter.CompositeFilter) subFilter).getOperation(), compositefilter.getOperation());
				} else {
					setESSFilter(subFilter, compositefilter.getOperation(), compositefilter.getOperation());
				}

			}
		}

		/**
		 * Appends one criterion for a leaf: the operator maps to an ESS operand, and the relation
		 * is the enclosing operation. The inner operation matters only for NOT with LIKE, which
		 * becomes NOT_LIKE. Example: OR(a LIKE x, NOT(b LIKE y)) gives a LIKE x with OR and b
		 * NOT_LIKE y with OR.
		 */
		private void setESSFilter(Filter _filter, Filter.BooleanOperation notOperation, Filter.BooleanOperation operation) throws ConnectorException {
			Operand _operand = null;
			LogicalRelation _logicalRelation = null;
			LogicalRelation _logicalRelationforNOT = null;
			if (_filter instanceof Filter.CompositeFilter) {
				throw new ConnectorException("Cannot parse input filter.More than three conditions are not supported");
			}
			Filter.LeafFilter _leafFilter = (Filter.LeafFilter) _filter;
			switch (_leafFilter.getOperation()) {
			case EQ:
				_operand = Operand.EQUALS;
				break;
			case NE:
				_operand = Operand.NOT_EQUAL;
				break;
			case LT:
				_operand = Operand.LESS_THAN;
				break;
			case GT:
				_operand = Operand.GREATER_THAN;
				break;
			case LE:
				_operand = Operand.LESS_THAN_OR_EQUAL;
				break;
			case GE:
				_operand = Operand.GREATER_THAN_OR_EQUAL;
				break;
			case LIKE:
				_operand = Operand.LIKE;
				break;
			default:
				throw new ConnectorException("Unknown type of this filter: " + _leafFilter.getOperation());
			}
			switch (operation) {
			case AND:
				_logicalRelation = LogicalRelation.AND;
				break;
			case OR:
				_logicalRelation = LogicalRelation.OR;
				break;
			case NOT:
				_logicalRelation = LogicalRelation.NOT;
				break;
			default:
				throw new ConnectorException("Unknown type of this filter: " + operation);
			}
			// Equal operations mean a leaf that sits directly under the top composite, so both
			// relations are the same.
			if (!notOperation.equals(operation)) {
				switch (notOperation) {
				case AND:
					_logicalRelationforNOT = LogicalRelation.AND;
					break;
				case OR:
					_logicalRelationforNOT = LogicalRelation.OR;
					break;
				case NOT:
					_logicalRelationforNOT = LogicalRelation.NOT;
					break;
				default:
					throw new ConnectorException("Unknown type of this filter: " + operation);
				}
			} else {
				_logicalRelationforNOT = _logicalRelation;
			}

			// Properties are display names. They are mapped to native ESS field names through the
			// account or group mapping of the application from getApplicationForFilterString.
			String nativeId = null;
			if (isAccountAgg) {
				nativeId = _bmcEssUtil.getNativeIdFromDisplayName(getApplicationForFilterString(), _leafFilter.getProperty());
			} else {
				nativeId = _bmcEssUtil.getGroupNativeIdFromDisplayName(getApplicationForFilterString(), _leafFilter.getProperty());
			}
			String val = _leafFilter.getValue().toString();
			// Use aggregation specific values here
			if (val.indexOf("acctAggregationStart") >= 0 || val.indexOf("acctAggregationEnd") >= 0) { // Date

				Date aggregationDate = getApplicationForFilterString().getDateAttributeValue(val);
				if (aggregationDate == null) {
					throw new ConnectionFailedException("acctAggregationStart or acctAggregationEnd date does not exist on Application.");
				}
				val = formatDateString(aggregationDate);
			}

			// Check for NOT LIKE case. We must set Operand as NOT_LIKE
			if (_operand.equals(Operand.LIKE) && LogicalRelation.NOT.equals(_logicalRelationforNOT)) {
				_operand = Operand.NOT_LIKE;
			}
			// Case-insensitive leaves pass false as an extra argument to the criterion; all other
			// leaves use the four-argument form.
			if (_leafFilter.isIgnoreCase()) {
				essFilter.setCriteria(new ESSCriteria(nativeId, val, _operand, _logicalRelation, false));	
			} else {
				// Default criteria is case-sensitive search
				essFilter.setCriteria(new ESSCriteria(nativeId, val, _operand, _logicalRelation));	
			}
		}

    // Formats the date with the configured essDateFormat, or the default ESS format
    private String formatDateString(Date val)
    {
      String essDateFormat = BMCESSInternalConnector.this.getStringAttribute("essDateFormat");
      if (Util.isNullOrEmpty(essDateFormat))
      {
        // 14 digits with no separators. HH counts hours 0-23, so midnight is written as 00.
        essDateFormat = "yyyyMMddHHmmss";
      }
      DateFormat df = new SimpleDateFormat(essDateFormat);

      return df.format(val);
    }

    @Override
    public void close()
    {
      // Record the aggregation time only when the aggregation finished successfully
      if (BMCESSInternalConnector.this.successfulEndOfAggregation) {
        BMCESSInternalConnector.this.setLastSuccessfulAggTimeInApp();
      }
      // The connection opened in prepare is closed here in every case, after the time is saved.
      if (this._bmc != null) {
        this._bmc.close(BMCESSInternalConnector.this._application.getName(), null);
      }
    }
  }
  
  /**
   * Reads the user ids of all ESS administrators and, for one user, the managed systems that user
   * administers, through the context given at construction.
   */
  protected class ESSAdminInfo
  {
    BMCESSContext bmc;
    ArrayList<String> listOfAdmins;
    
    /**
     * Fills the outer admins list during construction and then installs a new EJB context factory
     * on the outer connector.
     */
    ESSAdminInfo(BMCESSContext bmc)
    {
      this.bmc = null;
      this.listOfAdmins = new ArrayList<String>();
      this.bmc = bmc;
      BMCESSInternalConnector.this.admins = getAdminList();
      BMCESSInternalConnector.this._bmcEssEjbCxtFactory = new BMCESSEJBContextFactory();
    }
    
    public ArrayList<String> getAdmins()
    {
      return BMCESSInternalConnector.this.admins;
    }
    
    /**
     * Opens an iteration over all administrators, sorted by user_id and returning only user_id.
     * Errors are logged and 0 is returned, which getAllAdmins treats as no iteration.
     */
    @SuppressWarnings("rawtypes")
    private long openAdminIterator()
      throws ConnectorException
    {
      long iteratorId = 0L;
      try
      {
        IFilter filter = null;
        ISort sort = null;

        List<FieldInfo> fields = new ArrayList<FieldInfo>();
        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.setName("user_id");
        fields.add(fieldInfo);

        sort = new ESSSort();
        SortCriteria sortCriteria = new SortCriteria(true, "user_id", true);

        sort.setCriteria(sortCriteria);
        
        iteratorId = BMCESSInternalConnector.this._bmcEssEjbCxtFactory.getAdminEntity(
          this.bmc.getContext(), 
        BMCESSInternalConnector.this._application.getName()).openIterativeList(this.bmc.getCredentials(), 
          BMCESSConstants.MAX_ROWS, filter, 
          sort, 
          fields);
      }
      catch (RemoteException e)
      {
        if (BMCESSInternalConnector.log.isErrorEnabled()) {
          BMCESSInternalConnector.log.error("Unable to connect to ESSAdministrator bean", e);
        }
      }
      catch (ESSServiceException e)
      {
        if (BMCESSInternalConnector.log.isErrorEnabled()) {
          BMCESSInternalConnector.log.error("Unable to connect to ESS Application", e);
        }
      }
      return iteratorId;
    }
    
    private ArrayList<String> getAdminList()
    {
      long _adminiteratorId = 0L;
      try
      {
        _adminiteratorId = openAdminIterator();
      }
      catch (ConnectorException e)
      {
        if (BMCESSInternalConnector.log.isErrorEnabled()) {
          BMCESSInternalConnector.log.error(e.getMessage(), e);
        }
      }
      List results;
      // Pages are read until getAllAdmins returns null or an empty page. That happens at the end
      // of the list, when no iterator was opened, or when a page fails. A failure therefore ends
      // the loop and keeps the admins read so far.
      while (Util.size(results = getAllAdmins(_adminiteratorId)) > 0)
      {
        Iterator<IEntityData> itr = results.iterator();
        while (itr.hasNext())
        {
          ESSEntityData essAdmin = (ESSEntityData)itr.next();
          String adminID = essAdmin.getAttributeValue("user_id");
          
          this.listOfAdmins.add(adminID);
        }
      }
      if (BMCESSInternalConnector.log.isDebugEnabled()) {
        BMCESSInternalConnector.log.debug("Returned total " + this.listOfAdmins.size() + " admins");
      }
      return this.listOfAdmins;
    }
    
    /**
     * Reads the next page of up to 1000 administrators. Returns null for an id of 0 or less, or
     * after any error.
     */
    @SuppressWarnings("rawtypes")
    private List<IEntityData> getAllAdmins(long _adminiteratorId)
    {
      List adminsResult = null;
      if (_adminiteratorId <= 0L) {
        return null;
      }
      try
      {
        adminsResult = BMCESSInternalConnector.this._bmcEssEjbCxtFactory.getAdminEntity(this.bmc.getContext(), 
        BMCESSInternalConnector.this._application.getName())
          .listIteration(this.bmc.getCredentials(), _adminiteratorId, 1000);
      }
      catch (Exception e)
      {
        if (BMCESSInternalConnector.log.isErrorEnabled()) {
          BMCESSInternalConnector.log.error(e.getMessage(), e);
        }
      }
      return adminsResult;
    }
    
    /**
     * Lists up to 10000 managed system admin entries for one user_id. Unless attribute filtering
     * is off, it asks only for the four fields personToResourceObject reads. Errors are logged and
     * null is returned, and the caller skips null.
     */
    public IESSList getManagedSystemAdmin(String userid)
    {
      IESSList listOfMSAdmins = null;

      IFilter filter = new ESSFilter();
      List<FieldInfo> fields = new ArrayList<FieldInfo>();

      if (!(BMCESSInternalConnector.this.getBooleanAttribute("disableAttributeFiltering")))
      {
        FieldInfo fieldInfoRssName = new FieldInfo();
        fieldInfoRssName.setName("rss_name");
        fields.add(fieldInfoRssName);

        FieldInfo fieldInfoRssType = new FieldInfo();
        fieldInfoRssType.setName("rss_type");
        fields.add(fieldInfoRssType);

        FieldInfo fieldInfoRssUserName = new FieldInfo();
        fieldInfoRssUserName.setName("rss_user_name");
        fields.add(fieldInfoRssUserName);

        FieldInfo fieldInfoFullAccess = new FieldInfo();
        fieldInfoFullAccess.setName("full_access");
        fields.add(fieldInfoFullAccess);
      }

      ESSCriteria essCriteria = new ESSCriteria("user_id", userid, 
        Operand.EQUALS, LogicalRelation.NONE);

      filter.setCriteria(essCriteria);

      try
      {
        listOfMSAdmins = BMCESSInternalConnector.this._bmcEssEjbCxtFactory.getMSAdminEntity(this.bmc.getContext(), 
        BMCESSInternalConnector.this._application.getName()).list(this.bmc.getCredentials(), 
          10000, filter, null, fields);
      }
      catch (Exception e)
      {
        if (BMCESSInternalConnector.log.isErrorEnabled()) {
          BMCESSInternalConnector.log.error("Unable to get Managed System Administrators", e);
        }
      }
      return listOfMSAdmins;
    }
  }
}
