package branobex.object;

import java.util.Map;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An attribute of a class of objects (identities, links, applications,
 * ...) as its ObjectConfig defines it: whether it is searchable or
 * editable, which numbered extended column holds it, and the application
 * attributes its values come from.
 */
@XMLClass
public class ObjectAttribute extends BaseAttributeDefinition {

    int _extendedNumber;
    boolean _identity;
    boolean _searchable;
    boolean _editable;
    String _propertyType;
    IdentitySelector _identitySelector;
    Map<String, String> _sources;

    public ObjectAttribute() {
    }

    /** Number of the extended column holding the attribute; 0 when none. */
    @XMLProperty
    public int getExtendedNumber() {
        return _extendedNumber;
    }

    public void setExtendedNumber(int extendedNumber) {
        _extendedNumber = extendedNumber;
    }

    /** Whether the values are identities. */
    @XMLProperty
    public boolean isIdentity() {
        return _identity;
    }

    public void setIdentity(boolean identity) {
        _identity = identity;
    }

    @XMLProperty
    public boolean isSearchable() {
        return _searchable;
    }

    public void setSearchable(boolean searchable) {
        _searchable = searchable;
    }

    @XMLProperty
    public boolean isEditable() {
        return _editable;
    }

    public void setEditable(boolean editable) {
        _editable = editable;
    }

    /** Kind of property: "standard", "extended" or "named column". */
    @XMLProperty
    public String getPropertyType() {
        return _propertyType;
    }

    public void setPropertyType(String propertyType) {
        _propertyType = propertyType;
    }

    @XMLProperty
    public IdentitySelector getIdentitySelector() {
        return _identitySelector;
    }

    public void setIdentitySelector(IdentitySelector selector) {
        _identitySelector = selector;
    }

    /** The attribute each application name feeds this one from. */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Map<String, String> getSources() {
        return _sources;
    }

    public void setSources(Map<String, String> sources) {
        _sources = sources;
    }

    /** Whether the attribute of the application feeds this one. */
    public boolean hasSource(Application app, String attributeName) {
        return app != null && _sources != null && attributeName != null
            && attributeName.equals(_sources.get(app.getName()));
    }
}
