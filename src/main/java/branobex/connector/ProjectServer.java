/*
 * Connector that reads and provisions accounts and groups by sending RPC requests to a remote
 * service, named by RPC_SERVICE, at a host and port taken from the application configuration. Each
 * operation copies the application attributes, encodes the password, adds the object type and
 * schema attribute names where needed, sends one request and closes the client. Aggregation uses
 * the inner iterator, which pulls blocks through repeated "iterateObjects" calls, passing the
 * returned request id back each time until a response says it is complete, and sends
 * "TerminateRequest" on close. Returned maps become ResourceObjects through buildObject, which
 * turns permission strings into Permission objects and flags disabled objects. Provisioning sends
 * each request of a plan separately and stores the outcome on that request.
 */
package branobex.connector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.Permission;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.RpcRequest;
import branobex.object.RpcResponse;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Microsoft Project Server connector. All calls to the endpoint go through
 * the IQService using the "PSConnector" RPC service.
 **/
public class ProjectServer extends AbstractIQserviceConnector {

    /**
     * Static logger shared by the connector and its inner iterator; debug text is built only
     * behind isDebugEnabled checks.
     */
    private static Log _log;

    static {
        _log = LogFactory.getLog(ProjectServer.class);
    }

    /**
     * The application is handed to the superclass; the attribute lookups used below are made
     * through it.
     */
    public ProjectServer(Application app) {
        super(app);
    }

    /** Configuration attributes for the IQService connection **/
    public static final String CONFIG_URL = "url";
    /**
     * Port key; both getService variants read it as a required integer, so a missing port fails
     * service creation.
     */
    public static final String CONFIG_IQSERVICEPORT = "IQServicePort";
    /**
     * Host key; the outer getService requires it, while the iterator's getService reads it without
     * requiring it.
     */
    public static final String CONFIG_IQSERVICEHOST = "IQServiceHost";

    /** Identity Attribute names **/
    public static final String ATTR_ACCOUNT_NAME = "AccountName";
    public static final String ATTR_PREFERRED_NAME = "PreferredName";
    public static final String ATTR_GROUP_NAME = "Name";
    public static final String ATTR_ID = "ID";
    public static final String ATTR_AD_SAMACCOUNTNAME = "sAMAccountName";

    /** Connector type and configuration attributes **/
    public static final String CONNECTOR_TYPE = "Microsoft Project Server";
    /**
     * Page size key; the iterator replaces values below 1 with 100, while getDefaultAttributes
     * offers "500" as its default.
     */
    public static final String CONFIG_PAGESIZE = "pageSize";

    public static final String DEFAULT_PROFILE_ATTRIBUTES = "AboutMe, AccountName, DisplayTitle, FirstName, LastName, PreferredName, Path, UserName, UserProfile_GUID";
    public static final String DEFAULT_GROUP_ATTRIBUTES = "IsDomainGroup, IsSiteAdmin,  Sid, Notes, Description, OwnerID, OwnerIsUser";

    /**
     * Service name sent with every RPC here: iterateObjects, getObject, testConfiguration,
     * provision and TerminateRequest.
     */
    private static final String RPC_SERVICE = "PSConnector";
    /**
     * Native object type values sent as "objectType"; "group" also serves as the schema name
     * looked up for group creation.
     */
    public static final String CONFIG_NATIVE_USER = "user";
    public static final String CONFIG_NATIVE_GROUP = "group";
    /**
     * Boolean key in returned object maps; when it is true, buildObject adds IIQDisabled=true to
     * the ResourceObject.
     */
    public static final String ATTR_DISABLED = "Disabled";

    /**
     * This AbstractObjectIterator streams data from IIQService for aggregation.
     *
     */
    protected class ProjectServerIterator extends AbstractObjectIterator<ResourceObject> {
        /**
         * Set from response.isComplete() after every block; once true, hasNext stops requesting
         * more blocks.
         */
        private boolean _complete;
        /**
         * Page size resolved in the constructor; a value of 1 or more is kept as configured.
         */
        private int _pageSize;
        /**
         * Warnings gathered across all blocks, created lazily, and logged in one line when
         * iteration ends.
         */
        private List<String> _messages;
        private List<String> _errors;
        /**
         * Id returned by the remote service; null until the first response, then sent with every
         * later block request and with TerminateRequest so calls refer to the same remote
         * enumeration.
         */
        private String _requestId;
        /**
         * One RPC client, opened in init and reused for every block until close().
         */
        private RPCService _service;
        Map<String, Object> _options;
        int _numberProcessed;
        /**
         * Iterator over the current block; null before the first block and whenever a response
         * carries no object list.
         */
        private Iterator<Map> _objects;
        /**
         * Object read ahead by hasNext and handed to next(); next() never fetches on its own.
         */
        private Map _nextObject;
        /**
         * True while _nextObject has been read but not yet returned, so repeated hasNext calls do
         * not skip objects.
         */
        private boolean _pending;

        /**
         * The schema goes to the superclass as _schema and decides objectType and schemaAttributes
         * for every block; filter is accepted but not forwarded in the block requests.
         */
        public ProjectServerIterator(Schema s, Filter filter, Map<String, Object> options) throws ConnectorException {
            super(s);

            _options = options;

            _complete = false;
            _pageSize = 100;
            _requestId = null;

            // Overrides the default of 100 set just above; example: a configured 0 or -5 fails the
            // check below and becomes 100.
            _pageSize = ProjectServer.this.getIntAttribute(ProjectServer.CONFIG_PAGESIZE);

            if (_pageSize < 1)
                _pageSize = 100;

            // Opening the client here makes configuration errors, such as a missing port, surface
            // from iterateObjects instead of from the first hasNext.
            init();
        }

        /**
         * Creates the RPC service used for the iteration.
         *
         * @throws ConnectorException
         */
        private void init() throws ConnectorException {

            _service = getService();
        }

        /**
         * Builds a new RPC client from the configured host and port; a GeneralException from the
         * lookups becomes a ConnectorException.
         */
        protected RPCService getService() throws ConnectorException {
            String IIQServiceHost = null;
            // The 5050 here is only an initial value; the required lookup below replaces it or
            // throws.
            int IIQServicePort = 5050;

            // host and port of the IQService come from the application configuration
            try {
                IIQServiceHost = ProjectServer.this.getStringAttribute(ProjectServer.CONFIG_IQSERVICEHOST);
                IIQServicePort = ProjectServer.this.getRequiredIntAttribute(ProjectServer.CONFIG_IQSERVICEPORT);

            } catch (GeneralException e) {
                // the Exceptions that should be thrown from these methods should
                // always be a ConnectorException
                throw new ConnectorException(e);
            }

            // A fresh client each call; the caller owns it and must close it.
            RPCService sc = new RPCService(IIQServiceHost, IIQServicePort);

            // This is required to set whatever attributes are potentially
            // encrypted in the plain text connector configuration
            sc.addEncryptedAttribute("password");
            // The wildcard form is registered besides the exact name "password".
            sc.addEncryptedAttribute("*password*");
            return sc;
        }

        /**
         * Maps the schema to a native type; a schema that is neither group nor account gets no
         * objectType entry.
         */
        private void addObjectTypeMapping(Schema s, Map<String, Object> atts) {
            if (AbstractConnector.isGroup(s)) {
                atts.put("objectType", ProjectServer.CONFIG_NATIVE_GROUP);
            } else if (AbstractConnector.isAccount(s)) {
                atts.put("objectType", ProjectServer.CONFIG_NATIVE_USER);
            }
        }

        /**
         * Requests the next block of records from the IQService.
         *
         * @return the list of object maps of the block, or null if none were returned
         * @throws GeneralException
         */
        private List<Map> getNextBlock() throws GeneralException {
            // Builds and sends one "iterateObjects" request, updates the request id and completion
            // flag from the response, and returns the block's object maps.
            List objects = null;
            if (_log.isDebugEnabled())
                _log.debug("Start getNextBlock");
            
            // A copy, so that retPermission, objectType, the encoded password and schemaAttributes
            // never end up in the application's own attribute map.
            Map branobexAttributes = new HashMap(getAttributes());
            // A plain substring test on the feature string; the remote side is asked to include
            // permissions only when DIRECT_PERMISSIONS appears in it.
            if( getApplication().getFeaturesString().contains( "DIRECT_PERMISSIONS" )) {
                branobexAttributes.put( "retPermission", true );
            } 
            else {
                branobexAttributes.put( "retPermission", false );
            }
            
            addObjectTypeMapping(_schema, branobexAttributes);

            Map request = new HashMap();

            // The encoding is applied to the fresh copy on every block, so the password is never
            // encoded twice.
            if (branobexAttributes.get("password") != null) {
                // encode the password prior to sending via JSON
                branobexAttributes.put("password", RPCService.encode(branobexAttributes.get("password").toString()));

            }
            // The schema's internal attribute names are sent so the remote service knows which
            // attributes to return.
            branobexAttributes.put("schemaAttributes", _schema.getAttributeInternalNames());

            request.put("Application", branobexAttributes);

            RpcRequest rpcRequest = new RpcRequest(RPC_SERVICE, "iterateObjects", request);
            // The first block goes out without an id; later blocks reuse the id from the previous
            // response.
            if (_requestId != null) {
                rpcRequest.setRequestId(_requestId);
            }
            if (_log.isDebugEnabled())
                _log.debug("RPC Request iterateObjects, requestId: " + _requestId);

            // execute the RCP request
            RpcResponse response = _service.execute(rpcRequest);

            if (response != null) {
                if (_log.isDebugEnabled())
                    _log.debug("RPC Response " + ProjectServer.this.toXml(response));

                // Runs before the id and completion flag are updated, so a response with errors
                // aborts with a GeneralException and leaves that state unchanged.
                processResponse(response);

                _requestId = response.getRequestId();

                // remember to check if the response is complete
                _complete = response.isComplete();

                // and return the list of attributes
                Map results = response.getResultAttributes();
                // A response without result attributes, or without an "objectList" entry, yields
                // null, which hasNext treats as no more objects.
                if (results != null) {
                    objects = (List<Map>) results.get("objectList");
                } else
                    objects = null;
            } else {
                // A null response is treated as a failure instead of as the end of the data.
                throw new GeneralException("NULL Response returned from the remote rpc.");
            }
            return objects;
        }

        /**
         * Errors and warnings are examined only when hasErrors() is true; listed errors are thrown
         * at once as a single CSV message, otherwise messages are kept for the final log line.
         */
        private void processResponse(RpcResponse response) throws GeneralException {
            // if the response has an error indicator, lets check the attribute
            // map for specific errors
            if (response.hasErrors()) {
                List<String> errors = response.getErrors();
                if (errors != null && errors.size() > 0) {
                    String errorstxt = Util.listToCsv(errors);
                    throw new GeneralException("Error(s) reported back from the IIQService." + errorstxt);
                }

                // warnings (non-failure messages) from the response
                List<String> messages = response.getMessages();
                if (messages != null && messages.size() > 0) {
                    // we are saving them here at a class level so that after all
                    // iteration is complete, we continue to output them.
                    if (_messages == null)
                        _messages = new ArrayList<String>();
                    _messages.addAll(messages);
                }
            }
        }

        /**
         * See if there are additional objects to send back to the caller.
         *
         * @return
         */
        @Override
        public boolean hasNext() {
            // Reads one object ahead and keeps it in _nextObject; the result is cached in _pending
            // until next() consumes it.
            boolean ret = false;
            if (_pending)
                return true;
            
            try {
                // get the next block of objects if we don't have anything to send back
                if (_objects == null || !_objects.hasNext()) {
                    List objects = null;
                    if (!_complete) {
                        objects = getNextBlock();
                    }
                    if (objects != null)
                        _objects = objects.iterator();
                    else
                        _objects = null;
                }

                // An empty block ends iteration even when the response was not marked complete,
                // because no further block is requested here.
                if (_objects != null && _objects.hasNext()) {
                    // keep the next object for next()
                    _nextObject = _objects.next();
                    // A null entry inside a block also ends iteration.
                    if (_nextObject != null)
                        ret = true;
                } else {
                    _log.debug("COMPLETE.");
                }
                // At the end of data, collected warnings are logged and any collected errors are
                // thrown.
                if (!ret) {
                    processErrorsAndWarnings();
                }
            } catch (GeneralException e) {
                // iterator.hasNext() can't throw so we do this extra
                // wrapping to cause the error to propogate
                throw new RuntimeException(e);
            }
            _pending = ret;
            return ret;
        }

        /**
         * Throws on collected errors; otherwise writes all collected warnings as one CSV line at
         * warn level.
         */
        private void processErrorsAndWarnings() throws GeneralException {
            if (_errors != null && _errors.size() > 0) {
                String errorstxt = Util.listToCsv(_errors);
                throw new GeneralException("Error(s) reported back from the IIQService." + errorstxt);
            }

            // warnings are only written to the log
            if (_messages != null && _messages.size() > 0) {
                String messagestxt = Util.listToCsv(_messages);
                _log.warn(messagestxt);
            }
        }

        @Override
        public ResourceObject next() {
            // Relies on a preceding hasNext that returned true; _nextObject is null only before
            // any object has been read.
            if (_nextObject == null)
                throw new NoSuchElementException("No more matching elements");

            // Clearing the flag makes the next hasNext call read a new object.
            _pending = false;

            return buildObject(_schema, _nextObject);
        }

        /**
         * Converts "Permissions" strings into Permission objects stored under "directPermissions",
         * then transforms the map with the schema; the incoming map is modified in place.
         */
        private ResourceObject buildObject(Schema schema, Map<String, Object> map) {
            if (_log.isDebugEnabled())
                _log.debug("Start buildObject");

            List lstPerm = new ArrayList();
            if(_log.isDebugEnabled())
                _log.debug("Start geting permission");
            lstPerm = (List) map.get("Permissions");
            List<Permission> permissionList = new ArrayList<Permission>();
            if (lstPerm != null && lstPerm.size() > 0) {
                if(_log.isDebugEnabled())
                    _log.debug("permission count: "+lstPerm.size());
                for (String item : (List<String>) lstPerm) {
                    permissionList.add(parsePer(item));
                }
            }
            // The key is added only when at least one permission was parsed, so objects without
            // permissions carry no directPermissions entry.
            if( Util.size( permissionList ) > 0 )
                map.put("directPermissions", permissionList );

            ResourceObject returnObject = defaultTransformObject(schema, map, true);
            if(_log.isDebugEnabled())
                _log.debug("Account status checking");
            // The disabled flag is read from the raw map, not the transformed object.
            if (Util.getBoolean(map, ProjectServer.ATTR_DISABLED)) {
                returnObject.put("IIQDisabled", new Boolean(true));
            }         
            
            if (_log.isDebugEnabled())
                _log.debug("End buildObject");

            return returnObject;
        }

        /**
         * Splits a permission string after the first ']' into target and rights.
         */
        protected Permission parsePer(String str) {
            if (_log.isDebugEnabled()) {
                _log.debug("Start parsePer");
                _log.debug("Permission string: "+str);
            }
            Permission objPer = new Permission();
            int len = str.indexOf(']') ;
            String target = str.substring(0, len+1);
            String Rights = str.substring(len+1, str.length());
            
            objPer.setTarget(target);
            if (_log.isDebugEnabled()) _log.debug("target: "+target);
            objPer.setRights(Rights);
            if (_log.isDebugEnabled()) {
                _log.debug("Rights: "+Rights);
                _log.debug("End parsePer");
            }
            return objPer;
        }

        /**
         * Sends TerminateRequest with the current request id, ignores any failure so that
         * _service.close() always runs; nothing is sent if init never set the service.
         */
        @Override
        public void close() {
            // tell the IQService that it can stop holding the session,
            // then close the service
            if (_service != null) {
                Map request = new HashMap();
                RpcRequest gRequest = new RpcRequest(ProjectServer.RPC_SERVICE, "TerminateRequest", request);
                if (_requestId != null) {
                    gRequest.setRequestId(_requestId);
                }
                try {
                    _service.execute(gRequest);
                } catch (GeneralException e) {
                    // ignored
                }
                _service.close();
            }
        }
    }

    /**
     * The type of connector.
     **/
    public String getConnectorType() {
        return ProjectServer.CONNECTOR_TYPE;
    }

    /**
     * The connector provides no default schemas; an empty list is returned.
     **/
    public List<Schema> getDefaultSchemas() {

        return new ArrayList<Schema>();
    }

    /**
     * List of attributes that get added to the connector configuration object.
     */
    public List<AttributeDefinition> getDefaultAttributes() {
        // Builds the configuration attributes: user, password, url, IQService port and host, and
        // page size, with port and page size defaults given as strings.
        List<AttributeDefinition> defaultAtts = new ArrayList<AttributeDefinition>();

        /** User ID **/
        AttributeDefinition user = new AttributeDefinition(ProjectServer.CONFIG_NATIVE_USER, AttributeDefinition.TYPE_STRING,
                "", true,"i:0#.w|Domain\\Administrator" );
        defaultAtts.add(user);

        /** Password **/
        AttributeDefinition password = new AttributeDefinition("password", "secret",
                "", true,"");
        defaultAtts.add(password);
 
        /** URL **/
        AttributeDefinition url = new AttributeDefinition(ProjectServer.CONFIG_URL, AttributeDefinition.TYPE_STRING,
                "", true,"");
        defaultAtts.add(url);

        /** IQService **/
        AttributeDefinition iqServicePort = new AttributeDefinition(ProjectServer.CONFIG_IQSERVICEPORT, AttributeDefinition.TYPE_STRING,
                "", true,"5050");
        defaultAtts.add(iqServicePort);

        AttributeDefinition iqServiceHost = new AttributeDefinition(ProjectServer.CONFIG_IQSERVICEHOST, AttributeDefinition.TYPE_STRING,
                "", true,"");
        defaultAtts.add(iqServiceHost);

        /** Page size **/
        AttributeDefinition pageSize = new AttributeDefinition(ProjectServer.CONFIG_PAGESIZE, AttributeDefinition.TYPE_STRING,
                "", false,"500");
        defaultAtts.add(pageSize);
            
        return defaultAtts;

    }

    /**
     * List of features supported by the connector; currently none.
     */
    public List<Application.Feature> getSupportedFeatures() {
        return new ArrayList<Application.Feature>();
    }

    /**
     * Same mapping as the iterator's: groups get "group", accounts "user", other schemas no
     * objectType.
     */
    private void addObjectTypeMapping(Schema schema, Map<String, Object> attrs) {
        if (isGroup(schema)) {
            attrs.put("objectType", CONFIG_NATIVE_GROUP);
        } else if (isAccount(schema)) {
            attrs.put("objectType", CONFIG_NATIVE_USER);
        }
    }

    /**
     * Fetches one object by native identity with a "getObject" request; returns null when the
     * response has no result attributes and throws ObjectNotFoundException when it has no "object"
     * entry.
     */
    @Override
    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
            throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {
    
        Schema schema = getSchema(objectType);

        ResourceObject ret = null;

        try {
            if (_log.isDebugEnabled()){
                _log.debug("Start getObject");
            }
            // The client is closed in the finally block right after execute, whether the call
            // succeeds or fails.
            RPCService service = getService();
            // Copied so the request-only entries added below do not touch the application's
            // attributes.
            Map params = new HashMap(getAttributes());

            addObjectTypeMapping(schema, params);

            Map request=new HashMap();

            params.put("schemaAttributes", schema.getAttributeInternalNames());

            if (params.get( "password" ) != null )
            {
                // encode the password prior to sending via JSON
                params.put("password", RPCService.encode( params.get("password").toString() ));
            }

            // build and execute the request 
            request.put("NativeIdentity", identity);
            if(_log.isDebugEnabled())
                _log.debug("NativeIdentity: "+identity);
            // Same substring test on the feature string as in the iterator.
            if(getApplication().getFeaturesString().contains( "DIRECT_PERMISSIONS" ))
                params.put( "retPermission", true );
            else
                params.put( "retPermission", false );                     

            request.put("Application", params);
            if(_log.isDebugEnabled())
                _log.debug("Before call to IQService");
            RpcRequest rpcRequest = new RpcRequest(ProjectServer.RPC_SERVICE, "getObject", request);
            RpcResponse rpcResponse;
            try {
                rpcResponse = service.execute(rpcRequest);
            } finally {
                service.close();
            }
            if(_log.isDebugEnabled())
                _log.debug("After call to IQService");

            // process the response and attempt to convert it into
            // a ResourceObject
            Map results = rpcResponse.getResultAttributes();
            if (results != null) {
                if(_log.isDebugEnabled())
                    _log.debug( "Get object attribute count: "+ results.size());
                // The single object map is taken from the "object" result key.
                Map gobj = (Map) results.get("object");
                if (gobj != null) {
                    ret = buildObject(schema, gobj);
                } else {
                    // no results were returned
                    throw new ObjectNotFoundException(identity);
                }
            }
        } catch (GeneralException e) {
            // if a user or group cannot be found...then we catch the exception and
            // throw it as an ObjectNotFoundException.
            if (e.getMessage().toUpperCase().contains("USER CANNOT BE FOUND") ||
                    e.getMessage().toUpperCase().contains("GROUP CANNOT BE FOUND")) {
                throw new ObjectNotFoundException(identity);
            }
            throw new ConnectorException(e);
        }
        if (_log.isDebugEnabled()){
            _log.debug( "End getObject" );
        }
        return ret;
    }

    /**
     * Same conversion as the iterator's buildObject, with the permission split written inline:
     * text up to and including the first ']' is the target and the rest the rights.
     */
    private ResourceObject buildObject(Schema schema, Map<String, Object> map) {
        if (_log.isDebugEnabled())
            _log.debug("Start buildObject");

        List lstPerm = new ArrayList() ;
        if(_log.isDebugEnabled())
            _log.debug("start getting permission");
        lstPerm = (List) map.get("Permissions");
        List<Permission> permissionList = new ArrayList<Permission>();
        if (lstPerm != null && lstPerm.size() > 0) {
            if(_log.isDebugEnabled())
                _log.debug("permission count: "+lstPerm.size());
            for (String item : (List<String>) lstPerm) {
                Permission permission = new Permission();
        		int len = item.indexOf(']') ;
        		String target = item.substring(0, len+1);
        		String Rights = item.substring(len+1, item.length());
                permission.setTarget(target);
                permission.setRights(Rights);
                permissionList.add(permission);
            }
        }
        if( Util.size( permissionList ) > 0 )
            map.put("directPermissions", permissionList );

        // The transform runs after directPermissions is added, so the parsed permissions reach the
        // object.
        ResourceObject obj = defaultTransformObject(schema, map, true);
        if (_log.isDebugEnabled()){
            _log.debug("Checking account status");
        }
        if (Util.getBoolean(map, ATTR_DISABLED)) {
            obj.put("IIQDisabled", new Boolean(true));
        }

        if (_log.isDebugEnabled()){
            _log.debug("End buildObject");
        }

        return obj;
    }

    /**
     * Returns a new iterator whose constructor already opens the RPC client; callers should close
     * it so TerminateRequest is sent and the client released.
     */
    @Override
    public CloseableIterator<ResourceObject> iterateObjects(String objectType,
                                                            Filter filter,
                                                            Map<String, Object> options) throws ConnectorException {

        CloseableIterator<ResourceObject> resourceIter = null;

        Schema schema = getSchema(objectType);

        resourceIter = (CloseableIterator<ResourceObject>) new ProjectServerIterator(schema, filter, options);

        return resourceIter;
    }

    /**
     * Sends the application attributes, with the password encoded, in a "testConfiguration"
     * request; without an objectType or schema attributes; success means no errors reported and no
     * exception.
     */
    @Override
    public void testConfiguration() throws ConnectionFailedException, ConnectorException {
        try {
            if(_log.isDebugEnabled()){
                _log.debug("Start testConfiguration");
            }

            RPCService service = getService();
            Map params = new HashMap(getAttributes());

            Map request=new HashMap();

            if (params.get( "password" ) != null )
            {
                // encode the password prior to sending via JSON
                params.put("password", RPCService.encode( params.get("password").toString() ));
            }

            // build and execute the request 
            request.put("Application", params);

            if(_log.isDebugEnabled()){
                _log.debug("Before IQService call");
            }
            RpcRequest rpcRequest = new RpcRequest(ProjectServer.RPC_SERVICE, "testConfiguration", request);
            RpcResponse rpcResponse;
            try {
                rpcResponse = service.execute(rpcRequest);
            } finally {
                service.close();
            }
            if(_log.isDebugEnabled()){
                _log.debug("After IQService call");
            }

            // process the response and attempt to find any error messages
            processResponse(rpcResponse);
        } catch (GeneralException ex) {
            // Both lookup failures and errors reported by the remote side are rethrown as
            // ConnectorException.
            throw new ConnectorException(ex);
        }
        if (_log.isDebugEnabled()){
            _log.debug("End testConfiguration");
        }
    }

    /**
     * Sends each request of the plan to the IQService and sets the result on
     * the request itself; the method always returns null.
     */
    @Override
    public ProvisioningResult provision(ProvisioningPlan plan)
            throws ConnectorException {
        // This instance is overwritten by each request's result; it is only used when the outer
        // catch records an error before rethrowing.
        ProvisioningResult result = new ProvisioningResult();

        if (_log.isDebugEnabled()){
            _log.debug("Start provisioning");
        }

        // A null plan returns at once without any remote call.
        if (plan == null) {
            return null;
        }

        try {
            if (_log.isDebugEnabled()) {
                _log.debug("Provisioning plan: "+plan.toXml());
            }
            List<ProvisioningPlan.AbstractRequest> lstReq = plan.getAllRequests();

            // Requests are sent one at a time; a failure in one is recorded on that request and
            // the loop moves on to the next.
            if(Util.size(lstReq) > 0) {
                for( ProvisioningPlan.AbstractRequest gAr : lstReq)  
                {
                    try
                    {
                        result = handleObjectRequest(gAr);                                  
                    } 
                    catch(Exception ex) 
                    {
                        if(_log.isErrorEnabled()){
                            _log.error("\nException occured in handling AbstractRequest. ", ex);
                        }
                        result = new ProvisioningResult();
                        result.addError(ex.getMessage());
                        // shouldRetry gets the exception together with the failed result before
                        // the result is stored on the request.
                        shouldRetry(ex, null, result);
                        gAr.setResult(result);
                        continue;
                    }
                    // Reached only when handleObjectRequest returned normally, so every stored
                    // result is marked either committed or has an error.
                    result.setStatus(ProvisioningResult.STATUS_COMMITTED);
                    gAr.setResult(result);                                           
                }
            }
        } catch (Exception ex) {
            // Reached only for failures outside the per-request catch, for example in plan.toXml
            // or getAllRequests; they are logged and rethrown as ConnectorException.
            if(_log.isErrorEnabled()){
                _log.error("\nException occured in handling Request. ", ex);
            }
            result.addError(ex.getMessage());
            result.setStatus(ProvisioningResult.STATUS_FAILED);
            throw new ConnectorException(ex);
        }

        if (_log.isDebugEnabled()){
            _log.debug("Provisioning completed.");
        }

        return null;
    }

    /**
     * Sends one plan request under the "provision" operation and converts the response into a
     * ProvisioningResult, including the created object for Create operations.
     */
    private ProvisioningResult handleObjectRequest(ProvisioningPlan.AbstractRequest req)
            throws Exception {
        if (_log.isDebugEnabled()){
            _log.debug("Start handleObjectRequest");
        }

        ProvisioningResult result = new ProvisioningResult();
        RpcResponse rpcResponse = null;
        Map request=new HashMap();
        Map params = new HashMap(getAttributes());

        if (params.get( "password" ) != null )
        {
            // encode the password prior to sending via JSON
            params.put("password", RPCService.encode( params.get("password").toString() ));
        }

        // creates also send the object type and the schema attributes
        if(req.getOp().equals(ProvisioningPlan.ObjectOperation.Create)){
            Schema schema=null;
            if (req.isAccountRequest() ){
                schema = getSchema("account");
                params.put("objectType",CONFIG_NATIVE_USER);
            }else{
                schema = getSchema(CONFIG_NATIVE_GROUP);
                params.put("objectType",CONFIG_NATIVE_GROUP);
            }
            params.put("schemaAttributes",schema.getAttributeInternalNames());
        }

        request.put("Application", params);
        // The whole request object is put into the map and handed to the RPC client with the
        // application attributes.
        request.put("Request", req);              

        // A new client for each plan request, closed in the finally block after the call.
        RPCService service = getService();
        if (_log.isDebugEnabled()){
            _log.debug("Before IQService call");
        }
        RpcRequest rpcRequest = new RpcRequest(ProjectServer.RPC_SERVICE, "provision", request);
        try {
            rpcResponse = service.execute(rpcRequest);
        } finally {
            service.close();
        }
        if(_log.isDebugEnabled()){
            _log.debug("After IQService call");
        }

        //We are getting object after createing user/group
        Map results = rpcResponse.getResultAttributes();          
        processResponse(rpcResponse);

        // For Create the remote side may return the new object; it is built with the same schema
        // choice as above and attached to the result.
        if(req.getOp().equals(ProvisioningPlan.ObjectOperation.Create))
        {
            if (_log.isDebugEnabled()){
                _log.debug("get object attribute after create");
            }
            if (results != null) {
                Map gobj = (Map) results.get("object");
                if (gobj != null) {
                    if (_log.isDebugEnabled()){
                        _log.debug("attribute count: "+gobj.size());
                    }  
                    ResourceObject obj=null;
                    if (req.isAccountRequest() ){
                        obj = buildObject(getSchema("account"),gobj);
                    }else{
                        obj = buildObject(getSchema(CONFIG_NATIVE_GROUP),gobj);
                    }
                    if(_log.isDebugEnabled()){
                        _log.debug("Set object to resultset");
                    }
                    result.setObject(obj);
                }
            }
        }

        // if the response contained any warnings
        if (rpcResponse.getMessages() != null && rpcResponse.getMessages().size() > 0) {
            result.addWarning(rpcResponse.getMessages().get(0));
        }
        if (_log.isDebugEnabled()){
            _log.debug("End handleObjectRequest" );
        }

        return result;
    }

    /**
     * Throws a GeneralException with all errors as CSV when the response reports errors; otherwise
     * returns without effect.
     */
    private void processResponse(RpcResponse response)
            throws GeneralException {
        // if the response includes errors, throw them
        if (response.hasErrors()) {
            List<String> errors = response.getErrors();
            if (errors != null && errors.size() > 0) {

                String errorstxt = Util.listToCsv(errors);
                throw new GeneralException("Error(s) reported back from the IIQService." + errorstxt);
            }
            List<String> messages = response.getMessages();
            if (messages != null && messages.size() > 0) {
                messages.addAll(messages);
            }
        }
    }

    /**
     * Unlike the iterator's version, both host and port are required here; each call returns a new
     * client that the caller must close.
     */
    @Override
    protected RPCService getService() throws ConnectorException {
        String host = null;
        int port = 5050;
        try {
            host = getRequiredStringAttribute(CONFIG_IQSERVICEHOST);
            port = getRequiredIntAttribute(CONFIG_IQSERVICEPORT);
        } catch (GeneralException e) {
            throw new ConnectorException(e);
        }
        RPCService service = new RPCService(host, port);

        // attributes that may be encrypted in the connector configuration
        service.addEncryptedAttribute("password");
        service.addEncryptedAttribute("*password*");
        return service;
    }
}
