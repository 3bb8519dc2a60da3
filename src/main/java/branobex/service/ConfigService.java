package branobex.service;

import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.tools.GeneralException;

/**
 * Base of the services that read and change a stored Configuration from the values of a form.
 */
public class ConfigService {

    private final BranoBexContext context;

    public ConfigService(BranoBexContext context) {
        this.context = context;
    }

    /**
     * Encrypts, in place, the text values whose key names a password.
     */
    @SuppressWarnings("unchecked")
    protected void encrypt(Map map) throws GeneralException {
        for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) map).entrySet()) {
            if (entry.getValue() instanceof String && String.valueOf(entry.getKey()).toLowerCase().contains("password")) {
                entry.setValue(context.encrypt((String) entry.getValue()));
            }
        }
    }

    /**
     * Puts the values into the attributes of the named Configuration and saves it; returns the
     * saved Configuration, or null when there is no Configuration of that name.
     */
    @SuppressWarnings("unchecked")
    protected Configuration mergeConfigurationAttributes(String name, Map<String, Object> values) throws GeneralException {
        Configuration config = context.getObjectByName(Configuration.class, name);
        if (config == null) {
            return null;
        }
        if (values != null) {
            encrypt(values);
            Attributes<String, Object> attributes = config.getAttributes();
            if (attributes == null) {
                attributes = new Attributes<String, Object>();
                config.setAttributes(attributes);
            }
            attributes.putAll(values);
        }
        context.saveObject(config);
        context.commitTransaction();
        return config;
    }
}
