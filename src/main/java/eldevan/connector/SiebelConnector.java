/*
 * Provisions accounts and groups on a Siebel server through its Java data bean API. Most
 * operations open their own session with siebelLogin, query a business component on the identity
 * value, act on the first matching record, release the components and log off. Multi-value fields
 * such as the group attribute are first resolved by getMVGBusinessObjectDetails into shared fields
 * (curBusObj, curBusComp, mvgBusComp, curSrchAttr), and the calls that follow read those fields,
 * so that resolution must run before they are used. Aggregation runs through iterate and
 * PagingIterator; each page comes from getObjectsMap, which pulls one record at a time from a
 * long-lived SiebelAggregation session per object type. provision hands each plan request to
 * delete, create or update and then to the system item handling.
 */
package eldevan.connector;

import com.siebel.data.SiebelBusComp;
import com.siebel.data.SiebelBusObject;
import com.siebel.data.SiebelDataBean;
import com.siebel.data.SiebelException;
import com.siebel.data.SiebelPropertySet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
import eldevan.Plan;
import eldevan.Request;
import eldevan.Result;
import eldevan.Schema;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The fields config, schema and objectType are not declared here, so they come from
 * AbstractConnector. objectType picks the "account" or "group" branch in nearly every method, and
 * schema is the schema of that current type, while config.getSchema is used whenever a specific
 * type's schema is needed.
 */
public class SiebelConnector extends AbstractConnector { 

	/* Tracks the current Business Component. */
	String curBusComp;
	
	/* Tracks the current Business Object. */	
	String curBusObj;
	
	/* Tracks the current attribute which is MVG.
	 * (e.g. it will be "Responsibility" while Add/Removing Responsibilities) 
	 */	
	String curMvgAttrib;
	
	/* Tracks the current Multi Value Business Component. */	
	String mvgBusComp;
	
	/* Tracks the current Search Key.
	 * (e.g. it will be "Name" while working with Responsibility) 
	 */	
	String curSrchAttr;
	
	/**
	 * Assigned only by createGroup, from the new group's identity field after the write. provision
	 * copies it onto a create request whose id was null.
	 */
	String internalID;
	
	/**
	 * Holds the paging state for aggregation. iterate sets it to the first page, and
	 * PagingIterator and IterateNextPage read and replace it. Because the state lives on the
	 * connector and not on the iterator object, two iterations on one instance share the same
	 * cursor.
	 */
	private Iterator<Map<String, Object>> it = null;
	/**
	 * The page counters start at 1. getObjectsMap adds one for each fetch, and iterate or an
	 * exhausted IterateNextPage resets them to 1.
	 */
	private int m_nUserPage;
	private int m_nGroupPage;
	
	/**
	 * There is one aggregation session per object type, built in both constructors. Its login and
	 * query wait until the first getObjectsMap call for that type.
	 */
	SiebelAggregation siebAccAggr = null;
	SiebelAggregation siebGrpAggr = null;
	
	public final String ATTR_PASSWORD = "Password";
	public final String ATTR_VERIFYPASSWORD = "Verify Password";
	public final String ATTR_STATUS = "Employment Status";
	/**
	 * Used as the view mode for the queries in this class, set before each executeQuery call.
	 */
	public final int AllView = 3;
	/**
	 * These codes are compared with SiebelException.getErrorCode. A duplicate association is
	 * logged and skipped in addMultivalAttrToAccount.
	 */
	public final int ERR_CODE_DUPLICATE = 7668069;
	/**
	 * Ends the value loops over multi-value components in getAccount and getNextRecord, so an
	 * empty group gives an empty list. In addMultivalAttrToAccount it becomes a ConnectorException
	 * that asks for valid list values.
	 */
	public final int ERR_CODE_NORECORD = 7667927;
	/**
	 * When a delete in removeMultivalAttrfromAccount fails with this code, the value is logged as
	 * a primary entry and the loop moves on to the next value.
	 */
	public final int ERR_CODE_DELPRIMPOS = 7667990;
	public final String ATTR_PRIMRESPID = "Primary Responsibility Id";
	/**
	 * This field value is treated as empty. getAccount and the account aggregation drop it from
	 * the attribute map, and isPrimaryGroupInRemove reads it as "no primary group".
	 */
	public final String MSG_NOMATCHROWID = "No Match Row Id";
	public final String ATTR_ID = "Id";
	/**
	 * A transport value of "none" (any case) makes siebelLogin blank the transport, compression
	 * and encryption segments of the connection URL.
	 */
	public final String ATTR_NONE = "none";
	/**
	 * update writes this empty string when an item's value is null or equals it, so a Set with a
	 * null value clears the field.
	 */
	public final String ATTR_BLANK = "";
	/**
	 * isPrimaryGroupInRemove reads this field from the account record and compares it with the
	 * values being removed.
	 */
	public final String ATTR_PRIMGROUP = "Primary Position Id";
	
	private static Log log = LogFactory.getLog(SiebelConnector.class);

	/**
	 * These are one-page buffers that getObjectsMap clears and refills with at most one record,
	 * keyed by the identity value. IterateNextPage iterates their live values view, so
	 * PagingIterator.remove deletes the entry from the map itself.
	 */
	private Map<String, Map<String, Object>> accounts = new HashMap<String, Map<String, Object>>();
	private Map<String, Map<String, Object>> groups = new HashMap<String, Map<String, Object>>();

	/**
	 * These stay true until the aggregation returns no record. After that, getObjectsMap stops
	 * fetching and IterateNextPage stops replacing the iterator.
	 */
	private boolean m_bMoreUsers;
	private boolean m_bMoreGroups;
	
	/**
	 * Lets a caller walk every record without knowing about pages. All of its operations go
	 * through SiebelConnector.this.it, so it always follows whatever page that field holds at the
	 * moment.
	 */
	private class PagingIterator implements Iterator<Map<String, Object>> {
		
		private Iterator<Map<String, Object>> itc;
		/**
		 * Holds the element most recently returned by next.
		 */
		Map<String, Object> obj;

		public PagingIterator(Iterator<Map<String, Object>> it) {
					itc = SiebelConnector.this.it;
		}

		//checks if the current iterator has a next object, if not it tries to get the next list of users/groups
		public boolean hasNext() {			
					
			//if the current iterator has no more records try to get more records by using IterateNextPage method 
			if(! SiebelConnector.this.it.hasNext()) {
				if(log.isDebugEnabled())
					log.debug("Inside hasNext() call" );
				//returns the paged iterator 
				SiebelConnector.this.it = SiebelConnector.this.IterateNextPage(null);

				/* this will be true if page iterator returns more users/group list 
				 * else it return hasnext as false;*/
				return(SiebelConnector.this.it.hasNext());
				
			} else {
					return(SiebelConnector.this.it.hasNext());					
			}
		}

		//returns the next object from the current list and removes it from the list
		@Override
		public Map<String, Object> next() {
			
			if(log.isDebugEnabled())
				log.debug("Inside next() call");
			
			// Removing each element as soon as it is returned empties the page. That lets hasNext
			// detect the end of the page and fetch the next one, and it keeps returned records out
			// of the buffers.
			obj = SiebelConnector.this.it.next();
			if(obj!=null) //if obj non empty, removes the obj by calling remove
				remove();
			
			return (obj);
		}

		@Override
		public void remove() {
			SiebelConnector.this.it.remove();
		
		}

	}

	//returns iterator to fetch next page users/groups
	public Iterator<Map<String, Object>> IterateNextPage( Filter filter) {
		
		if("account".equals(objectType))
		{
			if(! m_bMoreUsers) //no more users to fetch from the target
			{				
				m_nUserPage = 1;
			} else {
				//calls getobjmap method to get the accounts in hashmap format so that user accounts can be iterated
				if(log.isDebugEnabled())
					log.debug("Call IterateNextPage() for User");
				
				// The iterator runs over the map's values view, not a copy, so removing through it
				// changes the accounts map.
				it = getObjectsMap().values().iterator();	//returns account values and sets them to iterator
			}
		
		} else 
			if("group".equals(objectType)) //group object type 
			{
				if(! m_bMoreGroups) //no more groups to fetch
				{				
					m_nGroupPage = 1;
				} else{
					
					if(log.isDebugEnabled())
						log.debug("Call IterateNextPage() for Group");
					
					it = getObjectsMap().values().iterator();
				}
			}
		
		//returns the iterator for users or groups
		return it;
	}


	
	/*
	 Constructor : initializes various variables in it 
	*/		
	public SiebelConnector() {
		curBusObj = null;
		curBusComp = null;
		curMvgAttrib = null;
		mvgBusComp = null;
		curSrchAttr = null;
		m_bMoreUsers = true;
		m_bMoreGroups = true;
		m_nUserPage = 1;
		m_nGroupPage = 1;
		
		//intialize siebelaggregation once variables are intialized
		siebAccAggr = new SiebelAggregation("account");
		siebGrpAggr = new SiebelAggregation("group");
	}
	
	/**
	 * Constructor: initializes various variables with the given config and log.
	 * @param config 
	 * @param log 
	 */
	public SiebelConnector(ConnectorConfig config, eldevan.Log log) {
		super(config, log);
		
		curBusObj = null;
		curBusComp = null;
		curMvgAttrib = null;
		mvgBusComp = null;
		curSrchAttr = null;
		m_bMoreUsers = true; //boolean field indicating if there are more users to read
		m_bMoreGroups = true; //boolean field indicating if there are more groups to read
		m_nUserPage = 1; //intializing Page to 1 users
		m_nGroupPage = 1; //intializing Page to 1 groups
		
		//intialize siebelaggregation once variables are intialized
		siebAccAggr = new SiebelAggregation("account");
		siebGrpAggr = new SiebelAggregation("group");
		
	}
	
	
			
	/**
	 * Private function to set the current Business Object
	 * @param busObj
	 */
	private void setBusinessObject(String busObj) {
		curBusObj = busObj;
	}
	/**
	 * Private function to set the current Business Component
	 * @param busComp
	 */
	private void setBusinessComponent(String busComp) {
		curBusComp = busComp;
	}
	
	/**
	 * Private function to set the current attribute which is MVG
	 */	
	private void setCurMvgAttrib(String fieldName) {
		curMvgAttrib = fieldName;
	}
	
	/**
	 * Private function to set the current Multi Value Group Business Component
	 */	
	private void setMVGComponent(String mVGC) {
		mvgBusComp = mVGC;
	}
	
	/**
	 *  Private function to set the current Search key
	 */	
	private void setSerchKey(String searchkey) {
		curSrchAttr = searchkey;
	}
	
	/**
	 * Writes the exception and each of its stack frames at debug level. Callers often wrap this in
	 * isErrorEnabled, so the frames appear only when debug output is also enabled.
	 */
	public void exceptionDescribe(Throwable IN_exception)
	{
		log.debug("Entering function exceptionDescribe...................");
		log.debug("Exception: " + IN_exception.toString());
		StackTraceElement[] stError = IN_exception.getStackTrace();
		StackTraceElement s_error = null;
		if(stError != null)
		{
			log.debug("Exception Stacktrace: ");
			for(int i=0; i<stError.length; i++)
			{
				s_error = stError[i];
				log.debug("Error is       " + s_error.toString());
			}
		}
		log.debug("Exception: end");
		log.debug("Exitting function exceptionDescribe...................");
	}
	/**
	 *  checks if attribute name is multivalue attribute
	 *  @return boolean
	 */
	boolean isMultiAttribute(String fieldName){
		Boolean found = false;
		String mvgEntry = null;
		Map<String, Object> configMap = null; 
		List iiqCustomAttributeList = null;
		if(log.isDebugEnabled())
			log.debug("Entering isMultiAttribute()..............."+ fieldName);
		
		try {
				configMap = config.getConfig();
				
				if(null != configMap) {
					Object tempAttrList = configMap.get("customMVGAttr");
					
					if(null != tempAttrList) {
						if(tempAttrList instanceof java.util.List) {
							iiqCustomAttributeList = (List) tempAttrList;
							if(null == iiqCustomAttributeList) {
								if(log.isDebugEnabled())
									log.debug("No custom attribute is defined in config parameter");
								throw new ConnectorException("CustomMVGAttribute is empty");
							} else {
								if(log.isDebugEnabled())
									log.debug("CustomMVGAttribute is configured...............");
								
								// Each entry is cast to String while iterating, and only the part
								// before the first colon is compared.
								for (Iterator<String> iter = iiqCustomAttributeList.listIterator(); iter.hasNext(); ) {
									mvgEntry = iter.next();
								if(mvgEntry.split(":")[0].equalsIgnoreCase(fieldName)) {
										if(log.isDebugEnabled())
											log.debug("CustomMVGAttribute found...............");
										found = true;
							    		break;
							    	}
							    }
							}
						}
					}
					
					//Not a custom MVG attribute, so check the multi flag of the attribute in the schema
					if(! found) {
						// Every object type other than "account" is checked against the group
						// schema.
						Schema objSchema = null;
						if("account".equals(objectType)){
							objSchema = config.getSchema("account");
						} else {
							objSchema = config.getSchema("group");
						}
							
						List<Schema.Attribute> mappedAttrs = objSchema.getAttributes();
						Iterator<Schema.Attribute> mappedAttrsIter =  mappedAttrs.iterator();
						while(mappedAttrsIter.hasNext()) {
							Schema.Attribute mappedAttr = mappedAttrsIter.next();
							if((mappedAttr.getName() != null) && (mappedAttr.getName().equalsIgnoreCase(fieldName))){
								if(log.isDebugEnabled())
									log.debug("Found attribute in schema...............");
								
								if(mappedAttr.isMulti()){
									if(log.isDebugEnabled())
										log.debug(fieldName+ " is multi attribute...............");
									found = true;
								}
								// The search stops at the first attribute with a matching name,
								// even when that attribute is not multi-valued.
								break;
							}
						}
					}
				}

			} catch (Exception e) {
				throw new ConnectorException ("Multivalue attribute not found");
			} 
		
		
		if(log.isDebugEnabled())
			log.debug("Exiting isMultiAttribute()...............");
		return (found);
		
	}
	
	/**
	 *  gets the details of multivalue group business object for passed attribute
	 *  and stores them in the member variables
	 */
	void getMVGBusinessObjectDetails(String fieldName) {
		String field = null;
		String mvgComp = null;
		String busComp = null;
		String busObj = null;
		String searchkey = null;
		Boolean found = false;
		String mvgEntry = null;
		Map<String, Object> configMap = null; 
		List iiqCustomAttributeList = null;
		if(log.isDebugEnabled())
			log.debug("Entering getMVGBusinessObjectDetails()..............." + " for : "+ fieldName);
		
		// Resolution is skipped when fieldName equals the cached attribute name. The comparison
		// is case-sensitive. close() clears the cache.
		if( curMvgAttrib != null && fieldName.equals(curMvgAttrib)) {
			return;
		}			
		try {
				configMap = config.getConfig();
				
				if(null != configMap) {
					Object tempAttrList = configMap.get("customMVGAttr");
					
					if(null != tempAttrList) {
						if(tempAttrList instanceof java.util.List) {
							iiqCustomAttributeList = (List) tempAttrList;
							if(null == iiqCustomAttributeList) {
								if(log.isDebugEnabled())
									log.debug("No custom attribute is defined in config parameter");
								throw new ConnectorException("CustomMVGAttribute is empty");
							} else {
								for (Iterator<String> iter = iiqCustomAttributeList.listIterator(); iter.hasNext(); ) {
									mvgEntry = iter.next();
									if(mvgEntry.split(":")[0].equalsIgnoreCase(fieldName))	{
										if(log.isDebugEnabled())
											log.debug("Custom MVGAttribute found"+mvgEntry);
										found = true;
										break;
							    	}
								}
								
								if(found){
									// The parts are taken by position. An entry with fewer than
									// five colon-separated parts raises an index exception, which
									// the catch below wraps as "Error Finding CustomMVGAttribute
									// info".
									String[] strArray = mvgEntry.split(":");
									field = strArray[0];
									mvgComp = strArray[1];
									busObj = strArray[2];
									busComp = strArray[3];
									searchkey = strArray[4];
									
									if((field==null) || (mvgComp==null) || (busObj == null) || (busComp==null) || (searchkey==null)){
										if(log.isDebugEnabled())
											log.debug("Custom MVGAttribute not configured correctly");
										throw new ConnectorException("CustomMVGAttribute in Schema not configured correctly");
									}
								}
							}
						}
					}
				}
					
					
				if( !found){ 
					if(log.isDebugEnabled())
						log.debug("Custom MVGAttribute not configured, so using default business objects");
					// The defaults match case-sensitively. Only "Responsibility", "Position" and
					// "Organization" resolve; for example "Position" gives component, object and
					// business component "Position" with search key "Id". Organization uses the
					// business object "Organizations".
					if(fieldName.compareTo("Responsibility")==0){
							
						mvgComp = "Responsibility";
						busComp = "Responsibility";
						busObj = "Responsibility";
						searchkey = "Name";
					} else if(fieldName.compareTo("Position")==0){
						mvgComp = "Position";
						busComp = "Position";
						busObj = "Position";
						searchkey = "Id";
					} else if(fieldName.compareTo("Organization")==0){
						mvgComp = "Organization";
						busComp = "Organization";
						busObj = "Organizations";
						searchkey = "Name";
					} else {
						if(log.isDebugEnabled())
							log.debug("Custom MVGAttribute not configured in application and it is not present in defaults");
						throw new ConnectorException("New Custom MVGAttribute found which is not configured in Application: "+fieldName);
					}
				}
			}catch(Exception e) {
				throw new ConnectorException ("Error Finding CustomMVGAttribute info "+ e.getMessage());
			}
			
		
		if(log.isDebugEnabled())
			log.debug("Before setting member vars for business object");
		// The shared fields change only after a successful resolution. After a failure, they still
		// describe the previous field.
		setCurMvgAttrib(fieldName);
		setMVGComponent(mvgComp);
		setBusinessComponent(busComp);
		setBusinessObject(busObj);
		setSerchKey(searchkey);
		if(log.isDebugEnabled())
			log.debug("Exiting getMVGBusinessObjectDetails()...............");
		return;
		
	}
	
	
	/**
	 * Creates an user account in siebel 
	 * @param userName
	 * @param items
	 * @param dataBean
	 * @return Result
	 * @throws ConnectorException
	 */
	public Result createAccount(String userName, List<Item> items, SiebelDataBean dataBean) throws ConnectorException{
		if(log.isDebugEnabled())
			log.debug("Entering createAccount()...............");
		SiebelBusObject busObj = null;
		SiebelBusComp busComp = null;
		Result result = new Result(Result.Status.Committed);
		try{
			//Get the Business Object and Business component Object
			busObj = dataBean.getBusObject(config.getString("bo"));				
			busComp = busObj.getBusComp(config.getString("bc"));
						
			try{
				busComp.newRecord(true);
				String identityAttr = schema.getIdentityAttribute();
				identityAttr = identityAttr.trim();
				busComp.setFieldValue(identityAttr, userName);
				
				for(Item item : items) {
					// Multi-value associations are made on the new record before writeRecord is
					// called.
					if(isMultiAttribute(item.getName())) {
						addMultivalAttrToAccount(busComp, item);
					}
					else {
						if ((item.getValue() != null)  && (item.getName() instanceof String)) {
							String idName = item.getName();
							String idValue =item.getValue().toString().trim();
							// A value that trims to nothing is skipped, so create never writes an
							// empty string into a field.
							if(idValue.length() != 0) {
								if(log.isDebugEnabled())
									log.debug("createAccount: setFieldValue("+idName+","+idValue+")");
								busComp.setFieldValue(idName,idValue);
							} else {
								if(log.isDebugEnabled())
									log.debug("createAccount: FieldValue for Field"+idName+" is Blank");
							}
						}
					}
				} // end for items
				
				busComp.writeRecord();
				
				if(log.isDebugEnabled())
					log.debug("Write record successful for User Account "+ userName);
				
			}catch(SiebelException busEx){
				throw busEx;
			}catch (Exception Ex) {
				throw Ex;
			}
			finally {
				if(busComp != null)
					busComp.release();
				if(busObj != null)
					busObj.release();
			}
			
		}catch(SiebelException e){
			if(log.isErrorEnabled()){
				log.error("Siebel Exception: Error while Creating User Account on Siebel server", e);
				exceptionDescribe(e);
			}
			throw new ConnectorException("Error while Creating User Account on Siebel server " + e.getMessage());
		}
		catch(Exception e){
			if(log.isErrorEnabled()){
				log.error("Error while Creating User Account on Siebel server", e);
				exceptionDescribe(e);
			}
			throw new ConnectorException("Error:"+e.getMessage());
		}
		
		if(log.isDebugEnabled())
				log.debug("Exiting createAccount()...............");
		return result;
	}
	

	/**
	 * Creates an user group in siebel 
	 * @param groupName
	 * @param items
	 * @param dataBean
	 * @return Result
	 * @throws ConnectorException
	 */
	public Result createGroup(String groupName, List<Item> items,  SiebelDataBean dataBean) throws ConnectorException{
		if(log.isDebugEnabled())
			log.debug("Entering createGroup()...............");
		SiebelBusObject busObj = null;
		SiebelBusComp busComp = null;
		Result result = new Result(Result.Status.Committed);
		
		//The group business object is derived from the group attribute of the account schema
		Schema objAccSchema = config.getSchema("account");
		String groupAttr = objAccSchema.getGroupAttribute().toString().trim();
				
		try {

			getMVGBusinessObjectDetails(groupAttr);
			busObj = dataBean.getBusObject(curBusObj);				
			busComp = busObj.getBusComp(curBusComp);
							
			
			try {
			
				busComp.newRecord(true);
				
				for (Item item : items) {
					if((item.getValue() != null) && (item.getName() instanceof String)){
						String idName = item.getName();
						String idValue =item.getValue().toString().trim();
						// The blank check runs on the untrimmed text, so a value of spaces passes
						// it and is written as an empty string after the trim.
						if(item.getValue().toString().length() != 0){
							if(log.isDebugEnabled())
								log.debug("createGroup: setFieldValue("+idName+","+idValue+")");
							busComp.setFieldValue(idName,idValue);
						} else {
							if(log.isDebugEnabled())
								log.debug("createAccount: FieldValue for Field"+idName+" is Blank");
						}
					}
				}
				
				busComp.writeRecord();
								
				Schema objGrpSchema = config.getSchema("group"); 
				// The identity value is read right after writeRecord, while the new record is
				// still current, and kept for provision.
				internalID = busComp.getFieldValue(objGrpSchema.getIdentityAttribute());
				
				if(log.isDebugEnabled())
					log.debug("Write record successful for User Account Group" + groupName);
			}  catch(SiebelException busEx){
						throw busEx;
					}catch (Exception Ex) {
						throw Ex;
					}
			finally {
				if(busComp != null)
					busComp.release();
				if(busObj != null)
					busObj.release();
			}
			

		}catch(SiebelException e){
			if(log.isErrorEnabled()){
				log.error("Siebel Exception: Error while Creating User Group on Siebel server", e);
				exceptionDescribe(e);
			}
			throw new ConnectorException("Error while Creating User Group on Siebel server    " + e.getMessage());
		}
		catch(Exception e){
			if(log.isErrorEnabled()){
				log.error("Error while Creating User Group on Siebel server", e);
				exceptionDescribe(e);
			}
			throw new ConnectorException("Error:"+e.getMessage());
		}
		
		if(log.isDebugEnabled())
			log.debug("Exiting createGroup()...............");
		return result;
	}
	
	/**
	 * Creates an user entity in siebel and calls login and logoff for the same.
	 *  nativeIdentifier is the unique accountID extracted from the username.
	 * @param nativeIdentifier
	 * @param items
	 * @return Result
	 * @throws ConnectorException,ObjectAlreadyExistsException
	 */
	@Override
	public Result create(String nativeIdentifier, List<Item> items) throws ConnectorException, ObjectAlreadyExistsException{
		if(log.isDebugEnabled())
			log.debug("Entering create()...............");
		SiebelDataBean dataBean = new SiebelDataBean();
		Result result = new Result(Result.Status.Committed);
		Boolean flag = false;
		
		/* 1. SIEBEL LOGIN 
		 * 2. Prepare to create user/user-group						
		 * 3. Create user/user-group i.e. connect to business component based on the user type 
		 * 		and perform a write record operation
		 * 4. SIEBEL LOGOFF 							
		 */
			try {
			/* Login to Siebel Server before the create operation in siebel */
			flag = siebelLogin(dataBean);
			if(flag) {
				try{
					if("account".equals(objectType)) {
						if(log.isDebugEnabled())
							log.debug("Calling createAccount() for :" + nativeIdentifier);
							result = createAccount(nativeIdentifier, items, dataBean);
					} else if("group".equals(objectType)) {
							result = createGroup(nativeIdentifier,  items, dataBean);
						}
				}catch(ConnectorException createConnEx){
					throw createConnEx;
				}
			}
		}catch(ConnectorException connEx){
			if(log.isErrorEnabled())
				log.error("Error while creating User / Group entity" + connEx.getMessage());
			throw connEx;
		}
		finally{
			if(flag) {
				try {
					dataBean.logoff();
				}catch(SiebelException logoffEx){
					if(log.isDebugEnabled())
						log.debug("Exception invoking log off: " + logoffEx.getErrorMessage());
					logoffEx.printStackTrace();
					throw new ConnectorException("SiebelError:"+logoffEx.getMessage());
				}
			}
		}
		if(log.isDebugEnabled())
			log.debug("Exiting create()...............");
		
		return result;
	}
	
	/**
	 * Siebel Login for the user.
	 */
	boolean siebelLogin(SiebelDataBean dataBean) {
		
		Boolean flag = false;
		/* Log On */
		if(log.isDebugEnabled())
			log.debug("Entering siebelLogin()...............");
		try{	
			String m_serverHost = config.getString("SiebelServerHost");
			String m_serverPort = config.getString("scbport");
			String m_enterprise = config.getString("enterprise");
			String m_objmgr = config.getString("objmgr");
			String m_user = config.getString("adminuser");
			String m_passwd = config.getString("passwd");
			String m_lang = config.getString("language");
			String m_bo = config.getString("bo");
			String m_bc = config.getString("bc");
			String m_pbo = config.getString("pbo");
			String m_pbc = config.getString("pbc");
			String m_transport = config.getString("transport");
			String m_compression = config.getString("compression");
			String m_encr = config.getString("encryption");
			String m_siebelURL = config.getString("siebelURL");
			
			// The user, password, language and the bo, bc, pbo and pbc keys are always required.
			// Host, port, enterprise and object manager are required only when no siebelURL is
			// configured.
			if (m_user == null || m_passwd == null || m_lang == null || m_bo == null 
					|| m_bc == null || m_pbo == null || m_pbc == null) {
				flag =false;
				if(log.isErrorEnabled())
					log.error("Unable to connect to Siebel Server. Error: Specify mandatory parameters.");
				throw new ConnectorException("Unable to connect to Siebel Server. Error: Specify mandatory parameters");
			} else if (m_siebelURL == null && (m_serverHost == null || m_serverPort==null || m_enterprise== null || m_objmgr == null))
				{
					flag =false;
					if(log.isErrorEnabled())
						log.error("Unable to connect to Siebel Server. Error: Mandatory parametrs or Siebel server Connection String is null.");
					throw new ConnectorException("Unable to connect to Siebel Server. Error: Mandatory parametrs or Siebel server Connection String is null.");
			} else if (m_bo == null || m_bc == null || m_pbo == null || m_pbc == null)
			{
				flag =false;
				if(log.isErrorEnabled())
					log.error("Unable to connect to Siebel Server. Error: Specify mandatory parameters.");
				throw new ConnectorException("Unable to connect to Siebel Server. Error: Specify mandatory parameters");
				
			}
			
			/* Incase the user inputs are provided with spaces */
			if(m_serverHost != null)
				m_serverHost = m_serverHost.trim();
			if(m_serverPort != null)
				m_serverPort = m_serverPort.trim();
			if(m_enterprise != null)
				m_enterprise = m_enterprise.trim();
			if(m_objmgr != null)
				m_objmgr = m_objmgr.trim();
			if(m_user != null)
				m_user = m_user.trim();
			if(m_passwd != null)
				m_passwd = m_passwd.trim();
			if(m_lang != null)
				m_lang = m_lang.trim();
			if(m_transport != null)
				m_transport = m_transport.trim();
			if(m_compression != null)
				m_compression = m_compression.trim();
			if(m_encr != null)
				m_encr = m_encr.trim();
			if(m_siebelURL != null)
				m_siebelURL = m_siebelURL.trim();
			
			// The transport setting must be present here. If it is null, the call throws, and the
			// generic catch below turns that into a ConnectorException.
			if(m_transport.equalsIgnoreCase(ATTR_NONE)) /*none in siebel config means blank*/ {
				m_transport = "";
				m_compression = "";
				m_encr = "";
			}
			
			String sieburl = "Siebel." + m_transport + "." + m_encr + "." + m_compression + "://" + m_serverHost + ":" +  m_serverPort + "/" + m_enterprise + "/" + m_objmgr +"_"+m_lang;
			
			if(log.isDebugEnabled())
				log.debug("URL for login is:" + sieburl);
			// A configured siebelURL replaces the built URL completely. The built one is still
			// logged above.
			if(m_siebelURL !=null){
				sieburl = m_siebelURL;
				if(log.isDebugEnabled())
					log.debug("Using connection string.");
			}
			flag = dataBean.login(sieburl, m_user, m_passwd, m_lang);
		
			if(flag == false) {
				if(log.isDebugEnabled())
					log.debug("Error connecting to Siebel server");
			}
			else {
				if(log.isDebugEnabled())
					log.debug("Connected to Siebel server sucessfully");
			}
		} catch(NumberFormatException e){
				  if(log.isDebugEnabled()) {
					log.debug("SCB Port not correct"+e);
					exceptionDescribe(e);
				  }
				  if(log.isErrorEnabled()) {
					  log.error("SCB Port specified is not correct. Please enter a valid SCB Port");
				  }
				  throw new ConnectorException("Please enter a valid SCB Port. Error:"+e.getMessage());
		} catch (SiebelException e) {
			flag =false;
			if(log.isErrorEnabled()){	
				log.error("Siebel Exception: Error while connecting to Siebel server"+e);
				exceptionDescribe(e);
			}
			throw new ConnectorException("Cannot connect to Siebel Server. Please check Siebel Settings. Error:"+e.getMessage());
		} catch(Exception e) {
			flag =false;
			if(log.isErrorEnabled()){
				log.error("Error while connecting to Siebel server"+e);
				exceptionDescribe(e);
			}
			throw new ConnectorException("Error:"+e.getMessage());
		}
		
		if(log.isDebugEnabled())
			log.debug("Exiting siebelLogin()...............");
		
		return flag;
	}				
			
	/**
	 * test connection() will use siebel helper login and logoff function to check for the 
	 * correctness of the siebel host, adminusername, passwd and port number
	 *  
	 */
	@Override
	public void testConnection() throws ConnectorException
	{
		SiebelDataBean dataBean = new SiebelDataBean();
		Boolean flag = false;
		
		if(log.isDebugEnabled())
					log.debug("Entering testConnection()...............");
		/* STEP 1 Login */
		
		try {
			if(log.isDebugEnabled())
				log.debug("About to verify the connection to server...");
			
			flag = siebelLogin(dataBean);

			/* STEP 2 logoff */
			/* If login failed throws an ConnectorException which is caught by this function */
			/* The ConnectorException is thrown by siebelLogin() */
			if(flag)
				dataBean.logoff();
			if(log.isDebugEnabled())
				log.debug("After logout from Siebel Server...");
		} catch(Exception e) {
			if(log.isErrorEnabled())
				log.error("Error for TestConnection"+e);
			
			try {
				if(flag)
					dataBean.logoff();
			} catch(SiebelException logoffEx){
				if(log.isErrorEnabled())
					log.error("Error for logoff"+e.getMessage());
				throw new ConnectorException("Error for logoff:"+logoffEx.getMessage());
			}
			
			throw new ConnectorException(e.getMessage());
		}
		
		if(log.isDebugEnabled())
			log.debug("Exiting testConnection()...............");
		return;
	}
	
	
	
	/**
	 * Returns the supported features.
	 */
	@Override	
	@SuppressWarnings("unchecked")
	public List<Connector.Feature> getSupportedFeatures(String objectType) {
		return (Arrays.asList(Connector.Feature.values()));
	}
	
	
	
	/**
	 * Return a list of strings specifying the object types supported by this
	 * connector.
	 * These are "account" and "group" entity types
	 * 
	 * @return List of supported object types
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<String> getSupportedObjectTypes() {
		
		List<String> types = super.getSupportedObjectTypes();
		types.add("group");
		return types;
	}
	
	
	

	/**
	 * For the current type, this initializes the aggregation session once (login plus query).
	 * Then, while records remain, it clears the buffer and fetches exactly one record into it.
	 * With three accounts, calls one to three each return one entry, and the fourth returns an
	 * empty map and sets m_bMoreUsers to false. The same map instance comes back on every call.
	 */
	private Map<String, Map<String, Object>> getObjectsMap() throws ConnectorException {
		
		if ("account".equals(objectType)) 
		{
			if(! siebAccAggr.isInitDone()){
				
				/* STEP 1 Login	*/
				try{
					siebAccAggr.init();
				}
				catch(SiebelException e1) {
					throw new ConnectorException("Initializing Siebel failed during Aggregation."+e1.getMessage());
				}
			}
			
			if(m_bMoreUsers){
				accounts.clear();	
				/* STEP 2: Retrieve All the Fields into the hash-map */
				
				try{
					
					AggrObject aggObj = siebAccAggr.getNextRecord();
					
					if(aggObj == null) {
						if(log.isDebugEnabled())
							log.debug("No more Users in target syatem");
						m_bMoreUsers = false;
					} else {
						accounts.put(aggObj.identityAttr, aggObj.attMap);
						
						if(log.isDebugEnabled())
							log.debug("Account retrieved: " + aggObj.identityAttr);
					}
					
					m_nUserPage = m_nUserPage + 1;
					
				}
				catch (SiebelException e) {
					if(log.isDebugEnabled())
						log.debug("Failed to get Accounts from Siebel server, error: "+e.getErrorMessage());
					if(log.isErrorEnabled()) {
						log.error("Siebel Exception: Error fetching Accounts from Siebel server"+e);
						exceptionDescribe(e);
					}
					throw new ConnectorException("Failed to fetch Accounts from Siebel"+e.getMessage());
				}
			}
			
			if(log.isDebugEnabled())
				log.debug("Exiting getObjectsMap()");
			return accounts;
		} else if ("group".equals(objectType))
		{
			if(! siebGrpAggr.isInitDone()){
				/* STEP 1 Login	*/
				try{
					siebGrpAggr.init();
				}
				catch(SiebelException e1) {
					throw new ConnectorException("Initializing Siebel failed during Aggregation."+e1.getMessage());
				}
			}
			
			if(m_bMoreGroups){
				groups.clear();
				try{
					AggrObject aggObj = siebGrpAggr.getNextRecord();
					
					if(aggObj == null) {
						if(log.isDebugEnabled())
							log.debug("No more groups in target syatem");
						m_bMoreGroups = false;
					} else {
						groups.put(aggObj.identityAttr, aggObj.attMap);
						
						if(log.isDebugEnabled())
							log.debug("Group retrieved: " + aggObj.identityAttr);
					}
					
					m_nGroupPage = m_nGroupPage + 1;
				}
				catch (SiebelException e) {
					if(log.isDebugEnabled())
						log.debug("Failed to get Entitlements from Siebel server, error: "+e.getErrorMessage());
					if(log.isErrorEnabled()) {
						log.error("Siebel Exception: Error fetching Entitlements from Siebel server"+e);
						exceptionDescribe(e);
					}
					throw new ConnectorException("Failed to fetch Entitlements from Siebel"+e.getMessage());
				}
			}
			
			if(log.isDebugEnabled())
				log.debug("Exiting getObjectsMap()");
			
			return groups;
		} else {
			throw new ConnectorException("Unhandled object type: " + objectType);
		}
	}
	
	/**
	 * Queries the account component for the record whose identity attribute equals
	 * nativeIdentifier, with every account schema attribute activated through the header property
	 * set. It then builds the attribute map. The group attribute and any multi-valued attribute
	 * are read by walking their MVG components, and other attributes are copied when they are
	 * neither empty nor MSG_NOMATCHROWID.
	 */
	Map<String, Object> getAccount(String nativeIdentifier, SiebelDataBean dataBean){
		SiebelBusObject busObj = null;
		SiebelBusComp busComp = null;
		SiebelBusComp busCompPos = null;
		SiebelBusComp busCompResp = null;
		SiebelPropertySet oPsDR_Header = null;
		SiebelPropertySet lPS_values = null;
		Map<String, Object> attMap = null;
		
		if(log.isDebugEnabled())
			log.debug("Entering GetAccount()...............");
		
		try{
			Schema objSchema = config.getSchema("account");
			List<Schema.Attribute> mappedAttrs = objSchema.getAttributes();
			String groupAttr = objSchema.getGroupAttribute();
			
			//Fetch the business object for getting the record
			busObj = dataBean.getBusObject(config.getString("bo"));			
			busComp = busObj.getBusComp(config.getString("bc"));
			
			//Creating a new propertyset,to set the headers
			oPsDR_Header = dataBean.newPropertySet();
			
			lPS_values = dataBean.newPropertySet();
			Iterator<Schema.Attribute> mappedAttrsIter =  mappedAttrs.iterator();
			
			if(log.isDebugEnabled())
				log.debug("Setting Property set header with all attributes started...............");
			
			while(mappedAttrsIter.hasNext()){
				Schema.Attribute mappedAttr = mappedAttrsIter.next();
				oPsDR_Header.setProperty(mappedAttr.getName(), "");
			}
			busComp.setViewMode(AllView);
			// The search uses the identity attribute of the current schema, while the activated
			// fields come from config's account schema.
			busComp.setSearchSpec(schema.getIdentityAttribute(), nativeIdentifier);
			busComp.activateMultipleFields(oPsDR_Header);
			
			if(log.isDebugEnabled())
				log.debug("Setting Property set header with all attributes done...............");
		
			//Executing the query to set the result set
			busComp.executeQuery(true);
			if(busComp.firstRecord() == false)
			{
				if(log.isDebugEnabled())
					log.debug("Requested Account not found. Seeting Status to deleted");
				throw new ObjectNotFoundException();
			}
			 else {
				String identityAttr = schema.getIdentityAttribute();
				attMap = new HashMap<String, Object>();
			 
			 
				busComp.getMultipleFieldValues(oPsDR_Header, lPS_values);
				if(log.isDebugEnabled())
					log.debug("Found the account"+lPS_values.getProperty(identityAttr));
				
				attMap.clear();
				mappedAttrsIter = mappedAttrs.iterator() ;
				
				while(mappedAttrsIter.hasNext()){
					Schema.Attribute mappedAttr = mappedAttrsIter.next();
					String idName =  mappedAttr.getName();
					if(idName.equalsIgnoreCase(groupAttr)){
						getMVGBusinessObjectDetails(groupAttr);
					
						List<String> posList = new ArrayList<String>();
						// mvgBusComp and curSrchAttr were set by the resolution just above. With
						// the Position default, the list collects each position's "Id".
						busCompPos = busComp.getMVGBusComp(mvgBusComp);
						
						// The return value of firstRecord is not checked. When there is no row,
						// the next getFieldValue fails with ERR_CODE_NORECORD, and the loop ends
						// with an empty list.
						busCompPos.firstRecord();
						String namePos;
						
						while(true) {
							try {
								namePos = busCompPos.getFieldValue(curSrchAttr).toString().trim();
							}catch(SiebelException getFieldEx){
								if(getFieldEx.getErrorCode() == ERR_CODE_NORECORD) {
									break;
								} else {
									throw getFieldEx;
								}
							}
							posList.add(namePos);
							
							if(!busCompPos.nextRecord())
								break;
						}
						attMap.put(mappedAttr.getName(), posList);
					} else if(isMultiAttribute(idName)) {
						// This resolution overwrites the shared fields, so the next group
						// attribute in the loop resolves again instead of reusing the cached
						// result.
						getMVGBusinessObjectDetails(idName);					
						List<String> respList = new ArrayList<String>();
						busCompResp = busComp.getMVGBusComp(mvgBusComp);
						busCompResp.firstRecord();
						String nameResp;
						while(true) {
							try {
								nameResp = busCompResp.getFieldValue(curSrchAttr).toString().trim();
							}catch(SiebelException getFieldEx){
								if(getFieldEx.getErrorCode() == ERR_CODE_NORECORD) {
									break;
								} else {
									throw getFieldEx;
								}
							}
							respList.add(nameResp);
							
							if(!busCompResp.nextRecord())
								break;
						}
						attMap.put(mappedAttr.getName(), respList);
					} else {
						String idValue = lPS_values.getProperty(idName);
						
						// Example: the value "No Match Row Id" in any case, an empty string or
						// null leaves the attribute out of the map altogether.
						if((idValue != null) && ("".equals(idValue) == false) && (MSG_NOMATCHROWID.equalsIgnoreCase(idValue) == false)) // removing mapping fields which do not have any values
							attMap.put(idName,idValue);
					}
				} //end while
				
				Boolean disabled = true;
			
				// Only the exact, case-sensitive value "Active" gives "*disabled*" false.
				// "Terminated", which disable writes, or any other value gives true.
				if(lPS_values.getProperty(ATTR_STATUS).equals("Active"))
					disabled = false;
				
				attMap.put("*disabled*",disabled);
				
				if(log.isDebugEnabled())
					log.debug("Completed Account get");
			}
		} catch (NullPointerException ni) {
			if(log.isErrorEnabled()){
				log.error("Error for Get"+ni);
				exceptionDescribe(ni);
			}
			throw new ConnectorException("Get failed with message : "+ ni.getMessage());
		} catch (SiebelException si){
			if(log.isErrorEnabled()) {
				log.error("Error for Get"+si);
				exceptionDescribe(si);
			}
			throw new ConnectorException("Get failed with message : "+ si.getMessage());
		} catch(ObjectNotFoundException obj_no){
			throw obj_no;	
		} catch (Exception e) {
			if(log.isErrorEnabled()) {
				log.error("Error for Get"+e);
				exceptionDescribe(e);
			}
			throw new ConnectorException("Get failed with message : "+ e.getMessage());
		}finally
		{
			if(busObj != null)
				busObj.release();
			if(busComp != null)
				busComp.release();
			if(busCompPos != null) 
				busCompPos.release();
			if(busCompResp != null)
				busCompResp.release();
		}
		
		if(log.isDebugEnabled())
			log.debug("Exiting GetAccount()...............");
		return attMap;
		
	}		
	
	
	/**
	 * The group component is the one resolved from the account schema's group attribute. The
	 * record is found by the resolved search key equal to nativeIdentifier, for example "Id" under
	 * the Position default. Each group schema attribute is copied with its trimmed value when that
	 * value is not empty.
	 */
	Map<String, Object> getGroup(String nativeIdentifier, SiebelDataBean dataBean) 
	{
		SiebelBusObject busObj = null;
		SiebelBusComp busComp = null;
		SiebelPropertySet oPsDR_Header = null;
		SiebelPropertySet lPS_values = null;
		Map<String, Object> attMap = null;
		Schema objAccSchema = null;
		String groupAttr = null;
		
		if(log.isDebugEnabled())
			log.debug("Entering GetGroup()...............");
		
		try{
			//The group business object is derived from the group attribute of the account schema
			objAccSchema = config.getSchema("account");
			groupAttr =  objAccSchema.getGroupAttribute();
			Schema objSchema = config.getSchema("group");
			List<Schema.Attribute> mappedAttrs = objSchema.getAttributes();
			
			//Fetch the business object for getting the record
			getMVGBusinessObjectDetails(groupAttr);
			
			busObj = dataBean.getBusObject(curBusObj);
			busComp = busObj.getBusComp(curBusComp);
			
			//Setting the search specification on the search key to the nativeIdentifier being searched
			busComp.setViewMode(AllView);
			// Groups are looked up by the MVG search key, not by the group schema's identity
			// attribute.
			busComp.setSearchSpec(curSrchAttr, nativeIdentifier);
			
			//Creating a new propertyset,to set the headers
			oPsDR_Header = dataBean.newPropertySet();
			lPS_values = dataBean.newPropertySet();
			Iterator<Schema.Attribute> mappedAttrsIter =  mappedAttrs.iterator();
			
			if(log.isDebugEnabled())
				log.debug("Setting Property set header with all attributes started...............");
			
			
			while(mappedAttrsIter.hasNext()){
				Schema.Attribute attEntry = mappedAttrsIter.next();
				String attrName = attEntry.getName();
				oPsDR_Header.setProperty(attrName, "");
			}
			busComp.activateMultipleFields(oPsDR_Header);
			
			if(log.isDebugEnabled())
				log.debug("Setting Property set header with all attributes done...............");
		
			//Executing the query to set the result set
			busComp.executeQuery(true);
			if(busComp.firstRecord() == false) {
				if(log.isDebugEnabled())
					log.debug("Requested Account Group not found.");
				throw new ObjectNotFoundException();
			}
			else {
				String identityAttr = objSchema.getIdentityAttribute();
			
				attMap = new HashMap<String, Object>();
				
				busComp.getMultipleFieldValues(oPsDR_Header, lPS_values);
				
				if(log.isDebugEnabled())
					log.debug("Found the account group"+lPS_values.getProperty(identityAttr));
				attMap.clear();
				mappedAttrsIter =  mappedAttrs.iterator();
				
				while(mappedAttrsIter.hasNext()) {
					Schema.Attribute attEntry = mappedAttrsIter.next();
					String attrName = attEntry.getName();
					String value = lPS_values.getProperty(attrName).toString().trim();
					if((value != null) && !"".equals(value))
						attMap.put(attrName, value);
				}
				if(log.isDebugEnabled())
					log.debug("Completed AccountGroup get");
			}
		} catch (NullPointerException ni) {
			if(log.isErrorEnabled()){
				log.error("Error for Get AccountGroup"+ni);
				exceptionDescribe(ni);
			}
			throw new ConnectorException("Get AccountGroup failed with message : "+ ni.getMessage());
		} catch (SiebelException si){
			if(log.isErrorEnabled()) {
				log.error("Error for Get AccountGroup"+si);
				exceptionDescribe(si);
			}
			throw new ConnectorException("Get AccountGroup failed with message : "+ si.getMessage());
		} catch(ObjectNotFoundException obj_no){
			throw obj_no;	
		} catch (Exception e) {
			if(log.isErrorEnabled()) {
				log.error("Error for Get AccountGroup"+e);
				exceptionDescribe(e);
			}
			throw new ConnectorException("Get AccountGroup failed with message : "+ e.getMessage());
		} finally {
			if(busObj != null)
				busObj.release();
			if(busComp != null)
				busComp.release();
		}
		
		if(log.isDebugEnabled())
			log.debug("Exiting GetGroup()...............");
		return attMap;
	}
	
	/**
	 * Logs in, reads the object for the current type and logs off. A null result becomes
	 * ObjectNotFoundException, which happens for a group with a null or empty identifier and for
	 * an unknown type. If login returns false, this returns null without logging off.
	 */
	@Override
	public Map<String, Object> read(String nativeIdentifier) throws ConnectorException,
	      IllegalArgumentException {
		
		Map<String, Object> obj = null;
		if(log.isDebugEnabled())
			log.debug("Entering read()...............");
		SiebelDataBean dataBean = new SiebelDataBean();
		Boolean flag = false;
	
		  try {
			  
			  /* 1. SIEBEL LOGIN */
			  flag = siebelLogin(dataBean);
			  
			  if(! flag)
				  return(obj);
			  
			  /* 2. Prepare to read user/user-group ,ie; creating the business object based on 
			   * the user type. and use the associated business component for reading
			   */
			  if("account".equals(objectType)) {
				  if(log.isDebugEnabled())
					  log.debug("Callling refresh for Account - "+nativeIdentifier);
				  obj = getAccount(nativeIdentifier, dataBean);
			  } else if("group".equals(objectType) && (nativeIdentifier != null) && (nativeIdentifier.length() != 0)) {
				  if(log.isDebugEnabled())
					  log.debug("Callling refresh for Account Group - "+nativeIdentifier);
				  obj = getGroup(nativeIdentifier, dataBean);
			  }
			  
			  // The flag is cleared before logoff, so a failing logoff reaches the catch below
			  // without a second logoff attempt. logoffAfterNotFound also skips its logoff after
			  // the session has already ended.
			  flag = false;
			  
			  dataBean.logoff();
			  
			  if(obj == null)
				  throw new ObjectNotFoundException();
			  
		  } catch (SiebelException si) {
			  if(log.isDebugEnabled())
				  log.error("Error for Get"+si);
			  
			  if(flag) {
				  try {
					  dataBean.logoff();
				  }catch(SiebelException logoffEx){
					  if(log.isDebugEnabled())
						log.debug("Exception invoking log off: " + logoffEx.getErrorMessage());
					  logoffEx.printStackTrace();
					  throw new ConnectorException("SiebelError:"+logoffEx.getMessage());
				  }
			  }
			  
			  throw new ConnectorException("Get failed with message : "+ si.getMessage());
		  } catch(ObjectNotFoundException objn){
			  logoffAfterNotFound(dataBean, flag);
		  	  throw objn;	
		  } catch (Exception e) {
		  	if(log.isDebugEnabled()){
		  		log.error("Error for Get"+e);
		  		exceptionDescribe(e);
		  	}
		  		throw new ConnectorException("Get failed with message : "+ e.getMessage());
		  }
		  	
		  if(log.isDebugEnabled())
			  log.debug("Exiting read()...............");
	 
	return obj;	  
}
	  
	  /**
	   * Looks up one identifier in the current page map. It returns the live map entry when
	   * forUpdate is true and a shallow copy otherwise, and a null identifier is rejected.
	   * getObjectsMap clears the buffer and fetches the next record while records remain, so the
	   * lookup sees only that newly fetched record.
	   */
	  private Map<String, Object> read(String nativeIdentitifier,
	   boolean forUpdate) throws ConnectorException, IllegalArgumentException {
	    if (null == nativeIdentitifier) {
	      throw new IllegalArgumentException("nativeIdentitifier is required");
	    }
	    Map<String, Object> obj;
	
	    obj = getObjectsMap().get(nativeIdentitifier);
	    return (forUpdate) ? obj : copy(obj);
	  }
	
	  /**
	   * A shallow copy: the nested lists of multi-valued attributes are shared with the original
	   * map.
	   */
	  private Map<String, Object> copy(Map<String, Object> obj) {
	    return ((null != obj) ? new HashMap<String, Object>(obj) : null);
	  }
	  
	  /**
	   * Resets the page counters and copies the first page into an ArrayList, so that the removals
	   * made by next touch only the copy. It then wraps the shared iterator in a PagingIterator.
	   */
	  @Override
	  public Iterator<Map<String, Object>> iterate(Filter filter) throws ConnectorException 
	  {
		  m_nUserPage = 1;
		  m_nGroupPage = 1;
		  
		  it = new ArrayList<Map<String, Object>>(getObjectsMap().values()).iterator();	
		  
	      return new PagingIterator(it); //returns paged iterator
	  }
	  
	  
	  
	/**
	 * Removes each given value from a multi-value field of the current account record. For each
	 * value it queries the MVG component on the search key and deletes the first match. The value
	 * may be an ArrayList or a single String, and any other type removes nothing.
	 */
	public void removeMultivalAttrfromAccount(SiebelBusComp busComp, Item item, String nativeIdentifier)
	throws SiebelException, Exception 
	{
		String name = item.getName();
		Object value = item.getValue();
		
		if(log.isDebugEnabled())
			log.debug("Removing "+name+" from User Account...............");
		
		SiebelBusComp busCompRemAtt = null;
		
		try {
			getMVGBusinessObjectDetails(name);
			// The MVG component is looked up by the resolved field name in curMvgAttrib.
			// addMultivalAttrToAccount uses mvgBusComp instead.
			busCompRemAtt = busComp.getMVGBusComp(curMvgAttrib);
			
			
			ArrayList<String>  mulValList = new ArrayList<String>();
			if((value != null) && (value instanceof ArrayList)) {
				mulValList.addAll((ArrayList) value);
			} else if((value != null) && (value instanceof String))
			{
				mulValList.add(value.toString());
				
			}
			
			Iterator<String> mulValIter = mulValList.iterator();
			while(mulValIter.hasNext()) {
				// Clearing the previous search spec before each value keeps the queries from
				// adding up. Example: removing ["A","B"] runs two separate queries.
				busCompRemAtt.clearToQuery();
				busCompRemAtt.setViewMode(AllView);
				busCompRemAtt.setSearchSpec(curSrchAttr, mulValIter.next());
				busCompRemAtt.executeQuery2(true,false);
				
				if((busCompRemAtt.firstRecord()) == true) {
					
					if(log.isDebugEnabled())
						log.debug("Found "+name);
					
					try {
					busCompRemAtt.deleteRecord();
					} catch(SiebelException delEx) {
						// Deleting a primary entry fails with this code. The value is logged and
						// skipped, and the remaining values are still processed.
						if(delEx.getErrorCode() == ERR_CODE_DELPRIMPOS) {
							if(log.isErrorEnabled()) {
								log.error("Can not remove Primary "+name+" "+value.toString()+" from User account "+nativeIdentifier); 
								log.error("Continuing removing other entities.....");
							}
							continue;
						} else {
							throw delEx;
						}
					}
					
					if(log.isDebugEnabled())
						log.debug("Removed "+name+" from User Account");
				}
				else{
					if(log.isDebugEnabled())
						log.debug("No "+name+" found");
				}
			}
			
		} catch(SiebelException remEx){
			if(log.isErrorEnabled()) {
				log.error("Error while removing "+name +"from User Account"+ nativeIdentifier);
				exceptionDescribe(remEx);
			}
		throw remEx;
		}catch (Exception e) {
			if(log.isErrorEnabled()) {
				log.error("Error while removing "+name +"from User Account"+ nativeIdentifier);
				exceptionDescribe(e);
			}
		throw e;
		}finally{
			if(busCompRemAtt != null){
			busCompRemAtt.release();
			}
		}		
	}
	
	
	/**
	 * Associates each given value with the current parent record through the MVG component's
	 * associate component. For each trimmed value, it queries that component on the search key and
	 * associates the first match. For example, Responsibility ["Admin"," Sales "] runs the queries
	 * Name="Admin" and Name="Sales". A value with no match stops everything with a
	 * ConnectorException that names the value.
	 */
	public void addMultivalAttrToAccount(SiebelBusComp busComp, Item item) throws SiebelException, Exception {
		
		if(log.isDebugEnabled())
			log.debug("Entering addMultivalAttrToAccount()...............");
		SiebelBusComp busCompMulti = null;
		SiebelBusComp busCompAddMulti = null;
		String name = item.getName();
		Object value = item.getValue();
		ArrayList<String> mulvalList = new ArrayList<String>();
		
		// The resolution runs outside the try, so its ConnectorException reaches the caller
		// directly.
		getMVGBusinessObjectDetails(name);
		
		try{
			busCompMulti = busComp.getMVGBusComp(mvgBusComp); 
			busCompAddMulti = busCompMulti.getAssocBusComp();
			
			if((value != null) && (value instanceof ArrayList)) {
				mulvalList.addAll((ArrayList) value);
			} else if((value != null) && (value instanceof String))
			{
				mulvalList.add(value.toString());
				
			}
			
			Iterator<String> mulValIter = mulvalList.iterator();
			while(mulValIter.hasNext()) {
				String respToAdd = mulValIter.next().toString().trim();
				busCompAddMulti.clearToQuery();
				busCompAddMulti.setViewMode(AllView);
				busCompAddMulti.setSearchSpec(curSrchAttr, respToAdd);
				busCompAddMulti.executeQuery(true);
				
				if((busCompAddMulti.firstRecord()) == true) {
					try {
					busCompAddMulti.associate(true);
					}catch(SiebelException assoEx) {
						// An entry that is already associated is logged and skipped, and the
						// remaining values are still added.
						if(assoEx.getErrorCode() == ERR_CODE_DUPLICATE) {
							if(log.isErrorEnabled()) {
								log.error("Siebel Exception:",assoEx);
								exceptionDescribe(assoEx);
								log.error("Continuing to add other entities");
							}
						}
						else if(assoEx.getErrorCode() == ERR_CODE_NORECORD) {
							if(log.isErrorEnabled()) {
								log.error("Please verify if you have provided valid value in one of the List fileds");
								log.error("Siebel Exception:",assoEx);
							}
							exceptionDescribe(assoEx);
							throw new ConnectorException("Siebel Exception: Please verify if you have provided valid value in one of the List fileds"+assoEx);
						}
						else {
							exceptionDescribe(assoEx);
							throw assoEx;
						}
					}
				}
				else{
					// When the associate query finds nothing, the value is reported as invalid.
					throw new ConnectorException("Siebel Exception: Please verify if you have provided valid value in one of the List fileds: "+respToAdd);
				}
			}
		} catch(SiebelException respEx) {
			throw respEx;
		}catch (Exception Ex) {
			throw Ex;
		}finally {
			// The associate component is released before the MVG component it was taken from.
			if(busCompAddMulti != null) {
				busCompAddMulti.release();
			}
			if(busCompMulti != null) {
				busCompMulti.release();
			}
		}
		
		if(log.isDebugEnabled())
			log.debug("Exiting addMultivalAttrToAccount()...............");
	}
	

	/**
	 * Reads the account's primary group id and releases the components. It then checks whether any
	 * Remove item for the group attribute carries that id, compared exactly. Example: primary "P1"
	 * and Remove Position ["P1","P2"] mark the result failed, add "Aborting task operation" and
	 * return true, and update then applies none of the items.
	 */
	public Boolean isPrimaryGroupInRemove(SiebelDataBean dataBean, String nativeIdentifier,
					List<Item> items, Result result) throws SiebelException, Exception {
		/**
		 *  checks if the primary group of the account is passed in a remove operation.
		 *  If so, the result is marked as failed and true is returned.
		 */
		Boolean flag = false;
		SiebelBusObject busObjPG = null;
		SiebelBusComp busCompPG = null;
		try {
			busObjPG = dataBean.getBusObject(config.getString("bo"));
			busCompPG = busObjPG.getBusComp(config.getString("bc"));
			String idAttr = schema.getIdentityAttribute();
			String groupAttr = schema.getGroupAttribute();
			String primgrp = null;
			
			busCompPG.activateField(ATTR_PRIMGROUP);
			busCompPG.activateField(idAttr);
			
			busCompPG.setViewMode(AllView);
			busCompPG.setSearchSpec(idAttr, nativeIdentifier);
			busCompPG.executeQuery(true);
			
			if(busCompPG.firstRecord()) {
				primgrp  = busCompPG.getFieldValue(ATTR_PRIMGROUP);
				// A value equal to MSG_NOMATCHROWID in any case means no primary group, and the
				// item check is skipped.
				if(primgrp.equalsIgnoreCase(MSG_NOMATCHROWID))
					primgrp = null;
			}
			
			if(busCompPG!= null)
				busCompPG.release();
			if(busObjPG != null)
				busObjPG.release();
			
			//If the primary group is passed in the remove list, no updates are done for the account
			
			if(primgrp != null) {
				for(Item pitem : items) {
					// The operation is matched by its name "Remove", ignoring case. The group
					// attribute name, taken from the current schema, must match exactly.
					if(pitem.getOperation().toString().equalsIgnoreCase("Remove")) {
						if(pitem.getName().equals(groupAttr)) {
							
							Object value = pitem.getValue();
							ArrayList<String>  mulValList = new ArrayList<String>();
							if((value != null) && (value instanceof ArrayList)) {
								mulValList.addAll((ArrayList) value);
							} else if((value != null) && (value instanceof String))
							{
								mulValList.add(value.toString());						
							}
							// The primary field holds an id, so only values given as the same id
							// match. That fits the Position default, whose search key is "Id".
							if(mulValList.contains(primgrp)){
								result.fail("Can not remove primary "+groupAttr+" "+primgrp+" from User Account "+ nativeIdentifier);
								result.add("Aborting task operation");
								flag = true;
								break;
							}
						}
					}
				}
			}
		} catch (SiebelException siebEx) {
			exceptionDescribe(siebEx);
			throw siebEx;
		}catch (Exception Ex){
			exceptionDescribe(Ex);
			throw Ex;
		}finally {
			if(busCompPG!= null)
				busCompPG.release();
			if(busObjPG != null)
				busObjPG.release();
		}
		return flag;
	}



	/**
	 * For accounts, the primary group check runs first. Then each item gets its own query by
	 * identity, its operation, a writeRecord and a release. For groups, the first non-null Set
	 * item triggers one write of the whole item list through a property set. Either type raises
	 * ObjectNotFoundException when the record is missing, and the session is logged off on success
	 * and on the not-found and generic error paths.
	 */
	@Override
	public Result update(String nativeIdentifier, List<Item> items)
			throws ConnectorException, ObjectNotFoundException {
		if(log.isDebugEnabled())
			log.debug("Entering Update() for : "+ nativeIdentifier);
		SiebelDataBean dataBean = new SiebelDataBean();
		SiebelBusObject busObj = null;
		SiebelBusComp busComp = null;
		SiebelPropertySet properties = null;
		Result result = new Result(Result.Status.Committed);
		
		Boolean flag = false;
		
		try {
			flag = siebelLogin(dataBean);
			
			if(flag) {
				if("account".equals(objectType)) {
					
					try {
						// When the check returns true, the session is logged off and the failed
						// result is returned before any item is applied. Clearing the flag first
						// keeps the catches from logging off again.
						if(isPrimaryGroupInRemove(dataBean, nativeIdentifier, items, result)) {
							flag = false;
							dataBean.logoff();
							return result;
						}
						
						if(items != null) {
							for(Item item: items){
								String name = item.getName();
								Object value = item.getValue();
								String identityAttr = schema.getIdentityAttribute();
								
								// The business object and component are opened afresh for each
								// item and released after that item's write. A failure part-way
								// through leaves the earlier items already written.
								busObj = dataBean.getBusObject(config.getString("bo"));				
								busComp = busObj.getBusComp(config.getString("bc"));
								// The field is activated before executeQuery so that the query
								// brings it back and setFieldValue can change it.
								busComp.activateField(name);
								
								busComp.setViewMode(AllView);
								busComp.setSearchSpec(identityAttr, nativeIdentifier);
								busComp.executeQuery(true);
								
								Item.Operation op = item.getOperation();
								if((busComp.firstRecord()) == true) {
									
									switch(op) {
									// For a single-valued field, Add works like Set: it writes the
									// trimmed value, or an empty string when the value is null or
									// blank.
									case Add:
											if(isMultiAttribute(name)) {
												addMultivalAttrToAccount(busComp, item);
											} else {
												if((value != null) && (! (value.toString().equalsIgnoreCase(ATTR_BLANK)))) {
													busComp.activateField(name);
													if(log.isDebugEnabled())
														log.debug("Updating value for Field "+name+" as "+ value.toString().trim());
													busComp.setFieldValue(name, value.toString().trim());
												} else {
													busComp.activateField(name);
													if(log.isDebugEnabled())
														log.debug("Updating value for Field "+name+" as blank ");
													busComp.setFieldValue(name, ATTR_BLANK);
												}
											}
											break;
									case Remove:
											//Remove is applied to multi value attributes only
											if(isMultiAttribute(name)) {
												removeMultivalAttrfromAccount(busComp, item, nativeIdentifier);
											}
											break;
									case Set:
											if(value != null && (! (value.toString().equalsIgnoreCase(ATTR_BLANK)))) {
												busComp.activateField(name);
												if(log.isDebugEnabled())
													log.debug("Updating value for Field "+name+" as "+ value.toString().trim());
												
												busComp.setFieldValue(name, value.toString().trim());
											} else {
												busComp.activateField(name);
												if(log.isDebugEnabled())
													log.debug("Updating value for Field "+name+" as blank");
												busComp.setFieldValue(name, ATTR_BLANK);
											}
											break;
									default:
											// This IllegalArgumentException reaches the outer
											// generic catch and leaves as a ConnectorException
											// starting "Error:".
											throw new IllegalArgumentException("Unknown operation: " + op);
									}
									
									busComp.writeRecord();
									
									if(busComp !=null) 
										busComp.release();
									if(busObj != null)
										busObj.release();
								} else {
									if(log.isDebugEnabled())
										log.debug("User Account record Not found for search attribute "+ identityAttr +" with value "+nativeIdentifier);
									throw new ObjectNotFoundException();
									
								}
							}
							if(log.isDebugEnabled())
								log.debug("Update operation for User Account "+nativeIdentifier+" completed");
						}
					}catch(SiebelException busEx){
						
						if(busComp !=null) 
							busComp.release();
						if(busObj != null)
							busObj.release();
							
						throw busEx;
					}catch(Exception Ex) {
						if(busComp !=null) 
							busComp.release();
						if(busObj != null)
							busObj.release();
							
						throw Ex;
					}
				}
				else if("group".equals(objectType)){
					
					Schema objSchema = config.getSchema("account");
					try{
						getMVGBusinessObjectDetails(objSchema.getGroupAttribute());
						busObj = dataBean.getBusObject(curBusObj);
						busComp = busObj.getBusComp(curBusComp);
						
						if(items != null) {
							
							for(Item item: items){
								
								item.getName();
								Object value = item.getValue();
								
								// Items with a null value never trigger a write. They are still
								// written as blanks when another Set item writes the whole list
								// below.
								if(value == null) {
									continue;
								}
								
								Item.Operation op = item.getOperation();
								switch(op) {
								
									// Add and Remove items are skipped for groups.
									case Add:
									case Remove:
										//Only Set is applied for groups
										continue;
									case Set:
										String identityAttr = schema.getIdentityAttribute();
										properties = dataBean.newPropertySet();
										busComp.setViewMode(AllView);
										// The group record is searched by the current schema's
										// identity attribute. getGroup searches by the MVG search
										// key instead.
										busComp.setSearchSpec(identityAttr, nativeIdentifier); 
										busComp.executeQuery(true); 
										if((busComp.firstRecord()) == true) {
											
											if(log.isDebugEnabled())
												log.debug("Found Group: "+properties.getProperty(nativeIdentifier));
											// Every item in the request is written on this record,
											// not just the current one. A null or empty value is
											// written as an empty string.
											for(Item attrInput: items) {
												if((attrInput.getValue() != null) && (attrInput.getValue().toString().length() != 0)){
													
													if(log.isDebugEnabled())
														log.debug("Updating value for Field "+attrInput.getName()+" as "+ attrInput.getValue().toString().trim());
													properties.setProperty(attrInput.getName(), attrInput.getValue().toString().trim());
												} else{
													if(log.isDebugEnabled())
														log.debug("Updating value for Field "+attrInput.getName()+" as Blank");
													properties.setProperty(attrInput.getName(), ATTR_BLANK);
												}
											}
											busComp.activateMultipleFields(properties);
											busComp.setMultipleFieldValues(properties);
											busComp.writeRecord();
											
											if(log.isDebugEnabled())
												log.debug("User Account Group update complete.");
											continue;
										}
										if(log.isDebugEnabled())
											log.debug("User Account Group record Not found for search attribute "+ identityAttr + " with value "+nativeIdentifier);
										throw new ObjectNotFoundException();
									
									default:
										throw new IllegalArgumentException("Unknown operation: " + op);
									
								}
							}
						}
					}catch(SiebelException busEx){
						throw busEx;
					}catch(ObjectNotFoundException obj_no){
						throw obj_no;	
					} catch(Exception Ex) {
						throw Ex;
					}finally{
						
						if(busComp !=null)
							busComp.release();
						if(busObj != null)
							busObj.release();
					}
				}
				// The flag is cleared before logoff so that a failed logoff does not trigger a
				// second logoff in the catch.
				flag = false;
				dataBean.logoff();
			}
			else {
				// If login returned false, nothing is changed and the Committed result is still
				// returned.
				log.debug("Error connecting to Siebel server");
			}
			
		} catch(SiebelException updateEx) {
			if(log.isErrorEnabled()) {
				log.error("Siebel Exception:"+updateEx);
				exceptionDescribe(updateEx);
			}
			if(flag) {
				try {
					dataBean.logoff();
				} catch(SiebelException logoffEx){
					if(log.isDebugEnabled())
						log.debug("Exception invoking log off: " + logoffEx.getErrorMessage());
					logoffEx.printStackTrace();
					throw new ConnectorException("Siebel Error:"+logoffEx.getMessage());
				}
				
			}
			throw new ConnectorException("Siebel Error:"+updateEx.getMessage());
		} catch(ObjectNotFoundException objN) {
			// The not-found path and the generic path both log off through logoffAfterNotFound
			// when the session is still marked open.
			logoffAfterNotFound(dataBean, flag);
			throw objN;
		} catch(Exception updateEx) {
			if(log.isErrorEnabled()) {
				log.error("Error:"+updateEx);
				exceptionDescribe(updateEx);
			}
			logoffAfterNotFound(dataBean, flag);
			throw new ConnectorException("Error:"+updateEx.getMessage());
		}
		if(log.isDebugEnabled())
			log.debug("Exiting Update()...............");
	
		return result;
	}
	
	
	/**
	 * Finds the first record whose identity attribute equals nativeIdentifier and deletes it. For
	 * groups, the search runs in the component resolved from the account schema's group attribute,
	 * still using the current schema's identity attribute. A missing record raises
	 * ObjectNotFoundException after logoff.
	 */
	@Override
	public Result delete(String nativeIdentifier, Map<String, Object> options) 
						throws ConnectorException, ObjectNotFoundException {
		
		if(log.isDebugEnabled())
			log.debug("Entering delete() for account :" + nativeIdentifier);
		
		SiebelDataBean dataBean = new SiebelDataBean();
		SiebelBusObject busObj = null;
		SiebelBusComp busComp = null;
		Result result = new Result(Result.Status.Committed);
		Boolean flag = false;
		
		/* 1. SIEBEL LOGIN */
		try {
			flag = siebelLogin(dataBean);
			if(flag) { 
				if("account".equals(objectType)) 
				{
					if(log.isDebugEnabled())
						log.debug("Delete User Account requested for " + nativeIdentifier);
					
				    /* 2. Fetch the BO and BC for delete operation */
					busObj = dataBean.getBusObject(config.getString("bo"));
					busComp = busObj.getBusComp(config.getString("bc"));
				
					/* 3. Set the field values for the record which has to be deleted */
								
					try{
						String identityAttr = schema.getIdentityAttribute();
						busComp.setViewMode(AllView);
						busComp.setSearchSpec(identityAttr, nativeIdentifier);
						
						busComp.executeQuery(true);
						
						if((busComp.firstRecord()) == true) {
						
							if(log.isDebugEnabled())
								log.debug("User Account record found for search attribute "+ identityAttr+ " with value "+nativeIdentifier);
							busComp.deleteRecord();
							if(log.isDebugEnabled())
								log.debug("User Account record delete successfully");
						} else {
							if(log.isDebugEnabled())
								log.debug("User Account record Not found for search attribute "+ identityAttr+ " with value "+nativeIdentifier);
							throw new ObjectNotFoundException();
						}
					} catch (SiebelException busEx){
						if(log.isErrorEnabled()){
							log.error("Error while deleting User Account entity", busEx);
							exceptionDescribe(busEx);
						}
						throw busEx;
					
					} catch (ObjectNotFoundException objN) {
						throw objN;
					} catch (Exception Ex) {
						throw Ex;
					} finally {
						if(busComp != null)
							busComp.release();
						if(busObj != null)
							busObj.release();
					} 
					
				}
				else if("group".equals(objectType)){
					
					if(log.isDebugEnabled())
						log.debug("Delete User Account Group requested for " + nativeIdentifier);
					
					Schema objSchema = config.getSchema("account");
					// This resolution runs outside the inner try. A ConnectorException from it
					// reaches the outer generic catch as an "Error:" message.
					getMVGBusinessObjectDetails(objSchema.getGroupAttribute());
					
					/* 2. Fetch the Business Object for Delete operations*/
					busObj = dataBean.getBusObject(curBusObj);
					busComp = busObj.getBusComp(curBusComp);
				
					/* 3. Set the field values for the record which has to be deleted */
					try{
						String identityAttr = schema.getIdentityAttribute();
												
						busComp.setViewMode(AllView);
						busComp.setSearchSpec(identityAttr, nativeIdentifier);
						
						busComp.executeQuery(true);
						
						
						if((busComp.firstRecord()) == true) {
						
							if(log.isDebugEnabled())
								log.debug("User Account Group record found for search attribute "+ identityAttr+ " with value "+nativeIdentifier);
							busComp.deleteRecord();
							if(log.isDebugEnabled())
								log.debug("User Account Group record deleted successfully");
						} else {
							if(log.isDebugEnabled())
								log.debug("User Account Group record Not found for search attribute "+ identityAttr+ " with value "+nativeIdentifier);
							throw new ObjectNotFoundException();
						}
					} catch (SiebelException busEx){
						if(log.isErrorEnabled()) {
							log.error("Error while deleting User Account Group entity", busEx);
							exceptionDescribe(busEx);
						}
						throw busEx;
					
					} catch (ObjectNotFoundException obj_no){
						throw obj_no;	
					} catch (Exception Ex) {
						throw Ex;
					} finally {
						if(busComp != null)
							busComp.release();
						if(busObj != null)
							busObj.release();
					} 
				}
				flag = false;
				dataBean.logoff();
			}
		
		} catch(SiebelException deleteEx){
			
			if(log.isErrorEnabled()) 
				log.error("Error while Deleting an entity in Siebel Server", deleteEx);
			
			if(flag) {
				try {
					dataBean.logoff();
				}catch(SiebelException logoffEx){
					if(log.isDebugEnabled())
						log.debug("Exception invoking log off: " + logoffEx.getErrorMessage());
					logoffEx.printStackTrace();
					throw new ConnectorException("Siebel Error:"+logoffEx.getMessage());
				}
			}
			// The wrapper carries the whole toString of the Siebel error, not just its message.
			throw new ConnectorException(deleteEx.toString());
		} catch(ObjectNotFoundException objN){
			logoffAfterNotFound(dataBean, flag);
			throw objN;
		} catch(Exception genEx){
			if(log.isErrorEnabled()){
				log.error("Error while Enabling User Account entity on Siebel server", genEx);
				exceptionDescribe(genEx);
			}
			throw new ConnectorException("Error:" + genEx.getMessage());
		}
		
		if(log.isDebugEnabled())
			log.debug("Exiting delete()...............");
		return result;
	}

	/* OPERATION ON AN USER ACCOUNT */

	@Override
	public Result enable(String nativeIdentifier, Map<String, Object> options) 
							throws ConnectorException, ObjectNotFoundException {
		
		if(log.isDebugEnabled())
			log.debug("Entering enable()for account..............." + nativeIdentifier);
		Result result = new Result(Result.Status.Committed);
		
		SiebelDataBean dataBean = new SiebelDataBean();
		SiebelBusObject busObj = null;
		SiebelBusComp busComp = null;
		Boolean flag = false;
		
		/* Logic :
			1. Fetch the Business Object and Business Component for User Account entity
			2. Query the record for the account
			3. Set the Employment Status to Active
			4. Logoff 
		*/
		
		/* 1. SIEBEL LOGIN */
		try{
			flag = siebelLogin(dataBean);
			if(flag) {
				
				try{	
					
					/* Fetch the Business object and Business component */
					busObj = dataBean.getBusObject(config.getString("bo"));
					busComp = busObj.getBusComp(config.getString("bc"));
					
					String identityAttr = schema.getIdentityAttribute();
					busComp.setViewMode(AllView);
					busComp.setSearchSpec(identityAttr, nativeIdentifier);
					
					busComp.executeQuery(true);
					
					boolean bRecFound = busComp.firstRecord();
					
					if(!bRecFound) {
						if(log.isDebugEnabled())
							log.debug("User Account record Not found for search attribute "+ identityAttr+ " with value "+nativeIdentifier);
						throw new ObjectNotFoundException();
					}
					
					if(log.isDebugEnabled())
						log.debug("Record found for search attribute "+ identityAttr+ " with value "+nativeIdentifier);
					busComp.activateField(ATTR_STATUS);
					//Enable
					busComp.setFieldValue(ATTR_STATUS, "Active");
					busComp.writeRecord();
					if(log.isDebugEnabled())
						log.debug("Write record successful for enabling User Account entity " +nativeIdentifier);
				} catch(SiebelException busEx){
					if(log.isErrorEnabled())
						log.error("Error while disabling User Account "+nativeIdentifier);
					
					throw busEx;
				} catch(ObjectNotFoundException objN){
					throw objN;
				} catch(Exception Ex) {
					throw Ex;
				} finally {
					if(busComp != null)
						busComp.release();
					if(busObj != null)
						busObj.release();
				}
			
				// The flag is cleared before logoff so the SiebelException catch does not attempt
				// a second logoff.
				flag = false;
				dataBean.logoff();
			}
		} catch(SiebelException enableEx){
			
			if(log.isErrorEnabled()){
				log.error("Error while Enabling User entity",enableEx);
				exceptionDescribe(enableEx);
			}
			
			if(flag) {
				try {
					dataBean.logoff();
				}catch(SiebelException logoffEx){
					if(log.isDebugEnabled())
						log.debug("Exception invoking log off: " + logoffEx.getErrorMessage());
					logoffEx.printStackTrace();
					throw new ConnectorException("Siebel Error:"+logoffEx.getMessage());
				}
			}
			
			throw new ConnectorException("Error while Enabling User entity "+enableEx.toString());
		} catch(ObjectNotFoundException objN){
			logoffAfterNotFound(dataBean, flag);
			throw objN;
		} catch(Exception genEx){
			if(log.isErrorEnabled()){
				log.error("Error while Enabling User Account entity on Siebel server", genEx);
				exceptionDescribe(genEx);
			}
			throw new ConnectorException("Error:" + genEx.getMessage());
			
		}
		
		if(log.isDebugEnabled()){
			log.debug("Exiting enable()...............");
		}
		return result;
	}


	/**
	 * Sets Employment Status to "Terminated" on the first matching account. Any value other than
	 * "Active" reads back as "*disabled*" true. Like enable, it does not check objectType.
	 */
	@Override
	public Result disable(String nativeIdentifier, Map<String, Object> options) 
							throws ConnectorException,ObjectNotFoundException {
		
		if(log.isDebugEnabled())
			log.debug("Entering disable() for account : "+ nativeIdentifier);
		
		SiebelDataBean dataBean = new SiebelDataBean();
		SiebelBusObject busObj = null;
		SiebelBusComp busComp = null;
		Result result = new Result(Result.Status.Committed);
		Boolean flag = false;
		
		try {
			flag = siebelLogin(dataBean);
			
			if(flag) {
				busObj = dataBean.getBusObject(config.getString("bo"));
				busComp = busObj.getBusComp(config.getString("bc"));
				
				try {
					String identityAttr = schema.getIdentityAttribute();
					busComp.setViewMode(AllView);
					busComp.setSearchSpec(identityAttr, nativeIdentifier);
					
					busComp.executeQuery(true);
					
					boolean bRecFound = busComp.firstRecord();
					
					if(bRecFound == false) {
						if(log.isDebugEnabled())
							log.debug("User Account record Not found for search attribute "+ identityAttr+ " with value "+nativeIdentifier);
						throw new ObjectNotFoundException();
					}
				
					if(log.isDebugEnabled())
						log.debug("Record found for search attribute "+ identityAttr+ " with value "+nativeIdentifier);
					busComp.activateField(ATTR_STATUS);
					//Disable
					busComp.setFieldValue(ATTR_STATUS, "Terminated");
					busComp.writeRecord();
					if(log.isDebugEnabled())
						log.debug("Write record successful for disabling User Account entity " +nativeIdentifier);
				} catch(SiebelException busEx) {
					if(log.isErrorEnabled())
						log.error("Error while disabling User Account "+nativeIdentifier);
					
					throw busEx;
				} catch(ObjectNotFoundException objN){
					throw objN;
				}catch(Exception Ex){
					throw Ex;
				} finally {
					if(busComp != null)
						busComp.release();
					if(busObj != null)
						busObj.release();
				}
				flag = false;
				dataBean.logoff();
			}
		} catch (SiebelException disableEx){
			
			log.debug("Exception occured is ", disableEx);
			if(log.isErrorEnabled()){
				log.error("Error while Disabling User entity",disableEx);
				exceptionDescribe(disableEx);
			}
			
			if(flag) {
				try {
					dataBean.logoff();
				}catch(SiebelException logoffEx){
					if(log.isDebugEnabled())
						log.debug("Exception invoking log off: " + logoffEx.getErrorMessage());
					logoffEx.printStackTrace();
					throw new ConnectorException("Siebel Error:"+logoffEx.getMessage());
				}
			}

			throw new ConnectorException("Error while Disabling User entity "+disableEx.toString());
		} catch (ObjectNotFoundException objN){
			logoffAfterNotFound(dataBean, flag);
			throw objN;
		} catch(Exception genEx){
			if(log.isErrorEnabled()){
				log.error("Error while Disabling User Account entity on Siebel server", genEx);
				exceptionDescribe(genEx);
			}
			throw new ConnectorException("Error:"+genEx.getMessage());
		}
		
		if(log.isDebugEnabled())
			log.debug("Exiting disable()...............");
		return result;
	}

	/**
	 * Returns a Committed result without contacting the server.
	 */
	@Override
	public Result unlock(String nativeIdentifier, Map<String, Object> options)
			throws ConnectorException, ObjectNotFoundException {
		
		return new Result(Result.Status.Committed);
	}

	/** 
	 * Set the password for the given account
	*/
	
	@Override
	public Result setPassword(String nativeIdentifier, String newPassword,
				String currentPassword, Date expiration,
				Map<String, Object> options) throws ConnectorException,
				ObjectNotFoundException {
		
		Result result = null;
		
		if(log.isDebugEnabled())
			log.debug("Entering setPassword() for account..............." + nativeIdentifier);
		SiebelDataBean dataBean = new SiebelDataBean();
		SiebelBusObject busObj = null;
		SiebelBusComp busComp = null;
		Boolean flag = false;
		/* 1. SIEBEL LOGIN */
		
		try{
			result = new Result(Result.Status.Committed);
			flag = siebelLogin(dataBean);
			if(flag) {
			try{
			
				busObj = dataBean.getBusObject(config.getString("bo"));
				busComp = busObj.getBusComp(config.getString("bc"));
				String identityAttr = schema.getIdentityAttribute();
				busComp.setViewMode(AllView);
				busComp.setSearchSpec(identityAttr, nativeIdentifier);
				
				busComp.executeQuery(true);
				if(busComp.firstRecord() == false)
				{
					if(log.isErrorEnabled())
					log.error("User Account " + nativeIdentifier + " not found");
					throw new ObjectNotFoundException();
				}
				else {
					if(log.isDebugEnabled())
					log.debug("Found the account" +busComp.getUserProperty(identityAttr));
				
					busComp.activateField(ATTR_PASSWORD);
					busComp.activateField(ATTR_VERIFYPASSWORD);
					busComp.setFieldValue(ATTR_PASSWORD, newPassword);  
					busComp.setFieldValue(ATTR_VERIFYPASSWORD, newPassword); 
					busComp.writeRecord();
					if(log.isDebugEnabled())
					log.debug("Updated the password sucessfully" +busComp.getUserProperty(identityAttr));
				}
			}catch(SiebelException busEx) {
				if(log.isErrorEnabled())
					log.error("Error while setting password for User Account "+nativeIdentifier);

				throw busEx;
			} catch (ObjectNotFoundException objN) {
				throw objN;
			}catch(Exception Ex) {
				throw Ex;
			}finally {
				if(busComp != null)
					busComp.release();
				if(busObj != null)
					busObj.release();
			}

			}
			flag= false;
			dataBean.logoff();
		} catch(SiebelException e){
			if(log.isErrorEnabled()) {
				log.error("Siebel Exception:"+e);
				exceptionDescribe(e);
			}
			if(flag) {
				try {
					dataBean.logoff();
				} catch(SiebelException logoffEx){
					if(log.isDebugEnabled())
						log.debug("Exception invoking log off: " + logoffEx.getErrorMessage());
					logoffEx.printStackTrace();
					throw new ConnectorException("Siebel Error:"+logoffEx.getMessage());
				}
				
			}
			
			throw new ConnectorException("Error:"+e.getMessage());	
		} catch (ObjectNotFoundException objN) {
			logoffAfterNotFound(dataBean, flag);
			throw objN;
		} catch(Exception e){
			if(log.isErrorEnabled()) {
				log.error("Error while setting password"+e);
				exceptionDescribe(e);
			}
			throw new ConnectorException("Error:"+e.getMessage());
		}
		
		if(log.isDebugEnabled())
			log.debug("Exiting setPassword()...............");
		return result;
	}
	
	/**
	 * Authenticate the given identity with the given password
	 */
	
	@Override
	public Map<String, Object> authenticate(String identity, String password)
			throws ConnectorException, ObjectNotFoundException,
			AuthenticationFailedException, ExpiredPasswordException {
		
		Map<String, Object> obj = read(identity);
		
		if(null == obj) {
			throw new ObjectNotFoundException(identity);
		}
		
		String actualPassword = (String) obj.get(ATTR_PASSWORD);
		
		if((null != actualPassword) && (actualPassword.equals(password))) {
			return obj;
		} else {
			throw new AuthenticationFailedException();
		}
	}

	/**
	 * Logs off only when the session is still marked open, and wraps a logoff failure in a
	 * ConnectorException. Callers clear the flag after a normal logoff, which keeps this from
	 * logging off twice.
	 */
	private void logoffAfterNotFound(SiebelDataBean dataBean, Boolean flag) throws ConnectorException {
		if(flag) {
			try {
				dataBean.logoff();
			}catch(SiebelException logoffEx){
				if(log.isDebugEnabled())
					log.debug("Exception invoking log off: " + logoffEx.getErrorMessage());
				throw new ConnectorException("Siebel Error:"+logoffEx.getMessage());
			}
		}
	}

	public static void dump(){

	}
	
	/**
	 * Clears the cached MVG resolution, so the next getMVGBusinessObjectDetails call resolves from
	 * scratch. The aggregation sessions and paging state are left untouched.
	 */
	@Override
	public void close() {
		//Set all the member variables to NULL
		curMvgAttrib = null;
		mvgBusComp = null;
		curBusComp = null;
		curBusObj = null;
		curSrchAttr = null;
		
	}

	/**
	 * Keeps one logged-in session and one query cursor across all getNextRecord calls for a single
	 * object type. init logs in, opens the component, activates the schema fields and runs the
	 * query. getNextRecord turns the current record into an AggrObject and moves the cursor
	 * forward. After the last record, release frees the components and logs off.
	 */
	class SiebelAggregation
	{
		/**
		 * Set to true at the start of init. getObjectsMap checks it to decide whether init has to
		 * run.
		 */
		private boolean bInitStatus;
		private String m_entityType;
		
		SiebelDataBean m_dataBean = null;
		SiebelBusObject m_busObj = null;
		SiebelBusComp m_busComp = null;
		SiebelBusComp m_busCompPos = null;
		SiebelBusComp m_busCompResp = null;
		
		SiebelPropertySet m_oPsDR_Header = null;
		SiebelPropertySet m_lPS_values = null;
		
		/**
		 * True while the cursor is on a record. getNextRecord returns null once it is false.
		 */
		boolean bRecordExist = false;
		Schema objSchema;
		List<Schema.Attribute> mappedAttrs;
		Iterator<Schema.Attribute> mappedAttrsIter;
		
		
		SiebelAggregation(String entityType){
			m_entityType = entityType;
		}
		
		boolean isInitDone(){
			return bInitStatus;
		}
		
		/**
		 * Returns the login result. Login failures arrive as the ConnectorException thrown by
		 * siebelLogin, and component failures are logged and rethrown as SiebelException.
		 */
		boolean init() throws SiebelException {
			bInitStatus = true;
			boolean bSiebelLogOn = false;
			m_dataBean = new SiebelDataBean();
			bSiebelLogOn = siebelLogin(m_dataBean);
			
			if(log.isDebugEnabled())
				log.debug("Log on to Siebel server successful.");
		
			if("account".equals(m_entityType)) 
			{
				objSchema = config.getSchema("account");
				mappedAttrs = objSchema.getAttributes();
				
				try {
					//Fetch the business object for getting the record
					m_busObj = m_dataBean.getBusObject(config.getString("bo"));
					m_busComp = m_busObj.getBusComp(config.getString("bc"));
				}
				catch(SiebelException e1){
					if(log.isDebugEnabled())
						log.debug("Failed to get Business Obj/Comp. SiebelException- "+e1.getErrorMessage());
					exceptionDescribe(e1);
					throw e1;
				}
			
				//Creating a new propertyset,to set the headers
				m_oPsDR_Header = m_dataBean.newPropertySet();
				m_lPS_values = m_dataBean.newPropertySet();
				
				mappedAttrsIter = mappedAttrs.iterator();
				
				if(log.isDebugEnabled())
					log.debug("Setting Property set header with all attributes started...............");
				
				while(mappedAttrsIter.hasNext()){
					Schema.Attribute mappedAttr = mappedAttrsIter.next();
					m_oPsDR_Header.setProperty(mappedAttr.getName(), "");
				}
				
				if(log.isDebugEnabled())
					log.debug("Setting Property set header with all attributes done...............");
				
				m_busComp.clearToQuery();
				m_busComp.setViewMode(AllView);
				m_busComp.activateMultipleFields(m_oPsDR_Header);
				m_busComp.executeQuery2(true,false);

				// If the query finds nothing, bRecordExist stays false, so the first getNextRecord
				// returns null and the type is marked exhausted.
				if(m_busComp.firstRecord() == true){
					bRecordExist = true;
				}
			} 
			else if("group".equals(m_entityType))
			{
				schema.getIdentityAttribute();
				Schema objAccSchema = config.getSchema("account");
				String groupAttr =  objAccSchema.getGroupAttribute();
				// The group component is found the same way as in getGroup. This call also
				// overwrites the shared resolution fields.
				getMVGBusinessObjectDetails(groupAttr);
				objSchema = config.getSchema("group");
				
				mappedAttrs = objSchema.getAttributes();
				try {
					m_busObj = m_dataBean.getBusObject(curBusObj);
					m_busComp = m_busObj.getBusComp(curBusComp);
				}
				catch(SiebelException e1){
					if(log.isDebugEnabled())
						log.debug("Failed to get Business Obj/Comp. SiebelException- "+e1.getErrorMessage());
					exceptionDescribe(e1);
					throw e1;
				}
			
				//Creating a new propertyset,to set the headers
				m_oPsDR_Header = m_dataBean.newPropertySet();
				m_lPS_values = m_dataBean.newPropertySet();
				
				mappedAttrsIter = mappedAttrs.iterator();
				
				if(log.isDebugEnabled())
					log.debug("Setting Property set header with all attributes started...............");
				
				while(mappedAttrsIter.hasNext()){
					Schema.Attribute mappedAttr = mappedAttrsIter.next();
					m_oPsDR_Header.setProperty(mappedAttr.getName(), "");
				}
				
				if(log.isDebugEnabled())
					log.debug("Setting Property set header with all attributes done...............");
				m_busComp.clearToQuery();
				m_busComp.setViewMode(AllView);
				m_busComp.activateMultipleFields(m_oPsDR_Header);
				
				m_busComp.executeQuery2(true,false);
				
				if(m_busComp.firstRecord() == true){
					bRecordExist = true;
				} 
			}
			return bSiebelLogOn;
		}
		
		//Reads the current record into an AggrObject and moves to the next record, returns null when no record is left
		AggrObject getNextRecord() throws SiebelException{
			if(log.isDebugEnabled())
				log.debug("Entering function getNextRecord...................");
			AggrObject aggObj = null;
			if("account".equals(m_entityType)){
				if(bRecordExist) {
					if(log.isDebugEnabled())
						log.debug("Retrieve Account data");
					
					String groupAttr = schema.getGroupAttribute().trim(); 
					Map<String, Object> attMap = new HashMap<String, Object>();				
					m_busComp.getMultipleFieldValues(m_oPsDR_Header, m_lPS_values);
										
					mappedAttrsIter =  mappedAttrs.iterator();
					while(mappedAttrsIter.hasNext()){
						
						Schema.Attribute mappedAttr = mappedAttrsIter.next();
						
						if(mappedAttr.getName().equalsIgnoreCase(groupAttr))
						{
							getMVGBusinessObjectDetails(groupAttr);
			
							List<String> posList = new ArrayList<String>();
							// Only one MVG component of each kind is held at a time. The one from
							// the previous record is released before its replacement is fetched.
							if(m_busCompPos != null)
								m_busCompPos.release();
							m_busCompPos = m_busComp.getMVGBusComp(mvgBusComp);
							
							m_busCompPos.firstRecord();
							String namePos;
							
							while(true) {
								try {
									namePos = m_busCompPos.getFieldValue(curSrchAttr).toString().trim();
								} catch(SiebelException getFieldEx) {
									if(getFieldEx.getErrorCode() == ERR_CODE_NORECORD) {
										break;
									} else {
										throw getFieldEx;
									}
								}
								
				
								if(log.isDebugEnabled())
									log.debug("Field '"+mvgBusComp+"' retreived with value '"+namePos+"'");
								
								posList.add(namePos);
								
								if(!m_busCompPos.nextRecord())
									break;
							}
							attMap.put(mappedAttr.getName(), posList);
						} else if(isMultiAttribute(mappedAttr.getName())) {
							// The shared resolution caches a single field name. When the group
							// attribute and another multi-value attribute alternate across
							// records, both are resolved again for every record.
							getMVGBusinessObjectDetails(mappedAttr.getName());					
							List<String> respList = new ArrayList<String>();
							if(m_busCompResp != null)
								m_busCompResp.release();
							m_busCompResp = m_busComp.getMVGBusComp(mvgBusComp);
							
							m_busCompResp.firstRecord();
							String nameResp;
							while(true) {
								try {
									nameResp = m_busCompResp.getFieldValue(curSrchAttr).toString().trim();
								}catch(SiebelException getFieldEx){
									if(getFieldEx.getErrorCode() == ERR_CODE_NORECORD) {
										break;
									} else {
										throw getFieldEx;
									}
								}
								
								if(log.isDebugEnabled())
									log.debug("Field '"+mvgBusComp+"' retreived with value '"+nameResp+"'");
								
								respList.add(nameResp);
								
								if(!m_busCompResp.nextRecord())
									break;
							}
							attMap.put(mappedAttr.getName(), respList);
						} else {
							String value = m_lPS_values.getProperty(mappedAttr.getName());
							
							if((value != null) && ("".equals(value) == false) && (value.equalsIgnoreCase(MSG_NOMATCHROWID)== false)) {
								attMap.put(mappedAttr.getName(), value);
								
								if(log.isDebugEnabled())
									log.debug("Field '"+mappedAttr.getName()+"' retreived with value '"+value+"'");
								
							}
						}
					}
					
					if(log.isDebugEnabled()) 
						log.debug("Retrieved all Account attributes");
					
					Boolean disabled = true;
					
					// As in getAccount, only the exact value "Active" marks the account as
					// enabled.
					if(m_lPS_values.getProperty(ATTR_STATUS).equals("Active"))
						disabled = false;
					
					if(log.isDebugEnabled())
						log.debug("Field '"+ATTR_STATUS+"' retreived with value '"+ m_lPS_values.getProperty(ATTR_STATUS) +"'");
					
					attMap.put("*disabled*",disabled);
					
					aggObj = new AggrObject();
					String identityAttr = schema.getIdentityAttribute().trim();
					// The identity value becomes the key of the record's entry in the accounts or
					// groups page map.
					aggObj.identityAttr = m_lPS_values.getProperty(identityAttr);
					aggObj.attMap = attMap;
					
					if(m_busComp.nextRecord()) {
						bRecordExist = true;
						
						if(log.isDebugEnabled())
							log.debug("Move to next record");
					}
					else{
						bRecordExist = false;
						if(log.isDebugEnabled())
							log.debug("No more records");
						
						release();
					}
				}
			} else if("group".equals(m_entityType)) {
				if(bRecordExist) {
					
					if(log.isDebugEnabled())
						log.debug("Retrieve Group data");
					
					Map<String, Object> attMap = new HashMap<String, Object>();
					m_busComp.getMultipleFieldValues(m_oPsDR_Header, m_lPS_values);
					
					attMap.clear();
					mappedAttrsIter =  mappedAttrs.iterator();
					
					while(mappedAttrsIter.hasNext()) {
						Schema.Attribute attEntry = mappedAttrsIter.next();
						String name = attEntry.getName();
						String value = m_lPS_values.getProperty(name);
						if((value != null) && !"".equals(value)){
							attMap.put(name, value);
							
							if(log.isDebugEnabled())
								log.debug("Field '"+name+"' retreived with value '"+ value +"'");
						}
					}
					
					if(log.isDebugEnabled()) 
						log.debug("Retrieved all Group attributes");
					
					aggObj = new AggrObject();
					String identityAttr = schema.getIdentityAttribute().trim();
					aggObj.identityAttr = m_lPS_values.getProperty(identityAttr);
					aggObj.attMap = attMap;
					
					if(m_busComp.nextRecord()) {
						if(log.isDebugEnabled())
							log.debug("Move to next record");
						bRecordExist = true;
					}
					else{
						bRecordExist = false;
						
						if(log.isDebugEnabled())
							log.debug("No more records");
						
						release();
					}
				}
			}
			if(log.isDebugEnabled())
				log.debug("Entering function getNextRecord...................");
			return aggObj;
		}
		
		/**
		 * Releases the MVG components, then the main component and the business object, and
		 * finally logs off. A logoff failure is rethrown as SiebelException, which getObjectsMap
		 * turns into a ConnectorException.
		 */
		void release() throws SiebelException{
			if (log.isDebugEnabled())
				log.debug("Invoke release funtion");

			if(m_busCompResp != null)
				m_busCompResp.release();
			if(m_busCompPos != null)
				m_busCompPos.release();
			if(m_busComp != null)
				m_busComp.release();
			if(m_busObj != null)
				m_busObj.release();
			
			try 
			{
				m_dataBean.logoff();
			}catch(SiebelException e){
				if(log.isDebugEnabled())
					log.debug("Exception invoking log off: " + e.getErrorMessage());				
				
				throw e;
			}		
		}
	}

	/**
	 * Carries one aggregated record: its identity value, which becomes the page map key, and its
	 * attribute map, which becomes the value.
	 */
	class AggrObject
	{
		String identityAttr;
		Map<String, Object> attMap;
	}
	
	
	  /**
	   * Provisions each request of the given plan.
	   */
	@Override
	public void provision(Plan plan) 
		throws ConnectorException, ObjectAlreadyExistsException, 	ObjectNotFoundException, 
			     UnsupportedOperationException
	{
		if((plan != null))
		{
			if(log.isInfoEnabled()) {
			    log.info("Provisioning Plan:");
			    log.info(plan.toJson());
			}
			
			List<Request> requests = plan.getRequests(); 
			if(requests != null)
			{
				for(Request req: requests)
				{
					String id = req.getId();
					Request.Operation op = req.getEffectiveOperation();
					// Only Create may arrive without a native identity. Every other operation
					// needs an id.
					boolean idRequired = !Request.Operation.Create.equals(op);
				
					//Requests other than create without a native identity are skipped
					if (null == id  && idRequired) 
					{
						getLog().warn("ID was null for request - skipping: " + req.toJson());
					}
					else 
					{
						if (op == Request.Operation.Delete)
						{
								Result result = null;
								try
								{
									result = delete(id, req.getArguments());
									if(null == result)
										result = new Result();
						    } 
								catch (Throwable t)
								{
									result = new Result();
									result.fail(t);
								}
								
								setRetryStatus(result);
								req.setResult(result);
						}
						else 
						{
							List<Item> schemaItems = req.getSchemaItems();
							List<Item> systemItems = req.getSystemItems();
							
							if(op == Request.Operation.Create)
							{
								//Move the initial password from the system items to the schema items
								Item pwd = Item.remove(systemItems, "*password*");
								// The password is handed to create() as an ordinary schema item
								// named after the Password field, so createAccount sets that field
								// like any other.
								if (pwd != null) {
									pwd.setName(ATTR_PASSWORD);
									schemaItems.add(pwd);
								}
							}
							
							Result result = null;
							
							//handle system and schema items
							try
							{
								if (op == Request.Operation.Create)
								{
									result = create(id, schemaItems);
									if(null == result)
										result = new Result();
									// internalID is assigned only by createGroup, so for a group
									// created without an id the request takes the new group's
									// identity value.
									if(id == null) 
										req.setId(internalID);
								}
								else 
								{
									// When the schema item list is null, update is not called and
									// the result stays null, so only the system items decide the
									// outcome.
									if (schemaItems != null) 
										result = update(id, schemaItems);
								}
							}
							catch (Throwable t)
							{
								result = new Result();
								result.fail(t);
							}
							
							// System items run only when there is no schema result yet or that
							// result reports isSubmitted(). When a schema result exists, only the
							// messages of the system result are merged into it.
							if ((result == null) || result.isSubmitted())
							{
								Result systemResult = doSystemItems(req, systemItems, id);
								if (result == null)
									result = systemResult;
								else if (systemResult != null)
									result.add(systemResult.getMessages());
							}
							
							if(null == result)
								result = new Result();
							
							setRetryStatus(result);		
							req.setResult(result);									
						}
					}
				}
			}
		}
	}
}
