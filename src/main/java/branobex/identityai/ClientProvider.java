package branobex.identityai;

import javax.ws.rs.client.Client;

/**
 * ClientProvider provides the client for the connection
 */
public interface ClientProvider {
    /**
     * Returns the client for the connection
     */
    Client getClient() throws Exception;
}
