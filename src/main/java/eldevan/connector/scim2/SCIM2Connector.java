/*
 * Connects a framework connector to a SCIM 2.0 service over REST. Each operation builds a RestApi
 * from the configured host and credentials, forms a URL under the /scim/ context, sends raw JSON
 * and releases the client. Reads and paged iteration turn SCIM resources into attribute maps
 * through a mapper and a lazily built SCIM2Context. Writes go the other way, either as a PUT of
 * the whole merged resource or as a PATCH operation list, chosen by the usePatch connector state.
 * Schema discovery walks the resource type's core and extension schemas to build property mappings
 * and flattened attribute names that later requests use for URN-qualified paths. The inherited
 * schema field, _attributes, the paging counters and the cached context are shared across calls,
 * so several methods depend on which call last set them.
 */
package eldevan.connector.scim2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import eldevan.AbstractConnector;
import eldevan.Connector;
import eldevan.ConnectorException;
import eldevan.Filter;
import eldevan.Item;
import eldevan.ObjectNotFoundException;
import eldevan.Result;
import eldevan.Schema;
import eldevan.rest.RestApi;

import org.apache.commons.collections.map.MultiValueMap;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Header;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import branobex.scim.common.JSONReader;
import branobex.scim.common.JSONWriter;
import branobex.scim.common.ListResponse;
import branobex.scim.common.Resource;
import branobex.scim.common.ResourceType;
import branobex.scim.common.SCIMException;
import branobex.scim.common.SchemaAttribute;
import branobex.scim.common.ServiceProviderConfig;
import branobex.scim.common.UserResource;
import branobex.scim.mapping.AttributeMapping;
import branobex.scim.mapping.Mapper;
import branobex.scim.mapping.SchemaMapping;
import branobex.service.scim.AttributePropertyMapping;
import branobex.service.scim.SchemaPropertyMapping;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Extends AbstractConnector; the config and schema fields used unqualified throughout are
 * inherited from it, and several methods here reassign schema as a side effect.
 */
public class SCIM2Connector extends AbstractConnector {

  /**
   * Configuration key holding the service base URL; getRestService reads it as a required value
   * and parses it into a URI.
   */
  public static final String SCIM2_URL = "host";
  public static final String SCIM2_USER = "user";

  /**
   * Read as a required value only when authType is Basic; both the RestApi and the Basic
   * Authorization header are built from it.
   */
  public static final String SCIM2_PASSWORD = "password";
  /**
   * Compared case-insensitively against "Basic"; any other value, including "Bearer", selects the
   * bearer-token path that reads oauthBearerToken.
   */
  public static final String SCIM2_AUTH_TYPE = "authType";
  public static final String SCIM2_AUTH_TYPE_BASIC = "Basic";
  public static final String SCIM2_AUTH_TYPE_BEARER = "Bearer";
  /**
   * Context path handed to every RestApi; buildWsapiUrl combines it with the host and SCIM_VERSION
   * to form the base that endpoints are appended to.
   */
  public static final String SCIM2_CONTEXT_URL = "/scim/";

  public static final String SCIM2_PATCH = "patch";
  public static final String COLON_SYMBOL = ":";
  public static final String SCIM2_CONTENT_TYPE_KEY = "Content-Type";
  public static final String SCIM2_CONTENT_TYPE_VALUE = "application/json";
  public static final String SCIM2_AUTHORIZATION_KEY = "Authorization";
  public static final String SCIM_VERSION = "v2";
  public static final String SPACE_SYMBOL = " ";
  public static final String EQUALS_SYMBOL = "=";
  public static final String HTTP_GET = "get";
  public static final String HTTP_PUT = "put";
  public static final String HTTP_POST = "post";
  public static final String HTTP_PATCH = "patch";
  public static final String HTTP_DELETE = "delete";
  public static final String QUESTION_SYMBOL = "?";
  public static final String AND_SYMBOL = "&";
  /**
   * Connector state key. When it is unset, isPatchSupported fetches ServiceProviderConfig once and
   * stores the answer under this key, so later updates skip the request.
   */
  public static final String USE_PATCH_OPERATION = "usePatch";
  public static final String SLASH_SYMBOL = "/";
  /**
   * A GET on this endpoint is the whole connection test; any failure is classified from the
   * exception's cause message.
   */
  public static final String SCIM2_ENDPOINT_FOR_TEST_CONNECTION =
          "ResourceTypes";
  public static final String SCIM2_ENDPOINT_FOR_ALLOWED_OPERATIONS =
          "ServiceProviderConfig";
  public static final String SCIM2_USER_ENDPOINT = "Users";
  public static final String SCIM2_GROUP_ENDPOINT = "Groups";
  public static final String SCIM2_ENTITLEMENT_ENDPOINT = "Entitlements";
  public static final String SCIM2_ROLE_ENDPOINT = "Roles";
  public static final String SCIM2_OAUTH_TOKEN = "oauthBearerToken";
  /**
   * START_INDEX and COUNT become the paging query, for example "?startIndex=51&count=50" for the
   * second page of 50.
   */
  public static final String START_INDEX = "startIndex";
  public static final String ITEMS_PER_PAGE = "itemsPerPage";
  public static final String COUNT = "count";
  public static final String SCIM2_SCHEMA_ENDPOINT = "/Schemas";
  public static final String SCIM2_MEMBERS = "members";
  public static final String SCIM2_ENDPOINT_FOR_RESOURCE_TYPES_USER =
          "/ResourceTypes/User";
  public static final String SCIM2_ENDPOINT_FOR_RESOURCE_TYPES_GROUP =
          "/ResourceTypes/Group";
  public static final String SCHEMAEXTENSIONS = "schemaExtensions";
  public static final String COMPLEX = "complex";
  public static final String SCHEMA = "schema";
  public static final String ROLES = "roles";
  public static final String ENTITLEMENTS = "entitlements";
  public static final String GROUPS = "groups";

  public static final String SCIM2_SCHEMA = "schema";
  public static final String SCIM2_OPERATIONS = "Operations";
  public static final String SCIM2_OP = "op";
  public static final String SCIM2_REPLACE = "replace";
  public static final String SCIM2_VALUE = "value";

  public static final String ACTIVE_USER = "active";
  public static final String DOUBLE_QUOTES_SYMBOL = "\"";
  public static final String COMMA_SYMBOL = ",";
  public static final String OPENING_CURLY_BRACES = "{";
  public static final String CLOSING_CURLY_BRACES = "}";
  public static final String OPENING_SQUARE_BRACES = "[";
  public static final String CLOSING_SQUARE_BRACES = "]";
  public static final String PRIMARY = "primary";
  public static final String WORK = "work";
  public static final String HOME = "home";
  /**
   * Configuration key for the page size; a value that Util.otoi turns into 0 falls back to
   * _pageSize.
   */
  public static final String PAGE_SIZE = "pageSize";
  /**
   * Configuration flag; when true, single reads and page requests both get an "&attributes=" list
   * built by formAggregationQuery.
   */
  public static final String EXPLICIT_ATTRIBUTES_REQUEST = "explicitAttributesRequest";
  public static final String SUB_ATTR_VALUE = "value";
  public static final String SUB_ATTR_PRIMARY = "primary";
  public static final String SUB_ATTR_TYPE = "type";
  /**
   * These codes are matched as substrings of exception messages, not as HTTP status fields, so any
   * message that contains "404" counts as not found.
   */
  public static final String ERROR_CODE_404 = "404";
  public static final String ERROR_CODE_401 = "401";
  public static final String ERROR_CODE_403 = "403";
  public static final String RESOURCE_TYPE = "resourceType";
  public static final String SUB_ATTR_SECONDARY = "secondary";
  public static final String ACTIVE = "active";
  public static final String RESOURCE_TYPE_USER_URN = "urn:ietf:params:scim:schemas:core:2.0:User";
  public static final String SERVICE_PROVIDER_CONFIG_URN = "urn:ietf:params:scim:schemas:core:2.0:ServiceProviderConfig";
  /**
   * Key whose value is masked in debug output by logResource and by the PATCH logging in
   * prepareJsonForPatch.
   */
  public static final String NEW_PASSWORD = "password";

  /**
   * Placed as the only entry of the "schemas" array in every PATCH body that prepareJsonForPatch
   * builds.
   */
  private static final String PATCH_URI = "urn:ietf:params:scim:api:messages:2.0:PatchOp";
  private static final String SCHEMAS = "schemas";
  private static final String OP = "op";
  private static final String PATH = "path";
  private static final String VALUE = "value";
  private static final String OPERATIONS = "Operations";
  private static final String ADD = "add";
  private static final String REMOVE = "remove";
  private static final String REPLACE = "replace";
  /**
   * Class names stored as setter or getter in the property mappings; the mapper reads them from
   * the mapping, and nothing here instantiates them.
   */
  private static final String SCIM2_MULTIVALUED_PROPERTY_SETTER = "eldevan.connector.scim2.SCIM2MultiValuedPropertySetter";
  private static final String SCIM2_MULTIVALUED_PROPERTY_GETTER = "eldevan.connector.scim2.SCIM2MultiValuedPropertyGetter";
  private static final String SCIM2_DEFAULT_PROPERTY_SETTER = "eldevan.connector.scim2.SCIM2PropertySetter";
  private static final String SCIM2_DEFAULT_PROPERTY_GETTER = "eldevan.connector.scim2.SCIM2PropertyGetter";
  private static final String SCIM2_EXTENDED_PROPERTY_SETTER = "eldevan.connector.scim2.SCIM2ExtendedPropertySetter";
  private static final String SCIM2_EXTENDED_PROPERTY_GETTER = "eldevan.connector.scim2.SCIM2ExtendedPropertyGetter";
  private static final String SCIM2_EXTENDED_COMPLEX_PROPERTY_GETTER = "eldevan.connector.scim2.SCIM2ExtendedComplexPropertyGetter";
  /**
   * Key under which the schema property mapping list is kept both in the connector config and in
   * saved connector state.
   */
  private static final String SCHEMA_PROPERTY_MAPPING = "schemaPropertyMappings";
  private static final String ATTR_PASSWORD = "password";
  private static final String ATTR_TYPE = "type";
  private static final String ATTR_DISPLAY_NAME = "displayName";
  private static final String ATTR_ID = "id";
  private static final String ATTR_EXTERNAL_ID = "externalId";

  /**
   * Last set of attributes
   */
  private List<String> _attributes = null;
  /**
   * Set once _totalRecords reaches _totalResults in next(); hasNext then releases the client and
   * reports no more items. Nothing in this class sets it back to false.
   */
  private boolean _stopIteration = false;
  /**
   * Makes the first hasNext call fetch page one at startIndex 1; it is cleared straight after.
   */
  private boolean _startAggregation = true;
  /**
   * Built on first use by getSCIMContext and reused for the connector's lifetime; its RestApi is
   * not passed to release here.
   */
  private SCIM2Context _scim2Context;
  private SCIM2ClientMappingConfiguration _mappingConfig;
  private List<SchemaPropertyMapping> _schemaPropertyMappingList;
  /**
   * Default page size used when the pageSize configuration yields 0.
   */
  private int _pageSize = 50;

  private static Log log = LogFactory.getLog(SCIM2Connector.class);

  /**
   * The three flags capture the log levels when the connector is constructed, so later level
   * changes do not affect code that tests these fields.
   */
  private boolean _traceEnabled = log.isTraceEnabled();
  private boolean _debugEnabled = log.isDebugEnabled();
  private boolean _errorEnabled = log.isErrorEnabled();

  /**
   * _totalResults holds the totalResults of the most recent page response; _totalRecords counts
   * maps handed out by next(), and comparing them ends iteration.
   */
  private int _totalResults = 0;
  private int _totalRecords = 0;

    /**
     * @see Connector#getSupportedObjectTypes()
     */
    @Override
    public List<String> getSupportedObjectTypes() {

      // Adds "group" to the parent's list so the framework will aggregate groups as well as the
      // parent's types.
      List<String> types = super.getSupportedObjectTypes();
      types.add("group");
      return types;
    }

    /**
     * @see Connector#getSupportedFeatures(String)
     */
    @Override
    public List<Feature> getSupportedFeatures(String objectType) {

      // Adds write, enable, password and discovery features to the parent's list for every object
      // type passed in.
      List<Feature> features = super.getSupportedFeatures(objectType);
      features.add(Feature.CREATE);
      features.add(Feature.UPDATE);
      features.add(Feature.DELETE);
      features.add(Feature.ENABLE);
      features.add(Feature.SET_PASSWORD);
      features.add(Feature.DISCOVER_SCHEMA);
      return features;
    }

    private SCIM2Context _context = null;

    @Override
    public void testConnection() throws ConnectorException {

    	RestApi restApi = null;
    	try{
	    	// Builds a fresh client; the probe below is a plain GET whose body is ignored, so only
	    	// success or an exception matters.
	    	restApi =  getRestService(SCIM2_CONTEXT_URL);
					
			String url = restApi.buildWsapiUrl();
			String ref = buildRefString(url +SLASH_SYMBOL + SCIM2_ENDPOINT_FOR_TEST_CONNECTION, null);
			restApi.doRawGet(ref);
    	}catch(Exception e){

    		if (log.isErrorEnabled()) {
        		log.error("Test Connection Exception: ",e);
            }
			// The failure message is chosen from the cause's message: 404 means a wrong base URL,
			// 401 means bad credentials, 403 has its own text, and anything else just appends the
			// cause.
			String testConnectionError = new Message(Message.Type.Error,"err_scim_test_connection_failed").toString();
			if(e.getCause()!=null){
				String errMsg = e.getCause().getMessage();
				if(Util.isNotNullOrEmpty(errMsg)){			
					if(errMsg.contains(ERROR_CODE_404)){
						String incorrectUrl = new Message(Message.Type.Error,"err_scim_msg_incorrect_base_url").toString();
						throw new ConnectorException(testConnectionError+" : "+e.getCause()+" : "+incorrectUrl);
					}
					else if(errMsg.contains(ERROR_CODE_401)){
						// On 401 the hint depends on the configured auth type: Basic points at the
						// username or password, any other type at the OAuth token.
						String authorizationType = getString(SCIM2_AUTH_TYPE);
						if((authorizationType.equalsIgnoreCase(SCIM2_AUTH_TYPE_BASIC))){
							String incorrectUserNamePassword = new Message(Message.Type.Error,"err_scim_msg_incorrect_usernameOrPassword").toString();
							throw new ConnectorException(testConnectionError+" : "+e.getCause()+" : "+incorrectUserNamePassword);
						}else{
							String incorrecOauthToken = new Message(Message.Type.Error,"err_scim_msg_incorrect_oauth2token").toString();
							throw new ConnectorException(testConnectionError+" : "+e.getCause()+" : "+incorrecOauthToken);
						}
					}else if(errMsg.contains(ERROR_CODE_403)){
						String error403 = new Message(Message.Type.Error,"err_scim_msg_error_403").toString();
						throw new ConnectorException(testConnectionError+" : "+e.getCause()+" : "+error403);
					}else{
						throw new ConnectorException(testConnectionError+" : "+e.getCause());
					}
				}else{
					throw new ConnectorException(testConnectionError+" : "+e.getCause());
				}
			}else{
				throw new ConnectorException(testConnectionError+" : "+e.getMessage());
			}
    		
    	}finally{
    		// Runs whether the probe succeeded or one of the ConnectorExceptions above was thrown,
    		// so the client is closed on every path.
    		release(restApi);
    	}
    }

    /**
     * @see Connector#delete(String, Map<String,Object>)
     */

    @Override
    public Result delete(String id, Map<String, Object> options) throws ConnectorException, ObjectNotFoundException, UnsupportedOperationException {
        RestApi restApi = null;
        Result result = new Result();
        try{
        	restApi = getRestService(SCIM2_CONTEXT_URL);
        	String url = restApi.buildWsapiUrl();
    		// Deletes target the endpoint of the current object type.
    		String ref = buildRefString(url+SLASH_SYMBOL+mapObjectTypeToSCIMEndpoint()+SLASH_SYMBOL+id,null);
    		restApi.doRawDelete(ref);
        	result = new Result(Result.Status.Committed);
    		
        }catch(Exception e){
        	String errorMessage = e.getMessage();
        	// A 404 in the message becomes ObjectNotFoundException; because it is thrown from the
        	// catch, the finally block still releases the client.
        	if(Util.isNotNullOrEmpty(errorMessage) && errorMessage.contains(ERROR_CODE_404)){
           		throw new ObjectNotFoundException(id);
           	}
        	if(_errorEnabled){
	           log.error("Error while deleting user"+id, e);
        	}
        	// Other failures are not thrown but returned as a Failed result that carries the
        	// exception.
        	result = new Result(Result.Status.Failed);
        	result.add(e);
        	return result;
        }finally{
        	release(restApi);
        }
		return result;
    }
    
    /**
     * @see Connector#create(String, List<Item>)
     */
    @Override
    public Result create(String id, List<Item> items) {

    	// Shares the update path; the flag makes createOrUpdate POST a new User rather than read
    	// and modify an existing one.
    	return createOrUpdate(id, items,true);
    }
    
    /**
     * @see Connector#update(String, List<Item>)
     */
    @Override
    public Result update(String id, List<Item> items) {

    	// The id is the native identifier that update reads back from the Users endpoint before
    	// changing it.
    	return createOrUpdate(id,items, false);
    }

	/**
	 * Splits items into group memberships and account attributes, then POSTs a new User or updates
	 * an existing one by PATCH or PUT. The response body, when there is one, is mapped back into
	 * the result object. Exceptions are caught and turned into a Failed result, so callers such as
	 * setPassword, enable and disable get a Result instead of an exception.
	 */
	private Result createOrUpdate(String id, List<Item> items, boolean create) {
		
		Result result = new Result(Result.Status.Committed);
		RestApi restApi = null;
		try{
			String jsonBody = null;
			InputStream response = null;
			SCIM2Context context = getSCIMContext();
			restApi = getRestService(SCIM2_CONTEXT_URL);
			String url = restApi.buildWsapiUrl();
			String endPoint = null;
			List<Item> accountItems = new ArrayList<Item>();
			List<Item> groupItems = new ArrayList<Item>(); 
			// Items named "groups" are membership changes sent to the Groups endpoint; every other
			// item is an attribute of the user itself.
			if(!items.isEmpty()){
				for(Item item : items){
					if(GROUPS.equals(item.getName())){
						groupItems.add(item);
					}else{
						accountItems.add(item);
					}
				}
			}
			
			
			if(create){ 
				// Creation targets the Users endpoint whatever the current object type is.
				endPoint = buildRefString(url+SLASH_SYMBOL+SCIM2_USER_ENDPOINT, null);
				// MultiValueMap gathers values per key, so a List value contributes each element:
				// an "emails" item holding [v1, v2] becomes one key with a collection of two
				// values.
				MultiValueMap itemsMap = new MultiValueMap();
				for(Item item : accountItems){
					Object valueObject = item.getValue();
					if(valueObject instanceof List){
						List valueList = (List) valueObject;
						for(Object value : valueList){
							itemsMap.put(item.getName(), value);
						}
					}else{
						itemsMap.put(item.getName(), item.getValue());
					}
					
				}
				// The map is passed as-is to the mapper; group items are left out here and applied
				// after the id is known.
				jsonBody = prepareJSONRequest(itemsMap, "User"); 
				response = restApi.doRawPost(endPoint, jsonBody);
			}else{
				// Loads the account schema into schema and _attributes before the read, so the
				// attributes query and the later schema checks use account attributes.
				setSchemaAttributes("account");
				endPoint = buildRefString(url+SLASH_SYMBOL+SCIM2_USER_ENDPOINT+SLASH_SYMBOL+id, null);
				JSONReader scimJreader = new JSONReader(context);
				// Reads the current user so the update can see which attributes already exist
				// (PATCH) or merge onto the full resource (PUT).
				Resource resource = readResource(SLASH_SYMBOL+SCIM2_USER_ENDPOINT, id, url, restApi, scimJreader);
				Map<String,Object> iiqResource = buildROfromResource(resource,getSCIMContext());
				// May issue a GET to ServiceProviderConfig and save connector state the first time
				// it is asked.
				if(isPatchSupported()){
					if(!accountItems.isEmpty() && !Util.isEmpty(iiqResource)){
						for(Item accountItem : accountItems){
							String name = accountItem.getName();
							Item.Operation operation = accountItem.getOperation();
							// A Set on an attribute missing from the current user is turned into
							// Add, so the PATCH emits "add" rather than "replace" for a value that
							// does not exist yet.
							if(operation.equals(Item.Operation.Set)){
								if(!iiqResource.containsKey(name)){
									accountItem.setOperation(Item.Operation.Add);
								}
							}	
						}
							
						// Same endpoint as built above; the PATCH body carries only the changed
						// attributes.
						endPoint = buildRefString(url+SLASH_SYMBOL+SCIM2_USER_ENDPOINT+SLASH_SYMBOL+id, null);
						jsonBody = prepareJsonForPatch(accountItems);
						response = restApi.doRawPatch(endPoint, jsonBody);
					}
					
					// Each group value gets its own PATCH on that group's members, independent of
					// the user PATCH above.
					if(!groupItems.isEmpty()){
						modifyGroups(restApi,groupItems,url,id);
					}
					
				}else{ 
				
					if(!accountItems.isEmpty()){
						// Without PATCH the items are merged into the full current map and the
						// whole user is sent back with PUT.
						iiqResource = updateIIQResource(accountItems,iiqResource);
						jsonBody = prepareJSONRequest(iiqResource, "User");
						// String.getBytes without a charset uses the platform default encoding.
						InputStream stream = new ByteArrayInputStream(jsonBody.getBytes());
						response = restApi.doRawPut(endPoint, stream);
					}
					if(!groupItems.isEmpty()){
						// Switches schema and _attributes to the group schema so the group reads
						// inside provisionGroupViaPut request group attributes.
						setSchemaAttributes("group");
						for(Item it : groupItems){
							if(it.getValue()!=null){
								// A List value means several group ids, each updated by its own
								// read-modify-PUT.
								if(it.getValue() instanceof List){ 
									List<String> arrayList = (List<String>) it.getValue();
									for(String value : arrayList){
										provisionGroupViaPut(url,value,it.getOperation(),id,restApi,context,it);
									}
								}else{
									provisionGroupViaPut(url,it.getValue().toString(),it.getOperation(),id,restApi,context,it);
								}
							}
						}	
					}
				}
			}
			
			// The response is null when no account request was sent (a group-only update), and
			// then the result carries no object.
			if(response!=null){
				UserResource resourceResponse = prepareUserResource(restApi, context, response);
				Map<String,Object> resourceObject = buildROfromResource(resourceResponse,context);
				String nativeIdentity = resourceResponse.getId();
				// On create, group items are applied through an update keyed by the id in the
				// response, the first point at which that id is known. An update applied them above.
				if(create && !groupItems.isEmpty()){
					createOrUpdate(nativeIdentity, groupItems, false);
				}
				result.setObject(resourceObject);	
			}
		
		}catch (Exception e) {
	        if (log.isErrorEnabled()) {
	        	// The log text is assembled from message keys: a common prefix plus a create or
	        	// update suffix, the latter naming the id.
	        	String errorString = new Message(Message.Type.Error, "scim2_exception").getMessage();
	        	if(create){
	        	   errorString = errorString+new Message(Message.Type.Error, "scim2_creating_account").getMessage();
				}else{
		           errorString = errorString+new Message(Message.Type.Error, "scim2_updating_account",id).getMessage();
				}
	           log.error(errorString, e);
	        }
	        result.setStatus(Result.Status.Failed);
			// Prefers the exception itself when it has a message; otherwise the cause is added,
			// and only if there is no cause is the bare exception used.
			if(Util.isNotNullOrEmpty(e.getMessage())){
					result.add(e);
			}else if(e.getCause()!=null){
				result.add(e.getCause());	
			}else{
				result.add(e);
			}
        }finally{
	    	release(restApi);
	    }
		return result;
	}
	
	/**
	 * Turns a flat attribute map into SCIM JSON. For each key the top-level name is qualified with
	 * its extension URN and put in the include list, so "name.givenName" contributes "name" and an
	 * extension attribute "costCenter" contributes "<urn>:costCenter". The mapper then builds the
	 * resource limited to those names and JSONWriter serialises it.
	 */
	private String prepareJSONRequest(Map<String,Object> iiqResource,String resourceType){

		String jsonToFire = null;
		try{
			List<String> include = new ArrayList<String>();

			// An empty or null map is rejected; the ConnectorException is caught below and wrapped
			// in another ConnectorException.
			if (Util.isEmpty(iiqResource)) {
				throw new ConnectorException("IIQ resource object is empty, please provide a valid map to be parsed to SCIM resource.");
	        }
			
			for(String key : iiqResource.keySet()){
				String[] keyTokens = key.split("\\.");
				int tokenLength = keyTokens.length;
				if(tokenLength>1){
					include.add(getAttributeName(keyTokens[0]));
				}else{	
					include.add(getAttributeName(key));
				}	
			}		
			Mapper scimMapper = new SCIM2ConnectorMapper(getSCIMContext(),getSCIMConfiguration());
			Resource resource = scimMapper.build(iiqResource, resourceType, include, null);
			SCIM2Context scimContext = getSCIMContext();
			JSONWriter writer = new JSONWriter(scimContext);
			jsonToFire = writer.toString(resource,resourceType);
		}catch (Exception e){
			throw new ConnectorException(e);
		}
		if(_debugEnabled){
			// The logged copy has the password masked; the returned JSON is untouched.
			log.debug("JSON Prepared is : "+logResource(jsonToFire));
		}
		return jsonToFire;
	}

	/**
	 * Returns a log-safe copy with the top-level password masked. A String is parsed as JSON and
	 * returned as a JSONObject when it held a password; a Map is copied first so the caller's map
	 * keeps the real value; anything else, or unparseable text, is returned unchanged.
	 */
	private Object logResource(Object resource) {

  		if( resource instanceof String ){
			String jsonToFire = (String) resource;
			try{
				JSONObject logsJson = new JSONObject(jsonToFire);
				if(logsJson != null && logsJson.has(NEW_PASSWORD)){
					logsJson.remove(NEW_PASSWORD);
					logsJson.put(NEW_PASSWORD,"*****");
					return logsJson;
				}
				return resource;
			}catch (JSONException js){
				if(_errorEnabled){
					log.error("Error while updating Resource before logging :", js);
				}
				return  resource;
			}
		}else if(resource instanceof Map<?,?>) {
			Map<String, Object> iiqResource = (Map<String, Object>) resource;
			Map<String, Object> logsRo = new HashMap<>(iiqResource);
			if (null != logsRo && logsRo.containsKey(NEW_PASSWORD)) {
				logsRo.put(NEW_PASSWORD, "******");
			}
			return logsRo;
		}
		return resource;

	}

	/**
	 * Returns the attribute name prefixed with its extension schema URN and a colon when some
	 * extension mapping defines it, for example "<urn>:costCenter"; core attributes such as
	 * "userName" come back unchanged.
	 */
	private String getAttributeName(String attr) {
		String urn = findAttributeSchemaUrn(attr);
		StringBuilder includeThis = new StringBuilder();
		if(Util.isNotNullOrEmpty(urn))
		{
			includeThis.append(urn);
			includeThis.append(COLON_SYMBOL);
			includeThis.append(attr);
		}else
			includeThis.append(attr);
		return includeThis.toString();
	}
	
	/**
	 * Names flagged multi-valued in whatever schema the inherited field currently holds, so the
	 * answer depends on which call last set schema.
	 */
	private List getIIQMultiValuedAttributes(){
		List<Schema.Attribute> atributes = getSchema().getAttributes();
		List<String> iiqMultiAttributes = new ArrayList<String>();
		if(!Util.isEmpty(atributes)){
			for(Schema.Attribute attr : atributes){
				if(attr.isMulti()){
					iiqMultiAttributes.add(attr.getName());
				}
			}
		}
		return iiqMultiAttributes;
	}
	
	/**
	 * Applies items to a resource map in place for the PUT path. Single-valued names with fewer
	 * than three dot tokens are overwritten by Add or Set and dropped by Remove. Multi-valued
	 * names, and names of three or more tokens, are overwritten by Set, appended to by Add and
	 * filtered by Remove. Example: members ["u1","u2"] with Remove "u1" gives ["u2"]; removing
	 * "u2" as well deletes the key.
	 */
	private Map updateIIQResource(List<Item> accountItems, Map<String, Object> iiqResource) {
		if(_debugEnabled){
			log.debug("Map Before Updating : "+ logResource(iiqResource));
		}
		List<String> iiqMultiAttributes = getIIQMultiValuedAttributes();
		for(Item item : accountItems){
			Item.Operation op = item.getOperation();
			String itemName = item.getName(); 
			Object itemValue = item.getValue();
			String[] itemNameTokens = item.getName().split("\\.");
			int tokens = itemNameTokens.length;
			Object exsitingValue = iiqResource.get(itemName);
			boolean isIIQMultiValued = false;
			// groups and members count as multi-valued even when the schema does not flag them, so
			// membership edits append or remove instead of replacing.
			if(itemName.equals(GROUPS) || itemName.equals(SCIM2_MEMBERS)){
				isIIQMultiValued = true;
			}else if(iiqMultiAttributes.contains(itemName)){
					isIIQMultiValued = true;
			}
			if(!isIIQMultiValued && tokens < 3){
				
				if(op.equals(Item.Operation.Add) || op.equals(Item.Operation.Set)){
					iiqResource.put(itemName, itemValue);
				}else if(exsitingValue != null){
					iiqResource.remove(itemName);
				}
				
			}else if(op.equals(Item.Operation.Set)){
				
				iiqResource.put(itemName, itemValue);
				
			}else if(op.equals(Item.Operation.Add)){
				
				if(exsitingValue!= null){
					// When the existing value is not a List, Add leaves it as it is; only lists
					// are extended, and they are changed in place.
					if(exsitingValue instanceof List){
						List<String> tempList = (List<String>) exsitingValue;
						if(itemValue instanceof List){
							tempList.addAll( (List<String>) itemValue);
						}else if(itemValue instanceof String){
							tempList.add( (String) itemValue);
						}
					}
				}else{ 
					iiqResource.put(itemName, itemValue);
				}
				
			}else{ 
				if(exsitingValue!=null){
					List<String> tempList = null;
					if(exsitingValue instanceof List){
						tempList = (List<String>) exsitingValue;
					}else{
						// A single existing value is wrapped in a one-element list so Remove can
						// treat both shapes the same way.
						tempList = new ArrayList<String>();
						tempList.add(exsitingValue.toString());
					}
					
					if(itemValue instanceof List){
						tempList.removeAll( (List<String>) itemValue);
					}else if(itemValue instanceof String){
						tempList.remove( (String) itemValue);
					}
					// An emptied list removes the key instead of sending an empty array.
					if(tempList.isEmpty()){
						iiqResource.remove(itemName);
					}else{
						iiqResource.put(itemName, tempList);
					}
				}
			}
		}
		Collection<Object> values = iiqResource.values();
		while(values.remove(null)); 
		if(_debugEnabled){
			log.debug("Map After Updating : "+ logResource(iiqResource));
		}
		return iiqResource;
	}

	/**
	 * Reassigns the inherited schema field as well as _attributes; getIIQMultiValuedAttributes and
	 * getSchemaAttributes read the values set here.
	 */
	private void setSchemaAttributes(String objectType) {
		 schema = config.getSchema(objectType);
		_attributes = schema.getAttributeNames();
	}

	/**
	 * Parses a write response into a UserResource; the caller needs its id to apply group items
	 * after a create.
	 */
	private UserResource prepareUserResource(RestApi restApi, SCIM2Context context,
			InputStream responseStream) throws UnsupportedEncodingException, SCIMException {
		if(null == responseStream){
			throw new ConnectorException("Can not prepare SCIM Resource, inputStream is null.");
	    }
		JSONReader jreader = new JSONReader(context);
		UserResource resource = new UserResource();
		jreader.fromInputStream(responseStream, resource);
		return resource;
	}

	/**
	 * Sends the new password as a single Set item through the update path, so it goes as PATCH
	 * "replace" or inside a full PUT. The current password, expiration and options are not used.
	 */
	@Override
	public Result setPassword(String id, String newPassword,
			String currentPassword, Date expiration, Map<String, Object> options) throws ConnectorException {

		Result result = null;
		try{
			List<Item> items = new ArrayList<Item>();
			Item it = new Item(ATTR_PASSWORD,Item.Operation.Set,newPassword);
			items.add(it);
			// createOrUpdate catches its own exceptions, so a failed request comes back as a
			// Failed result rather than reaching the catch below.
			result = createOrUpdate(id, items,false);
			return result;
		}catch(Exception e){
			if(_errorEnabled){
	           log.error("Error while setting new password."+id, e);
        	}
			throw new ConnectorException(e.getMessage(),e);
		}
		
	}


	/**
	 * Every value of every groups item is taken as a group id; a List value issues one PATCH per
	 * group, and a null value is skipped.
	 */
	private void modifyGroups(RestApi restApi, List<Item> groupItems,String url, String id) throws Exception{
		
		for(Item items : groupItems){
			if(items.getValue()!=null){
				if(items.getValue() instanceof List){ 
					List<String> arrayList = (List<String>) items.getValue();
					for(String value : arrayList){
						provisionGroupViaPatch(url, items, value, id, restApi);
					}
				}else{
					provisionGroupViaPatch(url, items, items.getValue().toString(), id, restApi);
				}
			}
		}	
	}
	
	/**
	 * Sends a PATCH to one group carrying a groups item whose value is the user id;
	 * prepareJsonForPatch turns that into an operation on the "members" path, for example add with
	 * value [{"value":"<user id>"}]. A failure is recorded on the item's result and null is
	 * returned, so the remaining groups are still processed.
	 */
	private InputStream provisionGroupViaPatch(String url, Item items, String groupId, String id, RestApi restApi) throws Exception {
		
		String jsonBody = null;
		String endPoint = null;
		InputStream response = null;
		try{
			endPoint = buildRefString(url + SLASH_SYMBOL + SCIM2_GROUP_ENDPOINT + SLASH_SYMBOL + groupId, null);
			Item memberItem = new Item(GROUPS,items.getOperation(), id);
			List<Item> memberItems = new ArrayList<Item>();
			memberItems.add(memberItem);
			jsonBody = prepareJsonForPatch(memberItems);
			response = restApi.doRawPatch(endPoint, jsonBody); 
		}catch(Exception ex){
			Result res = new Result();
			if(log.isErrorEnabled()){
				log.error("Error while updating the group: "+items.getValue(), ex);
			}
			res.setStatus(Result.Status.Failed);
			res.add(ex);
			items.setResult(res);
		}

		return response;
	}
	
	/**
	 * Adds or removes one member by reading the whole group, applying a members item through
	 * updateIIQResource and PUTting the group back. Example: removing u1 from members [u1,u2]
	 * sends the group with members [u2]. Failures are stored on the item's result rather than
	 * thrown.
	 */
	private InputStream provisionGroupViaPut(String url,String groupId, Item.Operation operation, String memberId, RestApi restApi, SCIM2Context context, Item items) throws Exception {

		InputStream response = null;
		try{
			JSONReader scimJreader = new JSONReader(context);
			String endPoint = buildRefString(url+SLASH_SYMBOL+SCIM2_GROUP_ENDPOINT+SLASH_SYMBOL+groupId, null);
			Resource resourseGrp = readResource(SLASH_SYMBOL+SCIM2_GROUP_ENDPOINT, groupId, url, restApi, scimJreader);
			List<Item> userItems = new ArrayList<Item>();
			userItems.add(new Item(SCIM2_MEMBERS,operation,memberId));
			Map<String,Object> iiqResource = buildROfromResource(resourseGrp,getSCIMContext());
			iiqResource = updateIIQResource(userItems,iiqResource);
			String jsonBody = prepareJSONRequest(iiqResource, "Group");
			InputStream stream = new ByteArrayInputStream(jsonBody.getBytes());
			response = restApi.doRawPut(endPoint, stream);
		}catch(Exception ex){
			Result res = new Result();
			if(log.isErrorEnabled()){
				log.error("Error while updating the group: "+groupId, ex);
			}
			res.setStatus(Result.Status.Failed);
			res.add(ex);
			items.setResult(res);
		}
		return response;
	}
	
	/**
	 * Starts from the mapping list already stored in config, then adds the core schema mapping and
	 * each extension mapping whose URN is not yet present, so repeated calls do not duplicate
	 * entries. The combined list is kept in _schemaPropertyMappingList and returned; with
	 * isDiscoverSchema the builders also add attributes to the given schema.
	 */
	private List<SchemaPropertyMapping> getSchemaPropertyMapping(boolean isDiscoverSchema,Schema schema) {
		try {
			_schemaPropertyMappingList = (List<SchemaPropertyMapping>) config.getAttribute(SCHEMA_PROPERTY_MAPPING);
			if (_schemaPropertyMappingList == null) {
				_schemaPropertyMappingList = new ArrayList<SchemaPropertyMapping>();
			}
			SchemaPropertyMapping coreSchema = createCoreSchemaPropertyMapping(
					getResourceTypeCoreSchema(mapObjectTypeToSCIMResource()),
					getSCIMContext(),schema,isDiscoverSchema);
			
				if(coreSchema != null && !checkForExistingMapping(coreSchema.getUrn())){
					_schemaPropertyMappingList.add(coreSchema);
				}
		
			
			List<SchemaPropertyMapping> extendedSchemaList = createExtendedSchemaPropertyMapping(
					getResourceTypeExtendedSchemaList(mapObjectTypeToSCIMResource()),
					getSCIMContext(),schema,isDiscoverSchema);
		
			if (!Util.isEmpty(extendedSchemaList)) {
				for (SchemaPropertyMapping extendedSchemaMapping : extendedSchemaList) {
					if(!checkForExistingMapping(extendedSchemaMapping.getUrn())){
						_schemaPropertyMappingList.add(extendedSchemaMapping);
					}
				}
			}
		} catch (Exception sc) {

			throw new ConnectorException(sc);
		}

		return _schemaPropertyMappingList;
	}
	
	/**
	 * True when a stored mapping has a non-empty URN equal to the candidate; null entries are
	 * skipped.
	 */
	private boolean checkForExistingMapping(String newMappingUrn){
		if(!Util.isEmpty(_schemaPropertyMappingList)){
			for (SchemaPropertyMapping existingMapping : _schemaPropertyMappingList) {
				if(existingMapping != null){
					String urn = existingMapping.getUrn();
					if(Util.isNotNullOrEmpty(urn) && urn.equals(newMappingUrn)){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Maps the object type to the SCIM resource type name; types other than the four listed give
	 * null.
	 */
	private String mapObjectTypeToSCIMResource(){

		if("account".equals(getObjectType())){
			return "User";
		}else if("group".equals(getObjectType())){
			return "Group";
		}else if(getObjectType().equals(ENTITLEMENTS)){
			return "Entitlement";
		}else if(getObjectType().equals(ROLES)){
			return "Role";
		}

		return null;
	}
	
	/**
	 * Inverse of mapObjectTypeToSCIMResource; unknown names give null, which formatRO then passes
	 * to config.getSchema.
	 */
	private String getObjectTypeFromSCIMResource(String resourceType){

		String iiqObjectType = null;
		switch(resourceType) {
		case "User":
			iiqObjectType = "account";
			break;
		case "Group":
			iiqObjectType =  "group";
			break;
		case "Entitlement":
			iiqObjectType =  ENTITLEMENTS;
			break;
		case "Role":
			iiqObjectType =  ROLES;
			break;
		default:
			iiqObjectType = null;
			break;

		}
		if(log.isDebugEnabled()){
			log.debug("Object type being read : "+iiqObjectType);
		}
		return iiqObjectType;
	}
	
	/**
	 * Builds a fresh schema that keeps only the configured identity attribute, fails when the
	 * context has no resource type for the object type, and fills attributes as a side effect of
	 * building the property mappings.
	 */
	@Override
	public Schema discoverSchema() {

		Schema discoveredSchema = new Schema();
		 schema = config.getSchema(getObjectType());
		discoveredSchema.setIdentityAttribute(schema.getIdentityAttribute());
		try {
			discoveredSchema.setObjectType(getObjectType());
			discoveredSchema.setNativeObjectType(mapObjectTypeToSCIMResource());
			SCIM2Context scimContext = getSCIMContext();
			ResourceType resourceType = scimContext
					.getResourceType(mapObjectTypeToSCIMResource());

			if (resourceType == null) {
				throw new ConnectorException(new Message(Message.Type.Error,
						"err_scim_resource_doesnt_exist").toString()
						+ " : " + mapObjectTypeToSCIMResource());
			}
			
			// The returned mappings are not used here; the call is made for the schema attributes
			// it adds to discoveredSchema.
			getSchemaPropertyMapping(true, discoveredSchema);
			if (_debugEnabled) {
				List<Schema.Attribute> schemaAttributes = discoveredSchema.getAttributes();
				if (!Util.isEmpty(schemaAttributes)) {
					log.debug("Schema Attributes : ");
					for (Schema.Attribute schemaAttr : schemaAttributes) {
						log.debug("Attribute : " + schemaAttr.getName());
					}
				}
			}
			return discoveredSchema;
		} catch (Exception e) {
			if (_errorEnabled) {
				log.error(new Message(Message.Type.Error,
						"err_scim_discover_schema").toString(), e);
			}
			throw new ConnectorException(e);
		}
	}
	
	/**
	 * Builds the mapping for the resource type's core schema. entitlements, roles, groups and
	 * members get the default setter, the multi-valued getter and child mappings, and a
	 * multi-valued schema attribute is added whether or not schema is being discovered. Other
	 * multi-valued attributes and single-valued ones go to their own builders, which add schema
	 * attributes only when discovering. An empty core schema URN gives null.
	 */
	private SchemaPropertyMapping createCoreSchemaPropertyMapping(String coreSchema,
			SCIM2Context scimContext, Schema newSchema, boolean isDiscoverSchema)
			throws Exception {

		SchemaPropertyMapping schemaPropertyMapping = null;
		if (Util.isNotNullOrEmpty(coreSchema)) {
			schemaPropertyMapping = new SchemaPropertyMapping();
			branobex.scim.common.Schema scimSchema = scimContext
					.getSchema(coreSchema);

			if (scimSchema != null) {
				schemaPropertyMapping.setUrn(coreSchema);
				List<SchemaAttribute> scimSchemaAttributes = scimSchema
						.getAttributes();
				if (!Util.isEmpty(scimSchemaAttributes)) {
					List<AttributeMapping> schemaAttributeMappingList = new ArrayList<AttributeMapping>();
					for (SchemaAttribute scimAttribute : scimSchemaAttributes) {

						AttributePropertyMapping attributePropertyMapping = new AttributePropertyMapping();
						attributePropertyMapping.setName(scimAttribute
								.getName());

						if (scimAttribute.getName().equals(ENTITLEMENTS)|| scimAttribute
								.getName().equals(ROLES) || scimAttribute
								.getName().equals(GROUPS) || scimAttribute
								.getName().equals(SCIM2_MEMBERS)) {
							attributePropertyMapping
							.setSetter(SCIM2_DEFAULT_PROPERTY_SETTER);
							attributePropertyMapping
							.setGetter(SCIM2_MULTIVALUED_PROPERTY_GETTER);
							attributePropertyMapping.setProperty(
									scimAttribute.getName());
							createChildAttributesMapping(scimAttribute,
									attributePropertyMapping);
							createSchemaAttribute(scimAttribute.getName(),
									true, getSchemaType(scimAttribute.getType()),
									getObjectType(), newSchema,
									scimAttribute.getDescription());
						} else if (scimAttribute.isMultiValued()) {

							getMultivaluedAttributePropertyMapping(
									scimAttribute, attributePropertyMapping,
									newSchema, isDiscoverSchema);
						} else {

							getNonMultiValuedAttributePropertyMapping(
									scimAttribute, attributePropertyMapping,
									newSchema, isDiscoverSchema);
						}

						schemaAttributeMappingList.add(attributePropertyMapping);
					}
					schemaPropertyMapping
					.addAttributePropertyMappings(schemaAttributeMappingList);
				}
			}
		}
		return schemaPropertyMapping;
	}
	
	/**
	 * One child mapping per sub-attribute, with name and property both set to the sub-attribute
	 * name and no setter or getter; an empty sub-attribute list yields an empty child list.
	 */
	private void createChildAttributesMapping(SchemaAttribute scimAttribute,
			AttributeMapping attrMapping) {

		List<SchemaAttribute> childAttributes = scimAttribute.getSubAttributes();
		List<AttributeMapping> childAttributeMappingList = new ArrayList<AttributeMapping>();
		for (SchemaAttribute subAttribute : childAttributes) {

			AttributeMapping childAttributePropertyMapping = new AttributePropertyMapping();
				childAttributePropertyMapping.setName(subAttribute.getName());
				childAttributePropertyMapping.setProperty(subAttribute.getName());
			childAttributeMappingList.add(childAttributePropertyMapping);

		}
		attrMapping.setChildAttributeMappingList(childAttributeMappingList);

	}
	
	/**
	 * Builds one mapping per extension schema known to the context, skipping id and externalId.
	 * Every attribute gets the extended setter; the getter is the default one when there are no
	 * children, the extended one for multi-valued complex attributes and the extended complex one
	 * for single complex attributes. Schema attributes are added only when discovering.
	 */
	private List<SchemaPropertyMapping> createExtendedSchemaPropertyMapping(
			List<String> resourceSchemaList, SCIM2Context scimContext,
			Schema newSchema, boolean isDiscoverSchema) throws Exception {

		List<SchemaPropertyMapping> schemaPropertyMappingList = new ArrayList<SchemaPropertyMapping>();
		for (String schema : resourceSchemaList) {
			branobex.scim.common.Schema scimSchema = scimContext
					.getSchema(schema);
			if (scimSchema != null) {
				SchemaPropertyMapping schemaPropertyMapping = new SchemaPropertyMapping();
				schemaPropertyMapping.setUrn(schema);
				List<SchemaAttribute> scimSchemaAttributes = scimSchema
						.getAttributes();
				if (!Util.isEmpty(scimSchemaAttributes)) {
					List<AttributeMapping> schemaAttributeMappingList = 
							new ArrayList<AttributeMapping>();
					for (SchemaAttribute scimAttribute : scimSchemaAttributes) {
						String attrName = scimAttribute.getName();
						if(!(attrName.equals(ATTR_ID) || attrName.equals(ATTR_EXTERNAL_ID))){
							AttributePropertyMapping attributePropertyMapping = 
									new AttributePropertyMapping();
							attributePropertyMapping.setName(scimAttribute
									.getName());
							attributePropertyMapping.setProperty(scimAttribute
									.getName());
							attributePropertyMapping
							.setSetter(SCIM2_EXTENDED_PROPERTY_SETTER);
							createChildAttributesMapping(scimAttribute,
									attributePropertyMapping);
							if (Util.isEmpty(attributePropertyMapping
									.getChildAttributeMappingList())) {
								attributePropertyMapping
								.setGetter(SCIM2_DEFAULT_PROPERTY_GETTER);
							} else if (scimAttribute.isMultiValued()) {
								attributePropertyMapping
								.setGetter(SCIM2_EXTENDED_PROPERTY_GETTER);
							} else {

								attributePropertyMapping
								.setGetter(SCIM2_EXTENDED_COMPLEX_PROPERTY_GETTER);
							}
							if (isDiscoverSchema) {
								createSchemaAttribute(
										scimAttribute.getName(),
										scimAttribute.isMultiValued(),
										getSchemaType(scimAttribute.getType()),
										getObjectType(), newSchema,
										scimAttribute.getDescription());
							}
							schemaAttributeMappingList
							.add(attributePropertyMapping);
						}
					}
					schemaPropertyMapping
					.addAttributePropertyMappings(schemaAttributeMappingList);
				}
				schemaPropertyMappingList.add(schemaPropertyMapping);
			}
		}
		return schemaPropertyMappingList;
	}
	
	/**
	 * Records the canonical values of the "type" sub-attribute and whether a "primary"
	 * sub-attribute exists; both decide the flattened names that
	 * createSchemaAttributeForMultivalued creates.
	 */
	private void getMultivaluedAttributePropertyMapping(
			SchemaAttribute scimAttribute,
			AttributePropertyMapping attributePropertyMapping,
			Schema schema, boolean discoverSchema) {

		boolean isPrimaryAttribute = false;
		attributePropertyMapping.setSetter(SCIM2_MULTIVALUED_PROPERTY_SETTER);
		attributePropertyMapping.setGetter(SCIM2_MULTIVALUED_PROPERTY_GETTER);
		List<SchemaAttribute> subAttributesList = scimAttribute.getSubAttributes();
		if (!Util.isEmpty(subAttributesList)) {
			List<AttributeMapping> childAttributeMappingList = 
					new ArrayList<AttributeMapping>();
			List<String> canonicalTypes = null;
			for (SchemaAttribute subAttribute : subAttributesList) {
				if (subAttribute.getName().equals(SUB_ATTR_TYPE)) {
					canonicalTypes = subAttribute.getCanonicalValues();
				}
				if (subAttribute.getName().equals(SUB_ATTR_PRIMARY)) {
					isPrimaryAttribute = true;
				}

				AttributePropertyMapping childAttributePropertyMapping = 
						new AttributePropertyMapping();
				childAttributePropertyMapping.setName(subAttribute.getName());
				childAttributePropertyMapping.setProperty(subAttribute.getName());
				childAttributeMappingList.add(childAttributePropertyMapping);
			}

			createSchemaAttributeForMultivalued(canonicalTypes, isPrimaryAttribute,
					scimAttribute, schema, discoverSchema);
			attributePropertyMapping
			.setChildAttributeMappingList(childAttributeMappingList);
		}
	}

	/**
	 * A complex attribute gets one child mapping per sub-attribute with a dotted property, for
	 * example "name.givenName", and one schema attribute per child; a simple attribute gets a
	 * single mapping and schema attribute under its own name.
	 */
	private void getNonMultiValuedAttributePropertyMapping(
			SchemaAttribute scimAttribute,
			AttributePropertyMapping attributePropertyMapping, 
			Schema schema, boolean discoverSchema) {
		
		List<SchemaAttribute> subAttributesList = scimAttribute.getSubAttributes();
		if (!Util.isEmpty(subAttributesList)) {
			List<AttributeMapping> childAttributeMappingList = new ArrayList<AttributeMapping>();
			for (SchemaAttribute subAttribute : subAttributesList) {
				AttributeMapping childAttributePropertyMapping = new AttributePropertyMapping();
				String childAttributeProperty = scimAttribute.getName() + "."+ subAttribute.getName();
				childAttributePropertyMapping.setName(subAttribute.getName());
				childAttributePropertyMapping
				.setSetter(SCIM2_DEFAULT_PROPERTY_SETTER);
				childAttributePropertyMapping
				.setGetter(SCIM2_DEFAULT_PROPERTY_GETTER);
				childAttributePropertyMapping.setProperty(childAttributeProperty);
				childAttributeMappingList.add(childAttributePropertyMapping);
				if (discoverSchema) {
					createSchemaAttribute(
							childAttributeProperty,
							false,
							getSchemaType(subAttribute.getType()),
							getObjectType(), schema, scimAttribute.getDescription());
				}
				
			}
			attributePropertyMapping
			.setChildAttributeMappingList(childAttributeMappingList);
			
		} else {

			if (discoverSchema) {
				createSchemaAttribute(scimAttribute.getName(), false,
						getSchemaType(scimAttribute.getType()), getObjectType(), schema, scimAttribute.getDescription());
			}

			attributePropertyMapping
			.setSetter(SCIM2_DEFAULT_PROPERTY_SETTER);
			attributePropertyMapping
			.setGetter(SCIM2_DEFAULT_PROPERTY_GETTER);
			attributePropertyMapping.setProperty(scimAttribute.getName());
		}
	}
	
	/**
	 * Flattens a multi-valued attribute into single-valued string names. With canonical types and
	 * a primary flag, "emails" with sub-attribute "value" and types [work, home] gives
	 * emails.work.primary.value, emails.work.secondary.value, emails.home.primary.value and
	 * emails.home.secondary.value. Without the primary flag it gives emails.work.value; without
	 * canonical types, emails.value and so on for every sub-attribute.
	 * prepareMultiValuedAttributeForSet and prepareMultiValuedAttributeForAdd parse these same
	 * token layouts.
	 */
	private void createSchemaAttributeForMultivalued(List<String> canonicalTypes,
			boolean isPrimaryAttribute, SchemaAttribute scimAttribute,
			Schema schema, boolean discoverSchema) {

		List<SchemaAttribute> subAttributesList = scimAttribute.getSubAttributes();
		if (!Util.isEmpty(subAttributesList)) {
			if (!Util.isEmpty(canonicalTypes)) {
				for (String type : canonicalTypes) {
					if (isPrimaryAttribute) {
						for (SchemaAttribute subAttribute : subAttributesList) {
							if (!(subAttribute.getName().equals(SUB_ATTR_TYPE) || subAttribute
									.getName().equals(SUB_ATTR_PRIMARY))) {
								String primaryAttrName = scimAttribute.getName()
										+ "." + type + "." + SUB_ATTR_PRIMARY + "."
										+ subAttribute.getName();
								String secondaryAttrName = scimAttribute.getName()
										+ "." + type + "." + SUB_ATTR_SECONDARY
										+ "." + subAttribute.getName();

								if (discoverSchema) {
									createSchemaAttribute(primaryAttrName, false,
											getSchemaType(SchemaAttribute.Type.STRING),
											getObjectType(), schema, scimAttribute.getDescription());
									createSchemaAttribute(secondaryAttrName, false,
											getSchemaType(SchemaAttribute.Type.STRING),
											getObjectType(), schema, scimAttribute.getDescription());
								}
							}
						}

					} else {
						for (SchemaAttribute subAttribute : subAttributesList) {
							if (!subAttribute.getName().equals(SUB_ATTR_TYPE)) {
								String attrName = scimAttribute.getName() + "."
										+ type + "." + subAttribute.getName();
								if (discoverSchema) {
									createSchemaAttribute(
											attrName,
											false,
											getSchemaType(SchemaAttribute.Type.STRING),
											getObjectType(), schema, scimAttribute.getDescription());
								}
							}
						}
					}
				}
			} else {
				for (SchemaAttribute subAttribute : subAttributesList) {
					String attrName = scimAttribute.getName() + "."
							+ subAttribute.getName();
					if (discoverSchema) {
						createSchemaAttribute(attrName, false,
								getSchemaType(scimAttribute.getType()),
								getObjectType(), schema, scimAttribute.getDescription());
					}
				}
			}
		}
	}
	
	/**
	 * Adds a schema attribute unless it is "password" or the name is already in the schema.
	 * entitlements and roles become managed entitlements of their own object type, and groups
	 * become managed entitlements of type "group".
	 */
	private void createSchemaAttribute(String attrName, boolean isMultiValued,
			Schema.Type attrType, String objectType, Schema schema, String attrDescription) {

		if(!attrName.equals(ATTR_PASSWORD)){
			Schema.Attribute schemaAttr = new Schema.Attribute();
			schemaAttr.setName(attrName);
			schemaAttr.setMulti(isMultiValued);
			schemaAttr.setType(attrType);
			schemaAttr.setObjectType(objectType);
			if (attrName.equals(ENTITLEMENTS) || attrName.equals(ROLES)) {
				schemaAttr.setSchemaObjectType(attrName);
				schemaAttr.setEntitlement(true);
				schemaAttr.setManaged(true);
			}
			if (attrName.equals(GROUPS)) {
				schemaAttr.setSchemaObjectType("group");
				schemaAttr.setEntitlement(true);
				schemaAttr.setManaged(true);
			}
			if(Util.isNotNullOrEmpty(attrDescription)){
				schemaAttr.setDescription(attrDescription);
			}
			List<String> existingSchemaAttributes = schema.getAttributeNames();

			// Together with the next branch this adds the attribute when the schema is empty or
			// lacks the name, and skips duplicates.
			if (!Util.isEmpty(existingSchemaAttributes) && !existingSchemaAttributes
					.contains(attrName)) {
				schema.addAttribute(schemaAttr);
				if(_debugEnabled){
					log.debug("Created schema attribute " + attrName);
				}
			} else if (Util.isEmpty(existingSchemaAttributes)) {
				schema.addAttribute(schemaAttr);
				if(_debugEnabled){
					log.debug("Created schema attribute " + attrName);
				}
			}
		}
	}
	
	/**
	 * Lists the extension schema URNs of a resource type; any failure, including an unknown
	 * resource type, is logged and rethrown as ConnectorException.
	 */
	private List<String> getSchemaExtensionList(String resourceType)
			throws IOException, SCIMException {

		List<String> values = new ArrayList<String>();
		SCIM2Context scimContext = null;
		try {
			scimContext = getSCIMContext();
			ResourceType resource = scimContext.getResourceType(resourceType);
			List<ResourceType.SchemaExtension> schemaExtensionsList = resource.getSchemaExtensions();
			if (!Util.isEmpty(schemaExtensionsList))
				for (ResourceType.SchemaExtension schema : schemaExtensionsList) {
						values.add(schema.getSchema());
				}
		return values;
			
		} catch (Exception e) {
			if (log.isErrorEnabled()) {
				log.error("Error while fetching schema extension for resource "
						+ resourceType, e);
			}
			throw new ConnectorException(e.getMessage(), e);
		}
	}
	
	/**
	 * Converts SCIM types to schema types: complex, binary and reference become strings, and
	 * decimal becomes INT like integer.
	 */
	private Schema.Type getSchemaType(SchemaAttribute.Type type) {

		Schema.Type schemaType = null;
		switch (type) {
		case BOOLEAN:
			schemaType = Schema.Type.BOOLEAN;
			break;
		case STRING:
		case BINARY:
		case REFERENCE:
		case COMPLEX:
			schemaType = Schema.Type.STRING;
			break;
		case DATE_TIME:
			schemaType = Schema.Type.DATETIME;
			break;
		case DECIMAL:
			schemaType = Schema.Type.INT;
			break;
		case INTEGER:
			schemaType = Schema.Type.INT;
			break;
		default:
			throw new ConnectorException("Unknown type: " + type);
		}
		return schemaType;
	}
    
	/**
	 * Builds a new client on every call, so each caller must release it. Basic auth requires user
	 * and password and passes them trimmed to the RestApi; any other auth type passes no
	 * credentials and relies on the bearer header.
	 */
	private RestApi getRestService(String contextURL) throws Exception{
		String authorizationType = getString(SCIM2_AUTH_TYPE);
		RestApi restApi = null;
		String _url = getRequiredString(SCIM2_URL);
		if(log.isDebugEnabled()){
			log.debug("SCIM 2.0 URL used is "+ _url);
		}
		if((authorizationType.equalsIgnoreCase(SCIM2_AUTH_TYPE_BASIC))){
			String _name = getRequiredString(SCIM2_USER);
			String _password = getRequiredString(SCIM2_PASSWORD);
			restApi = new RestApi(
					new URI(_url),
					_name.trim(),
					_password.trim(),
					SCIM_VERSION,
					contextURL,
					createScimHeaders(_name, _password, null)
			);
		}else{
			restApi = new RestApi(
					new URI(_url),
					null,
					null,
					SCIM_VERSION,
					contextURL,
					createScimHeaders(null, null, getRequiredString(SCIM2_OAUTH_TOKEN))
			);
		}
		return restApi;
	}
	
	
	/**
	 * Joins a base and an identifier with a slash, for example ("<base>/Users", "42") gives
	 * "<base>/Users/42". A null or empty identifier returns the base alone, and an empty result
	 * throws ConnectorException.
	 */
	private String buildRefString(String refObject, String nativeIdentifier) {

        String _ref = null;       
        if (Util.isNotNullOrEmpty(refObject) && Util.isNotNullOrEmpty(nativeIdentifier)) {
            _ref = refObject + SLASH_SYMBOL + nativeIdentifier;
        }else if(Util.isNullOrEmpty(nativeIdentifier)){
        	_ref = refObject;
        }
        if (Util.isNullOrEmpty(_ref)) {
            throw new ConnectorException("Unable to construct _ref object for get/update/delete operations");
        }
        return _ref;

	}
	
    /**
     * Every client sends a JSON Content-Type header plus one Authorization header. For Basic,
     * Apache BasicScheme encodes the credentials against a throwaway HttpGet; otherwise the header
     * is "Bearer " followed by the token.
     */
    private List<Header> createScimHeaders(String username, String password,String bearerToken) throws AuthenticationException {

        List<Header> headerList = new ArrayList<Header>();
        headerList.add(new BasicHeader(SCIM2_CONTENT_TYPE_KEY, SCIM2_CONTENT_TYPE_VALUE));
		String authorizationType = getRequiredString(SCIM2_AUTH_TYPE);
		if((authorizationType.equalsIgnoreCase(SCIM2_AUTH_TYPE_BASIC))){
			UsernamePasswordCredentials credentials = new UsernamePasswordCredentials(username, password);
			HttpGet httpGet = new HttpGet();
			BasicScheme basicScheme = new BasicScheme();
			Header auth = basicScheme.authenticate(credentials,httpGet,null);
	        headerList.add(auth);
		}else{
			headerList.add(new BasicHeader(SCIM2_AUTHORIZATION_KEY, "Bearer "+bearerToken));
		}
		return headerList;
    }
    
	/**
	 * Built once per connector instance from its own client; later calls reuse the cached context
	 * and its resource types and schemas.
	 */
	private SCIM2Context getSCIMContext() throws Exception {

		if (_scim2Context == null) {
			RestApi scimRestApi = getRestService(SCIM2_CONTEXT_URL);
			_scim2Context = new SCIM2Context(scimRestApi);
		}
		return _scim2Context;
	}
	
	/**
	 * Built once from the connector config and reused; the mapper and findAttributeSchemaUrn both
	 * read extension mappings from it.
	 */
	private SCIM2ClientMappingConfiguration getSCIMConfiguration()
			throws Exception {

		if (_mappingConfig == null) {
			_mappingConfig = new SCIM2ClientMappingConfiguration(getConfig());
		}
		return _mappingConfig;
	}

	/**
	 * A stored usePatch value decides directly, where only the string "true" means PATCH. When
	 * nothing is stored, ServiceProviderConfig is fetched, its patch flag is saved as connector
	 * state and returned, and a failed fetch throws ConnectorException instead of falling back to
	 * PUT.
	 */
	private boolean isPatchSupported() {
		RestApi restApi = null;
		ServiceProviderConfig resource = new ServiceProviderConfig();
		InputStream streamResponse = null;
		String ref = null;
		String usePatch = getString(USE_PATCH_OPERATION);
		if (usePatch == null) {
			try {

				restApi = getRestService(SCIM2_CONTEXT_URL);
				SCIM2Context scimContext = getSCIMContext();
				JSONReader scimJreader = new JSONReader(scimContext);
				String url = restApi.buildWsapiUrl();
				ref = buildRefString(url + SLASH_SYMBOL
						+ SCIM2_ENDPOINT_FOR_ALLOWED_OPERATIONS, null);
				streamResponse = restApi.doRawGet(ref);
				if (streamResponse != null) {
					scimJreader.fromInputStream(streamResponse, resource);
				}
				boolean value = resource.isPatchSupported();
				setConnectorState(USE_PATCH_OPERATION, value);
				saveConnectorState();
				return value;
			} catch (Exception e) {
				if (log.isErrorEnabled()) {
					log.error("Unable to get response for URL " + ref, e);
				}
				throw new ConnectorException(e.getMessage(), e);
			} finally {
				release(restApi);
			}
		} else {
			if (usePatch.equals("true")) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * @see Connector#read(String)
	 */
	@Override
	public Map<String, Object> read(String id) throws ConnectorException,ObjectNotFoundException, UnsupportedOperationException {

	
		// Fetches one object from the endpoint of the current object type and maps it. Setup
		// failures release the client and are wrapped; a 404 in the message becomes
		// ObjectNotFoundException. The result is null when the base URL comes back empty.
		Resource resource = new Resource();
		RestApi scimRestApi = null;
		Map<String,Object> resourceMap = null;
		SCIM2Context scimContext = null;
		JSONReader scimJreader = null;
		try{
			scimRestApi = getRestService(SCIM2_CONTEXT_URL);
			scimContext = getSCIMContext();
			scimJreader = new JSONReader(scimContext);
		}catch(Exception e){
			release(scimRestApi);
			throw new ConnectorException(e.getMessage(), e);
		}
		try {
				String wsapiUrl = scimRestApi.buildWsapiUrl();
				 // Loads the schema for this object type so that the attributes query in
				 // getReadUrl and the filtering in formatRO use its attribute names.
				 schema = config.getSchema(getObjectType());
				_attributes = schema.getAttributeNames();
				if(Util.isNotNullOrEmpty(wsapiUrl)){
					resource = readResource(SLASH_SYMBOL+mapObjectTypeToSCIMEndpoint(), id, wsapiUrl, scimRestApi, scimJreader);
					if(resource!= null){
						resourceMap = buildROfromResource(resource,scimContext);
						if (_debugEnabled) {
							log.debug(getObjectType()+" Map after getObject : " + resourceMap);
						}
					}
				}
				return resourceMap;
		}catch(Exception e){
			String errorMessage = e.getMessage();
			if(Util.isNotNullOrEmpty(errorMessage) && errorMessage.contains(ERROR_CODE_404)){
				throw new ObjectNotFoundException(id);
			}
			throw new ConnectorException(e.getMessage(), e);
		}finally{
			release(scimRestApi);
		}
	}
	
	/**
	 * Builds {"schemas":[PATCH_URI],"Operations":[...]} from items. Multi-valued schema attributes
	 * other than groups go through prepareEntitlements, and dotted names with three or more tokens
	 * through the typed multi-valued builders. Other names become simple path operations, and a
	 * groups item becomes an operation on "members". The map shares one operation, and its value
	 * array, among items with the same attribute and operation.
	 */
	private String prepareJsonForPatch(List<Item> items) throws JSONException {
		
		JSONObject finalJson = new JSONObject();
		JSONArray schemaArray = new JSONArray();
		schemaArray.put(PATCH_URI);
		finalJson.put(SCHEMAS, schemaArray);
		JSONArray operationArray = new JSONArray();
		Map<String,JSONArray> mapAttributeByOpToMultiValuedObject = new HashMap<String,JSONArray>();
		String jsonBody = null;

		List<String> iiqMultiAttributes = getIIQMultiValuedAttributes();
		for (Item item : items) {
			String itemName = item.getName();
			String[] itemNameTokens = itemName.split("\\.");
			boolean isEntitlement = false;
			Item.Operation iiqOp = item.getOperation();
			String scimOp = getScimPatchOperation(iiqOp);
			if(iiqMultiAttributes.contains(itemName) && !itemName.equals(GROUPS)){
				isEntitlement = true;
			}else if(itemName.equals(GROUPS)){
				// A groups item yields a single operation on "members" whose value is [{"value":
				// item value}]; the JSON object is put in the array before its value is set, which
				// works because the array holds the same object.
				JSONArray valueObject = new JSONArray();
				JSONObject operationJson = new JSONObject();
				operationJson.put(OP,scimOp);
				operationJson.put(PATH,SCIM2_MEMBERS);	
				operationArray.put(operationJson);
				JSONObject innerValue = new JSONObject();
				innerValue.put(VALUE,item.getValue());
				valueObject.put(innerValue);
				operationJson.put(VALUE,valueObject);
				// break ends the loop, so no operations are built for items that come after a
				// groups item in the list.
				break;
			}
			if (isEntitlement || itemNameTokens.length > 2) {
				if (!isEntitlement) {
					if (scimOp.equals(ADD)) {
						prepareMultiValuedAttributeForAdd(scimOp,itemNameTokens,
										item,mapAttributeByOpToMultiValuedObject,operationArray);
					} else {
						prepareMultiValuedAttributeForSet(
								scimOp,itemNameTokens, item,operationArray);
					}
				} else {
					prepareEntitlements(
							scimOp,itemNameTokens, item,mapAttributeByOpToMultiValuedObject,operationArray);
				}
			} else {
				prepareSimpleOrComplexAttribute(scimOp,
						itemNameTokens, item,operationArray);
			}
		}
		finalJson.put(OPERATIONS, operationArray);
		jsonBody = finalJson.toString();
		// Masks values whose path is "password" or ends with ":password" in a reparsed copy; the
		// body returned for sending is unchanged.
		if(log.isDebugEnabled()){
			JSONObject logsJson = new JSONObject(jsonBody);
			JSONArray logsOps = logsJson.getJSONArray(OPERATIONS);
			for(int i = 0; i < logsOps.length(); i++){
				JSONObject logsOp = logsOps.getJSONObject(i);
				String logsPath = logsOp.optString(PATH);
				if((NEW_PASSWORD.equals(logsPath) || logsPath.endsWith(COLON_SYMBOL+NEW_PASSWORD)) && logsOp.has(VALUE)){
					logsOp.put(VALUE, "*****");
				}
			}
			log.debug("Update Account JSON using PATCH : "+logsJson);
		}
		return jsonBody;
	}
	
	
	/**
	 * For add or replace, values are merged into one operation per attribute and operation through
	 * the key "<name>#<op>": roles add "r1" then roles add [r2, r3] gives one operation with value
	 * [{"value":"r1"},{"value":"r2"},{"value":"r3"}]. For remove, each value gets its own filtered
	 * operation.
	 */
	private void prepareEntitlements(String scimOp, String[] itemNameTokens, 
			Item item,	Map<String, JSONArray> mapAttributeByOpToMultiValuedObject, JSONArray operationArray) throws JSONException {
		
		String attrName = getAttributeName(itemNameTokens[0]);
		if(scimOp.equals(ADD) || scimOp.equals(REPLACE)){	
			JSONObject multiValuedAttrJson = new JSONObject();
			multiValuedAttrJson.put(OP, scimOp);
			multiValuedAttrJson.put(PATH, attrName);
			JSONArray valueArray = null;
			String key = itemNameTokens[0]+"#"+scimOp;
			if(mapAttributeByOpToMultiValuedObject.get(key) == null){
				valueArray = new JSONArray();
				multiValuedAttrJson.put(VALUE, valueArray);
				operationArray.put(multiValuedAttrJson);
				mapAttributeByOpToMultiValuedObject.put(key, valueArray);
			}else{
				valueArray = mapAttributeByOpToMultiValuedObject.get(key);
			}
			Object itemValue = item.getValue();
			if(itemValue != null && itemValue instanceof String){
				addEntitlementValue(valueArray, (String) itemValue);
			}else if(itemValue  instanceof List){
				List<String> itemValues = (List<String>) itemValue;
				for(String value : itemValues){
					addEntitlementValue(valueArray, value);
				}
			}
		}else{
			Object itemValueObject = item.getValue();
			if(itemValueObject instanceof List){
				List valueList = (List) itemValueObject;
				for(Object value : valueList){
					removeQueryForEntitlement(scimOp,attrName,value,operationArray);
				}
			}else{
				removeQueryForEntitlement(scimOp,attrName,itemValueObject,operationArray);
			}
		}
	}
	
	/**
	 * Builds a remove operation with a filter path and no value, for example roles[value eq "r1"].
	 */
	private void removeQueryForEntitlement(String scimOp,String attrName, Object itemValueObject, JSONArray operationArray) throws JSONException{
		
		JSONObject simpleJson = new JSONObject();
		simpleJson.put(OP, scimOp);
		String pathForMutliValuedObjecByType = null;
		pathForMutliValuedObjecByType = attrName+OPENING_SQUARE_BRACES+ "value" +
				" " + "eq" + " " + "\"" +itemValueObject+ "\"" + CLOSING_SQUARE_BRACES;
		simpleJson.put(PATH, pathForMutliValuedObjecByType);
		
		operationArray.put(simpleJson);
	}

	/**
	 * Wraps one value as {"value": v}, the element shape used for entitlement, role and member
	 * arrays.
	 */
	private void addEntitlementValue(JSONArray valueArray, String itemValue) throws JSONException {
		
		JSONObject valueObject = new JSONObject();
		valueObject.put(VALUE,itemValue);
		valueArray.put(valueObject);
	}

	/**
	 * Builds a single operation with a filtered path. Four tokens, such as
	 * emails.work.primary.value, give emails[type eq "work" and primary eq true].value, and any
	 * third token other than "primary" gives primary eq false. Three tokens, such as
	 * emails.work.value, give emails[type eq "work"].value. Values other than String or Boolean
	 * throw ConnectorException.
	 */
	private void prepareMultiValuedAttributeForSet(String scimOp,
			String[] itemNameTokens,
			Item item,  JSONArray operationArray) throws JSONException {
		
		JSONObject simpleJson = new JSONObject();
		simpleJson.put(OP, scimOp);
		String pathForMutliValuedObjecByType = null;
		String attrName = getAttributeName(itemNameTokens[0]);
		if(itemNameTokens.length>3){
			String primaryAttr = itemNameTokens[2];
			boolean primaryValue = false;
			if(primaryAttr.equals(PRIMARY)){
				primaryValue = true;
			}
			pathForMutliValuedObjecByType = attrName+OPENING_SQUARE_BRACES+ "type" +
					" " + "eq" + " " + "\"" +itemNameTokens[1]+ "\"" + " "+ "and" +" "
					+ "primary" + " " + "eq" + " " +primaryValue+ CLOSING_SQUARE_BRACES+
					"."+itemNameTokens[3];
		}else{
			pathForMutliValuedObjecByType = attrName +OPENING_SQUARE_BRACES+ "type" +
					" " + "eq" + " " + "\"" +itemNameTokens[1]+ "\"" + CLOSING_SQUARE_BRACES +
					"." + itemNameTokens[2];
		}	
		
		simpleJson.put(PATH, pathForMutliValuedObjecByType);
		
		Object itemValue = item.getValue();
		if(itemValue != null && (itemValue instanceof String || itemValue instanceof Boolean)){	
				simpleJson.put(VALUE, itemValue);	
		}else{
			throwException(item.getName());
		}
		operationArray.put(simpleJson);
		
	}

	/**
	 * Groups add values by attribute, type, primary token and operation: emails.work.primary.value
	 * and emails.work.primary.display share the key "emails.work#primary#add" and end up in one
	 * operation. Different types or primary tokens get separate operations, each on path "emails".
	 */
	private void prepareMultiValuedAttributeForAdd(String scimOp,
			String[] itemNameTokens,
			Item item, Map<String, JSONArray> mapAttributeByOpToMultiValuedObject, 
			JSONArray operationArray) throws JSONException {
		
		JSONObject multiValuedAttrJson = new JSONObject();
		multiValuedAttrJson.put(OP, scimOp);
		String attrName = getAttributeName(itemNameTokens[0]);
		multiValuedAttrJson.put(PATH, attrName);
		JSONArray valueArray = null;
		String key = null;
		
		// The four-token key includes the primary token so primary and secondary values of one
		// type do not merge into the same operation.
		if(itemNameTokens.length>3){
			key = itemNameTokens[0]+"."+itemNameTokens[1]+"#" +itemNameTokens[2]+"#" +scimOp;
		}else{
			key = itemNameTokens[0]+"."+itemNameTokens[1]+"#"+scimOp;
		}
		if(mapAttributeByOpToMultiValuedObject.get(key) == null){
			valueArray = new JSONArray();
			multiValuedAttrJson.put(VALUE, valueArray);
			operationArray.put(multiValuedAttrJson);
			mapAttributeByOpToMultiValuedObject.put(key, valueArray);
		}else{
			valueArray = mapAttributeByOpToMultiValuedObject.get(key);
		}	
		
		Object itemValue = item.getValue();
		if(itemValue != null && (itemValue instanceof String || itemValue instanceof Boolean)){
			setInnerValue(valueArray,itemNameTokens,itemValue);
		}else{
			throwException(item.getName());
		}	
	}

	/**
	 * For names of one or two tokens the path is the URN-qualified name plus an optional
	 * sub-attribute, for example "name.givenName"; enable and disable pass a Boolean through this
	 * path for "active".
	 */
	private void prepareSimpleOrComplexAttribute(String scimOp,
			String[] itemNameTokens,
			Item item, JSONArray operationArray) throws JSONException {

		JSONObject simpleJson = new JSONObject();
		simpleJson.put(OP, scimOp);
		String attrName = getAttributeName(itemNameTokens[0]);
		if(itemNameTokens.length == 2){
			attrName = attrName + "." + itemNameTokens[1];
		}
		simpleJson.put(PATH, attrName);
		Object itemValue = item.getValue();
		if(itemValue != null && (itemValue instanceof String || itemValue instanceof Boolean)){
			simpleJson.put(VALUE, itemValue);
		}else{
			throwException(attrName);
		}	
		operationArray.put(simpleJson);
	}
	
	/**
	 * Logs and throws ConnectorException; the message says "String" although callers also accept
	 * Boolean values.
	 */
	private void throwException(String itemName){

		if(log.isErrorEnabled()){
			log.error("Can not update account. Value is expected in String format for attribute : "
					+ itemName);
		}
		throw new ConnectorException("Can not update account. Value is expected in String format for attribute : "
				+ itemName);
	}
	
	/**
	 * A null operation or Add gives "add", Remove gives "remove" and Set gives "replace"; any
	 * other operation leaves the result null.
	 */
	private String getScimPatchOperation(Item.Operation iiqOp) {
		String scimOperation =  null;
		if(iiqOp!=null && !iiqOp.equals(Item.Operation.Add)){
			if(iiqOp.equals(Item.Operation.Remove)){
				scimOperation = REMOVE;
			}else if(iiqOp.equals(Item.Operation.Set)){
				scimOperation = REPLACE;
			}
		}else{
			scimOperation = ADD;
		}
		
		return scimOperation;
	}
	
	/**
	 * Each key's array starts empty, so the first call creates the single value object and later
	 * calls with an array of exactly one entry add fields to that same object. Example result:
	 * {"type":"work","primary":true,"value":"v1","display":"d1"}.
	 */
	private void setInnerValue(JSONArray valueArray, String[] itemNameTokens,Object value) throws JSONException {

		JSONObject valueObject = null;
		if(valueArray.length() == 1){
			valueObject = valueArray.getJSONObject(0);
		}else{
			valueObject = new JSONObject();
			valueArray.put(valueObject);
		}

		valueObject.put(SUB_ATTR_TYPE, itemNameTokens[1]);

		if(itemNameTokens.length>3){
			String primaryAttribute = itemNameTokens[2];
			if(primaryAttribute.equals(SUB_ATTR_PRIMARY) ){
				valueObject.put(SUB_ATTR_PRIMARY, true);
			}else{
				valueObject.put(SUB_ATTR_PRIMARY, false);
			}
			valueObject.put(itemNameTokens[3], value);

		}	else{
			valueObject.put(itemNameTokens[2], value);
		}

	}

	/**
	 * Returns an empty Resource when the GET yields no stream; exceptions from the GET propagate
	 * to the caller, which checks them for a 404.
	 */
	private Resource readResource(String endpoint, String id, String wsapiUrl,	RestApi scimRestApi,  JSONReader scimJreader) throws Exception {

		InputStream respStream = null;
		String getReadUrl = getReadUrl(endpoint, id, wsapiUrl);
		respStream = scimRestApi.doRawGet(getReadUrl);
		Resource resource = new Resource();
		if(respStream!=null){
			scimJreader.fromInputStream(respStream, resource);
		}
		return resource;
	}

	/**
	 * Builds "/Users/42", and with explicit attributes "/Users/42?&attributes=...", then prefixes
	 * the base URL; formAggregationQuery supplies the leading "&".
	 */
	private String getReadUrl(String endpoint, String id, String wsapiUrl) {

		boolean explicitAttributeRequest = config.getBoolean(EXPLICIT_ATTRIBUTES_REQUEST);
		StringBuffer getObjectUrl = new StringBuffer(endpoint +SLASH_SYMBOL + id);
		if (explicitAttributeRequest) {
			getObjectUrl = getObjectUrl.append(QUESTION_SYMBOL);
			getObjectUrl = formAggregationQuery(getObjectUrl);

		} 
		return wsapiUrl.concat(getObjectUrl.toString());
	}

	/**
	 * @see Connector#iterate(Filter)
	 */
	@Override
	public Iterator<Map<String, Object>> iterate(Filter filter) throws ConnectorException, UnsupportedOperationException {
		// Refreshes the schema property mappings before iterating and stores them both in config
		// and in saved connector state, where the mapper finds them. handleException may swallow
		// the failure for group, entitlement or role types, and an iterator is returned in either
		// case.
		RestApi scimRestApi = null;
		boolean isDiscoverSchema = false;
		try {
			scimRestApi = getRestService(SCIM2_CONTEXT_URL);
			_schemaPropertyMappingList = getSchemaPropertyMapping(isDiscoverSchema,config.getSchema(getObjectType()));
			config.setAttribute(SCHEMA_PROPERTY_MAPPING,_schemaPropertyMappingList);
			setConnectorState(SCHEMA_PROPERTY_MAPPING, _schemaPropertyMappingList);
			saveConnectorState();
			if (_debugEnabled) {
				for (SchemaPropertyMapping schemProp : _schemaPropertyMappingList) {
					try {
						log.debug("Schema property mapping :"+ schemProp.toXml());
					} catch (GeneralException e) {
						if(_errorEnabled){
							log.error("Error generating schema property mapping xml "+ e);
						}
					}
				}
			}
		} catch (Exception e) {
			if (_errorEnabled) {
				log.error(e.getMessage(), e);
			}
			handleException(e);
		} 
		return new ScimIterator(scimRestApi);
	}

	/**
	 * Pulls pages lazily: hasNext fetches the first page, then the next page whenever the current
	 * one is exhausted, and next converts one resource at a time. Paging ends when the count of
	 * returned items reaches the server's totalResults or when a page cannot be fetched.
	 */
	private   class ScimIterator implements Iterator<Map<String,Object>>{

		RestApi scimRestApi = null;
		private int pageSize = 0;
		private int startIndex = 1;
		private Iterator<Resource> scimIterator = null;
		private Resource scimObject = null;
		private Map<String, Object> scimObjectMap;
		private SCIM2Context context = null;

		public ScimIterator(RestApi scimRestApi){
			this.scimRestApi = scimRestApi;
			// The configured pageSize is read once; 0 falls back to the connector default.
			pageSize = Util.otoi(config.getString(PAGE_SIZE));
			if(pageSize==0){
				pageSize = _pageSize;
			}
		}

		/**
		 * Fetches the page at the current startIndex, or null when iteration has stopped, the
		 * resource type is unknown to the context or a SCIMException occurs. The finally block
		 * closes scimRestApi after every fetch attempt.
		 */
		private Iterator<Resource> getIterator(){

			try {
				context = getSCIMContext();
			} catch (Exception e) {
				if(_errorEnabled){
					log.error(e.getMessage(), e);
				}
				throw new ConnectorException(e.getMessage(), e);
			}
			SCIM2Connector.this.schema = config.getSchema(getObjectType());
			_attributes = schema.getAttributeNames();
        	try {
				if(_stopIteration){
						release(scimRestApi);
				}else{	
					// Only used as a guard: the core schema URN is non-empty only when the context
					// knows this resource type.
					String resourceType = getResourceTypeCoreSchema(mapObjectTypeToSCIMResource()); 
					if(Util.isNotNullOrEmpty(resourceType)){
						return iterateResources(SLASH_SYMBOL+mapObjectTypeToSCIMEndpoint(), scimRestApi, pageSize, startIndex, context);
					}	
				}
			} catch (SCIMException sc) {
				if(_errorEnabled){
					log.error("error while iterating "+getObjectType(), sc);
				}

			}finally{
				release(scimRestApi);
			}
			return scimIterator;
		}

		/**
		 * Page starts advance by pageSize, so with 50 the requests use startIndex 1, 51, 101 and
		 * so on. A null page iterator reports no further items.
		 */
		public boolean hasNext(){

			if(_stopIteration){
				release(scimRestApi);
				return false;
			}
			if(_startAggregation){
				startIndex = 1;
				_startAggregation = false;
				scimIterator = getIterator();
			}else if(scimIterator != null && !scimIterator.hasNext()) {
				startIndex+=pageSize;
			    scimIterator = getIterator();
			}

			return (scimIterator == null) ? false : scimIterator.hasNext();
		}

		/**
		 * Converts the next resource and counts it; once the count reaches totalResults (for
		 * example the 120th item when totalResults is 120) iteration stops at the next hasNext.
		 */
		public Map<String, Object> next(){
			scimObject = (scimIterator == null) ? null : scimIterator.next();

			if(scimObject!=null){

				scimObjectMap = buildROfromResource(scimObject, context);
				if(_debugEnabled){
					log.debug("Resource Map for objectType "+getObjectType()+": "+scimObjectMap);
				}
				_totalRecords = _totalRecords+1;
				if(_totalRecords >= _totalResults){
					_stopIteration =true;
				}
				// Drops the converted resource from the page list through the page iterator.
				remove();
			}

			return scimObjectMap;
		}

		public void remove(){
			scimIterator.remove();
		}
	}
	/**
	 * Maps the object type to the endpoint path segment; types other than the four listed give
	 * null.
	 */
	private String mapObjectTypeToSCIMEndpoint() {

		if("account".equals(getObjectType())){
			return SCIM2_USER_ENDPOINT;
		}else if("group".equals(getObjectType())){
			return SCIM2_GROUP_ENDPOINT;
		}else if(getObjectType().equals(ENTITLEMENTS)){
			return SCIM2_ENTITLEMENT_ENDPOINT;
		}else if(getObjectType().equals(ROLES)){
			return SCIM2_ROLE_ENDPOINT;
		}

		return null;
	}

	/**
	 * Requests one page, for example "<base>/Users?startIndex=51&count=50" plus an optional
	 * attributes list, parses the ListResponse, records its totalResults and returns an iterator
	 * over that page. Failures go through handleException, which either throws or leaves the
	 * result null.
	 */
	private Iterator<Resource> iterateResources(String endpoint, RestApi scimRestApi, 
			int pageSize, int startIndex, SCIM2Context context) {

		Iterator<Resource> scimIterator = null;
		InputStream respObj = null;
		JSONReader jreader = null;
		try{
			jreader = new JSONReader(context);
			StringBuffer resourceAggreUrl =  new StringBuffer(endpoint+QUESTION_SYMBOL +START_INDEX+
					EQUALS_SYMBOL +startIndex+AND_SYMBOL +COUNT+EQUALS_SYMBOL +pageSize);
			boolean explicitAttributeRequest = config.getBoolean(EXPLICIT_ATTRIBUTES_REQUEST);
			if (explicitAttributeRequest) {

				resourceAggreUrl = formAggregationQuery(resourceAggreUrl);

			}
			String wsapiUrl = scimRestApi.buildWsapiUrl();
			String aggreUrl = wsapiUrl.concat(resourceAggreUrl.toString());
			respObj = scimRestApi.doRawGet(aggreUrl);
			ListResponse<Resource> resourceList = new ListResponse<Resource>(){};
			if(respObj!=null){
				jreader.fromInputStream(respObj, resourceList);
				List<Resource> allResources = resourceList.getResources();
				_totalResults =  resourceList.getTotalResults();
				if (_debugEnabled) {
					log.debug("Total Records fetched from "+endpoint+": " + _totalRecords);
				}

				scimIterator = allResources.iterator();
			}
			
			return scimIterator;
		} catch (Exception e) {
			if (_errorEnabled) {
				log.error("Error while "+getObjectType()+" aggregation ", e);
			}
			handleException(e);
		}
		return scimIterator;
	}

	/**
	 * Splits a dotted name into its tokens when there are at least two, so "name.givenName" gives
	 * [name, givenName]; a single name, null or empty input gives null.
	 */
	public List<String> getSplitedAttributeName(String attrName) {

		List<String> subAttribute = null;
		int count = 0;
		if (Util.isNotNullOrEmpty(attrName)) {
			String[] formAttr = attrName.split("\\.");
			int noAttr = formAttr.length;
			if (noAttr >= 2) {
				count = 0;
				subAttribute = new ArrayList<String>();
				while (count < (noAttr)) {
					subAttribute.add(formAttr[count]);
					count++;
				}
			} else {
				subAttribute = null;
			}
		}
		return subAttribute;
	}

	/**
	 * Maps a resource by the resource type in its metadata and then filters it through formatRO;
	 * any failure is wrapped in ConnectorException.
	 */
	private Map<String, Object> buildROfromResource(Resource resource,
			SCIM2Context scimContext) {

		Map<String,Object> resourceMap = new HashMap<String,Object>();
		try{
			Mapper scimMapper = new SCIM2ConnectorMapper(scimContext,getSCIMConfiguration());
			scimMapper.apply(resource.getMeta().getResourceType(), resource, resourceMap);
			formatRO(resourceMap,resource.getMeta().getResourceType());
			return resourceMap;
		}catch(Exception e){
			throw new ConnectorException(e);
		}

	}

	/**
	 * For group, entitlement and role objects that have both a type and a displayName, the display
	 * name becomes "type#displayName", for example "admin#Ops". Keys missing from the schema of
	 * the resource's type are then dropped, and "*disabled*" is set to the inverse of active, or
	 * true when active is absent.
	 */
	private void formatRO(Map<String, Object> resourceObject, String resourceType) {

		if(!Util.isEmpty(resourceObject)){
			if(getObjectType().equals(ENTITLEMENTS)||getObjectType().equals(ROLES)||getObjectType().equals("group")){
				if(resourceObject.containsKey(ATTR_TYPE)){
					String displayName = (String) resourceObject.get(ATTR_DISPLAY_NAME);
					String type = (String) resourceObject.get(ATTR_TYPE);
					if(Util.isNotNullOrEmpty(type)&& Util.isNotNullOrEmpty(displayName)){
						displayName = type+"#"+displayName;
						resourceObject.put(ATTR_DISPLAY_NAME, displayName);
					}
				}
			}
			
			 // Reassigns the inherited schema field, so after any mapping it holds the schema for
			 // the mapped resource's type.
			 schema = config.getSchema(getObjectTypeFromSCIMResource(resourceType));
			
			 List<String> attrNames = schema.getAttributeNames();
			 
			 // Iterates over a copy of the keys so entries can be removed from the map during the
			 // loop.
			 Set<String> resourceKeyList = new HashSet<String>(resourceObject.keySet());
			 
			 if(attrNames!= null && !Util.isEmpty(resourceKeyList)){
				 for(String resourceKey : resourceKeyList){
					 if(!attrNames.contains(resourceKey)){
						 resourceObject.remove(resourceKey);
					 }
				 }
			 }
			if(resourceObject.containsKey(ACTIVE)){
				Boolean isActive = Util.otob(resourceObject.get(ACTIVE));
				resourceObject.put("*disabled*",new Boolean(!isActive.booleanValue()));
			}else{
				resourceObject.put("*disabled*",true);
			}
		}
	}

	/**
	 * This method appends the attribute filter in the /Users or /Groups
	 * endpoint.
	 * 
	 * @param url
	 *            Url, in which the filter is appended.
	 * @return Appended URL with attribute filter
	 */
	public StringBuffer formAggregationQuery(StringBuffer url) {

		// Only the top-level names of _attributes are queried, each qualified with its extension
		// URN when it has one. Example: userName, name.givenName and name.familyName become
		// "&attributes=userName,name" in HashMap key order. The "&attributes=" prefix is appended
		// even when the list is empty.
		Map<String, List<String>> schemaAttributes = getSchemaAttributes();
		Set<String> queryAttributes = schemaAttributes.keySet();
		String attributesFilter = "attributes=";
		List<String> attrNameWithSchemaUrn = new ArrayList<String>();
		for (String attrName : queryAttributes) {
			String schemaName = findAttributeSchemaUrn(attrName);
			if (Util.isNotNullOrEmpty(schemaName)) {
				attrNameWithSchemaUrn.add(schemaName + COLON_SYMBOL + attrName);
			} else {
				attrNameWithSchemaUrn.add(attrName);
			}

		}
		String attrList = Util.listToCsv(attrNameWithSchemaUrn);

		if (Util.isNotNullOrEmpty(attrList)) {
			attrList =  attrList.replace(SPACE_SYMBOL, "");
			attributesFilter = attributesFilter.concat(attrList);
		}

		url = url.append("&"+attributesFilter);
		return url;

	}

	/**
	 * This method is used to get the schema urn of the extended schema
	 * attribute.
	 * 
	 * @param attrName
	 *            Attribute name form schema(e.g. costCenter)
	 * @return schema urn of the attribute.
	 */
	private String findAttributeSchemaUrn(String attrName) {
		// id and externalId are returned as core attributes without a URN. Otherwise the extension
		// schemas of the current resource type are scanned, and the URN of the first one whose
		// mapping configuration defines the attribute is returned; null means core.
		if(attrName.equals(SCIM2Connector.ATTR_ID) || attrName.equals(SCIM2Connector.ATTR_EXTERNAL_ID)){
			return null;
		}
		try{
			SCIM2ClientMappingConfiguration mappingConfig = getSCIMConfiguration();
			List<String> extendedSchemaList = getSchemaExtensionList(mapObjectTypeToSCIMResource());
			if (!Util.isEmpty(extendedSchemaList)) {
				for (String schema : extendedSchemaList) {
					SchemaMapping schemaMapping = mappingConfig
							.getSchemaPropertyMapping(schema);
					if (schemaMapping != null) {
						if (schemaMapping.getAttributePropertyMapping(attrName) != null) {
							return schemaMapping.getUrn();
						}
					}
				}
			}
		}catch(Exception sc){
			throw new ConnectorException(sc);
		}
		return null;

	}

	/**
	 * This method is used to split the attributes in schema. It forms a
	 * list of attributes, then splits the attribute in format
	 * {main_attribute,subattribute} and put them in the map.
	 * 
	 * @return Map of attributes in format- {main_attribute:[subattribute]}
	 */
	private Map<String, List<String>> getSchemaAttributes() {

		// Groups _attributes by their first dot token. Names with three or more tokens keep the
		// rest as sub-attributes, for example "emails.work.value" gives emails: [work, value],
		// while two-token names such as "name.givenName" give name: []. A later name with the same
		// first token replaces the earlier list.
		Map<String, List<String>> schemaAttribues = new HashMap<String, List<String>>();
		List<String> subAttributes = null;
		if (!Util.isEmpty(_attributes)) {
			for (String attrName : _attributes) {
				subAttributes = new ArrayList<String>();
				String[] formAttr = attrName.split("\\.");
				int noOfAttr = formAttr.length;

				if (noOfAttr > 2) {
					for (int i = 1; i < (noOfAttr); i++) {
						subAttributes.add(formAttr[i]);
					}
				}
				// split returns an empty array only when the name consists entirely of dots; such
				// a name is then used as its own key.
				if (noOfAttr == 0) {
					schemaAttribues.put(attrName, subAttributes);
				} else {
					schemaAttribues.put(formAttr[0], subAttributes);
				}

			}
		}
		if (_debugEnabled) {
			log.debug("Schema attributes : " + schemaAttribues);
		}
		return schemaAttribues;
	}

	private List<String> getResourceTypeExtendedSchemaList(
			String resourceType) throws SCIMException {

		List<String> schemaList = new ArrayList<String>();
		SCIM2Context scimContext = null;

		// An empty resource type is rejected with SCIMException; a type unknown to the context
		// gives an empty list, and lookup failures are wrapped in ConnectorException.
		if (Util.isNotNullOrEmpty(resourceType)) {
			try{
				scimContext = getSCIMContext();
				ResourceType scimResourceType = scimContext
						.getResourceType(resourceType);
				if (scimResourceType != null) {
					List<ResourceType.SchemaExtension> schemaExtensions = scimResourceType
							.getSchemaExtensions();
					if (!Util.isEmpty(schemaExtensions)) {
						for (ResourceType.SchemaExtension schema : schemaExtensions) {
							if (schema != null) {
								schemaList.add(schema.getSchema());
							}
						}
					}
				}
				return schemaList;
			}catch(Exception e){
				throw new ConnectorException(e);
			}
		} else {
			throw new SCIMException("resourceType cannot be null");
		}

	}

	private String getResourceTypeCoreSchema(
			String resourceType) throws SCIMException {

		List<String> schemaList = new ArrayList<String>();
		SCIM2Context scimContext = null;

		// Returns the core schema URN of the resource type, or null when the context does not know
		// the type; the iterator relies on that null to skip fetching.
		if (Util.isNotNullOrEmpty(resourceType)) {
			try{
				scimContext = getSCIMContext();
				ResourceType scimResourceType = scimContext
						.getResourceType(resourceType);
				
				if (scimResourceType == null)
				  return null;
				
				return scimResourceType.getSchema();
				
			}catch(Exception e){
				throw new ConnectorException(e);
			}
		} else {
			throw new SCIMException("resourceType cannot be null");
		}
		

	}

	/**
	 * Closing null is a no-op; an IOException from close is rethrown unchecked as
	 * ConnectorException.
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
	public Result enable(String id, Map<String, Object> options) {

		// Sets active to Boolean true through the update path, giving a PATCH "replace" on
		// "active" or a full PUT with the merged value.
		Item item = new Item(ACTIVE,Item.Operation.Set,true);
		List<Item> items = new ArrayList<Item>();
		items.add(item);
		return createOrUpdate(id, items,false);
	}
	
	@Override
	public Result disable(String id, Map<String, Object> options) {

		// Same as enable with false; formatRO later reports the account as disabled because active
		// is false.
		Item item = new Item(ACTIVE,Item.Operation.Set,false);
		List<Item> items = new ArrayList<Item>();
		items.add(item);
		return createOrUpdate(id, items,false);
	}
	
	/**
	 * Swallows only failures whose message reports that the resource type is unsupported by the
	 * server while aggregating groups, entitlements or roles, so those aggregations end empty;
	 * everything else is rethrown as ConnectorException.
	 */
	private void handleException(Exception e){
		
		String errMsg = e.getMessage();
		if(errMsg!=null){
			if((errMsg.contains("resourceType is not supported by SCIM server")) && (getObjectType().equals(ENTITLEMENTS)||getObjectType().equals(ROLES)||getObjectType().equals("group"))){
				if (_errorEnabled) {
					log.error("Error while "+getObjectType()+" aggregation ", e);
				}
			}else 
				throw new ConnectorException(errMsg, e);
		}else {
		    throw new ConnectorException(e);
		}
			
	}
}
