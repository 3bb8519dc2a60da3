package branobex.credential;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Configuration;
import branobex.tools.GeneralException;

/**
 * Tells which applications take their credentials from a credential provider (credential
 * cycling) instead of their own settings: those the Configuration "CredentialConfiguration"
 * names in its list "applications".
 */
public class CredentialRetriever {

    private static final Log log = LogFactory.getLog(CredentialRetriever.class);

    public static final String CONFIG_NAME = "CredentialConfiguration";

    public static final String ATT_APPLICATIONS = "applications";

    private final BranoBexContext context;

    public CredentialRetriever(BranoBexContext context) {
        this.context = context;
    }

    /**
     * True when the application's credentials are cycled by a credential provider.
     */
    public boolean hasConfiguration(Application application) {
        if (application == null || application.getName() == null) {
            return false;
        }
        try {
            Configuration config = context.getObjectByName(Configuration.class, CONFIG_NAME);
            List<?> applications = (config == null) ? null : config.getList(ATT_APPLICATIONS);
            return applications != null && applications.contains(application.getName());
        } catch (GeneralException e) {
            log.error("Unable to read " + CONFIG_NAME, e);
            return false;
        }
    }
}
