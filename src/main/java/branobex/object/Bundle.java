/*
 * Holds a role's flags, texts, risk weight and its links to other roles and to profiles. Each
 * value is a getter/setter pair whose getter is marked as an XML property. The four list
 * references use the LIST serialization mode, while the scalar values use the default. Setters
 * store what they are given and getters hand back the same field, so a list passed in is shared
 * with the bundle rather than copied.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A role: the roles it inherits, requires and permits, and the profiles
 * (entitlements on applications) it grants.
 */
@XMLClass
public class Bundle extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * A primitive, so it reads false when never set; in the same way _riskScoreWeight reads 0 when
     * never set.
     */
    boolean _allowMultipleAssignments;
    String _description;
    String _displayableName;
    /**
     * The list fields stay null until set, and nothing here creates them, so callers and load()
     * must allow for null.
     */
    List<Bundle> _inheritance;
    List<Bundle> _permits;
    List<Profile> _profiles;
    List<Bundle> _requirements;
    int _riskScoreWeight;
    String _type;

    public Bundle() {
    }

    @XMLProperty
    public boolean isAllowMultipleAssignments() {
        return _allowMultipleAssignments;
    }

    public void setAllowMultipleAssignments(boolean allowMultipleAssignments) {
        _allowMultipleAssignments = allowMultipleAssignments;
    }

    @XMLProperty
    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    @XMLProperty
    public String getDisplayableName() {
        return _displayableName;
    }

    public void setDisplayableName(String displayableName) {
        _displayableName = displayableName;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Bundle> getInheritance() {
        return _inheritance;
    }

    public void setInheritance(List<Bundle> inheritance) {
        _inheritance = inheritance;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Bundle> getPermits() {
        return _permits;
    }

    public void setPermits(List<Bundle> permits) {
        _permits = permits;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Profile> getProfiles() {
        return _profiles;
    }

    public void setProfiles(List<Profile> profiles) {
        _profiles = profiles;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Bundle> getRequirements() {
        return _requirements;
    }

    public void setRequirements(List<Bundle> requirements) {
        _requirements = requirements;
    }

    @XMLProperty
    public int getRiskScoreWeight() {
        return _riskScoreWeight;
    }

    public void setRiskScoreWeight(int riskScoreWeight) {
        _riskScoreWeight = riskScoreWeight;
    }

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    /** Touches the references so they are loaded while the session is open. */
    @Override
    public void load() {
        // Each list gets its own null check because any of them may be unset. The value of size()
        // is thrown away; only the call matters. A list field added to the class needs the same
        // touch here.
        if (_profiles != null) {
            _profiles.size();
        }
        if (_inheritance != null) {
            _inheritance.size();
        }
        if (_requirements != null) {
            _requirements.size();
        }
        if (_permits != null) {
            _permits.size();
        }
    }
}
