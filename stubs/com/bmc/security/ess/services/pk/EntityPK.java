// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Key of an entity: the values of its key fields, in order.
package com.bmc.security.ess.services.pk;

import java.util.ArrayList;
import java.util.List;

import com.bmc.security.ess.services.IActionID;
import com.bmc.security.ess.services.IEntityPK;

public abstract class EntityPK implements IEntityPK {
    private static final long serialVersionUID = 1L;

    /** Separates the key values in getPKasString(). */
    public static final Character PK_SEPARATOR = Character.valueOf('|');

    private List<String> values = new ArrayList<>();
    private IActionID actionID;

    /** Sets the key values, in the order of the entity's key fields. */
    public void setPKFieldNames(List values) {
        this.values = new ArrayList<>();
        for (Object v : values) {
            this.values.add(v == null ? null : v.toString());
        }
    }

    public List<String> getValues() {
        return values;
    }

    public String getPKasString() {
        return String.join(String.valueOf(PK_SEPARATOR), values);
    }

    public IActionID getActionID() {
        return actionID;
    }

    public void setActionID(IActionID actionID) {
        this.actionID = actionID;
    }

    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((EntityPK) o).values.equals(values);
    }

    public int hashCode() {
        return values.hashCode();
    }

    public String toString() {
        return getPKasString();
    }
}
