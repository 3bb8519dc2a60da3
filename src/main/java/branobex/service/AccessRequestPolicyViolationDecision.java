package branobex.service;

import java.util.HashMap;
import java.util.Map;

import branobex.object.WorkItem;

/**
 * The decisions a reviewer takes on the policy violations of an access request's violation
 * review: violation name to decision.
 */
public class AccessRequestPolicyViolationDecision {

    private final WorkItem workItem;

    private final Map<String, Object> decisions;

    public AccessRequestPolicyViolationDecision(WorkItem workItem, Map<String, Object> values) {
        this.workItem = workItem;
        this.decisions = new HashMap<>(values);
    }

    public WorkItem getWorkItem() {
        return workItem;
    }

    public Map<String, Object> getDecisions() {
        return decisions;
    }
}
