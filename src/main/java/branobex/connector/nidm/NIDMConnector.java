/*
 * Reads identities from an identity manager server through a vdx SOAP stub, and writes changes by
 * starting provisioning workflows (PRDs) on its provisioning SOAP service. provision passes each
 * account request of a plan to handleAccountRequest, which hands it to the modify path, the create
 * path or the disable/enable/delete branch. Each of these builds a DataItem array, resolves a
 * workflow id with getPrd and passes both to startProvisioningRequest, which returns a queued
 * result carrying the request id. Reads go through getObject or an NIDMIterator; runQuery or
 * queryGroups must fill the iterator's entity list before hasNext or next is called. next turns
 * each entity into one ResourceObject per linked application, collected in the shared _children
 * map. handleException turns remote failures into message keys, which are either thrown or
 * recorded on a result.
 */
package branobex.connector.nidm;

import com.novell.soa.af.impl.soap.AdminException;
import com.novell.soa.af.impl.soap.DataItem;
import com.novell.soa.af.impl.soap.DataItemArray;
import com.novell.soa.af.impl.soap.Provisioning;
import com.novell.soa.af.impl.soap.ProvisioningService;
import com.novell.soa.af.impl.soap.StringArray;

import java.net.ConnectException;
import java.rmi.RemoteException;
import java.rmi.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.net.ssl.SSLHandshakeException;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexFactory;
import branobex.connector.AbstractConnector;
import branobex.connector.AbstractObjectIterator;
import branobex.connector.ConnectorException;
import branobex.connector.ObjectNotFoundException;
import branobex.connector.nidm.vdx.Attribute;
import branobex.connector.nidm.vdx.AttributeArray;
import branobex.connector.nidm.vdx.IRemoteVdx;
import branobex.connector.nidm.vdx.VdxService;
import branobex.connector.nidm.vdx.VdxServiceException;
import branobex.connector.nidm.vdx.VersionVO;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Field;
import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.object.Template;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;

/**
 * Connector for accessing Novell Identity Manager.
 * 
 */
public class NIDMConnector extends AbstractConnector {

    /**
     * 
     * Package where the vdx classes exists...
     */
    public static final String VDX_PKG = "branobex.connector.nidm.vdx";
    /**
     * 
     * Attributes which needs to be searched by the NIDM connector
     */
    public static final String ATTRIBUTES = "LastName";

    /**
     * 
     * Constants for referencing all the major Novell IDM Object
     */
    public static final String USER_ENTITY = "user";
    /**
     * Compared with the object type of an iterated resource object: only group objects get their
     * child identity replaced by the association id in manageDirXmlAssociations.
     */
    public static final String GROUP_ENTITY = "group";

    /**
     * 
     * Search expression matching any last name.
     */
    public static final String EXPRESSION = ATTRIBUTES + " STARTWITH '*'";

    /**
     * 
     * Property for determining the server url.
     */
    public static final String URL = "url";
    /**
     * Configuration keys for the credentials set on every SOAP stub; the password is read through
     * the encrypted-attribute accessors, never as a plain string attribute.
     */
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    /**
     * Server version string. Values starting with "4" select the v4 client and converted
     * entitlement parameters; values starting with "3", or a null version, select the v3 client
     * and raw parameters.
     */
    private static final String VERSION = "version";

    /**
     * Application attribute keys holding the workflow ids that getPrd returns, one per account
     * operation on this connector's own application; PRD_ENTITLEMENTS serves every request
     * addressed to another application.
     */
    private static final String PRD_CREATE_USER = "prdCreateUser";
    private static final String PRD_DELETE_USER = "prdDeleteUser";
    private static final String PRD_DISABLE_USER = "prdDisableUser";
    private static final String PRD_ENABLE_USER = "prdEnableUser";
    private static final String PRD_MODIFY_USER = "prdModifyUser";
    private static final String PRD_ENTITLEMENTS = "prdEntitlements";

    /**
     * Logger
     */
    private static Log log = LogFactory.getLog(NIDMConnector.class);


    /**
     * 
     * ENTITY for the User object
     */
    public static final String ENTITY_USER = "user";


    /**
     * 
     * Attirbute which is searched on to fetch the user details
     */
    public static final String USER_KEY = "dn";


    /**
     * 
     * Attribute that determines if the account is disabled.
     */
    public static final String ATT_NIDM_DISABLED = "loginDisabled";

    /**
     * Maps application name to resource object for the entity currently being iterated.
     * NIDMIterator.next rebuilds it for each entity and the association parsers fill it, so one
     * entity yields at most one object per application.
     */
    private Map<String, ResourceObject> _children;
    /**
     * Compared with an application's type in handleAccountRequest. Applications of this type are
     * disabled or enabled by writing loginDisabled; other types are handled through account
     * entitlement grants.
     */
    public static final String CONNECTOR_TYPE = "Novell Identity Manager";
    
    /**
     * JNDI name of the provisioning service. It is resolved on every checkStatus and
     * startProvisioningRequest call, and the context is closed right after the lookup.
     */
    public static final String LOOKUP_PROV = "xmlrpc:soap:com.novell.soa.af.impl.soap.ProvisioningService";
    /**
     * Path suffixes appended directly to the configured base url, so a base "B" gives
     * "B/vdx/service" for reads and "B/provisioning/service" for workflow calls.
     */
    public static final String URL_VDX = "/vdx/service";
    public static final String URL_PROV = "/provisioning/service";

    /**
     * The application supplies every configuration value read below through getStringAttribute,
     * getEncryptedAttribute and getApplication.
     */
    public NIDMConnector(Application application) {
        super(application);
    }

    /**
     * Lists the configuration attributes this connector reads: base url (the only one with a
     * default value), version, credentials, and the six workflow id keys that getPrd uses.
     */
    @Override
    public List<AttributeDefinition> getDefaultAttributes() {
        List config = new ArrayList();
        config.add(new AttributeDefinition(URL, "string", "url", true, "http://localhost:8180/IDMProv/"));
        config.add(new AttributeDefinition(VERSION, "string", VERSION, true));
        config.add(new AttributeDefinition(USERNAME, "string", USERNAME,
        true));
        config.add(new AttributeDefinition(PASSWORD, "string", PASSWORD,
        true));
        config.add(new AttributeDefinition(PRD_CREATE_USER, "string", PRD_CREATE_USER, true));
        config.add(new AttributeDefinition(PRD_DELETE_USER, "string", PRD_DELETE_USER, true));
        config.add(new AttributeDefinition(PRD_DISABLE_USER, "string", PRD_DISABLE_USER, true));
        config.add(new AttributeDefinition(PRD_ENABLE_USER, "string", PRD_ENABLE_USER, true));
        config.add(new AttributeDefinition(PRD_MODIFY_USER, "string", PRD_MODIFY_USER, true));
        config.add(new AttributeDefinition(PRD_ENTITLEMENTS, "string", PRD_ENTITLEMENTS, true));
        return config;
    }

    /**
     * Handles the account requests in plan order. Each outcome is stored on its account request,
     * or on the cloned attribute requests for list-valued groups; the result returned here is a
     * fresh one and carries none of them.
     */
    public ProvisioningResult provision(ProvisioningPlan plan) throws GeneralException,
    ConnectorException {
        // The plan is serialized to XML only when debug logging is on, so this cost is avoided
        // otherwise.
        if (log.isDebugEnabled())
            log.debug("provisioning plan --> " + plan.toXml());

        ProvisioningResult result = new ProvisioningResult();

        List accounts = plan.getAccountRequests();
        Iterator iterator = accounts.iterator();
        while (iterator.hasNext()) {
            ProvisioningPlan.AccountRequest acctReq = (ProvisioningPlan.AccountRequest) iterator.next();
            // Exceptions from a request propagate out of the loop, so any account requests after a
            // failing one are not handled.
            handleAccountRequest(acctReq);
        }

        return result;
    }

    /*
     * Process IIQ Group provisioning Plan
     */

    private void connectAccountGroup(Application app, String recipient, AttributeRequest attReq, ProvisioningResult provResult, AccountRequest accountReq) throws GeneralException,
    ConnectorException {

        // Grants or revokes group membership through the entitlement workflow. Four data items
        // carry the receiver, the entitlement DN taken from the application's entitlementMappings
        // "Group" key, the action, and a parameter naming the group. A list value starts one
        // workflow per group; a single value starts one workflow and stores its result on attReq.
        DataItem dataItem[] = new DataItem[4];
        // No account operation is passed, so for a child application this resolves to the
        // PRD_ENTITLEMENTS id. For this connector's own application it resolves to null, and
        // startProvisioningRequest then throws "PRD is not defined".
        String prd = getPrd(null, Operation.Add, app.getName());
        // A missing mapping or a missing "Group" key stops the request with a GeneralException
        // before any workflow is started.
        Attributes mappings = (Attributes) app.getAttributeValue("entitlementMappings");
        if (mappings == null) {
            throw new GeneralException("Entitlement Mapping not found");
        }
        String strEntitlementDN = (String) mappings.get("Group");
        if (strEntitlementDN == null) {
            throw new GeneralException("Entitlement DN not found");
        } 
        dataItem[0] = new DataItem("entitlementReceiver", new StringArray(new String[] { recipient }));
        dataItem[1] = new DataItem("entitlementDn", new StringArray(new String[] { strEntitlementDN }));
        // Add maps to action "1" and Remove to "0"; handleModifyRequest has already turned a null
        // operation into Add before calling here.
        if (attReq.getOperation().equals(Operation.Add))
            dataItem[2] = new DataItem("entitlementAction", new StringArray(new String[] { "1" }));
        else if (attReq.getOperation().equals(Operation.Remove))
            dataItem[2] = new DataItem("entitlementAction", new StringArray(new String[] { "0" }));
        // List branch: the first three items stay fixed and only dataItem[3] changes per group, so
        // every workflow targets the same receiver, DN and action.
        if (attReq.getValue() instanceof List) {
            List grpList = new ArrayList();
            grpList = (List) attReq.getValue();
            Iterator iter = grpList.iterator();
            while (iter.hasNext()) {
                String grpName = (String) iter.next();
                String value = "{\"ID\":\"nidm.com\"}";
                String version = getApplication().getStringAttributeValue(VERSION);

                // For a version not starting with "3" and a non-legacy format, the parameter sent
                // is convertValueForEntitlement(grpName, grpName). The legacy format, version 3.x
                // or a null version send the bare group name.
                if (version != null && !version.startsWith("3")) {
                    String parameterFormat = app.getStringAttributeValue("groupEntitlementParamFormat");
                    // Process only if the entitlement parameter format is not
                    // set to legacy
                    if (!"legacy".equals(parameterFormat)) {
                        value = value.replace("nidm.com", grpName);
                        value = NIDMv4Client.convertValueForEntitlement(grpName, grpName);
                    } else {
                        value = grpName;
                    }
                } else {
                    value = grpName;
                }
                dataItem[3] = new DataItem("entitlementParameter", new StringArray(new String[] { value }));
                // Each group gets its own workflow and its own result; the provResult argument
                // passed in by the caller is not read.
                provResult = startProvisioningRequest(prd, recipient, dataItem);
                // create new AttributeRequests for ProvisioningResult
                AttributeRequest newReq = attReq.clone();
                newReq.setValue(grpName);
                newReq.setResult(provResult);
                accountReq.add(newReq);

            }
            // The original list-valued request is removed only after all clones exist. An empty
            // list starts no workflow and simply drops the request.
            accountReq.remove(attReq);
        } else {
            // Single value: the group name comes from the account request's "name" argument and
            // becomes the second convert argument, while the attribute value becomes the first.
            String grpName = (String) accountReq.getArgument("name");
            String value = "";
            /*
             * Versions other than 3.x convert the parameter unless the legacy format is configured.
             */
            String version = getApplication().getStringAttributeValue(VERSION);

            if (version != null && !version.startsWith("3")) {
                String parameterFormat = app.getStringAttributeValue("groupEntitlementParamFormat");
                if (!"legacy".equals(parameterFormat))
                    value = NIDMv4Client.convertValueForEntitlement(attReq.getValue().toString(), grpName);
                else
                    value = attReq.getValue().toString();
            } else {
                value = attReq.getValue().toString();
            }

            // This path sends one workflow, and its result is stored on the original attribute
            // request rather than on a clone.
            dataItem[3] = new DataItem("entitlementParameter", new StringArray(new String[] { value }));
            provResult = startProvisioningRequest(prd, recipient, dataItem);
            attReq.setResult(provResult);
        }
    }

    /*
     * Account Request Operation of type modify
     */
    private void handleModifyRequest(AccountRequest accountReq, String recipient) throws GeneralException, ConnectorException {
        // Splits the attribute requests three ways. The group attribute (only on proxied
        // applications) goes to connectAccountGroup; the identity attribute renames the recipient
        // used later; every other attribute is collected for one modify workflow. That workflow
        // carries the full attribute set: current values read through getObject for each
        // create-template field, overwritten by the requested ones, so attributes missing from the
        // plan keep their stored values.
        ProvisioningResult provResult = new ProvisioningResult();
        String appName = accountReq.getApplication();
        // The application is looked up by the request's own name, which can differ from this
        // connector's application when the request targets a child.
        Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, appName);
        Schema schema = app.getSchema("account");
        if (schema == null) {
            throw new GeneralException("Unable to find account schema for application named[" + appName + "]");
        }
        // When the schema defines no group attribute, this is null and equalsIgnoreCase never
        // matches, so no request takes the group path.
        String strGroupAttr = schema.getGroupAttribute("group");
        if (log.isDebugEnabled()) {
            log.debug("Group Attribue:" + strGroupAttr);
        }
        List attributes = accountReq.getAttributeRequests();
        DataItem dataItem[] = null;
        String prd = null;
        if (attributes != null) {
            // This sizing is provisional; the array is rebuilt from the merged attribute map
            // before the workflow is started.
            dataItem = new DataItem[attributes.size()];
            boolean updateUser = false;
            Map updatedValues = new HashMap();
            for (int i = 0; i < attributes.size(); i++) {
                AttributeRequest attReq = (AttributeRequest) attributes.get(i);
                String attrName = attReq.getName();
                // A null operation becomes Add here so that connectAccountGroup sends entitlement
                // action "1".
                if (attReq.getOperation() == null)
                    attReq.setOperation(Operation.Add);
                if (attrName.equalsIgnoreCase(strGroupAttr) && app.getProxy() != null) {
                    connectAccountGroup(app, recipient, attReq, provResult, accountReq);
                } else if (app.getSchema("account").getIdentityAttribute().equals(attrName)) {
                    // A new identity value replaces recipient, so the getObject read and the
                    // workflow below target the value from the plan rather than the native
                    // identity.
                    recipient = (String) attReq.getValue();
                } else {
                    updateUser = true;
                    /*
                     * We collect all the attributes which are being modified.
                     */
                    updatedValues.put(attrName, attReq.getValue());
                }
            }
            // A request that touches only groups or the identity ends here; results then exist
            // only on the group attribute requests.
            if (!updateUser)
                return;

            // The request's own operation decides the id: Modify on this connector's application
            // gives PRD_MODIFY_USER, and a child application gives PRD_ENTITLEMENTS.
            prd = getPrd(accountReq.getOperation(), null, appName);
            ResourceObject originalUser = null;
            try {
                /*
                 * We collect all the attributes from the original user. Needed to send all the attributes to Vault.
                 */
                originalUser = getObject("account", recipient, null);
            } catch (ConnectorException e) {
                // Any read failure, including not-found, is wrapped, so the modify stops before
                // any workflow is started.
                throw new GeneralException(e);
            }
            /*
             * Get the template for create.
             */
            List list = getApplication().getTemplates();
            Template updateUserTemplate = null;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Template t = (Template) iterator.next();
                if (t.getUsage().equals(Template.Usage.Create)) {
                    updateUserTemplate = t;
                    break;
                }
            }
            Map oldUserMap = new HashMap();
            if (updateUserTemplate != null) {
                List fields = updateUserTemplate.getFields();
                Iterator it = fields.iterator();
                while (it.hasNext()) {
                    Field f = (Field) it.next();
                    // The identity field is skipped because recipient already carries it to the
                    // workflow.
                    if (f.getName().equals(app.getSchema("account").getIdentityAttribute()))
                        continue;
                    // A field with no stored value is put as null here and later sent as a single
                    // empty string.
                    oldUserMap.put(f.getName(), originalUser.getAttribute(f.getName()));
                }
            }
            /* Update the common names and other attribute with the new values. */
            Set keySet = updatedValues.keySet();
            // Requested values are applied after the stored ones so that they override them; for
            // example, stored mail "a" with requested mail "b" sends "b".
            Iterator it = keySet.iterator();
            while (it.hasNext()) {
                String attrName = (String) it.next();
                oldUserMap.put(attrName, updatedValues.get(attrName));
            }
            keySet = oldUserMap.keySet();
            // The array has exactly one slot per merged key. The order follows HashMap iteration,
            // not template order.
            dataItem = new DataItem[keySet.size()];
            it = keySet.iterator();
            int i = 0;
            while (it.hasNext()) {
                String attrName = (String) it.next();
                StringArray items = null;
                // A null value becomes [""], a List is copied element by element (each element
                // must be a String), and any other value is sent through toString.
                if (oldUserMap.get(attrName) != null) {
                    if (oldUserMap.get(attrName) instanceof List) {
                        List listVal = (List) oldUserMap.get(attrName);
                        String[] values = new String[listVal.size()];
                        Iterator it1 = listVal.iterator();
                        int index = 0;
                        while (it1.hasNext()) {
                            values[index++] = (String) it1.next();
                        }
                        items = new StringArray(values);
                    } else {
                        items = new StringArray(new String[] { oldUserMap.get(attrName).toString() });
                    }
                } else {
                    items = new StringArray(new String[] { "" });
                }
                dataItem[i++] = new DataItem(attrName, items);
            }
            // All modifications go out in a single workflow whose result is stored on the account
            // request.
            provResult = startProvisioningRequest(prd, recipient, dataItem);
            accountReq.setResult(provResult);
        }
    }

    /*
     * Account Request Operation of type Create
     */
    void handleCreateRequest(AccountRequest accountReq, String recipient) throws GeneralException, ConnectorException {
        // Creates the account through the create workflow of this connector's application. When
        // the request targets a proxied application, it then grants that application's account
        // entitlement and any requested groups.
        List attributes = accountReq.getAttributeRequests();
        DataItem dataItem[] = null;
        String prd = null;

        ProvisioningResult provResult = new ProvisioningResult();
        String appName = accountReq.getApplication();
        // parentAppName is this connector's application and appName is the request's target; the
        // two differ when a child application is provisioned.
        String parentAppName = getApplication().getName();
        Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, appName);
        Application parentApp = BranoBexFactory.getCurrentContext().getObject(Application.class, parentAppName);
        Schema schema = app.getSchema("account");
        if (schema == null) {
            throw new GeneralException("Unable to find account schema for application named[" + parentAppName + "]");
        }
        boolean isVaultUserExists = false;
        boolean forParentApp = false;
        
        // For an application with a proxy, a vault create is sent only when no account can be read
        // for recipient. Only a not-found lookup counts as missing; other lookup errors are
        // thrown. Without a proxy a create is always sent and no entitlement follows.
        if (app.getProxy() != null) {
            ResourceObject originalUser = null;
            try {
                originalUser = getObject("account", recipient, null);
                // Reached only when getObject returns, meaning an account can be read for
                // recipient.
                isVaultUserExists = true;
            } catch (ObjectNotFoundException e) { 
            }
         
        } else {
            forParentApp = true;
        }

        // The create workflow runs when no account was found, or always when the application has
        // no proxy.
        if (!isVaultUserExists || forParentApp) {
            // Resolved on the parent name, so a Create operation gives the PRD_CREATE_USER id,
            // whatever the target application is.
            prd = getPrd(accountReq.getOperation(), null, parentAppName);
            /*
             * Get the template for create.
             */
            List list = getApplication().getTemplates();
            Template createUserTemplate = null;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Template t = (Template) iterator.next();
                if (t.getUsage().equals(Template.Usage.Create)) {
                    createUserTemplate = t;
                    break;
                }

            }
            if (createUserTemplate != null) {
                List fields = createUserTemplate.getFields();
                int i = 0;
                boolean isNativeIdinTemplate = false;
                Iterator it = fields.iterator();
                while (it.hasNext()) {
                    Field f = (Field) it.next();
                    // The identity field is located with the parent schema's identity attribute,
                    // because the template belongs to the parent application.
                    if (f.getName().equals(parentApp.getSchema("account").getIdentityAttribute())) {
                        isNativeIdinTemplate = true;
                        break;
                    }
                }
                // The array leaves out the identity field, which the loop below skips; for
                // example, five template fields including the identity give four items. Without a
                // create template, dataItem is still null when the workflow starts.
                if (isNativeIdinTemplate)
                    dataItem = new DataItem[fields.size() - 1];
                else
                    dataItem = new DataItem[fields.size()];
                StringArray items = null;
                it = fields.iterator();
                while (it.hasNext()) {
                    Field f = (Field) it.next();
                    String attrName = f.getName();
                    if (attrName.equals(parentApp.getSchema("account").getIdentityAttribute()))
                        continue;
                    // A template field missing from the plan is sent as [""]; list values are
                    // copied as Strings, and other values are sent through toString.
                    AttributeRequest attrReq = accountReq.getAttributeRequest(attrName);
                    if (attrReq == null) {
                        items = new StringArray(new String[] { "" });
                    } else {
                        if (attrReq.getValue() instanceof List) {
                            List listVal = (List) attrReq.getValue();
                            String[] values = new String[listVal.size()];
                            Iterator it1 = listVal.iterator();
                            int index = 0;
                            while (it1.hasNext()) {
                                values[index++] = (String) it1.next();
                            }
                            items = new StringArray(values);
                        } else {
                            items = new StringArray(new String[] { attrReq.getValue().toString() });
                        }

                    }
                    dataItem[i++] = new DataItem(attrName, items);

                }
            }
            provResult = startProvisioningRequest(prd, recipient, dataItem);
            accountReq.setResult(provResult);
            // Pauses five seconds after the create workflow starts, before any entitlement
            // request; an interrupt only cuts the pause short.
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {

            }
        }
        // Only proxied applications reach here, because forParentApp is true exactly when there is
        // no proxy.
        if (!forParentApp) {
            /*
             * Add the account entitlement of the application to the user.
             */
            prd = getPrd(null, Operation.Add, appName);
            dataItem = new DataItem[4];
            Attributes mappings = (Attributes) app.getAttributeValue("entitlementMappings");
            if (mappings == null) {
                throw new GeneralException("Entitlement Mapping not found");
            }
            // The account entitlement DN comes from the exact "Account" mapping key; the
            // disable/enable/delete branch instead accepts any key containing "account".
            String strEntitlementDN = (String) mappings.get("Account");
            if (strEntitlementDN == null) {
                throw new GeneralException("Entitlement DN not found");
            } 
            dataItem[0] = new DataItem("entitlementReceiver", new StringArray(new String[] { recipient }));
            dataItem[1] = new DataItem("entitlementDn", new StringArray(new String[] { strEntitlementDN }));
            dataItem[2] = new DataItem("entitlementAction", new StringArray(new String[] { "1" }));
            // The parameter is "" for version 3.x, a null version or the legacy format; otherwise
            // it is convertValueForAccountEntitlement("").
            String entilementparam = "";
            String version = getApplication().getStringAttributeValue(VERSION);
            if (version != null && !version.startsWith("3")) {
                String parameterFormat = app.getStringAttributeValue("accountEntitlementParamFormat");
                if (!"legacy".equals(parameterFormat))
                    entilementparam = NIDMv4Client.convertValueForAccountEntitlement("");
            }
            dataItem[3] = new DataItem("entitlementParameter", new StringArray(new String[] { entilementparam }));
            provResult = startProvisioningRequest(prd, recipient, dataItem);
            // When both workflows ran, this entitlement result replaces the create result on the
            // account request.
            accountReq.setResult(provResult);
            /* Find out the group representation.*/
            String grpAtr = schema.getGroupAttribute("group");
            for (Iterator iter = attributes.iterator(); iter.hasNext();) {
                AttributeRequest attReq = (AttributeRequest) iter.next();
                // The name match ignores case, as on the modify path; each matching request waits
                // five seconds before its group workflow starts.
                if (attReq.getName().equalsIgnoreCase(grpAtr)) {
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {

                    }
                    connectAccountGroup(app, recipient, attReq, provResult, accountReq);
                }

            }

        }
    }

    /*
     * Process IIQ Account Provisioning Request
     */
    private void handleAccountRequest(AccountRequest accountReq) throws GeneralException, ConnectorException {

        // Chooses the handler from the request operation, treating null as Modify; Create and
        // Modify go to their own methods, and every other operation is handled inline.
        AccountRequest.Operation op = accountReq.getOperation();
        String appName = accountReq.getApplication();

        DataItem dataItem[] = null;
        String prd = null;
        ProvisioningResult provResult = new ProvisioningResult();
        Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, appName);

        if (op == null) {
            op = AccountRequest.Operation.Modify;
        }
        String recipient = accountReq.getNativeIdentity();
        // Every path needs the native identity as the workflow recipient, so a request without one
        // fails before any remote call.
        if (recipient == null)
            throw new GeneralException("Missing account identity");
        if (op.equals(AccountRequest.Operation.Modify)) {
            handleModifyRequest(accountReq, recipient);
        } else if (op.equals(AccountRequest.Operation.Create)) {
            handleCreateRequest(accountReq, recipient);
        } else {

            // The request's operation decides the id: Delete, Disable or Enable on this
            // connector's own application pick their own key, and a child application gives
            // PRD_ENTITLEMENTS.
            prd = getPrd(accountReq.getOperation(), null, appName);
            // Applications of this connector's type set loginDisabled to "true" or "false"; a
            // Delete on such an application sends no data items.
            if (CONNECTOR_TYPE.equals(app.getType())) {
                if (AccountRequest.Operation.Disable.equals(op)) {
                    dataItem = new DataItem[1];
                    StringArray items = new StringArray(new String[] { "true" });
                    dataItem[0] = new DataItem(ATT_NIDM_DISABLED, items);

                } else if (AccountRequest.Operation.Enable.equals(op)) {
                    dataItem = new DataItem[1];
                    StringArray items = new StringArray(new String[] { "false" });
                    dataItem[0] = new DataItem(ATT_NIDM_DISABLED, items);
                }
            } else if (AccountRequest.Operation.Delete.equals(op) || AccountRequest.Operation.Disable.equals(op) || AccountRequest.Operation.Enable.equals(op)) {
                dataItem = new DataItem[4];
                Attributes mappings = (Attributes) app.getAttributeValue("entitlementMappings");
                if (mappings == null) {
                    throw new GeneralException("Entitlement Mapping not found");
                }
                String strEntitlementDN = null;
                // Takes the DN from any mapping key whose lowercase form contains "account"; when
                // several keys match, the last one iterated wins.
                Set<Entry> keyValues = mappings.entrySet();
                for (Entry<String, String> entry : keyValues) {
                    if (entry.getKey().toLowerCase().contains("account"))
                        strEntitlementDN = entry.getValue();
                }
                if (strEntitlementDN == null) {
                    throw new GeneralException("Entitlement DN not found");
                } 
                dataItem[0] = new DataItem("entitlementReceiver", new StringArray(new String[] { recipient }));
                dataItem[1] = new DataItem("entitlementDn", new StringArray(new String[] { strEntitlementDN }));

                // Enable grants the entitlement ("1"), while Delete and Disable both revoke it
                // ("0").
                if (AccountRequest.Operation.Enable.equals(op)) {
                    dataItem[2] = new DataItem("entitlementAction", new StringArray(new String[] { "1" }));
                    // set Delete, Disable operations
                } else {
                    dataItem[2] = new DataItem("entitlementAction", new StringArray(new String[] { "0" }));
                }
                String parameterFormat = app.getStringAttributeValue("accountEntitlementParamFormat");
                String entilementparam = "";

                String version = getApplication().getStringAttributeValue(VERSION);
                // The same rule as on the create path: a converted empty parameter only for a
                // non-3 version with a non-legacy format, and "" otherwise.
                if (version != null && !version.startsWith("3")) {
                    if (!"legacy".equals(parameterFormat))
                        entilementparam = NIDMv4Client.convertValueForAccountEntitlement("");
                    else
                        entilementparam = "";
                } else {
                    entilementparam = "";
                }
                dataItem[3] = new DataItem("entitlementParameter", new StringArray(new String[] { entilementparam }));
            }
            // Operations matched by no branch above still start the workflow, with dataItem left
            // null.
            provResult = startProvisioningRequest(prd, recipient, dataItem);
            accountReq.setResult(provResult);
        }

    }

    /**
     * Looks up the workflow process for a request id and maps its approval status: "Approved"
     * becomes committed, "Error" becomes failed, and any other non-null status becomes queued. A
     * null status leaves the result's status unset.
     */
    public ProvisioningResult checkStatus(String id) throws ConnectorException, GeneralException {

        ProvisioningResult result = new ProvisioningResult();
        result.setRequestID(id);
        try {

            // A new naming context is created on every call and closed in finally right after the
            // lookup, so it is released even when the lookup fails.
            InitialContext ctx = new InitialContext();
            ProvisioningService service;
            try {
                service = (ProvisioningService) ctx.lookup(LOOKUP_PROV);
            } finally {
                ctx.close();
            }
            Provisioning prov = service.getProvisioningPort();
            String url = getStringAttribute(URL);
            String username = getStringAttribute(USERNAME);
            String password = getEncryptedAttribute(PASSWORD);
            // The port is configured as a JAX-RPC stub: basic credentials plus the endpoint, which
            // is the base url followed by the provisioning path.
            Stub stub = (Stub) prov;
            stub._setProperty(Stub.USERNAME_PROPERTY, username);
            stub._setProperty(Stub.PASSWORD_PROPERTY, password);
            stub._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, url + URL_PROV);

            com.novell.soa.af.impl.soap.Process process = prov.getProcess(id);
            String status = process.getApprovalStatus();
            if (status != null) {
                if ("Approved".equals(status))
                    result.setStatus(ProvisioningResult.STATUS_COMMITTED);
                else if ("Error".equals(status))
                    result.setStatus(ProvisioningResult.STATUS_FAILED);
                else
                    result.setStatus(ProvisioningResult.STATUS_QUEUED);
            }

        } catch (RemoteException e) {
            // Every failure here is logged and wrapped in GeneralException, unlike
            // startProvisioningRequest, which turns failures into message keys through
            // handleException.
            if (log.isErrorEnabled()) {
                log.error("RemoteException in checkStatus " + e.getMessage(), e);
            }
            throw new GeneralException(e);
        } catch (NamingException e) {
            if (log.isErrorEnabled()) {
                log.error("NamingException in checkStatus " + e.getMessage(), e);
            }
            throw new GeneralException(e);
        } catch (ServiceException e) {
            if (log.isErrorEnabled()) {
                log.error("ServiceException in checkStatus " + e.getMessage(), e);
            }
            throw new GeneralException(e);
        } catch (AdminException e1) {
            if (log.isErrorEnabled()) {
                log.error("AdminException in checkStatus " + e1.getMessage(), e1);
            }
            throw new GeneralException(e1);
        }
        return result;
    }

    /**
     * Starts one workflow. A null or empty process id throws GeneralException before any remote
     * call; otherwise it connects as checkStatus does and calls start with the recipient and
     * items. Success gives a queued result carrying the returned request id; failures are passed
     * to handleException together with the result, which then comes back marked failed with a
     * message key.
     */
    private ProvisioningResult startProvisioningRequest(String processId, String recipient, DataItem[] dataItems) throws GeneralException,
    ConnectorException {

        ProvisioningResult result = new ProvisioningResult();

        ProvisioningService service = null;

        if (processId == null || "".equals(processId))
            throw new GeneralException("PRD is not defined for this operation");
        if (log.isInfoEnabled())
            log.info("Step: Calling startProvisioningRequest)");
        Provisioning prov = null;
        try {

            InitialContext ctx = new InitialContext();
            try {
                service = (ProvisioningService) ctx.lookup(LOOKUP_PROV);
            } finally {
                ctx.close();
            }
            prov = service.getProvisioningPort();
            String url = getStringAttribute(URL);
            String username = getStringAttribute(USERNAME);
            String password = getEncryptedAttribute(PASSWORD);
            Stub stub = (Stub) prov;
            stub._setProperty(Stub.USERNAME_PROPERTY, username);
            stub._setProperty(Stub.PASSWORD_PROPERTY, password);
            stub._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, url + URL_PROV);

            DataItemArray newDataItemArray = null;
            // The items are wrapped as they are; the array order is the order in which the
            // workflow receives them.
            newDataItemArray = new DataItemArray();
            newDataItemArray.setDataitem(dataItems);

            if (log.isInfoEnabled())
                log.info("Step: Calling stub.start(" + processId + "," + recipient + "dataItemArray)");
            String requestId = prov.start(processId, recipient, newDataItemArray);

            result.setRequestID(requestId);
            result.setStatus(ProvisioningResult.STATUS_QUEUED);

        } catch (Exception ex) {
            handleException(ex, result);

        }
        return result;
    }

    /**
     * Maps an operation to a configured workflow id. For this connector's own application, the
     * account operation picks one of five keys, and any other operation, including null, gives
     * null. Any other application name gives the entitlement id. For example, (Disable, own name)
     * gives the prdDisableUser value, and (null, child name) gives the prdEntitlements value.
     */
    private String getPrd(AccountRequest.Operation acctReqOp, Operation attrReqOp, String app) {

        // An unset key makes getString give null, which startProvisioningRequest rejects as an
        // undefined PRD.
        Attributes atts = getApplication().getAttributes();
        String prd, prdResult;
        if (getApplication().getName().equals(app)) {
            if (AccountRequest.Operation.Create.equals(acctReqOp)) {
                prd = atts.getString(PRD_CREATE_USER);
                prdResult = prd;
            } else if (AccountRequest.Operation.Delete.equals(acctReqOp)) {
                prd = atts.getString(PRD_DELETE_USER);
                prdResult = prd;
            } else if (AccountRequest.Operation.Disable.equals(acctReqOp)) {
                prd = atts.getString(PRD_DISABLE_USER);
                prdResult = prd;
            } else if (AccountRequest.Operation.Enable.equals(acctReqOp)) {
                prd = atts.getString(PRD_ENABLE_USER);
                prdResult = prd;
            } else if (AccountRequest.Operation.Modify.equals(acctReqOp)) {
                prd = atts.getString(PRD_MODIFY_USER);
                prdResult = prd;
            } else {
                prdResult = prd = null;
            }
        } else {
            // requests for other applications are entitlement requests
            prd = atts.getString(PRD_ENTITLEMENTS);
            prdResult = prd;

        }

        return prdResult;

    }

    /**
     * Builds a new vdx stub on every call from the url and credentials. Session maintenance is
     * turned on, so successive calls on the same stub share one HTTP session.
     */
    public IRemoteVdx getVdxStub() throws Exception {

        String url = getRequiredStringAttribute(URL);
        url = url + URL_VDX;

        String username = getRequiredStringAttribute(USERNAME);

        String password = getRequiredEncryptedAttribute(PASSWORD);
        java.util.Properties properties = new Properties();
        properties.put("java.naming.factory.initial", "org.jnp.interfaces.NamingContextFactory");

        // The service is looked up by the JNDI name formed from the vdx package and its service
        // class.
        String lookup = "xmlrpc:soap:" + VDX_PKG + ".VdxService";
        InitialContext ctx = new InitialContext();
        VdxService svc;
        try {
            svc = (VdxService) ctx.lookup(lookup);
        } finally {
            ctx.close();
        }

        Stub stub = (Stub) svc.getIRemoteVdxPort();
        stub._setProperty(Stub.USERNAME_PROPERTY, username);
        stub._setProperty(Stub.PASSWORD_PROPERTY, password);
        stub._setProperty(Stub.SESSION_MAINTAIN_PROPERTY, Boolean.TRUE);

        stub._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, url);

        return (IRemoteVdx) stub;
    }

    /**
     * 
     * Adds the supplied message as an error to the result and marks it as failed.
     */
    private static ProvisioningResult setResult(ProvisioningResult result, String message) {
        // handleException records its error key through this method whenever it was given a
        // result.
        result.addError(message);
        result.setStatus(ProvisioningResult.STATUS_FAILED);
        return result;
    }
    
    /**
     * Return more specific exception message as error message
     * 
     * @param e
     */
    public static ProvisioningResult handleException(Exception e, ProvisioningResult result)
        throws ConnectorException {
        // Turns a failure into a message key. With a null result it throws, either
        // ConnectorException or ObjectNotFoundException for a vdx "not found"; otherwise it
        // records the key on the result, marks it failed and returns it. Branches are tested in
        // order, so java.rmi.ConnectException and java.rmi.UnknownHostException, both subclasses
        // of RemoteException, must be checked before the RemoteException branch.
        if (e instanceof NullPointerException) {
            // Invalid URL
            String message = "nidm_auth_failure_invalid_url";

            if (null == result) {
                throw new ConnectorException(message);
            } else {
                return setResult(result, message);
            }

        } else if (e instanceof ConnectException) {
            // Invalid host exception
            if (log.isErrorEnabled()) {
                log.error(e.getMessage(), e);
            }
            // java.net.ConnectException means the host refused or could not be reached, so it is
            // reported as a bad address.
            String message = "nidm_auth_failure_invalid_ip";

            if (null == result) {
                throw new ConnectorException(message);
            } else {
                return setResult(result, message);
            }

        } else if (e instanceof java.rmi.ConnectException) {
            // Invalid port exception
            if (log.isErrorEnabled()) {
                log.error(e.getMessage(), e);
            }
            // An RMI connect failure whose message contains "Connection timed out" is reported as
            // a bad address; any other one is reported as a bad port.
            if (e.getMessage().contains("Connection timed out")) {
                String message = "nidm_auth_failure_invalid_ip";
                if (null == result) {
                    throw new ConnectorException("nidm_auth_failure_invalid_ip");
                } else {
                    return setResult(result, message);
                }
            } else {
                String message = "nidm_auth_failure_invalid_port";
                if (null == result) {
                    throw new ConnectorException("nidm_auth_failure_invalid_port");
                } else {
                    return setResult(result, message);
                }
            }

        } else if (e instanceof UnknownHostException) {
            // Unknown host exception
            if (log.isErrorEnabled()) {
                log.error(e.getMessage(), e);
            }
            // An unresolvable host name is reported with the same key as an unreachable address.
            String message = "nidm_auth_failure_invalid_ip";
            if (null == result) {
                throw new ConnectorException(message);
            } else {
                return setResult(result, message);
            }

        } else if (e instanceof RemoteException) {
            // Unknown application or invalid username/password
            if (e.getMessage().contains("HTTP 404")) {
                String message = "nidm_auth_failure_invalid_appl";
                if (null == result) {
                    throw new ConnectorException(message);
                } else {
                    return setResult(result, message);
                }
            } else {
                String message = "nidm_auth_failure_invalid_username_password";
                if (null == result) {
                    throw new ConnectorException(message);
                } else {
                    return setResult(result, message);
                }

            }
        } else if (e instanceof VdxServiceException) {
            // A vdx reason containing "not found" becomes ObjectNotFoundException when there is no
            // result; handleCreateRequest relies on this, through getObject, to tell a missing
            // account from other errors.
            if (((VdxServiceException) e).getReason().contains("not found")) {
                if (null == result) {
                    throw new ObjectNotFoundException();
                } else {
                    return setResult(result, e.getMessage());
                }

            } else {
                String message = ((VdxServiceException) e).getReason();
                if (null == result) {
                    throw new ConnectorException(message);
                } else {
                    return setResult(result, message);
                }

            }

        } else {
            if (log.isErrorEnabled()) {
                log.error(e.getMessage(), e);
            }

            // A failure caused by an SSL handshake is reported as a protocol mismatch, such as
            // http versus https.
            if (e.getCause() != null && e.getCause() instanceof SSLHandshakeException) {
                String message = "nidm_auth_failure_invalid_protocol";
                if (null == result) {
                    throw new ConnectorException(message);
                } else {
                    return setResult(result, message);
                }

            } else {
                // Any other failure passes its own message through unchanged.
                String message = e.getMessage();

                if (null == result) {
                    throw new ConnectorException(message);
                } else {
                    return setResult(result, message);
                }

            }

        }
    }

    /**
     * Returns void, If connection is successful. Otherwise throws Connector exceptions for below failures: 1. Invalid Provisioning URL 2.
     * Invalid credentials: username and/or password 3. Non existence IDM application 4. IDM is down/not reachable
     * 
     * @throws ConnectorException
     */
    public void testConfiguration() throws ConnectorException {

        if (log.isDebugEnabled())
            log.debug("Calling testConfiguration()");
        // The check is a single getVersion round trip through the vdx stub. Failures go through
        // handleException with no result, so they come out as exceptions carrying a message key.
        try {
            IRemoteVdx vdxStub = getVdxStub();
            VersionVO version = vdxStub.getVersion();
            if (log.isDebugEnabled()) {
                log.debug("Version : " + version.getValue());
            }
        } catch (Exception e) {
            handleException(e, null);
        }

    }

    public ResourceObject buildResourceObjectFromMap(Schema schema, Map<String, Object> attrs) {
        // getObject and the iterator both build their objects through this method, from the same
        // kind of attribute map.
        return defaultTransformObject(schema, attrs, false);
    }

    /**
     * Reads one entity by identity. It asks the vdx stub for every schema attribute except the
     * identity, then folds each returned attribute into attMap under the requested name at the
     * same index; the map starts with the identity value. The entity type sent is ENTITY_USER for
     * every objectType.
     */
    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options) throws ConnectorException {
        if (log.isDebugEnabled())
            log.debug("\nCalling getObject() " + identity);
        Map attMap = new HashMap();
        attMap.put(this.getApplication().getSchema(objectType).getIdentityAttribute(), identity);
        try {
            IRemoteVdx vdxStub = getVdxStub();
            String attArray[] = getAttributesArray(objectType);
            branobex.connector.nidm.vdx.StringArray userAttributesArray = new branobex.connector.nidm.vdx.StringArray();
            userAttributesArray.setString(attArray);
            AttributeArray attributeArray = vdxStub.getAttributes(identity, ENTITY_USER, userAttributesArray);
            Attribute[] attributeData = attributeArray.getAttribute();
            // Position index of the answer is matched with position index of the request; null
            // slots are skipped, and the attribute keeps no entry in the map.
            for (int index = 0; index < attributeData.length; index++) {
                if (attributeData[index] != null) {
                    NovellUtil.examineAttributeData(attributeData[index], attArray[index], attMap);

                }
            }
        } catch (Exception e) {
            handleException(e, null);
        }
        // Reached only on success, because handleException given no result throws on every
        // failure.
        ResourceObject ro = buildResourceObjectFromMap(this.getApplication().getSchema(objectType), attMap);

        // The disabled attribute name goes through the application's mapping, with loginDisabled
        // as the default, and its value is copied to IIQDisabled.
        String loginDisabled = NovellUtil.getAttributeName("loginDisabled", "loginDisabled", this.getApplication());

        /* Set disabled flag(Mapping is on disabled flag.*/
        ro.setAttribute("IIQDisabled", attMap.get(loginDisabled));
        return ro;
    }

    /**
     * Returns the schema attribute names without the identity; for example, names [dn, cn, mail]
     * with identity dn give [cn, mail].
     */
    private String[] getAttributesArray(String objType) {
        Application app = getApplication();
        Schema schema = app.getSchema(objType);
        List attNames = schema.getAttributeNames();
        attNames.remove(schema.getIdentityAttribute());
        String attArray[] = (String[]) attNames.toArray(new String[attNames.size()]);
        return attArray;

    }

    /**
     * Fills the iterator before returning it: "account" runs the user query and "group" runs the
     * group query, while any other type runs no query at all.
     */
    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String, Object> options)
    throws ConnectorException {
        Application app = getApplication();
        Schema schema = app.getSchema(objectType);
        NIDMIterator iterator = new NIDMIterator(schema, objectType);
        if (objectType.equals("account")) {
            iterator.runQuery();
        } else if (objectType.equals("group")) {
            iterator.queryGroups();
        }
        return iterator;

    }

    /**
     * 
     * Instance of the CloseableIterator. Iterates over the Objects and constructs the resource object complete with the
     * attributes.
     * 
     * 
     * 
     */
    protected class NIDMIterator extends AbstractObjectIterator<ResourceObject> {

        /**
         * Attribute maps returned by the v3 or v4 client; one of the query methods sets it.
         */
        Iterator _entityList;

        /**
         * Walks the children of the current entity; null means next must read a new entity.
         */
        Iterator _childIterator;
        String _objType;
        Schema _schema;

        public NIDMIterator(Schema schema, String objectType) {
            super(schema);
            _schema = schema;
            _objType = objectType;
        }

        /**
         * Drains the current entity's children first; once they are used up, it resets
         * _childIterator so that next reads a fresh entity.
         */
        public boolean hasNext() {
            if (_childIterator != null && _childIterator.hasNext())
                return _childIterator.hasNext();
            else {
                _childIterator = null;
                return _entityList.hasNext();
            }
        }

        /**
         * Each entity becomes one object for this connector's application plus one per linked
         * application, and these are returned one per call before the next entity is read. They
         * come out in HashMap order, so the main object is not necessarily first.
         */
        public Object next() {
            Map att = null;
            ResourceObject ro = null;

            if (_childIterator == null) {

                att = (Map) _entityList.next();

                ro = buildResourceObjectFromMap(getApplication().getSchema(_objType), att);

                // Attribute names are resolved through the application's mapping, defaulting to
                // the same name.
                String dirXmlAssociation = NovellUtil.getAttributeName("dirXML-Associations", "dirXML-Associations", getApplication());
                String dirXmlEntRef = NovellUtil.getAttributeName("dirXML-EntitlementRef", "dirXML-EntitlementRef", getApplication());
                String loginDisabled = NovellUtil.getAttributeName("loginDisabled", "loginDisabled", getApplication());

                /* Set disabled flag(Mapping is on disabled flag.).*/
                ro.setAttribute("IIQDisabled", att.get(loginDisabled));
                // A new map per entity keeps children of the previous entity out of this one; the
                // helpers below read and fill this shared field.
                _children = new HashMap();
                _children.put(getApplication().getName(), ro);

                // Associations run first because they create the child objects; entitlement
                // references only attach to children that already exist.
                manageDirXmlAssociations(ro, NovellUtil.getValueAsList(ro.getAttribute(dirXmlAssociation), String.class));
                manageDirXmlEntitlementRef(ro, NovellUtil.getValueAsList(ro.getAttribute(dirXmlEntRef), String.class));

                _childIterator = _children.values().iterator();

            }
            return _childIterator.next();

        }

        /**
         * 
         * Populates the directory asscociations to be parsed to a resource object.
         * 
         * @param resourceObj
         * @param strVal
         */

        private void manageDirXmlAssociations(ResourceObject resourceObj, List<String> strVal) {
            // Each value is read as driver DN, "#", number, "#", id: the DN is the text before the
            // first "#", and the id is the text after the last one. For example, "cn=D,o=x#1#abc"
            // gives DN "cn=D,o=x", number 1 and id "abc".
            if (strVal != null) {
                for (String association : strVal) {
                    int endIndex = association.indexOf("#");
                    if (endIndex == -1) {
                        // A value without "#" throws and aborts the current next call.
                        throw new IllegalArgumentException("Invalid string to parse: " + association);
                    }
                    String driverDn = association.substring(0, endIndex);
                    String driverName = NovellUtil.parseDnForName(driverDn);

                    try {
                        // Number 0 skips the association; a number that cannot be parsed is only
                        // logged, and the association is kept.
                        int number = Integer.parseInt(NovellUtil.getValueInBetween("#", "#", association));
                        // association values have 0 number, then it is not valid for IIQ
                        if (number == 0)
                            continue;
                    } catch (Exception ex) {
                        log.warn("Could not get number input: " + association, ex);
                    }
                    // The child application name is a fixed prefix plus the driver name;
                    // associations whose application cannot be found are skipped.
                    String appName = "Novell IDM - " + driverName;
                    Application childApp = null;
                    try {
                        childApp = BranoBexFactory.getCurrentContext().getObjectByName(Application.class, appName);
                    } catch (GeneralException e) {
                        log.error("Error while getting applicatiobn object for " + appName, e);
                    }
                    if (childApp == null)
                        continue;
                    String associationId = association.substring(association.lastIndexOf("#") + 1);
                    ResourceObject child = _children.get(appName);
                    // A child is created once per application, so several associations to the same
                    // driver share one object.
                    if (child == null) {
                        child = createChildResourceObject(resourceObj, appName);
                        _children.put(appName, child);
                    }
                    // For groups, the child's identity becomes the association id, which is also
                    // stored as gUID, and cN is copied as the display name; account children keep
                    // the parent's identity.
                    if (resourceObj.getObjectType().equals(GROUP_ENTITY)) {
                        child.put("gUID", associationId);
                        child.setIdentity(associationId);
                        if (resourceObj.getAttribute("cN") != null) {
                            child.put("cN", resourceObj.getAttribute("cN"));
                            child.setDisplayName((String) resourceObj.getAttribute("cN"));
                        }

                    }

                }
            }
        }

        /**
         * 
         * Populates the direcorty associations for groups and accounts
         * 
         * @param resourceObj
         * @param strVal
         */

        private void manageDirXmlEntitlementRef(ResourceObject resourceObj, List<String> strVal) {
            // Each value holds a prefix, then "<ref>" and tagged fields. The prefix is a DN,
            // optionally followed by "#number#"; the DN is read as
            // "cn=<entitlement>,cn=<driver>,...". Number 0 skips the reference, as in
            // associations.
            if (strVal != null) {
                for (String association : strVal) {
                    int endIndex = association.indexOf("<ref>");
                    if (endIndex == -1) {
                        // A value without "<ref>" throws and aborts the current next call.
                        throw new IllegalArgumentException("invalid entitlementref: " + association);
                    }
                    String beforeXml = association.substring(0, endIndex);
                    int firstHashIndex = beforeXml.indexOf("#");
                    String driverDn = "";
                    if (firstHashIndex > -1) {
                        driverDn = beforeXml.substring(0, firstHashIndex);
                        try {
                            int number = Integer.parseInt(NovellUtil.getValueInBetween("#", "#", beforeXml));
                            if (number == 0)
                                // Skip IDM entries whose number == 0
                                continue;
                        } catch (Exception ex) {
                            log.warn("Could not get number input: " + association, ex);
                        }

                    } else
                        driverDn = beforeXml;
                    @SuppressWarnings("unused")
                    String strSrc = NovellUtil.getTagValue("src", association);
                    @SuppressWarnings("unused")
                    String id = NovellUtil.getTagValue("id", association);
                    String strParam = NovellUtil.getTagValue("param", association);
                    // format
                    // cn=<entitlement>,cn=<driver>,...
                    int startInd = driverDn.indexOf("cn=");
                    int endInd = driverDn.indexOf(",");
                    // For "cn=E,cn=D,o=x", the first cn= and comma give E as the entitlement name.
                    String entitlementName = driverDn.substring(startInd + "cn=".length(), endInd);

                    // The second search starts after the first "cn=", and the comma is looked for
                    // from there, which gives D as the driver name.
                    startInd = driverDn.indexOf("cn=", startInd + 1);
                    endInd = driverDn.indexOf(",", startInd);
                    String driverName = driverDn.substring(startInd + "cn=".length(), endInd);
                    String appName = "Novell IDM - " + driverName;
                    Application childApp = null;
                    try {
                        childApp = BranoBexFactory.getCurrentContext().getObjectByName(Application.class, appName);
                    } catch (GeneralException e) {
                        log.error("Error while getting applicatiobn object for " + appName, e);
                    }
                    if (childApp == null)
                        continue;
                    ResourceObject child = _children.get(appName);
                    // References only attach to children created from an association; without one,
                    // the reference is dropped.
                    if (child == null)
                        continue;
                    // Without a param, the entitlement is recorded as true, unless the child
                    // schema lacks that attribute or it is the group attribute.
                    if (strParam == null) {
                        Schema childSchema = childApp.getSchema("account");
                        AttributeDefinition definition = childSchema.getAttributeDefinition(entitlementName);
                        String strGrpAttr = childSchema.getGroupAttribute("group");
                        if (definition != null && !definition.getName().equals(strGrpAttr))
                            child.setAttribute(entitlementName, true);
                    } else {
                        // Code to send group names for NIDM 4
                        String version = getApplication().getStringAttributeValue(VERSION);
                        String parameterFormat = childApp.getStringAttributeValue("groupEntitlementParamFormat");

                        // For version 4 with a non-legacy format, the ID is cut out of the
                        // parameter: {"ID":"g1",...} gives the text from two characters after the
                        // first colon up to one character before the first comma, that is g1.
                        if (version != null && version.startsWith("4") && !"legacy".equalsIgnoreCase(parameterFormat)) {
                            if (strParam.indexOf("\"ID\":") > 0 && strParam.indexOf(",") > 1) {
                                strParam = strParam.substring(strParam.indexOf(":") + 2, strParam.indexOf(",") - 1);
                            }

                        }
                        // Repeated entitlement names accumulate into a list rather than overwrite
                        // each other.
                        setAttributePossibleMulti(child, entitlementName, strParam);

                    }
                }
            }

        }

        /**
         * 
         * In the entitlement scheme there the the possibility of the same key being associated with different values - Checks if
         * a key is being repeated and if so collects the existing value and the new value into a list, otherwise does a normal
         * set
         * 
         * @param child
         * @param key
         * @param val
         */

        public void setAttributePossibleMulti(ResourceObject child, String key, String val) {
            // Merges a value into the attribute. null sets it; a List is appended to in place; a
            // String becomes [old, new]; a Boolean becomes [old, Boolean(val)], where only "true"
            // in any letter case gives true. Any other type throws. For example, "A" then "B"
            // gives [A, B], and a further "C" gives [A, B, C].
            Object objVal = child.getAttribute(key);
            if (objVal == null)
                child.setAttribute(key, val);
            else {
                if (objVal instanceof List) {
                    List list = (List) objVal;
                    list.add(val);
                } else if (objVal instanceof String) {
                    String strVal = (String) objVal;
                    List list = new ArrayList();
                    list.add(strVal);
                    list.add(val);
                    child.setAttribute(key, list);

                } else if (objVal instanceof Boolean) {
                    Boolean strVal = (Boolean) objVal;
                    List list = new ArrayList();
                    list.add(strVal);
                    list.add(new Boolean(val));
                    child.setAttribute(key, list);

                } else {
                    throw new IllegalArgumentException("Unexpected type of value");
                }

            }
        }

        /**
         * 
         * Creates the child resource objects that is applied on all directory associations.
         * 
         * @param resourceObj
         * @param branobexAppName
         * @return
         */
        private ResourceObject createChildResourceObject(ResourceObject resourceObj, String branobexAppName) {
            // The child copies the parent's identity, name and type, and records its source
            // application name.
            ResourceObject child = new ResourceObject(resourceObj.getIdentity(), resourceObj.getNameOrId(), resourceObj.getObjectType());

            child.setAttribute("IIQSourceApplication", branobexAppName);

            try {
                Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, branobexAppName);
                // When the child application names a status attribute, the parent's value of that
                // attribute is copied to IIQDisabled as a string; a lookup failure is only
                // debug-logged.
                Object attStatus = app.getAttributeValue("statusAttribute");
                if (null != attStatus) {
                    Object status = resourceObj.getAttribute(attStatus.toString());
                    if (null != status)
                        child.setAttribute("IIQDisabled", status.toString());
                }
            } catch (GeneralException e) {
                if (log.isDebugEnabled())
                    log.debug(e.getMessage());
            }
            return child;

        }

        @Override
        public void close() {
            // Nothing is held open: every stub is created per call, and the entity list is in
            // memory.
            ;
        }

        /**
         * Executes the query and retrieves the results.
         * 
         * @throws ConnectorException
         */

        public void runQuery() throws ConnectorException {
            // Picks the client by version: "4" uses v4, while "3" or a null version uses v3. Any
            // other version leaves the list empty, so the iteration yields nothing.
            if (log.isDebugEnabled())
                log.debug("Calling runQuery()");
            IRemoteVdx vdxStub = null;
            try {
                vdxStub = getVdxStub();
                List entryList = new ArrayList();
                String version = getApplication().getStringAttributeValue(VERSION);
                if (version != null && !version.startsWith("3")) {
                    if (version.startsWith("4")) {
                        NIDMv4Client v4 = new NIDMv4Client();
                        entryList = v4.runQuery(vdxStub, getApplication());
                    }
                } else {
                    NIDMv3Client v3 = new NIDMv3Client();
                    entryList = v3.runQuery(vdxStub, getApplication());
                }
                _entityList = entryList.iterator();

            } catch (Exception e) {
                // handleException given no result throws here, so a failed query reaches the
                // caller instead of leaving an iterator with no entity list.
                handleException(e, null);
            }
        }

        /**
         * Executes the group query and retrieves the results.
         * 
         * @throws ConnectorException
         */

        public void queryGroups() throws ConnectorException {
            // Same version choice as runQuery, but the group queries of the v3 and v4 clients are
            // called.
            if (log.isDebugEnabled())
                log.debug("Calling runQuery()");
            IRemoteVdx vdxStub = null;
            try {
                vdxStub = getVdxStub();
                List entryList = new ArrayList();
                String version = getApplication().getStringAttributeValue(VERSION);
                if (version != null && !version.startsWith("3")) {
                    if (version.startsWith("4")) {
                        NIDMv4Client v4 = new NIDMv4Client();
                        entryList = v4.queryGroups(vdxStub, getApplication());
                    }
                } else {
                    NIDMv3Client v3 = new NIDMv3Client();
                    entryList = v3.queryGroups(vdxStub, getApplication());
                }
                _entityList = entryList.iterator();

            } catch (Exception e) {
                handleException(e, null);
            }
        }
    }
    

}
