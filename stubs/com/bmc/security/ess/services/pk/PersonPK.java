// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Key of a person: user id.
package com.bmc.security.ess.services.pk;

public class PersonPK extends EntityPK {
    private static final long serialVersionUID = 1L;

    public PersonPK() {
    }

    /** Key of the person with this user id; the flag says the id was read from the server. */
    public PersonPK(String userId, boolean fromServer) {
        setPKFieldNames(java.util.Collections.singletonList(userId));
    }
}
