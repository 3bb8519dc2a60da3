package branobex.scim.mapping;

import java.util.List;
import java.util.Map;

import branobex.scim.common.Resource;
import branobex.scim.common.SCIMException;

/**
 * Maps between SCIM resources and objects of the other side.
 */
public interface Mapper {

    /** Sets the mapped attributes of the resource, of the given resource type, on the target. */
    void apply(String resourceType, Resource resource, Object target) throws SCIMException;

    /**
     * Builds a resource of the given type from the source. Only the attributes named in include
     * (when given) and not in exclude are built; extension attributes are named "urn:name".
     */
    Resource build(Object source, String resourceType, List<String> include, List<String> exclude)
            throws SCIMException;
}
