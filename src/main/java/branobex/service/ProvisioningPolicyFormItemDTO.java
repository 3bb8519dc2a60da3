/*
 * A mutable, recursive form item that can hold a list of further items of the same type, so one
 * root can carry a nested layout. Every other member is a plain value with a getter and a setter
 * that returns this for chaining. There is no explicit constructor, so a new item starts with
 * every reference null, every flag false and every int zero. Nothing here checks or relates one
 * field to another, so keeping them consistent is up to whoever builds the item.
 */
package branobex.service;

import branobex.object.Attributes;
import java.util.List;

/**
 * One item of a provisioning policy form section: a field with its settings, or a row holding the fields laid out side by side.
 */
public class ProvisioningPolicyFormItemDTO {

    /**
     * Zero by default, and the class neither bounds nor checks it, so negative or oversized spans
     * pass through unchanged.
     */
    private int columnSpan;

    /**
     * Items of this same type, held by reference, so items added to the list after
     * setFormFieldList appear in getFormFieldList too.
     */
    private List<ProvisioningPolicyFormItemDTO> formFieldList;

    /**
     * Free-form string, and no enum or check limits which item types can be stored.
     */
    private String itemType;

    private String text;

    /**
     * Kept apart from originalName, so changing it through setName leaves originalName as it was.
     */
    private String name;

    /**
     * Set only through setOriginalName, and no other member writes it.
     */
    private String originalName;

    private String description;

    private String helpKey;

    private String displayName;

    private String type;

    private String inputTemplate;

    /**
     * Held as a String, so values of other types have to be converted by whoever sets or reads it.
     */
    private String value;

    private boolean reviewRequired;

    private boolean required;

    private boolean multi;

    private boolean dynamic;

    private String section;

    /**
     * List of strings kept by reference, and null and empty are both possible and are not told
     * apart here.
     */
    private List<String> dependencies;

    /**
     * Flags default to false, and postBack, displayOnly and authoritative are stored
     * independently, with no combination forbidden by this class.
     */
    private boolean postBack;

    private boolean displayOnly;

    private boolean authoritative;

    /**
     * Stored as a plain string, not as a Filter object, so no parsing happens when it is set.
     */
    private String filter;

    /**
     * Application and role are held as plain strings, not as objects, so nothing is loaded or
     * checked when they are set.
     */
    private String application;

    private String role;

    private String format;

    private String template;

    private String displayType;

    /**
     * Plain int with default zero, and nothing in this class orders items by it.
     */
    private int priority;

    private String categoryName;

    /**
     * Separate from value, so setting value does not update it, and callers keep the two in step.
     */
    private String previousValue;

    private boolean incomplete;

    private boolean permission;

    private boolean sortable;

    /**
     * Script text and a rule id are held side by side, as are validationScript with
     * validationRuleId, allowedValuesScript with allowedValuesRuleId and ownerScript with
     * ownerRuleId. This class lets both of a pair be set, or neither.
     */
    private String script;

    private String ruleId;

    private String validationScript;

    private String validationRuleId;

    /**
     * dependentAppName and dependentSchemaAttr are two independent strings, so setting one neither
     * requires nor clears the other.
     */
    private String dependentAppName;

    private String dependentSchemaAttr;

    /**
     * Attribute map held by reference, so later changes to the passed map show through
     * getAttributes.
     */
    private Attributes<String, Object> attributes;

    private String allowedValuesScript;

    private String allowedValuesRuleId;

    /**
     * List of strings kept by reference and independent of allowedValuesScript and
     * allowedValuesRuleId, which are not run to fill it here.
     */
    private List<String> allowedValuesList;

    private String ownerScript;

    private String ownerRuleId;

    private String ownerValue;

    /**
     * A second int beside columnSpan. Both default to zero, and neither is compared with the other
     * or with the size of formFieldList.
     */
    private int columns;

    public int getColumnSpan() {
        return columnSpan;
    }

    public ProvisioningPolicyFormItemDTO setColumnSpan(int columnSpan) {
        this.columnSpan = columnSpan;
        return this;
    }

    /**
     * Returns the stored list itself, so edits through the returned list change this item.
     */
    public List<ProvisioningPolicyFormItemDTO> getFormFieldList() {
        return formFieldList;
    }

    /**
     * Replaces the whole list reference rather than merging, and passing null clears it.
     */
    public ProvisioningPolicyFormItemDTO setFormFieldList(List<ProvisioningPolicyFormItemDTO> formFieldList) {
        this.formFieldList = formFieldList;
        return this;
    }

    public String getItemType() {
        return itemType;
    }

    public ProvisioningPolicyFormItemDTO setItemType(String itemType) {
        this.itemType = itemType;
        return this;
    }

    public String getText() {
        return text;
    }

    public ProvisioningPolicyFormItemDTO setText(String text) {
        this.text = text;
        return this;
    }

    public String getName() {
        return name;
    }

    public ProvisioningPolicyFormItemDTO setName(String name) {
        this.name = name;
        return this;
    }

    public String getOriginalName() {
        return originalName;
    }

    public ProvisioningPolicyFormItemDTO setOriginalName(String originalName) {
        this.originalName = originalName;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ProvisioningPolicyFormItemDTO setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getHelpKey() {
        return helpKey;
    }

    public ProvisioningPolicyFormItemDTO setHelpKey(String helpKey) {
        this.helpKey = helpKey;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public ProvisioningPolicyFormItemDTO setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getType() {
        return type;
    }

    public ProvisioningPolicyFormItemDTO setType(String type) {
        this.type = type;
        return this;
    }

    public String getInputTemplate() {
        return inputTemplate;
    }

    public ProvisioningPolicyFormItemDTO setInputTemplate(String inputTemplate) {
        this.inputTemplate = inputTemplate;
        return this;
    }

    public String getValue() {
        return value;
    }

    public ProvisioningPolicyFormItemDTO setValue(String value) {
        this.value = value;
        return this;
    }

    public boolean isReviewRequired() {
        return reviewRequired;
    }

    public ProvisioningPolicyFormItemDTO setReviewRequired(boolean reviewRequired) {
        this.reviewRequired = reviewRequired;
        return this;
    }

    public boolean isRequired() {
        return required;
    }

    public ProvisioningPolicyFormItemDTO setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public boolean isMulti() {
        return multi;
    }

    public ProvisioningPolicyFormItemDTO setMulti(boolean multi) {
        this.multi = multi;
        return this;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public ProvisioningPolicyFormItemDTO setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
        return this;
    }

    public String getSection() {
        return section;
    }

    public ProvisioningPolicyFormItemDTO setSection(String section) {
        this.section = section;
        return this;
    }

    public List<String> getDependencies() {
        return dependencies;
    }

    public ProvisioningPolicyFormItemDTO setDependencies(List<String> dependencies) {
        this.dependencies = dependencies;
        return this;
    }

    public boolean isPostBack() {
        return postBack;
    }

    public ProvisioningPolicyFormItemDTO setPostBack(boolean postBack) {
        this.postBack = postBack;
        return this;
    }

    public boolean isDisplayOnly() {
        return displayOnly;
    }

    public ProvisioningPolicyFormItemDTO setDisplayOnly(boolean displayOnly) {
        this.displayOnly = displayOnly;
        return this;
    }

    public boolean isAuthoritative() {
        return authoritative;
    }

    public ProvisioningPolicyFormItemDTO setAuthoritative(boolean authoritative) {
        this.authoritative = authoritative;
        return this;
    }

    public String getFilter() {
        return filter;
    }

    public ProvisioningPolicyFormItemDTO setFilter(String filter) {
        this.filter = filter;
        return this;
    }

    public String getApplication() {
        return application;
    }

    public ProvisioningPolicyFormItemDTO setApplication(String application) {
        this.application = application;
        return this;
    }

    public String getRole() {
        return role;
    }

    public ProvisioningPolicyFormItemDTO setRole(String role) {
        this.role = role;
        return this;
    }

    public String getFormat() {
        return format;
    }

    public ProvisioningPolicyFormItemDTO setFormat(String format) {
        this.format = format;
        return this;
    }

    public String getTemplate() {
        return template;
    }

    public ProvisioningPolicyFormItemDTO setTemplate(String template) {
        this.template = template;
        return this;
    }

    public String getDisplayType() {
        return displayType;
    }

    public ProvisioningPolicyFormItemDTO setDisplayType(String displayType) {
        this.displayType = displayType;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public ProvisioningPolicyFormItemDTO setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ProvisioningPolicyFormItemDTO setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public String getPreviousValue() {
        return previousValue;
    }

    public ProvisioningPolicyFormItemDTO setPreviousValue(String previousValue) {
        this.previousValue = previousValue;
        return this;
    }

    public boolean isIncomplete() {
        return incomplete;
    }

    public ProvisioningPolicyFormItemDTO setIncomplete(boolean incomplete) {
        this.incomplete = incomplete;
        return this;
    }

    public boolean isPermission() {
        return permission;
    }

    public ProvisioningPolicyFormItemDTO setPermission(boolean permission) {
        this.permission = permission;
        return this;
    }

    public boolean isSortable() {
        return sortable;
    }

    public ProvisioningPolicyFormItemDTO setSortable(boolean sortable) {
        this.sortable = sortable;
        return this;
    }

    public String getScript() {
        return script;
    }

    public ProvisioningPolicyFormItemDTO setScript(String script) {
        this.script = script;
        return this;
    }

    public String getRuleId() {
        return ruleId;
    }

    public ProvisioningPolicyFormItemDTO setRuleId(String ruleId) {
        this.ruleId = ruleId;
        return this;
    }

    public String getValidationScript() {
        return validationScript;
    }

    public ProvisioningPolicyFormItemDTO setValidationScript(String validationScript) {
        this.validationScript = validationScript;
        return this;
    }

    public String getValidationRuleId() {
        return validationRuleId;
    }

    public ProvisioningPolicyFormItemDTO setValidationRuleId(String validationRuleId) {
        this.validationRuleId = validationRuleId;
        return this;
    }

    public String getDependentAppName() {
        return dependentAppName;
    }

    public ProvisioningPolicyFormItemDTO setDependentAppName(String dependentAppName) {
        this.dependentAppName = dependentAppName;
        return this;
    }

    public String getDependentSchemaAttr() {
        return dependentSchemaAttr;
    }

    public ProvisioningPolicyFormItemDTO setDependentSchemaAttr(String dependentSchemaAttr) {
        this.dependentSchemaAttr = dependentSchemaAttr;
        return this;
    }

    public Attributes<String, Object> getAttributes() {
        return attributes;
    }

    public ProvisioningPolicyFormItemDTO setAttributes(Attributes<String, Object> attributes) {
        this.attributes = attributes;
        return this;
    }

    public String getAllowedValuesScript() {
        return allowedValuesScript;
    }

    public ProvisioningPolicyFormItemDTO setAllowedValuesScript(String allowedValuesScript) {
        this.allowedValuesScript = allowedValuesScript;
        return this;
    }

    public String getAllowedValuesRuleId() {
        return allowedValuesRuleId;
    }

    public ProvisioningPolicyFormItemDTO setAllowedValuesRuleId(String allowedValuesRuleId) {
        this.allowedValuesRuleId = allowedValuesRuleId;
        return this;
    }

    public List<String> getAllowedValuesList() {
        return allowedValuesList;
    }

    public ProvisioningPolicyFormItemDTO setAllowedValuesList(List<String> allowedValuesList) {
        this.allowedValuesList = allowedValuesList;
        return this;
    }

    public String getOwnerScript() {
        return ownerScript;
    }

    public ProvisioningPolicyFormItemDTO setOwnerScript(String ownerScript) {
        this.ownerScript = ownerScript;
        return this;
    }

    public String getOwnerRuleId() {
        return ownerRuleId;
    }

    public ProvisioningPolicyFormItemDTO setOwnerRuleId(String ownerRuleId) {
        this.ownerRuleId = ownerRuleId;
        return this;
    }

    public String getOwnerValue() {
        return ownerValue;
    }

    public ProvisioningPolicyFormItemDTO setOwnerValue(String ownerValue) {
        this.ownerValue = ownerValue;
        return this;
    }

    public int getColumns() {
        return columns;
    }

    /**
     * Stores any int, including zero or negative values, and returns this so it can close a chain
     * of setters.
     */
    public ProvisioningPolicyFormItemDTO setColumns(int columns) {
        this.columns = columns;
        return this;
    }
}
