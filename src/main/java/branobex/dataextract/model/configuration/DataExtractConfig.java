package branobex.dataextract.model.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An extract YAMLConfig: the object types to extract, keyed by type name,
 * and the name of the transform YAMLConfig that shapes their images.
 */
public class DataExtractConfig {

    private String transformConfigurationName;
    private Map<String, ExtractTypeConfig> extractedObjects = new LinkedHashMap<>();

    public DataExtractConfig() {
    }

    public String getTransformConfigurationName() {
        return transformConfigurationName;
    }

    public void setTransformConfigurationName(String transformConfigurationName) {
        this.transformConfigurationName = transformConfigurationName;
    }

    public Map<String, ExtractTypeConfig> getExtractedObjects() {
        return extractedObjects;
    }

    public void setExtractedObjects(Map<String, ExtractTypeConfig> extractedObjects) {
        this.extractedObjects = extractedObjects;
    }
}
