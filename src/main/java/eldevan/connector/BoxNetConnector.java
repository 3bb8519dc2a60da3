/*
 * Connects the provisioning framework to the Box 2.0 REST API, managing users under the "account"
 * schema and groups under the "group" schema. iterate() builds an iterator that loads one page of
 * objects at a time into the shared boxObjList cache and hands the entries out one by one; read()
 * fills that same cache with a single object. Create, update, enable, disable and delete build
 * JSON bodies and send them through performBoxTransaction, which runs login() to obtain an access
 * token and then getServerResponse, which retries a first 401 once after refreshing tokens. Tokens
 * come from an OAuth2 refresh-token grant; they are cached in latestTokenMap and saved as
 * connector state with a creation time, and the two isValid checks compare that time against
 * configured lifetimes. Group memberships travel in a configurable entitlement attribute:
 * setUserAttributes collects them and provisionGroupMembership applies them after the main
 * request.
 */
package eldevan.connector;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import eldevan.AbstractConnector;
import eldevan.ConnectorException;
import eldevan.Filter;
import eldevan.Item;
import eldevan.ObjectNotFoundException;
import eldevan.Result;
import eldevan.Schema;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Most state lives in plain unsynchronized instance fields shared by the iterator, the read and
 * provisioning methods and the token logic: the page cache, the paging offset and size, the token
 * buffers and the retry and test flags. Only latestTokenMap is wrapped for concurrent access.
 */
public class BoxNetConnector extends AbstractConnector {

    /**
     * Iterators are stateful as they have to remember where
     * they are in the list of entries.
     */
    private BoxNetIterator boxIterator;
    
    /**
     * cache the list of objects
     */
    private Map<String, Object> boxObjList;
    
    //initialize when new token from box is fetched
    //Used to short-circuit accessToken creation time check 
    // to ensure an accesstoken is found valid in provisioning
    private boolean freshToken;
    
    /**
     * This is the config key, not the attribute itself; its configured value is the schema
     * attribute name that carries group ids, and item names are matched against that value
     * case-insensitively.
     */
    private static final String GROUP_ENTITLEMENT_ATTR = "groupEntitlementAttr";
    /**
     * Config key for the aggregation page size read by the iterator's init(); when it is missing
     * or unparsable, DEFAULT_PAGE_SIZE applies.
     */
    private static final String PAGE_SIZE = "page_size";
    
    private static final String ID_ATTR="id";
    private static final String ENTRY_ID = "entry_id";
    private static final String NAME_ATTR = "name";
    private static final String USER_STATUS="status";
    private static final String USER_ACTIVE="active";
    private static final String USER_INACTIVE="inactive";
    private static final String BOX_USER="user";
    private static final String BOX_GROUP = "group";
    private static final String ENTRIES = "entries";
    
    private static final String HTTP_GET = "GET";
    private static final String HTTP_POST = "POST";
    private static final String HTTP_PUT = "PUT";
    private static final String HTTP_DELETE = "DELETE";

    private static final String EMAIL_ALIASES = "email_aliases";
    private static final String ATTR_EMAIL = "email";

    private static final String USERS_URI = "/users";
    private static final String GROUPS_URI = "/groups";
    private static final String MEMBERSHIPS_URI = "/memberships";
    private static final String GROUP_MEMBERSHIPS_URI = "/group_memberships";
    private static final String SLASH = "/";
    private static final String QUERY_MARK = "?";

    /**
     * Serves two purposes: getUrl looks this string up as a config key for the API host, and falls
     * back to the same literal as the host when the key is unset.
     */
    private static final String BOX_URL_20 = "api.box.com";
    /**
     * Paged list requests are assembled from this fixed base string rather than through getUrl, so
     * a host configured under BOX_URL_20 does not affect them.
     */
    private static final String BOX_20_URL = "https://www.box.com/api/2.0";
    private static final String BOX_URL = "www.box.com";
    /**
     * Token requests use this path on the BOX_URL host through the two-argument getUrl, so the
     * "/2.0" prefix that getUrl adds to API calls is not applied here.
     */
    private static final String BOX_AUTHTOKEN_URI = "/api/oauth2/token";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String REFRESH_TOKEN_CREATE_TIME = "refreshTokenCreateTime";
    private static final String REFRESH_TOKEN_VALID_TIME_IN_DAYS = "refreshTokenValidDays";
    /**
     * Default lifetime as text: isValidAccessToken reads it as minutes and isValidRefreshToken
     * reads it as days.
     */
    private static final String SIXTY = "60";
    //AccessTokenCreateTime stores the 'last modified time' 
    // i.e. the last time accesstoken was set into configuration, not 
    // the creation time of the accessToken
    private static final String ACCESS_TOKEN_CREATE_TIME = "accessTokenCreateTime";
    /**
     * Config key for the access token lifetime in minutes, read only by isValidAccessToken.
     */
    private static final String ACCESS_TOKEN_VALID_TIME_IN_MINUTES = "refreshTokenValidMinutes";

    /**
     * PAGE_LIMIT and PAGE_OFFSET are concatenated around the numbers, so a page size of 100 at
     * offset 200 yields "limit=100&offset=200".
     */
    private static final String PAGE_LIMIT = "limit=";
    private static final String PAGE_OFFSET = "&offset=";
    /**
     * Ends with '&' so that getBoxTokens can append the client_id pair directly after it.
     */
    private static final String GRANT_REFRESH = "grant_type=refresh_token&";
    private static final String CLIENT_ID = "client_id";
    private static final String CLIENT_SECRET = "client_secret";
    private static final String EQUALS = "=";
    
    private static final String BOX_APP_FILTER_ATTRIBUTE = "type";
    private static final String BOX_APP_TEMPLATE_TYPE_VALUE = "Box";
    private static final String ATTR_NAME = "name";
    private static final String ATTR_LOGIN = "login";

    /**
     * Box exchanges space_amount and max_upload_size in bytes, while the provisioning side uses
     * gigabytes; getSpaceAmount converts in both directions.
     */
    private static final String SPACE_AMOUNT = "space_amount";
    /**
     * An input-only attribute: setUserAttributes turns "unlimited" = Yes into space_amount = -1
     * and maps a Remove of it onto space_amount.
     */
    private static final String UNLIMITED = "unlimited";
    private static final String MAX_UPLOAD_SIZE = "max_upload_size";
    
    /**
     * When ACCESS_TOKEN_CREATE_TIME holds this marker instead of a timestamp, isValidAccessToken
     * reports the stored token as expired without parsing a time.
     */
    private static final String EXPIRED_ACCESS_TOKEN = "expired_access_token";
    /**
     * LATEST_ACCESS_TOKEN and LATEST_REFRESH_TOKEN are the keys under which getBoxTokens caches
     * the newest tokens in latestTokenMap.
     */
    private static final String LATEST_ACCESS_TOKEN = "latest_access_token";
    private static final String LATEST_REFRESH_TOKEN = "latest_refresh_token";
    
    /**
     * Config flag that skips the per-user membership lookup; getManagedUsers re-reads it on every
     * call and may force it on.
     */
    private static final String DISABLE_GROUP_MEMBERSHIP = "disable_group_membership";
    
    private String objectType;
    /**
     * Set to true by init() and testConnection(); while it is true, list requests without an id
     * carry limit and offset parameters.
     */
    private boolean hasPaging;
    /**
     * Recomputed at the start of each getManagedUsers call from config and from whether the schema
     * contains the entitlement attribute.
     */
    private boolean disableGroupMembership;
    
    //Default page size.
    private static final int DEFAULT_PAGE_SIZE = 100;
    /**
     * Advanced by the number of parsed objects after each list fetch, so the next request starts
     * right after the last page; init() resets it to 0.
     */
    private int page_offset =  0;
    /**
     * Stays 0 until init() or testConnection() sets it; it is sent as the limit parameter of every
     * paged request.
     */
    private int page_size = 0;
    
    /**
     * Access Token used by 2.0 box api
     */
    private StringBuffer accessTokenBuf;
    /**
     * Filled by getBoxTokens through getFreshTokens; its content is saved as the REFRESH_TOKEN
     * connector state.
     */
    private StringBuffer refreshTokenBuf;
    
    //Indicates whether the server is in testConnection
    //Used to avoid any recursion relating to accesstoken creation
    private boolean isInTestConnection = false;
    
    //Set while a 401 is being retried, so the retry is attempted only once
    private boolean isRetryingUnauthorized = false;
    
    /**
     * Filled by setUserAttributes and read by create and update. setUserAttributes resets it for
     * each request.
     */
    HashMap<String, Object> entitlementAttrs4Groups = null;
    
    /**
     * Once a refresh grant has returned a refresh token, getBoxTokens prefers the cached one over
     * the config value, so a rotated refresh token is used for the next grant even before config
     * is reloaded.
     */
    private Map<String, String> latestTokenMap = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * Inner class that is an iterator on BoxNet managed users.
     */
    private class BoxNetIterator implements Iterator<Map<String, Object>> {

        /**
         * Clearing boxObjList makes the first hasNext() fetch a page, and clearing freshToken
         * makes the next validity check look at the stored creation time again instead of trusting
         * the last refresh.
         */
        public BoxNetIterator() {
        	
            freshToken = false;
            boxObjList = null;
        }

        /**
         * Must run before hasNext(): it validates or refreshes the token through login() and
         * resets the page size and offset that getManagedUsers and getGroups put into their URLs.
         */
        public void init() throws ConnectorException {
            try {
                if (log.isDebugEnabled()){
                	log.debug("Within BoxNetIterator.init()");
                }
                
                // Make sure that the token is current.
                login();

                // Initialize paging if we are using it.
                page_size = DEFAULT_PAGE_SIZE;
                // The offset restarts at 0 so a new aggregation begins with the first page even
                // when this instance has fetched pages before.
                page_offset = 0;
                
                // An absent or empty value keeps DEFAULT_PAGE_SIZE, which is 100.
                String pagingSz = config.getString(PAGE_SIZE);
                if (null != pagingSz  && !pagingSz.equals("")) {
                	try {
                		// A value that does not parse throws before the assignment, so page_size
                		// keeps 100 and the failure is only logged below.
                		page_size = Integer.parseInt(pagingSz);
                	
                		if (page_size > 0 ) {
                			if (log.isDebugEnabled()){
                				log.debug("Using aggregation page size:"+page_size);
                			}
                    		
                			hasPaging = true;
                			// The offset also returns to 0 when a positive page size is
                			// configured.
                			page_offset = 0;
                    	}
                	} catch (Exception e) {
                		if (log.isDebugEnabled()){
                			log.debug("Page size Exception "+e.getMessage());
                		}
                	}
                }
            } catch (Exception e) {
            	if (log.isDebugEnabled()){
                    log.debug(" Received exception " + e.getMessage());
            	}
                // Any failure, including one from login(), is rethrown as a ConnectorException
                // carrying only the message.
                throw new ConnectorException(e.getMessage());
            }

            // Paging is switched on whatever the configuration said, so every list fetch after
            // init() sends limit and offset.
            hasPaging = true;
            if (log.isDebugEnabled()){
            	log.debug("Found page size :"+page_size);
            }
            if (log.isDebugEnabled()){
            	log.debug("Exitted BoxNetIterator.init()");
            }
        }

        /*
         * (non-Javadoc)
         *
         * @see java.util.Iterator#hasNext()
         */
        public boolean hasNext() {
        	// Chooses among three states of boxObjList: null means nothing fetched yet, so a first
        	// page is loaded; non-empty means an entry is waiting and no request is made; empty
        	// means the page is used up and the next page is requested at the current offset. With
        	// 250 users and a page size of 100, requests at offsets 0, 100 and 200 return 100, 100
        	// and 50 objects, and the request at offset 250 returns none, which makes this return
        	// false.
        	boolean hasMore = false;
            try {
                if (log.isDebugEnabled()){
                	log.debug("Within BoxNetIterator.hasNext()");
                }
                
                // The getBoxObjects result becomes the answer directly; it is false when the
                // fetched page parsed to nothing.
                if (null == boxObjList) {
                	
                	//Making call to get list of box object																					
                	// No paging on GET ONE request, so call with null.
                	if (log.isInfoEnabled()){
                		log.info("Starting Box aggregation for "+ schema.getObjectType());
                	}
                	hasMore =  getBoxObjects(null);
                } 
                else if (null != boxObjList && !boxObjList.isEmpty()) {
                	if (log.isDebugEnabled()){
                    	log.debug("Yet one more box object to send to IIQ");
                    }
                	// Answers from the cache without a network call; the object itself is taken
                	// out by next().
                	hasMore = true;
                } else if ( hasPaging && boxObjList.isEmpty()) {
                    // When the last page comes back empty, parseJSONResponse yields null and
                    // getManagedUsers or getGroups returns false, which ends the iteration.
                    if ( log.isDebugEnabled() )
                        log.debug("Retrieving next paged results...");
                    //Making call to get remaining list of box object																					
                    // No paging on GET ONE request, so call with null.
                    hasMore =  getBoxObjects(null);
                }
            } catch (Exception e) {
            	if (log.isErrorEnabled()){
                	log.error("Exception occurred while checking for more box resource Objects."+
                        "Message:"+e.getMessage(), e);
                }
                // ConnectorException must be unchecked, since hasNext() declares no exceptions;
                // callers of the iterator see it as a runtime exception.
                throw new ConnectorException(e.getMessage());
            }
            
            if (log.isDebugEnabled()){
            	log.debug("Exitted BoxNetIterator.hasNext()");
            }
            if(!hasMore) {
            	if (log.isInfoEnabled()){
            		log.info("Full aggregation has Ended.......");
            	}
			}
            return hasMore;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.util.Iterator#next()
         */
        public Map<String, Object> next() {
            // Returns null when the cache is null or empty, or when an exception occurs, because
            // the exception is only logged here and not rethrown.
            Map<String, Object> obj = null;
            Map<String, Object> objCopy = null;
            try {
            	if (log.isDebugEnabled()){
            		log.debug("Within BoxNetIterator.next()");
            	}
            	
            	if (null != boxObjList && !boxObjList.isEmpty()) {
            		if (log.isDebugEnabled()){
            			log.debug("Returning next box object");
            		}
            		// We have a non-null, non-empty map.  Remove and
            		// return the next element.
            		Iterator keyIterator = boxObjList.keySet().iterator();
            		// Takes the first key in HashMap order, so objects do not come out in the
            		// order the server listed them. Values that are not HashMaps are passed over
            		// and stay in the cache.
            		while(keyIterator.hasNext()){
            			String key = (String) keyIterator.next();
            			Object mapObj = boxObjList.get(key);
            			if (mapObj != null && mapObj instanceof HashMap) {
            				if (log.isDebugEnabled()){
            					log.debug("Remaining Box object list size:"+boxObjList.size());
            				}
            				@SuppressWarnings("unchecked")
            				HashMap<String, Object> map = (HashMap<String, Object>)mapObj;
            				// The loop breaks right after this removal, so the key iterator is
            				// never advanced once the map has changed.
            				objCopy = (Map<String, Object>) boxObjList.remove(key);
            				if ( null != objCopy ) {
            					break;
            				}
            			}
            		}
         
            	}
            } catch (Exception e) {
            	log.error("Exception occurred in next() of box object list."+
                    "Message:"+e.getMessage(), e);
            }
            
            if (log.isDebugEnabled()){
            	log.debug("Exitted BoxNetIterator.next()");
            }
            return objCopy;
        }

        /**
         * Does nothing; entries already leave the cache in next().
         */
        public void remove() {
            // Not necessary.
        }
    }

    @Override
    public void testConnection() {
    	// This flag stops login() from refreshing an expired config token and stops
    	// getServerResponse from retrying a 401, so a bad token fails the probe request instead of
    	// being replaced silently.
    	isInTestConnection = true;
    	//Setting hasPaging to true to fetching limited (i.e. 1) record
    	hasPaging = true;
    	// One record per page is enough to prove the credentials work; the probe asks only for the
    	// id field.
    	page_size = 1;
    	List<String> attrs = new ArrayList<String>();
    	attrs.add(ID_ATTR);
    	try {
    		// The catch below handles any failure of the probe, such as a 401 that
    		// getServerResponse turns into a ConnectorException while the test flag is set.
    		getManagedUsers(null, attrs);
    	}catch(Exception e){
	    	try {
	    		// After a failed probe, a token refresh is attempted; if it fails, the thrown
	    		// message combines the expired-token text with the cause.
	    		getFreshTokens();
	    	} catch(Exception ex){
	    		throw new ConnectorException(Message.localize("box_connector_current_tokens_expired")+ex.getMessage());
	    	}
	    	// Thrown even when the refresh succeeded, so the test still reports a failure while
	    	// the new tokens are already saved as connector state.
	    	throw new ConnectorException(Message.localize("box_connector_new_tokens_generated").getMessage());
    	}
    }

    @Override
    public Iterator<Map<String, Object>> iterate(Filter filter) throws ConnectorException,
            UnsupportedOperationException {
    	if (log.isDebugEnabled()){
    		log.debug("Within BoxNetIterator.iterate()");
    	}
    	if(log.isInfoEnabled()){
    		log.info("Full aggregation has started.......");
    	}
        // A new iterator replaces any earlier one, and its constructor clears boxObjList and
        // freshToken.
        boxIterator = new BoxNetIterator();
        // init() runs before the iterator is returned, so login and paging are set up before the
        // first hasNext().
        boxIterator.init();
        if (log.isDebugEnabled()){
        	log.debug("Exitted BoxNetIterator.iterate()");
        }
        return boxIterator;
    }

    @Override
    public Map<String, Object> read(String id) throws ConnectorException, ObjectNotFoundException {
    	// With an id, getBoxObjects requests the single object by path, and the response is one
    	// JSON object without "entries", which parseJSONResponse turns into a map of one entry.
    	Map<String, Object> boxObj = null;
        try {
        	// A null or empty id is rejected before any request is made.
        	if (null == id || id.isEmpty()){
                throw new ConnectorException(Message.localize
                        ("box_connector_object_details_needed").getMessage());
            }
            // A 404 from the server surfaces earlier, as a ConnectorException from
            // getServerResponse; this branch is reached when a 2xx response parsed to nothing.
            if (!getBoxObjects(id)){
                throw new ObjectNotFoundException(Message.localize
                        ("box_connector_object_not_found")+id);
            }
            // The single-object result replaces whatever boxObjList held before, and its only
            // entry is removed and returned.
            Iterator keyIterator = boxObjList.keySet().iterator();
            if(keyIterator.hasNext()){
            	String key = (String) keyIterator.next();
            	boxObj = (Map<String, Object>) boxObjList.remove(key);
            }
        } catch (ConnectorException e) {
            // Rethrows as a new ConnectorException that carries only the message.
            throw new ConnectorException(e.getMessage());
        }

       return boxObj;
    }

    @Override
    public Result create(String id, List<Item> attrVals) throws ConnectorException {
    	if (log.isDebugEnabled()){
    		log.debug("Within BoxNetConnector.create()");
    	}
        
        // Setup the JSON.
    	JSONObject boxJSON = null;
    	Result result = null;
    	boolean isAdd = true;
        try {
            // Must run first: besides building the JSON body, it refills entitlementAttrs4Groups,
            // which provisionGroupMembership reads below.
            boxJSON = setUserAttributes(attrVals, isAdd);
            // The object in the returned result holds only the id key, because createBoxObject
            // parses the response with no further attributes.
            result = createBoxObject(boxJSON);
                
            
            if (result != null){
            	Map<String, Object> rObj = result.getObject();
            	// As rObj holds only "id", idAttrObj is non-null only when the schema identity
            	// attribute is "id"; otherwise memberships and the re-read below are skipped.
            	String idAttr = schema.getIdentityAttribute();
            	Object idAttrObj = null;
            	if (rObj != null){
            		idAttrObj = rObj.get(idAttr);
            	
                    // Any object type other than "account" takes the group branch, which applies
                    // no memberships.
                    if (schema.getObjectType().equals("account")){
                    	if (log.isInfoEnabled()){
                    		log.info("Created managed user:"+idAttrObj);
                    	}
                    	if (log.isDebugEnabled()){
                    		log.debug("Processing entitlements request if any...");
                    	}
                    	if (idAttrObj != null){
                    		// A non-null membership result replaces the create result, so the
                    		// returned status is that of the last group change, not of the POST.
                    		Result groupResult = provisionGroupMembership(idAttrObj.toString(), entitlementAttrs4Groups);
                    		if (groupResult != null)
                    			result = groupResult;
                    	}
                    } else {
	                    if ( log.isInfoEnabled() ) {
	                    	log.info("Created group:"+idAttrObj);
	                    }
	                }
                    if ( log.isInfoEnabled() ) {
                    	log.info("Reading box Object:"+idAttrObj);
                    }
                    if ( idAttrObj != null ) {
                        // The re-read replaces the id-only map with the full object; an exception
                        // here lands in the catch below, which marks the result as Failed.
                        rObj = read(idAttrObj.toString());
                    }
                    
                    if (rObj != null){
                    	if ( log.isInfoEnabled() ) {
                    		log.info("Found box Object. Setting into result:");
                    	}
                    	result.setObject(rObj);
                    } else {
                    	if ( log.isInfoEnabled() ) {
                    		log.info("Could not find box Object. Could not set into result:");
                    	}
                    }
            	} else {
            		if ( log.isInfoEnabled() ) {
						log.info("No result Object found. Cannot search and insert box object into result");
					}
            	}
            } else {
                if ( log.isWarnEnabled() ) {
                	log.warn("No result returned as part of Box object creation. No user entitlements would be added if Box user is created.");
				}
            }

        } catch (Exception e) {
            log.error("Exception occurred while creating box object."+
                "Message:"+e.getMessage(), e);
            // Failures are reported in the Result rather than thrown, so a result always exists to
            // carry the Failed status and the message.
            if ( result == null )
                result = new Result();

            result.setStatus(Result.Status.Failed);
            result.add(e.getMessage());
        }
        
        if (log.isDebugEnabled()){
        	log.debug("Exitted BoxNetIterator.create()");
        }
        
        return result;
    }

    /**
     * Turns provisioning items into the JSON body for a POST or PUT and returns null when no item
     * produced a key, for example when only group memberships changed. Items named by the
     * configured entitlement attribute go to entitlementAttrs4Groups instead of the body. With
     * isAdd false, password changes are rejected and the name and login checks are skipped. Any
     * exception, including a ClassCastException from the status cast, is logged and rethrown as a
     * ConnectorException.
     */
    private JSONObject setUserAttributes(List<Item> attrVals, boolean isAdd) {
		JSONObject boxJSON = null;
		
		boolean unlimitedVisited = false;
		String groupEntitlementAttr = null;
		// Reset for every request, so memberships from an earlier call cannot be applied again by
		// create() or update().
		entitlementAttrs4Groups = null;
		
		// Without this setting, every item, including group ones, is treated as a plain attribute
		// for the body.
		groupEntitlementAttr = getString(GROUP_ENTITLEMENT_ATTR); //"groupEntitlementAttr";

		if ( groupEntitlementAttr == null || groupEntitlementAttr.equals("") ) {
			log.warn("No group entitlement attribute has been specified.No entitlements would be handled");
		}

		try {
			// Items are handled in list order, which matters for the unlimited and space_amount
			// pair below.
			for (Item item : attrVals) {
				String attrName = item.getName();
				Object attrVal = item.getValue();
				
				// its group membership
				    if ( groupEntitlementAttr != null &&  attrName.equalsIgnoreCase(groupEntitlementAttr)) {
					    if (log.isDebugEnabled())
						    log.debug("Found group membership attribute:" + attrVal);

					    // The map is created here because insertGroupEntitlements cannot hand a
					    // map it creates back to this field.
					    if (entitlementAttrs4Groups == null)
						    entitlementAttrs4Groups = new HashMap<String, Object>();

					    insertGroupEntitlements(entitlementAttrs4Groups , attrName, attrVal, item.getOperation());
				    }
				    else if ( attrName.equalsIgnoreCase("*password*") && ! isAdd ) {
					    // password update is not supported
					    throw new ConnectorException(Message.localize("box_connector_password_modification_not_allowed").getMessage());
				    }
				    else { //otherwise it a scalar attribute create or update

					    // Add and Set are treated alike: both put the value into the body.
					    if (item.getOperation().equals(Item.Operation.Add) || item.getOperation().equals(Item.Operation.Set)) {
						    if (attrName.equalsIgnoreCase(ATTR_NAME) && isAdd) {
							    if ( log.isDebugEnabled() ) {
								    log.debug("Found name attribute :"+attrVal);								
							    }
							    // A null value passes this check; only an empty string is
							    // rejected.
							    if (null != attrVal && attrVal.toString().equals("")){
								    throw new ConnectorException(Message.localize
										    ("box_connector_name_attribute_not_found").getMessage());
							    }
						    }
						    else if (attrName.equalsIgnoreCase(ATTR_LOGIN) && isAdd) {
							    if ( log.isDebugEnabled() ) {
								    log.debug("Found login attribute :"+attrVal);								
							    }
							    if (null != attrVal && attrVal.toString().equals("")){
								    throw new ConnectorException(Message.localize
										    ("box_connector_login_attribute_not_found").getMessage());
							    }
						    }
						    
						    else if (attrName.equalsIgnoreCase(USER_STATUS)) {
							    if ( log.isDebugEnabled() ) {
							    	log.debug("Found login attribute :"+attrVal);								
							    }
							    // Requires a Boolean; true is treated as disabled and becomes
							    // "inactive", matching getManagedUsers, which reports *disabled*
							    // true for any status other than "active".
							    Boolean statusVal = (Boolean)attrVal;
							    if (statusVal) {
							    	attrVal = USER_INACTIVE;
							    } else {
							    	attrVal = USER_ACTIVE;
							    }
						    }
						    else if ( attrName.equalsIgnoreCase(UNLIMITED) ) {
							    // Only "Yes", in any case, is translated; any other value leaves
							    // the key "unlimited" and its value in the body unchanged.
							    if (attrVal.toString().equalsIgnoreCase("Yes")){
								    attrName = SPACE_AMOUNT;
								    attrVal =-1;
								    unlimitedVisited=true;
							    }
						    }
						    else if (attrName.equalsIgnoreCase(SPACE_AMOUNT)) {
							    // unlimitedVisited is true only if an "unlimited" Yes item came
							    // earlier in the list. Either order ends with -1: with
							    // [space_amount=5, unlimited=Yes], 5 becomes 5368709120 and is
							    // then overwritten by -1, and with the reverse order this branch
							    // writes -1 directly.
							    if (attrName.equalsIgnoreCase(SPACE_AMOUNT) && !unlimitedVisited) {									
								    // The input is gigabytes; with inGigs false, getSpaceAmount
								    // multiplies by 1073741824, so "2.5" becomes 2684354560 bytes.
								    attrVal = getSpaceAmount(attrVal.toString(),false);
							    } else {
								    attrVal = -1;
							    }
						    }
						    else if (attrName.equalsIgnoreCase(MAX_UPLOAD_SIZE)) {
							    if (log.isDebugEnabled()) {
								    log.debug("Found " + attrName + " attribute :" + attrVal);
							    }
							    // Uses the same gigabyte-to-byte conversion as space_amount, so
							    // "1" becomes 1073741824.
							    attrVal = getSpaceAmount(attrVal.toString(), false);
						    }

						    if (null == boxJSON){
							    boxJSON = new JSONObject();
						    }

						    // A later item with the same attribute name overwrites the earlier
						    // value in the body.
						    boxJSON.put(attrName, attrVal);
						    if (log.isDebugEnabled()){
						    	log.debug("Found val for attr:"+attrName);
						    }

					    } else if (item.getOperation().equals(Item.Operation.Remove)) {
						    if (log.isDebugEnabled()){
							    log.debug("attribute:"+attrName+" operation:REMOVE");
						    }
						    // This comparison is case-sensitive, unlike the Add/Set branch, so
						    // only the exact name "unlimited" is mapped onto space_amount.
						    if ( attrName.equals(UNLIMITED) ) {
							    attrName=SPACE_AMOUNT;
						    }
						    if (null == boxJSON){
							    boxJSON = new JSONObject();
						    }
						    // A removal is sent as the attribute with an empty string value.
						    boxJSON.put(attrName,"");
					    } else {
						    // Any operation other than Add, Set or Remove stops the whole request.
						    throw new ConnectorException("Operation for attribute " +
								    attrName+" cannot be determined." +
								    "Specify an action(Add,Remove,Set) for this attribute");

					    }
				    }
			}
			return boxJSON;
		} catch (Exception e) {
			log.error("Error while creating managed user."+
					"Error:"+e.getMessage());
			throw new ConnectorException(e.getMessage());
		}
	}

    /**
     * Requests only the attributes named in the schema, through the fields parameter, and
     * dispatches by object type; a type other than "account" or "group" makes no request and
     * returns false. A null objectId means a list request, and any other value means a
     * single-object request.
     */
    protected boolean getBoxObjects(String objectId) throws ConnectorException {
    	boolean haveMore = false;
        try {
        	if (log.isDebugEnabled()){
        		log.debug("Within BoxNetConnector.getBoxObjects()");
        	}
            //Since we need not retrieve all data from server of box
            // 2.0/users api provides us functionality to specify fields
            List<Schema.Attribute> mappedAttrs = schema.getAttributes();
            List<String> attrNames = new ArrayList<String>();
            
            for (Schema.Attribute attr : mappedAttrs) {
            	attrNames.add(attr.getName());
            }
            
            if (schema.getObjectType().compareTo("account") == 0) {
            	if (log.isDebugEnabled()){
            		log.debug("Fetching box managed users...");
            	}
                // status is appended in every case so that getManagedUsers can derive *disabled*;
                // if the schema already lists status, the name appears twice in the fields
                // parameter.
                if (attrNames != null)
                	attrNames.add(USER_STATUS);

            	// Both fetch methods overwrite boxObjList and advance page_offset when objects
            	// come back.
            	haveMore = getManagedUsers(objectId, attrNames);
            } else if (schema.getObjectType().compareTo("group") == 0) {
            	if (log.isDebugEnabled()){
            		log.debug("Fetching box groups...");
            	}
            	haveMore = getGroups(objectId, attrNames);
            }

        } catch (ConnectorException e) {
        	log.error("Exception occurred while retrieving box Objects."+
                    "Message:"+e.getMessage(), e);
            throw e;
        }
        if (log.isDebugEnabled()){
        	log.debug("Exitted BoxNetConnector.getBoxObjects()");
        }
        return haveMore;
    }

    /**
     * Builds either a paged list URL or a single-user URL, fetches it into boxObjList keyed by the
     * identity attribute, and then enriches each user in place: group ids under the configured
     * entitlement attribute, *disabled* derived from status, and space values converted from bytes
     * to whole gigabytes. It returns true when the page held at least one parsed user.
     */
    public boolean getManagedUsers(String user_id, List<String> attrNames) throws ConnectorException {

        URL url ;
        boolean haveMore = false;

        // Re-read on every call, so a config change takes effect on the next page.
        disableGroupMembership = getBoolean(DISABLE_GROUP_MEMBERSHIP);
        String groupEntitlementAttr = getString(GROUP_ENTITLEMENT_ATTR);

        try {
            List<String> schemaAttrs = schema.getAttributeNames();

            // When the schema lacks the entitlement attribute, the per-user membership request is
            // skipped, since its result could not be stored.
            if ( groupEntitlementAttr != null && !schemaAttrs.contains(groupEntitlementAttr) ) {

                // if the attributes  do not include groupEntitlementAttr then nothing would be returned
                // and inefficient to make a rest call
                disableGroupMembership = true;
            }

            if (log.isDebugEnabled()){
                log.debug("Within BoxNetConnector.getManagedUsers()");
            }
            //URI for users in BOX server "/users"
            String uri = USERS_URI;
            if (null != user_id) {
                uri += SLASH + user_id;
            }

            // Paging applies only to list requests; a request for one id never carries limit or
            // offset.
            if ( hasPaging && user_id == null) {
                StringBuilder urlStr = new StringBuilder(BOX_20_URL+USERS_URI+QUERY_MARK);
                if (log.isDebugEnabled()){
                    log.debug("Retrieving next box page with url: "+urlStr);
                }

                // With attributes id, name and status at page size 100 and offset 200, the query
                // becomes "fields=id,name,status&limit=100&offset=200".
                if (null != attrNames && !attrNames.isEmpty()){
                    formBoxUrlUsingSchema(urlStr, attrNames);
                    urlStr.append("&");
                }

                urlStr.append(PAGE_LIMIT+page_size+PAGE_OFFSET+page_offset);

                if (log.isDebugEnabled()){
                    log.debug("Retrieving next box page with url: "+urlStr);
                }
                // URI.create parses the assembled string as it is, so an attribute name with
                // characters not allowed in a URI makes it throw.
                url = URI.create(urlStr.toString()).toURL();
            } else {
                // The id goes into the path and the fields list follows the question mark.
                StringBuilder urlStr = new StringBuilder(BOX_20_URL+USERS_URI);
                urlStr.append(SLASH + user_id+QUERY_MARK);
                if (log.isDebugEnabled()){
                    log.debug("Retrieving next box page with url: "+urlStr);
                }
                formBoxUrlUsingSchema(urlStr, attrNames);
                url = URI.create(urlStr.toString()).toURL();
            }
            String idAttr = schema.getIdentityAttribute();
            // getRestObjects throws unless the status is exactly 200, so on return the map holds
            // the parsed page, or null when the response had no entries.
            boxObjList = getRestObjects(url, idAttr, attrNames);
            if (null != boxObjList && !boxObjList.isEmpty()) {
                // Only entries that carried the identity attribute were parsed, so only those
                // advance the offset.
                page_offset = page_offset + boxObjList.size();

                if (!boxObjList.isEmpty()) {
                    haveMore = true;
                }

                for (String key : boxObjList.keySet()) {
                    @SuppressWarnings("unchecked")
                    HashMap<String, Object> boxuser = (HashMap<String, Object>) boxObjList
                            .get(key);
                    Map<String, String> memberGroups = null;
                    Object obj = null;

                    // Each parsed user must carry "id"; a missing one throws here, and the whole
                    // page fails through the catch at the end.
                    String objId = boxuser.get(ID_ATTR).toString();
                    if (null != objId) {
                        if (log.isDebugEnabled()) {
                            log.debug("Retrieving memberships of user with id:" + objId);
                        }
                        memberGroups = null;

                        // One extra GET per user; a failure is logged and the user is kept without
                        // group data.
                        if (! disableGroupMembership) {
                            try {
                                memberGroups = getUserMemberships(objId);
                            } catch (ConnectorException e) {
                                log.error("Failed to retrieve group memberships of user :"+objId, e);
                            }
                        }
                        if (null != memberGroups && !memberGroups.isEmpty()) {
                            if (groupEntitlementAttr != null) {
                                // Stores the group ids, which are the keys of the membership map;
                                // the membership ids are left out.
                                List<String> memberArr = new ArrayList<String>(memberGroups.keySet());
                                boxuser.put(groupEntitlementAttr, memberArr);
                                if (log.isDebugEnabled()) {
                                    log.debug("Populated group memberships");
                                }
                            } else {
                                log.error("groupEntitlementAttr not found."
                                        + "Cannot insert group memberships.");
                            }
                        }
                        //Setup status attribute
                        obj = boxuser.get(USER_STATUS);
                        if (null != obj) {
                            if (log.isDebugEnabled()) {
                                log.debug("Retrieving box user status");
                            }
                            //its active
                            if (obj.toString().equals(USER_ACTIVE)) {
                                // Any status other than exactly "active" counts as disabled.
                                boxuser.put("*disabled*", false);
                                if (log.isDebugEnabled()) {
                                    log.debug("Box user found active");
                                }
                            } else {
                                boxuser.put("*disabled*", true);
                                if (log.isDebugEnabled()) {
                                    log.debug("Box user found inactive");
                                }
                            }
                        }

                        // Converts bytes back to whole gigabytes, truncating: 5368709120 gives 5,
                        // 1610612736 gives 1, and -1 (unlimited) gives 0.
                        obj = boxuser.get(SPACE_AMOUNT);
                        if ( obj != null ) {
                            Long space = getSpaceAmount(obj.toString(),true);
                            boxuser.put(SPACE_AMOUNT, space);
                        }

                        obj = boxuser.get(MAX_UPLOAD_SIZE);
                        if ( obj != null ) {
                            Long space = getSpaceAmount(obj.toString(), true);
                            boxuser.put(MAX_UPLOAD_SIZE, space);
                        }
                    } //end of if
                } //end of for loop
            } //end of if
        } catch (Exception e) {
            // Any failure, including one during enrichment, discards the page result and is
            // rethrown with only its message.
            log.error("Failed to retrieve Box user(s). Error :" + e.getMessage());
            throw new ConnectorException(e.getMessage());
        }
        if (log.isDebugEnabled()) {
            log.debug("Exitted BoxNetConnector.getManagedUsers()");
        }
        return haveMore;
    }

    //Append fields from schema as query params in box url
    private void formBoxUrlUsingSchema(StringBuilder urlStr, List<String> attrNames) throws Exception{
    	// Appends "fields=a,b,c" with no leading separator; callers supply the question mark or
    	// ampersand. A null list appends nothing.
    	if (null != attrNames){
    		// Attribute names are appended as they are, without URL encoding.
    		urlStr.append("fields=");
    		for(String attr: attrNames){
    			urlStr.append(attr);
    			urlStr.append(",");
    		}
    		//remove last comma 
    		urlStr.deleteCharAt(urlStr.length()-1);
    	}
    	urlStr.append("");
    	if (log.isDebugEnabled()){
    		log.debug("url get data from box:"+urlStr);
    	}
    }

    /**
     * Fetches the user's memberships and returns a map from group id to membership id, or null
     * when there are none. removeUserFromGroup needs the membership id, because a membership is
     * deleted by its own id and not by the user and group pair.
     */
    public Map<String, String> getUserMemberships(String userId) {
    	
    	Map<String, String> memberGroupIds = null;
        try {
            if (log.isDebugEnabled()){
            	log.debug("Within BoxNetConnector.getUserMemberships()");
            }
            List<String> attrs = new ArrayList<String>();
            attrs.add(BOX_GROUP);
            // Built through getUrl, so it uses the configured host, unlike the paged list URLs.
            URL url = getUrl(USERS_URI + SLASH + userId + MEMBERSHIPS_URI);

            // Entries are keyed by the membership record's id, and passing ["group"] as the other
            // attributes makes JsonToMap copy the nested group object into each entry.
            Map<String, Object> groupMemberships = getRestObjects(url, ID_ATTR, attrs);
           
            if ((null != groupMemberships) && !groupMemberships.isEmpty()) {
                if (log.isDebugEnabled()){
                	log.debug("User :"+userId+" is memberOf following groups");
                }
            	for (String key : groupMemberships.keySet()) {
                	Object membershipId = key;
                    @SuppressWarnings("unchecked")
                    HashMap<String, Object> groupObj = (HashMap<String, Object>) groupMemberships
                            .get(key);
                    @SuppressWarnings("unchecked")
                    HashMap<String, Object> group = (HashMap<String, Object>)groupObj.get(BOX_GROUP);
                    
                    // Each membership entry must hold a "group" object; a missing one throws and
                    // ends up in the catch below.
                    Object groupId = group.get(ID_ATTR);
                    Object groupName = group.get(NAME_ATTR);
                    
                    if(groupId != null){
                    	if (log.isDebugEnabled()){
                    		log.debug("group Id:"+groupId+ " groupName:"+groupName);
                    	}
                    	if(null ==memberGroupIds)
                    		memberGroupIds = new HashMap<String, String>();
                    	// A membership 9001 in group 42 yields the entry 42 -> 9001.
                    	memberGroupIds.put(groupId.toString(), membershipId.toString());
                    }
                } // end of for loop
            }
        } catch (Exception e) {
        	if (log.isErrorEnabled()){
        		log.error("Unable to retrieve userMemberships for user:" + userId+ ". Error:"+e.getMessage(), e);
        	}
            // getManagedUsers catches this and continues without groups, while removeUserFromGroup
            // turns it into a Failed result.
            throw new ConnectorException(e);
        }

        if (log.isDebugEnabled()){
        	log.debug("Exitted BoxNetConnector.getUserMemberships()");
        }
        return memberGroupIds;
    }

    /**
     * Works like getManagedUsers but adds no fields parameter to the paged list and does no
     * per-object enrichment; attrNames only limits which fields parseJSONResponse copies into each
     * map. Returns true when the page held at least one parsed group.
     */
    public boolean getGroups(String group_id, List<String> attrNames) throws ConnectorException {
        
        URL url;
        boolean haveMore = false;
        try {
        	if (log.isDebugEnabled()){
        		log.debug("Within BoxNetConnector.getGroups()");
        	}
        	getString(GROUP_ENTITLEMENT_ATTR);
            
            //URI for groups in BOX server "/groups"
            String uri = GROUPS_URI;
            if (null != group_id) {
                uri += SLASH + group_id;
            }
            
            // The paged group URL carries only limit and offset, for example "limit=100&offset=0".
            if ( hasPaging && group_id == null) {
            	//Paged request using limit and offset
                String urlStr = BOX_20_URL+GROUPS_URI+QUERY_MARK+PAGE_LIMIT+page_size+PAGE_OFFSET+page_offset;
                if (log.isDebugEnabled()){
                	log.debug("Retrieving groups page with url:"+urlStr);
                }
                url = URI.create(urlStr).toURL();
            } else {
            	if (log.isDebugEnabled()){
            		log.debug("Retrieving group(s) using url :"+BOX_20_URL+uri);
            	}
                // A single group is requested by path through getUrl, using the configured host.
                url = getUrl(uri);
            }
            
            String idAttr = schema.getIdentityAttribute();
            // Like the user path, the result replaces the shared cache, and an empty page leaves
            // it null.
            boxObjList = getRestObjects(url, idAttr, attrNames);
            if (null != boxObjList && !boxObjList.isEmpty()){
            	// The offset moves by the number of parsed groups, so the next hasNext() asks for
            	// the following page.
            	page_offset = page_offset + boxObjList.size();
            	haveMore = true; 
            }
        } catch (Exception e) {
            log.error("Failed to retrieve Box groups."+
                    "Error:"+e.getMessage(), e);
             // Wraps every failure with a localized prefix followed by the cause's message.
             throw new ConnectorException(Message.localize
            		 ("box_connector_failed_to_retrieve_box_groups")+e.getMessage());
        }
        if (log.isDebugEnabled()){
        	log.debug("Exitted BoxNetConnector.getGroups()");
        }
        return haveMore;
    }
    
	/**
	 * POSTs the JSON body to the users or groups collection and turns the response into a Result
	 * whose object holds only the new id. Because getServerResponse throws for non-2xx codes,
	 * reaching getBoxResult means a 2xx code and a Committed status.
	 */
	public Result createBoxObject(JSONObject boxUserJSON) throws ConnectorException {
		Result result = null;
		
        try {
            if (log.isDebugEnabled()){
            	log.debug("Within createBoxObject()");
            }
            
            //URI for users in BOX server "/users"
            String boxObjType = USERS_URI;
            
            // Every object type other than "group" is created as a user.
            if (schema.getObjectType().equals("group")) 
            	boxObjType = GROUPS_URI;
            
            URL url = getUrl(boxObjType);
            if (log.isDebugEnabled()) {
                log.debug("Adding user with details:"+boxUserJSON.toJSONString());
            }

            StringBuffer strBuf = new StringBuffer();
            // Starts as the name, so the failure message names the object; after parsing it is
            // replaced by the returned id.
            Object objectId = boxUserJSON.get(ATTR_NAME);
            // A 401 outside testConnection is retried once by getServerResponse with a fresh token
            // before any code comes back.
            int code = performBoxTransaction(url, HTTP_POST, boxUserJSON, strBuf);
            
            result = getBoxResult(code, "create box object "+objectId, strBuf);
            
            // Parsed with no other attributes, so each parsed entry holds only the stringified id.
            Map<String, Object> boxObjs = parseJSONResponse(strBuf, ID_ATTR, null);
           
            if (boxObjs != null && !boxObjs.isEmpty()){
            	// getBoxResult always returns a Result, so this fallback is not reached through
            	// the normal path.
            	if (result == null){
            		log.error("No result object found.");
            		//Create a result object and set status to Committed and setting the account
            		result = new Result();
					result.setStatus(Result.Status.Committed);
        			
            	}   
            	// A create response is one object, so the first key is the new id.
            	Iterator keyIterator = boxObjs.keySet().iterator();
            	if(keyIterator.hasNext()){
            		String key = (String) keyIterator.next();
            		objectId = key;
            	}
        		// The map stored in the result is the inner attribute map, {"id": value}, not the
        		// outer map keyed by id.
        		Object boxObj = boxObjs.get(objectId);
        		if (boxObj instanceof Map){
        			@SuppressWarnings("unchecked")
        			Map<String, Object> boxObjMap = (Map<String, Object>)boxObj;
        			result.setObject(boxObjMap);
        		}    		
            }
            if (null != strBuf && log.isDebugEnabled()) {
                log.debug("Server Response:"+strBuf.toString());
            }
        } catch (Exception ex) {
            log.error("Error while creating managed user."+
                    "Error:"+ex.getMessage(), ex);
			throw new ConnectorException(ex.getMessage());
        }
        if (log.isDebugEnabled()){
        	log.debug("Exitted createBoxObject()");
        }
		return result;
	}

    @Override
    public Result update(String objectId, List<Item> items)
            throws ConnectorException, ObjectNotFoundException {
		Result result = null;
		try {
            if (log.isDebugEnabled()){
            	log.debug("Within update()");
            }
            // An empty id is rejected before any request, and the catch below turns the rejection
            // into a Failed result.
            if (null == objectId || objectId.equals("")){
	    		throw new ConnectorException(Message.localize
	    				("box_connector_object_id_not_specified_for_modify_provisioning_request").getMessage());
	    	}
            if (log.isInfoEnabled()){
            	log.info("Modifying object:"+objectId);
            }

            // isAdd false rejects password changes and skips the empty checks for name and login.
            JSONObject jsonObject = setUserAttributes(items, false);
            
            // A null body means only memberships changed, so no PUT is sent.
            if (jsonObject != null) {
                result = updateBoxObject(objectId, jsonObject);
            }
            Result entitlementResult = null;
            // Add entitlements when required
            entitlementResult = provisionGroupMembership(objectId, entitlementAttrs4Groups);
            
			// The membership outcome, when there is one, replaces the PUT result as the returned
			// status.
			if (entitlementResult != null)
				result = entitlementResult;
			
			// A request that produced neither a PUT nor a membership change returns null without
			// re-reading.
			if (result != null){
	    		//read object
	    		Map<String, Object> modifiedObject = read(objectId);
	    		// The re-read object replaces the id-keyed map that updateBoxObject stored.
	    		result.setObject(modifiedObject);
	    	}
		} catch (Exception e){
			// Any failure, including one from read(), becomes a Failed result instead of an
			// exception.
			if (null == result)
				result = new Result();
    		
			result.setStatus(Result.Status.Failed);
			result.add(e.getMessage());
			if (log.isErrorEnabled()){
				log.error("Operation failed for object["+objectId+"]:"+e.getMessage(), e);
			}
		}
		
		if (log.isDebugEnabled()){
			log.debug("Exitted update()");
		}
		return result;
	}

	@Override
	public Result enable(String id, Map<String, Object> options) {
		// The options argument is not passed on; enabling is a status PUT with the value "active".
		return enableObject(id, true); 
	}
	
	@Override
	public Result disable(String id, Map<String, Object> options) {
		// Disabling is the same PUT with the value "inactive".
		return enableObject(id, false); 
	}

	/**
	 * Sends {"status": "active"} or {"status": "inactive"} through updateBoxObject, which picks
	 * the users or groups path from the schema type. Errors are returned as a Failed result rather
	 * than thrown.
	 */
	private Result enableObject(String objectId, boolean mustEnable){
		Result result = null;
		
		try {
            if (log.isDebugEnabled()){
            	log.debug("Within enableObject()");
            }
	    	if (null == objectId || objectId.equals("")){
	    		throw new ConnectorException(Message.localize
	    				("box_connector_object_id_not_specified_for_modify_provisioning_request").getMessage());
	    	}
			// The body carries only the status key, so updateBoxObject's login handling never runs
			// for it.
			JSONObject enableVals = new JSONObject();
			
			if (mustEnable) {
				if (log.isDebugEnabled()){
					log.debug("Enabling user:"+objectId);
				}
				enableVals.put(USER_STATUS, USER_ACTIVE);
			} else {
				if (log.isDebugEnabled()){
					log.debug("Disabling user:"+objectId);
				}
				enableVals.put(USER_STATUS, USER_INACTIVE);
			}
			
			result = updateBoxObject(objectId, enableVals);
		} catch (Exception e){
			// A non-2xx response arrives here as an exception from getServerResponse, so its text
			// becomes the failure message.
			result = new Result();
			result.setStatus(Result.Status.Failed);
			result.add(e.getMessage());
			log.error("Exception occurred while enabling user."+
					"Exception Message:"+e.getMessage());
		}
		if (log.isDebugEnabled()){
			log.debug("Exitted enableObject()");
		}
		return result;
	}

	@Override
	public Result delete(String objectId, Map<String, Object> options) throws ConnectorException {
		Result result=null;
		try {
            if (log.isDebugEnabled()){
            	log.debug("Within delete()");
            }
            
            String boxObjectType = null;

			// The path is chosen by schema type, for example "/users/5" or "/groups/7"; getUrl
			// adds the "/2.0" prefix.
			if ( schema.getObjectType().equals("account") ) {
                boxObjectType = USERS_URI+SLASH+objectId;
			} else if ( schema.getObjectType().equals("group") ) {
				boxObjectType = GROUPS_URI+SLASH+objectId;
			}

            URL url = getUrl(boxObjectType);
            StringBuffer strBuf = new StringBuffer();
            // DELETE sends no body.
            int code = performBoxTransaction(url, HTTP_DELETE, null, strBuf);
            // Only 2xx codes get this far, so the result is Committed; any other code is thrown
            // and handled in the catch below.
            result = getBoxResult(code, "delete box object "+objectId, strBuf);
           
        	parseJSONResponse(strBuf, ID_ATTR, null);
            if (null != strBuf && log.isDebugEnabled()) {
                log.debug("Server Response:"+strBuf.toString());
            }
		} catch (Exception e){
			// A failure from any step, including a 404 from the server, produces a new Failed
			// result with the exception message.
			result = new Result();
			result.setStatus(Result.Status.Failed);
			result.add(e.getMessage());
			log.error("Exception occurred while enabling user."+
					"Exception Message:"+e.getMessage());
		}
		if (log.isDebugEnabled()){
			log.debug("Exitted enableObject()");
		}
		return result;
	}

	
	
	/**
	 * PUTs the JSON body to users/{id} or groups/{id}. For accounts, a login in the body is first
	 * taken out and applied through a separate sequence of email-alias requests, and then the rest
	 * of the body is sent. The response is parsed and stored in the Result keyed by id. Every
	 * error is rethrown as a ConnectorException wrapping the cause.
	 */
	public Result updateBoxObject(String objectId, JSONObject boxUserJSON) throws ConnectorException{
		Result result = null;
		try {
            if (log.isDebugEnabled()){
            	log.debug("Within updateBoxObject()");
            }
        	//URI for users in BOX server "/users"
            String boxObjectType = null;

          // The trailing slash is included here, so the id can be appended directly below.
          if ( schema.getObjectType().equals("account") ) {
          	boxObjectType = USERS_URI +SLASH;
          } else if ( schema.getObjectType().equals("group") ) {
          	boxObjectType = GROUPS_URI +SLASH;
          }
            // This URL is reused for the login PUT and for the final PUT.
            URL url = getUrl(boxObjectType+objectId);

            if (log.isDebugEnabled()) {
                log.debug("User modification json:"+boxUserJSON.toJSONString());  
            }
            
            //Main login email change.

            if(boxUserJSON.containsKey(ATTR_LOGIN) && schema.getObjectType().equals("account")){

                // Login change sequence: list the aliases, add the new login as an alias if it is
                // missing, PUT the login, and then, only when an alias was added, delete the one
                // alias that appeared after the change.
                if(log.isDebugEnabled()){
                    log.debug("Primary Login Update for Box");
                }
                // Removing the key keeps the final PUT from sending the login a second time; the
                // value must be a String or the cast throws.
                String loginEmail = (String)boxUserJSON.remove(ATTR_LOGIN);

                if(Util.isNullOrEmpty(loginEmail))
                    throw new ConnectorException("Login Email can not be null or empty");

                // The aliases sub-resource of the user, used for the list (GET), the add (POST)
                // and, with an id appended, the delete.
                URL getEmailAliasURL = getUrl(boxObjectType+objectId +SLASH+EMAIL_ALIASES);
                StringBuffer responseBuff = new StringBuffer();
                int responseCode = performBoxTransaction(getEmailAliasURL, HTTP_GET, null, responseBuff);
                List<String> otherAttrsFromJsonResponse = new ArrayList<String>();
                otherAttrsFromJsonResponse.add(ID_ATTR);
                // The alias map is keyed by email address, with each alias's id copied into its
                // entry for the later delete.
                Map<String, Object> getAliasesEmailMap = parseJSONResponse(responseBuff, ATTR_EMAIL, otherAttrsFromJsonResponse);

                boolean isAliasExist = false;
                //Step 1
                //THis will check if loginEmail exist in alias

                if (getAliasesEmailMap != null && getAliasesEmailMap.containsKey(loginEmail)) {
                    // When the new login is already an alias, no alias is added and none is
                    // removed afterwards.
                    if(log.isDebugEnabled()){
                        log.debug("Login exist in alias:"+loginEmail);
                    }
                    isAliasExist = true;
                }

                else{ //If loginEmail is not present in alias

                    // The status codes of these alias calls are not checked, because
                    // getServerResponse already throws on any non-2xx response.
                    responseBuff = new StringBuffer();
                    JSONObject jsonEmailAliasData = new JSONObject();
                    jsonEmailAliasData.put(ATTR_EMAIL, loginEmail);

                    if (log.isDebugEnabled()) {
                        log.debug("Adding email alias data:"+jsonEmailAliasData);
                    }
                    if (log.isDebugEnabled()) {
                        log.debug("email alias URL:"+getEmailAliasURL);
                    }
                    //this will add loginEmail as new alias
                    responseCode =  performBoxTransaction(getEmailAliasURL, HTTP_POST, jsonEmailAliasData, responseBuff);
                    // The list is fetched again after the add, so the "before" set already
                    // contains the new alias and the difference computed later does not include
                    // it.
                    responseBuff = new StringBuffer();
                    //Get modified Alias map
                    responseCode = performBoxTransaction(getEmailAliasURL, HTTP_GET, null, responseBuff);
                    // This map becomes the "before" snapshot used for the difference.
                    Map<String, Object> getUpdatedAliasesEmailMap = parseJSONResponse(responseBuff, ATTR_EMAIL, otherAttrsFromJsonResponse);
                    getAliasesEmailMap = getUpdatedAliasesEmailMap;
                }

                // The login is sent alone in its own PUT, before the other attributes.
                JSONObject newLoginEmailData = new JSONObject();
                newLoginEmailData.put(ATTR_LOGIN, loginEmail);

                if (log.isDebugEnabled()) {
                    log.debug("New email login DATA:"+newLoginEmailData);
                }
                responseBuff = new StringBuffer();
                if(log.isDebugEnabled()){
                    log.debug("Channge primary email PUT MEthod URL:"+url);
                }
                // After this PUT the alias list may differ from the snapshot; the difference is
                // computed below.
                responseCode = performBoxTransaction(url, HTTP_PUT, newLoginEmailData , responseBuff);

                // Runs only when the new login was added as an alias above.
                if (isAliasExist == false) { //In this step we are trying to remove alias field
                    responseBuff = new StringBuffer();
                    //Get modified Alias map again
                    responseCode = performBoxTransaction(getEmailAliasURL, HTTP_GET, null, responseBuff);
                    Map<String, Object> getAliasMapAfterLoginEmailUpdated = parseJSONResponse(responseBuff, ATTR_EMAIL, otherAttrsFromJsonResponse);
                    // keySet() is a live view, so the removeAll below also drops those entries
                    // from getAliasMapAfterLoginEmailUpdated; the later get uses a key that
                    // survives.
                    Set<String> newlist = getAliasMapAfterLoginEmailUpdated.keySet();
                    // With "before" {alt, new} and "after" {alt, old}, the remaining set is {old},
                    // the address that appeared only after the login change.
                    newlist.removeAll(getAliasesEmailMap.keySet());

                    // Takes the first remaining address; when the difference is empty, next()
                    // throws NoSuchElementException and the update fails through the catch below.
                    String emailToRemove = newlist.iterator().next();
                    Map emailToRemoveMap = (Map) getAliasMapAfterLoginEmailUpdated.get(emailToRemove);

                    //remove the previous login email from alias

                    if(log.isDebugEnabled()){
                        log.debug("Removing email from alias :"+url);
                    }

                    // The alias id must be a String in the parsed entry, or the cast throws.
                    String alias_id = (String) emailToRemoveMap.get(ID_ATTR);
                    responseBuff = new StringBuffer();
                    // The alias is deleted by its id under the same aliases sub-resource.
                    URL deleteAliasURL = getUrl(boxObjectType+objectId +SLASH+EMAIL_ALIASES+SLASH+alias_id);
                    responseCode = performBoxTransaction(deleteAliasURL, HTTP_DELETE, null, responseBuff);
                }

            }

            // When the body held only the login, this PUT sends an empty JSON object.
            StringBuffer strBuf = new StringBuffer();
            
            // The PUT goes to the same URL as the login PUT, with the remaining attributes.
            int code = performBoxTransaction(url, HTTP_PUT, boxUserJSON, strBuf);
            result = getBoxResult(code, "update box object " + objectId, strBuf);

            if (null != strBuf) {
                if (log.isDebugEnabled()) {
                    log.debug("Server Response:" + strBuf.toString());  
                }
                
                // Parsed with no other attributes, so the stored object has the form {id: {"id":
                // id}}, which is the outer map and not the inner one.
                Map<String, Object> boxObj = parseJSONResponse(strBuf, ID_ATTR, null);
                
                if((result != null) && (boxObj != null)){
                	if (log.isDebugEnabled()) {
                        log.debug("Inserting boxObj into result");  
                    }
                	result.setObject(boxObj);
                }
                
            }

        } catch (Exception ex) {
            log.error("Error while updating box object."+
                    "Error:"+ex.getMessage());
			throw new ConnectorException(ex);
        }
        
        if (log.isDebugEnabled()){
        	log.debug("Exitted updateBoxObject()");
        }
		return result;
	}

    /**
     * Maps an HTTP status to a Result: any 2xx is Committed, and anything else is Failed with an
     * error list. For example, code 409 with body B while updating object 5 gives "Failed to
     * update box object 5. Error: B".
     */
    public Result getBoxResult(int responseCode, String actionMessage, StringBuffer restResponse) {
    	if (log.isDebugEnabled()){
    		log.debug("Within getBoxResult()");
    	}
    	Result provResult = new Result();
        if (responseCode >= 200 && responseCode < 300) {
        	provResult.setStatus(Result.Status.Committed);
             
        }  else {
            provResult.setStatus(Result.Status.Failed);
			String failureMsg = "Failed to " + actionMessage + ". Error: ";
			List<String> errorList = new ArrayList<String>();
			
			// The unauthorized text is added only when no response buffer was passed; callers here
			// always pass one.
			if (responseCode == 401 && restResponse == null){
				failureMsg = failureMsg + "Unauthorized access.";
				errorList.add(failureMsg);
			}
			// A 404 whose body contains "not found" is reported with the warning text; any other
			// 404 gets the bare failure prefix without the body.
			if (responseCode == 404) {
				if ((null != restResponse) && restResponse.toString().contains("not found")) {
					String warningMsg = "Warning:Box Group has already been deleted";
					errorList.add(warningMsg);
				} else {
					errorList.add(failureMsg);
				}
			} else if (null != restResponse) {
				// For codes other than 404 the server body is appended to the failure text.
				failureMsg += restResponse.toString();
				errorList.add(failureMsg);
			}
			// The whole list is added as one element of the result.
			provResult.add(errorList);
        }
        
        if (log.isDebugEnabled()){
        	log.debug("Exitted getBoxResult()");
        }
        return provResult;
    }
    
    /**
     * Records each group id with the operation's name, so the map holds one operation per group
     * and a later item for the same group overwrites an earlier one. The caller must pass a
     * non-null map: the parameter shadows the field, so a map created here would never reach
     * provisionGroupMembership.
     */
    private void insertGroupEntitlements(HashMap<String, Object> entitlementAttrs4Groups,
            String attrName, Object attrVal, Item.Operation op) {
        //If its a list type it should be iterated over.
        List groupsList = null;
    	// This log call has no level guard, unlike most in the class.
    	log.debug("Within insertGroupEntitlements()");
    	try {
    		if (log.isDebugEnabled()){
    			log.debug("attribute :"+attrName +" values:"+attrVal.toString()+
    					" operation:"+op.toString());
    		}
    		
    		// asList returns a list unchanged, copies any other collection, wraps a scalar in a
    		// one-element list, and returns null for null, which reaches the warning below.
    		groupsList = asList(attrVal);

    	} catch (Exception e) {
    		if (log.isDebugEnabled()) {
    			log.debug("Could not convert attribute value:" + attrVal
						+ " to List type:" + e.getMessage()
						+ "Treating it as a scalar");
				}
    		if (null == entitlementAttrs4Groups){
    			entitlementAttrs4Groups = new HashMap<String, Object>();
    		}
    		// Falls back to storing the whole value as a single group id.
    		entitlementAttrs4Groups.put(attrVal.toString(), op.toString());	
    	}
    	
    	if (groupsList != null) {
    		for (Object group : groupsList) {
    			if (log.isDebugEnabled()) {
    				log.debug("group:" + group.toString() +
    						" operation:" + op.toString());
    			}
    			
    			if (null == entitlementAttrs4Groups)
    				entitlementAttrs4Groups = new HashMap<String, Object>();
    			
    			try {
    				// For an Add of ["42", "77"], both ids map to the Add operation's name.
    				entitlementAttrs4Groups.put(group.toString(), op.toString());
    			} catch (Exception e) {
    				e.printStackTrace();
    				if (log.isDebugEnabled()) {
    					log.debug("Could not insert value:" + group.toString()
    							+ " into entitlement cache:" + e.getMessage());
    				}
    			}
    		}
    	} else {
    		if ( log.isWarnEnabled() )
    			log.warn("No values found or attribute:"+attrName);
    	}
		
    	log.debug("Exitted insertGroupEntitlements()");
	}

	/**
	 * For each group id, a Remove name calls removeUserFromGroup, and an Add or Set name calls
	 * addUserToGroup; an unknown name gives a Failed result. The variable is reassigned on every
	 * group, so the returned Result reflects only the last group processed, in HashMap order. It
	 * returns null when the map is null or empty, or when the last removal found no membership.
	 */
	private Result provisionGroupMembership(String userId,
			HashMap<String, Object> entitlementAttrs) throws Exception {
		log.debug("Within provisionGroupMembership()");
		Result result = null;
		    // A null map, meaning no entitlement items in the request, returns null and lets the
		    // caller keep its own result.
		    if (null != entitlementAttrs) {
				for (String groupId : entitlementAttrs.keySet()) {
			
					try {
					Object op = entitlementAttrs.get(groupId);
					// Operation names are compared case-insensitively against the enum's toString,
					// the same text insertGroupEntitlements stored.
					if (op.toString().equalsIgnoreCase(Item.Operation.Remove.toString())) {
					    if (log.isInfoEnabled()) {
					    	log.info("Removing entitlement for user:" + userId	
						    + " from group:" + groupId);
					    }
					
						// Returns null when the user is not in the group, so the result can be
						// null even though a removal was requested.
						result = removeUserFromGroup(userId, groupId);
						
					} else if (op.toString().equalsIgnoreCase(Item.Operation.Add.toString())) {	
					    if (log.isInfoEnabled()){
					    	log.info("Adding entitlement for user:" + userId	+ " to group:" + groupId);
					    }
						result = addUserToGroup(userId, groupId);
						
					} else if(op.toString().equalsIgnoreCase(Item.Operation.Set.toString())) {
					    if (log.isInfoEnabled()) {
					    	log.info("Setting entitlement for user:" + userId + " to group:" + groupId);
					    }
						// Set is handled like Add: the user joins the group, and no other
						// membership is removed.
						result = addUserToGroup(userId, groupId);
									
					} else {    
						result = new Result();
					    if (log.isErrorEnabled()){
					    	log.error("Provisioning plan operation:" + op.toString() + 
							" does not resolve to ADD/REMOVE/REPLACE Box operations");
					    }
				
						result.setStatus(Result.Status.Failed);
						result.add("Operation not found");
					}	
				} catch (Exception e) {
					// An exception for one group becomes a Failed result, and the loop continues
					// with the next group.
					result = new Result();
				    if (log.isErrorEnabled())
				    	log.error("Failed to provision entitlement in group " + groupId + " for object:" + userId, e);

					result.setStatus(Result.Status.Failed);
					result.add(e.getMessage());
				}
			} // end of entitlement for loop
		} // end of if
		    if (log.isDebugEnabled())
		    	log.debug("Exitted provisionGroupMembership()");
		return result;
	}
	
	
	/**
	 * POSTs a membership record {"user": {"id": userId}, "group": {"id": groupId}} to the
	 * group_memberships collection and returns Committed for a 2xx. An error from the request is
	 * caught into a Failed result rather than thrown.
	 */
	public Result addUserToGroup(String userId, String groupId) throws ConnectorException{
		Result result = null;
		
		try {
            if (log.isDebugEnabled()){
            	log.debug("Within addUserToGroup()");
            }
            result = new Result();
            URL url = getUrl(GROUP_MEMBERSHIPS_URI);
            
            // Both ids are sent as JSON strings, exactly as they were given.
            JSONObject jobj = new JSONObject();
            JSONObject userObj = new JSONObject();
            userObj.put(ID_ATTR,userId);
            jobj.put(BOX_USER,userObj);
            
            JSONObject groupObj = new JSONObject();
            groupObj.put(ID_ATTR, groupId);
            jobj.put(BOX_GROUP,groupObj);
            
            if (log.isDebugEnabled()) {
                log.debug("Membership JSON:"+jobj.toJSONString());
            }
            Map<String, Object> boxObjs = null;
            StringBuffer strBuf = new StringBuffer();
            int responseCode = performBoxTransaction(url, HTTP_POST, jobj, strBuf);
            
            if (null != strBuf && log.isDebugEnabled()) {
                log.debug("Server Response:"+strBuf.toString());
            }
            // Only 2xx codes are returned by getServerResponse, so this check always sees success;
            // other codes arrive as exceptions.
            if (responseCode >= 200 && responseCode < 300) {
                result.setStatus(Result.Status.Committed);
                     
            }  else {
                result.setStatus(Result.Status.Failed);
                result.add("Response returned from server. code:"+responseCode);
            }
            
        } catch (Exception e) {
        	log.debug("Exception occurred while adding user to Group."+
                    "Message:"+e.getMessage());
                // The result was created before any call that can throw, so it is non-null here.
                result.setStatus(Result.Status.Failed);
                result.add(e.getMessage());
        }
        if (log.isDebugEnabled()){
        	log.debug("Exitted addUserToGroup()");
        }
		return result;
	}
	
	/**
	 * Looks up the membership id for this user and group through getUserMemberships, then DELETEs
	 * that membership record. It returns null when the user has no membership in the group, and a
	 * Failed result when a request throws.
	 */
	public Result removeUserFromGroup(String userId, String groupId) throws ConnectorException{
		if (log.isDebugEnabled()){
			log.debug("Within removeUserFromGroup()");
		}
		Result result = null;
		String memberValue = null;
		try {
			//Get the member id string for the userId and groupId
			Map<String, String> memberGroupIds = getUserMemberships(userId);
			// A missing membership makes no request and leaves the result null.
			if ((memberGroupIds != null)&& memberGroupIds.containsKey(groupId)){
				memberValue = memberGroupIds.get(groupId).toString();
				// The membership is deleted by its own id, for example "/group_memberships/9001".
				URL url = getUrl(GROUP_MEMBERSHIPS_URI + SLASH + memberValue);
				StringBuffer restResponse = new StringBuffer();
				int respCode = performBoxTransaction(url, HTTP_DELETE, null , restResponse);
				result = getBoxResult(respCode, "remove user "+userId+" from group "+groupId, restResponse);

			}
		} catch (Exception e) {
			log.debug("Exception occurred while removing user from group."+
                    "Message:"+e.getMessage());
			result = new Result();
			result.setStatus(Result.Status.Failed);
            result.add(e.getMessage());
		}
		if (log.isDebugEnabled()){
			log.debug("Exitted removeUserFromGroup()");
		}
		return result;
	}

    /**
     * Keeps the in-memory token while it counts as valid; otherwise it reads the config token and
     * either adopts it or requests new tokens. After this returns without throwing, accessTokenBuf
     * is non-null, which performBoxTransaction relies on.
     */
    public void login() {
    	String accessTokenCreateTime = null;
    	String refreshTokenCreateTime = null;
        try {
        	if (log.isDebugEnabled()){
        		log.debug("Within login()");
        	} 
            // The in-memory token is dropped when the stored creation time says it has expired,
            // which forces the config lookup below.
            if ((accessTokenBuf != null)) {
            	if(!isValidAccessToken(accessTokenBuf.toString())){
            		accessTokenBuf = null;
                } else {
                	log.info("Box Access token is valid.");
                }
            }
            
            // We do not have a valid token
            if ((accessTokenBuf == null)) {
            	if (log.isDebugEnabled()){
                	log.debug("Retrieving a new access token");
                }
            	
            	// The config token is tried before a refresh; getFreshTokens replaces it in config
            	// when it runs.
            	String accessTok = getString(ACCESS_TOKEN);
            	
            	//if token in config has expired
            	if ((null != accessTok) && !isValidAccessToken(accessTok) && !isInTestConnection){
            		// During testConnection an expired config token is not refreshed here; it
            		// falls through to the last branch, is used as it is, and a resulting 401 is
            		// then handled by testConnection's catch.
            		getFreshTokens();
            	} else if (null == accessTok){
            		//if access token is not found
            		getFreshTokens();
            	} else {
            		log.info("Box Access token is valid.");
            		// Copies the config token into the buffer that performBoxTransaction puts into
            		// the Authorization header.
            		accessTokenBuf = new StringBuffer(accessTok);
            	}
            }
        } catch (Exception ex) {
        	log.error("Failed to login into box server:"+ex.getMessage(), ex);
            // Any failure, including a refresh failure, is wrapped with the localized
            // login-failure prefix.
            throw new ConnectorException(Message.localize("box_connector_failed_to_login_into_box_server")+ex.getMessage());
        }

        if (log.isDebugEnabled()){
        	log.debug("Exitted login()");
        }
    }

    /**
     * Performs the OAuth2 refresh-token grant against the token endpoint and appends the returned
     * tokens to the buffers it is given. It also caches them in latestTokenMap, so the next grant
     * uses the newest refresh token. The caller must pass empty, non-null buffers, because a
     * buffer created here would not reach the caller.
     */
    public void getBoxTokens(String refreshToken, StringBuffer accessTokenBuf, 
    		StringBuffer refreshTokenBuf)  throws ConnectorException{
    	try {
    		if (log.isDebugEnabled()){
	    		log.debug("Within getBoxTokens()");
	    	}
	    	//authorization on  url :POST /api/oauth2/token
	    	
	    	String client_id = getString(CLIENT_ID);
	    	// Client id, client secret and a refresh token are all required; a missing one stops
	    	// the grant before any request.
	    	if (client_id == null){
	    		throw new ConnectorException(Message.localize("box_connector_cannot_retrieve_new_auth_token_client_id_cannot_be_null").getMessage());
	    	}
	    	String client_secret = getString(CLIENT_SECRET);
	    	if (client_secret == null){
	    		throw new ConnectorException(Message.localize("box_connector_cannot_retrieve_new_auth_token_client_secret_cannot_be_null").getMessage());
	    	}
	    	
	    	String refresh_token = null;
	    	
		    	// The cached latest refresh token takes precedence over the config value once any
		    	// grant has returned one.
		    	if(!(latestTokenMap.containsKey(LATEST_REFRESH_TOKEN))){
		    		refresh_token = getString(REFRESH_TOKEN);
		    	}else{
		    		refresh_token = latestTokenMap.get(LATEST_REFRESH_TOKEN);
		    	}
	    	
	    	if (refresh_token == null){
	    		throw new ConnectorException(Message.localize("box_connector_cannot_retrieve_new_auth_token_refresh_token_cannot_be_null").getMessage());
	    	}
	    	
	    	// The body is a form string, for example
	    	// "grant_type=refresh_token&client_id=C&client_secret=S&refresh_token=R", with the
	    	// values not URL-encoded.
	    	String urlParams="";
	    	
	    	urlParams += GRANT_REFRESH;
	    	urlParams += CLIENT_ID + EQUALS + client_id + "&";
	    	urlParams += CLIENT_SECRET + EQUALS + client_secret + "&";
	    	urlParams += REFRESH_TOKEN + EQUALS + refresh_token;
	    	if (log.isDebugEnabled()){
	    		log.debug("urlParams prepared for refresh token grant");
	    	}
	    	
	    	// The token endpoint uses the fixed BOX_URL host and not the configured API host.
	    	URL url = getUrl(BOX_URL, BOX_AUTHTOKEN_URI);
	    	StringBuffer strBuf = new StringBuffer();
	    	JSONParser parser = new JSONParser();
	    	
	    	if (log.isDebugEnabled()){
	    		log.debug("Fetching new auth token");
	    	}    
	        
	        // No request headers are passed, so no Authorization or JSON Content-Type header is
	        // set for the token request.
	        int responseCode = getServerResponse(url, HTTP_POST, urlParams, null, strBuf);
	        //Note: if response has status code from 200-299 it indicates success,
	        // else error
	        if (responseCode >=  HttpURLConnection.HTTP_OK &&
	            	responseCode < HttpURLConnection.HTTP_MULT_CHOICE){
	            	if (log.isDebugEnabled()){
	            		log.debug("Auth Token response code:"+responseCode);
	            	}
	                // A 2xx response that lacks a token leaves the matching buffer empty, which
	                // getFreshTokens then treats as a failure.
	                if (strBuf != null){
	                	Object obj = parser.parse(strBuf.toString());
	                	if (obj != null){
	                    	JSONObject jObj = (JSONObject) obj;
	                    	Object tokenObj = jObj.get(ACCESS_TOKEN);
	                    	if (tokenObj != null){
	                    		if (log.isDebugEnabled()){
	                        		log.debug("Retrieved new access token");
	                        	}
	                    		if (accessTokenBuf == null)
	                    			accessTokenBuf = new StringBuffer();
	                    		// The buffer starts empty, so after the append it holds exactly
	                    		// the new token.
	                    		accessTokenBuf.append(tokenObj.toString());
	                    		//cache the new access token in latestTokenMap
	                    		latestTokenMap.put(LATEST_ACCESS_TOKEN, tokenObj.toString());
	                    		if(log.isDebugEnabled()){
	                    			log.debug("LATEST_ACCESS_TOKEN is being persisted in latestTokenMap");
	                    		}
	                    		
	                    	}
	                    	tokenObj = jObj.get(REFRESH_TOKEN);
	                    	if (tokenObj != null){
	                    		if (log.isDebugEnabled()){
	                        		log.debug("Retrieved new refresh token");
	                        	}
	                    		// The null check never applies to the buffers getFreshTokens
	                    		// passes in.
	                    		if (refreshTokenBuf == null)
	                    			refreshTokenBuf = new StringBuffer();
	                    		//cache the new refresh token in latestTokenMap
	                    		latestTokenMap.put(LATEST_REFRESH_TOKEN, tokenObj.toString());
	                    		if(log.isDebugEnabled()){
	                    			log.debug("LATEST_REFRESH_TOKEN is being persisted in latestTokenMap");
	                    		}
	                    		// The refresh token is cached before it is appended, so
	                    		// latestTokenMap holds it even if a later step fails.
	                    		refreshTokenBuf.append(tokenObj.toString());

	                    	}
	                	}
	                }
	            }
    	}catch (Exception e){
    		if (log.isDebugEnabled()){
    			log.debug("Failed to retrieve box tokens.Error:"+e.getMessage(), e);
    		}
    		// Any failure, including a non-2xx response thrown by getServerResponse, is wrapped
    		// with the localized prefix.
    		throw new ConnectorException(Message.localize
    				("box_connector_failed_to_retrieve_box_tokens")+e.getMessage());
    	}
    	
    	if (log.isDebugEnabled()){
    		log.debug("Exitted getBoxTokens()");
    	}

    }
    
	/**
	 * Sends an authenticated GET and parses the body into a map keyed by the given id attribute,
	 * copying only otherAttrs. The result can be null when the response had no parsable entries.
	 */
	public Map<String, Object> getRestObjects(URL url,
            String idAttribute, List<String> otherAttrs) throws ConnectorException {
		Map<String, Object> objectList = null;
		try {
			
			StringBuffer restResponseBuff = new StringBuffer();

			//get server response
			int responseCode = performBoxTransaction(url,  HTTP_GET, null, restResponseBuff);

			// Requires exactly 200; any other 2xx code, such as 204, is treated as a failure.
			if (responseCode != HttpURLConnection.HTTP_OK){
				throw new ConnectorException(Message.localize
						("box_connector_could_not_retrieve_box_object")
						+""+ responseCode);
			}
			objectList = parseJSONResponse(restResponseBuff, idAttribute, otherAttrs);
			
		}catch (Exception ex){
			if (log.isDebugEnabled()){
				log.debug("Failed to getObjects.Error:"+ex.getMessage());
			}
			// The rethrown exception keeps only the message, not the cause.
			throw new ConnectorException(ex.getMessage());
		}
		return objectList;
	}
	
	/*
	 * Making request to url
	 * requestProperties has list of request headers need to be added if any
	 * 	restResponse would hold the server response
	 */
	public int getServerResponse (URL url, String method, Object param, 
			HashMap<String, String> requestProperties, 
			StringBuffer restResponse) throws ConnectorException {
		// The request body is written only for POST and PUT, the body of a 2xx response is
		// appended to restResponse, a first 401 is retried under the conditions below, and every
		// other code throws with the error body in the message.
		if (log.isDebugEnabled()){
			log.debug("****************Within getServerResponse() for url  "+url.toString() );
		}
		int responseCode = -1;
		
		try {
			//Set up connection
			
			HttpURLConnection urlConn= null;

			// proxy handling
			ConnectorProxy connProxy = new ConnectorProxy(log);
			// ConnectorProxy decides per URL whether a proxy applies; a null proxy means a direct
			// connection.
			Proxy proxy = connProxy.getProxy(url);

			if (null != proxy){
				if (log.isDebugEnabled()){
					log.debug("Proxy is set : "+proxy);
				}
				urlConn = (HttpURLConnection)url.openConnection(proxy);

			} else {
				if (log.isDebugEnabled()){
					log.debug("No proxy is set");
				}
				urlConn = (HttpURLConnection)url.openConnection();
			}
			
			//Setting do output and do input configurations
			urlConn.setDoOutput(true);
			// Input is enabled so the response body can be read back.
			urlConn.setDoInput(true); 
			
			//configuring request method
			urlConn.setRequestMethod(method);
			
			// If request property has been set enable and insert its value
			if(null != requestProperties && !requestProperties.isEmpty()){
				// Each header is copied onto the connection; performBoxTransaction supplies the
				// bearer token and the JSON content type here.
				for(String key : requestProperties.keySet()){
					if (log.isDebugEnabled()){
						log.debug("Inserting request property:"+key+":"+
								(requestProperties.get(key).toString()));
					}
					urlConn.setRequestProperty(key, requestProperties.get(key).toString());
				}
			}

			
			//if method is POST or PUT write the params
			if ((method.equalsIgnoreCase(HTTP_POST) || (method.equalsIgnoreCase(HTTP_PUT)))
					&& param != null){
				if (log.isDebugEnabled()){
					log.debug("Writing params into url connection");
				}
				// GET and DELETE requests never get a body, even when a param is passed.
				DataOutputStream wr = new DataOutputStream ( urlConn.getOutputStream());
				if (param instanceof String){
					// An empty String param opens the stream but writes nothing.
					if (!((String)param).equals("")){
						String paramInStr = (String)param;
						byte[] utfBytes=paramInStr.getBytes("UTF-8");
						wr.write(utfBytes);
					}
				} else if (param instanceof JSONObject){
					// A JSONObject is serialized to its JSON text and written as UTF-8 bytes.
					String paramInStr = ((JSONObject)param).toJSONString();
					byte[] utfBytes=paramInStr.getBytes("UTF-8");
					wr.write(utfBytes);
					if (log.isDebugEnabled()){
						log.debug("Param::::"+param);
					}
				}
				
				// The stream is flushed and closed before the response code is requested.
				wr.flush();
				wr.close();
			}
			
			if (log.isDebugEnabled()){
				log.debug("Retrieving server Response");
			}
			
			// getServerResponse either returns a 2xx code or throws. A first 401 outside testConnection
			// is the only other code, and it is replaced by the result of a single retry.
			responseCode = urlConn.getResponseCode();
			// The status code decides which of the three branches below runs.
			if (log.isDebugEnabled()){
				log.debug("Found server response code:"+responseCode);
			}
			// Note: if response has status code from 200- 299 it indicates success,
			// else error
			if (responseCode >=  HttpURLConnection.HTTP_OK &&
					responseCode < HttpURLConnection.HTTP_MULT_CHOICE){
				// Lines are appended without their line breaks, which keeps JSON intact: a body
				// split over two lines, "{" and "}", becomes "{}".
				InputStream inputStream = urlConn.getInputStream();
				
				
				// The stream is closed in the finally block even when reading fails.
				if(inputStream!=null){
					try {
					BufferedReader bfRdr = null;
					bfRdr = new BufferedReader(new InputStreamReader(inputStream));
					if(log.isDebugEnabled()){
						log.debug("Found data in server response");
					}
					String inputLine;
					while ((inputLine = bfRdr.readLine()) != null){
						if(restResponse != null)
							restResponse.append(inputLine);
					}
	
					if (log.isDebugEnabled())
						log.debug("Closing Buffered Reader");
	
					} finally {
						inputStream.close();
					}
				}
			} else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED && !isInTestConnection && !isRetryingUnauthorized){
				//retry making call if token had expired
				// retry with a "fresh" token
				urlConn.disconnect();
				// The old connection is dropped first; the retry refreshes the tokens and sends
				// the same request once more, and its code replaces this one.
				responseCode = retryServerResponse(url, method, param, requestProperties, restResponse);
			} else {
				
				if (log.isDebugEnabled()){
					log.debug("Server returned some error. Reading error stream.");
				}
				
				// getErrorStream can be null when the server sent no body, in which case the
				// message carries only the code.
				InputStream inputStream = urlConn.getErrorStream();
				if (inputStream != null){
					try {
					BufferedReader bfRdr = null;
					bfRdr = new BufferedReader(new InputStreamReader(inputStream));
					String inputLine;
					while ((inputLine = bfRdr.readLine()) != null){
						if (restResponse != null)
							restResponse.append(inputLine);
					}
					
					} finally {
						inputStream.close();
					}
					
					if (log.isDebugEnabled()){
						log.debug("Found error info in server response:"+restResponse);
					}
				}
				// A 404 with body B produces "Box error code:404 Box error message:B".
				String errorResponse ="Box error code:"+responseCode;
				if (null != restResponse){
					if (!restResponse.toString().isEmpty()){
						errorResponse += " Box error message:"+restResponse;
					}
				}
				// This exception is caught just below and rethrown with the same message.
				throw new ConnectorException(errorResponse);
			}
			
		} catch (Exception e){
			log.error("Failed to get server response .Error:"+e.getMessage(), e);
            // Every failure leaves this method as a ConnectorException that keeps only the message
            // text.
            throw new ConnectorException(e.getMessage());
		}
		
		if (log.isDebugEnabled()){
			log.debug("Exitted getServerResponse()");
		}
		// Reaching this point means a 2xx code, either from this request or from the retry.
		return responseCode;
		
	}
	
	/**
	 * Runs one retry after a 401: the flag makes a second 401, even from the token request inside
	 * getFreshTokens, go to the error branch instead of retrying again. The finally block clears
	 * the flag so later requests can retry once more.
	 */
	private int retryServerResponse(URL url, String method, Object param, 
			HashMap<String, String> requestProperties, StringBuffer restResponse){
		int responseCode=-1;
		try {
				isRetryingUnauthorized = true;
				if (log.isDebugEnabled()){
					log.debug("url++++++++++++++++"+url+"+++++restresponse+++++++++++++++++++"+restResponse);
				}
				// Saves new tokens to connector state and sets freshToken, so login() inside any
				// later performBoxTransaction accepts them without a time check.
				getFreshTokens();
				 HashMap<String, String> requestProps = new HashMap<String, String>();
				 // Headers are rebuilt only when the original request had some; the token request
				 // had none, so its retry also goes out without headers.
				 if(null != requestProperties){
					 // The header must carry the new token, because the original request's headers
					 // still hold the token that was rejected.
					 requestProps.put("Authorization", "Bearer " + accessTokenBuf.toString());
					 requestProps.put("Content-Type", "application/json");
				 }else {
					 requestProps = null;
				 }
				// This nested call is the one that applies the retry flag.
				responseCode = getServerResponse(url, method, param, requestProps, restResponse);
				return responseCode;
		} catch (Exception e){
			log.error("Failed to get server response .Error:"+e.getMessage(), e);
            throw new ConnectorException(e.getMessage());
		} finally {
			// Cleared even when the retry throws.
			isRetryingUnauthorized = false;
		}
	}


    /**
     * Accepts two shapes and returns a map from id to attribute map. A top-level object with an
     * "entries" array gives one entry per element that has the id attribute, and
     * {"entries":[{"id":"1"},{"id":"2"}]} becomes {"1": {...}, "2": {...}}. Any other top-level
     * object gives one entry. An empty array returns null, and any parse or cast error is logged
     * and also returns null.
     */
    public Map<String, Object> parseJSONResponse(StringBuffer restResponseBuff,
    			String idAttribute, List<String> otherAttrs) {
    	Map<String, Object> objectList=null;
		try {
			if (log.isDebugEnabled()){
				log.debug("Within parseJSONResposne()");
			}
			// A null buffer returns null without parsing.
			if (null != restResponseBuff){
				if(log.isDebugEnabled()){
					log.debug("Parsing input data");
				}
                JSONParser jsonParser = new JSONParser();

                // The top level must be a JSON object; a top-level array fails the cast below and
                // the method returns null.
                Object obj = jsonParser.parse(restResponseBuff.toString());
                Object jObj = null;
                JSONObject jsonBoxObj = null;
                if (null != obj){
                	if (log.isDebugEnabled()){
                		log.debug("Parsed input data. Formed JSON objects");
                	}
                	
                	//if result contains list of boxObjects, check and process them			
                	// or if only one user
                	jObj = ((JSONObject)obj).get(ENTRIES);
                	
                	//check if user info or group membership
                	if (jObj != null && jObj instanceof JSONArray){
                		if (log.isDebugEnabled()){
                			log.debug("Found JSONArray object");
                		}
                		// Elements without the id attribute are skipped and do not appear in the
                		// result.
                		JSONArray acctArr = (JSONArray) jObj;
                		Iterator<?> iterator = acctArr.iterator();
                		while (iterator.hasNext()){
                			//convert json object into map
                			HashMap<String, Object> boxObj = new HashMap<String, Object>();
                			
                			Object jsonObject = iterator.next();
                			if (jsonObject != null){
                				jsonBoxObj = (JSONObject)jsonObject;
                				// Each element must be a JSON object, or the cast above throws and
                				// the whole parse returns null.
                				Object idAttrObj = jsonBoxObj.get(idAttribute);
                				if ((null != idAttrObj) && (jsonBoxObj != null)){
                					if (log.isDebugEnabled()){
                						log.debug("Inserting record with id:"+idAttrObj.toString());
                					}
                					// Only the listed attributes are copied; with otherAttrs null,
                					// each entry ends up with just its id.
                					JsonToMap(jsonBoxObj, boxObj, otherAttrs);
                					
                					// Set identifier attribute
                					if (null != boxObj){
                						try {
                							// The id is stored as a string and replaces any
                							// numeric copy JsonToMap made under the same key.
                							boxObj.put(idAttribute, idAttrObj.toString());
                						} catch (Exception e){
                							log.warn("Could not insert id attribute."
                									+ "Error:"+e.getMessage());
                						}
                					}
                					
                					if(null == objectList)
                						objectList = new HashMap<String, Object>();
                					if (log.isDebugEnabled()){
                						log.debug("Inserting box object details into boxObjlist");
                					}
                					// Two elements with the same id leave only the later one.
                					objectList.put(idAttrObj.toString(), boxObj);
                				}
                			}
                		}
                	} else if (obj != null && obj instanceof JSONObject){
                		if (log.isDebugEnabled()){
                			log.debug("Found JSONObject data");
                		}
                		// A response whose "entries" is missing or is not an array is treated as a
                		// single object.
                		HashMap<String, Object> boxObj = new HashMap<String, Object>();
                		jsonBoxObj = (JSONObject)obj;
                		Object idAttrObj = jsonBoxObj.get(idAttribute);
                		if (null != idAttrObj){
                			if (log.isDebugEnabled()){
                				log.debug("Found id attribute value:"+idAttrObj.toString());
                			}
                			boxObj.put(idAttribute, idAttrObj.toString());
                		} 
                			
                		// Attributes are copied after the id, so an id in otherAttrs is stored in
                		// its raw JSON form here.
                		JsonToMap(jsonBoxObj, boxObj, otherAttrs);
                		if(null == objectList)
    						objectList = new HashMap<String, Object>();
                		if (log.isDebugEnabled()){
                			log.debug("Inserting box object details into boxObjlist");
                		}
                		// A single object without the id attribute throws here, and the method
                		// returns null through the catch.
                		objectList.put(idAttrObj.toString(), boxObj);
                	} else {
                		// This branch cannot be reached, because obj is already known to be a
                		// non-null JSONObject.
                		log.error("JSON Object is found null!!!!!");
                	}
                	
				}
			} 
		} catch (Exception ex){
			// Errors are swallowed; callers see null, which they handle as "nothing returned".
			log.error("Failed to parseJSON object:"+ex.getMessage(), ex);
		}
		if (log.isDebugEnabled()){
			log.debug("Exitted parseJSONResponse()");
		}
		return objectList;
	}

	/**
	 * Copies the listed keys whose JSON values are not null, keeping the raw values: numbers stay
	 * Long, and nested objects stay JSONObject or JSONArray.
	 */
	private void JsonToMap(JSONObject jsonBoxObj, HashMap<String, Object> boxObj, List<String> otherAttrs){
		if (null != jsonBoxObj && null != otherAttrs){
			//iterate through attributes and list them
			for(String key : otherAttrs){
				// Keys missing from the JSON, or holding a JSON null, are left out of the map.
				Object val = jsonBoxObj.get(key);
				if (null != val){
					if (log.isDebugEnabled()){
						log.debug("   "+key+":"+val);
					}
					boxObj.put(key, val);
				}
			}
		}
	}

	/*
	 * Queries box for users , groups, gets user memberships
	 */
	public int performBoxTransaction(URL url, String method, JSONObject jobj, StringBuffer restResponse) throws ConnectorException {
        if (log.isDebugEnabled()) {  
        	log.debug("Within performBoxTransaction()");
        }
        
		// Runs before every API call, so an expired token is replaced before the request goes out
		// instead of relying on the 401 retry.
		login();
		HashMap<String, String> requestProps = new HashMap<String, String>();
		// login() leaves accessTokenBuf non-null when it returns, or throws.
		requestProps.put("Authorization", "Bearer " + accessTokenBuf.toString());
		requestProps.put("Content-Type", "application/json");
		// Non-2xx codes other than a first retried 401 throw from here, so the value returned is
		// always a 2xx code.
		int responseCode = getServerResponse(url, method, jobj, requestProps, restResponse);
		if (log.isDebugEnabled()){  
        	log.debug("Exitted performBoxTransaction()");
        }
		return responseCode;

    }
	
	/**
	 * Builds an https URL on the configured API host, or the default host when none is set, with
	 * "/2.0" put in front of the path, so "/users/5" becomes the path "/2.0/users/5".
	 */
	public URL getUrl(String actionUri) throws MalformedURLException, URISyntaxException{
		String boxUrl = getString(BOX_URL_20);
        if (boxUrl == null) {
        	// Falls back to the same host string that is used as the config key.
        	boxUrl = "api.box.com";
        }
		//Url : https://api.box.com/2.0
		return new URI("https", boxUrl, "/2.0"+actionUri, null).toURL();
	}
	
	// function to handle url with protocol, base url and other url
	public URL getUrl(String baseUrl, String actionUri) throws MalformedURLException, URISyntaxException{
		// With a base host, the path is used exactly as given, with no "/2.0" prefix; with a null
		// base, this behaves like the one-argument getUrl.
		URL url = null;
        if (baseUrl != null) {
        	url = new URI("https", baseUrl, actionUri, null).toURL();
        }
        else
        	url = getUrl(actionUri);
		return url;
	}

    /**
     * Makes a shallow copy, so the attribute values are shared with the original map; null stays
     * null.
     */
    private Map<String,Object> copy(Map<String,Object> obj) {
        return (null != obj) ? new HashMap<String,Object>(obj) : null;
    }

    /**
     * space amount would be sent in GB from IIQ in decimal format
     * This function would convert that to byte format
     * As BOX expects the value in byte format
     * Also BOX sends space_amount value in byte format
     * @throws Exception 
     */
    public Long getSpaceAmount(String spaceAmount, boolean inGigs) throws Exception {
    	if (log.isDebugEnabled()){
    		log.debug("Within getSpaceAmount()");
    	}
    	// null or empty input returns 0 without parsing.
    	Double gigSpaceInDouble = null;
    	long gigSpaceInLong=0;
        if (spaceAmount != null && (!spaceAmount.equals(""))) {
        	try {
        		// Any decimal the Double parser accepts is allowed, for example "2.5" or "1e1".
        		gigSpaceInDouble = Double.parseDouble(spaceAmount);
            } catch (Exception e) {
            	if (log.isErrorEnabled()){
            		log.error("Space amount "+spaceAmount+
            			" is not been specified correctly.Message:"+e.getMessage());
            	}
            	// The message asks for gigabytes even when the input was a byte count from the
            	// server.
            	throw new Exception("Space amount "+spaceAmount+
						" is not been specified correctly."+
						"Specify a decimal value for space in Gigabytes");
            }
        	 // The flag names the result's unit: true divides bytes to gigabytes, so
        	 // ("5368709120", true) gives 5, and false multiplies gigabytes to bytes, so ("2.5",
        	 // false) gives 2684354560. The cast truncates toward zero, and values beyond the long
        	 // range clamp to Long.MIN_VALUE or Long.MAX_VALUE.
        	 if ( inGigs )	
        		 // one gig  1073741824
        		 gigSpaceInLong = (long) (gigSpaceInDouble/1073741824);
        	 else
        		 gigSpaceInLong = (long) (gigSpaceInDouble*1073741824);
        }
        
        if (log.isDebugEnabled()){
        	log.debug("Exitted getSpaceAmount()");
        }
        // The result is auto-boxed to Long on return.
        return gigSpaceInLong;
        }

    /**
     * A List is returned as the same instance, any other Collection is copied into a new
     * ArrayList, a scalar becomes a one-element list, and null stays null.
     */
    public List asList(Object o) {
        if (null == o) { return null; }
        if (o instanceof List) { return (List)o; }
        List list = new ArrayList();
        if (o instanceof Collection) { list.addAll((Collection)o); }
        else { list.add(o); }
        return list;
    }
    
    /**
     * check for validity of access token
     * @param accessToken
     * @return
     */
    public boolean isValidAccessToken(String accessToken){
    	if (log.isDebugEnabled()){
    		log.debug("Within isValidAccessToken()");
    	}
    	
    	// Validity is judged from the stored creation time in connector config; the passed token
    	// string itself is not examined.
    	boolean isValid = false;
   		// Right after getFreshTokens every token counts as valid, until a new iterator clears
   		// freshToken.
   		if (!freshToken){
			//check whether accesstoken has expired
			//check create token time and for validity
       		String accessTokenCreateTime = getString(ACCESS_TOKEN_CREATE_TIME);
       		// A missing creation time is treated as valid, which lets the very first run use the
       		// configured token.
       		if (accessTokenCreateTime != null){
       			// The expired marker is compared case-insensitively and is never parsed as a
       			// number.
       			if (accessTokenCreateTime.equalsIgnoreCase(EXPIRED_ACCESS_TOKEN)) {
       				isValid = false;
       			} else {
	       			// The lifetime comes from config in minutes and defaults to 60; a value that
	       			// fails to parse also leaves 60.
	       			String accessTokenThresholdInMinutes = getString(ACCESS_TOKEN_VALID_TIME_IN_MINUTES);
	        		int accessTokenValidityTime = 60;
	        		try {
		        		if (accessTokenThresholdInMinutes == null)
		        			accessTokenThresholdInMinutes = SIXTY;
		       			accessTokenValidityTime = Integer.parseInt(accessTokenThresholdInMinutes);
	        		} catch (Exception e) {
	        			log.error("Invalid refresh token validity found. Value:"+accessTokenThresholdInMinutes);
	        			log.warn("Setting to a default value of 60 minutes");
	        		}
	        		// A creation time that is neither the marker nor a number throws
	        		// NumberFormatException, which login() wraps.
	        		long accessTokenTime = Long.parseLong(accessTokenCreateTime);
	        		long currentTime = System.currentTimeMillis();
	        		
	        		//valid time = create + current
	        		//valid Time - 10 for buffer before making actual call
	        		long validityTime = (accessTokenValidityTime - 10) * 60 * 1000;
	        		if (log.isDebugEnabled()){
	        			log.debug("currentTime:"+currentTime+" accessTokenCreateTime:"+accessTokenTime
	        				+"Token valid till:"+(accessTokenTime + validityTime));
	        		}
	        		// Valid only while the current time is strictly before the creation time plus
	        		// the shortened lifetime.
	        		if (currentTime < (accessTokenTime + validityTime))	{
	        			log.debug("Access token found valid.");
	        			isValid = true;
	        		}
       			}
       		} else {
       			if(log.isDebugEnabled()){
       				log.debug("Access token create time not found. Assuming access token "
       						+"to be valid in case of first TestConnection.");
       				// this is for first time case as the access token creation time is saved as part of 
           			// test connection only. Test connection first calls login. login calls does not 
           			// find an existing token but goes for new token retrieval. At the end of which, tokens
           			// from server get persisted in config, including accessTokenCreateTime.
       			}
           		// The missing creation time applies only until getFreshTokens first saves one.
           		isValid = true;
       		}   		
   		} else {
   			isValid = true;
   			if (log.isDebugEnabled()){
   				log.debug("Using Token as it has just been created.");
   			}
   		}
   		
   		if (log.isDebugEnabled()){
   			log.debug("Exitted isValidAccessToken():"+isValid);
   		}
    	return isValid;
    }
    
    /**
     * Works like isValidAccessToken but in days and without the expired marker; a missing creation
     * time, or a token that was just refreshed, counts as valid.
     */
    public boolean isValidRefreshToken(String refreshToken){
    	if (log.isDebugEnabled()){
    		log.debug("Within isValidRefreshToken()");
    	}
    	
    	boolean isValid = false;
   		if (!freshToken){
	   		// This time is saved by getFreshTokens together with the access token time, so every
	   		// refresh restarts the refresh token's lifetime.
	   		String refreshTokenCreateTime = getString(REFRESH_TOKEN_CREATE_TIME);
       		if (refreshTokenCreateTime != null){
       			//check whether refresh token has expired
       			//check create token time and for validity
           		String refreshTokenThresholdInDays = getString(REFRESH_TOKEN_VALID_TIME_IN_DAYS);
            		// The lifetime in days defaults to 60, and a value that fails to parse also
            		// leaves 60.
            		int refreshTokenValidityTime = 60;
            		try {
	            		if (refreshTokenThresholdInDays == null)
	           			refreshTokenThresholdInDays = SIXTY;
	           		refreshTokenValidityTime = Integer.parseInt(refreshTokenThresholdInDays);
            		} catch (Exception e){
            			log.error("Invalid refresh token validity found. Value:"+refreshTokenThresholdInDays);
            			log.warn("Setting to a default value of 60 days");
            		}
            		// A non-numeric creation time throws NumberFormatException, which reaches
            		// getFreshTokens' caller.
            		long refreshTokenTime = Long.parseLong(refreshTokenCreateTime);
            		long currentTime = System.currentTimeMillis();
            		// The refresh token is treated as expiring one hour early: 60 days is 1440
            		// hours, or 5184000000 ms, minus 3600000 ms, which gives 5180400000 ms.
            		long validityTime = getTimeInMilliSeconds(refreshTokenValidityTime*24)-getTimeInMilliSeconds(1);
            		if (log.isDebugEnabled()){
            			log.debug("currentTime:"+currentTime+" refreshTokenCreateTime:"+(refreshTokenTime + validityTime));
            		}
            		// Valid only while the current time is strictly before the creation time plus
            		// that margin-adjusted lifetime.
            		if (currentTime < (refreshTokenTime + validityTime))	{
            			isValid = true;
            		}
           
       		} else {
       			if(log.isDebugEnabled()){
       				log.debug("Refresh token create time not found. Assuming Refresh token to be valid.");
       			}
           		// Without a saved creation time, the configured refresh token is trusted.
           		isValid = true;
       		}
   		} else {
   			isValid = true;
   			if (log.isDebugEnabled()){
   				log.debug("Token has just been created.");
   			}
   		}
   		
   		if (log.isDebugEnabled()){
   			log.debug("Exitted isValidRefreshToken():"+isValid);
   		}
    	return isValid;
    }
    
    /**
     * Requires a configured refresh token that is still within its lifetime, runs the refresh
     * grant, and saves both new tokens with a shared creation time to connector state. It sets
     * freshToken so that validity checks accept the new tokens. If either token comes back empty,
     * it throws before saving anything.
     */
    public void getFreshTokens() throws GeneralException, InterruptedException{
    	if (log.isDebugEnabled()){
    		log.debug("Within getFreshTokens()");
    	}
    	// The config value is checked for presence and age here, even though getBoxTokens may send
    	// the newer cached refresh token instead.
    	String refreshTok = getString(REFRESH_TOKEN);
        if (refreshTok == null) 
            throw new ConnectorException(Message.localize("box_connector_no_refresh_token_configured").getMessage());
        
        if (!isValidRefreshToken(refreshTok)) 
           throw new ConnectorException(Message.localize("box_connector_refresh_token_has_expired").getMessage());
        // Fresh, empty buffers are required, because getBoxTokens appends to whatever it is given.
        accessTokenBuf = new StringBuffer();
        refreshTokenBuf =new StringBuffer();

        // The time is taken before the request, so the stored creation time is slightly earlier
        // than the token's real issue time, which makes expiry checks err toward refreshing early.
        String accessTokenCreateTime = Long.toString(System.currentTimeMillis());
        // The buffers are filled in place; a non-2xx response throws from here.
        getBoxTokens(refreshTok, accessTokenBuf, refreshTokenBuf);

        //if results return null, then throw exception so that a bad provisioning plan is not generated
        if (null!= accessTokenBuf && accessTokenBuf.toString().isEmpty() ||
        	(null != refreshTokenBuf && refreshTokenBuf.toString().isEmpty()))
        	throw new ConnectorException(Message
        			.localize("box_connector_could_not_get_access_refresh_token_from_box")
        			.getMessage());
		// Only the lengths are logged, not the token values.
		if (log.isTraceEnabled()){
			log.trace("access_token retrieved, length:" + accessTokenBuf.length());
			log.trace("refreshToken retrieved, length:" + refreshTokenBuf.length());
		}
        
        // The check above has already thrown when either buffer is empty, so here both hold
        // tokens.
        if ( (null != accessTokenBuf && !accessTokenBuf.toString().isEmpty()) ||
        		(null != refreshTokenBuf && !refreshTokenBuf.toString().isEmpty())){
        	// The new refresh token replaces the configured one, together with its creation time.
        	setConnectorState(REFRESH_TOKEN, refreshTokenBuf.toString());
        	// Both creation times get the same value, captured before the request.
        	setConnectorState(REFRESH_TOKEN_CREATE_TIME, accessTokenCreateTime);
        	setConnectorState(ACCESS_TOKEN, accessTokenBuf.toString());
        	setConnectorState(ACCESS_TOKEN_CREATE_TIME, accessTokenCreateTime);
        	// Persists the four state values, so later runs start from the new tokens.
        	saveConnectorState();
        	// Makes isValidAccessToken and isValidRefreshToken return true without a time check
        	// until a new iterator resets this flag.
        	freshToken = true;
        	log.info("Saved new access and refresh token into app config. Time value:"+accessTokenCreateTime);
        	if (log.isDebugEnabled()){
        		log.debug("Exitted getFreshTokens()");
        	}
        } else {
        	log.error("Failed to retrieve new access or refresh token");
        	throw new ConnectorException(Message
        			.localize("box_connector_failed_to_retrieve_new_access_or_refresh_token")
        			.getMessage());
        			
        }
    }
    
    /**
     * The 60L literal makes the whole product long, so large hour counts do not overflow int
     * arithmetic; one hour gives 3600000 ms.
     */
    public long getTimeInMilliSeconds(int hours){
    	return (60L*60*1000*hours);
    }
}
