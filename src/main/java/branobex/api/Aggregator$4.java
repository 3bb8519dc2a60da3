/*
 * Builds a table, indexed by Aggregator.AggOperation ordinal, that turns CREATE, UPDATE, DELETE
 * and SCAN into the case numbers 1 to 4 for a switch over that enum. The static block first
 * creates the tracing join point and this class's TracingAspect instance. It then fills the table
 * and finally hands the join point to initLogger.
 */
package branobex.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Switch map for Aggregator.AggOperation. Constants that are missing at
 * run time are skipped.
 */
class Aggregator$4 {

    /**
     * One slot per enum constant. For example, if DELETE has ordinal 2, slot 2 holds 3. A slot
     * stays 0 when its constant is not listed below or its assignment threw NoSuchFieldError.
     */
    static final int[] $SwitchMap$branobex$api$Aggregator$AggOperation;

    private static transient TracingAspect ajc$perSingletonInstance;

    private static JoinPoint.StaticPart ajc$staticInitJoinPoint;

    static {
        // Must run before the try, since both exit paths below pass ajc$staticInitJoinPoint to
        // initLogger.
        ajc$initJoinPoints();
        ajc$perSingletonInstance = TracingAspect.ajc$createAspectInstance("branobex.api.Aggregator$4");
        try {
            $SwitchMap$branobex$api$Aggregator$AggOperation = new int[Aggregator.AggOperation.values().length];
            try {
                $SwitchMap$branobex$api$Aggregator$AggOperation[Aggregator.AggOperation.CREATE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$branobex$api$Aggregator$AggOperation[Aggregator.AggOperation.UPDATE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$branobex$api$Aggregator$AggOperation[Aggregator.AggOperation.DELETE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$branobex$api$Aggregator$AggOperation[Aggregator.AggOperation.SCAN.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
        } catch (Throwable e) {
            // An ExceptionInInitializerError is rethrown as is without logging; any other failure
            // goes through initLogger before being rethrown.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$staticInitJoinPoint);
            throw e;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$staticInitJoinPoint);
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$perSingletonInstance;
    }

    private static void ajc$initJoinPoints()
    {
        Factory factory = new Factory("Aggregator.java", Aggregator$4.class);
        ajc$staticInitJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.api.Aggregator$4"), 6908);
    }

}
