package branobex.service.asyncrequest;

import java.util.List;

/**
 * The answer of the LLM gateway to a poll: the status of each request asked about.
 */
public class LLMBatchRequestStatus {

    private List<LLMRequestStatus> statuses;

    public List<LLMRequestStatus> getStatuses() {
        return statuses;
    }

    public void setStatuses(List<LLMRequestStatus> statuses) {
        this.statuses = statuses;
    }
}
