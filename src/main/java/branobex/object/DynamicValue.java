/*
 * Holds a value in one of three forms, a Rule, a Script or a plain object, each with its own
 * property for the XML layer. Nothing here limits it to one form: all three can be set together,
 * and deciding which applies is left to callers.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
/**
 * A value given directly, or computed by a rule or a script.
 */
public class DynamicValue extends AbstractXmlObject {

    Rule _rule;
    Script _script;
    Object _value;

    public DynamicValue() {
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
    public Object getValue() {
        return _value;
    }

    public void setValue(Object value) {
        _value = value;
    }
}
