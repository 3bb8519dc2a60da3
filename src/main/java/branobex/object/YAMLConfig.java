package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A configuration written in YAML (data extract and transformation
 * settings), with its kind and sub-kind.
 */
@XMLClass
public class YAMLConfig extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** What the configuration configures. */
    public enum Type {
        Extract,
        Transform
    }

    /** The extract a configuration serves, when not the general one. */
    public enum SubType {
        AccessHistory
    }

    Type _type;
    SubType _subtype;
    String _yamlText;

    public YAMLConfig() {
    }

    @XMLProperty
    public Type getType() {
        return _type;
    }

    public void setType(Type type) {
        _type = type;
    }

    @XMLProperty
    public SubType getSubtype() {
        return _subtype;
    }

    public void setSubtype(SubType subtype) {
        _subtype = subtype;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getYamlText() {
        return _yamlText;
    }

    public void setYamlText(String yamlText) {
        _yamlText = yamlText;
    }
}
