/*
 * Declares an empty class whose only behaviour is tracing: its constructor and static initializer
 * report to one TracingAspect instance created for the class.
 */
package branobex.service.asyncrequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class AsyncRequestPreferences {

    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    // Sets up the per-type tracing aspect for this class
    static {
        // This must come before the aspect is created so that ajc$tjp_1 is set when initLogger
        // receives it.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.asyncrequest.AsyncRequestPreferences");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_1);
    }

    /**
     * The class holds no state, so each construction just reports entry and exit, or reports a
     * Throwable and rethrows it unchanged.
     */
    public AsyncRequestPreferences() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the aspect assigned in the static initializer, which every instance shares.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds ajc$tjp_0 for the public constructor and ajc$tjp_1 for the static initializer, with
     * modifier strings "1" and "8" following java.lang.reflect.Modifier.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("AsyncRequestPreferences.java", AsyncRequestPreferences.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.service.asyncrequest.AsyncRequestPreferences", "", "", ""),
                10);
        ajc$tjp_1 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.service.asyncrequest.AsyncRequestPreferences"), 0);
    }
}
