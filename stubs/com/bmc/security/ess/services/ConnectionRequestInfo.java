// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Connection details of a session: when its credentials expire.
package com.bmc.security.ess.services;

public class ConnectionRequestInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private final long credentialsTTL;

    public ConnectionRequestInfo(long credentialsTTL) {
        this.credentialsTTL = credentialsTTL;
    }

    /** Time (milliseconds since 1970) the credentials expire. */
    public long getCredentialsTTL() {
        return credentialsTTL;
    }
}
