package branobex.api;

/**
 * Makes the message of a connector failure readable for a user.
 */
public class ExceptionCleaner {

    /**
     * The message of the deepest cause that has one, without the exception class names that
     * wrapping exceptions put in front of it ("a.b.SomeException: text" gives "text").
     */
    public static String cleanConnectorException(Throwable t) {
        String message = null;
        for (Throwable e = t; e != null; e = (e.getCause() == e) ? null : e.getCause()) {
            if (e.getMessage() != null && !e.getMessage().isEmpty()) {
                message = e.getMessage();
            }
        }
        if (message == null) {
            return (t == null) ? null : t.getClass().getSimpleName();
        }
        String cleaned = message;
        while (cleaned.matches("^[\\w$]+(\\.[\\w$]+)+(Exception|Error): .*")) {
            cleaned = cleaned.substring(cleaned.indexOf(": ") + 2);
        }
        return cleaned.trim();
    }
}
