/*
 * Names a persisted object by class name, id and name, so it can be kept or serialized without
 * holding the object itself. The three fields are set independently, and any may be null, as the
 * no-argument constructor leaves all three.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A pointer to a persisted object by class name, id and name.
 */
@XMLClass
public class Reference extends AbstractXmlObject {

    String _className;
    String _id;
    String _name;

    public Reference() {
    }

    public Reference(String className, String id, String name) {
        _className = className;
        _id = id;
        _name = name;
    }

    @XMLProperty
    public String getClassName() {
        return _className;
    }

    public void setClassName(String className) {
        _className = className;
    }

    @XMLProperty
    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }
}
