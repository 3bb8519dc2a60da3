/*
 * Connects a Google Apps domain to the connector framework, turning users and groups into
 * attribute maps keyed by the public ATTR_ and GROUP_ATTR_ constants. Every operation re-reads
 * email, password and domain from config and builds a fresh AppsForYourDomainClient, so no login
 * carries over from one call to the next. Aggregation starts in iterate, which stores the filter,
 * resets pageToken and loads the first page through getObjectsMap. The returned PagingIterator
 * then calls IterateNextPage whenever a page runs out, and pageToken carries the last user id from
 * one page to the next. fillAccount and fillGroup turn service entries into maps, making extra
 * service calls for nicknames, memberships and owners. The client, groupsService, it, pageToken,
 * _filter, accounts and groups fields are instance state shared by all of these calls.
 */
package eldevan.connector;

import com.google.gdata.client.appsforyourdomain.AppsGroupsService;
import com.google.gdata.data.appsforyourdomain.AppsForYourDomainErrorCode;
import com.google.gdata.data.appsforyourdomain.AppsForYourDomainException;
import com.google.gdata.data.appsforyourdomain.generic.GenericEntry;
import com.google.gdata.data.appsforyourdomain.generic.GenericFeed;
import com.google.gdata.data.appsforyourdomain.provisioning.NicknameEntry;
import com.google.gdata.data.appsforyourdomain.provisioning.NicknameFeed;
import com.google.gdata.data.appsforyourdomain.provisioning.UserEntry;
import com.google.gdata.data.appsforyourdomain.provisioning.UserFeed;
import com.google.gdata.util.ServiceException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import eldevan.AbstractConnector;
import eldevan.AuthenticationFailedException;
import eldevan.Connector;
import eldevan.ConnectorConfig;
import eldevan.ConnectorException;
import eldevan.ExpiredPasswordException;
import eldevan.Filter;
import eldevan.Item;
import eldevan.ObjectAlreadyExistsException;
import eldevan.ObjectNotFoundException;
import eldevan.Result;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *  The GoogleApps connector is used to communicate with a Google Apps
 *  domain.
 */
public class GoogleApps extends AbstractConnector {

	
	/**
	 * Pages through aggregation results. hasNext, next and remove all work on the enclosing
	 * connector's it field, so the iterator follows whichever page IterateNextPage last installed
	 * there.
	 */
	private class PagingIterator implements Iterator<Map<String,Object>>
	{
		private Iterator<Map<String,Object>> itc;
		/**
		 * Holds the element most recently returned by next.
		 */
		Map<String, Object> obj;

		public PagingIterator(Iterator<Map<String, Object>> iterator) {
			// iterate passes the field it itself, so at this point the argument and the enclosing
			// field are the same iterator.
			itc = it;
		}

		/**
		 * When the current page is exhausted, this asks IterateNextPage for the next page and
		 * reports whether that page has elements. IterateNextPage returns the same exhausted
		 * iterator when pageToken is empty, which makes this false and ends the aggregation.
		 */
		public boolean hasNext() {
			try
			{
				if (it.hasNext()==false)
				{
					 // The null filter does not clear filtering, because getObjectsMap reads the
					 // stored _filter field rather than this argument.
					 it = IterateNextPage(null);
					 return it.hasNext();
				}
				return it.hasNext();
			} catch(Exception e){
				// Any failure during paging, including a ConnectorException thrown by
				// IterateNextPage, is replaced by this one generic message, so the original cause
				// is not attached.
				throw new ConnectorException(
				"Failed to Aggregate; please check network or Application attributes");
			}
			
		}

		public Map<String, Object> next() {
			obj = it.next();
			if (obj!=null)
			{
				// Each returned entry is removed from its backing collection. For pages after the
				// first, that collection is the shared accounts map itself, so the map empties as
				// the caller consumes it.
				remove();
			}
			return obj;
		}

		public void remove() {
			it.remove();
		}
		
	}
	
	
	/**
	 * Replaced by each operation with a client built from the current config values. fillAccount,
	 * fillGroup and the paging methods use whichever client the last operation created.
	 */
	private AppsForYourDomainClient client;
	/**
	 * Obtained from client. fillGroup reads this field directly, so it must be set from the
	 * current client before fillGroup runs.
	 */
	private AppsGroupsService groupsService;

	private String adminEmail;
	private String adminPassword;
	private String domain;
	/**
	 * Iterator over the current page. iterate and IterateNextPage replace it, and PagingIterator
	 * reads it.
	 */
	private Iterator<Map<String,Object>> it = null;
	/**
	 * The empty string means no paging is in progress and the next account fetch starts at the
	 * first page. Otherwise it holds the last user id seen, which becomes the start point of the
	 * next page request. For a one-condition UserID filter it holds the filter value.
	 */
	private String pageToken = "";
    /**
     * Set by iterate and read by getObjectsMap on every page, so the filter stays in force across
     * page loads.
     */
    private Filter _filter;

	//logger
	private static Log log = LogFactory.getLog(GoogleApps.class);

    // constants for account
    public static final String ATTR_USERID = "UserID";
    public static final String ATTR_GIVENNAME = "GivenName";
    public static final String ATTR_FAMILYNAME = "FamilyName";
    public static final String ATTR_EMAIL = "Email"; 
	/**
	 * Holds a list of group ids: fillAccount reads it, and create and update use it to change
	 * memberships.
	 */
	public static final String ATTR_GROUPS = "Groups";
	public static final String ATTR_NICKNAME = "Nickname";
	/**
	 * In fillAccount this holds the login's admin flag. In create, a value of Y (any case) grants
	 * admin privileges after the user is made.
	 */
	public static final String ATTR_ADMINP = "AdminPrivileges";
	/**
	 * create matches this item name without regard to case. fillAccount never returns it.
	 */
	public static final String ATTR_PASSWORD = "*password*";
	
	
    // constants for group
    public static final String GROUP_ATTR_NAME = "GroupName";
    public static final String GROUP_ATTR_EMAIL = "GroupEmail";
    public static final String GROUP_ATTR_DESCRIPTION = "GroupDescription";
    public static final String GROUP_ATTR_PERMISSION = "GroupPermission"; 
	public static final String GROUP_ATTR_ROLE = "GroupRole";	
	/**
	 * fillGroup fills this with the list of owner email properties of the group.
	 */
	public static final String GROUP_ATTR_OWNERS = "GroupOwners";	
	public static final String GROUP_ATTR_SERVICES = "GroupServices";	
	
	/**
	 * Cleared and refilled by each getObjectsMap call, with accounts keyed by user id and groups
	 * keyed by group id. The maps themselves are returned, not copies.
	 */
	private Map<String,Map<String,Object>> accounts = new HashMap<String, Map<String,Object>>();
    private Map<String,Map<String,Object>> groups = new HashMap<String, Map<String,Object>>();
	
    /**
     * Constructor
     */
    public GoogleApps() throws Exception
    {
    }
    
    /**
     * Constructor
     */
    public GoogleApps(ConnectorConfig config, eldevan.Log log) {
        super(config, log);
    }

	/**
	 * Close connector impl
	 */
	public void close() {
		// No connections to be maintained.
	}

	/**
	 * Method to test connection
	 */
	public void testConnection() {
		// Connection details are read fresh from config on each test, so config changes take
		// effect without rebuilding the connector.
		adminEmail =  config.getString("email");
		adminPassword = config.getString("password");
		domain = config.getString("domain");
		try 
		{
			if (log.isDebugEnabled())
				log.debug("Before AppsForYourDomainClient");
			client = new AppsForYourDomainClient(adminEmail, adminPassword, domain);
			
			// Retrieve the admin user to verify that the connection works
			String[] uName = adminEmail.split("@");
			// Looks up the admin user named by the text before the first @ in the configured
			// email. Retrieving a real user confirms both the login and access to the domain. Any
			// failure becomes a ConnectorException that carries the original message.
			client.retrieveUser(uName[0]);
			if (log.isDebugEnabled())
				log.debug("After AppsForYourDomainClient");
			
		} 
		catch (Exception e) 
		{
			if (log.isErrorEnabled())
				log.error("Error for TestConnection", e);
			throw new ConnectorException(
					"Test Connection failed with message : \"" + e.getMessage() + "\".  Please check the connection details.");
		}
	}

	/**
	 * @see eldevan.Connector#getSupportedFeatures
	 */
	public List<Feature> getSupportedFeatures(String objectType) {
        // Reports every Feature value for every object type; the objectType argument is not
        // consulted.
        return Arrays.asList(Connector.Feature.values());
	}

	/**
	 * @see eldevan.Connector#getSupportedObjectTypes
	 */
    public List<String> getSupportedObjectTypes()
    {
        // Extends the superclass's list with the two object types this connector handles.
        List<String> types = super.getSupportedObjectTypes();
        types.add("group");
        types.add("account");
        return types;
    }

	/**
	 * Function to retrieve objects
	 */
	@SuppressWarnings("unchecked")
	private Map<String,Map<String,Object>> getObjectsMap() throws Exception
	{
		// Loads one batch for the current objectType: one page of users for accounts, or every
		// group at once for groups. Each call logs in again and clears both result maps first.
		Filter filter = _filter;
		adminEmail =  config.getString("email");
		adminPassword = config.getString("password");
		domain = config.getString("domain");
		if (log.isDebugEnabled())
			log.debug("Before login");
		client = new AppsForYourDomainClient(adminEmail, adminPassword, domain);
		if (log.isDebugEnabled())
			log.debug("After login");
		// fillGroup reads groupsService instead of fetching it, so this assignment must come
		// before the group branch.
		groupsService = client.getGroupService();		

		// Clearing both maps keeps entries from an earlier page or object type out of the returned
		// map.
		accounts.clear();
		groups.clear();
		
		if("account".equals(objectType))
		{
			// A filter with exactly one condition takes a shortcut. With a UserID EQ condition,
			// the first call reads that single account. Any later call with pageToken set returns
			// the empty map, which ends paging.
			if(filter != null)
			{
				List<Filter> filterList = new ArrayList<Filter>();
				filterList = filter.getFilters();			
				if (filterList.size() == 1) 
				{
					// Worked case for filter UserID EQ u1. iterate resets pageToken, so the first
					// call returns {u1: map} and sets pageToken to u1. The next call from
					// PagingIterator stops here with an empty map, and hasNext becomes false.
					if ("".equals(pageToken) == false)
						return accounts;
					if(filterList.get(0).getProperty().equals(ATTR_USERID) && (filterList.get(0).getOp() == Filter.Operator.EQ))
					{
						accounts.put(filterList.get(0).getValue().toString(), read(filterList.get(0).getValue().toString()));
						pageToken = filterList.get(0).getValue().toString();
						return accounts;
					}
				}
			}
			
			UserFeed uf = new UserFeed();
			if (log.isDebugEnabled())
				log.debug("Before retrieve page of users");
			// An empty token requests the first page of users.
			if (pageToken.equalsIgnoreCase(""))
			{
				uf = client.retrievePageOfUsers(null);
			}
			else
			{
				// The page is requested from the last id of the previous page. The code treats the
				// first entry as that already-returned user and drops it at the remove(0) below. A
				// page with fewer than two entries has no new user, so pageToken resets and the
				// empty map ends paging.
				uf = client.retrievePageOfUsers(pageToken);
				if (uf.getEntries().size() < 2)
				{
					pageToken="";
					return accounts;
				}
				else
					uf.getEntries().remove(0);
			}
			if (log.isDebugEnabled())
				log.debug("After retrieve page of users");
			Iterator<UserEntry> usersEntryIterator = uf.getEntries().iterator();
			int nIndex =0;
			while (usersEntryIterator.hasNext())
			{
				nIndex++;
				UserEntry uEntry = usersEntryIterator.next();
				// The user name is taken as the last slash-separated token of the entry id. For an
				// id a/b/u7 there are three tokens, and the third, u7, is used.
				StringTokenizer strn = new StringTokenizer(uEntry.getId().toString(),"/");  
                int last = strn.countTokens();
                int count = 0;
                String st = new String();
                while (strn.hasMoreTokens())
                {
                	st = strn.nextToken();
                	if (++count == last)
                	{
                		Map<String, Object> acct = fillAccount(uEntry,st);
                		// pageToken is set for each entry in feed order and ends as the last user
                		// of the page. The accounts HashMap does not keep that order.
                		pageToken = st;
                		accounts.put(st, acct);              		
                	}
                }					
			}


			return accounts;			
		}
		
		// All groups arrive in one call. pageToken is not touched here, so it stays empty after
		// iterate, and IterateNextPage has no further page to load.
		if("group".equals(objectType))
		{
			GenericFeed groupsFeed = new GenericFeed();
			GenericEntry gp = new GenericEntry();
			Iterator<GenericEntry> groupsEntryIterator = null;
			groupsFeed = new GenericFeed();
			if (log.isDebugEnabled())
				log.debug("Before retrieve all groups");
			groupsFeed = groupsService.retrieveAllGroups();
			if (log.isDebugEnabled())
				log.debug("After retrieve all groups");
			groupsEntryIterator = groupsFeed.getEntries().iterator();
			gp = new GenericEntry();		
			
			while(groupsEntryIterator.hasNext())
			{
				gp = groupsEntryIterator.next();
				Map<String, Object> group = fillGroup(gp);
				// Groups are keyed by the groupId property, the same value fillGroup stores under
				// GroupEmail.
				groups.put(gp.getProperty("groupId"),group);
			}
			
			return groups;
		}
    	// Any objectType other than account or group is rejected here; iterate rethrows this
    	// unchanged.
    	throw new ConnectorException("Unhandled object type: " + objectType);
	}
	
	
	/**
	 *  Create a new account for the application
	 */
	public Result create(String nativeIdentifier, List<Item> items) throws ConnectorException, ObjectAlreadyExistsException
	{
		// For accounts, items are gathered by case-insensitive name. One of four createUser calls
		// is then chosen, after which nicknames, group memberships and admin privilege are added.
		// These all need the user to exist, so they follow createUser. Every failure is wrapped in
		// a ConnectorException.
		Result result = new Result(Result.Status.Committed);
		String givenName = "";
		String familyName = "";
		String passwd = "";
		String adminp = "";
		String encrypt = "";
		int quota = 0;
		// A String item value is appended as one entry, while a List value replaces the whole
		// list, so a later Groups item overrides earlier ones. Nickname items follow the same
		// rule.
		List group = new ArrayList();
		List nickname = new ArrayList();
		NicknameEntry createdNicknameEntry;
		adminEmail =  config.getString("email");
		adminPassword = config.getString("password");
		domain = config.getString("domain");

		try 
		{
			if (log.isDebugEnabled())
				log.debug("Before AppsForYourDomainClient");
			client = new AppsForYourDomainClient(adminEmail, adminPassword, domain);
			if (log.isDebugEnabled())
				log.debug("After AppsForYourDomainClient");
			groupsService = client.getGroupService();

			if("account".equals(objectType))
			{
				for(Item item:items)
				{
					if(item.getName().equalsIgnoreCase(GoogleApps.ATTR_GROUPS))
					{
	                  	if (item.getValue() instanceof String) 
						{
	                  		group.add (item.getValue());
	                  	} 
		 				else
					     group = (List)item.getValue();
	                  	if (log.isDebugEnabled())
	    					log.debug("Group - " + group);
					}
					if(item.getName().equalsIgnoreCase(GoogleApps.ATTR_GIVENNAME))
					{
						givenName = (String)item.getValue();
						if (log.isDebugEnabled())
	    					log.debug("Givenname - " + givenName);
					}
					if(item.getName().equalsIgnoreCase(GoogleApps.ATTR_FAMILYNAME))
					{
						familyName = (String)item.getValue();
						if (log.isDebugEnabled())
	    					log.debug("Familyname - " + familyName);
					}
					if (item.getName().equalsIgnoreCase(GoogleApps.ATTR_PASSWORD)) 
					{
						passwd = (String)item.getValue();
						if (log.isDebugEnabled())
	    					log.debug("Password - ******");
					}
					if (item.getName().equalsIgnoreCase(GoogleApps.ATTR_ADMINP)) 
					{
						adminp = (String)item.getValue();
						if (log.isDebugEnabled())
	    					log.debug("Adminp - " + adminp);
					}
					if (item.getName().equalsIgnoreCase("quota")) 
					{
						// The quota must arrive as an Integer. Any other type raises
						// ClassCastException, which ends as a ConnectorException from the general
						// handler.
						quota = (Integer)item.getValue();
						if (log.isDebugEnabled())
	    					log.debug("Quota - " + quota);
					}
					if (item.getName().equalsIgnoreCase("encrypt")) 
					{
						encrypt = (String)item.getValue();
						if (log.isDebugEnabled())
	    					log.debug("Encrypt - " + encrypt);
					}
					if(item.getName().equalsIgnoreCase(GoogleApps.ATTR_NICKNAME))
					{
	                  	if (item.getValue() instanceof String) 
						{
	                  		nickname.add (item.getValue());
	    					if (log.isDebugEnabled())
	    						log.debug("Nickname - " + nickname);
	                  	} 
		 				else
		 				{
					     nickname = (List)item.getValue();
						if (log.isDebugEnabled())
							log.debug("Nickname - " + nickname);
		 				}
	                  	
					}
	               
				}
				 
	               // The choice follows quota and encrypt. With quota 0 and encrypt N, the plain
	               // createUser(id, given, family, passwd) runs. With quota 500 and encrypt Y, the
	               // hashed call with quota runs.
	               if(quota != 0)
				    {
	            	    if (log.isDebugEnabled())
	                		log.debug("Inside if(quota != 0)");
	                    if(encrypt.equalsIgnoreCase("Y"))
	                    {
	                    	if (log.isDebugEnabled())
		                		log.debug("Inside if(encrypt.equalsIgnoreCase(Y))");
	        			MessageDigest md = null;
	        			md = MessageDigest.getInstance("SHA1");
	
	        			md.reset();
	
	        			// getBytes uses the platform default charset, so non-ASCII passwords hash
	        			// differently on platforms with different defaults.
	        			byte[] buffer = passwd.getBytes();
	                    md.update(buffer);
	                    byte[] digest = md.digest();
	                    String hexStr = "";
	                    for (int i = 0; i < digest.length; i++) 
	                    {
	                        // Each byte is masked to 0 to 255, then 0x100 is added so it always
	                        // prints as three hex digits, and substring(1) drops the leading 1.
	                        // Byte 0x0a gives 266, printed 10a, kept as 0a; byte -1 gives 511,
	                        // printed 1ff, kept as ff. The 20-byte SHA-1 digest becomes 40
	                        // lowercase hex characters.
	                        hexStr +=  Integer.toString( ( digest[i] & 0xff ) + 0x100, 16).substring( 1 );
	                    }
		                if (log.isDebugEnabled())
		            		log.debug("Before Create User with encryption and quota");
	                	// The SHA-1 argument names the hash function, so the service receives the
	                	// hex digest instead of the clear password.
	                	client.createUser(nativeIdentifier, givenName, familyName, hexStr, "SHA-1", quota);
		                if (log.isDebugEnabled())
		            		log.debug("After Create User with encryption and quota");
	                    }
	                    else
	                    {
	                    	if (log.isDebugEnabled())
	    		                log.debug("Before Create User with quota");
	                    	client.createUser(nativeIdentifier, givenName, familyName, passwd, quota);
	    	                if (log.isDebugEnabled())
	    	                    log.debug("After Create User with quota");
	                    }
	            	   
	                }
	            else              	
	            {
	            	if(encrypt.equalsIgnoreCase("Y"))
	            	{
	    				if (log.isDebugEnabled())
	    					log.debug("Inside if(encrypt.equalsIgnoreCase(Y))");
	        			MessageDigest md = null;
	        			md = MessageDigest.getInstance("SHA1");

	        			md.reset();

	        			byte[] buffer = passwd.getBytes();
	                    md.update(buffer);
	                    byte[] digest = md.digest();
	                    String hexStr = "";
	                    for (int i = 0; i < digest.length; i++) 
	                    {
	                        // Same two-digits-per-byte hex encoding as in the quota branch above.
	                        hexStr +=  Integer.toString( ( digest[i] & 0xff ) + 0x100, 16).substring( 1 );
	                    }
	    				if (log.isDebugEnabled())
	    					log.debug("Before Create User with encryption");
	            	    client.createUser(nativeIdentifier, givenName, familyName, hexStr, "SHA-1");
	            	    if (log.isDebugEnabled())
	                		log.debug("After Create User with encryption");
	            	}
	            	else
	            	{
	    				if (log.isDebugEnabled())
	    					log.debug("Before Create User");
	            		client.createUser(nativeIdentifier, givenName, familyName, passwd);
	        		    if (log.isDebugEnabled())
	        				log.debug("After Create User");
	            	}  

	            }
	               
	               createdNicknameEntry = null;
	               for(int i=0; i< nickname.size(); i++)
	               {
				    // One nickname is created per list entry, in list order. A failure stops the
				    // loop and leaves the user and any earlier nicknames in place.
				    createdNicknameEntry =client.createNickname(nativeIdentifier, (String)nickname.get(i));
	               }

	               String emailid = nativeIdentifier+"@"+domain;
	               // Append group list in the GroupsService
					if (log.isDebugEnabled())
						log.debug("Before adding account to groups");
					for(int i=0; i< group.size(); i++)
					{
						  // Group ids are lowercased before the account is added as a member.
						  groupsService.addMemberToGroup(((String)group.get(i)).toLowerCase(), nativeIdentifier);					  
					}
					if (log.isDebugEnabled())
						log.debug("After adding account to groups");
	               // Admin privilege is granted only when AdminPrivileges equals Y, ignoring case.
	               // Any other value, including a missing item, leaves the user without it.
	               if(adminp.equalsIgnoreCase("Y"))
	               {
					client.addAdminPrivilege(nativeIdentifier);
	               } 
			}
			else
			if("group".equals(objectType))
			{
	               String groupName = "";
	               String description = "";
	               String name = "";
	               for(Item item:items)
	               {
	            	name = item.getName();
	            	// Item names are compared against literal strings that match GROUP_ATTR_NAME
	            	// and GROUP_ATTR_DESCRIPTION.
	            	if(name.equalsIgnoreCase("GroupName"))
	            	{
	            		groupName = (String)item.getValue();
	            	}
	            	if(name.equalsIgnoreCase("GroupDescription"))
	 				{
	            		description = (String)item.getValue();
	 				}
	                	
	               }
	               
	               // The group id is nativeIdentifier, and its email permission is always Owner. A
	               // missing name or description is sent as an empty string.
	               groupsService.createGroup(nativeIdentifier, groupName, description, "Owner");
			}
		}
		catch (AppsForYourDomainException e) 
		{
			if (log.isDebugEnabled())
				log.debug("AppsForYourDomainException in Create ", e);
			throw new ConnectorException(e);
		} 
		catch (Exception e) 
		{
			if (log.isDebugEnabled())
				log.debug("Exception occured in Create ", e);
			throw new ConnectorException(e);
		}
		// Committed is returned only when every service call above succeeded.
		return result;
	}
	
	/**
	 * Function used in reads, iterate etc. which fills the account details
	 * from UserEntry argument and returns account object for caller to use
	 */
	public Map<String, Object> fillAccount(UserEntry user, String nativeIdentifier) throws AppsForYourDomainException, ServiceException, IOException
	{
		// Builds the account map from the entry's name and login fields, then makes two further
		// service calls, one for nicknames and one for group memberships. Each aggregated account
		// therefore costs two extra requests.
		Map<String, Object> acct = new HashMap<String, Object>();
		acct.put(GoogleApps.ATTR_USERID, nativeIdentifier);
		acct.put(GoogleApps.ATTR_GIVENNAME, user.getName().getGivenName());
		acct.put(GoogleApps.ATTR_FAMILYNAME, user.getName().getFamilyName());
		acct.put(GoogleApps.ATTR_ADMINP, user.getLogin().getAdmin());
		// The login's suspended flag is reported under *disabled*.
		acct.put("*disabled*", user.getLogin().getSuspended());
		// Nicknames are looked up by the id the caller passes in, not by a value read from the
		// entry.
		NicknameFeed retrievedNicknameFeed = client.retrieveNicknames(nativeIdentifier);
		List nicknames = new ArrayList();
		for (Iterator<NicknameEntry> nicknameIterator = retrievedNicknameFeed.getEntries().iterator(); nicknameIterator.hasNext(); ) 
		{
		    nicknames.add(nicknameIterator.next().getNickname().getName());
		}
		acct.put(GoogleApps.ATTR_NICKNAME, nicknames);
		
		GenericFeed groupsFeed = new GenericFeed();
		GenericEntry gp = new GenericEntry();
		Iterator<GenericEntry> groupsEntryIterator = null;
		// The groups service is refreshed from the current client, because read sets groupsService
		// only for groups.
		groupsService = client.getGroupService();
		if (log.isDebugEnabled())
			log.debug("Before retrieve groups");
		groupsFeed = groupsService.retrieveGroups(nativeIdentifier, true);
		if (log.isDebugEnabled())
			log.debug("After retrieve groups");
		ArrayList groupIds=new ArrayList();
		groupsEntryIterator = groupsFeed.getEntries().iterator();
		while(groupsEntryIterator.hasNext())
		{
			// Only the groupId property of each membership entry is kept.
			groupIds.add((groupsEntryIterator.next().getProperty("groupId")));
		}
		acct.put(GoogleApps.ATTR_GROUPS, groupIds);
		
		return acct;
	}
	
	/**
	 * Function used in reads, iterate etc. which fills the group details
	 * from GenericEntry argument and returns group object for caller to use
	 */	
	public Map<String, Object> fillGroup(GenericEntry gp) throws AppsForYourDomainException, MalformedURLException, IOException, ServiceException
	{
		// Copies the entry's group properties into the map, then fetches the owners with one more
		// service call per group.
		Map<String, Object> grp = new HashMap<String, Object>();
		grp.put(GoogleApps.GROUP_ATTR_NAME, gp.getProperty("groupName"));
		grp.put(GoogleApps.GROUP_ATTR_EMAIL, gp.getProperty("groupId"));
		grp.put(GoogleApps.GROUP_ATTR_DESCRIPTION, gp.getProperty("description"));
		grp.put(GoogleApps.GROUP_ATTR_PERMISSION, gp.getProperty("emailPermission"));
		grp.put(GoogleApps.GROUP_ATTR_ROLE, gp.getProperty("role"));
		grp.put(GoogleApps.GROUP_ATTR_SERVICES, gp.getProperty("apps"));
		GenericFeed groupsOnwers = new GenericFeed();
		// Uses the groupsService field. getObjectsMap and read set it from the current client
		// before calling here.
		groupsOnwers = groupsService.retreiveGroupOwners(gp.getProperty("groupId"));
		Iterator<GenericEntry> groupsOwnerIterator = groupsOnwers.getEntries().iterator();
		GenericEntry ownerEntry;
		ArrayList GroupOnwerList = new ArrayList();
		while(groupsOwnerIterator.hasNext())
		{
			ownerEntry = groupsOwnerIterator.next();
			// Each owner is recorded by its email property.
			GroupOnwerList.add(ownerEntry.getProperty("email"));
		}
		grp.put(GoogleApps.GROUP_ATTR_OWNERS, GroupOnwerList);
		if (log.isDebugEnabled())
			log.debug("Domain has these groups:\n" + grp.toString());
		return grp;
	}
	/**
	 *  Read attribute for a particular account
	 */
	public Map<String, Object> read(String nativeIdentifier) throws ConnectorException
	{
		// Logs in fresh and reads one user or one group by id, delegating the mapping to
		// fillAccount or fillGroup.
		Map<String, Object> obj = null;
		try 
		{
			adminEmail =  config.getString("email");
			adminPassword = config.getString("password");
			domain = config.getString("domain");
			if (log.isDebugEnabled())
				log.debug("Before login");
			client = new AppsForYourDomainClient(adminEmail, adminPassword, domain);
			if("account".equals(objectType))
			{
				if (log.isDebugEnabled())
					log.debug("After login, before retrieve user");
				UserEntry user = client.retrieveUser(nativeIdentifier);
				if (log.isDebugEnabled())
					log.debug("After retrieve user");			
				obj = fillAccount(user, nativeIdentifier);
			}
			else
			if("group".equals(objectType))
			{
				groupsService = client.getGroupService();
				GenericEntry gp = groupsService.retrieveGroup(nativeIdentifier);
				obj = fillGroup(gp);
			}
		}
		catch (AppsForYourDomainException e) 
		{
			if (log.isDebugEnabled())
				log.debug("AppsForYourDomainException in read ", e);
			// A missing entity becomes ObjectNotFoundException. Any other domain error becomes a
			// ConnectorException that carries only the message text.
			if (e.getErrorCode() == AppsForYourDomainErrorCode.EntityDoesNotExist)
				throw new ObjectNotFoundException();
			throw new ConnectorException(e.getMessage());
		}
		catch (ServiceException e) {
			if (log.isDebugEnabled())
				log.debug("ServiceException occured ", e);
			throw new ConnectorException(e);
		}
		catch (IOException e) {
			if (log.isDebugEnabled())
				log.debug("IOException occured ", e);
			throw new ConnectorException(e);
		}
		catch (Exception e) {
			if (log.isDebugEnabled())
				log.debug("Exception occured ", e);
		}
		// obj stays null when the object type is neither account nor group, or when an error
		// other than a service or I/O error was only logged.
		return obj;
	}
	
	/**
	 * Called by PagingIterator.hasNext when the current page is exhausted. The filter argument is
	 * not read; getObjectsMap uses _filter instead.
	 */
	public Iterator<Map<String,Object>> IterateNextPage(Filter filter)
	{
		try 
		{
			 // pageToken is emptied by assigning the literal "" at its initializer, at the end of
			 // paging and in iterate. String literals are interned, so this identity test detects
			 // those resets and returns the exhausted iterator.
			 if (pageToken == "")
				 return it;
			 if("account".equals(objectType))
			 {
				 if (log.isDebugEnabled())
					 log.debug("IterateNextPage - Before getObjectsMap().values()");
				 // Only accounts are paged. Here it becomes a live iterator over the shared
				 // accounts map's values, without the copy that iterate makes.
				 it = getObjectsMap().values().iterator();
				 if (log.isDebugEnabled())
					 log.debug("IterateNextPage - After getObjectsMap().values()");
			 }
		} 
		catch (AppsForYourDomainException e) 
		{
			if (log.isDebugEnabled())
				log.debug("AppsForYourDomainException in iterate ", e);
			throw new ConnectorException(e);
		}
		catch (ServiceException e) {
			if (log.isDebugEnabled())
				log.debug("ServiceException occured ", e);
			throw new ConnectorException(e);
		}
		catch (IOException e) {
			if (log.isDebugEnabled())
				log.debug("IOException occured ", e);
			throw new ConnectorException(e);
		}
		catch (Exception e) {
			if (log.isDebugEnabled())
				log.debug("Exception occured ", e);
		}
	// For groups, or after an exception that was only logged, the current iterator is returned
	// unchanged.
	return it;	
	}
	/**
	 *  Get a list of all of the accounts that exist on the target application.
	 */
	public Iterator<Map<String, Object>>  iterate(Filter filter) 
	{
		try 
		{
			// Stores the filter for every later page load and resets paging, so each iterate call
			// starts from the first page.
			_filter = filter;
			pageToken = "";
			 if (log.isDebugEnabled())
					log.debug("Before getObjectsMap().values()");
				 // The first page is copied into its own list, so later getObjectsMap calls, which
				 // clear the shared accounts map, leave this iterator unaffected.
				 it = (new ArrayList<Map<String,Object>>(getObjectsMap().values())).iterator();
			 if (log.isDebugEnabled())
					log.debug("After getObjectsMap().values()");

		} catch (AppsForYourDomainException e) 
		{
			if (log.isDebugEnabled())
				log.debug("AppsForYourDomainException in iterate ", e);
			throw new ConnectorException(e.getMessage());
		}
		catch (ConnectorException e) {
			// ConnectorException, such as the unhandled object type error, passes through
			// unchanged rather than being wrapped again.
			throw e;
		}
		catch (ServiceException e) {
			if (log.isDebugEnabled())
				log.debug("ServiceException occured ", e);
			throw new ConnectorException(e);
		}
		catch (IOException e) {
			if (log.isDebugEnabled())
				log.debug("IOException occured ", e);
			throw new ConnectorException(e);
		}
		catch (Exception e) {
			// Other exceptions are only logged, and a PagingIterator is still returned over
			// whatever it already held.
			if (log.isDebugEnabled())
				log.debug("Exception occured ", e);
		}
	return new PagingIterator(it);	
	}

	/**
	 *  Update the account with the given native identity.
	 */
	public Result update(String nativeIdentifier, List<Item> items)
			throws ConnectorException, ObjectNotFoundException
	{
		// For accounts, only Groups items are accepted: Add makes the account a member of each
		// listed group, and Remove takes it out. For groups, the name and description are
		// rewritten.
		Result result = new Result(Result.Status.Committed);
		try 
		{
			adminEmail =  config.getString("email");
			adminPassword = config.getString("password");
			domain = config.getString("domain");
			if (log.isDebugEnabled())
				log.debug("Before login");
			client = new AppsForYourDomainClient(adminEmail, adminPassword, domain);
			if (log.isDebugEnabled())
				log.debug("After login");
			groupsService = client.getGroupService();
			
			if("account".equals(objectType))
			{
				// A null item list for an account changes nothing and still reports Committed.
				if(items != null)
				{
					String name = null;
		            Object value = null;
		            List group = null;
		            for(Item item : items)
		            {
		                name = item.getName();
		                value = item.getValue();
		                Item.Operation op = item.getOperation();
		                // Only Groups items are supported, and each is a group membership. The
		                // operation decides whether the account is added or removed.
		                if (!GoogleApps.ATTR_GROUPS.equalsIgnoreCase(name))
		                    throw new IllegalArgumentException("Unsupported attribute: " + name);
		                switch(op)
		                {
						case Add:
			               	if (log.isDebugEnabled())
	    						log.debug("Inside Add connection");
			               	// A String value becomes a one-element list, while a List value is
			               	// used as given.
			               	group = new ArrayList();
			                if(item.getValue() instanceof String)
							{
			                  	group.add (item.getValue());
			                }
						    else
						    {
						    	group = (List)item.getValue();
						    	
						    }
			                if (log.isDebugEnabled())
								log.debug("Group/s - " + group);

			                for(int i=0; i< group.size(); i++)
	    					{
	    						  // Ids are lowercased before adding, as in create.
	    						  groupsService.addMemberToGroup(((String)group.get(i)).toLowerCase(), nativeIdentifier);
	    					}
			                if (log.isDebugEnabled())
    							log.debug("After add account to group");
							break;
			                

						case Remove:
			               	if (log.isDebugEnabled())
	    						log.debug("Inside Delete connection");
			               	group = new ArrayList();
			                if(item.getValue() instanceof String) 
							{
			                  	group.add (item.getValue());
			                }
						    else
						    	 group = (List)item.getValue();
			                if (log.isDebugEnabled())
								log.debug("Group/s - " + group);

			                for(int i=0; i< group.size(); i++)
	    					{
	    					    // Unlike the Add case, group ids are passed as given, without
	    					    // lowercasing.
	    					    groupsService.deleteMemberFromGroup((String)group.get(i), nativeIdentifier);
	    					}
			                if (log.isDebugEnabled())
    							log.debug("After delete account from group");
		                	break;
		                
						default:
						    // This exception is caught by the general handler below and rethrown
						    // as a ConnectorException.
						    throw new IllegalArgumentException("Unknown operation: " + op);					
		                }
		            }
	            }
			}
			if("group".equals(objectType))
			{
	               String description = "";
	               String groupName = "";
	               String name = "";
	               for(Item item:items)
	               {
	            	name = item.getName();
	            	if(name.equalsIgnoreCase("GroupName"))
	            	{
	        			groupName = (String)item.getValue();
	            	}
	            	if(name.equalsIgnoreCase("GroupDescription"))
	 				{
	            		description = (String)item.getValue();
	 				}
	                	
	               }
	   			 // Missing name or description items are sent as empty strings, and the permission
	   			 // is always Owner.
	   			 groupsService.updateGroup(nativeIdentifier, groupName, description, "Owner");
			}
		} catch (AppsForYourDomainException e) 
		{
			if (log.isDebugEnabled())
				log.debug("AppsForYourDomainException in update ", e);
			throw new ConnectorException(e);
		}
		catch (ServiceException e) {
			// Service, I/O and other failures are logged at debug level and rethrown as a
			// ConnectorException.
			if (log.isDebugEnabled())
				log.debug("ServiceException occured ", e);
			throw new ConnectorException(e);
		}
		catch (IOException e) {
			if (log.isDebugEnabled())
				log.debug("IOException occured ", e);
			throw new ConnectorException(e);
		}
		catch (Exception e) {
			if (log.isDebugEnabled())
				log.debug("Exception occured ", e);
			throw new ConnectorException(e);
		}
		return result;	
	}

	/**
	 *  Delete the account with the given native identity.
	 */
	public Result delete(String nativeIdentitifer, Map<String, Object> options)
			throws ConnectorException, ObjectNotFoundException
	{
		// Logs in fresh and deletes a user for accounts or a group for groups. For any other
		// objectType it does nothing and still returns Committed.
		Result result = new Result(Result.Status.Committed);
		try 
		{
			adminEmail =  config.getString("email");
			adminPassword = config.getString("password");
			domain = config.getString("domain");
			if (log.isDebugEnabled())
				log.debug("Before login");
			client = new AppsForYourDomainClient(adminEmail, adminPassword, domain);
			groupsService = client.getGroupService();
			if("account".equals(objectType))
			{
				if (log.isDebugEnabled())
					log.debug("After login, before delete user");

				client.deleteUser(nativeIdentitifer);
				if (log.isDebugEnabled())
					log.debug("After delete user");
			}
			else
			if("group".equals(objectType))
			{
				groupsService.deleteGroup(nativeIdentitifer);
			}		
		} catch (AppsForYourDomainException e) 
		{
			if (log.isDebugEnabled())
				log.debug("AppsForYourDomainException in delete ", e);
			// Domain errors are rethrown with the message text only, so a missing object surfaces
			// as a ConnectorException instead of ObjectNotFoundException.
			throw new ConnectorException(e.getMessage());
		}
		catch (ServiceException e) {
			// Service and I/O failures are rethrown. Other failures are only logged at debug
			// level, and the delete still reports Committed.
			if (log.isDebugEnabled())
				log.debug("ServiceException occured ", e);
			throw new ConnectorException(e);
		}
		catch (IOException e) {
			if (log.isDebugEnabled())
				log.debug("IOException occured ", e);
			throw new ConnectorException(e);
		}
		catch (Exception e) {
			if (log.isDebugEnabled())
				log.debug("Exception occured ", e);
		}
		return result;
	}

	/**
	 *  Enable the account with the given native identity.
	 */
	public Result enable(String nativeIdentifier, Map<String, Object> options)
			throws ConnectorException, ObjectNotFoundException
	{
		Result result = new Result(Result.Status.Committed);
		try 
		{
			adminEmail =  config.getString("email");
			adminPassword = config.getString("password");
			domain = config.getString("domain");
			if (log.isDebugEnabled())
				log.debug("Before login");
			client = new AppsForYourDomainClient(adminEmail, adminPassword, domain);
			if (log.isDebugEnabled())
				log.debug("After login, before restore user");

			// Restores the user without checking objectType, so a group id is also passed to
			// restoreUser.
			client.restoreUser(nativeIdentifier);
			if (log.isDebugEnabled())
				log.debug("After restore user");
		}
		catch (AppsForYourDomainException e) 
		{
			if (log.isDebugEnabled())
				log.debug("AppsForYourDomainException in enable ", e);
			throw new ConnectorException(e.getMessage());
		} catch (ServiceException e) {
			// Service and I/O failures are rethrown. Other failures are only logged at debug
			// level, and the enable still reports Committed.
			if (log.isDebugEnabled())
				log.debug("ServiceException occured ", e);
			throw new ConnectorException(e);
		}
		catch (IOException e) {
			if (log.isDebugEnabled())
				log.debug("IOException occured ", e);
			throw new ConnectorException(e);
		}
		catch (Exception e) {
			if (log.isDebugEnabled())
				log.debug("Exception occured ", e);
		}		
		return result;		
	}

	/**
	 *  Disable the account with the given native identity.
	 */
	public Result disable(String nativeIdentifier, Map<String, Object> options)
			throws ConnectorException, ObjectNotFoundException
	{
		Result result = new Result(Result.Status.Committed);
		try 
		{
			adminEmail =  config.getString("email");
			adminPassword = config.getString("password");
			domain = config.getString("domain");
			if (log.isDebugEnabled())
				log.debug("Before login");
			client = new AppsForYourDomainClient(adminEmail, adminPassword, domain);
			if (log.isDebugEnabled())
				log.debug("After login, before suspend user");

			// Suspends the user without checking objectType; fillAccount reports the result under
			// *disabled*.
			client.suspendUser(nativeIdentifier);
			if (log.isDebugEnabled())
				log.debug("After suspend user");
		} 
		catch (AppsForYourDomainException e)
		{
			if (log.isDebugEnabled())
				log.debug("AppsForYourDomainException in disable ", e);
			throw new ConnectorException(e.getMessage());
		} catch (ServiceException e) {
			// Service and I/O failures are rethrown. Other failures are only logged at debug
			// level, and the disable still reports Committed.
			if (log.isDebugEnabled())
				log.debug("ServiceException occured ", e);
			throw new ConnectorException(e);
		}
		catch (IOException e) {
			if (log.isDebugEnabled())
				log.debug("IOException occured ", e);
			throw new ConnectorException(e);
		}
		catch (Exception e) {
			if (log.isDebugEnabled())
				log.debug("Exception occured ", e);
		}
		
		return result;		
	}

	/**
	 *  Change the password of the account with the given native identity.
	 */
	public Result setPassword(String nativeIdentifier, String newPassword,
			String currentPassword, Date expiration, Map<String, Object> options)
			throws ConnectorException, ObjectNotFoundException
	{
		// Fetches the user entry, stores the SHA-1 hex digest of the new password in its login and
		// pushes the change back with update.
		Result result = new Result(Result.Status.Committed);
		try 
		{		
			adminEmail =  config.getString("email");
			adminPassword = config.getString("password");
			domain = config.getString("domain");
			client = new AppsForYourDomainClient(adminEmail, adminPassword, domain);
							
			if (log.isDebugEnabled())
				log.debug("Before retrieve user");
			UserEntry user = client.retrieveUser(nativeIdentifier);
			if (log.isDebugEnabled())
				log.debug("After retrieve user, before set hash function name");			user.getLogin().setHashFunctionName("SHA-1");
			if (log.isDebugEnabled())
				log.debug("After set hash function name");
			MessageDigest md = null;
			md = MessageDigest.getInstance("SHA1");

			md.reset();

			byte[] buffer = newPassword.getBytes();
            md.update(buffer);
            byte[] digest = md.digest();
            String hexStr = "";
            for (int i = 0; i < digest.length; i++) {
                // Same encoding as in create: two lowercase hex digits per digest byte, 40
                // characters in all.
                hexStr +=  Integer.toString( ( digest[i] & 0xff ) + 0x100, 16).substring( 1 );
            }


			if (log.isDebugEnabled())
				log.debug("Before set password");
			user.getLogin().setPassword(hexStr);
			if (log.isDebugEnabled())
				log.debug("After set password");
			// The changed entry is sent to the service here, so a failure before this line leaves
			// the stored password unchanged.
			user.update();
		} catch (AppsForYourDomainException e) 
		{
			if (log.isDebugEnabled())
				log.debug("AppsForYourDomainException in setPassword ", e);
			throw new ConnectorException(e.getMessage());
		}
		catch (ServiceException e) {
			// Service and I/O failures are rethrown. Digest and other failures are only logged at
			// debug level, and the password change still reports Committed.
			if (log.isDebugEnabled())
				log.debug("ServiceException occured ", e);
			throw new ConnectorException(e);
		}
		catch (IOException e) {
			if (log.isDebugEnabled())
				log.debug("IOException occured ", e);
			throw new ConnectorException(e);
		}
		catch(NoSuchAlgorithmException  e)
		{
			if (log.isDebugEnabled())
				log.debug("NoSuchAlgorithmException occured ", e);
		}
		catch (Exception e) {
			if (log.isDebugEnabled())
				log.debug("Exception occured ", e);
		}
		return result;
	}

	/**
	 *  Authenticate the account with the given identity and password.
	 */
	public Map<String, Object> authenticate(String identity, String password) 
												 throws ConnectorException, ObjectNotFoundException, AuthenticationFailedException, ExpiredPasswordException
	{
		// Builds identity@domain and constructs a client with that user's own credentials. If
		// construction succeeds, the identity is accepted.
		Map<String, Object> obj = new HashMap<String, Object>();
		domain = config.getString("domain");
		String UserID = identity+"@";
		UserID = UserID + domain;
		try 
		{
			if (log.isDebugEnabled())
				log.debug("Before AppsForYourDomainClient");
			// This replaces the shared client field with one logged in as the user, and later
			// methods rebuild it from the admin config.
			client = new AppsForYourDomainClient(UserID, password, domain);
			if (log.isDebugEnabled())
				log.debug("After AppsForYourDomainClient");
		}
		catch (Exception e) {
			if (log.isDebugEnabled())
				log.debug("Exception occured ", e);
			// Every failure, including wrong passwords, is reported as ObjectNotFoundException.
			throw new ObjectNotFoundException(e);
		}
		// The returned map holds only the UserID attribute, set to the identity as given.
		obj.put(GoogleApps.ATTR_USERID, identity);
		return obj;
	}
}
