/*
 * Keeps the settings of an attribute as bean properties marked for XML. The description and the
 * default value are written as elements, the allowed values as a list, and the rest as properties.
 * Two helpers derive a name for display: getDisplayableName falls back from the display name to
 * the name, and the locale overload passes that result to Message for localization. isMulti and
 * isMultiValued, along with their setters, are two names for one field.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * What schema attributes and object attributes share: name, type,
 * description, whether required or multi-valued, a default and the values
 * allowed.
 */
@XMLClass
public class BaseAttributeDefinition extends AbstractXmlObject {

    /**
     * These are the type strings kept in _type. setType does not check against them, so any string
     * is accepted.
     */
    public static final String TYPE_STRING = "string";
    public static final String TYPE_SECRET = "secret";
    public static final String TYPE_INT = "int";
    public static final String TYPE_LONG = "long";
    public static final String TYPE_BOOLEAN = "boolean";
    public static final String TYPE_DATE = "date";
    public static final String TYPE_IDENTITY = "identity";
    public static final String TYPE_RULE = "rule";

    String _name;
    String _type;
    String _displayName;
    String _description;
    String _categoryName;
    boolean _required;
    boolean _multi;
    /**
     * Typed as Object so that a default of any kind fits; getDefaultValueAsString renders it with
     * toString.
     */
    Object _defaultValue;
    List<Object> _allowedValues;

    public BaseAttributeDefinition() {
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }

    /** The display name, else the name. */
    public String getDisplayableName() {
        // An empty display name counts as unset, so "" falls back to the name; a display name made
        // only of spaces is kept.
        return (_displayName != null && !_displayName.isEmpty()) ? _displayName : _name;
    }

    /** The displayable name localized for the locale (it may be a message key). */
    public String getDisplayableName(java.util.Locale locale) {
        String name = getDisplayableName();
        // When neither name is set, the result is null and no Message is built.
        return (name == null) ? null : new branobex.tools.Message(name).getLocalizedMessage(locale, null);
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    @XMLProperty
    public String getCategoryName() {
        return _categoryName;
    }

    public void setCategoryName(String categoryName) {
        _categoryName = categoryName;
    }

    @XMLProperty
    public boolean isRequired() {
        return _required;
    }

    public void setRequired(boolean required) {
        _required = required;
    }

    @XMLProperty
    public boolean isMulti() {
        return _multi;
    }

    public void setMulti(boolean multi) {
        _multi = multi;
    }

    /**
     * Alias of isMulti over the same field; only isMulti is marked with XMLProperty.
     */
    public boolean isMultiValued() {
        return _multi;
    }

    /**
     * Writes the same field as setMulti, so whichever setter is called last wins.
     */
    public void setMultiValued(boolean multi) {
        _multi = multi;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public Object getDefaultValue() {
        return _defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        _defaultValue = defaultValue;
    }

    public String getDefaultValueAsString() {
        // A null default stays null and does not become the string "null".
        return (_defaultValue == null) ? null : _defaultValue.toString();
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Object> getAllowedValues() {
        // The stored list itself is returned, so callers share it with this definition.
        return _allowedValues;
    }

    public void setAllowedValues(List<Object> allowedValues) {
        _allowedValues = allowedValues;
    }
}
