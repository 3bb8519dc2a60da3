package branobex.tools;

import java.util.Locale;

/**
 * Text of message keys in the user's locale.
 */
public class Internationalizer {

    /**
     * The catalog text of the key in the locale; the key itself when the catalog lacks it.
     */
    public static String getMessage(String key, Locale locale) {
        if (key == null) {
            return null;
        }
        return new Message(key).getLocalizedMessage(locale, null);
    }
}
