package branobex.identityai;

import javax.ws.rs.client.WebTarget;

import branobex.api.BranoBexFactory;
import branobex.object.Configuration;
import branobex.tools.GeneralException;

public interface ConnectionManager {

    /**
     * Obtain a new WebTarget.
     * @return new WebTarget
     * @throws Exception if there is an issue getting the webTarget
     */
    public WebTarget getWebTarget() throws Exception;

    /**
     * Returns an unpooled client and web target.  The caller must close the
     * client.  If the client isn't closed, then connection resources could be
     * left open and never returned to the pool.
     *
     * @param config  Configuration for the Identity AI connection.
     * @return An unpooled client and web target.
     * @throws Exception on failure
     */
    public WebTarget getUnpooledWebTarget(Configuration config) throws Exception;

    /**
     * Resets the connection.
     */
    public void reset();

    /**
     * Checks whether the connection is configured.
     * @return whether the connection is configured.
     */
    public boolean isConfigured();

    /**
     * Returns the decrypted client secret for this config object.
     *
     * @param iaiConfig Configuration for the Identity AI connection.
     * @return Client secret.
     */
    default String getClientSecret(Configuration iaiConfig) throws GeneralException {
        // Reads the stored clientSecret and returns it passed through decrypt on the calling
        // thread's current context.
        return BranoBexFactory.getCurrentContext().decrypt(iaiConfig.getString("clientSecret"));
    }

    /**
     * Interface fields are implicitly public static final, so this is one Configuration shared by
     * every user, and changes to it are seen everywhere.
     */
    Configuration MISSING_OR_INVALID = new Configuration();
}
