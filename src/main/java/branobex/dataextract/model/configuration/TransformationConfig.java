package branobex.dataextract.model.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A transform YAMLConfig: the ImageConfig of each object type, keyed by
 * type name.
 */
public class TransformationConfig {

    private Map<String, ImageConfig> imageConfigs = new LinkedHashMap<>();

    public TransformationConfig() {
    }

    public Map<String, ImageConfig> getImageConfigs() {
        return imageConfigs;
    }

    public void setImageConfigs(Map<String, ImageConfig> imageConfigs) {
        this.imageConfigs = imageConfigs;
    }
}
