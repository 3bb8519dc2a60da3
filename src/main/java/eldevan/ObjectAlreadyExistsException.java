package eldevan;

/**
 * Unchecked, so connectors can throw it from methods that declare nothing.
 */
public class ObjectAlreadyExistsException extends ConnectorException {

	private static final long serialVersionUID = 1L;

	public ObjectAlreadyExistsException() {
		super();
	}

	public ObjectAlreadyExistsException(String message) {
		super(message);
	}

	public ObjectAlreadyExistsException(Throwable cause) {
		super(cause);
	}

	public ObjectAlreadyExistsException(String message, Throwable cause) {
		super(message, cause);
	}
}
