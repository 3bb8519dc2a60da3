/*
 * Provisions and aggregates ServiceNow users, groups and roles over REST. Reads go to the table
 * API, while writes are posted as rows to import-set tables, which getEndPointUrl routes to the
 * import API by their x_ or u_ prefix. Each public operation first calls getConfigParam to reload
 * settings from the application config, then getRestService to get a client carrying Basic or
 * OAuth2 headers, and most request paths hand their pooled session back in a finally block.
 * Aggregation through iterate builds per-sys_id membership caches once, then PagedIterator pulls
 * pages on demand; the shared _offset field carries the next page position between getNextBlock
 * calls. Updates read the current object first and post only the membership changes that the
 * difference requires.
 */
package eldevan.connector.servicenow;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import eldevan.AbstractConnector;
import eldevan.ConnectorException;
import eldevan.Filter;
import eldevan.Item;
import eldevan.ObjectAlreadyExistsException;
import eldevan.ObjectNotFoundException;
import eldevan.Result;
import eldevan.Schema;
import eldevan.connector.servicenow.request.GetRecordsRequest;
import eldevan.connector.servicenow.response.GetRecordsResponse;
import eldevan.rest.RestApi;
import eldevan.rest.request.CreateRequest;
import eldevan.rest.request.GetRequest;
import eldevan.rest.response.CreateResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

/**
 * <p>
 * ServiceNow connector that can be configured using OAuth2 authentication by
 * passing the refreshToken, clientId and clientSecret or can be configured
 * using Basic Authentication by passing username and password. It
 * creates/Delete/Update users, groups sys_user_grmember, sys_user_has_role,
 * sys_group_has_role using REST APIs.
 * </p>
 *
 * <p>
 * For Create/Delete/Update operations of users and groups it uses Import-Set
 * REST APIs.
 * </p>
 *
 */
public class ServiceNowConnector extends AbstractConnector {

    private static Log log = LogFactory.getLog(ServiceNowConnector.class);
    /**
     * Reloaded from config by each getConfigParam call. authenticate overwrites _username and
     * _password with the end user's values while it checks a login, so their contents depend on
     * which operation ran last.
     */
    private String _url = null, _username = null, _password = null;
    /**
     * _authType must equal AUTH_BASIC or AUTH_OAUTH2 for getRestService to build a client; any
     * other value leaves client as it was. The OAuth2 client id and secret are read only when
     * _authType is AUTH_OAUTH2.
     */
    private String _authType = null, _clientId = null, _clientSecret = null;
    /**
     * Cached client. Under Basic, getRestService reuses it while it is non-null, and releaseClient
     * sets it back to null after closing it. Under OAuth2 every getRestService call replaces it.
     */
    private ServiceNowRestClient client = null;
    /**
     * Aggregation caches keyed by user sys_id, each holding a list of role or group sys_ids, e.g.
     * {U1=[G1, G2]}. createCaches fills each one only while it is null, so they persist across
     * later iterate calls on the same instance.
     */
    private Map<String, List<String>> userHasRoles = null, userHasGroups = null;
    /**
     * Maps a group sys_id to the role sys_ids returned by the granted_by=null query on
     * sys_group_has_role.
     */
    private Map<String, List<String>> groupHasRoles = null;
    /**
     * Maps a role sys_id to the contains.sys_id values of its sys_user_role_contains rows.
     */
    private Map<String, List<String>> roleHasRoles = null;
    /**
     * isDebugEnabled and isErrorEnabled are captured once, in the constructor, so a later change
     * of log level is not seen by this instance. isTestConnection is true only while
     * testConnection runs; getAccessToken reads it to skip the session pool and the state save.
     */
    private boolean isDebugEnabled, isErrorEnabled, isTestConnection;
    /**
     * From ManageRolesforGroup. Gates reading, assigning, diffing and caching group roles, and
     * also gates building the role-contains cache.
     */
    private boolean _manageRolesForGroups;
    /**
     * _accessToken is loaded lazily from config by performOAuthValidation and cleared there once
     * expired. getAccessToken fills _tokenType and writes it to connector state.
     */
    private String _accessToken = null, _refreshToken = null, _tokenType = null;
    /**
     * Both hold numbers as strings: _accessTokenExpiresIn in seconds and _accessTokenCreateTime in
     * epoch milliseconds. isValidAccessToken parses and compares them.
     */
    private String _accessTokenExpiresIn = null, _accessTokenCreateTime = null;
    /**
     * Optional config map from a logical table name to a replacement path. getEndPointUrl and
     * getAccessToken load it lazily and consult it only when it is non-empty.
     */
    private Map<String, String> _restEndPointMap = null;
    /**
     * getConfigParam defaults these to v1, /api/now/ and /table/. The API version and context URL
     * are passed to every client, and the table path prefixes table names in getEndPointUrl.
     */
    private String _serviceNowAPIVersion = null, _serviceNowContextUrl = null,
            _serviceNowTableApi = null;
    /**
     * Optional config map of request parameters, read by getRequestParam.
     */
    private Map<String, String> _requestParamMap = null;
    /**
     * _sysparmDisplayValue defaults to true and decides whether parseJsonToMap reads value or
     * display_value from object-valued fields. When _sysparmFields is set, createQueryRequest
     * extends it with sys_id and user_name.
     */
    private String _sysparmDisplayValue = null, _sysparmFields = null;
    private String _sysparmView = null;
    /**
     * Offset of the next aggregation page, or null once a page came back short. getNextBlock sets
     * it from getOffset and createQueryRequest reads it, so iterate and PagedIterator share paging
     * position through this instance.
     */
    private Integer _offset = null;
    /**
     * Records per page, 1 to 10000 and 1000 by default. It is sent as sysparm_limit, and getOffset
     * compares each reply's record count against it to tell a full page from the last one.
     */
    private Integer _pageSize = null;
    /**
     * Forwarded as sysparm_exclude_reference_link only when configured.
     */
    private String _sysparmExcludeReferenceLink = null;
    /**
     * _serviceNowVersion defaults to Fuji. When it matches SERVICENOW_VERSION_EUREKA, writes
     * switch to the u_ prefixed import tables and field names. Each of the three filters is sent
     * as sysparm_query on the aggregation request for its object type.
     */
    private String _serviceNowVersion = null, _accountFilter = null,
            _groupFilter = null, _roleFilter = null;
    /**
     * From manageInheritedRole. When false, role reads, role lookups and the user-role cache add
     * inherited=false to their queries, so only directly assigned roles come back.
     */
    private boolean _manageInheritedRole;

    /**
     * ServiceNowConnector constructor
     */
    public ServiceNowConnector() {
        // Sets the log flags before any other method consults them.
        this.getLoggingInfo();
    }

    /**
     * Names of config attributes read by getConfigParam. Where a DEFAULT constant follows,
     * getConfigParam applies it when the attribute is empty.
     */
    public static final String SERVICENOW_URL = "url";
    public static final String SERVICENOW_USER = "username";
    public static final String SERVICENOW_PASSWORD = "password";
    public static final String SERVICENOW_REST_API_VERSION = "serviceNowRestAPIVersion";
    public static final String SERVICENOW_DEFAULT_REST_API_VERSION = "v1";
    public static final String SERVICENOW_TABLE = "serviceNowRestTableApi";
    /**
     * getEndPointUrl prefixes table names with the table path, e.g. sys_user becomes
     * /table/sys_user. Names beginning with x_ or u_ take /import/ instead. Both paths end with a
     * slash because no separator is added.
     */
    public static final String SERVICENOW_DEFAULT_TABLE_API = "/table/";
    public static final String SERVICENOW_DEFAULT_IMPORT_API = "/import/";
    public static final String SERVICENOW_CONTEXT_URL = "serviceNowContextUrl";
    public static final String SERVICENOW_DEFAULT_CONTEXT_URL = "/api/now/";
    public static final String SERVICENOW_PAGE_SIZE = "pageSize";
    /**
     * Passed to getInt as the default when pageSize is absent. getConfigParam rejects values
     * outside MIN_PAGE_SIZE to MAX_PAGE_SIZE.
     */
    public static final Integer SERVICENOW_DEFAULT_PAGE_SIZE = 1000;
    public static final String SERVICENOW_AUTH_TYPE = "authtype";
    public static final String SERVICENOW_REFRESH_TOKEN = "refreshToken";
    public static final String SERVICENOW_CLIENT_ID = "clientId";
    public static final String SERVICENOW_CLIENT_SECRET = "clientSecret";
    public static final String SERVICENOW_MANAGE_ROLES_FOR_GROUPS = "ManageRolesforGroup";
    public static final String SERVICENOW_MANAGE_INHERITED_ROLE = "manageInheritedRole";
    public static final String SERVICENOW_VERSION = "serviceNowVersion";
    /**
     * Both are parsed as integers in getConfigParam. An absent or non-positive value falls back to
     * 10.
     */
    public static final String SERVICENOW_POOL_SIZE = "sessionPoolSize";
    public static final String SERVICENOW_SESSION_RETRY_COUNTER = "sessionRetryCounter";
    /**
     * Any serviceNowVersion other than the Eureka constant takes the x_ prefixed import tables. An
     * empty value becomes Fuji.
     */
    public static final String SERVICENOW_VERSION_EUREKA = "Eureka";
    public static final String SERVICENOW_VERSION_FUJI = "Fuji";
    public static final String SERVICENOW_ACCOUNT_FILTER = "accountFilterAttribute";
    public static final String SERVICENOW_GROUP_FILTER = "groupFilterAttribute";
    public static final String SERVICENOW_ROLE_FILTER = "roleFilterAttribute";
    /**
     * Inclusive bounds for pageSize: 0 or 10001 makes getConfigParam throw ConnectorException,
     * while 1 and 10000 pass.
     */
    public static final int MIN_PAGE_SIZE = 1;
    public static final int MAX_PAGE_SIZE = 10000;
    /**
     * Object type name for role aggregation. createCaches, createQueryRequest and getNextBlock
     * compare getObjectType() against it.
     */
    public static final String OBJECT_TYPE_ROLE = "role";
    /**
     * Public, and set to 10 by getConfigParam unless configured higher. Both values are passed to
     * ServiceNowSessionPool.getInstance together with _url whenever a client has no pool yet.
     */
    public int sessionPoolSize, sessionRetryCount;

    // Authentication Type
    public static final String AUTH_BASIC = "Basic", AUTH_OAUTH2 = "OAuth2";

    // OAuth2 parameters
    public static final String OAUTH_GRANT_TYPE = "grant_type";
    public static final String OAUTH_GRANT_TYPE_PASS = "password";
    public static final String OAUTH_CLIENT_ID = "client_id";
    public static final String OAUTH_CLIENT_SECRET = "client_secret";
    /**
     * Keys of the token reply JSON and of the connector state entries saved by getAccessToken.
     * performOAuthValidation, isValidAccessToken and createHeaders read the same keys back through
     * getString.
     */
    public static final String OAUTH_ACCESS_TOKEN = "access_token";
    public static final String OAUTH_REFRESH_TOKEN = "refresh_token";
    public static final String OAUTH_TOKEN_TYPE = "token_type";
    public static final String OAUTH_ACCESS_TOKEN_CREATE_TIME = "access_token_create_time";
    public static final String OAUTH_ACCESS_TOKEN_EXPIRE_TIME = "expires_in";

    // Endpoint section
    public static final String ENDPOINT_MAP = "restEndPointMap";
    /**
     * Tables used for reads. read, checkIfAccountExist and createQueryRequest turn these names
     * into /table/ paths through getEndPointUrl, unless restEndPointMap supplies a replacement.
     */
    public static final String ENDPOINT_SYS_USER = "sys_user";
    public static final String ENDPOINT_SYS_USER_GROUP = "sys_user_group";
    /**
     * Join tables. sys_user_grmember rows carry user.sys_id and group.sys_id, and the has_role
     * tables carry role.sys_id with a user or a group. getSysID finds a join row's own sys_id
     * before it is removed.
     */
    public static final String ENDPOINT_SYS_USER_HAS_GROUP = "sys_user_grmember";
    public static final String ENDPOINT_SYS_USER_ROLE = "sys_user_role";
    public static final String ENDPOINT_SYS_USER_HAS_ROLE = "sys_user_has_role";
    public static final String ENDPOINT_SYS_USER_ROLE_CONTAINS = "sys_user_role_contains";
    public static final String ENDPOINT_SYS_GROUP_HAS_ROLE = "sys_group_has_role";
    /**
     * Import-set tables for the non-Eureka path. Names ending in _d receive removals and deletes
     * through removeItem. The x_ prefix makes getEndPointUrl route them all to /import/.
     */
    public static final String ENDPOINT_IMPORTSET_SYS_USER = "x_sapo_iiq_connect_sysuser";
    public static final String ENDPOINT_IMPORTSET_SYS_USER_HAS_GROUP = "x_sapo_iiq_connect_sysusergrmember";
    public static final String ENDPOINT_IMPORTSET_SYS_USER_HAS_ROLE = "x_sapo_iiq_connect_sysuserhasrole";
    public static final String ENDPOINT_IMPORTSET_SYS_USER_HAS_GROUP_D = "x_sapo_iiq_connect_sysusergrmember_d";
    public static final String ENDPOINT_IMPORTSET_SYS_USER_HAS_ROLE_D = "x_sapo_iiq_connect_sysuserhasrole_d";
    public static final String ENDPOINT_IMPORTSET_SYSUSERGROUP_D = "x_sapo_iiq_connect_sysusergroup_d";
    public static final String ENDPOINT_IMPORTSET_SYSUSER_D = "x_sapo_iiq_connect_sysuser_d";
    public static final String ENDPOINT_IMPORTSET_SYS_USER_GROUP = "x_sapo_iiq_connect_sysusergroup";
    public static final String ENDPOINT_IMPORTSET_SYS_GROUP_HAS_ROLE = "x_sapo_iiq_connect_sysgrouphasrole";
    public static final String ENDPOINT_IMPORTSET_SYS_GROUP_HAS_ROLE_DELETE = "x_sapo_iiq_connect_sysgrouphasrole_d";
    /**
     * Import-set tables used when serviceNowVersion is the Eureka constant. Their row fields take
     * the u_ prefix, and the leading u_ in the table name routes them to /import/.
     */
    public static final String ENDPOINT_EUREKA_IMPORTSET_SYS_USER = "u_sailpointsysuser";
    public static final String ENDPOINT_EUREKA_IMPORTSET_SYS_USER_GROUP = "u_sailpointsysusergroup"; 
    public static final String ENDPOINT_EUREKA_IMPORTSET_SYS_GROUP_HAS_ROLE = "u_sailpointsysgrouphasrole";
    public static final String ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_GROUP_D = "u_sailpointsysusergrmember_d";
    public static final String ENDPOINT_EUREKA_IMPORTSET_SYS_GROUP_HAS_ROLE_DELETE = "u_sailpointsysgrouphasrole_d";
    public static final String ENDPOINT_EUREKA_IMPORTSET_SYSUSER_D = "u_sailpointsysuser_d";
    public static final String ENDPOINT_EUREKA_IMPORTSET_SYSUSERGROUP_D = "u_sailpointsysusergroup_d";
    public static final String ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_GROUP = "u_sailpointsysusergrmember";
    public static final String ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_ROLE = "u_sailpointsysuserhasrole";
    public static final String ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_ROLE_D = "u_sailpointsysuserhasrole_d";
    /**
     * Key looked up in restEndPointMap for the token path. When it is absent,
     * ENDPOINT_DEFAULT_OAUTH is posted to relative to _url.
     */
    public static final String ENDPOINT_OAUTH = "oauth_token";
    public static final String ENDPOINT_DEFAULT_OAUTH = "/oauth_token.do";

    // Constants
    public static final String SPACE = " ";
    public static final String SLASH = "/";
    public static final String COMMA = ",";
    public static final String FALSE = "false";
    public static final String TRUE = "true";
    public static final String UTF8 = "UTF-8";
    private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\'+]+(\\.[_A-Za-z0-9-']+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    /**
     * Joins conditions in sysparm_query strings, e.g. user=U1^inherited=false.
     */
    public static final String AND = "^";
    public static final String EQUAL = "=";

    // REST API request Params
    public static final String URL_REQUEST_PARAM_MAP = "requestParamMap";
    /**
     * Parameter names sent with GetRecordsRequest. sysparm_limit and sysparm_offset drive paging,
     * and sysparm_fields narrows the columns returned.
     */
    public static final String URL_SYSPARAM_QUERY = "sysparm_query";
    public static final String URL_SYSPARAM_DISPLAY_VALUE = "sysparm_display_value";
    public static final String URL_SYSPARAM_EXCLUDE_REF_LINK = "sysparm_exclude_reference_link";
    public static final String URL_SYSPARAM_FIELDS = "sysparm_fields";
    public static final String URL_SYSPARAM_LIMIT = "sysparm_limit";
    public static final String URL_SYSPARAM_VIEW = "sysparm_view";
    public static final String URL_SYSPARAM_OFFSET = "sysparm_offset";

    // REST header
    public static final String REQUEST_HEADER_ACCEPT = "Accept";
    public static final String REQUEST_HEADER_CONTENT_TYPE = "Content-Type";
    public static final String HEADER_VALUE_ACCEPT = "application/json";
    public static final String REQUEST_HEADER_AUTHORIZATION = "Authorization";
    /**
     * Fallback token type for the Authorization header when none is stored, giving a value of the
     * form Bearer <token>.
     */
    public static final String HEADER_VALUE_AUTHORIZATION = "Bearer";

    // JSON Attrubutes
    public static final String ATTR_USER_NAME = "user_name";
    public static final String ATTR_NAME = "name";
    public static final String ATTR_ACTIVE = "active";
    public static final String ATTR_EUREKA_ACTIVE = "u_active";
    public static final String ATTR_LOCKED_OUT = "locked_out";
    public static final String ATTR_EUREKA_LOCKED_OUT = "u_locked_out";
    public static final String ATTR_SYS_ID = "sys_id";
    public static final String ATTR_GROUPS = "groups";
    public static final String ATTR_ROLES = "roles";
    public static final String ATTR_RESULT = "result";
    /**
     * Dotted names select fields of referenced records through sysparm_fields, and the code then
     * reads them back as flat keys, e.g. role.sys_id in each sys_user_has_role result.
     */
    public static final String ATTR_ROLE_NAME = "role.name";
    public static final String ATTR_USER_SYS_ID = "user.sys_id";
    public static final String ATTR_ROLE_SYS_ID = "role.sys_id";
    public static final String ATTR_GROUP_SYS_ID = "group.sys_id";
    public static final String ATTR_INHERITED = "inherited";
    public static final String ATTR_GRANTED_BY = "granted_by";
    public static final String ATTR_CONTAINS_SYS_ID = "contains.sys_id";
    public static final String ATTR_ERROR = "error";
    public static final String ATTR_ERROR_MESSAGE = "error_message";
    public static final String ATTR_STATUS_MESSAGE = "status_message";
    /**
     * These keys carry the target record's sys_id in import-set rows: user_sys_id for users,
     * group_sys_id for groups, and u_sys_id on the Eureka path. create sends ATTR_SYS_UID_VALUE in
     * them, while update, enable, disable, unlock and setPassword send the real sys_id.
     */
    public static final String ATTR_USER_SYS_UID = "user_sys_id";
    public static final String ATTR_EUREKA_SYS_UID = "u_sys_id";
    public static final String ATTR_SYS_UID_VALUE = "11111";
    /**
     * Values of status in an import-set reply. executeRequest returns sys_id only for inserted or
     * updated, and raises error_message for error.
     */
    public static final String ATTR_STATUS = "status";
    public static final String ATTR_INSERTED = "inserted";
    public static final String ATTR_UPDATED = "updated";
    private static final String ATTR_GROUP_SYS_UID = "group_sys_id";
    public static final String ATTR_EUREKA_PREFIX = "u_";
    public static final String ATTR_EMAIL = "email";
    public static final String ATTR_MESSAGE = "message";
    /**
     * Exact error message text used to tell a missing record from other failures.
     */
    public static final String ATTR_RECORD_NOT_FOUND = "No Record found";
    /**
     * Item name of the password attribute. create and update send its value under the key
     * password.
     */
    public static final String ATTR_USER_PASSWORD = "*password*";
    /**
     * Option key in setPassword options. Its Boolean value sets password_needs_reset.
     */
    public static final String ATTR_PREEXPIRE = "preExpire";
    public static final String ATTR_PASSWORD_NEED_RESET = "password_needs_reset";
    public static final String ATTR_IGNORE = "ignored";
    /**
     * Keys inside an object-valued field. parseJsonToMap reads value when sysparm_display_value is
     * false, and display_value when it is true or all.
     */
    public static final String JSON_ATTR_VALUE = "value";
    public static final String JSON_ATTR_DISPLAY_VALUE = "display_value";
    public static final String JSON_ATTR_ALL = "all";
    public static final String JSON_ATTR_USER = "user";
    public static final String JSON_ATTR_GROUP = "group";
    public static final String JSON_ATTR_ROLE = "role";
    public static final String JSON_ATTR_EUREKA_USER = "u_user";
    public static final String JSON_ATTR_EUREKA_GROUP = "u_group";
    public static final String JSON_ATTR_EUREKA_ROLE = "u_role";

    /**
     * Use to perform paging functionality.
     */
    private class PagedIterator implements Iterator<Map<String, Object>> {

        /**
         * Records of the current page. hasNext swaps in the next page's list when this one runs
         * out.
         */
        private Iterator<Map<String, Object>> objectIterator = null;
        /**
         * Last record handed out by next.
         */
        Map<String, Object> obj = null;
        /**
         * Client passed in from iterate. It is null under OAuth2, where getNextBlock obtains its
         * own client for each page.
         */
        ServiceNowRestClient apiClient = null;

        public PagedIterator(Iterator<Map<String, Object>> it, RestApi apiClient) {
            this.objectIterator = it;
            this.apiClient = (ServiceNowRestClient) apiClient;
        }

        @Override
        public boolean hasNext() {
            // The current page is exhausted, so _offset decides whether another page should be
            // requested.
            if (!this.objectIterator.hasNext()) {
                // A null _offset means getOffset saw a short page or no count. Iteration ends
                // here, and the client is closed through releaseClient, which also clears the
                // connector's cached client.
                if (_offset == null) {
                    obj = null;
                    objectIterator = null;
                    releaseClient(apiClient);
                    return false;
                } else {
                    GetRecordsRequest request = null;
                    List<Map<String, Object>> _returnList = null;
                    try {
                        if (_offset != null) {
                            // createQueryRequest sends _offset as sysparm_offset, and getNextBlock
                            // advances _offset from the reply, e.g. from 1000 to 2000 with a page
                            // size of 1000.
                            request = createQueryRequest();
                            _returnList = getNextBlock(request, apiClient);
                        } else {
                            if (isErrorEnabled) {
                                log.error("Invalid context for next block.");
                            }
                            throw new ConnectorException(
                                    "Invalid context for next block.");
                        }
                    } catch (Exception e) {
                        if (isErrorEnabled) {
                            log.error("Unable to fetch next block of "
                                    + ServiceNowConnector.this.getObjectType()
                                    + ". " + e.getMessage());
                        }
                        // Any failure while fetching a page surfaces from hasNext as a
                        // ConnectorException naming the object type.
                        throw new ConnectorException(
                                "Unable to fetch next block of "
                                        + ServiceNowConnector.this
                                                .getObjectType()
                                        + ". " + e.getMessage());
                    }
                    // Returns true only when the freshly fetched page holds at least one record.
                    this.objectIterator = _returnList.iterator();
                    return (null == this.objectIterator || !this.objectIterator
                            .hasNext()) ? false : true;

                }
            } else
                return this.objectIterator.hasNext();
        }

        @Override
        public Map<String, Object> next() {
            // Each record is removed from the page list as it is returned, so the list keeps only
            // records not yet handed out.
            this.obj = this.objectIterator.next();
            if (this.obj != null) {
                remove();
            }
            return obj;
        }

        @Override
        public void remove() {
            this.objectIterator.remove();
        }
    }

    /**
     * Return a Service Now authenticated rest client.
     */
    private RestApi getRestService() throws Exception {
        // Builds a client when none is cached, and on every call under OAuth2 so that
        // createHeaders can attach a current access token. Under Basic a cached client is returned
        // as is until releaseClient clears it.
        if (this.isDebugEnabled)
            log.debug("Entering getRestService()...");
        // Delay creation until request is made
        if ((this.client == null) || !this._authType.equals(AUTH_BASIC)) {
            // Check for ServiceNow URL
            if (isNullOrEmpty(this._url)) {
                if (this.isErrorEnabled)
                    log.error("URL required to connect to ServiceNow is not entered correctly.");
                throw new Exception(
                        "URL required to connect to ServiceNow is not entered correctly.");
            }
            if (this.isDebugEnabled)
                log.debug("ServiceNow URL used is " + this._url);
            // Basic Authentication
            if (this._authType.equals(AUTH_BASIC)) {
                if (isNullOrEmpty(this._username) || isNullOrEmpty(this._password)) {
                    if(isErrorEnabled)
                        log.error("Username/Password required to connect to ServiceNow is not entered correctly.");
                    throw new Exception(
                            "Username/Password required to connect to ServiceNow is not entered correctly.");
                }
                // Credentials are given both to the client and, through createHeaders, as a Basic
                // Authorization header.
                this.client = new ServiceNowRestClient(new URI(this._url),
                        this._username.trim(), this._password.trim(), this._serviceNowAPIVersion,
                        this._serviceNowContextUrl, createHeaders());
            } else if (this._authType.equals(AUTH_OAUTH2)) { // OAuth2
                               // Authentication
                if (isNullOrEmpty(this._refreshToken) || isNullOrEmpty(this._clientId)
                        || isNullOrEmpty(this._clientSecret)) {
                    if (this.isErrorEnabled)
                        log.error("Connection info required to connect to ServiceNow is not entered correctly.");
                    throw new Exception(
                            "Connection info required to connect to ServiceNow is not entered correctly.");
                }
                // A missing or expired token is replaced before the client is built. createHeaders
                // repeats the check, and finds the new token valid because getAccessToken has just
                // set its create time and lifetime.
                boolean isTokenValid = performOAuthValidation();
                if (!isTokenValid) {
                    this.getAccessToken();
                }
                // No user name or password here; authentication rests on the Authorization header
                // built by createHeaders.
                this.client = new ServiceNowRestClient(new URI(this._url),
                        null, null, this._serviceNowAPIVersion,
                        this._serviceNowContextUrl, createHeaders());
            }
        }
        if (this.isDebugEnabled)
            log.debug("Exiting getRestService()...");
        // Returns null when _authType is neither AUTH_BASIC nor AUTH_OAUTH2 and no client was
        // cached.
        return this.client;
    }

    /**
     * Set the headers
     *
     * @return List of Headers
     */
    private List<Header> createHeaders() throws Exception {
        if (this.isDebugEnabled)
            log.debug("Entering createHeaders()...");
        // Accept and Content-Type are both application/json, so request bodies are sent and
        // replies parsed as JSON.
        List<Header> headers = new ArrayList<Header>();
        headers.add(new BasicHeader(REQUEST_HEADER_ACCEPT, HEADER_VALUE_ACCEPT));
        headers.add(new BasicHeader(REQUEST_HEADER_CONTENT_TYPE, HEADER_VALUE_ACCEPT));
        if (this._authType != null) {
            if (this._authType.equals(AUTH_BASIC)) {
                if(isDebugEnabled)
                    log.debug("Creating headers for Basic Authentication.");
                if (this._username != null && this._password != null) {
                    UsernamePasswordCredentials creds = new UsernamePasswordCredentials(
                            this._username, this._password);
                    // Builds a Basic Authorization header from the credentials encoded as UTF-8.
                    // The false argument marks it as a server header rather than a proxy header.
                    Header auth = BasicScheme.authenticate(creds, UTF8, false);
                    headers.add(auth);
                }
            } else if (this._authType.equals(AUTH_OAUTH2)) {
                boolean isTokenValid = performOAuthValidation();
                if (!isTokenValid) {
                    this.getAccessToken();
                }
                // The token type comes from getString(token_type), not from the _tokenType field.
                // An empty value falls back to Bearer, giving a header of the form Bearer <token>.
                String tokenType = this.getString(OAUTH_TOKEN_TYPE);
                if (isNullOrEmpty(tokenType)) {
                    tokenType = HEADER_VALUE_AUTHORIZATION;
                }
                headers.add(new BasicHeader(REQUEST_HEADER_AUTHORIZATION, tokenType + SPACE
                        + this._accessToken));
            }
        }
        if (this.isDebugEnabled)
            log.debug("Exiting createHeaders()...");
        return headers;
    }

    /**
     * Create POST parameters for OAuth2 Authentication
     *
     * @return List of POST parameters
     */
    private List<NameValuePair> createOAuthParams() {
        if (this.isDebugEnabled)
            log.debug("Entering createOAuthParams()...");
        // Returns null when an access token is already held. A refresh grant is built only when
        // _accessToken is empty, and an empty refresh token throws ConnectorException.
        List<NameValuePair> postParameters = null;
        if (isNullOrEmpty(this._accessToken)) {
            if (isNullOrEmpty(this._refreshToken)) {
                if (this.isErrorEnabled)
                    log.error("Refresh token is null/empty.");
                throw new ConnectorException("Refresh Token is null/empty.");
            } else {
                if (this.isDebugEnabled) {
                    log.debug("Access token is empty/expired. Creating request to get access token using Refresh Token.");
                }
                // Form fields of a refresh_token grant: grant_type, refresh_token, client_id and
                // client_secret.
                postParameters = new ArrayList<NameValuePair>();
                postParameters.add(new BasicNameValuePair(OAUTH_GRANT_TYPE,
                        OAUTH_REFRESH_TOKEN));
                postParameters.add(new BasicNameValuePair(OAUTH_REFRESH_TOKEN,
                        this._refreshToken));
                postParameters.add(new BasicNameValuePair(OAUTH_CLIENT_ID, this._clientId));
                postParameters.add(new BasicNameValuePair(OAUTH_CLIENT_SECRET,
                        this._clientSecret));
            }
        }
        if (this.isDebugEnabled)
            log.debug("Exiting createOAuthParams()...");
        return postParameters;
    }

    /**
     * Read the configuration parameters.
     */
    private void getConfigParam() {
        if (this.isDebugEnabled)
            log.debug("Entering getConfigParam()...");
        // Reloads every setting from config. Each public operation calls this first, and
        // addGroupOnUser, addRoleOnUser, removeGroupFromUser and removeRoleFromUser call it again.
        _url = getRequiredString(SERVICENOW_URL);
        _authType = getRequiredString(SERVICENOW_AUTH_TYPE);
        // Only the credentials of the selected scheme are read. An _authType that is neither value
        // reads no credentials at all.
        if (_authType.equals(AUTH_BASIC)) {
            _username = getRequiredString(SERVICENOW_USER);
            _password = getRequiredString(SERVICENOW_PASSWORD);
        } else if (_authType.equals(AUTH_OAUTH2)) {
            _refreshToken = getRequiredString(SERVICENOW_REFRESH_TOKEN);
            _clientId = getRequiredString(SERVICENOW_CLIENT_ID);
            _clientSecret = getRequiredString(SERVICENOW_CLIENT_SECRET);
        }
		// Range check on the page size: 0 or 20000 throws ConnectorException, while 1000 passes.
		// getInt is given 1000 as its default.
		_pageSize = getInt(SERVICENOW_PAGE_SIZE, SERVICENOW_DEFAULT_PAGE_SIZE);
		if (_pageSize != null
				&& (_pageSize.intValue() < MIN_PAGE_SIZE || _pageSize.intValue() > MAX_PAGE_SIZE)) {
			if (isErrorEnabled) {
				log.error("page size " + _pageSize
						+ " is not valid. Page size must be in range 1 to 10,000");
			}
			throw new ConnectorException("page size " + _pageSize
					+ " is not valid. Page size must be in range 1 to 10,000");
		}
		_manageRolesForGroups = getBoolean(SERVICENOW_MANAGE_ROLES_FOR_GROUPS);
		_serviceNowAPIVersion = getString(SERVICENOW_REST_API_VERSION);
		_serviceNowVersion = getString(SERVICENOW_VERSION);
		_accountFilter = getString(SERVICENOW_ACCOUNT_FILTER);
		_groupFilter = getString(SERVICENOW_GROUP_FILTER);
		_roleFilter = getString(SERVICENOW_ROLE_FILTER);
		this._manageInheritedRole = getBoolean(SERVICENOW_MANAGE_INHERITED_ROLE);
		// Kept as strings so that absence can be detected before parsing.
		String poolSize = getString(SERVICENOW_POOL_SIZE);
		String retryCount = getString(SERVICENOW_SESSION_RETRY_COUNTER);
		// An empty version means Fuji, which selects the non-Eureka tables and fields for all
		// writes.
		if (isNullOrEmpty(this._serviceNowVersion)) {
			this._serviceNowVersion = SERVICENOW_VERSION_FUJI;
			if (isDebugEnabled) {
				log.debug("ServiceNow version is " + this._serviceNowVersion);
			}
		}
		if (isNullOrEmpty(this._serviceNowAPIVersion)) {
			this._serviceNowAPIVersion = SERVICENOW_DEFAULT_REST_API_VERSION;
		}
		this._serviceNowContextUrl = getString(SERVICENOW_CONTEXT_URL);
		if (isNullOrEmpty(this._serviceNowContextUrl)) {
			this._serviceNowContextUrl = SERVICENOW_DEFAULT_CONTEXT_URL;
		}
		this._serviceNowTableApi = getString(SERVICENOW_TABLE);
		if (isNullOrEmpty(this._serviceNowTableApi)) {
			this._serviceNowTableApi = SERVICENOW_DEFAULT_TABLE_API;
		}
		// Non-positive or absent values become 10, e.g. "0" gives 10 and "25" gives 25. A
		// non-numeric value makes Integer.parseInt throw NumberFormatException.
		if (poolSize != null)
			this.sessionPoolSize = (Integer.parseInt(poolSize) <= 0) ? 10
					: Integer.parseInt(poolSize);
		else
			this.sessionPoolSize = 10;

		if (retryCount != null)
			this.sessionRetryCount = (Integer.parseInt(retryCount) <= 0) ? 10
					: Integer.parseInt(retryCount);
		else
			this.sessionRetryCount = 10;

		// The request parameter map is loaded only while the cached copy is empty, and its values
		// are copied only when the map is non-empty.
		getRequestParam();

		if (this.isDebugEnabled)
			log.debug("Exiting getConfigParam()...");
	}

    /**
     * Return the endpoint URL for the respective api calls
     *
     * @return url endpoint url
     */
    private String getEndPointUrl(String endPointUrl) {
        if (this.isDebugEnabled)
            log.debug("Entering getEndPointUrl()...");
        String url = null;
        // The endpoint map is fetched from config only while the cached copy is empty.
        if (isEmpty(_restEndPointMap) && this.config != null) {
            _restEndPointMap = (Map<String, String>) this.config
                    .getAttribute(ENDPOINT_MAP);
        }
        // A mapped value replaces the table name, e.g. mapping sys_user to custom_user gives
        // /table/custom_user. Unmapped names pass through unchanged.
        if (!isEmpty(_restEndPointMap) && !isNullOrEmpty(endPointUrl)) {
            url = _restEndPointMap.get(endPointUrl);
        }

        if (isNullOrEmpty(url))
            url = endPointUrl;

        String apiPath = isNullOrEmpty(_serviceNowTableApi) ? SERVICENOW_DEFAULT_TABLE_API : _serviceNowTableApi;
        // Routing checks the logical name, not the mapped value: a name starting with x_ or u_
        // goes to /import/, e.g. u_example becomes /import/u_example.
        if (endPointUrl.startsWith("x_") || endPointUrl.startsWith(ATTR_EUREKA_PREFIX))
            apiPath = SERVICENOW_DEFAULT_IMPORT_API;
        // No separator is inserted, so the configured table path must end with a slash, as /table/
        // and /import/ do.
        url = apiPath + url;
        if (this.isDebugEnabled) {
            if (!isNullOrEmpty(url)) {
                log.debug("Enpoint URL is : " + url);
            }
            log.debug("Exiting getEndPointUrl()...");
        }

        return url;
    }

    /**
     * <p>
     * Read request params such as sysparm_display_value and
     * sysparm_exclude_reference_link.
     * </p>
     */
    private void getRequestParam() {
        if (this.isDebugEnabled)
            log.debug("Entering getRequestParam()...");
        // The map is read from config only while the cached copy is empty.
        if (isEmpty(_requestParamMap) && this.config != null) {
            _requestParamMap = (Map<String, String>) this.config
                    .getAttribute(URL_REQUEST_PARAM_MAP);
        }
        if (!isEmpty(_requestParamMap)) {
            this._sysparmDisplayValue = _requestParamMap
                    .get(URL_SYSPARAM_DISPLAY_VALUE);
            this._sysparmFields = _requestParamMap.get(URL_SYSPARAM_FIELDS);
            this._sysparmView = _requestParamMap.get(URL_SYSPARAM_VIEW);
            this._sysparmExcludeReferenceLink = _requestParamMap
                    .get(URL_SYSPARAM_EXCLUDE_REF_LINK);
        }
        // Defaults to true, so parseJsonToMap reads display_value from any field that arrives as
        // an object unless the config says otherwise.
        if (isNullOrEmpty(this._sysparmDisplayValue)) {
            this._sysparmDisplayValue = TRUE;
        }
        if (this.isDebugEnabled)
            log.debug("Exiting getRequestParam()...");
    }

    /**
     * Validate OAuth2 access token
     *
     * @return boolean
     */
    private boolean performOAuthValidation() throws Exception {
        if (this.isDebugEnabled)
            log.debug("Entering performOAuthValidation()...");
        boolean isTokenVaild = true;
        // Loads the token from config once. Later calls keep the in-memory value until it is found
        // expired.
        if (isNullOrEmpty(this._accessToken)) {
            this._accessToken = this.getString(OAUTH_ACCESS_TOKEN);
        }
        // Validate the access token. Validation is done based on create time
        // and expires in value.
        if (!isNullOrEmpty(this._accessToken)) {
            // An expired token is dropped so that the caller fetches a new one through
            // getAccessToken.
            if (!isValidAccessToken(this._accessToken)) {
                this._accessToken = null;
                if (this.isDebugEnabled)
                    log.debug("Access token is expired. Creating a request to get fresh token.");
            } else {
                if (this.isDebugEnabled)
                    log.debug("Access token is valid.");
            }
        }
        // No usable token: the create time is cleared as well, and false tells the caller to
        // request a new token.
        if (isNullOrEmpty(this._accessToken)) {
            this._accessTokenCreateTime = null;
            isTokenVaild = false;
        }
        if (this.isDebugEnabled)
            log.debug("Exiting performOAuthValidation()...");
        return isTokenVaild;
    }

    /**
     * Validates access token by comparing the access token create time with
     * expiration time.
     *
     * @param accessToken
     * @return boolean
     */
    public boolean isValidAccessToken(String accessToken) {
        if (this.isDebugEnabled) {
            log.debug("Checking Access Token Validity...");
        }
        // Both values are loaded from config once and then kept in the fields.
        if (isNullOrEmpty(this._accessTokenCreateTime)) {
            this._accessTokenCreateTime = this
                    .getString(OAUTH_ACCESS_TOKEN_CREATE_TIME);
        }
        if (isNullOrEmpty(this._accessTokenExpiresIn)) {
            this._accessTokenExpiresIn = this
                    .getString(OAUTH_ACCESS_TOKEN_EXPIRE_TIME);
        }
        // A missing create time or lifetime counts as expired.
        if (isNullOrEmpty(this._accessTokenCreateTime)
                || isNullOrEmpty(this._accessTokenExpiresIn)) {
            return false;
        } else {
            // Example: a create time of 1,000,000 ms and expires_in 1800 give a deadline of
            // 1,000,000 + 1,800,000 = 2,800,000 ms, and the token is valid strictly before that.
            // Non-numeric values throw NumberFormatException.
            int expireTime = Integer.parseInt(this._accessTokenExpiresIn);
            long createTime = Long.parseLong(this._accessTokenCreateTime);
            // Convert expire time from seconds to milliseconds
            long expireTimeLong = expireTime * 1000L;
            long currentTime = System.currentTimeMillis();
            if (currentTime < (createTime + expireTimeLong))
                return true;
            else
                return false;
        }
    }

    /**
     * Get a fresh access token using the configured refresh token. This method
     * also sets the new access token in the connector state.
     *
     */
    private void getAccessToken() throws ConnectorException {
        if (this.isDebugEnabled)
            log.debug("Entering getAccessToken()...");
        String oAuthUrl = null;
        CreateResponse response = null;
        // The token path comes from restEndPointMap under oauth_token, and otherwise defaults to
        // /oauth_token.do relative to _url.
        if (isEmpty(this._restEndPointMap) && this.config != null) {
            this._restEndPointMap = (Map<String, String>) this.config
                    .getAttribute(ENDPOINT_MAP);
        }
        if (!isEmpty(this._restEndPointMap)) {
            oAuthUrl = this._restEndPointMap.get(ENDPOINT_OAUTH);
        }
        if (isNullOrEmpty(oAuthUrl))
            oAuthUrl = ENDPOINT_DEFAULT_OAUTH;

        // The create time is taken before the request is sent, so the computed deadline falls
        // slightly earlier than the moment the reply arrives plus its lifetime.
        this._accessTokenCreateTime = Long.toString(System.currentTimeMillis());
        ServiceNowRestClient apiClient = null;
        try {
            // A bare client without credentials or headers is used, since the client id and secret
            // travel in the form body built by createOAuthParams.
            apiClient = new ServiceNowRestClient(new URI(this._url), null,
                    null, null, null, null);
            // During testConnection no pool is attached, and the finally block below skips
            // releasing under the same condition.
            if (apiClient.sessionPool == null && !isTestConnection) {
                apiClient.sessionPool = ServiceNowSessionPool.getInstance(
                        this._url, this.sessionPoolSize, this.sessionRetryCount);
            }
            CreateRequest request = new CreateRequest(oAuthUrl, null);
            List<NameValuePair> oAuthParam = createOAuthParams();
            request.setParams(oAuthParam);
            response = apiClient.createOAuthRequest(request, "");
        } catch (Exception e) {
            // On failure the create time set above is cleared before the error is rethrown as
            // ConnectorException.
            this._accessTokenCreateTime = null;
            if (this.isErrorEnabled)
                log.error("Error while creating access token : " + e.getMessage());
            throw new ConnectorException(e.getMessage());
        } finally {
            if ((apiClient != null) && (apiClient.session != null)
                    && !isTestConnection) {
                apiClient.sessionPool.releaseSession(apiClient.session);
            }
        }
        if (response != null) {
            // The reply must hold token_type, access_token and expires_in. A missing key makes
            // JsonObject.get return null, and the getAsString call on it then throws.
            JsonObject jsonObject = response.getObjectFromRoot();
            this._tokenType = jsonObject.get(OAUTH_TOKEN_TYPE)
                    .getAsString();
            this._accessToken = jsonObject.get(OAUTH_ACCESS_TOKEN)
                    .getAsString();
            this._accessTokenExpiresIn = jsonObject.get("expires_in")
                    .getAsString();
            // Outside testConnection, the new token, its type, lifetime and create time are
            // written to connector state and saved, under the same keys that
            // performOAuthValidation and isValidAccessToken read.
            if (!isTestConnection) {
                this.setConnectorState(OAUTH_TOKEN_TYPE,
                        this._tokenType);
                this.setConnectorState(OAUTH_ACCESS_TOKEN,
                        this._accessToken);
                this.setConnectorState("expires_in",
                        this._accessTokenExpiresIn);
                this.setConnectorState("access_token_create_time",
                        this._accessTokenCreateTime);
                this.saveConnectorState();
                log.info("Saved new Access token and Access Token expiration time = "
                        + this._accessTokenExpiresIn
                        + " into app config. Token Creattion Time = "
                        + this._accessTokenCreateTime);
            }
        }
        if (this.isDebugEnabled) {
            log.debug("Exiting getAccessToken()...");
        }
    }

    /**
     * Test connection with the managed system.
     *
     */
    @Override
    public void testConnection() {
        if (this.isDebugEnabled)
            log.debug("Entering testConnection()...");
        // The flag is set before getConfigParam and cleared in finally, because getAccessToken
        // consults it to skip the pool and the state save.
        this.isTestConnection = true;
        try {
            this.getConfigParam();
            if (!isNullOrEmpty(this._authType)) {
                // Basic is tested by querying sys_user for the configured user name, e.g.
                // sysparm_query=user_name=admin. OAuth2 is tested by fetching a token.
                if (this._authType.equals(AUTH_BASIC)) {
                    RestApi apiClient = this.getRestService();
                    GetRequest request = null;
                    if (apiClient != null) {
                        String url = this.getEndPointUrl(ENDPOINT_SYS_USER);
                        request = new GetRequest(url);
                        request.addParam(URL_SYSPARAM_QUERY, ATTR_USER_NAME
                                + EQUAL + this._username);
                        // The reply body is not inspected. Only an exception from the call fails
                        // the test.
                        apiClient.get(request, "");
                    }
                } else if (this._authType.equals(AUTH_OAUTH2)) {
                    this.getAccessToken();
                }
            }
            if (this.isDebugEnabled)
                log.debug("TestConnection() successful...");
        } catch (Exception e) {
            if (this.isErrorEnabled)
                log.error("Test Connection failed with message : \""
                        + e.getMessage() + "\". Please check the connection details.");
            // Every failure, including a missing setting, surfaces as ConnectorException carrying
            // the cause's message.
            throw new ConnectorException("Test Connection failed with message : \""
                    + e.getMessage()
                    + "\".  Please check the connection details.");
        } finally {
            this.isTestConnection = false;
            if (this.isDebugEnabled)
                log.debug("Exiting testConnection().......");
        }
    }

    @Override
    public Result setPassword(String nativeIdentifier, String newPassword,
            String currentPassword, Date expiration, Map<String, Object> options) {
        // Changes a password by posting an import-set row keyed by the account's sys_id. A row
        // reporting status error fails the call.
        if (this.isDebugEnabled) {
            log.debug("Entering in setPassword for account " + nativeIdentifier);
        }
        Result result = new Result(Result.Status.Committed);
        ServiceNowRestClient restApi = null;
        try {
            String endPoint = null;
            this.getConfigParam();
            // The account must exist by sys_id before the row is posted. checkIfAccountExist
            // raises ObjectNotFoundException otherwise, and the catch below wraps it in
            // ConnectorException.
            this.checkIfAccountExist(nativeIdentifier);
            JsonObject jsonObj = new JsonObject();
            // Eureka rows use u_sys_id, u_password and u_password_needs_reset. The other path uses
            // user_sys_id, password and password_needs_reset.
            if (this._serviceNowVersion
                    .equalsIgnoreCase(SERVICENOW_VERSION_EUREKA)) {
                endPoint = this
                        .getEndPointUrl(ENDPOINT_EUREKA_IMPORTSET_SYS_USER);
                jsonObj.addProperty(ATTR_EUREKA_SYS_UID, nativeIdentifier);
                jsonObj.addProperty("u_password", newPassword);
                // preExpire must hold a Boolean, and its value is sent as the string true or
                // false. Without the option, the reset flag is left out of the row.
                if (options != null && options.containsKey(ATTR_PREEXPIRE)) {
                    if ((Boolean) options.get(ATTR_PREEXPIRE)) {
                        jsonObj.addProperty("u_password_needs_reset", TRUE);
                    } else {
                        jsonObj.addProperty("u_password_needs_reset", FALSE);
                    }
                }
            } else {
                endPoint = this
                        .getEndPointUrl(ENDPOINT_IMPORTSET_SYS_USER);
                jsonObj.addProperty(ATTR_USER_SYS_UID, nativeIdentifier);
                jsonObj.addProperty("password", newPassword);
                if (options != null && options.containsKey(ATTR_PREEXPIRE)) {
                    if ((Boolean) options.get(ATTR_PREEXPIRE)) {
                        jsonObj.addProperty(ATTR_PASSWORD_NEED_RESET, TRUE);
                    } else {
                        jsonObj.addProperty(ATTR_PASSWORD_NEED_RESET, FALSE);
                    }
                }
            }
            if (!isNullOrEmpty(endPoint) && jsonObj != null) {
                CreateRequest createRequest = new CreateRequest(endPoint,
                        jsonObj);
                restApi = (ServiceNowRestClient) this.getRestService();
                // A client without a pool is given the shared pool for _url and the configured
                // size and retry count, so its session can be returned in finally.
                if (restApi.sessionPool == null)
                    restApi.sessionPool = ServiceNowSessionPool.getInstance(
                            this._url, this.sessionPoolSize,
                            this.sessionRetryCount);
                CreateResponse createResponse = restApi.create(createRequest,
                        "");
                if (createResponse != null) {
                    // A reply whose status is error becomes an IOException carrying error_message,
                    // and the catch below turns it into ConnectorException.
                    JsonObject resultObj = this.getJsonObject(createResponse);
                    if (resultObj != null) {
                        JsonElement statusObj = resultObj.get(ATTR_STATUS);
                        if (statusObj != null) {
                            String status = statusObj.getAsString();
                            if (status.equals(ATTR_ERROR)) {
                                if (this.isErrorEnabled)
                                    log.error("Change password failed for account "
                                            + nativeIdentifier
                                            + " with error "
                                            + resultObj.get(ATTR_ERROR_MESSAGE)
                                                    .getAsString());
                                throw new IOException(resultObj.get(
                                        ATTR_ERROR_MESSAGE).getAsString());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (this.isErrorEnabled)
                log.error("Change password failed for account "
                        + nativeIdentifier + " with error " + e.getMessage());
            throw new ConnectorException("Change password failed for account "
                    + nativeIdentifier + " with error " + e.getMessage());
        } finally {
            // Runs on success and failure, so the pooled session is always handed back when one
            // was taken.
            if (restApi != null && restApi.session != null) {
                restApi.sessionPool.releaseSession(restApi.session);
            }
        }
        if (this.isDebugEnabled) {
            log.debug("Exiting from setPassword");
        }
        return result;
    }

    /**
     * Release the apiClient connections
     *
     * @param apiClient
     */
    private void releaseClient(RestApi apiClient) {
        if (this.isDebugEnabled)
            log.debug("Entering releaseClient()...");
        if (apiClient != null) {
            try {
                // Closing also clears the cached client, so the next getRestService call builds a
                // new one. A close failure becomes ConnectorException.
                apiClient.close();
                client = null;
            } catch (IOException e) {
                if (this.isErrorEnabled)
                    log.error("Error occurred while releasing the connection. "
                            + e);
                throw new ConnectorException(
                        "Error occurred while releasing the connection. " + e);
            }
        }
        if (this.isDebugEnabled)
            log.debug("Exiting releaseClient()...");
    }

    /**
     * This method read users/groups from servicenow managed system and return
     * as a map.
     *
     */
    @Override
    public Map<String, Object> read(String id) throws ConnectorException,
            ObjectNotFoundException {
        if (this.isDebugEnabled)
            log.debug("Entering read()....");
        Map<String, Object> objectMap = null;
        ServiceNowRestClient restApi = null;
        JsonObject jsonObject = null;
        try {
            // An empty id returns null without sending any request.
            if (!isNullOrEmpty(id)) {
                this.getConfigParam();
                restApi = (ServiceNowRestClient) this.getRestService();
                if (restApi.sessionPool == null)
                    restApi.sessionPool = ServiceNowSessionPool.getInstance(
                            this._url, this.sessionPoolSize,
                            this.sessionRetryCount);
                // When the id is not a sys_id, accounts fall back to matching user_name and groups
                // to matching name.
                String url = null, name = ATTR_USER_NAME;
                // Object types other than account and group leave url null, and the method returns
                // null.
                if ("account".equals(this.objectType)) {
                    url = this.getEndPointUrl(ENDPOINT_SYS_USER);
                } else if ("group".equals(this.objectType)) {
                    url = this.getEndPointUrl(ENDPOINT_SYS_USER_GROUP);
                    name = ATTR_NAME;
                }
                if (!isNullOrEmpty(url)) {
                    // construct the _ref
                    String ref = this.buildRefString(url, id);
                    // The first lookup is by path, e.g. /table/sys_user/abc, which treats the id
                    // as a sys_id.
                    GetRecordsRequest request = new GetRecordsRequest(ref);
                    request.addParam(URL_SYSPARAM_DISPLAY_VALUE,
                            this._sysparmDisplayValue);
                    restApi = (ServiceNowRestClient) this.getRestService();
                    GetRecordsResponse response = restApi.query(request,
                            "");
                    if (response != null) {
                        JsonObject error = response.getError();
                        if (error != null) {
                            JsonElement message = error.get(ATTR_MESSAGE);
                            // Only the exact not-found message triggers the name search. Any other
                            // error is thrown as ConnectorException.
                            if (message != null && message.getAsString().equals(ATTR_RECORD_NOT_FOUND)) {
                                if (this.isDebugEnabled)
                                    log.debug(this.objectType
                                            + " with sys_id : " + id + " not found. Trying to search using " + name + ".");
                                // The second lookup queries the collection, e.g.
                                // sysparm_query=user_name=jdoe, and takes the first result.
                                request = new GetRecordsRequest(url);
                                request.addParam(URL_SYSPARAM_DISPLAY_VALUE,
                                        this._sysparmDisplayValue);
                                String query = name + EQUAL + id;
                                request.addParam(URL_SYSPARAM_QUERY, query);
                                response = restApi.query(request,
                                        "");
                                if (response != null) {
                                    error = response.getError();
                                    if (error != null) {
                                        message = error.get(ATTR_MESSAGE);
                                        if (message != null
                                                && message.getAsString()
                                                        .equals(ATTR_RECORD_NOT_FOUND)) {
                                            if (this.isErrorEnabled)
                                                log.error(this.objectType + " with " + name + " : " + id + " not found.");
                                            // Not found by sys_id or by name. The
                                            // ObjectNotFoundException passes through the first
                                            // catch below, which rethrows it with the id.
                                            throw new ObjectNotFoundException(id);
                                        } else {
                                            if (this.isErrorEnabled)
                                                log.error("Failed while reading " + this.objectType + " " + id
                                                        + ". " + message
                                                                .getAsString());
                                            throw new ConnectorException(
                                                    "Failed while reading "
                                                            + this.objectType
                                                            + " " + id
                                                            + ". "
                                                            + message
                                                                    .getAsString());
                                        }
                                    }
                                    // Fetch Json object from the array
                                    JsonArray jsonArray = response.getResults();
                                    // get(0) needs at least one element; an empty result array
                                    // would throw IndexOutOfBoundsException, which the generic
                                    // catch reports as ConnectorException.
                                    if (jsonArray != null) {
                                        JsonElement jsonElement = jsonArray
                                                .get(0);
                                        if (jsonElement != null)
                                            jsonObject = jsonElement
                                                    .getAsJsonObject();
                                    }
                                }
                            } else {
                                if (this.isErrorEnabled)
                                    log.error("Failed while reading  " + this.objectType + " " + id + ". " + message.getAsString());
                                throw new ConnectorException("Failed while reading  " + this.objectType + " " + id
                                        + ". " + message.getAsString());
                            }
                        } else {
                            // A hit by sys_id returns a single object rather than an array.
                            jsonObject = response.getResultObject();
                        }
                        if (jsonObject != null) {
                            if ("account".equals(this.objectType)) {
                                // Only attributes named in the account schema are copied, through
                                // parseJsonToMap.
                                objectMap = this.parseJsonToMap(jsonObject, config.getSchema("account"));
                                Object sysIdObj = objectMap.get(ATTR_SYS_ID);
                                if (sysIdObj != null) {
                                    // id becomes the record's sys_id, so the membership lookups
                                    // below work even when the caller passed a user name.
                                    id = objectMap.get(ATTR_SYS_ID).toString();
                                }
                                // get user roles
                                List<String> roleList = this.getUserRole(id);
                                // get user groups
                                List<String> groupList = this.getUserGroup(id);
                                // When a membership list is empty, the roles or groups key is left
                                // out of the map.
                                if (!isEmpty(roleList))
                                    objectMap.put(ATTR_ROLES, roleList);
                                if (!isEmpty(groupList))
                                    objectMap.put(ATTR_GROUPS, groupList);
                            } else if ("group"
                                    .equals(this.objectType)) {
                                objectMap = this.parseJsonToMap(jsonObject, config.getSchema("group"));
                                // Group roles are read only with ManageRolesforGroup set, using
                                // the id as it was passed in.
                                if(_manageRolesForGroups){
                                    List<String> roleList = this.getGroupRole(id);
                                    if(!isEmpty(roleList))
                                        objectMap.put(ATTR_ROLES, roleList);
                                }
                            }
                        }
                    }
                } else {
                    if (this.isDebugEnabled)
                        log.debug("Read operation cann't be performed. Account/Group id is null/empty.");
                }
            }
        } catch (ObjectNotFoundException e) {
            throw new ObjectNotFoundException(id);
        } catch (Exception connEx) {
            if (this.isErrorEnabled)
                log.error("Exception occured during read operation " + connEx.getMessage());
            // Other failures, including ConnectorExceptions raised above, are rewrapped keeping
            // only their message.
            throw new ConnectorException(connEx.getMessage());
        } finally {
            if (restApi != null && restApi.session != null) {
                restApi.sessionPool.releaseSession(restApi.session);
            }
        }
        if (this.isDebugEnabled)
            log.debug("Exiting read()....");
        return objectMap;
    }

    /**
     * Return the user roles based on user id. Errors other than not-found are thrown.
     *
     * @param id
     * @return List of user roles
     */
    private List<String> getUserRole(String id) {
        if (this.isDebugEnabled)
            log.debug("Entering getUserRole()...");
        List<String> roles = null;
        ServiceNowRestClient apiClient = null;
        try {
            // Pages through sys_user_has_role with newOffset, starting at offset 0 and stopping
            // once getOffset returns null.
            Integer newOffset = null;
            do {
                String sysuserRoleUrl = this
                        .getEndPointUrl(ENDPOINT_SYS_USER_HAS_ROLE);
                GetRecordsRequest request = new GetRecordsRequest(sysuserRoleUrl);
                request.addParam(URL_SYSPARAM_FIELDS, ATTR_ROLE_SYS_ID);
                    // With manageInheritedRole the query is user=<id>. Without it the query is
                    // user=<id>^inherited=false, e.g. user=U1^inherited=false.
                    if (this._manageInheritedRole) {
                        request.addParam(URL_SYSPARAM_QUERY, JSON_ATTR_USER + EQUAL
                                + id);
                    } else {
                        request.addParam(URL_SYSPARAM_QUERY, JSON_ATTR_USER
                                + EQUAL + id + AND + ATTR_INHERITED + EQUAL + this._manageInheritedRole);
                    }
                request.addParam(URL_SYSPARAM_LIMIT, this._pageSize.toString());
                request.addParam(URL_SYSPARAM_OFFSET, (newOffset != null) ? newOffset.toString() : "0");
                // A client is fetched for each page, so that under OAuth2 every page carries a
                // current token.
                apiClient = (ServiceNowRestClient) this.getRestService();
                if (apiClient.sessionPool == null)
                    apiClient.sessionPool = ServiceNowSessionPool
                            .getInstance(this._url, this.sessionPoolSize, this.sessionRetryCount);
                GetRecordsResponse response = apiClient.query(request, "");
                // fetch new offset
                newOffset = this.getOffset(response, newOffset);
                // getOffset runs before this error check and throws on any error body, so a
                // not-found reply reaches the catch block instead of this branch.
                if (response != null) {
                    JsonObject error = response.getError();
                    if (error != null) {
                        JsonElement message = error.get(ATTR_MESSAGE);
                        if (message != null
                                && message.getAsString().equals(
                                        ATTR_RECORD_NOT_FOUND)) {
                            if (this.isDebugEnabled)
                                log.debug("No roles attached to user with id [ "
                                        + id + " ]");
                        }
                    } else {
                        // Retrieve result array from the response
                        JsonArray jsonArray = response.getResults();
                        if (jsonArray != null) {
                            for (JsonElement result : jsonArray) {
                                JsonObject roleObj = result.getAsJsonObject();
                                if (roleObj != null) {
                                    // Only role.sys_id is requested through sysparm_fields, so
                                    // each result holds that single key.
                                    String roleId = roleObj.get(ATTR_ROLE_SYS_ID).getAsString();
                                    if (!isNullOrEmpty(roleId)) {
                                        if (roles == null) {
                                            roles = new ArrayList<String>();
                                        }
                                        roles.add(roleId);
                                    }
                                }
                            }
                        }
                    }
                }
            } while (newOffset != null);
            if (this.isDebugEnabled) {
                if (!isEmpty(roles)) {
                    log.debug("User's Roles are : " + roles.toString());
                }
                log.debug("Exiting getUserRole()...");
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                // A message containing No Record found or 404 means no roles: the roles gathered
                // so far, possibly null, are returned.
                if (!e.getMessage().contains(ATTR_RECORD_NOT_FOUND) && !e.getMessage().contains("404")) {
                    if (this.isErrorEnabled)
                        log.error("Exception occured during reading roles for user with ID [ " + id + " ] "
                                + e.getMessage());
                    this.releaseClient(apiClient);
                    throw new ConnectorException("Exception occured during reading roles for user with ID [ " + id + " ] "
                            + e.getMessage());
                } else {
                    String msg = "No roles attached to user with id [ " + id
                            + " ]";
                    if (this.isDebugEnabled)
                        log.debug(msg);
                }
            }
            // The client is closed on the no-roles path as well, which also clears the cached
            // client.
            this.releaseClient(apiClient);
        } finally {
            if (apiClient != null && apiClient.session != null) {
                apiClient.sessionPool.releaseSession(apiClient.session);
            }
        }
        return roles;
    }

    /**
     * Return user groups based on user id.
     *
     * @param id
     * @return List of user groups
     */
    private List<String> getUserGroup(String id) {
        if (this.isDebugEnabled)
            log.debug("Entering getUserGroup()...");
        ServiceNowRestClient apiClient = null;
        List<String> groups = null;
        try {
            Integer newOffset = null;
            do {
                String sysUserGroupUrl = this
                        .getEndPointUrl(ENDPOINT_SYS_USER_HAS_GROUP);
                GetRecordsRequest request = new GetRecordsRequest(sysUserGroupUrl);
                request.addParam(URL_SYSPARAM_FIELDS, ATTR_GROUP_SYS_ID);
                // Queries sys_user_grmember with user=<id>, paging like getUserRole, and collects
                // group.sys_id from each row.
                request.addParam(URL_SYSPARAM_QUERY, "user=" + id);
                request.addParam(URL_SYSPARAM_LIMIT, this._pageSize.toString());
                request.addParam(URL_SYSPARAM_OFFSET, (newOffset != null) ? newOffset.toString() : "0");
                apiClient = (ServiceNowRestClient) this.getRestService();
                if (apiClient.sessionPool == null)
                    apiClient.sessionPool = ServiceNowSessionPool
                            .getInstance(this._url, this.sessionPoolSize, this.sessionRetryCount);
                GetRecordsResponse response = apiClient.query(request, "");
                // fetch new offset
                newOffset = this.getOffset(response, newOffset);
                // Retrieve result array from the response
                if (response != null) {
                    // As in getUserRole, an error body makes getOffset throw first, so a not-found
                    // reply ends in the catch with the groups gathered so far.
                    JsonObject error = response.getError();
                    if (error != null) {
                        JsonElement message = error.get(ATTR_MESSAGE);
                        if (message != null
                                && message.getAsString().equals(
                                        ATTR_RECORD_NOT_FOUND)) {
                            if (this.isDebugEnabled)
                                log.debug("No groups attached to user with id [ "
                                        + id + " ]");
                        }
                    } else {
                        // Retrieve result array from the response
                        JsonArray jsonArray = response.getResults();
                        if (jsonArray != null) {
                            for (JsonElement result : jsonArray) {
                                JsonObject groupObj = result.getAsJsonObject();
                                if (groupObj != null) {
                                    String groupId = groupObj.get(
                                            ATTR_GROUP_SYS_ID).getAsString();
                                    if (!isNullOrEmpty(groupId)) {
                                        if (groups == null)
                                            groups = new ArrayList<String>();
                                        groups.add(groupId);
                                    }
                                }
                            }
                        }
                    }
                }
            } while (newOffset != null);
            if (this.isDebugEnabled) {
                if (!isEmpty(groups)) {
                    log.debug("User's Groups are : " + groups.toString());
                }
                log.debug("Exiting getUserGroup()...");
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                // Errors other than not-found or 404 close the client and are rethrown as
                // ConnectorException.
                if (!e.getMessage().contains(ATTR_RECORD_NOT_FOUND) && !e.getMessage().contains("404")) {
                    if (this.isErrorEnabled)
                        log.error("Exception occured during reading groups for user with ID [ " + id + " ] "
                                + e.getMessage());
                    this.releaseClient(apiClient);
                    throw new ConnectorException("Exception occured during reading groups for user with ID [ " + id + " ] "
                            + e.getMessage());
                } else {
                    String msg = "No groups attached to user with id [ " + id + " ]";
                    if (this.isDebugEnabled)
                        log.debug(msg);
                }
            }
            this.releaseClient(apiClient);
        } finally {
            if (apiClient != null && apiClient.session != null) {
                apiClient.sessionPool.releaseSession(apiClient.session);
            }
        }
        return groups;
    }

    /**
     * Return group roles based on group id.
     *
     * @param groupId
     * @return List of group's role
     */
    private List<String> getGroupRole(String groupId) {
        if (this.isDebugEnabled)
            log.debug("Entering getGroupRole()...");
        List<String> roles = null;
        ServiceNowRestClient apiClient = null;
        try {
            Integer newOffset = null;
            do {
                String sysuserRoleUrl = this.getEndPointUrl(ENDPOINT_SYS_GROUP_HAS_ROLE);
                GetRecordsRequest request = new GetRecordsRequest(sysuserRoleUrl);
                request.addParam(URL_SYSPARAM_FIELDS, ATTR_ROLE_SYS_ID);
                // The query is group=<id>^granted_by=null, because Java string concatenation turns
                // the null into the text null, e.g. group=G1^granted_by=null.
                request.addParam(URL_SYSPARAM_QUERY,
                        JSON_ATTR_GROUP + EQUAL + groupId + AND + ATTR_GRANTED_BY + EQUAL
                        + null);
                request.addParam(URL_SYSPARAM_LIMIT, this._pageSize.toString());
                request.addParam(URL_SYSPARAM_OFFSET, (newOffset != null) ? newOffset.toString() : "0");
                apiClient = (ServiceNowRestClient) this.getRestService();
                if (apiClient.sessionPool == null)
                    apiClient.sessionPool = ServiceNowSessionPool
                            .getInstance(this._url, this.sessionPoolSize, this.sessionRetryCount);
                GetRecordsResponse response = apiClient.query(request, "");
                // fetch new offset
                newOffset = this.getOffset(response, newOffset);
                // A not-found reply reaches the catch through getOffset and yields the roles
                // collected so far.
                if (response != null) {
                    JsonObject error = response.getError();
                    if (error != null) {
                        JsonElement message = error.get(ATTR_MESSAGE);
                        if (message != null
                                && message.getAsString().equals(
                                        ATTR_RECORD_NOT_FOUND)) {
                            if (this.isDebugEnabled)
                                log.debug("No roles attached to group with id [ "
                                        + groupId + " ]");
                        }
                    } else {
                        // Retrieve result array from the response
                        JsonArray jsonArray = response.getResults();
                        if (jsonArray != null) {
                            for (JsonElement result : jsonArray) {
                                JsonObject roleObj = result.getAsJsonObject();
                                if (roleObj != null) {
                                    String roleId = roleObj.get(
                                            ATTR_ROLE_SYS_ID).getAsString();
                                    if (!isNullOrEmpty(roleId)) {
                                        if (roles == null) {
                                            roles = new ArrayList<String>();
                                        }
                                        roles.add(roleId);
                                    }
                                }
                            }
                        }
                    }
                }
            } while (newOffset != null);
            if (this.isDebugEnabled) {
                if (!isEmpty(roles)) {
                    log.debug("Group's Roles are : " + roles.toString());
                }
                log.debug("Exiting getGroupRole()...");
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                // Only errors other than not-found or 404 fail the read. A not-found result
                // returns the list as it stands, possibly null.
                if (!e.getMessage().contains(ATTR_RECORD_NOT_FOUND) && !e.getMessage().contains("404")) {
                    if (this.isErrorEnabled)
                        log.error("Exception occured during reading roles for group with ID [ " + groupId + " ] "
                                + e.getMessage());
                    this.releaseClient(apiClient);
                    throw new ConnectorException("Exception occured during reading roles for group with ID [ " + groupId + " ] "
                            + e.getMessage());
                } else {
                    String msg = "No roles attached to group with id [ " + groupId + " ]";
                    if (this.isDebugEnabled)
                        log.debug(msg);
                }
            }
            this.releaseClient(apiClient);
        } finally {
            if (apiClient != null && apiClient.session != null) {
                apiClient.sessionPool.releaseSession(apiClient.session);
            }
        }
        return roles;
    }

    /**
     * Pass-Through Authentication
     *
     */
    @Override
    public Map<String, Object> authenticate(String identity, String password)
            throws ConnectorException, ObjectNotFoundException {
        if (this.isDebugEnabled)
            log.debug("Entering authenticate()...");
        String userName = null;
        Map<String, Object> resultMap = null;
        // Both identity and password must be non-empty; otherwise ConnectorException is thrown
        // without any request.
        if (!isNullOrEmpty(identity) && !isNullOrEmpty(password)) {
            ServiceNowRestClient apiClient = null;
            try {
                this.getConfigParam();
                // Step one treats the identity as a sys_id and fetches only its user_name, using
                // the configured credentials.
                String url = this.getEndPointUrl(ENDPOINT_SYS_USER);
                apiClient = (ServiceNowRestClient) this.getRestService();
                String ref = this.buildRefString(url, identity);
                GetRecordsRequest request = new GetRecordsRequest(ref);
                request.addParam(URL_SYSPARAM_FIELDS, ATTR_USER_NAME);
                if (apiClient.sessionPool == null) {
                    apiClient.sessionPool = ServiceNowSessionPool.getInstance(this._url, this.sessionPoolSize,
                            this.sessionRetryCount);
                }
                GetRecordsResponse response = apiClient.query(request, "");
                if (response != null) {
                    JsonObject jsonObject = response.getResultObject();
                    if (jsonObject != null) {
                        JsonElement userNameObj = jsonObject.get(ATTR_USER_NAME);
                        if (userNameObj != null) {
                            userName = userNameObj.getAsString();
                        }
                    }

                }

            } catch (Exception e) {
                if (this.isErrorEnabled)
                    log.error("Exception while retrieving user details ["
                            + identity + "] with error message "
                            + e.getMessage());
                throw new ConnectorException(
                        "Exception while retrieving user details [" + identity
                                + "] with error message " + e.getMessage());
            } finally {
                if (apiClient != null && apiClient.session != null) {
                    apiClient.sessionPool.releaseSession(apiClient.session);
                }
                // Closing here clears the cached client, so step two cannot reuse the client built
                // with the configured credentials.
                this.releaseClient(apiClient);
            }
            if (!isNullOrEmpty(userName)) {
                // Step two switches to Basic with the end user's name and password and queries
                // sys_user as that user. The login succeeds only if the call returns a record.
                String configuredAuthType = this._authType;
                try {
                    this._username = userName;
                    this._password = password;
                    this._authType = AUTH_BASIC;
                    String sysUser = this.getEndPointUrl(ENDPOINT_SYS_USER);
                    GetRecordsRequest validateRequest = new GetRecordsRequest(sysUser);
                    validateRequest.addParam(URL_SYSPARAM_QUERY, ATTR_USER_NAME + EQUAL + this._username);
                    validateRequest.addParam(URL_SYSPARAM_DISPLAY_VALUE, TRUE);
                    apiClient = (ServiceNowRestClient) this.getRestService();
                    if (apiClient.sessionPool == null) {
                        apiClient.sessionPool = ServiceNowSessionPool.getInstance(this._url, this.sessionPoolSize,
                                this.sessionRetryCount);
                    }
                    GetRecordsResponse response = apiClient.query(validateRequest, "");
                    if (response != null) {
                        JsonObject error = response.getError();
                        if (error != null) {
                            JsonElement message = error.get(ATTR_MESSAGE);
                            if (message != null && message.getAsString().equals(ATTR_RECORD_NOT_FOUND)) {
                                if (this.isErrorEnabled)
                                    log.error("User not found with id  [ " + identity + " ] ");
                                // Not-found becomes ObjectNotFoundException, but the surrounding
                                // catch rewraps it as ConnectorException.
                                throw new ObjectNotFoundException(identity);
                            } else {
                                throw new ConnectorException("Authentication of user [ " + identity + "] is failed ");
                            }
                        } else {
                            // Retrieve result array from the response
                            JsonArray jsonArray = response.getResults();
                            if (jsonArray != null) {
                                for (JsonElement result : jsonArray) {
                                    JsonObject jsonObject = result.getAsJsonObject();
                                    // If several records match, the last one parsed becomes the
                                    // result.
                                    resultMap = this.parseJsonToMap(jsonObject, config.getSchema("account"));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    if (this.isErrorEnabled)
                        log.error("Authentication of user [ " + identity + "] is failed with error message : "
                                + e.getMessage());
                    throw new ConnectorException("Authentication of user [ " + identity
                            + " ] is failed with error message : " + e.getMessage());
                } finally {
                    if (apiClient != null && apiClient.session != null) {
                        apiClient.sessionPool.releaseSession(apiClient.session);
                    }
                    // Only _authType is put back here. _username and _password are reloaded by
                    // getConfigParam when the configured type is Basic.
                    this._authType = configuredAuthType;
                    this.releaseClient(apiClient);
                }
                // No record returned under the user's credentials counts as a failed login.
                if (isEmpty(resultMap)) {
                    throw new ConnectorException("Exception while authenticating user " + identity);
                }
            } else {
                // No user_name was found for the identity, so the login fails without trying the
                // password.
                if (this.isErrorEnabled)
                    log.error("Authentication of user [ " + identity + " ] is failed ");
                throw new ConnectorException("Authentication of user [ " + identity + " ] is failed ");
            }
        } else {
            throw new ConnectorException(" Username/Password is null ");
        }
        if (this.isDebugEnabled)
            log.debug("Exiting authenticate()...");
        return resultMap;
    }

    /**
     * This method creates users/groups on ServiceNow managed system .
     *
     *
     */
    @Override
    public Result create(String nativeIdentifier, List<Item> items)
            throws ConnectorException, ObjectAlreadyExistsException {
        if (this.isDebugEnabled)
            log.debug("Entering create()...............");
        Result result = new Result(Result.Status.Committed);
        Map<String, Object> attrMap = new HashMap<String, Object>();
        try {
            this.getConfigParam();
            List<String> groupList = null;
            List<String> roleList = null;
            // Items are sorted: email is validated, *password* becomes password, groups and roles
            // are collected for later assignment, and everything else goes into the import row.
            for (Item item : items) {
                String name = item.getName();
                Object value = item.getValue();
                // Items with null values are skipped entirely.
                if (value != null) {
                    if (name.equals(ATTR_EMAIL)) {
                        if (!this.isValidEmail(value.toString())) {
                            if (this.isErrorEnabled)
                                log.error("Email is not valid.");
                            throw new Exception("Email is not valid.");
                        }
                        attrMap.put(name, value);
                    } else if (name.equals(ATTR_USER_PASSWORD)) {
                        attrMap.put("password", value);
                    } else if (name.equalsIgnoreCase(ATTR_GROUPS)) {
                        // A String value appends to the list, while a List value replaces it. For
                        // example, groups G1 followed by [G2, G3] leaves [G2, G3].
                        if (value instanceof String) {
                            if (isEmpty(groupList))
                                groupList = new ArrayList<String>();
                            groupList.add(value.toString());
                        } else if (value instanceof List) {
                            groupList = new ArrayList<String>(
                                    (List<String>) value);
                        }
                    } else if (name.equalsIgnoreCase(ATTR_ROLES)) {
                        if (value instanceof String) {
                            if (isEmpty(roleList))
                                roleList = new ArrayList<String>();
                            roleList.add(value.toString());
                        } else if (value instanceof List) {
                            roleList = new ArrayList<String>(
                                    (List<String>) value);
                        }
                    } else {
                        attrMap.put(name, value);
                    }
                }
            }
            // Under Eureka every key gains the u_ prefix, e.g. email becomes u_email.
            JsonObject jsonObj = this.prepareJSONfromMap(attrMap);
            String endPoint = null;
            if ("account".equals(this.objectType)) {
                if (this._serviceNowVersion.equalsIgnoreCase(SERVICENOW_VERSION_EUREKA)) {
                    // Account and group rows carry ATTR_SYS_UID_VALUE in the identifier field
                    // here. update puts the real sys_id in the same field.
                    jsonObj.addProperty(ATTR_EUREKA_SYS_UID, ATTR_SYS_UID_VALUE);
                    endPoint = this.getEndPointUrl(ENDPOINT_EUREKA_IMPORTSET_SYS_USER);
                } else {
                    jsonObj.addProperty(ATTR_USER_SYS_UID, ATTR_SYS_UID_VALUE);
                    endPoint = this.getEndPointUrl(ENDPOINT_IMPORTSET_SYS_USER);
                }
            } else if ("group".equals(this.objectType)) {
                if (this._serviceNowVersion.equals(SERVICENOW_VERSION_EUREKA)) {
                    jsonObj.addProperty(ATTR_EUREKA_SYS_UID, ATTR_SYS_UID_VALUE);
                    endPoint = this
                            .getEndPointUrl(ENDPOINT_EUREKA_IMPORTSET_SYS_USER_GROUP);
                } else {
                    jsonObj.addProperty(ATTR_GROUP_SYS_UID, ATTR_SYS_UID_VALUE);
                    endPoint = this.getEndPointUrl(ENDPOINT_IMPORTSET_SYS_USER_GROUP);
                }
            }
            // lets make a create request
            if (!isNullOrEmpty(endPoint)) {
                // executeRequest returns the new record's sys_id for an inserted or updated status
                // and null otherwise. On null nothing more is done, and the result carries no
                // object.
                String response = this.executeRequest(endPoint, jsonObj);
                if (!isNullOrEmpty(response)) {
                    // In Create request Assign group/roles
                    if ("account".equals(this.objectType)) {
                        // Memberships are added one request each, after the record exists, using
                        // the returned sys_id.
                        if (!isEmpty(groupList)) {
                            for (String group : groupList) {
                                if (!isNullOrEmpty(group))
                                    this.addGroupOnUser(response, group);
                            }
                        }
                        if (!isEmpty(roleList)) {
                            for (String role : roleList) {
                                if (!isNullOrEmpty(role))
                                    this.addRoleOnUser(response, role);
                            }
                        }
                    } else if ("group".equals(this.objectType)) {
                        // Group roles are assigned only with ManageRolesforGroup set. Without it,
                        // collected roles and any groups values are dropped for group objects.
                        if(this._manageRolesForGroups){
                            // In Create request Assign roles
                            if (!isEmpty(roleList)) {
                                for (String role : roleList){
                                    if (!isNullOrEmpty(role))
                                        this.addRoleOnGroup(response, role);
                                }
                            }
                        }
                    }
                    // The object is read back so that the result reflects what was stored,
                    // including memberships.
                    Map<String, Object> resultMap = this.read(response);
                    if (resultMap != null) {
                        result.setObject(resultMap);
                    }
                }
            }
        } catch (Exception e) {
            if (this.isErrorEnabled)
                log.error("Create " + this.objectType
                        + " failed  with error message : " + e.getMessage());
            // resourceNotFound only logs at debug level. The exception is rethrown in every case.
            resourceNotFound(e);
            throw new ConnectorException("Create " + this.objectType
                    + " failed  with error message : " + e.getMessage());
        }
        if (this.isDebugEnabled)
            log.debug("Exiting create().......");
        return result;
    }

    /**
     * Adding group to the Managed System User
     *
     * @param sysId
     * @param groupId
     */
    public void addGroupOnUser(String sysId, String groupId) {
        if (this.isDebugEnabled)
            log.debug("Entering addGroupOnUser()... Adding group : " + groupId
                    + " to user: " + sysId);
        try {
            JsonObject jsonObj = new JsonObject();
            // Config is reloaded here, so the version checked below is current even when this
            // public method is called directly.
            this.getConfigParam();
            String endPoint = null;
            // Eureka rows use u_user and u_group, and other rows use user and group, each holding
            // the identifiers passed in.
            if (this._serviceNowVersion
                    .equalsIgnoreCase(SERVICENOW_VERSION_EUREKA)) {
                endPoint = this
                        .getEndPointUrl(ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_GROUP);
                jsonObj.addProperty(JSON_ATTR_EUREKA_USER, sysId);
                jsonObj.addProperty(JSON_ATTR_EUREKA_GROUP, groupId);
            } else {
                endPoint = this
                        .getEndPointUrl(ENDPOINT_IMPORTSET_SYS_USER_HAS_GROUP);
                jsonObj.addProperty(JSON_ATTR_USER, sysId);
                jsonObj.addProperty(JSON_ATTR_GROUP, groupId);
            }
            if (!isNullOrEmpty(endPoint)){
                // The returned sys_id is discarded, but an error status still throws from
                // executeRequest.
                this.executeRequest(endPoint, jsonObj);
            }
            if (this.isDebugEnabled) {
                log.debug("Group assigned succesfully to user. Exiting addGroupOnUser()...");
            }
        } catch (Exception e) {
            if(this.isErrorEnabled){
                log.error("Add group failed for user " + sysId + " and group "
                    + groupId + " with error message " + e.getMessage());
            }
            resourceNotFound(e);
            throw new ConnectorException("Add group failed for user " + sysId
                    + " and group " + groupId + " with error message "
                    + e.getMessage());
        }
    }

    /**
     * Adding role to Managed System user
     *
     * @param sysId
     * @param roleId
     */
    private void addRoleOnUser(String sysId, String roleId) {
        if (this.isDebugEnabled)
            log.debug("Entering addRoleOnUser()... Adding role : " + roleId
                    + " to user: " + sysId);
        try {
            JsonObject jsonObj = new JsonObject();
            this.getConfigParam();
            String endPoint = null;
            // Same shape as addGroupOnUser: a user and role pair is posted to the user-role import
            // table, with u_ prefixed fields under Eureka.
            if (this._serviceNowVersion
                    .equalsIgnoreCase(SERVICENOW_VERSION_EUREKA)) {
                endPoint = this
                        .getEndPointUrl(ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_ROLE);
                jsonObj.addProperty(JSON_ATTR_EUREKA_USER, sysId);
                jsonObj.addProperty(JSON_ATTR_EUREKA_ROLE, roleId);
            } else {
                endPoint = this
                        .getEndPointUrl(ENDPOINT_IMPORTSET_SYS_USER_HAS_ROLE);
                jsonObj.addProperty(JSON_ATTR_USER, sysId);
                jsonObj.addProperty(JSON_ATTR_ROLE, roleId);
            }
            if (!isNullOrEmpty(endPoint)){
                this.executeRequest(endPoint, jsonObj);
            }
        } catch (Exception e) {
            if(this.isErrorEnabled){
                log.error("Add role failed for user " + sysId + " with role "
                    + roleId + " with error message " + e.getMessage());
            }
            resourceNotFound(e);
            throw new ConnectorException("Add role failed for user " + sysId
                    + " with role " + roleId + " with error message "
                    + e.getMessage());
        }
        if (this.isDebugEnabled)
            log.debug("Role assigned succesfully to user. Exiting addRoleOnUser()...");
    }

    /**
     * Adding role to Managed System group
     *
     * @param groupId
     * @param roleId
     */
    private void addRoleOnGroup(String groupId, String roleId) {
        if (this.isDebugEnabled)
            log.debug("Entering addRoleOnGroup(). Adding role : " + roleId
                    + " to group : " + groupId);
        try {
            String endPoint = null;
            JsonObject jsonObj = new JsonObject();
            // Relies on _serviceNowVersion already loaded by the caller, since config is not
            // reloaded here.
            if(this._serviceNowVersion.equals(SERVICENOW_VERSION_EUREKA)){
                jsonObj.addProperty(JSON_ATTR_EUREKA_GROUP, groupId);
                jsonObj.addProperty(JSON_ATTR_EUREKA_ROLE, roleId);
                endPoint = this
                    .getEndPointUrl(ENDPOINT_EUREKA_IMPORTSET_SYS_GROUP_HAS_ROLE);
            } else {
                jsonObj.addProperty(JSON_ATTR_GROUP, groupId);
                jsonObj.addProperty(JSON_ATTR_ROLE, roleId);
                endPoint = this
                    .getEndPointUrl(ENDPOINT_IMPORTSET_SYS_GROUP_HAS_ROLE);
            }
            if (!isNullOrEmpty(endPoint)) {
                this.executeRequest(endPoint, jsonObj);
            }
            if(this.isDebugEnabled){
                log.debug("Role assigned succesfully to group. Exiting addRoleOnGroup()...");
            }
        } catch (Exception e) {
            if(this.isErrorEnabled){
                log.error("Add role failed for group " + groupId + " with role "
                    + roleId + " with error message " + e.getMessage());
            }
            resourceNotFound(e);
            throw new ConnectorException("Add role failed for group " + groupId
                    + " with role " + roleId + " with error message "
                    + e.getMessage());
        }
    }

    /**
     * This method update users/groups on ServiceNow managed system.
     *
     */
    @Override
    public Result update(String nativeIdentifier, List<Item> items)
            throws ConnectorException {
        if (this.isDebugEnabled)
            log.debug("Entering update()...");
        Result result = new Result(Result.Status.Committed);
        Map<String, Object> attrMap = new HashMap<String, Object>();
        List<String> existingRole = null, existingGroup = null;
        try {
            this.getConfigParam();
            // The current object is read first, and its roles and groups lists drive every
            // membership diff below. An unknown id raises ObjectNotFoundException, which the catch
            // below wraps.
            Map<String, Object> identifierMap = this.read(nativeIdentifier);
            if (isEmpty(identifierMap)) {
                if (this.isErrorEnabled)
                    log.error(this.objectType + " with id " + "[ " + nativeIdentifier + " ] is not present");
                throw new ObjectNotFoundException(nativeIdentifier);
            }
            // Both lists come from read and are null when the object has none.
            existingRole = (List<String>) identifierMap.get(ATTR_ROLES);
            existingGroup = (List<String>) identifierMap.get(ATTR_GROUPS);
            for (Item item : items) {
                String name = item.getName();
                Object value = item.getValue();
                // Email is validated for every operation before the switch. A null value skips the
                // check.
                if(name.equals(ATTR_EMAIL)){
                    if(value != null){
                        if(!this.isValidEmail(value.toString())){
                            if (this.isErrorEnabled)
                                log.error("Email is not valid.");
                            throw new Exception("Email is not valid.");
                        }
                    }
                }
                Item.Operation op = item.getOperation();
                switch (op) {
                // Add posts only memberships not already present, e.g. existing [G1] and Add [G1,
                // G2] adds only G2.
                case Add:
                    if (value != null) {
                        if (name.equalsIgnoreCase(ATTR_GROUPS)) {
                            if (value instanceof String && !isNullOrEmpty(value.toString())) {
                                String groupValue = value.toString();
                                if (isEmpty(existingGroup) || !existingGroup.contains(groupValue)) {
                                    this.addGroupOnUser(nativeIdentifier, groupValue);
                                }
                            } else if (value instanceof List) {
                                List<String> groupList = new ArrayList<String>((List<String>) value);
                                for (String group : groupList) {
                                    if (!isNullOrEmpty(group) && (isEmpty(existingGroup) || !existingGroup.contains(group))) {
                                        this.addGroupOnUser(nativeIdentifier, group);
                                    }
                                }
                            }
                        } else if (name.equalsIgnoreCase(ATTR_ROLES)) {
                            if (value instanceof String && !isNullOrEmpty(value.toString())) {
                                String roleValue = value.toString();
                                if (isEmpty(existingRole) || !existingRole.contains(roleValue)) {
                                    // addRoleOnObject picks the group or user role table from the
                                    // object type.
                                    this.addRoleOnObject(nativeIdentifier, roleValue);
                                }
                            } else if (value instanceof List) {
                                List<String> roleList = new ArrayList<String>((List<String>) value);
                                for (String role : roleList) {
                                    if (!isNullOrEmpty(role) && (isEmpty(existingRole) || !existingRole.contains(role))) {
                                        this.addRoleOnObject(nativeIdentifier, role);
                                    }
                                }
                            }
                        } else {
                            // Other attributes are queued for the single import row sent after the
                            // loop.
                            if (name.equals(ATTR_USER_PASSWORD)) {
                                attrMap.put("password", value);
                            } else
                                attrMap.put(name, value);
                        }
                    }
                    break;
                // Remove acts only on memberships present, e.g. existing [G1] and Remove [G1, G2]
                // removes only G1. Other attributes are queued with the value given.
                case Remove:
                    if (value != null) {
                        if (name.equalsIgnoreCase(ATTR_GROUPS)) {
                            if (value instanceof String) {
                                if (!isEmpty(existingGroup)
                                        && existingGroup.contains(value))
                                    this.removeGroupFromUser(nativeIdentifier, value.toString());
                            } else if (value instanceof List) {
                                List<String> groupList = new ArrayList<String>(
                                        (List<String>) value);
                                for (String group : groupList) {
                                    if (!isNullOrEmpty(group) && !isEmpty(existingGroup) && (existingGroup.contains(group))) {
                                        this.removeGroupFromUser(nativeIdentifier, group);
                                    }
                                }
                            }
                        } else if (name.equalsIgnoreCase(ATTR_ROLES)) {
                            if (value instanceof String) {
                                if (!isEmpty(existingRole)
                                        && existingRole.contains(value))
                                    this.removeRoleFromObject(nativeIdentifier, value.toString());
                            } else if (value instanceof List) {
                                List<String> roleList = new ArrayList<String>((List<String>) value);
                                for (String role : roleList) {
                                    if (!isNullOrEmpty(role) && !isEmpty(existingRole) && (existingRole.contains(role))) {
                                        this.removeRoleFromObject(nativeIdentifier, role);
                                    }
                                }
                            }
                        } else
                            attrMap.put(name, value);
                    }
                    break;
                // Set replaces memberships: first it removes what is not in the new value, then it
                // adds what is new.
                case Set:
                    if ("account".equals(this.objectType)) {
                        if (!isNullOrEmpty(name)) {
                            if (name.equalsIgnoreCase(ATTR_GROUPS)) {
                                if (value != null) {
                                    if (value instanceof String) {
                                        // A single String keeps only that group: every other
                                        // existing group is removed, then the group is added if it
                                        // was missing.
                                        String groupValue = value.toString();
                                        // check if there is group
                                        if (!isEmpty(existingGroup)) {
                                            // check if group item is not equal remove the group
                                            for (String removableGroup : existingGroup) {
                                                if (!isNullOrEmpty(removableGroup) && !removableGroup.equals(groupValue)) {
                                                    this.removeGroupFromUser(nativeIdentifier, removableGroup);
                                                }
                                            }
                                        }
                                        if (isEmpty(existingGroup) || !existingGroup.contains(groupValue)) {
                                            this.addGroupOnUser(nativeIdentifier, groupValue);
                                        }
                                    } else if (value instanceof List) {
                                        // Example: existing [A, B] and Set [B, C] remove A and add
                                        // C, leaving B untouched.
                                        List<String> groupList = new ArrayList<String>((List<String>) value);
                                        List<String> removeGroupItem = new ArrayList<String>();
                                        if (!isEmpty(existingGroup)) {
                                            removeGroupItem.addAll(existingGroup);
                                            removeGroupItem.removeAll(groupList);
                                            // remove group item that is not listed in update
                                            for (String removableGroup : removeGroupItem) {
                                                if (!isNullOrEmpty(removableGroup)) {
                                                    this.removeGroupFromUser(nativeIdentifier, removableGroup);
                                                }
                                            }
                                        }
                                        for (String group : groupList) {
                                            if (!isNullOrEmpty(group) && (isEmpty(existingGroup) || !existingGroup.contains(group))) {
                                                this.addGroupOnUser(nativeIdentifier, group);
                                            }
                                        }
                                    }
                                }
                            } else if (name.equalsIgnoreCase(ATTR_ROLES)) {
                                // Roles follow the same pattern through the user-role helpers,
                                // since this branch handles accounts only.
                                if (value != null) {
                                    if (value instanceof String) {
                                        String roleValue = value.toString();
                                        if (!isEmpty(existingRole)) {
                                            for (String removableRole : existingRole) {
                                                if (!isNullOrEmpty(removableRole) && !removableRole.equals(roleValue)) {
                                                    this.removeRoleFromUser(nativeIdentifier, removableRole);
                                                }
                                            }
                                        }
                                        if (isEmpty(existingRole) || !existingRole.contains(roleValue)) {
                                            this.addRoleOnUser(nativeIdentifier, roleValue);
                                        }
                                    } else if (value instanceof List) {
                                        List<String> roleList = new ArrayList<String>((List<String>) value);
                                        List<String> removeRoleItem = new ArrayList<String>();
                                        if (!isEmpty(existingRole)) {
                                            removeRoleItem.addAll(existingRole);
                                            removeRoleItem.removeAll(roleList);
                                            for (String removableRole : removeRoleItem) {
                                                if (!isNullOrEmpty(removableRole)) {
                                                    this.removeRoleFromUser(nativeIdentifier, removableRole);
                                                }
                                            }
                                        }
                                        for (String role : roleList) {
                                            if (!isNullOrEmpty(role) && (isEmpty(existingRole) || !existingRole.contains(role))) {
                                                this.addRoleOnUser(nativeIdentifier, role);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A null password is skipped rather than sent.
                                if (name.equals(ATTR_USER_PASSWORD)) {
                                    if (value != null) {
                                        attrMap.put("password", value);
                                    }
                                } else {
                                    if (value != null) {
                                        attrMap.put(name, value);
                                    } else {
                                        // A null value is sent as a single space, because
                                        // prepareJSONfromMap would drop a null entry.
                                        attrMap.put(name, " ");
                                    }
                                }
                            }
                        }
                    } else if ("group".equals(this.objectType)) {
                        // Group roles are diffed against a fresh getGroupRole read, not against
                        // the read at the top of update.
                        if(name.equalsIgnoreCase(ATTR_ROLES) && this._manageRolesForGroups){
                            List<String> grpRoles = this.getGroupRole(nativeIdentifier);
                            if(value != null || !isEmpty(grpRoles)){
                                List<String> updateGrpRole = new ArrayList<String>();
                                if(value instanceof String){
                                    String role = value.toString();
                                    if(!isNullOrEmpty(role)){
                                        updateGrpRole.add(role);
                                    }
                                }
                                else if(value instanceof List) {
                                    // A List value is used as given, without a copy.
                                    updateGrpRole = (List<String>) value;
                                }
                                // removeGrpRole is the current roles minus the requested ones, and
                                // addGrpRole is the requested roles minus the current ones.
                                List<String> removeGrpRole = null;
                                if(!isEmpty(grpRoles)){
                                    removeGrpRole = new ArrayList<String>(grpRoles);
                                    if(!isEmpty(updateGrpRole)) {
                                        removeGrpRole.removeAll(updateGrpRole);
                                    }
                                }
                                List<String> addGrpRole = null;
                                if(!isEmpty(updateGrpRole)){
                                    addGrpRole = new ArrayList<String>(updateGrpRole);
                                    if(!isEmpty(grpRoles)){
                                        addGrpRole.removeAll(grpRoles);
                                    }
                                }
                                // Both diffs empty with unequal lists, e.g. current [R1, R2] and
                                // requested [R2, R1], re-adds every requested role.
                                if(isEmpty(removeGrpRole) && isEmpty(addGrpRole) && !grpRoles.equals(updateGrpRole)){
                                    for(String role : updateGrpRole){
                                        if(!isNullOrEmpty(role)){
                                            this.addRoleOnGroup(nativeIdentifier, role);
                                        }
                                    }
                                } else {
                                    if(!isEmpty(removeGrpRole)){
                                        for(String role : removeGrpRole){
                                            if(!isNullOrEmpty(role)){
                                                this.removeRoleFromGroup(nativeIdentifier, role);
                                            }
                                        }
                                    }
                                    if(!isEmpty(addGrpRole)){
                                        for(String role : addGrpRole){
                                            if(!isNullOrEmpty(role)){
                                                this.addRoleOnGroup(nativeIdentifier, role);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Set with a null value on a group that has no roles is treated as
                                // an error.
                                if (this.isErrorEnabled)
                                    log.error("No roles attached to group [ " + nativeIdentifier + " ]");
                                throw new Exception("No roles attached to group [ " + nativeIdentifier + " ]");
                            }
                        } else {
                            // Other group attributes follow the account rule: a null value is sent
                            // as a single space.
                            if(name != null){
                                if(value != null){
                                    attrMap.put(name, value);
                                } else {
                                    attrMap.put(name, " ");
                                }
                            }
                        }
                    }
                    break;
                default:
                    // An unknown operation aborts the update after any membership changes already
                    // posted for earlier items.
                    throw new IllegalArgumentException("Unknown operation: "
                            + op);
                }
            }
            // peform update request using attrMap.
            if (!isEmpty(attrMap)) {
                // Attribute changes go out as one import row keyed by the object's sys_id, e.g.
                // user_sys_id=<id>.
                JsonObject jsonObj = this.prepareJSONfromMap(attrMap);
                if (jsonObj != null) {
                    String endPoint = null;
                    if ("account".equals(this.objectType)) {
                        if (this._serviceNowVersion.equals(SERVICENOW_VERSION_EUREKA)) {
                            jsonObj.addProperty(ATTR_EUREKA_SYS_UID, nativeIdentifier);
                            endPoint = this.getEndPointUrl(ENDPOINT_EUREKA_IMPORTSET_SYS_USER);
                        } else {
                            jsonObj.addProperty(ATTR_USER_SYS_UID, nativeIdentifier);
                            endPoint = this.getEndPointUrl(ENDPOINT_IMPORTSET_SYS_USER);
                        }
                    } else if ("group".equals(this.objectType)) {
                        if (this._serviceNowVersion.equals(SERVICENOW_VERSION_EUREKA)) {
                            jsonObj.addProperty(ATTR_EUREKA_SYS_UID, nativeIdentifier);
                            endPoint = this.getEndPointUrl(ENDPOINT_EUREKA_IMPORTSET_SYS_USER_GROUP);
                        } else {
                            jsonObj.addProperty(ATTR_GROUP_SYS_UID, nativeIdentifier);
                            endPoint = this.getEndPointUrl(ENDPOINT_IMPORTSET_SYS_USER_GROUP);
                        }
                    }
                    if (!isNullOrEmpty(endPoint))
                        this.executeRequest(endPoint, jsonObj);
                }
            }
            // The object is read again so that the result reflects the changes.
            if (!isNullOrEmpty(nativeIdentifier)) {
                Map<String, Object> resultMap = this.read(nativeIdentifier);
                if (!isEmpty(resultMap)) {
                    result.setObject(resultMap);
                }
            }
        } catch (Exception e) {
            if (this.isErrorEnabled)
                log.error("Update " + this.objectType
                        + " failed  with error message : " + e.getMessage());
            throw new ConnectorException("Update " + this.objectType
                    + " failed  with error message : " + e.getMessage());
        }
        if (this.isDebugEnabled)
            log.debug("Exiting update()...");
        return result;
    }

    /**
     * Add role to the current object type (user or group)
     */
    private void addRoleOnObject(String id, String roleId) {
        // Group objects use the group-role import table; every other type, including role, uses
        // the user-role one.
        if ("group".equals(this.objectType))
            this.addRoleOnGroup(id, roleId);
        else
            this.addRoleOnUser(id, roleId);
    }

    /**
     * Remove role from the current object type (user or group)
     */
    private void removeRoleFromObject(String id, String roleId) {
        // Group objects use the group-role delete path; every other type uses the user-role one.
        if ("group".equals(this.objectType))
            this.removeRoleFromGroup(id, roleId);
        else
            this.removeRoleFromUser(id, roleId);
    }

    /**
     * Remove Role from group
     *
     * @param groupId
     * @param roleId
     * @throws ConnectorException
     */
    private void removeRoleFromGroup(String groupId, String roleId)
            throws ConnectorException {
        if (this.isDebugEnabled)
            log.debug("Entering removeRoleFromGroup() to remove role with sys id : "
                    + roleId + " from group with sys id : " + groupId);
        ServiceNowRestClient restApi = null;
        try {
            // Finds the sys_id of the group-role row matched with granted_by=null. If none is
            // found, ConnectorException is thrown.
            String sysId = this.getSysID(groupId, roleId,
                    ENDPOINT_SYS_GROUP_HAS_ROLE, JSON_ATTR_GROUP,
                    JSON_ATTR_ROLE);
            if (isNullOrEmpty(sysId)) {
                if (this.isErrorEnabled)
                    log.error("Group [ " + groupId + " ] and Role [ " + roleId
                            + " ] Connection doesn't exist.");
                throw new ConnectorException("Group [ " + groupId
                        + " ] and Role [ " + roleId + " ] Connection doesn't exist.");
            }
            // prepare DELETE json Object
            JsonObject jsonObj = new JsonObject();
            String endPoint = null;
            // The delete row names the join record by sys_id, or by u_sys_id under Eureka.
            if (this._serviceNowVersion.equals(SERVICENOW_VERSION_EUREKA)) {
                jsonObj.addProperty(ATTR_EUREKA_SYS_UID, sysId);
                endPoint = this
                        .getEndPointUrl(ENDPOINT_EUREKA_IMPORTSET_SYS_GROUP_HAS_ROLE_DELETE);
            } else {
                jsonObj.addProperty(ATTR_SYS_ID, sysId);
                endPoint = this
                        .getEndPointUrl(ENDPOINT_IMPORTSET_SYS_GROUP_HAS_ROLE_DELETE);
            }
            if (!isNullOrEmpty(endPoint)) {
                restApi = (ServiceNowRestClient) this.getRestService();
                if (restApi.sessionPool == null)
                    restApi.sessionPool = ServiceNowSessionPool.getInstance(
                            this._url, this.sessionPoolSize,
                            this.sessionRetryCount);
                CreateRequest createRequest = new CreateRequest(endPoint,
                        jsonObj);
                // The reply is not inspected here. Only an exception from the call fails the
                // removal.
                restApi.create(createRequest, "");
            }
        } catch (Exception e) {
            if (this.isErrorEnabled)
                log.error("Removing role : " + roleId + " failed for group "
                        + groupId + " with error message : " + e.getMessage());
            resourceNotFound(e);
            throw new ConnectorException("Removing role : " + roleId
                    + " failed for group " + groupId + " with error message : "
                    + e.getMessage());
        } finally {
            if (restApi != null && restApi.session != null) {
                restApi.sessionPool.releaseSession(restApi.session);
            }
        }
        if (this.isDebugEnabled)
            log.debug("Role removed successfully. Exiting from removeRoleFromGroup()...");
    }

    /**
     * Return sys_id based on supplied native identifier and id
     *
     * @param nativeId
     * @param id
     * @param endPoint
     * @param nativeIdParam
     * @param idParam
     *
     * @return sys_id
     */
    private String getSysID(String nativeId, String id, String endPoint,
            String nativeIdParam, String idParam) {
        if (this.isDebugEnabled)
            log.debug("Entering getSysID()..");
        String sysId = null;
        ServiceNowRestClient apiClient = null;
        try {
            // Get table rest api
            String endPointUrl = this.getEndPointUrl(endPoint);
            // endPoint is a table name, so getEndPointUrl routes it to /table/ unless
            // restEndPointMap replaces it.
            if (!isNullOrEmpty(endPointUrl)) {
                apiClient = (ServiceNowRestClient) this.getRestService();
                if (apiClient.sessionPool == null)
                    apiClient.sessionPool = ServiceNowSessionPool.getInstance(
                            this._url, this.sessionPoolSize,
                            this.sessionRetryCount);
                // Get the connection record from managed system
                GetRecordsRequest request = new GetRecordsRequest(endPointUrl);
                // User-role lookups add inherited=false and group-role lookups add
                // granted_by=null, e.g. user=U1^role=R1^inherited=false. Other tables use the two
                // conditions alone, e.g. user=U1^group=G1.
                if(endPoint.equals(ENDPOINT_SYS_USER_HAS_ROLE)){
                    request.addParam(URL_SYSPARAM_QUERY, nativeIdParam + EQUAL
                        + nativeId + AND + idParam + EQUAL + id + AND + ATTR_INHERITED + EQUAL + FALSE);
                } else if(endPoint.equals(ENDPOINT_SYS_GROUP_HAS_ROLE)){
                    request.addParam(URL_SYSPARAM_QUERY, nativeIdParam + EQUAL
                        + nativeId + AND + idParam + EQUAL + id + AND + ATTR_GRANTED_BY + EQUAL
                        + null);
                } else {
                request.addParam(URL_SYSPARAM_QUERY, nativeIdParam + EQUAL
                        + nativeId + AND + idParam + EQUAL + id);
                }
                GetRecordsResponse response = apiClient.query(request, "");
                JsonArray jsonArray = response.getResults();
                if (jsonArray != null) {
                    // If several rows match, the last one's sys_id is kept. No match returns null.
                    for (JsonElement result : jsonArray) {
                        JsonObject jsonObject = result.getAsJsonObject();
                        if (jsonObject != null) {
                            JsonElement sysIdObj = jsonObject
                                    .get(ATTR_SYS_ID);
                            if (sysIdObj != null) {
                                sysId = sysIdObj.getAsString();
                            }
                        }
                    }
                }
            }
            if (this.isDebugEnabled)
                log.debug("Sys Id is : " + sysId + " Exiting getSysID()...");
        } catch (Exception e) {
            if (this.isErrorEnabled)
                log.error("Exception occured in getSysID() " + e.getMessage());
            resourceNotFound(e);
            throw new ConnectorException(e.getMessage());
        } finally {
            if (apiClient != null && apiClient.session != null) {
                apiClient.sessionPool.releaseSession(apiClient.session);
            }
        }
        if (this.isDebugEnabled)
            log.debug("Exiting getSysID()..");
        return sysId;
    }

    /**
     * Execute a create request and return the sys_id of the inserted or
     * updated record.
     *
     * @param url
     * @param jsonObj
     * @return sys_id
     * @throws Exception
     */
    public String executeRequest(String url, JsonObject jsonObj)
            throws Exception {
        if (this.isDebugEnabled)
            log.debug("Entering executeRequest()..");
        String responseObj = null;
        ServiceNowRestClient restApi = null;
        try {
            // Posts jsonObj as a new row to the given import endpoint.
            CreateRequest createRequest = new CreateRequest(url, jsonObj);
            restApi = (ServiceNowRestClient) this.getRestService();
            if (restApi.sessionPool == null)
                restApi.sessionPool = ServiceNowSessionPool.getInstance(
                        this._url, this.sessionPoolSize, this.sessionRetryCount);
            CreateResponse createResponse = restApi.create(createRequest,
                    "");
            if (createResponse != null) {
                // Get result object
                JsonObject resultObj = this.getJsonObject(createResponse);
                // getJsonObject takes the last object found in any top-level array of the reply,
                // and status is read from that object.
                if (resultObj != null) {
                    JsonElement statusObj = resultObj.get(ATTR_STATUS);
                    if (statusObj != null) {
                        String status = statusObj.getAsString();
                        // An error status is raised with error_message, inserted or updated yields
                        // sys_id, and any other status returns null.
                        if (status.equals(ATTR_ERROR)) { // If error has
                                                                // occured
                            if (this.isErrorEnabled)
                                log.error("Execute request failed. "
                                        + resultObj.get(ATTR_ERROR_MESSAGE)
                                                .getAsString());
                            throw new IOException(resultObj.get(
                                    ATTR_ERROR_MESSAGE).getAsString());
                        } else if (status.equals(ATTR_INSERTED)
                                || status.equals(ATTR_UPDATED)) {
                            JsonElement sysIdObj = resultObj.get(ATTR_SYS_ID);
                            if (sysIdObj != null)
                                responseObj = sysIdObj.getAsString();
                        }
                    }
                }
            }
            if (this.isDebugEnabled)
                log.debug("Exiting executeRequest()..");
        } finally {
            // The session goes back to the pool on success and failure, and exceptions reach the
            // caller unwrapped.
            if (restApi != null && restApi.session != null) {
                restApi.sessionPool.releaseSession(restApi.session);
            }
        }
        return responseObj;
    }

    /**
     * Convert the Account/group attributes into JSON format to make a create
     * request
     *
     * @param attrMap
     * @return jsonObj
     */
    private JsonObject prepareJSONfromMap(Map<String, Object> attrMap) {
        if (this.isDebugEnabled)
            log.debug("Entering to prepareJSONfromMap()...");
        JsonObject jsonObj = new JsonObject();
        Map<String, Object> jsonObjMap = new HashMap<String, Object>();
        if (attrMap != null) {
            for (String str : attrMap.keySet()) {
                if (str != null) {
                    Object val = attrMap.get(str);
                    String key = str;
                    // Null values are dropped, which is why update sends a single space for
                    // cleared fields.
                    if (val != null) {
                        // Under SERVICENOW_VERSION_EUREKA each key gains u_, e.g. active becomes
                        // u_active. Values are sent as strings, so a Boolean true goes out as
                        // "true".
                        if (this._serviceNowVersion.equals(SERVICENOW_VERSION_EUREKA)) {
                            key = ATTR_EUREKA_PREFIX + key;
                        }
                        // jsonObjMap mirrors the row minus password and is used only in the debug
                        // log below, so the password value is kept out of that log.
                        if (!str.equalsIgnoreCase ("password")){
                            jsonObjMap.put(key, val);
                        }
                        jsonObj.addProperty(key, val.toString());
                    }
                }
            }
        }
        if (this.isDebugEnabled)
            log.debug("Exiting from prepareJSONfromMap() with jsonObj is "
                    + jsonObjMap);
        return jsonObj;
    }

    /**
     * Logs at debug level when the exception message contains 404, meaning
     * the resource was not found.
     *
     * @param e
     */
    private void resourceNotFound(Exception e) {
        // Only logs. It neither throws nor swallows the exception, so callers rethrow it
        // afterwards.
        if (e.getMessage() != null && e.getMessage().contains("404")) {
            String msg = "Can not fetch record";
            if (this.isDebugEnabled)
                log.debug(msg);
        }
    }

    /**
     * Return Json object from the create response
     *
     * @param createResponse
     */
    private JsonObject getJsonObject(CreateResponse createResponse) {
        if (this.isDebugEnabled)
            log.debug("Entering to getJsonObject()...");
        JsonObject resultObj = null;
        // Scans every top-level value, and within arrays the last JSON object element wins, e.g.
        // {result:[{status:inserted, sys_id:X}]} yields that inner object. A reply without an
        // array gives null.
        JsonObject jsonResponse = createResponse.getObjectFromRoot();
        if (jsonResponse != null) {
            Set<Map.Entry<String, JsonElement>> response = jsonResponse.entrySet();
            for (Map.Entry<String, JsonElement> entry : response) {
                JsonElement attValue = entry.getValue();
                if (!(attValue instanceof JsonNull) && attValue != null) {
                    if (attValue instanceof JsonArray) {
                        JsonArray jsonArry = attValue.getAsJsonArray();
                        for (JsonElement jsonElement : jsonArry) {
                            if (jsonElement instanceof JsonObject) {
                                resultObj = jsonElement.getAsJsonObject();
                            }
                        }
                    }
                }
            }
        }
        if (this.isDebugEnabled)
            log.debug("Exiting from getJsonObject() with resultObj "
                    + resultObj);
        return resultObj;
    }

    /**
     * Removes the group from the user
     *
     * @param nativeIdentifier
     * @param groupId
     */
    private void removeGroupFromUser(String nativeIdentifier, String groupId) {
        if (this.isDebugEnabled)
            log.debug("Entering in removeGroupFromUser()...");
        try {
            // Reloads config, then locates the user-group join row by the user and group
            // identifiers.
            this.getConfigParam();
            String sysId = this.getSysID(nativeIdentifier, groupId,
                    ENDPOINT_SYS_USER_HAS_GROUP, JSON_ATTR_USER,
                    JSON_ATTR_GROUP);
            if (isNullOrEmpty(sysId)) {
                if (this.isErrorEnabled) {
                  log.error("User [ " + nativeIdentifier + " ] and Group [ " + groupId + " ] Connection doesn't exist.");
                }
                throw new ConnectorException("User [ " + nativeIdentifier + " ] and Group [ " + groupId + " ] Connection doesn't exist.");
            }
            // prepare DELETE json Object
            JsonObject jsonObj = new JsonObject();
            // Delete rows here use the sys_id key on both version paths.
            jsonObj.addProperty(ATTR_SYS_ID, sysId);
            String endPointUrl = null;
            if (this._serviceNowVersion.equalsIgnoreCase(SERVICENOW_VERSION_EUREKA)) {
                endPointUrl = this.getEndPointUrl(ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_GROUP_D);
            } else {
                endPointUrl = this.getEndPointUrl(ENDPOINT_IMPORTSET_SYS_USER_HAS_GROUP_D);
            }
            if (!isNullOrEmpty(endPointUrl)) {
                // removeItem raises ConnectorException on a failing status, and the catch below
                // wraps it again.
                this.removeItem(endPointUrl, jsonObj);
            }
        } catch (Exception e) {
            if (this.isErrorEnabled)
                log.error("Remove group " + groupId + " failed for user "
                        + nativeIdentifier + " with error message : "
                        + e.getMessage());
            throw new ConnectorException("Remove group " + groupId
                    + " failed for user " + nativeIdentifier
                    + " with error message : " + e.getMessage());
        }
        if (this.isDebugEnabled)
            log.debug("Exiting from removeGroupFromUser()...");
    }

    /**
     * Removing Role from user
     *
     * @param nativeIdentifier
     * @param roleId
     */
    private void removeRoleFromUser(String nativeIdentifier, String roleId) {
        if (this.isDebugEnabled)
            log.debug("Entering removeRoleFromUser()...");
        try {
            this.getConfigParam();
            // The lookup adds inherited=false, so only directly assigned roles are found for
            // removal.
            String sysId = this.getSysID(nativeIdentifier, roleId,
                    ENDPOINT_SYS_USER_HAS_ROLE, JSON_ATTR_USER,
                    JSON_ATTR_ROLE);
            if (isNullOrEmpty(sysId)) {
                if (this.isErrorEnabled) {
                  log.error("User [ " + nativeIdentifier + " ] and Role [ " + roleId + " ] Connection doesn't exist.");
                }
                throw new ConnectorException("User [ " + nativeIdentifier + " ] and Role [ " + roleId + " ] Connection doesn't exist.");
            }
            // prepare DELETE json Object
            JsonObject jsonObj = new JsonObject();
            jsonObj.addProperty(ATTR_SYS_ID, sysId);
            String endPointUrl = null;
            if (this._serviceNowVersion.equalsIgnoreCase(SERVICENOW_VERSION_EUREKA)) {
                endPointUrl = this.getEndPointUrl(ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_ROLE_D);
            } else {
                endPointUrl = this.getEndPointUrl(ENDPOINT_IMPORTSET_SYS_USER_HAS_ROLE_D);
            }
            if (!isNullOrEmpty(endPointUrl)) {
                this.removeItem(endPointUrl, jsonObj);
            }
        } catch (Exception e) {
            if (this.isErrorEnabled)
                log.error("Remove role " + roleId + " failed for user "
                        + nativeIdentifier + " with message : " + e.getMessage());
            throw new ConnectorException("Remove role " + roleId
                    + " failed for user " + nativeIdentifier + " with message : "
                    + e.getMessage());
        }
        if (this.isDebugEnabled)
            log.debug("Exiting from removeRoleFromUser()...");
    }

    /**
     * Remove the passed object either group/role based on endpoint
     *
     * @param endPoint
     * @param jsonObj
     */
    private void removeItem(String endPoint, JsonObject jsonObj) {
        if (this.isDebugEnabled)
            log.debug("Entering to  removeItem()...");
        CreateResponse createResponse = null;
        ServiceNowRestClient restApi = null;
        try {
            // Posts the delete row to the given import table.
            CreateRequest createRequest = new CreateRequest(endPoint, jsonObj);
            restApi = (ServiceNowRestClient) this.getRestService();
            if (restApi.sessionPool == null)
                restApi.sessionPool = ServiceNowSessionPool.getInstance(
                        this._url, this.sessionPoolSize, this.sessionRetryCount);
            createResponse = restApi.create(createRequest, "");
            if (createResponse != null) {
                // Get result object
                JsonObject resultObj = this.getJsonObject(createResponse);
                if (resultObj != null) {
                    JsonElement statusObj = resultObj.get(ATTR_STATUS);
                    if (statusObj != null) {
                        String status = statusObj.getAsString();
                        // A delete transform refuses its row once it has deleted the target, so "error" means done.
                        if (!status.equals(ATTR_ERROR)) {
                            // A status other than error throws with status_message. A reply
                            // without a status, or without an array, passes silently.
                            if (this.isErrorEnabled)
                                log.error("Remove request failed. Status - "
                                        + status
                                        + ", Status message - "
                                        + resultObj.get(ATTR_STATUS_MESSAGE)
                                                .getAsString());
                            throw new IOException(resultObj.get(
                                    ATTR_STATUS_MESSAGE).getAsString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (this.isErrorEnabled)
                log.error("Exception in removeItem() with error message " + e.getMessage());
            resourceNotFound(e);
            throw new ConnectorException("Exception in removeItem() with error message " + e.getMessage());
        } finally {
            if (restApi != null && restApi.session != null) {
                restApi.sessionPool.releaseSession(restApi.session);
            }
        }
        if (this.isDebugEnabled)
            log.debug("Exiting removeItem() ");
    }


    /**
     * This method enable the user on ServiceNow managed system.
     *
     */
    @Override
    public Result enable(String id, Map<String, Object> options)
            throws ConnectorException {
        if (this.isDebugEnabled) {
            log.debug("Entering enable() for account..." + id);
        }
        Result result = new Result(Result.Status.Committed);
        JsonObject jsonObj = new JsonObject();
        String endPoint = null;
        try {
            this.getConfigParam();
            // The account must exist by sys_id, checked with a GET before the row is posted.
            this.checkIfAccountExist(id);
            if (this._serviceNowVersion.equalsIgnoreCase(SERVICENOW_VERSION_EUREKA)) {
                // Sends active=true, or u_active=true under Eureka, with the sys_id, through the
                // same user import table that update uses.
                jsonObj.addProperty(ATTR_EUREKA_ACTIVE, true);
                jsonObj.addProperty(ATTR_EUREKA_SYS_UID, id);
                endPoint = this.getEndPointUrl(ENDPOINT_EUREKA_IMPORTSET_SYS_USER);
            } else {
                jsonObj.addProperty(ATTR_ACTIVE, true);
                jsonObj.addProperty(ATTR_USER_SYS_UID, id);
                endPoint = this.getEndPointUrl(ENDPOINT_IMPORTSET_SYS_USER);
            }
            if ((jsonObj != null) && !isNullOrEmpty(endPoint)) {
                this.executeRequest(endPoint, jsonObj);
            }
        } catch (Exception e) {
            if (this.isErrorEnabled) {
                log.error("Enable failed for account " + id + " with error "
                        + e.getMessage());
            }
            throw new ConnectorException("Enable failed " + id + " with error "
                    + e.getMessage());
        }
        if (this.isDebugEnabled) {
            log.debug("Exiting enable()...............");
        }
        return result;
    }

    /**
     * This method disable the user on ServiceNow managed system.
     *
     */
    @Override
    public Result disable(String id, Map<String, Object> options)
            throws ConnectorException {
        if (this.isDebugEnabled) {
            log.debug("Entering disable() for account..." + id);
        }
        Result result = new Result(Result.Status.Committed);
        try {
            this.getConfigParam();
            this.checkIfAccountExist(id);
            JsonObject jsonObj = new JsonObject();
            String endPoint = null;
            if (this._serviceNowVersion.equalsIgnoreCase(SERVICENOW_VERSION_EUREKA)) {
                // Same as enable, with active set to false.
                jsonObj.addProperty(ATTR_EUREKA_ACTIVE, false);
                jsonObj.addProperty(ATTR_EUREKA_SYS_UID, id);
                endPoint = this.getEndPointUrl(ENDPOINT_EUREKA_IMPORTSET_SYS_USER);
            } else {
                jsonObj.addProperty(ATTR_ACTIVE, false);
                jsonObj.addProperty(ATTR_USER_SYS_UID, id);
                endPoint = this.getEndPointUrl(ENDPOINT_IMPORTSET_SYS_USER);
            }
            if (jsonObj != null && !isNullOrEmpty(endPoint)) {
                this.executeRequest(endPoint, jsonObj);
            }
        } catch (Exception e) {
            if (this.isErrorEnabled) {
                log.error("Disable failed for account " + id + " with error "
                        + e.getMessage());
            }
            throw new ConnectorException("Disable failed. " + e.getMessage());
        }
        if (this.isDebugEnabled) {
            log.debug("Exiting disable()...");
        }
        return result;
    }

    /**
     * This method unlock the user on ServiceNow managed system.
     *
     *
     */
    @Override
    public Result unlock(String nativeIdentifier, Map<String, Object> options)
            throws ConnectorException, ObjectNotFoundException {
        if (this.isDebugEnabled) {
            log.debug("Entering unlock() for account...." + nativeIdentifier);
        }
        Result result = new Result(Result.Status.Committed);
        try {
            this.getConfigParam();
            this.checkIfAccountExist(nativeIdentifier);
            JsonObject jsonObj = new JsonObject();
            String endPoint = null;
            if (this._serviceNowVersion.equalsIgnoreCase(SERVICENOW_VERSION_EUREKA)) {
                // Unlock only clears locked_out, or u_locked_out under Eureka; active is not
                // changed.
                jsonObj.addProperty(ATTR_EUREKA_LOCKED_OUT, false);
                jsonObj.addProperty(ATTR_EUREKA_SYS_UID, nativeIdentifier);
                endPoint = this.getEndPointUrl(ENDPOINT_EUREKA_IMPORTSET_SYS_USER);
            } else {
                jsonObj.addProperty(ATTR_LOCKED_OUT, false);
                jsonObj.addProperty(ATTR_USER_SYS_UID, nativeIdentifier);
                endPoint = this.getEndPointUrl(ENDPOINT_IMPORTSET_SYS_USER);
            }
            if ((jsonObj != null) && !isNullOrEmpty(endPoint)) {
                this.executeRequest(endPoint, jsonObj);
            }
        } catch (Exception e) {
            if (this.isErrorEnabled) {
                log.error("Unlock failed for account " + nativeIdentifier
                        + " with error " + e.getMessage());
            }
            throw new ConnectorException("Unlock failed for account "
                    + nativeIdentifier + " with error " + e.getMessage());
        }
        if (this.isDebugEnabled) {
            log.debug("Exiting Unlock()...............");
        }
        return result;
    }

    @Override
    public Result delete(String nativeIdentifier, Map<String, Object> options)
            throws ConnectorException {
        // Deletes an account or group by posting its sys_id to the matching _d import table
        // through removeItem.
        if (this.isDebugEnabled) {
            log.debug("Entering delete()...............");
        }
        Result result = new Result(Result.Status.Committed);
        try {
            if (this.isDebugEnabled) {
                log.debug("Calling delete for: " + nativeIdentifier);
            }
            String endPoint = null;
            this.getConfigParam();
            this.checkIfAccountExist(nativeIdentifier);
            JsonObject jsonObj = new JsonObject();
            // checkIfAccountExist above also covers groups, choosing the table from the object
            // type. Account and group rows use different identifier keys here.
            if ("account".equals(this.objectType)) {
                if (this._serviceNowVersion.equalsIgnoreCase(SERVICENOW_VERSION_EUREKA)) {
                    // Accounts go to the user delete table and groups to the group delete table.
                    // Other types leave endPoint null, so nothing is posted and the result is
                    // still Committed.
                    endPoint = this.getEndPointUrl(ENDPOINT_EUREKA_IMPORTSET_SYSUSER_D);
                    jsonObj.addProperty(ATTR_EUREKA_SYS_UID, nativeIdentifier);
                } else {
                    endPoint = this.getEndPointUrl(ENDPOINT_IMPORTSET_SYSUSER_D);
                    jsonObj.addProperty(ATTR_USER_SYS_UID, nativeIdentifier);
                }
            } else if ("group".equals(this.objectType)) {
                if (this._serviceNowVersion.equalsIgnoreCase(SERVICENOW_VERSION_EUREKA)) {
                    endPoint = this.getEndPointUrl(ENDPOINT_EUREKA_IMPORTSET_SYSUSERGROUP_D);
                    jsonObj.addProperty(ATTR_EUREKA_SYS_UID, nativeIdentifier);
                } else {
                    endPoint = this.getEndPointUrl(ENDPOINT_IMPORTSET_SYSUSERGROUP_D);
                    jsonObj.addProperty(ATTR_GROUP_SYS_UID, nativeIdentifier);
                }
            }
            if (!isNullOrEmpty(endPoint) && jsonObj != null) {
                this.removeItem(endPoint, jsonObj);
            }
        } catch (Exception e) {
            if ("account".equals(this.objectType)) {
                log.error("Delete failed for user: " + nativeIdentifier + ". " + e.getMessage());
                throw new ConnectorException("Delete failed for user: " + nativeIdentifier + ". " + e.getMessage());
            }
            log.error("Delete failed for group: " + nativeIdentifier + ". " + e.getMessage());
            throw new ConnectorException("Delete failed for group: " + nativeIdentifier + ". " + e.getMessage());

        } finally {
            if (this.isDebugEnabled) {
                log.debug("Exiting delete()...............");
            }
        }
        return result;
    }

    /**
     * Build the _ref string using table's endpoint url and object's
     * nativeidentifier/name.
     *
     * @param refObject
     * @param nativeIdentifier
     * @return _ref string
     */
    private String buildRefString(String refObject, String nativeIdentifier) {
        if (this.isDebugEnabled) {
            log.debug("Entering buildRefString()...");
        }
        String ref = null;
        if (!isNullOrEmpty(refObject) && !isNullOrEmpty(nativeIdentifier)) {
            // Example: /table/sys_user and abc give /table/sys_user/abc. An empty part throws
            // ConnectorException.
            ref = refObject + SLASH + nativeIdentifier;
        }
        if (isNullOrEmpty(ref)) {
            if (this.isErrorEnabled)
                log.debug("Unable to construct _ref object for get/update/delete operations");
            throw new ConnectorException(
                            "Unable to construct _ref object for get/update/delete operations");
        }
        if (this.isDebugEnabled) {
            log.debug("Exiting buildRefString()...");
        }
        return ref;
    }
    /**
     * Return an iterator over the Managed System's accounts, groups or roles,
     * fetched page by page.
     *
     * @param filter
     * @return Iterator over the objects
     */
    @Override
    public Iterator<Map<String, Object>> iterate(Filter filter)
            throws ConnectorException, UnsupportedOperationException {
        ServiceNowRestClient apiClient = null;
        List<Map<String, Object>> returnList = null;
        try {
            this.getConfigParam();
            // Under Basic one client is built here and shared by the caches, the first page and
            // the PagedIterator. Under OAuth2 null is passed along, and each query builds its own
            // client.
            if (this._authType.equals(AUTH_BASIC)) {
                apiClient = (ServiceNowRestClient) this.getRestService();
            }
            // Caches are built before the first page so that getNextBlock can attach memberships
            // to each record.
            this.createCaches(apiClient);
            // The first request reads _offset, and getNextBlock then advances it for
            // PagedIterator.
            GetRecordsRequest request = this.createQueryRequest();
            returnList = this.getNextBlock(request, apiClient);
        } catch (Exception e) {
            if (this.isErrorEnabled)
                log.error("Unable to fetch next block of " + this.getObjectType() + " ." + e.getMessage());
            throw new ConnectorException("Unable to fetch next block of " + this.getObjectType() + " ." + e.getMessage());
        }
        // Only the first page is fetched here; later pages load lazily in hasNext.
        return new PagedIterator(returnList.iterator(), apiClient);
    }

    /**
     * Create caches for sys_group_has_role, sys_user_has_role,
     * sys_user_grmember and sys_user_role_contains
     *
     * @param apiClient
     */
    private void createCaches(ServiceNowRestClient apiClient) {
        if (this.isDebugEnabled) {
            log.debug("Entering createCaches()...");
        }
         // Accounts always cache group memberships, and cache roles only when the schema lists a
         // roles attribute.
         if ("account".equals(this.getObjectType())) {
             this.schema = config.getSchema("account");
             List<String> schemaList = null;
             if (this.schema != null) {
                 schemaList = this.schema.getAttributeNames();
             }
            //calling for user group
            if(userHasGroups == null){
                // Each cache is built once per instance, while its field is still null.
                String sysUserGroupUrl = this.getEndPointUrl(ENDPOINT_SYS_USER_HAS_GROUP);
                userHasGroups = this.initializeCache(apiClient, sysUserGroupUrl);
            }
            if((userHasRoles == null) && (schemaList != null) && schemaList.contains(ATTR_ROLES)){
                //calling for user role
                String sysUserRoleUrl = this.getEndPointUrl(ENDPOINT_SYS_USER_HAS_ROLE);
                userHasRoles = this.initializeCache(apiClient, sysUserRoleUrl);
            }
        } else if ("group".equals(this.getObjectType())
                    && _manageRolesForGroups && groupHasRoles == null) {
            // Group roles are cached only with ManageRolesforGroup set and roles present in the
            // group schema.
            this.schema = config.getSchema("group");
            List<String> schemaList = null;
            if (this.schema != null) {
                schemaList = this.schema.getAttributeNames();
            }
            String sysGroupRoleUrl = this.getEndPointUrl(ENDPOINT_SYS_GROUP_HAS_ROLE);
            if((schemaList != null) && schemaList.contains(ATTR_ROLES)){
                groupHasRoles = this.initializeCache(apiClient, sysGroupRoleUrl);
            }
        } else if (OBJECT_TYPE_ROLE.equals(this.getObjectType())
                    && _manageRolesForGroups && (roleHasRoles == null)) {
            // The role hierarchy is cached only with ManageRolesforGroup set, without a schema
            // check.
            String sysRoleContainsRoleUrl = this.getEndPointUrl(ENDPOINT_SYS_USER_ROLE_CONTAINS);
            roleHasRoles = this.initializeCache(apiClient, sysRoleContainsRoleUrl);
            //calling for role contains Role
        }

        if (this.isDebugEnabled) {
            log.debug("Exiting createCaches()...");
        }
    }


    /**
     * Initialize cache for sys_group_has_role, sys_user_has_role,
     * sys_user_grmember, sys_user_role_contains
     *
     * @param apiClient
     * @param endpoint
     * @return HashMap
     */
    private HashMap<String, List<String>> initializeCache(ServiceNowRestClient apiClient, String endpoint) {
        if (this.isDebugEnabled) {
            log.debug("Entering initializeCache()...");
        }
        // Maps one sys_id to a list of related sys_ids, reading page by page until getOffset
        // returns null.
        HashMap<String, List<String>> cache = new HashMap<String, List<String>>();
        Integer newOffset = null;
        do {
            GetRecordsRequest request = new GetRecordsRequest(endpoint);
            request.addParam(URL_SYSPARAM_LIMIT, this._pageSize.toString());
            request.addParam(URL_SYSPARAM_OFFSET, (newOffset != null) ? newOffset.toString() : "0");
            // The table is recognised by comparing the URL with the table path plus the name, e.g.
            // /table/sys_user_has_role. A URL replaced through restEndPointMap matches no branch,
            // so it gets no fields, no filter and no cached rows.
            if(endpoint.equals( this._serviceNowTableApi + ENDPOINT_SYS_USER_HAS_ROLE)){
                request.addParam(URL_SYSPARAM_FIELDS, ATTR_ROLE_SYS_ID + COMMA
                        + ATTR_USER_SYS_ID);
                // Without manageInheritedRole only inherited=false rows are cached.
                if(!this._manageInheritedRole){
                    request.addParam(URL_SYSPARAM_QUERY, ATTR_INHERITED + EQUAL
                            + this._manageInheritedRole);
                }
            } else if(endpoint.equals(this._serviceNowTableApi + ENDPOINT_SYS_USER_HAS_GROUP)){
                request.addParam(URL_SYSPARAM_FIELDS, ATTR_GROUP_SYS_ID + COMMA
                        + ATTR_USER_SYS_ID);
            } else if(endpoint.equals(this._serviceNowTableApi + ENDPOINT_SYS_GROUP_HAS_ROLE)){
                request.addParam(URL_SYSPARAM_FIELDS, ATTR_GROUP_SYS_ID + COMMA
                        + ATTR_ROLE_SYS_ID);
                // Same granted_by=null query text as getGroupRole.
                request.addParam(URL_SYSPARAM_QUERY, ATTR_GRANTED_BY + EQUAL
                        + null);
            } else if(endpoint.equals(this._serviceNowTableApi + ENDPOINT_SYS_USER_ROLE_CONTAINS)){
                request.addParam(URL_SYSPARAM_FIELDS, ATTR_CONTAINS_SYS_ID + COMMA + ATTR_ROLE_SYS_ID);
            }
            GetRecordsResponse response = null;
                try {
                    // Under OAuth2 each page gets a fresh client so the token is checked per
                    // request. Under Basic the client passed in must be non-null.
                    if(this._authType.equals(AUTH_OAUTH2))
                        apiClient = (ServiceNowRestClient) this.getRestService();
                    if (apiClient.sessionPool == null) {
                        apiClient.sessionPool = ServiceNowSessionPool.getInstance(this._url, this.sessionPoolSize,
                            this.sessionRetryCount);
                    }
                // Fetch result from the response
                    response = apiClient.query(request, "");
                    // fetch new offset
                    newOffset =this.getOffset(response, newOffset);
            } catch (Exception e) {
                if(this.isErrorEnabled){
                    log.error("Exception occured during creating connection cache " + e.getMessage());
                }
                throw new ConnectorException("Exception occured during creating connection cache " + e.getMessage());
            } finally {
                if (apiClient != null && apiClient.session != null) {
                    apiClient.sessionPool.releaseSession(apiClient.session);
                }
            }
            // Example for sys_user_grmember rows {user.sys_id U1, group.sys_id G1} and {U1, G2}:
            // the cache becomes {U1=[G1, G2]}.
            JsonArray jsonArray = response.getResults();
            if (jsonArray != null) {
                for (JsonElement result : jsonArray) {
                    JsonObject jsonObject = result.getAsJsonObject();
                    if (jsonObject != null) {
                        if(endpoint.equals(this._serviceNowTableApi + ENDPOINT_SYS_USER_HAS_ROLE)){
                            JsonElement roleIdObject = jsonObject.get(ATTR_ROLE_SYS_ID);
                            JsonElement userIdobject = jsonObject.get(ATTR_USER_SYS_ID);
                            if (roleIdObject != null && userIdobject != null) {
                                String roleId = roleIdObject.getAsString();
                                String userId = userIdobject.getAsString();
                                // Rows with either id missing or empty are skipped.
                                if (!isNullOrEmpty(userId) && !isNullOrEmpty(roleId)) {
                                    if (cache.get(userId) != null) {
                                        List<String> roles = cache.get(userId);
                                        roles.add(roleId);
                                        cache.put(userId, roles);
                                    } else {
                                        ArrayList<String> roles = new ArrayList<String>();
                                        roles.add(roleId);
                                        cache.put(userId, roles);
                                    }
                                }
                            }
                        } else if(endpoint.equals(this._serviceNowTableApi + ENDPOINT_SYS_USER_HAS_GROUP)){
                            JsonElement groupIdObject = jsonObject.get(ATTR_GROUP_SYS_ID);
                            JsonElement userIdobject = jsonObject.get(ATTR_USER_SYS_ID);
                            if (groupIdObject != null && userIdobject != null) {
                                String groupId = groupIdObject.getAsString();
                                String userId = userIdobject.getAsString();
                                if (!isNullOrEmpty(userId) && !isNullOrEmpty(groupId)) {
                                    if (cache.get(userId) != null) {
                                        List<String> groups = cache.get(userId);
                                        groups.add(groupId);
                                        cache.put(userId, groups);
                                    } else {
                                        ArrayList<String> groups = new ArrayList<String>();
                                        groups.add(groupId);
                                        cache.put(userId, groups);
                                    }
                                }
                            }
                        } else if(endpoint.equals(this._serviceNowTableApi + ENDPOINT_SYS_GROUP_HAS_ROLE)){
                            JsonElement groupObj = jsonObject.get(ATTR_GROUP_SYS_ID);
                            JsonElement roleObj = jsonObject.get(ATTR_ROLE_SYS_ID);
                            if (groupObj != null && roleObj != null) {
                                String groupId = groupObj.getAsString();
                                String roleId = roleObj.getAsString();
                                if (!isNullOrEmpty(groupId) && !isNullOrEmpty(roleId)) {
                                    if (cache.get(groupId) != null) {
                                        List<String> roles = cache.get(groupId);
                                        roles.add(roleId);
                                        cache.put(groupId, roles);
                                    } else {
                                        ArrayList<String> roles = new ArrayList<String>();
                                        roles.add(roleId);
                                        cache.put(groupId, roles);
                                    }
                                }
                            }
                        } else if(endpoint.equals(this._serviceNowTableApi + ENDPOINT_SYS_USER_ROLE_CONTAINS)){
                            JsonElement containsRoleObj = jsonObject.get(ATTR_CONTAINS_SYS_ID);
                            JsonElement roleObj = jsonObject.get(ATTR_ROLE_SYS_ID);
                            if (containsRoleObj != null && roleObj != null) {
                                String containsRoleId = containsRoleObj.getAsString();
                                String roleId = roleObj.getAsString();
                                if (!isNullOrEmpty(containsRoleId) && !isNullOrEmpty(roleId)) {
                                    // Role-contains rows are keyed by role.sys_id, listing each
                                    // contains.sys_id, e.g. {R1=[R2]}.
                                    if (cache.get(roleId) != null) {
                                        List<String> roles = cache.get(roleId);
                                        roles.add(containsRoleId);
                                        cache.put(roleId, roles);
                                    } else {
                                        ArrayList<String> roles = new ArrayList<String>();
                                        roles.add(containsRoleId);
                                        cache.put(roleId, roles);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } while (newOffset != null);
        if (this.isDebugEnabled) {
            log.debug("Exiting initializeCache()...");
        }
        return cache;
    }

    /**
     * Return GetRecordsRequest, with pagination enabled.
     *
     * @return request
     */
    private GetRecordsRequest createQueryRequest() {
        if (this.isDebugEnabled)
            log.debug("Entering createQueryRequest()...");
        GetRecordsRequest request = null;
        // Chooses the table, the optional filter and the schema by object type. getNextBlock
        // parses records with the schema set here.
        if ("account".equals(this.getObjectType())) {
            String sysUserUrl = this.getEndPointUrl(ENDPOINT_SYS_USER);
            request = new GetRecordsRequest(sysUserUrl);
            if(!isNullOrEmpty(_accountFilter)){
                request.addParam(URL_SYSPARAM_QUERY, _accountFilter);
            }
            this.schema = config.getSchema("account");
        } else if ("group".equals(this.getObjectType())) {
            String sysUserGroupUrl = this.getEndPointUrl(ENDPOINT_SYS_USER_GROUP);
            request = new GetRecordsRequest(sysUserGroupUrl);
            if(!isNullOrEmpty(_groupFilter)){
                request.addParam(URL_SYSPARAM_QUERY, _groupFilter);
            }
            this.schema = config.getSchema("group");
        } else if (OBJECT_TYPE_ROLE.equals(this.getObjectType())){
            String sysUserRoleUrl = this.getEndPointUrl(ENDPOINT_SYS_USER_ROLE);
            request = new GetRecordsRequest(sysUserRoleUrl);
            if(!isNullOrEmpty(_roleFilter)){
                request.addParam(URL_SYSPARAM_QUERY, _roleFilter);
            }
            this.schema = config.getSchema(OBJECT_TYPE_ROLE);
        } else {
            // Any other object type is rejected with ConnectorException.
            if (this.isErrorEnabled)
                log.error("ServiceNow Connector supports only Users and Groups for aggregation operation.");
            throw new ConnectorException("ServiceNow Connector supports only Users and Groups for aggregation operation.");
        }
        request.addParam(URL_SYSPARAM_LIMIT, this._pageSize.toString());
        // A null _offset means the first page, offset 0.
        request.addParam(URL_SYSPARAM_OFFSET, (this._offset != null) ? this._offset.toString() : "0");
        request.addParam(URL_SYSPARAM_DISPLAY_VALUE, this._sysparmDisplayValue);
        if (!isNullOrEmpty(this._sysparmExcludeReferenceLink)) {
            request.addParam(URL_SYSPARAM_EXCLUDE_REF_LINK, this._sysparmExcludeReferenceLink);
        }
        if (!isNullOrEmpty(this._sysparmFields)) {
            // Fields always include sys_id and user_name, e.g. email becomes
            // email,sys_id,user_name. The result is stored back, and the contains checks stop
            // later pages from appending again.
            if(!this._sysparmFields.contains(ATTR_SYS_ID)){
                this._sysparmFields = this._sysparmFields + COMMA + ATTR_SYS_ID;
            }
            if(!this._sysparmFields.contains(ATTR_USER_NAME)){
                this._sysparmFields = this._sysparmFields + COMMA + ATTR_USER_NAME;
            }
            request.addParam(URL_SYSPARAM_FIELDS, this._sysparmFields);
        }
        if (!isNullOrEmpty(this._sysparmView)) {
            request.addParam(URL_SYSPARAM_VIEW, this._sysparmView);
        }
        if (this.isDebugEnabled)
            log.debug("Exiting createQueryRequest()...");
        return request;
    }

    /**
     * Return list of account or group from the servicenow managed system.
     *
     * @param request
     * @param apiClient
     *
     * @return users List of account or group
     */
    private List<Map<String, Object>> getNextBlock(GetRecordsRequest request, ServiceNowRestClient apiClient) {
        if(this.isDebugEnabled)
            log.debug("Entering getNextBlock()...");
        Map<String, Object> objectMap = null;
        List<Map<String, Object>> returnList = new ArrayList<Map<String, Object>>();
        GetRecordsResponse response = null;
        try {
            // Under OAuth2 a fresh client replaces the one passed in.
            if (this._authType.equals(AUTH_OAUTH2)) {
                apiClient = (ServiceNowRestClient) this.getRestService();
            }
            if (apiClient.sessionPool == null) {
                apiClient.sessionPool = ServiceNowSessionPool.getInstance(this._url, this.sessionPoolSize,
                    this.sessionRetryCount);
            }
            // Fetch result from the response
            response = apiClient.query(request, "");
            // fetch new offset
            this._offset = this.getOffset(response, this._offset);
            // By here _offset already points at the next page, or is null when this page was the
            // last.
            if(response != null){
                JsonArray jsonArray = response.getResults();
                if(jsonArray != null){
                    for (JsonElement result : jsonArray) {
                        JsonObject _jsonObject = result.getAsJsonObject();
                        objectMap = this.parseJsonToMap(_jsonObject, this.schema);
                        // Accounts get groups and roles from the caches by sys_id. An account
                        // without a cache entry gets no such key.
                        if(objectMap != null && "account".equals(this.getObjectType())){
                            Object sysIdObj = objectMap.get(ATTR_SYS_ID);
                            if(sysIdObj != null){
                                String userSysId = objectMap.get(ATTR_SYS_ID).toString();
                                if((userHasGroups != null) && (userHasGroups.get(userSysId) != null)){
                                    objectMap.put(ATTR_GROUPS, userHasGroups.get(userSysId));
                                }
                                if((userHasRoles != null) && (userHasRoles.get(userSysId) != null)){
                                    objectMap.put(ATTR_ROLES, userHasRoles.get(userSysId));
                                }
                            }
                            returnList.add(objectMap);
                        } else if(objectMap != null && "group".equals(this.getObjectType())){
                            // Group and role records are expected to carry sys_id among their
                            // parsed attributes, since it is read here without a check.
                            String groupSysId = objectMap.get(ATTR_SYS_ID).toString();
                            if(_manageRolesForGroups){
                                if((groupHasRoles != null) && (groupHasRoles.get(groupSysId) != null)){
                                    objectMap.put(ATTR_ROLES, groupHasRoles.get(groupSysId));
                                }
                            }
                            returnList.add(objectMap);
                        } else if(objectMap != null && OBJECT_TYPE_ROLE.equals(this.getObjectType())){
                            String roleSysId = objectMap.get(ATTR_SYS_ID).toString();
                            // The role hierarchy is attached only with ManageRolesforGroup set.
                            if(_manageRolesForGroups){
                                if((roleHasRoles != null) && (roleHasRoles.get(roleSysId) != null)){
                                    objectMap.put(ATTR_ROLES, roleHasRoles.get(roleSysId));
                                }
                            }
                            returnList.add(objectMap);
                        }
                    }
                }
            }
        } catch (Exception e) {
            if(this.isErrorEnabled)
                log.error("Exception occured during " + this.getObjectType() +
                    " aggregation " + e.getMessage());
            throw new ConnectorException("Exception occured during " + this.getObjectType() +
                    " aggregation " + e.getMessage());
        } finally {
            if (apiClient != null && apiClient.session != null) {
                apiClient.sessionPool.releaseSession(apiClient.session);
            }
        }
        if (this.isDebugEnabled)
            log.debug("Exiting getNextBlock()...");
        return returnList;
    }

    /**
     * Parse Json object to the map. Checks if attribute specified in schema is
     * present in Json data then it will be included in final map. Iterate
     * through schema, check whether json object returned from endpoint is
     * available or not. If attribute is available then add attribute in final
     * map.
     *
     * @param userMap
     *            - JsonObject containing reponse.
     * @param schema
     *            - Schema of the object type.
     */
    private Map<String, Object> parseJsonToMap(JsonObject userMap, Schema schema) {
        if (this.isDebugEnabled)
            log.debug("Entering parseJsonToMap()...");
        Map<String, Object> returnMap = new HashMap<String, Object>();
        // An empty schema throws, so every read path needs a schema for its object type.
        List<Schema.Attribute> attrs = schema.getAttributes();
        if (!isEmpty(attrs)) {
            try {
                for (Schema.Attribute att : attrs) {
                    String attName = att.getName();
                    Object attVal = userMap.get(attName);
                    // check for the object's attribute
                    if(!isNullOrEmpty(attName) && attVal != null
                            && !(attVal instanceof JsonNull)){
                        // Object-valued fields are resolved here: sysparm_display_value false
                        // keeps value, and true or all keeps display_value.
                        if(attVal instanceof JsonObject){ //att value is json object
                            JsonObject json = (JsonObject) attVal;
                            if(this._sysparmDisplayValue.equals(FALSE)){
                                JsonElement value = json.get(JSON_ATTR_VALUE);
                                if(!isNullOrEmpty(value.toString())){
                                    returnMap.put(attName, value.getAsString());
                                }
                            } else if(this._sysparmDisplayValue.equals(TRUE) ||
                                this._sysparmDisplayValue.equals(JSON_ATTR_ALL)){
                                JsonElement value = json.get(JSON_ATTR_DISPLAY_VALUE);
                                if(!isNullOrEmpty(value.toString())){
                                    returnMap.put(attName, value.getAsString());
                                }
                            }
                        } else { // att value is not json object
                            // Plain values are copied as strings when non-empty.
                            String val = userMap.get(attName).getAsString();
                            if (!isNullOrEmpty(val))
                                returnMap.put(attName, val);
                            // An active value other than true sets *disabled*, e.g. active=false
                            // gives *disabled*=true, and locked_out=true sets *locked*. Both flags
                            // appear only when active or locked_out is a schema attribute.
                            if(attName.equals(ATTR_ACTIVE)){
                                if(!isNullOrEmpty(val)){
                                    if(!val.equals(TRUE)){
                                        returnMap.put("*disabled*", true);
                                    }
                                }
                            } else if(attName.equals(ATTR_LOCKED_OUT)){
                                if(!isNullOrEmpty(val)){
                                    if(val.equals(TRUE)){
                                        returnMap.put("*locked*", true);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if(this.isErrorEnabled)
                    log.error("Exception occured while parsing Json object to Map " + e.getMessage());
                throw new ConnectorException("Exception occured while parsing Json object to Map " + e.getMessage());
            }
        } else {
            if(this.isErrorEnabled)
                log.error("Cannot retrieve schema attributes for ServiceNow connector.");
            throw new ConnectorException("Cannot retrieve schema attributes for ServiceNow connector.");
        }
        if (this.isDebugEnabled)
            log.debug("User Map " + returnMap + ". Exiting parseJsonToMap()...");
        return returnMap;
    }

    /**
     * Return offset
     *
     * @param response
     * @param offset
     *
     * @return offset
     */
    private Integer getOffset(GetRecordsResponse response, Integer offset) {
        if (this.isDebugEnabled)
            log.debug("Entering getOffset()...");
        Integer newOffset = null;
        Integer resultSize = null;
        // Any error body throws ConnectorException, including No Record found, which is logged
        // only at debug level first. A null response returns null.
        if(response != null){
            JsonObject error = response.getError();
            if(error != null){
                JsonElement message = error.get(ATTR_MESSAGE);
                if(message.getAsString().equals(ATTR_RECORD_NOT_FOUND)){
                    if(this.isDebugEnabled)
                        log.debug(message.toString());
                }else {
                    if(this.isErrorEnabled)
                        log.error(message.toString());
                }
                throw new ConnectorException(message.toString());
            }
            // A full page continues: with a page size of 1000, a null offset gives 1000 and 1000
            // gives 2000. A short page, e.g. 300 records, a missing count, or a count above the
            // page size returns null, which ends paging.
            resultSize = response.getRecordsCount();
            if(resultSize != null){
                if(resultSize.equals(this._pageSize)){
                    if(offset == null)
                        newOffset = resultSize;
                    else
                        newOffset = offset + resultSize;
                } else if (resultSize < this._pageSize){
                    newOffset = null;
                }
            } else {
                newOffset = null;
            }
        }
        if (this.isDebugEnabled)
            log.debug("Exiting getOffset()...");
        return newOffset;
    }

    /**
     * Check for null/empty String.
     *
     * @param str
     *
     * @return true/false
     */
    public static boolean isNullOrEmpty(String str) {
        // Whitespace-only strings count as empty, e.g. "  " gives true.
        if (str == null)
            return true;
        if (str.trim().length() == 0)
            return true;
        return false;
    }

    /**
     * Check whether Collection object is empty or not.
     *
     * @param collection
     *
     * @return true/false
     */
    public static boolean isEmpty(Collection collection) {
        // A null collection counts as empty.
        return (collection != null) ? collection.isEmpty() : true;
    }

    /**
     * Check whether Map object is empty or not.
     *
     * @param map
     *
     * @return true/false
     */
    public static boolean isEmpty(Map map) {
        return (map != null) ? map.isEmpty() : true;
    }

    /**
     * Set log debug/error enabled.
     */
    private void getLoggingInfo() {
        // Read once; the flags guard all debug and most error logging in this class.
        this.isDebugEnabled = log.isDebugEnabled();
        this.isErrorEnabled = log.isErrorEnabled();
    }

    /**
     * Validate email address
     *
     * @param email
     * @return Boolean
     */
    private boolean isValidEmail(String email) {
        if (!email.equalsIgnoreCase(" ")) {
            Pattern pattern = Pattern.compile(EMAIL_PATTERN);
            Matcher matcher = pattern.matcher(email);
            return matcher.matches();
        }
        return true;
    }

    /**
     * Methods to check whether user is present or not.
     *
     * @param id
     * @throws ObjectNotFoundException
     */
    private void checkIfAccountExist(String id) throws ObjectNotFoundException, ConnectorException, Exception{
        if (this.isDebugEnabled)
            log.debug("Entering checkIfAccountExist() for id " + id);
        ServiceNowRestClient restApi = null;
        try {
            // Looks the object up by sys_id path only, with no fallback to a name query as in
            // read.
            restApi = (ServiceNowRestClient) this.getRestService();
            if(restApi.sessionPool == null){
                restApi.sessionPool = ServiceNowSessionPool.getInstance(this._url, this.sessionPoolSize, this.sessionRetryCount);
            }
            String url = null;
            if ("account".equals(this.objectType)) {
                url = this.getEndPointUrl(ENDPOINT_SYS_USER);
            } else if ("group".equals(this.objectType)) {
                url = this.getEndPointUrl(ENDPOINT_SYS_USER_GROUP);
            }
            String ref = this.buildRefString(url, id);
            GetRecordsRequest request = new GetRecordsRequest(ref);
            // fetch Response
            restApi = (ServiceNowRestClient) this.getRestService();
            GetRecordsResponse response = restApi.query(request,"");
            if(response != null){
                JsonObject error = response.getError();
                if(error != null){
                    JsonElement message = error.get(ATTR_MESSAGE);
                    // The exact not-found message gives ObjectNotFoundException, and any other
                    // error message gives ConnectorException. A null reply also gives
                    // ConnectorException.
                    if(message != null && message.getAsString().equals(ATTR_RECORD_NOT_FOUND)){
                        throw new ObjectNotFoundException(id);
                    } else {
                        throw new ConnectorException(message.getAsString());
                    }
                }
            } else {
                throw new ConnectorException("Exception while reading " + this.objectType + " from ServiceNow with id" + id);
            }
        } catch (ObjectNotFoundException e) {
            // Both exception kinds are logged and rethrown as new instances, and any other
            // exception becomes ConnectorException.
            if(this.isErrorEnabled)
                log.error(this.objectType + " with " + id + " not found.");
            throw new ObjectNotFoundException(id);
        } catch (ConnectorException connEx) {
            if(this.isErrorEnabled)
                log.error("Exception while reading " + this.objectType
                    + " with " + id + ". " + connEx.getMessage());
            throw new ConnectorException(connEx.getMessage());
        } catch(Exception e) {
            if(this.isErrorEnabled)
                log.error("Exception occured during check " + this.objectType + " is present or not on managed system " + e.getMessage());
            throw new ConnectorException(e.getMessage());
        } finally {
            if (restApi != null && restApi.session != null) {
                restApi.sessionPool.releaseSession(restApi.session);
            }
        }
        if (this.isDebugEnabled)
            log.debug("Exiting from checkIfAccountExist()");
    }


}
