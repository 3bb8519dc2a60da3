/*
 * Holds the definition of one form field as a mutable bean: each piece of state is a
 * package-private field with a getter and a setter, and isType is the only method with logic.
 * Every getter carries @XMLProperty, and the three collection getters use LIST mode, while no
 * setter is annotated. The nested ApplicationDependency pairs an application name with a schema
 * attribute name and is held by reference in _appDependency. Setters store what they are given
 * without copying or checking, so a list passed in stays shared with the caller.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
/**
 * One field of a form or template: the attribute it sets, how it is
 * shown, its value and how its value and allowed values are computed.
 */
public class Field extends FormItem {

    /**
     * The application schema attribute a field depends on.
     */
    @XMLClass
    public static class ApplicationDependency extends branobex.tools.xml.AbstractXmlObject {

        /**
         * Both names start null under the no-arg constructor; nothing here checks them or requires
         * them to be set together.
         */
        String _applicationName;
        String _schemaAttributeName;

        /**
         * Leaves both names null; the setters fill them in afterwards.
         */
        public ApplicationDependency() {
        }

        /**
         * Stores both names as given, null allowed; Field.setAppDependency(String, String) builds
         * its dependency through this constructor.
         */
        public ApplicationDependency(String applicationName, String schemaAttributeName) {
            _applicationName = applicationName;
            _schemaAttributeName = schemaAttributeName;
        }

        @XMLProperty
        public String getApplicationName() {
            return _applicationName;
        }

        public void setApplicationName(String name) {
            _applicationName = name;
        }

        @XMLProperty
        public String getSchemaAttributeName() {
            return _schemaAttributeName;
        }

        public void setSchemaAttributeName(String name) {
            _schemaAttributeName = name;
        }
    }
    /**
     * A raw List, so elements of any type can be held. Nothing in this class keeps it in step with
     * _allowedValuesDefinition or _allowedValuesDynamic.
     */
    List _allowedValues;
    DynamicValue _allowedValuesDefinition;
    boolean _allowedValuesDynamic;
    Field.ApplicationDependency _appDependency;
    /**
     * A plain application name, separate from the one inside _appDependency; setting either leaves
     * the other unchanged.
     */
    String _application;
    /**
     * Null until setAttributes is called; the getter hands back this same object, so edits through
     * it change the field.
     */
    Attributes<String, Object> _attributes;
    boolean _authoritative;
    String _categoryName;
    /**
     * Unset int and boolean fields read as 0 and false, so a column span or priority that was
     * never set cannot be told apart from an explicit 0.
     */
    int _columnSpan;
    String _defaultValue;
    List<String> _dependencies;
    String _description;
    String _displayName;
    boolean _displayOnly;
    String _displayType;
    Rule _fieldRule;
    String _filterString;
    String _format;
    String _helpKey;
    boolean _incomplete;
    String _inputTemplate;
    boolean _multi;
    String _name;
    /**
     * setName never updates this field, so it changes only when setOriginalName is called.
     */
    String _originalName;
    String _normalizedType;
    DynamicValue _ownerDefinition;
    boolean _permission;
    boolean _postBack;
    /**
     * _previousValue and _value are untyped objects, and the XmlAttribute fields are separate
     * strings. No method here converts between them, so changing one leaves the other as it was.
     */
    Object _previousValue;
    String _previousValueXmlAttribute;
    int _priority;
    boolean _readOnly;
    boolean _required;
    boolean _reviewRequired;
    String _role;
    /**
     * _rule, _fieldRule and _validationRule are three independent Rule slots, as are _script and
     * _validationScript; this class never runs them or chooses among them.
     */
    Rule _rule;
    Script _script;
    String _section;
    boolean _sortable;
    String _template;
    /**
     * _type, _normalizedType and _displayType are three separate strings, and none is derived from
     * another; isType reads only _type.
     */
    String _type;
    Rule _validationRule;
    Script _validationScript;
    Object _value;
    String _valueXmlAttribute;

    /**
     * Leaves every field at its Java default: references null, ints 0, booleans false.
     */
    public Field() {
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it change this field's
     * allowed values.
     */
    @XMLProperty(mode = SerializationMode.LIST)
    public List getAllowedValues() {
        return _allowedValues;
    }

    /**
     * Stores the reference given; null is accepted, and the getter then returns null.
     */
    public void setAllowedValues(List allowedValues) {
        _allowedValues = allowedValues;
    }

    @XMLProperty
    public DynamicValue getAllowedValuesDefinition() {
        return _allowedValuesDefinition;
    }

    public void setAllowedValuesDefinition(DynamicValue allowedValuesDefinition) {
        _allowedValuesDefinition = allowedValuesDefinition;
    }

    @XMLProperty
    public boolean isAllowedValuesDynamic() {
        return _allowedValuesDynamic;
    }

    public void setAllowedValuesDynamic(boolean allowedValuesDynamic) {
        _allowedValuesDynamic = allowedValuesDynamic;
    }

    @XMLProperty
    public Field.ApplicationDependency getAppDependency() {
        return _appDependency;
    }

    public void setAppDependency(Field.ApplicationDependency appDependency) {
        _appDependency = appDependency;
    }

    /**
     * Depends on the attribute schemaAttributeName of the application applicationName.
     */
    public void setAppDependency(String applicationName, String schemaAttributeName) {
        // Always builds a new dependency and replaces the old reference, so an
        // ApplicationDependency fetched earlier through getAppDependency keeps its old names.
        _appDependency = new Field.ApplicationDependency(applicationName, schemaAttributeName);
    }

    /**
     * The name the field had when its form was read, before an edit renamed it.
     */
    @XMLProperty
    public String getOriginalName() {
        return _originalName;
    }

    public void setOriginalName(String originalName) {
        _originalName = originalName;
    }

    @XMLProperty
    public String getApplication() {
        return _application;
    }

    public void setApplication(String application) {
        _application = application;
    }

    /**
     * Same LIST mode as getAllowedValues and getDependencies.
     */
    @XMLProperty(mode = SerializationMode.LIST)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    @XMLProperty
    public boolean isAuthoritative() {
        return _authoritative;
    }

    public void setAuthoritative(boolean authoritative) {
        _authoritative = authoritative;
    }

    @XMLProperty
    public String getCategoryName() {
        return _categoryName;
    }

    public void setCategoryName(String categoryName) {
        _categoryName = categoryName;
    }

    @XMLProperty
    public int getColumnSpan() {
        return _columnSpan;
    }

    public void setColumnSpan(int columnSpan) {
        _columnSpan = columnSpan;
    }

    @XMLProperty
    public String getDefaultValue() {
        return _defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        _defaultValue = defaultValue;
    }

    /**
     * Returns the held list itself; it is null until setDependencies is called.
     */
    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getDependencies() {
        return _dependencies;
    }

    public void setDependencies(List<String> dependencies) {
        _dependencies = dependencies;
    }

    @XMLProperty
    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }

    @XMLProperty
    public boolean isDisplayOnly() {
        return _displayOnly;
    }

    public void setDisplayOnly(boolean displayOnly) {
        _displayOnly = displayOnly;
    }

    @XMLProperty
    public String getDisplayType() {
        return _displayType;
    }

    public void setDisplayType(String displayType) {
        _displayType = displayType;
    }

    @XMLProperty
    public Rule getFieldRule() {
        return _fieldRule;
    }

    public void setFieldRule(Rule fieldRule) {
        _fieldRule = fieldRule;
    }

    @XMLProperty
    public String getFilterString() {
        return _filterString;
    }

    public void setFilterString(String filterString) {
        _filterString = filterString;
    }

    @XMLProperty
    public String getFormat() {
        return _format;
    }

    public void setFormat(String format) {
        _format = format;
    }

    @XMLProperty
    public String getHelpKey() {
        return _helpKey;
    }

    public void setHelpKey(String helpKey) {
        _helpKey = helpKey;
    }

    @XMLProperty
    public boolean isIncomplete() {
        return _incomplete;
    }

    public void setIncomplete(boolean incomplete) {
        _incomplete = incomplete;
    }

    @XMLProperty
    public String getInputTemplate() {
        return _inputTemplate;
    }

    public void setInputTemplate(String inputTemplate) {
        _inputTemplate = inputTemplate;
    }

    @XMLProperty
    public boolean isMulti() {
        return _multi;
    }

    public void setMulti(boolean multi) {
        _multi = multi;
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty
    public String getNormalizedType() {
        return _normalizedType;
    }

    public void setNormalizedType(String normalizedType) {
        _normalizedType = normalizedType;
    }

    @XMLProperty
    public DynamicValue getOwnerDefinition() {
        return _ownerDefinition;
    }

    public void setOwnerDefinition(DynamicValue ownerDefinition) {
        _ownerDefinition = ownerDefinition;
    }

    @XMLProperty
    public boolean isPermission() {
        return _permission;
    }

    public void setPermission(boolean permission) {
        _permission = permission;
    }

    @XMLProperty
    public boolean isPostBack() {
        return _postBack;
    }

    public void setPostBack(boolean postBack) {
        _postBack = postBack;
    }

    @XMLProperty
    public Object getPreviousValue() {
        return _previousValue;
    }

    public void setPreviousValue(Object previousValue) {
        _previousValue = previousValue;
    }

    @XMLProperty
    public String getPreviousValueXmlAttribute() {
        return _previousValueXmlAttribute;
    }

    public void setPreviousValueXmlAttribute(String previousValueXmlAttribute) {
        _previousValueXmlAttribute = previousValueXmlAttribute;
    }

    @XMLProperty
    public int getPriority() {
        return _priority;
    }

    public void setPriority(int priority) {
        _priority = priority;
    }

    @XMLProperty
    public boolean isReadOnly() {
        return _readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        _readOnly = readOnly;
    }

    @XMLProperty
    public boolean isRequired() {
        return _required;
    }

    public void setRequired(boolean required) {
        _required = required;
    }

    @XMLProperty
    public boolean isReviewRequired() {
        return _reviewRequired;
    }

    public void setReviewRequired(boolean reviewRequired) {
        _reviewRequired = reviewRequired;
    }

    @XMLProperty
    public String getRole() {
        return _role;
    }

    public void setRole(String role) {
        _role = role;
    }

    @XMLProperty
    public Rule getRule() {
        return _rule;
    }

    public void setRule(Rule rule) {
        _rule = rule;
    }

    @XMLProperty
    public Script getScript() {
        return _script;
    }

    public void setScript(Script script) {
        _script = script;
    }

    @XMLProperty
    public String getSection() {
        return _section;
    }

    public void setSection(String section) {
        _section = section;
    }

    @XMLProperty
    public boolean isSortable() {
        return _sortable;
    }

    public void setSortable(boolean sortable) {
        _sortable = sortable;
    }

    @XMLProperty
    public String getTemplate() {
        return _template;
    }

    public void setTemplate(String template) {
        _template = template;
    }

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    @XMLProperty
    public Rule getValidationRule() {
        return _validationRule;
    }

    public void setValidationRule(Rule validationRule) {
        _validationRule = validationRule;
    }

    @XMLProperty
    public Script getValidationScript() {
        return _validationScript;
    }

    public void setValidationScript(Script validationScript) {
        _validationScript = validationScript;
    }

    /**
     * Returns whatever object was set, with no conversion to _type or _format.
     */
    @XMLProperty
    public Object getValue() {
        return _value;
    }

    public void setValue(Object value) {
        _value = value;
    }

    @XMLProperty
    public String getValueXmlAttribute() {
        return _valueXmlAttribute;
    }

    public void setValueXmlAttribute(String valueXmlAttribute) {
        _valueXmlAttribute = valueXmlAttribute;
    }

    /**
     * Declared apart from the other fields but handled the same way: a String with an annotated
     * getter and a plain setter.
     */
    String _prompt;

    @XMLProperty
    public String getPrompt() {
        return _prompt;
    }

    public void setPrompt(String prompt) {
        _prompt = prompt;
    }

    /** Whether the field's type is the given one (compared without case). */
    public boolean isType(String type) {
        // Null-safe on both sides: a null _type gives false, and so does a null argument, because
        // equalsIgnoreCase(null) is false. With _type "Date", isType("date") and isType("DATE")
        // are true and isType("Dates") is false.
        return _type != null && _type.equalsIgnoreCase(type);
    }
}
