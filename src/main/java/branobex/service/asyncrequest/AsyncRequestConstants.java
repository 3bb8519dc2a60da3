/*
 * Defines seven request status strings as public constants. It also sets up a class-wide
 * TracingAspect that traces construction and static initialization.
 */
package branobex.service.asyncrequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public final class AsyncRequestConstants {

    /**
     * All seven values are distinct lowercase strings, and ASYNC_REQUEST_STATUS_PENDING_APPROVAL
     * is the only one that contains a space.
     */
    public static final String ASYNC_REQUEST_STATUS_CREATED = "created";

    public static final String ASYNC_REQUEST_STATUS_APPROVED = "approved";

    public static final String ASYNC_REQUEST_STATUS_FAILED = "failed";

    public static final String ASYNC_REQUEST_STATUS_PENDING_APPROVAL = "pending approval";

    public static final String ASYNC_REQUEST_STATUS_SUGGESTED = "suggested";

    public static final String ASYNC_REQUEST_STATUS_REJECTED = "rejected";

    public static final String ASYNC_REQUEST_STATUS_REQUESTED = "requested";

    /**
     * The constructor and the static initializer share this through
     * ajc$branobex_tools_TracingAspect$localAspectOf; ajc$tjp_0 describes the constructor and
     * ajc$tjp_1 the static initializer.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    // Sets up the per-type tracing aspect for this class
    static {
        // This runs before the aspect is created so that ajc$tjp_1 is already set when initLogger
        // receives it.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.asyncrequest.AsyncRequestConstants");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_1);
    }

    /**
     * The class is final, yet this public constructor still allows instances; its only work is
     * reporting entry and exit, or reporting a thrown Throwable before rethrowing it.
     */
    public AsyncRequestConstants() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Modifier strings follow java.lang.reflect.Modifier: "1" marks the public constructor and "8"
     * the static initializer.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("AsyncRequestConstants.java", AsyncRequestConstants.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.service.asyncrequest.AsyncRequestConstants", "", "", ""), 10);
        ajc$tjp_1 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.service.asyncrequest.AsyncRequestConstants"), 0);
    }
}
