// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Id of the transaction a change started on the ESS server.
package com.bmc.security.ess.services;

public interface IActionID extends java.io.Serializable {
    long getActionID();

    boolean isValidID();

    String getWarning();
}
