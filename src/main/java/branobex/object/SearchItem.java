package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A saved advanced search of a user.
 */
@XMLClass
public class SearchItem {

    /** What a saved search looks for. */
    public enum Type {
        Identity,
        AdvancedIdentity
    }

    String _name;
    Type _type;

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
    public Type getType() {
        return _type;
    }

    public void setType(Type type) {
        _type = type;
    }
}
