/*
 * Sends GET, POST, PUT and DELETE requests through an HTTP client and returns each response body
 * as a string, throwing ConnectorException when the status code is not accepted. configure must
 * run first, either directly or through the Map constructor, because it creates _client and sets
 * it up with the scheme, port, credentials and timeout taken from the base URL and arguments. Each
 * request method calls the client, reads the body from it, and only then passes the status to
 * validateResponse, which accepts it or hands it to throwHttpException to build the error message.
 * Payloads are rendered to JSON with JsonUtil.render, and several overloads pass work to a simpler
 * overload when headers or payload are null.
 */
package branobex.connector.webservices;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.ConnectorException;
import branobex.integration.ApacheHttpClient;
import branobex.integration.HttpClient;
import branobex.integration.JsonUtil;
import branobex.tools.Util;

public class WebServicesClient {
    
    /**
     * Target of executeGet when no URL is given, and the source of the scheme and port handed to
     * the client in configure.
     */
    protected String _baseUrl;
    /**
     * Shared by every request method; each one reads the body from it right after its own call, so
     * the body is fetched even when the status is then rejected.
     */
    protected HttpClient _client;
    protected StringBuffer _builder;
    private static Log log = LogFactory.getLog(WebServicesClient.class);

    /**
     * Keys looked up in the configure map; values go through toString, so a timeout may be given
     * as a number or a string.
     */
    public static final String ARG_URL = "url";
    public static final String ARG_USERNAME = "username";
    public static final String ARG_PASSWORD = "password";
    public static final String ARG_TIMEOUT = "timeoutInSeconds";

    /**
     * 
     * Default constrctor. All initialization must happen using 'configure' method.
     */
    public WebServicesClient() {
        //do nothing
    }

    /**
     * A null map leaves the instance unconfigured here, whereas calling configure with null
     * throws.
     */
    public WebServicesClient(Map args) throws Exception {
        if (args != null) {
            configure(args);
        }
    }

    /**
     * Needs a non-null map holding a URL; each call creates a new client, so configuring again
     * replaces the earlier setup.
     */
    public void configure(Map args)
    throws Exception {

        if (args == null)
            throw new Exception("Missing argumenets");

        _baseUrl = getString(args, ARG_URL);
        if (_baseUrl == null)
            throw new Exception("Missing base URL");

        _builder= new StringBuffer();
        _client = new ApacheHttpClient();
         
        String username = getString(args, ARG_USERNAME);
        String password = getString(args, ARG_PASSWORD);
        String timeoutInSeconds = getString(args, ARG_TIMEOUT);
        
        // getPort throws MalformedURLException for an unparseable URL, and by then _baseUrl and
        // _client are already assigned.
        _client.setup(checkHttpsUrl(_baseUrl), getPort(_baseUrl), username, password, timeoutInSeconds, args);
    }

    /**
     * Returns null for a null map or a missing key; any other value becomes its toString form, for
     * example Integer 30 becomes "30".
     */
    private String getString(Map map, String name) {
        String value = null;
        if (map != null) {
            Object o = map.get(name);
            if (o != null)
                value = o.toString();
        }
        return value;
    }

    private boolean checkHttpsUrl(String url) {
        return url.startsWith("https") || url.startsWith("HTTPS");
    }

    private int getPort(String url) throws MalformedURLException {
        URL checkurl = new URL(url);
        int port = checkurl.getPort();

        if (port < 0) {                  //Case in which the port is not explicitly given
            if (this.checkHttpsUrl(url)) {                //Case in which the base url protocol equals "https"
                port = 443;
            } else {                     //Case in which the base url protocol equals "http"
                port = 80;
            }
        }
        log.debug("Port " + port);
        return port;
    }

    /**
     * An allowed entry containing "*" matches by prefix up to the star: "2*" accepts "201", "20*"
     * accepts 200 through 209, and anything after the star is ignored. Entries without a star must
     * equal the status text exactly, as in "404".
     */
    private void validateResponse(Integer status, List<String> allowedStatusList) throws ConnectorException {
        boolean statusFound = false;
        String statusStr=null;

        if(status!=null) {
            statusStr= status.toString().trim();
        }

        // When Util.isEmpty reports no allowed entries, the fixed 200 to 299 range applies instead
        // of the list.
        if(!Util.isEmpty(allowedStatusList)) {
            for(String allowedStatus:allowedStatusList) {
                int starIndex= allowedStatus.indexOf("*");
                if(starIndex !=-1) {
                    //Wildcard Case
                    String startingSequence= allowedStatus.substring(0, starIndex);
                    if(statusStr.startsWith(startingSequence)) {
                        statusFound=true;
                        break;
                    }
                } else{
                    //Specific Status Case
                    if(statusStr.equals(allowedStatus)) {
                        statusFound=true;
                        break;
                    }
                }
            }
        } else{
            // default case - status should be between 200 and 299
            if (status >= 200 && status <= 299)
                statusFound = true;
        }

        // The int parameter of throwHttpException unboxes the status.
        if(!statusFound) {
            throwHttpException(status); 
        }

    }

    /**
     * Always targets _baseUrl, with optional headers.
     */
    public String executeGet(Map headers, List<String> allowedStatuses)
    throws Exception {

        if (log.isDebugEnabled()) {
            log.debug("Method GET on : " + _baseUrl);
            log.debug("Header : " + headers);
            log.debug("Allowed Status codes : " + allowedStatuses);
        }
      
        Integer status = _client.get(_baseUrl, headers);
        String body=_client.getBody();
        validateResponse(status, allowedStatuses);
        return body;
        
    }

    /**
     * A null url means the base URL overload is used, so debug output is logged twice for that
     * call.
     */
    public String executeGet(String url, Map headers, List<String> allowedStatuses)
    throws Exception {

        String body=null;

        if (log.isDebugEnabled()) {
            log.debug("Method GET on : " + url);
            log.debug("Header : " + headers);
            log.debug("Allowed Status codes : " + allowedStatuses);
        }

        if (url == null) {
            body=executeGet(headers, allowedStatuses);
        } else {
            Integer status = _client.get(url, headers);
            body=_client.getBody();
            validateResponse(status, allowedStatuses);
        }
        return body;
    }

    /**
     * The JSON is rendered before the header check, even when null headers send the call to the
     * three-argument overload, which renders or sends the payload on its own.
     */
    public String executePost(String url, Object payload, Map headers, List<String> allowedStatuses)
    throws Exception {
        String body=null;
        
        String json = JsonUtil.render(payload);
            
        if (log.isDebugEnabled()) {
            log.debug("Method POST on : " + url);
            log.debug("Header : " + headers);
            log.debug("Allowed Status codes : " + allowedStatuses);
        }

        if (headers == null) {
            body = executePost(url, payload, allowedStatuses);
        } else {
            Integer status = _client.post(url, json, headers);
            body = _client.getBody();
            validateResponse(status, allowedStatuses);
        }
        return body;
    }

    public String executePost(String url, Object payload, List<String> allowedStatuses)
    throws Exception {

        if (log.isDebugEnabled()) {
            log.debug("Method POST on : " + url);
            log.debug("Allowed Status codes : " + allowedStatuses);
        }
        Integer status = null;
        // A Map payload goes to the client as a map rather than as rendered JSON; every other
        // payload is rendered first.
        if (payload instanceof Map) {
            status = _client.post(url, (Map)payload);
        }
        else {
            String json = JsonUtil.render(payload);
            status = _client.post(url, json);
        }
        String body=_client.getBody();
        validateResponse(status, allowedStatuses);
        return body;
    }

    /**
     * The int status is boxed to Integer when passed to validateResponse.
     */
    public String executePut(String url, Object payload, List<String> allowedStatuses)
    throws Exception {

        if (log.isDebugEnabled()) {
            log.debug("Method PUT on : " + url);
            log.debug("Allowed Status codes : " + allowedStatuses);
        }
        String json = JsonUtil.render(payload);
        int status = _client.put(url, json);
        String body=_client.getBody();
        validateResponse(status, allowedStatuses);
        return body;
    }

    /**
     * Null headers fall back to the overload without headers.
     */
    public String executePut(String url, Object payload, Map headers, List<String> allowedStatuses)
    throws Exception {
        String body=null;
        if (log.isDebugEnabled()) {
            log.debug("Method PUT on : " + url);
            log.debug("Header : " + headers);
            log.debug("Allowed Status codes : " + allowedStatuses);
        }

        if (headers == null) {
            body = executePut(url, payload, allowedStatuses);
        } else {

            String json = JsonUtil.render(payload);
            int status = _client.put(url, json, headers);
            body = _client.getBody();
            validateResponse(status, allowedStatuses);
        }
        return body;
    }

    public String executeDelete(String url, List<String> allowedStatuses)
    throws Exception {

        if (log.isDebugEnabled()) {
            log.debug("Method DELETE on : " + url);
            log.debug("Allowed Status codes : " + allowedStatuses);
        }

        int status = _client.delete(url);
        String body = _client.getBody();
        validateResponse(status, allowedStatuses);
        return body;
    }

    /**
     * Same as the plain DELETE but sends the given headers.
     */
    public String executeDelete(String url, Map headers, List<String> allowedStatuses)
    throws Exception {

        if (log.isDebugEnabled()) {
            log.debug("Method DELETE on : " + url);
            log.debug("Header : " + headers);
            log.debug("Allowed Status codes : " + allowedStatuses);
        }

        int status = _client.delete(url, headers);
        String body = _client.getBody();
        validateResponse(status, allowedStatuses);
        return body;
    }

    public String executeDelete(String url, Object payload, Map headers, List<String> allowedStatuses)
    throws Exception {
        String body=null;
        if (log.isDebugEnabled()) {
            log.debug("Method DELETE on : " + url);
            log.debug("Header : " + headers);
            log.debug("Allowed Status codes : " + allowedStatuses);
        }

        // Three paths: no payload with non-empty headers uses the header DELETE, no payload with
        // null headers uses the plain DELETE, and anything else, including a null payload with
        // empty headers or an empty url, renders the payload and sends it as a body.
        if(payload==null && Util.isNotNullOrEmpty(url) && (!Util.isEmpty(headers))){
            body = executeDelete(url, headers, allowedStatuses);
        } else if(payload==null && headers==null && Util.isNotNullOrEmpty(url)){
            body = executeDelete(url, allowedStatuses);
        } else{
          
            String json = JsonUtil.render(payload);
                        
            int status = _client.delete(url, headers, json);
            body = _client.getBody();
            validateResponse(status, allowedStatuses);
        }
        return body;
    }

    /**
     * Delegates to the client, so configure must have run first.
     */
    public Map<String,String> getResponseHeaders() {
        return _client.getResponseHeaders();
    }

    /**
     * Only seven codes get a short label; for those the message is, for example, "404 : Not Found"
     * and the body appears only in the debug log, while any other code puts the body in the
     * message, as in "500 : " followed by the body.
     */
    private void throwHttpException(int status)
    throws ConnectorException {
        String info=null;
        String errorMessage=null;

        if(status==HttpURLConnection.HTTP_NOT_FOUND)
            info="Not Found";
        else if(status==HttpURLConnection.HTTP_CLIENT_TIMEOUT)
            info="Request Timeout";
        else if(status==HttpURLConnection.HTTP_UNAVAILABLE)
            info="Service Unavailable";
        else if(status==HttpURLConnection.HTTP_FORBIDDEN)
            info="Forbidden";
        else if(status==HttpURLConnection.HTTP_UNAUTHORIZED)
            info="Unauthorized";
        else if(status==HttpURLConnection.HTTP_BAD_REQUEST)
            info="Bad Request";
        else if(status==HttpURLConnection.HTTP_CREATED)
            info="Created";

        String body = _client.getBody();
        if(Util.isNotNullOrEmpty(info)) {
            errorMessage= itoa(status) + " : " + info;
            if (log.isDebugEnabled()) {
                log.debug("Connection failed : " + errorMessage + " : " + body);
            }
        } else {
            errorMessage = itoa(status) + " : " + body;
        }

        throw new ConnectorException(errorMessage);
    }

    /**
     * Decimal text of the value, for example -5 gives "-5".
     */
    public static String itoa(int i) {
        return new Integer(i).toString();
    }
}
