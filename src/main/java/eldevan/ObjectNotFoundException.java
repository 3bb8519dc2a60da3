package eldevan;

/**
 * Unchecked, so connectors can throw it from methods that declare nothing.
 */
public class ObjectNotFoundException extends ConnectorException {

	private static final long serialVersionUID = 1L;

	public ObjectNotFoundException() {
		super();
	}

	public ObjectNotFoundException(String message) {
		super(message);
	}

	public ObjectNotFoundException(Throwable cause) {
		super(cause);
	}

	public ObjectNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
