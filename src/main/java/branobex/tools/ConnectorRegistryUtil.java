package branobex.tools;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Configuration;

/**
 * Reads the connector registry: the Configuration whose "applicationTemplates" list holds one
 * Application template per installed connector.
 */
public class ConnectorRegistryUtil {

    /** Attribute of the registry holding the templates. */
    public static final String ATT_TEMPLATES = "applicationTemplates";

    /**
     * The application types of the installed connectors, sorted, each mapped to the name of
     * its template. registryName names the registry Configuration; listName is the list asked
     * for (the installed connectors, the only list the registry keeps).
     */
    public Map<String, String> getApplicationTypes(BranoBexContext context, String registryName, String listName)
            throws GeneralException {
        Map<String, String> types = new TreeMap<String, String>();
        Configuration registry = context.getObjectByName(Configuration.class, registryName);
        if (registry == null) {
            return types;
        }
        List<?> templates = registry.getList(ATT_TEMPLATES);
        if (templates != null) {
            for (Object o : templates) {
                if (o instanceof Application && ((Application) o).getType() != null) {
                    Application template = (Application) o;
                    types.put(template.getType(), template.getName());
                }
            }
        }
        return types;
    }
}
