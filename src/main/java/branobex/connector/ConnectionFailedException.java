package branobex.connector;

import branobex.tools.TraceOnDebug;

/**
 * Exception for use when a connection could not be established.
 * Used by connectors for specific exception handling.
 */
@TraceOnDebug
public class ConnectionFailedException extends ConnectorException {

    /**
     * Fixed serial version so serialized instances stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each constructor only forwards to ConnectorException, so message handling there applies here
     * too.
     */
    public ConnectionFailedException() {
        super();
    }
    
    public ConnectionFailedException(String message) {
        super(message);
    }

    public ConnectionFailedException(Throwable t) {
        super(t);
    }

    public ConnectionFailedException(String message, Throwable t) {
        super(message, t);
    }

}
