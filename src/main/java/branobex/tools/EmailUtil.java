/*
 * Reports whether text holds an opening or closing tag of common HTML elements, in any case.
 */
package branobex.tools;

import java.util.regex.Pattern;

/**
 * Helpers for email text.
 */
public class EmailUtil {

    /**
     * The \b keeps "<bodyx>" from matching.
     */
    private static final Pattern HTML_TAG = Pattern.compile(
            "<\\s*/?\\s*(html|head|body|p|br|hr|div|span|table|thead|tbody|tr|td|th|a|b|i|u|em|strong"
            + "|ul|ol|li|h[1-6]|img|font|pre|blockquote|style|center|code)\\b[^>]*>",
            Pattern.CASE_INSENSITIVE);

    /**
     * Whether the text holds HTML markup.
     */
    public static boolean isHtml(String text) {
        return text != null && HTML_TAG.matcher(text).find();
    }
}
