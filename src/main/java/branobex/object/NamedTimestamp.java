/*
 * Holds a date and a map of attributes that are serialized together, so a task can keep one named
 * value from run to run.
 */
package branobex.object;

import java.util.Date;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A named point in time, with attributes, that a task remembers between
 * runs (e.g. when data was last extracted).
 */
@XMLClass
public class NamedTimestamp extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    Attributes<String, Object> _attributes;
    Date _timestamp;

    public NamedTimestamp() {
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    @XMLProperty
    public Date getTimestamp() {
        return _timestamp;
    }

    public void setTimestamp(Date timestamp) {
        _timestamp = timestamp;
    }

    public void setAttribute(String name, Object value) {
        // Creates the map on first use, so getAttributes returns null until either an attribute or
        // a whole map has been set.
        if (_attributes == null) {
            _attributes = new Attributes<>();
        }
        _attributes.putClean(name, value);
    }
}
