package branobex.object;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A running workflow.
 */
@XMLClass
public class WorkflowCase extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    Workflow _workflow;

    public WorkflowCase() {
    }

    /** The case's own copy of its workflow, holding the case's variables. */
    @XMLProperty
    public Workflow getWorkflow() {
        return _workflow;
    }

    public void setWorkflow(Workflow workflow) {
        _workflow = workflow;
    }

    /** The value of the workflow variable. */
    public Object get(String name) {
        return (_workflow == null) ? null : _workflow.get(name);
    }

    String _taskResultId;

    String _targetClass;

    String _targetId;

    /**
     * The class of the object the workflow works on, e.g. ManagedAttribute.
     */
    @XMLProperty
    public String getTargetClass() {
        return _targetClass;
    }

    public void setTargetClass(String targetClass) {
        _targetClass = targetClass;
    }

    /**
     * The id of the object the workflow works on.
     */
    @XMLProperty
    public String getTargetId() {
        return _targetId;
    }

    public void setTargetId(String targetId) {
        _targetId = targetId;
    }

    /** Id of the task result the case reports to. */
    @XMLProperty
    public String getTaskResultId() {
        return _taskResultId;
    }

    public void setTaskResultId(String id) {
        _taskResultId = id;
    }

    /** The task result the case reports to, or null. */
    public TaskResult getTaskResult(BranoBexContext context) throws GeneralException {
        return (_taskResultId == null) ? null : context.getObjectById(TaskResult.class, _taskResultId);
    }
}
