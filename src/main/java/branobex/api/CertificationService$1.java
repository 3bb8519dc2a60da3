/*
 * Builds two ordinal-indexed tables that turn enum constants into switch case numbers.
 * WorkItem.State Finished, Expired and Returned become 1 to 3. Workflower.ForwardType Escalation,
 * ForwardingUser, ForwardingRule, Manual, Inactive and SecondaryApproval become 1 to 6. The static
 * block sets up the tracing join point and TracingAspect instance first, fills both tables inside
 * one try, and then calls initLogger with the join point.
 */
package branobex.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.WorkItem;
import branobex.tools.TracingAspect;

/**
 * Switch maps for WorkItem.State and Workflower.ForwardType. Constants that
 * are missing at run time are skipped.
 */
class CertificationService$1 {

    /**
     * Sized to ForwardType.values().length when this class loads. For example, if Manual has
     * ordinal 3, slot 3 holds 4. Slots for unlisted constants, or ones whose lookup threw
     * NoSuchFieldError, stay 0.
     */
    static final int[] $SwitchMap$branobex$api$Workflower$ForwardType;

    /**
     * Filled before the ForwardType table. Slots for states other than Finished, Expired and
     * Returned keep 0.
     */
    static final int[] $SwitchMap$branobex$object$WorkItem$State;

    private static transient TracingAspect ajc$perSingletonInstance;

    private static JoinPoint.StaticPart ajc$staticInitJoinPoint;

    static {
        ajc$initJoinPoints();
        // Created before the try so that localAspectOf returns this instance both in the catch
        // block and after it.
        ajc$perSingletonInstance = TracingAspect.ajc$createAspectInstance("branobex.api.CertificationService$1");
        try {
            $SwitchMap$branobex$object$WorkItem$State = new int[WorkItem.State.values().length];
            try {
                $SwitchMap$branobex$object$WorkItem$State[WorkItem.State.Finished.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$branobex$object$WorkItem$State[WorkItem.State.Expired.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$branobex$object$WorkItem$State[WorkItem.State.Returned.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            $SwitchMap$branobex$api$Workflower$ForwardType = new int[Workflower.ForwardType.values().length];
            try {
                $SwitchMap$branobex$api$Workflower$ForwardType[Workflower.ForwardType.Escalation.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$branobex$api$Workflower$ForwardType[Workflower.ForwardType.ForwardingUser.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$branobex$api$Workflower$ForwardType[Workflower.ForwardType.ForwardingRule.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$branobex$api$Workflower$ForwardType[Workflower.ForwardType.Manual.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$branobex$api$Workflower$ForwardType[Workflower.ForwardType.Inactive.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$branobex$api$Workflower$ForwardType[Workflower.ForwardType.SecondaryApproval.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
        } catch (Throwable e) {
            // ExceptionInInitializerError passes straight through without logging; other failures
            // reach initLogger first and are then rethrown.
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
        Factory factory = new Factory("CertificationService.java", CertificationService$1.class);
        // The join point's signature names this class's static initializer; the resulting static
        // part is what initLogger receives on both exit paths.
        ajc$staticInitJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.api.CertificationService$1"), 1288);
    }

}
