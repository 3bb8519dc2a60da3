package branobex.web;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;

/**
 * Base of the objects the pages edit in place of the persisted objects: it reaches the
 * request's context and resolves object names.
 */
public class BaseDTO {

    private static final Log log = LogFactory.getLog(BaseDTO.class);

    public BaseDTO() {
    }

    public BranoBexContext getContext() throws GeneralException {
        return BranoBexFactory.getCurrentContext();
    }

    /**
     * The name of the object with the given id or name, or null when there is none.
     */
    public <T extends BranoBexObject> String getName(Class<T> cls, String idOrName) {
        if (idOrName == null) {
            return null;
        }
        try {
            T obj = getContext().getObject(cls, idOrName);
            return (obj == null) ? null : obj.getName();
        } catch (GeneralException e) {
            log.warn("Unable to read " + cls.getSimpleName() + " " + idOrName + ": " + e.getMessage());
            return null;
        }
    }

    /** The string without surrounding white space; null and blank give null. */
    public static String trim(String s) {
        if (s == null) {
            return null;
        }
        s = s.trim();
        return s.isEmpty() ? null : s;
    }
}
