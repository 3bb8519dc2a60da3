package eldevan.connector.unix;

/**
 * A failure talking to the host over SSH. Unchecked, like the connector exceptions.
 */
public class SshCommunicatorException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SshCommunicatorException(String message) {
		super(message);
	}

	public SshCommunicatorException(String message, Throwable cause) {
		super(message, cause);
	}
}
