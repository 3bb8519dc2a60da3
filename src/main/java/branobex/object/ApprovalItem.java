package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One approved or rejected change in an approval set.
 */
@XMLClass
public class ApprovalItem {

    /** Where provisioning of the approved item stands. */
    public enum ProvisioningState {
        Pending,
        Finished,
        Failed
    }
    String _name;
    String _value;

    public ApprovalItem() {
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty
    public String getValue() {
        return _value;
    }

    public void setValue(String value) {
        _value = value;
    }
}
