package branobex.identityai;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Configuration;
import branobex.service.webservice.ConnectionManager;
import branobex.service.webservice.ConnectionPoolState;
import branobex.service.webservice.OAuthBaseConnectionManager;
import branobex.service.webservice.OAuthPooledConnectionManager;
import branobex.tools.Message;

/**
 * IdentityGenAIService is a service that provides access to the GenAI service.
 */
@SuppressWarnings("unused")
public class IdentityGenAIService {
    /**
     * Logging instance
     */
    private static final Log LOG;

    /**
     * Http connection manager
     */
    private static ConnectionManager connectionManager;

    private static ClientProvider clientProvider;

    static {
        LOG = LogFactory.getLog(IdentityGenAIService.class);

        // One pooled manager serves as both connection manager and client provider, so
        // getWebTarget and getClient draw on the same pool. The config comes through a method
        // reference rather than a fixed Configuration instance.
        OAuthPooledConnectionManager oAuthPooledConnectionManager = new OAuthPooledConnectionManager(new OAuthBaseConnectionManager.OAuthDynamicConfigProvider(Configuration::getGenAIConfig), new ConnectionPoolState());
        connectionManager = oAuthPooledConnectionManager;
        clientProvider = oAuthPooledConnectionManager;
    }

    /**
     * Instances hold no state of their own; every instance shares the static pooled manager.
     */
    public IdentityGenAIService() {

    }

    //--------------------------------------------------------------------------
    //
    // Connection Logic
    //
    //--------------------------------------------------------------------------

    /**
     * Used to determine if the IdentityGenAI service is configured.
     *
     * @return true if the service is configured, false otherwise
     */
    public boolean isConfigured() {
        return connectionManager.isConfigured();
    }

    /**
     * Used to get a WebTarget for making requests to the IdentityGenAI service.
     *
     * @return WebTarget to make requests against service
     * @throws Exception general error configuring client
     */
    public WebTarget getWebTarget() throws Exception {
        return connectionManager.getWebTarget();
    }

    /**
     * Provides access to underlying rest client
     *
     * @return rest client
     */
    public Client getClient() throws Exception {
        return clientProvider.getClient();
    }

    /**
     * Tests the connection to the IdentityGenAI service using the given configuration
     * instead of the one used by the pooled connection manager.
     *
     * @param configuration A configuration for the IdentityGenAI service, possibly with
     *                      different credentials
     * @throws Exception a general error with the connection
     */
    public static void testUnpooledConnection(Configuration configuration) throws Exception {
        // A separate, unpooled manager built from the given configuration, so candidate
        // credentials can be tested without touching the shared pool.
        ConnectionManager manager = new OAuthBaseConnectionManager(new OAuthBaseConnectionManager.OAuthStaticConfigProvider(configuration));

        testWebTarget(manager.getWebTarget());
    }

    /**
     * Tests a connection obtained from the pooled connection manager
     *
     * @throws Exception a general error with a connection
     */
    public static void testPooledConnection() throws Exception {
        testWebTarget(connectionManager.getWebTarget());
    }

    /**
     * Makes a test request using the provided webTarget. The request is made to get prompt
     * artifacts for an undefined prompt. As long as the status code is 200 or 404,
     * the test is considered successful.
     *
     * @param webTarget The webTarget we are testing
     * @throws Exception a general error along with a localized message describing why the test failed.
     */
    private static void testWebTarget(WebTarget webTarget) throws Exception {
        final String genericTestEnpoint = getUndefinedPromptArtifactEndpoint();

        // Test the connection using a GET request and the current apiVersion
        Response response = null;

        try {
            response = webTarget.path(genericTestEnpoint)
                    .request()
                    .header("X-Branobex-Experimental", true)
                    .header("Content-Type", "application/json")
                    .accept(MediaType.APPLICATION_JSON_TYPE).get();
            // The body is read and discarded; only the status code decides the outcome.
            response.readEntity(String.class);
            // 404 counts as success because the prompt is undefined, so a 404 still shows the
            // gateway was reached and answered. Any other status, such as 401 or 500, fails the
            // test.
            if (!(response.getStatus() == 200 || response.getStatus() == 404)) {
                throw new Exception(Message.localize("genai_artifact_error_result", response.getStatusInfo().getStatusCode(), response.getStatusInfo().getReasonPhrase()).getLocalizedMessage());
            }
        } finally {
            // The response stays null if get() throws. Closing it here also covers the exception
            // thrown for a failing status.
            if (response != null) {
                response.close();
            }
        }

    }

    /**
     * The endpoint used for our test request. It is an undefined prompt for retrieving artifacts.
     *
     * @return the relative path of the test endpoint
     */
    private static String getUndefinedPromptArtifactEndpoint() {
        // an undefined prompt to make a test basic request to zanzibar
        return "v2024/genai-gateway/prompts/zanzibar/artifacts";
    }
}
