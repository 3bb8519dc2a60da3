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

public class AzureADConnector extends AbstractConnector {

	/*
	 * Application Attributes
	 */
	private String _clientID;
	private String _clientSecret;
	private String _accessToken;
	private String _domainName;
	private String _api_version;
	private String _iqServiceHost;
	/**
	 * This is the port used when IQServicePort is not configured.
	 */
	private int _iqServicePort = 5050;
	private int _pageSize;
	private static final int _defaultMemberOfPageSize = 999;
	private String _tokenType;
	private String _skipToken;
	private URL _url;
	private int _maxReadRetryCount = 5;
	private int _createAaccountTimelag=20;
	private HttpURLConnection _urlConnection;
	private OutputStreamWriter _outputStreamWriter;
	private BufferedReader _bufferedReader;
	private JSONParser _jsonParser;
	private Object _object;
	private JSONObject _jsonObject;
	private boolean _partitionedAggregation = false;
	private boolean _isFirstPartition = false;
	private boolean _isAccessTokenCall = false;
	private static Log _log = LogFactory.getLog(AzureADConnector.class);
	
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
    private static final String USER_PARTITIONS = "userPartitions";
    private static final String GROUP_PARTITIONS = "groupPartitions";

	/*
	 * Http Request Type String Constants
	 */
	private static final String REQUEST_TYPE_POST = "POST";
	private static final String REQUEST_TYPE_PATCH = "PATCH";
	private static final String REQUEST_TYPE_GET = "GET";
	private static final String REQUEST_TYPE_DELETE = "DELETE";
	private static final String HTTP_METHOD_OVERRIDE = "X-HTTP-Method-Override";

	/*
	 * Application Attribute String Constants
	 */
	private static final String CLIENT_ID = "clientID";
	private static final String CLIENT_SECRET = "clientSecret";
	private static final String DOMAIN_NAME = "domainName";
	private static final String PAGE_SIZE = "pageSize";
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
	private static final String ATTR_IS_FIRST_PARTITION = "isFirstPatition";
	private static final String ENABLED = "Enabled";


	/*
	 * Http Response Key String Constants
	 */
	private static final String TAG_ODATA_NEXTLINK = "odata.nextLink";
	private static final String VALUE_TAG = "value";
	private static final String TAG_ODATA_ERROR = "odata.error";
	private static final String TAG_ERROR_DESCRIPTION = "error_description";
	private static final String TAG_MESSAGE = "message";

	/*
	 * Default Constants
	 */
	private static String DEFAULT_API_VERSION = "1.5";
	private static String DEFAULT_GROUP_FILTER = "securityEnabled eq true";
	private static final int DEFAULT_PAGE_SIZE = 500;

	private static final int BAD_REQUEST_RESPONSE_CODE = 400;
	private static final String PARTITION_STRING = "partitionString";
	private static final String PARTITION_OPS = "partitionOps";
	
	private int _maxReadTimeout = 180;
	private String _immutableID = null;
	private Iterator<ResourceObject> _iteratorObject = null;
	private String _filter = null;
	boolean _stop = false;
	boolean _first = true;
	boolean _accountEnabled = true;
	boolean _forceChangePwdNextLogOn = true;
	boolean _isFederatedDomain = false;
	private boolean _isContinueOnError = false;


	private String _objectType = "account";
	private ArrayList<String> _schemaAttributes = new ArrayList<String>();
	private List<Map<String, Object>> _licenseList = new ArrayList<Map<String, Object>>();
	private List<String> _retryableErrorsOnAgg = null;
	private List<String> removedSKU = null;
	private Map<String, ResourceObject> _objects = new HashMap<String, ResourceObject>();

	/**
	 * These defaults apply until init runs. init then replaces them with any non-empty application
	 * attribute values.
	 */
	public AzureADConnector(Application application) {
		super(application);
		_pageSize = DEFAULT_PAGE_SIZE;
		_api_version = DEFAULT_API_VERSION;
	}

	/**
	 * Each field is nulled after release, so a second call to close does nothing.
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

	@Override
	public void testConfiguration() throws ConnectorException {
		if (_log.isDebugEnabled())
			_log.debug("Enter testConnection");
		try {
			init();
			// The IQService round trip runs only when a host is configured. Without one, the test
			// succeeds as soon as init has obtained the access token.
			if (Util.isNotNullOrEmpty(_iqServiceHost)) {
				try {
					if (_log.isDebugEnabled()) {
						_log.debug("validating IQService connection");
					}
					RPCService rpcService = new RPCService(_iqServiceHost,
							_iqServicePort);
					RpcRequest request = new RpcRequest(
							AzureADConnector.AZURE_RPC_SERVICE,
							ATTR_TEST_CONFIGURATION, null);
					rpcService.execute(request);
				} catch (Exception e) {
					if (_log.isErrorEnabled()) {
						_log.error(
								"Error occurred while validating Iqservice details",
								e);
					}
					// This wraps the failure with IQService context. The outer catch wraps it
					// again into a ConnectorException, so the final message carries both prefixes
					// followed by the original message.
					Exception ex = new Exception(
							"Error occurred while validating Iqservice details."
									+ getExceptionMessage(e));
					throw ex;
				}
			}
		} catch (Exception e) {
			// Every failure here, including a missing attribute, a bad number or a token error,
			// reaches the caller as a single ConnectorException with the text of
			// getExceptionMessage.
			String erroMsg = getExceptionMessage(e);
			if (_log.isErrorEnabled()) {
				_log.error("Exception occurred.  " + erroMsg, e);
			}
			throw new ConnectorException(
					"Test Connection failed with exception.  Error message - "
							+ erroMsg);
		} finally {
			// This runs on both success and failure, so the HTTP connection and the cached JSON
			// object are released even when init throws.
			close();
		}
		// This line is reached only on success. Failures leave through the ConnectorException
		// thrown above.
		if (_log.isDebugEnabled())
			_log.debug("Exit testConnection");
	}

	/**
	 * This reads the connection settings from the application, validates the required credentials
	 * and then fetches the access token. Optional numeric settings override their defaults only
	 * when non-empty.
	 */
	private void init() throws Exception {
		if (_log.isDebugEnabled())
			_log.debug("Enter init");
		_clientID = getStringAttribute(CLIENT_ID);
		_clientSecret = getStringAttribute(CLIENT_SECRET);
		_domainName = getStringAttribute(DOMAIN_NAME);
		String defaultPageSize = getStringAttribute(PAGE_SIZE);
		// A missing or empty value keeps the constructor default, for example a page size of 500.
		// A value that is present but not an integer throws NumberFormatException.
		if (Util.isNotNullOrEmpty(defaultPageSize)) {
			_pageSize = Integer.parseInt(defaultPageSize);
		}
		String apiVersion = getStringAttribute(API_VERSION);
		// The version string is used as given, with no format check. Only a missing or empty value
		// keeps the default of 1.5.
		if (Util.isNotNullOrEmpty(apiVersion)) {
			_api_version = apiVersion;
		}
		String createAaccountTimelag = getStringAttribute(CREATE_ACCOUNT_TIMElAG);
		if (Util.isNotNullOrEmpty(createAaccountTimelag)) {
			_createAaccountTimelag=Integer.parseInt(createAaccountTimelag);
		}
		// When the attribute is absent the field is left as it was, so a list loaded by an earlier
		// init stays in effect.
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
		// Credentials are checked only after the numeric settings are parsed. A non-numeric
		// pageSize, createAccountTimelag, maxRetryCount or maxReadTimeout therefore fails with a
		// NumberFormatException before a missing clientID, clientSecret or domainName is reported.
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
		// A port of 0 is treated as unset and falls back to 5050, the same value as the field
		// default.
		if (_iqServicePort == 0) {
			_iqServicePort = 5050;
		}
		_isContinueOnError = getBooleanAttribute(CONTINUE_ON_ERROR);
		// The token request is the last step, so it is only made once all three required
		// attributes are present. Any failure in it propagates out of init unchanged.
		getAccessToken();
		if (_log.isDebugEnabled())
			_log.debug("Exit init");
	}

}
