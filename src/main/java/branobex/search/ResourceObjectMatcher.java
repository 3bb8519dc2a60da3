package branobex.search;

import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.tools.GeneralException;

/**
 * Evaluates a Filter in memory against the attributes of a ResourceObject.
 */
public class ResourceObjectMatcher extends MapMatcher {

    public ResourceObjectMatcher(Filter filter) {
        super(filter);
    }

    /**
     * Return whether the object's attributes match the filter. A null
     * object matches nothing.
     */
    public boolean matches(ResourceObject obj) throws GeneralException {
        if (obj == null) {
            return false;
        }
        return matches(obj.getAttributes());
    }
}
