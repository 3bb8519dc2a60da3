/*
 * Maps connector operations on team members ("account") and groups ("group") onto the Dropbox team
 * HTTP API, sending JSON bodies built with Gson and turning JSON replies into attribute maps
 * filtered by the configured schema. Most public operations build a fresh RestApi through
 * getRestService, which carries the bearer-token headers, and release it in a finally block.
 * Failures are sorted by looking for substrings in exception messages, such as status codes or
 * exception class names, and turned into localized Message keys; shouldRetry turns socket, timeout
 * and peer-verification causes into a Retry status. Member listing pages with a cursor and
 * has_more, while groups are listed in one call and then expanded through groups/get_info to get
 * member and owner emails. The shared schema field is set in read and delete and is read by the
 * attribute filters, so the parsing helpers depend on one of those having run first for the
 * current object type.
 */
package eldevan.connector;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.SocketException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLPeerUnverifiedException;

import eldevan.AbstractConnector;
import eldevan.ConnectorException;
import eldevan.Filter;
import eldevan.Item;
import eldevan.ObjectAlreadyExistsException;
import eldevan.ObjectNotFoundException;
import eldevan.Result;
import eldevan.rest.RestApi;
import eldevan.rest.request.CreateRequest;
import eldevan.rest.request.UpdateRequest;
import eldevan.rest.response.CreateResponse;
import eldevan.rest.response.UpdateResponse;

import org.apache.commons.collections.ListUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import branobex.tools.Message;
import branobex.tools.Util;

/**
 * 
 *         Overview
 *         
 *         Dropbox connector for team members and groups.
 *         The connector implementation class extends {@link AbstractConnector}.
 */

public class DropBoxConnector extends AbstractConnector {
	/**
	 * One logger shared by all instances; most messages go through level checks so the string
	 * building is skipped when that level is off.
	 */
	private static Log log = LogFactory.getLog(DropBoxConnector.class);

	// Constants Variables Declaration Begin

	public final String DROPBOX_URL = "host";
	/**
	 * Config key for the member page size. testConnection accepts only 1 to DEFAULT_PAGE_SIZE, and
	 * PageIterator sends it as "limit", falling back to 1000.
	 */
	public final String PAGESIZE = "memberpagesize";
	public final int DEFAULT_PAGE_SIZE = 1000;
	public final String LIMIT = "limit";
	public final String CURSOR = "cursor";
	/**
	 * Config key for the API version. getRestService reads it as an int with default 1 and falls
	 * back to the raw string, then builds the context path "/<version>/team".
	 */
	public final String DROPBOX_WSAPI_VERSION = "dpWsapiVersion";

	public final String PROFILE = "profile";
	public final String PERMISSION = "permissions";
	public final String MEMBERS = "members";
	public final String GROUPS = "groups";

	/*
	 * Dropbox Context Api Related Constant
	 */

	public final String DROPBOX_APP_ACCESSTOKEN = "accesstoken";
	/**
	 * Joined with the version to form the RestApi context path. The endpoint paths below are
	 * passed as request paths to a RestApi built with that context.
	 */
	public final String DROPBOX_CONTEXT_URL = "/team";
	public final String DROPBOX_MEMBER_LIST = "/members/list";
	public final String DROPBOX_MEMBER_ADD = "/members/add";
	public final String DROPBOX_DELETE_MEMBER = "/members/remove";
	public final String DROPBOX_GROUP_LIST = "/groups/list";
	public final String DROPBOX_GROUP_CREATE = "/groups/create";
	public final String DROPBOX_GROUP_DELETE = "/groups/delete";
	public final String DROPBOX_GROUP_SET_PERMISSION = "/groups/members/set_access_type";
	public final String DROPBOX_MEMBER_SET_PERMISSION = "/members/set_permissions";
	public final String DROPBOX_MEMBER_GET_INFO = "/members/get_info";
	public final String DROPBOX_GROUPS_GET_INFO = "/groups/get_info";
	public final String DROPBOX_SET_PROFILE = "/members/set_profile";
	public final String DROPBOX_ADD_MEMBERS_TO_GROUP = "/groups/members/add";
	public final String DROPBOX_REMOVE_MEMBERS_FROM_GROUP = "/groups/members/remove";

	/**
	 * JSON field names used in request bodies and in parsed profile and permission objects; the
	 * "new_" forms are the set_profile and set_permissions input names.
	 */
	public final String DROPBOX_SET_PROFILE_GIVEN_NAME = "new_given_name";
	public final String DROPBOX_MEMBER_ID = "member_id";
	public final String DROPBOX_GIVEN_NAME = "given_name";
	public final String DROPBOX_SURNAME = "surname";
	public final String DROPBOX_EXTERNAL_ID = "external_id";
	public final String DROPBOX_MEMBER_PERMISSION = "permission";
	public final String DROPBOX_IS_NEW_ADMIN = "new_is_admin";
	/**
	 * Display values of the "permission" attribute. setMemberPermission turns is_admin true into
	 * "Team Admin" and anything else into "Member", and update turns them back into new_is_admin
	 * true or false.
	 */
	public final String USER_TYPE_TEAM_ADMIN = "Team Admin";
	public final String USER_TYPE_MEMBER = "Member";
	public final String HAS_MORE = "has_more";
	public final String TEAM_MEMBER_ID = "team_member_id";
	public final String ACCESS_TYPE = "access_type";
	public final String ACCESS_TYPE_OWNER = "owner";
	public final String ACCESS_TYPE_MEMBER = "member";
	/**
	 * Profile keys kept out of the plain string copy in convertMemberInfoToMap: groups is read
	 * there as a list instead, and permissions comes from the separate permissions object.
	 */
	public final List<String> modifiedAttName = Arrays.asList(GROUPS,PERMISSION);
	/**
	 * Attribute filter used when parsing member profiles while the object type is not "account",
	 * e.g. when resolving an email to a member id during group updates. It lacks "permission", so
	 * setMemberPermission adds nothing in that mode.
	 */
	public final List<String> MEMBER_DEFAULT_ATTRIBUTE = Arrays.asList(DROPBOX_GIVEN_NAME,DROPBOX_SURNAME,"status",DROPBOX_MEMBER_ID,
																		"email",DROPBOX_EXTERNAL_ID,ACCESS_TYPE);
	/**
	 * Key in group maps for the emails of members whose access_type is owner. The picker names are
	 * accepted by update as extra inputs but do not turn on the removal diff.
	 */
	public final String ATTR_GROUPS_OWNERS = "group owners";
	public final String ATTR_GROUPS_OWNERS_PICKER = "group_owners_picker";
	public final String ATTR_GROUPS_MEMBERS_PICKER = "group_members_picker";
	public final String ATTR_MEMBERS = "members";
	public final String ATTR_EMAIL = "email";
	public final String ATTR_GROUP_ID = "group_id";
	public final String ATTR_GROUPS = "groups";
	/**
	 * Delete option keys. The *_EMAILID options are caller inputs holding emails; delete resolves
	 * them to member ids and sends those under the *_MEMBERID names.
	 */
	public final String TRANSFER_FILE_TO_DEST_MEMBERID = "transfer_dest_member_id";
	public final String TRANSFER_ERR_TO_DEST_MEMBERID = "transfer_admin_member_id";
	public final String TRANSFER_FILE_TO_DEST_EMAILID= "transfer_dest_email_id";
	public final String TRANSFER_ERR_TO_DEST_EMAILID = "transfer_admin_email_id";
	/**
	 * Delete option and request field. delete treats a missing option as true and sends the field
	 * only when it is false.
	 */
	public final String DEL_DEVICE_DATA = "delete_data";
	
	
	
		//  Error Codes List start
	
	public final String ERR_CODE_409 = "409";
	/**
	 * Substrings read looks for to report a missing member or group as ObjectNotFoundException
	 * instead of a general error.
	 */
	public final String USER_NOT_ON_TEAM = "user_not_on_team";
	public final String SOME_GROUPS_ARE_NOT_ON_THE_TEAM = "Some groups are not on the team";
	
		//  Error Codes List end
	
	
	// Constants Variables Declaration End

	/**
	 * Rest Service
	 */
	private RestApi getRestService() throws Exception {
		// A new client is built on every call, so each caller owns it and must pass it to release.
		RestApi restApi = null;
		String url = getRequiredString(DROPBOX_URL);
		String dbAccesstoken = getRequiredString(DROPBOX_APP_ACCESSTOKEN);
		String dbApiVer = null;
		String contextUrl = null;
		// If reading the version as an int throws, the raw string is used instead. With a value of
		// 2 the context path becomes "/2/team".
		try {
			dbApiVer = String.valueOf(getInt(DROPBOX_WSAPI_VERSION, 1));
		} catch (Exception e) {
			dbApiVer = getString(DROPBOX_WSAPI_VERSION);
		}
		contextUrl = "/"+dbApiVer+DROPBOX_CONTEXT_URL;
		// Both required values are checked after they are read; an empty one raises a plain
		// Exception whose text is a message key, which callers then sort by its content.
		if(Util.isNullOrEmpty(url)) {
			 if (log.isErrorEnabled()) {
				log.error(new Message("err_msg_empty_dropbox_url").toString());
			 }
			throw new Exception(new Message("err_msg_empty_dropbox_url").toString());
		}
		
		if(Util.isNullOrEmpty(dbAccesstoken)) {
			 if (log.isErrorEnabled()) {
			 	log.error(new Message("err_msg_empty_dropbox_access_token").toString());
			 }
			throw new Exception(new Message("err_msg_empty_dropbox_access_token").toString());
		}
		
		if (log.isDebugEnabled()) {
			log.debug("Dropbox url :"+url+contextUrl);
		}
		
		// The base URI, the three null arguments, the context path and the two headers from
		// createDropBoxHeaders make up every request this client sends.
		restApi = new RestApi(new URI(url), null, null, null, contextUrl, createDropBoxHeaders(dbAccesstoken));
		
		return restApi;
	}
	/*
	 * @see eldevan.AbstractConnector#testConnection()
	 */

	@Override
	public void testConnection() throws ConnectorException {
		// Set once the first member has been read, so a later 403 from the set_profile write check
		// is reported as partial success instead of a plain 403.
		RestApi restApi = null;
		boolean isPartialTestConSuc = false;
		try {
			restApi = getRestService();
			Map<String, Object> reqMap = new HashMap<String, Object>();
			// A limit of 1 keeps the read probe to a single member.
			reqMap.put(LIMIT, 1);
			JsonObject jsonObj = prepareJsonRequest(reqMap);
			UpdateRequest updateRequest = new UpdateRequest(DROPBOX_MEMBER_LIST, jsonObj);
			UpdateResponse updateResponse = restApi.update(updateRequest, "");
			JsonObject jsonResponse = updateResponse.getObjectNoRoot();
			Map<String, Object> attributeMap = new HashMap<String, Object>();
			if (jsonResponse != null) {
				Object membersObj = jsonResponse.get(MEMBERS);
				List<Map<String, Object>> ListofMembers = convertJsonMemberObjectToMap(membersObj);

				if (ListofMembers !=null && ListofMembers.size() > 0) {
					attributeMap =  ListofMembers.get(0);
				}

				// The second call writes the member's own given name back through set_profile, so
				// write access is tested while the name stays as it was; a missing given name is
				// sent as an empty string.
				if (!Util.isEmpty(attributeMap)) {
					isPartialTestConSuc = true;
					String gname = (String) attributeMap.get(DROPBOX_GIVEN_NAME);
					String member_id =(String) attributeMap.get(DROPBOX_MEMBER_ID);
					reqMap.clear();
					if (gname == null) {
						gname = "";
					}

					reqMap.put(DROPBOX_MEMBER_ID, member_id);
					reqMap.put(DROPBOX_SET_PROFILE_GIVEN_NAME, gname);
					jsonObj = prepareJsonRequest(reqMap);
					updateRequest = new UpdateRequest(DROPBOX_SET_PROFILE , jsonObj);
					updateResponse = restApi.update(updateRequest ,"");
				}

			}
			
			//Validation of pagesize
			String str = config.getString(PAGESIZE);
			if (Util.isNotNullOrEmpty(str)) {
				int pageSize = Integer.parseInt(str);
				if (pageSize < 1 || pageSize > DEFAULT_PAGE_SIZE) {
					throw new ConnectorException("con_form_dropbox_err_pagesize_value");
				}
			}
		} catch(Exception e) {
			String errorMsg = e.getMessage();
			String errorStr = null;
			Message msg = null;
			// Checks run in order 400, 401, 403, 409, then connection failures, so a message
			// containing both "400" and "401" maps to the 400 text; anything else goes through
			// handleCommonException.
			if (Util.isNotNullOrEmpty(errorMsg)) {
					if (errorMsg.contains("400")) {
						msg = new Message("err_msg_dropbox_test_connection_400");
					} else if (errorMsg.contains("401")) {
						msg = new Message("err_msg_dropbox_401");
					} else if (errorMsg.contains("403")) {
						if (isPartialTestConSuc) {
							msg = new Message("err_msg_dropbox_testsuccess_403");
						} else {
							msg = new Message("err_msg_dropbox_403");
						}
					} else if (errorMsg.contains(ERR_CODE_409)) {
						msg = new Message("err_msg_dropbox_409");
					} else if(errorMsg.toLowerCase().contains("connectexception")){
						msg = new Message("err_msg_dropbox_server_unreachable");
					} else {
						msg = new Message(handleCommonException(errorMsg));
					}
					
			}
			// Overrides any code match, since a parse error for input like "400x" would otherwise
			// be sorted as a 400 reply.
			if (e instanceof NumberFormatException)
				msg = new Message("con_form_dropbox_err_pagesize_value");
					 
			// When the read probe worked, the specific error follows a partial-success prefix so
			// the admin can see that reading is fine but writing failed.
			if (isPartialTestConSuc && msg != null) {
				errorStr = new Message("err_msg_dropbox_partial_success").toString() + " " + msg.toString();
			} else if(msg != null) {
				errorStr = msg.toString();
			}
			
			if (log.isErrorEnabled()) {
				log.error(errorStr, e);
			}

			throw new ConnectorException(errorStr);
		
		} finally {
			// Runs on success and failure alike; release skips a null client, which covers
			// getRestService itself failing.
			release(restApi);
		}
	}

	/*
	 * @see eldevan.AbstractConnector#create(java.lang.String,
	 * java.util.List)
	 */
	@Override
	public Result create(String nativeIdentifier, List<Item> items)
			throws ConnectorException, ObjectAlreadyExistsException {
		// Starts as Committed and is only changed to Failed, or replaced by a Retry result, in the
		// catch below.
		Result result = new Result(Result.Status.Committed);
		RestApi _restApi = null;
		 Map<String,Object> attrMap=new HashMap<String,Object>();
		 // For accounts, permission and groups cannot go into members/add, so those items are held
		 // here and applied by a follow-up update once the new member id is known.
		 List<Item> entitlementItems = new ArrayList<Item>();
 		 CreateRequest createReq = null;
	try{
		 
		 for(Item item:items){
	        String name = item.getName();
	        Object value = item.getValue();
  	        
	        // Profile fields are renamed to the members/add input names, e.g. given_name becomes
	        // member_given_name. Group objects get the same renaming.
	        if(name.equals(ATTR_EMAIL) || name.equals(DROPBOX_GIVEN_NAME) || name.equals(DROPBOX_SURNAME) || name.equals(DROPBOX_EXTERNAL_ID)){
	        	name = "member_"+name;
	        }
	        
	        if(Util.isNotNullOrEmpty(name)){
	        	// Strings and lists are stored through toString, so a list ["a","b"] becomes the
	        	// text "[a, b]". Booleans keep their type, and values of other types are dropped.
	        	if((value instanceof String || value instanceof List) && Util.isNotNullOrEmpty(value.toString())){
	        		if((name.equals(DROPBOX_MEMBER_PERMISSION) || name.equals(GROUPS)) && "account".equals(getObjectType())) {
	        			entitlementItems.add(item);
	        		} else {
	        			attrMap.put(name,value.toString());
	        		}
			    } else if(value instanceof Boolean) {
			    	attrMap.put(name,((Boolean) value).booleanValue());
			    }
		    }
		 }
		 
		 // Raised inside the try, so the catch turns it into a Failed result with this text
		 // instead of letting it escape.
		 if(Util.isEmpty(attrMap)) {
    		throw new ConnectorException(new Message("err_msg_dropbox_mandatory_flds_add_user").toString());
   		 }

   		// The endpoint depends only on the object type: account goes to members/add, anything else
   		// to groups/create.
   		if ("account".equals(getObjectType())) {
	   		JsonObject jsonObj = prepareJsonRequest(attrMap);
	   		createReq = new CreateRequest(DROPBOX_MEMBER_ADD, jsonObj);
   		} else {
   			JsonObject jsonObj = prepareJsonRequest(attrMap);
   			createReq = new CreateRequest(DROPBOX_GROUP_CREATE, jsonObj);
   		}

   		_restApi = getRestService();
   		CreateResponse createRes = _restApi.create(createReq, "");
   		JsonObject json = createRes.getObjectFromRoot();
   		
		Map<String, Object> _objectMap = null;
   		// Account replies are read as a single member profile; group replies go through
   		// parseGroupJsonObject, which also expands members and owners.
   		if ("account".equals(getObjectType())) {
   			_objectMap = convertProfileObjectToMap(json);
   		} else {
			_objectMap = parseGroupJsonObject(json);
		}
   		
   		// entitlementItems is only filled for accounts. The new member_id is used to apply the
   		// held items through update, then the member is read again so the result includes them.
   		if(!Util.isEmpty(entitlementItems) && !Util.isEmpty(_objectMap)) {
   			nativeIdentifier = (String) _objectMap.get(DROPBOX_MEMBER_ID);
   			update(nativeIdentifier, entitlementItems);
   			_objectMap = read(nativeIdentifier);
   		}
	   	
		 if(!Util.isEmpty(_objectMap)) {
			 result.setObject(_objectMap);
		 }
	 } catch (Exception e) {
		 String errorMsg = e.getMessage();
		 String errorStr = null;
		 if (Util.isNotNullOrEmpty(errorMsg)) {
			 // A 409 is reported with a text chosen by object type; other messages go through the
			 // shared code mapping, and an empty message falls back to the exception's toString.
			 if (errorMsg.contains(ERR_CODE_409) && "account".equals(getObjectType())) {
			 	errorStr = new Message("err_msg_dropbox_member_add_exception_409").toString();
			 } else if (errorMsg.contains(ERR_CODE_409) && "group".equals(getObjectType())) {
			 	errorStr = new Message("err_msg_dropbox_creating_group_already_exist_409").toString();
			 } else {
				errorStr = handleCommonException(errorMsg);
			 }
		}  else {
			errorStr = e.toString();
		}
		
		if (log.isErrorEnabled()) {
			 log.error(errorStr, e);
		}

		// Network-type causes return a fresh Retry result with no message; everything else marks
		// this result Failed and attaches the text.
		if (shouldRetry(e)) {
				return new Result(Result.Status.Retry);
		}
		result.setStatus(Result.Status.Failed);
		result.add(errorStr);
        return result;
 	} finally {
		 release(_restApi);
	 }
	 // Reached only when no exception was thrown.
	 return result;
	}

	/**
	 * Convert Group Json Object to Map
	 */
	 private Map<String,Object> parseGroupJsonObject(JsonObject groupobject) {
		// The "members" key is expanded into member and owner email lists. Other keys are kept
		// only when they are schema attributes, and their values are read as JSON primitives.
		Map<String,Object>  attributeMap = new HashMap<String,Object>();
		List<String> _attributes = getSchemaAttributeList();
		Set<Entry<String, JsonElement>> objmap = groupobject.entrySet();
		for (Entry<String, JsonElement> innerEntry : objmap) {
			String attrKey = innerEntry.getKey();
			if (Util.isNotNullOrEmpty(attrKey) && attrKey.equals(MEMBERS)) {
					setMemberAndOwnerToGroupResourceObject(innerEntry, attributeMap);
			} else if (Util.isNotNullOrEmpty(attrKey) && _attributes.contains(attrKey)) {
				String attrValue = ((JsonPrimitive) innerEntry.getValue()).getAsString();
				attributeMap.put(attrKey,attrValue);
			}
		}
		return attributeMap;
	 }

	/*
	 * @see eldevan.AbstractConnector#update(java.lang.String,
	 * java.util.List)
	 */

	@Override
	@SuppressWarnings("unchecked")
	public Result update(String nativeIdentifier, List<Item> items) throws ConnectorException, ObjectNotFoundException {
		Result result =new Result(Result.Status.Committed);
		 RestApi restApi = null;
		 UpdateRequest updateRequest = null;
		 UpdateResponse updateResponse = null;
		 Map<String , Object> attrMap = null;
		 // Group member and owner inputs are collected across all items and applied together after
		 // the loop, so a Set on members and a Set on the picker in the same call are merged.
		 Set<String> grpMemberSet =new HashSet<String>(); 
		 Set<String> grpOwnerSet =new HashSet<String>();
		 // Turned on only by the plain "members" and "group owners" names; with only picker names
		 // the later diff adds the given emails and removes none.
		 boolean isMembers = false,isOwners = false;
  		try {
			// An empty id returns null without any request.
			if (Util.isNullOrEmpty(nativeIdentifier)) {
				if (log.isDebugEnabled()) {
					log.debug(getObjectType() + "Native Identity is null or empty");
				}
				return null;
			}
			// The current state is read first: this confirms the object exists and supplies the
			// existing group members that updateGroupMembers diffs against.
			attrMap = read(nativeIdentifier);
		} catch (ObjectNotFoundException e) {
			throw e;
		} catch (Exception e) {
			if (shouldRetry(e)) {
				return new Result(Result.Status.Retry);
			} else {
				throw new ConnectorException(e.getMessage());
			}
		}
		
		if (Util.isEmpty(attrMap)) {
			throw new ObjectNotFoundException(nativeIdentifier);
		}
		try {
			// One client serves every item call and the group diff below; it is released in the
			// finally of the outer try.
			restApi = getRestService();
		} catch (Exception e) {
        if (log.isErrorEnabled()) {
            log.error("Exception occurred while fetching rest client. ");
        }
            throw new ConnectorException(e);
		}
	try {
    	for(Item item:items){
  		// Each item has its own try, so a failing item gets a Failed or Retry result set on it
  		// while the loop goes on to the next item.
  		try{
        String name = item.getName();
        Object value = item.getValue();
        Item.Operation ops = item.getOperation();
        Map<String,Object> requestMap = new HashMap<String,Object>();
        
        // Profile fields are renamed to set_profile input names, e.g. surname becomes new_surname.
        if(name.equals(ATTR_EMAIL) || name.equals(DROPBOX_GIVEN_NAME) || name.equals(DROPBOX_SURNAME) || name.equals(DROPBOX_EXTERNAL_ID)){
	        	name = "new_"+name;
        }
        
        if(Util.isNotNullOrEmpty(name)){
        	// Empty strings and null are left out. Lists go into the map as lists, but
        	// prepareJsonRequest writes only String, Integer and Boolean values.
        	if(value instanceof String && Util.isNotNullOrEmpty(value.toString())){
            	requestMap.put(name, value.toString());
        	} else if(value instanceof Boolean) {
            	requestMap.put(name, ((Boolean) value).booleanValue());
            } else if(value instanceof List) {
            	requestMap.put(name, (List<String>)(value));
            }
	    }
	    
	    
	    if ("account".equals(getObjectType())) {
       	 // Add and Set run the same code for accounts.
       	 switch (ops) {
            case Add:
            case Set:
            	// Only the two display values are accepted: "Team Admin" sends new_is_admin true,
            	// "Member" sends false, and anything else raises an error that fails just this
            	// item.
            	if(name.equals(DROPBOX_MEMBER_PERMISSION)){
            		boolean isAdmin = false;
            		if(value != null && value.equals(USER_TYPE_TEAM_ADMIN)){
            			isAdmin = true;
            		} else if (value != null && value.equals(USER_TYPE_MEMBER)) { 
            			isAdmin = false;
            		} else {
            			throw new ConnectorException(new Message("err_msg_dropbox_add_invalid_permission").toString());
            		}
            		Map<String,Object> requestInputMap = new HashMap<String,Object>();
            		requestInputMap.put(DROPBOX_MEMBER_ID, nativeIdentifier);
               		requestInputMap.put(DROPBOX_IS_NEW_ADMIN, isAdmin);
               		JsonObject jsonObj = prepareJsonRequest(requestInputMap);
               		updateRequest = new UpdateRequest(DROPBOX_MEMBER_SET_PERMISSION , jsonObj);
               		updateResponse = restApi.update(updateRequest ,"");
            	} else if(name.equals(GROUPS)){
            		List<String> groupList = new ArrayList<String>();
            		String singleGroup = null;
            		if(value != null) {
            		   if (value instanceof List) {
            				groupList =getAsStringList(value);
            		   }
            		   else {
		                 singleGroup = value.toString();
		                 groupList.add(singleGroup);
            		   }
            		}
            		for(String groupid: groupList){
            			try{
            				StringBuffer body = new StringBuffer();
		               		// For group g1 and member m1 the body is
		               		// {"group_id":"g1","members":[{"team_member_id":"m1","access_type":"member"}]};
		               		// it is passed as raw text with a null JsonObject.
		               		body.append("{\"group_id\":\""+groupid +"\",");
		               		body.append("\"members\":[{\"team_member_id\":\""+nativeIdentifier +"\",");
		               		body.append("\"access_type\":\"member\"}]}");
		               		updateRequest = new UpdateRequest(DROPBOX_ADD_MEMBERS_TO_GROUP, null);
		               		updateResponse = restApi.update(updateRequest ,body.toString(),"");
            			} catch(Exception excp) {
            				Result itemResult = new Result(Result.Status.Failed);
            				String errorStr = null;
            				String errorMsg = excp.getMessage();
            				if (Util.isNotNullOrEmpty(errorMsg)) {
            					// A 409 on adding to a group is given the group-update text; the
            					// failure is recorded on this item only.
            					if (errorMsg.contains(ERR_CODE_409)) {
						            errorStr = new Message("err_msg_dropbox_updating_group_409").toString();
       						    } else {
       				      			errorStr = handleCommonException(errorMsg);
       					    	}
            				} else if(excp != null) {
	            				errorStr = excp.toString();
            				}
            				itemResult.add(errorStr);
	            			item.setResult(itemResult);
           				}
            		}			
            	} else {
  				     // Any other attribute becomes a set_profile call holding member_id plus the
  				     // single renamed field, e.g. {"new_surname":"Lee","member_id":id}.
  				     if (Util.isNotNullOrEmpty(name)) {
			        requestMap.put(DROPBOX_MEMBER_ID, nativeIdentifier);
			        JsonObject jsonObj = prepareJsonRequest(requestMap);
		         	updateRequest = new UpdateRequest(DROPBOX_SET_PROFILE , jsonObj);
			        updateResponse = restApi.update(updateRequest ,"");
                }  
              }
              break;
            case Remove:
       		    // Group removal mirrors the add path but sends no access_type; each group id is
       		    // removed in its own call.
       		    if(name.equals(GROUPS)){
            		List<String> groupList = new ArrayList<String>();
            		String singleGroup = null;
            		if(value != null) {
            		   if (value instanceof List) {
            				groupList =getAsStringList(value);
            		   }
            		   else {
		                 singleGroup = value.toString();
		                 groupList.add(singleGroup);
            		   }
            		}
            		for(String groupid: groupList){
            			try{
            				StringBuffer body = new StringBuffer();
		               		body.append("{\"group_id\":\""+groupid +"\",");
		               		body.append("\"members\":[{\"team_member_id\":\""+nativeIdentifier +"\"");
		               		body.append("}]}");
		               		updateRequest = new UpdateRequest(DROPBOX_REMOVE_MEMBERS_FROM_GROUP, null);
		               		updateResponse = restApi.update(updateRequest ,body.toString(),"");
	            		} catch(Exception excp) {
            				Result itemResult = new Result(Result.Status.Failed);
            				String errorStr = null;
            				boolean noExceFlag = false;
            				String errorMsg = excp.getMessage();
            				if (Util.isNotNullOrEmpty(errorMsg)) {
            						// On 409 the member is read again: if the group is still in
            						// the member's groups, the error stands; if it is already
            						// gone, noExceFlag suppresses the error and the item keeps its
            						// result.
            						if (errorMsg.contains(ERR_CODE_409)) {
					             		try {
					             			handleSpecificException(nativeIdentifier, groupid);
					             			noExceFlag = true;
					             		 } catch (Exception exce) {
					             		 	errorStr = exce.getMessage();
					             		 }		
	    					    	} else {
	    				      			errorStr = handleCommonException(errorMsg);
    					    	}
            				} else if(excp != null) {
	            				errorStr = excp.toString();
            				}
            				if(!noExceFlag){
               					itemResult.add(errorStr);
	            				item.setResult(itemResult);
	            			}
           				}
            		}			
            	} else if(name.equals(DROPBOX_MEMBER_PERMISSION)){
            			if(value != null && value.equals(USER_TYPE_TEAM_ADMIN)){
            				boolean isAdmin = false;
		            		Map<String,Object> requestInputMap = new HashMap<String,Object>();
            				requestInputMap.put(DROPBOX_MEMBER_ID, nativeIdentifier);
               				requestInputMap.put(DROPBOX_IS_NEW_ADMIN, isAdmin);
					        JsonObject jsonObj = prepareJsonRequest(requestInputMap);
               				updateRequest = new UpdateRequest(DROPBOX_MEMBER_SET_PERMISSION , jsonObj);
               				updateResponse = restApi.update(updateRequest ,"");
            			} else {
            				throw new ConnectorException(new Message("err_msg_dropbox_revoke_member_permission").toString());            		
            			}
            	}
      	   }
   	   } else {
			// Group objects only react to Set. Add and Remove items on groups send nothing, and
			// Set items only fill the owner and member sets used after the loop.
			switch (ops) {
               		case Set:
               		    if(name.equals(ATTR_GROUPS_OWNERS) || name.equals(ATTR_GROUPS_OWNERS_PICKER)){
               		    	// Values are taken from requestMap, so empty strings were already
               		    	// filtered out; a list adds all its emails and a single string adds
               		    	// one.
               		    	Object ownerList = requestMap.get(name);
               		    	if(ownerList instanceof List) {
               		    		grpOwnerSet.addAll((List<String>)ownerList);
               		    	}
               		    	else if (ownerList != null) {
               		    		grpOwnerSet.add((String) ownerList);
               		    	}
               		    	if(name.equals(ATTR_GROUPS_OWNERS)){
               		        	isOwners = true;
               		    	}	
               			} else if (name.equals(ATTR_MEMBERS) || name.equals(ATTR_GROUPS_MEMBERS_PICKER)){
               		    	Object memberList = requestMap.get(name);
               		    	if(memberList instanceof List) {
               		    		grpMemberSet.addAll((List<String>)memberList);
               		    	}
               		    	else if (memberList != null) {
               		    		grpMemberSet.add((String) memberList);
               		    	}
               		    	if(name.equals(ATTR_MEMBERS)){
               		        	isMembers = true;
               		    	}	
               		    }
               			break;
           	}
	   }
    }
    catch(Exception excp){
    	// Sorts the item's error the same way as the outer catch, but the status goes on the item,
    	// so the overall result can still be Committed.
    	Result itemResult = new Result(Result.Status.Failed);
    	String errorMsg = excp.getMessage();
        String errorStr = null;
        if (Util.isNotNullOrEmpty(errorMsg)) {
	        if (errorMsg.contains(ERR_CODE_409) && "account".equals(getObjectType())) {
       		     errorStr = new Message("err_msg_dropbox_updating_member_409").toString();
	         } else if (errorMsg.contains(ERR_CODE_409) && "group".equals(getObjectType())) {
       			errorStr = new Message("err_msg_dropbox_updating_group_409").toString();
	         } else {
       			errorStr = handleCommonException(errorMsg);
	        }
        } else {
    		errorStr = excp.toString();
    	}
        if (log.isErrorEnabled()) {
          log.error(errorStr, excp);
      	}
      	
    	if (shouldRetry(excp)) {
            itemResult.setStatus(Result.Status.Retry);
        } else {
           	itemResult.setStatus(Result.Status.Failed);
        }
        itemResult.add(errorStr);
        item.setResult(itemResult);
	 }
		}
    	
    	//For handling seperate api call for group issue.
    	updateGroupMembers(grpMemberSet, attrMap, restApi, nativeIdentifier, isMembers);
    	// Owners are handled after members, and updateGroupOwners reads the group again, so
    	// members added in the same update can be promoted to owner.
    	updateGroupOwners(grpOwnerSet, restApi, nativeIdentifier, isOwners);
    	
    } catch (Exception excp) {
	    String errorMsg = excp.getMessage();
	    String errorStr = null;
	    if (Util.isNotNullOrEmpty(errorMsg)) {
	        if (errorMsg.contains(ERR_CODE_409) && "account".equals(getObjectType())) {
       		     errorStr = new Message("err_msg_dropbox_updating_member_409").toString();
	         } else if (errorMsg.contains(ERR_CODE_409) && "group".equals(getObjectType())) {
       			errorStr = new Message("err_msg_dropbox_updating_group_409").toString();
	         } else {
       			errorStr = handleCommonException(errorMsg);
	        }
        } else {
    		errorStr = excp.toString();
    	}
	    if (log.isErrorEnabled()) {
          log.error(errorStr, excp);
      	}
	     
	    result.setStatus(Result.Status.Failed);
	    result.add(errorStr);
    } finally {
		 	release(restApi);
		}

		// The object is read again after the client is released, so the result reflects the state
		// after all calls; read builds its own client.
		Map<String , Object> attributeMap = read(nativeIdentifier);
		if(!Util.isEmpty(attributeMap)){
		 	result.setObject(attributeMap);
		}
 		return result;
	}

	/**
	 * Decides whether a 409 on leaving a group is a real failure. The member is read again: if
	 * groupId is still in its groups, the updating-member error is thrown; if not, it only logs
	 * and returns, which the caller takes as success.
	 */
	private void handleSpecificException(String id, String groupId) {
		List<String> groupList = new ArrayList<String>();
		Map<String,Object> requestMap = null;
		String errorStr = null;
		requestMap = read(id);
		groupList = (List<String>) requestMap.get(ATTR_GROUPS);
		if(!Util.isEmpty(groupList) && groupList.contains(groupId)) {
			errorStr = new Message("err_msg_dropbox_updating_member_409").toString();
			throw new ConnectorException(errorStr);
		} 		
		if(log.isDebugEnabled()) {
			log.debug(new Message("err_msg_dropbox_updating_member_remove_group_409").toString());
		}	
	}
	
	// For Handling Seperate Api Call for Group Member Add/Remove
	
	@SuppressWarnings("unchecked")
	private void updateGroupMembers(Set<String> inputMemberSet, Map<String , Object> attrMap,RestApi restApi,String nativeIdentifier ,boolean isMembers) throws ConnectorException, IOException {
		UpdateRequest updateRequest = null;
		UpdateResponse updateResponse = null;
		// existingMemberList comes from the read at the start of update, before any item changed
		// the group.
		List<String> inputMemberList = new ArrayList<String>(inputMemberSet);
		List<String> existingMemberList = (List<String>) attrMap.get(ATTR_MEMBERS);
		List<String> removeMemberList =  null;
		List<String> addMemberList = null;
		// With isMembers the input replaces the member list: existing [a,b] and input [b,c] give
		// remove [a] and add [c], and an empty input removes every existing member. Without it
		// every input email is added and removeMemberList stays null.
		if(isMembers) {
			if(existingMemberList != null) {
				removeMemberList = ListUtils.subtract(existingMemberList, inputMemberList);
				addMemberList = ListUtils.subtract(inputMemberList, existingMemberList);
			} else {
				addMemberList = inputMemberList;
				removeMemberList = new ArrayList<String>();
			}
		} else {
			addMemberList = inputMemberList;
		}
			
		
		// Additions go before removals; each email costs a get_info lookup plus one group call.
		for(String member_email : addMemberList) {
 			addremoveGroupMembers(member_email, restApi, nativeIdentifier, true);
		}
		
		if(!Util.isEmpty(removeMemberList)) {
			for(String member_email : removeMemberList) {
 				addremoveGroupMembers(member_email, restApi, nativeIdentifier, false);
				}
		}
	}
	
	
	// For Handling Seperate Api Call for Group Owner Add/Remove
	
	@SuppressWarnings("unchecked")
	private void updateGroupOwners(Set<String> inputOwnerSet, RestApi restApi,String nativeIdentifier, boolean isOwners) throws ConnectorException, IOException {
		// The group is read again here rather than reusing update's first read, so owner checks
		// see members added by updateGroupMembers just before.
		Map<String , Object> attrMap = read(nativeIdentifier);
		List<String> inputMemberList = new ArrayList<String>(inputOwnerSet);
		List<String> existingOwnerList = (List<String>) attrMap.get(ATTR_GROUPS_OWNERS);
		List<String> existingMemberList = (List<String>) attrMap.get(ATTR_MEMBERS);
		List<String> removeOwnerList =  null;
		List<String> addOwnerList = null;
		// Same replace rule as for members: existing owners [a] and input [a,b] give add [b] and
		// remove none. Without isOwners, only additions are made.
		if(isOwners) {
			if(existingOwnerList != null) {
				removeOwnerList = ListUtils.subtract(existingOwnerList, inputMemberList);
				addOwnerList = ListUtils.subtract(inputMemberList, existingOwnerList);
			} else {
				addOwnerList = inputMemberList;
				removeOwnerList = new ArrayList<String>();
			}
		} else {
			addOwnerList = inputMemberList;
		}
		
		for(String member_email : addOwnerList) {
 			addremoveGroupOwners(member_email, existingMemberList, restApi, nativeIdentifier,true);
		}
		
		if(!Util.isEmpty(removeOwnerList)) {
			for(String member_email : removeOwnerList) {
 				addremoveGroupOwners(member_email, existingMemberList, restApi, nativeIdentifier,false);
			}
		}
	}
	
	
	/**
	 * Owner changes are access-type changes on existing members: an added owner is set to "owner"
	 * and a removed one is set back to "member", not taken out of the group. An email outside the
	 * current members throws, which update's outer catch turns into a Failed result.
	 */
	private void addremoveGroupOwners(String member_email,List<String> existingMemberList, RestApi restApi, String nativeIdentifier, boolean isOpAddOwner) throws IOException {
		String id = null;
		if(existingMemberList != null && existingMemberList.contains(member_email)) {
			if (Util.isNotNullOrEmpty(member_email)) {
				id = getMemberIdByEmail(member_email, restApi);
				// If the email resolves to no member id, nothing is sent and no error is raised.
				if (Util.isNotNullOrEmpty(id)) {
				 if(isOpAddOwner){
 					setGroupMemberPermission(nativeIdentifier, id, ACCESS_TYPE_OWNER, restApi);
				 }
				 else {
 					setGroupMemberPermission(nativeIdentifier, id, ACCESS_TYPE_MEMBER, restApi);
				 }
				}	
			}
		}
		else {
			if(isOpAddOwner) {
				throw new ConnectorException(new Message("err_msg_dropbox_add_group_owner_member_not_exist").toString());
			}
			else {
				throw new ConnectorException(new Message("err_msg_dropbox_remove_group_owner_member_not_exist").toString());
			}
		}
	}

	
	/**
	 * Resolves the email to a team member id, then adds it to or removes it from the group
	 * nativeIdentifier with a raw JSON body. An email with no resolved id sends nothing.
	 */
	private void addremoveGroupMembers(String member_email,RestApi restApi, String nativeIdentifier, boolean isOperationAdd) throws IOException {
		UpdateRequest updateRequest = null;
		UpdateResponse updateResponse = null;
		String id = getMemberIdByEmail(member_email, restApi);
		if (Util.isNotNullOrEmpty(id)) {
				StringBuffer body = new StringBuffer();
 					// The group id is the update target, while the member id comes from the email
 					// lookup above.
 					body.append("{\"group_id\":\""+nativeIdentifier +"\",");
				if(isOperationAdd) {
					body.append("\"members\":[{\"team_member_id\":\""+id +"\",");
					body.append("\"access_type\":\"member\"}]}");
					updateRequest = new UpdateRequest(DROPBOX_ADD_MEMBERS_TO_GROUP, null);
 					updateResponse = restApi.update(updateRequest ,body.toString(),"");
				}
				else {
					body.append("\"members\":[{\"team_member_id\":\""+id +"\"");
					body.append("}]}");
					updateRequest = new UpdateRequest(DROPBOX_REMOVE_MEMBERS_FROM_GROUP, null);
 					updateResponse = restApi.update(updateRequest ,body.toString(),"");
				}
					
		}
	}
	 
	 
	/**
	 * Sends group_id, access_type and team_member_id to set_access_type; any failure, including
	 * request building, is logged and wrapped in a ConnectorException.
	 */
	private void setGroupMemberPermission(String group_id,String memberId, String permission,RestApi restApi)throws ConnectorException, IOException{
		String id = null;
		UpdateRequest updateRequest = null;
		UpdateResponse updateResponse = null;
		Map<String,Object> attrMap = null;
		Map<String,Object> reqMap = new HashMap<String,Object>();
  	     try {
				reqMap = new HashMap<String,Object>();
				reqMap.put(ATTR_GROUP_ID, group_id);
				reqMap.put(ACCESS_TYPE, permission);
				reqMap.put(TEAM_MEMBER_ID, memberId);
  					JsonObject jsonObj = prepareJsonRequest(reqMap);
					updateRequest = new UpdateRequest(DROPBOX_GROUP_SET_PERMISSION , jsonObj);
			    	updateResponse = restApi.update(updateRequest, "");
					JsonObject jsonResponse = updateResponse.getObjectNoRoot();
     	} catch (Exception e) {
            if (log.isErrorEnabled()) {
                log.error("Exception occurred while Setting Group Permission. ");
            }
            throw new ConnectorException(e);
        }
	}
		 
		 
	/**
	 * Looks up one member by email through members/get_info and returns the member_id of the first
	 * parsed entry, or null if nothing was parsed.
	 */
	private String getMemberIdByEmail(String memberEmail, RestApi restApi)throws ConnectorException , IOException{
		 String id = null;
		 UpdateRequest updateRequest = null;
		 UpdateResponse updateResponse = null;
		 Map<String,Object> attrMap = null;
	 	 try {
			Map<String,Object> reqMap = new HashMap<String,Object>();
			reqMap.put(ATTR_EMAIL,memberEmail);
  			JsonObject jsonObj = prepareJsonRequest(reqMap);
			updateRequest = new UpdateRequest(DROPBOX_MEMBER_GET_INFO , jsonObj);
			updateResponse = restApi.update(updateRequest ,"");
			JsonObject jsonResponse = updateResponse.getObjectNoRoot();
			// The whole reply is passed in, and convertJsonMemberObjectToMap reads it either as an
			// array of member objects or as a single one. member_id is only present if the active
			// attribute list includes it: the schema for accounts, MEMBER_DEFAULT_ATTRIBUTE
			// otherwise.
			List<Map<String, Object>> ListofMembers = convertJsonMemberObjectToMap(jsonResponse);

			if (ListofMembers !=null && ListofMembers.size() > 0) {
				id = (String)  ListofMembers.get(0).get(DROPBOX_MEMBER_ID);

			}
        } catch (Exception e) {
            if (log.isErrorEnabled()) {
                log.error("Exception occurred while fetching memberid by using email. ");
            }
            throw new ConnectorException(e);
        }
		return id;
	}
	
	 
	/*
	 * @see eldevan.AbstractConnector#delete(java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Result delete(String nativeIdentifier, Map<String,Object> options) throws ConnectorException, ObjectNotFoundException {
		Result result = new Result(Result.Status.Committed);
		 RestApi restApi = null;
                 UpdateRequest updateRequest;
                 UpdateResponse updateResponse = null;
                 try {
		 // An empty id returns null without any request.
		 if (Util.isNullOrEmpty(nativeIdentifier)) {
        	        if (log.isDebugEnabled()) {
                	    log.debug(getObjectType()+ "Native Identity is null or empty");
                    	}
                     return null;
               	}
		 		restApi = getRestService();
                if ("account".equals(getObjectType())) {
        	   	        // Stores the account schema in the shared field that
        	   	        // getSchemaAttributeList reads.
        	   	        schema = config.getSchema("account");
                    		Map<String,Object> reqMap = new HashMap<String,Object>();
                    		
                    		reqMap.put(DROPBOX_MEMBER_ID, nativeIdentifier);
                    		// Transfer emails are resolved to member ids; an email that resolves
                    		// to nothing is left out without error. With options
                    		// {transfer_dest_email_id: E, delete_data: false} the body gets
                    		// member_id, transfer_dest_member_id set to E's id, and
                    		// "delete_data":false.
                    		if(!Util.isEmpty(options)) {
                    			String valueDestMemberId = (String) options.get(TRANSFER_FILE_TO_DEST_EMAILID);	
                     			String valueDestAdminId = (String)options.get(TRANSFER_ERR_TO_DEST_EMAILID);	
                     			boolean isDeleteData = true;
                     			Object delDataObj = options.get(DEL_DEVICE_DATA);
                     			// A missing delete_data option keeps the default true, and a
                     			// non-Boolean value fails the cast, which is handled in the catch
                     			// below.
                     			if(delDataObj != null)
                     			isDeleteData = ((Boolean) delDataObj).booleanValue();
                     			
                     			if(Util.isNotNullOrEmpty(valueDestMemberId)) {
	                    			String destMemberId = getMemberIdByEmail(valueDestMemberId, restApi);
	                    			if(Util.isNotNullOrEmpty(destMemberId)) {
			                 			reqMap.put(TRANSFER_FILE_TO_DEST_MEMBERID, destMemberId);
	                    			}
            		 			}
            		 				                    			
            		 			if(Util.isNotNullOrEmpty(valueDestAdminId)) {
	                    			String destAdminId = getMemberIdByEmail(valueDestAdminId, restApi);
	                    			if(Util.isNotNullOrEmpty(destAdminId)) {
			                 			reqMap.put(TRANSFER_ERR_TO_DEST_MEMBERID, destAdminId);
	                    			}
            		 			}
            		 			
            		 			if(!isDeleteData) {
            		 				reqMap.put(DEL_DEVICE_DATA, false);
            		 			}
                    		}  
                    		JsonObject jsonObj = prepareJsonRequest(reqMap);
	        		updateRequest = new UpdateRequest(DROPBOX_DELETE_MEMBER, jsonObj);
                } 
                else {
	                    // Group deletion needs only the group id, sent as {"group_id": id}.
	                    Map<String,Object> reqMap = new HashMap<String,Object>();
       		        reqMap.put(ATTR_GROUP_ID, nativeIdentifier);

       		        JsonObject jsonObj = prepareJsonRequest(reqMap);
                	    updateRequest = new UpdateRequest(DROPBOX_GROUP_DELETE, jsonObj);
               }
               // One request per delete; a 409 gets a text chosen by object type in the catch
               // below.
               updateResponse = restApi.update(updateRequest ,"");
 		} catch(Exception excp) {
	    	String errorMsg = excp.getMessage();
            String errorStr = null;
            if (Util.isNotNullOrEmpty(errorMsg)) {
 	        if (errorMsg.contains(ERR_CODE_409) && "account".equals(getObjectType())) {
    		     errorStr = new Message("err_msg_dropbox_deleting_member_409").toString();
	        } else if (errorMsg.contains(ERR_CODE_409) && "group".equals(getObjectType())) {
    			errorStr = new Message("err_msg_dropbox_deleting_group_not_exist_409").toString();
	        } else {
    			errorStr = handleCommonException(errorMsg);
	        }
       	    } else {
    			errorStr = excp.toString();
    	    }
             if (log.isErrorEnabled()) {
                  log.error(errorStr, excp);
      	     }
 	
    	     // Network-type causes return a new Retry result; other errors leave this result
    	     // Failed with the text attached.
    	     if (shouldRetry(excp)) {
            		return new Result(Result.Status.Retry);
             }
             result.setStatus(Result.Status.Failed);
             result.add(errorStr);
		 } finally {
			 release(restApi);
		 }
			
  		return result;
	}
	
	/*
	 * @see eldevan.AbstractConnector#read(java.lang.String)
	 */

	@Override
	public Map<String, Object> read(String id) throws ConnectorException, ObjectNotFoundException,UnsupportedOperationException {
		RestApi restApi = null;
		Map<String, Object> attributeMap = null;
        List<Map<String, Object>> returnList = new ArrayList<Map<String, Object>>();
		if (log.isDebugEnabled()) {
			log.debug("Trying to read " + getObjectType() + " id - " + id);
		}
		try {
			// An empty id returns null before any client is built.
			if (Util.isNullOrEmpty(id)) {
				if (log.isDebugEnabled()) {
					log.debug(getObjectType() + "Native Identity is null or empty");
				}
				return null;
			} else {
					restApi = getRestService();
			}
			if ("account".equals(getObjectType())) {
				// Sets the shared schema field for the current type so the attribute filters used
				// while parsing the reply match it.
				schema = config.getSchema("account");
				Map<String,Object> reqMap = new HashMap<String,Object>();
				reqMap.put(DROPBOX_MEMBER_ID, id);
				JsonObject jsonObj = prepareJsonRequest(reqMap);
				UpdateRequest updateRequest = new UpdateRequest(DROPBOX_MEMBER_GET_INFO , jsonObj);
				UpdateResponse updateResponse = restApi.update(updateRequest ,"");
				JsonObject jsonResponse = updateResponse.getObjectNoRoot();
				List<Map<String, Object>> ListofMembers = convertJsonMemberObjectToMap(jsonResponse);
				// A reply with no member entries leaves attributeMap null, which is reported as
				// ObjectNotFoundException after the try.
				if (ListofMembers !=null && ListofMembers.size() > 0) {
					attributeMap =  ListofMembers.get(0);
				}
			} else {
				schema = config.getSchema("group");
				// For id g1 the body is {"group_ids":["g1"]}. Only the first converted group is
				// used, and an empty list makes get(0) throw, which the catch below turns into a
				// ConnectorException.
				String groupid = "{\"group_ids\":[\""+id+"\"]}";
				UpdateRequest dropboxRequest = new UpdateRequest(DROPBOX_GROUPS_GET_INFO, null);
				UpdateResponse response = restApi.update(dropboxRequest, groupid, "");
                JsonObject jsongroupObject = response.getObjectNoRoot();
                if (jsongroupObject != null) {
				    returnList = convertJsonGroupArrayToResourceObjectList(jsongroupObject);
                }
				attributeMap = returnList.get(0);
			}
		} catch (Exception e) {
			String errorMsg = e.getMessage();
            String errorStr = null;
            if (Util.isNotNullOrEmpty(errorMsg)) {
 	        	// The not-on-team replies for members and groups become ObjectNotFoundException
 	        	// with a type-specific text; all other failures become ConnectorException.
 	        	if (errorMsg.contains(USER_NOT_ON_TEAM) || errorMsg.contains(SOME_GROUPS_ARE_NOT_ON_THE_TEAM)) {
	 			   if ("account".equals(getObjectType())) {
	    		     errorStr = new Message("err_msg_dropbox_user_not_on_team").toString();
		         } else {
	    			 errorStr = new Message("err_msg_dropbox_some_groups_are_not_on_the_team").toString();
		         }
 			       throw new ObjectNotFoundException(errorStr,e);
		        } else {
        	    	errorStr = handleCommonException(errorMsg);
	            }
           } else {
    		    errorStr = e.toString();
    	   }
           throw new ConnectorException(errorStr);
		} finally {
			release(restApi);
		}

		if (attributeMap == null) {
			throw new ObjectNotFoundException(id);
		}

		return attributeMap;
	}
	
	/**
	 * Prepare Json Request
	 */
	private JsonObject prepareJsonRequest(Map<String,Object> attrMap) {
		// Only String, Integer and Boolean values are written, keeping their JSON types, e.g.
		// {limit:1} becomes {"limit":1}. Null values and other types, lists included, are skipped
		// with a warning, and empty keys are skipped.
		JsonObject dropBoxJsonObject = new JsonObject();
		 
	 	for(String key : attrMap.keySet()) {
	        Object value = attrMap.get(key);
		    if(!Util.isNullOrEmpty(key)) {
		        if(value != null && value instanceof String) {
                    // Each string pair is written to the info log.
                    log.info("Key:" + key + "Value" + value);
                    String strValue = (String) value;
                    dropBoxJsonObject.addProperty(key, strValue);
                    continue;
		        } else if (value != null && value instanceof Integer) {
			      	 int i = ((Integer) value).intValue();
			         dropBoxJsonObject.addProperty(key, i);
					 continue;
                } else if (value != null && value instanceof Boolean) {
                     boolean boolVal = ((Boolean) value).booleanValue();
			         dropBoxJsonObject.addProperty(key, boolVal);
					 continue;
		        } 
		        else {
		        	if(log.isWarnEnabled()) {
		        		log.warn("Cannot convert data type of "+key+" to JsonObject");
		        	}
		        }
		    }
	 	}
	 return dropBoxJsonObject;
	}
	/*
	 * @see eldevan.AbstractConnector#iterate(eldevan.Filter)
	 */

	@Override
	public Iterator<Map<String, Object>> iterate(Filter filter) throws ConnectorException,UnsupportedOperationException {
		// The client is built once here and handed to PageIterator, which releases it when paging
		// ends or fails.
		RestApi restApi;
		try {
			restApi = getRestService();
		} catch (Exception e) {
			throw new ConnectorException(e.getMessage());
		}
		return new PageIterator(filter, restApi);
	}
	
	/**
	 * Loads pages lazily: hasNext fetches the next page once the current one is used up. Accounts
	 * page with a cursor until has_more is false, while groups are fetched in a single call.
	 */
	private class PageIterator implements Iterator<Map<String, Object>> {
	    private   Iterator<Map<String , Object>>  dropboxIterator;
	    private  RestApi _restapi;
     	private int pageSize;
 	    /**
 	     * Empty on the first fetch, so the first request carries no cursor field; later fetches
 	     * send the cursor from the previous reply.
 	     */
 	    private String cursorId = "";
    	/**
    	 * Starts true so that the first fetch happens for both types; the group branch turns it
    	 * off before its only fetch.
    	 */
    	private boolean has_more = true; // for group true mark default
		 private Map<String,Object> dropboxObject;

		/**
		 * The filter argument is not read; only the client and the page size are kept.
		 */
		public PageIterator(Filter filter,
				RestApi restApi) throws ConnectorException{
			_restapi = restApi;
			// Sent as "limit" on every member page request.
			pageSize = getInt(PAGESIZE, DEFAULT_PAGE_SIZE);
		}
		

	    /**
	     * Returns the iterator of a newly fetched page, or the current field value when nothing is
	     * fetched. With 2500 members and page size 1000, calls one and two fetch with has_more
	     * true, call three gets has_more false, and call four releases the client and returns
	     * null.
	     */
	    public Iterator<Map<String , Object>> getIterator() throws ConnectorException {
		if ("account".equals(getObjectType())) {
			    
 			if(has_more) {
				 	try {
					UpdateRequest updateRequest = CreateUpdateRequestForAggregation(cursorId,pageSize);
			   		UpdateResponse updateResponse = _restapi.update(updateRequest ,"");
			   		JsonObject jsonResponse = updateResponse.getObjectNoRoot();
 			   		// A reply without cursor or has_more keeps the previous values, so paging
 			   		// continues as long as the stored has_more is true.
 			   		JsonPrimitive cursorvalue = (JsonPrimitive)jsonResponse.get(CURSOR);
			   		if(cursorvalue != null)
		   	  			cursorId = cursorvalue.getAsString();
		   	  		Object has_more_value = jsonResponse.get(HAS_MORE);
		   	  		if(has_more_value != null)	
		   	  			has_more = ((JsonElement) has_more_value).getAsBoolean();
  		   	  		
  		   	  		List<Map<String , Object>> returnList = getResourceObjectList(jsonResponse);
  		   	  		
					if(returnList != null)    
				     	dropboxIterator = returnList.iterator();
				} catch(Exception e) {
  				String errorMsg = e.getMessage();
                String errorStr = null;
                 Message msg = null;
                if (Util.isNotNullOrEmpty(errorMsg)) {
 				   if (errorMsg.contains(ERR_CODE_409)) {
                    		msg = new Message("err_msg_dropbox_member_list_exception_409");
   			       } else {
                    		msg = new Message(handleCommonException(errorMsg));
		           }
                } else {
    		        errorStr = e.toString();
    		   }
                if (msg != null) {
                    errorStr = msg.toString();
                }
                if (log.isErrorEnabled()) {
			     log.error(errorStr, e);
			    }
			    // The client is released before the error is thrown, since paging cannot go on.
			    release(_restapi);

			    throw new ConnectorException(errorStr);
        	    }
			}
			else {
				release(_restapi);
			}
		}
		else if ("group".equals(getObjectType())) {
		
			if(has_more) {
			 // Turned off before the call, so groups are listed once; the next call to this method
			 // fetches nothing and returns null.
			 has_more = false;
  		     UpdateRequest updateRequest = CreateUpdateRequestForAggregation("",0);
			 UpdateResponse updateResponse = null;
				try {
			   		updateResponse = _restapi.update(updateRequest ,"");
			   		JsonObject jsonResponse = updateResponse.getObjectNoRoot();
  			   		List<Map<String , Object>> returnList = getResourceObjectList(jsonResponse);
			 if(returnList != null)    
				     dropboxIterator = returnList.iterator();
			  }catch (Exception e) {
                String errorMsg = e.getMessage();
                String errorStr = null;
                Message msg = null;
				if (Util.isNotNullOrEmpty(errorMsg)) {
	                    msg = new Message(handleCommonException(errorMsg));
                    } else {
    	                errorStr = e.toString();
        	        }
                    if (msg != null) {
                        errorStr = msg.toString();
                    }
                    if (log.isErrorEnabled()) {
            	        log.error(errorStr, e);
		            }

        		    throw new ConnectorException(errorStr);
	            } finally {
				// Released right after the single group fetch, whether it worked or not.
				release(_restapi);
			}
		  }
		}
		
		return dropboxIterator;
		}
		
		/**
		 * A used-up page iterator is cleared before getIterator runs, so the same page is not
		 * handed back; getIterator then either sets a new page or leaves null, which ends
		 * iteration.
		 */
		public boolean hasNext() {
			 if (null != dropboxIterator && dropboxIterator.hasNext()) {
				 return true;
			 }
			 if (null != dropboxIterator && !dropboxIterator.hasNext()) {
				 dropboxIterator = null;
			 }
			 Iterator<Map<String, Object>> it = getIterator();
			return it!=null && it.hasNext();
		}
		/**
		 * Depends on hasNext having loaded a page. Each returned element is also removed from the
		 * page list.
		 */
		public Map<String , Object> next() {
			 dropboxObject = dropboxIterator.next();
			if(dropboxObject!=null) {
				remove();
			}
			return dropboxObject;
		}
		/**
		 * Delegates to the current page iterator, which works on the lists built by the conversion
		 * helpers.
		 */
		public void remove() {
			dropboxIterator.remove();
        }

    }
	
		
	/**
	 * Members are parsed straight from the "members" array of a list reply. For groups, the ids
	 * from groups/list are gathered and sent to groups/get_info, because the member and owner
	 * emails are taken from that second reply.
	 */
	private List<Map<String , Object>> getResourceObjectList (JsonObject response) throws ConnectorException{
		
		List<Map<String , Object>> returnResourceObjectList = null;
		if ("account".equals(getObjectType())) {
			if(response != null) {
   		   		Object memberObject = response.get(MEMBERS);
	    		returnResourceObjectList = convertJsonMemberObjectToMap(memberObject);		
			}		
		} else {
		        	Object groupObject = response.get(GROUPS);
					if(groupObject != null && groupObject instanceof JsonArray){
						List<String> groupIdList = new ArrayList<String>();
						String groupId = "";
		        		JsonArray jsonGroupArray = (JsonArray) groupObject;
		        		for(JsonElement jsonGroupElement : jsonGroupArray) {
		        			JsonObject innerJsonGroupObject = (JsonObject) jsonGroupElement;
							Set<Entry<String, JsonElement>> innerMap = innerJsonGroupObject.entrySet();
							for (Entry<String, JsonElement> jsonEntry : innerMap) {
								String innerkey = jsonEntry.getKey();
		        				if (Util.isNotNullOrEmpty(innerkey) && innerkey.equals(ATTR_GROUP_ID)) {
			        				groupId = ((JsonPrimitive) jsonEntry.getValue()).getAsString();
				        		}
		        			}
	        				groupIdList.add(groupId);
						}
			    		JsonObject jsonGroupInfoObject = null;
			    		if(log.isDebugEnabled()){
			    		    log.debug("groupIdList : "+groupIdList);
			    		}
						// An empty group list makes no get_info call, so the method returns null
						// and no page is set.
						if(groupIdList != null && !groupIdList.isEmpty()) {
			    			jsonGroupInfoObject = fetchGroupInfoResponse(groupIdList);
						}
			    		if( jsonGroupInfoObject != null ) {
			    			returnResourceObjectList = convertJsonGroupArrayToResourceObjectList(jsonGroupInfoObject);
			    		}
			    	}
	    	}
	return 	returnResourceObjectList;
	}
	
	/**
	 * Gson turns the ids into a JSON array, so ["g1","g2"] gives the body
	 * {"group_ids":["g1","g2"]}. It uses its own client, separate from the iterator's, and
	 * releases it in the finally.
	 */
	public JsonObject  fetchGroupInfoResponse(List<String> groupIdList) throws ConnectorException{
	 	JsonObject jsonGroupInfoResponse = null;
         String groupIds = new Gson().toJson(groupIdList); 
		 RestApi _restapi = null; 
         try {
        	 _restapi = getRestService();
       		 UpdateRequest dropboxRequest = new UpdateRequest(DROPBOX_GROUPS_GET_INFO, null);
       		 String jsonInputBody = "{\"group_ids\":"+groupIds +"}";
             UpdateResponse updateResponse = _restapi.update(dropboxRequest,jsonInputBody, "");
             jsonGroupInfoResponse = updateResponse.getObjectNoRoot();
         	} catch (Exception e) {
                String errorMsg = e.getMessage();
                String errorStr = null;
                Message msg = null;
      				if (Util.isNotNullOrEmpty(errorMsg)) {
	                    msg = new Message(handleCommonException(errorMsg));
                    } else {
    	                errorStr = e.toString();
        	        }
                    if (msg != null) {
                        errorStr = msg.toString();
                    }
                    if (log.isErrorEnabled()) {
            	        log.error(errorStr, e);
		            }

        		    throw new ConnectorException(errorStr);
	             } finally {
			        	release(_restapi);
			    }
		return jsonGroupInfoResponse;
	}
	
	
	/**
	 * The value of each top-level entry is cast to JsonArray, and the last one iterated is the
	 * array used. Each group element becomes one map, built like parseGroupJsonObject: members are
	 * expanded into email lists and schema attributes are copied as strings.
	 */
	private List<Map<String, Object>> convertJsonGroupArrayToResourceObjectList(Object attVal) throws ConnectorException {
		List<Map<String , Object>> returnResourceobjectList = new ArrayList<Map<String , Object>>();
		Map<String , Object> attributeMap = null;
		JsonObject jsonGroupObject = (JsonObject)attVal;
		JsonArray jsonGroupArray = null;
		Set<Entry<String, JsonElement>> entry = jsonGroupObject.entrySet();
		List<String> _attributes = getSchemaAttributeList();
		for (Entry<String, JsonElement> groupentry : entry) {
			jsonGroupArray = (JsonArray) groupentry.getValue();
		}	
			
		for(JsonElement jsonGroupElement : jsonGroupArray) {
		   attributeMap = new HashMap<String , Object>();
		   JsonObject groupobject = (JsonObject)jsonGroupElement;
		   Set<Entry<String, JsonElement>> objmap = groupobject.entrySet();
		   for (Entry<String, JsonElement> innerEntry : objmap) {
    		String attrKey = innerEntry.getKey();
			if (Util.isNotNullOrEmpty(attrKey) && attrKey.equals(MEMBERS)) {
					setMemberAndOwnerToGroupResourceObject(innerEntry, attributeMap);
			} else if (Util.isNotNullOrEmpty(attrKey) && _attributes.contains(attrKey)) {
				String attrValue = ((JsonPrimitive) innerEntry.getValue()).getAsString();
				attributeMap.put(attrKey,attrValue);
			  }
		   }
		   returnResourceobjectList.add(attributeMap);
		}
		return returnResourceobjectList;
   }
 	
	
	/**
	 * Each member object carries a profile with an email and an access_type. Every profile adds
	 * one entry to the members list, and an "owner" access_type adds the emailId read so far for
	 * that member object to the owners list.
	 */
	private void setMemberAndOwnerToGroupResourceObject(Entry<String, JsonElement> innerEntry,Map<String , Object> attributeMap) throws ConnectorException{
		List<String> membersList = new ArrayList<String>();
		List<String> ownerList = new ArrayList<String>();
		JsonArray memberJsonList = innerEntry.getValue().getAsJsonArray(); //members
		for (JsonElement memberObject : memberJsonList) {
			JsonObject js = (JsonObject) memberObject;
			Set<Entry<String, JsonElement>> Membermap = js.entrySet();
			String memberkey;
			String emailId = "";
			for (Entry<String, JsonElement> member : Membermap) {
				memberkey=member.getKey();
				if (Util.isNotNullOrEmpty(memberkey) && memberkey.equals(ACCESS_TYPE)) {
					String accesstype = ((JsonPrimitive) member.getValue()).getAsString();
					if(accesstype.equals("owner")){
						ownerList.add(emailId);
					}
				}
				else if(Util.isNotNullOrEmpty(memberkey) && memberkey.equals(PROFILE)) {
					JsonObject profobj =  (JsonObject) member.getValue();
					Set<Map.Entry<String, JsonElement>> profmapEntry = profobj.entrySet();
					for(Entry<String, JsonElement> profile:profmapEntry) {
						// A missing or JSON-null email leaves emailId as the empty string for that
						// member.
						if(profile.getKey().equals(ATTR_EMAIL) && profile.getValue()!=null && !profile.getValue().isJsonNull())
       						emailId = ((JsonPrimitive) profile.getValue()).getAsString();
					}
					membersList.add(emailId);
				}
				
			}
		}
        // Lists are stored only when not empty, so a group with no owners has no "group owners"
        // key, and updateGroupOwners then treats the existing owners as null.
        if(ownerList != null && !ownerList.isEmpty()) {
 	   		logInfo(ATTR_GROUPS_OWNERS, ownerList);
           	attributeMap.put(ATTR_GROUPS_OWNERS, ownerList);
        }
        if(membersList != null && !membersList.isEmpty()) {
 	   		logInfo(ATTR_MEMBERS, membersList);
           	attributeMap.put(ATTR_MEMBERS, membersList);
        }
	
	}
	
	/**
	 * Null or JSON null gives an empty list, an array gives one map per element, and any other
	 * value is cast to JsonObject and gives a single map.
	 */
	private List<Map<String, Object>> convertJsonMemberObjectToMap(Object membersJsonObject) throws ConnectorException {
		List<Map<String, Object>> returnResourceObjectList = new ArrayList<Map<String, Object>>();
		Map<String, Object> attributeMap = null;
		if(membersJsonObject != null && !(membersJsonObject instanceof JsonNull)){
			if(membersJsonObject instanceof JsonArray) {
				JsonArray jsonMemberObjectarray = (JsonArray)membersJsonObject;
					for(int i = 0; i < jsonMemberObjectarray.size(); i++) {
						JsonObject memberObject = (JsonObject) jsonMemberObjectarray.get(i);
						attributeMap = convertProfileObjectToMap(memberObject);							
						returnResourceObjectList.add(attributeMap);
					}
			}
			else {
						attributeMap = convertProfileObjectToMap((JsonObject) membersJsonObject);						
						returnResourceObjectList.add(attributeMap);
			}
	    }
		
	     return returnResourceObjectList;
	}
	
	/**
	 * The profile supplies the attribute values and the separate permissions object supplies
	 * "permission". If profile is missing, the map starts empty but permission can still be added.
	 */
	private Map<String,Object> convertProfileObjectToMap(JsonObject jsonMemberObject) throws ConnectorException {
	     	Map<String,Object> attributeMap = new HashMap<String , Object>();
			Object profileObj = jsonMemberObject.get(PROFILE);
			Object permissionObject =  jsonMemberObject.get(PERMISSION);
			if(profileObj !=null && !jsonMemberObject.get(PROFILE).isJsonNull() && !(profileObj instanceof JsonArray)) {
					attributeMap = convertMemberInfoToMap(profileObj);
			}
			if(permissionObject !=null && !jsonMemberObject.get(PERMISSION).isJsonNull() && !(permissionObject instanceof JsonArray)) {
					setMemberPermission(permissionObject,attributeMap);	
			}
		return attributeMap;
	}
		
	/**
	 * Which keys are kept depends on the object type: the schema attribute names for accounts and
	 * MEMBER_DEFAULT_ATTRIBUTE otherwise. Non-null primitive values are stored as strings, and
	 * groups is stored as a list only when it is also allowed.
	 */
	private Map<String,Object> convertMemberInfoToMap(Object profileObj) throws ConnectorException {
			Map<String,Object> attributeMap = new HashMap<String , Object>();
 			List<String> _attributes = null;
 			if("account".equals(getObjectType())) {
 				 _attributes = getSchemaAttributeList();
 			}
 			else {
 				_attributes = MEMBER_DEFAULT_ATTRIBUTE;
 			}
			String attrValue = null;
			if (profileObj instanceof JsonObject) {
				JsonObject innerJsonProfileObject = (JsonObject) profileObj;
				if (innerJsonProfileObject != null) {
					Set<Entry<String, JsonElement>> innerMap = innerJsonProfileObject.entrySet();
					for (Entry<String, JsonElement> innerEntry : innerMap) {
						String innerKey = innerEntry.getKey();
						if (Util.isNotNullOrEmpty(innerKey) && !(modifiedAttName.contains(innerKey)) && _attributes.contains(innerKey)) {
							if(innerEntry.getValue()!=null && !innerEntry.getValue().isJsonNull()) {
								attrValue = ((JsonPrimitive) innerEntry.getValue()).getAsString();
								logInfo(innerKey, attrValue);
								attributeMap.put(innerKey,attrValue);
							}
						} else if (Util.isNotNullOrEmpty(innerKey) && innerKey.equals(GROUPS) && _attributes.contains(innerKey)){
							setGroupsListForMemberResourceObject(innerEntry, attributeMap);
 						} 
					}
				}
			}
		return attributeMap;
	}
	
	
	/**
	 * Each element of the groups array is read as a string, so ["g1","g2"] is stored under
	 * "groups" as a two-item list.
	 */
	private void setGroupsListForMemberResourceObject(Entry<String, JsonElement> innerEntry,Map<String,Object> attributeMap) throws ConnectorException {
				String innerKey = innerEntry.getKey();
				JsonArray jsonGroupsArray = (JsonArray) innerEntry.getValue();
				Iterator<JsonElement> groupsiterator = jsonGroupsArray.iterator();
				List<String> groupsList = new ArrayList<String>();
				while (groupsiterator.hasNext()) {
					groupsList.add(groupsiterator.next().getAsString());
				}
				logInfo(innerKey, groupsList);
				attributeMap.put(innerKey, groupsList);
	}
	/**
	 * Adds "permission" only when the active attribute list contains it: is_admin true gives "Team
	 * Admin", any other value gives "Member".
	 */
	private void setMemberPermission(Object permissionObject,Map<String,Object> attributeMap) throws ConnectorException {
		String attrValue = null;
		List<String> _attributes = null;
		if("account".equals(getObjectType())) {
			 _attributes = getSchemaAttributeList();
		}
		else {
			_attributes = MEMBER_DEFAULT_ATTRIBUTE;
		}
				if (permissionObject instanceof JsonObject) {
					JsonObject innerJsonPermissionObj = (JsonObject) permissionObject;
					if (innerJsonPermissionObj != null) {
						Set<Entry<String, JsonElement>> innerMap = innerJsonPermissionObj.entrySet();
						for (Entry<String, JsonElement> innerEntry : innerMap) {
	 					String innerKey = innerEntry.getKey();
	 					if (Util.isNotNullOrEmpty(innerKey) && innerKey.equals("is_admin") && _attributes.contains(DROPBOX_MEMBER_PERMISSION)) {
	  						attrValue = ((JsonPrimitive) innerEntry.getValue()).getAsString();
	 						String userType = USER_TYPE_MEMBER;
	 						if(attrValue.equals("true"))
	 							userType = USER_TYPE_TEAM_ADMIN;
	 						logInfo(DROPBOX_MEMBER_PERMISSION, userType);
	  						attributeMap.put(DROPBOX_MEMBER_PERMISSION,userType);
	 					} 
					}
				}
			}
	}
	
	
	/**
	 * For accounts it builds {"limit":1000} on the first page and {"limit":1000,"cursor":c} after
	 * that. For groups it builds an empty {} for groups/list and ignores both arguments. Other
	 * object types get null.
	 */
	private UpdateRequest CreateUpdateRequestForAggregation(String cursorId, int pageSize) throws ConnectorException {
		UpdateRequest dropboxUpdateRequest = null;
		JsonObject jsonObjForUpdateRequest= null;
        Map<String, Object> jsonParameterMap = new HashMap<String, Object>();
		if ("account".equals(getObjectType())) {
		 		      
			if(log.isDebugEnabled()) {
				log.debug( "LIMIT : "+pageSize +" CURSOR : "+cursorId );
			}
					   
			
			jsonParameterMap.put(LIMIT,pageSize);
			if(Util.isNotNullOrEmpty(cursorId))
				jsonParameterMap.put(CURSOR,cursorId);

			jsonObjForUpdateRequest = prepareJsonRequest(jsonParameterMap);
			dropboxUpdateRequest = new UpdateRequest(DROPBOX_MEMBER_LIST , jsonObjForUpdateRequest );
		}
		else if ("group".equals(getObjectType())) {
			jsonObjForUpdateRequest = prepareJsonRequest(jsonParameterMap);
				dropboxUpdateRequest = new UpdateRequest(DROPBOX_GROUP_LIST , jsonObjForUpdateRequest );	
		}
		return dropboxUpdateRequest;
	}
	/**
	 * Sorts a message by substring in the order 400, 401, 403, then connection-type exception
	 * names, ignoring case for those names. A message matching none of them is used as its own
	 * Message key, and null comes back as null.
	 */
	private String handleCommonException(String errorMsg) {
		String errorString = errorMsg;
		if (errorMsg != null) {
				Message msg;
				if (errorMsg.contains("400")) {
					msg = new Message("err_msg_dropbox_400");
				} else if (errorMsg.contains( "401")) {
					msg = new Message( "err_msg_dropbox_401");
				} else if (errorMsg.contains( "403")) {
					msg = new Message( "err_msg_dropbox_403");
				} else if(errorMsg.toLowerCase().contains( "connectexception") || errorMsg.toLowerCase().contains( "unknownhostexception") || 
					errorMsg.toLowerCase().contains("clientprotocolexception") || errorMsg.toLowerCase().contains("sslexception")){
					msg = new Message("err_msg_dropbox_server_unreachable");
				} else {
					msg = new Message( errorMsg);

				}
				errorString = msg.toString();
		}		
			return errorString;
	}

	/**
	 * Reads the shared schema field, so it relies on read, delete or the framework having set the
	 * schema for the current type.
	 */
	private List<String> getSchemaAttributeList() {
		List<String> _attributes = new ArrayList<String>();
			for(int i = 0; i< schema.getAttributes().size();i++) {
				_attributes.add(schema.getAttributes().get(i).getName());
			}
	return _attributes;
	}

	/**
	 * Debug level only, so normal runs do not log attribute values from here.
	 */
	private void logInfo(String attName, Object val) {
           if(log.isDebugEnabled()){
           	log.debug("Adding attribute "+attName+" with value "+val+" to resource map ");		
		   }
	}
	
	/**
	 * Every request from the client carries these two headers: a JSON content type and the access
	 * token as a bearer credential.
	 */
	private List<Header> createDropBoxHeaders(String dbAccessToken) throws Exception {
	     
		List<Header> headers = new ArrayList<Header>();
		headers.add(new BasicHeader("Content-Type","application/json"));
        headers.add(new BasicHeader("Authorization","Bearer "+ dbAccessToken));
         return headers;
	}

	/**
	 * A null client is skipped so finally blocks can call this when creation failed; a close
	 * failure is rethrown as an unchecked ConnectorException.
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

	 /**
	  * Only the direct cause is checked, or the exception itself when it has none, so a retryable
	  * error nested two levels deep is not seen. ConnectException counts as retryable, since it is
	  * a SocketException.
	  */
	 boolean shouldRetry(Exception e) {
		boolean ret = false;
		Throwable th = e.getCause();
		if (null == th) {
			th = e;
		}

		if (th instanceof SocketException || th instanceof TimeoutException
				|| th instanceof SSLPeerUnverifiedException) {
			ret = true;
		}
		return ret;
	}
	
}
