/*
 * Builds a lookup table that turns each ProvisioningPlan.ObjectOperation ordinal into a fixed case
 * number from 1 to 6, for a switch that should not depend on the enum's constant order. The static
 * block also creates this type's TracingAspect instance. After the table is filled it calls
 * initLogger with the static-initialization join point, both on success and on failure, except
 * when an ExceptionInInitializerError is rethrown directly.
 */
package branobex.connector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.ProvisioningPlan;
import branobex.tools.TracingAspect;

class PeopleSoftHRMSConnector$1
  {
    // Maps ObjectOperation ordinals to switch case labels
    static final int[] $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation;
    /**
     * Created once in the static block and handed out by localAspectOf.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    
    static
    {
        // Must run first, so ajc$tjp_0 is set before either initLogger call reads it.
        ajc$preClinit();
        PeopleSoftHRMSConnector$1.ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.PeopleSoftHRMSConnector$1");
        try {
            // Sized by the enum's constant count at runtime, so any ordinal is a valid index;
            // unmapped slots stay 0.
            $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation = new int[ProvisioningPlan.ObjectOperation.values().length];
            try {
                // Each mapping has its own try, so a constant that is absent at runtime leaves its
                // slot 0 without skipping the rest; if Modify were absent, Create would still map
                // to 1 and Delete to 3.
                PeopleSoftHRMSConnector$1.$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Create.ordinal()] = 1;
            }
            catch (NoSuchFieldError e) {}
            try {
                PeopleSoftHRMSConnector$1.$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Modify.ordinal()] = 2;
            }
            catch (NoSuchFieldError e) {}
            try {
                PeopleSoftHRMSConnector$1.$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Delete.ordinal()] = 3;
            }
            catch (NoSuchFieldError e) {}
            try {
                PeopleSoftHRMSConnector$1.$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Enable.ordinal()] = 4;
            }
            catch (NoSuchFieldError e) {}
            try {
                PeopleSoftHRMSConnector$1.$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Disable.ordinal()] = 5;
            }
            catch (NoSuchFieldError e) {}
            try {
                PeopleSoftHRMSConnector$1.$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Unlock.ordinal()] = 6;
            }
            catch (NoSuchFieldError e) {}
        }
        catch (Throwable exc) {
            if (exc instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError)exc;
            }
            // On a failure, the logger is still initialized before the exception is rethrown.
            PeopleSoftHRMSConnector$1.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(PeopleSoftHRMSConnector$1.ajc$tjp_0);
            throw exc;
        }
        PeopleSoftHRMSConnector$1.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(PeopleSoftHRMSConnector$1.ajc$tjp_0);
    }
    
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return PeopleSoftHRMSConnector$1.ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }
    
    private static void ajc$preClinit() {
        // Join points made by this factory name PeopleSoftHRMSConnector.java as their source and
        // this class as their owner.
        final Factory factory = new Factory("PeopleSoftHRMSConnector.java", PeopleSoftHRMSConnector$1.class);
        PeopleSoftHRMSConnector$1.ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.PeopleSoftHRMSConnector$1"), 1062);
    }
}
