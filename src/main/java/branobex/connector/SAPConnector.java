package branobex.connector;

import java.util.HashMap;
import java.util.Map;

import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.tools.CloseableIterator;

/**
 * The connector of an SAP system reached through JCo (the connector of "SAP GRC" applications,
 * whose settings the GRC risk analysis reads), and shared parts of the SAP connectors.
 */
public class SAPConnector extends SAPInternalConnector {

    public SAPConnector(Application app) {
        super(app);
    }

    public ResourceObject getObject(String objectType, String name, Map<String, Object> options) {
        throw new UnsupportedOperationException("getObject() method is not implemented");
    }

    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String, Object> options) {
        throw new UnsupportedOperationException("iterateObjects() method is not implemented");
    }

    /**
     * Translates the field names of the SAP function modules into the attribute names of the
     * application's schema; names it does not know have no display name.
     */
    public static class AttributeMapper {
        private final Map<String, String> _displayNames = new HashMap<String, String>();

        protected void map(String displayName, String... sapNames) {
            for (String sapName : sapNames) {
                _displayNames.put(sapName, displayName);
            }
        }

        public String getDisplayName(String sapName) {
            return sapName == null ? null : _displayNames.get(sapName);
        }
    }
}
