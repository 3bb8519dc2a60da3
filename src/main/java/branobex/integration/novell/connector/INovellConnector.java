/*
 * Defines the operations a Novell connector offers: iterating an application's resource objects
 * under a filter and options, fetching a group by its CN, and searching for a single object by
 * schema and match filter.
 */
package branobex.integration.novell.connector;

import java.util.Map;

import branobex.connector.ConnectorException;
import branobex.integration.novell.object.GroupObject;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

public interface INovellConnector {
    CloseableIterator<ResourceObject>  iterateObjects( String applicationName, Filter filter, Map<String, Object> options) throws ConnectorException;
    GroupObject                        fetchGroup(String groupCN) throws Exception;
    ResourceObject                     searchForObject(Schema schema, String objectToFind, Filter matchFilter) throws Exception;
}
