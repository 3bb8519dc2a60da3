package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A breach of a policy by an identity, with its state and the details the
 * policy recorded (arguments).
 */
@XMLClass
public class PolicyViolation extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** Where handling of the violation stands. */
    public enum Status {
        Open,
        Mitigated,
        Remediated,
        Delegated;

        public String getMessageKey() {
            return "policy_violation_" + name().toLowerCase();
        }
    }

    Status _status;
    Attributes<String, Object> _arguments;
    boolean _active;
    Identity _identity;

    public PolicyViolation() {
    }

    @XMLProperty
    public Status getStatus() {
        return _status;
    }

    public void setStatus(Status status) {
        _status = status;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getArguments() {
        return _arguments;
    }

    public void setArguments(Attributes<String, Object> arguments) {
        _arguments = arguments;
    }

    /** Whether the violation still stands. */
    @XMLProperty
    public boolean isActive() {
        return _active;
    }

    public void setActive(boolean active) {
        _active = active;
    }

    /** The identity in breach of the policy. */
    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Identity getIdentity() {
        return _identity;
    }

    public void setIdentity(Identity identity) {
        _identity = identity;
    }

    public Object getArgument(String name) {
        return (_arguments == null) ? null : _arguments.get(name);
    }
}
