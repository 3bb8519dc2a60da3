/*
 * Adds a serialized display name to the base object that stands for an installed plugin;
 * everything else comes from the base class.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An installed plugin.
 */
@XMLClass
public class Plugin extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    String _displayName;

    public Plugin() {
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }
}
