package branobex.dataextract.model;

import java.util.HashMap;
import java.util.Map;

import branobex.object.Configuration;

/**
 * The settings of the DataExtractConfiguration, such as
 * dataExtractTasksEnabled and forcePublishWrapper, as edited in the UI.
 */
public class DataExtractConfigDTO {

    private final Map<String, Object> config = new HashMap<>();

    public DataExtractConfigDTO(Map<String, Object> data) {
        if (data != null) {
            config.putAll(data);
        }
    }

    public DataExtractConfigDTO(Configuration dataExtractConfig) {
        if (dataExtractConfig != null && dataExtractConfig.getAttributes() != null) {
            config.putAll(dataExtractConfig.getAttributes());
        }
    }

    /**
     * A copy of the settings; changing it leaves this DTO as it was.
     */
    public Map<String, Object> getConfig() {
        return new HashMap<>(config);
    }
}
