// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Entity kinds whose keywords (field definitions) can be listed.
package com.bmc.security.ess.services;

public enum Service {
    ACCOUNT, GROUP
}
