/*
 * Connector whose iteration returns what the base class's LDAP iteration yields, with no
 * per-object splitting into several objects.
 */
package branobex.integration.novell.connector;

import java.util.Map;

import branobex.connector.ConnectorException;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.tools.CloseableIterator;

public class NovellNonMultiplexedConnector extends NovellConnectorBase {

    public NovellNonMultiplexedConnector(Application application) {
        super(application);
    }

    @Override
    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String, Object> options) throws ConnectorException {
        // Filter and options are passed through unchanged.
        return ldapIterateObjects(objectType, filter, options);
    }

}
