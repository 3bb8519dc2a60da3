package branobex.integration;

import java.util.Collection;

/**
 * The checks the integration-side code uses; each one is the same as in branobex.tools.Util.
 */
public class Util {

    public static boolean isEmpty(Collection<?> c) {
        return branobex.tools.Util.isEmpty(c);
    }

    public static boolean isNullOrEmpty(String s) {
        return branobex.tools.Util.isNullOrEmpty(s);
    }

    public static boolean isNotNullOrEmpty(String s) {
        return branobex.tools.Util.isNotNullOrEmpty(s);
    }

    public static boolean nullSafeEq(Object a, Object b) {
        return branobex.tools.Util.nullSafeEq(a, b);
    }
}
