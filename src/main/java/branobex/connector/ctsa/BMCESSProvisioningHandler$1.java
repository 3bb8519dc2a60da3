/*
 * Builds two static tables that map ordinals to fixed case numbers. Each
 * ProvisioningPlan.Operation constant gets one (Add, Remove and Set as 1 to 3), and so does each
 * ProvisioningPlan.AccountRequest.Operation constant (Create, Delete, Enable, Disable, Unlock and
 * Modify as 1 to 6). A NoSuchFieldError for one constant is caught on its own, leaving that slot
 * at 0 without stopping the rest. Around the tables the static initializer sets up a TracingAspect
 * instance and a static join point, and calls initLogger whether building succeeds or fails.
 */
package branobex.connector.ctsa;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.ProvisioningPlan;
import branobex.tools.TracingAspect;

/**
 * Ordinal lookup tables for switches over provisioning operations.
 */
class BMCESSProvisioningHandler$1
{
  static final int[] $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation;
  static final int[] $SwitchMap$branobex$object$ProvisioningPlan$Operation;

  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

  private static JoinPoint.StaticPart ajc$tjp_0;
  static {
    // Runs first so ajc$tjp_0 is set before either initLogger call reads it.
    ajc$preClinit();
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.ctsa.BMCESSProvisioningHandler$1");
    try
    {
      // One slot per ordinal; e.g. if Set had ordinal 2, entry 2 would end up holding 3.
      $SwitchMap$branobex$object$ProvisioningPlan$Operation = new int[ProvisioningPlan.Operation.values().length];
      try {
        $SwitchMap$branobex$object$ProvisioningPlan$Operation[ProvisioningPlan.Operation.Add.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
        $SwitchMap$branobex$object$ProvisioningPlan$Operation[ProvisioningPlan.Operation.Remove.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
        $SwitchMap$branobex$object$ProvisioningPlan$Operation[ProvisioningPlan.Operation.Set.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation = new int[ProvisioningPlan.AccountRequest.Operation.values().length];
      try {
        $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation[ProvisioningPlan.AccountRequest.Operation.Create.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
        $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation[ProvisioningPlan.AccountRequest.Operation.Delete.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
        $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation[ProvisioningPlan.AccountRequest.Operation.Enable.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
        $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation[ProvisioningPlan.AccountRequest.Operation.Disable.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
        $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation[ProvisioningPlan.AccountRequest.Operation.Unlock.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
        $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation[ProvisioningPlan.AccountRequest.Operation.Modify.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
    }
    catch (Throwable e)
    {
      // An ExceptionInInitializerError passes through as is; other throwables call initLogger
      // before being rethrown, so class initialization still fails.
      if ((e instanceof ExceptionInInitializerError)) {
        throw ((ExceptionInInitializerError)e);
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);

      throw e;
    }
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
  }

  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    // Returns the instance created in the static initializer, the one initLogger is called on.
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("BMCESSProvisioningHandler.java", BMCESSProvisioningHandler$1.class);
    // Records this class's static initialization as the join point later handed to initLogger.
    ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.ctsa.BMCESSProvisioningHandler$1"), 1747);
  }
}
