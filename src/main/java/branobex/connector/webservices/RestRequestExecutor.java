/*
 * Turns an endpoint's configured method, URL, headers, body and accepted status codes into one
 * call on a WebServicesClient and returns the response text. executeHttpRequest reads those
 * values, adds a JSON Content-Type header when a non-empty header map lacks one, and picks the
 * client call by the method name, ignoring case. For methods other than GET it first calls
 * getPayload, which builds either a map of form fields or a parsed JSON value. Exceptions from
 * either method are logged and rethrown as ConnectorException.
 */
package branobex.connector.webservices;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.simple.parser.JSONParser;

import branobex.connector.ConnectorException;
import branobex.tools.Util;

/**
 * This class provides methods to process the http request and execute request on webservers.
 *
 */
public class RestRequestExecutor {

    /**
     * Log object
     */
    private static Log log = LogFactory.getLog(RestRequestExecutor.class);

    private static final String ATTR_CONTENT_TYPE_KEY = "Content-Type";

    private static final String ATTR_CONTENT_TYPE_VALUE = "application/json";

    private static final String ATTR_METRHOD_GET = "GET";

    private static final String ATTR_METRHOD_POST = "POST";

    private static final String ATTR_METRHOD_DELETE = "DELETE";

    private static final String ATTR_METRHOD_PUT = "PUT";

    private static final String ATTR_BODYFORMAT = "bodyFormat";

    private static final String ATTR_JSONBODY = "jsonBody";

    private static final String ATTR_RAW = "raw";

    private static final String ATTR_FORM_DATA_TYPE = "formData";

    private static final String ATTR_BODY_FORM_DATA = "bodyFormData";

    public RestRequestExecutor() {
        // Do Nothing
    }

    /**
     * Executes the http request and returns the response body.
     *
     * @param restClient
     *            : WebServicesClient object
     * @param endPoint
     *            : EndPoint object
     * @return Response from the web request
     * @throws ConnectorException
     */
    public String executeHttpRequest(WebServicesClient restClient, EndPoint endPoint) throws ConnectorException {

        // Stays null, and is returned as null, when restClient is null or the method name matches
        // none of GET, POST, PUT and DELETE.
        String strResponse = null;

        String methodType = endPoint.getHttpMethodType();

        Map headerMap = endPoint.getHeader();

        String url = endPoint.getFullUrl();

        try {

            // The header is only added to a map that Util.isEmpty reports as non-empty, so an
            // empty header map gets no Content-Type; the put writes into the map returned by
            // getHeader.
            if (!Util.isEmpty(headerMap) && !headerMap.containsKey(ATTR_CONTENT_TYPE_KEY)) {
                headerMap.put(ATTR_CONTENT_TYPE_KEY, ATTR_CONTENT_TYPE_VALUE);
            }

            List allowedStatuses = endPoint.getResponseCode();

            if (restClient != null) {
                // A null method type throws NullPointerException here, which the catch below
                // wraps. GET passes headerMap in both branches, while POST and PUT pass null when
                // it is empty.
                if (methodType.equalsIgnoreCase(ATTR_METRHOD_GET)) {
                    if (Util.isNotNullOrEmpty(url) && !Util.isEmpty(headerMap)) {
                        strResponse = restClient.executeGet(url, headerMap, allowedStatuses);
                    } else if (Util.isNotNullOrEmpty(url)) {
                        strResponse = restClient.executeGet(url, headerMap, allowedStatuses);
                    } else {
                        throw new ConnectorException(
                                "The URL cannot be empty for operation GET. " + "Please check the configuration.");
                    }
                } else {
                    // The payload is built before the method is matched, so a broken body
                    // configuration fails a POST, PUT or DELETE before any request is sent.
                    Object payload = this.getPayload(endPoint);

                    if (methodType.equalsIgnoreCase(ATTR_METRHOD_POST)) {
                        if (Util.isNotNullOrEmpty(url) && !Util.isEmpty(headerMap)) {
                            strResponse = restClient.executePost(url, payload, headerMap, allowedStatuses);
                        } else if (Util.isNotNullOrEmpty(url)) {
                            strResponse = restClient.executePost(url, payload, null, allowedStatuses);
                        } else {
                            throw new ConnectorException(
                                    "The URL cannot be empty for operation POST. " + "Please check the configuration.");
                        }
                    } else if (methodType.equalsIgnoreCase(ATTR_METRHOD_PUT)) {
                        if (Util.isNotNullOrEmpty(url) && !Util.isEmpty(headerMap)) {
                            strResponse = restClient.executePut(url, payload, headerMap, allowedStatuses);
                        } else if (Util.isNotNullOrEmpty(url)) {
                            strResponse = restClient.executePut(url, payload, null, allowedStatuses);
                        } else {
                            throw new ConnectorException(
                                    "The URL cannot be empty for operation PUT. " + "Please check the configuration.");
                        }
                    } else if (methodType.equalsIgnoreCase(ATTR_METRHOD_DELETE)) {
                        // DELETE sends the payload only when headers are also present; with a
                        // payload but an empty header map it reaches the last branch and sends
                        // neither body nor headers.
                        if (Util.isNotNullOrEmpty(url) && payload != null && !Util.isEmpty(headerMap)) {
                            strResponse = restClient.executeDelete(url, payload, headerMap, allowedStatuses);
                        } else if (Util.isNotNullOrEmpty(url) && !Util.isEmpty(headerMap)) {
                            strResponse = restClient.executeDelete(url, null, headerMap, allowedStatuses);
                        } else if (Util.isNotNullOrEmpty(url)) {
                            strResponse = restClient.executeDelete(url, null, null, allowedStatuses);
                        } else {
                            throw new ConnectorException(
                                    "The URL cannot be empty for operation DELETE. " + "Please check the configuration.");
                        }
                    }
                }
            }
        } catch (Exception e) {

            // Also catches the ConnectorExceptions thrown above, which come back wrapped with the
            // same message. A NullPointerException with no message is reported through toString,
            // as "java.lang.NullPointerException".
            if (e.getMessage() != null) {
                if (log.isErrorEnabled()) { log.error("Error in execute http type :" + e.getMessage(), e); }

                throw new ConnectorException(e.getMessage(), e);
            } else {
                if (log.isErrorEnabled()) { log.error("Error in execute http type :" + e.toString(), e); }

                throw new ConnectorException(e.toString(), e);
            }
        }

        return strResponse;
    }

    /**
     * This method will process the body configuration of the endpoint and return the payload object:
     * a map for form data, or the parsed JSON for a raw body.
     *
     * @param endPoint
     *            : Input EndPoint object
     * @return payload object, or null if no body is configured
     * @throws ConnectorException
     */
    private Object getPayload(EndPoint endPoint) throws ConnectorException {
        Object payload = null;

        try {
            // Values are copied into a new map, so the configured form data map is left unchanged.
            Map body = new HashMap();

            // A null body map, or a missing form data map, throws NullPointerException, which is
            // rethrown as ConnectorException.
            Map postBodyMap = endPoint.getBody();

            String bodyFormat = (String) postBodyMap.get(ATTR_BODYFORMAT);

            // The format name is matched case-sensitively, unlike the method type; any other or
            // missing format leaves the payload null.
            if (Util.isNotNullOrEmpty(bodyFormat) && bodyFormat.equals(ATTR_FORM_DATA_TYPE)) {
                Map formDataBody = (Map) postBodyMap.get(ATTR_BODY_FORM_DATA);

                for (Iterator iteratePostDataMap = formDataBody.entrySet().iterator(); iteratePostDataMap
                        .hasNext();) {
                    Map.Entry entry = (Map.Entry) iteratePostDataMap.next();

                    // Keys and values must be strings; any other type throws ClassCastException,
                    // which is wrapped below.
                    String key = (String) entry.getKey();

                    String value = (String) entry.getValue();

                    if (Util.isNotNullOrEmpty(value)) {
                        try {
                            // A value that parses as an int is sent as a number: "42" becomes 42,
                            // while "4.2", "abc", " 42" and "9999999999" (beyond the int range)
                            // stay strings.
                            Integer integerValue = Integer.parseInt(value);

                            body.put(key, integerValue);
                        } catch (NumberFormatException nfe) {
                            body.put(key, value);
                        }
                    } else {
                        // Null or empty values are still put under their key unchanged.
                        if (log.isDebugEnabled()) { log.debug("Setting Body value Null for key : " + key); }

                        body.put(key, value);
                    }
                }
                payload = body;
            } else if (Util.isNotNullOrEmpty(bodyFormat) && bodyFormat.equals(ATTR_RAW)) {
                Object dataBodyObject = postBodyMap.get(ATTR_JSONBODY);

                if (dataBodyObject != null) {
                    JSONParser parser = new JSONParser();

                    // The text comes from toString of the configured value; the result may be a
                    // JSON object, an array or a single value, and malformed text throws a parse
                    // exception wrapped below. A missing jsonBody leaves the payload null.
                    payload = parser.parse(dataBodyObject.toString());
                }
            }
        } catch (Exception e) {
            // Logged only at debug level here; executeHttpRequest logs the wrapped exception at
            // error level.
            if (log.isDebugEnabled()) { log.debug("Exception occurred while reading body data from Application " +
                    "configuration : " + e.getMessage(), e); }

            throw new ConnectorException("Exception occurred while reading body data from Application " +
                    "configuration : " + e.getMessage(), e);
        }

        return payload;
    }
}
