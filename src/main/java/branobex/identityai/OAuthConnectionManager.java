package branobex.identityai;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.client.ClientResponseContext;
import javax.ws.rs.client.ClientResponseFilter;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.glassfish.jersey.apache.connector.ApacheClientProperties;
import org.glassfish.jersey.apache.connector.ApacheConnectorProvider;
import org.glassfish.jersey.client.ClientConfig;
import org.glassfish.jersey.client.ClientProperties;
import org.glassfish.jersey.client.JerseyClient;
import org.glassfish.jersey.client.authentication.HttpAuthenticationFeature;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Configuration;
import branobex.rest.jaxrs.JsonMessageBodyReader;
import branobex.rest.jaxrs.JsonMessageBodyWriter;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Singleton that centralises management of HTTP connections and OAuth tokens, 
 * and which manages closing idle connections and refreshing tokens.
 * 
 * All JAX-RS communication with IdentityAI must be achieved using the 
 * {@link Client} retrieved from this class. Do not attempt to build a {@link Client}
 * from the {@link Configuration} directly within the caller.
 * 
 * The pooled Client returned by this class will allow concurrent communication with 
 * IdentityAI using HTTP connections that are shared between threads from a 
 * {@link PoolingHttpClientConnectionManager}.
 * 
 * The {@link PoolingHttpClientConnectionManager} allows restrictions to be put in place
 * for the number of concurrent connections permitted to the same destination host.
 */
public class OAuthConnectionManager implements ConnectionManager, AccessTokenProvider {
    private static final Log LOG = LogFactory.getLog( OAuthConnectionManager.class );
    /**
     * Static, so it is shared by every instance. It guards lazy client creation, validation of the
     * configuration, and swaps of the token.
     */
    private static final Object LOCK = new Object();
    private volatile Client pooledClient;
    private Configuration pooledClientConfig;
    private IdleConnectionMonitor poolMonitor;
    private OauthTokenRefresher tokenRefresher;
    private OauthTokenFixer tokenFixer;
    private OauthToken oauthToken;
    // Flag which is set if the current oauth token is failing (401 response code).
    // The intention is to reset the oauth token as soon as this happens and not 
    // wait until the token has expired. The OauthTokenFixer will check this flag 
    // regularly and ensure that the token is reset if the flag is set.
    private boolean tokenIsFailing;
    private Timer monitorTimer;
    /**
     * Created eagerly when the class loads. Each construction also starts a Timer thread, and all
     * three timer tasks share that thread.
     */
    private static OAuthConnectionManager INSTANCE = new OAuthConnectionManager();
    
    // We use this value as the absolute minimum to wait before attempting to refresh 
    // the token when using the OauthTokenRefresher to keep tokens fresh (1 minute). 
    // Tokens shouldn't be allowed to have such short lives anyway - this 
    // is just to ensure that we prevent an rapid attempt to refresh tokens 
    // if tokens have been written such that they immediately expire and we 
    // refresh at a percentage of the time until it expires!
    private static final int MIN_REFRESH = 60 * 1000; // 60 seconds in millisecs
    
    public OAuthConnectionManager() {
        pooledClient = null;
        pooledClientConfig = null;
        poolMonitor = null;
        tokenRefresher = null;
        tokenFixer = null;
        oauthToken = null;
        tokenIsFailing = false;
        // new Timer() starts a non-daemon background thread that runs the scheduled tasks one at a
        // time.
        monitorTimer = new Timer();
    }

    /**
     * @return object that manages all connections to all services.
     */
    public static OAuthConnectionManager instance() {
        return INSTANCE;
    }

    /**
     * Get a WebTarget that can be used to communicate with IdentityAI, using
     * an overall client that shares connections between threads.
     * @return a {@link WebTarget} pointing to IdentityAI that may be used by 
     * a caller, or null if a connection cannot be made, e.g. if
     * configuration is missing.
     * @throws Exception 
     */
    @Override
    public WebTarget getWebTarget() throws Exception {
        WebTarget webTarget = null;
        
        // We share connections between request threads to reduce connections 
        // that need to be open.
        Client client = getPooledClient();
        if (null != client) {
            // pooledClientConfig was set together with pooledClient in setupPooledClient, so its
            // hostname is the one the pooled client was built for.
            String baseURL = asURL(pooledClientConfig.getString("hostname"));
            webTarget = client.target(baseURL).
                    register(JsonMessageBodyReader.class).
                    register(JsonMessageBodyWriter.class);
        }
        
        return webTarget;        
    }
    
    /**
     * Get an unpooled WebTarget for a given Configuration.
     * @return a {@link WebTarget} pointing to IdentityAI or whatever the config
     * points to, or null if a connection cannot be made (e.g. missing config)
     * @throws Exception 
     */
    @Override
    public WebTarget getUnpooledWebTarget(Configuration config) throws Exception {
        WebTarget webTarget = null;
        
        Client client = getUnpooledClient(config);
        if (null != client) {
            String baseURL = asURL(config.getString("hostname"));
            webTarget = client.target(baseURL).
                    register(JsonMessageBodyReader.class).
                    register(JsonMessageBodyWriter.class);
        }
        
        return webTarget;        
    }
    
    /**
     * Reset all connections, OAuth tokens and existing client to IdentityAI
     */
    @Override
    public void reset() {
        try {
            if (null != poolMonitor) {
                poolMonitor.cancel();
            }
            if (null != tokenRefresher) {
                tokenRefresher.cancel();
            }
            if (null != tokenFixer) {
                tokenFixer.cancel();
            }
            if (null != pooledClient) {
                closeClient(pooledClient);
            }
        } catch (Exception ex) {
            LOG.error("Error occurred during reset of IdentityAI connection manager", ex);
        } finally {
            // Fields are cleared in finally so that even if cancelling or closing throws, the next
            // getPooledClient builds a fresh client. monitorTimer itself is never cancelled, since
            // a cancelled Timer refuses any further schedule calls.
            synchronized (LOCK) {
                this.pooledClient = null;
                this.pooledClientConfig = null;
                this.poolMonitor = null;
                this.tokenRefresher = null;
                this.tokenFixer = null;
                this.oauthToken = null;
                this.tokenIsFailing = false;
            }
        }
    }
    
    /**
     * Determine whether enough IdentityAI configuration exists
     * to allow communication.
     * @return false if configuration is invalid/missing, true otherwise
     */
    @Override
    public boolean isConfigured() {
        boolean isConfigured = true;
        
        handleConfigChanges();
        // The sentinel is compared by identity. Once it is set, validation and its warnings are
        // skipped until a change in the stored configuration triggers reset.
        if (MISSING_OR_INVALID == this.pooledClientConfig) {
            isConfigured = false;
        } else if (null == this.pooledClientConfig) {
            // Haven't determined whether config exists or not yet so read it
            synchronized (LOCK) {
                try {
                    Configuration iaiConfig = getIdentityAIConfiguration();
                    validateConfiguration(iaiConfig);
                    // This stores the configuration without building a client; getPooledClient
                    // checks pooledClient, not this field, so the client is still built on first
                    // use.
                    this.pooledClientConfig = iaiConfig;
                } catch (Exception ex) {
                    if (LOG.isWarnEnabled()) {
                        LOG.warn("Invalid IdentityAI Configuration", ex);
                        LOG.warn("No additional warnings will be issued until the configuration is updated");
                    }
                    this.pooledClientConfig = MISSING_OR_INVALID;
                }
            }
            if (MISSING_OR_INVALID == this.pooledClientConfig) {
                isConfigured = false;
            }
        }
        
        return isConfigured;
    }

    /**
     * Create a client that can speak to IdentityAI and which will not be closed
     * on exit from this call.
     * @param config Configuration to be used for the client.
     * @return a JAX-RS compliant client (which may be jersey-specific)
     * @throws Exception 
     */
    private Client getUnpooledClient(final Configuration config) throws Exception {
        validateConfiguration(config);

        Client unpooledClient = buildClient(config, false);
        
        // Establish an OAuth token that can be sent with each request
        try {
            OauthToken oauthToken = requestNewToken(unpooledClient, config);
            final String accessToken = oauthToken.getAccessToken();
            // Register a request filter to ensure that the access token is picked up. 
            // Note that we cannot close the client or register a response filter to work 
            // out whether the token is failing, so we assume that the token doesn't expire 
            //for the lifetime of this client, which is just for this one request.
            RequestFilter reqFilter = new RequestFilter(new AccessTokenProvider() {
                @Override
                public String getAccessToken() {
                    return accessToken;
                }            
            });
            // If the token request or registration fails, the client is closed before the
            // exception is rethrown, so no half-built client is left open.
            unpooledClient.register(reqFilter);            
        } catch (Exception ex) {
            if (null != unpooledClient) {
                unpooledClient.close();
            }
            throw ex;
        }
        
        return unpooledClient;
    }
    
    /**
     * If the provided string is not a valid URL then try prefixing it with https:// 
     * and see if this works. This degree of leniancey from the calling system helps,
     * especially where users set up a configuration object with just a host name.
     * @param hostOrURL
     * @return
     */
    String asURL(String hostOrURL) {
        String urlStr = null;
        if (!Util.isNullOrEmpty(hostOrURL)) {
            try {
                // Use the value as it is if it already parses as a URL
                URL url = new URL(hostOrURL);
                urlStr = hostOrURL;
            } catch (MalformedURLException ex1) {
                // We assume that it doesn't look like a URL because it isn't
                // a URL at all - we assume that it is just a host name. 
                // As a convenience we add a prefix and see if it works.
                String urlWithPrefix = "https://" + hostOrURL;
                try {
                    URL url = new URL(urlWithPrefix);
                    urlStr = urlWithPrefix;
                } catch (MalformedURLException ex2) {
                    // If even the prefixed form fails, the input is returned unchanged. Null or
                    // empty input returns null.
                    urlStr = hostOrURL;
                }
            }
        }
        return urlStr;
    }
    
    /**
     * Create (if necessary) a pooled client for communicating with IdentityAI
     * and return it.
     * @return Client to be used for communicating with IdentityAI
     * @throws Exception 
     */
    private Client getPooledClient() throws Exception {
        handleConfigChanges();
        
        if (null == pooledClient) {
            synchronized (LOCK) {
                // The second check inside LOCK ensures that only one of several threads that found
                // no client builds one. A missing or invalid configuration makes
                // validateConfiguration throw straight to the caller.
                if (null == pooledClient) {
                    Configuration iaiConfig = getIdentityAIConfiguration();
                    validateConfiguration(iaiConfig);
                    
                    // We need to establish a new pooled connection and request an OAuth
                    // token.                    
                    setupPooledClient(iaiConfig);
                }
            }
        }
        
        return pooledClient;
    }
    
    /**
     * If the configuration has changed since originally used to create the pooled
     * client then throw away the existing client and start again.
     */
    private void handleConfigChanges() {
        // While pooledClientConfig is still null and a configuration exists, this resets on every
        // call; before any client is built, that only clears fields that are already null.
        if (configHasChanged()) {
            // Checked again under LOCK, so a client being set up is not reset as soon as it is built
            synchronized (LOCK) {
                if (configHasChanged()) {
                    reset();
                }
            }
        }
    }
    
    /**
     * Create a pooling client for the specified config and return it.
     * Also schedule token refresh and idle connection cleanup for the resultant 
     * client.
     * 
     * @param iaiConfig Valid configuration to use for client creation
     * @throws Exception if a new OAuth token cannot be requested.
     */
    private void setupPooledClient(Configuration iaiConfig) throws Exception {
        Client newClient = buildClient(iaiConfig, true);
        
        // Establish an OAuth token that can be sent with each request
        OauthToken oauthToken;
        try {
            oauthToken = requestNewToken(newClient, iaiConfig);
            // Register a request filter to ensure that the access token is set
            RequestFilter reqFilter = new RequestFilter(this);
            newClient.register(reqFilter);
            // Register a response filter to catch 401 responses and kill the 
            // current token quickly
            ResponseFilter respFilter = new ResponseFilter();
            newClient.register(respFilter);
        } catch (Exception ex) {
            // The new client is closed on failure because it has not yet been stored anywhere
            // reset could reach it.
            if (null != newClient) {
                newClient.close();
            }
            throw ex;
        }
        
        // Save details
        this.pooledClientConfig = iaiConfig;
        this.oauthToken = oauthToken;
        this.tokenIsFailing = false;
        this.pooledClient = newClient;
        
        // Timer task to cleanup idle connections
        rescheduleIdleConnectionMonitor();

        // Timer task to refresh the OAuth token before it expires
        rescheduleTokenRefresh();
        
        // Timer task to check whether token is failing and fix it
        rescheduleTokenFixer();
    }
    
    /**
     * Cancel any existing timer task that is used to periodically close idle
     * connections and create/schedule a new one.
     */
    private void rescheduleIdleConnectionMonitor() {
        if (null != poolMonitor) {
            poolMonitor.cancel();
        }
        // This must follow the assignment of pooledClient, because the monitor is bound to the
        // client passed in here.
        poolMonitor = new IdleConnectionMonitor(this.pooledClient);
        
        // Get time to wait between connection checks - either get the value from
        // config or use a default value if not found
        long msInterval = 0;
        if (null != this.pooledClientConfig) {
            msInterval = pooledClientConfig.getLong("connectionRefreshInterval");
        }
        // Zero or negative intervals fall back to 10000 ms. The first check runs at once, because
        // the delay is 0.
        if (msInterval <= 0) {
            msInterval = 10000;
        }
        
        LOG.debug("Rescheduling the idle connection monitor thread: " + msInterval);
        monitorTimer.schedule(poolMonitor, 0, msInterval);
    }
    
    /**
     * Schedule a TimerTask to refresh the client's Oauth token. Wherever possible 
     * the token is refreshed a percentage through the lifetime of the token and not at 
     * the end of its life, so we can avoid a gap where it has expired... but there 
     * is an absolute minimum length of time (one minute) that must elapse first, 
     * just in case someone sets a token to be granted that doesn't live very long 
     * (but which is legitimately requested initially).
     */
    private void rescheduleTokenRefresh() {
        // The refresher is a one-shot task, so the previous one is cancelled and replaced each
        // time a token is installed.
        if (null != tokenRefresher) {
            tokenRefresher.cancel();
            tokenRefresher = null;
        }
        
        long msUntilNextRefresh = 0;
        if (null != oauthToken) {
            // Calculate the time from now until we should carry out a refresh
            Date expiryDate = oauthToken.getExpiryDate();
            
            // Default value used in the absence of any other config, like unit test
            int percentageExpiryRefresh = 75;
            
            // Use a value from config if the value actually makes sense
            if (null != pooledClientConfig) {
                int refreshPercent = pooledClientConfig.getInt("tokenRefreshPercent");
                // Only 20 to 95 inclusive is accepted; anything else, including zero, keeps the
                // default of 75.
                if (refreshPercent < 20 || refreshPercent > 95) {
                    // Ignore large or small values
                } else {
                    // This looks plausible. We'll assume they knew what they were
                    // doing - refresh sooner for long tokens, later for short ones.
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("Setting refresh percentage to " + refreshPercent + ", as read from config");
                    }
                    percentageExpiryRefresh = refreshPercent;
                }
            }

            // Get the time from now until expiry
            msUntilNextRefresh = expiryDate.getTime() - new Date().getTime();
            // The minimum is checked before scaling, so a token near expiry can still get a delay
            // below MIN_REFRESH. For example, 70000 ms to expiry at 75% gives 52500 ms. An already
            // expired token gives a negative difference and so waits the full 60000 ms.
            if (msUntilNextRefresh < MIN_REFRESH) {
                // Allow a minimum interval before refreshing so we aren't too
                // jittery, e.g. when an impatient dev sets tokens expiry at a 
                // very low value in the creation config!
                LOG.debug("Using minimum token refresh time of " + MIN_REFRESH + " ms instead of " + msUntilNextRefresh + " ms");
                msUntilNextRefresh = MIN_REFRESH;
            } else {
                // Adjust the refresh time to a percentage of the time from now to 
                // expiry
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Token will expire in " + msUntilNextRefresh + " ms");
                }
                // Worked example: a token with 3600000 ms left at the default 75% is refreshed
                // after 2700000 ms, leaving 900000 ms of life as overlap.
                msUntilNextRefresh = (msUntilNextRefresh * percentageExpiryRefresh) / 100;
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Adjusting refresh delay to " + msUntilNextRefresh + 
                            ", which is " + percentageExpiryRefresh + "% of time until expiry time");
                }
            }
        } else {
            // No oauth token. We assume there is not yet an oauth token to replace and 
            // instead use the default value for the next attempt.
            if (LOG.isDebugEnabled()) { 
                LOG.debug("No existing token found, so using default  " + msUntilNextRefresh + " ms until next token refresh attempt");
            }
            // With no token there is no expiry to scale, so the next attempt comes after the
            // minimum of 60000 ms.
            msUntilNextRefresh = MIN_REFRESH;
        }
        
        // Report the refresh, unless debug trace is disabled of course
        if (LOG.isDebugEnabled()) {
            Calendar launchDateCalendar = Calendar.getInstance();
            // The seconds are truncated and only feed the debug message; the schedule below uses
            // the full millisecond value.
            launchDateCalendar.add(Calendar.SECOND, (int) (msUntilNextRefresh / 1000));
            Date launchDate = launchDateCalendar.getTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = format.format(launchDate);
            LOG.debug("Rescheduling the token refresh thread: " + dateString);
        }

        // Schedule the token refresh
        this.tokenRefresher = new OauthTokenRefresher();
        // This schedule is one-shot; repetition comes from the task calling rescheduleTokenRefresh
        // when it finishes.
        monitorTimer.schedule(this.tokenRefresher, msUntilNextRefresh);
    }
    
    /**
     * Cancel any existing timer task that is used to periodically check whether the oauth token 
     * is invalid and create/schedule a new one to run at some specified interval.
     */
    private void rescheduleTokenFixer() {
        if (null != tokenFixer) {
            tokenFixer.cancel();
        }
        tokenFixer = new OauthTokenFixer();
        
        // Get time to wait between token fixer checks - either get the value from
        // config or use a default value if not found
        long msInterval = 0;
        if (null != this.pooledClientConfig) {
            msInterval = pooledClientConfig.getLong("failedTokenCheckInterval");
        }
        // Zero or negative intervals fall back to MIN_REFRESH, so a 401 is acted on within about
        // 60 seconds. The first check runs immediately.
        if (msInterval <= 0) {
            msInterval = MIN_REFRESH;
        }
        
        LOG.debug("Rescheduling the Oauth token fixer thread: " + msInterval);
        monitorTimer.schedule(tokenFixer, 0, msInterval);
    }
    
    /**
     * @return Jersey client (pooled or not) created for the configuration object provided.
     */
    private Client buildClient(final Configuration config, boolean pooled) {
        Client client;
        
        int readTimeoutMillis = getReadTimeout(config);
        int connectTimeoutMillis = getConnectTimeout(config);

        if (pooled) {
            ClientConfig clientConfig = new ClientConfig();
            clientConfig.property(ClientProperties.READ_TIMEOUT, readTimeoutMillis);
            clientConfig.property(ClientProperties.CONNECT_TIMEOUT, connectTimeoutMillis);
            
            // Set up a pool of connections so we can communicate with multiple 
            // parallel threads
            PoolingHttpClientConnectionManager   conMgr = new PoolingHttpClientConnectionManager();
            // Allows up to 200 connections in total, but no more than 50 concurrent connections to
            // any one host.
            conMgr.setMaxTotal(200);
            conMgr.setDefaultMaxPerRoute(50);
            clientConfig.property(ApacheClientProperties.CONNECTION_MANAGER, conMgr);
            // Jersey leaves a shared connection manager open when the client closes, so
            // closeClient must shut the pool down itself; without that call the pool's connections
            // would outlive the client.
            clientConfig.property(ApacheClientProperties.CONNECTION_MANAGER_SHARED, true);
            clientConfig.connectorProvider(new ApacheConnectorProvider());
     
            client = ClientBuilder.newBuilder().withConfig(clientConfig).build();
        } else {
            ClientConfig clientConfig = new ClientConfig();
            clientConfig.property(ClientProperties.READ_TIMEOUT, readTimeoutMillis);
            clientConfig.property(ClientProperties.CONNECT_TIMEOUT, connectTimeoutMillis);
            // Without a connection manager property, each unpooled client gets its own, and that
            // manager is released when the client closes.
            clientConfig.connectorProvider(new ApacheConnectorProvider());
     
            client = ClientBuilder.newBuilder().withConfig(clientConfig).build();
        }
        
        return client;
    }

    /**
     * @return The client read timeout (time to wait for a response to a 
     * request before giving up), in milliseconds - specified in the config. 
     * Default value will be used if used if not in config.
     */
    private int getReadTimeout(final Configuration config) {
        int readTimeoutSeconds = config.getInt("readTimeoutSeconds");
        // Zero or negative values fall back to 60 seconds. Values above 2147483 seconds wrap when
        // multiplied by 1000.
        if (readTimeoutSeconds <= 0) {
            readTimeoutSeconds = 60;
        }
        
        return (readTimeoutSeconds * 1000); // The read time out is specified as a property in milliseconds            
    }
    
    /**
     * @return The client connection timeout (time to wait for a connection to 
     * be established before giving up), in milliseconds - specified in the config. 
     * Default value will be used if used if not in config.
     */
    private int getConnectTimeout(final Configuration config) {
        int connectTimeoutSeconds = config.getInt("connectTimeoutSeconds");
        // Zero or negative values fall back to 10 seconds. The same int multiplication limit
        // applies as for the read timeout.
        if (connectTimeoutSeconds <= 0) {
            connectTimeoutSeconds = 10;
        }
        
        return (connectTimeoutSeconds * 1000); // The connection time out is specified as a property in milliseconds            
    }

    /**
     * Check validity of the config and throw exception if it isn't of an 
     * acceptable level.
     * @param iaiConfig to be checked
     * @throws GeneralException 
     */
    private void validateConfiguration(final Configuration iaiConfig) throws GeneralException {
        // The checks run in order and the first missing item is the one reported.
        if (null == iaiConfig) {
            throw new GeneralException("No Configuration for IdentityAI found");
        }
        
        String hostname = iaiConfig.getString("hostname");
        String clientId = iaiConfig.getString("clientId");
        String clientSecret = getClientSecret(iaiConfig);
        
        if (Util.isNullOrEmpty(hostname)) {
            throw new GeneralException("Missing value for hostname");
        }
        if (Util.isNullOrEmpty(clientId)) {
            throw new GeneralException("Missing value for clientId");
        }
        if (Util.isNullOrEmpty(clientSecret)) {
            throw new GeneralException("Missing value for clientSecret");
        }
    }
    
    /**
     * Set/reset a flag that indicates whether the Oauth token is failing and 
     * should be refreshed as soon as that is feasible.
     * Users of this flag have the obvious issue of a race condition during usage, 
     * but the intended usage is a long-running timer that periodically checks 
     * whether the failing flag is set and resets the token if necessary, so a single 
     * 401 response is enough to force the token to be updated next time around.
     * 
     * @param isFailing true if the Oauth token should be considered as failing
     * from now or false if it is believed to be still valid, e.g. if it hasn't 
     * just been tried and failed. Setting this to true will ensure that a new 
     * Oauth token will be requested and successfully passed to the client 
     * before too long.
     */
    void markFailingToken(boolean isFailing) {
        // Called with the outcome of every pooled response, so the flag reflects only the most
        // recent status.
        this.tokenIsFailing = isFailing;
    }
    
    /**
     * @return Oauth access token to be used in the Authorization header to 
     * identify ourselves to IdentityAI.
     */
    @Override
    public String getAccessToken() {
        String accessToken = null;
        // Null before the first token and after reset; in that case RequestFilter adds no
        // Authorization header.
        if (null != oauthToken) {
            accessToken = oauthToken.getAccessToken();
        }
        return accessToken;
    }
    
    /**
     * Request an Oauth token for the client id/secret in the config supplied.
     * 
     * @param client Client to communicate with the token provider
     * @param iaiConfig Configuration containing the credentials
     * @return a newly granted Oauth token
     * @throws Exception if a token cannot be requested for any reason
     */
    private OauthToken requestNewToken(final Client client, final Configuration iaiConfig) throws Exception {
        // The root URL for all communication and the clientId are easy to get   
        final String hostname = iaiConfig.getString("hostname");
        final String clientId = iaiConfig.getString("clientId");
        final String clientSecret = getClientSecret(iaiConfig);
        WebTarget authTarget = client.target(asURL(hostname)).
                register(JsonMessageBodyReader.class).
                register(JsonMessageBodyWriter.class);
        Response response = null;
                    
        try {
            try {
                // This is a client_credentials grant: clientId and clientSecret go as HTTP Basic
                // credentials in a bodiless POST to <base URL>/oauth/token, with grant_type in the
                // query string.
                response = authTarget.
                        queryParam("grant_type", "client_credentials").
                        register(HttpAuthenticationFeature.basic(clientId, clientSecret)).
                        path("oauth/token").
                        request().
                        accept(MediaType.APPLICATION_JSON_TYPE).
                        post(null);
            } catch (Exception ex) {
                // Find the specific cause so that it can be communicated back correctly
                Throwable cause = ex.getCause();
                if (ex instanceof UnknownHostException || cause instanceof UnknownHostException) {
                    String errorMsg = new Message("iai_connection_err_connect_unknown_host", hostname).getLocalizedMessage();                        
                    throw new GeneralException(errorMsg);                        
                } else {
                    String errorMsg = new Message("iai_connection_err_connect_fail", hostname, ex.getLocalizedMessage()).getLocalizedMessage();                        
                    throw new GeneralException(errorMsg);                                 
                }
            }

            int responseCode = response.getStatus();
            if (LOG.isDebugEnabled()) {
                LOG.debug("credentials provider HTTP responseCode = " + responseCode);
            }
            if (responseCode == 401) {
                String errorMsg = new Message("iai_connection_err_unauth_token_provider").getLocalizedMessage();
                throw new GeneralException(errorMsg);  
            }
            if (responseCode < 200 || responseCode >= 300) {
                String errorMsg = new Message("iai_connection_err_other_token_provider", responseCode).getLocalizedMessage();
                throw new GeneralException(errorMsg);  
            }
                
            HashMap<String, Object> result;
            String json = response.readEntity(String.class);
            try {
                ObjectMapper mapper = new ObjectMapper();
                result = mapper.readValue(json, HashMap.class);
            } catch (Exception ex) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Failed to parse map from JSON: " + json);
                }
                String errorMsg = new Message("iai_connection_err_bad_response_token_provider").getLocalizedMessage();
                throw new GeneralException(errorMsg);  
            }
            if (Util.isEmpty(result)) {
                String errorMsg = new Message("iai_connection_err_empty_response_token_provider").getLocalizedMessage();
                throw new GeneralException(errorMsg);  
            }
            String access_token = (String) result.get("access_token");
            if (Util.isNullOrEmpty(access_token)) {
                String errorMsg = new Message("iai_connection_err_missing_access_token").getLocalizedMessage();
                throw new GeneralException(errorMsg);  
            }
            // expires_in must arrive as a whole JSON number within int range; Jackson produces
            // Long or Double otherwise and this cast throws ClassCastException instead of a
            // message.
            Integer expires_in_secs = (Integer) result.get("expires_in");
            if (null == expires_in_secs || expires_in_secs < 1) {
                String errorMsg = new Message("iai_connection_err_missing_expiry_token").getLocalizedMessage();
                throw new GeneralException(errorMsg);  
            }
            
            // During unit testing we want a way to force the length of time
            // that tokens use for for expiry. We read this from the IdentityAI
            // configuration.
            Configuration globalConfig = Configuration.getIdentityAIConfig();
            int forcedExpirySecs = (null != globalConfig) ? globalConfig.getInt("forcedOauthExpirySecs") : 0;
            if (forcedExpirySecs > 0) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Overriding token expiry length from " + expires_in_secs + " to " + forcedExpirySecs + " secs");
                }
                expires_in_secs = forcedExpirySecs;
            }
                          
            // Hey! We made a successful connection and parsed the response! 
            OauthToken newToken = new OauthToken(access_token, expires_in_secs);
            if (LOG.isDebugEnabled()) {
                LOG.debug("New OAuth token: " + newToken.toString());
            }
            return newToken;
        } finally {            
            // The response is closed on every path, including after the error throws above, so its
            // connection returns to the pool or is released.
            if (null != response) {
                response.close();
            }
        }
    }
    
    private Configuration getIdentityAIConfiguration() {
        return Configuration.getIdentityAIConfig();
    }
    
    /**
     * Close the given client and any resources associated with it
     */
    private void closeClient(Client client) {
        // Only Jersey clients are handled; any other Client is left untouched. The manager is read
        // before close so the pool can still be shut down afterwards.
        if (client instanceof JerseyClient) {
            Object connMgr = null;
            JerseyClient jersey = (JerseyClient)client;
            if (!jersey.isClosed()) {
                connMgr = client.getConfiguration().getProperty(ApacheClientProperties.CONNECTION_MANAGER);
                jersey.close();
            }
            if (connMgr instanceof PoolingHttpClientConnectionManager) {
                // This really closes all client instances that are using the same
                // manager
                PoolingHttpClientConnectionManager poolingConnMgr = (PoolingHttpClientConnectionManager)connMgr;
                // Shutting down the manager closes connections for every client sharing it, not
                // just this one.
                poolingConnMgr.shutdown();
            }
        }
    }
    
    /**
     * Determine whether the IdentityAI configuration has changed recently.
     * @return true if the configuration has changed, or false if not
     */
    private boolean configHasChanged() {
        return configHasChanged(this.pooledClientConfig, getIdentityAIConfiguration());
    }
    
    /**
     * Determine whether the IdentityAI configuration has changed recently.
     * 
     * @param currConfig Configuration currently used by the client
     * @param newAndFreshlyReadConfig Configuration that has just been read from the UI 
     * presumably and which we want to discover a difference with
     * 
     * @return true if the configuration has changed, or false if not
     */
    boolean configHasChanged(Configuration currConfig, Configuration newAndFreshlyReadConfig) {
        boolean configHasChanged = false;
        // Two null configurations count as unchanged. A configuration appearing or disappearing
        // counts as a change.
        if (null == currConfig) {
            configHasChanged = (null != newAndFreshlyReadConfig);
        } else if (null == newAndFreshlyReadConfig) {
            configHasChanged = true;
        } else {
            configHasChanged = attributesHaveChanged(currConfig.getAttributes(), newAndFreshlyReadConfig.getAttributes());
        }
        return configHasChanged;
    }

    /**
     * Determine whether the first supplied map of attributes has the same keys and values 
     * as the second supplied map.
     * 
     * @param currentAttributes attributes being used by the current client instance
     * @param newlyReadAttributes attributes that have just been retrieved
     * @return true if the attribute maps are different, or false if they are the same
     */
    private boolean attributesHaveChanged(Map<String, Object> currentAttributes, Map<String, Object> newlyReadAttributes) {
        boolean attributesHaveChanged = false;
        
        // These cases are easy to check for
        if (null == currentAttributes && null == newlyReadAttributes) {
            attributesHaveChanged = false;
        } else if (null != currentAttributes && null == newlyReadAttributes) {
            attributesHaveChanged = true;
        } else if (null == currentAttributes && null != newlyReadAttributes) {
            attributesHaveChanged = true;
        } else if (currentAttributes.size() != newlyReadAttributes.size()) {
            attributesHaveChanged = true;
        } else {
            for (String attributeName : currentAttributes.keySet()) {
                if (!newlyReadAttributes.containsKey(attributeName)) {
                    // Yes, we have a changed config
                    attributesHaveChanged = true;
                    break;
                } else {
                    // This case clearly requires some checks for null
                    Object currentValue = currentAttributes.get(attributeName);
                    Object newlyReadValue = newlyReadAttributes.get(attributeName);
                    // Values are compared with equals, so {a=null} against {a=1} is a change,
                    // while nested maps or lists with the same content are not.
                    if (null == currentValue) {
                        if (null != newlyReadValue) {
                            // This must be different
                            attributesHaveChanged = true;
                            break;
                        }
                    } else {
                        // Now safe to attempt equals
                        if (!currentValue.equals(newlyReadValue)) {
                            // This must be different
                            attributesHaveChanged = true;
                            break;                            
                        }
                    }
                }
            }
        }
        
        return attributesHaveChanged;
    }
    
    /**
     * Request a new Oauth token using the current IdentityAI configuration and
     * make it the token used by the pooled client.
     * 
     * @param onlyIfTokenIsFailing if true, only request a new token when the 
     * current one has been marked as failing
     * @throws Exception if a new token cannot be requested
     */
    private void resetOauthToken(boolean onlyIfTokenIsFailing) throws Exception {
        if (!onlyIfTokenIsFailing || tokenIsFailing) {
            // A short-lived unpooled client built from the current global configuration fetches
            // the token. Because it has no ResponseFilter, its own responses never touch
            // tokenIsFailing.
            Client client = buildClient(Configuration.getIdentityAIConfig(), false);
            if (null != client) {
                try {
                    OauthToken newToken = requestNewToken(client, Configuration.getIdentityAIConfig());
                    // Only the swap happens under LOCK. If the request throws, the old token and
                    // the failing flag stay as they were and the exception reaches the calling
                    // timer task.
                    synchronized (LOCK) {
                        this.oauthToken = newToken;
                        this.tokenIsFailing = false;
                    }
                } finally {
                    // The client is only needed to request the token
                    client.close();
                }
            }
        }
    }
    
    /**
     * Periodic timer task that checks the validity of the current oauth token
     * and fixes it if necessary.
     */
    static class OauthTokenFixer extends TimerTask {        
        /**
         * The fixer runs every interval but only requests a token when a 401 has left
         * tokenIsFailing set. Exceptions are caught so the shared Timer thread survives a failed
         * request.
         */
        @Override
        public void run() {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Starting OauthTokenFixer");
            }
            
            BranoBexContext ctx = null;
            // A BranoBexContext is held for the length of the run and always released, and
            // failures during release are ignored.
            try {
                ctx = BranoBexFactory.createContext();
                instance().resetOauthToken(true);
            } catch (Exception ex) {
                if (LOG.isWarnEnabled()) {
                    LOG.warn("Failed to fix oauth token: " + ex.getLocalizedMessage());
                }
            } finally {
                if (null != ctx) {
                    try {
                        BranoBexFactory.releaseContext(ctx);
                    } catch (Exception ignored) {}
                }
            }
        }
    }
    
    /**
     * Periodic timer task that disposes of an existing OauthToken so a new one is requested and used
     * by the given client, which we assume to be up for the lifetime of the task. We do this to ensure 
     * that the client is not forced to go and get a new token first - it had been preloaded with one.
     */
    static class OauthTokenRefresher extends TimerTask {        
        /**
         * Exceptions are caught here because an uncaught exception in a TimerTask ends the Timer's
         * thread and cancels the whole Timer, which would stop the idle monitor and token fixer as
         * well.
         */
        @Override
        public void run() {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Starting OauthTokenRefresher");
            }
            
            BranoBexContext ctx = null;
            try {
                ctx = BranoBexFactory.createContext();
                instance().resetOauthToken(false);
            } catch (Exception ex) {
                if (LOG.isWarnEnabled()) {
                    LOG.warn("Failed to renew oauth token: " + ex.getLocalizedMessage());
                }
            } finally {
                if (null != ctx) {
                    try {
                        BranoBexFactory.releaseContext(ctx);
                    } catch (Exception ignored) {}
                }
            }
            
            // Reschedule the task, unless this task has been replaced or reset
            synchronized (LOCK) {
                if (instance().tokenRefresher == this) {
                    instance().rescheduleTokenRefresh();
                }
            }
        }
    }
    
    /**
     * Simple inner class to add the Authorization header to all requests.
     */
    private static class RequestFilter implements ClientRequestFilter {
        
        private AccessTokenProvider tokenProvider;
        
        RequestFilter(AccessTokenProvider tokenProvider) {
            this.tokenProvider = tokenProvider;
        }
        
        @Override
        public void filter(ClientRequestContext clientRequestContext) {
            MultivaluedMap<String, Object> headers = clientRequestContext.getHeaders();
            if (null != headers && null != tokenProvider) {
                // Get the access token and add an Authorization header if found
                String access_token = tokenProvider.getAccessToken();
                if (null != access_token) {
                    String bearer = "Bearer " + access_token;
                    // add appends rather than replaces, so each request carries the token that was
                    // current when this filter ran.
                    headers.add(HttpHeaders.AUTHORIZATION, bearer);
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("Adding Authorization header to request: " + bearer.substring(0,15) + "..." + 
                                bearer.substring(bearer.length() - 8));
                    }
                }
            }
        }
    }
    
    /**
     * Inner class to pick out 401 response codes that indicate a failure to 
     * use the token. In the event such a response has been received it marks the 
     * current token as failing so that it can be picked up by the next run of 
     * the OauthTokenFixer timer task.
     */
    private static class ResponseFilter implements ClientResponseFilter {
        @Override
        public void filter(ClientRequestContext clientRequestContext,
                ClientResponseContext clientResponseContext) {
            // The forced 500 is set before the 401 check, so while this hook is on the failing
            // flag is always cleared.
            if (Configuration.getIdentityAIConfig().getBoolean("alwaysFail", false)) {
                // Test hook: forces an error status on every response.
                clientResponseContext.setStatus(500);
            }
            // Every response overwrites the flag, so a 401 followed by any other status before the
            // fixer runs leaves it false again. Token requests never pass through here, because
            // they use clients without this filter.
            boolean isFailing = isTokenFailing(clientResponseContext);
            instance().markFailingToken(isFailing);
        }

        private boolean isTokenFailing(ClientResponseContext clientResponseContext) {
            // The presence of a 401 response code indicates that the current oauth token 
            // is being rejected for any one of several reasons. The client must be 
            // re-initialised with a new token at the soonest feasible moment otherwise requests 
            // will continue to fail until the current token expires, which could be minutes 
            // away!
            return (clientResponseContext.getStatus() == 401);
        }
    }
}
