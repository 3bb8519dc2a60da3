package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A range of risk scores with the label and color it is shown with.
 */
@XMLClass
public class ScoreBandConfig {

    String _color;
    String _label;

    public ScoreBandConfig() {
    }

    @XMLProperty
    public String getColor() {
        return _color;
    }

    public void setColor(String color) {
        _color = color;
    }

    @XMLProperty
    public String getLabel() {
        return _label;
    }

    public void setLabel(String label) {
        _label = label;
    }
}
