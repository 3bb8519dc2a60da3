package branobex.integration.novell.provisioning;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.integration.ProvisioningPlan;

/**
 * A handler to process an attribute request. If the attribute is an entitlement, this will
 * process the request and call the appropriate entitlement operation for that application.
 */
public class AttributeRequestHandler {

	private static Log _log = LogFactory.getLog(AttributeRequestHandler.class);

	/**
	 * Reference to the application's account provisioning handler
	 */
	private AccountRequestHandler _accountRequestHandler;

	/**
	 * The AttributeRequest object containing the part of the provisioning plan for this request
	 */
	private ProvisioningPlan.AttributeRequest _request;

	/**
	 * The fully qualified path to the entitlement object within Novell
	 */
	private String _entitlementDn;

	/**
	 * Constructor to handle the attribute request
	 * 
	 * @param accountRequestHandler
	 * @param request
	 */
	AttributeRequestHandler(AccountRequestHandler accountRequestHandler, ProvisioningPlan.AttributeRequest request) throws Exception {
		if (_log.isDebugEnabled()) {
			_log.debug("AttributeRequestHandler()");
			_log.debug("AttributeName: " + request.getName());
		}
		_accountRequestHandler = accountRequestHandler;
		_request = request;

		// Constructing the handler performs the request at once, so any exception from the revoke
		// calls propagates out of the constructor.
		handle();
	}

	/**
	 * Handle the request
	 * 
	 * @throws Exception
	 */
	private void handle() throws Exception {

		// Only an exact, case-sensitive "Remove" acts; every other operation is logged as a
		// warning and skipped without error.
		if (_request.getOperation().equals("Remove")) {
			// Must run before removeValues, which puts _entitlementDn into every revoke request.
			loadEntitlementDn();
			removeValues();
		} else {
			_log.warn("Operation: " + _request.getOperation() + " is not supported by Novell Integration");
		}

	}

	/**
	 * Retrieve the entitlement distinguished name from the mapping table,
	 * and set the _entitlementDn variable for later use
	 * 
	 */
	private void loadEntitlementDn() {
		_entitlementDn = _accountRequestHandler.getEntitlementDn(_request.getName());

		if (_entitlementDn == null) {
			_accountRequestHandler.getProvisioner().exitError(
					"EntitlementMappings for Application: " + _accountRequestHandler.getBranobexApplication().getName() + " doesn't contain name: "
							+ _request.getName());
		}
	}

	/**
	 * Process the values from the request in the plan, and remove
	 * each of them from Novell
	 * @throws Exception
	 */
	private void removeValues() throws Exception {
		Object value = _request.getValue();
		if (value == null) {
			_accountRequestHandler.getProvisioner().exitError("Null values are not allowed");
		}
		// A single String, a List or a Boolean is accepted; any other type is only debug-logged
		// and nothing is revoked.
		if (value instanceof String) {
			removeStringValue((String) value);
		} else if (value instanceof java.util.List) {
			List theValues = (List) value;
			// One revoke call per element, each adding its own workflow id, so a list of three
			// values starts three workflows. Every element must be a String or the cast fails.
			for (Object o : theValues) {
				removeStringValue((String) o);
			}
		} else if (value instanceof Boolean) {
			removeBooleanValue((Boolean) value);
		} else {
			if (_log.isDebugEnabled()) {
				_log.debug("Unknown entitlement value: " + value + ", type: " + value.getClass().getCanonicalName());
			}
		}
	}

	/**
	 * Do the actual remove of a boolean entitlement
	 * 
	 * @param value
	 * @throws Exception
	 */
	private void removeBooleanValue(Boolean value) throws Exception {
		if (_log.isDebugEnabled()) {
			_log.debug("removeBooleanValue(): " + value);
		}
		INovellWebserviceClient.RevokeDetails revokeDetails = new INovellWebserviceClient.RevokeDetails();
		revokeDetails.setEntitlementRecipient(_accountRequestHandler.getIdentityDn());
		revokeDetails.setEntitlementDn(_entitlementDn);
		// Sends the literal "true" or "false", unlike string values, which are first passed
		// through getVaultEntitlementValue.
		revokeDetails.setEntitlementParameter(value.toString());

		String workflowId = _accountRequestHandler.getProvisioner().getClient().revokeEntitlement(revokeDetails);

		if (_log.isDebugEnabled()) {
			_log.debug("WorkflowId: " + workflowId);
		}

		_accountRequestHandler.getProvisioner().addWorkflowId(workflowId);

	}

	/**
	 * Do the actual remove of a string entitlement
	 * 
	 * @param value
	 * @throws Exception
	 */
	private void removeStringValue(String value) throws Exception {

		if (_log.isDebugEnabled()) {
			_log.debug("removeStringValue(): " + value);
		}
		
		INovellWebserviceClient.RevokeDetails revokeDetails = new INovellWebserviceClient.RevokeDetails();
		revokeDetails.setEntitlementRecipient(_accountRequestHandler.getIdentityDn());
		revokeDetails.setEntitlementDn(_entitlementDn);
		revokeDetails.setEntitlementParameter(_accountRequestHandler.getVaultEntitlementValue(value));

		String workflowId = _accountRequestHandler.getProvisioner().getClient().revokeEntitlement(revokeDetails);

		if (_log.isDebugEnabled()) {
			_log.debug("WorkflowId: " + workflowId);
		}
		
		_accountRequestHandler.getProvisioner().addWorkflowId(workflowId);

	}

}
