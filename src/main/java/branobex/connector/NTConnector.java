/*
 * Connects to the local users and groups of a standalone Windows server or workstation through an
 * IQService. Each operation is sent as an RpcRequest to the "NTConnector" service, carrying a copy
 * of the application attributes with the connection password encoded. getObject, testConfiguration
 * and authenticate each send one request over a fresh RPCService that is closed in a finally
 * block. provision passes every plan request to handleObjectRequest, which types attribute values
 * from the first matching template and the schema, encodes secrets, attaches native pre and post
 * rules and sends a "provision" call. iterateObjects returns NTIterator, which opens one service
 * in prepare, pages through "iterateObjects" responses linked by request id until the service
 * reports completion, and releases the service in close.
 */
package branobex.connector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ExpiredPasswordException;
import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Field;
import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.RpcRequest;
import branobex.object.RpcResponse;
import branobex.object.Rule;
import branobex.object.Schema;
import branobex.object.Template;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class NTConnector extends AbstractIQserviceConnector {



    private static Log log = LogFactory.getLog(NTConnector.class);

    /**
     * Service name placed in every RpcRequest built here; the method name passed alongside it
     * selects getObject, testConfiguration, provision, iterateObjects or authenticate on the
     * IQService side.
     */
    private static final String RPC_SERVICE = "NTConnector";

    public static final String CONNECTOR_TYPE =   "Windows Local Connector";

    /**
     * Configuration Parameters
     **/
    public static final String CONFIG_NATIVE_USER = "user";
    /**
     * The values of CONFIG_NATIVE_USER and CONFIG_NATIVE_GROUP are also what addObjectTypeMapping
     * sends as objectType, so changing either constant changes the value sent over the wire and
     * not only a configuration key.
     */
    public static final String CONFIG_NATIVE_GROUP = "group";
    public static final String CONFIG_DOMAIN = "domain";
    public static final String CONFIG_SERVER = "server";

    /**
     * Only declared as a configuration attribute in getDefaultAttributes; no method in this class
     * reads it directly.
     */
    private static String CONFIG_DONT_QUALIFY_LOCAL = "disableQualifyingLocalObjects";


    /**
     * Attributes
     **/
    public static final String ATTR_DISABLED = "Disabled";
    /**
     * ATTR_DISABLED and ATTR_LOCKED are read as booleans from the raw attribute map in buildObject
     * and become the IIQDisabled and IIQLocked flags on the built object.
     */
    public static final String ATTR_LOCKED = "Lockedout";


    /**
     * Constructor
     */
    public NTConnector(Application app) {
        super(app);

    }

    /**
     * This method returns the type of connector.The type of connector is returned
     * as a string.
     */
    @Override
    public String getConnectorType() {
        return CONNECTOR_TYPE;
    }

    /**
     * This method returns the configuration attributes of the connector.
     */
    @Override
    public List<AttributeDefinition> getDefaultAttributes() {
        // Builds a new list on each call. The IQService host and port, connection user, password
        // and server are marked required, while pageSize and the qualify flag are not. Where a
        // fifth argument is given, it is a sample or preset value such as "5050", "1000" or the
        // "[DomainName\]UserName" format.
        List<AttributeDefinition> config = new ArrayList<AttributeDefinition>();
        config.add(new AttributeDefinition("IQServiceHost", AttributeDefinition.TYPE_STRING,
                "Host where the IQService is installed", true));


        config.add(new AttributeDefinition("IQServicePort",
                AttributeDefinition.TYPE_STRING,
                "TCP/IP Port where the QService is listening", true, "5050"));

        config.add(new AttributeDefinition(CONFIG_NATIVE_USER,AttributeDefinition.TYPE_STRING,
                "Connection User." +
                        "This user must have admin permissions on managed system", true,"[DomainName\\]UserName"));

        config.add(new AttributeDefinition("password",
                AttributeDefinition.TYPE_SECRET, "Connection User's Password", true));


        config.add(new AttributeDefinition(CONFIG_SERVER, "string", "This is the NetBIOS name or IP address of the " +
                "standalone server or workstation to be managed.", true,"HostName"));

        config.add(new AttributeDefinition("pageSize",
                AttributeDefinition.TYPE_STRING,
                "Number of entries to request per page from the IQService",
                false, "1000"));
        config.add(new AttributeDefinition(CONFIG_DONT_QUALIFY_LOCAL, "boolean",
                "Whether or not to prefix local samaccountnames with the machine name." +
                "For Example, if set to false then samaccountname will be in format -" +
                        "server\\userName", false));


        return config;
    }

    @Override
    public List<Application.Feature> getSupportedFeatures() {
        // Unlock and enable are not separate methods here; both arrive as provisioning requests,
        // and IncludeRules matches their native rules against the modify rules.
        List<Application.Feature> features = new ArrayList<Application.Feature>();
        features.add(Application.Feature.MANAGER_LOOKUP);
        features.add(Application.Feature.UNLOCK);
        features.add(Application.Feature.ENABLE);
       return features;
    }

    /**
     * This method reads the object identified by the given native identity
     * through the IQService and returns it as a ResourceObject. If the object
     * cannot be found, ObjectNotFoundException is thrown.
     *
     * @param objectType Can either be group or account
     * @param identity   native identity
     * @param options
     * @return the ResourceObject that contains the native identifier
     * @throws SchemaNotDefinedException
     * @throws ObjectNotFoundException
     * @throws ConnectionFailedException
     * @throws ConnectorException
     */

    @Override
    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
            throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {
        // The schema is resolved before the try block, so a failure here does not pass through the
        // GeneralException handling below.
        Schema schema = getSchema(objectType);
        ResourceObject resourceObject = null;
        RPCService service = null;
        try {
            service = getService();

            // Works on a copy so that adding objectType and replacing the password with its
            // encoded form leave the connector's own attribute map unchanged.
            Map App = new HashMap<String,Object>(getAttributes());
            addObjectTypeMapping(schema,App);
            Map Data = new HashMap<String,Object>();
            // The password is encoded with RPCService.encode before it is sent; getService also
            // registers "password" as an encrypted attribute on the service.
            if(App.get("password")!= null){
                String encodedValue = RPCService.encode(App.get("password").toString());
                App.put("password",encodedValue);
            }

            Data.put("nativeIdentity",identity);
            Data.put("Application", App);
            RpcRequest request = new RpcRequest(RPC_SERVICE, "getObject", Data);

            RpcResponse response = service.execute(request);
            Map attrs = response.getResultAttributes();

            // A response with no result attributes returns null rather than throwing; only an
            // attribute map without an "object" entry counts as not found.
            if (attrs != null) {
                Map objectMap = (Map) attrs.get("object");
                if (objectMap == null) {
                    throw new ObjectNotFoundException(identity);
                }

                if (log.isDebugEnabled())
                    log.debug("Building IIQ object");

                resourceObject = buildObject(schema, objectMap);
            }
        } catch (GeneralException e) {
            // The IQService reports a missing object as an error whose message contains "could not
            // be found". A case-insensitive match turns that into ObjectNotFoundException, and any
            // other GeneralException becomes a ConnectorException.
            if(log.isDebugEnabled()){
                log.debug("Exception occured while getting object ", e);
            }

            //Should not throw Connector Exception for ObjectNotFound scenario.
            if(e.getMessage().toLowerCase().contains("could not be found"))
            {
                throw  new ObjectNotFoundException(identity);
            }
            throw new ConnectorException(e);
        } finally {
            // The service is closed on every exit path, including the not-found throws.
            if (service != null) {
                service.close();
            }
        }


        return resourceObject;
    }


    /**
     * Starts from defaultTransformObject and then adds account state. userFlags, when present, is
     * passed to ADLDAPConnector.resolveAccountStates, and true Disabled or Lockedout values add
     * IIQDisabled or IIQLocked. A false value adds nothing and clears nothing already on the
     * object.
     */
    private ResourceObject buildObject(Schema schema, Map<String, Object> attrs) {



        ResourceObject returnObject = defaultTransformObject(schema, attrs, true);
        String userFlags = Util.getString(attrs, "userFlags");
        if (userFlags != null)
            ADLDAPConnector.resolveAccountStates(returnObject, userFlags, null);

        if (Util.getBoolean(attrs, ATTR_DISABLED)) {
            returnObject.put("IIQDisabled", new Boolean(true));
        }
        if (Util.getBoolean(attrs, ATTR_LOCKED)) {
            returnObject.put("IIQLocked", new Boolean(true));
        }

        return returnObject;

    }


    /**
     * This method returns an Iterator of ResourceObjects of the given object
     * type, read page by page from the IQService. The filter is not used.
     *
     * @param objectType type of object being iterated.
     * @param filter     not used.
     * @return An iterator over the new objects
     * @throws ConnectorException
     */
    @Override
    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String, Object> options)
            throws ConnectorException {
        // The filter and options are not used. prepare opens the RPCService here, so a connection
        // failure surfaces from iterateObjects rather than from the first hasNext.
        Schema schema = getSchema(objectType);
        NTIterator it = new NTIterator(schema, options);
        it.prepare();
        return it;

    }



    @Override
    public void testConfiguration() throws ConnectionFailedException, ConnectorException {
        // Opening the service has its own try so that a connection problem is reported with a
        // separate message. After that, a testConfiguration request carries the account schema's
        // attribute names under schemaAttributes.
        RPCService service = null;
        try {
            try {
                service = getService();
            } catch (ConnectorException e1) {
                if (log.isErrorEnabled()) {
                    log.error("Faild to connect to IQService:", e1);
                }
                throw new ConnectorException("Failed to connect to IQ Service.");
            }

            Map App = new HashMap<String,Object>(getAttributes());
            App.put("schemaAttributes",getSchema("account").getAttributeInternalOrNames());
            Map Data = new HashMap<String,Object>();
            if(App.get("password")!= null){
                String encodedValue = RPCService.encode(App.get("password").toString());
                App.put("password",encodedValue);
            }
            Data.put("Application", App);
            RpcRequest request = new RpcRequest(RPC_SERVICE, "testConfiguration", Data);
            // The response is not inspected, so success means only that execute returned without
            // throwing.
            service.execute(request);


        } catch (GeneralException e) {
            if (log.isErrorEnabled()) {
                log.error("Exception occured in test configuration ", e);
            }


            throw new ConnectorException(e);
        } finally {
            if (service != null) {
                service.close();
            }
        }

    }

    /**
     * Add an ObjectTypes mapping for group or user
     *
     * @param schema
     * @param attrs
     */
    private void addObjectTypeMapping(Schema schema, Map<String, Object> attrs) {
        // Sends objectType "group" or "user"; a schema that is neither leaves objectType unset in
        // the request.
        if (isGroup(schema)) {
            attrs.put("objectType", CONFIG_NATIVE_GROUP);
        } else if (isAccount(schema)) {
            attrs.put("objectType", CONFIG_NATIVE_USER);
        }
    }

    @Override
    protected RPCService getService() throws ConnectorException {
        // The port starts at 5050, but host and port are both read as required attributes, so a
        // missing value raises ConnectorException before any service is built.
        String host = null;
        int port = 5050;
        try {
            host = this.getRequiredStringAttribute("IQServiceHost");
            port = this.getRequiredIntAttribute("IQServicePort");
        } catch (GeneralException e) {

            throw new ConnectorException(e);
        }

		RPCService  service = new RPCService(host, port);
		// Each call returns a new RPCService, and the caller must close it.
		service.addEncryptedAttribute("password");
		return service;

    }



    /**
     * Attaches native rules for an operation. For example, a Disable request arrives as "Disable",
     * matches "disable", and so looks for rule_type_before_modify and rule_type_after_modify. Each
     * name in nativeRules is loaded from the current context, and names with no rule are skipped.
     * A before rule goes into Data as preScript and an after rule as postScript; when several
     * rules match one slot, the last one in the list wins because put overwrites.
     */
    private void IncludeRules(String operation,Map<String,Object> Data ) throws Exception {

        if(getAttributes().containsKey("nativeRules"))
        {
            String strOperation = "";
            if(operation.equalsIgnoreCase("disable")||operation.equalsIgnoreCase("enable")||operation.equalsIgnoreCase("unlock"))
            {
                //Enable, disable and unlock operations use the modify rules.
                strOperation = "modify";
            }
            else
            {
                strOperation = operation;
            }
            String strPreScriptType = "rule_type_before_"+strOperation;
            String strPostScriptType = "rule_type_after_"+strOperation;
            ArrayList<String> nativeRules = (ArrayList) getAttributes().get("nativeRules");

            for (Object strRuleName: nativeRules)
            {
                Rule rule = BranoBexFactory.getCurrentContext().getObject(Rule.class, (String) strRuleName);

                if(rule != null)
                {
                    Rule.Type ruleType = rule.getType();
                    if(ruleType.getMessageKey().equalsIgnoreCase(strPreScriptType))
                    {
                        // A before rule that carries a password has it decrypted through the
                        // context and re-encoded for the IQService. This changes the Rule instance
                        // that was loaded from the context.
                        String password = (String)rule.getAttributeValue("password");
                        if(password!=null)
                        {
                            BranoBexContext context = BranoBexFactory.getCurrentContext();
                            
                            rule.setAttribute("password",RPCService.encode(context.decrypt(password)));
                        }
                        Data.put("preScript",rule);
                    }
                    else if(ruleType.getMessageKey().equalsIgnoreCase(strPostScriptType))
                    {
                        Data.put("postScript",rule);
                    }
                }

            }
        }

    }
    /**
     * Sends one object request to the IQService and returns its result. Boolean-typed attribute
     * names are gathered from the first template for the operation and from the schema, then
     * values are encoded or converted on a copy of the request. Application attributes, the
     * request and any native rules are sent as a "provision" call. On Create, the returned object
     * is built into the result, which is also set on the original request.
     */
    private ProvisioningResult handleObjectRequest(ProvisioningPlan.AbstractRequest objectReq) throws Exception {
        ProvisioningResult provResult = new ProvisioningResult();
        Map result = null;

        //Add Application Attributes in Data
        Map App = new HashMap<String,Object>(getAttributes());
        Map Data = new HashMap<String,Object>();
        if(App.get("password")!= null){
            String encodedValue = RPCService.encode(App.get("password").toString());
            App.put("password",encodedValue);
        }
        Data.put("Application", App);

        // Works on a deep copy so that encoding secrets and converting booleans leave the caller's
        // request unchanged; the result is still attached to the original objectReq at the end.
        ProvisioningPlan.AbstractRequest req = (ProvisioningPlan.AbstractRequest) objectReq.deepCopy(BranoBexFactory.getCurrentContext());
        List templates = this.getApplication().getTemplates();

        ListIterator itr = null;
        if (templates != null) {
            itr = templates.listIterator();
        }


        ArrayList booleanAttributeList = new ArrayList();
        ArrayList stringAttributeList = new ArrayList();

        // Operations other than Create, Modify and Delete, such as Disable or Unlock, leave usage
        // null, so no template matches and only schema attributes are typed.
        Template.Usage usage = null;
        if (req.getOp().equals(ProvisioningPlan.ObjectOperation.Create)) {
            usage = Template.Usage.Create;
        } else if (req.getOp().equals(ProvisioningPlan.ObjectOperation.Modify)) {
            usage = Template.Usage.Update;
        } else if (req.getOp().equals(ProvisioningPlan.ObjectOperation.Delete)) {
            usage = Template.Usage.Delete;
        }

        // Only the first template whose usage matches contributes field names; the break at the
        // end of the loop body stops after it.
        while (itr != null && itr.hasNext()) {
            Template currentTemplate = (Template) itr.next();
            if (!currentTemplate.getUsage().equals(usage))
                continue;
            List fieldList = currentTemplate.getFields();
            ListIterator itrField = fieldList.listIterator();

            while (itrField.hasNext()) {
                Field fd = (Field) itrField.next();
                if (fd.getType().equals("boolean"))
                    booleanAttributeList.add(fd.getName());
                else if (fd.getType().equals("string"))
                    stringAttributeList.add(fd.getName());
            }
            // Only the first template with this usage is read.
            break;
        }

        Schema objSchema = null;
        // Any type other than "group", including null, is handled with the account schema.
        if ((objectReq.getType() != null) && (objectReq.getType().equals("group"))) {
            objSchema = this.getApplication().getSchema("group");
            if (log.isDebugEnabled())
                log.debug("Requested object Type:Group");
        } else {
            objSchema = this.getApplication().getAccountSchema();
            if (log.isDebugEnabled())
                log.debug("Requested object Type:Account");
        }


        if (objSchema != null) {
            List schemaAtt = objSchema.getAttributes();
            ListIterator itrSchema = schemaAtt.listIterator();
            while (itrSchema.hasNext()) {
                AttributeDefinition def = (AttributeDefinition) itrSchema.next();
                if (def.getType().equals("boolean"))
                    booleanAttributeList.add(def.getInternalOrName());
                else if (def.getType().equals("string"))
                    stringAttributeList.add(def.getInternalOrName());
            }

        }

        List attrRequests = req.getAttributeRequests();

        if (attrRequests != null && attrRequests.size() > 0) {
            ListIterator iterator = attrRequests.listIterator();
            while (iterator.hasNext()) {
                ProvisioningPlan.AttributeRequest attrReq = (ProvisioningPlan.AttributeRequest) iterator.next();
                // Secret values are encoded for the IQService. A null secret aborts the request
                // with an Exception, which provision records as an error on that request.
                if (ObjectUtil.isSecret(attrReq.getName())) {
                    if (attrReq.getValue() == null) {
                        throw new Exception("Null value for attribute " + attrReq.getName());
                    }
                    String encodedValue = RPCService.encode(attrReq.getValue().toString());
                    attrReq.setValue(encodedValue);
                }
                // Values of attributes typed boolean in the template or schema are converted with
                // Util.otob before sending.
                if (booleanAttributeList.contains(attrReq.getName())) {
                    attrReq.setValue(Util.otob(attrReq.getValue()));
                }

                // When SkipPreExpire is set, the preExpire argument is dropped from
                // password requests. The current password is encoded for the IQService.
                if (attrReq.getName().equalsIgnoreCase("password")) {
                    // Only the presence of SkipPreExpire matters: any non-null value, even false,
                    // removes preExpire.
                    if (this.getApplication().getAttributeValue("SkipPreExpire") != null) {
                        attrReq.remove("preExpire");
                    }
                    if (attrReq.getArguments() != null) {
                        if (attrReq.getArguments().containsKey("currentPassword")) {
                            String encodedValue = RPCService.encode((String)attrReq.getArguments().get("currentPassword"));
                            attrReq.getArguments().put("currentPassword", encodedValue);
                        }
                    }
                }
            }
        }

        Data.put("Request", req);
        // The op name, for example Create, selects which native rules are attached next to the
        // Request entry.
        IncludeRules(req.getOp().toString(), Data);
        RPCService service = getService();

        RpcRequest request = new RpcRequest(RPC_SERVICE, "provision", Data);
        RpcResponse response;
        // The service is closed even when execute throws; the exception then reaches provision's
        // per-request handler.
        try {
            response = service.execute(request);
        } finally {
            service.close();
        }
        Map attrs = response.getResultAttributes();



        // Only a Create builds a ResourceObject from the returned "object" map, using the account
        // or group schema according to the request kind; other operations return a result with no
        // object.
        if (objectReq.getOp().equals(ProvisioningPlan.ObjectOperation.Create)) {
            if (log.isDebugEnabled())
                log.debug("Create operation successful");

            if (attrs != null) {
                Map objectMap = (Map) attrs.get("object");
                if (objectMap != null) {
                    ResourceObject robject;
                    if (req.isAccountRequest())
                        robject = buildObject(this.getSchema("account"), objectMap);
                    else
                        robject = buildObject(this.getSchema("group"), objectMap);
                    provResult.setObject(robject);
                }
            }
        }

        objectReq.setResult(provResult);

        return provResult;

    }

    /**
     * This method performs the provisioning actions of the given
     * ProvisioningPlan, one request at a time, through the IQService.
     * The result of each request is set on the request itself.
     *
     * @param plan the ProvisioningPlan
     * @throws ConnectorException
     */


    @Override
    public ProvisioningResult provision(ProvisioningPlan plan)
            throws ConnectorException {

        // result is replaced for each request, and each request receives its own result object.
        ProvisioningResult result = new ProvisioningResult();


        if (log.isDebugEnabled()) {
            log.debug("Start provisioning");
        }

        if (plan != null) {
            try {
                if (log.isDebugEnabled()) {
                    // The debug log uses a deep copy in which values named "password" or
                    // "*password*" and any currentPassword argument are replaced with *****, so
                    // those values are masked in the logged XML while the real plan is untouched.
                    ProvisioningPlan planCopy = (ProvisioningPlan) plan.deepCopy(BranoBexFactory.getCurrentContext());
                    List planRequests = planCopy.getAllRequests();
                    if (Util.size(planRequests) > 0) {

                        ProvisioningPlan.AttributeRequest attrReq = null;
                        for (Object request: planRequests)
                        {
                            ProvisioningPlan.AbstractRequest objectRequest = (ProvisioningPlan.AbstractRequest) request;
                            List attrRequests = objectRequest.getAttributeRequests();
                            if (attrRequests != null && attrRequests.size() > 0) {
                                ListIterator iterator = attrRequests.listIterator();

                                while (iterator.hasNext()) {
                                    attrReq = (ProvisioningPlan.AttributeRequest) iterator
                                            .next();
                                    if ("password".equalsIgnoreCase(attrReq.getName()) || ("*password*".equalsIgnoreCase(attrReq.getName()))) {
                                        attrReq.setValue("*****");
                                        if(attrReq.getArgs()!=null){
                                            if(attrReq.getArgs().containsKey("currentPassword")){
                                                attrReq.getArgs().put("currentPassword","*****");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    log.debug(
                            "Provisioning plan: " + planCopy.toXml());
                }

                List planRequests = plan.getAllRequests();
                if (Util.size(planRequests) > 0) {
                    for (Object request : planRequests) {
                        ProvisioningPlan.AbstractRequest objectRequest = (ProvisioningPlan.AbstractRequest) request;

                        // A failure in one request is recorded on that request with its message,
                        // passed with the result to shouldRetry, and the loop continues with the
                        // next request. A success is marked committed.
                        try {
                            result = handleObjectRequest(objectRequest);
                        } catch (Exception e) {
                            if (log.isErrorEnabled())
                                log.error(
                                        "\nException occured in handling Object Request. ",
                                        e);
                            result = new ProvisioningResult();
                            result.addError(e.getMessage());
                            shouldRetry(e, null, result);
                            objectRequest.setResult(result);
                            continue;
                        }
                        result.setStatus(ProvisioningResult.STATUS_COMMITTED);
                        objectRequest.setResult(result);
                    }
                }

            } catch (Exception e) {
                // Only failures outside the per-request handling, such as in the deep copy,
                // getAllRequests or toXml, reach this handler; they fail the whole call.
                if (log.isErrorEnabled())
                    log.error(
                            "\nException occured in handling Object Request. ", e);
                result.addError(e.getMessage());
                result.setStatus(ProvisioningResult.STATUS_FAILED);
                throw new ConnectorException(e);
            }

            if (log.isDebugEnabled()) {
                log.debug("Provisioning completed.");
            }
        }
        // Outcomes are read from each request's own result; no aggregate result is returned.
        return null;
    }


    @Override
    public ResourceObject authenticate(String username, String password)
            throws ConnectorException, ObjectNotFoundException,
            AuthenticationFailedException, ExpiredPasswordException {

        ResourceObject resourceObject = null;

        RPCService service = null;
        // Makes sure the account schema is available.
        getSchema("account");


        try {
            service = getService();
            // The connection password is encoded and moved out of App into Data under "password".
            // The password being checked goes under "*password*", also encoded, and the username
            // is sent as nativeIdentity.
            Map App = new HashMap<String,Object>(getAttributes());
            Map Data = new HashMap<String,Object>();

            if(App.get("password")!= null){
                String encodedValue = RPCService.encode(App.get("password").toString());
                App.put("password",encodedValue);
            }
            Data.put("password",App.get("password"));
            App.remove("password");

            if(password!=null) {
                String encodedValue = RPCService.encode(password);
                Data.put("*password*",encodedValue);
            }

            Data.put("nativeIdentity",username);
            App.put("schemaAttributes",getSchema("account").getAttributeInternalOrNames());
            Data.put("Application", App);

            RpcRequest request = new RpcRequest(RPC_SERVICE, "authenticate", Data);
            // Nothing is read from the response, so the method returns null on success; a
            // rejection arrives as a GeneralException and is rethrown as ConnectorException.
            service.execute(request);
            return resourceObject;

        } catch (GeneralException e) {
            if (log.isErrorEnabled()) {
                log.error("Exception occured while authenticating user ", e);
            }
            throw new ConnectorException(e);
        } finally {
            if (service != null) {
                service.close();
            }
        }

    }


    /**
     * Pages through iterateObjects calls. hasNext refills _objects from getNextBlock when the
     * current page is used up and stores the entry it takes, next builds that entry, and close
     * releases the one RPCService opened in prepare. Each hasNext call takes an entry, so hasNext
     * and next must alternate.
     */
    protected class NTIterator extends AbstractObjectIterator {

        /**
         * Copied from each response; once it is true, no further pages are requested.
         */
        private boolean _complete;
        /**
         * Null for the first page; afterwards it holds the id from the last response and is sent
         * back with the next page request.
         */
        private String _requestId;
        private List<String> _errors;
        /**
         * Warnings collected across all pages by processResponse and logged when the iteration
         * ends.
         */
        private List<String> _messages;
        private RPCService _service;
        private Iterator<Map> _objects;
        /**
         * Entry taken by the last hasNext and built by next; null means no entry is pending.
         */
        private Map _nextObject;


        public NTIterator(Schema schema, Map<String, Object> options) {

            super(schema);

            _requestId = null;
            _complete = false;
            _nextObject = null;
            _service = null;
            _objects = null;


        }

        /**
         * Must be called before hasNext, since getNextBlock uses _service without checking it.
         */
        public void prepare() throws ConnectorException {

            _service = getService();

        }

        @Override
        public boolean hasNext() {

            boolean hasNext = false;

            try {

                // A new page is fetched only when the current one is used up and the server has
                // not reported completion. For a two-entry page with complete false, the third
                // hasNext requests another page. An empty or missing page ends the iteration.
                if ((_objects == null) || (!_objects.hasNext())) {

                    List mapList = null;

                    if (!_complete)
                        mapList = getNextBlock();

                    if (mapList != null)
                        _objects = mapList.iterator();
                    else
                        _objects = null;
                }

                if (_objects != null && _objects.hasNext()) {

                    _nextObject = _objects.next();

                    // A null entry ends the iteration

                    if (_nextObject != null)
                        hasNext = true;

                } else {

                    if (log.isDebugEnabled())
                        log.debug("COMPLETE.");
                }

                // On the call that ends the iteration, collected warnings are logged, and any
                // entries in _errors are thrown.
                if (!hasNext) {

                    processErrorsAndWarnings();
                }

            } catch (GeneralException e) {
                if (log.isDebugEnabled()) {
                    log.debug("Exception occured in hasNext" + e);
                }
                // hasNext cannot throw checked exceptions, so GeneralException is wrapped in
                // RuntimeException.
                throw new RuntimeException(e);
            }
            return hasNext;
        }

        @Override
        public ResourceObject next() {

            // next only builds the entry stored by hasNext and fetches nothing itself.
            ResourceObject resourceObject = null;

            // If there are no more elements, and next is called, throw an

            // exception.

            if (_nextObject == null)
                throw new NoSuchElementException("No more matching elements");

            // Build the object and return it...

            resourceObject = buildObject(_schema, _nextObject);

            return resourceObject;
        }

        /**
         * Each page request sends the full application attributes with the password encoded, the
         * schema's attribute names and the objectType; only _requestId links the pages together.
         */
        private List<Map> getNextBlock() throws GeneralException {

            List objects = null;

            Map App = new HashMap<String, Object>(getAttributes());
            App.put("schemaAttributes", _schema.getAttributeInternalOrNames());
            addObjectTypeMapping(_schema, App);
            Map Data = new HashMap<String, Object>();
            if (App.get("password") != null) {
                String encodedValue = RPCService.encode(App.get("password").toString());
                App.put("password", encodedValue);
            }
            Data.put("Application", App);
            RpcRequest request = new RpcRequest(RPC_SERVICE, "iterateObjects", Data);
            if (_requestId != null)
                request.setRequestId(_requestId);

            if (log.isDebugEnabled()) {
                log.debug("RPC Request" + toXml(request));
            }
            RpcResponse response = _service.execute(request);
            if (response != null) {
                if (log.isDebugEnabled()) {
                    log.debug("RPC Response " + toXml(response));
                }
                // processResponse runs before the request id and completion flag are stored, so an
                // error response throws without advancing the paging state.
                processResponse(response);
                _requestId = response.getRequestId();
                _complete = response.isComplete();
                Map attrs = response.getResultAttributes();
                // A response without result attributes or without objectList yields null, which
                // hasNext treats as the end.
                if (attrs != null)
                    objects = (List) attrs.get("objectList");
            }

            else
                throw new GeneralException("NULL Response returned from the remote rpc.");

            return objects;
        }

        /**
         * Errors throw a GeneralException listing them as CSV, while warnings are only logged.
         */
        private void processErrorsAndWarnings() throws GeneralException {

            String str;

            if (_errors != null && _errors.size() > 0) {
                str = Util.listToCsv(_errors);
                throw new GeneralException("Error(s) reported back from the IIQService." + str);
            }

            if (_messages != null && _messages.size() > 0) {
                str = Util.listToCsv(_messages);
                log.warn(str);
            }
        }

        private void processResponse(RpcResponse response)
                throws GeneralException {


            // Errors on any page abort the iteration at once; warnings are appended to _messages
            // to be logged when the iteration ends.
            if (response.hasErrors()) {

                List errors = response.getErrors();
                if (errors != null && errors.size() > 0) {
                    throw new GeneralException("Error(s) reported back from the IQService." + Util.listToCsv(errors));

                }
            }

            // Append warning messages.
            List messages = response.getMessages();

            if (messages != null && messages.size() > 0) {
                if (_messages == null)
                    _messages = new ArrayList<String>();
                _messages.addAll(messages);
            }

        }

        @Override
        public void close() {

            // Releases the service opened by prepare; nothing is closed if prepare was never
            // called.
            if (_service != null)
                _service.close();
        }


    }
}
