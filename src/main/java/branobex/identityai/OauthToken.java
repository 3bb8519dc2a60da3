package branobex.identityai;

import java.util.Date;

/**
 * An OAuth access token and when it expires.
 */
public class OauthToken {

    private final String accessToken;

    private final Date expiryDate;

    /**
     * @param expiresInSecs seconds from now until the token expires
     */
    public OauthToken(String accessToken, int expiresInSecs) {
        this.accessToken = accessToken;
        this.expiryDate = new Date(System.currentTimeMillis() + expiresInSecs * 1000L);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    /** The expiry only: the token itself is kept out of logs. */
    @Override
    public String toString() {
        return "OauthToken[expires " + expiryDate + "]";
    }
}
