/*
 * Models one account as a BranoBexObject tied to an Identity and an Application. It also holds a
 * native identity, display name, instance, password history and an Attributes map. The application
 * is tracked twice, as a reference and as a cached name, so a name can be kept when only the name
 * is known. setApplication refreshes that cache, and getApplicationName prefers the live
 * reference.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An account of an identity on an application: stored on its own, belonging to one
 * identity (whose links list holds it) and referencing its application.
 */
@XMLClass
public class Link extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    Identity _identity;
    Application _application;
    String _applicationName;
    String _displayName;
    Attributes<String, Object> _attributes;
    String _instance;
    String _nativeIdentity;
    String _passwordHistory;

    public Link() {
    }

    /** The identity holding the account; set by Identity.setLinks. */
    public Identity getIdentity() {
        return _identity;
    }

    public void setIdentity(Identity identity) {
        _identity = identity;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Application getApplication() {
        return _application;
    }

    public void setApplication(Application application) {
        _application = application;
        // A null application leaves the old cached name in place, so clearing the reference does
        // not clear the name.
        if (application != null) {
            _applicationName = application.getName();
        }
    }

    /** The name of the application, else the name given. */
    @XMLProperty
    public String getApplicationName() {
        // E.g. setApplication(app named "B") then setApplicationName("C") still returns "B",
        // because the reference wins; "C" is returned only while the reference or its name is
        // null.
        return (_application != null && _application.getName() != null) ? _application.getName() : _applicationName;
    }

    public void setApplicationName(String applicationName) {
        _applicationName = applicationName;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }

    @XMLProperty
    public String getInstance() {
        return _instance;
    }

    public void setInstance(String instance) {
        _instance = instance;
    }

    @XMLProperty
    public String getNativeIdentity() {
        return _nativeIdentity;
    }

    public void setNativeIdentity(String nativeIdentity) {
        _nativeIdentity = nativeIdentity;
    }

    @XMLProperty
    public String getPasswordHistory() {
        return _passwordHistory;
    }

    public void setPasswordHistory(String passwordHistory) {
        _passwordHistory = passwordHistory;
    }

    /** The object configuration of links. */
    public static ObjectConfig getObjectConfig() {
        return ObjectConfig.getObjectConfig(Link.class);
    }

    public Object getAttribute(String name) {
        return (_attributes == null) ? null : _attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        if (_attributes == null) {
            // Created lazily, so a link without attributes keeps a null map and getAttribute
            // returns null for every name.
            _attributes = new Attributes<>();
        }
        _attributes.putClean(name, value);
    }
}
