// Stand-in for the vendor's BMC ESS client library (not on any registry).
// The session of a user logged in through the login manager.
package com.bmc.common.authentication;

public interface IIdentityContext extends java.io.Serializable {
    boolean isPasswordChangeRequired();
}
