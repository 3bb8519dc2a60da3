/*
 * Holds one flag saying whether access history is enabled, read from a Configuration's
 * accessHistoryEnabled attribute. If the configuration or its attributes are null, the flag keeps
 * its default of false.
 */
package branobex.accesshistory.model;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Configuration;
import branobex.service.BaseDTO;

/**
 * data transfer object for Access History configuration
 */
public class AccessHistoryConfigDTO extends BaseDTO {

    private static Log log = LogFactory.getLog(AccessHistoryConfigDTO.class);

    String _sampleString;
    private boolean accessHistoryEnabled;

    public AccessHistoryConfigDTO() {
        super();
    }

    public AccessHistoryConfigDTO(Map<String, Object> data) {
        super();
    }

    public AccessHistoryConfigDTO(Configuration accessHistoryConfig) {
        // Both null checks come first, so a missing configuration yields a disabled DTO rather
        // than an exception.
        if (accessHistoryConfig != null && accessHistoryConfig.getAttributes() != null) {
            setAccessHistoryEnabled(accessHistoryConfig.getBoolean("accessHistoryEnabled"));
        }
    }

    public boolean isAccessHistoryEnabled() {
        return accessHistoryEnabled;
    }

    public void setAccessHistoryEnabled(boolean accessHistoryEnabled) {
        this.accessHistoryEnabled = accessHistoryEnabled;
    }

    /**
     * Each call returns a new, empty map, so caller changes are not kept.
     */
    public Map<String, Object> getConfig() {
        return new HashMap<>();
    }
}
