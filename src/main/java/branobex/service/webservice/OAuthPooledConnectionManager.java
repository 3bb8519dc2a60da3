package branobex.service.webservice;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.HttpHeaders;

import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.glassfish.jersey.apache.connector.ApacheClientProperties;
import org.glassfish.jersey.apache.connector.ApacheConnectorProvider;
import org.glassfish.jersey.client.ClientConfig;

import branobex.identityai.ClientProvider;
import branobex.object.Configuration;

/**
 * An OAuth connection manager that keeps, in its pool state, one pooled client (200 connections,
 * 50 a route) and the access token until it expires; every call of the client carries the token.
 * A change of the settings starts afresh.
 */
public class OAuthPooledConnectionManager extends OAuthBaseConnectionManager implements ClientProvider {

    private final ConnectionPoolState state;

    public OAuthPooledConnectionManager(ConfigProvider configProvider, ConnectionPoolState state) {
        super(configProvider);
        this.state = state;
    }

    @Override
    public WebTarget getWebTarget() throws Exception {
        Configuration config = getValidConfig();
        Client client = getClient(config);
        if (state.getAccessToken() == null) {
            requestToken(client, config, state);
        }
        return client.target(baseUrl(config));
    }

    @Override
    public Client getClient() throws Exception {
        return getClient(getValidConfig());
    }

    private synchronized Client getClient(Configuration config) throws Exception {
        String key = baseUrl(config) + "|" + config.getString("clientId") + "|" + config.getString("clientSecret");
        if (!key.equals(state.getSettingsKey())) {
            state.reset();
            state.setSettingsKey(key);
        }
        if (state.getClient() == null) {
            PoolingHttpClientConnectionManager pool = new PoolingHttpClientConnectionManager();
            pool.setMaxTotal(200);
            pool.setDefaultMaxPerRoute(50);
            ClientConfig clientConfig = new ClientConfig();
            clientConfig.connectorProvider(new ApacheConnectorProvider());
            clientConfig.property(ApacheClientProperties.CONNECTION_MANAGER, pool);
            // a connector of a target with its own registrations, once collected, must not shut the pool down
            clientConfig.property(ApacheClientProperties.CONNECTION_MANAGER_SHARED, true);
            Client client = setTimeouts(ClientBuilder.newClient(clientConfig), config);
            // Every call of the pooled client but the token request carries the current token.
            client.register((ClientRequestFilter) request -> {
                String token = state.getAccessToken();
                if (token != null && !request.getUri().getPath().endsWith(TOKEN_PATH)) {
                    request.getHeaders().putSingle(HttpHeaders.AUTHORIZATION, "Bearer " + token);
                }
            });
            state.setClient(client);
        }
        return state.getClient();
    }
}
