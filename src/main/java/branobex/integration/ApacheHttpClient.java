/*
 * Implements HttpClient on Apache HttpComponents: setup builds one CloseableHttpClient with
 * optional Basic credentials and timeouts, and every get, post, put and delete builds a request
 * and funnels it through execute. execute sets the headers and JSON body, sends the request,
 * stores the response body and headers in fields and returns the status code. getBody and
 * getResponseHeaders read those fields, so they describe only the most recent call and one
 * instance cannot serve overlapping requests. setup has to run first, or _client is null.
 */
package branobex.integration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Header;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * HttpClient on Apache HttpComponents. A username given to setup is sent as
 * HTTP Basic credentials; the timeout (seconds) bounds connecting and reading.
 */
public class ApacheHttpClient implements HttpClient {

    private static Log log = LogFactory.getLog(ApacheHttpClient.class);

    private CloseableHttpClient _client;
    /**
     * Body of the latest response, or null when it had no entity; overwritten by each successful
     * execute.
     */
    private String _body;
    /**
     * Starts empty so getResponseHeaders before any request returns an empty map; each execute
     * puts in a new map, so a map handed out earlier is not changed later. A header repeated in
     * one response keeps only its last value, because put replaces by name.
     */
    private Map<String, String> _responseHeaders = new LinkedHashMap<String, String>();

    /** A DELETE that carries a body. */
    private static class HttpDeleteWithBody extends HttpEntityEnclosingRequestBase {
        /**
         * HttpDelete cannot hold an entity; this subclass of the entity-enclosing base reports
         * DELETE as its method so execute can attach a JSON body to it.
         */
        HttpDeleteWithBody(String url) {
            setURI(java.net.URI.create(url));
        }

        public String getMethod() {
            return HttpDelete.METHOD_NAME;
        }
    }

    public void setup(boolean https, int port, String username, String password,
                      String timeoutInSeconds, Map args) throws Exception {
        HttpClientBuilder builder = HttpClientBuilder.create();
        // Credentials apply to any host and realm (AuthScope.ANY); with a null username the client
        // sends none.
        if (username != null) {
            BasicCredentialsProvider credentials = new BasicCredentialsProvider();
            credentials.setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(username, password));
            builder.setDefaultCredentialsProvider(credentials);
        }
        // Null or blank keeps the library's default timeouts; otherwise, e.g. " 30 " becomes 30000
        // ms for both the connect and the socket read timeout, and non-numeric text throws
        // NumberFormatException.
        if (timeoutInSeconds != null && timeoutInSeconds.trim().length() > 0) {
            int millis = Integer.parseInt(timeoutInSeconds.trim()) * 1000;
            builder.setDefaultRequestConfig(RequestConfig.custom()
                .setConnectTimeout(millis).setSocketTimeout(millis).build());
        }
        _client = builder.build();
    }

    /**
     * Headers with a null key or value are skipped, and setHeader replaces any earlier header of
     * the same name. The JSON body is attached only to requests that can enclose an entity, so get
     * and the two-argument delete never send one.
     */
    private Integer execute(HttpRequestBase request, Map headers, String json) throws Exception {
        if (headers != null) {
            for (Object o : headers.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                if (e.getKey() != null && e.getValue() != null) {
                    request.setHeader(e.getKey().toString(), e.getValue().toString());
                }
            }
        }
        if (json != null && request instanceof HttpEntityEnclosingRequest) {
            ((HttpEntityEnclosingRequest) request).setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
        }
        if (log.isDebugEnabled()) {
            log.debug(request.getMethod() + " " + request.getURI());
        }
        // try-with-resources closes the response, so the body is read in full inside the block. If
        // sending fails the exception propagates and the fields still hold the previous response.
        try (CloseableHttpResponse response = _client.execute(request)) {
            // UTF-8 is the charset used when the response declares none.
            _body = (response.getEntity() == null) ? null : EntityUtils.toString(response.getEntity(), "UTF-8");
            _responseHeaders = new LinkedHashMap<String, String>();
            for (Header h : response.getAllHeaders()) {
                _responseHeaders.put(h.getName(), h.getValue());
            }
            return response.getStatusLine().getStatusCode();
        }
    }

    public Integer get(String url, Map headers) throws Exception {
        return execute(new HttpGet(url), headers, null);
    }

    public Integer post(String url, String json) throws Exception {
        return execute(new HttpPost(url), null, json);
    }

    public Integer post(String url, String json, Map headers) throws Exception {
        return execute(new HttpPost(url), headers, json);
    }

    /**
     * Each key and value goes through String.valueOf, so a null becomes the text "null"; execute
     * then gets a null json so this form entity is kept.
     */
    public Integer post(String url, Map form) throws Exception {
        HttpPost post = new HttpPost(url);
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        for (Object o : form.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            pairs.add(new BasicNameValuePair(String.valueOf(e.getKey()), String.valueOf(e.getValue())));
        }
        post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
        return execute(post, null, null);
    }

    public Integer put(String url, String json) throws Exception {
        return execute(new HttpPut(url), null, json);
    }

    public Integer put(String url, String json, Map headers) throws Exception {
        return execute(new HttpPut(url), headers, json);
    }

    public Integer delete(String url) throws Exception {
        return execute(new HttpDelete(url), null, null);
    }

    public Integer delete(String url, Map headers) throws Exception {
        return execute(new HttpDelete(url), headers, null);
    }

    /**
     * The one delete variant able to send a body.
     */
    public Integer delete(String url, Map headers, String json) throws Exception {
        return execute(new HttpDeleteWithBody(url), headers, json);
    }

    public String getBody() {
        return _body;
    }

    public Map<String, String> getResponseHeaders() {
        return _responseHeaders;
    }
}
