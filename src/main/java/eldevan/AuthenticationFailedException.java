package eldevan;

/**
 * Unchecked, so connectors can throw it from methods that declare nothing.
 */
public class AuthenticationFailedException extends ConnectorException {

	private static final long serialVersionUID = 1L;

	public AuthenticationFailedException() {
		super();
	}

	public AuthenticationFailedException(String message) {
		super(message);
	}

	public AuthenticationFailedException(Throwable cause) {
		super(cause);
	}

	public AuthenticationFailedException(String message, Throwable cause) {
		super(message, cause);
	}
}
