package branobex.rest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.glassfish.jersey.server.ResourceConfig;

/**
 * The JAX-RS application served under /rest. The root resources, DenyAllFilter and the exception
 * mappers are found by scanning branobex.rest and its subpackages, so exactly those present in
 * the build are registered. The HK2 binders are registered by class name for the same reason.
 */
public class BranoBexRestApplication extends ResourceConfig {

    private static final Log log = LogFactory.getLog(BranoBexRestApplication.class);

    private static final String[] BINDERS = {
        "branobex.rest.GAIEDBinder",
        "branobex.rest.ResourceBinder"
    };

    public BranoBexRestApplication() {
        packages(true, "branobex.rest");
        for (String binder : BINDERS) {
            try {
                register(Class.forName(binder).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                log.info("Binder " + binder + " is not present");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to create binder " + binder, e);
            }
        }
    }
}
