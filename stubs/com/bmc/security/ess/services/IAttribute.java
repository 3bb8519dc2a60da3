// Stand-in for the vendor's BMC ESS client library (not on any registry).
// One named value of an entity.
package com.bmc.security.ess.services;

public interface IAttribute extends java.io.Serializable {
    String getName();

    Object getValue();
}
