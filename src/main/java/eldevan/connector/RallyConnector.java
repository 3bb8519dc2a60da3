/*
 * Connects the identity connector framework to a remote work-tracking web service over its REST
 * API, handling only the "account" object type, which it maps to remote User records. Every
 * operation builds a fresh RestApi from configuration through getRestService and closes it through
 * release once the call finishes. User JSON is turned into attribute maps by
 * convertJsonUserObjectTOMap, driven by the shared schema field, which read and create reassign to
 * the "account" schema. Reads and aggregation use query requests, with PageIterator fetching pages
 * lazily. Writes build JSON bodies with prepareJSonRequest and address objects by the
 * "/type/id.js" refs from buildRefString.
 */
package eldevan.connector;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLPeerUnverifiedException;

import eldevan.AbstractConnector;
import eldevan.ConnectorException;
import eldevan.Filter;
import eldevan.Item;
import eldevan.ObjectAlreadyExistsException;
import eldevan.ObjectNotFoundException;
import eldevan.Permission;
import eldevan.Result;
import eldevan.Schema;
import eldevan.rest.RestApi;
import eldevan.rest.Util.QueryFilter;
import eldevan.rest.Util.Ref;
import eldevan.rest.request.QueryRequest;
import eldevan.rest.request.RallyCreateRequest;
import eldevan.rest.request.RallyDeleteRequest;
import eldevan.rest.request.RallyUpdateRequest;
import eldevan.rest.response.CreateResponse;
import eldevan.rest.response.DeleteResponse;
import eldevan.rest.response.QueryResponse;
import eldevan.rest.response.UpdateResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Network-level failures during create, update and delete come back as a Retry result; all other
 * failures are wrapped in ConnectorException.
 */
public class RallyConnector extends AbstractConnector {

	private static Log log = LogFactory.getLog(RallyConnector.class);

	/**
	 * Configuration keys and remote field names; RALLY_URL, RALLY_USER and RALLY_PASSWORD are read
	 * with getRequiredString, and RALLY_USER_NAME, RALLY_WORKSPACE and RALLY_CONTEXT_URL are fixed
	 * strings.
	 */
	public final static String RALLY_URL = "host";
	public final static String RALLY_USER = "user";
	public final static String RALLY_USER_NAME = "UserName";
	public final static String RALLY_OBJECT_ID = "ObjectID";
	/**
	 * Used whenever the rallyWSAPIVersion setting is missing or blank.
	 */
	public final static String RALLY_DEFAULT_VERSION = "1.41";
	public final static String RALLY_WORKSPACE = "Workspace";
	public final static String RALLY_PASSWORD = "password";
	public final static String RALLY_CONTEXT_URL = "/slm/webservice/";
	public final static String CONFIG_DISABLE_RALLY_GROUPS = "disableRallyGroups";
	public static final String CONFIG_RALLY_WSAPI_VERSION = "rallyWSAPIVersion";

	/**
	 * The CONCAT forms become the rights text of a Permission and are later parsed back by
	 * getTargetName and getUniqueObjectID when permissions are removed.
	 */
	public static final String RALLY_CONCAT_WORKSPACE_USER = "WorkspacePermission::User";
	public static final String RALLY_CONCAT_WORKSPACE_ADMIN = "WorkspacePermission::Admin";
	public static final String RALLY_WORKSPACE_USER = "User";
	public static final String RALLY_WORKSPACE_ADMIN = "Admin";
	public static final String RALLY_CONCAT_PROJECT_EDITOR = "ProjectPermission::Editor";
	public static final String RALLY_CONCAT_PROJECT_VIEWER = "ProjectPermission::Viewer";
	public static final String RALLY_PROJECT_EDITOR = "Editor";
	public static final String RALLY_PROJECT_VIEWER = "Viewer";
	public static final String RALLY_USER_PERMISSION = "UserPermissions";
	public static final String RALLY_PROJECT_PERMISSION = "ProjectPermission";
	public static final String RALLY_WORKSPACE_PERMISSION = "WorkspacePermission";
	public static final String RALLY_USER_DISABLED = "Disabled";

	/**
	 * Page size for aggregation; a configured value of zero or less falls back to
	 * DEFAULT_PAGE_SIZE for a single request.
	 */
	public static final String CONFIG_PAGE_SIZE = "pageSize";
	public static final int DEFAULT_PAGE_SIZE = 200;

	/**
	 * Each constant's name is appended to "X-RallyIntegration" to form a request header name.
	 */
	private enum Headers {
		Library,
		Name,
		Vendor,
		Version
	}

	/**
	 * Values sent as X-RallyIntegration* request headers.
	 */
	@SuppressWarnings("serial")
	protected Map<Headers, String> headergroup = new HashMap<Headers, String>() {
		{
			// Version has no entry here, so the version header comes only from the explicit add in
			// createRallyHeaders.
			put(Headers.Library, "Rally Rest API for Java v1.0.4");
			put(Headers.Name, "Rally Rest API for Java");
			put(Headers.Vendor, "Rally Software, Inc.");
		}
	};

	/**
	 * A PageIterator for paging through results
	 */
	private class PageIterator implements Iterator<Map<String, Object>> {

		/**
		 * Iterator over the current page only; null means a new page must be fetched, unless
		 * exhausted is set.
		 */
		private Iterator<Map<String, Object>> rallyPageIterator;
		Map<String, Object> obj;
		private int pageSize;
		private int startIdx;
		/**
		 * Set once the last page has been fetched, so a null page iterator then means the end of
		 * the data.
		 */
		private boolean exhausted;
		RestApi _restApi = null;
		QueryResponse queryResponse = null;
		Map<String, Object> _userMap = null;
		/**
		 * Backing list for the page iterator; next() removes each entry it returns, so the list is
		 * empty again before the following page is appended to it.
		 */
		List<Map<String, Object>> _returnList = new ArrayList<Map<String, Object>>();

		/**
		 * A non-null filter is rejected, so aggregation always returns every user.
		 */
		public PageIterator(Filter filter, RestApi restApi) throws ConnectorException {

			if (null != filter) {
				throw new ConnectorException("Filtering currently not supported.");
			}

			this.pageSize = getInt(CONFIG_PAGE_SIZE, DEFAULT_PAGE_SIZE);
			// The remote start index is one-based.
			this.startIdx = 1; // initialize index
			this._restApi = restApi;
		}

		/**
		 * Fetches the next page only when the previous one is used up and more remain, converting
		 * each result with the shared schema field, and returns null when nothing is left.
		 */
		private Iterator<Map<String, Object>> getIterator() throws ConnectorException {
			QueryRequest rallyRequest = null;

			if (!exhausted && null == this.rallyPageIterator) {
				// With a page size of zero or less, one request at the default size is made and
				// exhausted stays true, so no further page is fetched.
				if (this.pageSize > 0) {
					rallyRequest = createQueryRequest(startIdx, pageSize);
				} else {
					if (log.isErrorEnabled()) {
						log.error("Invalid Page Size : " + this.pageSize + " : using default Page Size.");
					}
					//set to default
					rallyRequest = createQueryRequest(startIdx, DEFAULT_PAGE_SIZE);
				}

				try {
					// hasNext sets _restApi to null after releasing it, so a connection is rebuilt
					// here if iteration resumes.
					if (_restApi == null) {
						_restApi = getRestService();
					}
					queryResponse = _restApi.query(rallyRequest, "QueryResult");

					for (JsonElement result : queryResponse.getResults()) {
						JsonObject _userJson = result.getAsJsonObject();
						_userMap = convertJsonUserObjectTOMap(_userJson, schema);

						if (_userMap != null) {
							_returnList.add(_userMap);
						}
					}

					this.rallyPageIterator = _returnList.iterator();
					this.exhausted = true;

					// Example with pageSize 200 and 450 users: after the pages starting at 1, 201
					// and 401, startIdx becomes 201, 401 and 601 and receivedRecords 200, 400 and
					// 600. Only the last reaches 450 and ends paging.
					if (this.pageSize > 0) {
						startIdx += pageSize;
						long total = queryResponse.getTotalResultCount();
						long receivedRecords = startIdx-1;
						this.exhausted = (receivedRecords >= total);
					}

				} catch (Exception e) {
					if (log.isErrorEnabled()) {
						log.error("Exception occured during " + getObjectType() + " aggregation" + e.getMessage());
					}
					throw new ConnectorException(e);
				}
			}

			return this.rallyPageIterator;
		}

		/**
		 * Returns true if there are more results.
		 */
		public boolean hasNext() {
			// Dropping a drained page iterator is what lets getIterator request the next page.
			if ((null != this.rallyPageIterator) && !this.rallyPageIterator.hasNext()) {
				this.rallyPageIterator = null;
			}

			Iterator<Map<String, Object>> it = getIterator();

			// The connection is closed as soon as no further item is available, because callers
			// have no other way to release it.
			boolean more = (null != it) && it.hasNext();
			if (!more) {
				release(_restApi);
				_restApi = null;
			}
			return more;
		}

		/**
		 * Returns the next object.
		 */
		public Map<String, Object> next() {
			// Removing the returned entry keeps users from reappearing when the next page is
			// appended to the same backing list.
			this.obj = this.rallyPageIterator.next();

			if (this.obj != null) {
				remove();
			}

			return obj;
		}

		/**
		 * Remove the entry from the iterator
		 */
		public void remove() {
			this.rallyPageIterator.remove();
		}
	}

	/**
	 * Only the "account" type is supported; any other type throws.
	 */
	private QueryRequest createQueryRequest(Integer startIndex, Integer pageSize) {
		QueryRequest rallyRequest = null;
		if ("account".equals(getObjectType())) {
			rallyRequest = new QueryRequest("User");
			// Matching Disabled as false or true selects both enabled and disabled users.
			rallyRequest.setQueryFilter(new QueryFilter(RALLY_USER_DISABLED, "=", "false").or(new QueryFilter(RALLY_USER_DISABLED, "=", "true")));
			rallyRequest.setPageSize(pageSize);
			rallyRequest.setStart(startIndex);
		} else {
			if (log.isErrorEnabled()) {
				log.error("Rally Connector supports only Users for aggregation operation.");
			}
			throw new ConnectorException("Rally Connector supports only Users for aggregation operation.");
		}

		return rallyRequest;
	}

	/**
	 * Builds a client from host, user, password and an optional WSAPI version; user and password
	 * are trimmed, the host is used as given.
	 */
	private RestApi getRestService() throws Exception {
		String _url;
		String _name;
		String _password;

		String rallyVersion = getString(CONFIG_RALLY_WSAPI_VERSION);
		if (isNullOrEmpty(rallyVersion)) {
			rallyVersion = RALLY_DEFAULT_VERSION;
		}
		_url = getRequiredString(RALLY_URL);
		_name = getRequiredString(RALLY_USER);
		_password = getRequiredString(RALLY_PASSWORD);

		// getRequiredString is followed by a blank check, because whitespace-only values are
		// treated as missing too.
		if (isNullOrEmpty(_url) || isNullOrEmpty(_name) || isNullOrEmpty(_password)) {
			if (log.isErrorEnabled()) {
				log.error("Connection info required to connect to Rally Software is not entered correctly.");
			}
			throw new Exception("Connection info required to connect to Rally Software is not entered correctly.");
		}

		if (log.isDebugEnabled()) {
			log.debug("Rally URL used is " + _url);
		}

		return new RestApi(new URI(_url), _name.trim(), _password.trim(), rallyVersion, RALLY_CONTEXT_URL, createRallyHeaders(rallyVersion));
	}

	/**
	 * Creates {@link Header}s for the RestApi constructor.
	 *
	 * @param version
	 *            Version of WSAPI to use for requests.
	 *
	 * @return List of custom headers to override default RestApi headers.
	 */
	private List<Header> createRallyHeaders(String version) throws Exception {
		// The WSAPI version is sent as its own header in addition to the three fixed integration
		// headers; their order follows HashMap iteration.
		List<Header> headers = new ArrayList<Header>();
		headers.add(new BasicHeader("Content-Type", "application/json"));
		headers.add(new BasicHeader("X-RallyIntegrationVersion", version));

		for (Map.Entry<Headers, String> header : headergroup.entrySet()) {
			headers.add(new BasicHeader("X-RallyIntegration" + header.getKey().name(), header.getValue()));
		}

		return headers;
	}

	/**
	 * Checks connectivity and credentials by querying the User whose UserName equals the
	 * configured user; the query result itself is not inspected.
	 */
	@Override
	public void testConnection() throws ConnectorException {
		RestApi _restApi = null;
		QueryResponse queryResponse = null;
		QueryRequest rallyRequest = null;

		try {
			String user = getRequiredString(RALLY_USER);
			_restApi = getRestService();
			rallyRequest = new QueryRequest("User");
			rallyRequest.setQueryFilter(new QueryFilter("UserName", "=", user.trim()));
			queryResponse = _restApi.query(rallyRequest, "QueryResult");
		} catch (Exception e) {
			if (log.isErrorEnabled()) {
				log.error("Unable to connect to Rally Software. " + e.getMessage());
			}
			// The exception text is matched for "connectexception" in any case, so a wrapped
			// connect failure also gets the localized unreachable-server message.
			String exptString = e.toString().toLowerCase();
			if (Util.isNotNullOrEmpty(exptString) && exptString.contains("connectexception".toLowerCase())) {
				String msg = new Message("error_message_server_unreachable_for_rally").toString();
				throw new ConnectorException(msg);
			} else if (e instanceof JsonSyntaxException) {
				throw new ConnectorException("Unable to connect to Rally Software. Please check if above values are entered correctly.");
			} else {
				throw new ConnectorException("Unable to connect to Rally Software. " + e.getMessage());
			}
		} finally {
			release(_restApi);
		}
	}

	/**
	 * Null is ignored so callers can release in finally blocks even when client creation failed; a
	 * close failure becomes a ConnectorException.
	 */
	private void release(RestApi restApi) {
		if (restApi != null) {
			try {
				restApi.close();
			} catch (IOException e) {
				throw new ConnectorException(e);
			}
		}
	}

	@Override
	public String getObjectType() {
		return this.objectType;
	}

	/**
	 * Looks up one user by ObjectID. If several results match, the last one is returned; if none
	 * match, ObjectNotFoundException is thrown.
	 */
	@Override
	public Map<String, Object> read(String id) throws ConnectorException, ObjectNotFoundException, UnsupportedOperationException {
		RestApi _restApi = null;
		QueryResponse queryResponse = null;
		QueryRequest rallyRequest = null;
		Map<String, Object> _userMap = null;

		if ("account".equals(getObjectType())) {
			rallyRequest = new QueryRequest("User");
			rallyRequest.setQueryFilter(new QueryFilter(RALLY_OBJECT_ID, "=", id));
			// Also replaces the shared schema field used by later conversions, including
			// aggregation.
			schema = config.getSchema("account");

			try {
				_restApi = getRestService();
				queryResponse = _restApi.query(rallyRequest, "QueryResult");
			} catch (Exception e) {
				if (log.isErrorEnabled()) {
					log.error("Exception occured during " + getObjectType() + " aggregation " + e.getMessage());
				}
				throw new ConnectorException(e);
			} finally {
				release(_restApi);
			}
			// Runs after the finally block, so parsing uses the response already held in memory
			// after the connection is closed.
			for (JsonElement result : queryResponse.getResults()) {
				JsonObject _userJson = result.getAsJsonObject();
				_userMap = convertJsonUserObjectTOMap(_userJson, schema);
			}
			if (_userMap == null) {
				String msg = "Cannot fetch Rally user with ID[ " + id + "]";
				if (log.isErrorEnabled()) {
					log.error(msg);
				}
				throw new ObjectNotFoundException(id);
			}
		} else {
			if (log.isErrorEnabled()) {
				log.error("Rally Connector supports only Users for get operation.");
			}
			throw new ConnectorException("Rally Connector supports only Users for get operation.");
		}

		return _userMap;
	}

	/**
	 * The client is created up front so a configuration or connection error surfaces here, not on
	 * the first hasNext.
	 */
	@Override
	public Iterator<Map<String, Object>> iterate(Filter filter) throws ConnectorException, UnsupportedOperationException {
		RestApi _restApi = null;
		try {
			_restApi = getRestService();
		} catch (Exception e) {
			if (log.isErrorEnabled()) {
				log.error("Exception occured during " + getObjectType() + " aggregation" + e.getMessage());
			}
			throw new ConnectorException(e);
		}

		return new PageIterator(filter, _restApi);

	}

	/**
	 * Copies each schema attribute present and non-null in the user JSON into the map, with
	 * special handling for Disabled, UserPermissions, references and collections.
	 */
	private Map<String, Object> convertJsonUserObjectTOMap(JsonObject _userJson, Schema schema) {
		Map<String, Object> _returnMap = new HashMap<String, Object>();
		List<Schema.Attribute> attrs = schema.getAttributes();

		// A schema without attributes is an error, not an empty result.
		if (isEmpty(attrs)) {
			throw new ConnectorException("Cannot retrieve schema attributes for Rally connector.");
		}

		try {
			for (Schema.Attribute att : attrs) {
				String attName = att.getName();
				Object attVal = _userJson.get(attName);
				if (!isNullOrEmpty(attName) && (attVal != null) && !(attVal instanceof JsonNull)) {
					// toString of a Gson boolean true is "true", so a quoted string "true" does
					// not match. A non-true Disabled value falls through and is stored under
					// "Disabled" as text.
					if (attName.equalsIgnoreCase(RALLY_USER_DISABLED) && attVal.toString().equalsIgnoreCase("true")) {
						logInfo(attName, "true");
						_returnMap.put("*disabled*", new Boolean(true));
					} else if (attName.equalsIgnoreCase(RALLY_USER_PERMISSION)) {
						if (schema.getIncludePermissions()) {
							Object _userPermissions = _userJson.get(RALLY_USER_PERMISSION);
							if ((_userPermissions != null) && !(_userPermissions instanceof JsonNull)) {
								handleUserPermissions(_userJson, _returnMap);
							}
						}
					} else if (attVal instanceof JsonObject) {
						JsonObject json = (JsonObject) attVal;
						String objRef = json.get("_ref").toString();
						String objType = json.get("_type").toString();
						String concat = objRef + "," + objType;
						if (!isNullOrEmpty(concat)) {
							logInfo(attName, concat);
							_returnMap.put(attName, concat);
						}
					} else if (attVal instanceof JsonArray) {
						List<String> list = convertJsonArrayToList(attVal);
						if (!isEmpty(list)) {
							for (String str : list) {
								logInfo(attName, str);
							}
							_returnMap.put(attName, list);
						}
					} else {
						String val = _userJson.get(attName).getAsString();
						if (!isNullOrEmpty(val)) {
							logInfo(attName, val);
							_returnMap.put(attName, val);
						}
					}
				}
			}
		} catch (Exception e) {
			if (log.isErrorEnabled()) {
				log.error("Exception occured while parsing Json object to Map " + e.getMessage());
			}
		}
		
		return _returnMap;
	}

	private void logInfo(String attName, Object val) {
		if (log.isDebugEnabled()) {
			log.debug("Adding attribute " + attName + " with value " + val + " to resource map ");
		}
	}

	/**
	 * Entries are kept only if _ref is not JSON null and _refObjectName is a non-blank primitive;
	 * names are taken as strings.
	 */
	private List<String> convertJsonArrayToList(Object attVal) {
		JsonArray jarray = (JsonArray) attVal;
		List<String> list = new ArrayList<String>();

		for (int i = 0; i < jarray.size(); i++) {
			JsonObject obj = (JsonObject) jarray.get(i);
			// Some entries have a null _ref or a nested array instead of a name; skip those.
			Object val = obj.get("_refObjectName");
			if ((val != null) && (obj.get("_ref").isJsonNull() == false) && !(val instanceof JsonArray)) {
				String _val = null;
				if (val instanceof JsonPrimitive) {
					_val = ((JsonPrimitive) val).getAsString();
				}
				if (!isNullOrEmpty(_val)) {
					list.add(_val);
				}
			}
		}
		return list;
	}

	/**
	 * Builds "*permissions*" from the UserPermissions array; entries whose _type is neither
	 * ProjectPermission nor WorkspacePermission, case-insensitively, are skipped.
	 */
	private void handleUserPermissions(JsonObject jsonMap, Map<String, Object> userMap) {
		JsonArray permissionList = jsonMap.get(RALLY_USER_PERMISSION).getAsJsonArray();
		Permission perm;
		List<Permission> directPermList = new ArrayList<Permission>();

		if (permissionList != null) {
			for (int i = 0; i < permissionList.size(); i++) {
				JsonObject permission = (JsonObject) permissionList.get(i);
				if (permission != null &&  permission.get("_type").getAsString().equalsIgnoreCase(RALLY_PROJECT_PERMISSION)) {
					perm = getProjectDirectPersmissions(permission);
					directPermList.add(perm);
				} else if (permission != null && permission.get("_type").getAsString().equalsIgnoreCase(RALLY_WORKSPACE_PERMISSION)) {
					perm = getWorkspaceDirectPersmissions(permission);
					directPermList.add(perm);
				}
			}
		}

		if (!isEmpty(directPermList)) {
			userMap.put("*permissions*", directPermList);
		}

	}

	/**
	 * Splits a name such as "Alpha Editor" into target and role: indexOf("Editor") is 6, so the
	 * target is substring(0, 5), "Alpha". The rights become
	 * "ProjectPermission::Editor::permissionid=" plus the ref's oid.
	 */
	private Permission getProjectDirectPersmissions(JsonObject projectPermission) {
		Permission permission = new Permission();
		StringBuffer target = new StringBuffer();
		StringBuffer role = new StringBuffer();
		String oid = Ref.getOidFromRef(projectPermission.get("_ref").getAsString());
		String annotation = projectPermission.get("_refObjectName").getAsString();

		if (!isNullOrEmpty(annotation)) {
			// The index must be above zero, so a role word at the start, or an absent one, leaves
			// target and rights empty. Editor is checked before Viewer.
			if (annotation.indexOf(RALLY_PROJECT_EDITOR) > 0) {
				target.append(annotation.substring(0, annotation.indexOf(RALLY_PROJECT_EDITOR) - 1));
				String concatTarget = "::permissionid=" + oid;
				role.append(RALLY_CONCAT_PROJECT_EDITOR);
				role.append(concatTarget);
			} else if (annotation.indexOf(RALLY_PROJECT_VIEWER) > 0) {
				target.append(annotation.substring(0, annotation.indexOf(RALLY_PROJECT_VIEWER) - 1));
				String concatTarget = "::permissionid=" + oid;
				role.append(RALLY_CONCAT_PROJECT_VIEWER);
				role.append(concatTarget);
			}
		}

		logInfo("directPermissions ", target + "::" + role + "::" + annotation);
		permission.setTarget(target.toString());
		permission.setRights(role.toString());
		permission.setAnnotation(annotation);

		return permission;
	}

	/**
	 * Same split as for projects: "Main User" gives target "Main" and rights
	 * "WorkspacePermission::User::permissionid=" plus the oid. Admin is checked before User.
	 */
	private Permission getWorkspaceDirectPersmissions(JsonObject workspacePermission) {
		Permission permission = new Permission();
		StringBuffer target = new StringBuffer();
		StringBuffer role = new StringBuffer();

		String annotation = workspacePermission.get("_refObjectName").getAsString();
		String oid = Ref.getOidFromRef(workspacePermission.get("_ref").getAsString());

		if (!isNullOrEmpty(annotation)) {
			if (annotation.indexOf(RALLY_WORKSPACE_ADMIN) > 0) {
				target.append(annotation.substring(0, annotation.indexOf(RALLY_WORKSPACE_ADMIN) - 1));
				String concatTarget = "::permissionid=" + oid;
				role.append(RALLY_CONCAT_WORKSPACE_ADMIN);
				role.append(concatTarget);
			} else if (annotation.indexOf(RALLY_WORKSPACE_USER) > 0) {
				target.append(annotation.substring(0, annotation.indexOf(RALLY_WORKSPACE_USER) - 1));
				String concatTarget = "::permissionid=" + oid;
				role = role.append(RALLY_CONCAT_WORKSPACE_USER);
				role.append(concatTarget);
			}
		}

		logInfo("directPermissions ", target + "::" + role + "::" + annotation);
		permission.setTarget(target.toString());
		permission.setRights(role.toString());
		permission.setAnnotation(annotation);

		return permission;
	}

	/**
	 * Creates a remote User from the items and returns the created object converted with the
	 * account schema, attaching any warnings as messages.
	 */
	@Override
	public Result create(String nativeIdentifier, List<Item> items) throws ConnectorException, ObjectAlreadyExistsException {
		Result result = new Result(Result.Status.Committed);
		RestApi _restApi = null;
		
		Map<String, Object> attrMap = new HashMap<String, Object>();
		try {
			for (Item item : items) {
				String name = item.getName();
				Object value = item.getValue();
				// Map values become nested JSON objects and lists are copied. Other non-String
				// values are kept here but then dropped, with a warning, by prepareJSonRequest.
				if (value instanceof String) {
					attrMap.put(name, value);
				} else if (value instanceof Map) {
					//Used for any Json Object
					Map<String, Object> _map = (Map<String, Object>) value;
					JsonObject json = prepareJSonRequest(_map);
					attrMap.put(name, json);
				} else if (value instanceof List) {
					List values = getAsList(value);
					attrMap.put(name, values);
				} else {
					attrMap.put(name, value);
				}
			}

			// An empty item list ends in a ConnectorException without any remote call.
			if (isEmpty(attrMap)) {
				throw new ConnectorException("Mandatory field information required for Create operation is not specified.");
			}
			JsonObject jsonObj = prepareJSonRequest(attrMap);

			if ("account".equals(getObjectType())) {
				RallyCreateRequest createRequest = new RallyCreateRequest("user", jsonObj);
				schema = config.getSchema("account");
				_restApi = getRestService();
				CreateResponse createResponse = _restApi.create(createRequest, "CreateResult");
				// Only the first reported error is put into the exception message.
				String[] errors = createResponse.getErrors();
				if (errors.length > 0) {
					throw new Exception("Error occured while creating User " + errors[0]);
				}

				String[] warnings = createResponse.getWarnings();
				JsonObject json = createResponse.getObject();
				Map<String, Object> _objectMap = convertJsonUserObjectTOMap(json, schema);

				if (!isEmpty(_objectMap)) {
					result.setObject(_objectMap);
				}
				result.setStatus(Result.Status.Committed);
				if (warnings.length > 0) {
					result.setMessages(Arrays.asList(warnings));
				}

			} else {
				if (log.isErrorEnabled()) {
					log.error("Rally Connector supports only User creation.");
				}
				throw new ConnectorException("Rally Connector supports only Users creation.");
			}
		} catch (Exception e) {
			if (log.isErrorEnabled()) {
				log.error("Error occurred during creation of Rally user. " + e.getMessage());
			}
			if (shouldRetry(e)) {
				return new Result(Result.Status.Retry);
			}
			throw new ConnectorException(e);
		} finally {
			release(_restApi);
		}

		return result;
	}

	/**
	 * Reads the user first, then applies Add, Remove and Set against the values read, and sends
	 * the changed attributes to "/user/<id>.js".
	 */
	@Override
	public Result update(String nativeIdentifier, List<Item> items) throws ConnectorException, ObjectNotFoundException {
		Result result = new Result(Result.Status.Committed);
		RestApi _restApi = null;
		Map<String, Object> existing = null;
		Map<String, Object> attrMap = new HashMap<String, Object>();

		if (log.isDebugEnabled()) {
			log.debug("Trying to update -Rally id - " + nativeIdentifier);
		}

		// read wraps its failures, so shouldRetry examines the original cause, for example a
		// SocketException.
		try {
			existing = read(nativeIdentifier);
		} catch (Exception e) {
			if (shouldRetry(e)) {
				return new Result(Result.Status.Retry);
			}
			throw new ConnectorException(e);
		}

		if (null == existing) {
			throw new ObjectNotFoundException(nativeIdentifier);
		}

		if (items != null) {
			for (Item item : items) {
				String name = item.getName();
				String scope = item.getScope();
				Object value = item.getValue();
				Item.Operation op = item.getOperation();
				// Removing from the "*permissions*" scope deletes each permission object directly
				// instead of changing an attribute.
				if (!isNullOrEmpty(scope) && (null != value) && scope.equalsIgnoreCase("*permissions*")
						&& (op.name().equalsIgnoreCase("Remove"))) {

					List<String> permissionList = new ArrayList<String>();
					if (value instanceof ArrayList) {
						permissionList = getAsStringList(value);
					} else {
						permissionList.add((String) value);
					}
					/*** Delete collection for both Workspace and Projects / Deleting individual entities ***/
					Iterator<String> it = permissionList.iterator();
					while (it.hasNext()) {
						String permission = it.next();
						// For "ProjectPermission::Editor::permissionid=42" the target is
						// "ProjectPermission" and the id is "42", so delete builds
						// "/ProjectPermission/42.js".
						String uniqueID = getUniqueObjectID(permission);
						String target = getTargetName(permission);
						Map<String, Object> options = new HashMap<String, Object>();
						options.put(target, uniqueID);
						// Each delete replaces result, so the status of the last delete is kept.
						result = delete(uniqueID, options);
					}
					/*** END SECTION : Delete collection for both Workspace and Projects ***/
					continue;
				} else {
					switch (op) {
						// For a multi-valued attribute the new values are appended to the current
						// ones read from the remote, and the whole list is sent.
						case Add:
							if (isMultiValuedAttriubte(name)) {
								List currentList = getAsList(existing.get(name));
								List values = getAsList(value);
								currentList.addAll(values);
								attrMap.put(name, currentList);
							} else {
								// Should not happen, but overwrite anyway
								attrMap.put(name, value);
							}
							break;
	
						case Remove:
							if (isMultiValuedAttriubte(name)) {
								List currentList = getAsList(existing.get(name));
								List values = getAsList(value);
								currentList.removeAll(values);
								
								// An empty value is sent so the remote clears the attribute.
								if (currentList.isEmpty()) {
									// An empty value is sent instead of an empty list.
									attrMap.put(name, "");
								} else {
									attrMap.put(name, currentList);
								}
							} else {
								attrMap.put(name, "");
							}
	
							break;
	
						case Set:
							attrMap.put(name, value);
							break;
	
						default:
							throw new IllegalArgumentException("Unknown operation: " + op);
					}
				}
			}
		}
		// With nothing to send, the result is returned as is, possibly the result of permission
		// deletes.
		if (isEmpty(attrMap)) {
			if (log.isDebugEnabled()) {
				log.debug("Empty attribute map...");
			}
			return result;
		}
		try {
			String ref = buildRefString("user", nativeIdentifier);

			JsonObject jsonObj = prepareJSonRequest(attrMap);
			RallyUpdateRequest updateRequest = new RallyUpdateRequest(ref, jsonObj);
			_restApi = getRestService();
			UpdateResponse updateResponse = _restApi.update(updateRequest, "OperationResult");
			String[] errors = updateResponse.getErrors();
			if (errors.length > 0) {
				throw new Exception("Error occured while creating User " + errors[0]);
			}

			String[] warnings = updateResponse.getWarnings();
			JsonObject json = updateResponse.getObject();
			// The returned object is converted with the account schema from config rather than the
			// shared schema field.
			Map<String, Object> _objectMap = convertJsonUserObjectTOMap(json, config.getSchema("account"));

			if (!isEmpty(_objectMap)) {
				result.setObject(_objectMap);
			}
			result.setStatus(Result.Status.Committed);
			if (warnings.length > 0) {
				result.setMessages(Arrays.asList(warnings));
			}
		} catch (Exception e) {
			if (log.isErrorEnabled()) {
				log.error("Error occurred while updating Rally user with ID[ " + nativeIdentifier + "]" + e.getMessage());
			}
			if (shouldRetry(e)) {
				return new Result(Result.Status.Retry);
			}
			throw new ConnectorException(e);
		} finally {
			release(_restApi);
		}

		return result;
	}

	/**
	 * Returns the text before the first "::", or "" when "::" is missing or at the start.
	 */
	private String getTargetName(String permission) {
		if ((permission.indexOf("::")) > 0) {
			return permission.substring(0, permission.indexOf("::"));
		}
		return "";
	}

	/**
	 * Returns the text after the last "permissionid=", or "" when it is absent, for example
	 * "a::permissionid=9" gives "9".
	 */
	private String getUniqueObjectID(String permission) {
		String[] strarray = permission.split("permissionid=");
		if (strarray.length > 1) {
			return strarray[strarray.length - 1];
		}
		return "";
	}

	/**
	 * Deletes a user, or a workspace or project permission when options holds a non-null value
	 * under that permission key; workspace is checked first.
	 */
	@Override
	public Result delete(String nativeIdentifier, Map<String, Object> options) throws ConnectorException, ObjectNotFoundException {

		RestApi _restApi = null;
		String ref;
		if (log.isDebugEnabled()) {
			log.debug("Trying to delete -Rally id - " + nativeIdentifier);
		}
		Result result = new Result(Result.Status.Committed);
		try {
			if ((null != options) && (options.get(RALLY_WORKSPACE_PERMISSION) != null)) {
				ref = buildRefString(RALLY_WORKSPACE_PERMISSION, nativeIdentifier);
			} else if ((null != options) && (options.get(RALLY_PROJECT_PERMISSION) != null)) {
				ref = buildRefString(RALLY_PROJECT_PERMISSION, nativeIdentifier);
			} else {
				ref = buildRefString("user", nativeIdentifier);
			}

			RallyDeleteRequest deleteRequest = new RallyDeleteRequest(ref);
			_restApi = getRestService();
			DeleteResponse deleteResponse = _restApi.delete(deleteRequest, "OperationResult");
			String[] errors = deleteResponse.getErrors();
			if (errors.length > 0) {
				throw new Exception("Error occured while deleting Object " + errors[0]);
			}
			String[] warnings = deleteResponse.getWarnings();
			result.setStatus(Result.Status.Committed);
			if (warnings.length > 0) {
				result.setMessages(Arrays.asList(warnings));
			}
		} catch (Exception e) {
			if (log.isErrorEnabled()) {
				log.error("Error occurred during deletion of Rally Object with ID[" + nativeIdentifier + "]" + e.getMessage());
			}
			if (shouldRetry(e)) {
				return new Result(Result.Status.Retry);
			}
			throw new ConnectorException(e);
		} finally {
			release(_restApi);
		}

		return result;
	}

	/**
	 * @param id
	 *            native id
	 * @param options
	 *            additional options
	 * @return op status/unsupported exception
	 * @throws ConnectorException
	 * @throws ObjectNotFoundException
	 * @throws UnsupportedOperationException
	 */
	@Override
	public Result enable(String id, Map<String, Object> options) throws ConnectorException, ObjectNotFoundException, UnsupportedOperationException {
		// Implemented as an update, so the user is read first and a missing user gives
		// ObjectNotFoundException.
		List<Item> enableRequestList = new ArrayList<Item>();
		Item enableRequest = new Item(RALLY_USER_DISABLED, Item.Operation.Set, "false");
		enableRequestList.add(enableRequest);

		return update(id, enableRequestList);
	}

	/**
	 * Sets Disabled to "true" through update, with the same prior read as enable.
	 */
	@Override
	public Result disable(String id, Map<String, Object> options) throws ConnectorException, ObjectNotFoundException, UnsupportedOperationException {
		List<Item> disableRequestList = new ArrayList<Item>();
		Item disableRequest = new Item(RALLY_USER_DISABLED, Item.Operation.Set, "true");
		disableRequestList.add(disableRequest);
		return update(id, disableRequestList);
	}

	/**
	 * For example ("user", "123") gives "/user/123.js"; a blank argument throws.
	 */
	private String buildRefString(String refObject, String nativeIdentifier) {
		String _ref = null;
		if (!isNullOrEmpty(refObject) && !isNullOrEmpty(nativeIdentifier))
				_ref = "/"+refObject+"/"+nativeIdentifier + ".js";
		if (isNullOrEmpty(_ref)) {
			throw new ConnectorException("Unable to construct _ref object for update/delete operations");
		}
		return _ref;
	}

	/**
	 * If the exception has a cause, only the cause is tested; otherwise the exception itself is
	 * tested. Only socket, timeout and SSL peer errors count.
	 */
	boolean shouldRetry(Exception e) {
		boolean ret = false;
		Throwable th = e.getCause();
		if (null == th) {
			th = e;
		}
		if ((th instanceof SocketException) ||
				(th instanceof TimeoutException) ||
				(th instanceof SSLPeerUnverifiedException)) {
			ret = true;
		}

		return ret;
	}

	/**
	 * Strings become properties, lists become arrays and JsonObjects are nested. Null or other
	 * values, and blank keys, are left out.
	 */
	private JsonObject prepareJSonRequest(Map<String, Object> attrMap) {
		JsonObject newRallyEntity = new JsonObject();
		for (String str : attrMap.keySet()) {
			Object val = attrMap.get(str);
			if (!isNullOrEmpty(str)) {
				if ((val != null) && (val instanceof String)) {
					logInfo(str, val);
					newRallyEntity.addProperty(str, val.toString());
				} else if ((val != null) && (val instanceof List)) {
					JsonArray jsonArray = getJsonArrayFromList(val);
					newRallyEntity.add(str, jsonArray);
				} else if ((val != null) && (val instanceof JsonObject)) {
					// Nested attribute values are passed through as Json objects
					newRallyEntity.add(str, (JsonObject) val);
				} else {
					if (log.isWarnEnabled()) {
						log.warn("Cannot convert data type of " + str + " to JsonObject");
					}
				}
			}
		}
		return newRallyEntity;
	}

	/**
	 * Serializes the list with Gson and reparses it, so ["a", "b"] becomes a JSON array of two
	 * strings.
	 */
	private JsonArray getJsonArrayFromList(Object val) {
		Gson gson = new Gson();
		String json = gson.toJson((List<?>) val);
		JsonParser parser = new JsonParser();

		return parser.parse(json).getAsJsonArray();
	}

	/**
	 * Uses getSchema(), not the schema field, and returns false when no schema exists or no
	 * attribute matches the exact name.
	 */
	private boolean isMultiValuedAttriubte(String attrName) {
		boolean multi = false;
		Schema schema = getSchema();

		if (null != schema) {
			Schema.Attribute attr = null;
			for (Schema.Attribute current : schema.getAttributes()) {
				if (attrName.equals(current.getName())) {
					attr = current;
					break;
				}
			}

			if (null != attr) {
				multi = attr.isMulti();
			}
			return multi;
		}

		return multi;

	}

	/**
	 * Whitespace-only strings count as empty.
	 */
	public static boolean isNullOrEmpty(String str) {
		if (str == null) {
			return true;
		}
		return str.trim().length() == 0;
	}

	/**
	 * Null collections and maps count as empty.
	 */
	public static boolean isEmpty(Collection collection) {
		return collection != null ? collection.isEmpty() : true;
	}

	public static boolean isEmpty(Map map) {
		return map != null ? map.isEmpty() : true;
	}

}
