package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A scope objects belong to, used to limit what a user sees.
 */
@XMLClass
public class Scope extends BranoBexObject {

    String _displayName;

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }
}
