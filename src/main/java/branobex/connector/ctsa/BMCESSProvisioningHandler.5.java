package branobex.connector.ctsa;

import com.bmc.security.ess.ejb.Account;
import com.bmc.security.ess.ejb.Profile;
import com.bmc.security.ess.services.IActionID;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.pk.AccountPK;
import com.bmc.security.ess.services.pk.GroupPK;
import com.bmc.security.ess.services.pk.PersonPK;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.Schema;
import branobex.tools.Util;

/**
 * Common BMC Provisioning methods.
 */
public class BMCESSProvisioningHandler {

	private static Log log = LogFactory.getLog(BMCESSProvisioningHandler.class);
	IActionID actionId;
	Account accountEntity;
	BMCESSContext _bmc;
	BMCESSEntityObjectProvider _entityObjectProvider;
	private Application _application;
	boolean _isDisableAttributeFilter = false;
	ProvisioningResult _result;

	/**
	 * Returns a shallow copy of newValue with at most one row removed: the first row whose cells,
	 * joined by delimitor, equal incommingVal. Example with "#": the row ["a","b"] joins to "a#b"
	 * and is dropped when incommingVal is "a#b". The caller's outer list is left as it was.
	 */
	List<List<String>> prepareRemoveAttributeValues(List<List<String>> newValue,String delimitor, String incommingVal) {
		List<List<String>> _newValue = new ArrayList<List<String>>(newValue);
		List<String> oneRow;
		String value = "";
		int index = 0;

		for (Iterator<List<String>> i = _newValue.iterator(); i.hasNext();) {
			oneRow = i.next();
			value = "";
			int i1 = 0;
			for (Iterator<String> it = oneRow.iterator(); it.hasNext();) {
				// The delimiter goes only between cells, so the joined text never ends with one.
				if (i1 < (oneRow.size() - 1)) {
					value += it.next() + delimitor;
				} else {
					value += it.next();
				}
				i1++;
			}
			if (value.equals(incommingVal)) {
				// The loop must stop right after this remove, because any further use of the
				// iterator would throw ConcurrentModificationException.
				_newValue.remove(index);
				break;
			}
			index++;
		}
		return _newValue;
	}

	/*
	 * map Provisioning String to an ESS List<List<String>>
	 */
	List<List<String>> prepareSetAttributeValues(Application app,String delimitor, String name, Object attrValue) {
		// A null or blank delimiter falls back to "#".
		if ((delimitor == null) || ("".equals(delimitor.trim())))
			delimitor = "#";
		List<List<String>> newValueSet = new ArrayList<List<String>>();
		List<String> oneRowSet;
		boolean isMulti = false;

		List<String> incommingValuesSet = Util.asList(attrValue);
		if (app.getSchema("account").getAttributeDefinition(name) != null) {
			isMulti = app.getSchema("account").getAttributeDefinition(name)
					.isMulti();
		}
		for (Iterator<String> j = incommingValuesSet.iterator(); j.hasNext();) {
			String strSet = j.next();
			oneRowSet = new ArrayList<String>();
			// Only multi-valued account schema attributes are split. Because the test is indexOf >
			// 0, a value that starts with the delimiter stays whole. Example: "a#b" becomes the
			// row ["a","b"] when multi-valued, and ["a#b"] otherwise.
			if ((strSet.indexOf(delimitor) > 0) && isMulti) {
				// The backslash escapes the delimiter for the regex, so a one-character delimiter
				// such as "|" or "." matches literally.
				String tokens[] = strSet.split("\\" + delimitor);
				for (int i1 = 0; i1 < tokens.length; i1++) {
					oneRowSet.add(tokens[i1]);
				}
			} else {
				oneRowSet.add(strSet);
			}
			newValueSet.add(oneRowSet);
		}
		return newValueSet;

	}

	/**
	 * Sends the update through the person or the account entity, depending on isPerson, and
	 * returns the actionId field. When attrUpdateData is null no call is made and the field is
	 * returned as it already stands. Failures are logged and then rethrown.
	 */
	IActionID updateEntity(BMCProvisioningContext ctx,
			IEntityData attrUpdateData, IEntityData account, boolean isPerson)
			throws Exception {

		BMCESSContext bmc = ctx.getBMCContext();
		try {
			if (attrUpdateData != null) {
				if (log.isDebugEnabled()) {
					log.debug("Using the following UPDATE data:\n"
							+ attrUpdateData);
				}

				if (isPerson) {
					actionId = new BMCESSEJBContextFactory().getPersonEntity(bmc.getContext(),_application.getName()).update(
							bmc.getCredentials(), (PersonPK) account.getPK(),
							attrUpdateData);
				} else {
					actionId = new BMCESSEJBContextFactory().getAccountEntity(bmc.getContext(),_application.getName()).update(
							bmc.getCredentials(), (AccountPK) account.getPK(),
							attrUpdateData);
				}
			}
		} catch (Exception e) {
			if (log.isErrorEnabled()) {
				log.error("Unable to Update entity : "
						+ account.getPK().getPKasString(), e);
			}
			throw e;
		}

		return actionId;
	}

	// process a BMC action id
	protected void processActionId(IActionID actionId, String op) {
		if ((actionId != null) && (actionId.isValidID())) {
			String warning = actionId.getWarning();
			if (log.isDebugEnabled()) {
				log.debug("Transaction ID returned for operation [" + op + "] "
						+ actionId.getActionID());
			}
			if (warning != null) {
				if (log.isWarnEnabled()) {
					log.warn("ESS returned a warning during provisioning of ["
							+ op + "] " + warning);
				}
				_result.addWarning("ESS returned a warning during [" + op
						+ "] " + warning);
			}

		}
	}

	/**
	 * Handle request for group additions and removals
	 * 
	 * @param ctx
	 * @param account
	 * @throws Exception
	 */
	private void handleGroupChanges(BMCProvisioningContext ctx,
			IEntityData account, ProvisioningPlan.AttributeRequest attrReq)
			throws Exception {

		ProvisioningPlan.Operation op;
		Iterator groups = null;
		IActionID _actionId = null;
		IEntityData group;
		List<String> values;

		// Each call starts a fresh ProvisioningResult. An empty value list returns before any
		// result is attached to the request.
		op = attrReq.getOperation();
		values = Util.asList(attrReq.getValue());
		_result = new ProvisioningResult();

		if (Util.size(values) == 0) {
			log.warn("Values for the Group attribute request were null.");
			return;
		}

		BMCESSContext bmc = ctx.getBMCContext();

		Application app = ctx.getApplication();
		new BMCESSEJBContextFactory().getAccountEntity(bmc.getContext(),_application.getName());
		List<IEntityData> groupsToAdd = new ArrayList<IEntityData>();
		List<IEntityData> groupsToRemove = new ArrayList<IEntityData>();

		List<String> currentGroupNames = this.getGroupNamesForAccount(ctx,account);
		if (currentGroupNames == null) {
			currentGroupNames = new ArrayList<String>();

		}
		if (log.isDebugEnabled()) {
			log.debug("Current Group Names[" + currentGroupNames + "]");
		}

		// Add and Remove only touch groups that filterAdds and filterRemoves return. Set works out
		// both removals and additions against the current groups. A null iterator from
		// getGroupsByName adds nothing.
		switch (op) {

		case Add:

			List<String> grpAdds = filterAdds(currentGroupNames, values);
			if (Util.size(grpAdds) > 0) {

				groups = this._entityObjectProvider.getGroupsByName(
						ctx.getBMCContext(), grpAdds, ctx.getAppName(),
						ctx.getAppType());
				if (groups != null) {
					while (groups.hasNext()) {
						group = (IEntityData) groups.next();
						groupsToAdd.add(group);
					}
				}
			} else {
				log.debug("Nothing to add");
			}
			break;

		case Remove:

			if (Util.size(values) > 0) {
				List<String> grpRemoves = filterRemoves(currentGroupNames,values);
				if (Util.size(grpRemoves) > 0) {

					groups = this._entityObjectProvider.getGroupsByName(
							ctx.getBMCContext(), grpRemoves, ctx.getAppName(),
							ctx.getAppType());
					if (groups != null) {
						while (groups.hasNext()) {
							group = (IEntityData) groups.next();
							groupsToRemove.add(group);
						}

					}
				} else {
					if (log.isDebugEnabled()) {
						log.debug("Nothing to remove");
					}
				}
			}
			break;

		case Set:

			List<String> grpDeletes = calculateRemoves(currentGroupNames,values);
			log.debug("Calculated Removes[" + grpDeletes + "]");
			if (Util.size(grpDeletes) > 0) {

				groups = this._entityObjectProvider.getGroupsByName(
						ctx.getBMCContext(), grpDeletes, ctx.getAppName(),
						ctx.getAppType());

				if (groups != null) {
					while (groups.hasNext()) {
						group = (IEntityData) groups.next();
						groupsToRemove.add(group);
					}
				}
			}

			List<String> addGrps = calculateAdds(currentGroupNames, values);

			if (log.isDebugEnabled()) {
				log.debug("Calculated adds[" + addGrps + "]");
			}
			if (Util.size(addGrps) > 0) {

				groups = this._entityObjectProvider.getGroupsByName(
						ctx.getBMCContext(), addGrps, ctx.getAppName(),
						ctx.getAppType());

				if (groups != null) {
					while (groups.hasNext()) {
						group = (IEntityData) groups.next();
						groupsToAdd.add(group);
					}

				}
			}
			break;

		default:
			break;
		}

		// Removals run before additions. When both happen, _actionId holds the id from the last
		// add call.
		if (groupsToRemove.size() > 0) {
			_actionId = groupsRemoveFromAccount(account, groupsToRemove);

		}

		if (groupsToAdd.size() > 0) {

			_actionId = groupsAddToAccount(account, groupsToAdd, app, attrReq);

		}

		// The request gets a queued result only when the final id is valid. Otherwise warnings
		// collected in _result are not attached.
		if ((_actionId != null) && _actionId.isValidID()) {

			_result.setStatus("queued");
			_result.setRequestID(String.valueOf(_actionId.getActionID()));
			attrReq.setResult(_result);
		}

	}

	/**
	 * Gets a new account entity and connects one group per call. Returns the id of the last
	 * connect, or the actionId field unchanged when the list is empty.
	 */
	IActionID groupsAddToAccount(IEntityData account,
			List<IEntityData> groupsToAdd, Application app,
			ProvisioningPlan.AttributeRequest attrReq) throws Exception {

		// connect and report on all
		for (Iterator<IEntityData> i = groupsToAdd.iterator(); i.hasNext();) {
			IEntityData group = i.next();
			IEntityData actionFields = getActionFields(
					app,null, attrReq, "groupConnection");

			accountEntity = new BMCESSEJBContextFactory().getAccountEntity(_bmc.getContext(),_application.getName());
			actionId = accountEntity.connectGroup(_bmc.getCredentials(),
					(AccountPK) account.getPK(), (GroupPK) group.getPK(),
					actionFields);
			if (log.isDebugEnabled()) {
				log.debug("OK CONNECTED Group [" + group.getPK() + " to ["
						+ account.getPK() + "]\n");
			}
			this.processActionId(actionId, "Connecting Groups");
		}
		return actionId;
	}

	/**
	 * Same shape as groupsAddToAccount, but for disconnects. The returned id belongs to the last
	 * group.
	 */
	IActionID groupsRemoveFromAccount(IEntityData account,
			List<IEntityData> groupsToRemove) throws Exception {

		// disconnect and report on all
		for (Iterator<IEntityData> i = groupsToRemove.iterator(); i.hasNext();) {
			IEntityData group = i.next();

			if (log.isDebugEnabled()) {
				log.debug("About to disconnect group[" + group.getPK() + "].");
			}

			accountEntity = new BMCESSEJBContextFactory().getAccountEntity(_bmc.getContext(),_application.getName());
			actionId = accountEntity.disconnectGroup(_bmc.getCredentials(),
					(AccountPK) account.getPK(), (GroupPK) group.getPK());
			if (log.isDebugEnabled()) {
				log.debug("OK. DISCONNECTED Group [" + group.getPK()
						+ " from [" + account.getPK() + "]\n");
			}
			this.processActionId(actionId, "Disconnecting Groups");
		}
		return actionId;
	}

	private List<String> getGroupNamesForAccount(BMCProvisioningContext ctx,
			IEntityData account) throws Exception {

		Application app, essApp;
		Schema personSchema;
		List<String> values = null;

		account.getAttributeValue("user_id");

		app = ctx.getApplication();
		essApp = app.getProxy();
		personSchema = new Schema();
		if (essApp != null) {
			personSchema = essApp.getAccountSchema();
		} else {
			personSchema = app.getAccountSchema();
		}

		values = new BMCESSUtil(_application).getGroupNamesForAccount(ctx.getBMCContext(), account);
		return values;
	}

	/**
	 * Update profiles (ESS Profiles)
	 * 
	 * @param ctx
	 * @param person
	 * @throws Exception
	 */
	private void handleProfileChanges(BMCProvisioningContext ctx,
			IEntityData person, ProvisioningPlan.AttributeRequest attrReq)
			throws Exception {

		ProvisioningPlan.Operation op = attrReq.getOperation();
		IEntityData profile = null;
		IActionID _actionId = null;
		_result = new ProvisioningResult();
		Object requestValue = attrReq.getValue();
		// The whole value is turned into a single name with toString. A list value is therefore
		// matched as its string form, not item by item.
		String profileName = (requestValue == null) ? "" : requestValue.toString();

		// A null or empty value returns without setting any result on the request.
		if(profileName.isEmpty()){
			if(log.isWarnEnabled())
				log.warn("Values for the Profile attribute request were null.");
			return;
		}


		BMCESSContext bmc = ctx.getBMCContext();
		Application app = ctx.getApplication();
		Schema profileSchema = app.getSchema("group");
		Profile profileEntity = new BMCESSEJBContextFactory().getProfileEntity(bmc.getContext(),_application.getName());

		List<IEntityData> profilesToAdd = new ArrayList<IEntityData>();
		List<IEntityData> profilesToRemove = new ArrayList<IEntityData>();

		List<String> currentlyAssigned = new BMCESSUtil(_application).getProfilesNamesForPerson(bmc,person);
		if (currentlyAssigned == null) {
			currentlyAssigned = new ArrayList<String>();

		}
		if (log.isDebugEnabled()) {
			log.debug("Currently assigned profiles [" + currentlyAssigned + "]");
		}

		switch (op) {

		case Add:

			if (!currentlyAssigned.contains(profileName)) {
				profile = this._entityObjectProvider.getProfile(bmc,
						profileName, profileSchema, _isDisableAttributeFilter);
				profilesToAdd.add(profile);
			} else {
				if (log.isDebugEnabled()) {
					log.debug("Request to add [" + profileName
							+ "] and it was already added.");
				}
			}
			break;

		case Remove:

			if (currentlyAssigned.contains(profileName)) {
				profile = this._entityObjectProvider.getProfile(bmc,
						profileName, profileSchema, _isDisableAttributeFilter);
				profilesToRemove.add(profile);
			} else {
				if (log.isDebugEnabled()) {
					log.debug("Request to add [" + profileName
							+ "] and it wasn't already added.");
				}
			}
			break;

		// Since the two checks are opposite, Set queues exactly one action: it removes the profile
		// if it is assigned and adds it if it is not.
		case Set:
			if (currentlyAssigned.contains(profileName)) {
				profile = this._entityObjectProvider.getProfile(bmc,
						profileName, profileSchema, _isDisableAttributeFilter);
				profilesToRemove.add(profile);
			} else {
				if (log.isDebugEnabled()) {
					log.debug("Request to add [" + profileName
							+ "] and it wasn't already added.");
				}
			}
			if (!currentlyAssigned.contains(profileName)) {
				profile = this._entityObjectProvider.getProfile(bmc,
						profileName, profileSchema, _isDisableAttributeFilter);
				profilesToAdd.add(profile);
			} else {
				if (log.isDebugEnabled()) {
					log.debug("Request to add [" + profileName
							+ "] and it was already added.");
				}
			}

			break;

		default:
			break;

		}
		try {
			// Unlike group changes, profile additions run before removals.
			if (Util.size(profilesToAdd) > 0) {
				_actionId = addPersonToProfiles(profileEntity, person, profilesToAdd, attrReq, app);
			}

			if (Util.size(profilesToRemove) > 0) {
				_actionId = remPersonFromProfiles(profileEntity, person, profilesToRemove);
			}
		} catch (Exception e) {
			if (e.getMessage() != null) {
				_result.addError(e.getMessage());
			}
			_result.setStatus("failed");
			attrReq.setResult(_result);
		}

		if (_actionId != null) {
			// An id greater than zero means the change was queued under that request id. Zero or
			// below is treated as already committed.
			if (_actionId.getActionID() > 0) {
				_result.setStatus("queued");
				_result.setRequestID(Long.toString(_actionId.getActionID()));
			} else {
				_result.setStatus("committed");
			}
			attrReq.setResult(_result);
		}

	}

}
