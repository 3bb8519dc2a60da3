package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This upgrader will look for any existing ServiceNow applications
 * without a ticket schema and set their default application attributes.
 *
 * The following application attributes are set :
 * 
 * a. encrypted, context URL, REST API version and REST table API
 * b. "ManageRolesforGroup", request param map, endpoint map and
 *    retryable errors - only if they are not set
 *
 */

public class ServiceNowApplicationUpgrader extends BaseUpgrader {
	private BranoBexContext _context = null;
    /**
     * Flags are stored as the string "true", not as a Boolean.
     */
    private final String TRUE   = "true";
    //Application attribute holding the connector type
    private final String CONNECTOR_TYPE = "type";
    private final String SERVICENOW_CONNECTOR_TYPE = "ServiceNow";
    /**
     * The value of this attribute names the field to encrypt. The upgrade replaces any earlier
     * value with "clientSecret" alone.
     */
    private final String SERVICENOW_CONNECTOR_ENCRYPTED = "encrypted";
    //Name of the option Select field name.
    private final String SERVICENOW_CONNECTOR_AUTHTYPE = "authtype";
    private final String SERVICENOW_CONNECTOR_AUTHTYPE_BASIC = "Basic";
    private final String SERVICENOW_CONNECTOR_AUTHTYPE_OAuth = "OAuth2";
    //Name of the field that will be encrypted
    private final String SERVICENOW_CONNECTOR_ENCRYPTED_VALUE = "clientSecret";

    //Name of the field that will hold the Context Url Information ....
    private final String SERVICENOW_CONNECTOR_CONTEXT_URL = "serviceNowContextUrl";
    // Value of the field that will hold the Context Url Information ....
    private final String SERVICENOW_CONNECTOR_CONTEXT_URL_VALUE = "/api/now/";

    //Name of the field that will hold the REST Api version......           
    private final String SERVICENOW_CONNECTOR_REST_API_VERSION = "serviceNowRestAPIVersion";
    //Value of the field that will hold the REST Api version......
    private final String SERVICENOW_CONNECTOR_REST_API_VERSION_VALUE = "v1";

    //Name of the field that will hold the REST Api table......           
    private final String SERVICENOW_CONNECTOR_REST_API_TABLE = "serviceNowRestTableApi";
    //Value of the field that will hold the REST Api table......
    private final String SERVICENOW_CONNECTOR_REST_API_TABLE_VALUE = "/table/";    
    
    //Name of the field that will hold the "ManageRolesforGroup" Option......           
    private final String SERVICENOW_CONNECTOR_MANAGE_ROLE = "ManageRolesforGroup";
    
    //Name of the field that will hold the endpoint map......           
    private final String SERVICENOW_CONNECTOR_ENDPOINT_MAP= "restEndPointMap";
    
    //Name of the field and values that will hold the requestParamap ......           
    private final String SERVICENOW_CONNECTOR_REQUEST_PARAM_MAP = "requestParamMap";
    private final String SERVICENOW_CONNECTOR_SYS_PARAM = "sysparm_display_value";
    
    //Name of the field and values that will hold the retryErrors map ......           
    private final String SERVICENOW_CONNECTOR_RETRY_ERRORS_MAP = "retryableErrors";
    private final String SERVICENOW_CONNECTOR_SCHEMA_TYPE_TICKET = "ticket";
    /**
     * A dotted path into the application's schemas, used only in the query filter below.
     */
    private final String SERVICENOW_CONNECTOR_SCHEMA_TYPE = "schemas.objectType";

    //////////REST API TABLE ENDPOINTS
    //Service Now Rest Api Table Name for User...
    private static final String ENDPOINT_SYS_USER = "sys_user";
    //Service Now Rest Api Table Name for Group...
    private static final String ENDPOINT_SYS_USER_GROUP = "sys_user_group";
    //Service Now Rest Api Table Name for UserHasGroup...
    private static final String ENDPOINT_SYS_USER_HAS_GROUP = "sys_user_grmember";
    //Service Now Rest Api Table Name for Role...
    private static final String ENDPOINT_SYS_USER_ROLE = "sys_user_role";

    //Service Now Rest Api Table Name for UserHasRole...
    private static final String ENDPOINT_SYS_USER_HAS_ROLE = "sys_user_has_role";
    //Service Now Rest Api Table Name for RoleHasRole...
    private static final String ENDPOINT_SYS_USER_ROLE_CONTAINS = "sys_user_role_contains";
    //Service Now Rest Api Table Name for GroupHasRole...
    private static final String ENDPOINT_SYS_GROUP_HAS_ROLE = "sys_group_has_role";

    //Service Now Import Set Rest Api Table Name for User...
    private static final String ENDPOINT_IMPORTSET_SYS_USER = "x_sapo_iiq_connect_sysuser";
    //Service Now Import Set Rest Api Table Name for User has Group...
    private static final String ENDPOINT_IMPORTSET_SYS_USER_HAS_GROUP = "x_sapo_iiq_connect_sysusergrmember";
    //Service Now Import Set Rest Api Table Name for User has Role...
    private static final String ENDPOINT_IMPORTSET_SYS_USER_HAS_ROLE = "x_sapo_iiq_connect_sysuserhasrole";

    private static final String ENDPOINT_IMPORTSET_SYS_USER_HAS_GROUP_D = "x_sapo_iiq_connect_sysusergrmember_d";

    private static final String ENDPOINT_IMPORTSET_SYS_USER_HAS_ROLE_D = "x_sapo_iiq_connect_sysuserhasrole_d";

    private static final String ENDPOINT_IMPORTSET_SYSUSERGROUP_D = "x_sapo_iiq_connect_sysusergroup_d";

    private static final String ENDPOINT_IMPORTSET_SYSUSER_D = "x_sapo_iiq_connect_sysuser_d";

    //Service Now Import Set Rest Api Table Name for User Group...
    private static final String ENDPOINT_IMPORTSET_SYS_USER_GROUP = "x_sapo_iiq_connect_sysusergroup";

    //Service Now Import Set Rest Api Table Name for Group has role...
    private static final String ENDPOINT_IMPORTSET_SYS_GROUP_HAS_ROLE = "x_sapo_iiq_connect_sysgrouphasrole";

    //Service Now Import Set Rest Api Table Name for Group has role Delete...
    private static final String ENDPOINT_IMPORTSET_SYS_GROUP_HAS_ROLE_DELETE = "x_sapo_iiq_connect_sysgrouphasrole_d";
    

    //Service Now Import Set Rest Api Table Name for User...
    private static final String ENDPOINT_EUREKA_IMPORTSET_SYS_USER = "u_sailpointsysuser";
    //Service Now Import Set Rest Api Table Name for User Group...
    private static final String ENDPOINT_EUREKA_IMPORTSET_SYS_USER_GROUP = "u_sailpointsysusergroup";

    //Service Now Import Set Rest Api Table Name for Group has Role...
    private static final String ENDPOINT_EUREKA_IMPORTSET_SYS_GROUP_HAS_ROLE = "u_sailpointsysgrouphasrole";

    // DELETE TABLES FOR EUREKA...
    private static final String ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_GROUP_D = "u_sailpointsysusergrmember_d";
    //Service Now Import Set Rest Api Table Name for Group has role Delete...
    private static final String ENDPOINT_EUREKA_IMPORTSET_SYS_GROUP_HAS_ROLE_DELETE = "u_sailpointsysgrouphasrole_d";
    
    private static final String ENDPOINT_EUREKA_IMPORTSET_SYSUSER_D = "u_sailpointsysuser_d";

    private static final String ENDPOINT_EUREKA_IMPORTSET_SYSUSERGROUP_D = "u_sailpointsysusergroup_d";
   
    //Service Now Import Set Rest Api Table Name for User has Group...
    private static final String ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_GROUP = "u_sailpointsysusergrmember";
    
    //Service Now Import Set Rest Api Table Name for User has Role...
    private static final String ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_ROLE = "u_sailpointsysuserhasrole";
    
    //Service Now Import Set Rest Api Table Name for User has Role Delete...
    private static final String ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_ROLE_D = "u_sailpointsysuserhasrole_d";
    

    //OAuth token endpoint
    public static final String ENDPOINT_OAUTH = "oauth_token";
    /**
     * The value stored under the "oauth_token" key. It is the only endpoint entry whose value
     * differs from its key.
     */
    public static final String ENDPOINT_DEFAULT_OAUTH = "/oauth_token.do";
         
    //Default retryable errors ......           
    public static final String RETRY_ERROR_UNKOWN_HOST = "Unknown Host";
    public static final String RETRY_ERROR_SERVICE_UNAVAILABLE = "Service Unavailable";    

    
    /**
     * Creates a ServiceNowApplicationUpgrader instance .
     */
    public ServiceNowApplicationUpgrader() {
    }

    ///////////////////////////////////////////////////////////////////////
        // Upgrader Interface
    ///////////////////////////////////////////////////////////////////////

    /**
     * Do the upgrade.
     *
     * @param  context  The Context from which to upgrade
     *
     * @throws GeneralException If a fatal error occurs upgrading
     *
     */
    @Override
    public void performUpgrade(ImportExecutor.Context context)
            throws GeneralException {
        
        _context = context.getContext();
        // With no context, nothing is queried or changed and no error is raised.
        if (_context != null) {
            // query options used to find only ServiceNow applications.
            QueryOptions appQO = new QueryOptions();
            // Both conditions must hold. The connector type must be "ServiceNow" and the schemas'
            // object type must not be "ticket".
            appQO.addFilter(Filter.and(Filter.eq(CONNECTOR_TYPE,
                    SERVICENOW_CONNECTOR_TYPE), Filter.ne(SERVICENOW_CONNECTOR_SCHEMA_TYPE,SERVICENOW_CONNECTOR_SCHEMA_TYPE_TICKET)));
            // Applications are loaded one at a time. Combined with the decache at the end of each
            // pass, this keeps memory flat over many applications.
            IncrementalObjectIterator _appIterator = new IncrementalObjectIterator<Application>(_context, Application.class, appQO);
            if(_appIterator != null) {
                Application app = null;
                Attributes   attributes = null;
                int numProcessed = 0;
                while (_appIterator.hasNext()) { //search each ServiceNow Application
                    boolean isUpdated = false;
                    app = (Application)_appIterator.next();
                    if (app != null) {
                        String appName = app.getName();
                        attributes = app.getAttributes();
                        if (attributes == null) {
                            info("Attributes are null for application : {0} ", appName);
                        } else {
                            // Every application with attributes is saved. The encrypted field,
                            // context URL, API version and table path below are overwritten
                            // whether or not they were already set.
                            isUpdated = true;
                            // fix 1 - Mark clientSecret as an encrypted attribute
                            attributes.put(SERVICENOW_CONNECTOR_ENCRYPTED,SERVICENOW_CONNECTOR_ENCRYPTED_VALUE);
                            //Set auth type to Basic if it is set to a value other than Basic or OAuth2
                            String authType = attributes.getString(SERVICENOW_CONNECTOR_AUTHTYPE);
                            // An unset auth type stays unset. Only a non-empty value other than
                            // "Basic" or "OAuth2" is reset. The comparison is case-sensitive, so
                            // "oauth2" becomes "Basic".
                            if (Util.isNotNullOrEmpty(authType) &&
                                !authType.equals(SERVICENOW_CONNECTOR_AUTHTYPE_BASIC) &&
                                !authType.equals(SERVICENOW_CONNECTOR_AUTHTYPE_OAuth)) {
                                attributes.put(SERVICENOW_CONNECTOR_AUTHTYPE, 
                                               SERVICENOW_CONNECTOR_AUTHTYPE_BASIC);
                            }
                            // Set default value for context URL
                            attributes.put(SERVICENOW_CONNECTOR_CONTEXT_URL,SERVICENOW_CONNECTOR_CONTEXT_URL_VALUE);
                            // Set default value for Rest API endpoint                                
                            attributes.put(SERVICENOW_CONNECTOR_REST_API_VERSION,SERVICENOW_CONNECTOR_REST_API_VERSION_VALUE);
                            // Set default value for Rest Table endpoint                                
                            attributes.put(SERVICENOW_CONNECTOR_REST_API_TABLE,SERVICENOW_CONNECTOR_REST_API_TABLE_VALUE);
                            // Set default value for Manage Role flag
                            String manageRole = attributes.getString(SERVICENOW_CONNECTOR_MANAGE_ROLE);
                            // Only a missing or empty flag is set. An existing "false" is kept.
                            if(Util.isNullOrEmpty(manageRole)) {
                                attributes.put(SERVICENOW_CONNECTOR_MANAGE_ROLE,TRUE);
                            }
                            // Set default value for Request param map
                            Map requestParamMap = (Map)attributes.get(SERVICENOW_CONNECTOR_REQUEST_PARAM_MAP);
                            // A null map and an empty map are treated alike. A non-empty map is
                            // kept whole, even when it lacks "sysparm_display_value".
                            if (Util.isEmpty(requestParamMap)) {
                                requestParamMap = new HashMap<String,String>();
                                requestParamMap.put(SERVICENOW_CONNECTOR_SYS_PARAM,TRUE); 
                                attributes.put(SERVICENOW_CONNECTOR_REQUEST_PARAM_MAP, requestParamMap);
                            }                        
                            // Set default value for end point map
                            Map endPointMap = (Map)attributes.get(SERVICENOW_CONNECTOR_ENDPOINT_MAP);
                            // A non-empty endpoint map is kept as is, so entries it lacks are not
                            // added to it.
                            if (Util.isEmpty(endPointMap)) {
                                endPointMap =  getEndPointMap();                            
                                 attributes.put(SERVICENOW_CONNECTOR_ENDPOINT_MAP, endPointMap);
                            }
                            // Set default value for retry errors
                            List retryErrorsList = (List)attributes.get(SERVICENOW_CONNECTOR_RETRY_ERRORS_MAP);
                            // The two defaults are used only when no retryable errors were
                            // configured. An existing list is neither extended nor replaced.
                            if (Util.isEmpty(retryErrorsList)) {
                                retryErrorsList = new ArrayList<String>();
                                retryErrorsList.add(RETRY_ERROR_UNKOWN_HOST);
                                retryErrorsList.add(RETRY_ERROR_SERVICE_UNAVAILABLE);                            
                                attributes.put(SERVICENOW_CONNECTOR_RETRY_ERRORS_MAP, retryErrorsList);
                            }                        
                        }
                        // This is false only when the application's attributes were null. Such
                        // applications are still counted and decached, but not saved.
                        if (isUpdated) {
                            info("Updating ServiceNow Application: {0} ", appName);
                            _context.saveObject(app);
                            //commit after each One.
                            _context.commitTransaction();
                        }
                        // Null entries from the iterator are not counted, and neither is progress
                        // reported for them.
                        numProcessed++;
                        reportProgress(numProcessed, _appIterator.getSize());
                        _context.decache();
                    }
                }
            }
        }
    }
    
	/**
	 * Builds the default endpoint map. Each table name maps to itself, and "oauth_token" maps to
	 * "/oauth_token.do". All keys are distinct, so the map holds 28 entries: 7 base tables, 10
	 * "x_sapo" import-set tables, 10 "u_branobex" import-set tables and the OAuth entry.
	 */
	public Map<String,String> getEndPointMap() {

		// A new map is built on every call, so each application stores its own instance.
		Map<String, String> endPointMap = new HashMap<String, String>();

		endPointMap.put(ENDPOINT_SYS_USER, ENDPOINT_SYS_USER);
		endPointMap.put(ENDPOINT_SYS_USER_GROUP, ENDPOINT_SYS_USER_GROUP);
		endPointMap.put(ENDPOINT_SYS_USER_HAS_GROUP, ENDPOINT_SYS_USER_HAS_GROUP);
		endPointMap.put(ENDPOINT_SYS_USER_ROLE, ENDPOINT_SYS_USER_ROLE);
		endPointMap.put(ENDPOINT_SYS_USER_HAS_ROLE, ENDPOINT_SYS_USER_HAS_ROLE);
		endPointMap.put(ENDPOINT_SYS_USER_ROLE_CONTAINS, ENDPOINT_SYS_USER_ROLE_CONTAINS);
		endPointMap.put(ENDPOINT_SYS_GROUP_HAS_ROLE, ENDPOINT_SYS_GROUP_HAS_ROLE);		
		endPointMap.put(ENDPOINT_IMPORTSET_SYS_USER, ENDPOINT_IMPORTSET_SYS_USER);
		endPointMap.put(ENDPOINT_IMPORTSET_SYS_USER_HAS_GROUP, ENDPOINT_IMPORTSET_SYS_USER_HAS_GROUP);
		endPointMap.put(ENDPOINT_IMPORTSET_SYS_USER_HAS_ROLE, ENDPOINT_IMPORTSET_SYS_USER_HAS_ROLE);
		endPointMap.put(ENDPOINT_IMPORTSET_SYS_USER_HAS_GROUP_D, ENDPOINT_IMPORTSET_SYS_USER_HAS_GROUP_D);
		endPointMap.put(ENDPOINT_IMPORTSET_SYS_USER_HAS_ROLE_D, ENDPOINT_IMPORTSET_SYS_USER_HAS_ROLE_D);
		endPointMap.put(ENDPOINT_IMPORTSET_SYSUSERGROUP_D, ENDPOINT_IMPORTSET_SYSUSERGROUP_D);		
		endPointMap.put(ENDPOINT_IMPORTSET_SYSUSER_D, ENDPOINT_IMPORTSET_SYSUSER_D);		
		endPointMap.put(ENDPOINT_IMPORTSET_SYS_USER_GROUP, ENDPOINT_IMPORTSET_SYS_USER_GROUP);
		endPointMap.put(ENDPOINT_IMPORTSET_SYS_GROUP_HAS_ROLE, ENDPOINT_IMPORTSET_SYS_GROUP_HAS_ROLE);
		endPointMap.put(ENDPOINT_IMPORTSET_SYS_GROUP_HAS_ROLE_DELETE, ENDPOINT_IMPORTSET_SYS_GROUP_HAS_ROLE_DELETE);		
		endPointMap.put(ENDPOINT_EUREKA_IMPORTSET_SYS_USER, ENDPOINT_EUREKA_IMPORTSET_SYS_USER);
		endPointMap.put(ENDPOINT_EUREKA_IMPORTSET_SYS_USER_GROUP,ENDPOINT_EUREKA_IMPORTSET_SYS_USER_GROUP);
		endPointMap.put(ENDPOINT_EUREKA_IMPORTSET_SYS_GROUP_HAS_ROLE,ENDPOINT_EUREKA_IMPORTSET_SYS_GROUP_HAS_ROLE);
		endPointMap.put(ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_GROUP_D,ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_GROUP_D);
		endPointMap.put(ENDPOINT_EUREKA_IMPORTSET_SYS_GROUP_HAS_ROLE_DELETE,ENDPOINT_EUREKA_IMPORTSET_SYS_GROUP_HAS_ROLE_DELETE);
		endPointMap.put(ENDPOINT_EUREKA_IMPORTSET_SYSUSER_D,ENDPOINT_EUREKA_IMPORTSET_SYSUSER_D);
		endPointMap.put(ENDPOINT_EUREKA_IMPORTSET_SYSUSERGROUP_D,ENDPOINT_EUREKA_IMPORTSET_SYSUSERGROUP_D);
		endPointMap.put(ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_GROUP,ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_GROUP);
		endPointMap.put(ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_ROLE,ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_ROLE);
		endPointMap.put(ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_ROLE_D,ENDPOINT_EUREKA_IMPORTSET_SYS_USER_HAS_ROLE_D);

		// OAuth EndPoints
		endPointMap.put(ENDPOINT_OAUTH, ENDPOINT_DEFAULT_OAUTH);
		return endPointMap;
	}




}
