package branobex.service;

import java.util.List;
import java.util.Map;

/**
 * The violations of a violation review after the reviewer's decisions were stored.
 */
public class ViolationReviewResult {

    private final String workItemId;

    private final List<Map<String, Object>> violations;

    public ViolationReviewResult(String workItemId, List<Map<String, Object>> violations) {
        this.workItemId = workItemId;
        this.violations = violations;
    }

    public String getWorkItemId() {
        return workItemId;
    }

    public List<Map<String, Object>> getViolations() {
        return violations;
    }
}
