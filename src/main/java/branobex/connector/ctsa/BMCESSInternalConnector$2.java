/*
 * Builds two static lookup tables that turn the ordinal of a Filter.BooleanOperation or
 * Filter.LogicalOperation constant into a fixed case number: AND, OR and NOT become 1 to 3, and
 * EQ, NE, LT, GT, LE, GE and LIKE become 1 to 7. Each entry is filled inside its own guard, so a
 * constant absent at run time leaves its slot at 0 while the others are still set. The static
 * initializer also creates this class's TracingAspect instance and hands it a static join point
 * through initLogger on both the normal and the failing path.
 */
package branobex.connector.ctsa;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Filter;
import branobex.tools.TracingAspect;

/**
 * Ordinal lookup tables for switches over filter operations.
 */
class BMCESSInternalConnector$2 {
    static final int[] $SwitchMap$branobex$object$Filter$LogicalOperation;
    static final int[] $SwitchMap$branobex$object$Filter$BooleanOperation;
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Must run before either initLogger call is reached, since it sets the join point passed
        // there.
        ajc$preClinit();
        // Created before the tables so localAspectOf returns a non-null instance even when table
        // building fails.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect
                .ajc$createAspectInstance("branobex.connector.ctsa.BMCESSInternalConnector$2");
        try {
            // Sizing by values().length gives every ordinal a slot; e.g. if NOT had ordinal 2,
            // entry 2 would hold 3, and any constant not listed reads as 0.
            $SwitchMap$branobex$object$Filter$BooleanOperation = new int[Filter.BooleanOperation.values().length];
            try {
                $SwitchMap$branobex$object$Filter$BooleanOperation[Filter.BooleanOperation.AND.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$Filter$BooleanOperation[Filter.BooleanOperation.OR.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$Filter$BooleanOperation[Filter.BooleanOperation.NOT.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$branobex$object$Filter$LogicalOperation = new int[Filter.LogicalOperation.values().length];
            try {
                $SwitchMap$branobex$object$Filter$LogicalOperation[Filter.LogicalOperation.EQ.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$Filter$LogicalOperation[Filter.LogicalOperation.NE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$Filter$LogicalOperation[Filter.LogicalOperation.LT.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$Filter$LogicalOperation[Filter.LogicalOperation.GT.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$Filter$LogicalOperation[Filter.LogicalOperation.LE.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$Filter$LogicalOperation[Filter.LogicalOperation.GE.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$Filter$LogicalOperation[Filter.LogicalOperation.LIKE.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
        } catch (Throwable e) {
            // An ExceptionInInitializerError is rethrown untouched, without initLogger; any other
            // failure first calls initLogger and is then rethrown.
            if (e instanceof ExceptionInInitializerError) {
                throw ((ExceptionInInitializerError) e);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
            throw e;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
    }

    private static void ajc$preClinit() {
        // The Factory describes this class's static initialization as a join point, stored in
        // ajc$tjp_0 for initLogger.
        Factory factory = new Factory("BMCESSInternalConnector.java", BMCESSInternalConnector$2.class);
        ajc$tjp_0 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.ctsa.BMCESSInternalConnector$2"), 2684);
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }
}
