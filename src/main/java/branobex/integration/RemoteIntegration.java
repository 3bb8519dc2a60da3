/*
 * Implements IntegrationInterface against a remote REST service through ApacheHttpClient.
 * configure reads the base URL and Basic credentials and builds the client; each request method
 * then builds a path under that URL, sends JSON made by JsonUtil, and passes the status and body
 * to check and result. configure has to succeed before any other call, or _client is null. Any
 * status outside 2xx surfaces as an Exception carrying the status and body.
 */
package branobex.integration;

import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * An integration on a remote server, reached over REST with JSON: the
 * settings "url" (the integration's base URL), "username" and "password"
 * (HTTP Basic). GET url/ping, POST url/provision with {"identity", "plan"},
 * GET url/requests/{id}, and the roles under url/roles. A result is the JSON
 * object of a RequestResult ("status", "requestID", "errors").
 */
public class RemoteIntegration implements IntegrationInterface {

    private static Log log = LogFactory.getLog(RemoteIntegration.class);

    public static final String ARG_URL = "url";
    public static final String ARG_USERNAME = "username";
    public static final String ARG_PASSWORD = "password";

    private String _url;
    private HttpClient _client;

    public RemoteIntegration() {
    }

    public void configure(Map args) throws Exception {
        _url = (args == null) ? null : (String) args.get(ARG_URL);
        if (_url == null) {
            throw new Exception("Missing " + ARG_URL + " of the remote integration");
        }
        _url = _url.replaceAll("/+$", "");
        URL url = new URL(_url);
        _client = new ApacheHttpClient();
        // No timeout is passed, so the library defaults apply; getPort is -1 when the URL names no
        // port.
        _client.setup("https".equalsIgnoreCase(url.getProtocol()), url.getPort(),
                      (String) args.get(ARG_USERNAME), (String) args.get(ARG_PASSWORD), null, args);
    }

    /**
     * Throws for a null status or one outside 200 to 299; e.g. a 404 on ping gives "ping failed:
     * 404 " followed by the body. On success the raw body is returned for the caller to parse.
     */
    private String check(Integer status, String what) throws Exception {
        if (status == null || status < 200 || status > 299) {
            throw new Exception(what + " failed: " + status + " " + _client.getBody());
        }
        return _client.getBody();
    }

    @SuppressWarnings("unchecked")
    private RequestResult result(Integer status, String what) throws Exception {
        String body = check(status, what);
        if (log.isDebugEnabled()) {
            log.debug(what + ": " + body);
        }
        // A blank body, or JSON that is not an object such as an array, yields null, which
        // IntegrationInterface reads as plain success.
        Object parsed = (body == null || body.trim().isEmpty()) ? null : JsonUtil.parse(body);
        return (parsed instanceof Map) ? new RequestResult((Map<String, Object>) parsed) : null;
    }

    public String ping() throws Exception {
        return check(_client.get(_url + "/ping", null), "ping").trim();
    }

    public List listRoles() throws Exception {
        return (List) JsonUtil.parse(check(_client.get(_url + "/roles", null), "listRoles"));
    }

    public RequestResult addRole(RoleDefinition def) throws Exception {
        return result(_client.post(_url + "/roles", JsonUtil.render(def.toMap()), new HashMap()), "addRole");
    }

    public RequestResult deleteRole(String name) throws Exception {
        // URLEncoder writes a space as "+", which a path segment would not decode, so "Help Desk"
        // is sent as "Help%20Desk".
        return result(_client.delete(_url + "/roles/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20")), "deleteRole");
    }

    public RequestResult provision(String identity, ProvisioningPlan plan) throws Exception {
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        body.put("identity", identity);
        body.put("plan", plan.toMap());
        return result(_client.post(_url + "/provision", JsonUtil.render(body), new HashMap()), "provision");
    }

    public RequestResult getRequestStatus(String requestID) throws Exception {
        return result(_client.get(_url + "/requests/" + URLEncoder.encode(requestID, "UTF-8").replace("+", "%20"), null), "getRequestStatus");
    }
}
