/*
 * Adds tracing to an otherwise empty class through AspectJ join points. The static block builds
 * the join-point descriptors, creates one TracingAspect for this class and logs static
 * initialization. Each constructor call then reports its entry and exit, or any thrown error, to
 * that same aspect.
 */
package branobex.connector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class MicrosoftForefrontIdentityManager
{
    private static transient TracingAspect ajc$tracingAspectInstance;
    private static JoinPoint.StaticPart ajc$constructor_1;
    private static JoinPoint.StaticPart ajc$staticinit_J;

    static {
        // Must come first, because the initLogger call below and every constructor read the static
        // parts this fills in.
        initJoinPoints();
        ajc$tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.MicrosoftForefrontIdentityManager");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$staticinit_J);
    }

    public MicrosoftForefrontIdentityManager() {
        JoinPoint jp = Factory.makeJP(ajc$constructor_1, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, t);
            // Rethrows after tracing so the failure still reaches the caller.
            throw t;
        }
    }

    /**
     * Hands back the one aspect instance created in the static block, shared by every object of
     * this class.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$tracingAspectInstance;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MicrosoftForefrontIdentityManager.java", MicrosoftForefrontIdentityManager.class);
        ajc$constructor_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.MicrosoftForefrontIdentityManager", "", "", ""), 10);
        ajc$staticinit_J = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.MicrosoftForefrontIdentityManager"), 0);
    }

}
