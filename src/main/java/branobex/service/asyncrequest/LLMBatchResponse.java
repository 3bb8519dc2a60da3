package branobex.service.asyncrequest;

/**
 * The answer of the LLM gateway to a batch of prompts: the batch's id.
 */
public class LLMBatchResponse {

    private String batchId;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }
}
