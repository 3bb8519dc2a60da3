package branobex.object;

import java.util.ArrayList;
import java.util.List;

/**
 * The capabilities an identity holds, directly, through the capabilities
 * they inherit and through its workgroups, and the rights they grant.
 */
public class CapabilityManager {

    private final Identity _identity;

    public CapabilityManager(Identity identity) {
        _identity = identity;
    }

    /** Every capability, each once. */
    public List<Capability> getEffectiveCapabilities() {
        List<Capability> result = new ArrayList<>();
        if (_identity != null) {
            add(result, _identity.getCapabilities());
            if (_identity.getWorkgroups() != null) {
                for (Identity wg : _identity.getWorkgroups()) {
                    add(result, wg.getCapabilities());
                }
            }
        }
        return result;
    }

    private static void add(List<Capability> result, List<Capability> caps) {
        if (caps != null) {
            for (Capability c : caps) {
                if (c != null && !result.contains(c)) {
                    result.add(c);
                    add(result, c.getInheritedCapabilities());
                }
            }
        }
    }

    /** Names of the rights granted by all effective capabilities. */
    public List<String> getEffectiveFlattenedRights() {
        List<String> rights = new ArrayList<>();
        for (Capability c : getEffectiveCapabilities()) {
            if (c.getRights() != null) {
                for (SPRight r : c.getRights()) {
                    if (r != null && !rights.contains(r.getName())) {
                        rights.add(r.getName());
                    }
                }
            }
        }
        return rights;
    }
}
