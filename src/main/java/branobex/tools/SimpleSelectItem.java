package branobex.tools;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A value offered for selection with the label shown for it (text or a message key).
 */
@XMLClass
public class SimpleSelectItem {

    private Object value;
    private String label;

    public SimpleSelectItem() {
    }

    public SimpleSelectItem(Object value, String label) {
        this.value = value;
        this.label = label;
    }

    @XMLProperty
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @XMLProperty
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
