/*
 * A plain bean for one argument; name, type and description each have a getter marked as an XML
 * property and a setter that stores the value as given.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One named, typed argument or return value of a signature.
 */
@XMLClass
public class Argument extends AbstractXmlObject {

    String _name;
    /**
     * The type is a free string; nothing here checks it against a fixed set of type names.
     */
    String _type;
    String _description;

    public Argument() {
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

    @XMLProperty
    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }
}
