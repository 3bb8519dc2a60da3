/*
 * Names a set of rights and the capabilities it inherits, both kept as lists written in
 * REFERENCE_LIST mode. addInheritedCapability grows the inherited list without duplicates.
 * hasSystemAdministrator scans a list for the capability named by SYSTEM_ADMINISTRATOR.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A named set of rights; a capability also grants the rights of the
 * capabilities it inherits.
 */
@XMLClass
public class Capability extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** The capability that may do everything. */
    public static final String SYSTEM_ADMINISTRATOR = "SystemAdministrator";

    List<Capability> _inheritedCapabilities;
    List<SPRight> _rights;

    public Capability() {
    }

    @XMLProperty(mode = SerializationMode.REFERENCE_LIST)
    public List<Capability> getInheritedCapabilities() {
        return _inheritedCapabilities;
    }

    public void setInheritedCapabilities(List<Capability> capabilities) {
        _inheritedCapabilities = capabilities;
    }

    /**
     * Null is ignored and the list is made on first use. A capability already present by equals()
     * is not added again, so adding the same one twice leaves one entry.
     */
    public void addInheritedCapability(Capability cap) {
        if (cap != null) {
            if (_inheritedCapabilities == null) {
                _inheritedCapabilities = new ArrayList<>();
            }
            if (!_inheritedCapabilities.contains(cap)) {
                _inheritedCapabilities.add(cap);
            }
        }
    }

    @XMLProperty(mode = SerializationMode.REFERENCE_LIST)
    public List<SPRight> getRights() {
        return _rights;
    }

    public void setRights(List<SPRight> rights) {
        _rights = rights;
    }

    /** Whether one of the capabilities is the system administrator. */
    public static boolean hasSystemAdministrator(List<Capability> caps) {
        if (caps != null) {
            for (Capability c : caps) {
                // The match is on the exact, case-sensitive name; null entries are skipped and a
                // null list gives false.
                if (c != null && SYSTEM_ADMINISTRATOR.equals(c.getName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
