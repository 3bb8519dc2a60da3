// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Key of a managed system type: type name.
package com.bmc.security.ess.services.pk;

public class ManagedSystemTypePK extends EntityPK {
    private static final long serialVersionUID = 1L;
}
