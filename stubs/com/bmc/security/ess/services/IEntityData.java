// Stand-in for the vendor's BMC ESS client library (not on any registry).
// The attributes of one entity, with its key and the transaction that last changed it.
package com.bmc.security.ess.services;

import java.util.Collection;

public interface IEntityData extends java.io.Serializable {
    void addAttribute(IAttribute attribute);

    IAttribute getAttribute(String name);

    String getAttributeValue(String name);

    Collection<IAttribute> getAttributes();

    IEntityPK getPK();

    IActionID getActionID();
}
