package eldevan.connector;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.stream.XMLStreamReader;

import eldevan.AbstractConnector;
import eldevan.ConnectorException;
import eldevan.Item;
import eldevan.ObjectAlreadyExistsException;
import eldevan.Result;
import eldevan.connector.Epic.webservices.personnelmanagement.PersonnelManagementStub;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_CreateUser_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_CreateUser_InternalFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMException;
import org.apache.axiom.om.impl.builder.StAXOMBuilder;
import org.apache.axis.AxisFault;
import org.apache.axis2.databinding.utils.BeanUtil;
import org.apache.axis2.util.StreamWrapper;

/**
 * Connector that creates users through the 2014 personnel management web service stub. It sends
 * one CreateUser request, and when entitlement items are present, a follow-up UpdateUser call for
 * the new user.
 */
public class EPICConnector extends AbstractConnector  {
	
	boolean isCreate = false;
	boolean isUpdate = false;
	private Map<String, Object> userMap = null;
	
	/* Stub for Enhanced User Management version 2014*/
	eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub stub2014 = null;
	
	/**
	 * Built once when the connector is constructed, so a later change to epicDateFormatString does
	 * not affect this format.
	 */
	private DateFormat epicDateFormat = new SimpleDateFormat(this.epicDateFormatString);
	
	/**
	 * Builds a CreateUser request from the item list and sends it. Role and template items go in a
	 * second update call. Service faults are thrown as ConnectorException, except a receiver-side
	 * RemoteException that arrives after the user was created.
	 */
	@Override
	public Result create(String id, List<Item> items) throws ConnectorException, ObjectAlreadyExistsException, UnsupportedOperationException
	{
		if (log.isDebugEnabled()){
			log.debug("Enter Create User"+ id);
		}
		
		Result result = new Result(Result.Status.Committed);
    	// Stays null until the create response returns an External ID.
    	String userid=null;
    	
    	// Configuration value for Site Name
    	String loginId = (String) config.getString("siteName");
    	// The account check runs only when siteName is configured.
    	if(loginId != null) 
    	checkForAccount(loginId);
    	
    	// a. Instance for Create User request Webservice and the supporting attributes.
    	eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.CreateUserE createUserRsp;
    	
		try {
			
			List<Item> lstSubLinkedTemplates = new ArrayList<Item>();
			List<Item> lstUserRoles = new ArrayList<Item>();
			List<Item> lstLinkedTemplates = new ArrayList<Item>();
			
			// b. Set the stub properties and the cred info
			// Since we use only Enhanced Personnel Management modules, initialize this stub only
			
	    	// By default, this method will establish the stub for Enhanced User Management version 2014
	    	connectPersonnelManagement2014Module();
	    	
	    	// isCreate is set before the request is built and is not reset in this method.
	    	isCreate = true;
			
	    	// c.Instantiating the object for create user request
			createUserRsp = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.CreateUserE();
			// Default the UserInternalID to "*"
			createUserRsp.setUserInternalID("*");
			// Items are applied only for the "account" object type. Otherwise the request goes out
			// with just UserInternalID "*" and IsActive unset.
			if(items != null && "account".equals(objectType)) {
					
				// d.Set the 'IsActive' attribute to "True" of CreateUser request object by default, as we are creating new user. This attribute will be changed to false if user disable request comes via itemlist
				createUserRsp.setIsActive(true);
				// f. Iterate the item list and populate the create user request attributes/parameters with the values.
				for(Item item:items){
					if(log.isDebugEnabled()){
						log.debug("item.getName(): "+ item.getName());
					}
					
					// d.1 We need to check whether the 'Name' attribute is present in the list,  
					// if so set the same and will continue to call the create method
					if (item.getName().equalsIgnoreCase("Name"))
					{
						if(log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						
						createUserRsp.setName((String)item.getValue());

					}
					// d.2. we need to validate the 'UserInternalID' attribute, if present set it to createuserrequest object
					else if (item.getName().equalsIgnoreCase("UserInternalID"))
					{
						if(log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						
						createUserRsp.setUserInternalID((String) item.getValue());
					}
					// IIQ_DISABLED will be mapped to IsActive stub attribute				
					else if (item.getName().equalsIgnoreCase("IIQ_DISABLED")){
											
						// Set the new value for IsActive attribute
						if(item.getValue().toString().equalsIgnoreCase("true")){
							// If the newly obtained value is true then set the IsActive value as false
							createUserRsp.setIsActive(false);
						}
						else{
							// If the newly obtained value is false then set the IsActive value as true							
							createUserRsp.setIsActive(true);
						}
						
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+ item.getValue().toString());
						}
					}
					
					else if (item.getName().equalsIgnoreCase("EndDate")){
						// EndDate, StartDate and ContactDate values must be Date objects. They are
						// sent as text in epicDateFormat.
						Date endDate = (Date)item.getValue();
						
						// Convert to epic Date format
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+ endDate);
						}
						
						createUserRsp.setEndDate(this.epicDateFormat.format(endDate));
					}

					// e. Nested XML and Array of nested XMLs for the below params from Attribute Name
					else if (item.getName() != null 
							&& item.getName().equalsIgnoreCase("DefaultLoginDepartmentID")){
						String defltDeptVal		= (String) item.getValue();
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType idType = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType();
						idType.setID(defltDeptVal);
						// IDs set with type "External" are read by the service as external
						// identifiers, not internal ones.
						idType.setType("External");
						
						if(log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+defltDeptVal);
						}
						
						createUserRsp.setDefaultLoginDepartmentID(idType);
					}
					
					else if(item.getName().equalsIgnoreCase("LinkedSubtemplateIDs")){
						// Collected for the UpdateUser call that follows a successful create, not
						// set on the create request.
						lstSubLinkedTemplates.add(item);
						
						if(log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is getting added to List");
						}
					}
					 
					
					else if(item.getName().equalsIgnoreCase("LinkedProviderID")){
						String linkProviderID	= (String) item.getValue();
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType idType = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType();
						idType.setID(linkProviderID);
						idType.setType("External");
						
						if(log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+linkProviderID);
						}
						
						createUserRsp.setLinkedProviderID(idType);
					}
					else if(item.getName().equalsIgnoreCase("LinkedTemplateID")){
						lstLinkedTemplates.add(item);
						
						if(log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is getting added to List");
						}
					}					
					else if(item.getName().equalsIgnoreCase("UserRoles")){	
						lstUserRoles.add(item);
						
						if(log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is added to list");
						}
					}
					
					// a. Direct attributes
					else if (item.getName().equalsIgnoreCase("StartDate")){
						Date startDate = (Date)item.getValue();
						
						// Convert to epic Date format
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+ startDate);
						}
						
						createUserRsp.setStartDate(this.epicDateFormat.format(startDate));
					}
					else if (item.getName().equalsIgnoreCase("UserAlias")){
						createUserRsp.setUserAlias((String)item.getValue());

						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+ (String)item.getValue());
						}
					}
					else if (item.getName().equalsIgnoreCase("SystemLoginID")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						
						createUserRsp.setSystemLoginID((String) item.getValue());
					}
					else if (item.getName().equalsIgnoreCase("ReportGrouper1")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						
						createUserRsp.setReportGrouper1((String) item.getValue());
					}
					else if (item.getName().equalsIgnoreCase("ReportGrouper2")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						
						createUserRsp.setReportGrouper2((String) item.getValue());
					}
					else if (item.getName().equalsIgnoreCase("ReportGrouper3")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						createUserRsp.setReportGrouper3((String) item.getValue());
					}
					else if (item.getName().equalsIgnoreCase("Notes")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						
						createUserRsp.setNotes((String) item.getValue());
					}
					else if (item.getName().equalsIgnoreCase("ContactComment")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						
						createUserRsp.setContactComment((String) item.getValue());
					}
					else if (item.getName().equalsIgnoreCase("UserDictionaryPath")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						createUserRsp.setUserDictionaryPath((String) item.getValue());
					}
					else if (item.getName().equalsIgnoreCase("LDAPOverrideID")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						
						createUserRsp.setLDAPOverrideID((String) item.getValue());
					}
					else if (item.getName().equalsIgnoreCase("ContactDate")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+ item.getValue());
						}
						
						Date contactDate = (Date)item.getValue();
						
						createUserRsp.setContactDate(this.epicDateFormat.format(contactDate));
					}
					
					else if (item.getName().equalsIgnoreCase("InBasketClassifications")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+ item.getValue());
						}
						
						Object value = item.getValue();
						if(value != null) {
							String[] valueArray = null;
							// Get the array of values for this attribute
							if(value instanceof java.util.List<?>) {
								ArrayList<String> valueList = (ArrayList<String>)value;
								valueArray = valueList.toArray(new String[0]);
							}
							else if(value instanceof String){
								valueArray = new String[1];
								valueArray[0] = (String)value;
							}
							eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfstring arrayOfstring = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfstring();
							arrayOfstring.setString(valueArray);
							createUserRsp.setInBasketClassifications(arrayOfstring);
						}
					}
					else if(item.getName().toLowerCase().startsWith("ExternalIdentifier_type".toLowerCase())) {
						if (log.isDebugEnabled()){
			  				log.debug("Received item ExternalIdentifier with type " + (String)item.getValue());
			  			}
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfExternalIdentifier arrayOfExternalIdentifier = null;
						// Reuses the array already on the request, so several
						// ExternalIdentifier_type items add up in item order rather than replacing
						// one another.
						if(createUserRsp.getExternalIdentifiers() != null) {
							if (log.isDebugEnabled()) {
								log.debug("Getting ArrayOfExternalIdentifier from CreateRequest object");
							}
							
							arrayOfExternalIdentifier = createUserRsp.getExternalIdentifiers();
						} 
						else { 
							if (log.isDebugEnabled()) {
								log.debug("The ArrayOfExternalIdentifier in the CreateRequest is not found, hence creating " +
									"the new instance of ArrayOfExternalIdentifier");
							}

							arrayOfExternalIdentifier = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfExternalIdentifier();
						}
						
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ExternalIdentifier externalIdentifier = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ExternalIdentifier();
					
						// To get user id/isActive fields corresponding to a type field
						String idItemName = item.getName().toLowerCase().replaceFirst("_type", "_id");
						String idItemIsActive = item.getName().toLowerCase().replaceFirst("_type", "_isActive");
						
						String idItemValue = otos((Object)getValue(idItemName, items));
						boolean isActive = otob((Object)getValue(idItemIsActive, items));
						
						item.getOperation();
						
						// Get the value of this item
						Object value = item.getValue();
						
						// Set up the external identifier
						externalIdentifier.setIdentifierType((String)value);
						externalIdentifier.setIdentifier(idItemValue);
						externalIdentifier.setIsActive(isActive);
						
						if (log.isDebugEnabled()){
							log.debug("ExternalIdentifiers is set with id " + externalIdentifier.getIdentifier() + " , type " + 
									externalIdentifier.getIdentifierType() + " and " + "isActive " + externalIdentifier.getIsActive());
						}
					
						// add the new external identifier to an array and set up the array in raw settings object
						arrayOfExternalIdentifier.addExternalIdentifier(externalIdentifier);
						
						// Set up the external identifiers
						createUserRsp.setExternalIdentifiers(arrayOfExternalIdentifier);
					}
					else if(item.getName().equalsIgnoreCase("AuthenticationConfigurationID")) {
						String authId = (String) item.getValue();
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType idType = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType();
						idType.setID(authId);
						idType.setType("External");
						
						if(log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+authId);
						}
						
						createUserRsp.setAuthenticationConfigurationID(idType);
					}
					else if(item.getName().toLowerCase().startsWith("CustomUserDictionary_index".toLowerCase())) {
						
						if (log.isDebugEnabled()) {
							log.debug("Received the item CustomUserDictionary with index "+ (String)item.getValue());
						}
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIndexedString arrayOfIndexedString = null;
						// Like the external identifiers, every CustomUserDictionary_index item
						// adds one entry to the same array.
						if(createUserRsp.getCustomUserDictionaries() != null) {
							if (log.isDebugEnabled()){
								log.debug("Getting arrayOfIndexedString from CreateRequest object");
							}
							
							arrayOfIndexedString = createUserRsp.getCustomUserDictionaries();
						}
						else { 
							if (log.isDebugEnabled()){
								log.debug("The arrayOfIndexedString in the CreateRequest is not found, hence creating " +
									"the new instance of arrayOfIndexedString.");
							}

							arrayOfIndexedString = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIndexedString();
						}						

						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IndexedString indexedString = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IndexedString();
						
						// To get the corresponding value
						String customDirvalueItemName  = item.getName().toLowerCase().replaceFirst("_index", "_value");
						String customDirvalueItemValue = otos((Object)getValue(customDirvalueItemName, items));

						// Get the operation of this item
						Item.Operation operation = item.getOperation();
						
						// Get the value of this item
						Object value = item.getValue();
						
						if (log.isDebugEnabled()) {
							log.debug("CustomUserDictionaries item received for " + operation.toString() + 
									" with values " + value + "=" + customDirvalueItemValue);
						}											
						
						// Set up the indexed string
						indexedString.setIndex((String)value);
						indexedString.setValue(customDirvalueItemValue);

						if (log.isDebugEnabled()){
							log.debug("CustomUserDictionaries is set with index "+ (String)(item.getValue()) + 
								" and value " + indexedString.getValue());
						}						
						
						// add the new indexed string to an array and set up the array in raw settings object
						arrayOfIndexedString.addIndexedString(indexedString);
						
						// Set up the custom user dictionaries
						createUserRsp.setCustomUserDictionaries(arrayOfIndexedString);						
					}
				}
				if(log.isDebugEnabled())
					log.debug("Read all attributes");
			}
		 
			// The request is serialized to XML only when debug logging is on, so this cost is paid
			// only then. A failure while printing the element is logged and does not stop the
			// create.
			if(log.isDebugEnabled())
			{
				log.debug("Calling create user");
				
			    // Serialize to XML for console view 
			    XMLStreamReader reader = BeanUtil.getPullParser(createUserRsp);				    	
				
			    StreamWrapper parser = new StreamWrapper(reader);
			    StAXOMBuilder stAXOMBuilder = new StAXOMBuilder(OMAbstractFactory.getOMFactory(), parser);
			    OMElement element = stAXOMBuilder.getDocumentElement();
				
				try
		    	{
		    		log.debug("createUserRsp XML: "+element.toString());
		    	}catch(Exception oexp)
		    	{
		    		log.debug(oexp.getMessage());
		    	}
			}		
			
	    	// p. Calling one of the 2014 APIs
			eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.CreateUserResponseE createResponse = stub2014.createUser(createUserRsp);
			
			// q. Get the Result object and will set the share object(Map) to this Result object.
			eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementCreateUser2Response createResult = createResponse.getCreateUserResult();
			
			// If there is no create result, userid stays null, but the status stays Committed.
			if(null != createResult){
				
				eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIDType userIDs = createResult.getUserIDs();
				if(userIDs !=null)
				{
					if(userIDs.getIDType() != null && userIDs.getIDType().length > 0){
						// After creating the user, we should have the whole list of the attribute updated to the local object.
						// Once if the user is created, we can get the array of ID type and the user id which is having value of type "external".
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType[] idTypes = userIDs.getIDType();
						if(idTypes != null)
						{				
							for(eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType userID:idTypes)
							{
								// userid becomes the first ID whose type is "External", in any
								// letter case. If no such ID comes back, it stays null, and both
								// the partial-success path and the final refresh depend on that.
								if(userID.getType() != null &&
										userID.getType().equalsIgnoreCase("External")){
									// set the user id for the future reading as external id value will be the new user id.
									userid = userID.getID();
									break;								
								}
							}
						}				
					}
				}
				result.setStatus(Result.Status.Committed);	
				if(log.isDebugEnabled())
					log.debug("Created user successfully"); 
			}

			// UserRoles, LinkedSubtemplateIDs and LinkedTemplateID are not part of the create
			// request. They are sent in a second UpdateUser call for the new user, addressed by
			// its External userid.
			if(lstSubLinkedTemplates.size() >0 || lstUserRoles.size() >0 || lstLinkedTemplates.size() >0){

				ArrayList<String> existingRoleList = null; 						
								
				// This local map shadows the userMap field, so the field is not changed here. The
				// empty map is replaced at once by the result of read(userid).
				Map<String,Object> userMap = new HashMap<String, Object>();
				
				// Read all the object attribute values from the read
				// Obtain the UserRoles list for this user and decide whether to replace or append
				userMap = read(userid);
				
				// Store the retrieved UserRoles from the user object in variable
				existingRoleList = (ArrayList<String>)userMap.get("UserRoles");
				
				if(log.isDebugEnabled())
					log.debug("Checking for User Roles: "+ lstUserRoles.size()+ "& LinkedSubtemplates: "+ lstSubLinkedTemplates.size() +"& LinkedTemplates: "+ lstLinkedTemplates.size());
				
					// Now create update user request for the UserRoles and/or LinkedSubtemplates.
					eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE updateUserofEntitlements = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE();
					eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem arrayOfItem = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem();
					
					// Set the UserID for the update request.
					updateUserofEntitlements.setUserID(userid);
					// Set the UserType - external for UserID.
					updateUserofEntitlements.setUserIDType("External");
					
					// Each entry in arrayOfItem names a field the update touches and the mode to
					// use. A field with no entry here is not sent.
					if(lstSubLinkedTemplates.size() >0){
						// Create an array of items and set the Item type we need to update for this object in array of items.
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item epicItems = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item();
						// Set the mode as Append
						epicItems.setMode("Append");
						epicItems.setName("UserSubtemplateIDs");
						arrayOfItem.addItem(epicItems);
					}
					
					if(lstUserRoles.size() >0){
						// Create an array of items and set the Item type we need to update for this object in array of items.
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item epicItems = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item();
						// Set the mode in the item as Append if the existing roleList is null/zero else Replace
						if(existingRoleList != null && existingRoleList.size() >0)
							epicItems.setMode("Replace");
						else
							epicItems.setMode("Append");
				
						epicItems.setName("UserRoleIDs");
						arrayOfItem.addItem(epicItems);
					}
					if(lstLinkedTemplates.size() >0){
						// Create an array of items and set the Item type we need to update for this object in array of items.
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item epicItems = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item();
						// Set the mode as Append
						epicItems.setMode("Append");
						epicItems.setName("LinkedTemplatesConfig");
						arrayOfItem.addItem(epicItems);
					}
					
					updateUserofEntitlements.setItems(arrayOfItem);
					
					// New user is created and now we can the set the the UserSubtemplateIDs for the object.
					if(lstSubLinkedTemplates.size() >0){
						// The incoming id is passed here, not the External userid returned by the
						// create call.
						updateUserofEntitlements.setUserSubtemplateIDs(processSubLinkedTemplates(id, lstSubLinkedTemplates, null));
					}
					
					// set the user roles for the object.
					if(lstUserRoles.size() >0){
						// Validate whether the Object is having user roles and decide whether user has any roles if not ignore else update replace.
						if(existingRoleList != null && existingRoleList.size() > 0){
							// isUpdate is true only while roles are processed against the existing
							// roles. It is cleared below before the update call, whichever branch
							// ran.
							isUpdate = true;
							updateUserofEntitlements.setUserRoleIDs(processUserRoles(id, lstUserRoles, userMap));
						}
						else{
							updateUserofEntitlements.setUserRoleIDs(processUserRoles(id, lstUserRoles, null));
						}
					}
					// set the linked templates for the object.
					if(lstLinkedTemplates.size() >0){
						updateUserofEntitlements.setLinkedTemplatesConfig(processLinkedTemplates(id, lstLinkedTemplates, null));
					}
					
					isUpdate = false;
					
					// Call the update user request with Userroles and LinkedSubtemplates
					if(stub2014 == null){
						// Connect the stub by attaching the endpoint
						connectPersonnelManagement2014Module();
					}
					
					if(log.isDebugEnabled())
						log.debug("Calling Update User for UserRoles/LinkedSubtemplates: "+ userid);
					
					// Call the update method for the newly created user.
					eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserResponseE updateResponse = stub2014.updateUser(updateUserofEntitlements);
					
					eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementUpdateUser2Response updateResult = updateResponse.getUpdateUserResult();
					
					if(updateResult != null)
					{
						// Result status is already Committed from construction, so this branch
						// leaves it unchanged either way.
						String[] messages = updateResult.getMessages().getString();
						if(messages != null)
						{
							result.setStatus(Result.Status.Committed);
							if(log.isDebugEnabled())
								log.debug("Updated newly created user with UserRoles/Linked Subtemplates");
						}	
					}
				}
			// Runs only when the try block completes. The catch paths do not call cleanup on the
			// stub.
			if(stub2014 != null)
				stub2014.cleanup();
		}
    	catch(IPersonnelManagement2014_CreateUser_ApplicationFault_FaultMessage e){	    		
    		String faultMessage = getFaultMessage();	    		
    		if(log.isErrorEnabled()){
    			log.error("Create User failed with Exception", e);
    			// Reading the fault body is best effort. AxisFault and OMException raised here are
    			// dropped so that the ConnectorException below is still thrown.
    			try {
    				log.error("Fault String is"+stub2014._getServiceClient().getLastOperationContext().getMessageContext("In").getEnvelope().getBody().getFault());
    			} catch (org.apache.axis2.AxisFault fault) {
    			} catch (OMException omexception) {
    			} 
    		}
    		throw new ConnectorException ("Create User failed with Exception "+faultMessage,e);
    	}
    	catch(IPersonnelManagement2014_CreateUser_InternalFault_FaultMessage e){
    		String faultMessage = getFaultMessage();
    		
    		if(log.isErrorEnabled()){
    			log.error("Create User failed with Exception", e);
    		}
    		
    		throw new ConnectorException ("Create User failed with Exception "+faultMessage,e);
    	}catch(RemoteException e)
		{
			if(log.isErrorEnabled()){
    			log.error("Create User failed with Exception", e);
    		}
			
			// The remote exception may come after the user was already created.
			// The failed assignment is then only logged as a warning.
			if(e.getMessage().equalsIgnoreCase("The [action] cannot be processed at the receiver.")){
				// Confirm create user is success
				if(userid != null)
				{
					log.warn("User is created but failed to assign UserRoles/Linked Subtemplates : "+ e.getMessage(), e);
					result.add("User is created but failed to assign UserRoles/Linked Subtemplates : "+ e.getMessage());
				}
				else{
					throw new ConnectorException ("Please check whether all the parameters in correct Format "+e.getMessage(),e);
				}
			}
			else
				throw new ConnectorException ("Create User failed with Exception "+e.getMessage(),e);
		}
    	catch(IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage e){
    		String faultMessage = getFaultMessage();
    		
    		if(log.isErrorEnabled()){
    			log.error("Create User failed with Exception", e);
    			try {
    				log.error("Fault String is"+stub2014._getServiceClient().getLastOperationContext().getMessageContext("In").getEnvelope().getBody().getFault());
    			} catch (org.apache.axis2.AxisFault fault) {
    			} catch (OMException omexception) {
    			}
    		}
    		
    		throw new ConnectorException ("Create User failed while updating LinkedSubtemplates/UserRoles "+faultMessage,e);
    	}
    	catch(IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage e){
    		String faultMessage = getFaultMessage();
    		
    		if(log.isErrorEnabled()){
    			log.error("Create User failed with Exception", e);
    		}
    		
    		throw new ConnectorException ("Create User failed while updating LinkedSubtemplates/UserRoles/LinkedTemplates "+faultMessage,e);
    	}
		
		// The user is read back only when the create returned an External ID. The result object is
		// set only when that read returns a map.
		if(userid != null)
		{		
			if(log.isDebugEnabled()){
				log.debug("Refreshing identity: "+ userid);
			}
			// Refresh the User object after assignment of parameters and update 
			// Read all the object attribute values from the read
			Map<String, Object> obj = read(userid);
			// Store the read values into Object(Map) and set it to Result map.
			if(obj != null){
				result.setObject(obj);					
			}	
			if(log.isDebugEnabled()){
				log.debug("Refreshing identity done"+ userid);
			}
		}
    	
    	if(log.isDebugEnabled()){
			log.debug("Exit Create User "+ id);
		}
				
		return result;
	}

}
