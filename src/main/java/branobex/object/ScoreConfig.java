/*
 * Holds the ordered list of score bands used to show risk scores; the list is stored and returned
 * as given and stays null until set.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * How risk scores are shown: the bands.
 */
@XMLClass
public class ScoreConfig extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    List<ScoreBandConfig> _bands;

    public ScoreConfig() {
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ScoreBandConfig> getBands() {
        return _bands;
    }

    public void setBands(List<ScoreBandConfig> bands) {
        _bands = bands;
    }
}
