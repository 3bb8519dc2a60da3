package branobex.web.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.faces.model.SelectItem;

import branobex.object.BaseAttributeDefinition;
import branobex.object.ObjectAttribute;
import branobex.tools.Message;
import branobex.web.system.ObjectAttributeDTO;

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

    /**
     * The text with the characters HTML gives a meaning escaped.
     */
    public static String safeHTML(String text) {
        return (text == null) ? null : org.apache.commons.text.StringEscapeUtils.escapeHtml4(text);
    }

    /**
     * The text with the characters HTML gives a meaning escaped; with nullToEmpty, null gives
     * the empty string.
     */
    public static String escapeHTML(String text, boolean nullToEmpty) {
        return (text == null) ? (nullToEmpty ? "" : null) : safeHTML(text);
    }

    /**
     * The color of the score's band: the bands of the ScoreConfig split the scores 0 to 1000
     * evenly, the first band holding the lowest; null without bands or score.
     */
    public static String getScoreColor(Integer score) {
        if (score == null) {
            return null;
        }
        try {
            branobex.object.ScoreConfig config = branobex.api.BranoBexFactory.getCurrentContext()
                    .getObjectByName(branobex.object.ScoreConfig.class, "ScoreConfig");
            List<branobex.object.ScoreBandConfig> bands = (config == null) ? null : config.getBands();
            if (bands == null || bands.isEmpty()) {
                return null;
            }
            int i = Math.min(bands.size() - 1, Math.max(0, score) * bands.size() / 1001);
            return bands.get(i).getColor();
        } catch (branobex.tools.GeneralException e) {
            return null;
        }
    }

    /**
     * Refuses (SecurityException) a value carrying script: a script tag, a javascript: URL or an
     * event handler attribute.
     */
    public static void detectXSS(String value) {
        if (value != null && value.matches("(?is).*(<\\s*script|javascript\\s*:|\\bon[a-z]+\\s*=).*")) {
            throw new SecurityException("Unsafe value refused");
        }
    }

    /**
     * As safeHTML, trimming the text first when asked.
     */
    public static String safeHTML(String text, boolean trim) {
        return safeHTML((trim && text != null) ? text.trim() : text);
    }

    /**
     * True when the value holds none of the characters HTML gives a meaning (&lt; &gt; &amp; " ').
     */
    public static boolean isSafeValue(String value) {
        return value == null || !value.matches("(?s).*[<>&\"'].*");
    }

    /**
     * One select item per value, labelled with the value's message (the value itself when it is
     * no message key); with an empty item first when addEmpty is set.
     */
    public static List<SelectItem> getSelectItems(List<String> values, boolean addEmpty, Locale locale, TimeZone timeZone) {
        List<SelectItem> items = new ArrayList<>();
        if (addEmpty) {
            items.add(new SelectItem("", ""));
        }
        if (values != null) {
            for (String value : values) {
                items.add(new SelectItem(value, new Message(value).getLocalizedMessage(locale, timeZone)));
            }
        }
        return items;
    }

    /**
     * True when the attribute is an extended attribute and none of the attributes has a higher
     * extended number.
     */
    public static boolean isLastExtendedAttribute(ObjectAttributeDTO attribute, List<? extends BaseAttributeDefinition> attributes) {
        if (attribute.getExtendedNumber() <= 0) {
            return false;
        }
        if (attributes != null) {
            for (BaseAttributeDefinition other : attributes) {
                if (other instanceof ObjectAttribute && ((ObjectAttribute) other).getExtendedNumber() > attribute.getExtendedNumber()) {
                    return false;
                }
            }
        }
        return true;
    }
}
