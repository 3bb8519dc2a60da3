/*
 * Maps one remote resource of a provisioning system to a local Application. It keeps the
 * resource's name, local name and resource name, plus a list of ResourceAttribute pairs that
 * translate attribute names between the remote and local side. The list is null until set or until
 * add is first called. The two lookups scan the list in order and return the first pair whose name
 * matches, so with duplicate names the later pairs are never found.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
/**
 * A resource reached through a provisioning system: the local application,
 * the name of the resource on the remote side, and how attribute names map
 * between the two.
 */
public class ManagedResource extends AbstractXmlObject {

    /**
     * An attribute mapping: the name on the remote side and the local
     * name of the same attribute.
     */
    @XMLClass
    public static class ResourceAttribute extends AbstractXmlObject {

        /**
         * Remote-side name, compared by getRemoteResourceAttribute.
         */
        String _name;
        /**
         * Local name, compared by getResourceAttribute.
         */
        String _localName;

        public ResourceAttribute() {
        }

        public ResourceAttribute(String name, String localName) {
            _name = name;
            _localName = localName;
        }

        @XMLProperty
        public String getName() {
            return _name;
        }

        public void setName(String name) {
            _name = name;
        }

        @XMLProperty
        public String getLocalName() {
            return _localName;
        }

        public void setLocalName(String localName) {
            _localName = localName;
        }
    }
    Application _application;
    String _localName;
    String _name;
    List<ResourceAttribute> _resourceAttributes;
    String _resourceName;

    public ManagedResource() {
    }

    @XMLProperty
    public Application getApplication() {
        return _application;
    }

    public void setApplication(Application application) {
        _application = application;
    }

    @XMLProperty
    public String getLocalName() {
        return _localName;
    }

    public void setLocalName(String localName) {
        _localName = localName;
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ResourceAttribute> getResourceAttributes() {
        return _resourceAttributes;
    }

    public void setResourceAttributes(List<ResourceAttribute> resourceAttributes) {
        _resourceAttributes = resourceAttributes;
    }

    @XMLProperty
    public String getResourceName() {
        return _resourceName;
    }

    public void setResourceName(String resourceName) {
        _resourceName = resourceName;
    }

    public void add(ResourceAttribute att) {
        // Null mappings are ignored, so add never puts a null in the list. A null element passed
        // in through setResourceAttributes makes both lookups throw NullPointerException when they
        // reach it.
        if (att != null) {
            if (_resourceAttributes == null) {
                _resourceAttributes = new java.util.ArrayList<>();
            }
            _resourceAttributes.add(att);
        }
    }

    public boolean hasResourceAttributes() {
        // True only for a list with at least one entry; false for both a null list and an empty
        // one.
        return _resourceAttributes != null && !_resourceAttributes.isEmpty();
    }

    /** The mapping of the local attribute name. */
    public ResourceAttribute getResourceAttribute(String localName) {
        // A null name or a missing list returns null without scanning. A pair whose local name is
        // null can never match.
        if (_resourceAttributes != null && localName != null) {
            for (ResourceAttribute att : _resourceAttributes) {
                // The comparison is exact and case-sensitive; e.g. looking up "mail" misses a pair
                // whose local name is "Mail".
                if (localName.equals(att.getLocalName())) {
                    return att;
                }
            }
        }
        return null;
    }

    /** The mapping of the remote attribute name. */
    public ResourceAttribute getRemoteResourceAttribute(String name) {
        // Mirrors getResourceAttribute, with the same null handling and first-match rule, but
        // compares remote names.
        if (_resourceAttributes != null && name != null) {
            for (ResourceAttribute att : _resourceAttributes) {
                if (name.equals(att.getName())) {
                    return att;
                }
            }
        }
        return null;
    }
}
