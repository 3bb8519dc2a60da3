/*
 * Reads users and groups from a directory domain over the Graph REST API and provisions them:
 * create, attribute and membership updates, license changes, enable, disable and delete. Every
 * path gets an OAuth client-credentials token through init, then calls processReadRequest or
 * processUpdateRequest. Both open one HttpURLConnection kept in _urlConnection and leave the
 * parsed body in _jsonObject for the caller to copy. Aggregation fills _objects a page at a time
 * in getMap, following the returned skip token, and AzureADIterator walks those pages. Connection,
 * body, filter and paging state all live in instance fields, so overlapping calls on one instance
 * overwrite each other.
 */
package branobex.connector;

import java.io.BufferedReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import branobex.object.Application;
import branobex.object.ResourceObject;
import branobex.object.RpcRequest;
import branobex.tools.TracingAspect;
import branobex.tools.Util;
import java.net.URLEncoder;
import branobex.object.Filter;
import branobex.object.Partition;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Random;
import org.json.simple.parser.ParseException;
import java.io.InputStream;
import java.io.InputStreamReader;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AbstractRequest;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.ObjectOperation;
import branobex.object.ProvisioningResult;
import branobex.object.RpcResponse;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import java.util.UUID;
import org.apache.commons.codec.binary.Base64;
import eldevan.ObjectAlreadyExistsException;
import org.json.JSONArray;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.Rule;
import branobex.tools.xml.XMLReferenceResolver;
import java.nio.ByteBuffer;
import java.util.Arrays;
import branobex.object.ProvisioningPlan.Operation;

/**
 * Configuration comes from AbstractConnector accessors such as getStringAttribute,
 * getListAttribute and getAttribute. Most of the fields below carry request, response or paging
 * state from one method of an operation to the next.
 */
public class AzureADConnector extends AbstractConnector {

	/*
	 * Application Attributes
	 */
	private String _clientID;
	/**
	 * Together with _clientID above and _domainName, this value is URL-encoded in place by
	 * getAccessToken. init reloads all three from the attributes just before that call, so each
	 * value is encoded once per token request, and later Graph URLs use the encoded domain.
	 */
	private String _clientSecret;
	/**
	 * Credential returned by the token endpoint. processRead and processUpdateRequest send it as
	 * the Authorization header, in the form token type, a space, then this token. Methods that
	 * find it empty call init to fetch one.
	 */
	private String _accessToken;
	private String _domainName;
	/**
	 * Version appended as api-version to every Graph URL. It is DEFAULT_API_VERSION unless the
	 * api-version attribute is set.
	 */
	private String _api_version;
	/**
	 * IQService host and port used by testConfiguration; init replaces a port of 0 with 5050.
	 * callIQService does not use these fields: getService reads the raw attributes again.
	 */
	private String _iqServiceHost;
	private int _iqServicePort = 5050;
	/**
	 * $top size of each aggregation page. getMap lowers it to 100 when manager or owners are in
	 * the schema. Because the field itself changes, the lower size stays for later pages and for
	 * later calls on this instance.
	 */
	private int _pageSize;
	/**
	 * $top value for each memberOf page in processGroupMembership, independent of _pageSize.
	 */
	private static final int _defaultMemberOfPageSize = 999;
	private String _tokenType;
	/**
	 * Continuation value cut from the previous page's odata.nextLink. getMap appends it as
	 * $skiptoken to fetch the next page. It becomes null when a page has no nextLink, and getMap
	 * then sets _stop.
	 */
	private String _skipToken;
	private URL _url;
	/**
	 * Upper bound on the extra reads processReadRequest makes after a read asks for a retry. The
	 * default 5 allows at most six reads of one URL. Overridden by maxRetryCount.
	 */
	private int _maxReadRetryCount = 5;
	/**
	 * Seconds updateAccount sleeps before re-reading an account it changed. The default 20 becomes
	 * a 20000 ms Thread.sleep. Set from the createAccountTimelag attribute.
	 */
	private int _createAaccountTimelag=20;
	/**
	 * Connection of the most recent request. After processUpdateRequest returns a failure code,
	 * callers read its response message and error stream through getErrorMessage, so that read
	 * must happen before the next request replaces this field.
	 */
	private HttpURLConnection _urlConnection = null;
	/**
	 * Writer for request bodies. The reader and parser below are set by processResponse, and
	 * processRead releases them in its finally block.
	 */
	private OutputStreamWriter _outputStreamWriter;
	private BufferedReader _bufferedReader;
	private JSONParser _jsonParser;
	/**
	 * Raw result of the last JSON parse. It is cast into _jsonObject when not null.
	 */
	private Object _object;
	/**
	 * Body of the last 200 or 201 response. Readers copy it with new HashMap right after the
	 * request, because the next response replaces it and close() clears it.
	 */
	private JSONObject _jsonObject = null;
	/**
	 * Set true by iterateObjects(Partition). While true, iterateObjects(String, ...) keeps the
	 * partition's own filter in _filter instead of ORing every configured partition filter.
	 */
	private boolean _partitionedAggregation = false;
	/**
	 * True while the partition being started carries the isFirstPatition attribute. iterateObjects
	 * then loads subscribed SKUs once and clears this flag.
	 */
	private boolean _isFirstPartition = false;
	/**
	 * One-shot flag. getAccessToken sets it so the next processUpdateRequest appends the
	 * client-credentials form fields to the body, and processUpdateRequest clears it as soon as
	 * they are added.
	 */
	private boolean _isAccessTokenCall = false;
	private static Log _log = LogFactory.getLog(AzureADConnector.class);
	
	/**
	 * Graph collection and attribute names. Many methods below write the same names as literals
	 * rather than using these constants, so changing a value here alone does not change those
	 * calls.
	 */
	private static final String ATTR_GROUPS = "groups";
	private static final String ATTR_USERS = "users";
	private static final String ATTR_ROLES = "roles";
	private static final String ATTR_DIRECTORY_ROLES = "directoryRoles";
	private static final String ATTR_SUBSCRIBED_SKUS = "subscribedSkus";
	private static final String ATTR_GROUP = "group";
	private static final String ATTR_ROLE = "role";
	private static final String ATTR_OBJECTID = "objectId";
	private static final String ATTR_OBJECT_TYPE = "objectType";
	private static final String ATTR_DISPLAYNAME = "displayName";
	private static final String ATTR_USER_PRINCIPAL_NAME = "userPrincipalName";
	/**
	 * Token endpoint parts. getAccessToken builds the same URL from literals: login base, encoded
	 * domain, the oauth2 token path and api-version 1.5.
	 */
	private static final String TOKEN_URL_BASE = "https://login.windows.net/";
	private static final String TOKEN_URL = "/oauth2/token?api-version=1.5";
	private static final String AUTHORIZATION = "Authorization";
	private static final String PARTITION_FILTER = "partitionFilter";

	/*
	 * Http Header String Constants
	 */
	private static final String HEADER_ACCEPT = "Accept";
	private static final String CONTENT_TYPE = "Content-Type";
	private static final String CONTENT_LENGTH = "Content-Length";
	private static final String CONTENT_TYPE_JSON = "application/json";
	private static final String CONTENT_TYPE_ENCODED = "application/x-www-form-urlencoded";
	private static final String API_VERSION = "api-version";
    /**
     * Application attributes that hold lists of OData filter expressions. Each userPartitions
     * entry becomes one account partition. When not partitioning, appendFilterStrings ORs the
     * entries of the list for the current object type into one filter.
     */
    private static final String USER_PARTITIONS = "userPartitions";
    private static final String GROUP_PARTITIONS = "groupPartitions";

	/*
	 * Http Request Type String Constants
	 */
	private static final String REQUEST_TYPE_POST = "POST";
	private static final String REQUEST_TYPE_PATCH = "PATCH";
	private static final String REQUEST_TYPE_GET = "GET";
	private static final String REQUEST_TYPE_DELETE = "DELETE";
	/**
	 * Header that carries PATCH when the request itself goes out as POST; see
	 * processUpdateRequest.
	 */
	private static final String HTTP_METHOD_OVERRIDE = "X-HTTP-Method-Override";

	/*
	 * Application Attribute String Constants
	 */
	private static final String CLIENT_ID = "clientID";
	private static final String CLIENT_SECRET = "clientSecret";
	private static final String DOMAIN_NAME = "domainName";
	private static final String PAGE_SIZE = "pageSize";
	/**
	 * Attribute listing exception messages that processRead treats as retryable. A message must
	 * equal an entry exactly.
	 */
	private static final String RETRYABLE_ERRORS_ON_AGG = "retryableErrorsOnAgg";
	private static final String MAX_RETRY_COUNT = "maxRetryCount";
	private static final String MAX_READ_TIMEOUT = "maxReadTimeout";
	private static final String CREATE_ACCOUNT_TIMElAG = "createAccountTimelag";

	/*
	 * Http Key String Constants
	 */
	private static final String ACCESS_TOKEN = "access_token";
	private static final String TOKEN_TYPE = "token_type";

	/*
	 * Other string Constants
	 */
	private static final String RESOURCE_URL = "https://graph.windows.net";
	private static final String ATTR_TOP = "$top=";
	private static final String ATTR_EXPAND = "$expand=";
	private static final String ATTR_MANAGER = "manager";
	private static final String ATTR_MEMBEROF = "memberOf";
	private static final String ATTR_OWNERS = "owners";
	private static final String ATTR_SKIPTOKEN = "$skiptoken=";
	private static final String ATTR_URL = "url";
	private static final String ATTR_ASSIGNED_PLANS = "assignedPlans";
	private static final String ATTR_DISABLED_PLANS = "disabledPlans";
	private static final String ATTR_ADD_LICENSES = "addLicenses";
	private static final String ATTR_REMOVE_LICENSES = "removeLicenses";
	private static final String ATTR_ASSIGNED_LICENSES = "assignedLicenses";
	private static final String ATTR_USAGE_LOCATION = "usageLocation";
	private static final String ATTR_OTHER_MAILS = "otherMails";
	private static final String ATTR_IMMUTABLE_ID = "immutableID";
	private static final String ATTR_IS_FEDERATED_DOMAIN = "isFederatedDomain";
	private static final String ATTR_PROVISIONED_PLANS = "provisionedPlans";
	private static final String ATTR_CAPABILITY_STATUS = "capabilityStatus";
	private static final String ATTR_PLAN_ID_MAP = "planIdToNameMap";
	private static final String ATTR_ACCOUNT_ENABLED = "accountEnabled";
	private static final String ATTR_FORCE_CHANGE_PASSWORD_NEXTLOGIN = "forceChangePasswordNextLogin";
	private static final String ATTR_PASSWORD = "password";
	private static final String ATTR_PASSWRD_PROFILE = "passwordProfile";
	private static final String ATTR_PRE_EXPIRE = "preExpire";
	private static final String ATTR_MAIL_ENABLED = "mailEnabled";
	private static final String ATTR_MAIL_NICKNAME = "mailNickname";
	private static final String ATTR_SKUID = "skuId";
	private static final String ATTR_SECURITY_ENABLED = "securityEnabled";
	private static final String ATTR_SKU_PARTNUMBER = "skuPartNumber";
	private static final String ATTR_SERVICE_PLANS = "servicePlans";
	private static final String ATTR_SERVICE_PLAN_ID = "servicePlanId";
	private static final String ATTR_SERVICE_PLAN_NAME = "servicePlanName";
	private static final String ATTR_PRE_SCRIPT = "preScript";
	private static final String ATTR_POST_SCRIPT = "postScript";
	private static final String ATTR_REQ = "Request";
	private static final String ATTR_RUN_BEFORE_SCRIPT = "runBeforeScript";	
	private static final String ATTR_RUN_AFTER_SCRIPT = "runAfterScript";		
	private static final String ATTR_UPDATED_REQ = "updated_request";
	private static final String ATTR_TEST_CONFIGURATION = "testConfiguration";
	private static final String ATTR_NATIVE_RULES = "nativeRules";
	private static final String AZURE_RPC_SERVICE = "ScriptExecutor";
	private static final String CONTINUE_ON_ERROR = "continueOnError";
	/**
	 * The key keeps this exact spelling in both getIteratorPartitions and
	 * iterateObjects(Partition), which write it as a literal. The two must stay in step, or the
	 * first-partition license load will not happen.
	 */
	private static final String ATTR_IS_FIRST_PARTITION = "isFirstPatition";
	private static final String ENABLED = "Enabled";


	/*
	 * Http Response Key String Constants
	 */
	private static final String TAG_ODATA_NEXTLINK = "odata.nextLink";
	/**
	 * Key of the array of objects in a Graph collection response; getMap, getRoleId and
	 * populateLicenseDetail read it.
	 */
	private static final String VALUE_TAG = "value";
	private static final String TAG_ODATA_ERROR = "odata.error";
	private static final String TAG_ERROR_DESCRIPTION = "error_description";
	private static final String TAG_MESSAGE = "message";

	/*
	 * Default Constants
	 */
	private static String DEFAULT_API_VERSION = "1.5";
	/**
	 * ANDed into every group read, so only security-enabled groups are aggregated or matched by
	 * getObject.
	 */
	private static String DEFAULT_GROUP_FILTER = "securityEnabled eq true";
	/**
	 * Page size used until init reads a pageSize attribute.
	 */
	private static final int DEFAULT_PAGE_SIZE = 500;

	private static final int BAD_REQUEST_RESPONSE_CODE = 400;
	private static final String PARTITION_STRING = "partitionString";
	private static final String PARTITION_OPS = "partitionOps";
	
	/**
	 * Read timeout in seconds. processRead multiplies it by 1000, so 180 becomes 180000 ms, and a
	 * read that runs past it is retried.
	 */
	private int _maxReadTimeout = 180;
	/**
	 * Immutable ID collected by handleGenericAttribute or made by generateImmutableID.
	 * createAccount and updateAccount clear it once it is in the request body.
	 */
	private String _immutableID = null;
	/**
	 * Iterator over the current page, shared by iterateObjects and AzureADIterator. hasNext
	 * replaces it with the next page's iterator once it runs out.
	 */
	private Iterator<ResourceObject> _iteratorObject = null;
	/**
	 * OData $filter expression that getMap URL-encodes into each page request. iterateObjects sets
	 * it for aggregation, and constructGetObjectFilter overwrites it for partitioned lookups, so
	 * the last writer wins.
	 */
	private String _filter = null;
	/**
	 * _stop turns true once getMap reads a page without nextLink. _first makes getObjectsMap skip
	 * clearing _objects for the first page of a run.
	 */
	boolean _stop = false;
	boolean _first = true;
	/**
	 * Last accountEnabled value seen by handleGenericAttribute. createAccount resets it to true
	 * for each create.
	 */
	boolean _accountEnabled = true;
	/**
	 * Value written as forceChangePasswordNextLogin inside passwordProfile. It starts true and
	 * keeps the last value any request set on this instance.
	 */
	boolean _forceChangePwdNextLogOn = true;
	/**
	 * Set from an isFederatedDomain request item. When true, createAccount and updateAccount send
	 * an immutable ID and then clear this flag.
	 */
	boolean _isFederatedDomain = false;
	/**
	 * From the continueOnError attribute. When true, getMap logs and skips an object whose build
	 * fails instead of failing the page.
	 */
	private boolean _isContinueOnError = false;


	/**
	 * Object type of the current operation, account or group. It picks the users or groups
	 * collection in getMap and getBaseUrl, and decides the not-found rule in processRead.
	 */
	private String _objectType = "account";
	/**
	 * Attribute names of the current schema. The build methods drop every key not listed here, and
	 * use it to decide whether licenses, memberships, manager or owners are fetched.
	 */
	private ArrayList<String> _schemaAttributes = new ArrayList<String>();
	/**
	 * Subscribed SKU maps loaded by populateLicenseDetail and searched by getSkuName, getSkuId,
	 * getPlanName and manageLicensePlan.
	 */
	private List<Map<String, Object>> _licenseList = new ArrayList<Map<String, Object>>();
	/**
	 * Messages from the retryableErrorsOnAgg attribute. When this is null or empty, processRead
	 * retries no general exception.
	 */
	private List<String> _retryableErrorsOnAgg = null;
	/**
	 * SKU IDs that manageLicensePlan removed after their last plan went away. addRemoveSku skips
	 * removal requests for these.
	 */
	private List<String> removedSKU = null;
	/**
	 * Objects of the current page keyed by objectId, so a repeated ID keeps only the last built
	 * object. HashMap order is not the server's order.
	 */
	private Map<String, ResourceObject> _objects = new HashMap<String, ResourceObject>();

	/**
	 * Only defaults are set here. Attributes are read and a token is fetched later, in init.
	 */
	public AzureADConnector(Application application) {
		super(application);
		_pageSize = DEFAULT_PAGE_SIZE;
		_api_version = DEFAULT_API_VERSION;
	}

	/**
	 * Releases the last connection and clears the parsed body. provision and create call it after
	 * each request, so neither a connection nor a body carries over to the next request.
	 */
	public void close() {
		if (_urlConnection != null) {
			_urlConnection.disconnect();
			_urlConnection = null;
		}
		if (_jsonObject != null) {
			_jsonObject.clear();
			_jsonObject = null;
		}
	}

	/**
	 * Validates configuration by running init. init fails on a missing clientID, clientSecret or
	 * domainName and on a rejected token request. When an IQService host is set, one
	 * testConfiguration RPC follows. Any failure becomes a ConnectorException carrying
	 * getExceptionMessage of the cause, and close runs in every case.
	 */
	@Override
	public void testConfiguration() throws ConnectorException {
		if (_log.isDebugEnabled())
			_log.debug("Enter testConnection");
		try {
			init();
			if (Util.isNotNullOrEmpty(_iqServiceHost)) {
				try {
					if (_log.isDebugEnabled()) {
						_log.debug("validating IQService connection");
					}
					// The RPC connection is closed in the finally block even when execute throws.
					RPCService rpcService = new RPCService(_iqServiceHost,
							_iqServicePort);
					RpcRequest request = new RpcRequest(
							AzureADConnector.AZURE_RPC_SERVICE,
							ATTR_TEST_CONFIGURATION, null);
					try {
						rpcService.execute(request);
					} finally {
						rpcService.close();
					}
				} catch (Exception e) {
					if (_log.isErrorEnabled()) {
						_log.error(
								"Error occurred while validating Iqservice details",
								e);
					}
					// Wrapping here gives IQService failures their own message prefix before the
					// outer handler turns them into a ConnectorException.
					Exception ex = new Exception(
							"Error occurred while validating Iqservice details."
									+ getExceptionMessage(e));
					throw ex;
				}
			}
		} catch (Exception e) {
			String erroMsg = getExceptionMessage(e);
			if (_log.isErrorEnabled()) {
				_log.error("Exception occurred.  " + erroMsg, e);
			}
			throw new ConnectorException(
					"Test Connection failed with exception.  Error message - "
							+ erroMsg);
		} finally {
			close();
		}
		if (_log.isDebugEnabled())
			_log.debug("Exit testConnection");
	}

	/**
	 * Loads settings into fields and ends by requesting a token. Empty optional numeric attributes
	 * keep their defaults; non-numeric ones throw NumberFormatException. The required-attribute
	 * check comes after them, so a non-numeric pageSize fails before a missing clientID is
	 * noticed.
	 */
	private void init() throws Exception {
		if (_log.isDebugEnabled())
			_log.debug("Enter init");
		_clientID = getStringAttribute(CLIENT_ID);
		_clientSecret = getStringAttribute(CLIENT_SECRET);
		_domainName = getStringAttribute(DOMAIN_NAME);
		String defaultPageSize = getStringAttribute(PAGE_SIZE);
		if (Util.isNotNullOrEmpty(defaultPageSize)) {
			_pageSize = Integer.parseInt(defaultPageSize);
		}
		String apiVersion = getStringAttribute(API_VERSION);
		if (Util.isNotNullOrEmpty(apiVersion)) {
			_api_version = apiVersion;
		}
		String createAaccountTimelag = getStringAttribute(CREATE_ACCOUNT_TIMElAG);
		if (Util.isNotNullOrEmpty(createAaccountTimelag)) {
			_createAaccountTimelag=Integer.parseInt(createAaccountTimelag);
		}
		// The list stays null when the attribute is absent, which processRead reads as having no
		// retryable messages.
		if (getListAttribute(RETRYABLE_ERRORS_ON_AGG) != null) {
			_retryableErrorsOnAgg = getListAttribute(RETRYABLE_ERRORS_ON_AGG);

		}
		String maxRetryCont = getStringAttribute(MAX_RETRY_COUNT);
		if (Util.isNotNullOrEmpty(maxRetryCont)) {
			_maxReadRetryCount = Integer.parseInt(maxRetryCont);
		}
		String maxReadTimeout = getStringAttribute(MAX_READ_TIMEOUT);
		if (Util.isNotNullOrEmpty(maxReadTimeout)) {
			_maxReadTimeout = Integer.parseInt(maxReadTimeout);
		}
		// All three are needed to build the token request below.
		if (Util.isNullOrEmpty(_clientID) || Util.isNullOrEmpty(_clientSecret)
				|| Util.isNullOrEmpty(_domainName)) {
			if (_log.isErrorEnabled()) {
				_log.error("One or more required configuration attributes are not provided");
			}
			throw new ConnectorException(
					"One or more required configuration attributes are not provided");
		}
		_iqServiceHost = getStringAttribute("IQServiceHost");
		_iqServicePort = getIntAttribute("IQServicePort");
		// A port value of 0 falls back to 5050.
		if (_iqServicePort == 0) {
			_iqServicePort = 5050;
		}
		_isContinueOnError = getBooleanAttribute(CONTINUE_ON_ERROR);
		// The token is fetched last so it uses the credentials just read. getAccessToken encodes
		// them in place.
		getAccessToken();
		if (_log.isDebugEnabled())
			_log.debug("Exit init");
	}


    /**
     * Reads one account or group by objectId. Without partition attributes, it reads the object
     * directly and builds it with the schema filter. With partitions configured, it reads the
     * object, then searches again by userPrincipalName (displayName for groups) combined with
     * every partition filter, so an object outside all partitions is reported as not found. It
     * sets _objectType and _schemaAttributes, and on the partition path _filter and _objects,
     * which aggregation also uses.
     */
    @Override
    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options) throws ConnectorException {
        if (_log.isDebugEnabled())
            _log.debug("Enter getObject");

        ResourceObject returnedObject = null;
        
        // An empty identity would give a null URL from getBaseUrl, so it is rejected first.
        if (Util.isNullOrEmpty(identity)) {
            if (_log.isErrorEnabled())
                _log.error("Object ID is null");
            throw new ConnectorException("Get object failed, object id is null or empty");
        }

        // Sets the shared _objectType, which getBaseUrl, getMap, appendFilterStrings and
        // processRead all read.
        if (Util.isNotNullOrEmpty(objectType)) {
            _objectType = objectType;
        } else {
            if (_log.isWarnEnabled()) {
                _log.warn("Object type is null. Assuming 'account' object type");
            }

            _objectType = "account";
        }

        // The schema decides which attributes survive buildUserObject and buildGroupObject.
        // getSchema receives the caller's objectType, not the defaulted one.
        Schema schema = getSchema(objectType);
        _schemaAttributes = (ArrayList<String>) schema.getAttributeNames();

        try {
            // An existing token is reused; init runs only when none is held.
            if (Util.isNullOrEmpty(_accessToken)) {
                init();
            }

            // Picks the partition attribute by object type: userPartitions for accounts,
            // groupPartitions for anything else.
            String partitionName = "userPartitions";
            if (!_objectType.equalsIgnoreCase("account")) {
                partitionName = "groupPartitions";
            }

            List partitionsObject = null;
            Map objectMap = null;
            String objectURL = getBaseUrl(identity);
            
            partitionsObject = getListAttribute(partitionName);
            
            // With partition filters present, a direct read is not enough: the object must also
            // match one of the filters.
            if (!Util.isEmpty(partitionsObject)) {
                
            	if (_log.isDebugEnabled())
                    _log.debug("partitionName is not null, applying filters for get object operation.");
            	
                // processReadRequest throws ObjectNotFoundException on 404, so reaching the copy
                // means the object exists. The copy is taken before the search below replaces
                // _jsonObject.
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

                    // Example: an account with userPrincipalName a@b and partition filters p1 and
                    // p2 gives _filter "userPrincipalName eq 'a@b' and ( ( p1 ) or ( p2 ) )".
                    constructGetObjectFilter(attributeName, userPrincipalName);
                    // Clearing _objects and the current body keeps earlier results out of this
                    // search. getMap then reads one page with the new filter.
                    _objects.clear();
                    
                    _jsonObject.clear();
                    
                    // getMap builds each match with buildUserObject or buildGroupObject, so
                    // objectMap below is already schema-filtered.
                    getMap();

                    if (!Util.isEmpty(_objects)) {

                        Iterator iteratorObject = _objects.values().iterator();

                        if (iteratorObject != null && iteratorObject.hasNext()) {

                            // Group display names need not be unique, so the matches are scanned
                            // for the one whose objectId equals identity, ignoring case. objectMap
                            // is reset to null after each other match, which leaves it empty when
                            // none fits.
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
                                // For accounts the first match is taken, since the search key is
                                // the userPrincipalName read from this very object.
                                resourceObject = (ResourceObject) iteratorObject.next();
                                objectMap = resourceObject.toMap();
                            }
                        }
                    }
                }
            } else {
                // Without partitions the direct read is the result, after the same build step
                // aggregation applies.
                processReadRequest(objectURL);
                
                Map responseObjectMap = new HashMap(_jsonObject);
                // buildUserObject may issue further reads for licenses and memberships, depending
                // on the schema, and each replaces _jsonObject; the copy above keeps this object's
                // data.
                if ("account".equals(_objectType)) {
                	responseObjectMap = buildUserObject(responseObjectMap);
                } else {
                    responseObjectMap = buildGroupObject(responseObjectMap);
                }
                
                if (!Util.isEmpty(responseObjectMap)) {
                    objectMap = responseObjectMap;
                }
                
            }

            // An empty map after building is reported as not found, and that includes a group
            // search that matched no objectId.
            if (Util.isEmpty(objectMap)) {
                throw new ObjectNotFoundException();
            }

            String nativeID = (String) objectMap.get("objectId");
            String displayName = (String) objectMap.get("displayName");

            if (_log.isDebugEnabled())
                _log.debug("Exit getObject");

            // The ResourceObject carries objectId as identity and displayName as name. Either may
            // be null when the schema filter removed it from the map.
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
        // Posts a client-credentials request to the token endpoint of the configured domain. The
        // body is not built here: the _isAccessTokenCall flag makes processUpdateRequest append
        // resource, client_id, client_secret and grant_type to the empty paramBuffer. On 200 the
        // token and its type are read from the parsed body; any other code, or an empty token,
        // fails with the server's description from getErrorMessage.
        if (_log.isDebugEnabled())
            _log.debug("Enter getAccessToken");

        StringBuffer paramBuffer = null;
        try {

            // The values go into a form-encoded body and a URL path, so they are URL-encoded.
            // Because this happens in place, a new caller must run init, which reloads the raw
            // values, before calling this again, or the values would be encoded twice.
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
            	
            // The URL is the login base, the encoded domain, "/oauth2/token" and a fixed
            // api-version of 1.5, independent of _api_version.
            StringBuffer tempURL = new StringBuffer("https://login.windows.net/");
            tempURL.append(_domainName + "/oauth2/token");
            tempURL.append("?api-version=" + "1.5");
             // encoded=true switches the Content-Type to form encoding for the credential fields.
             int responseCode = processUpdateRequest(tempURL.toString(), "POST", paramBuffer, true);
            
            if (_log.isDebugEnabled()) {
                _log.debug("responseCode - " + responseCode);
            }

            if (responseCode == HttpURLConnection.HTTP_OK) {
                _accessToken = (String) _jsonObject.get("access_token");
                _tokenType = (String) _jsonObject.get("token_type");

                // The token connection is closed here, since nothing more is read from it.
                _urlConnection.disconnect();
                if (Util.isNullOrEmpty(_accessToken)) {
                    throw new ConnectorException("Access Token is null");
                }
            } else {

                // getResponseMessage and getErrorMessage read the still-open connection of the
                // failed token request.
                String errorMsg = "HTTP not ended OK.  Reponse Code - " + responseCode + " Error - " + _urlConnection.getResponseMessage() + " " + getErrorMessage();
                if (_log.isErrorEnabled()) {
                    _log.error(errorMsg);
                }

                throw new ConnectorException(errorMsg);
            }
        } catch (Exception e) {
            if (_log.isErrorEnabled())
                _log.error("Exception occurred in getAccessToken.  ", e);
            // Every failure, the ConnectorExceptions above included, is rethrown as a
            // ConnectorException with getExceptionMessage's text, which prefers the cause's
            // toString.
            throw new ConnectorException(getExceptionMessage(e));
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit getAccessToken");
    }

    /**
     * Starts one partition of an account aggregation. It resets paging (_stop, _skipToken,
     * _objects), marks the run as partitioned, and passes the partition's filter string under
     * partitionString to iterateObjects(String, ...), which uses it as _filter. A partition
     * without an objectType is rejected.
     */
    @Override
    public CloseableIterator<ResourceObject> iterateObjects(Partition partition) throws ConnectorException {

        if (_log.isDebugEnabled())
            _log.debug("Inside iterate(Partition)");

        _partitionedAggregation = true;
        _stop = false;
        _skipToken = null;

        _objects.clear();

        String partitionName = partition.getName();

        String objectType = partition.getObjectType();
        if (Util.isNullOrEmpty(objectType)) {
            throw new ConnectorException("No objectType found for partition:" + partitionName);
        }
        // value holds the filter expression set by getIteratorPartitions. The isFirstPatition
        // attribute is present only on the first partition, so presence alone marks it.
        String partitionString = (String) partition.getAttribute("value");
        _isFirstPartition = !(partition.getAttribute("isFirstPatition") == null);

        Object obj = partition.get("partitionFilter");
        Map ops = null;
        

        // When partitionOps is present it must be a HashMap; it is reused and gains the
        // partitionString entry. Otherwise a new map is made.
        obj = partition.get("partitionOps");
        if (obj != null) {
            ops = (HashMap) obj;
        } else {
            ops = new HashMap();
        }
        ops.put("partitionString", partitionString);

        if (_log.isDebugEnabled())
            _log.debug("Exiting iterate(Partition)");

        // The object type comes from the partition; no Filter is passed on.
        return iterateObjects(objectType, null, ops);
    }

    /**
     * Prepares aggregation and returns an AzureADIterator. It picks _filter, loads subscribed SKUs
     * for accounts so license names can be resolved, then reads the first page through
     * getObjectsMap. Later pages are fetched by the iterator. The partitionString option is
     * honoured for accounts only.
     */
    @Override
    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String, Object> options) throws ConnectorException {
        
        if (_log.isDebugEnabled())
            _log.debug("Inside iterateObjects");
        
        // Schema attributes drive which expansions and lookups getMap and the build methods
        // perform.
        Schema schema = getSchema(objectType);
        _objectType = objectType;
        _schemaAttributes = (ArrayList<String>) schema.getAttributeNames();

        if (objectType.equals("account")) {

            if (_log.isDebugEnabled()) {
                _log.debug("Object Type is a account");
                _log.debug("Populate filter variable");
            }

            // For accounts, partitionString from options becomes the filter directly; groups
            // ignore it.
            if (!Util.isEmpty(options)) {
                if (options.get("partitionString") != null) {
                    _filter = (String) options.get("partitionString");

                    if (_log.isDebugEnabled()) {
                        _log.debug("Filter = " + _filter);
                    }
                }
            }
        }

        // Without partitioning, every configured partition filter is ORed into one filter, and
        // groups are additionally ANDed with the security-enabled filter. Example for groups with
        // one filter f: "( securityEnabled eq true ) and ( f )". With no filters, the result is
        // just "securityEnabled eq true".
        if (!_partitionedAggregation) {

            String filterString = appendFilterStrings();

            if (objectType.equals("group")) {
                if (_log.isDebugEnabled()) {
                    _log.debug("Object Type is a group");
                }

                if (Util.isNotNullOrEmpty(filterString)) {
                    filterString = "( " + DEFAULT_GROUP_FILTER + " )" + " and " + filterString;
                } else {
                    filterString = DEFAULT_GROUP_FILTER;
                }
            }

            // An empty result leaves _filter as it was.
            if (Util.isNotNullOrEmpty(filterString)) {
                _filter = filterString;
            }
        }

        if (objectType.equals("account")) {

            try {

                // Subscribed SKUs are loaded on every unpartitioned run, and for a partitioned run
                // only with its first partition. A failure is logged and ignored, and
                // getSubscribedSku tries again when a name is first needed.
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

            // _first is set so getObjectsMap fetches the first page without clearing _objects. The
            // values are copied into a new list because later pages clear _objects, which would
            // break an iterator over the live view.
            _first = true;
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

        // The iterator works on the shared _iteratorObject and fields set above, not on values
        // passed in.
        return new AzureADIterator(schema);
    }

    /**
     * Returns one partition per userPartitions entry for accounts. Each holds its filter under
     * value and the incoming filter under partitionFilter, and the first also gets
     * isFirstPatition. Groups, and accounts without entries, get null rather than an empty list.
     * Example: three entries are named "Account partition 1 of 3. Filter = ..." through "Account
     * partition 3 of 3. Filter = ...".
     */
    @Override
    public List<Partition> getIteratorPartitions(String objectType, int suggestedPartitionCount,
                                                                      Filter filter, Map<String, Object> ops) throws ConnectorException {
        if (_log.isDebugEnabled())
            _log.debug("Inside getIteratorPartitions");

        List<Partition> partitions = new ArrayList<Partition>();
        List partitionsObject = new ArrayList();

        // Only the account type reads partition entries here, so groups always come back without
        // partitions.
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
            // The index i numbers the partitions; getPartitionName shows it from 1.
            for (int i = 0; i < partitionsObject.size(); i++) {
                Partition partition = new Partition();
                partition.setName(getPartitionName(objectType, i, total, (String) partitionsObject.get(i)));
                partition.setObjectType(objectType);
                partition.setAttribute("partitionFilter", filter);
                partition.setAttribute("value", partitionsObject.get(i));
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

        // Callers get null, not an empty list, when there are no partitions.
        return partitions.size() > 0 ? partitions : null;
    }

    /**
     * Returns _objects filled with the next page. The first call of a run leaves existing content
     * in place and makes sure a token exists. Later calls clear the map first, so it then holds
     * exactly one page.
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
        
        // Example with page size 500, no expansions, no token, version 1.5 and no filter: the path
        // is the domain followed by "users?$top=500&api-version=1.5".
        urlBuffer.append("https://graph.windows.net/");
        urlBuffer.append(_domainName + "/");
        
        if (_objectType.equalsIgnoreCase("account")) {
            urlBuffer.append("users?");
        } else {
            urlBuffer.append("groups?");
        }
        // The debug text gives an API limit of 100 for pages with expansions. _pageSize itself is
        // lowered, so 500 becomes 100 for this page and for every later one.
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
       
        // $top follows the expansions, so a URL with manager reads users?$expand=manager&$top=100.
        urlBuffer.append("$top=" + _pageSize);

        // The token comes from the previous page and is null on the first page of a run.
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
            
            // The filter is URL-encoded as UTF-8 form data, so a space becomes + and a single
            // quote %27.
            String tempfilter = URLEncoder.encode(_filter, "UTF-8");
            
            urlBuffer.append("&$filter=" + tempfilter);
        }
        
        if (_jsonObject != null) {
            _jsonObject.clear();
        }
        
        processReadRequest(urlBuffer.toString());

        // The page is copied because the build step below issues more reads (licenses,
        // memberships) that replace _jsonObject.
        objectMap = new HashMap(_jsonObject);

        // getSkipToken keeps everything after $skiptoken= in the nextLink. Without a nextLink this
        // page is the last one.
        if (objectMap.containsKey("odata.nextLink") && objectMap.get("odata.nextLink").toString() != null) {
            
            _skipToken = getSkipToken(objectMap.get("odata.nextLink").toString());
        } else {
            _skipToken = null;

            if (_log.isDebugEnabled()) {
                _log.debug("skipToken is null");
            }
        }

        List objectList = null;

        // value holds the page's users or groups, each as a map.
        objectList = (List) objectMap.get("value");

        if (!Util.isEmpty(objectList)) {

            Iterator iterator = objectList.iterator();
            // Each object is built and stored under its objectId. With continueOnError the failing
            // object is skipped and the rest of the page still loads; otherwise the first failure
            // aborts the page.
            while (iterator.hasNext()) {

                objectMap = (Map) iterator.next();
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

                    if (_isContinueOnError) {

                        if (_log.isInfoEnabled()) {
                            _log.info("continueOnError  is set to true, skipping object build for: " + objectDisplayName);
                        }

                        continue;

                    } else {
                        throw new Exception("Error occurred while building object: " + objectDisplayName + " Error: " + e.getMessage());
                    }
                }

                // nativeID and displayName were taken before building, so they are set even when
                // the schema drops objectId or displayName from the map.
                _objects.put(nativeID, new ResourceObject(nativeID, displayName, _objectType, objectMap));
            }

        } else if (_log.isDebugEnabled()) {
            _log.debug("objectList is null");
        }

        // _stop tells AzureADIterator that no further page exists.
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

	/**
	 * Build the user object
	 * @param objMap User object as a map
	 * @return Map containing the builded user object.
	 */
	private Map<String, Object> buildUserObject(Map<String, Object> objMap) throws Exception
	{
		if (_log.isDebugEnabled())
			_log.debug("Enter buildUserObject");
		
		// If assignedPlans OR assignedLicenses are mapped in schema, get license info 
		if (_schemaAttributes.contains("assignedPlans") || _schemaAttributes.contains("assignedLicenses"))
			objMap = getLicense(objMap,false);
		
		// If groups or role is mapped, get group and role membership
		if(_schemaAttributes.contains("groups") || _schemaAttributes.contains("roles"))
			objMap = processGroupMembership(objMap);
		
		// Key filtering runs after the license and membership steps because processGroupMembership
		// reads objectId, which this loop removes when objectId is not a schema attribute. The
		// keys are copied into a list first, since removing from the map while iterating its key
		// set would fail.
		ArrayList<String> keyAttrSet = new ArrayList<String>(objMap.keySet());
		
		// Remove the aggregated attribute from objMap if not in schema or if it has no value.
		for (String keyAttr : keyAttrSet)
		{
		    // Null values are dropped as well, so if accountEnabled is still present it holds a
		    // Boolean when it is inverted into IIQDisabled below; true gives IIQDisabled false.
		    if(!_schemaAttributes.contains(keyAttr))
		    	objMap.remove(keyAttr);
		    else if(objMap.get(keyAttr)==null)
		    	objMap.remove(keyAttr);
		}
		
		// Fetches the lookup value for manager object
		if(objMap.containsKey("manager"))
		{
			// With $expand=manager the value is the manager's object as a map. Only its
			// displayName is kept, and the key is removed when that name is empty.
			Map<String,String> managerMap = (Map<String,String>) objMap.get("manager");
			String managerName = managerMap.get("displayName");
			if(Util.isNotNullOrEmpty(managerName))
				objMap.put("manager", managerName);
			else
				objMap.remove("manager");
		}
		
		// Inverts accountEnablement value for IIQDisabled attribute
		if(objMap.containsKey("accountEnabled"))
			objMap.put("IIQDisabled", !(Boolean)objMap.get("accountEnabled"));
			
		if (_log.isDebugEnabled())
			_log.debug("Exit buildUserObject");
		return objMap;
	}
	
	/**
	 * Get the assigned license and assigned plans from native object and build them in IIQ understandable format
	 * @param objMap User object containing assigned plans and assigned licenses
	 * @param isExclusiveProvReq if true, plan and license ids are kept instead of names
	 * @return Map  containing the builded user object with assignedPlans and assignedLicenses in proper format.
	 */
	private Map<String, Object> getLicense(Map<String, Object> objMap,boolean isExclusiveProvReq)
	{
		// Turns the raw assignedLicenses and assignedPlans lists into name lists. With
		// isExclusiveProvReq false, licenses become SKU part numbers and plans become "license :
		// plan" strings from getPlanName. With it true, both become IDs, and planIdToNameMap maps
		// each plan string to its ID. provisionedPlans is removed in every case.
		if (_log.isDebugEnabled())
			_log.debug("Enter getLicense");
		
		List<String> assignedLicensesList = new ArrayList<String>();
		Map<String, String> skuIdToNameMap = new HashMap<String, String>();
		List<Map<String, Object>> assignedLicensesListTmp= new ArrayList<Map<String, Object>>();
		Map<String, String> planObjectIdToNameMap = new HashMap<String, String>();
		Map<String, String> disabledLicenseWithSku = new HashMap<String, String>();
		
		boolean assignedLicensesExists = objMap.containsKey("assignedLicenses");

		// If licenses exists
		if (assignedLicensesExists)
		{
			// Each license entry is a map with skuId and a disabledPlans list of plan IDs.
			assignedLicensesListTmp = (List<Map<String, Object>>) objMap.get("assignedLicenses");
			List<String> disabledPlansList = new ArrayList<String>();

			if (!Util.isEmpty(assignedLicensesListTmp))
			{
				// Loop to fetch the disabled plans and assigned licenses
				for (Map<String, Object> licenseMap : assignedLicensesListTmp)
				{
					// getSkuName looks the ID up in the subscribed SKUs. An unknown ID gives null:
					// that null is still added to the license list, but not to skuIdToNameMap, so
					// that license's plans resolve to no name below.
					String license_skuId = (String) licenseMap.get("skuId");
					String sLicenseName = getSkuName(license_skuId);
					
					if(Util.isNotNullOrEmpty(sLicenseName))
						skuIdToNameMap.put(license_skuId, sLicenseName);
					
					if(isExclusiveProvReq)
						sLicenseName = license_skuId;
					
					assignedLicensesList.add(sLicenseName);

					// A disabled plan is named within its own license only, by passing
					// license_skuId. disabledLicenseWithSku maps plan ID to license ID so the
					// assigned-plan pass below can skip plans disabled under that license.
					if (null != licenseMap.get("disabledPlans"))
					{
						ArrayList<String> disabledPlansListTmp = (ArrayList<String>) licenseMap.get("disabledPlans");
						
						if (disabledPlansListTmp.size() > 0)
						{
							for (String sPlanId : disabledPlansListTmp)
							{
								if(Util.isNotNullOrEmpty(sPlanId))
								{
									// Example: license S named A with disabled plan P named B
									// gives "A : B", or P itself in exclusive mode.
									String sPlanName = getPlanName(skuIdToNameMap, sPlanId, license_skuId, null);
									if (Util.isNotNullOrEmpty(sPlanName))
									{
										if(isExclusiveProvReq)
										{
											planObjectIdToNameMap.put(sPlanName, sPlanId);
											sPlanName= sPlanId;
										}
											
										disabledPlansList.add(sPlanName);
									}
									
									if(Util.isNotNullOrEmpty(license_skuId))
										 disabledLicenseWithSku.put(sPlanId, license_skuId);
								}
							}
						}
					}
				}

				//Put assigned license in map only when it is in schema 
				if (_schemaAttributes.contains("assignedLicenses") && assignedLicensesList.size() > 0)
					objMap.put("assignedLicenses", assignedLicensesList);
				else
					objMap.remove("assignedLicenses");
				
				// Put disabled plans in map only when it is in schema 
				if (_schemaAttributes.contains("disabledPlans"))
				{
					if(disabledPlansList.size()>0)
						objMap.put("disabledPlans", disabledPlansList);
				}
				
			}

		}

		// Get assigned plans
		List<Map<String, String>> assignedPlansList = null;
		// Assigned plans are resolved against every license the user holds, since no license ID is
		// passed, apart from pairs recorded as disabled. Only entries whose capabilityStatus is
		// Enabled, ignoring case, are kept.
		if (objMap.containsKey("assignedPlans"))
		{
			assignedPlansList = (List<Map<String, String>>) objMap.get("assignedPlans");
			
			if (!Util.isEmpty(assignedPlansList))
			{
				Iterator<Map<String, String>> itrAssPlan = assignedPlansList.iterator();
				List<String> assignedPlansTmpList = new ArrayList<String>();
				
				while (itrAssPlan.hasNext())
				{
					Map<String, String> entry = itrAssPlan.next();
					String sPlanId = entry.get("servicePlanId");
					String sPlanName = getPlanName(skuIdToNameMap, sPlanId, null, disabledLicenseWithSku);
					
					if (Util.isNotNullOrEmpty(sPlanName) && Util.isNotNullOrEmpty(sPlanId))
					{
						// In exclusive mode every resolved plan is mapped to its ID before the
						// status check, so planIdToNameMap can name plans that the assignedPlans
						// list leaves out.
						if(isExclusiveProvReq)
						{
							planObjectIdToNameMap.put(sPlanName, sPlanId);
							sPlanName = sPlanId;
						}
							
						if (entry.containsKey("capabilityStatus") && entry.get("capabilityStatus").toString().equalsIgnoreCase("Enabled"))
							assignedPlansTmpList.add(sPlanName);
					}
				}
					
				// Put assigned plans in map only when it is in schema 
				if (_schemaAttributes.contains("assignedPlans") && assignedPlansTmpList.size()>0)
					objMap.put("assignedPlans", assignedPlansTmpList);
				else
					objMap.remove("assignedPlans");
			}
		}
		
		//Remove provisionedPlans, not required at this time.
		if(objMap.containsKey("provisionedPlans"))
			objMap.remove("provisionedPlans");
		
		//Put plan id with plan name if calling for exclusive provisioning request
		if(isExclusiveProvReq)
			objMap.put("planIdToNameMap", planObjectIdToNameMap);

		if (_log.isDebugEnabled())
			_log.debug("Exit getLicense");
		return objMap;
	}
	
	/**
	 * Get the group membership for user object 
	 * @param objmap As Map
	 * @return Map containing groups and role memberships
	 * @throws Exception
	 */
	private Map<String, Object> processGroupMembership(Map<String, Object> objmap) throws Exception {
		
		// Pages through the user's memberOf links 999 at a time and collects group objectIds and
		// role displayNames. A group counts only when objectType is group and mailEnabled is
		// false; a role counts when objectType is role. Each list is put into the map only when
		// non-empty.
		if (_log.isDebugEnabled())
			_log.debug("Enter processGroupMembership");
		String skipToken 						= null;
		ArrayList<String> aggregatedGroupList 	= new ArrayList<String>();
		ArrayList<String> aggregatedRoleList 	= new ArrayList<String>();

		do {
			String sobjectId = (String) objmap.get("objectId");
			// URL shape: domain, users, the user's objectId and memberOf, then api-version,
			// $top=999 and, after the first page, $skiptoken from the previous nextLink.
			StringBuffer sUrl = new StringBuffer("https://graph.windows.net");
			sUrl.append(new StringBuilder().append("/").append(_domainName)
					.append("/").append("users").append("/").append(sobjectId)
					.append("/").append("memberOf").append("?").toString());
			sUrl.append("api-version" + "=" + _api_version);

			sUrl.append("&$top=" + _defaultMemberOfPageSize);
			if (Util.isNotNullOrEmpty(skipToken)) {
				if (_log.isDebugEnabled())
					_log.debug("Skip token is not null, fetching next page");
				sUrl.append("&$skiptoken=" + skipToken);
			}

			// A missing token is fetched before each page.
			if (Util.isNullOrEmpty(_accessToken))
				init();

			Map<String, Object> groupInfoMap = null;
			// With no objectId nothing is requested and skipToken stays null, so the loop ends
			// after one pass.
			if (Util.isNotNullOrEmpty(sobjectId)) {
				try {
					processReadRequest(sUrl.toString());
					// Copied at once, because the next page read replaces _jsonObject.
					groupInfoMap = new HashMap<String, Object>(_jsonObject);
					List<Map<String, Object>> groupInfoList = null;

					groupInfoList = (List<Map<String, Object>>) groupInfoMap.get("value");

					if (!Util.isEmpty(groupInfoList)) {
						Iterator<Map<String, Object>> itrGroup = groupInfoList
								.iterator();

						while (itrGroup.hasNext()) {
							String sgroupId = null;
							// GraphUser ID of group
							String sgroupDisplayName = null;
							String sgroupoDataType = null;
							// Odata.type variable for checking whether object
							// is a group or a role
							boolean isMailEnabled = false;
							// Variable to check whether group is mail enabled

							Map<String, Object> groupMap = itrGroup.next();
							sgroupId = (String) groupMap.get("objectId");
							sgroupoDataType = (String) groupMap.get("objectType");

							if (_schemaAttributes.contains("groups")) 
							{
								if(sgroupoDataType.equalsIgnoreCase("group"))
								 {
									 	// mailEnabled is unboxed from a Boolean, so each group
									 	// entry needs that key.
									 	isMailEnabled = (Boolean) groupMap.get("mailEnabled");
									 
									 	if(!isMailEnabled) 
									 	{
									 		aggregatedGroupList.add(sgroupId);
									 	}
								 }
							}
							
							if (_schemaAttributes.contains("roles")) 
							{
								if(sgroupoDataType.equalsIgnoreCase("role"))
								{
									sgroupDisplayName = (String) groupMap.get("displayName");
									aggregatedRoleList.add(sgroupDisplayName);
								}
							}
						}
					}

					// Paging support
					if (groupInfoMap.containsKey("odata.nextLink")
							&& groupInfoMap.get("odata.nextLink").toString() != null)
						skipToken = getSkipToken(groupInfoMap.get(
								"odata.nextLink").toString());
					else
						skipToken = null;

					if (_log.isDebugEnabled() && !Util.isEmpty(aggregatedGroupList))
						_log.debug("Number of group membership fetched so far:"
								+ aggregatedGroupList.size());
				} catch (IOException ioEx) {
					if (_log.isErrorEnabled())
						_log.error("Error occured while processing groupMembership",ioEx);
				} catch (ParseException parseEx) {
					if (_log.isErrorEnabled())
						_log.error("Error occured while processing groupMembership",parseEx);
				}
			}

		} while (Util.isNotNullOrEmpty(skipToken));
		
		if(aggregatedGroupList.size() > 0)
			objmap.put("groups", aggregatedGroupList);
		
		if(aggregatedRoleList.size() > 0)
			objmap.put("roles", aggregatedRoleList);

		if (_log.isDebugEnabled())
			_log.debug("Exit processGroupMembership");

		return objmap;
	}
		
	/**
	 * Function to build the group object
	 * @param objMap Group object as a map
	 * @return Map containing the builded group object.
	 */
	private Map<String, Object> buildGroupObject(Map<String, Object> objMap)
	{
		if (_log.isDebugEnabled())
			_log.debug("Enter buildGroupObject");
		
		// The key set is copied first so entries can be removed during the loop. Groups get no
		// extra lookups, unlike buildUserObject.
		ArrayList<String> keyAttrSet = new ArrayList<String>(objMap.keySet());
		
		// Remove the aggregated attribute from objMap if not in schema or if it has no value.
		for (String keyAttr : keyAttrSet)
		{
		    if(!_schemaAttributes.contains(keyAttr))
		    	objMap.remove(keyAttr);
		    else if(objMap.get(keyAttr)==null)
		    	objMap.remove(keyAttr);
		}
		
		if (_log.isDebugEnabled())
			_log.debug("Exit buildGroupObject");
		return objMap;
	}

	/**
	 * Process the url on AAD Graph and fetch the data and parse the json response to Map
	 * @param sUrl URL for REST call
	 * @throws IOException, ParseException, ConnectorException
	 */
	private void processReadRequest(String sUrl) throws IOException, ParseException, ConnectorException 
	{
		// Reads a URL with retries. processRead runs once; then, while it asks for a retry and at
		// most _maxReadRetryCount retries were made, it reads again and sleeps 2^n seconds plus up
		// to one random second, n being the retry number. Running out of retries, or any failure
		// other than ObjectNotFoundException, becomes a ConnectorException.
		try 
		{
			int nRetryCount = 1;

			if (_log.isDebugEnabled())
				_log.debug("Enter Process Read Request");

			boolean bRetry = processRead(sUrl);

			while (bRetry && nRetryCount <= _maxReadRetryCount) 
			{
				bRetry = processRead(sUrl);

				// Random Api to get a random number between 0 and 1000 and add
				// it to wait time
				Random randomGenerator = new Random();

				if (_log.isDebugEnabled())
					_log.debug("Applying retry mechanism : Retry count : "+ nRetryCount);

				// init time delay
				int iSleepInterval = (1 << (nRetryCount)) * 1000
						+ randomGenerator.nextInt(1001);

				// Example: retry 1 sleeps 2000 to 3000 ms, retry 3 sleeps 8000 ms plus 0 to 1000.
				if (_log.isDebugEnabled())
					_log.debug("Sleep Interval : " + iSleepInterval + "");

				try {
					// An interrupt only cuts the wait short and is logged; the retry loop goes on.
					Thread.sleep(iSleepInterval);
				} catch (InterruptedException ex) {
					if (_log.isErrorEnabled())
						_log.error("Inside the catch block of while loop..", ex);
				}
				nRetryCount++;
			}
			// bRetry is still true here only when the last allowed retry asked for another attempt
			// too.
			if (bRetry && nRetryCount > _maxReadRetryCount) {
				// We gave up trying
				throw new Exception(
						"Exception occurred while trying to receive data from Server. Number of retries exceeded.");
			}
		} catch (ObjectNotFoundException objectNotFoundExp) {
			// ObjectNotFoundException passes through unchanged so callers can map it to a missing
			// object. Every other failure is wrapped.
			if (_log.isErrorEnabled())
				_log.error("ObjectNotFoundException Exception occurred.  ", objectNotFoundExp);
			throw objectNotFoundExp;
		} catch (Exception e) {
			if (_log.isErrorEnabled())
				_log.error("Exception occurred in processReadRequest.  ", e);
			throw new ConnectorException(
					"Exception occurred in processReadRequest.  Error - "
							+ getExceptionMessage(e));
		}

		if (_log.isDebugEnabled())
			_log.debug("Exit Process Read Request");

	}

	/**
	 * Process the url on AAD Graph and read data and parse the json response to Map
	 * @param sUrl URL for REST call
	 * @throws IOException
	 * @throws ParseException
	 * @throws Exception
	 */
	private boolean processRead(String sUrl) throws IOException,
			ParseException, Exception 
	{
		// Performs one GET and reports whether it should be repeated. 200 parses the body into
		// _jsonObject. 401 fetches a new token through init and asks for a retry. 403, 408, 500,
		// 502, 503 and 504 ask for a retry. 404 throws ObjectNotFoundException. Any other code
		// throws with the server's message.
		if (_log.isDebugEnabled())
			_log.debug("Enter processRead");

		boolean bRetryRequest = false;

		try 
		{
			int responseCode = HttpURLConnection.HTTP_BAD_REQUEST;
			_url = new URL(sUrl);
			_urlConnection = (HttpURLConnection) _url.openConnection();
			// The read timeout is _maxReadTimeout seconds in milliseconds. Expiry surfaces as
			// SocketTimeoutException, which is retried below.
			_urlConnection.setReadTimeout(_maxReadTimeout * 1000);
			_urlConnection.setRequestProperty("Accept", "application/json");
			_urlConnection.setRequestMethod("GET");

			// Setting authorization header
			String sAuthString = _tokenType + " " + _accessToken;
			// The header value is the token type and the token separated by one space.
			_urlConnection.setRequestProperty("Authorization", sAuthString);
			_urlConnection.setDoOutput(true);
			_urlConnection.setDoInput(true);

			if (_log.isDebugEnabled())
				_log.debug("URL Connection - "+ _urlConnection.toString());

			responseCode = _urlConnection.getResponseCode();

			if (_log.isDebugEnabled())
				_log.debug("responseCode - " + responseCode);

			if (HttpURLConnection.HTTP_OK == responseCode) 
			{
				processResponse();
			} else if (HttpURLConnection.HTTP_UNAUTHORIZED == responseCode) 
			{
				if (_log.isDebugEnabled())
					_log.debug("inside HTTP_UNAUTHORIZED");
				if (_log.isDebugEnabled())
					_log.debug("calling init again");

				// init re-reads the attributes and replaces the token before the retry.
				init();

				if (_log.isDebugEnabled())
					_log.debug("After init .. ");
				
				bRetryRequest = true;
			} else if (HttpURLConnection.HTTP_UNAVAILABLE == responseCode
					|| HttpURLConnection.HTTP_CLIENT_TIMEOUT == responseCode
					|| HttpURLConnection.HTTP_BAD_GATEWAY == responseCode
					|| HttpURLConnection.HTTP_GATEWAY_TIMEOUT == responseCode
					|| HttpURLConnection.HTTP_INTERNAL_ERROR == responseCode
					|| HttpURLConnection.HTTP_FORBIDDEN == responseCode) {
				if (_log.isDebugEnabled())
					_log.debug("Received response code " + responseCode
							+ ". Retrying...");

				bRetryRequest = true;
			} else if (HttpURLConnection.HTTP_NOT_FOUND == responseCode) {
				if (_log.isErrorEnabled())
					_log.error("Object was not found");

				throw new ObjectNotFoundException();
			} else 
			{
				String sErrorMessage = "Reponse Code - " + responseCode + " Error - "+ _urlConnection.getResponseMessage() +" "+ getErrorMessage();
				
				if (_log.isErrorEnabled())
					_log.error(sErrorMessage);
				
				// For accounts, a body mentioning "Invalid object identifier" is treated as a
				// missing object rather than as an error.
				if (_objectType.equalsIgnoreCase("account") && sErrorMessage.contains("Invalid object identifier"))
					throw new ObjectNotFoundException();
				else
					throw new ConnectorException(sErrorMessage);
			}
		}
		// Object not Found exception will get logged but not retried.
		catch (ObjectNotFoundException objectNotFoundExp) {
			if (_log.isErrorEnabled())
				_log.error("Object was not found",objectNotFoundExp);

			throw objectNotFoundExp;
		}
		// Read time out
		catch (SocketTimeoutException ex) 
		{
			if (_log.isErrorEnabled())
				_log.error("Exception in reading " + sUrl, ex);
			// Timeouts ask for a retry whatever the URL.
			bRetryRequest = true;
		}
		// Exceptions during parsing. Will retry
		catch (ParseException parsEx) 
		{
			// A body that does not parse is read again.
			if (_log.isErrorEnabled())
				_log.error("Parse exception occured in reading. Retrying.. "
						+ sUrl, parsEx);
			bRetryRequest = true;
		}
		// General Exception
		catch (Exception e) 
		{
			// Other failures, including the ConnectorException thrown above for an unlisted
			// status, are retried only when retryableErrorsOnAgg is configured and contains the
			// exception's message exactly. Otherwise they are rethrown as ConnectorException.
			if (_log.isErrorEnabled())
				_log.error("General exception in reading " + sUrl, e);

			if (Util.isEmpty(_retryableErrorsOnAgg)) 
			{
				if (_log.isDebugEnabled())
					_log.debug("retryableErrorsOnAgg is not configured");

				throw new ConnectorException(getExceptionMessage(e));
			}

			if (e.getMessage() != null && _retryableErrorsOnAgg.contains(e.getMessage())) 
			{
				// Retry on errors configured as retryable
				bRetryRequest = true;
				if (_log.isDebugEnabled())
					_log.debug("Retrying for " + e.getMessage());
			} else 
			{
				if (_log.isDebugEnabled())
					_log.debug("Non retryable error " + e.getMessage());
				throw new ConnectorException(getExceptionMessage(e));
			}
		} 
		finally 
		{
			// Released on every path. The reader is set only when a body was parsed.
			if (_bufferedReader != null) 
			{
				_bufferedReader.close();
				_bufferedReader = null;
			}

			if (_jsonParser != null) 
			{
				_jsonParser = null;
			}
		}

		if (_log.isDebugEnabled())
			_log.debug("Exit processRead");

		return bRetryRequest;
	}
	
	/*
	 * This method opens a new connection to the given URL,
	 * prepares and sends the request
	 * and parses the response when the call succeeded
	 */
	private int processUpdateRequest(String urlString, String requestType, StringBuffer paramBuffer, boolean encoded) throws IOException, ParseException, ConnectorException {

		// Sends one write request and returns its status code without throwing on a failure
		// status. The body is parsed into _jsonObject only for 200 or 201. Callers decide which
		// code means success and read any error from the connection left in _urlConnection.
		if (_log.isDebugEnabled())
			_log.debug("Enter processUpdateRequest");
		int responseCode = HttpURLConnection.HTTP_BAD_REQUEST;
		_url = new URL(urlString);
		// creating connection
		if (_log.isDebugEnabled())
			_log.debug("No proxy configured");
		_urlConnection = (HttpURLConnection) _url.openConnection();
		// checking the request is for getting accessToken or some other urL
		if (_isAccessTokenCall) {
			paramBuffer.append("resource=https://graph.windows.net");
			paramBuffer.append("&client_id=" + _clientID);
			paramBuffer.append("&client_secret=" + _clientSecret);
			paramBuffer.append("&grant_type=client_credentials");
			_isAccessTokenCall = false;
		}
		if(paramBuffer!=null)
		_urlConnection.setRequestProperty("Content-Length", paramBuffer.length() + "");
		_urlConnection.setRequestProperty("Accept", "application/json");
		
		// JSON is the default Content-Type. encoded=true replaces it with form encoding, since
		// setRequestProperty overwrites an earlier value of the same header.
		_urlConnection.setRequestProperty("Content-Type", "application/json");
				
		if(encoded)
			_urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		
		if (Util.isNotNullOrEmpty(_accessToken))
			_urlConnection.setRequestProperty("Authorization", _tokenType + " " + _accessToken);
	
		// HttpURLConnection.setRequestMethod rejects PATCH, so a PATCH goes out as POST with an
		// X-HTTP-Method-Override header naming PATCH.
		if(requestType.equalsIgnoreCase("PATCH"))
		{
			_urlConnection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
			_urlConnection.setRequestMethod("POST");
		}
		else
		_urlConnection.setRequestMethod(requestType);
		
		_urlConnection.setDoOutput(true);
		_urlConnection.setDoInput(true);

		// DELETE calls pass a null buffer and so send no body.
		if (paramBuffer != null) {
			if (_log.isDebugEnabled())
				_log.debug("inside paramBuffer!=null");
			_outputStreamWriter = new OutputStreamWriter(_urlConnection.getOutputStream(), "UTF-8");
			_outputStreamWriter.write(paramBuffer.toString());
			_outputStreamWriter.flush();
			_outputStreamWriter.close();
		}
		// getResponseCode sends the request, if writing the body has not already done so, and
		// waits for the status.
		responseCode = _urlConnection.getResponseCode();
		if (_log.isDebugEnabled())
			_log.debug("responseCode - " + responseCode);
		if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) 
		{
			// parsing the response
			processResponse();
		}
		if (_log.isDebugEnabled())
			_log.debug("Exit processUpdateRequest");
		return responseCode;
	}

	/**
	 * Reads the response body line by line into one string and parses it with json-simple. Reading
	 * stops at the first empty line as well as at end of stream, and lines are joined without
	 * separators. The parsed value is cast to JSONObject; a null result is reported as "No
	 * response received".
	 */
	private void processResponse() throws IOException, ParseException,ConnectorException {

		// read the response body into a JSON object
		_bufferedReader = new BufferedReader(new InputStreamReader(_urlConnection.getInputStream(), "UTF-8"));
		if (_log.isDebugEnabled())
			_log.debug("process JSON");
		StringBuffer inputBuffer = new StringBuffer();
		String inputLine = "";
		while (Util.isNotNullOrEmpty(inputLine = _bufferedReader.readLine())) {
			inputBuffer.append(inputLine);
		}
		_jsonParser = new JSONParser();
		// convert the String into JSON Object
		_object = null;
		_object = _jsonParser.parse(inputBuffer.toString());
		if (_object != null)
			_jsonObject = (JSONObject) _object;
		else {
			if(_log.isErrorEnabled())
				_log.error("No response received");
			throw new ConnectorException("No response received");
		}
	}
	
    /**
     * This method reads Error message from the ErrorStream of HttpURLConnection object
     */
	private String getErrorMessage() throws ConnectorException {

		// Builds a readable message from the error body of the last connection. It returns an
		// empty string when there is no connection, no error stream or no recognisable message. It
		// looks for odata.error first, then falls back to error_description.
		if(_log.isDebugEnabled())
			_log.debug("Enter getErrorMessage");
		String message = "";
		if (_urlConnection != null) {
			InputStream inputStream = _urlConnection.getErrorStream();
			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
				if (inputStreamReader != null) {
					BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
					StringBuffer tempBuffer = new StringBuffer();
					String line = null;
					try {
						// The same empty-line stop as in processResponse applies. A read failure
						// becomes a ConnectorException.
						while (Util.isNotNullOrEmpty(line = bufferedReader.readLine())) {
							tempBuffer.append(line);
						}
					} catch (IOException e) {
						if(_log.isErrorEnabled())
							_log.error("Exception occurred in getErrorMessage.  ", e);
						throw new ConnectorException("Exception occurred in getErrorMessage.  Error - "+e);
					} finally {
						try {
							bufferedReader.close();
						} catch (IOException e) {
							if(_log.isDebugEnabled())
								_log.debug("Unable to close error stream reader", e);
						}
					}
					JSONParser jsonParser = new JSONParser();
					String tempBufferStr = tempBuffer.toString();
					if(Util.isNotNullOrEmpty(tempBufferStr)){
						try {
							// Keeps only the text from the first "{" to the last "}", e.g.
							// 'x{"a":1}y' becomes '{"a":1}'. With no brace, indexOf returns -1 and
							// substring throws, which is handled below like a parse failure.
							if(!tempBufferStr.startsWith("{") || !tempBufferStr.endsWith("}")){
								tempBufferStr = tempBufferStr.substring(tempBufferStr.indexOf("{"), tempBufferStr.lastIndexOf("}")+1);
							}
							Object object = jsonParser.parse(tempBufferStr);
							if (object != null) {
								JSONObject jsonObject = (JSONObject) object;
								// Examples: {"odata.error":{"message":{"value":"x"}}},
								// {"odata.error":{"message":"x"}}, {"odata.error":"x"} and
								// {"error_description":"x"} all give x.
								Object errorObject = jsonObject.get("odata.error");
								if(errorObject != null){
									if(errorObject instanceof JSONObject) {
										//Read error message from the odata.error object
										if (errorObject != null) {
											JSONObject error = (JSONObject) errorObject;
											Object msgObject = error.get("message");
											if(msgObject instanceof JSONObject) {
												JSONObject msgJson= (JSONObject) msgObject;
												message = (String) msgJson.get("value");
											} else {
												message = (String) msgObject;
											}
										}
									} else if(errorObject instanceof String) {
										//odata.error is the message itself
										message = (String) errorObject;
									}
								} else {
									//Read error message from error_description
									errorObject = jsonObject.get("error_description");
									if(errorObject != null) {
										message = (String) errorObject;
									}
								}
							}
						} catch (ParseException | StringIndexOutOfBoundsException e) {
							if(_log.isErrorEnabled())
								_log.error("Exception occurred in getErrorMessage.  ", e);
						}
					}
				}
			}
		}
		if(_log.isDebugEnabled())
			_log.debug("Exit getErrorMessage");
		return message;
	}

	
	/*
	 * This method reads the subscribed SKUs of the domain
	 * and stores them in the connector state
	 */
	public void populateLicenseDetail() throws Exception,ParseException {
		
		// Reads the domain's subscribedSkus collection and appends each SKU map to _licenseList,
		// then stores the list as connector state and saves it. _licenseList is not cleared first,
		// so each call adds to what earlier calls loaded.
		if (_log.isDebugEnabled())
			_log.debug("Enter populateLicenseDetail");

		if(Util.isNullOrEmpty(_accessToken))
			init();
		
		//Prepare url for reading subscribed SKUs
		StringBuffer urlBuffer = new StringBuffer("https://graph.windows.net");
		// The URL is the domain followed by subscribedSkus and the api-version parameter.
		urlBuffer.append("/" + _domainName + "/" + "subscribedSkus" + "?");
		urlBuffer.append("api-version=" + _api_version);
		//Process Request and get list of subscribed SKUs
		processReadRequest(urlBuffer.toString());
		
		Map objectMap = new HashMap(_jsonObject);
		
		//get list of licenses from response
		if (!Util.isEmpty(objectMap)) {
			List objectList = null;
			objectList = (List) objectMap.get("value");
			if (!Util.isEmpty(objectList)) {
				Iterator iterator = objectList.iterator();
				while (iterator.hasNext()) {
					Map licenseObject=(Map)iterator.next();
					_licenseList.add(licenseObject);
				}
			}
	   }
	   // State is set only when the list has entries, but saveConnectorState runs either way.
	   if (!Util.isEmpty(_licenseList))
	      setConnectorState("subscribedSkus", _licenseList);
	   saveConnectorState();
	   
	   if (_log.isDebugEnabled())
			_log.debug("Exit populateLicenseDetail");
	}
	
	/*
	 * This method looks up the directory role with the given display name
	 * and returns its object id, or null when none matches
	 */
	public String getRoleId(String roleDisplayName) throws Exception,ParseException {
		
		// Resolves a role display name to its objectId. It reads directoryRoles in a single
		// request and returns the objectId of the first entry whose displayName matches, ignoring
		// case, or null when none matches.
		if (_log.isDebugEnabled())
			_log.debug("Enter getRoleId");

		if(Util.isNullOrEmpty(_accessToken))
			init();
		
		String roleObjectId=null;
		
		//Prepare url for reading directory roles
		StringBuffer urlBuffer = new StringBuffer("https://graph.windows.net");
		urlBuffer.append("/" + _domainName + "/" + "directoryRoles" + "?");
		urlBuffer.append("api-version=" + _api_version);
		//Process Request and get list of Role Id and Display Name
		processReadRequest(urlBuffer.toString());
		
		Map objectMap = new HashMap(_jsonObject);
		
		//get list of roles from response
		if (!Util.isEmpty(objectMap)) {
			List objectList = null;
			List<Map> roleAttributeList = new ArrayList<Map>();
			objectList = (List) objectMap.get("value");
			
			if (!Util.isEmpty(objectList)) {
				Iterator iterator=objectList.iterator();
				while(iterator.hasNext()){
					Map roleObject=(Map)iterator.next();
					String displayName=(String)roleObject.get("displayName");
					if(Util.isNotNullOrEmpty(displayName) && displayName.equalsIgnoreCase(roleDisplayName)) {
						 roleObjectId=(String)roleObject.get("objectId");
						 return roleObjectId;
					}
				}
				
			}
	   }
	   if (_log.isDebugEnabled())
			_log.debug("Exit getRoleId");
	   return roleObjectId;
	}
	
	
	/**
	 * This method processes each request of the provisioning plan,
	 * running the configured pre and post scripts around the operation.
	 * @param plan
	 * @return ProvisioningResult
	 * @throws ConnectorException
	 * @throws GeneralException
	 */
	@Override
	public ProvisioningResult provision(ProvisioningPlan plan) throws ConnectorException, GeneralException {
		
		// Handles each request of the plan in turn and returns the result of the last one, with
		// each request's own result set on it. For every request, configured native rules may run
		// a pre-script through IQService that can replace the request; then the operation runs;
		// then a post-script may add warnings. A Throwable from one request becomes a failed
		// result for that request, and the loop continues.
		if (_log.isDebugEnabled())
			_log.debug("Enter provision");

		ProvisioningResult connectionResult = new ProvisioningResult();
		if (plan != null) {
			if (_log.isInfoEnabled()) {
				try {
					_log.info("provisioning plan: \n" + ProvisioningPlan.getLoggingPlan(plan).toXml());
				} catch (Throwable t) {
					_log.error("Unable to serialize plan");
				}
			}
			List requests = plan.getAllRequests();
			List<AccountRequest> tempAccRequest = new ArrayList<AccountRequest>();
			// Becomes true once a pre-script returns an updated AccountRequest. The plan's account
			// requests are then replaced by tempAccRequest after the loop.
			boolean isPreScriptConfigured = false;
			if (requests != null) {
				for (AbstractRequest req : (List<AbstractRequest>) requests) {
					ProvisioningResult result = null;
					try {
						if (_log.isInfoEnabled())
							_log.info("Handling provisioning request for id:" + req.getNativeIdentity());
						Map data = new HashMap();
						AbstractRequest updatedReq;
						List resultMessages = null;
						// op is taken from the request as received, so the dispatch below follows
						// the original operation even when a pre-script replaces req.
						ObjectOperation op = req.getOp();
						List attrRequests;
						// A null op counts as Modify when choosing rules, matching the dispatch
						// below.
						IncludeRules((op != null ? op : ObjectOperation.Modify).toString(), data);
						
						if(data.containsKey("preScript")){
							if (_log.isDebugEnabled())
								_log.debug("Application has PreScript configured for the requested operation");
							
							// The request goes to the script under the key Request. The response's
							// updated_request, when set, replaces req for the rest of this
							// iteration.
							data.put("Request", req);
							RpcResponse iqserviceResponse = callIQService(data, "runBeforeScript");
							if (iqserviceResponse != null) {
								Map responseAttrbutes = iqserviceResponse.getResultAttributes();
								if(!Util.isEmpty(responseAttrbutes) && responseAttrbutes.get("updated_request") != null){
									req = (AbstractRequest) responseAttrbutes.get("updated_request");
									if(req != null && req instanceof AccountRequest){
										isPreScriptConfigured = true;
									}
								}
							}
						}
						
						
							// Schema, _objectType and _schemaAttributes follow the request's
							// class: AccountRequest selects the account schema, every other
							// request the group schema.
							Schema schema = getSchema(req);
							_objectType = schema.getObjectType();
							_schemaAttributes = (ArrayList<String>) schema.getAttributeNames();
							attrRequests = req.getAttributeRequests();

								if (op == ObjectOperation.Create) {
									result = this.create(req, attrRequests);
								} else if (op == null || op == ObjectOperation.Modify) {
									result = this.update(req, attrRequests);
								} else if (op == ObjectOperation.Enable) {
									result = this.enable(req);
								} else if (op == ObjectOperation.Disable) {
									result = this.disable(req);
								} else if (op == ObjectOperation.Delete) {
									result = this.delete(req);
								} else {
									throw new ConnectorException("Cannot determine action for object request");
								}

								if (result != null && result.getStatus() == "failed") {
									List errors = result.getErrors();
									// stop at the first error that is marked for retry
									for (final Object error : errors) {
										final Message msg = (Message) error;
										if (shouldRetry(null, msg.getMessage(), result)) {
											break;
										}
									}
								}
								// The result is attached before the post-script runs, so the
								// script receives the request with its result.
								req.setResult(result);
								
								// Post-script messages are added as warnings to the operation's
								// result, and an updated_request replaces req for the collection
								// step in finally.
								if(data.containsKey("postScript")){
									if (_log.isDebugEnabled())
										_log.debug("Application has PostScript configured for the requested operation");
									
									data.put("Request", req);
									RpcResponse iqserviceResponse = callIQService(data, "runAfterScript");
									if (iqserviceResponse != null) {
										Map responseAttrbutes = iqserviceResponse.getResultAttributes();
										if(!Util.isEmpty(responseAttrbutes) && responseAttrbutes.get("updated_request") !=null) {
											updatedReq = (AbstractRequest) responseAttrbutes.get("updated_request");
											req = updatedReq;
										}
										if(iqserviceResponse.hasMessages()){
											resultMessages = iqserviceResponse.getMessages();
											for (String warn : (List<String>)resultMessages) {
												if (Util.isNotNullOrEmpty(warn))
													result.addWarning(warn);
											}
										}
									}
								}
							
					}catch(final Throwable t){
							// Failures from the operation or from either script replace the result
							// with one holding the error.
							result = new ProvisioningResult();
							result.addError(t);
							shouldRetry(null, t.getMessage(), result);
							req.setResult(result);
							connectionResult = result;
					} finally {
						// Every account request seen, updated or not, is collected for the
						// possible plan rewrite. close then releases the connection before the
						// next request.
						if(req != null && req instanceof AccountRequest){
							tempAccRequest.add((AccountRequest) req);
						}
						this.close();
					}
					// connectionResult ends as the result of the last request, even when earlier
					// ones failed.
					connectionResult = result;
				}
				// Account requests are replaced so the plan holds the versions returned by
				// pre-scripts. Other request types are not part of this list.
				if(isPreScriptConfigured){
					plan.setAccountRequests(tempAccRequest); 
					isPreScriptConfigured = false;
				}
			} else {
				if (_log.isErrorEnabled())
					_log.error("ProvisioningPlan dose not contain request object");
				throw new ConnectorException("ProvisioningPlan dose not contain request object");
			}
		} else {
			if (_log.isErrorEnabled())
				_log.error("ProvisioningPlan is null");
			throw new ConnectorException("ProvisioningPlan is null");
		}

		if (_log.isDebugEnabled())
			_log.debug("Exit provision");
		return connectionResult;
	}

	/**
	 * Creates an account or group and sets the new objectId as the request's native identity. init
	 * runs first, so a new token is used. Duplicates are rethrown as ObjectAlreadyExistsException.
	 * Other failures become either a result set on the request, when shouldRetry returns true, or
	 * a ConnectorException.
	 */
	public ProvisioningResult create(ProvisioningPlan.AbstractRequest req,
			List<ProvisioningPlan.AttributeRequest> attrRequests)
			throws ConnectorException, ObjectAlreadyExistsException, UnsupportedOperationException {

		ProvisioningResult result = new ProvisioningResult();

		try {

			if (_log.isDebugEnabled()) {
				_log.debug("Enter create");
			}

			Schema schema = getSchema(req);
			_objectType = schema.getObjectType();

			init();

			String objectID = "";

			// Object types other than account and group leave result empty, which leads to the
			// warning below.
			if (_objectType.equalsIgnoreCase("account")) {
				result = createAccount(req, attrRequests);

			} else if (_objectType.equalsIgnoreCase("group")) {
				result = createGroup(req, attrRequests);
			}

			ResourceObject object = result.getObject();

			if (object != null) {
				objectID = object.getIdentity();
				if (Util.isNotNullOrEmpty(objectID)) {
					req.setNativeIdentity(objectID);
					if (_log.isDebugEnabled()) {
						_log.debug(object.toMap());
					}
				} else {
					if (_log.isDebugEnabled()) {
						_log.debug("Identity attribute is null or empty for newly created object");
					}
				}
			} else {
				if (_log.isDebugEnabled()) {
					_log.debug("Get operation after create, returned null");
				}
				result.addWarning("Get operation after create, returned null");
			}

		} catch (ObjectAlreadyExistsException exp) {
			if (_log.isErrorEnabled()) {
				_log.error("Object alredy exists.", exp);
			}
			throw exp;
		} catch (Exception e) {
			String message = "";
			message = getExceptionMessage(e);
			if (_log.isErrorEnabled()) {
				_log.error("Exception occurred.  " + message, e);
			}
			if (shouldRetry(e, message, result)) {
				req.setResult(result);
			} else {
				throw new ConnectorException("Exception occurred.  Error message - " + message);
			}
		} finally {
			this.close();
		}

		if (_log.isDebugEnabled()) {
			_log.debug("Exit create");
		}
		return result;
	}

	// Add Account
	public ProvisioningResult createAccount(ProvisioningPlan.AbstractRequest req,
			List<ProvisioningPlan.AttributeRequest> items) throws Exception, ParseException {
		// POSTs a new user built from the plain attributes. groups, roles, assignedLicenses,
		// assignedPlans and otherMails are then applied through updateAccount, because they need
		// the new objectId and their own endpoints. Success requires 201. The result comes from
		// updateAccount, which re-reads the user after a delay, or from getObject when nothing was
		// deferred.
		if (_log.isDebugEnabled()) {
			_log.debug("Enter createAccount");
		}
		ProvisioningResult result = new ProvisioningResult();
		result.setStatus("committed");
		StringBuffer params = new StringBuffer();
		String newObjectId = null;
		JSONObject jsonReqObject = new JSONObject();
		StringBuffer urlBuffer = new StringBuffer("");
		List updateAttributes = new ArrayList();

		// accountEnabled is always sent. It starts as true for each create, and a request item may
		// override it.
		_accountEnabled = true;
		jsonReqObject.put("accountEnabled", _accountEnabled);

		// handleGenericAttribute also records immutableID, isFederatedDomain, accountEnabled and
		// the force-change flag in fields that are read below.
		for (ProvisioningPlan.AttributeRequest item : items) {
			String name = item.getName();

			if (name.equalsIgnoreCase("groups") || name.equalsIgnoreCase("roles")
					|| name.equalsIgnoreCase("assignedLicenses") || name.equalsIgnoreCase("assignedPlans")
					|| name.equalsIgnoreCase("otherMails")) {
				updateAttributes.add(item);
				continue;
			}

			jsonReqObject = handleGenericAttribute(item, jsonReqObject);
		}

		// An immutable ID is sent only when the request marked the domain as federated: the given
		// value, or a random UUID when none was given.
		if (_isFederatedDomain) {
			if (Util.isNullOrEmpty(_immutableID)) {
				generateImmutableID();
			}

			if (Util.isNotNullOrEmpty(_immutableID)) {
				try {
					String tempImmutableId = _immutableID.trim();
					// Braces around the value are removed before UUID parsing. A GUID becomes 16
					// bytes in GUID byte order, and then 24 Base64 characters.
					if (_immutableID.startsWith("{") && _immutableID.endsWith("}")) {
						tempImmutableId = tempImmutableId.replace("{", "").replace("}", "");
					}

					UUID uuidObject = UUID.fromString(tempImmutableId.trim());

					// convert .NET uuid byte array to Azure AD immutable id as binary array
					byte[] base64EncByte = Base64.encodeBase64(UuidToGuidByteArray(uuidObject));
					_immutableID = new String(base64EncByte, "UTF-8");

					if (Util.isNullOrEmpty(_immutableID)) {
						throw new ConnectorException("immutableId is null or empty");
					}

					if (_log.isDebugEnabled()) {
						_log.debug("immutableId:" + _immutableID);
					}
				} catch (IllegalArgumentException argExp) {
					// Argument errors whose message contains "invalid uuid string" count as a
					// non-GUID value, which is sent trimmed. Other argument errors fail the
					// create.
					if (!argExp.getMessage().toLowerCase().contains("invalid uuid string")) {
						if (_log.isErrorEnabled()) {
							_log.error("Failed to convert to GUID format. ", argExp);
						}
						throw new ConnectorException("Failed to convert to GUID format. " + getExceptionMessage(argExp));
					} else {
						if (_log.isDebugEnabled()) {
							_log.debug("immutableId is a non GUID string");
						}
						// In case immutableId contains value in old format (i.e., non GUID)
						_immutableID = _immutableID.trim();
					}
				} catch (Exception ex) {
					String errorMsg = "Exception occurred, while base64 encoding immutableId value";
					if (_log.isErrorEnabled()) {
						_log.error(errorMsg, ex);
					}
					throw new ConnectorException(errorMsg + " " + getExceptionMessage(ex));
				}

				// Both fields are cleared so the next request starts without an immutable ID or
				// the federated flag.
				jsonReqObject.put("immutableID", _immutableID);
				_immutableID = null;
				_isFederatedDomain = false;
			}
		}

		if (jsonReqObject.isEmpty()) {
			throw new ConnectorException("Please provide all required fields");
		} else {
			params.append(jsonReqObject.toString());
		}

		// URL generation
		urlBuffer.append("https://graph.windows.net/");
		urlBuffer.append(_domainName + "/");
		urlBuffer.append("users?");
		urlBuffer.append("api-version=" + _api_version);

		// encoded=false keeps the JSON Content-Type.
		int responseCode = processUpdateRequest(urlBuffer.toString(), "POST", params, false);

		if (responseCode != HttpURLConnection.HTTP_CREATED) {

			String responseMsg = getErrorMessage();

			String errorMsg = "HTTP not ended OK.  Reponse Code - " + responseCode + " Error - "
					+ _urlConnection.getResponseMessage() + " " + responseMsg;

			if (_log.isDebugEnabled()) {
				_log.debug(errorMsg);
			}
			// Messages about a duplicate userPrincipalName or immutableId, matched ignoring case,
			// become ObjectAlreadyExistsException, which create rethrows as such.
			String alredyExistError = "Another object with the same value for property userPrincipalName already exists";
			String federatedUserError = "Another object with the same value for property immutableId already exists";

			if (Util.isNotNullOrEmpty(responseMsg) && ((responseMsg.toLowerCase().contains(alredyExistError.toLowerCase()))
					|| (responseMsg.toLowerCase().contains(federatedUserError.toLowerCase())))) {
				throw new ObjectAlreadyExistsException(responseMsg, null);
			}

			throw new ConnectorException(errorMsg);
		} else {
			// The 201 body is the created user, and its objectId is the new identity.
			Map newObjectMap = _jsonObject;
			if (!Util.isEmpty(newObjectMap)) {
				newObjectId = (String) newObjectMap.get("objectId");
			}
		}

		// Deferred attributes are applied with the new objectId. Their result, with its re-read
		// object, replaces this one.
		if (updateAttributes.size() > 0) {
			result = updateAccount(newObjectId, updateAttributes);
		} else {
			ResourceObject object = new ResourceObject();
			object = getObject("account", newObjectId, null);
			result.setObject(object);
		}

		if (_log.isDebugEnabled()) {
			_log.debug("Exit createAccount");
		}
		return result;
	}

	// Add Group
	public ProvisioningResult createGroup(ProvisioningPlan.AbstractRequest req,
			List<ProvisioningPlan.AttributeRequest> items) throws Exception {

		// POSTs a new group from the request's attribute values, with mailEnabled forced to false
		// and securityEnabled to true whatever the request said. displayName and mailNickname,
		// when present, must be non-empty. Success requires 201, after which the group is re-read
		// through getObject.
		if (_log.isDebugEnabled()) {
			_log.debug("Enter createGroup");
		}

		ProvisioningResult result = new ProvisioningResult();
		result.setStatus("committed");

		StringBuffer params = new StringBuffer();
		JSONObject jsonReqObject = new JSONObject();
		StringBuffer urlBuffer = new StringBuffer("");

		// generating json object to be sent as request
		for (ProvisioningPlan.AttributeRequest attrRequest : items) {
			Object itemValue = attrRequest.getValue();
			String name = attrRequest.getName();

			// The check here and the generic put below both write displayName, with the same
			// trimmed string.
			if (name.equalsIgnoreCase("displayName")) {
				if (Util.isNotNullOrEmpty((String) itemValue)) {
					jsonReqObject.put(attrRequest.getName(), itemValue.toString().trim());
				} else {
					if (_log.isErrorEnabled()) {
						_log.error("Display name can not be empty or null");
					}
					throw new ConnectorException("Display name can not be empty or null");
				}
			}

			if (name.equalsIgnoreCase("mailNickname")) {
				if (Util.isNotNullOrEmpty((String) itemValue)) {
					jsonReqObject.put(attrRequest.getName(), itemValue.toString().trim());
				} else {
					if (_log.isErrorEnabled()) {
						_log.error("Mail nickname can not be empty or null");
					}
					throw new ConnectorException("Mail nickname can not be empty or null");
				}
			}

			// Every non-null value is sent under its own name, with strings trimmed.
			if (itemValue != null) {
				if (itemValue instanceof String)
					itemValue = itemValue.toString().trim();
				jsonReqObject.put(attrRequest.getName(), itemValue);
			}
		}

		// mail disabled by default
		jsonReqObject.put("mailEnabled", false);

		// security enabled by default
		jsonReqObject.put("securityEnabled", true);

		if (jsonReqObject.isEmpty()) {
			throw new ConnectorException("Please provide all required fields");
		} else {
			params.append(jsonReqObject.toString());
		}

		// URL generation
		urlBuffer.append("https://graph.windows.net/");
		urlBuffer.append(_domainName + "/");
		urlBuffer.append("groups?");
		urlBuffer.append("api-version=" + _api_version);

		int responseCode = processUpdateRequest(urlBuffer.toString(), "POST", params, false);

		String errorMsg = "";
		if (responseCode != HttpURLConnection.HTTP_CREATED) {

			errorMsg = "HTTP not ended OK.  Reponse Code - " + responseCode + " Error - "
					+ _urlConnection.getResponseMessage() + ". " + getErrorMessage();
			if (_log.isErrorEnabled()) {
				_log.error(errorMsg);
			}

			throw new ConnectorException(errorMsg);
		} else {
			String newObjectId = null;
			Map newObjectMap = _jsonObject;
			if (!Util.isEmpty(newObjectMap)) {
				newObjectId = (String) newObjectMap.get("objectId");
			}

			ResourceObject object = new ResourceObject();
			if (Util.isNotNullOrEmpty(newObjectId)) {
				object = getObject("group", newObjectId, null);
				result.setObject(object);
			}
		}

		if (_log.isDebugEnabled()) {
			_log.debug("Exiting createGroup");
		}

		return result;
	}

	// For entitlement add/remove
	public String addRemoveEntitlement(String nativeID, ProvisioningPlan.AttributeRequest item, String objectType)
			throws Exception {

		// Adds or removes one group or role membership and returns an error message, or null on
		// success. Add POSTs {"url": the user's Graph URL} to the entity's $links/members. Remove
		// DELETEs $links/members followed by the user's ID. For roles the value is a display name,
		// and getRoleId supplies the ID. Only 204 is success. A 404 message gets the
		// "ObjectNotFoundException " prefix, and exceptions become a message instead of
		// propagating.
		ProvisioningResult result = new ProvisioningResult();
		result.setStatus("committed");
		String errorMsg = null;
		int responseCode = HttpURLConnection.HTTP_BAD_REQUEST;

		if (_log.isDebugEnabled()) {
			_log.debug("Enter addRemoveEntitlement");
		}

		String userUrl = null;
		if (Util.isNotNullOrEmpty(nativeID)) {
			userUrl = new StringBuilder().append("https://graph.windows.net/").append(_domainName).append("/")
					.append("users").append("/").append(nativeID).toString();
		}

		try {
			ProvisioningPlan.Operation op = item.getOperation();

			String reqType = "POST";
			// Every operation other than Remove, Set included, is sent as an add.
			if (op.equals(ProvisioningPlan.Operation.Remove)) {
				reqType = "DELETE";
			}

			String entitlementId = (String) item.getValue();
			String objectName = entitlementId;
			String entityType = "groups";

			if (objectType.equalsIgnoreCase("role")) {
				entitlementId = getRoleId(entitlementId);
				entityType = "directoryRoles";
			}

			StringBuffer urlBuffer = new StringBuffer("https://graph.windows.net/" + _domainName + "/" + entityType + "/");
			urlBuffer.append(entitlementId);
			urlBuffer.append("/$links");
			urlBuffer.append("/members");

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("url", userUrl);

			StringBuffer paramBuffer = new StringBuffer("");
			paramBuffer.append(jsonObject.toString());

			if (reqType.equalsIgnoreCase("POST")) {
				urlBuffer.append("?api-version=" + _api_version);

				responseCode = processUpdateRequest(urlBuffer.toString(), "POST", paramBuffer, false);
			} else if (reqType.equalsIgnoreCase("DELETE")) {
				urlBuffer.append("/" + nativeID);
				urlBuffer.append("?api-version=" + _api_version);
				responseCode = processUpdateRequest(urlBuffer.toString(), "DELETE", null, false);
			}

			if (responseCode != HttpURLConnection.HTTP_NO_CONTENT) {

				errorMsg = "Provisioning failed for " + nativeID + ". Entitlement ID: " + objectName
						+ " .Reponse Code - " + responseCode + " Error - " + _urlConnection.getResponseMessage() + " "
						+ getErrorMessage();

				if (_log.isDebugEnabled()) {
					_log.debug(errorMsg);
				}

				if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
					errorMsg = "ObjectNotFoundException " + errorMsg;
				}
			}
		} catch (Exception e) {
			errorMsg = "Exception occurred while processing group provisioning request " + getExceptionMessage(e);
			if (_log.isErrorEnabled()) {
				_log.error("Exception occurred while processing group provisioning request. ", e);
			}
		}

		if (_log.isDebugEnabled()) {
			_log.debug("Exiting addRemoveEntitlement");
		}

		return errorMsg;
	}

	// For adding and removing licensed plan
	public String addRemoveLicensePlan(String nativeId, ProvisioningPlan.AttributeRequest item)
			throws ObjectNotFoundException, Exception {

		// Enables or disables one service plan for a user. The value is a "license : plan" name as
		// built by getPlanName. getCurrentLicenseStatus supplies the user's plan IDs and the
		// name-to-ID map used to check the request before manageLicensePlan sends it. Errors come
		// back as one tab-separated string, or null when none occurred.
		ProvisioningResult result = new ProvisioningResult();
		result.setStatus("committed");
		String errorMsg = null;

		if (_log.isDebugEnabled()) {
			_log.debug("Enter addRemoveLicensePlan");
		}

		try {

			List assignedPlans = new ArrayList();
			List disabledPlans = new ArrayList();
			List assignedLicenses = new ArrayList();
			Map planObjectIdToNameMap = new HashMap();

			Map map = getCurrentLicenseStatus(nativeId);

			assignedPlans = (List) map.get("assignedPlans");
			disabledPlans = (List) map.get("disabledPlans");
			assignedLicenses = (List) map.get("assignedLicenses");
			planObjectIdToNameMap = (Map) map.get("planIdToNameMap");

			ProvisioningPlan.Operation op = item.getOperation();

			String licenseName = (String) item.getValue();
			String licenseId = null;

			// The map knows only plans the user has now, enabled or disabled, so an Add for any
			// other plan finds no ID and skips the already-assigned check.
			if (!Util.isEmpty(planObjectIdToNameMap) && planObjectIdToNameMap.containsKey(licenseName)) {
				licenseId = (String) planObjectIdToNameMap.get(licenseName);
			}

			if (op.equals(ProvisioningPlan.Operation.Add)) {

				if (Util.isNotNullOrEmpty(licenseId) && assignedPlans.contains(licenseId)) {
					throw new ConnectorException(licenseName + " is already assigned to user");
				}
				result = manageLicensePlan(nativeId, licenseName, assignedLicenses, assignedPlans, disabledPlans,
						"Add");

			} else if (op.equals(ProvisioningPlan.Operation.Remove)) {

				// A Remove must name a plan the user has, and one not already disabled.
				if (!Util.isNotNullOrEmpty(licenseId)) {
					throw new ConnectorException("Invalid operation, user dont have any license plan assigned");
				}

				if (disabledPlans.contains(licenseId)) {
					throw new ConnectorException(licenseName + " is not assigned to user");
				}

				result = manageLicensePlan(nativeId, licenseName, assignedLicenses, assignedPlans, disabledPlans,
						"Remove");

			}

			// Example: errors e1 and e2 give "e1", a tab, "e2" and a trailing tab.
			if (!Util.isEmpty(result.getErrors())) {
				for (Message error : result.getErrors()) {
					if (Util.isNullOrEmpty(errorMsg)) {
						errorMsg = error.toString() + "\t";
					} else {
						errorMsg = errorMsg + error.toString() + "\t";
					}
				}
			}
		} catch (ObjectNotFoundException objexp) {
			// Not-found is returned with the same prefix that addRemoveEntitlement uses.
			errorMsg = "ObjectNotFoundException " + getExceptionMessage(objexp);
		} catch (Exception e) {
			errorMsg = "Exception occurred while processing license plan provisioning request "
					+ getExceptionMessage(e);
			if (_log.isErrorEnabled()) {
				_log.error(errorMsg, e);
			}
		}

		if (_log.isDebugEnabled()) {
			_log.debug("Exit addRemoveLicensePlan");
		}

		return errorMsg;
	}
    
    
    /**
     * Adds or removes a whole license by its SKU part number through the user's assignLicense
     * action, and returns an error message or null. Add sends
     * {"addLicenses":[{"skuId":id,"disabledPlans":[]}],"removeLicenses":[]}, enabling every plan
     * of the license. Remove sends {"addLicenses":[],"removeLicenses":[id]}. Only 200 is success.
     */
    public String addRemoveSku(String nativeId, ProvisioningPlan.AttributeRequest item) throws Exception {
        ProvisioningResult result = new ProvisioningResult();
        result.setStatus("committed");
        if (_log.isDebugEnabled()) {
            _log.debug("Enter addRemoveSku");
        }
        String errorMsg = null;
        StringBuffer param = new StringBuffer();
        StringBuffer url = new StringBuffer();

        url.append("https://graph.windows.net").append("/").append(_domainName).append("/").
                append("users").append("/").append(nativeId).
                append("/assignLicense").append("?").append("api-version").append("=").append(_api_version);

        String urlData = url.toString();

        try {
            ProvisioningPlan.Operation op = item.getOperation();
            String skuName = (String) item.getValue();
            ArrayList emptyArray = new ArrayList();

            if (op.equals(ProvisioningPlan.Operation.Add)) {
                JSONObject addLicensesJson = new JSONObject();
                JSONObject sku = new JSONObject();
                JSONArray arrayObj = new JSONArray();

                String skuId = getSkuId(skuName);
                sku.put("skuId", skuId);
                sku.put("disabledPlans", emptyArray);
                arrayObj.put(sku);
                addLicensesJson.put("addLicenses", arrayObj);
                addLicensesJson.put("removeLicenses", emptyArray);
                param.append(addLicensesJson.toString());

            } else if (op.equals(ProvisioningPlan.Operation.Remove)) {
                JSONObject addLicensesJson = new JSONObject();
                ArrayList removeLicList = new ArrayList();
                String skuId = getSkuId(skuName);
                removeLicList.add(skuId);
                
                // Skip the request when the license was already removed together with its last plan
                if (!Util.isEmpty(removedSKU) && removedSKU.contains(skuId)) {
                	if (_log.isDebugEnabled()) {
                        _log.debug("Exit addRemoveSku as SKU "+skuId+" is already removed by adddRemoveLicenses");
                    }
                    return errorMsg;
				}
                
                addLicensesJson.put("addLicenses", emptyArray);
                addLicensesJson.put("removeLicenses", removeLicList);
                param.append(addLicensesJson.toString());
            }


            // The same assignLicense URL serves both add and remove; only the body differs.
            int response = processUpdateRequest(urlData, "POST", param, false);
            if (response != HttpURLConnection.HTTP_OK) {
                errorMsg = skuName + ": " + getErrorMessage();

                if (_log.isErrorEnabled()) {
                    _log.error("Provisioing sku failed for " + nativeId + ". Sku name: " + skuName);
                }
                if (response == HttpURLConnection.HTTP_NOT_FOUND) {
                    errorMsg = "ObjectNotFoundException " + errorMsg;
                }
            }
        } catch (Exception ex) {
            errorMsg = "Exception occurred while processing license provisioning request " + getExceptionMessage(ex);

            if (_log.isErrorEnabled()) {
                _log.error(errorMsg, ex);
            }
        }
        if (_log.isDebugEnabled()) {
            _log.debug("Exit addRemoveSku");
        }
        return errorMsg;
    }
    

    /**
     * Re-reads the object and returns its assignedPlans, disabledPlans and assignedLicenses as ID
     * lists (empty when absent), plus planIdToNameMap. getLicense runs in ID mode only for
     * accounts and keeps each list only when _schemaAttributes includes it. The other lists and
     * the map are read only when assignedPlans is present.
     */
    public Map<String, Object> getCurrentLicenseStatus(String nativeId) throws ObjectNotFoundException, Exception {
        if (_log.isDebugEnabled()) {
            _log.debug("Enter getCurrentLicenseStatus");
        }
        Map userLicenseMap = new HashMap();
        List assignedPlans = new ArrayList();
        List disabledPlans = new ArrayList();
        List assignedLicenses = new ArrayList();
        String objectURL = null;
        objectURL =  getBaseUrl(nativeId);
        processReadRequest(objectURL);
        Map fetchedObjectMap = new HashMap(_jsonObject);
        if ("account".equalsIgnoreCase(_objectType)) {
            fetchedObjectMap = getLicense(fetchedObjectMap, true);
        }

        if (!Util.isEmpty(fetchedObjectMap)) {
            if (fetchedObjectMap.containsKey("assignedPlans")) {
            	if (fetchedObjectMap.get("assignedPlans") != null) {
                    assignedPlans = (List) fetchedObjectMap.get("assignedPlans");
                }
            	if (fetchedObjectMap.get("disabledPlans") != null) {
            		disabledPlans = (List) fetchedObjectMap.get("disabledPlans");
                }
            	if (fetchedObjectMap.get("assignedLicenses") != null) {
            		assignedLicenses = (List) fetchedObjectMap.get("assignedLicenses");
                }
            	// adding planIdToName map to the user license map
            	if(fetchedObjectMap.get("planIdToNameMap")!=null){
            		userLicenseMap.put("planIdToNameMap", fetchedObjectMap.get("planIdToNameMap"));
            	}

            }
            userLicenseMap.put("assignedPlans", assignedPlans);
            userLicenseMap.put("disabledPlans", disabledPlans);
            userLicenseMap.put("assignedLicenses", assignedLicenses);

            if (_log.isDebugEnabled()) {
                _log.debug("Exit getCurrentLicenseStatus");
            }
            return userLicenseMap;
        } else {
            // An empty re-read is reported as not found; a 404 from the read has already thrown
            // before this point.
            throw new ObjectNotFoundException();
        }
    }

    
    /**
     * Sends one assignLicense call that rewrites the disabled plans of a single license, so the
     * named plan ends enabled (Add) or disabled (Remove). The disabled list is rebuilt from
     * subscribed SKU data, then the plan is taken out of it or added to it. When a Remove leaves a
     * single entry in assignedPlans, a second call removes the license and records it in
     * removedSKU.
     */
    public ProvisioningResult manageLicensePlan(String nativeId, String compositePlanName, List<String> assignedLicense, List<String> assignedPlans, List<String> disabledPlans, String reqType) throws Exception {

        if (_log.isDebugEnabled()) {
            _log.debug("Enter manageLicensePlan");
        }
        ProvisioningResult result = new ProvisioningResult();
        result.setStatus("committed");

        String licenseName = null;
        String planName = null;
        String planId = null;
        String skuId = null;

        StringBuffer url = new StringBuffer();

        url.append("https://graph.windows.net").append("/").append(_domainName).append("/").
                append("users").append("/").append(nativeId).append("/assignLicense").
                append("?").append("api-version").append("=").append(_api_version);

        String urlData = url.toString();

        // Example: "A : B" splits into licenseName A and planName B after trimming. A name without
        // a colon makes index 1 fail with an exception.
        String[] licenseNameSplit = compositePlanName.split(":");

        if (!Util.isEmpty(licenseNameSplit)) {
            licenseName = licenseNameSplit[0].trim();
            planName = licenseNameSplit[1].trim();
        }
        List subscribedSkus = new ArrayList();
        subscribedSkus = getSubscribedSku();
        if (subscribedSkus.size() > 0) {
            for (Iterator it = subscribedSkus.iterator(); it.hasNext();) {

                Map singlePack = (Map) it.next();
                String skupName = (String) singlePack.get("skuPartNumber");
                // Example, for the matching SKU with plans P1, P2 and P3. If the user holds it
                // with P3 disabled, listOfPlanNames is [P1,P2,P3] and disabledPlans is trimmed to
                // this SKU's entries, [P3]. If the user does not hold it, disabledPlans is cleared
                // and refilled as [P1,P2,P3], so an Add of P2 enables only P2.
                if (Util.isNotNullOrEmpty(skupName) && skupName.equalsIgnoreCase(licenseName)) {
                    skuId = singlePack.get("skuId").toString();
                    List servicePlans = new ArrayList();
                    servicePlans = (List) singlePack.get("servicePlans");
                    if (!assignedLicense.contains(skuId)) {
                        disabledPlans.clear();
                    }
                    List listOfPlanNames = new ArrayList();
                    for (Iterator it2 = servicePlans.iterator(); it2.hasNext();) {
                        Map planObj = (Map) it2.next();
                        String planIdValue = ((String) planObj.get("servicePlanId")).toString();
                        if (((String) planObj.get("servicePlanName")).toString().equalsIgnoreCase(planName)) {
                            planId = planIdValue;
                        }
                        if (assignedLicense.contains(skuId)) {
                            listOfPlanNames.add(planIdValue);
                        } else {
                            disabledPlans.add(planIdValue);
                        }
                    }
                    if (listOfPlanNames.size() > 0) {
                        for (int i = disabledPlans.size() - 1; i >= 0; i--) {
                            if (!listOfPlanNames.contains(disabledPlans.get(i))) {
                                disabledPlans.remove(i);
                            }
                        }
                    }
                }
            }
        }

        JSONObject addLicensesJson = new JSONObject();
        JSONObject sku = new JSONObject();
        JSONArray arrayObj = new JSONArray();
        boolean removeLicense = false;
        sku.put("skuId", skuId);
        // Add takes the plan ID out of the disabled list. Remove appends it, and when
        // assignedPlans, which spans every license of the user, has exactly one entry, the whole
        // license is removed afterwards.
        if (reqType.equalsIgnoreCase("Add")) {
            if (disabledPlans.contains(planId)) {
                disabledPlans.remove(planId);
            }
        } else if (reqType.equalsIgnoreCase("Remove")) {
            disabledPlans.add(planId);
            if (assignedPlans.size() == 1) {
                removeLicense = true;
            }
        }
        sku.put("disabledPlans", disabledPlans);
        arrayObj.put(sku);
        addLicensesJson.put("addLicenses", arrayObj);
        ArrayList emptyArray = new ArrayList();
        addLicensesJson.put("removeLicenses", emptyArray);
        StringBuffer param = new StringBuffer();
        param.append(addLicensesJson.toString());

        int response = processUpdateRequest(urlData, "POST", param, false);

        if (response != HttpURLConnection.HTTP_OK) {
            String errormsg = getErrorMessage();
            result.addError(compositePlanName + ": " + errormsg);

            if (_log.isErrorEnabled()) {
                _log.error("Provisioing license plan failed for " + nativeId + ". Plan name: " + compositePlanName);
            }
            // Not-found throws, so the caller reports it with its own prefix; other failures stay
            // as errors on the result.
            if (response == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new ObjectNotFoundException(errormsg);
            }
        }

        /**
         * If all plans are deleted for a particular license then the same
         * licnese is to be removed
         */
        StringBuffer removeParam = new StringBuffer();
        if (removeLicense) {
            JSONObject rmLicensesJson = new JSONObject();
            ArrayList removeLicList = new ArrayList();
            removeLicList.add(skuId);
            rmLicensesJson.put("addLicenses", emptyArray);
            rmLicensesJson.put("removeLicenses", removeLicList);
            removeParam.append(rmLicensesJson.toString());

            response = processUpdateRequest(urlData, "POST", removeParam, false);

            if (response != HttpURLConnection.HTTP_OK) {
                String errormsg = getErrorMessage();
                result.addError(compositePlanName + ": " + errormsg);

                if (_log.isErrorEnabled()) {
                    _log.error("Provisioning license failed for " + nativeId + ". Plan name: " + compositePlanName);
                }
                if (response == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new ObjectNotFoundException(errormsg);
                }

            }
            
            // Recording the SKU lets a later assignedLicenses Remove for it be skipped;
            // updateAccount handles plans before licenses.
            if(Util.isEmpty(removedSKU)){
            	removedSKU = new ArrayList();
            }
            removedSKU.add(skuId);
        }
        if (_log.isDebugEnabled()) {
            _log.debug("Exit manageLicensePlan");
        }
        return result;
    }

    
    /**
     * Applies a Modify after a new init. The account or group path is chosen from _objectType,
     * which provision set from the request. Group failures other than not-found become a failed
     * result instead of an exception.
     */
    public ProvisioningResult update(ProvisioningPlan.AbstractRequest req, List<ProvisioningPlan.AttributeRequest> items) throws Exception
	{
		ProvisioningResult result = new ProvisioningResult();
		if (_log.isDebugEnabled()) {
			_log.debug("Enter update");
		}
		String nativeIdentifier = req.getNativeIdentity();

		init();

		if (_objectType.equalsIgnoreCase("account")) {
			result = updateAccount(nativeIdentifier, items);
		} else if (_objectType.equalsIgnoreCase("group")) {
			try {
				updateGroup(nativeIdentifier, items);
			} catch (IOException e) {
				result.addError(e);
				result.setStatus("failed");
			} catch(ObjectNotFoundException objExp){
				throw objExp;
			} catch (Exception e) {
				result.addError(e);
				result.setStatus("failed");
			}
		}
		if (_log.isDebugEnabled()) {
			_log.debug("Exit update");
		}

		return result;
	}

    /**
     * Applies an account change in a fixed order. One PATCH carries all plain attributes and any
     * immutable ID, then groups, password, roles, license plans, licenses and otherMails follow,
     * each through its own call. Errors from the entitlement and otherMails steps are collected on
     * the result. An exception at any step stops the rest: not-found is rethrown and others give a
     * failed result. Only an error-free update sleeps _createAaccountTimelag seconds and re-reads
     * the account.
     */
    public ProvisioningResult updateAccount(String nativeIdentifier, List<ProvisioningPlan.AttributeRequest> items) throws Exception {
        if (_log.isDebugEnabled()) {
            _log.debug("Enter updateAccount");
        }
        ProvisioningResult result = new ProvisioningResult();
        result.setStatus("committed");
        List groups = new ArrayList();
        List roleList = new ArrayList();
        List licensePlans = new ArrayList();
        List skuList = new ArrayList();
        ProvisioningPlan.AttributeRequest otherMails = null;
        ProvisioningPlan.AttributeRequest passwordReq = null;
        try {
            if (Util.isNullOrEmpty(nativeIdentifier)) {
                throw new ConnectorException("Update operation failed. Native identity is empty or null");
            }

            JSONObject jsonReqObject = new JSONObject();
            StringBuffer params = new StringBuffer();
            String objectUrl = getBaseUrl(nativeIdentifier);
            // Only an immutable ID given in this request is sent, not one left from an earlier one.
            _immutableID = null;
            
            // Names are matched ignoring case. password is kept out of the PATCH and sent by
            // setPassword, and otherMails is kept only when its value is not null.
            for(ProvisioningPlan.AttributeRequest  item : items){
            	Object itemValue = item.getValue();
            	String name = item.getName();
            	
            	//Handling normal attributes
            	if (!(name.equalsIgnoreCase("groups") || name.equalsIgnoreCase("roles") || 
            			name.equalsIgnoreCase("assignedLicenses") || name.equalsIgnoreCase("assignedPlans") || 
            			name.equalsIgnoreCase("otherMails")  || name.equalsIgnoreCase("password"))) {
            		
            		jsonReqObject = handleGenericAttribute(item, jsonReqObject);
            	}
            
            	if(name.equalsIgnoreCase("groups")){
            		groups.add(item);
            	}
            	else if(name.equalsIgnoreCase("password") ) {
            		if(itemValue !=null){
            			passwordReq = item;
            		}
            	}
            	else if (name.equalsIgnoreCase("roles")) {
            		roleList.add(item);
            	}
            	else if (name.equalsIgnoreCase("assignedLicenses")) {
            		skuList.add(item);
            	}
            	else if (name.equalsIgnoreCase("assignedPlans")) {
            		licensePlans.add(item);            			
            	}
            	else if (name.equalsIgnoreCase("otherMails") && itemValue != null) {
            		otherMails = item;
            	}
            }
            
            // Generate the immutable ID for a federated domain if none is set yet
            if (_isFederatedDomain && Util.isNullOrEmpty(_immutableID)) {
                generateImmutableID();
            }
            // toImmutableIdValue turns a GUID into the Base64 of its GUID byte order and leaves
            // other strings trimmed.
            if (Util.isNotNullOrEmpty(_immutableID)) {
                jsonReqObject.put("immutableID", toImmutableIdValue(_immutableID));
                _immutableID = null;
                _isFederatedDomain = false;
            }

            // Send the collected attribute changes in one PATCH request
            if (!jsonReqObject.isEmpty()) {
                params.append(jsonReqObject.toString());
                int response = processUpdateRequest(objectUrl, "PATCH", params, false);
                // Only 204 counts as success for the PATCH; an empty body skips the call entirely.
                if (response != HttpURLConnection.HTTP_NO_CONTENT) {
                    if (response == HttpURLConnection.HTTP_NOT_FOUND) {
                        throw new ObjectNotFoundException(getErrorMessage());
                    }
                    throw new ConnectorException(getErrorMessage());
                }
            }

                // Group operations
            if (!Util.isEmpty(groups)) {
            	for(Object o : groups){
            		handleEntitlementReq(nativeIdentifier, (ProvisioningPlan.AttributeRequest) o, result, "groups");
            	}
            }
            
            // if set password is Request is there in Prov plan then execute here
            if(passwordReq!=null){
            	setPassword(nativeIdentifier, passwordReq);
            }
            
            // Role opration
            if (!Util.isEmpty(roleList)) {
            	for(Object o : roleList){
            		handleEntitlementReq(nativeIdentifier, (ProvisioningPlan.AttributeRequest) o, result, "roles");
            	}
            }
            
            // license Plans oepration 
            if (!Util.isEmpty(licensePlans)) {
            	for(Object o : licensePlans){
            		handleEntitlementReq(nativeIdentifier, (ProvisioningPlan.AttributeRequest) o, result, "assignedPlans");
            	}
            }
            
            // SKU oepration 
            if (!Util.isEmpty(skuList)) {
            	for(Object o : skuList){
            		handleEntitlementReq(nativeIdentifier, (ProvisioningPlan.AttributeRequest) o, result, "assignedLicenses");
            	}
            }

            // other mail operation
            if (otherMails != null) {
                setOtherMail(nativeIdentifier, otherMails, true, result);
            }

            if (_log.isDebugEnabled()) {
                _log.debug("Exit updateAccount");
            }
        } catch (ObjectNotFoundException objexp) {
            if (_log.isErrorEnabled()) {
                _log.error("Object was not found", objexp);
            }
            throw objexp;
        } catch (Exception e) {
            String errorMsg = "Update operation failed for " + nativeIdentifier + ", Error: " + getExceptionMessage(e);
            result.setStatus("failed");
            result.addError(errorMsg);

        }
        // Any error from the steps above leaves the result failed and skips the re-read.
        if (!Util.isEmpty(result.getErrors())) {
            result.setStatus("failed");
        } else {
            // Refetch and set object incase of success
            ResourceObject object = new ResourceObject();

            try {
                // An interrupt shortens the wait and is logged; the re-read still happens.
                Thread.sleep(_createAaccountTimelag * 1000);
            } catch (InterruptedException e) {
                if (_log.isErrorEnabled()) {
                    _log.error(e);
                }
            }
            object = getObject("account", nativeIdentifier, null);
            result.setObject(object);
        }
        return result;
    }

	/**
	 * Update group
	 *
	 * @param nativeIdentifier - Native Identifier
	 * @param items - AttributeRequest list
	 *
	 * @return ProvisioningResult object
	 *
	 * @throws IOException, Exception  IO Exception and other exception
	 */
	public ProvisioningResult updateGroup(String nativeIdentifier, List<AttributeRequest> items) throws IOException, Exception {
		// PATCHes every non-null attribute value of a group under its own name. With no non-null
		// values the PATCH is still sent, with an empty body. Only 204 is success. A message
		// containing "Invalid object identifier", or a 404, becomes ObjectNotFoundException.
		if (_log.isDebugEnabled()) {
			_log.debug("Enter updateGroup");
		}
		if(Util.isNullOrEmpty(nativeIdentifier)) {
			throw new ConnectorException("Operation failed. Native identity is empty or null");
		}
		ProvisioningResult result = new ProvisioningResult();
		result.setStatus(ProvisioningResult.STATUS_COMMITTED);
		String objectUrl = getBaseUrl(nativeIdentifier);
		StringBuffer params = new StringBuffer();
		JSONObject jsonReqObject = new JSONObject();

		if (Util.isNullOrEmpty(_accessToken)) {
			this.init();
		}
		for(AttributeRequest item : items)
		{
			Object itemValue = item.getValue();
			if(itemValue != null)
				jsonReqObject.put(item.getName(), itemValue);
		}
		if(!jsonReqObject.isEmpty()) {
			params.append(jsonReqObject.toString());
		}
		int responseCode = processUpdateRequest(objectUrl, "PATCH", params, false);

		if (responseCode != HttpURLConnection.HTTP_NO_CONTENT) {
			String errorMsg = "Reponse Code - " + responseCode + " Error - " + this._urlConnection.getResponseMessage()
					+ " " + this.getErrorMessage();
			if (_log.isErrorEnabled()) {
				_log.error(errorMsg);
			}
			if(errorMsg.contains("Invalid object identifier"))
				throw new ObjectNotFoundException();
			else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
				throw new ObjectNotFoundException(errorMsg);
			} else {
				throw new ConnectorException(errorMsg);
			}

		}
		if (_log.isDebugEnabled()) {
			_log.debug("Exit updateGroup");
		}
		return result;

	}

	/**
	 * Delete
	 *
	 * @param req - AbstractRequest
	 *
	 * @throws ConnectorException, ObjectNotFoundException , UnsupportedOperationException - Connector exception, ObjectNotFoundException	 *            Connector exception, ObjectNotFoundException and UnsupportedOperationException
	 *
	 * @return ProvisioningResult object
	 */
	public ProvisioningResult delete(AbstractRequest req) throws ConnectorException, ObjectNotFoundException, UnsupportedOperationException {
		// DELETEs the account or group at getBaseUrl after a new init. 404 means not found, and
		// only 204 is success. Other failures may become a result set on the request, when
		// shouldRetry returns true, instead of being thrown.
		if (_log.isDebugEnabled()) {
			_log.debug("Inside delete");
		}

		String nativeIdentifier = req.getNativeIdentity();
		if(Util.isNullOrEmpty(nativeIdentifier)) {
			if (_log.isErrorEnabled()) {
				_log.error("Native identity is empty or null");
			}
			throw new ConnectorException("Operation failed. Native identity is empty or null");
		}
		ProvisioningResult result = new ProvisioningResult();
		result.setStatus(ProvisioningResult.STATUS_COMMITTED);

		try {
			init();
			String objectURL = getBaseUrl(nativeIdentifier);
			int responseCode = processUpdateRequest(objectURL, "DELETE", null, false);

			if(responseCode == HttpURLConnection.HTTP_NOT_FOUND)
			{
				throw new ObjectNotFoundException();
			}
			if (responseCode != HttpURLConnection.HTTP_NO_CONTENT) {
				String errorMsg = "HTTP not ended OK.  Reponse Code - " +
						responseCode + " Error - " + this._urlConnection.getResponseMessage()+ ". "+this.getErrorMessage();
				if (_log.isErrorEnabled()) {
					_log.error(errorMsg);
				}
				throw new ConnectorException(errorMsg);
			}

		} catch (ObjectNotFoundException e) {
			if (_log.isErrorEnabled()) {
				_log.error("Object was not found", e);
			}

			throw e;
		}
		catch (Exception e) {
			String message = getExceptionMessage(e);
			if (_log.isErrorEnabled()) {
				_log.error("Exception occurred.  " + message, e);
			}
			if(shouldRetry(e, message, result)) {
				req.setResult(result);
				return result;
			}
			else {
				throw new ConnectorException("Exception occurred.  Error message - " +
						message);
			}

		}
		if (_log.isDebugEnabled()) {
			_log.debug("Exiting delete");
		}
		return result;
	}

	/**
	 * Enable
	 *
	 * @param req - AbstractRequest
	 *
	 * @throws Exception - Any exception in input is formatted and thrown using Exception
	 *
	 * @return ProvisioningResult object
	 */
	public ProvisioningResult enable(AbstractRequest req) throws Exception {
		// Enables through enableDisable with status true. The result created here is replaced by
		// the one enableDisable returns.
		if (_log.isDebugEnabled()) {
			_log.debug("Enter enable");
		}
		ProvisioningResult result = new ProvisioningResult();
		result.setStatus(ProvisioningResult.STATUS_COMMITTED);
		String nativeIdentifier = req.getNativeIdentity();
		result = enableDisable(req, nativeIdentifier, true);
		if (_log.isDebugEnabled()) {
			_log.debug("Exit enable");
		}
		return result;
	}

	/**
	 * Disable
	 *
	 * @param req - AbstractRequest
	 *
	 * @throws Exception - Any exception in input is formatted and thrown using Exception
	 *
	 * @return ProvisioningResult object
	 */
	public ProvisioningResult disable(AbstractRequest req) throws Exception {
		// Disables through enableDisable with status false. The result created here is replaced by
		// the one enableDisable returns.
		if (_log.isDebugEnabled()) {
			_log.debug("Enter disable");
		}
		ProvisioningResult result = new ProvisioningResult();
		result.setStatus(ProvisioningResult.STATUS_COMMITTED);
		String nativeIdentifier = req.getNativeIdentity();
		result = enableDisable(req, nativeIdentifier, false);
		if (_log.isDebugEnabled()) {
			_log.debug("Exit disable");
		}
		return result;
	}

	/**
	 * Enable or Disable Azure Account
	 *
	 * @param req  request object
	 *
	 * @param nativeIdentifier  account id
	 *
	 * @param status true for enable and false for disable
	 *
	 * @throws Exception - Any exception in input is formatted and thrown using Exception
	 *
	 * @return ProvisioningResult object
	 */
	public ProvisioningResult enableDisable(AbstractRequest req, String nativeIdentifier, boolean status) throws Exception {
		// Re-reads the object and, for accounts, refuses to set accountEnabled to the value it
		// already has. It then PATCHes accountEnabled through changeStatus and applies any other
		// attribute requests through update. Groups skip the current-value check.
		if(_log.isDebugEnabled()) {
			_log.debug("Enter enableDisable");
		}
		if(Util.isNullOrEmpty(nativeIdentifier)) {
			if (_log.isErrorEnabled()) {
				_log.error("Native identity is empty or null");
			}
			throw new ConnectorException("Operation failed. Native identity is empty or null");
		}

		init();

		ProvisioningResult result = new ProvisioningResult();
		result.setStatus(ProvisioningResult.STATUS_COMMITTED);
		try {
			String objectURL = null;
			objectURL = getBaseUrl(nativeIdentifier);
			processReadRequest(objectURL);
			Map fetchedObjectMap =  new HashMap<>(_jsonObject);
			if("account".equals(_objectType))
			{
				// Example: disabling a user whose accountEnabled is already false fails with "User
				// is already disabled".
				Boolean currentStatus = (Boolean) fetchedObjectMap.get("accountEnabled");
				if(status == currentStatus)
				{
					String errorMsg = "User is already ";
					if(status) errorMsg += "enabled";
					else errorMsg += "disabled";
					throw new ConnectorException(errorMsg);
				}
			}

			changeStatus(nativeIdentifier, status);
			List<AttributeRequest> attributeReq = req.getAttributeRequests();
			if(!Util.isEmpty(attributeReq))
			{
				// update runs init again and returns its own result, which replaces this one.
				result = update(req, attributeReq);
			}

		} catch (IOException e) {
			// For IOException and ParseException the reported message comes from the last
			// connection's error body, not from the exception.
			String message = getErrorMessage();
			if (_log.isErrorEnabled()) {
				_log.error("Exception occurred.  " + message, e);
			}
			if(shouldRetry(e, message, result)) {
				req.setResult(result);
				return result;
			}
			else {
				throw new ConnectorException("Exception occurred.  Error message - " +
						message);
			}

		} catch (ParseException e) {
			String message = getErrorMessage();
			if (_log.isErrorEnabled()) {
				_log.error("Exception occurred.  " + message, e);
			}
			throw new ConnectorException("Exception occurred.  Error message - " +
					message);

		} catch (ObjectNotFoundException e) {
			if (_log.isErrorEnabled()) {
				_log.error("Object was not found", e);
			}

			throw e;
		}
		catch (Exception e) {

			String message =  getExceptionMessage(e);
			if (_log.isErrorEnabled()) {
				_log.error("Exception occurred.  " + message, e);
			}

			if(shouldRetry(e, message, result)) {
				req.setResult(result);
				return result;
			}
			else {
				throw new ConnectorException("Exception occurred.  Error message - " +
						message);
			}
		}
		if(_log.isDebugEnabled()) {
			_log.debug("Exit enableDisable");
		}

		return result;
	}

	/**
	 * Change the status of the user.
	 *
	 * @param nativeIdentifier  nativeIdentifier
	 *
	 * @param status id enabled or not
	 *
	 * @throws - Any exception occurred during processing thrown using IOException, ParseException and Exception
	 *
	 */
	void changeStatus(String nativeIdentifier, boolean status) throws IOException, ParseException, Exception
	{
		// PATCHes {"accountEnabled": status} to the object's URL. 404 means not found, and only
		// 204 is success.
		if (_log.isDebugEnabled()) {
			_log.debug("Enter changeStatus");
		}

		if (Util.isNullOrEmpty(_accessToken)) {
			init();
		}
		String objectURL = getBaseUrl(nativeIdentifier);



		StringBuffer paramBuffer = new StringBuffer();
		// create json object
		JSONObject reqObject = new JSONObject();
		reqObject.put("accountEnabled", status);
		paramBuffer.append(reqObject.toString());

		int responseCode = processUpdateRequest(objectURL, "PATCH", paramBuffer, false);

		if(responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
			throw new ObjectNotFoundException();
		}

		if (responseCode != HttpURLConnection.HTTP_NO_CONTENT) {
			String errorMsg = "HTTP not ended OK.  Reponse Code - " +
					responseCode + " Error - " + this._urlConnection.getResponseMessage() + " "+this.getErrorMessage();
			if (_log.isErrorEnabled()) {
				_log.error(errorMsg);
			}
			throw new ConnectorException(errorMsg);
		}

		if (_log.isDebugEnabled()) {
			_log.debug("Exit changeStatus");
		}
	}

	/**
	 * Set password of the Azure object
	 *
	 * @param nativeIdentifier  native identity
	 *
	 * @param item  item request
	 *
	 * @throws ConnectorException, ObjectNotFoundException , UnsupportedOperationException -
	 *            Connector exception, Object is not found and UnsupportedOperationException
	 *
	 * @return ProvisioningResult object
	 */
	public ProvisioningResult setPassword(String nativeIdentifier, AttributeRequest item) throws ConnectorException,
			ObjectNotFoundException, UnsupportedOperationException {
		// PATCHes {"passwordProfile":{"password":value,"forceChangePasswordNextLogin":flag}}. An
		// empty password marks the item's own result failed and returns null instead of throwing.
		// updateAccount ignores the return value, so that failure shows only on the item.
		if (_log.isDebugEnabled()) {
			_log.debug("Enter setPassword");
		}
		ProvisioningResult result = new ProvisioningResult();
		result.setStatus(ProvisioningResult.STATUS_COMMITTED);
		if (Util.isNullOrEmpty(nativeIdentifier)) {
			if (_log.isErrorEnabled()) {
				_log.error("Native identity is empty or null");
			}
			throw new ConnectorException("Operation failed. Native identity is empty or null");
		}
		if(Util.isNullOrEmpty(((String)item.getValue()))) {
			 String errormsg = "Password cannot be null or empty";
			if (_log.isErrorEnabled()) {
				_log.error(errormsg);
			}
			result.addError(errormsg);
			result.setStatus(ProvisioningResult.STATUS_FAILED);
			item.setResult(result);
			return null;
		}
		try {
			// init fetches a new token even when one is held.
			init();
			boolean forceChangePassword = false;
			// The preExpire attribute of the request decides whether a change is forced at next
			// login; the _forceChangePwdNextLogOn field plays no part here.
			if(item.getBoolean("preExpire"))
				forceChangePassword = true;

			String objectURL = getBaseUrl(nativeIdentifier);

			StringBuffer paramBuffer = new StringBuffer();
			// create json object
			JSONObject passwordProfileObject = new JSONObject();
			JSONObject reqObject = new JSONObject();
			reqObject.put("password", item.getValue());
			reqObject.put("forceChangePasswordNextLogin", forceChangePassword);
			passwordProfileObject.put("passwordProfile", reqObject);
			paramBuffer.append(passwordProfileObject.toString());

			int responseCode = processUpdateRequest(objectURL, "PATCH", paramBuffer, false);

			if(responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
				throw new ObjectNotFoundException();
			}

			if (responseCode != HttpURLConnection.HTTP_NO_CONTENT) {
				String errorMsg = "HTTP not ended OK.  Reponse Code - " +
						responseCode + " Error - " + this._urlConnection.getResponseMessage() + " "+this.getErrorMessage();
				if (_log.isErrorEnabled()) {
					_log.error(errorMsg);
				}
				throw new ConnectorException(errorMsg);
			}

		} catch (IOException e) {
			String message = getErrorMessage();
			if (_log.isErrorEnabled()) {
				_log.error("IOException occurred.  " + message, e);
			}
			if(shouldRetry(e, message, result)) {
				return result;
			}
			else {
				throw new ConnectorException("IOException occurred.  Error message - " +
						message);
			}

		}
		catch (ParseException e) {
			String message = getErrorMessage();
			if (_log.isErrorEnabled()) {
				_log.error("ParseException occurred.  " + message, e);
			}
			throw new ConnectorException("ParseException occurred.  Error message - " +
					message);
		}
		catch (ObjectNotFoundException e) {
			if (_log.isErrorEnabled()) {
				_log.error("Object was not found", e);
			}

			throw e;
		}
		catch (Exception e) {
			String message = getExceptionMessage(e);
			if (_log.isErrorEnabled()) {
				_log.error("Exception occurred.  " + message, e);
			}
			if(shouldRetry(e, message, result)) {
				return result;
			}
			else {
				throw new ConnectorException("Exception occurred.  Error message - " +
						message);
			}
		}
		if (_log.isDebugEnabled()) {
			_log.debug("Exit setPassword");
		}
		return result;
	}

	/**
	 * Pass rules that are attached to the Azure Active Directory connector
	 *
	 * @param operation  Type of operation
	 *
	 * @param Data  provisioning data
	 */
	private void IncludeRules(String operation, Map<String, Object> Data) throws Exception {

		// When the application has nativeRules, finds the before and after script rules for the
		// operation and puts them in Data as preScript and postScript, each with its password
		// re-encoded for the RPC. It also adds the application attributes, with secrets encoded,
		// under Application. Without nativeRules, Data stays empty and provision runs no scripts.
		if(getAttributes().containsKey("nativeRules")) {
			String strOperation = "";
			// Example: Enable maps to "rule_type_before_modify" and "rule_type_after_modify". An
			// operation whose string is Create gives "rule_type_before_Create", which is matched
			// against the rule type's message key ignoring case.
			if(operation.equalsIgnoreCase("disable") ||operation.equalsIgnoreCase("enable")||operation.equalsIgnoreCase("unlock"))
			{
				strOperation = "modify"; //Disable,Enable,Unlock operations are considered as Modify
			}
			else {
				strOperation = operation;
			}
			String strPreScriptType = "rule_type_before_" + strOperation;
			String strPostScriptType = "rule_type_after_" + strOperation;
			// When several rules match the same type, the last one in the list wins.
			for (Object strRuleName : (ArrayList) getAttributes().get("nativeRules")) {

				Rule rule = BranoBexFactory.getCurrentContext().getObject(Rule.class,
						(String) strRuleName);
				if (rule != null) {
					// On the deep copy, the password is decrypted with the current context and
					// re-encoded with RPCService.encode.
					rule = (Rule) rule.deepCopy((XMLReferenceResolver) BranoBexFactory.getCurrentContext());
					Rule.Type ruleType = rule.getType();
					String password = (String) rule.getAttributeValue("password");
					if(password != null) {
						BranoBexContext context = BranoBexFactory.getCurrentContext();
						rule.setAttribute("password", RPCService.encode(context.decrypt(password)));
					}
					if (ruleType.getMessageKey().equalsIgnoreCase(strPreScriptType)) {
						Data.put("preScript", rule);
					} else if (ruleType.getMessageKey().equalsIgnoreCase(strPostScriptType)) {
						Data.put("postScript", rule);
					}
				}
			}
			Map app = new HashMap<>();
			app = EncodePasswords();
			Data.put("Application",app);
		}
	}

	/**
	 * Get skip token from the URL
	 *
	 */
	private static String getSkipToken(String skipToken) {
		// Returns everything after the first "$skiptoken=" in the link. Example:
		// "users?$skiptoken=X'ab'" gives "X'ab'"; any parameter after the token stays attached to
		// it.
		int index = skipToken.indexOf("$skiptoken=") + new String("$skiptoken=").length();
		skipToken = skipToken.substring(index);
		return skipToken;
	}

    /**
     * Builds a descriptive name for a partition.
     */
    private String getPartitionName(String type, int currentPartition,
                                    int total, String filterString) {
        // Example: ("account", 0, 3, "f") gives "Account partition 1 of 3. Filter = f".
        if (_log.isDebugEnabled())
            _log.debug("Inside getPartitionName");
        return capitalize(type) + " partition " +
        (currentPartition+1) + " of " + total +
        ". Filter = " + filterString;
    }

    /**
     * This method form base url
     *
     * @param id
     * @return
     */
    private String getBaseUrl(String id) {
        // Example: account id 123 gives the Graph base, the domain, "users/123" and
        // "?api-version=1.5". Returns null for an empty id, and for object types other than
        // account and group (compared ignoring case).
        String endPoint = null;

        if (Util.isNotNullOrEmpty(id)) {
            if (_objectType.equalsIgnoreCase("account")) {
                endPoint = "https://graph.windows.net/" + _domainName + "/"
                        + "users" + "/" + id;
            } else if (_objectType.equalsIgnoreCase("group")) {
                endPoint = "https://graph.windows.net/" + _domainName + "/"
                        + "groups" + "/" + id;
            }

            if (Util.isNotNullOrEmpty(endPoint)) {
                endPoint +=
                        "?" + "api-version" + "=" +
                        _api_version;
            }
        }

        return endPoint;
    }

    /**
     * This method create filter string to search for object
     *
     * @param objAttrName
     * @param newValue
     */
    private void constructGetObjectFilter(String objAttrName, String newValue) {
        // Example: a group named O'Neil with no partitions gives "( securityEnabled eq true ) and
        // ( displayName eq 'O''Neil' )". Any partition filters are ANDed on as one bracketed OR
        // group.
        if (_log.isDebugEnabled())
            _log.debug("Enter constructGetObjectFilter");

        String filterString = null;
        // Single quotes are doubled so the value stays one string literal in the filter.
        newValue = newValue.replace("'", "''");
        if (_objectType.equalsIgnoreCase("group")) {
            filterString =
                    "( " + DEFAULT_GROUP_FILTER + " )" + " and " + "( " +
                            objAttrName + " eq " +
                            "'" + newValue +
                            "'" + " )";
        } else {
            filterString =
                    objAttrName + " eq " + "'" +
                            newValue +
                            "'";
        }

        String searchString = appendFilterStrings();
        if (Util.isNotNullOrEmpty(searchString)) {
            filterString += " and " + "( " + searchString + " )";
        }

        if (Util.isNotNullOrEmpty(filterString))
            _filter = filterString;
        if (_log.isDebugEnabled())
            _log.debug("Exit constructGetObjectFilter");
    }

    /**
     * This method form search string to search for object
     *
     * @return
     */
    private String appendFilterStrings() {
        // ORs the non-empty entries of userPartitions (groupPartitions for non-accounts), each in
        // brackets. Example: ["a", "", "b"] gives "( a ) or ( b )". With no usable entry the
        // result is null.
        if (_log.isDebugEnabled())
            _log.debug("Enter appendFilterStrings");

        String partitionName = "userPartitions";

        if (!_objectType.equalsIgnoreCase("account")) {
            partitionName = "groupPartitions";
        }

        List partitionFilters =
            (List)getAttribute(partitionName);
        String searchString = null;

        if (!Util.isEmpty(partitionFilters)) {
            for (int i = 0; i < partitionFilters.size(); i++) {
                String filterVal = (String)partitionFilters.get(i);
                if (Util.isNotNullOrEmpty(filterVal)) {
                    if (Util.isNotNullOrEmpty(searchString)) {
                        searchString = searchString + " or " + "( " +
                                filterVal + " )";
                    } else {
                        searchString = "( " + filterVal + " )";
                    }
                }
            }
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit appendFilterStrings");

        return searchString;
    }

    /**
     * This method capitalizes given string
     *
     * @param line
     * @return
     */
    private String capitalize(String line) {
        // Upper-cases the first character only. An empty string throws
        // StringIndexOutOfBoundsException.
        return Character.toUpperCase(line.charAt(0)) + line.substring(1);
    }

    /**
     * This method calls IQ service to perform action
     *
     * @param Data map contains all field as key and value field in map
     * @param ruleType
     * @return
     * @throws Exception
     */
    public RpcResponse callIQService(Map<String, Object> Data, String ruleType) throws Exception {
        // Runs the given rule type as a method of the ScriptExecutor RPC service, with Data as its
        // arguments. The connection from getService is closed even when execute throws.
        if (_log.isDebugEnabled())
            _log.debug("Enter callIQService");

        RPCService service = getService();
        RpcRequest request = new RpcRequest("ScriptExecutor", ruleType, Data);
        RpcResponse response;
        try {
            response = service.execute(request);
        } finally {
            service.close();
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit callIQService");

        return response;
    }

    /**
     * This method returns service object for IQ Service
     *
     * @return
     * @throws ConnectorException
     */
    protected RPCService getService() throws ConnectorException {
        // Builds an RPC client from the IQServiceHost and IQServicePort attributes. A missing port
        // means 5050, and a present port must be a numeric string. An empty host is an error.
        if (_log.isDebugEnabled())
            _log.debug("Enter getService");

        String host = null;
        int port =
            5050;
        try {
            host =
                    (String)getAttribute("IQServiceHost");
            port =
                    (getAttribute("IQServicePort")) != null ?
                    Integer.parseInt((String)getAttribute("IQServicePort")) :
                    5050;
        } catch (Exception ex) {
            throw new ConnectorException(ex);
        }
        if (Util.isNullOrEmpty(host)) {
            if (_log.isErrorEnabled())
                _log.error("IQservice host value is empty.");

            throw new ConnectorException("IQservice host value is empty.");
        }
        RPCService service = new RPCService(host, port);

        if (_log.isDebugEnabled())
            _log.debug("Exit getService");

        return service;
    }

    /**
     * This method maps the SKU ID to sku name
     *
     * @param skuId
     * @return
     */
    public String getSkuName(String skuId) {
        // Searches the subscribed SKUs one by one for a skuId, ignoring case, and returns its
        // skuPartNumber or null. getSubscribedSku may issue a Graph read when nothing is loaded
        // yet.
        if (_log.isDebugEnabled())
            _log.debug("Enter getSkuName");

        String skuName = null;
        List subscribedSkus = new ArrayList();
        subscribedSkus = getSubscribedSku();
        if (subscribedSkus.size() > 0) {
            for (Iterator it = subscribedSkus.iterator(); it.hasNext(); ) {
                Map singlePack = (Map)it.next();
                if (singlePack.get("skuId").toString().equalsIgnoreCase(skuId)) {
                    skuName =
                            (String)singlePack.get("skuPartNumber");
                    return skuName;
                }
            }
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit getSkuName");

        return skuName;
    }

    /**
     * This method maps the SKU name to sku ID
     *
     * @param skuName
     * @return
     */
    public String getSkuId(String skuName) {
        // Reverse of getSkuName: finds the first SKU whose skuPartNumber equals the name, ignoring
        // case, and returns its skuId or null.
        if (_log.isDebugEnabled())
            _log.debug("Enter getSkuId");

        String skuId = null;
        List subscribedSkus = new ArrayList();
        subscribedSkus = getSubscribedSku();
        if (subscribedSkus.size() > 0) {
            for (Iterator it = subscribedSkus.iterator(); it.hasNext(); ) {
                Map singlePack = (Map)it.next();
                if (singlePack.get("skuPartNumber").toString().equalsIgnoreCase(skuName)) {
                    skuId =
                            (String)singlePack.get("skuId");
                    return skuId;
                }
            }
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit getSkuId");

        return skuId;
    }

    /**
     * This method map service plan ID to service plane name
     *
     * @param tempList
     * @param servicePlanId
     * @return
     */
    public String getPlanName(Map<String, String> tempList,
                              String servicePlanId, String assignedLicenseId, Map<String, String> disabledLicenseWithSku) {
        // Resolves a service plan ID to "licenseName : planName". tempList maps the user's license
        // IDs to their names, so only those licenses are searched. assignedLicenseId narrows the
        // search to one license. disabledLicenseWithSku skips a plan under the license that
        // disables it, while other licenses are still searched. Example: license L named A holding
        // plan P named B gives "A : B".
        if (_log.isDebugEnabled())
            _log.debug("Enter getPlanName");

        String planName = null;
        List subscribedSkus = new ArrayList();
        subscribedSkus = getSubscribedSku();
        if (subscribedSkus.size() > 0) {
            for (Iterator it = subscribedSkus.iterator(); it.hasNext(); ) {
                Map singlePack = (Map)it.next();
                String skuId = singlePack.get("skuId").toString();

                if (tempList.containsKey(skuId)) {
                    //If assignedLicenseId is provided then check with assigned Id
                    if (Util.isNotNullOrEmpty(assignedLicenseId) && !assignedLicenseId.equalsIgnoreCase(skuId)) {
                        continue;
                    }

                    List servicePlans = new ArrayList();
                    servicePlans =
                            (List)singlePack.get("servicePlans");
                    for (Iterator plansIterator = servicePlans.iterator();
                         plansIterator.hasNext(); ) {
                        Map planObj = (Map)plansIterator.next();
                        String planId =
                            ((String)planObj.get("servicePlanId")).toString();
                        String servicePlanName =
                            ((String)planObj.get("servicePlanName")).toString();
                        if (planId.equalsIgnoreCase(servicePlanId)) {
                            //If the service plan is disabled then don't set it into the plan Name to be added to entitlements
                            if(!Util.isEmpty(disabledLicenseWithSku) && disabledLicenseWithSku.containsKey(planId) && disabledLicenseWithSku.get(planId).equals(skuId))
                                continue;

                            planName = tempList.get(skuId) + " : " + servicePlanName;
                            return planName;
                        }
                    }
                }
            }
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit getPlanName");

        return planName;
    }

    /**
     * This methods returns all Subscribed SKUs
     *
     * @return
     */
    public List<Map<String,Object>> getSubscribedSku() {
        // Prefers SKUs already in _licenseList, then an application attribute named
        // subscribedSkus, then a new populateLicenseDetail read. A failed read is logged and an
        // empty list is returned.
        if (_log.isDebugEnabled())
            _log.debug("Enter getSubscribedSku");

        List subscribedSkus = new ArrayList();
        if (!Util.isEmpty(_licenseList)) {
            subscribedSkus = _licenseList;
        } else if (getAttribute("subscribedSkus") != null) {
            subscribedSkus = (List)getAttribute("subscribedSkus");
        } else {
            try {
                populateLicenseDetail();

                subscribedSkus = _licenseList;
            } catch (Exception ex) {
                if (_log.isErrorEnabled())
                    _log.error("Exception occurred while getting license details. ",
                               ex);
            }
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit getSubscribedSku");

        return subscribedSkus;
    }

    /**
     * This method update JSONObject using ProvisioningPlan object
     *
     * @param item ProvisioningPlan AttributeRequest
     * @param jsonReqObject
     * @throws ConnectorException
     */
    public JSONObject handleGenericAttribute(ProvisioningPlan.AttributeRequest item,
                                         JSONObject jsonReqObject) throws ConnectorException {
        // Adds one plain attribute to the JSON body and returns the same object. displayName,
        // mailNickname, userPrincipalName and password must be non-empty. immutableID,
        // isFederatedDomain and accountEnabled are also recorded in fields; the first two are not
        // put into the body here.
        if (_log.isDebugEnabled())
            _log.debug("Enter handleGenericAttribute");

        JSONObject passwordObject = null;
        String name = item.getName();
        Object itemValue = item.getValue();

        if (Util.isNullOrEmpty(name)) {
            if (_log.isInfoEnabled())
                _log.info("AttributeRequest name is null or emtpy");

            //Do nothing for null or empty AttributeRequest
            return jsonReqObject;
        }

        // The password goes into a passwordProfile object whose forceChangePasswordNextLogin is
        // the field value at that moment. A later forceChangePasswordNextLogin item patches the
        // existing profile, so either order gives the same body.
        if (name.equalsIgnoreCase("password")) {
            if (Util.isNotNullOrEmpty((String)itemValue)) {
                //Create password object
                passwordObject =
                        new JSONObject();
                passwordObject.put("password", itemValue);
            } else {
                if (_log.isErrorEnabled())
                    _log.error("Password can not be empty or null");

                throw new ConnectorException("Password can not be empty or null");
            }
        } else if (name.equalsIgnoreCase("displayName")) {
            if (Util.isNotNullOrEmpty((String)itemValue)) {
                jsonReqObject.put(name, itemValue);
            } else {
                if (_log.isErrorEnabled())
                    _log.error("Display name can not be empty or null");

                throw new ConnectorException("Display name can not be empty or null");
            }
        } else if (name.equalsIgnoreCase("mailNickname")) {
            if (Util.isNotNullOrEmpty((String)itemValue)) {
                jsonReqObject.put(name, itemValue);
            } else {
                if (_log.isErrorEnabled())
                    _log.error("Mail nickname can not be empty or null");

                throw new ConnectorException("Mail nickname can not be empty or null");
            }
        } else if (name.equalsIgnoreCase("userPrincipalName")) {
            if (Util.isNotNullOrEmpty((String)itemValue)) {
                jsonReqObject.put(name, itemValue);
            } else {
                if (_log.isErrorEnabled())
                    _log.error("UserPrincipalName can not be empty or null");

                throw new ConnectorException("UserPrincipalName can not be empty or null");
            }
        } else if (name.equalsIgnoreCase("accountEnabled")) {
            _accountEnabled = (Boolean)itemValue;
            jsonReqObject.put(name, _accountEnabled);
        } else if (name.equalsIgnoreCase("forceChangePasswordNextLogin")) {
            // A null value counts as false.
            _forceChangePwdNextLogOn =
                    (Boolean)itemValue != null ? (Boolean)itemValue : false;

            if (jsonReqObject.containsKey("passwordProfile")) {
                JSONObject passwordProfileObject =
                    (JSONObject)jsonReqObject.get("passwordProfile");
                if (passwordProfileObject != null) {
                    passwordProfileObject.put("forceChangePasswordNextLogin",
                                              _forceChangePwdNextLogOn);
                    jsonReqObject.put("passwordProfile",
                                      passwordProfileObject);
                }
            }
        } else if (name.equalsIgnoreCase("usageLocation")) {
            if (Util.isNotNullOrEmpty((String)itemValue)) {
                String stringVal = itemValue.toString();
                // Example: "X;US" keeps "US", the text after the first semicolon.
                if (stringVal.contains(";")) {
                    int index = stringVal.indexOf(";") + 1;
                    itemValue = stringVal.substring(index);
                }
                jsonReqObject.put("usageLocation", itemValue);
            }
        } else if (name.equalsIgnoreCase("immutableID")) {
            if (itemValue != null && Util.isNotNullOrEmpty(itemValue.toString())) {
                _immutableID = (String)itemValue;
            }
        } else if (name.equalsIgnoreCase("isFederatedDomain")) {
            // The value is unboxed from Boolean, so a null value throws here.
            _isFederatedDomain = (Boolean)itemValue;
        } else if (itemValue != null) {
            jsonReqObject.put(name, itemValue);
        }

        if (passwordObject != null) {
            passwordObject.put("forceChangePasswordNextLogin",
                               _forceChangePwdNextLogOn);
            jsonReqObject.put("passwordProfile", passwordObject);
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit handleGenericAttribute");

        return jsonReqObject;
    }

	/**
	 * Same conversion as in createAccount. Braces around the value are removed, and a GUID becomes
	 * Base64 of its GUID byte order. A value that is not a GUID is returned trimmed, with any
	 * braces kept. A null exception message is treated as a real argument error.
	 */
	private String toImmutableIdValue(String immutableID) throws Exception {
		String tempImmutableId = immutableID.trim();
		if (immutableID.startsWith("{") && immutableID.endsWith("}")) {
			tempImmutableId = tempImmutableId.replace("{", "").replace("}", "");
		}
		try {
			UUID uuidObject = UUID.fromString(tempImmutableId.trim());
			return new String(Base64.encodeBase64(UuidToGuidByteArray(uuidObject)), "UTF-8");
		} catch (IllegalArgumentException argExp) {
			if (argExp.getMessage() == null || !argExp.getMessage().toLowerCase().contains("invalid uuid string")) {
				throw new ConnectorException("Failed to convert to GUID format. " + getExceptionMessage(argExp));
			}
			// A non GUID value is sent trimmed as is
			return immutableID.trim();
		}
	}

	/**
	 * Stores a new random UUID in its 36-character text form; createAccount and updateAccount
	 * convert it afterwards.
	 */
	private void generateImmutableID() throws Exception {
		try{
			String immutableID = UUID.randomUUID().toString();
			if(Util.isNotNullOrEmpty(immutableID))
				_immutableID = immutableID;
		}catch(Exception exp){
			if(_log.isErrorEnabled())
				_log.error("Error occurred while genrating immutableId", exp);
			throw new ConnectorException("Error occurred while genrating immutableId. " + getExceptionMessage(exp));
		}
	}

	/**
	 * Splits a multi-valued request into single-value requests and dispatches each one by
	 * attribute name. Each error is added to both the item's own result and the overall result,
	 * and shouldRetry is given the item result. The item result is set after each value, so in the
	 * end it holds every error of the item.
	 */
	private void handleEntitlementReq(String nativeIdentifier, AttributeRequest item, ProvisioningResult result,
			String attributeName) throws Exception {
		if(_log.isDebugEnabled())
			_log.debug("Enter handleEntitlementReq");
		
		ProvisioningResult itemResult = new ProvisioningResult();
		itemResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
		String errorMsg = null;		
		List itemList = null;

		if(item.getValue() instanceof List) {
			List valueList = (List) item.getValue();
			itemList = handleListValue(valueList, item.getName(), item.getOperation());
		}
		else {
			itemList = new ArrayList();
			itemList.add(item);		
		}				
		
		// An attributeName outside the four handled names leaves errorMsg null, so nothing is
		// recorded.
		for(AttributeRequest singleItem : (List<AttributeRequest>)itemList) {
			if(attributeName.equalsIgnoreCase("groups"))
				errorMsg = addRemoveEntitlement(nativeIdentifier, singleItem, "group");
			else if(attributeName.equalsIgnoreCase("roles"))
				errorMsg = addRemoveEntitlement(nativeIdentifier, singleItem, "role");
			else if(attributeName.equalsIgnoreCase("assignedLicenses"))
				errorMsg = addRemoveSku(nativeIdentifier, singleItem);
			else if(attributeName.equalsIgnoreCase("assignedPlans"))
				errorMsg = addRemoveLicensePlan(nativeIdentifier, singleItem);
			
			if (Util.isNotNullOrEmpty(errorMsg)) {				
				itemResult.addError(errorMsg);
				result.addError(errorMsg);
				shouldRetry(null, errorMsg, itemResult);
			}
			item.setResult(itemResult);
		}
		
		if(_log.isDebugEnabled())
			_log.debug("Exit handleEntitlementReq");
	}

	/**
	 * Rewrites the whole otherMails list with one PATCH. A string value is split on semicolons,
	 * and with isModify the current list is read first. Add sends the requested mails followed by
	 * the existing ones. Remove drops each requested mail from the existing list, ignoring case,
	 * records an error for each one not found, and sends what remains.
	 */
	private void setOtherMail(String natvieIdentifier, AttributeRequest itemObject, boolean isModify, ProvisioningResult result) {
		if(_log.isDebugEnabled())
			_log.debug("Enter setOtherMail");
		Object itemValue = itemObject.getValue();
		Operation op = itemObject.getOperation();
		List existingValue = null;
		List otherMails = new ArrayList();
		StringBuffer paramBuffer = new StringBuffer();
		int responseCode = -1;
		String objectURL = getBaseUrl(natvieIdentifier);
		try {
			if(itemValue != null && itemValue instanceof String && Util.isNotNullOrEmpty(itemValue.toString())){
				// Example: "a;b" gives [a, b]; a value without a semicolon gives a one-element
				// list.
				String stringVal = itemValue.toString();
				if(stringVal.contains(";"))
					otherMails.addAll(Arrays.asList(stringVal.split(";")));
				else
					otherMails.add(stringVal);				
			}else{
				otherMails = (List) itemValue;
			}
			
			if(isModify) {
				processReadRequest(objectURL);
				Map fetchedObjectMap = new HashMap(_jsonObject);
				if(!Util.isEmpty(fetchedObjectMap) && fetchedObjectMap.containsKey("otherMails"))
					existingValue = (List) fetchedObjectMap.get("otherMails");
			}
			
			// Add does not remove duplicates, so a mail already present is sent twice.
			if(op.equals(Operation.Add)) {
				if(!Util.isEmpty(existingValue))
					otherMails.addAll(existingValue);
			}else if(op.equals(Operation.Remove)) {
				if(!Util.isEmpty(existingValue)){
					for(String mail : (List<String>)otherMails) {
						boolean found = false;
						String matchedMail = null;
						for(String strMail : (List<String>)existingValue){
							if(strMail.equalsIgnoreCase(mail)){
								found = true;
								matchedMail = strMail;
								break;
							}
						}
						if(found)
							existingValue.remove(matchedMail);
						else
							result.addError("Existing otherMail list doesn't contain " + mail);
					}
					otherMails = existingValue;
				}else
					result.addError("Invalid operation, otherMails is not set for the user " + natvieIdentifier);	
			}
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("otherMails", otherMails);
			paramBuffer.append(jsonObject.toString());

			responseCode = processUpdateRequest(objectURL, "PATCH", paramBuffer, false);
			HttpURLConnection connection = _urlConnection;

			// Only 204 is success; other codes add an error to the result instead of throwing.
			if(responseCode != HttpURLConnection.HTTP_NO_CONTENT) {
				String errorMsg = "Error occurred while setting 'otherMails' value. ResponseCode: " +
										responseCode +
										" " +
										getErrorMessage();
				if(_log.isDebugEnabled())
					_log.debug(errorMsg);
				result.addError(errorMsg);
			}
		}catch(Exception exp) {
			if(_log.isErrorEnabled())
				_log.error("Error occurred while setting 'otherMails'. ", exp);
			result.addError("Error occurred while setting 'otherMails. " + getExceptionMessage(exp));
		}

		if(_log.isDebugEnabled())
			_log.debug("Exit setOtherMail");
	}

	/**
	 * Makes one AttributeRequest per non-empty value, with the same name and operation. Empty
	 * values, or an empty name, produce nothing.
	 */
	private List<AttributeRequest> handleListValue(List<String> objectList, String name, Operation op) {
		if(_log.isDebugEnabled())
			_log.debug("Enter handleListValue");
		List listOfItem = new ArrayList();
		for(String objValue : objectList){
			if(!Util.isNotNullOrEmpty(objValue) || !Util.isNotNullOrEmpty(name))
				continue;
			AttributeRequest item = new AttributeRequest(name, op, objValue);
			listOfItem.add(item);
		}
		if(_log.isDebugEnabled())
			_log.debug("Exit handleListValue");
		return listOfItem;
	}

	/**
	 * Writes the UUID big-endian into 16 bytes, then reverses bytes 0 to 3 and swaps bytes 4 and
	 * 5, then 6 and 7. Example: 00112233-4455-6677-8899-aabbccddeeff becomes 33 22 11 00 55 44 77
	 * 66 88 99 aa bb cc dd ee ff.
	 */
	private byte[] UuidToGuidByteArray(java.util.UUID uuid){
		if(_log.isDebugEnabled())
			_log.debug("Enter UuidToGuidByteArray");
		ByteBuffer bytebuffObj = ByteBuffer.wrap(new byte[16]);
		bytebuffObj.putLong(uuid.getMostSignificantBits());
		bytebuffObj.putLong(uuid.getLeastSignificantBits());
		byte[] guidFormatObj = bytebuffObj.array();
		// Reverse the byte order of the first three GUID fields (little-endian layout)
		byte swap = guidFormatObj[0];
		guidFormatObj[0] = guidFormatObj[3];
		guidFormatObj[3] = swap;
		swap = guidFormatObj[1];
		guidFormatObj[1] = guidFormatObj[2];
		guidFormatObj[2] = swap;
		swap = guidFormatObj[4];
		guidFormatObj[4] = guidFormatObj[5];
		guidFormatObj[5] = swap;
		swap = guidFormatObj[6];
		guidFormatObj[6] = guidFormatObj[7];
		guidFormatObj[7] = swap;
		if(_log.isDebugEnabled())
			_log.debug("Exit UuidToGuidByteArray");
		return guidFormatObj;
	}

	/**
	 * Every request that is not an AccountRequest is treated as a group request.
	 */
	private Schema getSchema(AbstractRequest req) {
		Schema schema;
		if(req instanceof AccountRequest)
			schema = getApplication().getSchema(Application.SCHEMA_ACCOUNT);
		else
			schema = getApplication().getSchema(Application.SCHEMA_GROUP);
		return schema;		
	}

	/**
	 * Returns the attributes of a deep copy of the application, with password and clientSecret
	 * passed through RPCService.encode, for sending with script calls.
	 */
	private Map<String,Object> EncodePasswords() throws Exception{
		Map app = new HashMap();
		Application appObj = (Application) getApplication().deepCopy((XMLReferenceResolver) BranoBexFactory.getCurrentContext());
		app = appObj.getAttributes();
			if(app.get("password")!=null)
			{
				String encodedValue = RPCService.encode(app.get("password").toString());
				app.put("password", encodedValue);
			}
			if(app.get("clientSecret")!=null){
				String encodedValue = RPCService.encode(app.get("clientSecret").toString());
				app.put("clientSecret", encodedValue);
			}
		return app;
	}
	
	/**
	 * Adds the message as an error, marks the result failed and logs it.
	 */
	public void setErrorMessage(String errorMSg,ProvisioningResult result)
	{
			result.addError(errorMSg);
			result.setStatus(ProvisioningResult.STATUS_FAILED);
			
			if(_log.isErrorEnabled()){
				_log.error(errorMSg);
				}
	}
	
	/**
	 * Prefers the cause's toString, then the message, then the exception's own toString. Example:
	 * a wrapper around IOException("x") gives "java.io.IOException: x", not the wrapper's message.
	 */
	public String getExceptionMessage(Exception expObj)
	{
		String message = null;
		message = ((expObj.getCause() != null) ? expObj.getCause().toString() : ((expObj.getMessage() != null) ? expObj.getMessage() : expObj.toString()));
		return message;
	}

	/**
	 * Static descriptors, one per makeSJP call in ajc$preClinit. Each names a constructor, method
	 * or the static initializer of this class by kind and signature.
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
	private static JoinPoint.StaticPart ajc$tjp_14;
	private static JoinPoint.StaticPart ajc$tjp_15;
	private static JoinPoint.StaticPart ajc$tjp_16;
	private static JoinPoint.StaticPart ajc$tjp_17;
	private static JoinPoint.StaticPart ajc$tjp_18;
	private static JoinPoint.StaticPart ajc$tjp_19;
	private static JoinPoint.StaticPart ajc$tjp_20;
	private static JoinPoint.StaticPart ajc$tjp_21;
	private static JoinPoint.StaticPart ajc$tjp_22;
	private static JoinPoint.StaticPart ajc$tjp_23;
	private static JoinPoint.StaticPart ajc$tjp_24;
	private static JoinPoint.StaticPart ajc$tjp_25;
	private static JoinPoint.StaticPart ajc$tjp_26;
	private static JoinPoint.StaticPart ajc$tjp_27;
	private static JoinPoint.StaticPart ajc$tjp_28;
	private static JoinPoint.StaticPart ajc$tjp_29;
	private static JoinPoint.StaticPart ajc$tjp_30;
	private static JoinPoint.StaticPart ajc$tjp_31;
	private static JoinPoint.StaticPart ajc$tjp_32;
	private static JoinPoint.StaticPart ajc$tjp_33;
	private static JoinPoint.StaticPart ajc$tjp_34;
	private static JoinPoint.StaticPart ajc$tjp_35;
	private static JoinPoint.StaticPart ajc$tjp_36;
	private static JoinPoint.StaticPart ajc$tjp_37;
	private static JoinPoint.StaticPart ajc$tjp_38;
	private static JoinPoint.StaticPart ajc$tjp_39;
	private static JoinPoint.StaticPart ajc$tjp_40;
	private static JoinPoint.StaticPart ajc$tjp_41;
	private static JoinPoint.StaticPart ajc$tjp_42;
	private static JoinPoint.StaticPart ajc$tjp_43;
	private static JoinPoint.StaticPart ajc$tjp_44;
	private static JoinPoint.StaticPart ajc$tjp_45;
	private static JoinPoint.StaticPart ajc$tjp_46;
	private static JoinPoint.StaticPart ajc$tjp_47;
	private static JoinPoint.StaticPart ajc$tjp_48;
	private static JoinPoint.StaticPart ajc$tjp_49;
	private static JoinPoint.StaticPart ajc$tjp_50;
	private static JoinPoint.StaticPart ajc$tjp_51;
	private static JoinPoint.StaticPart ajc$tjp_52;
	private static JoinPoint.StaticPart ajc$tjp_53;
	private static JoinPoint.StaticPart ajc$tjp_54;
	private static JoinPoint.StaticPart ajc$tjp_55;
	private static JoinPoint.StaticPart ajc$tjp_56;
	private static JoinPoint.StaticPart ajc$tjp_57;
	private static JoinPoint.StaticPart ajc$tjp_58;
	private static JoinPoint.StaticPart ajc$tjp_59;
	private static JoinPoint.StaticPart ajc$tjp_60;
	private static JoinPoint.StaticPart ajc$tjp_61;
	private static JoinPoint.StaticPart ajc$tjp_62;
	private static JoinPoint.StaticPart ajc$tjp_63;

	// Builds the AspectJ join point descriptors for the woven members of this class.
	private static void ajc$preClinit() {
		// Each makeSJP call pairs a join point kind with a signature. makeMethodSig takes
		// modifiers, name, declaring type, parameter types, parameter names, exception types and
		// return type, in that order.
		Factory factory = new Factory("AzureADConnector.java", AzureADConnector.class);
		// The modifier strings are hexadecimal java.lang.reflect.Modifier flags: "1" is public,
		// "2" private, "4" protected, "0" package access and "8" static. Parameter types and
		// parameter names are parallel colon-separated lists, so "branobex.object.Application"
		// pairs with "application". The trailing integer is the source position recorded for this
		// join point.
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.AzureADConnector", "branobex.object.Application", "application", ""), 74);
		// Assignments follow the text order of the field names (1, then 10 to 19, then 2 and so
		// on), and each of the 64 fields is still set exactly once.
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "close", "branobex.connector.AzureADConnector", "", "", "", "void"), 217);
		ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getMap", "branobex.connector.AzureADConnector", "", "", "java.lang.Exception", "void"), 666);
		ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buildUserObject", "branobex.connector.AzureADConnector", "java.util.Map", "map", "java.lang.Exception", "java.util.Map"), 780);
		ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getLicense", "branobex.connector.AzureADConnector", "java.util.Map:boolean", "map:useId", "", "java.util.Map"), 827);
		ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "processGroupMembership", "branobex.connector.AzureADConnector", "java.util.Map", "map", "java.lang.Exception", "java.util.Map"), 934);
		ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buildGroupObject", "branobex.connector.AzureADConnector", "java.util.Map", "map", "", "java.util.Map"), 1026);
		ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "processReadRequest", "branobex.connector.AzureADConnector", "java.lang.String", "urlString", "java.io.IOException:org.json.simple.parser.ParseException:branobex.connector.ConnectorException", "void"), 1055);
		ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "processRead", "branobex.connector.AzureADConnector", "java.lang.String", "urlString", "java.io.IOException:org.json.simple.parser.ParseException:java.lang.Exception", "boolean"), 1106);
		ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "processUpdateRequest", "branobex.connector.AzureADConnector", "java.lang.String:java.lang.String:java.lang.StringBuffer:boolean", "urlString:requestType:paramBuffer:encoded", "java.io.IOException:org.json.simple.parser.ParseException:branobex.connector.ConnectorException", "int"), 1202);
		ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "processResponse", "branobex.connector.AzureADConnector", "", "", "java.io.IOException:org.json.simple.parser.ParseException:branobex.connector.ConnectorException", "void"), 1259);
		ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getErrorMessage", "branobex.connector.AzureADConnector", "", "", "branobex.connector.ConnectorException", "java.lang.String"), 1282);
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "testConfiguration", "branobex.connector.AzureADConnector", "", "", "branobex.connector.ConnectorException", "void"), 233);
		ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "populateLicenseDetail", "branobex.connector.AzureADConnector", "", "", "java.lang.Exception:org.json.simple.parser.ParseException", "void"), 1358);
		ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoleId", "branobex.connector.AzureADConnector", "java.lang.String", "roleDisplayName", "java.lang.Exception:org.json.simple.parser.ParseException", "java.lang.String"), 1397);
		ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "provision", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan", "plan", "branobex.connector.ConnectorException:branobex.tools.GeneralException", "branobex.object.ProvisioningResult"), 1537);
		ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "create", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest:java.util.List", "req:attrRequests", "branobex.connector.ConnectorException:branobex.connector2.ObjectAlreadyExistsException:java.lang.UnsupportedOperationException", "branobex.object.ProvisioningResult"), 1682);
		ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createAccount", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest:java.util.List", "req:items", "java.lang.Exception:org.json.simple.parser.ParseException", "branobex.object.ProvisioningResult"), 1738);
		ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createGroup", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest:java.util.List", "req:items", "java.lang.Exception", "branobex.object.ProvisioningResult"), 1853);
		ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addRemoveEntitlement", "branobex.connector.AzureADConnector", "java.lang.String:branobex.object.ProvisioningPlan$AttributeRequest:java.lang.String", "nativeID:item:objectType", "java.lang.Exception", "java.lang.String"), 1936);
		ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addRemoveLicensePlan", "branobex.connector.AzureADConnector", "java.lang.String:branobex.object.ProvisioningPlan$AttributeRequest", "nativeId:item", "branobex.connector.ObjectNotFoundException:java.lang.Exception", "java.lang.String"), 2003);
		ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addRemoveSku", "branobex.connector.AzureADConnector", "java.lang.String:branobex.object.ProvisioningPlan$AttributeRequest", "nativeId:item", "java.lang.Exception", "java.lang.String"), 2072);
		ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCurrentLicenseStatus", "branobex.connector.AzureADConnector", "java.lang.String", "nativeId", "branobex.connector.ObjectNotFoundException:java.lang.Exception", "java.util.Map"), 2138);
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "init", "branobex.connector.AzureADConnector", "", "", "java.lang.Exception", "void"), 273);
		ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "manageLicensePlan", "branobex.connector.AzureADConnector", "java.lang.String:java.lang.String:java.util.List:java.util.List:java.util.List:java.lang.String", "nativeId:compositePlanName:assignedLicense:assignedPlans:disabledPlans:reqType", "java.lang.Exception", "branobex.object.ProvisioningResult"), 2180);
		ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "update", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest:java.util.List", "req:items", "java.lang.Exception", "branobex.object.ProvisioningResult"), 2303);
		ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateAccount", "branobex.connector.AzureADConnector", "java.lang.String:java.util.List", "nativeIdentifier:items", "java.lang.Exception", "branobex.object.ProvisioningResult"), 2334);
		ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateGroup", "branobex.connector.AzureADConnector", "java.lang.String:java.util.List", "nativeIdentifier:items", "java.io.IOException:java.lang.Exception", "branobex.object.ProvisioningResult"), 2459);
		ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "delete", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest", "req", "branobex.connector.ConnectorException:branobex.connector.ObjectNotFoundException:java.lang.UnsupportedOperationException", "branobex.object.ProvisioningResult"), 2504);
		ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enable", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest", "req", "java.lang.Exception", "branobex.object.ProvisioningResult"), 2550);
		ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "disable", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest", "req", "java.lang.Exception", "branobex.object.ProvisioningResult"), 2564);
		ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableDisable", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest:java.lang.String:boolean", "req:nativeIdentifier:status", "java.lang.Exception", "branobex.object.ProvisioningResult"), 2576);
		ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "changeStatus", "branobex.connector.AzureADConnector", "java.lang.String:boolean", "nativeIdentifier:status", "java.io.IOException:org.json.simple.parser.ParseException:java.lang.Exception", "void"), 2652);
		ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPassword", "branobex.connector.AzureADConnector", "java.lang.String:branobex.object.ProvisioningPlan$AttributeRequest", "nativeIdentifier:item", "branobex.connector.ConnectorException:branobex.connector.ObjectNotFoundException:java.lang.UnsupportedOperationException", "branobex.object.ProvisioningResult"), 2680);
		ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getAccessToken", "branobex.connector.AzureADConnector", "", "", "branobex.connector.ConnectorException", "void"), 321);
		ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "IncludeRules", "branobex.connector.AzureADConnector", "java.lang.String:java.util.Map", "operation:Data", "java.lang.Exception", "void"), 2758);
		// Modifier "a" is hexadecimal 10, the sum of 8 (static) and 2 (private), matching the
		// private static getSkipToken.
		ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getSkipToken", "branobex.connector.AzureADConnector", "java.lang.String", "skipToken", "", "java.lang.String"), 2799);
		ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getPartitionName", "branobex.connector.AzureADConnector", "java.lang.String:int:int:java.lang.String", "type:currentPartition:total:filter", "", "java.lang.String"), 2812);
		ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getBaseUrl", "branobex.connector.AzureADConnector", "java.lang.String", "id", "", "java.lang.String"), 2821);
		ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "constructGetObjectFilter", "branobex.connector.AzureADConnector", "java.lang.String:java.lang.String", "attributeName:id", "", "void"), 2841);
		ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "appendFilterStrings", "branobex.connector.AzureADConnector", "", "", "", "java.lang.String"), 2867);
		ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "capitalize", "branobex.connector.AzureADConnector", "java.lang.String", "line", "", "java.lang.String"), 2898);
		ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "callIQService", "branobex.connector.AzureADConnector", "java.util.Map:java.lang.String", "Data:ruleType", "java.lang.Exception", "branobex.object.RpcResponse"), 2909);
		ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getService", "branobex.connector.AzureADConnector", "", "", "branobex.connector.ConnectorException", "branobex.connector.RPCService"), 2927);
		ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSkuName", "branobex.connector.AzureADConnector", "java.lang.String", "skuId", "", "java.lang.String"), 2959);
		ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObject", "branobex.connector.AzureADConnector", "java.lang.String:java.lang.String:java.util.Map", "objectType:identity:options", "branobex.connector.ConnectorException", "branobex.object.ResourceObject"), 364);
		ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSkuId", "branobex.connector.AzureADConnector", "java.lang.String", "skuName", "", "java.lang.String"), 2985);
		ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPlanName", "branobex.connector.AzureADConnector", "java.util.Map:java.lang.String:java.lang.String:java.util.Map", "tempList:servicePlanId:assignedLicenseId:disabledLicenseWithSku", "", "java.lang.String"), 3014);
		ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSubscribedSku", "branobex.connector.AzureADConnector", "", "", "", "java.util.List"), 3055);
		ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleGenericAttribute", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AttributeRequest:org.json.simple.JSONObject", "item:jsonReqObject", "branobex.connector.ConnectorException", "org.json.simple.JSONObject"), 3080);
		ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "generateImmutableID", "branobex.connector.AzureADConnector", "", "", "java.lang.Exception", "void"), 3199);
		ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleEntitlementReq", "branobex.connector.AzureADConnector", "java.lang.String:branobex.object.ProvisioningPlan$AttributeRequest:branobex.object.ProvisioningResult:java.lang.String", "nativeIdentifier:item:result:attributeName", "java.lang.Exception", "void"), 3220);
		ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setOtherMail", "branobex.connector.AzureADConnector", "java.lang.String:branobex.object.ProvisioningPlan$AttributeRequest:boolean:branobex.object.ProvisioningResult", "natvieIdentifier:itemObject:isModify:result", "", "void"), 3256);
		ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleListValue", "branobex.connector.AzureADConnector", "java.util.List:java.lang.String:branobex.object.ProvisioningPlan$Operation", "objectList:name:op", "", "java.util.List"), 3346);
		ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "UuidToGuidByteArray", "branobex.connector.AzureADConnector", "java.util.UUID", "uuid", "", "[B"), 3370);
		ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSchema", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest", "req", "", "branobex.object.Schema"), 3407);
		ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "EncodePasswords", "branobex.connector.AzureADConnector", "", "", "java.lang.Exception", "java.util.Map"), 3416);
		ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setErrorMessage", "branobex.connector.AzureADConnector", "java.lang.String:branobex.object.ProvisioningResult", "errorMSg:result", "", "void"), 3431);
		ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExceptionMessage", "branobex.connector.AzureADConnector", "java.lang.Exception", "expObj", "", "java.lang.String"), 3439);
		// The static initializer uses an initializer signature whose only modifier is 8, static.
		ajc$tjp_63 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.AzureADConnector"), 92);
		ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "iterateObjects", "branobex.connector.AzureADConnector", "java.lang.String:branobex.object.Filter:java.util.Map", "objectType:filter:options", "branobex.connector.ConnectorException", "branobex.tools.CloseableIterator"), 524);
		ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIteratorPartitions", "branobex.connector.AzureADConnector", "java.lang.String:int:branobex.object.Filter:java.util.Map", "objectType:suggestedPartitionCount:filter:ops", "branobex.connector.ConnectorException", "java.util.List"), 594);
		ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getObjectsMap", "branobex.connector.AzureADConnector", "", "", "java.lang.Exception", "java.util.Map"), 640);
		ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "iterateObjects", "branobex.connector.AzureADConnector", "branobex.object.Partition", "partition", "branobex.connector.ConnectorException", "branobex.tools.CloseableIterator"), 490);
	}

	/**
	 * Walks the pages of an aggregation run. hasNext does the work: it takes the next object with
	 * a non-empty objectId, fetching further pages through IterateNextPage when the current one
	 * runs out, removes that object from the page and keeps it for next. next only returns the
	 * kept object, so each next must follow a hasNext that returned true.
	 */
	private class AzureADIterator extends AbstractObjectIterator<ResourceObject> {

		/**
		 * ResourceObject Instance
		 */
		ResourceObject obj;
		
		public AzureADIterator(Schema schema) {
			super(schema);
			this.obj = null;
		}

		@Override
		public boolean hasNext() {
			
			boolean bStatus = false;
			
			try {
	
				// An empty page iterator on entry triggers the next fetch before anything is
				// taken.
				if (!_iteratorObject.hasNext()) {
					_iteratorObject = IterateNextPage(null);
				}
				bStatus = _iteratorObject.hasNext();
	
				while (bStatus) {
	
					// Each object is removed from its page right after it is taken, so the page
					// empties as objects are handed out.
					obj = _iteratorObject.next();
					
					remove();
					
					// Objects without an objectId are logged and skipped, and the loop moves on to
					// the next one.
					if (obj != null) {
						
						String sObjectPrincipalId = (String) obj.get("objectId");
						
						if (!Util.isNullOrEmpty(sObjectPrincipalId))
							break;
						else {
							if (_log.isErrorEnabled())
								_log.error("objectID is Null or Empty");
						}
						
						bStatus = _iteratorObject.hasNext();
					} else {
						bStatus = _iteratorObject.hasNext();
					}
	
					// A page that runs out inside the loop triggers the next fetch. Once _stop is
					// set, IterateNextPage returns the same empty iterator and the loop ends.
					if (!bStatus) {
						_iteratorObject = IterateNextPage(null);
						bStatus = _iteratorObject.hasNext();
					}
	
				}
			} catch (Exception e) {
				// Fetch errors release the connection state and surface as RuntimeException, since
				// hasNext cannot throw checked exceptions.
				close();
				if (_log.isErrorEnabled())
					_log.error("Exception occurred in hasNext.  ", e);
				throw new RuntimeException("Failed to Aggregate " + e.getMessage());
			} finally {

				// After the last page has been handed out, the connection and body are released.
				if (!bStatus && _stop) {
					close();
				}
			}
			return bStatus;
		}

		@Override
		public ResourceObject next() {
			return obj;
		}

		@Override
		/**
		 * remove something from the iterator
		 */
		public void remove() {
			_iteratorObject.remove();
		}

		/**
		 * Iterate Next Page.. Goes Pagination wise
		 * @param filter
		 * @return ResourceObjectIterator
		 * @throws ConnectorException
		 */
		public Iterator<ResourceObject> IterateNextPage(Filter filter) throws ConnectorException {
			
			if (_log.isDebugEnabled())
				_log.debug("Inside IterateNextPage");
			
			try {
				// With _stop set, _first is reset for the next run and the exhausted iterator is
				// returned, which makes hasNext report false.
				if (_stop) {
					_first = true;
					return _iteratorObject;
				}

				if (_log.isDebugEnabled())
					_log.debug("IterateNextPage - Before getObjectsMap().values()");
				
				// Later pages iterate _objects.values() directly. getObjectsMap clears and refills
				// the map before this iterator is made.
				AzureADConnector.this._iteratorObject = getObjectsMap().values().iterator();

				if (_log.isDebugEnabled())
					_log.debug("IterateNextPage - After getObjectsMap().values()");
				
			} catch (Exception e) {
				if (_log.isErrorEnabled())
					_log.error("Exception occurred.  ", e);
				throw new ConnectorException(getExceptionMessage(e));
			}

			return _iteratorObject;
		}

		@Override
		/**
		 * Close and clean up all connection object
		 */
		public void close() {
			// Unlike the outer close, this also drops the page iterator.
			if (_iteratorObject != null) {
				_iteratorObject = null;
			}
			if (_urlConnection != null) {
				_urlConnection.disconnect();
				_urlConnection = null;
			}
			if (_jsonObject != null) {
				_jsonObject.clear();
				_jsonObject = null;
			}
		}
	}

}
