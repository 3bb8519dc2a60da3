/*
 * Holds the list of auditable actions as an XML-serialized object, with each action a nested bean
 * of name, display key and enabled flag. Lookups by name go through getAuditAction, which scans
 * that list in order.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
/**
 * Which actions are audited.
 */
public class AuditConfig extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * One auditable action: its name, the message key it is shown with,
     * and whether it is audited.
     */
    @XMLClass
    public static class AuditAction extends AbstractXmlObject {

        String _name;
        String _displayName;
        /**
         * Defaults to false, so a newly built action is not audited until it is enabled.
         */
        boolean _enabled;

        public AuditAction() {
        }

        @XMLProperty
        public String getName() {
            return _name;
        }

        public void setName(String name) {
            _name = name;
        }

        @XMLProperty
        public String getDisplayName() {
            return _displayName;
        }

        public void setDisplayName(String displayName) {
            _displayName = displayName;
        }

        @XMLProperty
        public boolean isEnabled() {
            return _enabled;
        }

        public void setEnabled(boolean enabled) {
            _enabled = enabled;
        }
    }
    /**
     * Null until set; getAuditAction handles that case.
     */
    List<AuditConfig.AuditAction> _actions;

    public AuditConfig() {
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<AuditConfig.AuditAction> getActions() {
        return _actions;
    }

    public void setActions(List<AuditConfig.AuditAction> actions) {
        _actions = actions;
    }

    /** The action of that name, or null. */
    public AuditAction getAuditAction(String name) {
        // A null list or a null name gives null instead of throwing. Because the lookup name is
        // the receiver of equals, an action with a null name is simply skipped.
        if (_actions != null && name != null) {
            for (AuditAction a : _actions) {
                // The scan is linear and the first match wins, so later entries that share a name
                // are never returned.
                if (name.equals(a.getName())) {
                    return a;
                }
            }
        }
        return null;
    }
}
