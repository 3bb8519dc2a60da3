/*
 * Defines the shared string vocabulary of a web-service connector. It covers attribute names read
 * from configuration, keys of the maps passed to and returned from before and after rules,
 * authentication method values, HTTP methods and headers, operation names, message-config keys and
 * two regular expressions for placeholders. Every field is a compile-time constant, so code that
 * compares or concatenates one gets its value inlined when that code is compiled, and a changed
 * value reaches it only after recompiling. Several names share one value, so either spelling
 * matches the same key.
 */
package branobex.connectorDependencies;

public interface WebServicesConstants {

    /**
     * APPLICATION_PLACEHOLDER begins with this same "$", so a test for the short prefix alone also
     * matches application placeholders; code that must tell the two apart has to check the longer
     * prefix first.
     */
    public static final String DEFAULT_PLACEHOLDER = "$";
    public static final String APPLICATION_PLACEHOLDER = "$application.";
    public static final String ATTR_KEY = "KEY";
    public static final String ATTR_VALUE = "VALUE";
    public static final String LOCK_STATUS_ATTR = "lockStatus";
    public static final String ENABLE_STATUS_ATTR = "enableStatus";
    public static final String EQUAL_SEPERATOR = "=";
    public static final String SPACE_SEPERATOR = " ";
    public static final String ATTR_TRUE = "true";
    public static final String ATTR_OPERATION_TYPE = "operationType";
    public static final String ATTR_SEQUENCE_NUMBER_FOR_ENDPOINT = "sequenceNumberForEndpoint";
    /**
     * Same value as ATTR_UNIQUE_NAME_FOR_ENDPOINT further down, just as ATTR_RES_CODE and
     * ATTR_RESPONSE_CODE both hold "responseCode"; each pair is interchangeable in map lookups,
     * but editing one constant does not update its twin.
     */
    public static final String ATTR_UNIQUE_NAME = "uniqueNameForEndPoint";
    public static final String ATTR_CONTEXT_URL = "contextUrl";
    public static final String ATT_CUSTOM_AUTH_URL = "customAuthUrl";
    public static final String ATTR_HTTP_METHOD_TYPE = "httpMethodType";
    public static final String ATTR_HEADER = "header";
    public static final String ATTR_BODY = "body";
    public static final String ATTR_BODY_FORM_DATA = "bodyFormData";
    public static final String ATTR_RES_MAP_OBJ = "resMappingObj";
    public static final String ATTR_RES_CODE = "responseCode";
    public static final String ATTR_ROOT_PATH = "rootPath";
    public static final String ATTR_JSON_BODY = "jsonBody";
    public static final String ATTR_BEFORE_RULE = "beforeRule";
    public static final String ATTR_AFTER_RULE = "afterRule";
    public static final String ATTR_STATUS = "status";
    public static final String ATTR_BODY_FORMAT = "bodyFormat";
    public static final String ATTR_BODY_FORMAT_RAW = "raw";
    public static final String ATTR_PAGINATION_STEPS = "paginationSteps";
    public static final String ATTR_PAGINATION_INITIAL_OFFSET = "pagingInitialOffset";
    public static final String ATTR_PAGINATION_SIZE = "pagingSize";
    public static final String ATTR_XPATH_NAMESPACES = "xpathNamespaces";
    public static final String ATTR_CLIENT_CERTIFICATE = "clientCertificate";
    public static final String ATTR_CLIENT_KEY_SPEC = "clientKeySpec";
    /**
     * Equal to PLACEHOLDER_ACCESSTOKEN, so the attribute name and the placeholder name are one and
     * the same lowercase string.
     */
    public static final String ATTR_ACCESSTOKEN = "accesstoken";
    public static final String ATTR_IS_QUOTES_ENABLED = "isQuotesEnabled";
    public static final String ATTR_AUTHLOGIN_METHOD = "authenticationMethod";
    public static final String ATTR_OPERATION_PARAMETER = "connectionParameters";
    public static final String ATTR_RESPONSE_CODE = "responseCode";
    public static final String ATTR_UNIQUE_NAME_FOR_ENDPOINT = "uniqueNameForEndPoint";

    public static final String ATTR_ACCOUNT = "account";
    public static final String ATTR_GROUP = "group";
    public static final String ATTR_BASE_URL = "genericWebServiceBaseUrl";
    /**
     * ATTR_BODYFORMAT and ATTR_JSONBODY hold the same strings as ATTR_BODY_FORMAT and
     * ATTR_JSON_BODY above, so a value stored under either name is found under the other.
     */
    public static final String ATTR_BODYFORMAT = "bodyFormat";
    public static final String ATTR_JSONBODY = "jsonBody";
    public static final String ATTR_FORM_DATA_TYPE = "formData";
    public static final String ATTR_URL = "url";
    public static final String ATTR_USERNAME = "username";
    public static final String ATTR_PASSWORD = "password";
    public static final String ATTR_TIMEOUT = "timeoutInSeconds";
    public static final String ATTR_OAUTH_TOKEN_INFO = "oauth_token_info";
    public static final String ATTR_POSSIBLE_HTTP_ERRORS = "possibleHttpErrors";
    public static final String ATTR_ENCRYPTED = "encrypted";
    public static final String ATTR_ENCRYPTED_VALUES = "encryptedValues";
    public static final String ATTR_RESOURCE_OWNER_USERNAME = "resourceOwnerUsername";
    public static final String ATTR_RESOURCE_OWNER_PASSWORD = "resourceOwnerPassword";
    public static final String ATTR_IS_DEVELOPMENT_MODE = "isDevelopmentMode";
    public static final String ATTR_CUSTOM_AUTH_TOKEN_INFO = "custom_auth_token_info";
    public static final String ATTR_DISABLE_COOKIES = "disableCookies";
    public static final String ATTR_PARTITIONS = "partitions";
    public static final String ATTR_PARTITION_NAME = "name";
	public static final String ATTR_PARTITION_SIZE = "size";
	public static final String ATTR_PARTITION_OBJ_TYPE = "objectType";
	/**
	 * Holds "account", the same value as ATTR_ACCOUNT, so a default object type compares equal to
	 * the account object type.
	 */
	public static final String ATTR_PARTITION_OBJ_DEFAULT = "account";
	public static final String ATTR_VERSION_1 = "v1";
    public static final String ATTR_VERSION_2 = "v2";
    
	public static final String ATTR_THROW_BEFORE_AFTER_RULE_EXCEPTION = "throwBeforeAfterRuleException";
	public static final String ATTR_THROW_PROV_BEFORE_RULE_EXCEPTION = "throwProvBeforeRuleException";
	public static final String ATTR_THROW_PROV_AFTER_RULE_EXCEPTION = "throwProvAfterRuleException";

    // BeforeAfter rule input keys
    public static final String RULE_ACCOUNTLIST_KEY = "data";
    /**
     * Holds "application", like ATTR_APPLICATION; RULE_PARTITION_KEY and ATTR_PARTITION likewise
     * both hold "partition", so rule-input maps and attribute maps use identical keys for these
     * entries.
     */
    public static final String RULE_INPUT_APP_KEY = "application";
    public static final String RULE_INPUT_RESTCLIENT_KEY = "restClient";
    public static final String RULE_INPUT_REQMAP_ENDPOINT = "requestEndPoint";
    public static final String RULE_INPUT_RESPONSE_PARSED_KEY = "processedResponseObject";
    public static final String RULE_INPUT_LOGGER_KEY = "log";
    public static final String RULE_INPUT_RESPONSE_RAW_KEY = "rawResponseObject";
    public static final String RULE_INPUT_OLDRESOBJ_KEY = "oldResponseMap";
    public static final String RULE_OUTPUT_UPDATED_ENDPOINT = "updatedEndPoint";
    public static final String RULE_OUTPUT_CONNECTORSTATEMAP = "connectorStateMap";
    public static final String RULE_INPUT_PROVISIONING_PLAN = "provisioningPlan";
    public static final String RULE_PARTITION_KEY = "partition";
    public static final String ATTR_APPLICATION = "application";

    public static final String ATTR_RESPONSE = "response";
    public static final String ATTR_GETOBJECT = "getobject";
    public static final String ATTR_PLAN = "plan";
    public static final String ATTR_AUTHENTICATE = "authenticate";
    public static final String ATTR_PARTITION = "partition";
    public static final String PLACEHOLDER_ACCESSTOKEN = "accesstoken";

    public static final String VALUE_BASIC_LOGIN = "BasicLogin";
    /**
     * VALUE_OAUTH_LOGIN is "OAuth2Login" while VALUE_API_TOKEN is "OAuthLogin"; the values differ
     * only by the "2", so an exact string comparison keeps the two methods apart, and neither
     * value follows from its constant name.
     */
    public static final String VALUE_OAUTH_LOGIN = "OAuth2Login";
    public static final String VALUE_API_TOKEN = "OAuthLogin";
    public static final String VALUE_NO_AUTHENTICATION = "No Auth";
    public static final String VALUE_CLIENT_CERTIFICATE_LOGIN = "ClientCertificate";

    public static final String TRANSIENT_VALUES_MAP_KEY = "transientValues";
    public static final String TRANSIENT_VALUES_HAS_MORE = "hasMore";

    public static final String IDENTIFIER_NATIVEIDENTITY = "nativeIdentity";
    public static final String IDENTIFIER_PLAN_NATIVEIDENTITY = "planNativeIdentity";

    public static final String CREATE_ACCOUNT_WITH_ENTITLEMENT_REQUEST = "createAccountWithEntReq";
    public static final String ADD_REMOVE_ENTITLEMENT_IN_SINGLE_REQUEST = "addRemoveEntInSingleReq";
    public static final String IS_GET_OBJECT_REQUIRED_FOR_PTA = "isGetObjectRequiredForPTA";
    
	public static final String ENABLE_HAS_MORE = "enableHasMore";

    public static final String UPDATE_ATTRIBUTES_WITH_CHANGE_PASSWORD = "updateAttrWithChangePassword";
    
	public static final String FIXED_PLAN_MULTIVALUED_ATTRIBUTE = "fixedPlanMultivaluedAttribute";
    /**
     * A fixed run of five asterisks, so masked output has the same length whatever the length of
     * the hidden value: a 12-character secret and a 3-character one both print as "*****".
     */
    public static final String MASK_CHARS = "*****";
    public static final String HYPHEN = "-";

    public static final String HTTP_METHOD_GET = "GET";
    public static final String HTTP_METHOD_POST = "POST";
    public static final String HTTP_METHOD_DELETE = "DELETE";
    public static final String HTTP_METHOD_PATCH = "PATCH";
    public static final String HTTP_METHOD_PUT = "PUT";

    // MesageConfig keys for error handling
    public static final String MSG_CONFIG_AUTHENTICATION_FAILURE = "authenticationFailedErrorMsg";
    public static final String MSG_CONFIG_OBJECTNOTFOUND_EXCEPTION = "objectNotFoundErrorMsg";
    public static final String MSG_CONFIG_EXPIRED_PASSWORD_EXCEPTION = "expiredPasswordErrorMsg";

    /**
     * These four repeat the values of ATTR_URL, ATTR_USERNAME, ATTR_PASSWORD and ATTR_TIMEOUT, so
     * the HTTP argument keys and the attribute keys are the same strings; the timeout key names
     * its unit, seconds.
     */
    public static final String HTTP_ARG_URL = "url";
    public static final String HTTP_ARG_USERNAME = "username";
    public static final String HTTP_ARG_PASSWORD = "password";
    public static final String HTTP_ARG_TIMEOUT = "timeoutInSeconds";

	
	/**
	 * The trailing space is part of the value, so plain concatenation gives a header value such as
	 * "Bearer abc123" with no extra separator; trimming it would run prefix and token together.
	 */
	public static final String BEARER_WITH_SPACE = "Bearer ";

    public static final String HEADER_TYPE_AUTHORIZATION = "Authorization";
    public static final String HEADER_TYPE_CONTENT_TYPE = "Content-Type";
    public static final String ATTR_ACCEPT_KEY = "Accept";

    public static final String HEADER_VALUE_CONTENT_TYPE_URL_ENCODED = "application/x-www-form-urlencoded";
    public static final String HEADER_VALUE_CONTENT_JSON = "application/json";
    /**
     * Same media type as HEADER_VALUE_CONTENT_JSON with a charset parameter added after a
     * semicolon, so an exact equals against one value does not match the other.
     */
    public static final String HEADER_VALUE_CONTENT_JSON_UTF8 = "application/json; charset=utf8";

    /**
     * Operation names are display strings with spaces and capitals, so comparisons must use the
     * exact value, spaces and case included.
     */
    public static final String OPERATION_TEST_CONNECTION = "Test Connection";
    public static final String OPERATION_ACCOUNT_AGGREGATION = "Account Aggregation";
    public static final String OPERATION_GET_PARTITIONS = "Get Partitions";
    public static final String OPERATION_ACCOUNT_PARTITION_AGG = "Partitioned Account Aggregation";
    public static final String OPERATION_GROUP_AGGREGATION = "Group Aggregation";
    public static final String OPERATION_ENABLE_ACCOUNT = "Enable Account";
    public static final String OPERATION_DISABLE_ACCOUNT = "Disable Account";
    public static final String OPERATION_UNLOCK_ACCOUNT = "Unlock Account";
    public static final String OPERATION_CHANGE_PASSWORD = "Change Password";
    public static final String OPERATION_ADD_ENTITLEMENT = "Add Entitlement";
    public static final String OPERATION_REMOVE_ENTITLEMENT = "Remove Entitlement";
    public static final String OPERATION_CREATE_ACCOUNT = "Create Account";
    public static final String OPERATION_DELETE_ACCOUNT = "Delete Account";
    public static final String OPERATION_UPDATE_ACCOUNT = "Update Account";
    public static final String OPERATION_GET_OBJECT = "Get Object";
    /**
     * Equals OPERATION_GET_OBJECT + HYPHEN + "Group": "Get Object" + "-" + "Group" gives "Get
     * Object-Group", so a startsWith check on OPERATION_GET_OBJECT matches both operations.
     */
    public static final String OPERATION_GET_OBJECT_GROUP = "Get Object-Group";
    public static final String OPERATION_PTA_AUTHENTICATION = "Pass-through Authentication";

    public static final String EVAL_PATTERN ="evalPattern";

    /**
     * Matches a placeholder of the form $response.name$, with the dollar signs and dot escaped.
     * Group 1 captures the word characters (letters, digits, underscore) between the dot and the
     * closing dollar, so "$response.userId$" gives "userId". A name with a dot, such as
     * "$response.user.id$", does not match, because the closing "$" must follow the word
     * characters directly.
     */
    public static final String RESPONSE_PLACEHOLDER_REGEX = "\\$response\\.(([\\w])*)\\$";
    /**
     * Matches an argument list ("first","second") with an optional comma and number after it, e.g.
     * ("a","b",3). Group 1 holds the first quoted text, group 3 the second, group 5 the optional
     * ",3" and group 6 only its last digit, since a repeated group keeps its final repetition; for
     * ",12" group 6 is "2". Because [\w\W] matches any character, quotes included, group 1 extends
     * greedily up to the last "," split that still lets the rest match.
     */
    public static final String REGEX_EVAL_PATTERN = "\\(\"(([\\w\\W])*)\"\\,\"(([\\w\\W])*)\"(\\,(\\d)+)?\\)";

    
}
