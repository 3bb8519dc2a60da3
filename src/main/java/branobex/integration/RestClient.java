package branobex.integration;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * Plain HTTP client for a JSON REST endpoint. The endpoint is the "url" argument.
 */
public class RestClient {

    public static final String ARG_URL = "url";

    private final String url;

    public RestClient(Map<String, String> args) {
        this.url = (args == null) ? null : args.get(ARG_URL);
    }

    /**
     * POSTs the payload as JSON with the given headers. The result holds "response_code" (the HTTP
     * status as a string), "response" (the body) and, for a status other than 2xx, "error".
     */
    public Object post(Map<String, Object> payload, Map<String, String> headers) throws GeneralException {
        if (url == null) {
            throw new GeneralException("No url configured for the REST client");
        }
        try {
            HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url))
                .timeout(Duration.ofSeconds(60))
                .POST(HttpRequest.BodyPublishers.ofString(JsonHelper.toJson(payload)));
            if (headers != null) {
                headers.forEach(builder::header);
            }
            HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(30)).build();
            HttpResponse<String> response = client.send(builder.build(), HttpResponse.BodyHandlers.ofString());
            Map<String, Object> result = new HashMap<>();
            int status = response.statusCode();
            result.put("response_code", String.valueOf(status));
            result.put("response", response.body());
            if (status < 200 || status >= 300) {
                result.put("error", response.body());
            }
            return result;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new GeneralException(e);
        } catch (Exception e) {
            throw new GeneralException(e);
        }
    }
}
