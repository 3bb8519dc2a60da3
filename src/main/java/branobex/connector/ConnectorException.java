/*
 * Exception type for connector failures, holding a plain message, a cause, or a localizable
 * Message; the two-argument constructors pass only the cause to the superclass and attach the
 * message afterward.
 */
package branobex.connector;

import branobex.tools.AbstractLocalizableException;
import branobex.tools.Message;
import branobex.tools.TraceOnDebug;

/**
 * A generic connector exception.
 */
@TraceOnDebug
public class ConnectorException extends AbstractLocalizableException {

    private static final long serialVersionUID = 1L;

    public ConnectorException() {
        super();
    }

    public ConnectorException(String message) {
        super(message);
    }
    
    public ConnectorException(Throwable t) {
        super(t);
    }

    public ConnectorException(String message, Throwable t) {
        // The text is wrapped as an Error-type Message so it is reported as the localized message,
        // while super keeps only the cause.
        super(t);
        setLocalizedMessage(new Message(Message.Type.Error, message));
    }

    public ConnectorException(Message message) {
        super(message);
    }

    public ConnectorException(Message message, Throwable t) {
        super(t);
        setLocalizedMessage(message);
    }
}
