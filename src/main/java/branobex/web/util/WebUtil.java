package branobex.web.util;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.object.Configuration;

/**
 * Web helpers.
 */
public class WebUtil {

    public static final String HTTP_UNAUTHORIZED_RESPONSE_CODE = "httpUnauthorizedResponseCode";
    public static final String HTTP_UNAUTHORIZED_RESPONSE_MESSAGE = "httpUnauthorizedResponseMessage";
    public static final String HTTP_UNAUTHORIZED_RESPONSE_HEADER = "httpUnauthorizedResponseHeader";

    /**
     * True when the system configuration overrides the code, message or header of 401
     * responses. The given values are the defaults; customResponse, when not null, receives the
     * resulting code, message and header under the keys of the same names.
     */
    public static boolean getUnauthorizedResponseOverride(int code, String message, String header,
                                                           Map customResponse) {
        Configuration config = Configuration.getSystemConfig();
        if (config == null
            || (!config.containsKey(HTTP_UNAUTHORIZED_RESPONSE_CODE)
                && !config.containsKey(HTTP_UNAUTHORIZED_RESPONSE_MESSAGE)
                && !config.containsKey(HTTP_UNAUTHORIZED_RESPONSE_HEADER))) {
            return false;
        }
        if (customResponse != null) {
            customResponse.put(HTTP_UNAUTHORIZED_RESPONSE_CODE, config.containsKey(HTTP_UNAUTHORIZED_RESPONSE_CODE)
                ? config.getInt(HTTP_UNAUTHORIZED_RESPONSE_CODE) : code);
            customResponse.put(HTTP_UNAUTHORIZED_RESPONSE_MESSAGE, config.containsKey(HTTP_UNAUTHORIZED_RESPONSE_MESSAGE)
                ? config.getString(HTTP_UNAUTHORIZED_RESPONSE_MESSAGE) : message);
            customResponse.put(HTTP_UNAUTHORIZED_RESPONSE_HEADER, config.containsKey(HTTP_UNAUTHORIZED_RESPONSE_HEADER)
                ? config.getString(HTTP_UNAUTHORIZED_RESPONSE_HEADER) : header);
        }
        return true;
    }

    /**
     * The text of the node's member of that name; null when there is none or it is null.
     */
    public static String getJSONString(JsonNode node, String key) {
        JsonNode value = (node == null) ? null : node.get(key);
        return (value == null || value.isNull()) ? null : value.asText();
    }

    /**
     * The text of an HTML fragment: tags dropped, character entities decoded.
     */
    public static String stripHTML(String html) {
        if (html == null) {
            return null;
        }
        return org.apache.commons.text.StringEscapeUtils.unescapeHtml4(html.replaceAll("<[^>]*>", ""));
    }
}
