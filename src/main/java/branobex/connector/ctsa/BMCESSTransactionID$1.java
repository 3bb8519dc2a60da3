/*
 * Builds a table that maps each ProvisioningPlan.AccountRequest.Operation constant's ordinal to a
 * small case number, so code can branch on Enable, Disable, Unlock and Delete through an int
 * lookup. The static initializer prepares the join-point descriptor first, then creates this
 * type's TracingAspect instance, fills the table, and finally reports the static initialization to
 * the aspect through initLogger, including when it fails.
 */
package branobex.connector.ctsa;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.ProvisioningPlan;
import branobex.tools.TracingAspect;

class BMCESSTransactionID$1 {
    /**
     * Indexed by ordinal. Enable, Disable, Unlock and Delete map to 1 through 4, and every other
     * slot stays 0, so an enum with seven constants would leave three zero slots.
     */
    static final int[] $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation;
    private static final TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Must run first because it sets ajc$tjp_0, which both initLogger calls below read.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.ctsa.BMCESSTransactionID$1");
        try {
            $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation = new int[ProvisioningPlan.AccountRequest.Operation.values().length];
            // Each constant is looked up in its own try block, so a constant missing at run time
            // (NoSuchFieldError) leaves only its own slot at 0 while the rest are still filled.
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation[ProvisioningPlan.AccountRequest.Operation.Enable.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation[ProvisioningPlan.AccountRequest.Operation.Disable.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation[ProvisioningPlan.AccountRequest.Operation.Unlock.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation[ProvisioningPlan.AccountRequest.Operation.Delete.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
        }
        catch (Throwable throwable) {
            // Initializer errors pass straight through without logging, while any other throwable
            // is reported to initLogger before being rethrown.
            if (throwable instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) throwable;
            }
            BMCESSTransactionID$1.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
            throw throwable;
        }
        BMCESSTransactionID$1.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BMCESSTransactionID.java", BMCESSTransactionID$1.class);
        ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.ctsa.BMCESSTransactionID$1"), 137);
    }
}
