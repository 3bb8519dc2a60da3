/*
 * Models one object type of an application: identifying attributes, aggregation settings, rules, a
 * config map, supported features and an ordered list of attribute definitions. Most methods work
 * on that list, which addAttributeDefinition creates lazily and getAttributeDefinition searches
 * first by name and then by internal name. setGroupAttribute(name, objectType) finds or creates a
 * definition and marks it, and getGroupAttribute(objectType) finds it again. Correlation keys take
 * two steps: initCorrelationKeys turns stored slots into flags, then assignCorrelationKeys turns
 * the flags back into compact slots.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The attributes of one object type (account, group, ...) of an
 * application, which of them identifies and names an object, and how the
 * type is aggregated and provisioned.
 */
@XMLClass
public class Schema extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** Object types that are themselves aggregation types. */
    static final List<String> AGGREGATION_TYPES = Arrays.asList("account", "group", "alert", "unstructured");

    String _objectType;
    String _nativeObjectType;
    String _identityAttribute;
    String _displayAttribute;
    String _instanceAttribute;
    String _hierarchyAttribute;
    /**
     * Plain setting read and written by getGroupAttribute() and setGroupAttribute(String); the
     * overloads that take an object type ignore it and work on the attribute definitions instead.
     */
    String _groupAttribute;
    String _descriptionAttribute;
    String _aggregationType;
    String _associationSchemaName;
    AttributeDefinition.CloudAccessManagementType _cloudAccessType;
    boolean _includePermissions;
    boolean _indexPermissions;
    boolean _childHierarchy;
    Attributes<String, Object> _config;
    List<Application.Feature> _features;
    Rule _correlationRule;
    Rule _creationRule;
    Rule _customizationRule;
    Rule _refreshRule;
    AttributeDefinition.UserInterfaceInputType _permissionsRemediationModificationType;
    /**
     * Order matters: correlation key slots are numbered in list order, and every lookup returns
     * the first match.
     */
    List<AttributeDefinition> _attributes;

    public Schema() {
    }

    public Schema(String objectType, String nativeObjectType) {
        _objectType = objectType;
        _nativeObjectType = nativeObjectType;
    }

    @XMLProperty
    public String getObjectType() {
        return _objectType;
    }

    public void setObjectType(String objectType) {
        _objectType = objectType;
    }

    @XMLProperty
    public String getNativeObjectType() {
        return _nativeObjectType;
    }

    public void setNativeObjectType(String nativeObjectType) {
        _nativeObjectType = nativeObjectType;
    }

    @XMLProperty
    public String getIdentityAttribute() {
        return _identityAttribute;
    }

    public void setIdentityAttribute(String identityAttribute) {
        _identityAttribute = identityAttribute;
    }

    @XMLProperty
    public String getDisplayAttribute() {
        return _displayAttribute;
    }

    public void setDisplayAttribute(String displayAttribute) {
        _displayAttribute = displayAttribute;
    }

    @XMLProperty
    public String getInstanceAttribute() {
        return _instanceAttribute;
    }

    public void setInstanceAttribute(String instanceAttribute) {
        _instanceAttribute = instanceAttribute;
    }

    @XMLProperty
    public String getHierarchyAttribute() {
        return _hierarchyAttribute;
    }

    public void setHierarchyAttribute(String hierarchyAttribute) {
        _hierarchyAttribute = hierarchyAttribute;
    }

    @XMLProperty
    public String getDescriptionAttribute() {
        return _descriptionAttribute;
    }

    public void setDescriptionAttribute(String descriptionAttribute) {
        _descriptionAttribute = descriptionAttribute;
    }

    @XMLProperty
    public String getAggregationType() {
        return _aggregationType;
    }

    public void setAggregationType(String aggregationType) {
        _aggregationType = aggregationType;
    }

    @XMLProperty
    public String getAssociationSchemaName() {
        return _associationSchemaName;
    }

    public void setAssociationSchemaName(String name) {
        _associationSchemaName = name;
    }

    @XMLProperty
    public AttributeDefinition.CloudAccessManagementType getCloudAccessType() {
        return _cloudAccessType;
    }

    public void setCloudAccessType(AttributeDefinition.CloudAccessManagementType cloudAccessType) {
        _cloudAccessType = cloudAccessType;
    }

    /** Whether objects of this type carry direct permissions. */
    public boolean includePermissions() {
        return _includePermissions;
    }

    /**
     * Returns the same field as includePermissions(); this is the getter the XML layer sees.
     */
    @XMLProperty
    public boolean getIncludePermissions() {
        return _includePermissions;
    }

    public void setIncludePermissions(boolean include) {
        _includePermissions = include;
    }

    @XMLProperty
    public boolean isIndexPermissions() {
        return _indexPermissions;
    }

    public void setIndexPermissions(boolean index) {
        _indexPermissions = index;
    }

    @XMLProperty
    public boolean isChildHierarchy() {
        return _childHierarchy;
    }

    public void setChildHierarchy(boolean childHierarchy) {
        _childHierarchy = childHierarchy;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getConfig() {
        return _config;
    }

    public void setConfig(Attributes<String, Object> config) {
        _config = config;
    }

    public void addConfig(String name, Object value) {
        // The config map is created on first use, so getConfig stays null until a value is added.
        if (_config == null) {
            _config = new Attributes<>();
        }
        _config.put(name, value);
    }

    public String getStringAttributeValue(String name) {
        // Reads the config map, not the attribute definitions; null when no config exists.
        return (_config == null) ? null : _config.getString(name);
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Application.Feature> getFeatures() {
        return _features;
    }

    public void setFeatures(List<Application.Feature> features) {
        _features = features;
    }

    public boolean supportsFeature(Application.Feature feature) {
        // False when no feature list has been set.
        return _features != null && _features.contains(feature);
    }

    @XMLProperty
    public Rule getCorrelationRule() {
        return _correlationRule;
    }

    public void setCorrelationRule(Rule rule) {
        _correlationRule = rule;
    }

    @XMLProperty
    public Rule getCreationRule() {
        return _creationRule;
    }

    public void setCreationRule(Rule rule) {
        _creationRule = rule;
    }

    @XMLProperty
    public Rule getCustomizationRule() {
        return _customizationRule;
    }

    public void setCustomizationRule(Rule rule) {
        _customizationRule = rule;
    }

    @XMLProperty
    public Rule getRefreshRule() {
        return _refreshRule;
    }

    public void setRefreshRule(Rule rule) {
        _refreshRule = rule;
    }

    @XMLProperty
    public AttributeDefinition.UserInterfaceInputType getPermissionsRemediationModificationType() {
        return _permissionsRemediationModificationType;
    }

    public void setPermissionsRemediationModificationType(AttributeDefinition.UserInterfaceInputType type) {
        _permissionsRemediationModificationType = type;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Attributes
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.LIST)
    public List<AttributeDefinition> getAttributes() {
        return _attributes;
    }

    public void setAttributes(List<AttributeDefinition> attributes) {
        _attributes = attributes;
    }

    /**
     * Adds the definition, replacing one of the same name.
     */
    public void addAttributeDefinition(AttributeDefinition def) {
        // A null definition is ignored rather than added.
        if (def == null) {
            return;
        }
        if (_attributes == null) {
            _attributes = new ArrayList<>();
        }
        // Looks for a stored definition with the same non-null name and swaps the new one in at
        // that position. A definition with a null name never matches, so it is always appended;
        // adding "mail" twice leaves one entry, the second one.
        for (int i = 0; i < _attributes.size(); i++) {
            if (_attributes.get(i).getName() != null && _attributes.get(i).getName().equals(def.getName())) {
                _attributes.set(i, def);
                return;
            }
        }
        _attributes.add(def);
    }

    public void addAttributeDefinition(String name, String type) {
        addAttributeDefinition(new AttributeDefinition(name, type));
    }

    public void addAttributeDefinition(String name, String type, String description) {
        addAttributeDefinition(new AttributeDefinition(name, type, description));
    }

    public void addMultiValuedAttributeDefinition(String name, String type, String description) {
        AttributeDefinition def = new AttributeDefinition(name, type, description);
        // The flag is set before adding, so a same-named entry already in the list is replaced by
        // this multi-valued one.
        def.setMulti(true);
        addAttributeDefinition(def);
    }

    /**
     * The definition with that name, else the one with that internal name.
     */
    public AttributeDefinition getAttributeDefinition(String name) {
        // Returns null for a null name or when no list exists.
        if (_attributes == null || name == null) {
            return null;
        }
        // Two passes, so a name match anywhere wins over an earlier internal-name match: with [a
        // (internal name "x"), x], asking for "x" returns the second entry.
        for (AttributeDefinition def : _attributes) {
            if (name.equals(def.getName())) {
                return def;
            }
        }
        for (AttributeDefinition def : _attributes) {
            if (name.equals(def.getInternalName())) {
                return def;
            }
        }
        return null;
    }

    /** Name of the attribute holding group memberships (schema setting). */
    @XMLProperty
    public String getGroupAttribute() {
        return _groupAttribute;
    }

    public void setGroupAttribute(String groupAttribute) {
        _groupAttribute = groupAttribute;
    }

    /**
     * Name of the attribute whose values are objects of the given type
     * (e.g. the attribute holding an account's groups); null when none.
     */
    public String getGroupAttribute(String objectType) {
        // Returns the name of the first definition whose schema object type equals the argument,
        // e.g. the account attribute whose values are groups; _groupAttribute plays no part here.
        if (_attributes != null && objectType != null) {
            for (AttributeDefinition def : _attributes) {
                if (objectType.equals(def.getSchemaObjectType())) {
                    return def.getName();
                }
            }
        }
        return null;
    }

    /**
     * Marks the named attribute as holding objects of the given type,
     * adding a multi-valued string attribute of that name when missing.
     */
    public void setGroupAttribute(String name, String objectType) {
        // The lookup also matches internal names, so an existing definition found that way is the
        // one that gets marked.
        AttributeDefinition def = getAttributeDefinition(name);
        if (def == null) {
            // A new definition is a multi-valued string; an existing one keeps its type and multi
            // flag.
            def = new AttributeDefinition(name, AttributeDefinition.TYPE_STRING);
            def.setMulti(true);
            addAttributeDefinition(def);
        }
        // The object type and the entitlement flag are set whether the definition was found or
        // created.
        def.setSchemaObjectType(objectType);
        def.setEntitlement(true);
    }

    /** Type of the named attribute; null when there is no such attribute. */
    public String getAttributeType(String name) {
        AttributeDefinition def = getAttributeDefinition(name);
        // Unknown names give null here and false in isMultiValued.
        return (def == null) ? null : def.getType();
    }

    public boolean isMultiValued(String name) {
        AttributeDefinition def = getAttributeDefinition(name);
        return def != null && def.isMulti();
    }

    public List<String> getAttributeNames() {
        // A new list on each call, empty when there are no attributes; it holds a null for each
        // definition without a name.
        List<String> names = new ArrayList<>();
        if (_attributes != null) {
            for (AttributeDefinition def : _attributes) {
                names.add(def.getName());
            }
        }
        return names;
    }

    /** Internal names of the attributes that have one. */
    public List<String> getAttributeInternalNames() {
        List<String> names = new ArrayList<>();
        if (_attributes != null) {
            for (AttributeDefinition def : _attributes) {
                // Definitions without an internal name are skipped, so this list can be shorter
                // than getAttributeNames.
                if (def.getInternalName() != null) {
                    names.add(def.getInternalName());
                }
            }
        }
        return names;
    }

    public List<String> getAttributeInternalOrNames() {
        List<String> names = new ArrayList<>();
        if (_attributes != null) {
            for (AttributeDefinition def : _attributes) {
                // One entry per definition, in list order, including those without an internal
                // name.
                names.add(def.getInternalOrName());
            }
        }
        return names;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Correlation keys
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Marks the attributes that hold a correlation key slot as assigned.
     */
    public void initCorrelationKeys() {
        if (_attributes != null) {
            for (AttributeDefinition def : _attributes) {
                // Only slots above zero count; flags already set are never cleared here, so this
                // can only add marks.
                if (def.getCorrelationKey() > 0) {
                    def.setCorrelationKeyAssigned(true);
                }
            }
        }
    }

    /**
     * Gives the attributes marked as correlation keys the slots 1, 2, ...
     * in order and clears the slot of the others. Returns false, changing
     * nothing, when more than max attributes are marked.
     */
    public boolean assignCorrelationKeys(int max) {
        int count = 0;
        if (_attributes != null) {
            for (AttributeDefinition def : _attributes) {
                if (def.isCorrelationKeyAssigned()) {
                    count++;
                }
            }
        }
        // Counting before any change means a failure leaves every slot and flag untouched.
        if (count > max) {
            return false;
        }
        int slot = 1;
        if (_attributes != null) {
            for (AttributeDefinition def : _attributes) {
                // Example: with A and C flagged and B not, max 2 gives A=1, B=0, C=2, while max 1
                // returns false. Stored slots 2 and 5, after initCorrelationKeys, become 1 and 2.
                def.setCorrelationKey(def.isCorrelationKeyAssigned() ? slot++ : 0);
            }
        }
        return true;
    }

    /**
     * Whether the object type is itself an aggregation type, so a schema of
     * that type needs no separate aggregation type.
     */
    public static boolean isAggregationType(String objectType) {
        // Exact, case-sensitive match against "account", "group", "alert" and "unstructured", so
        // "Account" gives false; null also gives false.
        return objectType != null && AGGREGATION_TYPES.contains(objectType);
    }
}
