package branobex.object;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A scheduled run of a task definition, with the arguments of that run.
 */
@XMLClass
public class TaskSchedule extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** Argument naming the task definition (by name or id). */
    public static final String ARG_EXECUTOR = "executor";

    String _description;
    Attributes<String, Object> _arguments;

    public TaskSchedule() {
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getArguments() {
        return _arguments;
    }

    public void setArguments(Attributes<String, Object> arguments) {
        _arguments = arguments;
    }

    /** The argument as text (schedule arguments are strings). */
    public String getArgument(String name) {
        return (_arguments == null) ? null : _arguments.getString(name);
    }

    public void setArgument(String name, Object value) {
        if (_arguments == null) {
            _arguments = new Attributes<>();
        }
        _arguments.putClean(name, value);
    }

    /** Name or id of the task definition this schedule runs. */
    public String getDefinitionName() {
        return getArgument(ARG_EXECUTOR);
    }

    public void setDefinitionName(String name) {
        setArgument(ARG_EXECUTOR, name);
    }

    /**
     * The name of the task definition, resolving an id to the name.
     */
    public String getTaskDefinitionName(BranoBexContext context) throws GeneralException {
        String def = getDefinitionName();
        if (def != null && context != null) {
            TaskDefinition td = context.getObjectById(TaskDefinition.class, def);
            if (td != null) {
                return td.getName();
            }
        }
        return def;
    }
}
