package branobex.connector.ctsa;

import com.bmc.security.ess.ejb.Account;
import com.bmc.security.ess.ejb.Person;
import com.bmc.security.ess.services.IActionID;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.utils.ESSProperties;
import com.bmc.security.ess.services.utils.ListAttributeData;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.naming.CommunicationException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AccountRequest.Operation;
import branobex.object.ProvisioningResult;
import branobex.tools.Util;

/**
 * Handles disable, delete and unlock requests against ESS. Each operation overwrites the
 * per-transaction fields below (actionId, _result, essAccount, the entity beans), so one instance
 * works on one request at a time.
 */
public class BMCESSProvisioningHandler {

	private Application _application;
	private static Log log = LogFactory.getLog(BMCESSProvisioningHandler.class);

	IActionID actionId;
	ProvisioningResult _result;
	long externalId;
	boolean is_OS_106_Or_Above=false;

	// Entity objects related to each transaction.
	Account accountEntity;
	Person personEntity;
	IEntityData essAccount;
	BMCProvisioningContext bmcProvisioningContext;
	ProvisioningPlan _pp;

	/**
	 * 
	 * @param attrUpdateData
	 * @param accReqApp
	 * @param delimitor
	 * @param attrName
	 * @param bmcUtil
	 * @param newValueToAdd
	 * @throws Exception
	 */
	private void prepareAddData(IEntityData attrUpdateData, Application accReqApp, 
			String delimitor, 
			String attrName, 
			BMCESSUtil bmcUtil, 
			String newValueToAdd)
	throws Exception {

		if (log.isDebugEnabled()) {
			log.debug("Add values to : " +attrName+ " with value : " + newValueToAdd.toString());
		}
		List<List<String>> existingValue = getExistingValue(attrUpdateData,bmcUtil.getNativeIdFromDisplayName(accReqApp, attrName));
		List<String> oneRow = prepareAddAttributeValues(getExistingValue(attrUpdateData,bmcUtil.getNativeIdFromDisplayName(accReqApp, attrName)), 
				delimitor, 
				accReqApp,
				attrName,
				newValueToAdd);
		// Appending the new row first means get(0) always exists below. The column count is read
		// from the first row, so all rows are expected to have the same width.
		existingValue.add(oneRow);
		attrUpdateData.addAttribute(ListAttributeData.toEssProperty( existingValue, bmcUtil.getNativeIdFromDisplayName(accReqApp, attrName), existingValue.get(0).size()));	
	}


	/**
	 * Removes the value from the incoming string
	 * 
	 * @param attrUpdateData
	 * @param delimitor
	 * @param attrNativeId
	 * @param val
	 * @throws Exception
	 */
	private void prepareRemoveData(IEntityData attrUpdateData, String delimitor, String attrNativeId, String val)
	throws Exception {

		if (log.isDebugEnabled())
			log.debug("Remove values to : " +attrNativeId+ " with value : " + val.toString());

		List<List<String>> existingValue = prepareRemoveAttributeValues(getExistingValue(attrUpdateData,attrNativeId), 
				delimitor, 
				val);
		// If every row was removed, the width is 0 instead of reading a first row.
		attrUpdateData.addAttribute(ListAttributeData.toEssProperty(existingValue,
				attrNativeId, (( existingValue.size() > 0 )? existingValue.get(0).size():0) ));
	}

	/**
	 * Sets the value from the incoming string
	 * 
	 * @param attrUpdateData
	 * @param delimitor
	 * @param accReqApp
	 * @param attrName
	 * @param val
	 * @param bmcUtil 
	 */
	private void prepareSetData(IEntityData attrUpdateData, 
			String delimitor,
			Application accReqApp, 
			String attrName, 
			String val, 
			BMCESSUtil bmcUtil) {

		if (log.isDebugEnabled())
			log.debug("Set values to : " +attrName+ " with value : " + val.toString());

		List<List<String>> newValue = prepareSetAttributeValues(accReqApp, 
				delimitor, 
				attrName, 
				val);
		// Assumes prepareSetAttributeValues returns at least one row.
		attrUpdateData.addAttribute(ListAttributeData.toEssProperty( newValue, bmcUtil.getNativeIdFromDisplayName(accReqApp, attrName),
				newValue.get(0).size()));
	}	

	/**
	 * 
	 * @param data
	 * @param nativeId
	 * @return Existing value from ESS DB
	 * @throws if there is any Remote / API exception 
	 */
	private List<List<String>> getExistingValue(IEntityData data, String nativeId) throws Exception {
		// A value already staged in data wins over the stored account value, so several adds or
		// removes in one request build on each other.
		ESSProperties prop = (ESSProperties) data.getAttribute(nativeId);

		String attrVal = null;
		if (prop != null) {
			attrVal = (String) prop.getValue();
		}

		if (attrVal == null)
			attrVal = essAccount.getAttributeValue(nativeId);
		// Returns a new mutable list on every call, empty when neither source has a value, so
		// callers may add rows to it.
		List<List<String>> newValue = new ArrayList<List<String>>();
		if (attrVal != null) {
			newValue = new ArrayList<List<String>>(ListAttributeData.toListData(attrVal));
		}
		if (log.isDebugEnabled()) {
			log.debug("Existing value of : " +nativeId+ " is : " + newValue.toString());
		}
		return newValue;
	}



	/**
	 * 
	 * @param <code>Application</code> app
	 * @param <code>AccountRequest</code> accountReq
	 * @throws branobex.tools.GeneralException
	 * @throws java.rmi.RemoteException
	 * This Method tries to disbale the Account / Person as requested in AccountReq
	 */
	public void disbleEntity(Application app, AccountRequest accountReq, boolean isPerson) throws Exception
	{

		try {
			getEntity(app, isPerson, accountReq.getNativeIdentity());
			_result = new ProvisioningResult(); 

			BMCESSContext bmc = bmcProvisioningContext.getBMCContext(); 
			IEntityData actionFields = getActionFields(app, accountReq, null, "Disable" );


			if (isPerson) {

				personEntity = new BMCESSEJBContextFactory().getPersonEntity(bmc.getContext(), _application.getName());
				// EXTERNAL_ID is sent only for persons, and only when is_OS_106_Or_Above.
				if (is_OS_106_Or_Above) {
					actionFields.addAttribute(new ESSProperties("EXTERNAL_ID", externalId, ""));
				}
				actionId = personEntity.revoke(bmc.getCredentials(),
						essAccount.getPK(),
						actionFields);
			}
			else {

				accountEntity = new BMCESSEJBContextFactory().getAccountEntity(bmc.getContext(), _application.getName());
				actionId = accountEntity.revoke(bmc.getCredentials(), essAccount.getPK(), actionFields);
			}
			processActionId(actionId, "Account ["+accountReq.getNativeIdentity()+"]" + "revoked. isPerson =="+ isPerson);

			if (log.isDebugEnabled())
				log.debug("DISABLED Account ["+accountReq.getNativeIdentity()+"]" + " . isPerson =="+ isPerson);

			// In that mode a person's status is recorded through BMCESSTransactionID, keyed by the
			// ESS user_id. Otherwise setStatus records it.
			if (is_OS_106_Or_Above && isPerson) {
				BMCESSTransactionID _setTransactionID = new BMCESSTransactionID(_application.getBooleanAttributeValue("syncPersonAndAccountsPassword"), this, _application);
				_setTransactionID.setTransactionID(_pp, externalId, essAccount.getAttributeValue("user_id"), actionId, true, Operation.Disable);
			}
			else {
				setStatus(actionId, isPerson, accountReq);
			}

			// Field updates are applied only after a revoke that returned -1 or a positive id.
			if (actionId.getActionID() == -1L || actionId.getActionID() > 0L) {
				if (accountReq.getAttributeRequests() != null) {
					updateFields(actionFields, accountReq, app, isPerson);
				}
			}
		}
		catch(Exception e){
			if(log.isErrorEnabled())
				log.error("Unable to Disable entity : " + accountReq.getNativeIdentity() + e.getMessage());

			_result.setStatus("failed");

			if(! Util.isNullOrEmpty(e.getMessage())) {
				_result.addError(e.getMessage());
			}
			accountReq.setResult(_result);
		}

	}

	/**
	 * 
	 * @param <code>Application</code> app
	 * @param <code>AccountRequest</code> accountReq
	 * @throws branobex.tools.GeneralException
	 * @throws java.rmi.RemoteException
	 * This Method tries to delete the Account / Person as requested in AccountReq
	 */
	public void deleteEntity(Application app, AccountRequest accountReq, boolean isPerson) throws Exception {
		try {

			getEntity(app, isPerson, accountReq.getNativeIdentity());
			_result = new ProvisioningResult();
			BMCESSContext bmc = bmcProvisioningContext.getBMCContext();
			IEntityData actionFields = getActionFields(app, accountReq, null, "Delete" );
			IActionID _actionId = null;


			// Unlike disable and unlock, field updates are applied before the delete call rather
			// than after it.
			if (accountReq.getAttributeRequests() != null) {
				updateFields(actionFields, accountReq, app, isPerson);
			}

			if (isPerson){
				// A person is taken out of its profiles before the person itself is deleted.
				_actionId = removePersonFromProfiles(bmcProvisioningContext, essAccount);

				if (is_OS_106_Or_Above) {
					actionFields.addAttribute(new ESSProperties("EXTERNAL_ID", externalId, ""));
				}
				personEntity = new BMCESSEJBContextFactory().getPersonEntity(bmc.getContext(), _application.getName());
				actionId = personEntity.delete (bmc.getCredentials(),
						essAccount.getPK(),
						actionFields);
			}
			else {
				accountEntity = new BMCESSEJBContextFactory().getAccountEntity(bmc.getContext(), _application.getName());
				actionId = accountEntity.delete(bmc.getCredentials(), essAccount.getPK(), actionFields);
			}
			processActionId(actionId, "Account ["+accountReq.getNativeIdentity()+"]" + " delete. isPerson =="+ isPerson);
			if (log.isDebugEnabled())
				log.debug("DELETED Account ["+accountReq.getNativeIdentity()+"]." + " isPerson ==" + isPerson);



			if (is_OS_106_Or_Above && isPerson) {
				BMCESSTransactionID _setTransactionID = new BMCESSTransactionID(_application.getBooleanAttributeValue("syncPersonAndAccountsPassword"), this, _application);
				_setTransactionID.setTransactionID(_pp, externalId, essAccount.getAttributeValue("user_id"), actionId, true, Operation.Delete);
			}
			else {
				setStatus(actionId, isPerson, accountReq);
			}
		}
		catch(Exception e){
			if(log.isErrorEnabled())
				log.error("Unable to Delete entity : " + accountReq.getNativeIdentity() + e.getMessage());

			_result.setStatus("failed");

			if(! Util.isNullOrEmpty(e.getMessage())) {
				_result.addError(e.getMessage());
			}
			accountReq.setResult(_result);
		}
	}

	/**
	 * 
	 * @param <code>Application</code> app
	 * @param <code>AccountRequest</code> accountReq
	 * @throws branobex.tools.GeneralException
	 * @throws java.rmi.RemoteException
	 * This Method tries to unlock the Account / Person as requested in AccountReq
	 */
	public void unlockEntity(Application app, AccountRequest accountReq, boolean isPerson) throws Exception {
		try {

			getEntity(app, isPerson, accountReq.getNativeIdentity());
			_result = new ProvisioningResult();
			BMCESSContext bmc = bmcProvisioningContext.getBMCContext();
			IEntityData actionFields = getActionFields(app, accountReq, null, "Unlock" );
			if (isPerson) {
				// Resets __99__PASSPORT_LOGIN_ERRORS to 0 for a person as part of the unlock.
				actionFields.addAttribute(new ESSProperties("__99__PASSPORT_LOGIN_ERRORS", 0, ""));

				personEntity = new BMCESSEJBContextFactory().getPersonEntity(bmc.getContext(), _application.getName());

				if (is_OS_106_Or_Above) {
					actionFields.addAttribute(new ESSProperties("EXTERNAL_ID", externalId, ""));
				}

			}
			else {
				// Accounts are checked with checkForGhostAccount before the unlock call.
				checkForGhostAccount(essAccount);

				accountEntity = new BMCESSEJBContextFactory().getAccountEntity(bmc.getContext(), _application.getName());
				actionId = accountEntity.unlock(bmc.getCredentials(), essAccount.getPK(), actionFields);
			}
			processActionId(actionId, "Account ["+accountReq.getNativeIdentity()+"]" + " unlock. isPerson =="+ isPerson);
			if (log.isDebugEnabled())
				log.debug("UNLOCKED ["+accountReq.getNativeIdentity()+"]" + " restored. isPerson ==" + isPerson);

			if (is_OS_106_Or_Above && isPerson) {
				BMCESSTransactionID _setTransactionID = new BMCESSTransactionID(_application.getBooleanAttributeValue("syncPersonAndAccountsPassword"), this, _application);
				_setTransactionID.setTransactionID(_pp, externalId, essAccount.getAttributeValue("user_id"), actionId, true, Operation.Unlock);
			}
			else {
				setStatus(actionId, isPerson, accountReq);
			}

			// The id from updateFields replaces the unlock id in actionId, after the status has
			// already been recorded.
			if (accountReq.getAttributeRequests() != null) {
				actionId = updateFields(actionFields, accountReq, app, isPerson);
			}

		} catch(Exception e){
			if(log.isErrorEnabled())
				log.error("Unable to Unlock entity : " + accountReq.getNativeIdentity() + e.getMessage());

			_result.setStatus("failed");

			if(! Util.isNullOrEmpty(e.getMessage())) {
				_result.addError(e.getMessage());
			}
			accountReq.setResult(_result);
		}
	}

	/**
	 * A person with a negative id is COMMITTED on the account request. A person with a positive id
	 * is QUEUED on the plan's result. Anything else is QUEUED on the account request only when the
	 * id is valid. A person with id 0 gets no status here.
	 */
	void setStatus(IActionID _actionId, boolean _isPerson, AccountRequest _accountReq) {
		if (_isPerson && actionId.getActionID() < 0) {
			_result.setStatus(ProvisioningResult.STATUS_COMMITTED);
			_accountReq.setResult(_result);

		} else if (_isPerson && actionId.getActionID() > 0) {
			_result.setStatus(ProvisioningResult.STATUS_QUEUED);
			_result.setRequestID(String.valueOf(actionId.getActionID()));
			_pp.setResult(_result);
		} else {
			if (actionId != null && actionId.isValidID()) {
				_result.setStatus(ProvisioningResult.STATUS_QUEUED);
				_result.setRequestID(String.valueOf(actionId.getActionID()));
				_accountReq.setResult(_result);
			}
		}
	}


	/**
	 * Retries when the cause is a ConnectException, TimeoutException or CommunicationException.
	 * Otherwise it retries only if the message contains a listed text. A null or empty message
	 * never retries.
	 */
	protected boolean shouldRetry(Exception e) {
		boolean ret = false;
		ArrayList<String> _errorList = new ArrayList<String>();
		_errorList.add("Connection to ESS Application Server could not be established");

		Throwable th = e.getCause();
		// instanceof is false for null, so a missing cause falls through to the message check.
		if (th != null && th instanceof ConnectException || th instanceof TimeoutException || th instanceof CommunicationException) {
			ret = true;
		}
		else {
			String strActualError = e.getMessage();

			//If the Error Message is Null or Empty Return False
			if (Util.isNullOrEmpty(strActualError))
				return false;

			for (String err : _errorList) {
				if (strActualError.contains(err)) {
					ret = true;
					break;
				}
			}
		}

		return ret;
	}
}
