/*
 * Connects an identity application to Salesforce through the Axis SOAP partner stub. It logs in,
 * reads users (accounts) and profiles (groups) with SOQL queries, turns the returned SObjects into
 * ResourceObjects, and applies provisioning plans by creating or updating users and profiles and
 * by adding or removing permission set assignments and public group memberships. The logged-in
 * stub lives in the shared _service field, which login() sets and which the queries, object
 * builders and provisioning helpers all read. When sessionEnabled is set, the stub is also cached
 * in the static persistedLoginInfo map under a key made from the credentials. Failures go to
 * handleException, which logs in again on an INVALID_SESSION_ID error and throws for anything
 * else; after it returns, the calling step reruns itself.
 */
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
import java.util.ArrayList;
import org.apache.axis.message.MessageElement;
import org.apache.axis.message.Text;
import branobex.object.AttributeDefinition;
import branobex.connector.salesforce.webservices.partner.ApiFault;
import branobex.connector.salesforce.webservices.partner.DescribeSObjectResult;
import branobex.connector.salesforce.webservices.partner.Field;
import branobex.object.Permission;
import java.util.ListIterator;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.salesforce.webservices.partner.DeleteResult;
import branobex.connector.salesforce.webservices.partner.SaveResult;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import java.util.Iterator;
import org.w3c.dom.Element;
import branobex.connector.salesforce.webservices.partner.EmailHeader;
import branobex.object.Attributes;
import branobex.tools.Message;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.NoSuchElementException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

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

    /**
     * Five of these names (password, ProfileName, PublicGroups, UserRoleName, PermissionFlags)
     * make up the INTERNAL list below, which getScrubbedAttributeList removes from schema
     * attribute names before they are used as Salesforce field names.
     */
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
    /**
     * Protocol handed to SSLContext.getInstance by setTLSProtocol whenever the
     * SSL_PROTOCOL_VERSION application attribute is empty.
     */
    private static String TLS_PROTOCOL = "TLSv1.2";
    
    /**
     * Application attribute holding the SOAP call timeout in minutes; login(userName, password)
     * multiplies it by 60000 before passing it to setTimeout.
     */
    private static final String CUSTOM_TIMEOUT="customTimeOut";
	/**
	 * Last path segment of the stub's built-in SOAP address, filled by getStubClassVersion and
	 * appended to URLs by getFormatedUrl and getDefaultAttributes; it stays null until
	 * getStubClassVersion has run.
	 */
	private String _stubVersion;
    /**
     * Current logged-in stub shared by this class and both inner classes; login(), handleException
     * and SalesForceProvisioningContext replace it, so a method that stored an earlier stub in a
     * local variable keeps using that older stub after a re-login.
     */
    SoapBindingStub _service;
    
    /**
     * Attribute names that getScrubbedAttributeList removes from the account schema's names.
     */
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

        // Left null here; getStubClassVersion sets it before any URL is formatted or any default
        // attribute is built.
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

        Schema schema = getSchema(objectType);
        ResourceObject ro = null;
        String query = null;
        QueryResult queryResult = null;
        SObject[] returnedRecords = null;
        SObject object = null;
    	
		// Both maps are keyed by the user's Salesforce Id, and each value is a comma-joined list
		// of names, so one user with two permission sets maps to "PS1,PS2".
		Map<String, String> assigneeIdPermissionSetNamesMap = new HashMap<String, String>();
		Map<String, String> userOrGroupIdAndGroupNameMap = new HashMap<String, String>();
		
        try {
            // Stores the stub in _service before anything else, because
            // findAssigneeIdPermissionSetNamesMap and findUserOrGroupIdAndGroupNameMap query
            // through _service rather than through a parameter.
            _service = login();
            // An account schema queries User with the identity matched against the schema's
            // identity attribute; a group schema queries Profile. For any other schema, query is
            // still null when it is passed to the service.
            if (isAccount(schema)) {
                query = formAccountQuery(schema, false, identity, null);
            } else if(isGroup(schema)) {
                query = formGroupQuery(_service, schema, identity, null);
            }

            queryResult = _service.query(query);

            if (queryResult != null && queryResult.getRecords() != null) {
                returnedRecords = queryResult.getRecords();
                if (returnedRecords != null && returnedRecords.length > 0) {
                    // Only the first returned record is turned into a ResourceObject; the rest of
                    // the records are ignored.
                    object = returnedRecords[0];
                    
                    if (object != null) {
                        if (isAccount(schema)) {
                        	SObject user = object;
                            user.setType(ATT_USER_TYPE);
                                                       
                            // The two lookups run only for this user's Id, so each map holds at
                            // most one entry, the one buildResourceObjectFromUser will read for
                            // PermissionSet and PublicGroups.
                            if( object.getId()!=null)
                            {
                            	String assigneeId = object.getId();
                            	String userOrGroupId = object.getId();
                            	findAssigneeIdPermissionSetNamesMap(assigneeIdPermissionSetNamesMap, assigneeId);
                            	findUserOrGroupIdAndGroupNameMap(userOrGroupIdAndGroupNameMap, userOrGroupId);
                            }
                            
                        
                            ro = buildResourceObjectFromUser(_service, schema, user, assigneeIdPermissionSetNamesMap, userOrGroupIdAndGroupNameMap);
                        } else {
                            SObject profile = object;
                            profile.setType(ATT_PROFILE_TYPE);
                            // Profiles carry no permission set or group maps; buildROFromProfile
                            // reads the profile's own fields and its Permissions flags instead.
                            ro = buildROFromProfile(_service, schema, profile);
                        }
                    }
                }
            }
        }catch(Exception e)
        {
            // Any failure, including one raised while building the object, comes here.
            if (log.isErrorEnabled()) {
                log.error("Exception while getObject : " , e);
            }
            
            try
            {
            
            	// handleException returns only after an invalid-session error, once it has logged
            	// in again and stored a new stub in _service. The whole lookup then runs again
            	// from the start; any other error, or a failure during the retry, is wrapped in a
            	// ConnectorException.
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

        Schema schema = getSchema(objectType);
        // The iterator's constructor logs in, loads the permission set and group maps for account
        // schemas, and runs the first query, so configuration and query errors surface from this
        // call rather than from the first hasNext.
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
        	// The user record is read through the configured administrative login, since the
        	// supplied credentials are only checked and are not used to read data.
        	adminService =  login();
            schema = getSchema("account");

            // The userName is matched against the account schema's identity attribute, so it must
            // be a value of that attribute, for example a Username when Username is the identity.
            query = formAccountQuery(schema, false, userName, null);
            queryResult = adminService.query(query);
            returnedRecords = queryResult.getRecords();
            SObject user = returnedRecords[0];

            // The ObjectNotFoundException thrown here is caught by the catch block below and
            // reaches the caller wrapped in a ConnectorException.
            if (user == null) {
                if (log.isDebugEnabled()) {
                    log.debug("Authenticate User is null" + user);
                }

                throw new ObjectNotFoundException(query);
            }

            // Logging in with the supplied credentials is the actual check: login(userName,
            // password) throws a ConnectorException on failure, which ends authentication.
            service = login(userName, password);

            if (log.isDebugEnabled()) {
                log.debug("User get authenticated" + service);
            }

            if (service != null && user != null) {
            	
            	if( user.getId()!=null)
                {
                	String assigneeId = user.getId();
                	String userOrGroupId = user.getId();
                	// _service is pointed at the admin stub because the two map helpers read
                	// _service, and the user's own stub must not be used for these lookups.
                	_service = adminService;
                	findAssigneeIdPermissionSetNamesMap(assigneeIdPermissionSetNamesMap, assigneeId);
                	findUserOrGroupIdAndGroupNameMap(userOrGroupIdAndGroupNameMap, userOrGroupId);
                }
            	
            	
                // The returned object is built with the admin stub and the maps filled above, just
                // as getObject builds it.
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
            // A successful login, or reuse of a cached stub when sessions are enabled, is the
            // whole test; only the failure's message text is passed on.
            _service = login();
        } catch (Exception e) {
            if (log.isDebugEnabled()) {
                log.debug("Exception:" + e);
            }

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
    	// Returns the cached stub for the configured credentials when sessionEnabled is on and an
    	// entry exists; otherwise it performs a fresh login. With sessions on, the new stub is
    	// cached; with sessions off, any entry cached earlier for these credentials is removed.
    	SoapBindingStub stub=null;
    	Application app = this.getApplication();
		try {
			String userName = getRequiredStringAttribute("user");
			
			String password = getRequiredEncryptedAttribute(ATT_PASSWORD);
            String encodedUserCredentials = null;
            // Runs on every login and replaces the JVM-wide default SSLContext before the stub
            // opens any connection.
            setTLSProtocol();
            Boolean isSessionEnabled = app.getBooleanAttributeValue(SESSION_ENABLED); 
            // The cache key is built only when sessions are enabled. Otherwise
            // encodedUserCredentials stays null, and because put below is only called with a
            // Base64 key, the containsKey check cannot match and a fresh login follows.
            if(isSessionEnabled){
              encodedUserCredentials = encodeUserCredentials(userName, password);
            }
			if(!persistedLoginInfo.isEmpty() && persistedLoginInfo.containsKey(encodedUserCredentials) ) {
				// Refreshes _stubVersion on the cached path too, so getFormatedUrl and
				// getDefaultAttributes see a value even when no fresh login happened.
				getStubClassVersion();
				stub = persistedLoginInfo.get(encodedUserCredentials);
			}else {
				stub = login(userName, password);
				if(isSessionEnabled) {
                  persistedLoginInfo.put(encodedUserCredentials, stub);
				}else {
	                // The key is computed again here because it was skipped above, so that an
	                // entry stored while sessions were enabled can be removed.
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
    
    
    /**
     * Builds the session cache key as Base64 of username, password and application name
     * concatenated, encoded with the platform default charset. For example, "u", "p" and "App"
     * encode the string "upApp". Including the application name gives two applications with the
     * same credentials separate cache entries.
     */
    private String encodeUserCredentials(String username, String password) {
        String encodedUserCredentials;
    	String applicationName = this.getApplication().getName();
        String userCredentials = username + password + applicationName;
        byte[] userCredentialsByte = userCredentials.getBytes();
        encodedUserCredentials = Base64.encodeBase64String(userCredentialsByte);
        return encodedUserCredentials;
    }
    
    /**
     * Performs one SOAP login: it points the locator at the configured URL with its version
     * segment replaced by the stub's version, calls login, then redirects the stub to the server
     * URL that was returned and attaches the session id header. Any exception, including a null
     * login result, becomes a ConnectorException whose message names the user.
     */
    private SoapBindingStub login(String userName, String password) throws ConnectorException{

        SforceServiceLocator locator = new SforceServiceLocator();
        SoapBindingStub service = null;
        LoginResult loginResult;

        try {
        	String url = getRequiredStringAttribute(CONFIG_URL);
        	if(url != null)
        	{
        		// The stub version must be known before getFormatedUrl builds the URL. For
        		// example, ".../services/Soap/u/45.0" with a stub version of 52.0 becomes
        		// ".../services/Soap/u/52.0/"; if the formatted URL comes back empty, the
        		// configured URL is used as is.
        		getStubClassVersion();
        		String formatedUrl = getFormatedUrl(url);
        		if(Util.isNotNullOrEmpty(formatedUrl)){
        			url = formatedUrl;
        		}
        		service = locator.getSoap(new URL(url));
        	}
        	loginResult = service.login(userName, password);
            if (loginResult == null) {
                throw new ConnectorException("Login failed for  : " + userName);
            }

            if (log.isDebugEnabled()) {
                log.debug("login successful");
            }

            // Later calls go to the instance URL that the login response returned, not to the
            // login URL.
            service._setProperty("javax.xml.rpc.service.endpoint.address", loginResult
                .getServerUrl());
            // configured timeout is in minutes
            int custTimeOut = getIntAttribute(CUSTOM_TIMEOUT);
            // Converts minutes to milliseconds: a value of 5 gives 5 * 60 * 1000 = 300000.
            custTimeOut = custTimeOut*60*1000;
            service.setTimeout(custTimeOut);
            SessionHeader sh = new SessionHeader();
            sh.setSessionId(loginResult.getSessionId());
            if (log.isDebugEnabled()) {
                log.debug("session header created");
                log.debug("Custom timeout is ------" + custTimeOut);
            }

            // The session header is registered under the namespace URI of the locator's service
            // QName, and later calls on this stub carry that session id.
            service.setHeader(new SforceServiceLocator().getServiceName().getNamespaceURI(),
                "SessionHeader", sh);
        } catch (Exception e) {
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
            // An SSL_PROTOCOL_VERSION value such as "TLSv1.3" is passed straight to
            // SSLContext.getInstance; an unknown name throws here, and the error is logged and
            // wrapped in a ConnectorException.
            String sslProtocol = getStringAttribute(SSL_PROTOCOL);
            SSLContext context;
            if(Util.isNotNullOrEmpty(sslProtocol)) {
                context = SSLContext.getInstance(sslProtocol);
            }else {
                context = SSLContext.getInstance(TLS_PROTOCOL);
            }
            // default trust managers validate the server certificate
            context.init(null, null, new SecureRandom());
            // setDefault changes the default context for the whole JVM, so every connection that
            // relies on the default context picks up this protocol, not only this connector's.
            SSLContext.setDefault(context);
        }catch(Exception e) {
            if(log.isErrorEnabled()) {
                log.error("Error occured while setting SSL Protocol ", e);
            }
            throw new ConnectorException(e);
        }
    }
      
            
    /**
     * Looks a user up by the account schema's identity attribute and selects only Id. Callers
     * therefore read get_any()[0] as the user's Id. The method returns null when the query finds
     * no records.
     */
    private SObject[] getExistingUser(SoapBindingStub service, String identity) throws Exception {
        
		Schema schema = this.getSchema("account");
		String identityA = schema.getIdentityAttribute();
		
		identity = checkApostropheForIdentity(identity);
		String query = "select Id from User where " + identityA + "='" + identity + "'";

		SObject[] user = queryForObjects(service, query);
		if (user != null) {
			if (log.isDebugEnabled())
				log.debug("Found user representing " + query);
			// The whole array is returned; callers work only on element 0.
			return user;
		} else {
			return null;
		}

	}

    
   
    
    
    /**
     * In case of special characters " ' " or " \ " , they will be prefixed with " \ " to support SOQL query execution.
     */
	private String checkApostropheForIdentity(String identity) {
		// Backslashes are doubled and apostrophes get a leading backslash, so O'Brien becomes
		// O\'Brien and a\b becomes a\\b. Input that is empty or has neither character is returned
		// unchanged.
		if (Util.isEmpty(identity) || (!identity.contains("'") && !identity.contains("\\"))) {
			return identity;
		} else {
			// The capacity of length plus 8 is only a starting size; the StringBuilder grows if
			// more escapes are needed.
			StringBuilder identityStringBuilder = new StringBuilder(
					identity.length() + 8);
			for (int i = 0; i < identity.length(); i++) {
				char c = identity.charAt(i);
				if (c == '\\') {
					identityStringBuilder.append("\\\\");
				} else if (c == '\'') {
					identityStringBuilder.append("\\'");
				} else {
					identityStringBuilder.append(c);
				}
			}
			identity = identityStringBuilder.toString();
		}
		return identity;
	}
    
  
	/*
	 * Forming SOQL query string for accounts
	 */
		private String formAccountQuery(Schema schema,boolean readAll,String identity,String filter) throws Exception{
	    	// Builds "Select Id , ... , Profile.Id , UserRole.Id from user" from the account
	    	// schema. For schema attributes Id, Username, ProfileName and PublicGroups with
	    	// identity bob and Username as the identity attribute, the result is "Select Id  ,
	    	// Username , Profile.Name , Profile.Id , UserRole.Id from user WHERE Username =
	    	// 'bob'".
	    	StringBuffer query = new StringBuffer();
	    	try{
		    	if(schema!=null){
		    		if(schema.getAttributes()!=null){
			    		List attrList = schema.getAttributes();
			    		List<String> invalidSFField = new ArrayList <String>();
			    		// An empty attribute list leaves the buffer empty, so the caller receives
			    		// an empty query string.
			    		if(!Util.isEmpty(attrList)){
				    		query.append("Select Id ");
				    		for(int i=0; i<attrList.size();i++)
				    		{
				    			//field names starting with _# are not Salesforce fields and are only logged
				    			if(((AttributeDefinition)attrList.get(i)).getName().startsWith("_#"))
				    			{
				    				invalidSFField.add(((AttributeDefinition)attrList.get(i)).getName());
				    				continue;
				    			}
				    			//Id field is already added to query while initializing query string
				    			if(!((AttributeDefinition)attrList.get(i)).getName().equals("Id")){
				    				// ProfileName, UserLicense and UserRoleName are not User
				    				// fields; they are read through the Profile and UserRole
				    				// relationships, and buildResourceObjectFromUser knows the
				    				// child positions of those relationship elements.
				    				if(((AttributeDefinition)attrList.get(i)).getName().equals("ProfileName")){
				    					query = query.append(" , Profile.Name");
				    				}else{
				    				if(((AttributeDefinition)attrList.get(i)).getName().equals("UserLicense")){
				    					query = query.append(" , Profile.UserLicense.Name");
				    				}else{
				    				if(((AttributeDefinition)attrList.get(i)).getName().equals("UserRoleName")){
				    					query = query.append(" , UserRole.Name");
				    				}
				    				else if(!((AttributeDefinition)attrList.get(i)).getName().equals("PublicGroups") && !((AttributeDefinition)attrList.get(i)).getName().equals("PermissionSet")){
				    					query =query.append(" , " + ((AttributeDefinition)attrList.get(i)).getName()) ;
				    				}
				    				}
				    				}
				    			}
				    		}//end for
				    		// Names starting with _# were skipped above and are only reported
				    		// here.
				    		if(!Util.isEmpty(invalidSFField) && log.isInfoEnabled())
			    				log.info("List of Invalid SalesForce field that are not a part of salesForce system :" + invalidSFField.toString());
				    		// Profile.Id and UserRole.Id are always selected, so the Profile and
				    		// UserRole relationship elements that buildResourceObjectFromUser
				    		// walks are present in the result.
				    		query = query.append(" , Profile.Id , UserRole.Id from user");
				    		// readAll restricts the query to active users and ignores both
				    		// identity and filter.
				    		if(readAll)
				    			query = query.append(" WHERE user.IsActive = true");
				    		else{
				    			// An identity takes precedence over the filter.
				    			if(!Util.isEmpty(identity)){
				    				String identityA = schema.getIdentityAttribute();
				    				identity = checkApostropheForIdentity(identity); 
				    				query = query.append(" WHERE " + identityA + " = '" + identity +"'");
				    			}
				    			else if(!Util.isEmpty(filter) && filter.toUpperCase().contains("WHERE")){
				    					String [] arr = filter.toUpperCase().split("WHERE");
				    				if(arr.length > 0){
				    					query = query.append(" WHERE " + arr[1]);
				    				}
				    			}	    			
				    		}	    		
			    		}
		    		}
		    	}
	    	}catch(Exception e)
	    	{
	    		if(log.isDebugEnabled()) log.debug("EXCEPTION: " + e);
	    		throw new ConnectorException(e.getMessage());
	    	}
			return query.toString();
		}
		
		
		//Forming SOQL query string for groups
			private String formGroupQuery(SoapBindingStub service, Schema schema,String identity,String filter) throws Exception{
		    	// Builds "Select Id , <schema fields> , <every Permissions* field of Profile> from
		    	// Profile", with an optional WHERE clause from the identity or from the text after
		    	// WHERE in the filter. The filter is handled the same way as in formAccountQuery.
		    	StringBuffer query = new StringBuffer();
		    	try{
		    		// Each call costs a describeSObject round trip, since the Permissions* field
		    		// names are read fresh from the Profile description.
		    		List permFlags = getPermFlags(service);
		    			    		
		    		query.append("Select Id ");
			    	if(schema!=null){
			    		if(schema.getAttributes()!=null){
				    		List attrList = schema.getAttributes();
				    		if(!Util.isEmpty(attrList)){
					    		for(int i=0; i<attrList.size();i++)
					    		{
					    			//Id field is already added to query while initializing query string
					    			if(!((AttributeDefinition)attrList.get(i)).getName().equals("Id")){
					    				// UserLicense expands to two fields: UserLicenseId, which
					    				// buildROFromProfile maps to UserLicense, and
					    				// UserLicense.Name.
					    				if(((AttributeDefinition)attrList.get(i)).getName().equals("UserLicense")){
					    					query.append(" , UserLicenseId");
					    					query.append(" , UserLicense.Name");
					    				}else{
					    					query = query.append(" , " + ((AttributeDefinition)attrList.get(i)).getName());
					    				}
					    			}
					    		}
				    		}
			    		}
			    	}
			    	// All permission flags are selected whether or not the schema lists them;
			    	// buildROFromProfile turns the true ones into directPermissions.
			    	if(!Util.isEmpty(permFlags)){
			    		for(int j=0;j<permFlags.size();j++)
			    			query.append(" , " + (String) permFlags.get(j));
			    	}
			    	
			    	query.append(" from Profile");
			    		
			    	if(!Util.isEmpty(identity)){
			    		query = query.append(" WHERE " + schema.getIdentityAttribute() + "  = '" + checkApostropheForIdentity(identity) + "'");
			    	}else{
			    		if(!Util.isEmpty(filter) && filter.toUpperCase().contains("WHERE")){
			    			String [] arr = filter.toUpperCase().split("WHERE");
			    			if(arr.length > 0){
			    				query = query.append(" WHERE " + arr[1]);
			    			}
			    		}
			    	}
		    	}catch(Exception e)
		    	{
		    		throw new ConnectorException(e.getMessage());
		    	}
				return query.toString();
			}
		
			/**
			 * Fills the map with AssigneeId -> comma-joined permission set names, counting only
			 * sets not owned by a profile. A null identity loads every assignment in the org,
			 * which the iterator does once; a user Id loads only that user's assignments. Results
			 * come from the first page of the query only.
			 */
			private void findAssigneeIdPermissionSetNamesMap(Map<String,String> assigneeIdPermissionSetNamesMap, String identity) throws Exception{
	                            
				try {
					 	

					// Only the first two selected fields are read from each record: AssigneeId and
					// the PermissionSet relationship whose Name is taken.
					String query = "SELECT PermissionSetAssignment.AssigneeId," +
					 			"PermissionSetAssignment.PermissionSet.Name" +
					 			" FROM PermissionSetAssignment" + 
					 			" where PermissionSetAssignment.PermissionSet.IsOwnedByProfile=false ";	
					 			
					
					if(!Util.isEmpty(identity))
					 	query += " and PermissionSetAssignment.AssigneeId='" + checkApostropheForIdentity(identity) + "'";
					query += " order by PermissionSetAssignment.AssigneeId";

					
					// Queries through _service, so the caller must have logged in first.
					QueryResult queryResult  = _service.query(query);
                    if (queryResult != null && queryResult.getRecords() != null) {
                         SObject[] sobjArr = queryResult.getRecords();
                         if (sobjArr != null && sobjArr.length > 0) {
						       
                             int i=0;
					         SObject sobj = null;
					         MessageElement[] msgEleArr = null;
					         String assigneeId = null;
                             String permissionSetName = null;
					         while(i<sobjArr.length){ 
					        	 assigneeId = null;
                                 permissionSetName=null;
                                 sobj = sobjArr[i];
					        	 if(sobj != null && sobj.get_any() != null){
					        		 msgEleArr = sobj.get_any();
					        		 if(msgEleArr != null && msgEleArr.length > 0){
					        			 // get_any()[0] holds AssigneeId with its value as the
					        			 // first child Text node. get_any()[1] is the
					        			 // PermissionSet relationship, and its third child is read
					        			 // as the Name element.
					        			 MessageElement msgEleOne = msgEleArr[0];
                                          MessageElement msgEleTwo = msgEleArr[1];
                                          if(msgEleOne != null && msgEleTwo != null) {
                                               List msgEleOneList = msgEleOne.getChildren();
                                               List msgEleTwoList = msgEleTwo.getChildren();
                                               
                                               // A record is skipped when any level of this element
                                               // nesting is missing.
                                               if(!Util.isEmpty(msgEleOneList) && !Util.isEmpty(msgEleTwoList) && msgEleOneList.get(0) != null && msgEleTwoList.get(2) != null && ((MessageElement)msgEleTwoList.get(2)).getChildren() != null) {
                                                    Text assigneeIdText = (Text) msgEleOneList.get(0);
                                                    assigneeId = assigneeIdText.getData();
                                                    
                                                    List permissionSetNameMseEleList = ((MessageElement)msgEleTwoList.get(2)).getChildren();
                                                    if(!Util.isEmpty(permissionSetNameMseEleList) && permissionSetNameMseEleList.get(0) != null) {
                                                         Text permissionSetNameText = (Text) permissionSetNameMseEleList.get(0);
                                                         permissionSetName = permissionSetNameText.getData();
                                                         
                                                    }
                                               
                                                    // Records with an empty id or name are not added.
                                                    if(!Util.isEmpty(assigneeId) && !Util.isEmpty(permissionSetName)){
                                                                   putAssigneeIdAndPermissionSetNameIntoMap(assigneeId,permissionSetName,assigneeIdPermissionSetNamesMap);
                                               
                                                    }
                                               }
                                          }
					        			 
					        		 }//msgEleArr
					        	 }
					        	 i++;        	 
					         }//while loop
						}
					} 
					}catch(Exception e){
					     // handleException throws for anything other than an invalid session;
					     // after a re-login, the whole query runs again with the same map, which
					     // may already hold entries from before the failure.
					     if(log.isDebugEnabled()) log.debug("EXCEPTION has occured and its being handled : ", e);
					   handleException(e);
					   //retry the query once the exception has been handled
					   findAssigneeIdPermissionSetNamesMap(assigneeIdPermissionSetNamesMap,identity);
					}//catch
						
			}
			
			
			/**
			 * Same pattern as findAssigneeIdPermissionSetNamesMap, applied to GroupMember: it maps
			 * UserOrGroupId -> comma-joined Group.Name for one member, or for all members when
			 * identity is null. The element positions are read the same way, the second element's
			 * third child being taken as the Group Name.
			 */
			private void findUserOrGroupIdAndGroupNameMap(Map<String,String> userOrGroupIdAndGroupNameMap, String identity) throws Exception{
                
			      try {
			               
			            // Every GroupMember row is included, with no restriction on the kind of
			            // group.
			            String query = "SELECT UserOrGroupId," +
			                  "Group.Name" +
			                  " FROM GroupMember ";                    
			            
			            if(!Util.isEmpty(identity))
			                  query += " where UserOrGroupId='" + checkApostropheForIdentity(identity) + "'";
			            query += " order by UserOrGroupId";

			            
			            QueryResult queryResult  = _service.query(query);
			            if (queryResult != null && queryResult.getRecords() != null) {
			                  SObject[] sobjArr = queryResult.getRecords();
			                  if (sobjArr != null && sobjArr.length > 0) {
			                        int i=0;
			                        SObject sobj = null;
			                        MessageElement[] msgEleArr = null;
			                        String userOrGroupId = null;
			                        String groupName = null;
			                        while(i<sobjArr.length){
			                              userOrGroupId = null;
			                              groupName = null;
			                              sobj = sobjArr[i];
			                              if(sobj != null && sobj.get_any() != null){
			                                    msgEleArr = sobj.get_any();
			                                    if(msgEleArr != null && msgEleArr.length > 0){
			                                          // get_any()[0] is UserOrGroupId and get_any()[1] is
			                                          // the Group relationship element.
			                                          MessageElement msgEleOne = msgEleArr[0];
			                                          MessageElement msgEleTwo = msgEleArr[1];
			                                          if(msgEleOne != null && msgEleTwo != null) {
			                                                List msgEleOneList = msgEleOne.getChildren();
			                                                List msgEleTwoList = msgEleTwo.getChildren();
			                                                
			                                                if(!Util.isEmpty(msgEleOneList) && !Util.isEmpty(msgEleTwoList) && msgEleOneList.get(0) != null && msgEleTwoList.get(2) != null && ((MessageElement)msgEleTwoList.get(2)).getChildren() != null) {
			                                                      Text userOrGroupIdText = (Text) msgEleOneList.get(0);
			                                                      userOrGroupId = userOrGroupIdText.getData();
			                                                      
			                                                      List groupNameMseEleList = ((MessageElement)msgEleTwoList.get(2)).getChildren();
			                                                      if(!Util.isEmpty(groupNameMseEleList) && groupNameMseEleList.get(0) != null) {
			                                                            Text groupNameText = (Text) groupNameMseEleList.get(0);
			                                                            groupName = groupNameText.getData();
			                                                            
			                                                      }
			                                                
			                                                      if(!Util.isEmpty(userOrGroupId) && !Util.isEmpty(groupName)){
			                                                                     putUserOrGroupIdAndGroupNameIntoMap(userOrGroupId,groupName,userOrGroupIdAndGroupNameMap);
			                                                  
			                                                      }
			                                                 }
			                                            }
			                                       
			                                    }//msgEleArr
			                              }
			                              i++;              
			                        }//while loop
			                  }
			            } 
			            }catch(Exception e){
			               if(log.isDebugEnabled()) log.debug("EXCEPTION has occured and its being handled : ", e);
			             handleException(e);
			             //retry the query once the exception has been handled
			             findUserOrGroupIdAndGroupNameMap(userOrGroupIdAndGroupNameMap,identity);
			            }//catch
                        
			}


			

			/**
			 * Appends a name to the existing value with a comma, so "PS1" followed by "PS2" for
			 * the same Id gives "PS1,PS2". Duplicate names are kept; a failure is wrapped in a
			 * ConnectorException carrying only the message.
			 */
			private void putAssigneeIdAndPermissionSetNameIntoMap(String assigneeId, String permissionSetName,   Map<String,String> assigneeIdPermissionSetNamesMap) throws Exception{
				
				try{
					
					// The remove before put has the same effect as a plain put; the key ends up
					// with the joined value.
					if(assigneeIdPermissionSetNamesMap.containsKey(assigneeId)) {
						String oldValue = assigneeIdPermissionSetNamesMap.get(assigneeId);
						String newValue = oldValue + "," + permissionSetName;
						assigneeIdPermissionSetNamesMap.remove(assigneeId);
						assigneeIdPermissionSetNamesMap.put(assigneeId, newValue);
					}
					else
						assigneeIdPermissionSetNamesMap.put(assigneeId,permissionSetName);					
					
					
				}catch(Exception e)
				{
					if(log.isDebugEnabled()) log.debug("EXCEPTION: " + e);
					throw new ConnectorException(e.getMessage());
				}
				
			}
			
			/**
			 * Same comma-joining as putAssigneeIdAndPermissionSetNameIntoMap, used for group
			 * names; for example, "G1" then "G2" for one member gives "G1,G2".
			 */
			private void putUserOrGroupIdAndGroupNameIntoMap(String userOrGroupId, String groupName,  Map<String,String> userOrGroupIdAndGroupNameMap) throws Exception{
                
                try{
                      
                      if(userOrGroupIdAndGroupNameMap.containsKey(userOrGroupId)) {
                            String oldValue = userOrGroupIdAndGroupNameMap.get(userOrGroupId);
                            String newValue = oldValue + "," + groupName;
                            userOrGroupIdAndGroupNameMap.remove(userOrGroupId);
                            userOrGroupIdAndGroupNameMap.put(userOrGroupId, newValue);
                      }
                      else
                            userOrGroupIdAndGroupNameMap.put(userOrGroupId,groupName);                    
                      
                      
                }catch(Exception e)
                {
                      if(log.isDebugEnabled()) log.debug("EXCEPTION: " + e);
                      throw new ConnectorException(e.getMessage());
                }
                
          }

    /***
     * Convert the given profile into a RO object.
     * 
     * @param service
     * @param schema
     * @param profile
     * @return ResourceObject
     * @throws Exception
     */
    private ResourceObject buildROFromProfile(SoapBindingStub service, Schema schema, SObject profile)
            throws Exception {
        // Walks the profile's field elements in order and fills an attribute map: Name goes to
        // both Name and ProfileName, UserLicenseId goes to UserLicense, schema attributes are
        // copied when non-null, and Permissions fields whose value is "true" become Permission
        // objects under directPermissions. defaultTransformObject then keeps what the schema
        // needs.
        ResourceObject ro = null;
        Map roAttrs = new HashMap();
        try {

            QueryResult qr = null;
            List permList = new ArrayList();

            if (profile != null && profile.get_any() != null) {

                MessageElement[] msgs = profile.get_any();
                List attrNames = schema.getAttributeInternalOrNames();
                for (MessageElement msg : msgs) {
                    if (msg != null && msg.getName() != null) {

                        // Name is checked before the schema branch, so it is always written as
                        // both Name and ProfileName, even when the schema does not list
                        // ProfileName.
                        if (msg.getName().equals("Name")) {
                            roAttrs.put("Name", msg.getValue());
                            roAttrs.put("ProfileName", msg.getValue());
                        }

                        else if (msg.getName().equals("UserLicenseId") && msg.getValue() != null) {
                            // The license Id, not its name, becomes the UserLicense value.
                            roAttrs.put("UserLicense", msg.getValue());
                        } else if (attrNames.contains(msg.getName())) {
                            // A schema attribute whose name starts with Permission is caught here
                            // and copied as a plain value, so it does not become a
                            // directPermissions entry.
                            if (attrNames.contains(msg.getName()) && msg.getValue() != null) {
                                roAttrs.put(msg.getName(), msg.getValue());
                            }
                        }

                        else if (msg.getName().startsWith("Permission")) {
                            // The flag value is compared as text, so only the exact string "true"
                            // creates a permission. For example, PermissionsEmailSingle=true
                            // becomes rights Email with target Single.
                            if (msg.getValue().equals("true")) {
                                String noPrefix = stripPrefix(msg.getName());
                                if (noPrefix != null) {
                                    Permission perm = parsePermission(noPrefix);
                                    permList.add(perm);
                                }
                            }
                        }
                    }
                }

                // directPermissions is set only when at least one flag was true.
                if (Util.size(permList) > 0) {
                    roAttrs.put("directPermissions", permList);
                }
            }
        } catch (Exception e) {
            // After handleException renews the session, the same profile is built again with the
            // new _service, and that result is assigned to ro.
            handleException(e);

            // the session has been renewed above, so retry the same method
            // to get the ResourceObject
            ro = buildROFromProfile(_service, schema, profile);

        }
        // ro is still null unless the retry in the catch block produced it, so on the normal path
        // defaultTransformObject builds the object from roAttrs.
        if (ro == null) {
            // this will use the schema attrs to go through the
            // attrs map and only use the needed items
            ro = defaultTransformObject(schema, roAttrs);

        }
        return ro;
    }

    /***
     * Parse the given string and build a permission. The first camel-case
     * token becomes the rights and the remaining tokens form the target. For
     * example: EmailSingle produces a permission of rights=Email,
     * target=Single.
     * 
     * @param str
     * @return Permission
     */
    private Permission parsePermission(String str) {
        // Splits the text into tokens at every uppercase letter; the first token becomes the
        // rights and the rest, joined, becomes the target. For example, "viewAll" gives rights
        // "view" and target "All". "APIEnabled" splits into A, P, I, Enabled, giving rights "A"
        // and target "PIEnabled". An empty or null string sets no rights and an empty target.
        Permission perm = new Permission();
        List<String> tokens = new ArrayList<String>();
        char[] chars = str != null ? str.toCharArray() : null;
        StringBuffer sb = new StringBuffer();
        // parse the string into a set of tokens
        if (chars != null) {
            // A token ends when the next uppercase letter arrives, and that letter starts the new
            // token.
            for (int i = 0; i < chars.length; i++) {
                char ch = chars[i];
                if (Character.isUpperCase(ch)) {
                    if (sb.length() > 0) {
                        tokens.add(sb.toString());
                        sb = new StringBuffer();
                    }
                }

                sb.append(ch);

            }
        }

        // The final token has no uppercase letter after it, so it is added here.
        if (sb.length() > 0) {
            tokens.add(sb.toString());
        }

        // now we need to find the rights (first token) and the following tokens
        // are the targets
        int n = 0;
        // Tokens after the first are concatenated without separators.
        StringBuffer targetBuf = new StringBuffer();
        for (String token : tokens) {
            if (n++ == 0) {
                perm.setRights(token);
                continue;
            }
            targetBuf.append(token);
        }
        perm.setTarget(targetBuf.toString());
        return perm;
    }

    /***
     * Strip everything up to and including the Permissions prefix, if not
     * found then return null.
     * 
     * @param name
     * @return String
     */
    private String stripPrefix(String name) {
        String newName = null;
        // Uses the first occurrence of Permissions, so "PermissionsApiEnabled" returns
        // "ApiEnabled" and "Permissions" alone returns an empty string.
        int pos = name.indexOf("Permissions");
        if (pos != -1) {
            newName = name.substring(pos + "Permissions".length());
        }
        return newName;
    }

    /***
     * Get the permission flags from the Profile SObject, i.e. all the fields
     * that start with Permissions.
     * 
     * @param service
     * @return List
     * @throws Exception
     */
    private List<String> getPermFlags(SoapBindingStub service) throws Exception {
        List<String> flags = new ArrayList<String>();
        // Reads the Profile object's field list from the service on each call.
        DescribeSObjectResult result = service.describeSObject("Profile");
        Field[] fields = result.getFields();
        if (fields != null && fields.length > 0) {
            // loop through the fields and grab the ones
            // that start with Permission and add to the
            // list.
            for (Field field : fields) {
                String fieldName = field.getName();
                // Matches on the full Permissions prefix, so a field named Permission alone is not
                // included.
                if (fieldName != null && fieldName.startsWith("Permissions")) {
                    flags.add(fieldName);
                }
            }
        }
        return flags;
    }

    /***
     * Query for salesforce objects with the given query.
     * 
     * @param service
     * @param query
     * @return SObject[] or null if nothing is found
     * @throws ConnectorException
     */
    private SObject[] queryForObjects(SoapBindingStub service, String query) throws ConnectorException {
        SObject[] objs = null;
        try {
            QueryResult qr = service.query(query);
            // Records are returned only when the reported size is above zero, and only the records
            // in this first result are returned, because queryMore is not called.
            if (qr != null && qr.getSize() > 0) {
                objs = qr.getRecords();
            }

        } catch (Exception e) {
            throw new ConnectorException(e);
        }
        return objs;
    }

    /***
     * Query for an object using the given query. The first record returned is
     * used. If no record is found then null is returned.
     * 
     * @param service
     * @param query
     * @return SObject
     * @throws ConnectorException
     */
    private SObject queryForObject(SoapBindingStub service, String query) throws ConnectorException {
        SObject obj = null;
        // Returns the first record or null; callers treat null as "not found" and add a warning.
        SObject[] objs = queryForObjects(service, query);
        if (objs != null && objs.length > 0) {
            obj = objs[0];
        }
        return obj;
    }

    /***
     * Attempt to disconnect from the service. This method ignores any errors
     * and is meant to be used in the finally block of other methods.
     * 
     * @param service
     */
    private void logout(SoapBindingStub service) {
        // Errors from logout are logged and swallowed, so the method does not throw.
        try {
            if (service != null) {
                service.logout();
            }
        } catch (Exception e) {
            // ignore but log it
            if (log.isErrorEnabled()) {
                log.error("Error while logging off salesforce." + e.getMessage(), e);
            }
        }
    }

    /***
     * Search Salesforce and get all the ids of the groups who have their names
     * in the given names list.
     * 
     * @param service
     * @param names
     * @return List
     * @throws ConnectorException
     */
    private List<String> resolvePublicGroupIds(SoapBindingStub service, List<String> names)
            throws ConnectorException {
        List<String> ids = new ArrayList<String>();

        if (Util.size(names) > 0) {
            // For names [A, B], the query is "select Id from Group where Name = 'A' OR Name =
            // 'B'".
            String query = "select Id from Group where ";
            // append the or statements for the name
            String where = buildOrWhere("Name", names);
            query = query + where;

            // now query for the information based on the
            // query
            SObject[] objs = queryForObjects(service, query);
            if (objs != null) {
                for (SObject o : objs) {
                    // Id is the only selected field, so element 0 of each record holds the group
                    // Id.
                    String publicGroupId = o.get_any()[0].getValue();
                    ids.add(publicGroupId);
                }
            }
        }
        return ids;
    }

    /***
     * Query salesforce to get all the members of the given user and the list of
     * group ids, these will be the public group members.
     * 
     * @param service
     * @param user
     * @param groupIds
     * @throws ConnectorException
     */
    private String[] resolveMemberIds(SoapBindingStub service, SObject user, List<String> groupIds)
            throws ConnectorException {
        List<String> memberIds = new ArrayList<String>();
        if (Util.size(groupIds) > 0) {
            // Returns the GroupMember record Ids linking this user to the given groups; delete
            // takes these Ids. The OR clause is wrapped in parentheses so the user condition
            // applies to every group, for example "... = '005x' AND (GroupId = 'g1' OR GroupId =
            // 'g2')".
            String query = "select Id from GroupMember where UserOrGroupId = '" + user.getId() + "'";
            query += " AND (" + buildOrWhere("GroupId", groupIds) + ")";
            SObject[] objs = queryForObjects(service, query);
            if (objs != null) {
                for (SObject obj : objs) {
                    String id = obj.get_any()[0].getValue();
                    memberIds.add(id);
                }
            }
        }
        return memberIds.toArray(new String[memberIds.size()]);
    }

    /***
     * Given the user object (recently queried), find the names of the public
     * groups the user is a member of.
     * 
     * @param service
     * @param user
     * @return List
     * @throws Exception
     */
    private List<String> resolveCurrentPublicGroupNames(SoapBindingStub service, SObject user) throws Exception {
        List<String> groupIds = new ArrayList<String>();
        if (user != null && user.getId() != null) {
            // Selects Id and GroupId, so element 1 of each record holds the GroupId.
            String query = "select Id, GroupId from GroupMember where UserOrGroupId=";
            query += "'" + user.getId() + "'";
            SObject[] objs = queryForObjects(service, query);
            if (objs != null) {
                List<String> publicGrpIds = new ArrayList<String>();
                for (SObject o : objs) {
                    String publicGroupId = o.get_any()[1].getValue();
                    if (publicGroupId != null) {
                        publicGrpIds.add(publicGroupId);
                    }
                }

                // if we have public group ids then we need to
                // look them up to get the public group names.
                if (publicGrpIds != null) {
                    // The Name of each group is fetched with retrieve, using the collected Ids.
                    SObject[] publicGroups = service.retrieve("Name", "Group",
                            publicGrpIds.toArray(new String[0]));
                    if (publicGroups != null) {
                        for (SObject obj : publicGroups) {
                            String name = obj.get_any()[0].getValue();
                            if (name != null) {
                                groupIds.add(name);
                            }
                        }
                    }
                }
            }
            // Returns null when a user Id was given but no names were found, and an empty list
            // when there is no user or Id; callers replace both with an empty list.
            return Util.size(groupIds) > 0 ? groupIds : null;
        }
        return groupIds;

    }

    /***
     * Find the Java class for the given attribute name within the schema.
     * 
     * @param schema
     * @param attrName
     * @return Class
     * @throws ConnectorException
     */
    private Class getClassForAttribute(Schema schema, String attrName) throws ConnectorException {
        // Maps the schema type names boolean, int and long to Boolean, Integer and Long; any other
        // type, or a missing definition, gives String.
        Class classType = String.class;
        AttributeDefinition def = schema.getAttributeDefinition(attrName);
        if (def != null) {
            if (def.getType() != null && def.getType().equals("boolean")) {
                classType = Boolean.class;
            } else if (def.getType() != null && def.getType().equals("int")) {
                classType = Integer.class;
            } else if (def.getType() != null && def.getType().equals("long")) {
                classType = Long.class;
            }
        }
        return classType;
    }

    /***
     * Convert the given sObject to a ResourceObject.
     * 
     * @param service
     * @param schema
     * @param stub
     * @param permSetMap
     * @param groupMap
     * @return ResourceObject
     */
    private ResourceObject buildResourceObjectFromUser(SoapBindingStub service, Schema schema,
            SObject stub, Map<String, String> permSetMap, Map<String, String> groupMap) throws Exception {
        // Turns a queried User SObject into a ResourceObject. Plain schema fields are copied by
        // name, the Profile and UserRole relationship elements are unpacked by child position, and
        // PermissionSet and PublicGroups are filled from the pre-built maps keyed by user Id. An
        // inactive user is flagged with IIQDisabled. defaultTransformObject then keeps only the
        // schema's attributes.
        ResourceObject ro = null;
        Map roAttrs = new HashMap();

        try {

            QueryResult qr = null;
            if (stub != null && stub.get_any() != null) {
                MessageElement[] msgs = stub.get_any();
                List attrNames = schema.getAttributeInternalOrNames();

                // These flags come from the schema once, so relationship data is unpacked only for
                // attributes the schema asks for.
                boolean isStringExistsProfile = attrNames.contains("ProfileName");
                boolean isStringUserRoleName = attrNames.contains("UserRoleName");
                boolean isStringPublicGroups = attrNames.contains("PublicGroups");
                boolean isStringPermissionSets = attrNames.contains("PermissionSet");
                boolean isStringUserLicense = attrNames.contains("UserLicense");

                for (MessageElement msg : msgs) {

                    // if the attr names contains the name and not empty then
                    // put the value into the map
                    if (msg != null && !Util.isEmpty(msg.getName())) {

                        // Inside the Profile element, the third child is taken as Name, and the
                        // first child of that child is stored as ProfileName. The stored value is
                        // the child node object, not the string from getValue.
                        if (msg.getName().equals("Profile") && isStringExistsProfile){

                            if(msg.getChildren() != null){
                               List childList = msg.getChildren();
                               if(!Util.isEmpty(childList) && childList.get(2) != null){
                                   if(((MessageElement) childList.get(2)).getChildren() != null){
                                       List leafOne = ((MessageElement) childList
                                               .get(2)).getChildren();
                                       roAttrs.put("ProfileName", leafOne.get(0));
                                   }
                               }
                                // The fourth child of Profile is taken as the UserLicense
                                // relationship; its third child's first child is stored as
                                // UserLicense.
                                if (!Util.isEmpty(childList) && childList.get(3) != null) {
                                    if(((MessageElement) childList.get(3)).getChildren()!=null && isStringUserLicense){
                                        List leafTwo = ((MessageElement) childList
                                                .get(3)).getChildren();
                                        if (!Util.isEmpty(leafTwo) && leafTwo.get(2) != null) {
                                            List leafTwoChildren = ((MessageElement) leafTwo
                                                    .get(2)).getChildren();
                                            if (!Util.isEmpty(leafTwoChildren)
                                                    && leafTwoChildren.get(0) != null) {

                                                roAttrs.put("UserLicense",
                                                        leafTwoChildren.get(0));
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        else if(msg.getName().equals("UserRole") && isStringUserRoleName){
                            
                            // Inside UserRole, the second child is read as the role Id and the
                            // third as the role name, each stored only when non-empty.
                            if(!Util.isEmpty(msg.getChildren())){
                                
                                if(msg.getChildren().get(1) != null){
                                    MessageElement msgElement = (MessageElement) msg.getChildren().get(1);

                                    if(!Util.isEmpty(msgElement.getValue())){
                                        roAttrs.put("UserRoleId", msgElement.getValue());
                                    }
                                }
                                if(msg.getChildren().get(2) != null){
                                    MessageElement msgElement = (MessageElement) msg.getChildren().get(2);
                                    if(!Util.isEmpty(msgElement.getValue())){

                                        roAttrs.put("UserRoleName", msgElement.getValue());
                                    }
                                }
                            }
                        }
                        
                        // Detail of attribute needs to be populated.
                        else if (attrNames.contains(msg.getName())) {
                            // Empty values are dropped, so such attributes are left out rather
                            // than set to an empty string.
                            if (!Util.isEmpty(msg.getValue())) {

                                roAttrs.put(msg.getName(), msg.getValue());
                            }
                        }
                    }
                

                }
                // The record Id is written as Id whenever the schema lists PermissionSet.
                // PermissionSet itself holds the comma-joined names from the map, for example
                // "PS1,PS2".
                if (isStringPermissionSets && stub.getId() != null) {
                    String Id = stub.getId();
                    if (!Util.isEmpty(Id)) {
                        roAttrs.put("Id", Id);
                        if (permSetMap != null && permSetMap.containsKey(Id)) {
                            String permissionSetName = permSetMap.get(Id);
                            roAttrs.put("PermissionSet", permissionSetName);
                        }
                    }
                }
                // PublicGroups is filled only when the map has an entry for this Id. create passes
                // a null map here, so objects built after a create have no PublicGroups value.
                if (isStringPublicGroups && stub.getId() != null) {
                    String Id = stub.getId();

                    if (groupMap != null && groupMap.containsKey(Id)) {
                        String groupNames = groupMap.get(Id);

                        roAttrs.put("PublicGroups", groupNames);

                    }

                }

            }

            /***
             *
             * Add another attribute for IIQDisabled attribute value set to true (if IsActive value
             * is false)
             *
             * Doing this will enable the disable flag for accounts not active within Salesforce
             *
             */
            boolean isActive = Util.getBoolean(roAttrs, "IsActive");

            //If we found an inactive account, set the disabled property
            if (!isActive) {
                // An inactive account gets IIQDisabled true alongside its IsActive value, whose
                // text Util.getBoolean reads from roAttrs.
                roAttrs.put("IIQDisabled", new Boolean(true));
            }

            if (log.isDebugEnabled()) {
                log.debug("Exit User Attributes " + roAttrs);
            }

        } catch (Exception e) {
            // After handleException renews the session, the same SObject is built again with the
            // new _service.
            handleException(e);
            // the session has been renewed above, so retry the same method
            // to get the ResourceObject
            ro = buildResourceObjectFromUser(_service, schema, stub, permSetMap, groupMap);
        }
        // ro is set only by the retry; on the normal path the map is handed to
        // defaultTransformObject.
        if (ro == null) {
            // this will use the schema attrs to go through the
            // attrs map and only use the needed items
            ro = defaultTransformObject(schema, roAttrs);

        }

        return ro;
    }

    /**
     * This method is to handle the exception thrown when session expires and failed to get ResourceObject
     * and this method will expire the session id and login again to get another session id.
     * In case of any other exception then thrown connector exception
     *
     */
    private void handleException(Exception e) throws Exception {
        // Returns normally only when the error mentions INVALID_SESSION_ID, in its toString, its
        // message or its cause, after dropping the cached stub and logging in again. ApiFault
        // errors are rethrown as ConnectorException with the fault string, and any other error is
        // wrapped. Callers rerun their own step after a normal return.
        String exceptionMsg = e.toString();
        Application app = getApplication();
        Boolean sessionEnabled = app.getBooleanAttributeValue("sessionEnabled");
        String exceptionGetMsg = e.getMessage();
        // The configured credentials are read again to rebuild the same cache key that login()
        // used.
        String user = getRequiredStringAttribute("user");
        String password = getRequiredEncryptedAttribute("password");
        String userCredentialFormatString = null;
        if (sessionEnabled) {
            userCredentialFormatString = encodeUserCredentials(user, password);
        }
        if((Util.isNotNullOrEmpty(exceptionMsg) && exceptionMsg.contains("INVALID_SESSION_ID") )
            || (Util.isNotNullOrEmpty(exceptionGetMsg) && exceptionGetMsg.contains("INVALID_SESSION_ID"))
            || (e.getCause() != null && e.getCause().toString().contains("INVALID_SESSION_ID"))){
            if(log.isDebugEnabled()) {
                log.debug("It is a invalid session at account aggregation calling login method: ");
            }
            // remove the session id in invalid case
            if (sessionEnabled) {
                // The cached entry must be removed before login() runs, or login() would hand back
                // the same expired stub. The old stub's headers are cleared, and the new stub is
                // stored in _service, which callers read again on retry.
                persistedLoginInfo.remove(userCredentialFormatString);
                if (log.isDebugEnabled()) {
                    log.debug("Session key is removed from the Map object as session expired");
                }

                // Clear headers of the SoapBindingStub service object before login again
                _service.clearHeaders();
            }

            // login with new session id
            _service = login();
            if (log.isDebugEnabled()) {
                log.debug("Exit login method: ");
            }
        }
        else{
            // The cause is preferred when it is an ApiFault; otherwise the exception itself is the
            // fault, and its fault string becomes the ConnectorException message.
            if(e instanceof ApiFault || (e.getCause() != null && e.getCause() instanceof ApiFault)){
                ApiFault fault = (ApiFault) e.getCause();

                if(fault ==null){
                    fault = (ApiFault) e;
                }
                if(log.isErrorEnabled()){
                    log.error("Exception occured : " + fault.getFaultString());
                }
                throw new ConnectorException(fault.getFaultString());
            }
            else{
                if(log.isErrorEnabled()){
                    log.error("Exception: ", e);
                }
                throw new ConnectorException(e);
            }
        }
    }

	/**
	 * Generate a filter String from a list of values as a
	 * <pre>
	 * AttributeName = 'value1' OR AttributeName = 'value2'
	 * </pre>
	 * @param attrName name of the attribute
	 * @param attrValues values to match
	 * @return the where clause, empty if there are no values
	 */
	private String buildOrWhere(String attrName, List<String> attrValues) {

		// For values [a, O'Neil], it builds "Name = 'a' OR Name = 'O\'Neil'". Backslashes are
		// doubled before apostrophes are escaped, so a backslash added for an apostrophe is not
		// doubled again. A null value becomes the literal 'null'.
		int valcount = 0;
		StringBuilder where = new StringBuilder();
		if (Util.size( attrValues ) > 0) {
			for (String attrValue : attrValues) {
				if( valcount++ > 0 )
					where.append(" OR ");
				// escape backslashes and quotes so values cannot break out of the literal
				String escaped = (attrValue == null) ? null : attrValue.replace("\\", "\\\\").replace("'", "\\'");
				where.append(attrName + " = '" + escaped + "'");
			}
		}
		// An empty value list gives an empty string; every caller shown first checks that its list
		// is non-empty.
		return where.toString();
	}

	/**
	 *
	 * @param currentValues existing values already in Force
	 * @param newValues new values from the provisioning plan
	 * @param operation plan operation
	 * @return list of values
	 */
	private  List<String> filter(List<String> currentValues, List<String> newValues, ProvisioningPlan.Operation operation) {

		// The early returns apply when one side is null: Add with no current values returns all
		// new values, and Remove with no new values returns the current values. The callers shown
		// replace a null current list with an empty one before calling.
		if(currentValues == null) {
			if( operation.equals(ProvisioningPlan.Operation.Add) )
				return newValues;
			else if( operation.equals(ProvisioningPlan.Operation.Remove) )
				return null;
		}

		if(newValues == null) {
			if ( operation.equals(ProvisioningPlan.Operation.Add) )
				return null;
			else if( operation.equals(ProvisioningPlan.Operation.Remove) )
				return currentValues;
		}

		List<String> newAttributeValues = new ArrayList<String>();

		// With current [A, B] and new [B, C], Add gives [C] and Remove gives [B]. Any other
		// operation leaves the list empty.
		for( String newValue : newValues ) {
			if( operation.equals(ProvisioningPlan.Operation.Remove) && currentValues.contains(newValue) ) {
				newAttributeValues.add(newValue);
			} else if( operation.equals(ProvisioningPlan.Operation.Add) && !currentValues.contains(newValue) ){
				newAttributeValues.add(newValue);
			}
		}

		return newAttributeValues;
	}

	/**
	 *
	 * @param accountRequest provisioning plan AccountRequest
	 * @param nativeName name of the attribute
	 * @return AttributeRequest for the attribute name or null
	 */
	private ProvisioningPlan.AttributeRequest getAttributeRequest(ProvisioningPlan.AccountRequest accountRequest, String nativeName) throws GeneralException {
		// The first request whose name matches ignoring case is returned, so "isActive" also finds
		// a request named "IsActive".
		List<ProvisioningPlan.AttributeRequest> attributeRequests = accountRequest.getAttributeRequests();

		if(Util.size(attributeRequests) > 0) {
            for( ProvisioningPlan.AttributeRequest attributeRequest: attributeRequests) {
                if(attributeRequest.getName().compareToIgnoreCase(nativeName) == 0)
                    return attributeRequest;
            }
        }

		return null;
	}

	/**
	 *
	 * @param user User to be modified
	 * @param context provisioning context holding the service
	 * @param result result receiving errors and status
	 */
	private void saveUser(SObject user, SalesForceProvisioningContext context, ProvisioningResult result) throws Exception {
		if(log.isDebugEnabled())
			log.debug(" Enter Save User ");
		// A single update call carries the user; checkSaveResults then marks the result as
		// committed or records the errors.
		SaveResult[] updres = context.getService().update(new SObject [] { user });
		checkSaveResults("Modify", updres , result);
		if(log.isDebugEnabled())
			log.debug(" Exit Save User");
	}

	/**
	 * Return a list of attributes for a given type, removing internal properties
	 * @param type SObject to retrieve schema for
	 * @return List of Strings of field names
	 * @throws ConnectorException
	 */
	public List<String> getScrubbedAttributeList(String type) throws ConnectorException
	{
		// Works on a copy of the schema's attribute names with the INTERNAL names removed; Id is
		// appended when missing, so the list always contains Id.
		List<String> atts = new ArrayList<String>();
		atts.addAll(getSchemaAttributeNames(type));
		for (String prop : INTERNAL){
			atts.remove(prop);
		}
		if(!atts.contains("Id"))
			atts.add("Id");
		return atts;
	}


    /**
     * Collects the error messages of every failed SaveResult into one string with no separator, so
     * errors "A" and "B" become "AB". That string is added to the result and passed to
     * shouldRetry. The status is set to committed only when no error message was found, which
     * includes the case of a null array. Returns true when there were errors.
     */
    private boolean checkSaveResults(String action,
                                                   SaveResult[] saveResults,
                                                   ProvisioningResult provResult) throws ConnectorException {
    	boolean isError = false;
        if (saveResults != null) {
            StringBuffer errorMsgs = new StringBuffer();
            for (SaveResult saveResult : saveResults) {
                if (saveResult.isSuccess()) {
                    if ( log.isDebugEnabled()) {
                        log.debug(action + " Success!!");
                    }
                } else {
                    branobex.connector.salesforce.webservices.partner.Error[] errors = saveResult.getErrors();
                    if (errors != null && errors.length > 0) {
                        for(branobex.connector.salesforce.webservices.partner.Error err: errors){
                            errorMsgs.append(err.getMessage());
                        }
                        if ( log.isErrorEnabled()) {
                            log.error("ERRORs during " + action + errorMsgs.toString());
                        }
                    }
                }
            }
            if(errorMsgs.length() > 0){
                provResult.addError(errorMsgs.toString());
                shouldRetry(null, errorMsgs.toString(), provResult);
                isError = true;
            }
        }
        if (!isError)
            provResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
        return isError;
    }

    /**
     * Same as checkSaveResults for delete calls, except that the committed status is set only when
     * the result array is non-null and nothing failed.
     */
    private void checkDeleteResults(String action,
                                                   DeleteResult[] deleteResults,
                                                   ProvisioningResult provResult)
            throws ConnectorException {
        boolean isError = false;
        if (deleteResults != null) {
            StringBuffer errorMsgs = new StringBuffer();
            for (DeleteResult deleteResult : deleteResults) {
                        if (deleteResult.isSuccess()) {
                            if ( log.isDebugEnabled()) {
                                log.debug(action + " Success!!");
                            }
                        } else {
                            branobex.connector.salesforce.webservices.partner.Error[] errors = deleteResult.getErrors();
                            if (errors != null && errors.length > 0) {
                                if ( log.isErrorEnabled()) {
                                    log.error("ERRORs during " + action);
                                }
                                for(branobex.connector.salesforce.webservices.partner.Error err: errors){
                                    errorMsgs.append(err.getMessage());
                                }
                            }
                    }
            }
            if(errorMsgs.length() > 0){
                provResult.addError(errorMsgs.toString());
                shouldRetry(null, errorMsgs.toString(), provResult);
                isError = true;
            }
            if (!isError)
                provResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
        }

    }

	private BranoBexContext getContext() throws GeneralException {
		return BranoBexFactory.getCurrentContext();
	}

	/**
	 * The main provisioning call.  Processes each request of the plan; a failing request
	 * gets the error recorded on its result.
	 * @param plan Provisioning plan to process
	 * @throws ConnectorException
	 * @throws GeneralException
	 */
	@Override
	public ProvisioningResult provision(ProvisioningPlan plan) throws ConnectorException, GeneralException {

		// All requests share one provisioning context, so they all use the stub held in _service.
		SalesForceProvisioningContext sfContext = new SalesForceProvisioningContext();

		ProvisioningResult result = null;
		if(log.isDebugEnabled()) {
			log.debug("Start provisioning");
		}

		try {
			if(plan != null) {

				// The plan is copied before masking, so the password values sent to Salesforce
				// stay intact and only the logged copy shows *****.
				if( log.isDebugEnabled() ) {
					// Cleanup copy of plan to hide password
					ProvisioningPlan copy = (ProvisioningPlan) plan.deepCopy(BranoBexFactory.getCurrentContext());
					List<ProvisioningPlan.AbstractRequest> reqs = copy.getAllRequests();
					ProvisioningPlan.AttributeRequest attrReq;
					if( Util.size(reqs) > 0) {
						for( ProvisioningPlan.AbstractRequest req: reqs) {
							List<ProvisioningPlan.AttributeRequest> attrReqs = req.getAttributeRequests();
							if( attrReqs != null && attrReqs.size() > 0) {

								ListIterator<ProvisioningPlan.AttributeRequest> it = attrReqs.listIterator();
								while(it.hasNext()) {
									attrReq = it.next();
									// Only names equal, ignoring case, to password or the literal
									// *password* are masked.
									if( "password".equalsIgnoreCase(attrReq.getName()) ||
											"*password*".equalsIgnoreCase(attrReq.getName()) ) {
										attrReq.setValue("*****");
									}
								}

							}
						}
					}
					log.debug("Provisioning plan: "+ copy.toXml());
				}

				// Each request is handled separately, so one failing request does not stop the
				// others.
				List<ProvisioningPlan.AbstractRequest> reqs = plan.getAllRequests();

				for( ProvisioningPlan.AbstractRequest object : reqs ) {

					try {

						handleProvisionRequest(object, plan, sfContext);

					} catch (Exception e) {
						// One shared result object collects the errors of every failing request
						// and is set on each of them; the per-request result created in
						// handleProvisionRequest is replaced on failure.
						if(result == null)
							result = new ProvisioningResult();

						result.addError(e.toString());
						shouldRetry(e, null, result);

						object.setResult(result);
					}
				}
			}

		} catch (Exception e) {
			if ( log.isErrorEnabled() )
				log.error(e.getMessage(), e);

			if(result == null)
                result = new ProvisioningResult();

			result.addError(e.toString());

			// The outer catch is reached only by failures outside the per-request loop, for
			// example while copying or logging the plan.
			throw new ConnectorException(e.getMessage());
		}

		// Returns null when no request failed; the outcome of each successful request is on that
		// request's own result.
		return result;
	}

    /**
     * Dispatches one request: an account Create goes to create; Enable and Disable update IsActive
     * together with any attribute requests; Modify handles password set or reset and then the
     * other attributes; Delete is refused. A group Create goes to createGroup, and other group
     * operations do nothing. After handleException returns, the whole request is run again.
     */
    private void handleProvisionRequest(ProvisioningPlan.AbstractRequest abstractReq, ProvisioningPlan plan, SalesForceProvisioningContext sfctx) throws Exception{
            
        /*-- Let the Salesforce web service do its thing... --*/

        /*-- Find out what kind of thing we're dealing with: Account, or Group, and operation; create, update, delete... --*/
        Application app = getApplication();
        // The result is attached to the request before any work, so the committed status set by
        // checkSaveResults or by the password steps is visible on the request.
        ProvisioningResult result = new ProvisioningResult();
		 abstractReq.setResult(result);
        try {

            if (abstractReq.isAccountRequest()) {
                // Only abstractReq is processed here; provision calls this method once for each
                // request of the plan.
                List accReq = Collections.singletonList(abstractReq);
                for (Iterator it = accReq.iterator(); it.hasNext();) {
                    ProvisioningPlan.AccountRequest acctreq = (ProvisioningPlan.AccountRequest)it.next();
                    String accountId = acctreq.getNativeIdentity();
                    ProvisioningPlan.AccountRequest.Operation op = acctreq.getOperation();
                    if(log.isInfoEnabled()) {
                        log.info("Recieved Account request op[" + op + "] for application [" + app.getName() + "] Account [" + accountId + "]");
                    }
                    // Create is checked first; the Delete, Enable and Disable branch follows, and
                    // then Modify.
                    if (ProvisioningPlan.AccountRequest.Operation.Create.equals(op)) {
                        create(acctreq, sfctx, result);
                    }
                    else if (ProvisioningPlan.AccountRequest.Operation.Delete.equals(op) || ProvisioningPlan.AccountRequest.Operation.Enable.equals(op) || ProvisioningPlan.AccountRequest.Operation.Disable.equals(op)) {
                        if (log.isDebugEnabled()) {
                            log.debug(" Account [" + accountId + "].");
                        }

                        if (ProvisioningPlan.AccountRequest.Operation.Delete.equals(op)){
                            throw new ConnectorException("Delete Operation is not Supported");
                        }

                        // Enable sends IsActive true; Disable sends false.
                        boolean isActiveFlag = false;
                        if (ProvisioningPlan.AccountRequest.Operation.Enable.equals(op)){
                            isActiveFlag = true;
                        }

                        // getExistingUser selects only Id, so element 0 of the record's fields is
                        // the user's Id.
                        SObject[] existingUser = getExistingUser(sfctx.getService() , acctreq.getNativeIdentity());
                        if (existingUser != null) {
                            int index =0;
                            List attributes = acctreq.getAttributeRequests();
                            MessageElement[] account = new MessageElement[1];
                            if (attributes != null && !attributes.isEmpty()) {
                                // One extra slot is reserved for the IsActive element added after
                                // the attribute requests.
                                account = new MessageElement[attributes.size()+1];
                                existingUser[0].setType("User");
                                for (Iterator i = attributes.iterator(); i.hasNext();) {
                                    ProvisioningPlan.AttributeRequest attrRequest = (ProvisioningPlan.AttributeRequest)i.next();
                                    account[index++] = getObjectAttributes(attrRequest,existingUser[0], sfctx, result);
                                }
                                // The Id is copied from the queried field into the SObject Id
                                // before set_any replaces the field list with the update fields.
                                existingUser[0].setId(existingUser[0].get_any()[0].getValue());
                                account[index++] = newMessageElement("IsActive",isActiveFlag);
                                existingUser[0].set_any(account);
                                saveUser(existingUser[0], sfctx, result);
                            } else {
                                // With no attribute requests, the one-slot array carries only
                                // IsActive.
                                existingUser[0].setId(existingUser[0].get_any()[0].getValue());
                                account[index] =  newMessageElement("IsActive",isActiveFlag);
                                existingUser[0].set_any(account);
                                saveUser(existingUser[0], sfctx, result);
                            }
                        } else {
                            throw new Exception("Unable to retrieve account [" + acctreq.getNativeIdentity() + "] for op "
                                    + "[" + op + "]");
                        }
                    }
                    else if (ProvisioningPlan.AccountRequest.Operation.Modify.equals(op)) {
                        // ispassword records that a password was set or reset, so the password
                        // request is skipped in the attribute loop and saveUser can be skipped
                        // when nothing else is left to update.
                        boolean ispassword = false;
                        String password= null;
                        List attributes = acctreq.getAttributeRequests();
                        List names = getScrubbedAttributeList("account");
                        if (names != null && names.contains("Name")) {
                            names.remove("Name");
                        }
                        SObject[] existingUser;
                        existingUser = getExistingUser(sfctx.getService(), acctreq.getNativeIdentity());
                        if (existingUser == null) {
                            throw new Exception("Unable to retrieve account [" + acctreq.getNativeIdentity() + "] for op "
                                    + "[" + op + "]");
                        }

                        ProvisioningPlan.AttributeRequest attr = getAttributeRequest(acctreq, "password");
                        Attributes passAttributes = null;
                        if (attr != null) {
                            // A multi-valued password is joined as CSV before decryption.
                            password = Util.listToCsv(Util.asList(attr.getValue()));
                            password = getContext().decrypt(password);
                            passAttributes = attr.getArguments();
                        }
                        if (password != null) {
                            if(log.isDebugEnabled()) {log.debug("Enter Modify of  Password method");}
                            // A preExpire argument of true resets the password. When preExpire is
                            // present but false, neither call is made, ispassword stays false, and
                            // the password request goes through the attribute loop below like any
                            // other field.
                            if (passAttributes != null && passAttributes.get("preExpire") != null){
                                boolean preExpireFlag = (Boolean) passAttributes.get("preExpire");
                                if (preExpireFlag){

                                    /*-- Reset Password --*/
                                    try {
                                        if(log.isDebugEnabled()) { log.debug("Enter Reset Password method"); }
                                        ispassword = true;
                                        // The email header is set on the shared stub, so it stays
                                        // attached to later calls made through the same stub.
                                        EmailHeader emailHeader = new EmailHeader();
                                        emailHeader.setTriggerUserEmail(true);
                                        sfctx.getService().setHeader("urn:partner.soap.sforce.com","EmailHeader", emailHeader);

                                        // resetPassword takes only the user Id; the decrypted
                                        // password is not sent in this path.
                                        sfctx.getService().resetPassword(existingUser[0].getId());
                                    } catch (Exception e){
                                        if (log.isErrorEnabled()) { log.error("Error while Reset password " + e.getMessage(), e); }
                                        throw new GeneralException("Error while Reset password: " + e);
                                    }
                                    result.setStatus(ProvisioningResult.STATUS_COMMITTED);
                                    if (log.isDebugEnabled()) { log.debug(" Reset Password for [" + accountId + "] is sucessful"); }
                                }
                            }else{
                                /*-- Set Password --*/
                                try {
                                    if(log.isDebugEnabled()) { log.debug("Enter Changing  Password Method"); }
                                    ispassword = true;
                                    EmailHeader emailHeader = new EmailHeader();
                                    emailHeader.setTriggerUserEmail(true);
                                    sfctx.getService().setHeader("urn:partner.soap.sforce.com","EmailHeader", emailHeader);
                                    // setPassword sends the decrypted password for the user's Id.
                                    sfctx.getService().setPassword(existingUser[0].getId(),password);
                                }catch(Exception e) {
                                    if (log.isErrorEnabled()) { log.error("Error setting password " + e.getMessage(), e); }
                                    throw new GeneralException("Error setting password during update: " + e);
                                }
                                result.setStatus(ProvisioningResult.STATUS_COMMITTED);
                                if (log.isDebugEnabled()) { log.debug(" Change Password for [" + accountId + "] is sucessful"); }
                            }
                            if (log.isDebugEnabled()) { log.debug("Exit Modify of  Password method"); }
                        }


                        if (existingUser.length > 0) {
                            ArrayList account = new ArrayList();
                            boolean isUserRoleRemove = false;
                            boolean isProfileRemove = false;
                            for (Iterator i = attributes.iterator(); i.hasNext();) {
                                ProvisioningPlan.AttributeRequest attrRequest = (ProvisioningPlan.AttributeRequest) i.next();

                                // The exact lowercase name password is skipped only after a
                                // successful set or reset.
                                if (attrRequest.getName().compareTo("password") == 0 && ispassword == true) {
                                    continue;
                                }

                                // Removing a role or profile is not sent to Salesforce; it only
                                // matters when nothing else is left to update, which raises the
                                // error below.
                                if (attrRequest.getName().equalsIgnoreCase("UserRoleName") && attrRequest.getOperation().equals(ProvisioningPlan.Operation.Remove)) {
                                    isUserRoleRemove = true;
                                    continue;
                                }

                                if ((attrRequest.getName().equalsIgnoreCase("ProfileName") || attrRequest.getName().equalsIgnoreCase("ProfileId"))&&  attrRequest.getOperation().equals(ProvisioningPlan.Operation.Remove)) {
                                    isProfileRemove = true;
                                    continue;
                                }
                                if (log.isDebugEnabled()) { log.debug("Updating Attributes in Message Element"); }
                                // PermissionSet and PublicGroups changes are applied at once by
                                // getObjectAttributes through their own create and delete calls,
                                // so their returned elements are not added to the update list.
                                if (attrRequest.getName().equals("PermissionSet")|| attrRequest.getName().equals("PublicGroups")){
                                    getObjectAttributes(attrRequest,existingUser[0], sfctx, result);
                                }else {
                                    account.add(getObjectAttributes(attrRequest,existingUser[0], sfctx, result));
                                }
                            }

                            // The error is raised only when the request held nothing but role or
                            // profile removals.
                            if (account.size() == 0 && (isUserRoleRemove || isProfileRemove)){
                                if (log.isDebugEnabled()) { log.debug("Remove entitlements not supported"); }
                                throw new GeneralException("Remove entitlements not supported");
                            }
                            existingUser[0].setType("User");
                            // The Id is taken from the queried Id field before set_any replaces it
                            // with the gathered fields; without a password change, an empty field
                            // list still goes to saveUser.
                            existingUser[0].setId(existingUser[0].get_any()[0].getValue());
                            existingUser[0].set_any((MessageElement[])account.toArray(new MessageElement[account.size()]));

                        }
                        // When a password was set or reset, saveUser is called only if other
                        // attribute changes were gathered above.
                        if(!ispassword || existingUser[0].get_any().length > 0) {
                            saveUser(existingUser[0], sfctx, result);
                        }
                    }
                }
            }
            else if (abstractReq.isGroupRequest()) {
                // Only Create has a branch; any other group operation leaves the fresh result
                // untouched.
                ProvisioningPlan.ObjectOperation op = abstractReq.getOp();
                if (ProvisioningPlan.ObjectOperation.Create.equals(op)) {
                    createGroup(abstractReq, sfctx, result);
                }
            }
            /*-- Exception handler --*/
        } catch (Exception e) {
            /*-- Let handleException deal with the failure, then retry the request. --*/
            handleException(e);
            // If handleException returns instead of throwing, the whole request is run again from
            // the top with the same plan and context.
            handleProvisionRequest(abstractReq, plan, sfctx);
        }
    }

    /**
     * Implementation of create for "group". For the Salesforce Connector, "account"
     * represents a User and "group" represents a Profile, so this creates a Profile
     * named after the native identity of the request.
     * 
     * @param groupReq  ProvisioningPlan.AbstractRequest
     * @param sfctx - SalesForceProvisioning object
     * @param result - ProvisioningResult
     * @throws Exception - caugth at higher level
     */
    private void createGroup(ProvisioningPlan.AbstractRequest groupReq, SalesForceProvisioningContext sfctx, ProvisioningResult result) throws Exception {

        /* (1) fetch the attribute requests off of the group request... */
        List attrRequests = groupReq.getAttributeRequests();
        // A profile is created only from attribute requests; with none, an exception is thrown.
        if (Util.size(attrRequests) == 0) {
            throw new Exception("GroupRequest for [" + groupReq.getNativeIdentity() + "] for [" + groupReq.getApplication() + "] did not have any attribute requests.");
        }

        SObject profile = new SObject();

        /* (2) build MessageElement[] profileEle represents the profile in Salesforce... */
        MessageElement[] profileEle = new MessageElement[attrRequests.size() + 1];
        int index =0;

        // The profile Name comes from the request's native identity; each attribute request then
        // fills one of the remaining slots.
        profileEle[index++] = newMessageElement("Name",groupReq.getNativeIdentity());
        for (Iterator i = attrRequests.iterator(); i.hasNext();) {
            ProvisioningPlan.AttributeRequest attrRequest = (ProvisioningPlan.AttributeRequest) i.next();
            // The raw request value is used, whatever its type; newMessageElement sets it as the
            // element's object value.
            profileEle[index++] = newMessageElement(attrRequest.getName(), attrRequest.getValue());
        }

        /* (3) build array of SObject's for profile */
        SObject[] profiles = new SObject[1];
        profiles[0] = profile;
        profiles[0].set_any(profileEle);
        profiles[0].setType("Profile");

        /* (4) make a create call to the sforce based on what is in MessageElement profileEle... */
        SaveResult[] results;
        // The create call uses the stub from the context.
        results = sfctx.getService().create(profiles);

        /* (5) verify the results of the create operation for profile... */
        checkSaveResults("Create", results, result);

        /* (6) if the operation was committed without error... */
        if (!result.isCommitted()) {
            /* (6-1) create failed... log error and return... */
            if(log.isDebugEnabled()) {
                log.debug("create failure, returning...");
            }
        } else {
            // The new Id is stored only on the local SObject and is not returned or written to the
            // result.
            String profileId = results[0].getId();
            profile.setId(profileId);
        }
    }

    /**
     * Create a user.
     *
     * @param req ProvisioningPlan.AccountRequest
     * @param sfctx - SalesForceProvisioning object
     * @param result - ProvisioningResult
     * @throws Exception - caugth at higher level
     */
    private void create(ProvisioningPlan.AccountRequest req, SalesForceProvisioningContext sfctx, ProvisioningResult result) throws Exception {

        /*-- (1) fetch the attribute requests off of the account request... --*/
        List attrRequests = req.getAttributeRequests();
        // Creates a User in several stages: it moves PublicGroups requests aside, builds the field
        // list (identity, an isActive default, ProfileName or ProfileId, and the other fields),
        // calls create, then adds group memberships and permission sets using the new Id. Last, it
        // optionally reads the user back into the result. After handleException returns, the
        // method reruns itself with the PublicGroups requests put back.
        List permissionSetList = new ArrayList();
        Application app = getApplication();
        String userId = null;

        if (Util.size(attrRequests) == 0) {
            throw new Exception("AccountRequest for [" + req.getNativeIdentity() + "] for [" + req.getApplication() + "] did not have any attribute requests.");
        }

        // Get id attribute name from schema
        Schema schema = this.getSchema("account");
        String idAtt = schema.getIdentityAttribute();

        // Throw exception if schema object does not contain Id atributes and provisioning request object not contain empty native id
        if(req.getNativeIdentity() == null && !idAtt.equalsIgnoreCase("Id")){
            // When the identity attribute is Id, a missing native identity is allowed, and the
            // identity element is sent with a null value.
            throw new ConnectorException("Identity Attribute need to be present in the create provisioning policy of SalesForce User");
        }

        /* (2) remove PublicGroups assignments from attrRequests list... */
        List publicGroups = new ArrayList();
        // PublicGroups requests are removed from the request's own list because memberships need
        // the new user's Id, which exists only after create; they are applied after the create
        // call.
        Iterator itr = attrRequests.iterator();
        while (itr.hasNext()) {
            ProvisioningPlan.AttributeRequest publicGroup = (ProvisioningPlan.AttributeRequest)itr.next();
            if (publicGroup.getName().equals("PublicGroups")) {
                itr.remove();
                publicGroups.add(publicGroup);
            }
        }

        // PermissionSet requests are counted so the field array leaves no slot for them; they are
        // assigned after create.
        int permissionSetCount=0;
        for (Iterator i = attrRequests.iterator(); i.hasNext();) {
                ProvisioningPlan.AttributeRequest attrRequest = (ProvisioningPlan.AttributeRequest) i.next();
                if (attrRequest.getName().compareTo("PermissionSet") == 0) {
                    permissionSetCount++;
                }
            }

        /*-- (3) build MessageElement[] account, filling in attribute values... --*/
	    int attrRequestSize= attrRequests.size()- permissionSetCount;
        // Only presence is checked for permissionSets; the actual assignments come from
        // permissionSetList, collected in the loop below.
        ProvisioningPlan.AttributeRequest permissionSets = getAttributeRequest(req, "PermissionSet");
        SObject user = new SObject();
        ProvisioningPlan.AttributeRequest attr = getAttributeRequest(req, "isActive");
        int nAdditionalMsgElementSize = 1;

        // If user attempts to create inactive account throw exception
        if (attr == null){
            // When no isActive request exists, one slot is added for isActive true. A request
            // whose value is "false" is refused, since an inactive user is not created.
            nAdditionalMsgElementSize = 2;
        }else if(attr.getValue().toString().equalsIgnoreCase("false")){
            throw new GeneralException("Disable account will not be created by Salesforce");
        }

        // The size is requests minus permission sets, plus the identity slot and the optional
        // isActive slot. For example, with ProfileName, Username, Email, password and
        // PermissionSet and no isActive, this gives 5 - 1 + 2 = 6 slots; index reaches 5 because
        // password is skipped.
        MessageElement[] account = new MessageElement[attrRequestSize+ nAdditionalMsgElementSize];
		int index =0;

        //Put Id Attribute value in the request
        account[index++] = newMessageElement(idAtt, req.getNativeIdentity());

        // This default element is named isActive in lowercase.
        if (nAdditionalMsgElementSize == 2){
            account[index++] = newMessageElement("isActive",true);
        }

        int count=0;
        try {
			for (Iterator i = attrRequests.iterator(); i.hasNext();) {
				ProvisioningPlan.AttributeRequest attrRequest = (ProvisioningPlan.AttributeRequest) i.next();
                // Exactly one ProfileName or ProfileId request is required; the check runs after
                // the loop, so getObjectAttributes has already looked up every profile given.
                if (attrRequest.getName().compareTo("ProfileName") == 0 || attrRequest.getName().compareTo("ProfileId") == 0){
                    count = count +1;
                }
                if (attrRequest.getName().compareTo("password") == 0) {
					continue;
				}
                if (attrRequest.getName().compareTo("PermissionSet") == 0) {
					permissionSetList.add(attrRequest);
                    continue;
                }
				//IsActive has already been added before this loop
				if (nAdditionalMsgElementSize != 1 && attrRequest.getName().compareTo("IsActive") == 0){
					continue;
				}
				// getObjectAttributes turns ProfileName into a ProfileId element and UserRoleName
				// into a UserRoleId element; a name that is not found yields an empty element.
				account[index++] = getObjectAttributes(attrRequest,user, sfctx, result);
			}

            if (count > 1){
                throw new GeneralException("User not created.Please select one Profile ");
            }
            if (count == 0){
                throw new GeneralException("User not created.Required Field is missing :ProfileName ");
            }
			/* (4) build array of SObject's for user... */
			SObject[] users = new SObject[1];
			users[0] = user;
			// copyOf drops the trailing slots left unused by skipped requests, so the 6-slot
			// example sends 5 elements.
			users[0].set_any(Arrays.copyOf(account, index));
			users[0].setType("User");

			/* (5) make a create call to the sforce based on what is in MessageElement account... */
			SaveResult[] results;
			EmailHeader emailHeader = new EmailHeader();


                // disableUserCreationEmail turns off Salesforce's notification email for the new
                // user; otherwise the email is triggered.
                boolean isDisabledEmailHeader = getApplication().getBooleanAttributeValue("disableUserCreationEmail");
                if (isDisabledEmailHeader) {
                    emailHeader.setTriggerUserEmail(false);
                } else {
                    emailHeader.setTriggerUserEmail(true);
                }

            // The header is set on the shared stub before create so it applies to this call.
            sfctx.getService().setHeader("urn:partner.soap.sforce.com","EmailHeader", emailHeader);
			results = sfctx.getService().create(users);

			/* (6) verify the results of the create operation for user... */
			checkSaveResults("Create", results, result);

			/* (7) if the operation was committed without error... */
			if (!result.isCommitted()) {
				/* (7-1) create failed... log error and return... */
				if(log.isDebugEnabled()) {
					log.debug("create failure, returning...");
				}
				// On failure, permission sets and groups are not processed, and the errors stay in
				// the result.
				return;
			}

			// The new Id from the first SaveResult is required by assignPublicGroupsToUser and by
			// the permission set assignments below.
			userId = results[0].getId();
			user.setId(userId);

			/* (11) process PublicGroups assignments if there were any... */
			if (publicGroups != null) {
				// publicGroups is always a list here, possibly empty, so the loop simply does
				// nothing when there are no group requests.
				user.setId(userId);
				for (Iterator i = publicGroups.iterator(); i.hasNext(); ) {
					ProvisioningPlan.AttributeRequest publicGroup = (ProvisioningPlan.AttributeRequest)i.next();

					assignPublicGroupsToUser(publicGroup, user, sfctx, result);

				}
			}

		} catch (Exception e) {
			// handleException throws unless the session was invalid; after a re-login, the
			// PublicGroups requests removed earlier are added back, because the rerun removes them
			// again before creating the user.
			handleException(e);
			// After handleException returns, create runs again with the same request, with the
			// PublicGroups requests put back. That call finishes the remaining steps.
			attrRequests.addAll(publicGroups);
			create(req, sfctx, result);
			return;
		}

            // Permission sets are assigned outside the try block, after the user exists, each with
            // its own one-time retry in setPermissionSetToUser.
            if (permissionSets != null){
                setPermissionSetToUser(permissionSetList, user, sfctx, result);
            }


            // The read-back happens only when the identity attribute is Id, because getObject and
            // the local build both key on the new Id.
            if(Util.isNotNullOrEmpty(idAtt) && idAtt.equalsIgnoreCase("Id") && Util.isNotNullOrEmpty(userId)){
                Boolean isDisableGetObjectAfterCreate = app.getBooleanAttributeValue("disableGetObject");
                ResourceObject ro=null;
                // By default the user is read back with getObject. With disableGetObject set, the
                // object is built from the SObject that was sent, with the permission set map and
                // without PublicGroups.
                if (!isDisableGetObjectAfterCreate){
                    ro = getObject("account", userId, null);
                }else{
                    Map<String,String> assigneeIdPermissionSetNamesMap = new HashMap<String,String>();
                    String assigneeId = user.getId();

                    if (permissionSets != null){
                        findAssigneeIdPermissionSetNamesMap(assigneeIdPermissionSetNamesMap,assigneeId);
                    }
                    ro = buildResourceObjectFromUser(_service, schema, user, assigneeIdPermissionSetNamesMap, null);
                }

                if (ro != null) {
                    result.setObject(ro);
                }
            }
	}

	/**
	 * Create or Update permission set assignment to the user.
	 * @param permissionSetList
	 * @param user
	 * @param sfctx
	 * @param result
	 * @throws Exception
	 */
	private void setPermissionSetToUser(List<ProvisioningPlan.AttributeRequest> permissionSetList,SObject user, SalesForceProvisioningContext sfctx, ProvisioningResult result) throws Exception {

		// Each permission set request is applied through getObjectAttributes; after an
		// invalid-session re-login in handleException, it is tried once more, and a second failure
		// propagates.
		if (!permissionSetList.isEmpty()){

			for (ProvisioningPlan.AttributeRequest permAttrRequest : permissionSetList){
				try{
					getObjectAttributes(permAttrRequest,user, sfctx, result);
				} catch (Exception e) {
					handleException(e);
					getObjectAttributes(permAttrRequest,user, sfctx, result);
				}
			}
		}
	}

	/**
	 * Builds an element with an empty namespace and the given name and value, then rebuilds it
	 * from its DOM form with four attributes removed: xsi:type, xmlns:ns1, xmlns:xsd and
	 * xmlns:xsi.
	 */
	private MessageElement newMessageElement(String name, Object value) throws Exception {
		MessageElement me = new MessageElement("", name);
		me.setObjectValue(value);

		// Strip the type and namespace attributes that Axis adds
		Element e = me.getAsDOM();
		e.removeAttribute("xsi:type");
		e.removeAttribute("xmlns:ns1");
		e.removeAttribute("xmlns:xsd");
		e.removeAttribute("xmlns:xsi");

		me = new MessageElement(e);
		return me;
	}

	private void assignPublicGroupsToUser(ProvisioningPlan.AttributeRequest attrReq,
			SObject user, SalesForceProvisioningContext sfctx,
			ProvisioningResult result) throws Exception {

		// Adds or removes the user's public group memberships by group name. It follows the same
		// steps as the PublicGroups branch of getObjectAttributes, but the new records use the
		// field names groupId and userOrGroupId.
		String attrName = attrReq.getName();
		Object attrValue = attrReq.getValue();
		SoapBindingStub service = sfctx.getService();

		if (attrName == null)
			throw new GeneralException("Attribute name was null.");

		// Check if it is an add or remove operation
		ProvisioningPlan.Operation op = attrReq.getOperation();
		if (op == null)
			throw new GeneralException("Modify Operation was null.");

		if (log.isInfoEnabled())
			log.info("*Modify request attrName[" + attrName + "] value["
					+ attrValue + "] operation[" + op + "].");

		// Only requests named PublicGroups are acted on; any other request passes through with no
		// effect.
		if (attrReq.getName().compareTo("PublicGroups") == 0) {
			List values = Util.asList(attrValue);
			List currentGroups = resolveCurrentPublicGroupNames(
					sfctx.getService(), user);
			if (Util.size(currentGroups) == 0)
				currentGroups = new ArrayList();

			List toAddOrRemove = filter(currentGroups, values,
					attrReq.getOperation());

			// Removal turns names into group Ids, then into GroupMember record Ids, and deletes
			// those records; names not found in Salesforce are skipped without a warning.
			if (op.equals(ProvisioningPlan.Operation.Remove)) {
				List groupIds = resolvePublicGroupIds(service, toAddOrRemove);
				if (Util.size(groupIds) > 0) {
					String[] memberIds = resolveMemberIds(service, user,
							groupIds);
					if (memberIds != null && memberIds.length > 0) {
						DeleteResult[] deleteResults = sfctx.getService()
								.delete(memberIds);
						checkDeleteResults("Delete group membership",
								deleteResults, result);
					}
				}

			} else if (op.equals(ProvisioningPlan.Operation.Add) && Util.size(toAddOrRemove) > 0) {

				// Each name to add is looked up on its own; a name that is not found adds a
				// warning and is skipped.
				List toCreate = new ArrayList();
				for (String str : (List<String>) toAddOrRemove) {
					// escape the name for use inside a quoted SOQL literal
					String escapedName = str == null ? null
							: str.replace("\\", "\\\\").replace("'", "\\'");
					SObject group = queryForObject(service,
							"select Id from Group where Name ='" + escapedName + "'");
					if (group == null) {
						result.addWarning("Could not find a public group with the name '"
								+ str + "'.");
						continue;
					}
					// The queried Group SObject is reused as the new GroupMember record: its type
					// changes, its fields become the group and user Ids, and its Id is cleared so
					// create inserts a new record.
					group.setType("GroupMember");
					MessageElement groupIds = newMessageElement("groupId",
							group.getId());
					MessageElement userOrGroupId = newMessageElement(
							"userOrGroupId", user.getId());
					group.set_any(new MessageElement[] { groupIds,
							userOrGroupId });
					group.setId(null);
					toCreate.add(group);
				}

				// All new memberships go in one create call, and checkSaveResults reports them
				// together.
				if (toCreate.size() > 0) {
					SaveResult[] addResults = service.create((SObject[]) toCreate
							.toArray(new SObject[toCreate.size()]));
					checkSaveResults("Add of group membership", addResults, result);
				}
			}

		}
	}

	/**
	 * Returns the field element for one attribute request. Role and profile names become Id
	 * elements, and plain fields are converted by schema type. PermissionSet and PublicGroups
	 * requests are applied at once through their own create and delete calls, and an empty element
	 * is returned for them. The same empty element is returned when a role or profile cannot be
	 * resolved.
	 */
	@SuppressWarnings("unchecked")
	private MessageElement getObjectAttributes(ProvisioningPlan.AttributeRequest attrReq,
			SObject user, SalesForceProvisioningContext sfctx,
			ProvisioningResult result) throws Exception {

		MessageElement account = new MessageElement();

		String attrName = attrReq.getName();
		Object attrValue = attrReq.getValue();
		SoapBindingStub service = sfctx.getService();

		if (attrName == null)
			throw new GeneralException("Attribute name was null.");

		// Check if it is an add or remove operation
		ProvisioningPlan.Operation op = attrReq.getOperation();
		if (op == null)
			throw new GeneralException("+opOperation was null.");

		if (log.isInfoEnabled())
			log.info("*Modify request attrName[" + attrName + "] value["
					+ attrValue + "] operation[" + op + "].");

		// A multi-valued role is joined as CSV into a single name before lookup.
		if (attrName.compareTo("UserRoleName") == 0) {
			List val = Util.asList(attrReq.getValue());
			if (val != null) {
				String roleName = Util.listToCsv(val);
				SObject userRole = null;
				if (roleName != null) {
					userRole = queryForObject(sfctx.getService(),
							"select Id from UserRole where Name ='"
									+ roleName.replace("\\", "\\\\").replace("'", "\\'")
									+ "'");
				}
				// A role that is not found leaves the element empty and adds a warning.
				if (userRole != null) {
					userRole.setType("UserRole");
					account = newMessageElement("UserRoleId", userRole.getId());
				} else
					result.addWarning("Could not find a userrole with the name '"
							+ roleName + "'.");
			}

		} else if (attrName.compareTo("ProfileName") == 0
				|| attrName.compareTo("ProfileId") == 0) {
			// ProfileName is resolved to an Id by query, while ProfileId is used as given; an
			// empty value throws a ConnectorException with a message key.
			List val = Util.asList(attrReq.getValue());
			if (val != null) {
				String profileVal = Util.listToCsv(val);
				SObject profileObj = new SObject();
				if (Util.isNotNullOrEmpty(profileVal)) {

					if (attrName.compareTo("ProfileName") == 0)
						profileObj = queryForObject(sfctx.getService(),
								"select Id from Profile where name ='"
										+ profileVal.replace("\\", "\\\\").replace("'", "\\'")
										+ "'");
					else if (attrName.compareTo("ProfileId") == 0)
						profileObj.setId(profileVal);

				} else
					throw new ConnectorException(
							new Message(
									"error_message_salesforce_required_profileValue"));

				// A profile name that is not found makes queryForObject return null, so no element
				// is built and no warning is added.
				if (profileObj != null) {
					profileObj.setType("Profile");
					account = newMessageElement("ProfileId", profileObj.getId());
				}
			}

		} else if (attrName.compareTo("PermissionSet") == 0) {

			// The requested names are compared with the user's current assignments so that only
			// missing sets are added and only held sets are removed.
			List val = Util.asList(attrReq.getValue());
			SObject tempuser = new SObject();
			SObject[] users = new SObject[1];

			// The current names are read fresh from PermissionSetAssignment each time, using the
			// user's Id.
			List currentGroups = resolveCurrentPermissionSetNames(
					sfctx.getService(), user);
			if (Util.size(currentGroups) == 0)
				currentGroups = new ArrayList();

			List toAddOrRemove = filter(currentGroups, val, attrReq
					.getOperation());
			// Removal turns names into PermissionSet Ids, then into assignment record Ids, and
			// deletes those assignments.
			if (op.equals(ProvisioningPlan.Operation.Remove)) {
				List permissionIds = resolvePermissionSetIds(service,
						toAddOrRemove);
				if (Util.size(permissionIds) > 0) {
					String[] memberIds = resolvePermissionMemberIds(service,
							user, permissionIds);
					if (memberIds != null && memberIds.length > 0) {
						DeleteResult[] deleteResults = sfctx.getService()
								.delete(memberIds);
						checkDeleteResults("Delete Permission membership",
								deleteResults, result);
					}
				}

			} else if (op.equals(ProvisioningPlan.Operation.Add) && val != null) {
				// Each value still to be added is looked up as its own PermissionSet name, and
				// one assignment record is created for each one found.
				for (String permissionName : (List<String>) toAddOrRemove) {
				// Each permission set is created in its own call, reusing the same tempuser
				// SObject with fresh fields each time.
				SObject permissionId = null;
				if (Util.size(toAddOrRemove) > 0) {

					String escapedPermissionName = permissionName == null ? null
							: permissionName.replace("\\", "\\\\").replace("'", "\\'");
					// The query selects only Id, so element 0 of the found record's fields is the
					// PermissionSet Id used below.
					permissionId = queryForObject(sfctx.getService(),
							"select Id from PermissionSet where Name ='"
									+ escapedPermissionName + "'");
					if (permissionId == null) {
						result.addWarning("Could not find a permission set with the name '"
								+ permissionName + "'.");
						continue;
					}

					MessageElement permissionSetIds = newMessageElement(
							"permissionSetId", permissionId.get_any()[0]
									.getValue());
					MessageElement userOrPermissionId = newMessageElement(
							"AssigneeId", user.getId());

					users[0] = tempuser;
					users[0].setType("PermissionSetAssignment");

					users[0].set_any(new MessageElement[] { permissionSetIds,
							userOrPermissionId });

					// Each assignment is checked as it is created, so a failure on one set still
					// lets the following sets be tried.
					SaveResult[] addResults = service.create(users);
					checkSaveResults("Add of permission membership", addResults,
							result);

					if (log.isInfoEnabled())
						log.info("*ADDED  permissionset [" + attrValue
								+ "] to user");
				}
				}
			}

		} else if (attrName.compareTo("PublicGroups") == 0) {
			// Same steps as assignPublicGroupsToUser, except that the new GroupMember fields are
			// named GroupId and UserOrGroupId.
			List values = Util.asList(attrValue);
			List currentGroups = resolveCurrentPublicGroupNames(
					sfctx.getService(), user);
			if (Util.size(currentGroups) == 0)
				currentGroups = new ArrayList();

			List toAddOrRemove = filter(currentGroups, values,
					attrReq.getOperation());

			// Removal deletes the GroupMember records that link the user to the named groups.
			if (op.equals(ProvisioningPlan.Operation.Remove)) {
				List groupIds = resolvePublicGroupIds(service, toAddOrRemove);
				if (Util.size(groupIds) > 0) {
					String[] memberIds = resolveMemberIds(service, user,
							groupIds);
					if (memberIds != null && memberIds.length > 0) {
						DeleteResult[] deleteResults = sfctx.getService()
								.delete(memberIds);
						checkDeleteResults("Delete group membership",
								deleteResults, result);
					}
				}

			} else if (op.equals(ProvisioningPlan.Operation.Add)
					&& Util.size(toAddOrRemove) > 0) {

				List toCreate = new ArrayList();
				for (String str : (List<String>) toAddOrRemove) {
					String escapedName = str == null ? null
							: str.replace("\\", "\\\\").replace("'", "\\'");
					SObject group = queryForObject(service,
							"select Id, Name from Group where Name ='" + escapedName
									+ "'");
					if (group == null) {
						result.addWarning("Could not find a public group with the name '"
								+ str + "'.");
						continue;
					}
					// The found Group record is reused as the new GroupMember, with its Id cleared
					// before the single create call below.
					group.setType("GroupMember");
					MessageElement groupId = newMessageElement("GroupId",
							group.getId());
					MessageElement userOrGroupId = newMessageElement(
							"UserOrGroupId", user.getId());
					group.set_any(new MessageElement[] { groupId,
							userOrGroupId });
					group.setId(null);
					toCreate.add(group);
				}

				if (toCreate.size() > 0) {
					SaveResult[] addResults = service.create((SObject[]) toCreate
							.toArray(new SObject[toCreate.size()]));
					checkSaveResults("Add of group membership", addResults, result);
				}
			}

		} else {

			// A first coercion covers values with no schema definition: Boolean true becomes
			// "true", while Boolean false and empty strings leave coercedValue null.
			Object coercedValue = null;

			// if the value is not null try to coerce values to boolean or
			// string
			if (attrValue != null) {

				// The class is compared by its toString text, for example "class
				// java.lang.Boolean".
				if (attrValue.getClass().toString().equals(
						"class java.lang.Boolean")) {
					// in the case of booleans the set value is either true or
					// empty.
					if (Util.nullsafeBoolean((Boolean) attrValue))
						coercedValue = attrValue.toString();
				} else if (attrValue.getClass().toString().equals(
						"class java.lang.String")) {
					if (Util.isNotNullOrEmpty((String) attrValue))
						coercedValue = attrValue.toString();
				}
			}
			// Get the class type for the string
			Class valueType = String.class;
			// The account schema is used even when the request comes from createGroup or another
			// object type.
			Schema schema = getSchema("account");
			if (schema == null) {
				log.warn("Schema for account not defined defaulting to String.");
			} else {
				// get the type for the class
				AttributeDefinition def = schema
						.getAttributeDefinition(attrName);
				if (def == null) {
					if (log.isWarnEnabled())
						log
								.warn("Schema attribute not defined for ["
										+ attrName + "]");
				} else {
					// Coerce the value to correct type
					coercedValue = coerceValue(def, attrValue);
					// With a schema definition, coerceValue replaces the earlier coercion, and the
					// element type comes from getClassForAttribute.
					valueType = getClassForAttribute(schema, attrName);

				}
			}

			// boolean attributes are sent as the raw value, or empty when unset

			if (valueType.toString().equals("class java.lang.Boolean")) {
				// Boolean-typed attributes send the raw value as text, or an empty string when the
				// value is null.
				if (attrValue != null)
					account = newMessageElement(attrName, attrValue.toString());
				else
					account = newMessageElement(attrName, "");
			} else if (valueType.toString().equals("class java.lang.String")
					&& coercedValue == null) {
				// on string attributes a single whitespace is set when
				// clearing the value
				account = newMessageElement(attrName, " ");
			} else
				account = newMessageElement(attrName, (String) coercedValue);
		}
		// A String-typed attribute with no usable value is sent as a single space, for example a
		// Title of "" becomes " ".
		return account;
	}

	private List<String>resolvePermissionSetIds(SoapBindingStub service, List<String> names)
			throws Exception {

		List permissionIds = new ArrayList();

		if (Util.size(names) > 0) {
			// For names [PS1, PS2], the query is "select Id from PermissionSet where Name = 'PS1'
			// OR Name = 'PS2'"; element 0 of each record is the Id.
			SObject[] permissions = queryForObjects(service,
					"select Id from PermissionSet where "
							+ buildOrWhere("Name", names));
			if (permissions != null) {
				for (SObject permission : permissions) {
					String permissionId = permission.get_any()[0].getValue();
					permissionIds.add(permissionId);
				}
			}
		}
		return permissionIds;
	}

	/**
	 * Reads the user's PermissionSetAssignment rows, collects their PermissionSetId values, and
	 * retrieves the Names. It returns an empty list when there is no user Id, null when no names
	 * are found, and otherwise the names.
	 */
	@SuppressWarnings("unchecked")
	private List<String> resolveCurrentPermissionSetNames(SoapBindingStub service, SObject user)
			throws Exception {

		List permissionSet = new ArrayList();
		if ((user == null) || (user.getId() == null))
			return permissionSet;

		SObject[] permissions = queryForObjects(service,
				"select Id,PermissionSetId from PermissionSetAssignment where AssigneeId='"
						+ user.getId() + "'");

		if (permissions != null) {
			List ids = new ArrayList();
			for (SObject permission : permissions) {
				// The query selects Id and PermissionSetId, so element 1 of each record holds the
				// PermissionSetId.
				String permissionIds = permission.get_any()[1].getValue();
				if (permissionIds != null) {
					ids.add(permissionIds);
				}
			}
			if (ids != null) {
				// retrieve returns one record per Id, with Name as element 0.
				SObject[] permissionNames = service.retrieve("Name",
						"PermissionSet", (String[]) ids
								.toArray(new String[ids.size()]));

				if (permissionNames != null) {
					for (SObject permissionObj : permissionNames) {
						String permissionName = permissionObj.get_any()[0]
								.getValue();
						if (permissionName != null) {
							permissionSet.add(permissionName);
						}

					}
				}
			}
		}

		return (Util.size(permissionSet) > 0 ? permissionSet : null);
	}
	
	/**
	 * Finds the PermissionSetAssignment record Ids for the user and the given set Ids; the caller
	 * deletes these records.
	 */
	private String[] resolvePermissionMemberIds(SoapBindingStub service, SObject user, List<String> ids)
	throws Exception {

		List memberIds = new ArrayList();

		if (Util.size(ids) > 0) {
			// For ids [a, b], the query ends with "AssigneeId = 'x' AND PermissionSetId = 'a' OR
			// PermissionSetId = 'b'", with no parentheses around the OR part.
			String query = "select Id from PermissionSetAssignment where AssigneeId = '"
					+ user.getId()
					+ "' AND "
					+ buildOrWhere("PermissionSetId", ids);
			SObject[] members = queryForObjects(service, query);

			if (members != null) {
				for (SObject member : members) {
					String memberId = member.get_any()[0].getValue();
					memberIds.add(memberId);
				}
			}
		}

		return (String[]) memberIds.toArray(new String[memberIds.size()]);
	}

	private void getStubClassVersion() {

		// We get version from last element of SForceServiceLocator soapAddress
		SforceServiceLocator locator = new SforceServiceLocator();

		// For a built-in SOAP address ending in ".../Soap/u/52.0", splitting on "/" leaves "52.0"
		// as the last element, which becomes _stubVersion.
		String[] existingStubVersionVals = locator.getSoapAddress()
				.split("/");
		_stubVersion = existingStubVersionVals[existingStubVersionVals.length - 1];
	}

	private String getFormatedUrl(String url) {

		// We remove the version part of the URL, if any, and append the stub
		// version we are using

		// divide url to parts
		String[] partUrl = url.split("/");
		String formatedUrl = "";
		int urlLength = partUrl.length;
		int formatedUrlLength = 0;
		double stVersion = 0;

		if (urlLength > 0) {
			// check if last element is version number
			String version = partUrl[urlLength - 1];
			try {

				// A URL without a numeric last segment, such as ".../u", keeps every part and
				// still gets the version added: ".../u/52.0/".
				stVersion = Double.parseDouble(version);
				formatedUrlLength = urlLength - 1;
			} catch (NumberFormatException ne) {
				formatedUrlLength = urlLength;
			}
		}

		if (!Util.isEmpty(partUrl)) {
			// create the string without the version
			for (int i = 0; i < formatedUrlLength; i++) {
				formatedUrl = formatedUrl.concat(partUrl[i] + "/");
			}
		}

		// The version is appended only when something was rebuilt; _stubVersion must already be
		// set, so callers run getStubClassVersion first.
		if (Util.isNotNullOrEmpty(formatedUrl))
			formatedUrl = formatedUrl.concat(_stubVersion + "/");

		if (log.isDebugEnabled())
			log.debug("Salesforce url used is : " + formatedUrl);


		return formatedUrl;

	}

	@Override
	public List<AttributeDefinition> getDefaultAttributes() {

		// Lists the configuration attributes offered by default: url, user, password, isActive and
		// the two search strings. Only url, user and password are marked required.
		List config = new ArrayList();

		getStubClassVersion();

		// The default URL ends with the stub's own version, for example
		// ".../services/Soap/u/52.0/".
		StringBuffer defaulturl = new StringBuffer(
				"https://login.salesforce.com/services/Soap/u/");

		//append the current stub version to default Url
		defaulturl.append(_stubVersion + "/");

		config.add(new AttributeDefinition("url", "string",
				"Salesforce URL", true, defaulturl.toString()));

		config.add(new AttributeDefinition("user", "string",
				"Username ", true, "user@domain.com"));

		config.add(new AttributeDefinition("password",
				"string", "Salesforce URL", true, "*"));
		
		// The isActive attribute read by the iterator defaults to false; when it is true, only
		// active users are aggregated.
		config.add(new AttributeDefinition("isActive", "boolean", "isActive", false, "ActiveUserFlag"));
				
		//Match entries will be filtered on the specified user attribute
		config.add(new AttributeDefinition("SearchStringForUser", "string","SearchStringForUser", false, ""));
		//Match entries will be filtered on the specified profile attribute
		config.add(new AttributeDefinition("SearchStringForProfile", "string","SearchStringForProfile", false, ""));
		
		return config;
	}

    /**
     * Gives provisioning code lazy access to the shared stub: it logs in only when _service is
     * null, and otherwise returns the stub already stored there by earlier reads or by
     * handleException.
     */
    private class SalesForceProvisioningContext {
        public SalesForceProvisioningContext() {
        }

        public SoapBindingStub getService() throws ConnectorException {
            if (_service == null) {
                _service = login();
            }
            return _service;
        }
    }

    /**
     * Iterates query results one record at a time: the constructor runs the first query, hasNext
     * fetches further pages with queryMore when the current page runs out, and next builds each
     * record with buildResourceObjectFromUser or buildROFromProfile. For accounts, the permission
     * set and group maps are loaded once for all users up front, not per record.
     */
    protected class SalesForceObjectIterator extends AbstractObjectIterator<ResourceObject> {

        Map<String, Object> _options;
        Iterator<Map<String, Object>> _objects;
        /**
         * The current page of records; _current is the index of the next record to return and
         * _size is the page length.
         */
        SObject _returnedRecords[];
        int _current;
        int _size;
        QueryResult _queryResult;
        /**
         * Maps shared by every next call for account schemas; they stay empty when a filter is
         * used.
         */
        Map<String, String> _assigneeIdPermissionSetNamesMap;
        Map<String, String> _userOrGroupIdAndGroupNameMap;

        public SalesForceObjectIterator(Schema schema, Filter filter, Map<String, Object> options) throws ConnectorException {
            super(schema);
            _objects = null;
            _assigneeIdPermissionSetNamesMap = new HashMap<String, String>();
            _userOrGroupIdAndGroupNameMap = new HashMap<String, String>();
            _options = options;
            // The iterator logs in here, and all its queries use _service.
            _service = login();

            String query = null;
            try {
                if (filter != null) {
                    // Only a leaf filter on CommunityNickname or Username is accepted. The query
                    // then selects just Id and that field, so the built objects carry only those
                    // values plus the Id.
                    Filter.LeafFilter lf = (Filter.LeafFilter) filter;
                    String name = lf.getProperty();
                    String value = (String) lf.getValue();
                    if (Util.isNotNullOrEmpty(name) && Util.isNotNullOrEmpty(value)) {
                        if (name.equalsIgnoreCase("CommunityNickname") || name.equalsIgnoreCase("Username")) {
                            String identity = checkApostropheForIdentity(value);
                            query = "select Id," + name + " from User where " + name + "=" + "'" + identity + "'";
                            if (log.isDebugEnabled()) {
                                log.debug("Query " + query);
                            }
                        } else {
                            throw new ConnectorException("Currently Filter supports only CommunityNickname and username");
                        }
                    }
                } else {
                    // Without a filter, all permission set assignments and group memberships are
                    // loaded with null identities before the user query runs.
                    if (AbstractConnector.isAccount(schema)) {
                        // collect the maps used by buildResourceObjectFromUser
                        findAssigneeIdPermissionSetNamesMap(_assigneeIdPermissionSetNamesMap, null);
                        findUserOrGroupIdAndGroupNameMap(_userOrGroupIdAndGroupNameMap, null);
                    }

                    // Precedence for accounts: isActive true selects active users only and ignores
                    // the user search string; otherwise SearchStringForUser supplies the WHERE
                    // part; otherwise all users are read.
                    boolean isActive = getBooleanAttribute("isActive");
                    String srchQryUsr = getStringAttribute("SearchStringForUser");
                    String srchQryProfile = getStringAttribute("SearchStringForProfile");

                    // iterate group/account based on search query
                    if (AbstractConnector.isAccount(schema)) {
                        if (isActive) {
                            // ignore the search in case of active accounts
                            query = formAccountQuery(schema, isActive, null, null);
                        } else if (Util.isNotNullOrEmpty(srchQryUsr)) {
                            query = formAccountQuery(schema, false, null, srchQryUsr);
                        } else {
                            query = formAccountQuery(schema, false, null, null);
                        }
                    }
                    // For profiles, SearchStringForProfile supplies the WHERE part when set.
                    if (AbstractConnector.isGroup(schema)) {
                        if (Util.isNotNullOrEmpty(srchQryProfile)) {
                            query = formGroupQuery(_service, schema, null, srchQryProfile);
                        } else {
                            query = formGroupQuery(_service, schema, null, null);
                        }
                    }
                }
                if (log.isDebugEnabled()) {
                    log.debug("Query " + query);
                }
                // The first page is fetched with a retry after a session renewal.
                this.getQueryResult(query);
                if (log.isDebugEnabled()) {
                    log.debug("QueryResult " + _queryResult);
                }
                if (_queryResult != null) {
                    _returnedRecords = _queryResult.getRecords();
                    if (_returnedRecords != null) {
                        _size = _returnedRecords.length;
                    }
                    if (log.isDebugEnabled()) {
                        log.debug("QueryResult Size " + _size);
                        log.debug("Records " + _queryResult.getSize());
                    }
                }
            } catch (Exception e) {
                // An error with a message becomes a ConnectorException; one without a message
                // becomes a RuntimeException.
                if (Util.isNotNullOrEmpty(e.getMessage())) {
                    throw new ConnectorException(e.getMessage());
                }
                throw new RuntimeException("Unable to find any users on host." + e);
            }
        }

        /**
         * Runs the query. After handleException renews an invalid session, it calls itself again
         * with the same query; other errors propagate.
         */
        private void getQueryResult(String query) throws Exception {
            try {
                _queryResult = _service.query(query);
            } catch (Exception e) {
                handleException(e);
                getQueryResult(query);
            }
        }

        @Override
        public boolean hasNext() {
            boolean hasNext = false;

            try {
                // Within the current page, it answers true without any call to Salesforce.
                if (_current < _size) {
                    if (log.isDebugEnabled()) {
                        log.debug("Current" + _current);
                        log.debug("_size" + _size);
                    }
                    hasNext = true;
                } else {
                    // call QueryMore to get next set of records if there are any
                    if (!_queryResult.isDone()) {
                        // reset the position for the next set of records
                        _current = 0;
                        // The counters are reset before the next page is fetched, so repeated
                        // hasNext calls after a fetch return true from the check above and no page
                        // is skipped.
                        _size = 0;
                        _returnedRecords = null;
                        if (log.isDebugEnabled()) {
                            log.debug("More records to fetch");
                        }
                        if (_queryResult != null) {
                            // The next page replaces _queryResult, so its isDone and locator drive
                            // the following fetch.
                            this.getQureyMoreResult();
                            _returnedRecords = _queryResult.getRecords();
                            if (log.isDebugEnabled()) {
                                log.debug("Records from SF QueryLocator" + _returnedRecords);
                            }
                        }

                        if (_returnedRecords != null) {
                            _size = _returnedRecords.length;
                            if (log.isDebugEnabled()) {
                                log.debug("Current " + _current);
                                log.debug(" _size " + _size);
                            }
                        }

                        // An empty next page makes hasNext return false.
                        if (_size > 0) {
                            hasNext = true;
                            if (log.isDebugEnabled()) {
                                log.debug("Records from QueryLocator : " + _queryResult.getSize());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return hasNext;
        }

        /**
         * Asks for the next page with the current result's locator, retrying after a session
         * renewal in the same way as getQueryResult.
         */
        private void getQureyMoreResult() throws Exception {
            try {
                _queryResult = _service.queryMore(_queryResult.getQueryLocator());
            } catch (Exception e) {
                handleException(e);
                getQureyMoreResult();
            }
        }

        @Override
        public ResourceObject next() {
            ResourceObject obj = null;
            if (_returnedRecords != null) {
                if (log.isDebugEnabled()) {
                    log.debug("Records in next Method" + _returnedRecords);
                    log.debug("Current record in next Method" + _current);
                    log.debug("Resultset size " + _size);

                }
                // next does not fetch pages itself; it relies on hasNext having loaded the page
                // and on _current being within it.
                SObject object = _returnedRecords[_current];

                _current++;
                if (log.isDebugEnabled()) {
                    log.debug("After evaluation of current" + _current);
                }
                if (object != null) {
                    try {
                        if (AbstractConnector.isAccount(_schema)) {
                            SObject user = object;
                            user.setType("User");
                            obj = buildResourceObjectFromUser(_service, _schema, user, _assigneeIdPermissionSetNamesMap, _userOrGroupIdAndGroupNameMap);
                            if (log.isDebugEnabled()) {
                                log.debug("User Account Schema");
                            }
                        } else { //group
                            SObject profile = object;
                            profile.setType("Profile");
                            obj = buildROFromProfile(_service, _schema, profile);
                            if (log.isDebugEnabled()) {
                                log.debug("Group Profile Schema");
                            }
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            // A null record, or a missing page, ends iteration with NoSuchElementException.
            if (null == obj) {
                throw new NoSuchElementException("No more matching elements");
            }

            return obj;
        }

        /**
         * Releases nothing; the query's server-side state is left to Salesforce.
         */
        @Override
        public void close() {

        }

    }

    /**
     * Delegates every certificate check and the accepted issuer list to the platform's default
     * X509 trust manager.
     */
    public class AllowAllTrustManager implements X509TrustManager {

        private final X509TrustManager _defaultTrustManager;

        public AllowAllTrustManager() {
            // delegate to the platform's default trust manager
            _defaultTrustManager = findDefaultTrustManager();
        }

        /**
         * Initializes the default TrustManagerFactory with a null KeyStore, which in JSSE selects
         * the default trust store, and returns the first X509 manager it finds; if there is none,
         * it throws IllegalStateException.
         */
        private X509TrustManager findDefaultTrustManager() {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No default X509TrustManager available");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return _defaultTrustManager.getAcceptedIssuers();
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            _defaultTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            // Server chains are accepted or rejected exactly as the default trust manager decides.
            _defaultTrustManager.checkServerTrusted(chain, authType);
        }

    }

}
