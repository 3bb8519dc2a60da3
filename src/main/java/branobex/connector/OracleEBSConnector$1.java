/*
 * Builds a lookup table that gives each ProvisioningPlan.ObjectOperation constant a fixed number
 * from 1 to 6, indexed by the constant's ordinal. The static initializer first prepares the
 * join-point descriptor, then creates a TracingAspect instance, fills the table, and reports the
 * class initialization to the aspect through initLogger, on success and before rethrowing a
 * failure.
 */
package branobex.connector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.ProvisioningPlan;
import branobex.tools.TracingAspect;

class OracleEBSConnector$1 {
    /**
     * Indexed by ObjectOperation.ordinal(): Create maps to 1 and Unlock to 6. The array is as long
     * as the enum, so any constant not assigned below keeps the value 0.
     */
    static final int[] $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation;
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Returns the aspect instance set in the static initializer; it is null until that assignment
     * has run.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    static {
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.OracleEBSConnector$1");
        try {
            $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation = new int[ProvisioningPlan.ObjectOperation.values().length];
            // Each assignment has its own NoSuchFieldError handler, so a constant missing at run
            // time leaves only its slot at 0 instead of failing the whole class initialization.
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Create.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Modify.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Delete.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Enable.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Disable.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Unlock.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
        } catch (Throwable e) {
            // An ExceptionInInitializerError is passed on untouched; any other failure is reported
            // to the aspect first and then rethrown.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
            throw e;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
    }

    /**
     * Must run first in the static block, because both initLogger calls read ajc$tjp_0, which is
     * only assigned here.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("OracleEBSConnector.java", OracleEBSConnector$1.class);
        ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.OracleEBSConnector$1"), 4694);
    }
}
