// Stand-in for the vendor's BMC ESS client library (not on any registry).
// The attributes of one entity (or of a change request), with its key and last transaction.
package com.bmc.security.ess.services.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.bmc.security.ess.services.IActionID;
import com.bmc.security.ess.services.IAttribute;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.IEntityPK;

public class ESSEntityData implements IEntityData {
    private static final long serialVersionUID = 1L;

    private final Map<String, IAttribute> attributes = new LinkedHashMap<>();
    private IEntityPK pk;
    private IActionID actionID;

    public void addAttribute(IAttribute attribute) {
        attributes.put(attribute.getName(), attribute);
    }

    public IAttribute getAttribute(String name) {
        return attributes.get(name);
    }

    public String getAttributeValue(String name) {
        IAttribute a = attributes.get(name);
        return a == null || a.getValue() == null ? null : a.getValue().toString();
    }

    public Collection<IAttribute> getAttributes() {
        return new ArrayList<>(attributes.values());
    }

    public IEntityPK getPK() {
        return pk;
    }

    public void setPK(IEntityPK pk) {
        this.pk = pk;
    }

    public IActionID getActionID() {
        return actionID;
    }

    public void setActionID(IActionID actionID) {
        this.actionID = actionID;
    }

    public String toString() {
        return attributes.values().toString();
    }
}
