package branobex.service.webservice;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.function.Supplier;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.glassfish.jersey.client.ClientProperties;

import branobex.api.BranoBexFactory;
import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Reaches a web service that takes OAuth client-credentials tokens. Its Configuration holds
 * hostname (the base URL), clientId and clientSecret (encrypted or plain), and optionally
 * connectTimeoutSeconds and readTimeoutSeconds. A token is asked for at
 * &lt;hostname&gt;/oauth/token?grant_type=client_credentials with the client's Basic credentials;
 * the answer is {"access_token": ..., "expires_in": seconds}. Every call to the service then
 * carries it as a Bearer token. This manager makes a new client and token for each web target.
 */
public class OAuthBaseConnectionManager implements ConnectionManager {

    private static final Log log = LogFactory.getLog(OAuthBaseConnectionManager.class);

    /**
     * Gives the Configuration of the service.
     */
    public interface ConfigProvider {
        Configuration getConfig();
    }

    /**
     * The Configuration as it is at each call (e.g. Configuration::getGenAIConfig).
     */
    public static class OAuthDynamicConfigProvider implements ConfigProvider {

        private final Supplier<Configuration> supplier;

        public OAuthDynamicConfigProvider(Supplier<Configuration> supplier) {
            this.supplier = supplier;
        }

        @Override
        public Configuration getConfig() {
            return supplier.get();
        }
    }

    /**
     * A Configuration given once (e.g. settings under test).
     */
    public static class OAuthStaticConfigProvider implements ConfigProvider {

        private final Configuration config;

        public OAuthStaticConfigProvider(Configuration config) {
            this.config = config;
        }

        @Override
        public Configuration getConfig() {
            return config;
        }
    }

    protected static final String TOKEN_PATH = "oauth/token";

    protected final ConfigProvider configProvider;

    public OAuthBaseConnectionManager(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public boolean isConfigured() {
        Configuration config = configProvider.getConfig();
        try {
            return config != null && Util.isNotNullOrEmpty(config.getString("hostname"))
                    && Util.isNotNullOrEmpty(config.getString("clientId")) && Util.isNotNullOrEmpty(getClientSecret(config));
        } catch (GeneralException e) {
            return false;
        }
    }

    @Override
    public WebTarget getWebTarget() throws Exception {
        Configuration config = getValidConfig();
        Client client = createClient(config);
        String token = requestToken(client, config);
        return target(client, config, token);
    }

    protected Configuration getValidConfig() throws GeneralException {
        if (!isConfigured()) {
            throw new GeneralException("The web service settings (hostname, clientId, clientSecret) are missing");
        }
        return configProvider.getConfig();
    }

    protected Client createClient(Configuration config) {
        return setTimeouts(ClientBuilder.newClient(), config);
    }

    protected static Client setTimeouts(Client client, Configuration config) {
        client.property(ClientProperties.CONNECT_TIMEOUT, seconds(config, "connectTimeoutSeconds", 10) * 1000);
        client.property(ClientProperties.READ_TIMEOUT, seconds(config, "readTimeoutSeconds", 60) * 1000);
        return client;
    }

    private static int seconds(Configuration config, String name, int dflt) {
        int value = config.getInt(name);
        return (value > 0) ? value : dflt;
    }

    protected WebTarget target(Client client, Configuration config, String token) {
        return client.target(baseUrl(config))
                .register((javax.ws.rs.client.ClientRequestFilter) request ->
                        request.getHeaders().putSingle(HttpHeaders.AUTHORIZATION, "Bearer " + token));
    }

    protected static String baseUrl(Configuration config) {
        String host = config.getString("hostname").trim();
        return host.contains("://") ? host : "https://" + host;
    }

    protected String requestToken(Client client, Configuration config) throws GeneralException {
        return requestToken(client, config, null);
    }

    /**
     * A new access token, kept with its lifetime in the pool state when one is given.
     */
    protected String requestToken(Client client, Configuration config, ConnectionPoolState state) throws GeneralException {
        Response response = null;
        try {
            response = client.target(baseUrl(config)).path(TOKEN_PATH)
                    .queryParam("grant_type", "client_credentials")
                    .request(MediaType.APPLICATION_JSON_TYPE)
                    // A header, not a registered feature: a target with providers of its own gets
                    // its own connector, which shuts the pooled client's pool down when collected.
                    .header(HttpHeaders.AUTHORIZATION, "Basic " + Base64.getEncoder().encodeToString(
                            (config.getString("clientId") + ":" + getClientSecret(config)).getBytes(StandardCharsets.UTF_8)))
                    .post(Entity.form(new javax.ws.rs.core.Form()));
            if (response.getStatus() == 401) {
                throw new GeneralException("The token provider refused the client credentials");
            }
            if (response.getStatus() < 200 || response.getStatus() >= 300) {
                throw new GeneralException("The token provider answered " + response.getStatus());
            }
            Map<String, Object> result = JsonHelper.mapFromJson(String.class, Object.class, response.readEntity(String.class));
            String token = (result == null) ? null : (String) result.get("access_token");
            Object expiresIn = (result == null) ? null : result.get("expires_in");
            if (Util.isNullOrEmpty(token) || !(expiresIn instanceof Number) || ((Number) expiresIn).intValue() < 1) {
                throw new GeneralException("The token provider gave no access token or no expiry");
            }
            if (state != null) {
                state.setAccessToken(token, ((Number) expiresIn).longValue());
            }
            log.debug("New access token from " + baseUrl(config));
            return token;
        } catch (javax.ws.rs.ProcessingException e) {
            throw new GeneralException("Unable to reach the token provider " + baseUrl(config) + ": " + e.getMessage(), e);
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    protected static String getClientSecret(Configuration config) throws GeneralException {
        String secret = config.getString("clientSecret");
        return (secret == null) ? null : BranoBexFactory.getCurrentContext().decrypt(secret);
    }
}
