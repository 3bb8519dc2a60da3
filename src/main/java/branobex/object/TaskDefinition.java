package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A runnable task: the executor and arguments it inherits, and the parent
 * definition whose arguments it extends.
 */
@XMLClass
public class TaskDefinition extends TaskItemDefinition {

    private static final long serialVersionUID = 1L;

    TaskDefinition _parent;

    public TaskDefinition() {
    }

    @XMLProperty
    public TaskDefinition getParent() {
        return _parent;
    }

    public void setParent(TaskDefinition parent) {
        _parent = parent;
    }

    /**
     * The argument of this definition, else of its parent.
     */
    @Override
    public Object getArgument(String name) {
        Object v = super.getArgument(name);
        if (v == null && _parent != null) {
            v = _parent.getArgument(name);
        }
        return v;
    }
}
