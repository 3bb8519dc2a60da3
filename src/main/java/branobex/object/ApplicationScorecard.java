package branobex.object;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLProperty;

/**
 * The risk score of an application and the items it was computed from.
 */
public class ApplicationScorecard {

    List<Object> _scoreItems;

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Object> getScoreItems() {
        return _scoreItems;
    }

    public void setScoreItems(List<Object> scoreItems) {
        _scoreItems = scoreItems;
    }
}
