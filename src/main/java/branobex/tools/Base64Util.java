/*
 * Encodes bytes as standard Base64 text with no line breaks; null stays null.
 */
package branobex.tools;

/**
 * Base64 encoding of bytes.
 */
public class Base64Util {

    public static String encodeBytes(byte[] bytes) {
        return (bytes == null) ? null : java.util.Base64.getEncoder().encodeToString(bytes);
    }
}
