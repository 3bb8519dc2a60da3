/*
 * Describes one kind of background request: the executor class name and a map of starting
 * arguments. The argument helpers all cope with a missing map: getArgument returns null,
 * containsKey returns false, removeArgument does nothing, and setArgument creates the map on its
 * first write.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A kind of background request: the executor class that runs requests of
 * this kind and the arguments they start with.
 */
@XMLClass
public class RequestDefinition extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    String _executor;
    Attributes<String, Object> _arguments;

    public RequestDefinition() {
    }

    /** Class name of the request executor. */
    @XMLProperty
    public String getExecutor() {
        return _executor;
    }

    public void setExecutor(String executor) {
        _executor = executor;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getArguments() {
        return _arguments;
    }

    public void setArguments(Attributes<String, Object> arguments) {
        _arguments = arguments;
    }

    /**
     * Gives null both when the map is absent and when the name has no entry; containsKey tells
     * those apart from a stored value.
     */
    public Object getArgument(String name) {
        return (_arguments == null) ? null : _arguments.get(name);
    }

    public void setArgument(String name, Object value) {
        if (_arguments == null) {
            _arguments = new Attributes<>();
        }
        _arguments.putClean(name, value);
    }

    public boolean containsKey(String name) {
        return _arguments != null && _arguments.containsKey(name);
    }

    public void removeArgument(String name) {
        if (_arguments != null) {
            _arguments.remove(name);
        }
    }
}
