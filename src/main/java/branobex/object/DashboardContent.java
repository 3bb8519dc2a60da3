/*
 * Holds the argument attributes of one dashboard content object and exposes them to the XML layer.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A piece of content that can be placed on a dashboard.
 */
@XMLClass
public class DashboardContent extends BranoBexObject {

    /**
     * Fixed version id that Java serialization uses to check that a stored form matches this
     * class.
     */
    private static final long serialVersionUID = 1L;

    Attributes<String, Object> _arguments;

    public DashboardContent() {
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getArguments() {
        return _arguments;
    }

    public void setArguments(Attributes<String, Object> arguments) {
        _arguments = arguments;
    }
}
