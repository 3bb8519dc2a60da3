/*
 * Carries one schema attribute between the application page and the service: its names, type,
 * description, source, object mapping, composite source, default value and a set of boolean flags.
 * Every field has a getter and a fluent setter that returns this, so an instance is usually built
 * with one chained expression. Nothing is validated or copied, so values arrive exactly as they
 * were given.
 */
package branobex.service;

/**
 * One attribute of an application schema as the application page shows and edits it.
 */
public class SchemaAttributesDTO {

    /**
     * name and internalName are kept separately, and neither is derived from the other here.
     */
    private String name;

    private String internalName;

    private String type;

    private String description;

    private String source;

    private String remediationModifiableType;

    private String schemaObjectType;

    /**
     * correlationKey is an int rather than a flag, and it reads 0 when its setter was never
     * called.
     */
    private int correlationKey;

    private String objectMapping;

    /**
     * Typed as Object, so any kind of value can be stored, and a reader must check its type before
     * using it.
     */
    private Object defaultValue;

    private String compositeSourceApplication;

    private String compositeSourceAttribute;

    /**
     * Each boolean below starts false and reads false until its setter is called with true.
     */
    private boolean entitlement;

    private boolean managed;

    private boolean group;

    private boolean miniable;

    private boolean indexed;

    private boolean required;

    private boolean multi;

    private boolean primitiveType;

    /**
     * Leaves every reference field null and every number or flag at its zero value, so the fluent
     * setters are the only way to fill it.
     */
    public SchemaAttributesDTO() {
    }

    public String getName() {
        return name;
    }

    /**
     * Each setter stores its value and returns this. For example, new
     * SchemaAttributesDTO().setName(n).setType(t).setRequired(true) builds a filled instance in
     * one expression, with all other fields left at their defaults.
     */
    public SchemaAttributesDTO setName(String name) {
        this.name = name;
        return this;
    }

    public String getInternalName() {
        return internalName;
    }

    public SchemaAttributesDTO setInternalName(String internalName) {
        this.internalName = internalName;
        return this;
    }

    public String getType() {
        return type;
    }

    public SchemaAttributesDTO setType(String type) {
        this.type = type;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public SchemaAttributesDTO setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getSource() {
        return source;
    }

    public SchemaAttributesDTO setSource(String source) {
        this.source = source;
        return this;
    }

    public String getRemediationModifiableType() {
        return remediationModifiableType;
    }

    public SchemaAttributesDTO setRemediationModifiableType(String remediationModifiableType) {
        this.remediationModifiableType = remediationModifiableType;
        return this;
    }

    public String getSchemaObjectType() {
        return schemaObjectType;
    }

    public SchemaAttributesDTO setSchemaObjectType(String schemaObjectType) {
        this.schemaObjectType = schemaObjectType;
        return this;
    }

    public int getCorrelationKey() {
        return correlationKey;
    }

    public SchemaAttributesDTO setCorrelationKey(int correlationKey) {
        this.correlationKey = correlationKey;
        return this;
    }

    public String getObjectMapping() {
        return objectMapping;
    }

    public SchemaAttributesDTO setObjectMapping(String objectMapping) {
        this.objectMapping = objectMapping;
        return this;
    }

    /**
     * Returns the stored object itself, so a mutable default value changed by the caller also
     * changes here.
     */
    public Object getDefaultValue() {
        return defaultValue;
    }

    /**
     * Accepts null, which leaves the attribute with no default value stored.
     */
    public SchemaAttributesDTO setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public String getCompositeSourceApplication() {
        return compositeSourceApplication;
    }

    public SchemaAttributesDTO setCompositeSourceApplication(String compositeSourceApplication) {
        this.compositeSourceApplication = compositeSourceApplication;
        return this;
    }

    public String getCompositeSourceAttribute() {
        return compositeSourceAttribute;
    }

    public SchemaAttributesDTO setCompositeSourceAttribute(String compositeSourceAttribute) {
        this.compositeSourceAttribute = compositeSourceAttribute;
        return this;
    }

    public boolean isEntitlement() {
        return entitlement;
    }

    /**
     * The flags are independent of each other, and setting one never changes another.
     */
    public SchemaAttributesDTO setEntitlement(boolean entitlement) {
        this.entitlement = entitlement;
        return this;
    }

    public boolean isManaged() {
        return managed;
    }

    public SchemaAttributesDTO setManaged(boolean managed) {
        this.managed = managed;
        return this;
    }

    public boolean isGroup() {
        return group;
    }

    public SchemaAttributesDTO setGroup(boolean group) {
        this.group = group;
        return this;
    }

    public boolean isMiniable() {
        return miniable;
    }

    public SchemaAttributesDTO setMiniable(boolean miniable) {
        this.miniable = miniable;
        return this;
    }

    public boolean isIndexed() {
        return indexed;
    }

    public SchemaAttributesDTO setIndexed(boolean indexed) {
        this.indexed = indexed;
        return this;
    }

    public boolean isRequired() {
        return required;
    }

    public SchemaAttributesDTO setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public boolean isMulti() {
        return multi;
    }

    public SchemaAttributesDTO setMulti(boolean multi) {
        this.multi = multi;
        return this;
    }

    public boolean isPrimitiveType() {
        return primitiveType;
    }

    public SchemaAttributesDTO setPrimitiveType(boolean primitiveType) {
        this.primitiveType = primitiveType;
        return this;
    }
}
