package branobex.object;

import java.util.LinkedHashMap;
import java.util.Map;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An object read from an application (an account, a group, ...): its
 * native identity, display name, object type and attribute values.
 */
@XMLClass
public class ResourceObject extends AbstractXmlObject {

    String _identity;
    String _displayName;
    String _objectType;
    String _instance;
    boolean _incomplete;
    boolean _delete;
    boolean _finalUpdate;
    Attributes<String, Object> _attributes;

    public ResourceObject() {
    }

    public ResourceObject(String identity, String objectType) {
        _identity = identity;
        _objectType = objectType;
    }

    public ResourceObject(String identity, String displayName, String objectType) {
        this(identity, objectType);
        _displayName = displayName;
    }

    public ResourceObject(String identity, String displayName, String objectType, Map<String, Object> attributes) {
        this(identity, displayName, objectType);
        if (attributes != null) {
            _attributes = new Attributes<>(attributes);
        }
    }

    /** The native identity of the object on its application. */
    @XMLProperty
    public String getIdentity() {
        return _identity;
    }

    public void setIdentity(String identity) {
        _identity = identity;
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }

    /** The display name, else the identity. */
    public String getNameOrId() {
        return (_displayName != null) ? _displayName : _identity;
    }

    @XMLProperty
    public String getObjectType() {
        return _objectType;
    }

    public void setObjectType(String objectType) {
        _objectType = objectType;
    }

    @XMLProperty
    public String getInstance() {
        return _instance;
    }

    public void setInstance(String instance) {
        _instance = instance;
    }

    /** Whether only some attributes were read. */
    @XMLProperty
    public boolean isIncomplete() {
        return _incomplete;
    }

    public void setIncomplete(boolean incomplete) {
        _incomplete = incomplete;
    }

    /** Whether the object was deleted on the application (delta reads). */
    @XMLProperty
    public boolean isDelete() {
        return _delete;
    }

    public void setDelete(boolean delete) {
        _delete = delete;
    }

    /** Whether this is the last part of an object read in several parts. */
    @XMLProperty
    public boolean isFinalUpdate() {
        return _finalUpdate;
    }

    public void setFinalUpdate(boolean finalUpdate) {
        _finalUpdate = finalUpdate;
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

    /** Sets the value; a null value removes the attribute. */
    public void put(String name, Object value) {
        if (_attributes == null) {
            _attributes = new Attributes<>();
        }
        _attributes.putClean(name, value);
    }

    public void setAttribute(String name, Object value) {
        put(name, value);
    }

    public Object remove(String name) {
        return (_attributes == null) ? null : _attributes.remove(name);
    }

    public String getString(String name) {
        Object o = get(name);
        return (o == null) ? null : o.toString();
    }

    public String getStringAttribute(String name) {
        return getString(name);
    }

    /**
     * The object as a map: identity, displayName, objectType, instance and
     * the attributes under "attributes".
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("identity", _identity);
        map.put("displayName", _displayName);
        map.put("objectType", _objectType);
        if (_instance != null) {
            map.put("instance", _instance);
        }
        if (_attributes != null) {
            map.put("attributes", new LinkedHashMap<>(_attributes));
        }
        return map;
    }

    /** A copy; the attribute map is copied, its values shared. */
    @Override
    public ResourceObject clone() throws CloneNotSupportedException {
        ResourceObject copy = new ResourceObject(_identity, _displayName, _objectType, _attributes);
        copy._instance = _instance;
        copy._incomplete = _incomplete;
        copy._delete = _delete;
        copy._finalUpdate = _finalUpdate;
        return copy;
    }

    @Override
    public String toString() {
        return toMap().toString();
    }
}
