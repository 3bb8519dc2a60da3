package branobex.connector.webservices;

import java.util.Map;

import branobex.connector.ConnectorException;

/**
 * Builds the request of one end point for a content type: from the request
 * options (the end point under "request_endPoint" and the values to fill in)
 * it returns the end point to send, with its full URL, headers and body.
 */
public interface HttpRequestBuilder {

    public Object buildRequest(Map<String, Object> parameters) throws ConnectorException;
}
