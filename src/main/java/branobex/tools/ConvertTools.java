package branobex.tools;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Conversions of text.
 */
public class ConvertTools {

    /**
     * The Base64 encoding of the text's bytes in the charset (UTF-8 when null).
     */
    public static String convertToBase64StringFromString(String text, String charset)
            throws UnsupportedEncodingException {
        if (text == null) {
            return null;
        }
        byte[] bytes = (charset == null) ? text.getBytes(StandardCharsets.UTF_8) : text.getBytes(charset);
        return Base64.getEncoder().encodeToString(bytes);
    }
}
