package branobex.connector.webservices;

import branobex.tools.Util;

/**
 * This class will return parser object - json
 *
 */
public class ResponseFactory {

    private static final String ATTR_CONTENT_TYPE_VALUE = "application/json";

    public ResponseFactory() {
    }

    /**
     * returns the JSON parser object
     *
     * @param responseType
     *            : response content type; only JSON is supported
     * @return JSON response parser
     */
    public HttpResponseParser getResponseParser(String responseType) {

        if (Util.isNullOrEmpty(responseType)) {
            responseType = ATTR_CONTENT_TYPE_VALUE;
        }

        // Every response type, empty or not, gets a JSON parser; the content type never chooses
        // the parser.
        return new JSONResponseParser();
    }

}
