package branobex.integration;

import java.util.Map;

/**
 * An HTTP client for JSON services. After setup, each call sends one request
 * and returns its status; the body and headers of the last response are then
 * read with getBody and getResponseHeaders.
 */
public interface HttpClient {

    public void setup(boolean https, int port, String username, String password,
                      String timeoutInSeconds, Map args) throws Exception;

    public Integer get(String url, Map headers) throws Exception;

    public Integer post(String url, String json) throws Exception;

    public Integer post(String url, String json, Map headers) throws Exception;

    public Integer post(String url, Map form) throws Exception;

    public Integer put(String url, String json) throws Exception;

    public Integer put(String url, String json, Map headers) throws Exception;

    public Integer delete(String url) throws Exception;

    public Integer delete(String url, Map headers) throws Exception;

    public Integer delete(String url, Map headers, String json) throws Exception;

    public String getBody();

    public Map<String, String> getResponseHeaders();
}
