package eldevan;

/**
 * Unchecked, so connectors can throw it from methods that declare nothing.
 */
public class ExpiredPasswordException extends ConnectorException {

	private static final long serialVersionUID = 1L;

	public ExpiredPasswordException() {
		super();
	}

	public ExpiredPasswordException(String message) {
		super(message);
	}

	public ExpiredPasswordException(Throwable cause) {
		super(cause);
	}

	public ExpiredPasswordException(String message, Throwable cause) {
		super(message, cause);
	}
}
