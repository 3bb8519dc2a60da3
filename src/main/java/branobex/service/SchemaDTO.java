/*
 * Holds a schema's settings as a plain mutable bean: identifying strings, names of attributes
 * given special roles, permission and hierarchy flags, the attribute list, a configuration map,
 * and a group of Jackson READ_ONLY values that appear in JSON output but are ignored when JSON is
 * read in. Every setter stores its argument unchanged and returns this, so a DTO can be filled in
 * one chained expression. Nothing is validated or derived here: booleans start false and all
 * object fields start null, because the constructor does no work.
 */
package branobex.service;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

import branobex.object.AttributeDefinition;
import branobex.object.Attributes;

/**
 * DTO representing a schema
 */
public class SchemaDTO {

    /** Id **/
    private String id;

    /** Object type **/
    private String objectType;

    /** Aggregation Type **/
    private String aggregationType;

    /** Native object type **/
    private String nativeObjectType;

    /** Display attribute of schema **/
    private String displayAttribute;

    /** Identity attribute of Schema **/
    private String identityAttribute;

    /** Group attribute of schema **/
    private String groupAttribute;

    /** Hierarchy attribute of schema **/
    private String hierarchyAttribute;

    /** Instance attribute of schema **/
    private String instanceAttribute;

    /** Description attribute of schema **/
    private String descriptionAttribute;

    /** Indicates whether to include permissions **/
    private boolean includePermissions;

    /** Indicates whether permissions are indexed **/
    private boolean indexPermissions;

    /** Indicates whether the hierarchy is a child hierarchy **/
    private boolean childHierarchy;

    /** Input type used when the attribute is modified in remediation **/
    private AttributeDefinition.UserInterfaceInputType remediationModifiable;

    /** List of schema attributes **/
    private List<SchemaAttributesDTO> attributes;

    /** Schema configuration **/
    private Attributes<String, Object> config;

    /** List of attribute names that are properties **/
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private List<String> propertyAttributes;

    /** Map of csv attributes **/
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private Map<String, String> csvAttributesMap;

    /** Indicates whether provisioning is enabled **/
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private boolean provisioningEnabled;

    /** Indicates whether aggregation is enabled **/
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private boolean aggregationEnabled;

    /** Indicates if aggregation type is required or not **/
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private boolean needsAggregationType;

    /**
     * Name of the creation rule
     */
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private String creationRule;

    /**
     * Name of the customization rule
     */
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private String customizationRule;

    /**
     * Name of the correlation rule
     */
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private String correlationRule;

    /**
     * Name of the refresh rule
     */
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private String refreshRule;

    /** Indicates whether disabling is supported **/
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private boolean supportsDisable;

    /** Filter value when an account is disabled **/
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private String disableFilterValue;

    /** Indicates whether locking is supported **/
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private boolean supportsLock;

    /** Filter value when an account is locked **/
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private String lockFilterValue;

    /**
     * Construct a SchemaDTO
     */
    public SchemaDTO() {
    }

    /**
     * Returns the id exactly as last stored, or null if setId was never called.
     */
    public String getId() {
        return id;
    }

    /**
     * Returns this same instance instead of void so that calls can chain, as in new
     * SchemaDTO().setId("a").setObjectType("b"); any string, null or empty included, is accepted.
     */
    public SchemaDTO setId(String id) {
        this.id = id;
        return this;
    }

    public String getObjectType() {
        return objectType;
    }

    public SchemaDTO setObjectType(String objectType) {
        this.objectType = objectType;
        return this;
    }

    /**
     * aggregationType can be filled from incoming JSON, unlike needsAggregationType, whose
     * READ_ONLY flag means only code calling setNeedsAggregationType can change it.
     */
    public String getAggregationType() {
        return aggregationType;
    }

    public SchemaDTO setAggregationType(String aggregationType) {
        this.aggregationType = aggregationType;
        return this;
    }

    public String getNativeObjectType() {
        return nativeObjectType;
    }

    public SchemaDTO setNativeObjectType(String nativeObjectType) {
        this.nativeObjectType = nativeObjectType;
        return this;
    }

    /**
     * Returns only the stored attribute name; nothing checks that it matches an entry in the
     * attributes list.
     */
    public String getDisplayAttribute() {
        return displayAttribute;
    }

    public SchemaDTO setDisplayAttribute(String displayAttribute) {
        this.displayAttribute = displayAttribute;
        return this;
    }

    public String getIdentityAttribute() {
        return identityAttribute;
    }

    /**
     * The identity attribute is stored independently of the display attribute, so both may name
     * the same attribute or neither may be set.
     */
    public SchemaDTO setIdentityAttribute(String identityAttribute) {
        this.identityAttribute = identityAttribute;
        return this;
    }

    public String getGroupAttribute() {
        return groupAttribute;
    }

    public SchemaDTO setGroupAttribute(String groupAttribute) {
        this.groupAttribute = groupAttribute;
        return this;
    }

    public String getHierarchyAttribute() {
        return hierarchyAttribute;
    }

    public SchemaDTO setHierarchyAttribute(String hierarchyAttribute) {
        this.hierarchyAttribute = hierarchyAttribute;
        return this;
    }

    public String getInstanceAttribute() {
        return instanceAttribute;
    }

    public SchemaDTO setInstanceAttribute(String instanceAttribute) {
        this.instanceAttribute = instanceAttribute;
        return this;
    }

    public String getDescriptionAttribute() {
        return descriptionAttribute;
    }

    public SchemaDTO setDescriptionAttribute(String descriptionAttribute) {
        this.descriptionAttribute = descriptionAttribute;
        return this;
    }

    /**
     * The field is a primitive boolean, so an unset value reads as false and a caller cannot tell
     * "never set" apart from "set to false".
     */
    public boolean isIncludePermissions() {
        return includePermissions;
    }

    public SchemaDTO setIncludePermissions(boolean includePermissions) {
        this.includePermissions = includePermissions;
        return this;
    }

    public boolean isIndexPermissions() {
        return indexPermissions;
    }

    public SchemaDTO setIndexPermissions(boolean indexPermissions) {
        this.indexPermissions = indexPermissions;
        return this;
    }

    public boolean isChildHierarchy() {
        return childHierarchy;
    }

    public SchemaDTO setChildHierarchy(boolean childHierarchy) {
        this.childHierarchy = childHierarchy;
        return this;
    }

    /**
     * Returns null when no input type was set, since the field has no default value.
     */
    public AttributeDefinition.UserInterfaceInputType getRemediationModifiable() {
        return remediationModifiable;
    }

    public SchemaDTO setRemediationModifiable(AttributeDefinition.UserInterfaceInputType remediationModifiable) {
        this.remediationModifiable = remediationModifiable;
        return this;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this DTO.
     */
    public List<SchemaAttributesDTO> getAttributes() {
        return attributes;
    }

    /**
     * Keeps the caller's list reference rather than a copy; later changes the caller makes to that
     * list show up here, and null is stored as null.
     */
    public SchemaDTO setAttributes(List<SchemaAttributesDTO> attributes) {
        this.attributes = attributes;
        return this;
    }

    /**
     * Because this field is READ_ONLY, incoming JSON never fills it; server code must call
     * setPropertyAttributes before the DTO is written out, or it serializes as null.
     */
    public List<String> getPropertyAttributes() {
        return propertyAttributes;
    }

    public SchemaDTO setPropertyAttributes(List<String> propertyAttributes) {
        this.propertyAttributes = propertyAttributes;
        return this;
    }

    public Map<String, String> getCsvAttributesMap() {
        return csvAttributesMap;
    }

    /**
     * Stores the map reference directly; no copy is made and entries are not checked.
     */
    public SchemaDTO setCsvAttributesMap(Map<String, String> csvAttributesMap) {
        this.csvAttributesMap = csvAttributesMap;
        return this;
    }

    public boolean isProvisioningEnabled() {
        return provisioningEnabled;
    }

    /**
     * Provisioning and aggregation flags are READ_ONLY too, so this setter is the only way either
     * becomes true; JSON input leaves them false.
     */
    public SchemaDTO setProvisioningEnabled(boolean provisioningEnabled) {
        this.provisioningEnabled = provisioningEnabled;
        return this;
    }

    public boolean isAggregationEnabled() {
        return aggregationEnabled;
    }

    public SchemaDTO setAggregationEnabled(boolean aggregationEnabled) {
        this.aggregationEnabled = aggregationEnabled;
        return this;
    }

    /**
     * Returns the configuration map by reference, so puts into it change this DTO's state.
     */
    public Attributes<String, Object> getConfig() {
        return config;
    }

    /**
     * The configuration is settable from JSON, unlike the rule names and capability flags that
     * follow, which are all READ_ONLY.
     */
    public SchemaDTO setConfig(Attributes<String, Object> config) {
        this.config = config;
        return this;
    }

    public boolean isNeedsAggregationType() {
        return needsAggregationType;
    }

    public SchemaDTO setNeedsAggregationType(boolean needsAggregationType) {
        this.needsAggregationType = needsAggregationType;
        return this;
    }

    /**
     * Rule getters return a name only, or null when none was set; the DTO holds no rule object and
     * does not resolve the name.
     */
    public String getCreationRule() {
        return creationRule;
    }

    public SchemaDTO setCreationRule(String creationRule) {
        this.creationRule = creationRule;
        return this;
    }

    public String getCustomizationRule() {
        return customizationRule;
    }

    public SchemaDTO setCustomizationRule(String customizationRule) {
        this.customizationRule = customizationRule;
        return this;
    }

    public String getCorrelationRule() {
        return correlationRule;
    }

    public SchemaDTO setCorrelationRule(String correlationRule) {
        this.correlationRule = correlationRule;
        return this;
    }

    public String getRefreshRule() {
        return refreshRule;
    }

    public SchemaDTO setRefreshRule(String refreshRule) {
        this.refreshRule = refreshRule;
        return this;
    }

    /**
     * supportsDisable and disableFilterValue are independent fields: setting the flag to false
     * does not clear a filter value set earlier.
     */
    public SchemaDTO setSupportsDisable(boolean supportsDisable) {
        this.supportsDisable = supportsDisable;
        return this;
    }

    public boolean isSupportsDisable() {
        return supportsDisable;
    }

    /**
     * May return a value even when isSupportsDisable is false, since nothing ties the two
     * together.
     */
    public String getDisableFilterValue() {
        return disableFilterValue;
    }

    public SchemaDTO setDisableFilterValue(String disableFilterValue) {
        this.disableFilterValue = disableFilterValue;
        return this;
    }

    /**
     * Like the disable pair, the lock flag and lockFilterValue are set separately and neither
     * setter touches the other field.
     */
    public SchemaDTO setSupportsLock(boolean supportsLock) {
        this.supportsLock = supportsLock;
        return this;
    }

    public boolean isSupportsLock() {
        return supportsLock;
    }

    public String getLockFilterValue() {
        return lockFilterValue;
    }

    /**
     * Returns this like every other setter, so it can end a chain of calls.
     */
    public SchemaDTO setLockFilterValue(String lockFilterValue) {
        this.lockFilterValue = lockFilterValue;
        return this;
    }
}
