/*
 * Builds, once per class load, a table that turns each ProvisioningPlan.ObjectOperation constant
 * into a fixed integer from 1 to 6, so that switches over the operation branch on stable labels
 * and not on ordinals that move when the enum is reordered. The static block runs in a fixed
 * order: it prepares the static-initialization join point, creates the tracing aspect instance,
 * fills the table, and then passes the join point to the aspect's initLogger. The aspect must
 * exist before the table is filled, because the failure path also calls initLogger.
 */
package branobex.connector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.ProvisioningPlan;
import branobex.tools.TracingAspect;

class SAPHRInternalConnector$1 {
    // Maps ObjectOperation ordinals to the case labels used by switches in SAPHRInternalConnector
    static final int[] $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation;
    private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart staticInitPoint;
    
    static {
        ajc$preClinit();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.SAPHRInternalConnector$1");
        try {
            // The array is sized from values().length, so every ordinal has a slot; a slot that is
            // never assigned stays 0, which none of the labels 1 to 6 uses.
            $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation = new int[ProvisioningPlan.ObjectOperation.values().length];
            try {
                // Each assignment has its own guard, so a missing constant throws NoSuchFieldError
                // only for its own slot, and that slot stays 0 while the other mappings are still
                // filled.
                SAPHRInternalConnector$1.$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Create.ordinal()] = 1;
            }
            catch (NoSuchFieldError ex) {}
            try {
                SAPHRInternalConnector$1.$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Delete.ordinal()] = 2;
            }
            catch (NoSuchFieldError ex) {}
            try {
                SAPHRInternalConnector$1.$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Modify.ordinal()] = 3;
            }
            catch (NoSuchFieldError ex) {}
            try {
                SAPHRInternalConnector$1.$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Enable.ordinal()] = 4;
            }
            catch (NoSuchFieldError ex) {}
            try {
                SAPHRInternalConnector$1.$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Disable.ordinal()] = 5;
            }
            catch (NoSuchFieldError ex) {}
            try {
                SAPHRInternalConnector$1.$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Unlock.ordinal()] = 6;
            }
            catch (NoSuchFieldError ex) {}
        }
        catch (Throwable t) {
            // An ExceptionInInitializerError is rethrown at once without logging; any other
            // failure first calls initLogger and then propagates unchanged.
            if (t instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) t;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(SAPHRInternalConnector$1.staticInitPoint);
            throw t;
        }
        // On the normal path the logger is set up only after the whole table is filled.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(SAPHRInternalConnector$1.staticInitPoint);
    }
    
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return SAPHRInternalConnector$1.tracingAspectInstance;
    }
    
    /**
     * This must run first in the static block, because both initLogger calls read staticInitPoint,
     * which stays null until this method sets it.
     */
    private static void ajc$preClinit() {
        final Factory factory = new Factory("SAPHRInternalConnector.java", SAPHRInternalConnector$1.class);
        staticInitPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.SAPHRInternalConnector$1"), 297);
    }
}
