/*
 * Describes one extended attribute for the application page: its names, type strings, default,
 * category, required and editable switches, and permitted values. It can be built in one step with
 * the nine-argument constructor or field by field with setters that return this.
 */
package branobex.service;

import java.util.List;

/**
 * The definition of an extended attribute as the application page shows it.
 */
public class ExtendedAttributeResponseDTO {

    private String displayName;

    /**
     * False unless it is set, including when the object is built with the no-argument constructor.
     */
    private boolean required;

    /**
     * A separate String from type. Nothing here relates the two or restricts either to a set of
     * values.
     */
    private String propertyType;

    private String name;

    /**
     * Always held as a String, whatever propertyType says. It is not checked against
     * allowedValues.
     */
    private String defaultValue;

    private String categoryName;

    private boolean editable;

    /**
     * A List<Object>, so its entries may be of mixed types. It stays null unless given, which
     * readers must treat apart from an empty list.
     */
    private List<Object> allowedValues;

    private String type;

    public ExtendedAttributeResponseDTO() {
    }

    /**
     * The arguments are stored positionally in the order displayName, required, propertyType,
     * name, defaultValue, categoryName, editable, allowedValues, type. Because several
     * neighbouring arguments are Strings, swapping for example propertyType and name still
     * compiles and stores the values in the wrong fields.
     */
    public ExtendedAttributeResponseDTO(String displayName, boolean required, String propertyType, String name, String defaultValue, String categoryName, boolean editable, List<Object> allowedValues, String type) {
        this.displayName = displayName;
        this.required = required;
        this.propertyType = propertyType;
        this.name = name;
        this.defaultValue = defaultValue;
        this.categoryName = categoryName;
        this.editable = editable;
        this.allowedValues = allowedValues;
        this.type = type;
    }


    public String getDisplayName() {
        return displayName;
    }

    public ExtendedAttributeResponseDTO setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public boolean isRequired() {
        return required;
    }

    public ExtendedAttributeResponseDTO setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public ExtendedAttributeResponseDTO setPropertyType(String propertyType) {
        this.propertyType = propertyType;
        return this;
    }

    public String getName() {
        return name;
    }

    public ExtendedAttributeResponseDTO setName(String name) {
        this.name = name;
        return this;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public ExtendedAttributeResponseDTO setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ExtendedAttributeResponseDTO setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public boolean isEditable() {
        return editable;
    }

    public ExtendedAttributeResponseDTO setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public List<Object> getAllowedValues() {
        return allowedValues;
    }

    public ExtendedAttributeResponseDTO setAllowedValues(List<Object> allowedValues) {
        this.allowedValues = allowedValues;
        return this;
    }

    public String getType() {
        return type;
    }

    public ExtendedAttributeResponseDTO setType(String type) {
        this.type = type;
        return this;
    }
}
