package branobex.dataextract.conversion;

import java.util.Collections;
import java.util.Map;

import branobex.object.Identity;

/**
 * Object subtypes that are extracted as types of their own, such as
 * workgroups (Identities flagged as workgroup).
 */
public class ObjectConfigUtil {

    private static final Map<String, Class> SUB_TYPE_TO_CLASS = Collections.singletonMap("workgroup", Identity.class);

    private ObjectConfigUtil() {
    }

    /**
     * Lowercase subtype name to the class its objects belong to.
     */
    public static Map<String, Class> getSubTypeToClassMap() {
        return SUB_TYPE_TO_CLASS;
    }
}
