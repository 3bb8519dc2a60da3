package branobex.scim.common;

/**
 * A SCIM request, response or mapping that cannot be carried out.
 */
public class SCIMException extends Exception {

    private static final long serialVersionUID = 1L;

    public SCIMException(String message) {
        super(message);
    }

    public SCIMException(String message, Throwable cause) {
        super(message, cause);
    }
}
