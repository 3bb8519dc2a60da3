/*
 * Connects an identity application to a remote RPC service: every operation becomes an RpcRequest
 * to the same service name, carrying an "Application" map built from a copy of the connector's
 * attributes with the password encoded. testConfiguration, getObject and each provisioning request
 * open a fresh RPCService per call and close it in a finally block. Enumeration goes through the
 * inner paging iterator, which keeps one service and a request id across pages until the remote
 * reports completion. Each method and constructor reports entry, exit and any throwable to a
 * TracingAspect instance held in a static field. The static initializer must fill that field and
 * the join point parts before any member runs.
 */
package branobex.connector;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.RpcRequest;
import branobex.object.RpcResponse;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

public class O365SharepointOnlineConnector extends AbstractIQserviceConnector {
    /**
     * Assigned only in the static initializer; the debug, error and warning logging of both this
     * class and the inner iterator goes through it.
     */
    private static Log _log;
    /**
     * Service name placed on every RpcRequest built here, including those sent by the inner
     * iterator.
     */
    private static final String RPC_SERVICE = "Office365SharepointConnector";

    // ATTRIBUTES
    public static final String CONFIG_URL  =
            "url";
    public static final String CONFIG_NATIVE_USER =
            "user";
    public static final String CONFIG_NATIVE_GROUP =
            "group";

    /**
     * Value returned by getConnectorType.
     */
    public static final String CONNECTOR_TYPE = "O365SharepointOnline";

    /**
     * Shared by every traced member of the outer class; it stays null until the static initializer
     * assigns it, so tracing calls made before then would fail.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Filled by ajc$preClinit. Each of tjp_0 to tjp_12 describes one constructor or method for
     * Factory.makeJP, and tjp_13 describes the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;

    @Override
    public String getConnectorType() {

        // Same pattern as every traced member: build a join point for this call, report entry,
        // compute, report exit with the result, and on any throwable report it and rethrow it
        // unchanged.
        JoinPoint jP = Factory.makeJP(ajc$tjp_1, this, this);

        String connectorType;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

            connectorType = CONNECTOR_TYPE;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, connectorType);
            return connectorType;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
            throw th;
        }
    }

    @Override
    public List<Schema> getDefaultSchemas() {

        JoinPoint jP = Factory.makeJP(ajc$tjp_2, this, this);
        List<Schema> schemas;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

            // A new empty list on each call, so callers can add to it without affecting later
            // calls.
            schemas = new ArrayList<>();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, schemas);
            return schemas;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
            throw th;
        }
    }

    @Override
    public List<AttributeDefinition> getDefaultAttributes() {

        JoinPoint jP = Factory.makeJP(ajc$tjp_3, this, this);
        List<AttributeDefinition> config;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

            config = new ArrayList<>();
            // getService reads this key and the port key by exact name. A rename here must also be
            // made there.
            config.add(new AttributeDefinition("IQServiceHost", "string", "Host where the IQService is installed", true, "host.example.com"));
            config.add(new AttributeDefinition("IQServicePort", "string", "TCP/IP Port where the IQService is listening", true, "5050"));
            // Sent to the remote side as part of the Application map, like every other attribute.
            config.add(new AttributeDefinition(CONFIG_URL, "string", "", true, "https://yourSharepointSiteCollectionUrl/"));
            config.add(new AttributeDefinition("user", "string", "Connection User", true, "user@abc.onmicrosoft.com"));
            // Never sent as stored: each RPC builder replaces it in its copied map with
            // RPCService.encode of its text.
            config.add(new AttributeDefinition("password", "secret", "Connection User's Password", true));
            // Not read anywhere in the shown code. It reaches the remote side only as an entry of
            // the Application map.
            config.add(new AttributeDefinition("pageSize", "string", "Number of entries to request per page from the IQService", false, "500"));

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, config);
            return config;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
            throw th;
        }
    }

    @Override
    public List<Application.Feature> getSupportedFeatures() {

        JoinPoint jP = Factory.makeJP(ajc$tjp_4, this, this);
        List<Application.Feature> features;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

            features = new ArrayList<>();
            // Only these two features are advertised.
            features.add(Application.Feature.MANAGER_LOOKUP);
            features.add(Application.Feature.PROVISIONING);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, features);
            return features;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
            throw th;
        }
    }

    @Override
    public void testConfiguration()
            throws ConnectorException {

        JoinPoint jP = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

            try {
                // Success is simply the absence of an exception. The response is discarded, and
                // the service is closed in finally even when execute throws.
                RPCService service = getService();

                // The attributes are copied so that replacing the password with its encoded form
                // never changes the connector's own attribute map.
                Map App = new HashMap(getAttributes());
                Map Data = new HashMap();
                // With no password attribute the request carries no password key, not an encoded
                // empty value.
                if (App.get("password") != null) {
                    String encryptedPass = branobex.connector.RPCService.encode(App.get("password").toString());
                    App.put("password", encryptedPass);
                }
                Data.put("Application", App);

                RpcRequest request = new RpcRequest(RPC_SERVICE, "testConfiguration", Data);
                try {
                    service.execute(request);
                } finally {
                    service.close();
                }
            } catch (GeneralException e) {
                // RPC and encoding failures reach the caller as ConnectorException. Other
                // exceptions pass through unchanged.
                throw new ConnectorException(e);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
            throw th;
        }
    }

    @Override
    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
            throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {

        JoinPoint jP = Factory.makeJP(ajc$tjp_6, this, this, new Object[]{objectType, identity, options});

        ResourceObject obj = null;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

            // Looked up before any RPC. Its attribute names go out as schemaAttributes, and the
            // same schema later shapes the returned object.
            Schema schema = this.getSchema(objectType);

            try {
                RPCService service = getService();
                Map App = new HashMap(getAttributes());
                App.put("objectType", objectType);
                Map Data = new HashMap();
                if (App.get("password") != null) {
                    String encryptedPass = branobex.connector.RPCService.encode(App.get("password").toString());
                    App.put("password", encryptedPass);
                }
                if (_log.isDebugEnabled())
                    _log.debug("Refresh Identity : " + identity);
                App.put("schemaAttributes", schema.getAttributeInternalOrNames());
                // Tells the remote side which single object to return.
                App.put("nativeIdentity", identity);
                Data.put("Application", App);

                RpcRequest request = new RpcRequest(RPC_SERVICE, "getObject", Data);

                RpcResponse response;
                try {
                    response = service.execute(request);
                } finally {
                    service.close();
                }
                // The outcome has three branches. With no result attributes, null is returned.
                // With attributes but no "object" entry, ObjectNotFoundException names the
                // identity. Otherwise the map is turned into a ResourceObject.
                Map attrs = response.getResultAttributes();
                if (attrs != null) {
                    Map map = (Map) attrs.get("object");
                    if (map == null)
                        throw new ObjectNotFoundException(identity);
                    obj = buildObject(schema, map);
                }
            } catch (GeneralException e) {
                throw new ConnectorException(e);
            }

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, obj);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
            throw th;
        }
        return obj;
    }

    /**
     * Delegates to defaultTransformObject from the parent class with its flag set to true.
     * getObject, the iterator and Create handling in handleAccountRequest all build objects
     * through here.
     */
    private ResourceObject buildObject(Schema schema, Map<String, Object> map) {

        JoinPoint jP = Factory.makeJP(ajc$tjp_7, this, this, schema, map);
        ResourceObject obj;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

            obj = defaultTransformObject(schema, map, true);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, obj);
            return obj;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
            throw th;
        }
    }

    @Override
    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String, Object> options)
            throws ConnectorException {

        JoinPoint jP = Factory.makeJP(ajc$tjp_8, this, this, new Object[]{objectType, filter, options});
        CloseableIterator<ResourceObject> closeableIterator;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

            // The schema is resolved here, once, and every page the iterator fetches is built
            // against it.
            Schema schema = this.getSchema(objectType);

            SPOnlinePagingIterator itr = new SPOnlinePagingIterator(schema, options, objectType);
            // Must run before the iterator is used, since getNextBlock and close depend on the
            // service it creates. If getService fails, no iterator is returned.
            itr.prepare();
            closeableIterator = itr;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, itr);
            return closeableIterator;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
            throw th;
        }
    }

    @Override
    public ProvisioningResult provision(ProvisioningPlan plan)
            throws ConnectorException {

        JoinPoint jP = Factory.makeJP(ajc$tjp_9, this, this, plan);
        ProvisioningResult result;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

            // Stays empty when the plan is null or has no requests.
            result = new ProvisioningResult();
            if (plan != null) {
                try {
                    // Deep copy of the plan, used for debug logging
                    ProvisioningPlan copyOfPlan = (ProvisioningPlan) plan.deepCopy(BranoBexFactory.getCurrentContext());
                    if (_log.isDebugEnabled()) {
                        _log.debug("Provisioning plan: " + copyOfPlan.toXml());
                    }
                    List<ProvisioningPlan.AbstractRequest> reqs = plan.getAllRequests();
                    if (Util.size(reqs) > 0) {
                        // Each request is handled on its own, and a failure in one does not stop
                        // the rest. Its error is put on its own result, passed to shouldRetry and
                        // stored on the request.
                        for (ProvisioningPlan.AbstractRequest req : reqs) {
                            result = new ProvisioningResult();
                            try {
                                result = handleAccountRequest(req);
                            } catch (Exception e) {
                                if (_log.isErrorEnabled()) {
                                    _log.error("\nException occured in handling accountRequest. ", e);
                                }
                                result.addError(e.getMessage());
                                shouldRetry(e, null, result);
                                req.setResult(result);
                                // Skips the committed status below, so a failed request keeps
                                // whatever status the error handling left on its result.
                                continue;
                            }
                            result.setStatus("committed");
                            req.setResult(result);
                        }
                    }
                } catch (Exception e) {
                    if (_log.isErrorEnabled()) {
                        _log.error("\nException occured in handling accountRequest. ", e);
                    }
                    result.addError(e.getMessage());
                    result.setStatus("failed");
                    throw new ConnectorException(e);
                }
                if (_log.isDebugEnabled()) {
                    _log.debug("Provisioning completed.");
                }
            }

            result = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
            throw th;
        }
    }

    /**
     * Returns true when the exception's direct cause is a ConnectException. Otherwise it returns
     * true only when the message contains one of the listed fragments. For example, "Connecting to
     * remote server failed: timed out" matches.
     */
    boolean ShouldRetry(Exception e) {

        JoinPoint jP = Factory.makeJP(ajc$tjp_10, this, this, e);
        boolean ret = false;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

            ArrayList<String> ErrorList = new ArrayList<>();

            //Currently only Below error cases are handled.

            ErrorList.add("Connecting to remote server failed");	// Possible cases are Server or Client IQservice is not up.

            // Only the immediate cause is checked. A ConnectException nested deeper falls through
            // to the message test.
            Throwable th = e.getCause();
            if (th != null && (th instanceof ConnectException)) {// IQService could not be reached
                ret = true;

            } else {
                String strActualError = e.getMessage();
                for (String Err : ErrorList) {
                    if (strActualError.contains(Err)) {
                        ret = true;
                        break;
                    }
                }
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, Conversions.booleanObject(ret));
            return ret;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
            throw th;
        }
    }

    /**
     * Checks the operation, normalises attribute values and sends one "DoOperation" RPC. It
     * returns a committed result unless something throws, in which case provision records the
     * error.
     */
    private ProvisioningResult handleAccountRequest(ProvisioningPlan.AbstractRequest accountReq)
            throws Exception {

        JoinPoint jP = Factory.makeJP(ajc$tjp_11, this, this, accountReq);
        ProvisioningResult provResult;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

            provResult = new ProvisioningResult();

            Map App = new HashMap(getAttributes());
            Map Data = new HashMap();

            // Getting deep copy of request to prevent modifications at original request level
            ProvisioningPlan.AbstractRequest clonedAccountReq = (ProvisioningPlan.AbstractRequest) accountReq.deepCopy(BranoBexFactory.getCurrentContext());

            // Enable, Disable and group updates are not supported
            ProvisioningPlan.ObjectOperation op = accountReq.getOp();
            // Rejected before any RPC is made, so unsupported operations never reach the remote
            // side.
            if (op == ProvisioningPlan.ObjectOperation.Enable ||
                    op == ProvisioningPlan.ObjectOperation.Disable) {

                throw new Exception("Operation - " + op.toString() + " is not supported by connector");
            }

            // Modify is rejected only for group requests. Account modifications go through.
            if (op == ProvisioningPlan.ObjectOperation.Modify && accountReq.isGroupRequest()) {
                throw new Exception("Group Update operation is not supported by connector");
            }

            // Convert RemoveSharePointLicense values to Boolean
            List<ProvisioningPlan.AttributeRequest> attrRequests = clonedAccountReq.getAttributeRequests();
            if (attrRequests != null && attrRequests.size() > 0) {
                // Walks the cloned request's attribute requests and rewrites matching values in
                // place.
                ListIterator preProcess = attrRequests.listIterator();
                while (preProcess.hasNext()) {
                    ProvisioningPlan.AttributeRequest attrReq = (ProvisioningPlan.AttributeRequest) preProcess.next();
                    // Matched ignoring case, so "removesharepointlicense" is converted too.
                    // Util.otob turns the value into a Boolean before it is serialised.
                    if (attrReq.getName().equalsIgnoreCase("RemoveSharePointLicense")) {
                        attrReq.setValue(Util.otob(attrReq.getValue()));
                    }
                }
            }

            // Serialised after the conversion above, so the remote side sees the converted values.
            Data.put("Request", clonedAccountReq.toMap());

            if (App.get("password") != null) {
                String encryptedPass = branobex.connector.RPCService.encode(App.get("password").toString());
                App.put("password", encryptedPass);
            }

            // Requests of type GROUP map to the connector's 'group' object type
            if (accountReq.getType() != null && accountReq.getType().toUpperCase().equals("GROUP")) {
                App.put("objectType", "group");
            } else {
                App.put("objectType", "Account");
            }

            Data.put("Application", App);
            RPCService service = getService();
            RpcRequest request = new RpcRequest(RPC_SERVICE, "DoOperation", Data);
            RpcResponse response;
            try {
                // As elsewhere, the service is per call and closed even if execute throws.
                response = service.execute(request);
            } finally {
                service.close();
            }
            Map attributes = response.getResultAttributes();
            // An object is read back only for Create. For other operations any returned object is
            // ignored.
            if (accountReq.getOp().equals(ProvisioningPlan.ObjectOperation.Create) && attributes != null) {
                // object is returned back in case of success
                Map map = (Map) attributes.get("object");
                if (map != null) {
                    ResourceObject _objResource = null;

                    // The schema is picked from the clone's own account flag: "account" for
                    // account requests, "group" otherwise.
                    if (clonedAccountReq.isAccountRequest()) {
                        _objResource = buildObject(this.getSchema("account"), map);
                    } else {
                        _objResource = buildObject(this.getSchema("group"), map);
                    }

                    provResult.setObject(_objResource);
                }
            }
            // Report the first returned message as a warning
            if ((response.getMessages() != null) && (response.getMessages().size() > 0)) {
                provResult.addWarning(response.getMessages().get(0));
            }
            // If no exception thrown, consider the operation a success
            provResult.setStatus("committed");

            // Stored on the caller's original request, not the clone. provision then sets the same
            // result on it again after marking it committed.
            accountReq.setResult(provResult);

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, provResult);
            return provResult;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
            throw th;
        }
    }

    @Override
    protected RPCService getService()
            throws ConnectorException {

        JoinPoint jP = Factory.makeJP(ajc$tjp_12, this, this);
        RPCService service;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

            // Both locals are always overwritten on success; if either attribute read throws
            // GeneralException, the method fails with ConnectorException instead.
            String host = null;
            int port = 5050;

            try {
                host = getStringAttribute("IQServiceHost");
                port = getRequiredIntAttribute("IQServicePort");
            } catch (GeneralException e) {
                throw new ConnectorException(e);
            }
            // Each call creates a new service object. Callers own it and must close it; the RPC
            // builders do so in finally blocks, and the iterator does so in close.
            service = new RPCService(host, port);

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, service);
            return service;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
            throw th;
        }
    }

    public O365SharepointOnlineConnector(Application application) {
        // The superclass constructor must come first, so tracing here covers only what follows it.
        super(application);

        JoinPoint jP = Factory.makeJP(ajc$tjp_0, this, this, application);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jP);

            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jP);

        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jP, th);
            throw th;
        }
    }

    /**
     * Hands out the shared static instance rather than creating one, so all traced members of this
     * class report to the same aspect.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    static {
        // Must run first: it fills the join point parts, including tjp_13, which initLogger reads
        // below.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.connector.O365SharepointOnlineConnector");
        try {
            _log = LogFactory.getLog(O365SharepointOnlineConnector.class);
        } catch (Throwable th) {
            if (th instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError) th;
            branobex.tools.TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            org.aspectj.lang.JoinPoint.StaticPart staticPart = ajc$tjp_13;
            aspect.initLogger(staticPart);
            throw th;
        }
        branobex.tools.TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint.StaticPart staticPart = ajc$tjp_13;
        aspect.initLogger(staticPart);
    }

    /**
     * Pages through objects from the remote service. _requestId ties successive "iterateObjects"
     * calls to one enumeration, and _complete stops fetching once the remote reports the end.
     * _pending marks an element fetched by hasNext and not yet taken by next, which lets hasNext
     * be called any number of times without skipping elements.
     */
    @SuppressWarnings({"hiding", "super", "unchecked", "rawtypes"})
    protected class SPOnlinePagingIterator extends AbstractObjectIterator {

        // Null until the first response arrives. After that it holds the id from the latest
        // response and is sent back on the next page request and on close.
        private String _requestId;
        private boolean _complete;
        // Raw map for the element that next will build. It is set by hasNext.
        private Map _nextObject;
        private boolean _pending;
        private RPCService _service;
        // Reported by processErrorsAndWarnings once iteration ends. Errors fail the iteration,
        // while messages are only logged.
        private List<String> _errors;
        private List<String> _messages;
        // Iterator over the current page, or null when no page is loaded or the last fetch
        // returned none.
        private Iterator<Map> _objects;
        private String _objectType;

        private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
        private static JoinPoint.StaticPart ajc$tjp_0;
        private static JoinPoint.StaticPart ajc$tjp_1;
        private static JoinPoint.StaticPart ajc$tjp_2;
        private static JoinPoint.StaticPart ajc$tjp_3;
        private static JoinPoint.StaticPart ajc$tjp_4;
        private static JoinPoint.StaticPart ajc$tjp_5;
        private static JoinPoint.StaticPart ajc$tjp_6;
        private static JoinPoint.StaticPart ajc$tjp_7;


        // Only stores state. The service is opened later by prepare, and _pending starts at its
        // default of false.
        public SPOnlinePagingIterator(Schema schema, Map<String, Object> options, String objectType) {
            super(schema);

            JoinPoint jP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{O365SharepointOnlineConnector.this, schema, options, objectType});
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jP);

                _requestId = null;
                _complete = false;
                _nextObject = null;
                _service = null;
                _objects = null;
                _objectType = objectType;

                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jP);
            } catch (Throwable th) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jP, th);
                throw th;
            }
        }

        /**
         * Creates the RPC service. Done here rather than in the
         * constructor so that a ConnectorException can be thrown.
         */
        public void prepare()
                throws ConnectorException {

            JoinPoint jP = Factory.makeJP(ajc$tjp_1, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

                _service = O365SharepointOnlineConnector.this.getService();
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, null);
            } catch (Throwable th) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
                throw th;
            }
        }

        // Example: two pages, [a, b] with complete false and then [c] with complete true. The
        // first hasNext fetches page one and holds a, and next returns a. The same happens for b.
        // Once page one is used up, a fetch sent with the request id yields c. After c, _complete
        // blocks any further fetch, _objects becomes null and hasNext returns false.
        @Override
        public boolean hasNext() {

            JoinPoint jP = Factory.makeJP(ajc$tjp_2, this, this);
            boolean hasNext;
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

                try {
                    // Fetch a new page only when the current one is used up and no element is
                    // waiting for next(). Once _complete is set, no further RPC is made and
                    // _objects becomes null.
                    if (!_pending && ((_objects == null) || (!_objects.hasNext()))) {
                        List<Map> objects = null;
                        if (!_complete) {
                            objects = getNextBlock();
                        }

                        if (objects != null) {
                            _objects = objects.iterator();
                        } else {
                            _objects = null;
                        }
                    }

                    // An element already held for next is reported again without advancing, so
                    // repeated hasNext calls are harmless.
                    if (_pending) {
                        hasNext = true;
                    } else if ((_objects != null) && (_objects.hasNext())) {
                        _nextObject = _objects.next();
                        // A null entry in a page ends iteration, as if the data had run out.
                        hasNext = (_nextObject != null);
                    } else {
                        hasNext = false;
                        if (_log.isDebugEnabled()) {
                            _log.debug("COMPLETE.");
                        }
                    }
                    // Runs only at the end, so collected errors surface as an exception on the
                    // final hasNext, not on each page.
                    if (!hasNext) {
                        processErrorsAndWarnings();
                    }
                } catch (GeneralException ge) {
                    // hasNext cannot throw checked exceptions, so RPC and reported errors are
                    // rethrown unchecked.
                    throw new RuntimeException(ge);
                }
                // Records whether an element is now waiting, which the first branch checks to
                // avoid fetching over it.
                _pending = hasNext;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, Conversions.booleanObject(hasNext));
            } catch (Throwable th) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
                throw th;
            }
            return hasNext;
        }

        @Override
        public ResourceObject next() {


            JoinPoint jP = Factory.makeJP(ajc$tjp_3, this, this);
            ResourceObject ro;
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

                // Throws only when no element has ever been fetched. Callers are expected to call
                // hasNext before each next.
                if (_nextObject == null) {
                    throw new NoSuchElementException("No more matching elements");
                }

                _pending = false;
                // Clearing _pending first lets the following hasNext advance to the next element.
                // The iterator's schema comes from AbstractObjectIterator.
                ro = buildObject(_schema, _nextObject);

                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, ro);
            } catch (Throwable th) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
                throw th;
            }
            return ro;
        }

        @SuppressWarnings({"rawtypes"})
        private List<Map> getNextBlock()
                throws GeneralException {

            JoinPoint jP = Factory.makeJP(ajc$tjp_4, this, this);

            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

                List<Map> ret = null;

                // Same request shape as getObject but without a native identity. The password is
                // encoded on a copy of the attributes for every page.
                Map App = new HashMap(O365SharepointOnlineConnector.this.getAttributes());
                Map Data = new HashMap();
                if (App.get("password") != null) {
                    String encryptedPass = branobex.connector.RPCService.encode(App.get("password").toString());
                    App.put("password", encryptedPass);
                }
                App.put("schemaAttributes", _schema.getAttributeInternalOrNames());
                App.put("objectType", _objectType);
                Data.put("Application", App);

                RpcRequest request = new RpcRequest(RPC_SERVICE, "iterateObjects", Data);
                // The first page is requested without an id. Later pages send the id from the
                // previous response so the remote side continues the same enumeration.
                if (_requestId != null) {
                    request.setRequestId(_requestId);
                }
                // Uses the service opened by prepare and does not close it, because the same
                // connection serves every page and close shuts it.
                RpcResponse response = _service.execute(request);
                if (response != null) {
                    _requestId = response.getRequestId();
                    // Once this is true, hasNext makes no further RPCs.
                    _complete = response.isComplete();

                    Map attributes = response.getResultAttributes();
                    if (attributes != null) {
                        // If the "objectList" key is absent, ret stays null, which hasNext treats
                        // as no more data.
                        ret = (List<Map>) attributes.get("objectList");
                    }

                    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, ret);
                    return ret;
                } else {
                    // Surfaces from hasNext wrapped in a RuntimeException.
                    throw new GeneralException("NULL Response returned from the remote rpc.");
                }
            } catch (Throwable th) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
                throw th;
            }
        }

        private void processErrorsAndWarnings()
                throws GeneralException {

            JoinPoint jP = Factory.makeJP(ajc$tjp_5, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

                // Any errors end the iteration with one GeneralException listing them all, joined
                // by Util.listToCsv.
                if ((_errors != null) && (_errors.size() > 0)) {
                    String msg = Util.listToCsv(_errors);
                    throw new GeneralException("Error(s) reported back from the IIQService." + msg);
                }
                // Messages are only logged at warn level and never fail the iteration.
                if ((_messages != null) && (_messages.size() > 0)) {
                    String msg = Util.listToCsv(_messages);
                    if (_log.isWarnEnabled()) {
                        _log.warn(msg);
                    }
                }
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, null);
            } catch (Throwable th) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
                throw th;
            }
        }

        // Does nothing unless prepare succeeded. Otherwise it sends a "TerminateRequest" carrying
        // the current request id so the remote side can end the enumeration, then closes the
        // connection.
        @Override
        public void close() {

            JoinPoint jP = Factory.makeJP(ajc$tjp_6, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jP);

                if (_service != null) {
                    Map Data = new HashMap();
                    RpcRequest request = new RpcRequest(RPC_SERVICE, "TerminateRequest", Data);
                    if (_requestId != null) {
                        request.setRequestId(_requestId);
                    }
                    Map App = new HashMap(O365SharepointOnlineConnector.this.getAttributes());
                    // A failure here is swallowed so that the connection is still closed
                    // afterwards.
                    try {
                        _service.execute(request);
                    } catch (GeneralException generalException) {
                        //Ignore exception as this is best effort call
                    }
                    _service.close();
                }

                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jP, null);
            } catch (Throwable th) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jP, th);
                throw th;
            }
        }

        // The inner class has its own aspect instance, separate from the outer class's, and it is
        // assigned in its own static initializer.
        public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
            return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
        }

        static {
            // Fills the inner join point parts before initLogger reads tjp_7.
            ajc$preClinit();
            ajc$branobex_tools_TracingAspect$ptwAspectInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.connector.O365SharepointOnlineConnector$SPOnlinePagingIterator");
            branobex.tools.TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            org.aspectj.lang.JoinPoint.StaticPart staticPart = ajc$tjp_7;
            aspect.initLogger(staticPart);
        }


        // Builds one static join point part per traced member of the iterator. Its constructor
        // signature lists the enclosing connector as the first parameter, matching the outer
        // instance passed in the constructor's argument array.
        private static /* synthetic */ void ajc$preClinit() {
            Factory factory = new Factory("O365SharepointOnlineConnector.java", SPOnlinePagingIterator.class);

            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.O365SharepointOnlineConnector$SPOnlinePagingIterator", "branobex.connector.O365SharepointOnlineConnector:branobex.object.Schema:java.util.Map:java.lang.String", "arg0:schema:options:objectType", ""), 388);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "prepare", "branobex.connector.O365SharepointOnlineConnector$SPOnlinePagingIterator", "", "", "branobex.connector.ConnectorException", "void"), 397);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasNext", "branobex.connector.O365SharepointOnlineConnector$SPOnlinePagingIterator", "", "", "", "boolean"), 401);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "next", "branobex.connector.O365SharepointOnlineConnector$SPOnlinePagingIterator", "", "", "", "branobex.object.ResourceObject"), 434);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getNextBlock", "branobex.connector.O365SharepointOnlineConnector$SPOnlinePagingIterator", "", "", "branobex.tools.GeneralException", "java.util.List"), 441);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "processErrorsAndWarnings", "branobex.connector.O365SharepointOnlineConnector$SPOnlinePagingIterator", "", "", "branobex.tools.GeneralException", "void"), 475);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "close", "branobex.connector.O365SharepointOnlineConnector$SPOnlinePagingIterator", "", "", "", "void"), 490);
            ajc$tjp_7 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.O365SharepointOnlineConnector$SPOnlinePagingIterator"), 0);
        }
    }

    /**
     * Builds the outer class's static join point parts. Each signature must match its member's
     * name, parameters and declared exceptions, because makeJP pairs them with the runtime
     * arguments.
     */
    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("O365SharepointOnlineConnector.java", O365SharepointOnlineConnector.class);

        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.O365SharepointOnlineConnector", "branobex.object.Application", "application", ""), 50);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConnectorType", "branobex.connector.O365SharepointOnlineConnector", "", "", "", "java.lang.String"), 61);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultSchemas", "branobex.connector.O365SharepointOnlineConnector", "", "", "", "java.util.List"), 65);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultAttributes", "branobex.connector.O365SharepointOnlineConnector", "", "", "", "java.util.List"), 74);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSupportedFeatures", "branobex.connector.O365SharepointOnlineConnector", "", "", "", "java.util.List"), 108);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "testConfiguration", "branobex.connector.O365SharepointOnlineConnector", "", "", "branobex.connector.ConnectorException", "void"), 117);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObject", "branobex.connector.O365SharepointOnlineConnector", "java.lang.String:java.lang.String:java.util.Map", "objectType:identity:options", "branobex.connector.SchemaNotDefinedException:branobex.connector.ObjectNotFoundException:branobex.connector.ConnectionFailedException:branobex.connector.ConnectorException", "branobex.object.ResourceObject"), 137);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buildObject", "branobex.connector.O365SharepointOnlineConnector", "branobex.object.Schema:java.util.Map", "schema:map", "", "branobex.object.ResourceObject"), 172);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "iterateObjects", "branobex.connector.O365SharepointOnlineConnector", "java.lang.String:branobex.object.Filter:java.util.Map", "objectType:filter:options", "branobex.connector.ConnectorException", "branobex.tools.CloseableIterator"), 180);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "provision", "branobex.connector.O365SharepointOnlineConnector", "branobex.object.ProvisioningPlan", "plan", "branobex.connector.ConnectorException", "branobex.object.ProvisioningResult"), 190);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "ShouldRetry", "branobex.connector.O365SharepointOnlineConnector", "java.lang.Exception", "e", "", "boolean"), 237);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleAccountRequest", "branobex.connector.O365SharepointOnlineConnector", "branobex.object.ProvisioningPlan$AbstractRequest", "accountReq", "java.lang.Exception", "branobex.object.ProvisioningResult"), 260);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getService", "branobex.connector.O365SharepointOnlineConnector", "", "", "branobex.connector.ConnectorException", "branobex.connector.RPCService"), 326);
        // Used only by initLogger in the static initializer, not by any method.
        ajc$tjp_13 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.O365SharepointOnlineConnector"), 37);
    }
}
