/*
 * Describes a script's signature as a serializable value: the return type as a text name, plus two
 * lists of Argument objects, one for inputs and one for returned values. Each getter is marked for
 * XML serialization, and the two lists use LIST mode. Setters keep the exact reference they are
 * given and getters hand it back, so changes made to a list elsewhere are seen here.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * What a script takes and gives back: its input arguments, its return
 * type and the values it returns.
 */
@XMLClass
public class Signature extends AbstractXmlObject {

    String _returnType;
    /**
     * Null until set, so callers must handle a null list as well as an empty one.
     */
    List<Argument> _arguments;
    List<Argument> _returns;

    public Signature() {
    }

    @XMLProperty
    public String getReturnType() {
        return _returnType;
    }

    public void setReturnType(String returnType) {
        _returnType = returnType;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Argument> getArguments() {
        return _arguments;
    }

    public void setArguments(List<Argument> arguments) {
        _arguments = arguments;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Argument> getReturns() {
        return _returns;
    }

    public void setReturns(List<Argument> returns) {
        _returns = returns;
    }
}
