package branobex.connector;

/**
 * Declares no members, so all behavior comes from AbstractFileBasedConnector.
 */
public class DelimitedFileConnector extends AbstractFileBasedConnector {
}
