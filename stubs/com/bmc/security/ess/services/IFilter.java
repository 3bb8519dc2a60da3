// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Conditions that select entities in a list call.
package com.bmc.security.ess.services;

import java.util.List;

public interface IFilter extends java.io.Serializable {
    void setCriteria(ICriteria criteria);

    List<ICriteria> getCriterias();
}
