package branobex.integration;

/**
 * Checks the credentials an integration's servlet receives.
 */
public interface Authenticator {

    public boolean authenticate(String user, String password) throws Exception;
}
