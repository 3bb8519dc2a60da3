/*
 * Holds a static lookup table, filled once when the class loads, that turns a
 * ProvisioningPlan.ObjectOperation into a small case number: Delete 1, Unlock 2, Modify 3, and 0
 * for any other operation. Loading the class also creates a TracingAspect for it and initialises
 * that aspect's logger.
 */
package branobex.connector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.ProvisioningPlan;
import branobex.tools.TracingAspect;

class AirwatchConnector$1 {
   // Maps ObjectOperation ordinals to the switch cases used by AirwatchConnector
   static final int[] $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation;
   private static transient TracingAspect tracingAspectInstance;
   private static JoinPoint.StaticPart joinPoint0;

   static {
      preClinit();
      tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.AirwatchConnector$1");
      try {
         // Sized from the enum at runtime, so every ordinal has a slot and unset slots keep the
         // int default 0.
         $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation = new int[ProvisioningPlan.ObjectOperation.values().length];
         // Operations missing at runtime are skipped
         try {
            $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Delete.ordinal()] = 1;
         } catch (NoSuchFieldError e) {
         }
         try {
            $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Unlock.ordinal()] = 2;
         } catch (NoSuchFieldError e) {
         }
         try {
            $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Modify.ordinal()] = 3;
         } catch (NoSuchFieldError e) {
         }
      } catch (Throwable e) {
         // An initializer error is rethrown untouched; any other failure first initialises the
         // logger, using the aspect created above the try, and is then rethrown.
         if (e instanceof ExceptionInInitializerError) {
            throw (ExceptionInInitializerError) e;
         }
         ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(joinPoint0);
         throw e;
      }
      TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
      aspect.initLogger(joinPoint0);
   }

   public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
      return tracingAspectInstance;
   }

   /**
    * Must run first: it sets joinPoint0, which both initLogger calls read.
    */
   private static void preClinit() {
      Factory factory = new Factory("AirwatchConnector.java", AirwatchConnector$1.class);
      joinPoint0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.AirwatchConnector$1"), 453);
   }
}
