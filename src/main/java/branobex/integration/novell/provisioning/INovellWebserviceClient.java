/*
 * Declares the client contract for revoking a Novell entitlement. Callers fill a RevokeDetails
 * through its setters, pass it to revokeEntitlement, and the handler in this package records the
 * returned string as a workflow id.
 */
package branobex.integration.novell.provisioning;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Interface for the Client class.
 */
public interface INovellWebserviceClient {
	
	public static class RevokeDetails {
		private String _entitlementRecipient;
		private String _entitlementDn;
		private String _entitlementParameter;
		/**
		 * All three fields stay null until their setters are called.
		 */
		public RevokeDetails(){
		}
		public String getEntitlementRecipient() {
			return _entitlementRecipient;
		}
		public void setEntitlementRecipient(String entitlementRecipient) {
			_entitlementRecipient = entitlementRecipient;
		}
		public String getEntitlementDn() {
			return _entitlementDn;
		}
		public void setEntitlementDn(String entitlementDn) {
			_entitlementDn = entitlementDn;
		}
		public String getEntitlementParameter() {
			return _entitlementParameter;
		}
		/**
		 * Boolean entitlements pass the value's text ("true" or "false"); string entitlements pass
		 * the value mapped through the account handler.
		 */
		public void setEntitlementParameter(String entitlementParameter) {
			_entitlementParameter = entitlementParameter;
		}
		@Override
		public String toString() {
			return new ToStringBuilder(this)
					.append("EntitlementRecipient", getEntitlementRecipient())
					.append("EntitlementDn", getEntitlementDn())
					.append("EntitlementParameter", getEntitlementParameter())
					.toString(); 
		}
	};
	/**
	 * The returned string is logged and added to the provisioner's workflow ids.
	 */
	public String revokeEntitlement(RevokeDetails details) throws Exception;
	public String ping() throws Exception;

}
