/*
 * Ties a password policy to an id and an account selector. Reads of the name, description and
 * constraints are passed through to the policy.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A password policy of an application together with the selector of the
 * accounts it applies to. Name, description and constraints are the
 * policy's.
 */
@XMLClass
public class PasswordPolicyHolder extends AbstractXmlObject {

    String _id;
    PasswordPolicy _policy;
    IdentitySelector _selector;

    public PasswordPolicyHolder() {
    }

    @XMLProperty
    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }

    @XMLProperty
    public PasswordPolicy getPolicy() {
        return _policy;
    }

    public void setPolicy(PasswordPolicy policy) {
        _policy = policy;
    }

    @XMLProperty
    public IdentitySelector getSelector() {
        return _selector;
    }

    public void setSelector(IdentitySelector selector) {
        _selector = selector;
    }

    /**
     * Each pass-through getter returns null when no policy is set, instead of failing.
     */
    public String getPolicyName() {
        return (_policy == null) ? null : _policy.getName();
    }

    public String getPolicyDescription() {
        return (_policy == null) ? null : _policy.getDescription();
    }

    public Attributes<String, Object> getPasswordConstraints() {
        // When a policy is present this is never null, because
        // PasswordPolicy.getPasswordConstraints creates an empty map on its first read and keeps
        // it.
        return (_policy == null) ? null : _policy.getPasswordConstraints();
    }
}
