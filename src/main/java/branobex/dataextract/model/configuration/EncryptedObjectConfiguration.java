package branobex.dataextract.model.configuration;

import java.util.List;

import branobex.api.BranoBexFactory;
import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Which fields must not be extracted because they hold encrypted values.
 * The Configuration "EncryptedObjectConfiguration" maps an object name (the
 * fully qualified class name, or a lowercased subtype) to the list (or
 * comma separated string) of its non-extractable fields.
 */
public class EncryptedObjectConfiguration {

    public static final String CONFIG_NAME = "EncryptedObjectConfiguration";

    private EncryptedObjectConfiguration() {
    }

    /**
     * False when the field is listed for the object; true otherwise,
     * including when there is no such Configuration.
     */
    public static boolean getExtractableByClassAndField(String objectName, String fieldName) throws GeneralException {
        Configuration config = BranoBexFactory.getCurrentContext().getObjectByName(Configuration.class, CONFIG_NAME);
        if (config == null || config.getAttributes() == null) {
            return true;
        }
        List<String> excluded = config.getAttributes().getStringList(objectName);
        return excluded == null || !excluded.contains(fieldName);
    }
}
