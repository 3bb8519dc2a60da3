package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A saved advanced search of a user.
 */
@XMLClass
public class SearchItem {

    String _name;
    String _type;

    public SearchItem() {
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }
}
