/*
 * Connects the framework's AbstractConnector contract to a hosted directory over HTTPS. It reads,
 * aggregates, creates, updates, suspends and deletes user accounts and groups, sets passwords, and
 * manages user aliases, mailbox delegates and group member roles. Each server-facing operation
 * runs init first (aggregation only on its first page), which reloads settings from config and
 * trades the refresh token for an access token. Reads go through processReadRequest, which repeats
 * processRead with backoff; writes go through processUpdateRequest. Both keep the open connection
 * in _urlConnection and put a successful JSON body into the shared _jsonObject, which callers read
 * or copy before the next request replaces or clears it. Aggregation pages through getObjectsMap
 * and getMap, PagingIterator pulls each later page through IterateNextPage until getMap sets
 * _stop, and when the account schema lists Groups, initMembership first runs a full group pass to
 * fill _groupMembership.
 */
package eldevan.connector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import eldevan.AbstractConnector;
import eldevan.AuthenticationFailedException;
import eldevan.Connector;
import eldevan.ConnectorConfig;
import eldevan.ConnectorException;
import eldevan.ExpiredPasswordException;
import eldevan.Filter;
import eldevan.Item;
import eldevan.ObjectAlreadyExistsException;
import eldevan.ObjectNotFoundException;
import eldevan.Partition;
import eldevan.Result;
import eldevan.Util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * GoogleAppsDirect connector manages GoogleAppsDirect through Directory API
 *
 */

public class GoogleAppsDirect extends AbstractConnector {
	/**
	 * Client ID of the application.
	 */
	private String _clientID;

	/**
	 * Client secret of the application
	 */
	private String _clientSecret;

	/**
	 * Refresh token to obtain access token
	 */
	private String _refreshToken;

	/**
	 * Access token to authorize application to access google apps api to
	 * perform operations
	 */
	private String _accessToken;

	/**
	 * Domain name for google apps direct
	 */
	private String _domainName;
	
	/*
	 * For pagination, to store key nextPageToken
	 */
	private String _nextPageToken;
	
	/*
	 * To check of group details to be fetched when aggregating groups
	 */
	private String _groupDetails;

	/**
	 * Maps a member email, as it appears in a group's MEMBERS list, to the ids of the groups
	 * listing it. initMembership rebuilds it at the start of an account aggregation and
	 * getAccountConnections reads it. Owners and managers are not included, because getMembers
	 * stores them under OWNERS and MANAGERS, which initMembership never reads.
	 */
	private Map<String, List<String>> _groupMembership;
	/**
	 * To limit the number of accounts/groups in each page
	 */
	private int _pageSize = PAGE_SIZE;

	/**
	 * Token type from the token_type field of the token response. processRead and
	 * processUpdateRequest send it as the first word of the Authorization header, followed by a
	 * space and _accessToken, e.g. type Bearer and token abc give "Bearer abc".
	 */
	private String _tokenType;
	
	/**
	 * Number of extra GET attempts processReadRequest may make after the first one; config key
	 * maxReadRetryCount overrides it. With the default 5, one read is sent at most 6 times before
	 * giving up.
	 */
	private int _maxReadRetryCount = 5;
	
	/**
	 * Read timeout for GET requests in seconds; processRead multiplies it by 1000, so the default
	 * 180 becomes 180000 ms. Config key maxReadTimeout overrides it.
	 */
	private int _maxReadTimeout = 180;
	
	/**
	 * Read from config key isContinueOnError. When true, getMap does not rethrow a
	 * ConnectorException from prepareObjectMap; it logs it and still stores that account's map in
	 * whatever state prepareObjectMap had reached.
	 */
	private boolean _isContinueOnError = false;
	
	/**
	 * Set by getObjectsMap just before initMembership runs its nested group aggregation. When that
	 * group pass reaches its last page, IterateNextPage sees this flag, clears both it and _stop,
	 * and so lets the enclosing account pass fetch its own pages.
	 */
	private boolean _grpAggFlag=false;
	
	/**
	 * Read from config key isSkipAlias. When true, prepareObjectMap skips the alias request per
	 * account even if the schema lists aliases.
	 */
	private boolean _skipAlias = false;
	/**
	 * Instance of URL
	 */
	private URL _url;

	/**
	 * Instance of HttpURLConnection
	 */
	private HttpURLConnection _urlConnection;

	/**
	 * Instance of OutputStreamWriter
	 */
	private OutputStreamWriter _outputStreamWriter;

	/**
	 * Instance of BufferedReader
	 */
	private BufferedReader _bufferedReader;

	/**
	 * Instance of JSONParser
	 */
	private JSONParser _jsonParser;

	/**
	 * Object instance
	 */
	private Object _object;

	/**
	 * Instance of JSONObject
	 */
	private JSONObject _jsonObject;
	
	/**
	 * Whether the access token was accepted by the last read request
	 */
	private boolean _validAccess;
	
	/**
	 * Class-wide commons-logging logger. Each call is wrapped in an isDebugEnabled or
	 * isErrorEnabled check so that the concatenated messages are only built when that level is on.
	 */
	private static Log _log = LogFactory.getLog(GoogleAppsDirect.class);
	
	/**
	 * Iterator to traverse through the objects Map
	 */
	Iterator<Map<String, Object>> it = null;

	/*
	 * Filter object for query attribute
	 */
	Filter _filter;
	
	/*
	 * stop to determine whether last page has been reached
	 */
	boolean _stop = false;

	/*
	 * First is to determine whether it is the first page
	 */
	boolean _first = true;
	/**
	 * To store the map of objects
	 */
	private Map<String, Map<String, Object>> _objects = new HashMap<String, Map<String, Object>>();
	
	/**
	 * JSON key customType inside the address, email, external id, IM, organization, phone and
	 * relation entries that createAccount builds. Several differently named schema attributes,
	 * such as addressCustomType and phoneCustomType, are all written under it.
	 */
	private static final String ATTR_CUSTOM_TYPE = "customType";
	
	/**
	 * JSON key primary. createAccount writes the schema attributes primaryAddress, ifPrimary,
	 * primaryIM and primaryPhone under it in their respective entries.
	 */
	private static final String ATTR_PRIMARY = "primary";

	/**
	 * Used both as the JSON type field in createAccount entries and, in getIteratorPartitions, as
	 * the partition attribute naming the filter property (email, givenName or familyName) that
	 * iterate(Partition) reads back.
	 */
	private static final String ATTR_TYPE = "type";
	
	/**
	 * JSON value key for external id, phone and relation entries; also the partition attribute
	 * holding the filter value that iterate(Partition) puts into its Filter.
	 */
	private static final String ATTR_VALUE = "value";
	/*
	 * Attributes listed in the JSON response for a schema
	 */

	// Attributes for addresses
	private static final String ATTR_ADDRESSES = "addresses";

	// Attributes for emails

	private static final String ATTR_EMAILS = "emails";

	// Attributes for External IDs
	private static final String ATTR_EXTERNALIDS = "externalIds";

	// Attributes for im
	private static final String ATTR_IMS = "ims";

	// Attributes for relations
	private static final String ATTR_RELATIONS = "relations";

    /**
     * Key under which getMembers stores emails of members with role MEMBER. filterAttributes keeps
     * it even when the schema lacks it, and initMembership reads it to build _groupMembership.
     */
    private static final String ATTR_MEMBERS = "MEMBERS";
	// Address attributes
	private static final String ATTR_COUNTRY = "country";

	/**
	 * Schema attribute that createAccount writes as customType in the single address entry it
	 * sends.
	 */
	private static final String ATTR_ADDRESS_CUSTOM_TYPE = "addressCustomType";

	private static final String ATTR_COUNTRY_CODE = "countryCode";

	private static final String ATTR_EXTENDED_ADDRESS = "extendedAddress";

	private static final String ATTR_LOCALITY = "locality";

	private static final String ATTR_PO_BOX = "poBox";

	private static final String ATTR_POSTAL_CODE = "postalCode";

	/**
	 * Schema attribute that createAccount writes as the primary flag of the address entry.
	 */
	private static final String ATTR_PRIMARY_ADDRESS = "primaryAddress";

	private static final String ATTR_REGION = "region";

	private static final String ATTR_SOURCE_IS_STRUCTURED = "sourceIsStructured";

	private static final String ATTR_STREET_ADDRESS = "streetAddress";

	private static final String ATTR_ADDRESS_TYPE = "addressType";

	// Account attributes
	private static final String ATTR_CHANGE_PASSWORD_AT_NEXT_LOGIN = "changePasswordAtNextLogin";

	// Email
	private static final String ATTR_EMAIL_ADDRESS = "emailAddress";

	/**
	 * Schema attribute that createAccount writes as customType in the extra email entry.
	 */
	private static final String ATTR_EMAIL_CUSTOM_TYPE = "emailCustomType";

	private static final String ATTR_ADDRESS = "address";

	/**
	 * Schema attribute ifPrimary, the primary flag of the extra email entry; createAccount writes
	 * it under primary. It is unrelated to USER_PRIMARY_EMAIL, which holds the login address.
	 */
	private static final String ATTR_PRIMARY_EMAIL = "ifPrimary";

	private static final String ATTR_EMAIL_TYPE = "emailType";

	// External IDs
	private static final String ATTR_EXTERNAL_IDS_CUSTOM_TYPE = "externalIdsCustomType";

	/**
	 * Schema attributes for the single external id entry; createAccount writes them under type and
	 * value.
	 */
	private static final String ATTR_EXTERNAL_IDS_TYPE = "externalIdsType";

	private static final String ATTR_EXTERNAL_IDS_VALUE = "externalIdsValue";

	private static final String ATTR_HASH_FUNCTION = "hashFunction";

	/**
	 * Schema attribute written as customProtocol in the IM entry by createAccount.
	 */
	private static final String ATTR_IM_CUSTOM_PROTOCOL = "IMCustomProtocol";

	private static final String ATTR_CUSTOM_PROTOCOL = "customProtocol";

	private static final String ATTR_IM_CUSTOM_TYPE = "IMCustomType";

	// IM
	private static final String ATTR_IM_ID = "IMID";

	/**
	 * JSON key in the IM entry that receives the value of the IMID schema attribute.
	 */
	private static final String ATTR_IM = "im";

	private static final String ATTR_PRIMARY_IM = "primaryIM";

	private static final String ATTR_IM_PROTOCOL = "IMProtocol";

	private static final String ATTR_PROTOCOL = "protocol";

	private static final String ATTR_IM_TYPE = "IMType";

	// Sys Admin
	private static final String ATTR_INCLUDE_IN_GLOBAL_ADDRESS_LIST = "includeInGlobalAddressList";

	private static final String ATTR_IP_WHITE_LISTED = "ipWhitelisted";

	/**
	 * orgUnitPath and organizationUnit are both accepted as input names for the org unit.
	 * createAccount and updateAccount always send orgUnitPath, and prepareObjectMap rewrites
	 * orgUnitPath on reads.
	 */
	private static final String ATTR_ORGANIZATION_UNIT_PATH = "orgUnitPath";

	private static final String ATTR_ORGANIZATION_UNIT = "organizationUnit";

	// Organization
	private static final String ATTR_ORGANIZATION_CUSTOM_TYPE = "organizationCustomType";

	private static final String ATTR_COST_CENTER = "costCenter";

	private static final String ATTR_DEPARTMENT = "department";

	private static final String ATTR_ORG_DESCRIPTION = "description";

	private static final String ATTR_DOMAIN = "domain";

	private static final String ATTR_LOCATION = "location";

	/**
	 * Schema attribute that createAccount writes as location in the organization entry.
	 */
	private static final String ATTR_ORGANIZATION_LOCATION = "organizationLocation";

	/**
	 * Matched ignoring case in createAccount, but stored under the item's own name, so the JSON
	 * key keeps the casing the item was given.
	 */
	private static final String ATTR_ORGANIZATION_NAME = "organizationName";

	private static final String ATTR_ORG_NAME = "name";

	/**
	 * Schema attribute that createAccount writes under the key name in the organization entry.
	 */
	private static final String ATTR_PRIMARY_ORGANIZATION = "primaryOrganization";

	private static final String ATTR_ORGANIZATION_SYMBOL = "organizationSymbol";

	private static final String ATTR_ORGANIZATION_TITLE = "organizationTitle";

	private static final String ATTR_ORG_SYMBOL = "symbol";

	private static final String ATTR_ORG_TITLE = "title";

	/**
	 * Schema attribute that createAccount writes as type in the organization entry.
	 */
	private static final String ATTR_ORG_TYPE = "organizationType";

	private static final String ATTR_PHONE_CUSTOM_TYPE = "phoneCustomType";

	// Phone
	private static final String ATTR_PRIMARY_PHONE = "primaryPhone";

	private static final String ATTR_PHONE_TYPE = "phoneType";

	/**
	 * Schema attribute phoneNumber, written as value in the phone entry.
	 */
	private static final String ATTR_PHONE_VALUE = "phoneNumber";

	private static final String ATTR_RELATIONS_CUSTOM_TYPE = "relationCustomType";

	// Relations
	private static final String ATTR_RELATIONS_TYPE = "relationType";

	/**
	 * Schema attribute relation, written as value in the relation entry.
	 */
	private static final String ATTR_RELATIONS_VALUE = "relation";

	// Name attributes
	private static final String ATTR_NAME = "name";

	private static final String ATTR_GIVEN_NAME = "givenName";

	private static final String ATTR_FAMILY_NAME = "familyName";

	// IIQ password attribute
	private static final String ATTR_IIQ_PASSWORD = "*password*";

	/**
	 * JSON key for the new password in the bodies built by createAccount and setPassword; in
	 * createAccount the incoming item is named *password*.
	 */
	private static final String ATTR_PASSWORD = "password";

	private static final String ATTR_DESCRIPTION = "description";

	// Group membership attribute
	private static final String ATTR_ROLE = "role";

	/**
	 * Role used when manageConnection inserts a member and when updateGroup re-sets the role of
	 * members already in the group.
	 */
	private static final String ROLE_VALUE = "MEMBER";

	/**
	 * Default maxResults per list request in getMap; a numeric pageSize in config replaces it on
	 * the first page of each aggregation.
	 */
	private static final int PAGE_SIZE = 100;

	/**
	 * Account attribute listing the ids of groups the user belongs to. Its presence in the account
	 * schema is the only trigger for the membership prefetch in getObjectsMap and for adding
	 * groups in prepareObjectMap.
	 */
	private static final String ATTR_GROUPS = "Groups";
	
	/**
	 * Account attribute for mailbox delegates. prepareObjectMap fills it as "address (status)"
	 * strings, and updateAccount applies Add, Remove and Set items for it through the delegation
	 * feed.
	 */
	private static final String ATTR_DELEGATED_ADMINS = "delegatedAdmins";
	
	/**
	 * OAuth 2.0 token endpoint; getAccessToken posts the refresh-token grant to it through
	 * processUpdateRequest.
	 */
	private static final String TOKEN_URL = "https://accounts.google.com/o/oauth2/token";

	private static final String AUTHORIZATION = "Authorization";

	/**
	 * Ends with a slash so a user id or email can be appended directly; createAccount strips the
	 * slash to post to the collection itself, and getMap appends a query string after it.
	 */
	private static final String DIRECTORY_API_USERS = "https://www.googleapis.com/admin/directory/v1/users/";

	/**
	 * Groups collection, used with an appended group id or email, with "/members" for member
	 * lists, and with ?userKey= in getConnections.
	 */
	private static final String DIRECTORY_API_GROUPS = "https://www.googleapis.com/admin/directory/v1/groups/";

	/**
	 * Group settings service, addressed by group email. getGroup reads it with alt=json, and
	 * updateGroup sends every non-member attribute to it.
	 */
	private static final String GROUPS_SETTINGS = "https://www.googleapis.com/groups/v1/groups/";

	/**
	 * Atom-based mailbox delegation service. addRemoveUserDelegates and getUserDelegates address
	 * it by the configured domain, then the part of the user's email before @, then /delegation.
	 */
	private static final String EMAIL_SETTINGS = "https://apps-apis.google.com/a/feeds/emailsettings/2.0/";

	private static final String CONTENT_TYPE = "Content-Type";
	
	private static final String CONTENT_LENGTH = "Content-Length";
	
	private static final String CONTENT_TYPE_JSON = "application/json";

	private static final String CONTENT_TYPE_ATOM = "application/atom+xml";
	
	// Content type for x-www-form-urlencoded
	private static final String CONTENT_TYPE_ENCODED = "application/x-www-form-urlencoded";

	// Request types
	private static final String REQUEST_TYPE_POST = "POST";

	private static final String REQUEST_TYPE_PUT = "PUT";

	private static final String REQUEST_TYPE_GET = "GET";
	
	private static final String REQUEST_TYPE_DELETE = "DELETE";

	// Tag to store nextPageToken
	private static final String NEXT_PAGE_TOKEN = "nextPageToken";

	/**
	 * Array key that holds the users of one page in a list response.
	 */
	private static final String USERS_TAG = "users";
	
	/**
	 * Array key that holds the groups in a list response, read both by getMap and by
	 * getConnections.
	 */
	private static final String GROUPS_TAG = "groups";

	/**
	 * Path segment for a group's members and array key holding them in the response.
	 */
	private static final String MEMBERS_TAG = "members";

	private static final String UTF8_TAG = "UTF-8";

	/**
	 * Root element of the Atom delegation response; getUserDelegates uses the first one found and
	 * treats each entry under it as one delegate.
	 */
	private static final String FEED_TAG = "feed";

	private static final String ENTRY_TAG = "entry";

	/**
	 * Key of the server's identifier in JSON responses. getMap, read, prepareObjectMap and
	 * createGroup move its value to IDENTITY so the framework sees it as objectID.
	 */
	private static final String IDENTITY_ATTR = "id";
	
	/**
	 * Key of the identifier in every map handed to the framework. PagingIterator skips maps where
	 * it is null or empty.
	 */
	private static final String IDENTITY = "objectID";
	
	/**
	 * Key of a user's login email in user records; read, getAccount, getMap and updateAccount use
	 * it to address users on the other endpoints.
	 */
	private static final String USER_PRIMARY_EMAIL = "primaryEmail";
	
	/**
	 * Key of a group's address in group records; createGroup and updateGroup treat an item with
	 * this exact name as the group email.
	 */
	private static final String GROUP_EMAIL = "email";
	
	/**
	 * Key of the suspended flag; prepareObjectMap copies its Boolean value into *disabled*, and
	 * changeStatus writes it.
	 */
	private static final String SUSPENDED_TAG = "suspended";

	/**
	 * Same text as GROUP_EMAIL. Used for the email field of member entries in getMembers and of
	 * group entries in getConnections and getMap.
	 */
	private static final String USER_EMAIL="email";
	/************* Partition filter and object attributes **************/
	private static final String PARTITION_FILTER = "partitionFilter";

	/**
	 * Multi-valued user attributes that jsonArrayToList turns into lists of JSON strings and that
	 * updateAccount rewrites. The strings equal the ATTR_ constants of the same meaning, so either
	 * constant hits the same map entry.
	 */
	private static final String ADDRESSES = "addresses";

	private static final String EMAILS = "emails";

	private static final String EXTERNALIDS = "externalIds";

	private static final String IMS = "ims";

	private static final String ORGANIZATIONS = "organizations";

	private static final String PHONES = "phones";

	private static final String RELATIONS = "relations";
	
	/**
	 * Path segment and response key for a user's aliases.
	 */
	private static final String ATTR_ALIASES="aliases";
	
	/**
	 * Declared as Object but holds the text alias; it is used as a JSONObject key when adding and
	 * as a Map key when reading aliases.
	 */
	private static final Object ALIAS_TAG = "alias";

	/****************** Attribute names ******************************************/
	private static final String CLIENT_ID = "clientID";

	/**
	 * Config key for the client secret. init reads it together with clientID, refreshToken and
	 * domainName before every token request.
	 */
	private static final String CLIENT_SECRET = "clientSecret";

	private static final String REFRESH_TOKEN = "refreshToken";

	private static final String DOMAIN_NAME = "domainName";
	
	/**
	 * Config key. A value of Y, in any case, makes group reads and group creation return the group
	 * settings record from getGroup; otherwise the directory record is used.
	 */
	private static final String GROUP_DETAILS = "groupDetails";
	
	/**
	 * Key of the full display name, copied out of the nested name object by prepareObjectMap.
	 */
	private static final String ATTR_FULLNAME = "fullName";
	
	/*
	 * Parsing error
	 */
	private static final String PARSE_ERROR = "Parse Error";
	
	/**
	 * Config key for the retry count; init parses it with Integer.parseInt, so a non-numeric value
	 * throws NumberFormatException.
	 */
	private static final String  MAX_READ_RETRY_COUNT = "maxReadRetryCount";
	
	/**
	 * Config key for the read timeout in seconds, parsed the same way as the retry count.
	 */
	private static final String  MAX_READ_TIMEOUT_IN_SECONDS = "maxReadTimeout";
	
	/**
	 * Config key read into _isContinueOnError by init.
	 */
	private static final String  IS_CONTINUE_ON_ERROR = "isContinueOnError";
	
	private static final String IS_EXCEPTION = "Exception occurred ";
	
	private static final String HTTP_ERROR = "HTTP not ended OK. Reponse Code - ";
	
	private static final String ERROR = " Error - ";

	private static final String EXE_OCCURED = "Exception occurred. Error message - ";
	
	/**
	 * Config key read into _skipAlias by init.
	 */
	private static final String IS_SKIP_ALIAS = "isSkipAlias";
	
	/**
	 * Config keys whose values are lists of filter values; getIteratorPartitions turns every value
	 * into one partition of the matching type.
	 */
	private static final String PARTITION_EMAIL ="partitionEmail";
		
	private static final String PARTITION_GIVENNAME ="partitionGivenName";

	private static final String PARTITION_FAMILYNAME ="partitionFamilyName";

	/**
	 * Config key for the page size, read in getObjectsMap on the first page of each aggregation.
	 */
	private static final String ATTR_PAGE_SIZE = "pageSize";

	// Operations for delegates and aliases
	private static final int ADD = 1;

	/**
	 * Operation codes used by addRemoveUserDelegates and addRemoveUserAliases to choose the
	 * request; ADD is 1 and REMOVE is 2.
	 */
	private static final int REMOVE = 2;
	
	/**
	 * Iterator given to the framework for aggregation. It walks the outer field it and calls
	 * IterateNextPage whenever the current page runs out. hasNext does all the work: it finds the
	 * next map with a non-empty objectID, keeps it in obj and drops it from the page. next only
	 * returns obj, so hasNext must be called exactly once before each next; a second hasNext moves
	 * on and loses the map found before.
	 */
	private class PagingIterator implements Iterator<Map<String, Object>> {
		/**
		 * Map found by the most recent hasNext call; it is null before the first call.
		 */
		Map<String,Object> obj = null; 
		/**
		 * The argument is not stored; the outer field it already holds the same iterator, set by
		 * iterate(Filter) just before this constructor runs.
		 */
		public PagingIterator(Iterator<Map<String, Object>> it)
		{			
		}
		
		public boolean hasNext() {
			
			try {
				// An exhausted page fetches the next one. When the last page was already read,
				// IterateNextPage hands back the same exhausted iterator, so endReq below becomes
				// false and iteration ends.
				if (!it.hasNext()) 
				{
					it = IterateNextPage(null);
				}
				boolean endReq = it.hasNext();
				// endReq stays true while entries may remain. The loop ends either with a break on
				// a usable map or when neither the current page nor a freshly fetched one has
				// entries.
				while (endReq)
					     {
					  obj = it.next();
					  // Removing the entry as soon as it is read means a later hasNext call cannot
					  // return it again. For pages after the first, this also removes it from
					  // _objects, because IterateNextPage iterates _objects.values() directly.
					  remove();
					  if ( obj != null )
					  {
						 // Maps without an objectID are logged and skipped rather than returned to
						 // the framework.
						 if(!Util.isNullOrEmpty((String)obj.get(IDENTITY)))
						 {
						 break;
						 }
						 else
						 {
							 if(_log.isErrorEnabled()){_log.error("objectID is Null or Empty");}
							 endReq=it.hasNext();
						 }
					  } else {
						  endReq = it.hasNext();
					  }
					  
						// When the page ends in the middle of the search, the next page is loaded
						// and the search continues on it, so gaps of skipped maps can span pages.
						if (!endReq) 
						{
							it = IterateNextPage(null);
							endReq = it.hasNext();
						}
					     }
				return endReq;
			} catch (Exception e) {
				if (_log.isErrorEnabled()) {
		            _log.error(IS_EXCEPTION,e);
				}
				// Any failure, including a page load error inside IterateNextPage, reaches the
				// framework as a ConnectorException whose cause appears only in the log.
				throw new ConnectorException("Failed to Aggregate");
			}
		}

		public Map<String,Object> next() {
			return obj;
		}

		public void remove() {
			// hasNext already removes each entry it returns, so this call goes straight to the
			// page iterator.
			it.remove();
		}
	}
	/**
	 * Functionality to handle pagination
	 * @param filter
	 * @return
	 */

	public Iterator<Map<String, Object>> IterateNextPage(Filter filter) {
		// Returns an iterator over the next page, or, once _stop is set, the current exhausted
		// iterator after resetting state. In that case _first goes back to true so the next
		// aggregation runs init and page setup again. _stop is cleared only when _grpAggFlag marks
		// the end of the nested group pass started by initMembership, so that the enclosing
		// account pass can continue paging.
		if(_log.isDebugEnabled()){_log.debug("Inside IterateNextPage");}
		
		try {
			
			// _stop was set by getMap when the last response came back without a nextPageToken.
			if (_stop)
			{
				if(_grpAggFlag)
				{
				_stop=false;
				_grpAggFlag=false;
				}
				 _first=true;
				return it;
			}			
			// getObjectsMap clears _objects and calls getMap, which continues from the
			// _nextPageToken left by the previous page.
			it = getObjectsMap().values().iterator();
		}
		catch (Exception e) {
			if (_log.isErrorEnabled()) {
	            _log.error("Exception occurred  in IterateNextPage",e);
			}
			throw new ConnectorException(e);
		}
			
		    return it;
	}

	/**
	 * Default Constructor
	 * @throws Exception 
	 */
	public GoogleAppsDirect() throws Exception {
		// Starts true so that the first 401 answer in processRead triggers one token refresh and
		// one retry.
		_validAccess=true;
		if(_log.isDebugEnabled()){_log.debug("inside default constructor of GoogleAppsDirect");}
	}

	
	/**
	 * Constructor called by connector endpoint with connector config
	 * 
	 * @param config
	 * @param _log
	 * @throws Exception 
	 */
	
	public GoogleAppsDirect(ConnectorConfig config, eldevan.Log _log) throws Exception{
		// The superclass keeps config, which init reads on every call.
		super(config, _log);
		_validAccess=true;
		// _log here is the eldevan.Log parameter, which shadows the static commons-logging field
		// inside this constructor.
		if(_log.isDebugEnabled()){_log.debug("Inside parameterised constructor of GoogleAppsDirect");}
	}

	/**
	 * Holds nothing to release; processRead and processUpdateRequest open a new connection for
	 * every request.
	 */
	@Override
	/* Empty close method */
	public void close() {
	}

	@Override
	public List<Connector.Feature> getSupportedFeatures(String objectType) {
		// Reports every value of Connector.Feature, whatever objectType is passed.
		return Arrays.asList(Connector.Feature.values());
	}

	/**
	 * Method to process http GET requests for both appsapis and
	 * userschemas, retrying when the server asks for it
	 * 
	 * @param urlString
	 * @param emailSettings
	 * @throws IOException
	 * @throws ParseException
	 */
	private void processReadRequest(String urlString, boolean emailSettings) throws IOException,
			ParseException {
		try
		{
		// Counts retries, not attempts: the call just below is the first attempt and is not
		// counted.
		int nRetryCount = 1;
		if(_log.isDebugEnabled()){_log.debug("Inside Process Read Request with emailSettings - "+emailSettings+" and urlString - "+urlString);}		
		// Adding retry mechanism
		boolean bRetry = processRead(urlString,emailSettings);
		// Loops while processRead asks for another attempt, making at most _maxReadRetryCount more
		// calls.
		while (bRetry && nRetryCount <= _maxReadRetryCount)
		  {
			// The retry is sent first and the sleep follows it, so the first retry goes out with
			// no delay. A retry that succeeds still sleeps once before the loop exits.
			bRetry = processRead(urlString,emailSettings);					
			Random randomGenerator = new Random ();					
		   	if(_log.isDebugEnabled()){_log.debug("Applying retry mechanasim : Retry count : " + nRetryCount);}
		    // Exponential backoff with jitter: 2^n seconds plus 0 to 1000 ms. Retry 1 sleeps 2000
		    // to 3000 ms, retry 3 sleeps 8000 to 9000 ms, and retry 5 sleeps 32000 to 33000 ms.
		    int sleepInterval = ((1 << nRetryCount) * 1000) + randomGenerator.nextInt(1001);
		    if(_log.isDebugEnabled()){_log.debug("Sleep Interval : " + sleepInterval+"");}
		    try
		    {
		    Thread.sleep(sleepInterval);
		    }
		    catch (InterruptedException e)
		    {
		    	// An interrupted sleep is logged and the loop goes on to the next retry.
		    	if(_log.isDebugEnabled()){_log.debug("Inside the catch block of while loop. ");}
		    }
			++nRetryCount;
		  }
		// if we should retry but we're at the end of the retries
		if (bRetry && nRetryCount > _maxReadRetryCount) 
		{
			// Reached only when the last allowed attempt still asked for a retry; the plain
			// Exception thrown here is wrapped by the general handler below.
			if(_log.isErrorEnabled()){_log.error("Exceeded max retry count " + _maxReadRetryCount);}				
			throw new Exception("Exception occurred while trying to receive data from Server.");
		}
		} catch(ObjectNotFoundException e)
		{
			// ObjectNotFoundException is caught before the general handler so it is rethrown
			// unchanged; read, getAccount and getMembers callers rely on it to tell a missing
			// object from other failures.
			if(_log.isErrorEnabled()){_log.error("ObjectNotFoundException occurred in processReadRequest. ",e);}
			throw e;
		}
		catch(Exception e)
		{
			if(_log.isErrorEnabled()){_log.error(IS_EXCEPTION+"in processReadRequest. ",e);}
			// Every other failure, including a ConnectorException from processRead, becomes a new
			// ConnectorException, so IOException and ParseException never leave this method
			// despite its signature.
			throw new ConnectorException("Exception occurred in processReadRequest. "+ ERROR + e,e);
		}
		}

	/**
	 * Function for sending HttpURLConnection Read request
	 * 
	 * @param urlString
	 * @param emailSettings
	 * @return true if the request should be retried
	 * @throws IOException
	 * @throws ParseException
	 */
	private boolean processRead(String urlString, boolean emailSettings) throws IOException, ParseException {
		if(_log.isDebugEnabled()){_log.debug("Inside processRead with emailSettings - "+emailSettings+" and urlString - "+urlString);}		
		// false lets processReadRequest stop; true asks it to send the same request again.
		boolean bRetryRequest = false;
		
		try 
		{
		  int responseCode = HttpURLConnection.HTTP_BAD_REQUEST;
		  _url = new URL(urlString);
		  // ConnectorProxy picks a proxy for this URL; a null result means a direct connection.
		  ConnectorProxy connProxy = new ConnectorProxy();
		  Proxy proxy = connProxy.getProxy(_url);
		  if (proxy != null) 
		  {
			  if(_log.isDebugEnabled()){_log.debug("Inside proxy != null");}
			  _urlConnection = (HttpURLConnection) _url.openConnection(proxy);
		  } 
		  else 
		  {
		    	if(_log.isDebugEnabled()){_log.debug("No proxy configured");}
		    	_urlConnection = (HttpURLConnection) _url.openConnection();
		  }
		  // Delegation feeds are Atom XML, so they get the Atom content type; every other read
		  // gets the other branch.
		  if (emailSettings) {
			_urlConnection.setRequestProperty(CONTENT_TYPE, CONTENT_TYPE_ATOM);
		  } else {
			_urlConnection.setRequestProperty(CONTENT_TYPE, CONTENT_TYPE_JSON);  
			_urlConnection.setRequestProperty(CONTENT_TYPE, CONTENT_TYPE_ENCODED);  
		  }
		  // Converts the configured seconds to the milliseconds that setReadTimeout expects.
		  _urlConnection.setReadTimeout(1000*(_maxReadTimeout));
		  _urlConnection.setRequestMethod(REQUEST_TYPE_GET);
		  // The header is built from the fields set by the last getAccessToken, so a refresh
		  // through init changes it for the retried request.
		  _urlConnection.setRequestProperty(AUTHORIZATION, _tokenType
				+ " " + _accessToken);
		  _urlConnection.setDoOutput(true);
		  _urlConnection.setDoInput(true);
		  StringBuffer paramBuffer = null;
		  // getResponseCode sends the request and waits for the status line; a read that outlasts
		  // the timeout throws SocketTimeoutException, handled below as a retry.
		  responseCode = _urlConnection.getResponseCode();
		  if(_log.isDebugEnabled()){_log.debug("responseCode - "+responseCode+" response message - "+_urlConnection.getResponseMessage()+" for URL Connection - "+_urlConnection.toString());}		  
		  // On 200 setObjectValue either parses the JSON body into _jsonObject or, for Atom feeds,
		  // leaves the body open in _bufferedReader for getUserDelegates.
		  if(responseCode==HttpURLConnection.HTTP_OK)
		  {
			  if(_log.isDebugEnabled()){_log.debug("Valid response");}
			  _validAccess=true;
			  setObjectValue(emailSettings);
		  }
		  else if(responseCode==HttpURLConnection.HTTP_UNAUTHORIZED && _validAccess)
		  {
			  // The first 401 after a success refreshes the token through init and asks for a
			  // retry. Clearing _validAccess means a second 401 in a row falls through to the
			  // generic error branch instead of refreshing again.
			  _validAccess=false;
			  if(_log.isDebugEnabled()){_log.debug("Inside HTTP_UNAUTHORIZED and calling init again");}
			  init();
			  bRetryRequest = true;			  
		  } 
		  else if (responseCode==HttpURLConnection.HTTP_UNAVAILABLE || responseCode==HttpURLConnection.HTTP_INTERNAL_ERROR ||responseCode==HttpURLConnection.HTTP_FORBIDDEN)
		  {
			  // 503, 500 and 403 are treated as passing conditions and retried with backoff, so a
			  // lasting 403 uses up every retry before the request fails.
			  if(_log.isDebugEnabled()){_log.debug("Inside HTTP_UNAVAILABLE,HTTP_INTERNAL_ERROR,HTTP_FORBIDDEN");}			  
			  bRetryRequest = true;
		  } 
		  else if(responseCode==HttpURLConnection.HTTP_NOT_FOUND){
				  if(_log.isErrorEnabled()){_log.error("ObjectNotFoundException occurred in processRead. ");}
				  throw new ObjectNotFoundException();
		  }
		  else{
				// Any other status, including a repeated 401, fails at once without retry.
				if(_log.isErrorEnabled()){_log.error("In processRead "+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}
				throw new ConnectorException(HTTP_ERROR + responseCode + ERROR + _urlConnection.getResponseMessage());	
		  	}		  
		} 
		catch (SocketTimeoutException ex) 
		{
			// Only timeouts are retried; other IOExceptions leave this method and
			// processReadRequest wraps them.
			if(_log.isDebugEnabled()){_log.debug("SocketTimeoutException in processRead in reading " + urlString,ex); }
			// We want to retry if we've had a read timeout
			bRetryRequest = true; 
		}
		if(_log.isDebugEnabled()){_log.debug("Exiting processRead");}		
	return bRetryRequest; 
	}

	/**
	 * Method to process POST,PUT,DELETE http methods
	 * @param urlString
	 * @param emailSettings
	 * @param requestType
	 * @param paramBuffer
	 * @param encoded
	 * @return responseCode
	 * @throws IOException
	 * @throws ParseException
	 */
	private int processUpdateRequest(String urlString, boolean emailSettings,
			String requestType, StringBuffer paramBuffer,boolean encoded) throws IOException, ParseException {
		if(_log.isDebugEnabled()){_log.debug("Inside processUpdateRequest with emailSettings - "+emailSettings+" requestType - "+requestType+" urlString - "+urlString);}		
		// Sends one request with no retry. Unlike processRead it returns whatever status arrived,
		// including 404, and leaves every decision to the caller.
		int responseCode = HttpURLConnection.HTTP_BAD_REQUEST;
		_url = new URL(urlString);
		ConnectorProxy connProxy = new ConnectorProxy();
		Proxy proxy = connProxy.getProxy(_url);
		if (proxy != null) 
		{       	 
			if(_log.isDebugEnabled()){_log.debug("Inside proxy != null");}
			_urlConnection = (HttpURLConnection) _url.openConnection(proxy);
		} 
		else 
		{
    	 if(_log.isDebugEnabled()){_log.debug("No proxy configured");}	
    	 _urlConnection = (HttpURLConnection) _url.openConnection();
		}
		// Content-Length is set only when a body exists; DELETE calls pass a null buffer and send
		// no body.
		if (paramBuffer != null)
		{
		_urlConnection.setRequestProperty(CONTENT_LENGTH, paramBuffer.length() + "");
		}
		if (emailSettings) {
			_urlConnection.setRequestProperty(CONTENT_TYPE, CONTENT_TYPE_ATOM);
	} else {
			_urlConnection.setRequestProperty(CONTENT_TYPE, CONTENT_TYPE_JSON);
		// encoded is true only for the token request, whose body is form fields; setting the
		// header again replaces the JSON type set just above.
		if (encoded){
			_urlConnection.setRequestProperty(CONTENT_TYPE, CONTENT_TYPE_ENCODED);
		}
	}
		// The header is omitted while no access token exists yet.
		if(Util.isNotNullOrEmpty(_accessToken))
		{
		_urlConnection.setRequestProperty(AUTHORIZATION, _tokenType + " "
	      + _accessToken);
		}
	_urlConnection.setRequestMethod(requestType);
	_urlConnection.setDoOutput(true);
	_urlConnection.setDoInput(true);
	// The body must be written before getResponseCode, which completes the request and reads the
	// status.
	if (paramBuffer != null) 
	{
		if(_log.isDebugEnabled()){_log.debug("inside paramBuffer!=null");}
		_outputStreamWriter = new OutputStreamWriter(_urlConnection
	      .getOutputStream(), UTF8_TAG);
	  _outputStreamWriter.write(paramBuffer.toString());
	  _outputStreamWriter.flush();
	  _outputStreamWriter.close();
	}
	responseCode = _urlConnection.getResponseCode();
	if(_log.isDebugEnabled()){_log.debug("responseCode - "+responseCode);}
	// Only 200 and 201 bodies are parsed into _jsonObject. On other codes _jsonObject still holds
	// the previous response, and getErrorMessage reads the error body from _urlConnection instead.
	if(responseCode==HttpURLConnection.HTTP_OK||responseCode==HttpURLConnection.HTTP_CREATED)
	  {
		  setObjectValue(emailSettings);
	  }
	if(_log.isDebugEnabled()){_log.debug("Exiting processUpdateRequest");}
return responseCode;
}

	/**
 * Function to get Access token using refresh token for allowing the application to access the google apps api
 */
	private void getAccessToken() 
	{
		if(_log.isDebugEnabled()){_log.debug("Inside getAccessToken");}
	try
	{
		int responseCode;
		// Builds the body of a refresh-token grant: refresh_token, client_id, client_secret and
		// grant_type=refresh_token, joined with &.
		StringBuffer paramBuffer = new StringBuffer();
		paramBuffer.append("refresh_token=" + _refreshToken);
		paramBuffer.append("&client_id=" + _clientID);
		paramBuffer.append("&client_secret=" + _clientSecret);
		paramBuffer.append("&grant_type=refresh_token");
		// Sent as a form-encoded POST; on 200 processUpdateRequest has already parsed the reply
		// into _jsonObject.
		responseCode = processUpdateRequest(TOKEN_URL, false,REQUEST_TYPE_POST,paramBuffer,true);
		if(_log.isDebugEnabled()){_log.debug("responseCode - "+responseCode);}
		if(responseCode==HttpURLConnection.HTTP_OK)
			{	
				// access_token and token_type from the reply form the Authorization header of
				// every later request.
				_accessToken = (String) _jsonObject.get("access_token");
				_tokenType = (String) _jsonObject.get("token_type");
		  	} 
		 else
		  	{
			 if(_log.isErrorEnabled()){_log.error("In getAccessToken "+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}				
			 throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());			 
			}
		// The token connection is released once its reply has been read.
		_urlConnection.disconnect();
		
		// A 200 reply without access_token sets the field to null and is rejected here.
		if (Util.isNullOrEmpty(_accessToken)) 
		{
			if(_log.isErrorEnabled()){_log.error("Access Token is null");}
			throw new ConnectorException("Access Token is null");
		}
	}
	catch(Exception e)
	{
		// Every failure, including the HTTP error thrown above, is wrapped again with the original
		// as cause.
		if(_log.isErrorEnabled()){_log.error("Exception occurred  in getAccessToken", e);}	
		throw new ConnectorException(e);
	}
		if(_log.isDebugEnabled()){_log.debug("Exiting getAccessToken");}	
	}

	/**
	 * Method to read initialization parameters provided in the connector config
	 * and obtain an access token
	 */
	private void init() {
		if(_log.isDebugEnabled()){_log.debug("Inside init");}
		// Settings are re-read from config on every call, so init is both the setup step of each
		// operation and the token refresh that processRead uses after a 401.
		_clientID = config.getString(CLIENT_ID);
		_clientSecret = config.getString(CLIENT_SECRET);
		_refreshToken = config.getString(REFRESH_TOKEN);
		_domainName = config.getString(DOMAIN_NAME);
		_groupDetails = config.getString(GROUP_DETAILS);
		_skipAlias=config.getBoolean(IS_SKIP_ALIAS);
		// Retry count and timeout keep their current values when the config entry is missing or
		// empty; a non-numeric value throws NumberFormatException from Integer.parseInt.
		String strMaxRetryCount = config.getString(MAX_READ_RETRY_COUNT);
		if (Util.isNotNullOrEmpty(strMaxRetryCount))
		_maxReadRetryCount = Integer.parseInt(strMaxRetryCount);
		String strMaxReadTimeout = config.getString(MAX_READ_TIMEOUT_IN_SECONDS);
		if (Util.isNotNullOrEmpty(strMaxReadTimeout))
		_maxReadTimeout = Integer.parseInt(strMaxReadTimeout);
		_isContinueOnError=config.getBoolean(IS_CONTINUE_ON_ERROR);
		// Fetches a new access token on every call, so each operation that calls init spends one
		// token request before its own requests.
		getAccessToken();
		if(_log.isDebugEnabled()){_log.debug("Exiting init");}
	}

	
	/**
	 * Method to extract the error message from the last error response,
	 * falling back to the given exception
	 * 
	 * @param exe
	 * @return String
	 */
	private String getErrorMessage(Exception exe)
	{
		// Returns the server's error text when the last connection carries a JSON error body,
		// otherwise a text taken from exe. It returns an empty string when there is no connection
		// or error body and exe is null.
		String message = "";
		boolean msgFlag=false;
		JSONObject jsonObject;
		Object errorObject;
		Object object;		
		// _urlConnection is whatever connection was opened last, so the message belongs to the
		// last request made, which may differ from the one that raised exe.
		if(_urlConnection!=null)
		{
			// getErrorStream returns null when the connection has no error body, e.g. after a
			// success; the exception text is used then.
			InputStream inputStream = _urlConnection.getErrorStream();
			if(inputStream!=null)
			{
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
			if (inputStreamReader != null)
			{
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
				StringBuffer tempBuffer = new StringBuffer();
				String line = null;
				try 
				{
					// Lines are joined without separators, which keeps JSON intact.
					while ((Util.isNotNullOrEmpty(line = bufferedReader.readLine()))) 
					{
						tempBuffer.append(line);
					}
			
				
				} 
				catch (IOException e) {
					if(_log.isErrorEnabled()){_log.error("IOException occurred in getErrorMessage. ",e);}					
					throw new ConnectorException("Exception occurred in getErrorMessage. Error - "+e);
				}
				JSONParser jsonParser = new JSONParser();
				if(Util.isNotNullOrEmpty(tempBuffer.toString()))
				{
					try 
					{
						object = jsonParser.parse(tempBuffer.toString());
						if(object!=null)
						{
							jsonObject = (JSONObject) object;
							// error may be an object such as {"error":{"message":"text"}}, whose
							// message is used, or a plain string such as {"error":"text"}, used as
							// it is.
							errorObject = jsonObject.get("error");
							if (errorObject instanceof JSONObject) 
							{
								if (errorObject != null) 
								{
								JSONObject error = (JSONObject) errorObject;
								message = (String) error.get("message");
								}
							} 
							else if (errorObject instanceof String) 
							{
								message = (String) errorObject;
							}
						}
					} catch (ParseException e) {
						if(_log.isErrorEnabled()){_log.error("ParseException occurred in getErrorMessage. ",e);}
						// An error body that is not JSON makes this method throw a
						// ConnectorException itself instead of returning a message.
						throw new ConnectorException("ParseException occurred in getErrorMessage. "+ e);	
					}
				}
				else
				{
					// An empty error body falls back to the exception text.
					msgFlag = true;
				}
			}
			}
			else
			{
				msgFlag = true;
			}
		}
		else
		{
			msgFlag = true;
		}
		if(msgFlag && exe!=null)
		{
			// Fallback order: the cause's toString, then the message, then the exception's own
			// toString. For example, a ConnectorException wrapping an IOException reports the
			// IOException.
			message = (exe.getCause()!=null) ? exe.getCause().toString() :((exe.getMessage()!=null) ? exe.getMessage():exe.toString());
		}	
	return message;
	}
	
	/*
	 * Filter attributes not present in the schema
	 */
	 
	public void filterAttributes(Map<String,Object> jsonObject)
	{ 
		if(_log.isDebugEnabled()){_log.debug("Entering filterAttributes with JSON Object - "+jsonObject);}
		// Iterates over a copy of the keys because entries are removed inside the loop; iterating
		// keySet itself would throw ConcurrentModificationException.
		Set<String> keySet = new HashSet<String>(jsonObject.keySet());		
		// The current schema's attribute names decide which keys survive.
		List<String> schemaList = getSchema().getAttributeNames();
		List<String> skipList = new ArrayList<String>();
		// *disabled* and MEMBERS are kept even when the schema does not list them.
		// prepareObjectMap sets *disabled* from suspended, and initMembership needs MEMBERS in the
		// group maps that getMap filters during an account aggregation.
		skipList.add("*disabled*");
		skipList.add(ATTR_MEMBERS);				
		for (String key : keySet) 
		{
			if(!schemaList.contains(key)&&!skipList.contains(key))
			{				
					jsonObject.remove(key);
			}
			}
		if(_log.isDebugEnabled()){_log.debug("Exiting filterAttributes");}
	}
	

	@Override
	/*
	* Method to test connection to the application server
	*/
	public void testConnection() 
	{
		if(_log.isDebugEnabled()){_log.debug("Inside testConnection");}		
		String message;
		try 
		{
			// A successful token exchange is the whole test; no directory request is made.
			init();
		} catch (Exception e) 
		{		
			// The token endpoint's error body is still on _urlConnection, so the failure message
			// shows the server's reason when there is one.
			message = getErrorMessage(e);
			if(_log.isErrorEnabled()){_log.error("Exception occurred "+ message,e);} 
			throw new ConnectorException("Test Connection failed with exception. Error message - " + message);
		}
	if(_log.isDebugEnabled()){_log.debug("Exiting testConnection");}
	}

	/*
	 * Method to retrieve ids of the groups of this domain a user is connected to
	 * 
	 * email = primary email of the account
	 */
	private List<String> getConnections(String email) throws IOException, ParseException {
		if(_log.isDebugEnabled()){_log.debug("Inside getConnections for email - "+email);}
		
		// An empty token requests the first page; the loop then follows nextPageToken until a
		// response has none.
		String nextPageToken = "";
		List<Map<String, Object>> objectList;
		List<String> groupList = new ArrayList<String>();
		String groupEmail;
		StringBuffer urlBuffer;
		
		do {
			urlBuffer = new StringBuffer("");
			urlBuffer.append(DIRECTORY_API_GROUPS);
			// userKey lists the groups that this user belongs to, across all pages.
			urlBuffer.append("?userKey=" + email);
			if(Util.isNotNullOrEmpty(nextPageToken))
				urlBuffer.append("&pageToken=" + nextPageToken);
			// clear() empties the JSONObject instance itself, so any caller still holding it loses
			// its content; this is why getAccount and read copy _jsonObject before calling here.
			_jsonObject.clear();
			processReadRequest(urlBuffer.toString(),false);
			// Copied so this page stays readable after the next request clears or replaces
			// _jsonObject.
			Map<String, Object> objectMap = new HashMap<String, Object>(_jsonObject);
			if(_log.isDebugEnabled()){_log.debug("After objectMap - "+objectMap);}
			nextPageToken = (String) objectMap.get(NEXT_PAGE_TOKEN);
			if(_log.isDebugEnabled()){_log.debug("After nextPageToken - "+nextPageToken);}
			objectList = (List<Map<String, Object>>) objectMap.get(GROUPS_TAG);
			if(_log.isDebugEnabled()){_log.debug("objectList - "+objectList);}
			if (!Util.isEmpty(objectList)) {
				Iterator<Map<String, Object>> iterator = objectList
						.iterator();
				if(_log.isDebugEnabled()){_log.debug("Before iterator.hasNext()");}
				while (iterator.hasNext()) {
					if(_log.isDebugEnabled()){_log.debug("Inside iterator.hasNext()");}
					Map<String, Object> map = iterator.next();
					if (map != null) 
					{
						groupEmail = (String) map.get(USER_EMAIL);
						if (groupEmail.contains(_domainName)) 
						{
						    // The group's id, not its email, goes into the Groups attribute.
						    groupList.add((String) map.get(IDENTITY_ATTR));							
						}						
					} else {
						if(_log.isDebugEnabled()){_log.debug("group map is null");}
					}
				}
			} else {
				if(_log.isDebugEnabled()){_log.debug("objectList is empty");}
			}						
		} while (Util.isNotNullOrEmpty(nextPageToken));
	if(_log.isDebugEnabled()){_log.debug("Exiting getConnections");}
	return groupList;
	}

	@Override
	public Map<String, Object> read(String nativeIdentifier)
			throws ConnectorException, ObjectNotFoundException,
			UnsupportedOperationException {
		String email;
		Map<String, Object> object = null;
		try{
		if(_log.isDebugEnabled()){_log.debug("Inside read for nativeIdentifier - "+nativeIdentifier);}
		// init runs before the type check, so every read starts with a token request, and
		// getAccount then runs init again.
		init();
		StringBuffer urlBuffer = new StringBuffer("");
		// objectType is the instance's current type; any value other than account is handled as a
		// group.
		if ("account".equals(objectType)) 
		{
			try 
			{
				object = getAccount(nativeIdentifier);
				// The group lookup is keyed by the primary email from the prepared account map,
				// not by the id.
				email = (String) object.get(USER_PRIMARY_EMAIL);
				// Fetch all the groups the account is a part of
				List<String> groupList = getConnections(email);				
				// Add entitlements to the resource object
				if(!Util.isEmpty(groupList))
				{
				// Groups is added only when non-empty, so a user in no groups has no Groups key at
				// all. Here membership comes from a live query per user, while aggregation uses
				// the prefetched _groupMembership.
				object.put(ATTR_GROUPS, groupList);
				}
			} catch (ObjectNotFoundException e) 
				{
				if(_log.isErrorEnabled()){_log.error("ObjectNotFoundException occurred for nativeIdentifier - "+nativeIdentifier+" in read",e);}				
				throw e;
				} 
			catch (IOException | ParseException e) 
			{
				if(_log.isErrorEnabled()){_log.error("Exception occurred for nativeIdentifier - "+nativeIdentifier+"in read",e);}
				throw new ConnectorException(e);
			}
		} else {
			try
			{
				// getEmail leaves the group's directory record in _jsonObject; the else branch
				// below copies that record.
				email = getEmail(nativeIdentifier,DIRECTORY_API_GROUPS,GROUP_EMAIL);
				// With groupDetails Y, the settings record, filtered to the schema, replaces the
				// directory record as the returned object.
				if(_groupDetails.equalsIgnoreCase("Y"))
				object = getGroup(email);
				else
				object = new HashMap<String, Object>( _jsonObject );				
				// Adds MEMBERS, OWNERS and MANAGERS lists from the members endpoint.
				getMembers((String) object.get(GROUP_EMAIL), object, (String) object.get(IDENTITY_ATTR));
                // objectID becomes the identifier the caller asked for, and the API's own id key
                // is dropped.
                object.put(IDENTITY,nativeIdentifier);
                object.remove(IDENTITY_ATTR);
			}catch (ObjectNotFoundException e) 
			{
				if(_log.isErrorEnabled()){_log.error("ObjectNotFoundException occurred for nativeIdentifier - "+nativeIdentifier+"in read",e);}				
				throw e;
			} catch (IOException | ParseException e) 
			{
				if(_log.isErrorEnabled()){_log.error("Exception occurred for nativeIdentifier - "+nativeIdentifier+"in read",e);}				
				throw new ConnectorException(e);
			}
		}
	}catch (ObjectNotFoundException e)
	{
		// These outer handlers catch what the inner ones let through, such as init failures, and
		// turn everything except ObjectNotFoundException into a ConnectorException carrying
		// getErrorMessage's text.
		if(_log.isErrorEnabled()){_log.error("ObjectNotFoundException occurred for nativeIdentifier - "+nativeIdentifier+"in read",e);}
		throw e;
	}
	catch (Exception e) 
	{
		String message = getErrorMessage(e);
		if(_log.isErrorEnabled()){_log.error("Exception occurred "+message+"for nativeIdentifier - "+nativeIdentifier+"in read",e);}
		throw new ConnectorException(EXE_OCCURED + message); 
	}
	if(_log.isDebugEnabled()){_log.debug("Exiting read");}
	
	return object;
	}

	/**
     * Method to read account using native identifer
     * @param nativeIdentifier The nativeIdentifier of the requested object.
     * @return Map The map of attributes
     * @throws ConnectorException, ObjectNotFoundException, UnsupportedOperationException
     */
	public Map<String, Object> getAccount(String nativeIdentifier) throws ConnectorException,
	ObjectNotFoundException, UnsupportedOperationException {
		if(_log.isDebugEnabled()){_log.debug("Inside getAccount for nativeIdentifier - "+nativeIdentifier);}		
		 // Runs init even when read already did, so reading an account costs two token requests.
		 init();
		Map<String, Object> object = new HashMap<String, Object>();
		StringBuffer urlBuffer = new StringBuffer("");
		// For any other objectType no request is made and an empty map is returned.
		if ("account".equals(objectType)) 
		{
			try 
			{
				urlBuffer.append(DIRECTORY_API_USERS);
				urlBuffer.append(nativeIdentifier);
				// A missing user surfaces as ObjectNotFoundException from the 404 branch of
				// processRead. prepareObjectMap is then called with false, which skips the Groups
				// lookup in _groupMembership, a map that only aggregation builds.
				processReadRequest(urlBuffer.toString(),false);				
				// A copy: the next request (read's group lookup) clears _jsonObject.
				object = prepareObjectMap(new HashMap<String, Object>(_jsonObject), false);
			} catch (ObjectNotFoundException e) 
			{
				if(_log.isErrorEnabled()){_log.error("ObjectNotFoundException occurred for nativeIdentifier - "+nativeIdentifier+"in getAccount",e);}
				throw e;
			} catch (IOException | ParseException | SAXException | ParserConfigurationException e)
			{
				if(_log.isErrorEnabled()){_log.error("Exception occurred for nativeIdentifier - "+nativeIdentifier+"in getAccount",e);}
				throw new ConnectorException(e);
			}						
		}
		if(_log.isDebugEnabled()){_log.debug("Exiting getAccount");}
		return object;
	}

	/*
	 * Function to get primary email of a group or a user
	 */
	String getEmail(String identity, String apiType, String emailType) throws IOException, ParseException
	{
		if(_log.isDebugEnabled()){_log.debug("Inside getEmail for "+identity+" of email type "+emailType);}		
		Map<String, Object> object = new HashMap<String, Object>();
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(apiType);
		urlBuffer.append(identity);
		// The record stays in _jsonObject after this returns; read's group branch copies it from
		// there.
		processReadRequest(urlBuffer.toString(),false);
		// object is the shared _jsonObject itself, not a copy.
		object = _jsonObject;
		// Returns null when the record has no such key.
		String email = (String) object.get(emailType);		
		if(_log.isDebugEnabled()){_log.debug("Exiting getEmail : email - "+email);}
		return email;
		
	}
	
	/*
	 * Method for creating partition name
	 * 
	 * @param type
	 * @param currentPartition
	 * @param total
	 * @param filter
	 * @return
	 */
	private String getPartitionName(String type, int currentPartition, int total, String filter) 
	{
		if(_log.isDebugEnabled()){_log.debug("Inside getPartitionName");}		
		// Builds a display name from a zero-based index; e.g. type account, index 1, total 5 and
		// value Ann give "Account partition 2 of 5. Filter retrieved = Ann". getIteratorPartitions
		// restarts the index at 0 for each of its three lists, so with 2 email and 3 given-name
		// values the names count 1 to 2 and then 1 to 3, all "of 5".
		return capitalize(type) + " partition " + (currentPartition+1) 
				+ " of " + total + ". Filter retrieved = " + filter;
	}

	/*
	 * Method to capitalize first letter
	 * 
	 * @param tempString
	 * @return
	 */
	
	public String capitalize(String tempString) 
	{
		if(_log.isDebugEnabled()){_log.debug("Inside capitalize for "+tempString);}		
		// charAt(0) is read unconditionally, so an empty string throws
		// StringIndexOutOfBoundsException. Only a lowercase first letter changes: account becomes
		// Account, and Group stays Group.
		char first = tempString.charAt(0);
		if(Character.isLowerCase(first)) 
			tempString = Character.toUpperCase(first)+tempString.substring(1);
		if(_log.isDebugEnabled()){_log.debug("Exiting capitalize:tempString - "+tempString);}
		return tempString;
	}

	/*
	 * Method to create partitions
	 * 
	 * @param suggestedPartitionCount
	 * @param filter
	 * @param ops
	 * (non-Javadoc)
	 * @see eldevan.Connector#getIteratorPartitions(int, eldevan.Filter, java.util.Map)
	 */
	
	@Override
	public List<Partition> getIteratorPartitions(
			                   int suggestedPartitionCount, Filter filter, Map<String, Object> ops)
			                   throws ConnectorException {
		if(_log.isDebugEnabled()){_log.debug("Inside getIteratorPartitions with partition count - "+suggestedPartitionCount+" filter - "+filter+" ops - "+ops);}		
		List<Partition> partitions = new ArrayList<Partition>();
		List partitionEmail = new ArrayList<String>();
		List partitionGivenName = new ArrayList<String>();
		List partitionFamilyName = new ArrayList<String>();		
		// Each configured list holds filter values; a list that comes back null is skipped by the
		// checks below.
		partitionEmail = (List) config.getAttribute(PARTITION_EMAIL);
		partitionGivenName=(List) config.getAttribute(PARTITION_GIVENNAME);
		partitionFamilyName=(List) config.getAttribute(PARTITION_FAMILYNAME);
		// total counts values across all three lists, e.g. 2 email values plus 3 given names give
		// 5, and appears in every partition name.
		int total = 0;
		if (partitionEmail!=null)
		   total = partitionEmail.size();
		if(partitionGivenName!=null)
		   total += partitionGivenName.size();
		if(partitionFamilyName != null)
			total += partitionFamilyName.size();
	
		if(_log.isDebugEnabled()){_log.debug("total partitions - "+total);}
		if(!Util.isEmpty(partitionEmail))
		{
			for(int i=0; i < partitionEmail.size(); i++)
	      	    { 
				Partition partition = new Partition();				
				// Each value yields one partition carrying the property name under type and the
				// value under value; iterate(Partition) turns these two back into a Filter.
				partition.setName(getPartitionName(objectType, i, total, ((String) partitionEmail.get(i))));                       
				partition.setObjectType(objectType);
		        // partitionFilter is stored on the partition, but iterate(Partition) builds its
		        // filter from type and value alone.
		        partition.setAttribute(PARTITION_FILTER,filter);
		        partition.setAttribute(ATTR_TYPE,"email");
		        partition.setAttribute(ATTR_VALUE,partitionEmail.get(i));		          
				partitions.add(partition);
	      	    }
			if(_log.isDebugEnabled()){_log.debug("partitionEmail - "+partitionEmail);}
	    }
		if(!Util.isEmpty(partitionGivenName))
		{
			for(int i=0; i < partitionGivenName.size(); i++)
	      	    {   
				Partition partition = new Partition();				
				partition.setName(getPartitionName(objectType, i, total, ((String) partitionGivenName.get(i))));                       
				partition.setObjectType(objectType);
		        partition.setAttribute(PARTITION_FILTER,filter);
		        partition.setAttribute(ATTR_TYPE,"givenName");
		        partition.setAttribute(ATTR_VALUE,partitionGivenName.get(i));		          
				partitions.add(partition);
			 }
			if(_log.isDebugEnabled()){_log.debug("partitionGivenName - "+partitionGivenName);}
		}
		if(!Util.isEmpty(partitionFamilyName))
		{
			for(int i=0; i < partitionFamilyName.size(); i++)
	      	    { 
				Partition partition = new Partition();				
				partition.setName(getPartitionName(objectType, i, total, ((String) partitionFamilyName.get(i))));                       
				partition.setObjectType(objectType);
		        partition.setAttribute(ATTR_TYPE,"familyName");
		        partition.setAttribute(ATTR_VALUE,partitionFamilyName.get(i));		          
				partitions.add(partition);
			 }
			if(_log.isDebugEnabled()){_log.debug("partitionFamilyName - "+partitionFamilyName);}
		}	
		if(_log.isDebugEnabled()){_log.debug("Exiting getIteratorPartitions");}
		// Returns null rather than an empty list when no partition values are configured.
		return (partitions.size() > 0) ? partitions : null;		
	}

	
	/*
	 * iterate method to iterate through the partitions
	 * (non-Javadoc)
	 * @see
	 * eldevan.Connector#iterate(eldevan.Partition)
	 */
	
	@Override
	public Iterator<Map<String, Object>> iterate(Partition partition)
			throws ConnectorException {
		if(_log.isDebugEnabled()){_log.debug("Inside iterate(Partition)");}
		Iterator<Map<String, Object>> iterator = null; 
		String partitionName = partition.getName();
		// This local objectType shadows the field and is only checked for emptiness; the field
		// still decides what iterate(Filter) fetches.
		String objectType = partition.getObjectType();
		if (Util.isNullOrEmpty(objectType))
	    {
	      if(_log.isErrorEnabled()){_log.error("No objectType found for partition:" + partitionName);}	
	      throw new ConnectorException("No objectType found for partition:" + partitionName);
	    }
		String type = (String) partition.getAttribute(ATTR_TYPE);
		String value = (String) partition.getAttribute(ATTR_VALUE);
		// Builds a one-condition filter. getMap sends the first condition of _filter as
		// query=property:value, so type givenName and value Ann become query=givenName:Ann.
		Filter filter=new Filter();
		filter.add(type,null,value);
	   	if(_log.isDebugEnabled()){_log.debug("Exiting iterate(Partition)");}
		return iterate(filter);		
	}
	
	/*
	 * iterate method to return an iterator that iterates through accounts or groups based on objectType
	 * @param Filter
	 * @return Iterator<Map<String, Object>>
	 * @throws ConnectorException
	 * (non-Javadoc)
	 * @see
	 * eldevan.Connector#iterate(eldevan.Filter)
	 */
	
	@Override
	public Iterator<Map<String, Object>> iterate(Filter filter) {
		if(_log.isDebugEnabled()){_log.debug("Inside iterate(Filter)");}		
		// Only account aggregation stores a filter. A group iterate leaves _filter as it was, so
		// the nested group pass inside initMembership keeps the account filter for the outer pass.
		if(objectType.equals("account"))
		{
			if(_log.isDebugEnabled()){_log.debug("Populate filter variable");}
			_filter = filter;
		}
		try {
		// Clears the end flag left by an earlier aggregation so this one's first page is not
		// treated as its last.
		_stop = false;
		// The first page is copied into a new list, so PagingIterator's removals do not touch
		// _objects, which later page loads clear and refill.
		it = new ArrayList<Map<String, Object>>(getObjectsMap().values()).iterator();
			}
		catch (Exception e) {
			String message = getErrorMessage(e);
			if(_log.isErrorEnabled()){_log.error("Exception occurred "+message+ " in iterate(Filter filter)",e);}			
			throw new ConnectorException(EXE_OCCURED + message);
				}		
		if(_log.isDebugEnabled()){_log.debug("Exiting iterate(Filter)");}
	// PagingIterator ignores its argument and walks the field it assigned just above.
	return new PagingIterator(it);
	}
	
	/**
	 * Method to retrieve group connections for accounts
	 * @param email
	 * @return
	 * @throws IOException
	 * @throws ParseException
	 */

	private List<String> getAccountConnections(String email) throws IOException, ParseException
	{
		if(_log.isDebugEnabled()){_log.debug("Inside getAccountConnections for email - "+email);}
		
		// Reads only the prefetched map, filled by initMembership under the same schema condition
		// that makes prepareObjectMap call this method. Lookup is case-sensitive, and null means
		// the email is in no MEMBERS list.
		if (_groupMembership.get(email) != null)
		{
			return _groupMembership.get(email);
		}
		else
		{
			if(_log.isDebugEnabled()){_log.debug("No groups connected to this user - "+email);}
			return null;
		}			
	
		}

	/**
	 * Method to get Group Memebership
	 * @throws ConnectorException
	 */
	void initMembership()
	{
		if(_log.isDebugEnabled()){_log.debug("Inside initMembership");}
		// Switches the instance to groups so that iterate and getMap list groups. It is called
		// only from the account branch of getObjectsMap, and the type is set back to account at
		// the end.
		objectType = "group";
		String tempGroupDetails = _groupDetails;
		// groupDetails N stops getMap from calling the settings service per group, since only
		// member lists are needed; the original value is restored at the end.
		_groupDetails = "N";
		_groupMembership = new HashMap<String, List<String>>();
		// This nested iterate runs a complete group aggregation while the outer getObjectsMap is
		// still setting up its first account page. The nested pass runs init and reads the page
		// size itself, and _grpAggFlag makes IterateNextPage clear _stop when it ends.
		Iterator<Map<String, Object>> it = iterate(_filter);
		Map tempMap;
		Object tempList;
		String strGroup, strUser;
		List<String> members;
		List<String> lstGroups;
		while (it.hasNext()) 
		{
			tempMap = it.next();
			// The group key is the id that getMap stored under objectID.
			strGroup = (String)tempMap.get(IDENTITY);
			tempList = tempMap.get(ATTR_MEMBERS);
				if(tempList!=null)
				{
					members = (List)tempList;
		            for (String str:members)
		            {
		            		strUser = str;
		            		if(_log.isDebugEnabled()){_log.debug("In initMembership : String strUser : members"+strUser);}
		            		// Builds the reverse index one member at a time; if groups g1 and g2
		            		// both list a@x, the entry ends as a@x mapped to [g1, g2].
		            		lstGroups = _groupMembership.get(strUser);
		            		if (Util.isEmpty(lstGroups)) 
		            		{
		            			lstGroups = new ArrayList<String>();
		            		}
		            				lstGroups.add(strGroup);
		            				_groupMembership.put(strUser, lstGroups);
		            }
		        }
		if(_log.isDebugEnabled()){_log.debug("Exiting initMembership");}
		}					
		objectType = "account";
		// Drops the group maps so the account page that getObjectsMap loads next starts from an
		// empty _objects.
		_objects.clear();
		_groupDetails=tempGroupDetails;
		}
	
	/**
	 * Method to iterate through objects map
	 * @return _objects
	 * @throws Exception 
	 */
	private Map<String, Map<String, Object>> getObjectsMap() throws Exception{
		if(_log.isDebugEnabled()){_log.debug("Inside getObjectsMap");}		
		String pageSize;
		// _first marks the first page of an aggregation: only then are the token, the membership
		// prefetch and the page size set up; later pages just reload.
		if (_first) 
		{
			init();
			if (objectType.equals("account"))
			{
			List<String> schemaList = getSchema().getAttributeNames();
			// The Groups attribute in the account schema is the only trigger for the membership
			// prefetch.
			if(schemaList.contains(ATTR_GROUPS))
			 {
				_grpAggFlag=true;
				initMembership();
			 }
			}
			pageSize = config.getString(ATTR_PAGE_SIZE);
			// A configured pageSize replaces the default 100 for this and later pages; a
			// non-numeric value throws NumberFormatException.
			if (Util.isNotNullOrEmpty(pageSize))
			{
			   _pageSize = Integer.parseInt(pageSize);
			}
		   getMap();
		   // _first turns false only after the first page is loaded, so a failing first page
		   // leaves it true and the next iterate starts over.
		   _first = false;
		   return _objects;
		}
		else
		{
			if(_log.isDebugEnabled()){_log.debug("_first=false");}
			// Later pages replace the previous page's maps instead of adding to them.
			_objects.clear();
			getMap();
		    if(_log.isDebugEnabled()){_log.debug("Exiting getObjectsMap");}
			return _objects;
		}
		}

	/**
	 * Function to return all the accounts/groups present in the organization, used for aggregation of resources 
	 * @throws IOException
	 * @throws ParseException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 * @throws ConnectorException
	 */

	private void getMap() throws IOException, ParseException,
			SAXException, ParserConfigurationException, ConnectorException {
		if(_log.isDebugEnabled()){_log.debug("Inside getMap");}
		Map<String, Object> map;		
		List<Map<String, Object>> objectList;
		String nativeID="";
		StringBuffer urlBuffer = new StringBuffer("");
		// Users and groups share one paged request shape. With domain example.com, page size 100
		// and token T, the users endpoint gets ?domain=example.com&maxResults=100&pageToken=T.
		if ("account".equals(objectType)) {
			urlBuffer.append(DIRECTORY_API_USERS);
			} else {
			urlBuffer.append(DIRECTORY_API_GROUPS);
			}
			urlBuffer.append("?domain=" + _domainName);
			urlBuffer.append("&maxResults=" + _pageSize);
			if (Util.isNotNullOrEmpty(_nextPageToken))
			   {
				urlBuffer.append("&pageToken=" + _nextPageToken);
			}
			String email;
			// Filters apply to accounts only, and only the first condition of _filter is sent.
			if(objectType.equals("account") && _filter != null)
			{ if(_log.isDebugEnabled()){_log.debug("_filter != null");}				
					List<Filter> filterList = _filter.getFilters();
					Filter filter = filterList.get(0);
					urlBuffer.append("&query="+filter.getProperty()+":"+filter.getValue());
			  }
			// Emptied before the request so that data from the last response cannot be mistaken
			// for this page.
			_jsonObject.clear();
			processReadRequest(urlBuffer.toString(),false);
			// Copied because prepareObjectMap and getMembers send more requests per object, and
			// those clear or replace _jsonObject while this page is still being processed.
			Map<String, Object> objectMap = new HashMap<String, Object>(_jsonObject);			
			// A missing token marks this as the last page; it is checked at the end to set _stop.
			_nextPageToken = (String) objectMap.get(NEXT_PAGE_TOKEN);
			objectList=null;			
			if ("account".equals(objectType)) {
				objectList = (List<Map<String, Object>>) objectMap.get(USERS_TAG);
		} else {
				objectList = (List<Map<String, Object>>) objectMap.get(GROUPS_TAG);
			}
			if (objectList != null) {
				Iterator<Map<String, Object>> iterator = objectList
						.iterator();
				boolean objectPresent = true;
				while (iterator.hasNext())
				{	
					objectPresent=true;
					map = iterator.next();
					// etag is removed from every listed object before conversion.
					map.remove("etag");					
					if ("account".equals(objectType)) 
					{
						try{email = (String) map.get(USER_PRIMARY_EMAIL);
						nativeID = (String) map.get(IDENTITY_ATTR);
						if(_log.isDebugEnabled()){_log.debug("email - "+email+" nativeID - "+nativeID);}
						 // Account maps are converted in place; this may send delegate and alias
						 // requests per user.
						 map = prepareObjectMap(map, true);
						} catch (ConnectorException e)
						 {
						  // Without isContinueOnError, the first account that fails conversion
						  // ends the whole aggregation.
						  if(!_isContinueOnError)
						  {if(_log.isErrorEnabled()){_log.error("Aggregation failed for nativeID - "+nativeID+" email -"+map.get(USER_PRIMARY_EMAIL)+"with exception : "+e);}
						   throw e;
						  }
						  else
						  {
							  email =  (String) map.get(USER_PRIMARY_EMAIL);
							  if(_log.isDebugEnabled()){_log.debug("Failed to aggregate user : "+email + e.getMessage());}					
						  }
						 }
					} 
					else 
					{
						email = (String) map.get(USER_EMAIL);
						if(_log.isDebugEnabled()){_log.debug("email - "+email);}
						nativeID = (String) map.get(IDENTITY_ATTR);
						// With groupDetails Y the settings record replaces the listed map. If that
						// call fails, members are attached to the listed map instead, and a 404
						// there drops the group.
						if("Y".equalsIgnoreCase(_groupDetails)){
                         try{			            				 
				            map = getGroup(email);
				            } catch(Exception e){
			             	try{
		                    getMembers(email,
		 	            	map, nativeID);
					        }catch (ObjectNotFoundException obe) {
						     objectPresent = false;
   				             if(_log.isErrorEnabled()){_log.error(
								"ObjectNotFoundException occurred for email - "+email,obe);}
					        }		        					
				          }
                           }
                           // Every group still present gets its member lists, its id moved to
                           // objectID and its keys filtered to the schema with MEMBERS kept. This
                           // overwrites any member lists attached in the fallback above with a
                           // fresh read.
                           if(objectPresent){
                            try{
				              getMembers(email,
		 	                 map, nativeID);
				              map.remove(IDENTITY_ATTR);
			                  map.put(IDENTITY, nativeID);
			                  filterAttributes(map);
                             } catch (ObjectNotFoundException e) {
						     // A group whose members endpoint returns 404 is left out of the page
						     // instead of failing the aggregation.
						     objectPresent = false;
				             if(_log.isErrorEnabled()){_log.error(
								"ObjectNotFoundException occurred for email - "+email, e);}
					         }
					     }		
                         }		      
					if (objectPresent) {
						// Keyed by id, so an id repeated within one page keeps only the last map.
						_objects.put(nativeID, map);	
						}			
				}
		} else {
				if(_log.isDebugEnabled()){_log.debug("objectList is null");}
			}
			if (Util.isNullOrEmpty(_nextPageToken)) 
			  {
				if(_log.isDebugEnabled()){_log.debug("Before _stop=true");}
				// Tells IterateNextPage that nothing follows; the hasNext after this page's last
				// entry then ends the iteration.
				_stop = true;
			 }
		if(_log.isDebugEnabled()){_log.debug("Exiting getMap");}
		}
	
	
	/**
	 * Method to convert JSON Array attributes to list
	 * @param map
	 */
	void jsonArrayToList(Map<String, Object> map)
	{
		if(_log.isDebugEnabled()){_log.debug(" Entering jsonArrayToList");}
		
		// Each non-empty array is replaced by a list holding the JSON text of each entry, e.g. an
		// array of one phone object becomes a one-string list such as {"type":"work","value":"1"}.
		// Missing or empty arrays are left untouched. updateAttribute's Remove parses such strings
		// back into objects to match array entries.
		JSONArray relationsArray = (JSONArray) map.get(RELATIONS);
		JSONArray phonesArray = (JSONArray) map.get(PHONES);
		JSONArray organizationsArray = (JSONArray) map.get(ORGANIZATIONS);
		JSONArray emailsArray = (JSONArray) map.get(EMAILS);
		JSONArray imsArray = (JSONArray) map.get(IMS);
		JSONArray addrArray = (JSONArray) map.get(ADDRESSES);
		JSONArray externalIdsArray = (JSONArray) map.get(EXTERNALIDS);
				
		if (!Util.isEmpty(relationsArray)) {
			List<String> relations = new ArrayList<String>();
			for (Object s : relationsArray) {
				relations.add(s.toString());
			}
			// The ATTR_ and plain constants used for lookup and replacement are equal strings, so
			// both hit the same entry.
			map.remove(ATTR_RELATIONS);
			map.put(ATTR_RELATIONS, relations);
		}

		if (!Util.isEmpty(phonesArray)) {
			List<String> phones = new ArrayList<String>();
			for (Object s : phonesArray) {
				phones.add(s.toString());
			}
			map.remove(PHONES);
			map.put(PHONES, phones);
		}

		if (!Util.isEmpty(organizationsArray)) {
			List<String> organizations = new ArrayList<String>();
			for (Object s : organizationsArray) {
				organizations.add(s.toString());
			}
			map.remove(ORGANIZATIONS);
			map.put(ORGANIZATIONS, organizations);
		}

		if (!Util.isEmpty(emailsArray)) {
			List<String> emails = new ArrayList<String>();
			for (Object s : emailsArray) {
				emails.add(s.toString());
			}
			map.remove(ATTR_EMAILS);
			map.put(ATTR_EMAILS, emails);
		}

		if (!Util.isEmpty(imsArray)) {
			List<String> ims = new ArrayList<String>();
			for (Object s : imsArray) {
				ims.add(s.toString());
			}
			map.remove(ATTR_IMS);
			map.put(ATTR_IMS, ims);
		}

		if (!Util.isEmpty(addrArray)) {
			List<String> addr = new ArrayList<String>();
			for (Object s : addrArray) {
				addr.add(s.toString());
			}
			map.remove(ATTR_ADDRESSES);
			map.put(ATTR_ADDRESSES, addr);
		}

		if (!Util.isEmpty(externalIdsArray)) {
			List<String> externalIds = new ArrayList<String>();
			for (Object s : externalIdsArray) {
				externalIds.add(s.toString());
			}
			map.remove(ATTR_EXTERNALIDS);
			map.put(ATTR_EXTERNALIDS, externalIds);
		}
	
		if(_log.isDebugEnabled()){_log.debug("Exiting jsonArrayToList");}
	}
	
	
	/**
	 * Function to get members of a group
	 * @param groupEmail
	 * @param groupMap
	 * @param id
	 * @throws IOException
	 * @throws ParseException
	 */

	void getMembers(String groupEmail, Map<String, Object> groupMap, String id) throws IOException,
			ParseException {
		if(_log.isDebugEnabled()){_log.debug("Inside getMembers with group email - "+groupEmail+" native identifier - "+id);}
		 StringBuffer urlBuffer=null; 
		 List<Map<String, Object>> objectList;	
		 // An empty token requests the first page; the loop then follows nextPageToken until a
		 // response has none.
		 String nextPageToken = new String();		 
		 List managers = new ArrayList<String>();
		 List owners = new ArrayList<String>();
		 List members = new ArrayList<String>();
		 do{			
				urlBuffer = new StringBuffer("");
				urlBuffer.append(DIRECTORY_API_GROUPS);
				urlBuffer.append(groupEmail + "/"
						+ MEMBERS_TAG);
				if (Util.isNotNullOrEmpty(nextPageToken))
				{
					// The members URL has no other query, so the token opens the query string with
					// ?.
					urlBuffer.append("?pageToken=" + nextPageToken);
				}
				_jsonObject.clear();
				processReadRequest(urlBuffer.toString(),false);
				// objectMap is the shared _jsonObject itself; it is read fully before the next
				// iteration clears it.
				Map<String, Object> objectMap = _jsonObject;				
				nextPageToken = (String) objectMap.get(NEXT_PAGE_TOKEN);
				objectList = (List<Map<String, Object>>) objectMap.get(MEMBERS_TAG);
			 
				if (objectList!=null)
				{ 
					Iterator<Map<String, Object>> iterator = objectList
							.iterator();
					Map<String,Object>map;
					while (iterator.hasNext()) {
						map = iterator.next();
						// Sorts each entry by role into one of three lists of emails; entries with
						// any other role are ignored.
						if(map.get(ATTR_ROLE).equals("MANAGER"))
						{
					    managers.add(map.get(USER_EMAIL));
						}
						if(map.get(ATTR_ROLE).equals("OWNER"))
						{
						owners.add(map.get(USER_EMAIL));
						}
						if(map.get(ATTR_ROLE).equals("MEMBER"))
						{
						members.add(map.get(USER_EMAIL));
						}
                      }
				}			
			}while (Util.isNotNullOrEmpty(nextPageToken));
		 	// A key is added only for a non-empty list, so a group without owners has no OWNERS
		 	// key, and a value already under that key in groupMap is left as it was.
		 	if (!Util.isEmpty(members)){
		 		groupMap.put("MEMBERS", members);
		 		}
		 	if (!Util.isEmpty(owners)){
		 		groupMap.put("OWNERS", owners);
		 		}
		 	if (!Util.isEmpty(managers)){
		 		groupMap.put("MANAGERS", managers);
		 	}
		if(_log.isDebugEnabled()){_log.debug("Exiting getMembers");}
		}
	
	
	/**
	 * Method to add or remove delegates for users
	 * @param email
	 * @param delegates
	 * @param delegatesOp
	 */
	void addRemoveUserDelegates(String email , List delegates, int delegatesOp) throws IOException, ParseException
	{	
		if(_log.isDebugEnabled()){_log.debug("Inside addRemoveUserDelegates for email - "+email);}		
		StringBuffer urlBuffer = null;	
		StringBuffer params = new StringBuffer();
		for (int i=0;i<delegates.size();i++)
		{
			urlBuffer = new StringBuffer("");
			String name[]=email.split("@");
			urlBuffer.append(EMAIL_SETTINGS);
			urlBuffer.append(_domainName);
			urlBuffer.append("/"+name[0]);
			urlBuffer.append("/delegation");				
			switch(delegatesOp)
		    {
			// ADD posts an Atom entry whose address property names the delegate.
			case ADD:
					if(_log.isDebugEnabled()){_log.debug("Add User Delegates for email - "+email);}		
					params = new StringBuffer();
					params.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
					params.append("<atom:entry xmlns:atom=\"http://www.w3.org/2005/Atom\" xmlns:apps=\"http://schemas.google.com/apps/2006\">");
					params.append("<apps:property name=\"address\" value=\"" + delegates.get(i) + "\" />");
					params.append("</atom:entry>");				
					break;
			case REMOVE:
					if(_log.isDebugEnabled()){_log.debug("Remove User Delegates for email - "+email);}
					// Removal is a DELETE naming the delegate in the URL, with no body.
					urlBuffer.append("/"+delegates.get(i));
					// A null body makes the call below send DELETE instead of POST.
					params=null;
					break;
			}
			// emailSettings true gives the Atom content type to both the POST and the DELETE.
			processUpdateRequest(urlBuffer.toString(), true, params == null ? REQUEST_TYPE_DELETE : REQUEST_TYPE_POST,params,false);	
			// Any 2xx status is accepted. A status below 200 or from 300 up stops the loop with an
			// exception, and delegates earlier in the list stay changed.
			int responseCode = _urlConnection.getResponseCode();
			if (responseCode < HttpURLConnection.HTTP_OK || responseCode >= HttpURLConnection.HTTP_MULT_CHOICE)
			{
				if(_log.isErrorEnabled()){_log.error("In addRemoveUserDelegates for delegate - "+delegates.get(i)+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}
				throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());
			}
		 }
		if(_log.isDebugEnabled()){_log.debug("Exiting addRemoveUserDelegates");}
		}
	
	/**
	 * Method to retrieve user delegates
	 * @param email
	 * @param state whether to append the delegation status to each address
	 * @return
	 */
	List getUserDelegates(String email, boolean state) throws IOException, ParseException, ParserConfigurationException, SAXException
		{		
		// Depends on processReadRequest with emailSettings true leaving the response open in
		// _bufferedReader. With state true each entry reads "address (status)", which is the form
		// stored during aggregation. Set updates call it with false so that entries compare as
		// bare addresses. Any failure is logged at debug level; for a Set update it is thrown as
		// ConnectorException, otherwise it yields the entries collected so far.
		if(_log.isDebugEnabled()){_log.debug("Inside getUserDelegates for email - "+email);}
		  List emailList = new ArrayList<String>();
		  StringBuffer urlBuffer = new StringBuffer("");
		  try{
			String status = "";
			String emailID = "";
			// The mailbox is named the same way as in addRemoveUserDelegates.
			String name[]=email.split("@");
			urlBuffer.append(EMAIL_SETTINGS);
			urlBuffer.append(_domainName);
			urlBuffer.append("/"+name[0]);
			urlBuffer.append("/delegation");
			processReadRequest(urlBuffer.toString(), true);
			StringBuffer paramBuffer = new StringBuffer();
			String inputLine = ""; 
			while (Util.isNotNullOrEmpty(inputLine = _bufferedReader.readLine())) {
			paramBuffer.append(inputLine);
			}
			_bufferedReader.close();
			
			// The raw feed is URL-decoded before parsing, so %40 turns into @ and + into a space.
			String responseXML = URLDecoder.decode(paramBuffer.toString(), "UTF-8");
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			// Reject DOCTYPE declarations to prevent external entity resolution
			docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			InputSource inputSource = new InputSource();
			inputSource.setCharacterStream(new StringReader(responseXML));
			Document document = docBuilder.parse(inputSource);
			// Only the first feed element is used, and each entry under it is one delegate.
			NodeList nodes = document.getElementsByTagName(FEED_TAG);
			Element feedElement = (Element) nodes.item(0);
			NodeList entry = feedElement.getElementsByTagName(ENTRY_TAG);
			Element appElement;
			Attr attribute;
			for (int i = 0; i < entry.getLength(); i++) {			
			Element entryElement = (Element) entry.item(i);
			// Each entry holds properties identified by their name attribute; only address and
			// status are picked out.
			NodeList names = entryElement.getElementsByTagName("apps:property");			
			// Both values reset for every entry, so an entry without a status property yields e.g.
			// "bob@d ()" when state is true.
			emailID = "";
			status = "";
			for (int j = 0; j < names.getLength(); j++) {
			  appElement = (Element) names.item(j);
			if (appElement != null) {
			attribute = appElement.getAttributeNode("name");
			if (attribute.getValue().equalsIgnoreCase("address")) {
			attribute = appElement.getAttributeNode("value");
			emailID = attribute.getValue();
	    	  }
			if (attribute.getValue().equalsIgnoreCase("status")) {
			attribute = appElement.getAttributeNode("value");
			status = attribute.getValue();				
		     	 }
			   }
			  }
			if(state)
			emailList.add(emailID+" ("+status+")");
			else
			emailList.add(emailID);
	        }
		  }catch(Exception e){
			  if(_log.isDebugEnabled()){_log.debug("Failed to get user delegates : "+ e.getMessage()+" for user - "+email);}
			  if (!state)
				  throw new ConnectorException("Failed to get user delegates for user - "+email, e);
		  }
		  if(_log.isDebugEnabled()){_log.debug("Exiting getUserDelegates");}
		  return emailList;
		}
	
	/**
	 * Method to add or remove aliases for users
	 * @param email
	 * @param aliasList
	 * @param requestType
	 * @param type
	 * @throws IOException
	 * @throws ParseException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 */
	void addRemoveUserAliases(String email , List aliasList,String requestType, int type) throws IOException, ParseException, ParserConfigurationException, SAXException{
		
		if(_log.isDebugEnabled()){_log.debug("Inside addRemoveUserAliases for email - "+email);}		
		StringBuffer urlBuffer = new StringBuffer("");
		StringBuffer paramBuffer = new StringBuffer("");
		boolean checkCode;
		JSONObject object;
		int responseCode;
		// One request per alias; the first failure throws and leaves earlier aliases changed.
		for (int i=0;i<aliasList.size();i++)
		{
			paramBuffer = new StringBuffer("");
			urlBuffer= new StringBuffer("");
			urlBuffer.append(DIRECTORY_API_USERS);
			urlBuffer.append(email+"/"+ATTR_ALIASES);
			switch(type)
			{
			// ADD posts {"alias":"value"} to the user's aliases collection.
			case ADD: if(_log.isDebugEnabled()){_log.debug("Add User Aliases for email - "+email);}
					object = new JSONObject();
					object.put(ALIAS_TAG,aliasList.get(i));
					paramBuffer = new StringBuffer("");
					paramBuffer.append(object.toString());
					break;
			case REMOVE: if(_log.isDebugEnabled()){_log.debug("Remove User Aliases for email - "+email);}
					// REMOVE names the alias in the path and sends no body.
					urlBuffer.append("/"+ aliasList.get(i));
					paramBuffer = null;
					break;
		}
			// requestType comes from the caller and is not derived from type; updateAccount pairs
			// POST with ADD and DELETE with REMOVE.
			responseCode=processUpdateRequest(urlBuffer.toString(),false,requestType, paramBuffer,false);
			// ADD accepts only 200, while REMOVE accepts 200 or 204.
			if(type==ADD)
			{
				checkCode=responseCode==HttpURLConnection.HTTP_OK;
			}
			else
			{
				checkCode=(responseCode==HttpURLConnection.HTTP_OK||responseCode==HttpURLConnection.HTTP_NO_CONTENT);
			}
						
		if(responseCode==HttpURLConnection.HTTP_NO_CONTENT&&type==REMOVE)
		{
			if(_log.isDebugEnabled()){_log.debug("HTTP_NO_CONTENT for alias - "+aliasList.get(i));}			
		}
		if (!checkCode){
			if(_log.isErrorEnabled()){_log.error("In addRemoveUserAliases for alias - "+aliasList.get(i)+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}
			throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());
		}
    }
	if(_log.isDebugEnabled()){_log.debug("Exiting addRemoveUserAliases");}
	}

	/**
	 * Method to retrieve user aliases
	 * @param email
	 * @param update whether the aliases are read for an update
	 * @return
	 */
	List getUserAliases(String email, boolean update) throws IOException,
    ParseException, ParserConfigurationException, SAXException {
  // Failures are logged at debug level. For an update they are thrown as ConnectorException;
  // otherwise they give an empty or partial list, never an exception.
  if(_log.isDebugEnabled()){_log.debug("Inside getUserAliases for email - "+email);}
  List aliasList = new ArrayList<String>();
  StringBuffer urlBuffer = new StringBuffer("");
  try{
		urlBuffer.append(DIRECTORY_API_USERS);
		urlBuffer.append(email+"/"+ATTR_ALIASES);
		processReadRequest(urlBuffer.toString(),false);
		Map<String, Object> objectMap = _jsonObject;
		// Without an aliases key in the response, the returned list stays empty.
		if(_jsonObject != null){
		List objectList = (List<Map<String, Object>>) objectMap.get("aliases");
		if(objectList != null){	
			Iterator<Map<String, Object>> iterator = (Iterator<Map<String, Object>>) objectList.iterator();		
			while (iterator.hasNext()) {			
				Map<String,Object> map = iterator.next();		
				String alias = (String) map.get(ALIAS_TAG);
					// Null or empty alias values are skipped.
					if (Util.isNotNullOrEmpty(alias)){
						aliasList.add(alias);
				}
			}
		}
	 }
	}catch(Exception e){
	     if(_log.isDebugEnabled()){_log.debug("Failed to get user aliases: "+e.getMessage()+ "For user : "+email);}
	     if (update)
	    	 throw new ConnectorException("Failed to get user aliases for user - "+email, e);
	}
	if(_log.isDebugEnabled()){_log.debug("Exiting getUserAliases");}
	return aliasList;
	}

	/**
	 * Function to get group details
	 * @param groupEmail
	 * @return
	 */
	private Map<String, Object> getGroup(String groupEmail) throws IOException, ParseException 
	{
		if(_log.isDebugEnabled()){_log.debug("Inside getGroup for group email - "+groupEmail);}
		
		StringBuffer urlBuffer = new StringBuffer("");					
		Map<String, Object> map = new HashMap<String, Object>();
		urlBuffer.append(GROUPS_SETTINGS);
		// alt=json makes the settings service answer in JSON so setObjectValue can parse it.
		urlBuffer.append(groupEmail + "?alt=json");
		processReadRequest(urlBuffer.toString(),false);
		// Copied so filtering does not alter the shared _jsonObject, and so later requests cannot
		// clear the returned map.
		map = new HashMap<String, Object>(_jsonObject);
		filterAttributes(map);
		if(_log.isDebugEnabled()){_log.debug("Exiting getGroup");}
		return map;		
	}
	
	/*
	 * Disable method to change the status of an account to suspended
	 * (non-Javadoc)
	 * @see eldevan.AbstractConnector#disable(String,Map)
	 */
	@Override
	public Result disable(String nativeIdentifier, Map<String, Object> options) throws ConnectorException, ObjectNotFoundException {
		if(_log.isDebugEnabled()){_log.debug("Inside disable for nativeIdentifier - "+nativeIdentifier);}
		// disable passes true, which changeStatus sends as the suspended value; enable passes
		// false.
		Result result = enableDisable(nativeIdentifier,true);
		if(_log.isDebugEnabled()){_log.debug("Exiting disable");}
	    return result;
	}

	/*
	 * Enable method to change the status of an account to not suspended
	 * (non-Javadoc)
	 * @see eldevan.AbstractConnector#enable(String,Map)
	 */
	@Override

	public Result enable(String nativeIdentifier, Map<String, Object> options) throws ConnectorException, ObjectNotFoundException {
		if(_log.isDebugEnabled()){_log.debug("Inside enable for native Identifier - "+nativeIdentifier);}
		Result result = enableDisable(nativeIdentifier,false);	
		if(_log.isDebugEnabled()){_log.debug("Exiting enable");}
		return result;
	}

	/*
	 * Method to set the "suspended" attribute to true or false
	 * 
	 * @param identifier
	 * @param statusFlag
	 */
	public Result enableDisable(String identifier, boolean statusFlag) throws ConnectorException, ObjectNotFoundException {
		if(_log.isDebugEnabled()){_log.debug("Exiting enableDisable for native Identifier - "+identifier);}
	    // Stays Committed unless a failure below is mapped to Retry or thrown.
	    Result result = new Result(Result.Status.Committed);
		try 
		{
			changeStatus(identifier,statusFlag);
		} 
		catch (IOException e)
		{
			String message = getErrorMessage(e);
			if(_log.isErrorEnabled()){_log.error("IOException occurred in enableDisable for nativeIdentifier - "+identifier+message,e);}
			// The inherited shouldRetry decides whether the caller gets a Retry result instead of
			// an exception; ParseException is never offered for retry.
			if (shouldRetry(e, null))
			{
				return new Result (Result.Status.Retry);
			}
			throw new ConnectorException(EXE_OCCURED + message);
		} catch (ParseException e) 
		{
			String message = getErrorMessage(e);
			if(_log.isErrorEnabled()){_log.error("ParseException occurred in enableDisable for nativeIdentifier - "+identifier+message,e);}
			throw new ConnectorException(EXE_OCCURED + message);
		}
		catch (ObjectNotFoundException e) 
		{
			if(_log.isErrorEnabled()){_log.error("ObjectNotFoundException occurred in enableDisable for nativeIdentifier - "+identifier+e.getMessage(),e);}						
			throw e;
		}
		catch (Exception e) 
		{
			String message = getErrorMessage(e);
			if(_log.isErrorEnabled()){_log.error("Exception occurred in enableDisable for nativeIdentifier - "+identifier+message,e);}
			if (shouldRetry(e, null))
			{
				return new Result (Result.Status.Retry);
			}
			throw new ConnectorException(EXE_OCCURED + message);
		}	
		if(_log.isDebugEnabled()){_log.debug("Exiting enableDisable");}		
return result;
	}

	
	/**
	 * Method to change the status of an account based on the statusFlag sent
	 * @param nativeIdentifier
	 * @param status
	 * @throws IOException
	 * @throws ParseException
	 * @throws ObjectNotFoundException 
	 */
	void changeStatus(String nativeIdentifier,boolean status) throws IOException, ParseException
	{
		if(_log.isDebugEnabled()){_log.debug("Inside changeStatus for nativeIdentifier - "+nativeIdentifier);}		
		int responseCode;
		// Every status change spends one token request.
		init();
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(DIRECTORY_API_USERS);
		urlBuffer.append(nativeIdentifier);
		StringBuffer paramBuffer = new StringBuffer();
		// suspended is sent as a quoted JSON string, e.g. {"suspended": "true"} for disable, not
		// as a boolean literal.
		paramBuffer.append("{\"suspended\": \"" + status + "\"}");			
		responseCode = processUpdateRequest(urlBuffer.toString(),false,REQUEST_TYPE_PUT,paramBuffer,false);
		// processUpdateRequest does not map 404, so it is checked here to raise
		// ObjectNotFoundException.
		if(responseCode==HttpURLConnection.HTTP_NOT_FOUND)
		{
			if(_log.isErrorEnabled()){_log.error("ObjectNotFoundException occurred in changeStatus for nativeIdentifier - "+nativeIdentifier);}
			throw new ObjectNotFoundException();
		}
		// Only 200 counts as success for the PUT.
		if(!(responseCode==HttpURLConnection.HTTP_OK))
		  {
			if(_log.isErrorEnabled()){_log.error("In changeStatus for nativeIdentifier - "+nativeIdentifier+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}
		    throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());
		  }			
		if(_log.isDebugEnabled()){_log.debug("Exiting changeStatus");}		
		}

	
	/*
	 * Method to set password for a user account
	 * (non-Javadoc)
	 * @see eldevan.AbstractConnector#setPassword(String, String, String, java.util.Date, java.util.Map)
	 */
	@Override
	public Result setPassword(String nativeIdentifier, String newPassword, String currentPassword, Date expiration, Map<String, Object> options) throws ConnectorException, ObjectNotFoundException {
		
		if(_log.isDebugEnabled()){_log.debug("Inside setPassword for nativeIdentifier - "+nativeIdentifier);}		
		Result result = new Result(Result.Status.Committed);		
		try 
		{
     	    int responseCode;
			init();
			StringBuffer urlBuffer = new StringBuffer();
			urlBuffer.append(DIRECTORY_API_USERS);
			urlBuffer.append(nativeIdentifier);
			StringBuffer paramBuffer = new StringBuffer();
			JSONObject object = new JSONObject();
			// JSONObject.toString escapes quotes and backslashes in the password when the body is
			// built.
			object.put(ATTR_PASSWORD, newPassword);
			// preExpire true adds changePasswordAtNextLogin as the string "true"; false or a
			// missing option leaves the flag out of the body.
			if(options!=null && options.containsKey("preExpire"))
			{			
				if((Boolean)options.get("preExpire"))
				{
					object.put(ATTR_CHANGE_PASSWORD_AT_NEXT_LOGIN,"true");
				}
			}			
			paramBuffer.append(object.toString());
			responseCode = processUpdateRequest(urlBuffer.toString(),false,REQUEST_TYPE_PUT,paramBuffer,false);
			if(responseCode==HttpURLConnection.HTTP_NOT_FOUND)
			{
				if(_log.isErrorEnabled()){_log.error("ObjectNotFoundException occurred for nativeIdentifier - "+nativeIdentifier);}				
				throw new ObjectNotFoundException();
      	    }
			// Only 200 counts as success, as in changeStatus.
			if(!(responseCode==HttpURLConnection.HTTP_OK))
	        {
				if(_log.isErrorEnabled()){_log.error("In setPassword for nativeIdentifier - "+nativeIdentifier+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}
         		throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());
            }
		} 
		catch (IOException e) 
		{
			String message = getErrorMessage(e);
			if(_log.isErrorEnabled()){_log.error("IOException occurred for nativeIdentifier - "+nativeIdentifier+message,e);}				
			if (shouldRetry(e, null))
			{
				return new Result(Result.Status.Retry);
			}
			throw new ConnectorException(EXE_OCCURED + message);
			} 
		catch (ParseException e) 
		{
			String message = getErrorMessage(e);
			if(_log.isErrorEnabled()){_log.error("ParseException occurred for nativeIdentifier - "+nativeIdentifier+message,e);}
			throw new ConnectorException(EXE_OCCURED + message,e);
		}
		catch (ObjectNotFoundException e) 
		{
				if(_log.isErrorEnabled()){_log.error("ObjectNotFoundException occurred for nativeIdentifier - "+nativeIdentifier+e.getMessage(),e);}			
				throw e;
		}
		catch (Exception e) 
		{
				String message = getErrorMessage(e);
				if(_log.isErrorEnabled()){_log.error("Exception occurred for nativeIdentifier="+nativeIdentifier,e);}
				if (shouldRetry(e, null))
				{
				return new Result (Result.Status.Retry);
				}				
				throw new ConnectorException(EXE_OCCURED + message);
		  }
		if(_log.isDebugEnabled()){_log.debug("Exiting setPassword");}
	  return result;
	}
	
	/**
	 * Method to check if primary attribute is set true or false
	 * @param attributes
	 * @return
	 */
	private boolean ifPrimaryTrue(List attributes) 
	{
		if(_log.isDebugEnabled()){_log.debug("Inside ifPrimaryTrue with attributes - "+attributes);}		
		// Returns true when any entry's text, with all whitespace removed, contains
		// "primary":"true" or "primary":true; for example { "primary" : true } matches once the
		// spaces are stripped.
		boolean primary = false;
		String tempAttribute,itemValue;
		if (!Util.isEmpty(attributes)) 
		{
			for (int i = 0; i < attributes.size(); i++) 
			{
			itemValue = (attributes.get(i) == null) ? null
					: attributes.get(i).toString();
			if (Util.isNotNullOrEmpty(itemValue)) 
				{
				tempAttribute = ((String) attributes.get(i)).replaceAll("\\s","");
				
				if (tempAttribute.contains("\"primary\":\"true\"") || tempAttribute.contains("\"primary\":true"))
				  {
						primary = true;
				  }
				}
			}
			if(_log.isDebugEnabled()){_log.debug("Exiting ifPrimaryTrue");}
		}
		return primary;
	}

	/**
	 * Function to set the primary attribute to false, if new address/email/im
	 * is provided as primary
	 * @param attributesList
	 */
	private void removePrimary(List attributesList) 
	{
		if(_log.isDebugEnabled()){_log.debug("Inside removePrimary with attributes - "+attributesList);}
		
		boolean primary = false;
		String attribute,newValue,tempAttribute;
		// Rewrites each entry marked "primary":true to "primary":false with its whitespace
		// removed, so that adding a new primary entry leaves a single primary in the list.
		for (int i = 0; i < attributesList.size(); i++) 
		{
			primary = false;
			tempAttribute = (String) attributesList.get(i);
			if (tempAttribute.contains("\"primary\":true")) 
			{
				primary = true;
			}
			if (primary) 
			{
				attribute = (String) attributesList.get(i);
				// The rewritten entry is taken out of its slot and appended at the end, so the
				// list order changes.
				attributesList.remove(i);				
				newValue = attribute.replaceAll("\\s","");
				newValue = newValue.replaceAll("\"primary\":true","\"primary\":false");
				attributesList.add(newValue);			
			}
		}
		if(_log.isDebugEnabled()){_log.debug("Exiting removePrimary");}
	}
	
	/**
	 * Method to update an attribute in a resource or an account
	 * @param jsonArray
	 * @param object
	 * @param attribute
	 * @param updatedList
	 * @param item
	 * @return empty
	 * @throws ParseException
	 */
	public boolean updateAttribute(JSONArray jsonArray, Map<String, Object> object, 
			String attribute, List<String> updatedList, Item item) throws ParseException
	{	
		if(_log.isDebugEnabled()){_log.debug("Inside updateAttribute");}		
		// Returns true when the resulting list is empty, which makes addToRequest write the
		// attribute as [{}] instead of a list. updatedList collects the JSON text of entries to
		// send, and object is the user's current record.
		boolean empty = false;
		JSONObject obj;
		Item.Operation operation = item.getOperation();
		Object value = item.getValue();
		if(_log.isDebugEnabled()){_log.debug("operation  - "+operation);}
		switch (operation) {
		// Add: the record's current entries come first, then the new ones. If a new entry is
		// primary, the existing entries marked primary are first rewritten to false, e.g. a
		// primary address a plus a new primary address b ends with a as non-primary and b as
		// primary.
		case Add:
			// The passed jsonArray is replaced by the record's array, which is null when the user
			// has no such attribute.
			jsonArray = (JSONArray) object.get(attribute);
			if(jsonArray!=null)
			{
				for(int i =0; i < jsonArray.size() ; i++)
				{
					updatedList.add(jsonArray.get(i).toString());
				}
			}
			if(value instanceof String)
			 {
				 String itemValue = (String)value;
			     List<String> itemValueList =  new ArrayList<String>();
			     itemValueList.add(itemValue);
			     if (!Util.isEmpty(itemValueList)) 
			     {   
			     	boolean primary = ifPrimaryTrue(itemValueList);
			    	if(primary)
				      {
				    	 removePrimary(updatedList);
				      }
			     	updatedList.add(itemValue);   
			    }
			 }
			 else
			 {
				 List<String> itemValues =  (List) value;	
				 if (!Util.isEmpty(itemValues)) 
				  {   				  
					boolean primary = ifPrimaryTrue(itemValues);
					if(primary)
					{
					removePrimary(updatedList);
					}
					 updatedList.addAll(itemValues);  
			      }
			 }				
			break;
		// Remove: each value is parsed as a JSON object and removed from the record's array by map
		// equality, so key order and spacing in the given text do not matter, but value types do.
		// What remains becomes updatedList.
		case Remove:
			 jsonArray = (JSONArray) object.get(attribute);
			 // When the record has no such array nothing is removed and the result stays false.
			 if (jsonArray!=null)
			 { 
				obj = new JSONObject();
				JSONParser parser = new JSONParser();
				if (value instanceof String) 
				{
					String itemValue =  (String) value;
					if (Util.isNotNullOrEmpty(itemValue)) 
					{
					   obj = (JSONObject) parser.parse(itemValue);
					   jsonArray.remove(obj);
				    }
			  } 
	            else
	              {
					List<String> itemValues =  (List) value;
					if (!Util.isEmpty(itemValues))
					  {
						for (String str:itemValues)
						  {
						   obj = (JSONObject) parser.parse(str);
						   jsonArray.remove(obj);
					      }
					   }
	              }
					// updatedList is rebuilt from the reduced array, dropping anything placed in
					// it earlier.
					updatedList.clear();
					for(int i =0; i < jsonArray.size() ; i++)
						{
						updatedList.add(jsonArray.get(i).toString());
					}
				if (Util.isEmpty(updatedList)) {
					empty = true;
		
				}
			 }
			break;
		// Set: the list becomes exactly the given values; a null or empty value gives an empty
		// list and a true result.
		case Set:
			updatedList.clear();
			if (value instanceof String) 
			{
				String itemValue = (String) value;
				if (Util.isNotNullOrEmpty(itemValue))
				{
				    updatedList.add(itemValue);
				}
			} 
			else 
			{
				Collection<? extends String> itemVal = (Collection<? extends String>) item
						.getValue();
				if (!Util.isEmpty(itemVal)) 
				{
					updatedList.addAll(itemVal);
		
				}
			}
		
		if (Util.isEmpty(updatedList)) {
			empty = true;
		
		}
		break;
		
		}
		if(_log.isDebugEnabled()){_log.debug("Exiting updateAttribute");}
		return empty;
	}

	/**
	 * Function to add attributes and values to update operation
	 * @param updatedList
	 * @param empty
	 * @param params
	 * @param attribute
	 */
	public void addToRequest(List<String> updatedList, boolean empty, StringBuffer params, String attribute)
	{
		if(_log.isDebugEnabled()){_log.debug("Inside addToRequest with params - "+params+" attribute - "+attribute);}		
		// Appends one "attribute": value pair, with a leading comma once params holds more than
		// the opening brace. updatedList.toString() gives [a, b] built from each element's own
		// text, so every element must already be JSON object text.
		if(empty)
		{
			if (params .length()>1)
			{
				params.append(",");
			}
			// An attribute whose list ended empty is written as [{}].
			params.append("\"" + attribute + "\": [{}]");
		}
		else
		{
			if (params .length()>1)
			{
				params.append(",");
			}
			params.append("\"" + attribute + "\": " + updatedList.toString());
		}
	if(_log.isDebugEnabled()){_log.debug("Exiting addToRequest");}
	}

	/**
	 * Update method to update a resource or an account
	 * (non-Javadoc)
	 * @see eldevan.AbstractConnector#update(java.lang.String, java.util.List)
	 */
	@Override

	public Result update(String nativeIdentifier, List<Item> items) throws ConnectorException, ObjectNotFoundException 
	{ 
		if(_log.isDebugEnabled()){_log.debug("Inside update for nativeIdentitfier - "+nativeIdentifier);}
		Result result = new Result(Result.Status.Committed);
		try{
			// getAccount, used when a name part changes, calls init again.
			init();
			String name = "";
			Object value = null;
			boolean update = false;
			List<String> item = new ArrayList<String>();
			if ("account".equals(objectType))
			{
				result= updateAccount(nativeIdentifier,items); 
		    }
		    else 
		    {
		    	result= updateGroup(nativeIdentifier,items);
		    }
		} 
		catch (ObjectNotFoundException e) 
        {
            if(_log.isErrorEnabled()){_log.error("ObjectNotFoundException occurred  in update for nativeIdentifier - "+nativeIdentifier, e);}			
			throw e;
		}
		catch (Exception e) 
		{
			String message = getErrorMessage(e);
			// The server error text Parse Error, compared ignoring case, is replaced by a hint to
			// check attribute values.
			if (message.equalsIgnoreCase(PARSE_ERROR))
			{
				message = "Please check attribute values.  One or more values are incorrect";
			}
			if(_log.isErrorEnabled()){_log.error("Exception occurred in update for nativeIdentifier - "+nativeIdentifier+message,e);}
			if (shouldRetry(e, null))
			{
				return new Result (Result.Status.Retry);
			}
			throw new ConnectorException(EXE_OCCURED + message); 
		}
		if(_log.isDebugEnabled()){_log.debug("Exiting update");}
		return result;
	}
		
           /**
			 * Function to manage create/update connections
			 * @param members
			 * @param groupEmail
			 * @param type
			 * @return responseCode
	         */
           private int updateConnection(List members, String groupEmail, String type)
			{
				if(_log.isDebugEnabled()){_log.debug("Inside updateConnection for group email - "+groupEmail);}
				// Returns the status of the last PUT, or 0 for an empty list; any non-200 throws
				// before the next member is sent.
				int responseCode = 0;
				try {       			
					for (int i = 0; i < members.size(); i++)
					{
							StringBuffer urlBuffer = new StringBuffer("");
							urlBuffer.append(DIRECTORY_API_GROUPS);
							// Sets each member's role with a PUT to the member entry named by the
							// member's email, with a body such as {"role":"OWNER"}.
							urlBuffer.append(groupEmail + "/" + MEMBERS_TAG + "/"
									+ members.get(i));
							JSONObject object = new JSONObject();
							object.put(ATTR_ROLE, type);
							StringBuffer paramBuffer = new StringBuffer("");
							paramBuffer.append(object.toString());
							responseCode = processUpdateRequest(urlBuffer.toString(),false,REQUEST_TYPE_PUT,paramBuffer,false);

							if(!(responseCode==HttpURLConnection.HTTP_OK))
							{
								if(_log.isErrorEnabled()){_log.error("In updateConnection for group email - "+groupEmail+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}		 					
								throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());
							}
					}
         	}
				catch (IOException | ParseException e) 
				{
					if(_log.isErrorEnabled()){_log.error("Exception occurred in updateConnection for group email - "+groupEmail, e);}	
					throw new ConnectorException(e);
				}
				if(_log.isDebugEnabled()){_log.debug("Exiting updateConnection");}
				return responseCode;
	}
	
           /**
            * Returns the lowercased emails of all current members of a group, whatever their role.
            */
           private Set<String> getMemberEmails(String groupEmail, String id) throws IOException, ParseException
           {
        	   Map<String, Object> groupMap = new HashMap<String, Object>();
        	   // A fresh map collects all three role lists; the id is passed on to getMembers.
        	   getMembers(groupEmail, groupMap, id);
        	   Set<String> emails = new HashSet<String>();
        	   for (String role : Arrays.asList("MEMBERS", "OWNERS", "MANAGERS"))
        	   {
        		   List roleMembers = (List) groupMap.get(role);
        		   if (roleMembers != null)
        		   {
        			   for (Object member : roleMembers)
        			   {
        				   // Lowercased so that updateGroup's membership test ignores case; Ann@d
        				   // and ann@d count as the same member.
        				   emails.add(String.valueOf(member).toLowerCase());
        			   }
        		   }
        	   }
        	   return emails;
           }

           /**
            * Function to manage update connection operation
            * @param nativeIdentifier
            * @param groupEmail
            * @param type
            */
           private Result manageConnection(String nativeIdentifier,String groupEmail,String type) 
		{
				if(_log.isDebugEnabled()){_log.debug("Inside manageConnection for nativeIdentifier - "+nativeIdentifier+" group email - "+groupEmail);}			
				Result result = new Result(Result.Status.Committed);
				try 
				{
					StringBuffer urlBuffer = new StringBuffer("");
					urlBuffer.append(DIRECTORY_API_GROUPS);
					urlBuffer.append(groupEmail + "/" + MEMBERS_TAG);
					int responseCode;
					// POST adds the email as a MEMBER. A type other than POST or DELETE sends
					// nothing and still returns Committed.
					if (type.equalsIgnoreCase(REQUEST_TYPE_POST))
					{						
							JSONObject object = new JSONObject();
							object.put(ATTR_ROLE, ROLE_VALUE);
							object.put("email", nativeIdentifier);
							StringBuffer paramBuffer = new StringBuffer("");
							paramBuffer.append(object.toString());
							responseCode = processUpdateRequest(urlBuffer.toString(),false,REQUEST_TYPE_POST,paramBuffer,false);	
							// Only 200 is accepted for the insert.
							if(!(responseCode==HttpURLConnection.HTTP_OK))
							{
								if(_log.isErrorEnabled()){_log.error("In manageConnection for native identifier - "+nativeIdentifier+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}
								throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());
							}
					}
					else if (type.equalsIgnoreCase(REQUEST_TYPE_DELETE))
					{
						
						// DELETE names the member in the path; 404 becomes
						// ObjectNotFoundException, and only 204 counts as success.
						urlBuffer.append("/" + nativeIdentifier);
						responseCode = processUpdateRequest(urlBuffer.toString(),false,REQUEST_TYPE_DELETE,null,false);
						if(responseCode==404)
						{
							if(_log.isErrorEnabled()){_log.error("ObjectNotFoundException occurred in manageConnection for nativeIdentifier - "+nativeIdentifier + " group email - "+groupEmail);}							
							throw new ObjectNotFoundException();
						}
						if(!(responseCode==204))
						{
							if(_log.isErrorEnabled()){_log.error("In manageConnection for native identifier - "+nativeIdentifier+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}
				            throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());
		                }
					}
			}
			catch (IOException | ParseException e) 
			{
				if(_log.isErrorEnabled()){_log.error("Exception occurred in manageConnection for nativeIdentifier - "+nativeIdentifier + " group email - "+groupEmail, e);}	
				throw new ConnectorException(e);
		}
		if(_log.isDebugEnabled()){_log.debug("Exiting manageConnection");}
		return result;
	}

	
	/*
	 * Delete method to delete an account from google apps direct
	 * (non-Javadoc)
	 * @see eldevan.AbstractConnector#delete(String,Map)
	 */
	@Override
	public Result delete(String nativeIdentifier, Map<String, Object> options) throws ConnectorException, ObjectNotFoundException {
		if(_log.isDebugEnabled()){_log.debug("Inside delete for nativeIdentifier - "+nativeIdentifier);}
		Result result = new Result(Result.Status.Committed);		
         try {	
        	 		int responseCode;
                    init(); 			
                    StringBuffer urlBuffer = new StringBuffer();
						// The endpoint follows objectType: users for account, groups for any other
						// type.
						if ("account".equals(objectType))
							urlBuffer.append(DIRECTORY_API_USERS);
						else 
							urlBuffer.append(DIRECTORY_API_GROUPS);
					    urlBuffer.append(nativeIdentifier); 
					    responseCode = processUpdateRequest(urlBuffer.toString(),false,REQUEST_TYPE_DELETE,null,false);
					    if(responseCode==HttpURLConnection.HTTP_NOT_FOUND)
					    {
				      	if(_log.isErrorEnabled()){_log.error("ObjectNotFoundException occurred in delete for nativeIdentifier - "+nativeIdentifier);}						
				    	throw new ObjectNotFoundException();
						}
					    // Only 204 counts as success for the delete.
					    if(!(responseCode==HttpURLConnection.HTTP_NO_CONTENT))
					    {
							if(_log.isErrorEnabled()){_log.error("In delete for native identifier - "+nativeIdentifier+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}
							throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());			
					   }         
                 } 
                 catch (ObjectNotFoundException e) 
                 {
                    if(_log.isErrorEnabled()){_log.error("ObjectNotFoundException occurred in delete for nativeIdentifier - "+nativeIdentifier,e);}												
				    throw e;
				 } 
                 catch (Exception e) 
				 {
                     String message = getErrorMessage(e);
					 if(_log.isErrorEnabled()){_log.error("Exception occurred in delete for nativeIdentifier - "+nativeIdentifier+message,e);}
					 if (shouldRetry(e, null))
					{
					return new Result (Result.Status.Retry);
					}
					throw new ConnectorException(EXE_OCCURED + message); 
				 } 
         if(_log.isDebugEnabled()){_log.debug("Exiting delete");}
		return result;
	}

	
	/*
	 * Authenticate method for validating accounts/groups
	 * (non-Javadoc)
	 * @see eldevan.AbstractConnector#authenticate(java.lang.String, java.lang.String)
	 */
	@Override
	public Map<String, Object> authenticate(String identity, String password)
			throws ConnectorException, ObjectNotFoundException,
			AuthenticationFailedException, ExpiredPasswordException {
		// Returns null for every identity and password; no request is made.
		return null;
	}

	
	/*
	 * Create method for creating an account or a group
	 * (non-Javadoc)
	 * @see eldevan.AbstractConnector#create(java.lang.String, java.util.List)
	 */
	@Override
	public Result create(String nativeIdentifier, List<Item> items) throws ConnectorException, ObjectAlreadyExistsException 
	{
		// Stays null, and is returned as null, when objectType is neither account nor group.
		Result result = null;	
		try {
			if(_log.isDebugEnabled()){_log.debug("Inside create for nativeIdentifier - "+nativeIdentifier);}
	        init();
	        if ("account".equals(objectType))
	        	result = createAccount(nativeIdentifier,items);
			else if ("group".equals(objectType))
	            result = createGroup(items);
		} 
		catch (ObjectNotFoundException e) 
			
			{
			    if(_log.isErrorEnabled()){_log.error("ObjectNotFoundException occurred in create for nativeIdentifier - "+nativeIdentifier,e);}													
			    throw e;
		    }
		 catch (Exception e) 
		 {
				String message = getErrorMessage(e);
				if (message.equalsIgnoreCase(PARSE_ERROR))
				{
					message = "Please check attribute values.  One or more values are incorrect.";
				}
				if(_log.isErrorEnabled()){_log.error("Exception occurred in create for nativeIdentifier - "+nativeIdentifier+message,e);}
				if (shouldRetry(e, null))
				{
				   return new Result (Result.Status.Retry);
				}
				throw new ConnectorException(EXE_OCCURED + message); 
		 }
		if(_log.isDebugEnabled()){_log.debug("Exiting create");}
		return result;
}
                /**
				 * Function to create a new account in google apps direct
				 * 
				 * @param nativeIdentifier,items
				 * @return Result 
			     */
				private Result createAccount(String nativeIdentifier, List<Item> items)
						throws Exception
				{
					if(_log.isDebugEnabled()){_log.debug("Inside createAccount for nativeIdentifier - "+nativeIdentifier);}

					Result result = new Result(Result.Status.Committed);
					// One JSONObject per multi-valued attribute, so one create carries at most one
					// address, email, external id, IM, relation, organization and phone entry,
					// each sent as a one-element array.
					JSONObject nameObject = new JSONObject();
					JSONObject addrObject = new JSONObject();
					JSONObject emailsObject = new JSONObject();
					JSONObject externalIdsObject = new JSONObject();
					JSONObject imsObject = new JSONObject();
					JSONObject relationsObject = new JSONObject();
					JSONObject orgObject = new JSONObject();
					JSONObject phonesObject = new JSONObject();				
					List<String> groups = new ArrayList<String>();
					String primaryEmail = "";
					String password = "";
					String suspended = "";
					String orgUnitPath = "";
					String ipWhiteListed = "";
					String includeInGlobalAddressList = "";
					String itemValue = "";
					String hashFunction = "";
					String changePasswordAtNextLogin = "";
					String crValue = "";
					String itemName = "";
										
					for (Item item : items) 
					{
                        // Names are matched ignoring case, but values put under itemName keep the
                        // item's own casing as the JSON key; names such as addressCustomType are
                        // mapped to the API's key, here customType.
                        itemName = item.getName(); 
						if (itemName.equalsIgnoreCase(ATTR_GIVEN_NAME)) 
						{
							nameObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_FAMILY_NAME)) 
						{
							nameObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(USER_PRIMARY_EMAIL)) 
						{
							primaryEmail = (String) item.getValue();
							
						}
						// The framework's *password* item becomes the password field of the body.
						if (itemName.equalsIgnoreCase(ATTR_IIQ_PASSWORD)) 
						{
							password = (String) item.getValue();
						}
						if (itemName.equalsIgnoreCase(ATTR_COUNTRY)) 
						{
							addrObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_ADDRESS_CUSTOM_TYPE)) 
						{
							addrObject.put(ATTR_CUSTOM_TYPE, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_COUNTRY_CODE)) 
						{
							addrObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_EXTENDED_ADDRESS)) 
						{
							addrObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_LOCALITY)) 
						{
							addrObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_PO_BOX)) 
						{
							addrObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_POSTAL_CODE)) 
						{
							addrObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_PRIMARY_ADDRESS)) 
						{
							addrObject.put(ATTR_PRIMARY, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_REGION)) 
						{
							addrObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_SOURCE_IS_STRUCTURED)) 
						{
							addrObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_STREET_ADDRESS)) 
						{
							addrObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_ADDRESS_TYPE))
						{
							addrObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_CHANGE_PASSWORD_AT_NEXT_LOGIN)) 
						{
							changePasswordAtNextLogin = (String) item.getValue();
						}
						if (itemName.equalsIgnoreCase(ATTR_EMAIL_ADDRESS)) 
						{
							emailsObject.put(ATTR_ADDRESS, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_EMAIL_CUSTOM_TYPE)) 
						{
							emailsObject.put(ATTR_CUSTOM_TYPE, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_PRIMARY_EMAIL)) 
						{
							emailsObject.put(ATTR_PRIMARY, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_EMAIL_TYPE)) 
						{
							emailsObject.put(ATTR_TYPE, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_EXTERNAL_IDS_CUSTOM_TYPE)) 
						{
							externalIdsObject.put(ATTR_CUSTOM_TYPE, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_EXTERNAL_IDS_TYPE)) 
						{
							externalIdsObject.put(ATTR_TYPE, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_EXTERNAL_IDS_VALUE)) 
						{
							externalIdsObject.put(ATTR_VALUE, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_HASH_FUNCTION)) 
						{
							hashFunction = (String) item.getValue();
						}
						if (itemName.equalsIgnoreCase(ATTR_IM_CUSTOM_PROTOCOL)) 
						{
							imsObject.put(ATTR_CUSTOM_PROTOCOL, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_IM_CUSTOM_TYPE)) 
						{
							imsObject.put(ATTR_CUSTOM_TYPE, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_IM_ID)) 
						{
							imsObject.put(ATTR_IM, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_PRIMARY_IM)) 
						{
							imsObject.put(ATTR_PRIMARY, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_IM_PROTOCOL))
						{
							imsObject.put(ATTR_PROTOCOL, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_IM_TYPE)) 
						{
							imsObject.put(ATTR_TYPE, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_INCLUDE_IN_GLOBAL_ADDRESS_LIST)) 
						{
							includeInGlobalAddressList = (String) item.getValue();
						}
						if (itemName.equalsIgnoreCase(ATTR_IP_WHITE_LISTED)) 
						{
							ipWhiteListed = (String) item.getValue();
						}
						// organizationUnit and orgUnitPath feed the same value; the later item in
						// the list wins.
						if (itemName.equalsIgnoreCase(ATTR_ORGANIZATION_UNIT)
								|| itemName.equalsIgnoreCase(ATTR_ORGANIZATION_UNIT_PATH))
						{
							orgUnitPath = (String) item.getValue();
						}
						if (itemName.equalsIgnoreCase(ATTR_ORGANIZATION_CUSTOM_TYPE)) 
						{
							orgObject.put(ATTR_CUSTOM_TYPE, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_COST_CENTER)) 
						{
							orgObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_DEPARTMENT)) 
						{
							orgObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_ORG_DESCRIPTION)) 
						{
							orgObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_DOMAIN)) 
						{
							orgObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_ORGANIZATION_LOCATION)) 
						{
							orgObject.put(ATTR_LOCATION, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_ORGANIZATION_NAME)) 
						{
							orgObject.put(itemName, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_PRIMARY_ORGANIZATION)) 
						{
							orgObject.put(ATTR_ORG_NAME, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_ORGANIZATION_SYMBOL)) 
						{
							orgObject.put(ATTR_ORG_SYMBOL, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_ORGANIZATION_TITLE)) 
						{
							orgObject.put(ATTR_ORG_TITLE, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_ORG_TYPE)) 
						{
							orgObject.put(ATTR_TYPE, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_PHONE_CUSTOM_TYPE)) 
						{
							phonesObject.put(ATTR_CUSTOM_TYPE, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_PRIMARY_PHONE)) 
						{
							phonesObject.put(ATTR_PRIMARY, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_PHONE_TYPE)) 
						{
							phonesObject.put(ATTR_TYPE, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_PHONE_VALUE)) 
						{
							phonesObject.put(ATTR_VALUE, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_RELATIONS_CUSTOM_TYPE)) 
						{
							relationsObject.put(ATTR_CUSTOM_TYPE, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_RELATIONS_TYPE)) 
						{
							relationsObject.put(ATTR_TYPE, (String) item.getValue());
						}
						if (itemName.equalsIgnoreCase(ATTR_RELATIONS_VALUE)) 
						{
							relationsObject.put(ATTR_VALUE, (String) item.getValue());
						}
						// Groups accepts one string or a list; a list replaces any groups
						// collected before it.
						if (itemName.equalsIgnoreCase(ATTR_GROUPS)) 
						{
							if(item.getValue() instanceof String)
							{
							groups.add((String) item.getValue());
							}
							else
							{
								List tempGroups = (List) item.getValue();
								groups = new ArrayList<String>(tempGroups);
							}
						}
						if (itemName.equalsIgnoreCase(SUSPENDED_TAG)) 
						{
							suspended = (String) item.getValue();
						}
				}
			StringBuffer urlBuffer = new StringBuffer();
			int responseCode;			
			// Strips the trailing slash to post to the users collection itself.
			urlBuffer.append(DIRECTORY_API_USERS.substring(0,DIRECTORY_API_USERS.length()-1));
			StringBuffer params = new StringBuffer();
			params.append("{");
			// A given or family name is the only input checked here; without one, nothing is sent
			// and the create fails with a ConnectorException.
			if (!(nameObject.isEmpty()))
			{
			params.append("\"" + ATTR_NAME + "\": ");
			params.append(nameObject.toString());	
			// Type 1 adds a quoted pair only for a non-empty value, always after a comma because
			// the name pair comes first. Flags such as suspended are sent as JSON strings like
			// "true".
			params=createParam(params, USER_PRIMARY_EMAIL, primaryEmail, null,1);
			params=createParam(params, ATTR_PASSWORD, password, null, 1);
			params=createParam(params, SUSPENDED_TAG, suspended, null, 1);
			params=createParam(params, ATTR_HASH_FUNCTION, hashFunction, null, 1);
			params=createParam(params, ATTR_INCLUDE_IN_GLOBAL_ADDRESS_LIST, includeInGlobalAddressList, null, 1);
			params=createParam(params, ATTR_IP_WHITE_LISTED, ipWhiteListed, null, 1);
			params=createParam(params, ATTR_CHANGE_PASSWORD_AT_NEXT_LOGIN, changePasswordAtNextLogin, null, 1);
			if (Util.isNotNullOrEmpty(orgUnitPath))
			{
				params.append(",");
				// An org unit equal to the domain name means the root, sent as /. Otherwise the
				// domain text is removed, so with domain example.com the value example.com/Sales
				// becomes /Sales, the reverse of prepareObjectMap.
				if (orgUnitPath.equalsIgnoreCase(_domainName)) 
				{
					params.append("\"" + ATTR_ORGANIZATION_UNIT_PATH+ "\": \"/\"");
				} 
				else 
				{
					String organization = orgUnitPath.replaceAll(_domainName,"");
					params.append("\"" + ATTR_ORGANIZATION_UNIT_PATH+ "\": \"" + organization + "\"");
				}
			}
			// Type 2 wraps each non-empty entry object in a one-element array, e.g. "addresses":
			// [{"locality":"X"}].
			params=createParam(params, ATTR_ADDRESSES, null, addrObject, 2);
			params=createParam(params, ATTR_EMAILS, null, emailsObject, 2);
			params=createParam(params, ATTR_EXTERNALIDS, null, externalIdsObject, 2);
			params=createParam(params, ATTR_IMS, null, imsObject, 2);
			params=createParam(params, ATTR_RELATIONS, null, relationsObject, 2);
			params=createParam(params, PHONES, null, phonesObject, 2);
			params=createParam(params, ORGANIZATIONS, null, orgObject, 2);
			params.append("}");
			responseCode = processUpdateRequest(urlBuffer.toString(),false,REQUEST_TYPE_POST,params,false);
			// Only 200 counts as a successful create.
			if(!(responseCode==HttpURLConnection.HTTP_OK))
			{
				if(_log.isErrorEnabled()){_log.error("In createAccount for native identifier - "+nativeIdentifier+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}
				throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());			
			}			
			// The new user's id from the create response is used to read the account back after
			// the group joins.
			String identity = (String) _jsonObject.get(IDENTITY_ATTR);
			if (!Util.isEmpty(groups))
			{
               // Group joins use the primary email after the user exists; the first failed join
               // throws, and the user stays created.
               for (int i=0; i < groups.size(); i++ )
                {               	
            	   manageConnection(primaryEmail, groups.get(i),REQUEST_TYPE_POST);
                }
		    }
		   // The returned object comes from a fresh read, so it shows the stored values; Groups
		   // holds the group keys as they were given, not ids.
		   Map<String,Object> accountObj = getAccount(identity);
		   if (!Util.isEmpty(groups))
		   {
           accountObj.put("Groups", groups);
		   }
           result.setObject(accountObj);
           if(_log.isDebugEnabled()){_log.debug("Exiting createAccount");}
				}
			else
				{
					if(_log.isErrorEnabled()){_log.error("All values not present for "+nativeIdentifier);}				
					throw new ConnectorException("Please provide all required fields");
				}
		return result;
	}
				
				/**
				 * Function to create a new group in google apps direct
				 * 
				 * @param items
				 * @return Result
				 */
				private Result createGroup(List<Item> items) throws Exception 
				{
					if(_log.isDebugEnabled()){_log.debug("Inside createGroup");}
					Result result = new Result(Result.Status.Committed);
					JSONObject nameObject = new JSONObject();
					String email = "";
					// email, description and a non-empty name form the request body; other items
					// are ignored.
					for (Item item : items) 
					{
						if (item.getName().equalsIgnoreCase(GROUP_EMAIL)) 
						{
							email = (String) item.getValue();
							nameObject.put(GROUP_EMAIL, email);
						}
						if (item.getName().equalsIgnoreCase(ATTR_DESCRIPTION)) 
						{
							nameObject.put(ATTR_DESCRIPTION, (String) item.getValue());
						}
						if (item.getName().equalsIgnoreCase(ATTR_ORG_NAME)) 
						{
							if(Util.isNotNullOrEmpty((String)item.getValue()))
							nameObject.put(ATTR_ORG_NAME, (String)item.getValue());
						}
				 }
					StringBuffer urlBuffer = new StringBuffer();
					int responseCode;
					urlBuffer.append(DIRECTORY_API_GROUPS);						
					StringBuffer params = new StringBuffer();					
					// The body is sent whenever at least one of those fields is present.
					if(!(nameObject.isEmpty())){	
							params.append(nameObject.toString());							
							responseCode = processUpdateRequest(urlBuffer.toString(),false,REQUEST_TYPE_POST,params,false);
							if(!(responseCode==HttpURLConnection.HTTP_OK))
							{
								if(_log.isErrorEnabled()){_log.error("In createGroup HTTP not ended OK. Reponse Code - "+responseCode + ERROR+ _urlConnection.getResponseMessage());}				
								throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());				
							}
							Map<String,Object> object = new HashMap<String,Object>();
							// object is the shared _jsonObject holding the create response, not a
							// copy.
							object = _jsonObject;
							String id = (String) object.get(IDENTITY_ATTR);
							// With groupDetails Y the returned object is the settings record read
							// after creation, tagged with the new id.
							if(_groupDetails.equalsIgnoreCase("Y"))
							{
							Map groupDetailsObject = getGroup(email);	
							groupDetailsObject.put(IDENTITY, id);
							groupDetailsObject.remove(IDENTITY_ATTR);
							result.setObject(groupDetailsObject);
							}
							else
							{
								object.remove(IDENTITY_ATTR);
								object.put(IDENTITY, id);
								result.setObject(object);
							}
							if(_log.isDebugEnabled()){_log.debug("Exiting createGroup");}
					} 
					else
					{
						if(_log.isErrorEnabled()){_log.error("All required fields not present");}				
						throw new ConnectorException("Please provide all required fields");
					}
				return result;
				}

				/**
				 * Appends one pair to a JSON body under construction. Type 1 always adds a leading
				 * comma, for bodies that already hold a pair. Type 2 adds a non-empty object as a
				 * one-element array. Type 3 adds a comma only when params holds more than the
				 * opening brace, for bodies that may still be empty.
				 */
				private StringBuffer createParam(StringBuffer params, String attrName, String attrValue, JSONObject jsonAttr, int type) {	
					if(_log.isDebugEnabled()){_log.debug("Entering createParam with attribute name - "+attrName);}					
					
						switch (type)
						{
						case 1: if(Util.isNotNullOrEmpty(attrValue)){
									params.append(",");  						   
								    // JSONObject.escape turns special characters into escapes,
								    // e.g. a quote becomes \" in the body.
								    params.append("\""+attrName+"\": "+"\""+JSONObject.escape(attrValue)+"\"");	
								}
						        break;
						case 2: JSONArray valueJson = new JSONArray();
								if (!jsonAttr.isEmpty()) {
									params.append(","); 
			    				    params.append("\"" + attrName + "\": "); 
									valueJson.add(jsonAttr);						
									params.append(valueJson.toString());
								}
						        break;
						case 3: if(Util.isNotNullOrEmpty(attrValue)){
								  if (params .length()>1)
								  {
									params.append(",");
								  }
								  params.append("\""+attrName+"\": "+"\""+JSONObject.escape(attrValue)+"\"");
								}
								break;
							}
					if(_log.isDebugEnabled()){_log.debug("Exiting createParam");}				
					return params;
				}

				/**
				 * Function to add the account to or remove it from the given groups
				 * @param value
				 * @param email
				 * @param type
				 * @param message
				 * @param result
				 * @return
				 */
				private Result AddRemoveManageConnection(Object value, String email, String type, String message, Result result)
				{
					if(_log.isDebugEnabled()){_log.debug("inside AddRemoveManageConnection for "+message+" for email - "+email);}
				    // value may name one group or a list; each is handled in turn, and the result
				    // of the last call is returned.
				    List<String> groups = new ArrayList<String>();
						if (value instanceof String)
						{
							groups.add((String) value);
						}
						else
						{
							List tempGroup = (List) value;
							groups = new ArrayList<String>(tempGroup);
						}
				        for (int i=0; i < groups.size(); i++) 
				        {
				            result = manageConnection(email, groups.get(i), type);
			            }
		          if(_log.isDebugEnabled()){_log.debug("Exiting AddRemoveManageConnection");}
				  return result;
				}
				
				  /*
				* Function to update an existing account in google apps direct
				* (non-Javadoc)
				* @param Items
				* @return Result
				*/
				private Result updateAccount(String nativeIdentifier, List<Item> items) 
				throws ConnectorException 
				{
					if(_log.isDebugEnabled()){_log.debug("Entering updateAccount for nativeIdentifier - "+nativeIdentifier);}				
				    Item.Operation op = null;
					boolean update = false;
					// Groups items are applied at once through manageConnection; every other item
					// is copied to updateItems for the single PUT built after this loop.
					List<Item> updateItems = new ArrayList<Item>();
					Result result = new Result(Result.Status.Committed);
					try 
					{
						String email="";
						String name="";
						Object value = null;
						Item tempItem;
						for (Item item:items)
						{
							name = item.getName();
							value = item.getValue();
							op = item.getOperation();                            
							if (name.equalsIgnoreCase(ATTR_GROUPS))
							{
								// The primary email is looked up once, on the first Groups item.
								if (Util.isNullOrEmpty(email))
								{
									email = getEmail(nativeIdentifier,DIRECTORY_API_USERS,USER_PRIMARY_EMAIL);
								}
	                            // Only Add and Remove operations change group membership here.
	                            switch(op)
	                            {
	                              case Add: result = AddRemoveManageConnection(value, email, REQUEST_TYPE_POST, "ADD", result); 
	                               break;
	                              case Remove: result = AddRemoveManageConnection(value, email, REQUEST_TYPE_DELETE, "REMOVE", result); 
	                              break;
	                            }
							}
							else
							{
								tempItem = new Item();
								tempItem.setName(name);
								tempItem.setValue(value);
								tempItem.setOperation(op);
								updateItems.add(tempItem); 
								update = true;
						    }
						}
					}
					catch (IOException | ParseException e) 
					{
						if(_log.isErrorEnabled()){_log.error("Exception occurred in updateAccount for nativeIdentifier - "+nativeIdentifier, e);}	
						throw new ConnectorException(e);
					}
					// update is true when at least one item other than Groups exists; otherwise no
					// read and no PUT is made.
					if(update)
					{ 
					    String orgUnitPath = "";
					    String ipWhiteListed = "";
					    String email = "";
					    String includeInGlobalAddressList = "";
					    String hashFunction = "";
					    String givenName = "";
					    String familyName = "";
					    String changePasswordAtNextLogin = "";
					    String accountName = "";
					    String primaryEmail = "";
					    // nameFlag stays true unless givenName or familyName is given; in that
					    // case only a name item is sent, as its own text.
					    boolean nameFlag = true;
					    JSONArray addrArray = new JSONArray();
					    JSONArray emailsArray = new JSONArray();
					    JSONArray externalIdsArray = new JSONArray();
					    JSONArray imsArray = new JSONArray();
					    JSONArray relationsArray = new JSONArray();
					    JSONArray organizationsArray = new JSONArray();
					    JSONArray phonesArray = new JSONArray();
					    boolean addrBool = false;
					    boolean emailsBool = false;
					    boolean externalIdsBool = false;
					    boolean imsBool = false;
					    boolean relationsBool = false;
					    boolean organizationsBool = false;
					    boolean phonesBool = false;
					    List delegatedAdmins = new ArrayList<String>();
					    List aliases = new ArrayList<String>();
					    List<String> addresses = new ArrayList<String>();
					    List<String> emails = new ArrayList<String>();
					    List<String> externalIds = new ArrayList<String>();
					    List<String> ims = new ArrayList<String>();
					    List<String> organizations = new ArrayList<String>();
					    List<String> phones = new ArrayList<String>();
					    List<String> relations = new ArrayList<String>();
	
					    StringBuffer urlBuffer = new StringBuffer();
					    urlBuffer.append(DIRECTORY_API_USERS);
					    urlBuffer.append(nativeIdentifier);
					    try 
					    {
					    	// Reads the current record into _jsonObject; updateAttribute merges
					    	// Add and Remove items against its arrays.
					    	processReadRequest(urlBuffer.toString(),false);	
							} catch (IOException | ParseException e) 
					    	{
						    	if(_log.isErrorEnabled()){_log.error("Exception occurred in updateAccount for nativeIdentifier - "+nativeIdentifier, e);}
							    throw new ConnectorException(e);
								}
					    Map<String, Object> object = _jsonObject;
					    email = (String) object.get(USER_PRIMARY_EMAIL);
					    Item.Operation delegatedAdminOp = null;
					    Item.Operation aliasOp = null;
					    String itemValue;
					    for (Item item : updateItems)
					    {
					    	Object val = item.getValue();
					    	try{
							    if (item.getName().equalsIgnoreCase(ATTR_DELEGATED_ADMINS))
					    		{
				    				// A single string adds one delegate, and a non-empty list
				    				// replaces the delegates collected so far. The operation of
				    				// the last delegatedAdmins item applies to all of them.
				    				if (val instanceof String)
								    {
								      itemValue = (String) val;
								      if(Util.isNotNullOrEmpty(itemValue))
								      {				    	  
		                               delegatedAdmins.add(itemValue); 
								      }
				                    }
							        else
							         {			    		 
							    	   List<String> itemValues =  (List) val; 
							    	   if (!Util.isEmpty(itemValues))
		                                {                                    
		                                   delegatedAdmins = itemValues;
		                                }
							        }	
				    				
								delegatedAdminOp=item.getOperation();
				    		}
							if (item.getName().equalsIgnoreCase(ATTR_ALIASES))
				    		{
								if (val instanceof String)
							    {
								  itemValue = (String) val;
								  if(Util.isNotNullOrEmpty(itemValue))
								  {
                                   aliases.add(itemValue); 
								  }
				                }
						        else
						         {					    		 
						    	   List<String> itemValues =  (List) val; 
						    	   if (!Util.isEmpty(itemValues))
	                                {                                    
	                                   aliases = itemValues;
	                                }
						         }							
							       // Aliases follow the same rule: a string adds one, a list
							       // replaces, and the last item's operation applies.
							       aliasOp=item.getOperation();
							}
						    // name is inserted into the body unquoted, so it must already be JSON
						    // text, matching what prepareObjectMap stores under name, e.g.
						    // {"givenName":"A","familyName":"B"}.
						    if (item.getName().equalsIgnoreCase(ATTR_NAME)) 
						    {
							accountName = (String) item.getValue();
						    }
						    if (item.getName().equalsIgnoreCase(ATTR_GIVEN_NAME))
						    {
						    	givenName = (String) item.getValue();
						    	nameFlag = false;
						    }
						    if (item.getName().equalsIgnoreCase(ATTR_FAMILY_NAME)) 
						    {
							familyName = (String) item.getValue();
							nameFlag = false;
						    }
						    if (item.getName().equalsIgnoreCase(ATTR_HASH_FUNCTION))
						    {
							hashFunction = (String) item.getValue();
						    }
						    if (item.getName().equalsIgnoreCase(ATTR_INCLUDE_IN_GLOBAL_ADDRESS_LIST))
						    {
							includeInGlobalAddressList = (String) item.getValue();
						    }
						    if (item.getName().equalsIgnoreCase(ATTR_IP_WHITE_LISTED))
						    {
							ipWhiteListed = (String) item.getValue();
						    }
						    if (item.getName().equalsIgnoreCase(ATTR_ORGANIZATION_UNIT)
							|| item.getName().equalsIgnoreCase(ATTR_ORGANIZATION_UNIT_PATH))
						    {
							orgUnitPath = (String) item.getValue();
						    }
						    if (item.getName().equalsIgnoreCase(USER_PRIMARY_EMAIL))
						    {
							primaryEmail = (String) item.getValue();
						    }
						    // Each multi-valued attribute has its own list, and the boolean
						    // records whether it ended empty.
						    if (item.getName().equalsIgnoreCase(ATTR_ADDRESSES))
							{   addrBool = updateAttribute(addrArray, object, ADDRESSES, addresses, item);						
							}
						    if (item.getName().equalsIgnoreCase(ATTR_EMAILS)) 
						    {
							emailsBool = updateAttribute(emailsArray, object, EMAILS, emails, item);						 
						    }
						    if (item.getName().equalsIgnoreCase(ATTR_EXTERNALIDS)) 
						    {
							externalIdsBool = updateAttribute(externalIdsArray, object, EXTERNALIDS, externalIds, item);
							}
						    if (item.getName().equalsIgnoreCase(ATTR_IMS)) 
						    {
							imsBool = updateAttribute(imsArray, object, IMS, ims, item);
					        }
						    if (item.getName().equalsIgnoreCase(ORGANIZATIONS)) 
						    {
							organizationsBool = updateAttribute(organizationsArray, object, ORGANIZATIONS, organizations, item);
						    }
						    if (item.getName().equalsIgnoreCase(PHONES)) 
						    {
							phonesBool = updateAttribute(phonesArray, object, PHONES, phones, item);
						    }
						    if (item.getName().equalsIgnoreCase(ATTR_RELATIONS)) 
						    {
							relationsBool = updateAttribute(relationsArray, object, RELATIONS, relations, item);
						    }
					    	} catch (ParseException e) 
					    	{ 
					    	   // Errors are logged with the attribute name and value that caused
					    	   // them before being wrapped.
					    	   if(_log.isErrorEnabled()){_log.error("ParseException occurred in updateAccount for nativeIdentifier - "+nativeIdentifier + " Attribute name - "+item.getName()+" Attribute value - "+item.getValue(), e);}
							   throw new ConnectorException(e);
							} 	
					    	
					    	catch(Exception exe)
					    	{ 
        					   if(_log.isErrorEnabled()){_log.error("Exception occurred in updateAccount for nativeIdentifier - "+nativeIdentifier+ " Attribute name - "+item.getName()+" Attribute value - "+item.getValue(), exe);}							
							      throw new ConnectorException(exe);
							}
					    	
					    }
					    
					    urlBuffer = new StringBuffer();
					    urlBuffer.append(DIRECTORY_API_USERS);
					    urlBuffer.append(nativeIdentifier);
					    int responseCode;
					    StringBuffer params = new StringBuffer();
					    params.append("{");
					    if (nameFlag)	
					    {
						if (Util.isNotNullOrEmpty(accountName))
						{
						params.append("\"" + ATTR_NAME + "\": ");
						params.append(accountName);
						}
				     	}
					// When only one of given or family name is supplied, the other is read back
					// from the account, so the PUT always carries both; e.g. givenName Ann alone
					// keeps the stored family name.
					if (!nameFlag) {
						params.append("\"" + ATTR_NAME + "\": ");
						Map<String, Object> nameAttribute = getAccount(nativeIdentifier);
					    if ("".equalsIgnoreCase(givenName))
					    {
						 givenName = (String) nameAttribute.get(ATTR_GIVEN_NAME);
					    }
					    if ("".equalsIgnoreCase(familyName))
					    {
						 familyName = (String) nameAttribute.get(ATTR_FAMILY_NAME);
					    }
						params.append("{\"" + ATTR_GIVEN_NAME + "\":" + "\""+ JSONObject.escape(givenName) + "\",");
					    params.append("\"" + ATTR_FAMILY_NAME + "\":" + "\"" + JSONObject.escape(familyName) + "\"}");
				    }
					// Each list is added when it has entries or ended empty, in which case it is
					// sent as [{}].
					if (!Util.isEmpty(addresses)||addrBool) 
					{
						addToRequest(addresses, addrBool, params, ADDRESSES);
					}

					if (!Util.isEmpty(emails)||emailsBool) 
					{
						addToRequest(emails, emailsBool, params, EMAILS);
					}
					if (!Util.isEmpty(externalIds)||externalIdsBool)
					{
						addToRequest(externalIds, externalIdsBool, params, EXTERNALIDS);
					}
					if (!Util.isEmpty(ims)||imsBool) 
					{
						addToRequest(ims, imsBool, params, IMS);
					}
					if (!Util.isEmpty(organizations)||organizationsBool)
					{
						addToRequest(organizations, organizationsBool, params, ORGANIZATIONS);
					}
					if (!Util.isEmpty(phones)||phonesBool)
					{
						addToRequest(phones, phonesBool, params, PHONES);
					}
					if (!Util.isEmpty(relations)||relationsBool)
					{
						addToRequest(relations, relationsBool, params, RELATIONS);
					}
					// hashFunction follows the same comma rule as type 3 of createParam.
					if (Util.isNotNullOrEmpty(hashFunction)) 
					{
						 if (params .length()>1)
							{
								 params.append(",");
							}
						params.append("\"" + ATTR_HASH_FUNCTION + "\": \""+ hashFunction + "\"");
					 	}
					
					params=createParam(params, ATTR_INCLUDE_IN_GLOBAL_ADDRESS_LIST, includeInGlobalAddressList, null, 3);
					params=createParam(params, ATTR_IP_WHITE_LISTED, ipWhiteListed, null, 3);
										
					// The org unit is converted as in createAccount: the domain name alone means
					// /, otherwise the domain text is removed.
					if (Util.isNotNullOrEmpty(orgUnitPath)) 
					{
						if (params .length()>1)
						{
							 params.append(",");
						}
						if (orgUnitPath.equalsIgnoreCase(_domainName)) 
						{
						params.append("\"" + ATTR_ORGANIZATION_UNIT_PATH + "\": \"/\"");
						} 
						else
						{
						String organization = orgUnitPath
								.replaceAll(_domainName, "");
						params.append("\"" + ATTR_ORGANIZATION_UNIT_PATH + "\": \"" + organization+ "\"");
						}
					}
					// A new primaryEmail renames the user as part of the same PUT.
					params=createParam(params, USER_PRIMARY_EMAIL, primaryEmail, null, 3);
					params.append("}");
					responseCode = 0;
					try 
					{
						// A body longer than {} holds at least one field; otherwise the PUT is
						// skipped.
						if(params.length()>2){	
							responseCode = processUpdateRequest(urlBuffer.toString(),false,REQUEST_TYPE_PUT,params,false);
							if(!(responseCode==HttpURLConnection.HTTP_OK))
							{
								if(_log.isErrorEnabled()){_log.error("In updateAccount for native identifier - "+nativeIdentifier+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}		
								throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());
							}
                    }	     
                // Delegates and aliases go to other endpoints and are applied after the PUT,
                // addressed by the primary email, which the PUT may just have changed.
                if(!Util.isEmpty(delegatedAdmins))
			    {				  
			    	if(params.length()>2)
			    	{
			        	//Take the email from the update response
			    		email = (String) _jsonObject.get(USER_PRIMARY_EMAIL);
			        }
			    	else
			    	{
			    		// Without a PUT, the email comes from a fresh read of the record.
			    		email = getEmail(nativeIdentifier,DIRECTORY_API_USERS,USER_PRIMARY_EMAIL);
			    	}           			   
                  try{
			    	 // Any NullPointerException in this block, such as one from a null operation
			    	 // in the switch, is logged at debug level and the update still returns
			    	 // Committed.
			    	 switch (delegatedAdminOp) {							
			   	     case Add: addRemoveUserDelegates(email, delegatedAdmins,ADD); break;
			   	     case Remove: addRemoveUserDelegates(email, delegatedAdmins,REMOVE); break;		
			         // Set adds what the request has and the server lacks, then removes what the
			         // server has and the request lacks; requested [a, b] with existing [b, c]
			         // adds a and removes c.
			         case Set: List existingDelegates = getUserDelegates(email,false);		   	    
		    	               List addDelegates = new ArrayList<String>(delegatedAdmins);
		    	               if (!Util.isEmpty(existingDelegates))
		    	               {
		    	            	   addDelegates.removeAll(existingDelegates);
		    	               }
		                       if(!Util.isEmpty(addDelegates))
		                       {
		    	                  addRemoveUserDelegates(email,addDelegates,ADD);
		                       }
		    	               existingDelegates.removeAll(delegatedAdmins);
		    	               if(!Util.isEmpty(existingDelegates))
		    	               {
		                    	  addRemoveUserDelegates(email, existingDelegates, REMOVE);
		    	               } 
			                 break;
			             }
                  }catch(NullPointerException npe)
                  {
                		  if(_log.isDebugEnabled()){_log.debug("The value in updateAccount for delegatedAdminOp of email - "+email+" is "+npe);}	
                  }
             }
          if(!Util.isEmpty(aliases))
          {
              
          	if(params.length()>2)
  			{
            	//Take the email from the update response
          		email = (String) _jsonObject.get(USER_PRIMARY_EMAIL);
              }
          	else
          	{
          		email = getEmail(nativeIdentifier,DIRECTORY_API_USERS,USER_PRIMARY_EMAIL);
          	}          	
          	try{
          	   // Alias Set uses the same add-then-remove rule. getUserAliases is called with true,
          	   // so a failed read throws instead of yielding an empty list that would make every
          	   // requested alias look new.
          	   switch(aliasOp)
          	   { 			    	
	               case Add: addRemoveUserAliases(email, aliases,REQUEST_TYPE_POST,ADD); break;
	    	       case Remove: addRemoveUserAliases(email, aliases,REQUEST_TYPE_DELETE,REMOVE); break;
	    	       case Set: List existingAliases = getUserAliases(email, true);		    	    
	    	                 List addAliases = new ArrayList<String>(aliases);
	    	                 if(!Util.isEmpty(existingAliases))
	    	                 {
	    	                	addAliases.removeAll(existingAliases);
	    	                 }
	    	                 if(!Util.isEmpty(addAliases))
	    	                 {
	    	                	 addRemoveUserAliases(email,addAliases,REQUEST_TYPE_POST,ADD);
	    	                 }
	    	                 existingAliases.removeAll(aliases);
	    	                 if(!Util.isEmpty(existingAliases))
	    	                 {
	    	                	 addRemoveUserAliases(email,existingAliases,REQUEST_TYPE_DELETE,REMOVE);
	    	                 }
	    	              break;
	    	       }
          	}catch(NullPointerException npe)
          	  {
        		  if(_log.isDebugEnabled()){_log.debug("The value in updateAccount for aliasOp is "+npe);}	
          	  }
           }
           }
				catch (IOException | ParseException
					| ParserConfigurationException | SAXException e) 
					{
				       if(_log.isErrorEnabled()){_log.error("Exception occurred in updateAccount for for nativeIdentifier - "+nativeIdentifier, e);}							
				       throw new ConnectorException(e);
					}   
					}
					if(_log.isDebugEnabled()){_log.debug("Exiting updateAccount");}
				return result;
				}
				
				/**
				 * Function to update an existing group in google apps direct
				 * 
				 * @param nativeIdentifier
				 * @param Items
				 * @return Result
				 */
				private Result updateGroup(String nativeIdentifier, List<Item> items) throws ConnectorException {
				// Attributes other than MEMBERS, OWNERS, MANAGERS, objectID and email go to the
				// group settings service. A new email goes to the directory record first, and
				// member lists are applied last, except MEMBERS removals, which are sent as they are read.
				if(_log.isDebugEnabled()){_log.debug("Entering updateGroup for nativeIdentifier - "+nativeIdentifier);}				
				Result result = new Result(Result.Status.Committed);
				try 
				{
					StringBuffer urlBuffer = new StringBuffer();
				    urlBuffer.append(GROUPS_SETTINGS);
					// The settings service and the member endpoints are addressed by the group
					// email, while the directory record is addressed by the id.
					String groupEmail = getEmail(nativeIdentifier,DIRECTORY_API_GROUPS,GROUP_EMAIL);
					urlBuffer.append(groupEmail);
					
					StringBuffer emailBuffer = new StringBuffer();
					StringBuffer emailParam = new StringBuffer(""); 
					JSONObject emailAttr = new JSONObject();
					boolean emailFlag = false;
					
					StringBuffer params = new StringBuffer("");
					JSONObject attributes = new JSONObject();
	                List memberList = new ArrayList();
	                List ownerList = new ArrayList();
	                List managerList = new ArrayList();
								
				for (Item item : items) 
				{	
					// MEMBERS removals are sent at once, one DELETE per member; a member not in
					// the group raises ObjectNotFoundException.
					if (item.getName().equalsIgnoreCase("MEMBERS") && item.getOperation() == Item.Operation.Remove)
					{
						// A single string is wrapped as a one-element list.
						List removeList = (item.getValue() instanceof String) ? Arrays.asList(item.getValue()) : (List) item.getValue();
						if (!Util.isEmpty(removeList))
						{
							for (Object member : removeList)
							{
								manageConnection(String.valueOf(member), groupEmail, REQUEST_TYPE_DELETE);
							}
						}
					}
					else if (item.getName().equalsIgnoreCase("MEMBERS")) 
					{
						if(item.getValue() instanceof String)
                        {
                        	memberList.add(item.getValue());
                        }
                        else
                        {
                        // A list replaces whatever earlier MEMBERS items collected, while a string
                        // adds to it; OWNERS and MANAGERS below follow the same rule.
                        memberList = (List)item.getValue();
                        }
					}
                    else if (item.getName().equalsIgnoreCase("OWNERS"))
                    {
                    	if(item.getValue() instanceof String)
                        {
                        	ownerList.add(item.getValue());
                        }
                        else
                        {
                        ownerList = (List)item.getValue();
                        }
                    }
                    else if(item.getName().equalsIgnoreCase("MANAGERS")) 
                    {
                    	if(item.getValue() instanceof String)
                        {
                        	managerList.add(item.getValue());
                        }
                        else
                        {
                          managerList = (List)item.getValue();
                        }
                    }
                    else
                    {
                    	// objectID is never sent; every other attribute goes to the settings body.
                    	if(!IDENTITY.equals(item.getName()))
                        {
                        	attributes.put(item.getName(), item.getValue());
                        }
                    
                        // An item named exactly email, case-sensitive, is moved out of the
                        // settings body into its own body for the directory record.
                        if (item.getName().toString().equals(GROUP_EMAIL))
                        {
                          emailFlag=true;
                          emailAttr.put(item.getName(), item.getValue());
                          attributes.remove(item.getName());
                        }                        	           
                    }
				}
				// For items description=X and email=new@d, params becomes {"description":"X"} and
				// emailParam becomes {"email":"new@d"}.
				params.append(attributes.toString());
				int responseCode = 0;
				int emailResponseCode = 0;	
			    
				emailBuffer.append(DIRECTORY_API_GROUPS);
				emailBuffer.append(nativeIdentifier);	
			    emailParam.append(emailAttr.toString());
		       
                // Either body counts as non-empty when longer than {}.
                if(params.length()>2 || emailParam.length()>2)
                {
                    if(emailFlag)  
					{							
						// The email change goes first, to the directory record by id.
						emailResponseCode = processUpdateRequest(emailBuffer.toString(),false,REQUEST_TYPE_PUT,emailParam,false);
						
						// Prepares a rollback body that restores the old group email.
						emailBuffer = new StringBuffer("");
						emailAttr = new JSONObject();
						emailParam = new StringBuffer(""); 
						emailBuffer.append(DIRECTORY_API_GROUPS);
						emailBuffer.append(nativeIdentifier);
                        emailAttr.put(GROUP_EMAIL, groupEmail);
					    emailParam.append(emailAttr.toString());
						
				         if(emailResponseCode==HttpURLConnection.HTTP_OK)
				         {
				        	 if(!attributes.isEmpty())
							 {
				        		 // The settings PUT still uses the URL built with the old email.
				        		 responseCode = processUpdateRequest(urlBuffer.toString(),false,REQUEST_TYPE_PUT,params,false);
				        		 // If the settings update then fails, the email change is reverted
				        		 // with the prepared body before throwing; a 204 is reported as
				        		 // ObjectNotFoundException.
				        		 if(responseCode==HttpURLConnection.HTTP_NO_CONTENT) 
								 {
				        			 processUpdateRequest(emailBuffer.toString(),false,REQUEST_TYPE_PUT,emailParam,false);
									if(_log.isErrorEnabled()){log.error("In updateGroup for native identifier - "+nativeIdentifier+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}				
									throw new ObjectNotFoundException();
								 }
				        		 else if(!(responseCode==HttpURLConnection.HTTP_OK))
								 {
				        			processUpdateRequest(emailBuffer.toString(),false,REQUEST_TYPE_PUT,emailParam,false);
									if(_log.isErrorEnabled()){_log.error("In updateGroup for native identifier - "+nativeIdentifier+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}				
									throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());
								 }
				        	}
				        }
				        else if(emailResponseCode ==HttpURLConnection.HTTP_NO_CONTENT) 
						{
							// A 204 on the email PUT is reported as ObjectNotFoundException, and
							// any other non-200 as ConnectorException.
							if(_log.isErrorEnabled()){_log.error("Exception occurred in updateGroup for nativeIdentifier - "+nativeIdentifier);}													
							throw new ObjectNotFoundException();
						}
				         else if(!(emailResponseCode==HttpURLConnection.HTTP_OK))
				         {
				        	 if(_log.isDebugEnabled()){_log.debug("In updateGroup for native identifier - "+nativeIdentifier+HTTP_ERROR+ emailResponseCode + ERROR + _urlConnection.getResponseMessage());}
					         throw new ConnectorException(HTTP_ERROR+ emailResponseCode + ERROR + _urlConnection.getResponseMessage());
				         }
				      }									           					 											
				        else if(!(attributes.isEmpty()))
				        { 
				        	 // Without an email change only the settings PUT is made.
				        	 responseCode = processUpdateRequest(urlBuffer.toString(),false,REQUEST_TYPE_PUT,params,false);
				        	 if(responseCode==HttpURLConnection.HTTP_NO_CONTENT) 
							 {
					            if(_log.isErrorEnabled()){_log.error("In updateGroup for native identifier - "+nativeIdentifier+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}				
					            throw new ObjectNotFoundException();
						     }
					          else if(!(responseCode==HttpURLConnection.HTTP_OK))
					          {
						         if(_log.isErrorEnabled()){_log.error("In updateGroup for native identifier - "+nativeIdentifier+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}				
						         throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());
					          }
				         }
               }
				 if(!Util.isEmpty(memberList))									  								  
			     {
			        // Requested emails that are in the group under no role are inserted as MEMBER.
			        // Those already present under any role are set to MEMBER with a PUT, which
			        // also turns a listed owner or manager into a plain member.
			        List existingMembers = new ArrayList();
			        // Holds the current members of every role, lowercased, so each requested email
			        // is compared lowercased as well.
			        Set<String> currentMembers = getMemberEmails(groupEmail, nativeIdentifier);
			        for (Object member : memberList)
			        {
			        	if (currentMembers.contains(String.valueOf(member).toLowerCase()))
			        	{
			        		existingMembers.add(member);
			        	}
			        	else
			        	{
			        		manageConnection(String.valueOf(member), groupEmail, REQUEST_TYPE_POST);
			        	}
			        }
			        // When every requested member was new, no PUT is made and the status counts as
			        // 200.
			        responseCode = Util.isEmpty(existingMembers) ? HttpURLConnection.HTTP_OK : updateConnection(existingMembers, groupEmail, ROLE_VALUE);
					if(responseCode==HttpURLConnection.HTTP_NO_CONTENT) 
					{
						if(_log.isErrorEnabled()){_log.error("Exception occurred in updateGroup for nativeIdentifier - "+nativeIdentifier);}													
						throw new ObjectNotFoundException();
					}
					else if(!(responseCode==HttpURLConnection.HTTP_OK))
					{
						if(_log.isErrorEnabled()){_log.error("In updateGroup for native identifier - "+nativeIdentifier+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}				
				        throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());
					}			     
			     }
				 if(!Util.isEmpty(ownerList))									  								  
			     {
			        // OWNERS and MANAGERS are only updated by PUT through updateConnection, not
			        // inserted through manageConnection as new MEMBERS are.
			        responseCode = updateConnection(ownerList, groupEmail,"OWNER");
					if(responseCode==HttpURLConnection.HTTP_NO_CONTENT) 
					{
						if(_log.isErrorEnabled()){_log.error("Exception occurred in updateGroup for nativeIdentifier - "+nativeIdentifier);}							
						throw new ObjectNotFoundException();
					}
					else if(!(responseCode==HttpURLConnection.HTTP_OK))
					{
						if(_log.isErrorEnabled()){_log.error("In updateGroup for native identifier - "+nativeIdentifier+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}				
				        throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());
					}			     
			     }
				 if(!Util.isEmpty(managerList))									  								  
			     {
			        responseCode = updateConnection(managerList, groupEmail,"MANAGER");
					if(responseCode==HttpURLConnection.HTTP_NO_CONTENT) 
					{
						if(_log.isErrorEnabled()){_log.error("Exception occurred in updateGroup for nativeIdentifier - "+nativeIdentifier);}														
						throw new ObjectNotFoundException();
					}
					else if(!(responseCode==HttpURLConnection.HTTP_OK))
					{
						if(_log.isErrorEnabled()){_log.error("In updateGroup for native identifier - "+nativeIdentifier+HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());}				
				        throw new ConnectorException(HTTP_ERROR+ responseCode + ERROR + _urlConnection.getResponseMessage());
					}			     
			     }
			} 
		    catch (ParseException | IOException e)
		    {
		    	if(_log.isErrorEnabled()){_log.error("Exception occurred in updateGroup for nativeIdentifier - "+nativeIdentifier, e);}							
		    	throw new ConnectorException(e);
		    }
				if(_log.isDebugEnabled()){_log.debug("Exiting updateGroup");}				
				return result;
			}
				
				/**
				 *  Function to read api response and set the values in _object
				 */
				private void setObjectValue(boolean emailSettings) throws ParseException, IOException
				{
					if(_log.isDebugEnabled()){_log.debug("Entering setObjectValue with emailSettings - "+emailSettings);}					
						// Opens the body as UTF-8 for both formats. An Atom body is left open in
						// _bufferedReader for getUserDelegates to read and close.
						_bufferedReader = new BufferedReader(new InputStreamReader(_urlConnection
								.getInputStream(), UTF8_TAG));
					if(emailSettings==false){
						if(_log.isDebugEnabled()){_log.debug("process JSON");}
						StringBuffer paramBuffer = new StringBuffer();
						String inputLine = "";
						// JSON bodies are read line by line and joined without separators.
						while (Util.isNotNullOrEmpty(inputLine = _bufferedReader.readLine())) {
							paramBuffer.append(inputLine);
						}
						_bufferedReader.close();
						_jsonParser = new JSONParser();
						_object = null;						
						_object = _jsonParser.parse(paramBuffer.toString());
						// A body that parses to JSON null is rejected as no response.
						if (_object == null) 
						{
							if(_log.isErrorEnabled()){_log.error("_object is null in setObjectValue");}
							throw new ConnectorException("No response received");
						}
						// _jsonObject now points to a new object, so maps taken from it earlier
						// keep the old response unless that old object is cleared.
						_jsonObject = (JSONObject) _object;
					}
				if(_log.isDebugEnabled()){_log.debug("Exiting setObjectValue");}
				}

				/**
				 * Method to convert a user returned by the API into the resource object map
				 * 
				 * @param nameMap
				 * @param type whether group memberships are added from the aggregated membership
				 * @throws ParserConfigurationException
				 * @throws IOException
				 * @throws ParseException
				 * @throws SAXException
				 */
				private Map prepareObjectMap(Map nameMap, boolean type) throws IOException, ParseException, ParserConfigurationException, SAXException
				{				
				if(_log.isDebugEnabled()){_log.debug("Entering prepareObjectMap");}
				// Flattens the API's nested name object: familyName and givenName become top-level
				// entries, name becomes the JSON text of just those two, and fullName is copied
				// out. For example givenName Ann and familyName Lee yield those two entries plus
				// name as text of both.
				JSONObject nameObject = (JSONObject) nameMap.get(ATTR_NAME);
				String email= "";
				if (null != nameObject)
				{
					nameMap.remove(ATTR_NAME);
					JSONObject nameObj = new JSONObject();
					Object familyName = nameObject.get(ATTR_FAMILY_NAME);
					Object givenName = nameObject.get(ATTR_GIVEN_NAME);
					Object fullName = nameObject.get(ATTR_FULLNAME);
					// The primary email is read inside the name branch; when name is absent, email
					// stays empty for the delegate, alias and group lookups below.
					email = (nameMap.get(USER_PRIMARY_EMAIL)==null)?null:nameMap.get(USER_PRIMARY_EMAIL).toString();
					if (null != familyName)
					{
						nameObj.put(ATTR_FAMILY_NAME, familyName);
						nameMap.put(ATTR_FAMILY_NAME, familyName);
					}
					if (null != givenName)
					{	
						nameObj.put(ATTR_GIVEN_NAME, givenName);
						nameMap.put(ATTR_GIVEN_NAME, givenName);
					}
					if (null != nameObj) 
					{
						nameMap.put(ATTR_NAME, nameObj.toString());
					}
					if (null != fullName)
					{						
						nameMap.put(ATTR_FULLNAME, fullName);
					}
				}
				else
				{
					if(_log.isDebugEnabled()){_log.debug("nameObject is null in prepareObjectMap for email - "+email);}
				}
				// suspended must be present as a Boolean; its value is copied to *disabled*, which
				// filterAttributes always keeps.
				boolean suspended = (Boolean) nameMap.get("suspended");
				nameMap.put("*disabled*", suspended);			
				List<String> schemaList = getSchema().getAttributeNames();
				// Delegates and aliases cost one request each per account and are fetched only
				// when their attribute is in the schema; isSkipAlias can also turn the alias
				// request off.
				if(schemaList.contains(ATTR_DELEGATED_ADMINS))
					{
					// state true gives "address (status)" entries, and a read failure gives an
					// empty list here rather than an exception.
					List delegates = getUserDelegates(email,true);
					if(!Util.isEmpty(delegates))
					{
					nameMap.put(ATTR_DELEGATED_ADMINS, delegates);
					}
					}
				if(schemaList.contains(ATTR_ALIASES) && !_skipAlias)
					{
					List aliases = getUserAliases(email, false);
					if(!Util.isEmpty(aliases))
					{
					nameMap.put(ATTR_ALIASES, aliases);
					}
					}
				// type is true only from getMap, where _groupMembership was built; getAccount
				// passes false, and read looks groups up live instead.
				if(schemaList.contains(ATTR_GROUPS)&&type)
				{
				//Fetch all the groups the account is a part of
				List<String> groupList = getAccountConnections(email);
                //Add entitlements to the resource object
	            if(!Util.isEmpty(groupList))
				{	          
				nameMap.put(ATTR_GROUPS, groupList);
				}
				}
				// Stored org unit paths are prefixed with the domain: with domain example.com, /
				// becomes example.com and /Sales becomes example.com/Sales, the reverse of what
				// createAccount and updateAccount send.
				if (nameMap.get(ATTR_ORGANIZATION_UNIT_PATH) != null)
				{
					String organization = (String) nameMap.get(ATTR_ORGANIZATION_UNIT_PATH);
					nameMap.remove(ATTR_ORGANIZATION_UNIT_PATH);
					if (organization.equalsIgnoreCase("/"))
					{
						nameMap.put(ATTR_ORGANIZATION_UNIT_PATH, _domainName);
					} 
					else 
					{
						nameMap.put(ATTR_ORGANIZATION_UNIT_PATH, _domainName + organization);
					}
				}
				else
				{
					if(_log.isDebugEnabled()){_log.debug("map.get(ATTR_ORGANIZATION_UNIT_PATH) is Null in prepareObjectMap");}
				}
					// Multi-valued attributes become lists of JSON strings before the id is
					// renamed and the schema filter runs.
					jsonArrayToList(nameMap);
					// The API's id moves to objectID, which PagingIterator requires to be
					// non-empty.
					String nativeID = (String) nameMap.get(IDENTITY_ATTR);
					nameMap.remove(IDENTITY_ATTR);
					nameMap.put(IDENTITY, nativeID);
					//Filter any attributes in the account object map which are not present in our schema definitions
					filterAttributes(nameMap);
				if(_log.isDebugEnabled()){_log.debug("Resource Object - "+nameMap);}
				if(_log.isDebugEnabled()){_log.debug("Exiting prepareObjectMap");}
				return nameMap;
				}
}
