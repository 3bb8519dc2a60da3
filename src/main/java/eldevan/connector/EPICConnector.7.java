package eldevan.connector;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import eldevan.AbstractConnector;
import eldevan.ConnectorException;
import eldevan.Item;
import eldevan.connector.Epic.webservices.core.CoreBindingStub;
import eldevan.connector.Epic.webservices.core.GetRecordsResultType;
import eldevan.connector.Epic.webservices.core.RecordSearchCriteriaType;
import eldevan.connector.Epic.webservices.core.RecordSearchStateType;
import eldevan.connector.Epic.webservices.core.ResultRecordFieldType;
import eldevan.connector.Epic.webservices.core.ResultRecordType;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfAvailableTemplateSetup;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIndexedRecordIn;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.AvailableTemplateSetup;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IndexedRecordIn;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.LinkedTemplatesConfig;

/**
 * Connector for Epic, working through the Epic web service stubs.
 */
public class EPICConnector extends AbstractConnector  {
    
    
    private Map<String, Map<String, Object>> recordsMap = new HashMap<String, Map<String, Object>>();   
    RecordSearchCriteriaType searchCriteria = null;
    RecordSearchStateType searchStateContext = null;

    
    CoreBindingStub coreBinding = null;

    
    boolean isfirstPage = true;
    boolean isUpdate = false;
    
    private Map<String, Object> userMap = null;
    
    //This is to do cleanup 
    boolean isStubCleanUpRequired = false;
    
    private GetRecordsResultType result;
    
    //Upper limit on the number of getRecords calls
    private int getRecordsCallsThreshold = 5000;

    
    //This property is introduced to keep track of number of getRecords calls made by application 
    //and to ensure no infinte calls were made from any sort of issue in loop
    private int getRecordsCallsNum = 0;
        /**
     * Reads all accounts, groups or linked sub templates of the application,
     * depending on the object type, keyed by their ID.
     * 
     * @return - Map of user/group fields
     * 
     * @throws ConnectorException
     */
  
    public Map<String, Map<String, Object>> getObjectsMap() {
       //Erasing old data
       recordsMap.clear() ;
       
       int nCount = 0 ;
       if (log.isDebugEnabled())
           log.debug("Enter getObjectsMap ");
       if ( log.isDebugEnabled() )
          log.debug("Enter Account Aggregation");
       
       
       
       isStubCleanUpRequired = true ;
              
       ResultRecordType[] records = null ;
       Map<String, Object> acct = null ; 
       Map<String, Object> group = null ; 
       
       String user = coreBinding.getUsername() ;
       
       if(isfirstPage) {
           isfirstPage = false;
       }
       
       acct = new HashMap<String, Object>();
       // Each invocation makes one getRecords call. Only the records returned by that call are
       // read, and the search state advances for the next invocation.
       records =  getBindingContext(user) ;
       
       if (log.isDebugEnabled())
           log.debug("RecordList"+records.length);
       
       String searchAccountsPatternString = config.getString("searchAccountsPatternString");
       Pattern searchPattern = null;
       Matcher matcher = null;
       if (null != searchAccountsPatternString)
           searchPattern = Pattern.compile(searchAccountsPatternString);
       
       
       for (ResultRecordType rec:records) 
       {   nCount++ ;
           
           try {
               
               if ( log.isDebugEnabled() )
                   log.debug ("UserCount:"+nCount+","+"UserId: "+rec.getID())   ;             
               String userID   = rec.getID(); 
               acct = read (userID)  ;
               
               
               if ("account".equals(objectType))  {
                 
                 // Skip Inactive users
                 if(config.getBoolean("isActive") && (Boolean)acct.get("*disabled*")) {
                     if (log.isDebugEnabled()) log.debug("Skipping Inactive Account: " + userID);
                     continue;
                 }
                 
                 if (null != searchAccountsPatternString && null != userID) {
                     // find() accepts a match anywhere in the trimmed ID, so a pattern needs
                     // anchors to match whole IDs. For example, "12" accepts "A123".
                     matcher = searchPattern.matcher(userID.trim());
                     if (!matcher.find()) {
                         if (log.isDebugEnabled()) log.debug("Skipping Account: " + userID + 
                                                             ". Does not match pattern : " + 
                                                             searchAccountsPatternString);
                         continue;
                     }
                 }
                 
                 if (null == acct.get("UserID") && null != userID)
                     acct.put("UserID", userID.trim());

                 
                 // The entry is keyed by the untrimmed ID, while the stored UserID value is
                 // trimmed.
                 recordsMap.put(userID, acct) ;
               }
               else if ("group".equals(objectType))  {
                     ArrayList<String> strLinkTemplateIDList =  (ArrayList<String>)acct.get("LinkedTemplateID") ;
                    
                     if(strLinkTemplateIDList != null && strLinkTemplateIDList.size() > 0) {
                         Iterator<String> strLinkTemplateIDListItr = strLinkTemplateIDList.iterator();
                         HashMap<String, String>  linkedTemplateIDNameMap = (HashMap<String, String>)acct.get("LinkedTemplateIDNameMap");                    
                         while(strLinkTemplateIDListItr.hasNext()) {
                                
                                 String strLinkTemplateID  =  strLinkTemplateIDListItr.next();
                                 // The containsKey check keeps the first entry for a template
                                 // linked by several users. Its name therefore comes from the
                                 // first user read that links it.
                                 if((!recordsMap.containsKey(strLinkTemplateID))  && strLinkTemplateID != null && !strLinkTemplateID.trim().isEmpty()) {
                                     if ( log.isDebugEnabled() )
                                     {
                                         log.debug("Processing Group Aggregation");
                                     }
                                     group = new HashMap<String, Object>();
                                     group.put("LinkedTemplateID",strLinkTemplateID);
                                     group.put("LinkedTemplateName",(String)linkedTemplateIDNameMap.get(strLinkTemplateID));
                                     if (log.isDebugEnabled())
                                     { 
                                         log.debug("group LinkTemplateID: " + strLinkTemplateID);
                                         log.debug("group LinkTemplateName: " + (String)linkedTemplateIDNameMap.get(strLinkTemplateID));
                                     }
                                     recordsMap.put(strLinkTemplateID, group) ;
                                 }
                         }
                     }
               }
               else if ("linkedSubTemplate".equals(objectType)) {
                   
                   
                   List<String> lstlLinkedSubTemplateID =  (ArrayList<String>)acct.get("LinkedSubtemplateIDs") ;
                   
                   if(lstlLinkedSubTemplateID != null && lstlLinkedSubTemplateID.size() > 0) {
                        HashMap<String, String> linkedSubTemplateIDNameMap =  (HashMap<String, String>)acct.get("LinkedSubTemplateIDNameMap");
                        for (String linkedSubTemplateID : lstlLinkedSubTemplateID) {
                              // Sub templates follow the same first-wins rule as linked templates,
                              // keyed by the sub template ID.
                              if((!recordsMap.containsKey(linkedSubTemplateID))  && linkedSubTemplateID != null && !linkedSubTemplateID.trim().isEmpty() ) {
                                  if ( log.isDebugEnabled() )
                                  {
                                      log.debug("Processing Group Aggregation, found linked sub templates");
                                  }
                                  group = new HashMap<String, Object>();
                                  group.put("LinkedSubtemplateIDs",linkedSubTemplateID);
                                  if (log.isDebugEnabled())
                                  { 
                                      log.debug("group LinkedSubTemplateID: " + linkedSubTemplateID);
                                  }
                                  group.put("LinkedSubTemplateName",  (String)linkedSubTemplateIDNameMap.get(linkedSubTemplateID));
                                  
                                  recordsMap.put(linkedSubTemplateID, group) ;
                              }                              
                        }
                   }
                     
                   
               }
             
                 
              } catch (Exception ex)
              
              {
                   if(log.isErrorEnabled())
                   {   
                       log.error(" Fail to get Single User Account ", ex) ;
                   }
                   // Only these two messages, compared ignoring case, abort the aggregation. Any
                   // other failure drops just this record, and the loop goes on.
                   if("Connection timed out: connect".equalsIgnoreCase(ex.getMessage()) ||  
                	"Connection must be failed.Please check the connection.".equalsIgnoreCase(ex.getMessage()) ) 
                   {
 	                    if ( log.isDebugEnabled() )
                           log.debug("Connection Time out",ex);   
                       throw new ConnectorException(ex.getMessage(),ex);
                   }
                    
              }
                      
       }
      
       if ( log.isDebugEnabled() )
           log.debug("Exit getObjectsMap ");
       return recordsMap ; 
   }
   

    /**
     * Fetches the next set of records for the current search and applies the inactive filter for
     * accounts when isActive is set.
     */
    private ResultRecordType[] getBindingContext(String user) {
        if ( log.isDebugEnabled() )
            log.debug("Enter getBindingContext ");
        ResultRecordType[] records = new ResultRecordType[0];

        try {
            // The cap is checked before each call, and the counter grows only after a call
            // returns. At most getRecordsCallsThreshold calls can succeed: with the default 5000,
            // call number 5001 throws instead of reaching the service. Nothing here resets the
            // counter.
            if (getRecordsCallsNum >= getRecordsCallsThreshold) {
                if(log.isErrorEnabled())
                		log.error("Crossed the getRecordsCallsThreshold. Total getRecordsCalls count is "+ getRecordsCallsNum);
                throw new ConnectorException("Crossed the getRecordsCallsThreshold. Check the getRecordsCallsThreshold parameter.");
            }     
                 result = coreBinding.getRecords("default", searchCriteria,  searchStateContext, user);
                 getRecordsCallsNum++;
                 // The returned search state is kept for the next call, so each call to this
                 // method continues the search rather than restarting it.
                 searchStateContext = result.getSearchStateContext();
                 records = result.getResultRecords();
                 if ( log.isDebugEnabled() ) {
                     log.debug("Retrieving list of records" + records);
                     log.debug("GetRecords call number is " + getRecordsCallsNum);
                 }
            
        } catch (IOException e) {
            if ( log.isDebugEnabled() )
                log.debug("Exception in getBindingContext: ",e);
            
            throw new ConnectorException(e);
        }

        if ( log.isDebugEnabled() )
            log.debug("Exit getBindingContext ");
        
        // The Status filter runs only for accounts with isActive set. getObjectsMap then also
        // checks "*disabled*" on each account it reads.
        if("account".equals(objectType) && config.getBoolean("isActive"))
        	return filterInactiveRecords(records);
        
        return records;
    }

    /**
     * Filter records with Status field does not contain Inactive.
     * 
     * @param records
     * @return whitelisted records
     */
    private ResultRecordType[] filterInactiveRecords(ResultRecordType[] records) {
        // The array is sized to the input so every kept record fits, and copyOf then trims it to
        // the number kept. For example, 5 records with 3 active give an array of length 3.
        ResultRecordType[] whitelist = new ResultRecordType[records.length];
        int i = 0;
        for (ResultRecordType record : records) {
            for (ResultRecordFieldType field : record.getAdditionalFields()) {
                // A record is kept only through a field titled Status, in any case, whose value is
                // non-null and lacks "Inactive", which is case-sensitive. Records with no Status
                // field are dropped.
                if (field.getTitle().equalsIgnoreCase("Status")) {
                    if (field.getValue() == null || field.getValue().contains("Inactive")) {
                        if (log.isDebugEnabled()) log.debug("Skipping Inactive Account: " + record.getID());
                    } else {
                        whitelist[i++] = record;
                    }
                }
            }
        }
        return Arrays.copyOf(whitelist, i);
    }
    
    
    /**
     * Merges the requested linked template changes into the user's current ones and builds the
     * config holding the available templates and the default.
     */
    private LinkedTemplatesConfig processLinkedTemplates(String userid,List<Item>  lstLinkedTemplates
                                                            , Map<String, Object> userMap) {
        
        if ( log.isDebugEnabled() )
            log.debug("Enter Process Linked Templates of user: "+userid);
        
        List<String> finalList = new ArrayList<String>();
                
        boolean bOpSet = false;
        String  defaultTemplate = null;
        
        // Load the existing linked templates in case of 'Update User'.
        if(isUpdate) {
          log.debug("Inside if isUpdate");
          // On update, the user's current list is edited in place, so the list held in userMap
          // changes as well. Without isUpdate the list starts empty.
          finalList = (ArrayList<String>)userMap.get("LinkedTemplateID");
          
          if ( finalList == null )
              finalList = new ArrayList<String>();
        }
        
        if (log.isDebugEnabled())
            log.debug("finalList.size: " + finalList.size());
        
        //Process the items as per the operation & add to finalList.
        for (Item item: lstLinkedTemplates) {
            if (log.isDebugEnabled()) log.debug("item.getValue().toString(): " + item.getValue().toString());
            Item.Operation op = item.getOperation();
            // A String value removes one occurrence. A List value removes every occurrence of each
            // of its entries.
            if (op.equals(Item.Operation.Remove)) {
            	if (item.getValue() instanceof String)
	            	{
	                if (log.isDebugEnabled()) log.debug("finalList.remove: " + item.getValue().toString());
	                finalList.remove(item.getValue().toString());
	            	}
            	else 
            		{
            		finalList.removeAll((List<String>)item.getValue());
            		}
            }
            else if (op.equals(Item.Operation.Add)) {
            	// Add does not check for duplicates, so a template already present appears twice.
            	if (item.getValue() instanceof String)
            		finalList.add(item.getValue().toString());
            	else finalList.addAll((List<String>)item.getValue()); 
            }
            else if (op.equals(Item.Operation.Set)) {
               // Only the first Set item clears the list. Later Set items append, so several Set
               // items combine. Items are applied in order, so an Add or Remove before the first
               // Set is discarded.
               if (!bOpSet) {
                 finalList.clear();
                 bOpSet = true;
               }
               if (item.getValue() instanceof String)
               		finalList.add(item.getValue().toString());
               else finalList.addAll((List<String>)item.getValue());
            }
        }//each item in the list
        
        if ( log.isDebugEnabled() )
        {
            log.debug("Adding to final list of linkedTemplates with count : "+finalList.size());
            int tempCount =0 ;
            for(String curTemp:finalList)
            {
                tempCount++;
                log.debug(tempCount+" Linked Template Name : "+curTemp);
                
            }
        }
        
        int linkedTemplateCnt = finalList.size();
        
        
        /* Keep the user's current default template if it is still among the
         * final linked templates, else take the first of the final list.
         */
        if(userMap != null) {
            String curDefaultTemplate = (String)userMap.get("DefaultLinkedTemplateID");
            // The current default survives only if it is still linked after the edits. Otherwise,
            // the first entry in the final list becomes the default.
            if ( curDefaultTemplate != null && finalList.contains(curDefaultTemplate))
            {
                defaultTemplate = curDefaultTemplate ;
            }
                
        }
        if ( log.isDebugEnabled() )
            log.debug(" defaultTemplate : "+defaultTemplate);
        
        if ( defaultTemplate == null && finalList.size() > 0)
        {
            defaultTemplate = finalList.get(0);
        }
        
        if ( log.isDebugEnabled() )
            log.debug("Setting Default Template as : "+defaultTemplate);
         
        
        ArrayOfAvailableTemplateSetup  templateSetupArray  = new ArrayOfAvailableTemplateSetup();
        
        for( int i =0 ; i < linkedTemplateCnt ; ++i)
        {
            IDType  idtype  = new IDType();
            idtype.setID(finalList.get(i));
            // Linked templates are identified by external ID, while user roles below use type
            // "Name".
            idtype.setType("External");
            
            AvailableTemplateSetup  templateSetup = new AvailableTemplateSetup();
            templateSetup.setLinkedTemplateID(idtype);
            
            templateSetupArray.addAvailableTemplateSetup(templateSetup);
        }
        LinkedTemplatesConfig linkedTemplateConfig  = new LinkedTemplatesConfig() ;
        
        linkedTemplateConfig.setAvailableLinkableTemplates(templateSetupArray);
        
        IDType  idtype = new IDType();
        // With an empty final list the default ID is null, but an IDType is still set on the
        // config.
        idtype.setID(defaultTemplate);
        idtype.setType("External");
        linkedTemplateConfig.setDefaultTemplateID(idtype);
        
        
        
        
        if ( log.isDebugEnabled() )
          log.debug("Exit Process user Roles of user: "+userid);
        
        return linkedTemplateConfig;
    }

    
    /**
     * Applies the requested role changes to the user's current roles and returns them as an
     * indexed list.
     */
    private ArrayOfIndexedRecordIn processUserRoles(String userid,List<Item>  lstUserRoles
                                             ,Map<String, Object> userMap) {
        
        if ( log.isDebugEnabled() )
            log.debug("Enter Process user Roles of user: "+userid);
        
        List<String> finalList = new ArrayList<String>();
                
        boolean bOpSet = false;
        
        // Load the existing user roles in case of 'Update User'.
        if(isUpdate) {
          // On update, the user's current role list is edited in place, so userMap sees the
          // changes.
          finalList = (ArrayList<String>)userMap.get("UserRoles");
          if ( finalList == null )
              finalList = new ArrayList<String>();
        }
        
        //Process the items as per the operation & add to finalList.
        for (Item item: lstUserRoles) {
            Item.Operation op = item.getOperation();
            if (op.equals(Item.Operation.Remove)) {
                 // Values are split on commas, so "A,B" stands for two roles. removeAll drops
                 // every occurrence of each.
                 finalList.removeAll(Arrays.asList((item.getValue().toString()).split(","))); 
            }
            else if (op.equals(Item.Operation.Add)) {
                finalList.addAll(Arrays.asList((item.getValue().toString()).split(","))); 
            }
            else if (op.equals(Item.Operation.Set)) {
               // As with linked templates, only the first Set item clears the list, and any later
               // Set items append.
               if (!bOpSet) {
                 finalList.clear();
                 bOpSet = true;
               }
               finalList.addAll(Arrays.asList((item.getValue().toString()).split(","))); 
            }
        }//each item in the list
        
        if ( log.isDebugEnabled() )
            log.debug("Adding user Roles of user with count : "+finalList.size());
        
        int cnt = 0 ;
        int userRoleCnt = finalList.size();
        
        ArrayOfIndexedRecordIn recordIn  = new ArrayOfIndexedRecordIn();
        
        for( int i =0 ; i < userRoleCnt ; ++i)
        {
            IndexedRecordIn  ins = new IndexedRecordIn();
            IDType  idtype = new IDType();
            cnt ++;
            // Indexes are 1-based strings in list order. For example, three roles get "1", "2" and
            // "3".
            ins.setIndex(new Integer(cnt).toString());
            idtype.setID(finalList.get(i));
            idtype.setType("Name");
            ins.setIdentifier(idtype);
                    
            recordIn.addIndexedRecordIn(ins);
            
        }
        
        if ( log.isDebugEnabled() )
          log.debug("Exit Process user Roles of user: "+userid);
        
        return recordIn;
    }

    /**
     * Applies the requested sub template changes to the user's current ones and returns them as an
     * indexed list.
     */
    private ArrayOfIndexedRecordIn processSubLinkedTemplates (String userid,List<Item>  lstSubLinkedTemplates
            , Map<String, Object> userMap)   {
        
        if ( log.isDebugEnabled() )
                log.debug("Enter Process SublinkedTemplates of user: "+userid);
        
        List<String> finalList = new ArrayList<String>();
                   
        boolean bOpSet = false;
        
        // Load the existing sub linked templates in case of 'Update User'.
        if(isUpdate) {
             // As with linked templates, an update edits the user's current list in place. Set,
             // Add and Remove follow the same rules.
             finalList = (ArrayList<String>)userMap.get("LinkedSubtemplateIDs");
            if ( finalList == null )
            {   
                finalList = new ArrayList<String>();
            }   
        }
        //Process the items as per the operation & add to finalList.
        for (Item item: lstSubLinkedTemplates) {
           Item.Operation op = item.getOperation();
           if (op.equals(Item.Operation.Remove)) {
        	 
        	   if (item.getValue() instanceof String)
	            	{
        		     finalList.remove(item.getValue().toString());
	            	}
        	   else 
        	   		{
        				finalList.removeAll((List<String>)item.getValue());  
        			} 
               
           }
           else if (op.equals(Item.Operation.Add)) {
        	   if (item.getValue() instanceof String)
           			finalList.add(item.getValue().toString());
	           else
		   			finalList.addAll((List<String>)item.getValue());
               
           }
           else if (op.equals(Item.Operation.Set)) {
              if (!bOpSet) {
                finalList.clear();
                bOpSet = true;
              }
              if (item.getValue() instanceof String)
           			finalList.add(item.getValue().toString());
	           else
		   			finalList.addAll((List<String>)item.getValue());
           }
        }//each item in the list

       if ( log.isDebugEnabled() )
       {
           log.debug("Adding to final list of SublinkedTemplates with count : "+finalList.size());
           int tempCount =0 ;
           for(String curTemp:finalList)
           {
               tempCount++;
               log.debug(tempCount+" Sub Linked Template Name : "+curTemp);
               
           }
       }
       
       int cnt = 0;
       int linkedTemplateCnt = finalList.size();
             
       ArrayOfIndexedRecordIn  recordIn = new ArrayOfIndexedRecordIn();
       
       for( int i =0 ; i < linkedTemplateCnt ;  ++i)
       {
           IndexedRecordIn  ins  =  new IndexedRecordIn();
           IDType  idtype = new IDType();
           cnt ++;
           idtype.setID(finalList.get(i));
           idtype.setType("External");
           
           ins.setIdentifier(idtype);
           // Uses the same 1-based index as user roles, with IDs of type "External".
           ins.setIndex(new Integer(cnt).toString());
           
           recordIn.addIndexedRecordIn(ins);
       }
       
       
       if ( log.isDebugEnabled() )
       {    
           log.debug("Exit Process SublinkedTemplates of user: "+userid);
           log.debug("Exit Process SublinkedTemplates of user: "+recordIn.toString());
       }   
           
       return recordIn ;
   }    
}
