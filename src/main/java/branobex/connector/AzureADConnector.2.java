package branobex.connector;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.logging.Log;
import org.json.simple.JSONObject;
import branobex.object.Filter;
import branobex.object.Partition;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.Util;

/**
 * Connector that reads "account" objects from the Graph users endpoint and other object types from
 * the groups endpoint, one page at a time, driven by a skip token. The paging state lives in
 * instance fields, so one instance serves only one iteration at a time.
 */
public class AzureADConnector extends AbstractConnector{

    private String _clientID;
    private String _clientSecret;

    //Access Token created when Client ID and Client Secret is converted
    private String _accessToken;      

    private String _domainName;
    private String _api_version;
    private int _pageSize;
    private String _tokenType;
    private String _skipToken;

    //URL Connection    
    private HttpURLConnection _urlConnection;

    private JSONObject _jsonObject;
    private boolean _partitionedAggregation;
    private boolean _isFirstPartition;
    private boolean _isAccessTokenCall;
    private static Log _log;
    private static String DEFAULT_GROUP_FILTER;

    private Iterator<ResourceObject> _iteratorObject;
    private String _filter;
    boolean _stop;
    boolean _first;
    private boolean _isContinueOnError;
    private String _objectType;
    private ArrayList<String> _schemaAttributes;

    // Objects fetched from the current page, keyed by native ID
	private Map<String, ResourceObject> _objects;


    @Override
    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options) throws ConnectorException {
        if (_log.isDebugEnabled())
            _log.debug("Enter getObject");

        ResourceObject returnedObject = null;
        
        // An empty identity is rejected before any token or network call is made.
        if (Util.isNullOrEmpty(identity)) {
            if (_log.isErrorEnabled())
                _log.error("Object ID is null");
            throw new ConnectorException("Get object failed, object id is null or empty");
        }

        if (Util.isNotNullOrEmpty(objectType)) {
            _objectType = objectType;
        } else {
            if (_log.isWarnEnabled()) {
                _log.warn("Object type is null. Assuming 'account' object type");
            }

            _objectType = "account";
        }

        Schema schema = getSchema(objectType);
        _schemaAttributes = (ArrayList<String>) schema.getAttributeNames();

        try {
            // The token is fetched lazily, only when none is held yet.
            if (Util.isNullOrEmpty(_accessToken)) {
                init();
            }

            String partitionName = "userPartitions";
            if (!_objectType.equalsIgnoreCase("account")) {
                partitionName = "groupPartitions";
            }

            List partitionsObject = null;
            Map objectMap = null;
            String objectURL = getBaseUrl(identity);
            
            partitionsObject = getListAttribute(partitionName);
            
            // When partitions are configured, the object is read by ID and then fetched again
            // through getMap by name. The result is then built the same way as during aggregation.
            if (!Util.isEmpty(partitionsObject)) {
                
            	if (_log.isDebugEnabled())
                    _log.debug("partitionName is not null, applying filters for get object operation.");
            	
                processReadRequest(objectURL);
                Map tempObjectMap = new HashMap(_jsonObject);
                if (tempObjectMap == null || tempObjectMap.size() < 1) {
                    if (_log.isErrorEnabled())
                        _log.error("Object " + identity + " not found");
                    throw new ObjectNotFoundException();
                }

                ResourceObject resourceObject = null;
                String userPrincipalName = null;
                String attributeName = null;
                String groupObjectId = null;

                if (_objectType.equalsIgnoreCase("account")) {

                    userPrincipalName = (String) tempObjectMap.get("userPrincipalName");
                    attributeName = "userPrincipalName";
                } else {
                    userPrincipalName = (String) tempObjectMap.get("displayName");
                    attributeName = "displayName";
                }

                if (Util.isNotNullOrEmpty(userPrincipalName)) {

                    constructGetObjectFilter(attributeName, userPrincipalName);
                    
                    _jsonObject.clear();
                    
                    getMap();

                    if (!Util.isEmpty(_objects)) {

                        Iterator iteratorObject = _objects.values().iterator();

                        if (iteratorObject != null && iteratorObject.hasNext()) {

                            // Display names need not be unique, so a group lookup can return
                            // several groups. Only the one whose objectId equals the requested
                            // identity, ignoring case, is kept. If none matches, objectMap ends as
                            // null and the lookup fails as not found.
                            if (_objectType.equalsIgnoreCase("group")) {

                                while (iteratorObject.hasNext()) {

                                    resourceObject = (ResourceObject) iteratorObject.next();
                                    objectMap = resourceObject.toMap();

                                    if (!Util.isEmpty(objectMap)) {

                                        groupObjectId = (String) objectMap.get("objectId");

                                        if (identity.equalsIgnoreCase(groupObjectId)) {
                                            break;
                                        }
                                        objectMap = null;
                                    }
                                }
                            } else {
                                // Accounts are matched by userPrincipalName, so the first result
                                // is taken as the match.
                                resourceObject = (ResourceObject) iteratorObject.next();
                                objectMap = resourceObject.toMap();
                            }
                        }
                    }
                }
            } else {
                // Without partitions, the single read response is built directly into the object.
                processReadRequest(objectURL);
                
                Map responseObjectMap = new HashMap(_jsonObject);
                if ("account".equals(_objectType)) {
                	responseObjectMap = buildUserObject(responseObjectMap);
                } else {
                    responseObjectMap = buildGroupObject(responseObjectMap);
                }
                
                if (!Util.isEmpty(responseObjectMap)) {
                    objectMap = responseObjectMap;
                }
                
            }

            // Both lookup paths end here with no object when nothing was found or built.
            if (Util.isEmpty(objectMap)) {
                throw new ObjectNotFoundException();
            }

            String nativeID = (String) objectMap.get("objectId");
            String displayName = (String) objectMap.get("displayName");

            if (_log.isDebugEnabled())
                _log.debug("Exit getObject");

            returnedObject = new ResourceObject(nativeID, displayName, _objectType, objectMap);
           
        } catch (ObjectNotFoundException ex1) {
            if (_log.isErrorEnabled())
                _log.error("ObjectNotFoundException Exception occurred in get object.  ", ex1);
            throw new ObjectNotFoundException();
        } catch (Exception e) {
          
            if (_log.isErrorEnabled())
                _log.error("get Object exception occurred.  ", e);
            throw new ConnectorException(e);
        }
        
        return returnedObject;
    }

   
    /**
     * Requests an OAuth access token for the configured domain and stores it with its token type.
     *
     * @throws ConnectorException
     */
    private void getAccessToken() throws ConnectorException {
        if (_log.isDebugEnabled())
            _log.debug("Enter getAccessToken");

        StringBuffer paramBuffer = null;
        try {

            // These fields are encoded in place, so each call encodes whatever value they hold at
            // that moment.
            if (Util.isNotNullOrEmpty(_clientID)) {
                _clientID = URLEncoder.encode(_clientID, "UTF-8");
            }

            if (Util.isNotNullOrEmpty(_clientSecret)) {
                _clientSecret = URLEncoder.encode(_clientSecret, "UTF-8");
            }

            if (Util.isNotNullOrEmpty(_domainName)) {
                _domainName = URLEncoder.encode(_domainName, "UTF-8");
            }

            paramBuffer = new StringBuffer();
            _isAccessTokenCall = true;
            	
            StringBuffer tempURL = new StringBuffer("https://login.windows.net/");
            tempURL.append(_domainName + "/oauth2/token");
            tempURL.append("?api-version=" + "1.5");
             int responseCode = processUpdateRequest(tempURL.toString(), "POST", paramBuffer, true);
            
            if (_log.isDebugEnabled()) {
                _log.debug("responseCode - " + responseCode);
            }

            // Only HTTP 200 is accepted. Even then, a response without an access token counts as a
            // failure.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                _accessToken = (String) _jsonObject.get("access_token");
                _tokenType = (String) _jsonObject.get("token_type");

                _urlConnection.disconnect();
                if (Util.isNullOrEmpty(_accessToken)) {
                    throw new ConnectorException("Access Token is null");
                }
            } else {

                String errorMsg = "HTTP not ended OK.  Reponse Code - " + responseCode + " Error - " + _urlConnection.getResponseMessage() + " " + getErrorMessage();
                if (_log.isErrorEnabled()) {
                    _log.error(errorMsg);
                }

                throw new ConnectorException(errorMsg);
            }
        } catch (Exception e) {
            if (_log.isErrorEnabled())
                _log.error("Exception occurred in getAccessToken.  ", e);
            // Every failure, including the ones thrown above, is rethrown as a new
            // ConnectorException built from getExceptionMessage.
            throw new ConnectorException(getExceptionMessage(e));
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit getAccessToken");
    }

    @Override
    public CloseableIterator<ResourceObject> iterateObjects(Partition partition) throws ConnectorException {

        if (_log.isDebugEnabled())
            _log.debug("Inside iterate(Partition)");

        _partitionedAggregation = true;
        _stop = false;
        _skipToken = null;

        // Each partition starts with no objects and no skip token, so paging restarts from the
        // first page.
        _objects.clear();

        String partitionName = partition.getName();

        String objectType = partition.getObjectType();
        if (Util.isNullOrEmpty(objectType)) {
            throw new ConnectorException("No objectType found for partition:" + partitionName);
        }
        String partitionString = (String) partition.getAttribute("value");
        // The key must match the one set in getIteratorPartitions, which sets it only on partition
        // 0.
        _isFirstPartition = !(partition.getAttribute("isFirstPatition") == null);

        Object obj = partition.get("partitionFilter");
        Map ops = null;
        

        obj = partition.get("partitionOps");
        if (obj != null) {
            ops = (HashMap) obj;
        } else {
            ops = new HashMap();
        }
        // This writes into the map taken from the partition itself when one is present.
        ops.put("partitionString", partitionString);

        if (_log.isDebugEnabled())
            _log.debug("Exiting iterate(Partition)");

        return iterateObjects(objectType, null, ops);
    }

    @Override
    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String, Object> options) throws ConnectorException {
        
        if (_log.isDebugEnabled())
            _log.debug("Inside iterateObjects");
        
        Schema schema = getSchema(objectType);
        _objectType = objectType;
        _schemaAttributes = (ArrayList<String>) schema.getAttributeNames();

        if (objectType.equals("account")) {

            if (_log.isDebugEnabled()) {
                _log.debug("Object Type is a account");
                _log.debug("Populate filter variable");
            }

            if (!Util.isEmpty(options)) {
                if (options.get("partitionString") != null) {
                    _filter = (String) options.get("partitionString");

                    if (_log.isDebugEnabled()) {
                        _log.debug("Filter = " + _filter);
                    }
                }
            }
        }

        // In partitioned aggregation the account filter comes only from the partition string.
        // appendFilterStrings and the default group filter are skipped.
        if (!_partitionedAggregation) {

            String filterString = appendFilterStrings();

            if (objectType.equals("group")) {
                if (_log.isDebugEnabled()) {
                    _log.debug("Object Type is a group");
                }

                if (Util.isNotNullOrEmpty(filterString)) {
                    // With filter f this gives "( " + DEFAULT_GROUP_FILTER + " ) and " + f.
                    filterString = "( " + DEFAULT_GROUP_FILTER + " )" + " and " + filterString;
                } else {
                    filterString = DEFAULT_GROUP_FILTER;
                }
            }

            if (Util.isNotNullOrEmpty(filterString)) {
                _filter = filterString;
            }
        }

        if (objectType.equals("account")) {

            try {

                // License details load on every unpartitioned run, but only once per partitioned
                // run. A failure here is logged and aggregation still goes on.
                if ((_partitionedAggregation && _isFirstPartition)
                        || !_partitionedAggregation) {

                    populateLicenseDetail();

                    if (_isFirstPartition) {
                        _isFirstPartition = false;
                    }
                }

            } catch (Exception e) {
                if (_log.isErrorEnabled()) {
                    _log.error("Exception occurred while getting license details. ", e);
                }
            }

        }

        try {

            _first = true;
            // The values are copied into a new list because later pages clear _objects, which
            // would otherwise disturb this iterator.
            _iteratorObject = new ArrayList<ResourceObject>(getObjectsMap().values()).iterator();

        } catch (Exception e) {
            String message = getExceptionMessage(e);
            if (_log.isErrorEnabled()) {
                _log.error("Exception occurred.  " + message, e);
            }
            throw new ConnectorException("Exception occurred.  Error message - " + message);
        }

        if (_log.isDebugEnabled())
            _log.debug("Exiting iterate(Filter)");

        return new AzureADIterator(schema);
    }

    @Override
    public List<Partition> getIteratorPartitions(String objectType, int suggestedPartitionCount,
                                                                      Filter filter, Map<String, Object> ops) throws ConnectorException {
        if (_log.isDebugEnabled())
            _log.debug("Inside getIteratorPartitions");

        List<Partition> partitions = new ArrayList<Partition>();
        List partitionsObject = new ArrayList();

        // Only accounts are partitioned. For other types the result is null, which means a single
        // unpartitioned run.
        if (objectType.equals("account")) {

            partitionsObject = getListAttribute("userPartitions");

            if (_log.isDebugEnabled()) {
                _log.debug("Initiated partitionanig for accounts");
            }

        }

        int total = 0;
        if (!Util.isEmpty(partitionsObject)) {

            total = partitionsObject.size();
            if (_log.isDebugEnabled()) {
                _log.debug("total partitions - " + total);
            }
            for (int i = 0; i < partitionsObject.size(); i++) {
                Partition partition = new Partition();
                partition.setName(getPartitionName(objectType, i, total, (String) partitionsObject.get(i)));
                partition.setObjectType(objectType);
                partition.setAttribute("partitionFilter", filter);
                partition.setAttribute("value", partitionsObject.get(i));
                // This marks the partition that loads license details. The key must match the one
                // read in iterateObjects(Partition).
                if (i == 0) {
                    partition.setAttribute("isFirstPatition", true);
                }
                partitions.add(partition);
            }

            if (_log.isDebugEnabled()) {
                _log.debug("partitionsObject - " + partitionsObject);
            }

        } else {
            if (_log.isDebugEnabled()) {
                _log.debug("No partitions defined for " + objectType);
            }

        }

        if (_log.isDebugEnabled())
            _log.debug("Exiting getIteratorPartitions");

        // Returns null rather than an empty list when no partitions are defined.
        return partitions.size() > 0 ? partitions : null;
    }

    /**
     * Returns the current page of objects. The first call keeps what is already in _objects, and
     * later calls clear it so the map holds only the new page.
     */
    private Map<String, ResourceObject> getObjectsMap() throws Exception {

        if (_log.isDebugEnabled()) {
            _log.debug("Inside getObjectsMap");
        }

        if (_first) {

            if (Util.isNullOrEmpty(_accessToken)) {
                init();
            }
            getMap();
            _first = false;
            return _objects;

        } else {

            if (_log.isDebugEnabled()) {
                _log.debug("_first=false");
            }

            _objects.clear();

            getMap();

            if (_log.isDebugEnabled()) {
                _log.debug("Exiting getObjectsMap");
            }

            return _objects;
        }
    }

    // Fetches one page of users or groups and adds the built objects to _objects
    private void getMap() throws Exception {

        if (_log.isDebugEnabled()) {
            _log.debug("Inside getMap");
        }

        Map objectMap = new HashMap();

        String nativeID = "";
        String displayName;
        StringBuffer urlBuffer = new StringBuffer("");
        
        urlBuffer.append("https://graph.windows.net/");
        urlBuffer.append(_domainName + "/");
        
        if (_objectType.equalsIgnoreCase("account")) {
            urlBuffer.append("users?");
        } else {
            urlBuffer.append("groups?");
        }
        // Expanding manager or owners caps the page size at 100. The cap is written to _pageSize,
        // so it also applies to every later request from this instance. For example, a page size
        // of 500 with manager in the schema sends $top=100.
        if (_schemaAttributes.contains("manager")) {
            urlBuffer.append("$expand=manager&");
            if (_pageSize > 100) {
                _pageSize = 100;
                if (_log.isDebugEnabled())
                    _log.debug("Manager attribute is present in the schema. Due to api limitation resetting page size to 100");
            }
        }
        if (_schemaAttributes.contains("owners")) {
            urlBuffer.append("$expand=owners&");
            if (_pageSize > 100) {
                _pageSize = 100;
                if (_log.isDebugEnabled())
                    _log.debug("Owners attribute is present in the schema. Due to api limitation resetting page size to 100");
            }
        }
       
        urlBuffer.append("$top=" + _pageSize);

        if (Util.isNotNullOrEmpty(_skipToken)) {
            urlBuffer.append("&$skiptoken=" + _skipToken);
            if (_log.isDebugEnabled()) {
                _log.debug("skipToken is not null. Retrieving next page");
            }
        }

        urlBuffer.append("&api-version=" + _api_version);

        if (Util.isNotNullOrEmpty(_filter)) {

            if (_log.isDebugEnabled()) {
                _log.debug("_filter is not null");
            }
            
            // Only the filter is URL-encoded. The skip token and API version are appended as they
            // are.
            String tempfilter = URLEncoder.encode(_filter, "UTF-8");
            
            urlBuffer.append("&$filter=" + tempfilter);
        }
        
        if (_jsonObject != null) {
            _jsonObject.clear();
        }
        
        processReadRequest(urlBuffer.toString());

        objectMap = new HashMap(_jsonObject);

        // A next link means another page exists, and its skip token drives the next request. No
        // next link leaves the token null, which stops iteration below.
        if (objectMap.containsKey("odata.nextLink") && objectMap.get("odata.nextLink").toString() != null) {
            
            _skipToken = getSkipToken(objectMap.get("odata.nextLink").toString());
        } else {
            _skipToken = null;

            if (_log.isDebugEnabled()) {
                _log.debug("skipToken is null");
            }
        }

        List objectList = null;

        objectList = (List) objectMap.get("value");

        if (!Util.isEmpty(objectList)) {

            Iterator iterator = objectList.iterator();
            while (iterator.hasNext()) {

                objectMap = (Map) iterator.next();
                // The ID and name are read from the raw entry before it is built, so they come
                // from the response's objectId and displayName.
                nativeID = (String) objectMap.get("objectId");
                displayName = (String) objectMap.get("displayName");

                try {

                    if (_objectType.equalsIgnoreCase("account")) {
                        objectMap = buildUserObject(objectMap);
                    } else {
                        objectMap = buildGroupObject(objectMap);
                    }

                } catch (Exception e) {

                    String objectDisplayName = null;
                    if (objectMap.containsKey("displayName")) {
                        objectDisplayName = (String) objectMap.get("displayName");
                    }
                    if (_log.isErrorEnabled()) {
                        _log.error("Error occurred while building object: " + objectDisplayName, e);
                    }

                    // With continueOnError the failing entry is skipped and the rest of the page
                    // is kept. Otherwise the whole page fails.
                    if (_isContinueOnError) {

                        if (_log.isInfoEnabled()) {
                            _log.info("continueOnError  is set to true, skipping object build for: " + objectDisplayName);
                        }

                        continue;

                    } else {
                        throw new Exception("Error occurred while building object: " + objectDisplayName + " Error: " + e.getMessage());
                    }
                }

                // Objects are keyed by objectId, so a repeated objectId replaces the earlier
                // entry.
                _objects.put(nativeID, new ResourceObject(nativeID, displayName, _objectType, objectMap));
            }

        } else if (_log.isDebugEnabled()) {
            _log.debug("objectList is null");
        }

        // _stop tells the iterator that the last page has been read.
        if (Util.isNullOrEmpty(_skipToken)) {
            if (_log.isDebugEnabled()) {
                _log.debug("Before _stop=true");
            }
            _stop = true;
        }

        if (_log.isDebugEnabled()) {
            _log.debug("Exiting getMap");
        }
    }
}
