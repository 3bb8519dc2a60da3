package branobex.connector;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared parts of the SAP connectors.
 */
public class SAPConnector {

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
