package branobex.service.asyncrequest;

/**
 * Mutable holder for one request's state. Every field starts null, and the setters accept any
 * value, including null, without checking how status, result and error relate.
 */
public class LLMRequestStatus {
    
    private String requestId;
    private String status;
    private String result;
    private String error;

    /**
     * Leaves all four fields null; callers fill them through the setters.
     */
    public LLMRequestStatus() {
    }

    /**
     * Get the requestId
     * @return the requestId
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Set the requestId
     * @param requestId the requestId to set
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Get the status
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Set the status
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Get the result
     * @return the result
     */
    public String getResult() {
        return result;
    }

    /**
     * Set the result
     * @param result the result to set
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Get the error
     * @return the error
     */
    public String getError() {
        return error;
    }

    /**
     * Set the error
     * @param error the error to set
     */
    public void setError(String error) {
        this.error = error;
    }
}
