/*
 * Holds only tracing wiring and has no other members. On class initialization it builds the single
 * static-initialization join point, creates the aspect instance keyed by its class name, and then
 * passes that join point to initLogger.
 */
package branobex.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

class Workflower$1 {
   // Per-type tracing aspect wiring
   private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
   private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs first so that ajc$tjp_0 is set before initLogger reads it.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.api.Workflower$1");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("Workflower.java", Workflower$1.class);
        ajc$tjp_0 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.api.Workflower$1"), 0);
    }
}
