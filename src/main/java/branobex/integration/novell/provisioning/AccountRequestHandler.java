/*
 * Processes one account request from a provisioning plan, all inside the constructor. It first
 * resolves the request's application from the integration config's managed resources. It then
 * loads the entitlement mapping and a reversed value mapping, and runs Delete or Disable as revoke
 * calls through the provisioner's web service client. Finally it hands each attribute request to
 * an AttributeRequestHandler, which reads this object back through the protected getters. The
 * identity DN is looked up only when first needed, then cached.
 */
package branobex.integration.novell.provisioning;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.integration.ProvisioningPlan;
import branobex.integration.novell.connector.INovellConnector;
import branobex.integration.novell.connector.NovellDerivedConnector;
import branobex.integration.novell.schemas.IdentitySearchSchema;
import branobex.integration.novell.util.NovellUtil;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ManagedResource;
import branobex.object.ResourceObject;
import branobex.object.Schema;

/**
 * Handles the provisioning request for a single account
 */
class AccountRequestHandler {
  private static Log _log = LogFactory.getLog(AccountRequestHandler.class);

  private NovellProvisioner _provisioner;

  private ProvisioningPlan.AccountRequest _request;

  private Application _branobexApplication;

  /**
   * DN of the user
   */
  private String _identityDn;

  /**
   * Maps the IIQ entitlement attribute to a DN
   */
  private Map<String, String> _entitlementMapping;

  /**
   * Maps each value of the application's entitlementValueMapping back to the first key holding it,
   * filled by loadReverseValueMapping.
   */
  private Map<String, String> _reverseEntitlementValueMapping;

  /**
   * The order of the two calls matters: attribute handlers read the application and mappings,
   * which the account-level step loads first.
   */
  AccountRequestHandler(NovellProvisioner provisioner, ProvisioningPlan.AccountRequest request) throws Exception {
    super();
    _entitlementMapping = new HashMap<String, String>();
    _reverseEntitlementValueMapping = new HashMap<String, String>();

    if (_log.isDebugEnabled()) {
      _log.debug("AcccountRequestHandler()");
      _log.debug("AccountName: " + request.getApplication());
    }
    _provisioner = provisioner;
    _request = request;
    handleAccountLevelRequests();
    handleAttributeRequests();
  }

  protected NovellProvisioner getProvisioner() {
    return _provisioner;
  }

  protected Application getBranobexApplication() {
    return _branobexApplication;
  }

  /**
   * Returns null both when the attribute has no entry and when its entry holds null.
   */
  protected String getEntitlementDn(final String attributeName) {
    return _entitlementMapping.containsKey(attributeName) ? _entitlementMapping.get(attributeName) : null;
  }

  /**
   * @param iiqValue The IIQ representation of the attribute
   * @return The Vault representation of the attribute value or the IIQ value if no entry for lookup exists
   */
  protected String getVaultEntitlementValue(final String iiqValue) {
    // With entitlementValueMapping {"A"->"x"} the reverse map is {"x"->"A"}, so "x" yields "A" and
    // an unmapped "y" is returned unchanged as "y".
    return _reverseEntitlementValueMapping.containsKey(iiqValue) ? _reverseEntitlementValueMapping.get(iiqValue)
        : iiqValue;
  }

  protected String getIdentityDn() {
    // A null result is not cached, so a lookup that returns null is repeated on the next call.
    if (_identityDn == null) {
      try {
        _identityDn = fetchIdentityDnIfRequired();
      } catch (Exception ex) {
        // Wraps checked exceptions so callers such as the revoke methods and attribute handlers
        // need not declare them.
        throw new IllegalStateException(ex);
      }
    }

    return _identityDn;
  }

  /**
   * If the target system is derived, the accountId holds the DN of the identity and is used as is. Otherwise the
   * identity is searched in Identity Manager and the DN of the object found is returned.
   */
  private String fetchIdentityDnIfRequired() throws Exception {
    if (isDerivedConnector()) {
      return _provisioner.getAccountId();
    } else {
      // perform search in identity manager for application
      final Application nidmApp = _provisioner.getIntegrationConfig().getApplication();
      // For other connectors the identity is searched in Identity Manager over the LDAP connector
      // of the integration config's application.
      final INovellConnector connector = NovellUtil.getNovellLdapConnector(nidmApp).getNovellConnector();
      final Schema schema = new IdentitySearchSchema(
          (String) _provisioner.getAppSpecificIntegrationAttribute(_request.getApplication(), "idAttribute"));
      // Matches objects whose configured identity attribute equals the account id and whose
      // objectClass is the schema's native type.
      final Filter filter = Filter.and(Filter.eq(schema.getIdentityAttribute(), _provisioner.getAccountId()),
        Filter.eq("objectClass", schema.getNativeObjectType()));
      final String searchDn = nidmApp.getStringAttributeValue("searchDN");
      ResourceObject vaultObject = connector.searchForObject(schema, searchDn, filter);
      if (vaultObject == null) {
        _provisioner.exitError("Could not find identity in Identity Manager: " + _provisioner.getAccountId());
      }
      return vaultObject.getIdentity();
    }
  }

  private boolean isDerivedConnector() {
    // Compares the configured connector class name as a string, so subclasses of
    // NovellDerivedConnector do not count as derived.
    return _branobexApplication.getConnector().equals(NovellDerivedConnector.class.getName());
  }

  private void handleAttributeRequests() throws Exception {
    @SuppressWarnings("unchecked")
    List<ProvisioningPlan.AttributeRequest> attributeRequests = _request.getAttributeRequests();
    if (attributeRequests != null) {
      for (ProvisioningPlan.AttributeRequest attributeRequest : attributeRequests) {
        // The handler does its work in its constructor, so the instance is not kept.
        new AttributeRequestHandler(this, attributeRequest);
      }
    }

  }

  // Loads the application of the managed resource matching the request
  private void loadBranobexApplication() throws Exception {
    ManagedResource managedResource = getManagedResource();
    if (managedResource == null) {
      // Reports the missing resource through the provisioner's exitError, passing the requested
      // application name.
      _provisioner.exitError("Could not find managed resource for application: " + _request.getApplication());
    }
    _branobexApplication = managedResource.getApplication();
  }

  private ManagedResource getManagedResource() throws Exception {
    List<ManagedResource> managedResources = _provisioner.getIntegrationConfig().getResources();
    // Returns the first resource whose name equals the request's application name, or null if none
    // matches.
    for (ManagedResource managedResource : managedResources) {
      if (managedResource.getName().equals(_request.getApplication())) {
        return managedResource;
      }
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  private void loadEntitlementMapping() {

    // Derived applications keep the mapping on the application itself. Others keep it in the
    // integration config, keyed by application name.
    if (isDerivedConnector()) {
      _entitlementMapping = (Map<String, String>) getBranobexApplication()
          .getAttributeValue("entitlementMappings");
    } else {
      _entitlementMapping = (Map<String, String>) _provisioner
          .getAppSpecificIntegrationAttribute(_request.getApplication(), "entitlementMappings");
    }

    if (_entitlementMapping == null) {
      getProvisioner().exitError("No entitlement mappings found for application: "
          + getBranobexApplication().getName());
    }
  }

  @SuppressWarnings("unchecked")
  private void loadReverseValueMapping() {
    final Map<String, String> valueMapping = (Map<String, String>) _branobexApplication.getAttributeValue(
        "entitlementValueMapping");
    // Without a value mapping the reverse map stays empty, so getVaultEntitlementValue returns its
    // input unchanged.
    if (valueMapping != null) {
      for (String value : valueMapping.values()) {
        // Duplicate values collapse to one entry. For {"a"->"x","b"->"x"} the reverse map holds
        // "x" mapped to whichever of "a" or "b" the map iterates first.
        _reverseEntitlementValueMapping.put(value, findFirstKey(valueMapping, value));
      }
    }
  }

  private String findFirstKey(final Map<String, String> map, final String value) {
    // A linear scan per value, so building the reverse map takes quadratic time in the mapping
    // size.
    for (String key : map.keySet()) {
      if (map.get(key).equals(value)) {
        return key;
      }
    }

    _provisioner.exitError("Could not find key for value: " + value);
    return null;
  }

  private void handleAccountLevelRequests() throws Exception {
    loadBranobexApplication();
    loadEntitlementMapping();
    loadReverseValueMapping();
    
    // Modify needs no account-level action because its changes arrive as attribute requests. Other
    // unknown operations only log a warning, and a null operation is skipped.
    if (_request.getOperation() != null) {
      if (_request.getOperation().equals("Delete")) {
        deleteAccount();
      } else if (_request.getOperation().equals("Disable")) {
        disableAccount();
      } else if (_request.getOperation().equals("Modify")) {
      } else {
        _log.warn("Operation: " + _request.getOperation() + " is not supported by Novell IDM Provisioning");
      }
    }
  }

  private void disableAccount() throws Exception {
    if (_log.isDebugEnabled()) {
      _log.debug("disabling account: " + _request.getApplication());
    }

    // Disabling revokes the entitlement configured as disableAccountEntitlementDn for the identity
    // DN, with parameter "false".
    final INovellWebserviceClient.RevokeDetails revokeDetails = new INovellWebserviceClient.RevokeDetails();
    revokeDetails.setEntitlementRecipient(getIdentityDn());
    revokeDetails.setEntitlementDn(
        (String) getProvisioner().getAppSpecificIntegrationAttribute(_request.getApplication(),
          "disableAccountEntitlementDn"));
    revokeDetails.setEntitlementParameter("false");
    final String workflowId = getProvisioner().getClient().revokeEntitlement(revokeDetails);
    if (_log.isDebugEnabled()) {
      _log.debug("WorkflowId: " + workflowId);
    }
    // The returned workflow id is recorded on the provisioner.
    getProvisioner().addWorkflowId(workflowId);
  }

  /**
   * Same revoke flow as disableAccount, differing only in the configured entitlement key
   * deleteAccountEntitlementDn.
   */
  private void deleteAccount() throws Exception {
    if (_log.isDebugEnabled()) {
      _log.debug("deleting account: " + _request.getApplication());
    }

    final INovellWebserviceClient.RevokeDetails revokeDetails = new INovellWebserviceClient.RevokeDetails();
    revokeDetails.setEntitlementRecipient(getIdentityDn());
    revokeDetails.setEntitlementDn(
        (String) getProvisioner().getAppSpecificIntegrationAttribute(_request.getApplication(),
          "deleteAccountEntitlementDn"));
    revokeDetails.setEntitlementParameter("false");
    final String workflowId = getProvisioner().getClient().revokeEntitlement(revokeDetails);
    if (_log.isDebugEnabled()) {
      _log.debug("WorkflowId: " + workflowId);
    }
    getProvisioner().addWorkflowId(workflowId);
  }
}
