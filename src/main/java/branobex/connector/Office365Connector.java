/*
 * Reads, lists, authenticates and provisions accounts and groups by sending RPC requests to a
 * remote service whose host and port come from the application's configuration. Each operation
 * copies the application attributes into an "Application" map, replaces the connection password
 * with its RPCService-encoded form, adds the schema attribute names and identity attribute names,
 * sends one RpcRequest and closes the service. Listing is paged by an inner iterator that keeps
 * one RPCService open across calls and passes back the request id from each response until the
 * service reports it is complete. Provisioning logs a masked deep copy of the plan, then sends
 * each request on its own after adjusting values from templates, and after a create it waits and
 * reads the object back with getObject.
 */
package branobex.connector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ExpiredPasswordException;
import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Field;
import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AbstractRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.RpcRequest;
import branobex.object.RpcResponse;
import branobex.object.Rule;
import branobex.object.Schema;
import branobex.object.Template;
import branobex.object.Template.Usage;
import branobex.tools.CloseableIterator;
import branobex.tools.ConvertTools;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The connector talks to the IQService over RPC and provides account and group
 * aggregation and provisioning for Office 365.
 *
 */

public class Office365Connector extends AbstractConnector {
    // We need to be able to do logging
    private static Log _log;
    /**
     * Service name that every RpcRequest in this class is addressed to.
     */
    private static final String RPC_SERVICE="Office365Connector";
	
	/**
	 * Sent as "objectType" for account schemas by addObjectTypeMapping; the same string is also
	 * the configuration key for the connection user in getDefaultAttributes.
	 */
	public static final String CONFIG_NATIVE_USER = "user";
	public static final String CONFIG_NATIVE_GROUP = "group";
	/**
	 * Schema attribute that buildObject reads to decide whether the returned object is marked
	 * disabled.
	 */
	public static final String ATTR_DISABLED = "BlockCredential";
	/**
	 * Result attribute from which a create reads the identity the service assigned to the new
	 * object.
	 */
	public static final String RETURNED_NATIVE_IDENTITY="nativeIdentity";
	public static final String ATTR_GROUP_IDENTITY_ATTRIBUTE="groupIdentityAttribute";
	public static final String ATTR_ACCOUNT_IDENTITY_ATTRIBUTE="accountIdentityAttribute";
	/**
	 * getObject matches this text inside an error message to turn a failure into
	 * ObjectNotFoundException.
	 */
	public static final String ERROR_OBJECT_NOT_FOUND="User Not Found";
	/**
	 * Attribute request name that triggers immutable id generation; the request itself is removed
	 * before the plan is sent.
	 */
	public static final String ATTR_IS_FEDERATED_DOMAIN = "isFederatedDomain";
	public static final String ATTR_IMMUTABLEID = "immutableID";
	
	
	//Connector type identifier
    public static final String CONNECTOR_TYPE = "Office365";
   
	/**
	 * The constructor.
	 * 
	 * @param application
	 *            The Application object from the XML application definition
	 */
	public Office365Connector(Application application) {
		super(application);
	}
	
	static {
        _log = LogFactory.getLog(Office365Connector.class);
    }


	
	/**
	 * Get the type identifier for this connector.
	 */
	public String getConnectorType() {
		return CONNECTOR_TYPE;
	}

	/**
	 * Default account and group schemas for Office 365.
	 *
	 */
	@SuppressWarnings("unchecked")
	public List<Schema> getDefaultSchemas(){
		// Builds new schema objects on every call: accounts are identified by UserID and groups by
		// DisplayName, and both display DisplayName.
		List<Schema> defaultSchemas = new ArrayList<Schema>();
		Schema accountSchema = new Schema(Connector.TYPE_ACCOUNT,"user");
		accountSchema.setIdentityAttribute("UserID");
		accountSchema.setDisplayAttribute("DisplayName");

		//create all the attributes associated with my schema
		//name, type, description
		accountSchema.addAttributeDefinition("FirstName", "string", "First Name");
		accountSchema.addAttributeDefinition("LastName","string","Last name");
		accountSchema.addAttributeDefinition("DisplayName","string","Display Name");
		accountSchema.addAttributeDefinition("UserID","string","User name");
		accountSchema.addAttributeDefinition("Title","string","Job title");
		accountSchema.addAttributeDefinition("Department","string","Department");
		accountSchema.addAttributeDefinition("Office","string","Office number");
		accountSchema.addAttributeDefinition("PhoneNumber","string","Office phone");
		accountSchema.addAttributeDefinition("MobilePhone","string","Mobile phone");
		accountSchema.addAttributeDefinition("Fax","string","Fax number");
		accountSchema.addAttributeDefinition("StreetAddress","string","Street address");
        accountSchema.addAttributeDefinition("City","string","City");
        accountSchema.addAttributeDefinition("State","string","State or province");
        accountSchema.addAttributeDefinition("PostalCode","string","ZIP or postal code");
        accountSchema.addAttributeDefinition("Country","string","Country");
        accountSchema.addAttributeDefinition("isLicensed","boolean","User has License");
		accountSchema.addAttributeDefinition(ATTR_DISABLED,
		        "boolean","Sign-in blocked");
		accountSchema.addAttributeDefinition("LiveId","string","LiveId");
		accountSchema.addAttributeDefinition("ObjectId","string","ObjectId");
		accountSchema.addAttributeDefinition("PasswordNeverExpires","boolean","Password Never Expires");
		accountSchema.addAttributeDefinition("StrongPasswordRequired","boolean","Strong Password Required");
		accountSchema.addAttributeDefinition("UsageLocation","string","User location");
		accountSchema.addAttributeDefinition("AlternateEmailAddresses","string","Alternate email address");
		accountSchema.addAttributeDefinition("PreferredLanguage","string","preferred written or spoken language for a person");
		accountSchema.addAttributeDefinition("Licenses","string","Licenses");
		accountSchema.addAttributeDefinition("ImmutableID", "string","This is the ID that is required to be federated with Office 365.");
		accountSchema.addAttributeDefinition("LastDirSyncTime","string","The date and time of the last directory synchronization.");
		accountSchema.addAttributeDefinition("LicenseReconciliationNeeded", "boolean","Whether or not the user currently has a mailbox without a license.");
		accountSchema.addAttributeDefinition("OverallProvisioningStatus","string","Whether or not the user has been provisioned for their services.");
		accountSchema.addAttributeDefinition("ValidationStatus","string","Whether or not the user has any errors.");
		accountSchema.addAttributeDefinition("Errors","string", "These are validation errors that may resultin loss of services.");
		accountSchema.addAttributeDefinition("isBlackBerryUser","boolean", "Whether or not the user has a BlackBerry device");
		
		// The account's group list is flagged as a multi-valued entitlement that refers to group
		// objects.
		AttributeDefinition groups = 
			new AttributeDefinition("groups","string","List of groups assigned to a user");
		groups.setEntitlement(true);
		groups.setMulti(true);
		groups.setGroup(true);
		accountSchema.addAttributeDefinition(groups);
		defaultSchemas.add(accountSchema);

		// The group schema's identity attribute is what getObject, getNextBlock and
		// handleObjectRequest later send as groupIdentityAttribute, read from the application's
		// own schema.
		Schema groupSchema = new Schema(Connector.TYPE_GROUP,"group");
		groupSchema.setIdentityAttribute("DisplayName");
		groupSchema.setDisplayAttribute("DisplayName");
		
		groupSchema.addAttributeDefinition("DisplayName","string","Display Name");
		groupSchema.addAttributeDefinition("Description","string","Description");
		groupSchema.addAttributeDefinition("GroupType","string","GroupType");
		groupSchema.addAttributeDefinition("ObjectId","string","ObjectId");
		groupSchema.addAttributeDefinition("ObjectId","string","ObjectId");	
		groupSchema.addAttributeDefinition("CommonName","string","Common Name");
		groupSchema.addAttributeDefinition("IsSystem","boolean","Whether or not this group is a system group.");
		groupSchema.addAttributeDefinition("LastDirSyncTime","string","The date and time that the group was last synched.");
		groupSchema.addAttributeDefinition("ManagedBy","string","The owner of the group.");
		groupSchema.addAttributeDefinition("ValidationStatus","string","Whether or not the group has any errors.");
		
		// Group members are multi-valued but, unlike the account's groups attribute, not marked as
		// an entitlement.
		AttributeDefinition members = 
			new AttributeDefinition("members","string","List of users assigned to a group");
		members.setMulti(true);
        groupSchema.addAttributeDefinition(members);
        defaultSchemas.add(groupSchema);
		return defaultSchemas;
	}

	
	/**
	 * Default connector attributes: the IQService host and port, the connection
	 * user and password, and the page size.
	 */
	public List<AttributeDefinition> getDefaultAttributes(){
		// The last constructor argument is the default shown for the setting; the password is a
		// secret and has no default.
		List<AttributeDefinition> config = new ArrayList<AttributeDefinition>();
		
        AttributeDefinition iQHost = new AttributeDefinition("IQServiceHost",AttributeDefinition.TYPE_STRING,"Host where the IQService is installed", true, "host.example.com");
        config.add(iQHost);
        
        // Stored as a string, but getService reads it with getRequiredIntAttribute, so it must
        // parse as an integer.
        AttributeDefinition iQPort = new AttributeDefinition("IQServicePort",AttributeDefinition.TYPE_STRING,"TCP/IP Port where the IQService is listening", true, "5050");
        config.add(iQPort);
        
        AttributeDefinition onDemandLogin = new AttributeDefinition(CONFIG_NATIVE_USER,AttributeDefinition.TYPE_STRING,"Connection User",true, "user@abc.onmicrosoft.com");
        config.add(onDemandLogin);
        
        AttributeDefinition onDemandPassword = new AttributeDefinition("password", AttributeDefinition.TYPE_SECRET,"Connection User's Password",true);
        config.add(onDemandPassword);
        
        AttributeDefinition pageSize = new AttributeDefinition("pageSize",AttributeDefinition.TYPE_STRING,"Number of entries to request per page from the IQService", false, "500");
        config.add(pageSize);
		return config;
	} 
	
	/**
	 * Return a list of the features supported by this connector.
	 */
	public List<Application.Feature> getSupportedFeatures() {
		// A new list is built on each call, so callers may change it without affecting later
		// calls.
		List<Application.Feature> features = new ArrayList<Application.Feature>();
		// Manager attribute selection support
		features.add(Application.Feature.MANAGER_LOOKUP);
		features.add(Application.Feature.ENABLE);
		features.add(Application.Feature.PASSWORD);
		features.add(Application.Feature.PROVISIONING);
		
		return features;
	}

	/**
	 * Ensure that the connector is correctly configured and we can establish a connection
	 */
	public void testConfiguration() throws branobex.connector.ConnectorException {
		try {           
            // getService throws ConnectorException itself when the host or port cannot be read.
            RPCService service = getService();
            
            Map<String, Object> Data = new HashMap<String, Object>();
            // Working on a copy means the encoded password and extra keys never reach the
            // application's own attribute map.
            Map<String, Object> App = new HashMap<String, Object>(getAttributes());
            
            // A missing password attribute makes toString throw NullPointerException, which is not
            // turned into a ConnectorException here.
            String encodedValue = RPCService.encode(App.get("password").toString());
            App.put("password",encodedValue);
            App.put("schemaAttributes",getSchema(TYPE_ACCOUNT).getAttributeInternalOrNames());
            Data.put("Application", App);
            
            RpcRequest request = new RpcRequest(RPC_SERVICE,"testConfiguration", Data);
            try {
                // The configuration counts as valid when execute returns without throwing; the
                // response is not inspected, and the service is closed either way.
                service.execute(request);
            } finally {
                service.close();
            }
        }
        catch(GeneralException ex) {
            throw new ConnectorException(ex);
        }
	}

	/**
	 * Return a resource object for the native identifier
	 * @param objectType Name of the object type
	 * @param identity native identity of the object to retrieve
	 * @param options Any options
	 */
	public ResourceObject getObject(String objectType, String identity, Map<String,Object> options) throws 
	ConnectorException,
	SchemaNotDefinedException, 
	ObjectNotFoundException,
	ConnectionFailedException{

		// A null type is treated as an account request.
		if (objectType == null) {
			objectType = TYPE_ACCOUNT;
		}

		ResourceObject returnObject = null;
		Schema schema = getSchema(objectType);
		try {
			RPCService service = getService();

			Map<String, Object> App = new HashMap<String, Object>(getAttributes());
			// Need to map the schema type to what the remote agent is expecting
			addObjectTypeMapping(schema,App);
			
			Map<String, Object> Data = new HashMap<String, Object>();
			String encodedValue = RPCService.encode(App.get("password").toString());
			App.put("password",encodedValue);
			// The identity to look up travels inside the Application map under nativeIdentity.
			App.put("nativeIdentity",identity);
			App.put(ATTR_GROUP_IDENTITY_ATTRIBUTE,getApplication().getSchema(TYPE_GROUP).getIdentityAttribute());
			App.put(ATTR_ACCOUNT_IDENTITY_ATTRIBUTE,getApplication().getSchema(TYPE_ACCOUNT).getIdentityAttribute());
			App.put("schemaAttributes",schema.getAttributeInternalOrNames());
			Data.put("Application", App);

			RpcRequest request = new RpcRequest(RPC_SERVICE,"getObject", Data);
			RpcResponse response;
			try {
				response = service.execute(request);
			} finally {
				service.close();
			}
			// When the response carries no result attributes at all, the method returns null
			// rather than throwing.
			Map<String, Object> attrs = response.getResultAttributes();
			if (attrs != null) {
				Map<String,Object> objectMap = (Map<String,Object>)attrs.get("object");
				// A response with result attributes but no "object" entry means the service did
				// not find the identity.
				if (objectMap == null) {
					throw new ObjectNotFoundException(identity);
				}
				returnObject = buildObject(schema, objectMap);
			}
		}
		catch(ObjectNotFoundException ex) {
		    // Rethrown as it is so that the GeneralException handler below never wraps it.
		    throw ex;
		}
		catch(GeneralException ex) {
		    // No error code comes back, so the error text is matched to detect a missing object.
		    if (ex.getMessage().contains(ERROR_OBJECT_NOT_FOUND))
		        throw new ObjectNotFoundException(identity);
		    // Any error whose text lacks the not-found phrase is reported as a general connector
		    // failure.
		    throw new ConnectorException(ex);
		}
		return returnObject;  
	}
	
    /**
     * Converts the raw map through defaultTransformObject and adds the disabled flag only when
     * BlockCredential reads as true; otherwise the flag is left out.
     */
    private ResourceObject buildObject(Schema schema, Map<String,Object> map) {
        ResourceObject returnObject = defaultTransformObject(schema, map, true);
        if (Util.getBoolean(map,ATTR_DISABLED))
        {
            returnObject.put(Connector.ATT_IIQ_DISABLED, new Boolean(true));
        }
        return returnObject;
    }

	/**
	 * Iterate over objects
	 * @param objectType Name of the object type
	 * @param options Any options
	 */
	public CloseableIterator<ResourceObject> iterateObjects(String objectType,
			Filter filter,Map<String,Object> options) throws ConnectorException {
		
		// prepare opens the RPC service before the iterator is handed back, so the caller must
		// call close to release it.
		Schema schema = getSchema(objectType);       
		Office365Iterator itr = new Office365Iterator(schema,filter,options);
		itr.prepare();
		return itr;
	}

	
	/**
	 * Pages through objects: hasNext fetches blocks on demand and holds one object ahead, next
	 * converts it, and close releases the shared service.
	 */
	protected class Office365Iterator extends AbstractObjectIterator{
		/**
		 * Set from the last response's completion flag; once true, no further block is requested.
		 */
		private boolean _complete;
		/**
		 * Continuation id returned by the service and sent with the next block request so it
		 * resumes the same listing; null before the first request.
		 */
		private String _requestId;
		private List<String> _errors;
		/**
		 * Warnings gathered from responses and logged once the listing is exhausted.
		 */
		private List<String> _messages;
		private RPCService _service;
		private Iterator<Map> _objects;
		private Filter _filter;
		/**
		 * Raw object taken by hasNext and waiting to be converted by next.
		 */
		private Map _nextObject;
		/**
		 * True between a hasNext that returned true and the matching next, so repeated hasNext
		 * calls do not skip objects.
		 */
		private boolean _pending;
		
		public Office365Iterator(Schema schema,
				Filter filter,Map<String,Object> options) {
			super(schema);
			_requestId = null;
			_complete = false;
			_filter = filter;
			_nextObject = null;
			_service = null;
			_objects = null;
		}

		public void prepare()throws ConnectorException {
		    _service = getService();
		}

		/**
		 * A call takes the next object from the current page, unless the object taken by an
		 * earlier call has not yet been returned by next.
		 */
		@SuppressWarnings("unchecked")
		public boolean hasNext() {
			if (_pending) {
				return true;
			}
			boolean returnValue = false;
			try {
				// If there are no more objects on the shelf then go back to the
				// service
				// and refill the hopper
				if (_objects == null || !_objects.hasNext()) {
					// A new block is requested only after the current page is used up; a null
					// block ends iteration, and an empty block ends it in this call as well
					// because nothing is fetched after it.
					List<Map> nextBlock = null;
					if (!_complete) {
						nextBlock = getNextBlock();
					}
					if (nextBlock != null) {
						_objects = nextBlock.iterator();
					} else {
						_objects = null;
					}
				}
				// Do we have an object, ready to go?
				if (_objects != null && _objects.hasNext()) {
					_nextObject = _objects.next();
					// A null entry inside a page also ends iteration.
					if (_nextObject != null) {
						returnValue = true;
					}
				} else {
					_log.debug("COMPLETE.");
				}
				// If there are no remaining elements then we need to process
				// any errors and warnings
				if (returnValue == false) {
					// At the end of the listing, stored errors are thrown and stored warnings are
					// logged.
					processErrorsAndWarnings();
				}
			} catch (GeneralException ex) {
				// Iterator doesn't support throwing GeneralException
				throw new RuntimeException(ex);
			}
			_pending = returnValue;
			return returnValue;
		}

		public ResourceObject next() {
			// Calling next before any successful hasNext finds no object and throws.
			if (_nextObject == null) {
				throw new NoSuchElementException("No more matching elements");
				// _nextObject could be null if this method is called
				// without hasNext(), or if hasNext() was called and
				// didn't find anything.
			}
			// Clearing the flag lets the following hasNext move on to a new object.
			_pending = false;
			return buildObject(_schema,(Map<String,Object>)_nextObject);
		}
		
		/**
		 * Only a composite filter is searched, and each child is cast to a leaf filter; for
		 * example a composite holding UserID = "abc" yields "abc", while a lone leaf filter yields
		 * null.
		 */
		private String getFilterValue(String AttrName) {
			String value = null;
			if (_filter instanceof Filter.CompositeFilter) {
				Filter.CompositeFilter compFilter = ((Filter.CompositeFilter) _filter);
				Filter.LeafFilter lf; 
				for (Filter filter : compFilter.getChildren()) {
					lf = (Filter.LeafFilter)filter;
					if (lf.getProperty().equalsIgnoreCase(AttrName)) {
						value = (String)lf.getValue();
						break;
					}
				}
			}
			return value;
		}
		
		/**
		 * Builds and sends one page request; the returned list may be null when the response has
		 * no objectList.
		 */
		private List<Map> getNextBlock() throws GeneralException {
			List<Map> objects = null;
			Map<String, Object> App = new HashMap<String, Object>(getAttributes());
			// Need to map the schema type to what the remote agent is expecting
			addObjectTypeMapping(_schema,App);
			
			Map<String, Object> Data = new HashMap<String, Object>();
			
			String encodedValue = RPCService.encode(App.get("password").toString());
            App.put("password",encodedValue);
            App.put("groupIdentityAttribute",getApplication().getSchema(TYPE_GROUP).getIdentityAttribute());
            App.put("accountIdentityAttribute",getApplication().getSchema(TYPE_ACCOUNT).getIdentityAttribute());
            
			if (_filter != null) {
				// Only the UserID value from the filter is passed to the service, and it is null
				// when the filter has no such child.
				App.put("filter", getFilterValue("UserID"));
			}                        
			App.put("schemaAttributes",_schema.getAttributeInternalOrNames());
			Data.put("Application", App);
			RpcRequest request = new RpcRequest(RPC_SERVICE,"iterateObjects", Data);
			if (_requestId != null) {
				request.setRequestId(_requestId);
			}
			if (_log.isDebugEnabled())
			    _log.debug("RPC Request" + Office365Connector.this.toXml(request));
			// Uses the iterator's long-lived service, which is not closed here so later pages can
			// reuse it.
			RpcResponse response = _service.execute(request);
			if (response != null) {
				if (_log.isDebugEnabled())
				    _log.debug("RPC Response " + Office365Connector.this.toXml(response));
				// Errors are thrown before the request id and completion flag are updated, so a
				// failed page leaves that state as it was.
				processResponse(response);
				_requestId = response.getRequestId();
				_complete = response.isComplete();
				Map<String, Object> attrs = response.getResultAttributes();
				if (attrs != null) {
					objects = (List<Map>) attrs.get("objectList");
				}
			} else {
				throw new GeneralException("NULL Response returned from the remote rpc.");
			}
			return objects;
		}


		/**
		 * Runs each time hasNext finds nothing more, so warnings may be logged again on repeated
		 * calls.
		 */
		private void processErrorsAndWarnings()throws GeneralException {
			if (_errors != null && _errors.size() > 0) {
				throw new GeneralException("Error(s) reported back from the IIQService." + Util.listToCsv(_errors));
			}
			if (_messages != null && _messages.size() > 0) {
				_log.warn(Util.listToCsv(_messages));
			}
		}

		@SuppressWarnings("unchecked")
		private void processResponse(RpcResponse response) throws GeneralException {
			if (response.hasErrors()) {
				List<String> errors = response.getErrors();
				if (errors != null && errors.size() > 0) {
					throw new GeneralException("Error(s) reported back from the IIQService." + Util.listToCsv(errors));
				}
				List<String> messages = response.getMessages();
				if (messages != null && messages.size() > 0) {
					if (_messages == null) {
						_messages = new ArrayList<String>();
					}
					_messages.addAll(messages);
				}
			}
		}
		
		public void close() {
			if (_service != null) {
				_service.close();
			}
		}
	}

	
	/**
	 * Perform the requested provisioning operation
	 * @param plan ProvisioningPlan to perform
	 */

	public ProvisioningResult provision(ProvisioningPlan plan) throws ConnectorException {
	    // The results of individual requests are stored on the requests themselves; this local
	    // result only collects errors from a failure outside the per-request loop.
	    ProvisioningResult result = new ProvisioningResult();
        if (_log.isDebugEnabled()) 
        	_log.debug("Start provisioning");
        if ( plan != null ) {
            try {
            	// The deep copy is masked for logging only, so the real plan still carries the
            	// actual passwords.
            	ProvisioningPlan planCopy = (ProvisioningPlan)plan.deepCopy(BranoBexFactory.getCurrentContext());
              	List<AbstractRequest> accts = planCopy.getAllRequests();
            	if (Util.size(accts) > 0) {
            		for (AbstractRequest account : accts) {
            			List<AttributeRequest> attrRequests = account.getAttributeRequests();
            			if (attrRequests != null && attrRequests.size() > 0) {
            				ListIterator itr = attrRequests.listIterator();
                            while  (itr.hasNext()) {
                            	AttributeRequest attrReq = (AttributeRequest)itr.next();
                            	// The password can arrive named "password" or "*password*", other
                            	// secrets under names such as "adminPassword", and the current
                            	// password may travel in the request's arguments, so all of these
                            	// are masked.
                            	if ("password".equalsIgnoreCase(attrReq.getName()) || ObjectUtil.isSecret(attrReq.getName())) {
                            		attrReq.setValue("*****");
                            		if (attrReq.getArgs() != null && attrReq.getArgs().containsKey("currentPassword")) {
                            			attrReq.getArgs().put("currentPassword", "*****");
                            		}
                            	}
                            }
            			}
            		}
            	}
             	if (_log.isDebugEnabled()) 
            		_log.debug("Provisioning plan: " + planCopy.toXml());
                
            	// The original plan's requests are the ones sent to the service, one RPC call for
            	// each request.
            	List<AbstractRequest> objects = plan.getAllRequests();
                if ( Util.size(objects) > 0 ) {
                    for ( AbstractRequest object : objects ) {
                        try {
                            handleObjectRequest(object);
                        }catch (Exception e) {
                            if (_log.isErrorEnabled()) {
                                _log.error("\nException occured in handling accountRequest. ",e) ;
                            }
                            //Set the result errors
                            result = object.getResult() != null ? object.getResult() : new ProvisioningResult();
                            result.addError(e.getMessage());
                            shouldRetry(e,null,result);
                            object.setResult(result);
                            continue;
                        }
                        // Keep any result already set on the request
                        if(object.getResult() != null) result = object.getResult();
                        // handleObjectRequest sets a result before returning normally, so the
                        // committed status lands on the request's own result.
                        result.setStatus("committed");
                        object.setResult(result);
                    }
                }
            }catch (Exception e) {
                if (_log.isErrorEnabled()) {
                    _log.error("\nException occured in handling accountRequest. ",e) ;
                }
                result.addError(e.getMessage());
                result.setStatus("failed");
                throw new ConnectorException(e);
            }
            
            if (_log.isDebugEnabled()) _log.debug("Provisioning completed.");
        }
        return null;
    }

	/**
	 * Prepares one request for the service: it encodes secrets, converts template booleans, adds
	 * derived password and immutable id requests, attaches native rules, sends the call, and for
	 * creates reads the new object back.
	 */
	private void handleObjectRequest(ProvisioningPlan.AbstractRequest objectReq) throws Exception {
		
    ProvisioningResult provResult = new ProvisioningResult();
        
		// A request without an operation is handled as a modify.
		ProvisioningPlan.ObjectOperation op = objectReq.getOp();
		if(op == null) {
			op = ProvisioningPlan.ObjectOperation.Modify;
		}
		
		Map<String, Object> App = new HashMap<String, Object>(getAttributes());
		Map<String, Object> Data = new HashMap<String, Object>();			
		String encodedValue = RPCService.encode(App.get("password").toString());
		App.put("password",encodedValue);
		App.put("schemaAttributes",getSchema(TYPE_ACCOUNT).getAttributeInternalOrNames());
		App.put("groupIdentityAttribute",getApplication().getSchema(TYPE_GROUP).getIdentityAttribute());
		App.put("accountIdentityAttribute",getApplication().getSchema(TYPE_ACCOUNT).getIdentityAttribute());
		Data.put("Application", App);
		
		// Changes below are made on a copy, so the caller's request keeps its original values and
		// only receives the result.
		AbstractRequest req = (AbstractRequest)objectReq.deepCopy(BranoBexFactory.getCurrentContext());

		List<Template> templates = getApplication().getTemplates();
		ListIterator itr = templates != null ? templates.listIterator() : null;
		List<AttributeRequest> attrRequests = null;
        List<String> booleanAttributeList = new ArrayList<String>();
        List<String> stringAttributeList = new ArrayList<String>();
        
        // The templates of the request's operation type its fields; for an operation other than
        // Create, Modify or Delete, usage stays null and no template matches.
        Usage usage = null;
        if (op.equals(ProvisioningPlan.ObjectOperation.Create)) {
            usage = Usage.Create;
        } else if (op.equals(ProvisioningPlan.ObjectOperation.Modify)) {
            usage = Usage.Update;
        } else if (op.equals(ProvisioningPlan.ObjectOperation.Delete)) {
            usage = Usage.Delete;
        }
        // Field names are collected from every template whose usage matches; boolean field names
        // later cause the matching attribute values to be converted.
        while (itr != null && itr.hasNext()) {
            Template currentTemplate = (Template)itr.next();
            if (currentTemplate.getUsage().equals(usage)) {
                List<Field> Fields = currentTemplate.getFields();
                for (ListIterator itrField = Fields.listIterator(); itrField.hasNext(); ) {
                    Field fd = (Field)itrField.next();
                    if(fd != null) { 
                        if(fd.isType("boolean")) {
                            booleanAttributeList.add(fd.getName());
                        } else if(fd.isType("string")) {
                            stringAttributeList.add(fd.getName());
                        }
                    }
                }
            }
        }
		
		attrRequests = req.getAttributeRequests();
		// This request is added to the plan only if a password request fills in its name below.
		AttributeRequest forceChangeRequest = new AttributeRequest();
		AttributeRequest immutableID = null;
		AttributeRequest federatedDomain = null;
		if (attrRequests != null && attrRequests.size() > 0) {
			ListIterator iterator = attrRequests.listIterator();
			while  (iterator.hasNext()) {
				AttributeRequest attrRequest = (AttributeRequest)iterator.next();
				String attrName = attrRequest.getName();
				// An attribute request without an operation is sent as an add.
				if(attrRequest.getOperation() == null) {
					attrRequest.setOperation(ProvisioningPlan.Operation.Add);
				}
				// Secret values are encoded for transport, and a secret with no value stops the
				// whole request with an exception.
				if (ObjectUtil.isSecret(attrName)) {
					if (attrRequest.getValue() == null) {
						throw new Exception("Null value for attribute " + attrRequest.getName());
					}
					String secretValue = RPCService.encode(attrRequest.getValue().toString());
					attrRequest.setValue(secretValue);
				}
				if(booleanAttributeList.contains(attrRequest.getName())) 
                   attrRequest.setValue(Util.otob(attrRequest.getValue()));
				// A password change also yields ForceChangePassword from the request's preExpire
				// argument, unless SkipPreExpire is configured.
				if ((attrName.equalsIgnoreCase("*password*") || attrName.equalsIgnoreCase("password")) && getApplication().getAttributeValue("SkipPreExpire") == null) {
					forceChangeRequest.setName("ForceChangePassword");
					forceChangeRequest.setValue(attrRequest.getBoolean("preExpire"));
					forceChangeRequest.setOp(ProvisioningPlan.Operation.Add);
				}
				if(attrName.equalsIgnoreCase(ATTR_IS_FEDERATED_DOMAIN)) {
					federatedDomain = attrRequest;
					// The value must be a Boolean, since it is cast and unboxed directly.
					boolean attrVal = ((Boolean) attrRequest.getValue()).booleanValue(); 
					if(attrVal) {
						if (_log.isDebugEnabled()) 
							_log.debug(ATTR_IS_FEDERATED_DOMAIN + " = true");
						// If generation fails and returns null, no ImmutableID request is added,
						// but the federated domain request is still removed.
						String immutableIDValue = generateImmutableID();
						if(Util.isNotNullOrEmpty(immutableIDValue)) {
							immutableID = new AttributeRequest();
							immutableID.setName(ATTR_IMMUTABLEID);
							immutableID.setValue(immutableIDValue);
							immutableID.setOp(ProvisioningPlan.Operation.Set);
						}
					} else {
						if (_log.isDebugEnabled()) 
							_log.debug(ATTR_IS_FEDERATED_DOMAIN + " = false");
					}
				}
			}
		}
		
		// ForceChangePassword is sent only for non-create operations, even when a create carries a
		// password.
		if((!op.equals(ProvisioningPlan.ObjectOperation.Create)) && forceChangeRequest.getName() != null) {
			req.add(forceChangeRequest);
		}        
		if(federatedDomain != null) {
			if(_log.isDebugEnabled()) {
				_log.debug("Removing " + ATTR_IS_FEDERATED_DOMAIN + " from the provisioning policy");
			}
			// The federated domain flag only drives id generation and is not sent to the service.
			req.remove(federatedDomain);
		}
		if(immutableID != null) {
			req.add(immutableID);
			
			
		}
		
		//Add the request to the data sent to the service.
		Data.put("Request", req);
		
		//Include the before and after rules with the provisioning request
		IncludeRules(op.toString(),Data);
		
		
		// The service is opened only after the request data is complete, and it is closed even
		// when execute throws.
		RPCService service = getService();
		RpcRequest request = new RpcRequest(RPC_SERVICE,"provision", Data);
		RpcResponse response;
		try {
			response = service.execute(request);
		} finally {
			service.close();
		}
		// Errors reported by the service throw here; mere messages are only logged.
		processResponse(response);
		
		// For a create, wait and then read the new object back; with no createAccountTimeLag the
		// wait is 2 seconds, and a value of "5" waits 5000 ms.
		if(op.toString().equals("Create")) {
			int seconds = 2;
			String returnID = null;
			// The identity returned by the service is used only when the request had no native
			// identity of its own.
			if (response != null && objectReq.getNativeIdentity() == null) {
			   if(response.getResultAttributes() != null && response.getResultAttributes().get(RETURNED_NATIVE_IDENTITY) != null) {
				   returnID = response.getResultAttributes().get(RETURNED_NATIVE_IDENTITY).toString();
			   }
			}
			if(getStringAttribute("createAccountTimeLag") != null) {
				// A value that is not an integer throws NumberFormatException, which provision
				// records as that request's error.
				seconds = Integer.parseInt(getStringAttribute("createAccountTimeLag"));
			}
			Thread.sleep(seconds*1000);
			// Reading back with the request's type relies on getObject treating a null type as an
			// account.
			ResourceObject rObject = getObject(objectReq.getType(),returnID !=null ? returnID : objectReq.getNativeIdentity(),null);		
			provResult.setObject(rObject);
		}              
		// Non-create requests receive an empty result, which provision then marks committed.
		objectReq.setResult(provResult);
	}
	
	/*
	 * Include the before and after rules in the Data map.
	 */
	
	@SuppressWarnings("unchecked")
    private void IncludeRules(String operation, Map<String, Object> Data) throws Exception {
		
		// Nothing is added unless the application lists rule names under nativeRules.
		if ( getAttributes().containsKey("nativeRules")) {
			Rule.Type ruleType;
			String strOperation="";
			
			// Disable, enable and unlock share the modify rules; for example an operation "Enable"
			// looks for types "rule_type_before_modify" and "rule_type_after_modify", compared
			// ignoring case.
			if (operation.equalsIgnoreCase("disable") || operation.equalsIgnoreCase("enable") || operation.equalsIgnoreCase("unlock")) {
				strOperation = "modify";
			} else {
				strOperation = operation;
			}
			
			String strPreScriptType = "rule_type_before_" + strOperation;
			String strPostScriptType = "rule_type_after_" + strOperation;
			
			ArrayList<Object> aryRuleName = null;						
			// The attribute must hold an ArrayList of rule name strings, or the casts throw.
			aryRuleName = (ArrayList<Object>) getAttributes().get("nativeRules"); 
			Iterator<?> iter = aryRuleName.iterator();
			String strRuleName = "";								
				
			while ( iter.hasNext() ) {
				
				strRuleName = (String) iter.next();
				
				// Names with no matching Rule object are skipped without error.
				Rule ruleObj = BranoBexFactory.getCurrentContext().getObject(Rule.class, strRuleName);
				if ( ruleObj != null ) {
					// The copy receives the re-encoded password, leaving the stored rule
					// untouched.
					Rule rule = (Rule)ruleObj.deepCopy(BranoBexFactory.getCurrentContext());
					ruleType = rule.getType();
					
					String password = (String)rule.getAttributeValue("password");
					
					if(password != null) {
						BranoBexContext context = BranoBexFactory.getCurrentContext();
						// The stored password is decrypted with the context and then encoded for
						// transport to the service.
						rule.setAttribute("password", RPCService.encode(context.decrypt(password)));
					}
					
					// If several rules share a type, the last one in the list replaces the earlier
					// ones in Data.
					if ( ruleType.getMessageKey().equalsIgnoreCase(strPreScriptType) ) {
						Data.put("preScript", rule);
					} else if ( ruleType.getMessageKey().equalsIgnoreCase(strPostScriptType) ) {
						Data.put("postScript", rule);
					}
				}
			}
		}
	}
	/**
	 * Authenticate an account with the given password.
	 * @param username Identity attribute of the account
	 * @param password Password
	 */
	public ResourceObject authenticate(String username, String password)  throws ConnectorException, ObjectNotFoundException, 
	                                                                   AuthenticationFailedException, 
	                                                                   ExpiredPasswordException {

		
		// Returns the account on success; a ForceChangePassword flag in the response turns success
		// into ExpiredPasswordException carrying the account.
		ResourceObject returnObject = null;
		Schema schema = getSchema(TYPE_ACCOUNT);
		try {
			RPCService service = getService();
			Map<String, Object> App = new HashMap<String, Object>(getAttributes());
			Map<String, Object> Data = new HashMap<String, Object>();			
			String encodedValue = RPCService.encode(App.get("password").toString());
			// The encoded connection password is placed directly in Data rather than in the
			// Application map.
			Data.put("password",encodedValue);		
			// The account's password goes under "*password*", which getService registers as an
			// encrypted attribute.
			Data.put("*password*",password);
			Data.put("identity",username);
			App.put("schemaAttributes",getSchema(TYPE_ACCOUNT).getAttributeInternalOrNames());            	
			Data.put("Application", App);
			RpcRequest request = new RpcRequest(RPC_SERVICE,"authenticate", Data);
			RpcResponse response;
			try {
				response = service.execute(request);
			} finally {
				service.close();
			}
			Map<String, Object> attrs = response.getResultAttributes();
			// Both a missing result map and a missing object map are reported as an unknown
			// account.
			if ( attrs == null ) {
				throw new ObjectNotFoundException("Could not locate object :" + username + " on the Office 365.");
			}
			Map<String,Object> objectMap = (Map<String,Object>)attrs.get("object");
			if ( objectMap == null ) {
				throw new ObjectNotFoundException("Could not locate object :" + username + " on the Office 365.");
			}
			returnObject = buildObject(schema, objectMap);
			if(attrs.containsKey("ForceChangePassword")) {
				// The flag is read as a Boolean and unboxed.
				boolean changePwd = (Boolean)attrs.get("ForceChangePassword");
				if (changePwd) {
					ExpiredPasswordException ex = new ExpiredPasswordException(username);
					ex.setResourceObject(returnObject);
					throw(ex);
				}
			}
		} catch ( ExpiredPasswordException ex ) {
			throw ex;
		} catch ( ObjectNotFoundException ex ) {
			throw ex;
		} catch(GeneralException ex) {
			throw new ConnectorException(ex);
		}
		return returnObject;
	}
	
	/**
	 * Used by provisioning: errors throw, while messages are only logged, and neither is checked
	 * unless the response reports errors.
	 */
	private void processResponse(RpcResponse response) throws GeneralException {
		if (response.hasErrors()) {
			List<String> errors = response.getErrors();
			if (errors != null && errors.size() > 0) {
				throw new GeneralException("Error(s) reported back from the IIQService." + Util.listToCsv(errors));
			}
			List<String> messages = response.getMessages();
			if (messages != null && messages.size() > 0) {
				_log.warn(Util.listToCsv(messages));
			}
		}
    }
	
	/**
	 * A schema that is neither a group nor an account leaves objectType unset.
	 */
	private void addObjectTypeMapping(Schema schema,Map<String,Object> attrs) {
		if (isGroup(schema)) {
			attrs.put("objectType",CONFIG_NATIVE_GROUP);
		}
		else if (isAccount(schema)) {
			attrs.put("objectType",CONFIG_NATIVE_USER);
		}
	}

    /**
     * Builds a new, unopened service for each call; a missing or non-integer port raises
     * GeneralException, wrapped as ConnectorException.
     */
    protected RPCService getService() throws ConnectorException {
        String host=null;
        int port=5050;

        try {
            host= getStringAttribute("IQServiceHost");
            port= getRequiredIntAttribute("IQServicePort");
        } catch(GeneralException ex) {
            throw new ConnectorException(ex);
        }
        RPCService service = new RPCService(host, port);
        // Both password keys are registered as encrypted so their values are protected in transit.
        service.addEncryptedAttribute("password");
		service.addEncryptedAttribute("*password*");
        return service;
    }
	
	/**
	 * Returns the Base64 encoding of a random UUID's text form, or null if conversion fails, in
	 * which case the error is logged instead of thrown.
	 */
	private String generateImmutableID()
	{
		String immutableID = null;
		try {
			
			String uuid = UUID.randomUUID().toString();
			if(uuid != null && !uuid.equals("")) {
				uuid= ConvertTools.convertToBase64StringFromString(uuid, null);
			}
			immutableID = uuid;
			if(_log.isDebugEnabled()) {
				_log.debug("immutableID genrated " + immutableID);
			}
		
		} catch (Exception e) {
			if(_log.isErrorEnabled()) {
				_log.error("Error ocured while genrating ImmutableID",e);
			}
		}
		return immutableID;
	}
	
}
