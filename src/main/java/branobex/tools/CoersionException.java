package branobex.tools;

/**
 * Thrown when a value cannot be coerced to the type an attribute definition asks for.
 */
public class CoersionException extends GeneralException {

    private static final long serialVersionUID = 1L;

    public CoersionException(String message) {
        super(message);
    }
}
