package branobex.service.asyncrequest;

/**
 * The error body of the LLM gateway: a detail code and its message.
 */
public class ErrorResponse {

    private String detailCode;

    private String message;

    public String getDetailCode() {
        return detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
