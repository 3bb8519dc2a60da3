package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A value a project added to a plan while expanding it (e.g. an
 * entitlement a role brings), recorded so it can be told apart from the
 * values that were asked for: the account (application, instance, native
 * identity), the attribute or permission target name, and the value.
 */
@XMLClass
public class ExpansionItem extends AbstractXmlObject {

    String _application;
    String _instance;
    String _nativeIdentity;
    String _name;
    Object _value;

    public ExpansionItem() {
    }

    @XMLProperty
    public String getApplication() {
        return _application;
    }

    public void setApplication(String application) {
        _application = application;
    }

    @XMLProperty
    public String getInstance() {
        return _instance;
    }

    public void setInstance(String instance) {
        _instance = instance;
    }

    @XMLProperty
    public String getNativeIdentity() {
        return _nativeIdentity;
    }

    public void setNativeIdentity(String nativeIdentity) {
        _nativeIdentity = nativeIdentity;
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty
    public Object getValue() {
        return _value;
    }

    public void setValue(Object value) {
        _value = value;
    }
}
