/*
 * Unchecked exception type whose four constructors hand an optional message and cause straight to
 * RuntimeException, so callers need not declare it.
 */
package eldevan.connector.unix;

public class CommandBuilderException extends RuntimeException {

	public CommandBuilderException() {
	}

	public CommandBuilderException(String message) {
		super(message);
	}

	public CommandBuilderException(Throwable cause) {
		super(cause);
	}

	public CommandBuilderException(String message, Throwable cause) {
		super(message, cause);
	}

}
