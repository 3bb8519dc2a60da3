package branobex.tools;

/**
 * Thrown when text that should be JSON cannot be parsed.
 */
public class JsonParseException extends GeneralException {

    private static final long serialVersionUID = 1L;

    public JsonParseException(String message, Throwable t) {
        super(message, t);
    }
}
