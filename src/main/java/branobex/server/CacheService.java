package branobex.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import branobex.object.Configuration;

/**
 * Holds the configurations saved through the configuration pages of this process, newest
 * version by name, so the server environment sees a change without another read.
 */
public class CacheService {

    private final Map<String, Configuration> _configurations = new ConcurrentHashMap<>();

    /**
     * Replaces the held version of the configuration of the same name.
     */
    public void register(Configuration configuration) {
        if (configuration != null && configuration.getName() != null) {
            _configurations.put(configuration.getName(), configuration);
        }
    }
}
