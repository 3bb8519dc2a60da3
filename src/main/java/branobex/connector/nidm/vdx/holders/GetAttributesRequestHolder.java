/*
 * Holds one GetAttributesRequest in a public field so it can be passed as a JAX-RPC Holder whose
 * value a call may set or replace. Each constructor traces entry and exit through a shared
 * TracingAspect and, if anything throws, traces the throwable and rethrows it unchanged. The
 * static block sets up the join-point descriptors, creates the aspect instance for this class, and
 * passes the initializer descriptor to initLogger, so construction can rely on all of them being
 * set.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.GetAttributesRequest;
import branobex.tools.TracingAspect;

public final class GetAttributesRequestHolder
    implements Holder
{

    /**
     * Builds an empty holder; value is left null.
     */
    public GetAttributesRequestHolder()
    {
        // The join point for this constructor carries no arguments; the same object fills both
        // this and target.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
        }
        catch(Throwable throwable)
        {
            // Rethrows after tracing, so a failure inside construction still propagates to the
            // caller.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Initializing form that stores the given request in value.
     */
    public GetAttributesRequestHolder(GetAttributesRequest val)
    {
        // Here the join point also records val, unlike the no-argument version.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, this, this, val);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            // A null val is stored as null with no check.
            value = val;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Reads the static field directly, so it returns null only before the static block has
     * assigned it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$initForGetAttributesRequestHolder()
    {
        Factory factory = new Factory("GetAttributesRequestHolder.java", GetAttributesRequestHolder.class);
        // Descriptor for the no-argument constructor, marked public by the "1" modifier flag.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.GetAttributesRequestHolder", "", "", ""), 12);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.GetAttributesRequestHolder", "branobex.connector.nidm.vdx.GetAttributesRequest", "val", ""), 16);
        ajc$initializerJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.holders.GetAttributesRequestHolder"), 0);
    }

    /**
     * Public and mutable, which is the only way callers reach the wrapped request.
     */
    public GetAttributesRequest value;
    /**
     * Set once when the class initializes; never changed afterward.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$initializerJoinPoint;

    static 
    {
        // Must come first so both constructors' descriptors and the initializer descriptor are
        // ready.
        ajc$initForGetAttributesRequestHolder();
        // The aspect is created per class, using this holder's full name.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.GetAttributesRequestHolder");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$initializerJoinPoint);
    }
}
