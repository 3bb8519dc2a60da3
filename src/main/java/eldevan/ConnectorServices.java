package eldevan;

/**
 * Services the host offers to connectors. Hosts extend it with what they provide.
 */
public interface ConnectorServices {
}
