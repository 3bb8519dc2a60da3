/*
 * Hands out Novell connectors for an application. It returns an injected override instance when
 * one is present and otherwise constructs a multiplexing or non-multiplexed connector.
 */
package branobex.integration.novell.connector;

import com.google.inject.Inject;
import com.google.inject.name.Named;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;

public class NovellConnectorFactory {

    private static Log _log = LogFactory.getLog(NovellConnectorFactory.class);

    /**
     * Static fields filled by injection under the names shown. When one is set, the same instance
     * is returned for every application.
     */
    @Inject
    @Named("multiplexedOverride")
    private static INovellConnector _multiplexedOverride;

    @Inject
    @Named("nonMultiplexedOverride")
    private static INovellConnector _nonMultiplexedOverride;

    public NovellConnectorFactory() {
    }

    public static INovellConnector newNovellMultiplexedConnector(Application application) {

        // An override ignores the application argument; without one, each call builds a new
        // connector bound to that application.
        if (_multiplexedOverride != null) {
            _log.info("returning overriden multiplexed-connector");
            return _multiplexedOverride;
        }

        return new NovellMultiplexingConnector(application);
    }

    public static INovellConnector newNovellNonMultiplexedConnector(Application application) {

        if (_nonMultiplexedOverride != null) {
            _log.info("returning overriden non-multiplexed");
            return _nonMultiplexedOverride;
        }

        return new NovellNonMultiplexedConnector(application);
    }

}
