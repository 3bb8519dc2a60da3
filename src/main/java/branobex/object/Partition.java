package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One slice of a read that is split to run in parallel. The attributes
 * say which objects belong to the slice (a statement, a filter, a start
 * row, ...), as the connector or executor that made it chose.
 */
@XMLClass
public class Partition extends AbstractXmlObject {

    String _name;
    String _objectType;
    int _size;
    Attributes<String, Object> _attributes;

    public Partition() {
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty
    public String getObjectType() {
        return _objectType;
    }

    public void setObjectType(String objectType) {
        _objectType = objectType;
    }

    /** Expected number of objects in the slice. */
    @XMLProperty
    public int getSize() {
        return _size;
    }

    public void setSize(int size) {
        _size = size;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    public Object get(String name) {
        return (_attributes == null) ? null : _attributes.get(name);
    }

    public Object getAttribute(String name) {
        return get(name);
    }

    public void setAttribute(String name, Object value) {
        if (_attributes == null) {
            _attributes = new Attributes<>();
        }
        _attributes.putClean(name, value);
    }

    public String getString(String name) {
        return (_attributes == null) ? null : _attributes.getString(name);
    }

    public Integer getInteger(String name) {
        return (_attributes == null) ? null : _attributes.getInteger(name);
    }

    @Override
    public String toString() {
        return "Partition[" + _name + ", " + _objectType + ", " + _attributes + "]";
    }
}
