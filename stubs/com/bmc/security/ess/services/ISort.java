// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Sort order of a list call.
package com.bmc.security.ess.services;

public interface ISort extends java.io.Serializable {
    void setCriteria(com.bmc.security.ess.services.utils.SortCriteria criteria);
}
