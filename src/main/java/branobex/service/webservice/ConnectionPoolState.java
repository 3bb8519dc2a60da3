package branobex.service.webservice;

import javax.ws.rs.client.Client;

/**
 * What a pooled connection manager keeps between calls: the pooled client, the access token and
 * when it expires, and the settings they were made with.
 */
public class ConnectionPoolState {

    private Client client;

    private String accessToken;

    private long tokenExpiry;

    private String settingsKey;

    public synchronized Client getClient() {
        return client;
    }

    public synchronized void setClient(Client client) {
        this.client = client;
    }

    /**
     * The token, while it has not expired; null otherwise.
     */
    public synchronized String getAccessToken() {
        return (accessToken != null && System.currentTimeMillis() < tokenExpiry) ? accessToken : null;
    }

    public synchronized void setAccessToken(String accessToken, long expiresInSeconds) {
        this.accessToken = accessToken;
        this.tokenExpiry = System.currentTimeMillis() + expiresInSeconds * 1000L;
    }

    public synchronized String getSettingsKey() {
        return settingsKey;
    }

    public synchronized void setSettingsKey(String settingsKey) {
        this.settingsKey = settingsKey;
    }

    /**
     * Forgets the client and the token, so the next call makes new ones.
     */
    public synchronized void reset() {
        if (client != null) {
            client.close();
        }
        client = null;
        accessToken = null;
        tokenExpiry = 0;
        settingsKey = null;
    }
}
