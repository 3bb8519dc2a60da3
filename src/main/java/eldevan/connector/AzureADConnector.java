package eldevan.connector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.xml.parsers.ParserConfigurationException;

import eldevan.AbstractConnector;
import eldevan.AuthenticationFailedException;
import eldevan.ConnectorException;
import eldevan.ExpiredPasswordException;
import eldevan.Filter;
import eldevan.Item;
import eldevan.ObjectAlreadyExistsException;
import eldevan.ObjectNotFoundException;
import eldevan.Partition;
import eldevan.Plan;
import eldevan.Result;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.xml.sax.SAXException;

/**
 * This is a Connector of Windows Azure Active Directory. It uses Rest methods
 * specified by the Graph Api.<br>
 * <br>
 * This connector supports the following operations.
 * - test <br>
 * - aggregate the complete list of user and group objects.<br>
 * - iterate objects of type User or Group. <br>
 * - read.<br>
 * - partition.(only for users)<br>
 * - create user or group.<br>
 * - update user or group.<br>
 * - Add/Remove license plan for a user.<br>
 * - Assign license (sku) to a user.
 * - Add/Remove group and role membership. <br>
 * - enable/disable users.<br>
 * - set Password for a user.<br>
 * <p>
 * Note: In this connector all the users are mapped to "account" object type and groups are mapped to
 * "group" object type.<br>
 * <br>
 * Sample configuration to define this connector that will read the users whose
 * userPrincipalName starts with 'A' or 'B' or 'C' with a page size of 99.<br>
 *
 * <pre>
 * &lt;Object name="Azure AD"&gt;
 *         &lt;Attribute name="connectorClass" value="eldevan.connector.AzureADConnector"/&gt;
 *         &lt;Attribute name="proxyHost" value="proxy.example"/&gt;
 *         &lt;Attribute name="proxyPort" value="8080"/&gt;
 *         &lt;Attribute name="clientID" value="xxxxx-xxxx-xxxx-xxxxxxxx"/&gt;
 *         &lt;Attribute name="clientSecret" value="xxxxxxxxxxxxxxxxxxxxx"/&gt;
 *         &lt;Attribute name="domainName" value="tenant.example"/&gt;
 *         &lt;Attribute name="pageSize" value="99"/&gt;
 *         &lt;Attribute name="createAccountTimelag" value="20"/&gt;
 *         &lt;Attribute name="maxRetryCount" value="10"/&gt;
 *         &lt;Attribute name="maxReadTimeout" value="180"/&gt;
 *         &lt;Attribute name="userPartitions"&gt;
 *          &lt;List&gt;
 *             &lt;String&gt;userPrincipalName sw 'A'&lt;/String&gt;
 *              &lt;String&gt;userPrincipalName sw 'B'&lt;/String&gt;
 *              &lt;String&gt;userPrincipalName sw 'C'&lt;/String&gt;
 *          &lt;/List&gt;
 *          &lt;/Attribute&gt;
 *     &lt;/Object&gt;
 *
 * </pre>
 *
 * <pre>
 *
 *  <b>AzureADConnector configuration description</b>:
 *
 *  clientID  --- Client ID assigned to the App
 *
 *  clientSecret --- Key for the App
 *
 *  domainName --- Name of the domain in Azure AD tenant
 *
 *  pageSize --- Number of objects to be queried per paging. If the value is not present, by default it will be 500
 *
 *  createAccountTimelag --- Value specified in seconds. The connector pauses for this number of seconds after
 *  a create or update before reading the object back.
 * </pre>
 */


public class AzureADConnector extends AbstractConnector {

    private String                      _clientID;

    private String                      _clientSecret;

    /**
     * Token used in every Authorization header. An empty value makes the next operation call
     * init().
     */
    private String                      _accessToken;

    /**
     * Held URL-encoded after getAccessToken and used in that form in every Graph URL.
     */
    private String                      _domainName;

    private String                      _api_version;

    /**
     * Objects per page ($top): 500 by default, or the pageSize setting, forced to 100 once manager
     * or owners is expanded.
     */
    private int                         _pageSize;

    // Page size used when fetching group and role membership
    private int                         _defaultMemberOfPageSize = 999;

    private String                      _tokenType;

    /**
     * Continuation token for the next aggregation page; null once the last page has been read.
     */
    private String                      _skipToken;

    private URL                         _url;

    /**
     * Retries after the first GET, not total attempts; set by maxRetryCount.
     */
    private int                         _maxReadRetryCount = 5;

    /**
     * Seconds to wait after a create or update before reading the object back.
     */
    private int                         _createAaccountTimelag = 20;

    /**
     * Connection of the most recent request. Response codes and error messages are read from it
     * after each call, so no other request may run between a call and that check.
     */
    private HttpURLConnection           _urlConnection;

    private OutputStreamWriter          _outputStreamWriter;

    private BufferedReader              _bufferedReader;

    private JSONParser                  _jsonParser;

    private Object                      _object;

    /**
     * Body of the last 200 or 201 response; a response with any other status leaves it unchanged.
     */
    private JSONObject                  _jsonObject;

    /**
     * Set by iterate(Partition) and kept for the life of the instance.
     */
    private boolean                     _partitionedAggregation        = false;

    private static Log                  _log                           = LogFactory.getLog(AzureADConnector.class);

    private static final String         ATTR_GROUPS                    = "groups";

    private static final String         ATTR_USERS                     = "users";

    private static final String         ATTR_ROLES                     = "roles";

    private static final String         ATTR_DIRECTORY_ROLES           = "directoryRoles";

    private static final String         ATTR_SUBSCRIBED_SKUS           = "subscribedSkus";

    private static final String         ATTR_GROUP                     = "group";

    private static final String         ATTR_ROLE                      = "role";

    private static final String         ATTR_OBJECTID                  = "objectId";

    private static final String         ATTR_OBJECT_TYPE               = "objectType";

    private static final String         ATTR_DISPLAYNAME               = "displayName";

    private static final String         ATTR_USER_PRINCIPAL_NAME       = "userPrincipalName";

    private static final String         TOKEN_URL_BASE                 = "https://login.windows.net/";

    private static final String         TOKEN_URL                      = "/oauth2/token?api-version=1.5";

    private static final String         AUTHORIZATION                  = "Authorization";

    private static final String         PARTITION_FILTER               = "partitionFilter";

    private static final String         HEADER_ACCEPT                  = "Accept";

    private static final String         CONTENT_TYPE                   = "Content-Type";

    private static final String         CONTENT_LENGTH                 = "Content-Length";

    private static final String         CONTENT_TYPE_JSON              = "application/json";

    private static final String         CONTENT_TYPE_ENCODED           = "application/x-www-form-urlencoded";

    private static final String         API_VERSION                    = "api-version";

    private static final String         USER_PARTITIONS                = "userPartitions";

    private static final String         GROUP_PARTITIONS               = "groupPartitions";

    private static final String         REQUEST_TYPE_POST              = "POST";

    private static final String         REQUEST_TYPE_PATCH             = "PATCH";

    private static final String         REQUEST_TYPE_GET               = "GET";

    private static final String         REQUEST_TYPE_DELETE            = "DELETE";

    private static final String         HTTP_METHOD_OVERRIDE           = "X-HTTP-Method-Override";

    // Configuration Attributes
    private static final String         CLIENT_ID                      = "clientID";

    private static final String         CLIENT_SECRET                  = "clientSecret";

    private static final String         DOMAIN_NAME                    = "domainName";

    private static final String         PAGE_SIZE                      = "pageSize";

    private static final String         RETRYABLE_ERRORS_ON_AGG        = "retryableErrorsOnAgg";

    private static final String         MAX_RETRY_COUNT                = "maxRetryCount";

    private static final String         MAX_READ_TIMEOUT               = "maxReadTimeout";

    private static final String         CREATE_ACCOUNT_TIMElAG         = "createAccountTimelag";

    private static final String         ACCESS_TOKEN                   = "access_token";

    private static final String         TOKEN_TYPE                     = "token_type";

    private static final String         RESOURCE_URL                   = "https://graph.windows.net";

    private static final String         ATTR_TOP                       = "$top=";

    private static final String         ATTR_EXPAND                    = "$expand=";

    private static final String         ATTR_MANAGER                   = "manager";

    private static final String         ATTR_MEMBEROF                  = "memberOf";

    private static final String         ATTR_OWNERS                    = "owners";

    private static final String         ATTR_SKIPTOKEN                 = "$skiptoken=";

    private static final String         ATTR_URL                       = "url";

    private static final String         ATTR_ASSIGNED_PLANS            = "assignedPlans";

    private static final String         ATTR_DISABLED_PLANS            = "disabledPlans";

    private static final String         ATTR_ADD_LICENSES              = "addLicenses";

    private static final String         ATTR_REMOVE_LICENSES           = "removeLicenses";

    private static final String         ATTR_ASSIGNED_LICENSES         = "assignedLicenses";

    private static final String         ATTR_USAGE_LOCATION            = "usageLocation";

    private static final String         ATTR_OTHER_MAILS               = "otherMails";

    private static final String         ATTR_IMMUTABLE_ID              = "immutableID";

    private static final String         ATTR_IS_FEDERATED_DOMAIN       = "isFederatedDomain";

    private static final String         ATTR_PROVISIONED_PLANS         = "provisionedPlans";

    private static final String         ATTR_CAPABILITY_STATUS         = "capabilityStatus";

    private static final String         ATTR_PLAN_ID_MAP               = "planIdToNameMap";

    private static final String         ATTR_ACCOUNT_ENABLED           = "accountEnabled";

    private static final String         ATTR_FORCE_CHANGE_PASSWORD_NEXTLOGIN  = "forceChangePasswordNextLogin";

    private static final String         ATTR_PASSWORD                  = "password";

    private static final String         ATTR_PASSWRD_PROFILE           = "passwordProfile";

    private static final String         ATTR_PRE_EXPIRE                = "preExpire";

    private static final String         ATTR_MAIL_ENABLED              = "mailEnabled";

    private static final String         ATTR_MAIL_NICKNAME             = "mailNickname";

    private static final String         ATTR_SKUID                     = "skuId";

    private static final String         ATTR_SECURITY_ENABLED          = "securityEnabled";

    private static final String         ATTR_SKU_PARTNUMBER            = "skuPartNumber";

    private static final String         ATTR_SERVICE_PLANS             = "servicePlans";

    private static final String         ATTR_SERVICE_PLAN_ID           = "servicePlanId";

    private static final String         ATTR_SERVICE_PLAN_NAME         = "servicePlanName";

    private static final String         ENABLED                        = "Enabled";

    private static final String         TAG_ODATA_NEXTLINK             = "odata.nextLink";

    private static final String         VALUE_TAG                      = "value";

    private static final String         TAG_ODATA_ERROR                = "odata.error";

    private static final String         TAG_ERROR_DESCRIPTION          = "error_description";

    private static final String         TAG_MESSAGE                    = "message";

    private static String               DEFAULT_API_VERSION            = "1.5";

    /**
     * Added to every group query and group search so only security groups are seen.
     */
    private static String               DEFAULT_GROUP_FILTER           = "securityEnabled eq true" ;

    private static final int            DEFAULT_PAGE_SIZE              = 500;

    /**
     * Read timeout in seconds for GET requests.
     */
    private int                         _maxReadTimeout                = 180;

    /**
     * Immutable ID supplied for the current create or update; cleared before each one and after
     * use.
     */
    private String                      _immutableID                   = null;

    Iterator<Map<String, Object>>       _iteratorObject = null;

    Filter                              _filter;

    /**
     * Set when getMap reads a page without a nextLink.
     */
    boolean                             _stop = false;

    /**
     * True until the first page of an aggregation has been fetched.
     */
    boolean                             _first = true;

    /**
     * Default for accountEnabled on create. An accountEnabled item also stores its value here, and
     * createAccount resets it to true before each create.
     */
    boolean                             _accountEnabled = true;

    /**
     * Copied into passwordProfile when a *password* item is handled. It keeps the last value a
     * forceChangePasswordNextLogin item set.
     */
    boolean                             _forceChangePwdNextLogOn = true;

    boolean                             _isFederatedDomain = false;

    ArrayList<String>                   _schemaAttributes = new ArrayList<String>();

    /**
     * Subscribed SKUs fetched from the tenant. Filled by populateLicenseDetail and reused by
     * getSubscribedSku.
     */
    List<Map<String, Object>>           _licenseList = new ArrayList<Map<String, Object>>();

    /**
     * Exact error messages that make processRead retry. When null or empty, only status codes,
     * timeouts and parse errors are retried.
     */
    List<String>                        _retryableErrorsOnAgg = null;

    /**
     * Objects of the current page, keyed by objectId.
     */
    private Map<String, Map<String, Object>> _objects = new HashMap<String, Map<String, Object>>();

    /**
     * Only defaults are set here; configuration is read in init().
     */
    public AzureADConnector() throws Exception {

        super();

        // Default Number of users per page
        _pageSize = DEFAULT_PAGE_SIZE;

        // Default api version
        _api_version = DEFAULT_API_VERSION;

    }

    /**
     * Clean up resources if any open.
     */
    @Override
    public void close() {

        // Releases the connection of the last request and drops the last parsed body. Both fields
        // are recreated by the next request.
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
     * Validates a connection to the target store.
     *
     * @throws ConnectorException.
     *             Catches the base connector exception.
     */
    @Override
    public void testConnection() throws ConnectorException {

        if (_log.isDebugEnabled())
            _log.debug("Enter testConnection");

        // A successful token request is the whole connection test; no directory object is read.
        try {

            init();

        } catch (Exception e) {

            String message = "";

            message = e.getCause() != null ? e.getCause().toString()

                    : e.getMessage() != null ? e.getMessage()

                            : e.toString();

            if (_log.isErrorEnabled())
                _log.error("Exception occurred.  " + message, e);

            throw new ConnectorException("Test Connection failed with exception.  Error message - " + message);

        } finally {

            close();
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit testConnection");

    }


    /**
     * Initialize connection parameters.
     *
     * @throws Exception.
     */
    @SuppressWarnings("unchecked")
    private void init() {

        // Reads configuration and fetches a new access token on every call, so every entry point
        // that needs a fresh token calls it.
        if (_log.isDebugEnabled())
            _log.debug("Enter init");

        // Get configuration attributes
        _clientID = config.getString(CLIENT_ID);
        _clientSecret = config.getString(CLIENT_SECRET);
        _domainName = config.getString(DOMAIN_NAME);
        // The schema attribute list decides which attributes survive in read and aggregation. It
        // also decides whether manager, owners, groups, roles and licenses are fetched at all.
        _schemaAttributes = (ArrayList<String>) schema.getAttributeNames();

        String pageSize = config.getString(PAGE_SIZE);

        // Numeric settings are parsed with Integer.parseInt, so a non-numeric value fails with
        // NumberFormatException.
        if(!isNullOrEmpty(pageSize))
            _pageSize = Integer.parseInt(pageSize);

        String apiVersion = config.getString(API_VERSION);

        if(!isNullOrEmpty(apiVersion))
            _api_version = apiVersion;

        // Delay in seconds before reading back a created or updated account
        String createAaccountTimelag = config.getString(CREATE_ACCOUNT_TIMElAG);

        if (!isNullOrEmpty(createAaccountTimelag))
            _createAaccountTimelag = Integer.parseInt(createAaccountTimelag);

        // Must be a list of strings; each entry is compared with a whole exception message in
        // processRead.
        if (config.getAttribute(RETRYABLE_ERRORS_ON_AGG) != null)
            _retryableErrorsOnAgg = (List<String>) config.getAttribute(RETRYABLE_ERRORS_ON_AGG);

        String maxRetryCont = config.getString(MAX_RETRY_COUNT);

        if (!isNullOrEmpty(maxRetryCont))
            _maxReadRetryCount = Integer.parseInt(maxRetryCont);

        String maxReadTimeout = config.getString(MAX_READ_TIMEOUT);

        if (!isNullOrEmpty(maxReadTimeout))
            _maxReadTimeout = Integer.parseInt(maxReadTimeout);

        // Check if all the required configuration attributes are present
        if (isNullOrEmpty(_clientID) || isNullOrEmpty(_clientSecret) || isNullOrEmpty(_domainName)) {

            if (_log.isErrorEnabled())
                _log.error("One or more required configuration attributes are not provided");

            throw new ConnectorException("One or more required configuration attributes are not provided");
        }

        if (_log.isDebugEnabled())
            _log.debug("before getAccessToken");

        // Get Access Token to be used in all Rest calls
        getAccessToken();

        if (_log.isDebugEnabled())
            _log.debug("Exit init");

    }


    /**
     * Gets the Access Token that will be used to authorize all rest calls. It's
     * obtained by making a Rest Call with the client id, secret and app domain name.
     *
     * @throws ConnectorException.
     */
    private void getAccessToken() {

        if (_log.isDebugEnabled())
            _log.debug("Enter getAccessToken");

        // init() rereads the raw values from configuration before each call, so each value is
        // encoded exactly once per token request. Client id and secret go into the form body and
        // the domain into the token URL path.
        try {

            // Encode Strings provided in the configuration
            if (!isNullOrEmpty(_clientID))
                _clientID = URLEncoder.encode(_clientID, "UTF-8");

            if (!isNullOrEmpty(_clientSecret))
                _clientSecret = URLEncoder.encode(_clientSecret, "UTF-8");

            if (!isNullOrEmpty(_domainName))
                _domainName = URLEncoder.encode(_domainName, "UTF-8");

            // Create the http url params required for access token call
            StringBuffer paramBuffer = new StringBuffer();

            // Client credentials grant, requesting a token for the Graph resource that every other
            // URL in this class points at.
            paramBuffer.append("resource=" + RESOURCE_URL);
            paramBuffer.append("&client_id=" + _clientID);
            paramBuffer.append("&client_secret=" + _clientSecret);
            paramBuffer.append("&grant_type=client_credentials");

            if (_log.isDebugEnabled())
                _log.debug("before processUpdateRequest");

            // Request url for the access token call
            String requestURL = TOKEN_URL_BASE + _domainName + TOKEN_URL;

            int responseCode = processUpdateRequest(requestURL, REQUEST_TYPE_POST, paramBuffer, true);

            if (_log.isDebugEnabled())
                _log.debug("responseCode - " + responseCode);

            if (_urlConnection.HTTP_OK == responseCode) {

                _accessToken = (String) _jsonObject.get(ACCESS_TOKEN);
                _tokenType = (String) _jsonObject.get(TOKEN_TYPE);

            } else {

                // Parse the error code and the error message

                String errorMsg = "HTTP not ended OK.  Reponse Code - " + responseCode + " Error - " + _urlConnection.getResponseMessage() + " " + getErrorMessage();

                if (_log.isDebugEnabled())
                    _log.debug(errorMsg);

                throw new ConnectorException(errorMsg);

            }

            _urlConnection.disconnect();

            // A 200 response without access_token still fails here.
            if (isNullOrEmpty(_accessToken))
                throw new ConnectorException("Access Token is null");

        } catch (Exception e) {

            if (_log.isErrorEnabled())
                _log.error("Exception occurred.  ", e);

            // Every failure, including the non-200 one above, is rethrown wrapped in a
            // ConnectorException.
            throw new ConnectorException(e);

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit getAccessToken");

    }

    /**
     * Read all the details of a User or Group.
     *
     * @param nativeIdentifier
     *            The value of nativeIdentifier.
     *
     * @return A map ( containing all user attributes) supported by the schema.
     *
     * @throws ConnectorException
     *             Catches the base connector exception.
     *
     * @throws ObjectNotFoundException
     *             If the object doesn't exist.
     */
    @Override
    public Map<String, Object> read(String nativeIdentifier)

    throws ConnectorException,

    ObjectNotFoundException,

    UnsupportedOperationException {

        if (_log.isDebugEnabled())
            _log.debug("Enter read");

        // Blank identifiers are rejected before any request.
        if (isNullOrEmpty(nativeIdentifier)) {

            if (_log.isErrorEnabled())
                _log.error("Object ID is null");

            throw new ConnectorException("Get object failed, object id is null or empty");
        }

        String partitionName = USER_PARTITIONS;

        Map<String, Object> objectMap = null;

        try {

            // A token is fetched only when none is held yet.
            if (isNullOrEmpty(_accessToken))
                init();

            if (!objectType.equalsIgnoreCase("account"))
                partitionName = GROUP_PARTITIONS;

            // Construct the required url for get call
            String objectURL = getBaseUrl(nativeIdentifier);

            List<String> partitionsObject = (List<String>) config.getAttribute(partitionName);

            // With partitions configured, an object is returned only if it also matches one of the
            // partition filters. read() then agrees with what aggregation returns.
            if (partitionsObject != null && partitionsObject.size() > 0) {

                // When partitions are defined, the object is searched again using its displayName or
                // userPrincipalName combined with the partition filters, so that it is only returned when
                // it matches one of the partitions.

                processReadRequest(objectURL);

                // The direct read proves the object exists, since 404 throws
                // ObjectNotFoundException. It also supplies the name used for the search.
                Map<String, Object> tempObjectMap = new HashMap<String, Object>(_jsonObject);

                if (tempObjectMap == null || tempObjectMap.size() < 1)
                    throw new ObjectNotFoundException();

                // Get the displayName or userPrincipalName depending on the object type

                String userPrincipalName = null;
                String attributeName = null;
                String groupObjectId = null;

                if (objectType.equalsIgnoreCase("account")) {

                    userPrincipalName = (String) tempObjectMap.get(ATTR_USER_PRINCIPAL_NAME);
                    attributeName = ATTR_USER_PRINCIPAL_NAME;

                } else {

                    userPrincipalName = (String) tempObjectMap.get(ATTR_DISPLAYNAME);
                    attributeName = ATTR_DISPLAYNAME;

                }

                if (!isNullOrEmpty(userPrincipalName)) {

                    // This sets _filter, and getMap below changes _skipToken, _objects and _stop,
                    // the same fields that aggregation pages through.
                    constructGetObjectFilter(attributeName, userPrincipalName);

                    // Objects left in the page map by an aggregation are not taken for this one.
                    _objects.clear();

                    // Clear old json object to make sure we are not reading it again
                    _jsonObject.clear();

                    getMap();

                    // Get the first object in the list

                    if (_objects != null && _objects.values() != null) {

                        Iterator<Map<String, Object>> iteratorObject = _objects.values().iterator();

                        if (iteratorObject != null && iteratorObject.hasNext()) {

                            // displayName is not unique among groups, so the results are scanned
                            // for the requested objectId, compared case-insensitively. No match
                            // leaves objectMap null and ends in ObjectNotFoundException.
                            if (objectType.equalsIgnoreCase("group")) {

                                while (iteratorObject.hasNext()) {

                                    objectMap = iteratorObject.next();

                                    if (objectMap != null && objectMap.size() > 0) {

                                        groupObjectId = (String) objectMap.get(ATTR_OBJECTID);


                                        if (nativeIdentifier.equalsIgnoreCase(groupObjectId)) {

                                            break;

                                        } else {

                                            objectMap = null;

                                        }

                                    }

                                } // end of while

                            } else {

                                // Accounts are searched by userPrincipalName, so the first object
                                // is taken.
                                objectMap = iteratorObject.next();

                            }

                        }
                    }

                }

            } else {

                // If partition is not defined proceed with actual read

                processReadRequest(objectURL);

                // Build a new map that is validated against the schema

                Map<String, Object> fetchedObjectMap = new HashMap<String, Object>(_jsonObject);

                // Accounts go through buildUserObject for license names, memberships, manager and
                // *disabled*. Groups are only trimmed to schema attributes.
                if ("account".equals(objectType))

                    fetchedObjectMap = buildUserObject(fetchedObjectMap);

                else {

                    // Keep only the attributes that are part of the schema
                    ArrayList<String> keySet = new ArrayList<String>(fetchedObjectMap.keySet());

                    for (String attributeName : keySet) {

                        if (!_schemaAttributes.contains(attributeName)) {

                            fetchedObjectMap.remove(attributeName);

                            continue;

                        }

                        if (fetchedObjectMap.get(attributeName) == null)

                            fetchedObjectMap.remove(attributeName);

                    }

                }

                if (fetchedObjectMap != null && fetchedObjectMap.size() > 0) {

                    objectMap = fetchedObjectMap;

                    return objectMap;

                }

            }

            // Reached when the partition search found nothing, which is reported as not found.
            if (objectMap == null || objectMap.size() < 1)
                throw new ObjectNotFoundException();

        } catch (ObjectNotFoundException e) {

            if (_log.isErrorEnabled())
                _log.error("Exception occurred.  ", e);

            // A new ObjectNotFoundException is thrown; the logged one keeps the original stack
            // trace.
            throw new ObjectNotFoundException();

        } catch (Exception e) {

            if (_log.isErrorEnabled())
                _log.error("Exception occurred.  ", e);

            throw new ConnectorException(e);

        } 

        if (_log.isDebugEnabled())
            _log.debug("Exit read");

        return objectMap;

    }

    /**
     * Runs one partition of an account aggregation. The partition's "value" string becomes the
     * filter, and _partitionedAggregation stops iterate(Filter) from replacing it with the
     * combined partition list.
     */
    @Override
    public Iterator<Map<String, Object>> iterate(Partition partition)

    throws ConnectorException,

    UnsupportedOperationException {

        if (_log.isDebugEnabled())
            _log.debug("Inside iterate(Partition)");

        // This flag will be set to true when the aggregation is partitioned.
        _partitionedAggregation = true;

        Iterator<Map<String, Object>> iterator = null;

        String partitionName = partition.getName();
        String objectType = partition.getObjectType();

        if (isNullOrEmpty(objectType)) {

            throw new ConnectorException("No objectType found for partition:" + partitionName);

        }

        String value = (String) partition.getAttribute(VALUE_TAG);

        Filter filter = new Filter();
        // The filter has no property or operator; getMap uses only its value as the $filter
        // expression.
        filter.add(null, null, value);

        if (_log.isDebugEnabled())
            _log.debug("Exiting iterate(Partition)");

        iterator = iterate(filter);

        return iterator;

    }

    /**
     * Gets the objects for the given Filter.
     * <p>
     * Example: Partition filtering for accounts.
     *
     * <pre>
     * {@code
     * &lt;Attribute name='userPartitions'&gt;
     *     &lt;List&gt;
     *         &lt;String&gt;userPrincipalName lt 'g'&lt;/String&gt;
     *         &lt;String&gt;userPrincipalName gt 'g' and userPrincipalName lt 'n'&lt;/String&gt;
     *         &lt;String&gt;userPrincipalName gt 'n' and userPrincipalName lt 't'&lt;/String&gt;
     *         &lt;String&gt;userPrincipalName gt 't'&lt;/String&gt;
     *     &lt;/List&gt;
     * &lt;/Attribute&gt;
     * }
     * </pre>
     *
     * When the aggregation is not partitioned, each list entry is OR'd with the
     * other entries of the same list and used as the filter. For groups the
     * filter is additionally AND'd with the default security group filter.
     *
     * @param filter
     *            The value of filter.
     *
     * @return A list of results object i.e. iterator
     *
     * @throws ConnectorException
     *             Catches the base connector exception.
     */

    @SuppressWarnings("unchecked")
    @Override
    public Iterator<Map<String, Object>> iterate(Filter filter)

    throws ConnectorException,

    UnsupportedOperationException {

        if (_log.isDebugEnabled())
            _log.debug("Inside iterate(Filter)");

        // When iterate(Partition) is called, it calls iterate(filter) after setting _partitionedAggregation flag.
        // If the flag is set we don't have to do any partition specific processing here. Otherwise all partition
        // filters are combined into one filter string.

        if (objectType.equals("account")) {

            if (_log.isDebugEnabled())
                _log.debug("Populate filter variable");

            // For accounts the caller's filter is the starting point, and it is replaced below
            // when partition filters exist.
            _filter = filter;
        }

        // iterate(Partition) has already put the partition's filter into _filter. Only an
        // unpartitioned run combines all configured partition filters.
        if (!_partitionedAggregation) {

            // Combine the configured partition filters into a single filter
            String filterString = appendFilterStrings();

            // Group aggregation is limited to security groups. Example: a single partition
            // "displayName sw 'A'" gives "( securityEnabled eq true ) and ( displayName sw 'A' )".
            // With no partitions the default filter is used alone.
            if (objectType.equals(ATTR_GROUP)) {

                if (!isNullOrEmpty(filterString))
                    filterString = "( " + DEFAULT_GROUP_FILTER + " )" + " and " + filterString;

                else
                    filterString = DEFAULT_GROUP_FILTER;

            }

            if (!isNullOrEmpty(filterString)) {

                _filter = new Filter();
                _filter.add(null, null, filterString);

            }

        }

        // Populate all license details available in the tenant
        if (config.getAttribute(ATTR_SUBSCRIBED_SKUS) == null) {

            // License names are resolved from the subscribed SKUs. If they cannot be loaded,
            // aggregation still goes on, but getSkuName then finds no names.
            try {

                populateLicenseDetail();

            } catch (Exception e) {

                if (_log.isDebugEnabled())
                    _log.debug("Exception occurred while getting license details. " + e);

            }

        }

        if (_log.isDebugEnabled())
            _log.debug("Before getObjectsMap().values()");

        try {

            // Makes getObjectsMap treat the next fetch as the first page of a new run.
            _first = true;

            _stop = false;

            // The first page is copied into a list, so removals made by the iterator do not touch
            // _objects. Later pages in IterateNextPage iterate the live values of _objects.
            _iteratorObject = new ArrayList<Map<String, Object>>(getObjectsMap().values()).iterator();

        } catch (Exception e) {

            String message = "";

            message = e.getCause() != null ? e.getCause().toString()

                    : e.getMessage() != null ? e.getMessage()

                            : e.toString();

            if (_log.isErrorEnabled())
                _log.error("Exception occurred.  " + message, e);

            throw new ConnectorException("Exception occurred.  Error message - " + message);

        }

        if (_log.isDebugEnabled())
            _log.debug("After getObjectsMap().values()");

        if (_log.isDebugEnabled())
            _log.debug("Exiting iterate(Filter)");

        return new AzureADIterator(_iteratorObject);

    }

    /**
     * Iterator over the aggregated objects that fetches further pages
     * when the current page is exhausted.
     */
    private class AzureADIterator implements Iterator<Map<String, Object>> {

        Map<String, Object> obj = null;


        public AzureADIterator(Iterator<Map<String, Object>> iterator) {


        }

        /**
         * Advances to the next object with a non-empty objectId and stores it in obj for next().
         * It fetches further pages when the current one runs out. Each visited entry is removed
         * from the underlying collection, so hasNext must be called exactly once before each
         * next().
         */
        @Override
        public boolean hasNext() {

            boolean hasNext = false;

            try {

                // If the current iterator reaches the end, call IterateNextPage for next page.

                if (!_iteratorObject.hasNext())

                    _iteratorObject = IterateNextPage(null);

                hasNext = _iteratorObject.hasNext();

                while (hasNext) {

                    obj = _iteratorObject.next();

                    // Visited entries are dropped as they are read, so processed objects do not
                    // stay in the page collection.
                    remove();

                    if (obj != null) {

                        // Objects without an objectId are logged and skipped.
                        if (!isNullOrEmpty((String)obj.get(ATTR_OBJECTID))) {

                            break;

                        } else {

                            if (_log.isErrorEnabled())
                                _log.error("objectID is Null or Empty");

                        }

                        hasNext = _iteratorObject.hasNext();

                    } else {

                        hasNext = _iteratorObject.hasNext();

                    }

                    // When the page runs out inside the loop, the next page is fetched and the
                    // loop continues with it.
                    if (!hasNext) {

                        _iteratorObject = IterateNextPage(null);

                        hasNext = _iteratorObject.hasNext();

                    }

                }

            } catch (Exception e) {

                close();

                if (_log.isErrorEnabled())
                    _log.error("Exception occurred.  ", e);

                throw new ConnectorException("Failed to Aggregate", e);

            } finally {
                // Once the last page has been read, every call ends by closing the connection of
                // the last request.
                if (_stop) {

                    close();

                }
            }
            return hasNext;

        }

        /**
         * Returns the object found by the preceding hasNext(); calling next() twice returns the
         * same object.
         */
        @Override
        public Map<String, Object> next() {

            // Returns the object prepared by the preceding hasNext() call.

            return obj;

        }

        @Override
        public void remove() {

            _iteratorObject.remove();


        }

        public Iterator<Map<String, Object>> IterateNextPage(Filter filter) {

            if (_log.isDebugEnabled())
                _log.debug("Inside IterateNextPage");

            try {

                // If the last page has already been read, reset the first flag and return
                // the current (exhausted) iterator.
                if (_stop) {

                    // After the last page no request is made. The exhausted iterator is returned
                    // and _first is reset for the next aggregation.
                    _first = true;
                    return _iteratorObject;

                }

                if (_log.isDebugEnabled())
                    _log.debug("IterateNextPage - Before getObjectsMap().values()");

                // Iterating the live values means remove() in hasNext deletes from _objects
                // itself.
                _iteratorObject = getObjectsMap().values().iterator();

                if (_log.isDebugEnabled())
                    _log.debug("IterateNextPage - After getObjectsMap().values()");

            } catch (Exception e) {

                if (_log.isErrorEnabled())
                    _log.error("Exception occurred.  ", e);

                throw new ConnectorException(e);

            }

            return _iteratorObject;

        }

    }

    /**
     * Builds the partitions for account aggregation from the configured 'userPartitions' list.
     *
     * @param suggestedPartitionCount suggested number of partitions.
     * @param filter filter stored with each partition.
     * @param ops additional options.
     *
     * @return List of partitions, or null if no partitions are defined.
     */
    @Override
    public List<Partition> getIteratorPartitions(int suggestedPartitionCount,

    Filter filter, Map<String, Object> ops)

    throws ConnectorException {

        if (_log.isDebugEnabled())
            _log.debug("Inside getIteratorPartitions");

        List<Partition> partitions = new ArrayList<Partition>();

        List<String> partitionsObject = new ArrayList<String>();

        // Only accounts are partitioned. For any other type the list stays empty and null is
        // returned.
        if ("account".equals(objectType)) {

            partitionsObject = (List<String>) config.getAttribute(USER_PARTITIONS);

            if (_log.isDebugEnabled())
                _log.debug("Initiated partitionanig for accounts");

        }

        int total = 0;

        // Create one partition per value in the 'userPartitions' list

        if (partitionsObject != null && partitionsObject.size() > 0) {

            total = partitionsObject.size();

            if (_log.isDebugEnabled())
                _log.debug("total partitions - " + total);

            if (!partitionsObject.isEmpty()) {

                for (int i = 0; i < partitionsObject.size(); i++) {

                    Partition partition = new Partition();

                    // Example name: "Account partition 1 of 4. Filter = userPrincipalName lt 'g'".
                    partition.setName(getPartitionName(objectType, i, total, partitionsObject.get(i)));

                    partition.setObjectType(objectType);

                    partition.setAttribute(PARTITION_FILTER, filter);

                    partition.setAttribute(VALUE_TAG, partitionsObject.get(i));

                    partitions.add(partition);

                }

            }

            if (_log.isDebugEnabled())
                _log.debug("partitionsObject - " + partitionsObject);

        } else {

            if (_log.isDebugEnabled())
                _log.debug("No partitions defined for " + objectType);

        }

        if (_log.isDebugEnabled())
            _log.debug("Exiting getIteratorPartitions");

        // Null, not an empty list, signals that no partitions are defined.
        return partitions.size() > 0 ? partitions : null;

    }


    /**
     * Create an object map of _objectID and _objectMap.
     *
     *
     * @return final list of objects with attributes mapped.
     *
     * @throws ConnectorException,
     * Catches the base connector exception.
     *
     */

    private Map<String, Map<String, Object>> getObjectsMap() throws Exception {

        if (_log.isDebugEnabled())
            _log.debug("Inside getObjectsMap");

        Map<String, Object> object = null;

        String nativeID = "";

        // Every call clears _objects so it returns only its own page. The first page may need a
        // token first.
        if (_first) {

            _objects.clear();

            if (_log.isDebugEnabled())
                _log.debug("Before init");

            // Fetch access token if not available
            if (isNullOrEmpty(_accessToken))
                init();

            if (_log.isDebugEnabled())
                _log.debug("After init");

            if (_log.isDebugEnabled())
                _log.debug("Before getMap");

            getMap();

            if (_log.isDebugEnabled())
                _log.debug("After getMap");

            // Cleared so the next call takes the paging branch; iterate() sets it back to true for
            // a new aggregation.
            _first = false;

            return _objects;

        } else {

            if (_log.isDebugEnabled())
                _log.debug("_first=false");

            _objects.clear();

            if (_log.isDebugEnabled())
                _log.debug("Before getMap");

            getMap();

            if (_log.isDebugEnabled())
                _log.debug("After getMap");

        }

        if (_log.isDebugEnabled())
            _log.debug("Exiting getObjectsMap");

        return _objects;

    }

    /**
     * Process the given filter, add filter and attributes parameter to construct the
     * Get Rest call url. On success get other required parameters to be passed in the next
     * call.
     *
     */
    @SuppressWarnings("unchecked")
    private void getMap() throws IOException, ParseException, SAXException, ParserConfigurationException, ConnectorException {

        if (_log.isDebugEnabled())
            _log.debug("Inside getMap");

        Map<String, Object> map = new HashMap<String, Object>();

        String nativeID = "";

        // Construct the request url

        StringBuffer urlBuffer = new StringBuffer("");

        urlBuffer.append(RESOURCE_URL+"/");
        urlBuffer.append(_domainName+"/");

        if ("account".equals(objectType)) {

            urlBuffer.append(ATTR_USERS + "?");

        } else {

            urlBuffer.append(ATTR_GROUPS + "?");

        }

        // When manager attribute is requested provide the $expand=manager attribute in the query. This will return
        // more information about the manager as an object within this attribute.

        if (_schemaAttributes.contains(ATTR_MANAGER)) {

            // Expanding cuts the page size to 100. The value is written to _pageSize, so every
            // later request from this instance also uses 100 instead of the configured size.
            urlBuffer.append(ATTR_EXPAND + ATTR_MANAGER + "&");

            // With $expand the page size is lowered to 100
            _pageSize = 100;

            if (_log.isDebugEnabled())
                _log.debug("Manager attribute is present in the schema. Due to api limitation resetting page size to 100");

        }

        if (_schemaAttributes.contains(ATTR_OWNERS)) {

            urlBuffer.append(ATTR_EXPAND + ATTR_OWNERS + "&");

            // With $expand the page size is lowered to 100

            _pageSize = 100;

            if (_log.isDebugEnabled())
                _log.debug("Owners attribute is present in the schema. Due to api limitation resetting page size to 100");

        }

        // Number of objects to get per page.

        urlBuffer.append(ATTR_TOP + _pageSize);

        // Append Skip Token to the url (for next page)

        if (!isNullOrEmpty(_skipToken))

            urlBuffer.append("&" + ATTR_SKIPTOKEN + _skipToken);

        // Append api version to the url

        urlBuffer.append("&" + API_VERSION + "=" + _api_version);

        // Add filter if not null

        if (_filter != null) {

            if (_log.isDebugEnabled())
                _log.debug("_filter != null");

            List<Filter> filterList = _filter.getFilters();

            // Only the first entry of the filter is used. Its value must already be an OData
            // filter expression and is URL-encoded as a whole.
            Filter filter = filterList.get(0);

            if (filter != null && filter.getValue() != null) {

                String tempfilter = filter.getValue().toString();

                tempfilter = URLEncoder.encode(tempfilter, "UTF-8");

                urlBuffer.append("&$filter=" +tempfilter);

            }

        }

        // Clear old json object to make sure we are not reading it again

        if (_jsonObject != null)

            _jsonObject.clear();

        if (_log.isDebugEnabled())
            _log.debug("before processReadRequest");

        // Process Read request
        processReadRequest(urlBuffer.toString());

        // A nextLink means more pages. Its token feeds the next getMap call, and null marks the
        // last page.
        Map<String, Object> objectMap = new HashMap<String, Object>(_jsonObject);

        // Get the page details that will be used to call for next set of users
        if (objectMap.containsKey(TAG_ODATA_NEXTLINK) && objectMap.get(TAG_ODATA_NEXTLINK).toString() != null)
            _skipToken = getSkipToken(objectMap.get(TAG_ODATA_NEXTLINK).toString());

        else
            _skipToken = null;

        // Get the list value of object map and filter the object map based on schema
        List<Map<String, Object>> objectList = null;

        objectList = (List<Map<String, Object>>) objectMap.get(VALUE_TAG);

        if (objectList != null) {

            Iterator<Map<String, Object>> iterator = objectList.iterator();

            while (iterator.hasNext()) {

                Map<String, Object> object = iterator.next();

                // The key is read before buildUserObject may drop objectId for not being in the
                // schema. A repeated objectId replaces the earlier entry, and a missing one is
                // stored under a null key.
                nativeID = (String) object.get(ATTR_OBJECTID);

                // Iterate through the list and build a new map that is validated against the schema

                if ("account".equals(objectType))

                    object = buildUserObject(object);

                else {

                    ArrayList<String> keySet = new ArrayList<String>(object.keySet());

                    for (String attributeName : keySet) {

                        if (!_schemaAttributes.contains(attributeName)) {

                            object.remove(attributeName);

                            continue;

                        }

                        if (object.get(attributeName) == null)

                            object.remove(attributeName);

                    }

                }

                // _objects is not cleared in this method; getObjectsMap clears it between pages.
                _objects.put(nativeID, object);

            }

        } else {

            if (_log.isDebugEnabled())
                _log.debug("objectList is null");

        }

        // With no skip token this was the last page, and _stop tells the iterator not to ask for
        // more.
        if (  (isNullOrEmpty(_skipToken))) {

            if (_log.isDebugEnabled())
                _log.debug("Before _stop=true");

            //  Stop any further user aggregation
            _stop = true;
        }

        if (_log.isDebugEnabled())
            _log.debug("Exiting getMap");

    }

    /**
     * Build a valid user object based on the schema. Make calls to get manager and other group membership
     * of the user if those are configured in the schema. Validate the object against the schema and return
     * the map containing only the attributes defined in the schema.
     *
     * @param map
     * @return A valid user object.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> buildUserObject(Map<String, Object> map) {

        // Order matters: the license and membership lookups need the raw assignedLicenses and
        // objectId, so they run before attributes outside the schema are removed.
        if (_log.isDebugEnabled())
            _log.debug("Enter buildUserObject");

        // Replace license and plan ids with their names
        if (_schemaAttributes.contains(ATTR_ASSIGNED_PLANS))
            map = getLicense(map, false);

        // Check if group and role membership is part of the schema
        if (_schemaAttributes.contains(ATTR_GROUPS) || _schemaAttributes.contains(ATTR_ROLES))
            map = processGroupMembership(map);

        // Check on each attribute and if any of the attribute is not part of the schema remove them from the map
        ArrayList<String> keySet = new ArrayList<String>(map.keySet());

        // Null values are dropped as well, so attributes without a value never reach the caller.
        for (String attributeName : keySet) {

            if (!_schemaAttributes.contains(attributeName)) {

                map.remove(attributeName);

                continue;

            }

            if (map.get(attributeName) == null)

                map.remove(attributeName);

        }

        // Manager attribute contains the expanded manager object. Replace it with the display name of the manager

        if (map.containsKey(ATTR_MANAGER)) {

            // With $expand=manager the value is an object. It is replaced by the manager's
            // displayName, or removed when that is empty.
            Map<String, Object> managerObject = (Map<String, Object>) map.get(ATTR_MANAGER);

            String managerDisplayName = (String)managerObject.get(ATTR_DISPLAYNAME);

            if (!isNullOrEmpty(managerDisplayName))

                map.put(ATTR_MANAGER, managerDisplayName);

            else

                map.remove(ATTR_MANAGER);

        }

        // *disabled* is the inverse of accountEnabled. It is only set when accountEnabled is in
        // the schema, because the filter above has already run. Example: accountEnabled false
        // gives *disabled* true.
        if (map.containsKey(ATTR_ACCOUNT_ENABLED))

            map.put("*disabled*", !(Boolean)map.get(ATTR_ACCOUNT_ENABLED));

        if (_log.isDebugEnabled())
            _log.debug("Exit buildUserObject");

        return map;

    }

    /**
     * Get a list of license plan that are currently assigned to the objects.
     * The capablilty status for each license plan is different. Assigned plans
     * include capability that has a status of 'Enabled'.
     * <br>
     * disabledPlans attribute is returned as part of assignedLicenses. If a plan is
     * disabled then that plan is not assigned to the user.
     *
     * @param map
     * @return
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> getLicense(Map<String, Object> map, boolean useId) {

        // With useId false, licenses become SKU part numbers and plans become "skuName :
        // planName". With useId true both stay as ids, and planIdToNameMap maps each composite
        // name to its plan id. Example: an Enabled plan PLAN1 of an assigned SKU named SKU1 reads
        // "SKU1 : PLAN1".
        if (_log.isDebugEnabled())
            _log.debug("Enter getLicense");

        List<String> assignedLicenses = new ArrayList<String>();

        Map<String, String> skuIdToNameMap = new HashMap<String, String>();

        List<Map<String, Object>> assignedList = new ArrayList<Map<String, Object>>();

        Map<String, String> planObjectIdToNameMap = new HashMap<String, String>();

        if (map.containsKey(ATTR_ASSIGNED_LICENSES)) {

            assignedList = (List<Map<String, Object>>)map.get(ATTR_ASSIGNED_LICENSES);

            ArrayList<String> disabledLicense = new ArrayList<String>();

            if (assignedList != null && assignedList.size() > 0) {

                for (Map<String, Object> singleLicense : assignedList) {

                    String skuId = (String)singleLicense.get(ATTR_SKUID);

                    // Read the name of the subscription that matches this particular skuId

                    String name = getSkuName(skuId);

                    // skuIdToNameMap (skuId to name) limits getPlanName to the user's own SKUs.
                    // assignedLicenses must therefore be processed before the plan lists below.
                    skuIdToNameMap.put(skuId, name);

                    // Assigned capability use ID instead of name

                    if (useId) {

                        name = skuId;

                    }
                    assignedLicenses.add(name);

                    if (singleLicense.get(ATTR_DISABLED_PLANS) != null) {

                        ArrayList<String> disabledIds = (ArrayList<String>)singleLicense.get(ATTR_DISABLED_PLANS);

                        if (disabledIds.size() > 0) {

                            for (String planId : disabledIds) {

                                String planSku = getPlanName(skuIdToNameMap, planId);

                                if (useId) {

                                    // The map goes from composite name to plan id, the direction
                                    // addRemoveLicensePlan looks it up.
                                    planObjectIdToNameMap.put(planSku, planId);

                                    planSku = planId;

                                }
                                disabledLicense.add(planSku);

                            }

                        }

                    }
                }

                if (_schemaAttributes.contains(ATTR_ASSIGNED_LICENSES) && assignedLicenses.size() > 0)

                    map.put(ATTR_ASSIGNED_LICENSES, assignedLicenses);

                else

                    map.remove(ATTR_ASSIGNED_LICENSES);

                if ((_schemaAttributes.contains(ATTR_DISABLED_PLANS)) && disabledLicense.size() > 0)

                    map.put(ATTR_DISABLED_PLANS, disabledLicense);

            }

        }

        List<Map<String, Object>> licenseList = null;

        if (map.containsKey(ATTR_ASSIGNED_PLANS)) {

            licenseList = (List<Map<String, Object>>)map.get(ATTR_ASSIGNED_PLANS);

            if (licenseList != null && licenseList.size() > 0) {

                Iterator<Map<String, Object>> licenseIterator = licenseList.iterator();

                ArrayList<String> enabledLicense = new ArrayList<String>();

                while (licenseIterator.hasNext()) {

                    Map<String, Object> licenseObjectMap = licenseIterator.next();

                    String servicePlanId = (String)licenseObjectMap.get(ATTR_SERVICE_PLAN_ID);

                    // Read the name of the plan that matches this particular servicePlanId

                    String planSku = getPlanName(skuIdToNameMap, servicePlanId);

                    if (useId) {

                        planObjectIdToNameMap.put(planSku, servicePlanId);

                        planSku = servicePlanId;

                    }

                    // If the status of the license plan is 'Enabled', add it to enabledLicense list.

                    if (licenseObjectMap.containsKey(ATTR_CAPABILITY_STATUS)) {

                        // Plans with any other capabilityStatus are not reported as assigned.
                        if (licenseObjectMap.get(ATTR_CAPABILITY_STATUS).toString().equalsIgnoreCase(ENABLED))

                            enabledLicense.add(planSku);

                    }

                }

                if (_schemaAttributes.contains(ATTR_ASSIGNED_PLANS) && enabledLicense.size() > 0)

                    map.put(ATTR_ASSIGNED_PLANS, enabledLicense);

                else

                    map.remove(ATTR_ASSIGNED_PLANS);

            }

        }

        // provisionedPlans is always dropped from user objects.
        if (map.containsKey(ATTR_PROVISIONED_PLANS)) {

            map.remove(ATTR_PROVISIONED_PLANS);

        }

        if (useId)

            map.put(ATTR_PLAN_ID_MAP, planObjectIdToNameMap);

        if (_log.isDebugEnabled())
            _log.debug("Exit getLicense");

        return map;

    }

    /**
     * Process group and role membership both of which are combined.
     *
     * @param map
     * @return
     *
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> processGroupMembership(Map<String, Object> map) {

        // Fetches memberOf page by page until no nextLink remains. Groups are recorded by objectId
        // and roles by displayName, each list only when its name is in the schema.
        if (_log.isDebugEnabled())
            _log.debug("Enter processGroupMembership");

        String groupMembershipSkipToken = null;

        ArrayList<String> groups = new ArrayList<String>();

        ArrayList<String> roles = new ArrayList<String>();

        do {

            String objectId = (String) map.get(ATTR_OBJECTID);

            // Construct the request url and send the groupMembership call

            StringBuffer urlBuffer = new StringBuffer(RESOURCE_URL);

            urlBuffer.append("/" + _domainName + "/" + ATTR_USERS + "/" + objectId + "/" + ATTR_MEMBEROF + "?" );

            urlBuffer.append(API_VERSION + "=" + _api_version);

            // Uses 999 entries per memberOf page, independent of pageSize.
            urlBuffer.append("&" + ATTR_TOP + _defaultMemberOfPageSize);

            // If skip token is not null include that to the query.
            if (!isNullOrEmpty(groupMembershipSkipToken)) {

                if (_log.isDebugEnabled())
                    _log.debug("Skip token is not null, fetching next page");

                urlBuffer.append("&" + ATTR_SKIPTOKEN + groupMembershipSkipToken);

            }

            // Verify if the access token is not null

            if (isNullOrEmpty(_accessToken))
                init();

            // Without an objectId no request is made, and the loop ends because the skip token
            // stays null.
            if (!isNullOrEmpty(objectId)) {

                try {

                    processReadRequest(urlBuffer.toString());

                    Map<String, Object> objectMap = new HashMap<String, Object>(_jsonObject);

                    List<Map<String, Object>> objectList = null;

                    objectList = (List<Map<String, Object>>) objectMap.get(VALUE_TAG);

                    // Iterate through the list of groups and roles
                    if (objectList != null) {

                        Iterator<Map<String, Object>> iterator = objectList.iterator();

                        while (iterator.hasNext()) {

                            String objectNativeID = null;

                            String objectType = null;

                            Map<String, Object> groupsMap = iterator.next();

                            objectNativeID = (String) groupsMap.get(ATTR_OBJECTID);

                            // The objectType string is compared case-insensitively with "group"
                            // and "role".
                            objectType = (String) groupsMap.get(ATTR_OBJECT_TYPE);

                            // Add the group to list only if groups is defined in the schema
                            if (_schemaAttributes.contains(ATTR_GROUPS) && objectType.equalsIgnoreCase(ATTR_GROUP)) {

                                groups.add(objectNativeID);

                            }

                            // Role
                            if (_schemaAttributes.contains(ATTR_ROLES) && objectType.equalsIgnoreCase(ATTR_ROLE)) {

                                String displayName = (String) groupsMap.get(ATTR_DISPLAYNAME);

                                roles.add(displayName);

                            }
                        }

                    }

                    // Get the group member ship skip token if any and call again

                    if (objectMap.containsKey(TAG_ODATA_NEXTLINK) && objectMap.get(TAG_ODATA_NEXTLINK).toString() != null)
                        groupMembershipSkipToken = getSkipToken(objectMap.get(TAG_ODATA_NEXTLINK).toString());

                    else

                        groupMembershipSkipToken = null;

                    if (_log.isDebugEnabled())

                        if (groups != null && groups.size() > 0)

                            _log.debug("Number of group membership fetched so far:" + groups.size());

                } catch (IOException e) {

                    if (_log.isErrorEnabled())
                        _log.error("Error occured while processing groupMembership", e);

                    // Ignore the error.

                } catch (ParseException e) {

                    if (_log.isErrorEnabled())
                        _log.error("Error occured while processing groupMembership", e);

                }
            }

        } while (!isNullOrEmpty(groupMembershipSkipToken));

        // The attribute is only added when at least one membership was found, so a user without
        // groups has no groups attribute.
        if (groups.size() > 0)

            map.put(ATTR_GROUPS, groups);

        if (roles.size() > 0)

            map.put(ATTR_ROLES, roles);

        if (_log.isDebugEnabled())
            _log.debug("Exit processGroupMembership");

        return map;

    }

    private Map<String, Object> buildGroupObject(Map<String, Object> map){

        return map;

    }

    /**
     * Process http Get request.
     *
     * @param String urlString
     * @return
     *
     * @throws ParseException
     * @throws IOException
     *
     */

    private void processReadRequest(String urlString) throws IOException, ParseException {

        try {

            int nRetryCount = 1;

            if (_log.isDebugEnabled())
                _log.debug("Enter Process Read Request");


            boolean bRetry = processRead(urlString);

            // The first call happens outside the loop, so up to 1 + _maxReadRetryCount requests
            // are made; with the default of 5 that is six. Each pass sleeps first and then sends
            // the request.
            while (bRetry && (nRetryCount <= _maxReadRetryCount)) {

                // The wait for retry n is 2^n seconds plus up to one random second. n=1 sleeps
                // 2000-3000 ms, n=2 4000-5000 ms and n=5 32000-33000 ms. The random part spreads
                // out callers that fail at the same moment.
                Random randomGenerator = new Random();

                if (_log.isDebugEnabled())
                    _log.debug("Applying retry mechanism : Retry count : " + nRetryCount);

                // wait exponentially more each time

                int sleepInterval = (1 << nRetryCount) * 1000 + randomGenerator.nextInt(1001);

                if (_log.isDebugEnabled())
                    _log.debug("Sleep Interval : " + sleepInterval + "");

                try {

                    Thread.sleep(sleepInterval);

                } catch (InterruptedException e) {

                    if (_log.isDebugEnabled())
                        _log.debug("Inside the catch block of while loop..");

                }

                bRetry = processRead(urlString);

                nRetryCount++;

            } // end of while

            // Still wanting a retry after the last pass means every attempt asked for one. The
            // generic exception is turned into a ConnectorException by the handler below.
            if (bRetry && nRetryCount > _maxReadRetryCount) {

                throw new Exception("Exception occurred while trying to receive data from Server.");

            }

        } catch (ObjectNotFoundException e) {

            if (_log.isErrorEnabled())
                _log.error("ObjectNotFoundException Exception occurred.  ", e);

            // ObjectNotFoundException passes through unwrapped so callers can tell a missing
            // object from a transport failure.
            throw e;

        } catch (Exception e) {

            if (_log.isErrorEnabled())
                _log.error("Exception occurred in processReadRequest.  ", e);

            throw new ConnectorException("Exception occurred in processReadRequest.  Error - " + e, e);

        } 

        if (_log.isDebugEnabled())
            _log.debug("Exit Process Read Request");


    }

    /**
     * Create and process http Get request.
     *
     * @param String urlString
     * @return true if the request should be retried
     *
     * @throws ParseException
     * @throws IOException
     *
     */

    @SuppressWarnings("unchecked")
    private boolean processRead(String urlString) throws IOException, ParseException {

        // Performs one GET and reports whether it should be repeated. On 200 the body is parsed
        // into _jsonObject, and 401 fetches a new token before asking for a retry. 500, 502, 503,
        // 504, 408 and 403 also ask for a retry, as do read timeouts and unparsable bodies. 404
        // throws ObjectNotFoundException and any other status throws ConnectorException.
        if (_log.isDebugEnabled())
            _log.debug("Enter processRead");

        boolean bRetryRequest = false;

        try {

            // Default error response code
            int responseCode = 400;

            // Create the URL
            _url = new URL(urlString);

            // Check if proxy is configured
            ConnectorProxy connProxy = new ConnectorProxy();

            // Only GET requests consult ConnectorProxy; processUpdateRequest always opens a direct
            // connection.
            Proxy proxy = connProxy.getProxy(_url);

            // If proxy is configured use the proxy.
            if (proxy != null) {

                if (_log.isDebugEnabled())
                    _log.debug("Inside proxy != null");

                _urlConnection = (HttpURLConnection) _url.openConnection(proxy);

                // _maxReadTimeout is in seconds, so the default 180 becomes a 180000 ms read
                // timeout. A timeout surfaces as SocketTimeoutException, which is retried below.
                _urlConnection.setReadTimeout(1000*_maxReadTimeout);

            } else {

                if (_log.isDebugEnabled())
                    _log.debug("No proxy configured");

                _urlConnection = (HttpURLConnection) _url.openConnection();

                _urlConnection.setReadTimeout(1000*_maxReadTimeout);

            }

            // Setup the headers for the connection

            _urlConnection.setRequestProperty(HEADER_ACCEPT, CONTENT_TYPE_JSON);

            _urlConnection.setRequestMethod(REQUEST_TYPE_GET);

            // Authorization header with the access token
            _urlConnection.setRequestProperty(AUTHORIZATION, _tokenType + " " + _accessToken);

            _urlConnection.setDoOutput(true);

            _urlConnection.setDoInput(true);

            StringBuffer paramBuffer = null;

            if (_log.isDebugEnabled())
                _log.debug("URL Connection - " + _urlConnection.toString());

            responseCode = _urlConnection.getResponseCode();

            if (_log.isDebugEnabled())
                _log.debug("responseCode - " + responseCode);


            if (responseCode == _urlConnection.HTTP_OK) {

                if (_log.isDebugEnabled())
                    _log.debug("Valid response");

                _bufferedReader = new BufferedReader(new InputStreamReader(_urlConnection.getInputStream(), "UTF-8"));

                if (_log.isDebugEnabled())
                    _log.debug("process JSON");

                paramBuffer = new StringBuffer();

                String inputLine = "";

                // Reading stops at end of stream or at the first blank or whitespace-only line.
                // Lines are joined without separators.
                while (!isNullOrEmpty(inputLine = _bufferedReader.readLine())) {

                    paramBuffer.append(inputLine);

                }

                // Parse the json result

                _jsonParser = new JSONParser();

                _object = null;

                _object = _jsonParser.parse(paramBuffer.toString());

                if (_object == null) {

                    if (_log.isDebugEnabled())
                        _log.debug("No response received");

                    throw new ConnectorException("No response received");

                }

                _jsonObject = (JSONObject) _object;

            } else if (responseCode == _urlConnection.HTTP_UNAUTHORIZED) {

                // If response code is HTTP_UNAUTHORIZED, get the access token again.

                if (_log.isDebugEnabled())
                    _log.debug("inside HTTP_UNAUTHORIZED");

                if (_log.isDebugEnabled())
                    _log.debug("calling init again");

                // Generate a new access token

                init();

                if (_log.isDebugEnabled())
                    _log.debug("After init .. ");

                // init() rereads configuration and replaces _accessToken, so the repeated request
                // carries the new Authorization header.
                bRetryRequest = true;

            } else if (responseCode == _urlConnection.HTTP_UNAVAILABLE
                       ||
                       responseCode == _urlConnection.HTTP_CLIENT_TIMEOUT
                       ||
                       responseCode == _urlConnection.HTTP_BAD_GATEWAY                    
                       ||
                       responseCode == _urlConnection.HTTP_GATEWAY_TIMEOUT                    
                       ||
                       responseCode == _urlConnection.HTTP_INTERNAL_ERROR                    
                       ||
                       responseCode == _urlConnection.HTTP_FORBIDDEN

                       ) {


                if (_log.isDebugEnabled())
                    _log.debug("Received response code " + responseCode + ". Retrying...");

                bRetryRequest = true;

            } else {

                // Get the associated error messages if any

                if (responseCode == _urlConnection.HTTP_NOT_FOUND) {

                    if (_log.isDebugEnabled())
                        _log.debug("Object was not found");

                    throw new ObjectNotFoundException();

                }   else {

                    // Parse the error code and the error message

                    String errorMsg = "Reponse Code - " + responseCode + " Error - " + _urlConnection.getResponseMessage() + " " + getErrorMessage();

                    if (_log.isDebugEnabled())
                        _log.debug(errorMsg);

                    // For groups, an error text containing "Invalid object identifier" is treated
                    // like a missing group instead of a general failure.
                    if (objectType.equalsIgnoreCase("group") && errorMsg.contains("Invalid object identifier")) {

                        throw new ObjectNotFoundException();
                    }


                    throw new ConnectorException(errorMsg);

                }
            }

        } catch (ObjectNotFoundException objNotFoundExp) {

            throw objNotFoundExp;

        } catch (SocketTimeoutException ex) {

            if (_log.isDebugEnabled())
                _log.debug("Exception in reading " + urlString, ex);

            bRetryRequest = true;

        } catch (ParseException parsEx) {

            if (_log.isDebugEnabled())
                _log.debug("Parse exception occured in reading. Retrying.. " + urlString, parsEx);

            bRetryRequest = true;

        } catch (Exception e) {
            // Retry only when the error message is in the configured retryable error list.

            if (_log.isDebugEnabled())
                _log.debug("General exception in reading " + urlString, e);

            // The ConnectorException thrown above for unexpected status codes also lands here. Any
            // such failure can therefore be made retryable by listing its exact message in
            // retryableErrorsOnAgg. List.contains compares whole strings, not substrings.
            if (_retryableErrorsOnAgg != null && _retryableErrorsOnAgg.size() > 0) {

                if (e.getMessage() != null && _retryableErrorsOnAgg.contains(e.getMessage())) {

                    bRetryRequest = true;

                    if (_log.isDebugEnabled())
                        _log.debug("Retrying for " + e.getMessage());

                } else {

                    if (_log.isDebugEnabled())
                        _log.debug("Non retryable error " + e.getMessage());

                    throw new ConnectorException(e);

                }

            } else {

                if (_log.isDebugEnabled())
                    _log.debug("retryableErrorsOnAgg is not configured");

                throw new ConnectorException(e);

            }


        } finally {

            // The reader is closed on every path so a failed attempt does not leave a response
            // stream open before the next retry.
            if (_bufferedReader != null) {

                _bufferedReader.close();
                _bufferedReader = null;

            }

            if (_jsonParser != null) {

                _jsonParser = null;


            }


        }

        if (_log.isDebugEnabled())
            _log.debug("Exit processRead");

        return bRetryRequest;

    }


    /**
     * Create and process http update requests like create, update and delete.
     *
     * @param String
     *            url string
     * @param String
     *            requestType GET, POST, PUT, DELETE
     * @param Stringbuffer
     *            url parameters
     * @return responseCode http response code from the server
     *
     * @throws ParseException
     * @throws IOException
     *
     */

    private int processUpdateRequest(String urlString, String requestType, StringBuffer paramBuffer, boolean encoded)

    throws IOException, ParseException {

        if (_log.isDebugEnabled())
            _log.debug("Enter processUpdateRequest");

        // Default error response code
        int responseCode = 400;

        // Create the URL
        _url = new URL(urlString);

        // Create connection

        if (_log.isDebugEnabled())
            _log.debug("No proxy configured");

        // Unlike processRead, no proxy and no read timeout are applied to update requests.
        _urlConnection = (HttpURLConnection) _url.openConnection();

        // Setup the headers for the connection that would be common for all Rest calls

        if (paramBuffer != null)

            _urlConnection.setRequestProperty(CONTENT_LENGTH, paramBuffer.length() + "");

        _urlConnection.setRequestProperty(HEADER_ACCEPT, CONTENT_TYPE_JSON);

        _urlConnection.setRequestProperty(CONTENT_TYPE, CONTENT_TYPE_JSON);

        // The token request posts form fields, so its Content-Type replaces the JSON one set just
        // above.
        if (encoded)

            _urlConnection.setRequestProperty(CONTENT_TYPE, CONTENT_TYPE_ENCODED);

        // If access token is not null then add authorization header. If access token is null
        // then it means its getAccessToken call.

        if (!isNullOrEmpty(_accessToken))

            _urlConnection.setRequestProperty(AUTHORIZATION, _tokenType + " " + _accessToken);

        // If request Type is PATCH then set HTTP_METHOD_OVERRIDE with PATCH and methodType with POST
        // else set the request method to the input request type

        if (requestType.equalsIgnoreCase(REQUEST_TYPE_PATCH)) {

            // HttpURLConnection.setRequestMethod rejects PATCH with a ProtocolException. PATCH is
            // therefore sent as POST, with the X-HTTP-Method-Override header naming the real
            // method.
            _urlConnection.setRequestProperty(HTTP_METHOD_OVERRIDE, REQUEST_TYPE_PATCH);

            _urlConnection.setRequestMethod(REQUEST_TYPE_POST);

        } else {

            _urlConnection.setRequestMethod(requestType);

        }

        _urlConnection.setDoOutput(true);

        _urlConnection.setDoInput(true);

        // If parameters are not null (update calls) then open a OutputStreamWriter

        if (paramBuffer != null) {

            if (_log.isDebugEnabled())
                _log.debug("inside paramBuffer!=null");

            // The body must be fully written and the stream closed before getResponseCode sends
            // the request.
            _outputStreamWriter = new OutputStreamWriter(_urlConnection.getOutputStream(), "UTF-8");

            _outputStreamWriter.write(paramBuffer.toString());

            _outputStreamWriter.flush();

            _outputStreamWriter.close();

        }

        // Error statuses are returned rather than thrown, and callers decide what they mean. The
        // error body stays on _urlConnection for getErrorMessage.
        responseCode = _urlConnection.getResponseCode();

        if (_log.isDebugEnabled())
            _log.debug("responseCode - " + responseCode);


        // Only 200 and 201 bodies are parsed. For any other status, including 204, _jsonObject
        // still holds the previous response, so callers must check the returned code before
        // reading it.
        if (responseCode == _urlConnection.HTTP_OK || responseCode == _urlConnection.HTTP_CREATED) {

            _bufferedReader = new BufferedReader(new InputStreamReader(_urlConnection.getInputStream()));

            if (_log.isDebugEnabled())
                _log.debug("process JSON");

            StringBuffer inputBuffer = new StringBuffer();

            String inputLine = "";

            while (!isNullOrEmpty(inputLine = _bufferedReader.readLine())) {

                inputBuffer.append(inputLine);

            }
            _bufferedReader.close();

            _jsonParser = new JSONParser();

            _object = _jsonParser.parse(inputBuffer.toString());

            if (_object == null) {

                if (_log.isDebugEnabled())
                    _log.debug("No response received");

                throw new ConnectorException("No response received");

            }

            _jsonObject = (JSONObject) _object;

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit processUpdateRequest");

        return responseCode;

    }

    /**
     * Extracts a message from the error body of the last request on _urlConnection, so it must run
     * before another request replaces that connection. It handles odata.error.message as an object
     * with "value" or as a string, odata.error as a plain string, and the token endpoint's
     * error_description. Returns "" when none is found.
     */
    private String getErrorMessage() {

        if (_log.isDebugEnabled())
            _log.debug("Enter getErrorMessage");

        String message = "";

        // Parse the error response and return the message

        if (_urlConnection != null) {

            // With no error body the stream is null and the message stays empty.
            InputStream inputStream = _urlConnection.getErrorStream();

            if (inputStream != null) {

                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

                if (inputStreamReader != null) {

                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                    StringBuffer tempBuffer = new StringBuffer();

                    String line = null;

                    try {

                        while (!isNullOrEmpty(line = bufferedReader.readLine())) {

                            tempBuffer.append(line);

                        }

                    } catch (IOException e) {

                        if (_log.isErrorEnabled())
                            _log.error("Exception occurred in getErrorMessage.  ", e);

                        throw new ConnectorException("Exception occurred in getErrorMessage.  Error - " + e);

                    } finally {

                        try {

                            bufferedReader.close();

                        } catch (IOException e) {

                            if (_log.isDebugEnabled())
                                _log.debug("Exception occurred while closing the error stream. " + e);

                        }

                    }
                    Object errorObject = null;

                    JSONParser jsonParser = new JSONParser();

                    String tempBufferStr = tempBuffer.toString();

                    if (!isNullOrEmpty(tempBufferStr)) {

                        try {

                            Object object = jsonParser.parse(tempBufferStr);

                            if (object != null) {

                                JSONObject jsonObject = (JSONObject) object;

                                errorObject = jsonObject.get(TAG_ODATA_ERROR);

                                if (errorObject != null) {

                                    if (errorObject instanceof JSONObject) {

                                        if (errorObject != null) {

                                            JSONObject error = (JSONObject) errorObject;

                                            Object msgObject = error.get(TAG_MESSAGE);

                                            if (msgObject instanceof JSONObject) {

                                                JSONObject msgJson = (JSONObject) msgObject;

                                                message = (String) msgJson.get("value");

                                            } else {

                                                message = (String) msgObject;

                                            }

                                        }

                                    } else if (errorObject instanceof String) {

                                        message = (String) errorObject;


                                    }

                                } else {

                                    errorObject = jsonObject.get(TAG_ERROR_DESCRIPTION);

                                    if (errorObject != null)

                                        message = (String) errorObject;

                                }

                            }

                        } catch (ParseException e) {

                            if (_log.isErrorEnabled())
                                _log.error("Exception occurred in getErrorMessage.  ", e);

                            // A non-JSON error body ends in a ConnectorException instead of an
                            // empty message.
                            throw new ConnectorException("Exception occurred in getErrorMessage. " + e);

                        }

                    }

                }

            } 

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit getErrorMessage");

        return message;

    }

    /**
     * Loads the tenant's subscribed SKUs and stores them in connector state under subscribedSkus.
     * Entries are appended to _licenseList, which is not cleared first.
     */
    @SuppressWarnings("unchecked")
    public void populateLicenseDetail() throws Exception, ParseException {

        if (_log.isDebugEnabled())
            _log.debug("Enter populateLicenseDetail");

        // Fetch access token if not available
        if (isNullOrEmpty(_accessToken))
            init();

        StringBuffer urlBuffer;

        urlBuffer = new StringBuffer(RESOURCE_URL);

        urlBuffer.append("/" + _domainName + "/" + ATTR_SUBSCRIBED_SKUS + "?");

        urlBuffer.append(API_VERSION + "=" + _api_version);

        processReadRequest(urlBuffer.toString());

        // Parse the json object to a map

        Map<String, Object> objectMap = new HashMap<String, Object>(_jsonObject);

        if (objectMap != null && objectMap.size() > 0) {

            // Collect the subscribed skus
            List<Map<String, Object>> objectList = null;

            objectList = (List<Map<String, Object>>) objectMap.get(VALUE_TAG);

            if (objectList != null) {

                Iterator<Map<String, Object>> iterator = objectList.iterator();

                while (iterator.hasNext()) {

                    Map<String, Object> licenseObject = iterator.next();

                    _licenseList.add(licenseObject);

                }

            }

        }

        if (_licenseList != null && _licenseList.size() > 0)
            setConnectorState(ATTR_SUBSCRIBED_SKUS, _licenseList);

        saveConnectorState();

    }

    /**
     * Get objectId of the given role display name
     *
     * @param String roleDisplayName
     *
     * @return Object Id of the particular role. Null if the given role is not found
     *
     */
    @SuppressWarnings("unchecked")
    public String getRoleId(String roleDisplayName) throws Exception, ParseException {

        // Resolves a directory role displayName to its objectId, comparing names
        // case-insensitively. Returns null when no role matches. Only the single directoryRoles
        // response is searched.
        if (_log.isDebugEnabled())
            _log.debug("Enter getRoleId");

        // Fetch access token if not available
        if (isNullOrEmpty(_accessToken))
            init();

        // Construct the request url and send the directoryRoles call

        String roleObjectId = null;

        StringBuffer urlBuffer;

        urlBuffer = new StringBuffer(RESOURCE_URL);

        urlBuffer.append("/" + _domainName + "/" + ATTR_DIRECTORY_ROLES + "?");

        urlBuffer.append(API_VERSION + "=" + _api_version);

        processReadRequest(urlBuffer.toString());

        // Parse the json object to a map

        Map<String, Object> objectMap = new HashMap<String, Object>(_jsonObject);

        if (objectMap != null && objectMap.size() > 0) {

            List<Map<String, Object>> objectList = null;

            objectList = new ArrayList<Map<String, Object>>();

            objectList = (List<Map<String, Object>>) objectMap.get(VALUE_TAG);

            if (objectList != null) {

                for (Map<String, Object> roleObject : objectList) {

                    String displayName = (String)roleObject.get(ATTR_DISPLAYNAME);

                    if (!isNullOrEmpty(displayName) && displayName.equalsIgnoreCase(roleDisplayName)) {

                        roleObjectId = (String) roleObject.get(ATTR_OBJECTID);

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
     * Provisions the plan using the default implementation.
     */

    @Override
    public void provision(Plan plan)

    throws ConnectorException,

    ObjectAlreadyExistsException,

    ObjectNotFoundException,

    UnsupportedOperationException {

        super.provision(plan);

    }

    /**
     * Always fetches a new token first. ObjectAlreadyExistsException passes through. Other
     * failures become a Retry result when shouldRetry allows it, otherwise a ConnectorException.
     * Any object type other than account or group returns null.
     */
    @Override
    public Result create(String nativeIdentifier, List<Item> items) throws ConnectorException, ObjectAlreadyExistsException, UnsupportedOperationException {

        Result result = null;

        try {

            if (_log.isDebugEnabled())
                _log.debug("Enter create");

            // Fetch a fresh access token

            init();

            String objectID = "";

            if ("account".equals(objectType)) {

                if (_log.isDebugEnabled())
                    _log.debug("Before createAccount");

                result = createAccount(nativeIdentifier, items);

                if (_log.isDebugEnabled())
                    _log.debug("After createAccount");

            } else if (ATTR_GROUP.equals(objectType)) {

                if (_log.isDebugEnabled())
                    _log.debug("Before createGroup");

                result = createGroup(nativeIdentifier, items);


            }

        } catch (ObjectAlreadyExistsException exp) {

            throw exp;

        } catch (Exception e) {

            String message = "";

            message = e.getCause() != null ? e.getCause().toString()

                    : e.getMessage() != null ? e.getMessage()

                            : e.toString();

            if (_log.isErrorEnabled())
                _log.error("Exception occurred.  " + message, e);

            // shouldRetry gets the original exception so it can judge the real cause.
            if (shouldRetry(e, null))
                return new Result(Result.Status.Retry);

            throw new ConnectorException("Exception occurred.  Error message - " + message);

        } finally {

            close();

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit create");

        return result;

    }

    /**
     * Create a user with a POST call, then provision its entitlements and read it back.
     *
     * @param String nativeIdentifier, List<Item> items
     *
     * @return Result
     * Status of the operation after the call.
     *
     * @throws Exception
     *
     */
    @SuppressWarnings("unchecked")
    public Result createAccount(String nativeIdentifier, List<Item> items) throws Exception, ParseException {

        // Posts the attributes, then applies groups, roles, licenses, plans and otherMails against
        // the new objectId. It then waits createAccountTimelag seconds and reads the user back.
        // Failures of the follow-up steps are recorded as result messages, and the status stays
        // Committed.
        if (_log.isDebugEnabled())
            _log.debug("Enter createAccount");

        Result result = new Result(Result.Status.Committed);

        StringBuffer params = new StringBuffer();

        String newObjectId = null;

        JSONObject jsonReqObject = new JSONObject();

        StringBuffer urlBuffer = new StringBuffer("");

        boolean accountEnabled = true;

        boolean forceChangePwdNextLogOn = true;

        JSONObject passwordObject = new JSONObject();

        List<Item> skuList = new ArrayList<Item>();

        List<Item> licensePlans = new ArrayList<Item>();

        List<Item> groups = new ArrayList<Item>();

        List<Item> roleList = new ArrayList<Item>();

        Item otherMails = null;

        // Values set by items of an earlier create do not carry over.
        _accountEnabled = true;

        _isFederatedDomain = false;

        _immutableID = null;

        // Put first so an accountEnabled item in the list overwrites it.
        jsonReqObject.put(ATTR_ACCOUNT_ENABLED, _accountEnabled);

        for (Item item : items) {

            Object itemValue = item.getValue();
            String name = item.getName();

            // Entitlement items and otherMails are left out of the create body. They need the new
            // objectId and are sent as separate requests.
            if (!name.equalsIgnoreCase(ATTR_GROUPS) && !name.equalsIgnoreCase(ATTR_ROLES) && !name.equalsIgnoreCase(ATTR_ASSIGNED_LICENSES) && !name.equalsIgnoreCase(ATTR_ASSIGNED_PLANS)) {

                if (!name.equalsIgnoreCase(ATTR_OTHER_MAILS)) {

                    jsonReqObject = handleGenericAttribute(name, itemValue, jsonReqObject);
                }

            }

            if (name.equalsIgnoreCase(ATTR_GROUPS))

                groups.add(item);

            else if (name.equalsIgnoreCase(ATTR_ROLES))

                roleList.add(item);

            else if (name.equalsIgnoreCase(ATTR_ASSIGNED_LICENSES))

                skuList.add(item);

            else if (name.equalsIgnoreCase(ATTR_ASSIGNED_PLANS))

                licensePlans.add(item);

            else if (name.equalsIgnoreCase(ATTR_OTHER_MAILS) && itemValue != null) {

                otherMails = item;

            }

        }

        // isFederatedDomain comes from an item handled in the loop above. A federated user gets an
        // immutableID, and a random one is generated when none was supplied.
        if (_isFederatedDomain) {

            if ( isNullOrEmpty(_immutableID))
                generateImmutableID();

            if (!isNullOrEmpty(_immutableID)) {

                // The immutableID is sent as the Base64 encoding of the GUID bytes in
                // .NET byte order.

                try {

                    // UUID.fromString accepts only a UUID string, so a supplied immutableID must
                    // be in that form. Any failure in this block becomes a ConnectorException. A
                    // 36-character UUID string becomes 16 bytes and then a 24-character Base64
                    // value.
                    UUID uuidObject = UUID.fromString(_immutableID);

                    byte [] base64EncByte = Base64.encodeBase64(UuidToGuidByteArray(uuidObject));

                    _immutableID = new String(base64EncByte,"UTF-8");

                    if (isNullOrEmpty(_immutableID))
                        throw new ConnectorException("immutableId is null or empty");

                    if (_log.isDebugEnabled())
                        _log.debug("immutableId:" + _immutableID);

                } catch (Exception ex) {

                    String errorMsg = "Exception occurred, while base64 encoding immutableId value";

                    if (_log.isErrorEnabled())
                        _log.error(errorMsg, ex);

                    throw new ConnectorException(errorMsg + " " + ex.getMessage());
                }

                jsonReqObject.put(ATTR_IMMUTABLE_ID, _immutableID);

                // Clearing it keeps the value of one create from being sent again by the next.
                _immutableID = null;
            }

        }

        if (!jsonReqObject.isEmpty()) {

            params.append(jsonReqObject.toString());

            urlBuffer.append(RESOURCE_URL +  "/");

            urlBuffer.append(_domainName + "/");

            urlBuffer.append(ATTR_USERS + "?");

            urlBuffer.append(API_VERSION + "=" + _api_version);

            int responseCode = processUpdateRequest(urlBuffer.toString(), REQUEST_TYPE_POST, params, false);

            if (responseCode != _urlConnection.HTTP_CREATED) {

                // Parse the error code and the error message

                String responseMsg = getErrorMessage();

                String errorMsg = "HTTP not ended OK.  Reponse Code - " + responseCode + " Error - " + _urlConnection.getResponseMessage() + " " + responseMsg;

                if (_log.isDebugEnabled())
                    _log.debug(errorMsg);

                String alredyExistError = "Another object with the same value for property userPrincipalName already exists";

                String federatedUserError = "Another object with the same value for property immutableId already exists";

                // A duplicate userPrincipalName or immutableId is recognised from the error text,
                // compared case-insensitively, and reported as ObjectAlreadyExistsException.
                if (!isNullOrEmpty(responseMsg) && (responseMsg.toLowerCase().contains(alredyExistError.toLowerCase()) || responseMsg.toLowerCase().contains(federatedUserError.toLowerCase()))) {

                    throw new ObjectAlreadyExistsException(responseMsg, null);

                } else {


                    throw new ConnectorException(errorMsg);

                }

            }

            // Get and Save the objectID of the new user added

            Map<String, Object> newObjectMap = _jsonObject;

            if (newObjectMap != null) {

                newObjectId = (String) newObjectMap.get(ATTR_OBJECTID);

            }

            // Assign all the group memberships specified

            if (groups != null && groups.size() > 0) {

                // Membership, role, license and plan changes all use the objectId from the 201
                // body.
                for (Item item : groups) {

                    handleEntitlementReq(newObjectId, item, result, ATTR_GROUPS);

                }

            }

            if (roleList != null && roleList.size() > 0)

                for (Item item : roleList) {

                    handleEntitlementReq(newObjectId, item, result, ATTR_ROLES);

                }

            if (skuList != null && skuList.size() > 0)

                for (Item item : skuList) {

                    handleEntitlementReq(newObjectId, item, result, ATTR_ASSIGNED_LICENSES);

                }

            // Update the Plans assigned to the subscription
            if (licensePlans != null && licensePlans.size() > 0)

                for (Item item : licensePlans) {

                    handleEntitlementReq(newObjectId, item, result, ATTR_ASSIGNED_PLANS);
                }

            // set the additional mail ID's to the user account
            if (otherMails != null) {

                setOtherMail(newObjectId, otherMails, false, result );
            }

            Map<String, Object> object = new HashMap<String, Object>();

            // _createAaccountTimelag is in seconds; the default 20 sleeps 20000 ms before the
            // read.
            Thread.sleep(_createAaccountTimelag * 1000);

            object = read(newObjectId);

            result.setObject(object);

        } else {

            throw new ConnectorException("Please provide all required fields");
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit createAccount");

        return result;

    }

    /**
     * Create a security group with a POST call and read it back.
     *
     * @param String nativeIdentifier, List<Item> items
     *
     * @return Result
     * Status of the operation after the call.
     *
     * @throws Exception
     *
     */

    @SuppressWarnings("unchecked")
    public Result createGroup(String nativeIdentifier, List<Item> items) throws Exception {


        // Creates a security group: mailEnabled is always false and securityEnabled always true,
        // whatever the items say. The group is read back only when the response carries an
        // objectId.
        if (_log.isDebugEnabled())
            _log.debug("Enter createGroup");

        Result result = new Result(Result.Status.Committed);

        StringBuffer params = new StringBuffer();

        String newObjectId = null;

        JSONObject jsonReqObject = new JSONObject();

        StringBuffer urlBuffer = new StringBuffer("");

        for (Item item : items) {

            Object itemValue = item.getValue();

            String name = item.getName();

            // displayName and mailNickname must be non-blank when present, and are trimmed.
            if (name.equalsIgnoreCase(ATTR_DISPLAYNAME)) {

                if (isNullOrEmpty((String) itemValue)) {

                    if (_log.isErrorEnabled())
                        _log.error("Display name can not be empty or null");

                    throw new ConnectorException("Display name can not be empty or null");

                }

                jsonReqObject.put(item.getName(), itemValue.toString().trim());

            }

            if (name.equalsIgnoreCase(ATTR_MAIL_NICKNAME)) {

                if (isNullOrEmpty((String) itemValue)) {

                    if (_log.isErrorEnabled())
                        _log.error("Mail nickname can not be empty or null");

                    throw new ConnectorException("Mail nickname can not be empty or null");
                }

                jsonReqObject.put(item.getName(), itemValue.toString().trim());


            }

            // Every non-null item goes into the body. String values are trimmed, and other types
            // are sent as given.
            if (itemValue != null) {

                if (itemValue instanceof String)

                    itemValue = itemValue.toString().trim();

                jsonReqObject.put(item.getName(), itemValue);

            }

        }

        // Put after the loop so these two values override any item with the same name.
        jsonReqObject.put(ATTR_MAIL_ENABLED, false);

        jsonReqObject.put(ATTR_SECURITY_ENABLED, true);


        if (!jsonReqObject.isEmpty()) {


            params.append(jsonReqObject.toString());

            urlBuffer.append(RESOURCE_URL +  "/");

            urlBuffer.append(_domainName + "/");

            urlBuffer.append(ATTR_GROUPS + "?");

            urlBuffer.append(API_VERSION + "=" + _api_version);

            int responseCode = processUpdateRequest(urlBuffer.toString(), REQUEST_TYPE_POST, params, false);

            if (responseCode != _urlConnection.HTTP_CREATED) {

                // Parse the error code and the error message

                String errorMsg = "HTTP not ended OK.  Reponse Code - " + responseCode + " Error - " + _urlConnection.getResponseMessage() + ". " + getErrorMessage() ;

                if (_log.isDebugEnabled())
                    _log.debug(errorMsg);

                throw new ConnectorException(errorMsg);

            }

            // Get and Save the objectID of the new group added

            Map<String, Object> newObjectMap = _jsonObject;

            if (newObjectMap != null) {

                newObjectId = (String) newObjectMap.get(ATTR_OBJECTID);

            }

            Map<String, Object> object = new HashMap<String, Object>();

            if (!isNullOrEmpty(newObjectId)) {

                object = read(newObjectId);

                result.setObject(object);

            }

        } else {

            throw new ConnectorException("Please provide all required fields");
        }

        if (_log.isDebugEnabled())
            _log.debug("Exiting createGroup");

        return result;

    }

    @Override
    public Map<String, Object> authenticate(String identity, String password)

    throws ConnectorException,

    AuthenticationFailedException,

    ExpiredPasswordException,

    ObjectNotFoundException {

        return null;

    }

    /**
     * Add or remove a group or role to/from a user.
     *
     * @param String nativeID, Item item (entitlement to be provisioned), String objectType
     * ("group" or "role").
     *
     * @return String
     * Error message or null
     *
     */

    public String addRemoveEntitlement(String nativeID, Item item, String objectType) {

        // Returns an error message, or null on success; only 404 is thrown, as
        // ObjectNotFoundException. Membership changes go through the $links/members collection of
        // the group or directory role.
        Result result = new Result(Result.Status.Committed);

        String errorMsg = null;

        int responseCode = _urlConnection.HTTP_BAD_REQUEST;

        if (_log.isDebugEnabled())
            _log.debug("Enter addRemoveEntitlement");

        // Create the object url
        String userUrl = null;

        if(!isNullOrEmpty(nativeID))

            userUrl = RESOURCE_URL +  "/"+_domainName + "/" + ATTR_USERS + "/" + nativeID;

        try {

            // Add or remove the entitlement

            Item.Operation op = item.getOperation();

            String reqType = REQUEST_TYPE_POST;

            // Any operation other than Remove adds the membership.
            if (op.equals(Item.Operation.Remove))

                reqType = REQUEST_TYPE_DELETE;

            String entitleMentName = (String)item.getValue();

            String objectName = entitleMentName;

            String entityType = ATTR_GROUPS;

            // Roles are named by displayName and resolved to an objectId first. Groups are named
            // by objectId directly.
            if (objectType.equalsIgnoreCase(ATTR_ROLE)){

                entitleMentName = getRoleId(entitleMentName);

                entityType = ATTR_DIRECTORY_ROLES;
            }

            // Construct the url for add members call.

            StringBuffer urlBuffer = new StringBuffer(RESOURCE_URL +  "/"+_domainName + "/" +entityType+"/");

            urlBuffer.append(entitleMentName);

            // Add postfix for add member Rest call "$links"
            urlBuffer.append("/$links");

            // Add postfix for member "members"
            urlBuffer.append("/members");

            // Create and add parameters for add member call.

            JSONObject jsonObject = new JSONObject();

            jsonObject.put(ATTR_URL, userUrl);

            StringBuffer paramBuffer = new StringBuffer("");

            paramBuffer.append(jsonObject.toString());

            if (reqType.equalsIgnoreCase(REQUEST_TYPE_POST)) {

                urlBuffer.append("?" + API_VERSION + "=" + _api_version);

                responseCode = processUpdateRequest(urlBuffer.toString(), REQUEST_TYPE_POST, paramBuffer, false);

            }  else if (reqType.equalsIgnoreCase(REQUEST_TYPE_DELETE)) {

                // Removal addresses the member link itself, for example DELETE
                // .../groups/<groupId>/$links/members/<userId>?api-version=1.5.
                urlBuffer.append("/" + nativeID);

                urlBuffer.append("?" + API_VERSION + "=" + _api_version);

                responseCode = processUpdateRequest(urlBuffer.toString(), REQUEST_TYPE_DELETE, null, false);

            }

            // Success is reported with 204 (no content).

            if (responseCode != _urlConnection.HTTP_NO_CONTENT) {

                errorMsg = "Provisioning failed for " + nativeID + ". Entitlement ID: " + objectName +" .Reponse Code - " + responseCode + " Error - " + _urlConnection.getResponseMessage() + " " + getErrorMessage();

                if (_log.isDebugEnabled())
                    _log.debug(errorMsg);

                if (responseCode == _urlConnection.HTTP_NOT_FOUND) {

                    // A 404 may refer to the group or role; the user is reported missing only
                    // when it cannot be read.
                    try {

                        processReadRequest(getBaseUrl(nativeID));

                    } catch (ObjectNotFoundException notFound) {

                        throw new ObjectNotFoundException(errorMsg);
                    }
                }

            }



        } catch (ObjectNotFoundException objexp) {

            throw objexp;

        } catch (Exception e) {

            // Other failures are returned as a message instead of thrown, so the remaining
            // entitlements are still processed.
            errorMsg = "Exception occurred while processing group provisioning request "+ e.getMessage();

            if (_log.isErrorEnabled())
                _log.error("Exception occurred while processing group provisioning request ", e);

        }

        if (_log.isDebugEnabled())
            _log.debug("Exiting addRemoveEntitlement");

        return errorMsg;

    }

    /**
     * Add or remove a plan that is part of subscription (sku).
     *
     * @param String nativeIdentifier, Item item
     *
     * @throws ObjectNotFoundException
     * @throws Exception
     *
     */

    public String addRemoveLicensePlan(String nativeId, Item item) throws ObjectNotFoundException, Exception {

        Result result = new Result(Result.Status.Committed);

        String errorMsg = null;

        if (_log.isDebugEnabled())
            _log.debug("Enter addRemoveLicensePlan");

        try {


            // Get the current list of assigned plans

            List<String> assignedPlans = new ArrayList<String>();

            List<String> disabledPlans = new ArrayList<String>();

            List<String> assignedLicenses = new ArrayList<String>();

            Map<String, String> planObjectIdToNameMap = new HashMap<String, String>();

            // Reads the user's current licenses as ids (getLicense with useId true).
            Map<String, Object> map = getCurrentLicenseStatus(nativeId);

            assignedPlans = (List<String>) map.get(ATTR_ASSIGNED_PLANS);

            disabledPlans = (List<String>) map.get(ATTR_DISABLED_PLANS);

            assignedLicenses = (List<String>) map.get(ATTR_ASSIGNED_LICENSES);

            planObjectIdToNameMap = (Map<String, String>)map.get(ATTR_PLAN_ID_MAP);

            // Modify the license plan

            Item.Operation op = item.getOperation();

            String licenseName = (String) item.getValue();

            String licenseID = null;

            // The item value is the composite name "skuName : planName". planIdToNameMap turns it
            // into the plan id, which stays null when the user has no such plan.
            if (planObjectIdToNameMap != null && planObjectIdToNameMap.containsKey(licenseName))

                licenseID = planObjectIdToNameMap.get(licenseName);

            if (op.equals(Item.Operation.Add)) {

                // Adding a plan that is already enabled is rejected before any request.
                if (!isNullOrEmpty(licenseID) && assignedPlans.contains(licenseID))

                    throw new ConnectorException(licenseName + " is already assigned to user");

                result = manageLicensePlan(nativeId, licenseName, assignedLicenses, assignedPlans, disabledPlans, "Add");

            } else if (op.equals(Item.Operation.Remove)) {

                // Removal needs a plan the user has that is not already disabled.
                if (isNullOrEmpty(licenseID))

                    throw new ConnectorException("Invalid operation, user dont have any license plan assigned");

                if (disabledPlans.contains(licenseID))

                    throw new ConnectorException(licenseName + " is not assigned to user");

                result = manageLicensePlan(nativeId, licenseName, assignedLicenses, assignedPlans, disabledPlans, "Remove");

            }

            if (result.getMessages() != null && result.getMessages().size() > 0 ) {

                for (String str : result.getMessages()) {

                    if (isNullOrEmpty(errorMsg))

                        errorMsg = str;

                    else

                        errorMsg = errorMsg + " " + str;

                }

            }

        } catch (ObjectNotFoundException objexp) {

            throw objexp;

        } catch (Exception e) {

            errorMsg = "Exception occurred while processing license plan provisioning request "+ e.getMessage();

            if (_log.isErrorEnabled())
                _log.error(errorMsg, e);

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit addRemoveLicensePlan");

        return errorMsg;

    }

    /**
     * Assign or remove a subscription (sku) to/from a user.
     *
     * @param String nativeIdentifier, Item item (item is the subscription to be provisioned)
     *
     * @throws Exception
     *
     */

    @SuppressWarnings("unchecked")
    public String addRemoveSku(String nativeId, Item item) throws Exception {

        Result result = new Result(Result.Status.Committed);

        if (_log.isDebugEnabled())
            _log.debug("Enter addRemoveSku");

        String errorMsg = null;

        StringBuffer paramBuffer = new StringBuffer();

        String objectUrl = RESOURCE_URL +  "/"+_domainName + "/" + ATTR_USERS + "/" + nativeId + "/" + "assignLicense" + "?" + API_VERSION + "=" + _api_version;

        try {

            Item.Operation op = item.getOperation();

            String skuName = (String) item.getValue();

            ArrayList<String> emptyArray = new ArrayList<String>();

            if (op.equals(Item.Operation.Add)) {

                // Build the addLicenses request body

                JSONObject addLicensesJson = new JSONObject();

                JSONObject sku = new JSONObject();

                JSONArray arrayObj = new JSONArray();

                // SKU names are matched case-insensitively against skuPartNumber.
                String skuId = getSkuId(skuName);

                sku.put("skuId", skuId);

                // An empty disabledPlans list enables every plan of the SKU. Example body:
                // {"addLicenses":[{"skuId":"<id>","disabledPlans":[]}],"removeLicenses":[]}.
                sku.put(ATTR_DISABLED_PLANS, emptyArray);

                arrayObj.put(sku);

                addLicensesJson.put(ATTR_ADD_LICENSES, arrayObj);

                addLicensesJson.put(ATTR_REMOVE_LICENSES, emptyArray);

                paramBuffer.append(addLicensesJson.toString());

            } else if (op.equals(Item.Operation.Remove)) {

                // Build the removeLicenses request body

                JSONObject addLicensesJson = new JSONObject();

                ArrayList<String> removeLicList = new ArrayList<String>();

                String skuId = getSkuId(skuName);

                removeLicList.add(skuId);

                addLicensesJson.put(ATTR_ADD_LICENSES, emptyArray);

                addLicensesJson.put(ATTR_REMOVE_LICENSES, removeLicList);

                paramBuffer.append(addLicensesJson.toString());

            }

            int responseCode = processUpdateRequest(objectUrl, REQUEST_TYPE_POST, paramBuffer, false);

            // assignLicense reports success with 200, not 204.
            if (responseCode != _urlConnection.HTTP_OK) {

                errorMsg = getErrorMessage();

                if (_log.isErrorEnabled())
                    _log.error("Provisioing sku failed for " + nativeId + ". Sku name: " + skuName);

                if (responseCode == _urlConnection.HTTP_NOT_FOUND) {

                    throw new ObjectNotFoundException(errorMsg);

                }

            }

        } catch (ObjectNotFoundException objexp) {

            throw objexp;

        } catch (Exception ex) {

            errorMsg = "Exception occurred while processing license provisioning request "+ ex.getMessage();

            if (_log.isErrorEnabled())
                _log.error(errorMsg, ex);

            result.setMessages(Arrays.asList(new String[] { errorMsg }));

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit addRemoveSku");

        return errorMsg;

    }

    /**
     * Get all licenses plans assigned to a user.
     *
     * @param String nativeIdentifier
     *
     * @return Map with the assigned plans, disabled plans, assigned licenses and
     * the plan name to id mapping.
     *
     * @throws ObjectNotFoundException
     * @throws Exception
     *
     */

    @SuppressWarnings("unchecked")
    public Map<String, Object> getCurrentLicenseStatus(String nativeId) throws ObjectNotFoundException, Exception {

        // Returns assignedPlans, disabledPlans and assignedLicenses as id lists that are never
        // null, plus planIdToNameMap when present. An empty response throws
        // ObjectNotFoundException.
        if (_log.isDebugEnabled())
            _log.debug("Enter getCurrentLicenseStatus");

        Map<String, Object> userLicenseMap = new HashMap<String, Object>();

        Map<String, Object> fetchedObjectMap = new HashMap<String, Object>();

        List<String> assignedPlans = new ArrayList<String>();

        List<String> disabledPlans = new ArrayList<String>();

        List<String> assignedLicenses = new ArrayList<String>();

        String objectURL = null;

        objectURL = getBaseUrl(nativeId);

        processReadRequest(objectURL);

        fetchedObjectMap = new HashMap<String, Object>(_jsonObject);

        // Get the list of assignedPlans and disabledPlans
        if ("account".equals(objectType)) {

            fetchedObjectMap =  getLicense(fetchedObjectMap, true);

        }

        if (fetchedObjectMap != null && fetchedObjectMap.size() > 0) {

            // The lists are only taken when assignedPlans is present. That requires assignedPlans
            // in the schema and at least one enabled plan.
            if (fetchedObjectMap.containsKey(ATTR_ASSIGNED_PLANS)) {

                if (fetchedObjectMap.get(ATTR_ASSIGNED_PLANS) != null) {

                    assignedPlans = (List<String>) fetchedObjectMap.get(ATTR_ASSIGNED_PLANS);

                }

                if (fetchedObjectMap.get(ATTR_DISABLED_PLANS) != null) {

                    disabledPlans = (List<String>) fetchedObjectMap.get(ATTR_DISABLED_PLANS);

                }

                if (fetchedObjectMap.get(ATTR_ASSIGNED_LICENSES) != null) {

                    assignedLicenses = (List<String>) fetchedObjectMap.get(ATTR_ASSIGNED_LICENSES);

                }

                if (fetchedObjectMap.get(ATTR_PLAN_ID_MAP) != null) {

                    userLicenseMap.put(ATTR_PLAN_ID_MAP, fetchedObjectMap.get(ATTR_PLAN_ID_MAP));

                }


            }

            userLicenseMap.put(ATTR_ASSIGNED_PLANS, assignedPlans);

            userLicenseMap.put(ATTR_DISABLED_PLANS, disabledPlans);

            userLicenseMap.put(ATTR_ASSIGNED_LICENSES, assignedLicenses);

            if (_log.isDebugEnabled())
                _log.debug("Exit getCurrentLicenseStatus");

            return userLicenseMap;

        } else {

            throw new ObjectNotFoundException();
        }

    }

    /**
     * Modifies the license plans.
     *
     * @param String nativeId
     * String compositePlanName in the form "skuName : planName"
     *
     * @return Result
     * Status of the list operation after the call.
     *
     * @throws Exception
     *
     */

    @SuppressWarnings("unchecked")
    public Result manageLicensePlan(String nativeId, String compositePlanName, List<String> assignedLicense, List<String> assignedPlans, List<String> disabledPlans, String reqType) throws Exception {

        // The request carries the complete disabledPlans list for one SKU, so the list is rebuilt
        // here from the user's current state. Example: SKU1 has plans P1, P2 and P3 and is not yet
        // assigned; adding "SKU1 : P2" sends disabledPlans [P1, P3]. If SKU1 is assigned with [P3]
        // disabled and P1 is removed, it sends [P3, P1].
        if (_log.isDebugEnabled())
            _log.debug("Enter manageLicensePlan");

        Result result = new Result(Result.Status.Committed);

        String licenseName = null;

        String planName = null;

        String planId = null;

        String skuId = null;

        String objectUrl = RESOURCE_URL +  "/"+_domainName + "/" + ATTR_USERS + "/" + nativeId + "/" + "assignLicense" + "?" + API_VERSION + "=" + _api_version;

        // Get the license and plan name from the string that is provided
        String[] licenseNameSplit = compositePlanName.split(":");

        if (licenseNameSplit != null && licenseNameSplit.length > 0) {

            // compositePlanName must contain ':' so that both the SKU part and the plan part
            // exist; each is trimmed.
            licenseName = licenseNameSplit[0].trim();
            planName = licenseNameSplit[1].trim();

        }

        // Using the name of license get the skuId

        List<Map<String, Object>> subscribedSkus = new ArrayList<Map<String, Object>>();

        subscribedSkus = getSubscribedSku();

        if (subscribedSkus.size() > 0) {

            for (Map<String, Object> singlePack : subscribedSkus) {

                String skupName = (String)singlePack.get(ATTR_SKU_PARTNUMBER);

                if (!isNullOrEmpty(skupName) && skupName.equalsIgnoreCase(licenseName)) {

                    // When no subscribed SKU matches licenseName, skuId and planId stay null.
                    skuId = singlePack.get(ATTR_SKUID).toString();

                    List<Map<String, String>>servicePlans = new ArrayList<Map<String, String>>();

                    servicePlans = (List<Map<String, String>>)singlePack.get(ATTR_SERVICE_PLANS);

                    // If the subscription is not yet assigned to the user, all of its plans start
                    // out disabled, so that only the requested plan gets enabled.

                    if (!assignedLicense.contains(skuId))

                        disabledPlans.clear();

                    List<String> listOfPlanNames = new ArrayList<String>();

                    for (Map<String, String> planObj : servicePlans) {

                        String planIdValue = planObj.get(ATTR_SERVICE_PLAN_ID).toString();

                        if (planObj.get(ATTR_SERVICE_PLAN_NAME).toString().equalsIgnoreCase(planName)) {

                            planId = planIdValue;

                        }

                        // For an assigned SKU its plan ids are collected to filter the current
                        // disabled list. For a new one, every plan starts out disabled.
                        if (assignedLicense.contains(skuId))

                            listOfPlanNames.add(planIdValue);

                        else

                            disabledPlans.add(planIdValue);

                    }

                    // Keep only the disabled plans that belong to this subscription.

                    if (listOfPlanNames.size() > 0) {

                        // disabledPlans holds disabled plans of every SKU the user has; only those
                        // of this SKU are kept.
                        for (int i=0; i < disabledPlans.size(); i++) {

                            if (!listOfPlanNames.contains(disabledPlans.get(i))) {

                                disabledPlans.remove(i);

                                // Stepping back after remove(i) keeps the element that moved into
                                // slot i from being skipped.
                                i--;

                            }

                        }

                    }

                }

            }

        }

        // Build the assignLicense request body

        JSONObject addLicensesJson = new JSONObject();

        JSONObject sku = new JSONObject();

        JSONArray arrayObj = new JSONArray();

        sku.put(ATTR_SKUID, skuId);

        if (reqType.equalsIgnoreCase("Add")) {

            // Enabling a plan takes it out of the disabled list; removing a plan adds it.
            if (disabledPlans.contains(planId))

                disabledPlans.remove(planId);

        } else if (reqType.equalsIgnoreCase("Remove"))

            disabledPlans.add(planId);

        sku.put(ATTR_DISABLED_PLANS, disabledPlans);

        arrayObj.put(sku);

        addLicensesJson.put(ATTR_ADD_LICENSES, arrayObj);

        ArrayList<String> emptyArray = new ArrayList<String>();

        // No SKU is removed. The same call re-adds this SKU with the new disabled list.
        addLicensesJson.put(ATTR_REMOVE_LICENSES, emptyArray);

        StringBuffer paramBuffer = new StringBuffer();

        paramBuffer.append(addLicensesJson.toString());

        int responseCode = processUpdateRequest(objectUrl, REQUEST_TYPE_POST, paramBuffer, false);

        // Failures other than 404 become a result message, not an exception.
        if (responseCode != _urlConnection.HTTP_OK) {

            String errormsg =  getErrorMessage();

            if (_log.isErrorEnabled())
                _log.error("Provisioing license plan failed for " + nativeId + ". Plan name: " + compositePlanName);

            if (responseCode == _urlConnection.HTTP_NOT_FOUND) {

                throw new ObjectNotFoundException(errormsg);

            }

            result.setMessages(Arrays.asList(new String[] { errormsg }));

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit manageLicensePlan");

        return result;

    }


    /**
     * modifies an existing object in the target store.
     *
     * @param nativeIdentifier
     *            native identifier of the object
     * @param items
     *            attributes to update on the object
     *
     * @throws ObjectNotFoundException
     *             Catches object not found exceptions.
     */
    @Override
    public Result update(String nativeIdentifier, List<Item> items){

        Result result = new Result();

        if (_log.isDebugEnabled())
            _log.debug("Enter update");

        // Always fetches a new token. Account errors come back inside the Result. Group errors
        // become a Failed result, except ObjectNotFoundException, which is thrown.
        init();

        if (objectType.equalsIgnoreCase("account")) {

            result = updateAccount(nativeIdentifier, items);


        } else if (objectType.equalsIgnoreCase(ATTR_GROUP)) {

            try {

                updateGroup(nativeIdentifier, items);

            } catch (IOException e) {

                result.setStatus(Result.Status.Failed);

                result.setMessages(Arrays.asList(new String[] { e.getMessage() }));

            } catch (ObjectNotFoundException objExp) {

                throw objExp;

            }catch (Exception e) {

                result.setStatus(Result.Status.Failed);

                result.setMessages(Arrays.asList(new String[] { e.getMessage() }));

            }

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit update");

        return result;

    }

    /**
     *
     * @param nativeIdentifier
     * @param items
     * @return
     */
    @SuppressWarnings("unchecked")
    public Result updateAccount(String nativeIdentifier, List<Item> items) {

        if (_log.isDebugEnabled())
            _log.debug("Enter updateAccount");

        Result result = new Result(Result.Status.Committed);

        try {

            // Blank identifiers are rejected before any request.
            if (isNullOrEmpty(nativeIdentifier))
                throw new ConnectorException("Operation failed. Native identity is empty or null");

            List<Item> roleList = new ArrayList<Item>();

            List<Item> groups = new ArrayList<Item>();

            List<Item> licensePlans = new ArrayList<Item>();

            List<Item> skuList = new ArrayList<Item>();

            JSONObject jsonReqObject = new JSONObject();

            StringBuffer params = new StringBuffer();

            String objectUrl = getBaseUrl(nativeIdentifier);

            // An isFederatedDomain item of an earlier create or update does not carry over.
            _isFederatedDomain = false;

            // Item for additional mailIDs

            Item otherMails = null;

            _immutableID = null;

            for (Item item : items) {

                Object itemValue = item.getValue();
                String name = item.getName();


                // Same split as createAccount: plain attributes go into one PATCH, and
                // entitlements and otherMails are applied in their own requests afterwards.
                if (!name.equalsIgnoreCase(ATTR_GROUPS) &&
                    !name.equalsIgnoreCase(ATTR_ROLES) &&
                    !name.equalsIgnoreCase(ATTR_ASSIGNED_LICENSES) &&
                    !name.equalsIgnoreCase(ATTR_ASSIGNED_PLANS) ) {

                    if (!name.equalsIgnoreCase(ATTR_OTHER_MAILS))
                        jsonReqObject = handleGenericAttribute(name, itemValue, jsonReqObject);

                }


                if (name.equalsIgnoreCase(ATTR_GROUPS))

                    groups.add(item);

                else if (name.equalsIgnoreCase(ATTR_ROLES))

                    roleList.add(item);

                else if (name.equalsIgnoreCase(ATTR_ASSIGNED_LICENSES))

                    skuList.add(item);

                else if (name.equalsIgnoreCase(ATTR_ASSIGNED_PLANS))

                    licensePlans.add(item);

                else if (name.equalsIgnoreCase(ATTR_OTHER_MAILS) && itemValue != null) {

                    otherMails = item;

                }

            }

            if (_isFederatedDomain) {

                if (isNullOrEmpty(_immutableID))
                    generateImmutableID();

                if (!isNullOrEmpty(_immutableID)) {

                    // Sent Base64 encoded in .NET GUID byte order, as on create.
                    UUID uuidObject = UUID.fromString(_immutableID);

                    jsonReqObject.put(ATTR_IMMUTABLE_ID, new String(Base64.encodeBase64(UuidToGuidByteArray(uuidObject)), "UTF-8"));

                    _immutableID = null;
                }

            }

            // Send the attribute update request

            if (!jsonReqObject.isEmpty()) {

                params.append(jsonReqObject.toString());

                // Sent only when at least one plain attribute is present; PATCH succeeds with 204.
                int responseCode = processUpdateRequest(objectUrl, REQUEST_TYPE_PATCH, params, false);

                if (responseCode != _urlConnection.HTTP_NO_CONTENT) {

                    if (responseCode == _urlConnection.HTTP_NOT_FOUND) {

                        throw new ObjectNotFoundException(getErrorMessage());
                    }

                    throw new ConnectorException(getErrorMessage());

                }

            }

            // Assign all the group memberships specified

            if (groups.size() > 0) {

                for (Item item : groups) {

                    handleEntitlementReq(nativeIdentifier, item, result, ATTR_GROUPS);

                }

            }

            if (roleList != null && roleList.size() > 0)

                for (Item item : roleList) {

                    handleEntitlementReq(nativeIdentifier, item, result, ATTR_ROLES);

                }

            if (licensePlans.size() > 0) {

                for (Item item : licensePlans) {

                    handleEntitlementReq(nativeIdentifier, item, result, ATTR_ASSIGNED_PLANS);

                }

            }

            if (skuList.size() > 0) {

                for (Item item : skuList) {

                    handleEntitlementReq(nativeIdentifier, item, result, ATTR_ASSIGNED_LICENSES);

                }

            }

            if (otherMails != null) {

                setOtherMail(nativeIdentifier, otherMails, true, result);

            }
            if (_log.isDebugEnabled())
                _log.debug("Exit updateAccount");

        } catch (ObjectNotFoundException objexp) {

            throw objexp;

        } catch (Exception e) {

            String errorMsg = "Update operation failed for " + nativeIdentifier + ", Error:" + e.getMessage();

            result.setStatus(Result.Status.Failed);

            result.setMessages(Arrays.asList(new String[] { errorMsg }));

        }

        // Any collected message marks the whole update Failed and skips the read-back, even when
        // the attribute PATCH succeeded.
        if (result.getMessages() != null && result.getMessages().size() > 0)

            result.setStatus(Result.Status.Failed);

        else {

            Map<String, Object> object = new HashMap<String, Object>();

            try {

                // The read-back waits the same createAccountTimelag as createAccount.
                Thread.sleep(_createAaccountTimelag * 1000);

            } catch (InterruptedException e) {

                if (_log.isDebugEnabled())
                    _log.debug(e);

            }

            object = read(nativeIdentifier);

            result.setObject(object);
        }

        return result;

    }

    /**
     *
     * @param nativeIdentifier
     * @param items
     * @return
     * @throws IOException
     */
    public Result updateGroup(String nativeIdentifier, List<Item> items) throws IOException, Exception{

        if (_log.isDebugEnabled())
            _log.debug("Enter updateGroup");

        if (isNullOrEmpty(nativeIdentifier))

            throw new ConnectorException("Operation failed. Native identity is empty or null");

        Result result = new Result(Result.Status.Committed);

        String objectUrl = getBaseUrl(nativeIdentifier);

        StringBuffer params = new StringBuffer();

        JSONObject jsonReqObject = new JSONObject();

        if (isNullOrEmpty(_accessToken))

            init();

        // All non-null items are sent unchanged in one PATCH. Null values are left out rather than
        // cleared on the group.
        for (Item item : items) {

            Object itemValue = item.getValue();

            if (itemValue != null)

                jsonReqObject.put(item.getName(), itemValue);
        }

        if (!jsonReqObject.isEmpty())

            params.append(jsonReqObject.toString());

        int responseCode = processUpdateRequest(objectUrl, REQUEST_TYPE_PATCH, params, false);

        if (responseCode != _urlConnection.HTTP_NO_CONTENT) {

            // Parse the error code and the error message

            String errorMsg = "Reponse Code - " + responseCode + " Error - " + _urlConnection.getResponseMessage() + " " + getErrorMessage();

            if (_log.isDebugEnabled())
                _log.debug(errorMsg);

            // An invalid identifier is reported like a missing group.
            if (errorMsg.contains("Invalid object identifier")) {

                throw new ObjectNotFoundException();
            }

            if (responseCode == _urlConnection.HTTP_NOT_FOUND)

                throw new ObjectNotFoundException(errorMsg);

            throw new ConnectorException(errorMsg);

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit updateGroup");

        return result;

    }

    /**
     * Deletes an object from the target store.
     *
     * @param nativeIdentifier
     * @param options
     *
     * @throws ConnectorException
     *             Catches the base connector exception.
     *
     * @throws ObjectNotFoundException
     *             Catches object not found exceptions.
     *
     * @throws UnsupportedOperationException
     */
    @Override
    public Result delete(String nativeIdentifier, Map<String, Object> options)

    throws ConnectorException,

    ObjectNotFoundException,

    UnsupportedOperationException {

        if (_log.isDebugEnabled())
            _log.debug("Inside delete");

        if (isNullOrEmpty(nativeIdentifier)) {

            if (_log.isErrorEnabled())
                _log.error("Native identity is empty or null");

            throw new ConnectorException("Operation failed. Native identity is empty or null");

        }

        Result result = new Result(Result.Status.Committed);

        try {

            // New token, then DELETE on the user or group URL. Success is 204, and 404 maps to
            // ObjectNotFoundException.
            init();

            String objectURL = getBaseUrl(nativeIdentifier);

            int responseCode = processUpdateRequest(objectURL, REQUEST_TYPE_DELETE, null, false);

            if (responseCode == _urlConnection.HTTP_NOT_FOUND)

                throw new ObjectNotFoundException();

            if (responseCode != _urlConnection.HTTP_NO_CONTENT) {

                String errorMsg = "HTTP not ended OK.  Reponse Code - " + responseCode + " Error - " + _urlConnection.getResponseMessage() + ". " + getErrorMessage();

                if (_log.isDebugEnabled())
                    _log.debug(errorMsg);

                throw new ConnectorException(errorMsg);

            }

        } catch (ObjectNotFoundException e) {

            if (_log.isErrorEnabled())
                _log.error("Object was not found", e);

            throw new ObjectNotFoundException();

        } catch (Exception e) {

            String message = "";

            message = e.getCause() != null ? e.getCause().toString()

                    : e.getMessage() != null ? e.getMessage()

                            : e.toString();

            if (_log.isErrorEnabled())
                _log.error("Exception occurred.  " + message, e);

            // Failures that shouldRetry accepts return a Retry result instead of throwing.
            if (shouldRetry(e, null))
                return new Result(Result.Status.Retry);

            throw new ConnectorException("Exception occurred.  Error message - " + message);

        }

        if (_log.isDebugEnabled())
            _log.debug("Exiting delete");

        return result;

    }

    /**
     * Enables user.
     *
     * @param nativeIdentifier
     * @param options
     *
     * @throws ConnectorException
     *             Catches the base connector exception.
     *
     * @throws ObjectNotFoundException
     *             Catches object not found exceptions.
     *
     * @throws UnsupportedOperationException
     */
    @Override
    public Result enable(String nativeIdentifier, Map<String, Object> options)

    throws ConnectorException,

    ObjectNotFoundException,

    UnsupportedOperationException {

        if (_log.isDebugEnabled())
            _log.debug("Enter enable");

        Result result = new Result(Result.Status.Committed);

        result = enableDisable(nativeIdentifier, options, true);

        if (_log.isDebugEnabled())
            _log.debug("Exit enable");

        return result;

    }

    /**
     * Disable user.
     *
     * @param nativeIdentifier
     * @param options
     *
     * @throws ConnectorException
     *             Catches the base connector exception.
     *
     * @throws ObjectNotFoundException
     *             Catches object not found exceptions.
     *
     * @throws UnsupportedOperationException
     */
    @Override
    public Result disable(String nativeIdentifier, Map<String, Object> options)

    throws ConnectorException,

    ObjectNotFoundException,

    UnsupportedOperationException {

        if (_log.isDebugEnabled())
            _log.debug("Enter disable");

        Result result = new Result(Result.Status.Committed);

        result = enableDisable(nativeIdentifier, options, false);

        if (_log.isDebugEnabled())
            _log.debug("Exit disable");

        return result;

    }
    /**
     * Whitespace-only strings count as empty.
     */
    private boolean isNullOrEmpty(String str) {

        if (str == null)
            return true;

        return (str.trim().length() == 0);

    }
    /**
     * Reads the user first and refuses to set the state it already has. That refusal, "User is
     * already enabled" or "disabled", goes through the generic handler below.
     */
    public Result enableDisable(String nativeIdentifier, Map<String, Object> options, boolean status) {

        if (_log.isDebugEnabled())
            _log.debug("Enter enableDisable");

        // Make sure the native id is not empty or null
        if (isNullOrEmpty(nativeIdentifier)) {

            if (_log.isErrorEnabled())
                _log.error("Native identity is empty or null");

            throw new ConnectorException("Operation failed. Native identity is empty or null");

        }

        init();

        Result result = new Result(Result.Status.Committed);

        try {

            // Read the user and get the current value
            String objectURL = null;

            objectURL = getBaseUrl(nativeIdentifier);

            processReadRequest(objectURL);

            Map<String, Object> fetchedObjectMap = new HashMap<String, Object>(_jsonObject);

            if ("account".equals(objectType)) {

                Boolean currentStatus = (Boolean)fetchedObjectMap.get(ATTR_ACCOUNT_ENABLED);

                if (status == currentStatus) {

                    String errorMsg = "User is already ";
                    if (status)

                        errorMsg = errorMsg + "enabled";

                    else

                        errorMsg = errorMsg + "disabled";

                    throw new ConnectorException(errorMsg);

                }

            }

            // Sends PATCH {"accountEnabled": true|false}; success is 204.
            changeStatus(nativeIdentifier, status);

        } catch (IOException e) {

            String message = getErrorMessage();

            if (_log.isErrorEnabled())
                _log.error("Exception occurred.  " + message, e);

            if (shouldRetry(e, null))
                return new Result(Result.Status.Retry);

            throw new ConnectorException("Exception occurred.  Error message - " + message);

        } catch (ParseException e) {

            String message = getErrorMessage();

            if (_log.isErrorEnabled())
                _log.error("Exception occurred.  " + message, e);

            throw new ConnectorException("Exception occurred.  Error message - " + message);

        } catch (ObjectNotFoundException e) {

            if (_log.isErrorEnabled())
                _log.error("Object was not found", e);

            throw new ObjectNotFoundException();

        } catch (Exception e) {

            String message = "";

            message = e.getCause() != null ? e.getCause().toString()

                    : e.getMessage() != null ? e.getMessage()

                            : e.toString();

            if (_log.isErrorEnabled())
                _log.error("Exception occurred.  " + message, e);

            if (shouldRetry(e, null))
                return new Result(Result.Status.Retry);

            throw new ConnectorException("Exception occurred.  Error message - " + message);

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit enableDisable");

        return result;

    }


    /**
     * Changes the status of the user.
     *
     * @param nativeIdentifier
     * @param boolean enable (true to enable, false to disable the account)
     *
     * @throws IOException
     * @throws ParseException
     *
     */
    @SuppressWarnings("unchecked")
    void changeStatus(String nativeIdentifier, boolean enable) throws IOException, ParseException

    {

        if (_log.isDebugEnabled())
            _log.debug("Enter changeStatus");

        if (isNullOrEmpty(_accessToken))

            init();

        String objectURL = getBaseUrl(nativeIdentifier);

        StringBuffer paramBuffer = new StringBuffer();

        JSONObject reqObject = new JSONObject();

        reqObject.put(ATTR_ACCOUNT_ENABLED, enable);

        paramBuffer.append(reqObject.toString());

        int responseCode = processUpdateRequest(objectURL, REQUEST_TYPE_PATCH, paramBuffer, false);

        if (responseCode == _urlConnection.HTTP_NOT_FOUND)

            throw new ObjectNotFoundException();

        if (responseCode != _urlConnection.HTTP_NO_CONTENT) {

            String errorMsg = "HTTP not ended OK.  Reponse Code - " + responseCode + " Error - " + _urlConnection.getResponseMessage() + " " + getErrorMessage();

            if (_log.isDebugEnabled())
                _log.debug(errorMsg);

            throw new ConnectorException(errorMsg);

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit changeStatus");

    }

    /**
     * Sets the password for passed in native profile
     *
     * @param nativeIdentifier
     * @param newPassword
     * @param currentPassword
     * @param expiration
     * @param options
     *
     * @throws ConnectorException
     *             Catches the base connector exception.
     *
     * @throws ObjectNotFoundException
     *             Catches object not found exceptions.
     *
     * @throws UnsupportedOperationException
     */
    @Override
    public Result setPassword(String nativeIdentifier,

    String newPassword,

    String currentPassword,

    Date expiration,

    Map<String, Object> options) throws ConnectorException,

    ObjectNotFoundException,

    UnsupportedOperationException {

        if (_log.isDebugEnabled())
            _log.debug("Enter setPassword");

        // Make sure the native id is not empty or null

        if (isNullOrEmpty(nativeIdentifier)) {

            if (_log.isErrorEnabled())
                _log.error("Native identity is empty or null");

            throw new ConnectorException("Operation failed. Native identity is empty or null");

        }

        Result result = new Result(Result.Status.Committed);

        try {

            init();

            boolean forceChangePassword = false;

            // preExpire true in options makes the user change the new password at next sign-in.
            // Otherwise forceChangePasswordNextLogin is sent as false.
            if (options != null && options.containsKey(ATTR_PRE_EXPIRE))
                if ((Boolean)options.get(ATTR_PRE_EXPIRE))
                    forceChangePassword = true;

            String objectURL = getBaseUrl(nativeIdentifier);

            StringBuffer paramBuffer = new StringBuffer();

            JSONObject passwordProfileObject = new JSONObject();

            JSONObject reqObject = new JSONObject();

            reqObject.put(ATTR_PASSWORD, newPassword);

            reqObject.put(ATTR_FORCE_CHANGE_PASSWORD_NEXTLOGIN, forceChangePassword);

            // Example body:
            // {"passwordProfile":{"password":"...","forceChangePasswordNextLogin":false}}.
            passwordProfileObject.put(ATTR_PASSWRD_PROFILE, reqObject);

            paramBuffer.append(passwordProfileObject.toString());

            int responseCode = processUpdateRequest(objectURL, REQUEST_TYPE_PATCH, paramBuffer, false);

            if (responseCode == _urlConnection.HTTP_NOT_FOUND)

                throw new ObjectNotFoundException();

            if (responseCode != _urlConnection.HTTP_NO_CONTENT) {

                String errorMsg = "HTTP not ended OK.  Reponse Code - " + responseCode + " Error - " + _urlConnection.getResponseMessage() + " " + getErrorMessage();

                if (_log.isDebugEnabled())
                    _log.debug(errorMsg);

                throw new ConnectorException(errorMsg);

            }

        } catch (IOException e) {

            String message = getErrorMessage();

            if (_log.isErrorEnabled())
                _log.error("Exception occurred.  " + message, e);

            if (shouldRetry(e, null))
                return new Result(Result.Status.Retry);

            throw new ConnectorException("Exception occurred.  Error message - " + message);

        } catch (ParseException e) {

            String message = getErrorMessage();

            if (_log.isErrorEnabled())
                _log.error("Exception occurred.  " + message, e);

            throw new ConnectorException("Exception occurred.  Error message - " + message);

        } catch (ObjectNotFoundException e) {

            if (_log.isErrorEnabled())
                _log.error("Object was not found", e);

            throw new ObjectNotFoundException();

        } catch (Exception e) {

            String message = "";

            message = e.getCause() != null ? e.getCause().toString()

                    : e.getMessage() != null ? e.getMessage()

                            : e.toString();

            if (_log.isErrorEnabled())
                _log.error("Exception occurred.  " + message, e);

            if (shouldRetry(e, null))
                return new Result(Result.Status.Retry);

            throw new ConnectorException("Exception occurred.  Error message - " + message);

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit setPassword");

        return result;

    }


    /**
     * Returns everything after the first "$skiptoken=" in a nextLink, so the link is expected to
     * contain that marker. Example: in "users?$skiptoken=abc" the marker starts at index 6, 6 + 11
     * = 17, giving "abc".
     */
    private static String getSkipToken(String skipToken) {

        int index = skipToken.indexOf(ATTR_SKIPTOKEN) + new String(ATTR_SKIPTOKEN).length();

        skipToken = skipToken.substring(index);

        return skipToken;

    }

    /*
     * Method to get the partition name. whether group or account a number has to
     * be appended after the type.
     */
    private String getPartitionName(String type, int currentPartition,int total, String filter) {

        if (_log.isDebugEnabled())
            _log.debug("Inside getPartitionName");

        return capitalize(type) + " partition " +

                (currentPartition + 1) + " of " +

                total + ". Filter = " +

                filter;

    }

    private String getBaseUrl(String id) {
        // Create the object url
        String url = null;

        if(!isNullOrEmpty(id)){

            if (objectType.equalsIgnoreCase("account"))

                url = RESOURCE_URL +  "/"+_domainName + "/" + ATTR_USERS + "/" + id ;

            else if (objectType.equalsIgnoreCase(ATTR_GROUP))

                url = RESOURCE_URL +  "/"+_domainName + "/" + ATTR_GROUPS + "/" + id ;

            if (!isNullOrEmpty(url))
                url = url + "?" + API_VERSION + "=" + _api_version;

        }

        return url;

    }

    /**
     * Construct the filter for a particular object get request that contains displayName or userPrincipalName
     * @param attributeName
     * @param id
     */
    private void constructGetObjectFilter(String attributeName, String id) {

        if (_log.isDebugEnabled())
            _log.debug("Enter constructGetObjectFilter");

        // Single quotes inside an OData string literal are escaped by doubling them
        String escapedId = id != null ? id.replace("'", "''") : id;

        // Filter to get the object details.
        String filterString = null;

        // Example for an account: the id a'b gives "userPrincipalName eq 'a''b'". With a partition
        // A it becomes "userPrincipalName eq 'a''b' and ( ( A ) )".
        if (objectType.equalsIgnoreCase(ATTR_GROUP))

            filterString = "( " + DEFAULT_GROUP_FILTER + " )" + " and " +

            "( " + attributeName + " eq '"+ escapedId + "'" + " )";

        else

            filterString = attributeName + " eq '"+ escapedId + "'";

        // Append the filter that is part of the partition
        String searchString = appendFilterStrings();

        // The partition filters are ORed together and then ANDed with the name match, so only an
        // object inside some partition is found.
        if (!isNullOrEmpty(searchString))

            filterString = filterString + " and " + "( " + searchString + " )";

        if (!isNullOrEmpty(filterString)) {

            _filter = new Filter();

            _filter.add(null, null, filterString);

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit constructGetObjectFilter");

    }

    /**
     * ORs the non-blank entries of userPartitions (accounts) or groupPartitions (other types),
     * each in parentheses. Returns null when there are none. Example: ["A", "B"] gives "( A ) or (
     * B )".
     */
    private String appendFilterStrings() {

        if (_log.isDebugEnabled())
            _log.debug("Enter appendFilterStrings");

        String partitionName = USER_PARTITIONS;

        if (!objectType.equalsIgnoreCase("account"))

            partitionName = GROUP_PARTITIONS;

        List<String> partitionsObject = (List<String>) config.getAttribute(partitionName);

        String searchString = null;

        if (partitionsObject != null && partitionsObject.size() > 0) {

            for (int i = 0; i < partitionsObject.size(); ++i) {

                String filterVal = partitionsObject.get(i);

                if (!isNullOrEmpty(filterVal)) {

                    if (!isNullOrEmpty(searchString))

                        searchString = searchString + " or " + "( " + filterVal + " )";

                    else

                        searchString =   "( " + filterVal + " )";

                }

            }

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit appendFilterStrings");

        return searchString;

    }

    /**
     * line must be non-empty; "account" gives "Account".
     */
    private String capitalize(final String line) {

        return Character.toUpperCase(line.charAt(0)) + line.substring(1);

    }

    /**
     * Get the name of the sku that matches the sku Id
     * @param skuId
     *
     * @return license name
     */
    @SuppressWarnings("unchecked")
    public String getSkuName(String skuId) {

        if (_log.isDebugEnabled())
            _log.debug("Enter getSkuName");

        String skuName = null;

        List<Map<String, Object>> subscribedSkus = new ArrayList<Map<String, Object>>();

        subscribedSkus = getSubscribedSku();

        if (subscribedSkus.size() > 0) {

            for (Map<String, Object> singlePack : subscribedSkus) {

                // skuId is compared case-insensitively; the result is null when no SKU matches.
                if (singlePack.get(ATTR_SKUID).toString().equalsIgnoreCase(skuId)) {

                    skuName = (String)singlePack.get(ATTR_SKU_PARTNUMBER);

                    return skuName;

                }

            }

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit getSkuName");

        return skuName;

    }
    /**
     * Get the skuId that matches the sku name
     * @param skuName
     *
     * @return skuId
     */
    @SuppressWarnings("unchecked")
    public String getSkuId(String skuName) {

        if (_log.isDebugEnabled())
            _log.debug("Enter getSkuId");

        String skuId = null;

        List<Map<String, Object>> subscribedSkus = new ArrayList<Map<String, Object>>();

        subscribedSkus = getSubscribedSku();

        if (subscribedSkus.size() > 0) {

            for (Map<String, Object> singlePack : subscribedSkus) {

                if (singlePack.get(ATTR_SKU_PARTNUMBER).toString().equalsIgnoreCase(skuName)) {

                    skuId = (String)singlePack.get(ATTR_SKUID);

                    return skuId;

                }

            }

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit getSkuId");

        return skuId;

    }

    /**
     * Get the name of the plan that matches the service plan id
     *
     * @param Map<String, String>, String servicePlanId
     * The map used in this method has sku Id to sku name mapping. Map value return is used
     * to get the name of the license plan that matches the skuId extracted from the Map passed
     * as the first parameter.
     *
     *
     * @return Name of the plan in the form "skuName : planName"
     */
    @SuppressWarnings("unchecked")
    public String getPlanName(Map<String, String> skuIdToNameMap, String servicePlanId) {

        if (_log.isDebugEnabled())
            _log.debug("Enter getPlanName");

        String planName = null;

        List<Map<String, Object>> subscribedSkus = new ArrayList<Map<String, Object>>();

        subscribedSkus = getSubscribedSku();

        if (subscribedSkus.size() > 0) {

            for (Map<String, Object> singlePack : subscribedSkus) {

                String skuId = singlePack.get(ATTR_SKUID).toString();

                // Only SKUs present in skuIdToNameMap are searched, so the result is prefixed with one
                // of the user's own SKU names. Example: "SKU1 : PLAN1". The result is null when no
                // plan id matches.
                if (skuIdToNameMap.containsKey(skuId)) {

                    List<Map<String, String>>servicePlans = new ArrayList<Map<String, String>>();

                    servicePlans = (List<Map<String, String>>)singlePack.get(ATTR_SERVICE_PLANS);

                    for (Map<String, String> planObj : servicePlans) {

                        if (planObj.get(ATTR_SERVICE_PLAN_ID).toString().equalsIgnoreCase(servicePlanId)) {

                            planName = skuIdToNameMap.get(skuId) + " : " + planObj.get(ATTR_SERVICE_PLAN_NAME).toString();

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
     * Method to retrieve the details of the licensing plans and solution packs that is available in the tenant.
     * If the attribute 'subscribedSkus' is available in the configuration it is returned, else the
     * already fetched list is used, else the detail is fetched and saved into the connector state.
     *
     */

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> getSubscribedSku() {

        if (_log.isDebugEnabled())
            _log.debug("Enter getSubscribedSku");

        List<Map<String, Object>> subscribedSkus = new ArrayList<Map<String, Object>>();

        // Configured subscribedSkus take precedence over the cached list, which takes precedence
        // over a new request. A failed request is only logged, and an empty list is returned.
        if (config.getAttribute(ATTR_SUBSCRIBED_SKUS) != null) {

            subscribedSkus = (List<Map<String, Object>>)config.getAttribute(ATTR_SUBSCRIBED_SKUS);

        } else if (_licenseList != null && _licenseList.size() > 0) {

            subscribedSkus = _licenseList;

        } else {

            try {

                populateLicenseDetail();

                subscribedSkus = _licenseList;

            } catch (Exception e) {

                if (_log.isDebugEnabled())
                    _log.debug("Exception occurred while getting license details. " + e);

            }

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit getSubscribedSku");

        return subscribedSkus;

    }

    /**
     * Maps one plain item into the create or update body. forceChangePasswordNextLogin,
     * immutableID and isFederatedDomain only set connector fields and are not sent themselves.
     * displayName, mailNickname, userPrincipalName and *password* must not be blank. Null values
     * of other attributes are dropped.
     */
    public JSONObject handleGenericAttribute(String name, Object itemValue, JSONObject jsonReqObject) {

        JSONObject passwordObject = null;

        if (name.equalsIgnoreCase("*password*")) {

            if (isNullOrEmpty((String) itemValue)) {

                if (_log.isErrorEnabled())
                    _log.error("Password can not be empty or null");

                throw new ConnectorException("Password can not be empty or null");

            }

            passwordObject = new JSONObject();

            passwordObject.put(ATTR_PASSWORD, itemValue);

            // forceChangePasswordNextLogin is added to the password profile below.

        } else if (name.equalsIgnoreCase(ATTR_DISPLAYNAME)) {

            if (isNullOrEmpty((String) itemValue)) {

                if (_log.isErrorEnabled())
                    _log.error("Display name can not be empty or null");

                throw new ConnectorException("Display name can not be empty or null");

            }

            jsonReqObject.put(name, itemValue);


        } else if (name.equalsIgnoreCase(ATTR_MAIL_NICKNAME)) {

            if (isNullOrEmpty((String) itemValue)) {

                if (_log.isErrorEnabled())
                    _log.error("Mail nickname can not be empty or null");

                throw new ConnectorException("Mail nickname can not be empty or null");

            }

            jsonReqObject.put(name, itemValue);

        } else if (name.equalsIgnoreCase(ATTR_USER_PRINCIPAL_NAME)) {

            // Empty userPrincipal name is not allowed
            if (isNullOrEmpty((String) itemValue)) {

                if (_log.isErrorEnabled())
                    _log.error("UserPrincipalName can not be empty or null");

                throw new ConnectorException("UserPrincipalName can not be empty or null");

            }

            jsonReqObject.put(name, itemValue);

        } else if (name.equalsIgnoreCase(ATTR_ACCOUNT_ENABLED)) {

            // Also stored in the field, which createAccount resets before each create.
            _accountEnabled = (Boolean)itemValue;

            jsonReqObject.put(name, _accountEnabled);

        } else if (name.equalsIgnoreCase(ATTR_FORCE_CHANGE_PASSWORD_NEXTLOGIN)) {

            _forceChangePwdNextLogOn = (Boolean)itemValue;

        } else if (name.equalsIgnoreCase(ATTR_USAGE_LOCATION)) {

            if (!isNullOrEmpty((String) itemValue)) {

                String stringVal = itemValue.toString();

                // Only the text after the first ';' is sent. Example: "United States;US" gives
                // "US".
                if (stringVal.contains(";")) {

                    int index = stringVal.indexOf(";") + 1;

                    itemValue = stringVal.substring(index);

                }

                jsonReqObject.put(ATTR_USAGE_LOCATION, itemValue);

            }

        } else if (name.equalsIgnoreCase(ATTR_IMMUTABLE_ID)) {

            if ( itemValue != null && !isNullOrEmpty(itemValue.toString()) )

                _immutableID = (String) itemValue;

        } else if (name.equalsIgnoreCase(ATTR_IS_FEDERATED_DOMAIN)) {

            _isFederatedDomain = (Boolean)itemValue;

        } else if (itemValue != null) {

            jsonReqObject.put(name, itemValue);

        }


        // The flag is read when the password item is handled. A forceChangePasswordNextLogin item
        // therefore only affects the password if it comes earlier in the list.
        if (passwordObject != null) {

            // Add forceChangePasswordNextLogin to the password profile

            passwordObject.put(ATTR_FORCE_CHANGE_PASSWORD_NEXTLOGIN, _forceChangePwdNextLogOn);

            jsonReqObject.put(ATTR_PASSWRD_PROFILE, passwordObject);

        }

        return jsonReqObject;

    }

    /**
     * Appends to the result's existing message list; a null result is ignored.
     */
    public void setResultMessage(Result result, String error) {

        if (result != null) {

            List<String> messages = result.getMessages();

            if (messages == null)

                messages = new ArrayList<String>();

            messages.add(error);

            result.setMessages(messages);

        }

    }

    /**
     * Produces a random UUID string; createAccount later turns it into Base64 GUID bytes.
     */
    private void generateImmutableID() {

        try {

            // The GUID is generated
            String uuid = UUID.randomUUID().toString();

            if (uuid != null && !uuid.equals(""))

                _immutableID = uuid;

        } catch (Exception e) {

            if (_log.isErrorEnabled())
                _log.error("Error occurred while genrating immutableId", e);

            throw new ConnectorException("Error occurred while genrating immutableId", e);
        }

    }

    /**
     * Multi-valued items are split into one request per value. Every error message is added to
     * result, and processing continues with the next value.
     */
    @SuppressWarnings("unchecked")
    private void handleEntitlementReq(String nativeIdentifier, Item item, Result result, String attributeName) throws Exception {

        if (_log.isDebugEnabled())
            _log.debug("Enter handleEntitlementReq");

        String errorMsg = null;

        List<Item> itemList = null;

        if (item.getValue() instanceof List) {

            // Split a multi-valued item into one item per value

            List<String> valueList = (List<String>) item.getValue();

            itemList = handleListValue(valueList, item.getName(), item.getOperation());


        } else {

            itemList = new ArrayList<Item>();

            itemList.add(item);

        }

        for (Item singleItem : itemList) {

            if (attributeName.equalsIgnoreCase(ATTR_GROUPS))

                errorMsg = addRemoveEntitlement(nativeIdentifier, singleItem, ATTR_GROUP);

            else if (attributeName.equalsIgnoreCase(ATTR_ROLES))

                errorMsg = addRemoveEntitlement(nativeIdentifier, singleItem, ATTR_ROLE);

            else if (attributeName.equalsIgnoreCase(ATTR_ASSIGNED_LICENSES))

                errorMsg = addRemoveSku(nativeIdentifier, singleItem);

            else if (attributeName.equalsIgnoreCase(ATTR_ASSIGNED_PLANS))

                errorMsg = addRemoveLicensePlan(nativeIdentifier, singleItem);

            if (!isNullOrEmpty(errorMsg))

                setResultMessage(result, errorMsg);

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit handleEntitlementReq");

    }


    /**
     * Replaces the user's whole otherMails list with one PATCH. The value may be a list or a
     * ';'-separated string. On update, Add merges with the current list and Remove subtracts from
     * it; on create the list is sent as given.
     */
    @SuppressWarnings("unchecked")
    private void setOtherMail(String natvieIdentifier, Item itemObject, boolean isModify, Result result) {

        if (_log.isDebugEnabled())
            _log.debug("Enter setOtherMail");

        Object itemValue = itemObject.getValue();

        Item.Operation op = itemObject.getOperation();

        List<String> existingValue = null;

        List<String> otherMails = new ArrayList<String>();

        StringBuffer paramBuffer = new StringBuffer();

        String objectURL;

        objectURL = objectURL = getBaseUrl(natvieIdentifier);


        try {

            // Create the list of mails from the String or the list sent

            if ( itemValue != null && (itemValue instanceof String) && !isNullOrEmpty(itemValue.toString())) {

                String stringVal = itemValue.toString();

                // Example: "a;b" gives ["a", "b"]; the parts are not trimmed.
                if (stringVal.contains(";")) {

                    otherMails.addAll(Arrays.asList(stringVal.split(";")));

                } else

                    otherMails.add(stringVal);

            } else

                otherMails = (List<String>) itemValue;

            if (isModify) {

                processReadRequest(objectURL);

                Map<String, Object> fetchedObjectMap = new HashMap<String, Object>(_jsonObject);

                if (fetchedObjectMap != null && fetchedObjectMap.size() > 0) {

                    if (fetchedObjectMap.containsKey(ATTR_OTHER_MAILS))

                        existingValue = (List<String>) fetchedObjectMap.get(ATTR_OTHER_MAILS);

                }

            }

            if (op.equals(Item.Operation.Add)) {

                if (existingValue != null && existingValue.size() > 0)

                    otherMails.addAll(existingValue);

            } else if (op.equals(Item.Operation.Remove)) {

                // Mails missing from the current list are reported as result messages, and the
                // rest are still removed.
                if (existingValue != null && existingValue.size() > 0) {

                    boolean found = false;

                    for (String mail : otherMails) {

                        found = false;

                        for (String  strMail : existingValue) {

                            if (strMail.equalsIgnoreCase(mail)) {

                                found = true;
                                mail = strMail;
                                break;

                            }

                        }

                        if (found)

                            existingValue.remove(mail);

                        else

                            setResultMessage(result, "Existing otherMail list doesn't contain " + mail);

                    }

                    // The reduced current list is what gets sent.
                    otherMails = existingValue;

                } else {

                    setResultMessage(result, "Invalid operation, otherMails is not set for the user " + natvieIdentifier);

                }

            }

            // Create json object params and send the call

            JSONObject jsonObject = new JSONObject();

            jsonObject.put(ATTR_OTHER_MAILS, otherMails);

            paramBuffer.append(jsonObject.toString());

            int responseCode = processUpdateRequest(objectURL, REQUEST_TYPE_PATCH, paramBuffer, false);

            // Failures are recorded in result, not thrown.
            if (responseCode != _urlConnection.HTTP_NO_CONTENT) {

                String errorMsg = "Error occurred while setting 'otherMails' value. ResponseCode: " + responseCode + " " + getErrorMessage();

                if (_log.isDebugEnabled())
                    _log.debug(errorMsg);

                setResultMessage(result, errorMsg);

            }

        } catch (Exception exp) {

            if (_log.isDebugEnabled())
                _log.debug("Error occurred while setting 'otherMails'. " + exp);

            setResultMessage(result, "Error occurred while setting 'otherMails. " + exp.getMessage());

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit setOtherMail");

    }

    /**
     * Blank values, or a blank name, produce no item.
     */
    private List<Item> handleListValue(List<String> objectList, String name, Item.Operation op) {

        if (_log.isDebugEnabled())
            _log.debug("Enter handleListValue");

        List<Item> listOfItem = new ArrayList<Item>();

        for (String objValue : objectList) {

            if (!isNullOrEmpty(objValue) && !isNullOrEmpty(name)) {

                Item item = new Item(name, op, objValue);

                listOfItem.add(item);

            }

        }

        if (_log.isDebugEnabled())
            _log.debug("Exit handleListValue");

        return listOfItem;

    }

    /**
     * Converts a UUID into the 16-byte layout of .NET Guid.ToByteArray. Bytes 0-3 are reversed,
     * 4-5 and 6-7 are swapped, and 8-15 stay as they are. Example:
     * 00112233-4455-6677-8899-aabbccddeeff gives 33 22 11 00 55 44 77 66 88 99 aa bb cc dd ee ff.
     */
    private byte[] UuidToGuidByteArray(UUID uuid) {

        if (_log.isDebugEnabled())
            _log.debug("Enter UuidToGuidByteArray");

        // ByteBuffer writes big-endian by default, so before the swaps the array holds the UUID's
        // hex digits in printed order.
        ByteBuffer bytebuffObj = ByteBuffer.wrap(new byte[16]);

        bytebuffObj.putLong(uuid.getMostSignificantBits());

        bytebuffObj.putLong(uuid.getLeastSignificantBits());

        byte[] guidFormatObj = bytebuffObj.array();

        // Reorder the first three groups into .NET Guid.ToByteArray byte order

        byte swap;

        swap = guidFormatObj[0]; guidFormatObj[0] = guidFormatObj[3]; guidFormatObj[3] = swap;

        swap = guidFormatObj[1]; guidFormatObj[1] = guidFormatObj[2]; guidFormatObj[2] = swap;

        swap = guidFormatObj[4]; guidFormatObj[4] = guidFormatObj[5]; guidFormatObj[5] = swap;

        swap = guidFormatObj[6]; guidFormatObj[6] = guidFormatObj[7]; guidFormatObj[7] = swap;

        if (_log.isDebugEnabled())
            _log.debug("Exit UuidToGuidByteArray");

        return guidFormatObj;

    }

}
