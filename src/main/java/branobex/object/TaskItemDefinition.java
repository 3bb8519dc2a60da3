/*
 * Abstract base for task definitions, holding a description, a task type, an executor class name
 * and a map of arguments, each serialized through its annotated getter. Single arguments are read
 * and written through getArgument and setArgument, which treat an absent map as empty and create
 * it on the first write. TaskDefinition overrides getArgument to fall back to its parent, so
 * reading the map directly misses inherited values.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Base of task definitions: the kind of task, its executor class and its
 * arguments.
 */
@XMLClass
public abstract class TaskItemDefinition extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    public enum Type {
        Generic,
        Report,
        LiveReport
    }

    String _description;
    Type _type;
    String _executor;
    Attributes<String, Object> _arguments;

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

    /** Class name of the task executor. */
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

    public Object getArgument(String name) {
        // Returns null both when no map exists and when the name has no entry.
        return (_arguments == null) ? null : _arguments.get(name);
    }

    public void setArgument(String name, Object value) {
        if (_arguments == null) {
            // Created lazily, so a definition loaded without arguments can still take new ones.
            _arguments = new Attributes<>();
        }
        _arguments.putClean(name, value);
    }
}
