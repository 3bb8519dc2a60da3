/*
 * Reads Salesforce users as accounts and profiles as groups through the enterprise SOAP service,
 * and applies provisioning plans to users. Each operation gets a session from login(), which sends
 * the configured credentials to the configured url, then points the stub at the server URL the
 * login returned and attaches the session Id as a SessionHeader. Reads run in two steps: a query
 * finds only the record Id, and retrieve fetches the fields listed in the schema for that Id. The
 * fields are then copied into a map through reflective getters, with profile, role and
 * public-group names resolved by extra queries. Provisioning shares one lazily opened session
 * across all account requests of a plan; modify changes an in-memory User that is saved in one
 * update, while group membership is written at once as GroupMember records. checkSaveResults and
 * checkDeleteResults turn service results into the status of each request's ProvisioningResult.
 */
package branobex.connector;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.salesforce.webservices.enterprise.DeleteResult;
import branobex.connector.salesforce.webservices.enterprise.DescribeSObjectResult;
import branobex.connector.salesforce.webservices.enterprise.Error;
import branobex.connector.salesforce.webservices.enterprise.Field;
import branobex.connector.salesforce.webservices.enterprise.GetUserInfoResult;
import branobex.connector.salesforce.webservices.enterprise.Group;
import branobex.connector.salesforce.webservices.enterprise.GroupMember;
import branobex.connector.salesforce.webservices.enterprise.LoginResult;
import branobex.connector.salesforce.webservices.enterprise.Profile;
import branobex.connector.salesforce.webservices.enterprise.QueryResult;
import branobex.connector.salesforce.webservices.enterprise.SObject;
import branobex.connector.salesforce.webservices.enterprise.SaveResult;
import branobex.connector.salesforce.webservices.enterprise.SessionHeader;
import branobex.connector.salesforce.webservices.enterprise.SetPasswordResult;
import branobex.connector.salesforce.webservices.enterprise.SforceServiceLocator;
import branobex.connector.salesforce.webservices.enterprise.SoapBindingStub;
import branobex.connector.salesforce.webservices.enterprise.User;
import branobex.connector.salesforce.webservices.enterprise.UserRole;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.Permission;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.ProvisioningPlan.PermissionRequest;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Class representing a connector to the Salesforce Web Service.
 *
 */
public class SalesforceConnector extends AbstractConnector {
	
	    //////////////////////////////////////////////////////////////////////
	    //
	    // Fields
	    //
	    //////////////////////////////////////////////////////////////////////
	
	    private static Log log = LogFactory.getLog(SalesforceConnector.class);
		
	    /**
	     * Application configs.
	     */
	    public  static final String CONFIG_URL = "url";
	     /**
	      * Schema config key; when it has a value, that query replaces the default Id-only query
	      * that the iterator runs.
	      */
	     public  static final String CONFIG_ITERATE_QUERY = "iterateQuery";
	    
	    /**
	     * Profile fields whose names start with this text are treated as permission flags:
	     * getPermFlags collects them, and stripPrefix removes the prefix before parsePermission
	     * splits the rest.
	     */
	    public static final String PERMISSIONS_PREFIX = "Permissions";
	    
        /**
         * These attribute names are handled by the connector itself rather than by User getters
         * and setters, because the values live on other objects (Profile, UserRole, GroupMember)
         * or need a separate setPassword call.
         */
        private static final String ATT_PUBLIC_GROUPS = "PublicGroups";
        private static final String ATT_PROFILE_NAME = "ProfileName";
        private static final String ATT_PASSWORD = "password";
        private static final String ATT_USER_ROLENAME = "UserRoleName";
        private static final String ATT_PERMISSION_FLAGS = "PermissionFlags";

		
        /**
         * These are the attributes which are managed internally
         * and should be removed from the schema attributes lists
         * when doing query or retrieve operations.
         */
        private static final List<String> INTERNAL =
            Arrays.asList(new String[] { ATT_PASSWORD,
                                         ATT_PROFILE_NAME, 
                                         ATT_PUBLIC_GROUPS,
                                         ATT_USER_ROLENAME,
                                         ATT_PERMISSION_FLAGS  });
	
		
	    //////////////////////////////////////////////////////////////////////
	    //
        // Constructor
        //
	    //////////////////////////////////////////////////////////////////////
	    
	    public SalesforceConnector(Application app) {
	    	super(app);
	    }

        //////////////////////////////////////////////////////////////////
        //
        // Protected Inner Classes
        //
        //////////////////////////////////////////////////////////////////

	    protected class SalesForceObjectIterator extends AbstractObjectIterator<ResourceObject> 
	    {
	    	/**
	    	 * Options passed in when iterating.
	    	 */
	    	Map<String, Object> _options;
	    	
	    	/**
	    	 * Iterator over the objects.
	    	 */
	    	Iterator<Map<String, Object>> _objects;
	    	
	    	/**
	    	 * Interface to the salesforce webservice.
	    	 */
	    	SoapBindingStub _service;
	    	
	    	/**
	    	 * A QueryResult could contain one user or multiple depending
	    	 * on the query configured via the options map
	    	 */
	    	SObject _returnedRecords[];
	    	
	    	/**
	    	 * Index of the next record in the current chunk of
	    	 * returned records
	    	 */
	    	int _current;
	    	
	    	/**
	    	 * Size of the result set
	    	 */
	    	int _size;
	    	
	    	/**
	    	 * Current query result, used to fetch
	    	 * further chunks of records
	    	 */
	    	QueryResult _queryResult;
	    	
	    	/**
	    	 * Logs in once and keeps that session until close(), then runs the first page of the
	    	 * query. The default query selects only Id, from User or, for a group schema, from
	    	 * Profile, because next() retrieves each full record by Id anyway. A configured
	    	 * iterateQuery must select from the object type that next() casts to for this schema.
	    	 */
	    	public SalesForceObjectIterator(Schema schema, Filter filter, Map<String,Object> options) 
	    	throws ConnectorException {
	    		super(schema);
	    		_objects = null;
	    		_options = options;
	    		// Login runs before the try, so a login failure reaches the caller as a
	    		// ConnectorException, while a query failure below becomes a RuntimeException.
	    		_service = login();
	    		
	    		try {
		    		
		    		String query = "select Id from User";
					
					if ( isGroup(schema) ) {
							query = "select Id from Profile";
					}
		    		
		    		//check if there has been another query configured
		    		String configuredQuery =  (String) getSchemaConfig(schema,CONFIG_ITERATE_QUERY);
					// The configured query is used only when Util.getString gives a non-null value
					// for it; otherwise the default built above stays.
					if (Util.getString(configuredQuery) != null)
					{
						query = configuredQuery;
					}
					
					if (log.isDebugEnabled()) {
						log.debug("Query " + query);
					}
	    			
					//get QueryResult 
	    			_queryResult =  _service.query(query);
	    			
	    			if (log.isDebugEnabled()) {
						log.debug("QueryResult " + _queryResult);
					}
	    			if (_queryResult != null)
	    			{
	    				// If the first page has no records array, _size stays 0 and hasNext goes
	    				// straight to the isDone check.
	    				_returnedRecords =  _queryResult.getRecords();
	    				
	    				if (_returnedRecords != null)
	    				{
	    					// _size counts only the records on the current page. The getSize()
	    					// value logged below is the total the service reports for the query,
	    					// which can be larger.
	    					_size = _returnedRecords.length;
	    				}
	    				
	    				if (log.isDebugEnabled()) {
							log.debug("QueryResult Size " + _size);
							log.debug("Records " + _queryResult.getSize());
	    				}
	    				
	    			}
	    			
	    		}
	    		catch (Exception ex) {
	    			// Any query failure is wrapped unchecked, with the cause appended as text to
	    			// the message.
	    			throw new RuntimeException("Unable to find any users on host." + ex);
	    		}
	    		
	    	}
	    	
	    	/**
	    	 * Returns true while the current page has unread records; repeated calls without
	    	 * next() change nothing. Once the page is used up and the query result is not done, it
	    	 * fetches the next page with queryMore and the query locator. Example: if the service
	    	 * returns 250 users as a page of 200 and a page of 50, the call made when _current
	    	 * reaches 200 loads the 50, sets _size to 50 and _current to 0, and returns true.
	    	 */
	    	public boolean hasNext()
	    	{	
	    		boolean b  = false;
	    		try {
		    		if (_current  < _size ) 
		    		{
		    			if (log.isDebugEnabled())
		    			{	
		    				log.debug("Current" + _current);
		    				log.debug("_size" + _size);
		    			}
		    			
		    			b = true;
		    		}
		    		//if there are more records, we fetch next chuck
		    		else if (!_queryResult.isDone())
		    		{	
		    			// The counters and records are cleared before the fetch, so if the next
		    			// page has no records, hasNext returns false instead of reading the
		    			// records of the previous page again.
		    			_current = 0;
		    			_size = 0;
		    			_returnedRecords = null;
		    			if (log.isDebugEnabled())
		    	    	{
		    	    		log.debug("More records to fetch");
		    	    	}
		    			
		    			if (_queryResult != null)
		    			{
		    				// queryMore needs the locator from the latest QueryResult, so
		    				// _queryResult is replaced each time to continue from the page just
		    				// fetched.
		    				_queryResult = _service.queryMore(_queryResult.getQueryLocator());
		    				_returnedRecords = _queryResult.getRecords();
			    			if (log.isDebugEnabled())
			    			{
			    				log.debug("Records from SF QueryLocator" + _returnedRecords);
			    			}	
		    			}
	    		
		    			if (_returnedRecords != null)
		    			{
		    				_size =  _returnedRecords.length;
		    				if (log.isDebugEnabled())
		    		    	{
		    		    		log.debug("Current " + _current);
		    		    		log.debug(" _size " + _size);
		    		    		
		    		    	}
		    			}
		    			// Only a page with at least one record makes hasNext true; a page with no
		    			// records returns false even when the result is not marked done.
		    			if (_size > 0)
		    			{
		    				b = true;
		    			}
		    			
		    			
		    			if (log.isDebugEnabled()) 
		    			{	
		    				log.debug("Records from QueryLocator : " + _queryResult.getSize());
		    			}	
		    		}
	    			
	    			
	    		}
	    		catch (Exception e)
	    		{
	    			// Iterator.hasNext cannot throw checked exceptions, so service failures are
	    			// wrapped unchecked.
	    			throw new RuntimeException(e);
	    			
	    		}
	    		
	    		
	    		return b;
	    	}
	    	
	    	/**
	    	 * Reads the record at _current on the current page and advances the index; it never
	    	 * fetches a page itself, so callers must call hasNext() before each next(). The
	    	 * Id-only record is turned into a full ResourceObject by a retrieve: as a User for the
	    	 * account schema, otherwise as a Profile. A record of the wrong type fails the cast
	    	 * inside the try and comes out as a RuntimeException.
	    	 */
	    	public ResourceObject next()
	    	{	
	    		ResourceObject obj = null;
	    		
	    		if ( _returnedRecords != null)
	    		{	
	    			if (log.isDebugEnabled())
	    			{
		    			log.debug("Records in next Method" +_returnedRecords);
		    			log.debug("Current record in next Method" + _current);
						log.debug("Resultset size " + _size);
	    			}
					SObject record = _returnedRecords[_current];
					_current++;
					if (log.isDebugEnabled())
					{
						log.debug("After evaluation of current" + _current);
					}
					// A null slot leaves obj null, so the NoSuchElementException below is thrown
					// after _current has already moved past that slot.
					if (record != null)
					{
						try {
							//check for Account schema
							if (isAccount(_schema))
							{	
								//if account construct user object
								User user = (User)record;
								obj =  buildResourceObjectFromUser(_service, _schema, user);
								if (log.isDebugEnabled())
								{
									log.debug("User Account Schema");
								}
							}
							else 
							{
								//if group then construct object from profile
								Profile profile = (Profile) record;
								obj = buildResourceObjectFromProfile(_service, _schema, profile);
								if (log.isDebugEnabled())
								{
									
									log.debug("Group Profile Schema");
								}
							}
						}
						catch (Exception e)
						{
							throw new RuntimeException(e);
						}
					}
					
	    		}
    			
    			// Also reached when no records were loaded at all.
    			if ( obj == null )
    			{
    				throw new NoSuchElementException("No more matching elements");
    			}
    			
    			return obj;
	    	}
	    	
	    	/**
	    	 * Logs out the iterator's session. Failures are only logged at debug level, and
	    	 * _service is cleared only after a successful logout, so a failed close can be
	    	 * retried.
	    	 */
	    	public void close()
	    	{	
				if (_service != null) {
					try {
						_service.logout();
						_service = null;
					} catch (Exception e) {
						if (log.isDebugEnabled())
						{
							log.debug("Error while closing service." + e.getMessage());
						}
						//There is nothing much to do if
						//we can not close the service
					}
				}
		
								
	    	}
	    	
	    }
	    
	    /**
	     * Holds one SOAP session for a whole provisioning plan, shared by every account request in
	     * it. The first getService() call logs in, so a plan that never needs the service never
	     * logs in; provision() calls close() in its finally block.
	     */
	    private class SalesForceProvisioningContext {
        	
        	SoapBindingStub _service;
        	
        	public SalesForceProvisioningContext() 
			{
				//login lazy
			}
        	
        	/**
        	 * The first call logs in with the configured credentials; later calls return the same
        	 * stub.
        	 */
        	public SoapBindingStub getService() throws ConnectorException {

				if (_service == null) {
					_service = login();
				}
				
				return _service;
				
        	}
        	
        	
        	/**
        	 * Logs out only if a session was opened. A logout failure is logged as a warning and
        	 * the stub is kept.
        	 */
        	public void close() {
				
        		if (_service != null) 
        		{
					try {
						_service.logout();
						_service = null;
					} catch (Exception e) {
						if (log.isWarnEnabled()) {
							log.warn("Error closing salesforce web service. " + e.getMessage(),e);
						}

					}
        		}
			}

        }
	    //////////////////////////////////////////////////////////////////
        //
        // Connector Interface Methods.
        //
        //////////////////////////////////////////////////////////////////

		/** (non-Javadoc) 
		 * @see branobex.connector.Connector#getObject(java.lang.String, java.lang.String, java.util.Map)
		 */
		public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
		throws SchemaNotDefinedException, ObjectNotFoundException,
			   ConnectionFailedException, ConnectorException 
		{
			// The identity is matched against the schema's identity attribute, with quotes and
			// backslashes escaped. Example: identity attribute Username and identity ann's gives
			// select Id from User where Username='ann\'s'. Only the Id is queried; the build
			// method then retrieves the full record for it.
			Schema schema = getSchema(objectType);
			// Login happens before the try, so its ConnectorException is not wrapped again and the
			// finally block does not run for it.
			SoapBindingStub service = login();
			ResourceObject ro = null;
		
			try 
			{
				String identifier = schema.getIdentityAttribute();
				
				String query = "select Id from User where " + identifier + "='" + escapeQueryValue(identity) + "'";
				if (isAccount(schema)) {
					User user = (User) queryForObject(service, query);
					if ( user == null )
					{
						// This is thrown inside the try; the catch below rethrows it unchanged.
						throw new ObjectNotFoundException(query);
					}
					ro = buildResourceObjectFromUser(service, schema, user);
				} else {
					// Group schemas overwrite the User query with the same lookup against Profile.
					query = "select Id from Profile where " + identifier + "='" + escapeQueryValue(identity) + "'";
					Profile profile = (Profile) queryForObject(service, query);
					if ( profile == null )
					{
						throw new ObjectNotFoundException(query);
					}
					ro = buildResourceObjectFromProfile(service, schema, profile);
				}
			} catch (ObjectNotFoundException ex) {
				// Rethrown unchanged so callers can tell a missing object from a failure.
				throw ex;
			} catch (Exception ex) {
				// Every other failure, including errors while building the object, is wrapped in a
				// ConnectorException.
				throw new ConnectorException(ex);
			} finally  {
				// The session is logged out on every path after a successful login, including when
				// the object is not found.
				logout(service);
				// Null to release the service
				service = null;
			}
			
			return ro;
		}

		/** (non-Javadoc) 
		 * @see branobex.connector.Connector#iterateObjects(java.lang.String, branobex.object.Filter, java.util.Map)
		 */
		public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String, Object> options)
		throws ConnectorException {
				
				// The returned iterator holds its own logged-in session; the caller must close it
				// to log that session out.
				Schema schema = getSchema(objectType);
				
				//Note that the Filter passed in by IIQ
				//is ignored. This should be cleaned up
				//so that we can apply the filter to the query
				//This also goes for the options
				return new SalesForceObjectIterator(schema, filter, options);
			
		}
		
		/**
		 * Logs in with the given credentials to prove them, then reads the logged-in user's Id
		 * from getUserInfo. That user is looked up and built through a second session opened with
		 * the configured credentials, so the attributes are read with that account's rights.
		 * Returns null if getUserInfo returns nothing. A bad password fails in login.
		 */
		public ResourceObject authenticate(String userName, String password)
    	throws ConnectorException, ObjectNotFoundException 
    	{
    		ResourceObject ro = null;

			SoapBindingStub service = null;
			SoapBindingStub adminService = null;
			
    		try {
    			
    			//This login user passed to authenticate as
    			service = login(userName, password);
    			
    			if (log.isDebugEnabled())
				{
					log.debug("User get authenticated" + service);
				}
    			
    			if (service != null)
    			{
    				GetUserInfoResult res = service.getUserInfo();
    				if (res != null)
    				{
    					//get currently logged in userId
    					String userId = res.getUserId();
    					//login as admin
    					adminService = login();
    					//use admin service to find the logged in user
    					String query = "select Id from User where Id='" + escapeQueryValue(userId) + "'";
						User user = (User) queryForObject(adminService, query);
						if ( user == null )
						{
							if (log.isDebugEnabled())
							{
								log.debug("Authenticate User is null" + user);
							}
							// This is thrown inside the try, so the catch below wraps it in a
							// ConnectorException like any other failure.
							throw new ObjectNotFoundException(query);
						}			
						
						// Authentication always builds the object with the schema named "account",
						// whatever schema the caller uses.
						Schema schema = getSchema("account");
						ro = buildResourceObjectFromUser(adminService, schema, user);

    				}
    				
    			}
    			
    			
    		} catch (Exception ex) {
    			throw new ConnectorException(ex);
    		} finally {
				// Both sessions are logged out here; logout() skips null, so it does not matter
				// which of them were opened.
				logout(service);
				logout(adminService);
				// Null to release the services
				service = null;
				adminService = null;
			}
    		
    		return ro;
    	}
		
		/** (non-Javadoc) 
		 * @see branobex.connector.Connector#testConfiguration()
		 */
		public void testConfiguration()
			throws ConnectionFailedException, ConnectorException {
		
			// Checks the url and credentials by logging in, then checks that the configured user
			// exists by querying its UserName. Either failure ends in a ConnectorException, and
			// the session is logged out either way.
			SoapBindingStub  service = null;
			
			try {
				String user = getStringAttribute("user");								
					
				service = login();
				String query = "select Id from User where UserName='" + escapeQueryValue(user) + "'";			
				User obj = (User)queryForObject(service, query);
				if ( obj == null )
				{
					throw new ConnectorException ("User not found![" + user +"]"); 
				}
			} finally {
				logout(service);
				// Null to release the service
				service = null;
			}	
	
		}

	    //////////////////////////////////////////////////////////////////
        //
        // Protected methods
        //
        //////////////////////////////////////////////////////////////////

	    private SoapBindingStub login() throws ConnectorException
	    {
	    	
	    	// Reads the configured user and the password from getEncryptedAttribute, then
	    	// delegates to login(user, password); errors reading the configuration are wrapped in
	    	// a ConnectorException.
	    	SoapBindingStub  service = null;
	    	
	    	try {
				String userName = getStringAttribute("user");								
				String password = getEncryptedAttribute("password");
				service = login(userName,password);
			}
			catch (GeneralException e) { throw new ConnectorException(e);	}
				
			return service;	
	    	
	    }
	    
	    /**
	     * The login call must go to the configured url. After it, later calls on the same stub go
	     * to the server URL the login returned and carry the returned session Id in a
	     * SessionHeader whose namespace comes from the service name. Without those two steps the
	     * stub would keep calling the login endpoint with no session.
	     */
	    private SoapBindingStub login(String userName, String password) 
	    throws ConnectorException
	    {
	    	SoapBindingStub  service = null;
	    	
	        SforceServiceLocator loc = new SforceServiceLocator();
			try {
				String endpoint = getRequiredStringAttribute(CONFIG_URL);	
            	
			
				if (endpoint != null) {
					service = (SoapBindingStub) loc.getSoap(new java.net.URL(endpoint));
				}

       		
			   // Attempt the login and give us a reader...
		       LoginResult loginResult = service.login(userName, password);

               // A null loginResult skips the endpoint and header setup and returns the stub as it
               // is.
               if (loginResult != null) {
                  log.debug("login successful");

		          // Update the service server location
	              service._setProperty(SoapBindingStub.ENDPOINT_ADDRESS_PROPERTY, loginResult.getServerUrl());
		      
     			  SessionHeader sh = new SessionHeader();
     			  sh.setSessionId(loginResult.getSessionId());
     			  service.setHeader(new SforceServiceLocator().getServiceName().getNamespaceURI(),"SessionHeader", sh);
		   
              }
           
	
			} 
	    	catch (Exception e) {
	    		// Every failure, including bad credentials or a malformed url, becomes a
	    		// ConnectorException that carries only the cause's string form.
	    		throw new ConnectorException("Exception during login : " + e);
	    	}
			
	    	return service;
	    		    	
	    }
	    
	    /**
	     * Escapes a value for use inside a quoted query literal.
	     */
	    private static String escapeQueryValue(String value) {
	    	// Backslashes are doubled first and quotes escaped second, so the backslash added
	    	// before a quote is not doubled again. Example: a'b\c becomes a\'b\\c. A null value
	    	// stays null, and string concatenation then writes it as the text null.
	    	if (value == null) {
	    		return null;
	    	}
	    	return value.replace("\\", "\\\\").replace("'", "\\'");
	    }
	    
	    /**
	     * Find an existing user by the identity attribute of the
	     * account schema. Only the Id of the user is queried.
	     */
	    private User getExistingUser(SoapBindingStub service, String identity, List<String> attributesToFetch)
	    throws Exception 
	    {
			// Queries only the Id of the user whose account-schema identity attribute equals the
			// identity, and returns the first match or null. Because the User holds only its Id, a
			// later update sends only the fields the caller sets on it.
			Schema schema = getSchema("account");
			String identifier = schema.getIdentityAttribute();
			String query = "select Id from User where " + identifier + "='" + escapeQueryValue(identity) + "'";
			User user = (User)queryForObject(service, query);
			if (user != null && log.isDebugEnabled()) {
				log.debug("Found user representing " + query);
			}
    
			return user;
	    }
	        
	    /**
	     * The stub carries only an Id. Retrieve fetches the scrubbed account attribute list for it
	     * (schema names without the internal ones, plus Id). Each schema attribute is then
	     * resolved: ProfileName, UserRoleName and PublicGroups by extra queries, and every other
	     * attribute by calling its getter on the retrieved User.
	     */
	    private ResourceObject buildResourceObjectFromUser(SoapBindingStub service, Schema schema, User stub) throws Exception {
	
	    	if ( log.isDebugEnabled() ) {
				log.debug("Enter buildResourceObjectFromUser" +stub);
			}
    		
    		User user = null;
    		try {
    			//get complete object from salesforce
    			//prevents lazy loading and the bloating of the
    			//schema object on the BranoBex side
    			SObject[ ] users = service.retrieve(   Util.listToCsv(getScrubbedAttributeList("account")),
    											       "User",  new String[] { stub.getId() });
    			// If retrieve returns nothing, user stays null and the map stays empty, but an
    			// object is still built from it.
    			if ( users != null && users.length > 0 ) {
    				user = (User)users[0];
    			}
    		}
    		
    		catch (Exception ex) {
    			throw new ConnectorException(ex);
    		}
    		
    		
    		if (log.isDebugEnabled())
			{
				log.debug("Retrieve account attributes for " + (user != null ? user.getId() : null));
			}
    		Map<String,Object> map = new HashMap<String,Object>();
    		
	    	// Note no exceptions thrown when reflecting attributes.
	        if ( user != null ) {        	
	
	        	// Iterates the names the schema gives from getAttributeInternalOrNames, so each
	        	// map key matches a name the schema knows.
	        	List<String> attributeNames = schema.getAttributeInternalOrNames();
	    		for (String attr : attributeNames) 
	    		{
	    			// Skip groups as they are managed on the User
	    			// SObject itself and must be resolved with 
	    			// secondary calls.
	    			if (attr.compareTo(ATT_PROFILE_NAME) ==0)
	    			{
	    				// getProfileId has a value only when ProfileId is among the fields
	    				// retrieved above, which come from the account schema; without it,
	    				// ProfileName is left out of the map.
	    				String profileId = user.getProfileId();
	    				if ( profileId != null )
	    				{
	    					Profile profile = (Profile) queryForObject(service, "select Name from Profile where Id ='" + profileId +"'" );
	    					if ( profile != null )
	    					{
	    						map.put(ATT_PROFILE_NAME, profile.getName());
	    					}
	    				}
	    			}
	    			else if ( attr.compareTo(ATT_USER_ROLENAME) == 0)  
	    			{
	    				// The same rule applies to the role: UserRoleId must be among the
	    				// retrieved fields for UserRoleName to be resolved.
	    				String roleId = user.getUserRoleId();
	    				if ( roleId != null )
	    				{
	    					UserRole role = (UserRole) queryForObject(service, "select Name from UserRole where Id ='" + roleId + "'" );
	    					if ( role != null )
	    					{
	    						map.put(ATT_USER_ROLENAME, role.getName());
	    					}
	    				}
	    			}
	    			else if ( attr.compareTo(ATT_PUBLIC_GROUPS) == 0 )
	    			{ 
	    				// A null or empty group list leaves PublicGroups out of the map rather
	    				// than storing an empty value.
	    				List<String> publicGroups = resolveCurrentPublicGroupNames(service, user);    				
	    				if (Util.size(publicGroups) > 0 )
	    				{
	    					map.put(ATT_PUBLIC_GROUPS, publicGroups);
	    				}
	    			}
	    			else  {
						// Calls get<attr> with no parameters. If no such getter exists, the value
						// is null and the key is still put in the map with that null.
						Object val = useReflection(user, schema, attr);
						map.put(attr, val);
					}
	    		
	    		}
	    		
	        }
	        
    		//add some special attributes to aid in 
    		//the IIQ object model
    		boolean isActive = Util.getBoolean(map, "IsActive");
			// An account whose IsActive reads as false here, including one with no IsActive in the
			// map, gets IIQDisabled=true; an active account gets no IIQDisabled entry.
			if (!isActive) {
				map.put("IIQDisabled", new Boolean(true));
			}
	        
	    	if ( log.isDebugEnabled() ) {
				log.debug("Exit User Attributes " + map);
			} 			
	
	        // The map, keyed by schema attribute names, goes to defaultTransformObject from the
	        // superclass to become the ResourceObject.
	        return defaultTransformObject(schema, map); 
	    } 
	    
	    
	    /**
	     * We can't actually maintain the public groups directly
	     * on the User SObject since the groups are managed indirectly
	     * via the GroupMember junction SObject.
	     * 
	     * To aid in discovery as well as provisioning we resolve all
	     * current groups and set as the accounts 'groups'.
	     */
	    private List<String> resolveCurrentPublicGroupNames(SoapBindingStub service, User user)
	    throws Exception {
	    	
	    	// Makes two service calls: a query for the GroupMember rows whose UserOrGroupId is the
	    	// user's Id, to collect their GroupIds, then a retrieve of Name for those Group Ids.
	    	// Returns an empty list when the user or its Id is null, and null when the user has no
	    	// named group; callers use Util.size, which covers both cases.
	    	List<String> publicGroups = new ArrayList<String>();

			if ( user != null && user.getId() != null )
			{
		    	// getting public groups while account aggregation
				
		    	// find all GroupMember records where UserOrGroupId = current user.
		    	SObject[] groups = 
		    		queryForObjects(service, "select Id, GroupId from GroupMember where UserOrGroupId='" +
		    				                 user.getId() + "'");
		        
		    	if (groups != null) {
		    		
		    		List<String> ids = new ArrayList<String>();
            		for (SObject r : groups) {
            			GroupMember member = (GroupMember)r;
            			if ( member != null ) {
            				ids.add(member.getGroupId());
            			}
            		}

            		//retrieve list of groups by ids
            		if ( ids != null )
            		{
            			// Only the Name field is requested, because only group names are returned.
            			SObject[] rg = service.retrieve("Name","Group", ids.toArray(new String[ids.size()]));
            			if (rg != null)
            			{
	            			for (SObject result : rg) {
	            				Group group = (Group)result;
	            				
	            				
	            				String groupName = group.getName();
	            				if ( groupName != null )
	            				{
	            					publicGroups.add(groupName);
	            				}
	            				
	            			}
            			}
	            	}
	            	
	            }
	            
	            // The empty branch keeps a non-empty list as it is; an empty result is turned into
	            // null.
	            if ( Util.size(publicGroups) > 0 ) {

    			} else {
    				publicGroups = null;
    			}
         		
            }
			
    		return publicGroups;
	    	
	    }
	    
	    /**
	     * Reflection helper method. Leverage the standard mechanism
	     * to resolve the deployment attribute to the attribute name
	     * on the underlying SObject.
	     */
	    private Class getClassForAttribute(Schema schema, String name)
	    throws ConnectorException {
	    	
	    	// Gives the parameter type used to look up a setter: schema type "boolean" maps to
	    	// Boolean, "int" to Integer and "long" to Long, and any other type or a missing
	    	// definition maps to String. Getter lookups ignore this type, because getters are
	    	// looked up with no parameters.
	    	Class ret = String.class;
	    	AttributeDefinition def = schema.getAttributeDefinition(name);
	    	if ( def != null ) {
	    		if ( def.getType() != null && def.getType().equals("boolean") ) {
	    			ret = Boolean.class;
	    		}
	    		else
	    		if ( def.getType() != null && def.getType().equals("int") ) {
	    			ret = Integer.class;
	    		}
	    		else
	    		if ( def.getType() != null && def.getType().equals("long") ) {
	    			ret = Long.class;
	    		}
	    		
	    	}
	    	return ret;
	    	
	    	
	    }
	    
	    /**
	     * Reads one attribute from any SObject through its get<attr> method; the type computed
	     * here does not affect getter lookup.
	     */
	    private Object useReflection(SObject obj, Schema schema, String attr)
	    throws ConnectorException {
	    	Object val = null;
			Class valueType = getClassForAttribute(schema, attr);
			val = callGetter(obj,  attr, valueType);			
	    	return val;
	    }
		
	    /**
	     *  Note: We have decided that all groups will be Profiles.
	     *  
	     **/
	    private ResourceObject buildResourceObjectFromProfile(SoapBindingStub service, Schema schema, Profile stub) throws Exception {
	    	// Runs describeSObject on Profile to find the permission-flag fields, once for every
	    	// profile built, including each profile the iterator returns. It then retrieves the
	    	// group schema attributes plus those flags for the profile's Id. Schema attributes go
	    	// into the map by getter, and each flag that reads true becomes a Permission in
	    	// directPermissions.
	    	Map<String,Object> map = new HashMap<String,Object>();
	    	
	    	List<String> permFlags = getPermFlags(service);
	    	Profile profile = null; 
	    	try {	    		
	    		List<String> atts = getScrubbedAttributeList("group");
	    		if ( Util.size(permFlags) > 0 ) {
	    			// getScrubbedAttributeList returns a new list on each call, so adding the
	    			// flags here does not change the list read again below.
	    			atts.addAll(permFlags);
	    		}
	    		SObject[ ] profiles = service.retrieve( Util.listToCsv(atts), "Profile",  new String[] { stub.getId() });             	
            	
            	if (profiles != null && profiles.length > 0) {
            		profile = (Profile)profiles[0];
            	}
	    	}
	    	catch (Exception ex) {
	    		throw new ConnectorException(ex);
	    	}
                		
    		if (profile != null) {
    			List<String> attributeNames = getScrubbedAttributeList("group");
    			for (String attr : attributeNames) {
    				// Only the group schema attributes become map keys; the flags show up only as
    				// Permission entries.
    				Object val = useReflection(profile, schema, attr);    				
    				map.put(attr, val);    				
    			}
    			List<Permission> permList = new ArrayList<Permission>();
    			for ( String permFlag : permFlags ) {
    				// Each flag is read as a Boolean, and only flags that Util.otob treats as true
    				// become permissions.
    				Object enabled =   callGetter(profile,  permFlag, Boolean.class);
    				
    				if (Util.otob(enabled)) {
    					// Example: a flag PermissionsEditReadOnlyFields becomes
    					// EditReadOnlyFields, which parses to rights Edit and target
    					// ReadOnlyFields.
    					String noPrefix = stripPrefix(permFlag);
    					if ( noPrefix != null ) {
    						Permission perm = parsePermission(noPrefix);
    						permList.add(perm);
    					}

    				}
    				
    			}

    			if (Util.size(permList) > 0 ) {
    				// Load the perms on the group map
    				map.put("directPermissions", permList);
    			}
    				    			
    		}
	
	        return defaultTransformObject(schema, map);  
	    }
	    
	    
	    /**
	     * Splits the text into tokens, starting a new token at every uppercase letter except the
	     * first character. The first token becomes the rights, and the remaining tokens are joined
	     * with no separator into the target. Example: ViewSetup gives rights View and target
	     * Setup. A single word gives an empty target, and a run of capitals splits into single
	     * letters: APIEnabled gives rights A and target PIEnabled.
	     */
	    private Permission parsePermission(String str) {
	    	Permission perm = new Permission();
	    	List<String> tokens = new ArrayList<String>();
	    	
	    	// Note we assume the string is 'Rights' + 'Target'
	    	char[] chars = (str != null) ? str.toCharArray() : null; 
	    	StringBuffer sb = new StringBuffer();
    		if ( chars != null ) {
    			 for (int i = 0; i < chars.length; i++) {
    				 char ch = chars[i];
    				 if ( Character.isUpperCase(ch) && sb.length() > 0 ) {
    					 tokens.add(sb.toString());
    					 sb = new StringBuffer();
    				 }
    				 sb.append(ch);
    			 }
    		}
    		if ( sb.length() > 0 ) {
    			 tokens.add(sb.toString());
    		}
    		
    		int i = 0;
    		StringBuffer targetBuf = new StringBuffer();
    		for ( String token : tokens ) {
    			if ( i++ == 0 ) {
    				// right
    				perm.setRights(token);
    			} else {
    				// target
    				targetBuf.append(token);
    			}
    				
    		}
    		perm.setTarget(targetBuf.toString());
    		
    		
    		return perm;
    	}
	    
	    
	    /**
	     * Returns the text after the first occurrence of the prefix, or null if the name does not
	     * contain it; names from getPermFlags always start with the prefix, so the prefix is at
	     * index 0 for them.
	     */
	    private String stripPrefix(String name) {
	    	
	    	String fixed = null;
	    	int i = name.indexOf(PERMISSIONS_PREFIX);
	    	if ( i != -1 ) {
	    		fixed = name.substring(i + PERMISSIONS_PREFIX.length());
	    	}
	    	
	    	return fixed;
	    	
	    }
	    
	    
	    /**
	     * Keeps every Profile field name that starts with the prefix, matching case; the result is
	     * an empty list when there are none.
	     */
	    private List<String> getPermFlags(SoapBindingStub service) 
	    throws Exception {
	    	
	    	List<String> permFlags = new ArrayList<String>();
	    	DescribeSObjectResult result = service.describeSObject("Profile");
	    	Field[] fields = result.getFields();
	    	
	    	if (fields != null && fields.length > 0) {
	    		String name = null;

	    		for (Field field : fields) {
	    			name = field.getName();
	    			if ( name != null && name.startsWith(PERMISSIONS_PREFIX)) {
	    				permFlags.add(name);
	    			}
	    		}

	    	}
	    	return permFlags;
	    	
	    }
	    
	    /**
	     * Generic query method which returns a collection of objects matching the query.
	     */
	    private SObject[] queryForObjects(SoapBindingStub service, String queryString ) 
	    throws ConnectorException {
	    	
	    	// Runs one query and returns only the records on its first page; later pages are not
	    	// fetched. The result is null when the service reports a size of 0 or returns no
	    	// result.
	    	SObject records[] = null;
	    	
	    	try {
	    		
	    		QueryResult result = service.query(queryString);
	    		if (result != null && result.getSize() > 0) {
	                records = result.getRecords();
	    		}
	   
	    	}
	    	catch (Exception ex ) {
	    		throw new ConnectorException(ex);
	    	}
	    	           
	    	return records;
	    }
	    
	    /**
	     * Returns the first record of the query's first page, or null when there is none.
	     */
	    private SObject queryForObject(SoapBindingStub service, String queryString ) 
	    throws ConnectorException {
	    	SObject record = null;
	    	SObject[] objects = queryForObjects(service, queryString);
	    	if ( objects != null && objects.length > 0 ) {
    			record = objects[0];
    		}
	    	return record;
	    }

	    
	    /**
	     * A null service is skipped, and logout failures are only logged, so the finally blocks
	     * that call this never throw from it.
	     */
	    private void logout(SoapBindingStub service) {
	    	  
	        try {
	            
	            if (service != null) {
	                service.logout();
	            }
	            
	        } catch (Exception ex2) {
	            //We can't do anything about this
	        	if (log.isErrorEnabled()) {
	                log.error("Error while logging off salesforce." + ex2.getMessage(), ex2);
	            }
	        }
	   
	    }
	    
	    /**
	     * Builds a single query that ORs the names together. Example: [Sales, Ops] gives select Id
	     * from Group where Name = 'Sales' OR Name = 'Ops'. A null or empty list returns an empty
	     * list without calling the service.
	     */
	    private List<String> resolvePublicGroupIds(SoapBindingStub service, List<String> names) 
	    throws ConnectorException {
	    	List<String> groupIds = new ArrayList<String>();
	    	if (Util.size(names) > 0) {
	    		StringBuffer q = new StringBuffer();
	    		q.append("select Id from Group where ");
	    		q.append(buildOrWhere("Name", names));
	    		SObject[] groups = queryForObjects(service, q.toString());
	    		if (groups != null) {
	    			for (SObject obj : groups) { 
	    				groupIds.add(obj.getId());
	    			}
	    		}
	    		
	    	}
	    	return groupIds;
	    }
	    
	    /**
	     * Finds the Ids of the GroupMember junction rows that link this user to any of the given
	     * groups; deleting these rows removes the memberships. The OR clause is wrapped in
	     * parentheses so the AND applies to all of it. Example: groups g1 and g2 give ...
	     * UserOrGroupId = 'u1' AND (GroupId = 'g1' OR GroupId = 'g2').
	     */
	    private String[] resolveMemberIds(SoapBindingStub service, User user, List<String> ids ) 
	    throws ConnectorException {
	    	 List<String> memberIds = new ArrayList<String>();
	    	 if (Util.size(ids) > 0) 
	    	 {
	    		 String query = 
	    			 "select Id from GroupMember where UserOrGroupId = '" +
	    			  user.getId() + "' AND (" +
	    		      buildOrWhere("GroupId", ids) + ")";
	    	     SObject[] members = queryForObjects(service, query);
	    	     if ( members != null ) {
	    	    	 for (SObject member : members) {
	    	    		 memberIds.add(member.getId());
	    	    	 }
	    	     }
	    	 }
	    	 
	    	 return memberIds.toArray(new String[memberIds.size()]);
	    }
	    
	    // Helper to avoid bunch of nested logic.
	    private String buildOrWhere(String attr, List<String> ids) {

	    	// Returns an empty string for an empty list; both callers check the size first,
	    	// because an empty clause would leave a where with nothing after it.
	    	int i = 0;
	    	StringBuilder sb = new StringBuilder();
	    	
	    	if (Util.size(ids) > 0) {
	    		for (String id : ids) {
	    			if (i++ > 0) {
	    				sb.append(" OR ");
	    			}
	    			sb.append(attr + " = '" + escapeQueryValue(id) + "'");
	    		}
	    	}
	    	
	    	return sb.toString();
	    }
	    
	    
	    /**
	     * Simple filter utility for aggregated lists vs those from the provisioning plan.
	     * For adds we are interested in those present on the provisioning plan but 
	     * not on what is currently assigned. For removes, it's the opposite.
	     * 
	     */
	    private List<String> filter(List<String> currentlyAssigned, List<String> newValues, Operation op ) {
	    	
	    	// Example with current [A, B] and new [B, C]: Add gives [C] and Remove gives [B]. With
	    	// null current, Add returns the new values unchanged and Remove returns null. With
	    	// null new values, Add returns null and Remove returns the whole current list. For any
	    	// other operation with non-null new values, the loop keeps nothing and the result is
	    	// an empty list.
	    	if ( currentlyAssigned == null ) {
	    		if ( op.equals(Operation.Add)) {
	    			return newValues;
	    		} else 
	    		if ( op.equals(Operation.Remove)) {
	    			return null;
	    		}
	    	}
	    	if ( newValues == null ) {
	    		if ( op.equals(Operation.Add) ) {
	    			return null;
	    		} else
	    		if ( op.equals(Operation.Remove) ) {
	    			return currentlyAssigned;
	    		}
	    	}
	    	
	    	List<String> adds = new ArrayList<String>();
	    	for (String newValue : newValues ) {
	    		
	    		if ( (op.equals(Operation.Remove) && currentlyAssigned.contains(newValue)) ||
	    			 (op.equals(Operation.Add)   && !currentlyAssigned.contains(newValue)) ) {
	    			adds.add(newValue);
	    		}
	    		
	    	}
	    	return adds;
	    	
	    }

	    

	    /**
	     * Returns the first request whose name matches attrName ignoring case, or null when there
	     * is none.
	     */
	    private AttributeRequest getAttributeRequest(AccountRequest acctReq, String attrName) 
	    throws GeneralException {
			List<AttributeRequest> attrRequests = acctReq.getAttributeRequests();
			if (Util.size(attrRequests) > 0) {
				for (AttributeRequest attrRequest : attrRequests) {
					if (attrRequest.getName().compareToIgnoreCase(attrName) == 0) {
						return attrRequest;
					}
				}
			}
			return null;
		}
	    
	    
	    /**
	     * Update the 'User' SObject. 
	     * 
	     * TODO: Should we update as a part of the Attribute Request 
	     *       no op? Any advantage to doing so other than guarantees
	     *       being able to issue a single modify.
	     */
	    private void saveUser(User user, 
	    		              SalesForceProvisioningContext sfctx,
	    		              ProvisioningResult result) throws Exception {
	    	// The User carries its Id plus whatever fields and fieldsToNull the caller set, and
	    	// the update sends only those. checkSaveResults then sets the request's status from
	    	// the result.
	    	SaveResult[] save = sfctx.getService().update(new SObject[] {user});
	    	checkSaveResults("Modify", save, result);
	    }
	    
	    
	    
	    
	    //////////////////////////////////////////////////////////////////
        //
        // Reflection
        //
        //////////////////////////////////////////////////////////////////
	    
	    private Object callGetter(SObject user, 
	    		                  String      attributeName,
	    		                  Class       valueType ) 
	    throws ConnectorException {
	    			
	    	// A missing getter gives null with a debug log, while failures inside invoke are
	    	// wrapped in a ConnectorException.
	    	Object val = null;
	    	
	    	try {
	    		
	    		Method method = getMethod(user, attributeName, true, valueType);
	    		if ( method != null ) {
	    			Object[] paramsObj = new Object[0];							
	    			val = method.invoke(user, paramsObj);
	    		} else {
	    			if ( log.isDebugEnabled() ) {
	    				log.debug("Method for [" + attributeName + "] not found. Skipping ...");
	    			}
	    		}
	    	} catch (Exception ex) {
	    		throw new ConnectorException(ex);
	    	}
			
			return val;
	    	
	    }
	    
	    
	    
	    /**
	     * Looks up set<attr> taking exactly valueType. A missing setter is logged and skipped, so
	     * that attribute is silently not applied. A value that does not fit the parameter type
	     * makes invoke throw, and that failure is wrapped in a ConnectorException.
	     */
	    public void callSetter(User  user, 
	    		               String attributeName,
	                           Object value,
	                           Class  valueType) 
	    throws ConnectorException {
	    		
	    	try {
	    		
	    		Method method = getMethod(user, attributeName, false, valueType);
	    		if ( method != null ) {
	    			Object[] paramsObj = new Object[1];
	    			paramsObj[0] = value;						
	    			method.invoke(user, paramsObj);
	    		} else {
	    			if ( log.isDebugEnabled() ) {
	    				log.debug("Method for [" + attributeName + "] not found. Skipping ...");
	    			}
	    		}
	    	} catch (Exception ex) {
	    		throw new ConnectorException(ex);
	    	}
	    }
	    
	    
	    /**
	     * Builds the method name from get or set plus Util.capitalize of the attribute, so an
	     * attribute FirstName with type String is looked up as getFirstName() or
	     * setFirstName(String). Class.getMethod finds only public methods with exactly these
	     * parameter types. Any lookup failure is logged as a warning and returns null.
	     */
	    private Method getMethod(SObject user,
	                             String  attributeName,
	                             boolean getter,
	                             Class valueType) {
	    	
	    	Method method = null;
	    	try {
	    		Class[] params = new Class[0];
	    		String methodName = "get" + Util.capitalize(attributeName);
	    		if (! getter ) {
	    			methodName = "set" + Util.capitalize(attributeName);
	    			params = new Class[ 1 ];
	    			params[0] = valueType;
	    		}

	    		if ( log.isDebugEnabled() ) {
	    			log.debug("Looking for method named [" + methodName + "]");
	    		}
	    		Class clazz = user.getClass();
	    		method = clazz.getMethod(methodName, params);	    					
	    			    		
	    	} catch (Exception ex ) {
	    		// The api is lacking in terms of marking the 
	    		// schema with strongly typed information
	    		// so we're going to be lenient and catch and
	    		// log resolution issues
	    		if ( log.isWarnEnabled() ) {
	    			log.warn("Problem resolving getter=" + getter + " method for attribute [" + attributeName + "]" + ex.getMessage(), ex);
	    		}
	    		
	    	}
	    	return method;
	    }
	    
	    
	    
	    /**
	     * Returns a new list each time. The internal attributes are removed because they are not
	     * fields of User or Profile and would not be valid in a retrieve, and Id is appended when
	     * missing. Example: [Username, ProfileName, Email] gives [Username, Email, Id].
	     */
	    public List<String> getScrubbedAttributeList(String type) throws ConnectorException {
	    	List<String> attrs = new ArrayList<String>();
			attrs.addAll(getSchemaAttributeNames(type));
			for ( String name : INTERNAL ) {
				attrs.remove(name);
			}
			// Always add the Id
			if ( !attrs.contains("Id") ) {
				attrs.add("Id");
			}
			return attrs;
	    }
	    
	    /**
	     * Status becomes failed only when at least one error message was collected. Otherwise it
	     * becomes committed, including when results is null, unless an earlier check of the same
	     * account request already set it failed.
	     */
	    private boolean checkSaveResults(String action,
	    		                         SaveResult[] results,
	    		                         ProvisioningResult provsioningResult) throws ConnectorException {
	        
	    	boolean failed = false;
	    	
	    	if (results != null) {
	    		StringBuffer sb = new StringBuffer();
                
		    	// Error messages from every failed result are joined into one string with no
		    	// separator between them.
		    	for (SaveResult r : results) {
		    		if (r.isSuccess()) {
		                if (log.isDebugEnabled()) {
		                    log.debug(action + " Success!!");
		                }
		                
		            } else {
		                Error[] errors = r.getErrors();
		                
		                if (errors != null && errors.length > 0) {
		                    for (Error error : errors) {
		                        sb.append(error.getMessage());
		                    }
		                    
		                    if (log.isErrorEnabled()) {
		                        log.error("ERRORs during " + action + sb.toString());
		                    }		                   
		                }
		                
		            }
		    	}
                
		    	if (sb.length() > 0) {
		    		provsioningResult.setStatus("failed");
		    		provsioningResult.addError(sb.toString());
		    		failed = true;
		    	}
	    	}
	    	
	    	if (failed == false && !provsioningResult.isFailure()) {
	    		provsioningResult.setStatus("committed");
	    	}
	    	
	    	return failed;
	    	
	    }
	    
	    /**
	     * Unlike checkSaveResults, a null results array leaves the status untouched. Like it, a
	     * failed status set earlier in the same account request is kept.
	     */
	    private void checkDeleteResults(String action, DeleteResult[] results, ProvisioningResult provsioningResult) throws ConnectorException
	    {
	        
	        // Returns nothing; callers read the outcome from the ProvisioningResult status.
	        boolean failed = false;
	        
	    	if (results != null) {
	    		StringBuffer sb = new StringBuffer();
                
		    	for (DeleteResult r : results) {
		    		if (r.isSuccess()) {
		                if (log.isDebugEnabled()) {
		                    log.debug(action + " Success!!");
		                }
		                
		            } else {
		                Error[] errors = r.getErrors();
		                
		                if (errors != null && errors.length > 0) {
		                	
		                	if (log.isErrorEnabled()) {
		                        log.error("ERRORs during " + action);
		                    }
		  
		                    for (Error error : errors) {
		                        sb.append(error.getMessage());
		                    }
		                    

		                }
		                
		            }
		    	}
                
		    	if (sb.length() > 0) {
		    		provsioningResult.setStatus("failed");
		    		provsioningResult.addError(sb.toString());
		    		failed = true;
		    	}
		    	
		    	if (failed == false && !provsioningResult.isFailure()) {
		    		provsioningResult.setStatus("committed");
		    	}
	    	}
	    }
	    
	    /**
	     * The current context is what decrypts password values taken from the plan.
	     */
	    private BranoBexContext getContext() throws GeneralException {
	    	return BranoBexFactory.getCurrentContext();
	    }
	    
	    //////////////////////////////////////////////////////////////////
        //
        // Connection Interface Methods.
        //
        //////////////////////////////////////////////////////////////////
	
		/** (non-Javadoc) 
		 * @see branobex.connector.ConnectorProxy#provision(branobex.object.ProvisioningPlan)
		 */
		public ProvisioningResult provision(ProvisioningPlan plan) {
	
			// Handles account requests in plan order over one shared session; each request gets
			// its own ProvisioningResult from handleAccountRequest. The returned plan-level result
			// stays null unless an exception escapes, in which case it holds that error's text.
			// The session is closed in the finally block whether or not the plan succeeded.
			SalesForceProvisioningContext sfctx = new SalesForceProvisioningContext();
			ProvisioningResult result = null;
			
			try {

	    		if (plan != null) {
	    			if ( log.isDebugEnabled() ) {
	    				log.debug("Provisioning Plan [" + new ProvisioningPlan(plan.toMap()).toXml() + "]");
	    			}
	    			
	    			List<AccountRequest> accounts = plan.getAccountRequests();  			

	    			if (Util.size(accounts) > 0) {
	    			
		    			for ( AccountRequest account : accounts ) {
		    					
		    				handleAccountRequest(account, sfctx);
		    			    				
		    			}
	    			}
				    				    
	    		}
	    		
			}
	    	catch (Exception e) {
	    		// The first failing account request ends the loop, so later requests in the plan
	    		// are not processed.
	    		log.error(e.getMessage(), e);
				if (result == null) {
					result = new ProvisioningResult();
				}
				result.addError(e.toString());
	            
	    	}
	    	finally {
	    		if (sfctx != null) {
	    			sfctx.close();
	    		}
	    	}
	    
	    	return result;
		}
		
		
		private void handleAccountRequest(AccountRequest accountReq,
				                          SalesForceProvisioningContext sfctx) 
		throws Exception {
			
			// The result is attached to the request before any work, so it records the outcome
			// even when an exception is rethrown.
			Application app = getApplication();
			ProvisioningResult result = new ProvisioningResult();
			accountReq.setResult(result);
			AccountRequest.Operation op = accountReq.getOperation();
			String accountId = accountReq.getNativeIdentity();
			
			try {
								
				if (log.isInfoEnabled()) {
					log.info("Recieved Account request op[" + op + "] for application [" + app.getName() + "] Account [" + accountId + "]");
				}
				
				if (log.isDebugEnabled()) {
					log.debug("APP Def: " + app.toXml());
				}
	
				if (AccountRequest.Operation.Create.equals(op)) {
					
					create(accountReq, sfctx, result);
				}
				else if (AccountRequest.Operation.Delete.equals(op) ||
						 AccountRequest.Operation.Enable.equals(op) ||
						 AccountRequest.Operation.Disable.equals(op)) {
		  
					if (log.isDebugEnabled()) {
						log.debug(" Account [" + accountId + "].");
					}

					// Delete and Disable both set IsActive to false and Enable sets it to true; no
					// record is deleted.
					boolean isActiveFlag = false;
					// Enable/Disable
		    		if (AccountRequest.Operation.Enable.equals(op)) {
		    			isActiveFlag = true;
		    		}
		    		
		    		User existingUser = getExistingUser(sfctx.getService(), accountReq.getNativeIdentity(), Util.csvToList("Id, IsActive"));
		    		if ( existingUser == null ) {
		    			throw new Exception("Unable to retrieve account [" + accountReq.getNativeIdentity() + "] for op " + "[" + op + "]");	    			
		    		}
		    		
		    		// The User holds only its Id and IsActive, so the update changes only
		    		// IsActive.
		    		existingUser.setIsActive(isActiveFlag);
		    		saveUser(existingUser, sfctx, result);
		    		
		    		    		
				} else if (AccountRequest.Operation.Modify.equals(op)) {
	  
					// Applies each attribute request to the user found by native identity, saves
					// all field changes in one update, then sets the password through a separate
					// call.
					List<AttributeRequest> attributes = accountReq.getAttributeRequests();
					List<String> names = getScrubbedAttributeList("account");
					if (names != null && names.contains("Name")) names.remove("Name");
					User existingUser = getExistingUser(sfctx.getService(), accountReq.getNativeIdentity(), names);
					if ( existingUser == null ) {
		    			throw new Exception("Unable to retrieve account [" + accountReq.getNativeIdentity() + "] for op " + "[" + op + "]");	    			
		    		}
					if (attributes != null) {
						for (AttributeRequest att : attributes) {
							modify(att, existingUser, sfctx, result);
						}
						
						// The update runs after every modify call. Group membership changes from
						// modify have already been written by then through their own create or
						// delete calls.
						saveUser(existingUser, sfctx, result);

						String password = null;
						AttributeRequest attr = getAttributeRequest(accountReq, ATT_PASSWORD);
						if (attr != null) {
							// The value is read through Util.asList and joined with
							// Util.listToCsv, so a single value comes through as that string, and
							// it is then decrypted through the current context.
							password = Util.listToCsv(Util.asList(attr.getValue()));
							password = getContext().decrypt(password);
						}
						
						// Set the user's password
    					if (password != null) {
    						try {
    							// setPassword runs after the update has been sent, so a password
    							// failure leaves the other attribute changes in place and is
    							// rethrown as a GeneralException.
    							sfctx.getService().setPassword(existingUser.getId(), password);  
    						}
    						catch (Exception e) {
    							if ( log.isErrorEnabled()) {
    								log.error("Error setting password " + e.getMessage(), e);
    							}
    							throw new GeneralException("Error setting password during update: " + e);
    						}
    					}		    				    			
			    		
		    			
		    		}
					
					List<PermissionRequest> permissions = accountReq.getPermissionRequests();
					if (Util.size(permissions) > 0) {
						// Permission requests are rejected only after the attribute changes and
						// password have already been applied.
						throw new UnsupportedOperationException("This PIM does not currently support processing permissions.");
		    		}
				}
				else if (AccountRequest.Operation.Unlock.equals(op)) {
		    		
		    		if (log.isDebugEnabled()) {
		    			log.debug("UNLOCKED [" + accountId + "] requested.");
		    		}
		    		
	               // An operation that matches none of the branches, including null, does nothing
	               // and leaves the result as it was created.
	               throw new UnsupportedOperationException("Current PIM does not support unlock.");

				}
			}  	
			catch (Exception e) {
				
				if (log.isErrorEnabled()) {
                    log.error("Error during account request" + e.getMessage(), e);
                }
				
				// The error goes on the request's own result and is then rethrown, so provision
				// also records it on the plan-level result.
				result.addError(e);
				throw(e);
			}

					
		}	 
				
		
		/**
		 * Requires at least one attribute request and uses the native identity as the Username.
		 * PublicGroups is held back because a GroupMember row needs the new user's Id, which
		 * exists only after the create. The other requests are applied to a fresh User, the User
		 * is created, and then, if the create is committed, the groups and the password are
		 * applied.
		 */
		private void create(AccountRequest req, SalesForceProvisioningContext sfctx, ProvisioningResult result) 
		throws Exception {
						
			List<AttributeRequest> attrRequests = req.getAttributeRequests();
			if (Util.size(attrRequests) == 0) {
				throw new Exception("AccountRequest for [" + req.getNativeIdentity() +  "] for [" +  req.getApplication() + "] did not have any attribute requests.");    			
			}
						
			User user = new User();
			user.setUsername(req.getNativeIdentity());
			AttributeRequest publicGroups = getAttributeRequest(req, ATT_PUBLIC_GROUPS);
			
			// We have to pull the groups out due to the fact
			// that we can't set these on the User SObject so we have
			// to process them with a follow up call.
			if ( publicGroups != null ) {
				// Removed from the list so the loop below does not apply it before the user
				// exists.
				attrRequests.remove(publicGroups);
			}
			
			// Manipulate the user wrt the plan attributes.
    		for (AttributeRequest attrRequest : attrRequests) {			
    			modify(attrRequest, user, sfctx, result);
    		}
    		
    		SObject[] newUsers = new SObject[1];
    		newUsers[0] = user;
		    // checkSaveResults sets the status to failed or committed from this single create
		    // result.
		    SaveResult  results[] = sfctx.getService().create(newUsers);
		    checkSaveResults("Create", results, result);
		    
		    // A failed create stops here without an exception; the errors stay on the result.
		    if ( !result.isCommitted() ) {
		    	log.debug("create failure, returning...");
		    } else {
		    	
		    	// Set the new salesfoce Id on the User object.
		    	String userId = results[0].getId();
		    	// modify needs this Id to fill UserOrGroupId on the new GroupMember rows.
		    	user.setId(userId);
		    	
		        // Need to process any group requests here		        
		        if ( publicGroups != null ) {
		        	// The new user has no memberships yet, so an Add request creates a row for
		        	// every named group that exists.
		        	modify(publicGroups, user, sfctx, result);
		        }
			    
         		// NOTE: It would appear that we can't set the password at the
			    // User SObject level and thus we perform a set password call.
			    // A request without IsActive leaves it unset, and the org makes the user active.
		    	if ( !Boolean.FALSE.equals(user.getIsActive()) ) {
					//configure initial password for new account
					String password = null;
					// The password request is found again by name, because modify did not change
					// the User for it.
					AttributeRequest attr = getAttributeRequest(req, ATT_PASSWORD);
					if (attr != null) {
						password = Util.listToCsv(Util.asList(attr.getValue()));
						password = getContext().decrypt(password);
					}

					String userId2 = results[0].getId();
					if (log.isDebugEnabled())
					{
						log.debug("New Id[" + userId2 + "]"); 
					}
					// The password is set only for active users, and only when the request has one.
					if (password != null) {
						SetPasswordResult pwSetResult = sfctx.getService().setPassword(userId2, password);   
						if (log.isDebugEnabled()) {
							log.debug("Initial Password was configured." + pwSetResult.toString());
						}
					}
		    	}
		    	else {
		    		// Inactive users get no password call, even when the request includes one.
		    		log.debug("Initial Password was not configured because user is inactive");
		    	}
		    	
		    }
		    
		}
		
	    
		/**
		 * Modify the state of the user. Note that the decrypted password value is
		 * returned when the request is for the password attribute, otherwise null.
		 * 
		 */
		private String modify(AttributeRequest attrReq,
				              User             user,
				              SalesForceProvisioningContext sfctx,
				              ProvisioningResult result)
		throws Exception {

			// Applies one attribute request. Field attributes and ProfileName or UserRoleName only
			// change the in-memory User, which the caller saves later. PublicGroups writes or
			// deletes GroupMember rows right away.
			String attrName = attrReq.getName();
			Object attrValue = attrReq.getValue();
			String password = null;
            SoapBindingStub service = sfctx.getService();
            
            // A null name or null operation is rejected before any attribute is applied, although
            // getService() above may already have logged in.
            if (attrName == null)
			    throw new GeneralException("Attribute name was null.");
			
            Operation op = attrReq.getOperation();
            if (op == null) 
            	throw new GeneralException("Modify Operation was null.");	    		
	            
		   	if (log.isInfoEnabled()) {
		   		// The password value is masked in the info log.
		   		log.info("*Modify request attrName[" + attrName + "] value[" + (ATT_PASSWORD.equals(attrName) ? "****" : attrValue) + "] operation[" + op + "].");
		   	}
		   	
		   	String name = attrReq.getName();
		   	if (name.compareTo(ATT_PASSWORD) == 0)
			{
		   		// NOTE: Like group memberships, we can't set password on the User
		   		//       SObject which is a bit odd.
		   		//
			    password = Util.listToCsv(Util.asList(attrReq.getValue()));
			    password = getContext().decrypt(password);

			}
		   	else if (name.compareTo(ATT_USER_ROLENAME) == 0) 
		   	{
		   		// NOTE: We support single assignment for now although it wouldn't 
		   		//       be hard to support multiple assignment.
		   		List val = Util.asList(attrReq.getValue());
		   		if (val != null) {
		   			String roleId = Util.listToCsv(val);
		   			UserRole role = null;
		   			if (roleId != null) {			   				
		   				// roleId holds the role Name, which is used here to look up the role's Id.
		   				role = (UserRole) queryForObject(sfctx.getService(), "select Id from UserRole where Name ='" + escapeQueryValue(roleId) + "'" );			   				
		   			}
		   			
		   			// A role name that is not found leaves UserRoleId unchanged, with no warning;
		   			// a missing profile, by contrast, adds a warning.
		   			if (role != null) {
		   				user.setUserRoleId(role.getId());
		    		}
		   		}
		   	}
		   	else if (name.compareTo(ATT_PROFILE_NAME) == 0) 
		   	{
		   		// NOTE: Not necessary to process deletion since it is
		   		//       single assignment and thus an add will overwrite
		   		//       the prior assignment.
		   		List val = Util.asList(attrReq.getValue());
				if (val != null) {
						
					String profileName = Util.listToCsv(val);
					Profile profile = null;
					if (profileName != null) {			   				
						profile = (Profile) queryForObject(sfctx.getService(), "select Id from Profile where Name ='" + escapeQueryValue(profileName) + "'" );			   				
		    		}
					
					if (profile != null) {
						user.setProfileId(profile.getId());
					} else {
						// A missing profile only adds a warning; the request continues and
						// ProfileId stays as it was.
						result.addWarning("Could not find a profile with the name '" + profileName + "'.");
					}
						
				}
		   	}
		   	else if (name.compareTo(ATT_PUBLIC_GROUPS) == 0) 
		   	{
		   		// The user's current group names are read from the service, and a null or empty
		   		// list is replaced by an empty one, so filter always has a non-null current list
		   		// here. filter then keeps the requested groups that are missing for Add, or
		   		// present for Remove. Example: current [Sales], request Add [Sales, Ops] gives
		   		// [Ops]. Operations other than Add and Remove change no memberships.
		   		List values = Util.asList(attrValue);
		   		List<String> currentGroups = resolveCurrentPublicGroupNames(sfctx.getService(), user);
		   		
		   		if ( Util.size(currentGroups) == 0 ) {
		   			currentGroups = new ArrayList<String>();
		   		}
		   			    	
	    		List<String> toAddOrRemove = filter(currentGroups, values, attrReq.getOperation());
	    		                                
		    	if (op.equals(Operation.Remove)) {
		    		
		    		
		    				    
	    			// Group names are turned into Group Ids, then into the Ids of this user's
	    			// GroupMember rows, and those rows are deleted.
	    			List<String> groupIds = resolvePublicGroupIds(service, toAddOrRemove);
	    			if (Util.size(groupIds) > 0) {
	    				
	    				String[] memberIds = resolveMemberIds(service, user, groupIds);		    				
	    				if (memberIds != null && memberIds.length > 0) {
	    					
	    					DeleteResult[] deleteResults = sfctx.getService().delete(memberIds);
	    					checkDeleteResults("Delete group membership", deleteResults, result);
	    					
	    				}
	    			}
	    			
		    	} else if (op.equals(Operation.Add)) {
		    		
		    		if ( Util.size(toAddOrRemove) > 0) {
		    	     	List<GroupMember> membership = new ArrayList<GroupMember>();
		    	     	
	                    for (String str : toAddOrRemove) {
	                    	
	                    	// Each group name is looked up with its own query; a name that is not
	                    	// found adds a warning and is skipped.
	                    	Group group = (Group) queryForObject(service, "select Id, Name from Group where Name ='" + escapeQueryValue(str) + "'" );		    			
	                    	if (group == null) {
	                    		result.addWarning("Could not find a public group with the name '" + str + "'.");
	                    		continue;
	                    	}

							GroupMember member = new GroupMember();
							member.setGroupId(group.getId());
							// user.getId() must already be set; for a create, it is set only after
							// the User has been saved.
							member.setUserOrGroupId(user.getId()); 	
							membership.add(member);
	                    	
	                    }
	                    
	                    // All found memberships are created in one call, so checkSaveResults sees
	                    // one result per new row.
	                    if (!membership.isEmpty()) {
	                    	// Now commit the group membership information
	                    	SaveResult[] addResults =  
	                    		service.create(membership.toArray(new SObject[membership.size()]));
	                    	checkSaveResults("Add of group membership", addResults, result);
	                    }	                    
		    		}
		    		
		    	}
		   	} 
		   	else {
		   		
		   		//Default case here is just doing 
		   		//a callSetter on the user
		   		
		   		
		   		
		   		Object coercedValue = (attrValue != null) ? attrValue.toString() : null;
		   		// Values go to the setter as strings unless the account schema defines the
		   		// attribute, in which case coerceValue from the superclass and the schema type
		   		// decide. A null value also adds the field name to fieldsToNull, keeping earlier
		   		// entries, so the update clears it.
		   		if ( attrValue == null ) {
		   			// A null field is not sent with the update, so a cleared field is named in
		   			// fieldsToNull.
		   			List<String> toNull = new ArrayList<String>();
		   			if ( user.getFieldsToNull() != null ) {
		   				toNull.addAll(Arrays.asList(user.getFieldsToNull()));
		   			}
		   			// Example: clearing Title and then Phone leaves fieldsToNull as [Title,
		   			// Phone].
		   			toNull.add(attrName);
		   			user.setFieldsToNull(toNull.toArray(new String[toNull.size()]));
		   		}
				Class valueType = String.class;
				
				// The account schema is read for every attribute that reaches this branch; without
				// it, the setter is looked up with a String parameter.
				Schema schema = getSchema("account");
				if ( schema == null ) {
					log.warn("Schema for account not defined defaulting to String.");
					
				}
				else {
					
					AttributeDefinition def = schema.getAttributeDefinition(attrName);
					if ( def == null ) {
						if ( log.isWarnEnabled() ) {
							log.warn("Schema attribute not defined for [" + attrName + "]");
						}
					} else {			
						coercedValue = coerceValue(def, attrValue);
						// The setter must take this type exactly; for example, an attribute of
						// schema type "int" looks up set<attr>(Integer).
						valueType = getClassForAttribute(schema, attrName);
					}
					
				}
		   		   	
		   		callSetter(user, attrName, coercedValue, valueType);
		   		
		   	}
		   	return  password;
		    	
		 }
		 
}
