/*
 * Describes one entitlement as a BranoBexObject. It holds the application (as a reference or a
 * bare id), the attribute name and value, a native identity, a type, a displayable name, a
 * descriptions map and a free-form Attributes map. The stored hash and computeHash are separate:
 * setHash keeps whatever it is given, and nothing here calls computeHash. Keeping the two in step
 * is left to callers.
 */
package branobex.object;

import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An entitlement (e.g. a group) of an application, with its descriptions
 * and attributes.
 */
@XMLClass
public class ManagedAttribute extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    String _aiGeneratedDescriptionLocales;
    Application _application;
    /**
     * Used by computeHash only when _application is null.
     */
    String _applicationId;
    /**
     * A name string, distinct from the _attributes map: getAttribute() returns this, while
     * getAttribute(String) reads the map.
     */
    String _attribute;
    Attributes<String, Object> _attributes;
    Map<String, String> _descriptions;
    String _displayableName;
    String _hash;
    String _nativeIdentity;
    String _type;
    String _value;

    public ManagedAttribute() {
    }

    @XMLProperty
    public String getAiGeneratedDescriptionLocales() {
        return _aiGeneratedDescriptionLocales;
    }

    public void setAiGeneratedDescriptionLocales(String aiGeneratedDescriptionLocales) {
        _aiGeneratedDescriptionLocales = aiGeneratedDescriptionLocales;
    }

    @XMLProperty
    public Application getApplication() {
        return _application;
    }

    public void setApplication(Application application) {
        _application = application;
    }

    @XMLProperty
    public String getApplicationId() {
        return _applicationId;
    }

    public void setApplicationId(String applicationId) {
        _applicationId = applicationId;
    }

    @XMLProperty
    public String getAttribute() {
        return _attribute;
    }

    public void setAttribute(String attribute) {
        _attribute = attribute;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Map<String, String> getDescriptions() {
        return _descriptions;
    }

    public void setDescriptions(Map<String, String> descriptions) {
        _descriptions = descriptions;
    }

    @XMLProperty
    public String getDisplayableName() {
        return _displayableName;
    }

    public void setDisplayableName(String displayableName) {
        _displayableName = displayableName;
    }

    @XMLProperty
    public String getHash() {
        return _hash;
    }

    public void setHash(String hash) {
        _hash = hash;
    }

    /**
     * The hash that names this entitlement among all: of its application, attribute and value;
     * null while one of them is missing.
     */
    public String computeHash() {
        // The reference's id wins over _applicationId even when that id is null. In that case the
        // hash is null, even if _applicationId is set.
        String appId = (_application != null) ? _application.getId() : _applicationId;
        if (appId == null || _attribute == null || _value == null) {
            return null;
        }
        // Newlines separate the parts so that attribute "ab" with value "c" differs from "a" with
        // "bc". E.g. app id X, attribute memberOf and value G hash the text X\nmemberOf\nG to a
        // 40-character hex SHA-1.
        return DigestUtils.sha1Hex(appId + "\n" + _attribute + "\n" + _value);
    }

    @XMLProperty
    public String getNativeIdentity() {
        return _nativeIdentity;
    }

    public void setNativeIdentity(String nativeIdentity) {
        _nativeIdentity = nativeIdentity;
    }

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    @XMLProperty
    public String getValue() {
        return _value;
    }

    public void setValue(String value) {
        _value = value;
    }

    /**
     * Returns null when no map exists or the key is absent; getAttribute(String) delegates here.
     */
    public Object get(String name) {
        return (_attributes == null) ? null : _attributes.get(name);
    }

    /** The value of an attribute of the managed attribute (not to be confused with getAttribute()). */
    public Object getAttribute(String name) {
        return get(name);
    }

    public void setAttribute(String name, Object value) {
        if (_attributes == null) {
            // Created lazily, as in Link, so an entitlement without attributes keeps a null map.
            _attributes = new Attributes<>();
        }
        _attributes.putClean(name, value);
    }

    /** Touches the references so they are loaded while the session is open. */
    @Override
    public void load() {
        // The getName results are discarded; only the access matters, and each null reference is
        // skipped.
        if (_application != null) {
            _application.getName();
        }
        if (getOwner() != null) {
            getOwner().getName();
        }
    }
}
