package branobex.tools;

/**
 * Base64 decoding of text.
 */
public class Base64 {

    /**
     * The bytes the Base64 text stands for (line breaks and spaces ignored); null when the
     * text is no Base64.
     */
    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return java.util.Base64.getMimeDecoder().decode(text.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
