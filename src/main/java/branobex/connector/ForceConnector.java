package branobex.connector;

import java.net.URL;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.connector.salesforce.webservices.partner.LoginResult;
import branobex.connector.salesforce.webservices.partner.QueryResult;
import branobex.connector.salesforce.webservices.partner.SObject;
import branobex.connector.salesforce.webservices.partner.SessionHeader;
import branobex.connector.salesforce.webservices.partner.SforceServiceLocator;
import branobex.connector.salesforce.webservices.partner.SoapBindingStub;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Salesforce Connector.
 */
public class ForceConnector extends AbstractConnector {

    /** Logging. **/
    private static Log log = LogFactory.getLog(ForceConnector.class);
    
    /**
     * url
     */
    public static final String CONFIG_URL = "url";
    
    /**
     * CONFIG_ISACTIVE
     */
    public static final String CONFIG_ISACTIVE = "isActive";

    /**
     * CONFIG_SEARCHSTRING_USER
     */
    public static final String CONFIG_SEARCHSTRING_USER = "SearchStringForUser";
    
    /**
     * CONFIG_SEARCHSTRING_PROFILE
     */
    public static final String CONFIG_SEARCHSTRING_PROFILE = "SearchStringForProfile";

    /**
     * DEFAULT_QUERY
     */
    public static final String DEFAULT_QUERY = "select id from";
    /**
     * CONFIG_ITERATE_QUERY
     */
    public static final String CONFIG_ITERATE_QUERY = "iterateQuery";
    
    /**
     * Schema attribute prefix used to denote both a target permission and
     * an account right.
     */
    public static final String PERMISSIONS_PREFIX = "Permissions";

    private static final String ATT_PUBLIC_GROUPS = "PublicGroups";
    private static final String ATT_PROFILE_NAME = "ProfileName";
    private static final String ATT_PASSWORD = "password";
    private static final String ATT_COMMUNITY_NICKNAME = "CommunityNickname";
    private static final String ATT_USERNAME = "Username";
    private static final String ATT_USER_ROLENAME = "UserRoleName";
    private static final String ATT_USER_ROLEID = "UserRoleId";
    private static final String ATT_PERMISSION_FLAGS = "PermissionFlags";
    
    // constants for salesforce
    private static final String ATT_USER_TYPE = "User";
    private static final String ATT_PERMISSION_SET = "PermissionSet";
    

    private static final String ATT_USER_LICENSE = "UserLicense";
    private static final String ATT_USER_ID = "Id";
    private static final String ATT_NAME = "Name";
    
    private static final String DEFAULT_QUERY_FOR_USER = "select Id from User";
    private static final String DEFAULT_QUERY_FOR_ACTIVEUSER = "select Id from User where IsActive = true";
    
    private static final String DEFAULT_QUERY_FOR_PROFILE = "select Id from Profile";
    private static final String ATT_PROFILE = "Profile";
    private static final String ATT_PROFILE_TYPE = "Profile";
    /**
     * These strings match what Class.toString returns for Boolean and String.
     */
    private static final String BOOLEAN_CLASS_STR = "class java.lang.Boolean";
    private static final String STRING_CLASS_STR = "class java.lang.String";

    private static final String ATT_PERMISSION = "Permission";

    private static final String SOQL_ATT_PROFILE_ID = "Profile.Id";
    private static final String SOQL_ATT_USERROLE_ID = "UserRole.Id";
    private static final String SOQL_ATT_PROFILE_NAME = "Profile.Name";
    private static final String SOQL_ATT_PROFILE_USERLICENSE_NAME = "Profile.UserLicense.Name";
    private static final String SOQL_ATT_USERROLE_NAME = "UserRole.Name";
    private static final String SOQL_ATT_USERLICENSEID = "UserLicenseId";
    
    private static final String SOQL_ATT_USERLICENSE_NAME = "UserLicense.Name";
    
    public static final String BOOLEAN_ISACTIVE = "IsActive";
    
    private static final String USER_ROLE = "UserRole";
    private static final String DISBALE_USER_CREATION_EMAIL_NOTIFICATION = "disableUserCreationEmail";
    private static final String ATT_PROFILE_ID = "ProfileId";

    private static final String SESSION_ENABLED = "sessionEnabled";
    
    private static final String DISABLE_GET_OBJECT_AFTER_CREATE = "disableGetObject";
    
    private static final String SSL_PROTOCOL = "SSL_PROTOCOL_VERSION";
    private static String TLS_PROTOCOL = "TLSv1.2";
    
    private static final String CUSTOM_TIMEOUT="customTimeOut";
	private String _stubVersion;
    SoapBindingStub _service;
    
    private static final List<String> INTERNAL = Arrays.asList(ATT_PASSWORD, 
                                                               ATT_PROFILE_NAME,
                                                               ATT_PUBLIC_GROUPS,
                                                               ATT_USER_ROLENAME,
                                                               ATT_PERMISSION_FLAGS);

    // logged-in stubs keyed by encoded credentials, kept while sessions are enabled
    private static Map<String, SoapBindingStub> persistedLoginInfo = Collections.synchronizedMap(new HashMap<String, SoapBindingStub>());
    /**
     * Default constructor.
     * @param application App
     */
    public ForceConnector(final Application application) {
        super(application);

        _stubVersion = null;
    }
    
    /**
     * Return an identity resource object.
     * 
     * @param objectType Object Type
     * @param identity Identity
     * @param options Connector Options
     *
     * @return ResourceObject Identity Object
     *
     * @throws SchemaNotDefinedException
     * @throws ConnectorException
     * @throws ConnectionFailedException
     */
    @SuppressWarnings("deprecation")
    @Override
    public ResourceObject getObject(final String objectType, final String identity,
        final Map<String, Object> options) throws SchemaNotDefinedException,
        ObjectNotFoundException, ConnectionFailedException, ConnectorException {

        // The schema decides which query is built below: account schemas get a user query and
        // group schemas a group query.
        Schema schema = getSchema(objectType);
        ResourceObject ro = null;
        String query = null;
        QueryResult queryResult = null;
        SObject[] returnedRecords = null;
        SObject object = null;
    	
		Map<String, String> assigneeIdPermissionSetNamesMap = new HashMap<String, String>();
		Map<String, String> userOrGroupIdAndGroupNameMap = new HashMap<String, String>();
		
        try {
            _service = login();
            if (isAccount(schema)) {
                query = formAccountQuery(schema, false, identity, null);
            } else if(isGroup(schema)) {
                query = formGroupQuery(_service, schema, identity, null);
            }

            // Only the first returned record is turned into a ResourceObject; any further records
            // are ignored, and with no records the method returns null.
            queryResult = _service.query(query);

            if (queryResult != null && queryResult.getRecords() != null) {
                returnedRecords = queryResult.getRecords();
                if (returnedRecords != null && returnedRecords.length > 0) {
                    object = returnedRecords[0];
                    
                    if (object != null) {
                        if (isAccount(schema)) {
                        	SObject user = object;
                            // The record type is set before building, because the same SObject
                            // value is handled as a User here and as a Profile in the other
                            // branch.
                            user.setType(ATT_USER_TYPE);
                                                       
                            if( object.getId()!=null)
                            {
                            	// The user's Id is passed both as the permission set assignee and
                            	// as the group member, so both maps are keyed by that one Id.
                            	String assigneeId = object.getId();
                            	String userOrGroupId = object.getId();
                            	findAssigneeIdPermissionSetNamesMap(assigneeIdPermissionSetNamesMap, assigneeId);
                            	findUserOrGroupIdAndGroupNameMap(userOrGroupIdAndGroupNameMap, userOrGroupId);
                            }
                            
                        
                            ro = buildResourceObjectFromUser(_service, schema, user, assigneeIdPermissionSetNamesMap, userOrGroupIdAndGroupNameMap);
                        } else {
                            SObject profile = object;
                            profile.setType(ATT_PROFILE_TYPE);
                            ro = buildROFromProfile(_service, schema, profile);
                        }
                    }
                }
            }
        }catch(Exception e)
        {
            if (log.isErrorEnabled()) {
                log.error("Exception while getObject : " , e);
            }
            
            // After handleException the whole lookup runs again through a recursive call; an
            // exception from handleException or from that call is wrapped in ConnectorException.
            try
            {
            
            	handleException(e);
            	ro = getObject(objectType, identity, options);
            }
            catch (Exception exp) {
				throw new ConnectorException(exp);
			}
        }
        return ro;
    }

    /**
     * returns an iterator over identity resources.
     * 
     * @param objectType The object type.
     * @param filter Filter Object.
     * @param options Connector Options.
     *
     * @return CloseableIterator<ResourceObject> connector
     *
     * @throws ConnectorException
     * @throws SchemaNotDefinedException
     */
    @Override
    public CloseableIterator<ResourceObject> iterateObjects(final String objectType,
        final Filter filter, final Map<String, Object> options) throws ConnectorException {

        // The schema is resolved here, so an unknown object type fails before any iterator is
        // created.
        Schema schema = getSchema(objectType);
        return new SalesForceObjectIterator(schema, filter, options);
    }

    /**
     * Authenticate a user with a specified username and password.
     *
     * @param userName String.
     * @param password String.
     *
     * @return ResourceObject.
     *
     * @throws ConnectorException.
     * @throws ObjectNotFoundException.
     */
    @SuppressWarnings("deprecation")
    @Override
    public ResourceObject authenticate(final String userName, final String password)
            throws ConnectorException, ObjectNotFoundException {

        ResourceObject ro = null;
        SoapBindingStub service = null;
        SoapBindingStub adminService = null;
        String query = null;
        QueryResult queryResult = null;
        SObject[] returnedRecords = null;
        Schema schema = null;
        
    	Map<String, String> assigneeIdPermissionSetNamesMap = new HashMap<String, String>();
    	Map<String, String> userOrGroupIdAndGroupNameMap = new HashMap<String, String>();

        try {
        	adminService =  login();
            schema = getSchema("account");

            // The user is first looked up with the configured admin login; the user's own
            // credentials are checked only after that.
            query = formAccountQuery(schema, false, userName, null);
            queryResult = adminService.query(query);
            returnedRecords = queryResult.getRecords();
            // An empty result throws ArrayIndexOutOfBoundsException here, and it is wrapped in
            // ConnectorException by the catch below.
            SObject user = returnedRecords[0];

            if (user == null) {
                if (log.isDebugEnabled()) {
                    log.debug("Authenticate User is null" + user);
                }

                // This is caught by the catch (Exception) below, so callers receive it wrapped in
                // ConnectorException.
                throw new ObjectNotFoundException(query);
            }

            // Only the success of this login is used; the returned object is built from the admin
            // session.
            service = login(userName, password);

            if (log.isDebugEnabled()) {
                log.debug("User get authenticated" + service);
            }

            if (service != null && user != null) {
            	
            	if( user.getId()!=null)
                {
                	String assigneeId = user.getId();
                	String userOrGroupId = user.getId();
                	// _service is pointed at the admin stub before the lookups, so it does not
                	// hold the stub for the user being authenticated.
                	_service = adminService;
                	findAssigneeIdPermissionSetNamesMap(assigneeIdPermissionSetNamesMap, assigneeId);
                	findUserOrGroupIdAndGroupNameMap(userOrGroupIdAndGroupNameMap, userOrGroupId);
                }
            	
            	
                ro = buildResourceObjectFromUser(adminService, schema, user, assigneeIdPermissionSetNamesMap, userOrGroupIdAndGroupNameMap);
            }
        } catch (Exception e) {
        	throw new ConnectorException(e);
        }

        return ro;
    }

    /**
     * Test if the configuration passed as parameter is valid.
     *
     * @exception ConnectionFailedException ConnectionFailed
     * @exception ConnectorException Connector Exception
     */
    @Override
    public void testConfiguration() throws ConnectionFailedException, ConnectorException {

        try {
            _service = login();
        } catch (Exception e) {
            if (log.isDebugEnabled()) {
                log.debug("Exception:" + e);
            }

            // Only the message of the cause is passed on.
            throw new ConnectorException(e.getMessage());
        }

    }

    /**
     * Returns the persisted SoapBindingStub for the configured credentials when
     * sessions are enabled, otherwise logs in again.
     * @return SoapBindingStub
     * @throws ConnectorException
     */
    private SoapBindingStub login() throws ConnectorException {
    	SoapBindingStub stub=null;
    	Application app = this.getApplication();
		try {
			String userName = getRequiredStringAttribute("user");
			
			String password = getRequiredEncryptedAttribute(ATT_PASSWORD);
            String encodedUserCredentials = null;
            setTLSProtocol();
            // The cache key is built only when sessions are enabled; otherwise it stays null,
            // nothing is ever stored under null, and every call logs in again.
            Boolean isSessionEnabled = app.getBooleanAttributeValue(SESSION_ENABLED); 
            if(isSessionEnabled){
              encodedUserCredentials = encodeUserCredentials(userName, password);
            }
			// The map is static and shared by every connector instance; the check and the later
			// put are separate calls, so two threads that miss at the same time both log in and
			// the later put wins.
			if(!persistedLoginInfo.isEmpty() && persistedLoginInfo.containsKey(encodedUserCredentials) ) {
				// Called on the cached path as well, matching the fresh-login path, which calls it
				// before connecting.
				getStubClassVersion();
				stub = persistedLoginInfo.get(encodedUserCredentials);
			}else {
				stub = login(userName, password);
				if(isSessionEnabled) {
                  persistedLoginInfo.put(encodedUserCredentials, stub);
				}else {
	                // With sessions disabled, any stub cached earlier for these credentials is
	                // dropped, so turning sessions off discards the old session on the next login.
	                encodedUserCredentials = encodeUserCredentials(userName, password);
	                if(!Util.isEmpty(persistedLoginInfo) && persistedLoginInfo.containsKey(encodedUserCredentials)) {
	                  persistedLoginInfo.remove(encodedUserCredentials);
	                }
				}
			}
			
		} catch (GeneralException e) {
			 if (log.isErrorEnabled()) {
                log.error("Exception while login :" , e);
            }
			throw new ConnectorException(e);
		}
		
		return stub;
	}
    
    
    private String encodeUserCredentials(String username, String password) {
        String encodedUserCredentials;
    	String applicationName = this.getApplication().getName();
        // The application name is part of the key, so the same user and password in two
        // applications get separate cached stubs.
        String userCredentials = username + password + applicationName;
        // getBytes uses the platform default charset, so the key for non-ASCII credentials depends
        // on that charset.
        byte[] userCredentialsByte = userCredentials.getBytes();
        encodedUserCredentials = Base64.encodeBase64String(userCredentialsByte);
        return encodedUserCredentials;
    }
    
    private SoapBindingStub login(String userName, String password) throws ConnectorException{

        SforceServiceLocator locator = new SforceServiceLocator();
        SoapBindingStub service = null;
        LoginResult loginResult;

        try {
        	String url = getRequiredStringAttribute(CONFIG_URL);
        	if(url != null)
        	{
        		getStubClassVersion();
        		// The formatted URL replaces the configured one only when it is non-empty.
        		String formatedUrl = getFormatedUrl(url);
        		if(Util.isNotNullOrEmpty(formatedUrl)){
        			url = formatedUrl;
        		}
        		service = (SoapBindingStub) locator.getSoap(new URL(url));
        	}
        	loginResult = service.login(userName, password);
            if (loginResult == null) {
                throw new ConnectorException("Login failed for  : " + userName);
            }

            if (log.isDebugEnabled()) {
                log.debug("login successful");
            }

            // After login, calls go to the server URL returned by the login, not to the configured
            // login URL.
            service._setProperty("javax.xml.rpc.service.endpoint.address", loginResult
                .getServerUrl());
            // configured timeout is in minutes
            int custTimeOut = getIntAttribute(CUSTOM_TIMEOUT);
            // Minutes to milliseconds, e.g. 5 becomes 300000; 0 stays 0, and any value above 35791
            // overflows int.
            custTimeOut = custTimeOut*60*1000;
            service.setTimeout(custTimeOut);
            SessionHeader sh = new SessionHeader();
            sh.setSessionId(loginResult.getSessionId());
            if (log.isDebugEnabled()) {
                log.debug("session header created");
                log.debug("Custom timeout is ------" + custTimeOut);
            }

            // Every later call carries the session id in the SessionHeader, under the namespace of
            // the service.
            service.setHeader(new SforceServiceLocator().getServiceName().getNamespaceURI(),
                "SessionHeader", sh);
        } catch (Exception e) {
            // Any failure, including the null-result ConnectorException above, is rewrapped with
            // the user name and the cause's text.
            throw new ConnectorException("Login failed for " + userName + "." + e);
        }

        return service;
    }
    
    /**
     * Setting the SSL Protocol 
     * @throws ConnectorException 
     */
    private void setTLSProtocol() throws ConnectorException {
        try {
            String sslProtocol = getStringAttribute(SSL_PROTOCOL);
            SSLContext context;
            if(Util.isNotNullOrEmpty(sslProtocol)) {
                // The configured protocol name is passed to SSLContext as is; an empty or missing
                // value falls back to TLS_PROTOCOL.
                context = SSLContext.getInstance(sslProtocol);
            }else {
                context = SSLContext.getInstance(TLS_PROTOCOL);
            }
            // default trust managers validate the server certificate
            context.init(null, null, new SecureRandom());
            // This replaces the JVM-wide default SSLContext on every login, so it affects every
            // connection that uses the default context, not just this connector.
            SSLContext.setDefault(context);
        }catch(Exception e) {
            if(log.isErrorEnabled()) {
                log.error("Error occured while setting SSL Protocol ", e);
            }
            throw new ConnectorException(e);
        }
    }

}
