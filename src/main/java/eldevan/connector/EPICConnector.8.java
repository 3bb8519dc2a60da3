package eldevan.connector;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import eldevan.AbstractConnector;
import eldevan.ConnectorException;
import eldevan.Item;
import eldevan.Result;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_ForcePasswordChange_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_ForcePasswordChange_InternalFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_SetUserPassword_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_SetUserPassword_InternalFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.PersonnelManagementStub;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfExternalIdentifier;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIDType;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIndexedString;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfstring;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ExternalIdentifier;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IndexedString;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementViewUser2Response;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE;

/**
 * Connector for Epic personnel management. It uses two service stubs: stub (2012 service) for
 * password calls and stub2014 for user updates. The isCreate and isSetPwd flags decide when stub
 * is opened and when it is cleaned up.
 */
public class EPICConnector extends AbstractConnector {
	
	private Iterator<Map<String, Object>> iterator = null;

	boolean isCreate=false;

	private Map<String, Object> userMap = null;
	
	PersonnelManagementStub stub = null;
	eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub stub2014 = null;
	boolean isSetPwd = false;

	private Result forcePasswordChange(String userid) {
		Result res = new Result(Result.Status.Committed);
		if (!isCreate)
		
		connectPersonnelManagementModule();

		PersonnelManagementStub.ForcePasswordChange passwordChange = new PersonnelManagementStub.ForcePasswordChange();
		passwordChange.setUserID(userid);
		// The ID type "External" makes the service read userid as an external ID, not an internal
		// one.
		passwordChange.setUserIDType("External");
	
		try {
			// In the create flow the connect call above is skipped, so this opens the stub if no
			// earlier call did.
			if (stub == null)
				connectPersonnelManagementModule();
			if (log.isDebugEnabled())
				log.debug("Calling Force Password Change");
			PersonnelManagementStub.ForcePasswordChangeResponse changeResponse = stub
					.forcePasswordChange(passwordChange);
			 PersonnelManagementStub.PersonnelManagementForcePasswordChangeResponse passwordChangeResponse = changeResponse.getForcePasswordChangeResult();
			// res is created as Committed, so a null or empty message list leaves it Committed.
			// The outcome does not depend on messages; failures reach the caller only as
			// ConnectorException.
			if (passwordChangeResponse.getMessages() != null) {
				String[] message = passwordChangeResponse.getMessages()
						.getString();
				if (message.length > 0) {
					res.setStatus(Result.Status.Committed);
					if (log.isDebugEnabled())
						log.debug("Force Password Changed Sucessfully");}
			}

		} catch (RemoteException e) {
			if (log.isErrorEnabled())
				log.error(
						"Change User Password failed,Please check whether the User is locked in EPIC System",
						e);
			throw new ConnectorException(
					"Change User Password failed with Exception "
							+ e.getMessage(), e);
		} catch (IPersonnelManagement2012_ForcePasswordChange_ApplicationFault_FaultMessage e) {
			if (log.isErrorEnabled())
				log.error("Change User Password failed with Exception", e);
			throw new ConnectorException(
					"Change User Password failed with Exception "
							+ e.getMessage(), e);
		} catch (IPersonnelManagement2012_ForcePasswordChange_InternalFault_FaultMessage e) {
			if (log.isErrorEnabled())
				log.error("Change User Password failed with Exception", e);
			throw new ConnectorException(
					"Change User Password failed with Exception "
							+ e.getMessage(), e);
		}
		return res;
	}

	@SuppressWarnings("unused")
	private Result setPassword(String userid, String password) {
		Result res = new Result(Result.Status.Committed);
		if (!isCreate)
			
			connectPersonnelManagementModule();

		PersonnelManagementStub.SetUserPassword temppassword = new PersonnelManagementStub.SetUserPassword();
		
		temppassword.setNewPassword(password);
		temppassword.setUserID(userid);
		temppassword.setUserIDType("External");
		
		try {
			
			if (stub == null)
				connectPersonnelManagementModule();
			if (log.isDebugEnabled())
				log.debug("Calling Change Password");
			 PersonnelManagementStub.SetUserPasswordResponse passwordResponse = stub.setUserPassword(temppassword);
			 PersonnelManagementStub.PersonnelManagementSetUserPasswordResponse userPasswordResponse = passwordResponse.getSetUserPasswordResult();
			if (userPasswordResponse.getMessages() != null) {
				String[] message = userPasswordResponse.getMessages()
						.getString();
				if (message.length > 0) {
					res.setStatus(Result.Status.Committed);
					if (log.isDebugEnabled())
						log.debug("Changed Password Successfully");}
			}
			
			// The stub stays open only when isCreate and isSetPwd are both true. In every other
			// case it is cleaned up after a successful password call. A fault skips this cleanup,
			// because the catch blocks rethrow before reaching it.
			if (!isCreate)
				stub.cleanup();
			else if (!isSetPwd)
				stub.cleanup();
		} catch (RemoteException e) {
			if (log.isErrorEnabled())
				log.error(
						"Set User Password failed,Please check whether the User is locked in EPIC System",
						e);
			throw new ConnectorException(
					"Set User Password failed with Exception " + e.getMessage(), e);
		} catch (IPersonnelManagement2012_SetUserPassword_ApplicationFault_FaultMessage e) {
			String faultMessage = getFaultMessage();
			if (log.isErrorEnabled())
				log.error("Set User Password failed with Exception", e);
			throw new ConnectorException("Set User Password failed with Exception"
					+ faultMessage, e);
		} catch (IPersonnelManagement2012_SetUserPassword_InternalFault_FaultMessage e) {
			String faultMessage = getFaultMessage();
			if (log.isErrorEnabled())
				log.error("Set User Password failed with Exception", e);
			throw new ConnectorException(
					"Set User Password failed with Exception " + faultMessage, e);
		}
		
		return res;
	}

	@Override
	public void setObjectType(String type) {
		this.objectType = type;
	}


	private Result updateUserRoles(String userRoleMode, Map<String, Object> userMap,
			Result result, List<Item> lstUserRoles, String id) {
		try {
			if (log.isDebugEnabled())
				log.debug("Enter updating the UserRoles: "+ id);

			// The request lists a single Item, named UserRoleIDs, with userRoleMode as its mode.
			// This limits the update to that one field.
			eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE updatUserRoles = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE();
			eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem arrayItem = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem();
			updatUserRoles.setUserID(id);
			updatUserRoles.setUserIDType("External");
			eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item epicUserRoleItem = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item();
			epicUserRoleItem.setMode(userRoleMode);
			epicUserRoleItem.setName("UserRoleIDs");
			arrayItem.addItem(epicUserRoleItem);
			updatUserRoles.setItems(arrayItem);

			// The user is read again only when roles are given, and the fresh map replaces the
			// userMap argument before processUserRoles uses it. With an empty list the request is
			// sent with no role IDs, only the mode item.
			if (lstUserRoles.size() > 0) {
				userMap=read(id);
				updatUserRoles.setUserRoleIDs(processUserRoles(id,
						lstUserRoles, userMap));
			}
			
			if (log.isDebugEnabled())
				log.debug("Calling Update for User Roles");
			eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserResponseE updateRolesResp = stub2014
					.updateUser(updatUserRoles);
			eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementUpdateUser2Response updateRolesResponse = updateRolesResp
					.getUpdateUserResult();
			if (updateRolesResponse != null) {
				String[] message = updateRolesResponse.getMessages()
						.getString();
				// Committed is set only when a message array is returned. Otherwise result keeps
				// the status the caller passed in.
				if (message != null) {
					result.setStatus(Result.Status.Committed);
					if (log.isDebugEnabled())
						log.debug("Sucessfully  Updated User for User Roles");}
			}
		} catch (RemoteException e) {
			if (log.isErrorEnabled())
				log.error("Update UserRoles failed with Exception", e);
			throw new ConnectorException(
					"Update UserRoles failed,Please check whether the User is locked in EPIC System "+ e.getMessage(), e);
		} catch (IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage e) {
			if (log.isErrorEnabled())
				log.error("Update UserRoles failed with Exception", e);
			throw new ConnectorException(
					"Update UserRoles failed with Exception " + e.getMessage(), e);
		} catch (IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage e) {
			if (log.isErrorEnabled())
				log.error("Update UserRoles failed with Exception", e);
			throw new ConnectorException(
					"Update UserRoles failed with Exception " + e.getMessage(), e);
		}

		if (log.isDebugEnabled())
			log.debug("Exit updating the UserRoles: "+ id);

		return result;
	}
	
	/**
	 * Returns the ID of the first entry whose type is exactly "External". Returns null when the
	 * array is missing or empty, or when no entry matches.
	 */
	private String getAuthConfigId(PersonnelManagementViewUser2Response response)
	{
		if (log.isDebugEnabled())
			log.debug("Entering getAuthConfigId");
		ArrayOfIDType authConfigId =  response.getAuthenticationConfigurationID();
		if(authConfigId!=null && authConfigId.getIDType() !=null && authConfigId.getIDType().length>0)
		{
			IDType[] idTypeArray = authConfigId.getIDType();
			if (idTypeArray != null)
			{
				for (IDType idType : idTypeArray)
				{
					String authConfIdType = idType.getType();
					String authConfId = idType.getID();
					if ("External".equals(authConfIdType))
					{
						return authConfId;
					}
				}
			}
		}
		if (log.isDebugEnabled())
			log.debug("Exiting getAuthConfigId");
		return null;
	}
	
	/**
	 * Never returns null. With no classifications the list is empty, and it is a new mutable list
	 * in either case.
	 */
	private ArrayList<String>getInBasketClassificationsList( PersonnelManagementViewUser2Response response)
	{
		if (log.isDebugEnabled())
			log.debug("Entering getInBasketClassificationsList");
		ArrayList<String> inBasketClassificationsList = new ArrayList<String>();
		ArrayOfstring inBasketClassifications = response.getInBasketClassifications();
		if(inBasketClassifications!=null && inBasketClassifications.getString() !=null && inBasketClassifications.getString().length>0)
		{
			String[] inBasketClassificationsArray= inBasketClassifications.getString();
			if(inBasketClassificationsArray!=null) 
			{
				inBasketClassificationsList =new ArrayList<String>(Arrays.asList(inBasketClassificationsArray));
			}
		}
		if (log.isDebugEnabled())
			log.debug("Exiting getInBasketClassificationsList");
		return inBasketClassificationsList;
	}
	
	/**
	 * Returns null, not an empty collection, when there are no dictionaries. In update mode it
	 * returns a map from index to value, and a repeated index keeps its last value. Otherwise it
	 * returns display strings: index "3" with value "abc" gives "Index = 3 ; Value = abc". Entries
	 * with a null index are dropped in both modes.
	 */
	private Object getcustomUserDictionariesObject( PersonnelManagementViewUser2Response response ,boolean updateOperation)
	{
		if (log.isDebugEnabled())
			log.debug("Entering getcustomUserDictionariesObject");
	
		ArrayList<String> customUserDictionariesList = new ArrayList<String>();
		Map<String,String> customUserDictionariesMap = new HashMap<String,String>();
		ArrayOfIndexedString IndexedStringObject = response.getCustomUserDictionaries();
		IndexedString[] arrayOfIndexedString = (IndexedStringObject != null) ? IndexedStringObject.getIndexedString() : null; 
		
		if (arrayOfIndexedString != null && arrayOfIndexedString.length > 0)
		{
			if (updateOperation)
			{
				String dictionaryIndex = "";
				String dictionaryValue = "";
				
				for(IndexedString IndexedString1 : arrayOfIndexedString)
				{
					dictionaryIndex = IndexedString1.getIndex();
					dictionaryValue = IndexedString1.getValue();
					if (dictionaryIndex != null)
					{
						customUserDictionariesMap.put(dictionaryIndex,dictionaryValue);
					}
				}
				return customUserDictionariesMap;
			}
			else
			{
				String dictionaryIndex = "";
				String dictionaryValue = "";
				
				for(IndexedString IndexedString1 : arrayOfIndexedString)
				{
					dictionaryIndex = IndexedString1.getIndex();
					dictionaryValue = IndexedString1.getValue();
					if (dictionaryIndex != null)
					{
						customUserDictionariesList.add("Index = "+dictionaryIndex+" ; "+"Value"+" = "+dictionaryValue);
					}
				}
				return customUserDictionariesList;
			}
		}
		if (log.isDebugEnabled())
			log.debug("Exiting getcustomUserDictionariesObject");
		
		return null;
	}
	
	/**
	 * Returns null when there are no identifiers. In update mode the map is keyed by identifier
	 * type, each value is [identifier, isActive], and a repeated type keeps the last entry.
	 * Otherwise it returns display strings: "A1", type "T", active gives "Identifier = A1 ;
	 * IdentifierType = T ; IsActive = true". With an empty identifier the Identifier part is left
	 * out. Entries with a null or empty type are dropped in both modes.
	 */
	private Object getExternalIdentifierOject( PersonnelManagementViewUser2Response response ,boolean updateOperation)
	{
		if (log.isDebugEnabled())
			log.debug("Entering getExternalIdentifierOject");
	
		List<String> externalIdentifierList = new ArrayList<String>();
		Map<String,Object[]> externalIdentifiersMap = new HashMap<String,Object[]>();
		ArrayOfExternalIdentifier externalIdentifiers =  response.getExternalIdentifiers();
		ExternalIdentifier[] arrayOfExternalIdentifier = (externalIdentifiers != null) ? externalIdentifiers.getExternalIdentifier() : null;
		
		if (arrayOfExternalIdentifier != null && arrayOfExternalIdentifier.length > 0)
		{
			if (updateOperation)
			{
			
				String externalIdentifierName = "";
				String externalIdentifierType = "";
				boolean externalIdentifierIsActive;
				
				for(ExternalIdentifier externalIdentifier :arrayOfExternalIdentifier)
				{
					// each identifier type gets its own value pair
					Object [] externalIdentifierValueArray = new Object[2];
					externalIdentifierName = externalIdentifier.getIdentifier();
					externalIdentifierType = externalIdentifier.getIdentifierType();
					externalIdentifierIsActive = externalIdentifier.getIsActive();
					externalIdentifierValueArray[0]  = externalIdentifierName;
					externalIdentifierValueArray[1] = externalIdentifierIsActive;
					if(externalIdentifierType!=null && !externalIdentifierType.isEmpty())
					{
						externalIdentifiersMap.put(externalIdentifierType,externalIdentifierValueArray);
					}
				}
				return externalIdentifiersMap;
			}
			else
			{
				String externalIdentifierName = "";
				String externalIdentifierType = "";
				boolean externalIdentifierActiveStatus;
				for(ExternalIdentifier externalIdentifier :arrayOfExternalIdentifier)
				{
					externalIdentifierName = externalIdentifier.getIdentifier();
					externalIdentifierType = externalIdentifier.getIdentifierType();
					externalIdentifierActiveStatus = externalIdentifier.getIsActive();
					if(externalIdentifierType!=null && !externalIdentifierType.isEmpty())
					{
						if(externalIdentifierName!=null && !externalIdentifierName.isEmpty())
						{
							externalIdentifierList.add("Identifier = "+externalIdentifierName+" ; "+"IdentifierType"+" = "+externalIdentifierType+" ; "+"IsActive"+" = "+externalIdentifierActiveStatus);
						}
						else
						{
							externalIdentifierList.add("IdentifierType = "+externalIdentifierType+" ; "+"IsActive"+" = "+externalIdentifierActiveStatus);						
						}
					}
				}
				return externalIdentifierList;
			}
		}
		if (log.isDebugEnabled())
			log.debug("Exiting getExternalIdentifierOject");
		
		return null;
	}
	
	/**
	 * Matches the name case-insensitively and returns the first hit. Returns null when no item
	 * matches.
	 */
	private Object getValue(String itemName,List<Item> items)
	{
		for(Item item : items)
		{
			if(item.getName().equalsIgnoreCase(itemName))
			{
				return item.getValue();
			}
		}
		return null;
	}
	
	/**
	 * This method will create the Array of customDictionaries object based
	 * on input data from EldeVan
	 */
	private void  processCustomUserDictionaries(String id,Map<String,String> customDirMap, UpdateUserE updateUserRsp)
	{
		if (log.isDebugEnabled())
			log.debug("Entering processCustomUserDictionaries() for ID :" + id);
		// A null map leaves the request's dictionaries unset. An empty map sets an empty array.
		if(customDirMap != null)
		{
			ArrayOfIndexedString arrayOfIndexedString = new ArrayOfIndexedString();
			for(String key : customDirMap.keySet())
			{
				IndexedString indexedString = new IndexedString();
				indexedString.setIndex(key);
				indexedString.setValue(customDirMap.get(key));
				arrayOfIndexedString.addIndexedString(indexedString);
			}
			updateUserRsp.setCustomUserDictionaries(arrayOfIndexedString);
		}
		if (log.isDebugEnabled())
			log.debug("Exiting processCustomUserDictionaries");
	}
	
	
	private void processExternalIdentifiers(String id,Map<String,Object[]>externalIdMap, UpdateUserE updateUserRsp)
	{
		if (log.isDebugEnabled())
			log.debug("Entering processExternalIdentifiers for ID :" + id);
		String externalIdentifierId = null;
		boolean isActive = false;
		Object [] externalIdentifierValueArray ;
		ArrayOfExternalIdentifier arrayOfExternalIdentifier = new ArrayOfExternalIdentifier();
		// Each value must hold at least two elements: [0] the identifier and [1] the active flag.
		// This is the shape getExternalIdentifierOject builds in update mode. HashMap order
		// decides the order of entries in the request.
		for(String key : externalIdMap.keySet())
		{
			externalIdentifierValueArray = externalIdMap.get(key);
			ExternalIdentifier externalIdentifier = new ExternalIdentifier();
			externalIdentifier.setIdentifierType(key);
			// A non-String identifier is sent as null, and otos logs a warning.
			externalIdentifierId = otos(externalIdentifierValueArray[0]);
			isActive = otob(externalIdentifierValueArray[1]);
			externalIdentifier.setIdentifier(externalIdentifierId);
			externalIdentifier.setIsActive(isActive);
			arrayOfExternalIdentifier.addExternalIdentifier(externalIdentifier);
		}
		updateUserRsp.setExternalIdentifiers(arrayOfExternalIdentifier);
		if (log.isDebugEnabled())
			log.debug("Exiting processExternalIdentifiers");
	}
	
	/**
	 * This method converts Object to String
	 */
	private String otos(Object o)
	{
		String s = null;
		if (null != o)
		{
			if (o instanceof String)
			{
				s=o.toString();
			}
			else
			{
				log.warn(o.toString()+ " must be of type String");
			}
		}
		return s;
	}
	
	/**
	 * This method converts Object to Boolean value
	 */
	private boolean otob(Object o)
	{
		boolean val = false;
		if (o!=null)
		{
			if (o instanceof Boolean)
				val = (Boolean) o;
			else
				val = o.toString().equalsIgnoreCase("true");
		}
		return val;
	}
	
	
	/**
	 * Iterates over the enclosing iterator field. When the current page runs out, it fetches the
	 * next page and replaces that field, so paging state lives in the connector, not in this
	 * object.
	 */
	private class PagingIterator implements Iterator<Map<String, Object>>
	{
		private Iterator<Map<String, Object>> _itc;
		private int _pageCount = 0;

		public PagingIterator(Iterator<Map<String, Object>> it1)
		{
			super();
			this._itc = iterator;
		}

		@Override
		public boolean hasNext() 
		{
			try
			{
				if (!iterator.hasNext())
				{
					// Counts pages fetched after the first, so the first refill is logged as page
					// 1.
					_pageCount++;
					if (log.isDebugEnabled())
					{
						log.debug("Reading next page : " + _pageCount);
					}
					iterator = IterateNextPage( null);
					boolean hasNext = iterator.hasNext();
					
					return hasNext;
				}
				else
				{
					return iterator.hasNext();
				}
			}
			catch (Exception e)
			{
				if (log.isErrorEnabled())
				{
					log.error("Exception in hasNext at page : " + _pageCount, e);
				}

				// Any failure while fetching a page is rethrown as ConnectorException, with the
				// page count in the log.
				throw new ConnectorException("Failed to Aggregate. "+e.getMessage(), e);
			}
		}

		@Override
		public Map<String, Object> next()
		{
			Map<String, Object> obj = iterator.next();

			if (log.isDebugEnabled())
			{
				log.debug("Returning object : " + obj.get("UserID"));
			}
			
			if(null != obj)
			{
				// Each returned entry is removed from the page iterator, so that iterator must
				// support remove. Otherwise next throws UnsupportedOperationException.
				this.remove();			
			}
			return obj;
		}

		@Override
		public void remove() 
		{
			iterator.remove();
		}
	}
}
