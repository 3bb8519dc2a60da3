package branobex.integration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The body of a REST response: what the request produced, as name/value pairs,
 * and the outcome of a request to an integration (its status, the id the
 * integration gave it and its errors).
 */
public class RequestResult {
    private Map<String, Object> attributes;
    private String status;
    private String requestID;
    private List<String> errors;

    public RequestResult() {
    }

    @SuppressWarnings("unchecked")
    public RequestResult(Map<String, ?> attributes) {
        this.attributes = (Map<String, Object>) attributes;
        if (attributes != null) {
            status = (String) attributes.get("status");
            requestID = (String) attributes.get("requestID");
            errors = (List<String>) attributes.get("errors");
        }
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void addError(String error) {
        if (errors == null) {
            errors = new ArrayList<String>();
        }
        errors.add(error);
    }
}
