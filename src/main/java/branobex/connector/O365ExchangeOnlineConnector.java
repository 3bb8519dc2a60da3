package branobex.connector;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.Correlator;
import branobex.api.BranoBexContext;
import branobex.api.ObjectUtil;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.Link;
import branobex.object.ManagedAttribute;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AbstractRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.ObjectOperation;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.RpcRequest;
import branobex.object.RpcResponse;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This class is a connector for the Office365 Cloud
 * service implementation of Exchange Online.
 * This conector is only compatible with Exchange
 * Online. This will not work with Exchange Server
 * installed on premise.
 *
 */
public class O365ExchangeOnlineConnector extends AbstractConnector {

	private static Log _log = LogFactory.getLog(O365ExchangeOnlineConnector.class);

	private static final String RPC_SERVICE = "Office365ExchangeConnector";


	/*
	 * User Configuration Constants
	 */

	// native object for user objects
	public static final String CONFIG_NATIVE_USER = "user";

	// native object for group objects
	public static final String CONFIG_NATIVE_GROUP = "group";

	private Application _app ;

	public static final String CONNECTOR_TYPE = "O365ExchangeOnline";


	/**
	 * Public constructor that takes an Application bject.
	 *
	 * @param app Application object containing all configuration parameters.
	 */
	public O365ExchangeOnlineConnector(Application app) {
		super(app);
		_app = app;
	}



	public String getConnectorType()
	{
		return CONNECTOR_TYPE;
	}

	/**
	 * Returns the default account and group schemas of this connector.
	 *
	 * @return List of Schemas
	 */

	public List<Schema> getDefaultSchemas() {

		List<Schema> schemas = new ArrayList<Schema>();

		// user object
		Schema schema = new Schema("account", CONFIG_NATIVE_USER);
		schema.setIdentityAttribute("UserID");
		schema.setDisplayAttribute("DisplayName");

		schema.addAttributeDefinition("FirstName", "string", "First Name");
		schema.addAttributeDefinition("LastName", "string", "Last name");
		schema.addAttributeDefinition("DisplayName", "string", "Display Name");
		schema.addAttributeDefinition("UserID", "string", "User ID");
		schema.addAttributeDefinition("Title", "string", "Job title");
		schema.addAttributeDefinition("Department", "string", "Department");
		schema.addAttributeDefinition("Office", "string", "Office number");
		schema.addAttributeDefinition("PhoneNumber", "string", "Office phone");
		schema.addAttributeDefinition("MobilePhone", "string", "Mobile phone");
		schema.addAttributeDefinition("Fax", "string", "Fax number");
		schema.addAttributeDefinition("StreetAddress", "string", "Street address");
		schema.addAttributeDefinition("City", "string", "City");
		schema.addAttributeDefinition("State", "string", "State or province");
		schema.addAttributeDefinition("PostalCode", "string", "ZIP or postal code");
		schema.addAttributeDefinition("Country", "string", "Country");	
		schema.addAttributeDefinition("isLicensed", "boolean", "User has License");	
		schema.addAttributeDefinition("BlockCredential", "boolean", "Sign-in blocked");
		schema.addAttributeDefinition("LiveId", "string", "LiveId");
		schema.addAttributeDefinition("ObjectId", "string", "ObjectId");
		schema.addAttributeDefinition("PasswordNeverExpires", "boolean", "Password Never Expires");	
		schema.addAttributeDefinition("StrongPasswordRequired", "boolean", "Strong Password Required");	
		schema.addAttributeDefinition("UsageLocation", "string", "User location");
		schema.addAttributeDefinition("AlternateEmailAddresses", "string", "Alternate email address");
		schema.addAttributeDefinition("PreferredLanguage", "string", "preferred written or spoken language for a person");
		schema.addAttributeDefinition("Licenses", "string", "Licenses");
		schema.addAttributeDefinition("ImmutableID", "string", "This is the ID that is required to be federated with Office 365.");
		schema.addAttributeDefinition("LastDirSyncTime", "string", "The date and time of the last directory synchronization.");
		schema.addAttributeDefinition("LicenseReconciliationNeeded", "boolean", "Whether or not the user currently has a mailbox without a license.");
		schema.addAttributeDefinition("OverallProvisioningStatus", "string", "Whether or not the user has been provisioned for their services.");
		schema.addAttributeDefinition("ValidationStatus", "string", "Whether or not the user has any errors.");
			
		// Marked as an entitlement, multi-valued and a group reference, so these values link
		// accounts to objects of the group schema.
		AttributeDefinition monikers = new AttributeDefinition("groups", "string", "List of groups assigned to a user");
		monikers.setEntitlement(true);
		monikers.setMulti(true);
		monikers.setGroup(true);
		schema.addAttributeDefinition(monikers);

		schemas.add(schema);

		// groups object
		schema = new Schema(CONFIG_NATIVE_GROUP, CONFIG_NATIVE_GROUP);
		// Groups are identified by DisplayName, not by ObjectId.
		schema.setIdentityAttribute("DisplayName");
		schema.setDisplayAttribute("DisplayName");
		schema.addAttributeDefinition("DisplayName","string","Display Name");
		schema.addAttributeDefinition("Description","string","Description");
		schema.addAttributeDefinition("GroupType","string","GroupType");
		schema.addAttributeDefinition("ObjectId","string","ObjectId");

		AttributeDefinition members = new AttributeDefinition("members", "string", "List of users assigned to a group");
		members.setMulti(true);
		schema.addAttributeDefinition(members);

		schemas.add(schema);

		return schemas;
	}

	/**
	 * This method should return a list of Attributes required for this connector
	 * Typically this would be things like a server address, domain name, login
	 * to the connected system
	 *
	 * @return list of AttributeDefinitions
	 */
	public List<AttributeDefinition> getDefaultAttributes() {

		List<AttributeDefinition> config = new ArrayList<AttributeDefinition>();
		config.add(new AttributeDefinition("IQServiceHost", "string", "Host where the IQService is installed", true, "host.example.com"));
		config.add(new AttributeDefinition("IQServicePort", "string", "TCP/IP Port where the IQService is listening", true, "5050"));

		config.add(new AttributeDefinition("user","string","Connection User",true, "user@abc.onmicrosoft.com"));
		config.add(new AttributeDefinition("password","secret","Connection User's Password",true));

		config.add(new AttributeDefinition("pageSize", "string", "Number of entries to request per page from the IQService", false, "500"));

		return config;
	}


	/**
	 * Returns a List of the features this connector supports
	 *
	 * @return List of Features
	 */
	public List<Application.Feature> getSupportedFeatures() {

		List<Application.Feature> features = new ArrayList<Application.Feature>();
		features.add(Application.Feature.MANAGER_LOOKUP);
		features.add(Application.Feature.PROVISIONING);
		return features;
	}


	/**
	 * Use this method to test the connector configuration. Typically
	 * this attempts to open a connection to the managed system.
	 *
	 * @throws ConnectorException
	 */
	public void testConfiguration() throws ConnectorException {

		RPCService service = null;
		try	{
			service = getService();
			// Work on a copy so removing the password leaves the connector's own attribute map
			// untouched. The password travels as a separate top-level "password" argument, which
			// getService registers with addEncryptedAttribute.
			Map<String,Object> app =  new HashMap<String,Object>(getAttributes());
			Map<String,Object> args = new HashMap<String,Object>();
			args.put("password", app.get("password"));
			app.remove("password");
			app.put("schemaAttributes", getSchema("account").getAttributeInternalOrNames());
			args.put("Application", app);
			RpcRequest request = new RpcRequest(RPC_SERVICE, "testConfiguration", args);
			service.execute(request);

		} catch ( GeneralException ge ) {
			throw new ConnectorException(ge);
		} finally {
			if (service != null) {
				service.close();
			}
		}
	}

	/**
	 * Fetch a single object of type 'objectType' from the remote connected
	 * System.
	 *
	 * @param objectType The schema name that this object should conform to.
	 * @param identity The identity generated from getIdentity() used to uniquely identify
	 * the object on the remote system.
	 * @param options An optional set of arguments.
	 *
	 * @returns ResourceObject representing the object.
	 *
	 * @throws ObjectNotFoundException
	 * @throws SchemaNotDefinedException
	 * @throws ConnectionFailedException
	 * @throws ConnectorException
	 */

	public ResourceObject getObject(String objectType, String identity,
			Map<String, Object> options) throws SchemaNotDefinedException,
			ObjectNotFoundException, ConnectionFailedException,
			ConnectorException {


		ResourceObject object = null;

		Schema schema = getSchema(objectType);

		RPCService service = null;
		try {
			service = getService();

			// Prepare the connection data for the IQService
			Map<String,Object> app =  new HashMap<String,Object>(getAttributes());
			// Sets objectType to group or user. A schema that is neither gets no objectType entry.
			addObjectTypeMapping(schema, app);

			Map<String,Object> args = new HashMap<String,Object>();
			args.put("password", app.get("password"));
			app.remove("password");
			app.put("nativeIdentity", identity);
			app.put("schemaAttributes", schema.getAttributeInternalOrNames());
			args.put("Application", app);

			RpcRequest request = new RpcRequest(RPC_SERVICE, "getObject", args);

			// execute the request
			RpcResponse response = service.execute(request);

			// process the response
			// The method will return a hash 
			// containing a map with the object hash
			Map<String,Object> results = response.getResultAttributes();
			// A response without result attributes makes this method return null. Only a result
			// lacking "object" raises ObjectNotFoundException.
			if (results != null) {
				Map<String,Object> objectMap = (Map<String,Object>)results.get("object");
				if (objectMap == null)
					throw new ObjectNotFoundException(identity);

				object = buildObject(schema, objectMap);
			}
		} catch ( GeneralException ge ) {
			throw new ConnectorException(ge);
		} finally {
			if (service != null) {
				service.close();
			}
		}

		return object;

	}

	/**
	 * Helper method to convert a Map of attributes into a ResourceObject that
	 * is returned by the connector.
	 *
	 * @param schema Schema of the object to convert to
	 * @param map  a hash containing attributes
	 * @return ResourceObject a fully constructed ResourceObject, this object can be used in OOTB Task
	 */
	private ResourceObject buildObject(Schema schema, Map<String,Object> map) {
		return defaultTransformObject(schema, map, true);
	}



	/**
	 * Iterate over the set of objects of type 'objectType' as filtered by 'filters'
	 * The connector should return Iterator over ResourceObject that implements helper
	 * class branobex.connector.AbstractObjectIterator.
	 *
	 * @param objectType The object type to return
	 * @param filter An optional filter
	 * @param options The options will contain the attributes that need to be returned for the iteration.
	 *
	 * @return CloseableIterator of ResourceObject
	 *
	 * @throws ConnectorException
	 */

	public CloseableIterator<ResourceObject> iterateObjects(String objectType,
			Filter filter, Map<String, Object> options)
					throws ConnectorException {


		CloseableIterator<ResourceObject> iterator ;
		Schema schema = getSchema(objectType);

		O365ExchangeOnlineIterator itr = new O365ExchangeOnlineIterator(schema, options);
		// The RPC service is created here, so a bad host or port fails in iterateObjects rather
		// than on the first hasNext.
		itr.prepare();
		iterator = itr;

		return iterator;

	}

	/**
	 * Provisioning method
	 *
	 * @param plan The ProvisioningPlan
	 *
	 * @returns ProvisioningResult
	 *
	 * @throws ConnectorException
	 */
	@Override
	public ProvisioningResult provision(ProvisioningPlan plan)
			throws ConnectorException {

		// track the results for each request
		ProvisioningResult result = new ProvisioningResult();
		if (_log.isDebugEnabled()) {
			_log.debug("Start provisioning");
		}

		if (plan != null) {
			try {				
				
				// masking Password with "*"
				ProvisioningPlan planCopy = (ProvisioningPlan) plan.deepCopy(BranoBexFactory.getCurrentContext());	
				                        
				List<AbstractRequest> accts = planCopy.getAllRequests();
				if (Util.size(accts) > 0) {
					for(AbstractRequest acct:accts) {
						List<AttributeRequest> attrs = acct.getAttributeRequests();
						if ( (attrs != null) && (attrs.size() > 0) ) {												
							ListIterator<AttributeRequest> iter = attrs.listIterator();
							while ( iter.hasNext() ) {												
								AttributeRequest attr = iter.next();
								// "*password*" is the name handleAccountRequest gives the password
								// attribute; it and any other secret name are masked here.
								if ( "password".equalsIgnoreCase(attr.getName()) || ObjectUtil.isSecret(attr.getName())) {		
									attr.setValue("*****");	
									if ( (attr.getArgs() != null) && (attr.getArgs().containsKey("currentPassword")) ) {										
										attr.getArgs().put("currentPassword", "*****");
									}
								}
							}
						}
					}
				}
				
				if (_log.isDebugEnabled()) {
					_log.debug("Provisioning plan: " + planCopy.toXml());
				}

								
				// process the request
				List<AbstractRequest> accountReqList = plan.getAllRequests();
				if (Util.size(accountReqList) > 0) {
					for(AbstractRequest accountReq:accountReqList) {
						ProvisioningResult reqResult = new ProvisioningResult();
						// Each request has its own try block, so one failing request does not stop
						// the rest of the plan.
						try {
							// process each request
							handleAccountRequest(accountReq);
							
						} catch (Exception e) {
							if (_log.isErrorEnabled()) {
								_log.error("\nException occured in handling accountRequest. ", e);								
							}							
							// track the result for this operation
							reqResult.addError(e.getMessage());
							shouldRetry(e, null, reqResult);
							// set the result into the plan
							accountReq.setResult(reqResult);
							continue;
						}
						reqResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
						accountReq.setResult(reqResult);
					}
				}
				
			} catch (Exception e) {
				if (_log.isErrorEnabled()) {
					_log.error("\nException occured in handling accountRequest. ", e);								
				}
				result.addError(e.getMessage());
				result.setStatus(ProvisioningResult.STATUS_FAILED);
				throw new ConnectorException(e);
			}
			if (_log.isDebugEnabled()) {
				_log.debug("Provisioning completed.");
			}
		}
		return null;
	}


	/*
	 * Check if the account operation should be retried or not
	 * In case of remote connection failure, the operation
	 * should be retried.
	 */
	boolean ShouldRetry(Exception e)
	{
		boolean ret=false;

		// List of errors, where the operation will be retried.
		ArrayList<String> ErrorList = new ArrayList<String>();
		// Matching is a case-sensitive substring test against the exception message.
		ErrorList.add("Connecting to remote server failed");

		// A ConnectException as the direct cause always means retry, without checking the message.
		Throwable th=e.getCause();
		if (th!=null)
			if (th instanceof ConnectException)
			{
				ret=true;
				return ret;
			}

		String strActualError = e.getMessage();

		for(String Err : ErrorList)
		{
			if (strActualError.contains(Err))
			{
				ret = true;
				break;
			}
		}

		return ret;
	}

	/**
	 * Private provisioning method, handles a single request
	 *
	 * @param accountReq AbstractRequest representing either an account or group request
	 * @throws Exception
	 */
	private void handleAccountRequest(AbstractRequest accountReq) throws Exception{
		ProvisioningResult provResult = new ProvisioningResult();
		Map<String,Object> result = null;
		ObjectOperation acctOp = accountReq.getOp();
		Map<String,Object> groupList = new HashMap<String,Object>();
		ArrayList<String> DLList = new ArrayList<String>();
		ArrayList<String> RoleGrpList = new ArrayList<String>();
		ArrayList<String> groups = new ArrayList<String>();
		// Defaults to Add. If several "groups" requests appear, the operation of the last one
		// applies to the whole merged groupList.
		String GrpOperation = Operation.Add.toString();

		// Defaulting to modify in cases where there is no 
		// operation set in the request.
		if ( acctOp == null ) {
			// A request with no operation is treated as a modify.
			acctOp = ObjectOperation.Modify;
		} 

		// Get application attributes
		Map<String,Object> app =  new HashMap<String,Object>(getAttributes());

		// map for all data - arguments to be passed to connector
		Map<String,Object> data = new HashMap<String,Object>();

		String strSkuId=null;
		// This is executed in case of delete operation
		// We are searching AcountSkuId from aggregated values, corresponding to given Mailbox ID.
		if (acctOp.compareTo(ObjectOperation.Delete)==0) {
			BranoBexContext _context = BranoBexFactory.getCurrentContext();
			Correlator _correlator = new Correlator(_context);
			Link l= _correlator.findLinkByNativeIdentity(_app, null, accountReq.getNativeIdentity());
			if (l!=null && l.getAttribute("AccountSkuId")!=null) {
				strSkuId=l.getAttribute("AccountSkuId").toString();
				data.put("AccountSkuId", strSkuId);
			}
		}

		// put password and application into data
		data.put("password", app.get("password"));
		app.remove("password");
		app.put("SchemaAttributes",getSchema("account").getAttributeInternalOrNames());
		data.put("Application", app);

		// place attribute requests into data map
		if (accountReq.getType()!=null)	{
			if (accountReq.getType().equalsIgnoreCase("group"))
				data.put("EntityType", "group");
			else data.put("EntityType", "Account");
		}
		else
			data.put("EntityType", "Account");

		data.put("Operation", acctOp.toString());

		String accountId = accountReq.getNativeIdentity();		
		data.put("nativeIdentity", accountId);

		// delay used when creating a mailbox, defaults to 35
		String timeLag = (String) getApplication().getAttributeValue("timeLag_CreateMailbox");
		if(Util.isNullOrEmpty(timeLag)){
			data.put("timeLag_CreateMailbox", "35");
		}else{
			data.put("timeLag_CreateMailbox", timeLag);
		}		
		
		// Add the attribute request.
		List<AttributeRequest> attrRequests = accountReq.getAttributeRequests();

		if ( (attrRequests != null) && (attrRequests.size() > 0) ) {

			ListIterator<AttributeRequest> iter = attrRequests.listIterator();
			while ( iter.hasNext() ) {

				AttributeRequest attrRequest = iter.next();
				String name = attrRequest.getName();

				AttributeDefinition itemDef = null;
				boolean isMulti=false;
				// The multi flag always comes from the account schema. A name that the schema does
				// not define is sent with IsMulti false.
				itemDef = this.getSchema("account").getAttributeDefinition(name);
				if(itemDef!=null)
					isMulti= itemDef.isMulti();

				// A missing operation is treated as Add. This writes into the request itself, so
				// the plan keeps the value.
				if (attrRequest.getOperation()==null) {
					attrRequest.setOperation(Operation.Add);
				}
				// The password is sent under "*password*", which getService also registers with
				// addEncryptedAttribute.
				if (name.equalsIgnoreCase("password"))
					name="*password*";

				Map<String, Object> AttributeMap = new HashMap<String, Object>();

				// First check if this Request is for group list.
				// We are processing groups here, so that we can distribute them into 
				// Distribution and RoleGroup
				if (name.equalsIgnoreCase("groups"))
				{
					BranoBexContext _context = BranoBexFactory.getCurrentContext();
					Correlator _correlator = new Correlator(_context);

					String strgroupType = "DistributionGroup";

					Object obj = attrRequest.getValue();

					// If groupList is group, process through grouptype and add them to RoleGroups & DL
					if (obj != null && obj.getClass().isArray())
					{
						Object[] values = (Object[]) obj;	
						List<String> names = new ArrayList<String>();
						for (Object o : values) {
							if (o instanceof String[]) {
								for (String s : (String[]) o)
									names.add(s);
							} else if (o != null) {
								names.add(o.toString());
							}
						}
						String[] groupNames = names.toArray(new String[names.size()]);
						if(groupNames!= null)
						{
							for (String strItem : groupNames)
							{
								//check the group type in DB
								String strGrpName=strItem.trim();
								// Groups are sorted by the GroupType of the managed attribute
								// whose GroupName matches. "DistributionGroup" goes to DLList, any
								// other type goes to RoleGrpList, and a name with no match goes to
								// the plain groups list.
								ManagedAttribute managedGroup = _correlator.findAccountGroupByAttribute(_app, "GroupName", strGrpName);
								if (managedGroup!=null) {
									Object oGrpType = managedGroup.getAttribute("GroupType");
									if (oGrpType!=null) {
										strgroupType = oGrpType.toString();
										if (strgroupType.equals("DistributionGroup"))
											DLList.add(strGrpName);
										else RoleGrpList.add(strGrpName);	
									}
								}
								else groups.add(strGrpName);
							}
						}
					}
					else {
						// Skip the group lookup for null values
						ManagedAttribute managedGroup = null;
						if(obj!=null)
							managedGroup=_correlator.findAccountGroupByAttribute(_app, "GroupName", obj.toString());

						if (managedGroup!=null) {
							Object oGrpType = managedGroup.getAttribute("GroupType");
							if (oGrpType!=null) {
								strgroupType = oGrpType.toString();
								if (strgroupType.equals("DistributionGroup"))
									DLList.add(obj.toString());
								else RoleGrpList.add(obj.toString());
							}
						}
						else {
							if(obj!=null)
								groups.add(obj.toString());
							else
								groups.add((String)obj);
						}
					}

					// The three lists live outside the loop, so values from every "groups" request
					// accumulate. Re-putting the same list objects just refreshes the same
					// entries.
					if(!DLList.isEmpty()){
						groupList.put("DistributionGroup", DLList);
					}
					if(!RoleGrpList.isEmpty()){
						groupList.put("RoleGroup", RoleGrpList);
					}
					if(!groups.isEmpty()){
						groupList.put("GroupList", groups);
					}
					GrpOperation = attrRequest.getOperation().toString();
					// Group requests are not written to data one at a time. They are merged into
					// groupList and sent as a single "groups" entry after the loop.
					continue;       
				}

				// Each attribute is keyed by its operation name, e.g. {"Set": "Sales", "IsMulti":
				// false} for Department.
				AttributeMap.put(attrRequest.getOperation().toString(), attrRequest.getValue());
				// if this attribute is multi-valued, pass a true
				AttributeMap.put("IsMulti", isMulti);
				data.put(name, AttributeMap);
			}

			if(!groupList.isEmpty()){
				Map<String, Object> groupListAttributeMap = new HashMap<String, Object>();
				// Example shape: {"Add": {"DistributionGroup": ["DL1"], "RoleGroup": ["RG1"]},
				// "IsMulti": true}. Only the lists that are non-empty appear.
				groupListAttributeMap.put(GrpOperation, groupList);
				groupListAttributeMap.put("IsMulti", true);
				data.put("groups", groupListAttributeMap);
			}
		}

		RPCService service = getService();
		RpcRequest request = new RpcRequest(RPC_SERVICE, "DoOperation", data);
		RpcResponse response;
		try {
			response = service.execute(request);
		} finally {
			service.close();
		}
		result = response.getResultAttributes();
		// Errors returned by the IQService become a GeneralException here. provision catches it
		// and records it on that request, then continues with the next one.
		processResponse(response);
		// set the result into the plan
		accountReq.setResult(provResult);
	}

	/**
	 * Helper method to process the response objects to look for error
	 * conditions that we need to deal with.
	 *
	 * @param response The RpcResponse object from IQService
	 *
	 * @throws GeneralException
	 */
	private void processResponse( RpcResponse response )
			throws GeneralException
	{
		// An exception is thrown only when the response carries at least one error string. A
		// response flagged with errors but holding no error strings does not throw.
		if ( response.hasErrors() ) {

			List<String> errors = response.getErrors();

			if ((errors != null) && (errors.size() > 0) ) {
				String errorString = Util.listToCsv(errors);
				throw new GeneralException("Error(s) reported back from the IIQService." + errorString);
			} else {
				List<String> msgs = response.getMessages();
				if ((msgs != null) && (msgs.size() > 0)) {
					msgs.addAll(msgs);
				}
			}
		}

	}

	/**
	 * Helper method to figure out if this operation is for users or groups
	 *
	 * @param schema Schema of the object
	 * @param attrs Map of attributes
	 */
	private void addObjectTypeMapping(Schema schema, Map<String, Object> attrs) {

		if ( isGroup(schema) ) {
			attrs.put("objectType", CONFIG_NATIVE_GROUP);
		} else if ( isAccount(schema) ) {
			attrs.put("objectType", CONFIG_NATIVE_USER);
		}
	}

	/**
	 * This method is used to create the RPC service used to
	 * talk to the IQService.
	 *
	 * @return RPCService object
	 *
	 * @throws ConnectorException
	 */
	protected RPCService getService() throws ConnectorException {

		String host = null;
		// 5050 is only the initial value. getRequiredIntAttribute either replaces it or throws.
		int port = 5050;

		try {
			host = getStringAttribute("IQServiceHost");
			port = getRequiredIntAttribute("IQServicePort");
		} catch ( GeneralException ge ) {
			throw new ConnectorException(ge);
		}

		// create a service object using what we've gathered above
		RPCService service = new RPCService(host, port);
		// Both names are registered because the password goes out as "password" in the connection
		// arguments and as "*password*" in provisioning data.
		service.addEncryptedAttribute("password");
		service.addEncryptedAttribute("*password*");

		return service;
	}

	/**
	 * Iterator class for accounts or groups. Typically used
	 * for aggregations, however the connector will sometimes
	 * be used to refresh a single account.
	 *
	 */
	protected class O365ExchangeOnlineIterator extends AbstractObjectIterator {

		private boolean _complete;
		private String _requestId;
		private List<String> _errors;
		private List<String> _messages;
		private RPCService _service;
		private Iterator<Map> _objects;
		private Map _nextObject;
		private boolean _pending;

		/**
		 * Construtor
		 *
		 * @param schema
		 * @param options
		 */
		public O365ExchangeOnlineIterator(Schema schema, Map<String, Object> options) {
			super(schema);
			_requestId = null;
			_complete = false;
			_nextObject = null;
			_service = null;
			_objects = null;
		}

		/**
		 * This method will perform some initialization
		 * before we try reading connector objects.
		 * 
		 * @throws ConnectorException
		 */
		public void prepare() throws ConnectorException {

			_service = getService();
		}

		/**
		 * @see branobex.connector.AbstractObjectIterator#hasNext()
		 */
		@Override
		public boolean hasNext() {

			if (_pending) {
				return true;
			}

			boolean more = false;

			try{
				// A new block is fetched only when the current one is used up and the IQService
				// has not yet reported completion.
				if ((_objects == null) || (!_objects.hasNext()) ) {

					List<Map> objectList = null;

					if (!_complete) {
						// pull the next block from IQService
						objectList = getNextBlock();
					}

					if (objectList != null){
						_objects = objectList.iterator();
					} else {
						_objects = null;
					}
				}

				if ((_objects != null) && (_objects.hasNext()) ) {
					more = true;
					_nextObject = _objects.next();
					// A null entry in a block ends the iteration, even if more entries follow it.
					if (_nextObject == null){
						more = false;
					}
				} else {
					_log.debug("COMPLETE.");
				}

				// report errors and warnings once we are done
				if ( !more ) {
					// Runs every time hasNext returns false, so errors are reported when iteration
					// ends.
					processErrorsAndWarnings();
				}
			} catch(GeneralException ge) {
				// Iterator.hasNext cannot throw checked exceptions, so RPC failures surface as
				// RuntimeException.
				throw new RuntimeException(ge);
			}

			_pending = more;
			return more;
		}

		/**
		 * @see branobex.connector.AbstractObjectIterator#next()
		 */
		@Override
		public ResourceObject next() {

			// next returns whatever the last hasNext call loaded. Calling next twice without
			// hasNext in between returns the same object twice.
			if (_nextObject == null){
				throw new NoSuchElementException("No more matching elements");
			}

			_pending = false;
			return buildObject(_schema, _nextObject);
		}

		/*
		 * Helper method that will fetch a block of connector objects from
		 * the IQService implementation.
		 */
		private List<Map> getNextBlock() throws GeneralException {

			List<Map> objects = null;

			// get and prepare the app attributes
			Map<String,Object> app =  new HashMap<String,Object>(getAttributes());

			addObjectTypeMapping(_schema, app);

			// build the argument list
			Map<String,Object> args = new HashMap<String,Object>();
			args.put("password", app.get("password"));
			app.remove("password");
			app.put("schemaAttributes", _schema.getAttributeInternalOrNames());
			args.put("Application", app);

			RpcRequest request = new RpcRequest(RPC_SERVICE, "iterateObjects", args);

			// The request id from the previous response tells the IQService which page comes next.
			// The first call sends none.
			if (_requestId != null) {
				request.setRequestId(_requestId);
			}

			if (_log.isDebugEnabled()) {
				_log.debug("RPC Request" + toXml(request));
			}

			RpcResponse response = this._service.execute(request);

			if (response != null) {
				if ( _log.isDebugEnabled() ) {
					_log.debug("RPC Response " + toXml(response));
				}
				processResponse( response );

				_requestId = response.getRequestId();
				// Once the response reports complete, hasNext makes no further calls and ends
				// after the current block.
				_complete = response.isComplete();

				Map<String,Object> attrs = response.getResultAttributes();

				if ( attrs != null ) {
					// A response with no "objectList" yields null, which hasNext treats as the end
					// of the data.
					objects = (List<Map>) attrs.get("objectList");
				}
			} else {
				throw new GeneralException("NULL Response returned from the remote rpc.");
			}

			return objects;
		}

		/*
		 * Helper method for iterator that will look to see if
		 * the connector encountered any errors and if so it
		 * will throw an exception. In case of warnings it will
		 * write those to the log.
		 */
		private void processErrorsAndWarnings() throws GeneralException {

			// don't complete iterator if there's errors
			if ( (_errors != null) && (_errors.size() > 0) ) {
				String errorString = Util.listToCsv(_errors);
				throw new GeneralException("Error(s) reported back from the IIQService." + errorString);
			} else if ( (_messages != null) && (_messages.size() > 0)) {
				String warningString = Util.listToCsv(_messages);
				_log.warn(warningString);
			}
		}

		/*
		 * Helper method to process the responses from the
		 * connector and either extract relevant data or
		 * throw an exception.
		 *
		 */
		private void processResponse( RpcResponse response )
				throws GeneralException
		{
			if ( response.hasErrors() ) {

				List<String> errors = response.getErrors();

				if ((errors != null) && (errors.size() > 0) ) {
					String errorString = Util.listToCsv(errors);
					throw new GeneralException("Error(s) reported back from the IIQService." + errorString);
				} else {
					List<String> msgs = response.getMessages();
					if ((msgs != null) && (msgs.size() > 0)) {
						if (_messages == null) {
							_messages = new ArrayList<String>();
						}
						_messages.addAll(msgs);
					}
				}
			}
		}

		/**
		 * Method to clean up any open sockets on close
		 *
		 * @see branobex.tools.CloseableIterator#close()
		 */
		@Override
		public void close() {
			// Does nothing when prepare was never called.
			if (_service != null) {
				_service.close();
			}

		}
	}
}
