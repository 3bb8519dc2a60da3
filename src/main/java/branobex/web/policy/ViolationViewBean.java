/*
 * Wraps one PolicyViolation for a row of the violation list. Each getter reads the violation on
 * every call, and returns null rather than failing when the identity, owner or status is missing.
 */
package branobex.web.policy;

import branobex.api.BranoBexContext;
import branobex.object.Identity;
import branobex.object.PolicyViolation;

/**
 * What the violation list shows of one policy violation.
 */
public class ViolationViewBean {

    /**
     * The getters dereference this without a check, so the violation passed in must be non-null.
     */
    private final PolicyViolation _violation;

    public ViolationViewBean(BranoBexContext context, PolicyViolation violation) {
        _violation = violation;
    }

    public String getId() {
        return _violation.getId();
    }

    public String getName() {
        return _violation.getName();
    }

    public String getIdentityName() {
        Identity identity = _violation.getIdentity();
        return (identity == null) ? null : identity.getName();
    }

    public String getOwnerName() {
        Identity owner = _violation.getOwner();
        return (owner == null) ? null : owner.getName();
    }

    public String getStatus() {
        // The status is shown by its enum constant name.
        return (_violation.getStatus() == null) ? null : _violation.getStatus().name();
    }
}
