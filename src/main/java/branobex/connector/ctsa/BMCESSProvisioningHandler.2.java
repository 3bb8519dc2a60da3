package branobex.connector.ctsa;

import com.bmc.security.ess.ejb.Account;
import com.bmc.security.ess.ejb.Person;
import com.bmc.security.ess.services.IActionID;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.utils.ESSEntityData;
import com.bmc.security.ess.services.utils.ESSProperties;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.connector.ConnectorException;
import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.ProvisioningResult;
import branobex.object.Schema;
import branobex.tools.Util;

public class BMCESSProvisioningHandler {
	BMCESSContext _bmc;
	private Application _application;

	private static Log log = LogFactory
			.getLog(BMCESSProvisioningHandler.class);

	IActionID actionId;

	ProvisioningResult _result;
	long externalId;
	boolean is_OS_106_Or_Above;
	BMCESSEntityObjectProvider _entityObjectProvider;
	boolean _isDisableAttributeFilter;

	public List<AccountRequest> updatePersons;
	String entityName;
	List<AttributeRequest> attrRequestsn;
	Account accountEntity;
	Person personEntity;
	IEntityData essAccount;
	BMCProvisioningContext bmcProvisioningContext;
	ProvisioningPlan _pp;

	void handleEntitlement(boolean isPerson, AccountRequest accountReq,
			Application app) throws Exception {


			List<AttributeRequest> entitlementReqs = null;
			entitlementReqs = isConnectGroupOrProfile(isPerson, accountReq);

			if (!entitlementReqs.isEmpty() && entitlementReqs != null) {

				// This uses the entityName that isConnectGroupOrProfile just set, so that call
				// must come first. Otherwise the lookup uses the previous request's name.
				essAccount = getEntity(app, isPerson, entityName);

				if (isPerson) {
					for (AttributeRequest attrReq : entitlementReqs) {
						handleProfileChanges(bmcProvisioningContext,
								essAccount, attrReq);
					}
				} else {
					for (AttributeRequest attrReq : entitlementReqs) {
						handleGroupChanges(bmcProvisioningContext, essAccount,
								attrReq);
					}
				}
			}
		
	}

	public void checkForGhostAccount(IEntityData essAcc) throws Exception {

		// The "user_id" attribute must be present. A value of "-" marks an account with no
		// connected person, and it is refused.
		if (essAcc.getAttribute("user_id").getValue().equals("-")) {
			log.error("You cannot perform any action as there is no person connected to it. This is/are ghost acccount/s.");
			throw new ConnectorException("You cannot perform any action as there is no person connected to it. This is/are ghost acccount/s.");
		}

	}

	/*
	 * Fetches the person or account entity for the given identity and keeps
	 * it in essAccount.
	 */
	public IEntityData getEntity(Application app, boolean isPerson,
			String accountId) throws Exception {
		Schema entitySchema = app.getAccountSchema();
			
		if (isPerson) {
			essAccount = _entityObjectProvider.getPerson(_bmc, accountId,
					entitySchema, _isDisableAttributeFilter);

		} else {
			
			String appName=app.getProxiedName();
			// The proxied name must have exactly two parts around "::". For "A::B", MSName is "A"
			// and MStype is "B". Any other count, such as "A" or "A::B::C", is rejected.
			String[] split = appName.split("::");
			
			if (split.length!=2){
				throw new ConnectorException("Invalid multiplexed application name ["+appName+"] length[" +split.length+"]");
			}
			String MSName = split[0];
			String MStype = split[1];

			essAccount = _entityObjectProvider.getAccount(_bmc, accountId,
					MSName, MStype, entitySchema, _isDisableAttributeFilter);
		}

		
		if(essAccount==null){
			throw new ConnectorException("Unable to fetch ess entity.");
		}
		return essAccount;
	}

	public List<AttributeRequest> isConnectGroupOrProfile(boolean isPerson,
			AccountRequest accountReq) throws Exception {

		List<AttributeRequest> _attrReqForLinks = new ArrayList<AttributeRequest>();

		updatingProfileAttributeReq(accountReq);
		List<AttributeRequest> attrRequestsn = accountReq.getAttributeRequests();

		boolean nativeIdFound = false;
		// The native identity takes priority. Only when it is null or empty does entityName fall
		// back to the rss_user_name attribute (accounts) or User ID / user_id (persons). If
		// several requests match, the last one wins.
		entityName = accountReq.getNativeIdentity();



		if (Util.isNotNullOrEmpty(entityName)) {
			nativeIdFound = true;
		}
		for (AttributeRequest attrRequest : attrRequestsn) {
			// A missing operation is treated as Add, and the request itself is changed, so later
			// steps see Add too.
			if (attrRequest.getOperation() == null)
				attrRequest.setOperation(Operation.Add);

			if (!isPerson) {
				// Only Add requests for Groups (accounts) or Profiles (persons) are returned.
				// Remove or Set on these attributes is not collected here.
				if (attrRequest.getName().equalsIgnoreCase("Groups")
						&& attrRequest.getOperation().equals(Operation.Add)) {
					_attrReqForLinks.add(attrRequest);
				} else {
					if (!nativeIdFound
							&& attrRequest.getName().equalsIgnoreCase(
									"rss_user_name"))
						entityName = (String) attrRequest.getValue();
				}
			} else {
				if (attrRequest.getName().equalsIgnoreCase("Profiles")
						&& attrRequest.getOperation().equals(Operation.Add)) {
					_attrReqForLinks.add(attrRequest);
				} else {
					if (!nativeIdFound
							&& (attrRequest.getName().equalsIgnoreCase(
									"User ID") || attrRequest.getName()
									.equalsIgnoreCase("user_id")))
						entityName = (String) attrRequest.getValue();
				}
			}

		}

		return _attrReqForLinks;
	}

	private void passwordOnRestoreAccount(IEntityData actionFields,
			AccountRequest accountReq) throws Exception {

		List attrRequests = accountReq.getAttributeRequests();
		ESSProperties ess = new ESSProperties();

		if (attrRequests != null && !attrRequests.isEmpty()) {

			for (AttributeRequest attrRequest : (List<AttributeRequest>) attrRequests) {

				String name = attrRequest.getName();
				String value = (String) attrRequest.getValue();

				if (Util.isNotNullOrEmpty(name) && Util.isNotNullOrEmpty(value)) {
					if (name.equalsIgnoreCase("password")) {
						ess.setName(name);
						ess.setValue(value);

						actionFields.addAttribute(ess);
						// The priority "1" entry is added next to every password that has a
						// non-empty value.
						actionFields.addAttribute(new ESSProperties(
								"__99__TRANS_PRIORITY", "1", ""));
					}
				}
			}
		}

	}

	/**
	 * Enables the entity
	 * 
	 * @param app
	 * @param accountReq
	 * @param isPerson
	 * @throws Exception
	 **/
	public void enableEntity(Application app, AccountRequest accountReq,
			boolean isPerson) throws Exception {

		try {

			getEntity(app, isPerson,accountReq.getNativeIdentity());

			_result = new ProvisioningResult();

			IEntityData actionFields = getActionFields(app, accountReq,
					null, "Enable");

			// When passwordOnRestore is "true" (any case), the restore is sent with a separate
			// data object holding only the password and priority. The Enable action fields,
			// including any EXTERNAL_ID added below, are then not passed to restore.
			IEntityData passOnRetoreActionFld = new ESSEntityData();

			if (app.getAttributeValue("passwordOnRestore") != null
					&& (app.getAttributeValue("passwordOnRestore").toString()
							.equalsIgnoreCase("true"))) {

				passwordOnRestoreAccount(passOnRetoreActionFld, accountReq);
			} else {
				passOnRetoreActionFld = actionFields;
			}

			if (isPerson) {

				personEntity = (new BMCESSEJBContextFactory()).getPersonEntity(
						_bmc.getContext(), _application.getName());

				/**
				 * external_id is added to the action fields when
				 * is_OS_106_Or_Above is set.
				 */

				if (is_OS_106_Or_Above) {
					actionFields.addAttribute(new ESSProperties("EXTERNAL_ID",
							externalId, ""));
				}

				actionId = personEntity.restore(_bmc.getCredentials(),
						essAccount.getPK(), passOnRetoreActionFld);
			} else {
				// Only accounts go through the ghost check. Persons are restored without it.
				checkForGhostAccount(essAccount);

				accountEntity = (new BMCESSEJBContextFactory())
						.getAccountEntity(_bmc.getContext(),
								_application.getName());

				actionId = accountEntity.restore(_bmc.getCredentials(),
						essAccount.getPK(), passOnRetoreActionFld);
			}

			processActionId(actionId, "Account ["
					+ accountReq.getNativeIdentity() + "] restored. isPerson ==" +isPerson);

			if (log.isDebugEnabled()) {
				log.debug("ENABLED " + "Account ["
						+ accountReq.getNativeIdentity() + "]. isPerson ==" +isPerson);
			}

			// On this path the result status is set through BMCESSTransactionID instead of
			// setStatus.
			if (is_OS_106_Or_Above && isPerson) {

				BMCESSTransactionID _setTransactionID = new BMCESSTransactionID(
						_application.getBooleanAttributeValue("syncPersonAndAccountsPassword"),
						this,
						_application);
				_setTransactionID.setTransactionID(_pp, 
						externalId, 
						essAccount.getAttributeValue("user_id"), 
						actionId, 
						true, 
						AccountRequest.Operation.Enable);
				
			} else {
				setStatus(actionId, isPerson, accountReq);
			}

			/*********** Updating Fields ****/

			if (actionId.getActionID() == -1
					|| actionId.getActionID() > 0) {

				if (accountReq.getAttributeRequests() != null) {

					updateFields(actionFields, accountReq, app, isPerson);
				}
			}
		} catch (Exception e) {

			if (log.isErrorEnabled()) {
				log.error("Unable to Enable entity : "
						+ accountReq.getNativeIdentity() + e.getMessage());
			}
			_result.setStatus(ProvisioningResult.STATUS_FAILED);
			if (!Util.isNullOrEmpty(e.getMessage())) {
				_result.addError(e.getMessage());
			}
			accountReq.setResult(_result);
		}
	}


	private IActionID updateFields(IEntityData attrData, AccountRequest accReq,
			Application app, boolean isPerson) throws Exception {

		IActionID id = null;

		List arList = accReq.getAttributeRequests();

		if (arList != null) {

			ListIterator it = arList.listIterator();

			String delimitor = app
					.getStringAttributeValue("multiColumnDelimiter");

			// A null or blank multiColumnDelimiter falls back to "#".
			if (delimitor == null || "".equals(delimitor.trim())) {
				delimitor = "#";
			}

			BMCESSUtil bmcUtil = new BMCESSUtil(_application);

			while (it.hasNext()) {
				ProvisioningPlan.AttributeRequest ar = (ProvisioningPlan.AttributeRequest) it
						.next();

				// skip User ID when more than one person update is pending
				if (ar.getName().equals("User ID") && updatePersons.size() > 1) {
					continue;
				}

				// A single value becomes a one-element list, and each value is applied on its own.
				List newValue = Util.asList(ar.getValue());

				if (ar.getOperation() == null) {
					ar.setOperation(Operation.Add);
				}

				if (log.isDebugEnabled()) {
					log.debug("Updating : " + ar.getName() + " with value : "
							+ newValue.toString() + " with operation : "
							+ ar.getOperation().toString());
				}

				for (String val : (List<String>) newValue) {

					// Operations are compared by name. Anything other than Add, Remove or Set is
					// ignored.
					if (ar.getOperation().toString().equals(
							Operation.Add.toString())) {

						prepareAddData(attrData, app, delimitor, ar.getName(),
								bmcUtil, val);
					} else if (ar.getOperation().toString().equals(
							Operation.Remove.toString())) {

						// Remove receives the native attribute id resolved from the display name.
						// Add and Set receive the display name.
						prepareRemoveData(attrData, delimitor, bmcUtil
								.getNativeIdFromDisplayName(app, ar.getName()),
								val);
					} else if (ar.getOperation().toString().equals(
							Operation.Set.toString())) {

						prepareSetData(attrData, delimitor, app, ar.getName(),
								val, bmcUtil);
					}
				}

			}

			if (attrData.getAttributes() != null) {

			 id = sendUpdate(attrData, isPerson, accReq);
			}

		}
		return id;
	}

	private IActionID sendUpdate(IEntityData data, boolean isPerson,
			AccountRequest accReq) throws Exception {

		IActionID actionId = null;

		if (data != null) {
			try {

				
			actionId = updateEntity(bmcProvisioningContext, data, essAccount,
						isPerson);

				processActionId(actionId, "Updated attributes []");

				// Person updates are marked committed and account updates are marked queued. The
				// same result is applied to every attribute request.
				if (isPerson) {
					setStatusAtAttrReq(accReq, "committed", actionId, null);
				} else {
					setStatusAtAttrReq(accReq, "queued", actionId, null);
				}
			} catch (Exception e) {
				if (log.isErrorEnabled()) {
					log.error("Exception in provision: " + e);
				}

				// Retryable errors mark the requests for retry. All other errors mark them failed.
				if (shouldRetry(e)) {
					setRetryAtAttrReq(accReq, e);
				} else {
					setStatusAtAttrReq(accReq, "failed", actionId, e);
				}
			}
		}
		return actionId;
	}


	

	private void setRetryAtAttrReq(AccountRequest accReq, Exception e)
			throws Exception {

		ProvisioningResult result = new ProvisioningResult();

		result.setStatus(ProvisioningResult.STATUS_RETRY);

		// 10 * 60 = 600 seconds, which is a 10-minute retry interval.
		result.setRetryInterval(10 * 60);

		if (Util.isNotNullOrEmpty(e.getMessage())) {
			result.addError(e.getMessage());
		}
		for (AttributeRequest ar : accReq.getAttributeRequests()) {
			ar.setResult(result);
		}
		
		if (log.isDebugEnabled()) {
			log.debug("Setting status as retry with interval of 10 min.");
		}
	}

	private void setStatusAtAttrReq(AccountRequest accReq, String status,
			IActionID actionID, Exception e) {

		ProvisioningResult result = new ProvisioningResult();

		// The request id is recorded only when the action id is valid.
		if (actionID != null && actionID.isValidID()) {
			result.setRequestID(String.valueOf(actionID.getActionID()));
		}

		result.setStatus(status);
		// Error text is attached only when the status is "failed".
		if (e != null && Util.isNotNullOrEmpty(e.getMessage())
				&& status.equalsIgnoreCase("failed")) {
			result.addError(e.getMessage());

		}
		for (AttributeRequest ar : accReq.getAttributeRequests()) {
			ar.setResult(result);

		}
	}

}
