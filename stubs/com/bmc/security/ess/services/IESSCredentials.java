// Stand-in for the vendor's BMC ESS client library (not on any registry).
// The session of a caller logged in to the ESS service manager.
package com.bmc.security.ess.services;

public interface IESSCredentials extends java.io.Serializable {
    ConnectionRequestInfo getConnectionRequestInfo();
}
