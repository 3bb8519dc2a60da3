package branobex.workflow;

import java.util.HashMap;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;

/**
 * What a workflow step runs with: the context, the step's arguments and the workflow's variables
 * (for a provisioning workflow, "project" or "partitionedProject" holds the ProvisioningProject).
 */
public class WorkflowContext {

    private final BranoBexContext context;

    private final Attributes<String, Object> stepArguments;

    private final Map<String, Object> variables = new HashMap<>();

    public WorkflowContext(BranoBexContext context, Attributes<String, Object> stepArguments) {
        this.context = context;
        this.stepArguments = (stepArguments == null) ? new Attributes<String, Object>() : stepArguments;
    }

    public BranoBexContext getBranoBexContext() {
        return context;
    }

    public Attributes<String, Object> getStepArguments() {
        return stepArguments;
    }

    /** The workflow variable of that name, null when unset. */
    public Object get(String name) {
        return variables.get(name);
    }

    public void set(String name, Object value) {
        variables.put(name, value);
    }
}
