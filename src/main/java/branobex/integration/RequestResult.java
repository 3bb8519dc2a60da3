package branobex.integration;

import java.util.Map;

/**
 * The body of a REST response: what the request produced, as name/value pairs.
 */
public class RequestResult {

    private Map<String, Object> attributes;

    public RequestResult() {
    }

    @SuppressWarnings("unchecked")
    public RequestResult(Map<String, ?> attributes) {
        this.attributes = (Map<String, Object>) attributes;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
