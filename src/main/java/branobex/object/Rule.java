/*
 * Describes a script rule: its hook type, language, source, signature and a settings map. The
 * nested Type enum lists the hook points and turns each constant name into a message key.
 * getAttributeValue and setAttribute read and write the settings map without the caller having to
 * check whether the map exists yet.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A script run at a hook point named by its type, with the arguments its
 * signature declares. Attributes hold settings of the rule such as an
 * (encrypted) password its script uses.
 */
@XMLClass
public class Rule extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * Hook points a rule serves. The message key of a type is
     * "rule_type_" followed by its name in lower case words joined by "_",
     * e.g. BeforeCreate has "rule_type_before_create".
     */
    public enum Type {
        BeforeProvisioning,
        AfterProvisioning,
        ResourceObjectCustomization,
        Correlation,
        BuildMap,
        Validation,
        BeforeCreate,
        BeforeModify,
        BeforeDelete,
        AfterCreate,
        AfterModify,
        AfterDelete,
        IdentityCreation,
        ManagerCorrelation,
        ManagedAttributeCustomization,
        TargetCorrelation,
        TargetCreation,
        TargetRefresh;

        /**
         * Walks the constant name and, before each capital letter, appends an underscore and that
         * letter in lower case; other characters are copied as they are. For TargetRefresh:
         * "rule_type" + "_target" + "_refresh" gives "rule_type_target_refresh". The prefix has no
         * trailing underscore because the leading capital supplies it.
         */
        public String getMessageKey() {
            StringBuilder b = new StringBuilder("rule_type");
            for (char c : name().toCharArray()) {
                if (Character.isUpperCase(c)) {
                    b.append('_').append(Character.toLowerCase(c));
                } else {
                    b.append(c);
                }
            }
            return b.toString();
        }
    }

    String _description;
    Type _type;
    String _language;
    String _source;
    Signature _signature;
    Attributes<String, Object> _attributes;

    public Rule() {
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    @XMLProperty
    public Type getType() {
        return _type;
    }

    public void setType(Type type) {
        _type = type;
    }

    @XMLProperty
    public String getLanguage() {
        return _language;
    }

    public void setLanguage(String language) {
        _language = language;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getSource() {
        return _source;
    }

    public void setSource(String source) {
        _source = source;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Signature getSignature() {
        return _signature;
    }

    public void setSignature(Signature signature) {
        _signature = signature;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    public Object getAttributeValue(String name) {
        // Returns null both when no map exists and when the name is absent, so a caller cannot
        // tell these cases apart.
        return (_attributes == null) ? null : _attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        // The map is created on first write, so a rule without settings keeps a null map until
        // something is stored.
        if (_attributes == null) {
            _attributes = new Attributes<>();
        }
        _attributes.putClean(name, value);
    }
}
