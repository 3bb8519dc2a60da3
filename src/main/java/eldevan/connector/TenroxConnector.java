/*
 * Adapts a remote web service's users to a connector interface, exposing them as "account"
 * objects. Each operation builds a web-service factory from configured or caller-supplied
 * credentials, gets a user token, then calls the user service. Data travels as attribute maps
 * built by reflection, with getter and setter names derived from schema attribute names. Enable,
 * unlock and disable all go through update, which first calls read before saving the whole fetched
 * user back. Group ids are turned into names through a lazily set group service and an id-to-name
 * cache kept for the connector instance's lifetime.
 */
package eldevan.connector;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import eldevan.AbstractConnector;
import eldevan.AuthenticationFailedException;
import eldevan.ConnectorException;
import eldevan.ExpiredPasswordException;
import eldevan.Filter;
import eldevan.Item;
import eldevan.ObjectAlreadyExistsException;
import eldevan.ObjectNotFoundException;
import eldevan.Result;
import eldevan.Schema;
import eldevan.connector.tenrox.webservices.Group;
import eldevan.connector.tenrox.webservices.IGroups;
import eldevan.connector.tenrox.webservices.User;
import eldevan.connector.tenrox.webservices.UserSimple;
import eldevan.connector.tenrox.webservices.UserToken;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The read and write paths act only when the object type is account; otherwise iterate yields
 * nothing, read reports not found and delete returns Committed without a service call.
 */
public class TenroxConnector extends AbstractConnector
{

  /**
    * Logger.
    */
  private static Log log = LogFactory.getLog(TenroxConnector.class);
  
  /**
   * These four are configuration keys (host, user, password, orgname) read by the two context-map
   * builders; the user and password keys give the service account used by every operation except
   * authenticate.
   */
  public static final String TENROX_URL = "host";
  public static final String TENROX_USER_NAME = "user";
  /**
   * The constants from here on are schema attribute names: UniqueId, UserAccessStatus and the
   * three group names get special handling in convertUserObjectTOMap, while Security and the
   * STDUSER role drive the single-valued Remove case in update.
   */
  public static final String TENROX_UNIQUE_ID = "UniqueId";
  public static final String TENROX_ORGANIZATION_NAME = "orgname";
  public static final String TENROX_PASSWORD = "password";
  public static final String TENROX_USER_PERMISSION = "Security";
  public static final String TENROX_USER_DEFAULT_ROLE = "STDUSER";
  public static final String TENROX_USER_ACCESS_STATUS = "UserAccessStatus";
  public static final String TENROX_USER_DISABLED = "IsDecommisioned";
  public static final String TENROX_APPROVAL_GROUP_ID = "ApprovalGroupId";
  public static final String TENROX_FUNCTIONAL_GROUP_ID = "FunctionalGroupId";
  public static final String TENROX_RESOURCE_GROUP_ID = "ResourceGroupId";
  public static final String TENROX_APPROVAL_GROUP = "ApprovalGroup";
  public static final String TENROX_FUNCTIONAL_GROUP = "FunctionalGroup";
  public static final String TENROX_RESOURCE_GROUP = "ResourceGroup";

  /**
   * Maps a group id, as decimal text, to its group name; one map serves approval, resource and
   * functional groups, and entries are added on lookup and never removed here, so a renamed group
   * keeps its cached name for this instance's lifetime.
   */
  private HashMap<String,String> _groupCache = new HashMap<String,String>();
  
  

  /**
   * Set on the first conversion from whichever factory made it, then reused by later conversions
   * even though every operation builds a new factory and token.
   */
  IGroups groupService = null;
  
  /**
   * Iteartor implemented for iterating over resultset 
   * 
   * 
   */
  private class TenroxIterator implements Iterator<Map<String, Object>>  
  {
    /**
     * Walks the list that iterate has already fully built, so no service call happens during
     * iteration.
     */
    private Iterator<Map<String, Object>> tenroxIterator;  
    Map<String, Object> obj;
    public TenroxIterator(Iterator<Map<String, Object>> it  )    {

      this.tenroxIterator = it; 
    }
    @Override
    public boolean hasNext()
    {
      if( !tenroxIterator.hasNext())
        return false;
      return tenroxIterator.hasNext();
    }

    @Override
    public Map<String, Object> next()
    {
      // Each non-null element is removed from the backing list right after it is fetched, so the
      // list drains as iteration proceeds; a caller's own remove after next then has nothing to
      // remove, and the list iterator throws IllegalStateException.
      obj = tenroxIterator.next();
      if(obj != null)
        remove();
      return obj;
    }

    @Override
    public void remove()
    {
      tenroxIterator.remove();      
    }
  }

  
  

  /**
   * Test connection to the application.
   * 
   * @throws ConnectorException
   *           Operation fails
   */
  @Override
  public void testConnection() throws ConnectorException
  {
    try 
    {
      // Succeeds only when the configured service account yields a token with a non-blank
      // authenticated GUID; a missing token, a blank GUID or any factory failure is logged and
      // rethrown wrapped in ConnectorException.
      TenroxWebServicesFactory tenroxFactory = new TenroxWebServicesFactory(getTenroxContextMap()); 
      UserToken token = tenroxFactory.getTenroxAuthenticatedUserToken(); 
      if(token == null || isNullOrEmpty(token.getAuthenticatedGuid()))   
        throw new Exception("Unable to authenticate against Tenrox"); 
    } 
    catch (Exception e)
    {
      if(log.isErrorEnabled())
        log.error("Unable to connect to Tenrox system "+e.getMessage());
      throw new ConnectorException(e);      
    } 
  }

  /**
   * @see eldevan.AbstractConnector#authenticate(java.lang.String,
   *      java.lang.String)
   */
  @Override
  public Map<String,Object> authenticate(String identity, String password)
    throws ConnectorException, AuthenticationFailedException,
    ExpiredPasswordException, ObjectNotFoundException,
    UnsupportedOperationException
  {
    Map<String,Object> _returnMap = null;
    try 
    {
      // Builds the factory from the caller's identity and password instead of the service account,
      // so a usable token shows those credentials worked; the user then fetched is the one the
      // token names by unique id, not a lookup by identity.
      TenroxWebServicesFactory tenroxFactory = new TenroxWebServicesFactory(getTenroxContextMapPassthru(identity, password)); 
      UserToken token = tenroxFactory.getTenroxAuthenticatedUserToken(); 
      if(token == null || isNullOrEmpty(token.getAuthenticatedGuid()))   
        throw new Exception("Unable to authenticate against Tenrox");
      // Assigns the inherited schema field rather than a local, so the account schema stays set on
      // the connector after authentication.
      schema = config.getSchema("account"); 
      User user = null;
      user = tenroxFactory.getUserService().queryByUniqueId(token, token.getUniqueId());
      if(user == null)
      {
        throw new ConnectorException("Unable to fetch user "+ identity);
      }
      _returnMap = convertUserObjectTOMap(user, schema, tenroxFactory,
        token);
    }  
    catch (Exception e)
    {
      // Every failure, including a rejected login or the ConnectorException raised above, leaves
      // as a new ConnectorException wrapping it.
      if(log.isErrorEnabled())
        log.error("Unable to connect to Tenrox system "+e.getMessage());
      throw new ConnectorException(e);      
    }
    return _returnMap;
  }

  /**
   * Builds the Tenrox web service connection settings from the configured
   * service account.
   */
  private HashMap<String,String> getTenroxContextMap()
  {
    // The factory receives the keys url, userName, password and orgName; user name, password and
    // organization are trimmed, while the URL is passed exactly as configured.
    HashMap <String,String> contextMap = new HashMap<String, String>();  
    String _url = new String(getRequiredString(TENROX_URL)); 
    String _userName = getRequiredString(TENROX_USER_NAME); 
    String _password = getRequiredString(TENROX_PASSWORD); 
    String _orgName = getRequiredString(TENROX_ORGANIZATION_NAME); 
    contextMap.put("url", _url); 
    contextMap.put("userName", _userName.trim()); 
    contextMap.put("password", _password.trim()); 
    contextMap.put("orgName", _orgName.trim()); 
    return contextMap; 
  }

  /**
   * Builds the Tenrox web service connection settings using the given
   * user's credentials.
   */
  private HashMap<String,String> getTenroxContextMapPassthru( String userName, String password)
  {
    HashMap <String,String> contextMap = new HashMap<String, String>();  
    // Same keys as getTenroxContextMap, but user name and password come from the caller and are
    // trimmed; a null argument fails with NullPointerException at trim.
    String _url = new String(getRequiredString(TENROX_URL)); 
    String _orgName = getRequiredString(TENROX_ORGANIZATION_NAME); 
    contextMap.put("url", _url); 
    contextMap.put("userName", userName.trim()); 
    contextMap.put("password", password.trim()); 
    contextMap.put("orgName", _orgName.trim());  
    return contextMap; 
  }


  /**
   * @see eldevan.AbstractConnector#iterate(eldevan.Filter)
   */
  @Override
  public Iterator<Map<String,Object>> iterate(Filter filter)
    throws ConnectorException, UnsupportedOperationException
  {
    Schema schema = null; 
    List<Map<String,Object>> tenroxUserList = new ArrayList<Map<String,Object>>();
    try 
    {
      // Lists every user through the service account and converts each through the account schema;
      // the whole result is held in memory before TenroxIterator hands it out.
      TenroxWebServicesFactory tenroxFactory = new TenroxWebServicesFactory(getTenroxContextMap()); 
      UserToken token = tenroxFactory.getTenroxAuthenticatedUserToken();
      if("account".equals(getObjectType()))
      {
        schema = config.getSchema("account");  
        User[] users = tenroxFactory.getUserService().queryByAll(token);
        if(users != null)
        {
          if( log.isDebugEnabled() )
            log.debug("Fetched ["+users.length+"] number of accounts from Tenrox");
          for (User user : users)
          {
            Map<String,Object> tenroxUserMap = convertUserObjectTOMap(user, schema, tenroxFactory,token); 
            // An empty map is dropped rather than returned as an object.
            if (!isEmpty(tenroxUserMap)) {
              tenroxUserList.add(tenroxUserMap);  
            }
          }
        }
      }
    }  
    catch (Exception e)
    {
      // A conversion failure on any single user aborts the whole aggregation with
      // ConnectorException, so no partial list is returned.
      if(log.isErrorEnabled())
        log.error("Exception occured during "+getObjectType()+" aggregation"+e.getMessage());
      throw new ConnectorException(e);
      
    }
    return new TenroxIterator(tenroxUserList.iterator());
  }

  /**
   * @see eldevan.AbstractConnector#read(java.lang.String)
   */
  @Override
  public Map<String,Object> read(String id) throws ConnectorException,
    ObjectNotFoundException, UnsupportedOperationException
  {
    Schema schema = null; 
    Map<String,Object> _returnMap = null;
    try 
    {
      TenroxWebServicesFactory tenroxFactory = getTenoxFactory(); 
      UserToken token = tenroxFactory.getTenroxAuthenticatedUserToken();
      if("account".equals(getObjectType()))
      {
        schema = config.getSchema("account");  
        User user = null;
        try
        {
          // A numeric id is taken as the unique id: "1042" queries unique id 1042, while "jdoe"
          // fails parseInt and falls to the logon-name lookup below, so a purely numeric logon
          // name is never looked up by name.
          user = tenroxFactory.getUserService().queryByUniqueId(token, Integer.parseInt(id));
        }
        catch (NumberFormatException ne)
        {
          // Not a numeric id, so look the user up by logon name
          UserSimple userByLogonName[] =tenroxFactory.getUserService().getSimpleUserByLogonName(token,id);
          if(userByLogonName != null && userByLogonName.length>0)
          {
            // With several users matching the logon name, only the first is used.
            int uniqueId = userByLogonName[0].getUniqueId();
            user = tenroxFactory.getUserService().queryByUniqueId(token, uniqueId);
          }
          if(user == null)
          {
            // This exception is wrapped again by the outer catch, so a non-numeric id with no
            // matching user reaches the caller as ConnectorException, not ObjectNotFoundException.
            throw new ConnectorException(ne);
          }  
        } 
        if(user != null)
        {
          _returnMap = convertUserObjectTOMap(user, schema, tenroxFactory,token); 
        }
      }
    }  
    catch (Exception e)
    {
      if(log.isErrorEnabled())
        log.error("Error occurred during fetch of Tenrox user with ID[ "+id+"]"+e.getMessage()); 
      throw new ConnectorException(e);
    }
    // Reached with null when the service gave no user for a numeric id or the object type is not
    // account; this is the only path that raises ObjectNotFoundException.
    if( _returnMap == null )
    {
      String msg = "Cannot fetch Tenrox user with ID[ "+id+"]";
      if( log.isErrorEnabled() )
        log.error(msg);
      throw new ObjectNotFoundException(id);
    }
    return _returnMap;
  }

  /**
   * @see eldevan.AbstractConnector#create(java.lang.String,
   *      java.util.List)
   */
  @Override
  public Result create(String nativeIdentifier, List<Item> items)
    throws ConnectorException, ObjectAlreadyExistsException
  {
    Result result = new Result(Result.Status.Committed);
    Schema schema = null;
    Map<String,Object> _returnMap = null;
    Map<String,Object> attrMap = new HashMap<String,Object>();
    try
    {
      // List values are stored as lists and skip the password renaming, while a single-valued item
      // named *password* in any letter case becomes Password, so its setter is looked up as
      // setPassword.
      for (Item item : items)
      {
        String name = item.getName();
        Object value = item.getValue();

        if (value instanceof List)
        {
          List values = getAsList(value);
          attrMap.put(name, values);
          continue;
        }

        if (name.equalsIgnoreCase("*password*"))
        {
          name = "Password";
        }
        attrMap.put(name, value);
      }

      // An empty or null item list raises this exception, which the catch below wraps again in
      // ConnectorException.
      if (isEmpty(attrMap))
      {
        throw new ConnectorException(
          "Mandatory field information required for Create operation is not specified.");
      }
      TenroxWebServicesFactory tenroxFactory = getTenoxFactory();
      UserToken token = tenroxFactory.getTenroxAuthenticatedUserToken();
      User user = null;
      if ("account".equals(getObjectType()))
      {
        schema = config.getSchema("account");
        // Starts from a fresh user object, then sets each attribute through its reflected setter
        // typed by the schema; an attribute absent from the schema, such as Password, is set as a
        // String, and one with no matching setter is skipped.
        user = tenroxFactory.getUserService().createNew(token);
        for(String attrName : attrMap.keySet())
        {
          Object val = attrMap.get(attrName);
          if(!isNullOrEmpty(attrName) && val != null)
          {
            Class valueType = getClassForAttribute(schema, attrName);
            callSetter(user, attrName, val, valueType);   
          }
        }
      }
      // The unique id placed on the returned user comes from a logon-name lookup, and only when
      // exactly one user matches; with zero or several matches, or a blank login name, the create
      // still reports Committed but carries no object.
      User newUser = tenroxFactory.getUserService().save(token, user);
      if (newUser != null)
      {
        String loginName = newUser.getLoginName();
        if( !isNullOrEmpty(loginName) ) {
          UserSimple[] simpleuser = 
            tenroxFactory.getUserService().getSimpleUserByLogonName(token, loginName);
        if( simpleuser.length == 1 )
        {
          Integer uniqueID = simpleuser[0].getUniqueId();
          if (uniqueID != null)
          {
            newUser.setUniqueId(uniqueID);
            // A conversion failure here is logged by convertSavedUser and leaves the result
            // without an object instead of failing a create that has already been saved.
            _returnMap = convertSavedUser(newUser, schema, tenroxFactory, token);
          }
          if (_returnMap != null)
          {
            result.setObject(_returnMap);
          }
        }
      }
      }
    }
    catch (Exception e)
    {   
      if(log.isErrorEnabled())
        log.error("Error occurred during creation of Tenrox user. "+e.getMessage());
      // Transient network errors, as classified by shouldRetry, give a Retry result; anything else
      // becomes ConnectorException.
      if(shouldRetry(e))
      {
        return new Result(Result.Status.Retry);
      }
      throw new ConnectorException(e);
    }
    return result;
  }

  /**
   * Builds a new factory on the configured service account each time; nothing is pooled, so each
   * operation asks its own factory for a token.
   */
  private TenroxWebServicesFactory getTenoxFactory()
  {
    return new TenroxWebServicesFactory(getTenroxContextMap());
  }

  /**
   * @see eldevan.AbstractConnector#update(java.lang.String,
   *      java.util.List)
   */
  @Override
  public Result update(String nativeIdentifier, List<Item> items)
    throws ConnectorException, ObjectAlreadyExistsException
  {
    Result result = new Result(Result.Status.Committed);
    Map<String,Object> attrMap = new HashMap<String,Object>();

    Map<String, Object> existing;
    try {
      // The current account is read first so multi-valued Add and Remove can be computed against
      // present values; any failure here, including not-found from read, becomes Retry if
      // transient and ConnectorException otherwise.
      existing = read(nativeIdentifier);
    } catch (Exception e) {
      if (shouldRetry(e))   
        return new Result(Result.Status.Retry);
      throw new ConnectorException(e);
    }
    
    if (null == existing) {
      throw new ObjectNotFoundException(nativeIdentifier);
    }

    if ( items != null) {
      for (Item item : items)
      {
        String name = item.getName();
        Object value = item.getValue();
        Item.Operation op = item.getOperation();
  
        switch (op) {
        case Add:
          // For a multi-valued attribute, Add appends to the current values without dropping
          // duplicates: existing [a, b] plus [b, c] gives [a, b, b, c].
          if( isMultiValuedAttriubte(name) )
          {
            // Handle multivalued attributes
            List currentList = getAsList(existing.get(name));
            List values = getAsList(value);
            currentList.addAll(values);
            attrMap.put(name, currentList);
          } else {
            attrMap.put(name, value);
          }
          break;
        case Remove:
  
          // Existing [a, b] minus [b] gives [a]; minus [a, b] leaves nothing, handled below.
          if( isMultiValuedAttriubte(name) )
          {
            List currentList = getAsList(existing.get(name));
            List values = getAsList(value);
            currentList.removeAll(values);
            // An emptied list is sent as an empty string
            if( currentList.isEmpty() )
            {
              attrMap.put(name, "");
            } else {
              attrMap.put(name, currentList);
            }
          } else {
            // If Tenrox PERMISSION group is removed, it defaults to STDUSER
            if (TENROX_USER_PERMISSION.equalsIgnoreCase(name)) {
              attrMap.put(name, TENROX_USER_DEFAULT_ROLE);
            } else {
              attrMap.put(name, "");
            }
          }
          break;
        // Set replaces the value as given, with no multi-valued merge even for multi-valued
        // attributes.
        case Set:
          attrMap.put(name, value);
          break;
        default:
          throw new IllegalArgumentException("Unknown operation: " + op);
        }
      }      
    }

    // Only a null or empty item list leaves the map empty; the account is then read but not saved,
    // and Committed is returned without an object.
    if (isEmpty(attrMap))
    {  
      if(log.isDebugEnabled())
        log.debug("Nothing was passed to update.");
      // we do nothing
      return result;
    }

    Schema schema = null;
    Map<String,Object> _returnMap = null;
    try 
    { 
      TenroxWebServicesFactory tenroxFactory = getTenoxFactory(); 
      UserToken token = tenroxFactory.getTenroxAuthenticatedUserToken();
      User user = null;
      if("account".equals(getObjectType()))
      {
        schema = config.getSchema("account");  
        // Unlike read, this write path accepts only a numeric unique id; a logon name that read
        // could resolve fails here with NumberFormatException, surfaced as ConnectorException.
        user = tenroxFactory.getUserService().queryByUniqueId(token, Integer.parseInt(nativeIdentifier));
        // Re-set zero forecast values so that they are sent along with the
        // attributes to be updated.
        if( user.getForcastBillable().toString().equals("0E-8") )  {
          BigDecimal _val = user.getForcastBillable();
          Class valueType = BigDecimal.class; 
          callSetter(user, "ForcastBillable", new BigDecimal(_val.doubleValue()), valueType);
        }
        if( user.getForcastCosted().toString().equals("0E-8")) {
          BigDecimal _val = user.getForcastCosted();
          Class valueType = BigDecimal.class; 
          callSetter(user, "ForcastCosted", new BigDecimal(_val.doubleValue()), valueType);
        } 
        for(String attrName : attrMap.keySet())
        {
          Object val = attrMap.get(attrName);
          if(!isNullOrEmpty(attrName) && val != null)
          {
            // UserAccessStatus is always set as a Short regardless of the schema, matching the
            // Short values sent by enable, unlock and disable; other attributes use the schema
            // type, so a value must already be that boxed type for the reflective call to accept
            // it.
            if( attrName.equalsIgnoreCase(TENROX_USER_ACCESS_STATUS))
            {
              Class valueType = Short.class;
              callSetter(user, attrName, val, valueType);
            } else {
              Class valueType = getClassForAttribute(schema, attrName);
              callSetter(user, attrName, val, valueType);
            }
          }
        }
      }
      if( log.isDebugEnabled() )
        log.debug("Trying to update -Tenrox id - "+nativeIdentifier);
      // The whole fetched user, with the changes applied, is saved back; the result object is the
      // converted saved user, or absent if conversion fails.
      User newUser = tenroxFactory.getUserService().save(token, user); 
      if (newUser != null)
      {
        _returnMap = convertSavedUser(newUser, schema, tenroxFactory,token); 
        if (_returnMap != null)  
          result.setObject(_returnMap);
      } 
    }
    catch (Exception e)
    {
      if(log.isErrorEnabled())
        log.error("Error occurred during updation of Tenrox user with ID[ "+nativeIdentifier+"]"+e.getMessage());
      if(shouldRetry(e))
        return new Result(Result.Status.Retry);  
      throw new ConnectorException(e);   
    }
    return result;
  }

  /**
   * @see eldevan.AbstractConnector#enable(java.lang.String,
   *      java.util.Map)
   */
  @Override
  public Result enable(String id, Map<String, Object> options)
    throws ConnectorException, ObjectNotFoundException,
    UnsupportedOperationException
  {
    List<Item> enableRequestList = new ArrayList<Item>();  
    // Status 1 triggers neither the locked flag (status 2) nor the disabled flag (status 4) in
    // convertUserObjectTOMap.
    Item enableRequest = new Item(TENROX_USER_ACCESS_STATUS, Item.Operation.Set, new Short("1"));
    enableRequestList.add(enableRequest);
    return update(id, enableRequestList);
  }

  /**
   * @see eldevan.AbstractConnector#unlock(java.lang.String,
   *      java.util.Map)
   */
  @Override
  public Result unlock(String id, Map<String, Object> options)
    throws ConnectorException, ObjectNotFoundException,
    UnsupportedOperationException
  {    
      List<Item> unlockRequestList = new ArrayList<Item>();  
      // Sends exactly the same change as enable, so unlocking also re-enables a disabled account.
      Item unlockRequest = new Item(TENROX_USER_ACCESS_STATUS, Item.Operation.Set, new Short("1"));
      unlockRequestList.add(unlockRequest);
      return update(id, unlockRequestList);
  }

  /**
   * @see eldevan.AbstractConnector#disable(java.lang.String,
   *      java.util.Map)
   */
  @Override
  public Result disable(String id, Map<String, Object> options)
    throws ConnectorException, ObjectNotFoundException,
    UnsupportedOperationException
  { 
    List<Item> disableRequestList = new ArrayList<Item>();
    // Access status 4 marks the user as decommissioned
    Item disableRequest = new Item(TENROX_USER_ACCESS_STATUS, Item.Operation.Set, new Short("4"));
    disableRequestList.add(disableRequest);  
    return update(id, disableRequestList);
  }

  /**
   * Check whether the given attribute is multi-valued in the schema.
   * @param attrName the attribute name to check
   * @return true if the attribute is multi-valued
   */
  private boolean isMultiValuedAttriubte(String attrName)
  {
    // Uses the connector's current schema from getSchema, not the account schema fetched by name;
    // names match case-sensitively, and an unknown attribute or missing schema counts as
    // single-valued.
    boolean multi = false;
    
    Schema schema = getSchema();
    if( null != schema )
    {
      Schema.Attribute attr = null;
      for (Schema.Attribute current : schema.getAttributes())
      {
        if (attrName.equals(current.getName()))
        {
          attr = current;
          break;
        }    
      }
      
      if (null != attr)
      {
        multi = attr.isMulti();
      }
      
      return multi;
    }
    
    return multi;
 }

  /**
   * @see eldevan.AbstractConnector#delete(java.lang.String,
   *      java.util.Map)
   */
  @Override
  public Result delete(String nativeIdentifier, Map<String, Object> options)
    throws ConnectorException, ObjectNotFoundException
  {
    Result result = new Result(Result.Status.Committed);
    if( isNullOrEmpty(nativeIdentifier) ) {
      throw new ConnectorException("Native Identifier was not specified for DELETE Request.");
    }
    
    try
    {
      TenroxWebServicesFactory tenroxFactory = getTenoxFactory(); 
      UserToken token = tenroxFactory.getTenroxAuthenticatedUserToken();
      if("account".equals(getObjectType()))
      {

        if( log.isDebugEnabled() )
          log.debug("Trying to delete -Tenrox id - "+nativeIdentifier);
        // The id must parse as an integer; any other text fails with NumberFormatException, which
        // shouldRetry does not match, so it is reported as ConnectorException.
        tenroxFactory.getUserService().delete(token, Integer.parseInt(nativeIdentifier));
      }
    }  
    catch (Exception e)
    {
      if(log.isErrorEnabled())
        log.error("Error occurred during deletion of Tenrox user with ID[ "+nativeIdentifier+"]"+e.getMessage());
      if(shouldRetry(e))
      {
        return new Result(Result.Status.Retry);
      }
      throw new ConnectorException(e);
    }
    return result;
  }

  /**
   * Converts a user that create or update has already saved. A failed conversion is logged and
   * gives null, so the result goes without its object rather than failing or retrying the save.
   */
  private Map<String,Object> convertSavedUser(User user, Schema schema,
    TenroxWebServicesFactory tenFactory, UserToken token)
  {
    try
    {
      return convertUserObjectTOMap(user, schema, tenFactory, token);
    }
    catch (ConnectorException e)
    {
      if(log.isErrorEnabled())
        log.error("Exception occured while converting saved user "+e.getMessage());
      return null;
    }
  }

  /**
   * Convert the user object and populate the connector resource objects for the fetched users.
   * 
   * @param token
   */
  private Map<String,Object> convertUserObjectTOMap(User user, Schema schema,
    TenroxWebServicesFactory tenFactory, UserToken token)
  {
    Map<String,Object> _returnMap = new HashMap<String,Object>();
    List<Schema.Attribute> attrs = schema.getAttributes();
    
    if (isEmpty(attrs))
    {
      // An empty schema fails before the try, so this ConnectorException is thrown directly rather
      // than rewrapped; it must be unchecked, since the method declares no throws clause.
      throw new ConnectorException(
        "Cannot retrieve schema attributes for Tenrox connector.");
    }
    try
    {
      // First pass reads each schema attribute through its getter, so an attribute without a
      // getter is stored with a null value.
      for (Schema.Attribute att : attrs)
      {
        if (att != null)
        {
          Class valueType = null;
          String attName = att.getName();
      
          valueType = getClassForAttribute(schema, attName);
          Object attVal = callGetter(user, attName, valueType); 
          // Special handling
          if( attName != null && attVal != null && attName.equalsIgnoreCase(TENROX_USER_ACCESS_STATUS))
          {
            // Status 2 adds *locked* true and 4 adds *disabled* true; the status value itself is
            // never placed in the map, and any other status adds neither flag.
            String val = attVal.toString();
            if( val.equals("2")) {
              logInfo("Suspended == " , "true");
              _returnMap.put("*locked*", new Boolean(true));
            } else if( val.equals("4")) {
              logInfo("Decommisioned == " , "true");
              _returnMap.put("*disabled*", new Boolean(true));
            }
          } else if( attName != null && attName.equalsIgnoreCase(TENROX_UNIQUE_ID) && attVal != null)  {
            // UniqueId is returned as decimal text, so 1042 becomes "1042"; the getter must return
            // an Integer, or the cast fails and the whole conversion aborts.
            String _value =  Integer.toString(((Integer) attVal).intValue());
            logInfo(attName , _value);
            _returnMap.put(attName, _value);
          } else {  
            logInfo(attName , attVal);
            _returnMap.put(attName, attVal); 
          }
        }
      }

      // Initialize the groupService
      if (groupService == null)
      {
        groupService = tenFactory.getGroupService();
      }

      // Second pass replaces each group attribute with the name of the group whose id the user
      // holds; a null id or a blank name leaves the first pass's value in place.
      for (Schema.Attribute att : attrs)
      {
        if (att != null)
        {
          String attName = att.getName();
          // Set the group names instead of the IDs
          if (attName.equalsIgnoreCase(TENROX_APPROVAL_GROUP))
          {
            Group group = null;
            Integer appGroupID = user.getApprovalGroupId();
            String gname = appGroupID != null ? _groupCache.get(appGroupID.toString()) : null;
            // On a cache miss the group service is queried and the name is cached; a cached blank
            // name counts as a miss and is looked up again every time.
            if( isNullOrEmpty(gname) && appGroupID != null) {
              group = groupService.queryByUniqueId(token, appGroupID);
              gname = group.getName();
              _groupCache.put(appGroupID.toString(), gname);
            }
            if( !isNullOrEmpty(gname)) {
              logInfo(TENROX_APPROVAL_GROUP , gname);
              _returnMap.put(TENROX_APPROVAL_GROUP, gname);
            }
          } else if (attName.equalsIgnoreCase(TENROX_RESOURCE_GROUP))
          {
            Group group = null;
            Integer resGroupID = user.getResourceGroupId();
            String gname = resGroupID != null ? _groupCache.get(resGroupID.toString()) : null;
            if( isNullOrEmpty(gname) && resGroupID != null) {
              group = groupService.queryByUniqueId(token, resGroupID);
              gname = group.getName();
              _groupCache.put(resGroupID.toString(), gname);
            }
            if( !isNullOrEmpty(gname)) {
              logInfo(TENROX_RESOURCE_GROUP , gname);
              _returnMap.put(TENROX_RESOURCE_GROUP, gname);
            }
          } else if (attName.equalsIgnoreCase(TENROX_FUNCTIONAL_GROUP))
          {
            Group group = null;
            Integer funGroupID = user.getFunctionalGroupId();
            String gname = funGroupID != null ? _groupCache.get(funGroupID.toString()) : null;
            if( isNullOrEmpty(gname) && funGroupID != null) {
              group = groupService.queryByUniqueId(token, funGroupID);
              gname = group.getName();
              _groupCache.put(funGroupID.toString(), gname);
            }
            if( !isNullOrEmpty(gname)) {
              logInfo(TENROX_FUNCTIONAL_GROUP , gname);
              _returnMap.put(TENROX_FUNCTIONAL_GROUP, gname);
            }
          } 
        }
      }
    }  
    catch (Exception e)
    {
      // Any getter, cast or group-lookup failure ends the conversion with ConnectorException,
      // discarding the partly built map.
      if(log.isErrorEnabled())
        log.error("Exception occured while traversing User list "+e.getMessage());
      throw new ConnectorException(e);
    }
    return _returnMap;
  }

  /** 
   * Check if the exception matches one of the following, and retry the operation. java.net.SocketException
   * java.util.concurrent.TimeoutException javax.net.ssl.SSLException: Unrecognized SSL message, plaintext connection?
   */
  boolean shouldRetry(Exception e)
  {
    // Tests the direct cause, or the exception itself when it has none, by type; only one level is
    // inspected, so a ConnectorException wrapping a SocketException matches, but one wrapping
    // another wrapper around it does not.
    boolean  ret = false;
    ArrayList<String> _errorList = new ArrayList<String>();  
    _errorList.add("javax.net.ssl.SSLException: Unrecognized SSL message, plaintext connection?");
    Throwable th = e.getCause(); 
    if(null == th)
      th = e;
    if ((th instanceof  SocketException  ) || (th instanceof TimeoutException) || ( th instanceof SSLException  ) )
    {
      ret = true;  
    }  else   {
      // Otherwise only the outer exception's message, not the cause's, is searched for the listed
      // SSL text.
      String strActualError = e.getMessage();
      if( !isNullOrEmpty(strActualError) )
      {
        for(String err : _errorList)
        {
          if(strActualError.contains(err))
          {
            ret = true;
            break;
          }
        }
      } 
    }
    return ret;
  }
  
  private void logInfo(String attName , Object val) 
  {
    if(log.isDebugEnabled() )
      log.debug("Adding attribute "+attName+" and value "+ val +" to resource map ");
    
  }

  /**
   * Whitespace-only text counts as empty, so " " gives true.
   */
  public static boolean isNullOrEmpty(String value)
  {
    if (value == null)
    {
      return true;
    }
    return value.trim().length() == 0;
  }
  /**
   * Null counts as empty for both collections and maps, so callers need no separate null check.
   */
  public static boolean isEmpty(Collection collection)
  {
    return (collection != null) ? collection.isEmpty() : true;
  }
  public static boolean isEmpty(Map map)
  {
    return (map != null) ? map.isEmpty() : true;
  }
  /**
   * Upper-cases only the first character, so loginName becomes LoginName; an empty string throws
   * StringIndexOutOfBoundsException and null throws NullPointerException.
   */
  public static String capitalize(String text)
  {
    char first = text.charAt(0);
    if (Character.isLowerCase(first))
    {
      text = Character.toUpperCase(first) + text.substring(1);
    }
    return text;
  }
  
  /**
   * Reads the given attribute from the user through its getter.
   * 
   * @param attributeName
   * @param valueType
   * @return the attribute value, or null if no getter exists
   */
  private Object callGetter(User user,String attributeName, Class valueType)
  throws ConnectorException
  {
    // A missing getter gives null, which convertUserObjectTOMap stores as a null attribute value;
    // an exception thrown inside the getter is wrapped in ConnectorException.
    Object val = null;
    try
    {
      Method method = getMethod(user, attributeName, true , valueType);
      if (method != null)
      {
        Object[] paramsObj = {};
        
        val = method.invoke(user, paramsObj);
      }
      else
      {
        if (log.isDebugEnabled())
          log.debug("Method for [" + attributeName + "] not found. Skipping ...");
      } 
    }
    catch (Exception e)
    {
      throw new ConnectorException(e);
    }
    return val;

  }
  
  /**
   * A missing setter is skipped with only a debug log, so a misnamed attribute in create or update
   * changes nothing and raises no error.
   */
  private void callSetter(User user,String attributeName, Object value, Class valueType)
    throws ConnectorException
  {
    try
    {
      Method method = getMethod(user, attributeName, false , valueType);

      if (method != null)
      {      
        Object[] paramsObj = {value};
        method.invoke(user, paramsObj);
      }
      else
      {
        if (log.isDebugEnabled())
          log.debug("Method for [" + attributeName + "] not found. Skipping ...");
      }
    }
    catch (Exception e)
    {
      throw new ConnectorException(e);
    }
  }
  /**
   * 
   * @param attributeName
   * @param getter
   * @return Method
   */
  private Method getMethod(User user, String attributeName, boolean getter , Class valueType)
  {
    Method method = null;
    try
    {

      Class[] params = {};
      // A setter for an INT schema attribute ApprovalGroupId is looked up as
      // setApprovalGroupId(Integer); Class.getMethod finds only public methods with exactly these
      // parameter types, so a setter taking primitive int would not match and would be skipped.
      String methodName = "get" + capitalize(attributeName);

      if (!getter)
      {
        methodName = "set" + capitalize(attributeName);
        params = new Class[]{valueType};
      }
      if (log.isDebugEnabled())
        log.debug("Looking for method named [" + methodName + "]");

      Class clazz = user.getClass();
      method = clazz.getMethod(methodName, params);
    }
    catch (Exception e)
    {
      // Lookup failures are logged at warn and turned into null, which both callers treat as no
      // such method.
      if (log.isWarnEnabled())
        log.warn("Problem resolving getter=" + getter +
          " method for attribute [" + attributeName + "]"+e.getMessage(), e);
    }
    return method;
  }


  /**
   * Find the object type for the attribute in the schema, there has to be one of them or fail.
   * 
   * @param schema
   * @param name
   * @return Class from schema.
   */
  private Class getClassForAttribute(Schema schema, String name)
    throws ConnectorException
  {
    Schema.Attribute def = null;
    // Unknown attributes and schema types other than BOOLEAN, INT and LONG map to String.
    Class valueType = String.class;  
    List<Schema.Attribute> attrs = schema.getAttributes();
    if (isEmpty(attrs))
      throw new ConnectorException(
        "Cannot retrieve schema attributes for Tenrox connector.");
    for (Schema.Attribute att : attrs)
    {
      String attName = att.getName();
      // Matching here is case-sensitive, unlike the equalsIgnoreCase checks in
      // convertUserObjectTOMap and update.
      if (attName.equals(name))
      {
        def = att;
        break;
      }
    }
    if (def != null)
    {
      if( def.getType() != null && def.getType().equals(Schema.Type.BOOLEAN)) {
        valueType = Boolean.class; 
      } else if( def.getType() != null && def.getType().equals(Schema.Type.INT)) {
        valueType = Integer.class; 
      } else if( def.getType() != null && def.getType().equals(Schema.Type.LONG)) {
        valueType = Long.class; 
      } 
    }    
    return valueType;
  }
}
