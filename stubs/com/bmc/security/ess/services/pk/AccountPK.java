// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Key of an account: account name, managed system name, managed system type.
package com.bmc.security.ess.services.pk;

public class AccountPK extends EntityPK {
    private static final long serialVersionUID = 1L;
}
