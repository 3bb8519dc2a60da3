package branobex.identityai;

/**
 * Supplies the access token; fetching and caching are left to implementations.
 */
public interface AccessTokenProvider {

    /**
     * Gets the access token.
     *
     * @return the access token
     */
    public String getAccessToken();

}
