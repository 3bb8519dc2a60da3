/*
 * Holds the attribute definitions of one class of objects, with its role types and default values,
 * and loads that configuration by name from the current context. The static lookups cut a class
 * name down to its simple name before asking the context. When the read fails they log the error
 * and return null instead of throwing. The instance methods scan the attribute list in order to
 * find entries by name, by the application attribute that feeds them, or by their searchable and
 * editable flags.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The attribute definitions of one class of objects. The ObjectConfig of a
 * class is named after the class's simple name ("Identity", "Link",
 * "Application", "Bundle").
 */
@XMLClass
public class ObjectConfig extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    private static final Log log = LogFactory.getLog(ObjectConfig.class);

    List<ObjectAttribute> _objectAttributes;
    List<RoleTypeDefinition> _roleTypesList;
    Attributes<String, Object> _defaultValues;

    public ObjectConfig() {
    }

    /**
     * The configuration of the class (full or simple name) from the current
     * context; null when there is none or it cannot be read.
     */
    public static ObjectConfig getObjectConfig(String className) {
        if (className == null) {
            return null;
        }
        // Example: "branobex.object.Identity" gives "Identity". A name with no dot gives
        // lastIndexOf -1, so the whole string is kept.
        String simple = className.substring(className.lastIndexOf('.') + 1);
        try {
            return BranoBexFactory.getCurrentContext().getObjectByName(ObjectConfig.class, simple);
        } catch (GeneralException e) {
            log.error("Unable to read ObjectConfig " + simple, e);
            return null;
        }
    }

    public static ObjectConfig getObjectConfig(Class<?> cls) {
        // cls must not be null, because getSimpleName is called on it directly.
        return getObjectConfig(cls.getSimpleName());
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ObjectAttribute> getObjectAttributes() {
        return _objectAttributes;
    }

    public void setObjectAttributes(List<ObjectAttribute> attributes) {
        _objectAttributes = attributes;
    }

    public ObjectAttribute getObjectAttribute(String name) {
        // If two attributes share a name, the first one in list order wins. A null name or a null
        // list gives null.
        if (_objectAttributes != null && name != null) {
            for (ObjectAttribute att : _objectAttributes) {
                if (name.equals(att.getName())) {
                    return att;
                }
            }
        }
        return null;
    }

    /** The attribute fed by the named attribute of the application. */
    public ObjectAttribute getObjectAttributeWithSource(Application app, String attributeName) {
        // hasSource already handles a null application, attribute name or sources map, so no
        // checks are needed here.
        if (_objectAttributes != null) {
            for (ObjectAttribute att : _objectAttributes) {
                if (att.hasSource(app, attributeName)) {
                    return att;
                }
            }
        }
        return null;
    }

    public List<ObjectAttribute> getSearchableAttributes() {
        // Always returns a new list, which is empty rather than null when there are no attributes;
        // getEditableAttributes behaves the same way.
        List<ObjectAttribute> list = new ArrayList<>();
        if (_objectAttributes != null) {
            for (ObjectAttribute att : _objectAttributes) {
                if (att.isSearchable()) {
                    list.add(att);
                }
            }
        }
        return list;
    }

    public List<ObjectAttribute> getEditableAttributes() {
        List<ObjectAttribute> list = new ArrayList<>();
        if (_objectAttributes != null) {
            for (ObjectAttribute att : _objectAttributes) {
                if (att.isEditable()) {
                    list.add(att);
                }
            }
        }
        return list;
    }

    /** Role types (for the Bundle configuration). */
    @XMLProperty(mode = SerializationMode.LIST)
    public List<RoleTypeDefinition> getRoleTypesList() {
        return _roleTypesList;
    }

    public void setRoleTypesList(List<RoleTypeDefinition> roleTypes) {
        _roleTypesList = roleTypes;
    }

    /** Attribute values new objects of the class start with. */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getDefaultValues() {
        return _defaultValues;
    }

    public void setDefaultValues(Attributes<String, Object> defaultValues) {
        _defaultValues = defaultValues;
    }
}
