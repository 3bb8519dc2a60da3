// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Key of a profile: profile name.
package com.bmc.security.ess.services.pk;

public class ProfilePK extends EntityPK {
    private static final long serialVersionUID = 1L;
}
