/*
 * Runs the configured HTTP endpoints for one connector operation and turns their JSON responses
 * into lists or maps of resource-object attributes. executeAllRequests is the entry point. For
 * account and group aggregation it runs only the first endpoint; parseResourceObject then runs
 * every later endpoint once per returned object and merges those results into that object. For
 * other operations it runs each endpoint in turn and passes along one merged map of the earlier
 * results. Each request can be adjusted by a before-rule and its result replaced by an after-rule,
 * both run through the connector. Every constructor and method reports entry, exit and throws to
 * one shared TracingAspect instance that is set up in the static initializer.
 */
package branobex.connector.webservices;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.ConnectorException;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

/**
 * Keeps only the connector and application references between calls; builders, clients, parsers
 * and executors are created fresh for each request.
 */
public class RequestOrchestrator {
    /**
     * Supplies the connection attributes (auth method, credentials, timeout), the Application
     * passed to rules, and runRule for before- and after-operation rules.
     */
    WebServicesConnector connectorObject;
    /**
     * Read only by enableLockResourceObject, for its enableStatus and lockStatus attributes.
     */
    Application webServiceApp;
    /**
     * Assigned once in the static initializer; every method after it assumes it is non-null.
     */
    private static Log log;

    /**
     * Attribute names read from connectorObject.getAttributes() in getRestService; ATTR_URL is
     * also the config key for the full request URL, and Content-Type is read from endpoint
     * headers.
     */
    private static final String ATTR_URL = "url";
    private static final String ATTR_USERNAME = "username";
    private static final String ATTR_PASSWORD = "password";
    private static final String ATTR_BASIC_LOGIN = "BasicLogin";
    private static final String ATTR_AUTHLOGIN_METHOD = "authenticationMethod";
    private static final String ATTR_CONTENT_TYPE_KEY = "Content-Type";
    private static final String ATTR_TIMEOUT = "timeoutInSeconds";

    /**
     * Operation names matched with equals against operationType; in this class only the two
     * aggregation names change the control flow.
     */
    public static final String OPERATION_TEST_CONNECTION = "Test Connection";
    public static final String OPERATION_ACCOUNT_AGGREGATION = "Account Aggregation";
    public static final String OPERATION_GROUP_AGGREGATION = "Group Aggregation";
    public static final String OPERATION_ENABLE_ACCOUNT = "Enable Account";
    public static final String OPERATION_DISABLE_ACCOUNT = "Disable Account";
    public static final String OPERATION_UNLOCK_ACCOUNT = "Unlock Account";
    public static final String OPERATION_CHANGE_PASSWORD = "Change Password";
    public static final String OPERATION_ADD_ENTITLEMENT = "Add Entitlement";
    public static final String OPERATION_REMOVE_ENTITLEMENT = "Remove Entitlement";
    public static final String OPERATION_CREATE_ACCOUT = "Create Account";
    public static final String OPERATION_DELETE_ACCOUNT = "Delete Account";
    public static final String OPERATION_UPDATE_ACCOUNT = "Update Account";
    public static final String OPERATION_GET_OBJECT = "Get Object";

    /**
     * Selectors for getStatusKeyValue: KEY picks the text before '=', any other value picks the
     * text after it.
     */
    private static final String ATTR_KEY = "KEY";
    private static final String ATTR_VALUE = "VALUE";

    /**
     * enableStatus and lockStatus are application attributes of the form "attribute=value", split
     * on EQUAL_SEPERATOR.
     */
    private static final String LOCK_STATUS_ATTR = "lockStatus";
    private static final String ENABLE_STATUS_ATTR = "enableStatus";
    private static final String EQUAL_SEPERATOR = "=";
    private static final String ATTR_TRUE = "true";

    /**
     * Keys of the rule context maps; "data" is the key an after-rule result map must use to
     * replace the parsed account list.
     */
    private static final String RULE_ACCOUNTLIST_KEY = "data";
    private static final String RULE_INPUT_APP_KEY = "application";
    private static final String RULE_INPUT_RESTCLIENT_KEY = "restClient";
    private static final String RULE_INPUT_REQMAP_ENDPOINT = "requestEndPoint";
    private static final String RULE_INPUT_RESPONSE_PARSED_KEY = "processedResponseObject";
    private static final String RULE_INPUT_RESPONSE_RAW_KEY = "rawResponseObject";
    private static final String RULE_INPUT_OLDRESOBJ_KEY = "oldResponseMap";
    //TracingAspect - logs all method entry/exit to logger
    private static transient TracingAspect tracingAspect;
    /**
     * Static join point descriptions built once by initJoinPoints; each method pairs its own with
     * this instance and its arguments through Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart tjpConstructor;
    private static JoinPoint.StaticPart tjpExecuteAllRequests;
    private static JoinPoint.StaticPart tjpExecuteRequest;
    private static JoinPoint.StaticPart tjpHandleBeforeOperationRule;
    private static JoinPoint.StaticPart tjpHandleAfterOperationRule;
    private static JoinPoint.StaticPart tjpParseResourceObject;
    private static JoinPoint.StaticPart tjpEnableLockResourceObject;
    private static JoinPoint.StaticPart tjpGetStatusKeyValue;
    private static JoinPoint.StaticPart tjpGetEnableLockStatus;
    private static JoinPoint.StaticPart tjpExecuteAggregationEndPoint;
    private static JoinPoint.StaticPart tjpGetRestService;
    private static JoinPoint.StaticPart tjpStaticInit;
    public RequestOrchestrator(WebServicesConnector connectorObject,
            Application applicationObject) {
        // The join point records both constructor arguments so the entry trace can log them before
        // either field is set.
        JoinPoint thisJP = Factory.makeJP(tjpConstructor,this,this,connectorObject,applicationObject);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJP);
            this.connectorObject = null;
            webServiceApp = null;
            this.connectorObject = connectorObject;
            this.webServiceApp = applicationObject;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJP);
        } catch ( Throwable e ) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJP,e);
            throw e;
        }
    }

    /*
     * Executes all request for given operation
     */

    public Object executeAllRequests(Map<Integer, EndPoint> sortedEndPtByOperation,
            String operationType, Map<String, Object> datamap) throws ConnectorException {
    
        // The three arguments are wrapped in an Object array because makeJP has no three-argument
        // form.
        JoinPoint thisJP = Factory.makeJP(tjpExecuteAllRequests,this,this,new Object[] {sortedEndPtByOperation,operationType,datamap});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJP);
            // Holds the first map of the first non-empty response, and later responses are merged
            // into it; it stays null until some endpoint returns rows.
            Map finalResponseMap = null;
            Object finalResponse = null;
            // aggregations return the response of the first endpoint directly
            boolean aggregated = false;
            
            try {
                // Endpoints run in the map's iteration order, so the integer keys decide the order
                // of dependent calls.
                for (Map.Entry<Integer, EndPoint> entry : sortedEndPtByOperation.entrySet()) {
    
                    EndPoint endPoint = entry.getValue();
                    // For aggregation only the first entry is executed here; executeRequest with
                    // isFirst true reaches parseResourceObject, which runs each later endpoint per
                    // object, so looping on would repeat those calls.
                    if (operationType.equals(OPERATION_ACCOUNT_AGGREGATION)
                            || operationType.equals(OPERATION_GROUP_AGGREGATION)) {
                        // A null previous-response map is passed because the first aggregation
                        // call has nothing to build on.
                        finalResponse = executeRequest(endPoint, null, true, operationType,
                                sortedEndPtByOperation, datamap);
                        aggregated = true;
                        break;
                    }
                    // isFirst is also true here, but the nested calls in parseResourceObject do
                    // nothing for non-aggregation operations, so each endpoint runs exactly once
                    // in this loop.
                    finalResponse = executeRequest(endPoint, finalResponseMap, true, operationType,
                            sortedEndPtByOperation, datamap);
                    // The cast assumes executeRequest returned a list, or null when no parser
                    // matched the content type.
                    List<Map> objectResponse = (List<Map>) finalResponse;
                    if (objectResponse == null || objectResponse.isEmpty())
                        continue;
                    // The first map of the response becomes the accumulator itself, not a copy, so
                    // later putAll calls change that map.
                    if (finalResponseMap == null) {
                        finalResponseMap = objectResponse.get(0);
                        continue;
                    }
                    // Only element 0 of each later response is merged, and on a duplicate key the
                    // later endpoint's value replaces the earlier one; e.g. {id=1,name=a} then
                    // {name=b,mail=m} gives {id=1,name=b,mail=m}.
                    finalResponseMap.putAll(objectResponse.get(0));
                }
                // Non-aggregation operations return the merged map, or null when every endpoint
                // returned nothing; aggregations return the first endpoint's list.
                if (!aggregated) {
                    finalResponse = finalResponseMap;
                }
            }
            catch (Exception e) {
                if (log.isErrorEnabled()) {
                    log.error("Request failed for operation : " + operationType
                            + ". SortedMap : " + sortedEndPtByOperation + "\n Exception: "
                            + e.getMessage(), e);
                }
                // Any failure, including a ConnectorException from executeRequest, is wrapped
                // again with its message, so callers see only ConnectorException.
                throw new ConnectorException(e.getMessage(), e);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJP,finalResponse);
            return finalResponse;
        } catch ( Throwable e ) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJP,e);
            throw e;
        }
    }

    /*
     * Executes single request
     */
    public Object executeRequest(EndPoint endPoint, Map<String, Object> preResponseMap, boolean isFirst, String operationType, Map<Integer,EndPoint> sortedEndPointlist, Map<String, Object> datamap ) throws Exception {
        // Conversions.booleanObject boxes isFirst because the argument array holds only objects.
        JoinPoint thisJP = Factory.makeJP(tjpExecuteRequest,this,this,new Object[] {endPoint,preResponseMap,Conversions.booleanObject(isFirst),operationType,sortedEndPointlist,datamap} );
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJP);
            Object finalResponse = null;

            // Starts as an empty EndPoint so the error log below has an object to print even if
            // building the request fails.
            EndPoint requestEndpoint = new EndPoint();
            String url = null;

            try {

                // Until the request is built the URL in an error message is the endpoint's context
                // URL; from the later reassignment onward it is the full URL.
                url = endPoint.getContextUrl();
                String conType = null;
                // The request Content-Type header chooses the builder; without a header conType
                // stays null and the factory decides what that means.
                if (endPoint.getHeader() != null) {
                    conType = (String) endPoint.getHeader().get(ATTR_CONTENT_TYPE_KEY);
                }

                RequestFactory reqFactory = new RequestFactory();
                // A null builder leaves requestEndpoint as the empty EndPoint made above.
                HttpRequestBuilder reqBuilder = reqFactory.getRequestObject(conType);
                Attributes appAttributes = connectorObject.getAttributes();

                // These option keys are how the builder receives the endpoint, the previous
                // response map, the connector attributes and the caller's data map.
                Map<String, Object> requestOptions = new HashMap<String, Object>();

                requestOptions.put("request_contextURL", url);
                requestOptions.put("request_endPoint", endPoint);
                requestOptions.put("request_preResponseMap", preResponseMap);
                requestOptions.put("request_appAttributes", appAttributes);
                requestOptions.put("request_dataMap", datamap);

                if (reqBuilder != null) {
                    requestEndpoint = (EndPoint) reqBuilder.buildRequest(requestOptions);
                }

                // The client is configured from the built endpoint's full URL; headers are passed
                // but getRestService does not read them.
                WebServicesClient webServiceClient = getRestService(requestEndpoint.getFullUrl(),
                        requestEndpoint.getHeader());

                EndPoint updatedEndPoint = null;
                String beforeOpRule = requestEndpoint.getBeforeRule();
                // A before-rule may return a new EndPoint; only then are the endpoint and client
                // replaced, so a rule that returns something else or throws leaves the built
                // request in use.
                if (Util.isNotNullOrEmpty(beforeOpRule)) {
                    updatedEndPoint = handleBeforeOperationRule(beforeOpRule, requestEndpoint,
                            preResponseMap, webServiceClient);

                    if (updatedEndPoint != null) {
                        requestEndpoint = updatedEndPoint;
                        // The client is rebuilt because the rule may have changed the full URL it
                        // must be configured with.
                        webServiceClient = getRestService(requestEndpoint.getFullUrl(),
                                requestEndpoint.getHeader());
                    }
                }
                url = requestEndpoint.getFullUrl();
                
                if (log.isDebugEnabled()) {
                    log.debug("Sending request on URL : " + url + "\n Operation data : "
                            + requestEndpoint);
                }

                RestRequestExecutor restReqExecutor = new RestRequestExecutor();

                // The raw body string is kept both for parsing and for the after-rule.
                String responseStr = restReqExecutor.executeHttpRequest(webServiceClient,
                        requestEndpoint);

                ResponseFactory resFactoryObj = new ResponseFactory();
                Map headerMap = requestEndpoint.getHeader();

                // The parser is chosen from the Content-Type of the endpoint actually sent, which
                // after a before-rule may differ from the original header.
                HttpResponseParser  respParserObj = resFactoryObj.getResponseParser((String) headerMap
                        .get(ATTR_CONTENT_TYPE_KEY));
                List<Map<String, Object>> operationResponse = null;

                if (respParserObj != null) {
                    // The parser also gets the operation context, and its result is cast to a Gson
                    // JsonElement for parseResourceObject.
                    JsonElement jsonElement = (JsonElement) respParserObj.parseResponse(
                            responseStr, requestEndpoint, isFirst, operationType,
                            sortedEndPointlist, datamap);

                    Map<String, String> xpathMap = requestEndpoint.getResMappingObj();
                    // For aggregation with isFirst true this call also runs the child endpoints
                    // for each parsed object.
                    operationResponse = parseResourceObject(respParserObj, jsonElement, xpathMap,
                            isFirst, operationType, sortedEndPointlist, datamap);
                    finalResponse = operationResponse;
                }

                Map<String, Object> updatedResponseMap = null;
                String afterOpRule = requestEndpoint.getAfterRule();

                // The after-rule sees the parsed list, which may be null, and the raw body.
                if (Util.isNotNullOrEmpty(afterOpRule)) {
                    updatedResponseMap = handleAfterOperationRule(afterOpRule, requestEndpoint,
                            operationResponse, responseStr, webServiceClient);
                }

                // The rule's result replaces the parsed response only when its map holds a
                // non-empty list under "data"; an empty or absent list keeps the parsed objects.
                if (!Util.isEmpty(updatedResponseMap)) {
                    List<Map<String, Object>> accountMapList = (List<Map<String, Object>>) updatedResponseMap
                            .get(RULE_ACCOUNTLIST_KEY);
                    if (!Util.isEmpty(accountMapList)) {
                        finalResponse = accountMapList;
                    }
                }
            } catch (Exception e) {
                if (log.isErrorEnabled()) {
                    log.error("Exception:", e);
                    log.error("Current EndPoint object details :" + requestEndpoint);
                }

                // Every checked or runtime failure in building, sending, parsing or rule handling
                // ends here, with the URL known at that point added to the message.
                throw new ConnectorException("Exception occured while getting response for url: "
                        + url + " and the exception is : " + e.getMessage(), e);
            }
            Object response = finalResponse;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJP,response);
            return response;
        } catch ( Throwable e ) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJP,e);
            throw e;
        }
    }

    /**
     * Builds the before-rule context and returns the rule's EndPoint, or null when the rule
     * returns another type or throws; rule failures are logged, never thrown.
     */
    private EndPoint handleBeforeOperationRule(String ruleType, EndPoint endPoint,
            Map<String, Object> preResponseMap, WebServicesClient webserviceClient) {
        JoinPoint thisJP = Factory.makeJP(tjpHandleBeforeOperationRule,this,this,new Object[] {ruleType, endPoint, preResponseMap, webserviceClient} );
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJP);
            Application app = connectorObject.getApplication();
            Map<String, Object> ruleContext = new HashMap<String, Object>();
            EndPoint updatedEndPt = null;
            ruleContext.put(RULE_INPUT_APP_KEY, app);
            ruleContext.put(RULE_INPUT_REQMAP_ENDPOINT, endPoint);
            // Holds the merged map of the earlier endpoints' responses, or null for the first
            // call.
            ruleContext.put(RULE_INPUT_OLDRESOBJ_KEY, preResponseMap);
            ruleContext.put(RULE_INPUT_RESTCLIENT_KEY, webserviceClient);

            if (log.isDebugEnabled()) {
                log.debug("Before Operation Rule Arguments :");
                log.debug(RULE_INPUT_REQMAP_ENDPOINT + endPoint);

                if (preResponseMap != null) {
                    log.debug(RULE_INPUT_OLDRESOBJ_KEY + preResponseMap.toString());
                }
            }

            try {
                Object obj = connectorObject.runRule(ruleType, ruleContext);
                // A rule result of any other type, including null, counts as no change.
                if (obj instanceof EndPoint) {
                    updatedEndPt = (EndPoint) obj;

                    if (log.isDebugEnabled()) {
                        log.debug("Updated Endpoint Before Operation Rule:" + updatedEndPt);
                    }
                } else if (log.isDebugEnabled()) {
                    log.debug("Before Operation Rule returned invalid information.");
                }
            } catch (Exception e) {
                if (log.isErrorEnabled()) {
                    log.error("Exception in the Before Rule: " + e.getMessage(), e);
                    log.error("EndPoint: " + endPoint);
                }
            }

            EndPoint result = updatedEndPt;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJP,result);
            return result;
        } catch ( Throwable e ) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJP,e);
            throw e;
        }
    }

    /**
     * Builds the after-rule context from the parsed and raw response and returns the rule's map,
     * or null when it returns a non-map or throws; failures are logged only.
     */
    private Map<String, Object> handleAfterOperationRule(String ruleType, EndPoint endPoint,
            List<Map<String, Object>> parsedResponse, String rawResponse,
            WebServicesClient webserviceClient) {
        JoinPoint thisJP = Factory.makeJP(tjpHandleAfterOperationRule,this,this,new Object[] {ruleType, endPoint, parsedResponse, rawResponse, webserviceClient} );
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJP);
            Application app = connectorObject.getApplication();
            Map<String, Object> ruleContext = new HashMap<String, Object>();
            Map<String, Object> updatedInfoMap = null;
            ruleContext.put(RULE_INPUT_APP_KEY, app);
            ruleContext.put(RULE_INPUT_REQMAP_ENDPOINT, endPoint);
            ruleContext.put(RULE_INPUT_RESPONSE_PARSED_KEY, parsedResponse);
            ruleContext.put(RULE_INPUT_RESPONSE_RAW_KEY, rawResponse);
            ruleContext.put(RULE_INPUT_RESTCLIENT_KEY, webserviceClient);
            try {
                // The rule runs against the same client object that sent the request.
                Object obj = connectorObject.runRule(ruleType, ruleContext);

                if (obj instanceof Map) {
                    updatedInfoMap = (Map<String, Object>) obj;

                    if (log.isTraceEnabled()) {
                        log.trace("After Operation Rule updatedInfoMap : "
                                + updatedInfoMap.toString());
                    }
                } else if (log.isDebugEnabled()) {
                    log.debug("After Operation Rule returned invalid information.");
                }
            } catch (Exception e) {
                if (log.isErrorEnabled()) {
                    log.error("Exception in the After Rule" + e.getMessage(), e);
                    log.error("EndPoint : " + endPoint);
                    log.error("Raw response : " + rawResponse);

                    if (parsedResponse != null) {
                        log.error("Parsed response : " + parsedResponse.toString());
                    }
                }
            }
            Map<String, Object> result = updatedInfoMap;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJP,result);
            return result;
        } catch ( Throwable e ) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJP,e);
            throw e;
        }
    }

    /**
     * Converts the parsed JSON into a list of attribute maps: each array element becomes one map,
     * an object becomes a one-map list, JSON null returns null, and a null or primitive element
     * returns an empty list; all failures are rethrown as ConnectorException.
     */
    private List<Map<String, Object>> parseResourceObject(HttpResponseParser connObj,
            JsonElement jsonROElementList, Map<String, String> xpathMap, boolean isFirst,
            String operationType, Map<Integer, EndPoint> sortedEndPointlist,
            Map<String, Object> dataMap) throws ConnectorException {

        JoinPoint thisJP = Factory.makeJP(tjpParseResourceObject,this,this,new Object[] {connObj, jsonROElementList, xpathMap, Conversions.booleanObject(isFirst), operationType, sortedEndPointlist, dataMap} );
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJP);
            List<Map<String, Object>> roList = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> result;
            try {
                Map<String, Object> resourceObjMap = new HashMap<String, Object>();
                // Reset for each element; false marks an object whose child request failed but
                // which is still returned with what it has.
                boolean addResourceObject = true;
                // Shared by every child call; executeAggregationEndPoint clears it but assigns its
                // new map only to its own parameter, so this map stays empty.
                Map<String, Object> innermap = new HashMap<String, Object>();

                if (jsonROElementList != null && jsonROElementList.isJsonArray()) {

                    JsonArray jsonROElementArray = jsonROElementList.getAsJsonArray();
                    int totalROElement = jsonROElementArray.size();

                    for (int i = 0; totalROElement > i; i++) {

                        JsonElement element = jsonROElementArray.get(i);
                        // Maps one array element to attributes through the endpoint's response
                        // mapping.
                        resourceObjMap = connObj.getResourceObject(xpathMap, element);

                        int sortedMapIndex = 0;
                        addResourceObject = true;

                        // Only the top-level call fans out; child calls pass isFirst false, so
                        // nesting stops at one level.
                        if (isFirst) {
                            for (Map.Entry<Integer, EndPoint> entry : sortedEndPointlist.entrySet()) {
                                EndPoint endPoint = entry.getValue();

                                // Index 0 is the endpoint already executed, so children start at
                                // index 1; e.g. with endpoints {1,2,3}, each object triggers
                                // requests for 2 and 3.
                                if (sortedMapIndex >= 1) {
                                    try {
                                        executeAggregationEndPoint(operationType, endPoint,
                                                resourceObjMap, sortedEndPointlist, dataMap,
                                                innermap);
                                    } catch (Exception e) {
                                        // A failed child is logged and the loop moves on to the
                                        // next endpoint, so one failure drops only that child's
                                        // attributes.
                                        addResourceObject = false;

                                        if (log.isErrorEnabled()) {
                                            log.error(operationType + " Failed for child Url "
                                                    + endPoint.getContextUrl() + operationType
                                                    + " request Details : " + endPoint);
                                        }
                                    }
                                }
                                sortedMapIndex++;
                            }
                        }

                        if (!addResourceObject && log.isDebugEnabled()) {
                            log.debug("Adding Partial resource object as exception occured : "
                                    + resourceObjMap);
                        }

                        // The map is added before the flags are set, which is harmless because the
                        // list holds the same map object.
                        roList.add(resourceObjMap);
                        enableLockResourceObject(resourceObjMap);
                    }

                    result = roList;
                } else if (jsonROElementList != null && jsonROElementList.isJsonObject()) {

                    // A single JSON object goes through the same child fan-out, but a child
                    // failure only logs and does not mark the object as partial.
                    resourceObjMap = connObj.getResourceObject(xpathMap, jsonROElementList);
                    int sortedMapIndex = 0;

                    if (isFirst) {
                        for (Map.Entry<Integer, EndPoint> entry : sortedEndPointlist.entrySet()) {
                            EndPoint endPoint = entry.getValue();

                            if (sortedMapIndex >= 1) {
                                try {

                                    executeAggregationEndPoint(operationType, endPoint,
                                            resourceObjMap, sortedEndPointlist, dataMap, innermap);
                                } catch (Exception e) {
                                    if (log.isErrorEnabled()) {
                                        log.error(operationType + " failed for child Url "
                                                + endPoint.getContextUrl());
                                        log.error(operationType + " request Details : " + endPoint);
                                    }
                                }
                            }
                            sortedMapIndex++;
                        }
                    }
                    enableLockResourceObject(resourceObjMap);
                    roList.add(resourceObjMap);
                    result = roList;
                } else if (jsonROElementList != null && jsonROElementList.isJsonNull()) {
                    // JSON null returns null rather than an empty list, which executeAllRequests
                    // treats as an empty response.
                    result = null;
                } else {
                    // A null element, or a primitive, returns the empty list.
                    result = roList;
                }
            } catch (Exception e) {
                if (log.isErrorEnabled()) {
                    log.error("Exception occured in parseResourceObject : " + e.getMessage());
                }
                throw new ConnectorException(e.getMessage(), e);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJP,result);
            return result;
        } catch ( Throwable e ) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJP,e);
            throw e;
        }
    }

    /**
     * Marks a resource object as disabled or locked by comparing its attributes with the
     * application's enableStatus and lockStatus settings, e.g. "active=true": if the object has
     * key active and its value does not match true, IIQDisabled is set to true.
     */
    public void enableLockResourceObject(Map<String, Object> resourceObjMap) {
        JoinPoint thisJP = Factory.makeJP(tjpEnableLockResourceObject,this,this,resourceObjMap );
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJP);
            String enableStatusAttr = (String) webServiceApp.getAttributes().get(ENABLE_STATUS_ATTR);

            // A setting without '=' gives null for both key and value.
            String enableKey = getStatusKeyValue(enableStatusAttr, ATTR_KEY);
            String enableValue = getStatusKeyValue(enableStatusAttr, ATTR_VALUE);

            String lockStatusAttr = (String) webServiceApp.getAttributes().get(LOCK_STATUS_ATTR);

            String lockKey = getStatusKeyValue(lockStatusAttr, ATTR_KEY);
            String lockValue = getStatusKeyValue(lockStatusAttr, ATTR_VALUE);

            // Objects without the configured attribute get no flag, and a flag is only ever added,
            // never set to false.
            if (resourceObjMap.containsKey(enableKey)) {
                Object enObj = resourceObjMap.get(enableKey);
                if (!getEnableLockStatus(enableValue, enObj)) {
                    resourceObjMap.put("IIQDisabled", true);
                }
            }

            // Same rule for lock: a value that does not match the configured value sets IIQLocked.
            if (resourceObjMap.containsKey(lockKey)) {
                Object lObj = resourceObjMap.get(lockKey);
                if (!getEnableLockStatus(lockValue, lObj)) {
                    resourceObjMap.put("IIQLocked", true);
                }
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJP,null);
        } catch ( Throwable e ) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJP,e);
            throw e;
        }
    }

    /**
     * Splits a "key=value" setting on '=' and returns the part chosen by type; null or empty
     * input, or input without '=', gives null; e.g. "status=1" gives "status" for KEY and "1" for
     * VALUE.
     */
    String getStatusKeyValue(String statusKey, String type) {
        JoinPoint thisJP = Factory.makeJP(tjpGetStatusKeyValue,this,this,statusKey,type );
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJP);
            String key = null;
            if (Util.isNotNullOrEmpty(statusKey) && statusKey.contains(EQUAL_SEPERATOR)) {
                // split takes a regular expression, but '=' has no special meaning in one, so it
                // splits literally.
                String[] strKey = statusKey.split(EQUAL_SEPERATOR);

                if (type.equals(ATTR_KEY)) {
                    key = strKey[0];
                } else {
                    key = strKey[1];
                }

            }
            String result = key;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJP,key);
            return result;
        } catch ( Throwable e ) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJP,e);
            throw e;
        }
    }

    /*
     * Match attribute values with enable and lockStatus attr.If null return true
     */
    boolean getEnableLockStatus(String statusValue, Object attrValue) {
        JoinPoint thisJP = Factory.makeJP(tjpGetEnableLockStatus,this,this,statusValue,attrValue );
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJP);
            // Stays true when attrValue is null or of any type not handled below, so such objects
            // are never flagged.
            boolean status = true;

            // A Boolean matches only when the configured value, in any case, is "true" or "false"
            // and equals the attribute.
            if (attrValue instanceof Boolean) {
                boolean attr = (Boolean) attrValue;
                if (Util.isNotNullOrEmpty(statusValue)
                        && statusValue.toLowerCase().equals(String.valueOf(attr))) {
                    status = true;
                } else {
                    status = false;
                }
            } else if (attrValue instanceof Integer) {
                // Any exception while converting the configured value is treated as a mismatch.
                try {
                    int attr = (Integer) attrValue;
                    int statusVal = Util.atoi(statusValue);
                    // e.g. configured "1" and attribute Integer 1 match, while Integer 0 sets the
                    // flag.
                    if (attr == statusVal) {
                        status = true;
                    } else {
                        status = false;
                    }
                } catch (Exception e) {
                    status = false;
                }
            } else if (attrValue instanceof String) {
                // Strings are compared ignoring case, so configured "Active" matches "ACTIVE".
                String attr = (String) attrValue;
                if (Util.isNotNullOrEmpty(statusValue)
                        && statusValue.toLowerCase().equals(attr.toLowerCase())) {
                    status = true;
                } else {
                    status = false;
                }

            }
            boolean result = status;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJP,Conversions.booleanObject(result));
            return result;
        } catch ( Throwable e ) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJP,e);
            throw e;
        }
    }


    /**
     * Runs one child endpoint for a parent object during aggregation and merges the first map of
     * its response into that object; for any other operation it does nothing.
     */
    private void executeAggregationEndPoint(String operationType, EndPoint endPoint,
            Map<String, Object> resourceObjMap, Map<Integer, EndPoint> sortedEndPointlist,
            Map<String, Object> dataMap, Map<String, Object> innermap) throws Exception {

        JoinPoint thisJP = Factory.makeJP(tjpExecuteAggregationEndPoint,this,this,new Object[] {operationType, endPoint, resourceObjMap, sortedEndPointlist, dataMap, innermap} );
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJP);
            if (operationType.equals(OPERATION_ACCOUNT_AGGREGATION)
                    || operationType.equals(OPERATION_GROUP_AGGREGATION)) {
                // The parent object is passed as the previous-response map, so the child request
                // can be built from the parent's attributes.
                Object responseObject = executeRequest(endPoint, resourceObjMap, false,
                        operationType, sortedEndPointlist, dataMap);

                List<Map<String, Object>> responseObjectList = (List<Map<String, Object>>) responseObject;

                // This clears the caller's shared map before each child call.
                innermap.clear();

                if (responseObjectList != null && !responseObjectList.isEmpty()) {
                    // Reassigning the parameter replaces only the local reference; the caller's
                    // map keeps no child data.
                    innermap = responseObjectList.get(0);
                }

                // Child attributes overwrite parent attributes with the same key, and an empty
                // child response adds nothing.
                resourceObjMap.putAll(innermap);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJP,null);
        } catch ( Throwable e ) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJP,e);
            throw e;
        }
    }

    /* Method to get reference for REST API */
    private WebServicesClient getRestService(String url, Map<String, Object> headerMap)
            throws Exception {
        JoinPoint thisJP = Factory.makeJP(tjpGetRestService,this,this,url,headerMap );
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJP);

            if (log.isDebugEnabled()) {
                log.debug("Base URL + Context URL is: " + url);
            }

            // A new client is created and configured for each request; no client is shared between
            // calls.
            WebServicesClient webServiceClient = new WebServicesClient();
            Map<String, Object> config = new HashMap<String, Object>();
            String authtype = (String) connectorObject.getAttributes().get(ATTR_AUTHLOGIN_METHOD);

            if (log.isDebugEnabled()) {
                log.debug("Auth login method type :: " + authtype);
            }
            // Credentials are added only when the method is exactly "BasicLogin" and both username
            // and password are non-empty; otherwise the config carries no credentials.
            if (Util.isNotNullOrEmpty(authtype) && authtype.equals(ATTR_BASIC_LOGIN)) {

                String username = (String) connectorObject.getAttributes().get(ATTR_USERNAME);
                String password = (String) connectorObject.getAttributes().get(ATTR_PASSWORD);

                if (Util.isNotNullOrEmpty(username) && Util.isNotNullOrEmpty(password)) {
                    config.put(ATTR_USERNAME, username);
                    config.put(ATTR_PASSWORD, password);
                }
            }

            // The timeout is passed on as trimmed text; converting it to a number is left to the
            // client.
            String timeoutInSeconds = (String) connectorObject.getAttributes().get(ATTR_TIMEOUT);

            if (Util.isNotNullOrEmpty(timeoutInSeconds)) {

                config.put(ATTR_TIMEOUT, timeoutInSeconds.trim());
            }

            // With a null or empty URL the client is returned without configure being called.
            if (Util.isNotNullOrEmpty(url)) {
                config.put(ATTR_URL, url);
                webServiceClient.configure(config);
            }
            WebServicesClient client = webServiceClient;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJP,webServiceClient);
            return client;
        } catch ( Throwable e ) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJP,e);
            throw e;
        }
    }
    static {
        // Join points must exist before the aspect instance and logger are set up, because
        // initLogger receives tjpStaticInit.
        initJoinPoints();
        // The one aspect instance used by every constructor and method call, keyed by this class's
        // name.
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.webservices.RequestOrchestrator");
        try {
            log = LogFactory.getLog(RequestOrchestrator.class);
        } catch ( Throwable e ) {
            // An ExceptionInInitializerError is rethrown directly; any other failure still reaches
            // initLogger before being rethrown.
            if ( e instanceof ExceptionInInitializerError )
                throw (ExceptionInInitializerError)e;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(tjpStaticInit);
            throw e;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(tjpStaticInit);
    }

    /**
     * Returns the shared aspect; it is non-null once static initialization has finished.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspect;
    }

    /**
     * Builds the static descriptions of the constructor, each traced method and the static
     * initializer, giving the kind, modifiers, declaring type, parameter types and names, declared
     * exceptions and return type.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("RequestOrchestrator.java", RequestOrchestrator.class);
        // Modifier strings follow java.lang.reflect.Modifier values: 1 public, 2 private, 0
        // package access, 8 static.
        tjpConstructor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.webservices.RequestOrchestrator", "branobex.connector.webservices.WebServicesConnector:branobex.object.Application", "connector:app", ""), 29);
        tjpExecuteAllRequests = factory.makeSJP("method-execution", factory.makeMethodSig("1", "executeAllRequests", "branobex.connector.webservices.RequestOrchestrator", "java.util.Map:java.lang.String:java.util.Map", "sortedEndPtByOperation:operationType:datamap", "branobex.connector.ConnectorException", "java.lang.Object"), 85);
        tjpGetRestService = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getRestService", "branobex.connector.webservices.RequestOrchestrator", "java.lang.String:java.util.Map", "url:headerMap", "java.lang.Exception", "branobex.connector.webservices.WebServicesClient"), 560);
        tjpStaticInit = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.webservices.RequestOrchestrator"), 31);
        tjpExecuteRequest = factory.makeSJP("method-execution", factory.makeMethodSig("1", "executeRequest", "branobex.connector.webservices.RequestOrchestrator", "branobex.connector.webservices.EndPoint:java.util.Map:boolean:java.lang.String:java.util.Map:java.util.Map", "endPoint:preResponseMap:isFirst:operationType:sortedEndPointlist:datamap", "java.lang.Exception", "java.lang.Object"), 129);
        tjpHandleBeforeOperationRule = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleBeforeOperationRule", "branobex.connector.webservices.RequestOrchestrator", "java.lang.String:branobex.connector.webservices.EndPoint:java.util.Map:branobex.connector.webservices.WebServicesClient", "ruleType:endPoint:preResponseMap:webserviceClient", "", "branobex.connector.webservices.EndPoint"), 236);
        tjpHandleAfterOperationRule = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleAfterOperationRule", "branobex.connector.webservices.RequestOrchestrator", "java.lang.String:branobex.connector.webservices.EndPoint:java.util.List:java.lang.String:branobex.connector.webservices.WebServicesClient", "ruleType:endPoint:parsedResponse:rawResponse:webserviceClient", "", "java.util.Map"), 279);
        tjpParseResourceObject = factory.makeSJP("method-execution", factory.makeMethodSig("2", "parseResourceObject", "branobex.connector.webservices.RequestOrchestrator", "branobex.connector.webservices.HttpResponseParser:com.google.gson.JsonElement:java.util.Map:boolean:java.lang.String:java.util.Map:java.util.Map", "connObj:jsonROElementList:xpathMap:isFirst:operationType:sortedEndPointlist:dataMap", "branobex.connector.ConnectorException", "java.util.List"), 336);
        tjpEnableLockResourceObject = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableLockResourceObject", "branobex.connector.webservices.RequestOrchestrator", "java.util.Map", "resourceObjMap", "", "void"), 436);
        tjpGetStatusKeyValue = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getStatusKeyValue", "branobex.connector.webservices.RequestOrchestrator", "java.lang.String:java.lang.String", "statusKey:type", "", "java.lang.String"), 463);
        tjpGetEnableLockStatus = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getEnableLockStatus", "branobex.connector.webservices.RequestOrchestrator", "java.lang.String:java.lang.Object", "statusValue:attrValue", "", "boolean"), 484);
        tjpExecuteAggregationEndPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "executeAggregationEndPoint", "branobex.connector.webservices.RequestOrchestrator", "java.lang.String:branobex.connector.webservices.EndPoint:java.util.Map:java.util.Map:java.util.Map:java.util.Map", "operationType:endPoint:resourceObjMap:sortedEndPointlist:dataMap:innermap", "java.lang.Exception", "void"), 539);
    }

}
