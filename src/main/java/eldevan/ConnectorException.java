package eldevan;

/**
 * Unchecked, so connectors can throw it from methods that declare nothing.
 */
public class ConnectorException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ConnectorException() {
		super();
	}

	public ConnectorException(String message) {
		super(message);
	}

	public ConnectorException(Throwable cause) {
		super(cause);
	}

	public ConnectorException(String message, Throwable cause) {
		super(message, cause);
	}
}
