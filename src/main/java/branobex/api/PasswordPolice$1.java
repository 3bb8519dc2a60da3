/*
 * Builds a table, indexed by PasswordPolice.Expiry ordinal, mapping EXPIRE_NOW, USE_RESET_EXPIRY,
 * USE_SYSTEM_EXPIRY and USE_IDENTITY_VALUE to case numbers 1 to 4. The tracing join point and
 * TracingAspect instance are set up before the table is filled. initLogger gets the join point
 * afterwards, or before a failure is rethrown.
 */
package branobex.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Switch map for PasswordPolice.Expiry. Constants that are missing at run
 * time are skipped.
 */
class PasswordPolice$1 {

    /**
     * For example, if USE_SYSTEM_EXPIRY has ordinal 2, slot 2 holds 3. A constant whose lookup
     * throws NoSuchFieldError keeps 0 in its slot.
     */
    static final int[] $SwitchMap$branobex$api$PasswordPolice$Expiry;

    private static transient TracingAspect ajc$perSingletonInstance;

    private static JoinPoint.StaticPart ajc$staticInitJoinPoint;

    static {
        ajc$initJoinPoints();
        ajc$perSingletonInstance = TracingAspect.ajc$createAspectInstance("branobex.api.PasswordPolice$1");
        try {
            $SwitchMap$branobex$api$PasswordPolice$Expiry = new int[PasswordPolice.Expiry.values().length];
            try {
                $SwitchMap$branobex$api$PasswordPolice$Expiry[PasswordPolice.Expiry.EXPIRE_NOW.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$branobex$api$PasswordPolice$Expiry[PasswordPolice.Expiry.USE_RESET_EXPIRY.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$branobex$api$PasswordPolice$Expiry[PasswordPolice.Expiry.USE_SYSTEM_EXPIRY.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$branobex$api$PasswordPolice$Expiry[PasswordPolice.Expiry.USE_IDENTITY_VALUE.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
        } catch (Throwable e) {
            // Rethrowing an ExceptionInInitializerError here skips initLogger, which other
            // failures reach before they are rethrown.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$staticInitJoinPoint);
            throw e;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$staticInitJoinPoint);
    }

    /**
     * Returns the TracingAspect instance that the static block stored for this class.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$perSingletonInstance;
    }

    private static void ajc$initJoinPoints()
    {
        Factory factory = new Factory("PasswordPolice.java", PasswordPolice$1.class);
        ajc$staticInitJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.api.PasswordPolice$1"), 956);
    }

}
