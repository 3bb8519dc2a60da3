package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * What a role grants on one application.
 */
@XMLClass
public class Profile extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    Application _application;

    public Profile() {
    }

    @XMLProperty
    public Application getApplication() {
        return _application;
    }

    public void setApplication(Application application) {
        _application = application;
    }
}
