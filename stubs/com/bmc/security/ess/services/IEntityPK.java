// Stand-in for the vendor's BMC ESS client library (not on any registry).
// The key of one entity, and the transaction that created it.
package com.bmc.security.ess.services;

public interface IEntityPK extends java.io.Serializable {
    String getPKasString();

    IActionID getActionID();
}
