/*
 * Holds the settings of one role type as plain properties, each exposed through an @XMLProperty
 * getter so the XML layer can read and write it; no method checks or combines the values.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A kind of role and how roles of that kind may be assigned.
 */
@XMLClass
public class RoleTypeDefinition {

    String _displayableName;
    /**
     * Set independently of _noManualAssignment and _noAutoAssignment; nothing in this class keeps
     * the three flags consistent, so callers decide how they combine.
     */
    boolean _manuallyAssignable;
    /**
     * Identifies the type, while _displayableName is the text shown for it; both stay null until
     * set.
     */
    String _name;
    boolean _noAutoAssignment;
    boolean _noManualAssignment;

    public RoleTypeDefinition() {
    }

    @XMLProperty
    public String getDisplayableName() {
        return _displayableName;
    }

    public void setDisplayableName(String displayableName) {
        _displayableName = displayableName;
    }

    @XMLProperty
    public boolean isManuallyAssignable() {
        return _manuallyAssignable;
    }

    public void setManuallyAssignable(boolean manuallyAssignable) {
        _manuallyAssignable = manuallyAssignable;
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty
    public boolean isNoAutoAssignment() {
        return _noAutoAssignment;
    }

    public void setNoAutoAssignment(boolean noAutoAssignment) {
        _noAutoAssignment = noAutoAssignment;
    }

    @XMLProperty
    public boolean isNoManualAssignment() {
        return _noManualAssignment;
    }

    public void setNoManualAssignment(boolean noManualAssignment) {
        _noManualAssignment = noManualAssignment;
    }
}
