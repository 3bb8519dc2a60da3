package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A host running the server. An inactive server runs no services.
 */
@XMLClass
public class Server extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    boolean _inactive;

    public Server() {
    }

    @XMLProperty
    public boolean isInactive() {
        return _inactive;
    }

    public void setInactive(boolean inactive) {
        _inactive = inactive;
    }
}
