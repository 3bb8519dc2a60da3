package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A row relating a role to an entitlement it grants, kept up to date from
 * change events.
 */
@XMLClass
public class BundleProfileRelation extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    String _appStatus;
    String _displayValue;

    public BundleProfileRelation() {
    }

    @XMLProperty
    public String getAppStatus() {
        return _appStatus;
    }

    public void setAppStatus(String appStatus) {
        _appStatus = appStatus;
    }

    @XMLProperty
    public String getDisplayValue() {
        return _displayValue;
    }

    public void setDisplayValue(String displayValue) {
        _displayValue = displayValue;
    }
}
