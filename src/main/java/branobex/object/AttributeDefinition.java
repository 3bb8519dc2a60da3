package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One attribute of a schema: its name on the application, the internal
 * name it is stored under when that differs, and how it is used
 * (entitlement, group, managed, correlation key, ...).
 */
@XMLClass
public class AttributeDefinition extends BaseAttributeDefinition {

    /**
     * Attribute types offered in the schema editor, with the type string
     * they stand for.
     */
    public enum AttributeType {
        STRING(TYPE_STRING, "String"),
        SECRET(TYPE_SECRET, "Secret"),
        INT(TYPE_INT, "Int"),
        LONG(TYPE_LONG, "Long"),
        BOOLEAN(TYPE_BOOLEAN, "Boolean"),
        DATE(TYPE_DATE, "Date");

        private final String _value;
        private final String _displayName;

        AttributeType(String value, String displayName) {
            _value = value;
            _displayName = displayName;
        }

        public String getValue() {
            return _value;
        }

        public String getDisplayName() {
            return _displayName;
        }
    }

    /**
     * How a value of the attribute is entered when it is remediated.
     */
    public enum UserInterfaceInputType {
        None,
        Freetext,
        Select;

        public String getMessageKey() {
            return "ui_input_type_" + name().toLowerCase();
        }
    }

    /** What a cloud access management attribute stands for. */
    public enum CloudAccessManagementType {
        group,
        role
    }

    String _internalName;
    String _source;
    String _schemaObjectType;
    boolean _entitlement;
    boolean _group;
    boolean _managed;
    boolean _indexed;
    boolean _minable;
    int _correlationKey;
    boolean _correlationKeyAssigned;
    String _remediationModificationType;
    String _compositeSourceApplication;
    String _compositeSourceAttribute;
    String _objectMapping;

    public AttributeDefinition() {
    }

    public AttributeDefinition(String name, String type) {
        _name = name;
        _type = type;
    }

    public AttributeDefinition(String name, String type, String description) {
        this(name, type);
        _description = description;
    }

    public AttributeDefinition(String name, String type, String description, boolean required) {
        this(name, type, description);
        _required = required;
    }

    public AttributeDefinition(String name, String type, String description, boolean required,
                               Object defaultValue) {
        this(name, type, description, required);
        _defaultValue = defaultValue;
    }

    /** Name the value is stored under, when it differs from the name. */
    @XMLProperty
    public String getInternalName() {
        return _internalName;
    }

    public void setInternalName(String internalName) {
        _internalName = internalName;
    }

    /** The internal name when set, else the name. */
    public String getInternalOrName() {
        return (_internalName != null && !_internalName.isEmpty()) ? _internalName : _name;
    }

    /** Where the value comes from (e.g. the native attribute it is read from). */
    @XMLProperty
    public String getSource() {
        return _source;
    }

    public void setSource(String source) {
        _source = source;
    }

    /** Object type (schema) the values of this attribute refer to. */
    @XMLProperty
    public String getSchemaObjectType() {
        return _schemaObjectType;
    }

    public void setSchemaObjectType(String schemaObjectType) {
        _schemaObjectType = schemaObjectType;
    }

    @XMLProperty
    public boolean isEntitlement() {
        return _entitlement;
    }

    public void setEntitlement(boolean entitlement) {
        _entitlement = entitlement;
    }

    @XMLProperty
    public boolean isGroup() {
        return _group;
    }

    public void setGroup(boolean group) {
        _group = group;
    }

    @XMLProperty
    public boolean isManaged() {
        return _managed;
    }

    public void setManaged(boolean managed) {
        _managed = managed;
    }

    @XMLProperty
    public boolean isIndexed() {
        return _indexed;
    }

    public void setIndexed(boolean indexed) {
        _indexed = indexed;
    }

    @XMLProperty
    public boolean isMinable() {
        return _minable;
    }

    public void setMinable(boolean minable) {
        _minable = minable;
    }

    /** Correlation key slot (1 based); 0 when none. */
    @XMLProperty
    public int getCorrelationKey() {
        return _correlationKey;
    }

    public void setCorrelationKey(int correlationKey) {
        _correlationKey = correlationKey;
    }

    /** Whether the attribute is to be a correlation key. */
    @XMLProperty
    public boolean isCorrelationKeyAssigned() {
        return _correlationKeyAssigned;
    }

    public void setCorrelationKeyAssigned(boolean assigned) {
        _correlationKeyAssigned = assigned;
    }

    @XMLProperty
    public String getRemediationModificationType() {
        return _remediationModificationType;
    }

    public void setRemediationModificationType(String type) {
        _remediationModificationType = type;
    }

    @XMLProperty
    public String getCompositeSourceApplication() {
        return _compositeSourceApplication;
    }

    public void setCompositeSourceApplication(String app) {
        _compositeSourceApplication = app;
    }

    @XMLProperty
    public String getCompositeSourceAttribute() {
        return _compositeSourceAttribute;
    }

    public void setCompositeSourceAttribute(String att) {
        _compositeSourceAttribute = att;
    }

    @XMLProperty
    public String getObjectMapping() {
        return _objectMapping;
    }

    public void setObjectMapping(String objectMapping) {
        _objectMapping = objectMapping;
    }

    /**
     * Takes every setting of the other definition except the name.
     */
    public void assimilate(AttributeDefinition other) {
        if (other == null) {
            return;
        }
        _type = other._type;
        _displayName = other._displayName;
        _description = other._description;
        _categoryName = other._categoryName;
        _required = other._required;
        _multi = other._multi;
        _defaultValue = other._defaultValue;
        _allowedValues = other._allowedValues;
        _internalName = other._internalName;
        _source = other._source;
        _schemaObjectType = other._schemaObjectType;
        _entitlement = other._entitlement;
        _group = other._group;
        _managed = other._managed;
        _indexed = other._indexed;
        _minable = other._minable;
        _correlationKey = other._correlationKey;
        _correlationKeyAssigned = other._correlationKeyAssigned;
        _remediationModificationType = other._remediationModificationType;
        _compositeSourceApplication = other._compositeSourceApplication;
        _compositeSourceAttribute = other._compositeSourceAttribute;
        _objectMapping = other._objectMapping;
    }

    @Override
    public String toString() {
        return _name + " (" + _type + ")";
    }
}
