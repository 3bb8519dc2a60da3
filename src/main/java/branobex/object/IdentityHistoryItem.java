/*
 * Stores one entry of an identity's history as a BranoBexObject: the names of the application,
 * policy and constraint involved, an optional PolicyViolation object and a certification item
 * type. The class only keeps these values through getter and setter pairs. Nothing validates them
 * or ties them together, so, for example, the policy name and the violation object are set
 * independently.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A recorded decision about an identity (e.g. on a policy violation) kept
 * in its history.
 */
@XMLClass
public class IdentityHistoryItem extends BranoBexObject {

    /**
     * Fixed explicitly, so Java serialization does not derive a new value when the class changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Names are held as plain strings, not object references, so they keep the value they were
     * given whatever later happens to the named objects.
     */
    String _application;
    String _constraintName;
    String _policy;
    /**
     * Unlike the name fields above, this holds the violation object itself.
     */
    PolicyViolation _policyViolation;
    CertificationItem.Type _certificationType;

    public IdentityHistoryItem() {
    }

    @XMLProperty
    public String getApplication() {
        return _application;
    }

    public void setApplication(String application) {
        _application = application;
    }

    @XMLProperty
    public String getConstraintName() {
        return _constraintName;
    }

    public void setConstraintName(String constraintName) {
        _constraintName = constraintName;
    }

    @XMLProperty
    public String getPolicy() {
        return _policy;
    }

    public void setPolicy(String policy) {
        _policy = policy;
    }

    @XMLProperty
    public PolicyViolation getPolicyViolation() {
        return _policyViolation;
    }

    public void setPolicyViolation(PolicyViolation policyViolation) {
        _policyViolation = policyViolation;
    }

    @XMLProperty
    public CertificationItem.Type getCertificationType() {
        return _certificationType;
    }

    public void setCertificationType(CertificationItem.Type certificationType) {
        _certificationType = certificationType;
    }
}
