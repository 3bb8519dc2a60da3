package branobex.service.webservice;

import javax.ws.rs.client.WebTarget;

/**
 * Gives a web target on a web service whose settings a Configuration holds.
 */
public interface ConnectionManager {

    /**
     * True when the settings name the service and the credentials to reach it.
     */
    boolean isConfigured();

    /**
     * A web target on the service's base URL that sends the credentials.
     */
    WebTarget getWebTarget() throws Exception;
}
