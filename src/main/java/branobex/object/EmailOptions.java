package branobex.object;

import java.util.HashMap;
import java.util.Map;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
/**
 * What a notification is sent with: recipients and the variables its
 * template is rendered with.
 */
public class EmailOptions {

    String _cc;
    String _to;
    Map<String, Object> _variables;

    public EmailOptions() {
    }

    @XMLProperty
    public String getCc() {
        return _cc;
    }

    public void setCc(String cc) {
        _cc = cc;
    }

    @XMLProperty
    public String getTo() {
        return _to;
    }

    public void setTo(String to) {
        _to = to;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Map<String, Object> getVariables() {
        return _variables;
    }

    public void setVariables(Map<String, Object> variables) {
        _variables = variables;
    }

    public Object getVariable(String name) {
        return (_variables == null) ? null : _variables.get(name);
    }

    public void setVariable(String name, Object value) {
        if (_variables == null) {
            _variables = new HashMap<>();
        }
        _variables.put(name, value);
    }

    /** The variable as text (mail settings such as "mail.smtp.host" are kept as variables). */
    public String getString(String name) {
        Object o = getVariable(name);
        return (o == null) ? null : o.toString();
    }
}
