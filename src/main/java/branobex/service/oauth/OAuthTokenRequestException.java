package branobex.service.oauth;

/**
 * An OAuth token request that is refused, with the OAuth error it answers.
 */
public class OAuthTokenRequestException extends Exception {

    private static final long serialVersionUID = 1L;

    /** The OAuth 2 error codes of a refused token request. */
    public enum ErrorType {
        INVALID_REQUEST("invalid_request"),
        INVALID_GRANT("invalid_grant");

        private final String value;

        ErrorType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    private final ErrorType errorType;

    public OAuthTokenRequestException(ErrorType errorType, String message) {
        super(message);
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
