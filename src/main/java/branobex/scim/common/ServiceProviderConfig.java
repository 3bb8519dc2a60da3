package branobex.scim.common;

import java.util.Map;

/**
 * The service provider configuration: which optional operations the provider supports.
 */
public class ServiceProviderConfig extends Resource {

    public boolean isPatchSupported() {
        Object patch = getValues().get("patch");
        return (patch instanceof Map) && Boolean.TRUE.equals(((Map<?, ?>) patch).get("supported"));
    }
}
